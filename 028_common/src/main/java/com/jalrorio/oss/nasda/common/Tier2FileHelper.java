package com.jalrorio.oss.nasda.common;

import java.io.File;

/**
 * Tier 2 software component - specific methods for file system access
 *
 */
public class Tier2FileHelper
{
   /** System property for read-only /opt directory location. */
   public static final String READ_OPT_PROPERTY =
      "com.nokia.oss.common.share.read.opt";

   /** System property for read-only /etc/opt directory location. */
   public static final String READ_ETC_OPT_PROPERTY =
      "com.nokia.oss.common.share.read.etc.opt";

   /** System property for read-write /var/opt directory location. */
   public static final String WRITE_OPT_PROPERTY =
      "com.nokia.oss.common.share.write";

   /** System property for overriding log dir definition. */
   public static final String LOG_DIR_PROPERTY = "com.jalrorio.oss.nasda.logdir";

   /** location of OSS directory */
   public static final String OSS_DIR = "oss/global";

   /** location of System Component-specific read-write /var/opt directory. */
   public static final String VAR_SYS_COMP_DIR = "oss/global";

   private static final String LICENSE_DIR = "oss/common/conf";

   /** Default location of log directory for logging files. */
   private static final String DEFAULT_LOG_DIR = "/var/opt/oss/log/nasda";

   /** location of abstraction directory in etc opt */
   private static final String ABSTRACTION_DIR = "abstraction";

   /**
    * Gets the location of product root directory.  This is not necessarily
    * a System Component's installation directory.
    * @return product root directory.
    */
   public static synchronized File getProductRootDir()
   {
      // Each directory is resolved once, on the first call, and then cached, so a system property
      // changed later is not seen. The class lock keeps two threads from racing on that first
      // assignment.
      if (theProductRoot == null)
      {
         // With no property set this is /opt/oss/global.
         theProductRoot = getDir(getOptDir(), OSS_DIR);
      }
      return theProductRoot;
   }

   /**
    * Gets the location of the read-only /opt directory.
    * @return read-only /opt directory.
    */
   public static synchronized File getOptDir()
   {
      if (theOptDir == null)
      {
         // A set property replaces the /opt default; the value is used as given, with no check
         // that the directory exists.
         theOptDir = getDir(READ_OPT_PROPERTY, "/opt");
      }
      return theOptDir;
   }

   /**
    * Gets the location of the read-write /var/opt directory.
    * @return read-write /var/opt directory.
    */
   public static synchronized File getVarOptDir()
   {
      if (theVarOptDir == null)
      {
         // With no property set this is /var/opt.
         theVarOptDir = getDir(WRITE_OPT_PROPERTY, "/var/opt");
      }
      return theVarOptDir;
   }

   /**
    * Gets the location of the read-only /etc/opt directory.
    * @return the read-only /etc/opt directory.
    */
   public static synchronized File getEtcOptDir()
   {
      if (theEtcOptDir == null)
      {
         theEtcOptDir = getDir(READ_ETC_OPT_PROPERTY, "/etc/opt");
      }
      return theEtcOptDir;
   }

   /**
    * Gets the location of etc root directory.
    * @return etc root directory.
    */
   public static synchronized File getEtcRootDir()
   {
      if (theEtcRootDir == null)
      {
         // With defaults this is /etc/opt/oss/global; every configuration directory below is built
         // on it.
         theEtcRootDir = getDir(getEtcOptDir(), OSS_DIR);
      }
      return theEtcRootDir;
   }

   /**
    * Gets the location of the directory used to store log files.
    * @return the log directory
    */
   public static synchronized File getLogDir()
   {
      if (theLogDir == null)
      {
         // DEFAULT_LOG_DIR applies only when the log directory property is absent.
         theLogDir = getDir(LOG_DIR_PROPERTY, DEFAULT_LOG_DIR);
      }
      return theLogDir;
   }

   /**
    * Gets the directory used to store license files.
    * @return the license directory
    */
   public static synchronized File getLicenseDir()
   {
        // Built fresh on each call rather than cached; with defaults it is
        // /etc/opt/oss/global/nasda/conf/licensing.
        return new File(getConfDir(),"licensing");
   }


   /**
    * Gets the directory used to store SystemComponent configuration and other files.
    * @return the getSystemComponentDir directory
    */
   public static File getSystemComponentDir()
   {
        // Not cached: a new File is made on every call from the cached etc root, e.g.
        // /etc/opt/oss/global/nasda.
        return new File(getEtcRootDir(),"nasda");
   }

   /**
    * Gets the configuration directory.
    * @return the configuration directory
    */
   public static File getConfDir()
   {
     // With defaults: /etc/opt/oss/global/nasda/conf.
     return new File(getSystemComponentDir(),"conf");
   }

   /**
    * Gets the custom configuration directory.
    * @return the custom configuration directory
    */
   public static File getCustomConfDir()
   {
     // The custom tree sits beside nasda, not inside it: /etc/opt/oss/global/custom/conf/nasda
     // with defaults.
     return new File(getEtcRootDir(),"custom/conf/nasda");
   }


   /**
    * Gets the custom abstraction configuration directory.
    * @return the custom abstraction configuration directory
    */
   public static File getCustomAbstractionDir()
   {
     // With defaults: /etc/opt/oss/global/custom/conf/nasda/abstraction.
     return new File(getCustomConfDir(),ABSTRACTION_DIR);
   }


   /**
    * Gets the adaptation configuration directory.
    * @return the adaptation configuration directory
    */
   public static File getAdaptationDir()
   {
      // With defaults: /etc/opt/oss/global/nasda/conf/metadata.
      return new File(getConfDir(),"metadata");
   }

   /**
    * Gets the mediation configuration directory.
    * @return the mediation configuration directory
    */
   public static File getMediationDir()
   {
     return new File(getConfDir(),"mediation");
   }


 /**
    * Gets the abstraction configuration directory.
    * @return the abstraction configuration directory
    */
   public static File getAbstractionDir()
   {
     return new File(getConfDir(),ABSTRACTION_DIR);
   }

   /**
    * Gets the location of System Component-specific /var/opt directory to store
    * storeable data files.
    * @return System Component-specific /var/opt dir
    */
   public static synchronized File getSystemComponentVarDir()
   {
      if (theSystemComponentVarDir == null)
      {
         // With defaults this is /var/opt/oss/global; VAR_SYS_COMP_DIR and OSS_DIR hold the same
         // value.
         theSystemComponentVarDir =
            getDir(getVarOptDir(), VAR_SYS_COMP_DIR);
      }
      return theSystemComponentVarDir;
   }

   private Tier2FileHelper()
   {
      // static-method-only class
   }

   /**
    * This is a hook to fix up a directory if necessary.
    * @param fDir directory
    * @return the possibly-fixed-up directory
    */
   private static File getDir(File fDir)
   {
      // Every overload ends here, and it returns its argument unchanged, so a change here affects
      // every directory this class hands out.
      return fDir;
   }

   /**
    * Gets a directory using a path
    * @param name directory
    * @return the file for the directory
    */
   private static File getDir(String name)
   {
      return getDir(new File(name));
   }

   /**
    * Gets a directory using a directory file and a
    * name.
    * @param parent the parent directory
    * @param name the name of the directory
    * @return the file for the directory
    */
   private static File getDir(File parent, String name)
   {
      return getDir(new File(parent, name));
   }

   /**
    * Gets a directory using the system properties
    * @param systemProperty the system property to read
    * @param defaultDir the default if the property is not defined
    * @return the file for the directory
    */
   private static File getDir(String systemProperty, String defaultDir)
   {
      // The default is used only when the property is absent; a property that is set replaces it.
      String name = System.getProperty(systemProperty, defaultDir);
      if (name == null)
      {
         throw new SystemException(systemProperty
           + " property is not defined");
      }
      return getDir(name);
   }

   /**
    * Lazily filled caches, written only inside the synchronized getters.
    */
   private static File theOptDir;
   private static File theEtcOptDir;
   private static File theEtcRootDir;
   private static File theProductRoot;
   private static File theVarOptDir;
   private static File theSystemComponentVarDir;
   private static File theLicenseDir;
   private static File theLogDir;
}
