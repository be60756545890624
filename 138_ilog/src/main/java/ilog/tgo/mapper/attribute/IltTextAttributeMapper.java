package ilog.tgo.mapper.attribute;

import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeValueHolder;
import ilog.cpl.style.IlpStyle;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.internal.IltGraphicRepresentationStyle;
import ilog.tgo.graphic.internal.IltInfoIconData;
import ilog.tgo.graphic.internal.IltListing;
import ilog.tgo.model.IltObject;

/**
 * Basic class for mapping attributes to system window listings. The
 * behavior of this class is as follows:
 * <ul>
 * <li>If the object's class label contains an associated text, display
 * this label</li>
 * <li>Otherwise, if the text attribute mapper's info contains an
 * associated text, display this label</li>
 * <li>Otherwise, display the object's attribute's label</li>
 * <li>If an <code>IltAttributeFormatter</code> was specified, use its
 * format method to get the display version of the attribute's
 * value</li>
 * <li>Otherwise use the attribute's value's <code>toString</code>
 * method to get its display version</li>
 * </ul>
 */
public class IltTextAttributeMapper extends IltStyleTextAttributeMapper {

  // --------------------------------------------------------------------------
  // fields
  // --------------------------------------------------------------------------

  protected IltTextAttributeInfo _info;

  /**
   * Returns the text attribute mapper's info.
   * @return the text attribute mapper's info.
   */
  public IltTextAttributeInfo getInfo() {
    return _info;
  }

  /**
   * Sets the text attribute mapper's info.
   * @param info The text attribute mapper's info.
   */
  public void setInfo(IltTextAttributeInfo info) {
    _info = info;
  }

  // --------------------------------------------------------------------------
  // Constructor
  // --------------------------------------------------------------------------

  /**
   * Creates a new text attribute mapper.
   */
  public IltTextAttributeMapper(IltTextAttributeInfo info) {
    // info may be null. The mapper then relies on the style label and the value's toString.
    _info = info;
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
  @Override
  public void mapAttribute(IltObject object,
                           IltCompositeGraphic g,
                           IlpAttribute attribute,
                           Object newValue) {
    if (newValue == IlpAttributeValueHolder.VALUE_NOT_SET)
      return;

    // displayed resource information only for details zoom level
    IltGraphicRepresentationStyle representationStyle =
        g.getGraphicRepresentationStyle();
    if (representationStyle == IltGraphicRepresentationStyle.Tiny)
      return;

    // A null value lists nothing, not even through the style.
    if (newValue != null) {
      IltTextAttributeInfo info = getInfo();
      // The label and formatted text are computed first. The style is consulted in every case and
      // takes priority over them.
      String textLabel = info != null ? info.getText(object, g) : null;
      IltAttributeFormatter formatter =
          info != null ? info.getFormatter() : null;
      String text = null;
      if (formatter != null)
        text = formatter.format(object, g, attribute, newValue);

      // The graphic must hold IltInfoIconData under SystemIcon, even if no line ends up added.
      IltListing r =
              ((IltInfoIconData) g.getGraphicSetting(
                  IltCompositeGraphic.SystemIcon)).getTempContents();
      boolean listed = false;
      IlpStyle style = getStyle(g, attribute);
      if (style != null) {
        listed = listAttribute(r, style);
      }

      // This path runs when there is no style, or the style has no LabelString. For example, a
      // "Location" label with no formatter gives the line "Location" plus the value's toString.
      if (!listed) {
        // use attribute value's toString method to get text
        if (text == null)
          text = newValue.toString();
        if (textLabel != null)
          r.addLine(textLabel, text);
        else
          r.addLine(text);
      }
    }
  }

}
