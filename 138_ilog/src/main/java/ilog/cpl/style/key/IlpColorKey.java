/*
 * Color-typed style key whose factory reuses the key held in metainfo for a name and fills in a
 * default only when none was set.
 */
package ilog.cpl.style.key;

import ilog.util.IlEnumInfo;

import java.awt.Color;
import java.util.logging.Level;

public class IlpColorKey extends IlpKey {

	public static final IlEnumInfo metainfo = new IlEnumInfo(IlpColorKey.class);

    protected IlpColorKey(String name, Color defaultValue) {
        super(name, defaultValue);
    }

    public static IlpColorKey New(String name) {
        return New(name, null);
    }

    public static IlpColorKey New(String name, Color initialValue) {
        IlpColorKey key = (IlpColorKey) metainfo.get(name);
        if (key != null) {
            Object oldVal = key.internalGetDefaultValue();
            // The default can be set only while the stored one is null; a conflicting Color is
            // reported at WARNING and ignored, so the first non-null default wins.
            if (oldVal == null) {
                key.setDefaultInitValue(initialValue);
            } else if (initialValue != null && !oldVal.equals(initialValue)) {
                logger.log(Level.WARNING, 
                           "Failed to change default value from {0} to {1}", 
                           new Object[] {oldVal, initialValue});
            }
            return key;
        }
        return new IlpColorKey(name, initialValue);
    }

	public Class getValueType() {
		return Color.class;
	}
}
