/*
 * Style key for Integer values, obtained through New factories that return the key already found
 * under a name or construct one. A found key with no default takes the new one; a different
 * non-null default leaves the old value in place and logs a warning.
 */
package ilog.cpl.style.key;

import ilog.util.IlEnumInfo;

import java.util.logging.Level;

/**
 * A specialized {@link IlpKey} that handles the {@link java.lang.Integer} type.
 */
public class IlpIntegerKey extends IlpKey {

	static public final IlEnumInfo metainfo = new IlEnumInfo(
			IlpIntegerKey.class);

	protected IlpIntegerKey(String name, Integer defaultValue) {
		super(name, defaultValue);
	}

	static public IlpIntegerKey New(String name) {
		return IlpIntegerKey.New(name, null);
	}

	static public IlpIntegerKey New(String name, Integer defaultValue) {
		IlpIntegerKey key = (IlpIntegerKey) metainfo.get(name);
		if (key != null) {
			Object oldDefaultValue = key.internalGetDefaultValue();
			if (oldDefaultValue == null) {
				key.setDefaultInitValue(defaultValue);
			} else if (defaultValue != null
					&& !oldDefaultValue.equals(defaultValue)) {
				logger.log(Level.WARNING,
						"Failed to change default value from {0} to {1}",
						new Object[] { oldDefaultValue, defaultValue });
			}
			return key;
		}
		return new IlpIntegerKey(name, defaultValue);
	}

	static public IlpIntegerKey New(String name, int defaultValue) {
		// The int is boxed so that the call reuses the Integer overload's lookup and default
		// rules.
		return IlpIntegerKey.New(name, new Integer(defaultValue));
	}

	@Override
	public Class getValueType() {
		return Integer.class;
	}
}
