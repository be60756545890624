/*
 * Style key for IlpDomain values; New returns the key already held in metainfo for the name, or
 * constructs a new one.
 */
package ilog.cpl.style.key;

import ilog.cpl.util.IlpDomain;
import ilog.util.IlEnumInfo;

import java.util.logging.Level;

public class IlpDomainKey extends IlpKey {
    public static final IlEnumInfo metainfo = new IlEnumInfo(IlpDomainKey.class);

    protected IlpDomainKey(String name, IlpDomain defaultValue) {
        super(name, defaultValue);
    }

    public static IlpDomainKey New(String name) {
        return New(name, null);
    }

    public static IlpDomainKey New(String name, IlpDomain initialValue) {
        IlpDomainKey key = (IlpDomainKey) metainfo.get(name);
        if (key != null) {
            Object oldVal = key.internalGetDefaultValue();
            if (oldVal == null) {
                // An existing key keeps its first non-null default: a different later default only
                // produces a WARNING, and a null one changes nothing.
                key.setDefaultInitValue(initialValue);
            } else if (initialValue != null && !oldVal.equals(initialValue)) {
                logger.log(Level.WARNING, "Failed to change default value from {0} to {1}", new Object[]{oldVal, initialValue});
            }
            return key;
        }
        return new IlpDomainKey(name, initialValue);
    }

	public Class getValueType() {
		return IlpDomain.class;
	}
}
