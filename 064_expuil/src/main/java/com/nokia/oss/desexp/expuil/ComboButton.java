package com.nokia.oss.desexp.expuil;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultButtonModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.ListModel;
import javax.swing.SwingConstants;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.ButtonUI;

/**
 * ComboButton A toolbar button consisting of two buttons, one holding the
 * command label and the other creating a popup menu of choices when pressed.
 * 
 */
public class ComboButton extends AbstractButton
{
    /** The name of the COMBO_MODEL_CHANGED_PROPERTY property */
    public static final String COMBO_MODEL_CHANGED_PROPERTY = "comboModel";

    /** The name of the DIRECTION_CHANGED_PROPERTY property */
    public static final String DIRECTION_CHANGED_PROPERTY = "direction";

    /** The name of the RENDERER_CHANGED_PROPERTY property */
    public static final String RENDERER_CHANGED_PROPERTY = "renderer";

    /** The version ID used for serialization */
    private static final long serialVersionUID = 1L;

    /** The ID for the UI class used by to the UIManager */
    private static final String UI_CLASS_ID = "ComboButtonUI";

    /** Registers the ComboButtonUI class for the UIManager */
    static
    {
        /*
         * If the ComboButtonUI is not already registered with the UIManager,
         * register it now.
         */
        UIDefaults table = UIManager.getDefaults();
        // The class is registered only when absent, so a look and feel that maps ComboButtonUI to
        // its own class keeps it.
        if (table.get(UI_CLASS_ID) == null)
        {
            table.put(UI_CLASS_ID, "com.nokia.oss.desexp.expuil.ComboButtonUI");
        }
    }

    /** Cached value for direction */
    private int myDirection;

    /** Cached value for model */
    private ComboBoxModel myModel;

    /** Cached value for renderer */
    private ComboButtonRenderer myRenderer;

    /**
     * Creates an empty combo button
     * 
     * @param icon the Icon to use for the button body
     */
    public ComboButton(Icon icon)
    {
        this(icon, null, SwingConstants.SOUTH, new DefaultComboBoxModel());
    }

    /**
     * Creates an empty combo button
     * 
     * @param icon the Icon to use for the button body
     * @param model the list model for the combo menu
     */
    public ComboButton(Icon icon, ComboBoxModel model)
    {
        this(icon, null, SwingConstants.SOUTH, model);
    }

    /**
     * Creates a combo button
     * 
     * @param icon the Icon to use for the button body
     * @param text the text to display on the button body
     * @param direction the direction in which to show the option menu. One of
     *            SwingConstants.NORTH or SwingConstants.SOUTH
     */
    public ComboButton(Icon icon, String text, int direction)
    {
        this(icon, text, direction, new DefaultComboBoxModel());
    }

    /**
     * Creates a combo button
     * 
     * @param icon the Icon to use for the button body
     * @param text the text to display on the button body
     * @param direction the direction in which to show the option menu. One of
     *            SwingConstants.NORTH or SwingConstants.SOUTH
     * @param model the list model for the combo menu
     */
    public ComboButton(Icon icon, String text, int direction, ComboBoxModel model)
    {
        // Icon and text are set before updateUI because the UI copies them into its action button
        // when installed. The property events fired before that point reach no UI listener.
        setModel(new DefaultButtonModel());
        setComboModel(model);
        // myDirection starts at 0, so this fires an event for any direction other than 0.
        setDirection(direction);
        setRenderer(new DefaultComboButtonRenderer());
        setIcon(icon);
        setText(text);
        updateUI();
    }

    /**
     * Fire an action event with the given command to the listeners.
     * 
     * @param command the String to use as the ActionEvent action command
     */
    public void fireActionPerformed(String command)
    {
        ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, command);

        // This reaches every ActionListener of the combo button. The UI calls it both for the
        // action button and for popup choices.
        fireActionPerformed(event);
    }

    /**
     * Get the combo box model for this button.
     * 
     * @return the combo box model
     */
    public ComboBoxModel getComboModel()
    {
        return myModel;
    }

    /**
     * Get the direction in which the list appears relative to the button. One of
     * SwingConstants.NORTH or SwingConstants.SOUTH
     * 
     * @return int the direction
     */
    public int getDirection()
    {
        return myDirection;
    }

    /**
     * Get the renderer for the combo button.
     * 
     * @return the renderer
     */
    public ComboButtonRenderer getRenderer()
    {
        return myRenderer;
    }

    /**
     * Get the index of the selected item.
     * 
     * @return the selected index
     */
    public int getSelectedIndex()
    {
        int index = -1;
        Object item = myModel.getSelectedItem();

        // Items are compared by identity, not equals, and the first match wins. With no selection
        // (null), the index of the first null element is returned, since null entries are allowed
        // and shown as separators. Returns -1 when nothing matches.
        for (int i = 0; index == -1 && i < myModel.getSize(); i++)
        {
            if (myModel.getElementAt(i) == item)
            {
                index = i;
            }
        }
        return index;
    }

    /**
     * Get the selected item.
     * 
     * @return the selected item
     */
    public Object getSelectedItem()
    {
        return myModel.getSelectedItem();
    }

    /**
     * Returns the type of UI that is currently delegated for the combo button.
     * 
     * @return ComboButtonUI
     */
    public ButtonUI getUI()
    {
        // Throws ClassCastException if a UI of another type was installed through the inherited
        // setUI.
        return (ComboButtonUI)ui;
    }

    /**
     * Returns the class ID for the class used to provide the UI delegate for
     * the ComboButton objects.
     * 
     * @return String
     */
    public String getUIClassID()
    {
        return UI_CLASS_ID;
    }

    /**
     * Set the combo box model to use for the combo buttons choice menu.
     * 
     * @param newModel the model to use
     */
    public void setComboModel(ComboBoxModel newModel)
    {
        if (myModel != newModel)
        {
            ListModel old = myModel;

            myModel = newModel;
            // The UI's listener moves from the old model to the new one. Once the UI is installed,
            // both models must be non-null.
            firePropertyChange(COMBO_MODEL_CHANGED_PROPERTY, old, newModel);
        }
    }

    /**
     * Set the direction in which the list appears relative to the button. One
     * of SwingConstants.NORTH or SwingConstants.SOUTH
     * 
     * @param direction the new direction for the popup
     */
    public void setDirection(int direction)
    {
        int old = myDirection;

        myDirection = direction;
        // There is no equality check here; firePropertyChange itself skips the event when the
        // value is unchanged.
        firePropertyChange(DIRECTION_CHANGED_PROPERTY, old, direction);
    }

    /**
     * Set the renderer for the combo button.
     * 
     * @param renderer the new renderer
     */
    public void setRenderer(ComboButtonRenderer renderer)
    {
        if (myRenderer != renderer)
        {
            ComboButtonRenderer old = myRenderer;

            // The check compares the argument, not the substituted value. So passing null always
            // installs a fresh default renderer and fires an event.
            myRenderer = renderer != null ? renderer : new DefaultComboButtonRenderer();
            firePropertyChange(RENDERER_CHANGED_PROPERTY, old, myRenderer);
        }
    }

    /**
     * Set the selected index.
     * 
     * @param index the new selected index
     */
    public void setSelectedIndex(int index)
    {
        // The selection goes through the model, so the model's listeners see the change.
        Object element = myModel.getElementAt(index);

        myModel.setSelectedItem(element);
    }

    /**
     * Set the selected item.
     * 
     * @param item the new item to select
     */
    public void setSelectedItem(Object item)
    {
        myModel.setSelectedItem(item);
    }

    /**
     * Sets the delegate UI for the text button
     * 
     * @param ui the UI delegate for the text button.
     */
    public void setUI(ComboButtonUI ui)
    {
        super.setUI(ui);
    }

    /**
     * Gets a new UI object for the AbstractButton.
     * 
     * @see javax.swing.JComponent#updateUI()
     */
    public void updateUI()
    {
        ComboButtonUI newUI;
        // When the defaults name a UI class, UIManager.getUI builds it through that class's static
        // createUI. Otherwise the UI is constructed directly.
        Object obj = UIManager.getDefaults().get(getUIClassID());

        if (obj != null)
        {
            newUI = (ComboButtonUI)UIManager.getUI(this);
        }
        else
        {
            newUI = new ComboButtonUI(this);
        }
        setUI(newUI);
    }

    /**
     * @see java.awt.Component#setName(java.lang.String)
     */
    public void setName(String name)
    {
        // This requires an installed ComboButtonUI. The name goes only to the inner buttons, with
        // suffixes added; this component's own name is not set.
        ComboButtonUI ui = (ComboButtonUI)getUI();

        ui.setName(name);
    }

    /**
     * Dispose the menu popup so that it will be recreated in case the combo box
     * model has changed.
     */
    protected void disposePopup()
    {
        ComboButtonUI ui = (ComboButtonUI)getUI();

        ui.disposePopup();
    }

    /**
     * Get the combo box choice menu popup
     * 
     * @return Component the menu popup
     */
    protected Component makeChoicePopup()
    {
        ComboButtonUI ui = (ComboButtonUI)getUI();

        return ui.makeChoicePopup();
    }
}
