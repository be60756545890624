/*
 * Builds a label decoration from a listing by turning each block of lines into a grid of text
 * cells and stacking the grids into one aggregate. The adder only stores the listing and the text
 * styling. The shared factory reads them back through the getters each time it runs, so a setter
 * call affects the next decoration built, not one already made. A null or empty listing yields no
 * decoration at all.
 */
package ilog.tgo.graphic.internal.decoration;

import ilog.cpl.model.IlpAttribute;
import ilog.tgo.composite.internal.IltcGraphicChild;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicElementAggregate;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.internal.IltDecorationPosition;
import ilog.tgo.graphic.internal.IltListing;
import ilog.tgo.resource.IltrThickness;

import java.awt.Color;
import java.awt.Font;
import java.util.Enumeration;

public class IltMatrixLabelDecorationAdder extends IltStackerDecorationAdder {
	private IltListing listing;
	private Font font;
	private Color foregroundColor;
	private Color backgroundColor;
	private boolean antialiasing;
	private float xMargin;
	private float yMargin;
	/**
	 * One factory instance is shared by every adder. It casts the creator reference, so it must
	 * only be given an IltMatrixLabelDecorationAdder.
	 */
	public static IltDecorationFactory DefaultMatrixLabelDecorationFactory = new
	IltDecorationFactory() {

		public IltcGraphicChild create(IltGraphic graphic, IltGraphicElementName
			graphicElementName, Object creatorRef) {
			IltMatrixLabelDecorationAdder creator = (IltMatrixLabelDecorationAdder)
				creatorRef;
			IltListing listing = creator.getListing();
			IlpAttribute parentAttribute = creator.getAttribute();
			if(listing == null || listing.isEmpty())
				return null;
			Color foregroundColor = creator.getForegroundColor();
			Color backgroundColor = creator.getBackgroundColor();
			Font font = creator.getFont();
			boolean antialiasing = creator.isAntialiasing();
			// The same gap of 1 is used between stacked blocks and between the rows and columns of
			// each grid.
			float linesGap = 1.000000F;
			String separator = listing.getSeparator();
			IltGraphicElementAggregate labelStacker = new IltStacker(parentAttribute, 96,
				16, linesGap);
			Enumeration lineBlocks = listing.getLineBlocks();
			while(lineBlocks.hasMoreElements()) {
				String lineLabelMatrix[][] = (String[][]) lineBlocks.nextElement();
				IltMatrix lineMatrix = new IltMatrix(parentAttribute, linesGap, linesGap);
				int linesCount = lineLabelMatrix.length;
				// The column count comes from the first row, so every block needs at least one row
				// and the other rows are read as if they were as long as the first.
				int columnsCount = lineLabelMatrix[0].length;
				for(int lineIndex = 0; lineIndex < linesCount; lineIndex++) {
					for(int columnIndex = 0; columnIndex < columnsCount; columnIndex++) {
						String labelText = lineLabelMatrix[lineIndex][columnIndex];
						// Cells ending in the separator are right-aligned (2) and others
						// left-aligned (1), all vertically centered (16). With separator ":",
						// "Name:" is right-aligned, ":" alone becomes an empty right-aligned cell,
						// and "Bob" is left-aligned.
						int horizontalAlignment = labelText.endsWith(separator)? 2: 1;
						if(labelText.equals(separator))
							labelText = "";
						IltText label = new IltText(labelText, foregroundColor, backgroundColor,
							font, antialiasing);
						// setItem takes the column index first and the row index second.
						lineMatrix.setItem(columnIndex, lineIndex, new IltMatrixItemElement(
							parentAttribute, graphicElementName, label, horizontalAlignment, 16));
					}

				}

				labelStacker.addChild(lineMatrix);
			}
			return labelStacker;
		}
	};

	public IltMatrixLabelDecorationAdder(IlpAttribute attribute, IltGraphicElementName
		name, IltDecorationPosition position, IltListing listing, Color foregroundColor,
		Color backgroundColor, Font font, boolean antialiasing) {
		super(attribute, name, position, DefaultMatrixLabelDecorationFactory);
		this.listing = listing;
		this.foregroundColor = foregroundColor;
		this.backgroundColor = backgroundColor;
		this.font = font;
		this.antialiasing = antialiasing;
		// Both margins start at the label background border thickness.
		xMargin = yMargin = IltrThickness.LabelBackgroundBorderThickness;
	}

	public void setFont(Font font) {
		this.font = font;
	}

	public Font getFont() {
		return font;
	}

	public void setForegroundColor(Color foregroundColor) {
		this.foregroundColor = foregroundColor;
	}

	public Color getForegroundColor() {
		return foregroundColor;
	}

	public void setBackgroundColor(Color backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public Color getBackgroundColor() {
		return backgroundColor;
	}

	public void setAntialiasing(boolean antialiasing) {
		this.antialiasing = antialiasing;
	}

	public boolean isAntialiasing() {
		return antialiasing;
	}

	public void setListing(IltListing listing) {
		this.listing = listing;
	}

	public IltListing getListing() {
		return listing;
	}

	public void setXMargin(float newXMargin) {
		xMargin = newXMargin;
	}

	public float getXMargin() {
		return xMargin;
	}

	public void setYMargin(float newYMargin) {
		yMargin = newYMargin;
	}

	public float getYMargin() {
		return yMargin;
	}
}
