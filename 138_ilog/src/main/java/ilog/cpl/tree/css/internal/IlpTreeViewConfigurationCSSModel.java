/*
 * Presents a tree view support object to the CSS engine as a two-level tree. The root has the type
 * string given at construction, and its children are the view renderer and the interactor
 * renderer. customizeAll styles them in a fixed order: the root declarations fill rootBean, and
 * its view and interactor flags then decide whether each renderer is enabled, reset and
 * configured. The view renderer is configured through rootBean itself, while the interactor
 * renderer gets a fresh bean from createInteractorConfiguration on each pass.
 */
package ilog.cpl.tree.css.internal;

import ilog.cpl.IlpSystem;
import ilog.cpl.css.internal.IlpAbstractCustomizableCSSModel;
import ilog.cpl.css.internal.IlpCSSConstants;
import ilog.cpl.graphic.internal.IlpGraphicViewSupport;
import ilog.cpl.service.IlpContext;
import ilog.cpl.tree.internal.IlpTreeViewSupport;
import ilog.cpl.tree.renderer.IlpAbstractTreeInteractorRenderer;
import ilog.cpl.tree.renderer.IlpAbstractTreeViewRenderer;
import ilog.views.util.css.IlvCSSModel;
import ilog.views.util.cssbeans.IlvCSSBeans;

/** Internal class. */
public class IlpTreeViewConfigurationCSSModel extends IlpAbstractCustomizableCSSModel
     implements IlvCSSModel.Tree {

   protected IlpTreeViewSupport    root;
   protected IlpViewCSSBean        rootBean;
   protected String                rootType;

   public IlpTreeViewConfigurationCSSModel(final IlpTreeViewSupport root,
                                           final String rootType)
   {
      this.root               = root;
      // createViewCSSBean runs here, before rootType is assigned, so an override sees root already
      // set but rootType still null.
      this.rootBean           = createViewCSSBean();
      this.rootType           = rootType;
   }

   public final IlpContext getContext() {
     // With no root the default system context is used; otherwise root must also be an
     // IlpGraphicViewSupport, or the cast fails.
     return root != null ? ((IlpGraphicViewSupport)root).getContext() : IlpSystem.GetDefaultContext();
   }

   // --------------------------------------------------------------------- //
   // Impl. de IlvCSSModel
   // --------------------------------------------------------------------- //
   public Object getRoot() {
      return root;
   }

   public Object getRootBean() {
      return rootBean;
   }

   public Object[] getChildrenAsArray(final Object obj) {
      if (obj == root) {
        return new Object[] { root.getViewRenderer(), root.getInteractorRenderer() };
      }
      return IlpCSSConstants.EMPTY_OBJECT_ARRAY;
   }

   public Object getParent(final Object obj) {
      // Every object other than the root reports the root as its parent, even one that is not in
      // this tree; the root itself has none.
      if (obj != root) return root;
      return null;
   }

   public String getID(Object obj) {
      return getType(obj);
   }

   public String getType(Object obj) {
      if (obj == root) {
        return rootType;
      }

      if (obj instanceof IlpAbstractTreeViewRenderer) {
        return  ((IlpAbstractTreeViewRenderer)obj).getCSSID();
      }
      // Objects that are neither the root nor an IlpAbstractTreeViewRenderer end here, and getID
      // fails the same way.
      throw new IllegalArgumentException("Unknown object type on the tree CSS model. Please verify if the CSS model and its objects are correctly defined.");
   }

   // --------------------------------------------------------------------- //
   // Impl. customisation CSS
   // --------------------------------------------------------------------- //
   public void customizeAll(final IlvCSSBeans cssEngine) {
      // Clearing first keeps values from an earlier stylesheet out of this pass. The root
      // declarations must come before the two renderer steps, because they set the view and
      // interactor flags those steps read.
      rootBean.reset();
      cssEngine.createBeanAndApplyDeclarations(this, getRoot(), getRoot(), rootBean, true, IlpCSSConstants.EMPTY_STRING_ARRAY);
      customizeView(cssEngine);
      customizeInteractor(cssEngine);
   }

   protected void customizeView(final IlvCSSBeans cssEngine) {
      IlpAbstractTreeViewRenderer view = root.getViewRenderer();
      
      // A renderer is reset when it ends up enabled, or when it was enabled and is now turned off;
      // one that stays disabled is left untouched.
      boolean rendererState = view.isRendererEnabled();
      view.setRendererEnabled(rootBean.getView());
      
      // reinitialise le renderer s'il est actif ou vient d'etre desactive
      if (view.isRendererEnabled())
      {
        view.reset();
      }
      else
      {
        if (rendererState)
        {
          view.reset();
        }
      }
      
      if (rootBean.getView()) {
        // The view's declarations go into the same rootBean already filled from the root, so
        // view-level values layer over root-level ones before apply.
        cssEngine.createBeanAndApplyDeclarations(this, getRoot(), view, rootBean, true, IlpCSSConstants.EMPTY_STRING_ARRAY);
        rootBean.apply(view);
      }
   }

   protected void customizeInteractor(final IlvCSSBeans cssEngine) {
      IlpAbstractTreeInteractorRenderer interactorRenderer = root.getInteractorRenderer();
      
      boolean rendererState = interactorRenderer.isRendererEnabled();
      interactorRenderer.setRendererEnabled(rootBean.getInteractor());
      
      if (interactorRenderer.isRendererEnabled())
      {
        interactorRenderer.reset();
      }
      else
      {
        if (rendererState)
        {
          interactorRenderer.reset();
        }
      }
      
      if (rootBean.getInteractor()) {
        // Unlike the view, the interactor gets a new bean each time, so only declarations matched
        // for the interactor renderer reach apply.
        IlpConfigurationBean bean = createInteractorConfiguration();
        cssEngine.createBeanAndApplyDeclarations(this, getRoot(), interactorRenderer, bean, true, IlpCSSConstants.EMPTY_STRING_ARRAY);
        bean.apply(interactorRenderer);
      }
   }
   
   protected IlpViewCSSBean createViewCSSBean()
   {
      return new IlpTreeViewCSSBean();
   }
   
   protected IlpConfigurationBean createInteractorConfiguration()
   {
      return new IlpInteractorConfiguration();
   }

}
