package ilog.tgo.mapper.attribute;

import ilog.cpl.model.IlpAttribute;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.mapper.IltMapStrategy;
import ilog.tgo.model.IltObject;

/**
 * This strategy is about mapping attributes of objects into a graphical representation as the object
 * provisionning use case is requiring it.
 */
public interface IltMapAttributeStrategy extends IltMapStrategy {

	/**
	 * This method applies the mapping procedure to the specified attribute of the specified object.
	 * 
	 * @param object the object to map.
	 * @param graphic the composite graphic containing the representation of the specified object.
	 * @param attribute the attribute to map.
	 * @param valueAttribute the attribute associated value.
	 */
	public void doMapAttribute( IltObject object, IltCompositeGraphic graphic, IlpAttribute attribute, Object valueAttribute );
}
