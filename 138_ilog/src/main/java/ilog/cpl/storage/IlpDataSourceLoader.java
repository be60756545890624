package ilog.cpl.storage;

import ilog.cpl.datasource.IlpIdentifierFactory;
import ilog.cpl.datasource.IlpMutableDataSource;
import ilog.cpl.storage.internal.IlpSAXDataHandler;
import ilog.cpl.storage.internal.IlpSAXDataHandlerFactory;
import ilog.cpl.util.IlpFilter;
import ilog.views.util.IlvClassLoaderUtil;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.XMLReader;

/**
 * Loads objects from a CPL data XML document into a mutable data source.
 * <p>
 * The entire XML document is parsed by the method parse(IlpFilter), and the loaded objects
 * selected by the filter are added to the data source. The SAX handler used for parsing is
 * created by createDataHandler(), that can be overwritten.
 * <p>
 */
public class IlpDataSourceLoader implements IlpSAXDataHandlerFactory {

	private org.xml.sax.InputSource inputSource;
	private IlpMutableDataSource dataSource;
	private XMLReader xmlReader;
	private IlpIdentifierFactory identifierFactory;
	private Object parentId;
	/**
	 * Objects are buffered by default; validation depends on the constructor used.
	 */
	private boolean buffering = true;
	private boolean validating;

	/**
	 * Creates a data source loader for loading objects from a file.
	 * The file is not actually read until the method parse is called.
	 * <p>
	 * @param location The file where the objects are serialized. The location is resolved
	 * by the URL access service of the data source context.
	 * @param dataSource A mutable data source in which the objects are loaded.
	 * @throws FileNotFoundException if a file with the specified location cannot be found.
	 */
	public IlpDataSourceLoader(String location, IlpMutableDataSource dataSource) throws FileNotFoundException {
	  this(location, dataSource, true);
	}

	/**
	 * Creates a data source loader for loading objects from a file.
	 * The file is not actually read until the method parse is called.
	 * <p>
	 * @param location The file where the objects are serialized. The location is resolved
	 * by the URL access service of the data source context.
	 * @param dataSource A mutable data source in which the objects are loaded.
     * @throws FileNotFoundException if a file with the specified location cannot be found.
	 * @param validate Use validation
	 */
	public IlpDataSourceLoader(String location, IlpMutableDataSource dataSource, boolean validate) throws FileNotFoundException {
		this.dataSource = dataSource;
		this.validating = validate;

		// The location is resolved at construction, so a missing file fails here with
		// FileNotFoundException rather than later in parse.
		URL url = dataSource.getContext().getURLAccessService().getFileLocation(location);
		if (url == null) {
			throw new FileNotFoundException(location + " not found"); //$NON-NLS-1$
		}
		// Only the resolved URL string is kept as the system id; the file is not opened until
		// parse.
		this.inputSource = new InputSource(url.toString());
	}

	/**
	 * Creates a data source loader for loading objects from an input source.
	 * The file is not actually read until the method parse is called.
	 * <p>
	 * @param inputSource The file where the objects are serialized.
	 * @param dataSource A mutable data source in which the objects are loaded.
	 */
	public IlpDataSourceLoader(org.xml.sax.InputSource inputSource, IlpMutableDataSource dataSource) {
	  this(inputSource, dataSource, true);
	}

	/**
	 * Creates a data source loader for loading objects from an input source.
	 * The file is not actually read until the method parse is called.
	 * <p>
	 * @param inputSource The file where the objects are serialized.
	 * @param dataSource A mutable data source in which the objects are loaded.
	 * @param validate Use validation
	 */
	public IlpDataSourceLoader(org.xml.sax.InputSource inputSource, IlpMutableDataSource dataSource, boolean validate) {
		this.dataSource = dataSource;
		this.inputSource = inputSource;
		this.validating = validate;
	}

	public synchronized XMLReader getXMLReader() throws SAXException, ParserConfigurationException {
	  // Built once and cached under the lock. All parse calls on this loader reuse the same
	  // reader, with the validation setting from the first call.
	  if (xmlReader == null) {
	    SAXParserFactory factory = SAXParserFactory.newInstance();
      factory.setValidating(validating);
      factory.setNamespaceAware(true);
	    SAXParser saxParser = factory.newSAXParser();
            xmlReader = saxParser.getXMLReader();
            try {
                // The schema validation feature is set only for the JDK internal Xerces or Apache
                // Xerces readers. A missing class skips that check.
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
            try {
                // Lets a Xerces reader accept Java encoding names. Readers that do not know or
                // support the feature keep their default.
                xmlReader.setFeature("http://apache.org/xml/features/allow-java-encodings", true); //$NON-NLS-1$
            } catch (SAXNotRecognizedException e) {
            } catch (SAXNotSupportedException e) {
            }
	    // Disabled before the entity resolver is installed, and features a reader rejects are
	    // skipped.
	    disableExternalEntities(xmlReader);
	    xmlReader.setEntityResolver(new IlpEntityResolver(dataSource.getContext().getURLAccessService()));
	  }
	  return xmlReader;
	}

	private static void disableExternalEntities(XMLReader reader) {
		String[] features = {
			"http://xml.org/sax/features/external-general-entities", //$NON-NLS-1$
			"http://xml.org/sax/features/external-parameter-entities", //$NON-NLS-1$
			"http://apache.org/xml/features/nonvalidating/load-external-dtd" //$NON-NLS-1$
		};
		// Each feature is set on its own so one rejection does not stop the rest.
		for (String feature : features) {
			try {
				reader.setFeature(feature, false);
			} catch (SAXNotRecognizedException e) {
			} catch (SAXNotSupportedException e) {
			}
		}
	}

    /**
     * Sets the identifier factory of objects loaded.
     * @param identifierFactory The identifier factory.
     */
    public void setIdentifierFactory(IlpIdentifierFactory identifierFactory) {
        this.identifierFactory = identifierFactory;
    }

	/**
	 * Returns the identifier factory of objects read.
	 * @return The identifier factory.
	 */
	public IlpIdentifierFactory getIdentifierFactory() {
		return identifierFactory;
	}

	/**
	 * Sets the identifier of the parent of objects loaded.
	 * By default objects have no parents.
	 * @param parentId The identifier of the parent.
	 */
	public void setParentIdOfRootObjects(Object parentId) {
		this.parentId = parentId;
	}

	/**
	 * Returns the identifier of the parent of objects read.
	 * By default objects have no parents.
	 * @return The identifier of the parent.
	 */
	public Object getParentIdOfRootObjects() {
		return parentId;
	}

	/**
	 * Sets whether objects are buffered before being added to the data source.
	 * By default objects are buffered.
	 */
	public void setBuffering(boolean buffering) {
		this.buffering = buffering;
	}

	/**
	 * Gets whether objects are buffered before being added to the data source.
	 * By default objects are buffered.
	 */
	public boolean getBuffering() {
		return buffering;
	}

	/**
	 * Returns the input source. This is the file set at the construction of the loader.
	 * @return The input source.
	 */
	public org.xml.sax.InputSource getInputSource() {
		return inputSource;
	}

	/**
	 * Parses a CPL data document.
	 * @throws IOException if this resource cannot be accessed
	 * @throws SAXException if this resource cannot be parsed or resolved correctly.
	 */
	public void parse() throws IOException, SAXException {
		// A null filter is passed on to the handler as is.
		parse(null);
	}

	/**
	 * Parses a CPL data document.
	 * @param filter The filter used to select objects added to the data source.
	 * @throws IOException if this resource cannot be accessed
	 * @throws SAXException if this resource cannot be parsed or resolved correctly.
	 */
	public void parse(IlpFilter filter) throws IOException, SAXException {
		try {
			// A new handler is created on every call and installed on the cached reader, replacing
			// the handler of any previous parse.
			IlpSAXDataHandler dataHandler = createDataHandler(dataSource, getXMLReader(), getIdentifierFactory(), filter, getParentIdOfRootObjects(), getBuffering(), IlpStorageLoggers.ilog_cpl_storage_datasource);
			getXMLReader().setContentHandler(dataHandler);
			getXMLReader().parse(getInputSource());
		} catch (FactoryConfigurationError ex) {
			IlpStorageLoggers.ilog_cpl_storage_datasource.log(Level.FINE, "Can not get SAX parser", ex);
			// The factory error's wrapped exception is used as the message source and cause, so
			// only SAXException and IOException leave this method.
			SAXException se = new SAXException(ex.getException());
			se.initCause(ex.getException());
			throw se;
		} catch (ParserConfigurationException ex) {
			IlpStorageLoggers.ilog_cpl_storage_datasource.log(Level.FINE, "Can not get SAX parser", ex);
			SAXException se = new SAXException(ex);
			se.initCause(ex);
			throw se;
		} catch (SAXException ex) {
			// Failures are logged at FINE and rethrown unchanged.
			IlpStorageLoggers.ilog_cpl_storage_datasource.log(Level.FINE, "Can not load XML file", ex);
			throw ex;
		} catch (IOException e) {
			IlpStorageLoggers.ilog_cpl_storage_datasource.log(Level.FINE, "Can not load XML file", e);
			throw e;
		}
	}
	
	/**
	 * Creates SAX data handler to read XML file
	 * @param dataSource the data source to fill
	 * @param reader the XMLReader
	 * @param factory the identifier factory
	 * @param filter the filter
	 * @param parentId the id of the parent of loaded objects
	 * @param buffering whether the objects are buffered
	 * @param logger the logger to use
	 * 
	 * @return the handler
	 */
	public IlpSAXDataHandler createDataHandler(IlpMutableDataSource dataSource,
			XMLReader reader, IlpIdentifierFactory factory,
			IlpFilter filter, Object parentId, boolean buffering,
			Logger logger) {
		// Tests the loader's own data source, not the dataSource argument. If it is a handler
		// factory, it builds the handler; otherwise the default SAX data handler is used.
		if (this.dataSource instanceof IlpSAXDataHandlerFactory)
			return ((IlpSAXDataHandlerFactory)this.dataSource).createDataHandler(dataSource, reader, factory, filter, parentId, buffering, logger);
		return new IlpSAXDataHandler(dataSource, reader, factory, filter, parentId, buffering, logger);
	}
}
