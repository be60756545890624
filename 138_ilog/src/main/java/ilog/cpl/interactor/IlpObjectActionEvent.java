package ilog.cpl.interactor;

import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.model.IlpRepresentationObject;

import java.awt.event.ActionEvent;

/**
 * An action object event.
 * <p>
 * An object action event is sent to an {@link IlpObjectInteractor} object by
 * its controller.
 * <p>
 * It stores information about the action to be performed, including the view,
 * the representation object, and the actual position in the view.
 * 
 */
public class IlpObjectActionEvent extends ActionEvent {
	/**
	 * Transient fields are not serialized, so after deserialization they are null.
	 */
	private transient IlpGraphic graphic;
	private transient IlpRepresentationObject representationObject;
	private transient IlpPoint position;
	private transient IlpInteractionState interactionState;

	/**
	 * Constructs an action event from an interaction context.
	 * 
	 * @param context
	 *            The interaction context.
	 * @param modifiers
	 *            An integer that mirrors the one returned by
	 *            <code>getModifiers()</code> of the intial event.
	 */
	public IlpObjectActionEvent(
		IlpObjectInteractionContext context,
		int modifiers) {
		// With no interaction state, getStartingPosition returns null.
		this(context, null, modifiers);
	}
	
	/**
	 * Constructs an action event from an interaction context.
	 * 
	 * @param context
	 *            The interaction context.
	 * @param interactionState The state during an interaction.
	 * @param modifiers
	 *            An integer that mirrors the one returned by
	 *            <code>getModifiers()</code> of the intial event.
	 */
	public IlpObjectActionEvent(
		IlpObjectInteractionContext context,
		IlpInteractionState interactionState,
		int modifiers) {
		// The context's view becomes the event source and getView casts it back. The action
		// command is null.
		super(context.getView(), ActionEvent.ACTION_PERFORMED, null, modifiers);
		// These values are read from the context once, so later changes to the context are not
		// seen by this event.
		this.graphic = context.getGraphic();
		this.representationObject = context.getRepresentationObject();
		this.position = context.getPosition();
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
		// This relies on the constructor passing the context's view as the source.
		return (IlpGraphicView) getSource();
	}

	/**
	 * Returns the graphic to which the action will be applied.
	 * 
	 * @return The action graphic, or <code>null</code> if there is no graphic
	 *         associated with the event.
	 */
	public IlpGraphic getGraphic() {
		return graphic;
	}

	/**
	 * Returns the representation object to act on.
	 * 
	 * @return The action object.
	 */
	public IlpRepresentationObject getRepresentationObject() {
		return representationObject;
	}

	/**
	 * Returns the current position in the view to act at.
	 * 
	 * @return The action current position.
	 */
	public IlpPoint getPosition() {
		return position;
	}

	/**
	 * Returns the position in the view from where the action has started.
	 * 
	 * @return The action starting position or <code>null</code>
	 * @see #getPosition()
	 */
	public IlpPoint getStartingPosition() {
		// Unlike the other values, the starting position is read from the state on each call.
		return interactionState != null ? interactionState.getStartingPosition() : null;
	}
}
