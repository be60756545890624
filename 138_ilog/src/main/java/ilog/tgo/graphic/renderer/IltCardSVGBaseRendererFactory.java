package ilog.tgo.graphic.renderer;

import ilog.views.IlvGraphic;

import java.net.URL;

/**
 * <p>Creates a Card based renderer for an SVG image.</p>
 */
public class IltCardSVGBaseRendererFactory 
	extends IltSVGBaseRendererFactory 
	implements IltBaseRendererFactory {

    /**
     * Creates a renderer factory on an svg file url.
     */
    public IltCardSVGBaseRendererFactory(URL url){
        super(url);
    }
    
    /**
     * Creates a svg base renderer factory without a svg file.
     */
    public IltCardSVGBaseRendererFactory(){
    	super();
    }
	
    /**
     * Creates a new card base renderer
     * wrapping a newly created graphic.
     */
	public IltBaseRenderer createValue(){
        // Each call builds a new graphic and a new wrapper, so renderers never share a graphic.
        IlvGraphic graphic = createGraphic();
        IltCardBaseRenderer.Graphic cardRenderer = new IltCardBaseRenderer.Graphic();
        cardRenderer.setGraphic(graphic);
        return cardRenderer;
	}

}
