/*
 * Enemy contract covering drawing, updating against a Heros, position, liveness and animation end.
 */
package Ennemi;

import game.Heros;

public interface Ennemi {
	public void render();
	public void update(Heros heros);
	public boolean isAlive();
	public int getX();
	public int getY();
	public boolean finAnimation();
}
