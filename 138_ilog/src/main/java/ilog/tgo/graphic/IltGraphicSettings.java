package ilog.tgo.graphic;

import ilog.cpl.graphic.IlpPoint;
import ilog.tgo.graphic.internal.IltGraphicSetting;
import ilog.tgo.graphic.internal.base.IltAbstractShelfBase;
import ilog.tgo.graphic.internal.base.IltGroupBase;
import ilog.tgo.graphic.internal.base.IltLinkBase;
import ilog.tgo.graphic.internal.base.IltLinkSetBase;
import ilog.tgo.graphic.internal.base.IltNetworkElementBase;
import ilog.tgo.graphic.internal.base.IltOffPageConnectorBase;
import ilog.tgo.model.IltGroup;
import ilog.tgo.model.IltLink;
import ilog.tgo.model.IltLinkSet;
import ilog.tgo.model.IltNetworkElement;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltOffPageConnector;
import ilog.util.internal.IlAVector;
import ilog.views.IlvPoint;

import java.io.PrintStream;
import java.util.Enumeration;

/**
 * A <tt>IltGraphicSettings</tt> object is an object that holds graphic settings values
 * for an attached {@link ilog.tgo.model.IltObject} object.
 * <p>
 * In the presentation, a model object has a <tt>IltCompositeGraphic</tt> object to control which information 
 * should be displayed and how the model will be presented.
 * In the model, <em>graphic settings</em> <tt>IltLegend</tt> objects
 * specify values for changing the styles and configurations of a <tt>IltCompositeGraphic</tt>.
 * For example,
 * {@link ilog.tgo.graphic.internal.IltGraphicSetting IltGraphicSetting}
 * {@link ilog.tgo.graphic.internal.base.IltAbstractShelfBase#LabelPosition IltAbstractShelfBase.LabelPosition}.
 * <h3>Applying</h3>
 * <p>
 * To apply graphic settings to a <tt>IltCompositeGraphic</tt>, 
 * use {@link #applyGraphicSettings(IltCompositeGraphic)} method.
 *
 * @see ilog.tgo.graphic.internal.IltGraphicSetting
 */
public class IltGraphicSettings {
    
    /** IlAVector<IltGraphicSetting, Object> */
    IlAVector settingValues;
    IltLegend legend;
    
    /**
     * The vector maps each IltGraphicSetting to its value. Both the vector and the legend are
     * stored as given, and toLegend returns the same legend object.
     */
    IltGraphicSettings(IlAVector settingGraphicsValues, IltLegend legend) {
        this.settingValues = settingGraphicsValues;
        this.legend = legend;
    }
    
    /**
     * Returns the legend representation of these graphic settings.
     * @return this object's legend representation.
     */
    public IltLegend toLegend() {
        return legend;
    }
    
    /**
     * Wraps an IlvPoint in a new IlpPoint only when it is not already one. Any other value,
     * including null or an existing IlpPoint, is returned unchanged.
     */
    protected static Object convertToIlpPoint(Object setting) {
        return (setting instanceof IlvPoint && !(setting instanceof IlpPoint)) ?
            new IlpPoint((IlvPoint) setting) :
            setting;
    }
    
    /**
     * Applies this graphic settings object to the given <tt>IltCompositeGraphic</tt> object.
     * Each graphic setting value in this <tt>IltGraphicSettings</tt> object
     * will be applied to the given graphic object one by one.
     * @param compositeGraphic the composite graphic to apply graphic settings.
     */
    public void applyGraphicSettings(IltCompositeGraphic compositeGraphic) {
        // The two enumerations are advanced in step. Each setting is paired with the value at the
        // same position, so keys() and elements() must yield entries in the same order.
        Enumeration settingEnum = settingValues.keys();
        Enumeration valueEnum = settingValues.elements();
        IltObject attachedObject = compositeGraphic.getObject();
        while (settingEnum.hasMoreElements()) {
            IltGraphicSetting setting = (IltGraphicSetting) settingEnum.nextElement();
            Object value = valueEnum.nextElement();
            // Settings that have a model-side counterpart are written into the graphic's legend
            // instead of being passed to setGraphicSetting. A type-guarded setting is silently
            // dropped when the attached object is not of the matching model type.
            if (setting.equals(IltNetworkElementBase.Collapsed)) {
                if (attachedObject instanceof IltNetworkElement) {
                        compositeGraphic.getLegend().setValue(IltNetworkElement.IsCollapsed, value);
                }
            } else if (setting.equals(IltCompositeGraphic.Editable)) {
                compositeGraphic.getLegend().setValue(IltObject.IsEditable, value);
            } else if (setting.equals(IltLinkSetBase.LinkDistance)) {
                if (attachedObject instanceof IltLinkSet) {
                    compositeGraphic.getLegend().setValue(IltLinkSet.LinkDistance, value);
                }
            } else if (setting.equals(IltAbstractShelfBase.LabelPosition)) {
                compositeGraphic.getLegend().setValue(IltObject.LabelDirection, value);
            } else if (setting.equals(IltAbstractShelfBase.LabelOffset) ||
                       setting.equals(IltGroupBase.LabelOffset) ||
                       setting.equals(IltOffPageConnectorBase.LabelOffset) ||
                       setting.equals(IltNetworkElementBase.LabelOffset) ||
                       setting.equals(IltLinkBase.LabelOffset)) {
                // The five element-specific LabelOffset settings all collapse into the single
                // IltObject.LabelOffset key. Point values are converted to IlpPoint first.
                compositeGraphic.getLegend().setValue(IltObject.LabelOffset, convertToIlpPoint(value));
            } else if (setting.equals(IltGroupBase.LabelPosition) ||
                       setting.equals(IltOffPageConnectorBase.LabelPosition) ||
                       setting.equals(IltLinkBase.LabelPosition)) {
                compositeGraphic.getLegend().setValue(IltObject.LabelPosition, value);
            } else if (setting.equals(IltLinkBase.DecorationsOffset)) {
                if (attachedObject instanceof IltLink) {
                    compositeGraphic.getLegend().setValue(IltLink.DecorationsOffset, convertToIlpPoint(value));
                }
            } else if (setting.equals(IltGroupBase.AreDecorationsPinned)) {
                if (attachedObject instanceof IltGroup) {
                    compositeGraphic.getLegend().setValue(IltGroup.PinDecorations, value);
                }
            } else if (setting.equals(IltGroupBase.DecorationsOffset)) {
                // DecorationsOffset and DecorationsPositionOffset write the same legend key. They
                // differ only in ZoomableDecorationsOffset, which is false here and true in the
                // branch below.
                if (attachedObject instanceof IltGroup) {
                    IltLegend legend = compositeGraphic.getLegend();
                    legend.setBoolean(IltGroup.ZoomableDecorationsOffset, false);
                    legend.setValue(IltGroup.DecorationsOffset, convertToIlpPoint(value));
                }
            } else if (setting.equals(IltGroupBase.DecorationsPositionOffset)) {
                if (attachedObject instanceof IltGroup) {
                    IltLegend legend = compositeGraphic.getLegend();
                    legend.setBoolean(IltGroup.ZoomableDecorationsOffset, true);
                    legend.setValue(IltGroup.DecorationsOffset, convertToIlpPoint(value));
                }
            } else if (setting.equals(IltOffPageConnectorBase.Depressed)) {
                if (attachedObject instanceof IltOffPageConnector) {
                    compositeGraphic.getLegend().setValue(IltOffPageConnector.Depressed, value);
                }
            } else {
                // Any setting not mapped above is handed to the composite graphic unchanged.
                compositeGraphic.setGraphicSetting(setting, value);
            }
        }
    }
    
    /**
     * Print this graphic settings into a <tt>PrintStream</tt> object, in readable format.
     * It is useful when debugging a graphic setting.
     * @param out output stream.
     */
    public void debugPrint(PrintStream out) {
        // Prints the object itself, then one line per setting with its name and value, in
        // enumeration order.
        out.println(this);
        Enumeration settingEnum = settingValues.keys();
        Enumeration valueEnum = settingValues.elements();
        while (settingEnum.hasMoreElements()) {
            IltGraphicSetting setting = (IltGraphicSetting) settingEnum.nextElement();
            Object value = valueEnum.nextElement();
            out.println("  setting=" + setting.getName() + "  value=" + value);
        }
    }

}
