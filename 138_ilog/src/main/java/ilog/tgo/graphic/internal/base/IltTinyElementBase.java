/*
 * Builds the tiny representation of model objects. initRenderer picks a renderer from IltSettings,
 * initShapeResources sizes the rectangle from the renderer's preferred size through constrainSize
 * and centers it on the object's center point in the manager, and computePositionDependentThings
 * refreshes that center. Lookup goes in stages: invisible network elements get a shared invisible
 * renderer; shelves, card carriers and cards first try a setting keyed by their own type; then a
 * setting keyed by tiny type and object family is tried, then the generic object pattern, and last
 * a new default IltTinyBaseRenderer. A setting value may be a renderer factory, which yields a new
 * renderer, or a renderer instance used as is.
 */
package ilog.tgo.graphic.internal.base;

import ilog.tgo.composite.IltcGraphicElementAggregate;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltLineSpec;
import ilog.tgo.graphic.renderer.IltBaseRenderer;
import ilog.tgo.graphic.renderer.IltBaseRendererFactory;
import ilog.tgo.graphic.renderer.IltTinyBaseRenderer;
import ilog.tgo.graphic.renderer.IltTinyLinkBaseRenderer;
import ilog.tgo.model.IltBTS;
import ilog.tgo.model.IltBTSAntenna;
import ilog.tgo.model.IltCard;
import ilog.tgo.model.IltCardCarrier;
import ilog.tgo.model.IltLink;
import ilog.tgo.model.IltLinkBundle;
import ilog.tgo.model.IltLinkSet;
import ilog.tgo.model.IltNetworkElement;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltShelf;
import ilog.tgo.resource.IltSettings;
import ilog.tgo.resource.internal.IltSettingsUtil;
import ilog.tgo.util.Trace;
import ilog.tgo.util.internal.IltForceClassInit;
import ilog.tgo.util.internal.IltUncollectable;
import ilog.util.IlEnum;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;

import java.awt.Dimension;

/**
 * Base class for the tiny representation of objects from the object model.
 */
public class IltTinyElementBase extends IltRenderableBase {

    /**
     * Set before resizeRect runs, because resizeRect centers the rectangle on this point.
     */
    protected IlvPoint center;
    

    static {
        Trace.BeginInit(IltTinyElementBase.class);
        IltUncollectable.Register(IltTinyElementBase.class);
        Trace.EndInit(IltTinyElementBase.class);
    }

    public IltTinyElementBase(IltcGraphicElementAggregate aggregate) {
        super(aggregate);
    }

    
    @Override
    protected void initRenderer(IltCompositeGraphic graphic) {
         IltObject object = IltObject.FromGraphic(graphic);
         
         // Invisible network elements return at once with the shared invisible renderer and skip
         // every settings lookup.
         if (object instanceof IltNetworkElement && ((IltNetworkElement)object).getType()==IltNetworkElement.Type.Invisible){
             _renderer = IltTinyBaseRenderer.INVISIBLE_BASE_RENDERER;
             return;
         }
         
         Object rendererObject = null;
         String pattern = null;
         IlEnum type = null;
         
         // Only these three classes get the type-keyed first lookup; for every other object
         // pattern stays null and this stage is skipped.
         if (object instanceof IltShelf){
             type = ((IltShelf)object).getType();
             pattern = IltSettingsUtil.getSettingName(IltSettingsUtil.SHELF_TINY_TYPE_RENDERER_PATTERN, type.getName());
         } 
         else if (object instanceof IltCardCarrier){
             type = ((IltCardCarrier)object).getType();
             pattern = IltSettingsUtil.getSettingName(IltSettingsUtil.CARD_CARRIER_TINY_TYPE_RENDERER_PATTERN, type.getName());
         } 
         else if (object instanceof IltCard){
             type = ((IltCard)object).getType();
             pattern = IltSettingsUtil.getSettingName(IltSettingsUtil.CARD_TINY_TYPE_RENDERER_PATTERN, type.getName());
         }             

         if (pattern != null) {
             rendererObject = IltSettings.GetValue(pattern);
     
             // A factory yields a new renderer and a renderer instance is used directly; a value
             // of any other type, or null, leaves _renderer as it was.
             if (rendererObject instanceof IltBaseRendererFactory) {
                 _renderer = ((IltBaseRendererFactory) rendererObject).createValue();
             } else  if (rendererObject instanceof IltTinyBaseRenderer){
                 _renderer = (IltTinyBaseRenderer) rendererObject;
             }
     
             // When no renderer resulted, control falls through to the tiny-type lookup, which
             // overwrites pattern.
             if (_renderer != null) return;
         }
         
         boolean objectFallback = false;
         type = object.getTinyType();
         // A missing tiny type is treated as Standard.
         if (type == null) type = IltObject.TinyType.Standard;
         
         // Tested before IltBTS, so an object that is both matches the antenna pattern.
         if (object instanceof IltBTSAntenna) {
             pattern = IltSettingsUtil.getSettingName(IltSettingsUtil.BTS_ANTENNA_TINY_TYPE_RENDERER_PATTERN, type.getName());
         }
         else if (object instanceof IltBTS) {
             pattern = IltSettingsUtil.getSettingName(IltSettingsUtil.BTS_TINY_TYPE_RENDERER_PATTERN, type.getName());
         }
         else if (object instanceof IltLink) {
             pattern = IltSettingsUtil.getSettingName(IltSettingsUtil.LINK_TINY_TYPE_RENDERER_PATTERN, type.getName());
         }
         else if (object instanceof IltLinkSet) {
             pattern = IltSettingsUtil.getSettingName(IltSettingsUtil.LINK_SET_TINY_TYPE_RENDERER_PATTERN, type.getName());
         }
         else if (object instanceof IltLinkBundle) {
             pattern = IltSettingsUtil.getSettingName(IltSettingsUtil.LINK_BUNDLE_TINY_TYPE_RENDERER_PATTERN, type.getName());
         }
         else {
             pattern = IltSettingsUtil.getSettingName(IltSettingsUtil.OBJECT_TINY_TYPE_RENDERER_PATTERN, type.getName());
             // Marks that the generic object pattern was already tried, so the retry below is
             // skipped.
             objectFallback = true;
         }

         rendererObject = IltSettings.GetValue(pattern);

         // Example: a link with tiny type Standard and no link setting retries with the object
         // pattern for Standard.
         if (!objectFallback && rendererObject == null){
             rendererObject = IltSettings.GetValue(IltSettingsUtil.getSettingName(IltSettingsUtil.OBJECT_TINY_TYPE_RENDERER_PATTERN, type.getName()));
         }
         

         if (rendererObject instanceof IltBaseRendererFactory) {
             _renderer = ((IltBaseRendererFactory) rendererObject).createValue();
         } else  if (rendererObject instanceof IltTinyBaseRenderer){
             _renderer = (IltTinyBaseRenderer) rendererObject;
         }

         // Last resort when no setting supplied a usable renderer.
         if (_renderer == null) _renderer = new IltTinyBaseRenderer();
     }

    @Override
    protected void initRendererResources(IltCompositeGraphic graphic,
            IltBaseRenderer renderer) {
        super.initRendererResources(graphic, renderer);
        // Only link renderers receive the line spec, read from the graphic's _LineSpec base
        // parameter.
        if (renderer instanceof IltTinyLinkBaseRenderer) {
			((IltTinyLinkBaseRenderer) renderer)
					.setLineSpec((IltLineSpec) graphic
							.getBaseParameter(IltLinkBase._LineSpec));
		}
    }

    @Override
    public void initShapeResources() {
        super.initShapeResources();

        IltCompositeGraphic graphic = getRoot();

        // The center must be set before resizeRect below, which positions the rectangle around it.
        setCenterPoint(IltObject.FromGraphic(graphic).getCenterPointInManager(
                graphic.getManagerNotNull(), graphic));
        
        Dimension preferredSize = ((IltTinyBaseRenderer) _renderer).getPreferredSize();        
        // The renderer's default size and its preferred size go to constrainSize; the width and
        // height it returns size the rectangle.
        IlvRect size = constrainSize(IltTinyBaseRenderer.defaultSizeWidth,
                IltTinyBaseRenderer.defaultSizeHeight, preferredSize.width,
                preferredSize.height);
        resizeRect(size.width, size.height);

    }

    @Override
    public void computePositionDependentThings(){
        // Only the center is refreshed here; the rectangle is not resized.
        IltCompositeGraphic graphic = getRoot();

        setCenterPoint(IltObject.FromGraphic(graphic).getCenterPointInManager(
                graphic.getManagerNotNull(), graphic));
    }
    
    protected void setCenterPoint(IlvPoint center){
        this.center = center;
    }
    
    @Override
    public void resizeRect(float width, float height) {
        IlvRect rect = _rect;
        // Example: center x 10 and width 5 give x = floor(10 - 2.5) = 7, while the width stays 5.
        rect.x = (int) Math.floor(center.x - 0.5f * width);
        rect.y = (int) Math.floor(center.y - 0.5f * height);
        rect.width = width;
        rect.height = height;

        invalidateBoundingBox();

        super.resizeRect(width, height);
    }

    public static void ForceInit(IltForceClassInit init) {
    }
}
