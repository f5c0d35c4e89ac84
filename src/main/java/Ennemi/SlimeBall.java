/*
 * Straight-moving 8x8 projectile enemy: each update shifts it by (dx, dy) unless the map blocks a
 * probe point ahead. It hurts the hero on contact and dies when a live hero fireball touches it or
 * its random lifetime runs out. Once dead it is no longer drawn, and there is no death animation
 * to wait for, since finAnimation simply reports !alive.
 */
package Ennemi;

import game.Fireball;
import game.Game;
import game.Heros;

import org.newdawn.slick.SlickException;
import org.newdawn.slick.SpriteSheet;
import org.newdawn.slick.geom.Rectangle;

public class SlimeBall implements Ennemi {

	public static SpriteSheet sp;
	
	private int hp;
	private boolean alive;
	private String direction;
	private int x;
	private int y;
	private int dx;
	private int dy;
	private Rectangle rec;
	private int cptAnimation=39;
	private int cptAnimationMort;
	private int cptDeplacement;
	private int phaseDeplacement;
	private int cptPause;
	
	public SlimeBall(int x, int y, int dx, int dy) {
		this.x = x;
		this.y = y;
		this.dx=dx;
		this.dy=dy;
		// Lifetime in updates, from 0 to 199; a value of 0 makes the very first update kill the
		// ball.
		this.cptDeplacement=(int)(Math.random()*200);
		this.rec = new Rectangle(x,y,8,8);
		this.alive=true;
	}
		
	public boolean isAlive() {
		if (alive) {
			return true;
		} else {
			return false;
		}
	}
	
	public void render() {
		if (alive) {
			sp.getSprite(0, 0).draw(x,y);
		}
	}
	
	public void update(Heros heros) {
		if (alive) {
			if(cptDeplacement>0){
				// The probe sits 5*dx pixels past (x+12, y+12). x is moved before y is probed, so
				// the y probe uses the new x.
				if(!Game.getMapCourante().isBlocked(x+12+5*dx, y+12, false, false)){
					x=x+dx;
				}
				if(!Game.getMapCourante().isBlocked(x+12, y+12+5*dy, false, false)){
					y=y+dy;
				}
				cptDeplacement--;
			}else{
				alive=false;
			}
			
			// heros touchee
			if (heros.getRectangle().intersects(rec)) {
				heros.decVie();
			}
			rec = new Rectangle(x,y,8,8);
			// touche par une boule de feu
			if (heros.getFireball() != null) {
				collision(heros.getFireball());
			}
		}
		
	}
	
	public void collision(Fireball fire) {
		if (fire.isAlive()) {
			if (fire.getRectangle().intersects(this.rec)) {
				this.detruire();
				fire.detruire();
			}
		}
	}
	
	public void detruire() {
		alive=false;
	}
	public int getX() {
		return x;
	}
	
	public int getY() {
		return y;
	}
	
	public static void initRessources() throws SlickException {
		sp = new SpriteSheet("res/sprites/slimeBall.png",8,8);
	}
	public boolean finAnimation() {
		return !alive;
	}
	

}
