package com.jalrorio.oss.nasda.access.mopath;

import com.jalrorio.oss.nasda.access.mopath.impl.model.PrimaryExprTuple;
import com.jalrorio.oss.nasda.access.mopath.impl.model.VariableSet;
import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.util.Set;

/**
 * Class for representing MO path query of the form
 * 
 * <pre>
 *  &lt;relative_path&gt; [&quot;,&quot; &lt;exprs&gt;]
 * </pre>
 * 
 * Refer to MO path Language Specification for details on the on the how to
 * construct objects of this class.
 * 
 */
public final class MOPathQuery implements ExprTuple, QuantifiedExprTuple {
    /**
     * Set only in the constructor and never null.
     */
    private MOPath myPath;

    private PrimaryExprTuple myExprTuple;

    /**
     * Returns the path.
     * 
     * @return the path
     */
    public MOPath getPath() {
        return myPath;
    }

    /**
     * Returns the expression tuple.
     * 
     * @return the expression tuple
     */
    public PrimaryExprTuple getExprTuple() {
        return myExprTuple;
    }

    public Set<Variable> getVariables() {
        // Collects variables from both the path and the expression tuple.
        return VariableSet.get(myPath, myExprTuple);
    }

    public boolean equals(Object o) {
        return (o == this || (o instanceof MOPathQuery && equalsInstance((MOPathQuery) o)));
    }

    public int hashCode() {
        // Uses the same two fields as equalsInstance, combined with 31 as in MOPath, so equal
        // queries hash alike.
        int c1 = myPath.hashCode();
        int c2 = myExprTuple.hashCode();
        return c1 * 31 + c2;
    }

    public String toString() {
        Stringifier s = new Stringifier(MOPathQuery.class);
        s.add(myPath);
        s.add(myExprTuple);
        return s.toString();
    }

    /**
     * Both parts are required. An empty expression tuple must be passed as a tuple object, not as
     * null.
     */
    MOPathQuery(MOPath path, PrimaryExprTuple exprTuple) {
        ValidateArgument.notNull(path);
        ValidateArgument.notNull(exprTuple);

        myPath = path;
        myExprTuple = exprTuple;
    }

    private boolean equalsInstance(MOPathQuery b) {
        return (myPath.equals(b.myPath) && myExprTuple.equals(b.myExprTuple));
    }

    private static final long serialVersionUID = 1L;
}
