package game;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

import org.lwjgl.input.Keyboard;
import org.newdawn.slick.AppGameContainer;
import org.newdawn.slick.Color;
import org.newdawn.slick.state.GameState;

/**
 * Aide des tests : ouvre une fois la fenetre du jeu comme Main.main, sans sa boucle,
 * puis joue des images du jeu et presse les touches dans l'etat du clavier de LWJGL.
 */
public class Fenetre {
	public static Main jeu;
	public static AppGameContainer conteneur;
	public static int premierEtat;
	public static boolean initOk;

	public static void ouvrir() throws Exception {
		// The window is opened only once, and every test in the run shares it.
		if(conteneur != null)
			return;
		jeu = new Main();
		// An anonymous subclass is used to reach setup() from its initializer. This runs init
		// without start(), so no blocking game loop begins. running() reports whether init
		// succeeded.
		conteneur = new AppGameContainer(jeu, 640, 480, false) {
			{
				setup();
				initOk = running();
			}
		};
		premierEtat = jeu.getCurrentStateID();
	}

	/** Une partie neuve : Game.init refait le monde, les compteurs du jeu repartent de zero. */
	public static Heros nouvellePartie() throws Exception {
		ouvrir();
		// Init rebuilds the world. The static state it leaves untouched is reset by hand below.
		jeu.getState(Game.ID).init(conteneur, jeu);
		Game.event = null;
		Game.cptPause = 0;
		Game.FIN_DU_JEU = 0;
		Heros.COMPTEUR_DIAMANT = Heros.COMPTEUR_DEGATS = 0;
		Heros.COMPTEUR_BLEU = Heros.COMPTEUR_JAUNE = Heros.COMPTEUR_ROUGE = Heros.COMPTEUR_VIOLET = 0;
		// Clearing the buffer releases any key left down by an earlier test.
		clavier().clear();
		return (Heros) champ(Game.class, null, "heros");
	}

	/** n images de l'etat Game : update puis render, comme la boucle du conteneur. */
	public static void images(int n) throws Exception {
		GameState etat = jeu.getState(Game.ID);
		for(int i = 0; i < n; i++) {
			// A fixed 16 ms per frame keeps movement the same on every run.
			etat.update(conteneur, jeu, 16);
			etat.render(conteneur, jeu, conteneur.getGraphics());
		}
	}

	public static void touche(int code, boolean enfoncee) throws Exception {
		// LWJGL keeps one byte per key code; 1 means the key is held.
		clavier().put(code, (byte) (enfoncee ? 1 : 0));
	}

	/** Garde une touche enfoncee pendant n images. */
	public static void tenir(int code, int n) throws Exception {
		touche(code, true);
		images(n);
		touche(code, false);
	}

	/** Un appui de touche dans la file d'evenements de LWJGL, lu par Input.poll. */
	public static void presser(int code) throws Exception {
		ByteBuffer b = (ByteBuffer) champ(Keyboard.class, null, "readBuffer");
		// Compact keeps unread events, and flip makes the buffer readable again.
		b.compact();
		// One LWJGL event: key int, state byte, character int, nanosecond long, repeat byte.
		b.putInt(code).put((byte) 1).putInt(0).putLong(0).put((byte) 0);
		b.flip();
		conteneur.getInput().poll(640, 480);
	}

	/** La couleur (0xRRGGBB) d'un point de l'image rendue. */
	public static int pixel(int x, int y) {
		Color c = conteneur.getGraphics().getPixel(x, y);
		return c.getRed() << 16 | c.getGreen() << 8 | c.getBlue();
	}

	public static Object champ(Class<?> c, Object o, String nom) throws Exception {
		Field f = c.getDeclaredField(nom);
		// Needed because the fields read here are private.
		f.setAccessible(true);
		return f.get(o);
	}

	private static ByteBuffer clavier() throws Exception {
		return (ByteBuffer) champ(Keyboard.class, null, "keyDownBuffer");
	}
}
