package ilog.tgo.graphic.renderer;

import ilog.views.IlvGraphic;
import ilog.views.IlvTransformer;
import ilog.views.graphic.IlvTransformedGraphic;
import ilog.views.sdm.graphic.IlvURLGraphic;

import java.net.URL;

/**
 * This class can be used to create a base builing block that uses an SVG image.
 *
 * @see IltBaseRendererFactory
 */
public class IltSVGBaseRendererFactory {
private URL url;
/**
 * Holds the graphic loaded from url. It is null until first use and is cleared whenever the URL
 * changes.
 */
private IlvGraphic graphic;

   /**
    * Create a new factory of base render.
    * @param urli URL of the SVG definition.
    */
   
   public IltSVGBaseRendererFactory(URL urli) {
	  url = urli;   
      graphic = null;
   }

   /**
    * Create a new factoy of base render.
    */
   public IltSVGBaseRendererFactory() {
      url = null;   
      graphic = null;
   }

  /**
   * Set the base renderer SVG url.
   * <P>
   * @param urli URL of the SVG.
   */
  public void setURL(URL urli){
    url = urli;
    // Dropping the cached graphic makes the next createGraphic load from the new URL.
    graphic = null;
  }
  
    
  /**
   * Get the base renderer SVG.
   * <P>
   * @return The base renderer SVG url.
   */  
  public URL getURL(){
    return url;
  }
  
 
  
  /**
   * Loads the graphic from the SVG url on first use and returns
   * a copy of it.
   * @return A copy of the SVG graphic.
   */
  protected IlvGraphic createGraphic()
  {
    // The SVG is loaded only once per URL; later calls only copy it.
    if (graphic == null){
      if (url == null){
        // An unchecked exception, raised on first use, not when the URL is set.
        throw new RuntimeException("Missing SVG url definition.");
      }
      IlvURLGraphic url_graphic = new IlvURLGraphic();
      url_graphic.setURL(url.toString());
      graphic = new IlvTransformedGraphic(url_graphic,
                                          new IlvTransformer(),
					  false);
    }
    // Callers get a copy, so rotating or resizing it never alters the cached original.
    return graphic.copy();
  }
  
  
  
			
}
