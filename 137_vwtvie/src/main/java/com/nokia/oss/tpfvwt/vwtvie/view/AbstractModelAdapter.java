package com.nokia.oss.tpfvwt.vwtvie.view;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.event.BufferedDomainEntityAdapter;
import com.nokia.oss.tpfvwt.vwtvie.NetworkViewLoader;
import com.nokia.oss.tpfvwt.vwtvie.NetworkViewModel;

import java.lang.ref.WeakReference;

/**
 * Abstract base class for an adapter to observe the data managed
 * by a {@link NetworkViewModel}.
 */
public abstract class AbstractModelAdapter extends BufferedDomainEntityAdapter implements ModelAdapter {

	/** The model. */
	private NetworkViewModel myModel;
	
	/** A weak reference to the loader which owns this adapter. */
	private WeakReference myLoader;
	
	/** {@inheritDoc} */
	public synchronized void addNotify(final NetworkViewModel model, final NetworkViewLoader loader) throws AgentException, InterruptedException {
		
		myModel = model;
		// The loader is held weakly so this adapter does not keep it alive. removeNotify leaves
		// the reference in place.
		myLoader = new WeakReference(loader);
		
	}

	/** {@inheritDoc} */
	public synchronized void removeNotify(final NetworkViewModel model) throws AgentException, InterruptedException {
		
		myModel = null;
		
	}

	/** {@inheritDoc} */
	public synchronized boolean isAttached() {
		
		return myModel != null;
	}

	/** 
	 * Get the model associated to this adapter.
	 * 
	 * @return The model, or null if the adapter is not attached.
	 */
	protected synchronized NetworkViewModel getModel() {
		
		return myModel;
		
	}
	
	/**
	 * Return a value indicating whether the owning loader has been interrupted.
	 * 
	 * @return Whether the owning loader is still present and has been interrupted.
	 */
	protected boolean isInterrupted() {
		
		NetworkViewLoader loader = null;
		if (myLoader != null) {
			
			loader = (NetworkViewLoader) myLoader.get();
			if (loader == null) {
				
				// Once the loader has been collected the reference is dropped, and from then on
				// the adapter is never reported as interrupted.
				myLoader = null;
	
			}
			
		}
		
		return loader != null && loader.isInterrupted();
	
	}
	
}
