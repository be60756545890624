package com.nokia.oss.pem.gui.cache;

import com.nokia.oss.interfaces.pemmanagement.PEMAuthorizationObject;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Comparator class for comparing PEMAuthorizationObject records. First
 * compare retults of getNEType method, if these are same compare the results of
 * getObjectName method. If the results of both compares are same two objects are
 * thought same.
 */
public class PEMAuthObjComparator implements Comparator<PEMAuthorizationObject>, Serializable {
    /**
     * The order is by NE type, then by object name, both ignoring case. Both getters must return
     * non-null for both arguments, or compareToIgnoreCase throws.
     */
    private static final long serialVersionUID = 1L;

    /**
     * First compare retults of getNEType method, if these are same compare the
     * results of getObjectName method. If the results of both compares are same two
     * objects are thought same.
     *
     */
    public int compare(PEMAuthorizationObject o1, PEMAuthorizationObject o2) {
        int status = 0;
        // The object name is compared only when the NE types tie. So "BSC"/"Zeta" sorts before
        // "RNC"/"Alpha".
        if ((status = o1.getNEType().compareToIgnoreCase(o2.getNEType())) == 0) {
            status = o1.getObjectName().compareToIgnoreCase(o2.getObjectName());
        }
        return status;
    }
}
