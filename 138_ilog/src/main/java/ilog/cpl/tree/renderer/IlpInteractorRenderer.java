package ilog.cpl.tree.renderer;

/**
 * This renderer class manages the interactors of the tree view and of its
 * objects.
 * 
 * @see ilog.cpl.interactor.IlpObjectInteractor
 * @see ilog.cpl.interactor.IlpViewInteractor
 */
public class IlpInteractorRenderer extends IlpAbstractTreeInteractorRenderer
		implements ilog.cpl.graphic.css.renderer.IlpInteractorRenderer {

	/**
	 * All behaviour comes from the abstract base class; this class adds only a public constructor.
	 */
	public IlpInteractorRenderer() {
	}
}
