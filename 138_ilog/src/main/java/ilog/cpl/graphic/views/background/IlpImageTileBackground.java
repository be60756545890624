package ilog.cpl.graphic.views.background;

import ilog.cpl.graphic.views.IlpViewsView;
import ilog.views.IlvManagerLayer;
import ilog.views.IlvRect;
import ilog.views.maps.format.image.IlvImageTileLoader;
import ilog.views.tiling.IlvTiledLayer;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Background made of image tiles loaded on demand. The tile pattern is resolved against the
 * background URL, and the row and column formats go to the image tile loader.
 */
public class IlpImageTileBackground
  implements IlpBackground {

  protected String pattern;
  protected String rowFormat;
  protected String colFormat;
  protected float originX = 0f;
  protected float originY = 0f;
  protected float tileWidth = 0f;
  protected float tileHeight = 0f;

  /**
   * Set only by createLayer and read by fillLayer, so createLayer must run first on the same
   * instance.
   */
  protected String fullPattern;

  /**
   * Returns the pattern to build the URL for the request.
   */
  public String getPattern() {
    return pattern;
  }

  /**
   * Sets the pattern to build the URL for the request.
   */
  public void setPattern(String pattern) {
    this.pattern = pattern;
  }

  /**
   * Returns the format used for the row numbers.
   * 
   * @see #setRowFormat(String)
   */
  public String getRowFormat() {
    return rowFormat;
  }

  /**
   * Sets the format used for the row numbers.
   * <p>
   * If no format is set, "0" is used when the layer is created.
   * </p>
   */
  public void setRowFormat(String rowFormat) {
    this.rowFormat = rowFormat;
  }

  /**
   * Returns the format used for the columns numbers.
   * 
   * @see #setColFormat(String)
   */
  public String getColFormat() {
    return colFormat;
  }

  /**
   * Sets the format used for the columns numbers.
   * <p>
   * If no format is set, "0" is used when the layer is created.
   * </p>
   */
  public void setColFormat(String colFormat) {
    this.colFormat = colFormat;
  }

  /**
   * Returns the origin in x of the tile grid.
   */
  public float getOriginX() {
    return originX;
  }

  /**
   * Sets the origin in x of the tile grid.
   * 
   * @param originX
   *            the x coordinate of the origin of the tile grid
   */
  public void setOriginX(float originX) {
    this.originX = originX;
  }

  /**
   * Returns the origin in y of the tile grid.
   */
  public float getOriginY() {
    return originY;
  }

  /**
   * Sets the origin in y of the tile grid.
   * 
   * @param originY
   *            the y coordinate of the origin of the tile grid
   */
  public void setOriginY(float originY) {
    this.originY = originY;
  }

  /**
   * Returns the tile's width in x
   */
  public float getTileWidth() {
    return tileWidth;
  }

  /**
   * Sets the tile's width in x for this initial layout of tiles
   * 
   * @param tileWidth
   *            is a float representation of the width in x of a tile
   */
  public void setTileWidth(float tileWidth) {
    this.tileWidth = tileWidth;
  }

  /**
   * Returns the tile's height in y for this initial layout of tiles
   */
  public float getTileHeight() {
    return tileHeight;
  }

  /**
   * Sets the tile's height in y for this initial layout of tiles
   * 
   * @param tileHeight
   *            is a float representation of the height in y of a tile
   */
  public void setTileHeight(float tileHeight) {
    this.tileHeight = tileHeight;
  }

  /**
   * Creates a new tiled layer whose tiles start at the origin and have the
   * configured size. Returns <code>null</code> if the pattern or the tile
   * size is not set, or if the pattern cannot be resolved against the URL.
   */
  public IlvManagerLayer createLayer(IlpViewsView view, URL url) {
    // A missing pattern or a zero tile size gives no layer. Negative sizes are not rejected here.
    if (pattern == null || tileWidth == 0 || tileHeight == 0) {
      return null;
    }
    URL patternURL = null;
    try {
      patternURL = new URL(url, pattern);
    } catch (MalformedURLException e) {
      e.printStackTrace();
    }
    if(patternURL == null){
    	return null ;
    }
	fullPattern = patternURL.toString() ;

	
    // The defaults are written into the fields, so they stay set for later calls and getters.
    if (rowFormat == null) {
      rowFormat = "0";
    }
    if (colFormat == null) {
      colFormat = "0";
    }
    // The tile grid starts at (originX, originY), with cells of tileWidth by tileHeight.
    return new IlvTiledLayer(new IlvRect(originX, originY, tileWidth,
        tileHeight));
  }

  /**
   * Fills the grouping layer with background data. The given layer must be a
   * tiled layer; an image tile loader is attached to it.
   */
  public void fillLayer(IlpViewsView view, URL url, IlvManagerLayer layer) {

    // Any layer not created by createLayer fails here with a RuntimeException.
    if (layer instanceof IlvTiledLayer) {
      IlvImageTileLoader tileLoader = new IlvImageTileLoader(
          fullPattern, rowFormat, colFormat);
      ((IlvTiledLayer) layer).setTileLoader(tileLoader);
    } else {
      throw new RuntimeException("Incorrect layer");
    }
  }
}
