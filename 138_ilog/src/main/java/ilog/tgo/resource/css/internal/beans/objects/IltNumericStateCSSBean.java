package ilog.tgo.resource.css.internal.beans.objects;

import ilog.tgo.graphic.IltChartMapping;
import ilog.tgo.graphic.IltCounterMapping;
import ilog.tgo.graphic.IltDecorationType;
import ilog.tgo.graphic.IltGaugeMapping;
import ilog.tgo.resource.IltSettings;
import ilog.tgo.resource.css.IltNumericStateCustomization;
import ilog.tgo.resource.css.internal.IltObjectCSSEntity;
import ilog.tgo.resource.internal.IltSettingsUtil;

/**
 * Numeric state customization bean.
 * 
 */
public class IltNumericStateCSSBean implements IltNumericStateCustomization, IltCSSBean {
	
	/**
	 * Each field maps to one setting named by the entity's short name plus a suffix. For name "X"
	 * the keys are "X.Type", "X.Chart", "X.Counter" and "X.Gauge".
	 */
	private IltDecorationType type;
	private IltChartMapping chart;
	private IltCounterMapping counter;
	private IltGaugeMapping gauge;
	
	public void reset(IltObjectCSSEntity cssentity)
	{
		// Uses getName, not getFullName, so these keys differ from those of beans keyed by full
		// name. Subclasses call this first.
		String key = cssentity.getName();
		// The casts expect the defaults to hold these exact types. A missing default leaves the
		// field null.
		type = (IltDecorationType) IltSettingsUtil.getDefaultSettingValue(key + ".Type");
		chart = (IltChartMapping) IltSettingsUtil.getDefaultSettingValue(key + ".Chart");
		counter = (IltCounterMapping) IltSettingsUtil.getDefaultSettingValue(key + ".Counter");
		gauge = (IltGaugeMapping) IltSettingsUtil.getDefaultSettingValue(key + ".Gauge");
	}
	
	public void apply(IltObjectCSSEntity cssentity)
	{
		// The key must match the one used in reset, or applied values and restored defaults would
		// land under different settings.
		String key = cssentity.getName();
		// All four are written on every apply, and null values are passed to IltSettings.SetValue
		// as they are.
		IltSettings.SetValue(key + ".Type",type);
		IltSettings.SetValue(key + ".Chart",chart);
		IltSettings.SetValue(key + ".Counter",counter);
		IltSettings.SetValue(key + ".Gauge",gauge);
	}

	
	/**
	 * Sets the numeric state type property.
	 * @param type The type property.
	 * @see #getType
	 */
	public void setType(IltDecorationType type) {
		this.type = type;
	}

	/**
	 * Gets the numeric state type property.
	 * @return The type property.
	 * @see #setType(IltDecorationType)
	 */
	public IltDecorationType getType() {
		return type;
	}

	/**
	 * Sets the numeric state chart property.
	 * @param chart The chart property.
	 * @see #getChart
	 */
	public void setChart(IltChartMapping chart) {
		this.chart = chart;
	}

	/**
	 * Gets the numeric state chart property.
	 * @return The chart property.
	 * @see #setChart(IltChartMapping)
	 */
	public IltChartMapping getChart() {
		return chart;
	}

	/**
	 * Sets the numeric state counter property.
	 * @param counter The counter property.
	 * @see #getCounter
	 */
	public void setCounter(IltCounterMapping counter) {
		this.counter = counter;
	}

	/**
	 * Gets the numeric state counter property.
	 * @return The counter property.
	 * @see #setCounter(IltCounterMapping)
	 */
	public IltCounterMapping getCounter() {
		return counter;
	}

	/**
	 * Sets the numeric state gauge property.
	 * @param gauge The gauge property.
	 * @see #getGauge
	 */
	public void setGauge(IltGaugeMapping gauge) {
		this.gauge = gauge;
	}

	/**
	 * Gets the numeric state gauge property.
	 * @return The gauge property.
	 * @see #setGauge(IltGaugeMapping)
	 */
	public IltGaugeMapping getGauge() {
		return gauge;
	}
	
}
