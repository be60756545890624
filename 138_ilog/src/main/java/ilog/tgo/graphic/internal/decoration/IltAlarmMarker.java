/*
 * Draws an alarm marker as a filled triangle with a drop shadow, and reports the point of the
 * triangle's apex so that decorations can attach to it. The outer element takes its fill and
 * shadow colors from the root's legend. Drawing, hit testing and bounding are left to the inner
 * Graphic, which rebuilds the triangle from the element's rectangle each time. The orientation,
 * fixed at construction, picks which side the apex is on, and the same orientation also picks the
 * hot spot.
 */
package ilog.tgo.graphic.internal.decoration;

import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.graphic.IlpRect;
import ilog.cpl.model.IlpAttribute;
import ilog.tgo.composite.internal.IltcGraphicElement;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.IltLegend;
import ilog.tgo.graphic.internal.IltGraphicElement;
import ilog.tgo.model.IltObject;
import ilog.tgo.resource.IltrColor;
import ilog.tgo.util.Trace;
import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;

/**
 * Graphic object used as alarm marker, for example on the balloons of alarm decorations.
 */
public class IltAlarmMarker extends IltGraphicElement {
    /**
     * Pixel offset of the shadow, both to the right and down. boundingBox adds it to the width and
     * height so the shadow stays inside the reported box. It is set to 2 in the static block.
     */
    public static int DefaultShadowWidth;

    public static Color DefaultPalette;

    public static Color DefaultShadowPalette;

    protected Color _palette;

    protected Color _shadowPalette;

    /**
     * Fills _palette and _shadowPalette from the root's legend. draw reads both fields, so this
     * must have run before the first paint, and dropResources releases the same two colors.
     */
    public void initPaletteResources() {
        super.initPaletteResources();
        IltLegend legend = getRoot().getLegend();
        _palette = getColor(legend, IltObject.AlarmBalloonColor);
        _shadowPalette = getColor(legend, IltObject.AlarmBalloonShadowColor);
    }

    public void dropResources() {
        super.dropResources();
        dropColor(_palette);
        dropColor(_shadowPalette);
    }

    /**
     * Gives the apex point relative to the origin of the marker's attachment bounds. The cast
     * holds because the constructor always installs an IltAlarmMarker.Graphic.
     */
    IlpPoint getAlarmHotSpot() {
        IlpRect bounds = getAttachmentBounds();
        IltAlarmMarker.Graphic tmp = (IltAlarmMarker.Graphic) getGraphic();
        return tmp.getHotSpot(bounds);
    }

    public IltAlarmMarker(IlpAttribute attribute, IltGraphicElementName name, int orientation) {
        // The inner Graphic cannot be created before super returns, because it needs the enclosing
        // instance, so null is passed here and the graphic is set just after.
        super(attribute, name, (IlvGraphic) null);
        setGraphic(new IltAlarmMarker.Graphic(orientation));
    }

    protected class Graphic extends IltcGraphicElement.Graphic {

        private int orientation;

        public Graphic(int orientation1) {
            orientation = orientation1;
        }

        /**
         * Works on a clone of the element rectangle, so the element's own rect is not floored in
         * place. It subtracts 1 on the far edges so vertices stay inside the width by height pixel
         * area. Example, default case with a rect of 0,0,20,10: the vertices are (0,0), (19,0) and
         * (9,9), a triangle whose apex is at the bottom middle. Case 1 puts the apex at the right
         * middle, case 2 at the left middle and case 8 at the top middle.
         */
        private Polygon buildPolygon(IlvTransformer tr) {
            IlvRect rect = (IlvRect) IltAlarmMarker.this.getRect().clone();
            if (tr != null) {
                tr.applyFloor(rect);
            } else {
                rect.floor();
            }
            int[] x = new int[3];
            int[] y = new int[3];
            int left = (int) rect.x;
            int top = (int) rect.y;
            int width = (int) rect.width;
            int height = (int) rect.height;
            switch (orientation) {
                case 1:
                    x[0] = left;
                    y[0] = top;
                    x[1] = left + width - 1;
                    y[1] = top + height / 2 - 1;
                    x[2] = left;
                    y[2] = top + height - 1;
                    break;
                case 2:
                    x[0] = left;
                    y[0] = top + height / 2 - 1;
                    x[1] = left + width - 1;
                    y[1] = top;
                    x[2] = left + width - 1;
                    y[2] = top + height - 1;
                    break;
                case 8:
                    x[0] = left;
                    y[0] = top + height - 1;
                    x[1] = left + width / 2 - 1;
                    y[1] = top;
                    x[2] = left + width - 1;
                    y[2] = top + height - 1;
                    break;
                default:
                    x[0] = left;
                    y[0] = top;
                    x[1] = left + width - 1;
                    y[1] = top;
                    x[2] = left + width / 2 - 1;
                    y[2] = top + height - 1;
                    break;
            }
            return new Polygon(x, y, 3);
        }

        /**
         * Paints the shadow first, as the triangle shifted by DefaultShadowWidth, then shifts it
         * back and paints the main triangle over it. Last it draws the outline again in the shadow
         * color, so the edge keeps the shadow color. The finally block restores the caller's color
         * even if a paint call throws.
         */
        public void draw(Graphics g, IlvTransformer tr) {
            Polygon polygon = buildPolygon(tr);
            synchronized (g) {
                Graphics2D g2 = (Graphics2D) g;
                Color currentColor = g2.getColor();
                try {
                    polygon.translate(DefaultShadowWidth, DefaultShadowWidth);
                    g2.setColor(IltAlarmMarker.this._shadowPalette);
                    g2.fill(polygon);
                    g2.draw(polygon);
                    polygon.translate(-DefaultShadowWidth, -DefaultShadowWidth);
                    g2.setColor(IltAlarmMarker.this._palette);
                    g2.fill(polygon);
                    g2.draw(polygon);
                    g.setColor(IltAlarmMarker.this._shadowPalette);
                    g2.draw(polygon);
                } finally {
                    g2.setColor(currentColor);
                }
            }
        }

        /**
         * Uses the rect passed in, not the element rect, floored through tr when there is one. The
         * width and height grow by the shadow offset; for example, 20x10 becomes 22x12.
         */
        public IlvRect boundingBox(IlvTransformer tr, IlvRect rect, boolean label) {
            IlvRect result = (IlvRect) rect.clone();
            if (tr != null) {
                tr.applyFloor(result);
            } else {
                result.floor();
            }
            result.width += DefaultShadowWidth;
            result.height += DefaultShadowWidth;
            return result;
        }

        /**
         * Tests the transformed point tp against a polygon built with the same transformer, so
         * both are in view coordinates. The shadow area is not part of the hit region.
         */
        public boolean contains(IlvPoint p, IlvPoint tp, IlvTransformer tr) {
            return buildPolygon(tr).contains(tp.x, tp.y);
        }

        /**
         * Picks the point at the triangle's apex for each orientation, in the same cases as
         * buildPolygon. Example, bounds 20x10: case 1 gives (20,5), case 2 gives (0,5), case 8
         * gives (10,0) and the default gives (10,10).
         */
        public IlpPoint getHotSpot(IlvRect bounds) {
            int x = 0;
            int y = 0;
            switch (orientation) {
                case 1:
                    x = bounds.widthFloor();
                    y = bounds.heightFloor() / 2;
                    break;
                case 2:
                    x = 0;
                    y = bounds.heightFloor() / 2;
                    break;
                case 8:
                    x = bounds.widthFloor() / 2;
                    y = 0;
                    break;
                default:
                    x = bounds.widthFloor() / 2;
                    y = bounds.heightFloor();
                    break;
            }
            return new IlpPoint(x, y);
        }

    }

    static {
        // Sets the class defaults once, between the Trace begin and end markers.
        Trace.BeginInit(IltAlarmMarker.class);
        DefaultShadowWidth = 2;
        DefaultPalette = IltrColor.AlarmBalloon;
        DefaultShadowPalette = IltrColor.AlarmBalloonShadow;
        Trace.EndInit(IltAlarmMarker.class);
    }

}
