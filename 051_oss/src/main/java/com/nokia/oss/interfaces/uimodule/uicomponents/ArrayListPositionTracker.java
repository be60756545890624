package com.nokia.oss.interfaces.uimodule.uicomponents;

import java.util.ArrayList;

/**
 * ArrayListPositionTracker is an ArrayList with an additional element pointer
 * index that can be used e.g. as current element in a list of selected objects.
 * In addition to the ArrayList's functionality to add, remove and retrieve objects,
 * it provides  predicates to determine if there are any predecessor and/or successor
 * elements relative to the element pointer. The list and the current pointer
 * can be reset by calling removeAll().
 */
public class ArrayListPositionTracker<E> extends ArrayList<E> {

	/**
	 * Generated serial version UID for class ArrayListPositionTracker. 
	 */
	private static final long serialVersionUID = -1261669531002755147L;

	/**
	 * Internal element pointer.
	 */
	private int position =0;

    /**
     * Returns the current element pointer. 
     *
     * @return the index of the current element pointer
     */
    public int getPosition() {
    	return position;
    }

    /**
     * Sets the internal element pointer. 
     *
     * @param pos index of the current element pointer
     */
    public void setPosition(int pos) {
    	// There is no range check here. The caller must keep pos between 0 and size() - 1 for
    	// get() to succeed. Adding or removing elements never moves the pointer.
    	position = pos;
    }
    
    /**
     * Determines if an element exists. 
     *
     * @return  true if an element exists
     */ 
    private boolean existsElement() {
    	return size() >0;
    }

    /**
     * Determines if a previous element exists. 
     *
     * @return  true if a previous element exists
     */ 
    public boolean existsPreviousElement() {
    	// The size check makes this false for an empty list, even when the pointer is above zero.
    	return ((position > 0) && (size() >0));
    }
    
    /**
     * Determines if a next element exists. 
     *
     * @return  true if a next element exists
     */ 
    public boolean existsNextElement() {
    	// With size 3, position 1 gives true and position 2 gives false.
    	return (position + 1 < size());
    }
    
    /**
     * Sets the position of the object preceding the current. 
     *
     * @return  true if an element exists at the set position 
     */ 
    public boolean setPreviousElement() {
    	if (!existsPreviousElement()) return false;
    	position--;
    	return true;
    }

    /**
     * Sets the position of the object after the current. 
     *
     * @return  true if an element exists at the new set position 
     */ 
    public boolean setNextElement() {
    	if (!existsNextElement()) return false;
    	position++;
    	return true;
    }

    /**
     * Returns the object at the current element pointer. 
     *
     * @return  the object at the current element pointer or null
     *          if the tracker is empty.
     */ 
    public Object get() {
    	// This overloads ArrayList.get(int). It returns null only when the list is empty. A
    	// pointer past the end throws IndexOutOfBoundsException.
    	return existsElement() ? get(position) : null;
    }
    
    /**
     * Removes all objects from the tracker and resets the element pointer. 
     */ 
    public void removeAll() {
    	// This no-argument method is separate from ArrayList.removeAll(Collection). Only this
    	// method resets the pointer; clear() alone leaves it.
    	clear();
    	position = 0;
    }
}
