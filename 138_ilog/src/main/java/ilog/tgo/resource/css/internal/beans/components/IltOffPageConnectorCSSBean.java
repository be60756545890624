package ilog.tgo.resource.css.internal.beans.components;

import ilog.tgo.model.IltOffPageConnector;
import ilog.tgo.resource.renderer.IltOffPageConnectorRenderer;
import ilog.tgo.resource.renderer.IltSettingsRenderer;

/**
 * A bean which knows about all of the IltOffPageConnectorRenderer CSS
 * properties.
 */
public class IltOffPageConnectorCSSBean {

    /**
     * The growth increment of all the arrays.
     */
    private final int growth = 20;

    /**
     * Stays null until a value is set, and apply then leaves the renderer's types alone.
     */
    protected IltOffPageConnector.Type[] types;

    /**
     * Creates an instance of this class. All values are initialized to
     * <code>null</code>.
     */
    public IltOffPageConnectorCSSBean() {
        reset();
    }

    /**
     * Sets all of the properties in the bean to <code>null</code>.
     */
    public void reset() {
        types = null;
    }

    /**
     * Apply the bean to the given renderer.
     *
     * @param ssr the renderer upon which the bean should be applied
     */
    public void apply(IltSettingsRenderer ssr) {
        // Throws ClassCastException unless the renderer is an IltOffPageConnectorRenderer.
        IltOffPageConnectorRenderer renderer = (IltOffPageConnectorRenderer)ssr;
        if (types != null) {
            // The whole padded array is passed, including the null slots after the last value set.
            renderer.setTypes(types);
        }
    }

    /**
     * A null array throws NullPointerException. Entries past vals.length from earlier calls are
     * kept.
     */
    public void setTypes( IltOffPageConnector.Type[] vals ) {
        for ( int i=0; i<vals.length; i++ ) {
            setTypes( i, vals[i]);
        }
    }

    public void setTypes( int index, IltOffPageConnector.Type val)
    {
        if ( types == null) {
    	    // The first allocation holds 20 slots, or index + 20 when index is 20 or more. The
    	    // array grows later to index + 20, so index 25 gives a length of 45.
    	    int initial_types =  (index >= growth ?
    	            index + growth : growth);
    	    IltOffPageConnector.Type[] ts
    	        = new IltOffPageConnector.Type[initial_types];
            types = ts;
        } else if ( index >= types.length ) {
    	    IltOffPageConnector.Type[] new_types
    	        = new IltOffPageConnector.Type[index + growth];
    	    System.arraycopy(types,0,new_types,0,types.length);
            types = new_types;
        }
        // A negative index throws ArrayIndexOutOfBoundsException.
        types[index] = val;
    }

    /**
     * Indexed Get method
     */
    public IltOffPageConnector.Type[] getTypes() {
        return types;
    }

    /**
     * Returns null both for an unset slot and for an index out of range.
     */
    public IltOffPageConnector.Type getTypes(int i) {
        if ( types == null)
            return null;
        if ( i < 0 || i >= types.length ) {
            return null;
        }
        return types[i];
    }
}
