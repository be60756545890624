/*
 * Tests that when rows are inserted into the source list and the first inserted row is hidden by
 * the filter, the added event reports the visible row at its index in the filtered view, not in
 * the source.
 */
package ilog.cpl.list;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import ilog.cpl.util.IlpFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import org.junit.jupiter.api.Test;

class IlpListModelFilterTest {

    @Test
    void insertedRowsStartingWithAHiddenOneAreReportedAtTheirViewIndex() {
        DefaultListModel<String> model = new DefaultListModel<String>();
        model.addElement("a1");
        IlpListModelFilter filter = new IlpListModelFilter(model);
        // Only strings starting with a pass, so b is hidden and a2 is shown.
        filter.setFilter(new IlpFilter() {
            @Override
            public boolean accept(Object object) {
                return ((String) object).startsWith("a");
            }
        });
        List<int[]> added = new ArrayList<int[]>();
        filter.addListDataListener(new ListDataListener() {
            public void intervalAdded(ListDataEvent e) {
                added.add(new int[] { e.getIndex0(), e.getIndex1() });
            }

            public void intervalRemoved(ListDataEvent e) {
            }

            public void contentsChanged(ListDataEvent e) {
            }
        });

        // The source becomes [a1, b, a2] and the filtered view [a1, a2], so a2 must be reported at
        // view index 1, not at its source index 2.
        model.addAll(1, Arrays.asList("b", "a2"));

        assertArrayEquals(new int[] { 1, 1 }, added.get(0));
    }
}
