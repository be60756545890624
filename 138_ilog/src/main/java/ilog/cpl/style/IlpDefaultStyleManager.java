/*
 * Caches styles keyed by style context and builds them on demand. Each getStyle overload turns its
 * key (identifier, business class, business object, attribute or Java class) into a context
 * through the shared IlpStyleMap. getStyle(IlpStyleContext) then looks the style up, creates one
 * through postCreateStyle when it is absent, and hands it to prepareStyle. prepareStyle picks a
 * per-type preparation that, while a style has no computed default styles yet, links it to parent
 * styles obtained by calling getStyle on related contexts, so parent chains are built recursively.
 * A prepared style whose context is not yet mapped gets the application context, is marked shared
 * and is stored; removeStyle, resetStyles and cleanup act on the same map.
 */
package ilog.cpl.style;

import ilog.cpl.IlpSystem;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeGroup;
import ilog.cpl.model.IlpClass;
import ilog.cpl.model.IlpObject;
import ilog.cpl.service.IlpContext;
import ilog.cpl.service.internal.IlpServiceUtilities;
import ilog.cpl.style.internal.IlpStyleMap;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;

import javax.swing.JComponent;

// --------------------------------------------------------------------------
/**
 * <p>
 * The default implementation of a style manager.
 * </p>
 * 
 */
public class IlpDefaultStyleManager
    implements IlpStyleManager
{

  // -------------------------------------------------------------------------

  /**
   * The corresponding application context.
   */
  protected IlpContext     context;

  /**
   * The map of applied styles.
   */

  protected IlpStyleMap    styles;

  protected Collection     stylesInProgress;

  /**
   * Java superclasses that prepareJavaClassStyle will not use as parent styles, so a Java class
   * style chain stops before it reaches them.
   */
  protected static final Set JAVACLASS_STYLES_BLACK_LIST = new HashSet();

  static
  {
      JAVACLASS_STYLES_BLACK_LIST.add(Object.class);
      JAVACLASS_STYLES_BLACK_LIST.add(JComponent.class);    
  }
  // -------------------------------------------------------------------------

  public IlpDefaultStyleManager()
  {
    // The default context is what postCreateStyle later uses to load classes and what prepareStyle
    // attaches to each newly stored style.
    this(IlpSystem.GetDefaultContext());
  }

  // -------------------------------------------------------------------------

  public IlpDefaultStyleManager(IlpContext ctx)
  {
    this.context = ctx;
    // Each manager starts with a new map of its own; every lookup and registration below goes
    // through it.
    this.styles = new IlpStyleMap();
  }

  // -------------------------------------------------------------------------

  public IlpStyle getStyle(String styleId)
  {
    if (styleId == null)
      return null;
    // The map supplies the context for the identifier; if it yields null,
    // getStyle(IlpStyleContext) returns null.
    IlpStyleContext context = styles.getStyleContext(styleId);
    return getStyle(context);
  }

  // -------------------------------------------------------------------------

  public IlpStyle getStyle(IlpClass ilpClass)
  {
    if (ilpClass == null)
      return null;
    IlpStyleContext context = styles.getStyleContext(ilpClass);
    return getStyle(context);
  }
  
  // -------------------------------------------------------------------------

  /**
   * @see ilog.cpl.style.IlpStyleManager#getStyle(ilog.cpl.model.IlpObject)
   */
  public IlpStyle getStyle(IlpObject iobj)
  {
    if (iobj == null)
    {
      return null;
    }
    IlpStyleContext styleContext = styles.getStyleContext(iobj);
    return getStyle(styleContext);
  }

  // -------------------------------------------------------------------------
  
  public IlpStyle getStyle(IlpAttribute attr)
  {
    if(attr == null)
      return null;
    // Only attributes whose group is a business class are handled; the declaring class becomes the
    // class key, so the result is the attribute style as declared there rather than in a subclass.
    IlpAttributeGroup attrGroup = attr.getAttributeGroup();
    if(attrGroup instanceof IlpClass)
    {
      return getStyle(attr,(IlpClass)attrGroup);
    }
    // Just logs info message.
    IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINE,
            "Style manager only handle attributes declared in a business class");    
    return null;
  }
  
  // -------------------------------------------------------------------------
  
  public IlpStyle getStyle(IlpAttribute attr,IlpClass ilpcls)
  {
    if(attr == null || ilpcls == null)
      return null;
    IlpAttributeGroup attrGroup = attr.getAttributeGroup();
    // An attribute whose group is not a business class falls through to null here without any log
    // message.
    if(attrGroup instanceof IlpClass)
    {
      // hasAttribute rejects pairing an attribute with a class that does not carry it; such a pair
      // gets null and a FINER log instead of a new style.
      if(ilpcls.hasAttribute(attr))
      {
        IlpStyleContext ctx = styles.getStyleContext(attr,ilpcls);
        return getStyle(ctx);
      }
      else
      {
        if (IlpStyleLoggers.ilog_cpl_style_manager
            .isLoggable(Level.FINER))
          IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINER,
              "IlpClass {0}, where the attribute was declared, is not assignable from class {1}", 
              new Object[]{attrGroup.getName(),ilpcls.getName()});
        
      }
    }
    return null; 
  }
  
  // -------------------------------------------------------------------------

  /**
   * @see ilog.cpl.style.IlpStyleManager#getStyle(java.lang.Class)
   */
  public IlpStyle getStyle(Class javaClass)
  {
    if (javaClass == null)
    {
      return null;
    }
    IlpStyleContext styleContext = styles.getStyleContext(javaClass);
    return getStyle(styleContext);
  }

  // -------------------------------------------------------------------------

  /**
   * Return the style for a style type context if it already exist in the style
   * manager. If it does not exist null is returned (no creation)
   * 
   * @param styleContext
   * 
   * @return the style for the given style context
   */
  public IlpStyle getExistingStyle(IlpStyleContext styleContext)
  {
    // Unlike getStyle, this neither creates nor prepares, so no parents are linked and nothing is
    // added to the map.
    if (styleContext == null)
      return null;
    return styles.get(styleContext);
  }

  // -------------------------------------------------------------------------

  public IlpStyle getStyle(IlpStyleContext styleContext)
  {
    if (styleContext == null)
      return null;

    // A found style is prepared again on every call; the prepare methods only link parents while
    // none are computed yet, so repeated calls do not stack duplicate parents.
    IlpStyle style = styles.get(styleContext);
    if (style != null)
    {
      return prepareStyle(style, styleContext);
    }
    else
    {
      // postCreateStyle gets null here and may itself return null, for example for style type 0
      // when no adapter supplies a style; the caller then sees null.
      style = postCreateStyle(style, styleContext);
      if (style == null)
        return null;
      else
        return prepareStyle(style, styleContext);
    }
  }

  // -------------------------------------------------------------------------

  public boolean removeStyle(IlpStyleContext styleContext)
  {
    // Returns false only when the map or context is null, or when a dependent style blocks removal
    // below.
    if (styles != null && styleContext != null)
    {
      IlpStyle style = styles.get(styleContext);
      if (style != null)
      {
        // Styles of types 10, 15 and 25 refuse removal while other styles depend on them; they are
        // then neither disposed nor removed. Styles of other types are disposed and removed
        // regardless of dependencies.
        switch (styleContext.getStyleType())
        {
          case 10:
          case 15:
          case 25:
            if (style.hasDependencies())
              return false;
            break;
        }
        style.dispose(); // Free resources
      }
      // remove runs even when no style was mapped, so any non-null context on a non-null map
      // yields true unless blocked above.
      styles.remove(styleContext);
      return true;
    }
    return false;

  }

  // -------------------------------------------------------------------------

  public List getStyleContexts()
  {
    // A copy is returned, so callers, and resetStyles while getStyle stores new parent styles,
    // iterate independently of the live map.
    List result = new ArrayList();
    result.addAll(styles.getStyleContexts());
    return result;
  }

  // -------------------------------------------------------------------------

  public void resetStyles()
  {
    List keys = getStyleContexts();
    IlpStyle style = null;
    IlpStyleContext styleContext = null;
    for (Iterator i = keys.iterator(); i.hasNext();)
    {
      styleContext = (IlpStyleContext) i.next();
      // getStyle rather than the raw map is used, so each style is prepared, and missing parents
      // possibly created, before its values are reset.
      style = getStyle(styleContext);
      if (style != null)
        style.resetValues();
    }
  }

  // -------------------------------------------------------------------------

  public void recustomizeStyles()
  {
  }

  // -------------------------------------------------------------------------
  /**
   * Cleanup all resources when not used anymore.
   */
  public void cleanup()
  {
      styles.cleanup();
  }  

  //-------------------------------------------------------------------------

  protected IlpStyle postCreateStyle(IlpStyle style, IlpStyleContext styleContext)
  {
    IlpStyle result = style;
    try
    {
      // The adapter class is loaded reflectively through the context; any failure to load it, find
      // AdaptStyle or invoke it is swallowed and the incoming style is kept.
      Class sizeLegend = IlpServiceUtilities.loadClass(this.context,
          "ilog.tgo.graphic.IltLegend");
      Method m = sizeLegend.getMethod("AdaptStyle", new Class[] {
          IlpStyleManager.class, IlpStyleContext.class, IlpStyle.class});
      if (m != null)
      {
        // AdaptStyle is static and receives this manager, the context and the current style; its
        // return value replaces the result and may be null.
        result = (IlpStyle) m.invoke(null, new Object[] {this, styleContext, result});
      }
    }
    catch (ClassNotFoundException e)
    {
    }
    catch (Exception e)
    {
    }
    if (result == null)
    {
      // Type 0 contexts never get a fallback style, so getStyle returns null for them unless the
      // adapter supplied one.
      if (styleContext.getStyleType() != 0)
      {
        result = new IlpStyle(styleContext);
        // Only fallback styles created here are flagged computed; styles returned by the adapter
        // are left as they are.
        styleContext.setComputed(true);
        if (IlpStyleLoggers.ilog_cpl_style_manager.isLoggable(Level.FINEST))
          IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINEST,
              "Created new style {0}", result.getContext().getName());
      }
    }
    else
    {
      if (IlpStyleLoggers.ilog_cpl_style_manager.isLoggable(Level.FINEST))
        IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINEST,
            "Retrieved style {0} from service", result.getContext().getName());
    }
    return result;
  }

  // -------------------------------------------------------------------------
  protected IlpStyle prepareStyle(IlpStyle style,
                                  IlpStyleContext styleContext)
  {
    IlpStyle result = style;
    // Types 100, 10, 15 and 20 are routed to their own preparation; a style of any other type
    // passes through unchanged apart from registration below.
    if(styleContext.getStyleType() == 100)
      result = prepareBizObjectStyle(styleContext, style);
    else
    if(styleContext.getStyleType() == 10)
      result = prepareJavaClassStyle(styleContext, style);
    else
    if(styleContext.getStyleType() == 15)
      result = prepareBizClassStyle(styleContext, style);
    else
    if(styleContext.getStyleType() == 20)
      result = prepareBizAttributeStyle(styleContext, style);
    
    if(result != null)
    {
      // Register the style if it is not yet in the map
      if(!styles.containsKey(styleContext))
      {
        result.setAppContext(this.context);
        result.getContext().setShared(true);
        // put receives only the style, so it is keyed from the style itself, whose context the
        // prepare methods may have replaced with styleContext.
        styles.put(result);
      }
    }
    return result;
  }
  
  // -------------------------------------------------------------------------
  protected IlpStyle prepareBizObjectStyle(IlpStyleContext styleContext, IlpStyle style)
  {
    
    // With a null argument the style is returned without registering the business object.
    if(styleContext == null || style == null)
      return style;
    // A style that lost its context is given the requested one before the registration below reads
    // it.
    if(style.getContext() == null)
      style.setContext(styleContext);
    // Register value in map
    styles.registerBusinessObject(style.getContext(), styleContext.getIlpObject());
    
    IlpStyle[] parentStyles = style.doGetComputedDefaultStyles();        

    // With no parent yet, the style of the object's business class is fetched recursively through
    // getStyle and appended; on failure only a FINE message is logged and the next call tries
    // again, since the parent list is still empty.
    if(parentStyles.length == 0)
    {
      IlpStyle parentStyle = null;
      IlpClass  ilpClass = styleContext.getIlpClass();
       
      IlpStyleContext  parentCtx = styles.getStyleContext(ilpClass);
      parentStyle = getStyle(parentCtx);
      if(parentStyle != null)
      {
         style.appendComputedDefaultStyle(parentStyle);

        if (IlpStyleLoggers.ilog_cpl_style_manager
            .isLoggable(Level.FINEST))
          IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINEST,
              "Created instance style {0} with parent {1}",
              new Object[] {style.getContext().getName(),
                            parentStyle.getContext().getName()});
      }
      else
      {
        if (IlpStyleLoggers.ilog_cpl_style_manager
            .isLoggable(Level.FINE))
          IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINE,
              "WARNING: Failed to get parent style for instance style {0} could not create", 
              new Object []{style.getContext().getName()});
      }
    }
    return style;
  }
  // -------------------------------------------------------------------------
  protected IlpStyle prepareJavaClassStyle(IlpStyleContext styleContext, IlpStyle style)
  {
    // Unlike prepareBizObjectStyle there is no null guard on style; getStyle passes only non-null
    // styles to prepareStyle.
    IlpStyle[] parentStyles = style.doGetComputedDefaultStyles();        

    if(parentStyles.length == 0)
    {
      IlpStyle parentStyle = null;
      Class javaClass = styleContext.getJavaClass();      
      if(javaClass != null) 
      {
          // Only the direct superclass is linked; its own style links its superclass when getStyle
          // prepares it. For C extends B extends JComponent, C's style gets B's, and B's chain
          // stops because JComponent is blacklisted. Interfaces and classes whose superclass is
          // null get no parent.
          Class superClass = javaClass.getSuperclass();
          // Blacklisted superclasses are not used as parent styles.
          if (superClass != null && !JAVACLASS_STYLES_BLACK_LIST.contains(superClass))
          {
              
            IlpStyleContext    parentCtx = styles.getStyleContext(superClass);
            parentStyle = getStyle(parentCtx);
            if(parentStyle != null)
            {
                style.appendComputedDefaultStyle(parentStyle);
    
                if (IlpStyleLoggers.ilog_cpl_style_manager
                    .isLoggable(Level.FINEST))
                  IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINEST,
                      "Appended default Java class style: {0}",
                      parentStyle.getContext().getName());
            }
            else
            {
              if (IlpStyleLoggers.ilog_cpl_style_manager
                  .isLoggable(Level.FINE))
                IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINE,
                    "WARNING: Could not find style for java class parent {0}", 
                    javaClass.getSuperclass().getName());
            }
          }
      }
    }
    return style;
  }
    //-------------------------------------------------------------------------
  
  protected IlpStyle prepareBizClassStyle(IlpStyleContext styleContext, IlpStyle style)
  {
    IlpClass ilpClass = styleContext.getIlpClass();
    // Weak reference is lost in the mean time
    IlpStyleContext style_ctx = style.getContext();
    // The stored context is replaced when it is missing, or when it has lost its business class
    // while the requested context still holds one, so the parent lookup below sees a live class.
    if(style_ctx != null)
    {
      if(style_ctx.getIlpClass() == null && ilpClass != null)
        style.setContext(styleContext);
    }      
    else
      style.setContext(styleContext);
    IlpStyle[] parentStyles = style.doGetComputedDefaultStyles();    
    // Parents are linked only once, and only while the business class is still reachable.
    if(ilpClass != null && parentStyles.length == 0)    
    {
      IlpStyle parentStyle = null;      
      if(ilpClass.getSuperClass() != null)
      {        
        // The superclass style comes through getStyle, so the whole business class hierarchy is
        // prepared recursively up to its root.
        IlpStyleContext  parentCtx = styles.getStyleContext(ilpClass.getSuperClass());
        parentStyle = getStyle(parentCtx);
        if (parentStyle != null)
        {
          style.appendComputedDefaultStyle(parentStyle);

          if (IlpStyleLoggers.ilog_cpl_style_manager
              .isLoggable(Level.FINEST))
            IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINEST,
                "Appended default IlpClass style: {0}", parentStyle
                    .getContext().getName());
        }
        else
        {
          if (IlpStyleLoggers.ilog_cpl_style_manager.isLoggable(Level.FINE))
            IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINE,
                    "WARNING: Could not find style for IlpClass parent {0}", 
                    ilpClass.getSuperClass().getName());
        }
      }      
      else
      {
        // Super class is IlpObject, set IlpObject class as parent
        IlpStyleContext objStyleCtx = styles.getStyleContext(IlpObject.class);
        // A root business class with no superclass takes the Java class style of IlpObject as
        // parent, joining the business class chain to the Java class chain.
        parentStyle = getStyle(objStyleCtx);
        if(parentStyle != null)
        {
          style.appendComputedDefaultStyle(parentStyle);
          IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINEST,
              "Appended IlpObject Java class style");
        }
        else
        {
          IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINE,
              "WARNING: Could not find style for IlpObject java class.");
        }
      }
    }
    return style;
  }
  
  //-------------------------------------------------------------------------
  
  protected IlpStyle prepareBizAttributeStyle(IlpStyleContext styleContext,IlpStyle style)
  {
    IlpAttribute attr = styleContext.getAttribute();
    
    IlpStyleContext ctx = style.getContext();
    
    // Same refresh as for class styles: a context that is missing or has lost its attribute is
    // replaced by the requested one.
    if(ctx != null)
    {
      if(ctx.getAttribute() == null && attr != null)
        style.setContext(styleContext);
    }
    else
      style.setContext(styleContext);
    IlpStyle[] parentStyles = style.doGetComputedDefaultStyles();
    // Parents are searched only for a live attribute on a style that has none yet.
    if(attr != null)
      if(parentStyles.length == 0)
      {
        IlpClass ilpClass = styleContext.getIlpClass();
        // Without a business class there is nothing to inherit from, so the style is returned
        // without any parent, not even the IlpAttribute style.
        if(ilpClass == null)
        {
          if (IlpStyleLoggers.ilog_cpl_style_manager.isLoggable(Level.FINE))
            IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINE,
              "Attribute {0} is not defined in a model class.", attr.getName());
          return style;
        }
        IlpStyle parentStyle = null;
        IlpAttributeGroup attrGroup = null;
        Class valueCls = null;
        // Parent style is style for the same attribute defined in the super class
         IlpClass superCls = ilpClass.getSuperClass();
        // First choice is the same attribute's style in the superclass; on success it becomes the
        // only parent and the method returns.
        if(superCls != null && superCls.hasAttribute(attr))
        {
            IlpStyleContext    parentCtx = styles.getStyleContext(attr,
                                                              superCls);
            parentStyle = getStyle(parentCtx);
            if(parentStyle != null)
            {
                style.appendComputedDefaultStyle(parentStyle);
    
                if (IlpStyleLoggers.ilog_cpl_style_manager
                    .isLoggable(Level.FINEST))
                  IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINEST,
                    "Appended attribute {0} style from class {1}.",
                    new Object []{attr.getName(), 
                                  superCls.getName()});
                return style;
            }
            else
            {
                if (IlpStyleLoggers.ilog_cpl_style_manager
                        .isLoggable(Level.FINE))
                  IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINE,
                    "WARNING: Could not find style for attribute {0} from class {1}.",
                    new Object []{attr.getName(), 
                                  superCls.getName()});
            }
        }
        
        // Parent style is for reused attribute
        attrGroup = attr.getAttributeGroup();
        // Second choice is the style of the attribute in the class that declares it, when that is
        // another class; this is also the sole parent on success.
        if(attrGroup instanceof IlpClass && !attrGroup.equals(ilpClass))
        {
            IlpStyleContext    parentCtx = styles.getStyleContext(attr,
                                                              (IlpClass)attrGroup);
            parentStyle = getStyle(parentCtx);
            if(parentStyle != null)
            {
                style.appendComputedDefaultStyle(parentStyle);
    
                if (IlpStyleLoggers.ilog_cpl_style_manager
                    .isLoggable(Level.FINEST))
                  IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINEST,
                    "Appended attribute {0} style from class {1}.",
                    new Object []{attr.getName(), 
                                  attrGroup.getName()});
                return style;
            }
            else
            {
              if (IlpStyleLoggers.ilog_cpl_style_manager
                  .isLoggable(Level.FINE))
                IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINE,
                            "WARNING: Could not find style for attribute {0} from class {1}.",
                            new Object []{attr.getName(), 
                                          attrGroup.getName()});
            }
        }

        // When neither class-based parent is found, both the value class style and the
        // IlpAttribute style may be appended, in that order. For an attribute declared in the
        // class itself with value class Integer, the parents become the Integer style, then the
        // IlpAttribute style.
        valueCls = attr.getValueClass();
        if(valueCls != null)
        {
            IlpStyleContext    parentCtx = styles.getStyleContext(valueCls);
            parentStyle = getStyle(parentCtx);
            if(parentStyle != null)
            {
                 style.appendComputedDefaultStyle(parentStyle);
                 if (IlpStyleLoggers.ilog_cpl_style_manager
                     .isLoggable(Level.FINEST))
                   IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINEST,
                    "Appended default value type class: {0}",
                    parentStyle.getContext().getName());
            }
            else
            {
              if (IlpStyleLoggers.ilog_cpl_style_manager.isLoggable(Level.FINE))
                IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINE,
                    "WARNING: Could not find style for value type {0}", 
                    valueCls.getName());
            }
        }
        
        // Java class IlpAttribute is also appended as parent java class style.
        IlpStyleContext parentCtx = styles.getStyleContext(IlpAttribute.class);          
        // This parent is appended whether or not a value class style was found above.
        parentStyle = getStyle(parentCtx);
        if(parentStyle != null)
        {
           style.appendComputedDefaultStyle(parentStyle);
           IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINEST,
              "Appended default IlpAttribute java class style");
        }
        else
        {
          IlpStyleLoggers.ilog_cpl_style_manager.log(Level.FINE, 
              "WARNING: Could not find style for IlpAttribute java class.");
        }
      }
    // The same style instance is always returned, with or without newly appended parents.
    return style;
  }

}
