/*
 * Resolves resource names to URLs and serves URL content and MIME types from memory. Each URL is
 * fetched once into synchronized maps and served from them until its entry is dropped.
 * getFileLocation, getMimeType, getContents and reload all go through load. load fetches http and
 * https through the HTTPConnectionService found in the global Lookup, and any other protocol
 * through URL.openConnection. removeFromCache, clear and reload drop cached bytes and types, so
 * the next request fetches them again. The constructor sets the nbres document base and the
 * resources directory before any lookup.
 */
package com.nokia.oss.tpfvwt.vwtvie.util;

import ilog.cpl.service.IlpDefaultURLAccessService;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.netbeans.modules.conmgr.HTTPConnectionService;
import org.openide.util.Lookup;

/**
 * Data and MIME entries are keyed by the URL's external form; URL entries are keyed by the
 * requested file name. These are plain maps, so data and MIME entries stay until they are
 * removed, cleared or reloaded.
 */
public class NbURLAccessService extends IlpDefaultURLAccessService {
    private static final int BUFFER_SIZE = 2048;

    private Map myMimeCache;
    private Map myDataCache;
    /**
     * Neither clear nor removeFromCache touches this map, so a name keeps resolving to the URL it
     * first got.
     */
    private Map myUrlCache;

    public NbURLAccessService() {
        try {
            // Either step failing is rethrown as an unchecked exception carrying the original
            // cause, so an instance is only created fully configured.
            setDocumentBase(new URL("nbres://"));
            addRelative("com/nokia/oss/tpfvwt/vwtvie/resources");
        } catch (IOException e) {
            IllegalStateException ise =
                new IllegalStateException(e.getMessage());
            ise.initCause(e);
            throw ise;
        }

        myUrlCache = Collections.synchronizedMap(new HashMap());
        myMimeCache = Collections.synchronizedMap(new HashMap());
        myDataCache = Collections.synchronizedMap(new HashMap());
    }

    @Override
    public URL getFileLocation(String filename) {
        // A cached URL is returned at once, without loading its content again.
        URL url = (URL) myUrlCache.get(filename);
        if (url == null) {
            try {
                // Absolute URL strings are loaded eagerly. If the string is not a URL, for example
                // default.css throwing MalformedURLException, or the content can't be read, the
                // name falls through to the superclass lookup.
                url = new URL(filename);
                this.load(url);
            } catch (Exception e) {
                url = null;
            }
        }
        if (url == null) {
            url = super.getFileLocation(filename);
        }
        // Only non-null results are cached, so a name that fails to resolve is looked up again on
        // every call.
        if (url != null) {
            myUrlCache.put(filename, url);
            Logger logger =
                Logger.getLogger(NbURLAccessService.class.getPackage().getName());
            if (logger.isLoggable(Level.FINE)) {
                logger.fine(getClass().getName() + "[ " + filename + "]: size =" +

                            myUrlCache.size());
            }
        }
        return url;
    }


    public String getMimeType(URL url) throws IOException {
        // With a null url the key is null. load never stores under a null key, so the result is
        // null after the warning.
        String mime = (String) myMimeCache.get(this.getURLString(url));
        Logger logger =
            Logger.getLogger(NbURLAccessService.class.getPackage().getName());
        if (mime == null) {
            if (url != null) {
                load(url);
            } else {
                logger.log(Level.WARNING, "URL is Null");
            }
            mime = (String) myMimeCache.get(this.getURLString(url));
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.finer("get mime type: " + url + " -> " + mime);
        }

        return mime;
    }


    public void removeFromCache(URL url) {
        Logger logger =
            Logger.getLogger(NbURLAccessService.class.getPackage().getName());
        if (logger.isLoggable(Level.FINER)) {
            logger.finer("remove: " + url);
        }

        myDataCache.remove(this.getURLString(url));
        myMimeCache.remove(this.getURLString(url));
    }


    public void clear() {
        myDataCache.clear();
        myMimeCache.clear();
    }


    public void reload(URL url) throws IOException {
        Logger logger =
            Logger.getLogger(NbURLAccessService.class.getPackage().getName());
        if (logger.isLoggable(Level.FINER)) {
            logger.finer("reload: " + url);
        }


        // Both entries are dropped before loading, so a failed reload leaves no stale bytes
        // behind.
        myDataCache.remove(this.getURLString(url));
        myMimeCache.remove(this.getURLString(url));

        if (url != null) {
            this.load(url);
        } else {
            logger.log(Level.WARNING, "URL is Null");
        }
    }


    public InputStream getContents(URL url) throws IOException {
        Logger logger =
            Logger.getLogger(NbURLAccessService.class.getPackage().getName());
        byte[] data = (byte[]) myDataCache.get(this.getURLString(url));
        if (data == null) {
            if (url != null) {
                this.load(url);
            } else {
                logger.log(Level.WARNING, "URL is Null");
            }
            data = (byte[]) myDataCache.get(this.getURLString(url));
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.finer("get contents: " + url + " -> " + data.length +
                         " bytes");
        }

        // Each call wraps the same cached array in a new stream, so callers get independent read
        // positions.
        return new ByteArrayInputStream(data);
    }


    private void load(URL url) throws IOException {
        Logger logger =
            Logger.getLogger(NbURLAccessService.class.getPackage().getName());
        if (logger.isLoggable(Level.FINER)) {
            logger.finer("load: " + url);
        }

        URLConnection connection = null;
        // Only http and https go through HTTPConnectionService. Every other protocol, such as
        // nbres or file, uses the URL's own handler.
        if ("http".equals(url.getProtocol()) ||
            "https".equals(url.getProtocol())) {
            HTTPConnectionService con = null;
            con =
                    Lookup.getDefault().lookup(HTTPConnectionService.class);

            connection = con.getURL(url.toString());
        } else {
            connection = url.openConnection();
        }

        // The MIME type is stored before the body is read. If reading fails, the type stays cached
        // but no data entry is added, so getContents loads again next time.
        String mime = connection.getContentType();
        myMimeCache.put(this.getURLString(url), mime);


        // Bytes are copied in 2048-byte chunks until read returns -1. The data entry is written
        // only after the whole stream has been read.
        byte[] buffer = new byte[NbURLAccessService.BUFFER_SIZE];
        try
        {
            try (ByteArrayOutputStream out =
                 new ByteArrayOutputStream(NbURLAccessService.BUFFER_SIZE)) 
            {
                try (InputStream in = connection.getInputStream()) 
                {
                    int l = in.read(buffer);
                    while (l >= 0) {
                        out.write(buffer, 0, l);
                        l = in.read(buffer);
                    }
                    myDataCache.put(this.getURLString(url), out.toByteArray());
                }
            }
        }
        catch (IOException ex)
        {
            // Read failures are logged and rethrown; errors while opening the connection or
            // getting the content type propagate as exceptions too.
            logger.log(Level.WARNING, "Exception caused : "+ex);
            throw ex;
        }
    }


    /**
     * A null URL maps to a null key, so callers can still query the maps without a
     * NullPointerException here.
     */
    private String getURLString(URL url) {
        if (url != null) {
            return url.toExternalForm();
        } else {
            return null;
        }

    }
}
