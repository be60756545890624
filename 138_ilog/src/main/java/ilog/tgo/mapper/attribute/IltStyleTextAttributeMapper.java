package ilog.tgo.mapper.attribute;

import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.graphic.IlpGraphicViewStyleManager;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeValueHolder;
import ilog.cpl.model.IlpClass;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.style.IlpInstanceStyleContext;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.key.IlpAttributeKeys;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.internal.IltGraphicRepresentationStyle;
import ilog.tgo.graphic.internal.IltInfoIconData;
import ilog.tgo.graphic.internal.IltListing;
import ilog.tgo.model.IltObject;

/**
 * Basic class for mapping attributes to system window listings. The
 * behavior of this class is same as <code>IltTextAttributeMapper</code>,
 * except that it considers IlpAttributeKeys only.
 */
public class IltStyleTextAttributeMapper implements IltAttributeMapper {

  // --------------------------------------------------------------------------
  // fields
  // --------------------------------------------------------------------------

  // singleton
  public static IltStyleTextAttributeMapper TheInstance;

  /**
   * Returns a singleton instance.
   */
  public static IltStyleTextAttributeMapper GetInstance() {
    // The instance is created on the first call and reused afterwards. The field is public, so it
    // can also be replaced directly.
    if (TheInstance == null)
      TheInstance = new IltStyleTextAttributeMapper();
    return TheInstance;
  }

  /**
   * Creates a new style text attribute mapper.
   */
  protected IltStyleTextAttributeMapper() {
  }

  // --------------------------------------------------------------------------
  // attribute mapper interface
  // --------------------------------------------------------------------------

  /**
   * Maps an attribute onto a system window info icon's temp contents
   * listing. The attribute mapped to text is in the form
   * <attributeLabel> : <attributeValue>, or in case the targeted
   * object's class defines a text label for the attribute, in the
   * form <textLabel> : <attributeValue>.
   * @param object The object for which graphic parameters are set.
   * @param g The graphic on which parameters are set.
   * @param attribute The attribute value holder whose attribute changed.
   * @param newValue The attribute value holder's new value.
   */
  public void mapAttribute(IltObject object,
                           IltCompositeGraphic g,
                           IlpAttribute attribute,
                           Object newValue) {
    // Only VALUE_NOT_SET is skipped here. A null value still goes on to style lookup.
    if (newValue == IlpAttributeValueHolder.VALUE_NOT_SET)
      return;

    // displayed resource information only for details zoom level
    IltGraphicRepresentationStyle representationStyle = g
        .getGraphicRepresentationStyle();
    // Tiny graphics list nothing.
    if (representationStyle == IltGraphicRepresentationStyle.Tiny)
      return;

    IlpStyle style = getStyle(g, attribute);
    if (style != null) {
      // The graphic must hold IltInfoIconData under SystemIcon. Lines go to its temp contents.
      IltInfoIconData r = ((IltInfoIconData) g
          .getGraphicSetting(IltCompositeGraphic.SystemIcon));
      // The handled flag from listAttribute is not used here.
      listAttribute(r.getTempContents(), style);
    }
  }

  /**
   * Tries to get the IlpStyle for the given attribute and object.
   * @param graphic Holds the visual representation of the object
   * @param attribute The attribute to get the style for
   * @return The style or null
   */
  protected IlpStyle getStyle(IltCompositeGraphic graphic, IlpAttribute attribute) {
    IlpGraphicView v = graphic.getView();
    IlpRepresentationObject o = graphic.getRepresentationObject();

    // Both the view and the representation object are needed, otherwise the result is null.
    if (v != null && o != null) {
      IlpGraphicViewStyleManager sm = v.getStyleManager();
      if (sm != null) {

        // An existing instance style is returned as is. Its visibility is checked later, in
        // listAttribute.
        IlpStyle result = sm.getExistingStyle(
            new IlpInstanceStyleContext(o, attribute, null));
        if (result == null) {

          // for attributes of custom classes
          IlpObject obj = o.getIlpObject();
          // A class-level style for the object's class is tried before the attribute-wide style.
          IlpClass c = null;
          if (obj != null)
            c = obj.getIlpClass();

          if (c != null) {
            result = sm.getStyle(attribute, c);
          }
          if (result == null) {
            result = sm.getStyle(attribute);
          }

          // The fallback style decides visibility. If it is visible, the full instance style is
          // fetched. If not, the result is null and nothing is listed.
          if (result.getBoolean(IlpAttributeKeys.VisibleInSystemWindow))
            result = sm.getStyle(o, attribute);
          else
            result = null;
        }

        return result;
      }
    }

    return null;
  }

  // Returns true when the attribute is handled (listed or hidden), false when it has no label
  protected boolean listAttribute(IltListing r, IlpStyle attributeStyle) {
    // A hidden attribute counts as handled, so callers add no line for it.
    boolean visible = attributeStyle
        .getBoolean(IlpAttributeKeys.VisibleInSystemWindow);
    if (!visible)
      return true;

    String labelString = attributeStyle.getString(IlpAttributeKeys.LabelString);
    // A false return tells the subclass to build the line itself.
    if (labelString == null)
      return false;
    String captionLabelString = null;
    boolean captionLabelVisible = attributeStyle
        .getBoolean(IlpAttributeKeys.CaptionLabelVisible);
    if (captionLabelVisible) {
      captionLabelString = attributeStyle
          .getString(IlpAttributeKeys.CaptionLabelString);
    }

    // A caption is used only when CaptionLabelVisible is true and a caption string is set.
    // Otherwise the line has one part.
    if (captionLabelString != null)
      r.addLine(captionLabelString, labelString);
    else
      r.addLine(labelString);

    return true;
  }

}
