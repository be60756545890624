package ilog.tgo.model;

import ilog.cpl.IlpSystem;
import ilog.cpl.service.IlpContext;
import ilog.cpl.util.IlpFilter;
import ilog.tgo.graphic.IltDecorationSource;
import ilog.tgo.model.internal.IltStatePath;
import ilog.tgo.resource.internal.IltrString;
import ilog.tgo.util.Trace;
import ilog.util.IlWithProperties;

import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;
import java.util.Vector;

/**
 * The main abstract class implementing states. A state knows its name,
 * its kind, and its description depending on a context.
 */
public abstract class IltState
	implements IltDecorationSource, IlWithProperties
{
	/**
	 * Meta information on this class.
	 */
	public static IltStateInfo metainfo;
	static {
		Trace.BeginInit(IltState.class);
		metainfo = new IltStateInfo(
			IltState.class,
			"IltState - base class for all state instances.");
		// A single set shared by every state class, keyed by property key only.
		transientProperties = new HashSet();
		Trace.EndInit(IltState.class);
	}

	private String name;
	/**
	 * Records whether name already holds its interned copy, so equals can compare names by
	 * reference.
	 */
	private boolean nameInterned = false;
	private String altName;
	private String description;
	private String[] aliases;
	protected String _message;

	private Hashtable properties;

    private static Set transientProperties;

	protected IltState(
		String name,
		String description,
		String message) {
		super();
		this.name = name;
		this.nameInterned = false;
		this.description = description;
		this._message = message;
	}

	/**
	 * Returns the state info object registered for the class of this state.
	 *
	 * @return a description of this state class.
	 */
	public IltStateInfo getStateInfo() {
		return IltStateInfo.FromClass(this.getClass());
	}

	/**
	 * Returns <code>true</code> if the state info of this state is the
	 * given info or one of its ancestors, <code>false</code> otherwise.
	 */
	public boolean isInside(IltStateInfo info) {
		return getStateInfo().isInside(info);
	}

	/**
	 * Returns the same state or the only state with that name.
	 * This method guarantees that the returned state is unique for a given
	 * name per defining class.
	 */
	public IltState intern() {
		return getStateInfo().intern(this);
	}

	/**
	 * Returns the name of the state.
	 */
	public String toString() {
		return getName();
	}

	/**
	 * Sets the message key used to look up the localized description
	 * of this state.
	 *
	 * @param message the message key.
	 */
	public void setMessage(String message) {
		this._message = message;
	}

	/**
	 * Sets the description for this state.
	 *
	 * @param desc the new state description.
	 */
	public void setDescription(String desc) {
		// Clears the message key so getDescription returns this text instead of a localized
		// lookup.
		_message = null;
		description = desc;
	}

	/**
	 * Returns a state's description given a specific context.
	 * When a message key is set, the description is looked up for the
	 * context's locale, with the internal description as fallback.
	 */
	public String getDescription(IlpContext context) {
		// A message key requires a non-null context for its locale. Without a key, context is not
		// used.
		if (_message != null) {
			return IltrString.getString(
				_message,
				description,
				context.getLocale());
		} else {
			return description;
		}
	}

	/**
	 * Returns true if state holds a description in given context.
	 */
	protected boolean hasDescription(IlpContext context) {
		return getDescription(context) != null;
	}

	/**
	 * Returns the state's name.
	 *
	 * @return the state name.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the name of the state.
	 *
	 * @param name the state name.
	 */
	protected void setName(String name) {
		this.name = name;
		// A new name must be interned again before equals compares by reference.
		this.nameInterned = false;
	}

	/**
	 * Returns the state's secondary name.
	 *
	 * @return the state secondary name.
	 */
	protected String getAltName() {
		return altName;
	}

	/**
	 * Sets the secondary name.
	 *
	 * @param alt the new secondary name for the state.
	 */
	protected void setAltName(String alt) {
		altName = alt;
	}

	/**
	 * Returns all the aliases to this state: its name and, when set,
	 * its secondary name.
	 *
	 * @return the states aliases.
	 */
	public String[] getAliases() {
		// The array is built once and cached. A later setName or setAltName does not update it.
		if (aliases == null) {
			aliases = new String[altName == null ? 1 : 2];
			aliases[0] = name;
			if (altName != null) {
				aliases[1] = altName;
			}
		}
		return aliases;
	}

	/**
	 * Copies attributes of the specified state to this state.
	 *
	 * @param state the state which must be copied.
	 */
	public void copy(IltState state) {
		// Copies the array rather than sharing it. The name is not copied, so the target keeps its
		// own equals and hashCode identity.
		if (state.aliases != null) {
			int count = state.aliases.length;
			String[] newAliases = new String[count];
			System.arraycopy(state.aliases, 0, newAliases, 0, count);
			aliases = newAliases;
		} else {
			aliases = null;
		}
		altName = state.altName;
		description = state.description;
		_message = state._message;
	}

	/**
	 * Adds the description of this state to the given listing.
	 *
	 * @param context the context to use.
	 * @param listing the listing in which the description is added.
	 * @param obj the object possessing this state.
	 */
	public void list(IlpContext context, IltStateListing listing, Object obj) {
		if (hasDescription(context)) {
			listing.addLine(getDescription(context));
		}
	}

	/**
	 * Returns a new instance of this state's kind.
	 * States that only model constants should always return
	 * the constant itself. States that possess properties, return a new
	 * object of the same kind at each call. The default implementation
	 * returns <code>null</code> since this state has no value.
	 */
	public Object createValue() {
		return null;
	}

	/**
	 * Returns <code>true</code> if their is a default value
	 * associated to the state and makes sense, <code>false</code> otherwise.
	 */
	public boolean hasDefault() {
		return false;
	}

	/**
	 * Returns the default value of the state.
	 *
	 * @return the state's default value.
	 */
	public Object getDefault() {
		return null;
	}

	/**
	 * Returns <code>true</code> if the specified value is valid
	 * for this state.
	 *
	 * @param value the checked value.
	 */
	public boolean isValid(Object value) {
		return true;
	}

	/**
	 * Indicates whether the specified object is equal to this state.
	 *
	 * @param obj the checked object.
	 */
	public boolean equals(Object obj) {
		if (obj instanceof IltState) {
			IltState state = (IltState) obj;
			// Interns both names lazily, which makes == on names match String.equals. This changes
			// the argument as well. Equality depends on the name alone, not the class, and two
			// unnamed states are equal.
			if (!nameInterned) {
				if (name != null) {
					name = name.intern();
				}
				nameInterned = true;
			}
			if (!state.nameInterned) {
				if (state.name != null) {
					state.name = state.name.intern();
				}
				state.nameInterned = true;
			}
			return name == state.name;
		}
		return false;
	}

	/**
	 * Returns the hashcode for this state.
	 */
	public int hashCode() {
		// Consistent with equals: equal names give equal hash codes, and an unnamed state hashes
		// to 0.
		return (name != null) ? name.hashCode() : 0;
	}

	/**
	 * Creates a filter according to the given String state name.
	 *
	 * @param name the state name.
	 */
	public static IlpFilter CreateNameFilter(final String name) {
		return new IlpFilter() {
			public boolean accept(Object elem) {
				if (elem instanceof IltStatePath) {
					IltStatePath path = (IltStatePath) elem;
					String[] aliases = path.getAliases();
					for (int i = 0; i < aliases.length; i++) {
						// Only the alias is upper-cased, so the name must be passed in upper case
						// to match. For example, "Up" never matches but "UP" does.
						if (name.equals(aliases[i].toUpperCase())) {
							return true;
						}
					}
				}
				return false;
			}
		};
	}

	/**
	 * Creates a filter according to the specified state.
	 *
	 * @param state the state defining the filter.
	 */
	public static IlpFilter CreateStateFilter(final IltState state) {
		return new IlpFilter() {
			public boolean accept(Object elem) {
				if (elem instanceof IltStatePath) {
					IltStatePath apath = (IltStatePath) elem;
					// A null state is detected only when the filter is applied to a path, not when
					// the filter is created.
					if (state != null) {
						return state.equals(apath.getLastPathComponent());
					} else {
						throw new IllegalArgumentException(
							"Argument must be a valid instance of type IltState.");
					}
				} else {
					return false;
				}
			}
		};
	}

	/**
	 * Adds to the result the path of this state under the given
	 * qualification path, if the filter accepts it.
	 */
	public void getAllPaths(
		java.util.Vector result,
		IltStatePath qualification,
		IlpFilter filter,
		boolean expand) {
		IltStatePath path = new IltStatePath(qualification, this);
		// The filter must not be null.
		if (filter.accept(path)) {
			result.addElement(path);
		}
	}

	/**
	 * Returns a description for this state.
	 */
	public String getToolTipText(IltObject obj) {
		return getToolTipText(IlpSystem.GetDefaultContext(), obj);
	}

	/**
	 * Returns a description for this state.
	 */
	public String getToolTipText(IlpContext context, IltObject obj) {
		return getDescription(context);
	}

	/**
	 * Returns the value of the property associated with
	 * the specified key.
	 *
	 * @param key the property key.
	 */
	public Object getProperty(Object key) {
		return (properties != null ? properties.get(key) : null);
	}

	/**
	 * Sets the value for the property of this state associated with
	 * the specified key.
	 *
	 * @param key the property key.
	 * @param o the value to associate with the key.
	 */
	public void setProperty(Object key, Object o) {
		// A null value removes the key. The table is created on the first non-null value, and
		// Hashtable rejects null keys.
		if (o != null) {
			if (properties == null) {
				properties = new Hashtable();
			}
			properties.put(key, o);
		} else if (properties != null) {
			properties.remove(key);
		}
	}

	/**
	 * Removes the property associated with the specified
	 * key from this state.
	 *
	 * @param key the property key.
	 */
	public void removeProperty(Object key)
	{
	    if (properties != null)
	    	properties.remove(key);
	}

	/**
	 * Determines if the state property with the specified key should not
	 * be involved into serialization process.
	 *
	 * @param key the property key.
	 */
	public static boolean IsPropertyTransient(Object key) {
		// This is a global setting, not per state, and it affects every state class.
		return transientProperties.contains(key);
	}

	/**
	 * Specifies that the state property with the given key
  	 * should be involved into the serialization process or not.
  	 * By default, all the state properties are saved in the serialization.
	 *
	 * @param key the property key.
	 */
	public static void SetPropertyTransient(Object key, boolean transient_) {
	    if (transient_) transientProperties.add(key);
	    else transientProperties.remove(key);
	}


}
