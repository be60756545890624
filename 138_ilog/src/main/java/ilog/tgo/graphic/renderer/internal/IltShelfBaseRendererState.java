package ilog.tgo.graphic.renderer.internal;

import ilog.tgo.grprim.Ilt2DPalette;

import java.awt.Color;
import java.awt.Font;

/**
 * <code>IltShelfBaseRendererState</code> defines a renderer state used
 * by <code>IltShelfBaseRenderer</code> internal.
 * <p>
 * A renderer state is an internal class containing values of the properties
 * used during rendering a module. It introduces the property that allows
 * for rendering a module independently from other module states.
 * The shelf base renderer state extends the equipment base renderer state
 * with the properties of the shelf base module model.
 *
 */
public class IltShelfBaseRendererState
    extends IltShelfItemContainerBaseRendererState {

    /** Defines whether the labels are shown.
     */
    private boolean labelVisible=true;

    /** Defines whether to render the labels with antialiasing enabled.
     */
    private boolean labelAntialiasing=true;

    /** Defines the logical font to render the labels.
     */
    private Font labelFont;

    /** Defines the color to render the labels.
     */
    private Color labelForeground;

    /** Defines the vertical spacing of the labels.
     */
    private int labelSpacing;

    /** Defines the position of the labels relative to the module.
     */
    private int labelPosition=8;

    /** Specifies index of the x-axis slot label to render.
     */
    private int xSlotIndex;

    /** Defines the x-axis slot labels.
     */
    private String[] xSlotLabels;

    /**
     * Defines the palette to use for the drawing the frame of the shelf base.
     */
    private Ilt2DPalette framePalette=new Ilt2DPalette(null);



    /**
     * Gets the labelVisible property.
     * @return Defines whether the labels are shown.
     */
    public final boolean isLabelVisible() {
        // Visible by default.
        return labelVisible;
    }

    /**
     * Sets the labelVisible property.
     * @param labelVisible Defines whether the labels are shown.
     */
    public final void setLabelVisible(boolean labelVisible) {
        this.labelVisible = labelVisible;
    }

    /**
     * Gets the labelAntialiasing property.
     * @return True if the labels are rendered with antialiasing enabled.
     */
    public final boolean isLabelAntialiasing() {
        // On by default.
        return labelAntialiasing;
    }

    /**
     * Sets the labelAntialiasing property.
     * @param labelAntialiasing defines whether the labels will be rendered
     * with antialiasing enabled.
     */
    public final void setLabelAntialiasing(boolean labelAntialiasing) {
        this.labelAntialiasing = labelAntialiasing;
    }

    /**
     * Gets the labelFont property.
     * @return Defines the logical font to render the labels.
     */
    public final Font getLabelFont() {
        // Null until set.
        return labelFont;
    }

    /**
     * Sets the labelFont property.
     * @param labelFont Defines the logical font to render the labels.
     */
    public final void setLabelFont(Font labelFont) {
        this.labelFont = labelFont;
    }

    /**
     * Gets the labelForeground property.
     * @return Defines the color to render the labels.
     */
    public final Color getLabelForeground() {
        // Null until set.
        return labelForeground;
    }

    /**
     * Sets the labelForeground property.
     * @param labelForeground Defines the color to render the labels.
     */
    public final void setLabelForeground(Color labelForeground) {
        this.labelForeground = labelForeground;
    }

    /**
     * Gets the labelSpacing property.
     * @return Defines the vertical spacing of the labels.
     */
    public final int getLabelSpacing() {
        // Zero until set.
        return labelSpacing;
    }

    /**
     * Sets the labelSpacing property.
     * @param labelSpacing Defines the vertical spacing of the labels.
     */
    public final void setLabelSpacing(int labelSpacing) {
        this.labelSpacing = labelSpacing;
    }

    /**
     * Gets the labelPosition property.
     * @return Defines the position of the labels relative to the module.
     */
    public final int getLabelPosition() {
        // Defaults to 8.
        return labelPosition;
    }

    /**
     * Sets the labelPosition property.
     * @param labelPosition Defines the position of the labels relative to the module.
     */
    public final void setLabelPosition(int labelPosition) {
        this.labelPosition = labelPosition;
    }

    /**
     * Gets the xSlotIndex property.
     * @return Specifies index of the x-axis slot labels to render.
     */
    public final int getXSlotIndex() {
        // Zero until set.
        return xSlotIndex;
    }

    /**
     * Sets the xSlotIndex property.
     * @param xSlotIndex Specifies index of the x-axis slot labels to render.
     */
    public final void setXSlotIndex(int xSlotIndex) {
        this.xSlotIndex = xSlotIndex;
    }

    /**
     * Gets the xSlotLabels property.
     * @return Defines the x-axis slot labels.
     */
    public final String[] getXSlotLabels() {
        // The array is returned as stored, without copying, so changes to it are shared with this
        // state.
        return xSlotLabels;
    }

    /**
     * Sets the xSlotLabels property.
     * @param xSlotLabels Defines the x-axis slot labels.
     */
    public final void setXSlotLabels(String[] xSlotLabels) {
        // Stored without copying.
        this.xSlotLabels = xSlotLabels;
    }

    /**
     * Gets the framePalette property.
     * @return Defines the palette to use for drawing the frame of the shelf base.
     */
    public final Ilt2DPalette getFramePalette(){
        // Created with the state and has no setter. Null after dropResources.
        return framePalette;
    }

    @Override
    public void dropResources() {
        // Only the frame palette is released; label settings and slot labels are kept.
        super.dropResources();
        framePalette = null;
    }

}
