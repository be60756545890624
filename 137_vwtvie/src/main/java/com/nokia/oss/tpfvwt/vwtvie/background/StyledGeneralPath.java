package com.nokia.oss.tpfvwt.vwtvie.background;

import ilog.views.IlvGraphic;
import ilog.views.graphic.IlvGeneralPath;
import ilog.views.io.IlvInputStream;
import ilog.views.io.IlvOutputStream;
import ilog.views.io.IlvReadFileException;

import java.awt.BasicStroke;
import java.awt.Shape;
import java.awt.Stroke;
import java.io.IOException;

/**
 * A styled general path is a JViews graphic which provides support for custom
 * line style and width.
 */
public class StyledGeneralPath extends IlvGeneralPath {

	/**
	 * Default line width that is used when paths are created. {@value}
	 */
	public static final float DEFAULT_LINE_WIDTH = 0.5f;

	/**
	 * Default line style that is used when paths are created.
	 */
	public static final float[] DEFAULT_LINE_STYLE = new float[] { 10.0f, 0.0f };

	/**
	 * Line width of this path.
	 */
	private float myLineWidth;

	/**
	 * Line style of this path.
	 */
	private float[] myLineStyle;

	/**
	 * Creates the styled general path based on the given shape. This graphic
	 * holds the default line width and line style values.
	 */
	public StyledGeneralPath(Shape shape) {
		super(shape);
		init();
	}

	/**
	 * Creates the styled general path out of the already existing general path
	 * which is of the same class.
	 */
	public StyledGeneralPath(StyledGeneralPath path) {
		super(path);
		myLineWidth = path.getLineWidth();
		// getLineStyle returns a copy, so the two paths never share one dash array.
		myLineStyle = path.getLineStyle();
	}

	/**
	 * Reads the general path from the stream.
	 */
	public StyledGeneralPath(IlvInputStream stream) throws IlvReadFileException {
		super(stream);
		// The read order must match write(): superclass fields first, then width, then style.
		myLineWidth = stream.readFloat("myLineWidth");
		myLineStyle = stream.readFloatArray("myLineStyle");
		setStroke(createStroke(myLineWidth, myLineStyle));
	}

	/**
	 * Returns the styled general path that is a copy of this one.
	 */
	public IlvGraphic copy() {
		return new StyledGeneralPath(this);
	}

	/**
	 * Overridden to write the custom line width and line style.
	 */
	public void write(IlvOutputStream stream) throws IOException {
		super.write(stream);
		// These are written after the superclass data, in the order the stream constructor reads
		// them.
		stream.write("myLineWidth", myLineWidth);
		stream.write("myLineStyle", myLineStyle);
	}

	/**
	 * Sets the path's line style as a dash array. <code>[10,2]</code> is thus
	 * a solid line of 10 pixels, a space of 2 pixels, a solid line of 10
	 * pixels, etc. The given array is copied.
	 * 
	 * @param dash
	 *            The dash array.
	 */
	public void setLineStyle(float[] dash) {
		// A null array throws NullPointerException here. Copying keeps later changes to the
		// caller's array from affecting this path's stroke.
		myLineStyle = new float[dash.length];
		System.arraycopy(dash, 0, myLineStyle, 0, dash.length);
		setStroke(createStroke(myLineWidth, myLineStyle));
	}

	/**
	 * Returns a copy of the dash array of the path.
	 * 
	 * @return The line style.
	 */
	public float[] getLineStyle() {
		float[] res = new float[myLineStyle.length];
		System.arraycopy(myLineStyle, 0, res, 0, myLineStyle.length);
		return res;
	}

	/**
	 * Sets the path's line width.
	 * 
	 * @param width
	 *            The line width of the path in the manager's unit.
	 */
	public void setLineWidth(float width) {
		myLineWidth = width;
		setStroke(createStroke(myLineWidth, myLineStyle));
	}

	/**
	 * Returns the line width of the path.
	 * 
	 * @return The line width of the path.
	 */
	public float getLineWidth() {
		return myLineWidth;
	}

	private static Stroke createStroke(float lineWidth, float[] dashArray) {
		// for tiny lineWidth (< 1) we use miterLimit = 1
		float miterLimit = Math.max(1f, lineWidth);
		// BasicStroke throws IllegalArgumentException for a negative width, or for a dash array
		// with a negative entry or with all entries zero.
		return new BasicStroke(lineWidth, // width
				BasicStroke.CAP_SQUARE, // cap
				BasicStroke.JOIN_MITER, // join
				miterLimit, // miter limit
				dashArray, // dash array
				0.0f); // dash phase
	}

	/**
	 * Initializes the line width and line style to their default values.
	 */
	private void init() {
		myLineWidth = DEFAULT_LINE_WIDTH;
		// The default {10, 0} is 10 units drawn and 0 skipped, which is a solid line.
		myLineStyle = DEFAULT_LINE_STYLE;
	}
}
