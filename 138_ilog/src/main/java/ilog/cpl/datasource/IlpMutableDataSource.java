package ilog.cpl.datasource;

import ilog.cpl.model.IlpObject;

import java.util.List;

/**
 * <p>
 * Interface for mutable access to a data-source. Add api for objects addition &
 * removal and for attributes modification.
 * </p>
 * 
 */
public interface IlpMutableDataSource
    extends IlpDataSource {

  /**
   * Adds an object to the data-source. <br/>
   * Objects must have an IlpClass and an unique ID <br/>
   * If the given object has parents and/or children defined (using
   * AttributeIDs.HierarchyParent and AttributeID.HierarchyChildren) then the
   * corresponding hierarchy must be updated, by refreshing the corresponding
   * objects of the hierarchy which are present in the data-source. If unknown
   * objects are associated to the given object, then a corresponding
   * ReferenceDescriptor and the appropriate handler must be created in order
   * to handle these objects. <br/>
   * Note : This will call IlpDataSourceListener#dataSourceChanged() and change
   * the Data-Source state.
   * 
   * @param ilpObject
   *          the object to add
   */
  void addObject(final IlpObject ilpObject);

  /**
   * Adds the given objects to the data-source <br/>
   * Each object must have an IlpClass and an unique ID <br/>
   * For each object, if it has parents and/or children defined (using
   * AttributeIDs.HierarchyParent and AttributeID.HierarchyChildren) then the
   * corresponding hierarchy must be updated, by refreshing the corresponding
   * objects of the hierarchy which are present in the data-source. If unknown
   * objects are associated to the given objects, then a corresponding
   * ReferenceDescriptor and the appropriate handler must be created in order
   * to handle these objects. <br/>
   * Note : This will call IlpDataSourceListener#dataSourceChanged() and change
   * the Data-Source state.
   * 
   * @param objects
   *          the objects to add
   */
  void addObjects(final List<IlpObject> objects);

  /**
   * Removes the object with the given ID from the data-source and updates the
   * whole data-source by :
   * <ul>
   * <li>setting potential children of the removed object to a null parent</li>
   * <li>
   * setting potential parent of the removed object to a null child</li>
   * <li>setting all references having the removed object as value to null</li>
   * </ul>
   * Note : if notify is true, this will call
   * IlpDataSourceListener#dataSourceChanged() which will change the
   * Data-Source state. <br/>
   * 
   * @param id
   *          the id of the object to remove
   * @param notify
   *          whether to notify that the data changed
   * @return The removed instance, null if nothing was done
   */
  IlpObject removeObject(final Object id, final boolean notify);

  /**
   * Removes the objects with the given IDs from the data-source and updates the
   * whole data-source by :
   * <ul>
   * <li>setting potential children of the removed object to a null parent</li>
   * <li>
   * setting potential parent of the removed object to a null child</li>
   * <li>setting all references having the removed object as value to null</li>
   * </ul>
   * Note : This will call IlpDataSourceListener#dataSourceChanged() which will
   * change the Data-Source state. <br/>
   * 
   * @param ids
   *          the ids of the objects to remove
   * @param notify
   *          whether to notify that the data changed
   * @return The removed objects
   */
  List<IlpObject> removeObjects(final List<Object> ids, final boolean notify);

  /**
   * Removes the objects with the given IDs from the data-source and updates the
   * whole data-source by :
   * <ul>
   * <li>setting potential children of the removed object to a null parent</li>
   * <li>
   * setting potential parent of the removed object to a null child</li>
   * <li>setting all references having the removed object as value to null</li>
   * </ul>
   * Note : This will call IlpDataSourceListener#dataSourceChanged() which will
   * change the Data-Source state. <br/>
   * 
   * @param ids
   *          the ids of the objects to remove
   * @param notify
   *          whether to notify for each element that the data changed
   * @return The removed objects
   */
  List<IlpObject> removeObjects(final List<Object> ids,
                                final List<Boolean> notify);

  /**
   * Removes all the objects from the data-source, and notify the change. 
   * <p>Only the referenced classes are cleared, those which have been removed
   * from the IlpClassManager are kept.</p>
   */
  void clear();

  /**
   * Creates a link between a source object and a destination object. The link
   * value could be an Integer, which is the identifier of the destination
   * object or simply a reference on the destination object. <br>
   * Read only destination object are ignored by the link creation. <br/>
   * <i>For instance :</i>
   * <ul>
   * <li>srcObject.attr1 = destObject1;</li>
   * <li>srcObject.attrList = [attr1, attr2];</li>
   * </ul>
   * If the destination object is modifiable AND does not contains a reference
   * to the source object, it will update its opposite attribute and add the
   * source object as a reference. (See AttributeID.OpposAttributeID)
   * 
   * @param source
   *          the source object of the link
   * @param link
   *          the destination association(s) to create
   * @param opposAttribute
   *          the attribute to manage dependencies
   */
  void setLink(final Object source, final Object opposAttribute, final Object link);

  /**
   * Creates a hierarchy link between a child and a parent object. Attribute
   * values could be Integer, that are the identifiers or references to the
   * parent/children objects associated with the child. <br/>
   * If the destination object is modifiable AND does not contains a reference
   * to the source object, it will update its opposite attribute and add the
   * source object as a reference. (See
   * AttributeID.HierarchyParent/AttributeID.HierarchyChildren)
   * 
   * @param child
   *          the child part of the link
   * @param parent
   *          the parent part of the link
   */
  void setParent(final Object child, final Object parent);

  /**
   * Creates hierarchic links between a parent and a children objects. Attribute
   * values could be Integer, that are the identifiers or references to the
   * parent/children objects associated with the children. <br/>
   * If the destination object is modifiable AND does not contains a reference
   * to the source object, it will update its opposite attribute and add the
   * source object as a reference. (See
   * AttributeID.HierarchyParent/AttributeID.HierarchyChildren)
   * 
   * @param parent 
   *          the parent part of the link
   * @param children
   *          the children part of the link
   */
  void setChildren(final Object parent, final List<Object> children);
}
