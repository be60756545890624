package com.nokia.oss.interfaces.uimodule.uicomponents.dateandtime;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.interfaces.uimodule.uicomponents.HorizontalLayout;
import com.nokia.oss.interfaces.uimodule.uicomponents.listener.DateChangeEvent;
import com.nokia.oss.interfaces.uimodule.uicomponents.listener.DateChangeListener;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import javax.swing.event.EventListenerList;

/**
 * The date and time field or combination.
 */
public class DFDateAndTime extends DFPanel
{

    /**
     * Parameter value for constructor that creates date only component.
     */
    public static final int ONLY_DATE = 101;

    /**
     * Parameter value for constructor that creates time only component.
     */
    public static final int ONLY_TIME = 102;

    /**
     * Parameter value for constructor that creates date and time component.
     */
    public static final int BOTH_DATE_TIME = 103;


    /**
     * Property name for date property in listening changes.
     */
    public static final String DATE_PROP = "DATE";

    /**
     * Property name for time property in listening changes.
     */
    public static final String TIME_PROP = "TIME";


    /**
     * Combo box for date selection.
     */
    private DateComboBox dateCombo;

    /**
     * Combo box for time selection.
     */
    private TimeComboBox timeCombo;

    /**
     * The format to be used for formatting the date value in combo box.
     */
    private int dateFormat;

    /**
     * The format to be used for formatting the time value in combo box.
     */
    private int timeFormat;

    /**
     * Combine the date and time formats in single object.
     */
    private DateFormat dateTimeFormat;


    private EventListenerList listeners = new EventListenerList();

    /**
     * Constructor that constructs date only or time only or date and time
     * component.
     * @param  choice     this argument specifies which type of component
     *                    will be constructed
     *                    (either date only or time only or both)
     */
    public DFDateAndTime(final int choice)
    {
        // Both fields default to the SHORT style.
        this(choice, DateFormat.SHORT, DateFormat.SHORT);
    }

    /**
     * Construct date and time, date only or time only component.
     * @param  choice     this argument specifies which type of component
     *                    will be constructed
     *                    (either date only or time only or both)
     * @param  aDateFormat the format of the date field 0-3
     *                      correspond to formats: FULL, LONG, MEDIUM, SHORT
     * @param  aTimeFormat the format of the time string 0-3
     *                      correspond to formats: FULL, LONG, MEDIUM, SHORT
     */
    public DFDateAndTime(final int choice,
                         final int aDateFormat,
                         final int aTimeFormat)
    {
        // Codes other than FULL, LONG, MEDIUM or SHORT fall back to SHORT rather than failing.
        dateFormat = checkFormat(aDateFormat);
        timeFormat = checkFormat(aTimeFormat);

        // This combined format parses "date time" in getDate. Non-lenient parsing rejects
        // out-of-range fields with ParseException.
        dateTimeFormat = DateFormat.getDateTimeInstance(dateFormat,
                                                        timeFormat);
        dateTimeFormat.setLenient(false);

        HorizontalLayout layout = new HorizontalLayout();
        layout.setHgap(0);
        setLayout(layout);

        // Any other choice builds no combo. getDate then returns null, and both validity checks
        // return false.
        if (choice == BOTH_DATE_TIME) {
            buildBoth();
        } else if (choice == ONLY_DATE) {
            buildDate();
        } else if (choice == ONLY_TIME) {
            buildTime();
        }

        // As its own focus cycle root, this panel's policy decides Tab order between the two
        // combos and when focus leaves.
        setFocusCycleRoot(true);
        setFocusTraversalPolicy(
            new DFDateAndTimeFocusTraversalManager(this, dateCombo, timeCombo));
    }

    /**
     * Return the date from the component. Returns null if there is
     * no date component present.
     * Throws ParseException if the date or time value
     * is not valid/complete.
     * @return Date represented by the date field/time field values
     * @throws ParseException if date formatting does not conform to the format
     */
    public Date getDate() throws ParseException
    {
        Date result = null;
        // With a time field, the text is joined as "date time" and parsed with the combined
        // format. With a date field only, the combo's date is returned directly.
        if (timeCombo != null) {
            /* If there is no date field available then use the
             * current date.
             */
            String dateStr = dateCombo != null ? getDateString()
                      : DateFormat.getDateInstance(dateFormat)
                                  .format(Calendar.getInstance().getTime());

            result = dateTimeFormat.parse(dateStr + " " + getTime());
        } else if (dateCombo != null) {
            result = dateCombo.getDate();
        }
        return result;
    }

    /**
     * Return the date from the component as String. Returns null if
     * there is no date component present.
     * @return Date represented by the date field values as String
     */
    public String getDateString()
    {
        return dateCombo != null ? dateCombo.getDateString() : null;
    }

    /**
     * Set the date to the component.
     * @param dateStr Date represented as String
     */
    public void setDate(final String dateStr)
    {
        if (dateCombo != null) {
            dateCombo.setDate(dateStr);
        }
    }

    /**
     * Return the time from the component. Time is formatted
     * accordingly to the format parameters set for this component.
     * Returns null if there is no time component present.
     * @return time as String
     */
    public String getTime()
    {
        return timeCombo != null ? timeCombo.getTime() : null;
    }

    /**
     * Set the time value for for component.
     * @param  timeStr  time value as String
     */
    public void setTime(final String timeStr)
    {
        if (timeCombo != null) {
            timeCombo.setTime(timeStr);
        }
    }

    /**
     * Return is the date field value a valid date or not.
     * Returns false if there is no date component present.
     * @return true if date is valid
     */
    public boolean isDateValid()
    {
        return dateCombo != null ? dateCombo.isDateValid() : false;
    }

    /**
     * Return is the time field value a valid time or not.
     * Returns false if there is no time component present.
     * @return true if time value is valid in the text field
     */
    public boolean isTimeValid()
    {
        return timeCombo != null ? timeCombo.isTimeValid() : false;
    }

    /**
     * Add listener for listening changes in date.
     * @param listener the listener added
     */
    public void addDateChangeListener(final DateChangeListener listener)
    {
        listeners.add(DateChangeListener.class, listener);
    }

    /**
     * Remove listener for listening changes in date.
     * @param listener the listener removed
     */
    public void removeDateChangeListener(final DateChangeListener listener)
    {
        listeners.remove(DateChangeListener.class, listener);
    }

    /**
     * Set enabled state for component and combo boxes inside.
     * @param  b   the argument for setEnabled
     */
    public void setEnabled(final boolean b)
    {
        // Children are enabled or disabled too; disabling the panel alone would leave the combos
        // usable.
        super.setEnabled(b);
        if (dateCombo != null) {
            dateCombo.setEnabled(b);
        }
        if (timeCombo != null) {
            timeCombo.setEnabled(b);
        }
    }


    /**
     * Overrides the toString method to return the component
     * name.
     * @return component name as String
     */
    public String toString()
    {
        return getName();
    }

    ////////////////////////////////////////////////////////////////
    // private methods
    ////////////////////////////////////////////////////////////////

    /**
     * Build the date and time combo box.
     */
    private void buildBoth()
    {
        buildDate();
        buildTime();
    }

    /**
     * Build the date combo box.
     */
    private void buildDate()
    {
        dateCombo = new DateComboBox(dateFormat);
        add(dateCombo);
        OperatingPropertyChangeListener listener =
            new OperatingPropertyChangeListener(dateCombo);
        // Whenever the date combo fires a "DATE" property change, listeners are told whether the
        // date is now valid.
        listener.listenProperty(DATE_PROP,
            new PropertyChangeOperation()
            {
                public void operate()
                {
                    if (dateCombo != null) {
                        new DateChangeNotifier().notify(
                            new DateChangeNotification(dateCombo.isDateValid()));
                    }
                }
            });
    }

    /**
     * Build the time combo box.
     */
    private void buildTime()
    {
        timeCombo = new TimeComboBox(timeFormat);
        add(timeCombo);
        OperatingPropertyChangeListener listener =
            new OperatingPropertyChangeListener(timeCombo);
        // Whenever the time combo fires a "TIME" property change, listeners are told whether the
        // time is now valid.
        listener.listenProperty(TIME_PROP,
            new PropertyChangeOperation()
            {
                public void operate()
                {
                    if (timeCombo != null) {
                        new DateChangeNotifier().notify(
                            new TimeStateNotification(timeCombo.isTimeValid()));
                    }
                }
            });
    }

    /**
     * Check the format code given to constructor.
     * If the code is illegal then DateFormat.SHORT is returned.
     * @param format DateFormat code
     * @return DateFormat code
     */
    private int checkFormat(final int format)
    {
        return (format == DateFormat.FULL ||
            format == DateFormat.LONG   ||
            format == DateFormat.MEDIUM ||
            format == DateFormat.SHORT) ? format : DateFormat.SHORT;
    }



    /**
     * Sends the time validity to timeStateChanged; DateChangeNotification sends the date validity
     * to dateStateChanged.
     */
    private final class TimeStateNotification
        implements NotificationOperation
    {
        private final boolean containsValidValue;

        private TimeStateNotification(final boolean containsValidValue)
        {
            this.containsValidValue = containsValidValue;
        }

        public void notify(final DateChangeListener dateChangeListener)
        {
            dateChangeListener.timeStateChanged(
                    new DateChangeEvent(this, containsValidValue));
        }
    }

    private final class DateChangeNotification
        implements NotificationOperation
    {
        private final boolean containsValidValue;

        private DateChangeNotification(final boolean containsValidValue)
        {
            this.containsValidValue = containsValidValue;
        }

        public void notify(final DateChangeListener dateChangeListener)
        {
            dateChangeListener.dateStateChanged(
                    new DateChangeEvent(this, containsValidValue));
        }
    }

    private class DateChangeNotifier
    {
        public void notify(final NotificationOperation operation)
        {
            Object[] list = listeners.getListenerList();
            // EventListenerList stores (class, listener) pairs in one flat array. Stepping back by
            // 2 visits every listener, last added first.
            for (int i = list.length - 2; i >= 0; i -= 2) {
                if (list[i] == DateChangeListener.class) {
                    operation.notify((DateChangeListener)list[i + 1]);
                }
            }
        }
    }
    
    /**
     * Runs one operation when the watched component fires a change of one property name.
     */
    private class OperatingPropertyChangeListener
        implements PropertyChangeListener
    {
        private final Component componentToListen;
        private String propertyName;
        private PropertyChangeOperation propertyChangeOperation;

        public OperatingPropertyChangeListener(final Component componentToListen)
        {
            this.componentToListen = componentToListen;
        }

        /**
         * Each call registers this listener again, so call it once per instance.
         */
        public void listenProperty(final String propertyName,
                final PropertyChangeOperation operation)
        {
            this.propertyName = propertyName;
            this.propertyChangeOperation = operation;
            this.componentToListen.addPropertyChangeListener(this);
        }

        public void propertyChange(final PropertyChangeEvent evt)
        {
            if (evt.getPropertyName().equals(propertyName)) {
                propertyChangeOperation.operate();
            }
        }
    }

    private interface NotificationOperation
    {
        abstract void notify(DateChangeListener listener);
    }

    private interface PropertyChangeOperation
    {
        abstract void operate();
    }

}
