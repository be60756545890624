/*
 * JComboBox variant with a transparent background, a named arrow button with a thin empty border,
 * and an opaque basic renderer; every constructor runs the same setup after super.
 */
package com.nokia.oss.desfil.fledit.gui;

import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

/**
 * This JComboBox is an alternative to the default
 * combo box, with a lighter-weight look.
 */

public class LightComboBox extends JComboBox {

  public LightComboBox() {
    super();
    buildUi();
  }

  public LightComboBox(Object[] items) {
    super(items);
    buildUi();
  }

  public LightComboBox(Vector items) {
    super(items);
    buildUi();
  }

  public LightComboBox(ComboBoxModel aModel) {
    super(aModel);
    buildUi();
  }

  private void buildUi() {
    setOpaque(false);
    // Child 0 is taken to be the arrow button added by the look and feel, and the cast requires it
    // to be a JComponent.
    JComponent button = (JComponent)getComponent(0);
    button.setName("Operator Button");
    button.setBorder(BorderFactory.createEmptyBorder(1,2,1,4));
    button.setOpaque(false);
    BasicComboBoxRenderer renderer = new BasicComboBoxRenderer();
    renderer.setOpaque(true);
    setRenderer(renderer);
  }
}
