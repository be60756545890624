/*
 * Shows only the elements of a source ListModel that an IlpFilter accepts, and renumbers them
 * contiguously. The accepted array holds one flag per source index and visibleCount holds the
 * number of true flags; both are null/pass-through while no filter is set. getElementAt maps view
 * positions to source positions with a forward-moving cursor (viewIndex, modelIndex) that restarts
 * from -1 when asked to go back. FilterListDataListener keeps the flags in step with source events
 * and turns each source interval into view-index events, reusing the same cursor fields. Any
 * change to the accepted array must reset the cursor.
 */
package ilog.cpl.list;

import ilog.cpl.util.IlpFilter;

import javax.swing.AbstractListModel;
import javax.swing.ListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

public class IlpListModelFilter extends AbstractListModel implements ListModel
{
    private IlpFilter filter;
    private ListModel model;
    /**
     * Per source index, whether the filter accepted that element; its length tracks the source
     * size.
     */
    private boolean[] accepted;
    private int visibleCount;
    /**
     * View position of the element at modelIndex; -1 together with modelIndex means the cursor is
     * before the first element.
     */
    private int viewIndex;
    private int modelIndex;

    private ListDataListener listener = new FilterListDataListener();

    public IlpListModelFilter()
    {
    }

    /**
     * rebuild runs before the listener is attached, and no event is fired because a new instance
     * has no listeners yet.
     */
    public IlpListModelFilter(ListModel model)
    {
        this();

        this.model = model;
        rebuild();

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
            // visibleCount is zeroed before firing so listeners that query getSize during the
            // removal event already see an empty list.
            if (visibleCount != 0) {
                int count = visibleCount;
                visibleCount = 0;
                fireIntervalRemoved(this, 0, count - 1);
            }
        }

        this.model = model;

        if (this.model != null) {
            if (this.model.getSize() != 0) {
                rebuild();
                if (visibleCount != 0)
                    fireIntervalAdded(this, 0, visibleCount - 1);
            }

            // The listener is attached even to an empty model so later insertions are tracked.
            model.addListDataListener(listener);
        }
    }

    public void setFilter(IlpFilter filter)
    {
        int size = getSize();
        // As in setModel, listeners see size 0 while the removal event is delivered, then the new
        // count with the addition event.
        visibleCount = 0;
        this.filter = filter;
        if (size != 0)
            fireIntervalRemoved(this, 0, size - 1);
        rebuild();
        if (getSize() != 0)
            fireIntervalAdded(this, 0, getSize() - 1);
    }

    public IlpFilter getFilter()
    {
        return filter;
    }

    public int getSize()
    {
        return visibleCount;
    }

    public Object getElementAt(int index)
    {
        if (model == null)
            return null;
        
        if (filter == null)
            return model.getElementAt(index);

        // Sequential reads are cheap: reading 0,1,2,... advances the cursor one accepted element
        // per call, while a request below the cursor restarts the scan from the start.
        if (index < 0 || index > getSize())
            throw new IndexOutOfBoundsException();

        if (index > viewIndex)
            advanceTo(index);
        else if (index < viewIndex) {
            modelIndex = viewIndex = -1;
            advanceTo(index);
        }

        return model.getElementAt(modelIndex);
    }

    /**
     * Moves to view position index by stepping modelIndex and counting accepted flags, so
     * modelIndex ends on an accepted element. With flags [F,T,F,T] and a reset cursor,
     * advanceTo(1) stops at modelIndex 3, viewIndex 1.
     */
    private void advanceTo(int index)
    {
        while (viewIndex < index) {
            modelIndex++;
            if (accepted[modelIndex])
                viewIndex++;
        }
    }

    private void rebuild()
    {
        if (model == null)
            return;
        if (filter == null) {
            visibleCount = model.getSize();
            accepted = null;
        } else {
            visibleCount = 0;
            // The old cursor points into the discarded array, so it is reset here.
            modelIndex = viewIndex = -1;

            accepted = new boolean[model.getSize()];
            for (int i = 0; i < model.getSize(); i++)
                if (accepted[i] = filter.accept(model.getElementAt(i)) == true)
                    visibleCount++;
        }
    }

    /**
     * Recomputes flags and count without firing any event, so callers must notify listeners
     * themselves if the view changed.
     */
    public void refilter()
    {
        rebuild();
    }

    // recomputes the accepted list over the specified range
    // returns the number of elements accepted in the specified range
    private int filterRange(int index0, int index1)
    {
        int delta = 0;

        for (int i = index0; i <= index1; i++) {
            boolean b = filter.accept(model.getElementAt(i));
            accepted[i] = b;
            if (b) delta++;
        }
        
        return delta;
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

    /**
     * Calls to advanceTo inside this class resolve to its own advanceTo, which takes a source
     * index, not the outer one, which takes a view position.
     */
    class FilterListDataListener implements ListDataListener
    {
        public void intervalAdded(ListDataEvent e)
        {
            // no filtering. pass event on to self listeners
            if (filter == null) {
                visibleCount += (e.getIndex1() - e.getIndex0()) + 1;
                fireIntervalAdded(this, e.getIndex0(), e.getIndex1());
                return;
            }

            // expand 'accepted' array to accomodate the interval being inserted
            boolean[] old = accepted;

            accepted = new boolean[model.getSize()];

            if (e.getIndex0() != 0)
                System.arraycopy(old, 0, accepted, 0, e.getIndex0());
            if (e.getIndex1() != model.getSize() - 1)
                System.arraycopy(old, e.getIndex0(), accepted, e.getIndex1() + 1, old.length - e.getIndex0());

            // Only the inserted slots are passed to the filter; shifted flags keep their earlier
            // results.
            int delta = IlpListModelFilter.this.filterRange(e.getIndex0(), e.getIndex1());

            // reset the cursor and move it to the last element before the inserted ones
            modelIndex = viewIndex = -1;
            // After this, viewIndex is one less than the number of accepted elements before
            // index0, so inserted accepted elements take view positions viewIndex+1 onward. With
            // flags [T,F,T] and two accepted elements inserted at 2, viewIndex is 0 and rows 1..2
            // are added.
            advanceTo(e.getIndex0() - 1);

            if (delta != 0) {
                visibleCount += delta;
                fireIntervalAdded(this, viewIndex + 1, viewIndex + delta);
            }
        }

        public void intervalRemoved(ListDataEvent e)
        {
            // no filtering. pass event on to self listeners
            if (filter == null) {
                visibleCount -= (e.getIndex1() - e.getIndex0()) + 1;
                fireIntervalRemoved(this, e.getIndex0(), e.getIndex1());
                return;
            }

            // find viewIndex of the first removed element
            modelIndex = viewIndex = -1;
            advanceTo(e.getIndex0() - 1);
            int removedIndex0 = viewIndex + 1;

            // count the accepted elements in the interval being removed
            modelIndex = viewIndex = -1;
            int delta = 0;
            // Accepted elements of one source range are contiguous in the view, so a count and a
            // start are enough to describe the removal.
            for (int i = e.getIndex0(); i <= e.getIndex1(); i++)
                if (accepted[i]) {
                    delta++;
                }

            // contract 'accepted' array
            boolean[] old = accepted;

            accepted = new boolean[model.getSize()];

            if (e.getIndex0() != 0)
                System.arraycopy(old, 0, accepted, 0, e.getIndex0());
            if (e.getIndex1() != old.length - 1)
                System.arraycopy(old, e.getIndex1() + 1, accepted, e.getIndex0(), old.length - e.getIndex1() - 1);

            if (delta != 0) {
                visibleCount -= delta;
                fireIntervalRemoved(this, removedIndex0, removedIndex0 + delta - 1);
            }
        }

        public void contentsChanged(ListDataEvent e)
        {
            // no filtering. pass event on to self listeners
            if (filter == null) {
                fireContentsChanged(this, e.getIndex0(), e.getIndex1());
                return;
            }

            int event0 = e.getIndex0();
            int event1 = e.getIndex1();
            int oldIndex0 = -1, oldIndex1 = -1;
            int oldViewIndex0 = -1, oldViewIndex1 = -1;
            int newIndex0 = -1, newIndex1 = -1;
            int newViewIndex0 = -1, newViewIndex1 = -1;

            // The inner cursor only moves forward, so it restarts when it already lies at or past
            // event0.
            if (modelIndex >= event0)
                modelIndex = viewIndex = -1;
            if (event0 > 0)
                advanceTo(event0 - 1);

            // viewIndex stays fixed in this loop, so viewIndex+1 is the view row of the first
            // accepted element of the range both before and after the change, and each range grows
            // by counting.
            for (int i = event0; i <= event1; i++) {
                // get range which was accepted before the change of range [event0,event1]
                if (accepted[i]) {
                    if (oldIndex0 == -1)
                        oldIndex0 = oldIndex1 = i;
                    else
                        oldIndex1 = i;
                        
                    if (oldViewIndex0 == -1)
                        oldViewIndex0 = oldViewIndex1 = viewIndex + 1;
                    else
                        oldViewIndex1++;
                }

                // recompute 'accepted' within range
                boolean b = filter.accept(model.getElementAt(i));
                accepted[i] = b;

                // get range which will be accepted after the change of range [event0,event1]
                if (b) {
                    if (newIndex0 == -1)
                        newIndex0 = newIndex1 = i;
                    else
                        newIndex1 = i;
                    if (newViewIndex0 == -1)
                        newViewIndex0 = newViewIndex1 = viewIndex + 1;
                    else
                        newViewIndex1++;
                }
            }

            int oldRangeLength = oldViewIndex1 == -1 ? 0 : oldViewIndex1 - oldViewIndex0 + 1;
            int newRangeLength = newViewIndex1 == -1 ? 0 : newViewIndex1 - newViewIndex0 + 1;
            // Example: with one accepted element in front and flags T,F,T becoming T,T,T, the old
            // view range is 1..2 and the new one 1..3; delta is 1, so row 3 is added and rows 1..2
            // are reported changed.
            int delta = newRangeLength - oldRangeLength;
                
            if (delta < 0) {
                visibleCount += delta;
                fireIntervalRemoved(this, oldViewIndex1 + delta + 1, oldViewIndex1);
                if (newViewIndex0 != -1)
                    fireContentsChanged(this, newViewIndex0, newViewIndex1);
            } else if (delta > 0) {
                visibleCount += delta;
                fireIntervalAdded(this, newViewIndex1 - delta + 1, newViewIndex1);
                if (oldViewIndex0 != -1)
                    fireContentsChanged(this, oldViewIndex0, oldViewIndex1);
            } else if (delta == 0 && newViewIndex0 != -1)
                fireContentsChanged(this, newViewIndex0, newViewIndex1);
        }

        /**
         * Walks source indices up to index, leaving modelIndex on the last accepted one at or
         * before it and viewIndex on that element's view row. With flags [T,F,T,F] from a reset
         * cursor, advanceTo(3) ends at modelIndex 2, viewIndex 1.
         */
        private void advanceTo(int index)
        {
            for (int i = modelIndex; i < index; ) {
                i++;
                if (accepted[i]) {
                    modelIndex = i;
                    viewIndex++;
                }
            }
        }
    }
}
