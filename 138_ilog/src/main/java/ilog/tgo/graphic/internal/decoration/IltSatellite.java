/*
 * Lays out two children around the middle of a link. The center child is centered on the median
 * point of the link's skeleton, and the satellite child is placed beside it according to a
 * position code. The aggregate's bounds equal the center child's bounds, so the satellite does not
 * count toward its size. A position of 0 picks the side from the median's slope, and the
 * child-editing methods all throw so there are always exactly two children.
 */
package ilog.tgo.graphic.internal.decoration;

import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.attachment.IlpAttachable;
import ilog.cpl.graphic.views.internal.IlpPolyPointAndDirection;
import ilog.cpl.model.IlpAttribute;
import ilog.tgo.composite.internal.IltcGraphicChild;
import ilog.tgo.graphic.IltGraphicElementAggregate;
import ilog.tgo.graphic.internal.base.IltAbstractLinkBase;
import ilog.views.IlvPoint;

import java.awt.geom.Rectangle2D;

public class IltSatellite extends IltGraphicElementAggregate {
	private IltAbstractLinkBase link;
	private float spacing;
	private IlvPoint offset;
	private IlvPoint satelliteOffset;
	private int position;

	public IltSatellite(IlpAttribute attribute, IltcGraphicChild center, IltcGraphicChild
		satellite, IltAbstractLinkBase link, int position, float spacing, IlvPoint
		offset, IlvPoint satelliteOffset) {
		super(attribute);
		super.addChild(center);
		super.addChild(satellite);
		this.link = link;
		this.position = position;
		this.spacing = spacing;
		// Both offsets are copied into new points, so later changes to the caller's points do not
		// move the layout.
		this.offset = new IlvPoint(offset.x, offset.y);
		this.satelliteOffset = new IlvPoint(satelliteOffset.x, satelliteOffset.y);
	}

	public IlpAttachable getCenter() {
		return childAt(0);
	}

	public IlpAttachable getSatellite() {
		return childAt(1);
	}

	public void addChild(IlpGraphic child) {
		throw new UnsupportedOperationException("Fixed number of two elements");
	}

	public void removeChild(IlpGraphic child) {
		throw new UnsupportedOperationException("Fixed number of two elements");
	}

	public void removeChildren() {
		throw new UnsupportedOperationException("Fixed number of two elements");
	}

	public void computeFixedCoordinates() {
		super.computeFixedCoordinates();
		Rectangle2D.Float centerBBox = (getCenter()).getAttachmentBounds();
		Rectangle2D.Float bBox = getAttachmentBounds();
		bBox.x = centerBBox.x;
		bBox.y = centerBBox.y;
		bBox.width = centerBBox.width;
		bBox.height = centerBBox.height;
	}

	protected void computeChildrenAttachmentCoordinates() {
		IlpPolyPointAndDirection middle = link.getSkeleton().getMedian();
		Rectangle2D.Float centerBBox = (getCenter()).getAttachmentBounds();
		Rectangle2D.Float bBox = getAttachmentBounds();
		float horizontalOffset = 0.000000F;
		float verticalOffset = 0.000000F;
		if(offset != null) {
			horizontalOffset = offset.x;
			verticalOffset = offset.y;
		}
		// The center origin is the median point minus half the center's size, plus the offset, and
		// the aggregate's origin is set to the same value.
		bBox.x = centerBBox.x = (middle.point.x - centerBBox.width / 2.000000F) +
			horizontalOffset;
		bBox.y = centerBBox.y = (middle.point.y - centerBBox.height / 2.000000F) +
			verticalOffset;
		Rectangle2D.Float satelliteBBox = (getSatellite()).getAttachmentBounds();
		int satPos = position != 0? position: getSatellitePosition(middle);
		// Place the satellite beside the center according to the direction code
		switch(satPos) {
		// Codes 1 and 2 place the satellite left or right, vertically centered. Codes 4, 5 and 6
		// place it above, and 8, 9 and 10 below, aligned to the center's middle, left edge or
		// right edge. Example: a center at x 100, y 50, 20 by 10, with spacing 3 and a satellite 8
		// by 6, under code 2 gives x 123 and y 55 - 3 = 52.
		case 1:
			satelliteBBox.x = centerBBox.x - spacing - satelliteBBox.width;
			satelliteBBox.y = (centerBBox.y + centerBBox.height / 2.000000F) -
				satelliteBBox.height / 2.000000F;
			break;

		case 2:
			satelliteBBox.x = centerBBox.x + centerBBox.width + spacing;
			satelliteBBox.y = (centerBBox.y + centerBBox.height / 2.000000F) -
				satelliteBBox.height / 2.000000F;
			break;

		case 4:
			satelliteBBox.x = (centerBBox.x + centerBBox.width / 2.000000F) -
				satelliteBBox.width / 2.000000F;
			satelliteBBox.y = (centerBBox.y - spacing) - satelliteBBox.height;
			break;

		case 5:
			satelliteBBox.x = centerBBox.x;
			satelliteBBox.y = (centerBBox.y - spacing) - satelliteBBox.height;
			break;

		case 6:
			satelliteBBox.x = (centerBBox.x + centerBBox.width) - satelliteBBox.width;
			satelliteBBox.y = (centerBBox.y - spacing) - satelliteBBox.height;
			break;

		case 8:
			satelliteBBox.x = (centerBBox.x + centerBBox.width / 2.000000F) -
				satelliteBBox.width / 2.000000F;
			satelliteBBox.y = centerBBox.y + centerBBox.height + spacing;
			break;

		case 9:
			satelliteBBox.x = centerBBox.x;
			satelliteBBox.y = centerBBox.y + centerBBox.height + spacing;
			break;

		case 10:
			satelliteBBox.x = (centerBBox.x + centerBBox.width) - satelliteBBox.width;
			satelliteBBox.y = centerBBox.y + centerBBox.height + spacing;
			break;

		// Any code other than these eight values throws an Error.
		default:
			throw new Error(getClass() +
				".computeChildrenAttachmentCoordinates: unsupported IlvDirection value");
		}
		// The satellite offset is added after placement, shifting the satellite from its computed
		// spot.
		if(satelliteOffset != null) {
			satelliteBBox.x += satelliteOffset.x;
			satelliteBBox.y += satelliteOffset.y;
		}
		super.computeChildrenAttachmentCoordinates();
	}

	protected int getSatellitePosition(IlpPolyPointAndDirection peak) {
		// A median slope of magnitude below 0.18 puts the satellite to the right (code 2);
		// otherwise it goes below (code 8).
		if(Math.abs(peak.slope) < 0.18F)
			return 2;
		else
			return 8;
	}
}
