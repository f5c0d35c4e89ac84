/*
 * Draws the heads-up layer each frame from the hero's state and the game's state. In order, it
 * draws an optional fog overlay that follows the hero, a red flash tied to the hero's hurt
 * counter, three heart slots, the diamond counter and the fireball cooldown icon. Last comes a
 * white fade and then an end screen with a score, both driven by Game.FIN_DU_JEU. The images are
 * static and shared, so initRessources must run once before the first render call, or the draw
 * calls meet null images.
 */
package game;

import Ennemi.SlimeBleu;
import Ennemi.SlimeJaune;
import Ennemi.SlimeRouge;
import Ennemi.SlimeViolet;

import org.newdawn.slick.Color;
import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.geom.Rectangle;

public class Hud {

	/**
	 * Declaration
	 */
	
	private static Image fireball01;
	private static Image fireball01_02;
	private static Image fireball02;
	private static Image viePleine;
	private static Image vieVide;
	private static Image diamant;
	private static Image fog;
	private static Image finJeu;
	private Heros heros;
	private Rectangle rec;
	private Rectangle rec2;
	private Rectangle rec3;


	/**
	 * Constructeur
	 */
	
	public Hud(Heros heros) {
		this.heros = heros;
		// rec is the full 640x480 screen used by both full-screen fills, rec2 is the dark panel
		// behind the hearts, and rec3 is the dark panel behind the diamond counter at the right
		// edge.
		rec = new Rectangle(0,0,640,480);
		rec2 = new Rectangle(0,0,72,26);
		rec3 = new Rectangle(592,0,48,26);
	}


	/**
	 * Methodes
	 */
	
	public void render() {
		
		// brouillard
		if(Game.getMapCourante().isFog())	{
			// The fog image is offset by the hero's position, so it moves with the hero; a hero at
			// (304, 224) gives a draw origin of (-304, -224).
			fog.draw(-640+heros.getX()+32, -480+heros.getY()+32);
		}
		
		// Effet rouge
		if(heros.getCptVie() > 0) {
			// The hurt counter is used directly as the alpha, so the flash fades as the counter
			// falls and is skipped once it reaches zero.
			Color c = new Color(255, 0, 0, heros.getCptVie());
			Game.graphics.setColor(c);
			Game.graphics.fill(rec);
		}
		// HUD
		Game.graphics.setColor(new Color(0, 0, 0, 70));
		Game.graphics.fill(rec2);
		Game.graphics.fill(rec3);
		Game.graphics.setColor(new Color(255, 255, 255));
		diamant.draw(600, 4);
		Game.graphics.drawString(Integer.toString(Heros.COMPTEUR_DIAMANT), 618, 4);

		// VIE
		if(heros.getVie() >= 1) {
			// Heart slots sit 20 pixels apart; with 2 lives the slots at 5 and 25 are full and the
			// one at 45 is empty, and 0 or fewer lives shows three empty slots.
			viePleine.draw(5, 5);
			if(heros.getVie() >= 2) {
				viePleine.draw(25, 5);
				if(heros.getVie() >= 3)
					viePleine.draw(45, 5);
				else
					vieVide.draw(45, 5);
			}
			else {
				vieVide.draw(25, 5);
				vieVide.draw(45, 5);
			}
		}
		else {
			vieVide.draw(5, 5);
			vieVide.draw(25, 5);
			vieVide.draw(45, 5);
		}	
		// FIREBALL

		if(heros.PEUT_TIRER_FEU) {
			// A counter below 120 shows the first icon and any other value shows the alternate
			// one; the bar over it is the counter minus one pixels wide, so 60 draws 59 pixels.
			if(heros.getCptBouleDeFeu() < 120)
				fireball01.draw(0, 460);
			else
				fireball01_02.draw(0, 460);
			if(heros.getCptBouleDeFeu() > 0)
				fireball02.draw(3, 460, heros.getCptBouleDeFeu()-1, 20);
		}


		// Values from 1 to 254 lay a white fill whose alpha is the value itself; 255 and above
		// replace it with the end screen.
		if(Game.FIN_DU_JEU > 0 && Game.FIN_DU_JEU < 255) {
			Game.graphics.setColor(new Color(255, 255, 255, Game.FIN_DU_JEU));
			Game.graphics.fill(rec);
		}
		else if(Game.FIN_DU_JEU > 254) {
			finJeu.draw();
			Game.graphics.drawString(Heros.COMPTEUR_DIAMANT + " / 10", 70, 430);
			Game.graphics.drawString(Heros.COMPTEUR_VIOLET + " / " + SlimeViolet.NB, 70, 302);
			Game.graphics.drawString(Heros.COMPTEUR_ROUGE + " / " + SlimeRouge.NB, 70, 270);
			Game.graphics.drawString(Heros.COMPTEUR_JAUNE + " / " + SlimeJaune.NB, 70, 334);
			Game.graphics.drawString(Heros.COMPTEUR_BLEU + " / " + SlimeBleu.NB, 70, 368);
			// score
			int score = Heros.COMPTEUR_DIAMANT * 10 + Heros.COMPTEUR_BLEU * 4 + Heros.COMPTEUR_VIOLET * 3 + Heros.COMPTEUR_JAUNE + Heros.COMPTEUR_ROUGE * 2 - Heros.COMPTEUR_DEGATS * 9;
			Game.graphics.drawString("SCORE : "+score, 524, 426);
		}
	}


	public static void initRessources()throws SlickException {
		fireball01 = new Image("res/hud/fireball01.png");
		fireball01_02 = new Image("res/hud/fireball01-02.png");
		fireball02 = new Image("res/hud/fireball02.png");
		viePleine = new Image("res/hud/viePleine.png");
		vieVide = new Image("res/hud/vieVide.png");
		diamant = new Image("res/hud/diamant.png");	
		fog = new Image("res/hud/fog.png");
		finJeu = new Image("res/hud/end.png");

	}

}
