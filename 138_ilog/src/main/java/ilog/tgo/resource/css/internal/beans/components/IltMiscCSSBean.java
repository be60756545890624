package ilog.tgo.resource.css.internal.beans.components;

import ilog.tgo.model.IltMisc;
import ilog.tgo.resource.renderer.IltMiscRenderer;
import ilog.tgo.resource.renderer.IltSettingsRenderer;

/**
 * A bean which knows about all of the IltMiscRenderer CSS properties.
 */
public class IltMiscCSSBean {

    /**
     * Fixed capacity of the states array, so only indexes 0 to 19 are usable.
     */
    protected final int MAX_NEW_STATES = 20;

    protected IltMisc.SecState [] states;

    /**
     * Creates an instance of this class. All values are initialized to
     * <code>null</code>.
     */
    public IltMiscCSSBean() {
        reset();
    }

    /**
     * Sets all of the properties in the bean to <code>null</code>.
     */
    public void reset() {
        states = null;
    }

    /**
     * Apply the bean to the given renderer.
     *
     * @param ssr the renderer upon which the bean should be applied
     */
    public void apply(IltSettingsRenderer ssr) {
        IltMiscRenderer renderer = ( IltMiscRenderer)ssr;
        if ( states != null ) {
            // All 20 slots are passed, with null where no state was set.
            renderer.setStates( states );
        }
    }

    /**
     * Set the states property.
     * @param vals
     */
    public void setStates(IltMisc.SecState [] vals) {
        // More than 20 values throws ArrayIndexOutOfBoundsException after the first 20 are stored.
        for ( int i=0; i<vals.length; i++ ) {
            setStates( i, vals[i]);
        }
    }

    public void setStates(int index, IltMisc.SecState val)
    {
        // The array is allocated once with a fixed size and never grows
        if ( states == null) {
    	    states = new IltMisc.SecState [MAX_NEW_STATES];
        }
        states[index] = val;
    }

    /**
     * Indexed Get method
     */
    public IltMisc.SecState [] getStates() {
        return states;
    }

    /**
     * Before any set, every index returns null. After that, an index outside 0 to 19 throws
     * ArrayIndexOutOfBoundsException.
     */
    public IltMisc.SecState getStates(int i) {
        if ( states == null)
            return null;
        return states[i];
    }

}
