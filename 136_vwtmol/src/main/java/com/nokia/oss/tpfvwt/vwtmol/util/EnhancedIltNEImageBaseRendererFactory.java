/*
 * Builds network element base renderers whose painting depends on the extension passed at
 * construction. For "png" images the inner renderer fills a solid palette-coloured base only for
 * elements that are not enabled-active, carry new or acknowledged alarms, or are in maintenance
 * mode, then paints the image stretched over the base with CustomIcon. Other extensions use the
 * inherited drawing. The inner renderer reads the image and extension fields of its enclosing
 * factory, which createBaseRenderer supplies.
 */
package com.nokia.oss.tpfvwt.vwtmol.util;

import com.nokia.oss.tpfvwt.vwtmol.TopologyItem;

import ilog.tgo.graphic.renderer.IltBaseRenderer;
import ilog.tgo.graphic.renderer.IltNEImageBaseRendererFactory;
import ilog.tgo.grprim.IltGraphicUtil;
import ilog.tgo.model.IltAlarm;
import ilog.tgo.model.IltBellcore;
import ilog.tgo.model.IltBellcoreObjectState;
import ilog.tgo.model.IltNetworkElement;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.graphic.IlvGeneralPath;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.geom.Rectangle2D;

/**
 * Enhanced IltNEImageBaseRendererFactory to draw image with alpha channel (Transparent icon)
 *
 */
public class EnhancedIltNEImageBaseRendererFactory extends IltNEImageBaseRendererFactory {

    /**
     * Default image for the base.
     */
    private Image image;
    /**
     * Image source's extention
     */
    private String stringExtension;

    /**
     * Inner class, so each renderer shares the image and extension of the factory that created it.
     */
    public class MyBaseRenderer extends IltNEImageBaseRendererFactory.BaseRenderer {

        public boolean containsMain(final IlvPoint p, final IlvPoint sP, final IlvTransformer t,
                                    final IlvRect r) {
            // Only the view-space point is tested, floored to whole pixels, so (10.7, 3.2) is
            // checked as (10, 3) against r.
            return r.inside((int) Math.floor(sP.x), (int) Math.floor(sP.y));
        }

        @Override
        public void drawMain(final Graphics g, final IlvTransformer t, final IlvRect r) {
            // Case is ignored, so "PNG" also takes the transparency path; a null extension falls
            // back to the inherited drawing.
            if (EnhancedIltNEImageBaseRendererFactory.this.stringExtension != null
                         && EnhancedIltNEImageBaseRendererFactory.this.stringExtension
                                                                  .equalsIgnoreCase("png")) {
                drawMainWithTransparency(g, t, r);
            } else {
                super.drawMain(g, t, r);
            }
        }

        /**
         * Draw image which has alpha channel(It is necessary for transparent icon since without
         * transparency, it would draw black background behined transparent icon)
         */
        public void drawMainWithTransparency(final Graphics g, final IlvTransformer t,
                                             final IlvRect r) {
            // The casts require the represented object to be an IltNetworkElement with a Bellcore
            // object state that also implements TopologyItem; any other object throws
            // ClassCastException.
            IltNetworkElement ne = (IltNetworkElement) getRepresentationObject().getIlpObject();
            final IltBellcoreObjectState objectState =
                    (IltBellcoreObjectState) ne.getObjectState();
            final IltAlarm.State alarmState = ne.getAlarmState();
            // Draw base only if disabled, alarmed or in maintenance mode
            if (!this.isEnabled(objectState) || this.hasNewAlarms(alarmState)
                    || this.hasAcknowledgedAlarms(alarmState)
                                             || ((TopologyItem) ne).isMaintenanceMode()) {
                // The base is filled before the image so the image's transparent areas show the
                // base instead of covering it.
                drawSolidBase(g, t, r);
            }

            drawImage(g, t, r);
        }

        private boolean hasAcknowledgedAlarms(final IltAlarm.State alarmState) {
            // A null alarm state counts as having no acknowledged alarms.
            return alarmState != null && alarmState.getAcknowledgedAlarmCount() > 0;
        }

        private void drawImage(final Graphics g, final IlvTransformer t, final IlvRect r) {
            // A new icon is built on every paint, so it always holds the factory's current image.
            final CustomIcon icon = new CustomIcon();
            icon.setImage(EnhancedIltNEImageBaseRendererFactory.this.image);
            icon.drawImage(g, t, r);
        }

        private void drawSolidBase(final Graphics g, final IlvTransformer t, final IlvRect r) {
            final Rectangle2D.Double r0 = new Rectangle2D.Double();
            r0.setRect(r.x, r.y, r.width, r.height);
            final IlvGeneralPath p0 = new IlvGeneralPath(r0);
            // The fill uses this renderer's palette over the whole base rectangle.
            IltGraphicUtil.FillShape(g, t, p0.getShape(), this.getPalette(), true);
        }

        private boolean hasNewAlarms(final IltAlarm.State alarmState) {
            // A null alarm state counts as having no new alarms.
            return alarmState != null && alarmState.getNewAlarmCount() > 0;
        }

        private boolean isEnabled(final IltBellcoreObjectState objectState) {
            // Only EnabledActive counts as enabled; a null state is treated as disabled, so the
            // base gets drawn.
            return objectState != null && objectState.getState() == IltBellcore.State.EnabledActive;
        }
    }

    public EnhancedIltNEImageBaseRendererFactory(final Image image, final int highThreshold,
                                                 final int lowThreshold, final int normGray,
                                                 final String stringExtension) {
        super(image, highThreshold, lowThreshold, normGray);
        // Kept here as well as in the superclass because the transparency path draws it directly.
        this.image = image;
        this.stringExtension = stringExtension;
    }

    protected IltBaseRenderer createBaseRenderer() {
        return new MyBaseRenderer();
    }
}
