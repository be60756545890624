package ilog.cpl.graphic.css.internal;

import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;

import java.util.List;

/**
 * This interface describes all the methods that can be useful for CSS framework on a graphic view .
 * 
 */
public interface IlpCSSGraphicView {

	/**
	 * Returns true if style sheet(s) have been added to the view.
	 * @return true if style sheet(s) have been added to the view, false otherwise.
	 */
	public boolean hasStyleSheets();

	/**
	 * Returns a valid CSS context for the view.
	 * @return a valid CSS context for the view.
	 */
	public IlpViewCSSContext getViewCSSContext();

	/**
	 * Return the pseudo states that have been applied to an object/attribute for one graphic view.
	 * 
	 * @param object 
	 *            <code>IlpRepresentationObject</code> that have been looked up in the graphic holder
	 * @param att 
	 *            <code>IlpAttribute</code> that have been looked up in the graphic holder for a precise <code>IlpObject</code>.
	 * 
	 * @return all the pseudo states that have been applied to an object/attribute for one graphic view.
	 */
	public List<String> getPseudoClasses(IlpRepresentationObject object, IlpAttribute att);
}
