/*
 * Wraps exactly one child and surrounds it with fixed left, right, top and bottom padding. Its
 * size is the child's size plus the padding, and the child sits at the padder's origin shifted by
 * the left and top padding. The child-editing methods all throw, so the single child at index 0
 * cannot be replaced or removed.
 */
package ilog.tgo.graphic.internal.decoration;

import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.attachment.IlpAttachable;
import ilog.cpl.model.IlpAttribute;
import ilog.tgo.composite.internal.IltcGraphicChild;
import ilog.tgo.graphic.IltGraphicElementAggregate;

import java.awt.geom.Rectangle2D;

public class IltPadder extends IltGraphicElementAggregate {
	private int left;
	private int right;
	private int top;
	private int bottom;

	public IltPadder(IlpAttribute attribute, IltcGraphicChild contents, int left,
		int right, int top, int bottom) {
		super(attribute);
		super.addChild(contents);
		this.left = left;
		this.right = right;
		this.top = top;
		this.bottom = bottom;
	}

	public IlpAttachable getChild() {
		return childAt(0);
	}

	public void addChild(IlpGraphic child) {
		throw new UnsupportedOperationException("Fixed number of one element");
	}

	public void removeChild(IlpGraphic child) {
		throw new UnsupportedOperationException("Fixed number of one element");
	}

	public void removeChildren() {
		throw new UnsupportedOperationException("Fixed number of one element");
	}

	public void computeFixedCoordinates() {
		super.computeFixedCoordinates();
		Rectangle2D.Float childBoundingBox = getChild().getAttachmentBounds();
		Rectangle2D.Float boundingBox = getAttachmentBounds();
		// Example: a child 40 by 10 with left 2, right 3, top 1 and bottom 1 gives a padder 45 by
		// 12.
		boundingBox.width = childBoundingBox.width + (float) right + (float) left;
		boundingBox.height = childBoundingBox.height + (float) top + (float) bottom;
	}

	protected void computeChildrenAttachmentCoordinates() {
		float containerX = ((Rectangle2D.Float)getAttachmentBounds()).x;
		float containerY = ((Rectangle2D.Float)getAttachmentBounds()).y;
		Rectangle2D.Float childBoundingBox = getChild().getAttachmentBounds();
		// The child's origin is set before the superclass step runs.
		childBoundingBox.x = containerX + (float) left;
		childBoundingBox.y = containerY + (float) top;
		super.computeChildrenAttachmentCoordinates();
	}
}
