/*
 * Style key for Integer array values, handed out by New factories that return a key already found
 * under the name or build a new one. On reuse, a null stored default is filled in, while a
 * differing non-null default is kept and logged as a warning. The int[] overload boxes its input
 * and then follows the same path.
 */
package ilog.cpl.style.key;

import ilog.util.IlEnumInfo;
import ilog.views.util.internal.IlvReflection;

import java.util.logging.Level;

/**
 * A specialized {@link IlpKey} that handles the {@link java.lang.Integer} array
 * type.
 */
public class IlpIntegerArrayKey extends IlpKey {

	static public final IlEnumInfo metainfo = new IlEnumInfo(
			IlpIntegerArrayKey.class);

	protected IlpIntegerArrayKey(String name, Integer[] defaultValue) {
		super(name, defaultValue);
	}

	static public IlpIntegerArrayKey New(String name) {
		return IlpIntegerArrayKey.New(name, (Integer[]) null);
	}

	static public IlpIntegerArrayKey New(String name, Integer[] defaultValue) {
		IlpIntegerArrayKey key = (IlpIntegerArrayKey) metainfo.get(name);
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
		return new IlpIntegerArrayKey(name, defaultValue);

	}

	static public IlpIntegerArrayKey New(String name, int[] defaultValue) {
		// A null int[] stays null, meaning no default; for example {3, 5} becomes Integer[]{3, 5}
		// before the Integer[] overload runs.
		Integer[] val = null;
		if (defaultValue != null) {
			val = new Integer[defaultValue.length];
			for (int i = 0; i < defaultValue.length; i++) {
				val[i] = new Integer(defaultValue[i]);
			}
		}
		return IlpIntegerArrayKey.New(name, val);
	}

	@Override
	public Class getValueType() {
		return IlvReflection.arrayType(Integer.class);
	}

}
