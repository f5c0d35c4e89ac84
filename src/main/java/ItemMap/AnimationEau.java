/*
 * One-shot water ripple. Building it plays the splash sound. Each render call draws one of four
 * sprite columns and counts down from 40, so it lasts 40 rendered frames at 10 per column; update
 * does nothing and isDestroy turns true at zero. initRessources must run before any construction,
 * otherwise sonEau is null and the constructor throws NullPointerException.
 */
package ItemMap;

import game.Heros;

import org.newdawn.slick.SlickException;
import org.newdawn.slick.Sound;
import org.newdawn.slick.SpriteSheet;

public class AnimationEau implements ItemMap {
	private static SpriteSheet sp;
	private int x;
	private int y;
	private boolean alive;
	private int cptAnimation;
	private static Sound sonEau;

	public AnimationEau(int x0, int y0){
		x=x0;
		y=y0;
		alive=true;
		cptAnimation=40;
		sonEau.play();
	}

	public void render() {
		if(cptAnimation>0){
			if(cptAnimation>30){
				sp.getSprite(0, 0).draw(x, y);
			}else if(cptAnimation>20){
				sp.getSprite(1, 0).draw(x, y);
			}else if(cptAnimation>10){
				sp.getSprite(2, 0).draw(x, y);
			}else{
				sp.getSprite(3, 0).draw(x, y);
			}
			cptAnimation--;
		}	
	}

	public void update(Heros h) {
		
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public boolean isDestroy() {
		if(alive && cptAnimation!=0){
			return false;
		}else
			return true;
	}

	public boolean block() {
		return false;
	}

	public static void initRessources() throws SlickException{
		sp=new SpriteSheet("res/sprites/rond_eau.png", 24, 20);
		sonEau = new Sound("res/sound/water1.wav");
	}

}
