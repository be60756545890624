/*
 * Mutable class model that, besides its own attributes, can gain or lose attribute groups, list
 * them as a Collection, and register subclasses.
 */
package ilog.cpl.model;

import java.util.Collection;

public interface IlpMutableClass extends ilog.cpl.model.IlpMutableAttributeGroup {

    void addAttributeGroup(IlpAttributeGroup ilpAttributeGroup1);

    void removeAttributeGroup(IlpAttributeGroup ilpAttributeGroup1);

    Collection getAttributeGroups();


    void removeAttribute(IlpAttribute ilpAttribute1);

    void addSubClass(IlpClass subClass);
}
