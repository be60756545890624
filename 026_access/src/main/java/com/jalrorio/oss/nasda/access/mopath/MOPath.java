package com.jalrorio.oss.nasda.access.mopath;

import com.jalrorio.oss.nasda.access.model.util.UnmodifiableList;
import com.jalrorio.oss.nasda.access.mopath.impl.model.VariableSet;
import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Class for representing MO paths. Refer to MO path Language Specification for
 * details on the how to construct objects of this class.
 * 
 */
public final class MOPath implements VariableContainer, Serializable {
    /** MO path representing a Node set with the root node. */
    public static final MOPath ROOT_NODE = new MOPath(NodeSet.ROOT);

    /** MO path representing a Node set with the context node. */
    public static final MOPath CONTEXT_NODE = new MOPath(NodeSet.CONTEXT);

    /**
     * MO path representing a Node set with the source node alias.
     */
    public static final MOPath SRC_NODE = new MOPath(NodeAlias.SRC_ALIAS);

    /** MO path representing parent axis. */
    public static final MOPath PARENT_NODE = new MOPath(Step.PARENT);

    /** MO path representing parent axis on parent. */
    public static final MOPath GRAND_PARENT_NODE = new MOPath(new Step[] {
            Step.PARENT, Step.PARENT });

    /** MO path representing parent axis on parent axis on parent. */
    public static final MOPath GRAND_GRAND_PARENT_NODE = new MOPath(
            new Step[] { Step.PARENT, Step.PARENT, Step.PARENT });

    /** MO path representing all child nodes step. */
    public static final MOPath CHILD_NODES = new MOPath(Step.CHILD);

    /**
     * Never null, because the constructor rejects null.
     */
    private final NodeSet myInitialNodeSet;

    /**
     * Never null. An empty list means the path is just the initial node set.
     */
    private final List<Step> mySteps;

    /**
     * Returns the initial node set.
     * 
     * @return the initial node set
     */
    public NodeSet getInitialNodeSet() {
        return myInitialNodeSet;
    }

    /**
     * Returns the steps.
     * 
     * @return the steps
     */
    public List<Step> getSteps() {
        return mySteps;
    }

    public Set<Variable> getVariables() {
        // Only the steps are searched for variables. The initial node set does not contribute any.
        return VariableSet.get(mySteps);
    }

    public boolean equals(Object o) {
        // Identity is checked first as a shortcut. Otherwise two paths are equal when both the
        // initial node set and the step list are equal.
        return (o == this || (o instanceof MOPath && equalsInstance((MOPath) o)));
    }

    public int hashCode() {
        // Combines the same two fields that equalsInstance compares, so equal paths hash alike.
        int c1 = myInitialNodeSet.hashCode();
        int c2 = mySteps.hashCode();
        return c1 * 31 + c2;
    }

    public String toString() {
        Stringifier s = new Stringifier(MOPath.class);
        s.add(myInitialNodeSet);
        for (Step step : mySteps) {
            s.add(step);
        }
        return s.toString();
    }

    MOPath(NodeSet initialNodeSet) {
        // A path with no steps selects only the initial node set.
        this(initialNodeSet, Collections.<Step> emptyList());
    }

    MOPath(NodeSet initialNodeSet, List<Step> steps) {
        // Nulls are rejected here, so equals, hashCode and toString can dereference both fields
        // without checks.
        ValidateArgument.notNull(initialNodeSet);
        ValidateArgument.notNull(steps);

        myInitialNodeSet = initialNodeSet;
        mySteps = UnmodifiableList.getList(steps);
    }

    MOPath(NodeSet initialNodeSet, Step[] steps) {
        this(initialNodeSet, Arrays.asList(steps));
    }

    /**
     * Paths built from steps alone start from the context node.
     */
    MOPath(Step[] steps) {
        this(NodeSet.CONTEXT, steps);
    }

    MOPath(Step step) {
        this(NodeSet.CONTEXT, Collections.singletonList(step));
    }

    private boolean equalsInstance(MOPath b) {
        return (myInitialNodeSet.equals(b.myInitialNodeSet) && mySteps
                .equals(b.mySteps));
    }

    private static final long serialVersionUID = 1L;
}
