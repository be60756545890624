/*
 * A serializable result of MOQuery.query, read through next() and getValues().
 */
package com.jalrorio.oss.nasda.access.irp;

import java.io.Serializable;

public interface MOQueryResultSet  extends Serializable {
    
    public boolean next();
    public Object[] getValues();

}
