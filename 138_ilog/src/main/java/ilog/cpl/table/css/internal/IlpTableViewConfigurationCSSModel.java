/*
 * Describes a table view's configuration as a two-level CSS tree. The root is the table view
 * support, and its two leaf children are the view renderer and the interactor renderer.
 * customizeAll first fills rootBean from the root's declarations, then switches each renderer on
 * or off from the flags in rootBean and applies that renderer's declarations to it.
 * customizeColumnModel applies column settings on its own, and only while the view renderer is
 * enabled. The root's type is the string given at construction, and each renderer's type is its
 * CSS id.
 */
package ilog.cpl.table.css.internal;

import ilog.cpl.IlpSystem;
import ilog.cpl.css.internal.IlpAbstractCustomizableCSSModel;
import ilog.cpl.css.internal.IlpCSSConstants;
import ilog.cpl.graphic.internal.IlpGraphicViewSupport;
import ilog.cpl.service.IlpContext;
import ilog.cpl.table.internal.IlpTableViewSupport;
import ilog.cpl.table.renderer.IlpAbstractTableViewRenderer;
import ilog.views.util.css.IlvCSSModel;
import ilog.views.util.cssbeans.IlvCSSBeans;

public class IlpTableViewConfigurationCSSModel extends IlpAbstractCustomizableCSSModel implements IlvCSSModel.Tree {

   /**
    * The table view support that is the single root node of the tree. It is compared by identity
    * in every tree method.
    */
   protected IlpTableViewSupport root;

   /**
    * Receives the root's declarations. Its view and interactor flags decide which renderers are
    * enabled.
    */
   protected IlpViewCSSBean rootBean;

   /**
    * CSS type and ID reported for the root node.
    */
   protected String rootType;

   public IlpTableViewConfigurationCSSModel(IlpTableViewSupport support,
                                            String rootType) {
      super();
      root = support;
      // The bean is created before rootType is assigned, so an override of createViewCSSBean sees
      // rootType as null.
      rootBean = createViewCSSBean();
      this.rootType = rootType;
   }

   public final IlpContext getContext() {
      // With no root the system default context is used.
      return root != null ? ((IlpGraphicViewSupport) root).getContext()
                         : IlpSystem.GetDefaultContext();
   }

   public Object getRoot() {
      return root;
   }

   public Object getRootBean() {
      return rootBean;
   }

   public Object[] getChildrenAsArray(Object o) {
      // Identity test: only the root has children. The two renderers and any other object are
      // leaves.
      if (o == root) {
         return new Object[] { root.getViewRenderer(),
                              root.getInteractorRenderer() };
      }
      return IlpCSSConstants.EMPTY_OBJECT_ARRAY;
   }

   public Object getParent(Object o) {
      // Every object other than the root reports the root as its parent, and the root itself has
      // none.
      return o != root ? root : null;
   }

   public String getID(Object o) {
      return getType(o);
   }

   public String getType(Object o) {
      if (o == root) {
         return rootType;
      } else if (o instanceof IlpAbstractTableViewRenderer) {
         return ((IlpAbstractTableViewRenderer) o).getCSSID();
      }
      // Any node that is neither the root nor a table view renderer is rejected, which keeps the
      // tree limited to these three node kinds.
      throw new IllegalArgumentException("Unknown object type on the table CSS model. "
                                         + "Please verify if the CSS model and its objects are correctly defined.");
   }

   public void customizeAll(IlvCSSBeans interpretation) {
      // Resetting first keeps values from a previous pass out of this one.
      rootBean.reset();
      interpretation.createBeanAndApplyDeclarations(this,
                                                    getRoot(),
                                                    getRoot(),
                                                    rootBean,
                                                    true,
                                                    IlpCSSConstants.EMPTY_STRING_ARRAY);
      // Runs after rootBean has been filled, because customizeView and customizeInteractor read
      // its flags.
      customizeView(interpretation);
      customizeInteractor(interpretation);
   }

   protected void customizeView(IlvCSSBeans interpretation) {
      IlpAbstractTableViewRenderer viewRenderer = root.getViewRenderer();
      boolean wasEnabled = viewRenderer.isRendererEnabled();
      viewRenderer.setRendererEnabled(rootBean.getView());
      // The renderer is reset if it is enabled now, or if it was enabled before and is now being
      // disabled. A renderer that stays disabled is left as it is.
      if (viewRenderer.isRendererEnabled()) {
         viewRenderer.reset();
      } else if (wasEnabled) {
         viewRenderer.reset();
      }
      if (rootBean.getView()) {
         // The renderer's declarations go into the same rootBean, which then pushes its values
         // onto the renderer.
         interpretation.createBeanAndApplyDeclarations(this,
                                                       getRoot(),
                                                       viewRenderer,
                                                       rootBean,
                                                       true,
                                                       IlpCSSConstants.EMPTY_STRING_ARRAY);
         rootBean.apply(viewRenderer);
      }
   }

   protected void customizeInteractor(IlvCSSBeans interpretation) {
      IlpAbstractTableViewRenderer interactorRenderer = root.getInteractorRenderer();

      boolean wasEnabled = interactorRenderer.isRendererEnabled();
      interactorRenderer.setRendererEnabled(rootBean.getInteractor());
      if (interactorRenderer.isRendererEnabled()) {
         interactorRenderer.reset();
      } else if (wasEnabled) {
         interactorRenderer.reset();
      }
      if (rootBean.getInteractor()) {
         // A new interactor bean is created on each pass, so no values carry over between passes.
         IlpConfigurationBean interactorBean = createInteractorConfiguration();
         interpretation.createBeanAndApplyDeclarations(this,
                                                       getRoot(),
                                                       interactorRenderer,
                                                       interactorBean,
                                                       true,
                                                       IlpCSSConstants.EMPTY_STRING_ARRAY);
         interactorBean.apply(interactorRenderer);
      }
   }

   // Customizes the column model of the view renderer, such as the fixed
   // column count.
   public void customizeColumnModel(IlvCSSBeans interpretation) {
      IlpAbstractTableViewRenderer viewRenderer = root.getViewRenderer();
      // Nothing is applied while the view renderer is disabled.
      if (viewRenderer.isRendererEnabled()) {
         IlpConfigurationBean columnBean = createColumnConfiguration();
         try {
            interpretation.createBeanAndApplyDeclarations(this,
                                                          getRoot(),
                                                          getRoot(),
                                                          columnBean,
                                                          true,
                                                          IlpCSSConstants.EMPTY_STRING_ARRAY);
            // Declarations matched on the renderer node are applied after those on the root, into
            // the same column bean.
            interpretation.createBeanAndApplyDeclarations(this,
                                                          getRoot(),
                                                          viewRenderer,
                                                          columnBean,
                                                          true,
                                                          IlpCSSConstants.EMPTY_STRING_ARRAY);
         } finally {
            // The bean is applied even if applying the declarations throws, carrying whatever
            // values were set before the failure.
            columnBean.apply(viewRenderer);
         }
      }
   }

   protected IlpViewCSSBean createViewCSSBean() {
      return new IlpTableViewCSSBean();
   }

   protected IlpConfigurationBean createInteractorConfiguration() {
      return new IlpInteractorConfiguration();
   }

   protected IlpConfigurationBean createColumnConfiguration() {
      return new IlpColumnConfiguration();
   }

}
