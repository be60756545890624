/*
 * Builds a horizontal toolbar with an opaque white background that is also applied to every Swing
 * component added to it. The bar cannot be floated, has no border, uses rollover and is laid out
 * by HorizontalLayout. Buttons made for actions are DFToolButtons that take the action's name,
 * icon, enabled state and tooltip, with the label centred under the icon.
 */
package com.nokia.oss.interfaces.uimodule.uicomponents;

import java.awt.Color;
import java.awt.Component;
import java.beans.PropertyChangeListener;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

public class DFToolBar extends JToolBar {

  public DFToolBar() {

    super("DF Toolbar", HORIZONTAL);

    initConstraints();
  }

  /** @see javax.swing.JComponent#addImpl(java.awt.Component, java.lang.Object, int) */
  public void addImpl(Component comp, Object constraints, int index) {

    // Only Swing components can take the white fill; other AWT components are added unchanged.
    if (comp instanceof JComponent) {
      setBackgroundWhite((JComponent) comp);
    }

    super.addImpl(comp, constraints, index);
  }

  protected JButton createActionComponent(Action action) {

    String actionName = (String) action.getValue("Name");
    Icon icon = (Icon) action.getValue("SmallIcon");

    DFToolButton button = new DFToolButton(actionName, icon) {

      protected PropertyChangeListener createActionPropertyChangeListener(Action a) {

        // prefer the tool bar's listener, fall back to the button's default
        PropertyChangeListener pcl = createActionChangeListener(this);
        // When the tool bar supplies no listener, the button's own default listener is used.
        if (pcl == null)
          pcl = super.createActionPropertyChangeListener(a);

        return pcl;
      }
    };

    // Once an icon exists, the button shows only the icon; without one the action name stays
    // visible as text.
    if (icon != null)
      button.putClientProperty("hideActionText", Boolean.TRUE);

    button.setHorizontalTextPosition(SwingConstants.CENTER);
    button.setVerticalTextPosition(SwingConstants.BOTTOM);

    // The enabled state and tooltip are copied from the action when the button is made.
    button.setEnabled(action.isEnabled());
    button.setToolTipText((String) action.getValue("ShortDescription"));

    return button;
  }

  private void initConstraints() {

    setBackgroundWhite(this);

    setFloatable(false);
    setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
    setLayout(new HorizontalLayout(HorizontalLayout.TOP, 0, 0, 0));
    setRollover(true);
  }

  private void setBackgroundWhite(JComponent component) {

    component.setOpaque(true);
    component.setBackground(Color.WHITE);
  }
}
