/*
 * Uses the same name registry as the other style keys, but its values are IlpValueMap instances
 * and getValueType always reports IlpValueMap.
 */
package ilog.cpl.style.key;

import ilog.cpl.util.IlpValueMap;
import ilog.util.IlEnumInfo;

import java.util.logging.Level;

/**
 * This class defines a style key whose value is an {@link IlpValueMap}.
 */
public class IlpValueMapKey extends IlpKey {

    static public final IlEnumInfo metainfo = new IlEnumInfo(IlpValueMapKey.class);

    protected IlpValueMapKey(String name,
			     IlpValueMap defaultValue) {
	super(name,
	      defaultValue);
    }

    static public IlpValueMapKey New(String name) {
	return IlpValueMapKey.New(name,
				  (IlpValueMap)null);
    }

    static public IlpValueMapKey New(String name,
				     IlpValueMap defaultValue) {
	IlpValueMapKey key = (IlpValueMapKey)metainfo.get(name);
	if (key != null) {
	    // See if we should redefine the value
	    Object previousDefaultValue = key.internalGetDefaultValue();
	    // The existing key takes the new map only if it had none. Maps are compared with equals,
	    // so a distinct but equal map produces no warning.
	    if (previousDefaultValue == null) {
		key.setDefaultInitValue(defaultValue);
	    } else {
		if (defaultValue != null &&
		    ! previousDefaultValue.equals(defaultValue)) {
		    logger.log(Level.WARNING,
			       "Failed to change default value from {0} to {1}",
			       new Object[] {previousDefaultValue, defaultValue});
		}
	    }
	} else {
	    key = new IlpValueMapKey(name,
				     defaultValue);
	}
	return key;
    }

    /**
     * Fixed type that is independent of any default value, so it also holds for keys created with
     * a null default.
     */
    @Override
    public Class getValueType() {
        return IlpValueMap.class;
    }

}
