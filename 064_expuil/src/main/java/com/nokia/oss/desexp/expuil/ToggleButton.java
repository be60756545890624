package com.nokia.oss.desexp.expuil;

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

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.netbeans.spi.enode.NbIcon;

/*
 * Button toggling the visibility of a hideable component.
 *
 */
class ToggleButton extends DFButton {
    /*------------------------------------------------------------------------*
                            CLASS VARIABLES
     *------------------------------------------------------------------------*/
    private static final long serialVersionUID = 1L;

    // A disabled icon placeholder.
    private static WeakReference theDisabledIcon;

    // Store the width/height of a rigid area. It will be used to show an area
    // with the same dimension as a toggle button.
    private static Dimension theRigidArea;

    /*------------------------------------------------------------------------*
                            INSTANCE VARIABLES
     *------------------------------------------------------------------------*/
    protected MyActionListener myActionListener;

    private JComponent myHideableComponent;

    private MyComponentListener myComponentListener;
    private MyContainerListener myContainerListener;
    private MyPropertyListener myPropertyListener;

    /*------------------------------------------------------------------------*
                            CLASS METHODS
     *------------------------------------------------------------------------*/
    private static Icon createDisabledIcon() {
        // The transparent icon is shared by every button through a weak reference, so it is
        // rebuilt only after it has been garbage-collected.
        Icon icon = null;

        // Initialize an empty (fully transparent) icon which is going to be
        // used when toggle button is disabled.
        if (theDisabledIcon != null) {
            icon = (Icon) theDisabledIcon.get();
        }

        if (icon == null) {
            // The icon is a fully transparent 16x16 image, the same size as the arrow icons, so a
            // disabled button keeps its size but shows an empty area.
            Image image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
            icon = new ImageIcon(image);
            theDisabledIcon = new WeakReference<Icon>(icon);
        }
        return icon;
    }

    /**
     * Load folded icon.
     *
     * @return folded icon
     */
    private static Icon getFoldedIcon() {
        return NbIcon.loadIcon("com/nokia/oss/interfaces/uimodule/imagelibrary/tools/arrowright.gif", 16, "folded");
    }

    /**
     * Create a place holder representing a toggle button.
     *
     */
    static Component createPlaceHolder() {
        // The size is measured once, from a throwaway button around an empty visible panel, and
        // reused for every later placeholder.
        if (theRigidArea == null) {
            ToggleButton button = new ToggleButton(new JPanel());
            theRigidArea = button.getPreferredSize();
        }

        return Box.createRigidArea(theRigidArea);
    }

    /*------------------------------------------------------------------------*
                            CONSTRUCTORS
     *------------------------------------------------------------------------*/
    ToggleButton(JComponent component) {
        // The component must be set before initButton, because the icon and the enabled state are
        // both read from it.
        myHideableComponent = component;

        initButton();
        registerListeners();
    }

    /*------------------------------------------------------------------------*
                            INSTANCE METHODS
     *------------------------------------------------------------------------*/
    private void deregisterListeners() {
        deregisterActionListener();

        if (myPropertyListener != null) {
            // The property name must match the one used when registering, or the listener stays
            // attached.
            myHideableComponent.removePropertyChangeListener("enabled", myPropertyListener);
            myPropertyListener = null;
        }

        if (myComponentListener != null) {
            myHideableComponent.removeComponentListener(myComponentListener);
            myComponentListener = null;
        }

        if (myContainerListener != null) {
            // The container listener was added to both the button and the component, so it is
            // removed from both.
            removeContainerListener(myContainerListener);
            myHideableComponent.removeContainerListener(myContainerListener);
            myContainerListener = null;
        }
    }

    /**
     * Load expanded icon.
     *
     * @return expanded icon
     */
    private Icon getExpandedIcon() {
        return NbIcon.loadIcon("com/nokia/oss/interfaces/uimodule/imagelibrary/tools/arrowbottom.gif", 16, "expanded");
    }

    private void initButton() {
        // This only sets the starting icon; after this, MyComponentListener keeps the icon in step
        // with the component's real visibility.
        setIcon(isComponentVisible() ? getExpandedIcon() : getFoldedIcon());
        // A button without a hideable component stays disabled and gets no listeners.
        setEnabled(myHideableComponent != null && myHideableComponent.isEnabled());
        setDisabledIcon(createDisabledIcon());

        // Put help id so when user is in help mode and hits this button
        // the default help window pops up.
        setHorizontalAlignment(SwingConstants.LEADING);
        putClientProperty("HelpID", "dn7049967");
        // No focus, border or margin keeps the button as small as its icon, and createPlaceHolder
        // measures this size.
        setFocusable(false);
        setBorderPainted(false);
        setMargin(new Insets(0, 0, 0, 0));
        setOpaque(false);
    }

    private void registerListeners() {
        // Each listener is created only if its field is null, so a listener already held is not
        // added twice.
        if (myHideableComponent != null) {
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
            // This container listener is also registered on the button itself, and
            // deregisterListeners removes it from both.
            myHideableComponent.addContainerListener(myContainerListener);
        }
    }

    /**
     * Set the toggle component visibility state.
     *
     * @param visible true sets component as visible otherwise as invisible
     */
    private void setComponentVisible(boolean visible) {
        if (myHideableComponent != null) {
            myHideableComponent.setVisible(visible);
        }
    }

    /**
     * Deregister the action listeners.
     *
     */
    void deregisterActionListener() {
        if (myActionListener != null) {
            removeActionListener(myActionListener);
            myActionListener = null;
        }
    }

    /**
     * Return the toggle component visibility state.
     *
     * @return true meaning the toggle component is visible
     */
    boolean isComponentVisible() {
        // A missing component counts as hidden, which gives the folded icon.
        return myHideableComponent == null ? false : myHideableComponent.isVisible();
    }

    /**
     * Set an action listener.
     *
     */
    void setActionListener(MyActionListener actionListener) {
        // This only replaces the field and does not add the listener to the button;
        // deregisterActionListener then removes this listener rather than the one added in
        // registerListeners.
        myActionListener = actionListener;
    }

    /*------------------------------------------------------------------------*
                            INNERCLASSES
     *------------------------------------------------------------------------*/
    /**
     * Listen for the hideable component being shown or hidden.
     *
     */
    private class MyComponentListener extends ComponentAdapter {
        @Override
        public void componentHidden(ComponentEvent event) {
            // The icon follows actual show and hide events, so a setVisible call made elsewhere
            // also updates the arrow.
            setIcon(getFoldedIcon());
        }

        @Override
        public void componentShown(ComponentEvent event) {
            setIcon(getExpandedIcon());
        }
    }

    /**
     * Listen for container removing changes.
     *
     */
    private class MyContainerListener extends ContainerAdapter {
        @Override
        public void componentRemoved(ContainerEvent event) {
            // Once either the button or the hideable component is the removed child, all listeners
            // are dropped and the button stops toggling and tracking state.
            if (event.getChild() == ToggleButton.this || event.getChild() == myHideableComponent) {
                deregisterListeners();
            }
        }
    }

    /**
     * Listens for changes in the property.
     *
     */
    private class MyPropertyListener implements PropertyChangeListener {
        @Override
        public void propertyChange(PropertyChangeEvent event) {
            // This listener is registered only when the component is non-null, so no null check is
            // needed here.
            setEnabled(myHideableComponent.isEnabled());
        }
    }

    /**
     * Toggles the visibility of the hideable component.
     *
     */
    public class MyActionListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent event) {
            // The new state is the opposite of the component's current visibility, not of a flag
            // stored here.
            setComponentVisible(!isComponentVisible());
        }
    }
}
