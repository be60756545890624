/*
 * Sets up the JTGO default context once per process and then gives access to the services
 * registered in it. initJTGO parses the deployment descriptor through this class's own class
 * loader, with the Xerces SAX parser factory forced only for the duration of the call. It then
 * registers an NbClassLoaderService and an NbURLAccessService in the default context.
 * addModuleClassLoader, getUrlAccessService, getModuleURL and getDefaultStyleSheetURL cast those
 * services back to these types, so they assume initJTGO has already run. loadTextFile is a
 * separate helper that reads a URL's whole content as text.
 */
package com.nokia.oss.tpfvwt.vwtvie.util;

import com.nokia.oss.desilg.ilgtgo.context.NbClassLoaderService;

import ilog.cpl.IlpSystem;
import ilog.cpl.IlpTGOProduct;
import ilog.cpl.service.IlpClassLoaderService;
import ilog.cpl.service.IlpDefaultURLAccessService;
import ilog.cpl.service.IlpURLAccessService;
import ilog.cpl.storage.IlpDeploymentParsingException;
import ilog.cpl.util.IlpTypeConverter;
import ilog.tgo.IltSystem;
import ilog.tgo.service.IltDefaultContext;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.Lookup;

public class IlogResourceManager {

    private static final int BUFFER_SIZE = 1024;

    /**
     * Set only after every step of initJTGO succeeds. A failed attempt leaves it false, so a later
     * call retries the whole setup. It is read and written only inside the synchronized initJTGO.
     */
    private static boolean theInitialized = false;

    private static final String SAX_PARSER_FACTORY = "javax.xml.parsers.SAXParserFactory";
    /**
     * Forced as the SAX parser factory only while IltSystem.Init parses the deployment descriptor.
     */
    private static final String XERCES_SAX_PARSER = "org.apache.xerces.jaxp.SAXParserFactoryImpl";

    private static Logger getLogger() {
        return Logger.getLogger(IlogResourceManager.class.getPackage().getName());
    }

    /**
     * Expects the class-loader service installed by initJTGO, since the lookup result is cast to
     * NbClassLoaderService before the loader is added.
     */
    public static void addModuleClassLoader(ClassLoader cl) {
        IltDefaultContext ctx = (IltDefaultContext) IlpSystem.GetDefaultContext();

        NbClassLoaderService cld = (NbClassLoaderService) ctx.getService(IlpClassLoaderService.class);
        cld.addModuleClassLoader(cl);
    }

    /*
     * Hide static members
     */
    private static class IlogResourceManagerHolder {
        
        /**
         * Class path resource, resolved in initJTGO through the class loader that loaded
         * IlogResourceManager.
         */
        private static String theDeploymentDescriptor = "com/nokia/oss/tpfvwt/vwtvie/resources/deploy.xml";
        private static String theDefaultStyleSheet = "default.css";
    }

    public static String getDefaultStyleSheet() {
        return IlogResourceManagerHolder.theDefaultStyleSheet;
    }

    /**
     * The bare name is not an absolute URL, so NbURLAccessService.getFileLocation falls back to
     * its superclass lookup, whose relative paths include the resources directory.
     */
    public static URL getDefaultStyleSheetURL() {
        return getModuleURL(getDefaultStyleSheet());
    }

    public static URL getModuleURL(String pathName) {
        return getUrlAccessService().getFileLocation(pathName);
    }

    public static IlpTypeConverter getTypeConverter() {
        IltDefaultContext ctx = (IltDefaultContext) IlpSystem.GetDefaultContext();
        return ctx.getTypeConverter();
    }

    /**
     * The cast matches the service type registered by initJTGO. Nothing here checks that
     * initialization has happened.
     */
    public static NbURLAccessService getUrlAccessService() {
        IltDefaultContext ctx = (IltDefaultContext) IlpSystem.GetDefaultContext();
        return (NbURLAccessService) ctx.getService(IlpURLAccessService.class);
    }

    public synchronized static void initJTGO() throws FileNotFoundException,
        IOException, IlpDeploymentParsingException {
        // The class lock plus this flag keep concurrent or repeated callers from running the setup
        // again after it has succeeded once.
        if (!theInitialized) {
            // The current factory setting (null when unset: the platform's default parser) is kept
            // so the finally block can put it back.
            String defaultSaxParser =
                System.getProperty(SAX_PARSER_FACTORY);
            try {
                if (getLogger().isLoggable(Level.FINE)) {
                    getLogger().fine("Network View: JTGO release " +
                                                       IlpTGOProduct.getVersionString() +
                                                       " in use");
                }
                ClassLoader cl = IlogResourceManager.class.getClassLoader();
                // The module's loader is the context loader while JTGO initializes. The finally
                // block then installs the loader from the global Lookup, not the one the thread
                // had before.
                Thread.currentThread().setContextClassLoader(cl);
                System.setProperty(SAX_PARSER_FACTORY, XERCES_SAX_PARSER);
                final String descriptor = getDeploymentDescriptor();
                // getResource returns null when the descriptor is not on this loader's path. The
                // next line then throws NullPointerException and theInitialized stays false.
                URL url = cl.getResource(descriptor);
                IltSystem.Init(url.toExternalForm());
                // The services are added only after IltSystem.Init, because the default context
                // they go into is fetched after initialization.
                NbClassLoaderService cld = new NbClassLoaderService();
                ClassLoader ourLoader = IlogResourceManager.class.getClassLoader();
                cld.addModuleClassLoader(ourLoader);
                NbURLAccessService uas = new NbURLAccessService();
                IltDefaultContext ctx = (IltDefaultContext) IlpSystem.GetDefaultContext();
                ctx.addService(IlpClassLoaderService.class, cld);
                ctx.addService(IlpURLAccessService.class, uas);
                IlpDefaultURLAccessService.setIgnoreSyntheticHttpURLs(false);
                theInitialized = true;
            } finally {
                // Runs on success and on failure, so the thread's loader and the SAX property are
                // reset either way.
                Lookup l = Lookup.getDefault();
                ClassLoader netbeansLoader =l.lookup(ClassLoader.class);
                Thread.currentThread().setContextClassLoader(netbeansLoader);
                // A null saved value means the property was unset before the call, so it is
                // removed rather than set.
                if (defaultSaxParser == null) {
                    System.clearProperty(SAX_PARSER_FACTORY);
                } else {
                    System.setProperty(SAX_PARSER_FACTORY, defaultSaxParser);
                }
            }

        }
    }

    /**
     * Reads the stream in chunks of BUFFER_SIZE chars using the platform default charset, since
     * the reader is given none. An empty resource yields an empty string. If openStream throws,
     * nothing has been opened and the exception propagates.
     */
    public static String loadTextFile(URL textURL) throws IOException {
        String resultStr = null;

        InputStream in = textURL.openStream();
        InputStreamReader reader = new InputStreamReader(in);

        StringWriter writer = new StringWriter();
        char[] chars = new char[IlogResourceManager.BUFFER_SIZE];

        try {
            int l = reader.read(chars, 0, IlogResourceManager.BUFFER_SIZE);
            while (l >= 0) {
                writer.write(chars, 0, l);
                l = reader.read(chars, 0, IlogResourceManager.BUFFER_SIZE);
            }
            resultStr = writer.toString();
        } finally {
            // Closing the reader also closes the underlying URL stream.
            reader.close();
            writer.close();
        }

        return resultStr;
    }

    private static String getDeploymentDescriptor() {
        return IlogResourceManagerHolder.theDeploymentDescriptor;
    }


}
