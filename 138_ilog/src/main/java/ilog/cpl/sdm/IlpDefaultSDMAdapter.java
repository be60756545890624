/*
 * Routes the editing calls of the SDM adapter to a data source that must implement
 * IlpMutableDataSource, and registers a standard set of attribute bindings on the model classes.
 * setDataSource accepts only a mutable source or null. The add, clear, remove, link and parent
 * methods depend on that check when they cast the current source to IlpMutableDataSource. Batching
 * is optional: the start and end batch methods act only when the current source also implements
 * IlvBatchable, and otherwise do nothing, so callers can pair them without checking the type.
 * addDefaultBindings gives every listed model class its name, position, alarm, state and type
 * bindings, one addAttributeBinding call per class and binding.
 */
package ilog.cpl.sdm;

import ilog.cpl.datasource.IlpDataSource;
import ilog.cpl.datasource.IlpMutableDataSource;
import ilog.cpl.model.IlpObject;
import ilog.cpl.sdm.binding.IlpAbstractAttributeBinding;
import ilog.cpl.sdm.binding.IlpAbstractPositionBinding;
import ilog.cpl.sdm.binding.IlpDefaultAttributeBinding;
import ilog.cpl.sdm.binding.IlpEnumBinding;
import ilog.cpl.sdm.binding.IlpInvalidBindingException;
import ilog.cpl.sdm.binding.IlpPointPositionBinding;
import ilog.cpl.sdm.binding.IlpPolygonPositionBinding;
import ilog.cpl.sdm.binding.IlpPolylinePositionBinding;
import ilog.cpl.sdm.binding.IlpRectPositionBinding;
import ilog.cpl.sdm.binding.IlpRelativePointPositionBinding;
import ilog.cpl.sdm.binding.IlpShelfItemPositionBinding;
import ilog.cpl.sdm.binding.IlpSlotSizesBinding;
import ilog.tgo.model.IltBTS;
import ilog.tgo.model.IltBTSAntenna;
import ilog.tgo.model.IltCardCarrier;
import ilog.tgo.model.IltCardItem;
import ilog.tgo.model.IltGroup;
import ilog.tgo.model.IltLinearGroup;
import ilog.tgo.model.IltLink;
import ilog.tgo.model.IltNetworkElement;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltOffPageConnector;
import ilog.tgo.model.IltPolyGroup;
import ilog.tgo.model.IltRectGroup;
import ilog.tgo.model.IltShelf;
import ilog.tgo.model.IltShelfItem;
import ilog.views.util.IlvBatchable;

/**
 * An SDM adapter which handles edition (insertion or deletion of data) into
 * a mutable data source.
 *
 * <p>
 * This class simply extends the abstract class {@link
 * IlpAbstractSDMAdapter} based on a mutable data source.
 *
 * @see ilog.cpl.datasource.IlpDataSource
 * @see ilog.cpl.datasource.IlpMutableDataSource
 */
public class IlpDefaultSDMAdapter extends IlpAbstractSDMAdapter {

  /**
   * Tests whether the data source parameter implements the {@link
   * IlpMutableDataSource} interface.
   *
   * @param dataSource The data source to set.
   *
   * @see ilog.cpl.datasource.IlpMutableDataSource
   */
  @Override
  public void setDataSource(IlpDataSource dataSource) {
    // Null passes this check, because the instanceof test is false but the null test stops the
    // throw. A non-null source that is not mutable, for example a read-only IlpDataSource, throws
    // IllegalArgumentException before the superclass setter is reached, so this call stores
    // nothing.
    if (!(dataSource instanceof IlpMutableDataSource) &&
        null != dataSource)
      throw new IllegalArgumentException("Data source is not a mutable data source");
    // Only a mutable source or null reaches this point. That is why the casts in the methods below
    // do not fail with ClassCastException on a source set through this method.
    super.setDataSource(dataSource);
  }

  /**
   * Casts the data source into mutable data source and perform the call.
   */
  @Override
  protected void dataSourceAddObject(IlpObject object) {
    ((IlpMutableDataSource) getDataSource()).addObject(object);
  }

  /**
   * Casts the data source into mutable data source and perform the call.
   *
   * @see ilog.cpl.datasource.IlpMutableDataSource#clear()
   */
  @Override
  protected void dataSourceClear() {
    ((IlpMutableDataSource) getDataSource()).clear();
  }

  /**
   * Ends a batch if the data source is batchable.
   */
  @Override
  protected void dataSourceEndBatch() {
    // The source is read once into a local, so the type test and the call below act on the same
    // object.
    IlpDataSource source = getDataSource();
    // A null source or one that is not IlvBatchable fails the instanceof test, so ending a batch
    // then does nothing and throws nothing.
    if (source instanceof IlvBatchable)
      ((IlvBatchable) source).endBatch();
  }

  /**
   * Casts the data source into mutable data source and perform the call.
   */
  @Override
  protected void dataSourceRemoveObject(IlpObject object) {
    ((IlpMutableDataSource) getDataSource()).removeObject(object, true);
  }

  /**
   * Casts the data source into mutable data source and perform the call.
   */
  @Override
  protected void dataSourceSetLink(IlpObject link,
                                   Object startObject,
                                   Object endObject) {
    ((IlpMutableDataSource) getDataSource()).setLink(link,
                                                     startObject,
                                                     endObject);
  }

  /**
   * Casts the data source into mutable data source and perform the call.
   */
  @Override
  protected void dataSourceSetParent(IlpObject object, IlpObject parent) {
    ((IlpMutableDataSource) getDataSource()).setParent(object, parent);
  }

  /**
   * Starts a batch if the data source is batchable.
   */
  @Override
  protected void dataSourceStartBatch() {
    // As in dataSourceEndBatch, the source is read once so the type test and the startBatch call
    // use the same object.
    IlpDataSource source = getDataSource();
    // Batching is optional: a null source or one that is not batchable makes this a silent no-op,
    // which keeps a start/end pair harmless for such sources.
    if (source instanceof IlvBatchable)
      ((IlvBatchable) source).startBatch();
  }

  /**
   * Add default bindings and attributes to standard classes of CPL (topology,
   * transmission, radio).
   */
  public void addDefaultBindings() throws IlpInvalidBindingException {
    // ------- Add attribute bindings for generic classes -------
    // ---- Add bindings for IltObject
    // Bind name attribute
    IlpDefaultAttributeBinding binding =
      new IlpDefaultAttributeBinding(IlpAbstractAttributeBinding.Type.READ_WRITE,
                                     IltObject.NameAttribute.getName(),
                                     IltObject.NameAttribute.getValueClass(),
                                     IltObject.NameAttribute.getName());
    // Name is the one read-write binding on the base object class, and the same attribute name is
    // passed as both the second and fourth argument. The method throws IlpInvalidBindingException.
    // If any call throws, the bindings registered before it stay and all later ones in this method
    // are skipped.
    addAttributeBinding(IltObject.GetIlpClass(), binding);

    // Bind position property directly on x and y:
    IlpPointPositionBinding xBinding =
      new IlpPointPositionBinding(IlpAbstractPositionBinding.PropertyName.X);
    // A single X instance and a single Y instance are shared by the four classes below instead of
    // being built once per class.
    IlpPointPositionBinding yBinding =
      new IlpPointPositionBinding(IlpAbstractPositionBinding.PropertyName.Y);
    // Network elements, off-page connectors, shelves and BTS objects each receive the same pair of
    // point position bindings, two calls per class.
    addAttributeBinding(IltNetworkElement.GetIlpClass(), xBinding);
    addAttributeBinding(IltNetworkElement.GetIlpClass(), yBinding);
    // Off-page connectors reuse the same X and Y objects as network elements.
    addAttributeBinding(IltOffPageConnector.GetIlpClass(), xBinding);
    addAttributeBinding(IltOffPageConnector.GetIlpClass(), yBinding);
    // Shelves get their X and Y here. Later in this method they also get width and height
    // slot-size bindings.
    addAttributeBinding(IltShelf.GetIlpClass(), xBinding);
    addAttributeBinding(IltShelf.GetIlpClass(), yBinding);
    addAttributeBinding(IltBTS.GetIlpClass(), xBinding);
    addAttributeBinding(IltBTS.GetIlpClass(), yBinding);

    // Rectangle groups use rect position bindings, not the point bindings shared above, though
    // both take the same X or Y property name.
    IlpRectPositionBinding xRectBinding =
      new IlpRectPositionBinding(IlpAbstractPositionBinding.PropertyName.X);
    IlpRectPositionBinding yRectBinding =
      new IlpRectPositionBinding(IlpAbstractPositionBinding.PropertyName.Y);
    // Only IltRectGroup receives this pair.
    addAttributeBinding(IltRectGroup.GetIlpClass(), xRectBinding);
    addAttributeBinding(IltRectGroup.GetIlpClass(), yRectBinding);

    // Add high position bindings for Poly Groups:
    IlpPolygonPositionBinding xPolyBinding =
      new IlpPolygonPositionBinding(IlpAbstractPositionBinding.PropertyName.X);
    // Polygon groups get their own X and Y pair, built from the same X and Y property names as the
    // other position bindings.
    IlpPolygonPositionBinding yPolyBinding =
      new IlpPolygonPositionBinding(IlpAbstractPositionBinding.PropertyName.Y);
    // Both polygon bindings are registered on IltPolyGroup only.
    addAttributeBinding(IltPolyGroup.GetIlpClass(), xPolyBinding);
    addAttributeBinding(IltPolyGroup.GetIlpClass(), yPolyBinding);

    // Add high position bindings for Line Groups:
    IlpPolylinePositionBinding xPolylineBinding =
      new IlpPolylinePositionBinding(IlpAbstractPositionBinding.PropertyName.X);
    // Linear groups use polyline bindings, again one instance for X and one for Y.
    IlpPolylinePositionBinding yPolylineBinding =
      new IlpPolylinePositionBinding(IlpAbstractPositionBinding.PropertyName.Y);
    // Registered on IltLinearGroup only.
    addAttributeBinding(IltLinearGroup.GetIlpClass(), xPolylineBinding);
    addAttributeBinding(IltLinearGroup.GetIlpClass(), yPolylineBinding);

    // Add high position bindings for Shelf Items:
    IlpShelfItemPositionBinding xShelfBinding =
      new IlpShelfItemPositionBinding(IlpAbstractPositionBinding.PropertyName.X);
    // Shelf items get a binding type of their own, not the point binding used for shelves.
    IlpShelfItemPositionBinding yShelfBinding =
      new IlpShelfItemPositionBinding(IlpAbstractPositionBinding.PropertyName.Y);
    // Only IltShelfItem is bound to this pair.
    addAttributeBinding(IltShelfItem.GetIlpClass(), xShelfBinding);
    addAttributeBinding(IltShelfItem.GetIlpClass(), yShelfBinding);

    // Add high position bindings for Card Items:
    IlpRelativePointPositionBinding xCardBinding =
      new IlpRelativePointPositionBinding(IlpAbstractPositionBinding.PropertyName.X);
    // Card items get relative point bindings for X and Y.
    IlpRelativePointPositionBinding yCardBinding =
      new IlpRelativePointPositionBinding(IlpAbstractPositionBinding.PropertyName.Y);
    // Both are registered on IltCardItem. That class also receives a type enum binding further
    // down.
    addAttributeBinding(IltCardItem.GetIlpClass(), xCardBinding);
    addAttributeBinding(IltCardItem.GetIlpClass(), yCardBinding);

    // From here to the state bindings, fourteen READ_ONLY bindings are added to the base object
    // class for alarm counts, count numbers and highest severities, in new, acknowledged and
    // impact variants. Reassigning the local variable does not affect a binding that was already
    // passed to addAttributeBinding.
    binding =
      new IlpDefaultAttributeBinding(IlpAbstractAttributeBinding.Type.READ_ONLY,
                                     IltObject.NewImpactAlarmCountAttribute.getName(),
                                     IltObject.NewImpactAlarmCountAttribute.getValueClass(),
                                     IltObject.NewImpactAlarmCountAttribute.getName());
    // Each alarm binding, like the name binding, is registered on IltObject.GetIlpClass() rather
    // than on a subclass.
    addAttributeBinding(IltObject.GetIlpClass(), binding);

    binding =
      new IlpDefaultAttributeBinding(IlpAbstractAttributeBinding.Type.READ_ONLY,
                                     IltObject.NewImpactAlarmCountNumberAttribute.getName(),
                                     IltObject.NewImpactAlarmCountNumberAttribute.getValueClass(),
                                     IltObject.NewImpactAlarmCountNumberAttribute.getName());
    addAttributeBinding(IltObject.GetIlpClass(), binding);

    // Impact alarm count, the non-new counterpart of the two bindings above.
    binding =
      new IlpDefaultAttributeBinding(IlpAbstractAttributeBinding.Type.READ_ONLY,
                                     IltObject.ImpactAlarmCountAttribute.getName(),
                                     IltObject.ImpactAlarmCountAttribute.getValueClass(),
                                     IltObject.ImpactAlarmCountAttribute.getName());
    addAttributeBinding(IltObject.GetIlpClass(), binding);

    binding =
      new IlpDefaultAttributeBinding(IlpAbstractAttributeBinding.Type.READ_ONLY,
                                     IltObject.ImpactAlarmCountNumberAttribute.getName(),
                                     IltObject.ImpactAlarmCountNumberAttribute.getValueClass(),
                                     IltObject.ImpactAlarmCountNumberAttribute.getName());
    addAttributeBinding(IltObject.GetIlpClass(), binding);

    // The three impact highest-severity bindings that follow come as new, plain and acknowledged
    // variants.
    binding =
      new IlpDefaultAttributeBinding(IlpAbstractAttributeBinding.Type.READ_ONLY,
                                     IltObject.NewImpactAlarmHighestSeverityAttribute.getName(),
                                     IltObject.NewImpactAlarmHighestSeverityAttribute.getValueClass(),
                                     IltObject.NewImpactAlarmHighestSeverityAttribute.getName());
    addAttributeBinding(IltObject.GetIlpClass(), binding);

    binding =
      new IlpDefaultAttributeBinding(IlpAbstractAttributeBinding.Type.READ_ONLY,
                                     IltObject.ImpactAlarmHighestSeverityAttribute.getName(),
                                     IltObject.ImpactAlarmHighestSeverityAttribute.getValueClass(),
                                     IltObject.ImpactAlarmHighestSeverityAttribute.getName());
    addAttributeBinding(IltObject.GetIlpClass(), binding);

    binding =
      new IlpDefaultAttributeBinding(IlpAbstractAttributeBinding.Type.READ_ONLY,
                                     IltObject.AckImpactAlarmHighestSeverityAttribute.getName(),
                                     IltObject.AckImpactAlarmHighestSeverityAttribute.getValueClass(),
                                     IltObject.AckImpactAlarmHighestSeverityAttribute.getName());
    addAttributeBinding(IltObject.GetIlpClass(), binding);

    // The same pattern now repeats for plain alarms: new count, new count number, count, count
    // number, then the three highest-severity variants.
    binding =
      new IlpDefaultAttributeBinding(IlpAbstractAttributeBinding.Type.READ_ONLY,
                                     IltObject.NewAlarmCountAttribute.getName(),
                                     IltObject.NewAlarmCountAttribute.getValueClass(),
                                     IltObject.NewAlarmCountAttribute.getName());
    addAttributeBinding(IltObject.GetIlpClass(), binding);

    binding =
      new IlpDefaultAttributeBinding(IlpAbstractAttributeBinding.Type.READ_ONLY,
                                     IltObject.NewAlarmCountNumberAttribute.getName(),
                                     IltObject.NewAlarmCountNumberAttribute.getValueClass(),
                                     IltObject.NewAlarmCountNumberAttribute.getName());
    addAttributeBinding(IltObject.GetIlpClass(), binding);

    binding =
      new IlpDefaultAttributeBinding(IlpAbstractAttributeBinding.Type.READ_ONLY,
                                     IltObject.AlarmCountAttribute.getName(),
                                     IltObject.AlarmCountAttribute.getValueClass(),
                                     IltObject.AlarmCountAttribute.getName());
    addAttributeBinding(IltObject.GetIlpClass(), binding);

    binding =
      new IlpDefaultAttributeBinding(IlpAbstractAttributeBinding.Type.READ_ONLY,
                                     IltObject.AlarmCountNumberAttribute.getName(),
                                     IltObject.AlarmCountNumberAttribute.getValueClass(),
                                     IltObject.AlarmCountNumberAttribute.getName());
    addAttributeBinding(IltObject.GetIlpClass(), binding);

    // The last three alarm bindings cover highest severity for new, all and acknowledged alarms.
    binding =
      new IlpDefaultAttributeBinding(IlpAbstractAttributeBinding.Type.READ_ONLY,
                                     IltObject.NewAlarmHighestSeverityAttribute.getName(),
                                     IltObject.NewAlarmHighestSeverityAttribute.getValueClass(),
                                     IltObject.NewAlarmHighestSeverityAttribute.getName());
    addAttributeBinding(IltObject.GetIlpClass(), binding);

    binding =
      new IlpDefaultAttributeBinding(IlpAbstractAttributeBinding.Type.READ_ONLY,
                                     IltObject.AlarmHighestSeverityAttribute.getName(),
                                     IltObject.AlarmHighestSeverityAttribute.getValueClass(),
                                     IltObject.AlarmHighestSeverityAttribute.getName());
    addAttributeBinding(IltObject.GetIlpClass(), binding);

    binding =
      new IlpDefaultAttributeBinding(IlpAbstractAttributeBinding.Type.READ_ONLY,
                                     IltObject.AckAlarmHighestSeverityAttribute.getName(),
                                     IltObject.AckAlarmHighestSeverityAttribute.getValueClass(),
                                     IltObject.AckAlarmHighestSeverityAttribute.getName());
    addAttributeBinding(IltObject.GetIlpClass(), binding);

    // Bind primary state and secondary states
    binding =
      new IlpDefaultAttributeBinding(IlpAbstractAttributeBinding.Type.READ_ONLY,
                                     IltObject.PrimaryStateAttribute.getName(),
                                     IltObject.PrimaryStateAttribute.getValueClass(),
                                     IltObject.PrimaryStateAttribute.getName());
    // After the primary state, the base object class has sixteen read-only bindings from this
    // method, alongside its one read-write name binding.
    addAttributeBinding(IltObject.GetIlpClass(), binding);
    binding =
      new IlpDefaultAttributeBinding(IlpAbstractAttributeBinding.Type.READ_ONLY,
                                     IltObject.SecondaryStatesAttribute.getName(),
                                     IltObject.SecondaryStatesAttribute.getValueClass(),
                                     IltObject.SecondaryStatesAttribute.getName());
    // Secondary states is the last binding added to IltObject here, for seventeen in all.
    addAttributeBinding(IltObject.GetIlpClass(), binding);

    // Starts as null, then is reassigned for each enum attribute. Unlike the default bindings, an
    // enum binding takes the model attribute object itself, not its name and value class.
    IlpEnumBinding enumBinding = null;
    // ---- Add bindings for topology classes
    // Bind BTS Type enumeration property

    enumBinding =
      new IlpEnumBinding(IlpAbstractAttributeBinding.Type.READ_WRITE,
                         IltBTS.TypeAttribute);
    // The BTS type enum is read-write, so a BTS ends with three bindings from this method: X, Y
    // and type.
    addAttributeBinding(IltBTS.GetIlpClass(), enumBinding);

    // Add BTS antenna type (enum) attribute binding
    enumBinding =
      new IlpEnumBinding(IlpAbstractAttributeBinding.Type.READ_WRITE,
                         IltBTSAntenna.TypeAttribute);
    // BTS antennas get no position binding here, only a type enum and the three read-write
    // attributes that follow.
    addAttributeBinding(IltBTSAntenna.GetIlpClass(), enumBinding);

    binding =
      new IlpDefaultAttributeBinding(IlpAbstractAttributeBinding.Type.READ_WRITE,
                                     IltBTSAntenna.BeamWidthAttribute.getName(),
                                     IltBTSAntenna.BeamWidthAttribute.getValueClass(),
                                     IltBTSAntenna.BeamWidthAttribute.getName());
    // Beam width, power and beam direction are all READ_WRITE, unlike the read-only alarm
    // attributes on the base class.
    addAttributeBinding(IltBTSAntenna.GetIlpClass(), binding);

    binding =
      new IlpDefaultAttributeBinding(IlpAbstractAttributeBinding.Type.READ_WRITE,
                                     IltBTSAntenna.PowerAttribute.getName(),
                                     IltBTSAntenna.PowerAttribute.getValueClass(),
                                     IltBTSAntenna.PowerAttribute.getName());
    addAttributeBinding(IltBTSAntenna.GetIlpClass(), binding);

    binding =
      new IlpDefaultAttributeBinding(IlpAbstractAttributeBinding.Type.READ_WRITE,
                                     IltBTSAntenna.BeamDirectionAttribute.getName(),
                                     IltBTSAntenna.BeamDirectionAttribute.getValueClass(),
                                     IltBTSAntenna.BeamDirectionAttribute.getName());
    addAttributeBinding(IltBTSAntenna.GetIlpClass(), binding);

    // Slot count is the only binding added directly to IltCardCarrier in this method.
    binding =
      new IlpDefaultAttributeBinding(IlpAbstractAttributeBinding.Type.READ_WRITE,
                                     IltCardCarrier.SlotCountAttribute.getName(),
                                     IltCardCarrier.SlotCountAttribute.getValueClass(),
                                     IltCardCarrier.SlotCountAttribute.getName());
    addAttributeBinding(IltCardCarrier.GetIlpClass(), binding);

    enumBinding =
      new IlpEnumBinding(IlpAbstractAttributeBinding.Type.READ_WRITE,
                         IltCardItem.TypeAttribute);
    // The card item type enum is the third binding for card items, after the relative X and Y.
    addAttributeBinding(IltCardItem.GetIlpClass(), enumBinding);

    enumBinding =
      new IlpEnumBinding(IlpAbstractAttributeBinding.Type.READ_WRITE,
                         IltGroup.ShortcutAttribute);
    // For IltGroup the shortcut attribute uses an enum binding. IltNetworkElement's shortcut
    // attribute, bound below, uses a default attribute binding instead.
    addAttributeBinding(IltGroup.GetIlpClass(), enumBinding);

    // Add Network Element Type (enum) attribute binding
    enumBinding =
      new IlpEnumBinding(IlpAbstractAttributeBinding.Type.READ_WRITE,
                         IltNetworkElement.TypeAttribute);
    // Network elements get type, function and family enums here, all read-write.
    addAttributeBinding(IltNetworkElement.GetIlpClass(), enumBinding);

    enumBinding =
      new IlpEnumBinding(IlpAbstractAttributeBinding.Type.READ_WRITE,
                         IltNetworkElement.FunctionAttribute);
    addAttributeBinding(IltNetworkElement.GetIlpClass(), enumBinding);

    enumBinding =
      new IlpEnumBinding(IlpAbstractAttributeBinding.Type.READ_WRITE,
                         IltNetworkElement.FamilyAttribute);
    // Family is the last of the three enum bindings on network elements.
    addAttributeBinding(IltNetworkElement.GetIlpClass(), enumBinding);

    binding =
      new IlpDefaultAttributeBinding(IlpAbstractAttributeBinding.Type.READ_WRITE,
                                     IltNetworkElement.PartialAttribute.getName(),
                                     IltNetworkElement.PartialAttribute.getValueClass(),
                                     IltNetworkElement.PartialAttribute.getName());
    // Partial is a default read-write binding. It and the shortcut binding below bring network
    // elements to seven bindings: X, Y, three enums and two default attributes.
    addAttributeBinding(IltNetworkElement.GetIlpClass(), binding);

    binding =
      new IlpDefaultAttributeBinding(IlpAbstractAttributeBinding.Type.READ_WRITE,
                                     IltNetworkElement.ShortcutAttribute.getName(),
                                     IltNetworkElement.ShortcutAttribute.getValueClass(),
                                     IltNetworkElement.ShortcutAttribute.getName());

    // The shortcut binding is registered after partial, on the same network element class.
    addAttributeBinding(IltNetworkElement.GetIlpClass(), binding);

    // Add Link Type (enum) attribute binding
    enumBinding =
      new IlpEnumBinding(IlpAbstractAttributeBinding.Type.READ_WRITE,
                         IltLink.TypeAttribute);
    // Links get no position binding in this method, only these three read-write enums: type, media
    // and technology.
    addAttributeBinding(IltLink.GetIlpClass(), enumBinding);
    enumBinding =
      new IlpEnumBinding(IlpAbstractAttributeBinding.Type.READ_WRITE,
                         IltLink.MediaAttribute);
    // Media is the second of the three link enums.
    addAttributeBinding(IltLink.GetIlpClass(), enumBinding);
    enumBinding =
      new IlpEnumBinding(IlpAbstractAttributeBinding.Type.READ_WRITE,
                         IltLink.TechnologyAttribute);
    // Technology is the third link enum.
    addAttributeBinding(IltLink.GetIlpClass(), enumBinding);

    // Add OffPageConnector Type (enum) attribute binding
    enumBinding =
      new IlpEnumBinding(IlpAbstractAttributeBinding.Type.READ_WRITE,
                         IltOffPageConnector.TypeAttribute);
    // With this type enum, an off-page connector ends with three bindings: X, Y and type.
    addAttributeBinding(IltOffPageConnector.GetIlpClass(), enumBinding);

    // Slot-size bindings take their own WIDTH or HEIGHT property names, not the X and Y names used
    // by the position bindings.
    IlpSlotSizesBinding slotSizesBinding =
      new IlpSlotSizesBinding(IlpSlotSizesBinding.PropertyName.WIDTH);
    // The width binding is registered on IltShelf before the local is reused for height.
    addAttributeBinding(IltShelf.GetIlpClass(), slotSizesBinding);
    slotSizesBinding =
      new IlpSlotSizesBinding(IlpSlotSizesBinding.PropertyName.HEIGHT);
    // After height, a shelf has four bindings from this method: X, Y, slot width and slot height.
    addAttributeBinding(IltShelf.GetIlpClass(), slotSizesBinding);
  }

}
