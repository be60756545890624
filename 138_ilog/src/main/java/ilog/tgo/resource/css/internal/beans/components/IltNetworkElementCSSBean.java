/*
 * Collects network element families, functions and types in three growable arrays, filled one slot
 * at a time by index or from a whole array, and later pushes them onto an
 * IltNetworkElementRenderer. A caller sets values first, then calls apply. Arrays still null are
 * skipped, so that renderer property is left untouched. reset returns all three arrays to null,
 * the same state the constructor leaves.
 */
package ilog.tgo.resource.css.internal.beans.components;

import ilog.tgo.model.IltNetworkElement;
import ilog.tgo.resource.renderer.IltNetworkElementRenderer;
import ilog.tgo.resource.renderer.IltSettingsRenderer;

/**
 * A bean which knows about all of the IltNetworkElementRenderer CSS
 * properties.
 */
public class IltNetworkElementCSSBean {

    /**
     * The growth increment of all the arrays.
     */
    private final int growth = 20;

    /**
     * Each array may be longer than the number of values set; slots never written stay null and
     * are handed to the renderer as they are.
     */
    protected IltNetworkElement.Family[] families;
    protected IltNetworkElement.Function[] functions;
    protected IltNetworkElement.Type[] types;

    /**
     * Creates an instance of this class. All values are initialized to
     * <code>null</code>.
     */
    public IltNetworkElementCSSBean() {
        reset();
    }

    /**
     * Sets all of the properties in the bean to <code>null</code>.
     */
    public void reset() {
        families = null;
        functions = null;
        types = null;
    }

    /**
     * Apply the bean to the given renderer.
     *
     * @param ssr the renderer upon which the bean should be applied
     */
    public void apply(IltSettingsRenderer ssr) {
        // Passing a renderer of any other kind fails here with ClassCastException.
        IltNetworkElementRenderer renderer = (IltNetworkElementRenderer)ssr;
        if (families != null) {
            // The renderer receives the bean's own array, including any null slots past the last
            // value set.
            renderer.setFamilies(families);
        }
        if (functions != null) {
            renderer.setFunctions(functions);
        }
        if (types != null) {
            renderer.setTypes(types);
        }
    }

    public void setFamilies(IltNetworkElement.Family[] vals) {
        // A null vals throws NullPointerException at vals.length. An empty one sets nothing, so
        // families keeps its previous state.
        for ( int i=0; i<vals.length; i++ ) {
            setFamilies(i, vals[i]);
        }
    }

    public void setFamilies(int index, IltNetworkElement.Family val) {
        if ( families == null) {
            // The first allocation has 20 slots, or index plus 20 when the index would not fit:
            // index 25 gives length 45. A negative index still allocates, then fails with
            // ArrayIndexOutOfBoundsException on the store.
            int initial_growth = (index >= growth ? index + growth : growth);
    	    IltNetworkElement.Family[] m =
    	       new IltNetworkElement.Family[initial_growth];
            families = m;
        } else if ( families.length <= index ) {
    	    // Growth copies every old slot into an array of length index plus 20: from length 45,
    	    // index 50 gives length 70, with slots 0 to 44 kept.
    	    IltNetworkElement.Family[] new_families
    	        = new IltNetworkElement.Family[index + growth];
    	    System.arraycopy(families, 0, new_families,
    	                     0, families.length);
    	    families = new_families;
        }
        families[index] = val;
    }

    /**
     * Indexed Get method
     */
    public IltNetworkElement.Family[] getFamilies() {
        // This is the live array, not a copy, so a caller's writes change the bean.
        return families;
    }

    public IltNetworkElement.Family getFamilies(int i) {
        if ( families == null)
            return null;
        // Negative or out-of-range indexes read as null instead of throwing, the same as an unset
        // slot.
        if ( i < 0 || i >= families.length ) {
            return null;
        }
        return families[i];
    }

    public void setFunctions(IltNetworkElement.Function[] vals) {
        for ( int i=0; i<vals.length; i++ ) {
            setFunctions(i, vals[i]);
        }
    }

    /**
     * Uses the same allocation and growth rule as setFamilies, applied to the functions array.
     */
    public void setFunctions(int index, IltNetworkElement.Function val) {
        if ( functions == null) {
            int initial_growth = (index >= growth ? index + growth : growth);
    	    IltNetworkElement.Function[] m =
    	       new IltNetworkElement.Function[initial_growth];
            functions = m;
        } else if ( functions.length <= index ) {
    	    IltNetworkElement.Function[] new_ifs
    	        = new IltNetworkElement.Function[index + growth];
    	    System.arraycopy(functions, 0, new_ifs, 0, functions.length);
    	    functions = new_ifs;
        }
        functions[index] = val;
    }

    /**
     * Indexed Get method
     */
    public IltNetworkElement.Function[] getFunctions() {
        return functions;
    }

    public IltNetworkElement.Function getFunctions(int i) {
        if ( functions == null )
            return null;
        if ( i < 0 || i >= functions.length ) {
            return null;
        }
        return functions[i];
    }

    public void setTypes(IltNetworkElement.Type[] vals) {
        for ( int i=0; i<vals.length; i++ ) {
            setTypes(i, vals[i]);
        }
    }

    /**
     * Uses the same allocation and growth rule as setFamilies, applied to the types array.
     */
    public void setTypes(int index, IltNetworkElement.Type val) {
        if ( types == null) {
            int initial_growth =  (index >= growth ?
            		index + growth : growth);
    	    IltNetworkElement.Type[] m =
    	    new IltNetworkElement.Type[initial_growth];
            types = m;
        } else
        if ( types.length <= index ) {
        	IltNetworkElement.Type[] new_ifs
    	        = new IltNetworkElement.Type[index + growth];
    	    System.arraycopy(types, 0, new_ifs, 0, types.length);
    	    types = new_ifs;
        }
        types[index] = val;
    }

    /**
     * Indexed Get method
     */
    public IltNetworkElement.Type[] getTypes() {
        return types;
    }

    public IltNetworkElement.Type getTypes(int i) {
        if ( types == null )
            return null;
        if ( i < 0 || i >= types.length ) {
            return null;
        }
        return types[i];
    }
}
