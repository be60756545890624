package ilog.tgo.model;

/**
 * This is an implementation of IltBTSModel holding the antennas and
 * the equipment of a BTS.
 * @see ilog.tgo.model.IltBTS
 * @see ilog.tgo.model.IltBTSModel
 */
public class IltBTSDefaultModel extends IltDefaultChildrenModel implements IltBTSModel {
    /**
     * Reference to the equipment associated with the BTS.
     */
    protected IltStateHolder _btsEquipment;

    /**
     * Instantiates an IltBTSDefaultModel.
     */
    public IltBTSDefaultModel() {
    }

    /**
     * Instantiates a IltBTSDefaultModel with the specified children.
     * @param children The children to add,
     * or included in the IltBTSDefaultModel.
     * @see ilog.tgo.model.IltBTSModel
     */
    public IltBTSDefaultModel(IltStateHolder[] children) {
        super(children);
    }

    /**
     * Returns the Equipment associated with the
     * {@link ilog.tgo.model.IltBTS BTS}.
     */
    public IltStateHolder getEquipment() {
        return _btsEquipment;
    }

    /**
     * Sets the Equipment associated with the
     * {@link ilog.tgo.model.IltBTS BTS}.
     */
    public void setEquipment(IltStateHolder equipment) {
        // The old equipment is removed from the children first, so there is at most one equipment
        // child. Passing null only clears it.
        if (_btsEquipment != null) {
            super.removeChild(_btsEquipment);
        }
        _btsEquipment = equipment;
        if (_btsEquipment != null) {
            // super.addChild is used because this class's addChild would send a network element
            // back to setEquipment.
            super.addChild(_btsEquipment);
        }
    }

    /**
     * Adds the specified child to the
     * {@link ilog.tgo.model.IltBTS BTS}.
     */
    public void addChild(IltStateHolder child) {
        // Antennas become ordinary children; any other IltNetworkElement replaces the current
        // equipment, and all other types throw.
        if (child instanceof IltBTSAntenna) {
            super.addChild(child);
        } else if (child instanceof IltNetworkElement) {
            setEquipment(child);
        } else {
            throw new RuntimeException("Cannot addChild in an IltBTSDefaultModel when child is not a subclass of IltBTSAntenna");
        }
    }

    /**
     * Removes the specified child from the
     * {@link ilog.tgo.model.IltBTS BTS}.
     */
    public void removeChild(IltStateHolder child) {
        if (child instanceof IltBTSAntenna) {
            super.removeChild(child);
        } else if (child instanceof IltNetworkElement) {
            // An IltNetworkElement passed here clears the equipment only when it is the equipment.
            if (child == _btsEquipment) {
                setEquipment(null);
            }
        } else {
            throw new RuntimeException("Cannot removeChild in an IltBTSDefaultModel when child is not a subclass of IltBTSAntenna");
        }
    }

    /**
     * Removes all the children.
     */
    public void removeAllChildren() {
        // forget the equipment before the children are removed
        _btsEquipment = null;
        super.removeAllChildren();
    }
}
