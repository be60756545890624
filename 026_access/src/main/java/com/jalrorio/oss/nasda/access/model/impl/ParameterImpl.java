/*
 * Binds one parameter id and its def to a container so that a Parameter reads, writes, validates
 * and prints that one slot through the container's id-based methods. The def is looked up once at
 * construction, and the object holds no value of its own, so changes made through it or through
 * the container are seen by both.
 */
package com.jalrorio.oss.nasda.access.model.impl;

import com.jalrorio.oss.nasda.access.model.Parameter;
import com.jalrorio.oss.nasda.access.model.metadata.ParameterDef;
import com.jalrorio.oss.nasda.access.model.metadata.impl.ParameterDefImpl;
import com.jalrorio.oss.nasda.common.TextBuffer;

final class ParameterImpl implements Parameter, TextBuffer.Writable {

    @Override
    public String getName() {
        return myParDef.getName();
    }

    @Override
    public Object getValue() {
        return myPC.getValue(myParId, myParDef);
    }

    @Override
    public Object getUIValue() {
        return myPC.getUIValue(myParId, myParDef);
    }

    public boolean isValid() {
        return myPC.isValid(myParId, myParDef);
    }

    public void setValue(Object val) {
        myPC.setValue(myParId, myParDef, val);
    }

    public void setUIValue(Object val) {
        myPC.setUIValue(myParId, myParDef, val);
    }

    @Override
    public ParameterDef getDef() {
        return myParDef;
    }

    @Override
    public String toString() {
        return TextBuffer.toString(this);
    }

    /**
     * Prints the name, a colon and a space, then the container's rendering of the value.
     */
    public void appendTo(TextBuffer buf) {
        buf.append(getName());
        buf.append(':');
        buf.appendSpace();
        myPC.appendValue(buf, myParId, myParDef);
    }

    ParameterImpl(int parId, ParameterContainerImpl pc) {
        myParId = parId;
        myParDef = pc.getParameterDef(parId);
        myPC = pc;
    }

    private final int myParId;
    private final ParameterDefImpl myParDef;
    private final ParameterContainerImpl myPC;
}
