package ilog.cpl.equipment;

import ilog.cpl.IlpEquipment;
import ilog.cpl.graph.IlpGraphHandlerWithoutDataSource;
import ilog.cpl.model.IlpAttributeGroup;
import ilog.cpl.model.IlpDefaultClass;
import ilog.cpl.util.IlpIDGenerator;

import java.util.Map;
import java.util.logging.Logger;

/**
 * Equipment handler without {@link ilog.cpl.datasource.IlpMutableDataSource}.
 *
 * @see IlpEquipment
 **/
public class IlpEquipmentHandlerWithoutDataSource
  extends IlpGraphHandlerWithoutDataSource
  implements IlpEquipmentHandler
{
  /**
   * @see IlpGraphHandlerWithoutDataSource#getHandlerLogger()
   **/
  @Override
  protected Logger getHandlerLogger()
  {
    return IlpEquipmentLoggers.ilog_cpl_equipment_handler;
  }
  
  /**
   * Create a new handler without data source with the controller
   * of the specified equipment.
   */
  public IlpEquipmentHandlerWithoutDataSource(IlpEquipment user)
  {
    // The equipment is passed as the user, while the controller comes from that equipment.
    super(user.getController(), user);
  }

  /**
   * Create a new handler without data source with
   * an {@link ilog.cpl.equipment.IlpEquipmentController}.
   * @param controller the controller to register into
   */
  public IlpEquipmentHandlerWithoutDataSource(IlpEquipmentController controller)
  {
    // No equipment is available here, so null is passed as the user.
    super(controller, null);
  }

  /**
   * Name for the handler class name when the defaultClass is created.
   * @see IlpGraphHandlerWithoutDataSource#getClassName(IlpAttributeGroup)
   **/
  @Override
  protected String getClassName(IlpAttributeGroup group)
  {
    return "EquipmentHandler Class for " + group.getName();
  }

  /**
   * Creates the default class of the handler.
   * @see IlpGraphHandlerWithoutDataSource#createDefaultClass()
   **/
  @Override
  protected IlpDefaultClass createDefaultClass()
  {
    return new IlpDefaultClass("EquipmentHandler Class Default");
  }

  /**
   * Id of a node or link created by the handler.
   * @see IlpGraphHandlerWithoutDataSource#createObjectId(Class, IlpAttributeGroup, Map)
   **/
  @Override
  protected Object createObjectId(Class cls, IlpAttributeGroup group, Map values)
  {
    // For a class named X and a generated ID of 7, this yields "IlpEquipment created X 7". The
    // format matches the data-source handler.
    return "IlpEquipment created " + cls.getName() + " " + IlpIDGenerator.GetID();
  }
}
