/*
 * Supplies locale-specific read sources and write destinations; read-only adapters refuse the
 * latter by throwing.
 */
package ilog.cpl.storage;

import java.util.Locale;

public interface IlpStorageAdapter {
    public Object getInputSource(Locale locale);
    public Object getOutputDestination(Locale locale) throws IlpReadOnlyStorageAdapterException;
}
