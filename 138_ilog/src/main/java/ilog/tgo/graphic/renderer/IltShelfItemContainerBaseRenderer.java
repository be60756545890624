package ilog.tgo.graphic.renderer;

import ilog.tgo.graphic.renderer.internal.IltBaseRendererState;
import ilog.tgo.graphic.renderer.internal.IltShelfItemContainerBaseRendererState;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.internal.IltSlotArray;
import ilog.tgo.model.internal.IltSlotSizes;
import ilog.tgo.util.Trace;
import ilog.views.IlvRect;

/**
 * Abstract base class for all grid based, shelf like
 * <code>IlvGraphic</code> objects.
 *
 */
public abstract class IltShelfItemContainerBaseRenderer
		extends IltBaseRenderer {

	static {
		Trace.BeginInit(IltShelfItemContainerBaseRenderer.class);
		Trace.EndInit(IltShelfItemContainerBaseRenderer.class);
	}

	/**
	 * Creates a new <code>IltShelfItemContainerBaseRenderer</code>.
	 */
	protected IltShelfItemContainerBaseRenderer() {
	}

	protected IltShelfItemContainerBaseRenderer(IltBaseRendererState state) {
		super(state);
	}

	@Override
	protected IltBaseRendererState createBaseRendererState() {
		return new IltShelfItemContainerBaseRendererState();
	}

	/**
	 * Gets the direction of the shelf.
	 */
	public int getDirection() {
		return ((IltShelfItemContainerBaseRendererState) getBaseRendererState()).getDirection();
	}

	/**
	 * Sets the direction of the shelf.
	 */
	public void setDirection(int direction) {
		((IltShelfItemContainerBaseRendererState) getBaseRendererState()).setDirection(direction);
	}

	/**
	 * Sets the <code>IltSlotArray</code> object that describes the slots for this
	 * shelf.
	 */
	public void setSlotArray(IltSlotArray mf_value) {
		((IltShelfItemContainerBaseRendererState) getBaseRendererState()).setSlotArray(mf_value);
	}

	/**
	 * Gets the <code>IltSlotArray</code> object that describes the slots for this
	 * shelf.
	 */
	protected IltSlotArray getSlotArray() {
		return ((IltShelfItemContainerBaseRendererState) getBaseRendererState()).getSlotArray();
	}

	/**
	 * Sets the <code>IltSlotSizes</code> object that describes the absolute size
	 * of the slots.
	 */
	public void setSlotSizes(IltSlotSizes sizes_value) {
		((IltShelfItemContainerBaseRendererState) getBaseRendererState()).setSlotSizes(sizes_value);
	}

	/**
	 * Gets the grid of the shelf, describing the size of every slot.
	 */
	protected IltSlotSizes getSlotSizes() {
		return ((IltShelfItemContainerBaseRendererState) getBaseRendererState()).getSlotSizes();
	}

	/**
	 * Indicates whether the shelf is vertical.
	 */
	protected boolean isVertical() {
		int direction = getDirection();
		return direction == 4
				|| direction == 8;
	}

	/**
	 * Gets the number of slots on the shelf.
	 */
	protected int getSlotCount() {
		IltSlotArray mf = getSlotArray();
		return mf != null ? mf.getSlotCountX() * mf.getSlotCountY() : 0;
	}

	/**
	 * Gets the number of slots in the shelf along the x axis.
	 */
	protected int getSlotCountX() {
		IltSlotArray mf = getSlotArray();
		return mf != null ? mf.getSlotCountX() : 0;
	}

	/**
	 * Gets the number of slots in the shelf along the y axis.
	 */
	protected int getSlotCountY() {
		IltSlotArray mf = getSlotArray();
		return mf != null ? mf.getSlotCountY() : 0;
	}

	/**
	 * Gets the object with which a specified slot is filled.
	 *
	 * @param pos_x The horizontal index of the slot.
	 * @param pos_y The vertical index of the slot.
	 */
	protected IltObject getItem(int pos_x, int pos_y) {
		IltSlotArray mf = getSlotArray();
		return mf != null ? mf.getItem(pos_x, pos_y) : null;
	}

	/**
	 * Gets the span of a specified item along x-axis.
	 *
	 * @param pos_x The horizontal index of the slot.
	 * @param pos_y The vertical index of the slot.
	 */
	protected float getSlotSpanX(int pos_x, int pos_y) {
		IltSlotArray mf = getSlotArray();
		return mf != null ? mf.getSlotSpanX(pos_x, pos_y) : 0;
	}

	/**
	 * Gets the span of a specified item along y-axis.
	 *
	 * @param pos_x The horizontal index of the slot.
	 * @param pos_y The vertical index of the slot.
	 */
	protected float getSlotSpanY(int pos_x, int pos_y) {
		IltSlotArray mf = getSlotArray();
		return mf != null ? mf.getSlotSpanY(pos_x, pos_y) : 0;
	}

	/**
	 * Gets the distance between the slots.
	 */
	protected int getSlotSepSize() {
		IltSlotSizes ms = getSlotSizes();
		return ms != null ? ms.getSlotSepSize() : 0;
	}

	/**
	 * Gets the border width of the slots.
	 */
	protected int getSlotBorderWidth() {
		IltSlotSizes ms = getSlotSizes();
		return ms != null ? ms.getSlotThickness() : 0;
	}

	/**
	 * Calculates the bounding box of the shelf. This method must be implemented by
	 * each concrete subclass.
	 */
	protected abstract IlvRect getSlotsBBox(IlvRect rect);

	/**
	 * Calculates the bounding box of the shelf slot situated at position
	 * <code>(posx, posy)</code>.
	 */
	protected IlvRect getSlotRect(int posx, int posy, IlvRect rect) {
		return getSlotRect(posx, 1, posy, 1, rect);
	}

	/**
	 * Calculates the bounding box of the shelf slot situated at position
	 * <code>(posx, posy)</code> with the given spans.
	 */
	public abstract IlvRect getSlotRect(
			int posx, float xspan, int posy, float yspan, IlvRect rect);

	/**
	 * Gets the item with which a specified slot is filled. The slot whose object is
	 * returned is the slot situated at the position <code>pos</code> on the
	 * first row of the slots.
	 *
	 * @param pos The horizontal index of the slot.
	 */
	protected IltObject getItem(int pos) {
		return getItem(pos, 0);
	}

	/**
	 * Gets the span of a specified item.
	 *
	 * @param pos The horizontal index of the slot on the first row.
	 */
	protected float getItemSpan(int pos) {
		return getSlotSpanX(pos, 0);
	}

	/**
	 * Gets the bounding rectangle of a shelf slot.
	 *
	 * @param pos  The index of the slot.
	 * @param rect Identical to the <code>bbox</code> parameter passed to
	 *             <code>draw</code>.
	 */
	protected IlvRect getSlotRect(int pos, IlvRect rect) {
		return getSlotRect(pos, 0, rect);
	}

	/**
	 * Gets the bounding rectangle of a shelf slot containing an item that spans
	 * over a given number of slots.
	 *
	 * @param pos  The index of the slot.
	 * @param rect Identical to the <code>bbox</code> parameter passed to
	 *             <code>draw</code>.
	 */
	protected IlvRect getSlotRect(int pos, float xspan, IlvRect rect) {
		return getSlotRect(pos, xspan, 0, 1, rect);
	}
}
