/*
 * An image mapping that extends min and max images with x and y axis directions and an optional
 * color modifier. The direction defaults are 2 and 4, and both are handed unchanged to
 * IltChart.setDirections.
 */
package ilog.tgo.graphic;

import ilog.tgo.graphic.internal.decoration.IltChart;
import ilog.tgo.grprim.IltColorModifier;

import java.awt.Image;

public class IltChartMapping extends IltImageMapping {
	private int xAxisDirection;

	private int yAxisDirection;

	private IltColorModifier colorModifier;

	public IltChartMapping(String paramString1, String paramString2) {
		this(paramString1, paramString2, 2, 4, null);
	}

	public IltChartMapping(String paramString1, String paramString2, int paramInt1, int paramInt2,
			IltColorModifier paramIltColorModifier) {
		super(paramString1, paramString2);
		this.xAxisDirection = paramInt1;
		this.yAxisDirection = paramInt2;
		this.colorModifier = paramIltColorModifier;
	}

	public IltChartMapping(Image paramImage1, Image paramImage2) {
		this(paramImage1, paramImage2, 2, 4, null);
	}

	/**
	 * The no-argument constructor sets only the default directions, so the images and
	 * colorModifier keep the defaults of their own constructors and fields.
	 */
	public IltChartMapping() {
		this.xAxisDirection = 2;
		this.yAxisDirection = 4;
	}

	public IltChartMapping(Image paramImage1, Image paramImage2, int paramInt1, int paramInt2,
			IltColorModifier paramIltColorModifier) {
		super(paramImage1, paramImage2);
		this.xAxisDirection = paramInt1;
		this.yAxisDirection = paramInt2;
		this.colorModifier = paramIltColorModifier;
	}

	/**
	 * Changes take effect on the next getValuesCount call, because no IltChart is kept between
	 * calls.
	 */
	public void setDirections(int paramInt1, int paramInt2) {
		this.xAxisDirection = paramInt1;
		this.yAxisDirection = paramInt2;
	}

	public int getXAxisDirection() {
		return this.xAxisDirection;
	}

	public int setXAxisDirection() {
		return this.xAxisDirection;
	}

	public int getYAxisDirection() {
		return this.yAxisDirection;
	}

	public int setYAxisDirection() {
		return this.yAxisDirection;
	}

	public void setColorModifier(IltColorModifier paramIltColorModifier) {
		this.colorModifier = paramIltColorModifier;
	}

	public IltColorModifier getColorModifier() {
		return this.colorModifier;
	}

	/**
	 * Builds a temporary IltChart from the current min and max images on every call, gives it the
	 * current directions and returns its value count. The result therefore always matches the
	 * current state, at the cost of one chart per call.
	 */
	public int getValuesCount() {
		IltChart localIltChart = new IltChart(getMinImage(), getMaxImage());
		localIltChart.setDirections(getXAxisDirection(), getYAxisDirection());
		return localIltChart.getValuesCount();
	}

}
