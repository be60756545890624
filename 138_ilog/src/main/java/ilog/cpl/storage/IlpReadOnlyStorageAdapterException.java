/*
 * Checked exception thrown when a storage adapter is asked for a destination it cannot write to.
 */
package ilog.cpl.storage;

public class IlpReadOnlyStorageAdapterException extends Exception {
    public IlpReadOnlyStorageAdapterException() {
        super("Storage adapter is read only.");
    }
    public IlpReadOnlyStorageAdapterException(String message) {
        super(message);
    }
}
