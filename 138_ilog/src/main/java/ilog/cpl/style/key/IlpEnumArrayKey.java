/*
 * Style key for arrays of IlEnum values, carrying the IlEnumInfo that describes them; New reuses a
 * key already held in metainfo for the name.
 */
package ilog.cpl.style.key;

import ilog.util.IlEnum;
import ilog.util.IlEnumInfo;
import ilog.views.util.internal.IlvReflection;

import java.util.logging.Level;

public class IlpEnumArrayKey extends IlpKey {
    public static final IlEnumInfo metainfo = new IlEnumInfo(IlpEnumArrayKey.class);

    /**
     * Marked transient, so Java serialization skips it.
     */
    private transient IlEnumInfo enumInfo;

    protected IlpEnumArrayKey(String name, IlEnumInfo enumInfo, IlEnum[] defaultValue) {
        super(name, defaultValue);
        this.enumInfo = enumInfo;
    }

    public static IlpEnumArrayKey New(String name, IlEnumInfo enumInfo) {
        return New(name, enumInfo, null);
    }

    public static IlpEnumArrayKey New(String name, IlEnumInfo enumInfo, IlEnum[] initialValue) {
        IlpEnumArrayKey key = (IlpEnumArrayKey) metainfo.get(name);
        if (key != null) {
            // The enum info is overwritten on every repeat call, even when the stored default is
            // kept.
            key.enumInfo = enumInfo;
            Object oldVal = key.internalGetDefaultValue();
            if (oldVal == null) {
                key.setDefaultInitValue(initialValue);
            } else if (initialValue != null && !oldVal.equals(initialValue)) {
                logger.log(Level.WARNING, "Failed to change default value from {0} to {1}", new Object[]{oldVal, initialValue});
            }
            return key;
        }
        return new IlpEnumArrayKey(name, enumInfo, initialValue);
    }
    
    public Object getEnumInfo() {
        return enumInfo;
    }
    
	public Class getValueType() {
		// Delegates to IlvReflection.arrayType with IlEnum as the element class.
		return IlvReflection.arrayType(IlEnum.class);
	}
}
