/*
 * Presents the elements of a source ListModel in the order given by an IlpMutableComparator,
 * without copying them. The order array maps each view row to a source index and is null while the
 * rows follow the source order; it stays null until a comparator is set. Source changes reach
 * SorterListDataListener, which passes events through unchanged when there is no comparator and
 * otherwise patches order, resorts with mergeSort and fires view events. SorterChangeListener
 * resorts whenever the comparator reports a change. getSize reads the source model, so a model
 * must be set before the view is used.
 */
package ilog.cpl.list;

import ilog.cpl.util.IlpMutableComparator;

import javax.swing.AbstractListModel;
import javax.swing.ListModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

public class IlpListModelSorter extends AbstractListModel implements ListModel
{
    private ListModel model;
    private int[] order;
    private IlpMutableComparator comparator;

    private ListDataListener listener = new SorterListDataListener();
    private ChangeListener comparatorListener = new SorterChangeListener();

    public IlpListModelSorter()
    {
    }

    public IlpListModelSorter(ListModel model)
    {
        this();
        this.model = model;

        // No sort happens here; rows follow the source order until setComparator is called.
        model.addListDataListener(listener);
    }

    public ListModel getModel()
    {
        return model;
    }

    public void setModel(ListModel model)
    {
        if (this.model != null) {
            this.model.removeListDataListener(listener);
            if (this.model.getSize() != 0)
                fireIntervalRemoved(this, 0, this.model.getSize() - 1);
        }

        this.model = model;
        // The old mapping refers to the old model's indices, so it is dropped before any resort.
        order = null;

        if (this.model != null) {
            if (this.model.getSize() != 0) {
                if (comparator != null)
                    resort();
                fireIntervalAdded(this, 0, this.model.getSize() - 1);
            }

            model.addListDataListener(listener);
        }
    }

    public IlpMutableComparator getComparator()
    {
        return comparator;
    }

    public void setComparator(IlpMutableComparator comparator)
    {
        if (this.comparator != null)
            this.comparator.removeChangeListener(comparatorListener);

        this.comparator = comparator;

        if (this.comparator != null) {
            if (model != null && model.getSize() != 0) {
                resort();
                fireContentsChanged(this, 0, getSize() - 1);
            }

            this.comparator.addChangeListener(comparatorListener);
        } else {
            // Without a comparator the view falls back to source order, so every row may show a
            // different element.
            order = null;
            fireContentsChanged(this, 0, getSize() - 1);
        }
    }

    public int convertRowIndexToModel(int index)
    {
        if (index < 0)
            return index;
        return order == null ? index : order[index];
    }

    public int convertRowIndexToView(int index)
    {
        // Linear search over order; returns -1 when the source index appears nowhere in it.
        if (index < 0 || order == null)
            return index;
        for (int i = 0; i < order.length; i++)
            if (order[i] == index)
                return i;
        return -1;
    }

    // sorts the model and returns true if the new list order is
    // different from the previous one
    private boolean resort()
    {
        if (order == null)
            initOrder();
        // The clone gives mergeSort a scratch copy that starts equal to order, which its leaf
        // ranges rely on.
        return mergeSort(order.clone(), order, 0, order.length);
    }

    public int getSize()
    {
        return model.getSize();
    }

    public Object getElementAt(int index)
    {
        // unsorted model
        if (order == null)
            return model.getElementAt(index);
        return model.getElementAt(order[index]);
    }

    private void passIntervalAdded(ListDataEvent e)
    {
        fireIntervalAdded(this, e.getIndex0(), e.getIndex1());
    }

    private void passContentsChanged(ListDataEvent e)
    {
        fireContentsChanged(this, e.getIndex0(), e.getIndex1());
    }

    private void passIntervalRemoved(ListDataEvent e)
    {
        fireIntervalRemoved(this, e.getIndex0(), e.getIndex1());
    }

    // extends the order array with the indices added at the end
    // of the model and resorts
    private void insertRange(int index0, int index1)
    {
        int oldLength = 0;
        int[] old = order;

        order = new int[model.getSize()];

        if (old != null) {
            System.arraycopy(old, 0, order, 0, old.length);
            oldLength = old.length;
        }

        // Each new slot gets its own source index; resort then moves it into place.
        for (int i = oldLength; i < model.getSize(); i++)
            order[i] = i;

        resort();

        if (index0 == index1) {
            int i = 0;
            while (i < order.length && index0 != order[i])
                i++;
            fireIntervalAdded(this, i, i);
        } else {
            fireIntervalAdded(this, oldLength, oldLength + index1 - index0);
            if (oldLength != 0)
                fireContentsChanged(this, 0, oldLength - 1);
        }
    }

    // update model indices: index0-index1 interval is invalidated
    // indices from index0 to index1 must already exist and the order array must be initialized
    private void updateRange(int index0, int index1)
    {
        // viewIndex0 is 1 for a single changed element and 0 for a range.
        int viewIndex0 = index0 == index1 ? 1 : 0;
        int viewIndex1 = 0;

        // A single element that stays in place costs only a search for its view row and a one-row
        // event; any reorder or multi-element change refreshes every row.
        if (resort() || viewIndex0 == 0)
            fireContentsChanged(this, 0, getSize() - 1);
        else {
            int i = 0;
            while (i < order.length && index0 != order[i])
                i++;
            fireContentsChanged(this, i, i);
        }
    }

    // remove index0-index1 items from model (removed interval is excluded)
    // suppose the following model:
    // +--+--+--+--+--+
    // | 3| 0| 1| 2| 4|
    // +--+--+--+--+--+
    // remove items 1 and 2 and the order array will look like this:
    // +--+--+--+
    // | 1| 0| 2|
    // +--+--+--+
    // index0 is the index of the first item to remove from the
    // model.
    private void removeRange(int index0, int index1)
    {
        int delta;
        int single = 0;
        int ptr = 0;
        int index0Sorted = 0;
        int impacted_iP;
        int newLength = model.getSize();
        int[] oldOrder;

        if (newLength < 0)
            return;

        oldOrder = order;
        delta = oldOrder.length - newLength;
        order = new int[newLength];

        if (index0 == index1)
            single = 1;

        // impacted_iP ends as the first old view row that held a removed entry, and index0Sorted
        // as the new row where removed entries sat. With the example above: delta is 2, 3 becomes
        // 1, 0 stays, 1 and 2 are dropped at rows 1 and 2, and 4 becomes 2, so impacted_iP and
        // index0Sorted are both 2.
        impacted_iP = newLength;
        for (int i = 0; i < oldOrder.length; i++)
            if (oldOrder[i] < index0)
                order[ptr++] = oldOrder[i];
            else if (oldOrder[i] > index1)
                order[ptr++] = oldOrder[i] - delta;
            else {
                index0Sorted = ptr;
                if (i < impacted_iP)
                    impacted_iP = i;
            }

        if (single != 0) {
            fireIntervalRemoved(this, index0Sorted, index0Sorted);
        } else {
            // Rows from impacted_iP to the old end are removed and rows from there to the new end
            // are re-added, which in the example fires removal of 2..4 and addition of 2..2.
            fireIntervalRemoved(this, impacted_iP, oldOrder.length - 1);
            if (impacted_iP < getSize()) {
                fireIntervalAdded(this, impacted_iP, getSize() - 1);
            }
        }
    }

    // recursive merge sort of the range [start, end) into dst, using src
    // as scratch space; returns true if the order changed
    private boolean mergeSort(int[] src, int[] dst, int start, int end)
    {
        int iP = start;
        int src_iP = start;
        int dst_iP = (start + end) / 2;
        boolean different = false;
        
        if (end - start < 2)
            return different;

        // src and dst swap roles at each level: the halves are sorted into src using dst as
        // scratch, then merged into dst.
        different = mergeSort(dst, src, start, (start + end) / 2);
        different |= mergeSort(dst, src, (start + end) / 2, end);

        // When the left half's last element does not exceed the right half's first, the halves are
        // already in order and are copied instead of merged.
        if (end - start >= 4 && compareElements(src[(start + end) / 2 - 1], src[(start + end) / 2]) <= 0) {
            for (int i = start; i < end; i++)
                dst[i] = src[i];
            return different;
        }
        
        while (iP < end) {

            // Ties take the left element first, so equal elements keep their relative order.
            if (dst_iP >= end || (src_iP < (start + end) / 2
                                  && compareElements(src[src_iP], src[dst_iP]) <= 0)) {

                // An element from the left half landing at a right-half position, or the reverse
                // below, means the order changed.
                if (!different)
                    different = iP >= (start + end) / 2;
                dst[iP] = src[src_iP++];

            } else {

                if (!different)
                    different = iP < (start + end) / 2;
                dst[iP] = src[dst_iP++];

            }
            
            iP++;
        }

        return different;
    }


    // compares the model elements at the given indices with the comparator
    private int compareElements(int i0, int i1)
    {
        Object o0 = model.getElementAt(i0);
        Object o1 = model.getElementAt(i1);

        return comparator.compare(o0, o1);
    }

    // builds an initial mapping between the model indices and the
    // sorted model
    private void initOrder()
    {
        // Identity mapping: row i shows source element i.
        order = new int[model.getSize()];
        for (int i = 0; i < order.length; i++)
            order[i] = i;
    }

    @Override
    public String toString()
    {
        if (model == null)
            return "<no model>";

        StringBuffer buf = new StringBuffer("[");
        for (int i = 0; i < getSize(); ) {
            buf.append(getElementAt(i).toString());
            if (++i == getSize())
                break;
            buf.append(", ");
        }
        buf.append("]");

        return buf.toString();
    }

    class SorterListDataListener implements ListDataListener
    {
        public void intervalAdded(ListDataEvent e)
        {
            if (comparator == null)
                passIntervalAdded(e);
            else
                insertRange(e.getIndex0(), e.getIndex1());
        }

        public void intervalRemoved(ListDataEvent e)
        {
            if (comparator == null)
                passIntervalRemoved(e);
            else
                removeRange(e.getIndex0(), e.getIndex1());
        }

        public void contentsChanged(ListDataEvent e)
        {
            if (comparator == null)
                passContentsChanged(e);
            else
                updateRange(e.getIndex0(), e.getIndex1());
        }
    }

    class SorterChangeListener implements ChangeListener
    {
        public void stateChanged(ChangeEvent e)
        {
            // Resorts and refreshes every row because a comparator change can move any element.
            if (e.getSource() == comparator) {
                resort();
                fireContentsChanged(this, 0, getSize() - 1);
            }
        }
    }
}
