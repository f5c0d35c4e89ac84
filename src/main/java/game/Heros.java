/*
 * Holds the player character: reads the arrow keys and space bar each update, moves the sprite
 * pixel by pixel against the current map's collision tests, switches map when an edge is crossed,
 * and charges and fires a single Fireball. Four ability flags pick one of five walk sheets and are
 * passed to the map's blocking test. Health is three points with a 100-update invulnerability
 * window after each hit. render reads the movement flags and direction set by the last update.
 */
package game;

import org.newdawn.slick.Input;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.Sound;
import org.newdawn.slick.SpriteSheet;
import org.newdawn.slick.geom.Rectangle;

public class Heros {
	private SpriteSheet spPhase1;
	private SpriteSheet spPhase2;
	private SpriteSheet spPhase3;
	private SpriteSheet spPhase4;
	private SpriteSheet spPhase5;
	
	private int x, y, dy;
	private boolean bGauche, bDroit, bHaut, bBas;
	private String direction;
	
	private int cptAnimation = 0;
	private int cptBouleDeFeu = 0;
	/**
	 * Invulnerability countdown: decVie only takes a point while this is 0.
	 */
	private int cptVie = 0;
	/**
	 * Cycles 0, 1, 2, 3 to pace walking speed in deplacement.
	 */
	private int cptMarche;
	private Input input;
	
	private Fireball fireball;
	
	private Rectangle rec;
	
	public AnimationTransformation animationTransformation;
	
	private boolean peutBouger = true;

	private int VIE = 3;
	
	/*Information sur les pouviors du heros*/
	public boolean PEUT_TIRER_FEU = false;
	public boolean PEUT_MARCHER_EAU = false;
	public boolean PEUT_GRIMPER = false;
	public boolean PEUT_VOLER = false;
	
	
	/* INFORMATION SUR FICHE*/
	public static int COMPTEUR_DIAMANT = 0;
	public static int COMPTEUR_ROUGE = 0;
	public static int COMPTEUR_BLEU = 0;
	public static int COMPTEUR_JAUNE = 0;
	public static int COMPTEUR_VIOLET = 0;
	public static int COMPTEUR_DEGATS = 0;
	
	private Sound shoot1, shoot2, shoot3, hurt1, soin1, defaut;

	public Heros() throws SlickException
	{
		spPhase1 = new SpriteSheet("res/heros/f1_walk.png", 64, 64);
		spPhase2 = new SpriteSheet("res/heros/f2_walk.png", 64, 64);
		spPhase3 = new SpriteSheet("res/heros/f3_walk.png", 64, 64);
		spPhase4 = new SpriteSheet("res/heros/f4_walk.png", 64, 64);
		spPhase5 = new SpriteSheet("res/heros/f5_walk.png", 64, 64);
		shoot1 = new Sound("res/sound/shoot1.wav");
		shoot2 = new Sound("res/sound/shoot2.wav");
		shoot3 = new Sound("res/sound/shoot3.wav");
		hurt1 = new Sound("res/sound/hurt1.wav");
		soin1 = new Sound("res/sound/soin.wav");
		defaut = new Sound("res/sound/default.wav");
		x = 288; //288
		y = 208; //208	
		direction = "BAS";
		input = new Input(0);
		rec = new Rectangle(x+20, y+20, 24,24);
		
	}
	
	public void render()
	{
		int caseX =0;
		int caseY =0;
		
		//Selection de la bonne image sur la feuille de sprites en fonction de la direction
		if(Game.getMapCourante().isEscalade(x+32, y+42))
			caseY = 2;
		else if( direction == "HAUT")
			caseY = 2;
		else if( direction == "GAUCHE")
			caseY = 3;
		else if( direction == "DROITE")
			caseY = 1;
		else
			caseY = 0;

		if(bBas || bHaut || bGauche || bDroit){
			// Counts down 29 to 0, so frames 2, 1, 0 each show for ten renders while a direction
			// is held; standing still shows frame 1.
			caseX = cptAnimation / 10;
			cptAnimation--;
			if(cptAnimation<0)
				cptAnimation = 29;

		}else{
			caseX = 1;
			cptAnimation=0;
		}
		
		// Standing on water draws the sprite 4 pixels lower without moving its position.
		if(Game.getMapCourante().isSurEau(x+32, y+42))
			dy = 4;
		else
			dy = 0;

		// Checked from most abilities to fewest, so the sheet reflects the largest matching set.
		if(PEUT_MARCHER_EAU && PEUT_TIRER_FEU && PEUT_GRIMPER && PEUT_VOLER){
			spPhase5.getSprite(caseX, caseY).draw(x, y + dy);
		}
		else if(PEUT_MARCHER_EAU && PEUT_TIRER_FEU && PEUT_GRIMPER){
			spPhase4.getSprite(caseX, caseY).draw(x, y + dy);
		}
		else if(PEUT_MARCHER_EAU && PEUT_TIRER_FEU){
			spPhase3.getSprite(caseX, caseY).draw(x, y + dy);
		}
		else if(PEUT_TIRER_FEU){
			spPhase2.getSprite(caseX, caseY).draw(x, y + dy);
		}else{
			spPhase1.getSprite(caseX, caseY).draw(x, y + dy);
		}
		

		if(fireball != null)
		{
			fireball.render();
		}
		if(animationTransformation != null && !animationTransformation.isDestroy()){
			animationTransformation.render();
		}
		
			
	}
	
	public void update(Map mapCourante)
	{
		if(cptVie > 0)
		{
			cptVie--;
		}
		
		bHaut = false;
		bBas = false;
		bGauche = false;
		bDroit = false;
		// The hitbox follows the position from before this update's movement.
		rec.setX(x+21);
		rec.setY(y+20);
		if(peutBouger)
		{
			mapCourante.isEvent(x+38, y+32); 
			// Only one direction moves per update, in the order up, down, left, right.
			if(input.isKeyDown(Input.KEY_UP))
			{	
				bHaut = true;
				direction = "HAUT";
				deplacement();
			}
			else if(input.isKeyDown(Input.KEY_DOWN))
			{
				bBas = true;
				direction = "BAS";
				deplacement();
			}
			else if(input.isKeyDown(Input.KEY_LEFT))
			{
				bGauche = true;
				direction = "GAUCHE";
				deplacement();
			}
			else if(input.isKeyDown(Input.KEY_RIGHT))
			{
				bDroit = true;
				direction = "DROITE";
				deplacement();
			}
	
			if(PEUT_TIRER_FEU)
			{
				// Holding space charges up to 120; the shot leaves on release, when the charge is
				// above 2 and no live fireball exists.
				if(input.isKeyDown(Input.KEY_SPACE))
				{
					if(cptBouleDeFeu < 120)
						cptBouleDeFeu++;
				}
				else if(cptBouleDeFeu > 2 && (fireball == null || !fireball.isAlive()))
				{
					// The charge picks one of three sounds (below 50, below 110, otherwise) and
					// sets the fireball's lifetime.
					if(cptBouleDeFeu < 50)
						shoot1.play();
					else if(cptBouleDeFeu < 110)
						shoot2.play();
					else
						shoot3.play();
						
					fireball = new Fireball(x+32, y+32, cptBouleDeFeu, direction);
					cptBouleDeFeu = 0;
				}
					
			}
		}
		
		if(animationTransformation != null && !animationTransformation.isDestroy()){
			animationTransformation.update(this);
		}
		
		// Only a live fireball moves, but render still draws it so its death animation plays.
		if(fireball != null && fireball.isAlive())
		{
			fireball.update();
		}
		
		

		
	}
	
	private void deplacement()
	{
		// Each branch probes the map at points around the feet before stepping; left and right
		// probe two heights so the side of the body is checked.
		if(bHaut && direction == "HAUT")
		{
			if(!Game.getMapCourante().isBlocked(x+32, y+34, PEUT_MARCHER_EAU, PEUT_GRIMPER))
			{
				// Speed per four updates: open ground gives 2, 2, 1, 1 pixels; on stairs 1, 1, 1,
				// 0; on stairs that are also climbable 1, 1, 0, 0. The stairs test reads the
				// position after the first step.
				if(cptMarche == 0 || cptMarche == 1)
					y--;
				if(!Game.getMapCourante().isEscalier(x+32, y+44)||
						(cptMarche == 2 && ! Game.getMapCourante().isEscalade(x+32, y+44)))
					y--;
			}
		}
		else if(bBas && direction == "BAS")
		{
			if(!Game.getMapCourante().isBlocked(x+32, y+51, PEUT_MARCHER_EAU, PEUT_GRIMPER))
			{
				if(cptMarche == 0 || cptMarche == 1)
					y++;
				if(!Game.getMapCourante().isEscalier(x+32, y+44)||
						(cptMarche == 2 && ! Game.getMapCourante().isEscalade(x+32, y+44)))
					y++;
			}
		}
		else if(bGauche && direction == "GAUCHE")
		{
			if(!Game.getMapCourante().isBlocked(x+24, y+48, PEUT_MARCHER_EAU, PEUT_GRIMPER) && !Game.getMapCourante().isBlocked(x+24, y+38, PEUT_MARCHER_EAU, PEUT_GRIMPER))
			{
				if(cptMarche == 0 || cptMarche == 1)
					x--;
				if(!Game.getMapCourante().isEscalier(x+32, y+44)||
						(cptMarche == 2 && ! Game.getMapCourante().isEscalade(x+32, y+44)))
					x--;
			}
		}
		else if(bDroit && direction == "DROITE")
		{
			if(!Game.getMapCourante().isBlocked(x+40, y+48, PEUT_MARCHER_EAU, PEUT_GRIMPER) && !Game.getMapCourante().isBlocked(x+40, y+38, PEUT_MARCHER_EAU, PEUT_GRIMPER))
			{
				if(cptMarche == 0 || cptMarche == 1)
					x++;
				if(!Game.getMapCourante().isEscalier(x+32, y+44)||
						(cptMarche == 2 && ! Game.getMapCourante().isEscalade(x+32, y+44)))
					x++;
			}
		}
		if(cptMarche > 2)
			cptMarche = 0;
		else
			cptMarche++;
		// Crossing an edge moves to the neighbouring map and places the hero just inside the
		// opposite edge, e.g. going below y 428 restarts at y -18 on the map one row down.
		if(y > 428){
			y = -18;
			Game.setMapCourante(Game.getMapCourante().getX(), Game.getMapCourante().getY()+1);
			
		}
		else if(y < -20){
			y = 428;
			Game.setMapCourante(Game.getMapCourante().getX(), Game.getMapCourante().getY()-1);
			
		}
		else if(x > 594){
			x = -10;
			Game.setMapCourante(Game.getMapCourante().getX()+1, Game.getMapCourante().getY());
		
		}
		else if(x < -12){
			x = 593;
			Game.setMapCourante(Game.getMapCourante().getX()-1, Game.getMapCourante().getY());
		}
		
		
	}
	
	public void bloquerMouvement()
	{
		peutBouger = false;
	}
	
	public void debloquerMouvement()
	{
		peutBouger = true;
	}
	
	public boolean isBGauche() {
		return bGauche;
	}

	public boolean isBDroit() {
		return bDroit;
	}

	public boolean isBHaut() {
		return bHaut;
	}

	public boolean isBBas() {
		return bBas;
	}
	
	public int getX()
	{
		return x;
	}	
	public int getY()
	{
		return y;
	}
	public void setX(int x)
	{
		this.x = x;
	}	
	public void setY(int y)
	{
		this.y = y;
	}
	public String getDirection()
	{
		return direction;
	}
	public void setDirection(String d)
	{
		direction = d;
	}
	public Rectangle getRectangle()
	{
		return rec;
	}
	public Input getInput()
	{
		return input;
	}
	public int getCptBouleDeFeu()
	{
		return cptBouleDeFeu;
	}
	public Fireball getFireball()
	{
		return fireball;
	}

	public int getVie() {
		return VIE;
	}
	/**
	 * Does nothing during invulnerability; otherwise takes one point, plays the hurt sound, starts
	 * 100 updates of invulnerability and counts the hit; when health reaches 0 a message is
	 * printed.
	 */
	public void decVie() {
		if(cptVie == 0){		
			VIE--;
			hurt1.play();
			if(VIE == 0){
				System.out.println("GAME OVER");
			}
			cptVie = 100;
			COMPTEUR_DEGATS++;
		}
	}
	public int getCptVie() {
		return cptVie;
	}
	public void incVie() {
		// Heals one point up to the maximum of 3; at full health it only plays the default sound.
		if(VIE < 3){
			soin1.play();
			VIE++;
		}
		else
			defaut.play();
	
	}
}
