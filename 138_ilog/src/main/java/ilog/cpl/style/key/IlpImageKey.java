/*
 * Image-typed style key whose factory reuses the key held in metainfo for a name and merges
 * defaults on repeat calls.
 */
package ilog.cpl.style.key;

import ilog.util.IlEnumInfo;

import java.awt.Image;
import java.util.logging.Level;

public class IlpImageKey extends IlpKey {
    public static final IlEnumInfo metainfo = new IlEnumInfo(IlpImageKey.class);

    protected IlpImageKey(String name, Image defaultValue) {
        super(name, defaultValue);
    }

    public static IlpImageKey New(String name) {
        return New(name, null);
    }

    public static IlpImageKey New(String name, Image initialValue) {
        IlpImageKey key = (IlpImageKey) metainfo.get(name);
        if (key != null) {
            Object oldVal = key.internalGetDefaultValue();
            // Only a null stored default is replaced; a different non-null Image is logged at
            // WARNING and ignored.
            if (oldVal == null) {
                key.setDefaultInitValue(initialValue);
            } else if (initialValue != null && !oldVal.equals(initialValue)) {
                logger.log(Level.WARNING, "Failed to change default value from {0} to {1}", new Object[]{oldVal, initialValue});
            }
            return key;
        }
        return new IlpImageKey(name, initialValue);
    }

	public Class getValueType() {
		return Image.class;
	}
}
