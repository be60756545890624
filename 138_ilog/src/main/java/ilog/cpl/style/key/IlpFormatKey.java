/*
 * Style key for java.text.Format values; New reuses the key held in metainfo for the name and
 * merges defaults.
 */
package ilog.cpl.style.key;

import ilog.util.IlEnumInfo;

import java.text.Format;
import java.util.logging.Level;

public class IlpFormatKey extends IlpKey {
    public static final IlEnumInfo metainfo = new IlEnumInfo(IlpFormatKey.class);

    protected IlpFormatKey(String name, Format defaultValue) {
        super(name, defaultValue);
    }

    public static IlpFormatKey New(String name) {
        return New(name, null);
    }

    public static IlpFormatKey New(String name, Format initialValue) {
        IlpFormatKey key = (IlpFormatKey) metainfo.get(name);
        if (key != null) {
            Object oldVal = key.internalGetDefaultValue();
            // A null stored default takes the new Format; a different non-null one is logged at
            // WARNING and the old one stays.
            if (oldVal == null) {
                key.setDefaultInitValue(initialValue);
            } else if (initialValue != null && !oldVal.equals(initialValue)) {
                logger.log(Level.WARNING, "Failed to change default value from {0} to {1}", new Object[]{oldVal, initialValue});
            }
            return key;
        }
        return new IlpFormatKey(name, initialValue);
    }

	public Class getValueType() {
		return Format.class;
	}
}
