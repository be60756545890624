package com.jalrorio.oss.fm.mofd.objectstatus.client.agent;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/**
 * 
 * Top most associated objects fetch result. Including failures.
 * 
 */
public class TopMostAssociated implements Serializable {
    /**
     * Keep this value unchanged as long as serialized instances must stay readable across builds.
     */
    private static final long serialVersionUID = -7895904739026108211L;
    /**
     * Both maps start as the immutable empty map, so the getters return non-null until a setter
     * stores null. Calling put on these defaults throws UnsupportedOperationException.
     */
    private Map<GuiObjectKey, Collection<String>> successes = Collections.emptyMap();
    private Map<GuiObjectKey, String> failures = Collections.emptyMap();
    
    /**
     * @return Map of gui object keys to list of top most associated object dns
     */
    public Map<GuiObjectKey, Collection<String>> getSuccesses() {
        return successes;
    }
    
    /**
     * @param successes map of gui keys to top most associated objects list
     */
    public void setSuccesses(Map<GuiObjectKey, Collection<String>> successes) {
        // Stores the caller's map itself, so later changes to that map show through here.
        this.successes = successes;
    }
    
    /**
     * @return map with complete object identifier and exception messages thrown for failed processing.
     */
    public Map<GuiObjectKey, String> getFailures() {
        return failures;
    }
    
    /**
     * @param failures map with complete object identifier and exception messages thrown for failed processing
     */
    public void setFailures(Map<GuiObjectKey, String> failures) {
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
