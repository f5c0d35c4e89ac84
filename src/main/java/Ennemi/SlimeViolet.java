/*
 * Purple slime enemy that wanders at random and shoots SlimeBall projectiles along a row or column
 * when the hero lines up with it. At the end of each leg it may fire and then rest briefly; the
 * ball is handed to the current map through ajouterEnnemi. Contact hurts the hero, and a live
 * fireball kills it and bumps Heros.COMPTEUR_VIOLET. render must play the death frames before
 * finAnimation reports true.
 */
package Ennemi;

import game.Fireball;
import game.Game;
import game.Heros;

import org.newdawn.slick.SlickException;
import org.newdawn.slick.SpriteSheet;
import org.newdawn.slick.geom.Rectangle;

public class SlimeViolet implements Ennemi {

	public static SpriteSheet sp;
	
	private int hp;
	private boolean alive;
	private String direction;
	private int x;
	private int y;
	private Rectangle rec;
	private int cptAnimation=39;
	private int cptAnimationMort;
	private int cptDeplacement;
	private int phaseDeplacement;
	private int cptPause;
	
	public static int NB=0;
	
	public SlimeViolet(String coordonnees) {
		this.x = Integer.parseInt(coordonnees.split("-")[0])*32;
		this.y = Integer.parseInt(coordonnees.split("-")[1])*32;
		this.phaseDeplacement = (int)(Math.random()*4)+1;
		this.cptDeplacement=(int)(Math.random()*150);
		this.rec = new Rectangle(x,y+5,24,16);
		this.alive=true;
		NB++;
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
			int caseX;
			if (cptAnimation>=30) {
				caseX=3;
			} else if (cptAnimation>=20) {
				caseX=2;
			} else if (cptAnimation>=10) {
				caseX=1;
			} else if (cptAnimation>0) {
				caseX=1;
			} else {
				caseX=1;
				cptAnimation=39;
			}
			cptAnimation--;
			sp.getSprite(caseX, 0).draw(x,y);
		} else {
			int caseX;
			if (cptAnimationMort>=30) {
				caseX=0;
			} else if (cptAnimationMort>=20) {
				caseX=1;
			} else if (cptAnimationMort>=10) {
				caseX=2;
			} else if (cptAnimationMort>0) {
				caseX=3;
			} else {
				caseX=4;
			}
			cptAnimationMort--;
			sp.getSprite(caseX, 1).draw(x,y);
		}
	}
	
	public void update(Heros heros) {
		if (alive) {
			if (cptPause<=0) {
				switch (phaseDeplacement) {
				case 1:
					if (!Game.getMapCourante().isBlocked(x+12+5,y+12, false, false)) {
						x=x+1;
					}
					break;
				case 2:
					if (!Game.getMapCourante().isBlocked(x+12,y+12+5, false, false)) {
						y=y+1;
					}
					break;
				case 3:
					if (!Game.getMapCourante().isBlocked(x+12-5,y+12, false, false)) {
						x=x-1;
					}
					break;
				case 4:
					if (!Game.getMapCourante().isBlocked(x+12,y+12-5, false, false)) {
						y=y-1;
					}
					break;
				}
				if (cptDeplacement<=0) {
					phaseDeplacement = (int)(Math.random()*4)+1;
					cptDeplacement=(int)(Math.random()*150);
					// A shot is tried at 70% of leg ends. The pause of 0 to 39 updates that
					// follows is set even when the hero is not lined up and nothing is fired.
					if (Math.random()<0.7) {
						// Vertical alignment needs the hero's x+32 to lie strictly within 30
						// pixels of the slime centre x+12. With the slime at x=100 (centre 112), a
						// hero at x=60 gives 92, inside 82 to 142, so the shot goes vertical.
						if ((heros.getX()+32)>(getX()+12-30)&&(heros.getX()+32)<(getX()+12+30)) {
							// Fires up when the hero's y+32 is above y-16, so slime y=100 with
							// hero y=20 gives 52<84; otherwise it fires down.
							if (heros.getY()+32<getY()-16) {
								// The spawn point x+8, y+8 centres the 8x8 ball on the 24x24
								// sprite.
								Game.getMapCourante().ajouterEnnemi(new SlimeBall(x+8,y+8,0,-1));
							} else {
								Game.getMapCourante().ajouterEnnemi(new SlimeBall(x+8,y+8,0,1));
							}
						} else if ((heros.getY()+32)>(getY()+12-30)&&(heros.getY()+32)<(getY()+12+30)) {
							if (heros.getX()+32<getX()-16) {
								Game.getMapCourante().ajouterEnnemi(new SlimeBall(x+8,y+8,-1,0));
							} else {
								Game.getMapCourante().ajouterEnnemi(new SlimeBall(x+8,y+8,1,0));
							}
						}
						cptPause=(int)(Math.random()*40);
					}
				} else {
					cptDeplacement--;
				}
			} else {
				cptPause--;
			}
			
			// heros touchee
			if (heros.getRectangle().intersects(rec)) {
				heros.decVie();
			}
			rec = new Rectangle(x,y+5,24,16);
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
		Heros.COMPTEUR_VIOLET++;
		cptAnimationMort=39;
	}
	public int getX() {
		return x;
	}
	
	public int getY() {
		return y;
	}
	
	public static void initRessources() throws SlickException {
		sp = new SpriteSheet("res/sprites/slimeViolet.png",24,24);
	}
	
	public boolean finAnimation() {
		if (alive) {
			return false;
		} else if (cptAnimationMort<=0) {
			return true;
		} else {
			return false;
		}
	}
	
	
}
