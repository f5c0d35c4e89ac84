/*
 * Starts a Slick2D state-based game titled Slime in a 640x480 window at a 60 frame target, with
 * title screen and game states.
 */
package game;

import org.newdawn.slick.AppGameContainer;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.state.StateBasedGame;

public class Main extends StateBasedGame {

	public Main() {
		super("Slime");
	}

	public void initStatesList(GameContainer container) throws SlickException {
		// Slick enters the first added state, so the title screen shows before Game.
		addState(new TitleScreen());
		addState(new Game());
	}

	public static void main(String[] args) throws SlickException {
		AppGameContainer app = new AppGameContainer(new Main(), 640, 480, false);
		app.setTargetFrameRate(60);
		app.start();
	}
}
