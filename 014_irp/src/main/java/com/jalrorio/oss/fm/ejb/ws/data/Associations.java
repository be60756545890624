package com.jalrorio.oss.fm.ejb.ws.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Distinguished names found for a query, and whether more were found than the limit allowed.
 * A new instance holds no names and no exceeded limit.
 */
public class Associations implements Serializable {

    private static final long serialVersionUID = 1L;

    private Collection<String> dns = new ArrayList<String>();
    private boolean limitExceeded;

    public Associations() {
    }

    public Associations(Collection<String> dns, boolean limitExceeded) {
        this.dns = dns;
        this.limitExceeded = limitExceeded;
    }

    public Collection<String> getDns() {
        return dns;
    }

    public boolean isLimitExceeded() {
        return limitExceeded;
    }
}
