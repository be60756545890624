package ilog.tgo.graphic.renderer.internal;

import ilog.tgo.graphic.IltLineSpec;

import java.awt.Dimension;

/**
 * <code>IltLogicalBaseRendererState</code> defines a renderer state. <p>
 * A renderer state is an internal class containing values of the properties
 * used during rendering a module. It introduces the property that allows
 *  for rendering model independently from other module states. <p>
 * <code>IltLogicalBaseRendererState</code> adds dimensions and line spec
 * to <code>IltBaseRendererState</code> base class.
 */
public class IltLogicalBaseRendererState
    extends IltBaseRendererState {

    /** Defines the last size of the module model associated with
     * a renderer that uses this state.
     */
    private Dimension preferredSize=new Dimension();

    /** Defines the last size of the icon component associated with
     * a renderer that uses this state.
     */
    private Dimension iconPreferredSize=new Dimension();

    /** Specifies additional line features for the line module model.
     */
    private IltLineSpec lineSpec;

    /**
     * Sets the preferredSize property.
     * @param preferredSize The new property value
     */
    public final void setPreferredSize(Dimension preferredSize) {
        // The Dimension is stored without copying, so later changes to it are visible through the
        // getter.
        this.preferredSize = preferredSize;
    }

    /**
     * Gets the preferredSize property.
     * @return Returns the last size of the module model associated with
     * a renderer that uses this state, or an empty dimension.
     */
    public final Dimension getPreferredSize() {
        // Empty (0 x 0) until set, and null after dropResources.
        return this.preferredSize;
    }

    /**
     * Sets the iconPreferredSize property.
     * @param iconPreferredSize The new property value.
     */
    public final void setIconPreferredSize(Dimension iconPreferredSize) {
        this.iconPreferredSize = iconPreferredSize;
    }

    /**
     * Gets the iconPreferredSize property
     * @return Returns the last size of the icon component associated with
     *  a renderer that uses this state.
     */
    public final Dimension getIconPreferredSize() {
        return this.iconPreferredSize;
    }

    /**
     * Sets the lineSpec property.
     * @param lineSpec Specifies additional line features
     * for the line module model.
     */
    public final void setLineSpec(IltLineSpec lineSpec) {
        this.lineSpec = lineSpec;
    }

    /**
     * Gets the lineSpec property.
     * @return Specifies additional line features  for the line module model.
     */
    public final IltLineSpec getLineSpec() {
        return this.lineSpec;
    }

    /**
     * After this call both size getters return null rather than an empty dimension.
     */
    @Override
    public void dropResources() {
        super.dropResources();
        lineSpec = null;
        preferredSize = null;
        iconPreferredSize = null;
    }
}
