/*
 * An immutable condition that compares the MOs given by two non-null paths with an MO comparison
 * operator. The variables are those of both paths. Equality, hash code and text are built from the
 * first path, the operator and the second path, in that order.
 */
package com.jalrorio.oss.nasda.access.mopath.impl.model;

import com.jalrorio.oss.nasda.access.mopath.MOComparisonOperator;
import com.jalrorio.oss.nasda.access.mopath.MOPath;
import com.jalrorio.oss.nasda.access.mopath.Variable;
import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.util.Set;

/**
 * A comparison of the MO's given by two paths: path1 is path2, path1 is not path2.
 */
public final class MOComparisonCondition implements PrimaryCondition
{
    /**
     * All three parts are checked for null, so the other methods can use the fields without
     * checks.
     */
    public MOComparisonCondition(MOPath path1, MOComparisonOperator op, MOPath path2)
    {
        ValidateArgument.notNull(path1);
        ValidateArgument.notNull(op);
        ValidateArgument.notNull(path2);
        myPath1 = path1;
        myOp = op;
        myPath2 = path2;
    }

    public MOPath getPath1() {return myPath1;}

    public MOComparisonOperator getComparisonOperator() {return myOp;}

    public MOPath getPath2() {return myPath2;}

    /**
     * VariableSet merges the variables of both paths.
     */
    public Set<Variable> getVariables() {return VariableSet.get(myPath1, myPath2);}

    public boolean equals(Object o)
    {
        // Only another MOComparisonCondition can be equal to this one.
        return (o == this ||
                (o instanceof MOComparisonCondition && equalsInstance((MOComparisonCondition) o)));
    }

    public int hashCode()
    {
        // With part hashes 1, 1 and 1 the result is (1 × 31 + 1) × 31 + 1 = 993.
        return (myPath1.hashCode() * 31 + myOp.hashCode()) * 31 + myPath2.hashCode();
    }

    public String toString()
    {
        Stringifier s = new Stringifier(MOComparisonCondition.class);
        s.add(myPath1);
        s.add(myOp);
        s.add(myPath2);
        return s.toString();
    }

    private boolean equalsInstance(MOComparisonCondition b)
    {
        // Path order matters, so "a is b" is not equal to "b is a".
        return (myPath1.equals(b.myPath1) && myOp.equals(b.myOp) && myPath2.equals(b.myPath2));
    }

    private final MOPath myPath1;
    private final MOComparisonOperator myOp;
    private final MOPath myPath2;
    private static final long serialVersionUID = 1L;
}
