/*
 * Tests how the hero moves through the world using arrow keys and frames. Walls, water and cliffs
 * stop him until the matching power flag is set. Each open edge of map 2-3 leads to its neighbour,
 * the teleport tile of 2-2 moves him, walking on water adds ripple items, and the HUD draws fog,
 * background and the diamond count. Most checks read the hero position or compare
 * Game.getMapCourante with a map.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import ItemMap.AnimationEau;

import org.junit.Test;
import org.newdawn.slick.Input;

public class MondeTest {

	@Test
	public void lesFlechesFontMarcherLeHerosJusquAuxCartesVoisines() throws Exception {
		Heros h = Fenetre.nouvellePartie();
		Fenetre.tenir(Input.KEY_RIGHT, 10);
		assertTrue(h.getX() > 288);

		// un mur l'arrete : 2-0 n'a pas de carte au nord
		Game.teleport(2, 0, 10, 2);
		Fenetre.tenir(Input.KEY_UP, 100);
		assertSame(Game.maps[2][0], Game.getMapCourante());
		// y stays above -10, so he did not leave through the top edge of 2-0.
		assertTrue(h.getY() > -10);

		// l'eau l'arrete jusqu'a ce qu'il marche sur l'eau
		Game.teleport(3, 3, 10, 7);
		Fenetre.tenir(Input.KEY_RIGHT, 100);
		assertTrue(h.getX() < 350);
		// Setting the flag lifts the water block, and 30 more frames take him past x = 360.
		h.PEUT_MARCHER_EAU = true;
		Fenetre.tenir(Input.KEY_RIGHT, 30);
		assertTrue(h.getX() > 360);

		// la falaise l'arrete jusqu'a ce qu'il grimpe
		Game.teleport(1, 3, 11, 7);
		Fenetre.tenir(Input.KEY_LEFT, 150);
		assertTrue(h.getX() > 250);
		h.PEUT_GRIMPER = true;
		Fenetre.tenir(Input.KEY_LEFT, 100);
		assertTrue(h.getX() < 240);

		// chaque bord ouvert de 2-3 mene a la carte voisine
		int[][] sorties = {{Input.KEY_UP, 10, 1, 2, 2}, {Input.KEY_DOWN, 10, 13, 2, 4}, {Input.KEY_LEFT, 1, 11, 1, 3}, {Input.KEY_RIGHT, 18, 11, 3, 3}};
		for(int[] s : sorties) {
			Game.teleport(2, 3, s[1], s[2]);
			Fenetre.tenir(s[0], 60);
			assertSame(Game.maps[s[3]][s[4]], Game.getMapCourante());
		}

		// arrive par le bas de 2-2 et s'arrete : un pas de cote ne le renvoie pas sur 2-3
		Game.teleport(2, 3, 10, 0);
		for(int i = 0; i < 10 && Game.getMapCourante() == Game.maps[2][3]; i++)
			Fenetre.tenir(Input.KEY_UP, 1);
		Fenetre.tenir(Input.KEY_RIGHT, 1);
		assertSame(Game.maps[2][2], Game.getMapCourante());
	}

	@Test
	public void laCaseDeTeleportationDe22MeneSurLaCaseQuElleNomme() throws Exception {
		Heros h = Fenetre.nouvellePartie();
		Game.teleport(2, 2, 10, 4);
		Fenetre.images(1);
		assertSame(Game.maps[0][1], Game.getMapCourante());
		// A tile (c, r) puts the hero at c*32-16, r*32-16, here 5*32-16 = 144 and 7*32-16 = 208.
		assertEquals(5 * 32 - 16, h.getX());
		assertEquals(7 * 32 - 16, h.getY());
	}

	@Test
	public void marcherSurLEauFaitDesRonds() throws Exception {
		Heros h = Fenetre.nouvellePartie();
		h.PEUT_MARCHER_EAU = true;
		Game.teleport(3, 3, 12, 7);
		Fenetre.images(50);
		List<?> items = (List<?>) Fenetre.champ(Map.class, Game.maps[3][3], "items");
		assertTrue(items.stream().anyMatch(i -> i instanceof AnimationEau));
	}

	@Test
	public void leHudRendLeBrouillardLeFondEtLeCompteDeDiamants() throws Exception {
		Fenetre.nouvellePartie();
		Game.teleport(2, 2, 10, 8);
		Fenetre.images(1);
		// The green channel is taken with >> 8 & 0xff. The grass green of 0xa0 is expected at
		// about half, 0x50, with a tolerance of 2.
		assertEquals("herbe (vert 0xa0) sous le brouillard", 0x50, Fenetre.pixel(600, 400) >> 8 & 0xff, 2);
		Game.teleport(0, 1, 5, 7);
		Fenetre.images(1);
		assertEquals("fond de 0-1", 0x000040, Fenetre.pixel(600, 400));
		// compte sums the blue channel over a 16 by 16 area near the top right corner. Changing
		// the diamond count must change that sum.
		int zero = compte();
		Heros.COMPTEUR_DIAMANT = 1;
		assertNotEquals(zero, compte());
	}

	private static int compte() throws Exception {
		// A frame is rendered first, so the sum reflects the current counter.
		Fenetre.images(1);
		int somme = 0;
		for(int x = 618; x < 634; x++)
			for(int y = 4; y < 20; y++)
				somme += Fenetre.pixel(x, y) & 0xff;
		return somme;
	}
}
