package ilog.tgo.graphic.renderer.internal;

/**
 * <code>IltLedBaseRendererState</code> defines a renderer state used by
 *  <code>IltLedBaseRenderer</code> internal. <p>
 * A renderer state is an internal class containing values of the properties
 * used during rendering a module. It introduces the property that allows
 *  for rendering model independently from other module states.
 */
public class IltLedBaseRendererState
    extends IltCardItemBaseRendererState {

    /**
     * On by default; this is the only property this state adds.
     */
    private boolean antialiasing=true;

    /**
     * Sets the antialiasing property.
     * @param antialiasing The new property value
     */
    public final void setAntialiasing(boolean antialiasing) {
        this.antialiasing = antialiasing;
    }

    /**
     * Gets the antialiasing property.
     * @return Returns true if using the antialising.
     */
    public final boolean isAntialiasing() {
        return this.antialiasing;
    }

}
