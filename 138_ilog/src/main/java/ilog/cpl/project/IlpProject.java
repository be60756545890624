package ilog.cpl.project;

import ilog.cpl.IlpSystem;
import ilog.cpl.datasource.IlpDataSource;
import ilog.cpl.datasource.IlpDefaultDataSource;
import ilog.cpl.service.IlpContext;
import ilog.cpl.service.internal.IlpServiceUtilities;
import ilog.cpl.storage.IlpEntityResolver;
import ilog.cpl.storage.internal.IlpLoggerErrorHandler;
import ilog.views.util.IlvResourceUtil;
import ilog.views.util.internal.IlvURLUtil;
import ilog.views.util.xml.XMLUtil;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * This class represents the definition of a project.
 * <p>
 * It keeps some common properties of a project, such as a list of stylesheets,
 * and a data source. This class is abstract to represent a generic project.
 * </p>
 */
public abstract class IlpProject {

	/**
	 * Name of the short description property of a project.
	 */
	public static final String shortDescription = "ShortDescription";

	/**
	 * Name of the long description property of a project.
	 */
	public static final String longDescription = "LongDescription";

	private URL projectURL;
	private String[] styleSheets;
	private IlpDataSource dataSource;
	private ClassLoader classLoader;
	private IlpContext context;
	private Logger logger;
	private PropertyChangeSupport changeSupport;
	private boolean validating;

	private static final String[] EMPTY_STYLE_SHEETS = new String[0];
	private static final String STYLE_ATTRIBUTE = "style";
	private static final String JAVA_CLASS_ATTRIBUTE = "javaClass";
	private static final String FILE_NAME_ATTRIBUTE = "fileName";
	private static final String DATASOURCE_TAG = "datasource";

	/**
	 * Constructs a project.
	 * 
	 * @param context
	 *            The context.
	 */
	protected IlpProject(IlpContext context) {
		this.context = context;
		this.logger = IlpProjectLoggers.ilog_cpl_project;
		this.changeSupport = new PropertyChangeSupport(this);
		// XML parsing validates by default.
		this.validating = true;
	}

	/**
	 * Constructs a project with a default context.
	 */
	protected IlpProject() {
		this(IlpSystem.GetDefaultContext());
	}

	/**
	 * Constructs a project with the specified URL and a default context.
	 * 
	 * @param projectURL
	 *            The URL of the project.
	 * @exception IOException
	 *                if an I/O error occurs while loading the project.
	 */
	public IlpProject(URL projectURL) throws IOException {
		this(IlpSystem.GetDefaultContext());
		// read runs inside the superclass constructor, before any subclass field initializers, so
		// getProjectTag must not depend on instance state of a subclass.
		read(projectURL);
	}

	/**
	 * Constructs a project with the specified context and URL.
	 * 
	 * @param projectURL
	 *            The URL of the project.
	 * @param context
	 *            The context.
	 * @exception IOException
	 *                If an I/O error occurs while loading the project.
	 */
	public IlpProject(IlpContext context, URL projectURL) throws IOException {
		this(context);
		read(projectURL);
	}

	/**
	 * Constructs a project with the specified context, URL and validation
	 * mode.
	 * @param ctx
	 * 		  The context
	 * @param projectFile
	 *        The URL of the project.
	 * @param validating
	 * 		  Validation mode, whether the XML parsing is validating or not
	 * @throws IOException
	 *         If an I/O error occurs while loading the project.
	 */
	public IlpProject(IlpContext ctx, URL projectFile, boolean validating) throws IOException {
		this(ctx);
		// Set before read so that the first parse already uses the requested validation mode.
		this.validating = validating;
		read(projectFile);
	}

	/**
	 * Attaches a property change listener.
	 * 
	 * @param listener
	 *            The property change listener to attach.
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		changeSupport.addPropertyChangeListener(listener);
	}

	/**
	 * Attaches a property change listener.
	 * 
	 * @param name
	 *            The specified property name.
	 * @param listener
	 *            The property change listener to attach.
	 */
	public void addPropertyChangeListener(String name,
			PropertyChangeListener listener) {
		changeSupport.addPropertyChangeListener(name, listener);
	}

	/**
	 * Removes a property change listener.
	 * 
	 * @param listener
	 *            The property change listener to remove.
	 */
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		changeSupport.removePropertyChangeListener(listener);
	}

	/**
	 * Removes a property change listener.
	 * 
	 * @param name
	 *            The specified property name.
	 * @param listener
	 *            The property change listener to remove.
	 */
	public void removePropertyChangeListener(String name,
			PropertyChangeListener listener) {
		changeSupport.removePropertyChangeListener(name, listener);
	}
	
	/**
	 * Returns the first stylesheet file name for this project. 
	 * @return The first style sheet if style sheets have been previously
	 * specified, <code>null</code> otherwise. 
	 * @see #getStyleSheets
	 */
	public String getStyleSheet() {
		return styleSheets != null && styleSheets.length > 0 ? styleSheets[0] : null;
	}

	/**
	 * Returns the list of style sheet file names for this project.
	 * @return The style sheets if they have been previously specified. An empty
	 * array otherwise. 
	 */
	public String[] getStyleSheets() {
		return styleSheets != null ? styleSheets : EMPTY_STYLE_SHEETS;
	}

	/**
	 * Sets the stylesheet for this project. 
	 * @param styleSheet The stylesheet as a file name.
	 */
	public void setStyleSheet(String styleSheet) {
		setStyleSheets(new String[] { styleSheet });
	}

	/**
	 * Sets the list of stylesheets for this project.
	 * <p>
	 * The given array is copied and a <code>styleSheets</code> property
	 * change event is fired.
	 * </p>
	 * 
	 * @param value
	 *            An array of style sheet URL's.
	 */
	public void setStyleSheets(String[] value) {
		String[] oldValue = styleSheets;
		int l = value.length;
		// The caller's array is copied, so later changes to it do not affect the project. Because
		// the copy is a new array, the event always fires, since arrays compare by identity. The
		// value must not be null.
		String[] newValue = new String[l];
		System.arraycopy(value, 0, newValue, 0, l);
		styleSheets = newValue;
		changeSupport.firePropertyChange("styleSheets", oldValue, newValue);
	}

	/**
	 * Adds a style sheet to the list of style sheets.
	 * @param styleSheet The stylesheet as a file name.
	 */
	public void addStyleSheet(String styleSheet) {
		if (styleSheet == null) {
			return;
		}
		if (styleSheets != null) {
			int l = styleSheets.length;
			for (int i = 0; i < l; i++) {
				// Duplicates are ignored and new sheets go at the end. For example, adding "b.css"
				// to ["a.css"] gives ["a.css", "b.css"].
				if (styleSheet.equals(styleSheets[i])) {
					return;
				}
			}
			String[] oldValue = styleSheets;
			String[] newValue = new String[l + 1];
			System.arraycopy(oldValue, 0, newValue, 0, l);
			newValue[l] = styleSheet;
			styleSheets = newValue;
			changeSupport.firePropertyChange("styleSheets", oldValue, newValue);
			if (logger.isLoggable(Level.FINEST))
				logger.log(Level.FINEST, "Adding style sheet: {0}", styleSheet);
		} else {
			// The first sheet goes through setStyleSheet, which fires the same styleSheets event.
			setStyleSheet(styleSheet);
		}
	}

	/**
	 * Removes a style sheet from the list of style sheets.
	 * @param styleSheet The stylesheet as a file name.
	 */
	public void removeStyleSheet(String styleSheet) {
		if (styleSheet == null) {
			return;
		}
		if (styleSheets != null) {
			int l = styleSheets.length;
			for (int i = 0; i < l; i++) {
				if (styleSheet.equals(styleSheets[i])) {
					String[] oldValue = styleSheets;
					// Only the first match is removed. For example, removing "b" from [a, b, c]
					// copies a, then c, into a two-element array.
					String[] newValue = new String[l - 1];
					System.arraycopy(oldValue, 0, newValue, 0, i);
					System.arraycopy(oldValue, i + 1, newValue, i, l - i - 1);
					styleSheets = newValue;
					changeSupport.firePropertyChange("styleSheets", oldValue,
							newValue);
					if (logger.isLoggable(Level.FINEST))
						logger.log(Level.FINEST, "Removing style sheet: {0}",
								styleSheet);
					break;
				}
			}
		}
	}

	/**
	 *  Returns the data source for this project.
	 * @return The data source for this project.
	 * @see #setDataSource
	 */
	public IlpDataSource getDataSource() {
		return dataSource;
	}

	/**
	 * This method sets the data source for this project.
	 * @param value The data source for this project.
	 */
	public void setDataSource(IlpDataSource value) {
		// Compared by identity, so the event fires only when a different instance is set.
		if (dataSource != value) {
			IlpDataSource oldValue = dataSource;
			dataSource = value;
			changeSupport.firePropertyChange("dataSource", 
		oldValue, dataSource);
		}
	}
	
	/**
	 * Returns the value for a Java property of this project for a given locale. 
	 * The property is looked up in a resource bundle located in the folder
	 * of the project file and named after the project file name without
	 * its suffix.
	 * @param property A property name.
	 * @param locale A locale for the Java property.
	 * @return The specified Java property, or <code>null</code> if not found.
	 * @see #getProperty(String)
	 */
	public Object getProperty(String property, Locale locale) {
		Object result = null;
		ResourceBundle resources = loadBundle(locale);
		if (resources != null)
			try {
				// A key that is missing from the bundle yields null instead of an exception.
				result = resources.getObject(property);
			} catch (MissingResourceException e) {
				result = null;
			}
		return result;
	}
		
	/**
	 * Returns the value for the given Java property of this project,
	 * using the locale of the context.
	 * @param property A property name.
	 * @return The specified Java property.
	 */
	public Object getProperty(String property) {
		return getProperty(property, context.getLocale());
	}
	
	private  ResourceBundle loadBundle (Locale locale) {
		ResourceBundle bundle = null;
		if (projectURL != null) {
			// The class loader is built once per project URL and cached; setProjectURL clears it
			// so the next lookup uses the new folder.
			if (classLoader == null) {
				try {
					String projectBundleFile = projectURL.toExternalForm();
					// Keeps the folder with its trailing slash, which URLClassLoader treats as a
					// directory. For example, "file:/p/net.itpr" becomes "file:/p/", and the
					// bundle name below becomes "net".
					int last = projectBundleFile.lastIndexOf('/');
					if (last >= 0)
						projectBundleFile = projectBundleFile.substring(0, last + 1); // Keep the folder part.
					URL bundleURI = new URL (projectBundleFile);
					classLoader = new java.net.URLClassLoader(new URL [] {bundleURI});
				}
				catch (Exception e) {
					// If the loader cannot be built, there is no bundle, and getProperty returns
					// null.
					return null; // No bundle if the class loader cannot be created
				}
			}
			if (projectURL.getFile() != null) {
				String bundleName = IlvURLUtil.lastPathComponent(projectURL);
				int lastDot = bundleName.lastIndexOf('.');
				// The condition lastDot > 0 keeps a name that starts with its only dot, such as
				// ".itpr", whole instead of cutting it to an empty name.
				if (lastDot > 0) {
					bundleName = bundleName.substring(0, lastDot); // cut off suffix
				}
				bundle = IlvResourceUtil.getBundle(bundleName, locale, classLoader);
			}
		}			
		return bundle;
	}

	/**
	 * Returns the URL of this project.
	 * @return The URL of this project.
	 * @see #setProjectURL
	 */
	public URL getProjectURL() {
		return projectURL;
	}
	
	private void setProjectURL (URL value) {
		projectURL = value;
		classLoader = null;
	}

	/**
	 * Returns the tag name which is used by the serializer
	 * for this type of project.
	 * Any subclass of IlpProject should return a different tag to avoid conflicts.
	 * @return A tag name.
	 */
	protected abstract String getProjectTag();

	/**
	 * Returns the suffix of the file that is used to
	 * store a project of this class.
	 * Any subclass of IlpProject should return a different suffix to avoid conflicts.
	 * @return A file suffix, always starting with a dot.
	 */
	protected abstract String getProjectSuffix();

	/**
	 * Loads a project. 
	 * <p>
	 * This method loads the project
	 * specified by the <CODE>url</CODE> URL.
	 * When the project is loaded, style sheets and data source are loaded.
	 * </p>
	 * @param url The project URL.
	 * @exception IOException If an I/O error occurs while loading the project.
	 * @see #write
	 */
	public void read(URL url) throws IOException {
		// The URL is stored, and the bundle class loader reset, before parsing, so it is already
		// in place for log messages and is kept even if parsing then fails.
		setProjectURL(url);
		try {
			// Building the source from the URL's external form gives the parser a system id for
			// resolving relative references.
			InputSource inputSource = new InputSource(url.toExternalForm());
			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();
			factory.setIgnoringElementContentWhitespace(true);
			factory.setNamespaceAware(true);
			factory.setValidating(validating);
			// Do not resolve external entities
			try {
				// External entities are switched off. A parser that does not support these
				// features keeps its defaults and parsing goes on.
				factory.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
			}
			catch (ParserConfigurationException e) {
				// feature not supported by this parser
			}
			if (validating) {
				try {
					// Asks for XML Schema validation instead of DTD validation. A parser that
					// rejects the attribute only logs a warning, and parsing continues.
					factory.setAttribute("http://java.sun.com/xml/jaxp/properties/schemaLanguage", //$NON-NLS-1$
						       "http://www.w3.org/2001/XMLSchema"); //$NON-NLS-1$
				}
				catch (IllegalArgumentException e) {
					this.logger.log(Level.WARNING, "Validation could not be enabled due to {0}", e);
				}
			}
			DocumentBuilder builder = factory.newDocumentBuilder();
			builder.setErrorHandler(new IlpLoggerErrorHandler(logger));
			// Entities the parser does look up are fetched through the context's URL access
			// service.
			builder.setEntityResolver(new IlpEntityResolver(this.context.getURLAccessService()));
			Document doc = builder.parse(inputSource);
			Element root = doc.getDocumentElement();
			// The root element must carry the subclass tag; for example, an IlpTGOProject only
			// accepts a root named "tgo".
			if (!root.getTagName().equals(getProjectTag())) {
				logger.log(Level.SEVERE, "Invalid project file: {0}", url.toString());
				throw new IOException("Invalid project file: " + url);
			}
			// When the style attribute is absent, loadStyleSheets leaves the current list as it
			// is, so reading into a project that already has style sheets keeps them.
			loadStyleSheets(root, context);
			// getElementsByTagName matches datasource elements at any depth, not only direct
			// children of the root, so a nested one also counts toward the limit of one.
			NodeList nl = root.getElementsByTagName(DATASOURCE_TAG);
			if (nl.getLength() > 0) {
				if (nl.getLength() > 1)
					throw new IOException(
							"Each project can contain at most one data source");
				loadDataSource((Element) nl.item(0), context);
			} else {
				logger.log(Level.FINE,
						"Project {0}: Datasource is not defined.", projectURL);
				// Assigned directly, so no dataSource property change event is fired when a
				// project file has no data source.
				dataSource = null;
			}
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			IOException io = new IOException("Exception while reading project: "
					+ e);
			io.initCause(e);
			throw io;
		}
	}

	/**
	 * Saves the current values of the properties of
	 * this project in the specified file.
	 * @param url The project URL.
	 * @exception IOException  If an I/O error occurs while saving the project.
	 * @see #read
	 */
	public void write(URL url) throws IOException {
		// As in read, the URL is stored before writing, so it changes even if the write then
		// fails.
		setProjectURL(url);
		try {
			OutputStream out = null;
			// File URLs are written through a file stream; any other protocol is written through
			// the URL connection's output stream.
			if (url.getProtocol().equals("file")) //$NON-NLS-1$
				out = new FileOutputStream(IlvURLUtil
						.convertFileURLToFilename(url));
			else
				out = IlvURLUtil.openConnection(url).getOutputStream();
			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();
			Document doc = factory.newDocumentBuilder().newDocument();
			// root element
			Element root = doc.createElement(getProjectTag());
			doc.appendChild(root);
			// style sheets
			saveStyleSheets(root);

			// The xsi namespace is declared as a plain attribute, and the schema location is given
			// as a relative path.
			root.setAttribute("xmlns:xsi", //$NON-NLS-1$
					"http://www.w3.org/2001/XMLSchema-instance"); //$NON-NLS-1$
			root.setAttribute("xsi:noNamespaceSchemaLocation", //$NON-NLS-1$
					"ilog/cpl/schema/project.xsd"); //$NON-NLS-1$

			if (getDataSource() != null) { // <datasource>
				Element ds = doc.createElement(DATASOURCE_TAG);

				saveDataSource(ds);

				root.appendChild(ds);
			}

			XMLUtil.WriteDocument(doc, out);
			out.close();
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			IOException io = new IOException(
					"Exception while serializing data souce: " + e);
			io.initCause(e);
			throw io;
		}
	}

	private void loadStyleSheets(Element element, IlpContext context)
			throws IOException {
		String style = element.getAttribute(STYLE_ATTRIBUTE);
		if (style.length() > 0) {
			// Style sheets are comma separated. Empty tokens are dropped and spaces are kept, so
			// "a.css,,b.css" gives two sheets.
			StringTokenizer st = new StringTokenizer(style, ","); //$NON-NLS-1$
			String[] newValue = new String[st.countTokens()];
			int i = 0;
			while (st.hasMoreTokens()) {
				String sheet = st.nextToken();
				newValue[i++] = sheet;
			}
			setStyleSheets(newValue);
		} else {
			logger.log(Level.FINE, "Project {0}: Style sheets are not defined.",
					projectURL);
		}
	}

	private void saveStyleSheets(Element root) {
		String[] sheets = getStyleSheets();
		if (sheets.length > 0) {
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < sheets.length; i++) {
				String sheet = sheets[i];
				if (i != 0) {
					sb.append(","); //$NON-NLS-1$
				}
				sb.append(sheet);
			}
			// Written in the same comma-separated form that loadStyleSheets reads. The attribute
			// is left out when there are no sheets.
			root.setAttribute(STYLE_ATTRIBUTE, sb.toString());
		}
	}

	private void loadDataSource(Element datasource, IlpContext context)
			throws IOException {
		String className = datasource.getAttribute(JAVA_CLASS_ATTRIBUTE);
		String fileName = datasource.getAttribute(FILE_NAME_ATTRIBUTE);
		IlpDataSource ds = null;
		if (className != null) {
			try {
				Class dsClass = IlpServiceUtilities.loadClass(context,
						className);
				Object dsObject = null;
				try {
					// A constructor taking an IlpContext is preferred. Any failure to find or run
					// it, including an exception thrown by the constructor itself, falls back to
					// the no-argument constructor.
					Constructor constr = dsClass
							.getConstructor(new Class[] { IlpContext.class });
					Object[] args = new Object[1];
					args[0] = context;
					dsObject = constr.newInstance(args);
				} catch (NoSuchMethodException e1) {
					// use default constructor
				} catch (SecurityException e) {
					// use default constructor
				} catch (InstantiationException e) {
					// use default constructor
				} catch (IllegalAccessException e) {
					// use default constructor
				} catch (IllegalArgumentException e) {
					// use default constructor
				} catch (InvocationTargetException e) {
					// use default constructor
				} catch (ExceptionInInitializerError e) {
					// use default constructor
				}

				if (dsObject == null) {
					try {
						dsObject = dsClass.newInstance();
					} catch (IllegalAccessException e) {
						IOException io = new IOException(
								"Unknown constructor in data source class ("
										+ className + ")");
						io.initCause(e);
						throw io;
					} catch (InstantiationException e) {
						IOException io = new IOException("Data source class ("
								+ className + ") can not be instantiated");
						io.initCause(e);
						throw io;
					} catch (ExceptionInInitializerError e) {
						IOException io = new IOException("ExceptionInInitializerError when trying to handle datasource with class "
								+ className + ":" + e.getMessage());
						io.initCause(e);
						throw io;
					} catch (SecurityException e) {
						IOException io = new IOException("SecurityException when instanciating "
								+ className + ":" + e.getMessage());
						io.initCause(e);
						throw io;
					}
				}

				if (!(dsObject instanceof IlpDataSource))
					throw new IOException("Invalid data source class ("
							+ className + ")");
				ds = (IlpDataSource) dsObject;
			} catch (ClassNotFoundException e) {
				IOException io = new IOException("Unknown data source class ("
						+ className + ")");
				io.initCause(e);
				throw io;
			}
			catch (LinkageError e) {
				IOException io = new IOException(
						"LinkageError when trying to handle datasource with class " + className + ":" + e.getMessage());
				io.initCause(e);
				throw io;
			}
			 catch (SecurityException e) {
				IOException io = new IOException("SecurityException when instanciating "
						+ className + ":" + e.getMessage());
				io.initCause(e);
				throw io;
			}
			
		} else {
			logger.log(Level.FINE,
					"Project {0}: Data source class is not defined.", projectURL);
		}
		
		// Only an IlpDefaultDataSource receives the fileName attribute, which is an empty string
		// when absent. Any other type is handed to readCustomDataSource.
		if (ds instanceof IlpDefaultDataSource) {
			((IlpDefaultDataSource) ds).setFileName(fileName);
		} else {
			readCustomDataSource(datasource, ds);
		}
		// A freshly built instance always differs from the current one, so a dataSource event is
		// fired.
		setDataSource(ds);
	}

	private void saveDataSource(Element element) {
		// set attributes
		IlpDataSource ds = dataSource;
		// Only a default data source gets javaClass and fileName written here; any other type
		// relies on writeCustomDataSource to fill the element.
		if (ds instanceof IlpDefaultDataSource) {
			element.setAttribute(JAVA_CLASS_ATTRIBUTE, ds.getClass().getName());
			element.setAttribute(FILE_NAME_ATTRIBUTE,
					((IlpDefaultDataSource) ds).getFileName());
		} else {
			writeCustomDataSource(element, ds);
		}
	}

	/**
	 * This method is invoked when an instance needs to custom the reading
	 * of its data source.
	 * <p>
	 * By default, this method does nothing.
	 * </p>
	 * 
	 * @param dataSourceNode The DOM element corresponding to the
	 * data source node.
	 * @param dataSource The data source that needs to be customized.
	 */
	protected void readCustomDataSource(Element dataSourceNode,
			IlpDataSource dataSource) {		
	}

	/**
	 * This method is invoked when an instance needs to custom the saving
	 * of its data source. 
	 *
	 * <p>
	 * By default, this method does nothing.
	 * </p>
	 * 
	 * @param dataSourceNode The DOM node corresponding to the
	 * data source node.
	 * @param dataSource The data source that needs to be saved
	 * in the specified node.
	 */
	protected void writeCustomDataSource(Element dataSourceNode,
			IlpDataSource dataSource) {
	}
}
