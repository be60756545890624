/*
 * Raw-alarm counterpart of the impact variant. It feeds the superclass's primary and secondary
 * alarm-count updates with raw severities and the plain alarm-count attributes for the one
 * severity given at construction. apply runs the primary path when the legend's primary alarm
 * state is Raw and the secondary path otherwise. getSeveritiesListing builds the per-severity
 * summary of new raw alarms.
 */
package ilog.tgo.mapper.state;

import ilog.cpl.model.IlpAttribute;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltLegend;
import ilog.tgo.graphic.internal.IltListing;
import ilog.tgo.model.IltAlarm;
import ilog.tgo.model.IltAlarmSeverity;
import ilog.tgo.model.IltAlarmStateEnum;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.internal.IltBaseSystem;
import ilog.tgo.resource.IltSettings;
import ilog.views.util.text.IlvNumberFormatFactory;

import java.awt.Image;

public class IltAlarmSeverityGraphicUpdate extends IltAbstractAlarmSeverityGraphicUpdate
{

  public IltAlarmSeverityGraphicUpdate(IltAlarmSeverity severity)
  {
    super(severity);
  }

  protected Image getSecondaryStateImage()
  {
    // The icon key is built from the Raw state's name.
    return IltSettings.GetImage("Alarm."+IltAlarmStateEnum.Raw.getName()+".Icon");
  }

  protected IltAlarmSystemMapper getAlarmSystemMapper()
  {
    // Mapper of the global alarm system, also used to label each line in the severity listing.
    return (IltAlarmSystemMapper)((IltBaseSystem)IltAlarm.GetAlarmSystem()).getMapper();
  }

  protected IlpAttribute getAlarmCountAttribute()
  {
    return IltObject.AlarmCountAttribute;
  }

  protected IlpAttribute getNewAlarmCountAttribute()
  {
    return IltObject.NewAlarmCountAttribute;
  }

  /**
   * Both counts read the object's alarm state directly, so an object without one cannot be passed
   * here.
   */
  protected int getAlarmCount(IltObject object)
  {
    return object.getAlarmState().getAlarmCount(getSeverity());
  }

  protected int getNewAlarmCount(IltObject object)
  {
    return object.getAlarmState().getNewAlarmCount(getSeverity());
  }

  protected IltAlarmSeverity getHighestAlarmSeverity(IltObject object)
  {
    // The highest severity is taken from raw alarms only, not impact ones.
    return object.getAlarmState().getHighestRawAlarmSeverity();
  }

  protected IltAlarmSeverity getHighestNewAlarmSeverity(IltObject object)
  {
    return object.getAlarmState().getHighestNewRawAlarmSeverity();
  }

  /**
   * Walks the new raw severities from the highest one, asking the state for the next one after
   * each, until null. Every line holds the formatted new count and the long label from the mapper,
   * separated by a space. A null graphic falls back to the object's legend. A missing state or no
   * new raw severity gives an empty listing.
   */
  protected IltListing getSeveritiesListing(IltObject object,
                                            IltGraphic graphic)
  {
    IltAlarmSystemMapper mapper = getAlarmSystemMapper();
    IltListing listing = new IltListing();
    listing.setSeparator(" ");
    IltAlarm.State state = object.getAlarmState();
    if (state != null) {
      IltAlarm.Severity severity = state.getHighestNewRawAlarmSeverity();
      if (severity != null) {
        IltLegend legend;
        if (graphic == null) {
          legend = object.getLegend();
        }
        else {
          legend = graphic.getLegend();
        }
        while (severity != null) {
          String label = mapper.getAlarmSeverityLongText(severity,
                                                         legend);
          listing.addLine(IlvNumberFormatFactory.getInstance().format(state.getNewAlarmCount(severity)),
                          label);
          severity = state.getHighestNewRawAlarmSeverity(severity);
        }
      }
    }
    return listing;
  }

  /**
   * Shown only when the state reports loss of connectivity and the legend override is true.
   */
  protected boolean isLossOfConnectivityVisible(IltObject object,
                                                IltGraphic graphic,
                                                IltLegend legend)
  {
    IltAlarm.State state = object.getAlarmState();
    boolean visible = legend.getBoolean(IltObject.AlarmLossOfConnectivityOverride);
    return state.getLossOfConnectivity() && visible;
  }

  /**
   * Cleared does nothing. With Raw primary, the update needs a reporting object and a count above
   * zero for this severity, otherwise nothing is drawn. Any other primary state takes the
   * secondary path without those checks.
   */
  public void apply(IltGraphic graphic)
  {
    if (getSeverity() == IltAlarm.Severity.Cleared) {
      // nothing to show for the 'cleared' severity
      return;
    }

    IltObject object = IltObject.FromGraphic(graphic);
    IltLegend legend = graphic.getLegend();
    if (legend.getValue(IltObject.PrimaryAlarmState) == IltAlarmStateEnum.Raw) {
      IltAlarm.State state = object.getAlarmState();
      if ((state.getNotReporting() == false) && (getAlarmCount(object) > 0)) {
        applyAsPrimaryAlarmCount(object, graphic, legend);
      }
    }
    else {
      applyAsSecondaryAlarmCount(object, graphic, legend);
    }
  }

}
