package ilog.cpl.list;

import ilog.cpl.model.AttributeValueEvent;
import ilog.cpl.model.AttributeValueListener;
import ilog.cpl.model.IlpAttributeValueHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.AbstractListModel;
import javax.swing.ListModel;

/**
 * Default list model.
 */
public class IlpDefaultListModel extends AbstractListModel implements ListModel, AttributeValueListener {

	/*
	 * Backing list of the model.
	 */
	private DefaultList list = new DefaultList();
	
	/**
	 * Fixed at construction. When false, no listeners are ever added or removed, so element
	 * attribute changes fire no events.
	 */
	private boolean listening;

	private void startListening(Object o){
		if (listening){
			if (o instanceof IlpAttributeValueHolder){
				((IlpAttributeValueHolder) o).addAttributeValueListener(this);
			}
		}
	}
	
	private void stopListening(Object o){
		if (listening){
			if (o instanceof IlpAttributeValueHolder){
				((IlpAttributeValueHolder) o).removeAttributeValueListener(this);
			}
		}
	}
	
	/**
	 * Builds the list.
	 */
	public IlpDefaultListModel(){
		listening = false;
	}
	
	/**
	 * Builds the list.
	 */
	public IlpDefaultListModel(boolean listening){
		this.listening = listening;
	}

	/**
	 * Gets the list size.
	 */
	@Override
	public int getSize() {
		return list.size();
	}

	/**
	 * Gets the list size.
	 */
	public int size() {
		return list.size();
	}

	/**
	 * Gets an element from the list.
	 */
	@Override
	public Object getElementAt(int index) {
		return list.get(index);
	}

	/**
	 * Gets an element from the list.
	 */
	public Object get(int index) {
		return list.get(index);
	}

	/**
	 * Handles attribute value changes.
	 */
	@Override
    public void attributeValueChange(AttributeValueEvent se) {
		// indexOf finds only the first equal element, so later duplicates are not reported as
		// changed.
		int index = indexOf(se.getSource());
		if (index >= 0)
        	fireContentsChanged(this, index, index);
    }

	/**
	 * Sets a specified element.
	 */
	public Object set(int index, Object element) {
		// An out-of-range index reads as null here, so no listener is removed, and list.set then
		// throws.
		Object result = get(index);
		stopListening(result);
		list.set(index, element);
		startListening(element);
		fireContentsChanged(this, index, index);
		return result;
	}

	/**
	 * Adds a specified element to the list. Returns false if the element cannot be added
	 * to the list.
	 */
	public boolean add(Object o) {
		boolean result = list.add(o);
		startListening(o);
		// The element was appended, so it sits at size - 1.
		fireIntervalAdded(this, list.size() - 1, list.size() - 1);
		return result;
	}

	/**
	 * Adds a specified element to the list at a specified index.
	 */
	public void add(int index, Object o) {
		list.add(index, o);
		startListening(o);
		fireIntervalAdded(this, index, index);
	}

	/**
	 * Removes an element at a specified index.
	 * @param index The index.
	 * @return The element removed.
	 */
	public Object remove(int index){
		Object result = list.remove(index);
		stopListening(result);
		fireIntervalRemoved(this, index, index);
		return result;
	}

	/**
	 * Removes an object. Returns true if the object was in the list.
	 */
	public boolean remove(Object o) {
		// Only the first equal occurrence is removed.
		int i = list.indexOf(o);
		if (i != -1) {
			list.remove(i);
			stopListening(o);
			fireIntervalRemoved(this, i, i);
			return true;
		}
		return false;
	}

	/**
	 * Clears the list.
	 */
	public void clear() {
		// An empty list fires no event.
		int max = getSize() - 1;
		if (max >= 0) {
			removeRange(0, max);
		}
	}

	/**
	 * Removes elements in a specified range.
	 * @param from The start index.
	 * @param to   The end index.
	 */
	public void removeRange(int from, int to) {
		// The range is inclusive: removeRange(2, 4) drops indexes 2, 3 and 4. Listeners are
		// detached first, while get can still reach the elements.
		for (int i=to; i >= from; i--)
			stopListening(get(i));
		list.removeRange(from, to);
		fireIntervalRemoved(this, from, to);
	}

	/**
	 * Adds all elements from a collection.
	 * @param col The collection.
	 */
	public void addAll(Collection col) {
		int oldsize = size();
		for (Iterator it= col.iterator(); it.hasNext();){
			Object o = it.next();
			list.add(o);
			startListening(o);
		}
		int size = size();
		// Fires one interval event: with 3 elements and 2 added, the interval is 3..4. An empty
		// collection fires nothing.
		if (size != oldsize)
			fireIntervalAdded(this, oldsize, size - 1);
	}

	public int indexOf(Object o){
		return list.indexOf(o);
	}
	
	public int lastIndexOf(Object o){
		return list.lastIndexOf(o);
	}

	// ---------------------------------------------------------------------------
	// ArrayList with an inclusive removeRange and a get that returns null
	// for out-of-range indexes
	// ---------------------------------------------------------------------------
	
	private static class DefaultList extends ArrayList {
		
		@Override
		public void removeRange(int from, int to) {
			// Converts the inclusive end to ArrayList's exclusive end: (2, 4) becomes (2, 5).
			super.removeRange(from, to+1);
		}

		@Override
		public Object get(int index) {
			// Returns null instead of throwing for out-of-range indexes.
			if (index < size() && index >= 0) {
				return super.get(index);
			}
			return null;			
		}
		
	}

}
