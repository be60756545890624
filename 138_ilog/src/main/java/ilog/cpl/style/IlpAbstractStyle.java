/*
 * Base class for style objects. It keeps per-key literal values in a lazily created map, guarded
 * by one lock that every instance shares, and leaves subclasses to define how a full value is
 * found through getValueOrNotFound, getValue, setValue and hasValue. Typed getters either cast the
 * result of the abstract getValue, or call getValueOrNotFound under the lock and fall back to a
 * caller default. Typed setters box primitives and delegate to setValue. Literal mutators change
 * the map inside the lock and then call fireStyleNotification after releasing it. Clone, copy,
 * move and dispose helpers copy, hand over or clear the literal map, the search strategy and the
 * application context.
 */
package ilog.cpl.style;

import ilog.cpl.IlpSystem;
import ilog.cpl.graphic.IlpGraphicRenderer;
import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.graphic.IlpRect;
import ilog.cpl.interactor.IlpInteractor;
import ilog.cpl.service.IlpContext;
import ilog.cpl.style.internal.IlpStyleDepthFirstSearchStrategy;
import ilog.cpl.style.internal.IlpStyleSearchStrategy;
import ilog.cpl.style.key.IlpBooleanKey;
import ilog.cpl.style.key.IlpColorKey;
import ilog.cpl.style.key.IlpDomainKey;
import ilog.cpl.style.key.IlpEnumArrayKey;
import ilog.cpl.style.key.IlpEnumKey;
import ilog.cpl.style.key.IlpFloatArrayKey;
import ilog.cpl.style.key.IlpFloatKey;
import ilog.cpl.style.key.IlpFontKey;
import ilog.cpl.style.key.IlpFormatKey;
import ilog.cpl.style.key.IlpImageKey;
import ilog.cpl.style.key.IlpIntegerArrayKey;
import ilog.cpl.style.key.IlpIntegerKey;
import ilog.cpl.style.key.IlpInteractorKey;
import ilog.cpl.style.key.IlpKey;
import ilog.cpl.style.key.IlpPointKey;
import ilog.cpl.style.key.IlpRectKey;
import ilog.cpl.style.key.IlpRendererKey;
import ilog.cpl.style.key.IlpStringArrayKey;
import ilog.cpl.style.key.IlpStringKey;
import ilog.cpl.style.key.IlpSwingConstantKey;
import ilog.cpl.style.key.IlpValueMapKey;
import ilog.cpl.util.IlpDomain;
import ilog.cpl.util.IlpValueMap;
import ilog.util.IlEnum;
import ilog.util.internal.IlFastMap;
import ilog.views.util.internal.IlvReflection;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;
import java.io.Serializable;
import java.text.Format;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.HashSet;

public abstract class IlpAbstractStyle
    implements StyleListener, Serializable, Cloneable
{
    /**
     * Sentinel distinct from null, so a key stored with a null value can be told apart from an
     * absent key; it is the same object IlFastMap uses, so results of getOrNotFound can be
     * compared with it by identity.
     */
    public static final Object NotFound = IlFastMap.NotFound;

    /**
     * Stays null until the first literal is stored, and reset, clean and move operations set it
     * back to null, so every reader here checks for null before use.
     */
    protected IlFastMap<IlpKey, Object> literals;

    protected IlpStyleSearchStrategy searchStrategy;
    protected IlpContext appContext;
    
    /**
     * Static, so one lock object serializes literal access across every style instance, not just
     * within one style.
     */
    protected static final Object _StyleLock = new StyleLock();

    /**
     * Instances of this private class serve only as the lock object.
     */
    private static class StyleLock {};
    
    protected IlpAbstractStyle() {
        super();
        // Because this runs inside the constructor, an override of transientInit in a subclass
        // executes before that subclass's own field initializers have run.
        transientInit();
    }

    /**
     * Sets the style search strategy.
     */
    public void setSearchStrategy(IlpStyleSearchStrategy strategy) {
        searchStrategy = strategy;
    }

    /**
     * Returns the style search strategy.
     */
    public IlpStyleSearchStrategy getSearchStrategy() {
        return searchStrategy;
    }

    /**
     * Returns the related application context.
     */
    public IlpContext getAppContext() {
        // With no stored context the system default is fetched on each call, so the result follows
        // whatever the default is at call time.
        return (appContext != null) ? appContext : IlpSystem.GetDefaultContext();
    }

    /**
     * Sets the related application context.
     */
    public void setAppContext(IlpContext appContext) {
        this.appContext = appContext;
    }

    /**
     * Clones this object.
     */
    public Object clone() {
        try {
            // super.clone is shallow, so dst starts out sharing this style's literal map; doClone
            // replaces it with a fresh map before copying values, so later changes to one style do
            // not reach the other.
            IlpAbstractStyle dst = (IlpAbstractStyle)super.clone();
            doClone(dst);
            return dst;
        } catch(java.lang.CloneNotSupportedException e) {
            // should not occur
            throw new InternalError();
        }
    }
    
    /**
     * Returns the keys of the literals of this style, or null if
     * no literals are set.
     */
    public Enumeration<IlpKey> keys() {
        // Returns null rather than an empty enumeration when no map exists, so callers must handle
        // null.
        synchronized(_StyleLock) {
            return (literals != null) ? literals.keys() : null;
        }
    }

    /**
     * Returns an unmodifiable collection of the keys known by this style.
     */
    public Collection<IlpKey> getKeys() {
        // getOwnKnownKeys builds a new set of the literal keys, or returns an empty list; the
        // wrapper stops callers from changing the returned collection.
        return Collections.unmodifiableCollection(getOwnKnownKeys());
    }

    /**
     * Returns the literals of this style.
     */
    public IlFastMap<IlpKey, Object> getLiterals() {
        IlFastMap<IlpKey, Object> fm;
        synchronized(_StyleLock) {
            fm = literals;
        }
        // The map itself is returned, not a copy, so changes made through it reach this style
        // without the lock and without any notification.
        return fm;
    }

    /**
     * Resets the literal values of this style.
     * All literal values will be removed, and the removed keys are passed
     * to fireStyleNotification if there were any.
     */
    public void resetLiterals() {
        boolean hasRemovedKeys = false;
        Collection<IlpKey> removedKeys = Collections.emptyList();
        synchronized(_StyleLock) {
            // doResetLiterals takes a snapshot of the keys before clearing, so the listed keys
            // survive the clear.
            removedKeys = doResetLiterals();
            hasRemovedKeys = (!removedKeys.isEmpty());
        }
        // Notification runs after the lock is released, and is skipped when there were no literals
        // or the map was empty.
        if (hasRemovedKeys)
            fireStyleNotification(removedKeys);
    }
    
    /**
     * Cleans the literal values of this style.
     * All literal values will be removed.
     * No notification event is fired.
     */
    public void cleanLiterals() {
        synchronized(_StyleLock) {
            // Unlike resetLiterals, the removed keys are not collected and no notification
            // follows.
            doCleanLiterals();
        }
    }

    /**
     * Sets the literals of this style from an array of alternating keys
     * and values. Does nothing if literals are already set.
     */
    public void setLiterals(Object[] values) {
        synchronized(_StyleLock) {
            // When a map already exists the given values are ignored entirely; addLiterals is the
            // merging variant.
            if (literals == null)
                literals = new IlFastMap<IlpKey, Object>(values);
        }
    }
    
    /**
     * Adds literals to this style from an array of alternating keys
     * and values.
     */
    public void addLiterals(Object[] values) {
        synchronized(_StyleLock) {
            if (literals == null)
                literals = new IlFastMap<IlpKey, Object>(values);
            else {
                // Walks the array in key/value pairs, so an odd-length array reads past its end
                // and throws ArrayIndexOutOfBoundsException, and a non-key in an even slot throws
                // ClassCastException; values are stored as given, without the array conversion and
                // type check of setLiteral, and no notification is fired.
                for(int i = 0;i < values.length;i+=2)
                    literals.put((IlpKey)values[i], values[i+1]);
            }
        }
    }

    /**
     * Returns whether this style has a literal for the specified key.
     */
    public boolean hasLiteral(IlpKey key) {
        synchronized(_StyleLock) {
            // Checks only the local map, never the subclass-computed value.
            return doHasLiteral(key);
        }
    }

    /**
     * Returns the literal stored locally at this style, or null if none.
     * <p>This way it will not be computed.
     */
    public Object getLiteral(IlpKey key) {
        synchronized(_StyleLock) {
            // A literal stored as null and an absent key both come back as null here; hasLiteral
            // tells them apart.
            Object value = getLiteralOrNotFound(key);
            return (value != NotFound) ? value : null;
        }
    }

    /**
     * Sets the literal value of the specified key in this style.
     */
    public void setLiteral(IlpKey key, Object value) {
        // A null key is ignored silently, with no exception and no notification.
        if (key == null)
            return;
        // primitive arrays are converted to their wrapper arrays
        if (value != null) {
            Class c = value.getClass();
            // Only int[] and float[] are converted, to Integer[] and Float[]; for example new
            // int[]{1,2} becomes an Integer[] holding 1 and 2, while other primitive arrays pass
            // through unchanged and must then match the key type.
            if (c.isArray()) {
                if (c.equals(IlvReflection.arrayType(int.class)))
                    value = convertIntegerArray((int[])value);
                else if (c.equals(IlvReflection.arrayType(float.class)))
                    value = convertFloatArray((float[])value);
            }
            // Checked after conversion and before any state change, so a mismatch throws
            // IllegalArgumentException and leaves the style untouched; a null value skips the
            // check.
            if (!key.getValueType().isAssignableFrom(value.getClass()))
                throw new java.lang.IllegalArgumentException("Style value type " + value.getClass().getName() + " does not correspond to key type " + key.getValueType().getName());
        }
        boolean notify = false;
        synchronized(_StyleLock) {
            if (IlpStyleLoggers.ilog_cpl_style_change.isLoggable(java.util.logging.Level.FINEST))
                IlpStyleLoggers.ilog_cpl_style_change.log(java.util.logging.Level.FINEST,
                            ">> setValue in {0}: {1} -> {2}",
                            new Object[] { this,
                                           key,
                                           value}
                        );
            // The previous value is the full subclass-defined value, not just the literal, and it
            // is compared by reference, so storing a distinct but equal object, such as a new
            // Integer 3 over an existing Integer 3, still notifies.
            Object prevValue = getValueOrNotFound(key);
            if (prevValue == NotFound) 
                notify = true;
            else {
                if (prevValue != value)
                    notify = true;
            }
            if (literals == null) 
                literals = new IlFastMap<IlpKey, Object>();
            // The literal is always stored, even when no notification follows.
            literals.put(key, value);
        }
        if (notify) {
            // Listeners receive a one-element collection holding only this key, built outside the
            // lock.
            Collection<IlpKey> affectedKeys = new ArrayList<IlpKey>(1);
            affectedKeys.add(key);
            fireStyleNotification(affectedKeys);
        }
    }

    /**
     * Removes the literal value of the key in this style.
     */
    public boolean resetLiteral(IlpKey key) {
        if (key == null)
            return false;
        boolean notify = false;
        synchronized(_StyleLock) {
            // doResetLiteral returns true only when a literal existed and was removed; that flag
            // decides both the notification and the return value.
            notify = doResetLiteral(key);
        }
        if (notify) {
            Collection<IlpKey> affectedKeys = new ArrayList<IlpKey>(1);
            affectedKeys.add(key);
            fireStyleNotification(affectedKeys);
        }
        return notify;
    }
    
    /**
     * Disposes this style resource, clean it.
     */
    public void dispose() {
        synchronized(_StyleLock) {
            // doDispose clears the literals and nulls the search strategy and context; no
            // notification is fired.
            doDispose();
        }
    }

    /**
     * Sets the value of the specified key in this style.
     */
    public abstract void setValue(IlpKey key, Object value);

    /**
     * Returns the value of this style for the specified key.
     */
    public abstract Object getValue(IlpKey key);

    /**
     * Returns whether this style has a value for the specified key.
     */
    public abstract boolean hasValue(IlpKey key);

    // ---------------------------------------------------------------
    // Gets
    // ---------------------------------------------------------------
    
    /**
     * Returns the value of this style for the specified key, or the
     * given default value if it is not found.
     */
    public Object getValue(IlpKey key, Object def) {
        // The subclass lookup runs while the shared lock is held; def is returned only for
        // NotFound, so a stored null comes back as null.
        synchronized(_StyleLock) {
            Object value = getValueOrNotFound(key);
            return (value == NotFound) ? def : value;
        }
    }

    /**
     * Returns the boolean value of this style for the specified key.
     */
    public boolean getBoolean(IlpBooleanKey key) {
        // The single-argument primitive getters unbox the result of getValue, so a null or missing
        // value throws NullPointerException and a value of another type throws ClassCastException.
        return ((Boolean)getValue(key)).booleanValue();
    }

    /**
     * Returns the boolean value of this style for the specified key.
     *
     * @param key the key which maps to the value
     * @param def the default value of the key
     *
     * @return the boolean value of this style for the specified key, or 
     *         the default value if it hasn't been set.
     */
    public boolean getBoolean(IlpBooleanKey key, boolean def) {
        synchronized(_StyleLock) {
            Object value = getValueOrNotFound(key);
            // The default covers only an absent key; a value stored as null still throws
            // NullPointerException on unboxing.
            return (value == NotFound) ? def : ((Boolean)value).booleanValue();
        }
    }

    public Color getColor(IlpColorKey key) {
        // The single-argument object getters call the abstract getValue without taking the lock
        // here, then cast its result.
        return (Color)getValue(key);
    }

    public Color getColor(IlpColorKey key, Color def) {
        synchronized(_StyleLock) {
            Object value = getValueOrNotFound(key);
            return (value == NotFound) ? def : (Color)value;
        }
    }

    public IlpDomain getDomain(IlpDomainKey key) {
        return (IlpDomain)getValue(key);
    }

    public IlpDomain getDomain(IlpDomainKey key, IlpDomain def) {
        synchronized(_StyleLock) {
            Object value = getValueOrNotFound(key);
            return (value == NotFound) ? def : (IlpDomain)value;
        }
    }

    public IlEnum getEnum(IlpEnumKey key) {
        return (IlEnum)getValue(key);
    }

    public IlEnum getEnum(IlpEnumKey key, IlEnum def) {
        synchronized(_StyleLock) {
            Object value = getValueOrNotFound(key);
            return (value == NotFound) ? def : (IlEnum)value;
        }
    }

    public Object getEnumArray(IlpEnumArrayKey key) {
        // Returned as Object because the stored value may be any array type that the key's value
        // type accepts.
        return getValue(key);
    }

    public Object getEnumArray(IlpEnumArrayKey key, Object def) {
        synchronized(_StyleLock) {
            Object value = getValueOrNotFound(key);
            return (value == NotFound) ? def : value;
        }
    }

    public float getFloat(IlpFloatKey key) {
        return ((Float)getValue(key)).floatValue();
    }

    public float getFloat(IlpFloatKey key, float def) {
        synchronized(_StyleLock) {
            Object value = getValueOrNotFound(key);
            return (value == NotFound) ? def: ((Float)value).floatValue();
        }
    }

    public Float[] getFloatArray(IlpFloatArrayKey key) {
        return (Float[])getValue(key);
    }

    public Float[] getFloatArray(IlpFloatArrayKey key, float[] def) {
        synchronized(_StyleLock) {
            Object value = getValueOrNotFound(key);
            // The primitive default is converted to Float[] only when the key is absent, and a new
            // array is built on each such call; a null default then throws NullPointerException.
            return (value == NotFound) ? convertFloatArray(def) : (Float[])value;
        }
    }
    
    public Float[] getFloatArray(IlpFloatArrayKey key, Float[] def) {
        synchronized(_StyleLock) {
            Object value = getValueOrNotFound(key);
            return (value == NotFound) ? def : (Float[])value;
        }
    }

    public Font getFont(IlpFontKey key) {
        return (Font)getValue(key);
    }

    public Font getFont(IlpFontKey key, Font def) {
        synchronized(_StyleLock) {
            Object value = getValueOrNotFound(key);
            return (value == NotFound) ? def : (Font)value;
        }
    }

    public Format getFormat(IlpFormatKey key) {
        return (Format)getValue(key);
    }

    public Format getFormat(IlpFormatKey key, Format def) {
        synchronized(_StyleLock) {
            Object value = getValueOrNotFound(key);
            return (value == NotFound) ? def : (Format)value;
        }
    }

    public Image getImage(IlpImageKey key) {
        return (Image)getValue(key);
    }

    public Image getImage(IlpImageKey key, Image def) {
        synchronized(_StyleLock) {
            Object value = getValueOrNotFound(key);
            return (value == NotFound) ? def : (Image)value;
        }
    }

    public int getInteger(IlpIntegerKey key) {
        return ((Integer)getValue(key)).intValue();
    }

    public int getInteger(IlpIntegerKey key, int def) {
        synchronized(_StyleLock) {
            Object value = getValueOrNotFound(key);
            return (value == NotFound) ? def : ((Integer)value).intValue();
        }
    }

    public Integer[] getIntegerArray(IlpIntegerArrayKey key) {
        return (Integer[])getValue(key);
    }

    public Integer[] getIntegerArray(IlpIntegerArrayKey key, int[] def) {
        synchronized(_StyleLock) {
            Object value = getValueOrNotFound(key);
            // Same lazy conversion as getFloatArray: a new Integer[] is built from def only on a
            // miss.
            return (value == NotFound) ? convertIntegerArray(def) : (Integer[])value;
        }
    }
    
    public Integer[] getIntegerArray(IlpIntegerArrayKey key, Integer[] def) {
        synchronized(_StyleLock) {
            Object value = getValueOrNotFound(key);
            return (value == NotFound) ? def : (Integer[])value;
        }
    }

    public IlpInteractor getInteractor(IlpInteractorKey key) {
        return (IlpInteractor)getValue(key);
    }

    public IlpInteractor getInteractor(IlpInteractorKey key, IlpInteractor def) {
        synchronized(_StyleLock) {
            Object value = getValueOrNotFound(key);
            return (value == NotFound) ? def : (IlpInteractor)value;
        }
    }

    public IlpPoint getPoint(IlpPointKey key) {
        return (IlpPoint)getValue(key);
    }

    public IlpPoint getPoint(IlpPointKey key, IlpPoint def) {
        synchronized(_StyleLock) {
            Object value = getValueOrNotFound(key);
            return (value == NotFound) ? def : (IlpPoint)value;
        }
    }

    public IlpRect getRect(IlpRectKey key) {
        return (IlpRect)getValue(key);
    }

    public IlpRect getRect(IlpRectKey key, IlpRect def) {
        synchronized(_StyleLock) {
            Object value = getValueOrNotFound(key);
            return (value == NotFound) ? def : (IlpRect)value;
        }
    }

    public IlpGraphicRenderer getRenderer(IlpRendererKey key) {
        return (IlpGraphicRenderer)getValue(key);
    }

    public IlpGraphicRenderer getRenderer(IlpRendererKey key, IlpGraphicRenderer def) {
        synchronized(_StyleLock) {
            Object value = getValueOrNotFound(key);
            return (value == NotFound) ? def : (IlpGraphicRenderer)value;
        }
    }

    public String getString(IlpStringKey key) {
        return (String)getValue(key);
    }

    public String getString(IlpStringKey key, String def) {
        synchronized(_StyleLock) {
            Object value = getValueOrNotFound(key);
            return (value == NotFound) ? def : (String)value;
        }
    }

    public String[] getStringArray(IlpStringArrayKey key) {
        return (String[])getValue(key);
    }

    public String[] getStringArray(IlpStringArrayKey key, String[] def) {
        synchronized(_StyleLock) {
            Object value = getValueOrNotFound(key);
            return (value == NotFound) ? def : (String[])value;
        }
    }

    public int getSwingConstant(IlpSwingConstantKey key) {
        // Swing constants are stored as Integer, so this unboxes exactly like getInteger.
        return ((Integer)getValue(key)).intValue();
    }

    public int getSwingConstant(IlpSwingConstantKey key, int def) {
        synchronized(_StyleLock) {
            Object value = getValueOrNotFound(key);
            return (value == NotFound) ? def : ((Integer)value).intValue();
        }
    }

    public IlpValueMap getValueMap(IlpValueMapKey key) {
        return (IlpValueMap)getValue(key);
    }

    public IlpValueMap getValueMap(IlpValueMapKey key, IlpValueMap def) {
        synchronized(_StyleLock) {
            Object value = getValueOrNotFound(key);
            return (value == NotFound) ? def : (IlpValueMap)value;
        }
    }
    
    // -------------------------
    // Sets
    // -------------------------

    public void setBoolean(IlpBooleanKey key, boolean v) {
        // The typed setters only box and delegate; whether a value is validated, stored as a
        // literal or announced depends entirely on the subclass setValue.
        setValue(key, v ? Boolean.TRUE : Boolean.FALSE);
    }

    public void setColor(IlpColorKey key, Color color) {
        setValue(key, color);
    }

    public void setDomain(IlpDomainKey key, IlpDomain domain) {
        setValue(key, domain);
    }

    public void setEnum(IlpEnumKey key, IlEnum ie) {
        setValue(key, ie);
    }

    public void setEnumArray(IlpEnumArrayKey key, IlEnum[] values) {
        setValue(key, values);
    }

    public void setFloat(IlpFloatKey key, float v) {
        // Primitive values are boxed here so that setValue and the key type check always see Float
        // or Integer objects.
        setValue(key, new Float(v));
    }

    public void setFloatArray(IlpFloatArrayKey key, float[] values) {
        // The primitive array reaches setValue unconverted; the int[]/float[] conversion lives in
        // setLiteral and setLiteralSilently.
        setValue(key, values);
    }

    public void setFloatArray(IlpFloatArrayKey key, Float[] values) {
        setValue(key, values);
    }

    public void setFont(IlpFontKey key, Font font) {
        setValue(key, font);
    }

    public void setFormat(IlpFormatKey key, Format format) {
        setValue(key, format);
    }

    public void setImage(IlpImageKey key, Image image) {
        setValue(key, image);
    }

    public void setInteger(IlpIntegerKey key, int v) {
        setValue(key, new Integer(v));
    }

    public void setIntegerArray(IlpIntegerArrayKey key, int[] values) {
        setValue(key, values);
    }

    public void setIntegerArray(IlpIntegerArrayKey key, Integer[] values) {
        setValue(key, values);
    }

    public void setInteractor(IlpInteractorKey key, IlpInteractor inter) {
        setValue(key, inter);
    }

    public void setPoint(IlpPointKey key, IlpPoint p) {
        setValue(key, p);
    }

    public void setRect(IlpRectKey key, IlpRect r) {
        setValue(key, r);
    }

    public void setRenderer(IlpRendererKey key, IlpGraphicRenderer renderer) {
        setValue(key, renderer);
    }

    public void setString(IlpStringKey key, String string) {
        setValue(key, string);
    }

    public void setStringArray(IlpStringArrayKey key, String[] strings) {
        setValue(key, strings);
    }

    public void setSwingConstant(IlpSwingConstantKey key, int v) {
        setValue(key, new Integer(v));
    }

    public void setValueMap(IlpValueMapKey key, IlpValueMap m) {
        setValue(key, m);
    }

    // ---------------------------------------------------------------
    /**
     *  Copies the contents of another style into this one.
     */
    public void copyAllValues(IlpAbstractStyle src) {
        // The start and end hooks bracket the copy and run outside the lock, while doCopyAllValues
        // calls styleValueChanged for each changed key inside it; the changed flag it returns is
        // ignored here.
        startChangingStyleValues();
        synchronized(_StyleLock) {
            doCopyAllValues(src);
        }
        endChangingStyleValues();
    }

    // ---------------------------------------------------------------
    // Protected
    // ---------------------------------------------------------------
    
    /**
     * Copies everything that holds the application context.
     */
    protected void doCopyAllContext(IlpAbstractStyle src) {
        // copy application context
        appContext = src.appContext;
        // copy structure
        searchStrategy = src.searchStrategy;
    }

    /**
     * Moves everything that is internal to other style.
     */
    public void moveContents(IlpStyle style) {
        synchronized(_StyleLock) {
            // Hands the contents over instead of copying them; see doMoveContents.
            doMoveContents(style);
        }
    }

    protected void transientInit() {
        // Every new style begins with the depth-first strategy and no own context, so
        // getAppContext falls back to the system default.
        searchStrategy = IlpStyleDepthFirstSearchStrategy.GetStrategy();
        appContext = null;
    }
    
    /**
     * Returns the value or NotFound.
     * Does not cast the value into the key type.
     */
    protected abstract Object getValueOrNotFound(IlpKey key);

    /**
     * Returns the local value or NotFound.
     */
    public Object getLiteralOrNotFound(IlpKey key) {
        Object lit = NotFound;
        // lit is assigned inside the condition; a key stored with a null value returns null, not
        // NotFound. No lock is taken here, so callers in this class call it while holding
        // _StyleLock.
        return (literals != null && (lit = literals.getOrNotFound(key)) != NotFound) ? lit : NotFound;
    }

    /**
     * Returns whether this style instance has a literal for the
     * specified key.
     */
    protected boolean doHasLiteral(IlpKey key) {
        // containsKey is also true for a key mapped to null, which getLiteral cannot show.
        return (literals != null) ? literals.containsKey(key) : false;
    }

    /**
     * Removes the literal value of the key in this style.
     */
    protected boolean doResetLiteral(IlpKey key) {
        // The map is kept even when it becomes empty, whereas resetLiterals discards the whole
        // map.
        if (doHasLiteral(key)) {
            literals.remove(key);
            return true;
        }
        return false;
    }

    /**
     * Copies all literals of the given style into this one.
     * Returns whether any value changed.
     */
    protected boolean doCopyAllValues(IlpAbstractStyle src) {
        boolean notify = false;
        if (src.literals != null) {
            if (literals == null) 
                literals = new IlFastMap<IlpKey, Object>(src.literals.size());
            Enumeration<IlpKey> k = src.literals.keys();
            while(k.hasMoreElements()) {
                IlpKey key = k.nextElement();
                // Change detection uses this style's full value and falls back to equals after the
                // identity test, unlike setLiteral; for example, an equal Color over an equal
                // Color counts as unchanged, yet the literal is still stored below.
                Object prevValue = getValueOrNotFound(key);
                Object val = src.literals.get(key);
                boolean changed = false;
                if (prevValue != NotFound) {
                    if (prevValue != val) {
                        if (prevValue == null || !prevValue.equals(val))
                            changed = true;
                    }
                } else changed = true;
                // Stored whether or not it changed, so the copied literal always replaces what
                // this style held for the key.
                literals.put(key, val);
                if (changed) {
                    // Each changed key is reported to this style's own styleValueChanged while the
                    // caller holds the lock.
                    styleValueChanged(this, key);
                    notify = true;
                }
            }
        }
        return notify;
    }

    /**
     * The literal map is passed over by reference and this style loses it; when this style has
     * none, the target keeps its own literals. The context is always overwritten, even with null,
     * and the search strategy is not moved.
     */
    protected void doMoveContents(IlpStyle style) {
        // moves literals
        if (literals != null) {
            style.literals = literals;
            literals = null;
        }
        // moves context
        style.appContext = appContext;
        appContext = null;
    }

    protected void doDispose() {
        // After disposal getSearchStrategy returns null until a strategy is set again.
        doCleanLiterals();
        searchStrategy = null;
        appContext = null;
    }
    
    protected void doClone(IlpAbstractStyle dst) {
        // literals
        if (literals != null) {
            // Gives the clone its own map; when the original has none, dst.literals stays null
            // from the shallow copy.
            dst.literals = new IlFastMap<IlpKey, Object>(literals.size());
        }
        // copies context
        dst.doCopyAllContext(this);
        // all values
        dst.doCopyAllValues(this);
    }

    protected void doCleanLiterals() {
        if (literals != null)  {
            // Clearing before dropping the reference also empties the map for anyone who kept it
            // from getLiterals.
            literals.clear();
            literals = null;
        }
    }

    protected Collection<IlpKey> doResetLiterals() {
        if (literals != null) {
            // The keys are copied into a new set before clearing, because clearing would empty the
            // map they come from.
            HashSet<IlpKey> initialKeys = new HashSet<IlpKey>(literals.size());
            Enumeration<IlpKey> keys = literals.keys();
            while(keys.hasMoreElements())
                initialKeys.add(keys.nextElement());
            literals.clear();
            literals = null;
            return initialKeys;
        }
        // An empty result tells resetLiterals that nothing was removed, so no notification is
        // fired.
        return Collections.emptyList();        
    }
    
    protected Collection<IlpKey> getOwnKnownKeys() {
        // An existing but empty map is treated like a missing one and yields the shared empty
        // list.
        if (literals != null && literals.size() > 0) {
            HashSet<IlpKey> initialKeys = new HashSet<IlpKey>(literals.size());
            Enumeration<IlpKey> keys = literals.keys();
            while(keys.hasMoreElements())
                initialKeys.add(keys.nextElement());
            return initialKeys;
        }
        return Collections.emptyList();
    }

    /**
     * Called when literals of this style have changed. Does nothing by default.
     */
    protected void fireStyleNotification(Collection<IlpKey> affectedKeys) {}
    
    protected void fireStartChangingStyleValues(Collection<StyleListener> listenersList) {
        // Null entries in the caller's listener collection are skipped; this class keeps no
        // listener list of its own, so callers supply it.
        for (StyleListener listener : listenersList)
            if (listener != null)
                listener.startChangingStyleValues();
    }
    
    protected void fireStyleValueChanged(IlpAbstractStyle style,
                                         IlpKey key,
                                         Collection<StyleListener> listenersList) {
        // Each listener receives the style and key exactly as given, in the collection's iteration
        // order.
        for (StyleListener listener : listenersList)
            if (listener != null)
                listener.styleValueChanged(style, key);
    }
    
    protected void fireEndChangingStyleValues(Collection<StyleListener> listenersList) {
        // Mirrors fireStartChangingStyleValues; callers pair the two around a batch of changes.
        for (StyleListener listener : listenersList)
            if (listener != null)
                listener.endChangingStyleValues();
    }
    
    protected boolean verifyNeededStyleKeys(Collection<IlpKey> values) {
        // Always accepts here; subclasses may override it to reject key sets.
        return true;
    }
    
    /**
     * Converts an array of ints into an array of Integers.
     */
    protected java.lang.Integer[] convertIntegerArray(int[] array) {
        // A null array throws NullPointerException; an empty array gives an empty Integer[]; for
        // example {1, 2, 3} gives an Integer[3] holding 1, 2 and 3.
        java.lang.Integer[] ia = new java.lang.Integer[array.length];
        for(int i = 0;i < array.length;i++)
            ia[i] = new java.lang.Integer(array[i]);
        return ia;
    }

    /**
     * Converts an array of floats into an array of Floats.
     */
    protected java.lang.Float[] convertFloatArray(float[] array) {
        // Same element-by-element boxing as convertIntegerArray, for floats.
        java.lang.Float[] ia = new java.lang.Float[array.length];
        for(int i = 0;i < array.length;i++)
            ia[i] = new java.lang.Float(array[i]);
        return ia;
    }

    public boolean resetLiteralSilently(IlpKey key) {
        if (key == null)
            return false;
        synchronized(_StyleLock) {
            // Same removal as resetLiteral, returning whether a literal existed, but no
            // notification follows.
            return doResetLiteral(key);
        }        
    }

    public void setLiteralSilently(IlpKey key, Object value) { 
        if (key == null)
            return;
        if (value != null) {
            Class c = value.getClass();
            if (c.isArray()) {
                if (c.equals(IlvReflection.arrayType(int.class)))
                    value = convertIntegerArray((int[])value);
                else if (c.equals(IlvReflection.arrayType(float.class)))
                    value = convertFloatArray((float[])value);
            }
            // Unlike setLiteral, a type mismatch is logged at FINEST and the call returns without
            // storing, instead of throwing.
            if (!key.getValueType().isAssignableFrom(value.getClass())) {
                if (IlpStyleLoggers.ilog_cpl_style_change.isLoggable(java.util.logging.Level.FINEST))
                    IlpStyleLoggers.ilog_cpl_style_change.log(java.util.logging.Level.FINEST,
                                                              "Could not set value in {0}. Incompatible types: {1} -> {2}",
                                                              new Object[] { this,
                                                                             key,
                                                                             value }
                                                              );
                return;
            }
        }
        // No comparison with the previous value and no notification; the literal is simply stored.
        synchronized(_StyleLock) { 
            if (literals == null)
                literals = new IlFastMap<IlpKey, Object>();
            literals.put(key, value);
        }
    }

    @SuppressWarnings("unchecked")
    protected Dictionary<IlpKey, Object> coerceFastHashtable(Dictionary<IlpKey, Object> s) {
        // An IlFastMap is returned as the same instance, not copied.
        if (s instanceof IlFastMap)
            return s;
        // Any other Dictionary is copied entry by entry into a new IlFastMap sized to the source.
        Dictionary<IlpKey, Object> t = new IlFastMap<IlpKey, Object>(s.size());
        Enumeration<IlpKey> e = s.keys();
        while(e.hasMoreElements()) {
            IlpKey key = e.nextElement();
            t.put(key, s.get(key));
        }
        return t;
    }
    
    // ---------------------------------------------------------------
    // StyleListener interface
    // ---------------------------------------------------------------

    public abstract void styleValueChanged(IlpAbstractStyle style, IlpKey key);

    /**
     * copyAllValues calls this and endChangingStyleValues on the style itself, so subclass
     * implementations receive the bracketing of each bulk copy.
     */
    public abstract void startChangingStyleValues();

    public abstract void endChangingStyleValues();
    
}
