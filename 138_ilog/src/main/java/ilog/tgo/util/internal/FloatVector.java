package ilog.tgo.util.internal;

/**
 * A {@link java.util.Vector vector} of float elements.
 */
public class FloatVector {
    /**
     * A value of zero or less makes the array double in size when it is full.
     */
    private int capacityIncrement = 0;
    private int elementCount = 0;
    private float[] elements = null;

    /**
     * Constructs a FloatVector object.
     * @param size The initial size of the vector.
     * @param capacityIncrement The vector capacity increment.
     */
    public FloatVector(int size, int capacityIncrement) {
        this.capacityIncrement = capacityIncrement;
        elements = new float[size];
    }

    /**
     * Returns the size of the vector.
     * @return The vector size.
     */
    public final int size() {
        return elementCount;
    }

    /**
     * Copies the vector elements in the argument array.
     * @param array The destination array.
     * @exception ArrayIndexOutOfBoundsException If the size of
     * this vector is greater than <code>array.length</code>.
     */
    public final void copyInto(float[] array) throws ArrayIndexOutOfBoundsException {
        // Fails before anything is copied. With a larger array, the entries past size() keep their
        // values.
        if (array.length < elementCount) {
            throw new ArrayIndexOutOfBoundsException("Target array is too small.");
        }
        System.arraycopy(elements, 0, array, 0, elementCount);
    }

    /**
     * Adds an element to the vector.
     * @param x The element to add.
     */
    public final void addElement(float x) {
        // Grow the vector if it is full
        if (elementCount == elements.length) {
            grow();
        }
        // Set the values
        elements[elementCount++] = x;
    }

    // Grows the elements array
    private final void grow() {
        int newIncr;
        // Example: a length of 4 with a non-positive increment grows to 8, and with an increment
        // of 3 it grows to 7. An empty array grows from 0 to 1, so addElement always finds a free
        // slot.
        if (capacityIncrement <= 0) {
            newIncr = elements.length;
            if (newIncr == 0) {
                newIncr = 1;
            }
        } else {
            newIncr = capacityIncrement;
        }
        float oldData[] = elements;
        float newData[] = new float[elements.length + newIncr];
        // Only the elementCount used slots are copied.
        System.arraycopy(oldData, 0, newData, 0, elementCount);
        elements = newData;
    }
}
