/*
 * Computes image-map area data for the graphics of a graph view: the area kind, a comma-separated
 * integer coordinate string, and a tooltip string read from the object's style. getShape and
 * generateCOORDS both get the object's position through resolvePosition, which falls back to the
 * shape the graphic holds in its manager when the model has no position. generateCOORDS then
 * branches on the kind of position and object: a base rectangle, a stroked link outline, an
 * enlarged poly-group outline, an antenna shape, or geographic positions converted to view points
 * first. Every coordinate result is clipped against the reference rectangle by formatRect or
 * shapeToCoords. Graphics that are not composite proxies are handled by the superclass.
 */
package ilog.tgo.faces.graph.dhtml.servlet;

import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.graphic.IlpPosition;
import ilog.cpl.graphic.IlpPositionConverter;
import ilog.cpl.graphic.IlpRect;
import ilog.cpl.graphic.views.IlpManagerView;
import ilog.cpl.graphic.views.IlpPolyPoints;
import ilog.cpl.graphic.views.IlpPolygon;
import ilog.cpl.graphic.views.IlpPolyline;
import ilog.cpl.graphic.views.IlpShelfItemPosition;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.network.IlpGeographicPolyPoints;
import ilog.cpl.network.IlpGeographicPolygon;
import ilog.cpl.network.IlpGeographicPolyline;
import ilog.cpl.network.IlpGeographicPosition;
import ilog.cpl.network.IlpGeographicPositionConverter;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.key.IlpObjectKeys;
import ilog.tgo.composite.internal.IltcCompositeInteractiveProxy;
import ilog.tgo.graphic.IltCompositeGrapher;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltNetwork;
import ilog.tgo.graphic.internal.IltCompositeInteractiveProxy;
import ilog.tgo.graphic.internal.IltGraphicSetting;
import ilog.tgo.graphic.internal.IltLinkUtil;
import ilog.tgo.graphic.internal.base.IltAbstractLinkBase;
import ilog.tgo.graphic.internal.base.IltBTSAntennaBase;
import ilog.tgo.graphic.internal.base.IltBaseElement;
import ilog.tgo.model.IltBTSAntenna;
import ilog.tgo.model.IltLink;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltPolyGroup;
import ilog.views.IlvGraphic;
import ilog.views.IlvManagerView;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.faces.IlvFacesUtil;
import ilog.views.servlet.IlvImageMapAreaGenerator;
import ilog.views.util.IlvResourceUtil;

import java.awt.BasicStroke;
import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.geom.Rectangle2D;
import java.text.MessageFormat;
import java.util.logging.Level;

/**
 * The only field is a constant, so one instance holds no per-call state between calls.
 */
public class IltFacesImageMapAreaGenerator extends IlvImageMapAreaGenerator
{
    /**
     * Degenerate rectangle returned whenever the computed area lies wholly outside the reference
     * rectangle, so a caller still gets a well-formed coordinate string.
     */
    private static final String EMPTY_COORDS = "0,0,0,0";

    /**
     * Constructs a <code>IltFacesImageMapAreaGenerator</code>. Sets
     * generateManagerArea to true.
     */
    public IltFacesImageMapAreaGenerator() {
        setGenerateManagerArea(true);
    }

    /**
     * The kind chosen here has to match the format generateCOORDS produces for the same graphic.
     * Poly-point positions and antennas get point lists from shapeToCoords, so they are polygons.
     * Point, rectangle and shelf positions of other objects get four values from formatRect, so
     * they are rectangles.
     */
    public int getShape(IlvManagerView view, IlvGraphic obj, IlvTransformer t) {
        if (obj instanceof IltCompositeInteractiveProxy) {
            IltCompositeInteractiveProxy cip = (IltCompositeInteractiveProxy) obj;
            IltObject object = IltObject.FromGraphic((IltCompositeGraphic) cip.getGraphic());
            IlpPosition position = resolvePosition(object, cip);
            // Geographic poly-points are tested here as well, because getGeographicCoords turns
            // them into polygon or polyline outlines.
            if (position instanceof IlpPolyPoints ||
                position instanceof IlpGeographicPolyPoints ||
                object instanceof IltBTSAntenna) {
                // polygon area
                return 2;
            }
        }
        // rectangle area
        return 1;
    }

    /**
     * Returns null when no coordinates can be built, after logging a warning in most such cases.
     */
    @Override
    public String generateCOORDS(IlvManagerView view, IlvGraphic obj, IlvRect ref, IlvTransformer t) {
        if (obj instanceof IltCompositeInteractiveProxy) {
            IltCompositeInteractiveProxy cip = (IltCompositeInteractiveProxy) obj;
            IltCompositeGraphic graphic = (IltCompositeGraphic) cip.getGraphic();
            IltObject object = IltObject.FromGraphic(graphic);
            IlpManagerView f4gview = (IlpManagerView) view;

            // The same resolution as in getShape, so both methods see the same position kind for a
            // graphic.
            IlpPosition position = resolvePosition(object, cip);
            if (position instanceof IlpPoint ||
                position instanceof IlpRect ||
                position instanceof IlpShelfItemPosition) {
                // An antenna's clickable area follows its drawn shape, not its bounding rectangle,
                // even when its position is a single point.
                if (object instanceof IltBTSAntenna) {
                    return getAntennaCoords(f4gview, (IltBTSAntenna) object, cip, graphic, (IlpPoint) position, ref, t);
                } else {
                    return getBaseCoords(f4gview, object, graphic, ref, t);
                }
            } else if (position instanceof IlpPolyline &&
                       object instanceof IltLink) {
                // Only a polyline on a link is handled here. A polyline on any other object falls
                // through to the warning below.
                return getLinkCoords(f4gview, (IltLink) object, cip, graphic, (IlpPolyPoints) position, ref, t);
            } else if (position instanceof IlpPolygon &&
                       object instanceof IltPolyGroup) {
                // Same rule for polygons: they are handled only when the object is a poly group.
                return getPolyGroupCoords(f4gview, (IltPolyGroup) object, cip, (IlpPolyPoints) position, ref, t);
            } else if (position instanceof IlpGeographicPolyPoints ||
                       position instanceof IlpGeographicPosition) {
                // Geographic positions need the view's position converter before any outline can
                // be built.
                return getGeographicCoords(f4gview, object, cip, graphic, position, ref, t);
            } else {
                // When the position is null, the message gets the text " 'null'"; otherwise it
                // gets the position's class.
                IlvFacesUtil.log(java.text.MessageFormat.format(
                    ilog.views.util.IlvResourceUtil.getServerLocaleString(
                        IltFacesImageMapAreaGenerator.class, "notCreateTooltipUnknownPosition"),             //$NON-NLS-1$
                    object.getIdentifier(),
                    position == null ? " '" + position + "'" : " type '" + position.getClass() + "'"),      //$NON-NLS-1$ //$NON-NLS-2$
                    Level.WARNING);
                return null;
            }
        } else {
            // Non-proxy graphics, such as the manager area turned on in the constructor, keep the
            // superclass behaviour.
            return super.generateCOORDS(view, obj, ref, t);
        }
    }

    /**
     * The tooltip text is the ToolTipString value of the style that the view's style manager gives
     * the representation object. There is no tooltip when getRepresentationObject returns null.
     */
    public String generateALT(IlvManagerView view, IlvGraphic obj) {
        IlpRepresentationObject reprObj = getRepresentationObject(obj);
        if (null != reprObj) {
            IlpStyle style = ((IlpManagerView) view).getGraphicView().getStyleManager().getStyle(reprObj);
            return style.getString(IlpObjectKeys.ToolTipString);
        } else {
            return null;
        }
    }

    /**
     * A proxy gives the representation object of its composite graphic, and a network gives that
     * of its subnetwork composite graphic. Any other graphic yields null.
     */
    protected IlpRepresentationObject getRepresentationObject(IlvGraphic obj) {
        if (obj instanceof IltCompositeInteractiveProxy) {
            return ((IltCompositeGraphic) ((IltCompositeInteractiveProxy) obj).getGraphic()).getRepresentationObject();
        } else if (obj instanceof IltNetwork) {
            return ((IltNetwork) obj).getSubNetworkCompositeGraphic().getRepresentationObject();
        }
        return null;
    }

    /**
     * The rectangle comes from the graph view's base rectangle for the representation object, so
     * it ignores the transformer argument. It is floored before being clipped and formatted.
     */
    private String getBaseCoords(IlpManagerView f4gview, IltObject object, IltCompositeGraphic graphic, IlvRect ref, IlvTransformer t) {
        IlvRect rect = ((IlpGraphView) f4gview.getGraphicView()).getBaseRectangle(graphic.getRepresentationObject());
        rect.floor();
        return formatRect(rect, ref);
    }

    /**
     * Builds the link's centre line in view coordinates and strokes it at the link's width. The
     * outline of the stroke becomes the polygon area, so a click anywhere on the drawn thickness
     * hits the link.
     */
    private String getLinkCoords(IlpManagerView f4gview, IltLink object, IltCompositeInteractiveProxy cip, IltCompositeGraphic graphic, IlpPolyPoints position, IlvRect ref, IlvTransformer t) {
        float myWidth = IltLinkUtil.getLinkWidth(object, cip, graphic, f4gview, t);
        GeneralPath gpath = toGeneralPath(position, t, null);
        // Butt caps keep the area from running past the end points, and bevel joins keep corners
        // from making spikes.
        BasicStroke stroke = new BasicStroke(myWidth, BasicStroke.CAP_BUTT,
                                             BasicStroke.JOIN_BEVEL);
        Shape shp = stroke.createStrokedShape(gpath);
        return shapeToCoords(shp, ref);
    }


    /**
     * Enlarges the polygon about its view-space centre so the area also covers the border and any
     * outline drawn outside the shape.
     */
    private String getPolyGroupCoords(IlpManagerView f4gview, IltPolyGroup object, IltCompositeInteractiveProxy cip, IlpPolyPoints position, IlvRect ref, IlvTransformer t) {
        IlpStyle style = getProxyStyle(f4gview, cip);
        // Border and outline widths come from the proxy's style. An outline drawn inside the shape
        // adds nothing to the size.
        float border = style.getFloat(IltObject.BorderWidth);
        float outline = 0;
        if (!style.getBoolean(IltPolyGroup.OutlineInside)) {
            outline = style.getFloat(IltPolyGroup.OutlineWidth);
        }
        IlvRect pointsRect = new IlvRect();
        pointsRect.setRect(position.getBounds2D());
        t.apply(pointsRect);
        double w = pointsRect.getWidth();
        double h = pointsRect.getHeight();
        // The scale adds border plus outline to the full width. For example, with w = 100, border
        // = 2 and outline = 3, scalex = 105 / 100 = 1.05, so each side moves out by 2.5.
        double scalex = (w + border + outline) / w;
        double scaley = (h + border + outline) / h;
        IlvTransformer borderOutlineTransformer = new IlvTransformer();
        // Scaling about the centre of the transformed bounds keeps the enlarged shape centred on
        // the original one.
        borderOutlineTransformer.scale(pointsRect.getCenterX(), pointsRect.getCenterY(), scalex, scaley);
        GeneralPath gpath = toGeneralPath(position, t, borderOutlineTransformer);
        return shapeToCoords(gpath, ref);
    }

    /**
     * Each point is mapped by t and then, when one is given, by the extra scaling. The polyline is
     * left open; shapeToCoords closes it through Area.
     */
    private GeneralPath toGeneralPath(IlpPolyPoints polypoints, IlvTransformer t, IlvTransformer borderOutlineTransformer) {
        GeneralPath gpath = new GeneralPath();
        // Reads point 0 directly, so the poly-points must contain at least one point. One IlvPoint
        // is reused for all points, since moveTo and lineTo take their coordinates by value.
        IlvPoint ptview = new IlvPoint(polypoints.getPoint(0));
        t.apply(ptview);
        if (borderOutlineTransformer != null) {
            borderOutlineTransformer.apply(ptview);
        }
        gpath.moveTo(ptview.x, ptview.y);
        for (int i = 1; i < polypoints.getNumberOfPoints(); i++) {
            ptview.setLocation(polypoints.getPoint(i));
            t.apply(ptview);
            if (borderOutlineTransformer != null) {
                borderOutlineTransformer.apply(ptview);
            }
            gpath.lineTo(ptview.x, ptview.y);
        }
        return gpath;
    }

    /**
     * This works only with a geographic position converter. Single geographic positions go to the
     * antenna or base-rectangle logic. Geographic poly-points are converted to view points and
     * passed on as an ordinary IlpPolygon or IlpPolyline.
     */
    private String getGeographicCoords(IlpManagerView f4gview, IltObject object, IltCompositeInteractiveProxy cip,
                                       IltCompositeGraphic graphic, IlpPosition position, IlvRect ref, IlvTransformer t) {
        IlpGraphView graphicView = (IlpGraphView) f4gview.getGraphicView();
        IlpPositionConverter converter = graphicView.getPositionConverter();
        // With any other converter, the method logs a mismatch warning and returns null.
        if (converter instanceof IlpGeographicPositionConverter) {
            if (position instanceof IlpGeographicPosition) {
                if (object instanceof IltBTSAntenna) {
                    // The antenna shape is computed from the graphic itself, so the converted view
                    // point only satisfies the shared signature.
                    IlpPoint viewpoint = (IlpPoint) converter.getViewLocation(position);
                    return getAntennaCoords(f4gview, (IltBTSAntenna) object, cip, graphic, viewpoint, ref, t);
                } else {
                    IlvRect rect = graphicView.getBaseRectangle(((IltCompositeGraphic) cip.getGraphic()).getRepresentationObject());
                    rect.floor();
                    return formatRect(rect, ref);
                }
            } else if (position instanceof IlpGeographicPolyPoints) {
                IlpGeographicPolyPoints geographicPolypoints = (IlpGeographicPolyPoints) position;
                // Every geographic position is converted separately by the converter.
                IlvPoint[] viewPoints = toViewPoints(geographicPolypoints.getPositions(), (IlpGeographicPositionConverter) converter,
                                                     (IltCompositeGraphic) cip.getGraphic());
                if (geographicPolypoints instanceof IlpGeographicPolygon &&
                    object instanceof IltPolyGroup) {
                    // When the poly-points do not fit either object pairing, neither branch
                    // returns and the method falls through to null without a log entry.
                    return getPolyGroupCoords(f4gview, (IltPolyGroup) object, cip, new IlpPolygon(viewPoints), ref, t);
                } else if (geographicPolypoints instanceof IlpGeographicPolyline &&
                           object instanceof IltLink) {
                    return getLinkCoords(f4gview, (IltLink) object, cip, graphic, new IlpPolyline(viewPoints), ref, t);
                }
            } else if (object != null && position != null && converter != null) {
                IlvFacesUtil.log(java.text.MessageFormat.format(
                        ilog.views.util.IlvResourceUtil.getServerLocaleString(
                                IltFacesImageMapAreaGenerator.class, "notCreateTooltipForPositionType"),        //$NON-NLS-1$
                        object.getIdentifier(), position.getClass()),
                                 Level.WARNING);
            } else {
                IlvFacesUtil.log(
                        ilog.views.util.IlvResourceUtil.getServerLocaleString(
                                IltFacesImageMapAreaGenerator.class, "notCreateAllTooltipsByPositionType"),    //$NON-NLS-1$
                                 Level.WARNING);
            }
        } else if (object != null && position != null && converter != null) {
            IlvFacesUtil.log(java.text.MessageFormat.format(
                    ilog.views.util.IlvResourceUtil.getServerLocaleString(
                            IltFacesImageMapAreaGenerator.class, "notCreateTooltipByMisMatch"),        //$NON-NLS-1$
                    object.getIdentifier(), position.getClass(), converter.getClass()),
                             Level.WARNING);
        } else {
            IlvFacesUtil.log(
                    ilog.views.util.IlvResourceUtil.getServerLocaleString(
                            IltFacesImageMapAreaGenerator.class, "notCreateAllTooltipsByunsupportedPostion"),    //$NON-NLS-1$
                             Level.WARNING);
        }
        // Reached only when no area could be built.
        return null;
    }

    /**
     * The antenna base works out its own outline. It is given the view transformer combined with
     * the grapher's inverse zoom, so the area matches the size the antenna is drawn at.
     */
    private String getAntennaCoords(IlpManagerView view, IltBTSAntenna object, IltCompositeInteractiveProxy cip,
                                    IltCompositeGraphic graphic, IlpPoint position, IlvRect ref, IlvTransformer t) {
        // The only caller of applyInverseZoom passes true here.
        IlvTransformer transformer = applyInverseZoom(t, graphic.getManager(), true);
        Shape shape = ((IltBTSAntennaBase) graphic.getBase()).getShape(transformer);
        return shapeToCoords(shape, ref);
    }

    /**
     * Converts the positions one by one, in order, so the resulting array has the same length and
     * order as the input.
     */
    private IlvPoint[] toViewPoints(IlpGeographicPosition[] positions, IlpGeographicPositionConverter converter, IltCompositeGraphic graphic) {
        IlvPoint[] ret = new IlvPoint[positions.length];
        for (int i = 0; i < positions.length; i++) {
            ret[i] = (IlvPoint) converter.getViewLocation(positions[i]);
        }
        return ret;
    }

    /**
     * Casts the proxy to the composite-package proxy type to reach the style of its representation
     * object.
     */
    private IlpStyle getProxyStyle(IlpManagerView f4gview, IltCompositeInteractiveProxy cip) {
        return f4gview.getGraphicView().getStyleManager().getStyle(
            ((IltcCompositeInteractiveProxy) cip).getGraphic().getRepresentationObject());
    }

    /**
     * Writes x1,y1,x2,y2 with each value cut to an int. For example, x = 10.7, y = 5, width 20 and
     * height 8 give "10,5,30,13".
     */
    private static String formatRect(IlvRect rect) {
        StringBuffer buffer = new StringBuffer();
        int x1 = (int) rect.x;
        int y1 = (int) rect.y;
        // The right and bottom edges are summed before the cast, so the fractions are not dropped
        // twice.
        int x2 = (int) (rect.x + rect.width);
        int y2 = (int) (rect.y + rect.height);
        buffer.append(x1);
        buffer.append(',');
        buffer.append(y1);
        buffer.append(',');
        buffer.append(x2);
        buffer.append(',');
        buffer.append(y2);
        return buffer.toString();
    }

    /**
     * The model position is used whenever it is non-null. Otherwise the graphic's ShapeInManager
     * setting is tried: the link setting for links and the base-element setting for everything
     * else. When the setting is neither a polyline nor a point, null is returned.
     */
    private IlpPosition resolvePosition(IltObject object, IltCompositeInteractiveProxy cip) {
        IlpPosition result = object.getPosition();
        if (result == null) {
            IltCompositeGraphic graphic = (IltCompositeGraphic) cip.getGraphic();
            IlpPoint viewLocationPoint = null;
            IltGraphicSetting shapeSetting = (object instanceof IltLink) ?
                    IltAbstractLinkBase.ShapeInManager :
                    IltBaseElement.ShapeInManager;
            Object shapeObject = null;
            if (shapeSetting != null) {
                shapeObject = graphic.getGraphicSetting(shapeSetting);
            }
            IlvPoint[] locations = null;
            // The polyline points are cloned because they are transformed in place below, and the
            // setting held by the graphic must stay unchanged.
            if (shapeObject instanceof IlpPolyline) {
                IlpPolyline geographicPolyToClone = (IlpPolyline) shapeObject;
                locations = new IlvPoint[geographicPolyToClone.getNumberOfPoints()];
                for (int i = 0; i < geographicPolyToClone.getNumberOfPoints(); i++) {
                    locations[i] = (IlvPoint) geographicPolyToClone.getPoint(i).clone();
                }
                result = new IlpPolyline(locations);
            } else if (shapeObject instanceof IlvPoint) {
                // The point case wraps the setting in a new IlpPoint. That same object is both the
                // result and the single entry in locations, so the transformation below acts on
                // the result.
                viewLocationPoint = new IlpPoint((IlvPoint) shapeObject);
                locations = new IlvPoint[1];
                locations[0] = viewLocationPoint;
                result = viewLocationPoint;
            }
            // The proxy's inverse zoom is applied first and the top-level transformer second. This
            // makes the points agree with positions taken from the model.
            if (locations != null) { // transform to non-inverse zoom and top-level
                IltCompositeGrapher manager = graphic.getManager();
                IlvTransformer tm = manager.getTopLevelTransformer();
                // Either transformer may be null, and each step is skipped when its transformer is
                // null.
                IlvTransformer reverse = ((IltcCompositeInteractiveProxy) cip)._zoomTransformerInverse;
                for (int i = 0; i < locations.length; i++) {
                    IlvPoint point = locations[i];
                    if (reverse != null) {
                        reverse.apply(point);
                    }
                    if (tm != null) {
                        tm.apply(point);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Clips the shape to the reference rectangle using Area and writes the outline as a flat list
     * of integer x,y pairs. If the shape misses the rectangle's bounds entirely, the result is
     * EMPTY_COORDS.
     */
    private String shapeToCoords(Shape shape, IlvRect ref) {
        Area clipping = new Area(new Rectangle2D.Float(ref.x, ref.y, ref.width, ref.height));
        Area shapeArea = new Area(shape);
        if (!shapeArea.intersects(clipping.getBounds2D())) {
            return EMPTY_COORDS;
        }
        // Intersecting changes shapeArea in place, so the iterator below walks only the clipped
        // outline.
        shapeArea.intersect(clipping);
        PathIterator pi = shapeArea.getPathIterator(null);
        float[] buffer = new float[6];
        // firstx and firsty record only the first move of the whole path. A close segment repeats
        // that point. For example, moveTo(0,0), lineTo(10,0), lineTo(10,10), lineTo(0,10), close
        // yields "0,0,10,0,10,10,0,10,0,0".
        float curx = 0, cury = 0, firstx = 0, firsty = 0;
        boolean firstPointDone = false;
        StringBuffer coords = new StringBuffer();
        while (!pi.isDone()) {
            int type = pi.currentSegment(buffer);
            switch (type) {
                // A close segment writes no new geometry; the shared code after the switch appends
                // the recorded start point.
                case PathIterator.SEG_CLOSE:
                    curx = firstx;
                    cury = firsty;
                    break;
                // For cubic segments both control points are written as extra pairs before the end
                // point, which the shared code after the switch appends.
                case PathIterator.SEG_CUBICTO:
                    coords.append(',');
                    coords.append((int) buffer[0]);
                    coords.append(',');
                    coords.append((int) buffer[1]);
                    coords.append(',');
                    coords.append((int) buffer[2]);
                    coords.append(',');
                    coords.append((int) buffer[3]);
                    curx = buffer[4];
                    cury = buffer[5];
                    break;
                case PathIterator.SEG_QUADTO:
                    curx = buffer[2];
                    cury = buffer[3];
                    break;
                case PathIterator.SEG_LINETO:
                    curx = buffer[0];
                    cury = buffer[1];
                    break;
                case PathIterator.SEG_MOVETO:
                    curx = buffer[0];
                    cury = buffer[1];
                    // Later moves, which start further sub-paths, do not replace the recorded
                    // start point.
                    if (!firstPointDone) {
                        firstx = curx;
                        firsty = cury;
                    }
                    break;
                default:
                    throw new RuntimeException(ilog.views.util.IlvResourceUtil.getServerLocaleString(
                                                IltFacesImageMapAreaGenerator.class, "notHappen"));             //$NON-NLS-1$
            }
            // A comma goes before every pair except the first, so the string never starts with a
            // separator.
            if (firstPointDone) {
                coords.append(',');
            }
            coords.append((int) curx);
            coords.append(',');
            coords.append((int) cury);
            firstPointDone = true;
            pi.next();
        }

        return coords.toString();
    }


    /**
     * Returns t unchanged when no inverse zoom is required or when the grapher has none. Otherwise
     * it returns a new transformer built from the inverse zoom and then composed with t, which
     * leaves both originals untouched.
     */
    private IlvTransformer applyInverseZoom(IlvTransformer t,
                                            IltCompositeGrapher grapher,
                                            boolean requiresInverseZoom)
    {
        IlvTransformer belowZoomTransformer = null;
        IlvTransformer pixelDimension = t;
        if (requiresInverseZoom) {
            if (null != (belowZoomTransformer = grapher._getInverseZoomTransformer())) {
                pixelDimension = new IlvTransformer(belowZoomTransformer);
                pixelDimension.compose(t);
            }
        }
        return pixelDimension;
    }

    /**
     * Clips before formatting. intersection changes rect in place, which is why the callers pass a
     * freshly obtained rectangle.
     */
    private String formatRect(IlvRect rect, IlvRect ref) {
        if (!rect.intersects(ref)) {
            return EMPTY_COORDS;
        }
        // After this point, rect holds only the overlap with ref.
        rect.intersection(ref);
        return formatRect(rect);
    }
}
