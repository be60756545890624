package ilog.cpl.equipment;

import ilog.cpl.IlpEquipment;
import ilog.cpl.datasource.IlpMutableDataSource;
import ilog.cpl.graph.IlpAbstractNodeAdapter;
import ilog.cpl.graph.IlpGraphHandlerWithDataSource;
import ilog.cpl.graph.IlpGraphHandlerWithoutDataSource;
import ilog.cpl.model.IlpAttributeGroup;
import ilog.cpl.model.IlpDefaultClass;
import ilog.cpl.util.IlpIDGenerator;

import java.util.Map;
import java.util.logging.Logger;

/**
 * Equipment handler with {@link ilog.cpl.datasource.IlpMutableDataSource}.
 *
 * @see IlpEquipment
 * @see ilog.cpl.datasource.IlpMutableDataSource
 **/
public class IlpEquipmentHandlerWithDataSource
  extends IlpGraphHandlerWithDataSource
  implements IlpEquipmentHandler
{
  /**
   * @see IlpGraphHandlerWithDataSource#getHandlerLogger()
   **/
  @Override
  protected Logger getHandlerLogger()
  {
    return IlpEquipmentLoggers.ilog_cpl_equipment_handler;
  }
  @Override
  protected IlpGraphHandlerWithoutDataSource createSimpleHandler()
  {
    // The simple handler is built on the same controller. The cast throws if the controller is not
    // an IlpEquipmentController.
    return new IlpEquipmentHandlerWithoutDataSource(getEquipmentController());
  }
  @Override
  protected String getClassName(IlpAttributeGroup group)
  {
    // This text, the default class name and the id format below match
    // IlpEquipmentHandlerWithoutDataSource. Change them together.
    return "EquipmentHandler Class for " + group.getName();
  }
  @Override
  protected Object createObjectId(Class cls, IlpAttributeGroup group, Map values)
  {
    // For a class named X and a generated ID of 7, this yields "IlpEquipment created X 7".
    return "IlpEquipment created " + cls.getName() + " " + IlpIDGenerator.GetID();
  }
  @Override
  protected IlpDefaultClass createDefaultClass()
  {
    return new IlpDefaultClass("EquipmentHandler Class Default");
  }

  /**
   * Create a new IlpEquipmentHandlerWithDataSource with an {@link IlpMutableDataSource},
   * the model, view and controller of the specified equipment
   * and an {@link IlpAbstractNodeAdapter}.
   */
  public IlpEquipmentHandlerWithDataSource(IlpEquipment user,
                                           IlpAbstractNodeAdapter adapter,
                                           IlpMutableDataSource data)
  {
    super(user.getModel(), user.getView(), user.getController(), adapter, data, user);
    // Only this constructor records the equipment; the other one leaves the field null.
    equipment = user;
  }
  /**
   * Create a new IlpEquipmentHandlerWithDataSource with an {@link IlpMutableDataSource},
   * an {@link ilog.cpl.equipment.IlpMutableEquipmentModel},
   * an {@link ilog.cpl.equipment.IlpEquipmentView},
   * an {@link ilog.cpl.equipment.IlpEquipmentController}
   * and an {@link IlpAbstractNodeAdapter}.
   * @param model the model to register into
   * @param view the view to register into
   * @param controller the controller to register into
   * @param adapter the adapter to register into
   * @param data the data source to register into
   */
  public IlpEquipmentHandlerWithDataSource(IlpMutableEquipmentModel model,
                                           IlpEquipmentView view,
                                           IlpEquipmentController controller,
                                           IlpAbstractNodeAdapter adapter,
                                           IlpMutableDataSource data)
  {
    super(model, view, controller, adapter, data);
  }

  /**
   * <code>getEquipmentModel</code> is a shorthand for <code>(IlpMutableEquipmentModel) getGraphModel</code>.
   */
  public IlpMutableEquipmentModel getEquipmentModel()
  {
    // The cast throws ClassCastException if the graph model is not an IlpMutableEquipmentModel.
    return (IlpMutableEquipmentModel) getGraphModel();
  }
  /**
   * <code>getEquipmentView</code> is a shorthand for <code>(IlpEquipmentView) getGraphView</code>.
   */
  public IlpEquipmentView getEquipmentView()
  {
    return (IlpEquipmentView) getGraphView();
  }
  /**
   * <code>getEquipmentController</code> is a shorthand for <code>(IlpEquipmentController) getGraphController</code>.
   */
  public IlpEquipmentController getEquipmentController()
  {
    return (IlpEquipmentController) getGraphController();
  }

  IlpEquipment equipment;
}
