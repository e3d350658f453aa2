/*
 * Stand-in for the debugger host's realtime update listener: an object that the realtime manager
 * (RealtimeManager) calls periodically while the target runs.
 */
package com.velrator.cdt.debug.realtimemanager.extension;

public interface IRealtimeUpdateListener {

	/**
	 * @return the instance that takes the updates (a singleton of the implementing class)
	 */
	IRealtimeUpdateListener getExistingInstance();

	/**
	 * @return true when update() should be called at the next tick
	 */
	boolean realtimeUpdateRequired();

	/**
	 * Told that the realtime manager exists.
	 */
	void notifyRealtimeManagerInstantiation();

	/**
	 * One realtime tick while the target runs.
	 */
	void update();
}
