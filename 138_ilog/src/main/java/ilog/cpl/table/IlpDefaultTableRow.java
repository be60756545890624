/*
 * Represents one table row by handing all attribute storage, value listeners, event firing,
 * editing and CSS type and ID lookups to an IlpRepresentationObjectSupport that each constructor
 * builds with this row as its owner. The only state the row keeps itself is a cached CSS class
 * string. That string is worked out on the first call to getCSSClasses: from the wrapped object
 * when there is one, otherwise from the support.
 */
package ilog.cpl.table;

import ilog.cpl.css.internal.IlpCSSObject;
import ilog.cpl.model.AttributeValueEvent;
import ilog.cpl.model.AttributeValueListener;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeGroup;
import ilog.cpl.model.IlpAttributeValueHolder;
import ilog.cpl.model.IlpExtendedAttributeGroup;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObjectSupport;
import ilog.cpl.model.edit.IlpRepresentationObjectEditor;
import ilog.cpl.model.internal.IlpModelUtilities;
import ilog.cpl.service.IlpContext;

public class IlpDefaultTableRow implements IlpTableRow, IlpCSSObject {
   /**
    * Holds the attribute group, the optional wrapped object and the listeners; every IlpTableRow
    * accessor below reads or writes through it.
    */
   private IlpRepresentationObjectSupport representationSupport;
   /**
    * Cache for getCSSClasses, where null means not yet computed.
    */
   private String cssClasses;

   /**
    * Constructs a new row containing the attributes of the table.
    */
   public IlpDefaultTableRow(IlpObject ilpObject,
                             IlpExtendedAttributeGroup attributeGroup) {
      // Wraps an existing object so that its attributes back the row's values.
      representationSupport =
         new IlpRepresentationObjectSupport(this, attributeGroup, ilpObject);
      cssClasses = null;
   }

   /**
    * Constructs a new empty row containing the attributes of the table.
    */
   public IlpDefaultTableRow(IlpAttributeGroup attributeGroup) {
      // No object is passed here, so getCSSClasses takes the support branch instead of reading an
      // object.
      representationSupport = new IlpRepresentationObjectSupport(this, attributeGroup);
      cssClasses = null;
   }

   public IlpObject getIlpObject() {
      return representationSupport.getIlpObject();
   }

   public IlpAttributeGroup getAttributeGroup() {
      return representationSupport.getAttributeGroup();
   }

   public Object getAttributeValue(IlpAttribute attribute) {
      return representationSupport.getAttributeValue(attribute);
   }

   public boolean hasAttributeValue(IlpAttribute attribute) {
      return representationSupport.hasAttributeValue(attribute);
   }

   public void setAttributeValue(IlpAttribute attribute, Object value) {
      representationSupport.setAttributeValue(attribute, value);
   }

   public Object getAttributeValue(String attributeName) {
      return representationSupport.getAttributeValue(attributeName);
   }

   public void setAttributeValue(String attributeName, Object value) {
      representationSupport.setAttributeValue(attributeName, value);
   }

   public void addAttributeValueListener(AttributeValueListener listener) {
      representationSupport.addAttributeValueListener(listener);
   }

   public void removeAttributeValueListener(AttributeValueListener listener) {
      representationSupport.removeAttributeValueListener(listener);
   }

   public void fireEvent(AttributeValueEvent event) {
      representationSupport.fireEvent(event);
   }

   public IlpRepresentationObjectEditor getEditor() {
      return representationSupport.getEditor();
   }

   public String getCSSType() {
      return representationSupport.getCSSType();
   }

   public String getCSSID(IlpContext ctx) {
      return representationSupport.getCSSID(ctx);
   }

   public String getCSSClasses() {
      // The cache is filled only while null, so a computed null result is worked out again on the
      // next call.
      if (cssClasses == null) {
         IlpAttributeValueHolder avh = getIlpObject();
         if (avh != null) {
            // An object that already supplies CSS classes is asked directly; any other object gets
            // a class list built from the names of its attribute group.
            if (avh instanceof IlpCSSObject) {
               cssClasses = ((IlpCSSObject)avh).getCSSClasses();
            } else {
               cssClasses =
                  IlpModelUtilities.getAttributeGroupNames(avh.getAttributeGroup(),
                                                           null);
            }
         } else {
            // With no wrapped object, the support supplies the classes.
            cssClasses = representationSupport.getCSSClasses();
         }
      }
      return cssClasses;
   }
}
