/*
 * Tests the two altars. Standing on tile (14,7) of 2-3 or of 0-1 for 100 frames makes its
 * singleton the current Game.event and freezes the hero. Presses of space, each followed by
 * frames, then move the event forward.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import Events.DebloqueAir;
import Events.DebloqueFeu;

import org.junit.Test;
import org.newdawn.slick.Input;

public class PouvoirsTest {

	@Test
	public void lAutelDuFeuDonneLeFeuUneSeuleFois() throws Exception {
		Heros h = Fenetre.nouvellePartie();
		Game.teleport(2, 3, 14, 7);
		Fenetre.images(100);
		assertSame(DebloqueFeu.getInstance(), Game.event);
		int x = h.getX();
		Fenetre.tenir(Input.KEY_RIGHT, 20);
		assertEquals("il ne bouge plus", x, h.getX());
		// One press and one frame grant fire, while the transformation animation is still running.
		Fenetre.tenir(Input.KEY_SPACE, 1);
		Fenetre.images(1);
		assertTrue(h.PEUT_TIRER_FEU);
		assertFalse(h.animationTransformation.isDestroy());
		Fenetre.images(100);
		Fenetre.tenir(Input.KEY_SPACE, 1);
		Fenetre.images(100);
		assertTrue(Game.event.isFinish());
		Fenetre.tenir(Input.KEY_RIGHT, 10);
		assertTrue("il bouge de nouveau", h.getX() > x);

		// A finished altar is not started again: walking down takes him past y = 7*32-16 = 208.
		Game.teleport(2, 3, 14, 7);
		Fenetre.tenir(Input.KEY_DOWN, 10);
		assertTrue("l'autel fini ne l'arrete plus", h.getY() > 7 * 32 - 16);
	}

	@Test
	public void lAutelDeLAirEnleveLeHerosVersLEcranDeFin() throws Exception {
		Heros h = Fenetre.nouvellePartie();
		Game.teleport(0, 1, 14, 7);
		Fenetre.images(100);
		assertSame(DebloqueAir.getInstance(), Game.event);
		// Three presses, 100 frames apart, take the air altar's event to its end.
		for(int i = 0; i < 3; i++) {
			Fenetre.tenir(Input.KEY_SPACE, 1);
			Fenetre.images(100);
		}
		assertTrue(h.PEUT_VOLER);
		// After 420 frames of flight y stops at -70 and FIN_DU_JEU has started. 250 frames later
		// it reads 255 and the end screen colour is drawn.
		Fenetre.images(420);
		assertEquals(-70, h.getY());
		assertTrue(Game.FIN_DU_JEU > 0);
		Fenetre.images(250);
		assertEquals(255, Game.FIN_DU_JEU);
		assertEquals("ecran de fin", 0x603020, Fenetre.pixel(320, 200));
	}
}
