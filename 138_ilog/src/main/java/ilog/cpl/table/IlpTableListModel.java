/*
 * Presents a wrapped Swing ListModel both as a table model, one row per list element, and as a
 * ListModel of its own. It listens to the wrapped list and relays each change twice: to its own
 * ListDataListeners with itself as source, and as the matching table row event. Row count, element
 * access and row lookup read the wrapped list directly, so a null list behaves as an empty table.
 * setModel swaps the list, moves the listener registration and announces the removal and addition
 * of the whole content.
 */
package ilog.cpl.table;

import ilog.cpl.model.IlpExtendedAttributeGroup;

import javax.swing.ListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * The model implementation to provide tabular view on top of a ListModel.
 * This model is used as a wrapper on a <code>ListModel</code>.
 *
 */
public class IlpTableListModel
        extends IlpAbstractTableModel implements ListModel, ListDataListener {

    /**
     * Wrapped list; may be null, in which case the table has zero rows and no listener is
     * registered on it.
     */
    private ListModel model;

    /**
     * Delegates to getRowCount so the list view and the table view always report the same size.
     */
    public int getSize() {
        return getRowCount();
    }

    public Object getElementAt(int index) {
        if (model == null) {
            return null;
        }
        return model.getElementAt(index);
    }

    public void addListDataListener(ListDataListener l) {
        listenerList.add(ListDataListener.class, l);
    }

    public void removeListDataListener(ListDataListener l) {
        listenerList.remove(ListDataListener.class, l);
    }

    /**
     * Each wrapped-list change goes first to this model's list listeners, then to table listeners,
     * with the same inclusive index range.
     */
    public void intervalAdded(ListDataEvent evt) {
        fireIntervalAdded(this, evt.getIndex0(), evt.getIndex1());
        fireTableRowsInserted(evt.getIndex0(), evt.getIndex1());
    }

    public void intervalRemoved(ListDataEvent evt) {
        fireIntervalRemoved(this, evt.getIndex0(), evt.getIndex1());
        fireTableRowsDeleted(evt.getIndex0(), evt.getIndex1());
    }

    public void contentsChanged(ListDataEvent evt) {
        fireContentsChanged(this, evt.getIndex0(), evt.getIndex1());
        fireTableRowsUpdated(evt.getIndex0(), evt.getIndex1());
    }

    public int getRowCount() {
        if (model == null) {
            return 0;
        }
        return model.getSize();
    }

    /**
     * Creates a table model with no list model.
     */
    public IlpTableListModel() {
    }

    /**
     * Creates an <code>IlpTableListModel</code> to render the specified
     * list model using the specified attribute group.
     * @param model The list model to be rendered.
     * @param group The attribute group to be used for rendering.
     */
    public IlpTableListModel(ListModel model,
            IlpExtendedAttributeGroup group) {
        super(group);
        this.model = model;
        if (model != null) {
            model.addListDataListener(this);
        }
    }

    /**
     * Returns the wrapped list model.
     * @return The wrapped list model.
     */
    public ListModel getModel() {
        return model;
    }

    /**
     * Sets the wrapped list model.
     * @param model The list model to set.
     */
    public void setModel(ListModel model) {
        // Setting the same instance again would otherwise fire a remove and re-add of every
        // element.
        if (model == this.model) {
            return;
        }
        if (this.model != null) {
            // An empty list is skipped because its range would be 0 to -1; with three elements the
            // event covers 0 to 2. Only list listeners hear this removal, while table listeners
            // get fireTableDataChanged below.
            if (this.model.getSize() != 0) {
                fireIntervalRemoved(this, 0, this.model.getSize() - 1);
            }
            this.model.removeListDataListener(this);
        }
        this.model = model;
        fireTableDataChanged();
        if (this.model != null) {
            if (this.model.getSize() != 0) {
                fireIntervalAdded(this, 0, this.model.getSize() - 1);
            }
            // Listening starts only after the add event, so the new content is announced once.
            model.addListDataListener(this);
        }
    }

    /**
     * The wrapped list must hold IlpTableRow elements, or the cast throws ClassCastException; a
     * null list yields null.
     */
    @Override
    public IlpTableRow getRow(int index) {
        return (IlpTableRow) getElementAt(index);
    }

    /**
     * Linear search by identity, not equals, returning the first match or -1. With a null list the
     * count is 0, so the loop never touches the list.
     */
    public int getRowIndex(IlpTableRow row) {
        int result = -1;
        int count = getRowCount();
        for (int i = 0; result == -1 && i < count; i++) {
            if (model.getElementAt(i) == row) {
                result = i;
            }
        }
        return result;
    }

    /**
     * Walks the listener array from the end in (class, listener) pairs, so the last-added listener
     * is called first. One event is built lazily and shared, and none is built when no list
     * listener is registered.
     */
    protected void fireContentsChanged(Object source, int index0, int index1) {
        Object[] listeners = listenerList.getListenerList();
        ListDataEvent e = null;
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == ListDataListener.class) {
                if (e == null) {
                    e = new ListDataEvent(source, ListDataEvent.CONTENTS_CHANGED, index0, index1);
                }
                ((ListDataListener) listeners[i + 1]).contentsChanged(e);
            }
        }
    }

    protected void fireIntervalAdded(Object source, int index0, int index1) {
        Object[] listeners = listenerList.getListenerList();
        ListDataEvent e = null;
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == ListDataListener.class) {
                if (e == null) {
                    e = new ListDataEvent(source, ListDataEvent.INTERVAL_ADDED, index0, index1);
                }
                ((ListDataListener) listeners[i + 1]).intervalAdded(e);
            }
        }
    }

    protected void fireIntervalRemoved(Object source, int index0, int index1) {
        Object[] listeners = listenerList.getListenerList();
        ListDataEvent e = null;
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == ListDataListener.class) {
                if (e == null) {
                    e = new ListDataEvent(source, ListDataEvent.INTERVAL_REMOVED, index0, index1);
                }
                ((ListDataListener) listeners[i + 1]).intervalRemoved(e);
            }
        }
    }
}
