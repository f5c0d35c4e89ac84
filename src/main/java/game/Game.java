/*
 * Runs the main play state: loads the shared sprite and sound resources, builds the grid of maps
 * and the hero, then each frame draws and advances the current map, the hero, any running event
 * and the HUD. The current map is a pair of static indices into the maps grid, changed through
 * setMapCourante or teleport and read everywhere through getMapCourante. A static pause counter
 * and an end-of-game counter can each take over update in place of normal play.
 */
package game;

import Ennemi.SlimeBall;
import Ennemi.SlimeBleu;
import Ennemi.SlimeJaune;
import Ennemi.SlimeRouge;
import Ennemi.SlimeViolet;

import Events.DebloqueAir;
import Events.DebloqueEau;
import Events.DebloqueFeu;
import Events.DebloqueTerre;
import Events.Event;

import ItemMap.AnimationEau;
import ItemMap.Coffre;
import ItemMap.CoffreDiamant;
import ItemMap.Panneau;

import org.newdawn.slick.Font;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.state.BasicGameState;
import org.newdawn.slick.state.StateBasedGame;

public class Game extends BasicGameState
{
	public static final int ID = 1;
	public static final boolean DEBUG = false;
	public static final boolean DEBUG_MAP = false;
	public static final boolean DEBUG_HITBOX = false;
	
	/**
	 * Indexed [x][y]; in column 0 only [0][1] is filled, so the other column-0 cells stay null.
	 */
	public static Map[][] maps = new Map[4][6];
	private static Map mapCourante;
	public static Event event;
	public static Font font;
	public static Graphics graphics;
	
	private static int xCourant, yCourant;
	
	public static int cptPause = 0;
	
	private static Heros heros;
	private Hud hud;
	
	public int getID(){ return ID; }
	
	public static int FIN_DU_JEU = 0;
	
	public void init(GameContainer gc, StateBasedGame sbg) throws SlickException
	{
		Fireball.initRessources();
		Hud.initRessources();
		Ressources.initRessources();

		maps[0][1]= new Map(0, 1);
		
		maps[1][0]= new Map(1, 0);
		maps[2][0]= new Map(2, 0);
		maps[3][0]= new Map(3, 0);
		
		maps[1][1]= new Map(1, 1);
		maps[1][2]= new Map(1, 2);
		maps[1][3]= new Map(1, 3);
		maps[1][4]= new Map(1, 4);
		maps[1][5]= new Map(1, 5);

		maps[2][1]= new Map(2, 1);
		maps[2][2]= new Map(2, 2);
		maps[2][3]= new Map(2, 3);
		maps[2][4]= new Map(2, 4);
		maps[2][5]= new Map(2, 5);

		maps[3][1]= new Map(3, 1);
		maps[3][2]= new Map(3, 2);
		maps[3][3]= new Map(3, 3);
		maps[3][4]= new Map(3, 4);
		maps[3][5]= new Map(3, 5);
		
		xCourant = 2;
		yCourant = 3;
		
		// The hero is created before the Hud and the Debloque instances, which are all given it.
		heros = new Heros();
		hud = new Hud(heros);
		
		DebloqueFeu.initInstance(heros);
		
		DebloqueEau.initInstance(heros);
		DebloqueTerre.initInstance(heros);
		DebloqueAir.initInstance(heros);
		Panneau.initPanneau();		
		
		SlimeBleu.initRessources();
		SlimeJaune.initRessources();
		SlimeRouge.initRessources();
		SlimeViolet.initRessources();
		
		SlimeBall.initRessources();
		
		AnimationEau.initRessources();
		
		Coffre.initRessource();
		CoffreDiamant.initRessource();
		
		AnimationTransformation.initRessources();
				
	}
	
	public void render(GameContainer gc, StateBasedGame sbg, Graphics g) throws SlickException
	{
		if(font == null)
		{
			font = g.getFont();
			graphics= g;
		}
		
		// Drawing order gives the layering: ground, then hero, then overhead tiles over the hero,
		// then event and HUD on top.
		getMapCourante().renderBot();
		heros.render();
		getMapCourante().renderTop(); // Tree, plateform...
		if(event != null && !event.isFinish())
			event.render();
		hud.render();
		
	}
	
	public void update(GameContainer gc, StateBasedGame sbg, int delta) throws SlickException
	{

		if(cptPause > 0){
			cptPause--;
		} else if(FIN_DU_JEU == 0){
			heros.update(getMapCourante());
			if(event != null && !event.isFinish())
				event.play();
			getMapCourante().update(heros);
		}else{
			// Once nonzero, the counter climbs by two per update and stops at 255; from 1 it takes
			// 127 updates.
			if(FIN_DU_JEU<255){
				FIN_DU_JEU++;
			}
			if(FIN_DU_JEU<255){
				FIN_DU_JEU++;
			}
		}
	}
	
	public static void pause(int cpt){
		// Counted in update calls: pause(2) skips 180 updates.
		cptPause = cpt*90;
	}
	
	public static void setMapCourante(int x, int y)
	{
		xCourant = x;
		yCourant = y;
	}
	public static void teleport(int mapX, int mapY, int herosX, int herosY)
	{
		// Converts tile coordinates to sprite position; tile 10 gives 304.
		heros.setX(herosX*32-16);
		heros.setY(herosY*32-16);
		xCourant = mapX;
		yCourant = mapY;
	}
	
	public static Map getMapCourante(){
		return maps[xCourant][yCourant];
	}
	

}
