/*
 * Checks start-up. Opening the window must land on the title state, and Game.init must load each
 * listed map as 20 by 15 tiles, with 2-3 as the current map. The title menu must move its
 * selection with the arrows and start the game on Enter.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.newdawn.slick.Input;

public class DemarrageTest {

	@Test
	public void leJeuOuvreSurLeTitreEtChargeToutLeMonde() throws Exception {
		Fenetre.ouvrir();
		assertEquals(TitleScreen.ID, Fenetre.premierEtat);
		assertTrue("Game.init sans erreur", Fenetre.initOk);
		// Each name is a single-digit map row, a dash, then a column. It is decoded from
		// characters 0 and 2, so "3-5" gives maps[3][5].
		String[] cartes = {"0-1", "1-0", "1-1", "1-2", "1-3", "1-4", "1-5", "2-0", "2-1", "2-2", "2-3", "2-4", "2-5", "3-0", "3-1", "3-2", "3-3", "3-4", "3-5"};
		for(String c : cartes) {
			Map m = Game.maps[c.charAt(0) - '0'][c.charAt(2) - '0'];
			assertNotNull(c, m.map);
			// 20 by 15 tiles is 300 cells, matching the 640 by 480 window at 32 pixels per tile.
			assertEquals(c, 20 * 15, m.map.getWidth() * m.map.getHeight());
		}
		assertEquals(Game.maps[2][3], Game.getMapCourante());
	}

	@Test
	public void leMenuChoisitAvecLesFlechesEtEntreeLanceLaPartie() throws Exception {
		Fenetre.ouvrir();
		TitleScreen titre = (TitleScreen) Fenetre.jeu.getState(TitleScreen.ID);
		// presser queues the key event, and update consumes it. render must run before pixel,
		// because pixel reads the rendered graphics.
		Fenetre.presser(Input.KEY_DOWN);
		titre.update(Fenetre.conteneur, Fenetre.jeu, 16);
		titre.render(Fenetre.conteneur, Fenetre.jeu, Fenetre.conteneur.getGraphics());
		assertEquals("Quitter choisi", 0xff8000, Fenetre.pixel(110, 335));
		Fenetre.presser(Input.KEY_UP);
		titre.update(Fenetre.conteneur, Fenetre.jeu, 16);
		titre.render(Fenetre.conteneur, Fenetre.jeu, Fenetre.conteneur.getGraphics());
		assertEquals("Nouvelle partie choisie", 0xffff00, Fenetre.pixel(110, 315));
		Fenetre.presser(Input.KEY_RETURN);
		titre.update(Fenetre.conteneur, Fenetre.jeu, 16);
		// The change to Game is not immediate. The game is updated in 100 ms steps, at most 50
		// times, until Game is the current state.
		for(int i = 0; i < 50 && Fenetre.jeu.getCurrentStateID() != Game.ID; i++)
			Fenetre.jeu.update(Fenetre.conteneur, 100);
		assertEquals(Game.ID, Fenetre.jeu.getCurrentStateID());
	}
}
