/*
 * Its three static helpers, two rounding methods and one squared distance, each return zero
 * whatever the arguments.
 */
package ilog.tgo.util.internal;

public class MathUtils {

    public static int roundUp(int n1, int n2) {
        return 0;
    }

    public static int roundDown(int n1, int n2) {
        return 0;
    }

    public static float sqDist(double d1, double d2, double d3, double d4) {
        return 0f;
    }
}
