/*
 * Overrides the graph CSS interactor renderer's accessors so the network renderer package has
 * them. They cover the renderer name, one view interactor, and object interactors keyed by a
 * representation object alone or by an object and an attribute. Every override forwards to super
 * unchanged, so the parent class stores and resolves the interactors.
 */
package ilog.cpl.network.renderer;

import ilog.cpl.interactor.IlpObjectInteractor;
import ilog.cpl.interactor.IlpViewInteractor;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;

/**
 * <code>IlpInteractorRenderer</code> implementation.
 *
 */
public class IlpInteractorRenderer
extends ilog.cpl.graph.css.renderer.IlpInteractorRenderer {

	@Override
	public String getName() {
		return super.getName();
	}

	@Override
	public IlpViewInteractor getViewInteractor() {
		return super.getViewInteractor();
	}

	@Override
	public void setViewInteractor(IlpViewInteractor viewInteractor) {
		super.setViewInteractor(viewInteractor);
	}

	@Override
	public IlpObjectInteractor getObjectInteractor(IlpRepresentationObject object) {
		return super.getObjectInteractor(object);
	}

	@Override
	public void setObjectInteractor(IlpRepresentationObject object, IlpObjectInteractor interactor) {
		super.setObjectInteractor(object, interactor);
	}

	/**
	 * This overload is keyed by both the object and the attribute. It passes both keys straight to
	 * super, which keeps the mapping.
	 */
	@Override
	public IlpObjectInteractor getObjectInteractor(IlpRepresentationObject object, IlpAttribute attribute) {
		return super.getObjectInteractor(object, attribute);
	}

	@Override
	public void setObjectInteractor(IlpRepresentationObject object, IlpAttribute attribute, IlpObjectInteractor interactor) {
		super.setObjectInteractor(object, attribute, interactor);
	}

}
