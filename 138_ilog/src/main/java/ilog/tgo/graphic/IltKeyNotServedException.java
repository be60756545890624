package ilog.tgo.graphic;

import ilog.cpl.style.key.IlpKey;

/**
 * Thrown when a key is not served by a legend.
 */
public class IltKeyNotServedException extends RuntimeException {

    public IltKeyNotServedException(IlpKey key, IltLegend legend) {
        // The message carries both the key's name and its hash code, which helps tell apart keys
        // that share a name. A null key makes the message construction throw instead.
        super("The key " + key.getName() + " (" + key.hashCode() + ") is not served by this legend!");
    }

}
