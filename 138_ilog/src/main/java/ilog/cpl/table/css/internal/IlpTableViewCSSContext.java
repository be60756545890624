/*
 * Applies CSS style sheets to a table view: its rows, its cells, its column headers, the business
 * class it accepts and its fixed column count. Row and cell work goes through the table object CSS
 * model, which is pointed at one object or cell with setCell and reset to null afterwards. Header
 * work goes through a separate attribute CSS model built from the table's attribute group. The
 * customizedClasses map records which class and which column names have already been styled, so
 * declarations are applied once until a setStyleSheets call clears it. Property lookups try the
 * CSS "class" declaration first, then the customization classes, and finally read the
 * customization objects directly.
 */
package ilog.cpl.table.css.internal;

import ilog.cpl.graphic.IlpGraphicViewStyleManager;
import ilog.cpl.css.internal.IlpAbstractCustomization;
import ilog.cpl.css.internal.IlpCSSConstants;
import ilog.cpl.css.internal.IlpCustomization;
import ilog.cpl.css.internal.IlpMutableObjectCustomization;
import ilog.cpl.css.internal.IlpObjectCSSModel;
import ilog.cpl.css.internal.IlpPropertySupport;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.graphic.css.internal.IlpViewCSSContext;
import ilog.cpl.graphic.css.renderer.IlpInteractorRenderer;
import ilog.cpl.graphic.internal.IlpGraphicViewSupport;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeGroup;
import ilog.cpl.model.IlpClass;
import ilog.cpl.model.IlpExtendedAttributeGroup;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.IlpStyleManager;
import ilog.cpl.table.IlpTableModel;
import ilog.cpl.table.IlpTableView;
import ilog.cpl.table.css.IlpTableClassCustomization;
import ilog.cpl.table.css.IlpTableHeaderCustomization;
import ilog.cpl.table.internal.IlpTableViewSupport;
import ilog.cpl.table.internal.IlpTableViewSupportContext;
import ilog.views.util.css.IlvCSS;
import ilog.views.util.css.parser.DeclarationValue;
import ilog.views.util.cssbeans.IlvCSSBeans;
import ilog.views.util.styling.IlvStylingException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * CSS style context for table views: extends convenient CSS context methods to
 * support the cases on table views only.
 */
public class IlpTableViewCSSContext extends IlpViewCSSContext {
   /**
    * Key in customizedClasses under which column names are recorded when the table has no accepted
    * business class, so header customization still runs only once per column in that case.
    */
   private static final String tableAttributesKey = "IlpTableAttributes";

   /**
    * Header CSS model. It is null when the table model has no attribute group or when
    * updateAttributeModel receives null, and every user checks for null before use.
    */
   protected IlpTableAttributeCSSModel attributeModel;
   /**
    * Maps a class name, or tableAttributesKey, to a List of column names whose header is already
    * customized. The presence of a class key also marks that class as customized by
    * customizeAcceptedClass. Both setStyleSheets overloads empty it so that new sheets are applied
    * again.
    */
   protected Map customizedClasses;

   /**
    * Created on the first getClassCustomization call and reused afterwards. Each call overwrites
    * its style and pseudo-classes, so a reference kept from an earlier call reflects only the
    * latest call.
    */
   protected IlpMutableTableClassCustomization classCustomization;
   /**
    * Created on the first getAttributeCustomization call and shared in the same way. Each call
    * rebinds it to a new attribute, style and pseudo-classes.
    */
   protected IlpMutableTableHeaderCustomization headerCustomization;


   /**
    * Protected constructor for subclasses. Controls the CSS type for this
    * context.
    * 
    * @see #IlpTableViewCSSContext(IlpTableView, String)
    */
   protected IlpTableViewCSSContext(IlpGraphicView theView,
                                    String theTable,
                                    String selectorType) {
      // The map is created here so that every constructor path has it; the methods below use it
      // without a null check.
      super(theView, theTable, selectorType);
      customizedClasses = new HashMap();
   }

   /**
    * Creates and initializes a table view CSS context.
    * 
    * @param theView The table view for which we need a context
    * @param theTable The id of the table view
    */
   public IlpTableViewCSSContext(IlpTableView theView, String theTable) {
      // Passes the literal "Table" as the second argument and the given id as the third argument
      // to the protected constructor.
      this(theView, "Table", theTable);
   }

   /**
    * Gets the interactor renderer of the table view.
    * 
    * @return the interactor's renderer for the table view
    */
   protected IlpInteractorRenderer getInteractorRenderer() {
      return getViewSupport().getInteractorRenderer();
   }

   protected IlpTableViewSupport getViewSupport() {
      // Casts the view to IlpTableView, so a context built through the protected constructor with
      // any other kind of view fails here with a ClassCastException.
      return ((IlpTableView) getView()).getTableViewSupport();
   }

   // Create the table module configuration model.
   protected void moduleModelLazyInitialization() {
      // The module name becomes the root's CSS type, which
      // IlpTableViewConfigurationCSSModel.getType returns for its root.
      this.moduleModel = new IlpTableViewConfigurationCSSModel(getViewSupport(),
                                                               this.moduleName);
   }

   // Attribute selectors are not queried for table views.
   protected void queryAttributeSelectors() {}

   /**
    * Set a new set of style sheets, or merge several new styles sheets into the
    * current ones.
    */
   public void setStyleSheets(String[] incomingStyleSheets)
            throws IlvStylingException {
      super.setStyleSheets(incomingStyleSheets);
      // Wildcard matching is switched on again after the superclass has installed the sheets, so
      // it holds for whatever interpretation is current.
      this.interpretation.setWildcardEnabled(true);
      // Forgetting the customized classes makes the next customizeClassDependentComponents call
      // re-apply header and class declarations under the new sheets.
      this.customizedClasses.clear();
   }

   /**
    * Set or replace a style sheet in the current cascade, or add a new one.
    */
   public void setStyleSheets(int index, String styleSheet)
            throws IlvStylingException {
      // Same follow-up as the array overload: wildcards are enabled again and the class cache is
      // dropped, so a single replaced sheet also reaches the headers.
      super.setStyleSheets(index, styleSheet);
      this.interpretation.setWildcardEnabled(true);
      this.customizedClasses.clear();
   }

   /**
    * Re-customizes the view and the components that depend on the accepted
    * class.
    */
   public synchronized void customize() {
      // The superclass customization runs first; the class-dependent parts are applied after it.
      super.customize();
      customizeClassDependentComponents();
   }

   public synchronized void customizeClassDependentComponents() {
      // Without an interpretation nothing is customized. The order matters: customizeAcceptedClass
      // creates the class entry holding an empty list, and customizeTableHeader then fills that
      // list with column names.
      if (interpretation != null) {
         customizeAcceptedClass();
         customizeTableHeader();
         customizeFixedColumnCount();
      }
   }

   /**
    * Customizes a row. If the attribute is not null, the customization is
    * performed on the cell (row+attribute) instead.
    */
   public synchronized Object customizeObject(IlpRepresentationObject object,
                                              IlpAttribute attribute,
                                              String[] pseudoClasses,
                                              Object customizable) {
      // With no interpretation the customizable object is returned unchanged. A non-null attribute
      // selects per-cell styling; otherwise the whole row is styled.
      if (interpretation != null) {
         if (attribute != null) {
            return customizeCell(object, attribute, pseudoClasses, customizable);
         }
         return customizeRow(object, pseudoClasses, customizable);
      }
      return customizable;
   }

   public void setModel(IlpTableModel model) {
      // Drops every bean cached by the interpretation, because the cached values were computed
      // against the old model's objects.
      if (interpretation != null) {
         ((IlvCSSBeans) interpretation).clear();
      }
      // A null model clears the cache but leaves the previous object and attribute models in
      // place.
      if (model != null) {
         setObjectCSSModel(createCSSModel(model));
         if (model.getAttributeGroup() != null) {
            // A model without an attribute group gets no header model, which disables header
            // customization and header CSS lookups.
            this.attributeModel = createAttributeModel(model.getAttributeGroup());
         } else {
            this.attributeModel = null;
         }
      }
   }

   public IlpTableAttributeCSSModel getAttributeModel() {
      return attributeModel;
   }

   public synchronized void updateTableModel() {
      // Clears every cached bean, not only the row beans, so the next customize pass recomputes
      // all values from the current declarations.
      if (interpretation != null) {
         ((IlvCSSBeans) interpretation).clear();
      }
   }

   public void updateAttributeModel(IlpAttributeGroup group) {
      // Cached beans rooted at the old header model are cleared before the model is replaced, so
      // stale header values are not reused for the new columns.
      if (interpretation != null && attributeModel != null) {
         Object root = attributeModel.getRoot();
         if (root != null) {
            ((IlvCSS) interpretation).clear(root);
         }
      }
      if (group != null) {
         this.attributeModel = createAttributeModel(group);
      } else {
         this.attributeModel = null;
      }
   }

   /**
    * Clear the style interpreter for the given bean.
    */
   public synchronized void clearObject(Object bean) {
      // A null bean or a missing interpretation makes this call do nothing.
      if (interpretation != null && bean != null) {
         ((IlvCSS) interpretation).clear(bean);
      }
   }

   /**
    * Rebinds the attribute model and re-customizes after the table header
    * changed.
    */
   public void tableHeaderChanged(IlpAttributeGroup group) {
      // Clear the value in the attribute model and rebind with the new
      // attribute
      updateAttributeModel(group);
      // Clear the value in the previous object model
      updateTableModel();
      // Recalculate the value in the attribute model
      customizeClassDependentComponents();
   }

   protected boolean isClassCustomized(IlpClass accepted) {
      // Only the class name is compared, so two IlpClass instances with the same name count as one
      // customized class.
      if (customizedClasses.containsKey(accepted.getName())) {
         return true;
      }
      return false;
   }

   protected void customizeFixedColumnCount() {
      // Relies on the module model being the IlpTableViewConfigurationCSSModel that
      // moduleModelLazyInitialization creates; any other model type fails the cast.
      IlpTableViewConfigurationCSSModel tableCSSModels = (IlpTableViewConfigurationCSSModel) this.getModuleCSSModel();
      tableCSSModels.customizeColumnModel(interpretation);
   }

   protected void customizeAcceptedClass() {
      IlpTableViewSupport tableViewSupport = getViewSupport();
      IlpTableViewSupportContext tableViewSupportContext = tableViewSupport.getViewSupportContext();
      // With no accepted business class there is no class style to customize, and
      // customizeTableHeader falls back to tableAttributesKey.
      IlpClass acceptedBusinessObjectClass = tableViewSupportContext.getBusinessObjectClass();
      if (acceptedBusinessObjectClass != null) {
         // query not done yet and remember it is done
         if (!isClassCustomized(acceptedBusinessObjectClass)) {
            // The class is marked as done before its declarations are applied. If the header model
            // is null, the class therefore stays marked and is not retried until the style sheets
            // change. The empty list is later filled with column names by customizeTableHeader.
            customizedClasses.put(acceptedBusinessObjectClass.getName(),
                                  new ArrayList());
            IlpStyle style = ((IlpGraphicViewSupport) tableViewSupport).getStyleManager().getStyle(acceptedBusinessObjectClass);
            IlpTableAttributeCSSModel model = getAttributeModel();
            if (model != null) {
               // The model's attribute group serves both as the root and as the node on which
               // class declarations are matched.
               IlpExtendedAttributeGroup attributeGroup = tableViewSupportContext.getIlpModel().getAttributeGroup();
               // Provide the customization as a set of values to apply to the
               // style of the class
               IlpDefaultTableClassCustomization classCustomization = new IlpDefaultTableClassCustomization();
               classCustomization.setTableView(tableViewSupportContext);
               classCustomization.setStyle(style);
               // Apply to style
               style.startChangingStyleValues();
               interpretation.createBeanAndApplyDeclarations(model,
                                                             attributeGroup,
                                                             attributeGroup,
                                                             classCustomization,
                                                             true,
                                                             null);
               // Closes the change bracket opened just before the declarations were applied, so
               // all values set in between are grouped into one style change.
               style.endChangingStyleValues();
            }
         }
      }
   }

   /**
    * Applies header declarations to each column of the table model that has not yet been recorded
    * for the current class. For example, with columns name and status already recorded, adding a
    * priority column and calling this again customizes only priority.
    */
   protected void customizeTableHeader() {
      IlpTableViewSupport tableViewSupport = getViewSupport();
      IlpTableViewSupportContext tableViewSupportContext = tableViewSupport.getViewSupportContext();
      IlpTableAttributeCSSModel model = getAttributeModel();
      if (model != null) {
         Object attributeModelRoot = model.getRoot();
         // Columns are taken from the table model, not from the attribute model's group.
         List list = tableViewSupportContext.getIlpModel().getColumns();
         IlpClass acceptedBusinessObjectClass = tableViewSupportContext.getBusinessObjectClass();
         IlpStyle style = null;
         List attributeList = null;
         if (acceptedBusinessObjectClass != null) {
            // Expects customizeAcceptedClass to have already created this entry for the class.
            // Called on its own, this lookup can return null and the contains call below would
            // then fail.
            attributeList = (List) customizedClasses.get(acceptedBusinessObjectClass.getName());
         } else {
            attributeList = (List) customizedClasses.get(tableAttributesKey);
            if (attributeList == null) {
               attributeList = new ArrayList();
               customizedClasses.put(tableAttributesKey, attributeList);
            }
         }
         Iterator iterator = list.iterator();
         while (iterator.hasNext()) {
            IlpAttribute attribute = (IlpAttribute) iterator.next();
            // Recording the name before applying means a column is not retried even if applying
            // its declarations throws.
            if (!attributeList.contains(attribute.getName())) {
               attributeList.add(attribute.getName());
               // Returns the shared header customization, rebound to this column and to the style
               // for (attribute, class), with no pseudo-classes.
               IlpTableHeaderCustomization attributeCustomization = getAttributeCustomization(acceptedBusinessObjectClass,
                                                                                               attribute,
                                                                                               IlpCSSConstants.EMPTY_STRING_ARRAY);
               // A style is available only when the customization is an IlpCustomization. Only
               // then are the style changes bracketed; otherwise the declarations are applied
               // directly.
               if (attributeCustomization instanceof IlpCustomization) {
                  style = ((IlpCustomization) attributeCustomization).getStyle();
               } else {
                  style = null;
               }
               if (style != null) {
                  style.startChangingStyleValues();
                  interpretation.createBeanAndApplyDeclarations(model,
                                                                attributeModelRoot,
                                                                attribute,
                                                                attributeCustomization,
                                                                true,
                                                                null);
                  style.endChangingStyleValues();
               } else {
                  interpretation.createBeanAndApplyDeclarations(model,
                                                                attributeModelRoot,
                                                                attribute,
                                                                attributeCustomization,
                                                                true,
                                                                null);
               }
            }
         }
      }
   }

   /**
    * Styles one cell in two passes over the same declarations. The first pass goes to the caller's
    * bean, or to null when verifyBeanClass rejects it, and produces the returned result. The
    * second pass goes to the attribute customization.
    */
   protected Object customizeCell(IlpRepresentationObject theObject,
                                  IlpAttribute theAttribute,
                                  String[] pseudoClasses,
                                  Object bean) {
      IlpTableCSSModel model = (IlpTableCSSModel) getObjectCSSModel();
      // Points the table CSS model at the (row, attribute) pair and gets back the cell node that
      // the declarations are matched against.
      Object cell = model.setCell(theObject, theAttribute);
      Object root = model.getRoot();
      // this is the cell renderer customize call
      Object givenBean = null;
      IlpAbstractCustomization theCustomization = null;
      // The caller's bean is used only when verifyBeanClass accepts it for this cell and these
      // pseudo-classes; otherwise null is passed to the interpretation.
      if (verifyBeanClass(model, root, cell, pseudoClasses, bean)) {
         givenBean = bean;
      }
      // Apply CSS style
      Object result = interpretation.createBeanAndApplyDeclarations(model,
                                                                    root,
                                                                    cell,
                                                                    givenBean,
                                                                    true,
                                                                    pseudoClasses);
      // Apply Cell customization
      theCustomization = getAttributeCustomization(theObject,
                                                   theAttribute,
                                                   pseudoClasses);
      interpretation.createBeanAndApplyDeclarations(model,
                                                    root,
                                                    cell,
                                                    theCustomization,
                                                    true,
                                                    pseudoClasses);
      ((IlvCSS) interpretation).clear(cell);
      // Resets the model's current cell so that it no longer refers to this row and attribute
      // after the call.
      model.setCell(null, null);
      return result;

   }

   /**
    * Styles a whole row. It follows the same two passes as customizeCell, but the second pass goes
    * to the object customization, and the row node is not cleared from the interpretation
    * afterwards.
    */
   protected Object customizeRow(IlpRepresentationObject theObject,
                                 String[] pseudoClasses,
                                 Object bean) {
      IlpTableCSSModel model = (IlpTableCSSModel) getObjectCSSModel();
      Object root = model.getRoot();
      Object object = model.setCell(theObject, null);
      // this is the cell renderer customize call
      Object givenBean = null;
      IlpMutableObjectCustomization theCustomization = null;
      if (verifyBeanClass(model, root, object, pseudoClasses, bean)) {
         givenBean = bean;
      }
      // Apply CSS style
      Object result = interpretation.createBeanAndApplyDeclarations(model,
                                                                    root,
                                                                    object,
                                                                    givenBean,
                                                                    true,
                                                                    pseudoClasses);
      // Apply table customization
      theCustomization = getObjectCustomization(theObject, pseudoClasses);
      interpretation.createBeanAndApplyDeclarations(model,
                                                    root,
                                                    object,
                                                    theCustomization,
                                                    true,
                                                    pseudoClasses);
      model.setCell(null, null);
      return result;

   }

   protected IlpObjectCSSModel createCSSModel(IlpTableModel theTable) {
      // A null table model yields a null object CSS model.
      return theTable != null ? new IlpTableCSSModel(this, theTable) : null;
   }

   protected IlpTableAttributeCSSModel createAttributeModel(IlpAttributeGroup tableAttributeGroup) {
      return new IlpTableAttributeCSSModel(this, tableAttributeGroup);
   }

   /**
    * Resolves a row property in this order. First the class named by a CSS "class" declaration is
    * queried, then the object customization's class, then the class customization's class. If all
    * of these give null, or there is no interpretation, the property is read directly from the
    * object customization and then from the class customization through IlpPropertySupport.
    */
   public synchronized Object getPropertyValue(String property,
                                               IlpRepresentationObject theObject,
                                               String[] pseudoClasses) {
      Object result = null;
      if (interpretation != null) {
         IlpTableCSSModel model = (IlpTableCSSModel) getObjectCSSModel();
         Object root = model.getRoot();
         Object object = model.setCell(theObject, null);
         // Reads the declarations that match this row to find out whether a "class" declaration
         // names a bean class for it.
         DeclarationValue dv = ((IlvCSS) interpretation).getDeclarations(model,
                                                                         root,
                                                                         object,
                                                                         pseudoClasses).getDeclarationValue("class");
         if (dv != null) {
            String cls = dv.getValueAsString();
            // The property is resolved as if the bean were of the class named by the declaration.
            result = interpretation.getPropertyValue(model,
                                                     root,
                                                     object,
                                                     property,
                                                     pseudoClasses,
                                                     cls);
            if (result != null) {
               return result;
            }
         }
         IlpMutableObjectCustomization tableCustomization = getObjectCustomization(theObject,
                                                                                   pseudoClasses);
         result = interpretation.getPropertyValue(model,
                                                  root,
                                                  object,
                                                  property,
                                                  pseudoClasses,
                                                  tableCustomization.getClass());
         if (result != null) {
            return result;
         }
         IlpTableClassCustomization classCustomization;
         classCustomization = getClassCustomization(theObject, pseudoClasses);
         result = interpretation.getPropertyValue(model,
                                                  root,
                                                  object,
                                                  property,
                                                  pseudoClasses,
                                                  classCustomization.getClass());
         model.setCell(null, null);
      }
      // This fallback also runs when the interpretation exists but every CSS query returned null.
      if (result == null) {
         IlpMutableObjectCustomization tableCustomization = getObjectCustomization(theObject,
                                                                                   pseudoClasses);
         IlpPropertySupport propertySupport = IlpPropertySupport.GetInstance();
         result = propertySupport.getPropertyValue(tableCustomization, property);
         if (result != null) {
            return result;
         }
         IlpTableClassCustomization classCustomization = getClassCustomization(theObject,
                                                                               pseudoClasses);
         result = propertySupport.getPropertyValue(classCustomization, property);
      }
      return result;
   }

   /*
    * Resolves a cell property from the CSS declarations first, then from the
    * attribute customization. Without an attribute, the row property is
    * returned.
    */
   public synchronized Object getPropertyValue(String property,
                                               IlpRepresentationObject theObject,
                                               IlpAttribute theAttribute,
                                               String[] pseudoClasses) {
      // A null row always gives null. A row without an attribute is resolved by the row overload
      // above.
      if (theObject != null) {
         if (theAttribute != null) {
            Object result = null;
            IlpAbstractCustomization theCustomization = null;
            if (interpretation != null) {
               IlpTableCSSModel model = (IlpTableCSSModel) getObjectCSSModel();
               Object root = model.getRoot();
               Object cell = model.setCell(theObject, theAttribute);
               // check for class attribute
               DeclarationValue dv = ((IlvCSS) interpretation).getDeclarations(model,
                                                                               root,
                                                                               cell,
                                                                               pseudoClasses).getDeclarationValue("class");
               if (dv != null) {
                  String cls = dv.getValueAsString();
                  Object value = interpretation.getPropertyValue(model,
                                                                 root,
                                                                 cell,
                                                                 property,
                                                                 pseudoClasses,
                                                                 cls);
                  if (value != null) {
                     return value;
                  }
               }
               theCustomization = getAttributeCustomization(theObject,
                                                            theAttribute,
                                                            pseudoClasses);
               result = interpretation.getPropertyValue(model,
                                                        root,
                                                        cell,
                                                        property,
                                                        pseudoClasses,
                                                        theCustomization.getClass());
               ((IlvCSS) interpretation).clear(cell);
               if (result != null) {
                  return result;
               }
            } else {
               // Without an interpretation there is nothing to query, and the value comes only
               // from the attribute customization.
               theCustomization = getAttributeCustomization(theObject,
                                                            theAttribute,
                                                            pseudoClasses);
            }
            IlpPropertySupport propertySupport = IlpPropertySupport.GetInstance();
            return propertySupport.getPropertyValue(theCustomization, property);
         }
         return getPropertyValue(property, theObject, pseudoClasses);
      }
      return null;
   }

   /**
    * Resolves a header property for a column. The attribute CSS model is queried first using the
    * header customization's class; if that gives null, the property is read from the header
    * customization itself. A null attribute always gives null.
    */
   public synchronized Object getPropertyValue(String property,
                                               IlpClass theObjectClass,
                                               IlpAttribute theAttribute,
                                               String[] pseudoClasses) {
      Object result = null;
      if (theAttribute != null) {
         if (interpretation != null) {
            IlpTableAttributeCSSModel model = getAttributeModel();
            if (model != null) {
               Object root = model.getRoot();
               IlpTableHeaderCustomization theCustomization = getAttributeCustomization(theObjectClass,
                                                                                        theAttribute,
                                                                                        pseudoClasses);
               // The attribute object itself is the node matched here, under the attribute model's
               // root.
               result = interpretation.getPropertyValue(model,
                                                        root,
                                                        theAttribute,
                                                        property,
                                                        pseudoClasses,
                                                        theCustomization.getClass());
               if (result != null) {
                  return result;
               }
            }
         }
         // For table header, fall back to the attribute customization.
         IlpTableHeaderCustomization theCustomization = getAttributeCustomization(theObjectClass,
                                                                                  theAttribute,
                                                                                  pseudoClasses);
         result = IlpPropertySupport.GetInstance().getPropertyValue(theCustomization,
                                                                    property);
      }
      return result;

   }

   /**
    * Returns the single shared header customization after rebinding it. Its style comes from the
    * style manager for the (attribute, class) pair, and the attribute and pseudo-classes are
    * replaced. Callers must finish with it before calling again, as each loop iteration in
    * customizeTableHeader does.
    */
   protected IlpTableHeaderCustomization getAttributeCustomization(IlpClass theObjectClass,
                                                                   IlpAttribute attribute,
                                                                   String[] pseudoClasses) {
      IlpTableViewSupport tableViewSupport = getViewSupport();
      if (headerCustomization == null) {
         headerCustomization = new IlpDefaultTableHeaderCustomization();
         headerCustomization.setTableView(tableViewSupport.getViewSupportContext());
      }
      IlpStyleManager styleManager = ((IlpGraphicViewSupport) tableViewSupport).getStyleManager();
      headerCustomization.setStyle(styleManager.getStyle(attribute,
                                                         theObjectClass));
      headerCustomization.setIlpAttribute(attribute);
      headerCustomization.setPseudoClasses(pseudoClasses);
      return headerCustomization;
   }

   protected IlpTableClassCustomization getClassCustomization(IlpRepresentationObject theObject,
                                                              String[] pseudoClasses) {
      IlpTableViewSupport tableViewSupport = getViewSupport();
      if (classCustomization == null) {
         classCustomization = new IlpDefaultTableClassCustomization();
         classCustomization.setTableView(tableViewSupport.getViewSupportContext());
      }
      IlpGraphicViewStyleManager styleManager = ((IlpGraphicViewSupport) tableViewSupport).getStyleManager();
      // The style is looked up for the given row object, so the shared instance reflects only the
      // object passed in the latest call.
      classCustomization.setStyle(styleManager.getStyle(theObject));
      classCustomization.setPseudoClasses(pseudoClasses);
      return classCustomization;
   }
}
