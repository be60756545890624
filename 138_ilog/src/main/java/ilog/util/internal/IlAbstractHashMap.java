/*
 * Holds the sizing state that hash-table subclasses share: capacity, a threshold at 90% of
 * capacity, an entry count, a removed-entry count and a modification counter. Subclasses supply
 * ensureCapacity, and rehash asks it for 1.8 times the current capacity.
 */
package ilog.util.internal;

public abstract class IlAbstractHashMap {
    protected static final int _DefaultCapacity = 17;
    protected static final double _LoadFactor = 0.9d;
    protected static final double _GrowingFactor = 1.8d;
    protected int _capacity;
    protected int _threshold;
    protected int _count;
    protected int _removed;
    protected transient int _modCount;

    protected abstract void ensureCapacity(int i);

    public IlAbstractHashMap() {
        this._modCount = 0;
    }

    public IlAbstractHashMap(int capacity) {
        this._modCount = 0;
        this._capacity = NextGoodPrimeNumber(capacity);
        // E.g. capacity 23 gives a threshold of 20 (23 * 0.9 = 20.7, truncated).
        this._threshold = (int) (this._capacity * 0.9d);
        this._count = 0;
        this._modCount = 0;
    }

    /**
     * Returns the first odd number at or above capacity that has no factor from 3 to 19; the
     * result is not always prime. E.g. 20 becomes 21 (a multiple of 3) and then 23; 0 becomes 17,
     * which is itself a multiple of 17, so it goes on to 19 and then 21 before ending at 23.
     */
    protected static int NextGoodPrimeNumber(int capacity) {
        if (capacity == 0) {
            capacity = 17;
        }
        if (capacity % 2 == 0) {
            capacity++;
        }
        while (true) {
            if (capacity % 3 == 0 || capacity % 5 == 0 || capacity % 7 == 0 || capacity % 11 == 0 || capacity % 13 == 0 || capacity % 17 == 0 || capacity % 19 == 0) {
                capacity += 2;
            } else {
                return capacity;
            }
        }
    }

    protected void rehash() {
        ensureCapacity((int) (this._capacity * 1.8d));
    }

    /**
     * Resets the counters only; any storage held by a subclass is not cleared here.
     */
    public void clear() {
        this._count = 0;
        this._removed = 0;
        this._modCount = 0;
    }

    public int size() {
        return this._count;
    }

    public boolean isEmpty() {
        return this._count == 0;
    }
}
