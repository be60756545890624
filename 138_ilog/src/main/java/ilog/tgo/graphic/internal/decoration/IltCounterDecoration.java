/*
 * Label decoration that shows a numeric counter as text and supplies a tool tip from its
 * decoration source. The constructor formats the value once with the given NumberFormat and passes
 * the resulting string and the styling to the label base class. The source is kept only for
 * getDecorationSource and the tool tip.
 */
package ilog.tgo.graphic.internal.decoration;

import ilog.cpl.graphic.internal.IlpToolTipSource;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.service.IlpContext;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltDecorationSource;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.model.IltObject;

import java.awt.Color;
import java.awt.Font;
import java.text.NumberFormat;

/**
 * A <code>IltGraphicElement</code> that represents a decoration 
 * displaying the Counter value (string representation of it). 
 */
public class IltCounterDecoration extends IltLabelDecoration implements IlpToolTipSource {


	IltDecorationSource source;

	@Override
	public IltDecorationSource getDecorationSource() {
		return source;
	}
	
	/**
	 * Returns null when no source is set. Otherwise the source builds the text, and it receives a
	 * null object when this decoration is not attached to a root composite graphic.
	 */
	public String getToolTipText(IlpContext context) {
		if (source != null) {
			IltCompositeGraphic compositeGraphic = getRoot();
			IltObject object = (compositeGraphic != null) ? IltObject.FromGraphic(compositeGraphic) : null;
			return source.getToolTipText(context, object);
		}
		
		return null;
	}

	public IltCounterDecoration(IlpAttribute attribute,
			IltGraphicElementName name,
			IltDecorationSource source,
			double value,
			NumberFormat format,
			Color labelForeground,
			Color backgroundColor,
			Color borderColor,
			Font font,
			boolean antiAliasing,
			float xPadding,
			float yPadding,
			int heading,
			boolean stackGlyphs) {
		super(attribute,
				name,
				format.format(value),
				labelForeground,
				backgroundColor,
				borderColor,
				xPadding,
				yPadding,
				font,
				antiAliasing,
				16,
				heading,
				false,
				false,
				false);
		
		this.source = source;
	}

}
