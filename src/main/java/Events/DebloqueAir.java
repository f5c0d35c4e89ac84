/*
 * Scripted scene that grants the hero flight. play is a state machine on etat and is called
 * repeatedly. It locks the hero, waits for space presses to step through three dialogs drawn by
 * render, and sets PEUT_VOLER with a transformation animation and a sound. It then lifts the hero
 * off the top and sets Game.FIN_DU_JEU. initInstance builds the single shared instance and loads
 * the sound, and getInstance returns null until it has run.
 */
package Events;

import game.AnimationTransformation;
import game.Game;
import game.Heros;
import game.Ressources;

import org.newdawn.slick.Input;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.Sound;

public class DebloqueAir implements Event {
	private Heros heros;	
	private boolean finish=false;
	
	private static DebloqueAir instance;
	private static Sound powerup;//son
	
	/**
	 * Scene step: 0 starts, 1–2 and 4–7 wait on space, 3 pauses, 8 flies, 99 ends.
	 */
	private int etat;
	/**
	 * Flight frame counter cycling 0, 1, 2.
	 */
	private int cptTempo=0;
	
	private DebloqueAir(Heros h){
		heros=h;
		finish=false;	
		etat=0;
	}
	
	
	public void render() {
		if(etat == 1 || etat == 2){
			Ressources.getInstance().dialbox.draw(96,320);
			Game.font.drawString(110, 330, "Accepte le pouvoir de l'air !");
		}else if(etat==4 || etat==5 ){
			Ressources.getInstance().dialbox.draw(96,320);
			Game.font.drawString(110, 330, "Vous avez acquis le pouvoir de voler !\nEt vous êtes maintenant adulte !");
		}else if(etat == 6 || etat == 7){
			Ressources.getInstance().dialbox.draw(96,320);
			Game.font.drawString(110, 330, "Partez ! Rejoignez votre peuple !");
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
			// Advancing on release rather than press keeps one held key from skipping the next
			// dialog.
			if(!heros.getInput().isKeyDown(Input.KEY_SPACE)){
				heros.animationTransformation = new AnimationTransformation((heros.getX()+16), (heros.getY()+16), 4);
				Ressources.getInstance().selec.play();
				heros.PEUT_VOLER=true;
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
				etat=6;
			}
		}else if(etat==6){
			if(heros.getInput().isKeyDown(Input.KEY_SPACE)){
				etat=7;
			}
		}else if(etat==7){
			if(!heros.getInput().isKeyDown(Input.KEY_SPACE)){
				Ressources.getInstance().selec.play();
				etat=8;
			}
		}else if(etat==8){
			// le heros s'envole : monte d'un pixel deux frames sur trois
			if(heros.getY()==-70){
				etat=99;
				System.out.println("FIN");
			}else if(cptTempo==0 || cptTempo==1){
				heros.setY(heros.getY()-1);
				cptTempo++;	
			}else{
				cptTempo=0;
			}

		}
		else if(etat==99){
			// etat stays 99, so each later call repeats this block.
			Game.FIN_DU_JEU=1;
			//FIN
			heros.debloquerMouvement();
			finish=true;
			Game.pause(1);
		}
	}


	public boolean isFinish() {
		return finish;
	}

	public static DebloqueAir getInstance(){
		return instance;
	}
	
	public static void initInstance(Heros h) throws SlickException{
		instance=new DebloqueAir(h);
		powerup = new Sound("res/sound/powerup1.wav");
	}

}
