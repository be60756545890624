/*
 * An immutable condition on one non-null path. It holds when the path gives at least one MO. Its
 * variables, equality, hash code and text all come from that path.
 */
package com.jalrorio.oss.nasda.access.mopath.impl.model;

import com.jalrorio.oss.nasda.access.mopath.MOPath;
import com.jalrorio.oss.nasda.access.mopath.Variable;
import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.util.Set;

/**
 * True if the path gives at least one MO.
 */
public final class ExistsCondition implements PrimaryCondition
{
    public ExistsCondition(MOPath path)
    {
        ValidateArgument.notNull(path);
        myPath = path;
    }

    public MOPath getPath() {return myPath;}

    /**
     * The path's variable set is returned directly, not merged through VariableSet.
     */
    public Set<Variable> getVariables() {return myPath.getVariables();}

    public boolean equals(Object o)
    {
        // Two ExistsConditions are equal only when their paths are equal.
        return (o == this ||
                (o instanceof ExistsCondition && myPath.equals(((ExistsCondition) o).myPath)));
    }

    /**
     * The hash code equals the path's own hash code. An ExistsCondition and its bare path
     * therefore collide in hash tables, though they are not equal.
     */
    public int hashCode() {return myPath.hashCode();}

    public String toString()
    {
        Stringifier s = new Stringifier(ExistsCondition.class);
        s.add(myPath);
        return s.toString();
    }

    private final MOPath myPath;
    private static final long serialVersionUID = 1L;
}
