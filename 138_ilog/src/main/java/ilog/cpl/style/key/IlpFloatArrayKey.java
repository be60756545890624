/*
 * Style key for Float arrays. New accepts either a boxed array or a primitive float array,
 * converts the primitive form, and reuses a key already held in metainfo for the name.
 */
package ilog.cpl.style.key;

import ilog.util.IlEnumInfo;
import ilog.views.util.internal.IlvReflection;

import java.util.logging.Level;

public class IlpFloatArrayKey extends IlpKey {
    public static final IlEnumInfo metainfo = new IlEnumInfo(IlpFloatArrayKey.class);

    protected IlpFloatArrayKey(String name, Float[] defaultValue) {
        super(name, defaultValue);
    }

    public static IlpFloatArrayKey New(String name) {
        // The cast selects the Float[] overload; a bare null would match both array overloads and
        // not compile.
        return New(name, (Float[]) null);
    }

    public static IlpFloatArrayKey New(String name, Float[] initialValue) {
        IlpFloatArrayKey key = (IlpFloatArrayKey) metainfo.get(name);
        if (key != null) {
            Object oldVal = key.internalGetDefaultValue();
            if (oldVal == null) {
                key.setDefaultInitValue(initialValue);
            } else if (initialValue != null && !oldVal.equals(initialValue)) {
                logger.log(Level.WARNING, "Failed to change default value from {0} to {1}", new Object[]{oldVal, initialValue});
            }
            return key;
        }
        return new IlpFloatArrayKey(name, initialValue);
    }

    public static IlpFloatArrayKey New(String name, float[] initialValue) {
        // Boxes each element, for example {1.5f, 2f} becomes Float[]{1.5, 2.0}; null stays null
        // and so leaves the default unset.
        Float[] floatinitvals = null;
        if (initialValue != null) {
            floatinitvals = new Float[initialValue.length];
            for(int i=0; i<initialValue.length; i++)
               floatinitvals[i] = new Float(initialValue[i]);
        }
        return New(name, floatinitvals);
    }
    
	public Class getValueType() {
		return IlvReflection.arrayType(Float.class);
	}
}
