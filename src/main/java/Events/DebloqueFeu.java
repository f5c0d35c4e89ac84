/*
 * Scripted scene that grants fire power. Each play call moves etat one state on: lock the hero
 * facing down, then wait for space to be pressed and released. On that release it sets
 * PEUT_TIRER_FEU with a transformation animation and two sounds. A second press and release frees
 * movement and sets finish. render draws the prompt in steps 1–2 and the result only in step 4.
 * initInstance must be called before getInstance, which otherwise returns null; it resets the
 * scene to step 0 and loads the sound.
 */
package Events;

import game.AnimationTransformation;
import game.Game;
import game.Heros;
import game.Ressources;

import org.newdawn.slick.Input;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.Sound;

public class DebloqueFeu implements Event {
	private Heros heros;	
	private boolean finish=false;
	
	private static DebloqueFeu instance;
	private static Sound powerup;//son
	
	private int etat;
	
	private DebloqueFeu(Heros h){
		heros=h;
		finish=false;	
		etat=0;
	}
	
	
	public void render() {
		if(etat == 1 || etat == 2){
			Ressources.getInstance().dialbox.draw(96,250);
			Game.font.drawString(110, 258, "Accepte le pouvoir du feu et evolue !");
		}else if(etat==4){
			Ressources.getInstance().dialbox.draw(96,250);
			Game.font.drawString(110, 258, "Vous avez acquis le pouvoir du feu !");
		}
	}

	public void play() {
		if(etat==0){
			heros.bloquerMouvement();
			heros.setDirection("BAS");
			etat=1;
			Game.pause(1);
		}else if(etat==1){
			if(heros.getInput().isKeyDown(Input.KEY_SPACE)){
				etat=2;
			}
		}else if(etat==2){
			// Waiting for release lets one key press count once, so the result dialog is not
			// dismissed by the same press.
			if(!heros.getInput().isKeyDown(Input.KEY_SPACE)){
				heros.animationTransformation = new AnimationTransformation((heros.getX()+16), (heros.getY()+16), 1);
				Ressources.getInstance().selec.play();
				heros.PEUT_TIRER_FEU=true;
				powerup.play();
				etat=3;
			}
		}
		else if(etat==3){
			Game.pause(1);
			etat=4;
		}else if(etat==4){
			if(heros.getInput().isKeyDown(Input.KEY_SPACE)){
				etat=5;
			}
		}else if(etat==5){
			if(!heros.getInput().isKeyDown(Input.KEY_SPACE)){
				Ressources.getInstance().selec.play();
				etat=99;
			}
		}
		else if(etat==99){
			heros.debloquerMouvement();
			finish=true;
			Game.pause(1);
		}
	}


	public boolean isFinish() {
		return finish;
	}

	public static DebloqueFeu getInstance(){
		return instance;
	}
	
	public static void initInstance(Heros h) throws SlickException{
		instance=new DebloqueFeu(h);
		powerup = new Sound("res/sound/powerup1.wav");
	}

}
