package ilog.cpl.tree.css.internal;

import ilog.cpl.css.internal.IlpObjectCSSModel;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.graphic.css.internal.IlpViewCSSContext;
import ilog.cpl.graphic.css.renderer.IlpInteractorRenderer;
import ilog.cpl.tree.IlpTreeView;
import ilog.cpl.tree.internal.IlpTreeViewSupport;

import javax.swing.tree.TreeModel;

/**
 * The {@link ilog.cpl.tree.css.internal.IlpTreeViewCSSContext IlpTreeViewCSSContext} class stores
 * the cascaded CSS attributes for an
 * {@link ilog.cpl.tree.IlpTreeView IlpTreeView}.
 */
public class IlpTreeViewCSSContext extends IlpViewCSSContext {

  /**
   * Constructor.
   * @param view (<code>IlpGraphicView</code>) The view to which the CSS context is attached.
   * @param moduleName (<code>String</code>) The name of the module attached to this CSS context.
   * @param contextName (<code>String</code>) The name of the context.
   * @param model the TreeModel
   */
  protected IlpTreeViewCSSContext(IlpGraphicView view, String moduleName, String contextName, TreeModel model) {
    // The model is set only after the superclass constructor has finished. A null model leaves the
    // context with no object CSS model.
    super(view, moduleName, contextName);
    // Initialize the treenode CSS model.
    setModel(model);
  }

  /**
   * Constructor.
   * @param view (<code>IlpTreeView</code>) The view to which the CSS context is attached.
   * @param model The model of the tree.
   * @param contextName (<code>String</code>) The name of the context.
   */
  public IlpTreeViewCSSContext(IlpTreeView view, TreeModel model, String contextName) {
	// "Tree" is the module name later used to build the configuration CSS model.
	this(view, "Tree", contextName, model);
  }

  @Override
  protected IlpInteractorRenderer getInteractorRenderer() {
    // The renderer comes from the tree view support, so this context only works when its view is
    // an IlpTreeView.
    return getViewSupport().getInteractorRenderer();
  }

  protected IlpTreeViewSupport getViewSupport() {
    // The cast fails for any view that is not an IlpTreeView, including one passed to the
    // protected constructor.
    return ((IlpTreeView)getView()).getTreeViewSupport();
  }

  @Override
  protected void moduleModelLazyInitialization() {
    // Built only when first needed, from the tree view support and the module name.
    moduleModel = new IlpTreeViewConfigurationCSSModel(getViewSupport(), moduleName);
  }

  /**
   * Create the CSS model.
   * @param model (<code>TreeModel</code>) The CSS model.
   * @return <code>IlpObjectCSSModel</code>
   */
  protected IlpObjectCSSModel createCSSModel(TreeModel model) {
    // A null tree model yields no CSS model rather than one wrapping null.
    if (model != null) {
      return new IlpTreeCSSModel(this, model);
    }
    return null;
  }

  /**
   * Set the {@link javax.swing.tree.TreeModel TreeModel}.
   * @param model (<code>TreeModel</code>) The tree model.
   */
  public void setModel(TreeModel model) {
    // Each call replaces the object CSS model with one built from the new tree model.
    setObjectCSSModel(createCSSModel(model));
  }

  @Override
  protected void queryAttributeSelectors() {
    // The tree doesn't have attribute selectors.
  }
}
