/*
 * Adds the flat hierarchy of each entity behind a list of collation keys to the object filter
 * cache on a background thread. Filtering is switched off under the "Entity Table" tag before the
 * additions and back on in done.
 */
package com.nokia.oss.desexp.explor.table;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.ObjectFilterCache;
import com.nokia.oss.desmdl.mdlcor.util.EntityCollationKey;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingWorker;

import org.openide.util.Lookup;

/**
 * Adds the flat hierarchies of the entities in an EntityCollationKey list
 * to the object filter cache in the background.
 */

public class ObjectFilterCacheAddSwingWorker extends SwingWorker<Object, Object> {

    /**
     * Raw list of keys. Only elements that are EntityCollationKey instances are used; any others
     * are skipped.
     */
    private List EntityCollationKey = new ArrayList();
    private ObjectFilterCache objectFilterCache;
    private final static Logger LOGGER = Logger.getLogger(ObjectFilterCacheAddSwingWorker.class.getName());
    
    public ObjectFilterCacheAddSwingWorker(List mykeys) {
        this.EntityCollationKey = mykeys;
        // The cache is looked up once, on the thread that builds the worker, and both
        // doInBackground and done use it.
        objectFilterCache = getObjectFilterCacheInstance();
    }

    protected Object doInBackground() {

        // Filtering stays off for the whole loop. done, which SwingWorker runs on the event thread
        // after the background work ends, switches it back on.
        objectFilterCache.turnOffFiltering("Entity Table");
        Iterator it = EntityCollationKey.iterator();
        while (it.hasNext()) {
            Object key = it.next();
            if (key instanceof EntityCollationKey) {
                DomainEntity entity = ((EntityCollationKey) key).getEntity();
                DomainEntityKey entityKey = entity.getKey();
                objectFilterCache.addFlatHierarchy(entityKey);
            }
        }
        return null;        
    }
    
    protected ObjectFilterCache getObjectFilterCacheInstance() {
        return Lookup.getDefault().lookup(ObjectFilterCache.class);
    }

    protected void done() {
        objectFilterCache.turnOnFiltering("Entity Table");
        LOGGER.log(Level.FINEST, "Added DomainEntity Keys in Object Filter cache {0} .", EntityCollationKey);
    }


}
