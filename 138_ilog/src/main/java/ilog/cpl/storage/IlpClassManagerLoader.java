package ilog.cpl.storage;

import ilog.cpl.IlpSystem;
import ilog.cpl.model.IlpMutableClassManager;
import ilog.cpl.service.IlpContext;
import ilog.cpl.service.IlpURLAccessService;
import ilog.cpl.storage.internal.IlpSAXClassHandler;
import ilog.cpl.util.IlpTypeConverter;
import ilog.views.util.IlvClassLoaderUtil;

import java.io.IOException;
import java.net.URL;
import java.util.logging.Level;

import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Loads a {@link IlpMutableClassManager}
 * from an XML document.
 */
public class IlpClassManagerLoader {

	private String location;
	private IlpMutableClassManager classManager;
	private IlpTypeConverter typeConverter;
	private IlpURLAccessService urlAccessService;
	private XMLReader xmlReader;
	private IlpContext context;
	/**
	 * Use validation
	 */
	private boolean validating;

	/**
	 * Creates a class manager loader.
	 * <p>
	 * @param location The URL of the XML document that is used by this loader.
	 * @param classManager The class manager that is loaded.
         * @param typeConverter a type converter assigned to properties created.
	 * @param urlAccessService The URL access service used to resolve resources in the class manager definition.
	 */
	public IlpClassManagerLoader(String location, IlpMutableClassManager classManager,
			IlpTypeConverter typeConverter, IlpURLAccessService urlAccessService) {
	  this(location, classManager, typeConverter, urlAccessService, true);
	}

	/**
	 * Creates a class manager loader.
	 * <p>
	 * @param location The URL of the XML document that is used by this loader.
	 * @param classManager The class manager that is loaded.
     * @param typeConverter a type converter assigned to properties created.
	 * @param urlAccessService The URL access service used to resolve resources in the class manager definition.
	 * @param validating Use validation during reading
	 */
	public IlpClassManagerLoader(String location, IlpMutableClassManager classManager,
			IlpTypeConverter typeConverter, IlpURLAccessService urlAccessService, boolean validating) {
		// No context is given, so the system default context is used; the converter and URL
		// service are still the ones passed in.
		this.context = IlpSystem.GetDefaultContext();
		this.typeConverter = typeConverter;
		this.urlAccessService = urlAccessService;
		this.location = location;
		this.classManager = classManager;
		this.validating = validating;
	}

	/**
	 * Creates a class manager loader.
	 * <p>
	 * @param location The URL of the XML document that is used by this loader.
	 * @param context The model context.
	 */
	public IlpClassManagerLoader(String location, IlpContext context) {
	  this(location, context, true);
	}

	/**
	 * Creates a class manager loader.
	 * <p>
	 * @param location The URL of the XML document that is used by this loader.
	 * @param context The model context.
	 * @param validating Use validation during reading
	 */
	public IlpClassManagerLoader(String location, IlpContext context, boolean validating) {
		this.location = location;
		this.context = context;
		// Type converter, URL access service and class manager are all taken from the context, so
		// the context must not be null.
		this.typeConverter = context.getTypeConverter();
		this.urlAccessService = context.getURLAccessService();
		this.classManager = context.getClassManager();
		this.validating = validating;
	}

	/**
	 * Returns the URL for this loader.
	 * <p>
	 * @return the URL
	 */
	public URL getURL() {
		// The location is resolved again on each call. parse calls this twice, once for the log
		// message and once for parsing.
		return urlAccessService.getFileLocation(location);
	}

	/**
	 * Returns the XML reader for this loader.
	 * <p>
	 * @return The XMLReader
	 * @throws SAXException If the SAX parser could not be instantiated.
	 * @throws ParserConfigurationException If the SAX parser could not be configured.
	 */
	public synchronized XMLReader getXMLReader() throws SAXException, ParserConfigurationException {
		// The reader is built once and cached under the lock. Later changes to validating or the
		// URL service do not affect it.
		if (xmlReader == null) {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setValidating(validating);
			factory.setNamespaceAware(true);
			SAXParser saxParser = factory.newSAXParser();
			xmlReader = saxParser.getXMLReader();
            try {
                // The schema validation feature is set only when the reader is the JDK's internal
                // Xerces or Apache Xerces. ClassNotFoundException means that parser is not
                // available, and the check is skipped.
                Class<?> cl = IlvClassLoaderUtil.forName(getClass(), "com.sun.org.apache.xerces.internal.parsers.SAXParser"); //$NON-NLS-1$
                if (cl.isAssignableFrom(xmlReader.getClass())) {
                    xmlReader.setFeature("http://apache.org/xml/features/validation/schema", validating); //$NON-NLS-1$
                }
            } catch (ClassNotFoundException e) {
            }
            try {
                Class<?> cl = IlvClassLoaderUtil.forName(getClass(), "org.apache.xerces.parsers.SAXParser"); //$NON-NLS-1$
                if (cl.isAssignableFrom(xmlReader.getClass())) {
                    xmlReader.setFeature("http://apache.org/xml/features/validation/schema", validating); //$NON-NLS-1$
                }
            } catch (ClassNotFoundException e) {
            }
      // External entities are disabled after the parser-specific features are set, and unsupported
      // features are ignored.
      disableExternalEntities(xmlReader);
      xmlReader.setEntityResolver(new IlpEntityResolver(urlAccessService));
		}
		return xmlReader;
	}

	private static void disableExternalEntities(XMLReader reader) {
		String[] features = {
			"http://xml.org/sax/features/external-general-entities", //$NON-NLS-1$
			"http://xml.org/sax/features/external-parameter-entities", //$NON-NLS-1$
			"http://apache.org/xml/features/nonvalidating/load-external-dtd" //$NON-NLS-1$
		};
		for (String feature : features) {
			try {
				reader.setFeature(feature, false);
			} catch (SAXException e) {
			}
		}
	}

	/**
	 * Parses the XML document into a class manager.
	 * <p>
	 * @throws IOException If an I/O error occurs.
	 * @throws SAXException If a SAX parsing error occurs.
	 */
	public void parse() throws IOException, SAXException {
		try {
			IlpSAXClassHandler handler = new IlpSAXClassHandler(context, classManager, typeConverter);
                        IlpStorageLoggers.ilog_cpl_storage_model.log(Level.CONFIG, "Loading classes from: {0}", new Object [] {getURL()});
			// Runs on the cached reader before parse below, which uses that same reader.
			handler.readClasses(getXMLReader());
			URL url = getURL();
			if (url == null) {
				throw new IOException("Can not resolve uri " + location);
			}
			getXMLReader().parse(url.toString());
		} catch (FactoryConfigurationError ex) {
			IlpStorageLoggers.ilog_cpl_storage_model.log(Level.FINE, "Can not get SAX parser", ex);
			// The wrapped exception of the factory error becomes the message source and cause. A
			// caller only has to handle SAXException or IOException.
			SAXException se = new SAXException(ex.getException());
			se.initCause(ex.getException());
			throw se;
		} catch (ParserConfigurationException ex) {
			IlpStorageLoggers.ilog_cpl_storage_model.log(Level.FINE, "Can not get SAX parser", ex);
			SAXException se = new SAXException(ex);
			se.initCause(ex);
			throw se;
		} catch (SAXException ex) {
			// Parse and I/O failures are logged at FINE with the location and rethrown unchanged.
			IlpStorageLoggers.ilog_cpl_storage_model.log(Level.FINE, "Can not load XML file from uri "+location, ex);
			throw ex;
		} catch (IOException ex) {
			IlpStorageLoggers.ilog_cpl_storage_model.log(Level.FINE, "Can not load XML file from uri "+location, ex);
			throw ex;
		}
	}
}
