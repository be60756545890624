package com.nokia.oss.desilg.ilgtgo.context;

import ilog.cpl.service.IlpClassLoaderService;
import ilog.views.util.IlvProductUtil;

import java.util.Map;
import java.util.WeakHashMap;

import org.openide.ErrorManager;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

/**
 * NetBeans implementation of the class loader service.
 */
public class NbClassLoaderService implements IlpClassLoaderService {

  /**
   * Class loaders from every modules plus the one from this module in case.
   */
  private ClassLoader[] myModuleClassLoaders;

  /**
   * Cache of class loaders associated with class names.
   */
  private Map myResolvedClasses;

  public NbClassLoaderService() {
    IlvProductUtil.DeploymentLicenseRequired("JTGO");
    // Weak keys mean a cached entry can disappear, after which the class is searched for again in
    // every registered loader.
    myResolvedClasses = new WeakHashMap();
    // This module's own loader is registered first, so it is always searched first.
    addModuleClassLoader(NbClassLoaderService.class.getClassLoader());
  }

  /**
   * Adds a loader to the list of class loaders to search in.
   * @throws IllegalArgumentException if the loader is null or the system class loader
   */
  public synchronized void addModuleClassLoader(ClassLoader loader) {
    // Control not registering system class loader.
    ClassLoader sysloader = (ClassLoader)Lookup.getDefault().lookup(ClassLoader.class);
    if (loader == sysloader) {
      String msg = NbBundle.getMessage(this.getClass(), "systemClassLoader");
      throw new IllegalArgumentException(msg);
    }
    // Control not registering null
    if (loader == null) {
      String msg = NbBundle.getMessage(this.getClass(), "nullClassLoader");
      throw new IllegalArgumentException(msg);
    }
    
    // Add new loader
    if (myModuleClassLoaders == null) {
      myModuleClassLoaders = new ClassLoader[]{loader};
    }
    else {
      boolean dup = false;
      // Identity comparison: registering the same loader twice is silently ignored.
      for(int i=0;!dup && i < myModuleClassLoaders.length;i++) {
        dup = loader == myModuleClassLoaders[i];
      }
      if (!dup) {
        // A new array is built so the search order stays the registration order.
        ClassLoader[] clone = myModuleClassLoaders;
        myModuleClassLoaders = new ClassLoader[clone.length+1];
        System.arraycopy(clone, 0, myModuleClassLoaders, 0, clone.length);
        myModuleClassLoaders[clone.length] = loader;
      }
    }
  }

  // /////////////////////////////////////////////////////////// INTERFACE ////

  /**
   * Loads the class corresponding to the specified name. For the NetBeans
   * implementation, the class loader service searches into every loaders
   * registered with the <code>addModuleClassLoader</code> for the first one
   * including the requested class.
   * @param name Class name.
   * @return Loaded class.
   * @throws ClassNotFoundException if the requested class is not found.
   */
  public Class loadClass(String name) throws ClassNotFoundException {
    Class result = null;
    ClassNotFoundException ex = null;
    // A null name returns null rather than throwing.
    if (name != null) {
      // A cached loader is tried alone; its ClassNotFoundException propagates without trying the
      // other loaders.
      ClassLoader cl = (ClassLoader)myResolvedClasses.get(name);
      if (cl != null) {
        result = Class.forName(name, true, cl);
      }
      else {
        // The first loader that finds the class wins; later loaders are not tried.
        for(int i=0;result == null && i < myModuleClassLoaders.length;i++) {
          try {
            result = Class.forName(name, true, myModuleClassLoaders[i]);
            cl = myModuleClassLoaders[i];
          }
          catch (ClassNotFoundException exl) {
            // Only the last loader's failure is kept, and it is the one rethrown.
            ex = exl;
          }
        }
        if (result != null) {
          myResolvedClasses.put(name.intern(), cl);
        }
        else if (ex != null) {
          // The failure is logged at informational level and then still thrown to the caller.
          ErrorManager em = ErrorManager.getDefault().getInstance("com.nokia.oss.desilg");
          Object[] t = new Object[]{name, ex.getLocalizedMessage()};
          String msg = NbBundle.getMessage(NbClassLoaderService.class, "classNotFound", t);
          em.annotate(ex, msg);
          em.notify(ErrorManager.INFORMATIONAL, ex);
          throw ex;
        }
      }
    }
    return result;
  }
}
