/*
 * Icon decoration whose graphic is an IltIcon sized to its image, with tool tip text supplied by
 * an optional decoration source.
 */
package ilog.tgo.graphic.internal.decoration;

import ilog.cpl.graphic.internal.IlpToolTipSource;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.service.IlpContext;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltDecorationSource;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.internal.IltGraphicElement;
import ilog.tgo.model.IltObject;
import ilog.util.IlGraphicPrim;
import ilog.views.IlvRect;

import java.awt.Dimension;
import java.awt.Image;

/**
 * A <code>IltGraphicElement</code> that represents various decorations,
 * which are icons.
 */
public class IltIconDecoration extends IltGraphicElement implements IlpToolTipSource {

	IltDecorationSource decorationSource;

	@Override
	public IltDecorationSource getDecorationSource() {
		return decorationSource;
	}
	
	/**
	 * Returns null when no source is set. Otherwise the source builds the text, and it receives a
	 * null object when this decoration has no root composite graphic.
	 */
	public String getToolTipText(IlpContext context) {
		if (decorationSource != null) {
			IltCompositeGraphic compositeGraphic = getRoot();
			IltObject object = (compositeGraphic != null) ? IltObject.FromGraphic(compositeGraphic) : null;
			return decorationSource.getToolTipText(context, object);
		}
		
		return null;
	}
	
	/**
	 * Places the rectangle at the origin with the image's size; for example, a 16 by 24 image
	 * gives (0, 0, 16, 24).
	 */
	static IlvRect createRect(Image image) {
		Dimension dim = IlGraphicPrim.GetSize(image);
		return new IlvRect(0.0F, 0.0F, dim.width, dim.height);
	}
	
	public IltIconDecoration(IlpAttribute attribute,
			IltGraphicElementName name,
			Image image) {
		// Without a source, getToolTipText always returns null.
		this(attribute, name, null, image);
	}
	
	public IltIconDecoration(IlpAttribute attribute,
			IltGraphicElementName name,
			IltDecorationSource decorationSource,
			Image image) {
		super(attribute, name, new IltIcon(image, createRect(image)));
		this.decorationSource = decorationSource;
	}
}
