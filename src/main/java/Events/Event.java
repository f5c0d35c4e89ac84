/*
 * Scripted sequence advanced through play, drawn by render, polled with isFinish.
 */
package Events;

public interface Event {
	public void play();
	public void render();
	public boolean isFinish();
}
