/*
 * A line spec that draws a polyline twice, first with one spec and then the other over it.
 */
package ilog.tgo.graphic.internal;

import ilog.tgo.graphic.IltLineSpec;
import ilog.tgo.grprim.IltPolyline;

import java.awt.Graphics;

/**
 * A Specification to draw BiLine
 */

public class IltBiLineSpec extends IltLineSpec
{

	private IltLineSpec first;
	private IltLineSpec second;

	public IltBiLineSpec(IltLineSpec l1, IltLineSpec l2)
	{
		// Takes the wider width: specs of widths 2 and 5 give 5.
		super(l1.getWidth() < l2.getWidth() ? l2.getWidth() : l1.getWidth());
		first = l1;
		second = l2;
	}

	public void drawPolyline(Graphics g, IltPolyline line)
	{
		first.drawPolyline(g, line);
		second.drawPolyline(g, line);
	}

	public IltLineSpec scale(float scale)
	{
		// Scales each part separately and builds a new pair, so the width is recomputed from the
		// scaled parts.
		IltLineSpec first = this.first.scale(scale);
		IltLineSpec second = this.second.scale(scale);
		return new IltBiLineSpec(first, second);

	}

}
