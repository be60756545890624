package ilog.tgo.graphic.graphlayout;

import java.util.ArrayList;

/**
 * A combinatorial optimization problem: each variable takes one of its variants, each choice has a
 * cost, and the search looks for the choices of least total cost.
 */
abstract class IltCombinatorialOptimization {

    protected ArrayList<?> _variables;

    /**
     * The variant currently chosen for each variable, by index.
     */
    private int[] variants;

    IltCombinatorialOptimization(ArrayList<?> variables) {
        _variables = variables;
        variants = new int[variables.size()];
    }

    /**
     * Runs the search and returns the total cost reached.
     */
    public abstract float optimize();

    protected abstract int getVariantsCount(Object variable);

    /**
     * Cost of the variable with its present variant.
     */
    protected abstract float getCost(Object variable);

    /**
     * Cost of the variable with the given variant; a negative cost marks a variant that cannot be
     * used.
     */
    protected abstract float getCost(Object variable, int variant);

    protected abstract boolean applyVariant(Object variable, int variant);

    public int getVariant(int index) {
        return variants[index];
    }

    public void setVariant(int index, int variant) {
        variants[index] = variant;
    }

    /**
     * No cost can be lower than none.
     */
    public boolean isOptimalCost(float cost) {
        return cost <= 0;
    }
}
