/*
 * Holds one step of a path: the MOStep to follow, plus an optional alias and an optional
 * condition. The five shared constants wrap the matching PrimaryMOStep constants and have no alias
 * or condition. Equality and hashing compare all three parts, with a null alias or condition equal
 * only to null. getVariables gathers variables from the step and its condition.
 */
package com.jalrorio.oss.nasda.access.mopath;

import com.jalrorio.oss.nasda.access.mopath.impl.model.VariableSet;
import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.io.Serializable;
import java.util.Set;

/**
 * Step rule:
 * stepExpr := (
 *         ( axis '::' (classSpecifiers | '*' | primaryMOStep))
 *         | ( '(' ( unionMOStep | moPath ) ')'
 *             [ axis-predicate [ predicate ] ] +
 *         )
 *     ) [ 'as' NodeAlias ] [ "[" "node()=" StringPrimaryExpr "]" ].
 */
public final class Step implements VariableContainer, Serializable {
    
    public static final Step SELF               = new Step(PrimaryMOStep.SELF);
    public static final Step DESCENDANT_OR_SELF = new Step(PrimaryMOStep.DESCENDANT_OR_SELF);
    public static final Step PARENT             = new Step(PrimaryMOStep.PARENT);
    public static final Step CHILD              = new Step(PrimaryMOStep.CHILD);
    public static final Step ANY                = new Step(PrimaryMOStep.ANY);
    
    private static final long serialVersionUID = 1L;

    private final MOStep myMOStep;

    private final NodeAlias myAlias;

    private final Condition myCondition;

    public MOStep getMOStep() {
        return myMOStep;
    }

    @Deprecated
    public Axis getAxis() {
        return getPrimaryMOStep().getAxis();
    }
    
    @Deprecated
    public MOClass getMOClass() {
        return getPrimaryMOStep().getMOClass();
    }

    public NodeAlias getAlias() {
        return myAlias;
    }

    public Condition getCondition() {
        return myCondition;
    }

    @Override
    public Set<Variable> getVariables() {
        return VariableSet.get(myMOStep, myCondition);
    }

    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof Step && equalsInstance((Step) o);
    }

    @Override
    public int hashCode() {
        int c1 = myMOStep.hashCode();
        int c2 = (myAlias != null ? myAlias.hashCode() : 0);
        int c3 = (myCondition != null ? myCondition.hashCode() : 0);
        // A null alias or condition contributes 0, and the 31-multiplier chain gives equal hashes
        // to steps that equalsInstance judges equal.
        return (c1 * 31 + c2) * 31 + c3;
    }

    @Override
    public String toString() {
        Stringifier s = new Stringifier(Step.class);
        // A primary step writes its axis and class members inline, while any other step, such as a
        // UnionMOStep, is added as one nested value.
        if (myMOStep instanceof PrimaryMOStep) {
            ((PrimaryMOStep) myMOStep).appendMembers(s);
        } else {
            s.add(myMOStep);
        }
        s.add(myAlias != null ? myAlias.getName() : null, false);
        s.add(myCondition);
        return s.toString();
    }

    /**
     * Only the step is required; alias and condition may be null, and the equality, hashing and
     * toString code all allow for that.
     */
    Step(MOStep moStep, NodeAlias alias, Condition condition) {
        ValidateArgument.notNull(moStep);
        myMOStep = moStep;
        myAlias = alias;
        myCondition = condition;
    }

    Step(Axis axis, MOClass moClass, NodeAlias alias, Condition condition) {
        this(new PrimaryMOStep(axis, moClass), alias, condition);
    }
    
    private Step(MOStep moStep) {
        this(moStep, null, null);
    }

    private PrimaryMOStep getPrimaryMOStep() {
        // Steps that are not primary fall back to PrimaryMOStep.UNDEF, so the deprecated getters
        // read its axis and class instead of failing on a cast.
        return (myMOStep instanceof PrimaryMOStep ? (PrimaryMOStep) myMOStep : PrimaryMOStep.UNDEF);
    }

    private boolean equalsInstance(Step b) {
        return myMOStep.equals(b.myMOStep)
            && (myAlias == null ? b.myAlias == null
                    : myAlias.equals(b.myAlias))
            && (myCondition == null ? b.myCondition == null
                    : myCondition.equals(b.myCondition));
    }
}
