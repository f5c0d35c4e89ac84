/*
 * Moves a 16x16 projectile three pixels per update in one of four directions until its lifetime
 * runs out, it leaves the 640x480 screen or the current map blocks it, then plays a four-frame
 * death animation from a second sheet. isAlive both reports and sets the dead state, and the death
 * paths in update and isAlive start the 49-call death countdown only while it is still -1, the
 * value meaning not started.
 */
package game;

import org.newdawn.slick.SlickException;
import org.newdawn.slick.SpriteSheet;
import org.newdawn.slick.geom.Rectangle;

public class Fireball
{
	private static SpriteSheet sp;
	private static SpriteSheet sp2;
	
	private int x, y, cpt;
	private String direction;
	private boolean alive;
	private Rectangle rec;
	
	private int cptAnimation;
	private int cptAnimationMort = -1;

	public Fireball(int x, int y, int cpt, String direction)
	{
		this.x = x-8;
		this.y = y-8;
		this.direction = direction;
		// Lifetime in updates is the charge plus 24; a charge of 50 gives 74 updates, about 222
		// pixels of travel.
		this.cpt = cpt +24;
		alive = true;
		rec = new Rectangle(x, y, 16, 16);
		
		cptAnimation = 40;
		this.cptAnimationMort = -1;
	}
	
	public void render()
	{
		int caseX = 3;


		if(alive){
			if(cptAnimation >= 30)
				caseX = 3;
			else if(cptAnimation >= 20)
				caseX = 2;
			else if(cptAnimation >= 10)
				caseX = 1;
			else if(cptAnimation > 0)
				caseX = 1;
			else {
				caseX = 1;
				// Loops the flight animation: 39, after the decrement below, makes the next
				// renders show frames 3, 2, 1 again.
				cptAnimation = 39;
			}
			
			cptAnimation--;

			sp.getSprite(caseX, 0).draw(x, y);
		} else{
			if(cptAnimationMort > 0){
				// Values 49 to 30 show frame 0, stepping down to frame 3 for 9 to 1; at 0 nothing
				// more is drawn.
				if(cptAnimationMort >= 30)
					caseX = 0;
				else if(cptAnimationMort >= 20)
					caseX = 1;
				else if(cptAnimationMort >= 10)
					caseX = 2;
				else
					caseX = 3;
				
				cptAnimationMort--;
				
				sp2.getSprite(caseX, 0).draw(x, y);
			}
		}
		
	}
	
	public void update()
	{
		if(isAlive())
		{
			if(direction == "HAUT")
				y -= 3;
			else if(direction == "BAS")
				y += 3;
			else if(direction == "GAUCHE")
				x -= 3;
			else if(direction == "DROITE")
				x += 3;
			
			cpt--;
			
			if( Game.getMapCourante().isBlocked(x+8, y+8, true, false)){
				alive = false;
				if(cptAnimationMort == -1){
					cptAnimationMort = 49;
				}
			}
	
			rec = new Rectangle(x, y, 16, 16);
		}
	}
	public Rectangle getRectangle()
	{
		return rec;
	}
	public boolean isAlive()
	{
		if(!alive)
			return false;
		else if(cpt <= 0)
		{
			alive = false;
			if(cptAnimationMort == -1){
				cptAnimationMort = 49;
			}
			return false;
			
		}
		else if(x > -16 && x+16 < 640 && y > -16 && y+16 < 480)
			return true;
		else
		{
			alive = false;
			if(cptAnimationMort == -1){
				cptAnimationMort = 49;
			}
			return false;
			
		}
	}
	public void detruire(){
		cptAnimationMort = 49;
		alive = false;
	}
	
	public static void initRessources() throws SlickException{		
		sp = new SpriteSheet("res/sprites/fireball.png"  , 16, 16);
		sp2 = new SpriteSheet("res/sprites/fireball2.png"  , 16, 16);
	}
}
