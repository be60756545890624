/*
 * Tests that the rows announced by the sorter's added and removed events, summed as counts, track
 * its size, and that its contents stay sorted after the source changes.
 */
package ilog.cpl.list;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ilog.cpl.util.IlpMutableComparator;

import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import org.junit.jupiter.api.Test;

class IlpListModelSorterTest {

    @Test
    void rowsReportedToListenersFollowTheSortedModel() {
        DefaultListModel<String> model = new DefaultListModel<String>();
        model.addAll(List.of("b", "a", "e"));
        IlpListModelSorter sorter = new IlpListModelSorter(model);
        sorter.setComparator(new IlpMutableComparator() {
            public void addChangeListener(ChangeListener l) {}
            public void removeChangeListener(ChangeListener l) {}
            public int compare(Object o1, Object o2) {
                return ((String) o1).compareTo((String) o2);
            }
        });
        // The running count starts at the sorter's three rows; each added interval adds its length
        // and each removed interval subtracts it.
        int[] rows = { sorter.getSize() };
        sorter.addListDataListener(new ListDataListener() {
            public void intervalAdded(ListDataEvent e) {
                rows[0] += e.getIndex1() - e.getIndex0() + 1;
            }
            public void intervalRemoved(ListDataEvent e) {
                rows[0] -= e.getIndex1() - e.getIndex0() + 1;
            }
            public void contentsChanged(ListDataEvent e) {}
        });

        // Adding d and c makes five rows, sorted a, b, c, d, e.
        model.addAll(List.of("d", "c"));
        assertEquals(5, rows[0]);
        // The source order is now b, a, e, d, c, so removing indices 2 to 3 drops e and d, leaving
        // a, b, c.
        model.removeRange(2, 3);
        assertEquals(3, rows[0]);
        assertEquals("[a, b, c]", sorter.toString());
    }
}
