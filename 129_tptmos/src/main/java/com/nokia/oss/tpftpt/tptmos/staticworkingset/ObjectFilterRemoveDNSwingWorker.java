/*
 * Removes the flat hierarchy of each given key's DN from the ObjectFilterCache on a SwingWorker
 * background thread. Unlike the add worker, it leaves filtering switched on, looks the cache up
 * inside doInBackground, and only logs the keys in done().
 */
package com.nokia.oss.tpftpt.tptmos.staticworkingset;

import com.nokia.oss.desmdl.mdlcor.model.ObjectFilterCache;
import com.jalrorio.oss.fm.model.ObjectKey;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingWorker;

import org.openide.util.Lookup;

public class ObjectFilterRemoveDNSwingWorker extends SwingWorker<Object, Object> {

	private List<ObjectKey> objectKey;
	private static final Logger LOGGER = Logger.getLogger(ObjectFilterRemoveDNSwingWorker.class.getName());
	

	/**
	 * @param objectKey
	 */
	public ObjectFilterRemoveDNSwingWorker(final List<ObjectKey> objectKey) {
		this.objectKey = objectKey;

	}

	protected Object doInBackground() {
		// Looked up here on the worker thread rather than in the constructor.
		final ObjectFilterCache objectFilterCache = getObjectFilterCacheInstance();
		
		for (final ObjectKey key : objectKey) {
			
			objectFilterCache.removeFlatHierarchy(key.getDN());
		}
		
		
		return null;
	}
	
	
	protected ObjectFilterCache getObjectFilterCacheInstance() {
		return Lookup.getDefault().lookup(
				ObjectFilterCache.class);
	}
	

	protected void done() {
		LOGGER.log(Level.FINEST,
                "Removed Object Keys from Object Filter cache {0} .",
                objectKey);
	}

}
