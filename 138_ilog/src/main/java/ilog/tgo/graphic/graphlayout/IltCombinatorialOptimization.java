package ilog.tgo.graphic.graphlayout;

import java.util.ArrayList;

public class IltCombinatorialOptimization {

    public IltCombinatorialOptimization() {
    }

    public IltCombinatorialOptimization(ArrayList arrayList1) {
    }

    public float optimize() {
        return 0f;
    }

    public Object _variables;

    protected int getVariantsCount(Object object11) {
        return 0;
    }

    public int getVariant(int n1) {
        return 0;
    }

    protected float getCost(Object object11) {
        return 0f;
    }

    protected float getCost(Object object11, int n2) {
        return 0f;
    }

    public void setVariant(int n1, int n2) {
    }

    public boolean isOptimalCost(float d1) {
        return false;
    }

    protected void applyVariant(Object object11, int n2) {
    }
}
