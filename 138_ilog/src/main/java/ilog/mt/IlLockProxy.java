/*
 * Hands out a lock object; getLock returns null whenever called.
 */
package ilog.mt;

public class IlLockProxy {

    public Object getLock() {
        return null;
    }
}
