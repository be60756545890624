package ilog.tgo.graphic;

import ilog.cpl.model.IlpClass;
import ilog.cpl.style.IlpAbstractStyle;
import ilog.cpl.style.IlpRemoteStyleValueProvider;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.IlpStyleContext;
import ilog.cpl.style.IlpStyleManager;
import ilog.cpl.style.StyleListener;
import ilog.cpl.style.key.IlpKey;
import ilog.tgo.graphic.internal.IltClassLegend;
import ilog.tgo.graphic.internal.IltLegendKeyConverter;
import ilog.tgo.graphic.internal.IltObjectLegend;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltObjectInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * This class defines a legend that holds the inheritable graphic attributes of a telegraphics objects.
 */
@SuppressWarnings("rawtypes")
public class IltLegend extends IltAbstractLegend implements Cloneable, StyleListener {

    /**
     * Constructs a new empty legend.
     */
    public IltLegend() {
    }

    /**
     * Builds a legend from another one; what gets copied is decided entirely by the superclass
     * constructor.
     */
    public IltLegend(IltLegend source) {
        super(source);
    }

    /**
     * Constructs a new empty legend with the specified style context.
     */
    public IltLegend(IlpStyleContext context) {
        super(context);
    }

    /**
     * Copies the receiver.
     */
    @Override
    public Object clone() {
        // The cast only narrows the superclass copy to IltLegend; it throws ClassCastException if
        // that copy is of another type.
        return (IltLegend) super.clone();
    }

    /**
     * Sets a default legend for the receiver.
     * 
     * @param defaultLegend
     *            the default legend to be inserted to the chain of legend layers. The method uses the 
     *            <tt>{@link #prependDefaultStyle(IlpStyle)}</tt> method to insert the specified legend.
     * @return <tt>true</tt> if the default legend has been set, <tt>false</tt> otherwise
     */
    public boolean pushDefaultLegend(IltLegend defaultLegend) {
	// Null and the receiver itself are rejected, so a legend is never pushed as its own default
	// layer.
	if (defaultLegend == null || defaultLegend == this) {
	    return false;
	}
	// The scan runs under the shared style lock so the default style array cannot change while it
	// is read. A legend already in the chain is refused and the chain is left as it was.
	synchronized (IlpAbstractStyle._StyleLock) {
	    IlpStyle[] defaultStyles = doGetDefaultStyles();
	    for (IlpStyle defaultStyle : defaultStyles) {
		if (defaultStyle == defaultLegend) {
		    return false;
		}
	    }
	}
	// The result of prependDefaultStyle is returned unchanged, so a refusal there also gives
	// false.
	return prependDefaultStyle(defaultLegend);
    }

    /**
     * removes the associated default legend and returns it.
     * 
     * @return the associated default legend
     */
    public IltLegend popDefaultLegend() {
	// Starting from an empty list means no notification is fired unless a removal actually reports
	// affected entries.
	Collection fullyResetty = Collections.emptyList();
	boolean changed = false;
	IltLegend oldDefaultLegend = null;
	synchronized (IlpAbstractStyle._StyleLock) {
	    // Only the first default style is removed. With no default layers, nothing changes and
	    // null is returned.
	    IlpStyle[] defaultStyles = doGetDefaultStyles();
	    if (defaultStyles.length > 0) {
		IlpStyle first = defaultStyles[0];
		if (first != null) {
		    fullyResetty = doRemoveDefaultStyle(first);
		    changed = !fullyResetty.isEmpty();
		    // A first layer that is not an IltLegend is still removed, but the method then returns
		    // null.
		    if (first instanceof IltLegend) {
			oldDefaultLegend = (IltLegend) first;
		    }
		}
	    }
	}
	// The notification is fired outside the style lock, and only when the removal returned a
	// non-empty collection.
	if (changed) {
	    fireStyleNotification(fullyResetty);
	}
	return oldDefaultLegend;
    }

    /**
     * @param immediateLegendLayer
     *            the immediate layer
     * @see #resetAllValues(IltLegend)
     */
    public boolean unUseAllValues(IltLegend immediateLegendLayer) {
	// Same as resetAllValues; kept as a second name for it.
	return super.resetAllValues(immediateLegendLayer);
    }

    /**
     * Retrieves the current associated legend.
     * 
     * @return the current associated legend.
     */
    public IltLegend getDefaultLegend() {
	// Returns the first IltLegend among all default styles, skipping other style types. Returns
	// null when there is none.
	for (Iterator it = getAllDefaultStyles().iterator(); it.hasNext();) {
	    IlpStyle defaultStyle = (IlpStyle) it.next();
	    if (defaultStyle instanceof IltLegend) {
		return (IltLegend) defaultStyle;
	    }
	}
	return null;
    }

    /**
     * Sets a default legend for the receiver.
     * 
     * @param defaultLegend
     *            the default legend to be used by the receiver. This default legend will replace any existing one
     *            while the previously associated one will be disappear. The method uses the <tt>{@link #setDefaultStyles(java.util.Collection)}</tt> method to set a new default legend layer.
     * @return <tt>true</tt> if the default legend has been set, <tt>false</tt> otherwise
     */
    public boolean setDefaultLegend(IltLegend defaultLegend) {
	// A one-element list replaces every existing default style. A null argument is passed on as a
	// list holding null.
	List list = new ArrayList(1);
	list.add(defaultLegend);
	return super.setDefaultStyles(list);
    }

    /**
     * Determines whether a value is associated to the specified key, either locally or through the default legend.
     * 
     * @return <tt>true</tt> if there is a value for the key, <tt>false</tt> otherwise.
     * @see #hasDefaultValue(IltKey)
     * @see #hasLocalValue(IltKey)
     */
    public boolean hasValue(IltKey key) {
	// The IltKey overloads convert the key to an IlpKey through IltLegendKeyConverter and then use
	// the IlpKey form.
	return super.hasValue(IltLegendKeyConverter.GetKey(key));
    }

    /**
     * Determines whether there is a value associated to the specified key in the receiver.
     * 
     * @return <tt>true</tt> if there is a local value for the key, <tt>false</tt> otherwise
     * @see #hasDefaultValue(IltKey)
     * @see #hasValue(IltKey)
     * @see #getLocalValue(IltKey)
     */
    public boolean hasLocalValue(IltKey key) {
	// Local means a literal stored in this legend, not a value reached through a default layer.
	return super.hasLiteral(IltLegendKeyConverter.GetKey(key));
    }

    /**
     * Returns the value associated to the specified key in the receiver.
     * 
     * @return the local value
     */
    public Object getLocalValue(IltKey key) {
	return super.getLiteral(IltLegendKeyConverter.GetKey(key));
    }

    /**
     * Determines whether a remote link is associated to the specified key.
     * 
     * @return <tt>true</tt> if there is a remote link for the key, <tt>false</tt> otherwise.
     * @see #setRemoteValue(IltKey, IltLegend, IltKey)
     */
    public boolean hasRemoteValue(IltKey key) {
	// Resolves to the IlpKey overload of this class, not to the superclass.
	return hasRemoteValue(IltLegendKeyConverter.GetKey(key));
    }

    /**
     * Determines whether a default value is associated to the specified key, either from the legend or a more global
     * default legend.
     * 
     * @return <tt>true</tt> if there is a default value for the key, <tt>false</tt> otherwise.
     * @see #hasLocalValue(IltKey)
     * @see #hasValue(IltKey)
     */
    public boolean hasDefaultValue(IltKey key) {
	return super.hasDefaultValue(IltLegendKeyConverter.GetKey(key));
    }

    /**
     * Returns the value registered for the specified key.
     * 
     * @return the value registered for the specified key, or <tt>null</tt> if the key is <tt>null</tt>.
     */
    public Object getValue(IltKey key) {
	// A null key returns null before reaching the key converter.
	if (key == null) {
	    return null;
	}
	return super.getValue(IltLegendKeyConverter.GetKey(key));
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
	if (key == null) {
	    return;
	}
	super.setValue(IltLegendKeyConverter.GetKey(key), value);
    }

    /**
     * Registers a remote link to a legend, with the remote key used to get remote value for the specified key.
     * 
     * @param localKey
     *            the local key ie key to register the remote link for
     * @param remoteObject
     *            the legend that holds the remote object
     * @param remoteKey
     *            the remote key that will be used to get remote value and set it in place of the local key
     */
    public boolean setRemoteValue(IltKey localKey, IltLegend remoteObject, IltKey remoteKey) {
	if (localKey == null || remoteKey == null || remoteObject == null) {
	    return false;
	}

	IlpKey key = IltLegendKeyConverter.GetKey(localKey);
	IlpKey rKey = IltLegendKeyConverter.GetKey(remoteKey);
	// Binds the local key to a provider that refers to remoteKey on remoteObject. Any null
	// argument returns false without changing anything.
	return setValueProvider(key, new IlpRemoteStyleValueProvider(rKey, remoteObject), true);
    }

    /**
     * Clears the local value and way of determination of the local value associated to the specified key.
     * 
     * @return <tt>true</tt> if the value has been reset, ie if there was a local value or a remote link, <tt>false</tt>
     *         otherwise
     */

    public boolean resetToDefaultValue(IltKey key) {
	if (key == null) {
	    return false;
	}
	// After conversion this uses the IlpKey overload, which the doc says also drops a remote link.
	return resetToDefaultValue(IltLegendKeyConverter.GetKey(key));
    }

    /**
     * Clears the local value associated to the specified key.
     * 
     * @return <tt>true</tt> if the value has been reset, ie if there was a local value, <tt>false</tt> otherwise
     */

    public boolean resetValue(IltKey key) {
	if (key == null) {
	    return false;
	}
	// Only the literal is cleared. Use resetToDefaultValue to drop a remote link as well.
	return super.resetLiteral(IltLegendKeyConverter.GetKey(key));
    }

    /**
     * Provides a way to change values of the receiver through multiple calls, but to notify of the changes with one
     * style notification. This method is not required for changing any legend.
     * 
     * @see #endChangingLegendValues()
     */
    public void startChangingLegendValues() {
	// Must be paired with endChangingLegendValues, which sends the single batched notification.
	super.startChangingStyleValues();
    }

    /**
     * Invoked when changing a legend is finished. A style notification is sent, if there are some changes.
     * 
     * @see #startChangingLegendValues()
     */
    public void endChangingLegendValues() {
	super.endChangingStyleValues();
    }

    /**
     * Returns the known keys, not their values. It is always a new Vector, and an empty one when
     * no key is known, never null.
     */
    public Vector<IlpKey> getKnownValues() {
	Collection knownKeys = super.getKnownKeys();
	if (!knownKeys.isEmpty()) {
	    Vector vector = new Vector(knownKeys.size());
	    vector.addAll(knownKeys);
	    return vector;
	} else {
	    return new Vector();
	}
    }

    /**
     * <p>
     * This method provides access to values contained only in this object.
     * </p>
     */
    public boolean hasLocalValue(IlpKey key) {
	return super.hasLiteral(key);
    }

    public Object getLocalValue(IlpKey key) {
	return super.getLiteral(key);
    }

    /**
     * <p>
     * This method provides access to remote values contained only in this object.
     * </p>
     */
    public boolean hasRemoteValue(IlpKey key) {
	// Only an IlpRemoteStyleValueProvider counts as remote. A key bound to any other provider
	// gives false.
	return super.getValueProvider(key) instanceof IlpRemoteStyleValueProvider;
    }

    /**
     * Registers a remote link to a legend, with the remote key used to get remote value for the specified key.
     * 
     * @param key
     *            the local key ie key to register the remote link for
     * @param remoteObject
     *            the legend that holds the remote object
     * @param remoteKey
     *            the remote key that will be used to get remote value and set it in place of the local key
     */
    public boolean setRemoteValue(IlpKey key, IltLegend remoteObject, IlpKey remoteKey) {
	if (key == null || remoteKey == null || remoteObject == null) {
	    return false;
	}
	return setValueProvider(key, new IlpRemoteStyleValueProvider(remoteKey, remoteObject), true);
    }

    /**
     * Registers a remote link to a legend, with the remote key used to get remote value for the specified key.
     * 
     * @param key
     *            the local key ie key to register the remote link for
     * @param remoteObject
     *            the legend that holds the remote object
     * @param remoteKey
     *            the remote key that will be used to get remote value and set it in place of the local key
     */
    public boolean setRemoteValue(IltKey key, IltLegend remoteObject, IlpKey remoteKey) {
	if (key == null || remoteKey == null || remoteObject == null) {
	    return false;
	}
	// Mixed overload: only the local key needs conversion. The remote IlpKey is used as is.
	return setValueProvider(IltLegendKeyConverter.GetKey(key), new IlpRemoteStyleValueProvider(
		remoteKey, remoteObject), true);
    }

    /**
     * Registers a remote link to a legend, with the remote key used to get remote value for the specified key.
     * 
     * @param localKey
     *            the local key ie key to register the remote link for
     * @param remoteObject
     *            the legend that holds the remote object
     * @param remoteKey
     *            the remote key that will be used to get remote value and set it in place of the local key
     */
    public boolean setRemoteValue(IlpKey localKey, IltLegend remoteObject, IltKey remoteKey) {
	if (localKey == null || remoteKey == null || remoteObject == null) {
	    return false;
	}
	IlpKey rKey = IltLegendKeyConverter.GetKey(remoteKey);
	// Mixed overload: only the remote key needs conversion.
	return setValueProvider(localKey, new IlpRemoteStyleValueProvider(rKey, remoteObject), true);
    }

    /**
     * Clears the local value associated to the specified key.
     * 
     * @return <tt>true</tt> if the value has been reset, ie if there was a local value, <tt>false</tt> otherwise
     */

    public boolean resetValue(IlpKey key) {
	return super.resetLiteral(key);
    }

    /**
     * Adapts a legend chain for being displayed by a specific object.
     * 
     * @param context
     *            the context of the style that associated to the style chain
     * @param style
     *            the legend chain.
     * @return a style compatible with the object associated to the receiver.
     */
    public static IlpStyle AdaptStyle(IlpStyleManager manager, IlpStyleContext context, IlpStyle style) {
	// Returns the given style unchanged unless the context's style type is 100 or 15. Those types
	// get a new object legend or class legend respectively.
	IlpStyle newStyle = style;
	IltLegend instanceStyle = null;
	int type = context.getStyleType();
	if (type == 100) {
	    instanceStyle = new IltObjectLegend(context);
	} else if (type == 15) {
	    // A class legend needs a defining class. A null class leaves the given style in place.
	    IlpClass definingClass = context.getIlpClass();
	    if (definingClass != null) {
		IltObjectInfo objInfo = null;
		if (definingClass instanceof IltObjectInfo) {
		    objInfo = (IltObjectInfo) definingClass;
		} else if (definingClass.isSubClassOf(IltObject.GetIlpClass())) {
		    // walk up to the nearest class that carries object info
		    while (true) {
			// Climbs superclasses until one is an IltObjectInfo. Reaching a class with no
			// superclass leaves objInfo null, so no class legend is built.
			IlpClass superClass = definingClass.getSuperClass();
			if (superClass == null) {
			    break;
			}
			definingClass = superClass;
			if (definingClass instanceof IltObjectInfo) {
			    objInfo = (IltObjectInfo) definingClass;
			    break;
			}
		    }
		}
		if ((objInfo != null) && (definingClass instanceof IltObjectInfo)) {
		    // The class legend uses the defining class from the object info, which may be a
		    // superclass of the context's class.
		    instanceStyle = new IltClassLegend(context, objInfo.getDefiningClass());
		}
	    }
	}
	if (instanceStyle != null) {
	    if (style != null) {
		// The old style's contents move into the new legend so they carry over. With no old style,
		// the context is marked as computed instead.
		style.moveContents(instanceStyle);
	    } else {
		context.setComputed(true);
	    }
	    newStyle = instanceStyle;
	}
	return newStyle;
    }

}
