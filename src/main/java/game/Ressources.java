package game;

import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.Sound;
import org.newdawn.slick.UnicodeFont;

/**
 * <b>Ressources est le singleton qui stocke les ressources principales du jeu</b>
 * <p>En effet, afin d'eviter de charger trop souvent les memes ressources, il est preferable
 * d'en faire un singleton, qu'on charge une fois au debut du programme, et d'y faire appel tout
 * au long du programme.
 */
public class Ressources {

	/**
	 * Null until initRessources runs, so getInstance returns null before that.
	 */
	public static Ressources instance;
	/**
	 * Field initializers run before the constructor body, so the image and font are loaded first.
	 * Their SlickException leaves through the constructor.
	 */
	public Image dialbox = new Image("res/hud/dialbox.png");
	public UnicodeFont uFont = new UnicodeFont("res/font/pixel.ttf", 24, false, false);
	public Sound selec;
	
	
	private Ressources() throws SlickException {
		uFont.loadGlyphs();
		selec = new Sound("res/sound/selec.wav");
	}
	
	public static Ressources getInstance() {
		return instance;
	}
	
	public static void initRessources() throws SlickException {
			instance = new Ressources();
	}
	
	
}
