/*
 * Draws the plinth under a decoration as a filled rectangle with a bright and dark relief edge.
 * When the legend gives an alarm border color, it also draws an outline around the rectangle.
 * Colors and the border thickness come from the root composite's legend through the resource
 * hooks. While the root is blinking, the palettes switch to the blinking data's alternate colors.
 * The inner Graphic reads these fields at draw time, so initPaletteResources must run before
 * drawing or dropResources.
 */
package ilog.tgo.graphic.internal.decoration;

import ilog.cpl.model.IlpAttribute;
import ilog.tgo.composite.internal.IltcGraphicElement;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.IltLegend;
import ilog.tgo.graphic.internal.IltBlinking;
import ilog.tgo.graphic.internal.IltGraphicElement;
import ilog.tgo.grprim.Ilt1DPalette;
import ilog.tgo.grprim.Ilt2DPalette;
import ilog.tgo.grprim.IltGraphicUtil;
import ilog.tgo.model.IltObject;
import ilog.tgo.resource.IltrColor;
import ilog.tgo.util.Trace;
import ilog.views.IlvGraphic;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Color;
import java.awt.Graphics;

public class IltPlinthRectangle extends IltGraphicElement {
	public static Color DefaultPalette;
	public static Color DefaultBrightPalette;
	public static Color DefaultDarkPalette;
	public static int DefaultThickness;
	Color alarmBorderColor;
	Ilt2DPalette palette;
	Ilt2DPalette brightPalette;
	Ilt2DPalette darkPalette;
	int thickness = IltPlinthRectangle.DefaultThickness;
	int alarmBorderThickness;

	static {
		Trace.BeginInit(IltPlinthRectangle.class);
		DefaultPalette = IltrColor.Plinth;
		DefaultBrightPalette = IltrColor.PlinthBright;
		DefaultDarkPalette = IltrColor.PlinthDark;
		DefaultThickness = 1;
		Trace.EndInit(IltPlinthRectangle.class);
	}

	public void initMiscResources() {
		alarmBorderThickness = getRoot().getLegend().getInteger(IltObject.AlarmBorderThickness);
	}

	public void initPaletteResources() {
		super.initPaletteResources();
		IltCompositeGraphic root = getRoot();
		IltLegend legend = root.getLegend();
		alarmBorderColor = getColor(legend, IltObject.AlarmBorderColor);
		// All three palettes are cleared first so none survives from an earlier call. A palette
		// still null after the blinking checks triggers the legend fallback below.
		darkPalette = null;
		brightPalette = null;
		palette = null;
		if(root.isBlinking()) {
			IltBlinking blinkingData = root.getBlinkingData();
			// In on/off blinking only the second alternate set is used, and if it is absent the
			// legend colors apply rather than the class defaults.
			if(IltBlinking.isOnOff) {
				if(blinkingData.altColor2 != null) {
					palette = new Ilt2DPalette(blinkingData.altColor2);
					brightPalette = new Ilt2DPalette(blinkingData.altBrightColor2);
					darkPalette = new Ilt2DPalette(blinkingData.altDarkColor2);
				}
			} else if(blinkingData.altColor != null) {
				palette = new Ilt2DPalette(blinkingData.altColor);
				brightPalette = new Ilt2DPalette(blinkingData.altBrightColor);
				darkPalette = new Ilt2DPalette(blinkingData.altDarkColor);
			} else {
				palette = new Ilt2DPalette(DefaultPalette);
				brightPalette = new Ilt2DPalette(DefaultBrightPalette);
				darkPalette = new Ilt2DPalette(DefaultDarkPalette);
			}
		}
		// Not blinking (or no alternate colors): use the legend's plinth colors
		if(palette == null) {
			palette = new Ilt2DPalette(getColor(legend, IltObject.PlinthColor));
			brightPalette = new Ilt2DPalette(getColor(legend, IltObject.PlinthBrightColor));
			darkPalette = new Ilt2DPalette(getColor(legend, IltObject.PlinthDarkColor));
		}
	}

	public void dropResources() {
		super.dropResources();
		dropColor(alarmBorderColor);
		// These calls read each palette, so they depend on initPaletteResources having set them.
		dropColor(palette.getForeground());
		dropColor(brightPalette.getForeground());
		dropColor(darkPalette.getForeground());
	}

	public IltPlinthRectangle(IlpAttribute attribute, IltGraphicElementName name) {
		super(attribute, name, (IlvGraphic) null);
		setGraphic(new IltPlinthRectangle.Graphic());
	}

	protected class Graphic extends IltcGraphicElement.Graphic {

		public void draw(Graphics g, IlvTransformer t) {
			IlvRect r = (IlvRect)IltPlinthRectangle.this.getRect().clone();
			if (t != null)
				t.applyFloor(r);
			else
				r.floor();
			int xa = (int)r.x;
			int ya = (int)r.y;
			// Corners are inclusive: a floored rectangle at x 10 with width 20 gives xa 10 and xb
			// 29.
			int xb = xa + (int)r.width - 1;
			int yb = ya + (int)r.height - 1;
			IltGraphicUtil.FillRect(g, t, xa, ya, xb, yb, palette);
			IltGraphicUtil.DrawReliefRect(g, t, xa, ya, xb, yb, brightPalette, darkPalette, thickness);
			if (alarmBorderColor != null) {
				// The outline grows outward by its thickness on each side, so with thickness 2 the
				// span 10 to 29 becomes 8 to 31. The check skips drawing when the grown corners
				// cross.
				int ax = xa - alarmBorderThickness;
				int bx = xb + alarmBorderThickness;
				int ay = ya - alarmBorderThickness;
				int by = yb + alarmBorderThickness;
				if (ax <= bx && ay <= by)
					IltGraphicUtil.DrawRect(g, t, ax, ay, bx, by, new Ilt1DPalette(alarmBorderColor), alarmBorderThickness);
			}
		}

		public IlvRect boundingBox(IlvTransformer t, IlvRect r, boolean forDrawing) {
			// The input is cloned so the caller's rectangle is not changed. It is then grown by
			// the alarm thickness to cover the outline that draw adds.
			r = (IlvRect)r.clone();
			if (t != null)
				t.applyFloor(r);
			else
				r.floor();
			if (alarmBorderColor != null)
				r.expand(alarmBorderThickness);
			return r;
		}

		public Graphic() {
			super();
		}
	}
}
