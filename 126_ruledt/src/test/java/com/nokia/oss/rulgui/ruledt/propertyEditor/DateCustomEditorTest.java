/*
 * Builds date-only DateCustomEditor instances with a dd.MM.yyyy format and drives them the way a
 * user would: setting the text, clicking a day cell, pressing the month arrow and releasing a key
 * in the day table. Components are found by walking the editor's container tree, and events are
 * dispatched on them directly without showing a window. Each test first sets 01.02.2024 and checks
 * that getTime still returns that text afterwards; one test also collects SEVERE log records
 * raised during setDate.
 */
package com.nokia.oss.rulgui.ruledt.propertyEditor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;

/**
 * The date custom editor: a date set on it goes through its text field, whose document listener
 * moves the calendar and tells the listeners.
 */
class DateCustomEditorTest {

    @Test
    void settingADateLogsNoError() {
        // Filled by the handler on the calling thread during setDate, and read only afterwards.
        List<LogRecord> severe = new ArrayList<LogRecord>();
        Handler handler = new Handler() {
            public void publish(LogRecord record) {
                if (record.getLevel() == Level.SEVERE) {
                    severe.add(record);
                }
            }
            public void flush() {}
            public void close() {}
        };
        // Records from loggers below this name in the dot hierarchy also reach the handler,
        // through parent-handler propagation.
        Logger logger = Logger.getLogger("com.nokia.oss.acgui");
        logger.addHandler(handler);
        try {
            DateCustomEditor editor = new DateCustomEditor(DateCustomEditor.ONLY_DATE,
                new SimpleDateFormat("dd.MM.yyyy"), java.text.DateFormat.SHORT, true);
            editor.setDate("01.02.2024");

            assertEquals("01.02.2024", editor.getTime());
            // When the count is not zero, the failure message is the first SEVERE record's text,
            // so the report names the logged error.
            assertEquals(0, severe.size(), severe.isEmpty() ? "" : severe.get(0).getMessage());
        } finally {
            // Loggers are shared across the JVM, so removing the handler in finally stops it from
            // collecting records in later tests.
            logger.removeHandler(handler);
        }
    }

    @Test
    void clickingADayLeavesAReadOnlyEditorsDate() {
        DateCustomEditor editor = new DateCustomEditor(DateCustomEditor.ONLY_DATE,
            new SimpleDateFormat("dd.MM.yyyy"), java.text.DateFormat.SHORT, false);
        // The last constructor argument is false here, unlike the other two tests.
        editor.setDate("01.02.2024");
        JTable days = days(editor);
        // Selects the cell at row 3, column 3 of the day table before the release is sent.
        days.changeSelection(3, 3, false, false);
        // dispatchEvent runs the table's listeners synchronously, with no event queue involved, so
        // the date can be checked right after.
        days.dispatchEvent(new MouseEvent(days, MouseEvent.MOUSE_RELEASED, 0, 0, 1, 1, 1, false));

        assertEquals("01.02.2024", editor.getTime());
    }

    @Test
    void aKeyInTheDaysAfterBrowsingTwoMonthsAwayKeepsTheDate() {
        DateCustomEditor editor = new DateCustomEditor(DateCustomEditor.ONLY_DATE,
            new SimpleDateFormat("dd.MM.yyyy"), java.text.DateFormat.SHORT, true);
        editor.setDate("01.02.2024");
        // Found by component name. If no component is named "arrowRight", find returns null and
        // the dispatch below throws NullPointerException.
        Component next = find(editor, child -> "arrowRight".equals(child.getName()));
        // Two releases on the arrow run its handling twice before any key reaches the day table.
        for (int i = 0; i < 2; i++) {
            next.dispatchEvent(new MouseEvent(next, MouseEvent.MOUSE_RELEASED, 0, 0, 1, 1, 1, false));
        }
        JTable days = days(editor);
        KeyEvent release = new KeyEvent(days, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_SHIFT, KeyEvent.CHAR_UNDEFINED);
        // Calling the key listeners directly with a Shift release reaches only listeners on the
        // table, whatever component has focus.
        for (KeyListener listener : days.getKeyListeners()) {
            listener.keyReleased(release);
        }

        assertEquals("01.02.2024", editor.getTime());
    }

    private static JTable days(Container parent) {
        return (JTable) find(parent, child -> child instanceof JTable);
    }

    /**
     * Depth first: a matching child is returned before its descendants are searched, and later
     * siblings are tried only after a whole subtree yields null.
     */
    private static Component find(Container parent, Predicate<Component> match) {
        for (Component child : parent.getComponents()) {
            Component found = match.test(child) ? child
                : child instanceof Container ? find((Container) child, match) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
