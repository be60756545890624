/*
 * Supplies tgo implementations from the factory hooks of IlpDefaultContext: URL access, blinking
 * manager, class manager and image repository; the locale is passed on to the superclass.
 */
package ilog.tgo.service;

import ilog.cpl.model.IlpClassManager;
import ilog.cpl.service.IlpBlinkingManager;
import ilog.cpl.service.IlpDefaultContext;
import ilog.cpl.service.IlpImageRepository;
import ilog.cpl.service.IlpURLAccessService;
import ilog.tgo.model.IltDefaultClassManager;

import java.util.Locale;

/** 
 * Default context that creates the tgo service implementations.
 */
public class IltDefaultContext extends IlpDefaultContext {

   /**
    * Falls back to the JVM default locale.
    */
   public IltDefaultContext() {
      this(Locale.getDefault());
   }
    
   public IltDefaultContext(Locale locale) {
      super(locale);
   }

   @Override
   protected IlpURLAccessService createURLAccessService() {
      return new IltDefaultURLAccessService();
   }
    
   @Override
   protected IlpBlinkingManager createBlinkingManager() {
      // Blinking uses 1000 ms on and 1000 ms off; the two-argument constructor leaves the coalesce
      // time at zero.
      return new IltDefaultBlinkingManager(1000l, 1000l);
   }
    
   @Override
   protected IlpClassManager createClassManager() {
      return new IltDefaultClassManager();
   }

   @Override
   protected IlpImageRepository createImageRepository() {
      return new IltDefaultImageRepository(this);
   }

}
