/*
 * Lets CSS set and read the graph view's interactors: the default view interactor, by name or by
 * instance, and per-object interactors, optionally keyed by attribute. Each setter and reset wraps
 * its changes in a Runnable and passes it, with the view's manager view, to the synchronization
 * strategy of the view context, so the strategy decides when the changes run. Getters read the
 * view or the controller directly. The controller is cast to IlpGraphController on every use.
 */
package ilog.cpl.graph.css.renderer;

import ilog.cpl.graph.IlpGraphController;
import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.interactor.IlpObjectInteractor;
import ilog.cpl.interactor.IlpViewInteractor;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;

/**
 * The graph view interactor CSS renderer.
 * 
 * <P>
 * The CSS ID is <code>Interactor</code>.
 * 
 * @see ilog.cpl.graph.IlpGraphView
 */
public class IlpInteractorRenderer extends
		IlpAbstractRepresentationViewRenderer implements
		ilog.cpl.graphic.css.renderer.IlpInteractorRenderer {

	protected IlpInteractorRenderer() {
	}

	public String getCSSID() {

		return "Interactor";
	}

	/**
	 * Stores the name as the view's default first, so the following getDefaultViewInteractor call
	 * can see it, and then makes that default the current view interactor.
	 */
	public void setName(String name) {
		final IlpGraphView view = getView();
		// The parameter is copied into a final local because the anonymous Runnable can only
		// capture final locals.
		final String fname = name;
		Runnable r = new Runnable() {
			public void run() {
				IlpGraphController controller = (IlpGraphController)view.getController();
				view.setDefaultViewInteractorName(fname);
				IlpViewInteractor vi = controller.getDefaultViewInteractor();
				controller.setViewInteractor(vi);
			}
		};
		// The Runnable is not run here; the synchronization strategy runs it against the manager
		// view.
		view
				.getContext()
				.getSynchronizationStrategy()
				.synchronizeRun(r, view.getManagerView());
	}
	
	/**
	 * Reads the name stored by setName; after setViewInteractor or reset it is null.
	 */
	public String getName(){
		IlpGraphView view = getView();
		return view.getDefaultViewInteractorName();
	}

	/**
	 * Clears the stored default name, sets the given instance as the controller's default, then
	 * installs whatever the controller reports as default as the current interactor.
	 */
	public void setViewInteractor(IlpViewInteractor interactor) {
		final IlpGraphView view = getView();
		final IlpViewInteractor vi = interactor;
		Runnable r = new Runnable() {
			public void run() {
				IlpGraphController controller = (IlpGraphController)view.getController();
				view.setDefaultViewInteractorName(null);
				controller.setDefaultViewInteractor(vi);
				IlpViewInteractor defaultInteractor = controller.getDefaultViewInteractor();
				controller.setViewInteractor(defaultInteractor);
			}
		};
		view
				.getContext()
				.getSynchronizationStrategy()
				.synchronizeRun(r, view.getManagerView());
	}

	/**
	 * Returns the current interactor, which reset and the setters make the controller's default.
	 */
	public IlpViewInteractor getViewInteractor() {
		return ((IlpGraphController) getView().getController())
				.getViewInteractor();
	}

	public IlpObjectInteractor getObjectInteractor(IlpRepresentationObject rep) {
		return ((IlpGraphController) getView().getController())
				.getObjectInteractor(rep);
	}

	/**
	 * Per-object interactor for one representation object, applied through the same
	 * synchronization strategy.
	 */
	public void setObjectInteractor(IlpRepresentationObject rep,
			IlpObjectInteractor interactor) {
		final IlpGraphView view = getView();
		final IlpRepresentationObject frep = rep;
		final IlpObjectInteractor oi = interactor;
		Runnable r = new Runnable() {
			public void run() {
				IlpGraphController controller = (IlpGraphController)view.getController();
				controller.setObjectInteractor(frep, oi);
			}
		};
		view
				.getContext()
				.getSynchronizationStrategy()
				.synchronizeRun(r, view.getManagerView());
	}

	public IlpObjectInteractor getObjectInteractor(IlpRepresentationObject rep,
			IlpAttribute attribute) {
		return ((IlpGraphController) getView().getController())
				.getObjectInteractor(rep, attribute);
	}

	/**
	 * Same as the two-argument form, but the interactor is keyed by both object and attribute.
	 */
	public void setObjectInteractor(IlpRepresentationObject rep,
			IlpAttribute attribute, IlpObjectInteractor interactor) {
		final IlpGraphView view = getView();
		final IlpRepresentationObject frep = rep;
		final IlpObjectInteractor oi = interactor;
		final IlpAttribute fattribute = attribute;
		Runnable r = new Runnable() {
			public void run() {
				IlpGraphController controller = (IlpGraphController)view.getController();
				controller.setObjectInteractor(frep, fattribute,oi);
			}
		};
		view
				.getContext()
				.getSynchronizationStrategy()
				.synchronizeRun(r, view.getManagerView());
	}

	/**
	 * Resets the renderer to the original state.
	 */
	public void reset() {
		// Reset never calls setDefaultViewInteractor, so an interactor set earlier by
		// setViewInteractor stays the controller's default and becomes current again; all
		// per-object interactors are removed.
		final IlpGraphView view = getView();
		Runnable r = new Runnable() {
			public void run() {
				view.setDefaultViewInteractorName(null);
				IlpGraphController controller = (IlpGraphController)view.getController();
				controller.setViewInteractor(controller.getDefaultViewInteractor());
				controller.removeObjectInteractors();
				
			}
		};
		view
				.getContext()
				.getSynchronizationStrategy()
				.synchronizeRun(r, view.getManagerView());
	}
}
