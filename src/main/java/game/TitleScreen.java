/*
 * Title screen state with ID 2 and a two-entry menu, where position 0 is new game and position 1
 * is quit. Render chooses the highlighted or plain image of each entry from position, and update
 * moves the selection and acts on it. Confirming new game enters the state identified by Game.ID,
 * and confirming quit ends the process.
 */
package game;

import org.newdawn.slick.Color;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.Input;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.state.BasicGameState;
import org.newdawn.slick.state.StateBasedGame;
import org.newdawn.slick.state.transition.FadeInTransition;
import org.newdawn.slick.state.transition.FadeOutTransition;

public class TitleScreen extends BasicGameState {
	public static final int ID = 2;

	private Game gameP;
	private Graphics GRAPHIC;


	private Image fond_titre;
	private Image nouveau1;
	private Image nouveau2;
	private Image quitter1;
	private Image quitter2;
	private int position;
	private Input input;
	

	
	@Override
	public int getID() {
		return ID;
	}
	
	
	@Override
	public void init(GameContainer container, StateBasedGame game)throws SlickException {

		// The container's Graphics is kept and used by render in place of the Graphics argument.
		GRAPHIC = container.getGraphics();
		fond_titre = new Image("res/hud/title.png");
		nouveau1 = new Image ("res/hud/new_game2.png");
		nouveau2 = new Image ("res/hud/new_game.png");
		quitter1 = new Image ("res/hud/quit2.png");
		quitter2 = new Image ("res/hud/quit.png");
		position = 0;
		input = container.getInput();
	
	}

	
	@Override
	public void render(GameContainer container, StateBasedGame game, Graphics g)throws SlickException {
		GRAPHIC.drawImage(fond_titre,0,0);

		// The "2" images are drawn for the entry that is not selected, so position 0 pairs
		// new_game with quit2.
		if(position == 0)
		{
			GRAPHIC.drawImage(nouveau2, 100,310);
			GRAPHIC.drawImage(quitter1, 100,330);

		} else {
			GRAPHIC.drawImage(nouveau1, 100,310);
			GRAPHIC.drawImage(quitter2, 100,330);
		}
	}

	@Override
	public void update(GameContainer container, StateBasedGame game, int delta) throws SlickException {

		if(input.isKeyPressed(Input.KEY_DOWN)) {
			// The selection is clamped to 0 and 1; when both arrows register in one frame, only
			// down is applied because of the else.
			if(position < 1) position++;
		} else if (input.isKeyPressed(Input.KEY_UP)){
			if(position > 0) position--;
		}
		// Enter and space both confirm the current entry.
		if(input.isKeyPressed(Input.KEY_ENTER)|| input.isKeyPressed(Input.KEY_SPACE)) {
			if(position == 0) {
				game.enterState(Game.ID);
				game.enterState(Game.ID,
						new FadeOutTransition(Color.black, 1000),
						new FadeInTransition(Color.black, 1000));
			} else if (position == 1) {
				// Quitting stops the JVM at once, without leaving the state machine first.
				System.exit(0);
			}
		}


	}


}
