package ilog.tgo.model;

import ilog.cpl.graphic.IlpPositionSource;
import ilog.cpl.graphic.views.IlpPolyline;
import ilog.cpl.model.IlpClass;
import ilog.cpl.style.internal.IlpStyleManagerInitializer;
import ilog.cpl.style.key.IlpFloatKey;
import ilog.tgo.composite.IltcGraphicElementAggregate;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicManager;
import ilog.tgo.graphic.IltLegend;
import ilog.tgo.graphic.IltLogicalPolyline;
import ilog.tgo.graphic.internal.IltComputeAmount;
import ilog.tgo.graphic.internal.IltGraphicUpdate;
import ilog.tgo.graphic.internal.IltShapeGraphicSettingSetter;
import ilog.tgo.graphic.internal.base.IltBaseElement;
import ilog.tgo.graphic.internal.base.IltLinearGroupBase;
import ilog.tgo.resource.IltrThickness;
import ilog.tgo.util.Trace;
import ilog.tgo.util.internal.IltForceClassInit;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

/**
 * This class represents a linear group, a group whose shape is a polyline.
 * 
 * @see IltGroup
 */ 
public class IltLinearGroup extends IltGroup {

    /**
     * The body is empty. Calling this static method is enough to make the JVM run the static
     * initializer below.
     */
    public static void ForceInit(IltForceClassInit forceInit) { 
    }
	
	
	  public static IltObjectInfo metainfo;

      /**
       * The <code>IlpClass</code> object that represents this <code>IltLinearGroup</code> class. 
       * 
       * @return The <code>IlpClass</code> corresponding to the class. 
       */
      public static IltObjectInfo GetIlpClass() {
          return metainfo;
      }

      /**
       * Returns the Java type's legend.
       * 
       * @return the Java type's legend
       */
      public static IltLegend GetClassLegend() {
    	  // Relies on metainfo, which is set in the static initializer.
    	  return metainfo.getLegend();
      }
      
    static {
        Trace.BeginInit(IltLinearGroup.class);
        metainfo = new IltObjectInfo(IltLinearGroup.class, "IltLinearGroup");
        Width = IlpFloatKey.New("IltLinearGroup.Width", IltrThickness.LinearGroupWidth);
        ReliefThickness = IlpFloatKey.New("IltLinearGroup.ReliefThickness", IltrThickness.LinearGroupReliefThickness);//$NON-NLS-1$

        // Must follow the creation of metainfo, since GetIlpClass returns it and would otherwise
        // be null here.
        IlpStyleManagerInitializer.GetInstance().registerStyle(IltLinearGroup.GetIlpClass(), "InitIltLinearGroupStyle"); //$NON-NLS-1$
        Trace.EndInit(IltLinearGroup.class);
    }

    /**
     * The linear group width graphic setting.
     */
    public static IlpFloatKey Width;

    /**
     * The linear group border relief thickness graphic setting.
     */
    public static IlpFloatKey ReliefThickness;
    
    
	// ---------------------------------------------------------------------------
	// Constructors and Initializers
	// ---------------------------------------------------------------------------
   
    /**
     * Creates a <code>IltLinearGroup</code> object with the given state and name.
     * @param state The state of the created object.
     * @param name The object's name.
     */  
	public IltLinearGroup(IltObjectState state, String name) {
		super(state, name);
	}

	public IltLinearGroup(IltObjectState state) {
		// Creates the group with a null name.
		super(state, null);
	}

	public IltLinearGroup(Object name) {
		super(name);
	}

	public IltLinearGroup(IlpClass ilpClass, Object name) {
		super(ilpClass, name);
	}
	// ---------------------------------------------------------------------------
	// GRAPHIC
	// ---------------------------------------------------------------------------
	/**
	 * Computes the full graphic representation of this group in the given manager.
	 * @param manager The manager that will contain the graphic object.
	 * @param layoutArea The polyline passed on to the full graphic computation.
	 */
	public void computeGraphic(IltGraphicManager manager, IlpPolyline layoutArea) {
		// Always requests the full amount of computation.
		super.computeGraphic(manager, layoutArea, IltComputeAmount.Full);
	}

    @Override
    public Object transformPosition(IltGraphicManager manager, Object position) {
    	if (isValidPosition(position)) {
    		IlvTransformer transformer = manager.getZoomTransformer();
    		if (transformer != null) {
    			// Works on a clone so the polyline passed in, which may be the stored logical
    			// shape, is not moved into manager coordinates in place.
    			IlpPolyline newPosition = (IlpPolyline) ((IlpPolyline) position).clone();
    			newPosition.applyTransform(transformer);
    			return newPosition;
    		}
    	} else {
    		// A null position fails the instanceof test too, so it is rejected here.
    		throw new IllegalArgumentException("Trying to set the shape of a linear group " 
    				+ "with an invalid parameter, not an IlpPolyline");             //$NON-NLS-1$
    	}
    	// Reached only for a valid polyline when the manager has no zoom transformer; the same
    	// object comes back unconverted.
    	return position;
    }
    
    @Override
    public boolean isValidPosition(Object position) {
    	return position instanceof IlpPolyline;
    }
    
    @Override
    public IltGraphicUpdate createPositionUpdate(Object position, Object target) {
        return new IltShapeGraphicSettingSetter(IltLinearGroupBase.Shape, 
        		position, IltBaseElement.ShapeInManager, target);
    }

    @Override
    public boolean usingDefaultShape(IltGraphicManager manager) {
    	IltGraphic graphic = this.getGraphic(manager);
    	if (graphic == null) {
    		// A group with no graphic in this manager counts as using the default shape.
    		return true;
    	}

    	IlpPolyline currentShape = this.getShape(manager);
    	Object defaultShape = IltLinearGroupBase.Shape.defaultValue(
    			graphic.getCompositeGraphic());

    	return defaultShape.equals(currentShape);
    }
    
    @Override
    public void updateShapeGraphicSettingInManager(IltGraphicManager manager, IltGraphic graphic, Object position, IlpPositionSource source) {
    	if (this.isNearlyVisible(manager, graphic)) {
    		// With no position given, the stored logical shape is converted again. Nothing is
    		// updated unless the group is nearly visible.
    		if (position == null) {
    			position = graphic.getCompositeGraphic().getGraphicSetting(
    					IltLinearGroupBase.Shape);
    		}

    		this.setShapeInManagerGraphicSetting(graphic,
    				this.transformPosition(manager, position), source);
    	}
    }
    
	/**
	 * This method returns the shape defining a linear group.
	 * 
	 * @param manager
	 *            The manager containing the graphic object.
	 * 
	 * @return The linear group shape.
	 * Use the {@link IlvTransformer} returned by {@link IltGraphicManager#getZoomTransformer()}
	 * to convert between manager and logical coordinates.
	 */   
	public IlpPolyline getShape(IltGraphicManager manager) {
		return this.getShape(manager, this.getGraphicNotNull(manager));
	}
    
    /**
     * Returns the shape defining a group for the given graphic. 
     * 
     * @param manager The manager containing the graphic object.
     * @param graphic The graphic of this group.
     * @return the linear group shape. 
     */
    protected IlpPolyline getShape(IltGraphicManager manager, IltGraphic graphic) {
    	return (IlpPolyline) this.getGraphicSetting(manager, graphic,
    			IltLinearGroupBase.Shape);
    }
    
	/**
	 * This method defines the shape of a linear group.
	 * A linear group shape is a polyline.
	 * 
	 * @param manager The manager containing the graphic object.
	 * @param shape The shape defining the linear group.
	 */	
	public void setShape(IltGraphicManager manager, IlpPolyline shape) {
		IltGraphic graphic = this.getGraphicNotNull(manager);
		// No position source is given for this change.
		this.setShape(manager, graphic, shape, null);
	}
	
	public void setShape(IltGraphicManager manager, IlpPolyline shape, IlpPositionSource source) {
		IltGraphic graphic = this.getGraphicNotNull(manager);
		this.setShape(manager, graphic, shape, source);
	}
	
    /**
     * This method defines the logical shape of a linear group.
     * A linear group shape is a polyline.
     * 
     * @param manager The manager containing the graphic object.
     * @param shape The logical shape defining the linear group.
     */ 
    public void setShape(IltGraphicManager manager, IltLogicalPolyline shape) {
        // The logical polyline is upgraded and then stored with no position source.
        this.setShape(manager, shape.upgrade());
    }
    
    /**
     * Returns the shape defining a group in the manager coordinates system. 
     * 
     * @param manager The manager containing the graphic object.
     * @param graphic The graphic of this group.
     * 
     * @return The linear group shape, in manager coordinates.
     */
    public IlpPolyline getShapeInManager(IltGraphicManager manager,
    		IltGraphic graphic) {
    	return (IlpPolyline) this.getGraphicSetting(manager, graphic,
    			IltBaseElement.ShapeInManager);
    }
    
    /**
     * Defines the shape defining a group.
     * A group shape is a polyline.
     * 
     * @param manager The manager containing the graphic object.
     * @param shape The shape defining the group, in manager coordinates.
     */	
    public void setShapeInManager(IltGraphicManager manager, 
    		IltGraphic target, IlpPolyline shape, IlpPositionSource source) {
    	if (this.isVisible(manager)) {
    		IlvTransformer mt = manager.getZoomTransformer();
    		if (mt != null) {
    			IlvTransformer imt = new IlvTransformer();
    			// If the zoom transformer cannot be inverted, the shape is stored as given, still
    			// in manager coordinates. The same holds when the group is not visible.
    			if (mt.computeInverse(imt)) {
    				// Clone first so the caller's polyline is left in manager coordinates.
    				shape = (IlpPolyline) shape.clone();
    				shape.applyTransform(imt);
    			}
    		}
    	}

    	this.setShape(manager, target, shape, source);
    }

    @Override
    public void setShapeGraphicSetting(IltGraphic target, Object shape) {
    	target.getCompositeGraphic().setGraphicSetting(IltLinearGroupBase.Shape, shape);
    }

    @Override
    public void setShapeInManagerGraphicSetting(IltGraphic target, Object shape, IlpPositionSource source) {
    	// Store the manager-coordinate shape before the change is noted, so the notification
    	// follows the stored value.
    	target.getCompositeGraphic().setGraphicSetting(
    			IltBaseElement.ShapeInManager, shape);
    	target.getCompositeGraphic().noteShapeChanged(shape, source);
    }

    @Override
    public void applyTransform(IltGraphicManager manager, IltGraphic target, IlvTransformer transformer, IlpPositionSource source) {
    	// Transform a clone, not the stored shape, so setShape receives a distinct polyline.
    	IlpPolyline shape = (IlpPolyline) this.getShape(manager, target).clone();
    	shape.applyTransform(transformer);
    	this.setShape(manager, target, shape, source);
	}

    @Override
	protected IlvPoint getCenterPoint(IltGraphicManager manager, IltGraphic target) {
      	IlpPolyline shape = this.getShape(manager, target);
    	// The center of a linear group is the median point of its polyline.
    	IlvPoint p = shape.getMedian().point;

    	return new IlvPoint(p);
    }
    
    @Override
	public void setCenterPoint(IltGraphicManager manager, IltGraphic graphic, 
    		IlvPoint p, IlpPositionSource source) {
    	IlpPolyline shape = this.getShape(manager, graphic);
    	IlvPoint oldCenter = shape.getMedian().point;
    	// Copy so the offset below uses a point object owned here.
    	oldCenter = new IlvPoint(oldCenter);

    	// Computes transformation
    	p = new IlvPoint(p.x - oldCenter.x, p.y - oldCenter.y);
    	// Pure translation from the old median to the requested point. For example, a median of
    	// (4,2) and a target of (10,5) give an offset of (6,3).
    	IlvTransformer transformer = new IlvTransformer(p);

    	// Computes new shape
    	shape = (IlpPolyline) shape.clone();
    	shape.applyTransform(transformer);

    	// Applies new shape
    	this.setShape(manager, graphic, shape, source);
	}
    
    @Override
	public IlvRect getBaseRectangle(IltGraphicManager manager) {
  	// Bounds of the logical shape, not of the shape in manager coordinates.
  	return (IlvRect) getShape(manager, this.getGraphicNotNull(manager)).getBounds2D();
	}

    @Override
	public void setBaseRectangle(IltGraphicManager manager, IlvRect baseRect) {
    	IltGraphic target = this.getGraphicNotNull(manager);
    	IlvRect oldBaseRect = (IlvRect) 
			getShape(manager, target).getBounds2D();

    	IlvTransformer transformer = new IlvTransformer();
    	// Maps the old bounds onto the new rectangle. For example, (0,0,10,10) to (20,20,20,20)
    	// scales by 2 and moves the origin to (20,20). The change is reported as coming from
    	// layout.
    	IlvTransformer.computeTransformer(oldBaseRect, baseRect, transformer);
    	this.applyTransform(manager, target, transformer, IlpPositionSource.LAYOUT);
	}
    
    @Override
    public Object defaultShape() {
        // The default shape is a single point at the origin, so its bounds are empty.
        return new IlpPolyline(new IlvPoint[] {new IlvPoint(0.0F, 0.0F)});
    }

    @Override
    public IltBaseElement createBase(IltcGraphicElementAggregate target) {
    	return new IltLinearGroupBase(target);
    }

}
