/*
 * Icon graphic with a pixel-accurate hit test, a cached transformer and a reference to the element
 * that owns it. contains and getTransformerFast share the cache. applyTransform clears it, so the
 * next hit test reads the new transformer. reDraw posts a redraw event to the graphic bag when the
 * icon has one.
 */
package ilog.tgo.graphic.internal.decoration;

import ilog.cpl.graphic.views.internal.IlpViewsUtilities;
import ilog.tgo.composite.internal.IltcGraphicElement;
import ilog.tgo.composite.internal.IltcOwnedByElement;
import ilog.views.IlvGraphicBag;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.graphic.IlvIcon;
import ilog.views.io.IlvInputStream;
import ilog.views.io.IlvReadFileException;

import java.awt.Image;
import java.net.URL;

public class IltIcon extends IlvIcon implements IltcOwnedByElement {


	  /**
	   * Current transformer cache.
	   */
	  protected IlvTransformer _transformerCache;
	
	@Override
	public boolean contains(IlvPoint point,
            IlvPoint viewPoint,
            IlvTransformer viewTransform) {
		// The view point is floored to whole pixels, and the transformed rectangle is floored too,
		// so both sides of the test use pixel coordinates.
		int x = (int)Math.floor(viewPoint.x);
		int y = (int)Math.floor(viewPoint.y);
		
		IlvRect rect = getDefinitionRect();
		IlvTransformer transformer = getTransformerFast();
		transformer.apply(rect);
		if(viewTransform != null) {
			viewTransform.applyFloor(rect);
		} else {
			rect.floor();
		}
		
		// Worked example: a rectangle at x 10 with width 5 accepts x 10 through 14 and rejects 15,
		// so two adjacent icons never both claim their shared edge pixel.
		float x1 = rect.x;
		float y1 = rect.y;
		float x2 = rect.x + rect.width;
		float y2 = rect.y + rect.height;
		
		// the rightmost and bottom edges are excluded
		return x >= x1 && x < x2 && y >= y1 && y < y2;
	}
	

	  /**
	   * Ask the graphic bag to redraw.
	   */
	  @Override
	  public void reDraw() {
	    IlvGraphicBag bag = getGraphicBag();
	    if (bag != null) {
	      IlpViewsUtilities.AddRedrawEvent(bag, this);
	    }
	  }

	  //low level function
	  public IlvTransformer getTransformerFast() {
	    // The first call caches the result of getTransformer, and later calls reuse it until
	    // applyTransform clears it.
	    if (_transformerCache == null)
	      _transformerCache = getTransformer();
	    return _transformerCache;
	  }

	  /**
	   * Applies a transformation and clears the transformer cache.
	   * @param t The transformation to apply.
	   */
	  @Override
    public void applyTransform(IlvTransformer t) {
	    super.applyTransform(t);
	    _transformerCache = null;
	  }
		  
	
	
	public IltIcon(Image image, IlvRect definitionRect) {
		super(image, definitionRect);
	}

	public IltIcon(URL url, IlvRect definitionRect) {
		super(url, definitionRect);
	}
	
	public IltIcon(String fileName, IlvRect definitionRect) {
		super(fileName, definitionRect);
	}
	
	public IltIcon(IlvIcon icon) {
		super(icon);
	}
	
	public IltIcon(IlvInputStream inputStream) throws IlvReadFileException {
		super(inputStream);
	}

	/**
	 * Only stored and returned here, through the IltcOwnedByElement accessors.
	 */
	private IltcGraphicElement owningElement;
	
	public IltcGraphicElement getOwningElement() {
		return owningElement;
	}
	public void setOwningElement(IltcGraphicElement element) {
		owningElement = element;
	}
}
