/*
 * Holds one screen of the world, loaded from the Tiled file named after its grid position, such as
 * res/maps/2-1.tmx. Map properties switch fog and the background on and declare the signs, chests
 * and slimes created at construction. Layers 0 to 2, then items and enemies, are drawn by
 * renderBot; layer 3 is drawn by renderTop, so anything drawn between the two calls appears under
 * it. Layer 4 is never shown by the bot or top calls; its tile properties "block" and "event"
 * answer every collision, stair, water and event query, which take pixel coordinates on a 640x480
 * screen of 32-pixel tiles. Each update prunes finished enemies, updates items and then enemies,
 * merges queued enemies and spawns water ripples.
 */
package game;

import Ennemi.Ennemi;
import Ennemi.SlimeBleu;
import Ennemi.SlimeJaune;
import Ennemi.SlimeRouge;
import Ennemi.SlimeViolet;

import Events.DebloqueAir;
import Events.DebloqueEau;
import Events.DebloqueFeu;
import Events.DebloqueTerre;

import ItemMap.AnimationEau;
import ItemMap.Coffre;
import ItemMap.CoffreDiamant;
import ItemMap.ItemMap;
import ItemMap.Panneau;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.tiled.TiledMap;

public class Map {
	
	/**
	 * Declaration
	 */

	protected TiledMap map; // fond
	private int idMapX;
	private int idMapY;
	
	private static final int cEVENT = 4;  // couche event
	
	private List<ItemMap> items;
	private List<Ennemi> ennemis; 
	private List<Ennemi> ennemisTemp; // temporaire car on ne peut ajouter un objet dans la liste ennemi d'une map quand cette liste est en iterator

	private int cptEau;
	
	private boolean fog;
	private boolean back;
	private Image background;
	
	
	/**
	 * Constructeur
	 */
	public Map(int x, int y) {
		idMapX = x;
		idMapY = y;


		items = new ArrayList<ItemMap>();
		ennemis = new ArrayList<Ennemi>();
		ennemisTemp = new ArrayList<Ennemi>();
		cptEau = 0;

			
		// chargement de la map dans l'objet TiledMap
		try {
			// The file name joins the two grid coordinates with a dash, so Map(2, 1) reads
			// res/maps/2-1.tmx and resolves tilesets against res/maps.
			map =  new TiledMap("res/maps/"+x+"-"+y+".tmx", "res/maps");
		} catch (SlickException e) {
			System.out.println("Erreur : map non trouvee");
			e.printStackTrace();
		}
		
		// Brouillard ?// Backgroung?
		fog = map.getMapProperty("fog", "non").equals("true");
		back = map.getMapProperty("background", "non").equals("1");
		if(back) {
			try {
				background = new Image("res/maps/background.png");
			} catch (SlickException e) {
				e.printStackTrace();
			}
		}
		
		// Ajout des objets de la map
		remplirItems();
		
		// Ajout ennemis
		remplirEnnemis();
	}
	
	
	/**
	 * Methodes
	 */
	
	public void remplirItems() {
		// Each slot has a fixed property name, and its string value is passed whole to the item
		// constructor; this allows at most two signs, three chests and two diamond chests. The
		// constructor already calls this method, so a second call adds duplicates.
		if(!map.getMapProperty("panneau0", "non").equals("non")) {
			Panneau p = new Panneau(map.getMapProperty("panneau0", "non"));
			items.add(p);
		}
		if(!map.getMapProperty("panneau1", "non").equals("non")) {
			Panneau p = new Panneau(map.getMapProperty("panneau1", "non"));
			items.add(p);
		}	
		if(!map.getMapProperty("coffre0", "non").equals("non")) {
			Coffre c = new Coffre(map.getMapProperty("coffre0", "non"));
			items.add(c);
		}
		if(!map.getMapProperty("coffre1", "non").equals("non")) {
			Coffre c = new Coffre(map.getMapProperty("coffre1", "non"));
			items.add(c);
		}
		if(!map.getMapProperty("coffre2", "non").equals("non")) {
			Coffre c = new Coffre(map.getMapProperty("coffre2", "non"));
			items.add(c);
		}
		if(!map.getMapProperty("coffreDiamant0", "non").equals("non")) {
			CoffreDiamant c = new CoffreDiamant(map.getMapProperty("coffreDiamant0", "non"));
			items.add(c);
		}
		if(!map.getMapProperty("coffreDiamant1", "non").equals("non")) {
			CoffreDiamant c = new CoffreDiamant(map.getMapProperty("coffreDiamant1", "non"));
			items.add(c);
		}

	}
	
	
	public void remplirEnnemis() {
		// Same pattern as remplirItems, with room for four blue, two yellow, two red and two
		// violet slimes per map.
		if(!map.getMapProperty("slimeBleu0", "non").equals("non")) {
			SlimeBleu b = new SlimeBleu(map.getMapProperty("slimeBleu0", "non"));
			ennemis.add(b);
		}
		if(!map.getMapProperty("slimeBleu1", "non").equals("non")) {
			SlimeBleu b = new SlimeBleu(map.getMapProperty("slimeBleu1", "non"));
			ennemis.add(b);
		}
		if(!map.getMapProperty("slimeBleu2", "non").equals("non")) {
			SlimeBleu b = new SlimeBleu(map.getMapProperty("slimeBleu2", "non"));
			ennemis.add(b);
		}
		if(!map.getMapProperty("slimeBleu3", "non").equals("non")) {
			SlimeBleu b = new SlimeBleu(map.getMapProperty("slimeBleu3", "non"));
			ennemis.add(b);
		}
		if(!map.getMapProperty("slimeJaune0", "non").equals("non")) {
			SlimeJaune j = new SlimeJaune(map.getMapProperty("slimeJaune0", "non"));
			ennemis.add(j);
		}
		if(!map.getMapProperty("slimeJaune1", "non").equals("non")) {
			SlimeJaune j = new SlimeJaune(map.getMapProperty("slimeJaune1", "non"));
			ennemis.add(j);
		}
		if(!map.getMapProperty("slimeRouge0", "non").equals("non")) {
			SlimeRouge r = new SlimeRouge(map.getMapProperty("slimeRouge0", "non"));
			ennemis.add(r);
		}
		if(!map.getMapProperty("slimeRouge1", "non").equals("non")) {
			SlimeRouge r = new SlimeRouge(map.getMapProperty("slimeRouge1", "non"));
			ennemis.add(r);
		}
		if(!map.getMapProperty("slimeViolet0", "non").equals("non")) {
			SlimeViolet v = new SlimeViolet(map.getMapProperty("slimeViolet0", "non"));
			ennemis.add(v);
		}
		if(!map.getMapProperty("slimeViolet1", "non").equals("non")) {
			SlimeViolet v = new SlimeViolet(map.getMapProperty("slimeViolet1", "non"));
			ennemis.add(v);
		}
	}
	
	public void renderBot() {		
		// background ?
		if(back)
			background.draw(0,0);
		// fond
		map.render(0,0, 0, 0,map.getWidth(), map.getHeight(), 0, false);
		map.render(0,0, 0, 0,map.getWidth(), map.getHeight(), 1, false);
		map.render(0,0, 0, 0,map.getWidth(), map.getHeight(), 2, false);
		
		// item
		for(ItemMap it : items) {
			it.render();
		}
		
		// ennemi
		for(Ennemi en : ennemis) {
			en.render();
		}
		
	}
	
	public void renderTop() {
		map.render(0,0, 0, 0,map.getWidth(), map.getHeight(), 3, false);
	}
	
	public void renderObject() {
		map.render(0,0, 0, 0,map.getWidth(), map.getHeight(), cEVENT, false);
	}
	
	
	public void update(Heros heros) {
		
		// Ennemi
        Iterator<Ennemi> it2 = ennemis.iterator();
		while (it2.hasNext()) {
			// An enemy is removed only once it is dead and its death animation has finished, so
			// dying enemies stay drawn until then. The iterator's own remove is used because the
			// list is being walked.
			Ennemi en = it2.next();
			if(!en.isAlive() && en.finAnimation())
				it2.remove();

		}
		for(ItemMap it : items)	{
			it.update(heros);
		}
		for(Ennemi en : ennemis) {
			en.update(heros);
		}
		// Enemies queued by ajouterEnnemi, including any queued during the enemy loop above, join
		// the list only here; they are drawn and block from the next frame on.
		for(Ennemi en : ennemisTemp) {
			ennemis.add(en);
		}
		ennemisTemp.clear();
		
		
		// Animation eau
		int idTile = map.getTileId((heros.getX()+32)/32, (heros.getY()+42)/32, cEVENT);
		String blocked = map.getTileProperty(idTile,"block",  "non");
		if(blocked.equals("eau") && (heros.PEUT_MARCHER_EAU)) {
			// On water with the water-walking ability, the counter climbs by one per update and a
			// ripple spawns on the update after it reaches 45. Destroyed items, finished ripples
			// among them, are purged only at that moment.
			if(cptEau >= 45) {
				items.add(new AnimationEau(heros.getX()+20, heros.getY() +40));
				cptEau = 0;
				Iterator<ItemMap> it = items.iterator();
				while (it.hasNext()) {
					ItemMap itm = it.next();
					if(itm.isDestroy()) 
						it.remove();
				}
			}
			else
				cptEau++;
		}
		
	}
	
	public boolean isBlocked(int x, int y, boolean marcherSurLeau, boolean escalade) {

		// Off-screen points count as blocked, so movement can never leave the 640x480 area through
		// this check.
		if(x >= 640 || y >= 480 || x < 0 || y < 0) {
			System.out.println("ERROR map-isBlocked  x : "+x+" -y : "+y);
			return true;
		}

		// Pixel coordinates become tile indices by integer division; (100, 70) is tile (3, 2).
		int idTile = map.getTileId(x/32, y/32, cEVENT);

		String blocked = map.getTileProperty(idTile,"block",  "non");
		
		if(blocked.equals("block"))
			return true;
		// Water blocks unless the caller allows water walking, and climbing tiles block unless the
		// caller allows climbing.
		if(blocked.equals("eau") && !marcherSurLeau)
			return true;
		if(blocked.equals("escalade") && !escalade)
			return true;

		
		// ItemMap
		for(ItemMap it : items)	{
			// Item positions are compared as tile indices, while enemy positions below are divided
			// by 32 first, so enemies keep pixel positions.
			if((!it.isDestroy()) && it.block() && it.getX() == x/32 && it.getY() == y/32) {
				return true;
			}
		}
		
		// Ennemi
		for(Ennemi en : ennemis) {
			if((!en.isAlive())  && en.getX()/32 == x/32 && en.getY()/32 == y/32) {
				return true;
			}
		}
		return false;
	}
	
	// isEscalier
	public boolean isEscalier(int x, int y) {

		// Unlike isBlocked, the stair, climb, water and event queries answer false for off-screen
		// points.
		if(x >= 640 || y >= 480 || x < 0 || y < 0) {
			return false;
		}
		
		int idTile = map.getTileId(x/32, y/32, cEVENT);
		
		String event = map.getTileProperty(idTile,"block",  "non");
		// Climbing tiles also count as stairs here, so isEscalier is true for both "escalier" and
		// "escalade".
		if(event.equals("escalier"))
			return true;
		else if(event.equals("escalade"))
			return true;
		else return false;
	}
	
	// isEscalade
	public boolean isEscalade(int x, int y) {

		if(x >= 640 || y >= 480 || x < 0 || y < 0) {
			return false;
		}

		int idTile = map.getTileId(x/32, y/32, cEVENT);
		
		String event = map.getTileProperty(idTile,"block",  "non");
		if(event.equals("escalade"))
			return true;
		else return false;
	}
	
	// isSurEau
	public boolean isSurEau(int x, int y) {

		if(x >= 640 || y >= 480 || x < 0 || y < 0) {
			return false;
		}

		int idTile = map.getTileId(x/32, y/32, cEVENT);
		String event = map.getTileProperty(idTile,"block",  "non");
		if(event.equals("eau"))
			return true;
		else return false;
	}
	
	
	public void ajouterEnnemi(Ennemi en){
		// Adding straight to ennemis would fail while update is iterating it; queued enemies are
		// merged at the end of update.
		this.ennemisTemp.add(en);
	}
	
	public boolean isEvent(int x, int y) {

		if(x >= 640 || y >= 480 || x < 0 || y < 0) {
			return false;
		}

		int idTile = map.getTileId(x/32, y/32, cEVENT);

		String event = map.getTileProperty(idTile,"event",  "non");

		if(event.equals("non"))
			return false;

		// Each unlock event fires only until its singleton reports it finished, and it is handed
		// to the game through Game.event; an unknown value or a finished unlock falls through to
		// false.
		if(event.equals("debloqueFeu") && (!DebloqueFeu.getInstance().isFinish())) {
			Game.event = DebloqueFeu.getInstance();
			return true;
		}
		else if(event.equals("debloqueEau") && (!DebloqueEau.getInstance().isFinish())) {
			Game.event = DebloqueEau.getInstance();
			return true;
		}
		else if(event.equals("debloqueTerre") && (!DebloqueTerre.getInstance().isFinish())) {
			Game.event = DebloqueTerre.getInstance();
			return true;
		}
		else if(event.equals("debloqueAir") && (!DebloqueAir.getInstance().isFinish())) {
			Game.event = DebloqueAir.getInstance();
			return true;
		}
		else if(event.equals("teleport")) {
			int mapX, mapY, herosX, herosY;
			// A teleport tile must carry integer mapX, mapY, x and y properties; a missing one
			// yields "non", and parseInt then throws NumberFormatException.
			mapX = Integer.parseInt(map.getTileProperty(idTile,"mapX",  "non"));
			mapY = Integer.parseInt(map.getTileProperty(idTile,"mapY",  "non"));
			herosX = Integer.parseInt(map.getTileProperty(idTile,"x",  "non"));
			herosY = Integer.parseInt(map.getTileProperty(idTile,"y",  "non"));
			Game.teleport(mapX, mapY, herosX, herosY);
			return true;
		}
		return false;
	}

	public int getX() {
		return this.idMapX;
	}
	public int getY() {
		return this.idMapY;
	}
	
	public boolean isFog() {
		return this.fog;
	}
	
	
}
