/*
 * Adds attachment locations whose point is computed from the shape of a link or a group, and
 * converts IlvAttachmentLocation constants into IlpAttachmentLocation ones. Link locations read
 * the link polyline that is stored as a graphic setting on the root composite graphic.
 * NearFromLink and NearToLink choose a standard side location on each call from the direction of
 * the first or last segment, then delegate to it. FromLink and ToLink place a point 17 units along
 * the end segment, and the middle locations use the shape's median. The link and group variants
 * cannot be moved: their setValue throws an Error.
 */
package ilog.tgo.graphic.internal;

import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.graphic.attachment.IlpAttachable;
import ilog.cpl.graphic.attachment.IlpAttachmentLocation;
import ilog.cpl.graphic.views.IlpLineSegment;
import ilog.cpl.graphic.views.IlpPolyPoints;
import ilog.cpl.graphic.views.IlpPolygon;
import ilog.cpl.graphic.views.IlpPolyline;
import ilog.cpl.model.IlpClass;
import ilog.cpl.model.IlpClassManager;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.internal.base.IltAbstractLinkBase;
import ilog.tgo.graphic.internal.base.IltLinearGroupBase;
import ilog.tgo.graphic.internal.base.IltPolyGroupBase;
import ilog.tgo.util.Trace;
import ilog.views.IlvPoint;
import ilog.views.graphic.composite.layout.IlvAttachmentLocation;
import ilog.views.graphic.composite.layout.IlvLinkAttachmentLocation;

/**
 * Attachment locations computed on the shape of links and groups.
 */
public abstract class IltAttachmentLocation extends IlpAttachmentLocation
{
	/** Side location chosen from the direction of the first link segment. */
	public static IltAttachmentLocation NearFromLink;
	/** Side location chosen from the direction of the last link segment. */
	public static IltAttachmentLocation NearToLink;
	/** Attach at a fixed distance from the source of the link, on its first segment. */
	public static IltAttachmentLocation FromLink;
	/** Attach at a fixed distance from the destination of the link, on its last segment. */
	public static IltAttachmentLocation ToLink;
	/** Attach relative to the polyline median */
	public static IltAttachmentLocation MiddleLink;
	/** Attach relative to the polygon gravity center */
	public static IltAttachmentLocation PolyGravity;
	/** Attach relative to the shape linear median */
	public static IltAttachmentLocation LinearMiddle;
	
	static {
		// BeginInit and EndInit bracket the creation of every shared location instance.
		Trace.BeginInit(IltAttachmentLocation.class);
		
		NearFromLink = new IltAttachmentLocation("NearFromLink"){
			public IlpPoint getValue(IlpAttachable obj)
			{
				// The side location is chosen again on every call from the first segment, so it
				// follows the link as its shape changes; setValue delegates to the same choice.
				return (StackerDirection(obj, 0).getValue(obj));
			}
			public boolean setValue(IlpAttachable obj, IlpPoint value)
			{
				return (StackerDirection(obj, 0).setValue(obj, value));
			}
		};

		NearToLink = new IltAttachmentLocation("NearToLink"){
			public IlpPoint getValue(IlpAttachable obj)
			{
				// Index 1 selects the last segment, read from the destination end.
				return (StackerDirection(obj, 1).getValue(obj));
			}
			public boolean setValue(IlpAttachable obj, IlpPoint value)
			{
				return (StackerDirection(obj, 1).setValue(obj, value));
			}
		};

		FromLink = new IltLinkAttachmentLocation("FromLink"){
			public IlpPoint getValue(IlpAttachable obj)
			{
				IlpPolyPoints shape = (IlpPolyPoints) getShape(IltGraphicElement.GetRoot((IlpGraphic)obj));

				// Example: a first segment from (0,0) to (34,0) has length 34, ratio 17/34 = 0.5,
				// giving (17,0).
				float distance = 17.f;
				IlpLineSegment segment = shape.getSegment(0);
				IlvPoint point1 = segment.getFrom();
				IlvPoint point2 = segment.getTo();
				float segLength = segment.length();
				
				// A segment 17 units long or shorter yields its far end. This also covers a
				// zero-length segment without dividing by zero.
				if(distance >= segLength)
					return new IlpPoint(point2);

				//Point at the given distance from point1 on the segment point1-point2
				return new IlpPoint (point1.x + (distance/segLength) * (point2.x - point1.x),
						point1.y + (distance/segLength) * (point2.y - point1.y));
			}
		};

		ToLink = new IltLinkAttachmentLocation("ToLink"){
			public IlpPoint getValue(IlpAttachable obj)
			{
				IlpPolyPoints shape = (IlpPolyPoints) getShape(IltGraphicElement.GetRoot((IlpGraphic)obj));

				float distance = 17.f;
				IlpLineSegment segment = shape.getSegment(shape.getNumberOfSegments()-1);
				// The endpoints are swapped so that point1 is the link's destination and the
				// distance is measured back from it.
				IlvPoint point1 = segment.getTo();
				IlvPoint point2 = segment.getFrom();
				float segLength = segment.length();

				if(distance >= segLength)
					return new IlpPoint(point2);
			
				//Point at the given distance from point1 on the segment point1-point2
				return new IlpPoint (point1.x + (distance/segLength) * (point2.x - point1.x),
						point1.y + (distance/segLength) * (point2.y - point1.y));
			}
		};
		
		MiddleLink = new IltLinkAttachmentLocation("LinkMiddle") {
			public IlpPoint getValue(IlpAttachable obj)
			{
				// The median point of the stored link polyline.
				IlpPolyline shape = getShape(IltGraphicElement.GetRoot((IlpGraphic)obj));
				return new IlpPoint(shape.getMedian().point);
			}
		};
		
		PolyGravity = new IltGroupAttachmentLocation("PolyGravity") {
			public IlpPoint getValue(IlpAttachable obj)
			{
				// The attachable itself is cast to the group base, not its root, so this location
				// suits only poly groups.
				IltPolyGroupBase poly = (IltPolyGroupBase)obj;
				IlpPolygon shape = poly.getShape();
				return new IlpPoint(shape.getMedian().point);
			}
		};
		
		LinearMiddle = new IltGroupAttachmentLocation("LinearMiddle") {
			public IlpPoint getValue(IlpAttachable obj)
			{
				IltLinearGroupBase group = (IltLinearGroupBase)obj;
				IlpPolyline shape = group.getShape();
				return new IlpPoint(shape.getMedian().point);
			}
		};
		
		Trace.EndInit(IltAttachmentLocation.class);
	}

	public IltAttachmentLocation(String name)
	{
		super(name);
	}
	
	/**
	 * Returns the line segments of this object.
	 */
	protected static IlpPolyline getShape(IltCompositeGraphic root) {
		// The shape exists only when the root carries the ShapeInManager setting; otherwise an
		// Error naming the root is thrown.
		if (root.hasGraphicSetting(IltAbstractLinkBase.ShapeInManager)) {
			return (IlpPolyline) root.getGraphicSetting(
					IltAbstractLinkBase.ShapeInManager);
		}
		throw new Error("IltAttachmentLocation.getShape() not defined for " + root);
	}

	/**
	 * Returns the side of the decorated object that faces away from the segment's direction,
	 * judged by the dominant axis. Index 0 uses the first segment read forward; any other value
	 * uses the last segment read from the destination. Example: a segment from (0,0) to (10,3) has
	 * |dx| 10 ≥ |dy| 3 and runs toward larger x, giving LeftCenter.
	 */
	protected static IlpAttachmentLocation StackerDirection(IlpAttachable root, int startOrEnd){
		//	Get Polyline shape
		IlpPolyPoints shape = (IlpPolyPoints) getShape(IltGraphicElement.GetRoot((IlpGraphic)root));

		IlvPoint point1 = null;
		IlvPoint point2 = null;

		if (startOrEnd==0) {
			IlpLineSegment segment = shape.getSegment(0);
			point1 = segment.getFrom();
			point2 = segment.getTo();
		}
		else {
			IlpLineSegment segment = shape.getSegment(shape.getNumberOfSegments()-1);
			point1 = segment.getTo();
			point2 = segment.getFrom();
		}
		
		// Equal |dx| and |dy| count as horizontal.
		if (Math.abs(point2.x-point1.x) >= Math.abs(point2.y-point1.y)){
			// Horizontal direction
			if (point2.x<point1.x){
				return IlpAttachmentLocation.RightCenter;
			}
			else{
				return IlpAttachmentLocation.LeftCenter;
			}
		}
		else{
			// Vertical direction
			if (point2.y<point1.y){
				// point2.y below point1.y means the segment runs toward smaller y, so BottomCenter
				// is chosen.
				return IlpAttachmentLocation.BottomCenter;
			}
			else{
				return IlpAttachmentLocation.TopCenter;
			}
		}
	}

	/**
	 * Matches by identity against each known constant. The three link constants map to this
	 * class's FromLink, ToLink and MiddleLink, and any unknown value, including null, gives null.
	 */
	public static IlpAttachmentLocation getLocation(IlvAttachmentLocation ilvAttachmentLocation)
	{
		if(ilvAttachmentLocation == IlvAttachmentLocation.TopLeft)
		{
			return IlpAttachmentLocation.TopLeft;
		}
		else if(ilvAttachmentLocation == IlvAttachmentLocation.TopCenter)
		{
			return IlpAttachmentLocation.TopCenter;
		}
		else if(ilvAttachmentLocation == IlvAttachmentLocation.TopRight)
		{
			return IlpAttachmentLocation.TopRight;
		}
		else if(ilvAttachmentLocation == IlvAttachmentLocation.BottomLeft)
		{
			return IlpAttachmentLocation.BottomLeft;
		}
		else if(ilvAttachmentLocation == IlvAttachmentLocation.BottomCenter)
		{
			return IlpAttachmentLocation.BottomCenter;
		}
		else if(ilvAttachmentLocation == IlvAttachmentLocation.BottomRight)
		{
			return IlpAttachmentLocation.BottomRight;
		}
		else if(ilvAttachmentLocation == IlvAttachmentLocation.LeftCenter)
		{
			return IlpAttachmentLocation.LeftCenter;
		}
		else if(ilvAttachmentLocation == IlvAttachmentLocation.Center)
		{
			return IlpAttachmentLocation.Center;
		}
		else if(ilvAttachmentLocation == IlvAttachmentLocation.RightCenter)
		{
			return IlpAttachmentLocation.RightCenter;
		}
		else if(ilvAttachmentLocation == IlvAttachmentLocation.HotSpot)
		{
			return IlpAttachmentLocation.HotSpot;
		}
		else if(ilvAttachmentLocation == IlvAttachmentLocation.LeftHotSpot)
		{
			return IlpAttachmentLocation.LeftHotSpot;
		}
		else if(ilvAttachmentLocation == IlvLinkAttachmentLocation.FromLink)
		{
			return IltAttachmentLocation.FromLink;
		}
		else if(ilvAttachmentLocation == IlvLinkAttachmentLocation.ToLink)
		{
			return IltAttachmentLocation.ToLink;
		}
		else if(ilvAttachmentLocation == IlvLinkAttachmentLocation.MiddleLink)
		{
			return IltAttachmentLocation.MiddleLink;
		}
		return null;
	}

	/**
	 * Only HotSpot is specialized by the model class of the object. The checks run in order poly
	 * group, linear group, rect group, so a class assignable to several takes the first match. Any
	 * other location goes through getLocation.
	 */
	public static IlpAttachmentLocation getAnchorLocation(IlpClassManager classManager,
				IlpClass from,
				IlvAttachmentLocation ilvAttachmentLocation)
	{
		if(ilvAttachmentLocation == IlvAttachmentLocation.HotSpot)
		{
			IlpClass polyGroupClass = classManager.getClass("ilog.tgo.model.IltPolyGroup");
			if (polyGroupClass.isAssignableFrom(from))
				return IltAttachmentLocation.PolyGravity;
			IlpClass linearGroupClass = classManager.getClass("ilog.tgo.model.IltLinearGroup");
			if (linearGroupClass.isAssignableFrom(from))
				return IltAttachmentLocation.LinearMiddle;
			IlpClass rectGroupClass = classManager.getClass("ilog.tgo.model.IltRectGroup");
			if (rectGroupClass.isAssignableFrom(from))
				return IlpAttachmentLocation.Center;
			// Model classes that are none of the three groups keep the plain HotSpot location.
			return IlpAttachmentLocation.HotSpot;
		}
		return getLocation(ilvAttachmentLocation);
	}

	/**
	 * Base for read-only link locations, whose point comes from the link geometry.
	 */
	private static abstract class IltLinkAttachmentLocation extends IltAttachmentLocation 
	{
		protected IltLinkAttachmentLocation(String name)
		{
			super(name);
		}
		public boolean setValue(IlpAttachable obj, IlpPoint value)
		{
			throw new Error("IltLinkAttachmentLocation.setValue() called, "	+
					"cannot modify link coordinates through attachments");
		}
	}

	/**
	 * Base for read-only group locations, whose point comes from the group shape.
	 */
	private static abstract class IltGroupAttachmentLocation extends IltAttachmentLocation 
	{
		protected IltGroupAttachmentLocation(String name)
		{
			super(name);
		}
		public boolean setValue(IlpAttachable obj, IlpPoint value)
		{
			throw new Error("IltGroupAttachmentLocation.setValue() called, "	+
					"cannot modify group coordinates through attachments");
		}
	}
}
