// Stand-in for the game server's API, not the real one.
package org.bukkit.event;

/** Keeps the cancelled flag of the events that implement Cancellable. */
public abstract class Event {
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
