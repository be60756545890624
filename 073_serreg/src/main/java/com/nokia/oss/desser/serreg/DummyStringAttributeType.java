/*
 * Supplies a fixed string attribute type whose getters all return constants: the name also serves
 * as description and display name, the default value is a fixed text, and the type metadata is one
 * shared nested instance that reports String values and offers no operators. Because it holds no
 * state, callers use the single shared DEFAULT_INSTANCE.
 */
package com.nokia.oss.desser.serreg;

import com.nokia.oss.desmdl.mdlcor.model.AspectType;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.Operator;
import com.nokia.oss.desmdl.mdlcor.model.TypeMetadata;

/**
 * <p>
 * Purpose: Dummy implementation of String AttributeType for I18N.
 * </p>
 */
public class DummyStringAttributeType implements AttributeType {

    /**
     * Shared instance; the class has no fields of its own, so one object serves every caller.
     */
    public static final AttributeType DEFAULT_INSTANCE
        = new DummyStringAttributeType();

    /**
     * One metadata object is shared, so every call to getTypeMetadata returns the same instance.
     */
    private static final TypeMetadata DEFAULT_TYPE_INSTANCE
        = new DummyStringMetaData();

    @Override
    public AspectType getAspectType() {
        // Callers must not ask this type for an aspect type, because the request always fails.
        throw new UnsupportedOperationException();
    }

    public Object getDefaultValue() {
        return "not available";
    }

    @Override
    public String getDescription() {
        return getName();
    }

    @Override
    public String getDisplayName() {
        return getName();
    }

    public long getMaxValue() {
        return 0;
    }

    public long getMinValue() {
        return 0;
    }

    @Override
    public String getName() {
        return "DummyStringAttributeType";
    }

    @Override
    public TypeMetadata getTypeMetadata() {
        return DEFAULT_TYPE_INSTANCE;
    }

    @Override
    public String getUnit() {
        return null;
    }

    public boolean hasDefaultValue() {
        return true;
    }

    public boolean isFilterable() {
        return false;
    }

    public boolean isMandatory() {
        return false;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public boolean isWritable() {
        return true;
    }

    private static class DummyStringMetaData implements TypeMetadata {

        public TypeMetadata getCollectionType() {
            // Reports itself as its own collection type, so the same String metadata applies to
            // collections.
            return this;
        }

        @Override
        public String getName() {
            return "DummyString";
        }

        public Operator getOperator(final String name) {
            assert name != null;
            // Returns null for any name, which matches the empty operator array returned below.
            return null;
        }

        public Operator[] getSupportedOperators() {
            return new Operator[0];
        }

        @Override
        public Class getValueClass() {
            return String.class;
        }

    }

    public String getDataTypeName()
    {
      return null;
    }

    /**
     * The new name is ignored, so getDataTypeName keeps returning null.
     */
    public void setDataTypeName(final String newTypeName)
    {
      // Not implemented.
    }
}
