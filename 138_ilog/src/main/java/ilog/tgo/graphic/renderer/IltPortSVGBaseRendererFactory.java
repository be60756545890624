package ilog.tgo.graphic.renderer;

import ilog.views.IlvGraphic;

import java.net.URL;

/**
 * This class can be used to create a base builing block for
 * information module ports that uses an SVG image.
 */
public class IltPortSVGBaseRendererFactory 
   extends IltSVGBaseRendererFactory
   implements IltBaseRendererFactory
{
   
   /**
    * Create a new factory of base renderer.
    * @param url URL of the SVG definition.
    */
   public IltPortSVGBaseRendererFactory(URL url){
      super(url);
   }
     
   /**
    * Create a new factory of base renderer.
    */
   public IltPortSVGBaseRendererFactory(){
      super();
   }

   /**
    * Specifies that the factory can create IltBaseRenderer instances
    * and at least the createValue() method needs to be defined.
    * @see IltBaseRendererFactory
    */  
   public IltBaseRenderer createValue(){
      // Each renderer gets its own copy of the graphic, since the port renderer rotates and
      // resizes it in place. This throws if no URL was set.
      IlvGraphic graphic = createGraphic();
      IltPortBaseRenderer.Graphic baseRenderer = new IltPortBaseRenderer.Graphic();      
      baseRenderer.setGraphic(graphic);
     
      return baseRenderer;
   }   
  
}
