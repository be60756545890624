package ilog.tgo.model;

import java.util.EventObject;

/**
 * An event describing a change in the state of a stateful object.
 */
public class IltStateChangedEvent extends EventObject {

	private IltStateHolder object;
	private IltObjectState oldState;
	private IltObjectState newState;

	/**
	 * Constructor for IltStateChangedEvent.
	 */
	public IltStateChangedEvent(IltStateHolder source,
								IltObjectState oldState,
								IltObjectState newState) {
		// EventObject rejects a null source with IllegalArgumentException. The source is also kept
		// typed so getObject needs no cast.
		super(source);
		this.object = source;
		this.oldState = oldState;
		this.newState = newState;
	}

	/**
	 * Returns the object which state changed.
	 * @return the object whose state changed
	 */
	public IltStateHolder getObject() {
		return object;
	}

	/**
	 * Returns the old state of the object.
	 * @return the old state
	 */
	public IltObjectState getOldState() {
		return oldState;
	}

	/**
	 * Returns the new state of the object.
	 * @return the new state
	 */
	public IltObjectState getNewState() {
		return newState;
	}
}
