/*
 * Installs a position converter, built from the configured class, on a positioning renderer. apply
 * keeps the renderer's current converter when that converter is already of the configured class,
 * and only otherwise creates and installs a new instance. applyNull removes the converter.
 */
package ilog.cpl.graphic.views.config.internal;

import ilog.cpl.graph.css.renderer.IlpPositioningRenderer;
import ilog.cpl.graphic.IlpGraphicLoggers;
import ilog.cpl.graphic.IlpPositionConverter;

import java.util.logging.Level;

/**
 * The PositionConverterConfiguration class is used to handle
 * the PositionConverter configuration.
 */
public class IlpPositionConverterConfiguration extends IlpBeanConfiguration{
    public void apply(IlpPositioningRenderer r){
        IlpPositionConverter converter = r.getPositionConverter();
        Class currentPositionConverterClass = converter != null ? converter.getClass() : null;
        // The class resolved in the renderer's context is compared with the installed converter's
        // class; when they are the same, the existing instance and its state are kept.
        if (getClass(r.getContext()) == currentPositionConverterClass){
            return;
        }
        converter = (IlpPositionConverter)createInstance(r.getContext());
        // When creation fails, the renderer keeps its previous converter.
        if (converter == null){
            if (IlpGraphicLoggers.ilog_cpl_graphic_views_config.isLoggable(Level.WARNING)){
                IlpGraphicLoggers.ilog_cpl_graphic_views_config.log(Level.WARNING,
                                      "Could not create a position converter of type {0}",
                                      new Object[]{classname});
            }
            return;
        }
        r.setPositionConverter(converter);
    }
    public static void applyNull(IlpPositioningRenderer r){
        r.setPositionConverter(null);
    }
}
