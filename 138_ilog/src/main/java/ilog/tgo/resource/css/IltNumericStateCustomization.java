package ilog.tgo.resource.css;

import ilog.tgo.graphic.IltChartMapping;
import ilog.tgo.graphic.IltCounterMapping;
import ilog.tgo.graphic.IltDecorationType;
import ilog.tgo.graphic.IltGaugeMapping;

/**
 * Customization properties for a Numeric State.
 */
public interface IltNumericStateCustomization {
    /**
     * The type of decoration preferred for representing this state.
     * @return The type of decoration preferred for representing this state.
     */
    public abstract IltDecorationType getType();
    /**
     * The mapping for a chart decoration.
     * @return The mapping for a chart decoration.
     */
    public abstract IltChartMapping getChart();
    /**
     * The mapping for a counter decoration.
     * @return The mapping for a counter decoration.
     */
    public abstract IltCounterMapping getCounter();
    /**
     * The mapping for a gauge decoration.
     * @return The mapping for a gauge decoration.
     */
    public abstract IltGaugeMapping getGauge();
}
