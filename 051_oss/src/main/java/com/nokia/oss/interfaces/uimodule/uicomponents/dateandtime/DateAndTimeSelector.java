package com.nokia.oss.interfaces.uimodule.uicomponents.dateandtime;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.interfaces.uimodule.uicomponents.listener.DateChangeEvent;
import com.nokia.oss.interfaces.uimodule.uicomponents.listener.DateChangeListener;
import com.nokia.oss.interfaces.uimodule.uicomponents.text.ValidatingDateTextField;
import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.swing.SwingMemoryUtilities;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;

import org.openide.explorer.propertysheet.editors.EnhancedCustomPropertyEditor;
import org.openide.util.NbBundle;

/**
 * Date & Time selector UI component. The component contains a
 * calendar panel and a validating date text field, both bound
 * to the same date editor model.
 */
public class DateAndTimeSelector extends DFPanel implements DateChangeListener, EnhancedCustomPropertyEditor {

    /**
     * A calendar-like panel which is used for selecting the month and day.
     */
    private CalendarPanel calendarPanel;
    
    /**
     * Text field for entering the date and time, validated against the model.
     */
    private ValidatingDateTextField dateField;
    
    /**
     *  Indicates whether the UI component is fully editable or read-only.
     *  True for editable UI component (default).
     */
    private boolean isEditable = true;

    /**
     * The one model shared by the calendar panel and the date field; this component also listens
     * to it.
     */
    private final DateEditorModel model;

    /**
     * Default (and convenience) constructor
     */
    public DateAndTimeSelector() {
        // Starts from a model whose date text is the current time.
        this(new DateAndTimeSelectorModel(null));
    }

    public DateAndTimeSelector(DateEditorModel model) {
       this(model, true);
    }

    /**
     * The model and editable flag must be assigned before buildUI, which hands both to the
     * subcomponents.
     */
    public DateAndTimeSelector(DateEditorModel model, boolean editable) {
        this.model = model;
        this.isEditable = editable;
        model.addDateChangeListener(this);
        buildUI();
    }
    
    /**
     *  @see java.awt.Component#setEnabled(boolean)
     */
    public void setEnabled(boolean b) {
        // Swing does not pass the enabled state on to children, so it is forwarded to both
        // subcomponents.
        super.setEnabled(b);
        calendarPanel.setEnabled(b);
        dateField.setEnabled(b);
    }
    
    /**
     * Disconnects all the subcomponents listeners. Do not use the 
     * component after this call since it does not work any more.
     */
    public void remove() {
        // The date field listens to its own document. That registration is removed here so the
        // document no longer refers to the field.
        SwingMemoryUtilities.destroyComponent(this);
        dateField.getDocument().removeDocumentListener(dateField);
    }
    
    public boolean isEditable() {
        return isEditable;
    }
    
    /**
     *  Updates the state of the UI when an upstream model's calendar
     *  date field has changed.
     * 
     * @param event Date change event
     */
    public void dateStateChanged(DateChangeEvent event) {
        // Only marks the layout invalid; nothing is read from the event.
        invalidate();
    }
    
    /**
     *  Updates the state of the UI when an upstream model's time field
     *  has changed.
     * 
     * @param event Date change event
     */
    public void timeStateChanged(DateChangeEvent event) {
        invalidate();
    }
    
    protected void buildUI() {
        // Both subcomponents get the same model instance, so an edit in one is seen by the other.
        calendarPanel = new CalendarPanel(model,isEditable);
        dateField = new ValidatingDateTextField(model,isEditable);
        DFLabel timeLabel = new DFLabel(
            NbBundle.getMessage(
                DateAndTimeSelector.class, "DateAndTimeSelector.TimeLabelText"));
        
        setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        
        GridBagLayout layout = new GridBagLayout();
        setLayout (layout);
        
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        // The calendar spans all columns. Row 1 puts the label in columns 0-1 and the field from
        // column 2 to the end.
        gbc.gridwidth = 4;
        add (calendarPanel, gbc);
        
        gbc = new GridBagConstraints();
        gbc.gridy = 1;
        gbc.gridx = 0;
        gbc.gridwidth = 2;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets(12, 0, 0, 0);
        add(timeLabel, gbc);
        gbc = new GridBagConstraints();
        gbc.gridy = 1;
        gbc.gridx = 2;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets(12, 12, 0, 0);
        // Only the text field takes extra horizontal space.
        gbc.weightx = 1;
        add(dateField, gbc);

        invalidate();
    }

    @Override
    public Object getPropertyValue() throws IllegalStateException {
        // With a DateAndTimeSelectorModel this may be a java.sql.Timestamp, depending on its
        // DateCreator.
        return model.getDate();
    }

}
