package ilog.tgo.faces;

import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeValueHolder;
import ilog.cpl.model.IlpRepresentationObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This class is used to generate the properties string of a representation
 * object.
 * <p>
 * The major goal of this class is to generate a map containing all the
 * representation object initial properties, by default all of them.
 * The <code>getProperties</code> method can be extended in order to remove
 * some properties and keep only those that should be available on the client
 * (HTML) side.
 * </p>
 * <p>
 * This class is not to be used in composite representation objects. You should
 * create your own property accessor class that creates properties
 * specific to each subcomponent.
 * </p>
 */
public class IltFacesPropertyAccessor {

	/**
	 * This method retrieves the object properties of a node and returns them
	 * as a map containing the property names as keys and the string values as
	 * values.
	 * This string is used for client side operations.
	 * <br>By default, all properties returned by <code>getPropertyNames</code>
	 * are converted to String using the context's type converter.
	 * @param r the <code>IlpGraphicView</code> containing the graph.
	 * @param ro the node for which the properties string must be built.
	 * @return a <code>Map</code> that contains the properties names and their
	 * corresponding string values.
	 */
	public Map getProperties(IlpGraphicView r, IlpRepresentationObject ro) {
		// Names come in attribute-group order, but the HashMap below does not keep that order.
		List names = getPropertyNames(r, ro);
		Map map = new HashMap();
		
		for (Iterator it = names.iterator(); it.hasNext();) {
			String name = (String) it.next();
			// Only acceptGetProperty is consulted here; it delegates to acceptProperty by default,
			// so overriding either one filters the map.
			if (acceptGetProperty(r, ro, name)) {
				Object ov = ro.getAttributeValue(name);
				map.put(name, getStringFromValue(r, ro, name, ov));
			}
		}
		return map;
	}

	/**
	 * Allows you to manage the list of properties read on the server side.
	 * <p>
	 * By default, all the properties obtained from the attribute group of this
	 * representation object are returned.
	 * </p>
	 * @param r the <code>IlpGraphicView</code> where the selected node belongs.
	 * @param ro the representation object for which the properties to retrieve must be returned.
	 * @return a <code>List</code> containing the properties names to retrieve
	 * from the representation object.
	 */
	protected List getPropertyNames(IlpGraphicView r, IlpRepresentationObject ro) {
		// create a list of property names from the attribute group
		Collection ats = ro.getAttributeGroup().getAttributes();
		// Presized to the attribute count. If a name occurs twice, it is listed twice, and the
		// later value wins in getProperties' map.
		List list = new ArrayList(ats.size());
		IlpAttribute at;		
		for (Iterator it = ats.iterator(); it.hasNext();) {
			at = (IlpAttribute) it.next();
			list.add(at.getName());
		}
		return list;
	}

	/**
	 * Indicates whether or not the property is accepted as an initial property.
	 * <p>
	 * By default, all properties are accepted.
	 * </p>
	 * @param r the <code>IlpGraphicView</code> that contains the representation object for which the property must be accepted or not.
	 * @param ro the representation object for which the property must be accepted or not.
	 * @param name the name of the property to evaluate.
	 * @return <code>true</code> if the property is to be inserted in the initial properties map.
	 */
	protected boolean acceptProperty(IlpGraphicView r, IlpRepresentationObject ro, 
			String name) {
		return true;
	}

	/**
	 * Tells whether or not a property should be retrieved from the server
	 * on the client side. 
	 * <p>
	 * This method returns <code>acceptProperty</code> by default. You may
	 * want to customize this method if you want some properties to be defined
	 * when calling <code>getProperties</code> but not to be retrieved
	 * on the client side.
	 * </p>
	 * @param r the <code>IlpGraphicView</code> that contains the representation object for which the property must be accepted or not.
	 * @param ro the representation object for which the property must be accepted or not.
	 * @param name the name of the property.
	 * @return <code>true</code> if the property is to be retrieved from the server on the client side.
	 */
	protected boolean acceptGetProperty(IlpGraphicView r, IlpRepresentationObject ro, 
			String name) {
		// Delegating keeps a subclass that overrides only acceptProperty in control of what
		// getProperties returns.
		return acceptProperty(r, ro, name);
	}

	/**
	 * Converts the object argument to its string equivalent using the context type converter.
	 * @param r the <code>IlpGraphicView</code> containing the node from which the property String value must be constructed.
	 * @param ro the node from which the property String value must be constructed.
	 * @param name the name of the property.
	 * @param ov the value of the property to convert to String.
	 * @return the String equivalent of the object, or an empty string if the value is not set.
	 */
	protected Object getStringFromValue(IlpGraphicView r, IlpRepresentationObject ro,
			String name, Object ov) {
		// Value not set
		if (IlpAttributeValueHolder.VALUE_NOT_SET.equals(ov))
			return "";
		// The conversion class comes from the attribute's current runtime value, looked up again
		// by name rather than taken from ov.
		return r.getContext().getTypeConverter().createStringValue(getValueClass(ro, name), ov);
	}
	
	/**
	 * A null value falls back to String.class so the type converter always receives a class.
	 */
	private Class getValueClass(IlpRepresentationObject ro, String name) {
		Object value = ro.getAttributeValue(name);
		return (value != null) ? value.getClass() : String.class;   
	}
}
