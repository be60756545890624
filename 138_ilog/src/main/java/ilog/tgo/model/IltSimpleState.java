package ilog.tgo.model;

import ilog.tgo.util.Trace;

/**
 * An abstract class implementing IltState for states whose value only depends
 * on the state.
 */
public abstract class IltSimpleState extends IltState {

	/** Meta information on this class. */
	public static IltStateInfo metainfo;

	static {
		Trace.BeginInit(IltSimpleState.class);
		metainfo =
			new IltStateInfo(
				IltSimpleState.class,
				"IltSimpleState");
		Trace.EndInit(IltSimpleState.class);
	}

	/**
	 * A null value means no default, and hasDefault then returns false.
	 */
	private Object defaultValue;

	protected IltSimpleState(String name, String description, String message, Object value) {
		super(name, description, message);
		// The value goes through isValid before the subclass constructor body runs, so an
		// overriding isValid cannot rely on subclass fields. An invalid value makes construction
		// throw.
		setDefault(value);
	}

	public boolean hasDefault() {
		return defaultValue != null;
	}

	public Object getDefault() {
		return defaultValue;
	}

	/**
	 * Sets the default value for this state.
	 *
	 * @param value the value to use as default.
	 */
	public void setDefault(Object value) throws IltInvalidStateValueException {
		// This is a reference check: setting the current default again skips validation.
		if (defaultValue != value) {
			if (isValid(value)) {
				defaultValue = value;
			} else {
				throw new IltInvalidStateValueException(this, value, "trying to set an invalid default value");
			}
		}
	}

	/**
	 * Returns the shared default instance itself, not a new object per call.
	 */
	public Object createValue() {
		return getDefault();
	}

}
