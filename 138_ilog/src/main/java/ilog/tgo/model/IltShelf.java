/*
 * Models a rack-like shelf whose items sit in a grid of X and Y slots, and maps that grid to a
 * graphic placed by its top-left point. The static setup registers the type, slot-size, direction
 * and first-index attributes with the class metadata, configures mappers, attachers and styles,
 * and builds the colour table returned for user mapping. Grid state lives in one item container
 * that holds the slot array, the slot sizes and the children model. Item, children and state calls
 * go to that container, while slot-size and attribute changes are routed through updateSlotSizes
 * and the setAttributeValue override. Geometry is derived from the stored top-left point plus the
 * total slot size, under the graphic manager's zoom transformer.
 */
package ilog.tgo.model;

import ilog.cpl.graphic.IlpPositionSource;
import ilog.cpl.graphic.views.IlpShelfItemPosition;
import ilog.cpl.graphic.views.IlpSlotSizes;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeValueHolder;
import ilog.cpl.model.IlpClass;
import ilog.cpl.style.internal.IlpStyleManagerInitializer;
import ilog.cpl.style.key.IlpBooleanKey;
import ilog.cpl.style.key.IlpColorKey;
import ilog.cpl.style.key.IlpIntegerKey;
import ilog.cpl.style.key.IlpStringArrayKey;
import ilog.cpl.util.IlpDirection;
import ilog.tgo.attacher.IltAttacherInfoController;
import ilog.tgo.attacher.IltShelfAttacherConfigurator;
import ilog.tgo.composite.IltcGraphicElementAggregate;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicManager;
import ilog.tgo.graphic.IltLegend;
import ilog.tgo.graphic.internal.IltComputeAmount;
import ilog.tgo.graphic.internal.IltGraphicUpdate;
import ilog.tgo.graphic.internal.IltShapeGraphicSettingSetter;
import ilog.tgo.graphic.internal.base.IltBaseElement;
import ilog.tgo.graphic.internal.base.IltShelfBase;
import ilog.tgo.graphic.internal.base.IltShelfItemContainerBase;
import ilog.tgo.mapper.attribute.IltShelfMapperConfigurator;
import ilog.tgo.model.attribute.IltAttribute;
import ilog.tgo.model.internal.IltObjectUtilities;
import ilog.tgo.model.internal.IltShelfItemContainerWithGraphic;
import ilog.tgo.model.internal.IltShelfTypeArrayEditor;
import ilog.tgo.model.internal.IltShelfTypeEditor;
import ilog.tgo.model.internal.IltSlotArray;
import ilog.tgo.model.internal.IltSlotSizes;
import ilog.tgo.util.Trace;
import ilog.tgo.util.internal.IltDirectionHandler;
import ilog.util.IlEnum;
import ilog.util.IlEnumInfo;
import ilog.util.internal.IlAVector;
import ilog.util.internal.IlPropertyEditorManager;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.util.internal.IlvReflection;

import java.util.Enumeration;

public class IltShelf
extends IltObject
implements IltShelfItemContainer, IltContainer
{
	/**
	 * Opens the tracing bracket that the end of the main static block closes once every attribute
	 * and registration is in place.
	 */
	static
	{
		Trace.BeginInit (IltShelf.class);
	}

	/**
	 * Returns the shared metadata object; getLegend on it gives the class-wide legend used by
	 * GetClassLegend.
	 */
	public static IltObjectInfo GetIlpClass ()
	{
		return metainfo;
	}

	public static IltLegend GetClassLegend ()
	{
		return GetIlpClass ().getLegend ();
	}

	/**
	 * Static fields initialise in textual order, so this must stay above the attribute fields,
	 * which pass metainfo to their constructors and would otherwise get null.
	 */
	public static IltObjectInfo metainfo =
		new IltObjectInfo (IltShelf.class, "IltShelf");

	public static IlpColorKey FrameColor =
		IlpColorKey.New ("IltShelf.FrameColor");

	/**
	 * Read and written through the legend by setSlotNumsOnTop and areSlotNumsOnTop, default false.
	 */
	public static IlpBooleanKey XSlotNumbersOnTop =
		IlpBooleanKey.New ("IltShelf.XSlotNumbersOnTop",
							false);

	/**
	 * Read and written through the legend by setSlotNumSpace and getSlotNumSpace, default 1.
	 */
	public static IlpIntegerKey XSlotNumbersOffset =
		IlpIntegerKey.New ("IlpShelf.XSlotNumbersOffset", 1);

	public static IlpStringArrayKey XSlotLabels =
		IlpStringArrayKey.New ("IltShelf.XSlotLabels", null);

	/**
	 * Defaults to Type.Standard; referencing it forces the nested Type class, and its
	 * registrations, to initialise first.
	 */
	public static IltAttribute TypeAttribute =
		new IltAttribute ("type", Type.class, metainfo, Type.Standard);

	public static IltAttribute SlotSizesAttribute =
		new IltAttribute ("slotSizes", IlpSlotSizes.class, metainfo);

	public static IltAttribute DirectionAttribute =
		new IltAttribute("direction", IlpDirection.class, metainfo,
						 IlpDirection.Right);

	/**
	 * Holds the logical number of the first X slot, default 0; the next field is a second name for
	 * this same attribute object.
	 */
	public static IltAttribute XSlotIndexAttribute =
		new IltAttribute("xslotindex", Integer.class, metainfo,
						 new Integer(0));
	public static IltAttribute XSlotFirstIndex = XSlotIndexAttribute;

	/**
	 * Maps each of four colour keys to its mapped counterpart, built once in the static block
	 * below and handed out as is by getMappedForUserList.
	 */
	private static IlAVector mappedColors;
	static {
		// Attributes must be added before the mapper and attacher configurators run, since both
		// are given this metadata.
		metainfo.addAttribute(TypeAttribute);
		metainfo.addAttribute(SlotSizesAttribute);
		metainfo.addAttribute(DirectionAttribute);
		metainfo.addAttribute(XSlotIndexAttribute);

		new IltShelfMapperConfigurator().configure(metainfo);
		IltAttacherInfoController controller =
			metainfo.getAttacherInfoController();
		new IltShelfAttacherConfigurator().configure(controller);
		// Each style name is registered against the class or one attribute, so the style manager
		// can set up defaults for that part.
		IlpStyleManagerInitializer
			initializer = IlpStyleManagerInitializer.GetInstance();
		initializer.registerStyle(IltShelf.GetIlpClass(),
								  "InitIltShelfStyle");
		initializer.registerStyle(TypeAttribute,
								  "InitIltShelfTypeStyle");
		initializer.registerStyle(SlotSizesAttribute,
								  "InitIltShelfSlotSizesStyle");
		initializer.registerStyle(DirectionAttribute,
								  "InitIltShelfDirectionStyle");
		initializer.registerStyle(XSlotIndexAttribute,
								  "InitIltShelfXSlotIndexStyle");
		
		mappedColors = new IlAVector();
		mappedColors.put(IltObject.ForegroundColor,
						 IltObject.MappedColor);
		mappedColors.put(IltObject.BackgroundColor,
						 IltObject.MappedColor2);
		mappedColors.put(IltObject.BorderColor,
						 IltObject.MappedBorderColor);
		mappedColors.put(IltObject.BorderColor2,
						 IltObject.MappedBorderColor2);

		Trace.EndInit (IltShelf.class);
	}

	/**
	 * Set only by initializeShelf, copyFrom and recreateChildren; every item, children, overview
	 * and state method delegates to it, so one of those must have run first.
	 */
	private IltShelfItemContainerWithGraphic itemContainer;

	public IltShelf (Object context)
	{
		super (context);
	}

	public IltShelf (IlpClass ilpClass,
					 Object context)
	{
		super (ilpClass, context);
	}

	/**
	 * Both slot counts must be positive, or initializeShelf throws IllegalArgumentException; each
	 * axis gets uniform slot sizes.
	 */
	public IltShelf (int numXSlots,
					 int xslotSize,
					 int numYSlots,
					 int yslotSize,
					 int obj_offset)
	{
		super ((IltObjectState) null, null);
		initializeShelf (numXSlots, xslotSize, numYSlots, yslotSize, obj_offset);
	}

	/**
	 * Creates a shelf defined from arrays of sizes.
	 * The length of those arrays is the number of slots.
	**/
	public IltShelf (int[] xslotSizes,
					 int[] yslotSizes,
					 int obj_offset)
	{
		// Passes a null state and null name to the superclass, then builds the grid from the two
		// arrays, whose lengths give the slot counts.
		super ((IltObjectState) null, null);
		initializeShelf (xslotSizes, yslotSizes, obj_offset);
	}

	protected void initializeObject (IltObjectState objectState,
									 String acName)
	{
		super.initializeObject (objectState, acName);
		// setType is safe before the container exists, because the override's type branch never
		// touches itemContainer.
		setType (Type.Standard);
		// Default grid: one X slot of size 5, one Y slot of size 15, first logical index 0.
		initializeShelf (1, 5, 1, 15, 0);
	}

	protected void initializeShelf (int numXSlots,
									int xslotSize,
									int numYSlots,
									int yslotSize,
									int obj_offset)
	{
		if (numXSlots > 0 && numYSlots > 0) {
			IltSlotSizes slotSizes =
				new IltSlotSizes (numXSlots, xslotSize,
								  numYSlots, yslotSize);
			// The container is built before the attributes are stored, since getters such as
			// getXSlotSizes read from it.
			itemContainer =
				new IltShelfItemContainerWithGraphic(this, getGraphic(),
													 new IltSlotArray(numXSlots, numYSlots),
													 slotSizes);
			// Uses the superclass setter because the override would route slot sizes back through
			// setSlotSizes and resize the container just built.
			super.setAttributeValue (SlotSizesAttribute,
									 slotSizes);
			super.setAttributeValue (XSlotIndexAttribute,
									 Integer.valueOf(obj_offset));
			// Every new grid starts with an empty default children model.
			setDetailObjects (new IltDefaultChildrenModel ());
		} else {
			throw new IllegalArgumentException ("Slot count must be a positive value.");
		}
	}

	protected void initializeShelf (int[] xslotSizes,
									int[] yslotSizes,
									int obj_offset)
	{
		// Only null arrays are rejected here; the slot array takes its dimensions from the array
		// lengths.
		if (xslotSizes != null && yslotSizes != null) {
			IltSlotSizes slotSizes =
				new IltSlotSizes(xslotSizes, yslotSizes);
			itemContainer =
				new IltShelfItemContainerWithGraphic(this, getGraphic(),
													 new IltSlotArray(xslotSizes.length,
																	 yslotSizes.length),
													 slotSizes);
			super.setAttributeValue(SlotSizesAttribute,
									slotSizes);
			super.setAttributeValue(XSlotIndexAttribute,
									Integer.valueOf(obj_offset));
			setDetailObjects(new IltDefaultChildrenModel());
		} else {
			throw new IllegalArgumentException("Neither xSlotWidths nor ySlotWidths can be null.");
		}
	}

	public void updateFrom(IltObject source)
	{
		super.updateFrom(source);
		// Casts the source to IltShelf, so any other IltObject fails with ClassCastException; the
		// grid is resized only when the sizes differ.
		IltSlotSizes soSlotSizes =
			((IltShelf)source).getItemContainer().getSlotSizes();
		if (!soSlotSizes.equals(itemContainer.getSlotSizes())) {
			updateSlotSizes(soSlotSizes.getSlotXSizes(),
							soSlotSizes.getSlotYSizes());
		}
	}

	protected void copyFrom (IltObject source)
	{
		super.copyFrom (source);
		IltChildrenModel internalModel = null;
		// For a non-shelf source only the superclass copy happens and this shelf keeps its own
		// container.
		if (source instanceof IltShelf) {
			IltShelf soShelf = (IltShelf) source;
			// The copy gets a new slot array with the same X and Y counts and a clone of the
			// sizes, so resizing one shelf does not change the other.
			IltSlotArray slotArrayClone =
				new IltSlotArray(soShelf.itemContainer.getSlotArray().getSlotCountX(),
								soShelf.itemContainer.getSlotArray().getSlotCountY());
			itemContainer =
				new IltShelfItemContainerWithGraphic(this, getGraphic(),
													 slotArrayClone,
													 ((IltSlotSizes)soShelf.itemContainer.getSlotSizes().clone()));
			// The children model comes from the new slot array, not from the source shelf.
			internalModel = slotArrayClone.createChildrenModel();
			setDetailObjects(internalModel);
		}
	}

	protected void recreateChildren (IltSlotArray slotArray,
									 IltSlotSizes slotSizes)
	{
		// The new container gets a fresh array with the given dimensions, while the children model
		// is built from the array passed in.
		IltSlotArray newSlotArray =
			new IltSlotArray (slotArray.getSlotCountX (),
							  slotArray.getSlotCountY ());
		this.itemContainer =
			new IltShelfItemContainerWithGraphic (this, getGraphic(),
												  newSlotArray, slotSizes);
		IltChildrenModel internalModel =
			slotArray.createChildrenModel ();
		setDetailObjects (internalModel);
	}

	public Type getType ()
	{
		return (Type) getAttributeValue (TypeAttribute);
	}

	public void setType (Type type)
	{
		setAttributeValue (TypeAttribute, type);
	}

	/**
	 * Enumeration of shelf types; each instance built with a name registers itself in this
	 * metainfo, and Standard is the only one declared here.
	 */
	public static class Type
	extends IlEnum
	{
		static
		{
			Trace.BeginInit (IltShelf.Type.class);
		}

		public static IlEnumInfo metainfo =
			new IlEnumInfo (Type.class, false, true);

		public static Type Standard =
			new Type ("Standard");

		public Type (String str)
		{
			setName (str);
			metainfo.addElement (this);
		}

		/**
		 * The no-argument form sets no name and does not register with metainfo.
		 */
		public Type ()
		{
		}

		public void setName (String name)
		{
			super.setName (name);
		}

		/**
		 * Runs after Standard exists, closing the trace bracket and registering property editors
		 * for both Type and Type arrays.
		 */
		static
		{
			Trace.EndInit (IltShelf.Type.class);

			IlPropertyEditorManager.RegisterEditor (IltShelf.Type.class,
													IltShelfTypeEditor.class);
			IlPropertyEditorManager.RegisterEditor
				(IlvReflection.arrayType (IltShelf.Type.class),
				 IltShelfTypeArrayEditor.class);
		}
	}

	public void setSlotNumsOnTop(boolean mode)
	{
		getLegend().setBoolean(XSlotNumbersOnTop, mode);
	}

	public boolean areSlotNumsOnTop()
	{
		return getLegend().getBoolean(XSlotNumbersOnTop, false);
	}

	public void setSlotNumSpace(int space)
	{
		getLegend().setInteger(XSlotNumbersOffset, space);
	}

	public int getSlotNumSpace()
	{
		return getLegend().getInteger(XSlotNumbersOffset);
	}

	/**
	 * Sets the logical value of the first slot index on the <code>IltShelf</code>.
	 * @param index the logical value of the slot index.
	**/
	public void setLogicalFirstIndex(final int index) {
		super.setAttributeValue(IltShelf.XSlotIndexAttribute, Integer.valueOf(index));
	}

	public int getLogicalFirstIndex() {
		final Object o = getAttributeValue(IltShelf.XSlotIndexAttribute);
		// Returns 0 when the attribute is null or unset, otherwise unboxes the stored Integer.
		return ((o != null) && (o != IlpAttributeValueHolder.VALUE_NOT_SET) ?
				((Integer)o).intValue() : 0);
	}

	public void setSlotSizes(int[] slotXSizes,
							 int[] slotYSizes)
	{
		// Applies the new sizes to the container first, then stores a clone of its sizes, so the
		// attribute value is a distinct object from the live one.
		if (slotXSizes != null && slotYSizes != null)
		{
			updateSlotSizes(slotXSizes, slotYSizes);
			// Uses the superclass setter because the override for this attribute calls
			// setSlotSizes again, which would recurse.
			super.setAttributeValue(SlotSizesAttribute,
									itemContainer.getSlotSizes().clone());
		} else {
			throw new IllegalArgumentException("Neither xSlotWidths nor ySlotWidths can be null.");
		}
	}

	protected void updateSlotSizes(int[] slotXSizes,
								   int[] slotYSizes)
	{
		int nbX = slotXSizes.length;
		int nbY = slotYSizes.length;
		// Items returned here are removed while the old grid still holds them, before the counts
		// shrink; for example, going from 4 to 2 X slots removes the items that the enumeration
		// yields for the dropped slots.
		Enumeration removedItems = itemContainer.getSlotArray().getInverseItems(nbX, nbY);
		while (removedItems.hasMoreElements()) {
			removeItem((IltShelfItem)removedItems.nextElement());
		}
		// The count is changed before the sizes, so the sizes are applied to an array already of
		// the new length.
		itemContainer.getSlotArray().setSlotCount(nbX, nbY);
		itemContainer.getSlotSizes().setSlotSizes(slotXSizes, slotYSizes);
	}

	public void setSlotSizes(int numXSlots,
							 int xslotSize,
							 int numYSlots,
							 int yslotSize)
	{
		// Expands counts into uniform arrays, e.g. 3 X slots of 10 gives {10,10,10}, then takes
		// the array path.
		if (numXSlots > 0 && numYSlots > 0)
		{
			int[] slotXsizes = new int[numXSlots];
			for (int i = 0; i < numXSlots; i++) slotXsizes[i] = xslotSize;
			int[] slotYsizes = new int[numYSlots];
			for (int i = 0; i < numYSlots; i++) slotYsizes[i] = yslotSize;
			setSlotSizes(slotXsizes, slotYsizes);
		} else {
			throw new IllegalArgumentException("Slot count must be a positive value.");
		}
	}

	public void setXSlotSizes(int numXSlots,
							  int xslotSize)
	{
		if (numXSlots > 0) {
			// Keeps the current Y sizes untouched and replaces only the X axis with uniform sizes.
			int[] slotYsizes = getYSlotSizes();
			int[] slotXsizes = new int[numXSlots];

			for (int i=0; i<numXSlots; i++) slotXsizes[i] = xslotSize;

			setSlotSizes(slotXsizes, slotYsizes);
		} else {
			throw new IllegalArgumentException("Slot count must be a positive value.");
		}
	}

	public void setYSlotSizes(int numYSlots,
							  int yslotSize)
	{
		if (numYSlots > 0) {
			// Keeps the current X sizes untouched and replaces only the Y axis with uniform sizes.
			int[] slotYsizes = new int[numYSlots];
			int[] slotXsizes = getXSlotSizes();

			for (int i=0; i<numYSlots; i++) slotYsizes[i] = yslotSize;

			setSlotSizes(slotXsizes, slotYsizes);
		} else {
			throw new IllegalArgumentException("Slot count must be a positive value.");
		}
	}

	public int[] getXSlotSizes()
	{
		return itemContainer.getSlotSizes().getSlotXSizes();
	}

	public int[] getYSlotSizes()
	{
		return itemContainer.getSlotSizes().getSlotYSizes();
	}

	public Object transformPosition (IltGraphicManager gm,
									 Object pos)
	{
		// Any non-IlvPoint throws; with a zoom transformer the point is cloned first so the stored
		// top-left is not changed by the zoom.
		if (isValidPosition (pos))
		{
			IlvTransformer t = gm.getZoomTransformer ();
			if (t != null)
			{
				IlvPoint posClone = (IlvPoint) ((IlvPoint) pos).clone ();
				t.apply (posClone);
				return posClone;
			}
			return pos;
		}
		throw new IllegalArgumentException ("Trying to set the top left position "
											+ "of a shelf with an invalid parameter, not an IlvPoint");
	}

	public boolean isValidPosition (Object pos)
	{
		return (pos instanceof IlvPoint);
	}

	public IltGraphicUpdate createPositionUpdate (Object pos,
												  Object shapeInManager)
	{
		return new IltShapeGraphicSettingSetter (IltShelfBase.TopLeftPoint,
												 pos,
												 IltBaseElement.ShapeInManager,
												 shapeInManager);
	}

	public void updateShapeGraphicSettingInManager (IltGraphicManager gm,
													IltGraphic grgraph,
													Object pos,
													IlpPositionSource positionSource)
	{
		// Skips the update while the graphic is not nearly visible; a null position falls back to
		// the stored top-left point.
		if (isNearlyVisible (gm, grgraph))
		{
			if (pos == null) {
				pos = grgraph.getCompositeGraphic ().getGraphicSetting (IltShelfBase.TopLeftPoint);
			}
			Object shapeInManager = transformPosition (gm, pos);
			grgraph.getCompositeGraphic ().setGraphicSetting (IltBaseElement.ShapeInManager, shapeInManager);
			// The manager-space shape is stored before the change is announced, so listeners read
			// the new value.
			grgraph.getCompositeGraphic ().noteShapeChanged (shapeInManager, positionSource);
		}
	}

	protected IlvPoint getCenterPoint (IltGraphicManager gm, IltGraphic grgraph)
	{
		// Without a SlotSizes setting, the centre comes from the base element's rectangle instead
		// of the grid.
		IltSlotSizes slotSizes = (IltSlotSizes) grgraph.getCompositeGraphic ().getGraphicSetting (IltShelfItemContainerBase.SlotSizes);
		IlvRect bounds;
		if (slotSizes != null) {
			IlvPoint nw = getTopLeftPoint(gm, grgraph);
			// Width and height are at least 1, so an empty grid still gives a non-degenerate box;
			// e.g. top-left (10,20), size 40 by 30 gives centre (30,35).
			bounds = new IlvRect(nw.x, nw.y,
											 Math.max (1, slotSizes.calcSizeX()),
											 Math.max (1, slotSizes.calcSizeY()));
		} else {
			bounds = grgraph.getCompositeGraphic ().getBase ().getRect ();
		}
		return new IlvPoint (bounds.x + 0.5f * bounds.width,
							 bounds.y + 0.5f * bounds.height);
	}

	public void setCenterPoint (IltGraphicManager gm, IltGraphic grgraph, IlvPoint center, IlpPositionSource positionSource)
	{
		IlvPoint oldCenter = getCenterPoint (gm, grgraph);
		IlvPoint topLeft = getTopLeftPoint(gm, grgraph);
		// Shifts the top-left by the centre offset: top-left (10,20), old centre (30,35),
		// requested (100,100) gives new top-left (80,85).
		IlvPoint newCenter = new IlvPoint ((center.x - oldCenter.x) + topLeft.x,
										   (center.y - oldCenter.y) + topLeft.y);
		setTopLeftPoint(gm, grgraph, newCenter, positionSource);
	}

	public IlvRect getBaseRectangle (IltGraphicManager gm)
	{
		IltGraphic grgraph = getGraphicNotNull (gm);
		IlvPoint center = getCenterPoint (gm, grgraph);
		IlvPoint topLeft = getTopLeftPoint(gm, grgraph);
		// Rebuilds the box from centre and corner: top-left (10,20), centre (30,35) gives a
		// rectangle 40 wide and 30 high at (10,20).
		return new IlvRect (topLeft.x, topLeft.y, 2f * (center.x-topLeft.x), 2f * (center.y-topLeft.y));
	}

	public void setBaseRectangle (IltGraphicManager gm, IlvRect rect)
	{
		IltGraphic grgraph = getGraphicNotNull (gm);
		// Only the rectangle's centre is used; its width and height are ignored because the size
		// comes from the slots.
		IlvPoint p = new IlvPoint (rect.x + 0.5f * rect.width,
								   rect.y + 0.5f * rect.height);
		setCenterPoint (gm, grgraph, p, IlpPositionSource.LAYOUT);
	}

	public Object defaultShape ()
	{
		return new IlvPoint (0.0f, 0.0f);
	}

	public void createGraphic (IltGraphicManager gm)
	{
		super.createGraphic (gm);
		// Children graphics are built only when the manager computes children.
		if (IltObjectUtilities.areChildrenComputed (gm))
		{
			itemContainer.updateChildrenGraphics (gm, IltComputeAmount.Full);
		}
	}

	/**
	 * Returns the shared static table, not a per-shelf copy.
	 */
	public IlAVector getMappedForUserList() {
		return mappedColors;
	}

	public void computeGraphic (IltGraphicManager gm, IlvPoint pos)
	{
		super.computeGraphic (gm, pos, IltComputeAmount.Full);
	}

	void applyGraphicUpdate (IltGraphicManager gm,
							 IltGraphic grgraph,
							 IltGraphicUpdate update,
							 IltComputeAmount amount)
	{
		//- Skip graphics whose legend carries flag 8.
		if (grgraph != null && (grgraph.getLegend().getFlags() & 8) != 0) return;
		// Delaying updates batches the shelf and children changes; the finally block ends the
		// delay even if an update throws.
		gm.startDelayingUpdates ();
		try
		{
			super.applyGraphicUpdate (gm, grgraph, update, amount);
			// With no graphic passed in, it is looked up again after the superclass update;
			// children are refreshed only if a graphic then exists.
			if (grgraph == null) {
				grgraph = getGraphic (gm);
			}
			if (grgraph != null) {
				if (IltObjectUtilities.areChildrenComputed(gm)) {
					itemContainer.updateChildrenGraphics(gm, amount);
				}
			}
		}
		finally
		{
			gm.endDelayingUpdates ();
		}
	}

	/**
	 * Does nothing unless a graphic exists. Children are removed in the same delayed batch
	 * as the shelf.
	 */
	public void removeGraphic (IltGraphicManager gm)
	{
		IltGraphic grgraph = getGraphic (gm);
		if (grgraph != null)
		{
			gm.startDelayingUpdates ();
			try
			{
				super.removeGraphic (gm);
				itemContainer.removeChildrenGraphics (gm);
			}
			finally
			{
				gm.endDelayingUpdates ();
			}
		}
	}

	public void initializeCreatedGraphic (IltGraphicManager gm,
										  IltGraphic grgraph)
	{
		super.initializeCreatedGraphic (gm, grgraph);
		IltCompositeGraphic cgra = grgraph.getCompositeGraphic ();
		// Hands the container's slot array and sizes to the composite graphic, where
		// getCenterPoint later reads the SlotSizes setting.
		cgra.setGraphicSetting (IltShelfItemContainerBase.SlotArray, itemContainer.getSlotArray ());
		cgra.setGraphicSetting (IltShelfItemContainerBase.SlotSizes, itemContainer.getSlotSizes ());
	}

	void refreshGraphic (IltGraphicManager gm,
						 IltGraphic grgraph,
						 IltComputeAmount amount,
						 boolean wasDisplayed,
						 boolean willBeDisplayed)
	{
		super.refreshGraphic (gm, grgraph, amount, wasDisplayed, willBeDisplayed);
		if (IltObjectUtilities.areChildrenComputed (gm))
		{
			// Children visibility changes only when the shelf's displayed state flips.
			if (wasDisplayed != willBeDisplayed)
			{
				itemContainer.setChildrenVisibility (gm, willBeDisplayed);
			}
		}
	}

	void clearGraphicSettings (IltGraphicManager gm, IltGraphic grgraph)
	{
		super.clearGraphicSettings (gm, grgraph);
		IltCompositeGraphic cgra = grgraph.getCompositeGraphic ();
		// Puts the slot array and sizes back after the superclass clears settings, so later
		// geometry still finds the grid.
		cgra.setGraphicSetting(IltShelfItemContainerBase.SlotArray, itemContainer.getSlotArray());
		cgra.setGraphicSetting(IltShelfItemContainerBase.SlotSizes, itemContainer.getSlotSizes());
	}

	public void applyTransform (IltGraphicManager gm,
								IltGraphic grgraph,
								IlvTransformer t,
								IlpPositionSource positionSource)
	{
		// Cloned so that applying the transform does not change the stored point before
		// setTopLeftPoint records it.
		IlvPoint topLeftPos = (IlvPoint) getTopLeftPoint(gm, grgraph).clone();
		t.apply(topLeftPos);
		setTopLeftPoint(gm, grgraph, topLeftPos, positionSource);
	}

	public IltBaseElement createBase (IltcGraphicElementAggregate grba)
	{
		return new IltShelfBase (grba);
	}

	public IlvPoint getTopLeftPoint (IltGraphicManager gm)
	{
		return getTopLeftPoint (gm, getGraphicNotNull (gm));
	}

	protected IlvPoint getTopLeftPoint (IltGraphicManager gm, IltGraphic grgraph)
	{
		return (IlvPoint) getGraphicSetting (gm, grgraph, IltShelfBase.TopLeftPoint);
	}

	public void setTopLeftPoint (IltGraphicManager gm, IlvPoint point)
	{
		IltGraphic grgraph = getGraphicNotNull (gm);

		setTopLeftPoint(gm, grgraph, point, null);
	}

	public void setTopLeftPoint(IltGraphicManager gm,
								IlvPoint point,
								IlpPositionSource source)
	{
		IltGraphic grgraph = getGraphicNotNull(gm);

		setTopLeftPoint(gm, grgraph, point, source);
	}

	public void setTopLeftPoint(IltGraphicManager gm,
								IltGraphic grgraph,
								IlvPoint point,
								IlpPositionSource source)
	{
		// Delaying graphic computation lets the three steps below settle before one shape-only
		// recompute takes effect; finally always ends the delay.
		startDelayingComputeGraphic();
		try
		{
			// Order matters: the model top-left is stored first, since
			// updateShapeGraphicSettingInManager may read it back when given no point.
			grgraph.getCompositeGraphic ().setGraphicSetting (IltShelfBase.TopLeftPoint, point);
			updateShapeGraphicSettingInManager(gm, grgraph, point, source);
			computeGraphic(gm, grgraph, IltComputeAmount.OnlyShape);
		}
		finally
		{
			endDelayingComputeGraphic();
		}
	}

	private IlvPoint getShapeInManager(IltGraphicManager gm,
										IltGraphic grgraph)
	{
		return (IlvPoint)getGraphicSetting(gm, grgraph, IltBaseElement.ShapeInManager);
	}

	public void setTopLeftPointInManager(IltGraphicManager gm,
										 IltGraphic grgraph,
										 IlvPoint point,
										 IlpPositionSource source)
	{
		// Manager coordinates are unzoomed only when the object is visible; the point is cloned so
		// the caller's instance is left unchanged.
		if (isVisible(gm))
		{
			IlvTransformer t = gm.getZoomTransformer();
			if (t != null)
			{
				point = (IlvPoint)point.clone();
				t.inverse(point);
			}
		}
		setTopLeftPoint(gm, grgraph, point, source);
	}

	public IltStateHolder getOverviewObject() {
		return itemContainer.getOverviewObject();
	}

	public void setOverviewObject(IltStateHolder overview) {
		itemContainer.setOverviewObject(overview);
	}

	public IltChildrenModel getDetailObjects() {
		return itemContainer.getDetailObjects();
	}

	public void setDetailObjects(IltChildrenModel detailObjects) {
		itemContainer.setDetailObjects(detailObjects);
	}

	public IltStatePropagator getStatePropagator() {
		return itemContainer.getStatePropagator();
	}

	public void setStatePropagator(IltStatePropagator propagator) {
		itemContainer.setStatePropagator(propagator);
	}

	@Override
	public Enumeration getChildren()
	{
		return itemContainer.getItems();
	}

	public void setItem(int index, int position, IltObject obj)
	{
		// Places the object with an X span and Y span of 1 each.
		setItem(index, 1, position, 1, obj);
	}

	public void setItem(int xIndex, float xSpan,
						int position, float span, IltObject obj) {
		itemContainer.setItem(xIndex, xSpan, position, span, obj);
	}

	public boolean removeItem(IltObject obj) {
		return itemContainer.removeItem(obj);
	}

	public void removeAllItems() {
		itemContainer.removeAllItems();
	}

	public IltObject getItem(int obj_offset, int position) {
		return itemContainer.getItem(obj_offset, position);
	}

	public Enumeration getItems()
	{
		return itemContainer.getItems();
	}

	public Enumeration getItems(int obj_offset,
								float xSpan,
								int objNumSlots,
								float ySpan)
	{
		return itemContainer.getItems(obj_offset,
									  xSpan,
									  objNumSlots,
									  ySpan);
	}

	public float getSlotSpanX (int index, int position) {
		return itemContainer.getSlotSpanX(index, position);
	}

	public float getSlotSpanY (int index, int position) {
		return itemContainer.getSlotSpanY(index, position);
	}

	public IlpShelfItemPosition getItemPosition(IltObject obj) {
		return itemContainer.getItemPosition(obj);
	}

	public int getSlotCount()
	{
		return itemContainer.getSlotCount();
	}

	public IlvRect getItemRect(IltGraphicManager gm, IltObject obj)
	{
		return itemContainer.getItemRect(gm, obj);
	}

	public void setDirection(int direction)
	{
		itemContainer.setDirection(direction);
	}

	public void setDirection(int xdirection, int ydirection)
	{
		itemContainer.setDirection(xdirection, ydirection);
	}

	public void checkItem(IltObject obj, IlpShelfItemPosition position)
	{
		itemContainer.checkItem(obj, position);
	}

	IltShelfItemContainerWithGraphic getItemContainer() {
		return itemContainer;
	}

	public void setAttributeValue(IlpAttribute attribute, Object value)
	{
		// Any value that is not an IlpSlotSizes, null included, resets the grid to one X slot of 5
		// and one Y slot of 15; setSlotSizes stores the attribute itself, hence the return.
		if (attribute == SlotSizesAttribute) {
			if (!(value instanceof IlpSlotSizes))
				setSlotSizes(1, 5, 1, 15);
			else
				setSlotSizes(((IlpSlotSizes)value).getWidths(),
							 ((IlpSlotSizes)value).getHeights());
			return;
		} else if (attribute == TypeAttribute) {
			// A null or unset type is stored as Type.Standard; any other type value falls through
			// to the normal store.
			if (value == IlpAttributeValueHolder.VALUE_NOT_SET || value == null) {
				value = Type.Standard;
				super.setAttributeValue(attribute, value);
				return;
			}
		} else if (attribute == DirectionAttribute) {
			// Non-direction values become Right; with no previous value the old direction is taken
			// as Top, so setting Top then returns without storing anything.
			if (!(value instanceof IlpDirection)) {
				value = IlpDirection.Right;
			}
			Object ov = getAttributeValue(DirectionAttribute);
			if (ov == null || ov == IlpAttributeValueHolder.VALUE_NOT_SET) {
				ov = IlpDirection.Top;
			}
			if (ov.equals(value))
				return;
			// Existing items are remapped from the old direction to the new one before the new
			// value is stored.
			IltDirectionHandler handler =
				new IltDirectionHandler((IlpDirection)ov, (IlpDirection)value);
			itemContainer.updateItemsDirection(handler);
		}
		super.setAttributeValue(attribute, value);
	}

	/**
	 * @see IltShelf#IltShelf(int, int, int, int, int)
	**/
	public IltShelf (int nbSlots, int size, int otherSize, int obj_offset)
	{
		// Builds a single row: nbSlots X slots of size, and one Y slot of otherSize.
		this (nbSlots, size, 1, otherSize, obj_offset);
	}

	/**
	 * Creates a shelf from arrays of sizes. The length of that array
	 * is the number of slots.
	 * @see IltShelf#IltShelf(int[], int[], int)
	**/
	public IltShelf (int[] slotSizes,
					 int otherSize,
					 int obj_offset)
	{
		// Wraps otherSize in a one-element array, giving a shelf with a single Y slot.
		this (slotSizes, new int[] { otherSize }, obj_offset);
	}

	/**
	 * @see IltShelf#setSlotSizes(int[], int[])
	**/
	public void setSlotSizes (int[] xslotSizes)
	{
		// Keeps the current Y sizes and replaces only the X sizes.
		setSlotSizes(xslotSizes, itemContainer.getSlotSizes().getSlotYSizes());
	}

	/**
	 * @see IltShelf#setSlotSizes(int, int, int, int)
	**/
	public void setSlotSizes(int numXSlots,
							 int size)
	{
		int[] slotYSizes = itemContainer.getSlotSizes().getSlotYSizes();
		// Uses the current Y count with its first size, so Y sizes of {15,20} become {15,15}; an
		// empty Y array would throw here.
		setSlotSizes(numXSlots, size, slotYSizes.length, slotYSizes[0]);
	}

	/**
	 * @see IltShelf#getXSlotSizes()
	**/
	public int[] getSlotSizes()
	{
		return getXSlotSizes();
	}

	/**
	 * @see IltShelf#setYSlotSizes(int, int)
	**/
	public void setSizeOtherDimension(int size)
	{
		// Collapses the Y axis to one slot of the given size.
		setYSlotSizes(1, size);
	}

	/**
	 * @see IltShelf#getYSlotSizes()
	**/
	public int getSizeOtherDimension()
	{
		// Reports only the first Y size, even when several Y slots exist.
		return getYSlotSizes()[0];
	}

	/**
	 * @see IltShelf#setItem(int, int, IltObject)
	**/
	public void setItem(int index, IltObject obj)
	{
		// Places the object at Y position 0 with both spans 1.
		setItem(index, 0, obj);
	}

	/**
	 * @see IltShelf#setItem(int, float, int, float, IltObject)
	**/
	public void setItem(int index, IltObject obj, float size)
	{
		// The size becomes the X span; the object goes to Y position 0 with a Y span of 1.
		setItem(index, size, 0, 1, obj);
	}

	/**
	 * @see IltShelf#getItem(int, int)
	**/
	public IltObject getItem(int obj_offset)
	{
		return getItem(obj_offset, 0);
	}

	/**
	 * @see IltShelf#getItems(int, float, int, float)
	**/
	public Enumeration getItems(int obj_offset,
								float objSize)
	{
		// Looks only at Y position 0 with a Y span of 1.
		return getItems(obj_offset, objSize, 0, 1);
	}

	/**
	 * @see IltShelf#getSlotSpanX(int,int)
	**/
	public float getItemSpan(int index)
	{
		return itemContainer.getItemSpan(index);
	}

	/**
	 * @see IltShelf#getItemPosition(IltObject)
	**/
	public int findItem(IltObject obj)
	{
		IlpShelfItemPosition objPos = getItemPosition(obj);
		if (objPos == null) {
			// Returns -1 when the object has no position in this shelf, otherwise its X index.
			return -1;
		} else
			return objPos.getXIndex();
	}
}
