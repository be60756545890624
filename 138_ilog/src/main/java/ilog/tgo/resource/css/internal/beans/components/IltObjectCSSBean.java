package ilog.tgo.resource.css.internal.beans.components;

import ilog.tgo.model.IltObject;
import ilog.tgo.resource.renderer.IltObjectRenderer;
import ilog.tgo.resource.renderer.IltSettingsRenderer;

/**
 * A bean which knows about all of the IltObjectRenderer CSS properties.
 */
public class IltObjectCSSBean {

    /**
     * The growth increment of all the arrays.
     */
    private final int growth = 20;
    
    /**
     * Each array stays null until a value is set. Null means the property was not given, and apply
     * leaves it alone.
     */
    protected IltObject.LogicalType[] logicalTypes;
    protected IltObject.TinyType[] tinyTypes;
    
    /**
     * Creates an instance of this class. All values are initialized to
     * <code>null</code>.
     */
    public IltObjectCSSBean() {
	reset();
    }

    /**
     * Sets all of the properties in the bean to <code>null</code>.
     */
    public void reset() {
	logicalTypes = null;
	tinyTypes = null;
    }

    /**
     * Apply the bean to the given renderer. 
     *
     * @param layoutManager the renderer upon which the bean should be applied
     */
    public void apply(IltSettingsRenderer layoutManager) {
	// Throws ClassCastException unless the renderer is an IltObjectRenderer.
	IltObjectRenderer renderer = (IltObjectRenderer)layoutManager;
	
	if ( logicalTypes != null ) {
	    // The whole padded array is passed, including the null slots after the last value set.
	    renderer.setLogicalTypes(logicalTypes);
	}
	if (tinyTypes != null ) {
	    renderer.setTinyTypes(tinyTypes);
	}
    }

    /**
     * Set the logicalTypes property.
     * @param vals
     */
    public void setLogicalTypes( IltObject.LogicalType[] vals ) {
	// A null array throws NullPointerException. Entries past vals.length from earlier calls are
	// kept.
	for ( int i=0; i<vals.length; i++ ) {
	    setLogicalTypes( i, vals[i]);
	}
    }

    public void setLogicalTypes( int index, IltObject.LogicalType val)
    {
	if ( logicalTypes == null) {
	    // The first allocation holds 20 slots, or index + 20 when index is 20 or more. For
	    // example, index 20 gives a length of 40.
	    int initial_growth = (index >= growth ? index + growth : growth);
	    IltObject.LogicalType[] lts = new IltObject.LogicalType[initial_growth];
	    logicalTypes = lts;
	} else if ( index >= logicalTypes.length ) {
	    // The array grows to index + 20. Writing index 40 into 40 slots gives 60, with the old
	    // values copied.
	    IltObject.LogicalType[] new_logicalTypes = new IltObject.LogicalType[index + growth];
	    System.arraycopy(logicalTypes,0,new_logicalTypes,0,logicalTypes.length);
	    logicalTypes = new_logicalTypes;
	}
	// A negative index throws ArrayIndexOutOfBoundsException.
	logicalTypes[index] = val;
    }

    /**
     * Indexed Get method
     */
    public IltObject.LogicalType[] getLogicalTypes() {
	return logicalTypes;
    }

    /**
     * Returns null both for an unset slot and for an index out of range.
     */
    public IltObject.LogicalType getLogicalTypes(int i) {
	if ( logicalTypes == null)
	    return null;
	if ( i < 0 || i >= logicalTypes.length ) {
	    return null;
	}
	return logicalTypes[i];
    }

    public void setTinyTypes( IltObject.TinyType[] vals ) {
	for ( int i=0; i<vals.length; i++ ) {
	    setTinyTypes( i, vals[i]);
	}
    }

    public void setTinyTypes( int index, IltObject.TinyType val)
    {
	if ( tinyTypes == null) {
	    // Same sizing rules as setLogicalTypes(int, ...).
	    int initial_tinyTypes = (index >= growth ? index + growth : growth);
	    IltObject.TinyType[] ts = new IltObject.TinyType[initial_tinyTypes];
	    tinyTypes = ts;
	} else if ( index >= tinyTypes.length ) {
	    IltObject.TinyType[] new_tinyTypes = new IltObject.TinyType[index + growth];
	    System.arraycopy(tinyTypes,0,new_tinyTypes,0,tinyTypes.length);
	    tinyTypes = new_tinyTypes;
	}
	tinyTypes[index] = val;
    }

    /**
     * Indexed Get method
     */
    public IltObject.TinyType[] getTinyTypes() {
	return tinyTypes;
    }

    public IltObject.TinyType getTinyTypes(int i) {
	if ( tinyTypes == null)
	    return null;
	if ( i < 0 || i >= tinyTypes.length ) {
	    return null;
	}
	return tinyTypes[i];
    }
}
