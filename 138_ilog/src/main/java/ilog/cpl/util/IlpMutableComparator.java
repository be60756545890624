/*
 * Compares two Objects and lets Swing ChangeListener instances be added and removed.
 */
package ilog.cpl.util;

import javax.swing.event.ChangeListener;

public interface IlpMutableComparator {

    void removeChangeListener(ChangeListener changeListener1);

    void addChangeListener(ChangeListener changeListener1);

    int compare(Object object11, Object object12);
}
