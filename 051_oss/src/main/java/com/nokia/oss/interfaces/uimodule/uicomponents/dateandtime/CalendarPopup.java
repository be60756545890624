/*
 * Shows a month grid of six weeks by seven days, Monday first, as a combo-box popup, with arrow
 * labels to step between months and a button that picks today. Two calendars are kept apart:
 * myMainMonth is the month on display and mySelectedDate is the chosen day. redrawCalendar sets
 * the month label, rebuilds the table model from myMainMonth, then selects the cell matching
 * mySelectedDate. Each cell's DateValue stores its day and its month offset from the main month
 * (-1, 0 or 1), which changeDate adds back to get a real date before calling
 * myCombo.dateChanged(). Calls to hide() do nothing, so the popup closes through hidePopup().
 */
package com.nokia.oss.interfaces.uimodule.uicomponents.dateandtime;

import com.nokia.oss.interfaces.uimodule.uicomponents.ButtonRowLayout;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFButton;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import org.openide.util.NbBundle;

/**
 * This class displays a calendar to be shown in a combo box.
 */
public class CalendarPopup extends BasicComboPopup
{
    /**
     * Constructor.
     * @param parent the parent combo box
     */
    public CalendarPopup(final DateComboBox parent)
    {
        super(parent);
        myCombo = parent;
        mySelectedDate = newCalendar();
        // A separate clone is needed because the arrow labels move myMainMonth in place, and that
        // must not change the selected date.
        myMainMonth = (Calendar) mySelectedDate.clone();
        // The field initializers have already run by this point, so myTable and myTableModel exist
        // when buildUI wraps and fills them.
        buildUI();
    }

    /**
     * Sets the date to the calendar.
     * Also constructs a main month to the calendar that is the same month as
     * the date.
     * @param date the date the calendar is positioned
     */
    public void setDate(final Date date)
    {
        mySelectedDate.setTime(date);
        // The display jumps to the month of the new date; setCalendar later resets the day of this
        // copy to the 1st.
        myMainMonth = (Calendar) mySelectedDate.clone();
        redrawCalendar();
    }

    /**
     * Gets the date selected in the calendar.
     * @return the selected date
     */
    public Date getDate()
    {
        return mySelectedDate.getTime();
    }

    /**
     * Does nothing, because the popup is hidden
     * depending on the date selection.
     */
    public void hide()
    {
    }

    /**
     * Hides the popup.
     */
    public void hidePopup()
    {
        super.hide();
    }

    /**
     * Redraws the calendar.
     */
    void redrawCalendar()
    {
        myCurrentMonthLabel.setText(MONTH_LONG_FORMAT
                .format(myMainMonth.getTime()));
        // The model must be rebuilt before setSelection, because setSelection finds the selected
        // day by reading the cells through getValueAt.
        myTableModel.setCalendar();
        myTable.setSelection();
        pack();
        repaint();
    }


    /**
     * Today button is pressed action.
     */
    void todayButtonPressed()
    {
        mySelectedDate = (Calendar) getToday().clone();
        // The view moves only when today lies in another month or year; otherwise the month on
        // display is kept as it is.
        if (mySelectedDate.get(Calendar.MONTH)
                != myMainMonth.get(Calendar.MONTH)
                || mySelectedDate.get(Calendar.YEAR)
                != myMainMonth.get(Calendar.YEAR)) {
            myMainMonth = (Calendar) mySelectedDate.clone();
        }
        redrawCalendar();
        myCombo.dateChanged();
        hidePopup();
    }

    /**
     * Called when date is changed (mouse clicked on a date).
     * @param date the selected date
     */
    void changeDate(final DateValue date)
    {
        // The month offset is added before the day is set. For example, if the main month holds
        // February 28 and the user clicks the cell March 31 (offset 1), adding a month gives March
        // 28 and then day 31 is valid. Setting day 31 on February first would be rejected by the
        // non-lenient calendar.
        mySelectedDate = (Calendar) myMainMonth.clone();
        mySelectedDate.add(Calendar.MONTH, date.getMonth());
        mySelectedDate.set(Calendar.DAY_OF_MONTH, date.getDate());
        myCombo.dateChanged();
    }

    ////////////////////////////////////////////////////////////////
    // private methods
    ////////////////////////////////////////////////////////////////

    /**
     * Creates a new calendar instance.
     * By default Calendar.getInstance() is lenient.
     * @return the calendar instance
     */
    private static Calendar newCalendar()
    {
        Calendar result = Calendar.getInstance();
        // A non-lenient calendar throws when it computes an impossible field combination instead
        // of rolling it into the next month.
        result.setLenient(false);
        return result;
    }

    /**
     * Build the UI for the calendar.
     */
    private void buildUI()
    {
        setBorder(BorderFactory.createLineBorder(THIS_MONTH_FG));
        setLayout(new BorderLayout());
        // The arrow row must be built before redrawCalendar, which writes into
        // myCurrentMonthLabel.
        addArrowButtons();
        addTable();
        buildTodayButton();
        redrawCalendar();
    }

    /**
     * Add arrow buttons to top of the panel for switching
     * months to previous or next.
     */
    private void addArrowButtons()
    {
        DFPanel header = new DFPanel();
        header.setLayout(new BoxLayout(header, BoxLayout.X_AXIS));
        header.setBackground(BUTTONS_BG);
        header.setOpaque(true);
        // The left arrow goes first, the month label sits between two glues so it stays centred,
        // and the right arrow goes last.
        header.add(createArrowButton(false));

        myCurrentMonthLabel = new DFLabel("", SwingConstants.CENTER);
        myCurrentMonthLabel.setForeground(THIS_MONTH_FG);
        header.add(Box.createHorizontalGlue());
        header.add(myCurrentMonthLabel);
        header.add(Box.createHorizontalGlue());

        header.add(createArrowButton(true));

        add("North", header);
    }


    /**
     * Creates a arrow button.
     *
     * @param direction the direction of the arrow, true->right, false->left
     * @return the arrow button
     */
    private DFLabel createArrowButton(final boolean direction)
    {
        DFLabel label = new DFLabel();
        label.setName(direction ? "arrowRight" : "arrowLeft");
        // The icon path comes from the bundle key "arrowLeft_Icon" or "arrowRight_Icon" and is
        // resolved against this class's location.
        label.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                NbBundle.getMessage(CalendarPopup.class,
                "arrow" + (direction ? "Right" : "Left") + "_Icon"))));
        label.setForeground(THIS_MONTH_FG);

        label.addMouseListener(new MouseAdapter()
        {
            public void mouseReleased(MouseEvent e)
            {
                // Only the displayed month moves. If the selected date ends up more than one month
                // away, setSelection finds no cell and leaves nothing selected.
                myMainMonth.add(Calendar.MONTH, direction ? 1 : -1);
                redrawCalendar();
            }
        });
        return label;
    }

    /**
     * Builds the today button, that selects today's date,
     * updates the UI and hides the popup.
     * @return the today button
     */
    private DFButton buildTodayButton()
    {
        // Create the bottom area (button) of Calendar
        DFButton button = new DFButton();
        button.setName("dateAndtimeButton");
        button.setText(NbBundle.getMessage(CalendarPopup.class,
                "dateAndtimeButton_Text"));
        button.setBackground(BUTTONS_BG);
        button.addMouseListener(new MouseAdapter()
        {
            public void mouseReleased(MouseEvent e)
            {
                // Selects today, notifies the combo and closes the popup.
                todayButtonPressed();
            }
        });

        DFPanel panel = new DFPanel();
        panel.setLayout(new ButtonRowLayout());
        panel.setBackground(OTHER_MONTH_FG);
        panel.setOpaque(true);
        panel.add(button);
        // "Last" is the BorderLayout constraint string for the page-end (bottom) area.
        add("Last", panel);
        return button;
    }

    /**
     * Adds a table that presents the dates.
     */
    private void addTable()
    {
        JScrollPane scroller = new JScrollPane(myTable);
        // SCROLLER_SIZE is shorter than TABLE_SIZE once the header is counted, so the scroll pane
        // bounds the popup's height.
        scroller.setPreferredSize(SCROLLER_SIZE);
        DFPanel panel = new DFPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        panel.add(scroller);
        panel.setOpaque(true);
        add("Center", panel);
    }

    /**
     * Returns today's time and date in calendar format.
     * @return calendar with today
     */
    private Calendar getToday()
    {
        // Each call builds a fresh non-lenient calendar for the current moment.
        return newCalendar();
    }


    /**
     * This prints the full month name and a four-digit year for the header label.
     */
    final SimpleDateFormat MONTH_LONG_FORMAT
            = new SimpleDateFormat("MMMMM yyyy");

    final static Font NORMAL_FONT = UIManager.getFont("Label.font");
    final static Font SELECT_FONT = UIManager.getFont("Label.titleFont");
    /**
     * The scale is the look-and-feel label font size over 12 points. For example, a 14-point font
     * gives 1.1667, and ROW_HEIGHT becomes round(18.67) = 19.
     */
    static float SCALE = NORMAL_FONT.getSize() / 12.0f;
    static int ROW_HEIGHT = Math.round(16 * SCALE);
    final static Color SELECT_FG =
        UIManager.getColor("TextField.background");
    final static Color THIS_MONTH_FG =
        UIManager.getColor("TextField.foreground");
    final static Color OTHER_MONTH_FG =
        UIManager.getColor("DateAndTime.background");
    final static Color HEADER_FG =
        UIManager.getColor("DateAndTime.tableHeaderFontcolor");
    final static Color BUTTONS_BG =
        UIManager.getColor("DateAndTime.foreground");
    final static Color WORK_DAY_BG =
        UIManager.getColor("DateAndTime.dateBackground1");
    final static Color WEEK_END_BG =
        UIManager.getColor("DateAndTime.dateBackground2");
    final static Color SELECT_BG =
        UIManager.getColor("DateAndTime.selectionBackground");
    static Dimension SCROLLER_SIZE;
    static Dimension TABLE_SIZE;
    static Dimension CELL_SPACING = new Dimension(0, 0);
    final static int DAYS_IN_WEEK = 7;
    final static int WEEKS_IN_MONTH = 6;

    /**
     * Static initializers run in textual order, so SCALE and ROW_HEIGHT are already set here. At
     * scale 1 the table is 150 by 6*16+2 = 98 and the scroller is 150 by 120.
     */
    static
    {
        int width = Math.round(150 * SCALE);
        TABLE_SIZE = new Dimension(width, WEEKS_IN_MONTH * ROW_HEIGHT + 2);
        SCROLLER_SIZE = new Dimension(width, Math.round(120 * SCALE));
    }

    DateComboBox myCombo;
    DFLabel myCurrentMonthLabel;
    /**
     * The model is declared before myTable because the table is constructed with it; instance
     * initializers run in this order.
     */
    MonthTableModel myTableModel = new MonthTableModel();
    MonthTableCellRenderer myTableRenderer = new MonthTableCellRenderer();
    MonthTable myTable = new MonthTable(myTableModel);

    Calendar myMainMonth;
    Calendar mySelectedDate;
    ////////////////////////////////////////////////////////////////
    // private classes
    ////////////////////////////////////////////////////////////////
    private class DateValue
    {
        /**
         * date is the day of the month, and month is the offset from the displayed month: -1 for
         * the previous month, 0 for the displayed one, 1 for the next.
         */
        DateValue(final int date, final int month)
        {
            myDate = date;
            myMonth = month;
        }

        public void setToday(final boolean flag)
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
            // The default renderer shows the value's toString, so a cell displays only its day
            // number.
            return "" + myDate;
        }

        private int myDate;
        private int myMonth;
        private boolean myIsToday = false;
    }

    /**
     * Class For swing table.
     */
    protected class MonthTable extends JTable
    {
        public MonthTable(final TableModel dataModel)
        {
            super(dataModel);

            // The custom header paints weekday initials with weekend colouring and a separator
            // line.
            setTableHeader(new MonthTableHeader(getColumnModel()));
            setPreferredSize(TABLE_SIZE);
            setPreferredScrollableViewportSize(TABLE_SIZE);
            setIntercellSpacing(CELL_SPACING);
            setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            // Together with single selection, this makes exactly one day cell the selection unit
            // instead of a whole row.
            setCellSelectionEnabled(true);
            setRowHeight(ROW_HEIGHT);
            addMouseListener(new MonthTableMouseAdapter());
        }

        private class MonthTableMouseAdapter extends MouseAdapter
        {
            public void mouseReleased(final MouseEvent e)
            {
                // JTable moves the selection on mouse press, so by release the selected cell is
                // the one that was clicked.
                changeDate((DateValue)
                        getValueAt(getSelectedRow(), getSelectedColumn()));
                hidePopup();
            }
        }

        public TableCellRenderer getCellRenderer(
                final int row, final int column)
        {
            // One shared renderer instance serves every cell; it is reconfigured on each call.
            return myTableRenderer;
        }

        public void setSelection()
        {
            // With toggle set, this deselects the currently selected cell, so a date that is not
            // in the grid leaves nothing selected.
            changeSelection(getSelectedRow(), getSelectedColumn(), true, false);
            // This is the month difference counted in total months across years. For example, a
            // selected January of year Y+1 against a shown December of year Y gives 12(Y+1)+0 -
            // (12Y+11) = 1.
            int month = 12 * mySelectedDate.get(Calendar.YEAR)
                    + mySelectedDate.get(Calendar.MONTH)
                    - (12 * myMainMonth.get(Calendar.YEAR)
                    + myMainMonth.get(Calendar.MONTH));
            int date = mySelectedDate.get(Calendar.DAY_OF_MONTH);
            // Only the neighbouring months appear in the grid. Within one offset each day number
            // occurs once, so the first match is the only one.
            if (month >= -1 && month <= 1) {
                for (int row = 0; row < WEEKS_IN_MONTH; row++) {
                    for (int col = 0; col < DAYS_IN_WEEK; col++) {
                        DateValue value = (DateValue) getValueAt(row, col);
                        if (value.getMonth() == month
                                && value.getDate() == date) {
                            changeSelection(row, col, false, false);
                            return;
                        }
                    }
                }
            }
        }
    }

    private class MonthTableCellRenderer extends DefaultTableCellRenderer
    {
        public Component getTableCellRendererComponent(
                final JTable table, final Object value,
                final boolean isSelected, final boolean hasFocus,
                final int row, final int column)
        {

            // The superclass call sets the text and default colours, and it resets the border on
            // every call. That is why the today border stays on that single cell of the shared
            // renderer.
            Component customRenderer = super
                    .getTableCellRendererComponent(table, value,
                            isSelected, hasFocus, row, column);
            setHorizontalAlignment(SwingConstants.CENTER);
            DateValue dateValue = (DateValue) value;

            if (dateValue.isToday()) {
                setBorder(BorderFactory.createLineBorder(OTHER_MONTH_FG));
            }
            if (isSelected) {
                setBackground(SELECT_BG);
                setForeground(SELECT_FG);
                setFont(SELECT_FONT);
            } else {
                // With Monday in column 0, columns 5 and 6 (Saturday and Sunday) get the weekend
                // background.
                setBackground(column < DAYS_IN_WEEK - 2
                        ? WORK_DAY_BG : WEEK_END_BG);
                // Days from the previous or next month are drawn in the dimmer colour.
                setForeground(dateValue.getMonth() == 0
                        ? THIS_MONTH_FG : OTHER_MONTH_FG);
                setFont(NORMAL_FONT);
            }

            return customRenderer;
        }
    }

    private class MonthTableHeader extends JTableHeader
    {
        public MonthTableHeader(final TableColumnModel model)
        {
            super(model);
            setDefaultRenderer(new DefaultTableCellRenderer()
            {
                public Component getTableCellRendererComponent(
                        final JTable table, final Object value,
                        final boolean isSelected, final boolean hasFocus,
                        final int row, final int column)
                {

                    Component rend = super.getTableCellRendererComponent(
                            table, value, isSelected, hasFocus, row, column);
                    setFont(CalendarPopup.NORMAL_FONT);
                    setHorizontalAlignment(SwingConstants.CENTER);
                    setForeground(HEADER_FG);
                    setBackground(column < DAYS_IN_WEEK - 2
                            ? WORK_DAY_BG : WEEK_END_BG);
                    return rend;
                }
            });
            // Column positions are fixed because the column index decides the weekday name and the
            // weekend colouring.
            setReorderingAllowed(false);
            setResizingAllowed(false);
        }

        public void paint(final Graphics g)
        {
            super.paint(g);
            // This sums the widths of the seven columns so the separator spans them, inset 5
            // pixels at each end.
            int width = 0;
            for (int i = 0; i <= DAYS_IN_WEEK - 1; i++) {
                width = (int) (width + getHeaderRect(i).getWidth());
            }
            g.setColor(OTHER_MONTH_FG);
            // At scale 1 the line is drawn at y = 18, just below a 16-pixel header row.
            int y = Math.round(SCALE * 16 + 2);
            g.drawLine(5, y, width - 5, y);
        }
    }

    private class MonthTableModel extends AbstractTableModel
    {
        public MonthTableModel()
        {
            SimpleDateFormat formatter = new SimpleDateFormat("EEE");
            // Setting the day of week moves this calendar to a Monday, and the loop steps forward
            // one day per column. The first letter of each short name becomes the header, e.g. "M"
            // through "S" in English.
            Calendar week = Calendar.getInstance();
            week.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            for (int i = 0; i <= DAYS_IN_WEEK - 1; week.add(
                    Calendar.DAY_OF_MONTH, 1)) {
                // i is advanced here while the loop's update clause adds a day, so the seven
                // columns receive consecutive days.
                WEEK_DAYS[i++] = formatter.format(week.getTime())
                        .substring(0, 1);
            }

        }

        public MonthTableModel setCalendar()
        {
            Calendar cal = (Calendar) myMainMonth.clone();
            // The grid is built from the 1st of the displayed month in a copy, so myMainMonth
            // itself is left unchanged.
            cal.set(Calendar.DAY_OF_MONTH, 1);
            cal.setFirstDayOfWeek(Calendar.MONDAY);
            // Forces the calendar fields to be computed before
            // the day of week is set.
            cal.get(Calendar.DAY_OF_MONTH);

            // This moves back to the Monday of the week that holds the 1st, which may fall in the
            // previous month.
            cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            // When the 1st is itself a Monday, a full week is prepended so the grid always opens
            // with days of the previous month. That keeps the offsets starting at -1. Even a
            // 31-day month that begins on a Monday then fills 7+31 = 38 of the 42 cells.
            if (cal.get(Calendar.DAY_OF_MONTH) == 1) {
                cal.add(Calendar.WEEK_OF_MONTH, -1);
            }
            // The offset rises each time a day 1 is met. For a month beginning on a Wednesday, for
            // example, Monday and Tuesday get -1, then 0 from the 1st, then 1 from the next
            // month's 1st.
            int month = -1;
            Calendar today = getToday();
            for (int i = 0; i <= WEEKS_IN_MONTH - 1; i++) {
                for (int j = 0; j <= DAYS_IN_WEEK - 1; ) {
                    int date = cal.get(Calendar.DAY_OF_MONTH);
                    if (date == 1) {
                        month++;
                    }
                    DateValue value = new DateValue(date, month);
                    // The whole date is compared, so the same day number in the neighbouring
                    // months is not flagged as today.
                    value.setToday(
                           today.get(Calendar.DAY_OF_MONTH)
                        == cal.get(Calendar.DAY_OF_MONTH)
                        && today.get(Calendar.MONTH)
                        == cal.get(Calendar.MONTH)
                        && today.get(Calendar.YEAR)
                        == cal.get(Calendar.YEAR));
                    data[i][j++] = value;
                    cal.add(Calendar.DAY_OF_MONTH, 1);
                }
            }
            // Returns the model itself; redrawCalendar does not use the result.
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

        public Object getValueAt(final int row, final int col)
        {
            return data[row][col];
        }

        public String getColumnName(final int col)
        {
            // The header shows the weekday initials computed once in the constructor.
            return WEEK_DAYS[col];
        }

        final String[] WEEK_DAYS = new String[DAYS_IN_WEEK];
        /**
         * The cells are filled by setCalendar, which the constructor runs through buildUI before
         * any cell is read.
         */
        Object[][] data = new Object[WEEKS_IN_MONTH][DAYS_IN_WEEK];
    }
}
