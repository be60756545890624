/*
 * Query entry points over managed objects: queryMOLites resolves an MOPath to MOLites, and query
 * runs an MOPathQuery and returns an MOQueryResultSet. Both take a sort-expression map.
 */
package com.jalrorio.oss.nasda.access.irp;

import com.jalrorio.oss.nasda.access.model.MOLite;
import com.jalrorio.oss.nasda.access.mopath.MOPath;
import com.jalrorio.oss.nasda.access.mopath.MOPathQuery;

import java.util.Collection;
import java.util.Map;

public interface MOQuery {
    
    public Collection<MOLite> queryMOLites(MOPath path,
        Map<String, Object> sortExpression)
        throws InvalidArgumentException;
    
    public MOQueryResultSet query(MOPathQuery plainQuery,
        Map<String, Object> sortExpression)
        throws InvalidArgumentException,
            MOQueryException;
}
