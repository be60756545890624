package ilog.tgo.model;

import ilog.cpl.graphic.IlpPositionSource;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpClass;
import ilog.cpl.style.internal.IlpStyleManagerInitializer;
import ilog.cpl.style.key.IlpBooleanKey;
import ilog.cpl.util.IlpDirection;
import ilog.tgo.attacher.IltAttacherInfoController;
import ilog.tgo.attacher.IltCardItemAttacherConfigurator;
import ilog.tgo.composite.IltcGraphicElementAggregate;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicManager;
import ilog.tgo.graphic.IltLegend;
import ilog.tgo.graphic.IltLegendModifier;
import ilog.tgo.graphic.internal.IltComputeAmount;
import ilog.tgo.graphic.internal.IltGraphicRepresentationStyle;
import ilog.tgo.graphic.internal.IltGraphicUpdate;
import ilog.tgo.graphic.internal.IltShapeGraphicSettingSetter;
import ilog.tgo.graphic.internal.base.IltBaseElement;
import ilog.tgo.graphic.internal.base.IltCardItemBase;
import ilog.tgo.graphic.internal.base.IltRenderableBase;
import ilog.tgo.graphic.renderer.IltCardItemBaseRenderer;
import ilog.tgo.model.attribute.IltAttribute;
import ilog.tgo.model.internal.IltCardItemContainer;
import ilog.tgo.model.internal.IltCardItemTypeArrayEditor;
import ilog.tgo.model.internal.IltCardItemTypeEditor;
import ilog.tgo.util.Trace;
import ilog.util.IlEnum;
import ilog.util.IlEnumInfo;
import ilog.util.internal.IlAVector;
import ilog.util.internal.IlPropertyEditorManager;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.util.internal.IlvReflection;

import java.awt.Dimension;

/**
 * This class is the mother class of all information models that can be
 * contained inside a card carrier.
 * @see ilog.tgo.model.IltCardItem.Type
 */
abstract public class IltCardItem extends IltObject {

    /**
     * The container holding this item, or null when the item is not in a container. While it is
     * null, isItemMoveable always returns true.
     */
    private IltCardItemContainer container;

    /**
     * The static class info.
     */
    static public IltObjectInfo metainfo;
    
	/**
	 * Maps each color attribute to its mapped counterpart. It is filled once in the static
	 * initializer, and every instance shares it through getMappedForUserList.
	 */
	static private IlAVector colorMappings;

    /**
     * The attribute "type".
     */
    public static IltAttribute TypeAttribute;

    /**
     * The attribute "direction".
     */
    public static IltAttribute DirectionAttribute;

    /**
     * The class info of this class.
     * @return Returns the class info.
     */
    static public IltObjectInfo GetIlpClass()
    {
        return metainfo;
    }

    /**
     * Indexed directly by the direction value (1, 2, 4 or 8), not by a position, so index 8 must
     * be addressable.
     */
    static private IltLegendModifier [] directionMappings;

    /**
     * Constructor
     * @param klass The class of the object to be constructed.
     */
    public IltCardItem(IlpClass klass, Object userObject)
    {
        super(klass, userObject);
    }

    /**
     * Sets the legend modifier used for the given card item direction.
     * @param directionModifier The LegendModifier.
     * @param direction The direction: Top (4), Bottom (8), Right (2) or Left (1).
     */
    public static void SetDirectionMapping(IltLegendModifier directionModifier,
    					           int direction) 
    {
       if (directionMappings == null){
    		initGraphicMultiplexer();
    	}
        // Only the Top, Bottom, Right and Left directions are allowed.
        if (direction != 4 &&
            direction != 8 &&
            direction != 2 &&
            direction != 1) {
            // Only single directions are accepted. A combined value such as 3 (Left and Right) is
            // rejected, as is any value outside these four.
            throw new IllegalArgumentException("Trying to set a direction "+
            "mapping for an illegal card item direction. Allowed directions are:\n "+
            " IlvDirection.Top,\n  IlvDirection.Bottom,\n  IlvDirection.Right, and\n "+
            " IlvDirection.Left.");
        }
        // Replaces any modifier already stored for this direction. A null modifier is stored as
        // given.
        directionMappings[direction] = directionModifier;
    }

    static private void initGraphicMultiplexer()
    {
    }

    /**
     * Constructor
     * @param name The object name.
     */
    public IltCardItem(IltObjectState objectState, String name)
    {
        super(objectState, name);
    }

    /**
     * Constructor
     * @param userObject An application-specific object.
     */
    public IltCardItem(Object userObject)
    {
        super(userObject);
    }

	/**
	 * Returns the rectangle that represents the graphic base of this object, without 
	 * taking into account the possible label of this object. The graphic base of an object 
	 * is the part of the object that can be selected by the user and can be attached to.
	 * The graphic base of {@link ilog.tgo.model.IltCardItem} holds it value from its renderer.
	 * 
	 * @param tgodoc The {@link ilog.tgo.graphic.IltGraphicManager} that displays the graphic representation.
	 * @return The base rectangle, that is the object rectangle without the label.
	 */
	public IlvRect getBaseRectangle(IltGraphicManager tgodoc)
	{
		// The base rectangle is centered on the current center point and sized from the renderer's
		// preferred size.
		IltGraphic graphic = getGraphicNotNull(tgodoc);
		IlvPoint centerPoint = getCenterPoint(tgodoc, graphic);        
        // The base renderer must be an IltCardItemBaseRenderer, or the cast throws
        // ClassCastException.
        IltCardItemBaseRenderer renderer = (IltCardItemBaseRenderer)graphic.getCompositeGraphic().getBaseParameter(IltRenderableBase.BaseRenderer);
        Dimension preferredSize = renderer.getPreferredSize();
        float w = (float)preferredSize.getWidth();
        float h = (float)preferredSize.getHeight();
        // Example: a center of (100, 50) and a preferred size of 20x10 give the rectangle (90, 45,
        // 20, 10).
        return new IlvRect(centerPoint.x-0.5f*w, centerPoint.y-0.5f*h, w, h);
		
	}
	
	/**
	 * Returns the class legend.
	 * 
	 * @return The legend for the card item class.
	 */
	static public IltLegend GetClassLegend(){
		return metainfo.getLegend();
	}    
    
     static {
     	// Order matters here. metainfo must exist before the attributes, which take it as their
     	// owner. The attributes must be added to metainfo before styles are registered against
     	// them.
     	Trace.BeginInit( IltCardItem.class);
     	
     	// Class info
        metainfo = new IltObjectInfo(IltCardItem.class,"IltCardItem");
        
        colorMappings = new IlAVector();

        // Attribute info
        /** The static attribute {@link IlpAttribute} for the attribute "type".
          */
        TypeAttribute = new IltAttribute("type", Type.class, metainfo);        
		// Top is the default direction. setAttributeValue uses the same value to replace
		// non-direction values.
		DirectionAttribute = new IltAttribute("direction", IlpDirection.class, 
											  metainfo, IlpDirection.Top);
		// AntiAliasing is declared further down the class without an initializer, so this
		// assignment is not overwritten when that declaration is reached.
		AntiAliasing = IlpBooleanKey.New("IltCardItem.AntiAliasing", false);
        
        colorMappings.put(IltObject.ForegroundColor, 
              IltObject.MappedColor);
        colorMappings.put(IltObject.BackgroundColor, 
              IltObject.MappedColor2);
        colorMappings.put(IltObject.BorderColor,     
              IltObject.MappedBorderColor);
        colorMappings.put(IltObject.BorderColor2,    
              IltObject.MappedBorderColor2);

        metainfo.addAttribute(TypeAttribute);
        metainfo.addAttribute(DirectionAttribute);
        
        IltAttacherInfoController attacherInfoController = metainfo
                .getAttacherInfoController();
        
        // Attacher configuration is applied to the controller of this class info, so all card
        // items share it.
        IltCardItemAttacherConfigurator cardItemConfigurator = new IltCardItemAttacherConfigurator();
        cardItemConfigurator.configure(attacherInfoController);
        
         IlpStyleManagerInitializer initializer = IlpStyleManagerInitializer.GetInstance();
         initializer.registerStyle(GetIlpClass(), "InitIltCardItemStyle");
         initializer.registerStyle(TypeAttribute, "InitIltCardItemTypeStyle");
         initializer.registerStyle(DirectionAttribute, "InitIltCardItemDirectionStyle");
         
         Trace.EndInit( IltCardItem.class);
     }

    /**
     * The object corresponding to the possible value of the "type" attribute. 
     * The object is defined as enumeration of this class
     * because the attribute is defined with an object of this class as possible value. 
     * 
     * @see ilog.tgo.model.attribute.IltAttribute
     */
    static public abstract class Type extends IlEnum
    {
        /**
         * The static class Information of this class.
         */
        static public IlEnumInfo metainfo;

        /**
         * Constructor
         */
        public Type()
        {
        }

        /**
         * Constructor
         * @param name The name to be set for this object.
         */
        public Type(String name)
        {
            // Each named instance adds itself to the enumeration info. The no-argument constructor
            // does not, so such an instance is not listed.
            setName(name);
            metainfo.addElement(this);
        }

        /**
         *Sets the name of this object.
         * @param name The name to be set for this object.
         */
        public void setName(String name)
        {
            super.setName(name);
        }
        static
        {
        	Trace.BeginInit( Type.class);
            metainfo = new IlEnumInfo(Type.class, false);
            Trace.EndInit( Type.class);
            // Editors are registered both for single Type values and for arrays of Type.
            IlPropertyEditorManager.
				RegisterEditor(Type.class,
							   IltCardItemTypeEditor.class);
            IlPropertyEditorManager.
				RegisterEditor(IlvReflection.arrayType(Type.class),
							   IltCardItemTypeArrayEditor.class);
        }
    }
	
	public static IlpBooleanKey AntiAliasing;

    /**
     * Returns the legend modifier mapped to the given direction.
     * @return The legend modifier mapped to the given direction.
     */
    public static IltLegendModifier GetDirectionMapping(int dir)
    {
   		// Unlike SetDirectionMapping, dir is not checked here. Values outside the array throw
   		// ArrayIndexOutOfBoundsException, and slots other than 1, 2, 4 and 8 are never written by
   		// the setter.
   		if (directionMappings == null){
    		initGraphicMultiplexer();
    	}
        return directionMappings[dir];
    }    

    /**
     * @return Returns the container that keeps this card item.
     */
    public IltCardItemContainer getContainer()
    {
        return this.container;
    }

    /**
     * Sets the value of an attribute. A value of the direction attribute that
     * is not an {@link IlpDirection} is replaced by <code>IlpDirection.Top</code>.
     * @param adapter The adapter to be set.
     * @param obj The object value to be set.
     */
    public void setAttributeValue(IlpAttribute adapter, Object obj) {
    	// The attribute is compared by identity. Any value that is not an IlpDirection, including
    	// null, is stored as Top, so the direction is never null.
    	if (adapter == DirectionAttribute) {
    		if(! (obj instanceof IlpDirection)) {
    			obj = IlpDirection.Top;
    		}
    	}
    	super.setAttributeValue(adapter, obj);
    }  

    /**
     * Set the value of the Container attribute. 
     * @param container The container.
     * 
     */
    public void setContainer(IltCardItemContainer container)
    {
        this.container=container;
    }
    
	/**
	 * Returns the user legend mappings of the color attributes. 
	 * It is automatically called by other methods of the TGO classes.
	 * Usually, subclasses do not need to call or to override it.
	 * @return The mappings corresponding to the attribute mapping.
	 */
	public IlAVector getMappedForUserList()
	{
		return colorMappings;
	}		
 
	
    /**
     * 
     * Computes the graphic representation associated with this object.
     * @param tdoc The document in which to place the graphic representation.
     * @param point The center point of the graphic representation.
     */	
	public void computeGraphic(IltGraphicManager tdoc,
               IlvPoint point) 
    {
       super.computeGraphic(tdoc, point, IltComputeAmount.Full);
    }	

    /**
     * The tiny base is the same as the full base for card items.
     */
    public IltBaseElement createTinyBase(IltcGraphicElementAggregate aggregate) {
        return createBase(aggregate);
    }
   /**
     * Applies the graphic update to the specified graphic object. 
     * <p>Overridden in order to handle logical tracks on 
     * card items. Calls <code>super.applyGraphicUpdate</code>
     * and then reapplies the logical setting of the graphic. Also, if no update
     * is given and the logical setting of the graphic has changed, the location
     * of the item is refreshed from its location inside the container. 
     * @param tdoc The graphic manager in which the graphic must be updated.
     * @param graphic The specified graphic object.
     * @param update The new graphic update. 
     * @param amount The amount of the graphic to compute.
     */
    @Override
    void applyGraphicUpdate(IltGraphicManager tdoc, IltGraphic graphic, IltGraphicUpdate update, IltComputeAmount amount) {
        // Nothing is done when the legend of the graphic has flag 8 set.
        if(null != graphic) {
        	// If the legend has flag 8 set, the whole update is skipped. When graphic is null this
        	// check is not made.
        	int legendId = graphic.getLegend().getFlags();
        	if((legendId & 8) != 0) {
        		return;
        	}
        }
    	// With no explicit update, a change of logical setting since the last recorded value
    	// rebuilds a position update from the container's view position. The new value is then
    	// recorded, and the method returns early so the final block does not run a second update.
    	if (update == null) {
            IltCardItemContainer container = getContainer();
            if (container != null && graphic != null) {
				boolean isLogical = graphic.getCompositeGraphic().isLogical();
                if(graphic.getCompositeGraphic()._hasLogicalChanged(isLogical)){
                    IlvPoint containerPos =
                        container.getViewPosition(tdoc, this);
                    // A null container position falls through to the plain update below, with a
                    // null update.
                    if (null != containerPos) {
                        update =
                            createPositionUpdate(containerPos,
                                                 transformPosition(tdoc,
                                                                            containerPos));
                        super.applyGraphicUpdate(tdoc, graphic, update, amount);
                        graphic.getCompositeGraphic()._setLogicalValue(isLogical);
                        return;
                    }                    
                }
            }
        }

        // After every update the current logical value is recorded, so the next call compares
        // against it. If no graphic was passed, it is looked up first.
        super.applyGraphicUpdate(tdoc, graphic, update, amount);
        if (null == graphic)
            graphic = getGraphic(tdoc);
        if(null != graphic) {
            boolean isLogical = graphic.getCompositeGraphic().isLogical();
            graphic.getCompositeGraphic()._setLogicalValue(isLogical);
        }
    }
    
    public IltGraphicUpdate 
    					   createPositionUpdate(Object shape, Object transformedShape) {
        return new IltShapeGraphicSettingSetter(IltCardItemBase.CenterPoint, shape,
                                                IltBaseElement.ShapeInManager, transformedShape);
    }

    public Object defaultShape() {
        return new IlvPoint(0.0f, 0.0f);
    }

    /**
     * Returns a zoomed copy, so the caller's point is never modified. Example: a zoom scale of 2
     * turns (10, 5) into (20, 10). Without a zoom transformer, the same object is returned.
     */
    public Object transformPosition(IltGraphicManager tdoc,Object shape) {
        // Any non-IlvPoint, including null, is rejected with IllegalArgumentException.
        if(!isValidPosition(shape))
            throw new IllegalArgumentException(
             "Trying to set the center point of " + 
             this.getClass().getName() + 
                 " with an invalid parameter, not an IlvPoint");
        IlvTransformer zoomTransformer = tdoc.getZoomTransformer();
        if (null != zoomTransformer) {
            IlvPoint transformedPoint = (IlvPoint) ((IlvPoint) shape).clone();
            zoomTransformer.apply(transformedPoint);
            return transformedPoint;
        }
        return shape;
    }

    public boolean isValidPosition(Object shape) {
        return shape instanceof IlvPoint;
    }

    /**
     * Items that are not movable ignore the transform.
     */
    public void applyTransform(IltGraphicManager tdoc, IltGraphic graphic, IlvTransformer t, IlpPositionSource source) {
        if (isItemMoveable(graphic)) {
            // The center point is cloned so that applying the transformer does not change the
            // stored setting in place before setCenterPoint runs.
            IlvPoint oldCenter =
                (IlvPoint) getCenterPoint(tdoc, graphic).clone();
            t.apply(oldCenter);
            setCenterPoint(tdoc, graphic, oldCenter, source);
        }
    }

    protected IlvPoint getCenterPoint(IltGraphicManager tdoc, IltGraphic graphic) {
        return
            (IlvPoint) getGraphicSetting(tdoc,
                                         graphic, IltCardItemBase.CenterPoint);
    }

    public void setBaseRectangle(IltGraphicManager tdoc, IlvRect r) {
        IltGraphic graphic = getGraphicNotNull(tdoc);
        if (isItemMoveable(graphic)) {
            // Only the center of r is kept; its size is ignored. Example: (90, 45, 20, 10) gives
            // the center (100, 50).
            float x = r.x + 0.5f * r.width;
            float y = r.y + 0.5f * r.height;
            setCenterPoint(tdoc, graphic, new IlvPoint(x, y),
                           IlpPositionSource.LAYOUT);
        }
    }

    public void setShapeInManagerGraphicSetting(IltGraphic graphic, Object shapeInTopDoc, IlpPositionSource source) {
        graphic.getCompositeGraphic().setGraphicSetting(IltBaseElement.ShapeInManager,
                                                        shapeInTopDoc);
        graphic.getCompositeGraphic().noteShapeChanged(shapeInTopDoc, source);
    }

    public void setCenterPoint(IltGraphicManager tdoc, IltGraphic graphic, IlvPoint p, IlpPositionSource source) {
        if (isItemMoveable(graphic)) {
            // Paired with endDelayingComputeGraphic in the finally block, so the delay ends even
            // if a step throws.
            startDelayingComputeGraphic();
            try {
                // CenterPoint is set first, because updateShapeGraphicSettingInManager reads it
                // when it is given a null shape.
                graphic.getCompositeGraphic().setGraphicSetting(IltCardItemBase.CenterPoint,
                                                                p);
                updateShapeGraphicSettingInManager(tdoc, graphic, p, source);
                computeGraphic(tdoc, graphic, IltComputeAmount.OnlyShape);
            } finally {
                endDelayingComputeGraphic();
            }
        }
    }

    public void updateShapeGraphicSettingInManager(IltGraphicManager tdoc, IltGraphic graphic, Object shape, IlpPositionSource source) {
        // When the graphic is not nearly visible, the manager-side shape is left unchanged.
        if (isNearlyVisible(tdoc, graphic)) {
            IltCompositeGraphic grcman = graphic.getCompositeGraphic();
            // A null shape means the current CenterPoint setting is used.
            if (shape == null)
                shape =
                    grcman.getGraphicSetting(IltCardItemBase.CenterPoint);
            setShapeInManagerGraphicSetting(graphic,
                                            transformPosition(tdoc, shape),
                                            source);
        }
    }

    public boolean isItemMoveable(IltGraphic graphic) {
        // Items outside a container are always movable. Inside a container, only items whose
        // representation style is not Symbolic can move. graphic must be non-null in that case.
        return ((container == null)||
                (getGraphicRepresentationStyle(graphic.getCompositeGraphic())
                != IltGraphicRepresentationStyle.Symbolic));
    }


    /**
     * Copies the data from the specified object to this object.
     * @param object The object from which the data is to be copied.
     */
    protected void copyFrom(IltCardItem object)
    {
        super.copyFrom(object);
    }

}
