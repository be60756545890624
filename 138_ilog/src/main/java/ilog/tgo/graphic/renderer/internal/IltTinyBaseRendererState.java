package ilog.tgo.graphic.renderer.internal;

import ilog.tgo.graphic.IltLineSpec;

import java.awt.Dimension;

/**
 * <code>IltTinyBaseRendererState</code> defines a renderer state used
 * by <code>IltTinyBaseRenderer</code> internal. <p>
 * A renderer state is an internal class containing values of the properties
 * used during rendering a module. It introduces the property that allows
 *  for rendering model independently from other module states. <p>
 * <code>IltTinyBaseRendererState</code> extends <code>IltBaseRendererState</code>
 * with the state values of the tiny module state properties.
 */
public class IltTinyBaseRendererState
    extends IltBaseRendererState {

    /**
     * Defines the last size of the module model associated with a renderer that uses this state.
     */
    private Dimension preferredSize=new Dimension();

    /**
     * Sets the preferredSize property.
     * @param preferredSize The new property value
     */
    public final void setPreferredSize(Dimension preferredSize) {
        // Stored without copying. The size is empty until set and null after dropResources.
        this.preferredSize = preferredSize;
    }

    /**
     * Gets the preferredSize property
     * @return Returns the last size of the module model associated with a renderer that uses this
     * state, or an empty dimension.
     */
    public final Dimension getPreferredSize() {
        return this.preferredSize;
    }

    /** Specifies additional line features for the line module model.
     */
    private IltLineSpec lineSpec;

    /**
     * Sets the lineSpec property.
     * @param lineSpec Specifies additional line features for the line module model.
     */
    public final void setLineSpec(IltLineSpec lineSpec) {
        // Null until set.
        this.lineSpec = lineSpec;
    }

    /**
     * Gets the lineSpec property.
     * @return Specifies additional line features for the line module model.
     */
    public final IltLineSpec getLineSpec() {
        return this.lineSpec;
    }

    @Override
    public void dropResources() {
        // After this call both getters return null, and getPreferredSize no longer returns an
        // empty dimension.
        super.dropResources();
        lineSpec = null;
        preferredSize = null;
    }

}
