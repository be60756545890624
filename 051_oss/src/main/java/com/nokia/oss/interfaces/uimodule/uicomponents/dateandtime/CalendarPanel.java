/*
 * Shows a Swing month calendar as a six-week, Monday-first grid and keeps its selected day in step
 * with a shared DateEditorModel. The panel keeps two calendars: mySelectedDate, the chosen day,
 * and myMainMonth, the month on display. Clicks on cells, the arrow labels and the today button
 * change these calendars and push the result into the model. Model changes come back through
 * dateStateChanged. redrawCalendar rebuilds the grid from myMainMonth and then re-selects
 * mySelectedDate, so both calendars must be set before it runs.
 */
package com.nokia.oss.interfaces.uimodule.uicomponents.dateandtime;

import com.nokia.oss.interfaces.uimodule.uicomponents.ButtonRowLayout;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFButton;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.interfaces.uimodule.uicomponents.listener.DateChangeEvent;
import com.nokia.oss.interfaces.uimodule.uicomponents.listener.DateChangeListener;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import org.openide.util.NbBundle;

public class CalendarPanel extends DFPanel implements DateChangeListener {

    /**
     * Pattern gives the full month name followed by the four-digit year, used for the header label
     * above the grid.
     */
    final SimpleDateFormat monthFormat = new SimpleDateFormat("MMMMM yyyy");
    static final Font NORMAL_FONT = UIManager.getFont("Label.font");
    static final Font SELECT_FONT = UIManager.getFont("Label.titleFont");
    /**
     * Sizes scale with the look-and-feel label font, taking 12 points as 1.0; a 15-point font
     * gives SCALE 1.25 and ROW_HEIGHT round(20.0) = 20.
     */
    static float SCALE = CalendarPanel.NORMAL_FONT.getSize() / 12F;
    static int ROW_HEIGHT = Math.round(16 * SCALE);
    static final Color SELECT_FG = UIManager.getColor("TextField.background");
    static final Color THIS_MONTH_FG = UIManager.getColor("TextField.foreground");
    static final Color OTHER_MONTH_FG = UIManager.getColor("DateAndTime.background");
    static final Color HEADER_FG = UIManager.getColor("DateAndTime.tableHeaderFontcolor");
    static final Color BUTTONS_BG = UIManager.getColor("DateAndTime.foreground");
    static final Color WORK_DAY_BG = UIManager.getColor("DateAndTime.dateBackground1");
    static final Color WEEK_END_BG = UIManager.getColor("DateAndTime.dateBackground2");
    static final Color SELECT_BG = UIManager.getColor("DateAndTime.selectionBackground");
    static Dimension SCROLLER_SIZE;

    static Dimension TABLE_SIZE;
    static {
        // With SCALE 1.0 this gives a 150 x 98 table (six rows of 16 plus 2) and a 150 x 120
        // scroller; with SCALE 1.25 the width is round(187.5) = 188.
        int width = Math.round(SCALE * 150F);
        TABLE_SIZE = new Dimension(width, 6 * ROW_HEIGHT + 2);
        SCROLLER_SIZE = new Dimension(width, Math.round(SCALE * 120F));
    }

    static Dimension CELL_SPACING = new Dimension(0, 0);
    /**
     * Computed once when the class loads and used only to mark the today cell in setCalendar.
     */
    static final Calendar TODAY = newCalendar();

    static final int DAYS_IN_WEEK = 7;
    static final int WEEKS_IN_MONTH = 6;

    CalendarPanel myCalendar;
    DFLabel myCurrentMonthLabel;
    MonthTableModel myTableModel = new MonthTableModel();
    MonthTableCellRenderer myTableRenderer = new MonthTableCellRenderer();
    MonthTable myTable;
    /**
     * The month shown in the grid; grid cells store their month as an offset from this calendar,
     * so it must be set before any cell is turned back into a date.
     */
    Calendar myMainMonth;
    Calendar mySelectedDate;
    private DateEditorModel model;

    /**
     * The table must exist before buildUI, because buildUI adds it to the layout and redraws it.
     * The listener is added last, after the panel already shows the model's date. The editable
     * assignment overrides the field's true default, because field initializers run before the
     * constructor body.
     */
    public CalendarPanel(final DateEditorModel model, boolean editable) {
        this.model = model;
        this.editable = editable;
        myTable = new MonthTable(myTableModel);
        myTable.setName("calendarTable");
        mySelectedDate = newCalendar();
        myMainMonth = (Calendar) mySelectedDate.clone();
        buildUI();
        this.setDate(model.getDate());
        model.addDateChangeListener(this);
    }

    /**
     * Sets the Date for the programmer
     *
     * @param date
     */
    public void setDate(Date date) {
        // Moving the displayed month to the new date makes the grid always show the month of the
        // date passed in.
        mySelectedDate.setTime(date);
        myMainMonth = (Calendar) mySelectedDate.clone();
        redrawCalendar();
    }

    /**
     * Returns selected Date for programmer.
     *
     * @return Date, current.
     */
    public Date getDate() {
        return mySelectedDate.getTime();
    }

    @Override
    public void dateStateChanged(DateChangeEvent event) {
        // The comparison stops setDate, and the redraw it triggers, from running when the model
        // already holds the panel's own time, for example after this panel has just pushed that
        // time into the model.
        long modelTime = model.getDate().getTime();
        long selectedTime = mySelectedDate.getTimeInMillis();
        if (modelTime != selectedTime) {
            setDate(model.getDate());
        }
    }

    @Override
    public void timeStateChanged(DateChangeEvent event) {
    }

    /**
     * Order matters: the label and cell data must reflect myMainMonth before setSelection searches
     * the grid for mySelectedDate.
     */
    void redrawCalendar() {
        myCurrentMonthLabel.setText(monthFormat.format(myMainMonth.getTime()));
        myTableModel.setCalendar();
        myTable.setSelection();
        repaint();
    }

    void todayButtonPressed() {
        // Both calendars come from Calendar.getInstance(), not newCalendar(), so they carry the
        // current time of day and default leniency. The grid is redrawn before the model is told.
        mySelectedDate = (Calendar) Calendar.getInstance().clone();
        myMainMonth = (Calendar) Calendar.getInstance().clone();
        redrawCalendar();
        model.setDate(mySelectedDate.getTime());
    }

    /**
     * Rebuilds the date from the shown month plus the cell's month offset and day. With
     * myMainMonth on 15 January, a cell with offset 1 and day 3 gives 15 February, then 3
     * February. The time of day comes from myMainMonth.
     */
    void changeDate(DateValue dv) {
        mySelectedDate = (Calendar) myMainMonth.clone();
        mySelectedDate.add(Calendar.MONTH, dv.getMonth());
        mySelectedDate.set(Calendar.DAY_OF_MONTH, dv.getDate());
        model.setDate(mySelectedDate.getTime());
    }

    protected void buildUI() {

        // Arrow buttons go in NORTH, the grid in CENTER and the today button in PAGE_END.
        // addArrowButtons must run first, because redrawCalendar writes to the month label it
        // creates.
        setBorder(BorderFactory.createLineBorder(THIS_MONTH_FG));
        setLayout(new BorderLayout());

        addArrowButtons();
        addTable();
        myTable.setEnabled(editable);
        if (editable) {
            buildTodayButton();
        }
        redrawCalendar();
        // The constructor registers the new listener on the table, so no reference is kept here.
        new JTableSelectionListener(myTable);

    }

    private static Calendar newCalendar() {
        Calendar result = Calendar.getInstance();
        // A non-lenient calendar throws on out-of-range field values instead of rolling them into
        // the next month.
        result.setLenient(false);
        return result;
    }
    private boolean editable = true;

    /**
     * Turns a cell selection into a model date the same way changeDate does. It is registered on
     * both the row and the column selection models, because moving to another cell in the same row
     * changes only the column selection.
     */
    private class JTableSelectionListener implements ListSelectionListener {

        private final JTable table;

        // It is necessary to keep the table since it is not possible
        // to determine the table from the event's source
        public JTableSelectionListener(JTable table) {
            this.table = table;
            table.getSelectionModel().addListSelectionListener(this);
            table.getColumnModel().getSelectionModel()
                    .addListSelectionListener(this);
        }

        @Override
        public void valueChanged(ListSelectionEvent e) {
            int selectedRow = table.getSelectedRow();
            int selectedColumn = table.getSelectedColumn();
            // Either index is -1 while the selection is cleared, for example during the deselect
            // step in setSelection.
            if (selectedColumn > -1 && selectedRow > -1) {
                DateValue dv = (DateValue) table.getValueAt(selectedRow,
                        selectedColumn);
                mySelectedDate = (Calendar) myMainMonth.clone();
                mySelectedDate.add(Calendar.MONTH, dv.getMonth());
                mySelectedDate.set(Calendar.DAY_OF_MONTH, dv.getDate());
                model.setDate(mySelectedDate.getTime());
            }
        }
    }
    // private members

    private void addArrowButtons() {
        // Left arrow, glue, month label, glue, right arrow; the glue centres the label. In a
        // read-only panel only the label is added.
        DFPanel p = new DFPanel();
        p.setLayout(new BoxLayout(p, BoxLayout.X_AXIS));
        p.setBackground(BUTTONS_BG);
        p.setOpaque(true);
        createLeftArrowButton(p);

        myCurrentMonthLabel = new DFLabel("", DFLabel.CENTER);
        myCurrentMonthLabel.setName("MonthHeader");
        myCurrentMonthLabel.setForeground(THIS_MONTH_FG);

        p.add(Box.createHorizontalGlue());
        p.add(myCurrentMonthLabel);
        p.add(Box.createHorizontalGlue());

        createRightArrowButton(p);
        this.add(BorderLayout.NORTH, p);
    }

    private void createRightArrowButton(DFPanel p) {
        if(editable) p.add(createArrowButton(true));
    }

    private void createLeftArrowButton(DFPanel p) {
        if(editable) p.add(createArrowButton(false));
    }

    private DFLabel createArrowButton(final boolean direction) {
        DFLabel b = new DFLabel();
        b.setName(direction ? "arrowRight" : "arrowLeft");
        // The icon is loaded as a classpath resource through the model's class; the direction flag
        // picks the right or left image.
        b.setIcon(new ImageIcon(model.getClass().getResource("/com/nokia/oss/interfaces/uimodule/uicomponents/dateandtime/arrow_"
                + (direction ? "right.gif" : "left.gif"))));
        b.setForeground(THIS_MONTH_FG);
        b.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseReleased(MouseEvent e) {
                // Only the shown month moves; the selected date and the model stay unchanged until
                // a cell is clicked.
                myMainMonth.add(Calendar.MONTH, (direction ? 1 : -1));
                redrawCalendar();
            }
        });
        return b;
    }

    private DFButton buildTodayButton() {
        DFButton button = new DFButton();
        button.setName("dateAndtimeButton");
        button.setText(NbBundle.getMessage(CalendarPanel.class, "dateAndtimeButton_Text"));
        button.setBackground(BUTTONS_BG);
        setButtonSize(button);
        button.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                todayButtonPressed();
            }
        });

        DFPanel p = new DFPanel();
        p.setLayout(new ButtonRowLayout());
        p.setBackground(BUTTONS_BG);
        p.setOpaque(true);
        p.add(button);
        this.add(BorderLayout.PAGE_END, p);

        return button;
    }

    private void setButtonSize(DFButton button) {
        // The width is an estimate from the character count. A 5-character label at SCALE 1.0
        // gives 9 + 7*4 + 32 = 69 pixels wide and 16 + 4 = 20 high.
        int width = Math.round(SCALE * (9 + 7 * (button.getText().length() - 1))) + 32;
        int height = Math.round(SCALE * 16F) + 4;
        button.setMinimumSize(new Dimension(width, height));
    }

    private void addTable() {
        // Scrollbars are disabled because the table is sized to fit all six rows.
        JScrollPane sp = new JScrollPane(myTable,
                JScrollPane.VERTICAL_SCROLLBAR_NEVER,
                JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        sp.setPreferredSize(SCROLLER_SIZE);
        DFPanel p = new DFPanel();
        p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
        p.add(sp);
        p.setOpaque(true);
        this.add(BorderLayout.CENTER, p);
    }

    // month table
    class MonthTable extends JTable {

        public MonthTable(TableModel dataModel) {
            super(dataModel);
            setTableHeader(new MonthTableHeader(super.getColumnModel()));
            setPreferredSize(TABLE_SIZE);
            setMinimumSize(TABLE_SIZE);
            setPreferredScrollableViewportSize(TABLE_SIZE);
            setIntercellSpacing(CELL_SPACING);
            // Single cell selection means at most one day is highlighted; row and column selection
            // together pick the cell.
            setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

            setCellSelectionEnabled(true);
            setRowHeight(ROW_HEIGHT);
            setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
            addMouseListener(myTableMouseAdapter = new MonthTableMouseAdapter());
            doLayout();
            resizeAndRepaint();
        }

        @Override
        public TableCellRenderer getCellRenderer(int r, int c) {
            return myTableRenderer;
        }

        public void setSelection() {
            // Toggling the current cell clears it first, so no stale cell stays highlighted if the
            // selected date is not on this grid.
            changeSelection(getSelectedRow(), getSelectedColumn(),
                    true, false);

            // Month difference between the selected date and the shown month, counted as
            // 12*year+month. For a selection in February 2024 while January 2024 is shown, the
            // result is 1. Only -1, 0 and 1 can appear on the grid, matching the offsets stored in
            // each DateValue.
            int month = 12
                    * mySelectedDate.get(Calendar.YEAR)
                    + mySelectedDate.get(Calendar.MONTH)
                    - (12 * myMainMonth.get(Calendar.YEAR) + myMainMonth.get(Calendar.MONTH));
            int date = mySelectedDate.get(Calendar.DAY_OF_MONTH);

            if (month < -1 || month > 1) {
                return;
            }

            for (int i = 0; i < WEEKS_IN_MONTH; ++i) {
                for (int j = 0; j < DAYS_IN_WEEK; ++j) {
                    DateValue dv = (DateValue) getValueAt(i, j);
                    // Stops at the first cell whose offset and day both match, so the selected day
                    // is matched only within its own month.
                    if (dv.getMonth() == month && dv.getDate() == date) {
                        changeSelection(i, j,
                                false, false);
                        return;
                    }
                }
            }

        }

        public void remove() {
            removeMouseListener(myTableMouseAdapter);
        }
        private MonthTableMouseAdapter myTableMouseAdapter;

        /**
         * Applies the clicked cell as the new date after the mouse button is released, once JTable
         * has already moved the selection.
         */
        private class MonthTableMouseAdapter extends MouseAdapter {

            @Override
            public void mouseReleased(MouseEvent e) {
                int selectedRow = getSelectedRow();
                int selectedColumn = getSelectedColumn();
                if (selectedRow > -1 && selectedColumn > -1) {
                    changeDate((DateValue) getValueAt(selectedRow, selectedColumn));
                }
            }
        }
    }
    // month table model

    // j days and i weeks
    private class MonthTableModel extends AbstractTableModel {

        /**
         * One-letter day headings, starting with Monday so that they line up with the grid columns
         * built by setCalendar.
         */
        final String[] WEEK_DAYS = new String[DAYS_IN_WEEK];
        Object[][] data = new Object[WEEKS_IN_MONTH][DAYS_IN_WEEK];

        public MonthTableModel() {
            // week days init
            SimpleDateFormat formatter = new SimpleDateFormat("EEE");
            Calendar week = Calendar.getInstance();
            week.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            // The loop body is empty; the update clause stores the first letter of each day name
            // and then moves the calendar one day forward.
            for (int i = 0; i < DAYS_IN_WEEK;
                    WEEK_DAYS[i++] = (formatter.format(week.getTime())).substring(0, 1),
                    week.add(Calendar.DATE, 1)) {
            }
        }

        /**
         * Fills the 6x7 grid starting on the Monday of the week that holds the 1st of the shown
         * month. If the 1st is itself a Monday, the grid starts one week earlier, so at least a
         * few days of the previous month always show.
         */
        public MonthTableModel setCalendar() {
            Calendar c = (Calendar) myMainMonth.clone();
            c.set(Calendar.DATE, 1);
            c.setFirstDayOfWeek(Calendar.MONDAY);
            int firstDayOfMonth = c.get(Calendar.DATE);
            c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            firstDayOfMonth = c.get(Calendar.DATE);
            if (firstDayOfMonth == 1) {
                // Subtracting one week moves back seven days.
                c.add(Calendar.WEEK_OF_MONTH, -1);
            }
            // This is the month offset written into each cell. It starts at -1 for the previous
            // month and goes up at every day 1, so it becomes 0 for the shown month and 1 for the
            // next. For a month starting on a Wednesday after a 31-day month, the grid begins Mon
            // 30 (-1), Tue 31 (-1), Wed 1 (0).
            int importantDate = -1;
            for (int i = 0; i < WEEKS_IN_MONTH; ++i) {
                for (int j = 0; j < DAYS_IN_WEEK; ++j) {
                    int currentDate = c.get(Calendar.DATE);
                    if (currentDate == 1) {
                        ++importantDate;
                    }
                    DateValue dv = new DateValue(currentDate, importantDate);
                    dv.setToday(TODAY.get(Calendar.DATE) == c.get(Calendar.DATE)
                            && TODAY.get(Calendar.MONTH) == c.get(Calendar.MONTH)
                            && TODAY.get(Calendar.YEAR) == c.get(Calendar.YEAR));
                    data[i][j] = dv;
                    c.add(Calendar.DATE, 1);
                }
            }
            return this;
        }

        @Override
        public int getColumnCount() {
            return DAYS_IN_WEEK;
        }

        @Override
        public int getRowCount() {
            return WEEKS_IN_MONTH;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            return data[rowIndex][columnIndex];
        }

        @Override
        public String getColumnName(int columnIndex) {
            return WEEK_DAYS[columnIndex];
        }
    }

    // table header
    private class MonthTableHeader extends JTableHeader {

        /**
         * The header uses fixed columns with no reordering or resizing. Columns 0 to 4, Monday to
         * Friday, get the work-day background, and 5 and 6 get the weekend background.
         */
        public MonthTableHeader(TableColumnModel cm) {
            super(cm);
            setDefaultRenderer(new DefaultTableCellRenderer() {

                @Override
                public Component getTableCellRendererComponent(JTable table,
                        Object value,
                        boolean isSelected,
                        boolean hasFocus,
                        int row,
                        int column) {
                    Component rend = super.getTableCellRendererComponent(
                            table, value, isSelected, hasFocus, row, column);
                    setFont(CalendarPanel.NORMAL_FONT);
                    setHorizontalAlignment(CENTER);
                    setForeground(HEADER_FG);
                    setBackground(column < 5
                            ? WORK_DAY_BG
                            : WEEK_END_BG);

                    return rend;
                }
            });
            setReorderingAllowed(false);
            setResizingAllowed(false);
            resizeAndRepaint();

        }

        @Override
        public void paint(Graphics g) {
            super.paint(g);
            //  Work out the width of the header
            int width = 0;
            // Adds up the seven header cell widths so the separator spans the whole header.
            for (int index = 0; index <= 6; index++) {
                Rectangle rectangle = getHeaderRect(index);
                width += rectangle.getWidth();
            }
            //  Draw a separator line under the headers
            g.setColor(OTHER_MONTH_FG);
            // The line sits just under the header text; at SCALE 1.0 it is drawn at y = 18, from x
            // = 5 to 5 pixels short of the total width.
            int y = Math.round(SCALE * 16F + 2F);
            g.drawLine(5, y, width - 5, y);
        }
    }
    // table cell renderer

    private class MonthTableCellRenderer extends DefaultTableCellRenderer {

        /**
         * Cell indices kept only in read-only mode, so the highlighted cell stays painted after
         * cell selection is switched off.
         */
        private int mySelectedColumn = -1;
        private int mySelectedRow = -1;

        @Override
        public Component getTableCellRendererComponent(JTable table,
                Object value,
                boolean isSelected,
                boolean hasFocus,
                int row,
                int column) {

            // The superclass call resets the border and shows the cell value through
            // DateValue.toString, which is the day number. So the today border set below applies
            // to one cell only and does not carry over to cells painted later.
            Component customRenderer = super.getTableCellRendererComponent(table, value,
                    isSelected, hasFocus, row, column);
            DateValue dv = (DateValue) value;
            setHorizontalAlignment(CENTER);

            if (dv.isToday()) {
                setBorder(BorderFactory.createLineBorder(OTHER_MONTH_FG));
            }

            if (isSelected
                    || (mySelectedRow > -1)
                    && (mySelectedRow == row)
                    && (mySelectedColumn > -1)
                    && (mySelectedColumn == column)) {

                setBackground(SELECT_BG);
                setForeground(SELECT_FG);
                setFont(SELECT_FONT);
                // In a read-only panel the first cell painted as selected is remembered and
                // further selection is disabled. This cell stays highlighted from then on through
                // the stored indices.
                if (!editable) {
                    table.setCellSelectionEnabled(false);
                    mySelectedRow = row;
                    mySelectedColumn = column;
                }
            } else {
                setBackground(column < 5
                        ? WORK_DAY_BG
                        : WEEK_END_BG);
                // Days outside the shown month, with an offset other than 0, are drawn in a
                // different colour from the shown month's days.
                setForeground(dv.getMonth() == 0
                        ? THIS_MONTH_FG
                        : OTHER_MONTH_FG);
                setFont(NORMAL_FONT);
            }

            return customRenderer;
        }
    }

    // month table cell value
    protected class DateValue {

        /**
         * Day of month, from 1 to 31; myMonth is the offset -1, 0 or 1 from the shown month, as
         * set by setCalendar.
         */
        private int myDate;
        private int myMonth;

        DateValue(int date, int importantDate) {
            myDate = date;
            myMonth = importantDate;
        }

        public void setToday(boolean today) {
            myIsToday = today;
        }

        public int getDate() {
            return myDate;
        }

        public int getMonth() {
            return myMonth;
        }

        public boolean isToday() {
            return myIsToday;
        }

        @Override
        public String toString() {
            return "" + myDate;
        }
        private boolean myIsToday = false;
    }
}
