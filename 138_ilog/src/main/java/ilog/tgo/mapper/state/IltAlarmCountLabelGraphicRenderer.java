/*
 * Builds the Swing component that shows an object's alarm count as a label inside a leaf graphic.
 * createGraphic and updateGraphic both go through createComponent. That method looks up count
 * information through IltAlarmCountUtils, using this renderer's alarmType and countType and the
 * style for the object and attribute, then fills a new count graphic from that information and the
 * style. Objects that are not IltObject, or that have no count information, all get one shared
 * placeholder component. updateGraphic puts a freshly built component into an existing leaf
 * graphic after removing its children.
 */
package ilog.tgo.mapper.state;

import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.IlpGraphicRenderer;
import ilog.cpl.graphic.IlpGraphicRendererContext;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.graphic.IlpLeafGraphic;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.key.IlpAttributeKeys;
import ilog.tgo.graphic.IltDefaultAlarmCountGraphic;
import ilog.tgo.graphic.IltImpactAlarmCountGraphic;
import ilog.tgo.model.IltAlarmCountAttributeType;
import ilog.tgo.model.IltAlarmSystem;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.internal.IltBaseSystem;

import java.awt.Color;

import javax.swing.JComponent;

public class IltAlarmCountLabelGraphicRenderer implements IlpGraphicRenderer
{

  /**
   * Placeholder created on first use and shared by every renderer instance; it is returned
   * whenever there is no count to show.
   */
  protected static JComponent NoCountComponent = null;

  /**
   * Creates the placeholder on the first call and returns that same instance on every later call.
   */
  protected static JComponent GetNoCountComponent()
  {
    if (NoCountComponent == null) {
      NoCountComponent = new IltDefaultAlarmCountGraphic();
    }
    return NoCountComponent;
  }

  /**
   * Passed unchanged to IltAlarmCountUtils to choose which counter the label shows.
   */
  protected int countType;
  /**
   * Selects both the graphic subclass built in createComponent() and which state
   * getAlarmSystemMapper reads.
   */
  protected int alarmType;

  public IltAlarmCountLabelGraphicRenderer(int countType,
                                           int alarmType)
  {
    this.countType = countType;
    this.alarmType = alarmType;
  }

  /**
   * Wraps the component from createComponent in a leaf graphic; returns null only when no
   * component is produced.
   */
  public IlpGraphic createGraphic(IlpGraphicView view,
                                  IlpRepresentationObject object,
                                  IlpAttribute attribute,
                                  IlpGraphicRendererContext context)
  {
    JComponent component = createComponent(view, object, attribute);
    if (component != null) {
      return new IlpLeafGraphic(view, object, attribute, component);
    }
    else {
      return null;
    }
  }

  public void updateGraphic(IlpGraphic graphic,
                            IlpGraphicRendererContext context)
  {
    // Rebuilds the component from the graphic's current view, representation object and attribute
    // instead of changing the old one; graphics that are not IlpLeafGraphic are left as they are.
    JComponent component = createComponent(graphic.getView(), graphic.getRepresentationObject(), graphic.getAttribute());
    if ((component != null) &&
        (graphic instanceof IlpLeafGraphic)) {
      graphic.removeChildren();
      ((IlpLeafGraphic) graphic).setComponent(component);
    }
  }

  protected JComponent createComponent(IlpGraphicView view,
                                       IlpRepresentationObject object,
                                       IlpAttribute attribute)
  {
    IlpObject ilpObject = object.getIlpObject();
    if (!(ilpObject instanceof IltObject)) {
      return GetNoCountComponent();
    }
    IltObject iltObject = (IltObject) ilpObject;
    IlpStyle style = view.getStyleManager().getStyle(object,
                                                     attribute);
    IltAlarmCountAttributeType counts = IltAlarmCountUtils.GetInstance().getAlarmCountInfo(alarmType,
                                                                                          countType,
                                                                                          iltObject,
                                                                                          style);
    if (counts == null) {
      // No alarm count information for this object
      return GetNoCountComponent();
    }
    else {
      IltDefaultAlarmCountGraphic graphic = createComponent();
      // The white inner border is shown only when both the new and the acknowledged severities
      // exist and are nonzero. For example, new 3 and acknowledged 2 shows the border, while a
      // null or 0 on either side hides it and clears its color.
      if ((counts.getNewSeverity() != null) && (counts.getNewSeverity().getSeverity() != 0) &&
         (counts.getAcknowledgedSeverity() != null) && (counts.getAcknowledgedSeverity().getSeverity() != 0)) {
        graphic.setInnerBorderColor(Color.white);
        graphic.setInnerBorderVisible(true);
      }
      else {
        graphic.setInnerBorderColor(null);
        graphic.setInnerBorderVisible(false);
      }
      // Outer border, label background, icon and icon visibility all come from the style for this
      // object and attribute, so a style change appears on the next update.
      graphic.setOuterBorderColor(style.getColor(IlpGraphic.AlarmCountOuterBorderColor));
      graphic.setLabelBackgroundColor(style.getColor(IlpGraphic.AlarmCountLabelBackgroundColor));
      graphic.setLabel(counts.getAlarmCountString());
      graphic.setIcon(style.getImage(IlpAttributeKeys.Icon));
      graphic.setIconVisible(style.getBoolean(IlpAttributeKeys.IconVisible));
      return graphic;
    }
  }

  // Alarm type 0 is the default alarm type, 1 the impact alarm type
  protected IltDefaultAlarmCountGraphic createComponent()
  {
    if (alarmType == 0) {
      return new IltDefaultAlarmCountGraphic();
    }
    else if (alarmType == 1) {
      return new IltImpactAlarmCountGraphic();
    }
    return null;
  }

  /**
   * For the default type, the object's trap state is used when it has no alarm state; the impact
   * type reads only the alarm state. Returns null when no state is found, which includes every
   * alarmType other than 0 or 1.
   */
  protected IltAlarmSystemMapper getAlarmSystemMapper(IltObject object)
  {
    IltAlarmSystem.State state = null;
    if (alarmType == 0) {
      state = object.getAlarmState();
      if (state == null) {
        state = object.getTrapState();
      }
    }
    else if (alarmType == 1) {
      state = object.getAlarmState();
    }
    if (state != null) {
      return (IltAlarmSystemMapper) ((IltBaseSystem) state.getAlarmSystem()).getMapper();
    }
    else {
      return null;
    }
  }

}
