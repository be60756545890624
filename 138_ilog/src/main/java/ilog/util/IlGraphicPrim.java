/*
 * Static AWT and Java 2D helpers that measure and grab images and draw points, lines, rectangles,
 * rounded rectangles, ellipses, diamonds and cloud shapes. When a clip is set, lines with
 * endpoints outside a fixed coordinate range are walked by hand against it. DrawLineClipX and
 * DrawLineClipY add a further band limit, either by narrowing the Graphics clip or by the same
 * walk, as useSetClip chooses. With antialiasing off, rounded corners, ellipses and clouds come
 * from two-colour indexed masks (palette index 1 set, index 0 transparent); these are built by an
 * integer ellipse walk, cached by size and recoloured through tint before being drawn. When a mask
 * is refused for its size, or antialiasing is on, the code falls back to Graphics2D primitives or
 * to an image filled from a cached cloud Area; all caches are lazily created static HashMaps keyed
 * by Dimension.
 */
package ilog.util;

import ilog.views.util.java2d.IlvG2D;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.Toolkit;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.ImageProducer;
import java.awt.image.IndexColorModel;
import java.awt.image.PixelGrabber;
import java.awt.image.Raster;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds no per-instance state; the static flags and caches below are shared by every caller.
 */
public class IlGraphicPrim
{
  /**
   * When true, DrawLineClipX and DrawLineClipY narrow the Graphics clip and delegate to DrawLine;
   * when false they run their own Bresenham walk and never touch the clip.
   */
  static boolean useSetClip = true;
  /**
   * Read once at class load; it decides which component createTrackerComponent builds, since a
   * Frame cannot be created in a headless environment.
   */
  static boolean headless = GraphicsEnvironment.isHeadless();

  //
  // Image related.
  //

  private static WeakReference trackerRef = null;

  /**
   * A MediaTracker must be constructed with some Component; the one built here is never shown and
   * only serves as that anchor.
   */
  private static Component createTrackerComponent()
  {
    Component component;
    if (headless)
    {
      component = new Canvas();
    }
    else
    {
      component = new Frame();
      if (component.isDisplayable())
        component.addNotify();
    }
    return component;
  }

  /**
   * The tracker is held through a WeakReference, so once no caller holds it the garbage collector
   * may drop it, and the next call builds a fresh one with a new component.
   */
  private static MediaTracker getMediaTracker()
  {
    MediaTracker result = null;
    if (null == trackerRef)
    {
      result = new MediaTracker(createTrackerComponent());
      trackerRef = new WeakReference(result);
    }
    else
    {
      // get() returns null after the referent has been collected, which is the case rebuilt here.
      if (null == (result = (MediaTracker) trackerRef.get()))
      {
        result = new MediaTracker(createTrackerComponent());
        trackerRef = new WeakReference(result);
      }
    }
    return result;
  }
  
  /**
   * Source of MediaTracker ids for GetSize; it is only read and incremented inside the tracker
   * lock, so concurrent callers on the same tracker get distinct ids.
   */
  private static int imageIdCounter = 0;
 
  /**
   * TYPE_INT_RGB has no alpha channel, so the image is fully opaque; width and height must be
   * positive or the BufferedImage constructor throws IllegalArgumentException.
   */
  public static Image CreateServerSideImage(int width, int height)
  {
    return new BufferedImage(width, height, 
                             BufferedImage.TYPE_INT_RGB);
  }

  /**
   * Returns the image size, blocking on a MediaTracker when the size is not yet known; if the size
   * is still unknown after loading ends, for example after a load error, a RuntimeException is
   * thrown.
   */
  public static Dimension GetSize(Image img)
  {
    //
    // If the image comes from getGraphicsConfiguration().createCompatibleImage(width, height),
    // its dimensions may be available immediately without doing an asynchronous loading. Note also
    // that an image for which width/height has values >= 0 is assumed as ready for paint.
    //
    if (img.getWidth(null) >= 0 && img.getHeight(null) >= 0)
      return new Dimension(img.getWidth(null), img.getHeight(null));
    MediaTracker tracker = getMediaTracker();
    int id;
    // The id is taken and the image registered under the tracker's lock, so two threads cannot end
    // up with the same id between the increment and addImage.
    synchronized (tracker)
    {
      id = imageIdCounter++;
      tracker.addImage(img,id);
    }
    try
      {
	// Blocks until the image with this id has finished loading, aborted or errored; an interrupt
	// is printed, and the size is still checked below.
	tracker.waitForID(id);
      }
    catch (InterruptedException e)
      {
	e.printStackTrace();
      }
    finally
      {
	// Removed in finally so the shared tracker keeps no reference to the image after the wait,
	// whether or not it was interrupted.
	tracker.removeImage(img);
      }
    int W = img.getWidth(null);
    int H = img.getHeight(null);
    if ((W >= 0) && (H >= 0))
      return new Dimension(W, H);
    throw new RuntimeException("Could not get the image size.");
  }

  /**
   * Copies the top-left bitmapWidth by bitmapHeight area into an int array in the default RGB
   * model, row-major with a stride of bitmapWidth, so pixel (x, y) sits at index y*bitmapWidth +
   * x; in a 3 by 2 grab, pixel (2, 1) lands at index 5. Returns null when the calling thread is
   * interrupted.
   */
  public static int[] GrabImage(Image image, int 
    bitmapWidth,int
    bitmapHeight)
  {
   
      int[] pixels = new int[bitmapWidth * bitmapHeight];
      PixelGrabber pg = new PixelGrabber(image, 0, 0, bitmapWidth,
                                         bitmapHeight, pixels, 0, bitmapWidth);
      try
	{
	  pg.grabPixels();
	}
      catch (InterruptedException e)
	{
	  e.printStackTrace();
	  return null;
	}
      return pixels;
  }

  /**
   * Builds the image through the default toolkit, so its pixels are produced on demand by prod.
   */
  public static Image createImage(ImageProducer prod)
  {
      return Toolkit.getDefaultToolkit().createImage(prod);
  }


  //
  // Drawing primitives.
  //

  public static void DrawPoint(Graphics graphics, int x, int y)
  {
    // A zero-length line, which drawLine renders as the single pixel at (x, y).
    graphics.drawLine(x, y, x, y);
  }

  /* Lines whose coordinates are too large are clipped by hand against
   * the clip bounds with a Bresenham walk, using long integers where
   * necessary to avoid overflows. Only the visible part is drawn, as
   * horizontal or vertical runs.
   */

  public static void DrawLine(Graphics graphics, int x1, int y1, int x2, int y2)
  {
      // When all four coordinates lie within plus or minus 16383 the call goes straight to
      // drawLine; only larger coordinates take the hand-clipped path below.
      if (x1 >= (-16384+1) && x1 <= (16384-1) &&
          y1 >= (-16384+1) && y1 <= (16384-1) &&
          x2 >= (-16384+1) && x2 <= (16384-1) &&
          y2 >= (-16384+1) && y2 <= (16384-1)) {
	  graphics.drawLine(x1, y1, x2, y2);
	  return;
      }

      // With no clip there are no bounds to walk against, so the line is handed to drawLine
      // unchanged.
      Rectangle clip = graphics.getClipBounds();
      if (clip == null) {
          graphics.drawLine(x1, y1, x2, y2);
	  return;
      }

      // Differences are taken in long because two int coordinates can be nearly 2^32 apart, e.g.
      // x2 = 2,000,000,000 and x1 = -2,000,000,000 give dx = 4,000,000,000.
      long dx = (long) x2-x1;
      long dy = (long) y2-y1;
      if (dx < 0) dx = -dx;
      if (dy < 0) dy = -dy;
      // Unit steps along each axis, in the direction from the first point to the second.
      int ix = (x2 >= x1) ? 1 : -1;
      int iy = (y2 >= y1) ? 1 : -1;

      // Inclusive pixel bounds of the clip; a clip at x = 10 with width 5 gives columns 10 through
      // 14.
      int clipX1 = clip.x;
      int clipX2 = clip.x + clip.width - 1;
      int clipY1 = clip.y;
      int clipY2 = clip.y + clip.height - 1;


      // If steep...
      if (dy > dx) {
          // An empty clip, or a line lying wholly above or below the clip rows, draws nothing.
          if (clipY1 > clipY2 || ((y1 < clipY1) && (y2 < clipY1)) ||
                                            ((y1 > clipY2) && (y2 > clipY2))) {
              return;
          }

          // Top to bottom or bottom to top...clip to the first and
          // last visible row respectively.
          int clipLeft;
          int clipRight;
          // clipLeft and clipRight are the first and last rows visited in walk order: going down,
          // the walk starts at the later of y1 and the clip top; going up, at the earlier of y1
          // and the clip bottom.
          if (y2 >= y1) {
              clipLeft = Math.max(y1, clipY1);
	      clipRight = Math.min(y2, clipY2);
          }
          else {
              clipLeft = Math.min(y1, clipY2);
	      clipRight = Math.max(y2, clipY1);
          }

          // Doubled-delta Bresenham along y: error starts at -dy, each row adds 2dx, and once
          // error reaches zero x steps and 2dy is taken off. The ((ix - 1) >> 1) term is 0 for
          // rightward lines and -1 for leftward ones, which delays the x step when the error lands
          // exactly on zero.
          long dx2 = dx*2, dy2 = dy*2;
          int x = x1, y = y1;
	  long error = -dy + ((ix - 1) >> 1);
          // Rows before the clip are skipped in one jump: error grows by 2dx per skipped row, then
          // all pending x steps are taken at once. With dx = 3, dy = 10, ix = 1 and seven rows
          // skipped: error = -10 + 7*6 = 32, steps = 32/20 + 1 = 2, error becomes -8 and x moves
          // by 2, the same as walking the rows one by one.
          if (y1 != clipLeft) {
              if (y2 >= y1)
		  error += (clipLeft - y1) * dx2;
	      else
                  error += (y1 - clipLeft) * dx2;
              if (error >= 0) {
                  long steps = (error / dy2) + 1;
                  error -= steps * dy2;
                  x += steps * ix;
              }
              y = clipLeft;
          }

          // Pixels sharing one x are collected into a vertical run starting at drawingY, flushed
          // with a single drawLine whenever x changes, so the line is emitted as a chain of
          // vertical segments.
          boolean drawing = false;
          int drawingY = 0;
          
	  while (true){
              if (! drawing) {
                  drawing = true;
                  drawingY = y;
              }

              // The walk stops on the last clip row, or as soon as x has passed the clip edge it
              // is moving towards, since no later pixel can be visible.
              if (y == clipRight || ((x2 >= x1) ? (x > clipX2) : (x < clipX1)))
                  break;
              error += dx2;
              if (error >= 0) {
                  if (drawing) {
                      graphics.drawLine(x, drawingY, x, y);
                     drawing = false;
                 }
                  error -= dy2;
                  x += ix;
              }
              y += iy;
	  }

          // The last run still includes the current pixel and has not been flushed by the loop.
          if (drawing)
	      graphics.drawLine(x, drawingY, x, y);
	  return;

      }

      // else if not steep...
      if (clipX1 > clipX2 || ((x1 < clipX1) && (x2 < clipX1)) ||
          ((x1 > clipX2) && (x2 > clipX2))) {
          return;
      }

      // Left to right or right to left...clip to rightmost and
      // leftmost pixel respectivley.
      int clipLeft;
      int clipRight;
      // Same scheme with the axes swapped: clipLeft and clipRight are the first and last columns
      // in walk order, and a line wholly left or right of the clip has already returned.
      if (x2 >= x1) {
          clipLeft = Math.max(x1, clipX1);
	  clipRight = Math.min(x2, clipX2);
      }
      else {
          clipLeft = Math.min(x1, clipX2);
	  clipRight = Math.max(x2, clipX1);
      }

      // Error starts at -dx with the same tie bias taken from iy; each column adds 2dy and a y
      // step takes off 2dx.
      long dx2 = dx*2, dy2 = dy*2;
      int x = x1, y = y1;
      long error = -dx + ((iy - 1) >> 1);
      // Skips the columns before the clip as in the steep branch; dx2 is non-zero here because a
      // start outside the clip that was not rejected means x2 lies on the far side of x1.
      if (x1 != clipLeft) {
          if (x2 >= x1)
	      error += (clipLeft - x1) * dy2;
	  else
              error += (x1 - clipLeft) * dy2;
          if (error >= 0) {
              long steps = (error / dx2) + 1;
              error -= steps * dx2;
              y += steps * iy;
          }
          x = clipLeft;
      }

      // Pixels sharing one y form a horizontal run from drawingX, flushed whenever y changes.
      boolean drawing = false;
      int drawingX = 0;
 
     while (true){
         if (! drawing) {
             drawing = true;
             drawingX = x;
         }

         // Stops on the last clip column, or once y has left the clip on the side it is heading
         // towards.
         if (x == clipRight || ((y2 >= y1) ? (y > clipY2) : (y < clipY1)))
             break;
         error += dy2;
         if (error >= 0) {
             if (drawing) {
                  graphics.drawLine(drawingX, y, x, y);
                 drawing = false;
             }
             error -= dx2;
             y += iy;
         }
         x += ix;
     }
     // Flushes the final run, which ends at the current pixel.
     if (drawing)
	 graphics.drawLine(drawingX, y, x, y);

  }

  /**
   * Draws the line limited to columns xClip1 through xClip2 inclusive, intersected with any
   * current clip.
   */
  public static void DrawLineClipX(Graphics graphics,
				   int x1, int y1, int x2, int y2,
				   int xClip1, int xClip2)
  {
      if (useSetClip) {
          Rectangle clip = graphics.getClipBounds();
          // With no clip, a temporary one covers the band and the line's row span; setClip(null)
          // afterwards returns the Graphics to its unclipped state.
          if (clip == null) {
              int clipY1 = Math.min(y1, y2);
              int clipY2 = Math.max(y1, y2);
              try {
                  graphics.setClip(xClip1, clipY1, xClip2-xClip1+1, clipY2-clipY1+1);
                  DrawLine(graphics, x1, y1, x2, y2);
	      }  finally {
                  graphics.setClip(null);
	      }
	  }
	  else {
              // The clip is only narrowed when the band cuts into it; the previous clip bounds are
              // put back in finally, even if drawing throws.
              if (xClip1 > clip.x || xClip2 < clip.x+clip.width-1) {
                  int clipX1 = Math.max(xClip1, clip.x);
                  int clipX2 = Math.min(xClip2, clip.x+clip.width-1);
                  try {
                      graphics.setClip(clipX1, clip.y, clipX2-clipX1+1, clip.height);
                      DrawLine(graphics, x1, y1, x2, y2);
		  } finally {
		      graphics.setClip(clip);
		  }
	      }
	      else {
                  DrawLine(graphics, x1, y1, x2, y2);
	      }
	  }
	  return;
      }

      // Manual path. Despite their names, xMin and xMax receive the clip's first and last row and
      // bound y during the walk; with no clip they stay at the int extremes, so only the band
      // applies.
      int xMin = Integer.MIN_VALUE;
      int xMax = Integer.MAX_VALUE;
      Rectangle clip = graphics.getClipBounds();
      if (clip != null) {
	  // The band is intersected with the clip's columns; an empty result is rejected just below.
	  xClip1 = Math.max(xClip1, clip.x);
	  xClip2 = Math.min(xClip2, clip.x+clip.width-1);
	  xMin = clip.y;
	  xMax = clip.y + clip.height - 1;
      }

      if (xClip1 > xClip2 || ((x1 < xClip1) && (x2 < xClip1)) ||
	  ((x1 > xClip2) && (x2 > xClip2))) {
	  return;
      }

      int dx = x2 - x1; if (dx < 0) dx = -dx;
      int dy = y2 - y1; if (dy < 0) dy = -dy;
      int stepx = (x2 >= x1) ? +1 : -1;
      int stepy = (y2 >= y1) ? +1 : -1;

      int startx;
      int endx;
      // startx and endx are the first and last band columns in walk order, as in the shallow
      // branch of DrawLine.
      if (x2 >= x1) {
	  startx = Math.max(x1, xClip1);
	  endx = Math.min(x2, xClip2);
      }
      else {
	  startx = Math.min(x1, xClip2);
	  endx = Math.max(x2, xClip1);
      }

      // The walk advances one column per step and moves y by at most one row per column, with the
      // same doubled-delta error and tie bias as DrawLine.
      long dx2 = 2 * dx;
      long dy2 = 2 * dy;
      int drawingX = 0;
      boolean drawing = false;
      int x = x1, y = y1;
      long error = -dx + ((stepy-1) >> 1);
      // Columns outside the band are skipped in one jump; dx2 is non-zero here for the same reason
      // as in DrawLine.
      if (x1 != startx) {
	  if (x2 >= x1)
	      error += (startx-x1)*dy2;
	  else
	      error += (x1-startx)*dy2;
	  if (error >= 0) {
	      long steps = (error/dx2)+1;
	      error -= steps*dx2;
	      y += steps*stepy;
	  }
	  x = startx;
      }
      while (true) {
	  if (!drawing) {
	      drawing = true;
	      drawingX = x;
	  }
	  // Stops at the band's last column, or once y has left the clip rows in its direction of
	  // travel.
	  if (x == endx || ((y2 >= y1) ? (y > xMax) : (y < xMin)) ) {
	      break;
	  }
	  error += dy2;
	  if (error >= 0) {
	      if (drawing) {
		  graphics.drawLine(drawingX, y, x, y);
		  drawing = false;
	      }
	      error -= dx2;
	      y += stepy;
	  }
	  x += stepx;
      }

      // Flushes the run that ends at the current pixel.
      if (drawing) graphics.drawLine(drawingX, y, x, y);
  }

  /**
   * Mirror of DrawLineClipX: the band is rows yClip1 through yClip2 inclusive, and the manual walk
   * advances one row per step.
   */
  public static void DrawLineClipY(Graphics graphics,
				   int x1, int y1, int x2, int y2,
				   int yClip1, int yClip2)
  {
      if (useSetClip) {
          Rectangle clip = graphics.getClipBounds();
          // Without a clip, the temporary one spans the band rows and the line's column range, and
          // is removed again with setClip(null).
          if (clip == null) {
              int clipX1 = Math.min(x1, x2);
              int clipX2 = Math.max(x1, x2);
              try {
                  graphics.setClip(clipX1, yClip1, clipX2-clipX1+1, yClip2-yClip1+1);
                  DrawLine(graphics, x1, y1, x2, y2);
	      } finally { graphics.setClip(null); }
	  }
	  else {
              // Narrows only when the row band cuts into the clip, restoring the previous clip
              // bounds in finally.
              if (yClip1 > clip.y || yClip2 < clip.y+clip.height-1) {
                  int clipY1 = Math.max(yClip1, clip.y);
                  int clipY2 = Math.min(yClip2, clip.y+clip.height-1);
                  try {
                      graphics.setClip(clip.x, clipY1, clip.width, clipY2-clipY1+1);
                      DrawLine(graphics, x1, y1, x2, y2);
		  }  finally { graphics.setClip(clip); }
	      }
	      else {
                  DrawLine(graphics, x1, y1, x2, y2);
	      }
	  }
	  return;
      }

      // Here xMin and xMax hold the clip's first and last column and bound x during the walk.
      int xMin = Integer.MIN_VALUE;
      int xMax = Integer.MAX_VALUE;
      Rectangle clip = graphics.getClipBounds();
      if (clip != null) {
	  xMin = clip.x;
	  xMax = clip.x + clip.width - 1;
	  yClip1 = Math.max(yClip1, clip.y);
	  yClip2 = Math.min(yClip2, clip.y+clip.height-1);
      }

      if (yClip1 > yClip2 || ((y1 < yClip1) && (y2 < yClip1)) || 
	  ((y1 > yClip2) && (y2 > yClip2))) {
	  return;
      }

      int dx = x2 - x1; if (dx < 0) dx = -dx;
      int dy = y2 - y1; if (dy < 0) dy = -dy;
      int stepx = (x2 >= x1) ? +1 : -1;
      int stepy = (y2 >= y1) ? +1 : -1;

      int starty;
      int endy;
      // starty and endy are the first and last band rows in walk order.
      if (y2 >= y1) {
	  starty = Math.max(y1, yClip1);
	  endy = Math.min(y2, yClip2);
      }
      else {
	  starty = Math.min(y1, yClip2);
	  endy = Math.max(y2, yClip1);
      }

      long dx2 = 2*dx;
      long dy2 = 2*dy;
      int drawingY = 0;
      boolean drawing = false;
      int x = x1, y = y1;
      // Error starts at -dy, biased by stepx for ties; each row adds 2dx and an x step takes off
      // 2dy.
      long error = -dy + ((stepx-1) >> 1);
      // Rows outside the band are skipped in one jump, taking all pending x steps at once.
      if (y1 != starty) {
	  if (y2 >= y1)
	      error += (starty - y1) * dx2;
	  else
	      error += (y1 - starty) * dx2;

	  if (error >= 0) {
	      long steps = (error / dy2) + 1;
	      error -= steps * dy2;
	      x += steps * stepx;
	  }
	  y = starty;
      }

      while (true) {
	  if (!drawing) {
	      drawing = true;
	      drawingY = y;
	  }
	  // Stops at the band's last row, or once x has left the clip columns it is heading towards.
	  if (y == endy || ((x2 >= x1) ? (x > xMax) : (x < xMin)) ) {
	      break;
	  }
	  error += dx2;
	  if (error >= 0) {
	      if (drawing) {
		  graphics.drawLine(x, drawingY, x, y);
		  drawing = false;
	      }
	      error -= dy2;
	      x += stepx;
	  }
	  y += stepy;
      }

      // Flushes the final vertical run.
      if (drawing) graphics.drawLine(x, drawingY, x, y);
  }
	
  /**
   * Outlines the rectangle whose opposite corners (x1, y1) and (x2, y2) come in any order, both
   * inclusive. drawRect(x, y, w, h) covers w + 1 by h + 1 pixels, so the plain difference is
   * passed: corners (5, 7) and (2, 3) become drawRect(2, 3, 3, 4), covering columns 2 to 5 and
   * rows 3 to 7. Equal corners become one point.
   */
  public static void DrawRect(Graphics graphics, int x1, int y1, int x2, int y2)
  {
      if (x1 <= x2) {
	  if (y1 <= y2) {
	      if (x1 == x2 && y1 == y2) DrawPoint(graphics, x1, y1);
	      else graphics.drawRect(x1, y1, x2-x1, y2-y1);
	  }
	  else graphics.drawRect(x1, y2, x2-x1, y1-y2);
      }
      else {
	  if (y1 <= y2) {
	      graphics.drawRect(x2, y1, x1-x2, y2-y1);
	  }
	  else graphics.drawRect(x2, y2, x1-x2, y1-y2);
      }	
  }

  /**
   * Draws the same outline pixels as DrawRect but touches each one once: the vertical sides skip
   * the two corner rows already drawn by the horizontal sides, so an XOR paint mode never toggles
   * a pixel twice. When the rows differ by one, no side pixels remain and only the two horizontal
   * lines are drawn.
   */
  public static void XORDrawRect(Graphics graphics, int x1, int y1, int x2, int y2)
  {
      if (y1 == y2)
	  if (x1 == x2) DrawPoint(graphics, x1, y1);
	  else DrawLine(graphics, x1, y1, x2, y1);
      else if (x1 == x2) DrawLine(graphics, x1, y1, x1, y2);
      else {
          DrawLine(graphics, x1, y1, x2, y1);
          DrawLine(graphics, x1, y2, x2, y2);
          if (y2 - y1 > 1) {
	      DrawLine(graphics, x1, y1+1, x1, y2-1);
	      DrawLine(graphics, x2, y1+1, x2, y2-1);
	  }
          else if (y1 - y2 > 1) {
	      DrawLine(graphics, x1, y1-1, x1, y2+1);
	      DrawLine(graphics, x2, y1-1, x2, y2+1);
	  }
      }
  }

  /**
   * Fills the inclusive rectangle only when the corners are already ordered; reversed corners draw
   * nothing. Corners (1, 1) and (3, 2) fill 3 by 2 pixels.
   */
  public static void _FillRect(Graphics graphics, int x1, int y1, int x2, int y2)
  {
      if (x1 <= x2 && y1 <= y2)
	  graphics.fillRect(x1, y1, x2-x1+1, y2-y1+1);
  }

  /**
   * Like _FillRect but accepts corners in any order; (5, 5) and (2, 3) become fillRect(2, 3, 4,
   * 3).
   */
  public static void FillRect(Graphics graphics, int x1, int y1, int x2, int y2)
  {
      if (x1 <= x2) {
	  if (y1 <= y2) 
	      graphics.fillRect(x1, y1, x2-x1+1, y2-y1+1);
	  else graphics.fillRect(x1, y2, x2-x1+1, y1-y2+1);
      }
      else {
	  if (y1 <= y2) 
	      graphics.fillRect(x2, y1, x1-x2+1, y2-y1+1);
	  else graphics.fillRect(x2, y2, x1-x2+1, y1-y2+1);
      }	
  }
  
  /**
   * Outlines the rectangle with a temporary BasicStroke whose width is x3 and whose end cap is y3,
   * with round joins; the graphics must be a Graphics2D. The corners are ordered first, and the
   * previous stroke is put back in finally while the graphics' lock is held.
   */
  public static void DrawRect(Graphics graphics, int x1, int y1, int x2, int y2, float x3, int y3)
  {
      if (x1 > x2) {
	  int x = x1;
	  x1 = x2;
	  x2 = x;
      }
      
      if (y1 > y2) {
	  int y = y1;
	  y1 = y2;
	  y2 = y;
      }
      
      // BasicStroke throws IllegalArgumentException for a negative width or a cap value other than
      // CAP_BUTT, CAP_ROUND or CAP_SQUARE.
      Stroke stroke = new BasicStroke(x3, y3, BasicStroke.JOIN_ROUND );
      Rectangle r = new Rectangle(x1, y1, x2-x1, y2-y1);
      
      synchronized (graphics){
          Graphics2D g2d = (Graphics2D) graphics;
	  Stroke oldStroke = g2d.getStroke();
	  try {
	      g2d.setStroke(stroke);
	      IlvG2D.draw(g2d, r);
	  }
	  finally {
	      g2d.setStroke(oldStroke);
	  }
      }
  }
	    
  /**
   * Same stroke handling as the stroked DrawRect, but the rectangle is built from inclusive
   * corners, so (2, 3) to (5, 7) gives a 4 by 5 rectangle.
   */
  public static void FillRect(Graphics graphics, int x1, int y1, int x2, int y2, float x3, int y3)
  {
      if (x1 > x2) {
	  int x = x1;
	  x1 = x2;
	  x2 = x;
      }
      
      if (y1 > y2)
	  {
	      int y = y1;
	      y1 = y2;
	      y2 = y;
	  }
      
      Stroke stroke = new BasicStroke(x3, y3, BasicStroke.JOIN_ROUND );
      Rectangle r = new Rectangle(x1, y1, x2-x1+1, y2-y1+1);
      
      synchronized (graphics)
	  {
	      Graphics2D g2d = (Graphics2D) graphics;
	      Stroke oldStroke = g2d.getStroke();
	      try
		  {
		      g2d.setStroke(stroke);
		      IlvG2D.fill(g2d, r);
		  }
	      finally
		  {
		      g2d.setStroke(oldStroke);
		  }
	  }
  }
  

  /**
   * angleWidth and angleHeight act as corner radii; every path uses arcs twice their size. Nothing
   * is drawn for a fully transparent colour or for reversed corners.
   */
  static public void DrawRoundRect(Graphics graphics, int x1, int y1, int x2, int y2, int angleWidth, int angleHeight)
    {
	if (graphics.getColor().getAlpha() == 0)
	    return;

	if (x1 > x2 || y1 > y2)
	    {
		return;
	    }
  
	Graphics2D g2d = (Graphics2D) graphics;
	int width = x2-x1+1;
	int height = y2-y1+1;

  
	// With antialiasing on, Java 2D draws the shape directly; the mask path below serves only the
	// non-antialiased case.
	if (g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING) == 
	    RenderingHints.VALUE_ANTIALIAS_ON)
	    {
		g2d.drawRoundRect(x1, y1, width-1, height-1,
				  2*angleWidth, 2*angleHeight);
		return;
	    }

      
	// The full outline ellipse of the arc size supplies the four corners. It is null when either
	// arc dimension is below 2 or above MAX_CACHE_SIZE; e.g. angleWidth = 40 gives an arc of 80,
	// so drawRoundRect is used instead.
	BufferedImage cornerImage = tintedOutlineCorner(2*angleWidth, 2*angleHeight, g2d.getColor());
    
	if (cornerImage != null)
	    {
		drawRoundRectCorners(g2d, x1, y1, width, height, 2*angleWidth, 2*angleHeight, cornerImage);
	    }
	else
	    {
		g2d.drawRoundRect(x1, y1, width-1, height-1,
				  2*angleWidth, 2*angleHeight);
	    }
    }

/**
 * Same structure as DrawRoundRect but with filled masks; a radius of 0 gives an arc of 0, which
 * the cache refuses, so fillRoundRect covers that case.
 */
static public void FillRoundRect(Graphics graphics, int x1, int y1, int x2, int y2, int angleWidth, int angleHeight)
    {
	if (x1 > x2 || y1 > y2)
	    {
		return;
	    }

	Graphics2D g2d = (Graphics2D) graphics;
	int width = x2-x1+1;
	int height = y2-y1+1;
    
	if (g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING) == 
	    RenderingHints.VALUE_ANTIALIAS_ON)
	    {
		// fillRoundRect takes the full width and height, whereas the outline call takes one less
		// in each direction.
		g2d.fillRoundRect(x1, y1, width, height,
				  2*angleWidth, 2*angleHeight);
		return;
	    }
	BufferedImage cornerImage = tintedFilledCorner(2*angleWidth, 2*angleHeight, g2d.getColor());
    
	if (cornerImage != null)
	    {
		fillRoundRectCorners(g2d, x1, y1, width, height, 2*angleWidth, 2*angleHeight, cornerImage);
	    }
	else
            g2d.fillRoundRect(x1, y1, width, height, 2*angleWidth, 2*angleHeight);
    }

    // Returns true if the given point is inside the rounded rectangle.
    // RX is assumed to be half the arc width, and RY half the arc height.
    static public boolean InsideRoundRect(int px, int py, int x1, int y1,
                                          int x2, int y2,
                                          int rx, int ry)
    {
	// Points outside the bounding rectangle are rejected at once, which also means the max below
	// is never positive before rx or ry is added.
	if (px < x1 || px > x2 || py < y1 || py > y2)
	    return false;

	// dx1 is how far the point reaches into the rx-wide corner band, since max(x1 - px, px - x2)
	// is minus the distance to the nearer side. With x1 = 0, x2 = 100 and rx = 10, px = 3 gives 7,
	// inside the band, and px = 50 gives -40. When rx is 0, dx1 is never positive, so the
	// divisions below never see a zero rx; the same holds for ry.
	int dx1 = Math.max(x1 - px, px - x2) + rx;
	if (dx1 <= 0)    // Point is horizontally within the straight sides
	    return true;

	int dy1 = Math.max(y1 - py, py - y2) + ry;
	if (dy1 <= 0)    // Point is vertically within the straight sides
	    return true;
	
	// Point is in the rounded border, near the corners.
	// Map to unit square and check if corner is quarter circle.
	// If mapped distance is equal or greater to 1, we are outside
	// the rectangle.
	// Since we want speed, we try not to use sqrt if possible.

	float dx = (float)dx1 / rx;
	float dy = (float)dy1 / ry;
	float dx2 = dx / rx;
	float dy2 = dy / ry;

	// The coordinate whose axis the point is nearer to, compared as dx1/rx² against dy1/ry², is
	// pulled in by half a pixel, or both by 0.3 on a tie, before the unit-circle test. With rx =
	// ry = 10: dx1 = dy1 = 7 gives 0.67² + 0.67² ≈ 0.90, inside; dx1 = 8, dy1 = 7 gives 0.75² +
	// 0.7² ≈ 1.05, outside.
	if (dx2 > dy2)   // Point is nearest to edge
	    {
		dx = (dx1 - 0.5F) / rx;
	    }
	else if (dx2 < dy2)   // Point is nearest to top
	    {
		dy = (dy1 - 0.5F) / ry;
	    }
	else
	    {
		dx = (dx1 - 0.3F) / rx;
		dy = (dy1 - 0.3F) / ry;
	    }

	// We are inside rect if the mapped distance is < 1,
	// and outside the rect otherwise.
	if (dx*dx + dy*dy < 1.0)
	    return true;

	return false;
    }

  
  /**
   * Draws the ellipse outline inside the width by height box at (x, y). Without antialiasing, the
   * cached mask covers the whole ellipse and is drawn in one call; sizes outside 2 to
   * MAX_CACHE_SIZE fall back to drawOval.
   */
  public static void DrawEllipse(Graphics2D g2d,int x,int y,int width,int height)
  {
    if (g2d.getColor().getAlpha() == 0)
      return;

    if (g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING) == 
        RenderingHints.VALUE_ANTIALIAS_ON)
    {
      g2d.drawOval(x,y,width-1,height-1);
      return;
    }


    BufferedImage fillAWTvar = tintedOutlineCorner(width,height,g2d.getColor());
    
    if (fillAWTvar != null)
    {
      g2d.drawImage(fillAWTvar,x,y,null);
    }
    else
    {
      g2d.drawOval(x,y,width-1,height-1);
    }
  }
  
  /**
   * Filled counterpart of DrawEllipse; fillOval takes the full size, while drawOval takes one
   * less.
   */
  public static void FillEllipse(Graphics2D g2d,int x,int y,int width,int height)
  {
    if (g2d.getColor().getAlpha() == 0)
      return;

    if (g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING) == 
        RenderingHints.VALUE_ANTIALIAS_ON)
    {
      g2d.fillOval(x,y,width,height);
      return;
    }
    BufferedImage fillAWTvar = tintedFilledCorner(width,height,g2d.getColor());
    
    if (fillAWTvar != null)
    {
      g2d.drawImage(fillAWTvar,x,y,null);
    }
    else
    {
      g2d.fillOval(x,y,width,height); 
    }
  }

    /**
     * With antialiasing on, or when the mask is refused, the cloud is drawn from the cached Area;
     * otherwise an indexed outline mask for this size is tinted and drawn. The cloud mask is
     * rebuilt on each call, and only the circle it is stamped from is cached.
     */
    public static void DrawCloud(Graphics2D g2d,int x,int y,int width,int height)
    {
	if (g2d.getColor().getAlpha() == 0)
	    return;

	if (g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING) ==
	    RenderingHints.VALUE_ANTIALIAS_ON)
	{
	    drawCloudOutline(g2d,x,y,width,height);
	    return;
	}
	BufferedImage fillAWTvar = tintedOutlineCloud(width,height,g2d.getColor());
    
	if (fillAWTvar != null)
	    {
	      g2d.drawImage(fillAWTvar,x,y,null);
	    }
	else
	    {
		drawCloudOutline(g2d,x,y,width,height);
	    }
    }
    /**
     * Filled counterpart of DrawCloud, with the same choice between the Area path and the indexed
     * mask.
     */
    public static void FillCloud(Graphics2D g2d,int x,int y,int width,int height)
    {
	if (g2d.getColor().getAlpha() == 0)
	    return;

	if (g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING) ==
	    RenderingHints.VALUE_ANTIALIAS_ON)
		drawCloudFilled(g2d,x,y,width,height);
	else
	    {
		BufferedImage fillAWTvar = tintedFilledCloud(width,height,g2d.getColor());
    
		if (fillAWTvar != null)
		    {
			g2d.drawImage(fillAWTvar,x,y,null);
		    }
		else
		    {
			drawCloudFilled(g2d,x,y,width,height);
		    }
	    }
    }
  
  // Round Rect helpers

  private static BufferedImage tintedOutlineCorner(int width, int height,
						   Color tint) {
      BufferedImage image = getOutlineCorner(width, height);
      return tint(image, tint);
  }
    
  private static BufferedImage tintedFilledCorner(int width, int height,
						  Color tint) {
      BufferedImage image = getFilledCorner(width, height);
      return tint(image, tint);
  }

  /**
   * Recolours a two-index mask. A fresh two-entry palette maps index 0 to all-zero components,
   * which is fully transparent, and index 1 to the tint including its alpha. The mask's raster
   * indices are copied unchanged into a new image, so the cached mask is not altered and each call
   * allocates a new image. A null mask returns null.
   */
  private static BufferedImage tint(BufferedImage image, Color tint) {
      if (image == null)
	  return null;
      byte[] red = new byte[2];
      byte[] green = new byte[2];
      byte[] blue = new byte[2]; 
      byte[] alpha = new byte[2];
      red[1] = (byte) tint.getRed();
      green[1] = (byte) tint.getGreen();
      blue[1] = (byte) tint.getBlue();
      alpha[1] = (byte) tint.getAlpha();
      IndexColorModel icm = 
          new IndexColorModel(8, 2, red, green, blue, alpha);
      BufferedImage newImage =
          new BufferedImage(image.getWidth(),
                            image.getHeight(),
                            BufferedImage.TYPE_BYTE_INDEXED,
                            icm);
      Raster raster = image.getData();
      newImage.setData(raster);
      return newImage;
    }

  /**
   * Outline and filled masks keyed by Dimension, filled lazily and never evicted; because sizes
   * are limited to 2 through MAX_CACHE_SIZE, each map holds at most 59 × 59 = 3481 entries.
   */
  private static Map outlineCornerCache = null;
  
  private static Map filledCornerCache = null;
  
  /**
   * Largest width or height, in pixels, for which a mask is built and cached.
   */
  private static final int MAX_CACHE_SIZE = 60;
  
  // Returns null if the given width or height is less than 2
  // or greater than MAX_CACHE_SIZE.
  private static BufferedImage getOutlineCorner(int width, int height)
    {
      if (width < 2 || height < 2 ||
          width > MAX_CACHE_SIZE || height > MAX_CACHE_SIZE)
        return null;
      if (outlineCornerCache == null)
        outlineCornerCache = new HashMap();
      Dimension dim = new Dimension(width,height);
      BufferedImage cornerImage =
        (BufferedImage) outlineCornerCache.get(dim);
      // The first request for a size builds and stores the mask; later requests get the same
      // instance, so callers must only read it, as tint does through a copy of its raster.
      if (cornerImage == null)
	{
          cornerImage = createOutlineCorner(width, height);
          outlineCornerCache.put(dim, cornerImage);
	}
      return cornerImage;
    }

  // Returns null if the given width or height is less than 2
  // or greater than MAX_CACHE_SIZE.
  private static BufferedImage getFilledCorner(int width, int height)
    {
      if (width < 2 || height < 2 ||
          width > MAX_CACHE_SIZE || height > MAX_CACHE_SIZE)
        return null;
      if (filledCornerCache == null)
        filledCornerCache = new HashMap();
      Dimension dim = new Dimension(width,height);
      BufferedImage cornerImage =
        (BufferedImage) filledCornerCache.get(dim);
      if (cornerImage == null)
	{
          cornerImage = createFilledCorner(width, height);
          filledCornerCache.put(dim, cornerImage);
	}
      return cornerImage;
    }

  /**
   * White matches palette index 1 of the corner colour model exactly, so pixels painted in this
   * colour store index 1 and the rest stay at index 0.
   */
  private static final Color MASK_COLOR = Color.white;
  
  /**
   * A new TYPE_BYTE_INDEXED image starts with every pixel at index 0, the transparent entry, so
   * only the drawn ellipse pixels end up set.
   */
  private static BufferedImage createOutlineCorner(int width, int height)
    {
      BufferedImage cornerImage =
        new BufferedImage(width, height,
			  BufferedImage.TYPE_BYTE_INDEXED, getCornerColorModel());
      Graphics2D graphics = cornerImage.createGraphics();
      graphics.setColor(MASK_COLOR);
      drawOutlineEllipse(graphics, width, height);
      return cornerImage;
    }
    
  private static BufferedImage createFilledCorner(int width, int height)
    {
      BufferedImage cornerImage =
        new BufferedImage(width, height,
                          BufferedImage.TYPE_BYTE_INDEXED, getCornerColorModel());
      Graphics graphics = cornerImage.createGraphics();
      graphics.setColor(MASK_COLOR);
      drawFilledEllipse(graphics, width, height);
      return cornerImage;
    }

  private static IndexColorModel cornerColorModel = null;

  /**
   * Built once and shared by every mask: two entries, with index 0 black and marked transparent by
   * the last argument, and index 1 white.
   */
  private static IndexColorModel getCornerColorModel()
    {
      if (cornerColorModel == null)
	{
          byte[] red = new byte[2];
          byte[] green = new byte[2];
          byte[] blue = new byte[2];
          red[1] = (byte) MASK_COLOR.getRed();
          green[1] = (byte) MASK_COLOR.getGreen();
          blue[1] = (byte) MASK_COLOR.getBlue();
          cornerColorModel = 
            new IndexColorModel(8, 2, red, green, blue, 0);
	}
      return cornerColorModel;
    }
          
  /**
   * Draws a digital ellipse filling the width by height box; x and y are the half sizes, at least
   * 1 because callers pass sizes of at least 2. The first walk starts at (x, 0) and climbs one row
   * per plotted point, moving x inward until it equals the rounded ideal x for that row; it stops
   * where xNext/x² reaches yNext/y², the 45-degree point of the curve. The second walk covers the
   * flatter part from (0, y) with the axes swapped; a point exactly on the 45-degree test is
   * plotted only if it lies on the rounded curve.
   */
  private static void drawOutlineEllipse(Graphics graphics,
                                         int width, int height)
    {
	if (graphics.getColor().getAlpha() == 0)
	    return;
        int x = width/2;
        int y = height/2;
	boolean oddX = (width % 2) != 0;
	boolean oddY = (height % 2) != 0;

        if (x != y) { // not a circle
	    // walk from the horizontal extremity
	    int xNext = x;
	    int yNext = 0;
	    while (true) {
		float xf = (float) xNext / x;
		float yf = (float) yNext / y;
		float xRate = xf / x;
		float yRate = yf / y;
		if (xRate <= yRate)
		    {
			if (xRate == yRate &&
			    (xNext == (int) Math.floor((float) Math.sqrt(1.0F - yf * yf) * x + 0.5F) ||
			     yNext == (int) Math.floor((float) Math.sqrt(1.0F - xf * xf) * y + 0.5F)))
			    drawEllipsePoints(graphics, x, y, oddX, oddY, xNext, yNext);
			break;
		    }
		if (xNext == (int) Math.floor((float) Math.sqrt(1.0F - yf * yf) * x + 0.5F))
		    {
			drawEllipsePoints(graphics, x, y, oddX, oddY, xNext, yNext);
			yNext++;
		    }
		else
		    xNext--;
	    }
		    
	    // walk from the vertical extremity
	    int xNext2 = 0;
	    int yNext2 = y;
	    while (true)
		{
		    float xf = (float)xNext2 / x;
		    float yf = (float)yNext2 / y;
		    float xRate = xf / x;
		    float yRate = yf / y;
		    if (xRate >= yRate)
			{
			    if (xRate == yRate &&
				(xNext2 == (int) Math.floor((float) Math.sqrt(1.0F - yf * yf) * x + 0.5F) ||
				 yNext2 == (int) Math.floor((float) Math.sqrt(1.0F - xf * xf) * y + 0.5F)))
				drawEllipsePoints(graphics, x, y, oddX, oddY, xNext2, yNext2);
			    break;
			}
		    if (yNext2 == (int) Math.floor((float) Math.sqrt(1.0F - xf * xf) * y + 0.5F))
			{
			    drawEllipsePoints(graphics, x, y, oddX, oddY, xNext2, yNext2);
			    xNext2++;
			}
		    else
			yNext2--;
		}
	}
	else {
	    // For a circle one walk suffices, and each point is also plotted with its coordinates
	    // swapped. In a 4 by 4 box (x = y = 2) it plots offsets (2, 0) and (2, 1) and their swaps,
	    // then stops at (2, 2), which fails the rounding test.
	    int xNext = x;
	    int yNext = 0;
	    while (true)
		{
		    float xf = (float)xNext / x;
		    float yf = (float)yNext / y;
		    float xRate = xf / x;
		    float yRate = yf / y;
		    if (xRate <= yRate)
			{
			    if (xRate == yRate &&
				(xNext == (int) Math.floor((float) Math.sqrt(1.0F - yf * yf) * x + 0.5F) ||
				 yNext == (int) Math.floor((float) Math.sqrt(1.0F - xf * xf) * y + 0.5F)))
				{
				    drawEllipsePoints(graphics, x, y, oddX, oddY, xNext, yNext);
				    drawEllipsePoints(graphics, x, y, oddX, oddY, yNext, xNext);
				}
			    break;
			}
		    if (xNext == (int) Math.floor((float) Math.sqrt(1.0F - yf * yf) * x + 0.5F))
			{
			    drawEllipsePoints(graphics, x, y, oddX, oddY, xNext, yNext);
			    drawEllipsePoints(graphics, x, y, oddX, oddY, yNext, xNext);
			    yNext++;
			}
		    else
			xNext--;
		}
	}
    }

    /**
     * Mirrors an offset from the centre into the four quadrants. For an even size the right and
     * bottom copies move one pixel in, keeping the image within 0 to size - 1: a width of 4 (x =
     * 2, offset 2) gives columns 0 and 3, and a width of 5 gives columns 0 and 4.
     */
    private static void drawEllipsePoints(Graphics graphics,
                                          int x,int y,
                                          boolean oddX,
                                          boolean oddY,
                                          int xNext,
                                          int yNext)
    {
	graphics.drawLine(x - xNext,
			  y - yNext,
			  x - xNext,
			  y - yNext);
      
	graphics.drawLine(x + xNext + (oddX?0:-1),
			  y - yNext,
			  x + xNext + (oddX?0:-1),
			  y - yNext);
      
	graphics.drawLine(x - xNext,
			  y + yNext + (oddY?0:-1),
			  x - xNext,
			  y + yNext + (oddY?0:-1));
      
	graphics.drawLine(x + xNext + (oddX?0:-1),
			  y + yNext + (oddY?0:-1),
			  x + xNext + (oddX?0:-1),
			  y + yNext + (oddY?0:-1));
    }

    /**
     * Same walk as drawOutlineEllipse, but each plotted row becomes a horizontal span between its
     * left and right mirror points, drawn on both the upper and lower halves, which fills the
     * ellipse.
     */
    static private void drawFilledEllipse(Graphics g, int w, int h)
    {
     	if (g.getColor().getAlpha() == 0)
	    return;
 
	// half sizes of the oval
	int hh = w/2;
	int kk = h/2;

	// bounds of the image
	int x1 = 0;
	int y1 = 0;
	int x2 = w-1;
	int y2 = h-1;
    
	// centers of the halves of the oval
	int xm = x1+hh;
	// xm and xp are the left and right centres for the spans: for w = 4, hh = 2 gives xm = 2 and
	// xp = 1, so offset 2 spans columns 0 to 3; for w = 5 both are 2, and offset 2 spans 0 to 4.
	// ym and yp do the same for rows.
	int xp = x2-hh;
	int ym = y1+kk;
	int yp = y2-kk;
    

	if (hh != kk) {
	    // walk from the horizontal extremity
	    int xNext = hh;
	    int yNext = 0;
	    while (true) {
		float xf = (float) xNext / hh;
		float yf = (float) yNext / kk;
		float xRate = xf / hh;
		float yRate = yf / kk;
		if (xRate <= yRate) {
		    if (xRate == yRate &&
			(xNext == (int) Math.floor((float) Math.sqrt(1.0F - yf * yf) * hh + 0.5F) ||
			 yNext == (int) Math.floor((float) Math.sqrt(1.0F - xf * xf) * kk + 0.5F))) {
			g.drawLine(xm-xNext,ym-yNext,xp+xNext,ym-yNext);
			g.drawLine(xm-xNext,yp+yNext,xp+xNext,yp+yNext);
		    }
		    break;
		}
		if (xNext == (int) Math.floor((float) Math.sqrt(1.0F - yf * yf) * hh + 0.5F)) {
		    // fill line from middle of the oval outside
		    g.drawLine(xm-xNext,ym-yNext,xp+xNext,ym-yNext);
		    g.drawLine(xm-xNext,yp+yNext,xp+xNext,yp+yNext);
		    yNext++;
		}
		else
		    xNext--;
	    }

	    // walk from the vertical extremity
	    int xNext2 = 0;
	    int yNext2 = kk;
	    while (true) {
		float xf = (float) xNext2 / hh;
		float yf = (float) yNext2 / kk;
		float xRate = xf / hh;
		float yRate = yf / kk;
		if (xRate >= yRate) {
		    if (xRate == yRate &&
			(xNext2 == (int) Math.floor((float) Math.sqrt(1.0F - yf * yf) * hh + 0.5F) ||
			 yNext2 == (int) Math.floor((float) Math.sqrt(1.0F - xf * xf) * kk + 0.5F))) {
			g.drawLine(xm-xNext2,ym-yNext2,xp+xNext2,ym-yNext2);
			g.drawLine(xm-xNext2,yp+yNext2,xp+xNext2,yp+yNext2);
		    }
		    break;
		}
		if (yNext2 == (int) Math.floor((float) Math.sqrt(1.0F - xf * xf) * kk + 0.5F)) {
		    g.drawLine(xm-xNext2,ym-yNext2,xp+xNext2,ym-yNext2);
		    g.drawLine(xm-xNext2,yp+yNext2,xp+xNext2,yp+yNext2);
		    xNext2++;
		}
		else
		    yNext2--;
	    }
	}
	else {
	    // Circle case: every point also fills the rows given by its swapped coordinates.
	    int xNext = hh;
	    int yNext = 0;
	    while (true) {
		float xf = (float) xNext / hh;
		float yf = (float) yNext / kk;
		float xRate = xf / hh;
		float yRate = yf / kk;
		if (xRate <= yRate) {
		    if (xRate == yRate &&
			(xNext == (int) Math.floor((float) Math.sqrt(1.0F - yf * yf) * hh + 0.5F) ||
			 yNext == (int) Math.floor((float) Math.sqrt(1.0F - xf * xf) * kk + 0.5F))) {
			g.drawLine(xm-xNext,ym-yNext,xp+xNext,ym-yNext);
			g.drawLine(xm-xNext,yp+yNext,xp+xNext,yp+yNext);
			g.drawLine(xm-yNext,ym-xNext,xp+yNext,ym-xNext);
			g.drawLine(xm-yNext,yp+xNext,xp+yNext,yp+xNext);
		    }
		    break;
		}
		if (xNext == (int) Math.floor((float) Math.sqrt(1.0F - yf * yf) * hh + 0.5F)) {
		    g.drawLine(xm-xNext,ym-yNext,xp+xNext,ym-yNext);
		    g.drawLine(xm-xNext,yp+yNext,xp+xNext,yp+yNext);
		    g.drawLine(xm-yNext,ym-xNext,xp+yNext,ym-xNext);
		    g.drawLine(xm-yNext,yp+xNext,xp+yNext,yp+xNext);
		    yNext++;
		}
		else
		    xNext--;
	    }
	}
    }

  // Draws the straight sides, then the four quarters of the corner image.
  private static void drawRoundRectCorners(Graphics graphics, int x, int y,
					   int width, int height,
					   int arcWidth, int arcHeight,
					   BufferedImage cornerImage)
    {
      // halfW and halfH are half the arc sizes, so each straight side starts halfW or halfH in
      // from its ends. A corner quarter is halfW wide, plus one for an odd arc so the mask's
      // middle column goes to both quarters: an arc of 10 gives quarters 5 wide taken from offsets
      // 0 and 5, while an arc of 11 gives quarters 6 wide that share column 5.
      int halfW = arcWidth/2;
      int halfH = arcHeight/2;
      boolean oddW = arcWidth % 2 != 0;
      boolean oddH = arcHeight % 2 != 0;
      synchronized (graphics)
	{
	  graphics.drawLine(x+halfW, y, x+width-halfW-1, y);
	  graphics.drawLine(x+halfW, y+height-1, x+width-halfW-1, y+height-1);
	  graphics.drawLine(x, y+halfH, x, y+height-halfH-1);
	  graphics.drawLine(x+width-1, y+halfH, x+width-1, y+height-halfH-1);
	  int cornerW = halfW + (oddW ? 1 : 0);
	  int cornerH = halfH + (oddH ? 1 : 0);
	  Raster raster = cornerImage.getRaster();
	  // One scratch image is refilled with each quarter of the mask raster in turn and drawn at
	  // the matching corner; it uses the mask's palette, so index 0 stays transparent and the tint
	  // shows.
	  BufferedImage corner =
	    new BufferedImage(cornerW, cornerH, cornerImage.getType(),
			      (IndexColorModel) cornerImage.getColorModel());
	  corner.setData(raster.createChild(0, 0, cornerW, cornerH, 0, 0, null));
	  graphics.drawImage(corner, x, y, null);
	  corner.setData(raster.createChild(halfW, 0, cornerW, cornerH, 0, 0, null));
	  graphics.drawImage(corner, x+width-cornerW, y, null);
	  corner.setData(raster.createChild(0, halfH, cornerW, cornerH, 0, 0, null));
	  graphics.drawImage(corner, x, y+height-cornerH, null);
	  corner.setData(raster.createChild(halfW, halfH, cornerW, cornerH, 0, 0, null));
	  graphics.drawImage(corner, x+width-cornerW, y+height-cornerH, null);
	}
    }

  // Fills the inner area, then draws the four quarters of the corner image.
  private static void fillRoundRectCorners(Graphics graphics, int x, int y,
					   int width, int height,
					   int arcWidth, int arcHeight,
					   BufferedImage cornerImage)
    {
      int halfW = arcWidth/2;
      int halfH = arcHeight/2;
      boolean oddW = arcWidth % 2 != 0;
      boolean oddH = arcHeight % 2 != 0;
      synchronized (graphics)
	{
	  // These bands cover the cross-shaped interior between the corners; the quarter masks then
	  // fill the rounded parts.
	  graphics.fillRect(x+halfW, y, width-2*halfW, height);
	  graphics.fillRect(x, y+halfH, width, height-2*halfH);
	  graphics.fillRect(x+halfW, y+height-halfH, width-2*halfW, halfH);
	  int cornerW = halfW + (oddW ? 1 : 0);
	  int cornerH = halfH + (oddH ? 1 : 0);
	  Raster raster = cornerImage.getRaster();
	  BufferedImage corner =
	    new BufferedImage(cornerW, cornerH, cornerImage.getType(),
			      (IndexColorModel) cornerImage.getColorModel());
	  corner.setData(raster.createChild(0, 0, cornerW, cornerH, 0, 0, null));
	  graphics.drawImage(corner, x, y, null);
	  corner.setData(raster.createChild(halfW, 0, cornerW, cornerH, 0, 0, null));
	  graphics.drawImage(corner, x+width-cornerW, y, null);
	  corner.setData(raster.createChild(0, halfH, cornerW, cornerH, 0, 0, null));
	  graphics.drawImage(corner, x, y+height-cornerH, null);
	  corner.setData(raster.createChild(halfW, halfH, cornerW, cornerH, 0, 0, null));
	  graphics.drawImage(corner, x+width-cornerW, y+height-cornerH, null);
	}
    }


  private static BufferedImage tintedFilledCloud(int width, int height, Color tint)
    {
      BufferedImage image = createFilledCloud(width, height);
      return tint(image, tint);
    }
  
  private static BufferedImage tintedOutlineCloud(int width, int height, Color tint)
    {
      BufferedImage image = createOutlineCloud(width, height);
      return tint(image, tint);
    }
    
  private static BufferedImage createFilledCloud(int width, int height)
    {
      int x1 = 0;
      int y1 = 0;
      int x2 = x1 + width - 1;
      int y2 = y1 + height - 1;
      // r is the radius of each cloud circle, derived from the height: a height of 35 gives 34/(2
      // + √2) + 0.5 ≈ 10.46, so r = 10 and d = 20. Only heights from 3 to 105 give a diameter from
      // 2 to 60; outside that range the corner cache refuses and null is returned.
      int r = (int) ((y2 - y1) / (2 + SQRT2) + 0.5);
      int d = 2 * r;
      BufferedImage cornerImage = getFilledCorner(d,d);
      if (cornerImage == null)
        return null;
      IndexColorModel colorModel = getCornerColorModel();
      BufferedImage cloudImage =
        new BufferedImage(width, height,
			  BufferedImage.TYPE_BYTE_INDEXED, colorModel);
      Graphics2D graphics = cloudImage.createGraphics();
      graphics.setColor(MASK_COLOR);
      // step is the horizontal spacing between interior circles: for r = 10, Delta =
      // (int)(10.5/√2) = 7, reduced to 6 because r is even, so step = 13.
      int Delta = (int)((r+0.5)/SQRT2);
      if (r%2 == 0) Delta--;
      int step = Delta+Delta+1;
      // Layout: one circle at the left edge and one at xM on the right, both on the middle row at
      // yS; the top and bottom rows of circles run from xP to xK at y1 and yP. For height 35 and d
      // = 20, extra = 15, so the middle row starts at 7 and the bottom row at 15.
      int xS = x1;
      int xP = xS+r;
      int xM = x2-r-r;
      int xK = xM-r;
      int extra = y2-y1-d+1;
      int yS = y1+extra/2;
      int yP = y1+extra;
      int w = xK-xP+1;

      graphics.drawImage(cornerImage, xS, yS, null);
      graphics.drawImage(cornerImage, xP, y1, null);
      graphics.drawImage(cornerImage, xP, yP, null);
      // Interior pairs are placed every step from xP + step: width 100 with r = 10 gives xP = 10,
      // xK = 69, w = 60 and n = 4 pairs at 23, 36, 49 and 62.
      if (w > step)
	{
          int n = w/step;
          w = step;
          for(int i = 0, x = xP+w; i< n; i++, x += w)
	    {
              graphics.drawImage(cornerImage, x, y1, null);
              graphics.drawImage(cornerImage, x, yP, null);
	    }
	}
      graphics.drawImage(cornerImage, xK, y1, null);
      graphics.drawImage(cornerImage, xK, yP, null);
      graphics.drawImage(cornerImage, xM, yS, null);
      // The central rectangle, r rows high, closes the gap between the rows of circles.
      graphics.fillRect(xP, (yP+yS)/2, xM-xS, r);
      return cloudImage;
    }

  private static BufferedImage createOutlineCloud(int width, int height) 
    {
      int x1 = 0;
      int y1 = 0;
      int x2 = x1 + width - 1;
      int y2 = y1 + height - 1;
      // Same sizing and layout as createFilledCloud, stamped from the outline corner mask.
      int r = (int) ((y2 - y1) / (2 + SQRT2) + 0.5);
      int d = 2 * r;
      BufferedImage cornerImage = getOutlineCorner(d,d);
      if (cornerImage == null) 
        return null;
      BufferedImage cloudImage =
        new BufferedImage(width, height,
			  BufferedImage.TYPE_BYTE_INDEXED, getCornerColorModel());
      Graphics2D graphics = cloudImage.createGraphics();
      graphics.setColor(MASK_COLOR);	
      int Delta = (int)((r+0.5)/SQRT2);
      if (r%2 == 0) Delta--;
      int step = Delta+Delta+1;	
      int xS = x1;
      int xP = xS+r;
      int xM = x2-r-r;
      int xK = xM-r;
      int extra = y2-y1-d+1;
      int yS = y1+extra/2;
      int yP = y1+extra;
      boolean buggyJVM = (d > 2);
      int w = xK-xP+1;

      // The canvas is split into vertical clip strips whose borders lie midway between
      // neighbouring circle centres, so where circles overlap, each arc is drawn only on its own
      // side. The first border, xP + r + w/2, lies halfway from the first top circle's centre to
      // the next one.
      if (w > step) w = step;
      int x = xP+r+w/2;	

      // left quadrant
      graphics.setClip(x1,y1,(x-x1),y2-y1+1);
      graphics.drawImage(cornerImage, xS, yS, null);
      graphics.drawImage(cornerImage, xP, y1, null);
      graphics.drawImage(cornerImage, xP, yP, null);

      // middle
      if (xK-xP+1 > step)
	{
          int n = (xK-xP+1)/w;
          w = step;
          for(int i = 0, xNext = xP+w, w2 = w; i < n; i++)
	    {
	      // The last strip's width is measured to xK instead of a full step, so the final border
	      // lands halfway before the xK circle.
	      w = (i == n-1) ? (xK-xNext+1) : step;
              graphics.setClip(x,y1,(w+w2)/2,y2-y1+1);
              graphics.drawImage(cornerImage, xNext, y1, null);
              graphics.drawImage(cornerImage, xNext, yP, null);
              x += (w+w2)/2;
              w2 = w;
              xNext += step;
	    }
	}
      // right quadrant
      x2 = xK+r-w/2;
      // x2 is reused as the left border of the last strip, half a spacing left of the xK circle
      // centre; that strip runs to the right edge.
      graphics.setClip(x2,y1,width-x2,y2-y1+1);
      graphics.drawImage(cornerImage, xK, y1, null);
      graphics.drawImage(cornerImage, xK, yP, null);
      graphics.drawImage(cornerImage, xM, yS, null);

      // The clip is removed so the clearing below reaches the whole band.
      graphics.setClip(null);
      
      // When d > 2 (buggyJVM), AlphaComposite.Clear erases a band from the left circle's centre to
      // the right circle's centre over the middle row's height, removing the arcs of the top and
      // bottom circles that fall inside it.
      if (buggyJVM)
	{
	  // Clear the difference of area between the center ellipse and the cloud
	  Composite oldComposite = graphics.getComposite();
	  graphics.setComposite(AlphaComposite.Clear);
	  graphics.fillRect(xS+r, yS+1, xM-xS, d-2);
	  graphics.drawLine(xS+r+1, yS, xS+r+xM-xS-2, yS);
	  graphics.drawLine(xS+r+1, yS+d-1, xS+r+xM-xS-2, yS+d-1);
	  graphics.setComposite(oldComposite);
	}
      return cloudImage;
    }


  /**
   * Renders the cached cloud Area into a new w by h ARGB image on each call and draws it at (x,
   * y); the Area's coordinates are relative to the image origin.
   */
  private static void drawCloudOutline(Graphics2D g2d,int x,int y,int w,int h)
    {
      g2d.drawImage(createCloudOutlineImage(g2d,w,h),null,x,y);
    }
  
  private static void drawCloudFilled(Graphics2D g2d,int x,int y,int w,int h)
    {
      g2d.drawImage(createCloudFilledImage(g2d,w,h),null,x,y);
    }

  private static BufferedImage createCloudOutlineImage(Graphics2D g2d,int w,int h)
    {
      Area area = getCloudArea(w,h);
      BufferedImage image = new BufferedImage(w,h,BufferedImage.TYPE_INT_ARGB);
      Graphics2D g2d2 = image.createGraphics();
      // Only the colour is copied from the target graphics; the image's own graphics keeps its
      // default stroke and hints.
      g2d2.setColor(g2d.getColor());
      g2d2.draw(area);
      return image;
    }

  private static BufferedImage createCloudFilledImage(Graphics2D g2d,int w,int h)
    {
      Area area = getCloudArea(w,h);
      BufferedImage image = new BufferedImage(w,h,BufferedImage.TYPE_INT_ARGB);
      Graphics2D g2d2 = image.createGraphics();
      g2d2.setColor(g2d.getColor());
      g2d2.fill(area);
      return image;
    }

  /**
   * Used to derive the circle radius and spacing in every cloud layout.
   */
  private static final float SQRT2 = (float)Math.sqrt(2.0);

  /**
   * Areas keyed by Dimension for every size ever requested, with no size limit and no eviction.
   */
  private static Map cloudAreaCache = null;

  /**
   * Returns the shared cached instance, so callers must not transform or otherwise modify it.
   */
  public static Area getCloudArea(int width, int height)
    {
      if (cloudAreaCache == null)
        cloudAreaCache = new HashMap();
      Dimension dim = new Dimension(width,height);
      Area a = (Area) cloudAreaCache.get(dim);
      if (a == null)
        {
          a = createCloudArea(width, height);
          cloudAreaCache.put(dim, a);
        }
      return a;
    }

  private static Area createCloudArea(int width, int height)
    {
      int x1 = 0;
      int y1 = 0;
      int x2 = x1 + width - 1;
      int y2 = y1 + height - 1;
      // Same sizing as the mask clouds, but coordinates are floats offset by half a pixel so the
      // circles sit on pixel centres. For heights below 3, r and d are 0 and every shape added is
      // empty, so the Area is empty; there is no upper size limit here.
      int r = (int) ((y2 - y1) / (2 + SQRT2) + 0.5);
      int d = 2 * r;
      int Delta = (int)((r+.5)/SQRT2);
      if (r%2 == 0) Delta--;
      int step = Delta+Delta+1;
      float xS = x1+.5f;
      float xP = xS+r;
      float xM = x2-r-r+.5f;
      float xK = xM-r;
      float yS = y1+.5f;
      int extra = y2-y1-d+1;
      float yM = yS+extra/2;
      float yP = yS+extra;
      Area a = new Area();
      a.add(new Area(new Ellipse2D.Float(xS,yM,d,d)));
      a.add(new Area(new Ellipse2D.Float(xP,yS,d,d)));
      a.add(new Area(new Ellipse2D.Float(xK,yS,d,d)));
      // n is the span from xP to xK in whole pixels; when it exceeds step, it becomes the number
      // of interior pairs, spaced by step (Delta is reused as that spacing).
      int n = (int)(xK-xP+1.0f);
      if (n > step)
	{
          n /= step;
          Delta = step;
          float x = xP+Delta;
          for(int i = 0; i < n; i++, x += Delta)
          {
            a.add(new Area(new Ellipse2D.Float(x,yS,d,d)));
            a.add(new Area(new Ellipse2D.Float(x,yP,d,d)));
          }
	}
      a.add(new Area(new Ellipse2D.Float(xP,yP,d,d)));
      a.add(new Area(new Ellipse2D.Float(xK,yP,d,d)));
      a.add(new Area(new Ellipse2D.Float(xM,yM,d,d)));
      a.add(new Area(new Rectangle2D.Float(xP,(yP+yM)/2,xM-xS,r)));
      return a;
    }


  public static void DrawDiamond(Graphics graphics,
				 int x1,int y1,int x2,int y2)
  {
    // Midpoints are summed in long so x1 + x2 cannot overflow, and >> 1 rounds towards negative
    // infinity: x1 = -3 and x2 = 0 give -2.
    int mx = (int) (((long) x1 + x2) >> 1);
    int my = (int) (((long) y1 + y2) >> 1);
    // Vertices run left, bottom, right, top through the box's mid-lines; the graphics must be a
    // Graphics2D.
    Polygon poly = new Polygon(new int[] {x1,mx,x2,mx},
			       new int[] {my,y2,my,y1},4);
    synchronized(graphics)
      {
	((Graphics2D)graphics).draw(poly);
      }
  }

  /**
   * Every member is static; the protected constructor keeps other code from creating instances
   * except from the same package or through a subclass.
   */
  protected IlGraphicPrim()
  {
  }
  
}
