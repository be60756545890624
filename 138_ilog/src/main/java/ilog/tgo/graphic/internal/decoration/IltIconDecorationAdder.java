/*
 * Adds icon decorations to graphics. Each adder keeps one image value, either a fixed Image or an
 * IltImageValueGetter, plus an optional decoration source, and every constructor hands the shared
 * DefaultIconDecorationFactory to the superclass. When a decoration is built, the factory receives
 * the adder as its value and asks it for the image against the parent graphic. It then wraps the
 * image and the source in an IltIconDecoration, or builds nothing when the image is null.
 */
package ilog.tgo.graphic.internal.decoration;

import ilog.cpl.model.IlpAttribute;
import ilog.tgo.composite.internal.IltcGraphicChild;
import ilog.tgo.graphic.IltDecorationSource;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.internal.IltDecorationPosition;
import ilog.tgo.graphic.internal.IltDecorationPositionValueGetter;
import ilog.tgo.graphic.internal.IltGraphicElementNameValueGetter;
import ilog.tgo.graphic.internal.IltImageValueGetter;
import ilog.tgo.model.IltObject;

import java.awt.Image;

public class IltIconDecorationAdder extends IltDecorationAdder
{
    /**
     * Holds either an Image or an IltImageValueGetter; getImage tells the two apart with
     * instanceof, so setting either kind replaces the other.
     */
    private Object imageValue;
    private IltDecorationSource decorationSource;

    public IltIconDecorationAdder(IlpAttribute att, IltGraphicElementName n, 
			     IltDecorationPosition p, Image image) {
	this(att, n, p, image, null);
    }

    public IltIconDecorationAdder(IlpAttribute att, IltGraphicElementName n, 
			     IltDecorationPosition p, IltImageValueGetter valueGetter) {
	this(att, n, p, valueGetter, null);
    }

    public IltIconDecorationAdder(IlpAttribute att, IltGraphicElementName n, 
			     IltDecorationPosition p, Image image, IltDecorationSource source) {
	super(att, n, p, DefaultIconDecorationFactory);
	imageValue = image;
	decorationSource = source;
    }

    public IltIconDecorationAdder(IlpAttribute att, IltGraphicElementName n, 
			     IltDecorationPosition p, IltImageValueGetter valueGetter, IltDecorationSource source) {
	super(att, n, p, DefaultIconDecorationFactory);
	imageValue = valueGetter;
	decorationSource = source;
    }

    public IltIconDecorationAdder(IlpAttribute att, 
			     IltGraphicElementNameValueGetter graphicElementNameValueGetter, 
			     IltDecorationPositionValueGetter positionValueGetter,
			     IltImageValueGetter valueGetter, IltDecorationSource source) {
	super(att, graphicElementNameValueGetter, positionValueGetter, DefaultIconDecorationFactory);
	imageValue = valueGetter;
	decorationSource = source;
    }

    public IltIconDecorationAdder(IlpAttribute att, 
			     IltGraphicElementNameValueGetter graphicElementNameValueGetter, 
			     IltDecorationPositionValueGetter positionValueGetter,
			     Image image, IltDecorationSource source) {
	super(att, graphicElementNameValueGetter, positionValueGetter, DefaultIconDecorationFactory);
	imageValue = image;
	decorationSource = source;
    }

    /**
     * A getter is evaluated on every call, against the IltObject found for the graphic, so the
     * image can follow that object's state; a fixed Image is returned as is, and a null value
     * stays null.
     */
    public Image getImage(IltGraphic g) {
	if (imageValue instanceof IltImageValueGetter) {
	    IltObject o = IltObject.FromGraphic(g);
	    return ((IltImageValueGetter)imageValue).get(o, g);
	}
	return (Image) imageValue;
    }

    public void setValue(Image image) {
	imageValue = image;
    }

    public void setValue(IltImageValueGetter valueGetter) {
	imageValue = valueGetter;
    }

    public void setDecorationSource(IltDecorationSource source) {
	decorationSource = source;
    }

    public IltDecorationSource getDecorationSource() {
	return decorationSource;
    }

    /**
     * Shared by all adders of this class; static initialization sets it before any constructor can
     * pass it to the superclass.
     */
    public static IltDecorationFactory DefaultIconDecorationFactory = new IltDecorationFactory() {

	    public IltcGraphicChild create(IltGraphic parent,
					   IltGraphicElementName n, 
					   Object value) {
		// value is an IltIconDecorationAdder.
		IltIconDecorationAdder a = (IltIconDecorationAdder) value;
		Image image = a.getImage(parent);		
		// A null image yields a null child, so no icon is added for this graphic.
		if (image != null) {					
		    IltDecorationSource source = a.getDecorationSource();
		    return new IltIconDecoration(a.getAttribute(), n, source, image);
		} else {
		    return null;
		}
	    }
	};
}
