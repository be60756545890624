/*
 * Stores a width-by-height boolean grid in one row-major array, indexed x + y * width, and turns
 * its regions into outlines. getPolygons and getPolylines scan a working copy and flood-fill each
 * region of the wanted value with fill, which flips that region in the copy so it is not found
 * again. They then keep the region's edge cells with getBorder, trace those cells into an ordered
 * vertex list with the inner Point class, and drop collinear vertices. inverse and or change the
 * grid in place, while getBorder, getOutMask and fill return new masks. draw paints set cells into
 * an image of the same size.
 */
package ilog.tgo.grprim.internal;

import ilog.tgo.grprim.IltPolyline;

import java.awt.Color;
import java.awt.Polygon;
import java.awt.image.BufferedImage;
import java.util.Vector;

public class IltMask
{
	private int width;
	private int height;
	/**
	 * One entry per cell, row-major; valueAt(x, y) and every loop assume the length is width *
	 * height.
	 */
	private boolean[] cells;

	/**
	 * With copy false the given array is kept, so later writes by the caller, inverse, or, or fill
	 * are seen on both sides.
	 */
	public IltMask(int width, int height, boolean[] cells, boolean copy)
	{
		this.width = width;
		this.height = height;
		if (copy)
		{
			this.cells = new boolean[cells.length];
			System.arraycopy(cells, 0, this.cells, 0, cells.length);
		}
		else
		{
			this.cells = cells;
		}
	}

	/**
	 * A new boolean array starts all false, so the loop only has work to do when filled is true.
	 */
	public IltMask(int width, int height, boolean filled)
	{
		this.width = width;
		this.height = height;
		cells = new boolean[width * height];
		if (filled)
			for (int i = 0; i < cells.length; i++)
				cells[i] = filled;
	}

	public IltMask(IltMask mask)
	{
		this(mask.width, mask.height, mask.cells, true);
	}

	/**
	 * Flips every cell in place and returns this, so calls chain, e.g. new
	 * IltMask(m).inverse().or(other).
	 */
	public IltMask inverse()
	{
		for (int i = 0; i < cells.length; i++)
			cells[i] = !cells[i];
		return this;
	}

	/**
	 * mask is read up to this mask's length, so it needs at least as many cells.
	 */
	public IltMask or(IltMask mask)
	{
		for (int i = 0; i < cells.length; i++)
			cells[i] |= mask.cells[i];
		return this;
	}

	public boolean valueAt(int i)
	{
		return cells[i];
	}

	public boolean valueAt(int x, int y)
	{
		return cells[x + y * width];
	}

	public int getWidth()
	{
		return width;
	}

	public int getHeight()
	{
		return height;
	}

	/**
	 * Returns the live array, not a copy.
	 */
	boolean[] getCells()
	{
		return cells;
	}

	/**
	 * Marks each cell equal to value that lies on the grid edge or touches a cell of another value
	 * through one of its four sides.
	 */
	public IltMask getBorder(boolean value)
	{
		IltMask res = new IltMask(width, height, false);
		boolean c;
		int i = -1;
		for (int y = 0; y < height; y++)
		{
			for (int x = 0; x < width; x++)
			{
				i++;
				c = cells[i];
				// Each edge test comes before the read on that side and short-circuits it, e.g. at
				// x == width - 1 cells[i + 1] is never read.
				if (c == value && (x == 0 || cells[i - 1] != value || x == width - 1 || cells[i + 1] != value || y == 0 || cells[i - width] != value || y == height - 1 || cells[i + width] != value))
					res.cells[i] = true;
			}
		}
		return res;
	}

	/**
	 * Returns a mask set on every cell 4-connected, through cells equal to value, to an edge cell
	 * equal to value; enclosed regions of value stay false.
	 */
	public IltMask getOutMask(boolean value)
	{
		int i;
		IltMask res = new IltMask(width, height, false);
		IltMask marks = new IltMask(width, height, false);

		for (int y = 0; y < height; y++)
		{
			i = y * width;
			// marks is shared by every fill, so a region reached from several edge cells is filled
			// once.
			if (!marks.cells[i] && cells[i] == value)
				res.fillRegion(true, 0, y, this, marks);
			if (!marks.cells[i + width - 1] && cells[i + width - 1] == value)
				res.fillRegion(true, width - 1, y, this, marks);
		}
		// i indexes the start of the last row, used for the bottom edge.
		i = (height - 1) * width;
		for (int x = 0; x < width; x++)
		{
			if (!marks.cells[x] && cells[x] == value)
				res.fillRegion(true, x, 0, this, marks);
			if (!marks.cells[i + x] && cells[i + x] == value)
				res.fillRegion(true, x, height - 1, this, marks);
		}
		return res;
	}

	/**
	 * Gives at most one simplified outline per 4-connected region of cells equal to value, in
	 * row-major order of each region's first cell, or null when there is none.
	 */
	public Polygon[] getPolygons(boolean value)
	{
		int i;
		Vector v = new Vector();

		// fill flips each found region to !value in this copy, so the scan skips handled cells and
		// this mask stays unchanged.
		IltMask mask = new IltMask(this);
		for (int y = 0; y < height; y++)
			for (int x = 0; x < width; x++)
				if (mask.cells[x + y * width] == value)
				{
					// fill isolates the region, getBorder(true) keeps its edge cells and
					// polygonize orders them; a failed trace gives null and is skipped.
					Polygon p = mask.fill(!value, x, y).getBorder(true).polygonize();
					if (p != null)
						v.addElement(p);
				}

		if (v.size() != 0)
		{
			Polygon rl[] = new Polygon[v.size()];
			for (i = 0; i < v.size(); i++)
				rl[i] = simplifyPolygon((Polygon)v.elementAt(i));
			return rl;
		}
		return null;
	}

	/**
	 * Drops each inner vertex whose outgoing step is parallel to the last kept step, tested by a
	 * zero cross product; the end vertices always stay. Example: for (0,0),(1,0),(2,0),(2,1),
	 * steps (1,0) and (1,0) give 1*0 == 0*1, so (1,0) goes, leaving (0,0),(2,0),(2,1).
	 */
	private static Polygon simplifyPolygon(Polygon src)
	{
		if (src.npoints < 3)
			return src;
		boolean[] flags = new boolean[src.npoints];
		int flagged = 0;

		int[] xp = src.xpoints, yp = src.ypoints;
		int nxp = xp[1] - xp[0], nyp = yp[1] - yp[0];
		int cxp, cyp, ll = src.npoints - 1;
		for (int i = 1; i < ll; i++)
		{
			cxp = xp[i + 1] - xp[i];
			cyp = yp[i + 1] - yp[i];
			// Comparing with the last kept step rather than the previous one collapses a straight
			// run to its two ends; opposite steps also count as parallel.
			if (flags[i] = (nxp * cyp == nyp * cxp))
				flagged++;
			else
			{
				nxp = cxp;
				nyp = cyp;
			}
		}

		int[] nxpoints = new int[src.npoints - flagged];
		int[] nypoints = new int[src.npoints - flagged];
		int n = 0;
		for (int i = 0; i <= ll; i++)
		{
			if (!flags[i])
			{
				nxpoints[n] = src.xpoints[i];
				nypoints[n] = src.ypoints[i];
				n++;
			}
		}
		return new Polygon(nxpoints, nypoints, nxpoints.length);
	}

	/**
	 * Same scan as getPolygons, using polylinize and simplifyPolyline.
	 */
	public IltPolyline[] getPolylines(boolean value)
	{
		int i;
		Vector v = new Vector();

		IltMask mask = new IltMask(this);
		for (int y = 0; y < height; y++)
			for (int x = 0; x < width; x++)
				if (mask.cells[x + y * width] == value)
				{
					IltPolyline p = mask.fill(!value, x, y).getBorder(true).polylinize();
					if (p != null)
						v.addElement(p);
				}

		if (v.size() != 0)
		{
			IltPolyline rl[] = new IltPolyline[v.size()];
			for (i = 0; i < v.size(); i++)
				rl[i] = simplifyPolyline((IltPolyline)v.elementAt(i));
			return rl;
		}
		return null;
	}

	/**
	 * Same vertex reduction as simplifyPolygon, for IltPolyline.
	 */
	private static IltPolyline simplifyPolyline(IltPolyline src)
	{
		if (src.npoints < 3)
			return src;
		boolean[] flags = new boolean[src.npoints];
		int flagged = 0;

		int[] xp = src.xpoints, yp = src.ypoints;
		int nxp = xp[1] - xp[0], nyp = yp[1] - yp[0];
		int cxp, cyp, ll = src.npoints - 1;
		for (int i = 1; i < ll; i++)
		{
			cxp = xp[i + 1] - xp[i];
			cyp = yp[i + 1] - yp[i];
			if (flags[i] = (nxp * cyp == nyp * cxp))
				flagged++;
			else
			{
				nxp = cxp;
				nyp = cyp;
			}
		}

		int[] nxpoints = new int[src.npoints - flagged];
		int[] nypoints = new int[src.npoints - flagged];
		int n = 0;
		for (int i = 0; i <= ll; i++)
		{
			if (!flags[i])
			{
				nxpoints[n] = src.xpoints[i];
				nypoints[n] = src.ypoints[i];
				n++;
			}
		}
		return new IltPolyline(nxpoints, nypoints, nxpoints.length);
	}

	/**
	 * Returns a new mask of the 4-connected region holding (x, y) and sharing its value, and
	 * writes value into that region of this mask.
	 */
	public IltMask fill(boolean value, int x, int y)
	{
		// The copy keeps the original values, so membership is judged on it while this grid is
		// overwritten.
		IltMask mask = new IltMask(this);
		IltMask marks = new IltMask(width, height, false);
		fillRegion(value, x, y, mask, marks);
		return marks;
	}

	/**
	 * Scanline fill: writes value into this mask, compares cells of mask with the seed's value
	 * there, and records visits in marks, which also stops a cell being filled twice. It extends
	 * right from x, then left from x - 1, then recurses into matching unvisited cells above and
	 * below that span.
	 */
	private void fillRegion(boolean value, int x, int y, IltMask mask, IltMask marks)
	{
		int include = x + y * width;
		int lower;
		int upper;

		for (upper = 0; (x + upper) < width && !marks.cells[include + upper] && mask.cells[include + upper] == mask.cells[include]; upper++)
		{
			cells[include + upper] = value;
			marks.cells[include + upper] = true;
		}
		for (lower = -1; (x + lower) >= 0 && !marks.cells[include + lower] && mask.cells[include + lower] == mask.cells[include]; lower--)
		{
			cells[include + lower] = value;
			marks.cells[include + lower] = true;
		}
		// Offsets lower + 1 to upper - 1 from x form the span just filled.
		for (int i = lower + 1; i < upper; i++)
		{
			if (y < (height - 1) && !marks.cells[include + width + i] && mask.cells[include + width + i] == mask.cells[include])
				fillRegion(value, x + i, y + 1, mask, marks);
			if (y > 0 && !marks.cells[include - width + i] && mask.cells[include - width + i] == mask.cells[include])
				fillRegion(value, x + i, y - 1, mask, marks);
		}
	}

	/**
	 * Grid position whose helpers walk its eight neighbours in one fixed cycle of offsets (-1,-1),
	 * (-1,0), (-1,1), (0,1), (1,1), (1,0), (1,-1), (0,-1).
	 */
	private class Point
	{
		int x;
		int y;

		public Point(int x, int y)
		{
			this.x = x;
			this.y = y;
		}

		public String toString()
		{
			return super.toString() + "\t" + x + "\t" + y;
		}

		/**
		 * Lists set neighbours in cycle order starting after the upper-left position, or null when
		 * none is found; with two or more, the array ends with the first repeated, e.g. [s, t, s].
		 */
		public Point[] findNeighbours(IltMask mask)
		{
			Point o = new Point(x - 1, y - 1);
			Point p = null;
			Point s = findNext(o, mask);
			if (s == null)
				return null;
			Point[] neighbours = new Point[8];
			int i = 0;
			neighbours[i++] = s;
			// walk around until the first neighbour is found again
			while (!s.equals(p))
			{
				p = findNext(neighbours[i - 1], mask);
				if (p == null)
					break;
				neighbours[i++] = p;
			}
			Point[] trimmedNeighbours = new Point[i];
			for (int j = 0; j < i; j++)
				trimmedNeighbours[j] = neighbours[j];
			return trimmedNeighbours;
		}

		public boolean equals(Object obj)
		{
			if (obj instanceof Point)
				return ((Point)obj).x == x && ((Point)obj).y == y;
			return false;
		}

		/**
		 * Returns the first set, in-grid neighbour after o in the cycle, or null after a full turn
		 * back to o; o itself is never returned.
		 */
		public Point findNext(Point o, IltMask mask)
		{
			Point p = nextNeighbour(o);
			while (!p.equals(o))
			{
				if (p.x >= 0 && p.y >= 0 && p.x < mask.width && p.y < mask.height)
					if (mask.cells[p.x + p.y * width])
						return p;
				p = nextNeighbour(p);
			}
			return null;
		}

		private Point nextNeighbour(Point p)
		{
			int dx = p.x - x;
			int dy = p.y - y;
			if (dx == -1)
				if (dy == 1)
					return new Point(x, y + 1);
				else
					return new Point(x - 1, y + dy + 1);
			else if (dx == 0)
				if (dy == -1)
					return new Point(x - 1, y - 1);
				else
					return new Point(x + 1, y + 1);
			else if (dy == -1)
				return new Point(x, y - 1);
			else
				return new Point(x + 1, y + dy - 1);
		}
	}

	/**
	 * Traces from the first set cell in row-major order, trying each neighbour as the first step
	 * until a trace succeeds; a cell without neighbours becomes a one-point polygon, and if every
	 * try fails the next set cell is tried.
	 */
	private Polygon polygonize()
	{
		boolean log = false;
		Polygon poly = null;
		for (int y = 0; y < height; y++)
			for (int x = 0; x < width; x++)
				if (cells[x + y * width])
				{
					Point p = new Point(x, y);
					Point[] neighbour = p.findNeighbours(this);
					if (neighbour == null || neighbour.length == 0)
						poly = new Polygon(new int[] { p.x }, new int[] { p.y }, 1);
					else
						for (int i = 0; i < neighbour.length && poly == null; i++)
						{
							poly = traceBoundary(p, neighbour[i]);
							if (log && poly == null)
								System.out.print("o");
						}
					if (poly != null)
					{
						if (log)
							System.out.println("Succesfully polygonized !");
						return poly;
					}
					if (log)
						System.out.print(".");
				}
		if (log)
			System.out.println("Could not polygonize !");
		return null;
	}

	/**
	 * Walks from p into n; each step appends the current cell, so cells may repeat, and moves to
	 * the first set neighbour after the previous cell. It ends once every set cell has been
	 * visited; e.g. 40 set cells allow 400 steps before null.
	 */
	private Polygon traceBoundary(Point p, Point n)
	{
		int size;
		Vector points = new Vector();
		IltMask mask = new IltMask(this);
		int remaining = 0;
		for (int i = 0; i < cells.length; i++)
			if (cells[i])
				remaining++;
		// step budget; tracing gives up when it is exhausted
		int failCount = 10 * remaining;
		Point o = p;
		Point start = p;
		// Clearing visited cells only in the copy lets remaining count each cell once while
		// findNext still searches this grid.
		mask.cells[(p.x + p.y * width)] = false;
		remaining--;
		points.addElement(start);
		p = n;
		while (remaining != 0)
		{
			if (--failCount < 0)
				return null;
			if (mask.cells[(p.x + p.y * width)])
			{
				mask.cells[(p.x + p.y * width)] = false;
				remaining--;
			}
			points.addElement(p);
			Point tmp_point = p;
			p = p.findNext(o, this);
			// Dead end: step back to the previous cell, which findNext never returns.
			if (p == null)
				p = o;
			o = tmp_point;
		}
		int[] xp = new int[size = points.size()];
		int[] yp = new int[size];
		for (int i = 0; i < size; i++)
		{
			start = (Point)points.elementAt(i);
			xp[i] = start.x;
			yp[i] = start.y;
		}
		return new Polygon(xp, yp, size);
	}

	/**
	 * Same search as polygonize, returning an IltPolyline.
	 */
	private IltPolyline polylinize()
	{
		boolean log = false;
		IltPolyline poly = null;
		for (int y = 0; y < height; y++)
			for (int x = 0; x < width; x++)
				if (cells[x + y * width])
				{
					Point p = new Point(x, y);
					Point[] neighbour = p.findNeighbours(this);
					if (neighbour == null || neighbour.length == 0)
						poly = new IltPolyline(new int[] { p.x }, new int[] { p.y }, 1);
					else
						for (int i = 0; i < neighbour.length && poly == null; i++)
						{
							poly = traceBoundaryPolyline(p, neighbour[i]);
							if (log && poly == null)
								System.out.print("o");
						}
					if (poly != null)
					{
						if (log)
							System.out.println("Succesfully polylinized !");
						return poly;
					}
					if (log)
						System.out.print(".");
				}
		if (log)
			System.out.println("Could not polylinize !");
		return null;
	}

	/**
	 * Same walk as traceBoundary, building an IltPolyline.
	 */
	private IltPolyline traceBoundaryPolyline(Point p, Point n)
	{
		Vector points = new Vector();
		IltMask mask = new IltMask(this);
		int remaining = 0;
		for (int i = 0; i < cells.length; i++)
			if (cells[i])
				remaining++;
		// step budget; tracing gives up when it is exhausted
		int failCount = 10 * remaining;
		Point o = p;
		Point start = p;
		mask.cells[(p.x + p.y * width)] = false;
		remaining--;
		points.addElement(start);
		p = n;
		while (remaining != 0)
		{
			if (--failCount < 0)
				return null;
			if (mask.cells[(p.x + p.y * width)])
			{
				mask.cells[(p.x + p.y * width)] = false;
				remaining--;
			}
			points.addElement(p);
			Point tmp = p;
			p = p.findNext(o, this);
			if (p == null)
				p = o;
			o = tmp;
		}
		int[] xp = new int[points.size()];
		int[] yp = new int[points.size()];
		for (int i = 0; i < points.size(); i++)
		{
			start = (Point)points.elementAt(i);
			xp[i] = start.x;
			yp[i] = start.y;
		}
		return new IltPolyline(xp, yp, points.size());
	}

	public String toString()
	{
		String s = super.toString();
		s += "  width: " + width + ", height: " + height;
		for (int y = 0; y < height; y++)
		{
			s += "\n";
			for (int x = 0; x < width; x++)
				if (cells[y * width + x])
					s += "#";
				else
					s += ".";
		}
		return s;
	}

	/**
	 * Other sizes print both sizes and throw RuntimeException.
	 */
	public void draw(BufferedImage image, Color color)
	{
		if (width != image.getWidth() || height != image.getHeight())
		{
			System.out.println("Graphics width: " + width + "\tMask width: " + image.getWidth());
			System.out.println("Graphics height: " + height + "\tMask height: " + image.getHeight());
			throw new RuntimeException("Not implemented");
		}
		// With equal sizes and scansize equal to the width, pixel i matches cell i.
		int[] imgRGB = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
		// A null color writes 0, fully transparent black in ARGB.
		int imgpix = (color == null ? 0 : color.getRGB());
		for (int i = imgRGB.length - 1; i >= 0; i--)
		{
			if (cells[i])
				imgRGB[i] = imgpix;
		}
		image.setRGB(0, 0, image.getWidth(), image.getHeight(), imgRGB, 0, image.getWidth());
	}
}
