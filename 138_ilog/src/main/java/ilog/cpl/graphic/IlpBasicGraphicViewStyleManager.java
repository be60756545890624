/*
 * Resolves and caches styles for one graphic view. Styles for representation objects, their
 * attributes, attributes not bound to a class, and the view itself are created here and kept in a
 * private style map. Other requests go to the application's default style manager, which is looked
 * up from the context. getStyle(IlpStyleContext) is the central path: it checks the map, picks a
 * prepare method by style type, then attaches the application context, marks the new style
 * unshared and stores it. Prepared styles get computed default styles appended in order, from the
 * most specific source to generic ones, and removeStyle unlinks a style from every cached style
 * before disposing of it.
 */
package ilog.cpl.graphic;

import static ilog.cpl.style.IlpStyleLoggers.ilog_cpl_style_manager;

import ilog.cpl.css.internal.IlpCSSContext;
import ilog.cpl.css.internal.IlpCustomizableCSSModel;
import ilog.cpl.graphic.css.internal.IlpCSSGraphicView;
import ilog.cpl.graphic.css.internal.IlpGraphicViewStylesCSSModel;
import ilog.cpl.graphic.css.internal.IlpViewCSSContext;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeValueHolder;
import ilog.cpl.model.IlpClass;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.service.IlpContext;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.IlpStyleContext;
import ilog.cpl.style.IlpStyleManager;
import ilog.cpl.style.internal.IlpStyleMap;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

public class IlpBasicGraphicViewStyleManager implements IlpGraphicViewStyleManager {

  /**
   * Per-view cache of the styles this manager created, keyed by style context; it also builds the
   * style contexts for representation objects, attributes and the view.
   */
  private IlpStyleMap styleMap;

  private IlpContext appContext;

  /**
   * Application-wide style manager fetched as a service in the constructor; the name, class,
   * object and Java class overloads return null when it is null.
   */
  private IlpStyleManager defaultStyleManager;

  /**
   * Context that identifies the view itself; it supplies the view and, through the graphic view
   * case of getStyle(IlpStyleContext), the view-level style.
   */
  private IlpStyleContext viewStyleContext;

  /**
   * The view context comes from this manager's own new style map; the view style itself is created
   * lazily, on the first call that needs it.
   */
  public IlpBasicGraphicViewStyleManager(IlpContext appContext, IlpGraphicView view) {
    this.appContext = appContext;
    this.defaultStyleManager = (IlpStyleManager)appContext.getService(IlpStyleManager.class);
    styleMap = new IlpStyleMap();

    viewStyleContext = styleMap.getStyleContext(view);
  }

  /**
   * gets the default style manager for this view
   * @return the default style manager
   */
  public IlpStyleManager getDefaultStyleManager(){
    return defaultStyleManager;
  }
  
  /**
   * Returns the view recorded in the view context at construction.
   */
  public IlpGraphicView getView() {
    return viewStyleContext.getGraphicView();
  }

  /**
   * Gets the style for this view.
   * @return IlpStyle the style (if any)
   */
  public IlpStyle getStyle() {
    // Goes through getStyle(IlpStyleContext), so the first call creates and caches the view style
    // and later calls return the same object.
    return getStyle(viewStyleContext);
  }

  /**
   * Gets the style for this RepresentationObject.
   * @param ro
   * @return IlpStyle
   */
  public IlpStyle getStyle(IlpRepresentationObject ro) {
    if (ro == null) {
      ilog_cpl_style_manager.log(Level.FINE,"Asked for RO style with null RO param");
      return null;
    }
    // The style map supplies the context for this object; lookup, creation and caching all happen
    // in getStyle(IlpStyleContext).
    return getStyle(styleMap.getStyleContext(ro));
  }

  /**
   * Gets the style for this RepresentationObject/Attribute.
   * @param ro
   * @param attribute
   * @return IlpStyle
   */
  public IlpStyle getStyle(IlpRepresentationObject ro, IlpAttribute attribute) {
    if (ro == null) {
      ilog_cpl_style_manager.log(Level.FINE,"Asked for RO/attribute style with null RO param");
      return null;
    }
    if (attribute == null) {
      ilog_cpl_style_manager.log(Level.FINE,"Asked for RO/attribute style with null attribute param. Defaulting to pure RO style");
      return getStyle(ro);
    }
    // Only attributes in the object's attribute group get a style here; an attribute outside the
    // group yields null, whereas a null attribute falls back to the plain object style.
    if (ro.getAttributeGroup() != null && ro.getAttributeGroup().hasAttribute(attribute))
      return getStyle(styleMap.getStyleContext(ro, attribute));
    else {
      ilog_cpl_style_manager.log(Level.FINE,"Asked for RO/attribute style but attribute is not part of RO's attribute group.");
      return null;
    }
  }

  /**
   * Gets the style for this name.
   * @param name
   * @return IlpStyle
   */

  public IlpStyle getStyle(String name) {
    // Named styles are never cached in this manager's map.
    if (defaultStyleManager != null) {
      return defaultStyleManager.getStyle(name);
    }
    else    return null;
  }

  /**
   * Gets the style for this class.
   * @param ilpClass
   * @return IlpStyle
   */

  public IlpStyle getStyle(IlpClass ilpClass) {
    if (defaultStyleManager != null) {
      return defaultStyleManager.getStyle(ilpClass);
    }
    else    return null;
  }

  /**
   * Gets the style for this object (IlpObject (class or instance)).
   * @param object
   * @return IlpStyle
   */
  public IlpStyle getStyle(IlpObject object) {
    if (defaultStyleManager != null) {
      return defaultStyleManager.getStyle(object);
    }
    else    return null;
  }

  /**
   * Gets the style for this attribute.
   * @param attribute
   * @return IlpStyle
   */
  public IlpStyle getStyle(IlpAttribute attribute) {
    if (attribute != null) {
      // Attributes whose group is a class model take their style from the default manager; any
      // other attribute gets a context from this manager's map with a null second argument,
      // resolved and cached through getStyle(IlpStyleContext).
      if (attribute.getAttributeGroup() instanceof IlpClass) {
        return defaultStyleManager.getStyle(attribute);
      }
      return getStyle(styleMap.getStyleContext(attribute, null));
    }
    return null;
  }

  /**
   * Gets the style for this attribute in a specific ilpClass context.
   * @param attribute
   * @param ilpClass
   * @return IlpStyle
   */

  public IlpStyle getStyle(IlpAttribute attribute, IlpClass ilpClass) {
    if (attribute != null && ilpClass != null) {
      if (attribute.getAttributeGroup() instanceof IlpClass) {
        return defaultStyleManager.getStyle(attribute, ilpClass);
      }
      // On this path the class argument plays no part: the context is the same one
      // getStyle(IlpAttribute) builds.
      return getStyle(styleMap.getStyleContext(attribute, null));
    }
    return null;
  }

  public IlpStyle getStyle(Class styleClass) {
    if (defaultStyleManager != null) {
      return defaultStyleManager.getStyle(styleClass);
    }
    else
      return null;
  }

  /**
   * Resets all the manager's created styles.
   */
  public void resetStyles() {
    IlpStyle style = null;
    // Only styles held in this manager's map are reset; styles owned by the default manager keep
    // their values, and null entries are skipped.
    for(Iterator it = styleMap.getStyles().iterator(); it.hasNext(); ) {
      style = (IlpStyle)it.next();
      if(style != null)
       style.resetValues();
    }
  }

  /**
   * Recustomizes all the manager's created styles.
   */
  public void recustomizeStyles() {
    // Recustomizing needs a CSS-capable view with a non-null view CSS context; in every other case
    // the method does nothing.
    IlpGraphicView view = getView();
    IlpViewCSSContext vCSSContext = null;
    if(view instanceof IlpCSSGraphicView)
      vCSSContext = ((IlpCSSGraphicView)view).getViewCSSContext();
    if (vCSSContext != null)
    {
      // A CSS model over this manager and the view's CSS context reapplies the context's current
      // interpretation to the styles.
      IlpCustomizableCSSModel model = (IlpCustomizableCSSModel) new IlpGraphicViewStylesCSSModel(this, vCSSContext);
      model.customizeAll(((IlpCSSContext)vCSSContext).getInterpretation());
    }
  }

  /**
   * Saving and loading only log at FINE level and change nothing.
   */
  public void saveStyles() {
    ilog_cpl_style_manager.log(Level.FINE,"Styles can not be saved - Basic implementation does not support saving style files.");
  }

  public void saveStyles(File stylesFile) {
    ilog_cpl_style_manager.log(Level.FINE,"Styles can not be saved - Basic implementation does not support saving style files.");
  }

  public void loadStyles() {
    ilog_cpl_style_manager.log(Level.FINE,"Styles can not be loaded - Basic implementation does not support loading style files.");
  }

  public Collection loadStyleModule(String module) {
    ilog_cpl_style_manager.log(Level.FINE,"Style module {0} can not be loaded - Basic implementation does not support loading style files.",new Object[] {module});
    // Returns the shared immutable empty list, so callers must not add to it.
    return Collections.EMPTY_LIST;
  }

  /**
   * Gets an already existing style immediately according to the style type.
   */
  public IlpStyle getExistingStyle(IlpStyleContext styleContext) {
    IlpStyle newStyle = null;
    // Types 110, 120 and 130 are looked up in this manager's map without creating anything; every
    // other type is asked of the default manager.
    switch(styleContext.getStyleType()) {
      // representation object, representation object attribute and graphic view styles
      case 110:
      case 120:
      case 130:
        newStyle = styleMap.get(styleContext);
        break;

      default:
        newStyle = defaultStyleManager.getExistingStyle(styleContext);
    }
    return newStyle;
  }

  public void cleanup() {
    styleMap.cleanup();
  }

  /**
   * Gets the style for the given context, creating it if needed.
   * @param styleContext
   * @return IlpStyle
   */
  public IlpStyle getStyle(IlpStyleContext styleContext) {
    IlpStyle newStyle = null;
    // A cache hit returns at once, so a given context yields the same style object until it is
    // removed.
    newStyle = styleMap.get(styleContext);
    if (newStyle != null)
      return newStyle;
    switch (styleContext.getStyleType()) {
      case 110:
        // representation object style
        newStyle = prepareROStyle(styleContext);
        break;
      case 120:
        // is this business object/attribute style?
        newStyle = prepareROAttributeStyle(styleContext);
        break;
      // This case falls through into default on purpose: with a null class, a prepared custom
      // style skips the delegation and breaks out to be stored; with a class set, or when
      // preparation returns null, default hands the context to the default manager and nothing is
      // cached here.
      case 20:
        // attribute styles not bound to a class
        if (styleContext.getIlpClass() == null) {
          newStyle = prepareCustomAttributeStyle(styleContext);
        }
      default:
        if (newStyle == null) {
          if (defaultStyleManager != null) {
            return defaultStyleManager.getStyle(styleContext);
          }
          return null;
        }
        break;
      // Placed after default, but default always breaks or returns, so control never falls into
      // this case from above.
      case 130:
        // graphic view style
        newStyle = prepareGraphicViewStyle(styleContext);
        break;
    }
    // store this style in the style map
    if (newStyle != null) {
      // Only styles prepared here reach this point; each gets the application context, is marked
      // not shared, and is stored so the next call for the context hits the cache.
      newStyle.setAppContext(appContext);
      IlpStyleContext newContext = newStyle.getContext();
      newContext.setShared(false); // the style is not shared
      styleMap.put(newStyle);
      return newStyle;
    }
    // Reached when a prepare method returned null, for example an object context with no
    // representation object, or an attribute outside the object's group.
    if (ilog_cpl_style_manager.isLoggable(Level.FINE)) {
      ilog_cpl_style_manager.log(Level.FINE,"Could not retrieve style for context {0}",new Object[] {styleContext.getName()});
    }
    return null;
  }


  /**
   * Removes the style for this representation object.
   *
   * @param object
   * @return whether the object's style was removed
   */
  public boolean removeStyle(IlpRepresentationObject object) {
    if (object == null) {
      ilog_cpl_style_manager.log(Level.FINE,"Asked for RO style with null RO param");;
      return false;
    }
    IlpStyle style = null;
    IlpStyleContext context = null;
    // Each attribute style of the object is removed before the object style itself; with no
    // attribute group only the object style is removed, and the return value reflects only that
    // last removal.
    if (object.getAttributeGroup() != null) {
      for (IlpAttribute attribute:object.getAttributeGroup().getAttributes()) {
        removeStyle(styleMap.getStyleContext(object, attribute));
      }
    }
    return removeStyle(styleMap.getStyleContext(object));
  }

  /**
   * Removes a style
   *
   * @param context
   */
  @SuppressWarnings("unchecked")
  public boolean removeStyle(IlpStyleContext context) {
    if (context == null) {
      return false;
    }
    IlpStyle style = null;
    style = styleMap.get(context);
    if (style != null) {
      // The style is unlinked as both a default and a computed default from every cached style,
      // including itself, so no remaining style falls back to a disposed one; only then is it
      // disposed and dropped from the map.
      for(Iterator it = styleMap.getStyles().iterator(); it.hasNext(); ) {
        IlpStyle style2 = (IlpStyle)it.next();
        if(style2 != null) {
          style2.removeDefaultStyle(style);
          style2.removeComputedDefaultStyle(style);
        }
      }
      style.dispose();
      styleMap.remove(context);
      return true;
    }
    return false;
  }

  /**
   * Get all the styleContext
   *
   * @return List of IlpStyleContext
   */
  public List getStyleContexts() {
    // Returns a copy, so callers may change the list without touching the map.
    return new ArrayList(styleMap.getStyleContexts());
  }

  /**
   * Prepares the style for this representation object.
   * @param styleContext
   * @return IlpStyle
   */
  protected IlpStyle prepareROStyle(IlpStyleContext styleContext) {
    // Yields null when the context carries no representation object. Defaults are appended in
    // lookup order: the view style first, then the default manager's style for the underlying
    // object. For example, an object whose business object has no style gets just one default, the
    // view style.
    IlpStyle newStyle = null;
    if(styleContext.getRepresentationObject() != null) {
      newStyle = new IlpStyle(styleContext);
      // Records this manager's view on the new context within the map.
      styleMap.setGraphicView(styleContext, viewStyleContext.getGraphicView());
      // first default is view style
      // then object style
      newStyle.appendComputedDefaultStyle(getStyle());
      IlpObject object = styleContext.getIlpObject();
      IlpStyle style = defaultStyleManager.getStyle(object);
      if (style!= null) {
        newStyle.appendComputedDefaultStyle(style);
        if (ilog_cpl_style_manager.isLoggable(Level.FINEST)) {
          ilog_cpl_style_manager.log(Level.FINEST,"First default is business object style: {0}",new Object[] {style.getContext().getName()});
        }
      } else {
        if (ilog_cpl_style_manager.isLoggable(Level.FINE)) {
          if (object != null) {
            ilog_cpl_style_manager.log(Level.FINE,"Could not retrieve the style for object: {0}",new Object[] {object.getIdentifier()});
          } else {
            ilog_cpl_style_manager.log(Level.FINE,"Could not retrieve style for unknown Business object.");
          }
        }
      }
    }
    return newStyle;
  }


  /**
   * Builds a style for an attribute of a representation object; yields null when the context lacks
   * an attribute or an object, or when the attribute is outside the object's group.
   */
  protected IlpStyle prepareROAttributeStyle(IlpStyleContext styleContext) {
    IlpAttribute attribute = styleContext.getAttribute();
    IlpClass iClass = styleContext.getIlpClass();
    IlpStyle newStyle = null;
    if(attribute != null) {
      // check that this attribute is attached to a business object
      IlpAttributeValueHolder vh = styleContext.getRepresentationObject();
      // only keep object attribute
      if (vh != null) {
        if (vh.getAttributeGroup() == null || !vh.getAttributeGroup().hasAttribute(attribute)) {
          if (ilog_cpl_style_manager.isLoggable(Level.FINE)) {
            ilog_cpl_style_manager.log(Level.FINE,"Attribute {0} is not part of this object's attribute group.",new Object[] {attribute.getName()});
          }
          return null;
        }
        newStyle = new IlpStyle(styleContext);
        styleMap.setGraphicView(styleContext, viewStyleContext.getGraphicView());
        // Step one is the class-specific attribute style; with a null class getStyle(attribute,
        // iClass) returns null, so control drops to step two.
        IlpStyle style = getStyle(attribute, iClass);
        if (style != null) {
          newStyle.appendComputedDefaultStyle(style);
          if (ilog_cpl_style_manager.isLoggable(Level.FINEST)) {
            ilog_cpl_style_manager.log(Level.FINEST,"First default is attribute style: {0} in class {1}",new Object[] {style.getContext().getName(), iClass.getName()});
          }
        } else {
          // Step two is the default manager's plain style for the attribute.
          style = defaultStyleManager.getStyle(attribute);
          if (style != null) {
            newStyle.appendComputedDefaultStyle(style);
            if (ilog_cpl_style_manager.isLoggable(Level.FINEST)) {
              ilog_cpl_style_manager.log(Level.FINEST,"First default is attribute style: {0}",new Object[] {style.getContext().getName()});
            }
          } else {
            if (ilog_cpl_style_manager.isLoggable(Level.FINER)) {
              ilog_cpl_style_manager.log(Level.FINER,"Could not retrieve the style for attribute: {0} and class: {1}",new Object[] {attribute.getName(), iClass != null ? iClass.getName():null});
            }
            // Step three appends both the value class style and the generic IlpAttribute style;
            // for example, an attribute whose value class is Integer, with no attribute style
            // anywhere, ends with defaults [Integer style, IlpAttribute style], the Integer one
            // only if the default manager returns a style for that class.
            Class valueClass = attribute.getValueClass();
            if(valueClass != null) {
              style = defaultStyleManager.getStyle(valueClass);
              if (style != null) {
                newStyle.appendComputedDefaultStyle(style);
                ilog_cpl_style_manager.log(Level.FINEST,"Appended default value type class: {0}",valueClass);
              } else if (ilog_cpl_style_manager.isLoggable(Level.FINE)) {
                ilog_cpl_style_manager.log(Level.FINE,"Could not find style for value type {0}",new Object[] {valueClass.getName()});
              }
            } else {
              if (ilog_cpl_style_manager.isLoggable(Level.FINEST)) {
                ilog_cpl_style_manager.log(Level.FINEST,"Attribute {0} value class is not defined",new Object[] { attribute.getName()});
              }
            }
            // The generic IlpAttribute style is appended whether or not a value class style was
            // found, and always last.
            style = defaultStyleManager.getStyle(IlpAttribute.class);
            if (style != null) {
              newStyle.appendComputedDefaultStyle(style);
              ilog_cpl_style_manager.log(Level.FINEST,"Appended default IlpAttribute java class style");
            } else {
              ilog_cpl_style_manager.log(Level.FINE,"Could not find style for IlpAttribute java class.");
            }
          }
          if (ilog_cpl_style_manager.isLoggable(Level.FINEST)) {
            ilog_cpl_style_manager.log(Level.FINEST,"Created representation object attribute style: {0}",new Object[] {styleContext.getName()});
          }
        }
      }
    }
    return newStyle;
  }


  /**
   * Never yields null; its only possible default is the default manager's style for the view's
   * graphic component class.
   */
  protected IlpStyle prepareGraphicViewStyle(IlpStyleContext styleContext) {
    IlpStyle newStyle = new IlpStyle(styleContext);
    Class viewClass = styleContext.getGraphicView().getGraphicComponentClass();
    IlpStyle style = defaultStyleManager.getStyle(viewClass);
    if (style != null) {
      newStyle.appendComputedDefaultStyle(style);
    } else {
      if (ilog_cpl_style_manager.isLoggable(Level.FINE)) {
        ilog_cpl_style_manager.log(Level.FINE,"Could not retrieve the style for class: {0}",new Object[] {viewClass});
      }
    }
    return newStyle;
  }


  /**
   * Style for an attribute not bound to a class: the tail of the attribute chain, value class
   * style then generic IlpAttribute style, with null when the context has no attribute.
   */
  protected IlpStyle prepareCustomAttributeStyle(IlpStyleContext styleContext) {
    IlpAttribute attribute = styleContext.getAttribute();
    IlpStyle newStyle = null;
    if(attribute != null) {
      newStyle = new IlpStyle(styleContext);
      IlpStyle style = null;
      Class valueClass = attribute.getValueClass();
      if(valueClass != null) {
        style = defaultStyleManager.getStyle(valueClass);
        if (style != null) {
          newStyle.appendComputedDefaultStyle(style);
          if (ilog_cpl_style_manager.isLoggable(Level.FINEST)) {
            ilog_cpl_style_manager.log(Level.FINEST,"Appended default value type class: {0}",new Object[] {valueClass});
          }
        } else if (ilog_cpl_style_manager.isLoggable(Level.FINE)) {
          ilog_cpl_style_manager.log(Level.FINE,"Could not find style for value type {0}",new Object[] {valueClass.getName()});
        }
      } else {
        if (ilog_cpl_style_manager.isLoggable(Level.FINEST)) {
          ilog_cpl_style_manager.log(Level.FINEST,"Attribute {0} value class is not defined",new Object[] { attribute.getName()});
        }
      }
      style = defaultStyleManager.getStyle(IlpAttribute.class);
      if (style != null) {
        newStyle.appendComputedDefaultStyle(style);
        ilog_cpl_style_manager.log(Level.FINEST,"Appended default IlpAttribute java class style");
      } else {
        ilog_cpl_style_manager.log(Level.FINE,"Could not find style for IlpAttribute java class.");
      }
    }
    return newStyle;
  }



}
