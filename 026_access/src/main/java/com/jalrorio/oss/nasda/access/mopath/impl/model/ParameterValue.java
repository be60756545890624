package com.jalrorio.oss.nasda.access.mopath.impl.model;

import com.jalrorio.oss.nasda.access.mopath.QuantifiedExpr;
import com.jalrorio.oss.nasda.access.mopath.Variable;
import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.util.Set;

/**
 * The value of a named parameter, given when the path is evaluated.
 * A list parameter may be indexed (the instance sequence number), and
 * a structured parameter may be narrowed to one of its components.
 */
public final class ParameterValue implements PrimaryExpr, QuantifiedExpr
{
    public ParameterValue(String parName)
    {
        this(parName, NO_INDEX, null);
    }

    public ParameterValue(String parName, int instanceSequenceNum)
    {
        this(parName, instanceSequenceNum, null);
    }

    public ParameterValue(String parName, String compName)
    {
        this(parName, NO_INDEX, compName);
    }

    public ParameterValue(String parName, int instanceSequenceNum, String compName)
    {
        ValidateArgument.notEmpty(parName);
        myParName = parName;
        myListIndex = instanceSequenceNum;
        myCompName = compName;
    }

    public String getParameterName() {return myParName;}

    /**
     * @return the instance sequence number, or -1 if the parameter is not indexed.
     */
    public int getListIndex() {return myListIndex;}

    /**
     * @return the component name, or null.
     */
    public String getComponentName() {return myCompName;}

    public Set<Variable> getVariables() {return VariableSet.EMPTY_SET;}

    public boolean equals(Object o)
    {
        return (o == this ||
                (o instanceof ParameterValue && equalsInstance((ParameterValue) o)));
    }

    public int hashCode()
    {
        int c1 = myParName.hashCode();
        int c2 = myCompName != null ? myCompName.hashCode() : 0;
        return (c1 * 31 + myListIndex) * 31 + c2;
    }

    public String toString()
    {
        Stringifier s = new Stringifier(ParameterValue.class);
        s.add(myParName, false);
        s.add(myListIndex);
        s.add(myCompName, false);
        return s.toString();
    }

    private boolean equalsInstance(ParameterValue b)
    {
        return (myParName.equals(b.myParName) &&
                myListIndex == b.myListIndex &&
                (myCompName == null ? b.myCompName == null : myCompName.equals(b.myCompName)));
    }

    private static final int NO_INDEX = -1;

    private final String myParName;
    private final int myListIndex;
    private final String myCompName;
    private static final long serialVersionUID = 1L;
}
