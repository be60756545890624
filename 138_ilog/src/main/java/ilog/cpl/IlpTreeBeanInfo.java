/*
 * Describes the IlpTree component to JavaBeans tools by extending IlvBeanInfo. getBeanDescriptor
 * builds the class-level descriptor, getPropertyDescriptors joins the inherited descriptors with
 * thirteen tree-specific ones, and getIcon maps each standard BeanInfo icon kind to a GIF
 * resource. Every descriptor is built through inherited create helpers from an Object array of
 * alternating attribute names and values, and each array names this class as its resourceBundle.
 * The methods share no mutable state, because the only field is the constant class they all
 * describe, so they can be called in any order and more than once.
 */
package ilog.cpl;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Bean descriptor for the IlpTree class.
 */
public class IlpTreeBeanInfo
    extends IlvBeanInfo {

    /**
     * The single Class reference passed to every create, lookup and merge helper below, so the
     * bean descriptor, the property descriptors and the superclass lookup all target the same
     * type; changing it retargets all of them at once.
     */
    private static final Class treeClass = IlpTree.class;

    /**
     * Gets the bean descriptor for IlpTree.
     */
    @Override
    public BeanDescriptor getBeanDescriptor() {
        // Entries pair up by position: an even index holds an attribute name and the next index
        // holds its value, so adding an attribute means adding exactly two elements in that order.
        // The array holds Objects, so flags appear as Boolean constants, and FOLDER and TOOLBAR
        // are both given the value JTGO.
        return  createBeanDescriptor(treeClass,
                                     new Object[] {
                                     "shortDescription",
                                     "Tree Component",
                                     "isContainer",
                                     Boolean.FALSE,
                                     "FOLDER",
                                     "JTGO",
                                     "TOOLBAR",
                                     "JTGO",
                                     "resourceBundle",
                                     "ilog.cpl.IlpTreeBeanInfo"});
    }

    /**
     * Returns no additional bean info.
     */
    @Override
    public BeanInfo[] getAdditionalBeanInfo() {
        // Under the java.beans BeanInfo contract, a null result means there is no further BeanInfo
        // to consult, so this method adds nothing beyond the descriptors this class builds itself.
        return null;
    }

    /**
     * Overrides the default implementation to return the properties for
     * IlpTree.
     */
    @Override
    public PropertyDescriptor[] getPropertyDescriptors() {
        // Takes the inherited properties from the first element of the array that
        // getSuperClassBeanInfo returns for treeClass. The code requires that array to be non-null
        // and to have at least one element, because indexing it otherwise throws. The descriptor
        // array read from it may itself be null, and the next statement allows for that.
        PropertyDescriptor[] superPropertyDescriptors =
            getSuperClassBeanInfo(treeClass)[0].getPropertyDescriptors();

        int count = (superPropertyDescriptors != null)
            ? superPropertyDescriptors.length
            : 0;

        // Thirteen descriptors, one per IlpTree property, each given as name/value pairs with keys
        // named after FeatureDescriptor flags. view, model and controller are bound and expert.
        // selectionModel and dataSource are the only entries marked non-expert. The two scroll bar
        // policies are bound too, but they set preferred instead of expert, hidden and
        // constrained: the horizontal one is preferred and the vertical one is not. The remaining
        // entries are not bound, hidden or constrained, and are marked expert. Adding a property
        // means adding one more createPropertyDescriptor entry to this array.
        PropertyDescriptor[] pd = new PropertyDescriptor[] {
            createPropertyDescriptor(treeClass,
                                     "view",
                                     new Object[] {
                                     "shortDescription",
                                     "View Part of the MVC",
                                     "bound",
                                     Boolean.TRUE,
                                     "displayName",
                                     "view",
                                     "expert",
                                     Boolean.TRUE,
                                     "hidden",
                                     Boolean.FALSE,
                                     "constrained",
                                     Boolean.FALSE,
                                     "resourceBundle",
                                     "ilog.cpl.IlpTreeBeanInfo"}),
            createPropertyDescriptor(treeClass,
                                     "model",
                                     new Object[] {
                                     "shortDescription",
                                     "Model Part of the MVC",
                                     "bound",
                                     Boolean.TRUE,
                                     "displayName",
                                     "model",
                                     "expert",
                                     Boolean.TRUE,
                                     "hidden",
                                     Boolean.FALSE,
                                     "constrained",
                                     Boolean.FALSE,
                                     "resourceBundle",
                                     "ilog.cpl.IlpTreeBeanInfo"}),
            createPropertyDescriptor(treeClass,
                                     "controller",
                                     new Object[] {
                                     "shortDescription",
                                     "Controller Part of the MVC",
                                     "bound",
                                     Boolean.TRUE,
                                     "displayName",
                                     "controller",
                                     "expert",
                                     Boolean.TRUE,
                                     "hidden",
                                     Boolean.FALSE,
                                     "constrained",
                                     Boolean.FALSE,
                                     "resourceBundle",
                                     "ilog.cpl.IlpTreeBeanInfo"}),
            createPropertyDescriptor(treeClass,
                                     "selectionModel",
                                     new Object[] {
                                     "shortDescription",
                                     "Handles the Selection of Tree Nodes",
                                     "bound",
                                     Boolean.FALSE,
                                     "displayName",
                                     "selection model",
                                     "expert",
                                     Boolean.FALSE,
                                     "hidden",
                                     Boolean.FALSE,
                                     "constrained",
                                     Boolean.FALSE,
                                     "resourceBundle",
                                     "ilog.cpl.IlpTreeBeanInfo"}),
            createPropertyDescriptor(treeClass,
                                     "sortComparator",
                                     new Object[] {
                                     "shortDescription",
                                     "Comparator Used for Sorting the " +
                                     "Business Objects",
                                     "bound",
                                     Boolean.FALSE,
                                     "displayName",
                                     "sort comparator",
                                     "expert",
                                     Boolean.TRUE,
                                     "hidden",
                                     Boolean.FALSE,
                                     "constrained",
                                     Boolean.FALSE,
                                     "resourceBundle",
                                     "ilog.cpl.IlpTreeBeanInfo"}),
            createPropertyDescriptor(treeClass,
                                     "cellRenderer",
                                     new Object[] {
                                     "shortDescription",
                                     "Renderer for Tree Cell",
                                     "bound",
                                     Boolean.FALSE,
                                     "displayName",
                                     "cell renderer",
                                     "expert",
                                     Boolean.TRUE,
                                     "hidden",
                                     Boolean.FALSE,
                                     "constrained",
                                     Boolean.FALSE,
                                     "resourceBundle",
                                     "ilog.cpl.IlpTreeBeanInfo"}),
            createPropertyDescriptor(treeClass,
                                     "viewInteractor",
                                     new Object[] {
                                     "shortDescription",
                                     "Handles User Gestures in the View",
                                     "bound",
                                     Boolean.FALSE,
                                     "displayName",
                                     "view interactor",
                                     "expert",
                                     Boolean.TRUE,
                                     "hidden",
                                     Boolean.FALSE,
                                     "constrained",
                                     Boolean.FALSE,
                                     "resourceBundle",
                                     "ilog.cpl.IlpTreeBeanInfo"}),
            createPropertyDescriptor(treeClass,
                                     "dataSource",
                                     new Object[] {
                                     "shortDescription",
                                     "Contains the Business Objects to be " +
                                     "Represented",
                                     "bound",
                                     Boolean.FALSE,
                                     "displayName",
                                     "data source",
                                     "expert",
                                     Boolean.FALSE,
                                     "hidden",
                                     Boolean.FALSE,
                                     "constrained",
                                     Boolean.FALSE,
                                     "resourceBundle",
                                     "ilog.cpl.IlpTreeBeanInfo"}),
            createPropertyDescriptor(treeClass,
                                     "adapter",
                                     new Object[] {
                                     "shortDescription",
                                     "Adapter Connecting the Tree Component " +
                                     "to its Data Source",
                                     "bound",
                                     Boolean.FALSE,
                                     "displayName",
                                     "adapter",
                                     "expert",
                                     Boolean.TRUE,
                                     "hidden",
                                     Boolean.FALSE,
                                     "constrained",
                                     Boolean.FALSE,
                                     "resourceBundle",
                                     "ilog.cpl.IlpTreeBeanInfo"}),
            createPropertyDescriptor(treeClass,
                                     "filter",
                                     new Object[] {
                                     "shortDescription",
                                     "Filter Defining which Business Objects " +
                                     "are Displayed",
                                     "bound",
                                     Boolean.FALSE,
                                     "displayName",
                                     "filter",
                                     "expert",
                                     Boolean.TRUE,
                                     "hidden",
                                     Boolean.FALSE,
                                     "constrained",
                                     Boolean.FALSE,
                                     "resourceBundle",
                                     "ilog.cpl.IlpTreeBeanInfo"}),
            createPropertyDescriptor(treeClass,
                                     "verticalScrollBarPolicy",
                                     new Object[] {
                                     "preferred",
                                     Boolean.FALSE,
                                     "bound",
                                     Boolean.TRUE,
					 "shortDescription",
                                     "Vertical Scrollbar Policy",
                                     "displayName",
                                     "vertical scroll bar policy",
                                     "resourceBundle",
                                     "ilog.cpl.IlpTreeBeanInfo" }),
            createPropertyDescriptor(treeClass,
                                     "horizontalScrollBarPolicy",
                                     new Object[] {
                                     "preferred",
                                     Boolean.TRUE,
                                     "bound",
                                     Boolean.TRUE,
                                     "shortDescription",
                                     "Horizontal Scrollbar Policy",
                                     "displayName",
                                     "horizontal scroll bar policy",
                                     "resourceBundle",
                                     "ilog.cpl.IlpTreeBeanInfo"}),
            createPropertyDescriptor(treeClass,
				     "styleSheets",
				     new Object[] {
					 "shortDescription",
					 "Cascading Style Sheets",
					 "bound",
					 Boolean.FALSE,
					 "displayName",
					 "style sheets",
					 "expert",
					 Boolean.TRUE,
					 "hidden",
					 Boolean.FALSE,
					 "constrained",
					 Boolean.FALSE,
					 "resourceBundle",
					 "ilog.cpl.IlpTreeBeanInfo" }),
        };

        // Combines the inherited descriptors and the local ones into the single array handed back
        // to introspection. The final false argument, and a null superPropertyDescriptors if that
        // occurs, are passed unchanged to the inherited merge helper, which decides how they are
        // handled.
        return mergePropertyDescriptors(treeClass,
                                        superPropertyDescriptors,
                                        pd,
                                        false);
    }

    /**
     * Overrides the default implementation to return the icons for this Bean.
     */
    @Override
    public Image getIcon(int kind) {
        // Starts as null so that an unmatched kind, or a load that yields null, reaches the
        // fallback below.
        Image image = null;

        // kind is expected to be one of the four BeanInfo icon constants. Each case picks a GIF by
        // color or mono and by 16 or 32 pixel size; for example, ICON_MONO_32x32 loads
        // beans/images/IlpTreeMono32.gif. There is no default case, so any other value skips the
        // switch with image still null.
        switch(kind) {
            case BeanInfo.ICON_COLOR_16x16:
                // The paths are relative string literals handed to the inherited loadImage, so
                // renaming or moving the GIF files requires changing these literals to match.
                image = loadImage("beans/images/IlpTreeColor16.gif");
                // Each break stops fall-through. Without this one, a 16x16 color request would
                // carry on to load the 32x32 color image and return that instead.
                break;
            case BeanInfo.ICON_COLOR_32x32:
                image = loadImage("beans/images/IlpTreeColor32.gif");
                break;
            case BeanInfo.ICON_MONO_16x16:
                image = loadImage("beans/images/IlpTreeMono16.gif");
                break;
            case BeanInfo.ICON_MONO_32x32:
                image = loadImage("beans/images/IlpTreeMono32.gif");
                break;
        }

        // Reached with null when kind matched no case or loadImage returned null. Only then is the
        // superclass consulted, so a GIF loaded here takes precedence.
        if (image == null) {
            // Delegates to the superclass implementation for the same kind, and whatever it
            // returns, null included, is passed back unchanged.
            image = super.getIcon(kind);
        }

        // A null result tells the caller that no icon of that kind is available, as the
        // BeanInfo.getIcon contract allows.
        return image;
    }
}
