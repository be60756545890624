package ilog.cpl.style;

import ilog.cpl.IlpSystem;
import ilog.cpl.style.key.IlpKey;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Value provider implementation that provokes the style
 * mechanism to look up a value defined at a given style context.
 */
public class IlpRemoteStyleValueProvider
extends IlpAbstractStyleValueProvider
implements StyleChangeListener {

	/**
	 * Key to use for the look up.
	 */
	protected IlpKey remoteKey;

	/**
	 * Style context to use for the look up (or <code>null</code> if displayed style context to be used).
	 */
	protected IlpStyle remoteStyle;

	/**
	 * Style identifier used to find corresponding style context.
	 */
	private IlpStorageStyleIdentifier storageStyleIdentifier;

	/**
	 * Construct a remote style value provider, given a key.
	 * <p>The style mechanism looks up a value bound to the given key
	 *  in the style associated with the key for which this value provider
	 *  is called.</p>
	 * 
	 * @param remoteKey key to use for the look up
	 */
	public IlpRemoteStyleValueProvider(IlpKey remoteKey) {
		// A null remote style means the value is looked up in whichever style the mechanism is
		// currently applying.
		this(remoteKey, null);
	}

	/**
	 * Construct a remote style value provider, given a key and a look-up style.
	 * <p>The style mechanism looks up a value bound to the given key and the given style.</p>
	 * 
	 * @param remoteKey key to use for the look up
	 * @param remoteStyle style context to use for the look up, or <code>null</code>
	 *                    to use the style context for which the style mechanism is being applied
	 */
	public IlpRemoteStyleValueProvider(IlpKey remoteKey,
	                                   IlpStyle remoteStyle) {
		super(true);
		this.remoteKey   = remoteKey;
		this.remoteStyle = remoteStyle;
	}

	/**
	 * Returns the type of the value provided by this provider.
	 * @return The value type of the remote key.
	 */
	public Class getValueType() {
		return remoteKey.getValueType();
	}

	/**
	 * Looks up the value associated with the remote key in the remote style,
	 * or in <code>style</code> if no remote style is set.
	 * 
	 * @return the value associated with the remote key or an instance of IlpStyle.ValueNotFound.
	 */
	public Object getValue(IlpKey key, IlpStyle style) {
		// The remote key is read from the remote style when one is set or resolved, and from the
		// caller's style otherwise. The caller's style is still passed as the second argument.
		return getStyle(style).getValueOrNotFound(remoteKey, style);
	}

	public IlpStyle getStyle(IlpStyle style) {
		IlpStyle s = getStyle();
		// Falls back to the caller's style whenever no remote style is set and none could be
		// resolved from the storage identifier.
		return s != null ? s : style;
	}

	public IlpStyle getStyle() {
		// The remote style is resolved lazily from the storage identifier and cached in
		// remoteStyle, so the search runs only until it first succeeds. If no context matches, it
		// runs again on every call.
		if (remoteStyle == null &&
		    storageStyleIdentifier != null) {
			IlpStyleManager styleManager = 
				(IlpStyleManager) IlpSystem.GetDefaultContext().getService(IlpStyleManager.class);
			Iterator iterator = styleManager.getStyleContexts().iterator();
			// The search stops at the first context whose identifier is equal, so later matches
			// are ignored.
			while (iterator.hasNext() &&
			       remoteStyle == null) {
				IlpStyleContext ctx = (IlpStyleContext) iterator.next();
				if (ctx.getStyleIdentifier().equals(storageStyleIdentifier)) {
					remoteStyle = styleManager.getStyle(ctx);
				}
			}
		}
		return remoteStyle;
	}

	/**
	 * Returns the associated key.
	 */
	public IlpKey getKey() {
		return remoteKey;
	}

	public String getStringValue() {
		return null;
	}

	/**
	 * Returns a String representation of this object for debugging purposes.
	 */
	public String toString() {
		MessageFormat msgFormat = new MessageFormat("{0} - Remote key = {1} - Remote style = {2}");
		String key = remoteKey != null ?
		             remoteKey.getName() :
		             "NOT DEFINED";
		String stl = remoteStyle != null ?
		             remoteStyle.getContext().getName() :
		             "NOT DEFINED";
		return msgFormat.format(new Object[] {getClass().getName(),
		                                      key,
		                                      stl,
		});
	}

	/**
	 * Returns true if this object equals to ovp.
	 */
	public boolean equals(Object ovp) {
		if (ovp instanceof IlpRemoteStyleValueProvider) {
			IlpRemoteStyleValueProvider rsvp = (IlpRemoteStyleValueProvider) ovp;
			// Key and style are compared by identity, not by equals. getStyle() may trigger the
			// lazy style resolution.
			return getKey()   == rsvp.getKey() &&
			       getStyle() == rsvp.getStyle();
		}
		return false;
	}


	/**
	 * Adds a dependency between the specified remote style and the given local remote key and style.
	 */
	public void addDependentStyle(IlpKey localRemoteKey, IlpStyle localRemoteStyle) {
		// Rejects a provider that would read its own key from its own style, either directly or
		// through a null remote style that falls back to that style.
		if (localRemoteKey == remoteKey &&
		    (remoteStyle == localRemoteStyle || remoteStyle == null)) {
			throw new IllegalArgumentException("Setting a recursive remote style value provider for key " + 
			                                   localRemoteKey.getName());
		} else {
			super.addDependentStyle(localRemoteKey, localRemoteStyle);
			// With no fixed remote style, change events come from each local style itself. The
			// listener is registered only when the first key for that style is recorded. This
			// relies on the superclass having just added the entry.
			if (remoteStyle == null &&
				dependentStyles.get(localRemoteStyle).size() == 1) {
				localRemoteStyle.addStyleChangeListener(remoteKey, this);
			}
		}
	}


	/**
	 * Removes all dependencies of this value provider on a certain style,
	 * meaning that any changes of the value associated with a key in this
	 * style does not have any influence on the value provided by this value provider.
	 * 
	 * @param localRemoteStyle The style of which the values should not be inherited anymore.
	 */
	public void removeDependentStyle(IlpKey key, IlpStyle localRemoteStyle) {
		// This must run before the superclass removes the key, because a size of 1 is what
		// identifies the last dependency for this style.
		if (dependentStyles != null) {
			List keys = (List) dependentStyles.get(localRemoteStyle);
			if (remoteStyle == null &&
				keys != null &&
				keys.size() == 1) {
				localRemoteStyle.removeStyleChangeListener(remoteKey, this);
			}
		}
		super.removeDependentStyle(key, localRemoteStyle);
	}

	/**
	 * Adds a StyleChangeListener to this StyleValueProvider. The listener's styleChanged-method will be called
	 * whenever the value provided by this value provider changes.
	 * 
	 * @param listener  the style change listener
	 */
	public void addStyleChangeListener(StyleChangeListener listener) {
		if (listener == null) {
			return;
		}
		// The first listener also attaches this provider to a fixed remote style, so events are
		// only received while someone listens.
		if (styleListeners == null) {
			styleListeners = Collections.synchronizedMap(new HashMap());
			if (remoteStyle != null) {
				remoteStyle.addStyleChangeListener(remoteKey, this);
			}
		}
		// Calls to "addStyleChangeListener" and "removeStyleChangeListener"
		// are balanced.
		// Therefore we have to count the number of occurences for each listener.
		Integer counterValue = styleListeners.get(listener);
		// Example: a listener added twice is stored with count 2 and must be removed twice before
		// it stops receiving events.
		int counter = 1;
		if (counterValue != null) {
			counter = counterValue.intValue();
			counter++;
		}
		styleListeners.put(listener, new Integer(counter));
	}

	/** 
	 * Removes a StyleChangeListener for this IlpStyleValueProvider.
	 * @param listener  the StyleChangeListener
	 */  
	public void removeStyleChangeListener(StyleChangeListener listener) {
		if (listener == null) {
			return;
		}
		if (styleListeners != null) {
			// See above "addStyleChangeListener" for counting occurences.
			Integer counterValue = styleListeners.get(listener);
			if (counterValue != null) {
				int counter = counterValue.intValue();
				counter--;
				if (counter == 0) {
					styleListeners.remove(listener);
				}
				else {
					styleListeners.put(listener, new Integer(counter));
				}
			}
			// Once the last listener is gone, the provider detaches from the remote style. The map
			// is dropped so that the next add attaches again.
			if (styleListeners.size() == 0) {
				if (remoteStyle != null) {
					remoteStyle.removeStyleChangeListener(remoteKey, this);
				}
				styleListeners = null;
			}
		}
	}

	/**
	 * Is called when a style has changed.
	 * <br><b>This method is to be considered as private.</b>
	 */
	public void styleChanged(StyleChangeEvent sce) {
		// Forced updates are forwarded unchanged to every listener, whatever keys they carry.
		if (sce.getType() == StyleChangeEvent.Type.ForceStyleUpdate) {
			if (styleListeners != null) {
				Set listeners = styleListeners.keySet();
				for (Iterator it = listeners.iterator(); it.hasNext(); ) {
					StyleChangeListener l = (StyleChangeListener) it.next();
					l.styleChanged(sce);
				}
			}
		} else {
			Collection styleKeys = sce.getStyleKeys();
			Object     source    = sce.getSource();
			// Changes that do not involve the remote key cannot affect the provided value and are
			// ignored.
			if (styleKeys.contains(remoteKey)) {
				StyleChangeEvent newSce = sce;
				// Without a fixed remote style, only events from a dependent style count. They are
				// re-issued with the local keys that depend on that style.
				if (remoteStyle == null) {
					if (dependentStyles != null) {
						Iterator it = dependentStyles.entrySet().iterator();
						while (it.hasNext()) {
							Map.Entry entry = (Map.Entry) it.next();
							IlpStyle  style = (IlpStyle)  entry.getKey();
							if (style == source) {
								List keys = (List) entry.getValue();
								newSce = new StyleChangeEvent(style, keys, false);
								if (this.styleListeners != null) {
									Set listeners = this.styleListeners.keySet();
									for (Iterator it1 = listeners.iterator(); it1.hasNext(); ) {
										StyleChangeListener l = (StyleChangeListener) it1.next();
										// A listener that is itself a dependent style is notified
										// only for changes from its own style. Other listeners are
										// notified for every dependent style.
										if (!dependentStyles.containsKey(l)) {
											l.styleChanged(newSce);
										}
										else {
											if (l == source) {
												l.styleChanged(newSce);
											}
										}
									}
								}
							}
						}
					} else {
						fireStyleChangeEvent(newSce);
					}
				} else {
					// With a fixed remote style, only its own events are relayed. A listener that
					// is a dependent style gets an event carrying its own dependent keys.
					if (remoteStyle == source &&
						this.styleListeners != null) {
						Set listeners = this.styleListeners.keySet();
						for (Iterator it = listeners.iterator(); it.hasNext(); ) {
							StyleChangeListener l = (StyleChangeListener) it.next();
							List iks = null;
							if (dependentStyles != null) {
								iks = (List) dependentStyles.get(l);
							}
							if (iks != null) {
								newSce = new StyleChangeEvent(source, iks, true);
							}
							else {
								// If the style of the StyleChangeListener doesn't inherit the values
								// of this style: we simply forward the original StyleChangeEvent-object
								// to the listener
								newSce = sce;
							}
							l.styleChanged(newSce);
						}
					}
				}
			}
		}
	}

	public Object clone() throws CloneNotSupportedException {
		try {
			IlpRemoteStyleValueProvider clone = (IlpRemoteStyleValueProvider) super.clone();
			// The clone shares the same key and style objects as the original.
			clone.remoteKey = remoteKey;
			clone.remoteStyle = remoteStyle;
			return clone;
		} catch (CloneNotSupportedException e) {
			throw new InternalError();
		}
	}
}
