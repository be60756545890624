/*
 * Draws and hit-tests a speech-balloon shape: a rectangle with a triangular pointer at one corner,
 * chosen by an integer orientation, plus a drop shadow. The inner BalloonComponent serves as the
 * balloon's back component. Its getBaseBounds carves the rectangle out of the component bounds,
 * leaving room for the pointer and the shadow, and both paint and contains build on that
 * rectangle. Orientation, pointer depth, shadow thickness and the background, border and shadow
 * colours come either from constructor arguments or from styles read in initResourcesFromStyles.
 * getHotSpot reports the corner holding the pointer tip for the same orientation.
 */
package ilog.cpl.graphic.component;

import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.graphic.IlpRect;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.internal.IlpStyleManagerInitializer;
import ilog.views.IlvRect;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;

/**
 * A graphic component that provides a pointer for it and a container component, which is balloon-like.
 */
public class IlpInfoBalloon extends IlpBalloon {
    /**
     * Back component whose drawing and hit-testing follow the enclosing balloon's orientation,
     * pointer depth and shadow thickness, read again on every call.
     */
    private class BalloonComponent extends JComponent {
    	/**
    	 * Returns the square delimited by the component bounds minus the shadow
    	 * thickness and taking into account the pointer depth.
    	 */
    	public IlpRect getBaseBounds() {
    		// Only the side that carries the pointer is offset: orientation 3 shifts x right by
    		// depth, orientations 4 to 6 shift y down by depth, and orientation 7 and the default
    		// keep the origin while shrinking width or height. Shadow thickness is always taken
    		// off the right and bottom. Example: a 100x50 component with depth 10, thickness 2 and
    		// orientation 4 gives y 10, width 98 and height 38.
    		int depth = getPointerDepth();
    		int thickness = getShadowThickness();
    		Rectangle rect = getBounds();
    		IlpRect ilpRect = new IlpRect();
    		switch (getOrientation()) {
    			case 3 :
    				ilpRect.x = depth;
    				ilpRect.width = (float) rect.getWidth() - depth - thickness;
    				ilpRect.height = (float) rect.getHeight() - thickness;
    				break;
    			case 7 :
    				ilpRect.width = (float) rect.getWidth() - depth - thickness;
    				ilpRect.height = (float) rect.getHeight() - thickness;
    				break;
    			case 4 :
    			case 5 :
    			case 6 :
    				ilpRect.y = depth;
    				ilpRect.width = (float) rect.getWidth() - thickness;
    				ilpRect.height = (float) rect.getHeight() - depth
    					- thickness;
    				break;
    			default :
    				ilpRect.width = (float) rect.getWidth() - thickness;
    				ilpRect.height = (float) rect.getHeight() - depth
    					- thickness;
    				break;
    		}
    		return ilpRect;
    	}

        /**
         * Builds a five-point outline from the base rectangle in which one corner is replaced by a
         * point on an edge and a tip lying depth pixels outside the rectangle. x2 and y2 are the
         * last pixels inside the rectangle, hence the minus one.
         */
        public void paint(Graphics g) {
            int depth = getPointerDepth();
            int thickness = getShadowThickness();
            int orient = getOrientation();
            IlvRect baseRect = getBaseBounds();
            int x1 = baseRect.xFloor();
            int y1 = baseRect.yFloor();
            int x2 = x1 + baseRect.widthFloor() - 1;
            int y2 = y1 + baseRect.heightFloor() - 1;
            Polygon p;
            switch(orient) {
            case 2:
                // Tip at (x1, y2 + depth), below the bottom-left corner.
                p = new Polygon(new int[]{x1, x2, x2, x1 + depth, x1},
                                new int[]{y1, y1, y2, y2, y2 + depth}, 5);
                break;
            case 3:
                // Tip at (x1 - depth, y1), left of the top-left corner; getBaseBounds shifted x1
                // right by depth, so the tip lands at x 0.
                p = new Polygon(new int[]{x1 - depth, x2, x2, x1, x1},
                                new int[]{y1, y1, y2, y2, y1 + depth}, 5);
                break;
            case 4:
                // Tip at (x1, y1 - depth), above the top-left corner.
                p = new Polygon(new int[]{x1, x1 + depth, x2, x2, x1},
                                new int[]{y1 - depth, y1, y1, y2, y2}, 5);
                break;
            case 5:
            case 6:
                // Tip at (x2, y1 - depth), above the top-right corner.
                p = new Polygon(new int[]{x1, x2 - depth, x2, x2, x1},
                                new int[]{y1, y1, y1 - depth, y2, y2}, 5);
                break;
            default:
                // Orientations other than 2 to 7 put the tip at (x2, y2 + depth), below the
                // bottom-right corner; case 7 is still matched by its own label even though it
                // follows default.
                p = new Polygon(new int[]{x1, x2, x2, x2 - depth, x1},
                                new int[]{y1, y1, y2 + depth, y2, y2}, 5);
                break;
            case 7:
                // Tip at (x2 + depth, y1), right of the top-right corner.
                p = new Polygon(new int[]{x1, x2 + depth, x2, x2, x1},
                                new int[]{y1, y1, y1 + depth, y2, y2}, 5);
                break;
            }
            synchronized(g) {
                // The caller's colour is saved and restored in finally, so it survives even if a
                // draw call throws.
                Color col = g.getColor();
                try {
                    if (orient != 7) {
                        g.setColor(getShadowColor());
                        // The shadow is thickness outlines, each one pixel further right and down,
                        // which together form a solid band; translating back by thickness returns
                        // the polygon to its place before the fill and border cover it.
                        for (int i=0; i<thickness; i++) {
                            p.translate(1, 1);
                            g.drawPolygon(p);
                        }
                        g.setColor(IlpInfoBalloon.this.getBackground());
                        p.translate(-thickness, -thickness);
                        g.fillPolygon(p);
                        g.setColor(getBorderColor());
                        g.drawPolygon(p);
                    }
                    else {
                        // Orientation 7 gets no shadow, only the fill and the border.
                        g.setColor(IlpInfoBalloon.this.getBackground());
                        g.fillPolygon(p);
                        g.setColor(getBorderColor());
                        g.drawPolygon(p);
                    }
                } finally {
                    g.setColor(col);
                }
            }
        }

        /**
         * Hit-tests the painted shape: the base rectangle with inclusive edges, or a pointer
         * region built per orientation. For most orientations that region is the rectangle shifted
         * by the shadow thickness, extended on the tip's side up to the diagonal that runs from
         * the pointer's edge point to its tip.
         */
        public boolean contains(int xx, int yy) {
            int depth = getPointerDepth();
            int thickness = getShadowThickness();
            IlvRect baseRect = getBaseBounds();
            int x1 = baseRect.xFloor();
            int y1 = baseRect.yFloor();
            int x2 = x1 + baseRect.widthFloor() - 1;
            int y2 = y1 + baseRect.heightFloor() - 1;
            boolean inPointer;
            boolean inSquare =  xx >= x1 && xx <= x2 &&
                                yy >= y1 && yy <= y2;
            switch(getOrientation()) {
            case 2:
                // Diagonal through (x1 + depth, y2) and (x1, y2 + depth). Example: with x1 0, y2
                // 37, depth 10 and thickness 2, the point (5, 40) lies below the shadow, but 45 <=
                // 47, so it counts.
                inPointer = xx >= x1+thickness && xx <= x2+thickness &&
                            yy >= y1+thickness &&
                            (yy <= y2+thickness || yy + xx <= y2 + x1 + depth);
                break;
            case 3:
                // Only the triangle left of the rectangle is tested: the box from x1 - depth to x1
                // and from y1 to y1 + depth, cut by the diagonal through (x1 - depth, y1) and (x1,
                // y1 + depth), with no shadow band.
                inPointer = xx >= x1 - depth && xx <= x1 &&
                            yy >= y1 && yy <= y1 + depth &&
                            yy - xx <= y1 - x1 + depth;
                break;
            case 4:
                // Diagonal through (x1, y1 - depth) and (x1 + depth, y1).
                inPointer = xx >= x1+thickness && xx <= x2+thickness &&
                            yy <= y2+thickness &&
                            (yy >= y1+thickness || yy - xx >= y1 - x1 - depth);
                break;
            case 5:
            case 6:
                // Diagonal through (x2, y1 - depth) and (x2 - depth, y1).
                inPointer = xx >= x1+thickness && xx <= x2+thickness &&
                            yy <= y2+thickness &&
                            (yy >= y1+thickness || yy + xx >= y1 + x2 - depth);
                break;
            default:
                // Diagonal through (x2, y2 + depth) and (x2 - depth, y2); like paint, this branch
                // also takes orientations outside 2 to 7.
                inPointer = xx >= x1+thickness && xx <= x2+thickness &&
                            yy >= y1+thickness &&
                            (yy <= y2+thickness || yy - xx <= y2 - x2 + depth);
                break;
            case 7:
                // Triangle between (x2, y1), (x2 + depth, y1) and (x2, y1 + depth), with no shadow
                // band, in line with the unshadowed paint for this orientation.
                inPointer = xx >= x2 && xx <= x2 + depth &&
                            yy >= y1 && yy <= y1 + depth &&
                            yy + xx <= y1 + x2 + depth;
                break;
            }
            return inSquare || inPointer;
        }

    }

    /**
     * Defines the default shadow color.
     */
    protected static final Color DefaultShadowColor = new Color(153,153,153);

    static {
        // initResourcesFromStyles later asks the same initializer for this class's style when no
        // class style is passed in.
        IlpStyleManagerInitializer.GetInstance().registerStyle(IlpInfoBalloon.class, "InitIlpInfoBalloonStyle");
    }

    /**
     * Constructor.
     */
    public IlpInfoBalloon(IlpGraphicView view,
                          IlpRepresentationObject doe,
                          IlpGraphic otherEnd) {
        this(view, doe, null, otherEnd);
    }

    /**
     * Constructor.
     */
    public IlpInfoBalloon(IlpGraphicView view,
                          IlpRepresentationObject doe,
                          IlpAttribute objectAttribute,
                          IlpGraphic otherEnd) {
        super(view, doe, objectAttribute, otherEnd);
    }

    /**
     * Instantiates a JComponent that represents the balloon.
     */
    protected void createBackComponent() {
        // Created only when absent, so later calls keep the existing component.
        if (backComponent == null) {
            backComponent = new BalloonComponent();
        }
    }

    /**
     * Returns the hot spot of the balloon in its own coordinate system,
     * which depends on the orientation.
     */
    public IlpPoint getHotSpot() {
        // Each case picks the corner that holds the pointer tip in paint: orientation 2
        // bottom-left, 3 and 4 top-left, 5 to 7 top-right and all others bottom-right, with far
        // coordinates pulled in by the shadow thickness plus one. Example: orientation 2 with
        // height 50 and thickness 2 gives (1, 47).
        Rectangle2D.Float rect = getAttachmentBounds();
        switch(getOrientation()) {
        case 2:
            return new IlpPoint(1.0f, rect.height - getShadowThickness() - 1.0f);
        case 3:
        case 4:
            return new IlpPoint(1.0f, 1.0f);
        case 5:
        case 6:
        case 7:
            return new IlpPoint(rect.width - getShadowThickness() - 1.0f, 1.0f);
        default:
            return new IlpPoint(rect.width - getShadowThickness() - 1.0f,
                                rect.height - getShadowThickness() - 1.0f);
        }
    }

    /**
     * Reads information from the styles to set the attributes of this graphic.
     */
    protected void initResourcesFromStyles(IlpStyle s1, IlpStyle s2) {
        // Superclass resources are read first, and the balloon's six values are then set on top of
        // them.
        super.initResourcesFromStyles(s1, s2);
        // The class style falls back to the one registered in the static block. When an object
        // style s1 is given, it is read with the class style as its parent fallback; otherwise the
        // class style is read alone with no parent.
        IlpStyle style = (s2!=null)
            ? s2
            : IlpStyleManagerInitializer.GetInstance().getStyle(IlpInfoBalloon.class);
        IlpStyle s = (s1!=null) ? s1 : style;
        IlpStyle parent = (s1!=null) ? style : null;

        // Each value is cast directly, so an entry of another type throws ClassCastException, and
        // if getValue returns null for an Integer entry, intValue throws NullPointerException.
        setOrientation(((Integer) s.getValue(IlpGraphic.InfoBalloonOrientation, parent)).intValue());
        setPointerDepth(((Integer) s.getValue(IlpGraphic.InfoBalloonPointerDepth, parent)).intValue());
        setShadowThickness(((Integer) s.getValue(IlpGraphic.InfoBalloonShadowThickness, parent)).intValue());
        setBackground((Color) s.getValue(IlpGraphic.InfoBalloonColor, parent));
        setBorderColor((Color) s.getValue(IlpGraphic.InfoBalloonBorderColor, parent));
        setShadowColor((Color) s.getValue(IlpGraphic.InfoBalloonShadowColor, parent));
    }

    /**
     * Loads resources defined for the balloon.
     */
    protected void initResources() {
        super.initResources();
    }

    /**
     * Constructor.
     */
    public IlpInfoBalloon(IlpGraphicView view,
                          IlpRepresentationObject doe,
                          IlpAttribute objectAttribute,
                          IlpGraphic otherEnd,
                          Insets insets,             
                          int orientation,
                          int pointerDepth, 
                          int shadowThickness,
                          Color backgroundColor,
                          Color borderColor,
                          Color shadowColor) {
        super(view, doe, objectAttribute, otherEnd, insets, orientation, pointerDepth,
              shadowThickness, backgroundColor, borderColor, shadowColor);
    }

    /**
     * Creates an information balloon.
     */
    public IlpInfoBalloon(IlpGraphicView view,
                          IlpRepresentationObject doe,
                          IlpAttribute objectAttribute,
                          IlpGraphic otherEnd,
                          int orientation,
                          Color backgroundColor) {
        // Fills in pointer depth 10, shadow thickness 2, a black border, the grey
        // DefaultShadowColor and IlpCentered.DefaultInsets.
        this(view, doe, objectAttribute, otherEnd, IlpCentered.DefaultInsets,
             orientation, 10, 2, backgroundColor, Color.black, DefaultShadowColor);
    }
}
