package ilog.tgo.graphic.renderer;

import ilog.views.IlvGraphic;

import java.net.URL;

/**
 * This class can be used to create a base builing block for
 * the OPC implementation that uses an SVG image.
 */
public class IltOPCSVGBaseRendererFactory 
   extends IltSVGBaseRendererFactory
   implements IltBaseRendererFactory
{
   
   /**
    * Create a new factory of base renderer.
    * @param url URL of the SVG definition.
    */
   public IltOPCSVGBaseRendererFactory(URL url){
      super(url);
   }
     
   /**
    * Create a new factory of base renderer.
    */
   public IltOPCSVGBaseRendererFactory(){
      super();
   }

   /**
    * Specifies that the factory can create IltBaseRenderer instances
    * and at least the createValue() method needs to be defined.
    * @see IltBaseRendererFactory
    */  
   public IltBaseRenderer createValue(){
      // Each call gets a fresh copy of the SVG graphic, so renderers never share one instance.
      // This throws if no URL was set.
      IlvGraphic graphic = createGraphic();
      IltOPCBaseRenderer.Graphic baseRenderer = new IltOPCBaseRenderer.Graphic();      
      baseRenderer.setGraphic(graphic);
     
      return baseRenderer;
   }   
  
}
