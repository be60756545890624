package ilog.tgo.graphic.renderer;

import ilog.views.IlvGraphic;

import java.net.URL;

/**
 * A base renderer factory for making scalable base renderers from a SVG icon with no emphasize.
*/


public class IltNESVGBaseRendererFactory
    extends IltSVGBaseRendererFactory
    implements IltBaseRendererFactory {

    
    /**
     * Creates the base renderer factory and specifies the URL pointing 
     * to its SVG icon.
     *@param url the SVG icon url.
     */
    public IltNESVGBaseRendererFactory(URL url) {
        super(url);
    }

    /**
     * Creates the base renderer factory.
     */
    public IltNESVGBaseRendererFactory() {
    }

    
     /**
      * Each call wraps the graphic from createGraphic in a new IltNEBaseRenderer.Graphic, so each
      * renderer holds its own wrapper.
      */
     public IltBaseRenderer createValue() {
        
        IlvGraphic icon = createGraphic();

       
        IltNEBaseRenderer.Graphic result = new IltNEBaseRenderer.Graphic();

        result.setGraphic(icon);

        return result;
    }
}
