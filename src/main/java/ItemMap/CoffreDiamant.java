/*
 * Breakable chest holding a diamond. A live fireball of the hero hitting it opens it and is
 * consumed. Once open it stops blocking, and the hero walking into it raises the shared static
 * Heros.COMPTEUR_DIAMANT by one and plays a sound. It counts as destroyed once both have happened.
 */
package ItemMap;

import game.Fireball;
import game.Heros;

import org.newdawn.slick.SlickException;
import org.newdawn.slick.Sound;
import org.newdawn.slick.SpriteSheet;
import org.newdawn.slick.geom.Rectangle;

public class CoffreDiamant implements ItemMap {
	private int x;
	private int y;
	private Rectangle rec;
	private boolean detruit=false;
	private boolean diamantPris=false;
	private static SpriteSheet sp;
	private static Sound son;
	
	public CoffreDiamant(String coordonnees){
		// Tile coordinates as column-row, e.g. "2-7" gives pixels (64,224).
		x=Integer.parseInt(coordonnees.split("-")[0])*32;	
		y=Integer.parseInt(coordonnees.split("-")[1])*32;	
		rec=new Rectangle(x, y, 32, 32);
	}
	
	public void render() {
		if(detruit){
			if(!diamantPris){
				sp.getSprite(1, 0).draw(x, y);
			}
		}else{
			sp.getSprite(0, 0).draw(x, y);
		}	
	}

	public void update(Heros h) {
		if(!detruit){
			if(h.getFireball()!=null){
				collision(h.getFireball());
			}
		}else{
			if(!diamantPris){
				if(h.getRectangle().intersects(rec)){
					// Guarded by diamantPris, so each chest raises the counter only once.
					Heros.COMPTEUR_DIAMANT++;
					son.play();
					diamantPris=true;
				}
			}
		}
	}
	
	public void collision(Fireball fire){
		if(!detruit && fire.isAlive() && fire.getRectangle().intersects(rec)){
			detruit=true;
			fire.detruire();
		}
	}

	public boolean isDestroy() {
		if(detruit && diamantPris)
			return true;
		else
		return false;
	}
	
	public boolean block(){
		return !detruit;
	}

	public int getX() {
		return x/32;
	}

	public int getY() {
		return y/32;
	}
	
	public static void initRessource() throws SlickException{
		sp=new SpriteSheet("res/sprites/coffre2.png", 32, 32);
		son = new Sound("res/sound/diamant.wav");
	}

}
