package com.nokia.oss.mofcli.client.explorer;

import com.nokia.oss.mofmet.metaif.cm.ClassDef;

import java.util.EventObject;

/**
 * <p>
 * Class representing the event fired by a {@link ClassTree} when the class
 * hierarchy selection has been modified.
 * </p>
 */
@SuppressWarnings("serial")
public class ClassSelectionEvent extends java.util.EventObject {

    /** The currently selected hierarchies of the {@link ClassTree} */
    private ClassDef[][] myHierarchies;

    /**
     * <p>
     * Create the event given the tree on which the selection occured and the
     * currently selected class hierarchies.
     * </p>
     * 
     * @param sourceTree
     *            The class tree on which the selection occured
     * @param hierarchies
     *            The currently selected class hierarchies
     */
    public ClassSelectionEvent(ClassTree sourceTree, ClassDef[][] hierarchies) {
        super(sourceTree);
        // The array is kept as given, not copied; from ClassTree it is the tree's own selection
        // array, each hierarchy ordered root first and leaf last.
        myHierarchies = hierarchies;
    }

    /**
     * <p>
     * Get the currently selected class hierarchies.
     * </p>
     * 
     * <p>
     * The outer array contains as many elements as there are selected (leafs)
     * classes in the tree. Each inner array is the hierarchy of one of those
     * leafs i.e. each element contains all the parents, up to the root, of the
     * leaf class.
     * </p>
     *
     * @return the currently selected class hierarchies.
     */
    public ClassDef[][] getClassHierarchies() {
        // All listeners receive one event and one array, so a change made by one listener is seen
        // by the next.
        return myHierarchies;
    }
}
