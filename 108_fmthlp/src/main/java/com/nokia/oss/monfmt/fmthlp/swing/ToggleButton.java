/*
 * A borderless arrow button that shows and hides one hideable component. A click flips the
 * component's visibility, and the bound arrow keys force it visible or hidden. Listeners on the
 * component keep the icon (down arrow when shown, right arrow when hidden) and the button's
 * enabled state matched to it. A container listener on both the button and the component detaches
 * the listeners when a removed child is either of them.
 */
package com.nokia.oss.monfmt.fmthlp.swing;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFButton;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ContainerAdapter;
import java.awt.event.ContainerEvent;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.ref.WeakReference;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

import org.netbeans.spi.enode.NbIcon;

public class ToggleButton extends DFButton {

    /**
     * One preferred size, measured once from a throwaway button, shared by every placeholder made
     * by createPlaceHolder.
     */
    private static Dimension theRigidArea;
    /**
     * Weakly held, so the disabled icon can be collected and is rebuilt on the next request.
     */
    private static WeakReference theDisabledIcon;
    private MyActionListener myActionListener;
    private MyPropertyListener myPropertyListener;
    private MyComponentListener myComponentListener;
    private MyContainerListener myContainerListener;

    private JComponent myHideableComponent;

    // Constructor
    public ToggleButton(JComponent component) {

        // Must be set before initButton, which reads the component's visibility and enabled state.
        myHideableComponent = component;
        initButton();
        registerListeners();
    }

    /**
     * Used by FoldablePanel.add to pad column 0 so rows without a toggle line up with rows that
     * have one.
     */
    static Component createPlaceHolder() {

        if (theRigidArea == null) {
            // The throwaway button exists only so its preferred size can be measured.
            ToggleButton button = new ToggleButton(new JPanel());
            theRigidArea = button.getPreferredSize();
        }
        return Box.createRigidArea(theRigidArea);
    }

    // Getter for the hideable component
    public JComponent getHideableComponent() {
        return myHideableComponent;
    }


    // A transparent disabled icon, cached weakly
    private static Icon createDisabledIcon() {
        Icon icon = null;
        if (theDisabledIcon != null) {
            icon = (Icon) theDisabledIcon.get();
        }
        if (icon == null) {
            // Matches the 16-pixel size requested for the arrow icons, so a disabled button keeps
            // its width but shows nothing.
            Image image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
            icon = new ImageIcon(image);
            theDisabledIcon = new WeakReference(icon);
        }
        return icon;
    }

    private void initButton() {
        // Based on the visibility of the hideable component choose the correct icon
        setIcon(isComponentVisible() ? getExpandedIcon() : getFoldedIcon());

        // Based on the enabledness of the hideable component enable/disable
        setEnabled(myHideableComponent != null && myHideableComponent.isEnabled());
        // add the disabled icon
        setDisabledIcon(createDisabledIcon());
        // align left
        setHorizontalAlignment(SwingConstants.LEADING);
        // add help id
        putClientProperty("HelpID", "dn7049967");
        // Focus is needed because the arrow-key bindings are in the button's focused input map.
        setFocusable(true);
        setRolloverEnabled(false);
        // some graphical adjustments
        setBorderPainted(false);
        setContentAreaFilled(false);
        setMargin(new Insets(0, 0, 0, 0));
        setOpaque(false);

        // add the action map
        addActionMap();

    }

    private void addActionMap() {

        ActionMap actionMap = getActionMap();

        // right arrow
        getInputMap().put(KeyStroke.getKeyStroke(39, 0), "expandHideableComp");
        actionMap.put("expandHideableComp", new ExpandHideableCompAction());

        // left arrow
        getInputMap().put(KeyStroke.getKeyStroke(37, 0), "collapseHideableComp");
        actionMap.put("collapseHideableComp", new CollapseHideableCompAction());
    }

    private void registerListeners() {

        // With a null component nothing is registered, the button stays disabled, and clicks do
        // nothing.
        if (myHideableComponent != null) {
            // The null checks stop a repeated call from adding the same button-side listener
            // twice.
            if (myActionListener == null) {
                myActionListener = new MyActionListener();
                addActionListener(myActionListener);
            }
            if (myPropertyListener == null) {
                myPropertyListener = new MyPropertyListener();
                myHideableComponent.addPropertyChangeListener("enabled", myPropertyListener);
            }
            if (myComponentListener == null) {
                myComponentListener = new MyComponentListener();
                myHideableComponent.addComponentListener(myComponentListener);
            }
            if (myContainerListener == null) {
                myContainerListener = new MyContainerListener();
                addContainerListener(myContainerListener);
            }
            myHideableComponent.addContainerListener(myContainerListener);
        }
    }

    /**
     * After this, clicks and visibility changes no longer affect the button. The arrow-key actions
     * stay in the action map and still call setComponentVisible.
     */
    private void deregisterListeners() {
        if (myActionListener != null) {
            removeActionListener(myActionListener);
            myActionListener = null;
        }
        if (myPropertyListener != null) {
            myHideableComponent.removePropertyChangeListener("enabled", myPropertyListener);
            myPropertyListener = null;
        }
        if (myComponentListener != null) {
            myHideableComponent.removeComponentListener(myComponentListener);
            myComponentListener = null;
        }
        if (myContainerListener != null) {
            removeContainerListener(myContainerListener);
            myHideableComponent.removeContainerListener(myContainerListener);
            myContainerListener = null;
        }
    }

    // Getter for the hideable component visibility
    public boolean isComponentVisible() {
        return myHideableComponent == null ? false : myHideableComponent.isVisible();
    }

    // Setter for the hideable component visibility
    public void setComponentVisible(boolean visible) {
        if (myHideableComponent != null) {
            myHideableComponent.setVisible(visible);
            // Children of a nested FoldablePanel are toggled too, so their visibility matches the
            // panel's.
            if (myHideableComponent instanceof FoldablePanel) {
                ((FoldablePanel) myHideableComponent).setChildComponentsVisibility(visible);
            }
        }
    }


    private static Icon getFoldedIcon() {
        return NbIcon.loadIcon("com/nokia/oss/interfaces/uimodule/imagelibrary/tools/arrowright.gif", 16, "folded");
    }

    private Icon getExpandedIcon() {
        return NbIcon.loadIcon("com/nokia/oss/interfaces/uimodule/imagelibrary/tools/arrowbottom.gif", 16, "expanded");
    }

    private class MyActionListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent e) {
            // The icon is not changed here. MyComponentListener updates it when the component's
            // shown or hidden event arrives.
            setComponentVisible(!isComponentVisible());
        }
    }

    private class MyPropertyListener implements PropertyChangeListener {

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            // Registered only for the "enabled" property, so the button's enabled state mirrors
            // the component's.
            setEnabled(myHideableComponent.isEnabled());
        }
    }

    private class MyComponentListener extends ComponentAdapter {

        @Override
        public void componentShown(ComponentEvent e) {
            setIcon(getExpandedIcon());
        }

        @Override
        public void componentHidden(ComponentEvent e) {
            setIcon(getFoldedIcon());
        }
    }

    private class MyContainerListener extends ContainerAdapter {

        @Override
        public void componentRemoved(ContainerEvent event) {
            // Fires for removals from either the button or the component, but acts only when the
            // removed child is one of the two.
            if (event.getChild() == ToggleButton.this || event.getChild() == myHideableComponent) {
                deregisterListeners();
            }
        }
    }

    private class ExpandHideableCompAction extends AbstractAction {

        @Override
        public void actionPerformed(ActionEvent e) {
            // If the component is already visible, no shown event fires and the icon stays as it
            // is.
            setComponentVisible(true);
        }
    }

    private class CollapseHideableCompAction extends AbstractAction {

        @Override
        public void actionPerformed(ActionEvent e) {
            setComponentVisible(false);
        }
    }

}
