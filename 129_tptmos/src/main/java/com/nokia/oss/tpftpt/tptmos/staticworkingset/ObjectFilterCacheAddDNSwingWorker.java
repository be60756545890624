/*
 * Adds the flat hierarchy of each given key's DN to the ObjectFilterCache on a SwingWorker
 * background thread. Filtering for the "Static Working Set" context is turned off before the adds
 * and turned back on in done(), which SwingWorker runs on the event dispatch thread after
 * doInBackground ends.
 */
package com.nokia.oss.tpftpt.tptmos.staticworkingset;

import com.nokia.oss.desmdl.mdlcor.model.ObjectFilterCache;
import com.jalrorio.oss.fm.model.ObjectKey;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingWorker;

import org.openide.util.Lookup;

public class ObjectFilterCacheAddDNSwingWorker
extends SwingWorker<Object, Object> {

	private List<ObjectKey> objectKey;

	private ObjectFilterCache objectFilterCache;
	
	private static final Logger LOGGER = Logger.getLogger(ObjectFilterCacheAddDNSwingWorker.class.getName());
	
	/**
	 * @param objectKey
	 */
	public ObjectFilterCacheAddDNSwingWorker(final List<ObjectKey> objectKey) {
		this.objectKey = objectKey;
		// The cache is looked up in the constructor, so on the creating thread, and is shared by
		// doInBackground and done.
		objectFilterCache = getNotificationFilterCacheInstance();

	}

	protected Object doInBackground() {
		objectFilterCache.turnOffFiltering("Static Working Set");
		for (final ObjectKey key : objectKey) {
			
			
			objectFilterCache.addFlatHierarchy(key.getDN());
		}
		
		return null;
	}
	
	protected ObjectFilterCache getNotificationFilterCacheInstance() {
		return Lookup.getDefault().lookup(
				ObjectFilterCache.class);
	}

	protected void done() {
		// Because done runs even if doInBackground throws, filtering is switched back on either
		// way.
		objectFilterCache.turnOnFiltering("Static Working Set");
		LOGGER.log(Level.FINEST,
                "Added Object Keys in Object Filter cache {0} .",
                objectKey);
	}

}
