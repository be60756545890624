package ilog.cpl.style;

import ilog.cpl.IlpTGOProduct;
import ilog.cpl.model.IlpClass;
import ilog.cpl.style.internal.IlpStyleManagerInitializer;
import ilog.cpl.style.internal.IlpStyleValueOrigin;
import ilog.cpl.style.key.IlpKey;
import ilog.cpl.util.internal.IlpUnmodifiableArrayList;
import ilog.jlm.Jlm;
import ilog.util.IlEnum;
import ilog.util.internal.IlFastMap;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.logging.Level;

/** 
 * This <code>IlpStyle</code> class manages a set of style values and
 * any associated style value providers. A style is created with a
 * context and can consult a set of parent styles as
 * fallback. Optionally a style's values can be computed using a style
 * value provider.
 * 
 * @see IlpStyleContext
 * @see IlpStyleValueProvider
 */
public class IlpStyle 
  extends IlpAbstractStyle
  implements StyleChangeListener, Cloneable {

  ///////////////////////////////////////////////////////////////////
  // Data members
  ///////////////////////////////////////////////////////////////////
  
  /**
   * The context associated to the style.
   * 
   * @see #getContext()
   */
  protected IlpStyleContext            styleContext;

  /**
   * The map of style value providers installed in the style.
   * 
   * @see #setValueProvider(IlpKey, IlpStyleValueProvider, boolean)
   * @see #getValueProvider(IlpKey)
   * @see #resetValueProvider(IlpKey)
   */
  protected IlFastMap<IlpKey,IlpStyleValueProvider> valueProviders;

  /**
   * A cache used by methods {@link #doGetStyleSearchOrder}
   * and {@link #resetStyleSearchOrder}.
   * 
   * @see #doGetStyleSearchOrder
   * @see #resetStyleSearchOrder
   */
  protected IlpStyle[] styleSearchOrderCache;

  /**
   * The explicitly set ordered list of default styles for this
   * style.
   *
   * @see #setDefaultStyles
   * @see #getDefaultStyles
   * @see #getComputedDefaultStyles
   */
  protected IlpStyle[] definedDefaultStyles;
  /**
   * Wraps definedDefaultStyles. It is rebuilt whenever the array is replaced, and it is null
   * exactly when the array is null.
   */
  protected List<IlpStyle> definedDefaultStylesUnmodifiable;

  /**
   * The hidden default styles used to compute this style.
   *
   * @see #appendComputedDefaultStyle
   * @see #prependComputedDefaultStyle
   * @see #removeComputedDefaultStyle
   * @see #getComputedDefaultStyles
   */
  protected IlpStyle[] computedDefaultStyles;
  /**
   * Wraps computedDefaultStyles, under the same rule as definedDefaultStylesUnmodifiable.
   */
  protected List<IlpStyle> computedDefaultStylesUnmodifiable;

  /**
   * A ordered list containing both defined default styles and 
   * computed default styles of a style.
   * @see #getAllDefaultStyles()
   */
  protected List<IlpStyle> defaultStylesCache;

  /**
   * The owner of this style.
   */
  protected StyleListener              owner;
  
  /**
   * A map of style listeners registered with this style aka styles
   * having this style as a default style.
   */
  protected WeakHashMap<StyleListener,Object>      styleListeners;

  /**
   * The map of listeners associated to an {@link IlpKey}.
   * This structure is looked up when a style change is fired for a key.
   * 
   * @see IlpKey
   * @see IlpStyleValueProvider
   */
  protected IlFastMap<IlpKey, Map<StyleChangeListener, Integer>> styleKeyListeners;
  
  /**
   * Increased/decreased within the startChange/endChange methods.
   *
   * @see #startChangingStyleValues
   * @see #endChangingStyleValues
   */
  private int changingDepth;
  /**
   * Bit field. FLAG_START_ACTIVE and FLAG_END_ACTIVE mark a start or end pass in progress on this
   * style, and public flags use the higher bits.
   */
  private int flags;
  private static final int FLAG_START_ACTIVE = 1;
  private static final int FLAG_END_ACTIVE = 2;
  private static final int FLAG_END_PENDING_CLEAR = 4;
  /**
   * Style flag value.
   */
  public static final int IN_COMPUTE_GRAPHIC = (1 << 3);

  /**
   * An empty array of styles.
   */
  private static final IlpStyle[] EMPTY_STYLES = new IlpStyle[0];

  
  ///////////////////////////////////////////////////////////////////
  // Constructors
  ///////////////////////////////////////////////////////////////////
  private static boolean releaseDateReported = false;
  /**
   * Clears the static flag when run, so the next constructor call sends the report again.
   */
  private static final Runnable releaseDateResetter = new Runnable() {
          public void run() {
              IlpStyle.releaseDateReported = false;
  }
  };

  /**
   * Creates and initializes an <code>IlpStyle</code> with a default
   * context.
   */
  public IlpStyle() {
    this(new IlpStyleContext());
  }

  /**
   * Creates and initializes an <code>IlpStyle</code> with a specified
   * style context.
   *
   * @param context The style context for this new style object.
   */
  public IlpStyle(IlpStyleContext context) {
    // The report is sent by the first constructor call only, until the resetter runs.
    if (!releaseDateReported) {
      Jlm.fireLongPropertyChanged("Module-JTGO", IlpTGOProduct.class, // NO I18N
                                  IlpTGOProduct.getReleaseDate(),
                                  releaseDateResetter);
      releaseDateReported = true;
    }
    styleContext = context;
  }
  
  /**
   * Creates an initializes an <code>IlpStyle</code> with 
   * a single default style.
   * @param defaultStyle The default style of the style
   * @param context The style context
   */
  protected IlpStyle(IlpStyle defaultStyle, IlpStyleContext context) {
    this(context);
    if (defaultStyle != null) {
      definedDefaultStyles = new IlpStyle[]{defaultStyle};
      definedDefaultStylesUnmodifiable = new IlpUnmodifiableArrayList<IlpStyle>(definedDefaultStyles);
      // Style-to-style registrations always use Boolean.TRUE as the cookie.
      defaultStyle.addStyleListener(this, Boolean.TRUE);
    }
  }
  
  /**
   * Creates an initializes an <code>IlpStyle</code> with 
   * a list of default styles.
   * @param defaultStyles The default styles of the style
   * @param context The style context
   */
  public IlpStyle(List<IlpStyle> defaultStyles, IlpStyleContext context) {
    this(context);
    if (defaultStyles != null) {
      definedDefaultStyles = defaultStyles.toArray(EMPTY_STYLES);
      definedDefaultStylesUnmodifiable = new IlpUnmodifiableArrayList<IlpStyle>(definedDefaultStyles);
      // Each listed style now notifies this style of its changes.
      registerStyleListener(definedDefaultStyles);
    }
  }


  ///////////////////////////////////////////////////////////////////
  // From IlpStyle
  ///////////////////////////////////////////////////////////////////
 /** Returns a copy of this <code>IlpStyle</code>.
   * @return The copy of this <code>IlpStyle</code>.
   */
  public Object clone() {
    return (IlpStyle)super.clone();
  }

  /**
   * Returns the style context used by this style.
   * @return The style context.
   * @see IlpStyleContext
   */
  public IlpStyleContext getContext() {
    return styleContext;
  }
  
  /**
   * Sets the style context for this <code>IlpStyle</code>.
   * @param sc The style context to set.
   */
  public void setContext(IlpStyleContext sc) {
    styleContext = sc;    
  }

  /**
   * Returns all default styles of this <code>IlpStyle</code>,
   * composing the list of both 1) a style's defined default styles 
   * 2) computed default styles.
   * <p><strong>Note:</strong> the returned <code>List</code>
   * is unmodifiable.</p>
   * @return an ordered <code>List<IlpStyle></code>
   * @see #getDefaultStyles()
   * @see #getComputedDefaultStyles()
   */
  public List<IlpStyle> getAllDefaultStyles() {
    synchronized(_StyleLock) {
      // Defined default styles come first, then computed ones. Mutators invalidate the cache by
      // setting it to null. When both lists are null, the shared empty list is returned and
      // nothing is cached.
      if (defaultStylesCache == null) {
        List<IlpStyle> result = null;
        if (definedDefaultStyles != null) {
          result = new ArrayList<IlpStyle>(definedDefaultStyles.length);
          result.addAll(definedDefaultStylesUnmodifiable);
        }
        if (computedDefaultStyles != null) {
          if (result == null) {
            result = new ArrayList<IlpStyle>(computedDefaultStyles.length);
          }
          result.addAll(computedDefaultStylesUnmodifiable);
        }
        if (result == null) {
          return Collections.emptyList();
        } else {
          defaultStylesCache = Collections.<IlpStyle>unmodifiableList(result);
        }
      }
      
      return defaultStylesCache;
    }
  }

  /**
   * Returns an ordered unmodifiable list of the style's default styles.
   * @return an ordered <code>List<IlpStyle></code>
   * @see #getComputedDefaultStyles()
   * @see #getAllDefaultStyles()
   */
  public List<IlpStyle> getDefaultStyles() {
    synchronized(_StyleLock) {
      if (definedDefaultStylesUnmodifiable != null) {
        return definedDefaultStylesUnmodifiable;
      } else {
        return Collections.emptyList();
      }
    }
  }

  /**
   * Returns an unmodifiable ordered list of computed default styles of this <code>IlpStyle</code>. 
   * @return an ordered <code>List</code>
   * @see #getAllDefaultStyles()
   */
  public List<IlpStyle> getComputedDefaultStyles() {
    synchronized(_StyleLock) {
      if (computedDefaultStylesUnmodifiable != null) {
        return computedDefaultStylesUnmodifiable;
      } else {
        return Collections.emptyList();
      }
    }
  }
  
  /**
   * Returns the <code>n</code>-th default style of this
   * <code>IlpStyle</code>. Default styles are searched from
   * index 0.
   * @param index The index of the desired default style.
   * @return The style at index <code>index</code>, or <code>null</code> if
   * the provided index is wrong.
   */
  public IlpStyle getDefaultStyle(int index) {
    synchronized(_StyleLock) {
      if (definedDefaultStyles == null) {
        return null;
      }
      try {
        // Any index out of range, negative or too large, yields null instead of an exception.
        return definedDefaultStyles[index];
      } catch (ArrayIndexOutOfBoundsException e) {
        return null;
      }
    }
  }


  /**
   * Sets the default styles for this style.
   * Default styles are commonly used to set style values not contained in this style.
   * <p>When only the beginning of the default style list is
   * needed, use {@link #prependDefaultStyle(IlpStyle)}.
   * Use {@link #appendDefaultStyle(IlpStyle)} to add styles at the
   * end of the style list.
   * @param defaultStyles The list of default styles to set.
   *
   * @return True if the styles have been correctly set.
   */
  public boolean setDefaultStyles(List<IlpStyle> defaultStyles) {
    // Passing back the list returned by getDefaultStyles is recognized by identity and does
    // nothing. A null list is not accepted, since toArray is called on it.
    if (definedDefaultStylesUnmodifiable == defaultStyles) {
      // No change => No notification
      return true;
    }
    boolean notify = false;
    Collection<IlpKey> notifiedKeys = Collections.emptyList();
    synchronized(_StyleLock) {
      notifiedKeys = doSetDefaultStyles(defaultStyles.toArray(EMPTY_STYLES));
      notify = !(notifiedKeys.isEmpty());
    }
    if (notify) {
      fireStyleNotification(notifiedKeys);
    }
    return true;
  }

  /**
   * Puts a default style at the beginning of the default style list.
   * Default styles are commonly used to set style values not contained in this style.
   * @param defaultStyle The style to prepend.
   * @return True if the default style could be prepended.
   * @see #getDefaultStyles
   */
  public boolean prependDefaultStyle(IlpStyle defaultStyle) {
    if (defaultStyle == null) {
      return false;
    }
    boolean notify = false;
    Collection<IlpKey> notifiedKeys = Collections.emptyList();
    synchronized(_StyleLock) {
      // the defaultStyle is already in the computedDefaultStyles array.
      // we don't need it in defined default styles.
      if (computedDefaultStyles != null &&
        computedDefaultStylesUnmodifiable.contains(defaultStyle)) {
        return true;
      }
      if (definedDefaultStyles == null) {
        definedDefaultStyles = new IlpStyle[1];
      } else {
        int index = definedDefaultStyles.length - 1;
        // Searched from the end, comparing by identity. If the style is already a computed default
        // style, the call returns true without touching the defined list.
        while (index >= 0 && definedDefaultStyles[index] != defaultStyle) {
          index--;
        }
        if (index >= 0) {
          // The style is already a member of the definedDefaultStyles
          // If not at head => move it to head
          if (index > 0) {
            // Moves the style to the head by shifting the slots before it one step right. For
            // example, [A,B,C] with C prepended gives index 2, and A and B move to slots 1 and 2,
            // giving [C,A,B]. This path fires no notification and leaves the search order cache as
            // is.
            System.arraycopy(definedDefaultStyles, 0, definedDefaultStyles, 1, index);
            definedDefaultStyles[0] = defaultStyle;
          }
          defaultStylesCache = null;
          return true;
        }
        IlpStyle[] newDefaultStyles = new IlpStyle[definedDefaultStyles.length + 1];
        System.arraycopy(definedDefaultStyles, 0, newDefaultStyles, 1, definedDefaultStyles.length);
        definedDefaultStyles = newDefaultStyles;
      }
      definedDefaultStyles[0] = defaultStyle;
      definedDefaultStylesUnmodifiable = new IlpUnmodifiableArrayList<IlpStyle>(definedDefaultStyles);
      defaultStyle.addStyleListener(this, Boolean.TRUE);
      defaultStylesCache = null;
      Collection<IlpKey> localKeys = getOwnKnownKeys();
      Collection<IlpKey> nextKeys = defaultStyle.getKnownKeys();
      // Only keys that the new default style knows and this style does not know itself are
      // notified, because own values hide the rest.
      if (!localKeys.containsAll(nextKeys)) {
        // We have new values to set.
        notify = true;
        // Remove local keys. Keep only
        // the keys that have to be notified.
        nextKeys.removeAll(localKeys);
        notifiedKeys = nextKeys;
      }
      if (styleContext.isComputed() &&
        !styleContext.isModified()) {
        styleContext.setModified(true);
      }
      doFireStyleSearchOrderNotification();
    }
    if (notify) {
      fireStyleNotification(notifiedKeys);
    }
    return true;
  }

  /**
   * Appends a default style at the end of this style's
   * default style list.
   * <p>If the style is already a member of the list, the list
   * is not modified.</p>
   * @param defaultStyle Default style to add.
   * @return True if the style could be correctly added.
   * A <code>false</code> result happens only if the style is <code>null</code>.
   * 
   * @see #prependDefaultStyle(IlpStyle)
   * @see #getDefaultStyles()
   */
  public boolean appendDefaultStyle(IlpStyle defaultStyle) {
    if (defaultStyle == null) {
      return false;
    }
    boolean notify = false;
    Collection<IlpKey> notifiedKeys = Collections.emptyList();
    synchronized(_StyleLock) {
      // the defaultStyle is already in the computedDefaultStyles array.
      // we don't need it in defined default styles.
      if (computedDefaultStyles != null &&
        computedDefaultStylesUnmodifiable.contains(defaultStyle)) {
        return true;
      }
      if (definedDefaultStyles == null) {
        definedDefaultStyles = new IlpStyle[1];
      } else {
        int index = definedDefaultStyles.length - 1;
        while (index >= 0 && definedDefaultStyles[index] != defaultStyle) {
          index--;
        }
        if (index >= 0) {
          // The style is already a member of the definedDefaultStyles
          return true;
        }        
        IlpStyle[] newDefaultStyles = new IlpStyle[definedDefaultStyles.length + 1];
        System.arraycopy(definedDefaultStyles, 0, newDefaultStyles, 0, definedDefaultStyles.length);
        definedDefaultStyles = newDefaultStyles;
      }
      defaultStylesCache = null;
      if (IlpStyleLoggers.ilog_cpl_style.isLoggable(Level.FINEST))
        IlpStyleLoggers.ilog_cpl_style.log(Level.FINEST,
                       "Trying to append default style {0} to {1}", // NO I18N
                       new Object[] {defaultStyle.getContext().getName(),
                                     getContext().getName()});

      Collection<IlpKey> localKeys = getOwnKnownKeys();
      if (definedDefaultStyles != null) {
        // Unions the keys of the existing default styles with the own keys. The last slot is left
        // out because it is the freshly grown, still empty one. For example, with two existing
        // defaults the array has length 3 and indexes 0 and 1 are read. With no previous defaults
        // the loop is empty.
        int index,length = definedDefaultStyles.length - 1;
        for (index = 0; index < length ; index++) {
          Collection<IlpKey> nextKeys = definedDefaultStyles[index].getKnownKeys();
          if (!nextKeys.isEmpty()) {
            if (localKeys.isEmpty()) {
              localKeys = new HashSet<IlpKey>(nextKeys.size());
            }
            localKeys.addAll(nextKeys);
          }
        }
      }
      Collection<IlpKey> nextKeys = defaultStyle.getKnownKeys();
      if (!localKeys.containsAll(nextKeys)) {
        // We have new values to set. 
        notify = true;
        // Remove local keys. Keep only
        // the keys that have to be notified.
        nextKeys.removeAll(localKeys);
        notifiedKeys = nextKeys;
      }

      // The new style is written into the last slot only after the key computation, so its keys
      // are not counted as already visible.
      definedDefaultStyles[definedDefaultStyles.length - 1]=defaultStyle;
      definedDefaultStylesUnmodifiable = new IlpUnmodifiableArrayList<IlpStyle>(definedDefaultStyles);
      defaultStyle.addStyleListener(this,Boolean.TRUE);   
      if (styleContext.isComputed() &&
        !styleContext.isModified()) {
        styleContext.setModified(true);
      }
      doFireStyleSearchOrderNotification();
    }
    if (notify) {
      fireStyleNotification(notifiedKeys);
    }
    return true;
  }

  /**
   * Removes the passed style from the default styles of this
   * <code>IlpStyle</code>.
   * @param defaultStyle Style to remove.
   * @return Always <code>true</code>.
   */
  public boolean removeDefaultStyle(IlpStyle defaultStyle) {
    boolean notify = false;
    Collection<IlpKey> notifiedKeys = Collections.emptyList();
    synchronized(_StyleLock) {
      notifiedKeys = doRemoveDefaultStyle(defaultStyle);
      notify = ! notifiedKeys.isEmpty();
    }
    if (notify) {
      fireStyleNotification(notifiedKeys);
    }
    return true;
  }

  /**
   * Puts a computed default style at the beginning of the computed default style list.
   * @param style The computed default style to prepend.
   * @return True if the default style could be prepended.
   * @see #getComputedDefaultStyles
   */
  public boolean prependComputedDefaultStyle(IlpStyle style) {
    if (style == null) {
      return false;
    }
    synchronized(_StyleLock) {
      if (computedDefaultStyles == null) {
        computedDefaultStyles = new IlpStyle[1];
      } else {
        int index = computedDefaultStyles.length - 1;
        while (index >= 0 && computedDefaultStyles[index] != style) {
          index--;
        }
        if (index >= 0) {
          // The style is already a member of the computedDefaultStyles
          // If not at head => move it to head
          if (index > 0) {
            System.arraycopy(computedDefaultStyles, 0, computedDefaultStyles, 1, index);
            computedDefaultStyles[0] = style;
          }
          defaultStylesCache=null;
          return true;
        }
        IlpStyle[] newDefaultStyles = new IlpStyle[computedDefaultStyles.length + 1];
        System.arraycopy(computedDefaultStyles, 0, newDefaultStyles, 1, computedDefaultStyles.length);
        computedDefaultStyles = newDefaultStyles;
      }
      defaultStylesCache=null;
      computedDefaultStyles[0] = style;
      computedDefaultStylesUnmodifiable = new IlpUnmodifiableArrayList<IlpStyle>(computedDefaultStyles);
      style.addStyleListener(this, Boolean.TRUE);
      // Clears only this style's search order cache. Styles that use this one are not told.
      resetStyleSearchOrder();
    }
    return true;
  }

  /**
   * Appends a computed default style at the end of this style's
   * computed default style list. 
   * @param style Computed default style to add.
   * @return True if the style could be correctly added.
   * A <code>false</code> result happens only when the style is <code>null</code>.
   * @see #prependComputedDefaultStyle(IlpStyle)
   * @see #getComputedDefaultStyles()
   */
  public boolean appendComputedDefaultStyle(IlpStyle style) {
    if (style == null) {
      return false;
    }
    synchronized(_StyleLock) {
      if (computedDefaultStyles == null) {
        computedDefaultStyles = new IlpStyle[1];
      } else {
        int index = computedDefaultStyles.length - 1;
        while (index >= 0 && computedDefaultStyles[index] != style) {
          index--;
        }
        if (index >= 0) {
          // The style is already a member of the computedDefaultStyles
          return true;
        }        
        IlpStyle[] newDefaultStyles = new IlpStyle[computedDefaultStyles.length + 1];
        System.arraycopy(computedDefaultStyles, 0, newDefaultStyles, 0, computedDefaultStyles.length);
        computedDefaultStyles = newDefaultStyles;
      }
      defaultStylesCache=null;
      computedDefaultStyles[computedDefaultStyles.length - 1]=style;
      computedDefaultStylesUnmodifiable = new IlpUnmodifiableArrayList<IlpStyle>(computedDefaultStyles);
      style.addStyleListener(this,Boolean.TRUE);
      // Like prepending, this does not notify keys; only the cache and the search order are reset.
      resetStyleSearchOrder();
    }
    return true;
  }

  /**
   * Removes the passed style from the computed default styles of this
   * <code>IlpStyle</code>.
   * @param style Style to remove.
   * @return <code>false</code> if the style is <code>null</code>,
   * <code>true</code> otherwise.
   */
  public boolean removeComputedDefaultStyle(IlpStyle style) {
    synchronized(_StyleLock) {
      return doRemoveComputedDefaultStyle(style);
    }
  }

  ///////////////////////////////////////////////////////////////////
  // Public style value interface
  ///////////////////////////////////////////////////////////////////
  /**
   * Returns all value providers set on this <code>IlpStyle</code>.
   * @return A map containing local <code>IlpStyleValueProvider</code>s of
   * this style mapped to their respective <code>IlpKey</code>s. Defaults
   * styles value providers are not taken into account.
   */
  public IlFastMap<IlpKey, IlpStyleValueProvider> getValueProviders() {
    synchronized(_StyleLock) {
      // Returns the field itself. It is null when no provider has been set or after the providers
      // were cleaned.
      return valueProviders;
    }
  }

  /**
   * Tests if a literal or value provider has been set for
   * the specified key in the style search order, including static values.
   *
   * @param key The key if which the value will be tested.
   * @return True if a provider or a literal has been set for this key.
   * @see #hasValueProvider
   */
  public boolean hasValue(IlpKey key) {
    return hasValue(key, true);
  }

  /**
   * Tests if a literal or value provider has been set for
   * the specified key in the style search order.
   * 
   * @param key The key if which the value will be tested.
   * @param checkDefaultStyles If <code>true</code>, the static values of
   * the builtin styles are also checked.
   * @return <code>true</code> if a provider or a literal has been set for 
   * this key. 
   * @see #hasValueProvider
   */
  public boolean hasValue(IlpKey key, boolean checkDefaultStyles) {
    synchronized(_StyleLock) {      
      return doHasValue(key, checkDefaultStyles);
    }
  }

  /**
   * Does this style have a value provider for the given key ?
   * @param key The style key to be checked for.
   * @return <code>true</code> if this style has a value provider for the given
   * key. Default styles are not searched.
   */
  public boolean hasValueProvider(IlpKey key) {
    return hasValueProvider(key, false);
  }

  /**
   * Does this style have a value provider for the given key ?
   * @param key The style key to be checked for.
   * @param searchComputedDefaultStyles If <code>true</code>, the style search order
   * of this style is searched. If <code>false</code>, only the value providers associated
   * with this style are checked.
   * @return <code>true</code> if the specified style has a value provider for the given
   * <code>key</code>
   */
  public boolean hasValueProvider(IlpKey key, boolean searchComputedDefaultStyles) {
    synchronized(_StyleLock) {
      IlpStyleManagerInitializer initializer =
        IlpStyleManagerInitializer.GetInstance();
      if (searchComputedDefaultStyles) {
        IlpStyle[] styleSearchOrder = doGetStyleSearchOrder();
        for (IlpStyle s : styleSearchOrder) {
          if (s == null) {
            continue;
          }
          if (s.doHasValueProvider(key)) {
            return true;
          }
          // The builtin style of each style in the search order is also tested.
          IlpStyle initStyle = initializer.getStyle(s.getContext());
          if (initStyle != null) {
            if (initStyle.doHasValueProvider(key)) {
              return true;
            }
          }
        }       
        return false;
      } else {
        if (doHasValueProvider(key)) {
          return true;
        }
        IlpStyle initStyle = initializer.getStyle(getContext());
        if (initStyle != null) {
          if (initStyle.doHasValueProvider(key)) {
            return true;
          }
        }
      }
      return false;
    }
  }

  /**
   * Returns whether a default value or provider has been set for the
   * specified key.
   * @param key The key if which the value is tested.
   * @return True if either a default style either a static style has
   * a literal or a provider set.
   */
  public boolean hasDefaultValue(IlpKey key) {
    synchronized(_StyleLock) {
      return doHasDefaultValue(key, true);
    }
  }


  /**
   * Returns the value (a non value provider) associated with a specified
   * key. Default values of the specified key are computed and returned
   * if no value has been set for it.
   * @param key The style key from where to take the value.
   * @return The style value corresponding to the specified key,
   * or the default value of <code>key</code> if no value is found.
   *
   */
  public Object getValue(IlpKey key) {
    // A null key yields null, not a default value. The lookup runs under the lock, and the default
    // value is taken after it is released.
    if (key == null) {
      IlpStyleLoggers.ilog_cpl_style.log(Level.FINER,"Null key used to retrieve a style value");
      return null;
    }

    synchronized(_StyleLock) {
      Object result = getValueOrNotFound(key, this);
      if (result != NotFound) {
        return result;
      }
    }

    // Nothing found => Default value
    return key.getDefaultInitValue();
  }

  /**
   * Returns the Value Provider associated with a specified
   * key.
   * @param key The style key from where to take the Value Provider.
   * @return The value provider associated with <code>key</code>, (or null) 
   * if no value provider is found.
   */
  public IlpStyleValueProvider getValueProvider(IlpKey key) {
    return getValueProvider(key, false);
  }


  /**
   * Returns the Value Provider associated with a specified
   * key.
   * @param key The style key from where to take the Value Provider.
   * @param searchComputedDefaultStyles If <code>true</code>, the style search order
   * of this style is searched, otherwise only the local style's value providers are searched.
   * @return The value provider associated with <code>key</code>, (or null) 
   * if no value provider is found.
   */
  public IlpStyleValueProvider getValueProvider(IlpKey key, boolean searchComputedDefaultStyles) {
    synchronized(_StyleLock) {
      IlpStyleManagerInitializer initializer =
        IlpStyleManagerInitializer.GetInstance();
      Object valueProvider = null;
      if (searchComputedDefaultStyles) {
        IlpStyle[] styleSearchOrder = doGetStyleSearchOrder();
        for (IlpStyle s : styleSearchOrder) {
          if (s == null) {
            continue;
          }
          valueProvider = s.getValueProviderOrNotFound(key);
          if (valueProvider instanceof IlpStyleValueProvider) {
            return (IlpStyleValueProvider) valueProvider;
          }
          IlpStyle initStyle = initializer.getStyle(s.getContext());
          if (initStyle != null) {
            valueProvider = initStyle.getValueProviderOrNotFound(key);
            if (valueProvider instanceof IlpStyleValueProvider) {
              return (IlpStyleValueProvider) valueProvider;
            }
          }
        }
        return null;
      } else {
        // Only non-null providers are ever stored, so any value found locally is a provider.
        valueProvider = getValueProviderOrNotFound(key);
        if (valueProvider != NotFound) {
          return (IlpStyleValueProvider) valueProvider;
        }
        IlpStyle initStyle = initializer.getStyle(getContext());
        if (initStyle != null) {
          valueProvider = initStyle.getValueProviderOrNotFound(key);
          if (valueProvider instanceof IlpStyleValueProvider) {
            return (IlpStyleValueProvider) valueProvider;
          } else {
            return null;
          }
        }
        return null;
      }
    }
  }

 /**
   * Returns the style value associated with a specified key.
   * @param key The style parameter to retrieve.
   * @param source The style from which to take the value.
   */
  public Object getValue(IlpKey key, IlpStyle source) {
    if (key == null) {
      IlpStyleLoggers.ilog_cpl_style.log(Level.FINER, "Null key used to retrieve a style value");
      return null;
    }
  
    synchronized(_StyleLock) {
      Object result = NotFound;  
      
      // This style's whole search order is tried first. Only then is the source searched, with its
      // own search order and itself as receiver. The key's default value is the last fallback.
      result = getValueOrNotFound(key, this);
      if (result == NotFound) {
        // Get the value defined in source
        // with the search order of source.
        if (source != null) {
          result = source.getValueOrNotFound(key, source);
        }
        if (result == NotFound) {
          return key.getDefaultInitValue();
        }
      }
      return result;
    }
  }
  
  /**
   * Returns the IlpStyleValueOrigin for the given IlpKey or <code>null</code> when the
   * given IlpKey is <code>null</code>.
   * <p>When the style origin is <code>null</code> in the obtained IlpStyleValueOrigin,
   * then the value is the default value of the key.</p>
   * @param key The key which value will be looked for.
   * @return the IlpStyleValueOrigin for the given IlpKey or <code>null</code>.
   */
  public IlpStyleValueOrigin getValueOrigin(IlpKey key) {
    if (key == null) {
      IlpStyleLoggers.ilog_cpl_style.log(Level.FINER, "Null key used to retrieve a style value");
      return null;
    }
    Object notFound = NotFound;
    IlpStyleManagerInitializer initializer = IlpStyleManagerInitializer.GetInstance();

    synchronized(_StyleLock) {
      IlpStyle[] styleSearchOrder = doGetStyleSearchOrder();
      for (IlpStyle s : styleSearchOrder) {
        if (s == null) {
          continue;
        }
        Object tempResult = s.getLiteralOrNotFound(key);
        if (tempResult != notFound) {
          // The origin reports the style in the search order, even when the value below comes from
          // that style's builtin style.
          return new IlpStyleValueOrigin(s, null, tempResult);
        } else {
          tempResult = s.getValueProviderOrNotFound(key);
          if (tempResult != notFound) {
            return new IlpStyleValueOrigin(s, (IlpStyleValueProvider)tempResult, null);
          }
          IlpStyle initStyle = initializer.getStyle(s.getContext());
          if (initStyle != null) {
            tempResult = initStyle.getLiteralOrNotFound(key);
            if (tempResult != notFound) {
              return new IlpStyleValueOrigin(s, null, tempResult);
            } else {
              tempResult = initStyle.getValueProviderOrNotFound(key);
              if (tempResult != notFound) {
                return new IlpStyleValueOrigin(s, (IlpStyleValueProvider)tempResult, null);
              }
            }
          }
        }
      }
      return new IlpStyleValueOrigin(null, null, key.getDefaultInitValue());
    }
  }

  ///////////////////////////////////////////////////////////////////
  // Value setting
  ///////////////////////////////////////////////////////////////////

  /**
   * Sets the style value for the style key <code>key</code> to
   * <code>value</code>. If a value provider instance is set as value,
   * the provider will be set as the related <code>valueprovider</code> instance.
   *
   * @param key The key for which to set the style value.
   * @param value The value of style element to assign to <code>key</code>.
   */
  public void setValue(IlpKey key, Object value) {
    // A provider passed as a value replaces any existing literal for the key. Any other object,
    // null included, is stored as a literal.
    if (key == null) {
      return;
    }
    if (value instanceof IlpStyleValueProvider) {
      setValueProvider(key, (IlpStyleValueProvider) value, true);
    } else {
      setLiteral(key, value);
    }
  }


  /**
   * Sets a literal value in this style. For details
   * see {@link #setValue}.
   */
  public void setLiteral(IlpKey key, Object value) {
    if (key == null) {
      return;
    }
    // A computed context is marked modified before the literal is stored.
    if (styleContext.isComputed() &&
        !styleContext.isModified()) {
      styleContext.setModified(true);
    }

    super.setLiteral(key, value);
  }




  /**
   * Sets the specified value provider on this style with specified
   * key.
   * <p>A particular use of this method is to set a <code>null</code>
   * <code>provider</code>.
   * In this case, the provider related to <code>key</code> is
   * removed from the style.</p>
   *
   * @param key Key with which setting the value.
   * @param provider The value provider to set for <code>key</code>.
   * @param resetLiteral If a literal exists and resetLiteral is <code>true</code>,
   * the literal will be removed.
   * @return <code>true</code> if the value changed for
   * the specified key.
   */
  public boolean setValueProvider(IlpKey key, 
                                  IlpStyleValueProvider provider, boolean resetLiteral) {
    if (key == null) {
      return false;
    }
    boolean notify = false;
    synchronized(_StyleLock) {
      notify = doSetValueProvider(key, provider, resetLiteral);
    }
    if (notify) {
      Collection<IlpKey> notifiedKeys = new ArrayList<IlpKey>(1);
      notifiedKeys.add(key);
      fireStyleNotification(notifiedKeys);
    }
    // False both for a null key and for a call that leaves the visible value unchanged. Listeners
    // are notified only on a change.
    return notify;
  }


  /**
   * Sets, for every key known by the passed style, a remote value provider
   * referring to that style.
   * @param style A style from which the keys are extracted.
   * @param leaveOld Passed as the literal reset flag to
   * {@link #setValueProvider(IlpKey, IlpStyleValueProvider, boolean)}.
   * @return <code>true</code> if the value providers could be set.
   */
  public boolean useAllValues(IlpStyle style, boolean leaveOld) {
    startChangingStyleValues();
    Collection<IlpKey> keys = style.getKnownKeys();
    for (Iterator<IlpKey> iterator  = keys.iterator(); iterator.hasNext(); ) {
      IlpKey key = iterator.next();
      // setValueProvider also returns false when nothing changed, for example when a literal
      // remains and is not reset. Such a key stops the loop too, and providers already set stay in
      // place. A true leaveOld removes existing literals.
      if (!setValueProvider(key, new IlpRemoteStyleValueProvider(key, style), leaveOld)) {
        endChangingStyleValues();
        return false;
      }
    }
    endChangingStyleValues();
    return true;
  }


  /**
   * Resets the value providers of this style for the keys known
   * by the "style" parameter.
   * @param style Style used to know the keys to reset.
   * @return true if the values could be reset.
   */
  public boolean resetAllValues(IlpStyle style) {
    startChangingStyleValues();
    Collection<IlpKey> keys = style.getKnownKeys();
    for (Iterator<IlpKey> iterator  = keys.iterator(); iterator.hasNext(); ) {
      // Removing a provider that is not set returns false, so the loop stops at the first known
      // key without a local provider. The bracket is still closed.
      if (!setValueProvider(iterator.next(), null, false)) {
        endChangingStyleValues();
        return false;
      }
    }
    endChangingStyleValues();
    return true;
  }


  /**
   * Resets the value provider associated with the
   * passed key. Does not reset the literal associated
   * with the key.
   * @param key Key to reset.
   * @return <code>true</code> if the key provider could
   * be reset.
   */
  public boolean resetValueProvider(IlpKey key) {
    return setValueProvider(key, null, false);
  }

  /**
   * Reset all values provided in this style.
   * After this call, the styles values contained
   * in the default styles are revealed.
   */
  public void resetValues() {
    boolean notify = false;
    Collection<IlpKey> notifiedKeys = Collections.emptyList();
    synchronized(_StyleLock) {
      // Dissociate all providers
      Collection<IlpKey> providerKeys = doResetValueProviders();

      // Remove local values
      Collection<IlpKey> resetKeys = doResetLiterals();

      // Keys reset as providers and as literals are merged, so each key is fired once.
      notifiedKeys = new HashSet<IlpKey>(resetKeys);
      notifiedKeys.addAll(providerKeys);      
      notify = ! notifiedKeys.isEmpty();
    }
    if (notify) {
      fireStyleNotification(notifiedKeys);
    }
  }


  /**
   * Resets the value of this style for the given key to
   * its default value, removing both its value provider and literal.
   * @param key Key which value has to be reinitialized.
   * @return <code>true</code> if the value could be reset.
   * @see #resetAllValues
   * @see #resetValueProvider
   */
  public boolean resetToDefaultValue(IlpKey key) {
    if (key == null) {
      return false;
    }
    boolean notify = false;
    synchronized(_StyleLock) {
      // Removes both provider and literal. False means the visible value did not change.
      notify = doSetValueProvider(key, null, true);
    }
    if (notify) {
      Collection<IlpKey> notifiedKeys = new ArrayList<IlpKey>(1);
      notifiedKeys.add(key);
      fireStyleNotification(notifiedKeys);
    }
    return notify;
  }

  ////////////////////////////////////////////////////////////////
  // Listeners management
  ////////////////////////////////////////////////////////////////
  
  /**
   * Adds a style listener to this style.
   * @param listener The listener to add.
   */
  public void addStyleListener(StyleListener listener) {
    addStyleListener(listener, null);
  }
  
  /**
   * Adds a style listener to this style.
   * @param listener The listener to add.
   * @param cookie An Object attached to the listener
   */
  public void addStyleListener(StyleListener listener, Object cookie) {
    if (listener == null) {
      return;
    }
    synchronized(_StyleLock) {
      // Listeners are weak keys, so registration does not keep a listener alive. Only the first
      // registration's cookie is kept; later adds of the same listener do not replace it.
      if (styleListeners == null) {
        styleListeners = new WeakHashMap<StyleListener,Object>();
        styleListeners.put(listener, cookie);
      } else if(! styleListeners.containsKey(listener)) {
        styleListeners.put(listener, cookie);
      }
    }
  }
  
  /**
   * Removes a style listener from this style.
   * @param listener The listener to remove.
   */
  public void removeStyleListener(StyleListener listener) {
    if (listener == null) {
      return;
    }
    synchronized(_StyleLock) {
      if (styleListeners == null) {
        return;
      }
      styleListeners.remove(listener);
      // The map is dropped once empty, so null always means no style listeners.
      if (styleListeners.size()==0) styleListeners = null;
    }    
  }

  ////////////////////////////////////////////////////////////////
  // Change notification startup and wrap-up
  ////////////////////////////////////////////////////////////////

  public void startChangingStyleValues() {
    // Calls must be paired with endChangingStyleValues. Listeners are told to prepare only after
    // the lock is released.
    HashSet<StyleListener> startedListeners = new HashSet<StyleListener>();
    synchronized (_StyleLock) {
      doStartChangingStyleValues(startedListeners);
    }
    // Tells the listeners that they should prepare themselves
    // for changing style values.
    fireStartChangingStyleValues(startedListeners);
  }

  public void styleValueChanged(IlpAbstractStyle source, IlpKey key) {
    boolean notify = false;
    HashSet<StyleListener> endedListeners = new HashSet<StyleListener>();
    synchronized(_StyleLock) {
      notify = doStyleValueChanged(source, key, endedListeners);
    }
    if (notify) {
      // The per-key style change mechanism
      fireStyleChangeEvent(key);
      // The usual style listener mechanism
      fireStyleValueChanged(source, key, endedListeners);
    }
  }

  public void endChangingStyleValues() {
    HashSet<StyleListener> endedListeners = new HashSet<StyleListener>();
    synchronized(_StyleLock) {
      doEndChangingStyleValues(endedListeners);
    }
    // Listeners that are not styles are told the change ended after the lock is released.
    fireEndChangingStyleValues(endedListeners);
  }

  public Collection<IlpKey> getKeys() {
    Collection<IlpKey> own = super.getKeys();
    Collection<IlpKey> result;
    if (valueProviders != null) {
      if (valueProviders.size() > 0) {
        // The union of provider keys and literal keys, returned as an unmodifiable view.
        result = new HashSet<IlpKey>((int)own.size() + valueProviders.size());
        // Add value providers keys
        for (Enumeration<IlpKey> e = (Enumeration<IlpKey>) valueProviders.keys();
          e.hasMoreElements();) {
          result.add(e.nextElement());
        }
        // Add literal keys
        result.addAll(own);
      } else {
        result = own;
      }
    } else {
      result = own;
    }
    return Collections.unmodifiableCollection(result);
  }

  /**
   * Returns the known keys of this style.
   * @return The set of keys (value providers included) present
   * either in this style, in its builtin style or in one of its default styles.
   */
  public Collection<IlpKey> getKnownKeys() {
    synchronized(_StyleLock) {
      Collection<IlpKey> own = getOwnKnownKeys();
      // The result unions this style's own keys, its builtin style's keys, and those of all
      // defined and computed default styles, each of which recurses the same way. An empty
      // collection is replaced by a new set before adding, rather than added to.
      IlpStyle initStyle = IlpStyleManagerInitializer.GetInstance().getStyle(styleContext);
      if (initStyle != null) {
        Collection<IlpKey> staticKeys = initStyle.getOwnKnownKeys();
        if (!staticKeys.isEmpty()) {
          if (own.isEmpty()) {
            own = new HashSet<IlpKey>(staticKeys.size());
          }
          own.addAll(staticKeys);
        }
      }
      if (definedDefaultStyles != null) {
        for (int index = 0,length = definedDefaultStyles.length; index < length ; index++) {
          Collection<IlpKey> defaultKeys = definedDefaultStyles[index].getKnownKeys();
          if (!defaultKeys.isEmpty()) {
            if (own.isEmpty()) {
              own = new HashSet<IlpKey>(defaultKeys.size());
            }
            own.addAll(defaultKeys);
          }
        }
      }

      if (computedDefaultStyles != null) {
        for (int index = 0,length = computedDefaultStyles.length; index < length ; index++) {
          Collection<IlpKey> defaultKeys = computedDefaultStyles[index].getKnownKeys();
          if (!defaultKeys.isEmpty()) {
            if (own.isEmpty()) {
              own = new HashSet<IlpKey>(defaultKeys.size());
            }
            own.addAll(defaultKeys);
          }
        }
      }

      return own;
    }
  }

  /**
   * Returns the own known keys of this style. 
   * @return The set of keys (valueProviders included).
   */
  protected Collection<IlpKey> getOwnKnownKeys() {
    Collection<IlpKey> own = super.getOwnKnownKeys();
    if ((valueProviders != null) && (valueProviders.size()>0)) {
      // An empty collection from the base class is replaced by a new set before adding to it.
      if (own.isEmpty()) {
        own = new HashSet<IlpKey>(valueProviders.size());
      }
      for (Enumeration<IlpKey> e = valueProviders.keys(); e.hasMoreElements();) {
        IlpKey key = e.nextElement();
        if (!own.contains(key)) {
          own.add(key);
        }
      }
    }
    return own;
  }

 
  /**
   * Frees the memory internally used by the <code>IlpStyle</code>.
   * This method is to be used when the <code>IlpStyle</code>
   * will not be used anymore.
   */
  protected void doDispose() {
    super.doDispose();
    // Styles that use this one as a default style are detached first. removeStyleListener is
    // called on this style during that loop and may set styleListeners to null, hence the snapshot
    // array and the null check below.
    if (styleListeners != null) {
      Object[] listeners = new StyleListener[(int)styleListeners.size()]; 
      listeners = styleListeners.keySet().toArray(listeners);
      for (Object o : listeners) {
        if ( o instanceof IlpStyle) {
          ((IlpStyle) o).doRemoveDefaultStyle(this);
          ((IlpStyle) o).doRemoveComputedDefaultStyle(this);
        }
      }
      if (styleListeners != null) {
        styleListeners.clear();
      }
      styleListeners = null;
    }
    doCleanValueProviders();
    if (definedDefaultStyles != null) {
      // Iterates a copy, because doRemoveDefaultStyle replaces the defined array on every removal.
      List<IlpStyle> dss = new ArrayList<IlpStyle>(definedDefaultStyles.length);
      dss.addAll(definedDefaultStylesUnmodifiable);
      for (IlpStyle ds : dss) {
        doRemoveDefaultStyle(ds);
      }
      dss.clear();
    }
    definedDefaultStyles = null;
    definedDefaultStylesUnmodifiable = null;
    if (computedDefaultStyles != null) {
      // Computed default styles only stop notifying this style. No key notification is produced.
      for (int index = 0,length = computedDefaultStyles.length; index<length;index++) {
        computedDefaultStyles[index].removeStyleListener(this);
      }
    }
    computedDefaultStyles = null;
    computedDefaultStylesUnmodifiable = null;

    if (owner != null) {
      owner = null;
    }
  }


  /**
   * Prints some debugging information about this style.
   */
  public void debug() {
    styleContext.debug();
    
    System.out.println("Style hashCode=" + hashCode());
    
    StyleListener owner = getOwner();
    if (owner != null) {
      System.out.println("Style owner=" + owner);
    } else {
      System.out.println("Style owner=None");
    }
    
    StringBuffer strBuf = new StringBuffer();
    strBuf.append("Search order list:");
    IlpStyle[] styleSearchOrder = doGetStyleSearchOrder();
    for (int i=0; i<styleSearchOrder.length; i++) {
      IlpStyle s = styleSearchOrder[i];
      strBuf.append("\n[" + i + "] " + s.getContext().getName() +
                    " - Type = " + s.getContext().getStyleType() +
                    " - Shared = " + s.getContext().isShared());
    }
    System.out.println(strBuf);
    
    if (literals != null) {
      System.out.println("Local values (" + literals.size() + "):");
      for (Enumeration<IlpKey> e=literals.keys(); e.hasMoreElements();) {
        IlEnum enumKey = e.nextElement();
        System.out.println("  Literal: " + enumKey.getName() + " = " + literals.get(enumKey));
      }
    } else {
      System.out.println("Local values: None");
    }
    
    if (valueProviders != null) {
      System.out.println("Value providers (" + valueProviders.size() + "): ");
      for (Enumeration<IlpKey> e = valueProviders.keys(); e.hasMoreElements();) {
        IlpKey key = e.nextElement();
        IlpStyleValueProvider valueProvider = getValueProvider(key);
        System.out.print("  Value Provider: " + key.getName() + " [");
        if (valueProvider instanceof IlpRemoteStyleValueProvider) {
          System.out.print("IlpRemoteStyleValueProvider");
        } else if (valueProvider instanceof IlpAttributeStyleValueProvider) {
          System.out.print("IlpAttributeStyleValueProvider");
        }
        System.out.println("]");
      }
    } else {
      System.out.println("Value providers: None");
    }

    System.out.println("Default styles (" + getAllDefaultStyles().size() + ") : ");
    printDefaultStyle(this, null);
  }


  /**
   * Sets the owner of this style.
   */
  public void setOwner(StyleListener owner) {
    this.owner = owner;
  }

  /**
   * Returns the owner passed to this style.
   */
  public StyleListener getOwner() {
    return owner;
  }

  /**
   * Sets a style's flags.
   *
   * @param flags The flags to be set for this style.
   */
  public void setFlags(int flags) {
    // Flags are OR-ed in and cleared with AND NOT; for example, flags 0b1001 with resetFlags(1)
    // gives 0b1000. Bits 1, 2 and 4 are used internally, so public flags such as
    // IN_COMPUTE_GRAPHIC (8) must avoid them.
    this.flags |= flags;
  }

  /**
   * Resets a style's flag.
   *
   * @param flags The flags to be reset for this style.
   */
  public void resetFlags(int flags) {
    this.flags &= ~flags;
  }

  /**
   * Returns the flags of this style
   */
  public int getFlags() {
    return flags;
  }


  /**
   * Removes all value providers of this style.
   */
  public void cleanValueProviders() {
    synchronized(_StyleLock) {
      doCleanValueProviders();
    }
  }



  ///////////////////////////////////////////////////
  // CallBack list management
  //////////////////////////////////////////////////

  /**
   * Registers a listener for the given key of this style.
   * Each registration is counted.
   * @param key The key this listener uses.
   * @param listener The listener to register.
   */
  public void addStyleChangeListener(IlpKey key, StyleChangeListener listener) {
    synchronized(_StyleLock) {
      if (styleKeyListeners == null) {
        styleKeyListeners = new IlFastMap<IlpKey, Map<StyleChangeListener, Integer>>();
      }
      Map<StyleChangeListener, Integer> listeners = styleKeyListeners.get(key);
      if (listeners == null) {
        listeners = new HashMap<StyleChangeListener, Integer>();
        styleKeyListeners.put(key, listeners);
      }

      // Registrations are counted. Two adds need two removes: after add, add and one remove, the
      // count is 1 and the listener is still notified.
      Integer o = listeners.get(listener);
      int count = 1;
      if (o != null) {
        count = o.intValue();
        ++count;
      }
      listeners.put(listener, new Integer(count));
    }
  }


  /**
   * Unregisters a listener for the given key of this style.
   * The listener is removed once its registration count reaches zero.
   * @param key The key this listener uses.
   * @param listener The listener to unregister.
   */
  public void removeStyleChangeListener(IlpKey key, StyleChangeListener listener) {
    synchronized(_StyleLock) {
      if (styleKeyListeners == null) {
        return;
      }
      Map<StyleChangeListener, Integer> listeners = styleKeyListeners.get(key);
      if (listeners == null) {
        return;
      }

      Integer o = listeners.get(listener);
      if (o != null) {
        int count = o.intValue();
        --count;
        if (count == 0) {
          listeners.remove(listener);
        } else {
          listeners.put(listener, new Integer(count));
        }
      }
      // An empty per-key map is removed, so hasDependentValue is true only while at least one
      // listener is counted for the key.
      if (listeners.size() == 0) {
        styleKeyListeners.remove(key);
      }
      listeners = null;
    }
  }

  /**
   * Fires an event to tell that the value mapped to key in this style
   * has changed.
   * @param key The key that has been modified.
   */
  protected void fireStyleChangeEvent(IlpKey key) {
    if (styleKeyListeners != null) {
      Map<StyleChangeListener, Integer> styleListeners = styleKeyListeners.get(key);
      if (styleListeners != null) {
        StyleChangeEvent event = new StyleChangeEvent(this, key);
        // Listeners are called on a copy, so they can unregister during the callback.
        for (StyleChangeListener listener : new HashSet<StyleChangeListener>(styleListeners.keySet())) {
          if (listener != null) {
            listener.styleChanged(event);
          }
        }
      }
    }
  }



  /**
   * Does the specified key have listeners?
   *
   * @see #addStyleChangeListener
   * @see #removeStyleChangeListener
   * @see #fireStyleChangeEvent
   *
   * @return <code>true</code> if the given key has listeners dependent 
   * on it.
   */
  public boolean hasDependentValue(IlpKey key) {
    if ((styleKeyListeners != null) && (styleKeyListeners.containsKey(key))) {
      return true;
    }
    return false;
  }


  /**
   * Returns a collection of StyleChangeListener listening to
   * style value changes of this style.
   * @return All <code>StyleChangeListener</code>s of this style.
   */
  public Collection<StyleChangeListener> getStyleKeyListeners() {
    if (styleKeyListeners != null) {
      HashSet<StyleChangeListener> keyListeners = new HashSet<StyleChangeListener>();
      for (Enumeration<Map<StyleChangeListener, Integer>> e = styleKeyListeners.elements();
        e.hasMoreElements();) {
        keyListeners.addAll(e.nextElement().keySet());
      }
      return keyListeners;
    } 
    return Collections.emptySet();
  }

  /**
   * Receives style change notifications and transmits them to the
   * style listeners.
   * A forced style update coming from a source that is neither this style
   * nor one of its default styles starts and ends a change on this style.
   * For other events, the keys that have no literal in this style are notified.
   */
  public void styleChanged(StyleChangeEvent event) {
    // For a forced update from any style other than this one or its default styles, an empty
    // start/end pair makes the listeners see a start and an end with no keys. For any forced
    // update, the method returns without the per-key path.
    if (event.getType() == StyleChangeEvent.Type.ForceStyleUpdate) {
      Object source = event.getSource();
      if ((source != this) && (!getAllDefaultStyles().contains(source))) {
        // Force change start and end to notify the style listeners
        startChangingStyleValues();
        endChangingStyleValues();
      }
      return;
    }
    // The default notification mechanism
    boolean notify = false;
    Collection<IlpKey> notifiedKeys = Collections.emptyList();
    synchronized(_StyleLock) {
      Collection<IlpKey> keys = event.getStyleKeys();
      notifiedKeys = new ArrayList<IlpKey>();
      for (Iterator<IlpKey> iterator = keys.iterator(); iterator.hasNext(); ) {
        IlpKey key = iterator.next();
        // Keys notified to receivers are those not defined in this style
        if (!doHasLiteral(key)) {
          notifiedKeys.add(key);
        }
      }
      if (notifiedKeys.size() == 0) {
        // No dirtiness to notify
        return;
      }
      // Keys are fired in a start/end bracket of their own only when no change is open on this
      // style. Inside an open change they are forwarded one by one, and the enclosing end closes
      // the batch.
      notify = (changingDepth == 0);
    }
    if (notify) {
      fireStyleNotification(notifiedKeys);
    } else {
      for (Iterator<IlpKey> iterator = notifiedKeys.iterator(); iterator.hasNext();) {
        IlpKey key = iterator.next();
        styleValueChanged(this, key);
      }
    }
  }


  /**
    * Returns an unmodifiable snapshot of the style listeners of this style.
    */
   public Collection<StyleListener> getStyleListeners() {
     synchronized(_StyleLock) {
       if (styleListeners == null) {
         return Collections.emptyList();
       } else {
         return Collections.unmodifiableSet(new HashSet<StyleListener>(styleListeners.keySet()));
       }
     }
   }

  /**
   * Tests if this style has style listeners or key listeners attached to it.
   */
   public boolean hasDependencies() {
     synchronized(_StyleLock) {
       if (styleListeners != null) {
         styleListeners.remove(NotFound); 
         if (!styleListeners.isEmpty()) {
           return true;
         }
       }
       if ((styleKeyListeners != null) && (styleKeyListeners.size() > 0)) {
         // True only if at least one key map is present. The weak style listener map is checked
         // first.
         boolean valueListeners = (styleKeyListeners.size() > 0);
         if (valueListeners) {
           return valueListeners;
         }
       }
       return false;
     }
   }





  ////////////////////////////////////////////////////////////////
  // Hidden methods
  ////////////////////////////////////////////////////////////////

  protected void registerStyleListener(List<IlpStyle> styles) {
    for (Iterator<IlpStyle> iterator = styles.iterator(); iterator.hasNext(); ) {
      IlpStyle style = iterator.next();
      style.addStyleListener(this,Boolean.TRUE);
    }
  }

  protected void registerStyleListener(IlpStyle[] styles) {
    for (int i=0; i<styles.length; i++) {
      IlpStyle style = styles[i];
      style.addStyleListener(this,Boolean.TRUE);
    }
  }
  
  /**
   * Fires a style notification for the given keys, wrapped in a
   * start/end change.
   * @param keys The keys for which the styles must be notified.
   * @see #doStyleValueChanged
   */
  protected void fireStyleNotification(Collection<IlpKey> keys) {
    // The start/end bracket delivers all keys to the listeners as one batch. The source is this
    // style, so no key is hidden at this level.
    startChangingStyleValues();
    for (Iterator<IlpKey> iterator = keys.iterator(); iterator.hasNext();) {
      styleValueChanged(this, iterator.next());
    }
    endChangingStyleValues();
  }


  protected void doFireStyleSearchOrderNotification() {
    // Tells the listening styles that the search order has changed.
    resetStyleSearchOrder();

    if (styleListeners != null) {
      Object[] listeners = new StyleListener[(int) styleListeners.size()];
      listeners = styleListeners.keySet().toArray(listeners);
      for (Object o : listeners) {
        if (o instanceof IlpStyle) {
          ((IlpStyle) o).doFireStyleSearchOrderNotification();
        }
      }
    }
  }

  /**
   * Re-entry guard for cyclic listener graphs. If this style is reached again while its own start
   * pass is still running, the call returns at once, so changingDepth is raised only once per pass
   * and the recursion always ends.
   */
  protected void doStartChangingStyleValues(Set<StyleListener> startedListeners) {
    if ((flags & FLAG_START_ACTIVE) == FLAG_START_ACTIVE) {
      // Avoid possible loops.
      return;
    } else {
      flags |= FLAG_START_ACTIVE;
    }
    ++changingDepth;
    if (styleListeners != null) {
      // The listeners are copied to an array first, so entries the weak map drops, or that nested
      // calls add or remove, do not disturb the loop.
      Object[] listeners = new StyleListener[(int) styleListeners.size()];
      listeners = styleListeners.keySet().toArray(listeners);
      for (Object o : listeners) {
        if (o instanceof IlpStyle) {
          ((IlpStyle) o).doStartChangingStyleValues(startedListeners);
        } else {
          // Listeners that are styles get the start pass recursively under the lock. Other
          // listeners are gathered so the caller can tell each one once, outside the lock.
          startedListeners.add((StyleListener) o);
        }
      }
    }
    flags &= ~FLAG_START_ACTIVE;
  }


  protected boolean doStyleValueChanged(IlpAbstractStyle source,
                                        IlpKey key,
                                        Set<StyleListener> endedListeners) {
    // A value defined locally hides changes coming from another style.
    if ((source != this) &&
      ((doHasLiteral(key)) || doHasValueProvider(key))) {
      return false;
    } else {
      if (IlpStyleLoggers.ilog_cpl_style_change.isLoggable(Level.FINEST)) {
        IlpStyleLoggers.ilog_cpl_style_change.log(Level.FINEST,
                                  ">> styleValueChanged in {0}: {1}", // NO I18N
                                  new Object[] { this, key });
      }
      if (styleListeners != null) {
        // Avoid concurrent modification of the style listeners...
        Object[] listeners = new StyleListener[(int) styleListeners.size()];
        listeners = styleListeners.keySet().toArray(listeners);

        for (Object o : listeners) {
          if (o instanceof IlpStyle) {
            ((IlpStyle) o).doStyleValueChanged(source, key, endedListeners);
          } else {
            // Listeners that are not styles are only collected. The caller notifies them after
            // leaving the lock, and the set ensures each is told once.
            endedListeners.add((StyleListener) o);
          }
        }
      }
      if (IlpStyleLoggers.ilog_cpl_style_change.isLoggable(Level.FINEST)) {
        IlpStyleLoggers.ilog_cpl_style_change.log(Level.FINEST,
                                  "<< styleValueChanged in {0}: {1}", // NO I18N
                                  new Object[] { this, key });
      }
    }
    return true;
  }

  /**
   * Re-entry guard, as in the start pass. An end with no matching start (changingDepth already 0)
   * returns before visiting any listener, so the depth never goes below zero and a stray end call
   * reaches no one.
   */
  protected void doEndChangingStyleValues(Set<StyleListener> endedListeners) {
    if ((flags & FLAG_END_ACTIVE) == FLAG_END_ACTIVE) {
      // Avoid possible loops.
      return;
    }
    if (changingDepth <= 0) {
      return;
    }
    flags |= FLAG_END_ACTIVE;
    --changingDepth;
    if (changingDepth == 0) {
      if ((flags & FLAG_END_PENDING_CLEAR) == FLAG_END_PENDING_CLEAR) {
        flags &= ~FLAG_END_PENDING_CLEAR;
      }
    }
    if (styleListeners != null) {
      // Iterates a copy of the entries, for the same reason as in the start pass. Null entries are
      // skipped.
      Set<Object> clones = new HashSet<Object>(styleListeners.entrySet());
      int i=0,length=clones.size();
      Object[] entries = clones.toArray();
      clones = null;
      for (; i < length;i++) {
        Map.Entry m = (Map.Entry) entries[i];
        if (m == null) {
          continue;
        }
        StyleListener listener = (StyleListener) m.getKey();
        if (listener instanceof IlpStyle) {
          ((IlpStyle) listener).doEndChangingStyleValues(endedListeners);
        } else {
          endedListeners.add(listener);
        }
      }
    }
    flags &= ~FLAG_END_ACTIVE;
  }



  /**
   * Returns the style value for the key, searching the style search order
   * and the builtin style of each searched style.
   * @param key The key of the searched value
   * @param receiver The style for which the value providers compute the value
   * @return The style value corresponding to key, or NotFound.
   *
   * @see #getValueOrNotFound(IlpKey)
   * @see #getLocalValueOrNotFound
   */
  public Object getValueOrNotFound(IlpKey key, IlpStyle receiver) {
    // First match wins. For each style in the search order, its own literal is tried, then its own
    // provider, then the builtin style the initializer returns for that style's context. Any
    // result other than the NotFound sentinel is returned, including null, and the sentinel is
    // compared by identity.
    Object result = NotFound;
    Object tempResult = null;
    IlpStyleManagerInitializer initializer =
      IlpStyleManagerInitializer.GetInstance();
    IlpStyle[] styleSearchOrder = doGetStyleSearchOrder();
    for (IlpStyle style : styleSearchOrder) {
      if (style == null) {
        continue;
      }
      // The receiver, not the style being searched, is handed to providers, so a provider reached
      // through a default style computes the value for the style that asked.
      tempResult = style.getLocalValueOrNotFound(key, receiver);
      if (tempResult != result) {
        return tempResult;
      }
      // Evaluate the static defaults
      IlpStyle initStyle = initializer.getStyle(style.getContext());
      if (initStyle != null) {
        tempResult = initStyle.getLocalValueOrNotFound(key, receiver);
        if (tempResult != result) {
          return tempResult;
        }
      }
    }
    
    return result;
  }


  public Object getValueOrNotFound(IlpKey key) {
    return getValueOrNotFound(key, this);
  }


  /**
   * Returns the corresponding literal or value computed by a value provider
   * for key in this style alone.
   *
   * @param key The key matching the searched style value
   * @param receiver The style for which the value provider computes the value.
   * @return A style value, or NotFound if nothing
   * was found locally.
   * @see #getKeys
   * @see #getValueOrNotFound
   */
  public Object getLocalValueOrNotFound(IlpKey key, IlpStyle receiver) {
    Object result = NotFound;
    Object tempResult;
    // A literal always beats a provider for the same key. If the provider returns NotFound, the
    // lookup falls through and NotFound is returned.
    if ((tempResult = getLiteralOrNotFound(key)) != result) {
      return tempResult;
    }
    if ((tempResult = getValueProviderOrNotFound(key)) != result) {
      tempResult = ((IlpStyleValueProvider) tempResult).getValue(key, receiver);
      if (tempResult != result) {
        return tempResult;
      }
    }
    return result;
  }
  

  /**
   * Returns the local value provider for the corresponding key, or NotFound
   * if no value provider is set locally.
   *
   * @see #getValueProvider
   */
  public Object getValueProviderOrNotFound(IlpKey key) {
    Object result = NotFound;
    Object tempResult;
    if ((valueProviders != null) && (
      (tempResult = valueProviders.getOrNotFound(key)) != NotFound)) {
      return (IlpStyleValueProvider) tempResult;
    }
    return result;
  }


  /**
   * Verifies if a provider can be set for a key.
   *
   * @param key The key from which to obtain informations.
   * @param valueProvider The value provider to check.
   * @return True if the value provider is valid.
   */
  protected boolean isValueProviderValid(IlpKey key, IlpStyleValueProvider valueProvider) {
    // A null provider skips the type check, so removal is always allowed through this step.
    if (valueProvider != null) {
      // Check the related value class used for type compatibility
      Class<?> keyType = key.getValueType();
      Class<?> valueProviderType = valueProvider.getValueType();
      // A provider typed Object is accepted without a type check. Otherwise the key type must
      // accept the provider type; for example, a key of type Number accepts an Integer provider
      // but not a String one.
      if (Object.class.equals(valueProviderType)) {
        if (! keyType.equals(Object.class)) {
          if (IlpStyleLoggers.ilog_cpl_style.isLoggable(Level.FINE)) {
        	  IlpStyleLoggers.ilog_cpl_style.log(Level.FINE, "Style value provider type could not be defined. Setting without type validation.");
          }
        }
      } else if (! (keyType.isAssignableFrom(valueProviderType)) ) {
        if (IlpStyleLoggers.ilog_cpl_style.isLoggable(Level.FINE)) {
        	IlpStyleLoggers.ilog_cpl_style.log(Level.FINE, "Style value type {0} does not correspond to key {1} with type {2}",
                new Object[] { valueProviderType.getName(),
                               key.getName(),
                               keyType.getName() 
                });
        }
        return false;
      }
    }
    // Check for direct bounding with the same key
    if (valueProvider instanceof IlpRemoteStyleValueProvider) {
      IlpRemoteStyleValueProvider remoteAgent = (IlpRemoteStyleValueProvider) valueProvider;
      IlpKey agentKey = remoteAgent.getKey();
      IlpStyle agentStyle = remoteAgent.getStyle(this);
      if (agentKey == null) {
        return false;
      }
      else if ((agentKey == key) && (agentStyle == this)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Sets a value provider for the given key without firing any 
   * style modification event.
   * @param key Key for which to set the provider.
   * @param valueProvider The value provider to set for key
   * @param resetLiteral Resets the local literal (if any) related to the key.
   * @return <code>true</code> if the value for the key changed.
   */
  protected boolean doSetValueProvider(IlpKey key, 
                                        IlpStyleValueProvider valueProvider,
                                        boolean resetLiteral) {
    // An invalid provider leaves the style untouched and reports no change.
    if (!isValueProviderValid(key, valueProvider)) {
      // Do not set invalid providers
      return false;
    }

    boolean valueChanged = false;
    Object valueOfProviders = getValueProviderOrNotFound(key);
    boolean hasLiteral;
    boolean reset = false;
    // Check if it must be replaced...

    if (doHasLiteral(key)) {
      hasLiteral = true;
      if (resetLiteral) {
        valueChanged = doResetLiteral(key);
        reset = true;
      }
    } else {
      hasLiteral = false;

      // Check for setting duplicates
      if (valueProvider == valueOfProviders) {
        return false;
      }
      if (valueProvider == null) {
        if (valueOfProviders == NotFound) {
          return false;
        } 
      }
      valueChanged = true;
    }

    if (valueProvider != null) {
      if (valueProviders == null) {
        valueProviders = new IlFastMap<IlpKey, IlpStyleValueProvider>();
      }
      valueProviders.put(key, valueProvider);
      if (!hasLiteral && !reset) {
        valueChanged = true;
      }
      // The new provider records this style as dependent for the key and notifies it of changes.
      // The replaced provider is detached below.
      valueProvider.addDependentStyle(key, this);
      // Listen to the style value change notifications
      valueProvider.addStyleChangeListener(this);
    } else if (valueProviders != null) {
      valueProviders.remove(key);
      if (!hasLiteral && !reset) {
        valueChanged = true;
      }
    }
    
    // Whatever provider was stored for the key before this call is detached after the new one is
    // attached.
    if (valueOfProviders instanceof IlpStyleValueProvider) {
      // Detach the replaced value provider
      IlpStyleValueProvider removedValueProvider = (IlpStyleValueProvider) valueOfProviders;
      removedValueProvider.removeStyleChangeListener(this);
      removedValueProvider.removeDependentStyle(key, this);
    }

    // The first local change to a computed context marks it modified. The same step recurs in
    // every mutator of values and default styles.
    if (styleContext.isComputed() &&
      !styleContext.isModified()) {
      styleContext.setModified(true);
    }


    return valueChanged;
  }


  protected boolean needStyleValue(IlpKey key) {
    return hasDependentValue(key);
  }


  /**
   * Does a style in the search order contain a literal, a value provider
   * or, optionally, a static value for the key ?
   * @param key The key who's value must be checked.
   * @param checkStatic Also checks the builtin styles if <code>true</code>.
   */
  public boolean doHasValue(IlpKey key, boolean checkStatic) {
    IlpStyle[] styleSearchOrder = doGetStyleSearchOrder();
    for (IlpStyle style : styleSearchOrder) {
      if (style == null) {
        continue;
      }
      if (style.doHasLiteral(key)) {
        return true;
      }
      if (style.doHasValueProvider(key)) {
        return true;
      }
      if (checkStatic && style.doHasStaticValue(key)) {
        return true;
      }
    }
    return false;
  }


  protected boolean doHasValueProvider(IlpKey key) {
    return (valueProviders != null) ? valueProviders.containsKey(key) : false;
  }


  /**
   * Does a style contain a value in its builtin style ?
   * @param key The key who's value must be checked.
   */
  protected boolean doHasStaticValue(IlpKey key) {
    IlpStyle staticStyle = IlpStyleManagerInitializer.GetInstance().getStyle(styleContext);
    if (staticStyle != null) {
      // The builtin style is tested with its own search order and its own builtin values.
      return staticStyle.doHasValue(key, true);
    }
    return false;
  }

  /**
   * Does a style contain a value in its default styles ?
   * @param key The key who's value must be checked.
   * @param checkStatic Also checks the builtin styles of the default styles if <code>true</code>.
   */
  protected boolean doHasDefaultValue(IlpKey key, boolean checkStatic) {
    IlpStyle[] styleSearchOrder = doGetStyleSearchOrder();
    
    // Default styles are in [offset,length[
    int offset;
    int length;
    // Index 0 of the search order is skipped. Without a search strategy that entry is this style,
    // so only the other styles are tested.
    offset = 1;
    length = styleSearchOrder.length;
    
    for(int i = offset; i<length; i++) {
      IlpStyle style = styleSearchOrder[i];
      if (style == null) {
        continue;
      }
      
      if (style.doHasLiteral(key)) {
        return true;
      }
      if (style.doHasValueProvider(key)) {
        return true;
      }
      if (checkStatic) {
        if (style.doHasStaticValue(key)) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Moves all <em>local values</em> of this receiver
   * to the given style.
   */
  public void doMoveContents(IlpStyle style) {
    super.doMoveContents(style);    
    if (valueProviders != null) {
      Enumeration<IlpKey> e = valueProviders.keys();
      while (e.hasMoreElements()) {
        IlpKey key = e.nextElement();
        // Each provider is detached from this style before it is set, unchanged, on the target
        // style.
        IlpStyleValueProvider provider = valueProviders.get(key);
        // Clean value providers of this style
        doSetValueProvider(key, null, false);
        style.doSetValueProvider(key, provider, false);
      }
    }

    if (definedDefaultStyles != null) {
      // The defined array itself is handed to the target and then cleared here. Computed default
      // styles stay with this style, and the owner moves to the target.
      style.doSetDefaultStyles(definedDefaultStyles);
      doSetDefaultStyles(null);
      // the computed styles are kept intact.
    }    
    
    style.owner = owner;
    owner = null;
  }

  /**
   * Copies all objects defining a style context of <code>style</code>
   * into this style.
   * @param style Style where to take the context from.
   */
  protected void doCopyAllContext(IlpAbstractStyle style) {
    IlpStyle iStyle = (IlpStyle) style;
    // Copy the given style context.
    styleContext = (IlpStyleContext) iStyle.styleContext.clone();

    super.doCopyAllContext(style);

    if (style instanceof IlpStyle) {
      IlpStyle[] fromDefaultStyles = iStyle.doGetDefaultStyles();
      IlpStyle[] toDefaultStyles;
      if (fromDefaultStyles == null) {
        toDefaultStyles = null;
      } else {
        // A fresh array is needed, because doSetDefaultStyles keeps the array it is given.
        toDefaultStyles = new IlpStyle[fromDefaultStyles.length];
        System.arraycopy(fromDefaultStyles, 0, toDefaultStyles, 0, fromDefaultStyles.length);
      }
      doSetDefaultStyles(toDefaultStyles);

      // Copy all computed defaults styles
      IlpStyle[] fromComputedDefaultStyles = iStyle.doGetComputedDefaultStyles();
      // Computed default styles are only added when absent, so this style's existing computed
      // defaults are kept.
      for (IlpStyle computedStyle: fromComputedDefaultStyles) {
        if (!getComputedDefaultStyles().contains(computedStyle)) {
          appendComputedDefaultStyle(computedStyle);
        }
      }
    }
  }

  /**
   * Copies all values of the given style into
   * this style.
   * @param style Style where to take the contents from.
   * @return <code>true</code> if a value changed.
   */
  protected boolean doCopyAllValues(IlpAbstractStyle style) {
    boolean valueChanged = super.doCopyAllValues(style);
    if (style instanceof IlpStyle) {
      IlpStyle iStyle = (IlpStyle) style;

      // Copy the default styles
      IlpStyle[] fromDefaultStyles = iStyle.doGetDefaultStyles();
      IlpStyle[] toDefaultStyles;
      if (fromDefaultStyles == null) {
        toDefaultStyles = null;
      } else {
        toDefaultStyles = new IlpStyle[fromDefaultStyles.length];
        System.arraycopy(fromDefaultStyles, 0, toDefaultStyles, 0, fromDefaultStyles.length);
      }
      doSetDefaultStyles(toDefaultStyles);

      // Copy the value providers, notifying each changed key
      if (iStyle.valueProviders != null) {
        for (Enumeration<IlpKey> e = iStyle.valueProviders.keys(); e.hasMoreElements();) {
          IlpKey key = e.nextElement();
          // Each key whose provider changed is notified at once.
          if (doSetValueProvider(key, iStyle.valueProviders.get(key), false)) {
            styleValueChanged(this, key);
            if (!valueChanged) {
              valueChanged = true;
            }
          }
        }
      }

    }
    return valueChanged; 
  }


  /**
   * Get the registered StyleListeners list.
   */
  public StyleListener[] doGetStyleListeners() {
    if (styleListeners != null) {
      return styleListeners.keySet().toArray(new StyleListener[styleListeners.size()]);
    } else {
      // With no listeners, the shared empty array is returned.
      return EMPTY_STYLES;
    }
  }

  /**
   * Get the list of computed default styles of this
   * style.
   * @see #appendComputedDefaultStyle
   * @see #prependComputedDefaultStyle
   */
  public IlpStyle[] doGetComputedDefaultStyles() {
    if (computedDefaultStyles != null) {
      return computedDefaultStyles;
    } else {
      return EMPTY_STYLES;
    }
  }

  /**
   * Returns the direct array of default styles of this style,
   * not a duplicate.
   *
   * @return The internal array of defined default styles.
   * @see #getDefaultStyles()
   */
  public IlpStyle[] doGetDefaultStyles() {
    if (definedDefaultStyles != null) {
      return definedDefaultStyles;
    } else {
      return EMPTY_STYLES;
    }
  }
  
  /**
   * Sets the style's default styles array directly.
   * @param defaultStyles Array of default styles to see as defined styles
   * @return The keys known by the previous and new default styles, minus
   * the own known keys of this style.
   */
  protected Collection<IlpKey> doSetDefaultStyles(IlpStyle[] defaultStyles) {
    // Notified keys are all keys known by the old and the new defined default styles, minus the
    // keys this style defines itself.
    defaultStylesCache=null;
    // Get the notified keys
    HashSet<IlpKey> notifiedKeys = new HashSet<IlpKey>();
    Collection<IlpKey> nextKeys;
    if (definedDefaultStyles != null) {
      for (int index = 0,length = definedDefaultStyles.length; index < length ; index++) {
        nextKeys = definedDefaultStyles[index].getKnownKeys();
        if (!nextKeys.isEmpty()) {
          notifiedKeys.addAll(nextKeys);
        }
      }
    }
    if (defaultStyles != null) {
      Collection<IlpKey> allNextKeys = new HashSet<IlpKey>();
      for (IlpStyle nextStyle: defaultStyles) {
        nextKeys = nextStyle.getKnownKeys();
        allNextKeys.addAll(nextKeys);
        notifiedKeys.addAll(nextKeys);
      }
      if (computedDefaultStyles != null) {
        for (int index = 0,length = computedDefaultStyles.length; index < length ; index++) {
          nextKeys = computedDefaultStyles[index].getKnownKeys();
          allNextKeys.addAll(nextKeys);
        }
      }
    } 
    else if (computedDefaultStyles != null) {
      Collection<IlpKey> allNextKeys = new HashSet<IlpKey>();
      for (int index = 0,length = computedDefaultStyles.length; index < length ; index++) {
        nextKeys = computedDefaultStyles[index].getKnownKeys();
        allNextKeys.addAll(nextKeys);
      }
    } 
    else {
      Collections.<IlpKey>emptyList();
    }
    notifiedKeys.removeAll(getOwnKnownKeys());

    // Old default styles stop notifying this style before the array is replaced. The new ones are
    // registered afterward. The array is stored as given, not copied.
    if (definedDefaultStyles != null) {
      for (int index = 0,length = definedDefaultStyles.length; index<length;index++) {
        definedDefaultStyles[index].removeStyleListener(this);
      }
    }
    definedDefaultStyles = defaultStyles;
    // Kept in step with the array, null when the array is null.
    definedDefaultStylesUnmodifiable = (definedDefaultStyles!=null)?new IlpUnmodifiableArrayList<IlpStyle>(definedDefaultStyles):null;

    if (styleContext.isComputed() &&
      !styleContext.isModified()) {
      styleContext.setModified(true);
    }

    if (definedDefaultStyles!=null) {
      registerStyleListener(definedDefaultStyles);
    }

    return notifiedKeys;
  }

  /**
   * Removes the passed style from the default style list.
   * @param style Style to remove
   * @return A collection of notified keys (if any) containing
   * all found keys in the specified style, and missing in this style.
   */
  protected Collection<IlpKey> doRemoveDefaultStyle(IlpStyle style) {
    if ((style == null) || (definedDefaultStyles==null) || (definedDefaultStyles.length==0)) {
      return Collections.emptyList();
    }

    if (IlpStyleLoggers.ilog_cpl_style.isLoggable(Level.FINEST)) {
      IlpStyleLoggers.ilog_cpl_style.log(Level.FINEST,
                 "Trying to remove default style {0} from {1}", // NO I18N
                 new Object[]{ style.getContext().getName(),
                               getContext().getName() });
    }
    
    int index = definedDefaultStyles.length - 1;
    int offset;
    while (index >= 0 && definedDefaultStyles[index]!=style) {
      index--;
    }
    if (index < 0) {
      // The style was not part of the direct default styles
      return Collections.emptyList();
    }
    defaultStylesCache=null;

    // Builds the list without the found style. For example, [A,B,C] with B removed (index 1)
    // copies A to slot 0 and C to slot 1, giving [A,C].
    IlpStyle[] newDefaultStyles = new IlpStyle[definedDefaultStyles.length - 1];

    // Style found, build a new list of default styles without it.
    offset = 0;
    System.arraycopy(definedDefaultStyles, offset, newDefaultStyles, offset, index);
    
    offset = index;    
    System.arraycopy(definedDefaultStyles, index+1, newDefaultStyles, offset, definedDefaultStyles.length - index - 1);

    // Collect the keys provided by the remaining default styles.
    Collection<IlpKey> allKeys = new HashSet<IlpKey>();
    for (IlpStyle nextStyle: newDefaultStyles) {
      allKeys.addAll(nextStyle.getKnownKeys());
    }

    if (computedDefaultStyles != null) {
      index = 0;
      for (int length = computedDefaultStyles.length; index < length ; index++) {
        allKeys.addAll(computedDefaultStyles[index].getKnownKeys());
      }
    }

    // Notified keys are the keys of the removed style that this style does not define itself.
    Collection<IlpKey> notifiedKeys = new HashSet<IlpKey>(style.getKnownKeys());
    notifiedKeys.removeAll(getOwnKnownKeys());

    style.removeStyleListener(this);
    // Sets the new list of styles directly.
    definedDefaultStyles = newDefaultStyles;
    definedDefaultStylesUnmodifiable = new IlpUnmodifiableArrayList<IlpStyle>(definedDefaultStyles);
    // The search order of this style and of every style that uses it is invalidated. Firing the
    // notification is left to the caller, outside the lock.
    doFireStyleSearchOrderNotification();

    // The notification must be fired by the caller, out of the style lock.
    return notifiedKeys;
  }

  /**
   * Removes the passed style from the computed default style list.
   * @param style Style to remove
   * @return <code>false</code> if the style is <code>null</code>,
   * <code>true</code> otherwise.
   */
  protected boolean doRemoveComputedDefaultStyle(IlpStyle style) {
    if (style == null) {
      return false;
    }

    int index;

    if (computedDefaultStyles != null) {
      index = computedDefaultStyles.length - 1;
      // Identity search from the end. If the style is not found, nothing changes and true is still
      // returned.
      while (index >= 0 && computedDefaultStyles[index]!=style) {
        index--;
      }
      if (index >= 0) {
        // The style was part of the computed default styles
        IlpStyle[] newDefaultStyles = new IlpStyle[computedDefaultStyles.length - 1];

        // Style found, build a new list of default styles without it.
        int offset = 0;
        System.arraycopy(computedDefaultStyles, offset, newDefaultStyles, offset, index);

        offset = index;
        System.arraycopy(computedDefaultStyles, index+1, newDefaultStyles, offset, computedDefaultStyles.length - index - 1);

        defaultStylesCache=null;
        index = 0;

        style.removeStyleListener(this);
        // Sets the new list of styles directly.
        computedDefaultStyles = newDefaultStyles;
        computedDefaultStylesUnmodifiable = new IlpUnmodifiableArrayList<IlpStyle>(computedDefaultStyles);
        resetStyleSearchOrder();
      }
    }
    return true;
  }



  /**
   * Removes all value providers of this style.
   */
  public void doCleanValueProviders() {
    if (valueProviders != null) {
      for (Enumeration<IlpKey> e = valueProviders.keys(); e.hasMoreElements();) {
        doSetValueProvider(e.nextElement(), null, false);
      }
      // After every provider has been detached, the map is dropped entirely.
      valueProviders = null;
    }
  }


  /**
   * Resets all value providers of this style.
   * @see #resetValues()
   * @return All reset keys.
   */
  protected Collection<IlpKey> doResetValueProviders() {
    Collection<IlpKey> resetKeys = new HashSet<IlpKey>();
    Collection<IlpKey> keys = null;
    if (valueProviders != null) {
      // The keys are copied first, because doSetValueProvider removes entries from the map being
      // enumerated. Only keys whose visible value changed are returned.
      keys = new HashSet<IlpKey>(valueProviders.size());
      for (Enumeration<IlpKey> e = valueProviders.keys(); e.hasMoreElements();) {
        keys.add(e.nextElement());
      }

      for (Iterator<IlpKey> iterator = keys.iterator(); iterator.hasNext();) {
        IlpKey key = iterator.next();
        if (doSetValueProvider(key, null, false)) {
          resetKeys.add(key);
        }
      }
    }
    keys = null;
    return resetKeys;
  }




  /** Overrides {@link IlpAbstractStyle#doClone}. */
  protected void doClone(IlpAbstractStyle style) {
    if (valueProviders != null) {
      ((IlpStyle) style).valueProviders = new IlFastMap<IlpKey, IlpStyleValueProvider>(valueProviders.size());
    }
    super.doClone(style);
  }




  /**
   * Returns the search order (including this style), computed by the
   * search strategy when there is one and cached until
   * {@link #resetStyleSearchOrder} is called.
   * @return An ordered array of styles to browse.
   */
  protected IlpStyle[] doGetStyleSearchOrder() {
    // Cached until resetStyleSearchOrder. Without a search strategy the order is just this style.
    // With one, the strategy's list is copied into an array.
    if (styleSearchOrderCache == null) {
      if (searchStrategy != null) {
        List<?> searchList = searchStrategy.getStyleSearchOrder(this);
        int size = searchList.size();
        styleSearchOrderCache = (IlpStyle[]) new IlpStyle[size];
        for (int index = 0; index < size;index++) {
          styleSearchOrderCache[index] = (IlpStyle) searchList.get(index);
        }
      } else {
        styleSearchOrderCache = new IlpStyle[1];
        styleSearchOrderCache[0] = this;
      }
    }

    IlpStyle[] styleSearchOrder = styleSearchOrderCache;

    return styleSearchOrder;
  }

  /**
   * Resets the cached style search order. 
   */
  public final void resetStyleSearchOrder() {
    styleSearchOrderCache = null;
  }


  /**
   * A static method used to obtain a style from its
   * context.
   * @param styles The style manager on which the style is obtained.
   * @param context A style context.
   * @return The style matching the style context in <code>styles</code>,
   * or <code>null</code> for other style types.
   * @see IlpStyleManager
   * @see IlpStyleContext
   */
  public static IlpStyle GetStyleFromContext(IlpStyleManager styles, IlpStyleContext context) {
    IlpStyle b = null;
    // Dispatch on the numeric style type code. Codes 10 and 25 both look up by Java class, and any
    // code not listed yields null.
    switch (context.getStyleType()) {
    case 5:
      b = (IlpStyle) styles.getStyle(context.getName());
      break;
    case 10:
    case 25:
      b = (IlpStyle) styles.getStyle(context.getJavaClass());
      break;
    case 15:
      b = (IlpStyle) styles.getStyle(context.getIlpClass());
      break;
    case 20: {
      IlpClass ilogClass = context.getIlpClass();
      b = (IlpStyle) styles.getStyle(context.getAttribute(), ilogClass);
      break;
    }
    default:
      b = null;
      break;
    }
    return b;
  }
  
  
  protected void printDefaultStyle(IlpStyle decorator, String decoStyleName) {
    String styleName = null;
    Integer styleType = null;
    String currentStyleName = null;
    String index = null, currentindex = null;
    // NO I18N
    MessageFormat format = new MessageFormat("[{0}] {1} (Type = {2})");
    int j = 0;
    Object[] args = null;
    if (decorator != null) {
      if (decorator.definedDefaultStyles != null) {
        for (int i = 0; i < decorator.definedDefaultStyles.length; i++) {
          IlpStyle s = decorator.definedDefaultStyles[i];
          styleName = (s != null) ? s.getContext().getName() : "NULL";
          styleType = (s != null) ? new Integer(s.getContext().getStyleType()) : new Integer(-1);

          currentStyleName = decoStyleName;
          // Builds hierarchical labels. j counts across defined and then computed styles, so with
          // two defined and one computed style the labels are 0, 1 and 2, and a child of 1 is
          // labelled 1.0.
          index = (currentStyleName != null) ? currentStyleName + "." + j : Integer.toString(j);
          currentindex = index;

          args = new Object[] { index, styleName, styleType };
          System.out.println(format.format(args));

          // A null entry prints as "NULL". The recursive call on it prints nothing.
          printDefaultStyle(s, index);

          j++;
        }
      }
      if (decorator.computedDefaultStyles != null) {
        for (int i = 0; i < decorator.computedDefaultStyles.length; i++) {
          IlpStyle s = decorator.computedDefaultStyles[i];
          styleName = (s != null) ? s.getContext().getName() : "NULL";
          styleType = (s != null) ? new Integer(s.getContext().getStyleType()) : new Integer(-1);

          currentStyleName = decoStyleName;
          index = (currentStyleName != null) ? currentStyleName + "." + j : Integer.toString(j);

          args = new Object[] { index, styleName, styleType };
          System.out.println(format.format(args));

          printDefaultStyle(s, index);

          j++;
        }
      }
    }
  }


}
