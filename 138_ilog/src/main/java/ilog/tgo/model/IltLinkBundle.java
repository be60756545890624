package ilog.tgo.model;

import ilog.cpl.graphic.IlpPositionSource;
import ilog.cpl.graphic.views.IlpPolyline;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeValueHolder;
import ilog.cpl.model.IlpClass;
import ilog.cpl.model.IlpDefaultAttributeGroup;
import ilog.cpl.model.IlpExtendedAttributeGroup;
import ilog.cpl.style.internal.IlpStyleManagerInitializer;
import ilog.tgo.composite.IltcGraphicElementAggregate;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicManager;
import ilog.tgo.graphic.IltLegend;
import ilog.tgo.graphic.internal.IltComputeAmount;
import ilog.tgo.graphic.internal.IltGraphicUpdate;
import ilog.tgo.graphic.internal.base.IltBaseElement;
import ilog.tgo.mapper.attribute.IltMapAttributeStrategy;
import ilog.tgo.model.internal.IltExpandableContainer;
import ilog.tgo.model.internal.IltLinkBundleContainment;
import ilog.tgo.model.internal.IltLinkBundleModifier;
import ilog.tgo.model.internal.IltObjectUtilities;
import ilog.tgo.model.internal.IltOutsideExpandableContainer;
import ilog.tgo.util.Trace;
import ilog.util.internal.IlAVector;
import ilog.util.internal.IlEmptyEnumerator;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.List;

/**
 * A link that groups a set of links. While collapsed, the link bundle is
 * represented by a single overview link. When expanded, the contained links
 * are shown through an {@link IltLinkSet}.
 *
 * @see IltChildrenModel
 * @see IltLinkSet
 */
public class IltLinkBundle extends IltAbstractLink implements IltContainer, IltExpandableContainer, IltOutsideExpandableContainer {

    @SuppressWarnings("hiding")
    public static IltObjectInfo metainfo;

    private static IlAVector plinthColorMapping;

    /**
     * Returns the <code>IltObjectInfo</code> representing this class.
     *
     * @return The <code>IltObjectInfo</code>
     */
    public static IltObjectInfo GetIlpClass() {
        return metainfo;
    }

    /**
     * Returns the legend for this class.
     *
     * @return The legend
     */
    public static IltLegend GetClassLegend() {
        return metainfo.getLegend();
    }

    static {
        Trace.BeginInit(IltLinkBundle.class);
        metainfo = new IltObjectInfo(IltLinkBundle.class, "IltLinkBundle");
        // Do not map anything from the entity.
        metainfo.setMapAttributeStrategy(new IltMapAttributeStrategy() {
            public void doMap ( IltObject obj, IltCompositeGraphic m ) {
                // do nothing
            }
            public void doMapAttribute ( IltObject obj, IltCompositeGraphic m, IlpAttribute att, Object value ) {
                // do nothing
            }
        });
        
        IlpStyleManagerInitializer.GetInstance().registerStyle(GetIlpClass(), "InitIltLinkBundleStyle");

        // Maps each plinth color attribute to its mapped color counterpart. The mapping is shared
        // by all bundles and returned by getMappedForUserList.
        plinthColorMapping = new IlAVector();
        plinthColorMapping.put(IltObject.PlinthColor, IltObject.MappedColor);  
        plinthColorMapping.put(IltObject.PlinthDarkColor, IltObject.MappedDarkColor);
        plinthColorMapping.put(IltObject.PlinthBrightColor, IltObject.MappedBrightColor);
        Trace.EndInit(IltLinkBundle.class);
    }

    /**
     * Children model that holds the links of this link bundle.
     */
    private IltChildrenModel childrenModel;

    /**
     * Link set delegate that shows the currently existing links.
     */
    IltLinkSet linkSet;

    /**
     * Implementation for a IltLinkBundleModifier that can used to modify the
     * children's links, but synchronizes the <code>IltLinkSet linkSet</code>
     * to which it delegates logically at the same time.
     */
    private IltLinkBundleModifier linkBundleModifier = null;
    
    /**
     * The renderer used for outside expanded state.
     */
    private IltDetailExpansionRenderer detailRenderer;

    
    /**
     * The component used to represent this object on outside expanded state.
     */
    private Component outsideExpansionComponent;
    
    /**
     * Default constructor.
     */
    public IltLinkBundle() {
        // Starts with no object state; initializeLinkBundle then installs the containment, the
        // link set and an empty children model.
        super ((IltObjectState) null, null);
        initializeLinkBundle (null, null);
    }

    /**
     * Constructs a link bundle for the given business object.
     *
     * @param bizobj the associated business object
     */
    public IltLinkBundle(Object bizobj) {
        super (bizobj);
        initializeLinkBundle (null, null);
    }

    /**
     * Constructs a link bundle for the given business object.
     *
     * @param aclass the ILP class of the object
     * @param bizobj the associated business object
     */
    public IltLinkBundle(IlpClass aclass, Object bizobj) {
        super (aclass, bizobj);
        initializeLinkBundle (null, null);
    }

    /**
     * Constructs a LinkBundle containing the given set of links.
     *
     * @param representation the link used as overview of the linkbundle
     * @param links the children model with links contained in this IltLinkBundle
     */
    public IltLinkBundle(IltAbstractLink representation, IltChildrenModel links) {
        super ((IltObjectState) null, null);
        initializeLinkBundle (representation, links);
    }
    
    /**
     * Constructs a LinkBundle containing the given set of links.
     *
     * @param representation the link used as overview of the linkbundle
     * @param links the links contained in this IltLinkBundle
     */
    public IltLinkBundle(IltAbstractLink representation, Enumeration links) {
        // Wraps the enumerated links in a default children model, so addLink and removeLink can be
        // used.
        this (representation, new IltDefaultChildrenModel(links));
    }
    
    /**
     * Constructs a LinkBundle containing the given set of links.
     *
     * @param representation the link used as overview of the linkbundle
     * @param links the links contained in this IltLinkBundle
     */
    public IltLinkBundle(IltAbstractLink representation, IltStateHolder[] links) {
        this (representation, new IltDefaultChildrenModel(links));
    }

     /* (non-Javadoc)
      * @see ilog.tgo.model.IltObject#getStatePropagator()
      */
    public IltStatePropagator getStatePropagator() {
      // State propagation is handled by the containment.
      return containment.getStatePropagator();
    }    
    
     /* (non-Javadoc)
      * @see ilog.tgo.model.internal.IltExpandableContainer#isExpanded(ilog.tgo.graphic.IltGraphicManager)
      */
    public boolean isExpanded(IltGraphicManager manager) {
      return containment.isExpanded(manager);
    }

     /* (non-Javadoc)
      * @see ilog.tgo.model.internal.IltExpandableContainer#setExpanded(ilog.tgo.graphic.IltGraphicManager, boolean)
      */
    public void setExpanded(IltGraphicManager manager, boolean expanded) {
      containment.setExpanded(manager, expanded);
    }

    /**
     * Initializes this object.
     *
     * @param representation the link used as overview of the linkbundle
     * @param links the links contained in this IltLinkBundle
     */
    protected void initializeLinkBundle(IltAbstractLink representation, IltChildrenModel links) {
        // all containment operations are delegated to IltLinkBundleContainment.
        containment = new IltLinkBundleContainment (this);
        // The link set must exist before setDetailObjects is called below, because that method
        // clears it first.
        this.linkSet = new IltLinkSet ();
        this.linkSet.setOwner(this);
        // the linkset is the delegate link of this bundle.
        super.delegateLink = linkSet;
        // The containment's detail objects hold only the link set. The actual links are kept in
        // childrenModel through this class's setDetailObjects.
        containment.setDetailObjects(new IltDefaultChildrenModel(new IltStateHolder[] { this.linkSet }));

        // Without a representation, a plain IltLink with no state serves as the overview.
        IltAbstractLink overviewObject = representation != null ? 
            representation : new IltLink ((IltObjectState) null, null);
        // Adds the attributes of this object's group and of IltLink that this class's object info
        // does not already declare.
        addExtraAttributes(getAttributeGroup().getAttributes());
        addExtraAttributes(IltLink.metainfo.getAttributes());
        
        // The overview object is given the bundle's own object state.
        overviewObject.setObjectState(getObjectState());
        setOverviewObject(overviewObject);
        
        if (links != null) {
            setDetailObjects(links);
        } else {
            // Without links, an empty model is installed, so childrenModel is never null after
            // construction.
            setDetailObjects(new IltDefaultChildrenModel(IlEmptyEnumerator.Empty)); 
        }
    }
    
    private void addExtraAttributes(Collection<IlpAttribute> extraAttributes){
        ArrayList<IlpAttribute> tmp = new ArrayList<IlpAttribute>(extraAttributes);
        // Duplicates are found with equals. Attributes the class already declares are not added a
        // second time.
        tmp.removeAll(getObjectInfo().getAttributes());
        IlpDefaultAttributeGroup extraGroup = new IlpExtendedAttributeGroup();
        for (IlpAttribute att : tmp) {
            extraGroup.addAttribute(att);
        }
        ((IlpExtendedAttributeGroup)getAttributeGroup()).addAttributeGroup(extraGroup);
    }

    /**{@inheritDoc}*/
    public IltStateHolder getOverviewObject() {
        // containment is assigned only in initializeLinkBundle, which runs after the superclass
        // constructor. Until then this returns null.
        return containment != null ? 
                containment.getOverviewObject() : null;
    }   

    /**
     * Sets the overview object. The object is always given as an
     * IltAbstractLink.
     *
     * @param aoverviewObject the new overview object
     */
    public void setOverviewObject(IltAbstractLink aoverviewObject) {
        // The overview points back to the bundle as its delegate link. The bundle's own delegate
        // link is the link set.
        aoverviewObject.delegateLink = this;
        containment.setOverviewObject(aoverviewObject);
    }

    /**{@inheritDoc}*/
    public void setOverviewObject(IltStateHolder object) {
        setOverviewObject((IltAbstractLink) object);
    }

    /**
     * The links of this bundle.
     */
    public IltChildrenModel getDetailObjects() {
        return childrenModel;
    }

    /**{@inheritDoc}*/
    public void setDetailObjects(IltChildrenModel children) {
        // clear line set
        this.linkSet.removeAllLinks();
        // Detaches the bundle's listener from the previous model, so changes in that model no
        // longer reach this bundle. A null children model throws NullPointerException on
        // getChildCount.
        if (this.childrenModel != null) {
            // Remove listener from the previous model.
            this.childrenModel.removeChildrenModelListener(
                    ((IltLinkBundleContainment) containment)._LinksModelChangeNotificator);
        }
        this.childrenModel = children;
        // fill the set with the new children links
        int count = this.childrenModel.getChildCount();
        for (int i = 0; i < count; i++) {
            IltStateHolder object = this.childrenModel.getChild(i);
            if (object instanceof IltObject) {
                // Only IltObject children enter the link set, and each must be an IltAbstractLink.
                this.linkSet.addLink(((IltAbstractLink) object));
            }
        }
        // add listener (again), to keep all children in synch
        this.childrenModel.addChildrenModelListener(
                ((IltLinkBundleContainment) containment)._LinksModelChangeNotificator);
    }

    /**
     * Works only when the detail objects model is an IltDefaultChildrenModel; any other model
     * makes the cast throw ClassCastException.
     */
    public void addLink(IltAbstractLink alink) {
        ((IltDefaultChildrenModel) getDetailObjects()).addChild(alink);
    }

    public void removeLink(IltAbstractLink alink) {
    	((IltDefaultChildrenModel) getDetailObjects()).removeChild(alink);
    }

    /**
     * Return linkbundle modifier which allows to add and remove links as well
     * in the linkset delegate as our children model.
     */
    public final IltLinkBundleModifier getLinkBundleModifier() {
        // The modifier is created on first use and then reused.
        if (this.linkBundleModifier == null) {
            this.linkBundleModifier = new LinkBundleModifier();
        }
        return this.linkBundleModifier;
    }
    
    /**
     * Implementation for a IltLinkBundleModifier that can used to modify the
     * children's links, but synchronizes the <code>IltLinkSet linkSet</code>
     * to which it delegates logically at the same time.
     */
    class LinkBundleModifier implements IltLinkBundleModifier {
        
        /**{@inheritDoc}*/
        public void noteAllDetailObjectsChanged() {
            // remove linkset listener of link bundle (in case something still
            // listens)
            IltLinkBundle.this.linkSet.removeLinkSetListener(
                    ((IltLinkBundleContainment) IltLinkBundle.this.containment)._LinkSetChangeNotificator);
            // Rebuilds the link set from the children model. The link set listener is detached
            // around this, so these link set changes are not reported through
            // _LinkSetChangeNotificator.
            IltLinkBundle.this.linkSet.removeAllLinks();
            int count = IltLinkBundle.this.childrenModel.getChildCount();
            for (int i = 0; i < count; i++) {
                IltStateHolder object = IltLinkBundle.this.childrenModel.getChild(i);
                if (object instanceof IltObject) {
                    IltLinkBundle.this.linkSet.addLink((IltAbstractLink) object);
                }
            }
            // add linkset listener back
            IltLinkBundle.this.linkSet.addLinkSetListener(
                    ((IltLinkBundleContainment) IltLinkBundle.this.containment)._LinkSetChangeNotificator);
        }

        /**{@inheritDoc}*/
        public void noteDetailObjectAdded(int index, IltStateHolder object) {

            // Only IltObject children are mirrored. Any other holder is ignored, and the listener
            // is left untouched.
            if (object instanceof IltObject) {
                // remove linkset listener
                IltLinkBundle.this.linkSet.removeLinkSetListener(
                        ((IltLinkBundleContainment) IltLinkBundle.this.containment)._LinkSetChangeNotificator);

                // remove links after the link at index 
                int count = IltLinkBundle.this.childrenModel.getChildCount();
                // Removes, in reverse, the children after index from the link set, appends the new
                // link, and then re-adds those children. The link set then keeps the order of the
                // children model even though addLink appends at the end. For example, with
                // children A, B, N, C, D and N at index 2 (count 5), this removes D and C, adds N,
                // and adds C and D back, giving A, B, N, C, D.
                for (int i = count - 1; i >= index + 1; i--) {
                    IltStateHolder object2 = IltLinkBundle.this.childrenModel.getChild(i);
                    if (object2 instanceof IltObject) {
                        IltLinkBundle.this.linkSet.removeLink((IltAbstractLink) object2);
                    }
                }
                // insert the new link at the end
                IltLinkBundle.this.linkSet.addLink((IltAbstractLink) object);
                // add links after the link at index
                for (int i = index + 1; i < count; i++) {
                    IltStateHolder object2 = IltLinkBundle.this.childrenModel.getChild(i);
                    if (object2 instanceof IltObject) {
                        IltLinkBundle.this.linkSet.addLink((IltAbstractLink) object2);
                    }
                }
                // add linkset listener back
                IltLinkBundle.this.linkSet.addLinkSetListener(
                        ((IltLinkBundleContainment) IltLinkBundle.this.containment)._LinkSetChangeNotificator);
            }
        }

        /**{@inheritDoc}*/
        public void noteDetailObjectRemoved(int index, IltStateHolder object) {

            // remove linkset listener
            IltLinkBundle.this.linkSet.removeLinkSetListener(
                    ((IltLinkBundleContainment) IltLinkBundle.this.containment)._LinkSetChangeNotificator);
            // remove the link
            if (object instanceof IltObject) {
                IltLinkBundle.this.linkSet.removeLink((IltAbstractLink) object);
            }
            // add linkset listener
            IltLinkBundle.this.linkSet.addLinkSetListener(
                    ((IltLinkBundleContainment) IltLinkBundle.this.containment)._LinkSetChangeNotificator);
        }

        /**{@inheritDoc}*/
        public void noteLinksAdded(List linksToBeAdded) {
            // remove children model listener of link bundle (in case something still
            // listens)
            IltLinkBundle.this.childrenModel.removeChildrenModelListener(
                    ((IltLinkBundleContainment) IltLinkBundle.this.containment)._LinksModelChangeNotificator);

            // The children model listener is detached while links are added, so the additions are
            // not reported back through _LinksModelChangeNotificator. Every element must be an
            // IltAbstractLink, or the cast throws ClassCastException.
            for (IltAbstractLink link : (List<IltAbstractLink>) linksToBeAdded) {
                IltLinkBundle.this.addLink(link);
            }

            // add children model listener of link bundle
            IltLinkBundle.this.childrenModel.addChildrenModelListener(
                    ((IltLinkBundleContainment) IltLinkBundle.this.containment)._LinksModelChangeNotificator);
        }

        /**{@inheritDoc}*/
        public void noteLinksRemoved(List linksToBeRemoved) {
            // remove children model listener
            IltLinkBundle.this.childrenModel.removeChildrenModelListener(
                    ((IltLinkBundleContainment) IltLinkBundle.this.containment)._LinksModelChangeNotificator);
            // The children model listener is detached while removing. Every element must be an
            // IltAbstractLink.
            for (IltAbstractLink link : (List<IltAbstractLink>) linksToBeRemoved) {
                IltLinkBundle.this.removeLink(link);
            }
            // add children model listener back
            IltLinkBundle.this.childrenModel.addChildrenModelListener(
                    ((IltLinkBundleContainment) IltLinkBundle.this.containment)._LinksModelChangeNotificator);
        }
    }


    //
    //  Containment decorators
    //


    /**{@inheritDoc}*/
    @Override
    public void setStatePropagator(IltStatePropagator propagator) {
        // The propagator is set together with the current children model, so it acts on the
        // bundle's links.
        containment.setStatePropagator(propagator, childrenModel);
    }
    
    //  Graphic creation management
    //

    /**{@inheritDoc}*/
    @Override
    public IltBaseElement createBase(IltcGraphicElementAggregate aggregator) {
        // do not create any graphic now - it will be the contained line(s)
        return null;
    }

    /**{@inheritDoc}*/
    @Override
    public void initializeCreatedGraphic (IltGraphicManager manager, IltGraphic graphic) {
        // The layout and interactive proxies are switched off before the superclass initializes
        // the graphic.
        graphic.getCompositeGraphic ().setLayoutProxyPresent (false);
        graphic.getCompositeGraphic ().setInteractiveProxyPresent (false);
        super.initializeCreatedGraphic (manager,graphic);
    }

    /**{@inheritDoc}*/
    @Override
    public void createGraphic(IltGraphicManager manager) {
        super.createGraphic(manager);
        // Update children graphics.
        if (IltObjectUtilities.areChildrenComputed(manager)){
            // Children graphics are refreshed only when the manager computes children.
            containment.updateChildrenGraphics(manager, IltComputeAmount.Full);
        }
    }
    
    @Override
    void applyGraphicUpdate(IltGraphicManager manager, IltGraphic graphic, IltGraphicUpdate update, IltComputeAmount amount){
        // Updates are delayed while the bundle and its children are updated, so they are applied
        // together. The finally block always ends the delay, even if an update throws.
        manager.startDelayingUpdates();
        try{
            super.applyGraphicUpdate(manager, graphic, update, amount);
            // Update children graphics.
            if (IltObjectUtilities.areChildrenComputed(manager)){
                containment.updateChildrenGraphics(manager, amount);
            }
        } finally {
            manager.endDelayingUpdates();
        }
    }    

    /**{@inheritDoc}*/
    @Override
    void refreshGraphic(IltGraphicManager manager, IltGraphic graphic, IltComputeAmount amount, boolean isFirstInteraction, boolean isInteractionActive) {
        super.refreshGraphic(manager, graphic, amount, isFirstInteraction, isInteractionActive);
        // update children visibility
        if (IltObjectUtilities.areChildrenComputed(manager)){
            // Children visibility changes only when the two interaction flags differ. The children
            // are then made visible according to isInteractionActive.
            if ( isFirstInteraction != isInteractionActive) {
                containment.setChildrenVisibility(manager, isInteractionActive);
            }
        }
    }
    
    @Override
    public void setShape(IltGraphicManager manager, IltGraphic graphic, IlpPolyline shape, IlpPositionSource psource) {
        // Delay graphic computation while the shape of the bundle and its children is changed.
        startDelayingComputeGraphic();
        super.setShape(manager, graphic, shape, psource);
        if (IltObjectUtilities.areChildrenComputed(manager)){
            ((IltLinkBundleContainment)containment).updateChildrenShape(manager, shape, psource);
        }
        endDelayingComputeGraphic();
    }
    
    @Override
    public void setShapeInManager(IltGraphicManager manager, IltGraphic graphic, 
            IlpPolyline shape, IlpPositionSource psource, boolean doValidate) {
        
        // If the shape in the manager already equals the new shape, neither the bundle nor its
        // children are updated.
        if (getShapeInManager(manager, graphic).equals(shape)) {
            // Nothing to do in this case
            return;
        }
        
        super.setShapeInManager(manager, graphic, shape, psource, doValidate);
        
        if (IltObjectUtilities.areChildrenComputed(manager)){
            ((IltLinkBundleContainment)containment).updateChildrenShapeInManager(manager, shape, psource, doValidate);
        }
    }    

    /**{@inheritDoc}*/
    @Override
    public void removeGraphic(IltGraphicManager manager) {
        IltGraphic graphic = getGraphic(manager);
        // Nothing is removed for a missing graphic, children graphics included.
        if (graphic != null){
            manager.startDelayingUpdates();
            try{
                super.removeGraphic(manager);
                // remove children graphics
                containment.removeChildrenGraphics(manager);
            } finally {
                manager.endDelayingUpdates();
            }
        }
    }

    /**
     * Sets the source of this link.
     *
     * @param manager the graphic manager to be operated on
     * @param object the source for this link
     */
    @Override
    public void setFrom(IltGraphicManager manager, IltObject object) {
        super.setFrom(manager, object);
        // The from-to delegate is optional, but the overview object is always updated. The
        // overview must be an IltAbstractLink.
        IltAbstractLink delegate = getDelegateFromTo();
        if (delegate != null){
            delegate.setFrom(manager, object);
        }
        ((IltAbstractLink) getOverviewObject()).setFrom(manager, object);
    }

    /**
     * Sets the target of this link.
     *
     * @param manager the graphic manager to be operated on
     * @param object the target for this link
     */
    @Override
    public void setTo(IltGraphicManager manager, IltObject object) {
        super.setTo(manager, object);
        // Mirrors setFrom: the delegate gets the target when present, and the overview always
        // does.
        IltAbstractLink delegate = getDelegateFromTo();
        if (delegate != null){
            delegate.setTo(manager, object);
        }
        ((IltAbstractLink) getOverviewObject()).setTo(manager, object);
    }
    
    /*
    The width is taken from the link set when expanded,
    otherwise from the overview object.
    */
    @Override
    public float getWidth(IltGraphicManager manager, IltGraphic graphic) {
        // When expanded, the width comes from the link set; otherwise it comes from the overview
        // object.
        IltAbstractLink link = isExpanded(manager) ? this.linkSet : (IltAbstractLink)getOverviewObject();
        return link.getWidth(manager);
    }

    @Override
    public void setLinkLayoutProxyPresent(IltGraphicManager manager, boolean isPresent) {
        // The proxy setting goes to whichever link is shown: the link set when expanded, otherwise
        // the overview.
        if (isExpanded(manager)) {
            this.linkSet.setLinkLayoutProxyPresent(manager, isPresent);
        } else {
            ((IltAbstractLink) getOverviewObject()).setLinkLayoutProxyPresent(manager, isPresent);
        }
    }
    
    
    /**
     * The link distance is held by the link set, even while the bundle is collapsed.
     */
    public float getLinkDistance(IltGraphicManager manager) {
        return this.linkSet.getLinkDistance(manager);
    }
    
    public void setLinkDistance(IltGraphicManager manager, float distance){
        this.linkSet.setLinkDistance(manager, distance);
    }

    public float getLinkDistance(){
        return this.linkSet.getLinkDistance();
    }
    
    public void setLinkDistance(float distance){
        this.linkSet.setLinkDistance(distance);
    }

    /**
     * Sets the renderer used for the outside expanded state.
     *
     * @param aDetailRenderer The renderer
     */
    public void setDetailRenderer(IltDetailExpansionRenderer aDetailRenderer) {        
        this.detailRenderer = aDetailRenderer;
    }
    
    /**
     * Returns the renderer used for the outside expanded state.
     * @return The renderer.
     */
    public IltDetailExpansionRenderer getDetailRenderer()
    {
        return this.detailRenderer;
    }

    /*
     * (non-Javadoc)
     * 
     * @see ilog.tgo.model.internal.IltOutsideExpandableContainer#isOutsideExpanded()
     */
    public boolean isOutsideExpanded() {
        // The bundle counts as outside-expanded exactly while an expansion component exists.
        return outsideExpansionComponent != null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * ilog.tgo.model.internal.IltOutsideExpandableContainer#setOutsideExpanded(boolean)
     */
    public void setOutsideExpanded(boolean isExpanded) {        
        if (isExpanded){
            // With no detail renderer, expanding has no effect and isOutsideExpanded stays false.
            // An existing component is reused, not rebuilt.
            if (this.outsideExpansionComponent == null && detailRenderer != null){
                this.outsideExpansionComponent = this.detailRenderer.getExpansionRendererComponent(getDetailObjects());
            }
        } else {
            // Collapsing hides the component, releases its native peer and drops it. A later
            // expand asks the renderer again.
            if (this.outsideExpansionComponent != null){
                this.outsideExpansionComponent.setVisible(false);
                this.outsideExpansionComponent.removeNotify();
                this.outsideExpansionComponent = null;
            }
        }
    }

    /**
     * Copies the data of an IltObject into this one.
     *
     * @param other The other object
     */
    @Override
    protected void copyFrom(IltObject other) {
        super.copyFrom(other);
        if (other instanceof IltLinkBundle){
            IltLinkBundle otherBundle = (IltLinkBundle) other;
            this.detailRenderer = otherBundle.detailRenderer;
            // The expansion component is shared with the other bundle, not copied. The overview
            // object, by contrast, is cloned.
            this.outsideExpansionComponent = otherBundle.outsideExpansionComponent;
            this.setOverviewObject (((IltAbstractLink)otherBundle.getOverviewObject ()).cloneForRendering(true));
        }
    }
   
    @Override
    public IltObject cloneForRendering(boolean isGraphicLayerOnly) {
        // Only the graphic-layer clone is a bundle. Otherwise the result is a clone of the
        // overview link.
        if (isGraphicLayerOnly){
            return super.cloneForRendering(isGraphicLayerOnly);
        }
        return ((IltAbstractLink)getOverviewObject()).cloneForRendering(false);
    }
        
    /**
     * The value is first set on the overview object, if it is an IltObject,
     * and then on the bundle itself.
     *  
     * @see ilog.tgo.model.IltObject#setAttributeValue(ilog.cpl.model.IlpAttribute, java.lang.Object)
     */
    @Override
    public void setAttributeValue(IlpAttribute att, Object value) {
        // Values go to the overview first and then to the bundle, so getAttributeValue finds the
        // overview's value.
        IltStateHolder overviewObject = getOverviewObject();
        if (overviewObject instanceof IltObject){
            ((IltObject)overviewObject).setAttributeValue(att, value);
        }
        super.setAttributeValue(att, value);
    }
    /**
     * For a link bundle, attributes will be passed from the overview object to the link bundle.
     * First, ask overview object. If no value could be obtained from it, the value is
     * taken from the bundle itself.
     * @see ilog.tgo.model.IltObject#getAttributeValue(ilog.cpl.model.IlpAttribute)
     */
    @Override
    public Object getAttributeValue(IlpAttribute att) {
        // VALUE_NOT_SET is a marker compared by identity. It means the overview had no value, and
        // the bundle's own value is used.
        Object attributeValue = IlpAttributeValueHolder.VALUE_NOT_SET;
        
        IltStateHolder overviewObject = getOverviewObject();
        if (overviewObject instanceof IltObject){
            attributeValue = ((IltObject)overviewObject).getAttributeValue(att);
        }
        if (attributeValue == IlpAttributeValueHolder.VALUE_NOT_SET){
            attributeValue = super.getAttributeValue(att);
        }
        
        return attributeValue;
    }    
    
    @Override
    public boolean hasAttributeValue(IlpAttribute att) {    
        // Only the overview is consulted. When the overview is not an IltObject, this returns
        // false even if the bundle holds a value.
        IltStateHolder overviewObject = getOverviewObject();
        if (overviewObject instanceof IltObject){
            return ((IltObject)overviewObject).hasAttributeValue(att);
        }
        return false;
    }

    /**
     * Returns the mapping of the plinth colors to the mapped colors.
     * @see ilog.tgo.model.IltObject#getMappedForUserList()
     */
    @Override
    public IlAVector getMappedForUserList(){
        return plinthColorMapping;
    }

}
