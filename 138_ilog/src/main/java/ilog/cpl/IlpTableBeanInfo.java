/*
 * Describes the IlpTable component to JavaBeans builder tools through a bean descriptor, a list of
 * property descriptors and a set of icons. Each descriptor is built from an array of alternating
 * attribute names and values. The table's own property descriptors are merged with those taken
 * from the superclass's bean info, so inherited properties still show up. Icons come from images
 * bundled under beans/images. If an image is not found, the icon lookup falls back to the parent
 * class. The methods share no state apart from the constant class reference, so tools may call
 * them in any order.
 */
package ilog.cpl;

import ilog.views.util.beans.IlvBeanInfo;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * Builds on IlvBeanInfo, which supplies the helpers used below: createBeanDescriptor,
 * createPropertyDescriptor, getSuperClassBeanInfo, mergePropertyDescriptors and loadImage.
 */
public class IlpTableBeanInfo
    extends IlvBeanInfo {

  /**
   * The single class every descriptor below refers to, so changing it retargets the bean
   * descriptor, all property descriptors and the superclass lookup together.
   */
  private final static Class tableClass = IlpTable.class;

  /**
   * Returns a fresh descriptor on each call, since nothing is cached in a field.
   */
  public BeanDescriptor getBeanDescriptor() {
    // The attribute array is read in pairs, each name followed by its value, so adding an
    // attribute means adding both entries in order; an odd count would misalign every pair after
    // it. "isContainer" set to FALSE tells builder tools not to treat the table as a container for
    // child components.
    return  createBeanDescriptor (
        tableClass,
        new Object[] { "shortDescription", "Table Component",
                       "isContainer", Boolean.FALSE,
                       "FOLDER", "JTGO",
                       "TOOLBAR", "JTGO",
                       "resourceBundle",
                       "ilog.cpl.IlpTableBeanInfo" }
        );
  }

  public BeanInfo[] getAdditionalBeanInfo() {
    // Under the java.beans BeanInfo contract, null means there are no additional BeanInfo objects
    // to combine with this one. Inherited properties are instead merged explicitly in
    // getPropertyDescriptors.
    return null;
  }

  /**
   * Takes the property descriptors from the first BeanInfo that getSuperClassBeanInfo returns for
   * the table class. It then builds the table's own descriptors and merges both arrays with
   * mergePropertyDescriptors, so the result covers inherited and declared properties alike.
   */
  public PropertyDescriptor[] getPropertyDescriptors() {
    // Obtains descriptions of inherited properties
    PropertyDescriptor[] superPds = getSuperClassBeanInfo(tableClass)[0].
                                    getPropertyDescriptors();
    int superCount = superPds != null?superPds.length:0;

    // Declares fourteen properties, and each name must match a property of IlpTable. Every entry
    // marks the property as not bound, not constrained and not hidden. Ten are flagged expert,
    // which java.beans tools show only in expert mode. The four that are not expert are
    // dataSource, acceptedClassName, fixedColumnCount and reorderingAllowed. Every entry passes
    // the same resource bundle name as the bean descriptor.
    PropertyDescriptor[] pds = new PropertyDescriptor[] {
       createPropertyDescriptor(tableClass, "view",
                                new Object[] {
                                  "shortDescription", "View Part of the MVC",
                                  "bound", Boolean.FALSE,
                                  "displayName", "view",
                                  "expert", Boolean.TRUE,
                                  "hidden", Boolean.FALSE,
                                  "constrained", Boolean.FALSE,
                                  "resourceBundle",
                                  "ilog.cpl.IlpTableBeanInfo" }
),
       createPropertyDescriptor(tableClass, "controller",
                                new Object[] {
                                  "shortDescription", "Controller Part of the MVC",
                                  "bound", Boolean.FALSE,
                                  "displayName", "controller",
                                  "expert", Boolean.TRUE,
                                  "hidden", Boolean.FALSE,
                                  "constrained", Boolean.FALSE,
                                  "resourceBundle",
                                  "ilog.cpl.IlpTableBeanInfo" }
),
       createPropertyDescriptor(tableClass, "model",
                                new Object[] {
                                  "shortDescription", "Model Part of the MVC",
                                  "bound", Boolean.FALSE,
                                  "displayName", "model",
                                  "expert", Boolean.TRUE,
                                  "hidden", Boolean.FALSE,
                                  "constrained", Boolean.FALSE,
                                  "resourceBundle",
                                  "ilog.cpl.IlpTableBeanInfo" }
),
       createPropertyDescriptor(tableClass, "dataSource",
                                new Object[] {
                                  "shortDescription",
                                  "Contains the Business Objects to be Represented",
                                  "bound", Boolean.FALSE,
                                  "displayName", "dataSource",
                                  "expert", Boolean.FALSE,
                                  "hidden", Boolean.FALSE,
                                  "constrained", Boolean.FALSE,
                                  "resourceBundle",
                                  "ilog.cpl.IlpTableBeanInfo" }
),

       createPropertyDescriptor(tableClass, "adapter",
                                new Object[] {
                                  "shortDescription",
                                  "Adapter Connecting the Table Component to its Data Source",
                                  "bound", Boolean.FALSE,
                                  "displayName", "adapter",
                                  "expert", Boolean.TRUE,
                                  "hidden", Boolean.FALSE,
                                  "constrained", Boolean.FALSE,
                                  "resourceBundle",
                                  "ilog.cpl.IlpTableBeanInfo" }
),
       createPropertyDescriptor(tableClass, "acceptedClassName",
                                new Object[] {
                                  "shortDescription", "Class that will be Displayed in the Table",
                                  "bound", Boolean.FALSE,
                                  "displayName", "acceptedClassName",
                                  "expert", Boolean.FALSE,
                                  "hidden", Boolean.FALSE,
                                  "constrained", Boolean.FALSE,
                                  "resourceBundle",
                                  "ilog.cpl.IlpTableBeanInfo" }
),
       createPropertyDescriptor(tableClass, "filter",
                                new Object[] {
                                  "shortDescription", "Filter Defining which Business Objects are Displayed",
                                  "bound", Boolean.FALSE,
                                  "displayName", "filter",
                                  "expert", Boolean.TRUE,
                                  "hidden", Boolean.FALSE,
                                  "constrained", Boolean.FALSE,
                                  "resourceBundle",
                                  "ilog.cpl.IlpTableBeanInfo" }
),       createPropertyDescriptor(tableClass, "fixedColumnCount",
                                new Object[] {
                                  "shortDescription", "Number of Fixed Columns",
                                  "bound", Boolean.FALSE,
                                  "displayName", "fixedColumnCount",
                                  "expert", Boolean.FALSE,
                                  "hidden", Boolean.FALSE,
                                  "constrained", Boolean.FALSE,
                                  "resourceBundle",
                                  "ilog.cpl.IlpTableBeanInfo" }
),
       createPropertyDescriptor(tableClass, "reorderingAllowed",
                                new Object[] {
                                  "shortDescription", "Allows or Disallows Reordering Columns",
                                  "bound", Boolean.FALSE,
                                  "displayName", "reorderingAllowed",
                                  "expert", Boolean.FALSE,
                                  "hidden", Boolean.FALSE,
                                  "constrained", Boolean.FALSE,
                                  "resourceBundle",
                                  "ilog.cpl.IlpTableBeanInfo" }
),
       createPropertyDescriptor(tableClass, "viewInteractor",
                                new Object[] {
                                  "shortDescription", "Handles User Gestures in the View",
                                  "bound", Boolean.FALSE,
                                  "displayName", "viewInteractor",
                                  "expert", Boolean.TRUE,
                                  "hidden", Boolean.FALSE,
                                  "constrained", Boolean.FALSE,
                                  "resourceBundle",
                                  "ilog.cpl.IlpTableBeanInfo" }
),
       createPropertyDescriptor(tableClass, "headerInteractor",
                                new Object[] {
                                  "shortDescription", "Handles User Gestures in the Table Header",
                                  "bound", Boolean.FALSE,
                                  "displayName", "headerInteractor",
                                  "expert", Boolean.TRUE,
                                  "hidden", Boolean.FALSE,
                                  "constrained", Boolean.FALSE,
                                  "resourceBundle",
                                  "ilog.cpl.IlpTableBeanInfo" }
),
       createPropertyDescriptor(tableClass, "headerRenderer",
                                new Object[] {
                                  "shortDescription", "Renderer for Table Header Cells",
                                  "bound", Boolean.FALSE,
                                  "displayName", "headerRenderer",
                                  "expert", Boolean.TRUE,
                                  "hidden", Boolean.FALSE,
                                  "constrained", Boolean.FALSE,
                                  "resourceBundle",
                                  "ilog.cpl.IlpTableBeanInfo" }
),
      createPropertyDescriptor(tableClass, "defaultRenderer",
                                new Object[] {
                                  "shortDescription", "Renderer for Table Cells",
                                  "bound", Boolean.FALSE,
                                  "displayName", "defaultRenderer",
                                  "expert", Boolean.TRUE,
                                  "hidden", Boolean.FALSE,
                                  "constrained", Boolean.FALSE,
                                  "resourceBundle",
                                  "ilog.cpl.IlpTableBeanInfo" }
),
       createPropertyDescriptor(tableClass, "styleSheets",
                                new Object[] {
                                  "shortDescription", "Cascading Style Sheets",
                                  "bound", Boolean.FALSE,
                                  "displayName", "styleSheets",
                                  "expert", Boolean.TRUE,
                                  "hidden", Boolean.FALSE,
                                  "constrained", Boolean.FALSE,
                                  "resourceBundle",
                                  "ilog.cpl.IlpTableBeanInfo" }
)
         };
    // Merges with inherited property descriptors
    return mergePropertyDescriptors(tableClass, superPds, pds, false);
  }

  /**
   * Maps the requested icon kind to a bundled image and falls back to the inherited lookup when no
   * image results.
   */
  public java.awt.Image getIcon(int iconKind) {
    // Stays null unless a case below loads something, and a null value is what triggers the
    // fallback at the end.
    java.awt.Image img = null;

    // Only the four standard BeanInfo icon kinds are handled: colour and mono, each at 16x16 and
    // 32x32. For example, ICON_MONO_16x16 loads beans/images/IlpTableMono16.gif.
    switch(iconKind) {
      case BeanInfo.ICON_COLOR_32x32:
        img = loadImage("beans/images/IlpTableColor32.gif");
        break;
      case BeanInfo.ICON_COLOR_16x16:
        img = loadImage("beans/images/IlpTableColor16.gif");
        break;
      case BeanInfo.ICON_MONO_32x32:
        img = loadImage("beans/images/IlpTableMono32.gif");
        break;
      case BeanInfo.ICON_MONO_16x16:
        img = loadImage("beans/images/IlpTableMono16.gif");
        break;
       // Any other kind leaves img null, so the answer comes from the superclass.
       default:
        break;
    }
    // Covers both an unrecognised kind and a recognised kind whose image loadImage could not
    // supply. For example, ICON_COLOR_32x32 with a missing IlpTableColor32.gif still reaches
    // super.getIcon(ICON_COLOR_32x32) rather than returning null directly.
    return (img == null ? super.getIcon(iconKind):img);
  }
}
