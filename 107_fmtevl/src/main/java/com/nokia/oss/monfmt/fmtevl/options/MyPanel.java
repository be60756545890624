/*
 * Builds an options panel from parallel label, value and tooltip arrays: most rows become a label
 * plus a numeric text field, while two localized display names become single checkboxes instead.
 * The panel runs in one of three modes, severity blinking, child objects or text, chosen by which
 * checkbox was built, with severity blinking taking priority. Edits are validated per text field
 * by MyChangeListener, and a committed value is written only when a caller invokes
 * firePropertyChange(), whose "value" event the panel itself receives in propertyChange and stores
 * in the option. Failed stores and validations put the option's stored value back into the
 * control.
 */
package com.nokia.oss.monfmt.fmtevl.options;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.monfmc.fmclie.ossjimpl.FMClientSettings;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmc.fmclie.util.AbstractOption;
import com.nokia.oss.monfmc.fmclie.util.ClientLogger;

import java.awt.Color;
import java.awt.GridLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;

public class MyPanel extends DFPanel implements PropertyChangeListener {

    private static final long serialVersionUID = 1165388305486531554L;
    /**
     * Built only when a label matches the severity blinking display name; read only while
     * isCommonOptions is true.
     */
    private JCheckBox severityBlinking;

    private static final String VALUE_STRING = "value";

    private static final int TEN = 10;

    /**
     * One slot per label, indexed like the label array; checkbox rows leave their slot null.
     */
    private JFormattedTextField[] textField;

    private AbstractOption option;

    /**
     * True once the severity blinking checkbox exists; every mode check tests it before
     * isChildObjects.
     */
    private boolean isCommonOptions = false;

    private JCheckBox includeChildObjects;

    private boolean isChildObjects = false;

    public AbstractOption getOption() {
        return option;
    }

    /**
     * Validates a single text field whenever its "value" property changes, before anything is
     * stored in the option.
     */
    public class MyChangeListener implements PropertyChangeListener {

        private JFormattedTextField source;
        private AbstractOption option;
        

        public MyChangeListener(final AbstractOption option, final JFormattedTextField formattedTextField) {
            this.source = formattedTextField;
            this.option = option;
        }

        @Override
        public void propertyChange(final PropertyChangeEvent evt) {
            try {
                // Parses the raw text as a long, so "12a" or an empty field throws
                // NumberFormatException and goes to the first handler.
                this.option.validate(Long.valueOf(source.getText()));
            } catch (NumberFormatException e) {
                // Both failure paths first reset the panel control from option.getValue(), so the
                // rejected text is not left showing.
                revertChanges();
                AgentException agentException = new AgentException(PropertiesHandler.getMessage(FMClientSettings.class, "FMClientSettings.IllegalNumberFormatError"));
                ClientLogger.notifyError(agentException, 256);
            } catch (AgentException e) {
                revertChanges();
                // notifyValidateError can itself throw, so that failure is logged here rather than
                // escaping the listener.
                try {
                    this.option.notifyValidateError();
                } catch (AgentException e1) {
                    ClientLogger.notifyError(e1, 256);
                }
            }
        }
    }

    private void setSelectedItem(final String selected) {
        severityBlinking.setSelected(Boolean.valueOf(selected));
    }

    private String getSelectedItem() {
        return Boolean.toString(severityBlinking.isSelected());
    }

    private String getIncludeChildObj() {
        return Boolean.toString(includeChildObjects.isSelected());
    }

    private void setIncludeChildObj(final String selected) {
        includeChildObjects.setSelected(Boolean.valueOf(selected));
    }

    public MyPanel(final String panelName, final AbstractOption option, final String[] label, final String[] value,
            final String[] toolTipText) {
        // One grid row per label, two columns, with 10 pixel gaps; cells fill in order, and a
        // checkbox takes one cell where a text row takes two.
        super(new GridLayout(label.length, 2, 10, 10));
        this.option = option;
        this.textField = new JFormattedTextField[label.length];
        processPanel(panelName, option, label, value, toolTipText);
        // The panel listens to its own "value" events, which makes firePropertyChange() the
        // trigger for writing back to the option.
        addPropertyChangeListener(VALUE_STRING, this);
    }

    private void processPanel(final String panelName, final AbstractOption option, final String[] label, final String[] value,
            final String[] toolTipText) {
        for (int count = 0; count < label.length; count++) {
            // Both display names are looked up on each pass and compared with the label text, so a
            // label matches only if it equals the localized string exactly.
            String includeChildObject = PropertiesHandler.getMessage(MonitoringOptionsCategory.class,
                    "WsIncludeChildObject.includeObjects.displayName");
            String sevBlinking = PropertiesHandler.getMessage(MonitoringOptionsCategory.class,
                    "CommonOption.severityBlinkingPeriode.displayName");

            if (label[count].equals(includeChildObject) || label[count].equals(sevBlinking)) {
                if (includeChildObject.equals(label[count])) {
                    handleChildObjects(option, label, toolTipText, value, count);
                }

                if (sevBlinking.equals(label[count])) {
                    handleSeverityBlinking(option, label, toolTipText, count);
                }
            } else {
                defaultHandling(panelName, option, label, value, toolTipText, count);
            }
        }
    }

    private void defaultHandling(final String panelName, final AbstractOption option, final String[] label, final String[] value,
            final String[] toolTipText, final int count) {
        DFLabel myLabel = new DFLabel(label[count]);

        textField[count] = new JFormattedTextField();
        textField[count].setName(panelName + " " + label[count]);
        textField[count].setText(value[count]);

        myLabel.setToolTipText(toolTipText[count]);
        myLabel.setName("TextField Label");

        addLabelAndTextField(count, myLabel);

        // Each field gets its own listener bound to this field, so validation reads the text of
        // the field that changed.
        textField[count].addPropertyChangeListener(VALUE_STRING, new MyChangeListener(option, textField[count]));
    }

    private void addLabelAndTextField(final int count, final DFLabel myLabel) {
        add(myLabel);

        add(textField[count]);
    }

    private void handleSeverityBlinking(final AbstractOption option, final String[] label, final String[] toolTipText, final int count) {
        UIDefaults defaults = UIManager.getDefaults();
        // The cast needs the look and feel to store Label.foreground as a ColorUIResource.
        ColorUIResource colorRes = (ColorUIResource) defaults.get("Label.foreground");

        isCommonOptions = true;

        severityBlinking = new JCheckBox(label[count]);
        severityBlinking.setName("Blink CheckBox");
        severityBlinking.setSelected(Boolean.valueOf(option.getValue()));
        severityBlinking.setToolTipText(toolTipText[count]);
        // Wrapping the colour in a plain Color keeps it from being swapped out when the look and
        // feel reinstalls its UIResource defaults.
        severityBlinking.setForeground(new Color(colorRes.getRGB()));

        addCheckBox(severityBlinking);
    }

    /**
     * The old value is the option's stored value and the new one is the current control state;
     * Swing skips the event when both are non-null and equal, so an unchanged "true" against
     * "true" stores nothing.
     */
    public void firePropertyChange() {
        if (isCommonOptions) {
            firePropertyChange(VALUE_STRING, option.getValue(), getSelectedItem());
        } else {
            if (isChildObjects) {
                firePropertyChange(VALUE_STRING, option.getValue(), getIncludeChildObj());
            } else {
                firePropertyChange(VALUE_STRING, option.getValue(), getText());
            }
        }
    }

    private String getText() {
        // Reads only the first text field, so in text mode the panel writes back a single value.
        return this.textField[0].getText();

    }

    /**
     * Stores the control state through option.setValue; any exception restores the control from
     * the stored value and is reported.
     */
    public void propertyChange(final PropertyChangeEvent evt) {
        if (isCommonOptions) {
            try {
                option.setValue(getSelectedItem());

            } catch (Exception e) {
                setSelectedItem(option.getValue());
                ClientLogger.notifyError(e, 256);
            }
        } else {
            if (isChildObjects) {
                try {
                    option.setValue(getIncludeChildObj());

                } catch (Exception e) {
                    setIncludeChildObj(option.getValue());
                    ClientLogger.notifyError(e, 256);
                }
            } else {
                try {
                    option.setValue(getText());

                } catch (Exception e) {
                    // In text mode the restore uses the event's old value, which
                    // firePropertyChange() took from option.getValue().
                    setDefaultText(evt.getOldValue().toString());
                    ClientLogger.notifyError(e, 256);
                }
            }
        }
    }

    private void setDefaultText(final String value) {
        this.textField[0].setText(value);
    }

    /**
     * Resets whichever control matches the current mode to the option's stored value.
     */
    public void revertChanges() {
        if (isCommonOptions) {
            severityBlinking.setSelected(Boolean.valueOf(option.getValue()));
        } else {
            if (isChildObjects) {
                includeChildObjects.setSelected(Boolean.valueOf(option.getValue()));
            } else {
                setDefaultText(option.getValue());
            }
        }
    }

    private void handleChildObjects(final AbstractOption option, final String[] label, final String[] toolTipText, final String[] value,
            final int count) {
        UIDefaults defaults = UIManager.getDefaults();
        ColorUIResource colorRes = (ColorUIResource) defaults.get("Label.foreground");

        isChildObjects = true;

        includeChildObjects = new JCheckBox(label[count]);
        includeChildObjects.setForeground(new Color(colorRes.getRGB()));
        includeChildObjects.setSelected(Boolean.valueOf(option.getValue()));
        includeChildObjects.setToolTipText(toolTipText[count]);
        includeChildObjects.setName("IncludeChildCheckbox");

        addCheckBox(includeChildObjects);
    }

    private void addCheckBox(final JCheckBox checkbox) {
        add(checkbox);
    }
}
