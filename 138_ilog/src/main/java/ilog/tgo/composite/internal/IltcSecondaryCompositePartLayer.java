package ilog.tgo.composite.internal;

import ilog.views.IlvManagerLayer;
import ilog.views.IlvManagerView;

/**
 * A hidden layer that is subsidiary to a main (primary) IltcCompositePartLayer
 * and takes its visibility from it.
 */
public class IltcSecondaryCompositePartLayer extends IltcCompositePartLayer {
    
    private IltcCompositePartLayer primaryLayer;
	
	public IltcSecondaryCompositePartLayer(IltcCompositePartLayer primary) {
		super(primary.manager);
		
		this.primaryLayer = primary;
		this.setProperty("_IlvHiddenLayer", Boolean.TRUE);
	}

	/**
	 * Visibility follows the primary layer for each view and ignores this layer's own setting.
	 */
	public boolean isVisible(IlvManagerView view) {
		return primaryLayer.isVisible(view);
	}

	/**
	 * Permanent invisibility is also taken from the primary layer.
	 */
	protected boolean isPermanentlyInvisible() {
		return primaryLayer.isPermanentlyInvisible();
	}
}
