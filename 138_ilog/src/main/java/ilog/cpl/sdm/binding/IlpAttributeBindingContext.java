package ilog.cpl.sdm.binding;

import ilog.cpl.model.IlpObject;
import ilog.cpl.service.IlpContext;

import java.util.logging.Logger;

/**
 * Interface for CPL model object attributes binding context.
 */
public interface IlpAttributeBindingContext {

	/**
	 * Return the <code>IlpContext</code> object.
	 * 
	 * @return the <code>IlpContext</code> object.
	 */
	public IlpContext getContext();

	/**
	 * Return the <code>Logger</code> object.
	 * 
	 * @return the <code>Logger</code> object.
	 */
	public Logger getLogger();

	/**
	 * The CPL object being bound. validate looks attributes up in its attribute group, and the
	 * severity color binding casts it to IltObject to read its legend.
	 */
	public IlpObject getTgoObject();

	/**
	 * Get the value of the CPL attribute specified by name. The passed attribute
	 * name is specific to the Graphic View model object for which we want to
	 * get the value.
	 * 
	 * @param name
	 *            The attribute name.
	 */
	public abstract Object getAttributeValue(String name);

	/**
	 * Get value of property identified by specified name. Property is specific to
	 * SDM model object for which we want to get the value.
	 * 
	 * @param name
	 *            The property name.
	 */
	public abstract Object getPropertyValue(String name);

}
