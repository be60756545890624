/*
 * Customizes how one attribute of a representation object is displayed, through typed getters and
 * setters over the inherited style. Every property except the interactor is written with
 * setLiteralSilently or resetLiteralSilently and read back through the style's typed accessors
 * such as getBoolean, getInteger, getColor and getFont. A getter therefore returns whatever the
 * style resolves for its key, which need not be the last value passed to the setter. The label
 * foreground and background depend on the inherited selected flag and store each color under one
 * of two keys. The interactor lives in a separate interactor renderer, keyed by the object and
 * attribute fields, and those fields must be assigned before the interactor is set or read.
 */
package ilog.cpl.css.internal;

import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.IlpGraphicRenderer;
import ilog.cpl.graphic.css.renderer.IlpInteractorRenderer;
import ilog.cpl.interactor.IlpObjectInteractor;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.style.key.IlpAttributeKeys;
import ilog.cpl.style.key.IlpObjectKeys;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;

public class IlpDefaultAttributeCustomization extends IlpAbstractCustomization implements IlpMutableAttributeCustomization {

  /**
   * Together with the attribute field, this names which attribute of which object this
   * customization targets. The interactor methods pass both to the renderer as the lookup key, so
   * replacing either one redirects later interactor reads and writes.
   */
  private IlpRepresentationObject representationObject;
  private IlpAttribute attribute;
  /**
   * Holds interactors outside the style. setInteractor and getInteractor dereference it with no
   * null check, so it must be assigned before either one is called.
   */
  private IlpInteractorRenderer interactorRenderer;
  
  public IlpRepresentationObject getIlpRepresentationObject() {
    return representationObject;
  }
  
  public void setIlpRepresentationObject(IlpRepresentationObject aValue) {
    representationObject = aValue;
  }
  
  public IlpAttribute getIlpAttribute() {
    return attribute;
  }
  
  public void setIlpAttribute(IlpAttribute aValue) {
    attribute = aValue;
  }
  
  public void setInteractorRenderer(IlpInteractorRenderer interactorRenderer) {
    this.interactorRenderer = interactorRenderer;
  }
  
  public IlpInteractorRenderer getInteractorRenderer() {
    return interactorRenderer;
  }

  // visibility
  public void setVisible(boolean newVisible) {
    // Booleans are stored as the shared Boolean.TRUE or Boolean.FALSE instances rather than new
    // Boolean objects. Every boolean setter below follows the same pattern and reads back with
    // getBoolean.
    style.setLiteralSilently(IlpAttributeKeys.Visible, newVisible ? Boolean.TRUE : Boolean.FALSE);
  }

  public boolean isVisible() {
    return style.getBoolean(IlpAttributeKeys.Visible);
  }

  // label customizers
  public void setLabelVisible(boolean newLabelVisible) {
    style.setLiteralSilently(IlpAttributeKeys.LabelVisible, newLabelVisible ? Boolean.TRUE : Boolean.FALSE);
  }
  public boolean isLabelVisible() {
    return style.getBoolean(IlpAttributeKeys.LabelVisible);
  }

  public void setLabel(String aValue) {
    style.setLiteralSilently(IlpAttributeKeys.LabelString, aValue);
  }

  public String getLabel() {
    return style.getString(IlpAttributeKeys.LabelString);
  }

  public void setLabelFont(Font aValue) {
    style.setLiteralSilently(IlpAttributeKeys.LabelFont, aValue);
  }

  public Font getLabelFont() {
    return style.getFont(IlpAttributeKeys.LabelFont);
  }

  public void setLabelPosition(int aValue) {
    // The style holds objects, so primitive ints are boxed into an Integer before storage and
    // unboxed by getInteger on the way back. The same boxing is used for every int property that
    // follows.
    style.setLiteralSilently(IlpAttributeKeys.LabelPosition,
            new Integer(aValue));
  }

  public int getLabelPosition() {
    return style.getInteger(IlpAttributeKeys.LabelPosition);
  }

  public void setLabelInsets(int aValue) {
    style.setLiteralSilently(IlpAttributeKeys.LabelInsets,
            new Integer(aValue));
  }

  public int getLabelInsets() {
    return style.getInteger(IlpAttributeKeys.LabelInsets);
  }

  public void setLabelSpacing(float aValue) {
    // The spacing is boxed into a Float and read back with getFloat, the only float-valued
    // property in this class.
    style.setLiteralSilently(IlpAttributeKeys.LabelSpacing,
            new Float(aValue));
  }

  public float getLabelSpacing() {
    return style.getFloat(IlpAttributeKeys.LabelSpacing);
  }

  public void setLabelForeground(Color aValue) {
    // The key written depends on the selected flag at the moment of the call. For example, calling
    // with red while selected stores red under SelectionForegroundColor and clears
    // LabelForegroundColor. Calling it while unselected stores red under LabelForegroundColor and
    // clears SelectionForegroundColor. At most one of the two keys holds a literal set through
    // this method.
    if (selected) {
      // Clearing the plain label color here means a color set earlier in the unselected state no
      // longer applies. After deselection, getLabelForeground reports whatever the style resolves
      // for LabelForegroundColor without that literal.
      style.resetLiteralSilently(IlpAttributeKeys.LabelForegroundColor);
      // The color passes through GetSupportedColor before storage, as in every color setter here
      // except the tooltip colors.
      style.setLiteralSilently(IlpAttributeKeys.SelectionForegroundColor,
                        IlpAbstractCustomization.GetSupportedColor(aValue));
    } else {
      style.setLiteralSilently(IlpAttributeKeys.LabelForegroundColor,
                        IlpAbstractCustomization.GetSupportedColor(aValue));
      style.resetLiteralSilently(IlpAttributeKeys.SelectionForegroundColor);
    }
  }

  public java.awt.Color getLabelForeground() {
    // Mirrors the setter's choice of key by the current selected flag. The same call can therefore
    // return different colors before and after the selection changes, even with no setter called
    // in between.
    if (selected) {
      return style.getColor(IlpAttributeKeys.SelectionForegroundColor);
    } else {
      return style.getColor(IlpAttributeKeys.LabelForegroundColor);
    }
  }

  public void setLabelBackground(java.awt.Color aValue) {
    // Uses the same two-key scheme as setLabelForeground. Calling with blue while unselected
    // stores blue under LabelBackgroundColor and clears SelectionBackgroundColor, so a later
    // getLabelBackground made while selected does not return that blue.
    if (selected) {
      style.resetLiteralSilently(IlpAttributeKeys.LabelBackgroundColor);
      style.setLiteralSilently(IlpAttributeKeys.SelectionBackgroundColor,
                        IlpAbstractCustomization.GetSupportedColor(aValue));
    } else {
      style.setLiteralSilently(IlpAttributeKeys.LabelBackgroundColor,
                        IlpAbstractCustomization.GetSupportedColor(aValue));
      style.resetLiteralSilently(IlpAttributeKeys.SelectionBackgroundColor);
    }
  }

  public java.awt.Color getLabelBackground() {
    if (selected) {
      return style.getColor(IlpAttributeKeys.SelectionBackgroundColor);
    } else {
      return style.getColor(IlpAttributeKeys.LabelBackgroundColor);
    }
  }

  // this specifies what color is shown when the item is focused
  public void setFocusBorderColor(Color aValue) {
    // The focus border color is stored under a single key, whatever the selection state, unlike
    // the label colors above.
    style.setLiteralSilently(IlpAttributeKeys.FocusBorderColor,
            IlpAbstractCustomization.GetSupportedColor(aValue));
  }

  public Color getFocusBorderColor() {
    return style.getColor(IlpAttributeKeys.FocusBorderColor);
  }

  public void setFocusBorderWidth(int aValue) {
    // The width is stored under the FocusBorderThickness key, and getFocusBorderWidth reads that
    // same key.
    style.setLiteralSilently(IlpAttributeKeys.FocusBorderThickness,
            new Integer(aValue));
  }

  public int getFocusBorderWidth() {
    return style.getInteger(IlpAttributeKeys.FocusBorderThickness);
  }

  public void setHorizontalAlignment(int aValue) {
    style.setLiteralSilently(IlpAttributeKeys.HorizontalAlignment,
            new Integer(aValue));
  }

  public int getHorizontalAlignment() {
    // The value is stored as a plain boxed Integer but read through getSwingConstant rather than
    // getInteger. The vertical alignment, stacker and balloon orientation getters do the same.
    return style.getSwingConstant(IlpAttributeKeys.HorizontalAlignment);
  }

  public void setVerticalAlignment(int aValue) {
    style.setLiteralSilently(IlpAttributeKeys.VerticalAlignment,
            new Integer(aValue));
  }

  public int getVerticalAlignment() {
    return style.getSwingConstant(IlpAttributeKeys.VerticalAlignment);
  }

  // icon
  public void setIconVisible(boolean newIconVisible) {
    style.setLiteralSilently(IlpAttributeKeys.IconVisible, newIconVisible ? Boolean.TRUE : Boolean.FALSE);
  }

  public boolean isIconVisible() {
    return style.getBoolean(IlpAttributeKeys.IconVisible);
  }

  public void setIcon(Image anImage) {
    style.setLiteralSilently(IlpAttributeKeys.Icon, anImage);
  }

  public Image getIcon() {
    return style.getImage(IlpAttributeKeys.Icon);
  }

  // interactor stuff
  public void setInteractor(IlpObjectInteractor newInteractor) {
    // When the renderer reports itself disabled, the call does nothing and any earlier interactor
    // stays registered. Interactors are never written to the style.
    if (interactorRenderer.isRendererEnabled())
            interactorRenderer.setObjectInteractor(getIlpRepresentationObject(), getIlpAttribute(), newInteractor);
  }

  public IlpObjectInteractor getInteractor() {
    // Reads straight from the renderer with the same object and attribute key, whether or not the
    // renderer is currently enabled.
    return interactorRenderer.getObjectInteractor(getIlpRepresentationObject(), getIlpAttribute());
  }

  public void setToolTipText(String toolTipText)
  {
    style.setLiteralSilently(IlpAttributeKeys.ToolTipString, toolTipText);
  }
  
  public String getToolTipText()
  {
    return style.getString(IlpAttributeKeys.ToolTipString);
  }
  
  public void setToolTipRenderer(IlpGraphicRenderer renderer) {
    style.setLiteralSilently(IlpAttributeKeys.ToolTipRenderer, renderer);
  }
  
  public IlpGraphicRenderer getToolTipRenderer() {
    // The stored value is fetched untyped and cast. A literal of another type under this key would
    // raise ClassCastException here rather than in the setter.
    return (IlpGraphicRenderer)style.getValue(IlpAttributeKeys.ToolTipRenderer);
  }
  
  public void setToolTipGraphic(Object aValue) {
    style.setLiteralSilently(IlpAttributeKeys.ToolTipGraphic, aValue);
  }
  
  public Object getToolTipGraphic() {
    return style.getValue(IlpAttributeKeys.ToolTipGraphic);
  }
  
  public void setToolTipFont(Font aValue) {
    // Unlike most setters here, null clears the literal instead of storing it. The tooltip font,
    // foreground and background also use IlpObjectKeys where the other properties use
    // IlpAttributeKeys.
    if  (aValue == null)
      style.resetLiteralSilently(IlpObjectKeys.ToolTipFont);
    else
      style.setLiteralSilently(IlpObjectKeys.ToolTipFont, aValue);
  }

  public java.awt.Font getToolTipFont() {
    return style.getFont(IlpObjectKeys.ToolTipFont);
  }
  
  public void setToolTipForeground(java.awt.Color aValue) {
    // Tooltip colors are stored as given, without passing through GetSupportedColor, and null
    // again resets the literal.
    if  (aValue == null)
      style.resetLiteralSilently(IlpObjectKeys.ToolTipForeground);
    else
      style.setLiteralSilently(IlpObjectKeys.ToolTipForeground, aValue);
  }

  public java.awt.Color getToolTipForeground() {
    return style.getColor(IlpObjectKeys.ToolTipForeground);
  }
  
  public void setToolTipBackground(java.awt.Color aValue) {
    if  (aValue == null)
      style.resetLiteralSilently(IlpObjectKeys.ToolTipBackground);
    else
      style.setLiteralSilently(IlpObjectKeys.ToolTipBackground, aValue);
  }

  public java.awt.Color getToolTipBackground() {
    return style.getColor(IlpObjectKeys.ToolTipBackground);
  }
  // cell renderer stuff
  public void setGraphicRenderer(IlpGraphicRenderer newGraphicRenderer) {
    // The renderer is stored as an ordinary style literal. Unlike the interactor, it does not
    // depend on the interactor renderer or the object and attribute fields.
    style.setLiteralSilently(IlpAttributeKeys.GraphicRenderer, newGraphicRenderer);
  }
  
  public IlpGraphicRenderer getGraphicRenderer() {
    // Same untyped fetch and cast as getToolTipRenderer, so a wrongly typed literal under
    // GraphicRenderer fails at this point.
    return (IlpGraphicRenderer)style.getValue(IlpAttributeKeys.GraphicRenderer);
  }

  // system window stuff
  public void setVisibleInSystemWindow(boolean aBoolean) {
    style.setLiteralSilently(IlpAttributeKeys.VisibleInSystemWindow, aBoolean ? Boolean.TRUE : Boolean.FALSE);
  }

  public boolean isVisibleInSystemWindow() {
    return style.getBoolean(IlpAttributeKeys.VisibleInSystemWindow);
  }

  public void setCaptionLabel(String aLabel) {
    style.setLiteralSilently(IlpAttributeKeys.CaptionLabelString, aLabel);
  }

  public String getCaptionLabel() {
    return style.getString(IlpAttributeKeys.CaptionLabelString);
  }

  public void setCaptionLabelVisible(boolean aValue) {
    style.setLiteralSilently(IlpAttributeKeys.CaptionLabelVisible, aValue ? Boolean.TRUE : Boolean.FALSE);
  }

  public boolean isCaptionLabelVisible() {
    return style.getBoolean(IlpAttributeKeys.CaptionLabelVisible);
  }
  
  public void setUseDefaultCellRenderer(boolean newUseDefaultCellRenderer) {
    style.setLiteralSilently(IlpAttributeKeys.UseDefaultCellRenderer, newUseDefaultCellRenderer ? Boolean.TRUE : Boolean.FALSE);
  }
  
  public boolean isUseDefaultCellRenderer() {
    return style.getBoolean(IlpAttributeKeys.UseDefaultCellRenderer);
  }
  
  public void setExpandGraphicInCell(boolean aValue) {
    style.setLiteralSilently(IlpAttributeKeys.GraphicExpandsInCell, aValue ? Boolean.TRUE : Boolean.FALSE);
  }
  
  public boolean isExpandGraphicInCell() {
    return style.getBoolean(IlpAttributeKeys.GraphicExpandsInCell);
  }
  
  public void setCenteredInsets(int aValue) {
    // The centered insets, stacker and balloon properties use keys declared on IlpGraphic instead
    // of IlpAttributeKeys. Otherwise they follow the same boxed-literal storage.
    style.setLiteralSilently(IlpGraphic.CenteredInsets,
            new Integer(aValue));
  }
  
  public int getCenteredInsets() {
    return style.getInteger(IlpGraphic.CenteredInsets);
  }
  
  public void setStackerSpacing(int aValue) {
    style.setLiteralSilently(IlpGraphic.StackerSpacing,
            new Integer(aValue));
  }
  
  public int getStackerSpacing() {
    return style.getInteger(IlpGraphic.StackerSpacing);
  }
  
  public void setStackerOrientation(int aValue) {
    style.setLiteralSilently(IlpGraphic.StackerOrientation,
            new Integer(aValue));
  }
  
  public int getStackerOrientation() {
    // Orientation and alignment are read through getSwingConstant, while stacker spacing is read
    // with getInteger, although all three are stored as Integer.
    return style.getSwingConstant(IlpGraphic.StackerOrientation);
  }
  
  public void setStackerAlignment(int aValue) {
    style.setLiteralSilently(IlpGraphic.StackerAlignment,
            new Integer(aValue));
  }
  
  public int getStackerAlignment() {
    return style.getSwingConstant(IlpGraphic.StackerAlignment);
  }

  public void setInfoBalloonShadowThickness(int aValue) {
    style.setLiteralSilently(IlpGraphic.InfoBalloonShadowThickness,
            new Integer(aValue));
  }
  
  public int getInfoBalloonShadowThickness() {
    return style.getInteger(IlpGraphic.InfoBalloonShadowThickness);
  }
  
  public void setInfoBalloonPointerDepth(int aValue) {
    style.setLiteralSilently(IlpGraphic.InfoBalloonPointerDepth,
            new Integer(aValue));
  }
  
  public int getInfoBalloonPointerDepth() {
    return style.getInteger(IlpGraphic.InfoBalloonPointerDepth);
  }
  
  public void setInfoBalloonOrientation(int aValue) {
    style.setLiteralSilently(IlpGraphic.InfoBalloonOrientation,
            new Integer(aValue));
  }
  
  public int getInfoBalloonOrientation() {
    return style.getSwingConstant(IlpGraphic.InfoBalloonOrientation);
  }
  
  public void setInfoBalloonColor(Color aValue) {
    // Balloon colors go through GetSupportedColor like the label and focus colors, with no null
    // handling of their own.
    style.setLiteralSilently(IlpGraphic.InfoBalloonColor,
                             IlpAbstractCustomization.GetSupportedColor(aValue));
  }
  
  public Color getInfoBalloonColor() {
    return style.getColor(IlpGraphic.InfoBalloonColor);
  }
  
  public void setInfoBalloonShadowColor(Color aValue) {
    style.setLiteralSilently(IlpGraphic.InfoBalloonShadowColor,
                             IlpAbstractCustomization.GetSupportedColor(aValue));
  }
  
  public Color getInfoBalloonShadowColor() {
    return style.getColor(IlpGraphic.InfoBalloonShadowColor);
  }
  
  public void setInfoBalloonBorderColor(Color aValue) {
    style.setLiteralSilently(IlpGraphic.InfoBalloonBorderColor,
                             IlpAbstractCustomization.GetSupportedColor(aValue));
  }
  
  public Color getInfoBalloonBorderColor() {
    return style.getColor(IlpGraphic.InfoBalloonBorderColor);
  }

  public void setAlarmBalloonShadowThickness(int aValue) {
    // The alarm balloon properties repeat the info balloon set key for key: thickness, pointer
    // depth, orientation and three colors. Setting one family leaves the other unchanged.
    style.setLiteralSilently(IlpGraphic.AlarmBalloonShadowThickness,
                             new Integer(aValue));
  }
  
  public int getAlarmBalloonShadowThickness() {
    return style.getInteger(IlpGraphic.AlarmBalloonShadowThickness);
  }
  
  public void setAlarmBalloonPointerDepth(int aValue) {
    style.setLiteralSilently(IlpGraphic.AlarmBalloonPointerDepth,
                             new Integer(aValue));
  }
  
  public int getAlarmBalloonPointerDepth() {
    return style.getInteger(IlpGraphic.AlarmBalloonPointerDepth);
  }
  
  public void setAlarmBalloonOrientation(int aValue) {
    style.setLiteralSilently(IlpGraphic.AlarmBalloonOrientation,
                             new Integer(aValue));
  }
  
  public int getAlarmBalloonOrientation() {
    return style.getSwingConstant(IlpGraphic.AlarmBalloonOrientation);
  }
  
  public void setAlarmBalloonColor(Color aValue) {
    // As with the info balloon, the color is converted by GetSupportedColor before it is stored.
    style.setLiteralSilently(IlpGraphic.AlarmBalloonColor,
                             IlpAbstractCustomization.GetSupportedColor(aValue));
  }
  
  public Color getAlarmBalloonColor() {
    return style.getColor(IlpGraphic.AlarmBalloonColor);
  }
  
  public void setAlarmBalloonShadowColor(Color aValue) {
    style.setLiteralSilently(IlpGraphic.AlarmBalloonShadowColor,
                             IlpAbstractCustomization.GetSupportedColor(aValue));
  }
  
  public Color getAlarmBalloonShadowColor() {
    return style.getColor(IlpGraphic.AlarmBalloonShadowColor);
  }
  
  public void setAlarmBalloonBorderColor(Color aValue) {
    style.setLiteralSilently(IlpGraphic.AlarmBalloonBorderColor,
                             IlpAbstractCustomization.GetSupportedColor(aValue));
  }
  
  public Color getAlarmBalloonBorderColor() {
    return style.getColor(IlpGraphic.AlarmBalloonBorderColor);
  }
  
  public void setAlarmBalloonRadius(int aValue) {
    // The radius and pointer distance exist only for the alarm balloon. They are stored as boxed
    // ints and read back with getInteger, like the other sizes.
    style.setLiteralSilently(IlpGraphic.AlarmBalloonRadius,
                             new Integer(aValue));
  }
  
  public int getAlarmBalloonRadius() {
    return style.getInteger(IlpGraphic.AlarmBalloonRadius);
  }
  
  public void setAlarmBalloonPointerDistance(int aValue) {
    style.setLiteralSilently(IlpGraphic.AlarmBalloonPointerDistance,
                             new Integer(aValue));
  }
  
  public int getAlarmBalloonPointerDistance() {
    return style.getInteger(IlpGraphic.AlarmBalloonPointerDistance);
  }
  
}
