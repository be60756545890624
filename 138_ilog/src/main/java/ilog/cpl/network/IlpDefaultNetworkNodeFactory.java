package ilog.cpl.network;

import ilog.cpl.model.IlpClass;
import ilog.cpl.model.IlpExtendedAttributeGroup;
import ilog.cpl.model.IlpObject;
import ilog.cpl.util.IlpExpansionStrategy;

import java.util.HashMap;
import java.util.Map;

/**
 * A factory for creating {@link ilog.cpl.network.IlpNetworkNode}
 * representation objects.
 * <p>
 * An extended attribute group can be registered for an object class
 * with {@link #setExtendedAttributeGroup(IlpClass,IlpExtendedAttributeGroup)}.
 * If no attribute group has been registered for an object's class, the
 * object's class itself is used as the default attribute group.
 */
public class IlpDefaultNetworkNodeFactory
    implements IlpNetworkNodeFactory {

  /**
   * Keyed by object class; registering a group again for the same class replaces the earlier one.
   */
  private Map extendedAttributeGroups;

  /**
   * Creates a network node factory with no extended attribute group
   * registered.
   */
  public IlpDefaultNetworkNodeFactory() {
    this.extendedAttributeGroups = new HashMap();
  }

  /**
   * Registers an extended attribute group for the specified object class.
   * @param objectClass the object class to be represented
   * @param extendedAttributeGroup  attribute group describing how the object's
   *        attributes map to various node attributes.
   */
  public void setExtendedAttributeGroup(IlpClass objectClass,
      IlpExtendedAttributeGroup extendedAttributeGroup) {
    extendedAttributeGroups.put(objectClass, extendedAttributeGroup);
  }

  /**
   * Returns the extended attribute group registered for the specified
   * object class, or null if no attribute group has been registered.
   * @param objectClass the object class
   * @see #setExtendedAttributeGroup(IlpClass,IlpExtendedAttributeGroup)
   */
  public IlpExtendedAttributeGroup getExtendedAttributeGroup(IlpClass
      objectClass) {
    return (IlpExtendedAttributeGroup)extendedAttributeGroups.get(
        objectClass);
  }

  // Implementation of IlpNetworkNodeFactory

  /**
   * Creates a representation object for the specified object.
   * The attribute group used depends on the extended attribute group that you
   * have registered for the object's class.
   */
  public IlpNetworkNode createNetworkNode(IlpObject object,
      IlpExpansionStrategy expansionStrategy) {
    // A group registered for the object's class takes precedence over the class itself as the
    // node's default attribute group. If the class is null and nothing is registered, no default
    // is set.
    IlpClass ilpClass = object.getIlpClass();
    IlpExtendedAttributeGroup attributeGroup = getExtendedAttributeGroup(
        ilpClass);
    // A new extended group is built for every node around the object's own attribute group.
    IlpExtendedAttributeGroup eag =
        new IlpExtendedAttributeGroup(object.getAttributeGroup());
    if (attributeGroup != null) {
      // The check keeps a group that is already present from being added a second time.
      if (!eag.hasAttributeGroup(attributeGroup))
        eag.addAttributeGroup(attributeGroup);
      eag.setDefaultAttributeGroup(attributeGroup);
    } else if (ilpClass != null) {
      if (!eag.hasAttributeGroup(ilpClass)) {
        eag.addAttributeGroup(ilpClass);
      }
      eag.setDefaultAttributeGroup(ilpClass);
    }

    return new IlpDefaultNetworkNode(object, eag, expansionStrategy);
  }

}
