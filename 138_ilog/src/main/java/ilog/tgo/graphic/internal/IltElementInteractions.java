/*
 * Holds an optional primary interactor and an optional fallback interactor for an element. Both
 * start as null and are set independently.
 */
package ilog.tgo.graphic.internal;

import ilog.views.IlvObjectInteractor;

public class IltElementInteractions {
	private IlvObjectInteractor interactor;
	private IlvObjectInteractor fallbackInteractor;
	
	public IltElementInteractions() {
		super();
	}

	public IlvObjectInteractor getInteractor() {
		return interactor;
	}

	public void setInteractor(IlvObjectInteractor interactor) {
		this.interactor = interactor;
	}

	public IlvObjectInteractor getFallbackInteractor() {
		return fallbackInteractor;
	}

	public void setFallbackInteractor(IlvObjectInteractor fallbackInteractor) {
		this.fallbackInteractor = fallbackInteractor;
	}
	
	/**
	 * True only when neither interactor is set. An instance with only a fallback interactor is
	 * therefore not trivial.
	 */
	public boolean isTrivial() {
		return interactor == null && fallbackInteractor == null;
	}
}
