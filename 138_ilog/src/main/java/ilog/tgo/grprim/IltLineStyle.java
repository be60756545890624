/*
 * Draws lines and wide wires either solid or with a repeating dash pattern that alternates between
 * a main color and an optional alternate color, and carries the dash position (the phase) from one
 * segment to the next. Each drawLine and drawThickLine call takes the phase at the segment start
 * and returns the phase at its end, which is the value to start the next segment with for the
 * pattern to continue. Solid ignores the phase, LineStyleWrapper forwards thin-line calls to
 * another IlLineStyle, and Alternating does the dash arithmetic. Static factories map null or
 * empty patterns to the shared Solid instance and reuse one Alternating per entry of the fixed
 * dashPatterns table, stored at the same index in cachedStyles.
 */
package ilog.tgo.grprim;

import ilog.tgo.grprim.internal.IltLine;
import ilog.tgo.grprim.internal.IltStrip;
import ilog.tgo.util.Trace;
import ilog.util.IlGraphicPrim;
import ilog.util.IlLineStyle;
import ilog.views.util.internal.IlvInternalError;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.StringTokenizer;

/** Line style used to draw wires and lines, either solid or with a repeating
	pattern of dashes.
	<p>
	Subclasses implement drawLine for thin lines and drawThickLine for thick
	lines, which are drawn as trapezoids along an IltStrip.
*/
public abstract class IltLineStyle implements IlLineStyle {
	static final boolean traceEnabled = false;
	static {
		// Static initializers run in textual order, so this call and the EndInit call below
		// bracket the initialization of Solid, dashPatterns and cachedStyles.
		Trace.BeginInit(IltLineStyle.class);
	}
	/** A shared instance representing solid lines.
	*/
	public static IltLineStyle Solid = new IltLineStyle.Solid();
	/**
	 * Implementations fill the piece of the strip lying between the end lines l1 and l2, handing
	 * perp1 and perp2 on to IltStrip.fillTrapezoid, and return the phase reached at the far end;
	 * Solid and LineStyleWrapper always return 0.
	 */
	public abstract double drawThickLine(Graphics g, IltStrip wire, 
			IltLine l1, IltLine l2, 
			IltLine perp1, IltLine perp2, 
			Color color, Color altColor,
			double		phase);
	/**
	 * Draws every line in the main color only; altColor and the incoming phase are ignored, and
	 * equals treats all instances as one style.
	 */
	public static class Solid extends IltLineStyle {
		public Solid() {}
		/**
		 * The string is ignored; a Solid built this way equals the shared one.
		 */
		public Solid(String str) {}
		public String toString() { return "Solid"; }
		public double getPeriod() { return 1; }
		/**
		 * Returns 1 for every phase, the same value Alternating.pixelColor gives inside a
		 * main-color dash.
		 */
		public int pixelColor(double phase) { return 1; }
		/**
		 * Holds the lock on g while its color is swapped and restored in finally, so code that
		 * also synchronizes on the same Graphics never sees the temporary color; the result is
		 * always 0 because a solid line has no pattern position to carry.
		 */
		public double drawLine(Graphics g, int x1, int y1, int x2, int y2, Color color, Color altColor, double phase) {
			synchronized(g) {
				Color saveColor = g.getColor();
				try {
					g.setColor(color);
					IlGraphicPrim.DrawLine(g, x1, y1, x2, y2);
				} finally {
					g.setColor(saveColor);
				}
			}
			return 0;
		}
		/**
		 * Fills the whole trapezoid in one call with no extra cut lines, then restores the
		 * previous color.
		 */
		public double drawThickLine(Graphics g, IltStrip wire, 
				IltLine l1, IltLine l2, 
				IltLine perp1, IltLine perp2, 
				Color color, Color altColor, 
				double phase) {
			synchronized(g) {
				Color saveColor = g.getColor();
				try {
					g.setColor(color);
					wire.fillTrapezoid(g, l1, l2, null, null, perp1, perp2);
				} finally {
					g.setColor(saveColor);
				}
			}
			return 0;
		}
		/**
		 * A fixed value keeps hashCode consistent with equals, since every Solid equals every
		 * other.
		 */
		public int hashCode() { return 10021974; }
		public boolean equals(Object obj) {
			return (obj instanceof IltLineStyle.Solid);
		}
	}
	/** Allocates a new line style that draws with a repeating pattern of
		dashes of given lengths.
		@param dashes An array of lengths for the successive dashes (the
		first dash uses the main color, the second the alternate color, the
		third the main color, etc...)
	*/
	public static IltLineStyle NewAlternatingLineStyle(double[] dashes) {
		// A null pattern gives the shared Solid; otherwise each length is narrowed to float, so
		// 0.1 becomes the nearest float, and a new, uncached Alternating is built on that copy.
		if (dashes != null) {
			int		len = dashes.length;
			float[] fdashes = new float[len];
			for (int i = 0; i < len; ++i) 
				fdashes[i] = (float)dashes[i];
			return new IltLineStyle.Alternating(fdashes);
		} else 
			return IltLineStyle.Solid;
	}
	/** Allocates a new line style that draws with a repeating pattern of
		dashes of given lengths.
		@param dashes An array of lengths for the successive dashes (the
		first dash uses the main color, the second the alternate color, the
		third the main color, etc...)
	*/
	public static IltLineStyle NewAlternatingLineStyle(float[] dashes) {
		// The caller's array becomes the new style's own dash array, not a copy.
		if (dashes != null) 
			return new IltLineStyle.Alternating(dashes);
		else 
			return IltLineStyle.Solid;
	}
	/** Returns the dash lengths of an alternating line style. Returns null
		if the style is not an alternating one.
	*/
	public static float[] GetAlternatingLineStyle(IlLineStyle style) {
		// The array returned is the one the style holds, not a copy; any other class, including
		// Solid and LineStyleWrapper, gives null.
		if (style instanceof IltLineStyle.Alternating) 
			return ((IltLineStyle.Alternating)style).getDashes();
		else 
			return null;
	}
	// Dash patterns whose line styles are cached and shared.
	// Other dash patterns get a new line style object each time.
	static Object[]	dashPatterns = {
		// long dashes
		new float[] { 4, 4 },
		new float[] { 8, 8 },
		// dash-dot
		new float[] { 8, 4, 4, 4 }, 
		// dash-dot-dot
		new float[] { 8, 4, 4, 4, 4 },
		// dot
		new float[] { 1, 1 },
		// variation on long dashes
		new float[] { 12, 4 },
		new float[] { 4, 4, 4, 13 }
		};
	// Caches the line styles associated with specific dash patterns
	static IltLineStyle[] cachedStyles = {
		null, null, null, null, null, null, null
	};
	static {
		// By this point Solid, dashPatterns and cachedStyles have all been initialized.
		Trace.EndInit(IltLineStyle.class);
	}
	/** Returns the IltLineStyle corresponding to an (alternating) dash
		pattern. Returns the solid style for a null or empty pattern.
		For the dash patterns listed in dashPatterns, instances of
		IltLineStyle are cached and reused by subsequent invocations of
		this method.
	*/
	public static IltLineStyle GetAlternatingLineStyle(float[] dashes) {
		// A null or zero-length pattern maps to the shared Solid, so this method never hands out
		// an Alternating with nothing to cycle through.
		if (dashes != null) {
			if (dashes.length == 0) 
				return IltLineStyle.Solid;
		} else 
			return IltLineStyle.Solid;
		// Index k ties each pattern in dashPatterns to the slot holding its style in cachedStyles;
		// a pattern matches only with the same length and exactly equal floats, so {4, 4} hits
		// slot 0 while {4, 4.5f} does not.
		for (int k = 0; k < dashPatterns.length; ++k) {
			float[] l = (float[])dashPatterns[k];
			if (l.length == dashes.length) {
				boolean equal = true;
				for (int i = 0; i < l.length; ++i) {
					if (l[i] != dashes[i]) {
						equal = false;
						break;
					}
				}
				if (equal) {
					IltLineStyle s = cachedStyles[k];
					if (s == null) {
						// The style for a slot is created on first request and kept for later
						// calls; it holds the array of that first caller, not the table entry.
						s = new IltLineStyle.Alternating(dashes);
						cachedStyles[k] = s;
					}
					return s;
				}
			}
		}
		// Patterns outside the table get a fresh instance on every call, so two results for the
		// same pattern are equal by equals but not identical.
		return new IltLineStyle.Alternating(dashes);
	}
	/**
	 * Adapts any IlLineStyle to this class: period, pixelColor and thin lines come from the
	 * wrapped style, while thick lines are filled solid.
	 */
	public static class LineStyleWrapper extends IltLineStyle {
		protected IlLineStyle lstyle;
		public LineStyleWrapper(IlLineStyle style) {
			// A null style is replaced by the shared Solid, so lstyle is never null after
			// construction.
			lstyle = style != null ? style : IltLineStyle.Solid;
		}
		public double getPeriod() { return lstyle.getPeriod(); }
		public int pixelColor(double phase) {
			return lstyle.pixelColor(phase);
		}
		public double drawLine(Graphics g, int x1, int y1, int x2, int y2, 
				Color color, Color altColor, double phase) {
			return lstyle.drawLine(g, x1, y1, x2, y2, color, altColor, phase);
		}
		/**
		 * Does not consult lstyle: the whole trapezoid is filled in the main color, altColor and
		 * phase are ignored, and 0 is returned.
		 */
		public double drawThickLine(Graphics g, IltStrip wire, IltLine l1, IltLine l2, 
			IltLine perp1, IltLine perp2, Color color, Color altColor, double phase) {
			synchronized(g) {
				Color savedColor = g.getColor();
				try {
					g.setColor(color);
					wire.fillTrapezoid(g, l1, l2, null, null, perp1, perp2);
				} finally {
					g.setColor(savedColor);
				}
			}
			return 0;
		}
		/**
		 * Uses the wrapped style's hash.
		 */
		public int hashCode() {
			return lstyle.hashCode();
		}
	}
	
	/**
	 * Dash pattern whose lengths are measured along the line; dashes 0, 2, 4 and so on use the
	 * main color, and dashes 1, 3, 5 the alternate color, or are left undrawn when altColor is
	 * null. Phases are offsets from the start of dash 0, expected within [0, period).
	 */
	static class Alternating extends IltLineStyle {
		/**
		 * Held by reference and read on every draw; period is derived from it only when
		 * computePeriod runs.
		 */
		private float[] dashes;
		/**
		 * Sum of all dash lengths, e.g. 12 for {8, 4}; used to wrap phases with %.
		 */
		private double period;
		/**
		 * Must run after dashes is assigned, which both constructors do.
		 */
		private void computePeriod() {
			int len = dashes.length;
			double t = 0;
			for (int i = 0; i < len; ++i) 
				t += (double)dashes[i];
			period = t;
		}
		Alternating(float[] dashes) {
			this.dashes = dashes;
			computePeriod();
		}
		public float[] getDashes() { return dashes; }
		/**
		 * Parses the form toString writes, a count followed by that many lengths separated by '-',
		 * so "2-8.0-4.0" gives {8, 4}. With no tokens, or a count of zero or less, the default
		 * pattern {1, 2} is kept.
		 */
		public Alternating(String str) {
			int count = 0;
			int idx = 0;
			// By default, dashes of lengths 1 and 2
			dashes = new float[2];
			dashes[0] = 1;
			dashes[1] = 2;
			StringTokenizer tok = new StringTokenizer(str, "-");
			if (tok.hasMoreElements()) {
				String number = tok.nextToken();
				// A count that is not an integer throws NumberFormatException out of the
				// constructor.
				count = Integer.parseInt(number);
				if (count > 0) {
					// Fewer lengths than the count leave the trailing dashes at 0, more lengths
					// than the count throw ArrayIndexOutOfBoundsException, and a minus sign cannot
					// be part of a length since '-' is the separator.
					dashes = new float[count];
					idx = 0;
					while (tok.hasMoreTokens()) {
						String d = tok.nextToken();
						dashes[idx++] = Float.parseFloat(d);
					}
				}
			}
			computePeriod();
		}
		/**
		 * Writes the count, then each length after '-', so {4, 4} becomes "2-4.0-4.0", which the
		 * String constructor reads back to an equal pattern.
		 */
		public String toString() {
			int	len = dashes.length;
			StringBuffer b = new StringBuffer();
			b.append(Integer.toString(len));
			for (int i = 0; i < len; ++i) {
				b.append("-"); 
				b.append(Float.toString(dashes[i]));
			}
			return b.toString();
		}
		public double getPeriod() {
			return period;
		}
		/**
		 * Subtracts dash after dash from phase until it falls inside one, then returns 1 for an
		 * even dash and 0 for an odd one. With {4, 4} and phase 5, 5 >= 4 leaves 1 in dash 1, and
		 * 1 < 4 gives (1 + 1) & 1 = 0. A phase of period or more runs past the last dash.
		 */
		public int pixelColor(double phase) {
			int idx = 0;
			while (phase >= dashes[idx]) {
				phase -= (double)dashes[idx];
				++idx;
			}
			return (idx + 1) & 0x1;
		}
		/**
		 * Draws from (x1, y1) to (x2, y2) starting phase into the pattern and returns the phase at
		 * the end. Horizontal and vertical lines take one drawLine per dash; other lines are
		 * stepped pixel by pixel along their major axis. Parts outside the clip are not drawn, but
		 * their length still advances the phase, so the visible dashes sit where they would if the
		 * whole line were drawn. Inside the loops phase is relative to the start of dash idx; the
		 * final loops turn it back into an offset from dash 0.
		 */
		public double drawLine(Graphics g, int x1, int y1, int x2, int y2, Color color, Color altColor, double phase) {
			synchronized(g) {
				Color savedColor = g.getColor();
				try {
					int idx = 0;	
					// We don't draw outside of the clip.
					Rectangle clip = g.getClipBounds();
					int minx;
					int maxx;
					int miny;
					int maxy;
					// The clip becomes inclusive pixel limits, e.g. x 10 with width 5 gives minx
					// 10 and maxx 14; an empty clip makes minx exceed maxx, which every branch
					// below treats as nothing visible.
					if (clip != null) {
						minx = clip.x;
						maxx = clip.x + clip.width - 1;
						miny = clip.y;
						maxy = clip.y + clip.height - 1;
					} else {
						// Without a clip every int coordinate counts as visible.
						minx = Integer.MIN_VALUE; 
						maxx = Integer.MAX_VALUE; 
						miny = Integer.MIN_VALUE; 
						maxy = Integer.MAX_VALUE; 
					}

					// Handle the special cases of vertical and horizontal 
					// lines in a fast way...
					if (y1 == y2) {
						// Horizontal line drawn to the right
						if (x1 <= x2) {
							// Nothing to draw, e.g. an empty clip or a line lying wholly left or
							// right of it or on a row outside it, so only the pattern position
							// moves on, by the line length x2 - x1.
							if (minx > maxx || miny > maxy || x2 < minx || x1 > maxx || y1 < miny || y1 > maxy) {
								phase = (phase + (x2 - x1)) % period;
							} else {
								// Clamps the run to the clip and first advances the phase over the
								// cut-off left part, keeping the dashes anchored at x1.
								int x1c = Math.max(x1, minx);
								int x2c = Math.min(x2, maxx);
								if (x1c != x1) phase = (phase + (x1c - x1)) % period;
								// Finds the dash holding the starting position; this loop does not
								// wrap idx, so it relies on phase being below period, which the
								// incoming phase must already be when nothing was cut off.
								while (phase >= dashes[idx]) {
									phase -= (double)dashes[idx];
									++idx;
								}
								int x = x1c;
								int len;
								// Worked case with dashes {4, 4}, phase 0, x1 0, x2 10 and no
								// clip: pixels 0..3 in color, 4..7 in altColor, 8..10 in color,
								// after which phase becomes 0 + (3 - 1) = 2, the line length 10
								// modulo the period 8.
								while (true) {
									len = x2c - x + 1;
									// Reduce the length to the remaining dash length
									if (len > dashes[idx] - phase) len = (int)Math.ceil(dashes[idx] - phase);
									// With phase below dashes[idx], len is at least 1 here; a
									// non-positive value would stop x from advancing, so it is
									// reported instead of looping forever.
									if (len <= 0) throw new IlvInternalError("IltLineStyle.Alternating.drawLine");
									// When altColor is null only the main color is ever used, so
									// it is set again only if g holds some other Color object.
									if ((idx & 0x1) == 0) {
										if (altColor != null || g.getColor() != color) {
											g.setColor(color);
										}
										g.drawLine(x, y1, x + len - 1, y1);
									} else {
										// An odd dash with no altColor leaves a gap but still
										// consumes its length.
										if (altColor != null) {
											g.setColor(altColor);
											g.drawLine(x, y1, x + len - 1, y1);
										}
									}
									x += len;
									// The last piece covers x2 itself, yet the line from x1 to x2
									// is only x2 - x1 long, so one pixel less is counted; the part
									// beyond the clip, x2 - x2c, is added back.
									if (x > x2c) {
										// We skip the pixel that would have been drawn at x2.
										phase = (phase + (len - 1 + (x2 - x2c))) % period;
										break;
									}
									phase += len;
									// A finished dash moves idx to the next one, wrapping after
									// the last, with the leftover carried into it.
									if (phase >= dashes[idx]) {
										phase -= (double)dashes[idx];
										idx = (idx + 1) % dashes.length;
									}
								}
							}
						// Horizontal line drawn to the left
						} else {
							// Mirror of the rightward case for x2 < x1: clipping starts at maxx, x
							// decreases, and each piece runs from x down to x - len + 1.
							if (minx > maxx || miny > maxy || x1 < minx || x2 > maxx || y1 < miny || y1 > maxy) {
								phase = (phase + (x1 - x2)) % period;
							} else {
								int x1c = Math.min(x1, maxx);
								int x2c = Math.max(x2, minx);	
								if (x1c != x1) phase = (phase + (x1 - x1c)) % period;
								while (phase >= dashes[idx]) {
									phase -= (double)dashes[idx];
									++idx;
								}
								int x = x1c;
								int len;
								while (true) {
									len = x - x2c + 1;
									// Reduce the length to the remaining dash length
									if (len > dashes[idx] - phase) len = (int)Math.ceil(dashes[idx] - phase);
									if (len <= 0) throw new IlvInternalError("IltLineStyle.Alternating.drawLine");
									if ((idx & 0x1) == 0) {
										if (altColor != null || g.getColor() != color) {
											g.setColor(color);
										}
										g.drawLine(x, y1, x - len + 1, y1);
									} else {
										if (altColor != null) {
											g.setColor(altColor);
											g.drawLine(x, y1, x - len + 1, y1);
										}
									}
									x -= len;
									if (x < x2c) {
										// We skip the pixel that would have been drawn at x2.
										phase = (phase + (len - 1 + (x2c - x2))) % period;
										break;
									}
									phase += len;
									if (phase >= dashes[idx]) {
										phase -= (double)dashes[idx];
										idx = (idx + 1) % dashes.length;
									}
								}
							}
						}
					} else if (x1 == x2) {
						// Vertical line drawn downwards
						if (y1 <= y2) {
							// Vertical lines repeat the horizontal logic on y with the same phase
							// accounting; this branch goes towards larger y.
							if (minx > maxx || miny > maxy || y2 < miny || y1 > maxy || x1 < minx || x1 > maxx) {
								phase = (phase + (y2 - y1)) % period;
							} else {
								int y1c = Math.max(y1, miny);
								int y2c = Math.min(y2, maxy);
								if (y1c != y1) phase = (phase + (y1c - y1)) % period;
								while (phase >= dashes[idx]) {
									phase -= (double)dashes[idx];
									++idx;
								}
								int y = y1c;
								int len;
								while (true) {
									len = y2c - y + 1;
									// Reduce the length to the remaining dash length
									if (len > dashes[idx] - phase) len = (int)Math.ceil(dashes[idx] - phase);
									if (len <= 0) throw new IlvInternalError("IltLineStyle.Alternating.drawLine");
									if ((idx & 0x1) == 0) {
										if (altColor != null || g.getColor() != color) g.setColor(color);
										g.drawLine(x1, y, x1, y + len - 1);
									} else {
										if (altColor != null) {
											g.setColor(altColor);
											g.drawLine(x1, y, x1, y + len - 1);
										}
									}
									y += len;
									if (y > y2c) {
										// We skip the pixel that would have been drawn at y2.
										phase = (phase + (len - 1 + (y2 - y2c))) % period;
										break;
									}
									phase += len;
									if (phase >= dashes[idx]) {
										phase -= (double)dashes[idx];
										idx = (idx + 1) % dashes.length;
									}
								}
							}
						// Vertical line drawn upwards
						} else {
							// Vertical line towards smaller y, mirrored the same way as the
							// leftward horizontal case.
							if (minx > maxx || miny > maxy || y1 < miny || y2 > maxy || x1 < minx || x1 > maxx) {
								phase = (phase + (y1 - y2)) % period;
							} else {
								int y1c = Math.min(y1, maxy);
								int y2c = Math.max(y2, miny);
								if (y1c != y1) phase = (phase + (y1 - y1c)) % period;
								while (phase >= dashes[idx]) {
									phase -= (double)dashes[idx];
									++idx;
								}
								int y = y1c;
								int len;
								while (true) {
									len = y - y2c + 1;
									// Reduce the length to the remaining dash length
									if (len > dashes[idx] - phase) len = (int)Math.ceil(dashes[idx] - phase);
									if (len <= 0) throw new IlvInternalError("IltLineStyle.Alternating.drawLine");
									if ((idx & 0x1) == 0) {
										if (altColor != null || g.getColor() != color) g.setColor(color);
										g.drawLine(x1, y, x1, y - len + 1);
									} else {
										if (altColor != null) {
											g.setColor(altColor);
											g.drawLine(x1, y, x1, y - len + 1);
										}
									}
									y -= len;
									if (y < y2c) {
										// We skip the pixel that would have been drawn at y2.
										phase = (phase + (len - 1 + (y2c - y2))) % period;
										break;
									}
									phase += len;
									if (phase >= dashes[idx]) {
										phase -= (double)dashes[idx];
										idx = (idx + 1) % dashes.length;
									}
								}
							}
						}
					} else {
						// Handle other lines the slow way 
						int dx = Math.abs(x2 - x1);
						int dy = Math.abs(y2 - y1);
						// Steps of +1 or -1 on each axis so the loops below walk from (x1, y1)
						// towards (x2, y2).
						int xincr = x2 >= x1 ? 1 : -1;
						int yincr = y2 >= y1 ? 1 : -1;
						// Euclidean length, used only to advance the phase when the line is
						// rejected as invisible.
						double lineLength = Math.sqrt((double)dx * dx + (double)dy * dy);
						// Rejects only lines whose two ends lie beyond the same side of the clip;
						// a line passing outside a clip corner still counts as visible and is
						// stopped by the loops' clip tests.
						boolean visible = true;
						if (minx > maxx || miny > maxy) visible = false;
						else if (x1 < minx && x2 < minx) visible = false;
						else if (x1 > maxx && x2 > maxx) visible = false;
						else if (y1 < miny && y2 < miny) visible = false;
						else if (y1 > maxy && y2 > maxy) visible = false;
					
						if (visible) {
							// Scales lengths along the line to steps along
							// its major axis.
							double factor = Math.max(dx, dy) / Math.sqrt((double)dx * dx + (double)dy * dy);
							float[] aDashes = new float[dashes.length];
							int k;
							for (k = 0; k < aDashes.length; ++k) aDashes[k] = (float)factor * dashes[k];
							double aphase = factor * phase;
							double aperiod = factor * period;
							if (altColor == null) 
								g.setColor(color);
							else 
								g.setColor((idx & 0x1) == 0 ? color : altColor);	
							int	x = x1;
							int y = y1;
							// Doubled deltas for the error term; they are held as long, and the
							// products with skipped distances below are cast to long before
							// multiplying.
							long incrE = 2*dx;
							long incrNE = 2*dy;
							long e;
							int	count = 0;
							int	xstart = 0;
							double t;
							// e, set just below, starts at -dx, or at -dx - 1 when y decreases, so
							// on an exact tie a line heading towards smaller y changes row one
							// column later.
							if (dx >= dy) {
								// Line is more horizontal than vertical. Slow loop will
								// iterate over x.
								e = -dx + ((yincr - 1) >> 1);
								int xstart2; 
								int xmax;
								// Skip irrelevant parts of the line and start drawing from
								// inside the clip as quickly as possible.
								if (x2 >= x1) {
									xstart2 = Math.max(x1, minx);
									xmax = Math.min(x2, maxx);
								} else {
									xstart2 = Math.min(x1, maxx);
									xmax = Math.max(x2, minx);
								}
								// Jumps to the first column inside the clip without visiting
								// hidden ones: e gains one incrNE and the phase one unit per
								// skipped column. For dx 10, dy 5 from (0, 0) with minx 4, e goes
								// from -10 to 30.
								if (xstart2 != x1) {
									if (x2 >= x1) {
										e += (long)(xstart2 - x1) * incrNE;
										t = aphase + (double)(xstart2 - x1);
									} else {
										e += (long)(x1 - xstart2) * incrNE;
										t = aphase + (double)(x1 - xstart2);
									}
									// Move y to the row of the first drawn x.
									if (e >= 0) {
										// Rows crossed while skipping: continuing the example, l =
										// 30 / 20 + 1 = 2, so e becomes -10 and y becomes 2, the
										// same state column-by-column stepping reaches at x 4.
										long l = e / incrE + 1;
										e -= l * incrE;
										y += l * yincr;
									}
									x = xstart2;
									aphase = t % aperiod;
								}
								// Keep track of whether the current point x is on a visible
								// segment. Write the segment from xstart to the current x
								// when leaving a dash or when changing rows.
								while (aphase >= aDashes[idx]) {
									aphase -= (double)aDashes[idx];
									++idx;
									if (idx == aDashes.length) idx = 0;
								}
								// Each pass handles pixel (x, y) and advances aphase by one unit,
								// so a dash boundary falls every aDashes[idx] columns.
								while (true) {
									// Opens a new run; with altColor set, the color is chosen here
									// from the dash parity, since runs of either parity are drawn.
									if (count == 0) {
										count = 1;	
										xstart = x;
										if (altColor != null) 
											g.setColor((idx & 0x1) == 0 ? color : altColor);
									}
									aphase++;
									// The dash ends at this pixel, so the run is written (odd
									// dashes only when altColor is set) and the next dash begins
									// with the leftover aphase.
									if (aphase >= aDashes[idx]) {
										aphase -= (double)aDashes[idx];
										if (altColor != null || (idx & 0x1) == 0) {
											g.drawLine(xstart, y, x, y);
										}
										count = 0;
										idx++;
										if (idx == aDashes.length) idx = 0;
									}
									// Stops at the last column inside the clip, or once y has left
									// the clip on the side the line is heading towards.
									if (x == xmax) break;
									if (y2 >= y1 ? y > maxy : y < miny) break;
									e += incrNE;
									// The open run is written before y moves to the next row,
									// because one drawLine covers a single row.
									if (e >= 0) {
										if (count != 0) {
											if (altColor != null || (idx & 0x1) == 0) g.drawLine(xstart, y, x, y);
											count = 0;
										}
										e -= incrE;
										y += yincr;
									}
									x += xincr;
								}
								// Writes the run still open when the loop stops.
								if (count != 0 && (altColor != null || ((idx & 0x1) == 0))) {
									g.drawLine(xstart, y, x, y);
								}
								// Account for the length of the part of the line 
								// between x_max and x2.
								if (x != x2) {
									// Adds the columns between the last visited x and x2, so the
									// pattern position reflects the line's full extent even when
									// clipping stopped the walk early.
									if (x2 >= x1) {
										t = aphase + (double)(x2 - x);
									} else {
										t = aphase + (double)(x - x2);
									}
									aphase = t % aperiod;
								}
							} else {
								// When y changes fastest the same walk runs over rows, with x and
								// y, and incrE and incrNE, swapping roles.
								int ymax;
								int ystart2;
								// Skip irrelevant parts of the line and start drawing from
								// inside the clip as quickly as possible.
								if (y2 >= y1) {
									ystart2 = Math.max(y1, miny);
									ymax = Math.min(y2, maxy);
								} else {
									ystart2 = Math.min(y1, maxy);
									ymax = Math.max(y2, miny);
								}
								e = -dy + ((xincr - 1) >> 1);
								if (ystart2 != y1) {
									if (y2 >= y1) {
										e += (long)(ystart2 - y1) * incrE;
										t = aphase + (double)(ystart2 - y1);
									} else {
										e += (long)(y1 - ystart2) * incrE;
										t = aphase + (double)(y1 - ystart2);
									}
									// Move x to the column of the first drawn y.
									if (e >= 0) {
										long l = e / incrNE + 1;
										e -= l * incrNE;
										x += l * xincr;
									}
									y = ystart2;
									aphase = t % aperiod;
								}
								while (aphase >= aDashes[idx]) {
									aphase -= (double)aDashes[idx];
									++idx;
									if (idx == aDashes.length) idx = 0;	
								}
								while (true) {
									// Keep track of whether the current point y is on a
									// visible segment. Write the segment from xstart (the
									// starting y) to the current y when leaving a dash, or 
									// when changing columns.
									if (count == 0) {
										count = 1;
										// xstart holds the starting y of the vertical run here.
										xstart = y;
										if (altColor != null) 
											g.setColor((idx & 0x1) == 0 ? color : altColor);
									}
									aphase++;
									if (aphase >= aDashes[idx]) {
										aphase -= (double)aDashes[idx];
										if (altColor != null || (idx & 0x1) == 0) 
											g.drawLine(x, xstart, x, y);
										count = 0;
										idx++;
										if (idx == aDashes.length) idx = 0;
									}
									if (y == ymax) break;
									if (x2 >= x1 ? x > maxx : x < minx) break;
									e += incrE;
									if (e >= 0) {
										if (count != 0) {
											if (altColor != null || (idx & 0x1) == 0) 
												g.drawLine(x, xstart, x, y);
											count = 0;
										}
										e -= incrNE;
										x += xincr;
									}
									y += yincr;
								}
								if (count != 0 && (altColor != null || (idx & 0x1) == 0))
									g.drawLine(x, xstart, x, y);
								// Account for the length of the part of the line 
								// between y_max and y2.
								if (y != y2) {
									if (y2 >= y1) {
										t = aphase + (double)(y2 - y);
									} else {
										t = aphase + (double)(y - y2);
									}
									aphase = t % aperiod;
								}
							}
							// Converts the scaled position back to lengths along the line;
							// rounding can leave it at the very end of dash idx, which the next
							// test moves into the following dash.
							phase = aphase / factor;
							if (phase >= dashes[idx]) {
								phase -= (double)dashes[idx];
								++idx;
								if (idx == dashes.length) idx = 0;	
							}
						} else {
							// An invisible line only moves the pattern on by its Euclidean length.
							phase = (phase + lineLength) % period;
						}
					}
					// Moves phase into the dash it falls in, wrapping idx past the last dash.
					while (phase >= dashes[idx]) {
						phase -= (double)dashes[idx];
						++idx;
						if (idx == dashes.length) idx = 0;	
					}
					// Adds back the lengths of all dashes before idx, so the result is an offset
					// from dash 0 in [0, period); with {8, 4}, phase 1 in dash 1 becomes 9.
					while (idx > 0) {
						--idx;
						phase += (double)dashes[idx];
					}
				} finally {
					// Restores the caller's color on every exit, including the internal error.
					g.setColor(savedColor);
				}
			}
			return phase;
		}
		/**
		 * Equal when both dash arrays have the same length and exactly equal elements; period is
		 * not compared since it follows from the dashes.
		 */
		public boolean equals(Object obj) {
			if (obj instanceof IltLineStyle.Alternating) {
				Alternating other = (Alternating)obj;
				if (dashes.length != other.dashes.length) return false;
				for (int i = 0; i < dashes.length; ++i) {
					if (dashes[i] != other.dashes[i]) return false; 
				}
				return true;
			} else return false;
		}
		/**
		 * Feeds each dash into a running double that grows the previous total by a fixed factor
		 * before adding, so dash order matters; the 64 bits of the result are folded to 32 by
		 * xoring the low and high halves. Equal arrays give equal hashes, as equals requires.
		 */
		public int hashCode() {
			double val = 0;
			for (int i = 0; i < dashes.length; ++i) 
				 val += val * 0.5422760248184204 + (double)dashes[i];
			long l = Double.doubleToLongBits(val);
			return (int)(l & 0xFFFFFFFF) ^ (int)(l >> 32);
		}
		/**
		 * Fills the strip between end lines l1 and l2 dash by dash, each dash a trapezoid cut out
		 * by two lines across the wire, and returns the phase at the far end. The wire is read as
		 * an IltLine, the line normalX * x + normalY * y = offset, and positions along it are
		 * tracked on x for flatter wires and on y for steeper ones; a distance on that axis
		 * divided by the other normal component gives the length along the wire.
		 */
		public double drawThickLine(Graphics g, IltStrip wire, IltLine l1, IltLine l2, IltLine perp1, IltLine perp2, Color color, Color altColor, double phase) {
			synchronized(g) {
				Color saveColor = g.getColor();
				try {
					double	len;
					double	vstart, vend;
					double	aphase;
					int		idx;
					// Splits the incoming phase into a dash index and an offset inside that dash,
					// wrapping after the last dash.
					idx = 0;
					aphase = phase;
					while (aphase >= dashes[idx]) {
						aphase -= (double)dashes[idx];
						idx++;
						if (idx == dashes.length) 
							idx = 0;
					}	
					// The points where the wire meets each end line, giving the start and end
					// positions of the dashed range.
					double xs1 = wire.xIntersect(l1);
					double ys1 = wire.yIntersect(l1);
					double xs2 = wire.xIntersect(l2);
					double ys2 = wire.yIntersect(l2);
					// A normal closer to vertical means a wire closer to horizontal, so x
					// positions are used, with wire.y(x) giving the matching point.
					if (Math.abs(((IltLine) wire).normalX) <= Math.abs(((IltLine) wire).normalY)) {
						// Up to a common factor, d1 and d2 are the components of each end line's
						// normal along the wire's direction; opposite signs mean the ends face
						// each other and bound a finite piece, otherwise an exception reports an
						// infinite trapezoid.
						double d1 = l1.normalX - l1.normalY * (((IltLine) wire).normalX / ((IltLine) wire).normalY);
						double d2 = l2.normalX - l2.normalY * (((IltLine) wire).normalX / ((IltLine) wire).normalY);
						if ((d1 > 0 && d2 < 0) || (d1 < 0 && d2 > 0)) {
							if (d1 > 0) {
								// With d1 positive the dashes run from xs1 towards a larger xs2.
								if (!(xs2 <= xs1)) {
									g.setColor(color);
									vstart = xs1;
									vend = xs2;
									double xmax;
									double xmin;	
									IltLine startL;
									IltLine endL;
									// startL and endL run across the wire, their normal being the
									// wire's direction, with signs set opposite so that once their
									// offsets are placed at two positions the strip between them
									// is one dash piece. Both objects are reused for every piece;
									// only their offset changes.
									startL = new IltLine(((IltLine) wire).normalY, -((IltLine) wire).normalX, 0);
									if (startL.normalX < 0) {
										startL.normalX = -startL.normalX;
										startL.normalY = -startL.normalY;
									}
									endL = new IltLine(((IltLine) wire).normalY, -((IltLine) wire).normalX, 0);
									if (endL.normalX > 0) {
										endL.normalX = -endL.normalX;
										endL.normalY = -endL.normalY;
									}
									xmin = vstart;
									xmax = vend;
									// With a clip, whole blocks lying outside it are skipped at
									// each end; each block is a whole number of periods, so the
									// dash index and offset need no adjustment.
									Rectangle clipBounds = g.getClipBounds();
									if (clipBounds != null) {
										// d is 8 periods along the wire converted to an x distance
										// by multiplying by |normalY|; count is how many such
										// blocks fit between the ends.
										double d =  Math.abs(((IltLine) wire).normalY) * 8 * period;
										int count;
										count = (int)Math.floor((vend - vstart) / d);
										if (count > 0) {
											int imin;
											int imax;
											imin = 0;
											imax = count + 1;
											// Binary search for the most leading blocks that can
											// be skipped: i goes into imin when isNoopTrapezoid
											// returns true for the piece from block imin to block
											// i, otherwise into imax. The first test starts at the
											// end line itself, hence the null start cut while imin
											// is 0.
											while ((imax - imin) > 1) {
												int i = (imin + imax) >> 1;
												IltLine cstartL;
												if (imin == 0) 
													cstartL = null;
												else {
													double x = vstart + ((double)imin * d);
													double y = wire.y(x);
													startL.offset = (startL.normalX * x) + (startL.normalY * y);
													cstartL = startL;
												}
												double x = vstart + ((double)i * d);
												double y = wire.y(x);
												endL.offset = (endL.normalX * x) + (endL.normalY * y);
												if (wire.isNoopTrapezoid(
														clipBounds, 
														l1, l2,
														cstartL, endL, 
														perp1, perp2))
													imin = i;
												else
													imax = i;
											}	
											// The first drawn position moves forward by imin whole
											// blocks.
											double x1 = vstart + ((double)imin * d);
											xmin = x1;
										}
										// The same search from the far end backwards pulls xmax in
										// by whole blocks past a clipped tail.
										if (count > 0) {
											int imin;
											int imax;
											imin = 0;
											imax = count + 1;
											while ((imax - imin) > 1) {
												int i = (imin + imax) >> 1;
												double x = vend - ((double)(i) * d);
												double y = wire.y(x);
												startL.offset = (startL.normalX * x) + (startL.normalY * y);
												IltLine cstartL = startL;
												IltLine cendL;
												if (imin == 0) 
													cendL = null;
												else {
													double x1 = vend - ((double)(imin) * d);
													double y1 = wire.y(x1);
													endL.offset = (endL.normalX * x1) + (endL.normalY * y1);
													cendL = endL;
												}
												if (wire.isNoopTrapezoid(
														clipBounds, 
														l1, l2,
														cstartL, cendL, 
														perp1, perp2))
													imin = i;
												else
													imax = i;
											}	
											double x1 = vend - ((double)(imin) * d);
											xmax = x1;
										}
									}
									// One trapezoid per dash piece from xmin to xmax. With dashes
									// {4, 4}, phase 0, a horizontal wire of unit normal and ends
									// at x 0 and 10, the pieces are 0..4 in color, 4..8 in
									// altColor, then 8..10 in color, cut short with aphase 2,
									// which ends the loop.
									for (double v =  xmin; v < xmax; ) {
										// Length along the wire still to cover.
										len = (xmax - v) / Math.abs(((IltLine) wire).normalY);
										double rem = dashes[idx] - aphase;
										int pcolor = idx & 0x1;
										// A dash longer than what remains is cut short and its
										// partial length kept in aphase; otherwise the dash
										// completes and the next starts at offset 0.
										if (rem > len) {
											rem = len;
											aphase += rem;
										} else {
											aphase = 0;
											++idx;
											if (idx == dashes.length) 
												idx = 0;
										}
										IltLine cstartL, cendL;
										// At the trapezoid's own start no extra cut is needed, so
										// null is passed instead of startL.
										if (v == vstart) 
											cstartL = null;
										else {
											double x = v;
											double y = wire.y(x);
											startL.offset = (startL.normalX * x) + (startL.normalY * y);
											cstartL = startL;
										}
										// Converts the dash length back to an x distance; reaching
										// vend exactly lets the last piece end on l2 itself.
										v += rem * Math.abs(((IltLine) wire).normalY);
										if (v == vend) cendL = null;
										else {
											double x = v;
											double y = wire.y(x);
											endL.offset = (endL.normalX * x) + (endL.normalY * y);
											cendL = endL;
										}
										// Even dashes fill in the main color, odd ones in altColor
										// or not at all.
										if (pcolor == 0) {
											if (altColor != null || g.getColor() != color)
												g.setColor(color);
											wire.fillTrapezoid(g, l1, l2, cstartL, cendL, perp1, perp2);
										} else {
											if (altColor != null) {
												g.setColor(altColor);
												wire.fillTrapezoid(g, l1, l2, cstartL, cendL, perp1, perp2);
											}
										}
										// A positive aphase means the range ran out inside a dash,
										// so this was the last piece.
										if (aphase > 0) break;
									}
								} else {
									// The ends are not in drawing order, so the whole piece is
									// filled once in the current dash's color and the phase
									// advances by a single unit.
									if ((idx & 0x1) == 0) {
										g.setColor(color);
										wire.fillTrapezoid(g, l1, l2, null, null, perp1, perp2);
									} else {
										if (altColor != null) {
											g.setColor(altColor);
											wire.fillTrapezoid(g, l1, l2, null, null, perp1, perp2);
										}
									}
									aphase++;
								}
							} else {
								// Mirror case for negative d1: dashes run from xs1 towards smaller
								// x, the cut lines are oriented the other way, searches and steps
								// subtract, and the loop runs while v is above xmax.
								if (!(xs2 >= xs1)) {
									g.setColor(color);
									vstart = xs1;
									vend = xs2;
									double xmax;
									double xmin;	
									IltLine startL;
									IltLine endL;
									startL = new IltLine(((IltLine) wire).normalY, -((IltLine) wire).normalX, 0);
									if (startL.normalX > 0) {
										startL.normalX = -startL.normalX;
										startL.normalY = -startL.normalY;
									}
									endL = new IltLine(((IltLine) wire).normalY, -((IltLine) wire).normalX, 0);
									if (endL.normalX < 0) {
										endL.normalX = -endL.normalX;
										endL.normalY = -endL.normalY;
									}
									xmin = vstart;
									xmax = vend;
									Rectangle clipBounds = g.getClipBounds();
									if (clipBounds != null) {
										double d =  Math.abs(((IltLine) wire).normalY) * 8 * period;
										int count;
										count = (int)Math.floor((vstart - vend) / d);
										if (count > 0) {
											int imin;
											int imax;
											imin = 0;
											imax = count + 1;
											while ((imax - imin) > 1) {
												int i = (imin + imax) >> 1;
												IltLine cstartL;
												if (imin == 0) 
													cstartL = null;
												else {
													double x = vstart - ((double)imin * d);
													double y = wire.y(x);
													startL.offset = (startL.normalX * x) + (startL.normalY * y);
													cstartL = startL;
												}
												double x = vstart - ((double)i * d);
												double y = wire.y(x);
												endL.offset = (endL.normalX * x) + (endL.normalY * y);
												if (wire.isNoopTrapezoid(
														clipBounds, 
														l1, l2,
														cstartL, endL, 
														perp1, perp2))
													imin = i;
												else
													imax = i;
											}	
											double x1 = vstart - ((double)imin * d);
											xmin = x1;
										}
										if (count > 0) {
											int imin;
											int imax;
											imin = 0;
											imax = count + 1;
											while ((imax - imin) > 1) {
												int i = (imin + imax) >> 1;
												double x = vend + ((double)(i) * d);
												double y = wire.y(x);
												startL.offset = (startL.normalX * x) + (startL.normalY * y);
												IltLine cstartL = startL;
												IltLine cendL;
												if (imin == 0) 
													cendL = null;
												else {
													double x1 = vend + ((double)(imin) * d);
													double y1 = wire.y(x1);
													endL.offset = (endL.normalX * x1) + (endL.normalY * y1);
													cendL = endL;
												}
												if (wire.isNoopTrapezoid(
														clipBounds, 
														l1, l2,
														cstartL, cendL, 
														perp1, perp2))
													imin = i;
												else
													imax = i;
											}	
											double x1 = vend + ((double)(imin) * d);
											xmax = x1;
										}
									}
									for (double v = xmin; v > xmax; ) {
										len = (v - xmax) / Math.abs(((IltLine) wire).normalY);
										double rem = dashes[idx] - aphase;
										int pcolor = idx & 0x1;
										if (rem > len) {
											rem = len;
											aphase += rem;
										} else {
											aphase = 0;
											++idx;
											if (idx == dashes.length) 
												idx = 0;
										}
										IltLine cstartL, cendL;
										if (v == vstart) 
											cstartL = null;
										else {
											double x = v;
											double y = wire.y(x);
											startL.offset = (startL.normalX * x) + (startL.normalY * y);
											cstartL = startL;
										}
										v -= rem * Math.abs(((IltLine) wire).normalY);
										if (v == vend) cendL = null;
										else {
											double x = v;
											double y = wire.y(x);
											endL.offset = (endL.normalX * x) + (endL.normalY * y);
											cendL = endL;
										}
										if (pcolor == 0) {
											if (altColor != null || g.getColor() != color)
												g.setColor(color);
											wire.fillTrapezoid(g, l1, l2, cstartL, cendL, perp1, perp2);
										} else {
											if (altColor != null) {
												g.setColor(altColor);
												wire.fillTrapezoid(g, l1, l2, cstartL, cendL, perp1, perp2);
											}
										}
										if (aphase > 0) break;
									}
								} else {
									if ((idx & 0x1) == 0) {
										g.setColor(color);
										wire.fillTrapezoid(g, l1, l2, null, null, perp1, perp2);
									} else {
										if (altColor != null) {
											g.setColor(altColor);
											wire.fillTrapezoid(g, l1, l2, null, null, perp1, perp2);
										}
									}
									aphase++;
								}
							}
						} else {
							throw new RuntimeException("infinite trapezoid");
						}
					} else {
						// A steeper wire uses y positions, with wire.x(y) for the matching point
						// and |normalX| converting y distances to lengths; the structure repeats
						// the x case.
						double d1 = l1.normalY - l1.normalX * (((IltLine) wire).normalY / ((IltLine) wire).normalX);
						double d2 = l2.normalY - l2.normalX * (((IltLine) wire).normalY / ((IltLine) wire).normalX);
						if ((d1 > 0 && d2 < 0) || (d1 < 0 && d2 > 0)) {
							if (d1 > 0) {
								if (!(ys2 <= ys1)) {
									g.setColor(color);
									vstart = ys1;
									vend = ys2;
									double ymax;
									double ymin;	
									IltLine startL;
									IltLine endL;
									startL = new IltLine(-((IltLine) wire).normalY, ((IltLine) wire).normalX, 0);
									if (startL.normalY < 0) {
										startL.normalX = -startL.normalX;
										startL.normalY = -startL.normalY;
									}
									endL = new IltLine(-((IltLine) wire).normalY, ((IltLine) wire).normalX, 0);
									if (endL.normalY > 0) {
										endL.normalX = -endL.normalX;
										endL.normalY = -endL.normalY;
									}
									ymin = vstart;
									ymax = vend;
									Rectangle clipBounds = g.getClipBounds();
									if (clipBounds != null) {
										// Skipped blocks are again 8 periods, here measured on the
										// y axis.
										double d =  Math.abs(((IltLine) wire).normalX) * 8 * period;
										int count;
										count = (int)Math.floor((vend - vstart) / d);
										if (count > 0) {
											int imin;
											int imax;
											imin = 0;
											imax = count + 1;
											while ((imax - imin) > 1) {
												int i = (imin + imax) >> 1;
												IltLine cstartL;
												if (imin == 0) 
													cstartL = null;
												else {
													double y = vstart + ((double)imin * d);
													double x = wire.x(y);
													startL.offset = (startL.normalX * x) + (startL.normalY * y);
													cstartL = startL;
												}
												double y = vstart + ((double)i * d);
												double x = wire.x(y);
												endL.offset = (endL.normalX * x) + (endL.normalY * y);
												if (wire.isNoopTrapezoid(
														clipBounds, 
														l1, l2,
														cstartL, endL, 
														perp1, perp2))
													imin = i;
												else
													imax = i;
											}	
											double y1 = vstart + ((double)imin * d);
											ymin = y1;
										}
										if (count > 0) {
											int imin;
											int imax;
											imin = 0;
											imax = count + 1;
											while ((imax - imin) > 1) {
												int i = (imin + imax) >> 1;
												double y = vend - ((double)(i) * d);
												double x = wire.x(y);
												startL.offset = (startL.normalX * x) + (startL.normalY * y);
												IltLine cstartL = startL;
												IltLine cendL;
												if (imin == 0) 
													cendL = null;
												else {
													double y1 = vend - ((double)imin * d);
													endL.offset = (endL.normalX * wire.x(y1)) + (endL.normalY * y1);
													cendL = endL;
												}
												if (wire.isNoopTrapezoid(
														clipBounds, 
														l1, l2,
														cstartL, cendL, 
														perp1, perp2))
													imin = i;
												else
													imax = i;
											}	
											double y1 = vend - ((double)imin * d);
											ymax = y1;
										}
									}
									// Same dash loop as the x case, stepping v along y.
									for (double v =  ymin; v < ymax; ) {
										len = (ymax - v) / Math.abs(((IltLine) wire).normalX);
										double rem = dashes[idx] - aphase;
										int pcolor = idx & 0x1;
										if (rem > len) {
											rem = len;
											aphase += rem;
										} else {
											aphase = 0;
											++idx;
											if (idx == dashes.length) 
												idx = 0;
										}
										IltLine cstartL, cendL;
										if (v == vstart) 
											cstartL = null;
										else {
											double y = v;
											double x = wire.x(y);
											startL.offset = (startL.normalX * x) + (startL.normalY * y);
											cstartL = startL;
										}
										v += rem * Math.abs(((IltLine) wire).normalX);
										if (v == vend) cendL = null;
										else {
											double y = v;
											double x = wire.x(y);
											endL.offset = (endL.normalX * x) + (endL.normalY * y);
											cendL = endL;
										}
										if (pcolor == 0) {
											if (altColor != null || g.getColor() != color)
												g.setColor(color);
											wire.fillTrapezoid(g, l1, l2, cstartL, cendL, perp1, perp2);
										} else {
											if (altColor != null) {
												g.setColor(altColor);
												wire.fillTrapezoid(g, l1, l2, cstartL, cendL, perp1, perp2);
											}
										}
										if (aphase > 0) break;
									}
								} else {
									if ((idx & 0x1) == 0) {
										g.setColor(color);
										wire.fillTrapezoid(g, l1, l2, null, null, perp1, perp2);
									} else {
										if (altColor != null) {
											g.setColor(altColor);
											wire.fillTrapezoid(g, l1, l2, null, null, perp1, perp2);
										}
									}
									aphase++;
								}
							} else {
								// Mirror case walking towards smaller y.
								if (!(ys2 >= ys1)) {
									g.setColor(color);
									vstart = ys1;
									vend = ys2;
									double ymax;
									double ymin;	
									IltLine startL;
									IltLine endL;
									startL = new IltLine(-((IltLine) wire).normalY, ((IltLine) wire).normalX, 0);
									if (startL.normalY > 0) {
										startL.normalX = -startL.normalX;
										startL.normalY = -startL.normalY;
									}
									endL = new IltLine(-((IltLine) wire).normalY, ((IltLine) wire).normalX, 0);
									if (endL.normalY < 0) {
										endL.normalX = -endL.normalX;
										endL.normalY = -endL.normalY;
									}
									ymin = vstart;
									ymax = vend;
									Rectangle clipBounds = g.getClipBounds();
									if (clipBounds != null) {
										double d =  Math.abs(((IltLine) wire).normalX) * 8 * period;
										int count;
										count = (int)Math.floor((vstart - vend) / d);
										if (count > 0) {
											int imin;
											int imax;
											imin = 0;
											imax = count + 1;
											while ((imax - imin) > 1) {
												int i = (imin + imax) >> 1;
												IltLine cstartL;
												if (imin == 0) 
													cstartL = null;
												else {
													double y = vstart - ((double)imin * d);
													double x = wire.x(y);
													startL.offset = (startL.normalX * x) + (startL.normalY * y);
													cstartL = startL;
												}
												double y = vstart - ((double)i * d);
												double x = wire.x(y);
												endL.offset = (endL.normalX * x) + (endL.normalY * y);
												if (wire.isNoopTrapezoid(
														clipBounds, 
														l1, l2,
														cstartL, endL, 
														perp1, perp2))
													imin = i;
												else
													imax = i;
											}	
											double y1 = vstart - ((double)imin * d);
											ymin = y1;
										}
										if (count > 0) {
											int imin;
											int imax;
											imin = 0;
											imax = count + 1;
											while ((imax - imin) > 1) {
												int i = (imin + imax) >> 1;
												double y = vend + i * d;
												double x = wire.x(y);
												startL.offset = (startL.normalX * x) + (startL.normalY * y);
												IltLine cstartL = startL;
												IltLine cendL;
												if (imin == 0) 
													cendL = null;
												else {
													double y1 = vend + ((double)(imin) * d);
													double x1 = wire.x(y1);
													endL.offset = (endL.normalX * x1) + (endL.normalY * y1);
													cendL = endL;
												}
												if (wire.isNoopTrapezoid(
														clipBounds, 
														l1, l2,
														cstartL, cendL, 
														perp1, perp2))
													imin = i;
												else
													imax = i;
											}	
											double y1 = vend + ((double)(imin) * d);
											ymax = y1;
										}
									}
									for (double v = ymin; v > ymax; ) {
										len = (v - ymax) / Math.abs(((IltLine) wire).normalX);
										double rem = dashes[idx] - aphase;
										int pcolor = idx & 0x1;
										if (rem > len) {
											rem = len;
											aphase += rem;
										} else {
											aphase = 0;
											++idx;
											if (idx == dashes.length) 
												idx = 0;
										}
										IltLine cstartL, cendL;
										if (v == vstart) 
											cstartL = null;
										else {
											double y = v;
											double x = wire.x(y);
											startL.offset = (startL.normalX * x) + (startL.normalY * y);
											cstartL = startL;
										}
										v -= rem * Math.abs(((IltLine) wire).normalX);
										if (v == vend) cendL = null;
										else {
											double y = v;
											double x = wire.x(y);
											endL.offset = (endL.normalX * x) + (endL.normalY * y);
											cendL = endL;
										}
										if (pcolor == 0) {
											if (altColor != null || g.getColor() != color)
												g.setColor(color);
											wire.fillTrapezoid(g, l1, l2, cstartL, cendL, perp1, perp2);
										} else {
											if (altColor != null) {
												g.setColor(altColor);
												wire.fillTrapezoid(g, l1, l2, cstartL, cendL, perp1, perp2);
											}
										}
										if (aphase > 0) break;
									}
								} else {
									if ((idx & 0x1) == 0) {
										g.setColor(color);
										wire.fillTrapezoid(g, l1, l2, null, null, perp1, perp2);
									} else {
										if (altColor != null) {
											g.setColor(altColor);
											wire.fillTrapezoid(g, l1, l2, null, null, perp1, perp2);
										}
									}
									aphase++;
								}
							}
						} else {
							// Parallel or same-facing end lines bound no finite piece of wire.
							throw new RuntimeException("infinite trapezoid");
						}
					}
					// As in drawLine, moves the offset into the dash it lands in and then back to
					// an offset from dash 0, so the returned phase lies in [0, period).
					while (aphase >= dashes[idx]) {
						aphase -= (double)dashes[idx];
						++idx;
						if (idx == dashes.length) idx = 0;
					}
					while (idx > 0) {
						--idx;
						aphase += (double)dashes[idx];
					}
					phase = aphase;
				} finally {
					// The caller's color is restored even when an exception ends the drawing.
					g.setColor(saveColor);
				}
			}
			return phase;
		}
	}
}
