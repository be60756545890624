package com.nokia.oss.monfmc.fmclie.util;

import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.netbeans.api.registry.ContextException;
import org.netbeans.modules.tool.AbstractTool;

/**
 * This tool will display all the visible properties under the form of a two
 * column table :
 *  <ul>
 *    <li>First column - Display name
 *    <li>Second column - Value, editable by the user
 *  </ul>
 *
 */
public final class ModuleSettingTool extends AbstractTool {

    /** Flag used to known if this tool has been initialised or not.  */
    private boolean myInitialised = false;

    /** Panel used to display the property */
    private ModuleSettingToolPanel myToolSettingPanel = null;

    /** Button used to commit the change to the properties */
    private JButton myOkButton = null;

    /** Listener attached to the OK button */
    private ActionListener myOkButtonListener = null;

    /** Button used to reset all the properties to their default values */
    private JButton myResetButton = null;

    /** Listener attached to the Reset button */
    private ActionListener myResetButtonListener = null;

    /** Utility field for the singleton support */
    private static ModuleSettingTool theModuleSettingTool;

    /**
     *  Method to get the default ModuleSettingTool.
     */
    public synchronized static ModuleSettingTool getDefault() {
        // The constructor is private, so this is the only instance.
        if (theModuleSettingTool == null) {
            theModuleSettingTool = new ModuleSettingTool();
        }
        return theModuleSettingTool;
    }

    /**
     * Return the persistence type of this window: it is only persisted
     * when opened.
     */
    public final int getPersistenceType() {
        return PERSISTENCE_ONLY_OPENED;
    }

    // ==================================================
    // Override def methods
    // ==================================================
    protected void componentOpened() {
        try {
            // Each opening either builds the layout or refreshes the values. A ContextException is
            // reported rather than rethrown.
            updateTool();
        } catch (ContextException e) {
            ClientLogger.notifyError(e);
        }
    }

    /**
     * This method creates (if it does not already exist) and returns
     * the <code>JPanel</code>.
     *
     * @return the JPanel of this Tool.
     */
    private JPanel getToolSettingPanel() throws ContextException{
        if (myToolSettingPanel == null) {
            // createToolSettingPanel already ends with update(), so the first call updates twice.
            myToolSettingPanel = ModuleSettingToolPanel.createToolSettingPanel();
        }

        // They may be stuff to update
        myToolSettingPanel.update();

        return myToolSettingPanel;
    }

    /**
     * Create a new instance of ModuleSettingTool.
     */
    private ModuleSettingTool() {
        super();
        // Uses the same title key as both launch actions.
        setName(PropertiesHandler.getMessage(ModuleSettingViewLaunchAction.class,"ModuleSetting.ModuleSettingViewLaunchActionTitle"));

        setPreferredSize(new Dimension(400,600));
        BorderLayout borderLayout = new BorderLayout();
        setLayout(borderLayout);
    }

    /**
     *
     * Method to reset the Properties
     */
    private JButton getResetButton () {
        if (myResetButton == null) {
            myResetButton = new JButton("Reset");

            myResetButtonListener = new ActionListener() {
                public void actionPerformed(ActionEvent e) {

                    try {
						// reset() changes only the store. The running GUI keeps the old values,
						// which is why the restart notice follows.
						ModuleSetting moduleSetting = ModuleSetting.getDefault();
                    	moduleSetting.reset();
                    	// Tell the user that the GUI must be restarted
                    	String details = PropertiesHandler.getMessage(ModuleSettingTool.class,"ModuleSettingTool.RestartGuiRequired");
                    	ClientLogger.notifyError(new IllegalStateException(details),16);
                    }
                    catch (Exception exception) {
                        	ClientLogger.notifyError(exception);
                    } finally {
                        // The tool closes even when the reset fails.
                        close();
                    }
                }
            };
            myResetButton.addActionListener(myResetButtonListener);
        }
        return myResetButton;
    }

    /**
     *
     * Method to get OK button
     */
    private JButton getOkButton () {
        if (myOkButton == null) {
            myOkButton = new JButton("OK");

            myOkButtonListener = new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // myToolSettingPanel is set by updateTool before this button is added.
                    // commitChanges catches every exception, so close() always runs.
                    myToolSettingPanel.commitChanges();
                    close();
                }
            };
            myOkButton.addActionListener(myOkButtonListener);
        }
        return myOkButton;
    }

    /**
     *
     * Method used to update the tool
     */
    public void updateTool() throws ContextException{
        // The layout is built once. Later calls only refresh values, so the panels are never added
        // twice.
        if (!myInitialised) {
            add(getToolSettingPanel(), BorderLayout.NORTH);

            // Add button panel
            JPanel buttonPane = new DFPanel();
            buttonPane.add(getOkButton(),null);
            buttonPane.add(getResetButton(),null);
            add(buttonPane, BorderLayout.SOUTH);
            myInitialised = true;
        } else {
         myToolSettingPanel.update();
        }
        setVisible(true);
    }

    /**
     * Panel used to display the properties.
     */
    static public class ModuleSettingToolPanel extends DFPanel {

        /** Panel used to display the properties */
        private JPanel myGridPanel = null;

        /** A key is the property name , a values is a JTextField */
       private Map myPropertyJTextFields = new HashMap();

        /** Key is the property name , value is JLabel */
        private Map myPropertyLabels = new HashMap();

        /** The width of the name column
         */
        private int myMaxColumnLength = 30;

        /** Integer used to keep a track of the current line      */
        private int myCurrentLineNumber = 0;

        /**
         *
         * Method to create the Panel
         * @return JPanel
         */
        static public ModuleSettingToolPanel createToolSettingPanel() throws ContextException {

            // Rows are built only for visible keys. Reading each value through getObjectProperty
            // may also write it to the store.
            ModuleSetting moduleSetting = ModuleSetting.getDefault();
            ModuleSettingToolPanel myToolSettingPanel = new ModuleSettingToolPanel();
            BoxLayout boxLayout = new BoxLayout(myToolSettingPanel, BoxLayout.Y_AXIS);
            myToolSettingPanel.setLayout(boxLayout);

            Iterator iter = moduleSetting.getBindingNames();

	        while (iter.hasNext()) {

		        String key   =  (String) iter.next();
		        if (moduleSetting.isVisible(key)) {

			         myToolSettingPanel.addLine(key,ModuleSetting.valueToString(moduleSetting.getObjectProperty(key,null)));
		        }
            }

            // The grid is added after all rows have been placed in it.
            myToolSettingPanel.add(myToolSettingPanel.getGridPanel());
            myToolSettingPanel.update();
            return myToolSettingPanel;
        }

        /**
         * Method used to commit the changes. No exception must be thrown as
         * otherwise the tool stay opened.
         */
        public void commitChanges() {
            // Every exception is caught here so that the OK handler can still close the tool.
            try {

                ModuleSetting moduleSetting = ModuleSetting.getDefault();

                // Any property has changed ?
                boolean attributeChanges = false;

                Iterator iter = moduleSetting.getBindingNames();
                while (iter.hasNext()) {
                    String key   =  (String) iter.next();
                    // Only consider the visible key or value
                    if (!moduleSetting.isVisible(key)) {
                        continue;
                    }

                    // Relies on every visible binding having a row, which addLine or update()
                    // provides.
                    JTextField textField = (JTextField) myPropertyJTextFields.get(key);

                    String text =  textField.getText();

                    // The flag is threaded through, so one changed field keeps it true for the
                    // remaining keys.
                    try {
                        attributeChanges = hasAttributeChanged(moduleSetting, attributeChanges, key, text);
                    } catch (RuntimeException exception) {
                        ClientLogger.notifyError(exception);
                    }
                }

                // Only one restart notice is shown, however many properties changed.
                if (attributeChanges) {
                   // Tell the user that the GUI must be restarted
                   String details = PropertiesHandler.getMessage(ModuleSettingTool.class,"ModuleSettingTool.RestartGuiRequired");
                   ClientLogger.notifyError(new IllegalStateException(details),16);
                }
            }
            catch (Exception exception) {
                ClientLogger.notifyError(exception);
            }
        }

        /**
         * The UI related checks are done already. This is business logic (rules)
         */
        protected boolean hasAttributeChanged(
                                                                            ModuleSetting moduleSetting,
                                                                            boolean attributeChanges,
                                                                            String key,
                                                                            String text) {
            // Becomes true as soon as the value differs, even when setToolProperty later refuses
            // the write.
            boolean hasAttributeChanged = attributeChanges;
            if (text != null) {
                // Type is the property class name
                String type = ModuleSetting.getType(key);

                // This read may itself store the resolved value.
                Object oldValue = moduleSetting.getObjectProperty(key, null);

                // Non-numeric text for a Long throws NumberFormatException. commitChanges catches
                // it, and the remaining keys are still processed.
                Object newValue = ModuleSetting.toValue(text,type);

                // Nothing to do if the value is unchanged

                if ((oldValue != null) && (oldValue.equals(newValue))) {
                    // The two tests together cover a null on either side.
                    return hasAttributeChanged;
                } else if ((newValue != null) && (newValue.equals(oldValue))) {
                    return hasAttributeChanged;
                }

                // The property value has been edited
                hasAttributeChanged = true;

                // false means a -D switch defines the property. The user is told, and the edit is
                // not stored.
                if (!moduleSetting.setToolProperty(key, newValue)) {
                    // Property cannot be overriden
                    String details = PropertiesHandler.getMessage(ModuleSetting.class,"ModuleSetting.PropertyOverriden");
                    Object []args = {key};
                    ClientLogger.notifyError(new ModelException(details,args),16);
                }
            } else {
                String details = PropertiesHandler.getMessage(ModuleSetting.class,"ModuleSetting.PropertyContainedNull");
                Object []args = {key};
                throw new ModelException(details,args);
                }
            return hasAttributeChanged;
        }
        /**
         * Allocate a ModuleSettingToolPanel.
         */
        private ModuleSettingToolPanel() {
            super();
        }

        /**
         *
         * This method creates (if it does not already exist) and returns
         * the <code>JPanel</code> used to display the properties
         *
         * @return the grid panel of this Tool.
         */
        private JPanel getGridPanel() {
            if (myGridPanel == null) {
                myGridPanel = new DFPanel();
                myGridPanel.setLayout(new GridBagLayout());
                myGridPanel.setBackground(null);
            }
            return myGridPanel;
        }


        /**
         * Update a line of the panel.
         *@param key      the property name
         *@param value    the value to display
         */
        private void updateLabelAndField(String key, String value) {

            // Both maps are filled by addLine before this is called.
            JTextField comp = (JTextField) myPropertyJTextFields.get(key);
            comp.setText(value);

            JLabel label = (JLabel) myPropertyLabels.get(key);

            // Update the label

            final StringBuffer strBuffer = new StringBuffer(myMaxColumnLength);

            // Display name is everything before the #

            final String displayName = ModuleSetting.getDisplayName(key);

            // split takes a regex, so the dot is escaped. An unescaped "." would match every
            // character.
            final String []tokens = displayName.split("\\.");

            String text = null;

            // Label text comes from the registered display text if any, then the resource key
            // named by the last segment, then the raw display name.
            final Object displayText = ModuleSetting.getDefault().getBundles().get(key);
            
            if (displayText != null ) {
                text = (String) displayText;
            }
            else {

                try {
                    // For "a.b.Port" the key looked up is "Port".
                    text = PropertiesHandler.getMessage(ModuleSetting.class,tokens[tokens.length -1]);
                }
                catch(MissingResourceException e) {
                    text = displayName;
                }
            }

            strBuffer.append(text);
            // Padding is based on the key's length, including its "#type" suffix, not on the label
            // text. A 20-character key gets 10 spaces, and keys of 30 characters or more get none.
            final int diff = myMaxColumnLength - key.length();
            for (int i = 0 ; i < diff ; i++ ) {
                strBuffer.append(" ");
            }

            label.setText(strBuffer.toString());
            // The tooltip shows the full name even when a localized text is displayed.
            label.setToolTipText(displayName);
        }

        /**
         * Add a line into the panel.
         *
         * @param key    the property name
         * @param value  the value to display
         */
        private void addLine(String key, String value) {

            // Both components are registered before updateLabelAndField looks them up.
            JTextField comp = new JTextField(value);
            myPropertyJTextFields.put(key, comp);

            DFLabel label = new DFLabel();
            label.setBorder(BorderFactory.createLineBorder(Color.BLACK));
            label.setHorizontalTextPosition(SwingConstants.RIGHT);
            myPropertyLabels.put(key, label);

            // Code for refreshing the text

            updateLabelAndField(key, value);

            // With a null font the label uses its parent's font.
            label.setFont(null);

            // Replaces the line border set above.
            label.setBorder(BorderFactory.createEmptyBorder(1,1,1,1));

            GridBagConstraints gbc = new GridBagConstraints();

            // The label goes in column 1 and the field in column 2 of the same row.
            gbc.gridx = 1;
            gbc.gridy = myCurrentLineNumber;
            gbc.fill = GridBagConstraints.NONE;
            gbc.anchor = GridBagConstraints.NORTHWEST;
            gbc.insets = new Insets(1,0,1,2);
            getGridPanel().add(label,gbc);

            // Textfield is in column 2

            comp.setBorder(BorderFactory.createEmptyBorder(1,1,1,1));

            gbc = new GridBagConstraints();
            // REMAINDER with weightx 1 lets the field take the rest of the row's width.
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.weightx = 1.0;
            gbc.gridx = 2;
            gbc.gridy = myCurrentLineNumber;
            gbc.insets = new Insets(1,0,1,0);
            // myGridPanel was set by the getGridPanel() call above.
            myGridPanel.add(comp, gbc);

            // More components -> one more line
            // It starts at line 0
            myCurrentLineNumber++;
        }

        /** Update the content of the panel.
        *
        */
        public void update() throws ContextException {

             ModuleSetting moduleSetting = ModuleSetting.getDefault();

             final Iterator iter = moduleSetting.getBindingNames();

		    while (iter.hasNext()) {

		        final String key   =  (String) iter.next();

		        // value is already a String, so the valueToString calls below return it unchanged.
		        String value = ModuleSetting.valueToString(moduleSetting.getObjectProperty(key,null));

                // Not yet in the pane
                JTextField textField = (JTextField) myPropertyJTextFields.get(key);

                // New keys get a row only when visible. Existing rows are refreshed even if the
                // key has since been hidden.
                if (textField == null) {
                     if (moduleSetting.isVisible(key)) {
                          addLine(key,ModuleSetting.valueToString(value));
                     }
                } else {
                     updateLabelAndField(key,ModuleSetting.valueToString(value));
                }

            }
        }
    }
}
