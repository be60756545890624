package ilog.cpl.service.internal;

import ilog.cpl.service.IlpClassLoaderService;
import ilog.cpl.service.IlpContext;
import ilog.views.util.IlvClassLoaderUtil;

/**
 * Utilities for services.
 */
public abstract class IlpServiceUtilities  {

  
  /**
   * Loads the specified class using the context's class loader service
   * with a fallback to ilog.views.util.IlvClassLoaderUtil if the service cannot load it.
   * 
   * @param context the context to use for loading the class.
   * @param name the name of the class to load.
   * @return the specified class.
   * @exception ClassNotFoundException if the requested class cannot be found or loaded.
   */
  public static Class<?> loadClass(IlpContext context, String name)  throws ClassNotFoundException{
      return loadClass(context, name, true);
  }
  
  /**
   * Loads the specified class using the context's class loader service
   * with a fallback to ilog.views.util.IlvClassLoaderUtil if the service cannot load it and tryDefaultClassloader is true.
   * 
   * @param context the context to use.
   * @param name the name of the class to load.
   * @param tryDefaultClassloader if true, try to load the class with ilog.views.util.IlvClassLoaderUtil, otherwise if it cannot be loaded
   * a ClassNotFoundException will be thrown.
   * @return the specified class.
   * @exception ClassNotFoundException if the requested class cannot be found or loaded.
   */
  public static Class<?> loadClass(IlpContext context, String name, boolean tryDefaultClassloader) throws ClassNotFoundException{
      
      // A null context, or a context without a class loader service, goes straight to the
      // fallback.
      IlpClassLoaderService service = (context != null) ? (IlpClassLoaderService) context.getService(IlpClassLoaderService.class) : null;
      Class<?> c = null;
      if(service != null) {
          // A ClassNotFoundException from the service is swallowed and treated like a null result,
          // so either case reaches the fallback.
          try {
              c = service.loadClass(name);
          }catch(ClassNotFoundException e) {
              //class was not returned by the class loader service
              c = null;
          }
      }
      
      if(c == null) {
          
          // This new exception carries no cause, so the service's original ClassNotFoundException
          // is lost.
          if(! tryDefaultClassloader) {
              throw new ClassNotFoundException("Could not load class " + name);
          }
          
          //fallback to ilog.views.util.IlvClassLoaderUtil
          c = IlvClassLoaderUtil.forName(IlpServiceUtilities.class, name);
      }
      
      return c;
  }

}
