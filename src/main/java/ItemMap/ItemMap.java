/*
 * Map item contract covering position, destroyed state, drawing, updating against a Heros and
 * blocking.
 */
package ItemMap;

import game.Heros;

public interface ItemMap {
	public int getX();
	public int getY();
	public boolean isDestroy();
	public void render();
	public void update(Heros h);
	public boolean block();
}
