/*
 * Float-typed style key whose factory returns the key already held in metainfo for a name and
 * merges defaults on repeat calls.
 */
package ilog.cpl.style.key;

import ilog.util.IlEnumInfo;

import java.util.logging.Level;

public class IlpFloatKey extends IlpKey {
    public static final IlEnumInfo metainfo = new IlEnumInfo(IlpFloatKey.class);

    protected IlpFloatKey(String name, Float defaultValue) {
        super(name, defaultValue);
    }

    public static IlpFloatKey New(String name) {
        return New(name, null);
    }

    public static IlpFloatKey New(String name, Float initialValue) {
        IlpFloatKey key = (IlpFloatKey) metainfo.get(name);
        if (key != null) {
            Object oldVal = key.internalGetDefaultValue();
            // Only a null stored default is replaced; a different non-null value is logged at
            // WARNING and ignored.
            if (oldVal == null) {
                key.setDefaultInitValue(initialValue);
            } else if (initialValue != null && !oldVal.equals(initialValue)) {
                logger.log(Level.WARNING, "Failed to change default value from {0} to {1}", new Object[]{oldVal, initialValue});
            }
            return key;
        }
        return new IlpFloatKey(name, initialValue);
    }

    public static IlpFloatKey New(String name, float initialValue) {
        // Boxes the primitive, so New("S", 4.0f) behaves like New("S", Float 4.0).
        return New(name, new Float(initialValue));
    }
    
	public Class getValueType() {
		return Float.class;
	}
}
