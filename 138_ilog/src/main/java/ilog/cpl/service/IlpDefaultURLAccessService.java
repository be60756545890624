package ilog.cpl.service;

import ilog.cpl.service.internal.IlpURLUtil;
import ilog.views.util.IlvClassLoaderUtil;
import ilog.views.util.internal.IlvURLUtil;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.logging.Level;

/**
 * The default URL access service implementation used in the context.
 * 
 * This default service supports the following strategy to locate a resource
 * managed by the service.
 * 
 * <ol>
 * <li> Try each of the directories added by {@link #addRelative} or
 * {@link #addAbsolute}. Relative paths are resolved against the document base
 * (taking the jar protocol into account) if one is defined, else against the
 * current directory given by the "user.dir" property. </li>
 * <li> Then try the document base itself, or the current directory if no
 * document base is defined. </li>
 * <li> Then try the jars added by {@link #addRelative} or {@link #addAbsolute}. </li>
 * </ol>
 */

public class IlpDefaultURLAccessService implements IlpURLAccessService {

          /**
           * The cached directory, even a null one, is returned by every instance after the first
           * lookup, so "user.dir" is not read again once currentDirectoryKnown is true.
           */
          private static boolean currentDirectoryKnown = false;
        private static String currentDirectory;

        private boolean verbose = true;

        private URL documentBase;
        /**
         * Entries are either Strings added by addRelative or URLs added by addAbsolute, and
         * resolveURL handles both. Duplicates are checked with equals, so a String and a URL for
         * the same place are both kept; getBases drops the duplicate once both resolve to equal
         * URLs.
         */
        private Vector directories = new Vector();
        private Vector jars = new Vector();

        /**
         * Gets the document base
         * @return the document base
         */
        public synchronized URL getDocumentBase() {
            return documentBase;
        }

        /**
         * Sets the document base in the service.
         * If the document base has not been set,
         * relative paths are interpreted relative to the current directory.
         * @param documentBase The document base.
         */
        public synchronized void setDocumentBase(URL documentBase) {
            if (verbose) {
                IlpServiceLoggers.ilog_cpl_service_urlaccess.log(Level.CONFIG,
                                          "Document base set to {0}",
                                          documentBase);
            }
            this.documentBase = documentBase;
        }

      /**
         *  Gets the current directory of the application.
         * @return The current directory.
         */
        public static String getCurrentDirectory() {
            // A SecurityException leaves the cached value null. Relative entries then resolve to
            // null and are skipped when no document base is set.
            if (!currentDirectoryKnown) {
                try {
                    currentDirectory = System.getProperty("user.dir");
                } catch (SecurityException e) {
                    // We are in the applet case
                    IlpServiceLoggers.ilog_cpl_service_urlaccess.log(Level.FINE,
                                              "java.lang.SecurityException when trying to ask about current directory, this"
                                              + " is probably an applet");
                    currentDirectory = null;
                }
                currentDirectoryKnown = true;
            }
            return currentDirectory;
        }

        /**
         * Adds a relative path to the set of bases to be searched.
         * 
         * <p>If <i>path</i> ends with ".jar", then the path is considered to denote
         * a jar file in which the accessed resources are, else the path is considered to
         * be a directory to be searched for the accessed resources.
         * 
         * 
         * @param path A relative path.
         */
        public void addRelative(String path) {
            // The ".jar" test is case-sensitive, so "LIB.JAR" is treated as a directory. A null
            // path throws NullPointerException here.
            if (path.endsWith(".jar")) {
                if (!jars.contains(path)) {
                    jars.addElement(path);
                    if (verbose) {
                        IlpServiceLoggers.ilog_cpl_service_urlaccess.log(Level.CONFIG, "Jar file {0} added to search path", path);
                    }
                } else {
                    if (verbose && IlpServiceLoggers.ilog_cpl_service_urlaccess.isLoggable(Level.FINEST)) {
                        IlpServiceLoggers.ilog_cpl_service_urlaccess.log(Level.FINEST, "Jar file {0} was already on search path", path);
                    }
                }
            } else {
                // A trailing separator makes the entry act as a directory base. For example,
                // "images" becomes "images/", so a later "a.gif" resolves to ".../images/a.gif"
                // instead of replacing the last segment. An empty path is left empty and stands
                // for the base itself.
                if (path.length() > 0
                        && !path.endsWith("/")
                        && !path.endsWith(File.separator)) {
                    path = path + "/";
                }
                // Duplicates are detected after normalization, so "img" and "img/" count as one
                // entry.
                if (!directories.contains(path)) {
                    directories.addElement(path);
                    if (verbose) {
                        IlpServiceLoggers.ilog_cpl_service_urlaccess.log(Level.CONFIG, "Directory {0} added to search path", path);
                    }
                } else {
                    if (verbose && IlpServiceLoggers.ilog_cpl_service_urlaccess.isLoggable(Level.FINEST)) {
                        IlpServiceLoggers.ilog_cpl_service_urlaccess.log(Level.FINEST, "Directory {0} was already on search path", path);
                    }

                }
            }
        }

        /**
         * Adds an absolute URL to the set of bases to be searched.
         * 
         * <p>If the URL string ends with ".jar", then the url is considered to be
         * the location of a jar, else it is considered to be the location of a directory.
         * 
         * 
         *
         * @param url An absolute URL.
         */
        public void addAbsolute(URL url) {
            if (url.toString().endsWith(".jar")) {
                if (!jars.contains(url)) {
                    jars.addElement(url);
                    if (verbose) {
                        IlpServiceLoggers.ilog_cpl_service_urlaccess.log(Level.CONFIG, "Jar file {0} added to search path", url);
                    }
                } else {
                    if (verbose && IlpServiceLoggers.ilog_cpl_service_urlaccess.isLoggable(Level.FINEST)) {
                        IlpServiceLoggers.ilog_cpl_service_urlaccess.log(Level.FINEST, "Jar file {0} was already on search path", url);
                    }
                }
            } else {
                // A missing "file:" directory is still added to the search path; it is only
                // reported at FINER. Calling Exists opens the URL, but only when FINER logging is
                // enabled.
                if ("file".equals(url.getProtocol())
                        && !IlpURLUtil.Exists(url)
                        && verbose && IlpServiceLoggers.ilog_cpl_service_urlaccess.isLoggable(Level.FINER)) {
                    IlpServiceLoggers.ilog_cpl_service_urlaccess.log(Level.FINER, "Directory {0} doesn't exist", new Object[]{url});

                }
                if (!directories.contains(url)) {
                    directories.addElement(url);
                    if (verbose) {
                        IlpServiceLoggers.ilog_cpl_service_urlaccess.log(Level.CONFIG, "Directory {0} added to search path", url);
                    }
                } else {
                    if (verbose && IlpServiceLoggers.ilog_cpl_service_urlaccess.isLoggable(Level.FINEST)) {
                        IlpServiceLoggers.ilog_cpl_service_urlaccess.log(Level.FINEST, "Directory {0} was already on search path", url);
                    }

                }
            }
        }

        /**
         * Returns the URL unchanged and resolves a String against the document base, or else
         * against the current directory. Returns null for other types, for malformed results, and
         * when neither base is known.
         */
        private URL resolveURL(Object aURLReference) {
            if (aURLReference instanceof URL) {
                return (URL) aURLReference;
            } else if (aURLReference instanceof String) {
                String aURLString = (String) aURLReference;
                if (documentBase != null) {// then we consider the document base so that we
                                            // can find jar relative path !
                    try {
                        // Now test for jar files !!
                        URL returnURL = documentBase;

                        // Each leading "!" climbs out of one jar level. For
                        // "jar:file:/a/b/app.jar!/x/", the text between "jar:" (4 chars) and the
                        // last '!' is "file:/a/b/app.jar", and resolving "." against it gives
                        // "file:/a/b/". Extra "!" prefixes on a non-jar base are just stripped.
                        while (aURLString.startsWith("!")) {
                            aURLString = aURLString.substring(1);
                            if ("jar".equals(returnURL.getProtocol())) {
                                String urlString = returnURL.toString();
                                if (urlString.startsWith("jar:")) {

                                    int ip = urlString.lastIndexOf('!');
                                    if (ip >= 0) {
                                        urlString = urlString.substring(4, ip);
                                        URL aLocalURL = new URL(urlString);
                                        returnURL = new URL(aLocalURL,".");
                                    }
                                }
                            }
                        }
                        // getBases relies on resolving "" here to obtain the document base entry
                        // itself.
                        return new URL(returnURL,IlvURLUtil.escape(aURLString));
                    } catch (MalformedURLException mu) {
                        mu.printStackTrace();
                        return null;
                    }
                } else 
                {
                    // No document base: resolve relative to the current directory, if known.
                    String fileDir = getCurrentDirectory();
                    // The "!" prefixes carry no jar meaning in the file system, so they are
                    // discarded. Example: user.dir "/home/u" and "data/maps" give the directory
                    // "/home/u/data/maps/" on Unix.
                    if (fileDir != null) { 
                        // The access service was configured (by default) with
                        // a user.dir value
                        while (aURLString.startsWith("!")) {
                            aURLString = aURLString.substring(1);
                        }
                        final String fileSep = File.separator;
                        if (!fileDir.endsWith(fileSep)) {
                            fileDir += fileSep;
                        }
                        // '/' is converted to the platform separator. Unless the name ends in
                        // ".jar", a trailing separator is appended so the URL denotes a directory.
                        String fileExpl = fileDir + aURLString.replace('/', 
                                                                        File.separatorChar);
                        if (!fileExpl.endsWith(fileSep) && !fileExpl.endsWith(".jar")) {
                            fileExpl += fileSep;
                        }
                        try {
                            return IlvURLUtil.convertFilenameToURL(fileExpl);
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                            return null;
                        }
                    }
                }
            }

            return null;
        }

        /**
         * Gets the list of locations tried by this service to resolve a file
         * name to a URL.
         * 
         * @return A list of <code>URL</code>s.
         */
        public synchronized List getBases() {

            // Search order is significant because getFileLocation returns the first base where the
            // file exists: added directories, then the document base or current directory, then
            // jars. The list is rebuilt on every call, so it reflects setDocumentBase immediately.
            URL theURL = null;

            Vector bases = new Vector();

            if (directories.size() > 0) {
                Enumeration enuf = directories.elements();
                while (enuf.hasMoreElements()) {
                    theURL = resolveURL(enuf.nextElement());
                    if (theURL != null && !bases.contains(theURL)) {
                        bases.addElement(theURL);
                    }
                }
            }

            // This entry is added without a duplicate check, so it can also appear among the
            // directory bases.
            theURL = resolveURL("");//add the document base or the current directory
            if (theURL != null) {
                bases.addElement(theURL);

            }

            if (jars.size() > 0) {
                Enumeration enuf = jars.elements();
                while (enuf.hasMoreElements()) {
                    theURL = null;
                    //only elems denoting jar are added.
                    URL jarURL = resolveURL(enuf.nextElement());
                    if (jarURL == null) {
                        continue;
                    }
                    String baseURLString = jarURL.toString();
                    try {
                        // Wraps the archive location so that names resolve inside it. For example,
                        // "jar:file:/lib/icons.jar!/" plus "a.gif" gives
                        // "jar:file:/lib/icons.jar!/a.gif".
                        theURL = new URL("jar:" + baseURLString + "!/");
                    } catch (MalformedURLException m) {
                        m.printStackTrace();
                    }

                    if (theURL != null && !bases.contains(theURL)) {
                        bases.addElement(theURL);
                    }
                }
            }

            return bases;
        }
        /**
         * Locate a file, using the bases the {@link IlpURLAccessService} knows about.
         * <p>
         * The bases managed by the service are searched first; if the file is not found there,
         * the <code>CLASSPATH</code> is searched.
         * 
         * @param existingFilename The name of the file to locate.
         * @return The resolved URL, 
         * if it was found by the service, or <code>null</code> otherwise.
         */
        public URL getFileLocation(String existingFilename) {
            // By default the service bases are searched first and the classpath last.
            return getFileLocation(existingFilename, false, true);
        }
        
        /**
         * Locate a file, using the bases the {@link IlpURLAccessService} knows about.
         * <p>
         * This method differs from {@link #getFileLocation(String)} as it exposes the ability
         * to control the search behavior.
         * This method has no side effect: it just returns the URL. Unlike {@link #addRelative(String)} or 
         * or {@link #addAbsolute(URL)}, it does not add <code>existingFilename</code> to 
         * the list of locations tried by the service to locate other files given to the service later.
         * @param existingFilename The name of the file to locate.
         * @param classpathFirst If <code>true</code>, the <code>CLASSPATH</code> is searched
         * before the bases known by the URL access service.
         * @param classpathLast If <code>true</code> and if the file cannot be found inside the bases known by the URL access
         * service, the search continues with the <code>CLASSPATH</code> 
         * <p>
         * In another words if <code>classpathFirst</code> is <code>true</code>, this method scans it right at
         * the beginning, if <code>classpathLast</code> is <code>true</code> and <code>classpathFirst</code> is <code>false</code>, 
         * it is scanned at the end, and if both flags are <code>false</code>, it is not scanned at all.</p>
         * 
         * @return The resolved URL, 
         * if it was found by the service, or <code>null</code> otherwise.
         */
        public URL getFileLocation(String existingFilename, boolean classpathFirst, boolean classpathLast) {
            // A null name yields null rather than an exception.
            if (existingFilename == null) {
                if (verbose && IlpServiceLoggers.ilog_cpl_service_urlaccess.isLoggable(Level.FINEST)) {
                    IlpServiceLoggers.ilog_cpl_service_urlaccess.log(Level.FINEST, "Null filename passed to the URL access service! Results in null URL.");
                }
                return null;
            }
            // If the filename can be read from the class loader, it will be
            // returned
            if (classpathFirst) {
                URL url = IlvClassLoaderUtil.getResource(getClass(),
                                                         existingFilename);
                if (url != null) {
                    if (verbose && IlpServiceLoggers.ilog_cpl_service_urlaccess.isLoggable(Level.FINER)) {
                        IlpServiceLoggers.ilog_cpl_service_urlaccess.log(Level.FINER, "Resolved file {0} to {1}", new Object[]{existingFilename, url});
                    }
                    return url;
                } else if (IlpServiceLoggers.ilog_cpl_service_urlaccess.isLoggable(Level.FINEST)) {
                    IlpServiceLoggers.ilog_cpl_service_urlaccess.log(Level.FINEST, "File {0} not found on classpath. Continuing search....", existingFilename);
                }

            }
            List l = getBases();
            Iterator i = l.iterator();
            URL theFile = null;
            while (i.hasNext()) {
                Object base = i.next();
                try {
                    theFile = new URL((URL) base, existingFilename);
                } catch (MalformedURLException ex) {
                    continue;
                }
                // Each base costs an attempt to open the resource, which may be a network access
                // for HTTP bases.
                if (IlpURLUtil.Exists(theFile)) {
                    if (verbose && IlpServiceLoggers.ilog_cpl_service_urlaccess.isLoggable(Level.FINER)) {
                        IlpServiceLoggers.ilog_cpl_service_urlaccess.log(Level.FINER, "Resolved file {0} to {1}", new Object[]{existingFilename, theFile});
                    }
                    return theFile;
                } else if (IlpServiceLoggers.ilog_cpl_service_urlaccess.isLoggable(Level.FINEST)) {
                    IlpServiceLoggers.ilog_cpl_service_urlaccess.log(Level.FINEST, "Tried to resolve {0} to URL {1}, but failed. Continuing search....",
                                              new Object[]{existingFilename, theFile});
                }
            }
            // Now finally try on the CLASSPATH if no luck. If both classpathFirst and classpathLast are true
            // we will not consider the classpath at this instant (do not search classpath a second time).
            if (classpathLast && !classpathFirst) {
                URL url = IlvClassLoaderUtil.getResource(getClass(),
                                                         existingFilename);
                if (url != null) {
                    if (verbose && IlpServiceLoggers.ilog_cpl_service_urlaccess.isLoggable(Level.FINER)) {
                        IlpServiceLoggers.ilog_cpl_service_urlaccess.log(Level.FINER, "Resolved file {0} to {1}", new Object[]{existingFilename, url});
                    }
                    return url;
                } else if (IlpServiceLoggers.ilog_cpl_service_urlaccess.isLoggable(Level.FINEST)) {
                    IlpServiceLoggers.ilog_cpl_service_urlaccess.log(Level.FINEST, "File {0} not found on classpath.", existingFilename);
                }
            }

            // There was no file
            if (verbose && IlpServiceLoggers.ilog_cpl_service_urlaccess.isLoggable(Level.FINER)) {
                IlpServiceLoggers.ilog_cpl_service_urlaccess.log(Level.FINER, "{0} not found by the URL access service", existingFilename);
                if (IlpServiceLoggers.ilog_cpl_service_urlaccess.isLoggable(Level.FINEST)) {
                    // getBases is recomputed here only for the log message.
                    IlpServiceLoggers.ilog_cpl_service_urlaccess.log(Level.FINEST, classpathFirst ? "Searched: CLASSPATH and {0}" :
                                              (classpathLast ? "Searched: {0} and CLASSPATH" : "Searched: {0}"), new Object[]{getBases()});
                }
            }


            return null;
        }

        /**
         * Tells whether the service sould ignore synthetic {@link java.net.HttpURLConnection} URLs.
         * 
         * A synthtic {@link java.net.HttpURLConnection} is an URL created by the underlying web server
         * when it does not find the requested resource. Such an URL connection might return content
         * and therefore be considered as an existing resource. Setting this flag
         * to <code>true</code> makes the service consider an HTTP URL as existing only if it has a
         * last-modified date, possibly making some resources "invisible" that might actually exist.
         *
         * By default a value of <code>true</code> is used.
         * @return <code>true</code> if synthetic {@link java.net.HttpURLConnection} URLs are ignored,
         * <code>false</code> otherwise.
         */
        public static boolean isIgnoreSyntheticHttpURLs() {
            // The flag is static and shared with IlpURLUtil.Exists, so changing it affects every
            // service instance and every caller of Exists.
            return IlpURLUtil.IgnoreSyntheticHttpURLs;
        }

        /**
         * @param aFlag if <code>true</code>, synthetic HTTP URLs are ignored.
         * Default is <code>true</code>.
         */
        public static void setIgnoreSyntheticHttpURLs(boolean aFlag) {
            IlpURLUtil.IgnoreSyntheticHttpURLs = aFlag;
        }

        /**
         * Sets whether this class should be verbose
         * @param flag true if this class should be verbose 
         * false otherwise.
         */
        public void setVerbose(boolean flag) {
            this.verbose = flag;
        }

}
