package ilog.tgo.model;

import ilog.cpl.graphic.views.IlpShelfItemPosition;
import ilog.tgo.graphic.IltGraphicManager;
import ilog.views.IlvRect;

import java.util.Enumeration;

/**
 * An IltObject can implement this interface when it accepts having other objects
 * placed inside it. In general an object on a shelf is not simply an
 * object to place inside an IltShelf, it needs to be associated with the
 * position (xDepth, xSpan), etc. Therefore an object is really placed in a
 * IlpShelfItemPosition instance which extends Rectangle2D.Float to combine
 * the attributes of an object and its position, and uses this to implement this
 * interface's methods to place and retrieve a shelf's contents.
 * In the context of ItemShelf, an item's position's
 * (xIndex, xSpan, yIndex, ySpan) define the relative geometry occupied
 * on the shelf. In the case of the columns of an IltShelf, the item
 * position's xIndex is ignored.
 */

public interface IltShelfItemContainer {

    /**
     * Puts the given item at the given index.  Its xSpan will be the same as
     * the old item at this location. This method has not effect if the index
     * is out of bounds.
     *
     * @param index the slot number or index to put the item in the shelf.
     * @param item the item to place in the shelf.
     *
     * @see #setItem(int, IltObject, float)
     * @see #removeItem(IltObject)
     * @see IltObject#setShelf(IltShelfItemContainer)
     */
    void setItem(int index, IltObject item);

    /**
     * Puts the given item at the given index.  This method has not effect if
     * the index is out of bounds.
     *
     * @param index the slot number or index to put the item in the shelf.
     * @param item the item to place in the shelf.
     * @param span the span to give the item
     *
     * @see #removeItem(IltObject)
     * @see IltObject#setShelf(IltShelfItemContainer)
     */
    void setItem(int index, IltObject item, float span);

    /**
     * Returns the item at the given index. Returns <code>null</code> if the
     * index is out of bounds or there is no item at this index.
     *
     * @param index the slot number or index to put the item in the shelf.
     */
    IltObject getItem(int index);

    /**
     * Returns an enumeration of all the non-<code>null</code> items in this
     * shelf.
     *
     * @see #getItems(int, float)
     */
    Enumeration getItems();

    /**
     * Returns an enumeration of all the non-<code>null</code> items in this
     * shelf that are in contact with the given position.
     *
     * @see #getItems()
     */
    Enumeration getItems(int xIndex, float xSpan);

    /**
     * Returns the index of the given item in this shelf or -1 if the item is
     * not in this shelf.
     *
     * @param item the item being searched for.
     *
     * @see #getItemPosition(IltObject)
     * @see #getItem(int)
     */
    int findItem(IltObject item);

    /**
     * Returns the position at which the given item would be placed on a shelf
     * or <code>null</code> if it cannot be on a shelf. There is no requirement
     * that the item be currently placed on a shelf for this method to return
     * its position.
     *
     * @param item the item whose position is requested.
     *
     * @see #findItem(IltObject)
     * @see #getItem(int)
     */
    IlpShelfItemPosition getItemPosition(IltObject item);

    /**
     * Removes the given item from this shelf.
     *
     * @param item the item being removed.
     */
    boolean removeItem(IltObject item);

    /**
     * Removes all items from this shelf.
     */
    void removeAllItems();

    /**
     * Returns the span of item at the given slot index or 1 if the slot is
     * empty.
     *
     * @param slotIndex the index being queried.
     * @return the span of the item in this shelf.
     */
    float getItemSpan(int slotIndex);

    /**
     * Returns the total number of slots on this shelf. The user of this shelf
     * can query empty slots ({@link #getItem(int)} returns <code>null</code>),
     * occupied slots (return non-<code>null</code>).
     *
     * @return the number of slots defining this shelf.
     */
    int getSlotCount();

    /**
     * Returns the bounding rectangle of the given item. If an item is on
     * this shelf, the bounds are the union of the bounds of each occupied slot.
     * The union encompasses every consecutive item whose span is 1 or less.
     * If this shelf has an overlay and the given item is in one of the
     * impacted row or column numbers in the overlay's bounding rectangle, the
     * union of its bounds is returned. The union looks for intersection
     * relative to the row or column of the given item.
     *
     * @param manager the graphic manager used to resolve the correspondence
     * between the real world objects and their visual representation.
     * @param item the item whose bounds is being queried.
     *
     * @return the rectangle occupied by this shelf given the item argument.
     */
    IlvRect getItemRect(IltGraphicManager manager, IltObject item);

    /**
     * Sets the direction from which the items go away from the shelf.
     * Depending on whether the direction is vertical, the xIndex indicates the
     * depth of the item on the shelf. Otherwise the yIndex indicates the depth
     * of the item. If direction is a constant of IltHacks class, the
     * orientation that is associated to it will replace the orientation of the
     * shelf. Otherwise the orientation argument determines the orientation to
     * associate to the direction argument.
     * In the tree, a direction is used to place the ports on the parent.
     *
     * @param direction the new direction.
     * @param orientation the orientation to associate to the direction.
     *
     * @see #setDirection(int)
     */
    void setDirection(int direction, int orientation);

    /**
     * Sets the direction from which the items go away from the shelf. If the
     * direction is a constant of IltHacks class, the
     * orientation that is associated to it will replace the orientation of the
     * shelf.
     * In the tree, a direction is used to place the ports on the parent.
     *
     * @param direction the new direction.
     *
     * @see #setDirection(int, int)
     */
    void setDirection(int direction);

    /**
     * This method is used to check the validity of this container capability
     * to hold this item at the given position. IltContainedObject will call
     * this method if the validity of containment depends on this object.  The
     * position is the future position of the object in the container, it
     * cannot be considered as stating that the object is currently in the
     * container.
     *
     * @param item the item being placed in this container.
     * @param position the position relative to this container.
     *
     * @exception IltInvalidContainerException will be thrown by this method if
     *            the item cannot be placed in this container at the given
     *            position.
     */
    void checkItem(IltObject item, IlpShelfItemPosition position);

}
