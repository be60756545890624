/*
 * Defines stateless link shape strategies for routing a link between two layout rectangles. Each
 * concrete nested class returns one integer side code for the start node and one for the end node,
 * and computes the link's intermediate points. A caller takes a class's shared singleton, reads
 * getFromSide and getToSide, and passes matching IltNodeSide objects, both rectangles and a margin
 * to computePoints, which returns a freshly allocated IlvPoint array. Direct shapes return two
 * points; the bent shapes return one, two or three points, joined by corners that share an x or y
 * coordinate. The side codes used are 1, 2, 4, 8 and 16, and isOrthogonal separates the direct
 * family from the bent ones.
 */
package ilog.tgo.graphic.graphlayout;

import ilog.views.IlvPoint;
import ilog.views.IlvRect;

import java.io.Serializable;

/**
 * 
 * 此为内部类,用户不能直接使用
 */
abstract class IltLinkShapeType implements Serializable
{
	/**
	 * Direct shape with start code 1 and end code 4. Like every Direct class, it inherits the
	 * two-point computePoints from IlvDirectLinkShapeType unchanged, so the codes are all it adds.
	 */
	final static class IlvDirectLT extends IltLinkShapeType.IlvDirectLinkShapeType
	{
		/**
		 * Created eagerly when the class loads. The class has no fields, so this single object can
		 * be shared by every link that uses the shape. It is typed as the abstract base, so
		 * callers see only the package-private contract.
		 */
		final static IltLinkShapeType INSTANCE = new IltLinkShapeType.IlvDirectLT();

		@Override
		int getFromSide()
		{
			return 1;
		}

		@Override
        int getToSide()
		{
			return 4;
		}
	}

	/**
	 * Same end code as IlvDirectLT, but the start code is 2 instead of 1.
	 */
	final static class IlvDirectRT extends IltLinkShapeType.IlvDirectLinkShapeType
	{
		final static IltLinkShapeType INSTANCE = new IltLinkShapeType.IlvDirectRT();

		@Override
		int getFromSide()
		{
			return 2;
		}

		@Override
        int getToSide()
		{
			return 4;
		}
	}

	/**
	 * Start code 1 like IlvDirectLT, but ending on code 8.
	 */
	final static class IlvDirectLB extends IltLinkShapeType.IlvDirectLinkShapeType
	{
		final static IltLinkShapeType INSTANCE = new IltLinkShapeType.IlvDirectLB();

		@Override
		int getFromSide()
		{
			return 1;
		}

		@Override
        int getToSide()
		{
			return 8;
		}
	}

	/**
	 * Start code 2 and end code 8. It relates to IlvDirectLB the way IlvDirectRT relates to
	 * IlvDirectLT.
	 */
	final static class IlvDirectRB extends IltLinkShapeType.IlvDirectLinkShapeType
	{
		final static IltLinkShapeType INSTANCE = new IltLinkShapeType.IlvDirectRB();

		@Override
		int getFromSide()
		{
			return 2;
		}

		@Override
        int getToSide()
		{
			return 8;
		}
	}

	/**
	 * Reverse of IlvDirectLT: codes 4 and 1 are swapped, so the start and end nodes trade the
	 * sides they use.
	 */
	final static class IlvDirectTL extends IltLinkShapeType.IlvDirectLinkShapeType
	{
		final static IltLinkShapeType INSTANCE = new IltLinkShapeType.IlvDirectTL();

		@Override
		int getFromSide()
		{
			return 4;
		}

		@Override
        int getToSide()
		{
			return 1;
		}
	}

	/**
	 * Reverse of IlvDirectLB, with start code 8 and end code 1.
	 */
	final static class IlvDirectBL extends IltLinkShapeType.IlvDirectLinkShapeType
	{
		final static IltLinkShapeType INSTANCE = new IltLinkShapeType.IlvDirectBL();

		@Override
		int getFromSide()
		{
			return 8;
		}

		@Override
        int getToSide()
		{
			return 1;
		}
	}

	/**
	 * Reverse of IlvDirectRT, starting on code 4 and ending on code 2.
	 */
	final static class IlvDirectTR extends IltLinkShapeType.IlvDirectLinkShapeType
	{
		final static IltLinkShapeType INSTANCE = new IltLinkShapeType.IlvDirectTR();

		@Override
		int getFromSide()
		{
			return 4;
		}

		@Override
        int getToSide()
		{
			return 2;
		}
	}

	/**
	 * Reverse of IlvDirectRB: start code 8, end code 2.
	 */
	final static class IlvDirectBR extends IltLinkShapeType.IlvDirectLinkShapeType
	{
		final static IltLinkShapeType INSTANCE = new IltLinkShapeType.IlvDirectBR();

		@Override
		int getFromSide()
		{
			return 8;
		}

		@Override
        int getToSide()
		{
			return 2;
		}
	}

	/**
	 * Joins code 1 to code 2. IlvDirectRL holds the same pair in the opposite direction.
	 */
	final static class IlvDirectLR extends IltLinkShapeType.IlvDirectLinkShapeType
	{
		final static IltLinkShapeType INSTANCE = new IltLinkShapeType.IlvDirectLR();

		@Override
		int getFromSide()
		{
			return 1;
		}

		@Override
        int getToSide()
		{
			return 2;
		}
	}

	/**
	 * Reverse of IlvDirectLR, from code 2 to code 1.
	 */
	final static class IlvDirectRL extends IltLinkShapeType.IlvDirectLinkShapeType
	{
		final static IltLinkShapeType INSTANCE = new IltLinkShapeType.IlvDirectRL();

		@Override
		int getFromSide()
		{
			return 2;
		}

		@Override
        int getToSide()
		{
			return 1;
		}
	}

	/**
	 * Joins code 8 to code 4. IlvDirectTB is its reverse.
	 */
	final static class IlvDirectBT extends IltLinkShapeType.IlvDirectLinkShapeType
	{
		final static IltLinkShapeType INSTANCE = new IltLinkShapeType.IlvDirectBT();

		@Override
		int getFromSide()
		{
			return 8;
		}

		@Override
        int getToSide()
		{
			return 4;
		}
	}

	/**
	 * Reverse of IlvDirectBT, from code 4 to code 8.
	 */
	final static class IlvDirectTB extends IltLinkShapeType.IlvDirectLinkShapeType
	{
		final static IltLinkShapeType INSTANCE = new IltLinkShapeType.IlvDirectTB();

		@Override
		int getFromSide()
		{
			return 4;
		}

		@Override
        int getToSide()
		{
			return 8;
		}
	}

	/**
	 * Start and end share code 1. IlvDirectRR, IlvDirectTT and IlvDirectBB do the same for codes
	 * 2, 4 and 8. Both points still come from the two rectangles the caller passes, so a direct
	 * link of this kind is not limited to one node.
	 */
	final static class IlvDirectLL extends IltLinkShapeType.IlvDirectLinkShapeType
	{
		final static IltLinkShapeType INSTANCE = new IltLinkShapeType.IlvDirectLL();

		@Override
		int getFromSide()
		{
			return 1;
		}

		@Override
        int getToSide()
		{
			return 1;
		}
	}

	/**
	 * Both ends use code 2.
	 */
	final static class IlvDirectRR extends IltLinkShapeType.IlvDirectLinkShapeType
	{
		final static IltLinkShapeType INSTANCE = new IltLinkShapeType.IlvDirectRR();

		@Override
		int getFromSide()
		{
			return 2;
		}

		@Override
        int getToSide()
		{
			return 2;
		}
	}

	/**
	 * Both ends use code 4.
	 */
	final static class IlvDirectTT extends IltLinkShapeType.IlvDirectLinkShapeType
	{
		final static IltLinkShapeType INSTANCE = new IltLinkShapeType.IlvDirectTT();

		@Override
		int getFromSide()
		{
			return 4;
		}

		@Override
        int getToSide()
		{
			return 4;
		}
	}

	/**
	 * Both ends use code 8.
	 */
	final static class IlvDirectBB extends IltLinkShapeType.IlvDirectLinkShapeType
	{
		final static IltLinkShapeType INSTANCE = new IltLinkShapeType.IlvDirectBB();

		@Override
		int getFromSide()
		{
			return 8;
		}

		@Override
        int getToSide()
		{
			return 8;
		}
	}


	/**
	 * Begins the group of direct classes that use code 16 on at least one end. In this group, and
	 * in the one-, two- and three-bend classes that do not carry SelfLink in their names, the
	 * singleton field is spelled instance in lower case. Any code that reaches these fields must
	 * use that spelling.
	 */
	final static class IlvDirectCL extends IltLinkShapeType.IlvDirectLinkShapeType
	{
		/**
		 * Lower-case singleton field. It is shared the same way as the INSTANCE fields above.
		 */
		final static IltLinkShapeType instance = new IltLinkShapeType.IlvDirectCL();

		@Override
		int getFromSide()
		{
			return 16;
		}

		@Override
        int getToSide()
		{
			return 1;
		}
	}

	/**
	 * Start code 16, end code 2. It differs from IlvDirectCL only in the end code.
	 */
	final static class IlvDirectCR extends IltLinkShapeType.IlvDirectLinkShapeType
	{
		final static IltLinkShapeType instance = new IltLinkShapeType.IlvDirectCR();

		@Override
		int getFromSide()
		{
			return 16;
		}

		@Override
        int getToSide()
		{
			return 2;
		}
	}

	/**
	 * Start code 16, end code 4.
	 */
	final static class IlvDirectCT extends IltLinkShapeType.IlvDirectLinkShapeType
	{
		final static IltLinkShapeType instance = new IltLinkShapeType.IlvDirectCT();

		@Override
		int getFromSide()
		{
			return 16;
		}

		@Override
        int getToSide()
		{
			return 4;
		}
	}

	/**
	 * Start code 16, end code 8.
	 */
	final static class IlvDirectCB extends IltLinkShapeType.IlvDirectLinkShapeType
	{
		final static IltLinkShapeType instance = new IltLinkShapeType.IlvDirectCB();

		@Override
		int getFromSide()
		{
			return 16;
		}

		@Override
        int getToSide()
		{
			return 8;
		}
	}

	/**
	 * Both ends use code 16. The inherited computePoints still calls moveToDefaultConnectionPoint
	 * and moveOutside on each point, so the result depends on the IltNodeSide objects the caller
	 * passes for these codes.
	 */
	final static class IlvDirectCC extends IltLinkShapeType.IlvDirectLinkShapeType
	{
		final static IltLinkShapeType instance = new IltLinkShapeType.IlvDirectCC();

		@Override
		int getFromSide()
		{
			return 16;
		}

		@Override
        int getToSide()
		{
			return 16;
		}
	}

	/**
	 * Reverse of IlvDirectCL: code 1 at the start and 16 at the end.
	 */
	final static class IlvDirectLC extends IltLinkShapeType.IlvDirectLinkShapeType
	{
		final static IltLinkShapeType instance = new IltLinkShapeType.IlvDirectLC();

		@Override
		int getFromSide()
		{
			return 1;
		}

		@Override
        int getToSide()
		{
			return 16;
		}
	}

	/**
	 * Reverse of IlvDirectCB: code 8 at the start and 16 at the end.
	 */
	final static class IlvDirectBC extends IltLinkShapeType.IlvDirectLinkShapeType
	{
		final static IltLinkShapeType instance = new IltLinkShapeType.IlvDirectBC();

		@Override
		int getFromSide()
		{
			return 8;
		}

		@Override
        int getToSide()
		{
			return 16;
		}
	}

	/**
	 * Reverse of IlvDirectCR: code 2 at the start and 16 at the end.
	 */
	final static class IlvDirectRC extends IltLinkShapeType.IlvDirectLinkShapeType
	{
		final static IltLinkShapeType instance = new IltLinkShapeType.IlvDirectRC();

		@Override
		int getFromSide()
		{
			return 2;
		}

		@Override
        int getToSide()
		{
			return 16;
		}
	}

	/**
	 * Reverse of IlvDirectCT: code 4 at the start and 16 at the end.
	 */
	final static class IlvDirectTC extends IltLinkShapeType.IlvDirectLinkShapeType
	{
		final static IltLinkShapeType instance = new IltLinkShapeType.IlvDirectTC();

		@Override
		int getFromSide()
		{
			return 4;
		}

		@Override
        int getToSide()
		{
			return 16;
		}
	}

	/**
	 * Shared base of every Direct class. It fixes both isOrthogonal and computePoints as final, so
	 * subclasses supply only the two side codes.
	 */
	static abstract class IlvDirectLinkShapeType extends IltLinkShapeType
	{
		@Override
		final boolean isOrthogonal()
		{
			// Always false for this family. The two points it computes are placed independently,
			// so they need not share an x or a y.
			return false;
		}

		/**
		 * Returns a new two-element array: index 0 is the start point and index 1 is the end
		 * point. Each point is positioned by its own IltNodeSide on its own rectangle and then
		 * adjusted with side_margin.
		 */
		@Override
		final IlvPoint[] computePoints(IlvPoint[] points,
				IlvRect fromLayoutRect,
				IlvRect toLayoutRect,
				IltNodeSide fromSide,
				IltNodeSide toSide,
				float side_margin)
		{

			// The test holds for null and for any array, because a length is never negative. The
			// caller's array is therefore never written to, and its contents do not affect the
			// result.
			if (points == null || points.length >= 0)
			{
				points = new IlvPoint[2];
			}

			// The start point is first placed by fromSide on fromLayoutRect. moveOutside then
			// adjusts that placed position, so the two calls must stay in this order.
			IlvPoint p1 = new IlvPoint();
			fromSide.moveToDefaultConnectionPoint(p1,
					fromLayoutRect);
			fromSide.moveOutside(p1,
					side_margin);
			points[0] = p1;

			// The end point is built the same way from toSide and toLayoutRect. It never reads p1,
			// so the two ends cannot influence each other.
			IlvPoint p2 = new IlvPoint();
			toSide.moveToDefaultConnectionPoint(p2,
					toLayoutRect);
			toSide.moveOutside(p2,
					side_margin);
			points[1] = p2;

			return points;
		}
	}

	/**
	 * Base for every bent family. It only fixes isOrthogonal to true and leaves the side codes and
	 * computePoints to subclasses.
	 */
	static abstract class IlvOrthogonalLinkShapeType extends IltLinkShapeType
	{
		@Override
		final boolean isOrthogonal()
		{
			// Final, so no one-, two- or three-bend class, including the self-link ones, can
			// report itself as non-orthogonal.
			return true;
		}
	}

	/**
	 * Adds nothing of its own. The concrete one-bend classes reach it through IlvOneBendTBLR or
	 * IlvOneBendLRTB, which choose how the corner is taken.
	 */
	static abstract class IlvOneBendLinkShapeType extends IltLinkShapeType.IlvOrthogonalLinkShapeType
	{
	}

	/**
	 * Start code 4, end code 1. Through IlvOneBendTBLR, the corner takes its x from the start
	 * connection point and its y from the end connection point.
	 */
	final static class IlvOneBendTL extends IltLinkShapeType.IlvOneBendTBLR
	{
		final static IltLinkShapeType instance = new IltLinkShapeType.IlvOneBendTL();

		@Override
		int getFromSide()
		{
			return 4;
		}

		@Override
        int getToSide()
		{
			return 1;
		}
	}

	/**
	 * Start code 4, end code 2, with the same corner rule as IlvOneBendTL.
	 */
	final static class IlvOneBendTR extends IltLinkShapeType.IlvOneBendTBLR
	{
		final static IltLinkShapeType instance = new IltLinkShapeType.IlvOneBendTR();

		@Override
		int getFromSide()
		{
			return 4;
		}

		@Override
        int getToSide()
		{
			return 2;
		}
	}

	/**
	 * Start code 8, end code 1. It uses the IlvOneBendTBLR corner rule, like the other classes
	 * whose start code is 4 or 8.
	 */
	final static class IlvOneBendBL extends IltLinkShapeType.IlvOneBendTBLR
	{
		final static IltLinkShapeType instance = new IltLinkShapeType.IlvOneBendBL();

		@Override
		int getFromSide()
		{
			return 8;
		}

		@Override
        int getToSide()
		{
			return 1;
		}
	}

	/**
	 * Start code 8, end code 2, with the IlvOneBendTBLR corner.
	 */
	final static class IlvOneBendBR extends IltLinkShapeType.IlvOneBendTBLR
	{
		final static IltLinkShapeType instance = new IltLinkShapeType.IlvOneBendBR();

		@Override
		int getFromSide()
		{
			return 8;
		}

		@Override
        int getToSide()
		{
			return 2;
		}
	}

	/**
	 * Start code 1, end code 4. Through IlvOneBendLRTB, the corner takes its y from the start
	 * connection point and its x from the end connection point.
	 */
	final static class IlvOneBendLT extends IltLinkShapeType.IlvOneBendLRTB
	{
		final static IltLinkShapeType instance = new IltLinkShapeType.IlvOneBendLT();

		@Override
		int getFromSide()
		{
			return 1;
		}

		@Override
        int getToSide()
		{
			return 4;
		}
	}

	/**
	 * Start code 1, end code 8, with the IlvOneBendLRTB corner.
	 */
	final static class IlvOneBendLB extends IltLinkShapeType.IlvOneBendLRTB
	{
		final static IltLinkShapeType instance = new IltLinkShapeType.IlvOneBendLB();

		@Override
		int getFromSide()
		{
			return 1;
		}

		@Override
        int getToSide()
		{
			return 8;
		}
	}

	/**
	 * Start code 2, end code 4. The start codes 1 and 2 are exactly the ones that use
	 * IlvOneBendLRTB.
	 */
	final static class IlvOneBendRT extends IltLinkShapeType.IlvOneBendLRTB
	{
		final static IltLinkShapeType instance = new IltLinkShapeType.IlvOneBendRT();

		@Override
		int getFromSide()
		{
			return 2;
		}

		@Override
        int getToSide()
		{
			return 4;
		}
	}

	/**
	 * Start code 2, end code 8, with the IlvOneBendLRTB corner.
	 */
	final static class IlvOneBendRB extends IltLinkShapeType.IlvOneBendLRTB
	{
		final static IltLinkShapeType instance = new IltLinkShapeType.IlvOneBendRB();

		@Override
		int getFromSide()
		{
			return 2;
		}

		@Override
        int getToSide()
		{
			return 8;
		}
	}

	/**
	 * Computes the single corner of an L-shaped path. The corner's x comes from the start
	 * connection point and its y from the end connection point. Example: start point (30, 10) and
	 * end point (80, 50) give the corner (30, 50). No moveOutside call is made, so side_margin
	 * does not affect this corner.
	 */
	static abstract class IlvOneBendTBLR extends IltLinkShapeType.IlvOneBendLinkShapeType
	{
		@Override
        IlvPoint[] computePoints(IlvPoint[] points,
				IlvRect fromLayoutRect,
				IlvRect toLayoutRect,
				IltNodeSide fromSide,
				IltNodeSide toSide,
				float side_margin)
		{

			// A new one-element array results for any argument, including null.
			if (points == null || points.length >= 0)
			{
				points = new IlvPoint[1];
			}

			// One IlvPoint is used for both lookups. The start x must be saved before toSide
			// overwrites p1, or the corner would take both coordinates from the end point.
			IlvPoint p1 = new IlvPoint();
			fromSide.moveToDefaultConnectionPoint(p1,
					fromLayoutRect);
			float x = p1.x;
			toSide.moveToDefaultConnectionPoint(p1,
					toLayoutRect);
			// Puts back the saved start x, while keeping the y that toSide just wrote.
			p1.move(x,
					p1.y);

			points[0] = p1;

			return points;
		}
	}

	/**
	 * Counterpart of IlvOneBendTBLR with the axes swapped. The corner takes its y from the start
	 * connection point and its x from the end connection point. Example: start point (30, 10) and
	 * end point (80, 50) give the corner (80, 10).
	 */
	static abstract class IlvOneBendLRTB extends IltLinkShapeType.IlvOneBendLinkShapeType
	{
		@Override
        IlvPoint[] computePoints(IlvPoint[] points,
				IlvRect fromLayoutRect,
				IlvRect toLayoutRect,
				IltNodeSide fromSide,
				IltNodeSide toSide,
				float side_margin)
		{

			// A new one-element array results for any argument, including null.
			if (points == null || points.length >= 0)
			{
				points = new IlvPoint[1];
			}

			IlvPoint p1 = new IlvPoint();
			fromSide.moveToDefaultConnectionPoint(p1,
					fromLayoutRect);
			// The start y is saved here because the next call replaces both coordinates of p1.
			float y = p1.y;
			toSide.moveToDefaultConnectionPoint(p1,
					toLayoutRect);
			// Keeps the x written by toSide and restores the saved start y.
			p1.move(p1.x,
					y);

			points[0] = p1;

			return points;
		}
	}

	/**
	 * Adds nothing of its own. Each concrete two-bend class returns two points that share one
	 * coordinate, so the segment between them is horizontal or vertical.
	 */
	static abstract class IlvTwoBendLinkShapeType extends IltLinkShapeType.IlvOrthogonalLinkShapeType
	{
	}

	/**
	 * Both ends use code 4. The two points are lined up on the smaller of the two connection y
	 * values, after the margin adjustment.
	 */
	final static class IlvTwoBendTT extends IltLinkShapeType.IlvTwoBendLinkShapeType
	{
		final static IltLinkShapeType instance = new IltLinkShapeType.IlvTwoBendTT();

		@Override
		int getFromSide()
		{
			return 4;
		}

		@Override
        int getToSide()
		{
			return 4;
		}

		/**
		 * Both connection points are found first. Only the one with the smaller or equal y is
		 * moved with side_margin, and the other point copies that y. Example: start y 40 and end y
		 * 90 move the start point, and the end point takes the start point's adjusted y. Neither
		 * point's x is changed after the connection lookup.
		 */
		@Override
        IlvPoint[] computePoints(IlvPoint[] points,
				IlvRect fromLayoutRect,
				IlvRect toLayoutRect,
				IltNodeSide fromSide,
				IltNodeSide toSide,
				float side_margin)
		{

			if (points == null || points.length >= 0)
			{
				points = new IlvPoint[2];
			}

			points[0] = new IlvPoint();
			fromSide.moveToDefaultConnectionPoint(points[0],
					fromLayoutRect);
			points[1] = new IlvPoint();
			toSide.moveToDefaultConnectionPoint(points[1],
					toLayoutRect);

			// A tie goes to the start point, so equal y values always move the start side.
			if (points[0].y <= points[1].y)
			{
				fromSide.moveOutside(points[0],
						side_margin);
				// The y is copied after moveOutside, so the shared line includes the margin
				// adjustment rather than the raw connection y.
				points[1].y = points[0].y;
			}
			else
			{
				toSide.moveOutside(points[1],
						side_margin);
				points[0].y = points[1].y;
			}

			return points;
		}
	}

	/**
	 * Both ends use code 8. It mirrors IlvTwoBendTT, but the point with the larger y wins.
	 */
	final static class IlvTwoBendBB extends IltLinkShapeType.IlvTwoBendLinkShapeType
	{
		final static IltLinkShapeType instance = new IltLinkShapeType.IlvTwoBendBB();

		@Override
		int getFromSide()
		{
			return 8;
		}

		@Override
        int getToSide()
		{
			return 8;
		}

		@Override
        IlvPoint[] computePoints(IlvPoint[] points,
				IlvRect fromLayoutRect,
				IlvRect toLayoutRect,
				IltNodeSide fromSide,
				IltNodeSide toSide,
				float side_margin)
		{

			if (points == null || points.length >= 0)
			{
				points = new IlvPoint[2];
			}

			points[0] = new IlvPoint();
			fromSide.moveToDefaultConnectionPoint(points[0],
					fromLayoutRect);
			points[1] = new IlvPoint();
			toSide.moveToDefaultConnectionPoint(points[1],
					toLayoutRect);

			// The larger or equal y is chosen here, the opposite of IlvTwoBendTT. On a tie, the
			// start point is moved.
			if (points[0].y >= points[1].y)
			{
				fromSide.moveOutside(points[0],
						side_margin);
				points[1].y = points[0].y;
			}
			else
			{
				toSide.moveOutside(points[1],
						side_margin);
				points[0].y = points[1].y;
			}

			return points;
		}
	}

	/**
	 * Start code 8, end code 4. The two points meet on the vertical midpoint between the nodes'
	 * connection points.
	 */
	final static class IlvTwoBendBT extends IltLinkShapeType.IlvTwoBendLinkShapeType
	{
		final static IltLinkShapeType instance = new IltLinkShapeType.IlvTwoBendBT();

		@Override
		int getFromSide()
		{
			return 8;
		}

		@Override
        int getToSide()
		{
			return 4;
		}

		@Override
        IlvPoint[] computePoints(IlvPoint[] points,
				IlvRect fromLayoutRect,
				IlvRect toLayoutRect,
				IltNodeSide fromSide,
				IltNodeSide toSide,
				float side_margin)
		{

			if (points == null || points.length >= 0)
			{
				points = new IlvPoint[2];
			}

			points[0] = new IlvPoint();
			fromSide.moveToDefaultConnectionPoint(points[0],
					fromLayoutRect);
			points[1] = new IlvPoint();
			toSide.moveToDefaultConnectionPoint(points[1],
					toLayoutRect);

			// Both points take the average y, and x values are kept. Example: connection y values
			// 100 and 40 give y = 70 for both. No moveOutside call is made, so side_margin is not
			// applied.
			float y = (points[0].y + points[1].y) * 0.5f;
			points[0].y = y;
			points[1].y = y;
			return points;
		}
	}

	/**
	 * Start code 4, end code 8, using the same midpoint rule as IlvTwoBendBT.
	 */
	final static class IlvTwoBendTB extends IltLinkShapeType.IlvTwoBendLinkShapeType
	{
		final static IltLinkShapeType instance = new IltLinkShapeType.IlvTwoBendTB();

		@Override
		int getFromSide()
		{
			return 4;
		}

		@Override
        int getToSide()
		{
			return 8;
		}

		@Override
        IlvPoint[] computePoints(IlvPoint[] points,
				IlvRect fromLayoutRect,
				IlvRect toLayoutRect,
				IltNodeSide fromSide,
				IltNodeSide toSide,
				float side_margin)
		{

			if (points == null || points.length >= 0)
			{
				points = new IlvPoint[2];
			}

			points[0] = new IlvPoint();
			fromSide.moveToDefaultConnectionPoint(points[0],
					fromLayoutRect);
			points[1] = new IlvPoint();
			toSide.moveToDefaultConnectionPoint(points[1],
					toLayoutRect);

			// Average of the two connection y values. Example: 20 and 60 give 40 for both points.
			float y = (points[0].y + points[1].y) * 0.5f;
			points[0].y = y;
			points[1].y = y;
			return points;
		}
	}

	/**
	 * Start code 2, end code 1. The two points share the horizontal midpoint between the
	 * connection points.
	 */
	final static class IlvTwoBendRL extends IltLinkShapeType.IlvTwoBendLinkShapeType
	{
		final static IltLinkShapeType instance = new IltLinkShapeType.IlvTwoBendRL();

		@Override
		int getFromSide()
		{
			return 2;
		}

		@Override
        int getToSide()
		{
			return 1;
		}

		@Override
        IlvPoint[] computePoints(IlvPoint[] points,
				IlvRect fromLayoutRect,
				IlvRect toLayoutRect,
				IltNodeSide fromSide,
				IltNodeSide toSide,
				float side_margin)
		{

			if (points == null || points.length >= 0)
			{
				points = new IlvPoint[2];
			}

			points[0] = new IlvPoint();
			fromSide.moveToDefaultConnectionPoint(points[0],
					fromLayoutRect);
			points[1] = new IlvPoint();
			toSide.moveToDefaultConnectionPoint(points[1],
					toLayoutRect);

			// Both points take the average x, and y values are kept. Example: connection x values
			// 200 and 120 give x = 160. side_margin is not applied on this path.
			float x = (points[0].x + points[1].x) * 0.5f;
			points[0].x = x;
			points[1].x = x;
			return points;
		}
	}

	/**
	 * Start code 1, end code 2, with the same x midpoint rule as IlvTwoBendRL.
	 */
	final static class IlvTwoBendLR extends IltLinkShapeType.IlvTwoBendLinkShapeType
	{
		final static IltLinkShapeType instance = new IltLinkShapeType.IlvTwoBendLR();

		@Override
		int getFromSide()
		{
			return 1;
		}

		@Override
        int getToSide()
		{
			return 2;
		}

		@Override
        IlvPoint[] computePoints(IlvPoint[] points,
				IlvRect fromLayoutRect,
				IlvRect toLayoutRect,
				IltNodeSide fromSide,
				IltNodeSide toSide,
				float side_margin)
		{

			if (points == null || points.length >= 0)
			{
				points = new IlvPoint[2];
			}

			points[0] = new IlvPoint();
			fromSide.moveToDefaultConnectionPoint(points[0],
					fromLayoutRect);
			points[1] = new IlvPoint();
			toSide.moveToDefaultConnectionPoint(points[1],
					toLayoutRect);

			// Average of the two connection x values. Example: 10 and 90 give 50 for both points.
			float x = (points[0].x + points[1].x) * 0.5f;
			points[0].x = x;
			points[1].x = x;
			return points;
		}
	}

	/**
	 * Both ends use code 1. It works like IlvTwoBendTT on the x axis: the point with the smaller x
	 * is moved with side_margin, and the other copies its x.
	 */
	final static class IlvTwoBendLL extends IltLinkShapeType.IlvTwoBendLinkShapeType
	{
		final static IltLinkShapeType instance = new IltLinkShapeType.IlvTwoBendLL();

		@Override
		int getFromSide()
		{
			return 1;
		}

		@Override
        int getToSide()
		{
			return 1;
		}

		@Override
        IlvPoint[] computePoints(IlvPoint[] points,
				IlvRect fromLayoutRect,
				IlvRect toLayoutRect,
				IltNodeSide fromSide,
				IltNodeSide toSide,
				float side_margin)
		{

			if (points == null || points.length >= 0)
			{
				points = new IlvPoint[2];
			}

			points[0] = new IlvPoint();
			fromSide.moveToDefaultConnectionPoint(points[0],
					fromLayoutRect);
			points[1] = new IlvPoint();
			toSide.moveToDefaultConnectionPoint(points[1],
					toLayoutRect);

			// A tie goes to the start point. Only one point gets moveOutside, so the other keeps
			// its connection y and takes the shared x.
			if (points[0].x <= points[1].x)
			{
				fromSide.moveOutside(points[0],
						side_margin);
				points[1].x = points[0].x;
			}
			else
			{
				toSide.moveOutside(points[1],
						side_margin);
				points[0].x = points[1].x;
			}

			return points;
		}
	}

	/**
	 * Both ends use code 2. It mirrors IlvTwoBendLL, but the point with the larger or equal x
	 * wins.
	 */
	final static class IlvTwoBendRR extends IltLinkShapeType.IlvTwoBendLinkShapeType
	{
		final static IltLinkShapeType instance = new IltLinkShapeType.IlvTwoBendRR();

		@Override
		int getFromSide()
		{
			return 2;
		}

		@Override
        int getToSide()
		{
			return 2;
		}

		@Override
        IlvPoint[] computePoints(IlvPoint[] points,
				IlvRect fromLayoutRect,
				IlvRect toLayoutRect,
				IltNodeSide fromSide,
				IltNodeSide toSide,
				float side_margin)
		{

			if (points == null || points.length >= 0)
			{
				points = new IlvPoint[2];
			}

			points[0] = new IlvPoint();
			fromSide.moveToDefaultConnectionPoint(points[0],
					fromLayoutRect);
			points[1] = new IlvPoint();
			toSide.moveToDefaultConnectionPoint(points[1],
					toLayoutRect);

			// Larger or equal x is chosen here. Example: start x 300 and end x 250 move the start
			// point, and the end point copies its adjusted x.
			if (points[0].x >= points[1].x)
			{
				fromSide.moveOutside(points[0],
						side_margin);
				points[1].x = points[0].x;
			}
			else
			{
				toSide.moveOutside(points[1],
						side_margin);
				points[0].x = points[1].x;
			}

			return points;
		}
	}

	/**
	 * Adds nothing of its own. It groups the two-bend self-link classes, which expose their
	 * singletons as INSTANCE in upper case.
	 */
	static abstract class IlvTwoBendSelfLinkShapeType extends IltLinkShapeType.IlvTwoBendLinkShapeType
	{
	}

	/**
	 * Both ends use code 4. Unlike the other two-bend classes, it moves both points with
	 * side_margin and does not force a shared coordinate. If one rectangle is passed as both
	 * arguments, the two points coincide unless the two IltNodeSide objects differ.
	 */
	final static class IlvTwoBendSelfLinkT extends IltLinkShapeType.IlvTwoBendSelfLinkShapeType
	{
		final static IltLinkShapeType INSTANCE = new IltLinkShapeType.IlvTwoBendSelfLinkT();

		@Override
		int getFromSide()
		{
			return 4;
		}

		@Override
        int getToSide()
		{
			return 4;
		}

		/**
		 * Same steps as the direct computePoints: a connection point and a margin adjustment for
		 * each end, computed independently. It still reports isOrthogonal as true through its base
		 * classes.
		 */
		@Override
        IlvPoint[] computePoints(IlvPoint[] points,
				IlvRect fromLayoutRect,
				IlvRect toLayoutRect,
				IltNodeSide fromSide,
				IltNodeSide toSide,
				float side_margin)
		{

			if (points == null || points.length >= 0)
			{
				points = new IlvPoint[2];
			}

			IlvPoint p1 = new IlvPoint();
			fromSide.moveToDefaultConnectionPoint(p1,
					fromLayoutRect);
			fromSide.moveOutside(p1,
					side_margin);
			points[0] = p1;

			IlvPoint p2 = new IlvPoint();
			toSide.moveToDefaultConnectionPoint(p2,
					toLayoutRect);
			toSide.moveOutside(p2,
					side_margin);
			points[1] = p2;

			return points;
		}
	}

	/**
	 * Both ends use code 8. It builds its points like IlvTwoBendSelfLinkT, with each end adjusted
	 * by its own side.
	 */
	final static class IlvTwoBendSelfLinkB extends IltLinkShapeType.IlvTwoBendSelfLinkShapeType
	{
		final static IltLinkShapeType INSTANCE = new IltLinkShapeType.IlvTwoBendSelfLinkB();

		@Override
		int getFromSide()
		{
			return 8;
		}

		@Override
        int getToSide()
		{
			return 8;
		}

		/**
		 * Each point is placed and then adjusted independently. Index 0 comes from the start side
		 * and index 1 from the end side.
		 */
		@Override
        IlvPoint[] computePoints(IlvPoint[] points,
				IlvRect fromLayoutRect,
				IlvRect toLayoutRect,
				IltNodeSide fromSide,
				IltNodeSide toSide,
				float side_margin)
		{

			if (points == null || points.length >= 0)
			{
				points = new IlvPoint[2];
			}

			IlvPoint p1 = new IlvPoint();
			fromSide.moveToDefaultConnectionPoint(p1,
					fromLayoutRect);
			fromSide.moveOutside(p1,
					side_margin);
			points[0] = p1;

			IlvPoint p2 = new IlvPoint();
			toSide.moveToDefaultConnectionPoint(p2,
					toLayoutRect);
			toSide.moveOutside(p2,
					side_margin);
			points[1] = p2;

			return points;
		}
	}

	/**
	 * Both ends use code 1, with the same independent construction of the two points as
	 * IlvTwoBendSelfLinkT.
	 */
	final static class IlvTwoBendSelfLinkL extends IltLinkShapeType.IlvTwoBendSelfLinkShapeType
	{
		final static IltLinkShapeType INSTANCE = new IltLinkShapeType.IlvTwoBendSelfLinkL();

		@Override
		int getFromSide()
		{
			return 1;
		}

		@Override
        int getToSide()
		{
			return 1;
		}

		/**
		 * Neither point reads the other, so changing one side's behavior affects only its own
		 * point.
		 */
		@Override
        IlvPoint[] computePoints(IlvPoint[] points,
				IlvRect fromLayoutRect,
				IlvRect toLayoutRect,
				IltNodeSide fromSide,
				IltNodeSide toSide,
				float side_margin)
		{

			if (points == null || points.length >= 0)
			{
				points = new IlvPoint[2];
			}

			IlvPoint p1 = new IlvPoint();
			fromSide.moveToDefaultConnectionPoint(p1,
					fromLayoutRect);
			fromSide.moveOutside(p1,
					side_margin);
			points[0] = p1;

			IlvPoint p2 = new IlvPoint();
			toSide.moveToDefaultConnectionPoint(p2,
					toLayoutRect);
			toSide.moveOutside(p2,
					side_margin);
			points[1] = p2;

			return points;
		}
	}

	/**
	 * Both ends use code 2, built the same way as the other three lettered self-link classes.
	 */
	final static class IlvTwoBendSelfLinkR extends IltLinkShapeType.IlvTwoBendSelfLinkShapeType
	{
		final static IltLinkShapeType INSTANCE = new IltLinkShapeType.IlvTwoBendSelfLinkR();

		@Override
		int getFromSide()
		{
			return 2;
		}

		@Override
        int getToSide()
		{
			return 2;
		}

		/**
		 * Start point at index 0 and end point at index 1. Each is offset from its rectangle by
		 * side_margin through moveOutside.
		 */
		@Override
        IlvPoint[] computePoints(IlvPoint[] points,
				IlvRect fromLayoutRect,
				IlvRect toLayoutRect,
				IltNodeSide fromSide,
				IltNodeSide toSide,
				float side_margin)
		{

			if (points == null || points.length >= 0)
			{
				points = new IlvPoint[2];
			}

			IlvPoint p1 = new IlvPoint();
			fromSide.moveToDefaultConnectionPoint(p1,
					fromLayoutRect);
			fromSide.moveOutside(p1,
					side_margin);
			points[0] = p1;

			IlvPoint p2 = new IlvPoint();
			toSide.moveToDefaultConnectionPoint(p2,
					toLayoutRect);
			toSide.moveOutside(p2,
					side_margin);
			points[1] = p2;

			return points;
		}
	}

	/**
	 * Code 16 at both ends. Instead of calling moveOutside, it sets y directly from each
	 * rectangle's y edge minus side_margin, and keeps each connection point's x.
	 */
	final static class IlvTwoBendSelfLinkCT extends IltLinkShapeType.IlvTwoBendSelfLinkShapeType
	{
		final static IltLinkShapeType INSTANCE = new IltLinkShapeType.IlvTwoBendSelfLinkCT();

		@Override
		int getFromSide()
		{
			return 16;
		}

		@Override
        int getToSide()
		{
			return 16;
		}

		@Override
        IlvPoint[] computePoints(IlvPoint[] points,
				IlvRect fromLayoutRect,
				IlvRect toLayoutRect,
				IltNodeSide fromSide,
				IltNodeSide toSide,
				float side_margin)
		{

			if (points == null || points.length >= 0)
			{
				points = new IlvPoint[2];
			}

			IlvPoint p1 = new IlvPoint();
			fromSide.moveToDefaultConnectionPoint(p1,
					fromLayoutRect);
			// Replaces whatever y the connection point had. Example: a rectangle with y 20 and a
			// margin of 5 give y 15, whichever side object was passed.
			p1.y = fromLayoutRect.y
					- side_margin;
			points[0] = p1;

			IlvPoint p2 = new IlvPoint();
			toSide.moveToDefaultConnectionPoint(p2,
					toLayoutRect);
			// Uses toLayoutRect, so the end point's y follows the end rectangle even when the two
			// rectangles differ.
			p2.y = toLayoutRect.y
					- side_margin;
			points[1] = p2;

			return points;
		}
	}

	/**
	 * Code 16 at both ends. Both points are pushed past the rectangle's y + height edge by
	 * side_margin, and each keeps its connection x.
	 */
	final static class IlvTwoBendSelfLinkCB extends IltLinkShapeType.IlvTwoBendSelfLinkShapeType
	{
		final static IltLinkShapeType INSTANCE = new IltLinkShapeType.IlvTwoBendSelfLinkCB();

		@Override
		int getFromSide()
		{
			return 16;
		}

		@Override
        int getToSide()
		{
			return 16;
		}

		@Override
        IlvPoint[] computePoints(IlvPoint[] points,
				IlvRect fromLayoutRect,
				IlvRect toLayoutRect,
				IltNodeSide fromSide,
				IltNodeSide toSide,
				float side_margin)
		{

			if (points == null || points.length >= 0)
			{
				points = new IlvPoint[2];
			}

			IlvPoint p1 = new IlvPoint();
			fromSide.moveToDefaultConnectionPoint(p1,
					fromLayoutRect);
			// Example: y 20, height 30 and margin 5 give y 55.
			p1.y = fromLayoutRect.y + fromLayoutRect.height
					+ side_margin;
			points[0] = p1;

			IlvPoint p2 = new IlvPoint();
			toSide.moveToDefaultConnectionPoint(p2,
					toLayoutRect);
			p2.y = toLayoutRect.y + toLayoutRect.height
					+ side_margin;
			points[1] = p2;

			return points;
		}
	}

	/**
	 * Code 16 at both ends. Each point's x is set to its rectangle's x minus side_margin, and the
	 * connection y is kept.
	 */
	final static class IlvTwoBendSelfLinkCL extends IltLinkShapeType.IlvTwoBendSelfLinkShapeType
	{
		final static IltLinkShapeType INSTANCE = new IltLinkShapeType.IlvTwoBendSelfLinkCL();

		@Override
		int getFromSide()
		{
			return 16;
		}

		@Override
        int getToSide()
		{
			return 16;
		}

		@Override
        IlvPoint[] computePoints(IlvPoint[] points,
				IlvRect fromLayoutRect,
				IlvRect toLayoutRect,
				IltNodeSide fromSide,
				IltNodeSide toSide,
				float side_margin)
		{

			if (points == null || points.length >= 0)
			{
				points = new IlvPoint[2];
			}

			IlvPoint p1 = new IlvPoint();
			fromSide.moveToDefaultConnectionPoint(p1,
					fromLayoutRect);
			// Example: a rectangle x of 10 and a margin of 5 give x 5, overwriting the connection
			// point's x.
			p1.x = fromLayoutRect.x - side_margin;
			points[0] = p1;

			IlvPoint p2 = new IlvPoint();
			toSide.moveToDefaultConnectionPoint(p2,
					toLayoutRect);
			p2.x = toLayoutRect.x - side_margin;
			points[1] = p2;

			return points;
		}
	}

	/**
	 * Code 16 at both ends. Each point's x is set to x + width + side_margin of its rectangle, and
	 * the connection y is kept.
	 */
	final static class IlvTwoBendSelfLinkCR extends IltLinkShapeType.IlvTwoBendSelfLinkShapeType
	{
		final static IltLinkShapeType INSTANCE = new IltLinkShapeType.IlvTwoBendSelfLinkCR();

		@Override
		int getFromSide()
		{
			return 16;
		}

		@Override
        int getToSide()
		{
			return 16;
		}

		@Override
        IlvPoint[] computePoints(IlvPoint[] points,
				IlvRect fromLayoutRect,
				IlvRect toLayoutRect,
				IltNodeSide fromSide,
				IltNodeSide toSide,
				float side_margin)
		{

			if (points == null || points.length >= 0)
			{
				points = new IlvPoint[2];
			}

			IlvPoint p1 = new IlvPoint();
			fromSide.moveToDefaultConnectionPoint(p1,
					fromLayoutRect);
			// Example: x 10, width 40 and margin 5 give x 55.
			p1.x = fromLayoutRect.x + fromLayoutRect.width
					+ side_margin;
			points[0] = p1;

			IlvPoint p2 = new IlvPoint();
			toSide.moveToDefaultConnectionPoint(p2,
					toLayoutRect);
			p2.x = toLayoutRect.x + toLayoutRect.width
					+ side_margin;
			points[1] = p2;

			return points;
		}
	}

	/**
	 * Three-point family. Index 0 and index 2 are the adjusted start and end points, and index 1
	 * is the corner between them. For classes whose start code is 1 or 2, the corner takes the
	 * start x and the end y. For start code 4 or 8, it takes the end x and the start y.
	 */
	static abstract class IlvThreeBendLinkShapeType extends IltLinkShapeType.IlvOrthogonalLinkShapeType
	{
	}

	/**
	 * Adds nothing of its own. It groups the three-bend self-link classes, whose singletons are
	 * named INSTANCE.
	 */
	static abstract class IlvThreeBendSelfLinkShapeType extends IltLinkShapeType.IlvThreeBendLinkShapeType
	{
	}

	/**
	 * Start code 2, end code 4, with the corner at the start x and the end y.
	 */
	final static class IlvThreeBendRT extends IltLinkShapeType.IlvThreeBendLinkShapeType
	{
		final static IltLinkShapeType instance = new IltLinkShapeType.IlvThreeBendRT();

		@Override
		int getFromSide()
		{
			return 2;
		}

		@Override
        int getToSide()
		{
			return 4;
		}

		/**
		 * Both outer points are adjusted with side_margin before the corner is built. The corner
		 * must be computed last because it reads both of them. Example: adjusted start (110, 50)
		 * and adjusted end (150, 5) give the corner (110, 5).
		 */
		@Override
        IlvPoint[] computePoints(IlvPoint[] points,
				IlvRect fromLayoutRect,
				IlvRect toLayoutRect,
				IltNodeSide fromSide,
				IltNodeSide toSide,
				float side_margin)
		{

			if (points == null || points.length >= 0)
			{
				points = new IlvPoint[3];
			}

			IlvPoint fromPoint = new IlvPoint();
			fromSide.moveToDefaultConnectionPoint(fromPoint,
					fromLayoutRect);

			fromSide.moveOutside(fromPoint,
					side_margin);
			points[0] = fromPoint;

			IlvPoint toPoint = new IlvPoint();
			toSide.moveToDefaultConnectionPoint(toPoint,
					toLayoutRect);
			toSide.moveOutside(toPoint,
					side_margin);
			points[2] = toPoint;

			// The corner takes the start point's x and the end point's y. Swapping the two would
			// break the orthogonal path for this pair of codes.
			points[1] = new IlvPoint(points[0].x,
					points[2].y);
			return points;
		}
	}

	/**
	 * Variant of IlvThreeBendRT that pushes both outer points beyond the other rectangle before
	 * applying the margin.
	 */
	final static class IlvThreeBendRT_OVERLAP extends IltLinkShapeType.IlvThreeBendLinkShapeType
	{
		final static IltLinkShapeType instance = new IltLinkShapeType.IlvThreeBendRT_OVERLAP();

		@Override
		int getFromSide()
		{
			return 2;
		}

		@Override
        int getToSide()
		{
			return 4;
		}

		@Override
        IlvPoint[] computePoints(IlvPoint[] points,
				IlvRect fromLayoutRect,
				IlvRect toLayoutRect,
				IltNodeSide fromSide,
				IltNodeSide toSide,
				float side_margin)
		{

			if (points == null || points.length >= 0)
			{
				points = new IlvPoint[3];
			}

			IlvPoint fromPoint = new IlvPoint();
			fromSide.moveToDefaultConnectionPoint(fromPoint,
					fromLayoutRect);
			// The start x becomes at least the end rectangle's x + width. Example: a connection x
			// of 100 with an end rectangle at x 80 and width 60 becomes 140, and a connection x of
			// 200 stays 200.
			fromPoint.x = Math.max(fromPoint.x,
					toLayoutRect.x + toLayoutRect.width);
			fromSide.moveOutside(fromPoint,
					side_margin);
			points[0] = fromPoint;

			IlvPoint toPoint = new IlvPoint();
			toSide.moveToDefaultConnectionPoint(toPoint,
					toLayoutRect);
			// The end y becomes at most the start rectangle's y, so the end point is never below
			// that edge before its margin is applied.
			toPoint.y = Math.min(toPoint.y,
					fromLayoutRect.y);
			toSide.moveOutside(toPoint,
					side_margin);
			points[2] = toPoint;

			// Built from the clamped and adjusted outer points, with the same corner rule as
			// IlvThreeBendRT.
			points[1] = new IlvPoint(points[0].x,
					points[2].y);
			return points;
		}
	}

	/**
	 * Start code 1, end code 4. It uses the same corner rule as IlvThreeBendRT: the start x with
	 * the end y.
	 */
	final static class IlvThreeBendLT extends IltLinkShapeType.IlvThreeBendLinkShapeType
	{
		final static IltLinkShapeType instance = new IltLinkShapeType.IlvThreeBendLT();

		@Override
		int getFromSide()
		{
			return 1;
		}

		@Override
        int getToSide()
		{
			return 4;
		}

		/**
		 * Adjusts both outer points, then builds the corner from the start x and the end y.
		 * Example: (15, 60) and (70, 10) give (15, 10).
		 */
		@Override
        IlvPoint[] computePoints(IlvPoint[] points,
				IlvRect fromLayoutRect,
				IlvRect toLayoutRect,
				IltNodeSide fromSide,
				IltNodeSide toSide,
				float side_margin)
		{

			if (points == null || points.length >= 0)
			{
				points = new IlvPoint[3];
			}

			IlvPoint fromPoint = new IlvPoint();
			fromSide.moveToDefaultConnectionPoint(fromPoint,
					fromLayoutRect);

			fromSide.moveOutside(fromPoint,
					side_margin);
			points[0] = fromPoint;

			IlvPoint toPoint = new IlvPoint();
			toSide.moveToDefaultConnectionPoint(toPoint,
					toLayoutRect);
			toSide.moveOutside(toPoint,
					side_margin);
			points[2] = toPoint;

			points[1] = new IlvPoint(points[0].x,
					points[2].y);
			return points;
		}
	}

	/**
	 * Overlap variant of IlvThreeBendLT. It clamps the start x toward smaller values and the end y
	 * toward smaller values before applying the margins.
	 */
	final static class IlvThreeBendLT_OVERLAP extends IltLinkShapeType.IlvThreeBendLinkShapeType
	{
		final static IltLinkShapeType instance = new IltLinkShapeType.IlvThreeBendLT_OVERLAP();

		@Override
		int getFromSide()
		{
			return 1;
		}

		@Override
        int getToSide()
		{
			return 4;
		}

		@Override
        IlvPoint[] computePoints(IlvPoint[] points,
				IlvRect fromLayoutRect,
				IlvRect toLayoutRect,
				IltNodeSide fromSide,
				IltNodeSide toSide,
				float side_margin)
		{

			if (points == null || points.length >= 0)
			{
				points = new IlvPoint[3];
			}

			IlvPoint fromPoint = new IlvPoint();
			fromSide.moveToDefaultConnectionPoint(fromPoint,
					fromLayoutRect);
			// The start x becomes at most the end rectangle's x. Example: a connection x of 90
			// with an end rectangle at x 60 becomes 60.
			fromPoint.x = Math.min(fromPoint.x,
					toLayoutRect.x);
			fromSide.moveOutside(fromPoint,
					side_margin);
			points[0] = fromPoint;

			IlvPoint toPoint = new IlvPoint();
			toSide.moveToDefaultConnectionPoint(toPoint,
					toLayoutRect);
			// The end y becomes at most the start rectangle's y.
			toPoint.y = Math.min(toPoint.y,
					fromLayoutRect.y);
			toSide.moveOutside(toPoint,
					side_margin);
			points[2] = toPoint;

			points[1] = new IlvPoint(points[0].x,
					points[2].y);
			return points;
		}
	}

	/**
	 * Start code 4, end code 2. The corner takes the end x and the start y.
	 */
	final static class IlvThreeBendTR extends IltLinkShapeType.IlvThreeBendLinkShapeType
	{
		final static IltLinkShapeType instance = new IltLinkShapeType.IlvThreeBendTR();

		@Override
		int getFromSide()
		{
			return 4;
		}

		@Override
        int getToSide()
		{
			return 2;
		}

		/**
		 * Example: adjusted start (40, 5) and adjusted end (120, 70) give the corner (120, 5).
		 */
		@Override
        IlvPoint[] computePoints(IlvPoint[] points,
				IlvRect fromLayoutRect,
				IlvRect toLayoutRect,
				IltNodeSide fromSide,
				IltNodeSide toSide,
				float side_margin)
		{

			if (points == null || points.length >= 0)
			{
				points = new IlvPoint[3];
			}

			IlvPoint fromPoint = new IlvPoint();
			fromSide.moveToDefaultConnectionPoint(fromPoint,
					fromLayoutRect);

			fromSide.moveOutside(fromPoint,
					side_margin);
			points[0] = fromPoint;

			IlvPoint toPoint = new IlvPoint();
			toSide.moveToDefaultConnectionPoint(toPoint,
					toLayoutRect);
			toSide.moveOutside(toPoint,
					side_margin);
			points[2] = toPoint;

			// The axes are the opposite of the code-1 and code-2 start classes: x is taken from
			// the end point and y from the start point.
			points[1] = new IlvPoint(points[2].x,
					points[0].y);
			return points;
		}
	}

	/**
	 * Overlap variant of IlvThreeBendTR.
	 */
	final static class IlvThreeBendTR_OVERLAP extends IltLinkShapeType.IlvThreeBendLinkShapeType
	{
		final static IltLinkShapeType instance = new IltLinkShapeType.IlvThreeBendTR_OVERLAP();

		@Override
		int getFromSide()
		{
			return 4;
		}

		@Override
        int getToSide()
		{
			return 2;
		}

		@Override
        IlvPoint[] computePoints(IlvPoint[] points,
				IlvRect fromLayoutRect,
				IlvRect toLayoutRect,
				IltNodeSide fromSide,
				IltNodeSide toSide,
				float side_margin)
		{

			if (points == null || points.length >= 0)
			{
				points = new IlvPoint[3];
			}

			IlvPoint fromPoint = new IlvPoint();
			fromSide.moveToDefaultConnectionPoint(fromPoint,
					fromLayoutRect);
			// The start y becomes at most the end rectangle's y. Example: 50 against an end
			// rectangle at y 30 becomes 30.
			fromPoint.y = Math.min(fromPoint.y,
					toLayoutRect.y);
			fromSide.moveOutside(fromPoint,
					side_margin);
			points[0] = fromPoint;

			IlvPoint toPoint = new IlvPoint();
			toSide.moveToDefaultConnectionPoint(toPoint,
					toLayoutRect);
			// The end x becomes at least the start rectangle's x + width. Example: a start
			// rectangle at x 10 with width 40 lifts an end x of 35 to 50.
			toPoint.x = Math.max(toPoint.x,
					fromLayoutRect.x + fromLayoutRect.width);
			toSide.moveOutside(toPoint,
					side_margin);
			points[2] = toPoint;

			points[1] = new IlvPoint(points[2].x,
					points[0].y);
			return points;
		}
	}

	/**
	 * Start code 1, end code 8. The corner takes the start x and the end y.
	 */
	final static class IlvThreeBendLB extends IltLinkShapeType.IlvThreeBendLinkShapeType
	{
		final static IltLinkShapeType instance = new IltLinkShapeType.IlvThreeBendLB();

		@Override
		int getFromSide()
		{
			return 1;
		}

		@Override
        int getToSide()
		{
			return 8;
		}

		/**
		 * Both outer points are adjusted with side_margin, and then the corner is built.
		 */
		@Override
        IlvPoint[] computePoints(IlvPoint[] points,
				IlvRect fromLayoutRect,
				IlvRect toLayoutRect,
				IltNodeSide fromSide,
				IltNodeSide toSide,
				float side_margin)
		{

			if (points == null || points.length >= 0)
			{
				points = new IlvPoint[3];
			}

			IlvPoint fromPoint = new IlvPoint();
			fromSide.moveToDefaultConnectionPoint(fromPoint,
					fromLayoutRect);

			fromSide.moveOutside(fromPoint,
					side_margin);
			points[0] = fromPoint;

			IlvPoint toPoint = new IlvPoint();
			toSide.moveToDefaultConnectionPoint(toPoint,
					toLayoutRect);
			toSide.moveOutside(toPoint,
					side_margin);
			points[2] = toPoint;

			points[1] = new IlvPoint(points[0].x,
					points[2].y);
			return points;
		}
	}

	/**
	 * Overlap variant of IlvThreeBendLB.
	 */
	final static class IlvThreeBendLB_OVERLAP extends IltLinkShapeType.IlvThreeBendLinkShapeType
	{
		final static IltLinkShapeType instance = new IltLinkShapeType.IlvThreeBendLB_OVERLAP();

		@Override
		int getFromSide()
		{
			return 1;
		}

		@Override
        int getToSide()
		{
			return 8;
		}

		@Override
        IlvPoint[] computePoints(IlvPoint[] points,
				IlvRect fromLayoutRect,
				IlvRect toLayoutRect,
				IltNodeSide fromSide,
				IltNodeSide toSide,
				float side_margin)
		{

			if (points == null || points.length >= 0)
			{
				points = new IlvPoint[3];
			}

			IlvPoint fromPoint = new IlvPoint();
			fromSide.moveToDefaultConnectionPoint(fromPoint,
					fromLayoutRect);
			// The start x becomes at most the end rectangle's x.
			fromPoint.x = Math.min(fromPoint.x,
					toLayoutRect.x);
			fromSide.moveOutside(fromPoint,
					side_margin);
			points[0] = fromPoint;

			IlvPoint toPoint = new IlvPoint();
			toSide.moveToDefaultConnectionPoint(toPoint,
					toLayoutRect);
			// The end y becomes at least the start rectangle's y + height. Example: y 20 and
			// height 30 lift an end y of 35 to 50.
			toPoint.y = Math.max(toPoint.y,
					fromLayoutRect.y + fromLayoutRect.height);
			toSide.moveOutside(toPoint,
					side_margin);
			points[2] = toPoint;

			points[1] = new IlvPoint(points[0].x,
					points[2].y);
			return points;
		}
	}

	/**
	 * Start code 2, end code 8. The corner takes the start x and the end y.
	 */
	final static class IlvThreeBendRB extends IltLinkShapeType.IlvThreeBendLinkShapeType
	{
		final static IltLinkShapeType instance = new IltLinkShapeType.IlvThreeBendRB();

		@Override
		int getFromSide()
		{
			return 2;
		}

		@Override
        int getToSide()
		{
			return 8;
		}

		/**
		 * Same point order as the other three-bend classes: start, corner, end. Only the corner's
		 * axes depend on the class.
		 */
		@Override
        IlvPoint[] computePoints(IlvPoint[] points,
				IlvRect fromLayoutRect,
				IlvRect toLayoutRect,
				IltNodeSide fromSide,
				IltNodeSide toSide,
				float side_margin)
		{

			if (points == null || points.length >= 0)
			{
				points = new IlvPoint[3];
			}

			IlvPoint fromPoint = new IlvPoint();
			fromSide.moveToDefaultConnectionPoint(fromPoint,
					fromLayoutRect);

			fromSide.moveOutside(fromPoint,
					side_margin);
			points[0] = fromPoint;

			IlvPoint toPoint = new IlvPoint();
			toSide.moveToDefaultConnectionPoint(toPoint,
					toLayoutRect);
			toSide.moveOutside(toPoint,
					side_margin);
			points[2] = toPoint;

			points[1] = new IlvPoint(points[0].x,
					points[2].y);
			return points;
		}
	}

	/**
	 * Overlap variant of IlvThreeBendRB. Both clamps push the points toward larger values.
	 */
	final static class IlvThreeBendRB_OVERLAP extends IltLinkShapeType.IlvThreeBendLinkShapeType
	{
		final static IltLinkShapeType instance = new IltLinkShapeType.IlvThreeBendRB_OVERLAP();

		@Override
		int getFromSide()
		{
			return 2;
		}

		@Override
        int getToSide()
		{
			return 8;
		}

		@Override
        IlvPoint[] computePoints(IlvPoint[] points,
				IlvRect fromLayoutRect,
				IlvRect toLayoutRect,
				IltNodeSide fromSide,
				IltNodeSide toSide,
				float side_margin)
		{

			if (points == null || points.length >= 0)
			{
				points = new IlvPoint[3];
			}

			IlvPoint fromPoint = new IlvPoint();
			fromSide.moveToDefaultConnectionPoint(fromPoint,
					fromLayoutRect);
			// The start x becomes at least the end rectangle's x + width.
			fromPoint.x = Math.max(fromPoint.x,
					toLayoutRect.x + toLayoutRect.width);
			fromSide.moveOutside(fromPoint,
					side_margin);
			points[0] = fromPoint;

			IlvPoint toPoint = new IlvPoint();
			toSide.moveToDefaultConnectionPoint(toPoint,
					toLayoutRect);
			// The end y becomes at least the start rectangle's y + height.
			toPoint.y = Math.max(toPoint.y,
					fromLayoutRect.y + fromLayoutRect.height);
			toSide.moveOutside(toPoint,
					side_margin);
			points[2] = toPoint;

			points[1] = new IlvPoint(points[0].x,
					points[2].y);
			return points;
		}
	}

	/**
	 * Start code 8, end code 2. The corner takes the end x and the start y.
	 */
	final static class IlvThreeBendBR extends IltLinkShapeType.IlvThreeBendLinkShapeType
	{
		final static IltLinkShapeType instance = new IltLinkShapeType.IlvThreeBendBR();

		@Override
		int getFromSide()
		{
			return 8;
		}

		@Override
        int getToSide()
		{
			return 2;
		}

		/**
		 * Example: adjusted start (30, 90) and adjusted end (100, 20) give the corner (100, 90).
		 */
		@Override
        IlvPoint[] computePoints(IlvPoint[] points,
				IlvRect fromLayoutRect,
				IlvRect toLayoutRect,
				IltNodeSide fromSide,
				IltNodeSide toSide,
				float side_margin)
		{

			if (points == null || points.length >= 0)
			{
				points = new IlvPoint[3];
			}

			IlvPoint fromPoint = new IlvPoint();
			fromSide.moveToDefaultConnectionPoint(fromPoint,
					fromLayoutRect);

			fromSide.moveOutside(fromPoint,
					side_margin);
			points[0] = fromPoint;

			IlvPoint toPoint = new IlvPoint();
			toSide.moveToDefaultConnectionPoint(toPoint,
					toLayoutRect);
			toSide.moveOutside(toPoint,
					side_margin);
			points[2] = toPoint;

			points[1] = new IlvPoint(points[2].x,
					points[0].y);
			return points;
		}
	}

	/**
	 * Overlap variant of IlvThreeBendBR.
	 */
	final static class IlvThreeBendBR_OVERLAP extends IltLinkShapeType.IlvThreeBendLinkShapeType
	{
		final static IltLinkShapeType instance = new IltLinkShapeType.IlvThreeBendBR_OVERLAP();

		@Override
		int getFromSide()
		{
			return 8;
		}

		@Override
        int getToSide()
		{
			return 2;
		}

		@Override
        IlvPoint[] computePoints(IlvPoint[] points,
				IlvRect fromLayoutRect,
				IlvRect toLayoutRect,
				IltNodeSide fromSide,
				IltNodeSide toSide,
				float side_margin)
		{

			if (points == null || points.length >= 0)
			{
				points = new IlvPoint[3];
			}

			IlvPoint fromPoint = new IlvPoint();
			fromSide.moveToDefaultConnectionPoint(fromPoint,
					fromLayoutRect);
			// The start y becomes at least the end rectangle's y + height.
			fromPoint.y = Math.max(fromPoint.y,
					toLayoutRect.y + toLayoutRect.height);
			fromSide.moveOutside(fromPoint,
					side_margin);
			points[0] = fromPoint;

			IlvPoint toPoint = new IlvPoint();
			toSide.moveToDefaultConnectionPoint(toPoint,
					toLayoutRect);
			// The end x becomes at least the start rectangle's x + width.
			toPoint.x = Math.max(toPoint.x,
					fromLayoutRect.x + fromLayoutRect.width);
			toSide.moveOutside(toPoint,
					side_margin);
			points[2] = toPoint;

			points[1] = new IlvPoint(points[2].x,
					points[0].y);
			return points;
		}
	}

	/**
	 * Start code 8, end code 1. The corner takes the end x and the start y.
	 */
	final static class IlvThreeBendBL extends IltLinkShapeType.IlvThreeBendLinkShapeType
	{
		final static IltLinkShapeType instance = new IltLinkShapeType.IlvThreeBendBL();

		@Override
		int getFromSide()
		{
			return 8;
		}

		@Override
        int getToSide()
		{
			return 1;
		}

		/**
		 * Outer points are adjusted independently, and the corner joins them along the axes named
		 * for start code 8.
		 */
		@Override
        IlvPoint[] computePoints(IlvPoint[] points,
				IlvRect fromLayoutRect,
				IlvRect toLayoutRect,
				IltNodeSide fromSide,
				IltNodeSide toSide,
				float side_margin)
		{

			if (points == null || points.length >= 0)
			{
				points = new IlvPoint[3];
			}

			IlvPoint fromPoint = new IlvPoint();
			fromSide.moveToDefaultConnectionPoint(fromPoint,
					fromLayoutRect);

			fromSide.moveOutside(fromPoint,
					side_margin);
			points[0] = fromPoint;

			IlvPoint toPoint = new IlvPoint();
			toSide.moveToDefaultConnectionPoint(toPoint,
					toLayoutRect);
			toSide.moveOutside(toPoint,
					side_margin);
			points[2] = toPoint;

			points[1] = new IlvPoint(points[2].x,
					points[0].y);
			return points;
		}
	}

	/**
	 * Overlap variant of IlvThreeBendBL.
	 */
	final static class IlvThreeBendBL_OVERLAP extends IltLinkShapeType.IlvThreeBendLinkShapeType
	{
		final static IltLinkShapeType instance = new IltLinkShapeType.IlvThreeBendBL_OVERLAP();

		@Override
		int getFromSide()
		{
			return 8;
		}

		@Override
        int getToSide()
		{
			return 1;
		}

		@Override
        IlvPoint[] computePoints(IlvPoint[] points,
				IlvRect fromLayoutRect,
				IlvRect toLayoutRect,
				IltNodeSide fromSide,
				IltNodeSide toSide,
				float side_margin)
		{

			if (points == null || points.length >= 0)
			{
				points = new IlvPoint[3];
			}

			IlvPoint fromPoint = new IlvPoint();
			fromSide.moveToDefaultConnectionPoint(fromPoint,
					fromLayoutRect);
			// The start y becomes at least the end rectangle's y + height.
			fromPoint.y = Math.max(fromPoint.y,
					toLayoutRect.y + toLayoutRect.height);
			fromSide.moveOutside(fromPoint,
					side_margin);
			points[0] = fromPoint;

			IlvPoint toPoint = new IlvPoint();
			toSide.moveToDefaultConnectionPoint(toPoint,
					toLayoutRect);
			// The end x becomes at most the start rectangle's x.
			toPoint.x = Math.min(toPoint.x,
					fromLayoutRect.x);
			toSide.moveOutside(toPoint,
					side_margin);
			points[2] = toPoint;

			points[1] = new IlvPoint(points[2].x,
					points[0].y);
			return points;
		}
	}

	/**
	 * Start code 4, end code 1. The corner takes the end x and the start y.
	 */
	final static class IlvThreeBendTL extends IltLinkShapeType.IlvThreeBendLinkShapeType
	{
		final static IltLinkShapeType instance = new IltLinkShapeType.IlvThreeBendTL();

		@Override
		int getFromSide()
		{
			return 4;
		}

		@Override
        int getToSide()
		{
			return 1;
		}

		/**
		 * Example: adjusted start (60, 5) and adjusted end (8, 45) give the corner (8, 5).
		 */
		@Override
        IlvPoint[] computePoints(IlvPoint[] points,
				IlvRect fromLayoutRect,
				IlvRect toLayoutRect,
				IltNodeSide fromSide,
				IltNodeSide toSide,
				float side_margin)
		{

			if (points == null || points.length >= 0)
			{
				points = new IlvPoint[3];
			}

			IlvPoint fromPoint = new IlvPoint();
			fromSide.moveToDefaultConnectionPoint(fromPoint,
					fromLayoutRect);
			fromSide.moveOutside(fromPoint,
					side_margin);
			points[0] = fromPoint;

			IlvPoint toPoint = new IlvPoint();
			toSide.moveToDefaultConnectionPoint(toPoint,
					toLayoutRect);
			toSide.moveOutside(toPoint,
					side_margin);
			points[2] = toPoint;

			points[1] = new IlvPoint(points[2].x,
					points[0].y);
			return points;
		}
	}

	/**
	 * Overlap variant of IlvThreeBendTL. Both clamps push the points toward smaller values.
	 */
	final static class IlvThreeBendTL_OVERLAP extends IltLinkShapeType.IlvThreeBendLinkShapeType
	{
		final static IltLinkShapeType instance = new IltLinkShapeType.IlvThreeBendTL_OVERLAP();

		@Override
		int getFromSide()
		{
			return 4;
		}

		@Override
        int getToSide()
		{
			return 1;
		}

		@Override
        IlvPoint[] computePoints(IlvPoint[] points,
				IlvRect fromLayoutRect,
				IlvRect toLayoutRect,
				IltNodeSide fromSide,
				IltNodeSide toSide,
				float side_margin)
		{

			if (points == null || points.length >= 0)
			{
				points = new IlvPoint[3];
			}

			IlvPoint fromPoint = new IlvPoint();
			fromSide.moveToDefaultConnectionPoint(fromPoint,
					fromLayoutRect);
			// The start y becomes at most the end rectangle's y.
			fromPoint.y = Math.min(fromPoint.y,
					toLayoutRect.y);
			fromSide.moveOutside(fromPoint,
					side_margin);
			points[0] = fromPoint;

			IlvPoint toPoint = new IlvPoint();
			toSide.moveToDefaultConnectionPoint(toPoint,
					toLayoutRect);
			// The end x becomes at most the start rectangle's x.
			toPoint.x = Math.min(toPoint.x,
					fromLayoutRect.x);
			toSide.moveOutside(toPoint,
					side_margin);
			points[2] = toPoint;

			points[1] = new IlvPoint(points[2].x,
					points[0].y);
			return points;
		}
	}

	/**
	 * Start code 2, end code 8. It computes exactly like IlvThreeBendRB but reports the self-link
	 * base type.
	 */
	final static class IlvThreeBendSelfLinkRB extends IltLinkShapeType.IlvThreeBendSelfLinkShapeType
	{
		final static IltLinkShapeType INSTANCE = new IltLinkShapeType.IlvThreeBendSelfLinkRB();

		@Override
		int getFromSide()
		{
			return 2;
		}

		@Override
        int getToSide()
		{
			return 8;
		}

		/**
		 * Corner from the start x and the end y. If one rectangle is passed twice, the path goes
		 * around that rectangle's corner, depending on what the two side objects do.
		 */
		@Override
        IlvPoint[] computePoints(IlvPoint[] points,
				IlvRect fromLayoutRect,
				IlvRect toLayoutRect,
				IltNodeSide fromSide,
				IltNodeSide toSide,
				float side_margin)
		{

			if (points == null || points.length >= 0)
			{
				points = new IlvPoint[3];
			}

			IlvPoint fromPoint = new IlvPoint();
			fromSide.moveToDefaultConnectionPoint(fromPoint,
					fromLayoutRect);

			fromSide.moveOutside(fromPoint,
					side_margin);
			points[0] = fromPoint;

			IlvPoint toPoint = new IlvPoint();
			toSide.moveToDefaultConnectionPoint(toPoint,
					toLayoutRect);
			toSide.moveOutside(toPoint,
					side_margin);
			points[2] = toPoint;

			points[1] = new IlvPoint(points[0].x,
					points[2].y);
			return points;
		}
	}

	/**
	 * Start code 8, end code 1. It computes like IlvThreeBendBL, with the corner at the end x and
	 * the start y.
	 */
	final static class IlvThreeBendSelfLinkBL extends IltLinkShapeType.IlvThreeBendSelfLinkShapeType
	{
		final static IltLinkShapeType INSTANCE = new IltLinkShapeType.IlvThreeBendSelfLinkBL();

		@Override
		int getFromSide()
		{
			return 8;
		}

		@Override
        int getToSide()
		{
			return 1;
		}

		/**
		 * Both outer points are adjusted with side_margin, and the corner joins them.
		 */
		@Override
        IlvPoint[] computePoints(IlvPoint[] points,
				IlvRect fromLayoutRect,
				IlvRect toLayoutRect,
				IltNodeSide fromSide,
				IltNodeSide toSide,
				float side_margin)
		{

			if (points == null || points.length >= 0)
			{
				points = new IlvPoint[3];
			}

			IlvPoint fromPoint = new IlvPoint();
			fromSide.moveToDefaultConnectionPoint(fromPoint,
					fromLayoutRect);

			fromSide.moveOutside(fromPoint,
					side_margin);
			points[0] = fromPoint;

			IlvPoint toPoint = new IlvPoint();
			toSide.moveToDefaultConnectionPoint(toPoint,
					toLayoutRect);
			toSide.moveOutside(toPoint,
					side_margin);
			points[2] = toPoint;

			points[1] = new IlvPoint(points[2].x,
					points[0].y);
			return points;
		}
	}

	/**
	 * Start code 4, end code 2. It computes like IlvThreeBendTR.
	 */
	final static class IlvThreeBendSelfLinkTR extends IltLinkShapeType.IlvThreeBendSelfLinkShapeType
	{
		final static IltLinkShapeType INSTANCE = new IltLinkShapeType.IlvThreeBendSelfLinkTR();

		@Override
		int getFromSide()
		{
			return 4;
		}

		@Override
        int getToSide()
		{
			return 2;
		}

		/**
		 * Corner from the end x and the start y, built only after both outer points are final.
		 */
		@Override
        IlvPoint[] computePoints(IlvPoint[] points,
				IlvRect fromLayoutRect,
				IlvRect toLayoutRect,
				IltNodeSide fromSide,
				IltNodeSide toSide,
				float side_margin)
		{

			if (points == null || points.length >= 0)
			{
				points = new IlvPoint[3];
			}

			IlvPoint fromPoint = new IlvPoint();
			fromSide.moveToDefaultConnectionPoint(fromPoint,
					fromLayoutRect);

			fromSide.moveOutside(fromPoint,
					side_margin);
			points[0] = fromPoint;

			IlvPoint toPoint = new IlvPoint();
			toSide.moveToDefaultConnectionPoint(toPoint,
					toLayoutRect);
			toSide.moveOutside(toPoint,
					side_margin);
			points[2] = toPoint;

			points[1] = new IlvPoint(points[2].x,
					points[0].y);
			return points;
		}
	}

	/**
	 * Start code 1, end code 4. It computes like IlvThreeBendLT.
	 */
	final static class IlvThreeBendSelfLinkLT extends IltLinkShapeType.IlvThreeBendSelfLinkShapeType
	{
		final static IltLinkShapeType INSTANCE = new IltLinkShapeType.IlvThreeBendSelfLinkLT();

		@Override
		int getFromSide()
		{
			return 1;
		}

		@Override
        int getToSide()
		{
			return 4;
		}

		/**
		 * Corner from the start x and the end y.
		 */
		@Override
        IlvPoint[] computePoints(IlvPoint[] points,
				IlvRect fromLayoutRect,
				IlvRect toLayoutRect,
				IltNodeSide fromSide,
				IltNodeSide toSide,
				float side_margin)
		{

			if (points == null || points.length >= 0)
			{
				points = new IlvPoint[3];
			}

			IlvPoint fromPoint = new IlvPoint();
			fromSide.moveToDefaultConnectionPoint(fromPoint,
					fromLayoutRect);

			fromSide.moveOutside(fromPoint,
					side_margin);
			points[0] = fromPoint;

			IlvPoint toPoint = new IlvPoint();
			toSide.moveToDefaultConnectionPoint(toPoint,
					toLayoutRect);
			toSide.moveOutside(toPoint,
					side_margin);
			points[2] = toPoint;

			points[1] = new IlvPoint(points[0].x,
					points[2].y);
			return points;
		}
	}

	/**
	 * Code 16 at both ends. The outer points are set directly from rectangle edges rather than by
	 * moveOutside: the start goes past the start rectangle's y edge, and the end goes past the end
	 * rectangle's x + width edge.
	 */
	final static class IlvThreeBendSelfLinkCTR extends IltLinkShapeType.IlvThreeBendSelfLinkShapeType
	{
		final static IltLinkShapeType INSTANCE = new IltLinkShapeType.IlvThreeBendSelfLinkCTR();

		@Override
		int getFromSide()
		{
			return 16;
		}

		@Override
        int getToSide()
		{
			return 16;
		}

		/**
		 * Example: one rectangle at (10, 20), size 40 by 30, margin 5. The start y is 15, the end
		 * x is 55, and the corner is (55, 15).
		 */
		@Override
        IlvPoint[] computePoints(IlvPoint[] points,
				IlvRect fromLayoutRect,
				IlvRect toLayoutRect,
				IltNodeSide fromSide,
				IltNodeSide toSide,
				float side_margin)
		{

			if (points == null || points.length >= 0)
			{
				points = new IlvPoint[3];
			}

			IlvPoint p1 = new IlvPoint();
			fromSide.moveToDefaultConnectionPoint(p1,
					fromLayoutRect);
			// Overwrites the connection y and keeps its x.
			p1.y = fromLayoutRect.y
					- side_margin;
			points[0] = p1;

			IlvPoint p3 = new IlvPoint();
			toSide.moveToDefaultConnectionPoint(p3,
					toLayoutRect);
			// Overwrites the connection x and keeps its y.
			p3.x = toLayoutRect.x + toLayoutRect.width
					+ side_margin;
			points[2] = p3;

			// The corner takes the end x and the start y, so it sits beyond both edges at once.
			points[1] = new IlvPoint(points[2].x,
					points[0].y);
			return points;
		}
	}

	/**
	 * Code 16 at both ends. The start goes past the x + width edge, the end goes past the y +
	 * height edge, and the corner takes the start x and the end y.
	 */
	final static class IlvThreeBendSelfLinkCRB extends IltLinkShapeType.IlvThreeBendSelfLinkShapeType
	{
		final static IltLinkShapeType INSTANCE = new IltLinkShapeType.IlvThreeBendSelfLinkCRB();

		@Override
		int getFromSide()
		{
			return 16;
		}

		@Override
        int getToSide()
		{
			return 16;
		}

		/**
		 * With the rectangle (10, 20, 40, 30) and margin 5: the start x is 55, the end y is 55,
		 * and the corner is (55, 55).
		 */
		@Override
        IlvPoint[] computePoints(IlvPoint[] points,
				IlvRect fromLayoutRect,
				IlvRect toLayoutRect,
				IltNodeSide fromSide,
				IltNodeSide toSide,
				float side_margin)
		{

			if (points == null || points.length >= 0)
			{
				points = new IlvPoint[3];
			}

			IlvPoint p1 = new IlvPoint();
			fromSide.moveToDefaultConnectionPoint(p1,
					fromLayoutRect);
			p1.x = fromLayoutRect.x + fromLayoutRect.width
					+ side_margin;
			points[0] = p1;

			IlvPoint p3 = new IlvPoint();
			toSide.moveToDefaultConnectionPoint(p3,
					toLayoutRect);
			p3.y = toLayoutRect.y + toLayoutRect.height
					+ side_margin;
			points[2] = p3;

			points[1] = new IlvPoint(points[0].x,
					points[2].y);
			return points;
		}
	}

	/**
	 * Code 16 at both ends. The start goes past the y + height edge, the end goes past the x edge,
	 * and the corner takes the end x and the start y.
	 */
	final static class IlvThreeBendSelfLinkCBL extends IltLinkShapeType.IlvThreeBendSelfLinkShapeType
	{
		final static IltLinkShapeType INSTANCE = new IltLinkShapeType.IlvThreeBendSelfLinkCBL();

		@Override
		int getFromSide()
		{
			return 16;
		}

		@Override
        int getToSide()
		{
			return 16;
		}

		/**
		 * With the rectangle (10, 20, 40, 30) and margin 5: the start y is 55, the end x is 5, and
		 * the corner is (5, 55).
		 */
		@Override
        IlvPoint[] computePoints(IlvPoint[] points,
				IlvRect fromLayoutRect,
				IlvRect toLayoutRect,
				IltNodeSide fromSide,
				IltNodeSide toSide,
				float side_margin)
		{

			if (points == null || points.length >= 0)
			{
				points = new IlvPoint[3];
			}

			IlvPoint p1 = new IlvPoint();
			fromSide.moveToDefaultConnectionPoint(p1,
					fromLayoutRect);
			p1.y = fromLayoutRect.y + fromLayoutRect.height
					+ side_margin;
			points[0] = p1;

			IlvPoint p3 = new IlvPoint();
			toSide.moveToDefaultConnectionPoint(p3,
					toLayoutRect);
			p3.x = toLayoutRect.x
					- side_margin;
			points[2] = p3;

			points[1] = new IlvPoint(points[2].x,
					points[0].y);
			return points;
		}
	}

	/**
	 * Code 16 at both ends. The start goes past the x edge, the end goes past the y edge, and the
	 * corner takes the start x and the end y.
	 */
	final static class IlvThreeBendSelfLinkCLT extends IltLinkShapeType.IlvThreeBendSelfLinkShapeType
	{
		final static IltLinkShapeType INSTANCE = new IltLinkShapeType.IlvThreeBendSelfLinkCLT();

		@Override
		int getFromSide()
		{
			return 16;
		}

		@Override
        int getToSide()
		{
			return 16;
		}

		/**
		 * With the rectangle (10, 20, 40, 30) and margin 5: the start x is 5, the end y is 15, and
		 * the corner is (5, 15).
		 */
		@Override
        IlvPoint[] computePoints(IlvPoint[] points,
				IlvRect fromLayoutRect,
				IlvRect toLayoutRect,
				IltNodeSide fromSide,
				IltNodeSide toSide,
				float side_margin)
		{

			if (points == null || points.length >= 0)
			{
				points = new IlvPoint[3];
			}

			IlvPoint p1 = new IlvPoint();
			fromSide.moveToDefaultConnectionPoint(p1,
					fromLayoutRect);
			p1.x = fromLayoutRect.x
					- side_margin;
			points[0] = p1;

			IlvPoint p3 = new IlvPoint();
			toSide.moveToDefaultConnectionPoint(p3,
					toLayoutRect);
			p3.y = toLayoutRect.y
					- side_margin;
			points[2] = p3;

			points[1] = new IlvPoint(points[0].x,
					points[2].y);
			return points;
		}
	}

	/**
	 * Returns the side code of the start node.
	 */
	abstract int getFromSide();

	/**
	 * Returns the side code of the end node.
	 */
	abstract int getToSide();

	/**
	 * Returns whether the current link shape type is orthogonal.
	 * @return The status of the current link shape type.
	 */
	abstract boolean isOrthogonal();

	/**
	 * Computes the points.
	 * @param points Not reused; a new array is always returned.
	 * @param fromLayoutRect The start node layout rectangle.
	 * @param toLayoutRect The end node layout rectangle.
	 * @param fromSide The start node side.
	 * @param toSide The end node side.
	 * @param side_margin The side margin.
	 * @return The computed array of points.
	 */
	abstract IlvPoint[] computePoints(IlvPoint[] points,
			IlvRect fromLayoutRect,
			IlvRect toLayoutRect,
			IltNodeSide fromSide,
			IltNodeSide toSide,
			float side_margin);
}
