/*
 * Builds a reverse constraint path for a direct relationship: a path that, evaluated from a target
 * object, selects the source objects the original path would reach it from. A one-step path is
 * inverted directly by flipping its axis and swapping the source alias with the context node
 * throughout its condition. Every swap helper returns null for anything it cannot handle, and that
 * null propagates upward so the direct attempt is abandoned as a whole. In that case a generic
 * fallback step is built instead. The fallback selects source-class objects whose relationship
 * axis leads back to the source node.
 */
package com.jalrorio.oss.nasda.access.model.relationship.impl;

import com.jalrorio.oss.nasda.access.model.metadata.MOClassKey;
import com.jalrorio.oss.nasda.access.model.relationship.DirectRelationshipDef;
import com.jalrorio.oss.nasda.access.mopath.Axis;
import com.jalrorio.oss.nasda.access.mopath.Condition;
import com.jalrorio.oss.nasda.access.mopath.Expr;
import com.jalrorio.oss.nasda.access.mopath.Literal;
import com.jalrorio.oss.nasda.access.mopath.MOClass;
import com.jalrorio.oss.nasda.access.mopath.MOComparisonOperator;
import com.jalrorio.oss.nasda.access.mopath.MOPath;
import com.jalrorio.oss.nasda.access.mopath.MOPathUtils;
import com.jalrorio.oss.nasda.access.mopath.MOStep;
import com.jalrorio.oss.nasda.access.mopath.NodeAlias;
import com.jalrorio.oss.nasda.access.mopath.NodeSet;
import com.jalrorio.oss.nasda.access.mopath.PrimaryMOStep;
import com.jalrorio.oss.nasda.access.mopath.Step;
import com.jalrorio.oss.nasda.access.mopath.impl.model.AndCondition;
import com.jalrorio.oss.nasda.access.mopath.impl.model.ComparisonCondition;
import com.jalrorio.oss.nasda.access.mopath.impl.model.FunctionCall;
import com.jalrorio.oss.nasda.access.mopath.impl.model.MOComparisonCondition;
import com.jalrorio.oss.nasda.access.mopath.impl.model.MOPathExpr;
import com.jalrorio.oss.nasda.access.mopath.impl.model.ParameterValue;
import com.jalrorio.oss.nasda.access.mopath.impl.model.PrimaryExpr;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.util.ArrayList;
import java.util.List;

/**
 * The relationships constraint inverter.
 */
public final class RelConstraintInverter {

    /**
     * Get the reverse relationship constraint. The result might contains more
     * instances than expected, especially when original constraint
     * contains special step like parent or parent::*.
     * @param relDef the original relationship
     * @return the reverse {@link MOPath}
     */
    public static MOPath getReverseMOPath(DirectRelationshipDef relDef) {
        // A null relationship is rejected here, before any other work is done.
        ValidateArgument.notNull(relDef);
        Step reverseStep = null;
        // A null source class key becomes MOClass.ANY, so the reversed step matches objects of any
        // class.
        MOClass srcMOClass = getMOClass(relDef.getSourceClassKey());
        MOPath path = relDef.getMOPath();
        // A relationship without a path has no constraint to invert, so the caller receives null
        // rather than a path.
        if (path == null) { // no constraint at all
            return null;
        }
        List<Step> steps = path.getSteps();
        // Only single-step paths are inverted directly; empty or multi-step paths go straight to
        // the fallback.
        if (steps.size() == 1) {
            reverseStep = getReverseStep(steps.get(0), srcMOClass);
        }

        // The fallback keeps any step on the source class whose path, along an axis named after
        // the relationship to the target class, IS the source node. It is used when direct
        // inversion is skipped or returns null.
        if (reverseStep == null) {
            reverseStep = MOPathUtils.step(Axis.ANY, srcMOClass,
                    MOPathUtils.moComparisonCondition(MOPathUtils.path(MOPathUtils.step(MOPathUtils.axis(relDef.getName()),
                            getMOClass(relDef.getTargetClassKey()))),
                            MOComparisonOperator.IS,
                            MOPath.SRC_NODE));
        }
        return MOPathUtils.path(reverseStep);
    }

    /**
     * A null key means no class restriction.
     */
    private static MOClass getMOClass(MOClassKey mocKey) {
        if (mocKey != null) {
            return MOPathUtils.moClass(mocKey);
        }
        return MOClass.ANY;
    }

    /**
     * The original step's own class is not carried over; only the axis and condition are reused,
     * and the source class becomes the step's class. Null means this step cannot be inverted.
     */
    private static Step getReverseStep(Step step, MOClass srcMOClass) {
        MOStep moStep = step.getMOStep();
        if (!(moStep instanceof PrimaryMOStep)) {
            return null;
        }

        Axis reverseAxis = getReverseAxis(((PrimaryMOStep) moStep).getAxis());
        if (reverseAxis == null) {
            return null;
        }
        Condition cond = step.getCondition();
        Condition swappedCond = null;
        if (cond != null) {
            swappedCond = swap(cond);
            if (swappedCond == null) {
                return null;
            }
        }
        return MOPathUtils.step(reverseAxis, srcMOClass, swappedCond);
    }

    /**
     * CHILD and PARENT swap, ANY stays ANY, and every other axis yields null.
     */
    private static Axis getReverseAxis(Axis axis) {
        Axis reverseAxis = null;
        if (Axis.ANY.equals(axis)) {
            reverseAxis = Axis.ANY;
        } else if (Axis.CHILD.equals(axis)) {
            reverseAxis = Axis.PARENT;
        } else if (Axis.PARENT.equals(axis)) {
            reverseAxis = Axis.CHILD;
        }
        return reverseAxis;
    }

    /**
     * Condition types other than the three handled here yield null, which forces the fallback.
     */
    private static Condition swap(Condition cond) {
        Condition swappedCond = null;
        if (cond instanceof AndCondition) {
            swappedCond = swap((AndCondition) cond);
        } else if (cond instanceof ComparisonCondition.ForExpr) {
            swappedCond = swap((ComparisonCondition.ForExpr) cond);
        } else if (cond instanceof MOComparisonCondition) {
            swappedCond = swap((MOComparisonCondition) cond);
        }
        return swappedCond;
    }

    /**
     * The conversion is all-or-nothing: one unswappable sub-condition discards the whole
     * conjunction.
     */
    private static Condition swap(AndCondition cond) {
        List<Condition> conditions = cond.getConditions();
        List<Condition> swappedConditions = new ArrayList<Condition>(conditions.size());
        for (Condition c : conditions) {
            Condition swappedCond = swap(c);
            if (swappedCond == null) {
                return null;
            }
            swappedConditions.add(swappedCond);
        }
        return MOPathUtils.andCondition(swappedConditions);
    }

    /**
     * The operator is kept as is and each operand is swapped independently.
     */
    private static Condition swap(ComparisonCondition.ForExpr cond) {
        Expr expr1 = swap(cond.getExpr1());
        if (expr1 == null) {
            return null;
        }
        Expr expr2 = swap(cond.getExpr2());
        if (expr2 == null) {
            return null;
        }
        return MOPathUtils.comparisonCondition(expr1, cond.getComparisonOperator(), expr2);
    }

    private static Expr swap(Expr expr) {
        Expr swappedExpr = null;
        if (expr instanceof PrimaryExpr) {
            // Function calls and parameter values are wrapped in a path from the source node, so
            // they are evaluated where the original context was.
            if (expr instanceof FunctionCall || expr instanceof ParameterValue) {
                swappedExpr = MOPathUtils.pathExpr(MOPath.SRC_NODE, expr);
            } else  if (expr instanceof MOPathExpr) {
                swappedExpr = swap((MOPathExpr) expr);
            } else if (expr instanceof Literal) {
                // Literals do not depend on context, so they are reused unchanged.
                swappedExpr = expr;
            }
        }
        // Any other expression kind stays null.
        return swappedExpr;
    }

    private static Expr swap(MOPathExpr expr) {
        MOPath swappedPath = swap(expr.getPath());
        if (swappedPath == null) {
            return null;
        } else if (swappedPath == MOPath.CONTEXT_NODE) {
            return expr.getExpr();
        } else {
            return MOPathUtils.pathExpr(swappedPath, expr.getExpr());
        }
    }

    private static Condition swap(MOComparisonCondition cond) {
        MOPath swappedPath1 = swap(cond.getPath1());
        if (swappedPath1 == null) {
            return null;
        }
        MOPath swappedPath2 = swap(cond.getPath2());
        if (swappedPath2 == null) {
            return null;
        }
        return MOPathUtils.moComparisonCondition(swappedPath1, cond.getComparisonOperator(), swappedPath2);
    }

    /**
     * The steps are kept; only the starting point changes, from the source alias to the context
     * node and back. A bare source alias becomes CONTEXT_NODE, and any other starting node set
     * returns null.
     */
    private static MOPath swap(MOPath path) {
        NodeSet initialNodeSet = path.getInitialNodeSet();
        List<Step> steps = path.getSteps();
        NodeSet swappedInitialNodeSet = null;
        if (NodeAlias.SRC_ALIAS.equals(initialNodeSet)) {
            if (steps.isEmpty()) {
                return MOPath.CONTEXT_NODE;
            }
            swappedInitialNodeSet = NodeSet.CONTEXT;
        } else if (NodeSet.CONTEXT.equals(initialNodeSet)) {
            swappedInitialNodeSet = NodeAlias.SRC_ALIAS;
        }
        if (swappedInitialNodeSet == null) {
            return null;
        }
        return MOPathUtils.path(swappedInitialNodeSet, steps);
    }
}
