package com.nokia.oss.desfil.fledit.util;

import java.util.MissingResourceException;
import java.util.logging.Logger;

import org.openide.util.NbBundle;

public final class PropertiesHandler
{
   private static Logger logger = Logger.getLogger("com.nokia.oss.desfil");

   private PropertiesHandler()
   {
      // no instances
   }

   /**
    * This method specified the capability to get a message from NbBundle. Specifies fallback if message
    * is not empty or is not specified. Empty messages are needed because some attributes are
    * handled by proxies at runtime (e.g. object references) and have to be executed in order to render a
    * meaningful representation of an entity attribute name. In this case the name must be generated at
    * runtime. In other case the name is a normal name and is looking like classname.attributeName in
    * the properties file.
    * @param aClass
    * @param key
    * @return message
    */
   public static String getMessage(Class aClass, String key)
   {
      String message = "";

      try
      {
         // This first looks up "SimpleName.key" in this class's bundle. Example: class Foo with
         // key "bar" looks up "Foo.bar".
         message = NbBundle.getMessage(PropertiesHandler.class, aClass.getSimpleName() + "." + key);
      }
      catch (MissingResourceException exe)
      {
         logger.finest("Exception Caught:" + exe.getLocalizedMessage());
         // This falls back to the plain key in aClass's own bundle. If that is also missing,
         // MissingResourceException propagates to the caller.
         message = NbBundle.getMessage(aClass, key);
      }

      return message;
   }
}
