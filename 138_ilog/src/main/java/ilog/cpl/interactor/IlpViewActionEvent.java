package ilog.cpl.interactor;

import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;

import java.awt.event.ActionEvent;
import java.util.Collection;

/**
 * A view action event.
 * <p>
 * An view action event is the action performed by a view controller. It stores
 * information about the action to be performed, including the view to act
 * within and the actual position in the view.
 * 
 */
public class IlpViewActionEvent extends ActionEvent {
	/**
	 * Transient fields are not serialized, so after deserialization they are null.
	 */
	private transient IlpViewInteractionContext interactionContext;
	private transient IlpPoint startingPosition;
	private transient IlpInteractionState interactionState;

	/**
	 * Constructs an action event from an interaction context.
	 * 
	 * @param interactionContext
	 *            The interaction context.
	 * @param modifiers
	 *            An integer that mirrors the one returned by
	 *            <code>getModifiers()</code> of the intial event.
	 */
	public IlpViewActionEvent(
		IlpViewInteractionContext interactionContext,
		int modifiers) {
		// This constructor leaves both the starting position and the interaction state null.
		super(
			interactionContext.getView(),
			ActionEvent.ACTION_PERFORMED,
			null,
			modifiers);
		this.interactionContext = interactionContext;
	}

	/**
	 * Constructs an action event from an interaction context and a starting
	 * position.
	 * 
	 * @param interactionContext
	 *            The interaction context.
	 * @param interactionState
	 *            The state during the interaction.
	 * @param modifiers
	 *            An integer that mirrors the one returned by
	 *            <code>getModifiers()</code> of the initial event.
	 */
	public IlpViewActionEvent(
		IlpViewInteractionContext interactionContext,
		IlpInteractionState interactionState,
		int modifiers) {
		super(
			interactionContext.getView(),
			ActionEvent.ACTION_PERFORMED,
			null,
			modifiers);
		this.interactionContext = interactionContext;
		// interactionState must not be null here. The starting position is copied once, while the
		// state itself is kept.
		this.startingPosition = interactionState.getStartingPosition();
		this.interactionState = interactionState;
	}

	/**
	 * Returns the state during an interaction.
	 * <p>This state is provided with mouse interactions.
	 * @see IlpMouseInteractionState
	 */
	public IlpInteractionState getInteractionState() {
		return interactionState;
	}
	
	/**
	 * Returns the view responsible for performing the action.
	 * 
	 * @return The action view.
	 */
	public IlpGraphicView getView() {
		return (IlpGraphicView) getSource();
	}

	/**
	 * Returns the position in the view.
	 * 
	 * @return The position.
	 */
	public IlpPoint getPosition() {
		// The position is read from the context on each call, so it follows changes to the
		// context, unlike the copied starting position.
		return interactionContext.getPosition();
	}

	/**
	 * Returns the position in the view from where the action has started.
	 * 
	 * @return The action starting position or <code>null</code> if there is
	 *         no starting position.
	 * @see #getPosition()
	 */
	public IlpPoint getStartingPosition() {
		return startingPosition;
	}

	/**
	 * Returns the representation objects the action is applied to.
	 * 
	 * @return The action objects.
	 * @see #getRepresentationObject()
	 */
	public Collection<IlpRepresentationObject> getRepresentationObjects() {
		// The context's collection is returned directly.
		return interactionContext.getRepresentationObjects();
	}

	/**
	 * Returns the representation object the action is applied to.
	 * 
	 * @return The first action object taken in the collection of representation
	 *         objects, or null if the collection is empty.
	 * @see #getRepresentationObjects()
	 */
	public IlpRepresentationObject getRepresentationObject() {
		// "First" means the first element in the collection's iteration order. The collection is
		// fetched from the context on each call.
		if (getRepresentationObjects().isEmpty()) {
			return null;
		}
		return getRepresentationObjects()
			.iterator()
			.next();
	}

	/**
	 * Returns the ILOG CPL object associated with the first representation
	 * object.
	 * 
	 * @return The ILOG CPL object associated with the first representation
	 *         object.
	 * @see #getRepresentationObject()
	 */
	public IlpObject getIlpObject() {
		// Null when no representation object is involved.
		if (getRepresentationObject() == null) {
			return null;
		}
		return getRepresentationObject().getIlpObject();
	}

	protected IlpViewInteractionContext getInteractionContext() {
		return interactionContext;
	}

}
