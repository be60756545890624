package ilog.cpl.graphic.views.internal;

import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.graphic.IlpRect;
import ilog.cpl.graphic.internal.IlpBeanGraphic;
import ilog.cpl.graphic.internal.IlpComposite;
import ilog.cpl.graphic.internal.IlpHotSpot;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.graphic.composite.IlvCompositeGraphic;
import ilog.views.graphic.composite.decoration.IlvHotSpot;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;

/**
 * This class defines a specialized graphic representation based on an IlpBeanGraphic that
 * allows the use of composite graphic, graphic, ... in CPL instead of
 * JComponents.
 *
 * It implements the IlpComposite interface to provide sub-graphic wrappers for
 * each sub-IlvGraphic.
 *
 * A special component wrapper is used instead of a standard JPanel. This
 * component simply paints the IlvGraphic on its graphic context.
 */
public class IlpViewsGraphic extends IlpBeanGraphic implements IlpComposite {

    /** Creates a graphic with given view and representation object and attribute */
    public IlpViewsGraphic(
        IlpGraphicView view,
        IlpRepresentationObject roObj,
        IlpAttribute attribute) {

        super(view, roObj, attribute);
    }

    /**
     * Creates a graphic with given view, representation object
     * and the given bean graphic.
     */
    public IlpViewsGraphic(
        IlpGraphicView view,
        IlpRepresentationObject roObj,
        Object bean) {

        // The cast selects the attribute constructor. The attribute is resolved only after
        // setBean, because the lookup takes the bean.
        this(view, roObj, (IlpAttribute) null);
        setBean(bean);
        setAttribute(getAttribute(bean, roObj));
    }

   
    /**
     * Creates a graphic with given view, representation object,
     * attribute and the given bean graphic.
     */
    public IlpViewsGraphic(
        IlpGraphicView view,
        IlpRepresentationObject roObj,
        IlpAttribute attribute,
        Object bean) {

        this(view, roObj, attribute);
        setBean(bean);
    }

    /**
     * Create a component that wraps an IlvGraphic or an ilog.views.graphic.composite.IlvCompositeGraphic
     */
    protected JComponent createComponent(Object bean) {
        // IlvGraphic beans, composites included, are painted by a wrapper component instead of a
        // Swing component. Other beans use the superclass behaviour.
        if (bean instanceof IlvGraphic) {
            return new IlpComponentGraphicWrapper((IlvGraphic) bean);
        } else {
            return super.createComponent(bean);
        }
    }

    /**
     * Returns the hot spot of the bean, or the center of the attachment
     * bounds if the bean does not provide one.
     */
    public IlpPoint getHotSpot() {
        Object bean = getBean();
        if (bean instanceof IlpHotSpot) {
            return ((IlpHotSpot) bean).getHotSpot();
        }
        if (bean instanceof IlvHotSpot) {
            IlvPoint hotSpot = ((IlvHotSpot) bean).getHotSpot();
            return new IlpPoint(hotSpot);
        }
        // Without a hot spot, the center of the attachment bounds is used relative to their own
        // origin; 40x20 bounds give (20, 10).
        Rectangle2D.Float bounds = getAttachmentBounds();
        return new IlpPoint(bounds.width / 2.0f, bounds.height / 2.0f);
    }

    /** Returns the top/left location for the given center location and bounds. */
     public IlpPoint getTopLeftLocation(float x, float y, float w, float h) {
        IlpPoint p = null;
        Object bean = getBean();
        // For a composite, child 0 is the base graphic, so the composite needs at least one child.
        // The center of that child is placed at (x, y). With the composite at (0, 0), the child at
        // (5, 10) of size 20x30 and (x, y) = (100, 100), the result is (85, 75).
        if (bean instanceof IlvCompositeGraphic) {
            IlvCompositeGraphic graphic = (IlvCompositeGraphic) bean;
            IlvRect composite = graphic.boundingBox(null);
            IlvRect child = graphic.getChildren(0).boundingBox(null);
            p = new IlpPoint(x - 0.5f * child.width - (child.x - composite.x), y - 0.5f * child.height - (child.y - composite.y));
        } else if (bean instanceof IlvGraphic) {
            IlvRect child = ((IlvGraphic) bean).boundingBox();
            p = new IlpPoint(x - 0.5f * child.width, y - 0.5f * child.height);
        } else {
            // Beans that are not graphics use the component's preferred size.
            Dimension d = getComponent().getPreferredSize();
            p = new IlpPoint(x - 0.5f * d.width, y - 0.5f * d.height);
        }
        return p;
    }

    /** Returns the base rectangle for the given center location. */
    public IlpRect getBaseRect(float x, float y) {
        float maxy = 0;
        float maxx = 0;

        Object bean = getBean();
        if (bean instanceof IlvCompositeGraphic) {
            IlvCompositeGraphic graphic = (IlvCompositeGraphic) bean;
            IlvRect child = graphic.getChildren(0).boundingBox(null);
            /* We suppose that the first graphic is the base graphic... */
            maxx = child.width;
            maxy = child.height;
        } else if (bean instanceof IlvGraphic) {
            IlvRect child = ((IlvGraphic) bean).boundingBox();
            maxx = child.width;
            maxy = child.height;
        } else {
            Dimension d = getComponent().getPreferredSize();
            maxx = d.width;
            maxy = d.height;
        }

        // The rectangle is centered on (x, y) with the base graphic's size; 20x30 at (100, 100)
        // gives (90, 85, 20, 30).
        return new IlpRect(x - 0.5f * maxx, y - 0.5f * maxy, maxx, maxy);
    }

    /**
     * Returns the center point based on current center point and bounds,
     * the given center location and dimension.
     */
    public IlpPoint getCenterPoint(float x, float y, float width, float height) {
        float maxx = 0;
        float maxy = 0;
        Object bean = getBean();
        if (bean instanceof IlvCompositeGraphic) {
            IlvCompositeGraphic graphic = (IlvCompositeGraphic) bean;
            IlvRect composite = graphic.boundingBox(null);
            IlvRect child = graphic.getChildren(0).boundingBox(null);
            /* We suppose that the first graphic is the base graphic... */
            maxx = child.x - composite.x + 0.5f * child.width;
            maxy = child.y - composite.y + 0.5f * child.height;
        } else if (bean instanceof IlvGraphic) {
            IlvRect child = ((IlvGraphic) bean).boundingBox();
            maxx = 0.5f * child.width;
            maxy = 0.5f * child.height;
        } else {
            Dimension d = getComponent().getPreferredSize();
            maxx = 0.5f * d.width;
            maxy = 0.5f * d.height;
        }

        // This reverses getTopLeftLocation. A top-left of (85, 75), with child offset (5, 10) and
        // size 20x30, gives back (100, 100).
        float cx = x + maxx;
        float cy = y + maxy;
        return new IlpPoint(cx, cy);
    }

  
    /**
     * Return the IlpGraphic instance representing this item or the inner
     * IlpGraphic children that contains the given point.
     */
    public IlpGraphic getInnermostGraphic(IlpPoint ptInView) {
        Object bean = getBean();

        if (bean instanceof IlvCompositeGraphic) {
            IlvCompositeGraphic cgr = (IlvCompositeGraphic) bean;

            // Transform point given in view in local coordinates
            Rectangle bbox = getComponent().getBounds();
            IlvPoint ptInGraph =
                new IlvPoint(ptInView.x - bbox.x, ptInView.y - bbox.y);

            // Look for a child graphic containing the point
            IlvGraphic[] graList = cgr.getChildren();
            IlvGraphic interceptorBean = null;

            // Children are tried in array order, and the first match wins.
            for (int i = 0; i < graList.length; i++) {
                IlpGraphic res = findGraphicAt(graList[i], ptInGraph);
                if (res != null)
                    return res;
            }
        }

        // Returned when the bean is not a composite or no child with an attribute contains the
        // point.
        return this;
    }

    /**
     * Return an IlpGraphic wrapping the innermost IlvGraphic, starting at the
     * given graphic, that contains the given point and has an associated
     * attribute. If no such graphic is found, null is returned.
     */
    protected IlpGraphic findGraphicAt(IlvGraphic gr, IlvPoint ptInGraph) {
        if (gr == null) {
            return null; // not found
        }
        IlpGraphic res = null;

        // Parse child and search for the smallest included
        if (gr.contains(ptInGraph, ptInGraph, null)) {

            // Children are searched before the graphic itself so the deepest graphic with an
            // attribute wins.
            if (gr instanceof IlvCompositeGraphic) {
                IlvGraphic[] children = ((IlvCompositeGraphic) gr).getChildren();
                for (int i = 0; i < children.length; i++) {
                    IlpGraphic innerRes = findGraphicAt(children[i], ptInGraph);
                    if (innerRes != null) {
                        return innerRes;
                    }
                }
            }

            IlpRepresentationObject ro = getRepresentationObject();

            // Resolve the attribute associated with the graphic
            IlpAttribute att = getAttribute(gr, ro);

            // A graphic without an attribute is never returned, even if it contains the point. The
            // search then continues at the caller's level.
            if (att != null) {
                // A new wrapper is created on every hit, so repeated lookups return distinct
                // objects.
                res =
                    new IlpViewsGraphic(
                        getView(),
                        ro,
                        att,
                        gr);
                return res;
            }

        }

        return null; // not found
    }

  

   
   
    /** Used to set the property of an object held in that graphic. */
    protected void setProperty(Object object, Object propertyName, Object value) {
        if (object instanceof IlvGraphic) {
            IlvGraphic gr = (IlvGraphic) object;
            // The property name is converted with toString, so a null name throws
            // NullPointerException.
            gr.setProperty(propertyName.toString(), value);
        } else
            super.setProperty(object, propertyName, value);     
    }

    /** Used to get the property of an object held in that graphic. */
    protected Object getProperty(Object object, Object propertyName){ 
		if (object instanceof IlvGraphic) {
			IlvGraphic gr = (IlvGraphic) object;
			return gr.getProperty(propertyName.toString());
		} else
	        return super.getProperty(object, propertyName);
	}
	  
}
