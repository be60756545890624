/*
 * Builds tree nodes for business objects, giving each node an extended attribute group made from
 * the object's own attribute group plus a per-class default. Defaults are registered beforehand
 * with setExtendedAttributeGroup and read on every createTreeNode call, so a registration affects
 * only nodes created afterwards.
 */
package ilog.cpl.tree;

import ilog.cpl.model.IlpClass;
import ilog.cpl.model.IlpExtendedAttributeGroup;
import ilog.cpl.model.IlpObject;
import ilog.cpl.util.IlpExpansionStrategy;

import java.util.HashMap;
import java.util.Map;

public class IlpDefaultTreeNodeFactory implements IlpTreeNodeFactory{

	/**
	 * Untyped map from IlpClass to IlpExtendedAttributeGroup; registering a class again replaces
	 * its earlier group.
	 */
	private Map attributeGroupByClass = new HashMap();
	
	public void setExtendedAttributeGroup(IlpClass ilpClass, IlpExtendedAttributeGroup extendedAttributeGroup) {
		attributeGroupByClass.put(ilpClass, extendedAttributeGroup);
	}
	
	public IlpExtendedAttributeGroup getExtendedAttributeGroup(IlpClass ilpClass) {
		return (IlpExtendedAttributeGroup) attributeGroupByClass.get(ilpClass);
	}
	
	public IlpTreeNode createTreeNode(IlpObject ilpObject, IlpExpansionStrategy expansionStrategy) {
		IlpClass objectClass = ilpObject.getIlpClass();
		IlpExtendedAttributeGroup objectDefaultAttributeGroup = getExtendedAttributeGroup(objectClass);
		IlpExtendedAttributeGroup extendedAttributeGroup = new IlpExtendedAttributeGroup(ilpObject.getAttributeGroup());
		// A registered group wins; otherwise the object's class becomes the default group, and a
		// null class leaves no default.
		if(objectDefaultAttributeGroup != null) {
			if(!extendedAttributeGroup.hasAttributeGroup(objectDefaultAttributeGroup)) {
				extendedAttributeGroup.addAttributeGroup(objectDefaultAttributeGroup);
			}
			extendedAttributeGroup.setDefaultAttributeGroup(objectDefaultAttributeGroup);
		}else {
			if(objectClass != null) {
				if(!extendedAttributeGroup.hasAttributeGroup(objectClass)) {
					extendedAttributeGroup.addAttributeGroup(objectClass);
				}
				extendedAttributeGroup.setDefaultAttributeGroup(objectClass);
			}
		}
		// The third argument is true exactly when a strategy is passed.
		return new IlpDefaultTreeNode(ilpObject, extendedAttributeGroup, expansionStrategy != null, expansionStrategy);
	}

}
