package ilog.tgo.graphic.graphlayout.labellayout;

import ilog.cpl.style.IlpAbstractStyle;
import ilog.cpl.style.key.IlpObjectKeys;
import ilog.tgo.composite.internal.IltcApplyToElement;
import ilog.tgo.composite.internal.IltcGraphicElement;
import ilog.tgo.graphic.IltCompositeGrapher;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.IltNetwork;
import ilog.tgo.graphic.internal.IltGraphicElement;
import ilog.tgo.graphic.internal.base.IltBaseElement;
import ilog.tgo.graphic.internal.base.IltJViewsLinkBase;
import ilog.tgo.graphic.internal.base.IltLinearGroupBase;
import ilog.tgo.graphic.internal.base.IltLinkBase;
import ilog.tgo.graphic.internal.base.IltNetworkElementBase;
import ilog.tgo.graphic.internal.base.IltPolyGroupBase;
import ilog.tgo.graphic.internal.base.IltRectGroupBase;
import ilog.tgo.model.IltObject;
import ilog.views.IlvGrapher;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.graphic.IlvLabel;
import ilog.views.graphic.IlvPolyline;
import ilog.views.graphic.IlvRectangle;
import ilog.views.graphlayout.labellayout.IlvDefaultLabelingModel;
import ilog.views.graphlayout.labellayout.IlvLabelingModel;
import ilog.views.graphlayout.labellayout.annealing.IlvAnnealingLabelDescriptor;
import ilog.views.graphlayout.labellayout.annealing.IlvAnnealingLabelLayout;
import ilog.views.graphlayout.labellayout.annealing.IlvAnnealingPointLabelDescriptor;
import ilog.views.graphlayout.labellayout.annealing.IlvAnnealingPolylineLabelDescriptor;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Vector;

/**
 * This class represents the default labeling model used by the labeling
 * algorithm IltAnnealingLabelLayout.
 *
 * You can create your own labeling model by inheriting from this class.
 * You must override the createLabelingModel method, which should then return
 * an instance of your labeling model. You might also want to consider storing
 * the labels and obstacle information to compute properties of labels or
 * obstacles to increase performance.
 */
public class IltLabelingModel extends IlvDefaultLabelingModel {

    /**
     * Creates a labeling model for the annealing-based labeling algorithm.
     *
     * @param grapher the grapher whose labels and obstacles are modeled.
     */
    public IltLabelingModel(IltCompositeGrapher grapher) {
        // The manager comes from the grapher, so this model sees the same graphic objects that the
        // grapher displays.
        super(grapher.getManager());
        this.grapher = grapher;
        setCoordinatesMode(2);
    }


    /**
     * Returns the grapher for which this labeling model has been constructed.
     */
    public IltCompositeGrapher getGrapher() {
        return grapher;
    }


    /**
     * Creates a labeling model for the annealing-based labeling algorithm.
     *
     * @param objectToLayout The object that will be layouted.
     * @return The labeling model.
     */
    public IlvLabelingModel createLabelingModel(Object objectToLayout) {
        // The argument must be an IltNetwork, or the cast throws. The new model starts empty and
        // shares no lists with this one.
        IltNetwork network = (IltNetwork)objectToLayout;
        return new IltLabelingModel(network.getCompositeGrapher());
    }

    /**
     * Registers the label in the flat list and in a per-graphic list, which updateLabelPosition
     * uses. The per-graphic list is created on the first label of that graphic. Adding the same
     * label twice stores it twice in both places.
     */
    void addLabel(IltLabel label, IltCompositeGraphic cg) {
        Vector v = (Vector)labelsByGraphic.get(cg);
        if (v == null) {
            v = new Vector();
            labelsByGraphic.put(cg, v);
        }
        v.add(label);
        labels.addElement(label);
    }

    void addObstacle(IltObstacle obstacle) {
        obstacles.addElement(obstacle);
    }


    /**
     * Returns an enumeration of all labels.
     * @return given enumeration of all labels.
     */
    public Enumeration getLabels() {
        return labels.elements();
    }


    /**
     * Tests whether object represents a label.
     * @param object the object to be tested
     * @return <code>true</code> if object represents a label,
     * <code>false</code> otherwise.
     */
    public boolean isLabel(Object object) {
        return object instanceof IltLabel;
    }


    /**
     * Moves a label to a new location.
     * @param label the label being moved
     * @param x the X position to which the label is moved
     * @param y the Y position to which the label is moved
     * @param rotated if true, the label should be rotated to be readable from
     * left to right.
     */
    public void moveLabel(Object label, float x, float y, boolean rotated) {
        // Only IltLabel instances are moved by this model. Any other object falls back to the
        // default model.
        if (label instanceof IltLabelOrObstacle &&
            label instanceof IltLabel ) {
            ((IltLabel)label).moveLabel(x, y, rotated);
        } else {
            super.moveLabel(label, x, y, rotated);
        }
    }


    /**
     * Returns an enumeration of all obstacles.
     * @return given enumeration of all obstacles.
     */
    public Enumeration getObstacles() {
        return obstacles.elements();
    }


    /**
     * Tests whether object represents an obstacle.
     * @param object the object to be tested
     * @return <code>true</code> if object represents an obstacle,
     * <code>false</code> otherwise.
     */
    public boolean isObstacle(Object object) {
        return object instanceof IltObstacle;
    }


    /**
     * Returns the bounding box of the specified label or obstacle.
     * @param object the object to be tested
     * @return given bounding box of the specified label or obstacle.
     */
    public IlvRect boundingBox(Object object) {
        // Labels and obstacles built here compute their own boxes. Anything else gets the default
        // model's box.
        if (object instanceof IltLabelOrObstacle) {
            return ((IltLabelOrObstacle)object).boundingBox();
        }
        return super.boundingBox(object);
    }


    /**
     * Returns true if the object represents a polyline obstacle.
     */
    public boolean isPolylineObstacle(Object object) {
        return object instanceof IltPolylineObstacle;
    }


    /**
     * Returns the width of the polyline in the model coordinate system.
     * If the object represents a polyline obstacle, this method returns
     * the width of the polyline obstacle and not the width of the
     * bounding box.
     */
    public float getPolylineWidth(Object object){
        // Only polyline obstacles report their own width. Everything else falls back to the
        // default model.
        if (object instanceof IltLabelOrObstacle &&
            object instanceof IltPolylineObstacle) {
            return ((IltPolylineObstacle)object).getWidth();
        } else {
            return super.getPolylineWidth(object);
        }
    }


    /**
     * Returns the points of the polyline in the model coordinate system.
     * If the object represents a polyline obstacle, this method returns
     * the points of the polyline and not the points of the bounding box.
     */
    public IlvPoint[] getPolylinePoints(Object object){
        // Only polyline obstacles report their own points. Everything else falls back to the
        // default model.
        if (object instanceof IltLabelOrObstacle &&
            object instanceof IltPolylineObstacle) {
            return ((IltPolylineObstacle)object).getPoints();
        } else {
            return super.getPolylinePoints(object);
        }
    }


    /**
     * Associates a property with the given object.
     * @param object the object to which the property is associated.
     * @param key the property name.
     * @param value the value associated with the key.
     */
    public void setProperty(Object object, String key, Object value) {
        // Labels and obstacles keep their own properties. Any other object stores them through the
        // default model.
        if (object instanceof IltLabelOrObstacle) {
            ((IltLabelOrObstacle)object).setProperty(key, value);
        } else {
            super.setProperty(object, key, value);
        }
    }

    /**
     * Retrieves a property associated with the given object.
     * @param object the object to which the property is associated.
     * @param key the property name.
     */
    public Object getProperty(Object object, String key) {
        if (object instanceof IltLabelOrObstacle) {
            return ((IltLabelOrObstacle)object).getProperty(key);
        } else {
            return super.getProperty(object, key);
        }
    }


    // Builds the internal description of labels and obstacles.
    // The labels and obstacles found in elements satisfying the
    // layout option in layouter will be added to this
    // model.
    public void build(IltAnnealingLabelLayout layouter) {
        // All three collections are cleared first, so calling build again does not duplicate
        // entries. Nodes are visited before links, so node entries come first in getLabels and
        // getObstacles.
        labels.clear();
        obstacles.clear();
        labelsByGraphic.clear();
        // visits all nodes
        applyToElements(layouter, grapher.getAllNodes());
        // visits all links
        applyToElements(layouter, grapher.getAllLinks());
    }


    /**
     * Every element must be an IltCompositeGraphic. When an element's labels are laid out, its
     * decorations are still added as obstacles. An element that matches neither the label option
     * nor the obstacle option adds nothing.
     */
    private void applyToElements(IltAnnealingLabelLayout layouter,
                                 Enumeration elems) {
        while (elems.hasMoreElements()) {
            IltCompositeGraphic cg = (IltCompositeGraphic)elems.nextElement();
            IltBaseElement base = cg.getBase();
            boolean layout = shouldLayoutLabel(layouter, base);
            if (layout) {
                cg.apply(new ApplyToCompositeGraphic(layouter, cg, true));
            } else {
                boolean obstacle = shouldObstacle(layouter, base);
                if (obstacle) {
                    cg.apply(new ApplyToCompositeGraphic(layouter, cg, false));
                }
            }
        }
    }

    /**
     * Updates all labels of the graphic object.
     *
     * Call this function after you have added, deleted, moved or modified
     * nodes or links to ensure that the labels are redrawn at their
     * correct position.
     *
     * @param annealingLabelLayout the label layout that updates the labels.
     * @param elem the graphic object to be updated.
     */
    public void updateLabelPosition(IlvAnnealingLabelLayout annealingLabelLayout,
                                    IltCompositeGraphic elem){
        if (labelsByGraphic == null){
            return;
        }

        // A graphic with no label registered by the last build is ignored.
        Vector v = (Vector)labelsByGraphic.get(elem);
        if (v == null) {
            return;
        }

        Enumeration elems = v.elements();
        while (elems.hasMoreElements()) {
            annealingLabelLayout.updateLabelPosition(elems.nextElement(), false);
        }
    }

    // Tests whether the label of cg should participate in
    // the label layout.
    private boolean shouldLayoutLabel(IltAnnealingLabelLayout layouter,
                                      IltBaseElement base) {
        // A base that matches none of the listed kinds is governed by the OTHERS option. Keep this
        // chain in step with shouldObstacle so that both use the same classification.
        if (base instanceof IltLinkBase ||
            base instanceof IltJViewsLinkBase) {
            return layouter.isObject(IltLabelLayoutConstants.LINKS);
        } else if (base instanceof IltNetworkElementBase) {
            return layouter.isObject(IltLabelLayoutConstants.NETWORK_ELEMENTS);
        } else if (base instanceof IltLinearGroupBase) {
            return layouter.isObject(IltLabelLayoutConstants.LINEAR_GROUPS);
        } else if (base instanceof IltPolyGroupBase) {
            return layouter.isObject(IltLabelLayoutConstants.POLY_GROUPS);
        } else if (base instanceof IltRectGroupBase) {
            return layouter.isObject(IltLabelLayoutConstants.RECT_GROUPS);
        } else {
            return layouter.isObject(IltLabelLayoutConstants.OTHERS);
        }
    }

    // Tests whether the graphic objects of obj should participate
    // as obstacles in the label layout.
    private boolean shouldObstacle(IltAnnealingLabelLayout layouter,
                                   IltBaseElement base) {
        if (base instanceof IltLinkBase ||
            base instanceof IltJViewsLinkBase) {
            return layouter.isObstacle(IltLabelLayoutConstants.LINKS);
        } else if (base instanceof IltNetworkElementBase) {
            return layouter.isObstacle(IltLabelLayoutConstants.NETWORK_ELEMENTS);
        } else if (base instanceof IltLinearGroupBase) {
            return layouter.isObstacle(IltLabelLayoutConstants.LINEAR_GROUPS);
        } else if (base instanceof IltPolyGroupBase) {
            return layouter.isObstacle(IltLabelLayoutConstants.POLY_GROUPS);
        } else if (base instanceof IltRectGroupBase) {
            return layouter.isObstacle(IltLabelLayoutConstants.RECT_GROUPS);
        } else {
            return layouter.isObstacle(IltLabelLayoutConstants.OTHERS);
        }
    }

    // debugging. Writes the labels and obstacles to a file.
    void writeGraph(String fileName){
        // The output holds label boxes as text nodes and obstacles as polylines or rectangles. It
        // is only used for inspecting a build.
        if (labels == null) {
            return;
        } else {
            IlvGrapher grapher = new IlvGrapher();
            Enumeration elems = labels.elements();
            while (elems.hasMoreElements()) {
                IltLabel label = (IltLabel)elems.nextElement();
                IlvRect rect = label.boundingBox();
                IltObject object = IltObject.FromGraphic(label.cg);
                String text = object.getName();
                // When the object has no name, its identifier is used, and that identifier must be
                // a String.
                if (text == null) {
                    text = (String)object.getIdentifier();
                }
                IlvLabel lab = new IlvLabel(new IlvPoint((float)rect.getCenterX(),
                                                         (float)rect.getCenterY()),
                                            text);
                grapher.addNode(lab, false);
            }
            elems = obstacles.elements();
            while (elems.hasMoreElements()) {
                IltLabelOrObstacle obstacle =
                    (IltObstacle)elems.nextElement();
                if (obstacle instanceof IltPolylineObstacle) {
                    IltPolylineObstacle polyline =
                        (IltPolylineObstacle)obstacle;
                    grapher.addObject(new IlvPolyline(polyline.getPoints(),
                                                      true), false);
                } else {
                    grapher.addObject(new IlvRectangle(obstacle.boundingBox()),
                                      false);
                }
            }
            // Write failures are printed, not rethrown.
            try {
                grapher.write(fileName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * labels and obstacles keep insertion order. labelsByGraphic maps each composite graphic to
     * its Vector of labels.
     */
    private IltCompositeGrapher grapher;
    private Vector labels = new Vector();
    private Vector obstacles = new Vector();
    private HashMap labelsByGraphic = new HashMap();


    /**
     * Visits the graphic elements of one composite graphic and turns each visible element into a
     * label or an obstacle. Use one instance per graphic, because index, decorations and
     * baseObstacle carry state between visits.
     */
    class ApplyToCompositeGraphic implements IltcApplyToElement {
        protected IltCompositeGraphic cg;
        protected IltAnnealingLabelLayout layout;
        protected int index = 0;
        protected Vector decorations;
        protected boolean layoutLabel;
        protected IltObstacle baseObstacle;

        public ApplyToCompositeGraphic(IltAnnealingLabelLayout layout,
                                       IltCompositeGraphic cg,
                                       boolean layoutLabel) {
            this.layout = layout;
            this.cg = cg;
            this.layoutLabel = layoutLabel;
            this.decorations = new Vector();
        }

        public void apply(IltcGraphicElement ge) {
            IltGraphicElement element = (IltGraphicElement)ge;
            IltGraphicElementName elementName = element.getElementName();
            IlvRect bbox = element.getGraphic().boundingBox();
            // The index is incremented before the hidden test, so it follows visit order even for
            // skipped elements. The first visited element gets 1.
            index++;
            Enumeration e = decorations.elements();
            // skip the currently visited decoration if it is hidden
            // by a decoration visited before
            while (e.hasMoreElements()) {
                IltGraphicElement decorationElement =
                    (IltGraphicElement)e.nextElement();
                // link and linear group decorations never hide others
                if (decorationElement instanceof IltLinkBase ||
                    decorationElement instanceof IltJViewsLinkBase ||
                    decorationElement instanceof IltLinearGroupBase) {
                    continue;
                }
                // An element whose box lies entirely inside an earlier, non-link decoration yields
                // neither a label nor an obstacle.
                if (decorationElement.getGraphic().boundingBox().contains(bbox)) {
                    return;
                }
            }
            // Only kept elements can hide later ones.
            decorations.add(ge);
            if (elementName == IltGraphicElementName.Name) {
                // The Name element becomes a label only when labels are laid out. Otherwise it is
                // dropped and does not become an obstacle.
                if (layoutLabel) {
                    IltNodeLabel label = new IltNodeLabel(cg, index);
                    addLabel(label, cg);
                    // creates the label descriptor
                    IlvAnnealingLabelDescriptor descriptor =
                        getDescriptor(cg, label, baseObstacle);
                    layout.setLabelDescriptor(label, descriptor);
                }
            } else if (element instanceof IltLinkBase) {
                IltLinkObstacle obstacle = new IltLinkObstacle(cg);
                addObstacle(obstacle);
                baseObstacle = obstacle;
            } else if (element instanceof IltJViewsLinkBase) {
                IltGeneralLinkObstacle obstacle = new IltGeneralLinkObstacle(cg);
                addObstacle(obstacle);
                baseObstacle = obstacle;
            } else if (element instanceof IltLinearGroupBase) {
                IltLinearGroupObstacle obstacle = new IltLinearGroupObstacle(cg);
                addObstacle(obstacle);
                baseObstacle = obstacle;
            } else {
                IltObstacle obstacle = new IltObstacle(cg, index);
                // Only the base element becomes the obstacle that later labels are tied to. Other
                // decorations are plain obstacles.
                if (element instanceof IltBaseElement) {
                    baseObstacle = obstacle;
                }
                addObstacle(obstacle);
            }
        }


        /**
         * Link-like bases (links, general links and linear groups) get a polyline descriptor
         * driven by the link label style keys. All other bases get a point descriptor. The legend
         * must be non-null, because every value is read from it.
         */
        public IlvAnnealingLabelDescriptor getDescriptor(
                                             IltCompositeGraphic cg,
                                             IltNodeLabel label,
                                             IltObstacle obstacle) {
            IlvAnnealingLabelDescriptor descriptor = null;
            IltBaseElement base = cg.getBase();
            IlpAbstractStyle legend = cg.getLegend();
            if (base instanceof IltLinkBase ||
                base instanceof IltJViewsLinkBase ||
                base instanceof IltLinearGroupBase) {
                descriptor = new IlvAnnealingPolylineLabelDescriptor(
                                                    label,
                                                    obstacle,
                                                    (IlvPolyline)null,
                                                    0.0f,
                                                    legend.getFloat(IlpObjectKeys.LinkLabelMinPercentageFromStart),
                                                    legend.getFloat(IlpObjectKeys.LinkLabelMaxPercentageFromStart),
                                                    legend.getFloat(IlpObjectKeys.LinkLabelPreferredPercentageFromStart),
                                                    legend.getFloat(IlpObjectKeys.LinkLabelMaxDistFromPath),
                                                    legend.getFloat(IlpObjectKeys.LinkLabelPreferredDistFromPath),
                                                    legend.getInteger(IlpObjectKeys.LinkLabelPreferredSide),
                                                    legend.getInteger(IlpObjectKeys.LinkLabelAllowedSide),
                                                    legend.getInteger(IlpObjectKeys.LinkLabelSideAssociation),
                                                    legend.getFloat(IlpObjectKeys.LinkLabelTopOverlap),
                                                    legend.getFloat(IlpObjectKeys.LinkLabelBottomOverlap),
                                                    legend.getFloat(IlpObjectKeys.LinkLabelLeftOverlap),
                                                    legend.getFloat(IlpObjectKeys.LinkLabelRightOverlap)
                                                    );
            } else {
                // LabelSpacing is passed in both distance positions of the point descriptor.
                // LabelPosition gives the preferred side.
                float maxDist = legend.getFloat(IlpObjectKeys.LabelSpacing);
                int preferredSide = legend.getInteger(IlpObjectKeys.LabelPosition);
                descriptor = new IlvAnnealingPointLabelDescriptor(
                                                label,
                                                obstacle,
                                                (IlvPoint)null, // default anchor
                                                1,
                                                0.0f,
                                                0.0f,
                                                maxDist,
                                                maxDist,
                                                preferredSide);
            }
            return descriptor;
        }

    }

}
