/*
 * Renders a model object into an off-screen ARGB image through a composite graphic, rather than
 * through a live Swing component. After the graphic is computed, afterComputeGraphic recomputes
 * the preferred size, which is the untransformed bounding box plus one pixel, and a translation
 * that moves the box's top-left corner to the origin. createImage then draws all parts with that
 * translation into an image of that size. The preferred size and an image are cached;
 * doComputeGraphic drops the image and dispose drops the size and transformer. When there is no
 * composite graphic, bounds and size fall back to shared defaults.
 */
package ilog.tgo.swing;

import ilog.tgo.composite.IltcCompositeGraphic;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltCompositeInteractions;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.IltGraphicManager;
import ilog.tgo.graphic.IltLegend;
import ilog.tgo.graphic.internal.IltComputeAmount;
import ilog.tgo.graphic.internal.IltGraphicElement;
import ilog.tgo.graphic.renderer.IltTinyBaseRenderer;
import ilog.tgo.model.IltObject;
import ilog.tgo.util.Trace;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;

/**
 * An implementation of the {@link IltGraphic} interface for the
 * {@link IltLightComponentManager}.
 *
 */
class IltLightComponentGraphic implements IltGraphic { 

    public static final boolean verboseComponent = false;

    /**
     * Source of every part that is drawn and measured; dispose may set it to null, and most
     * accessors check for that.
     */
    private IltCompositeGraphic compositeGraphic;

    /**
     * Translation set by updateTransformer; it stays null until the first successful computation
     * and again after dispose.
     */
    private IlvTransformer transformer;

    /**
     * Cache; null means the next getPreferredSize recomputes it.
     */
    private Dimension preferredSize;

    /**
     * Cached rendering filled by getOrCreateImage; doComputeGraphic clears it so an outdated
     * drawing is not reused.
     */
    private Image image;
    private static Dimension defaultSize;
    private static IlvRect defaultBounds;

    static
    {
        Trace.BeginInit(IltLightComponentGraphic.class);
        // One pixel is added to the renderer's default size, matching the +1 that
        // computePreferredSize adds to real bounds.
        defaultSize = new Dimension(IltTinyBaseRenderer.defaultSizeWidth+1,
                                    IltTinyBaseRenderer.defaultSizeHeight+1);
        defaultBounds = new IlvRect(0,0,
                                    IltTinyBaseRenderer.defaultSizeWidth+1,
                                    IltTinyBaseRenderer.defaultSizeHeight+1);
        Trace.EndInit(IltLightComponentGraphic.class);
    }

    public IltLightComponentGraphic(IltObject modelObject,
                                    IltGraphicManager manager) {
        createGraphic(modelObject, manager);
    }

    protected void createGraphic(IltObject modelObject,
                                 IltGraphicManager manager) {
        compositeGraphic = new IltCompositeGraphic(modelObject, manager);
        // Runs after the composite is assigned, so getCompositeGraphic is non-null during the
        // model's initialization; the model receives this wrapper, not the composite.
        modelObject.initializeCreatedGraphic(manager, this);
        compositeGraphic.setInitialVisible(true);
    }

    void attachManager(IltObject modelObject, IltGraphicManager manager)
    {
        compositeGraphic.setManagerNotNull(manager);
    }

    void initManager(IltGraphicManager manager)
    {
        //not used yet
    }

    void attachContainer(Container container)
    {
        // not used yet.
    }

    Container getContainer()
    {
        return null;
    }

    /**
     * Refresh the transformer with the current bounds.
     * @see #setTransformer
     */
    void refreshTransformer() {
        updateTransformer();
    }

    void updatePreferredSize() {
        preferredSize = computePreferredSize();
    }

    void setTransformer(IlvTransformer t){
        transformer = t;
    }

    /**
     * Get the transformer which sets the bounds of this graphic object on the
     * screen.
     * @return the transformation from the model to the view.
     */
    IlvTransformer getTransformer(){
        return transformer;
    }

    public Dimension getPreferredSize(){
        if(preferredSize == null){
            updatePreferredSize();
        }
        return preferredSize;
    }

    public Dimension getSize(){
        // The size is always the preferred size; there is no separate sizing.
        return getPreferredSize();
    }

    private Image getOrCreateImage(){
        if(image == null){
            image = createImage();
        }
        return image;
    }

    public Image createImage(){
        Dimension size = getPreferredSize();
        Image returnImage
            = new BufferedImage(size.width, size.height,
                                BufferedImage.TYPE_INT_ARGB);
        IlvTransformer transformer = getTransformer();
        java.awt.Graphics g = returnImage.getGraphics();
        // Draws with the stored translation onto an ARGB image, which starts fully transparent, so
        // only the drawn parts are opaque.
        getCompositeGraphic().drawAllParts(g, transformer);
        g.dispose();
        return returnImage;
    }

    //#################################################################
    // Bounds
    //#################################################################

    public IlvRect getBoundingBox(IlvTransformer transformer) {
        return computeBoundingBox(transformer);
    }
    public IlvRect getBaseBounds() {
        return computeBaseBounds(getTransformer());
    }

    IlvRect computeBaseBounds(IlvTransformer transformer) {
        IlvRect result = null;
        IltCompositeGraphic cg = getCompositeGraphic();
        // Returns the shared static defaultBounds, so callers must not modify the rectangle they
        // receive.
        if (cg == null || cg.getHierarchyRoot() == null) {
            result = defaultBounds;
        }
        else {
            result = cg.getElementBounds(IltGraphicElementName.Base,
                                         transformer);
        }
        return result;
    }


    /**
     * Returns the graphic element located at the specified point.
     * @param p the point where the graphic element should be localized.
     */
    IltGraphicElement getGraphicElement(IlvPoint p){
        IltCompositeGraphic compositeGraphic = getCompositeGraphic();
        return compositeGraphic != null ? compositeGraphic.getGraphicElement(p, getTransformer()) : null;
    }


    void attachGraphic(IltGraphic modelGraphic) {}
    void detachGraphic(IltGraphic modelGraphic) {}

    public IltCompositeGraphic getCompositeGraphic(){
        return compositeGraphic;
    }


    //#################################################################
    // access Graphic
    //#################################################################
    public IltLegend getLegend(){
        return getCompositeGraphic() != null ? getCompositeGraphic().getLegend() : null;
    }

    public IltCompositeInteractions getInteractions(){
        return getCompositeGraphic() != null ? getCompositeGraphic().getInteractions() : null;
    }

    public boolean isContainerGraphic() {
        return getCompositeGraphic() != null ?
            getCompositeGraphic().isContainerGraphic() :
            false;
    }

    public IltGraphic getParentGraphic() {
        return getCompositeGraphic() != null ?
            getCompositeGraphic().getParentGraphic() :
            null;
    }

    //#################################################################
    //computation of the graphic
    //#################################################################

    public void doComputeGraphic(IltObject modelObject,
                                 IltGraphicManager manager,
                                 IltComputeAmount amount){
        IltCompositeGraphic cg = getCompositeGraphic();
        if(cg != null){
            // Always computes the full amount whatever amount was passed, then drops the cached
            // image so it is rebuilt from the new parts.
            cg.doComputeGraphic(modelObject, manager, IltComputeAmount.Full);
            image = null;
        }
    }

    public void afterComputeGraphic(IltObject modelObject,
                                    IltGraphicManager manager){
        if(getCompositeGraphic() != null){
            // Size and translation are both derived from the untransformed bounding box just
            // computed.
            updatePreferredSize();
            refreshTransformer();
        }
    }

    /**
     * Compute the transformer to use when drawing the lightweight component.
     */
    void updateTransformer(){
        try{
            if(getCompositeGraphic() != null){
                IlvRect bounds = getBoundingBox(null);
                int x = -bounds.xFloor();
                // For bounds starting at x=-3.5, y=10.2 the floors are -4 and 10, giving a
                // translation of (4,-10) that moves the corner to (0.5,0.2).
                int y = -bounds.yFloor();
                setTransformer(
                            new IlvTransformer(new IlvPoint(x,y)));
            }
        }catch(Exception e){
            // On failure the previous transformer is kept and the error is only printed.
            e.printStackTrace();
        }
    }

    Dimension computePreferredSize(){
        Dimension result = null;
        if(compositeGraphic != null){
            IlvRect bounds = getBoundingBox(null);
            int width = bounds.widthFloor();
            int height = bounds.heightFloor();
            if (width == 0 || height == 0)
            {
                result = defaultSize;
            }
            else
                result = new Dimension(width+1, height+1);
        }
        else
            result = defaultSize;
        return result;
    }

    IlvRect computeBoundingBox(IlvTransformer transformer){
        IltcCompositeGraphic cg = getCompositeGraphic();
        IlvRect result = null;
        if(cg != null){
            // Passing null gives the untransformed box, as the size and transformer computations
            // do.
            result =  cg.boundingBoxAllParts(transformer);
        }
        else
            result = defaultBounds;
        return result;
    }

    /**
     * Clears the transformer and the cached preferred size, and drops the
     * composite graphic when it has no manager.
     */
    public void dispose(){
        transformer  = null;
        preferredSize = null;

        // The composite graphic is kept while it still has a manager and dropped otherwise; after
        // that, the size and bounds methods return the defaults.
        if(compositeGraphic.getManagerNotNull() == null)
            compositeGraphic   = null;

    }
}
