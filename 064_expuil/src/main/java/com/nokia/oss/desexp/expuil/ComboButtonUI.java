package com.nokia.oss.desexp.expuil;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.BoxLayout;
import javax.swing.ComboBoxModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.plaf.ButtonUI;
import javax.swing.plaf.ComponentUI;

/**
 * ComboButtonUI A delegate for the job of drawing combo kind of buttons.
 * 
 * 
 */
public class ComboButtonUI extends ButtonUI
{
    /** The arrow icon default height */
    private static final int ARROW_ICON_HEIGHT = 16;

    /** The arrow icon preferred width */
    private static final int ARROW_ICON_WIDTH = 8;

    /** The logger */
    private static final Logger theLogger = Logger.getLogger(ComboButtonUI.class.getPackage()
        .getName());

    /**
     * Creates a new UI object for the specified component.
     * 
     * @param button the component to render by the delegate
     * @return the new UI object
     */
    public static ComponentUI createUI(JComponent button)
    {
        // UIManager.getUI calls this reflectively. The cast limits this delegate to ComboButton.
        return new ComboButtonUI((ComboButton)button);
    }

    /** The component to render by the UI */
    private ComboButton myButton;

    /** The action button */
    private AbstractButton myActionButton;

    /** The pop up button */
    private AbstractButton myChoiceButton;

    /** The pop up choice popup */
    private JPopupMenu myChoicePopup;

    /** The listener for pressing the choice button */
    private ChoicePopupTrigger myChoicePopupTrigger;

    /** The model listener */
    private ModelChangeListener myModelListener;

    /** The button listener */
    private PropertyListener myPropertyListener;

    /** The listener for selecting a choice from the popup menu */
    private SelectionTrigger mySelectionTrigger;

    /** The toolbar containing the popup button */
    private JToolBar myToolbar;

    /**
     * Create a ComboButtonUI
     * 
     * @param button the combo button
     */
    public ComboButtonUI(ComboButton button)
    {
        myButton = button;
    }

    /**
     * Configure any properties in the parent button that are not defined
     * through the ButtonModel( Border, foreground, etc).
     * 
     * @param c AbstractButton to configure.
     * @see javax.swing.plaf.ComponentUI#installUI(javax.swing.JComponent)
     */
    public void installUI(JComponent c)
    {
        super.installUI(c);
        // Components are installed before listeners because installListeners attaches to the inner
        // buttons created here.
        installComponents((ComboButton)c);
        installListeners((ComboButton)c);
    }

    /**
     * Uninstall the UI. Unhooks listeners.
     * 
     * @see javax.swing.plaf.ComponentUI#uninstallUI(javax.swing.JComponent)
     */
    public void uninstallUI(JComponent c)
    {
        super.uninstallUI(c);
        // The order matters: removing the popup and the listeners needs the inner buttons, which
        // uninstallComponents sets to null.
        disposePopup();
        uninstallListeners((ComboButton)c);
        uninstallComponents((ComboButton)c);
    }

    /**
     * @see java.awt.Component#setName(java.lang.String)
     */
    public void setName(String name)
    {
        // This is valid only while installed, because the inner buttons are null after uninstall.
        myActionButton.setName(name + "Action");
        myChoiceButton.setName(name + "Choice");
    }

    /**
     * Create the choice button for the combo button.
     * 
     * @param button the combo button
     * @return JButton the created choice button
     */
    private AbstractButton makeChoiceButton(ComboButton button)
    {
        return new JButton(makeArrowIcon(button.getDirection()));
    }

    /**
     * Dispose the menu popup so that it will be recreated in case the combo box
     * model has changed.
     */
    protected void disposePopup()
    {
        if (myChoicePopup != null)
        {
            Component[] components = myChoicePopup.getComponents();
            // Separators are not JMenuItems. Removing the selection trigger keeps discarded items
            // from firing the combo action. The next makeChoicePopup builds a fresh menu.
            for (int i = 0; i < components.length; i++)
            {
                if (components[i] instanceof JMenuItem)
                {
                    ((JMenuItem)components[i]).removeActionListener(mySelectionTrigger);
                }
            }
            myChoicePopup = null;
        }
    }

    /**
     * Get the arrow icon preferred height
     * 
     * @return int the height
     */
    protected int getArrowIconHeight()
    {
        int height = ARROW_ICON_HEIGHT;

        // With an icon, the arrow takes the action button's content height so both halves line up.
        // A preferred height of 24 with insets 3 and 3 gives 18. Without an icon the default of 16
        // is used.
        if (myActionButton.getIcon() != null)
        {
            height = myActionButton.getPreferredSize().height;
            Insets insets = myActionButton.getInsets();

            height -= insets.top;
            height -= insets.bottom;
        }
        return height;
    }

    /**
     * Get the arrow icon preferred width
     * 
     * @return int the width
     */
    protected int getArrowIconWidth()
    {
        return ARROW_ICON_WIDTH;
    }

    /**
     * Install all UI related components as children of the combo button.
     * 
     * @param button the combo button
     */
    protected void installComponents(ComboButton button)
    {
        myActionButton = makeActionButton(button);
        myActionButton.setName("ComboButtonUI.myActionButton");
        myActionButton.setMargin(new Insets(0, 0, 0, 0));
        // This must follow the action button, because the arrow height reads myActionButton.
        myChoiceButton = makeChoiceButton(button);
        myChoiceButton.setName("ComboButtonUI.myChoiceButton");
        myChoiceButton.setMargin(new Insets(0, 0, 0, 0));
        // Each model is linked to the other, and both are disposed in uninstallComponents.
        TwinButtonModel actionModel = new TwinButtonModel();
        TwinButtonModel choiceModel = new TwinButtonModel();

        actionModel.setTwinModel(choiceModel);
        choiceModel.setTwinModel(actionModel);
        myActionButton.setModel(actionModel);
        myChoiceButton.setModel(choiceModel);
        myToolbar = new JToolBar();
        myToolbar.setName("ComboButtonUI.myToolbar");
        myToolbar.setLayout(new BoxLayout(myToolbar, BoxLayout.X_AXIS));
        // The toolbar is not floatable, so the pair cannot be dragged out of the combo button.
        myToolbar.setFloatable(false);
        myToolbar.add(myActionButton);
        myToolbar.add(myChoiceButton);
        myToolbar.setMargin(new Insets(0, 0, 0, 0));
        myToolbar.setBorderPainted(false);
        myToolbar.setBorder(new EmptyBorder(0, 0, 0, 0));
        // The toolbar is the combo button's only child; it lays out the action button and then the
        // choice button side by side.
        button.setLayout(new BoxLayout(button, BoxLayout.X_AXIS));
        button.add(myToolbar);
    }

    /**
     * Install all listeners for the combo button.
     * 
     * @param button the combo button
     */
    protected void installListeners(ComboButton button)
    {
        myPropertyListener = new PropertyListener();
        button.addPropertyChangeListener(myPropertyListener);
        myModelListener = new ModelChangeListener();
        button.getComboModel().addListDataListener(myModelListener);
        myChoicePopupTrigger = new ChoicePopupTrigger();
        // The selection trigger also listens to each popup item, and tells them apart by event
        // source.
        myChoiceButton.addActionListener(myChoicePopupTrigger);
        mySelectionTrigger = new SelectionTrigger();
        myActionButton.addActionListener(mySelectionTrigger);
    }

    /**
     * Create the action button for the combo button.
     * 
     * @param button the combo button
     * @return JButton the created action button
     */
    protected AbstractButton makeActionButton(ComboButton button)
    {
        return new JButton(button.getText(), button.getIcon());
    }

    /**
     * Create an arrow icon for the choice button.
     * 
     * @param direction the requested direction for the arrow. One of
     *            SwingConstants.NORTH or SwingConstants.SOUTH.
     * @return ArrowIcon the created arrow icon.
     */
    protected Icon makeArrowIcon(int direction)
    {
        int width = getArrowIconWidth();
        int height = getArrowIconHeight();

        return ArrowIcon.getArrowIcon(direction, width, height);
    }

    /**
     * Create a popup menu according to the combo box model and the renderer.
     * 
     * @return Component the created popup menu
     */
    protected Component makeChoicePopup()
    {
        if (myChoicePopup == null)
        {
            myChoicePopup = new JPopupMenu();
            myChoicePopup.setName("ComboButtonUI.ChoicePopup");
            myChoicePopup.setInvoker(myButton);
            // The popup is built once and reused until disposePopup. Null elements become
            // separators and never reach the renderer. The action command is the model index, so
            // positions survive separators: [A, null, B] gives commands 0 and 2.
            for (int i = 0; i < myButton.getComboModel().getSize(); i++)
            {
                Object element = myButton.getComboModel().getElementAt(i);

                if (element == null)
                {
                    myChoicePopup.addSeparator();
                }
                else
                {
                    JMenuItem item = myButton.getRenderer().createPopupEntry(element, i);

                    item.addActionListener(mySelectionTrigger);
                    item.setActionCommand(String.valueOf(i));
                    myChoicePopup.add(item);
                }
            }
        }
        return myChoicePopup;
    }

    /**
     * Uninstall all components for the combo button.
     * 
     * @param button the combo button
     */
    protected void uninstallComponents(ComboButton button)
    {
        ((TwinButtonModel)myActionButton.getModel()).dispose();
        ((TwinButtonModel)myChoiceButton.getModel()).dispose();
        myToolbar.removeAll();
        button.remove(myToolbar);
        // myButton is set only by the constructor, so this instance cannot serve a later install.
        myButton = null;
        myActionButton = null;
        myChoiceButton = null;
        myChoicePopup = null;
        myToolbar = null;
    }

    /**
     * Uninstall all listeners for the combo button.
     * 
     * @param button the combo button
     */
    protected void uninstallListeners(ComboButton button)
    {
        button.removePropertyChangeListener(myPropertyListener);
        button.getComboModel().removeListDataListener(myModelListener);
        myChoiceButton.removeActionListener(myChoicePopupTrigger);
        myActionButton.removeActionListener(mySelectionTrigger);
        myPropertyListener = null;
        myModelListener = null;
        myChoicePopupTrigger = null;
        mySelectionTrigger = null;
    }

    /**
     * ChoicePopupTrigger Shows the choice popup menu when the choice button is
     * pressed.
     */
    private class ChoicePopupTrigger implements ActionListener
    {
        /**
         * Invoked when the pop up button is pressed.
         * 
         * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
         */
        public void actionPerformed(ActionEvent e)
        {
            // The preferred size is measured before showing, so the screen-fit check can use it.
            Component popup = myButton.makeChoicePopup();
            Dimension size = popup.getPreferredSize();
            int direction = myButton.getDirection();
            Point pos = myButton.getLocationOnScreen();

            pos = computePopupLocation(size, direction, pos);

            // Reverse list if necessary
            int alternateDirection = fitOnScreen(pos, size, direction);

            // Only one flip is tried; the flipped position is not checked again.
            if (direction != alternateDirection)
            {
                // computePopupLocation moved pos in place, so the button location is fetched again
                // before computing the other direction.
                pos = myButton.getLocationOnScreen();
                pos = computePopupLocation(size, alternateDirection, pos);
            }
            popup.setLocation(pos);
            popup.setVisible(true);
        }

        /**
         * Compute the location according to the direction
         * 
         * @param size the size of the popup choice menu
         * @param direction the direction of the popup
         * @param pos the location of the combo button
         * @return Point the location of the popup menu
         */
        private Point computePopupLocation(Dimension size, int direction, Point pos)
        {
            // Updates and returns the same Point. An unknown direction leaves it at the button's
            // top-left.
            switch (direction)
            {
            case SwingConstants.NORTH:
                pos.y -= size.height;
                break;

            case SwingConstants.SOUTH:
                pos.y += myButton.getHeight();
                break;

            default:
            break;
            }
            return pos;
        }

        /**
         * Fit the popup menu on the screen
         * 
         * @param pos the location of the popup menu
         * @param size the size of the popup menu
         * @param direction the direction of the popup menu
         * @return int an alternate direction
         */
        private int fitOnScreen(Point pos, Dimension size, int direction)
        {
            int alternateDirection = direction;
            GraphicsConfiguration gc = myButton.getGraphicsConfiguration();
            // The usable area excludes screen insets such as a taskbar. For a screen 1080 high
            // with a bottom inset of 40, y runs from 0 to 1040. A button at y 1000, 24 high,
            // opening SOUTH puts a 200-high popup at 1024, which passes 1040, so it opens NORTH at
            // 800.
            Rectangle screen = gc.getBounds();
            Insets screenInsets = Toolkit.getDefaultToolkit().getScreenInsets(gc);

            screen.width -= screenInsets.left + screenInsets.right;
            screen.height -= screenInsets.top + screenInsets.bottom;
            screen.x += screenInsets.left;
            screen.y += screenInsets.top;

            // Only the vertical extent is checked.
            if (pos.y < screen.y)
            {
                alternateDirection = SwingConstants.SOUTH;
            }
            else if (pos.y + size.height > screen.y + screen.height)
            {
                alternateDirection = SwingConstants.NORTH;
            }
            return alternateDirection;
        }
    }

    /**
     * ModelChangeListener Disposes the choice popup when the combo box model
     * changes.
     */
    private class ModelChangeListener implements ListDataListener
    {
        /**
         * Invoked when the list box model has changed.
         * 
         * @see javax.swing.event.ListDataListener#contentsChanged(javax.swing.event.ListDataEvent)
         */
        public void contentsChanged(ListDataEvent e)
        {
            // Any model change drops the popup; it is rebuilt on the next press.
            myButton.disposePopup();
        }

        /**
         * Invoked when the list box model has changed.
         * 
         * @see javax.swing.event.ListDataListener#intervalAdded(javax.swing.event.ListDataEvent)
         */
        public void intervalAdded(ListDataEvent e)
        {
            contentsChanged(e);
        }

        /**
         * Invoked when the list box model has changed.
         * 
         * @see javax.swing.event.ListDataListener#intervalRemoved(javax.swing.event.ListDataEvent)
         */
        public void intervalRemoved(ListDataEvent e)
        {
            contentsChanged(e);
        }
    }

    /**
     * PropertyListener Passes property changes of the combo button on to its
     * inner components.
     */
    private class PropertyListener implements PropertyChangeListener
    {
        /**
         * Invoked when the button property has changed.
         * 
         * @see java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent)
         */
        public void propertyChange(PropertyChangeEvent event)
        {

            if (AbstractButton.TEXT_CHANGED_PROPERTY.equals(event.getPropertyName()))
            {
                myActionButton.setText((String)event.getNewValue());
            }
            else if (AbstractButton.MNEMONIC_CHANGED_PROPERTY.equals(event.getPropertyName()))
            {
                int mnemonic = ((Integer)event.getNewValue()).intValue();

                // The mnemonic goes to the choice button, so using it opens the popup rather than
                // firing the action.
                myChoiceButton.setMnemonic(mnemonic);
            }
            else if (JComponent.TOOL_TIP_TEXT_KEY.equals(event.getPropertyName()))
            {
                myActionButton.setToolTipText((String)event.getNewValue());
                myChoiceButton.setToolTipText((String)event.getNewValue());
            }
            else if (AbstractButton.ICON_CHANGED_PROPERTY.equals(event.getPropertyName()))
            {
                // Icon variants go only to the action button; the choice button keeps its arrow.
                myActionButton.setIcon((Icon)event.getNewValue());
            }
            else if (AbstractButton.PRESSED_ICON_CHANGED_PROPERTY.equals(event.getPropertyName()))
            {
                myActionButton.setPressedIcon((Icon)event.getNewValue());
            }
            else if (AbstractButton.ROLLOVER_ICON_CHANGED_PROPERTY.equals(event.getPropertyName()))
            {
                myActionButton.setRolloverIcon((Icon)event.getNewValue());
            }
            else if (AbstractButton.DISABLED_ICON_CHANGED_PROPERTY.equals(event.getPropertyName()))
            {
                myActionButton.setDisabledIcon((Icon)event.getNewValue());
            }
            else if (AbstractButton.DISABLED_SELECTED_ICON_CHANGED_PROPERTY.equals(event
                .getPropertyName()))
            {
                myActionButton.setDisabledSelectedIcon((Icon)event.getNewValue());
            }
            else if (AbstractButton.ROLLOVER_SELECTED_ICON_CHANGED_PROPERTY.equals(event
                .getPropertyName()))
            {
                myActionButton.setRolloverSelectedIcon((Icon)event.getNewValue());
            }
            else if (ComboButton.DIRECTION_CHANGED_PROPERTY.equals(event.getPropertyName()))
            {
                int direction = ((Integer)event.getNewValue()).intValue();

                // The new arrow comes from the shared ArrowIcon cache.
                myChoiceButton.setIcon(makeArrowIcon(direction));
            }
            else if (AbstractButton.MARGIN_CHANGED_PROPERTY.equals(event.getPropertyName()))
            {
                Insets margin = (Insets)event.getNewValue();

                myToolbar.setMargin(margin);
            }
            else if (AbstractButton.HORIZONTAL_ALIGNMENT_CHANGED_PROPERTY.equals(event
                .getPropertyName()))
            {
                int alignment = ((Integer)event.getNewValue()).intValue();

                myActionButton.setHorizontalAlignment(alignment);
            }
            else if (AbstractButton.HORIZONTAL_TEXT_POSITION_CHANGED_PROPERTY.equals(event
                .getPropertyName()))
            {
                int pos = ((Integer)event.getNewValue()).intValue();

                myActionButton.setHorizontalTextPosition(pos);
            }
            else if (AbstractButton.VERTICAL_ALIGNMENT_CHANGED_PROPERTY.equals(event
                .getPropertyName()))
            {
                int alignment = ((Integer)event.getNewValue()).intValue();

                myActionButton.setVerticalAlignment(alignment);
            }
            else if (AbstractButton.VERTICAL_TEXT_POSITION_CHANGED_PROPERTY.equals(event
                .getPropertyName()))
            {
                int pos = ((Integer)event.getNewValue()).intValue();

                myActionButton.setVerticalTextPosition(pos);
            }
            else if (ComboButton.COMBO_MODEL_CHANGED_PROPERTY.equals(event.getPropertyName()))
            {
                ComboBoxModel oldModel = (ComboBoxModel)event.getOldValue();
                ComboBoxModel newModel = (ComboBoxModel)event.getNewValue();

                // The model listener follows the button's model, and the popup is rebuilt from the
                // new one.
                oldModel.removeListDataListener(myModelListener);
                newModel.addListDataListener(myModelListener);
                disposePopup();
            }
            else if (ComboButton.RENDERER_CHANGED_PROPERTY.equals(event.getPropertyName()))
            {
                disposePopup();
            }
            else if ("enabled".equals(event.getPropertyName()))
            {
                // "enabled" has no AbstractButton constant; it is the JComponent property name.
                // The popup is updated only if it has been built.
                boolean enabled = ((Boolean)event.getNewValue()).booleanValue();

                myActionButton.setEnabled(enabled);
                myChoiceButton.setEnabled(enabled);
                if (myChoicePopup != null)
                {
                    myChoicePopup.setEnabled(enabled);
                }
            }
            else if (AbstractButton.ROLLOVER_ENABLED_CHANGED_PROPERTY.equals(event
                .getPropertyName()))
            {
                boolean rollover = ((Boolean)event.getNewValue()).booleanValue();

                // Rollover is set on the toolbar, which governs rollover for the buttons it holds.
                myToolbar.setRollover(rollover);
            }
            else if (AbstractButton.BORDER_PAINTED_CHANGED_PROPERTY.equals(event.getPropertyName()))
            {
                boolean painted = ((Boolean)event.getNewValue()).booleanValue();

                myActionButton.setBorderPainted(painted);
                myChoiceButton.setBorderPainted(painted);
            }
            else if (AbstractButton.CONTENT_AREA_FILLED_CHANGED_PROPERTY.equals(event
                .getPropertyName()))
            {
                boolean filled = ((Boolean)event.getNewValue()).booleanValue();

                myActionButton.setContentAreaFilled(filled);
                myChoiceButton.setContentAreaFilled(filled);
            }
            else if ("focusable".equals(event.getPropertyName()))
            {
                boolean focusable = ((Boolean)event.getNewValue()).booleanValue();

                myActionButton.setFocusable(focusable);
                myChoiceButton.setFocusable(focusable);
            }
            else if (AbstractButton.FOCUS_PAINTED_CHANGED_PROPERTY.equals(event.getPropertyName()))
            {
                boolean painted = ((Boolean)event.getNewValue()).booleanValue();

                myActionButton.setFocusPainted(painted);
                myChoiceButton.setFocusPainted(painted);
            }
        }
    }

    /**
     * SelectionTrigger Selects the chosen item and fires the action of the
     * combo button.
     */
    private class SelectionTrigger implements ActionListener
    {
        /**
         * Invoked when the combo button is pressed.
         * 
         * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
         */
        public void actionPerformed(ActionEvent event)
        {
            String command = myActionButton.getActionCommand();

            // A press of the action button forwards that button's own action command. Any other
            // source is a popup item whose command is the model index. The item is selected first,
            // then the action fires with the index string as its command.
            if (event.getSource() != myActionButton)
            {
                command = event.getActionCommand();
                try
                {
                    int index = Integer.parseInt(command);

                    myButton.setSelectedIndex(index);
                }
                catch (NumberFormatException e)
                {
                    // A non-numeric command is logged at FINEST. The action still fires, and the
                    // selection is left unchanged.
                    theLogger.log(Level.FINEST, e.getMessage());
                }
            }
            myButton.fireActionPerformed(command);
        }
    }
}
