package ilog.cpl.table;

import ilog.cpl.model.IlpAttribute;
import ilog.cpl.table.internal.IlpTableViewSupportContext;
import ilog.cpl.util.IlpAttributeComparator;

import java.util.HashSet;
import java.util.Set;

/**
 * A specialized comparator to handle display-value sorting based on the
 * comparison of the display-value strings of two objects.
 * 
 */
public class IlpTableAttributeComparator extends IlpAttributeComparator {

   /**
    * displayValueAttributes stays null until some attribute compares by display value; null counts
    * as an empty set.
    */
   private IlpTableViewSupportContext viewSupportContext;
   private Set<IlpAttribute> displayValueAttributes;

   /**
    * Create a table attribute comparator that sorts the given
    * {@link IlpAttribute} attribute values of the table view's rows in
    * ascending order.
    * 
    * @param tableView
    *           The IlpTableView to which this is applied, strictly required.
    * @param attribute
    *           The IlpAttribute to support the sorting.
    * 
    * @exception IllegalArgumentException
    *               The tableView is null.
    */
   public IlpTableAttributeComparator(IlpTableView tableView,
         IlpAttribute attribute) {
      this(tableView, attribute, true, false);
   }

   /**
    * Create a table attribute comparator that will sort the given
    * {@link IlpAttribute} attribute values of the table view's rows in the
    * specified direction, optionally using the display-value string.
    * 
    * @param tableView
    *           The IlpTableView to which this is applied, strictly required.
    * @param attribute
    *           The IlpAttribute to support the sorting.
    * @param asc
    *           Ascending or descending sort.
    * @param useDisplayValue
    *           Use the String display value of the attribute values.
    * 
    * @exception IllegalArgumentException
    *               The tableView is null.
    */
   public IlpTableAttributeComparator(IlpTableView tableView,
         IlpAttribute attribute, boolean asc, boolean useDisplayValue) {
      // The superclass constructor runs before the null check, as Java requires, so it has already
      // run when the exception is thrown.
      super(attribute, asc);

      if (null == tableView) {
         throw new IllegalArgumentException(
               "Trying to create a comparator with a null table view");
      }

      // Only the support context is kept; the view itself is not referenced after construction.
      this.viewSupportContext = tableView.getTableViewSupport()
            .getViewSupportContext();

      if (useDisplayValue) {
         this.displayValueAttributes = new HashSet<IlpAttribute>();
         displayValueAttributes.add(attribute);
      }
   }

   /**
    * Create a table attribute comparator that supports the table view sorting
    * of the given {@link IlpAttribute} attribute values of the table view's
    * rows in the specified direction, optionally using the display-value
    * string.
    * 
    * @param viewSupportContext
    *           The IlpTableViewSupportContext to which this is applied,
    *           strictly required.
    * @param attribute
    *           The IlpAttribute to support the sorting.
    * @param asc
    *           Ascending or descending sort.
    * @param useDisplayValue
    *           Use the String display value of the attribute values.
    * 
    * @exception IllegalArgumentException
    *               The viewSupportContext is null.
    */
   public IlpTableAttributeComparator(IlpTableViewSupportContext viewSupportContext,
         IlpAttribute attribute, boolean asc, boolean useDisplayValue) {
      super(attribute, asc);

      if (null == viewSupportContext) {
         throw new IllegalArgumentException(
               "Trying to create a comparator with a null table view support");
      }

      this.viewSupportContext = viewSupportContext;

      if (useDisplayValue) {
         this.displayValueAttributes = new HashSet<IlpAttribute>();
         displayValueAttributes.add(attribute);
      }
   }

   @Override
   public void setDirectionAndOrder(IlpAttribute att, int byClick, boolean asc) {
      // This overload always reverts att to comparing raw values.
      if (null != displayValueAttributes) {
         displayValueAttributes.remove(att);
      }
      super.setDirectionAndOrder(att, byClick, asc);
   }

   /**
    * Configure the sorting direction for the given IlpAttribute.
    * <p>
    * A null IlpAttribute att is forbidden and an
    * {@link IllegalArgumentException} is thrown instead.
    * 
    * @param att
    *           The attribute on which sorting criterion should be done.
    * @param byClick
    *           The order of the attribute.
    * @param asc
    *           Is the comparing done in ascending direction.
    * @param useDisplayValue
    *           Use the String display value of the attribute values.
    * 
    * @exception IllegalArgumentException
    *               The attribute att is null.
    */
   public void setDirectionAndOrder(IlpAttribute att, int byClick, boolean asc,
         boolean useDisplayValue) {
      if (null == att) {
         throw new IllegalArgumentException("Sorting attribute cannot be null");
      }

      // The set is created lazily. Adding an attribute twice has no effect.
      if (useDisplayValue) {
         if (null == displayValueAttributes) {
            this.displayValueAttributes = new HashSet<IlpAttribute>();
         }
         displayValueAttributes.add(att);
      } else if (null != displayValueAttributes) {
         displayValueAttributes.remove(att);
      }
      super.setDirectionAndOrder(att, byClick, asc);
   }

   /**
    * Tells whether to use the value (comparable) of the given attribute or the
    * display value.
    * 
    * @param att
    *           the IlpAttribute to check.
    * @return true if the value used is the display value.
    */
   public boolean isUsingDisplayValue(IlpAttribute att) {
      return null != displayValueAttributes && displayValueAttributes.contains(att);
   }

   @Override
   public void removeSortedAttribute(IlpAttribute att) {
      if (null != displayValueAttributes) {
         displayValueAttributes.remove(att);
      }
      // att is also removed from the display-value set, so sorting on it again later defaults to
      // raw values unless requested otherwise.
      super.removeSortedAttribute(att);
   }

   @Override
   protected int compareObjectsByAttribute(Object o1, Object o2,
         IlpAttribute att) {
      if (isUsingDisplayValue(att)) {
         // Both objects must be IlpTableRow and both display values non-null. The strings compare
         // lexically and case-sensitively, so "10" sorts before "9".
         return this.viewSupportContext
               .getDisplayValue((IlpTableRow) o1, att)
               .compareTo(
                     this.viewSupportContext.getDisplayValue((IlpTableRow) o2,
                           att));
      }
      // Default
      return super.compareObjectsByAttribute(o1, o2, att);
   }
}
