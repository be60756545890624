/*
 * Represents one structured value as a thin wrapper over its own ParameterContainerImpl, to which
 * every parameter operation, equality, hashing and serialization is delegated. Two instances are
 * equal when their containers hold the same def instance and equal slots, and the hash is the
 * container's hash. The stream constructor reads only the slot values. Later, the enclosing
 * container's setParameterContainerDef calls setParameterContainerDef here to attach the nested
 * def, which recurses into deeper structured values.
 */
package com.jalrorio.oss.nasda.access.model.impl;

import com.jalrorio.oss.nasda.access.model.Parameter;
import com.jalrorio.oss.nasda.access.model.StructuredValue;
import com.jalrorio.oss.nasda.access.model.metadata.ParameterContainerDef;
import com.jalrorio.oss.nasda.access.model.metadata.impl.ParameterContainerDefImpl;
import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.TextBuffer;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;

public final class StructuredValueImpl implements StructuredValue, TextBuffer.Writable {

    @Override
    public ParameterContainerDef getDef() {
        return myPC.getDef();
    }

    @Override
    public Collection<String> getParameterNames() {
        return myPC.getParameterNames();
    }

    @Override
    public Collection<Parameter> getParameters() {
        return myPC.getParameters();
    }

    @Override
    public Object getUIValue(String parName) {
        return myPC.getUIValue(parName);
    }

    @Override
    public Object getValue(String parName) {
        return myPC.getValue(parName);
    }

    @Override
    public boolean hasParameter(String parName) {
        return myPC.hasParameter(parName);
    }

    @Override
    public boolean hasParameters() {
        return myPC.hasParameters();
    }

    @Override
    public boolean isValid(String parName) {
        return myPC.isValid(parName);
    }

    @Override
    public StructuredValue newStructuredValue(String parName) {
        return myPC.newStructuredValue(parName);
    }

    @Override
    public int parameterCount() {
        return myPC.parameterCount();
    }

    @Override
    public void remove(String parName) {
        myPC.remove(parName);
    }

    @Override
    public void setUIValue(String parName, Object val) {
        myPC.setUIValue(parName, val);
    }

    @Override
    public void setValue(String parName, Object val) {
        myPC.setValue(parName, val);
    }

    @Override
    public boolean equals(Object o) {
        return o == this || (o instanceof StructuredValueImpl && equalsInstance((StructuredValueImpl) o));
    }

    @Override
    public int hashCode() {
        return myPC.hashCode();
    }

    @Override
    public String toString() {
        return TextBuffer.toString(this);
    }

    /**
     * Prints under the StructuredValue label with one parameter per line; only parameters with a
     * non-empty slot are listed, explicit nulls included.
     */
    public void appendTo(TextBuffer buf) {
        Stringifier s = new Stringifier(StructuredValue.class, Stringifier.Format.SEPARATE_LINES);
        myPC.addParameters(s);
        s.appendTo(buf);
    }

    /**
     * Creates an empty container, so every parameter starts unset.
     */
    StructuredValueImpl(ParameterContainerDefImpl pcDef) {
        myPC = new ParameterContainerImpl(pcDef);
    }

    /**
     * The container's def stays null until setParameterContainerDef is called.
     */
    StructuredValueImpl(ObjectInputStream in) throws IOException {
        myPC = new ParameterContainerImpl(in);
    }

    void setParameterContainerDef(ParameterContainerDefImpl pcDef) {
        myPC.setParameterContainerDef(pcDef);
    }

    /**
     * Writes only the slot values; the def is not part of the stream.
     */
    void write(ObjectOutputStream out) throws IOException {
        myPC.write(out);
    }

    private boolean equalsInstance(StructuredValueImpl b) {
        return myPC.equalsInstance(b.myPC);
    }

    private static final long serialVersionUID = 1L;

    private final ParameterContainerImpl myPC;
}
