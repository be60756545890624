/*
 * Style key for IlpInteractor values, built or reused by name in New. Reusing a key only sets its
 * default when none was stored; a conflicting non-null default is ignored with a warning, and a
 * null one changes nothing. getValueType fixes the type to IlpInteractor, whatever the default
 * holds.
 */
package ilog.cpl.style.key;

import ilog.cpl.interactor.IlpInteractor;
import ilog.util.IlEnumInfo;

import java.util.logging.Level;

/**
 * A specialized {@link IlpKey} that handles the
 * {@link ilog.cpl.interactor.IlpInteractor} type.
 */
public class IlpInteractorKey extends IlpKey {

	static public final IlEnumInfo metainfo = new IlEnumInfo(
			IlpInteractorKey.class);

	protected IlpInteractorKey(String name, IlpInteractor defaultValue) {
		super(name, defaultValue);
	}

	public static IlpInteractorKey New(String name) {
		return IlpInteractorKey.New(name, (IlpInteractor) null);
	}

	static public IlpInteractorKey New(String name, IlpInteractor defaultValue) {
		IlpInteractorKey key = (IlpInteractorKey) metainfo.get(name);
		if (key != null) {
			// Reads the same defaultValue field that internalGetDefaultValue returns in the base
			// key.
			Object oldDefaultValue = key.getDefaultInitValue();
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
		return new IlpInteractorKey(name, defaultValue);
	}

	@Override
	public Class getValueType() {
		return IlpInteractor.class;
	}

}
