package ilog.cpl.storage;

import ilog.cpl.service.IlpBlinkingManager;
import ilog.cpl.service.IlpClassLoaderService;
import ilog.cpl.service.IlpContext;
import ilog.cpl.service.IlpDefaultContext;
import ilog.cpl.service.IlpDefaultURLAccessService;
import ilog.cpl.service.IlpMonitoringService;
import ilog.cpl.service.internal.IlpServiceUtilities;
import ilog.cpl.storage.internal.IlpLoggerErrorHandler;
import ilog.cpl.util.IlpTypeConverter;
import ilog.mt.IlSwingThreadSyncStrategy;
import ilog.mt.IlSynchronizationStrategy;
import ilog.mt.IlSynchronizeOnLockStrategy;
import ilog.views.swing.IlvThreadedActivityMonitor;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;
import java.util.logging.Level;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * This class allows you to parse a deployment file (in XML) at the Storage layer level.
 * The resulting configuration is obtained by modifying an instance of a class which implements the <code>IlpContext</code> interface passed as argument to the argument <code>parse</code> method.
 */
public class IlpDeploymentParser {

	/**
	 * Either a File or a URL, set once by a constructor and never null.
	 */
	private Object deploymentSource;

	/**
	 * Constructor used to parse a deployment defined in a File
	 * @param deploymentFile A File
	 */
	public IlpDeploymentParser(File deploymentFile) {
		if (deploymentFile == null)
			throw new IllegalArgumentException("deploymentFile must be non null");
		deploymentSource = deploymentFile;
	}

	/**
	 * Constructor used to parse a deployment defined in a URL
	 * @param deploymentURL A URL
	 */
	public IlpDeploymentParser(URL deploymentURL) {
		if (deploymentURL == null)
			throw new IllegalArgumentException("deploymentURL must be non null");
		deploymentSource = deploymentURL;
	}

	/**
	 * Parse the deployment.
	 * The <code>applicationResource</code> argument should be the <code>URL</code> of the page currently being processed.
	 * The elements of the deployment file are then processed, modifying the argument <code>context</code> as needed.
	 * <p>
	 * This method is equivalent to <code>parse(applicationResource, context, true)</code>.
	 * 
	 * @param applicationResource The URL of the page currently being processed
	 * @param context The context which will be modifed as a result of the parsing of the deployment file
	 * @throws IOException
	 * @throws IlpDeploymentParsingException
	 */
	public void parse(URL applicationResource, IlpDefaultContext context) throws IOException, IlpDeploymentParsingException {
		parse(applicationResource, context, true);
	}
	
	/**
	 * Parse the deployment.
	 * The <code>applicationResource</code> argument should be the <code>URL</code> of the page currently being processed.
	 * The elements of the deployment file are then processed, modifying the argument <code>context</code> as needed.
	 * 
	 * @param applicationResource The URL of the page currently being processed
	 * @param context The context which will be modifed as a result of the parsing of the deployment file
	 * @param validate Controls the handling of grammar verification of the XML file
	 * @throws IOException
	 * @throws IlpDeploymentParsingException
	 */
	public void parse(URL applicationResource, IlpDefaultContext context, boolean validate) throws IOException, IlpDeploymentParsingException {
		InputSource inputSource = null;
		// FileReader decodes with the platform default charset, and the parser then ignores the
		// file's encoding declaration. A URL is passed as a system id, so the parser opens it and
		// detects the encoding itself.
		if (deploymentSource instanceof File) {
		    FileReader fr = new FileReader((File)deploymentSource);
			inputSource = new InputSource(fr);
		} else if (deploymentSource instanceof URL) {
			inputSource = new InputSource(((URL)deploymentSource).toExternalForm());
		} else
			throw new IOException("Unknown deployment source");

		// Sections are applied to the context one after another. A failure part way through leaves
		// the changes already made in place.
		try {
			DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
			// Whitespace-only text nodes are dropped only when validating against a grammar. With
			// validate false they remain, so the child loops in parseLocale and
			// configureBlinkingManager match by node name and skip those text nodes.
			docBuilderFactory.setIgnoringElementContentWhitespace(true);
			docBuilderFactory.setNamespaceAware(true);
			docBuilderFactory.setValidating(validate);
			if (validate) {
				// Set schema language
				try {
					docBuilderFactory.setAttribute("http://java.sun.com/xml/jaxp/properties/schemaLanguage", "http://www.w3.org/2001/XMLSchema");
				} catch (IllegalArgumentException iae) {
					// ignore error, validation won't be enabled
					IlpStorageLoggers.ilog_cpl_storage_deployment.log(Level.WARNING, "Validation could not be enabled due to {0}", iae);
				}
			}

			DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
			// Entities are resolved during docBuilder.parse, before this document's <urlAccess>
			// section is applied. A document base or paths declared there therefore play no part
			// in resolving this same document.
			docBuilder.setEntityResolver(new IlpEntityResolver(context.getURLAccessService()));
			docBuilder.setErrorHandler(new IlpLoggerErrorHandler(IlpStorageLoggers.ilog_cpl_storage_deployment));
			Document deploymentDoc = docBuilder.parse(inputSource);

			if (deploymentDoc == null)
				throw new IlpDeploymentParsingException("Deployment descriptor could not be found");

			Element deploymentElement = deploymentDoc.getDocumentElement();

			// Locale
			NodeList localeNodeList = deploymentElement.getElementsByTagName("locale");
			if (localeNodeList.getLength() > 0) {
				Element localeElement = (Element)localeNodeList.item(0);
				if (localeElement != null)
					parseLocale(localeElement, context);
			}
			// Class loader
			NodeList classLoaderNodeList = deploymentElement.getElementsByTagName("classLoader");
			if (classLoaderNodeList.getLength() > 0) {
				Element classLoaderElement = (Element)classLoaderNodeList.item(0);
				if (classLoaderElement != null)
					loadClassLoader(classLoaderElement, context);
			}
			// Type converter
			NodeList typeConverterNodeList = deploymentElement.getElementsByTagName("typeConverter");
			if (typeConverterNodeList.getLength() > 0) {
				Element typeConverterElement = (Element)typeConverterNodeList.item(0);
				if (typeConverterElement != null)
					loadTypeConverter(typeConverterElement, context);
			}

			// Handle custom elements marked handleFirst first
			NodeList nl = deploymentElement.getElementsByTagName("custom");
			for (int i = 0; i < nl.getLength(); i++) {
				Element customElement = (Element) nl.item(i);
				String handleFirst = customElement.getAttribute("handleFirst");
				handleFirst = (handleFirst != null) ? handleFirst.trim() : "";
				if ("true".equals(handleFirst)) {
					// Handling the custom element
					loadCustomElement(customElement, context);
				}
			}

			// URL Access
			IlpDefaultURLAccessService urlAccess = (IlpDefaultURLAccessService)context.getURLAccessService();

			NodeList urlAccessNodeList = deploymentElement.getElementsByTagName("urlAccess");
			Element urlAccessElement = null;
			if (urlAccessNodeList.getLength() > 0) {
				urlAccessElement = (Element)urlAccessNodeList.item(0);
			}
			// The element is null when the section is absent. applicationResource is applied only
			// through the null-element or documentBase fallback inside configureUrlAccess.
			configureUrlAccess(urlAccessElement, urlAccess, applicationResource);
			// Class manager
			NodeList classManagerNodeList = deploymentElement.getElementsByTagName("classManager");
			if (classManagerNodeList.getLength() > 0) {
				Element classManagerElement = (Element)classManagerNodeList.item(0);
				if (classManagerElement != null)
					loadClassManager(classManagerElement, context, validate);
			}
			// Blinking manager
			NodeList blinkingManagerNodeList = deploymentElement.getElementsByTagName("blinkingManager");
			if (blinkingManagerNodeList.getLength() > 0) {
				Element blinkingManagerElement = (Element)blinkingManagerNodeList.item(0);
				if (blinkingManagerElement != null) {
					// A <blinkingManager> section requires the context to already provide a
					// manager; this code configures it and never creates one.
					IlpBlinkingManager manager = context.getBlinkingManager();
					if (manager != null) {
						configureBlinkingManager(blinkingManagerElement, manager);
					} else {
						throw new IlpDeploymentParsingException("Blinking manager not available");
					}
				}
			}
			// Synchronization strategy
			NodeList notifNodeList = deploymentElement.getElementsByTagName("synchronizationStrategy");
			if (notifNodeList.getLength() > 0) {
				Element notifElement = (Element)notifNodeList.item(0);
				if (notifElement != null) {
					String type = notifElement.getAttribute("type");
					type = (type != null) ? type.trim() : "";
					// The type is compared after trimming and is case-sensitive. Any other value,
					// including an absent attribute, adds no strategy service.
					if ("application".equals(type)) {
						// In an application, default strategy is at SwingThread level
						context.addService(IlSynchronizationStrategy.class, new IlSwingThreadSyncStrategy());
						IlpStorageLoggers.ilog_cpl_storage_deployment.log(Level.CONFIG, "Use synchronization strategy for application (using Swing event thread)");
					} else if ("servlet".equals(type)) {
						// In a servlet, default strategy is at model level, synchronizing on the model
						context.addService(IlSynchronizationStrategy.class, new IlSynchronizeOnLockStrategy());
						IlpStorageLoggers.ilog_cpl_storage_deployment.log(Level.CONFIG, "Use synchronization strategy for servlet (synchronizing on the model)");
					} else {
						IlpStorageLoggers.ilog_cpl_storage_deployment.log(Level.CONFIG, "Invalid synchronizationStrategy definition, the default one is being used.");
					}
				}
			}

			// Handle the remaining custom elements
			for (int i = 0; i < nl.getLength(); i++) {
				Element customElement = (Element) nl.item(i);
				String handleFirst = customElement.getAttribute("handleFirst");
				handleFirst = (handleFirst != null) ? handleFirst.trim() : "";
				if (handleFirst.equals("") || "false".equals(handleFirst)) {
					// Handling the custom element
					loadCustomElement(customElement, context);
				} else {
					if (! "true".equals(handleFirst)) {
						IlpStorageLoggers.ilog_cpl_storage_deployment.log(Level.CONFIG,  "customElement with handleFirst={0} is ignored, as {0} is not a valid value", new Object[] {handleFirst});
					}
				}
			}

			// Monitoring service
			NodeList monitoringNodeList = deploymentElement.getElementsByTagName("monitoring");
			// Monitoring is handled last, after the remaining custom handlers.
			if (monitoringNodeList.getLength() > 0) {
				Element monitoringElement = (Element)monitoringNodeList.item(0);
				if (monitoringElement != null)
					configureMonitoring(monitoringElement, context);
			}

		} catch (IlpDeploymentParsingException ddpe) {
			// Errors that are already wrapped pass through unchanged, so their message and cause
			// survive.
			throw ddpe;
		} catch (Exception e) {
			// Only the message is kept here, and the original exception is not attached as cause.
			// This wraps a NullPointerException from an element with no text child, a
			// NumberFormatException from blinking periods and a ClassCastException from the URL
			// access cast. Such failures may reach the caller with a null message.
			throw new IlpDeploymentParsingException(e.getMessage());
		}
	}

	/**
	 * Each <activityListener> names a class with an accessible no-argument constructor, and a new
	 * instance is added to the monitoring service's activity monitor. Listeners added before a
	 * failing entry stay registered.
	 */
	void configureMonitoring(Element monitoringElement, IlpDefaultContext context) throws IlpDeploymentParsingException {
		// Activity listeners
		NodeList monitoringNodeList = monitoringElement.getElementsByTagName("activityListeners");
		for (int i = 0; i < monitoringNodeList.getLength(); i++) {
			Element activityListenerElement = (Element)monitoringNodeList.item(i);
			NodeList nodeList = activityListenerElement.getElementsByTagName("activityListener");
			IlpMonitoringService service = context.getMonitoringService();
			for (int j = 0; j < nodeList.getLength(); j++) {
				Element handlerElement = (Element)nodeList.item(j);
				String javaClass = handlerElement.getAttribute("javaClass");
				javaClass = (javaClass != null) ? javaClass.trim() : "";
				if (javaClass.equals("")) {
					throw new IlpDeploymentParsingException("Missing class in <activityListener>");
				} else {
                    IlpStorageLoggers.ilog_cpl_storage_deployment.log(Level.FINEST, "Monitoring service setup read from deployment descriptor: {0}", new Object[] {javaClass});

					Class<?> klass = null;
					try {
						klass = IlpServiceUtilities.loadClass(context, javaClass);
					} catch (ClassNotFoundException cnfe) {
						throw new IlpDeploymentParsingException(cnfe, "Unknown activity listener class (" + javaClass + ")");
					}
					Object activityListenerObj = null;
					try {
						activityListenerObj = klass.newInstance();
					} catch (IllegalAccessException iae) {
						throw new IlpDeploymentParsingException(iae, "Unknown constructor in activity listener class (" + javaClass + ")");
					} catch (InstantiationException ie) {
						// Class is not instantiable
						throw new IlpDeploymentParsingException(ie, "Activity listener class (" + javaClass + ") can not be instantiated");
					} catch (ExceptionInInitializerError e) {
						IlpDeploymentParsingException e2 = new IlpDeploymentParsingException ("ExceptionInInitializerError when trying to handle activity listener with class " + javaClass + ":" + e.getMessage());
						e2.initCause(e);
						throw e2;
					} catch (SecurityException se) {
						throw new IlpDeploymentParsingException(se, "SecurityException when instanciating " + javaClass + ":" + se.getMessage());
					}

					// The type is checked only after construction, so a class of the wrong type
					// has already run its static initializer and constructor when it is rejected.
					if (! (activityListenerObj instanceof IlvThreadedActivityMonitor.ActivityListener)) {
						throw new IlpDeploymentParsingException("Class " + javaClass + "in <activityListener> does not implement " + IlvThreadedActivityMonitor.ActivityListener.class + " interface");
					}

					IlvThreadedActivityMonitor.ActivityListener listener = (IlvThreadedActivityMonitor.ActivityListener)activityListenerObj;
					service.getActivityMonitor().addActivityListener(listener);
				}
			}
		}
	}

	// Loads locale
	void parseLocale(Element localeElement, IlpDefaultContext context) throws IlpDeploymentParsingException {
		String language = null;
		String country = null;
		String variant = null;
		// Only direct children named language, country and variant are read, and a repeated child
		// replaces the earlier value. Each must hold a text child, or getFirstChild() returns
		// null.
		NodeList chNodeList = localeElement.getChildNodes();
		for (int i = 0; i < chNodeList.getLength(); i++) {
			Node localeChildNode = chNodeList.item(i);
			if (localeChildNode.getNodeName().equals("language")) {
				language = localeChildNode.getFirstChild().getNodeValue().trim();
			} else if (localeChildNode.getNodeName().equals("country")) {
				country = localeChildNode.getFirstChild().getNodeValue().trim();
			} else if (localeChildNode.getNodeName().equals("variant")) {
				variant = localeChildNode.getFirstChild().getNodeValue().trim();
			}
		}

		Locale locale = null;
		// A locale is built only when both language and country are present; for example, fr and
		// CA give fr_CA. A language alone leaves the context locale unchanged.
		if (language != null && country != null) {
			if (variant == null)
				locale = new Locale(language, country);
			else
				locale = new Locale(language, country, variant);
		}

		if (locale != null) {
			IlpStorageLoggers.ilog_cpl_storage_deployment.log(Level.CONFIG, "Locale set to: {0}", locale);
			context.setLocale(locale);
		} else {
			IlpStorageLoggers.ilog_cpl_storage_deployment.log(Level.CONFIG, "Using default locale: {0}", context.getLocale());
		}
	}

	// Loads Type Converter
	void loadTypeConverter(Element typeConverterElement, IlpDefaultContext context) throws IlpDeploymentParsingException {
		String javaClass = typeConverterElement.getAttribute("javaClass");
		javaClass = (javaClass != null) ? javaClass.trim() : "";
		// An empty or absent javaClass installs nothing and raises no error.
		if (javaClass.length() > 0) {
			try {
				Class<?> klass = IlpServiceUtilities.loadClass(context, javaClass);
				Object typeConverterObj = null;
				// First try to use constructor with a context argument
				try {
					// Any failure of the (IlpContext) constructor is swallowed, including an
					// exception thrown inside it. The no-argument constructor is then tried, so a
					// converter whose context constructor throws is still built, just without the
					// context.
					typeConverterObj = klass.getConstructor(new Class[] {IlpContext.class}).newInstance(new Object[] {context});
				} catch (NoSuchMethodException ie) {
					// Ignore since we know we can use "newInstance" method afterwards ...
				} catch (SecurityException se) {
					// Ignore since we know we can use "newInstance" method afterwards ...
				} catch(InstantiationException ie) {
					// Ignore since we know we can use "newInstance" method afterwards ...
				} catch(IllegalAccessException iae) {
					// Ignore since we know we can use "newInstance" method afterwards ...
				} catch (IllegalArgumentException iae) {
					// Ignore since we know we can use "newInstance" method afterwards ...
				} catch (InvocationTargetException e) {
					// Ignore since we know we can use "newInstance" method afterwards ...
				} catch (ExceptionInInitializerError e) {
					// Ignore since we know we can use "newInstance" method afterwards ...
				}
				if (typeConverterObj == null) {
					try {
						typeConverterObj = klass.newInstance();
					} catch (IllegalAccessException iae) {
						throw new IlpDeploymentParsingException(iae, "Unknown constructor in type converter class (" + javaClass  + ")");
					} catch (InstantiationException ie) {
						// Class is not instantiable
						throw new IlpDeploymentParsingException(ie, "Type converter class (" + javaClass + ") can not be instantiated");
					} catch (ExceptionInInitializerError e) {
						IlpDeploymentParsingException e2 = new IlpDeploymentParsingException ("ExceptionInInitializerError when trying to handle type converter with class " + javaClass + ":" + e.getMessage());
						e2.initCause(e);
						throw e2;
					} catch (SecurityException se) {
						throw new IlpDeploymentParsingException(se, "SecurityException when instanciating " + javaClass + ":" + se.getMessage());
					}
				}
				// The type is checked only after construction, so the constructor has already run
				// before a wrong type is rejected.
				if (!(typeConverterObj instanceof IlpTypeConverter))
					throw new IlpDeploymentParsingException("Invalid type converter class (" + javaClass + ")");

				context.addService(IlpTypeConverter.class, typeConverterObj);
			} catch (ClassNotFoundException cnfe) {
				throw new IlpDeploymentParsingException(cnfe, "Unknown type converter class (" + javaClass + ")");
			} catch (LinkageError le) {
				IlpDeploymentParsingException e2 = new IlpDeploymentParsingException ("LinkageError when trying to handle type converter with class " + javaClass + ":" + le.getMessage());
				e2.initCause(le);
				throw e2;
			} catch (SecurityException se) {
				throw new IlpDeploymentParsingException(se, "SecurityException when instanciating " + javaClass + ":" + se.getMessage());
			}
		}
	}

	// Loads Class Loader
	void loadClassLoader(Element classLoaderElement, IlpDefaultContext context) throws IlpDeploymentParsingException {
		String javaClass = classLoaderElement.getAttribute("javaClass");
		javaClass = (javaClass != null) ? javaClass.trim() : "";
		// An empty or absent javaClass installs nothing and raises no error.
		if (javaClass.length() > 0) {
			try {
				Class<?> klass = IlpServiceUtilities.loadClass(context, javaClass);
				Object classLoaderObj = null;
				// First try to use constructor with a context argument
				try {
					// As for the type converter, any failure of the (IlpContext) constructor falls
					// back silently to the no-argument constructor.
					classLoaderObj = klass.getConstructor(new Class[] {IlpContext.class}).newInstance(new Object[] {context});
				} catch (NoSuchMethodException ie) {
					// Ignore since we know we can use "newInstance" method afterwards ...
				} catch (SecurityException se) {
					// Ignore since we know we can use "newInstance" method afterwards ...
				} catch(InstantiationException ie) {
					// Ignore since we know we can use "newInstance" method afterwards ...
				} catch(IllegalAccessException iae) {
					// Ignore since we know we can use "newInstance" method afterwards ...
				} catch (IllegalArgumentException iae) {
					// Ignore since we know we can use "newInstance" method afterwards ...
				} catch (InvocationTargetException e) {
					// Ignore since we know we can use "newInstance" method afterwards ...
				} catch (ExceptionInInitializerError e) {
					// Ignore since we know we can use "newInstance" method afterwards ...
				}
				if (classLoaderObj == null) {
					try {
						classLoaderObj = klass.newInstance();
					} catch (IllegalAccessException iae) {
						throw new IlpDeploymentParsingException(iae, "Unknown constructor in class loader class (" + javaClass  + ")");
					} catch (InstantiationException ie) {
						// Class is not instantiable
						throw new IlpDeploymentParsingException(ie, "Class Loader class (" + javaClass + ") can not be instantiated");
					} catch (ExceptionInInitializerError e) {
						IlpDeploymentParsingException e2 = new IlpDeploymentParsingException ("ExceptionInInitializerError when trying to handle class loader with class " + javaClass + ":" + e.getMessage());
						e2.initCause(e);
						throw e2;
					} catch (SecurityException se) {
						throw new IlpDeploymentParsingException(se, "SecurityException when instanciating " + javaClass + ":" + se.getMessage());
					}
				}
				if (!(classLoaderObj instanceof IlpClassLoaderService))
					throw new IlpDeploymentParsingException("Invalid class loader class (" + javaClass + ")");

				context.addService(IlpClassLoaderService.class, classLoaderObj);
			} catch (ClassNotFoundException cnfe) {
				throw new IlpDeploymentParsingException(cnfe, "Unknown class loader class (" + javaClass + ")");
			} catch (LinkageError le) {
				IlpDeploymentParsingException e2 = new IlpDeploymentParsingException ("LinkageError when trying to handle class loader with class " + javaClass + ":" + le.getMessage());
				e2.initCause(le);
				throw e2;
			} catch (SecurityException se) {
				throw new IlpDeploymentParsingException(se, "SecurityException when instanciating " + javaClass + ":" + se.getMessage());
			}
		}
	}

	// Loads URL Access Rights
	void configureUrlAccess(Element urlAccessElement, IlpDefaultURLAccessService urlAccess, URL applicationResource) throws IlpDeploymentParsingException {
		// If no urlAccess element, use application resource as documebt base
		if (urlAccessElement == null) {
			if (applicationResource != null) {
				urlAccess.setDocumentBase(applicationResource);
			}
			return;
		}

		// getAttribute returns an empty string for a missing attribute, so verbose is always set.
		// Only "true", in any case, enables it; anything else disables it.
		String verbose = urlAccessElement.getAttribute("verbose");
		if (verbose != null)
			urlAccess.setVerbose(Boolean.valueOf(verbose));

		String base = urlAccessElement.getAttribute("documentBase");
		base = (base != null) ? base.trim() : null;
		URL baseURL = applicationResource;
		// An absent or blank documentBase falls back to applicationResource. If that is null too,
		// the document base is left as it was.
		if ((base != null) && (base.length() > 0)) {
			try {
				baseURL = new URL(base);
				IlpStorageLoggers.ilog_cpl_storage_deployment.log(Level.FINER, "Document base read from deployment descriptor: {0}", new Object[] {baseURL});
			} catch (MalformedURLException mfe) {
				throw new IlpDeploymentParsingException(mfe, "Document base of URL access is a malformed URL (" + base + ")");
			}
		}
		if (baseURL != null) {
			urlAccess.setDocumentBase(baseURL);
		}

		NodeList nodeList = urlAccessElement.getElementsByTagName("relativePath");
		for (int i = 0; i < nodeList.getLength(); i++) {
			Element relativeElement = (Element)nodeList.item(i);
			// The text is trimmed and stored but not checked as a URL. A <relativePath> with no
			// text makes getFirstChild() return null.
			String path = relativeElement.getFirstChild().getNodeValue();
			if (path == null) {
				throw new IlpDeploymentParsingException("Missing path attribute in <relative>");
			} else {
				IlpStorageLoggers.ilog_cpl_storage_deployment.log(Level.FINEST, "Relative path read from deployment descriptor: {0}", new Object[] {path});
				urlAccess.addRelative(path.trim());
			}
		}

		nodeList = urlAccessElement.getElementsByTagName("absolutePath");
		// Declared outside the loop so the error message can name the path that failed.
		String path = null;
		try {
			// Paths are added one at a time, so those before a malformed entry remain added.
			for (int i = 0; i < nodeList.getLength(); i++) {
				Element absoluteElement = (Element)nodeList.item(i);
				path = absoluteElement.getFirstChild().getNodeValue();
				if (path == null) {
					throw new IlpDeploymentParsingException("Missing path attribute in <absolute>");
				} else {
					URL url = new URL(path.trim());
					IlpStorageLoggers.ilog_cpl_storage_deployment.log(Level.FINEST, "Absolute path read from deployment descriptor: {0}", url);
					urlAccess.addAbsolute(url);
				}
			}
		} catch (MalformedURLException mfe) {
			throw new IlpDeploymentParsingException(mfe, "Malformed URL (" + path + ") in absolute path");
		}
	}

	// Loads Class Manager
	void loadClassManager(Element classManagerElement, IlpDefaultContext context, boolean validate) throws IlpDeploymentParsingException {
		NodeList nodeList = classManagerElement.getElementsByTagName("file");
		// Load each class manager file
		for (int i = 0; i < nodeList.getLength(); i++) {
			Element fileElement = (Element)nodeList.item(i);
			String fileName = fileElement.getFirstChild().getNodeValue();
			if (fileName == null) {
				throw new IlpDeploymentParsingException("Missing content in " + classManagerElement.getNodeName());
			}
			else {
				try {
					// At the Storage layer level, SAX parsing of the class manager file
					IlpClassManagerLoader cml = new IlpClassManagerLoader(fileName, context, validate);
					cml.parse();
				} catch (SAXException saxe) {
					throw new IlpDeploymentParsingException(saxe, "SAX Exception while loading classes from " + classManagerElement.getNodeName());
				} catch (IOException ioe) {
					throw new IlpDeploymentParsingException(ioe, "IO Exception while loading classes from " + classManagerElement.getNodeName());
				}
			}
		}
	}

	// Configures Blinking Manager
	void configureBlinkingManager(Element blinkingManagerElement, IlpBlinkingManager blinkingManager) throws IlpDeploymentParsingException {
		String onPeriod = null;
		String offPeriod = null;
		NodeList chNodeList = blinkingManagerElement.getChildNodes();
		for (int i = 0; i < chNodeList.getLength(); i++) {
			Node blinkingChildNode = chNodeList.item(i);
			// onPeriod and offPeriod are child elements, not attributes. Only direct children are
			// read, and the last of repeated ones wins.
			if (blinkingChildNode.getNodeName().equals("onPeriod")) {
				onPeriod = blinkingChildNode.getFirstChild().getNodeValue();
			} else if (blinkingChildNode.getNodeName().equals("offPeriod")) {
				offPeriod = blinkingChildNode.getFirstChild().getNodeValue();
			}
		}
		if (onPeriod == null) {
			throw new IlpDeploymentParsingException("Missing onPeriod attribute in <BlinkingManager>");
		}
		if (offPeriod == null) {
			throw new IlpDeploymentParsingException("Missing offPeriod attribute in <BlinkingManager>");
		}
		// Both values are parsed before either is set, so a bad offPeriod leaves the manager
		// unchanged. parseInt does not trim: "500" works, but " 500" throws NumberFormatException.
		int onPeriodInt = Integer.parseInt(onPeriod);
		int offPeriodInt = Integer.parseInt(offPeriod);
		blinkingManager.setOnPeriod(onPeriodInt);
		blinkingManager.setOffPeriod(offPeriodInt);
	}

	// Calls onto the specific handler object
	void loadCustomElement(Element ce, IlpDefaultContext context) throws IlpDeploymentParsingException {
		String handlerClassName = ce.getAttribute("handlerClass");
		handlerClassName  = (handlerClassName != null) ? handlerClassName.trim() : "";
		if (handlerClassName.equals("")) {
			throw new IlpDeploymentParsingException("<custom> element with no handlerClass attribute");
		}

		try {
			// A fresh handler is created for every <custom> element through its no-argument
			// constructor; nothing is reused between elements or passes.
			Class<?> theClass = IlpServiceUtilities.loadClass(context, handlerClassName);
			Object handler = theClass.newInstance();
			if (handler instanceof IlpCustomHandler) {
				IlpCustomHandler theHandler = (IlpCustomHandler)handler;
				theHandler.handleCustomElement(ce, context);
			} else {
				throw new IlpDeploymentParsingException("Handler class " + handlerClassName + " not implementing IlpCustomHandler");
			}
		} catch (ExceptionInInitializerError e) {
			// ExceptionInInitializerError is a subclass of LinkageError, so this catch must stay
			// ahead of the LinkageError one; if the order is swapped, this catch is unreachable
			// and the code does not compile.
			IlpDeploymentParsingException e2 = new IlpDeploymentParsingException ("ExceptionInInitializerError when trying to handle custom element with class " + handlerClassName + ":" + e.getMessage());
			e2.initCause(e);
			throw e2;
		} catch (LinkageError le) {
			IlpDeploymentParsingException e2 = new IlpDeploymentParsingException ("LinkageError when trying to handle custom element with class " + handlerClassName + ":" + le.getMessage());
			e2.initCause(le);
			throw e2;
		} catch (ClassNotFoundException cnfe) {
			throw new IlpDeploymentParsingException(cnfe, "Handler class " + handlerClassName  + " not found:" + cnfe.getMessage());
		} catch (IllegalAccessException e) {
			throw new IlpDeploymentParsingException(e, "IllegalAccessException when instanciating " + handlerClassName + ":" + e.getMessage());
		} catch (InstantiationException e) {
			throw new IlpDeploymentParsingException(e, "InstanciationException when instanciating " + handlerClassName + ":" + e.getMessage());
		} catch (SecurityException e) {
			throw new IlpDeploymentParsingException(e, "SecurityException when instanciating " + handlerClassName + ":" + e.getMessage());
		}
	}

	/**
	 * The interface which should be implemented to process custom XML descriptors.
	 */
	public static interface IlpCustomHandler {
		/**
		 * No checked exceptions are declared. A RuntimeException thrown here reaches the generic
		 * catch in parse and is rewrapped with its message only.
		 */
		public void handleCustomElement(Element ce, IlpDefaultContext context);
	}
}
