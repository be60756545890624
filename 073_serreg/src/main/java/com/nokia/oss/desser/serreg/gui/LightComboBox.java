/*
 * Combo box that, whichever constructor is used, turns off opaque painting for itself and its
 * first child, gives that child a slim empty border and installs a basic renderer.
 */
package com.nokia.oss.desser.serreg.gui;

import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

public class LightComboBox extends JComboBox
{
    public LightComboBox()
    {
        super();
        buildUi();
    }

    public LightComboBox(Object[] items)
    {
        super(items);
        buildUi();
    }

    public LightComboBox(Vector items)
    {
        super(items);
        buildUi();
    }

    public LightComboBox(ComboBoxModel aModel)
    {
        super(aModel);
        buildUi();
    }

    private void buildUi()
    {
        setOpaque(false);
        // Child 0 is taken as the button; the cast fails if it is not a JComponent.
        JComponent button = (JComponent)getComponent(0);
        button.setBorder(BorderFactory.createEmptyBorder(1, 2, 1, 4));
        button.setOpaque(false);
        BasicComboBoxRenderer r = new BasicComboBoxRenderer();
        setRenderer(r);
    }

}
