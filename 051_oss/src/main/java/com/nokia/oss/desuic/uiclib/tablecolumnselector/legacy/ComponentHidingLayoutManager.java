/*
 * Hides every child in practice: each component is shrunk to one pixel square at the top-left
 * corner, and the container reports a one-by-one minimum and preferred size. It keeps no
 * per-component state, so the add and remove hooks do nothing.
 */
package com.nokia.oss.desuic.uiclib.tablecolumnselector.legacy;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;

public class ComponentHidingLayoutManager implements LayoutManager {

    public void addLayoutComponent(String name, Component component) {
    }

    public void layoutContainer(Container container) {
        Component[] components = container.getComponents();
        for (int i = 0; i < components.length; i++) {
            components[i].setSize(1, 1);
            components[i].setLocation(0, 0);
        }
    }

    public Dimension minimumLayoutSize(Container container) {
        return new Dimension(1, 1);
    }

    public Dimension preferredLayoutSize(Container container) {
        return new Dimension(1, 1);
    }
    
    public void removeLayoutComponent(Component component) {
    }
}
