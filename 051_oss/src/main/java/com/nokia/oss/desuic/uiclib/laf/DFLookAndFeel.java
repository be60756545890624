package com.nokia.oss.desuic.uiclib.laf;

import com.nokia.oss.interfaces.uimodule.DFIconFactory;

import java.awt.Color;

import javax.swing.UIManager;

/**
 * Puts values into UIManager defaults. A component reads them when its UI delegate is installed,
 * so this should run before components are created.
 */
public class DFLookAndFeel
{
  //------------------------------------------------------------------
  //Methods
  public static void install()
  {
    installUIColors();
  }

  private static void installUIColors()
  {
    //Override the value of Button.rolloverColor(s)
    Color color = new Color(0x3D, 0x77, 0xF4);
    UIManager.put("Button.rolloverColor", color);
    UIManager.put("Button.rolloverColor2", new Color(0x67, 0xCB, 0xFF));

    //Override the value of Slider.filledHighlight
    UIManager.put("Slider.filledHighlight", color);

    //Override Slider Icon
    UIManager.put("Slider.horizontalThumbIcon", DFIconFactory.getSliderIcon());

    //Override CheckBox Icon
    UIManager.put("CheckBox.icon", DFIconFactory.getSmallCheckBoxIcon());

    //Override RadioButton Icon
    UIManager.put("RadioButton.icon", DFIconFactory.getSmallRadioButtonIcon());

    //Set Drop Target Glass Pane color
    UIManager.put("Panel.dropTargetGlassPane", Color.decode("#0B6DAF"));
  }
}
