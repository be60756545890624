/*
 * Shows a chart as a decoration by building an IltChart from a chart mapping's minimum and maximum
 * images, axis directions and color modifier, and installing it as this element's graphic. Values
 * are passed straight to the chart, and tooltips are asked of an optional decoration source.
 */
package ilog.tgo.graphic.internal.decoration;

import ilog.cpl.graphic.internal.IlpToolTipSource;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.service.IlpContext;
import ilog.tgo.graphic.IltChartMapping;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltDecorationSource;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.internal.IltGraphicElement;
import ilog.tgo.model.IltObject;
import ilog.views.IlvGraphic;

/**
 * The specialized decoration used to represent chart elements.
 */
public class IltChartDecoration extends IltGraphicElement implements IlpToolTipSource {

    IltDecorationSource decorationSource;

    public IltDecorationSource getDecorationSource() {
        return decorationSource;
    }

    /**
     * Gives the source the business object of the root graphic, or null when there is no root.
     * Returns null when no source is set.
     */
    public String getToolTipText(IlpContext iCtx) {
        if (decorationSource != null) {
            IltCompositeGraphic root = getRoot();
            IltObject obj = root != null ? IltObject.FromGraphic(root) : null;
            return decorationSource.getToolTipText(iCtx, obj);
        }
        return null;
    }

    public IltChartDecoration(IlpAttribute attribute, IltGraphicElementName name,
            IltChartMapping mapping) {
        this(attribute, name, null, mapping);
    }

    public IltChartDecoration(IlpAttribute attribute, IltGraphicElementName name,
            IltDecorationSource decorationSource1, IltChartMapping mapping) {
        // Directions are set before the color modifier, and both are set before the chart becomes
        // the graphic; an invalid axis pair in the mapping throws here.
        super(attribute, name, (IlvGraphic) null);
        decorationSource = decorationSource1;
        IltChart chart = new IltChart(mapping.getMinImage(), mapping.getMaxImage());
        chart.setDirections(mapping.getXAxisDirection(), mapping.getYAxisDirection());
        chart.setColorModifier(mapping.getColorModifier());
        setGraphic(chart);
    }

    /**
     * Relies on the graphic still being the IltChart built by the constructor.
     */
    public void setValues(float[] values) {
        ((IltChart) getGraphic()).setValues(values);
    }
}
