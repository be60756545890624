/*
 * Graphic controller for tree views that installs a default view interactor when constructed and
 * reaches the attached view's tree renderers.
 */
package ilog.cpl.tree;

import ilog.cpl.IlpSystem;
import ilog.cpl.graphic.IlpAbstractGraphicController;
import ilog.cpl.interactor.IlpDefaultViewInteractor;
import ilog.cpl.service.IlpContext;
import ilog.cpl.tree.renderer.IlpAbstractTreeInteractorRenderer;
import ilog.cpl.tree.renderer.IlpAbstractTreeViewRenderer;

public class IlpTreeController extends IlpAbstractGraphicController{
	public IlpTreeController() {
		// Uses the system default context.
		this(IlpSystem.GetDefaultContext());
	}
	
	public IlpTreeController(IlpContext context) {
		super(context);
		setDefaultViewInteractor(new IlpDefaultViewInteractor());
		// One interactor instance serves as both the default and the active interactor.
		setViewInteractor(getDefaultViewInteractor());
	}
	
	public IlpAbstractTreeViewRenderer getViewRenderer() {
		// Casts the view to IlpTreeView, so it throws if no view is attached or the view is of
		// another type.
		return ((IlpTreeView) getView()).getTreeViewSupport().getViewRenderer();
	}

	public IlpAbstractTreeInteractorRenderer getInteractorRenderer() {
		return ((IlpTreeView) getView()).getTreeViewSupport().getInteractorRenderer();
	}

}
