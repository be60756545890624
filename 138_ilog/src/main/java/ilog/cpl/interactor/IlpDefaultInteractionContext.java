package ilog.cpl.interactor;

import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.graphic.IlpPoint;

/**
 * A default implementation of {@link IlpInteractionContext} used
 * for supporting the interaction.
 */
public class IlpDefaultInteractionContext implements IlpInteractionContext {

    /**
     * Never null: the constructor rejects a null view, and nothing else assigns this field.
     */
    private IlpGraphicView view;
    /**
     * Null until setPosition is called, and null again after reset().
     */
    private IlpPoint position;
    /**
     * 0 means that no modifiers are recorded. reset() restores this value.
     */
    private int initialModifiersEx;
    
    /**
     * Creates an interaction context with a specified view.
     * @param view the new view
     * @throws IllegalArgumentException when the view is <code>null</code>
     */
    public IlpDefaultInteractionContext(IlpGraphicView view) {
        if (view == null) {
            throw new IllegalArgumentException("Trying to create an interaction context with a null view");
        }
        
        this.view = view;
    }
    
    /**
     * Returns the view.
     * @return the view
     */
    public IlpGraphicView getView() {
        return view;
    }
    
    /**
     * Returns the current position of the interaction.
     * @return the current position of the interaction
     */
    public IlpPoint getPosition() {
        return position;
    }

    /**
     * Sets the current position of the interaction
     * @param position the current position of the interaction
     */
    public void setPosition(IlpPoint position) {
        this.position = position;
    }
    
    /**
     * Gets the modifiers at the beginning of the interaction.
     * @return the modifiers at the beginning of the interaction
     */
    public int getInitialModifiersEx() {
        return initialModifiersEx;
    }
    
    /**
     * Sets the modifiers at the beginning of the interaction.
     * @param initialModifiersEx the modifiers at the beginning of the interaction
     */
    public void setInitialModifiersEx(int initialModifiersEx) {
        this.initialModifiersEx = initialModifiersEx;        
    }
    
    /**
     * Resets the internal states of this interaction context.
     */
    public void reset() {
        // Only the per-interaction state is cleared. The view is kept, so the same context stays
        // usable afterwards.
        position = null;
        initialModifiersEx = 0;
    }
}
