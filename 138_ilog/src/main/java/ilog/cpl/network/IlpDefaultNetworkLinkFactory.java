/*
 * Builds network links for represented objects, choosing each link's default attribute group from
 * a per-class mapping filled through setExtendedAttributeGroup, and falling back to the object's
 * own class when no group is mapped.
 */
package ilog.cpl.network;

import ilog.cpl.model.IlpClass;
import ilog.cpl.model.IlpExtendedAttributeGroup;
import ilog.cpl.model.IlpObject;
import ilog.cpl.util.IlpExpansionStrategy;

import java.util.HashMap;
import java.util.Map;

/**
 * Default implementation of a network link factory. Constructs network links
 * using a class/attribute group map. Uses the attribute group
 * retrieved to construct a new extended attribute group and set a default 
 * attribute group.
 */
public class IlpDefaultNetworkLinkFactory implements IlpNetworkLinkFactory {

	/**
	 * Keys are IlpClass instances and values the extended attribute groups mapped to them; mapping
	 * a class again replaces its earlier group.
	 */
	private Map extendedAttributeGroups = new HashMap();

	public void setExtendedAttributeGroup(IlpClass classToMapWith,
										  IlpExtendedAttributeGroup mappingAttributeGroup) {
		extendedAttributeGroups.put(classToMapWith, mappingAttributeGroup);
	}

	public IlpExtendedAttributeGroup getExtendedAttributeGroup(IlpClass classToGet) {
		return (IlpExtendedAttributeGroup)extendedAttributeGroups.get(classToGet);
	}

	public IlpNetworkLink createNetworkLink(IlpObject representedObject,
											IlpExpansionStrategy expansionStrategy) {
		// A null representedObject fails here with a NullPointerException.
		IlpClass ilpClass = representedObject.getIlpClass();
		IlpExtendedAttributeGroup mappingAttributeGroup =
			getExtendedAttributeGroup(ilpClass);
		// A new extended group is built on each call, around the represented object's attribute
		// group.
		IlpExtendedAttributeGroup extendedAttributeGroup =
			new IlpExtendedAttributeGroup(representedObject.getAttributeGroup());
		
		// The mapped group takes priority over the class, and the hasAttributeGroup checks keep
		// either from being added twice. If the class is null and no group was mapped under a null
		// key, no default group is set.
		if (mappingAttributeGroup != null) {
			if (!extendedAttributeGroup.hasAttributeGroup(mappingAttributeGroup)) {
				extendedAttributeGroup.addAttributeGroup(mappingAttributeGroup);
			}
			extendedAttributeGroup.setDefaultAttributeGroup(mappingAttributeGroup);
		} else if (ilpClass != null) {
			if (!extendedAttributeGroup.hasAttributeGroup(ilpClass)) {
				extendedAttributeGroup.addAttributeGroup(ilpClass);
			}
			extendedAttributeGroup.setDefaultAttributeGroup(ilpClass);
		}
		
		return new IlpDefaultNetworkLink(
			representedObject, 
			extendedAttributeGroup,
			expansionStrategy);
	}
}
