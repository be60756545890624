/*
 * Holds the interaction settings of one composite graphic: a whole-graphic interactor and fallback
 * interactor, per-element pairs keyed by element name, and tooltip factories stored the same two
 * ways. The interactor setters store the value, then, while the graphic's manager is non-null,
 * walk the elements through _graphic.apply and reassign each element graphic's object interactor
 * from _graphic.getInteractor(el). getInteractorOn merges up to four interactors into one that
 * tries them in a fixed order until one consumes the event. The static GetObjectContext methods
 * wrap a hit graphic or an element in a CompositeInteractorContext, which gives tooltip factories
 * such as the two shared ones at the end the element name, decoration source and model object.
 */
package ilog.tgo.graphic;

import ilog.cpl.IlpSystem;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.service.IlpContext;
import ilog.tgo.composite.IltcCompositeGraphic;
import ilog.tgo.composite.IltcCompositeManager;
import ilog.tgo.composite.internal.IltcApplyToElement;
import ilog.tgo.composite.internal.IltcGraphicElement;
import ilog.tgo.graphic.internal.IltElementInteractions;
import ilog.tgo.graphic.internal.IltGraphicElement;
import ilog.tgo.graphic.internal.IltTextToolTip;
import ilog.tgo.model.IltObject;
import ilog.util.internal.IlAVector;
import ilog.views.IlvGraphic;
import ilog.views.IlvGrid;
import ilog.views.IlvManagerView;
import ilog.views.IlvObjectInteractor;
import ilog.views.IlvObjectInteractorContext;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.util.internal.IlvReflection;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Graphics;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class IltCompositeInteractions
{
   /**
    * The composite whose elements get their interactors reassigned; set once by the constructor
    * and read by every interactor setter.
    */
   protected IltCompositeGraphic _graphic;
   /**
    * Created eagerly, so the whole-graphic getters need no null check, unlike the per-element map.
    */
   private IltElementInteractions interactions = new IltElementInteractions();
   /**
    * Created lazily by the first non-null per-element setting, so null means no element has its
    * own interactors; entries that become trivial are removed again.
    */
   private IlAVector elementInteractions;//<IltGraphicElementName, IltElementInteractions>
   private IltToolTipFactory      toolTipFactory;
   /**
    * Also created lazily; a null map or a missing key both mean the element has no factory of its
    * own.
    */
   private IlAVector elementToolTipFactories; //<IltGraphicElementName, IltToolTipFactory>
   
   public IlvObjectInteractor getInteractor() {
      return interactions.getInteractor();
   }
   
   public IlvObjectInteractor getFallbackInteractor() {
      return interactions.getFallbackInteractor();
   }
   
   /**
    * Returns null both when the map was never created and when this element has no entry.
    */
   public IlvObjectInteractor getElementInteractor(IltGraphicElementName elementName) {
      if (null == elementInteractions) return null;
      IltElementInteractions ei = (IltElementInteractions)elementInteractions.get(elementName);
      if (null == ei) return null;
      return ei.getInteractor();
   }
   
   public IlvObjectInteractor getElementFallbackInteractor(IltGraphicElementName elementName) {
      if (null == elementInteractions) return null;
      IltElementInteractions ei = (IltElementInteractions)elementInteractions.get(elementName);
      if (null == ei) return null;
      return ei.getFallbackInteractor();
   }
   
   /**
    * Element graphics each hold their own interactor reference, so after storing the new value
    * every element graphic is reassigned; without the walk they would keep the old one.
    */
   public void setInteractor(IlvObjectInteractor interactor) {
      interactions.setInteractor(interactor);
      if (_graphic.getManager() != null)
         _graphic.apply(new IltcApplyToElement(){
            public void apply(IltcGraphicElement el) {
               el.getGraphic().setObjectInteractor(_graphic.getInteractor(el));
            }
         });
   }
   
   /**
    * Same walk as setInteractor, since the fallback also feeds into what each element graphic
    * receives.
    */
   public void setFallbackInteractor(IlvObjectInteractor interactor) {
      interactions.setFallbackInteractor(interactor);
      if (_graphic.getManager() != null)
         _graphic.apply(new IltcApplyToElement(){
            public void apply(IltcGraphicElement el) {
               el.getGraphic().setObjectInteractor(_graphic.getInteractor(el));
            }
         });
   }
   
   /**
    * Clearing (null) with no map or no entry returns at once without allocating. Once the entry
    * reports isTrivial it is dropped from the map, but the element walk still runs so the affected
    * graphics lose the removed interactor.
    */
   public void setElementInteractor(final IltGraphicElementName elementName, IlvObjectInteractor interactor) {
      if (null == elementInteractions) {
         if (null == interactor) return;
         elementInteractions = new IlAVector();
      }
      IltElementInteractions ei = (IltElementInteractions)elementInteractions.get(elementName);
      if (null == ei) {
         if (null == interactor) return;
         ei = new IltElementInteractions();
         elementInteractions.put(elementName, ei);
      }
      ei.setInteractor(interactor);
      if (ei.isTrivial())
         elementInteractions.remove(elementName);
      if (_graphic.getManager() != null)
         _graphic.apply(new IltcApplyToElement(){
            public void apply(IltcGraphicElement el) {
                // The name test compares references, so only the identical name instance matches;
                // elements that are not IltGraphicElement are never skipped and are always
                // reassigned.
                if (el instanceof IltGraphicElement)
                {
                    if( ( (IltGraphicElement)el).getElementName() != elementName)
                    {
                        return;
                    }
                }
               el.getGraphic().setObjectInteractor(_graphic.getInteractor(el));
            }
         });
   }
   
   /**
    * Works on the same per-element entry as setElementInteractor, so both slots of one element
    * live in a single IltElementInteractions and its triviality depends on both.
    */
   public void setElementFallbackInteractor(final IltGraphicElementName elementName, IlvObjectInteractor interactor) {
      if (null == elementInteractions) {
         if (null == interactor) return;
         elementInteractions = new IlAVector();
      }
      IltElementInteractions ei = (IltElementInteractions)elementInteractions.get(elementName);
      if (null == ei) {
         if (null == interactor) return;
         ei = new IltElementInteractions();
         elementInteractions.put(elementName, ei);
      }
      ei.setFallbackInteractor(interactor);
      if (ei.isTrivial())
         elementInteractions.remove(elementName);
      if (_graphic.getManager() != null)
         _graphic.apply(new IltcApplyToElement(){
            public void apply(IltcGraphicElement el) {
                if (el instanceof IltGraphicElement)
                {
                    if( ( (IltGraphicElement)el).getElementName() != elementName)
                    {
                        return;
                    }
                }
               el.getGraphic().setObjectInteractor(_graphic.getInteractor(el));
            }
         });
   }
   
   public IltToolTipFactory getToolTipFactory() {
      return toolTipFactory;
   }
   
   public IltToolTipFactory getElementToolTipFactory(IltGraphicElementName elementName) {
      if (null == elementToolTipFactories) return null;
      return (IltToolTipFactory)elementToolTipFactories.get(elementName);
   }
   
   /**
    * Unlike the interactor setters, no element walk follows; the factory is only stored.
    */
   public void setToolTipFactory(IltToolTipFactory factory) {
      toolTipFactory = factory;
   }
   
   /**
    * A null factory with no map returns without allocating; otherwise null removes the key and a
    * non-null factory replaces any previous one.
    */
   public void setElementToolTipFactory(IltGraphicElementName elementName, IltToolTipFactory factory) {
      if (null == elementToolTipFactories) {
         if (null == factory) return;
         elementToolTipFactories = new IlAVector();
      }
      if (null == factory)
         elementToolTipFactories.remove(elementName);
      else
         elementToolTipFactories.put(elementName, factory);
   }
   
   /**
    * A null text still installs a non-null factory holding null, so this never clears the tooltip
    * the way setToolTipFactory(null) does.
    */
   public void setToolTipText(String text) {
      setToolTipFactory(new TextToolTipFactory(text));
   }
   
   /**
    * Passing null text stores a factory holding null instead of removing the element's entry.
    */
   public void setElementToolTipText(IltGraphicElementName elementName, String text) {
      setElementToolTipFactory(elementName, new TextToolTipFactory(text));
   }
   
   /**
    * Text is returned only for factories made by setToolTipText; any other factory yields null
    * even if it shows text.
    */
   public String getToolTipText() {
      IltToolTipFactory tooltip = getToolTipFactory();
      if (tooltip instanceof TextToolTipFactory) {
         return((TextToolTipFactory)tooltip).getText();
      }
      return null;
   }
   
   public String getElementToolTipText(IltGraphicElementName elementName) {
      IltToolTipFactory tooltip = getElementToolTipFactory(elementName);
      if (tooltip instanceof TextToolTipFactory) {
         return((TextToolTipFactory)tooltip).getText();
      }
      return null;
    }
   
   public IltCompositeInteractions(IltCompositeGraphic graphic) { _graphic = graphic; }

    /**
     * With no element slot set, the global pair alone decides: interactor null gives the fallback
     * (possibly null), fallback null gives the interactor, both set give a combined interactor.
     */
    public IlvObjectInteractor getInteractorOn(IltGraphicElementName elementName) {
      IlvObjectInteractor elementInteractor = getElementInteractor(elementName);
      IlvObjectInteractor elementFallback   = getElementFallbackInteractor(elementName);
      IlvObjectInteractor interactor        = getInteractor();
      IlvObjectInteractor fallback          = getFallbackInteractor();
      if (elementInteractor == null && elementFallback == null) {
         if (interactor == null)
            return fallback;  // Can be null
         else if (fallback == null)
            return interactor;
         else
            return new IlvObjectInteractor(){
               // The || short-circuits, so the fallback sees the event only when the interactor
               // returns false.
               public boolean processEvent(IlvGraphic object, AWTEvent event, IlvObjectInteractorContext context) {
                  return interactor.processEvent(object, event, context) || fallback.processEvent(object, event, context);
               }};
      }
      // Symmetric case: no global slot set, so the element pair alone decides, by the same three
      // outcomes.
      if (interactor == null && fallback == null) {
         if (elementInteractor == null)
            return elementFallback;
         else if (elementFallback == null)
            return elementInteractor;
         return new IlvObjectInteractor(){
            public boolean processEvent(IlvGraphic object, AWTEvent event, IlvObjectInteractorContext context) {
               return elementInteractor.processEvent(object, event, context) || elementFallback.processEvent(object, event, context);
            }};
      }
      // Mixed case, e.g. element interactor E and global fallback F set: a mouse event E returns
      // false for goes on to F. The order is element, element fallback, global, global fallback,
      // stopping at the first true.
      return new IlvObjectInteractor(){
         public boolean processEvent(IlvGraphic object, AWTEvent event, IlvObjectInteractorContext context) {
            // Each slot is null-checked here because any one of the four may be null in this case.
            return (elementInteractor != null && elementInteractor.processEvent(object, event, context)) ||
                   (elementFallback != null && elementFallback.processEvent(object, event, context)) ||
                   (interactor != null && interactor.processEvent(object, event, context)) ||
                   (fallback != null && fallback.processEvent(object, event, context));
         }};
    }
    
    /**
     * True when at least one of the four slots, whole-graphic or for this element, is set.
     */
    boolean hasInteractorOn(IltGraphicElementName elementName) {
       return ( getInteractor()               == null &&
                getFallbackInteractor()       == null &&
                getElementInteractor(elementName)         == null &&
                getElementFallbackInteractor(elementName) == null) ? false : true;
    }
    
    /**
     * Returns a new ObjectInteractorContext based on the graphic to proccess in a manager view.
     * @param point
     * @param view
     * @return a new ObjectInteractorContext
     */
    public static IltObjectInteractorContext GetObjectContext(IlvPoint point, IlvManagerView view) {
      // Each early null return covers one miss: nothing at the point, no composite owning the hit
      // graphic, or a composite that is not an IltCompositeGraphic.
      IlvGraphic graphic = IltcCompositeManager.GetObject(point, view);
      if (graphic == null)
         return null;
      IltcCompositeGraphic cmpgr = IltcCompositeManager.GetCompositeGraphic(graphic);
      if (cmpgr == null)
         return null;
      if (cmpgr instanceof IltCompositeGraphic == false)
         return null;
      // The view serves both as the delegate context (cursor, repaint, grid calls) and as the
      // value getView returns.
      return new CompositeInteractorContext(graphic,
                                            view,
                                            view,
                                            (IltGraphic)cmpgr);
    }
    
    /**
     * Returns null if either argument is null; the resulting context has no view, so getView
     * returns null and getContainer depends only on the given context.
     */
    public static IltObjectInteractorContext GetObjectContext(IltGraphic graphic,
                                                              IltGraphicElement element,
                                                              IlvObjectInteractorContext context) {
      if (graphic == null || element == null)
         return null;
      IlvGraphic ilvgr = element.getGraphic();
      return new CompositeInteractorContext(ilvgr,
                                            context, 
                                            null, //view
                                            graphic);
    }
    
   /**
    * IlvObjectInteractorContext filter.
    * Implementation of IltObjectInteractorContext as an IlvObjectInteractorContext
    * protected. 
    */
    static class CompositeInteractorContext implements IltObjectInteractorContext {
        IlvGraphic ilvGraphic;
        IlvObjectInteractorContext interactorContext;
        IlvManagerView view;
        IltGraphic iltGraphic;
        /**
         * Set only when the owning element is an IltGraphicElement; otherwise element, elementName
         * and decorationSource stay null, and name-based factories such as
         * SecStateModifierToolTipFactory produce nothing.
         */
        IltGraphicElement element;
        IltGraphicElementName elementName;
        IltDecorationSource decorationSource;

        public CompositeInteractorContext(IlvGraphic ilvGraphic,
                                          IlvObjectInteractorContext interactorContext,
                                          IlvManagerView view,
                                          IltGraphic iltGraphic) {

            this.ilvGraphic = ilvGraphic;
            this.interactorContext = interactorContext;
            this.view = view;
            this.iltGraphic = iltGraphic;
            
            // - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
            // Cache some variables useful for all the getXxx children classes:
            // - The element : cache instead of getting from the IltcCompositeGraphic of the IltGraphic
            // - The elementName : cache instead of getting from the IltGraphicElement
            // - The decorationSource source when needed:
            // useful for primary and secondary state modifiers tooltip text
            // - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
            IltcGraphicElement el = IltcGraphicElement.GetOwningElement(ilvGraphic);
            // The owning element is looked up once here, so the getters below read cached fields.
            if(el instanceof IltGraphicElement)
                this.element = (IltGraphicElement)el;
            if (element != null) {
                elementName = element.getElementName();
                decorationSource = element.getDecorationSource();
            }
        }

        public IlvGraphic getIlvGraphic() { return ilvGraphic; }
        public IltGraphic getIltGraphic() { return iltGraphic; }        
        
        /**
         * Resolved on every call rather than cached, unlike the element fields.
         */
        public IltCompositeGraphic getGraphic() { return iltGraphic.getCompositeGraphic(); }
        public IltGraphicElementName getElementName() { return elementName; }
        public IltObject getObject() { return IltObject.FromGraphic(iltGraphic); }                
        public IltDecorationSource getDecorationSource() { return decorationSource; }

        /**
         * These delegates assume a non-null interactorContext; each call is forwarded unchanged.
         */
        public IlvTransformer getTransformer() { return interactorContext.getTransformer(); }
        public Graphics getGraphics() { return interactorContext.getGraphics(); }
        public IlvGrid getGrid() { return interactorContext.getGrid(); }
        public void setCursor(Cursor cursor) { interactorContext.setCursor(cursor); }
        public Cursor getCursor() { return interactorContext.getCursor(); }
        public boolean isCursorSet() { return interactorContext.isCursorSet(); }
        public void repaint(IlvRect region) { interactorContext.repaint(region); }
        public void ensureVisible(IlvPoint point) { interactorContext.ensureVisible(point); }
        public void snapToGrid(IlvPoint point) { interactorContext.snapToGrid(point); }
        public Color getDefaultXORColor() { return interactorContext.getDefaultXORColor(); }
        public Color getDefaultGhostColor() { return interactorContext.getDefaultGhostColor(); }
        /**
         * Null for contexts built from an element by the second GetObjectContext.
         */
        public IlvManagerView getView() { return view; }

        // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
        // Manages not only a Container but also the IltComponentManager
        // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
        public Container getContainer()
        {
           Container container = null;
           Object interactorContext = this.interactorContext;
           // A context that is itself a Container is returned directly; otherwise a class matched
           // by name through reflection has its no-argument getContainer invoked, which avoids a
           // compile-time link to that class.
           if (interactorContext != null)
           {
              if (interactorContext instanceof Container)
                 container = (Container)interactorContext;
              else if (IlvReflection.InstanceOf(interactorContext, "ilog.tgo.swing.IltComponentManager"))
              {
                 try
                 {
                    Method m = interactorContext.getClass().getMethod("getContainer");
                    // The null argument array means no arguments; any failure below prints a trace
                    // and leaves container null.
                    container = (Container)m.invoke(interactorContext, null);
                 }
                 catch (NoSuchMethodException nsme)
                 {
                    nsme.printStackTrace();
                 }
                 catch (IllegalAccessException iae)
                 {
                    iae.printStackTrace();
                 }
                 catch (InvocationTargetException ite)
                 {
                    // Prints the exception thrown inside getContainer, not its reflective wrapper.
                    ite.getTargetException().printStackTrace();
                 }
                 catch (NullPointerException npe)
                 {
                    npe.printStackTrace();
                 }
              }
           }
           return container;
        }
    }

    /**
     * Wraps a fixed string; each create call builds a new IltTextToolTip and ignores the context.
     */
    private static class TextToolTipFactory implements IltToolTipFactory {
      private String text;
      public TextToolTipFactory(String text) { this.text = text; }
      String getText() { return text; }
      public Component create(IltObjectInteractorContext ctx) {return new IltTextToolTip(text);}
   }
    
    /**
     * Shared factory that shows the model object's label; it returns null when there is no object
     * or the label is null.
     */
    public static IltToolTipFactory ObjectLabelToolTipFactory = 
        new IltToolTipFactory() {
            public Component create(IltObjectInteractorContext ctx) {
                IltObject o = ctx.getObject();
                if (o != null) {
                    String label = o.getLabel();
                    if (label != null) return new IltTextToolTip(label);
                }
                return null;
            }
        };
    
    /**
     * Acts only for the three element names tested; for any other element, or without a decoration
     * source, it returns null.
     */
    public static IltToolTipFactory SecStateModifierToolTipFactory = 
        new IltToolTipFactory() {
            public Component create(IltObjectInteractorContext ctx) {
                if (ctx.getElementName() == IltGraphicElementName.SecondaryStateModifiers ||
                    ctx.getElementName() == IltGraphicElementName.InState ||
                    ctx.getElementName() == IltGraphicElementName.OutState)
                {
                    IltDecorationSource source = ctx.getDecorationSource();
                    IltcCompositeGraphic cgr   = ctx.getGraphic();
                    // Starts from the default context so lctx stays non-null when the composite or
                    // its view is missing.
                    IlpContext lctx = IlpSystem.GetDefaultContext();
                    if (source != null) {
                        if (cgr != null) 
                        {
                            IlpGraphicView view = cgr.getView();
                            lctx = (view != null ) ? view.getContext() : IlpSystem.GetDefaultContext();
                        }                            
                        // The decoration source supplies the text for the model object; a null
                        // text yields no component.
                        String text = source.getToolTipText(lctx,ctx.getObject());
                        if (text != null) return new IltTextToolTip(text);
                    }
                }
                return null;
            }
        };

}
