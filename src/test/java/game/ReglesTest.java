/*
 * Calls the game rules directly, without key input. It covers Map.isBlocked and the terrain
 * queries, the hero's life and grace period, fireball lifetime, and when dead enemies leave a
 * map's list. Map queries take pixel coordinates, written as tile*32.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import Ennemi.Ennemi;
import Ennemi.SlimeBall;
import Ennemi.SlimeBleu;
import Ennemi.SlimeJaune;
import Ennemi.SlimeRouge;
import Ennemi.SlimeViolet;

import org.junit.Test;

public class ReglesTest {

	@Test
	public void isBlockedSelonLaCaseEtLesPouvoirs() throws Exception {
		Fenetre.nouvellePartie();
		Map eau = Game.maps[3][3], falaise = Game.maps[1][3], depart = Game.maps[2][3];
		// The third argument unblocks water and the fourth unblocks cliffs. Walls, a closed chest
		// and the sign stay blocked even with both set to true.
		assertTrue(eau.isBlocked(12 * 32, 7 * 32, false, false));
		assertFalse(eau.isBlocked(12 * 32, 7 * 32, true, false));
		assertTrue(falaise.isBlocked(8 * 32, 7 * 32, false, false));
		assertFalse(falaise.isBlocked(8 * 32, 7 * 32, false, true));
		assertFalse("l'escalier ne bloque pas", falaise.isBlocked(9 * 32, 7 * 32, false, false));
		assertTrue("un mur bloque toujours", Game.maps[2][0].isBlocked(10 * 32, 0, true, true));
		assertTrue("coffre ferme", depart.isBlocked(14 * 32, 3 * 32, true, true));
		assertTrue("panneau", depart.isBlocked(6 * 32, 4 * 32, true, true));
		assertFalse("herbe", depart.isBlocked(10 * 32, 7 * 32, false, false));
		// Points outside the map are blocked. x = 640 is one past the last pixel of 20 tiles, and
		// y = -1 is above the top.
		assertTrue(depart.isBlocked(640, 0, true, true));
		assertTrue(depart.isBlocked(0, -1, true, true));
	}

	@Test
	public void escalierEscaladeEtEau() throws Exception {
		Fenetre.nouvellePartie();
		Map falaise = Game.maps[1][3], eau = Game.maps[3][3];
		// isEscalier is true on both stairs and cliffs, while isEscalade is true only on the
		// cliff. Queries outside the map, such as x = -1, y = 480 or x = 640, return false.
		assertTrue(falaise.isEscalier(9 * 32, 0));
		assertFalse(falaise.isEscalade(9 * 32, 0));
		assertTrue("une falaise se monte aussi lentement", falaise.isEscalier(8 * 32, 0));
		assertTrue(falaise.isEscalade(8 * 32, 0));
		assertTrue(eau.isSurEau(12 * 32, 0));
		assertFalse(eau.isEscalier(12 * 32, 0));
		assertFalse(falaise.isSurEau(9 * 32, 0));
		assertFalse(falaise.isEscalier(-1, 0));
		assertFalse(falaise.isEscalade(8 * 32, 480));
		assertFalse(eau.isSurEau(640, 0));
	}

	@Test
	public void laVieBaisseUneFoisParGraceEtNeDepassePasTrois() throws Exception {
		Heros h = Fenetre.nouvellePartie();
		// From a new game incVie leaves life at 3. Two decVie in a row lower it only once, to 2,
		// with one damage counted. After 100 frames the next decVie lowers it again.
		h.incVie();
		assertEquals(3, h.getVie());
		h.decVie();
		h.decVie();
		assertEquals(2, h.getVie());
		assertEquals(1, Heros.COMPTEUR_DEGATS);
		Fenetre.images(100);
		h.decVie();
		assertEquals(1, h.getVie());
		assertEquals(2, Heros.COMPTEUR_DEGATS);
		h.incVie();
		assertEquals(2, h.getVie());
	}

	@Test
	public void uneBouleDeFeuMeurtAuBoutDeSaPorteeOuAuBord() throws Exception {
		Fenetre.nouvellePartie();
		// Started with third argument 0 at x = 320, the ball survives 23 updates and dies on the
		// 24th. The one started at x = 630 dies on its first update at the right edge.
		Fireball f = new Fireball(320, 400, 0, "DROITE");
		for(int i = 0; i < 23; i++)
			f.update();
		assertTrue(f.isAlive());
		f.update();
		assertFalse(f.isAlive());

		Fireball bord = new Fireball(630, 100, 100, "DROITE");
		assertTrue(bord.isAlive());
		bord.update();
		assertFalse(bord.isAlive());
	}

	@Test
	public void lesMortsQuittentLaCarteQuandLeurAnimationEstFinie() throws Exception {
		Heros h = Fenetre.nouvellePartie();
		Map m = Game.maps[2][3];
		List<?> ennemis = (List<?>) Fenetre.champ(Map.class, m, "ennemis");
		// For each slime kind, 38 renders after detruire leave the death animation unfinished, so
		// the slime stays in the list. The 39th render finishes it, and the next update removes
		// it.
		Ennemi[] slimes = {new SlimeBleu("4-4"), new SlimeJaune("4-4-1"), new SlimeRouge("4-4"), new SlimeViolet("4-4")};
		for(Ennemi s : slimes) {
			m.ajouterEnnemi(s);
			m.update(h);
			assertFalse(s.finAnimation());
			s.getClass().getMethod("detruire").invoke(s);
			for(int i = 0; i < 38; i++)
				s.render();
			m.update(h);
			assertFalse(s.finAnimation());
			assertTrue("mort mais encore anime", ennemis.contains(s));
			s.render();
			assertTrue(s.finAnimation());
			m.update(h);
			assertFalse(ennemis.contains(s));
		}
		// A SlimeBall leaves the list on the first update after detruire, with no animation to
		// wait for.
		SlimeBall boule = new SlimeBall(100, 100, 1, 0);
		m.ajouterEnnemi(boule);
		m.update(h);
		boule.detruire();
		m.update(h);
		assertFalse("une boule morte n'a pas d'animation", ennemis.contains(boule));
	}
}
