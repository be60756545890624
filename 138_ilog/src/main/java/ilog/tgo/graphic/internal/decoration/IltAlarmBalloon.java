/*
 * Draws an alarm balloon: a rounded rectangle with a two-pixel offset shadow and a triangular
 * pointer on one side, filled and outlined with two colors read from the root's legend. The inner
 * Graphic handles drawing, the bounding box, hit testing and the hot spot for the rectangle. It
 * passes the pointer part to one BalloonPointer subclass chosen from the orientation code. Pointer
 * sizes stay unscaled on the element and are scaled on each call through the view transformer.
 * initPaletteResources must run before drawing, because both colors are null until then.
 * setPointerDistance lets a caller slide a top or bottom pointer to the left of its default place.
 */
package ilog.tgo.graphic.internal.decoration;

import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.graphic.IlpRect;
import ilog.cpl.graphic.internal.IlpHotSpot;
import ilog.cpl.model.IlpAttribute;
import ilog.tgo.composite.internal.IltcGraphicElement;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.IltLegend;
import ilog.tgo.graphic.internal.IltGraphicElement;
import ilog.tgo.grprim.IltContains;
import ilog.tgo.model.IltObject;
import ilog.tgo.resource.IltrColor;
import ilog.tgo.util.Trace;
import ilog.util.IlGraphicPrim;
import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Polygon;

/**
 * 报警气球
 * IltAlarmBalloon is the balloon doted on alarmed instances.
 * This class is not intended to be used by application
 */
public class IltAlarmBalloon extends IltGraphicElement implements IlpHotSpot {
	static {
		Trace.BeginInit(IltAlarmBalloon.class);
	}

	// Palette
	static public Color DefaultPalette = IltrColor.AlarmBalloon;
	static public Color DefaultShadowPalette = IltrColor.AlarmBalloonShadow;

	// Default attributes
	static public int	DefaultPointerDepth		= 10;
	static public int  	DefaultPointerWidth		= 10;
	static public int  	DefaultPointerDec			= 2;
	static public int	DefaultRadius				= 7;

	static {
		Trace.EndInit(IltAlarmBalloon.class);
	}

	/**
	 * Both colors are null until initPaletteResources fetches them from the legend, and
	 * dropResources releases them again.
	 */
	Color fillColor;
	Color shadowColor;

	/**
	 * Pointer geometry in unscaled units, starting from the public defaults; BalloonPointer copies
	 * these and rescales them on each draw or hit test.
	 */
	int pointerDepth = DefaultPointerDepth;
	int pointerWidth = DefaultPointerWidth;
	int pointerDecrement = DefaultPointerDec;
	int radius = DefaultRadius;
	/**
	 * Offset of a top or bottom pointer's left edge from the rectangle's left edge; 0 or less
	 * keeps the pointer in its centered default place.
	 */
	int pointerDistance = 0;

	/**
	 * 创建报警气球, 指定属性、元素名称、指针方向
	 */
	public IltAlarmBalloon(IlpAttribute attribute, IltGraphicElementName modelElement, int orientation){
		// The Graphic is an inner class that needs this instance, so it can only be built after
		// super returns with no graphic, and is then installed.
		super(attribute, modelElement, (IlvGraphic) null);
		setGraphic(new Graphic(orientation));
	}

	/**
	 * Leaves the graphic unset; setOrientation and getHotSpot cast getGraphic() to Graphic, so a
	 * subclass must install one before calling them.
	 */
	protected IltAlarmBalloon(IlpAttribute attribute, IltGraphicElementName modelElement){
		super(attribute, modelElement, (IlvGraphic) null);
	}

	/**
	 * Delegates to the Graphic, which rebuilds its pointer only when the code actually changes.
	 */
	public void setOrientation(int orientation){
		((Graphic)getGraphic()).setOrientation(orientation);
	}

	/**
	 * 注册位置
	 */
	public void setPointerDistance(int distance){
		pointerDistance = distance;
	}

	/**
	 * 初始化颜色
	 */
	public void initPaletteResources(){
		super.initPaletteResources();
		IltLegend legend = getRoot().getLegend();
		fillColor = getColor(legend, IltObject.AlarmBalloonColor);
		shadowColor = getColor(legend, IltObject.AlarmBalloonShadowColor);
	}

	public void dropResources(){
		super.dropResources();
		dropColor(fillColor);
		dropColor(shadowColor);
	}
	
	/**
	 * 返回热点
	 */
	public IlpPoint getHotSpot(){
	    // The hot spot is relative to the attachment bounds' origin, because each pointer computes
	    // it from the rectangle's width and height only.
	    IlpRect rect = getAttachmentBounds();
	    Graphic graph = (Graphic)getGraphic();
	    return graph.getHotSpot(rect);
	}

	/**
	 * Scales a length by transforming a val-by-val square at the origin and taking its floored
	 * width; with a null transformer val comes back unchanged. Example: a zoom of 1.5 turns 7 into
	 * 10 (10.5 floored).
	 */
	protected int applyTransformerToParameter(IlvTransformer trf, int val){
		int rval = val;
		if(trf != null) {
			IlvRect r = new IlvRect(0, 0, val, val);
			trf.apply(r);
			rval = r.widthFloor();
		}
		return rval;
	}


	/**
	 * 气球指针的基类
	 */
	protected abstract class BalloonPointer{
		/**
		 * Copies of the element's sizes; applyTransformerToParameters overwrites them with scaled
		 * values on each draw or hit test.
		 */
		int radius = IltAlarmBalloon.this.radius;
		int pointerDecrement = IltAlarmBalloon.this.pointerDecrement;
		int pointerWidth = IltAlarmBalloon.this.pointerWidth;
		int pointerDepth = IltAlarmBalloon.this.pointerDepth;

		protected abstract void draw(Graphics g, IlvTransformer trf,
									 int x1, int y1, int x2, int y2);

		protected abstract IlvRect adjustBoundingBox(IlvTransformer trf, IlvRect rect);

		protected abstract boolean contains(IlvTransformer trf, int viewX, int viewY,
											int x1, int y1, int x2, int y2);
		/**
		 * Always rescales from the element's unscaled fields, not from these copies, so repeated
		 * calls at the same zoom do not compound the scaling.
		 */
		protected void applyTransformerToParameters(IlvTransformer trf){
			radius = applyTransformerToParameter(trf, IltAlarmBalloon.this.radius);
			pointerDecrement = applyTransformerToParameter(trf,
														   IltAlarmBalloon.this.pointerDecrement);
			pointerWidth = applyTransformerToParameter(trf,
													   IltAlarmBalloon.this.pointerWidth);
			pointerDepth = applyTransformerToParameter(trf,
													   IltAlarmBalloon.this.pointerDepth);
		}
		/**
		 * Returns a point at the pointer's tip relative to rect's origin, computed from the
		 * element's unscaled sizes.
		 */
		public abstract IlpPoint getHotSpot(IlvRect rect) ;
	}


	protected class Graphic extends IltcGraphicElement.Graphic{
		int orientation;
		BalloonPointer pointer;
		public Graphic(int orientation){
			this.orientation = orientation;
			pointer = createAlarmBalloonPointer(orientation);
		}

		public void setOrientation(int orientation){
			if(orientation != this.orientation){
				this.orientation = orientation;
				pointer = createAlarmBalloonPointer(this.orientation);
			}
		}

		protected BalloonPointer createAlarmBalloonPointer(int orientation){
			BalloonPointer p = null;
			// Code 1 gives a right pointer, 2 a left pointer and 8 a top pointer; every other
			// value, including 0 and 4, gives a bottom pointer.
			switch(orientation){
			case 1: p = new RightPointer(); break;
			case 2: p = new LeftPointer(); break;
			case 8: p = new TopPointer(); break;
			default : p = new BottomPointer();
			}
			return p;
		}

		public void draw(Graphics g, IlvTransformer trf){
			// Works on a clone so the transform or floor does not change the element's own
			// rectangle.
			IlvRect rect = (IlvRect) IltAlarmBalloon.this.getRect().clone();
			if (trf != null)
				trf.applyFloor(rect);
			else rect.floor();

			int r1 = (int)rect.x;
			int r2 = (int)rect.y;
			// r3 and r4 are the inclusive right and bottom pixel coordinates: a rect at x 10 with
			// width 50 gives r1 10 and r3 59.
			int r3 = r1 + (int)rect.width - 1;
			int r4 = r2 + (int)rect.height - 1;
			int arc = applyTransformerToParameter(trf, radius);
			// Locking on g keeps the color changes below together, and the finally restores the
			// caller's color even if a drawing call throws.
			synchronized(g) {
				Color c = g.getColor();
				try {
				// draw shadow
				g.setColor(shadowColor);
				// The shadow is painted twice, offset by 1 and by 2 pixels, so it forms a solid
				// two-pixel band below and to the right of the body drawn next.
				IlGraphicPrim.FillRoundRect(g, r1+1, r2+1, r3+1, r4+1, arc, arc);
				IlGraphicPrim.DrawRoundRect(g, r1+1, r2+1, r3+1, r4+1, arc, arc);
				IlGraphicPrim.FillRoundRect(g, r1+2, r2+2, r3+2, r4+2, arc, arc);
				IlGraphicPrim.DrawRoundRect(g, r1+2, r2+2, r3+2, r4+2, arc, arc);
				// draw rectangle
				g.setColor(fillColor);
				IlGraphicPrim.FillRoundRect(g, r1, r2, r3, r4, arc, arc);
				g.setColor(shadowColor);
				IlGraphicPrim.DrawRoundRect(g, r1, r2, r3, r4, arc, arc);
				// The pointer is drawn last so its fill paints over the body's outline along the
				// joint.
				pointer.draw(g, trf, r1, r2, r3, r4);
				} finally { g.setColor(c); }
			}
		}

		public IlvRect boundingBox(IlvTransformer trf, IlvRect rect, boolean flag){
			// Floors a clone of the given rect, then the pointer grows it by its scaled depth on
			// its own side plus 2 pixels for the shadow.
			IlvRect r = (IlvRect) rect.clone();
			if (trf != null)
				trf.applyFloor(r);
			else r.floor();
			return pointer.adjustBoundingBox(trf, r);
		}

		public boolean contains(IlvPoint apoint, IlvPoint dpoint, IlvTransformer trf){
			int viewX = (int)Math.floor(dpoint.x);
			int viewY = (int)Math.floor(dpoint.y);
			IlvRect rect = (IlvRect) IltAlarmBalloon.this.getRect().clone();
			if (trf != null)
				trf.applyFloor(rect);
			else rect.floor();
			int r1 = (int)rect.x;
			int r2 = (int)rect.y;
			int r3 = r1 + (int)rect.width - 1;
			int r4 = r2 + (int)rect.height - 1;
			int arc = applyTransformerToParameter(trf, radius);
			// Two passes: the second shifts the point up and left by 2, so a hit on the shadow
			// drawn at offset 2 also counts. Example: a point at r3+2 misses the body on pass one
			// but lands on r3 on pass two.
			for(int i=0; i<2; i++){
				if(IltContains.FillRoundRect(viewX, viewY, r1, r2, r3, r4, arc, arc))
					return true;
				boolean b = pointer.contains(trf, viewX, viewY, r1, r2, r3, r4);
				if (b) return b;
				viewX -= 2;
				viewY -= 2;
			}
			return false;
		}

		public IlpPoint getHotSpot(IlvRect rect){
			return pointer.getHotSpot(rect);
		}
	}


	/**
	 * 指针结构
	 */
	protected class BottomPointer extends BalloonPointer{
		protected void draw(Graphics g, IlvTransformer trf,
							int x1, int y1, int x2, int y2){
			applyTransformerToParameters(trf);
			// Centers the pointer base and then moves it right by pointerDecrement: x1 0, x2 99,
			// width 10 and decrement 2 give (89>>1)+2 = 46.
			int xc = ((x1 + x2 - pointerWidth) >> 1) + pointerDecrement;
			boolean clipped = false;
			if(pointerDistance > 0){
				int pd = pointerDistance;
				if(trf != null){
					IlvRect r = new IlvRect(0, 0, pd, 0);
					trf.apply(r);
					pd = r.widthFloor();
				}
				// The distance is used only if it is positive after scaling and left of the
				// default place, so the pointer can move left but never right of it, and never
				// onto x1.
				if(pd > 0 && pd < xc - x1){
					xc = x1 + pd;
					clipped = true;
				}
			}
			int xLeft = xc;
			int xRight = xc + pointerWidth;
			int yUp = y2;
			int ydown = y2 + pointerDepth;
			// The tip shares its x with the left base corner, so the triangle has a vertical left
			// edge and slants on the right.
			int[] xp = {xLeft, xc, xRight};
			int[] yp = {yUp, ydown, yUp};
			Polygon p = new Polygon(xp, yp, 3);
			g.setColor(shadowColor);
			// The shadow copy is drawn 2 pixels down and right, then moved back so the body reuses
			// the same Polygon.
			p.translate(2, 2);
			g.fillPolygon(p); g.drawPolygon(p);
			g.setColor(fillColor);
			p.translate(-2, -2);
			if(clipped) g.fillRect(xc+1, yUp-1, 3, 1);//filling a hole which may occurs causing the clipping
			g.fillPolygon(p); g.drawPolygon(p);
			g.setColor(shadowColor);
			// Outlines only the two outer edges; the base along y2 stays filled so the pointer
			// merges with the body.
			g.drawPolyline(xp, yp, 3);
		}

		protected IlvRect adjustBoundingBox(IlvTransformer trf, IlvRect rect){
			int d = applyTransformerToParameter(trf, IltAlarmBalloon.this.pointerDepth);
			// Width gains 2 for the shadow; height gains the scaled depth below the body plus 2.
			rect.width += 2.0F; rect.height += d + 2.0f;
			return rect;
		}

		protected boolean contains(IlvTransformer trf, int viewX, int viewY,
								   int x1, int y1, int x2, int y2){
			applyTransformerToParameters(trf);
			// A band test on y comes first; the x placement from draw, including the
			// pointerDistance rule, is then recomputed so hits match what is painted.
			if(viewY >= y2 && viewY <= y2 + pointerDepth){
				int xc = ((x1 + x2 - pointerWidth) >> 1) + pointerDecrement;
				if(pointerDistance > 0){
					int pd = pointerDistance;
					if(trf != null){
						IlvRect r = new IlvRect(0, 0, pd, 0);
						trf.apply(r);
						pd = r.widthFloor();
					}
					if(pd > 0 && pd < xc - x1)
						xc = x1 + pd;
				}
				int xLeft = xc;
				int xRight = xc + pointerWidth;
				int yUp = y2;
				int ydown = y2 + pointerDepth;
				if(viewX < xc || viewX > xRight) return false;
				// Each product comparison checks the point's side of one slanted edge; failing
				// either one rejects the point.
				if ((viewX - xc)*(viewY - ydown) > (viewX - xLeft)*(viewY - yUp))
					return false;
				if ((viewX - xLeft)*(viewY - yUp) > (viewX - xRight)*(viewY - ydown))
					return false;
				return true;
			}
			else return false;
		}

		public IlpPoint getHotSpot(IlvRect rect){
			int x = 0;
			// Uses unscaled sizes relative to rect's origin: height 20, width 100 and the defaults
			// give y 30 and x (90>>1)+2+1 = 48.
			int y =rect.heightFloor() + IltAlarmBalloon.this.pointerDepth;
			int xc =(rect.widthFloor()-IltAlarmBalloon.this.pointerWidth)>>1;
			x = xc + IltAlarmBalloon.this.pointerDecrement + 1;
			return new IlpPoint(x,y);
		}
	}


	protected class LeftPointer extends BalloonPointer{
		protected void draw(Graphics g, IlvTransformer trf,
							int x1, int y1, int x2, int y2){
			applyTransformerToParameters(trf);
			// Centers the base vertically without pointerDecrement; the tip sits at the base's top
			// y, pointerDepth pixels left of x1.
			int yc = ((y1 + y2 - pointerWidth) >> 1);
			int xLeft = x1;
			int yUp = yc;
			int xRight  = x1 - pointerDepth;
			int ydown = yc + pointerWidth;
			int[] xp = {xLeft, xRight, xLeft};
			int[] yp = {yUp, yc, ydown};
			// Unlike the bottom and right pointers, this pointer paints no shadow copy.
			g.setColor(fillColor);
			g.fillPolygon(xp, yp, 3); g.drawPolygon(xp, yp, 3);
			g.setColor(shadowColor);
			g.drawPolyline(xp, yp, 3);

		}

		protected IlvRect adjustBoundingBox(IlvTransformer trf, IlvRect rect){
			// The box extends left by the scaled depth, so x decreases and width grows by the same
			// amount plus 2 for the shadow.
			int d = applyTransformerToParameter(trf, IltAlarmBalloon.this.pointerDepth);
			rect.x -= d; rect.width += d + 2;
			rect.height += 2;
			return rect;
		}

		protected boolean contains(IlvTransformer trf, int viewX, int viewY,
								   int x1, int y1, int x2, int y2){
			applyTransformerToParameters(trf);
			// Band test on x first, then the same triangle as draw is rebuilt for the edge checks.
			if(viewX <= x1 && viewX >= x1 - pointerDepth){
				int yc = ((y1 + y2 - pointerWidth) >> 1);
				int xLeft = x1;
				int yUp = yc;
				int xRight  = x1 - pointerDepth;
				int ydown = yc + pointerWidth;
				if(viewY < yc || viewY > ydown) return false;
				if ((viewX - xLeft)*(viewY - yUp) > (viewX - xRight)*(viewY - yc))
					return false;
				if ((viewX - xRight)*(viewY - ydown) > (viewX - xLeft)*(viewY - yc))
					return false;
				return true;
			}
			else return false;
		}

		public IlpPoint getHotSpot(IlvRect rect){
			int x = 0;
			// y is the upper base corner plus pointerDecrement+1, and x is -pointerDepth, left of
			// the origin: height 20 with the defaults gives (10>>1)+3 = 8.
			int y = (rect.heightFloor()-IltAlarmBalloon.this.pointerWidth)>>1;
			y = y + IltAlarmBalloon.this.pointerDecrement+1;
			int xc = -IltAlarmBalloon.this.pointerDepth;
			x = xc ;
			return new IlpPoint(x,y);
		}
	}



	protected class RightPointer extends BalloonPointer{
		protected void draw(Graphics g, IlvTransformer trf,
							int x1, int y1, int x2, int y2){
			applyTransformerToParameters(trf);
			// Mirrors the left pointer at x2 with the tip pointing right, and also paints a shadow
			// copy offset by 2 like the bottom pointer.
			int yc = ((y1 + y2 - pointerWidth) >> 1);
			int xLeft = x2;
			int yUp = yc;
			int xRight  = x2 + pointerDepth;
			int ydown = yc + pointerWidth;
			int[] xp = {xLeft, xRight, xLeft};
			int[] yp = {yUp, yc, ydown};
			Polygon p = new Polygon(xp, yp, 3);
			g.setColor(shadowColor);
			p.translate(2, 2);
			g.fillPolygon(p); g.drawPolygon(p);
			g.setColor(fillColor);
			p.translate(-2, -2);
			g.fillPolygon(p); g.drawPolygon(p);
			g.setColor(shadowColor);
			g.drawPolyline(xp, yp, 3);
		}

		protected IlvRect adjustBoundingBox(IlvTransformer trf, IlvRect rect){
			int d = applyTransformerToParameter(trf, IltAlarmBalloon.this.pointerDepth);
			// Width grows by the scaled depth to the right plus 2 for the shadow; x stays put.
			rect.width += d + 2.0F; rect.height += 2.0F;
			return rect;
		}

		protected boolean contains(IlvTransformer trf, int viewX, int viewY,
								   int x1, int y1, int x2, int y2){
			applyTransformerToParameters(trf);
			if(viewX >= x2 && viewX <= x2 + pointerDepth){
				int yc = ((y1 + y2 - pointerWidth) >> 1);
				int xLeft = x2;
				int yUp = yc;
				int xRight  = x2 + pointerDepth;
				int ydown = yc + pointerWidth;
				if(viewY < yc || viewY > ydown) return false;
				if ((viewY - yc)*(viewX - xRight) > (viewY - yUp)*(viewX - xLeft))
					return false;
				if ((viewX - xLeft)*(viewY - yc) > (viewX - xRight)*(viewY - ydown))
					return false;
				return true;
			}
			else return false;
		}

		public IlpPoint getHotSpot(IlvRect rect) {
			int x =0;
			int y = (rect.heightFloor()-IltAlarmBalloon.this.pointerWidth)>>1;
			y = y + IltAlarmBalloon.this.pointerDecrement+1;
			int xc = rect.widthFloor();
			// x lies pointerDepth beyond the width: width 100 with the defaults gives 110.
			x = xc + IltAlarmBalloon.this.pointerDepth;
			return new IlpPoint(x,y);
		}
	}



	protected class TopPointer extends BalloonPointer{
		protected void draw(Graphics g, IlvTransformer trf,
							int x1, int y1, int x2, int y2){
			applyTransformerToParameters(trf);
			// Uses the same placement and pointerDistance rule as the bottom pointer, but the tip
			// points up from y1 and no shadow or hole fill is drawn.
			int xc = ((x1 + x2 - pointerWidth) >> 1) + pointerDecrement;
			if(pointerDistance > 0){
				int pd = pointerDistance;
				if(trf != null){
					IlvRect r = new IlvRect(0, 0, pd, 0);
					trf.apply(r);
					pd = r.widthFloor();
				}
				if(pd > 0 && pd < xc - x1)
					xc = x1 + pd;
			}
			int xLeft = xc;
			int xRight = xc + pointerWidth;
			int yUp = y1;
			int ydown = y1 - pointerDepth;
			int[] xp = {xLeft, xc, xRight};
			int[] yp = {yUp, ydown, yUp};
			g.setColor(fillColor);
			g.fillPolygon(xp, yp, 3); g.drawPolygon(xp, yp, 3);
			g.setColor(shadowColor);
			g.drawPolyline(xp, yp, 3);
		}

		protected IlvRect adjustBoundingBox(IlvTransformer trf, IlvRect rect){
			// The box grows upward: y moves up by the scaled depth, while height grows by that
			// depth plus 2.
			int d = applyTransformerToParameter(trf, IltAlarmBalloon.this.pointerDepth);
			rect.width += 2.0F; rect.height += d + 2.0F;
			rect.y -= d;
			return rect;
		}

		protected boolean contains(IlvTransformer trf, int viewX, int viewY,
								   int x1, int y1, int x2, int y2){
			applyTransformerToParameters(trf);
			if(viewY <= y1 && viewY >= y1 - pointerDepth){
				int xc = ((x1 + x2 - pointerWidth) >> 1) + pointerDecrement;
				if(pointerDistance > 0){
					int pd = pointerDistance;
					if(trf != null){
						IlvRect r = new IlvRect(0, 0, pd, 0);
						trf.apply(r);
						pd = r.widthFloor();
					}
					if(pd > 0 && pd < xc - x1)
						xc = x1 + pd;
				}
				int xLeft = xc;
				int xRight = xc + pointerWidth;
				int yUp = y1;
				int ydown = y1 - pointerDepth;
				if(viewX < xc || viewX > xRight) return false;
				if ((viewX - xc)*(viewY - yUp) > (viewX - xLeft)*(viewY - ydown))
					return false;
				if ((viewX - xRight)*(viewY - ydown) > (viewX - xLeft)*(viewY - yUp))
					return false;
				return true;
			}
			else return false;
		}

		public IlpPoint getHotSpot(IlvRect rect){
			int x = 0;
			// y is negative, pointerDepth above the origin; x uses the same formula as the bottom
			// pointer.
			int y = -IltAlarmBalloon.this.pointerDepth;
			int xc =0;
		    xc = (rect.widthFloor()-IltAlarmBalloon.this.pointerWidth) >> 1;
			x = xc + IltAlarmBalloon.this.pointerDecrement+1;
			return new IlpPoint(x,y);
		}
	}
}
