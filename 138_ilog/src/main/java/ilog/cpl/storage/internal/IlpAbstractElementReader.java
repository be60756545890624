package ilog.cpl.storage.internal;

import ilog.cpl.service.IlpContext;

public abstract class IlpAbstractElementReader {
    protected IlpContext context;

    public IlpAbstractElementReader(IlpContext context) {
        this.context = context;
    }

    /**
     * Converts a string to a boolean value.
     * Uses the type converter of the context attribute.
     */
    protected boolean toBoolean(String value) {
        // If the converter returns null, unboxing throws NullPointerException.
        return ((Boolean)context.getTypeConverter().createJavaInstance(Boolean.class, value)).booleanValue();
    }
}
