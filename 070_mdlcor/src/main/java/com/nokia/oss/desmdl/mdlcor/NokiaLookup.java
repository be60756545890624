/*
 * Provides a lookup that searches a named folder of the NetBeans default file system before the
 * global default Lookup. getNokiaLookup wraps that folder in a FolderLookup on first use and
 * caches the result. lookup(Class) tries that lookup first and then Lookup.getDefault.
 * lookup(String) creates the object behind a single file path through its InstanceCookie. Failures
 * surface as LookupException with localized messages, and the three lookupX methods go straight to
 * their service's getDefault instead of the folder.
 */
package com.nokia.oss.desmdl.mdlcor;

import com.nokia.oss.desmdl.mdlcor.agent.AgentLookup;
import com.nokia.oss.desmdl.mdlcor.event.EventDispatcher;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;

import org.openide.cookies.InstanceCookie;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.Repository;
import org.openide.loaders.DataFolder;
import org.openide.loaders.DataObject;
import org.openide.loaders.FolderLookup;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

/**
 * Description
 * This is a simple naming and lookup service. It is a wrapper around
 * the NetBeans naming and lookup service. 
 * 
 * @see org.openide.loaders.FolderLookup
 * @see org.openide.util.Lookup
 * 
 * The Lookup mechanism is associated with a particular folder of the
 * default file system. Classes are looked up there first and then in
 * the default Lookup.
 */
public class NokiaLookup {
	
 	public static final String NOKIA_FOLDER = "Nokia";
	public static final String NOKIA_LOOKUP_PREFIX = NOKIA_FOLDER + ':';
	public static Lookup getNokiaLookup() throws LookupException {
		// Built once and then returned on every call; a missing folder throws before the fields
		// are set, so the next call tries again.
		if(theNokiaLookupSingleton == null) {
				FileObject baseFolder = Repository.getDefault().getDefaultFileSystem().findResource(NokiaLookup.NOKIA_FOLDER);
				if(baseFolder == null) {
					String details = NbBundle.getMessage(NokiaLookup.class, "FolderMissing");
					Object[] args = new Object[]{NOKIA_FOLDER};
					throw new LookupException(details, args);
				}
			theFolderLookupSingleton = new FolderLookup(DataFolder.findFolder(baseFolder), NOKIA_LOOKUP_PREFIX);
			theNokiaLookupSingleton = theFolderLookupSingleton.getLookup();
		}
		return theNokiaLookupSingleton;
	}

	public static AgentLookup lookupAgentLookup() throws LookupException {
		 return AgentLookup.getDefault();
	}

	public static DomainModel lookupDomainModel() throws LookupException {
		return DomainModel.getDefault();
	}

	public static EventDispatcher lookupEventDispatcher() throws LookupException {
		return EventDispatcher.getDefault();
	}

	public static Object lookup(Class clazz) throws LookupException {
		Object lookedup = getNokiaLookup().lookup(clazz);
		// If not found in the NOKIA_LOOKUP, try Lookup.getDefault().
		if(lookedup == null)
			lookedup = Lookup.getDefault().lookup(clazz);
		// Thrown only when both the folder lookup and the default Lookup return null.
		if(lookedup == null) {
			String details = NbBundle.getMessage(NokiaLookup.class, "ClassLookupFailed");
			Object[] args = new Object[]{clazz.getName(), NOKIA_FOLDER};
			throw new LookupException(details, args);
		}
		return lookedup;
	}

	public static Object lookup(String path) throws LookupException {
		try {
			FileObject file = Repository.getDefault().getDefaultFileSystem().findResource(path);
			// Because this throw sits inside the try, the catch below rewraps it as FileInitFailed
			// and keeps it as the cause.
			if(file == null) {
				String details = NbBundle.getMessage(NokiaLookup.class, "FileLookupFailed");
				Object[] args = new Object[]{path};
				throw new LookupException(details, args);
			}
			DataObject dataObject = DataObject.find(file);
			// A data object without an InstanceCookie yields a null cookie, and the resulting
			// failure is caught and rewrapped below like any other.
			InstanceCookie cookie = dataObject.getCookie(InstanceCookie.class);
			return cookie.instanceCreate();
		} catch(Exception exception) {
			 String details = NbBundle.getMessage(NokiaLookup.class, "FileInitFailed");
			 Object[] args = new Object[]{path};
			 throw new LookupException(details, args, exception);
		 }

	}

	private static FolderLookup theFolderLookupSingleton;
	private static Lookup theNokiaLookupSingleton;
}
