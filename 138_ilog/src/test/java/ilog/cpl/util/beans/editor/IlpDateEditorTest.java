/*
 * Checks two texts given to IlpDateEditor.setAsText: a date with a two-digit year, and a time with
 * a zone name.
 */
package ilog.cpl.util.beans.editor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Calendar;
import java.util.Date;

import org.junit.jupiter.api.Test;

class IlpDateEditorTest {

    @Test
    void twoDigitYearAndZonedTimeAreReadByTheirOwnPatterns() {
        IlpDateEditor editor = new IlpDateEditor();
        Calendar calendar = Calendar.getInstance();

        editor.setAsText("97/07/16");
        calendar.setTime((Date) editor.getValue());
        assertEquals(1997, calendar.get(Calendar.YEAR));

        editor.setAsText("10:10:11 EST");
        // The expected 54611000 ms is 15:10:11 UTC on the epoch's first day, which is 10:10:11 at
        // five hours behind UTC.
        assertEquals(54611000L, ((Date) editor.getValue()).getTime());
    }
}
