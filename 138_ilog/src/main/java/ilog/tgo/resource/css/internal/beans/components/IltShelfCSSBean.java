package ilog.tgo.resource.css.internal.beans.components;

import ilog.tgo.model.IltShelf;
import ilog.tgo.resource.renderer.IltSettingsRenderer;
import ilog.tgo.resource.renderer.IltShelfRenderer;

/**
 * A java bean that represents a css that define the appearance of shelves.
 */
public class IltShelfCSSBean {

    /**
     * External growth increment of array of shelves.
     * When the array is full, it grows with this external increment.
     * This is to avoid grow the array each time we add a new element.
     */
    private final int growthIncrement = 20;

    /**
     * Array of shelf types
     */
    protected IltShelf.Type[] types;

    /**
     * Constructor
     */
    public IltShelfCSSBean() {
        // Starts with no types, so apply leaves the renderer untouched until a type is set.
        reset();
    }

    /**
     * Resets this shelf css to its initial state.
     */
    public void reset() {
        // A null array means no type has been set, and apply checks for it.
        types = null;
    }

    /**
     * Applies the shelf properties to a shelf renderer.
     * This method assumes the renderer is a shelf renderer.
     * @param settingsRenderer A renderer
     */
    public void apply(IltSettingsRenderer settingsRenderer) {
        // Throws ClassCastException if the renderer is not an IltShelfRenderer.
        IltShelfRenderer shelfRenderer = (IltShelfRenderer)settingsRenderer;
        // Skips the call when no type was set, keeping the renderer's own types.
        if (types != null) {
            shelfRenderer.setTypes(types);
        }
    }

    /**
     * Sets an array of shelf types.
     * @param types Array of shelf types.
     */
    public void setTypes(IltShelf.Type[] types) {
        // Copies element by element through the indexed setter, so the stored array is never the
        // caller's array. A null argument throws NullPointerException.
        for (int i = 0; i < types.length; i++) {
            setTypes(i, types[i]);
        }
    }

    /**
     * Sets the shelf type at index i.
     * @param i Index
     * @param type Shelf type at index i
     */
    public void setTypes(int i, IltShelf.Type type) {
        if (this.types == null) { // create the array
            // First allocation: index 5 gives 20 slots, and index 25 gives 45 slots.
            this.types = new IltShelf.Type[(i < growthIncrement) ? growthIncrement : i + 20];
        }
        else if (i >= this.types.length){ // no space left in the array, enlarge it
            // Grows to i + 20. With 20 slots, index 30 gives 50 slots, and the first 20 entries
            // are copied over.
            IltShelf.Type[] newTypes = new IltShelf.Type[i + 20];
            System.arraycopy(this.types, 0, newTypes, 0, this.types.length);
            this.types = newTypes;
        }
        // Slots between the old end and i stay null.
        this.types[i] = type;
    }

    /**
     * Gets an array of shelf types.
     * @return an array of shelf types
     */
    public IltShelf.Type[] getTypes() {
        // Returns the internal array itself, usually longer than the number of types set, with
        // trailing null slots. Returns null if no type was ever set.
        return this.types;
    }

    /**
     * Gets the shelf type at index i
     * @param i Index
     * @return Shelf type at index i
     */
    public IltShelf.Type getTypes(int i) {
        if (this.types == null) {
            return null;
        }
        else if ((i < 0) ||
                 (i >= this.types.length)) {
            return this.types[i];
        }
        else {
            return this.types[i];
        }
    }
}
