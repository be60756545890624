/*
 * Removes the flat hierarchy of each given entity from the object filter cache on a SwingWorker
 * background thread. done then logs the array at FINEST level.
 */
package com.nokia.oss.desexp.explor.table;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.ObjectFilterCache;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingWorker;

import org.openide.util.Lookup;

/**
 * Removes the flat hierarchies of the given DomainEntities from the
 * object filter cache in the background.
 */
public class ObjectFilterCacheRemoveSwingWorker extends SwingWorker<Object, Object> {

    private DomainEntity[] domainEntities;
    private final static Logger LOGGER = Logger.getLogger(ObjectFilterCacheRemoveSwingWorker.class.getName());
    
    public ObjectFilterCacheRemoveSwingWorker(DomainEntity[] domainEntities) {
        this.domainEntities = domainEntities;
    }

    protected Object doInBackground() {

        // Unlike the add worker, this worker looks up the cache here, on the background thread,
        // when the work starts.
        ObjectFilterCache objectFilterCache = getObjectFilterCacheInstance();
        for (DomainEntity entity : domainEntities) {
            objectFilterCache.removeFlatHierarchy(entity.getKey());
        }
        return null;
    }

    /**
     * Subclasses can override this to supply a different cache.
     */
    protected ObjectFilterCache getObjectFilterCacheInstance() {
        return Lookup.getDefault().lookup(ObjectFilterCache.class);
    }

    protected void done() {
        LOGGER.log(Level.FINEST, "Removed DomainEntities from Object Filter cache {0} .", domainEntities);
    }


}
