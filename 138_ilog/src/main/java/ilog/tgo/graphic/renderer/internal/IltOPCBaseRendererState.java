package ilog.tgo.graphic.renderer.internal;

import java.awt.Dimension;

/**
 * <code>IltOPCBaseRendererState</code> defines a renderer state used by
 * <code>IltOPCBaseRenderer</code> internal.
 * <p>
 * A renderer state is an internal class containing values of the properties
 * used during rendering a module model. It introduces the property that
 * allows for rendering model independently from other module states.
 * <p>
 * This class extends <code>IltBaseRendererState</code> with the state
 * values of the optical equipment properties.
 */
public class IltOPCBaseRendererState
    extends IltBaseRendererState {

    /** Defines the last size of the module model associated with a renderer
     * that uses this state.
     */
    private Dimension preferredSize=new Dimension();

    /** Defines if the module is "on" or "off".
     */
    private boolean depressed=false;

    /** Defines the width of the line used to draw the relief.
     */
    private int reliefThickness = 1;

    /** Defines the maximum distance between line of equal luminance used for border and relief.
     */
    private int reliefDistance = 0;


    /**
     * Sets the preferredSize property.
     * @param preferredSize The new property value
     */
    public final void setPreferredSize(Dimension preferredSize) {
        // Stored without copying. The size is empty until set and null after dropResources.
        this.preferredSize = preferredSize;
    }

    /** Gets this state preferred size.
     */
    public final Dimension getPreferredSize() {
        return this.preferredSize;
    }

    /**
     * Sets the depressed property.
     * @param depressed The new property value
     */
    public final void setDepressed(boolean depressed) {
        // Off by default.
        this.depressed = depressed;
    }

    /**
     * Gets the depressed property.
     */
    public final boolean isDepressed() {
        return this.depressed;
    }

    /**
     * Sets the reliefThickness property.
     * @param reliefThickness The new property value
     */
    public final void setReliefThickness(int reliefThickness){
        // Defaults to 1; the value is not range-checked.
        this.reliefThickness = reliefThickness;
    }

    /**
     * Gets the reliefThickness property.
       @return the width of the line used to draw the relief. */
    public final int getReliefThickness(){
        return this.reliefThickness;
    }

    /**
     * Sets the reliefDistance property.
     * @param reliefDistance The new property value.
     */
    public final void setReliefDistance(int reliefDistance){
        // Defaults to 0.
        this.reliefDistance = reliefDistance;
    }

    /**
     * Gets the reliefDistance property.
       @return the maximum distance between line of equal luminance used for border and relief.
     */
    public final int getReliefDistance(){
        return this.reliefDistance;
    }

    @Override
    public void dropResources() {
        // Only the preferred size is released; the flags and relief values are kept.
        super.dropResources();
        preferredSize = null;
    }

}
