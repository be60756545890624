package ilog.cpl.style;

import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpClass;
import ilog.cpl.model.IlpObject;

import java.util.List;

/**
 * Defines a manager for styles associated with contexts.
 */
public interface IlpStyleManager {
	// styles:
	/**
	 * Gets a style for a string key (that is style context name).
	 * @param contextName 	The name of the style context.
	 * @return				The associated style.
	 */
	IlpStyle getStyle(String contextName);
	
	/**
	 * Gets a style for a <code>ilog.cpl.model.IlpClass</code>.
	 * @param ilpclass		The model class.
	 * @return 				The associated style.
	 */
	IlpStyle getStyle(IlpClass ilpclass);
	
	/**
	 * Gets a style for a <code>ilog.cpl.model.IlpObject</code>.
	 * @param object		The model object.
	 * @return 				The associated style.
	 */
	IlpStyle getStyle(IlpObject object);
	
	/**
	 * Gets a style for a <code>ilog.cpl.model.IlpAttribute</code>.
	 * @param attribute		The model attribute.
	 * @return				The associated style.
	 */
	IlpStyle getStyle(IlpAttribute attribute);
	
	/**
	 * Gets a style for a attribute and a class.
	 * @param attribute		The model attribute.
	 * @param contextClass	The class.
	 * @return 				The associated style.
	 */
	IlpStyle getStyle(IlpAttribute attribute, IlpClass contextClass);
	
	/**
	 * Gets a style for a <code>Class</code>.
	 * @param contextClass	The Java class.
	 * @return 				The associated style.
	 */
	IlpStyle getStyle(Class contextClass);
	
	/**
	 * Gets an existing style matching the given context.
	 * @param context	The style context.
	 * @return			The existing style or <code>null</code> if no style was found.
	 */
	IlpStyle getExistingStyle(IlpStyleContext context);
	
	/**
	 * Gets existing or creates a new style for the given context.
	 * @param context	The style context.
	 * @return 			The associated style.
	 */
	IlpStyle getStyle(IlpStyleContext context);
	
	/**
	 * Removes the style for the given context.
	 * @param context	The style context.
	 * @return			<code>true</code> if the style was removed.
	 */
	boolean removeStyle(IlpStyleContext context);
	
	/**
	 * Gets contexts for styles.
	 * @return The style contexts.
	 */
	List getStyleContexts();
	
	/**
	 * Reset all styles.
	 */
	void resetStyles();
	
	/**
	 * Reset and recustomize all styles.
	 */
	void recustomizeStyles();
	
	/**
	 * Cleanup - free all cached resources.
	 */
	void cleanup();
}
