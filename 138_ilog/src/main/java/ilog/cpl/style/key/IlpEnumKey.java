/*
 * Style key for single IlEnum values together with their IlEnumInfo; New reuses a key already held
 * in metainfo for the name and merges defaults.
 */
package ilog.cpl.style.key;

import ilog.util.IlEnum;
import ilog.util.IlEnumInfo;

import java.util.logging.Level;

public class IlpEnumKey extends IlpKey {
    public static final IlEnumInfo metainfo = new IlEnumInfo(IlpEnumKey.class);

    /**
     * Marked transient, so Java serialization skips it.
     */
    private transient IlEnumInfo enumInfo;

    protected IlpEnumKey(String name, IlEnumInfo enumInfo, IlEnum defaultValue) {
        super(name, defaultValue);
        this.enumInfo = enumInfo;
    }

    public static IlpEnumKey New(String name, IlEnumInfo enumInfo) {
        return New(name, enumInfo, null);
    }

    public static IlpEnumKey New(String name, IlEnumInfo enumInfo, IlEnum initialValue) {
        IlpEnumKey key = (IlpEnumKey) metainfo.get(name);
        if (key != null) {
            // The enum info is overwritten on every repeat call, even when the stored default is
            // kept.
            key.enumInfo = enumInfo;
            Object oldVal = key.internalGetDefaultValue();
            // A null stored default takes the new value; a different non-null one is only logged
            // at WARNING.
            if (oldVal == null) {
                key.setDefaultInitValue(initialValue);
            } else if (initialValue != null && !oldVal.equals(initialValue)) {
                logger.log(Level.WARNING, "Failed to change default value from {0} to {1}", new Object[]{oldVal, initialValue});
            }
            return key;
        }
        return new IlpEnumKey(name, enumInfo, initialValue);
    }
    
    public Object getEnumInfo() {
        return enumInfo;
    }
    
	public Class getValueType() {
		return IlEnum.class;
	}
}
