package ilog.tgo.graphic.renderer;

import ilog.tgo.graphic.renderer.internal.IltBaseRendererState;
import ilog.tgo.graphic.renderer.internal.IltCardCarrierBaseRendererState;
import ilog.tgo.grprim.Ilt2DPalette;
import ilog.tgo.grprim.IltGraphicUtil;
import ilog.tgo.model.internal.IltSlotSizes;
import ilog.tgo.util.Trace;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Graphics;

/**
 * Abstract base class to draw carrier cards :
 * cards having a center image painted with a fixed height at the bottom of the card.<br>
 */
public abstract class IltCardCarrierBaseRenderer extends IltShelfItemContainerBaseRenderer {

	static {
		// Registers the start and end of this class's static initialization with Trace.
		Trace.BeginInit(IltCardCarrierBaseRenderer.class);
		Trace.EndInit(IltCardCarrierBaseRenderer.class);
	}

	/**
	 * The default constructor.
	 */
	protected IltCardCarrierBaseRenderer(){
		super();
	}
	
	/**
	 * Constructor using an IltBaseRendererState.
	 */
	protected IltCardCarrierBaseRenderer(IltBaseRendererState state){
		super(state);
	}
	
	/**
	 * This creates the BaseRenderState object of the graphic to which this renderer is attached.
	 */
	protected IltBaseRendererState createBaseRendererState(){
		// getBottomSpacing and setBottomSpacing cast the state to IltCardCarrierBaseRendererState,
		// so an override must return that type or a subclass of it.
		return new IltCardCarrierBaseRendererState();
	}
	
	// accessors
	/**
	 * Returns the height of the bottom image in pixels.
	 */
	public int getBottomSpacing(){
		return ((IltCardCarrierBaseRendererState)getBaseRendererState()).getBottomSpacing();
	}
	
	/**
	 * Sets the height of the bottom image in pixels.
	 * This height can be overwritten if not enough place.
	 */
	public void setBottomSpacing(int spacing){
		((IltCardCarrierBaseRendererState)getBaseRendererState()).setBottomSpacing(spacing);
	}

	// Utility
	/**
	 * Returns the scaling factor of a slot.
	 */
	private float getSlotScale(IlvRect bbox){
		// Scale is the box length along the card axis divided by the total slot size plus the
		// bottom spacing. Example: slots 90, spacing 10, vertical box height 200 gives 2 pixels
		// per unit. It is 0 when that total is not positive.
		IltSlotSizes slotSizes = getSlotSizes();
		float n;
		if (slotSizes != null) {
			n = slotSizes.calcSizeX() + getBottomSpacing();
		}
		else {
			n = getBottomSpacing();
		}
		return (n > 0) ? ((isVertical()) ? bbox.height / n : bbox.width / n) : 0;
	}
	
	// Implementation
	/**
	 * Returns the bbox of the bottom image in absolute coordinates.
	 */
	protected IlvRect getBottomRect(IlvRect r){
		r = (IlvRect)r.clone();
		float factor = getSlotScale(r);
		// Example: spacing 10 at factor 2 gives 20 pixels, capped at the box length, so a 15 pixel
		// high box gives 15.
		int   spacing = getBottomSpacing();
		float size;
		if (isVertical()) {
			size = (r.height < spacing * factor) ? r.height : spacing * factor;
		}
		else {
			size = (r.width < spacing * factor) ? r.width : spacing * factor;
		}
		// Direction 1, 2 and 8 put the bottom image on the right, left and top. Any other value
		// puts it at the bottom.
		switch (getDirection()) {
			case 1: // right
				r.x += r.width - size;
				r.width = size;
				break;
			case 2: // left
				r.width = size;
				break;
			case 8: // top
				r.height = size;
				break;
			default: // bottom
				r.y += r.height - size;
				r.height = size;
				break;
		}
		r.floor();
		return r;
	}
	
	
	/**
	 * Returns the absolute (pixel units) bbox of the area containing the slots.<br>
	 */
	protected IlvRect getSlotsBBox(IlvRect r){
		// Works on a copy so the caller's rectangle is not changed.
		r = (IlvRect)r.clone();
		IlvRect bottomRect = getBottomRect(r);
		// Cuts the bottom image's extent off the side it occupies, so the slot area never overlaps
		// the bottom image.
		switch(getDirection()){
			case 1: // right
				r.width -= bottomRect.width; // reduce the width and keep the x
				break;
			case 2: // left
				r.x += bottomRect.width;
				r.width -= bottomRect.width;
				break;
			case 8: // top
				r.y += bottomRect.height;
				r.height -= bottomRect.height;
				break;
			default: // bottom
				r.height -= bottomRect.height;
				break;
		}
		return r;
	}

	// SlotSizes management
	/**
	 * Returns the absolute (pixel units) bbox of a slot with a dec unit (0.0 -> 1.0).<br>
	 */
	public IlvRect getSlotRect(int slot,float dec,int slotSpan,float span,IlvRect r){
		// initialization
		IlvRect slotsBBox = getSlotsBBox(r);
		// accessing the slots sizes
		IltSlotSizes slotSizes = getSlotSizes();
		// Without slot sizes every slot gets the whole slot area.
		if (slotSizes != null) {
			// computing the total size of slots
			float n;
			n = slotSizes.calcSizeX();
			// adding the bottom spacing
			n += getBottomSpacing();
			// computing the scaling factor
			float factor = (n > 0) ? ((isVertical()) ? r.height / n : r.width / n) : 0;
			// scaling the bounding box according to the orientation
			switch (getDirection()) {
				// Slot 0 always sits on the side opposite the bottom image. Bottom and right count
				// offsets from the start of the area, while top and left count them from its far
				// end.
				default:
					slotsBBox.y += slotSizes.getSlotXDec(slot) * factor;
					slotsBBox.height = slotSizes.getSlotXSize(slot, dec) * factor;
					break;
				case 8:
					// Mirrored offset. Example: total 90, offset 0, size 30, factor 2 places the
					// slot 120 pixels in.
					slotsBBox.y += (slotSizes.calcSizeX() - slotSizes.getSlotXDec(slot)
							- slotSizes.getSlotXSize(slot, dec)) * factor;
					slotsBBox.height = slotSizes.getSlotXSize(slot, dec) * factor;
					break;
				case 2:
					slotsBBox.x += (slotSizes.calcSizeX() - slotSizes.getSlotXDec(slot)
							- slotSizes.getSlotXSize(slot, dec)) * factor;
					slotsBBox.width = slotSizes.getSlotXSize(slot, dec) * factor;
					break;
				case 1:
					slotsBBox.x += slotSizes.getSlotXDec(slot) * factor;
					slotsBBox.width = slotSizes.getSlotXSize(slot, dec) * factor;
					break;
			}
			slotsBBox.floor();
		}
		return slotsBBox;
	}

	/**
	 * Draws the alarm and selection borders around the bottom area.
	 */
	protected void drawExtraBorders(Graphics g,IlvTransformer transformer,IlvRect r){
		// Alarm and selection borders surround only the bottom image, not the whole card.
		IlvRect bbox = getBottomRect(r);
		// draws the alarm border if any
		int thick = (int)Math.floor(getBorderWidth());
		drawAlarmBorder(g,transformer,bbox,thick);
		// draws the select border if any
		thick += getAlarmBorderWidth();
		drawSelectionBorder(g,transformer,bbox,thick);
	}

	/**
	 * Returns false as the border is drawn inside the card instead of around.
	 */
	protected boolean isExtraBorderOutside(){
		return false;
	}

	/**
	 * Returns the formatting rectangle for a given slot.
	 */
	protected IlvRect getSlotRect(int slot,IlvRect rect){
		// A factor of 1.0 takes the full slot.
		return getSlotRect(slot,1.0f,rect);
	}
	
	/**
	 * Returns the formatting rectangle for a given slot with a expansion factor.
	 */
	protected IlvRect getSlotRect(int slot,float factor,IlvRect rect){
		return getSlotRect(slot,factor,0,1.0f,rect);
	}

	/**
	 * To draw direct image instead of using Ilv2DPalette,
	 * subclass this renderer in overriding the <code>drawMain</code> method.
	 */
	public static class Standard extends IltCardCarrierBaseRenderer{
		/**
		 * Default constructor.
		 */
		public Standard(){
			super();
		}
		
		public void drawMain(Graphics g, IlvTransformer t, IlvRect r) {
			// x2 and y2 are inclusive corners: width 10 at x 0 gives x2 9. Empty or negative sizes
			// fail the x1 <= x2 test and nothing is drawn.
			int x1   = r.xFloor();
			int y1   = r.yFloor();
			int x2   = x1 + r.widthFloor()  -1;
			int y2   = y1 + r.heightFloor() -1;	
			
			Ilt2DPalette p2  = getPalette();
			Ilt2DPalette bp2 = getBrightPalette();
			Ilt2DPalette dp2 = getDarkPalette();
			
			int thick = (int)Math.floor(getBorderWidth());
			if (x1 <= x2 && y1 <= y2) {
				IltGraphicUtil.DrawRect(g, t, x1, y1, x2, y2, dp2, thick);
				
				IlvRect bottomRect = getBottomRect(r);
				x1 = (int)bottomRect.x;
				y1 = (int)bottomRect.y;
				x2 = x1 + (int)bottomRect.width  - 1;
				y2 = y1 + (int)bottomRect.height - 1;
				if (x1 <= x2 && y1 <= y2) {
					IltGraphicUtil.FillRect(g, t, x1, y1, x2, y2, p2);
				}
				IltGraphicUtil.DrawReliefRect(g, t, x1, y1, x2, y2, bp2, dp2, thick);
			}
			
			IlvRect slotRect;
			int slot;
			// An occupied slot skips every slot its item spans: a span of 1.5 skips 2. The
			// rectangle drawn is that of the last slot covered.
			for(slot=0;slot<getSlotCount();){
				// checks the type of cell
				if (getItem(slot) != null) {
					slot += (int)Math.ceil(getItemSpan(slot));
					slotRect = getSlotRect(slot-1,r);
				}
				else {
					slotRect = getSlotRect(slot,r);
					slot++;
				}
				if(slotRect != null){
					x1 = (int)slotRect.x;
					y1 = (int)slotRect.y;
					x2 = x1 + (int)slotRect.width  - 1;
					y2 = y1 + (int)slotRect.height - 1;
					IltGraphicUtil.FillRect(g, t, x1, y1, x2, y2, p2);
					IltGraphicUtil.DrawReliefRect(g, t, x1, y1, x2, y2, dp2, bp2, getSlotBorderWidth());
				}
				// After the step, slot is the index of the next slot. The separator is drawn just
				// above that slot's rectangle, getSlotSepSize pixels high.
				if(getSlotSepSize() > 0){
					if(slot < getSlotCount()-1){
						IlvRect sepRect = getSlotRect(slot,r);
						x1 = (int)sepRect.x;
						y1 = (int)sepRect.y - getSlotSepSize();
						IltGraphicUtil.FillRect(g,t,x1,y1,x1 + (int)sepRect.width - 1,y1 + getSlotSepSize(),dp2);
					}
				}
			}
		}
	}

}
