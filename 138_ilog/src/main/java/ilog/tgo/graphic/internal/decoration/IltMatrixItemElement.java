/*
 * Wraps one graphic as a matrix cell that keeps its own size. When fitToSize gives it a cell
 * rectangle, it places itself inside that rectangle using a horizontal and a vertical alignment
 * code. The constructor throws an Error for any code outside the allowed sets, so fitToSize only
 * sees valid codes.
 */
package ilog.tgo.graphic.internal.decoration;

import ilog.cpl.model.IlpAttribute;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.views.IlvGraphic;
import ilog.views.IlvRect;

import java.awt.geom.Rectangle2D;

public class IltMatrixItemElement extends IltMatrixItem {
	// Horizontal: 1 = left, 2 = right, 16 = centered
	private final int horizontalAlignment;
	// Vertical: 4 = top, 8 = bottom, 16 = centered
	private final int verticalAlignment;

	public IltMatrixItemElement(IlpAttribute attribute, IltGraphicElementName
		elementName, IlvGraphic element, int horizontalAlignment, int verticalAlignment) {
		super(attribute, elementName, element);
		if(horizontalAlignment != 1 && horizontalAlignment !=
			2 && horizontalAlignment !=
			16)
			throw new Error(
				"ilog.tgo.graphic.IltMatrixItemElement: invalid horizontal alignment");
		if(verticalAlignment != 4 && verticalAlignment !=
			8 && verticalAlignment !=
			16)
			throw new Error(
				"ilog.tgo.graphic.IltMatrixItemElement: invalid vertical alignment");
		this.horizontalAlignment = horizontalAlignment;
		this.verticalAlignment = verticalAlignment;
	}

	/**
	 * The minimum size is the element's current bounding box, since fitToSize only moves the
	 * element and never resizes it.
	 */
	public IlvRect getMinimumSize() {
		return getBoundingBox();
	}

	public void fitToSize(IlvRect boundingBox) {
		IlvRect ownBoundingBox = getBoundingBox();
		float ownWidth = ownBoundingBox.width;
		float ownHeight = ownBoundingBox.height;
		// Example: a cell at x 10 with width 100 holding an element 20 wide gives x 10 for left
		// and 90 for right. Centered gives 10 + 0.5 * 80 = 50, and any code other than 1 or 2
		// takes the centered branch.
		float newX = horizontalAlignment == 1?
			boundingBox.x: horizontalAlignment == 2? boundingBox.x
			+ boundingBox.width - ownWidth: boundingBox.x + 0.5f * (boundingBox.width -
			ownWidth);
		float newY = verticalAlignment == 4? boundingBox.y:
			verticalAlignment == 8? boundingBox.y +
			boundingBox.height - ownHeight: boundingBox.y + 0.5f * (boundingBox.height -
			ownHeight);
		// Only the origin of the attachment bounds is written; its width and height are left as
		// they were.
		Rectangle2D.Float elementBoundingBox = getAttachmentBounds();
		elementBoundingBox.x = newX;
		elementBoundingBox.y = newY;
	}
}
