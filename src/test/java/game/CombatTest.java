/*
 * Drives the fire power end to end through Fenetre. Each test starts a fresh game, places the hero
 * with Game.teleport (map row, map column, tile column, tile row), then holds keys and plays
 * frames. It then checks fireballs, map blocking, the enemy lists and the static Heros counters.
 * The enemy lists are private Map fields read by reflection through Fenetre.champ, so renaming
 * them breaks these tests.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import Ennemi.Ennemi;
import Ennemi.SlimeBall;
import Ennemi.SlimeViolet;

import org.junit.Test;
import org.newdawn.slick.Input;

public class CombatTest {

	@Test
	public void espaceChargeEtLacheUneBouleDeFeuQuiMeurtSurUnMur() throws Exception {
		Heros h = Fenetre.nouvellePartie();
		// The flag is set directly, so the test does not need to visit the altar first.
		h.PEUT_TIRER_FEU = true;
		Game.teleport(1, 0, 4, 7);
		h.setDirection("GAUCHE");
		Fenetre.tenir(Input.KEY_SPACE, 150);
		// Space was held for 150 frames, yet the charge counter is expected to read 120, so the
		// charge stops growing before the key is released.
		assertEquals(120, h.getCptBouleDeFeu());
		// tenir has already released space, so this single frame is the one that launches the
		// ball.
		Fenetre.images(1);
		Fireball f = h.getFireball();
		assertTrue(f.isAlive());
		float x = f.getRectangle().getX(), y = f.getRectangle().getY();
		Fenetre.images(10);
		// Ten frames move the ball 30 pixels left, which is 3 pixels per frame, and its row does
		// not change.
		assertEquals(x - 30, f.getRectangle().getX(), 0);
		assertEquals(y, f.getRectangle().getY(), 0);
		Fenetre.images(30);
		assertFalse("morte sur le mur de la colonne 0, avant le bord", f.isAlive());
	}

	@Test
	public void leFeuOuvreLesCoffresEtCasseLePanneau() throws Exception {
		Heros h = Fenetre.nouvellePartie();
		h.PEUT_TIRER_FEU = true;
		Map m = Game.maps[2][3];
		// Tile (6,4) of map 2-3 holds the sign, given in pixels as 6*32, 4*32. It must block
		// before the shot so that the later check shows the fire cleared it.
		assertTrue(m.isBlocked(6 * 32, 4 * 32, false, false));
		tirerVersLeHaut(h, 6, 6);
		assertFalse("panneau casse", m.isBlocked(6 * 32, 4 * 32, false, false));

		// Life is lowered first, so that walking into the opened chest can be seen raising it back
		// to 3.
		h.decVie();
		tirerVersLeHaut(h, 14, 5);
		assertFalse("coffre ouvert", m.isBlocked(14 * 32, 3 * 32, false, false));
		Fenetre.tenir(Input.KEY_UP, 40);
		assertEquals(3, h.getVie());

		// The third shot opens the chest above tile (6,12), and walking into it is expected to add
		// one diamond.
		tirerVersLeHaut(h, 6, 12);
		Fenetre.tenir(Input.KEY_UP, 40);
		assertEquals(1, Heros.COMPTEUR_DIAMANT);
	}

	@Test
	public void unSlimeBlesseUneFoisEtChaqueSorteMeurtSousLeFeu() throws Exception {
		Heros h = Fenetre.nouvellePartie();
		h.PEUT_TIRER_FEU = true;
		// Standing at tile (4,4) of map 2-4 for 50 frames, the hero touches slimes many times but
		// loses only one life and one damage count.
		Game.teleport(2, 4, 4, 4);
		List<?> ennemis = (List<?>) Fenetre.champ(Map.class, Game.maps[2][4], "ennemis");
		// The copy keeps references to the slimes, because dead ones are later removed from the
		// live list that the assertions compare against.
		List<Object> slimes = new ArrayList<Object>(ennemis);
		Fenetre.images(50);
		assertEquals(2, h.getVie());
		assertEquals(1, Heros.COMPTEUR_DEGATS);

		// tues coup sur coup, avant qu'ils n'errent jusqu'au coffre ou au bord
		for(Object o : slimes) {
			Ennemi en = (Ennemi) o;
			// Space is charged for 5 frames, and the hero is then put 20 px left of and 19 px
			// above the slime, facing left. The next frame fires a ball that kills it at once,
			// before the slimes wander.
			Fenetre.tenir(Input.KEY_SPACE, 5);
			h.setDirection("GAUCHE");
			h.setX(en.getX() - 20);
			h.setY(en.getY() - 19);
			Fenetre.images(1);
			assertFalse(en.isAlive());
			assertTrue("son corps bloque sa case", Game.maps[2][4].isBlocked(en.getX(), en.getY(), false, false));
		}
		// Killed slimes stay in the list while their death animation plays. After 45 more frames
		// all are gone, and each of the four colour counters reads 1.
		assertTrue("morts mais encore animes", ennemis.containsAll(slimes));
		Fenetre.images(45);
		assertTrue(ennemis.stream().noneMatch(slimes::contains));
		assertEquals(1, Heros.COMPTEUR_BLEU);
		assertEquals(1, Heros.COMPTEUR_JAUNE);
		assertEquals(1, Heros.COMPTEUR_ROUGE);
		assertEquals(1, Heros.COMPTEUR_VIOLET);
	}

	@Test
	public void leSlimeVioletTireUneBouleQuiEntreDansLaCarte() throws Exception {
		Heros h = Fenetre.nouvellePartie();
		Game.teleport(2, 4, 5, 3);
		List<?> ennemis = (List<?>) Fenetre.champ(Map.class, Game.maps[2][4], "ennemis");
		SlimeViolet v = (SlimeViolet) ennemis.stream().filter(e -> e instanceof SlimeViolet).findFirst().get();
		// The hero is put back 20 px left of the violet slime every frame until a SlimeBall shows
		// up in the enemy list. The loop stops after 3000 frames, so the test cannot hang.
		for(int i = 0; i < 3000 && !ennemis.stream().anyMatch(e -> e instanceof SlimeBall); i++) {
			h.setX(v.getX() - 20);
			Fenetre.images(1);
		}
		assertTrue(ennemis.stream().anyMatch(e -> e instanceof SlimeBall));
		// The temporary list is empty afterwards, so the ball was not left waiting there.
		assertTrue(((List<?>) Fenetre.champ(Map.class, Game.maps[2][4], "ennemisTemp")).isEmpty());
	}

	/**
	 * Teleports into map 2-3 at the given tile, faces up and charges for 5 frames. It then plays
	 * 40 frames so the ball can reach what is above.
	 */
	private static void tirerVersLeHaut(Heros h, int x, int y) throws Exception {
		Game.teleport(2, 3, x, y);
		h.setDirection("HAUT");
		Fenetre.tenir(Input.KEY_SPACE, 5);
		Fenetre.images(40);
	}
}
