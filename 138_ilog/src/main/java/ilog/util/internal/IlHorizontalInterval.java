package ilog.util.internal;

/**
 * IlHorizontalInterval represents an horizontal interval defined by two Points
 */
public class IlHorizontalInterval {
    /**
     * No ordering between x1 and x2 is enforced; both start at 0.
     */
    private int x1;
    private int x2;

    /**
     * Builds a IlHorizontalInterval
     */
    public IlHorizontalInterval() {
    }

    /**
     * Builds a IlHorizontalInterval defined by x1 and x2
     */
    public IlHorizontalInterval(int x1, int x2) {
        // Stored as given, so x1 may exceed x2.
        this.x1 = x1;
        this.x2 = x2;
    }

    /**
     * Gets first point of interval
     * 
     * @return x1
     * @see #setX1
     */
    public final int getX1() {
        return x1;
    }

    /**
     * Sets x1
     */
    public final void setX1(int x) {
        x1 = x;
    }

    /**
     * Gets second point of interval
     * 
     * @return x2
     * @see #setX2
     */
    public final int getX2() {
        return x2;
    }

    /**
     * Sets x2
     */
    public final void setX2(int x) {
        x2 = x;
    }

}
