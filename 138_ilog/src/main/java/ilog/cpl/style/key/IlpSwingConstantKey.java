/*
 * Defines a style key whose values are Integer constants, and keeps one key per name through the
 * static metainfo registry. Each New overload ends in the two-argument form: it returns the key
 * already registered under the name, or builds a new one. When the key already exists, a default
 * passed to New is applied only if the key has no default yet. A non-null default that differs
 * from the stored one is logged as a warning and ignored.
 */
package ilog.cpl.style.key;

import ilog.util.IlEnumInfo;

import java.util.logging.Level;

public class IlpSwingConstantKey extends IlpKey {

    static public final IlEnumInfo metainfo = new IlEnumInfo(IlpSwingConstantKey.class);

    protected IlpSwingConstantKey(String name,
                                  Integer defaultValue) {
        super(name,
              defaultValue);
    }

    static public IlpSwingConstantKey New(String name) {
        return IlpSwingConstantKey.New(name,
                                       (Integer)null);
    }

    static public IlpSwingConstantKey New(String name,
                                          Integer defaultValue) {
        // Lookup by name in the registry, so calls that repeat a name get the same key object.
        IlpSwingConstantKey key = (IlpSwingConstantKey)metainfo.get(name);
        if (key != null) {
            // See if we should redefine the value
            Object previousDefaultValue = key.internalGetDefaultValue();
            // Example: New("a") followed by New("a", 3) gives the key the default 3. A later
            // New("a", 4) keeps 3 and logs a warning. New("a", 3) again, or New("a"), changes
            // nothing.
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
            key = new IlpSwingConstantKey(name,
                                          defaultValue);
        }
        return key;
    }

    static public IlpSwingConstantKey New(String name,
                                          int defaultValue) {
        // Boxes the primitive default and goes through the same lookup and redefinition rules.
        return IlpSwingConstantKey.New(name,
                                       new Integer(defaultValue));
    }

    @Override
    public Class getValueType() {
        return super.getValueType();
    }

}
