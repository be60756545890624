package ilog.tgo.graphic.renderer.internal;

import ilog.tgo.model.internal.IltSlotArray;
import ilog.tgo.model.internal.IltSlotSizes;

/**
 * <code>IltShelfItemContainerBaseRendererState</code> defines a renderer state
 * used by <code>IltShelfItemContainerBaseRenderer</code> internal.
 * <p>
 * A renderer state is an internal class containing values of the properties
 * used during rendering a module. It introduces the property that allows for
 * rendering a module independently from other module states.<p>
 * The shelf item container base renderer state extends the equipment base
 * renderer state with the properties of the shelf item container base module model.
 *
 */
public class IltShelfItemContainerBaseRendererState
    extends IltEquipmentBaseRendererState {

    /** Defines the slot layout for a shelf item container
     * equipment module model that uses this state.
     */
    private IltSlotArray slotArray;

    /** Defines the sizes of the slots of a shelf item container equipment
     * model that uses this state.
     */
    private IltSlotSizes slotSizes;

    /**
     * Sets the slotArray property.
     * @param slotArray Defines the slot layout for a shelf item
     * container equipment module model that uses this state.
     */
    public final void setSlotArray(IltSlotArray slotArray) {
        // Stored as given and null until set.
        this.slotArray = slotArray;
    }

    /**
     * Gets the slotArray property.
     * @return Defines the slot layout for a shelf item
     * container equipment module model that uses this state.
     */
    public final IltSlotArray getSlotArray() {
        return slotArray;
    }

    /**
     * Sets the slotSizes property.
     * @param slotSizes Defines the sizes of the slots of a shelf item
     * container equipment model that uses this state.
     */
    public final void setSlotSizes(IltSlotSizes slotSizes) {
        // Stored as given and null until set.
        this.slotSizes = slotSizes;
    }

    /**
     * Gets the slotSizes property.
     * @return Defines the sizes of the slots of a shelf item container equipment
     * model that uses this state.
     */
    public final IltSlotSizes getSlotSizes() {
        return slotSizes;
    }

    @Override
    public void dropResources() {
        // After this call both getters return null.
        super.dropResources();
        slotArray = null;
        slotSizes = null;
    }

}
