/*
 * Serializable result that pairs per-key successes, each a collection of strings, with a per-key
 * failure message, as returned by fetchTopMostAssociatedObjectDns. Both maps start empty and are
 * replaced whole through the setters.
 */
package com.jalrorio.oss.fm.objectstatus.model;

import com.jalrorio.oss.fm.model.ObjectKey;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public class TopMostAssociated implements Serializable {
    private static final long serialVersionUID = -7895904739026108211L;
    /**
     * Collections.emptyMap is immutable, so a caller must set a new map rather than put into the
     * default one; the setters store the given reference without copying.
     */
    private Map<ObjectKey, Collection<String>> successes = Collections.emptyMap();
    private Map<ObjectKey, String> failures = Collections.emptyMap();

    public Map<ObjectKey, Collection<String>> getSuccesses() {
        return successes;
    }

    public void setSuccesses(Map<ObjectKey, Collection<String>> successes) {
        this.successes = successes;
    }

    public Map<ObjectKey, String> getFailures() {
        return failures;
    }

    public void setFailures(Map<ObjectKey, String> failures) {
        this.failures = failures;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("TopMostAssociated [successes=");
        builder.append(successes);
        builder.append(", failures=");
        builder.append(failures);
        builder.append("]");
        return builder.toString();
    }

}
