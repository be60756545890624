/*
 * Boolean-typed style key whose factory keeps one key per name in metainfo and merges default
 * values when New is called again for that name.
 */
package ilog.cpl.style.key;

import ilog.util.IlEnumInfo;

import java.util.logging.Level;

public class IlpBooleanKey extends IlpKey {
    public static final IlEnumInfo metainfo = new IlEnumInfo(IlpBooleanKey.class);

    protected IlpBooleanKey(String name, Boolean defaultValue) {
        super(name, defaultValue);
    }

    public static IlpBooleanKey New(String name) {
        return New(name, null);
    }

    public static IlpBooleanKey New(String name, Boolean initialValue) {
        // On a repeat call, a null old default is replaced. An equal or null new default changes
        // nothing. A different one is logged at WARNING and the old default stays; for example,
        // New("A"), then New("A", TRUE), then New("A", FALSE) leaves TRUE.
        IlpBooleanKey key = (IlpBooleanKey) metainfo.get(name);
        if (key != null) {
            Object oldVal = key.internalGetDefaultValue();
            if (oldVal == null) {
                key.setDefaultInitValue(initialValue);
            } else if (initialValue != null && !oldVal.equals(initialValue)) {
                logger.log(Level.WARNING, 
                           "Failed to change default value from {0} to {1}", 
                           new Object[] {oldVal, initialValue});
            }
            return key;
        }
        return new IlpBooleanKey(name, initialValue);
    }
    
    public static IlpBooleanKey New(String name, boolean initialValue) {
        return New(name, initialValue ? Boolean.TRUE : Boolean.FALSE);    
    }
    
    public Class getValueType() {
        return Boolean.class;
    }
}
