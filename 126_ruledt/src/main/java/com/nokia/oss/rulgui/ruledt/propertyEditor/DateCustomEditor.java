/*
 * Provides a date editor panel that pairs a month grid, built by the nested CalendarPanel, with a
 * text field holding the date as text in a given DateFormat. Typing in the field parses the text:
 * valid text turns the field white, moves the grid to that date and fires a date change, while
 * text that fails to parse turns the field red and leaves the grid's date alone. Picking a day in
 * the grid or pressing Today changes the grid's date and fires a date change, and a listener added
 * by the constructor writes the formatted date back into the field. Registered DateChangeListeners
 * are called last to first, and remove() detaches the document and table listeners when the editor
 * is discarded.
 */
package com.nokia.oss.rulgui.ruledt.propertyEditor;

import com.nokia.oss.interfaces.uimodule.uicomponents.ButtonRowLayout;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFButton;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.interfaces.uimodule.uicomponents.listener.DateChangeEvent;
import com.nokia.oss.interfaces.uimodule.uicomponents.listener.DateChangeListener;
import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.swing.SwingMemoryUtilities;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.EventListenerList;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import org.netbeans.spi.enode.NbIcon;
import org.openide.ErrorManager;

/**
 * A custom Date Editor which is used to edit Date object or edit string with date format.
 */
@SuppressWarnings("serial")
public class DateCustomEditor extends DFPanel
{

    /**
     * Receives, at SEVERE, the message of any exception a DateChangeListener throws while the fire
     * methods notify it, so one failing listener does not stop the rest.
     */
    private Logger toolLogger = Logger.getLogger("com.nokia.oss.acgui");

    public static final int ONLY_DATE = 101;
    public static final int ONLY_TIME = 102;
    public static final int BOTH_DATE_TIME = 103;
    public static final String DATE_PROP = "DATE";
    public static final String TIME_PROP = "TIME";
    
    private DateFormat myDateFormat;
    private DateFormat myTimeFormat;

    /**
     * Holds the DateChangeListener registrations as class/listener pairs, which is why the fire
     * methods skip every entry that is not a listener.
     */
    private EventListenerList myListeners = new EventListenerList();
    
    private CalendarPanel myCalendar;
    private JTextField myDateField;
    
    private boolean myEditable = true;
    
    /**
     * Default constructor, uses the short date and time formats.
     * @param choice choice
     */
    public DateCustomEditor(int choice)
    {
        // Delegates with a SHORT-style date format, the SHORT time style and an editable editor.
        this(choice, DateFormat.getDateInstance(DateFormat.SHORT), DateFormat.SHORT, true);
    }

    /**
     * Constructor 
     * @param choice choice
     * @param dateFormat -
     * @param timeFormat -
     * @param editable -
     */
    public DateCustomEditor(int choice, DateFormat dateFormat, int timeFormat, boolean editable)
    {

        // Must be set before the CalendarPanel is built on the next lines, because its buildUI
        // reads isEditable() to decide whether to add the arrow labels and the Today button.
        myEditable = editable;

        setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));

        myCalendar = new CalendarPanel(this);
        myDateFormat = dateFormat;
        // Non-lenient parsing rejects out-of-range fields, such as a month of 13, instead of
        // rolling them into a later date, so such text turns the field red.
        myDateFormat.setLenient(false);
        myTimeFormat = DateFormat.getTimeInstance(timeFormat);
        myTimeFormat.setLenient(false);
        
        GridBagLayout layout = new GridBagLayout();
        setLayout(layout);
        
        myDateField = new JTextField();
        myDateField.setName("TimeField TextEditor");
        
        // The listener is kept in myDocuListener so that remove() can detach this same instance.
        myDateField.getDocument().addDocumentListener(myDocuListener = new DocumentListener()
        {
            public void insertUpdate(DocumentEvent e)
            {
                react();
            }

            public void removeUpdate(DocumentEvent e)
            {
                react();
            }

            public void changedUpdate(DocumentEvent e)
            {
                react();
            }

            private void react()
            {
                // Each insert, removal or attribute change re-checks the whole text, so during
                // setText the removal briefly sees an empty field and the insertion then sees the
                // new text.
                if (isDateValid())
                {
                    myDateField.setBackground(Color.white);
                    try
                    {
                        // Updates the grid before firing, so listeners, including the sync
                        // listener below, read the new date from the calendar.
                        myCalendar.setDate(myDateFormat.parse(myDateField.getText().trim()));
                    }
                    catch (ParseException exception)
                    {
                        ErrorManager.getDefault().notify(ErrorManager.USER, exception);
                    }
                    // The constructor's sync listener then finds that the field already shows the
                    // calendar's date and returns, so the document is not written while it is
                    // notifying.
                    fireDateStateChanged();
                }
                else
                {
                    // Only the colour marks bad text; the calendar keeps the last valid date, so
                    // getDate and getDateString still return that date.
                    myDateField.setBackground(Color.red);
                }

            }
            
        });
        
        // A read-only field still follows the calendar, as the sync listener writes it with
        // setText.
        myDateField.setEditable(editable);
        final DFLabel label = new DFLabel("");

        GridBagConstraints gbc;

        gbc = new GridBagConstraints();
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridwidth = 4;
        // Row 0 holds the calendar across four columns; the date label sits below it in columns 0
        // and 1, and the text field fills the rest of row 1.
        add(myCalendar, gbc);

        final DFLabel dateLabel = new DFLabel(PropertiesHandler.getMessage(DateCustomEditor.class,"calendarDateLabel"));
        
        gbc = new GridBagConstraints();
        gbc.gridy = 1;
        gbc.gridx = 0;
        gbc.gridwidth = 2;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets(12, 0, 0, 0);
        add(dateLabel, gbc);
        
        gbc = new GridBagConstraints();
        gbc.gridy = 1;
        gbc.gridx = 2;
        gbc.gridwidth = GridBagConstraints.REMAINDER; 
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets(12, 12, 0, 0);
        // The only non-zero weightx, so the text field takes all extra horizontal space when the
        // panel widens.
        gbc.weightx = 1;
        add(myDateField, gbc);

        // Listeners are notified from last to first, so this listener runs after any listener
        // added later. It keeps the text field equal to the calendar's date whenever the date
        // changes. A field that already shows that date is left as it is: the change then came
        // from the field's own document listener, and the document cannot be written while it
        // notifies.
        addDateChangeListener(new DateChangeListener()
        {
            public void timeStateChanged(DateChangeEvent event){}
            public void dateStateChanged(DateChangeEvent event)
            {
                try
                {
                    if (myDateFormat.parse(myDateField.getText().trim()).equals(myCalendar.getDate()))
                        return;
                }
                catch (ParseException exception)
                {
                    // The field shows no date yet, so it is written below.
                }
                myDateField.setText(myDateFormat.format(myCalendar.getDate()));
            }
        });
    }

    /**
     * Get current date
     * @return the date
     */
    public Date getDate()
    {
        // Formats the calendar's date and parses it back, so the result keeps only what the format
        // shows; with a date-only format the time of day becomes midnight. Returns null, after
        // notifying the ErrorManager, if the round trip fails.
        Date result = null;
        try
        {
            String dateStr = getDateString();
            result = myDateFormat.parse(dateStr);
        }
        catch (Exception exception)
        {
            ErrorManager.getDefault().notify(ErrorManager.USER, exception);
        }
        return result;
    }

    /**
     * Get current date string
     * @return the date string
     */
    public String getDateString()
    {
        // Reads the calendar rather than the text field, so while the field is red this still
        // returns the last valid date.
        return myDateFormat.format(myCalendar.getDate());
    }

    /**
     * Set date, only if the setting date format same as dateformat in creating constructor.
     * @param dateStr - the date string
     */
    public void setDate(String dateStr)
    {
        try
        {
            // Text that does not parse leaves both the calendar and the field unchanged; the
            // ParseException is reported to the ErrorManager. On success the field is rewritten in
            // this editor's own format, which also runs the document listener and fires a date
            // change.
            myCalendar.setDate(myDateFormat.parse(dateStr));
            myDateField.setText(myDateFormat.format(myCalendar.getDate()));
        }
        catch (ParseException exception)
        {
            ErrorManager.getDefault().notify(ErrorManager.USER, exception);
        }
    }
    /**
     * Get current time string
     * @return the time string
     */
    public String getTime()
    {
        // Returns the raw field text, untrimmed and unvalidated, or an empty string in place of
        // null.
        return myDateField.getText() == null ? "" : myDateField.getText();
    }

    /**
     * Set time, only if the setting time format same as timeformat in creating constructor.
     * @param timeStr - the Time string
     */
    public void setTime(String timeStr)
    {
        // Goes straight to the field, so the document listener decides: text that parses with the
        // date format moves the calendar and fires a date change, and any other text only turns
        // the field red.
        myDateField.setText(timeStr);
    }

    /**
     * Add date change listener.
     * @param listener the listener
     */
    public void addDateChangeListener(DateChangeListener listener)
    {
      myListeners.add(DateChangeListener.class, listener);
    }

    /**
      * Remove date change listener
     * @param listener the listener
      */
    public void removeDateChangeListener(DateChangeListener listener)
    {
       myListeners.remove(DateChangeListener.class, listener);
    }

    public void setEnabled(boolean b)
    {
        // The null checks cover a call made before the constructor has assigned the calendar and
        // the field, since super-constructors run first.
        super.setEnabled(b);
        if (null != myCalendar)
        {
            myCalendar.setEnabled(b);
        }
        if (null != myDateField)
        {
            myDateField.setEnabled(b);
        }
    }

     public String toString()
    {
        // Returns the component name, which this class never sets, so it is null unless a caller
        // sets a name.
        return getName();
    }

     /**
      * Remove the DateCustomEditor and stop listeners
      */
     public void remove()
     {
         // Also detaches the document listener and the grid's mouse and key listeners, so later
         // edits or clicks no longer reach this editor.
         SwingMemoryUtilities.destroyComponent(this);
         myDateField.getDocument().removeDocumentListener(myDocuListener);
         myCalendar.myTable.remove();
     }
     
    /**
     * Notifies all registered listeners about the time change.
     */
    protected void fireTimeStateChanged()
    {
        // Nothing to report before the text field exists.
        if(myDateField == null)
            return;
        
        Object[] list;
        // Make a copy of the listener list in case
        // anyone adds/removes dateChange listeners
        list = myListeners.getListenerList();
        // Process the listeners last to first, notifying
        // those that are interested in this event
        for(int i = list.length -1; i>=0; i--)
        {
          // the list holds class/listener pairs; skip the class entries
          if (!(list[i] instanceof DateChangeListener))
              continue;
          // The event carries whether the field text parses with the time format built from the
          // constructor's time style.
          try
          {
            ((DateChangeListener)list[i]).timeStateChanged(new DateChangeEvent(this, isTimeValid()));
          }
          catch(Exception e)
          {
            toolLogger.log( Level.SEVERE, e.getMessage() );
          }
        }
    }

    /**
     * Notifies all registered listeners about the date change.
     */
    protected void fireDateStateChanged()
    {

        // Returns while the calendar is not yet built, since listeners would read its date.
        if(myCalendar == null)
            return;
        
        Object[] list;

        // Make a copy of the listener list in case
        // anyone adds/removes dateChange listeners
        list = myListeners.getListenerList();

        // Process the listeners last to first, notifying
        // those that are interested in this event
        for(int i = list.length -1; i>=0; i--)
        {
          // the list holds class/listener pairs; skip the class entries
          if (!(list[i] instanceof DateChangeListener))
              continue;
          // The event's validity flag is always true here, as date changes are only fired for a
          // date the calendar already holds.
          try
          {
            ((DateChangeListener)list[i]).dateStateChanged(new DateChangeEvent(this, true));
          }
          catch(Exception e)
          {
            toolLogger.log( Level.SEVERE, e.getMessage() );
          }
        }
    }

    private boolean isTimeValid()
    {
        try
        {
            // Uses the non-lenient time format; the text is not trimmed first.
            myTimeFormat.parse(myDateField.getText());
            return true;
        }
        catch (ParseException e)
        {
            return false;
        }
        
    }

    private boolean isDateValid()
    {
        try
        {
            // parse(String) needs only a leading part of the text to form a date, so text after a
            // valid date does not make it invalid.
            myDateFormat.parse(myDateField.getText());
            return true;
        }
        catch (ParseException e)
        {
            return false;
        }
    }   

    /**
     * Transient, so it is not serialized with the panel.
     */
    private transient DocumentListener myDocuListener;
    

    /**
     * Month grid with a header showing the month name and year, optional arrow labels to change
     * month, a 6×7 day table and an optional Today button. It tracks two calendars: mySelectedDate
     * is the chosen date and myMainMonth is the month on display, which the arrows move without
     * changing the selection.
     */
    private static class CalendarPanel extends DFPanel
    {
        private final SimpleDateFormat monthLongFormat = new SimpleDateFormat("MMMMM yyyy");
        static final Font NORMAL_FONT = UIManager.getFont("Label.font");
        static final Font SELECT_FONT = UIManager.getFont("Label.titleFont");

        // scale of size elements depends on font size
        private static float SCALE = (float) NORMAL_FONT.getSize() / 12;

        /**
         * Example: SCALE 1.0 gives 16 pixels, SCALE 1.25 gives 20.
         */
        private static int ROW_HEIGHT = Math.round(16 * SCALE);

        static final Color SELECT_FG = UIManager.getColor("TextField.background");
        static final Color THIS_MONTH_FG = UIManager.getColor("TextField.foreground");
        static final Color OTHER_MONTH_FG = UIManager.getColor("DateAndTime.background");
        static final Color HEADER_FG = UIManager.getColor("DateAndTime.tableHeaderFontcolor");
        static final Color BUTTONS_BG = UIManager.getColor("DateAndTime.foreground");
        static final Color WORK_DAY_BG = UIManager.getColor("DateAndTime.dateBackground1");
        static final Color WEEK_END_BG = UIManager.getColor("DateAndTime.dateBackground2");
        static final Color SELECT_BG = UIManager.getColor("DateAndTime.selectionBackground");

        private static Dimension TABLE_SIZE;
        static private Dimension SCROLLER_SIZE;
        static
        {
            int width = Math.round(150 * SCALE);

            // Six rows plus 2 pixels; at SCALE 1.25 this is 188 (150 × 1.25 = 187.5, rounded) by 6
            // × 20 + 2 = 122.
            TABLE_SIZE = new Dimension(width, 6 * ROW_HEIGHT + 2);
            SCROLLER_SIZE = new Dimension(width, Math.round(120 * SCALE));
        }

        private static Dimension CELL_SPACING = new Dimension(0, 0);

        /**
         * Captured once when the panel is created, so the today marker and the Today button use
         * that moment even if the panel stays open past midnight.
         */
        private final Calendar today = newCalendar();

        static final int DAYS_IN_WEEK = 7;
        static final int WEEKS_IN_MONTH = 6;

        private CalendarPanel myCalendar;
        private DFLabel myCurrentMonthLabel;
        private MonthTableModel myTableModel = new MonthTableModel();
        private MonthTableCellRenderer myTableRenderer = new MonthTableCellRenderer();
        private MonthTable myTable = new MonthTable(myTableModel);

        private Calendar myMainMonth;
        private Calendar mySelectedDate;
        private DateCustomEditor myEditor;

        public CalendarPanel(DateCustomEditor editor)
        {
            myEditor = editor;
            mySelectedDate = newCalendar();
            myMainMonth = (Calendar) mySelectedDate.clone();
            buildUI();
        }

        /**
         * Set the date
         *
         * @param date the date
         */
        public void setDate(Date date)
        {
            // Shows the month of the new date. Fires no event; callers that need one fire it
            // themselves.
            mySelectedDate.setTime(date);
            myMainMonth = (Calendar) mySelectedDate.clone();
            redrawCalendar();
        }

        /**
         * Get the calendar date.
         */
        public Date getDate()
        {
            return mySelectedDate.getTime();
        }

        void redrawCalendar()
        {
            // The model must be refilled before setSelection, which looks up cells by value.
            myCurrentMonthLabel.setText(monthLongFormat.format(myMainMonth.getTime()));
            myTableModel.setCalendar();
            myTable.setSelection();
            repaint();
        }

        void todayButtonPressed()
        {
            // Clones, so later arrow moves and day picks do not alter today. The fire below makes
            // the sync listener rewrite the field, whose document listener then sets the calendar
            // to the parsed value, which is midnight for a date-only format.
            mySelectedDate = (Calendar) today.clone();
            myMainMonth = (Calendar) today.clone();
            redrawCalendar();
            myEditor.fireDateStateChanged();
        }

        void changeDate(DateValue value)
        {
            // The cell's month is an offset from the displayed month, -1, 0 or 1. For example, a
            // cell with offset -1 and day 28 selects the 28th of the month before the one on
            // display. Adding the month before setting the day keeps the day valid, since a month
            // add clamps the day first.
            mySelectedDate = (Calendar) myMainMonth.clone();
            mySelectedDate.add(Calendar.MONTH, value.getMonth());
            mySelectedDate.set(Calendar.DATE, value.getDate());

            // No redraw here: the fire makes the sync listener write the field, whose document
            // listener calls setDate, and that redraws the grid on the new date's month.
            myEditor.fireDateStateChanged();
        }

        private Calendar newCalendar()
        {
            Calendar result = Calendar.getInstance();
            // Non-lenient, so setting a field out of range fails instead of rolling into a
            // neighbouring month.
            result.setLenient(false);
            return result;
        }

        private void buildUI()
        {
            setBorder(BorderFactory.createLineBorder(THIS_MONTH_FG));
            setLayout(new BorderLayout());

            // The arrows must come before redrawCalendar, which writes to the month label they
            // create.
            addArrowButtons();
            addTable();
            if (myEditor.isEditable())
            {
                buildTodayButton();
            }
            redrawCalendar();
        }

        private void addArrowButtons()
        {
            DFPanel header = new DFPanel();

            header.setLayout(new BoxLayout(header, BoxLayout.X_AXIS));
            header.setBackground(BUTTONS_BG);
            header.setOpaque(true);

            if (myEditor.isEditable())
            {
                // The left arrow (false) goes back a month and the right arrow (true) goes
                // forward, both only when editable.
                header.add(createArrowButton(false));
            }
            myCurrentMonthLabel = new DFLabel("", SwingConstants.CENTER);
            myCurrentMonthLabel.setForeground(THIS_MONTH_FG);

            header.add(Box.createHorizontalGlue());
            header.add(myCurrentMonthLabel);
            header.add(Box.createHorizontalGlue());

            if (myEditor.isEditable())
            {
                header.add(createArrowButton(true));
            }

            add(BorderLayout.NORTH, header);
        }

        private DFLabel createArrowButton(final boolean direction)
        {
            DFLabel label = new DFLabel();
            label.setName(direction ? "arrowRight" : "arrowLeft"); 

            label.setIcon(getArrowIcon(direction));
            label.setForeground(THIS_MONTH_FG);

            label.addMouseListener(new MouseAdapter()
            {
                public void mouseReleased(MouseEvent e)
                {
                    // Moves only the displayed month; the selected date and the text field stay as
                    // they are, and no event is fired. An add also clamps the day, so a 31st
                    // becomes the last day of a shorter month.
                    myMainMonth.add(Calendar.MONTH, direction ? 1 : -1);
                    redrawCalendar();
                }
            });
            return label;
        }

        private ImageIcon getArrowIcon(boolean direction)
        {
            ImageIcon theArrowIcon = null;
            try
            {
                // The icon location comes from the message bundle; a malformed URL is reported as
                // an error and the label is left without an icon.
                URL iconUrl = new URL(PropertiesHandler.getMessage(DateCustomEditor.class, direction ? "IconUrlRight" : "IconUrlLeft"));
                theArrowIcon = NbIcon.loadIcon(iconUrl, 16, iconUrl.getFile());
            }
            catch (MalformedURLException ei)
            {
                ErrorManager.getDefault().notify(ErrorManager.ERROR, ei);
            }
            return theArrowIcon;
        }

        private DFButton buildTodayButton()
        {
            DFButton button = new DFButton();
            button.setName("dateAndtimeButton"); // NOI18N
            button.setText(PropertiesHandler.getMessage(DateCustomEditor.class,"calendarTodayButtonText"));
            button.setBackground(BUTTONS_BG);

            button.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent event)
                {
                    todayButtonPressed();
                }
            });

            DFPanel panel = new DFPanel();
            panel.setLayout(new ButtonRowLayout());
            panel.setBackground(OTHER_MONTH_FG);
            panel.setOpaque(true);
            panel.add(button);
            // The return value is not used by buildUI.
            add(BorderLayout.PAGE_END, panel);
            return button;
        }

        private void addTable()
        {
            JScrollPane scroller = new JScrollPane(myTable);
            scroller.setPreferredSize(SCROLLER_SIZE);

            DFPanel panel = new DFPanel();
            panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
            panel.add(scroller);
            panel.setOpaque(true);

            add(BorderLayout.CENTER, panel);
        }

        private class MonthTable extends JTable
        {
            private static final long serialVersionUID = 1L;
            private MonthTableMouseAdapter myTableMouseAdapter;
            
            public MonthTable(TableModel dataModel)
            {
                super(dataModel);
                // new header
                setTableHeader(new MonthTableHeader(getColumnModel()));

                setPreferredSize(TABLE_SIZE);
                setPreferredScrollableViewportSize(TABLE_SIZE);
                setIntercellSpacing(CELL_SPACING);
                // One cell at a time: the selected cell is the chosen day.
                setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
                setCellSelectionEnabled(true);
                setRowHeight(ROW_HEIGHT);
                
                // The listeners are kept in fields so that remove() can detach them.
                myTableMouseAdapter = new MonthTableMouseAdapter();
                addMouseListener(myTableMouseAdapter);
                
                myTablekeyListener = new MonthTableKeyListener();
                addKeyListener(myTablekeyListener);
            }

            private class MonthTableMouseAdapter extends MouseAdapter
            {
                public void mouseReleased(MouseEvent e)
                {
                    updateDate();
                }
            }
            private MonthTableKeyListener myTablekeyListener; 

            private class MonthTableKeyListener extends KeyAdapter
            {
                public void keyReleased(KeyEvent e)
                {
                    updateDate();
                }
            }
            private void updateDate()
            {
                // Reads the day in the selected cell after any mouse or key release on the table.
                // A read-only editor keeps its date, as it shows no arrows or Today button, and so
                // does a table with no cell selected, as after browsing away from the date's month.
                if (myEditor.isEditable() && getSelectedRow() != -1 && getSelectedColumn() != -1)
                    changeDate((DateValue)getValueAt(getSelectedRow(), getSelectedColumn()));
            }
            
            public TableCellRenderer getCellRenderer(int row, int column)
            {
                // Every cell uses the one shared renderer, whose state can remember a cell in
                // read-only mode.
                return myTableRenderer;
            }

            public void setSelection()
            {
                // Toggling the currently selected cell clears it, so at most the cell found below
                // ends up selected.
                changeSelection(getSelectedRow(), getSelectedColumn(), true, false);
                // Month offset of the selected date from the displayed month, counted as 12 × year
                // + month. Example: a selected January after a displayed December gives 12 × (Y +
                // 1) + 0 − (12 × Y + 11) = 1.
                int month =
                    12 * mySelectedDate.get(Calendar.YEAR) + mySelectedDate.get(Calendar.MONTH) -
                    (12 * myMainMonth.get(Calendar.YEAR) + myMainMonth.get(Calendar.MONTH));
                int date = mySelectedDate.get(Calendar.DATE);

                // check if selected month fits the table
                if(month < -1 || month > 1)
                    return;
                
                for (int row = 0; row < WEEKS_IN_MONTH; row++)
                {
                    for (int col = 0; col < DAYS_IN_WEEK; col++)
                    {
                        DateValue value = (DateValue) getValueAt(row, col);

                        // Even within -1..1 the day may lie outside the 42 shown cells; the loop
                        // then finds nothing and leaves no cell selected.
                        if (value.getMonth() == month && value.getDate() == date)
                        {
                            changeSelection(row, col, false, false);
                            return;
                        }
                    }
                }

            }

            /**
             * Remove the listener
             */
            public void remove()
            {
                removeMouseListener(myTableMouseAdapter);
                removeKeyListener(myTablekeyListener);
            }
        }

        private class MonthTableModel extends AbstractTableModel
        {
            private static final long serialVersionUID = 1L;

            public MonthTableModel()
            {
                // The column names are the first letter of each short weekday name in the default
                // locale, starting with Monday to match the grid. The weekDays field is
                // initialised before this body runs, although it is declared below.
                SimpleDateFormat formatter = new SimpleDateFormat("EEE");
                Calendar week = Calendar.getInstance();
                week.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                for (int i = 0; i < DAYS_IN_WEEK; )
                {
                    weekDays[i ++] = formatter.format(week.getTime()).substring(0, 1);
                    week.add(Calendar.DATE, 1);
                }

            }

            /**
             * Fills the 42 cells starting at the Monday of the week holding the 1st of the
             * displayed month. The month counter starts at -1 and goes up at each day numbered 1,
             * so leading days get -1, the month itself 0 and trailing days 1. Example: a 30-day
             * month starting on a Thursday gives three -1 cells, thirty 0 cells and nine 1 cells.
             */
            public MonthTableModel setCalendar()
            {
                Calendar cal = (Calendar) myMainMonth.clone();
                cal.set(Calendar.DATE, 1);
                cal.setFirstDayOfWeek(Calendar.MONDAY);

                int firstDay = cal.get(Calendar.DATE);

                cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                // If the 1st is itself a Monday, the grid starts a week earlier, so the first cell
                // is never a 1st and the counter's -1 always labels days of the previous month.
                if (cal.get(Calendar.DATE) == firstDay)
                {
                    cal.add(Calendar.WEEK_OF_MONTH, -1);
                }
                int month = -1;
                for (int i = 0; i < WEEKS_IN_MONTH; i++)
                {
                    for (int j = 0; j < DAYS_IN_WEEK; )
                    {
                        int date = cal.get(Calendar.DATE);

                        if (date == 1)
                        {
                            month ++;
                        }

                        DateValue value = new DateValue(date, month);
                        // Marks only the cell whose day, month and year all match the captured
                        // today.
                        value.setToday(today.get(Calendar.DATE) == cal.get(Calendar.DATE) &&
                                       today.get(Calendar.MONTH) ==
                                       cal.get(Calendar.MONTH) && today.get(Calendar.YEAR) ==
                                       cal.get(Calendar.YEAR));

                        data[i][j ++] = value;
                        cal.add(Calendar.DATE, 1);
                    }
                }
                return this;
            }

            public int getColumnCount()
            {
                return DAYS_IN_WEEK;
            }

            public int getRowCount()
            {
                return WEEKS_IN_MONTH;
            }

            public Object getValueAt(int row, int col)
            {
                return data[row][col];
            }

            public String getColumnName(int col)
            {
                return weekDays[col];
            }

            private final String[] weekDays = new String[DAYS_IN_WEEK];
            private Object data[][] = new Object[WEEKS_IN_MONTH][DAYS_IN_WEEK];
        }

        private class MonthTableHeader extends JTableHeader
        {
            private static final long serialVersionUID = 1L;

            public MonthTableHeader(TableColumnModel model)
            {
                super(model);
                setDefaultRenderer(new DefaultTableCellRenderer()
                {
                    private static final long serialVersionUID = 1L;

                    public Component getTableCellRendererComponent(JTable table,
                                                                   Object value,
                                                                   boolean isSelected,
                                                                   boolean hasFocus,
                                                                   int row,
                                                                   int column)
                    {

                        Component rend =
                            super.getTableCellRendererComponent(table, value, isSelected, hasFocus,
                                                                row, column);
                        setFont(NORMAL_FONT);
                        setHorizontalAlignment(CENTER);
                        setForeground(HEADER_FG);
                        // Columns 0 to 4 are Monday to Friday and get the work-day colour; 5 and 6
                        // are the weekend.
                        setBackground(column < 5 ? WORK_DAY_BG : WEEK_END_BG);

                        return rend;
                    }
                });

                // Fixed columns keep column i matching weekDays[i] and the cell positions that
                // setCalendar fills.
                setReorderingAllowed(false);
                setResizingAllowed(false);
            }

            public void paint(Graphics g)
            {
                super.paint(g);

                int tableWidth = 0;
                // Sums the widths of the seven header cells, 0 to 6, so the line spans the table.
                for (int i = 0; i <= 6;i++)
                {
                    tableWidth += getHeaderRect(i).getWidth();
                }
                g.setColor(OTHER_MONTH_FG);
                // Draws a separator just under the header text, 5 pixels in from each side; at
                // SCALE 1.0 the line sits at y = 18.
                int y =
                    Math.round(2 + 16 * SCALE);
                g.drawLine(5, y, tableWidth - 5, y);
            }
        }

        private class MonthTableCellRenderer extends DefaultTableCellRenderer
        {
            private static final long serialVersionUID = 1L;
            /**
             * Remembered cell, still -1 in editable mode, that is drawn as selected in a read-only
             * editor.
             */
            private int mySelectedColumn = -1;
            private int mySelectedRow = -1;

            public Component getTableCellRendererComponent(JTable table,
                                                           Object value,
                                                           boolean isSelected,
                                                           boolean hasFocus,
                                                           int row,
                                                           int column)
            {
                Component customRenderer =
                    super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row,
                                                        column);
                setHorizontalAlignment(CENTER);
                DateValue dateValue = (DateValue) value;
                if (dateValue.isToday())
                {
                    // Set after the super call, which resets the border on each call, so the today
                    // outline shows.
                    setBorder(BorderFactory.createLineBorder(OTHER_MONTH_FG));
                }

                // A cell counts as selected if the table says so or it is the remembered cell.
                if (!isSelected && !(mySelectedRow > -1 && mySelectedRow == row && mySelectedColumn > -1 && mySelectedColumn == column))
                {
                    setBackground(column < 5 ? WORK_DAY_BG : WEEK_END_BG);
                    // Days outside the displayed month, with offset -1 or 1, get the dimmer
                    // colour.
                    setForeground(dateValue.getMonth() == 0 ? THIS_MONTH_FG : OTHER_MONTH_FG);
                    setFont(NORMAL_FONT);
                }
                else
                {
                    setBackground(SELECT_BG); 
                    setForeground(SELECT_FG); 
                    setFont(SELECT_FONT);
                    // In a read-only editor the first selected cell drawn is remembered and cell
                    // selection is switched off, so the highlight stays on that position and
                    // clicks cannot move it.
                    if (!(myEditor.isEditable()))
                    {
                        table.setCellSelectionEnabled(false);
                        mySelectedRow = row;
                        mySelectedColumn = column;
                    }
                }
                return customRenderer;
            }
        }

        /**
         * One grid cell: the day of month and the month offset from the displayed month, -1, 0 or
         * 1.
         */
        private class DateValue
        {
            private int myDate;
            private int myMonth;

            DateValue(int date, int month)
            {
                myDate = date;
                myMonth = month;
            }

            public void setToday(boolean flag)
            {
                myIsToday = flag;
            }

            public int getDate()
            {
                return myDate;
            }

            public int getMonth()
            {
                return myMonth;
            }

            public boolean isToday()
            {
                return myIsToday;
            }

            public String toString()
            {
                // The default renderer shows this text, so each cell displays only its day number.
                return myDate + "";
            }

            private boolean myIsToday = false;
        }
    }



    /**
     * @return true if the Date editor is editable
     */
    public boolean isEditable()
    {
        // Fixed at construction; it decides whether the arrows, the Today button, picking in the
        // grid and typing in the field are available.
        return myEditable;
    }

}
