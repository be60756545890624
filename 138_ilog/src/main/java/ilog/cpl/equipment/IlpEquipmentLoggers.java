/*
 * Holds one shared Logger per equipment tracing topic, each created once when the class loads,
 * through IlpLogger.CreateLogger. The adapter, controller and handlers read these fields directly,
 * and the private constructor keeps the class from being instantiated.
 */
package ilog.cpl.equipment;

import ilog.cpl.util.internal.IlpLogger;

import java.util.logging.Logger;

/**
 * <code>IlpEquipmentLoggers</code> is a class that gathers the static variables
 * all loggers of cpl equipment, one for each topic at which a trace can be added
 *
 * @see java.util.logging.Logger
 */
public class IlpEquipmentLoggers
{
  /**
   * Each logger name is a dotted topic under ilog.cpl.equipment, and the field name mirrors it
   * with underscores.
   */
  public static final Logger ilog_cpl_equipment = IlpLogger.CreateLogger("ilog.cpl.equipment");
  public static final Logger ilog_cpl_equipment_selection = IlpLogger.CreateLogger("ilog.cpl.equipment.selection");
  public static final Logger ilog_cpl_equipment_event_link = IlpLogger.CreateLogger("ilog.cpl.equipment.event.link");
  public static final Logger ilog_cpl_equipment_event_container = IlpLogger.CreateLogger("ilog.cpl.equipment.event.container");
  public static final Logger ilog_cpl_equipment_event_model = IlpLogger.CreateLogger("ilog.cpl.equipment.event.model");
  public static final Logger ilog_cpl_equipment_event_selection = IlpLogger.CreateLogger("ilog.cpl.equipment.event.selection");
  public static final Logger ilog_cpl_equipment_event_attribute = IlpLogger.CreateLogger("ilog.cpl.equipment.event.attribute");
  /**
   * The topic name sits under the event branch, so configure it as ilog.cpl.equipment.event.view.
   */
  public static final Logger ilog_cpl_equipment_view = IlpLogger.CreateLogger("ilog.cpl.equipment.event.view");
  /**
   * Returned by getHandlerLogger in both equipment handler classes.
   */
  public static final Logger ilog_cpl_equipment_handler = IlpLogger.CreateLogger("ilog.cpl.equipment.handler");
  /**
   * Returned by IlpEquipmentController.getControllerLogger.
   */
  public static final Logger ilog_cpl_equipment_controller = IlpLogger.CreateLogger("ilog.cpl.equipment.controller");
  /**
   * IlpEquipmentAdapter logs node and link creation here at FINEST, checking isLoggable first.
   */
  public static final Logger ilog_cpl_equipment_adapter = IlpLogger.CreateLogger("ilog.cpl.equipment.adapter");

  /**
   * Prevents instantiation
   */
  private IlpEquipmentLoggers()
  {
  }
}
