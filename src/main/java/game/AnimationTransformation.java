/*
 * Plays a short five-frame transformation effect at a fixed position, drawing one 32x40 frame per
 * render call for 50 calls before reporting itself destroyed. initRessources must run before any
 * instance renders, since the constructor only copies one of the four preloaded sheets into the
 * shared static field.
 */
package game;

import org.newdawn.slick.SlickException;
import org.newdawn.slick.Sound;
import org.newdawn.slick.SpriteSheet;

public class AnimationTransformation {
	
	/**
	 * Static, so each new instance replaces the sheet drawn by every existing instance; a type
	 * outside 1 to 4 leaves the previous sheet in place.
	 */
	private static SpriteSheet sp;
	private static SpriteSheet sp1,sp2,sp3,sp4; //type des transformations
	
	private int x, y;
	private boolean alive;
	private int cptAnimation;
	
	private static Sound sonTransformation;
	
	public AnimationTransformation (int x, int y, int type) {
		this.x = x;
		this.y = y;
		alive = true;
		cptAnimation = 50;
		if(type == 1)
			sp = sp1;
		else if(type == 2)
			sp = sp2;
		else if(type == 3)
			sp = sp3;
		else if(type == 4)
			sp = sp4;

	}
	
	
	
	public void render(){
		// Counts down from 50, ten calls per frame: 50 to 41 draw column 0, 40 to 31 column 1,
		// down to 10 to 1 drawing column 4; at 0 isDestroy turns true.
		if(cptAnimation > 0){
			if(cptAnimation >40)
				sp.getSprite(0,0).draw(x, y);
			else if(cptAnimation > 30)
				sp.getSprite(1,0).draw(x, y);
			else if(cptAnimation > 20)
				sp.getSprite(2,0).draw(x, y);
			else if(cptAnimation > 10)
				sp.getSprite(3,0).draw(x, y);
			else 
				sp.getSprite(4,0).draw(x, y);
			cptAnimation--;
		}
	}
	
	public int getX(){
		return x;
	}
	public int getY(){
		return y;
	}
	public boolean isDestroy(){
		if(alive && cptAnimation != 0)
			return false;
		else
			return true;
	}
	
	public void update(Heros heros){

	}
	
	public static void initRessources() throws SlickException{		
		sp1 = new SpriteSheet("res/heros/transformation.png"  , 32, 40);
		sp2 = new SpriteSheet("res/heros/transformation2.png"  , 32, 40);
		sp3 = new SpriteSheet("res/heros/transformation3.png"  , 32, 40);
		sp4 = new SpriteSheet("res/heros/transformation4.png"  , 32, 40);

	}
	

}
