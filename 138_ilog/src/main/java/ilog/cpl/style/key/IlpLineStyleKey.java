/*
 * Style key for IlLineStyle values, handed out by New: a key found under the name is returned,
 * otherwise a new one is constructed with the given default. On reuse, a stored null default is
 * replaced, while an unequal non-null one triggers a warning and stays unchanged.
 */
package ilog.cpl.style.key;

import ilog.util.IlEnumInfo;
import ilog.util.IlLineStyle;

import java.util.logging.Level;

/**
 * A specialized {@link IlpKey} that handles the {@link ilog.util.IlLineStyle}
 * type.
 */
public class IlpLineStyleKey extends IlpKey {

	static public final IlEnumInfo metainfo = new IlEnumInfo(
			IlpLineStyleKey.class);

	protected IlpLineStyleKey(String name, IlLineStyle defaultValue) {
		super(name, defaultValue);
	}

	public static IlpLineStyleKey New(String name) {
		return IlpLineStyleKey.New(name, (IlLineStyle) null);
	}

	static public IlpLineStyleKey New(String name, IlLineStyle defaultValue) {
		IlpLineStyleKey key = (IlpLineStyleKey) metainfo.get(name);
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
		return new IlpLineStyleKey(name, defaultValue);
	}

	@Override
	public Class getValueType() {
		// Fixed type, unlike the base key, which derives it from the default's class or falls back
		// to Object.
		return IlLineStyle.class;
	}

}
