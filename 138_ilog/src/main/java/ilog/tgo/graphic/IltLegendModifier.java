package ilog.tgo.graphic;

import ilog.cpl.style.IlpAbstractStyle;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.IlpStyleContext;
import ilog.cpl.style.key.IlpKey;
import ilog.tgo.graphic.internal.IltGraphicUpdate;
import ilog.tgo.graphic.internal.IltLegendKeyConverter;
import ilog.tgo.graphic.internal.IltObjectLegend;
import ilog.tgo.model.IltObject;
import ilog.util.IlEnum;
import ilog.util.internal.IlFastMap;

import java.util.Enumeration;

/**
 * This class is used to specify modifications to be applied to legends. This is in fact just a container that can keep
 * values specified as local to an object. This provides a efficients way to set a large number of values on an object.
 */
public class IltLegendModifier extends IltAbstractLegend implements IltGraphicUpdate, Cloneable {

    /**
     * A single context instance is shared by every modifier built with the no-argument or array
     * constructor.
     */
    static protected final IlpStyleContext DEFAULT_STYLE_CONTEXT = new IlpStyleContext();

    /**
     * Keys for which a value is remotely specified.
     */
    protected IlFastMap<IlpKey, IlpKey> remoteKeys;

    /**
     * Prints each remote mapping to standard output after the superclass output.
     */
    @Override
    public void debug() {
	super.debug();
	if (remoteKeys != null) {
	    for (Enumeration keys = remoteKeys.keys(); keys.hasMoreElements();) {
		IlpKey k = (IlpKey) keys.nextElement();
		IlpKey v = remoteKeys.get(k);
		System.out.println("remote : " + k.getName() + " " + v); //$NON-NLS-1$ //$NON-NLS-2$
	    }
	}
    }

    /**
     * Constructor.
     */
    public IltLegendModifier() {
	super(DEFAULT_STYLE_CONTEXT);
    }

    /**
     * Constructs a modifier holding the specified literal values.
     */
    public IltLegendModifier(Object[] values) {
	super(DEFAULT_STYLE_CONTEXT);
	// Replaces the literal map with one built from the given array. The array layout is whatever
	// IlFastMap expects.
	literals = new IlFastMap<IlpKey, Object>(values);
    }

    /**
     * Copies the receiver.
     */
    @Override
    public Object clone() {
	// The remote key map gets its own copy so a later mapping on one modifier does not appear in
	// the other. Literals are left to the superclass clone.
	IltLegendModifier modifier = (IltLegendModifier) super.clone();
	if (remoteKeys != null) {
	    modifier.remoteKeys = (IlFastMap<IlpKey, IlpKey>) remoteKeys.clone();
	}
	return modifier;
    }

    /**
     * resets to default and removes any property type for this key.
     */
    @Override
    public boolean resetToDefaultValue(IlpKey key) {
	if (key == null){
	    return false;
	}
	// The superclass reset runs outside the lock. The remote mapping is dropped only when that
	// reset returns true.
	boolean success = super.resetToDefaultValue(key);
	synchronized (IlpAbstractStyle._StyleLock) {
	    if (success) {
		if (remoteKeys != null) {
		    remoteKeys.remove(key);
		}
		return true;
	    }
	}
	return false;
    }

    /**
     * Returns the remote key associated to the specified key.
     */
    public IlpKey getRemoteValue(IlpKey key) {
	IlpKey is;
	synchronized (IlpAbstractStyle._StyleLock) {
	    is = remoteKeys != null ? remoteKeys.get(key) : null;
	}
	return is;
    }

    /**
     * Sets the remote key associated to the specified key.
     */
    public void setRemoteValue(IlpKey key, IlpKey remoteKey) {
	if (key == null){
	    return;
	}
	synchronized (IlpAbstractStyle._StyleLock) {
	    // The map is created lazily on the first mapping. A null remote key is stored as given.
	    if (remoteKeys == null) {
		remoteKeys = new IlFastMap<IlpKey, IlpKey>();
	    }
	    remoteKeys.put(key, remoteKey);
	}
    }

    /**
     * Registers a value for the specified key.
     * 
     * @param key
     *            the key to register the value for
     * @param value
     *            the value
     */
    public void setValue(IltKey key, Object value) {
	if (key == null){
	    return;
	}
	setValue(IltLegendKeyConverter.GetKey(key), value);
    }

    /**
     * Clears the value associated to the specified key. As a result, a value will be defined only by a default legend if
     * any.
     * 
     * @param key
     *            the key to clear the associated value for
     */
    public void resetValue(IltKey key) {
	if (key == null){
	    return;
	}
	resetLiteral(IltLegendKeyConverter.GetKey(key));
    }
    
    /**
     * resets to default and removes any property type for this key.
     * @param key the key whom setting value must be removed
     */
    public void resetToDefaultValue(IltKey key){
        if (key == null){
    	return;
        }
        resetToDefaultValue(IltLegendKeyConverter.GetKey(key));
    }

    /**
     * Returns the value registered for the specified key.
     * 
     * @param key
     *            the key to get the value for
     * @return the value registered for the specified key. <tt>null</tt> may be returned, even if the association is
     *         already registered, as <tt>null</tt> may be a specified value.
     */
    public Object getValue(IltKey key) {
	if (key == null){
	    return null;
	}
	return getValue(IltLegendKeyConverter.GetKey(key));
    }

    /**
     * Determines whether there is a registered associated value for the specified key. A <tt>null</tt> value may be
     * specified.
     * 
     * @param key
     *            the key to get the registered associated value information for
     * @return <tt>true</tt> if there is a value for the key, <tt>false</tt> otherwise
     */
    public boolean hasValue(IltKey key) {
	if (key == null){
	    return false;
	}
	return hasValue(IltLegendKeyConverter.GetKey(key));
    }

    /**
     * Returns the association of the specified key.
     * 
     * @param key
     *            the key to get the association for
     * @return the association of the specified key
     */
    public IltKey getRemoteValue(IltKey key) {
	// Maps back to an IltKey by looking up the remote key's name in IltKey.metainfo.
	IlEnum rem = getRemoteValue(IltLegendKeyConverter.GetKey(key));
	if (rem == null) {
	    return null;
	}
	return (IltKey) IltKey.metainfo.get(rem.getName());
    }

    /**
     * Sets the key association for the specified key.
     * 
     * @param key
     *            the key to set the associated mapped association for
     * @param remKey
     *            the association of the key
     */
    public void setRemoteValue(IltKey key, IltKey remKey) {
	if (key == null){
	    return;
	}
	setRemoteValue(IltLegendKeyConverter.GetKey(key), IltLegendKeyConverter.GetKey(remKey));
    }

    /**
     * Sets the key association for the specified key.
     * 
     * @param key
     *            the key to set the associated mapped association for
     * @param remKey
     *            the association of the key
     */
    public void setRemoteValue(IlpKey key, IltKey remKey) {
	if (key == null || remKey == null){
	    return;
	}
	setRemoteValue(key, IltLegendKeyConverter.GetKey(remKey));
    }

    /**
     * Sets the key association for the specified key.
     * 
     * @param key
     *            the key to set the associated mapped association for
     * @param remKey
     *            the association of the key
     */
    public void setRemoteValue(IltKey key, IlpKey remKey) {
	if (key == null || remKey == null){
	    return;
	}
	setRemoteValue(IltLegendKeyConverter.GetKey(key), remKey);
    }

    /**
     * Copy the receiver legend values into the specified legend.
     */
    protected void apply(IltObject object, IltObjectLegend legend) {
	// Remote mappings are written first and the literals afterwards. A key present in both ends
	// with its literal written last.
	synchronized (IlpAbstractStyle._StyleLock) {
	    Enumeration remoteEnum;
	    if (remoteKeys != null) {
		remoteEnum = remoteKeys.keys();
		while (remoteEnum.hasMoreElements()) {
		    IlpKey key = (IlpKey) remoteEnum.nextElement();
		    legend.putRemoteMappedValue(key, remoteKeys.get(key));
		    // Clears the local value the target legend held for a key that is now remotely mapped.
		    legend.clearLocalMappedValue(key);
		}
	    }
	    IlFastMap literals = getLiterals();
	    for (remoteEnum = literals.keys(); remoteEnum.hasMoreElements();) {
		IlpKey key = (IlpKey) remoteEnum.nextElement();
		legend.putLocalMappedValue(key, literals.get(key));
	    }
	}
    }

    /**
     * Applies the receiver to the specified graphic object.
     */
    public void apply(IltGraphic graphic) {

	// Applies only when the graphic's local style is an IltObjectLegend. Any other style is left
	// untouched.
	IltObject object = IltObject.FromGraphic(graphic);
	IlpStyle style = object.getLocalStyle(graphic);
	if (style instanceof IltObjectLegend) {
	    apply(object, (IltObjectLegend) style);
	}
    }
}
