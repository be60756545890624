package ilog.cpl.css.internal;

import ilog.cpl.service.IlpContext;
import ilog.cpl.service.internal.IlpServiceUtilities;
import ilog.cpl.util.internal.IlpWildcardMatcher;
import ilog.views.sdm.util.IlvCSSJViews;
import ilog.views.util.IlvClassLoaderUtil;
import ilog.views.util.css.IlvApplicableDeclarationCollection;
import ilog.views.util.css.IlvCSS;
import ilog.views.util.css.IlvCSSEngine;
import ilog.views.util.css.IlvCSSModel;
import ilog.views.util.css.parser.DeclarationValue;
import ilog.views.util.cssbeans.IlvApplicableDeclarationsStatus;
import ilog.views.util.cssbeans.IlvCSSBeans;
import ilog.views.util.internal.IlvReflection;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.logging.Level;

/**
 * This class represent an interepretation of CSS styles in the Jviews JTGO jars. It is an overriding of the
 * <code>IlvCSSJViews</code> class. It is recommended to always use this class instead of <code>IlvCSSJViews</code> in the 
 * JTGO jars. This class use <code>getBeanClass(String)</code> to match a name to class. 
 */
public class IlpCSSJTGO extends IlvCSSJViews{
	
	protected IlpContext context;
	
	private boolean wildcardEnabled;

	/**
	 * Search the list of graphic factories for one
	 * having familyName as its <I>family philosophy</I>
	 * name, and return the corresponding graphic class.
	 * If no corresponding factory class exists, returns null.
	 * @see IlvCSSJViews#queryFactoryType(String)
	 */
	public static Class<?> GetGraphicFactory(String familyName){
		return IlvCSSJViews.queryFactoryType(familyName);
	}
	
	/**
	 * Creates a new IlpCSSJTGO with a the given context.
	 * @param context the IlpContext used by the model 
	 */
	public IlpCSSJTGO(IlpContext context){
		this.context = context;
		wildcardEnabled = false;
	}
	
	/**
	 *  Resolve bean classes using the IlpContext to get JTGO packages.
	 *  Then delegate call to super class.
	 */
	@Override
	protected Class<?> getBeanClass(String className) throws ClassNotFoundException {
		// The context's class loading is tried first. A ClassNotFoundException falls back to the
		// superclass lookup, which may throw in turn.
		Class<?> beanClass = null;
		try {
			beanClass = IlpServiceUtilities.loadClass(context, className, false);
		} catch (ClassNotFoundException e) {
			beanClass = null;
		}
		if (beanClass == null) { // not found ? call parent
			return super.getBeanClass(className);
		} else {
			return beanClass;
		}
	}
	
	/**
	 * Creates a new bean instance of a class with the given name.
	 */
	public Object createBean(String className) throws ClassNotFoundException, InstantiationException, IllegalAccessException, IOException{
		return super.instantiate(className);
	}
	
	/**
	 * Returns the value of a given property associated with this bean. The bean class is
	 * resolved from the graphic factory type named by className, or else through
	 * <code>getBeanClass(String)</code>.
	 */

	public Object getPropertyValue(IlvCSSModel model, Object cssObject, Object bean,
			String property, String[] cssClasses, String className) {
		Object propertyValue = null;
		try {
			// A graphic factory family name takes precedence over a bean class with the same name.
			Class<?> beanClass = IlvCSSJViews.queryFactoryType(className);
			if(beanClass == null){
				beanClass = getBeanClass(className);
			}
			propertyValue = getPropertyValue(model, cssObject, bean, property, cssClasses, beanClass);
		} catch (ClassNotFoundException e) {
			return null;
		}
		
		return propertyValue;
	}

	 
	/**
	 * Returns the value of a given property associated with this bean.
	 */
	public Object getPropertyValue(IlvCSSModel model, Object cssObject,
			Object bean, String property, String[] cssClasses,
			Class beanClass) {
		// Null when the property is unknown, has no declared value, or its value is not assignable
		// to the property type.
		Class propertyClass = ((IlvCSSBeans) this).getPropertyClass(beanClass, property);
		if(propertyClass != null){
			Object value = ((IlvCSSBeans) this).getDeclarationValue(model, cssObject, bean, property, -1, cssClasses, beanClass);
			if(value == IlvCSSBeans.NO_VALUE){
				return null;
			}
			else if(value != null && propertyClass.isAssignableFrom(value.getClass())){
				return value;
			}
		}
		return null;
	}
	
	/**
	 * Apply the declarations to the passed bean.
	 * Graphic and Swing component beans first receive the JTGO specific
	 * properties, then the call is delegated to the super class.
	 */
	@Override
	protected boolean applyDeclarationsImpl(IlvCSSModel model, Object cssObject, Object bean,
			IlvApplicableDeclarationCollection declarations,
			String[] cssClasses, IlvApplicableDeclarationsStatus status, Collection<String> null_
    ) {		
		// Beans are tested by class name. The JTGO properties are set first, and the superclass
		// call runs afterwards for every bean.
		if (isGraphic(bean)) {
			applyDeclarationsWithMethod(model, cssObject, bean,
				declarations, cssClasses, status, null_,
				getGraphicSetPropertyMethod()
				);
		}
		else if (isSwingComponent(bean)) {
			applyDeclarationsWithMethod(model, cssObject, bean,
				declarations, cssClasses, status, null_,
				getPutClientPropertyMethod()
				);
		}
		return super.applyDeclarationsImpl(model, cssObject, bean, declarations, cssClasses, status, null_);
	}
    
    
    private final boolean isGraphic(Object bean) {
		return IlvReflection.InstanceOf(bean, "ilog.views.IlvGraphic");
	}
    
    private final boolean isSwingComponent(Object bean) {
		return IlvReflection.InstanceOf(bean, "javax.swing.JComponent");
	}
    
    
    private void applyDeclarationsWithMethod(
    		IlvCSSModel model, Object cssObject, Object bean,
			IlvApplicableDeclarationCollection declarations,
			String[] cssClasses, IlvApplicableDeclarationsStatus status, Collection<String> null_,
		    Method method){
		
		//
		// Test if we must interpret some other properties on the client property of the component
		//
		if ( declarations.getDeclarationValue("ILPATTRIBUTE") != null) {
			applyDeclarationProperty( model, cssObject, bean,
					declarations, cssClasses, status, null_, method,
					"ILPATTRIBUTE"
			);
		}
		
		if ( declarations.getDeclarationValue("ILPDECORATIONNAME") != null) {
			applyDeclarationProperty( model, cssObject, bean,
				declarations, cssClasses, status, null_, method,
				"ILPDECORATIONNAME"
				);
		}
	}
	
    
    /**
     * Apply the value represented by a given declaration to the property represented by the given
     * name and which must be set with the given <code>Method</code>
     * 
     * @param model the model currently used by css
     * @param cssObject the object hosting the CSS
     * @param bean the bean to be passed in the method
     * @param declarations a collection of declarations
     * @param cssClasses the css classes to apply
     * @param status the applicable declaration status
     * @param null_ a collection of declaration names
     * @param method the method allowing to set the property with the given name
     * @param propertyName the name of the property
     */
    private void applyDeclarationProperty(IlvCSSModel model, Object cssObject, Object bean,
			IlvApplicableDeclarationCollection declarations,
			String[] cssClasses, IlvApplicableDeclarationsStatus status, Collection<String> null_,
		    Method method, String propertyName){
		//
		// We must set the property. So compute the value
		//
		DeclarationValue declarationValue = declarations.getDeclarationValue(propertyName); 
		String valueString = declarationValue != null ? declarationValue.getValueAsString():null;
		
		Object value = valueString;
		Object bean_ = bean;

		try {
            // If computing the value throws, the raw string value is used instead.
            value = ((IlvCSSBeans) this).computeValue(declarationValue, valueString, model, cssObject, null, bean_);
        } catch (Exception e1) {
        	value = valueString;
        }
		
        if ( method != null) {
            // 
            // Set the property using the client property
            //
            try {
                // A failing setter is logged at FINE and the property is skipped.
                method.invoke(bean_, new Object[] { propertyName, value }); 
            } catch (Exception e) {
                {
                    IlpCSSLoggers.ilog_cpl_css.log(Level.FINE, "Ignoring {0} property. Could not set property to value {1}", new Object[]{propertyName, valueString});
                }
            } 
        } // if method != null
        else {
            {               
                IlpCSSLoggers.ilog_cpl_css.log(Level.FINE, "Ignoring {0} property. Invalid setter method. Could not set property to value {1}", new Object[]{propertyName, valueString});
            }            
        }
	}
    
    /**
     * Each lookup runs at most once. After a failure the flag stays set, so null is returned
     * without retrying and applyDeclarationProperty logs the property as ignored.
     */
    private static boolean graphicSetterLookedUp = false;
	private static Method graphicSetPropertyMethod = null;
    
	private static boolean putClientPropertyLookedUp = false;
	private static Method putClientPropertyMethod = null;

    
    private static Method getGraphicSetPropertyMethod() {
		if (graphicSetPropertyMethod == null) {
			if (!graphicSetterLookedUp) {
				graphicSetterLookedUp = true;
				try {
					Class<?> clazz = IlvClassLoaderUtil.forName(IlpCSSJTGO.class,
				    "ilog.views.IlvGraphic");
					Class<?>[] paramArray = {String.class, Object.class};
					graphicSetPropertyMethod = clazz.getMethod("setProperty", paramArray); 
				} catch (Exception e) {
					e.printStackTrace();
				} catch (NoClassDefFoundError e) {
					e.printStackTrace();
				}
			}
		}
		return graphicSetPropertyMethod;
	}
    
    private static Method getPutClientPropertyMethod() {
		if (putClientPropertyMethod == null) {
			if (!putClientPropertyLookedUp) {
				putClientPropertyLookedUp = true;
				try {
					Class<?> clazz = IlvClassLoaderUtil.forName(IlpCSSJTGO.class,
                            "javax.swing.JComponent");
					Class<?>[] paramArray = {Object.class, Object.class};
					putClientPropertyMethod = clazz.getMethod(
                            "putClientProperty", paramArray); 
				} catch (Exception e) {
					e.printStackTrace();
				} catch (NoClassDefFoundError e) {
					e.printStackTrace();
				}
			}
		}
		return putClientPropertyMethod;
	}
    
	/**
	 * Enables or disables wildcard char used in css identifier or class.
	 * This char is '&#42;'. It can be used anywhere in the selector. For example, '.name*' selector matches any class beginning wild 'name'.
	 * @param enable enables or disable this feature
	 */
	public void setWildcardEnabled(boolean enable) {
		// Acts only on a change. Disabling sets the handler to null, which leaves class matching
		// to the engine.
		if(enable != wildcardEnabled){
			wildcardEnabled = enable;
			if(wildcardEnabled){
				((IlvCSS) this).getCSSengine().setCSSClassHandler(new CSSClassWildcardHandler());
			}
			else{
				((IlvCSS) this).getCSSengine().setCSSClassHandler(null);
			}
		}
	}
	
	private class CSSClassWildcardHandler implements IlvCSSEngine.CSSClassHandler{
		/**
		 * Returns 1 when any selector class pattern matches any space-separated class, and -1
		 * otherwise, including for no selector classes or a blank string. Example: "alarm major"
		 * with selector ".al*" gives 1.
		 */
		public int acceptCSSClass(IlvCSSModel model, String classes, String[] selectorClasses) {
			int classCount = selectorClasses.length;
			if (classCount > 0) {
				// The first pass counts tokens so the array is sized exactly, and the second pass
				// fills it. "  a  b " gives 2 classes, a and b.
				int len = classes.length();
				int cssClassCount = 0;
				int i=0;
				for (;i<len;i++) {
					char c = classes.charAt(i);
					if (c != ' ') break;
				}
				while (i<len) {
					for (;i<len;i++) {
						char c = classes.charAt(i);
						if (c == ' ') break;
					}
					cssClassCount++;
					for (;i<len;i++) {
						char c = classes.charAt(i);
						if (c != ' ') break;
					}
				}
				if (cssClassCount > 0) {
					String[] cssClasses = new String[cssClassCount];
					int idx = 0;
					for (i=0;i<len;i++) {
						char c = classes.charAt(i);
						if (c != ' ') break;
					}
					while (i<len) {
						int k0 = i;
						for (;i<len;i++) {
							char c = classes.charAt(i);
							if (c == ' ') break;
						}
						cssClasses[idx++] = classes.substring(k0, i);
						for (;i<len;i++) {
							char c = classes.charAt(i);
							if (c != ' ') break;
						}
					}
					for (i=0;i<classCount;i++) {
						String className = selectorClasses[i];
						IlpWildcardMatcher matcher = IlpWildcardMatcher.getInstance(className);
						for (int j = 0; j < cssClassCount; j++) {
							if (matcher.matches(className,cssClasses[j])) {
								return 1;
							}
						}
					}
				}
			}
			
			return -1;
		}
	}
}
