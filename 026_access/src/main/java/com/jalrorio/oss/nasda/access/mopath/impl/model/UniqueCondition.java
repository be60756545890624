package com.jalrorio.oss.nasda.access.mopath.impl.model;

import com.jalrorio.oss.nasda.access.model.util.UnmodifiableList;
import com.jalrorio.oss.nasda.access.mopath.Expr;
import com.jalrorio.oss.nasda.access.mopath.MOPath;
import com.jalrorio.oss.nasda.access.mopath.Variable;
import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.util.List;
import java.util.Set;

/**
 * A uniquness condition needed to specify that the value
 * of an expression list is unique within a collection of MO's 
 * given as the result of a path expression.
 */

public final class UniqueCondition implements PrimaryCondition
{
    /**
     * Create a new instance.
     * @param variables list of variables expression on the MO's.
     * @param path the set of MO's to check for unique values
     * @throws NullPointerException if the list or the path is null.
     * @throws IllegalArgumentException if the list is empty.
     */
    public UniqueCondition(Expr[] variables, MOPath path) 
 throws NullPointerException, IllegalArgumentException
    {
        ValidateArgument.notNull(variables);
        ValidateArgument.notNull(path);
        // At least one expression is required, so an empty array is rejected even though it is not
        // null.
        if (variables.length < 1)
        {
            throw new IllegalArgumentException();
        }
        myExprList = UnmodifiableList.getList(variables);
        myPath = path;
    }
    

    public List<Expr> getExprList() {return myExprList;}
    public MOPath getPath() {return myPath;}

    /**
     * Get all the variables in the value list and the path expression.
     * @return the set of all variables in the value list and the path expression.
     */
    public Set<Variable> getVariables() 
    {
        // The variables of all expressions are merged with those of the path, and a variable
        // appearing in several places is counted once. The path is never null here because the
        // constructor rejects it.
        return VariableSet.get(VariableSet.get(myExprList), myPath);
    }
    
    
    /**
     * Test equality.  Two instances are equal if
     * their path expression are equal and
     * their value lists are pairwise equal.
     * @param o the object to compare.
     * @return true if all components are equal, otherwise false.
     */
    public boolean equals(Object o)
    {
        return (o == this ||
                (o instanceof UniqueCondition && equalsInstance((UniqueCondition) o)));
    }

    
    /**
     * Combines the same two fields that equalsInstance compares, so equal conditions hash equally.
     */
    public int hashCode()
    {
        int c1 = myExprList.hashCode();
        int c2 = myPath.hashCode();
        return c1 * 31 + c2;
    }
    
    public String toString()
    {
        Stringifier s = new Stringifier(UniqueCondition.class);
        s.add(myExprList);
        s.add(myPath);
        return s.toString();
    }

    
    /**
     * List equality depends on order, so the same expressions in a different order form a
     * different condition.
     */
    private boolean equalsInstance(UniqueCondition b) 
    {
        return (myExprList.equals(b.myExprList) &&
                myPath.equals(b.myPath));
    }

    
    private final List<Expr> myExprList;
    private final MOPath myPath;

    private static final long serialVersionUID  = 1L;
}
