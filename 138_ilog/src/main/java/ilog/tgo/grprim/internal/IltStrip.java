/*
 * Models a straight band of the plane: the points whose dot product with a normal lies between
 * lowerBound and upperBound. It paints onto a java.awt Graphics the piece of that band cut off by
 * up to six bounding lines. NewStrip and NewStripFromVector derive the normal and offset from
 * integer endpoints or from a vector, and createStrip picks a thin or a thick implementation, each
 * with special classes for normals along an axis. Thin strips paint one run through drawRunX or
 * drawRunY, or one axis-aligned line. Thick strips build a clipped pixel box from corner points
 * and let fillTrapezoidDecide paint it by rows, by columns, by repeated parallel runs or as a
 * rectangle. Each isNoopTrapezoid repeats its fillTrapezoid's bound analysis against a clip
 * rectangle without drawing.
 */
package ilog.tgo.grprim.internal;

import ilog.util.IlGraphicPrim;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * createStrip picks the concrete subclass: ThinStrip and its axis-aligned HorizontalThinStrip and
 * VerticalThinStrip for thickness at most 1, and ThickStrip, HorizontalThickStrip and
 * VerticalThickStrip otherwise. The "Horizontal" classes get a zero normalX, so their band lies
 * along the x axis; the "Vertical" ones get a zero normalY. Within this file the bounds are
 * written only by the constructor, and the drawing methods keep all their working values in
 * locals.
 */
public abstract class IltStrip extends IltRationalLine {
   static final boolean traceLines  = false;
   static final boolean traceSpans  = false;
   static final boolean traceFills  = false;

   /**
    * True when the projection normalX*x + normalY*y falls inside the closed range from lowerBound
    * to upperBound; no trapezoid line takes part. For normal (0, 1) with bounds 9 and 11 minus
    * 1e-8, the point (5, 10) projects to 10 and is inside. The point (5, 11) projects to 11 and is
    * outside.
    */
   public boolean contains(double x,
                           double y)
   {
      double offset = normalX * x + normalY * y;
      return offset >= lowerBound && offset <= upperBound;
   }
   
   /**
    * Every implementation first sorts the six lines by the sign of their slope relative to the
    * band. After sorting, left1 bounds the run on its low side and left2 on its high side. If no
    * line can take one of these roles, it throws RuntimeException("infinite trapezoid"). Any
    * argument may be null as long as that sorting succeeds. Pixels are painted in the current
    * color of g.
    */
   public abstract void fillTrapezoid(Graphics      g,
                                      IltLine left1,
                                      IltLine left2,
                                      IltLine left3,
                                      IltLine left4,
                                      IltLine right1,
                                      IltLine right2);

   /**
    * Answers, without drawing, whether the matching fillTrapezoid call would leave every pixel of
    * clip untouched. It repeats the same sorting and bound computation and throws the same
    * exceptions. Once the run or box is non-empty, the implementations read clip's fields without
    * a null test. True means nothing is drawn. False does not promise a pixel, because the
    * per-pixel trimming of drawRunX and drawRunY and the per-row narrowing are not repeated.
    */
   public abstract boolean isNoopTrapezoid(Rectangle clip,
                                           IltLine left1,
                                           IltLine left2,
                                           IltLine left3,
                                           IltLine left4,
                                           IltLine right1,
                                           IltLine right2);
   
   /**
    * The inclusive bounds are offset plus or minus half the thickness; thickness 3 and offset 10
    * give 8.5 and 11.5. They are computed from this.offset, this.normalX and this.normalY after
    * super returns, so they follow whatever values IltRationalLine stores.
    */
   protected IltStrip(double normalX,
                      double normalY,
                      double offset,
                      int    baseX,
                      int    baseY,
                      double thickness)
   {
      super(normalX,normalY,offset,baseX,baseY);
      this.thickness  = thickness;
      double halfwidth = 0.5 * thickness;
      lowerBound = this.offset - halfwidth;
      upperBound = this.offset + halfwidth;

      // baseX is zero for a band whose normal lies along y; in the factories it is the
      // unnormalized normalX. One bound is then pulled in by 1e-8, so a bound falling exactly on a
      // pixel row does not count. With normalY positive the upper bound shrinks, otherwise the
      // lower one. For normalY 1, offset 10 and thickness 2 the bounds become 9 and 11 minus 1e-8,
      // so contains accepts rows 9 and 10 but not 11.
      if (baseX == 0) {
         if (this.normalY < 0.0) {
            lowerBound += 0.00000001;
         } else {
            upperBound -= 0.00000001;            
         }
      }
      // The same trim applies when baseY is zero, with the sign of normalX picking the side. If
      // both baseX and baseY are zero, both adjustments apply, each to the side its own sign
      // selects. Because the side follows the normal's sign, the trim lands on the same edge of
      // the point set when the normal is negated.
      if (baseY == 0) {
         if (this.normalX < 0.0) {
            lowerBound += 0.00000001;
         } else {
            upperBound -= 0.00000001;            
         }
      }
   }

   /**
    * Gives the band to use next to the lowerBound edge for a given side width. Thin strips return
    * themselves. Thick strips return either their lower thin strip or a new thick band sharing
    * that edge. getRightStrip is the same for the upperBound edge.
    */
   public abstract IltStrip getLeftStrip(double leftThickness);
   public abstract IltStrip getRightStrip(double rightThickness);
   /**
    * Returns the same kind of band with normal and offset negated. Since -n·p lies in [-offset-h,
    * -offset+h] exactly when n·p lies in [offset-h, offset+h], both describe the same untrimmed
    * set of points.
    */
   public abstract IltStrip reverse();
   

   /**
    * Shows the equation, half the thickness and the stored bounds. The bounds can differ from
    * offset plus or minus half the thickness by the 1e-8 trim.
    */
   @Override
   public String toString() {
      return getClass().getName()
         + "[ "
         + normalX + " x + " + normalY + " y = " + offset + " +/- " + (0.5 * thickness)
         + " (>= " + lowerBound + ", <= " + upperBound + ")"
         + " ]";      
   }
      
   /**
    * Width of the band measured in dot-product units along the normal. reverse reuses it to
    * rebuild a band of the same width.
    */
   public double thickness;
   /**
    * Inclusive limits on normalX*x + normalY*y, set once by the constructor. contains tests
    * against them, the thin fills take their midpoint, and ThickStrip builds its edge lines and
    * edge thin strips from them at construction. Writing them later would leave those derived
    * objects unchanged.
    */
   public double upperBound;
   public double lowerBound;
      
   /**
    * Solves the two line equations by Cramer's rule: it returns X where the line normalX*X +
    * normalY*Y = y meets line, so y is a dot-product value, not a coordinate. For normal (1, 2),
    * value 10 and a line with normal (1, 0) and offset 4, it gives (0*10 - 2*4) / (0*1 - 2*1) = 4.
    * Parallel lines make the denominator zero.
    */
   double xAtY(double y,
               IltLine   line)
   {
      return (line.normalY * y - normalY * line.offset)
         / (line.normalY * normalX - normalY * line.normalX);
   }

   /**
    * Companion of xAtY returning Y of the same crossing, with x again a dot-product value. With
    * the numbers above it gives (4*1 - 10*1) / (0*1 - 2*1) = 3, and indeed 1*4 + 2*3 = 10.
    */
   double yAtX(double x,
               IltLine   line)
   {
      return (line.offset * normalX - x * line.normalX)
         / (line.normalY * normalX - normalY * line.normalX);
   }

   // Draws the run of this strip's direction at the given offset, walking along x
   void drawRunX(Graphics     g,
                 IltLine  left1,
                 IltLine  left2,
                 IltLine  left3,
                 IltLine  left4,
                 IltLine right1,
                 IltLine right2,
                 double    y0,
                 double    y1,
                 double    y2,
                 double    y3,
                 double   base)
   {
      // base is the dot-product value of the run, and y0 to y3 are the samples of left3, left4,
      // right1 and right2 as sorted by the caller. The run starts between the rounded columns
      // where it crosses left1 and left2, which the caller arranged to limit its low and high
      // ends.
      int left = (int) Math.round(xAtY(base,left1));
      int right = (int) Math.round(xAtY(base,left2));
         
      // An extra line with a positive sample can only raise the low end, and one with a negative
      // sample can only lower the high end. A zero sample means the line is parallel to the run
      // and is left to the pixel test. For example, with left 3, right 20 and left3 crossing at
      // 7.4 with y0 > 0, left becomes 7.
      if (left3 != null) {
         int cutoff = (int) Math.round(xAtY(base,left3));
         if (y0 > 0) {
            if (left < cutoff) {
               left = cutoff;
            }
         } else if (y0 < 0) {
            if (right > cutoff) {
               right = cutoff;
            }
         }
      }
      if (left4 != null) {
         int cutoff = (int) Math.round(xAtY(base,left4));
         if (y1 > 0) {
            if (left < cutoff) {
               left = cutoff;
            }
         } else if (y1 < 0) {
            if (right > cutoff) {
               right = cutoff;
            }
         }
      }
      if (right1 != null) {
         int cutoff = (int) Math.round(xAtY(base,right1));
         if (y2 > 0) {
            if (left < cutoff) {
               left = cutoff;
            }
         } else if (y2 < 0) {
            if (right > cutoff) {
               right = cutoff;
            }
         }
      }
      if (right2 != null) {
         int cutoff = (int) Math.round(xAtY(base,right2));
         if (y3 > 0) {
            if (left < cutoff) {
               left = cutoff;
            }
         } else if (y3 < 0) {
            if (right > cutoff) {
               right = cutoff;
            }
         }
      }
      
      // Rounded crossings that have passed each other mean the run misses the trapezoid entirely.
      if (left > right) {
         return;
      }
      
      // getClipBounds returns null when g has no clip, and the run then keeps its full length.
      // Otherwise the run is cut to the clip's columns, the last of which is clip.x + clip.width -
      // 1.
      Rectangle clip = g.getClipBounds();
      if (clip != null) {
            
         if (left < clip.x) {
            left = clip.x;
         }
         if (right >= clip.x + clip.width) {
            right = clip.x + clip.width - 1;
         }
         if (left > right) {
            return;
         }
      }
      
      // Stop advancing at the first pixel that lies inside every halfplane
      while (left <= right) {
         int x = left;
         // The pixel row at column x is the run's exact y rounded half up. With base 10, normalX 1
         // and normalY 2, column 3 gives floor(3.5 + 0.5) = 4. Rounding the crossings can leave
         // end pixels just outside a halfplane, which is why both ends are tested here.
         int y = (int) Math.floor((base - normalX * x) / normalY + 0.5);
            
         // The pixel must pass containsInHalfplane for left1, left2 and every non-null extra line;
         // a null line counts as passing.
         if (left1.containsInHalfplane(x,y) &&
             left2.containsInHalfplane(x,y) &&
             (left3 == null || left3.containsInHalfplane(x,y)) &&
             (left4 == null || left4.containsInHalfplane(x,y)) &&
             (right1 == null || right1.containsInHalfplane(x,y)) &&
             (right2 == null || right2.containsInHalfplane(x,y)))
         {
            break;
         } 
         ++left;
      }
      // The same walk from the high end. If the low walk stopped on an accepted pixel, this loop
      // stops at the latest on that same pixel, so the run keeps at least one column.
      while (left <= right) {
         int x = right;
         int y = (int) Math.floor((base - normalX * x) / normalY + 0.5);

         if (left1.containsInHalfplane(x,y) &&
             left2.containsInHalfplane(x,y) &&
             (left3 == null || left3.containsInHalfplane(x,y)) &&
             (left4 == null || left4.containsInHalfplane(x,y)) &&
             (right1 == null || right1.containsInHalfplane(x,y)) &&
             (right2 == null || right2.containsInHalfplane(x,y)))
         {
            break;
         }
         --right;
      }
      if (left > right) {
         // No chunk of trace will remain in rectangle
         return;
      }

      // Turns base into a whole multiple coef from ib and base/normalY. For odd ib the product is
      // rounded to nearest; for even ib it is floored when ib is non-negative and ceiled when ib
      // is negative. For example, ib 3 with 2.5 gives round(7.5) = 8, ib 2 with 2.5 gives 5, and
      // ib -2 with 2.25 gives ceil(-4.5) = -4. coef then scales ico.u and ico.v into a start
      // point.
      double ycoef = base / normalY;
      long coef;
      if ((ib & 1) == 0) {
         if (ib >= 0) {
            coef = (long) Math.floor(ib * ycoef);
         } else {
            coef = (long) Math.ceil(ib * ycoef);
         }
      } else {
         coef = Math.round(ib * ycoef);
      }
      long basex = coef * ico.u;
      long basey = coef * ico.v;

      // Move the start point to the lattice point at or after the left end
      long n = (long) Math.floor((left - basex) / (double)Math.abs(ib));
      // n counts whole steps of |ib| columns from basex to left, floored. With basex 0, left 7 and
      // |ib| 3, n is 2 and basex becomes 6, so the point never passes left. Each step moves basey
      // by -sign(ib)*ia, which keeps the point on the same sequence of step points.
      if (n != 0) {
         if (ib < 0) {
            basex -= n * ib;
            basey += n * ia;
         } else {
            basex += n * ib;
            basey -= n * ia;  
         }
      }
         
      // Move the end point to the lattice point at or after the right end
      long p1 = basex;
      long p2 = basey;
      // The end point starts at the adjusted start and moves by whole steps to the first step
      // point at or beyond right. With p1 6, right 20 and |ib| 3, n is floor(-14/3) = -5, so p1
      // becomes 21.
      n = (long) Math.floor((p1 - right) / (double)Math.abs(ib));
      if (n != 0) {
         if (ib < 0) {
            p1 += n * ib;
            p2 -= n * ia;
         } else {
            p1 -= n * ib;
            p2 += n * ia;  
         }
      }
      // Only when both step points coincide with the trimmed ends is the segment drawn as it
      // stands. Otherwise the segment between step points, which may start before left and end
      // after right, goes to DrawLineClipX together with left and right.
      if (basex == left && p1 == right) {
         IlGraphicPrim.DrawLine(g,(int)basex,(int)basey,(int)p1,(int)p2);
      } else {
         IlGraphicPrim.DrawLineClipX(g,(int)basex,(int)basey,(int)p1,(int)p2,
                                left,right);
      }
   }
   /* end of drawRunX */

   // Draws the run of this strip's direction at the given offset, walking along y
   void drawRunY(Graphics     g,
                 IltLine  left1,
                 IltLine  left2,
                 IltLine  left3,
                 IltLine  left4,
                 IltLine right1,
                 IltLine right2,
                 double    y0,
                 double    y1,
                 double    y2,
                 double    y3,
                 double   base)
   {
      // Mirror of drawRunX with rows and columns exchanged, used when the band's normal is closer
      // to the x axis. The run spans the rows between its crossings with left1 and left2 at value
      // base. It is narrowed by the extra lines according to y0 to y3, by the clip's rows and by a
      // per-pixel walk from both ends. Its endpoints are then moved onto step points |ia| rows
      // apart.
      int top = (int) Math.round(yAtX(base,left1));
      int bottom = (int) Math.round(yAtX(base,left2));
         
      // As in drawRunX, a positive sample raises top, a negative one lowers bottom, and a zero one
      // leaves both unchanged. y3First holds the rounded crossing row of the line being tested.
      if (left3 != null) {
         int y3First = (int) Math.round(yAtX(base,left3));
         if (y0 > 0) {
            if (top < y3First) {
               top = y3First;
            }
         } else if (y0 < 0) {
            if (bottom > y3First) {
               bottom = y3First;
            }
         }
      }  
      if (left4 != null) {
         int y3First = (int) Math.round(yAtX(base,left4));
         if (y1 > 0) {
            if (top < y3First) {
               top = y3First;
            }
         } else if (y1 < 0) {
            if (bottom > y3First) {
               bottom = y3First;
            }
         }
      }
      if (right1 != null) {
         int y3First = (int) Math.round(yAtX(base,right1));
         if (y2 > 0) {
            if (top < y3First) {
               top = y3First;
            }
         } else if (y2 < 0) {
            if (bottom > y3First) {
               bottom = y3First;
            }
         }
      }
      if (right2 != null) {
         int y3First = (int) Math.round(yAtX(base,right2));
         if (y3 > 0) {
            if (top < y3First) {
               top = y3First;
            }
         } else if (y3 < 0) {
            if (bottom > y3First) {
               bottom = y3First;
            }
         }
      }
      
      if (top > bottom) {
         return;
      }
      
      // Without a clip the rows stay as computed. With one, they are cut to rows clip.y through
      // clip.y + clip.height - 1.
      Rectangle clip = g.getClipBounds();
      if (clip != null) {
            
         if (top < clip.y) {
            top = clip.y;
         }
         if (bottom >= clip.y + clip.height) {
            bottom = clip.y + clip.height - 1;
         }
         if (top > bottom) {
            return;
         }
      }
      
      // Stop advancing at the first pixel that lies inside every halfplane
      while (top <= bottom) {
         int y = top;
         // The column on row y is the run's exact x rounded half up. normalX is nonzero here,
         // since the callers use drawRunY only when |normalX| > |normalY|.
         int x = (int) Math.floor((base - normalY * y) / normalX + 0.5);
            
         if (left1.containsInHalfplane(x,y) &&
             left2.containsInHalfplane(x,y) &&
             (left3 == null || left3.containsInHalfplane(x,y)) &&
             (left4 == null || left4.containsInHalfplane(x,y)) &&
             (right1 == null || right1.containsInHalfplane(x,y)) &&
             (right2 == null || right2.containsInHalfplane(x,y)))
         {
            break;
         } 
         ++top;
      }
      while (top <= bottom) {
         int y = bottom;
         int x = (int) Math.floor((base - normalY * y) / normalX + 0.5);

         if (left1.containsInHalfplane(x,y) &&
             left2.containsInHalfplane(x,y) &&
             (left3 == null || left3.containsInHalfplane(x,y)) &&
             (left4 == null || left4.containsInHalfplane(x,y)) &&
             (right1 == null || right1.containsInHalfplane(x,y)) &&
             (right2 == null || right2.containsInHalfplane(x,y)))
         {
            break;
         }
         --bottom;
      }
      if (top > bottom) {
         // No chunk of trace will remain in rectangle
         return;
      }

      // Same whole-multiple rule as drawRunX, with ia in place of ib and base/normalX in place of
      // base/normalY.
      double xcoef = base / normalX;
      long coef;
      if ((ia & 1) == 0) {
         if (ia >= 0) {
            coef = (long) Math.floor(ia * xcoef);
         } else {
            coef = (long) Math.ceil(ia * xcoef);
         }
      } else {
         coef = Math.round(ia * xcoef);
      }
      long basex = coef * ico.u;
      long basey = coef * ico.v;

      // Move the start point to the lattice point at or after the top end
      long n = (long) Math.floor((top - basey) / (double)Math.abs(ia));
      // n counts whole steps of |ia| rows from basey to top, floored; basey 0, top 7 and |ia| 3
      // give a start row of 6. Each step moves basex by -sign(ia)*ib.
      if (n != 0) {
         if (ia < 0) {
            basey -= n * ia;
            basex += n * ib;  
         } else {
            basey += n * ia;
            basex -= n * ib;  
         }
      }
         
      // Move the end point to the lattice point at or after the bottom end
      long p1 = basex;
      long p2 = basey;
      // The end point moves by whole steps to the first step row at or beyond bottom, exactly as
      // the column version does.
      n = (long) Math.floor((p2 - bottom) / (double)Math.abs(ia));
      if (n != 0) {
         if (ia < 0) {
            p2 += n * ia;
            p1 -= n * ib;
         } else {
            p2 -= n * ia;
            p1 += n * ib;
         }
      }
      // As in drawRunX: a plain DrawLine when both step points match the trimmed rows, otherwise
      // DrawLineClipY with top and bottom.
      if (basey == top && p2 == bottom) {
         IlGraphicPrim.DrawLine(g,(int)basex,(int)basey,(int)p1,(int)p2);
      } else {
         IlGraphicPrim.DrawLineClipY(g,(int)basex,(int)basey,(int)p1,(int)p2,
                                top,bottom);
      }
      
   }
   
   /**
    * Picks by which normal component is exactly zero. x zero gives HorizontalThinStrip, painted as
    * one row; y zero gives VerticalThinStrip; if both are zero, the horizontal class wins because
    * it is tested first. ThickStrip also uses this method for its two edge strips, whatever their
    * width.
    */
   private static ThinStrip createThinStrip(double x,
                                            double y,
                                            double base,
                                            int baseX,
                                            int baseY,
                                            double thickness)
   {
      if (x == 0) {
         return new HorizontalThinStrip(x,y,base,baseX,baseY,thickness);
      } else if (y == 0) {
         return new VerticalThinStrip(x,y,base,baseX,baseY,thickness);
      } else {
         return new ThinStrip(x,y,base,baseX,baseY,thickness);
      }
   }
   
   /**
    * Thickness up to and including 1.0 gives a thin variant, which paints a single run. Larger
    * values give the thick variants, chosen by the same zero tests on the normal.
    */
   private static IltStrip createStrip(double x,
                                   double y,
                                   double base,
                                   int baseX,
                                   int baseY,
                                   double thickness)
   {
      if (thickness <= 1.0) {
         return createThinStrip(x,y,base,baseX,baseY,thickness);
      } else if (x == 0) {
         return new HorizontalThickStrip(x,y,base,baseX,baseY,thickness);
      } else if (y == 0) {
         return new VerticalThickStrip(x,y,base,baseX,baseY,thickness);
      } else {
         return new ThickStrip(x,y,base,baseX,baseY,thickness);
      }
   }

   /**
    * The normal is the direction (dx, dy) turned to (-dy, dx), not normalized, and the offset is
    * its dot product with (x1, y1). Every point of the line through both endpoints satisfies
    * normal·p = offset. The products are formed in double so large coordinates cannot overflow
    * int. From (0, 0) to (10, 0) this gives normal (0, 10) and offset 0, so a Horizontal variant
    * is chosen.
    */
   public static IltStrip NewStrip(int x1,
                                    int y1,
                                    int x2,
                                    int y2,
                                 double thickness)
   {
      int baseX = x2 - x1;
      int baseY = y2 - y1;

      // The same (-dy, dx) pair also goes in as baseX and baseY, so the constructor's trim tests
      // see the integer normal.
      return createStrip(-baseY,
                         baseX,
                         baseX * (double) y1 - baseY * (double) x1,
                         -baseY,
                         baseX,
                         thickness);
   }

   /**
    * A nonzero radius shifts the band along a unit normal by that distance. Radius exactly 0 falls
    * back to the unnormalized form above. For (0, 0) to (10, 0) with radius 3, normal (0, 10)
    * becomes (0, 1) and the offset is 0 + 3 = 3, so the band is centred on y = 3.
    */
   public static IltStrip NewStrip(int x1,
                                 int y1,
                                 int x2,
                                 int y2,
                              double radius,
                              double thickness)
   {
      if (radius == 0) {
         return NewStrip(x1,y1,x2,y2,thickness);
      }
      
      int x  = x2 - x1;
      int y  = y2 - y1;

      int baseX = -y;
      int baseY = x;

      double  normalX = baseX;
      double  normalY = baseY;
      
      // Axis-aligned normals are set to exactly ±1 without the reciprocal square root, whose
      // rounding need not give 1 (49 * (1/49.0) is 0.9999999999999999 in double). This also covers
      // a zero-length segment, which gets normal (0, 1) because zero is not negative, instead of
      // dividing by zero.
      if (normalX == 0.0) {
         normalY = normalY < 0 ? -1.0 : 1.0;
      } else if (normalY == 0.0) {
         normalX = normalX < 0 ? -1.0 : 1.0;
      } else {
         // Scales to unit length, so offset, radius and thickness are all measured in pixels along
         // the normal. The direction (4, 3) gives (-3, 4), scaled by 1/5 to (-0.6, 0.8).
         double mult = 1.0 / Math.sqrt(normalX * normalX + normalY * normalY);
         normalX *= mult;
         normalY *= mult;
      }
      
      // The offset is the unit normal's dot product with (x1, y1) plus radius. baseX and baseY
      // keep the unnormalized integers for the constructor's zero tests.
      return createStrip(normalX,
                         normalY,
                         normalX * x1 + normalY * y1 + radius,
                         baseX,
                         baseY,
                         thickness);
   }
   
   /**
    * Like the radius form of NewStrip, but built from a direction (dx, dy) and a real point (x,
    * y), and always normalized through the square root. dx and dy must not both be zero, since
    * 1/sqrt(0) is infinite and 0 times infinity is NaN. Direction (3, 4) at (0, 0) with radius 2
    * gives normal (-0.8, 0.6) and offset 2.
    */
   public static IltStrip NewStripFromVector(int dx,
                                             int dy,
                                             double x,
                                             double y,
                                             double radius,
                                             double thickness)
   {
      int baseX = -dy;
      int baseY =  dx;

      double  normalX = baseX;
      double  normalY = baseY;

      double mult = 1.0 / Math.sqrt(normalX * normalX + normalY * normalY);
      normalX *= mult;
      normalY *= mult;
      
      return createStrip(normalX,
                         normalY,
                         normalX * x + normalY * y + radius,
                         baseX,
                         baseY,
                         thickness);
   }
   
   /**
    * Band at most one pixel wide with both normal components nonzero. It is painted as a single
    * run along its centre value, offset, using the line sorting shared by every fill in this file.
    */
   private static class ThinStrip extends IltStrip {
      ThinStrip(double    normalX,
                double    normalY,
                double    offset,
                int       baseX,
                int       baseY,
                double    thickness)
      {
         super(normalX,normalY,offset,baseX,baseY,thickness);   
      }
      
      @Override
      public void fillTrapezoid(Graphics      g,
                                IltLine left1,
                                IltLine left2,
                                IltLine left3,
                                IltLine left4,
                                IltLine right1,
                                IltLine right2)
      { 
         // Holds the monitor of g for the whole fill, so other code synchronizing on the same
         // Graphics cannot interleave its calls between the clip query and the drawing.
         synchronized (g) {
            // inX is true when |normalX| <= |normalY|, which means the band runs closer to the x
            // axis. In that case the run walks along x and each sample measures a line's change
            // per unit x along the band; otherwise per unit y.
            boolean inX    = Math.abs(normalX) <= Math.abs(normalY);
            double   sample1;
            double   sample2;
            double   sample3;
            double   sample4;                  
            double   sample5;
            double   sample6;

            if (inX) {
               // The sample is the rate at which a line's own dot product changes while moving
               // along the band, whose direction per unit x is (1, -normalX/normalY). For band
               // normal (1, 2) and a line with normal (1, 0), the sample is 1 - 0*0.5 = 1. A
               // positive sample marks a low-end limit, a negative one a high-end limit, and zero
               // a line parallel to the band. A null line gets 0.
               sample1 = left1 != null ? left1.normalX - left1.normalY * (normalX / normalY) : 0;
               sample2 = left2 != null ? left2.normalX - left2.normalY * (normalX / normalY) : 0;
               sample3 = left3 != null ? left3.normalX - left3.normalY * (normalX / normalY) : 0;
               sample4 = left4 != null ? left4.normalX - left4.normalY * (normalX / normalY) : 0;
               sample5 = right1 != null ? right1.normalX - right1.normalY * (normalX / normalY) : 0;
               sample6 = right2 != null ? right2.normalX - right2.normalY * (normalX / normalY) : 0;
            } else {
               sample1 = left1 != null ? left1.normalY - left1.normalX * (normalY / normalX) : 0;
               sample2 = left2 != null ? left2.normalY - left2.normalX * (normalY / normalX) : 0;
               sample3 = left3 != null ? left3.normalY - left3.normalX * (normalY / normalX) : 0;
               sample4 = left4 != null ? left4.normalY - left4.normalX * (normalY / normalX) : 0;
               sample5 = right1 != null ? right1.normalY - right1.normalX * (normalY / normalX) : 0;
               sample6 = right2 != null ? right2.normalY - right2.normalX * (normalY / normalX) : 0;
            }

            // left1 must be a low-end line. If its sample is not positive (NaN included), it
            // trades places with the first of left2, left3, left4, right1 and right2 whose sample
            // is positive.
            if (! (sample1 > 0)) {
               if (sample2 > 0) {
                  IltLine tmp = left1;
                  left1 = left2;
                  left2 = tmp;
                  
                  double stmp = sample1;
                  double sstmp = sample2;
                  // After a trade, only the sample of the slot now holding the old left1 must
                  // match its line, and it receives the old sample1. sample1 itself is not read
                  // again in this method.
                  sample1 = stmp;
                  sample2 = stmp;
                  
               } else if (sample3 > 0) {
                  IltLine tmp = left1;
                  left1 = left3;
                  left3 = tmp;
                  
                  double stmp = sample1;
                  double sstmp = sample3;
                  sample1 = stmp;
                  sample3 = stmp;
                  
               } else if (sample4 > 0 ) {
                  IltLine tmp = left1;
                  left1 = left4;
                  left4 = tmp;
                  
                  double stmp = sample1;
                  double sstmp = sample4;
                  sample1 = stmp;
                  sample4 = stmp;
                  
               } else if (sample5 > 0 ) {
                  IltLine tmp = left1;
                  left1 = right1;
                  right1 = tmp;
                  
                  double stmp = sample1;
                  double sstmp = sample5;
                  sample1 = stmp;
                  sample5 = stmp;
                  
               } else if (sample6 > 0) {
                  IltLine tmp = left1;
                  left1 = right2;
                  right2 = tmp;
                  
                  double stmp = sample1;
                  double sstmp = sample6;
                  sample1 = stmp;
                  sample6 = stmp;
                  
               } else {
                  // No line has a positive sample, so nothing limits the run on its low side.
                  throw new RuntimeException("infinite trapezoid");
               }
            }

            // The same for left2, which takes the first of left3 to right2 with a negative sample.
            // The slot that receives the old left2 gets the old sample2.
            if (! (sample2 < 0)) {
               if (sample3 < 0) {
                  IltLine tmp = left2;
                  left2 = left3;
                  left3 = tmp;
                  
                  double stmp = sample2;
                  double sstmp = sample3;
                  sample2 = stmp;
                  sample3 = stmp;
               } else if (sample4 < 0) {
                  IltLine tmp = left2;
                  left2 = left4;
                  left4 = tmp;

                  double stmp = sample2;
                  double sstmp = sample4;
                  sample2 = stmp;
                  sample4 = stmp;
                  
               } else if (sample5 < 0) {
                  IltLine tmp = left2;
                  left2 = right1;
                  right1 = tmp;
               
                  double stmp = sample2;
                  double sstmp = sample5;
                  sample2 = stmp;
                  sample5 = stmp;
                  
               } else if (sample6 < 0) {
                  IltLine tmp = left2;
                  left2 = right2;
                  right2 = tmp;
                  
                  double stmp = sample2;
                  double sstmp = sample6;
                  sample2 = stmp;
                  sample6 = stmp;
                  
               } else {
                  throw new RuntimeException("infinite trapezoid"); 
               }
            }

            // The run lies on the centre value offset, so a thin band is painted as exactly one
            // run. inX decides whether it walks by columns or by rows.
            if (inX) {
               drawRunX(g,left1,left2,left3,left4,right1,right2,sample3,sample4,sample5,sample6,offset);
            } else {
               drawRunY(g,left1,left2,left3,left4,right1,right2,sample3,sample4,sample5,sample6,offset);
            }
         }
      }
      
      /**
       * Repeats the sorting of fillTrapezoid and the cutoff part of drawRunX or drawRunY at
       * offset, then compares the run with clip. When inX is true it compares only columns;
       * otherwise only rows.
       */
      @Override
      public boolean isNoopTrapezoid(Rectangle clip,
                                     IltLine left1,
                                     IltLine left2,
                                     IltLine left3,
                                     IltLine left4,
                                     IltLine right1,
                                     IltLine right2)
      { 
         boolean  inX    = Math.abs(normalX) <= Math.abs(normalY);
         double   sample1;
         double   sample2;
         double   sample3;
         double   sample4;                  
         double   sample5;
         double   sample6;

         if (inX) {
            sample1 = left1 != null ? left1.normalX - left1.normalY * (normalX / normalY) : 0;
            sample2 = left2 != null ? left2.normalX - left2.normalY * (normalX / normalY) : 0;
            sample3 = left3 != null ? left3.normalX - left3.normalY * (normalX / normalY) : 0;
            sample4 = left4 != null ? left4.normalX - left4.normalY * (normalX / normalY) : 0;
            sample5 = right1 != null ? right1.normalX - right1.normalY * (normalX / normalY) : 0;
            sample6 = right2 != null ? right2.normalX - right2.normalY * (normalX / normalY) : 0;
         } else {
            sample1 = left1 != null ? left1.normalY - left1.normalX * (normalY / normalX) : 0;
            sample2 = left2 != null ? left2.normalY - left2.normalX * (normalY / normalX) : 0;
            sample3 = left3 != null ? left3.normalY - left3.normalX * (normalY / normalX) : 0;
            sample4 = left4 != null ? left4.normalY - left4.normalX * (normalY / normalX) : 0;
            sample5 = right1 != null ? right1.normalY - right1.normalX * (normalY / normalX) : 0;
            sample6 = right2 != null ? right2.normalY - right2.normalX * (normalY / normalX) : 0;
         }
         
         // Same trades as in fillTrapezoid; the tests below depend only on the resulting line
         // order and on samples 3 to 6.
         if (! (sample1 > 0)) {
            if (sample2 > 0) {
               IltLine tmp = left1;
               left1 = left2;
               left2 = tmp;
                  
               double stmp = sample1;
               double sstmp = sample2;
               sample1 = stmp;
               sample2 = stmp;
                  
            } else if (sample3 > 0) {
               IltLine tmp = left1;
               left1 = left3;
               left3 = tmp;
                  
               double stmp = sample1;
               double sstmp = sample3;
               sample1 = stmp;
               sample3 = stmp;
                  
            } else if (sample4 > 0 ) {
               IltLine tmp = left1;
               left1 = left4;
               left4 = tmp;
                  
               double stmp = sample1;
               double sstmp = sample4;
               sample1 = stmp;
               sample4 = stmp;
                  
            } else if (sample5 > 0 ) {
               IltLine tmp = left1;
               left1 = right1;
               right1 = tmp;
                  
               double stmp = sample1;
               double sstmp = sample5;
               sample1 = stmp;
               sample5 = stmp;
                  
            } else if (sample6 > 0) {
               IltLine tmp = left1;
               left1 = right2;
               right2 = tmp;
                  
               double stmp = sample1;
               double sstmp = sample6;
               sample1 = stmp;
               sample6 = stmp;
                  
            } else {
               throw new RuntimeException("infinite trapezoid");
            }
         }
            
         if (! (sample2 < 0)) {
            if (sample3 < 0) {
               IltLine tmp = left2;
               left2 = left3;
               left3 = tmp;
                  
               double stmp = sample2;
               double sstmp = sample3;
               sample2 = stmp;
               sample3 = stmp;
            } else if (sample4 < 0) {
               IltLine tmp = left2;
               left2 = left4;
               left4 = tmp;

               double stmp = sample2;
               double sstmp = sample4;
               sample2 = stmp;
               sample4 = stmp;
                  
            } else if (sample5 < 0) {
               IltLine tmp = left2;
               left2 = right1;
               right1 = tmp;
            
               double stmp = sample2;
               double sstmp = sample5;
               sample2 = stmp;
               sample5 = stmp;
                  
            } else if (sample6 < 0) {
               IltLine tmp = left2;
               left2 = right2;
               right2 = tmp;
                  
               double stmp = sample2;
               double sstmp = sample6;
               sample2 = stmp;
               sample6 = stmp;
                  
            } else {
               throw new RuntimeException("infinite trapezoid"); 
            }
         }

         // The interval of rounded crossings at offset, narrowed by each extra line with a nonzero
         // sample. This matches what drawRunX computes before its pixel walk.
         if (inX) {
            int left = (int) Math.round(xAtY(offset,left1));
            int right = (int) Math.round(xAtY(offset,left2));
            if (left3 != null) {
               int cutoff = (int) Math.round(xAtY(offset,left3));
               if (sample3 > 0) {
                  if (left < cutoff) {
                     left = cutoff;
                  }
               } else if (sample3 < 0) {
                  if (right > cutoff) {
                     right = cutoff;
                  }
               }
            }
            if (left4 != null) {
               int cutoff = (int) Math.round(xAtY(offset,left4));
               if (sample4 > 0) {
                  if (left < cutoff) {
                     left = cutoff;
                  }
               } else if (sample4 < 0) {
                  if (right > cutoff) {
                     right = cutoff;
                  }
               }
            }
            if (right1 != null) {
               int cutoff = (int) Math.round(xAtY(offset,right1));
               if (sample5 > 0) {
                  if (left < cutoff) {
                     left = cutoff;
                  }
               } else if (sample5 < 0) {
                  if (right > cutoff) {
                     right = cutoff;
                  }
               }
            }
            if (right2 != null) {
               int cutoff = (int) Math.round(xAtY(offset,right2));
               if (sample6 > 0) {
                  if (left < cutoff) {
                     left = cutoff;
                  }
               } else if (sample6 < 0) {
                  if (right > cutoff) {
                     right = cutoff;
                  }
               }
            }
            // An empty interval means no pixel, whatever the clip.
            if (left > right) {
               return true;
            }
            // The clip is applied here without a null test. Only its column range is compared, so
            // the answer is whether any column of the run survives the clamp.
            if (left < clip.x) {
               left = clip.x;
            }
            if (right >= clip.x + clip.width) {
               right = clip.x + clip.width - 1;
            }
            return left > right;
         }

         // Row version for bands closer to vertical. It applies the same cutoffs through yAtX and
         // compares only with clip's rows.
         int top = (int) Math.round(yAtX(offset,left1));
         int bottom = (int) Math.round(yAtX(offset,left2));
         if (left3 != null) {
            int cutoff = (int) Math.round(yAtX(offset,left3));
            if (sample3 > 0) {
               if (top < cutoff) {
                  top = cutoff;
               }
            } else if (sample3 < 0) {
               if (bottom > cutoff) {
                  bottom = cutoff;
               }
            }
         }
         if (left4 != null) {
            int cutoff = (int) Math.round(yAtX(offset,left4));
            if (sample4 > 0) {
               if (top < cutoff) {
                  top = cutoff;
               }
            } else if (sample4 < 0) {
               if (bottom > cutoff) {
                  bottom = cutoff;
               }
            }
         }
         if (right1 != null) {
            int cutoff = (int) Math.round(yAtX(offset,right1));
            if (sample5 > 0) {
               if (top < cutoff) {
                  top = cutoff;
               }
            } else if (sample5 < 0) {
               if (bottom > cutoff) {
                  bottom = cutoff;
               }
            }
         }
         if (right2 != null) {
            int cutoff = (int) Math.round(yAtX(offset,right2));
            if (sample6 > 0) {
               if (top < cutoff) {
                  top = cutoff;
               }
            } else if (sample6 < 0) {
               if (bottom > cutoff) {
                  bottom = cutoff;
               }
            }
         }
         if (top > bottom) {
            return true;
         }
         if (top < clip.y) {
            top = clip.y;
         }
         if (bottom >= clip.y + clip.height) {
            bottom = clip.y + clip.height - 1;
         }
         return top > bottom;
      }
      
      /**
       * A thin band has no inner part to split off, so the same instance serves as both side
       * strips, whatever thickness is asked for.
       */
      @Override
      public IltStrip getLeftStrip(double leftThickness)
      {
         return this;
      }

      @Override
      public IltStrip getRightStrip(double rightThickness)
      {
         return this;
      }
   
      /**
       * Builds the same class with normal, offset and the stored ia and ib negated, keeping the
       * thickness.
       */
      @Override
      public IltStrip reverse() {
         return new ThinStrip(-normalX,-normalY,-offset,-ia,-ib,thickness);
      }
   }

   /**
    * Thin band with normalX zero, painted as at most one pixel row. With a zero band normalX, the
    * general sample line.normalX - line.normalY*(normalX/normalY) reduces to each line's own
    * normalX, which is used directly.
    */
   private static class HorizontalThinStrip extends ThinStrip {
      HorizontalThinStrip(double    normalX,
                          double    normalY,
                          double    offset,
                          int       baseX,
                          int       baseY,
                          double    thickness)
      {
         super(normalX,normalY,offset,baseX,baseY,thickness);   
      }

      @Override
      public void fillTrapezoid(Graphics      g,
                                IltLine left1,
                                IltLine left2,
                                IltLine left3,
                                IltLine left4,
                                IltLine right1,
                                IltLine right2)
      {
         Color color = g.getColor();
         int alpha = color.getAlpha();
         if (alpha == 0) {
            // Fully transparent: nothing to draw
            return;
         }
         // The lock is taken only after the alpha test, so a transparent fill returns without
         // waiting on g.
         synchronized (g) {
            // A line with normalX zero is horizontal, parallel to the band, and gets sample 0, so
            // it never serves as a column limit below.
            double   sample1 = left1 != null ? left1.normalX : 0;
            double   sample2 = left2 != null ? left2.normalX : 0;
            double   sample3 = left3 != null ? left3.normalX : 0;
            double   sample4 = left4 != null ? left4.normalX : 0;
            double   sample5 = right1 != null ? right1.normalX : 0;
            double   sample6 = right2 != null ? right2.normalX : 0;      

            // Same sorting as ThinStrip: left1 ends up with positive normalX and left2 with
            // negative normalX.
            if (! (sample1 > 0)) {
               if (sample2 > 0) {
                  IltLine tmp = left1;
                  left1 = left2;
                  left2 = tmp;
                  
                  double stmp = sample1;
                  double sstmp = sample2;
                  sample1 = stmp;
                  sample2 = stmp;
                  
               } else if (sample3 > 0) {
                  IltLine tmp = left1;
                  left1 = left3;
                  left3 = tmp;
                  
                  double stmp = sample1;
                  double sstmp = sample3;
                  sample1 = stmp;
                  sample3 = stmp;
                  
               } else if (sample4 > 0 ) {
                  IltLine tmp = left1;
                  left1 = left4;
                  left4 = tmp;
                  
                  double stmp = sample1;
                  double sstmp = sample4;
                  sample1 = stmp;
                  sample4 = stmp;
                  
               } else if (sample5 > 0 ) {
                  IltLine tmp = left1;
                  left1 = right1;
                  right1 = tmp;
                  
                  double stmp = sample1;
                  double sstmp = sample5;
                  sample1 = stmp;
                  sample5 = stmp;
                  
               } else if (sample6 > 0) {
                  IltLine tmp = left1;
                  left1 = right2;
                  right2 = tmp;
                  
                  double stmp = sample1;
                  double sstmp = sample6;
                  sample1 = stmp;
                  sample6 = stmp;
                  
               } else {
                  throw new RuntimeException("infinite trapezoid");
               }
            }

            if (! (sample2 < 0)) {
               if (sample3 < 0) {
                  IltLine tmp = left2;
                  left2 = left3;
                  left3 = tmp;
                  
                  double stmp = sample2;
                  double sstmp = sample3;
                  sample2 = stmp;
                  sample3 = stmp;
               } else if (sample4 < 0) {
                  IltLine tmp = left2;
                  left2 = left4;
                  left4 = tmp;

                  double stmp = sample2;
                  double sstmp = sample4;
                  sample2 = stmp;
                  sample4 = stmp;
                  
               } else if (sample5 < 0) {
                  IltLine tmp = left2;
                  left2 = right1;
                  right1 = tmp;
               
                  double stmp = sample2;
                  double sstmp = sample5;
                  sample2 = stmp;
                  sample5 = stmp;
                  
               } else if (sample6 < 0) {
                  IltLine tmp = left2;
                  left2 = right2;
                  right2 = tmp;
                  
                  double stmp = sample2;
                  double sstmp = sample6;
                  sample2 = stmp;
                  sample6 = stmp;
                  
               } else {
                  throw new RuntimeException("infinite trapezoid"); 
               }
            }

            // The single row is the midpoint of the possibly trimmed bounds divided by normalY,
            // rounded half up. Using the midpoint lets the 1e-8 trim break an exact half. For
            // example, offset 10.5, thickness 1 and normalY 1 with the upper bound trimmed give
            // bounds 10 and 11 minus 1e-8. The midpoint is 10.5 minus 5e-9, so the row is floor(11
            // - 5e-9) = 10 rather than 11.
            int y = (int) Math.floor((lowerBound + upperBound) * 0.5 / normalY + 0.5);
            
            // Taking the ceiling of left1.x(y) and the floor of left2.x(y) keeps only whole
            // columns between the two values; 2.3 and 7.9 give columns 3 to 7. This differs from
            // drawRunX, which rounds to nearest and then tests each end pixel.
            int left  = (int) Math.ceil(left1.x(y));
            int right = (int) Math.floor(left2.x(y));
            // Extra lines narrow the columns the same way: a positive sample raises left to a
            // ceiling, a negative sample lowers right to a floor, and zero is ignored.
            if (left3 != null) {
               if (sample3 > 0) {
                  int test = (int) Math.ceil(left3.x(y));
                  if (left < test) {
                     left = test;
                  }
               } else if (sample3 < 0) {
                  int test = (int) Math.floor(left3.x(y));
                  if (right > test) {
                     right = test;
                  }
               }
            }
            if (left4 != null) {
               if (sample4 > 0) {
                  int test = (int) Math.ceil(left4.x(y));
                  if (left < test) {
                     left = test;
                  }
               } else if (sample4 < 0) {
                  int test = (int) Math.floor(left4.x(y));
                  if (right > test) {
                     right = test;
                  }
               }
            }
            if (right1 != null) {
               if (sample5 > 0) {
                  int test = (int) Math.ceil(right1.x(y));
                  if (left < test) {
                     left = test;
                  }
               } else if (sample5 < 0) {
                  int test = (int) Math.floor(right1.x(y));
                  if (right > test) {
                     right = test;
                  }
               }
            }
            if (right2 != null) {
               if (sample6 > 0) {
                  int test = (int) Math.ceil(right2.x(y));
                  if (left < test) {
                     left = test;
                  }
               } else if (sample6 < 0) {
                  int test = (int) Math.floor(right2.x(y));
                  if (right > test) {
                     right = test;
                  }
               }
            }

            if (left > right) {
               return;
            }

            Rectangle clip = g.getClipBounds();
            if (clip != null) {
               // The row test comes first: a row outside the clip's vertical range draws nothing,
               // whatever the columns are.
               if (y < clip.y || y >= clip.y + clip.height) {
                  return;
               }
               
               if (left < clip.x) {
                  left = clip.x;
               }
               if (right >= clip.x + clip.width) {
                  right = clip.x + clip.width - 1;
               }
               if (left > right) {
                  return;
               }
            }

            // Paints the whole run with a single drawLine along row y.
            g.drawLine(left,y,right,y);
         }
      }

      /**
       * Same computation without drawing. Here clip must be non-null, and both the row and the
       * columns are compared with it.
       */
      @Override
      public boolean isNoopTrapezoid(Rectangle clip,
                                     IltLine left1,
                                     IltLine left2,
                                     IltLine left3,
                                     IltLine left4,
                                     IltLine right1,
                                     IltLine right2)
      {
         double   sample1 = left1 != null ? left1.normalX : 0;
         double   sample2 = left2 != null ? left2.normalX : 0;
         double   sample3 = left3 != null ? left3.normalX : 0;
         double   sample4 = left4 != null ? left4.normalX : 0;
         double   sample5 = right1 != null ? right1.normalX : 0;
         double   sample6 = right2 != null ? right2.normalX : 0;      
         
         if (! (sample1 > 0)) {
            if (sample2 > 0) {
               IltLine tmp = left1;
               left1 = left2;
               left2 = tmp;
                  
               double stmp = sample1;
               double sstmp = sample2;
               sample1 = stmp;
               sample2 = stmp;
                  
            } else if (sample3 > 0) {
               IltLine tmp = left1;
               left1 = left3;
               left3 = tmp;
                  
               double stmp = sample1;
               double sstmp = sample3;
               sample1 = stmp;
               sample3 = stmp;
                  
            } else if (sample4 > 0 ) {
               IltLine tmp = left1;
               left1 = left4;
               left4 = tmp;
                  
               double stmp = sample1;
               double sstmp = sample4;
               sample1 = stmp;
               sample4 = stmp;
                  
            } else if (sample5 > 0 ) {
               IltLine tmp = left1;
               left1 = right1;
               right1 = tmp;
                  
               double stmp = sample1;
               double sstmp = sample5;
               sample1 = stmp;
               sample5 = stmp;
                  
            } else if (sample6 > 0) {
               IltLine tmp = left1;
               left1 = right2;
               right2 = tmp;
                  
               double stmp = sample1;
               double sstmp = sample6;
               sample1 = stmp;
               sample6 = stmp;
                  
            } else {
               throw new RuntimeException("infinite trapezoid");
            }
         }
            
         if (! (sample2 < 0)) {
            if (sample3 < 0) {
               IltLine tmp = left2;
               left2 = left3;
               left3 = tmp;
                  
               double stmp = sample2;
               double sstmp = sample3;
               sample2 = stmp;
               sample3 = stmp;
            } else if (sample4 < 0) {
               IltLine tmp = left2;
               left2 = left4;
               left4 = tmp;

               double stmp = sample2;
               double sstmp = sample4;
               sample2 = stmp;
               sample4 = stmp;
                  
            } else if (sample5 < 0) {
               IltLine tmp = left2;
               left2 = right1;
               right1 = tmp;
               
               double stmp = sample2;
               double sstmp = sample5;
               sample2 = stmp;
               sample5 = stmp;
                  
            } else if (sample6 < 0) {
               IltLine tmp = left2;
               left2 = right2;
               right2 = tmp;
                  
               double stmp = sample2;
               double sstmp = sample6;
               sample2 = stmp;
               sample6 = stmp;
                  
            } else {
               throw new RuntimeException("infinite trapezoid"); 
            }
         }

         // Same midpoint-based row as the fill, so both settle an exact half the same way.
         int y = (int) Math.floor((lowerBound + upperBound) * 0.5 / normalY + 0.5);
            
         int left  = (int) Math.ceil(left1.x(y));
         int right = (int) Math.floor(left2.x(y));
         if (left3 != null) {
            if (sample3 > 0) {
               int test = (int) Math.ceil(left3.x(y));
               if (left < test) {
                  left = test;
               }
            } else if (sample3 < 0) {
               int test = (int) Math.floor(left3.x(y));
               if (right > test) {
                  right = test;
               }
            }
         }
         if (left4 != null) {
            if (sample4 > 0) {
               int test = (int) Math.ceil(left4.x(y));
               if (left < test) {
                  left = test;
               }
            } else if (sample4 < 0) {
               int test = (int) Math.floor(left4.x(y));
               if (right > test) {
                  right = test;
               }
            }
         }
         if (right1 != null) {
            if (sample5 > 0) {
               int test = (int) Math.ceil(right1.x(y));
               if (left < test) {
                  left = test;
               }
            } else if (sample5 < 0) {
               int test = (int) Math.floor(right1.x(y));
               if (right > test) {
                  right = test;
               }
            }
         }
         if (right2 != null) {
            if (sample6 > 0) {
               int test = (int) Math.ceil(right2.x(y));
               if (left < test) {
                  left = test;
               }
            } else if (sample6 < 0) {
               int test = (int) Math.floor(right2.x(y));
               if (right > test) {
                  right = test;
               }
            }
         }

         if (left > right) {
            return true;
         }

         // Drawable only when the row lies inside clip and the columns left after clamping form a
         // non-empty range.
         if (y >= clip.y && y < clip.y + clip.height) {
            if (left < clip.x) {
               left = clip.x;
            }
            if (right >= clip.x + clip.width) {
               right = clip.x + clip.width - 1;
            }
            if (left > right) {
               return true;
            }
            return false;
         }
         return true;
      }

      @Override
      public IltStrip getLeftStrip(double leftThickness)
      {
         return this;
      }
      
      @Override
      public IltStrip getRightStrip(double rightThickness)
      {
         return this;
      }

      /**
       * Negated copy of the same class. normalX is still zero, so the row-based painting is kept.
       */
      @Override
      public IltStrip reverse() {
         return new HorizontalThinStrip(-normalX,-normalY,-offset,-ia,-ib,thickness);
      }
   }

   /**
    * Mirror of HorizontalThinStrip for a thin band with normalY zero. The sample is each line's
    * normalY, and the fill paints at most one pixel column.
    */
   private static class VerticalThinStrip extends ThinStrip {
      VerticalThinStrip(double    normalX,
                        double    normalY,
                        double    offset,
                        int       baseX,
                        int       baseY,
                        double    thickness)
      {
         super(normalX,normalY,offset,baseX,baseY,thickness);   
      }

      @Override
      public void fillTrapezoid(Graphics      g,
                                IltLine left1,
                                IltLine left2,
                                IltLine left3,
                                IltLine left4,
                                IltLine right1,
                                IltLine right2)
      {
         // The fill holds g's monitor throughout, as the other fills do.
         synchronized (g) {
            // For this band inX is false, and the general sample reduces to line.normalY. A line
            // with positive normalY limits the top of the column, one with negative normalY the
            // bottom, and a vertical line (normalY zero) is parallel and ignored.
            double   sample1 = left1 != null ? left1.normalY : 0;
            double   sample2 = left2 != null ? left2.normalY : 0;
            double   sample3 = left3 != null ? left3.normalY : 0;
            double   sample4 = left4 != null ? left4.normalY : 0;
            double   sample5 = right1 != null ? right1.normalY : 0;
            double   sample6 = right2 != null ? right2.normalY : 0;      

            if (! (sample1 > 0)) {
               if (sample2 > 0) {
                  IltLine tmp = left1;
                  left1 = left2;
                  left2 = tmp;
                  
                  double stmp = sample1;
                  double sstmp = sample2;
                  sample1 = stmp;
                  sample2 = stmp;
                  
               } else if (sample3 > 0) {
                  IltLine tmp = left1;
                  left1 = left3;
                  left3 = tmp;
                  
                  double stmp = sample1;
                  double sstmp = sample3;
                  sample1 = stmp;
                  sample3 = stmp;
                  
               } else if (sample4 > 0 ) {
                  IltLine tmp = left1;
                  left1 = left4;
                  left4 = tmp;
                  
                  double stmp = sample1;
                  double sstmp = sample4;
                  sample1 = stmp;
                  sample4 = stmp;
                  
               } else if (sample5 > 0 ) {
                  IltLine tmp = left1;
                  left1 = right1;
                  right1 = tmp;
                  
                  double stmp = sample1;
                  double sstmp = sample5;
                  sample1 = stmp;
                  sample5 = stmp;
                  
               } else if (sample6 > 0) {
                  IltLine tmp = left1;
                  left1 = right2;
                  right2 = tmp;
                  
                  double stmp = sample1;
                  double sstmp = sample6;
                  sample1 = stmp;
                  sample6 = stmp;
                  
               } else {
                  throw new RuntimeException("infinite trapezoid");
               }
            }

            if (! (sample2 < 0)) {
               if (sample3 < 0) {
                  IltLine tmp = left2;
                  left2 = left3;
                  left3 = tmp;
                  
                  double stmp = sample2;
                  double sstmp = sample3;
                  sample2 = stmp;
                  sample3 = stmp;
               } else if (sample4 < 0) {
                  IltLine tmp = left2;
                  left2 = left4;
                  left4 = tmp;

                  double stmp = sample2;
                  double sstmp = sample4;
                  sample2 = stmp;
                  sample4 = stmp;
                  
               } else if (sample5 < 0) {
                  IltLine tmp = left2;
                  left2 = right1;
                  right1 = tmp;
               
                  double stmp = sample2;
                  double sstmp = sample5;
                  sample2 = stmp;
                  sample5 = stmp;
                  
               } else if (sample6 < 0) {
                  IltLine tmp = left2;
                  left2 = right2;
                  right2 = tmp;
                  
                  double stmp = sample2;
                  double sstmp = sample6;
                  sample2 = stmp;
                  sample6 = stmp;
                  
               } else {
                  throw new RuntimeException("infinite trapezoid"); 
               }
            }

            // The column is the midpoint of the bounds divided by normalX, rounded half up, so the
            // baseY trim settles an exact half the same way as the row case.
            int x = (int) Math.floor((lowerBound + upperBound) * 0.5 / normalX + 0.5);
            
            // Ceiling of left1.y(x) for the top and floor of left2.y(x) for the bottom, keeping
            // only whole rows between the two values.
            int top  = (int) Math.ceil(left1.y(x));
            int bottom = (int) Math.floor(left2.y(x));
            if (left3 != null) {
               if (sample3 > 0) {
                  int test = (int) Math.ceil(left3.y(x));
                  if (top < test) {
                     top = test;
                  }
               } else if (sample3 < 0) {
                  int test = (int) Math.floor(left3.y(x));
                  if (bottom > test) {
                     bottom = test;
                  }
               }
            }
            if (left4 != null) {
               if (sample4 > 0) {
                  int test = (int) Math.ceil(left4.y(x));
                  if (top < test) {
                     top = test;
                  }
               } else if (sample4 < 0) {
                  int test = (int) Math.floor(left4.y(x));
                  if (bottom > test) {
                     bottom = test;
                  }
               }
            }
            if (right1 != null) {
               if (sample5 > 0) {
                  int test = (int) Math.ceil(right1.y(x));
                  if (top < test) {
                     top = test;
                  }
               } else if (sample5 < 0) {
                  int test = (int) Math.floor(right1.y(x));
                  if (bottom > test) {
                     bottom = test;
                  }
               }
            }
            if (right2 != null) {
               if (sample6 > 0) {
                  int test = (int) Math.ceil(right2.y(x));
                  if (top < test) {
                     top = test;
                  }
               } else if (sample6 < 0) {
                  int test = (int) Math.floor(right2.y(x));
                  if (bottom > test) {
                     bottom = test;
                  }
               }
            }

            if (top > bottom) {
               return;
            }

            Rectangle clip = g.getClipBounds();
            if (clip != null) {
               // A column outside the clip's horizontal range draws nothing, whatever the rows
               // are.
               if (x < clip.x || x >= clip.x + clip.width) {
                  return;
               }
               
               if (top < clip.y) {
                  top = clip.y;
               }
               if (bottom >= clip.y + clip.height) {
                  bottom = clip.y + clip.height - 1;
               }
               if (top > bottom) {
                  return;
               }
            }

            // Paints the whole run with a single vertical drawLine at column x.
            g.drawLine(x,top,x,bottom);
         }
      }

      /**
       * Non-drawing version of the column fill. clip must be non-null, and both the column and the
       * rows are compared with it.
       */
      @Override
      public boolean isNoopTrapezoid(Rectangle clip,
                                     IltLine left1,
                                     IltLine left2,
                                     IltLine left3,
                                     IltLine left4,
                                     IltLine right1,
                                     IltLine right2)
      {
         double   sample1 = left1 != null ? left1.normalY : 0;
         double   sample2 = left2 != null ? left2.normalY : 0;
         double   sample3 = left3 != null ? left3.normalY : 0;
         double   sample4 = left4 != null ? left4.normalY : 0;
         double   sample5 = right1 != null ? right1.normalY : 0;
         double   sample6 = right2 != null ? right2.normalY : 0;      
         
         if (! (sample1 > 0)) {
            if (sample2 > 0) {
               IltLine tmp = left1;
               left1 = left2;
               left2 = tmp;
                  
               double stmp = sample1;
               double sstmp = sample2;
               sample1 = stmp;
               sample2 = stmp;
                  
            } else if (sample3 > 0) {
               IltLine tmp = left1;
               left1 = left3;
               left3 = tmp;
                  
               double stmp = sample1;
               double sstmp = sample3;
               sample1 = stmp;
               sample3 = stmp;
                  
            } else if (sample4 > 0 ) {
               IltLine tmp = left1;
               left1 = left4;
               left4 = tmp;
                  
               double stmp = sample1;
               double sstmp = sample4;
               sample1 = stmp;
               sample4 = stmp;
                  
            } else if (sample5 > 0 ) {
               IltLine tmp = left1;
               left1 = right1;
               right1 = tmp;
                  
               double stmp = sample1;
               double sstmp = sample5;
               sample1 = stmp;
               sample5 = stmp;
                  
            } else if (sample6 > 0) {
               IltLine tmp = left1;
               left1 = right2;
               right2 = tmp;
                  
               double stmp = sample1;
               double sstmp = sample6;
               sample1 = stmp;
               sample6 = stmp;
                  
            } else {
               throw new RuntimeException("infinite trapezoid");
            }
         }
            
         if (! (sample2 < 0)) {
            if (sample3 < 0) {
               IltLine tmp = left2;
               left2 = left3;
               left3 = tmp;
                  
               double stmp = sample2;
               double sstmp = sample3;
               sample2 = stmp;
               sample3 = stmp;
            } else if (sample4 < 0) {
               IltLine tmp = left2;
               left2 = left4;
               left4 = tmp;

               double stmp = sample2;
               double sstmp = sample4;
               sample2 = stmp;
               sample4 = stmp;
                  
            } else if (sample5 < 0) {
               IltLine tmp = left2;
               left2 = right1;
               right1 = tmp;
               
               double stmp = sample2;
               double sstmp = sample5;
               sample2 = stmp;
               sample5 = stmp;
                  
            } else if (sample6 < 0) {
               IltLine tmp = left2;
               left2 = right2;
               right2 = tmp;
                  
               double stmp = sample2;
               double sstmp = sample6;
               sample2 = stmp;
               sample6 = stmp;
                  
            } else {
               throw new RuntimeException("infinite trapezoid"); 
            }
         }

         // Same midpoint-based column as the fill.
         int x = (int) Math.floor((lowerBound + upperBound) * 0.5 / normalX + 0.5);
            
         int top  = (int) Math.ceil(left1.y(x));
         int bottom = (int) Math.floor(left2.y(x));
         if (left3 != null) {
            if (sample3 > 0) {
               int test = (int) Math.ceil(left3.y(x));
               if (top < test) {
                  top = test;
               }
            } else if (sample3 < 0) {
               int test = (int) Math.floor(left3.y(x));
               if (bottom > test) {
                  bottom = test;
               }
            }
         }
         if (left4 != null) {
            if (sample4 > 0) {
               int test = (int) Math.ceil(left4.y(x));
               if (top < test) {
                  top = test;
               }
            } else if (sample4 < 0) {
               int test = (int) Math.floor(left4.y(x));
               if (bottom > test) {
                  bottom = test;
               }
            }
         }
         if (right1 != null) {
            if (sample5 > 0) {
               int test = (int) Math.ceil(right1.y(x));
               if (top < test) {
                  top = test;
               }
            } else if (sample5 < 0) {
               int test = (int) Math.floor(right1.y(x));
               if (bottom > test) {
                  bottom = test;
               }
            }
         }
         if (right2 != null) {
            if (sample6 > 0) {
               int test = (int) Math.ceil(right2.y(x));
               if (top < test) {
                  top = test;
               }
            } else if (sample6 < 0) {
               int test = (int) Math.floor(right2.y(x));
               if (bottom > test) {
                  bottom = test;
               }
            }
         }

         if (top > bottom) {
            return true;
         }

         // Drawable only when the column lies inside clip and the clamped rows are non-empty.
         if (x >= clip.x && x < clip.x + clip.width) {
            if (top < clip.y) {
               top = clip.y;
            }
            if (bottom >= clip.y + clip.height) {
               bottom = clip.y + clip.height - 1;
            }
            if (top > bottom) {
               return true;
            }
            return false;
         }
         return true;
      }
      
      /**
       * Thin, so the band is its own side strip for any requested width.
       */
      @Override
      public IltStrip getLeftStrip(double leftThickness)
      {
         return this;
      }
      
      @Override
      public IltStrip getRightStrip(double rightThickness)
      {
         return this;
      }
      
      /**
       * Negated copy that keeps the column-based painting.
       */
      @Override
      public IltStrip reverse() {
         return new VerticalThinStrip(-normalX,-normalY,-offset,-ia,-ib,thickness);
      }
   }
   
   /**
    * Band wider than one pixel. The fill sorts the lines, reduces them to corner points on the
    * band's two edge lines, and builds a pixel box around those corners. The box is tightened by
    * axis-aligned lines and the clip and then handed to fillTrapezoidDecide. The thin edge strips
    * serve narrow side widths and give the first and last values for parallel runs.
    */
   private static class ThickStrip extends IltStrip {      
      /**
       * Field initializers run after the superclass constructor, so lowerBound and upperBound are
       * already set here. lowerLine and upperLine are the band's two edges, built with the band's
       * normal and those bounds as offsets.
       */
      private IltLine lowerLine   = new IltLine(normalX,normalY,lowerBound);
      private IltLine upperLine  = new IltLine(normalX,normalY,upperBound);

      /**
       * Largest normal component. Moving one pixel along the dominant axis changes the dot product
       * by this much, so a band this wide spans one pixel step across it. Normal (0.6, 0.8) gives
       * 0.8.
       */
      private double    scale = Math.max(Math.abs(normalX),Math.abs(normalY));
      
      /**
       * Thin bands of width scale lying just inside the lower and upper edges, built once by the
       * constructor.
       */
      ThinStrip lowerThinStrip;
      ThinStrip upperThinStrip;
      
      ThickStrip(double  normalX,
                 double  normalY,
                 double  offset,
                 int     baseX,
                 int     baseY,
                 double  thickness)
      {
         super(normalX,normalY,offset,baseX,baseY,thickness);
         // Centring each thin band half a scale inside the edge makes its outer bound meet the
         // thick band's edge. lowerBound 5 and scale 0.8 give offset 5.4 and bounds 5.0 to 5.8.
         // The thin bands are built through createThinStrip, so an axis-aligned band gets an
         // axis-aligned thin class.
         lowerThinStrip = createThinStrip(this.normalX,this.normalY,lowerBound + 0.5 * scale,baseX,baseY,scale);
         upperThinStrip = createThinStrip(this.normalX,this.normalY,upperBound - 0.5 * scale,baseX,baseY,scale);
      }

      /**
       * Runs in stages under g's lock. It computes samples and sorts left1 and left2 as ThinStrip
       * does, then rearranges the four extra lines by sign. Next it finds where the limiting lines
       * meet the two edges, and returns when no corner of one side lies inside the other side's
       * lines. Finally it builds and clips a pixel box for fillTrapezoidDecide.
       */
      @Override
      public void fillTrapezoid(Graphics      g,
                                IltLine left1,
                                IltLine left2,
                                IltLine left3,
                                IltLine left4,
                                IltLine right1,
                                IltLine right2)
      { 
         synchronized (g) {
            // Same axis choice as ThinStrip. It also decides below whether corners are compared by
            // x or by y.
            boolean   inX    = Math.abs(normalX) <= Math.abs(normalY);
            double    sample1;
            double    sample2;
            double    sample3;
            double    sample4;                  
            double    sample5;
            double    sample6;

            if (inX) {
               sample1 = left1 != null ? left1.normalX - left1.normalY * (normalX / normalY) : 0;
               sample2 = left2 != null ? left2.normalX - left2.normalY * (normalX / normalY) : 0;
               sample3 = left3 != null ? left3.normalX - left3.normalY * (normalX / normalY) : 0;
               sample4 = left4 != null ? left4.normalX - left4.normalY * (normalX / normalY) : 0;
               sample5 = right1 != null ? right1.normalX - right1.normalY * (normalX / normalY) : 0;
               sample6 = right2 != null ? right2.normalX - right2.normalY * (normalX / normalY) : 0;
            } else {
               sample1 = left1 != null ? left1.normalY - left1.normalX * (normalY / normalX) : 0;
               sample2 = left2 != null ? left2.normalY - left2.normalX * (normalY / normalX) : 0;
               sample3 = left3 != null ? left3.normalY - left3.normalX * (normalY / normalX) : 0;
               sample4 = left4 != null ? left4.normalY - left4.normalX * (normalY / normalX) : 0;
               sample5 = right1 != null ? right1.normalY - right1.normalX * (normalY / normalX) : 0;
               sample6 = right2 != null ? right2.normalY - right2.normalX * (normalY / normalX) : 0;
            }
            
            // Same trades as ThinStrip, so left1 limits the low side and left2 the high side.
            if (! (sample1 > 0)) {
               if (sample2 > 0) {
                  IltLine tmp = left1;
                  left1 = left2;
                  left2 = tmp;
                  
                  double stmp = sample1;
                  double sstmp = sample2;
                  sample1 = stmp;
                  sample2 = stmp;
                  
               } else if (sample3 > 0) {
                  IltLine tmp = left1;
                  left1 = left3;
                  left3 = tmp;
                  
                  double stmp = sample1;
                  double sstmp = sample3;
                  sample1 = stmp;
                  sample3 = stmp;
                  
               } else if (sample4 > 0 ) {
                  IltLine tmp = left1;
                  left1 = left4;
                  left4 = tmp;
                  
                  double stmp = sample1;
                  double sstmp = sample4;
                  sample1 = stmp;
                  sample4 = stmp;
                  
               } else if (sample5 > 0 ) {
                  IltLine tmp = left1;
                  left1 = right1;
                  right1 = tmp;
                  
                  double stmp = sample1;
                  double sstmp = sample5;
                  sample1 = stmp;
                  sample5 = stmp;
                  
               } else if (sample6 > 0) {
                  IltLine tmp = left1;
                  left1 = right2;
                  right2 = tmp;
                  
                  double stmp = sample1;
                  double sstmp = sample6;
                  sample1 = stmp;
                  sample6 = stmp;
                  
               } else {
                  throw new RuntimeException("infinite trapezoid");
               }
            }

            if (! (sample2 < 0)) {
               if (sample3 < 0) {
                  IltLine tmp = left2;
                  left2 = left3;
                  left3 = tmp;
                  
                  double stmp = sample2;
                  double sstmp = sample3;
                  sample2 = stmp;
                  sample3 = stmp;
               } else if (sample4 < 0) {
                  IltLine tmp = left2;
                  left2 = left4;
                  left4 = tmp;

                  double stmp = sample2;
                  double sstmp = sample4;
                  sample2 = stmp;
                  sample4 = stmp;
                  
               } else if (sample5 < 0) {
                  IltLine tmp = left2;
                  left2 = right1;
                  right1 = tmp;
               
                  double stmp = sample2;
                  double sstmp = sample5;
                  sample2 = stmp;
                  sample5 = stmp;
                  
               } else if (sample6 < 0) {
                  IltLine tmp = left2;
                  left2 = right2;
                  right2 = tmp;
                  
                  double stmp = sample2;
                  double sstmp = sample6;
                  sample2 = stmp;
                  sample6 = stmp;
                  
               } else {
                  throw new RuntimeException("infinite trapezoid"); 
               }
            }
            // Once left1 and left2 are fixed, four extra lines all strictly on one side are
            // rejected with a RuntimeException. At least one of samples 3 to 6 must be zero or of
            // the other sign.
            if (sample3 > 0 && sample4 > 0 && sample5 > 0 && sample6 > 0 ||
                sample3 < 0 && sample4 < 0 && sample5 < 0 && sample6 < 0) {
               throw new RuntimeException("five halfplanes on the same side");
            }

            
            // Makes sample3 non-negative: a negative left3 trades with the first of left4, right1
            // and right2 whose sample is not negative. The check above guarantees one exists, so
            // the last branch takes right2 untested. Unlike the earlier trades, both lines and
            // samples are exchanged here.
            if (sample3 < 0) {
               if (sample4 >= 0) {
                  IltLine tmp = left3;
                  left3 = left4;
                  left4 = tmp;
                  double stmp = sample3;
                  sample3 = sample4;
                  sample4 = stmp;
               } else if (sample5 >= 0) {
                  IltLine tmp = left3;
                  left3 = right1;
                  right1 = tmp;
                  double stmp = sample3;
                  sample3 = sample5;
                  sample5 = stmp;
               } else {
                  IltLine tmp = left3;
                  left3 = right2;
                  right2 = tmp;
                  double stmp = sample3;
                  sample3 = sample6;
                  sample6 = stmp;
               }
            }

            // A positive sample4 trades with the first of right1 and right2 whose sample is not
            // positive. If both are positive, the check above forces sample3 to zero, since it is
            // already non-negative and cannot be positive too. Exchanging left3 and left4 then
            // puts that zero into sample4.
            if (sample4 > 0 ) {
               if (sample5 <= 0) {
                  IltLine tmp = left4;
                  left4 = right1;
                  right1 = tmp;
                  double stmp = sample4;
                  sample4 = sample5;
                  sample5 = stmp;
               } else if (sample6 <= 0) {
                  IltLine tmp = left4;
                  left4 = right2;
                  right2 = tmp;
                  double stmp = sample4;
                  sample4 = sample6;
                  sample6 = stmp;
               } else {                           
                  IltLine tmp = left3;
                  left3 = left4;
                  left4 = tmp;
                  double stmp = sample3;
                  sample3 = sample4;
                  sample4 = stmp;
               }
            }

            // When right1 and right2 are both positive, left3 must be parallel (sample 0), and it
            // trades places with right2. The opposite case requires sample4 to be zero and trades
            // left4 with right1. Any other sample3 or sample4 throws.
            if (sample5 > 0 && sample6 > 0) {
               if (sample3 != 0) {
                  throw new RuntimeException("four halfplanes on the same side");
               }
               IltLine tmp = left3;
               left3 = right2;
               right2 = tmp;
               double stmp = sample3;
               sample3 = sample6;
               sample6 = stmp;
            } else if (sample5 < 0 && sample6 < 0) {
               if (sample4 != 0) {
                  throw new RuntimeException("four halfplanes on the same side");
               }
               IltLine tmp = left4;
               left4 = right1;
               right1 = tmp;
               double stmp = sample4;
               sample4 = sample5;
               sample5 = stmp;
            } else if (sample5 < 0 || sample6 > 0) {
               IltLine tmp = right1;
               right1 = right2;
               right2 = tmp;
               double stmp = sample5;
               sample5 = sample6;
               sample6 = stmp;
            }

            // Corners of the lower and upper edge lines with left1 (low side) and left2 (high
            // side), taken from xIntersect and yIntersect. From here on the extra lines only move
            // these corners or add bend corners.
            double low1x  = lowerLine.xIntersect(left1);
            double low1y  = lowerLine.yIntersect(left1);
            double low2x  = lowerLine.xIntersect(left2);
            double low2y  = lowerLine.yIntersect(left2);
            double high1x = upperLine.xIntersect(left1);
            double high1y = upperLine.yIntersect(left1);
            double high2x = upperLine.xIntersect(left2);
            double high2y = upperLine.yIntersect(left2);

            // Up to two extra corners per side: extra1 and extra2 on the low side, extra3 and
            // extra4 on the high side. Each corner is used only while its Valid flag is set.
            boolean  extra1Valid = false;
            double    extra1x     = 0;
            double    extra1y     = 0;
            boolean  extra2Valid = false;
            double    extra2x     = 0;
            double    extra2y     = 0;
            boolean  extra3Valid = false;
            double    extra3x     = 0;
            double    extra3y     = 0;
            boolean  extra4Valid = false;
            double    extra4x     = 0;
            double    extra4y     = 0;

            // Once two low-side lines cross inside the band, these record which one is tighter at
            // the lower edge and which at the upper edge. The right pair does the same for the
            // high side.
            IltLine    bottomLeftLine = null;
            IltLine    topLeftLine    = null;
            IltLine    bottomRightLine = null;
            IltLine    topRightLine   = null;
            
            // A left3 with a positive sample also limits the low side. Its edge crossings replace
            // low1 or high1 when they lie further along the run: larger x when inX is true, larger
            // y otherwise.
            if (sample3 > 0) {
               // Lower left
               boolean lowUp = false;
               double xx = lowerLine.xIntersect(left3);
               double xy = lowerLine.yIntersect(left3);
               if (inX ? (xx > low1x) : (xy > low1y)) {
                  lowUp = true;
                  low1x = xx;
                  low1y = xy;
               }
               // Upper left
               boolean highUp = false;
               xx = upperLine.xIntersect(left3);
               xy = upperLine.yIntersect(left3);
               if (inX ? (xx > high1x) : (xy > high1y)) {
                  highUp = true;
                  high1x = xx;
                  high1y = xy;
               }
               
               // Tighter at both edges means tighter across the whole band, since both lines are
               // straight. left3 therefore takes left1's place and is cleared.
               if (lowUp && highUp) {
                  // Move up the line
                  {left1 = left3;sample1 = sample3;}
                  {left3 = null;sample3 = 0;}
               } else if (lowUp != highUp) {
                  // Tighter at exactly one edge means the two lines cross inside the band. Their
                  // crossing becomes the bend corner extra1, and each line is recorded as the
                  // tighter one at the bottom or the top. Tighter at neither edge leaves all
                  // corners unchanged and keeps left3 for the later tests.
                  extra1Valid = true;
                  extra1x     = left1.xIntersect(left3);
                  extra1y     = left1.yIntersect(left3);
                  bottomLeftLine  = lowUp ? left3 : left1;
                  topLeftLine  = lowUp ? left1 : left3;
               }
            }
            // Same test for left4, which must also be combined with any bend that left3 has
            // already made.
            if (sample4 > 0) {
               // Lower left
               boolean lowUp = false;
               double xx = lowerLine.xIntersect(left4);
               double xy = lowerLine.yIntersect(left4);
               if (inX ? (xx > low1x) : (xy > low1y)) {
                  lowUp = true;
                  low1x = xx;
                  low1y = xy;
               }
               // Upper left
               boolean highUp = false;
               xx = upperLine.xIntersect(left4);
               xy = upperLine.yIntersect(left4);
               if (inX ? (xx > high1x) : (xy > high1y)) {
                  highUp = true;
                  high1x = xx;
                  high1y = xy;
               }
               
               // No bend yet, so left4 is handled exactly like left3, but without recording
               // bottomLeftLine and topLeftLine.
               if (! extra1Valid) {
                  if (lowUp && highUp) {
                     // Move up the line
                     {left1 = left4;sample1 = sample4;}
                     {left4 = null;sample4 = 0;}
                  } else if (lowUp != highUp) {
                     extra1Valid = true;
                     extra1x     = left1.xIntersect(left4);
                     extra1y     = left1.yIntersect(left4);
                  }
               } else if (lowUp && highUp) {
                  // left4 beats the current corners at both edges, so the existing bend corner is
                  // dropped.
                  extra1Valid = false;
               } else if (left4.containsInHalfplane(extra1x,extra1y)) {
                  if (lowUp) {
                     extra2Valid = true;
                     extra2x     = extra1x;
                     extra2y     = extra1y;
                     extra1x     = bottomLeftLine.xIntersect(left4);
                     extra1y     = bottomLeftLine.yIntersect(left4);
                  } else if (highUp) {
                     extra2Valid = true;
                     extra2x     = topLeftLine.xIntersect(left4);
                     extra2y     = topLeftLine.yIntersect(left4);
                  } else {
                     left4 = null;
                     sample4 = 0;
                  }
               } else {
                  // The bend lies outside left4, so left4 cuts it off. The crossing of left4 with
                  // the line it did not already beat replaces extra1. If left4 beat neither edge,
                  // both crossings are kept, with the bottom line's in extra1 and the top line's
                  // in extra2.
                  if (lowUp) {
                     // Top left
                     extra1x = topLeftLine.xIntersect(left4);
                     extra1y = topLeftLine.yIntersect(left4);                 
                  } else if (highUp) {
                     // Bottom left
                     extra1x = bottomLeftLine.xIntersect(left4);
                     extra1y = bottomLeftLine.yIntersect(left4);
                  } else {
                     // New top and bottom left
                     extra2Valid = true;
                     extra1x = bottomLeftLine.xIntersect(left4);
                     extra1y = bottomLeftLine.yIntersect(left4);
                     extra2x = topLeftLine.xIntersect(left4);
                     extra2y = topLeftLine.yIntersect(left4);
                  }
               }               
            }

            // Resets before the high side. The high side mirrors the low side with right1 and
            // right2, keeps the smaller x (or y) corner on each edge, and uses extra3 and extra4.
            bottomRightLine  = null;
            topRightLine  = null;
            if (sample5 < 0) {
               // Lower right
               boolean lowDown = false;
               double xx = lowerLine.xIntersect(right1);
               double xy = lowerLine.yIntersect(right1);
               if (inX ? (xx < low2x) : (xy < low2y)) {
                  lowDown = true;
                  low2x = xx;
                  low2y = xy;
               }
               // Upper right
               boolean highDown = false;
               xx = upperLine.xIntersect(right1);
               xy = upperLine.yIntersect(right1);
               if (inX ? (xx < high2x) : (xy < high2y)) {
                  highDown = true;
                  high2x = xx;
                  high2y = xy;
               }
               // right1 tighter at both edges takes left2's place as the high-side line and is
               // cleared.
               if (lowDown && highDown) {
                  // Move down the line
                  {left2 = right1;sample2 = sample5;}
                  {right1 = null;sample5 = 0;}
               } else if (lowDown != highDown) {
                  extra3Valid = true;
                  extra3x     = left2.xIntersect(right1);
                  extra3y     = left2.yIntersect(right1);
                  bottomRightLine  = lowDown ? right1 : left2;
                  topRightLine  = lowDown ? left2 : right1;
               }
            }
            if (sample6 < 0) {
               // Lower right
               boolean lowDown = false;
               double xx = lowerLine.xIntersect(right2);
               double xy = lowerLine.yIntersect(right2);
               if (inX ? (xx < low2x) : (xy < low2y)) {
                  lowDown = true;
                  low2x = xx;
                  low2y = xy;
               }
               // Upper right
               boolean highDown = false;
               xx = upperLine.xIntersect(right2);
               xy = upperLine.yIntersect(right2);
               if (inX ? (xx < high2x) : (xy < high2y)) {
                  highDown = true;
                  high2x = xx;
                  high2y = xy;
               }
               // right2 combines with an existing high-side bend exactly as left4 does on the low
               // side, dropping, moving or adding extra3 and extra4.
               if (! extra3Valid) {
                  if (lowDown && highDown) {
                     // Move down the line
                     {left2 = right2;sample2 = sample6;}
                     {right2 = null;sample6 = 0;}
                  } else if (lowDown != highDown) {
                     extra3Valid = true;
                     extra3x     = left2.xIntersect(right2);
                     extra3y     = left2.yIntersect(right2);
                  }
               } else if (lowDown && highDown) {
                  extra3Valid = false;
               } else if (right2.containsInHalfplane(extra3x,extra3y)) {
                  if (lowDown) {
                     extra4Valid = true;
                     extra4x     = extra3x;
                     extra4y     = extra3y;
                     extra3x     = bottomRightLine.xIntersect(right2);
                     extra3y     = bottomRightLine.yIntersect(right2);
                  } else if (highDown) {
                     extra4Valid = true;
                     extra4x     = topRightLine.xIntersect(right2);
                     extra4y     = topRightLine.yIntersect(right2);
                  } else {
                     right2 = null;
                     sample6 = 0;
                  }
               } else {
                  if (lowDown) {
                     extra3x = topRightLine.xIntersect(right2);
                     extra3y = topRightLine.yIntersect(right2);
                  } else if (highDown) {
                     extra3x = bottomRightLine.xIntersect(right2);
                     extra3y = bottomRightLine.yIntersect(right2);
                  } else {
                     extra4Valid = true;
                     extra3x = bottomRightLine.xIntersect(right2);
                     extra3y = bottomRightLine.yIntersect(right2);
                     extra4x = topRightLine.xIntersect(right2);
                     extra4y = topRightLine.yIntersect(right2);
                  }
               }
            }
        
            // noBottom becomes true when some low-side corner lies inside left2 and, where
            // present, left4 and right2. The low-side corners are low1, high1 and the valid extra1
            // and extra2; left2, left4 and right2 are the lines left with non-positive samples by
            // the rearranging above.
            boolean skip = left2.containsInHalfplane(low1x,low1y) &&
               (left4 == null || left4.containsInHalfplane(low1x,low1y)) &&
               (right2 == null || right2.containsInHalfplane(low1x,low1y));
            if (!skip) {
               skip =  left2.containsInHalfplane(high1x,high1y) &&
                  (left4 == null || left4.containsInHalfplane(high1x,high1y)) &&
                  (right2 == null || right2.containsInHalfplane(high1x,high1y));
            }
            if (!skip && extra1Valid) {
               skip =  left2.containsInHalfplane(extra1x,extra1y) &&
                  (left4==null||left4.containsInHalfplane(extra1x,extra1y)) &&
                  (right2==null||right2.containsInHalfplane(extra1x,extra1y));                         
            }
            if (!skip && extra2Valid) {
               skip = left2.containsInHalfplane(extra2x,extra2y) &&
                  (left4==null||left4.containsInHalfplane(extra2x,extra2y)) &&
                  (right2==null||right2.containsInHalfplane(extra2x,extra2y));
            }         
         
            // skip then asks the same for the high-side corners, tested against left1, left3 and
            // right1.
            boolean noBottom = skip;
            skip = left1.containsInHalfplane(low2x,low2y) &&
               (left3==null||left3.containsInHalfplane(low2x,low2y)) &&
               (right1==null || right1.containsInHalfplane(low2x,low2y));
            if (!skip) {
               skip = left1.containsInHalfplane(high2x,high2y) &&
                  (left3==null||left3.containsInHalfplane(high2x,high2y)) &&
                  (right1==null||right1.containsInHalfplane(high2x,high2y));
            }
            if (!skip && extra3Valid) {
               skip = left1.containsInHalfplane(extra3x,extra3y) &&
                  (left3==null||left3.containsInHalfplane(extra3x,extra3y)) &&
                  (right1==null||right1.containsInHalfplane(extra3x,extra3y));
            }
            if (!skip && extra4Valid) {
               skip = left1.containsInHalfplane(extra4x,extra4y) &&
                  (left3==null||left3.containsInHalfplane(extra4x,extra4y)) &&
                  (right1==null||right1.containsInHalfplane(extra4x,extra4y));
            }

            if (!noBottom && !skip) {
               // No corner of either side lies within the opposite side's halfplanes
               return;
            }

            // Bounding box of every corner found, in real coordinates; the extra corners count
            // only while valid.
            double minX   = low1x;
            double maxX   = minX;
            double minY   = low1y;
            double maxY   = minY;
            if (minX > low2x) minX = low2x;
            if (maxX < low2x) maxX = low2x;
            if (minY > low2y) minY = low2y;
            if (maxY < low2y) maxY = low2y;
            if (minX > high1x) minX = high1x;
            if (maxX < high1x) maxX = high1x;
            if (minY > high1y) minY = high1y;
            if (maxY < high1y) maxY = high1y;
            if (minX > high2x) minX = high2x;
            if (maxX < high2x) maxX = high2x;
            if (minY > high2y) minY = high2y;
            if (maxY < high2y) maxY = high2y;
            
            if (extra1Valid) {
               if (minX > extra1x) minX = extra1x;
               if (maxX < extra1x) maxX = extra1x;
               if (minY > extra1y) minY = extra1y;
               if (maxY < extra1y) maxY = extra1y;
            }
            if (extra3Valid) {
               if (minX > extra3x) minX = extra3x;
               if (maxX < extra3x) maxX = extra3x;
               if (minY > extra3y) minY = extra3y;
               if (maxY < extra3y) maxY = extra3y;
            }
            if (extra2Valid) {
               if (minX > extra2x) minX = extra2x;
               if (maxX < extra2x) maxX = extra2x;
               if (minY > extra2y) minY = extra2y;
               if (maxY < extra2y) maxY = extra2y;
            }
            if (extra4Valid) {
               if (minX > extra4x) minX = extra4x;
               if (maxX < extra4x) maxX = extra4x;
               if (minY > extra4y) minY = extra4y;
               if (maxY < extra4y) maxY = extra4y;
            }
            // Rounds inward, using the ceiling of the minima and the floor of the maxima, so only
            // whole pixels inside the box remain. minX 2.2 and maxX 9.8 give columns 3 to 9.
            int left   = (int) Math.ceil(minX);
            int right  = (int) Math.floor(maxX);
            int top    = (int) Math.ceil(minY);
            int bottom = (int) Math.floor(maxY);

            // An axis-aligned bounding line gives an exact pixel limit. A line with normal (0, 2)
            // and offset 7 raises top to ceil(3.5) = 4, and one with normal (0, -2) and offset -7
            // lowers bottom to floor(3.5) = 3. Lines with both components nonzero are left to the
            // row, column or run painting.
            if (left1.normalX == 0.0) {
               if (left1.normalY > 0.0) {
                  int upper = (int) Math.ceil(left1.offset / left1.normalY);
                  if (top < upper) {
                     top = upper;
                  }
               } else {
                  int lower =  (int) Math.floor(left1.offset / left1.normalY);
                  if (bottom > lower) {
                     bottom = lower;
                  }
               }
            } else if (left1.normalY == 0.0) {
               if (left1.normalX > 0.0) {
                  int right0 = (int) Math.ceil(left1.offset / left1.normalX);
                  if (left < right0) {
                     left = right0;
                  }
               } else {
                  int left0 = (int) Math.floor(left1.offset / left1.normalX);
                  if (right > left0) {
                     right = left0;
                  }
               }
            }
            if (left2.normalX == 0.0) {
               if (left2.normalY > 0.0) {
                  int upper = (int) Math.ceil(left2.offset / left2.normalY);
                  if (top < upper) {
                     top = upper;
                  }
               } else {
                  int lower = (int) Math.floor(left2.offset / left2.normalY);
                  if (bottom > lower) {
                     bottom = lower;
                  }
               }
            } else if (left2.normalY == 0.0) {
               if (left2.normalX > 0.0) {
                  int right0 = (int) Math.ceil(left2.offset / left2.normalX);
                  if (left < right0) {
                     left = right0;
                  }
               } else {
                  int left0 = (int) Math.floor(left2.offset / left2.normalX);
                  if (right > left0) {
                     right = left0;
                  }
               }
            }
            // The optional lines get the same tightening when present; the checks for left4,
            // right1 and right2 below repeat it.
            if (left3 != null) {
               if (left3.normalX == 0.0) {
                  if (left3.normalY > 0.0) {
                     int upper = (int) Math.ceil(left3.offset / left3.normalY);
                     if (top < upper) {
                        top = upper;
                     }
                  } else {
                     int lower = (int) Math.floor(left3.offset / left3.normalY);
                     if (bottom > lower) {
                        bottom = lower;
                     }
                  }
               } else if (left3.normalY == 0) {
                  if (left3.normalX > 0.0) {
                     int right0 = (int) Math.ceil(left3.offset / left3.normalX);
                     if (left < right0) {
                        left = right0;
                     }
                  } else {
                     int left0 = (int) Math.floor(left3.offset / left3.normalX);
                     if (right > left0) {
                        right = left0;
                     }
                  }
               }
            }
            if (left4 != null) {
               if (left4.normalX == 0.0) {
                  if (left4.normalY > 0.0) {
                     int upper = (int) Math.ceil(left4.offset / left4.normalY);
                     if (top < upper) {
                        top = upper;
                     }
                  } else {
                     int lower = (int) Math.floor(left4.offset / left4.normalY);
                     if (bottom > lower) {
                        bottom = lower;
                     }
                  }
               } else if (left4.normalY == 0.0) {
                  if (left4.normalX > 0.0) {
                     int right0 = (int) Math.ceil(left4.offset / left4.normalX);
                     if (left < right0) {
                        left = right0;
                     }
                  } else {
                     int left0 = (int) Math.floor(left4.offset / left4.normalX);
                     if (right > left0) {
                        right = left0;
                     }
                  }
               }
            }
            if (right1 != null) {
               if (right1.normalX == 0.0) {
                  if (right1.normalY > 0.0) {
                     int upper = (int) Math.ceil(right1.offset / right1.normalY);
                     if (top < upper) {
                        top = upper;
                     }
                  } else {
                     int lower = (int) Math.floor(right1.offset / right1.normalY);
                     if (bottom > lower) {
                        bottom = lower;
                     }
                  }
               } else if (right1.normalY == 0.0) {
                  if (right1.normalX > 0.0) {
                     int right0 = (int) Math.ceil(right1.offset / right1.normalX);
                     if (left < right0) {
                        left = right0;
                     }
                  } else {
                     int left0 = (int) Math.floor(right1.offset / right1.normalX);
                     if (right > left0) {
                        right = left0;
                     }
                  }
               }
            }
            if (right2 != null) {
               if (right2.normalX == 0.0) {
                  if (right2.normalY > 0.0) {
                     int upper = (int) Math.ceil(right2.offset / right2.normalY);
                     if (top < upper) {
                        top = upper;
                     }
                  } else {
                     int lower = (int) Math.floor(right2.offset / right2.normalY);
                     if (bottom > lower) {
                        bottom = lower;
                     }
                  }
               } else if (right2.normalY == 0.0) {
                  if (right2.normalX > 0.0) {
                     int right0 = (int) Math.ceil(right2.offset / right2.normalX);
                     if (left < right0) {
                        left = right0;
                     }
                  } else {
                     int left0 = (int) Math.floor(right2.offset / right2.normalX);
                     if (right > left0) {
                        right = left0;
                     }
                  }
               }
            }
            
            // An empty box means nothing to paint.
            if (left > right ||
                top > bottom)
            {
               return;
            }

            // With a clip, the box is cut to it; without one, the box is used as computed. The row
            // and column fills later clamp each span to this box.
            Rectangle clip = g.getClipBounds();
            if (clip != null) {
               
               if (left < clip.x) {
                  left = clip.x;
               }
               if (right >= clip.x + clip.width) {
                  right = clip.x + clip.width - 1;
               }
               if (top < clip.y) {
                  top = clip.y;
               }
               if (bottom >= clip.y + clip.height) {
                  bottom = clip.y + clip.height - 1;
               }
               if (left > right ||
                   top > bottom)
               {
                  return;
               }
            }
            // Hands over the box together with samples 3 to 6 and inX, which the parallel-run path
            // passes on to drawRunX or drawRunY.
            fillTrapezoidDecide(g,left1,left2,left3,left4,right1,right2,left,right,top,bottom,sample3,sample4,sample5,sample6,inX);
         }
      }

      /**
       * Chooses how to paint the box. Parallel runs are used when ia and ib are both odd and the
       * box exceeds three times the thickness in both directions. Otherwise the box is painted by
       * rows when it is at least as wide as tall, and by columns when it is taller. The
       * axis-aligned subclasses override this to add a rectangle case.
       */
      protected void fillTrapezoidDecide(Graphics      g,
                                         IltLine left1,
                                         IltLine left2,
                                         IltLine left3,
                                         IltLine left4,
                                         IltLine right1,
                                         IltLine right2,
                                         int       left,
                                         int       right,
                                         int       top,
                                         int       bottom,
                                         double    sample3,
                                         double    sample4,
                                         double    sample5,
                                         double    sample6,
                                         boolean   inX)
      {
         // Width and height count pixels inclusively: columns 3 to 9 give a width of 7.
         double height = bottom - top + 1;
         double width  = right - left + 1;
         
         // With thickness 4, threeDelta is 12, so a 20 by 30 box qualifies for parallel runs while
         // a 10 by 30 box does not.
         double threeDelta = 3 * thickness;
         
         // Odd rational slopes over a large area are drawn as parallel runs
         if ((ia & ib & 1) != 0 &&
             ! (threeDelta >= height) &&
             ! (threeDelta >= width)) {
            fillTrapezoidParallel(g,left1,left2,left3,left4,right1,right2,sample3,sample4,sample5,sample6,inX);
         } else if (width >= height) {
            // Painting along the longer side keeps the number of drawLine calls at the smaller
            // dimension: a 40 by 10 box takes 10 rows.
            fillTrapezoidHorizontally(g,left1,left2,left3,left4,right1,right2,left,right,top,bottom);
         } else {
            fillTrapezoidVertically(g,left1,left2,left3,left4,right1,right2,left,right,top,bottom);
         }
      }

      /**
       * Paints the box row by row. On each row it computes the band's own span from its two
       * bounds, narrows it by every bounding line, rounds inward and clamps to the box.
       */
      protected void fillTrapezoidHorizontally(Graphics      g,
                                               IltLine left1,
                                               IltLine left2,
                                               IltLine left3,
                                               IltLine left4,
                                               IltLine right1,
                                               IltLine right2,
                                               int         left,
                                               int         right,
                                               int         top,
                                               int         bottom)
      {
         Color color = g.getColor();
         int alpha = color.getAlpha();
         if (alpha == 0) {
            // Fully transparent: nothing to draw
            return;
         }
         double normX   = normalX;
         double normY   = normalY;
         double bottomLeft;
         double topLeft;
         // The normal is flipped when normalX is negative, so the division below uses a positive
         // divisor and bottomLeft yields the smaller x. The bounds are negated and exchanged to
         // describe the same band. HorizontalThickStrip, whose normalX is zero, replaces this
         // method, so for bands built by createStrip normX is nonzero here.
         if (normX < 0.0) {
            normX = -normX;
            normY = -normY;
            bottomLeft   = -upperBound;
            topLeft = -lowerBound;
         } else {
            bottomLeft   = lowerBound;
            topLeft = upperBound;
         }
         
         for (int y = top; y <= bottom; ++y) {
            // The x where each bound meets row y. For normal (0.6, 0.8) with bounds 5 and 9, row 0
            // gives 8.33 to 15 and row 5 gives 1.67 to 8.33.
            double leftAt  = (bottomLeft - normY * y)/ normX;
            double topRight = (topLeft - normY * y) / normX;
            // With normY non-negative the span moves left as y grows, so once its right end is
            // left of the box every later row misses too and the loop stops. With normY
            // non-positive the span moves right, and the test uses its left end instead.
            if (normY >= 0.0 && topRight < left ||
                normY <= 0.0 && leftAt > right)
            {
               break;
            }
            // Each bounding line narrows the span by the sign of its normalX: positive raises the
            // left end to its x(y), negative lowers the right end. A line with normalX zero is
            // horizontal, and fillTrapezoid has already applied it to top or bottom.
            if (left1.normalX > 0.0) {
               double x = left1.x(y);
               if (leftAt < x) {
                  leftAt = x;
               }
            } else if (left1.normalX < 0.0) {
               double x = left1.x(y);
               if (topRight > x) {
                  topRight = x;                  
               }
            }
            if (left2.normalX > 0.0) {
               double x = left2.x(y);
               if (leftAt < x) {
                  leftAt = x;
               }
            } else if (left2.normalX < 0.0) {
               double x = left2.x(y);
               if (topRight > x) {
                  topRight = x;                  
               }
            }
            if (left3 != null) {
               if (left3.normalX > 0.0) {
                  double x = left3.x(y);
                  if (leftAt < x) {
                     leftAt = x;
                  }
               } else if (left3.normalX < 0.0) {
                  double x = left3.x(y);
                  if (topRight > x) {
                     topRight = x;                  
                  }
               }
            }
            if (left4 != null) {
               if (left4.normalX > 0.0) {
                  double x = left4.x(y);
                  if (leftAt < x) {
                     leftAt = x;
                  }
               } else if (left4.normalX < 0.0) {
                  double x = left4.x(y);
                  if (topRight > x) {
                     topRight = x;                  
                  }
               }
            }
            if (right1 != null) {
               if (right1.normalX > 0.0) {
                  double x = right1.x(y);
                  if (leftAt < x) {
                     leftAt = x;
                  }
               } else if (right1.normalX < 0.0) {
                  double x = right1.x(y);
                  if (topRight > x) {
                     topRight = x;                  
                  }
               }
            }
            if (right2 != null) {
               if (right2.normalX > 0.0) {
                  double x = right2.x(y);
                  if (leftAt < x) {
                     leftAt = x;
                  }
               } else if (right2.normalX < 0.0) {
                  double x = right2.x(y);
                  if (topRight > x) {
                     topRight = x;                  
                  }
               }
            }

            // Rounds inward and clamps to the box. An empty span skips the row but does not end
            // the loop.
            int x1    = (int) Math.ceil(leftAt);
            int x2 = (int) Math.floor(topRight);
            if (x1 < left) {
               x1 = left;
            }
            if (x2 > right) {
               x2 = right;
            }
            if (x1 <= x2) {
               g.drawLine(x1,y,x2,y);
            }
            
         }
      }

      /**
       * Column-by-column mirror of fillTrapezoidHorizontally. The normal is flipped so that normY
       * is positive, and VerticalThickStrip, whose normalY is zero, replaces this method.
       */
      protected void fillTrapezoidVertically(Graphics      g,
                                             IltLine left1,
                                             IltLine left2,
                                             IltLine left3,
                                             IltLine left4,
                                             IltLine right1,
                                             IltLine right2,
                                             int         left,
                                             int         right,
                                             int         top,
                                             int         bottom)
      {
         Color color = g.getColor();
         int alpha = color.getAlpha();
         if (alpha == 0) {
            // Fully transparent: nothing to draw
            return;
         }
         double normX   = normalX;
         double normY   = normalY;
         double topLeft;
         double bottomLeft;
         if (normY < 0.0) {
            normX = -normX;
            normY = -normY;
            topLeft   = -upperBound;
            bottomLeft = -lowerBound;
         } else {
            topLeft   = lowerBound;
            bottomLeft = upperBound;
         }
         
         for (int x = left; x <= right; ++x) {
            // The two rows where the band's bounds meet column x. After the flip, the value from
            // topLeft is the smaller row.
            double topRight  = (topLeft - normX * x)/ normY;
            double bottomRight = (bottomLeft - normX * x) / normY;
            // Same early exit as the row fill: once the band has passed above or below the box on
            // one column, every later column misses too.
            if (normX >= 0.0 && bottomRight < top ||
                normX <= 0.0 && topRight > bottom)
            {
               break;
            }
            // Lines narrow the column by the sign of their normalY. A line with normalY zero is
            // vertical and was applied to left or right when the box was built.
            if (left1.normalY > 0.0) {
               double y = left1.y(x);
               if (topRight < y) {
                  topRight = y;
               }
            } else if (left1.normalY < 0.0) {
               double y = left1.y(x);
               if (bottomRight > y) {
                  bottomRight = y;                  
               }
            }
            if (left2.normalY > 0.0) {
               double y = left2.y(x);
               if (topRight < y) {
                  topRight = y;
               }
            } else if (left2.normalY < 0.0) {
               double y = left2.y(x);
               if (bottomRight > y) {
                  bottomRight = y;                  
               }
            }
            if (left3 != null) {
               if (left3.normalY > 0.0) {
                  double y = left3.y(x);
                  if (topRight < y) {
                     topRight = y;
                  }
               } else if (left3.normalY < 0.0) {
                  double y = left3.y(x);
                  if (bottomRight > y) {
                     bottomRight = y;                  
                  }
               }
            }
            if (left4 != null) {
               if (left4.normalY > 0.0) {
                  double y = left4.y(x);
                  if (topRight < y) {
                     topRight = y;
                  }
               } else if (left4.normalY < 0.0) {
                  double y = left4.y(x);
                  if (bottomRight > y) {
                     bottomRight = y;                  
                  }
               }
            }
            if (right1 != null) {
               if (right1.normalY > 0.0) {
                  double y = right1.y(x);
                  if (topRight < y) {
                     topRight = y;
                  }
               } else if (right1.normalY < 0.0) {
                  double y = right1.y(x);
                  if (bottomRight > y) {
                     bottomRight = y;                  
                  }
               }
            }
            if (right2 != null) {
               if (right2.normalY > 0.0) {
                  double y = right2.y(x);
                  if (topRight < y) {
                     topRight = y;
                  }
               } else if (right2.normalY < 0.0) {
                  double y = right2.y(x);
                  if (bottomRight > y) {
                     bottomRight = y;                  
                  }
               }
            }
            
            // Rounds inward and clamps to the box. An empty column is skipped without ending the
            // loop.
            int top1    = (int) Math.ceil(topRight);
            int bottom1 = (int) Math.floor(bottomRight);
            if (top1 < top) {
               top1 = top;
            }
            if (bottom1 > bottom) {
               bottom1 = bottom;
            }
            if (top1 <= bottom1) {
               g.drawLine(x,top1,x,bottom1);
            }
            
         }
      }

      /**
       * Covers the band with runs at dot-product values from the lower thin strip's offset up to
       * the upper one's. Each run is drawn by drawRunX or drawRunY with all six lines, so each
       * does its own clipping, trimming and step alignment.
       */
      protected void fillTrapezoidParallel(Graphics      g,
                                           IltLine left1,
                                           IltLine left2,
                                           IltLine left3,
                                           IltLine left4,
                                           IltLine right1,
                                           IltLine right2,
                                           double        sample3,
                                           double        sample4,
                                           double        sample5,
                                           double        sample6,
                                           boolean     inX)
      {
         double lower = lowerThinStrip.offset;
         double upper = upperThinStrip.offset;
         // The step is a hair under scale, one pixel along the dominant axis, so accumulated
         // rounding does not make any step longer than one pixel.
         double scale = 0.9999999999 * this.scale;
         if (inX) {
            double base = lower;
            // For bounds 5 and 9 with scale 0.8, lower is 5.4 and upper is 8.6. Runs go at 5.4 and
            // about 6.2, 7.0, 7.8 and 8.6 minus a tiny amount, and then once more at exactly 8.6.
            while (base < upper) {
               drawRunX(g,left1,left2,left3,left4,right1,right2,sample3,sample4,sample5,sample6,base);
               base += scale;
            }
            // Final run exactly on the upper edge
            drawRunX(g,left1,left2,left3,left4,right1,right2,sample3,sample4,sample5,sample6,upper);
         } else {
            double base = lower;
            while (base < upper) {
               drawRunY(g,left1,left2,left3,left4,right1,right2,sample3,sample4,sample5,sample6,base);
               base += scale;
            }
            // Final run exactly on the upper edge
            drawRunY(g,left1,left2,left3,left4,right1,right2,sample3,sample4,sample5,sample6,upper);            
         }
      }

      /**
       * Copy of fillTrapezoid's analysis up to the clipped box, returning true wherever the fill
       * returns early. It does not consider which painting method fillTrapezoidDecide would pick,
       * or the rectangle case of the subclasses.
       */
      @Override
      public boolean isNoopTrapezoid(Rectangle clip,
                                     IltLine left1,
                                     IltLine left2,
                                     IltLine left3,
                                     IltLine left4,
                                     IltLine right1,
                                     IltLine right2)
      { 
         boolean   inX    = Math.abs(normalX) <= Math.abs(normalY);
         double    sample1;
         double    sample2;
         double    sample3;
         double    sample4;                  
         double    sample5;
         double    sample6;

         if (inX) {
            sample1 = left1 != null ? left1.normalX - left1.normalY * (normalX / normalY) : 0;
            sample2 = left2 != null ? left2.normalX - left2.normalY * (normalX / normalY) : 0;
            sample3 = left3 != null ? left3.normalX - left3.normalY * (normalX / normalY) : 0;
            sample4 = left4 != null ? left4.normalX - left4.normalY * (normalX / normalY) : 0;
            sample5 = right1 != null ? right1.normalX - right1.normalY * (normalX / normalY) : 0;
            sample6 = right2 != null ? right2.normalX - right2.normalY * (normalX / normalY) : 0;
         } else {
            sample1 = left1 != null ? left1.normalY - left1.normalX * (normalY / normalX) : 0;
            sample2 = left2 != null ? left2.normalY - left2.normalX * (normalY / normalX) : 0;
            sample3 = left3 != null ? left3.normalY - left3.normalX * (normalY / normalX) : 0;
            sample4 = left4 != null ? left4.normalY - left4.normalX * (normalY / normalX) : 0;
            sample5 = right1 != null ? right1.normalY - right1.normalX * (normalY / normalX) : 0;
            sample6 = right2 != null ? right2.normalY - right2.normalX * (normalY / normalX) : 0;
         }
            
         // Same sorting of left1 and left2 as the fill, so both throw for the same input.
         if (! (sample1 > 0)) {
            if (sample2 > 0) {
               IltLine tmp = left1;
               left1 = left2;
               left2 = tmp;
                  
               double stmp = sample1;
               double sstmp = sample2;
               sample1 = stmp;
               sample2 = stmp;
                  
            } else if (sample3 > 0) {
               IltLine tmp = left1;
               left1 = left3;
               left3 = tmp;
                  
               double stmp = sample1;
               double sstmp = sample3;
               sample1 = stmp;
               sample3 = stmp;
                  
            } else if (sample4 > 0 ) {
               IltLine tmp = left1;
               left1 = left4;
               left4 = tmp;
                  
               double stmp = sample1;
               double sstmp = sample4;
               sample1 = stmp;
               sample4 = stmp;
                  
            } else if (sample5 > 0 ) {
               IltLine tmp = left1;
               left1 = right1;
               right1 = tmp;
                  
               double stmp = sample1;
               double sstmp = sample5;
               sample1 = stmp;
               sample5 = stmp;
                  
            } else if (sample6 > 0) {
               IltLine tmp = left1;
               left1 = right2;
               right2 = tmp;
                  
               double stmp = sample1;
               double sstmp = sample6;
               sample1 = stmp;
               sample6 = stmp;
                  
            } else {
               throw new RuntimeException("infinite trapezoid");
            }
         }
            
         if (! (sample2 < 0)) {
            if (sample3 < 0) {
               IltLine tmp = left2;
               left2 = left3;
               left3 = tmp;
                  
               double stmp = sample2;
               double sstmp = sample3;
               sample2 = stmp;
               sample3 = stmp;
            } else if (sample4 < 0) {
               IltLine tmp = left2;
               left2 = left4;
               left4 = tmp;

               double stmp = sample2;
               double sstmp = sample4;
               sample2 = stmp;
               sample4 = stmp;
                  
            } else if (sample5 < 0) {
               IltLine tmp = left2;
               left2 = right1;
               right1 = tmp;
            
               double stmp = sample2;
               double sstmp = sample5;
               sample2 = stmp;
               sample5 = stmp;
                  
            } else if (sample6 < 0) {
               IltLine tmp = left2;
               left2 = right2;
               right2 = tmp;
                  
               double stmp = sample2;
               double sstmp = sample6;
               sample2 = stmp;
               sample6 = stmp;
                  
            } else {
               throw new RuntimeException("infinite trapezoid"); 
            }
         }
         // Same rejection of four extra lines on one side as in the fill.
         if (sample3 > 0 && sample4 > 0 && sample5 > 0 && sample6 > 0 ||
             sample3 < 0 && sample4 < 0 && sample5 < 0 && sample6 < 0) {
            throw new RuntimeException("five halfplanes on the same side");
         }

            
         // The same rearranging of left3, left4, right1 and right2 follows, so corners and tests
         // match those of the fill.
         if (sample3 < 0) {
            if (sample4 >= 0) {
               IltLine tmp = left3;
               left3 = left4;
               left4 = tmp;
               double stmp = sample3;
               sample3 = sample4;
               sample4 = stmp;
            } else if (sample5 >= 0) {
               IltLine tmp = left3;
               left3 = right1;
               right1 = tmp;
               double stmp = sample3;
               sample3 = sample5;
               sample5 = stmp;
            } else {
               IltLine tmp = left3;
               left3 = right2;
               right2 = tmp;
               double stmp = sample3;
               sample3 = sample6;
               sample6 = stmp;
            }
         }

         if (sample4 > 0 ) {
            if (sample5 <= 0) {
               IltLine tmp = left4;
               left4 = right1;
               right1 = tmp;
               double stmp = sample4;
               sample4 = sample5;
               sample5 = stmp;
            } else if (sample6 <= 0) {
               IltLine tmp = left4;
               left4 = right2;
               right2 = tmp;
               double stmp = sample4;
               sample4 = sample6;
               sample6 = stmp;
            } else {                           
               IltLine tmp = left3;
               left3 = left4;
               left4 = tmp;
               double stmp = sample3;
               sample3 = sample4;
               sample4 = stmp;
            }
         }

         if (sample5 > 0 && sample6 > 0) {
            if (sample3 != 0) {
               throw new RuntimeException("four halfplanes on the same side");
            }
            IltLine tmp = left3;
            left3 = right2;
            right2 = tmp;
            double stmp = sample3;
            sample3 = sample6;
            sample6 = stmp;
         } else if (sample5 < 0 && sample6 < 0) {
            if (sample4 != 0) {
               throw new RuntimeException("four halfplanes on the same side");
            }
            IltLine tmp = left4;
            left4 = right1;
            right1 = tmp;
            double stmp = sample4;
            sample4 = sample5;
            sample5 = stmp;
         } else if (sample5 < 0 || sample6 > 0) {
            IltLine tmp = right1;
            right1 = right2;
            right2 = tmp;
            double stmp = sample5;
            sample5 = sample6;
            sample6 = stmp;
         }

         // Same edge-line corners as the fill.
         double low1x  = lowerLine.xIntersect(left1);
         double low1y  = lowerLine.yIntersect(left1);
         double low2x  = lowerLine.xIntersect(left2);
         double low2y  = lowerLine.yIntersect(left2);
         double high1x = upperLine.xIntersect(left1);
         double high1y = upperLine.yIntersect(left1);
         double high2x = upperLine.xIntersect(left2);
         double high2y = upperLine.yIntersect(left2);

         boolean  extra1Valid = false;
         double    extra1x     = 0;
         double    extra1y     = 0;
         boolean  extra2Valid = false;
         double    extra2x     = 0;
         double    extra2y     = 0;
         boolean  extra3Valid = false;
         double    extra3x     = 0;
         double    extra3y     = 0;
         boolean  extra4Valid = false;
         double    extra4x     = 0;
         double    extra4y     = 0;

         IltLine    bottomLeftLine = null;
         IltLine    topLeftLine    = null;
         IltLine    bottomRightLine = null;
         IltLine    topRightLine   = null;
            
         // Low-side extra lines move or add corners exactly as in the fill.
         if (sample3 > 0) {
            // Lower left
            boolean lowUp = false;
            double xx = lowerLine.xIntersect(left3);
            double xy = lowerLine.yIntersect(left3);
            if (inX ? (xx > low1x) : (xy > low1y)) {
               lowUp = true;
               low1x = xx;
               low1y = xy;
            }
            // Upper left
            boolean highUp = false;
            xx = upperLine.xIntersect(left3);
            xy = upperLine.yIntersect(left3);
            if (inX ? (xx > high1x) : (xy > high1y)) {
               highUp = true;
               high1x = xx;
               high1y = xy;
            }
               
            if (lowUp && highUp) {
               // Move up the line
               {left1 = left3;sample1 = sample3;}
               {left3 = null;sample3 = 0;}
            } else if (lowUp != highUp) {
               extra1Valid = true;
               extra1x     = left1.xIntersect(left3);
               extra1y     = left1.yIntersect(left3);
               bottomLeftLine  = lowUp ? left3 : left1;
               topLeftLine  = lowUp ? left1 : left3;
            }
         }
         if (sample4 > 0) {
            // Lower left
            boolean lowUp = false;
            double xx = lowerLine.xIntersect(left4);
            double xy = lowerLine.yIntersect(left4);
            if (inX ? (xx > low1x) : (xy > low1y)) {
               lowUp = true;
               low1x = xx;
               low1y = xy;
            }
            // Upper left
            boolean highUp = false;
            xx = upperLine.xIntersect(left4);
            xy = upperLine.yIntersect(left4);
            if (inX ? (xx > high1x) : (xy > high1y)) {
               highUp = true;
               high1x = xx;
               high1y = xy;
            }
               
            if (! extra1Valid) {
               if (lowUp && highUp) {
                  // Move up the line
                  {left1 = left4;sample1 = sample4;}
                  {left4 = null;sample4 = 0;}
               } else if (lowUp != highUp) {
                  extra1Valid = true;
                  extra1x     = left1.xIntersect(left4);
                  extra1y     = left1.yIntersect(left4);
               }
            } else if (lowUp && highUp) {
               extra1Valid = false;
            } else if (left4.containsInHalfplane(extra1x,extra1y)) {
               if (lowUp) {
                  extra2Valid = true;
                  extra2x     = extra1x;
                  extra2y     = extra1y;
                  extra1x     = bottomLeftLine.xIntersect(left4);
                  extra1y     = bottomLeftLine.yIntersect(left4);
               } else if (highUp) {
                  extra2Valid = true;
                  extra2x     = topLeftLine.xIntersect(left4);
                  extra2y     = topLeftLine.yIntersect(left4);
               } else {
                  left4 = null;
                  sample4 = 0;
               }
            } else {
               if (lowUp) {
                  // Top left
                  extra1x = topLeftLine.xIntersect(left4);
                  extra1y = topLeftLine.yIntersect(left4);                 
               } else if (highUp) {
                  // Bottom left
                  extra1x = bottomLeftLine.xIntersect(left4);
                  extra1y = bottomLeftLine.yIntersect(left4);
               } else {
                  // New top and bottom left
                  extra2Valid = true;
                  extra1x = bottomLeftLine.xIntersect(left4);
                  extra1y = bottomLeftLine.yIntersect(left4);
                  extra2x = topLeftLine.xIntersect(left4);
                  extra2y = topLeftLine.yIntersect(left4);
               }
            }               
         }

         // High-side extra lines mirror the low side, as in the fill.
         bottomRightLine  = null;
         topRightLine  = null;
         if (sample5 < 0) {
            // Lower right
            boolean lowDown = false;
            double xx = lowerLine.xIntersect(right1);
            double xy = lowerLine.yIntersect(right1);
            if (inX ? (xx < low2x) : (xy < low2y)) {
               lowDown = true;
               low2x = xx;
               low2y = xy;
            }
            // Upper right
            boolean highDown = false;
            xx = upperLine.xIntersect(right1);
            xy = upperLine.yIntersect(right1);
            if (inX ? (xx < high2x) : (xy < high2y)) {
               highDown = true;
               high2x = xx;
               high2y = xy;
            }
            if (lowDown && highDown) {
               // Move down the line
               {left2 = right1;sample2 = sample5;}
               {right1 = null;sample5 = 0;}
            } else if (lowDown != highDown) {
               extra3Valid = true;
               extra3x     = left2.xIntersect(right1);
               extra3y     = left2.yIntersect(right1);
               bottomRightLine  = lowDown ? right1 : left2;
               topRightLine  = lowDown ? left2 : right1;
            }
         }
         if (sample6 < 0) {
            // Lower right
            boolean lowDown = false;
            double xx = lowerLine.xIntersect(right2);
            double xy = lowerLine.yIntersect(right2);
            if (inX ? (xx < low2x) : (xy < low2y)) {
               lowDown = true;
               low2x = xx;
               low2y = xy;
            }
            // Upper right
            boolean highDown = false;
            xx = upperLine.xIntersect(right2);
            xy = upperLine.yIntersect(right2);
            if (inX ? (xx < high2x) : (xy < high2y)) {
               highDown = true;
               high2x = xx;
               high2y = xy;
            }
            if (! extra3Valid) {
               if (lowDown && highDown) {
                  // Move down the line
                  {left2 = right2;sample2 = sample6;}
                  {right2 = null;sample6 = 0;}
               } else if (lowDown != highDown) {
                  extra3Valid = true;
                  extra3x     = left2.xIntersect(right2);
                  extra3y     = left2.yIntersect(right2);
               }
            } else if (lowDown && highDown) {
               extra3Valid = false;
            } else if (right2.containsInHalfplane(extra3x,extra3y)) {
               if (lowDown) {
                  extra4Valid = true;
                  extra4x     = extra3x;
                  extra4y     = extra3y;
                  extra3x     = bottomRightLine.xIntersect(right2);
                  extra3y     = bottomRightLine.yIntersect(right2);
               } else if (highDown) {
                  extra4Valid = true;
                  extra4x     = topRightLine.xIntersect(right2);
                  extra4y     = topRightLine.yIntersect(right2);
               } else {
                  right2 = null;
                  sample6 = 0;
               }
            } else {
               if (lowDown) {
                  extra3x = topRightLine.xIntersect(right2);
                  extra3y = topRightLine.yIntersect(right2);
               } else if (highDown) {
                  extra3x = bottomRightLine.xIntersect(right2);
                  extra3y = bottomRightLine.yIntersect(right2);
               } else {
                  extra4Valid = true;
                  extra3x = bottomRightLine.xIntersect(right2);
                  extra3y = bottomRightLine.yIntersect(right2);
                  extra4x = topRightLine.xIntersect(right2);
                  extra4y = topRightLine.yIntersect(right2);
               }
            }
         }
        
         // Same test of one side's corners against the other side's lines. When it fails, the fill
         // would return before drawing, so true is returned.
         boolean skip = left2.containsInHalfplane(low1x,low1y) &&
            (left4 == null || left4.containsInHalfplane(low1x,low1y)) &&
            (right2 == null || right2.containsInHalfplane(low1x,low1y));
         if (!skip) {
            skip =  left2.containsInHalfplane(high1x,high1y) &&
               (left4 == null || left4.containsInHalfplane(high1x,high1y)) &&
               (right2 == null || right2.containsInHalfplane(high1x,high1y));
         }
         if (!skip && extra1Valid) {
            skip =  left2.containsInHalfplane(extra1x,extra1y) &&
               (left4==null||left4.containsInHalfplane(extra1x,extra1y)) &&
               (right2==null||right2.containsInHalfplane(extra1x,extra1y));                         
         }
         if (!skip && extra2Valid) {
            skip = left2.containsInHalfplane(extra2x,extra2y) &&
               (left4==null||left4.containsInHalfplane(extra2x,extra2y)) &&
               (right2==null||right2.containsInHalfplane(extra2x,extra2y));
         }         
         
         boolean noBottom = skip;
         skip = left1.containsInHalfplane(low2x,low2y) &&
            (left3==null||left3.containsInHalfplane(low2x,low2y)) &&
            (right1==null || right1.containsInHalfplane(low2x,low2y));
         if (!skip) {
            skip = left1.containsInHalfplane(high2x,high2y) &&
               (left3==null||left3.containsInHalfplane(high2x,high2y)) &&
               (right1==null||right1.containsInHalfplane(high2x,high2y));
         }
         if (!skip && extra3Valid) {
            skip = left1.containsInHalfplane(extra3x,extra3y) &&
               (left3==null||left3.containsInHalfplane(extra3x,extra3y)) &&
               (right1==null||right1.containsInHalfplane(extra3x,extra3y));
         }
         if (!skip && extra4Valid) {
            skip = left1.containsInHalfplane(extra4x,extra4y) &&
               (left3==null||left3.containsInHalfplane(extra4x,extra4y)) &&
               (right1==null||right1.containsInHalfplane(extra4x,extra4y));
         }

         if (!noBottom && !skip) {
            // No corner of either side lies within the opposite side's halfplanes
            return true;
         }

         // Reached only when some corner of one side lies inside the other side's lines. The box
         // is built and tightened exactly as in the fill.
         double minX   = low1x;
         double maxX   = minX;
         double minY   = low1y;
         double maxY   = minY;
         if (minX > low2x) minX = low2x;
         if (maxX < low2x) maxX = low2x;
         if (minY > low2y) minY = low2y;
         if (maxY < low2y) maxY = low2y;
         if (minX > high1x) minX = high1x;
         if (maxX < high1x) maxX = high1x;
         if (minY > high1y) minY = high1y;
         if (maxY < high1y) maxY = high1y;
         if (minX > high2x) minX = high2x;
         if (maxX < high2x) maxX = high2x;
         if (minY > high2y) minY = high2y;
         if (maxY < high2y) maxY = high2y;
            
         if (extra1Valid) {
            if (minX > extra1x) minX = extra1x;
            if (maxX < extra1x) maxX = extra1x;
            if (minY > extra1y) minY = extra1y;
            if (maxY < extra1y) maxY = extra1y;
         }
         if (extra3Valid) {
            if (minX > extra3x) minX = extra3x;
            if (maxX < extra3x) maxX = extra3x;
            if (minY > extra3y) minY = extra3y;
            if (maxY < extra3y) maxY = extra3y;
         }
         if (extra2Valid) {
            if (minX > extra2x) minX = extra2x;
            if (maxX < extra2x) maxX = extra2x;
            if (minY > extra2y) minY = extra2y;
            if (maxY < extra2y) maxY = extra2y;
         }
         if (extra4Valid) {
            if (minX > extra4x) minX = extra4x;
            if (maxX < extra4x) maxX = extra4x;
            if (minY > extra4y) minY = extra4y;
            if (maxY < extra4y) maxY = extra4y;
         }
         int left   = (int) Math.ceil(minX);
         int right  = (int) Math.floor(maxX);
         int top    = (int) Math.ceil(minY);
         int bottom = (int) Math.floor(maxY);

         // Axis-aligned lines give exact pixel limits, the same as in the fill.
         if (left1.normalX == 0.0) {
            if (left1.normalY > 0.0) {
               int upper = (int) Math.ceil(left1.offset / left1.normalY);
               if (top < upper) {
                  top = upper;
               }
            } else {
               int lower =  (int) Math.floor(left1.offset / left1.normalY);
               if (bottom > lower) {
                  bottom = lower;
               }
            }
         } else if (left1.normalY == 0.0) {
            if (left1.normalX > 0.0) {
               int right0 = (int) Math.ceil(left1.offset / left1.normalX);
               if (left < right0) {
                  left = right0;
               }
            } else {
               int left0 = (int) Math.floor(left1.offset / left1.normalX);
               if (right > left0) {
                  right = left0;
               }
            }
         }
         if (left2.normalX == 0.0) {
            if (left2.normalY > 0.0) {
               int upper = (int) Math.ceil(left2.offset / left2.normalY);
               if (top < upper) {
                  top = upper;
               }
            } else {
               int lower = (int) Math.floor(left2.offset / left2.normalY);
               if (bottom > lower) {
                  bottom = lower;
               }
            }
         } else if (left2.normalY == 0.0) {
            if (left2.normalX > 0.0) {
               int right0 = (int) Math.ceil(left2.offset / left2.normalX);
               if (left < right0) {
                  left = right0;
               }
            } else {
               int left0 = (int) Math.floor(left2.offset / left2.normalX);
               if (right > left0) {
                  right = left0;
               }
            }
         }
         if (left3 != null) {
            if (left3.normalX == 0.0) {
               if (left3.normalY > 0.0) {
                  int upper = (int) Math.ceil(left3.offset / left3.normalY);
                  if (top < upper) {
                     top = upper;
                  }
               } else {
                  int lower = (int) Math.floor(left3.offset / left3.normalY);
                  if (bottom > lower) {
                     bottom = lower;
                  }
               }
            } else if (left3.normalY == 0) {
               if (left3.normalX > 0.0) {
                  int right0 = (int) Math.ceil(left3.offset / left3.normalX);
                  if (left < right0) {
                     left = right0;
                  }
               } else {
                  int left0 = (int) Math.floor(left3.offset / left3.normalX);
                  if (right > left0) {
                     right = left0;
                  }
               }
            }
         }
         if (left4 != null) {
            if (left4.normalX == 0.0) {
               if (left4.normalY > 0.0) {
                  int upper = (int) Math.ceil(left4.offset / left4.normalY);
                  if (top < upper) {
                     top = upper;
                  }
               } else {
                  int lower = (int) Math.floor(left4.offset / left4.normalY);
                  if (bottom > lower) {
                     bottom = lower;
                  }
               }
            } else if (left4.normalY == 0.0) {
               if (left4.normalX > 0.0) {
                  int right0 = (int) Math.ceil(left4.offset / left4.normalX);
                  if (left < right0) {
                     left = right0;
                  }
               } else {
                  int left0 = (int) Math.floor(left4.offset / left4.normalX);
                  if (right > left0) {
                     right = left0;
                  }
               }
            }
         }
         if (right1 != null) {
            if (right1.normalX == 0.0) {
               if (right1.normalY > 0.0) {
                  int upper = (int) Math.ceil(right1.offset / right1.normalY);
                  if (top < upper) {
                     top = upper;
                  }
               } else {
                  int lower = (int) Math.floor(right1.offset / right1.normalY);
                  if (bottom > lower) {
                     bottom = lower;
                  }
               }
            } else if (right1.normalY == 0.0) {
               if (right1.normalX > 0.0) {
                  int right0 = (int) Math.ceil(right1.offset / right1.normalX);
                  if (left < right0) {
                     left = right0;
                  }
               } else {
                  int left0 = (int) Math.floor(right1.offset / right1.normalX);
                  if (right > left0) {
                     right = left0;
                  }
               }
            }
         }
         if (right2 != null) {
            if (right2.normalX == 0.0) {
               if (right2.normalY > 0.0) {
                  int upper = (int) Math.ceil(right2.offset / right2.normalY);
                  if (top < upper) {
                     top = upper;
                  }
               } else {
                  int lower = (int) Math.floor(right2.offset / right2.normalY);
                  if (bottom > lower) {
                     bottom = lower;
                  }
               }
            } else if (right2.normalY == 0.0) {
               if (right2.normalX > 0.0) {
                  int right0 = (int) Math.ceil(right2.offset / right2.normalX);
                  if (left < right0) {
                     left = right0;
                  }
               } else {
                  int left0 = (int) Math.floor(right2.offset / right2.normalX);
                  if (right > left0) {
                     right = left0;
                  }
               }
            }
         }
            
         // An empty box means the fill draws nothing.
         if (left > right ||
             top > bottom)
         {
            return true;
         }

         // The clip is applied without a null test. The result is true when the clipped box holds
         // no pixel.
         if (left < clip.x) {
            left = clip.x;
         }
         if (right >= clip.x + clip.width) {
            right = clip.x + clip.width - 1;
         }
         if (top < clip.y) {
            top = clip.y;
         }
         if (bottom >= clip.y + clip.height) {
            bottom = clip.y + clip.height - 1;
         }
         return left > right || top > bottom;
      }
      
      /**
       * A side width of at most 1 reuses lowerThinStrip, whose width is scale rather than
       * leftThickness. A wider side is a new ThickStrip whose lower bound equals this band's:
       * lowerBound 5 and leftThickness 3 give offset 6.5 and bounds 5 to 8.
       */
      @Override
      public IltStrip getLeftStrip(double leftThickness)
      {
         if (leftThickness <= 1.0) {
            return lowerThinStrip;
         } else {
            return new ThickStrip(normalX,normalY,lowerBound + 0.5 * leftThickness,ia,ib,leftThickness);
         }
      }
      
      /**
       * Mirror for the upper edge: upperBound 9 and rightThickness 3 give offset 7.5 and bounds 6
       * to 9.
       */
      @Override
      public IltStrip getRightStrip(double rightThickness)
      {
         if (rightThickness <= 1.0) {
            return upperThinStrip;
         } else {
            return new ThickStrip(normalX,normalY,upperBound - 0.5 * rightThickness,ia,ib,rightThickness);
         }
      }
      
      /**
       * Negated band of the generic thick class. The axis-aligned subclasses override this to keep
       * their own class.
       */
      @Override
      public IltStrip reverse() {
         return new ThickStrip(-normalX,-normalY,-offset,-ia,-ib,thickness);
      }
   }
   
   /**
    * Thick band with normalY zero, lying along the y axis. It adds a rectangle case and a column
    * fill that needs no band bounds, and keeps its own class for side strips and the reverse.
    */
   private static class VerticalThickStrip extends ThickStrip {

      VerticalThickStrip(double    normalX,
                         double    normalY,
                         double    offset,
                         int       baseX,
                         int       baseY,
                         double    thickness)
      {
         super(normalX,normalY,offset,baseX,baseY,thickness);   
      }
      
      /**
       * A vertical band cut only by two horizontal lines is a plain rectangle. It covers rows
       * ceil(left1.offset/left1.normalY) through floor(left2.offset/left2.normalY) across the
       * box's columns. Offsets 7 and -20 with normalY 2 and -2 give rows 4 to 10.
       */
      @Override
      protected void fillTrapezoidDecide(Graphics      g,
                                         IltLine   left1,
                                         IltLine   left2,
                                         IltLine   left3,
                                         IltLine   left4,
                                         IltLine   right1,
                                         IltLine   right2,
                                         int        left,
                                         int        right,
                                         int        top,
                                         int        bottom,
                                         double      sample3,
                                         double      sample4,
                                         double      sample5,
                                         double      sample6,
                                         boolean    inX)
      {
         if (left1.normalX == 0.0 &&
             left2.normalX == 0.0 &&
             left3 == null &&
             left4 == null &&
             right1 == null &&
             right2 == null)
         {
            int y0 = (int) Math.ceil(left1.offset / left1.normalY);
            int y1 = (int) Math.floor(left2.offset / left2.normalY);
            if (y0 > y1) {
               return;
            }
            IlGraphicPrim.FillRect(g,left,y0,right,y1);
         } else {
            // Any other set of lines goes through ThickStrip's choice of runs, rows or columns.
            super.fillTrapezoidDecide(g,left1,left2,left3,left4,right1,right2,left,right,top,bottom,sample3,sample4,sample5,sample6,inX);
         }
      }
      
      /**
       * The base method would divide by normalY, which is zero here, so the box's column range is
       * used as the band's extent. For this band the sample of a line is its normalY, and
       * fillTrapezoid has made left1 positive and left2 negative. left1.y(x) and left2.y(x) can
       * therefore serve directly as the top and bottom of each column.
       */
      @Override
      protected void fillTrapezoidVertically(Graphics      g,
                                             IltLine left1,
                                             IltLine left2,
                                             IltLine left3,
                                             IltLine left4,
                                             IltLine right1,
                                             IltLine right2,
                                             int         left,
                                             int         right,
                                             int         top,
                                             int         bottom)
      {
         Color color = g.getColor();
         int alpha = color.getAlpha();
         if (alpha == 0) {
            // Fully transparent: nothing to draw
            return;
         }
         double  leftAt;
         double   rightAt;
         for (int x = left; x <= right; ++x) {
            leftAt = left1.y(x);
            rightAt = left2.y(x);

            // The remaining lines narrow the column by the sign of their normalY. A line with
            // normalY zero is vertical, parallel to the band, and has no effect here.
            if (left3 != null) {
               if (left3.normalY > 0.0) {
                  double y = left3.y(x);
                  if (leftAt < y) {
                     leftAt = y;
                  }
               } else if (left3.normalY < 0.0) {
                  double y = left3.y(x);
                  if (rightAt > y) {
                     rightAt = y;
                  }
               }
            }
            if (left4 != null) {
               if (left4.normalY > 0.0) {
                  double y = left4.y(x);
                  if (leftAt < y) {
                     leftAt = y;
                  }
               } else if (left4.normalY < 0.0) {
                  double y = left4.y(x);
                  if (rightAt > y) {
                     rightAt = y;
                  }
               }
            }
            if (right1 != null) {
               if (right1.normalY > 0) {
                  double y = right1.y(x);
                  if (leftAt < y) {
                     leftAt = y;
                  }
               } else if (right1.normalY < 0) {
                  double y = right1.y(x);
                  if (rightAt > y) {
                     rightAt = y;
                  }
               }
            }
            if (right2 != null) {
               if (right2.normalY > 0) {
                  double y = right2.y(x);
                  if (leftAt < y) {
                     leftAt = y;
                  }
               } else if (right2.normalY < 0) {
                  double y = right2.y(x);
                  if (rightAt > y) {
                     rightAt = y;
                  }
               }
            }

            // Rounds inward and clamps to the box's rows; an empty column is skipped.
            int top1    = (int) Math.ceil(leftAt);
            int bottom1 = (int) Math.floor(rightAt);
            if (top1 < top) {
               top1 = top;
            }
            if (bottom1 > bottom) {
               bottom1 = bottom;
            }
            if (top1 <= bottom1) {
               g.drawLine(x,top1,x,bottom1);
            }
            
         }
      }
      
      /**
       * The side strips keep the vertical class, so a wider side still gets the rectangle case and
       * the column fill.
       */
      @Override
      public IltStrip getLeftStrip(double leftThickness)
      {
         if (leftThickness <= 1.0) {
            return lowerThinStrip;
         } else {
            return new VerticalThickStrip(normalX,normalY,lowerBound + 0.5 * leftThickness,ia,ib,leftThickness);
         }
      }

      @Override
      public IltStrip getRightStrip(double rightThickness)
      {
         if (rightThickness <= 1.0) {
            return upperThinStrip;
         } else {
            return new VerticalThickStrip(normalX,normalY,upperBound - 0.5 * rightThickness,ia,ib,rightThickness);
         }
      }
      
      /**
       * The reverse keeps the vertical class; its normalY stays zero.
       */
      @Override
      public IltStrip reverse() {
         return new VerticalThickStrip(-normalX,-normalY,-offset,-ia,-ib,thickness);
      }
   }
   
   /**
    * Thick band with normalX zero, lying along the x axis. It mirrors VerticalThickStrip with a
    * rectangle case and a row fill.
    */
   private static class HorizontalThickStrip extends ThickStrip {

      HorizontalThickStrip(double    normalX,
                           double    normalY,
                           double    offset,
                           int       baseX,
                           int       baseY,
                           double    thickness)
      {
         super(normalX,normalY,offset,baseX,baseY,thickness);   
      }
      
      @Override
      protected void fillTrapezoidDecide(Graphics      g,
                                         IltLine   left1,
                                         IltLine   left2,
                                         IltLine   left3,
                                         IltLine   left4,
                                         IltLine   right1,
                                         IltLine   right2,
                                         int        left,
                                         int        right,
                                         int        top,
                                         int        bottom,
                                         double      sample3,
                                         double      sample4,
                                         double      sample5,
                                         double      sample6,
                                         boolean    inX)
      {
         // A horizontal band cut only by two vertical lines is a rectangle. It covers columns
         // ceil(left1.offset/left1.normalX) through floor(left2.offset/left2.normalX) across the
         // box's rows.
         if (left1.normalY == 0.0 &&
             left2.normalY == 0.0 &&
             left3 == null &&
             left4 == null &&
             right1 == null &&
             right2 == null)
         {
            int x0 = (int) Math.ceil(left1.offset / left1.normalX);
            int x1 = (int) Math.floor(left2.offset / left2.normalX);
            if (x0 > x1) {
               return;
            }
            // The column range comes from the two lines, and the row range is the box's rows.
            IlGraphicPrim.FillRect(g,x0,top,x1,bottom);
         } else {
            super.fillTrapezoidDecide(g,left1,left2,left3,left4,right1,right2,left,right,top,bottom,sample3,sample4,sample5,sample6,inX);
         }
      }
      
      /**
       * For this band the sample of a line is its normalX, so left1 has positive normalX and left2
       * negative normalX. Their x(y) values bound each row directly, without the band's own
       * bounds, whose use would divide by the zero normalX.
       */
      @Override
      protected void fillTrapezoidHorizontally(Graphics      g,
                                               IltLine left1,
                                               IltLine left2,
                                               IltLine left3,
                                               IltLine left4,
                                               IltLine right1,
                                               IltLine right2,
                                               int         left,
                                               int         right,
                                               int         top,
                                               int         bottom)
      {
        Color color = g.getColor();
         int alpha = color.getAlpha();
         if (alpha == 0) {
            // Fully transparent: nothing to draw
            return;
         }
         double  leftAt;
         double   rightAt;
         for (int y = top; y <= bottom; ++y) {
            leftAt = left1.x(y);
            rightAt = left2.x(y);

            // The remaining lines narrow the row by the sign of their normalX. A line with normalX
            // zero is horizontal, parallel to the band, and is skipped.
            if (left3 != null) {
               if (left3.normalX > 0.0) {
                  double x = left3.x(y);
                  if (leftAt < x) {
                     leftAt = x;
                  }
               } else if (left3.normalX < 0.0) {
                  double x = left3.x(y);
                  if (rightAt > x) {
                     rightAt = x;
                  }
               }
            }
            if (left4 != null) {
               if (left4.normalX > 0.0) {
                  double x = left4.x(y);
                  if (leftAt < x) {
                     leftAt = x;
                  }
               } else if (left4.normalX < 0.0) {
                  double x = left4.x(y);
                  if (rightAt > x) {
                     rightAt = x;
                  }
               }
            }
            if (right1 != null) {
               if (right1.normalX > 0) {
                  double x = right1.x(y);
                  if (leftAt < x) {
                     leftAt = x;
                  }
               } else if (right1.normalX < 0) {
                  double x = right1.x(y);
                  if (rightAt > x) {
                     rightAt = x;
                  }
               }
            }
            if (right2 != null) {
               if (right2.normalX > 0) {
                  double x = right2.x(y);
                  if (leftAt < x) {
                     leftAt = x;
                  }
               } else if (right2.normalX < 0) {
                  double x = right2.x(y);
                  if (rightAt > x) {
                     rightAt = x;
                  }
               }
            }

            // Rounds inward and clamps to the box's columns; an empty row is skipped.
            int x1    = (int) Math.ceil(leftAt);
            int x2 = (int) Math.floor(rightAt);
            if (x1 < left) {
               x1 = left;
            }
            if (x2 > right) {
               x2 = right;
            }
            if (x1 <= x2) {
               g.drawLine(x1,y,x2,y);
            }
            
         }
      }

      /**
       * The side strips keep the horizontal class for wider sides and fall back to the thin edge
       * strips for narrow ones.
       */
      @Override
      public IltStrip getLeftStrip(double leftThickness)
      {
         if (leftThickness <= 1.0) {
            return lowerThinStrip;
         } else {
            return new HorizontalThickStrip(normalX,normalY,lowerBound + 0.5 * leftThickness,ia,ib,leftThickness);
         }
      }
      
      @Override
      public IltStrip getRightStrip(double rightThickness)
      {
         if (rightThickness <= 1.0) {
            return upperThinStrip;
         } else {
            return new HorizontalThickStrip(normalX,normalY,upperBound - 0.5 * rightThickness,ia,ib,rightThickness);
         }
      }

      /**
       * The reverse keeps the horizontal class; its normalX stays zero.
       */
      @Override
      public IltStrip reverse() {
         return new HorizontalThickStrip(-normalX,-normalY,-offset,-ia,-ib,thickness);
      }
   }
}
