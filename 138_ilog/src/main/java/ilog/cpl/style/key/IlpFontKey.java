/*
 * Font-typed style key whose factory returns the key already held in metainfo for a name and fills
 * in a default only when none was set.
 */
package ilog.cpl.style.key;

import ilog.util.IlEnumInfo;

import java.awt.Font;
import java.util.logging.Level;

public class IlpFontKey extends IlpKey {
    public static final IlEnumInfo metainfo = new IlEnumInfo(IlpFontKey.class);

    protected IlpFontKey(String name, Font defaultValue) {
        super(name, defaultValue);
    }

    public static IlpFontKey New(String name) {
        return New(name, null);
    }

    public static IlpFontKey New(String name, Font initialValue) {
        IlpFontKey key = (IlpFontKey) metainfo.get(name);
        if (key != null) {
            Object oldVal = key.internalGetDefaultValue();
            // The first non-null Font default is kept; a later different Font only produces a
            // WARNING, and null changes nothing.
            if (oldVal == null) {
                key.setDefaultInitValue(initialValue);
            } else if (initialValue != null && !oldVal.equals(initialValue)) {
                logger.log(Level.WARNING, 
                           "Failed to change default value from {0} to {1}", 
                           new Object[] {oldVal, initialValue});
            }
            return key;
        }
        return new IlpFontKey(name, initialValue);
    }

	public Class getValueType() {
		return Font.class;
	}
}
