package ilog.tgo.graphic.renderer.internal;

import ilog.tgo.grprim.Ilt2DPalette;

/**
 * <code>IltNEBaseRendererState</code> defines a renderer state used
 *  by <code>IltNEBaseRenderer</code> internal. <p>
 * A renderer state is an internal class containing values of the properties
 * used during rendering a module. It introduces the property that allows
 *  for rendering model independently from other module states. <p>
 * <code>IltNEBaseRendererState</code> extends <code>IltBaseRendererState</code>
 * with the state values of the standard network element module state properties.
 *  These properties are common for all network equipment.
 * A rendering on the screen object that uses this state introduces
 * additional properties specific to the particular module kind.
 *
 */
public class IltNEBaseRendererState
    extends IltBaseRendererState {

    /** Defines additional width for the active border.
     */
    private int activeBorderWidth = 1;

    /** Defines if this state is collapsed.
     */
    private boolean collapsed;


    /**
     * Sets the activeBorderWidth property.
     * @param activeBorderWidth Defines additional width for the active border.
     */
    public final void setActiveBorderWidth(int activeBorderWidth) {
        // Defaults to 1; the value is not range-checked.
        this.activeBorderWidth = activeBorderWidth;
    }

    /**
     * Gets the activeBorderWidth property.
     * @return Defines additional width for the active border.
     */
    public final int getActiveBorderWidth() {
        return this.activeBorderWidth;
    }

    /**
     * Sets the collapsed property.
     * @param collapsed Defines if this state is collapsed.
     */
    public final void setCollapsed(boolean collapsed) {
        // False by default.
        this.collapsed = collapsed;
    }

    /**
     * Gets the collapsed property.
     * @return Defines if this state is collapsed.
     */
    public final boolean isCollapsed() {
        return this.collapsed;
    }

    //---------------------------------------------------------------------
    //   Embedded classes.
    //---------------------------------------------------------------------

    /**
     * <code>IltNEBaseRendererState.MD</code> is used to specify outlook of the Media Distributor
     *  module model.
     *
     */
    public static class MD extends IltNEBaseRendererState {

        /** Defines the palette to use for drawing the shadow.
         */
        private Ilt2DPalette shadowBorderPalette=new Ilt2DPalette(null);

        /** Defines the palette to use for drawing the red up/down buttons.
         */
        private Ilt2DPalette redButtonPalette=new Ilt2DPalette(null);

        /** Defines the palette to use for drawing the green up/down buttons
         */
        private Ilt2DPalette greenButtonPalette=new Ilt2DPalette(null);

        /**
         * Gets the shadowBorderPalette property.
         */
        public final Ilt2DPalette getShadowBorderPalette(){
            // The palettes are created with the state and have no setters, so callers always get
            // the same instance.
            return shadowBorderPalette;
        }


        /**
         * Gets the redButtonPalette property.
         */
        public final Ilt2DPalette getRedButtonPalette(){
            return redButtonPalette;
        }



        /**
         * Gets the greenButtonPalette property.
         */
        public final Ilt2DPalette getGreenButtonPalette(){
            return greenButtonPalette;
        }

        @Override
        public void dropResources() {
            // After this call the palette getters return null.
            super.dropResources();
            shadowBorderPalette = null;
            redButtonPalette = null;
            greenButtonPalette = null;
        }

    }



    /**
     * <code>IltNEBaseRendererState.Server</code> is used to specify outlook of the
     *  Server module model.
     *
     */
    public static class Server extends IltNEBaseRendererState {

        /** Defines the palette to use for drawing the slot grid.
         */
        private Ilt2DPalette gridPalette=new Ilt2DPalette(null);

        /** Defines the palette to use for drawing the up/down buttons.
         */
        private Ilt2DPalette buttonPalette=new Ilt2DPalette(null);

        /**
         * Gets the gridPalette property.
         */
        public final Ilt2DPalette getGridPalette(){
            // The palettes are created with the state and have no setters, so each getter always
            // returns the same instance.
            return gridPalette;
        }

        /**
         * Gets the buttonPalette property.
         */
        public final Ilt2DPalette getButtonPalette(){
            return buttonPalette;
        }

        @Override
        public void dropResources() {
            // After this call both palette getters return null.
            super.dropResources();
            gridPalette = null;
            buttonPalette = null;
        }

    }



    /**
     * <code>IltNEBaseRendererState.NMW</code> is used to specify color of the Network
     * Management Workstation module model.
     *
     */
    public static class NMW extends IltNEBaseRendererState {

        /**
         * Defines the palette to use for drawing the NMW screen
         */
        private Ilt2DPalette screenPalette=new Ilt2DPalette(null);

        /**
         * Defines the palette to use for drawing the NMW button.
         */
        private Ilt2DPalette buttonPalette=new Ilt2DPalette(null);

        /**
         * Returns the same instance on every call until dropResources, which sets it to null.
         */
        public final Ilt2DPalette getScreenPalette(){
            return screenPalette;
        }



        public final Ilt2DPalette getButtonPalette(){
            return buttonPalette;
        }

        @Override
        public void dropResources() {
            // After this call both palette getters return null.
            super.dropResources();
            screenPalette = null;
            buttonPalette = null;
        }

    }

    /**
     * <code>IltNEBaseRendererState.BTSEquipment</code> is used to specify appearance
     * of the BTS equipment module model.
     *
     */
    public static class BTSEquipment extends IltNEBaseRendererState
         {
        /** Defines the radius of the circle of the synchronization clock
         *  of the BTS equipment.
         */
        private int radius = 10;


        /** Determines if the antialiasing must be enabled.
         */
        private boolean antialiasing=true;

        /**
         * Gets the radius property.
         * @return Defines the radius of the circle of the synchronization clock
         *  of the BTS equipment.
         */
        public final int getRadius() {
            // Defaults to 10; setRadius does not range-check it.
            return radius;
        }

        /**
         * Sets the radius property.
         * @param radius Defines the radius of the circle of the synchronization clock
         *  of the BTS equipment.
         */
        public final void setRadius(int radius) {
            this.radius = radius;
        }

        /**
         * Sets the antialiasing property.
         * @param antialiasing Determines if the antialiasing must be enabled
         */
        public final void setAntialiasing(boolean antialiasing) {
            // Antialiasing is on by default. This class does not override dropResources.
            this.antialiasing = antialiasing;
        }

        /**
         * Gets the antialiasing property.
         * @return Determines if the antialiasing must be enabled
         */
        public final boolean isAntialiasing() {
            return this.antialiasing;
        }

    }



}
