/*
 * Holds one module's CSS interpretation and the models customized from it, creating each one
 * lazily through abstract hooks that subclasses implement and that are expected to fill the
 * matching field. When a default configuration is set, it occupies slot 0 of the interpretation's
 * style sheet list. Every public index is therefore shifted by one, and getStyleSheets() hides
 * that slot. Each time the sheets change, customizeStyleSheet() customizes the style sheet
 * configuration from the interpretation and applies it to this context. dispose() clears the
 * interpretation and drops the cached models; the lazy getters rebuild the interpretation and
 * module model on next use.
 */
package ilog.cpl.css.internal;

import ilog.cpl.css.function.IlpResourceFunction;
import ilog.cpl.css.function.IlpUIManagerResourceFunction;
import ilog.cpl.css.function.IlpValueMapFunction;
import ilog.cpl.service.IlpContext;
import ilog.cpl.service.IlpURLAccessService;
import ilog.views.util.css.IlvCSS;
import ilog.views.util.cssbeans.IlvCSSBeans;
import ilog.views.util.styling.IlvStylable;
import ilog.views.util.styling.IlvStylingException;

import java.beans.PropertyChangeListener;
import java.net.URL;
import java.util.logging.Level;

public abstract class IlpCSSContext implements IlvStylable{

	protected String moduleName;
	/**
	 * External form of the resolved default sheet URL. Its non-null value is what shifts all
	 * public style sheet indices by one.
	 */
	protected String defaultConfiguration;
	protected IlpCustomizableCSSModel moduleModel;
	/**
	 * Null until interpretationLazyInitialization() runs. Read-only methods such as
	 * getStyleSheets, customize and clearObject test this field directly rather than forcing
	 * creation.
	 */
	protected IlpCSSJTGO interpretation;
	protected IlpStyleSheetConfiguration ssConfig;
	protected IlpObjectCSSModel objModel;
	
	/**
	 * Create a new CSS context for given module.
	 * 
	 * @param moduleName name of the module using CSS
	 */
	public IlpCSSContext(String moduleName) {
		this.moduleName = moduleName;
	}
	
	/**
	 * Method called to lazy inialize the <code>IlvCSSBeans</code>
	 */
	protected abstract void interpretationLazyInitialization();
	
	protected abstract void moduleModelLazyInitialization();
	
	protected abstract void styleSheetConfigurationLazyInitialization();
	
	/**
	 * The first two functions receive this object's context; the UI manager function takes none.
	 */
	protected void initFunctions(IlvCSSBeans interpretation){
		IlpContext context = getContext();
		interpretation.registerFunction(new IlpValueMapFunction(context));
		interpretation.registerFunction(new IlpResourceFunction(context));
		interpretation.registerFunction(new IlpUIManagerResourceFunction());
	}
	
	/**
	 * @return Context used by this object
	 */
	public abstract IlpContext getContext();

	
	/**
	 * Dispose all resources allocated by this object.
	 */
	public void dispose() {
		if (interpretation != null) {
			((IlvCSSBeans) interpretation).clear();
			interpretation = null;
		}
		ssConfig = null;
		moduleModel = null;
		objModel = null;
	}
	
	/**
	 * Returns the module name associated with the JTGO. The module name is used to identify
	 * CSS selectors. It is used to distinguish between different selectors in a style sheet
	 * and identify configurations.
	 * 
	 * @return the module name
	 */
	public String getModuleName () {
        return moduleName;
    }

	/**
	 * Returns the interpretation for this module style sheet,
	 * initializing it lazily if needed.
	 * 
	 * @return Interpretation managing the style sheet for this module.
	 */
	public IlvCSSBeans getInterpretation() {
		if (null == interpretation) {
			interpretationLazyInitialization();
		}
		return interpretation;
	}
		
	protected IlpCustomizableCSSModel getModuleCSSModel() {
		if (null == moduleModel) {
			moduleModelLazyInitialization();
		}
		return moduleModel;
	}

	public IlpObjectCSSModel getObjectCSSModel(){
		return objModel;
	}

	public void setObjectCSSModel(IlpObjectCSSModel model){
		objModel = model;
	}

	/**
	 * The default configuration is a configuration file supposed to handle
	 * all hard-coded properties. All other configuration files apply after it.
	 * 
	 * @param file the path to default configuration file.
	 */
	protected void setDefaultConfigurationFile(String file) {
		if (file != null) {
			URL resolved = resolveFileLocation(file);
			if (resolved != null) {
				defaultConfiguration = resolved.toExternalForm();
				// defaultConfiguration is already assigned at this point, so if setting slot 0
				// fails, the failure is only logged and public indices stay shifted by one.
				try {
					getInterpretation().setStyleSheets(0, defaultConfiguration);
					customizeStyleSheet();
					IlpCSSLoggers.ilog_cpl_css.log(Level.FINEST,
							"Setting default style sheet with value: {0}.", new Object[] { file });
				} catch (IlvStylingException e) {
					IlpCSSLoggers.ilog_cpl_css.log(Level.FINEST,
							"Error setting default style sheet with value: {0}.", new Object[] { file });
				}
			} else {
				IlpCSSLoggers.ilog_cpl_css.log(Level.FINE,
						"Could not find default configuration file: {0}.", new Object[] { file });
			}
		}
	}
	
	/**
	 * Customizes all css customizable elements.
	 */
	public synchronized void customize() {
		// Does nothing before the interpretation exists, so it never triggers lazy creation; the
		// module model is created on demand.
		if (null != interpretation) {
			getModuleCSSModel().customizeAll(interpretation);
		}
	}
	
	protected void customizeStyleSheet(){
		// The first call builds the configuration through the hook; later calls reset the existing
		// one before it is customized again.
		if (null == ssConfig) {
			styleSheetConfigurationLazyInitialization();
		} else {
			ssConfig.reset();
		}
		// Reads the interpretation field directly, so callers must create it first; every caller
		// here goes through getInterpretation() beforehand.
		new IlpSingletonCSSModel(getContext(),ssConfig,"StyleSheet","StyleSheet").customizeAll(interpretation);
		((IlvCSS) interpretation).clear(ssConfig);
		ssConfig.apply(this);
	}
	
	/**
	 * Removes all cached information regarding the passed in
	 * object.
	 */
	public void clearObject(Object object) {
		if (null != interpretation && null != object) {			
			// Requires that setObjectCSSModel has been called. Clearing the root clears the whole
			// interpretation, while any other object clears only its own entries.
			if (object == getObjectCSSModel().getRoot()) {
				((IlvCSSBeans) interpretation).clear();
			} else {
				((IlvCSS) interpretation).clear(object);
			}
		}
	}
	
	/**
	 * Sets the style sheet names to use for the style sheet interpretation.
	 */
	public void setStyleSheets(String[] names) throws IlvStylingException {
		try {
			// A null array is treated like an empty one.
			int count = names != null ? names.length : 0;
			String[] resolved;
			int idx = 0;
			if (count > 0) {
				// With names {a.css, b.css} and a default D, resolved is {D, urlA, urlB}; without
				// a default it is {urlA, urlB}.
				if (defaultConfiguration != null) {
					resolved = new String[count + 1];
					resolved[idx++] = defaultConfiguration;
				} else {
					resolved = new String[count];
				}
				for (int i = 0; i < count; i++) {
					URL url = resolveFileLocation(names[i]);
					if (null != url) {
						resolved[idx++] = url.toExternalForm();
					} else {
						// Names that cannot be resolved to a URL are passed on as given.
						resolved[idx++] = names[i];
					}
					IlpCSSLoggers.ilog_cpl_css.log(Level.FINEST,
							"Setting style sheets with value: {0}.", new Object[] { resolved[idx-1] });
				}
			} else if (defaultConfiguration != null) {
				resolved = new String[1];
				resolved[0] = defaultConfiguration;
				IlpCSSLoggers.ilog_cpl_css.log(Level.FINEST,
						"Setting style sheets with value: {0}.", new Object[] { defaultConfiguration });
			} else {
				// This shared constant is recognized by identity below and selects
				// setEmptyStyleSheet().
				resolved = IlpCSSConstants.EMPTY_STRING_ARRAY;
			}
	
			IlvCSSBeans interpretation = getInterpretation();
			if (interpretation.getStyleSheets() == null) {
				String[] empty = IlpCSSConstants.EMPTY_STRING_ARRAY;
			}

			// Identity comparison, so only the shared empty constant leads to
			// setEmptyStyleSheet(); that branch skips customizeStyleSheet().
			if (resolved != null && resolved != IlpCSSConstants.EMPTY_STRING_ARRAY) {
				interpretation.setStyleSheets(resolved);
				customizeStyleSheet();
			} else {
				interpretation.setEmptyStyleSheet();
			}
		} catch (IlvStylingException e) {
			throw e;
		} catch (Exception e) {
			throw new IlvStylingException(e);
		}
	}

	public void setStyleSheets(int index, String styleSheet)
			throws IlvStylingException {
		try {
			URL file = resolveFileLocation(styleSheet);
			if (null != file) {
				styleSheet = file.toExternalForm();
			}
			// Public index 0 maps to slot 1 when a default sheet holds slot 0; for example, index
			// 2 becomes 3.
			int off = defaultConfiguration != null ? index + 1 : index;
			getInterpretation().setStyleSheets(off, styleSheet);
			IlpCSSLoggers.ilog_cpl_css.log(Level.FINEST,
					"Setting style sheets with value: {0}.", new Object[] { styleSheet });
			customizeStyleSheet();
		} catch (IlvStylingException e) {
			throw e;
		} catch (Exception e) {
			throw new IlvStylingException(e);
		}
	}

	public String getStyleSheets(int index) {
		// Uses the same shift as the setter, but returns null before the interpretation exists
		// instead of creating it.
		int off = defaultConfiguration != null ? index + 1 : index;
		return interpretation != null ? ((IlvCSS) interpretation)
				.getStyleSheets(off) : null;
	}

	public String[] getStyleSheets() {
		if (interpretation != null) {
			String[] stylesheets = ((IlvCSS) interpretation).getStyleSheets();
			if (null == stylesheets) {
				return IlpCSSConstants.EMPTY_STRING_ARRAY;
			}
			// Drops slot 0, the default sheet, so the result uses the same indices as
			// setStyleSheets(int, String).
			if (defaultConfiguration != null) {
				String[] result = new String[stylesheets.length - 1];
				System.arraycopy(stylesheets, 1, result, 0, result.length);
				return result;
			}
			return stylesheets;
		} else {
			return IlpCSSConstants.EMPTY_STRING_ARRAY;
		}
	}
	
	public boolean hasStyleSheets(){
		// A default configuration counts as having style sheets even though getStyleSheets() hides
		// it.
		if (defaultConfiguration != null) {
			return true;
		}
		String[] styleSheets = getStyleSheets();
		return styleSheets != null && styleSheets.length > 0;
	}
	
	public void setStyleSheetDebugMask(int mask) {
		getInterpretation().setStyleSheetDebugMask(mask);
	}

	public int getStyleSheetDebugMask() {
		// Reports 0 before the interpretation exists, whereas the setter creates it.
		return interpretation != null ? ((IlvCSS) interpretation).getStyleSheetDebugMask() : 0;
	}
	
	public void addPropertyChangeListener(PropertyChangeListener listener) {
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
	}
	
	private URL resolveFileLocation(String file) {
		// Names with the internal prefix are not looked up and yield null. A lookup rejected with
		// IllegalArgumentException also yields null, so callers keep the name as given.
		if (null != file && !file.startsWith("// InternalMutableStyleSheet_")) {
			IlpURLAccessService urlAccess = getContext().getURLAccessService();
			try {
				return urlAccess.getFileLocation(file);
			} catch (IllegalArgumentException e) {
			}
		}
		return null;
	}
}
