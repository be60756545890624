package ilog.tgo.model.internal;

import ilog.tgo.model.IltLink;
import ilog.util.IlGraphicPrim;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.HashMap;

/**
 * Cache for the decoration applied around technology icons.
 */
public class IltLinkTechnologyDecorationCache {

  private HashMap elements;
  
  public IltLinkTechnologyDecorationCache() {
    // Sized so that one entry per technology fits under the default 0.75 load factor without
    // rehashing. For example, 12 technologies give a capacity of 16.
    int capacity = (int) (IltLink.Technology.metainfo.size() / 0.75);
    elements = new HashMap (capacity);
  }
  
  private TechnologyElement createElement (Image image, Color color, int borderWidth) {
    TechnologyElement element = new TechnologyElement();
    Dimension imageDim = IlGraphicPrim.GetSize(image);

    // The border is added on every side. For example, a 16x16 icon with border 2 gives a 20x20
    // image.
    int newWidth = imageDim.width + (2 * borderWidth);
    int newHeight = imageDim.height + (2 * borderWidth);
    element.image = new BufferedImage (newWidth, newHeight, BufferedImage.TYPE_INT_ARGB);
    element.imageHash = image.hashCode();
    element.colorHash = color.hashCode();
    element.borderWidth = borderWidth;

    Graphics g = element.image.getGraphics();

    // drawRect covers width + 1 pixels, so one is subtracted to stay inside the image.
    int drawWidth = element.image.getWidth() - 1;
    int drawHeight = element.image.getHeight() - 1;

    g.setColor(Color.black);
    // inset keeps the value of the last border drawn
    int inset = 0;
    // Draws concentric one-pixel black frames, each one pixel further in. With border 2 the frames
    // start at 0 and 1, and inset ends at 2.
    for (int border = 0; border < borderWidth; border++) {
      inset = 2*border;
      g.drawRect (border, border, drawWidth - inset, drawHeight - inset);
    }

    g.setColor(color);
    // Adding one makes the fill match the icon area exactly. With a 20x20 image and border 2, the
    // fill starts at 2 and is 16 wide.
    inset++;
    g.fillRect (borderWidth, borderWidth, drawWidth-inset, drawHeight-inset);
    g.drawImage(image, borderWidth, borderWidth, null);
    g.dispose();

    return element;
  }

  /**
   * Return the decoration for the given technology using the given image, color and border width.
   * @param technology The technology for which the decoration is to be obtained.
   * @param image The technology icon.
   * @param color The decoration color.
   * @param borderWidth The decoration border width.
   * @return The image to be used for the technology icon, including the decoration.
   */
  public Image getDecoration (IltLink.Technology technology, Image image, Color color, int borderWidth) {
    // There is one entry per technology. A hit needs the same border width and equal color and
    // image hash codes; the objects themselves are not compared.
    TechnologyElement existingElement = (TechnologyElement) elements.get(technology);
    if ( (null != existingElement) &&
         (existingElement.borderWidth == borderWidth) &&
         (existingElement.colorHash == color.hashCode()) &&
         (existingElement.imageHash == image.hashCode()) ) {
      return existingElement.image;
    }

    TechnologyElement newElement = createElement (image, color, borderWidth);
    // A mismatch replaces the technology's previous decoration rather than adding a second one.
    elements.put (technology, newElement);
    return newElement.image;
  }


  /**
   * A decoration element. Keeps the decoration image, and the color, image 
   * and border width used to create the image.
   */
  private static class TechnologyElement {
    int colorHash;
    int imageHash;
    int borderWidth;
    BufferedImage image;
  }

}
