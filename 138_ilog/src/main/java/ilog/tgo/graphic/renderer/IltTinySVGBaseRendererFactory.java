package ilog.tgo.graphic.renderer;

import ilog.views.IlvGraphic;

import java.net.URL;

/**
 * <code>IltTinySVGBaseRendererFactory</code> is used to create
 * a renderer for the "tiny" detail level of SVG {@link IlvGraphic} objects.
 */
public class IltTinySVGBaseRendererFactory extends IltSVGBaseRendererFactory implements IltBaseRendererFactory{

  
   /**
    * Creates a new <code>IltTinySVGBaseRendererFactory</code> with a given location URL. 
    * @param url location url for SVG
    */ 
   public IltTinySVGBaseRendererFactory(URL url) {
      super(url);
   }
     
   /**
    * Constructor for bean capable factory. No location for the base renderer
    * is provided. The location must be set before using the factory.
    */
   public IltTinySVGBaseRendererFactory() {
      super();
   }
 
   /**
    * Returns an {@link IltTinyBaseRenderer}.
    * @return The base renderer.
    */ 
   public IltBaseRenderer createValue() {
      // Each call builds a new graphic and renderer, so renderers never share a graphic.
      // setGraphic sizes the renderer from the graphic's bounding box.
      IlvGraphic g = createGraphic();
      IltTinyBaseRenderer.Graphic baseRenderer = new IltTinyBaseRenderer.Graphic();
      baseRenderer.setGraphic(g);
      return baseRenderer;
   }
}
