/*
 * Installs a pop-up menu factory on an interactor. The instance method creates the factory from
 * the configured class in the view's context; the static Apply installs a factory that already
 * exists.
 */
package ilog.cpl.graphic.views.config.internal;

import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.graphic.IlpGraphicLoggers;
import ilog.cpl.interactor.IlpInteractor;
import ilog.cpl.interactor.IlpPopupMenuFactory;

import java.util.logging.Level;

/** 
 * The PopupMenuFactoryConfiguration class is used to handle 
 * the popup menu factory configuration. 
 */ 
public class IlpPopupMenuFactoryConfiguration extends IlpBeanConfiguration { 
    public void apply(IlpGraphView v, IlpInteractor i){ 
        IlpPopupMenuFactory factory = (IlpPopupMenuFactory)createInstance(v.getContext()); 
        if (factory == null){ 
            // Checking isLoggable first avoids building the argument array when warnings are off.
            // When creation fails, the interactor keeps its current factory.
            if (IlpGraphicLoggers.ilog_cpl_graphic_views_config.isLoggable(Level.WARNING)){ 
                IlpGraphicLoggers.ilog_cpl_graphic_views_config.log(Level.WARNING, 
                                      "Could not create a pop-up menu factory of type {0}", 
                                      new Object[]{classname}); 
            } 
            return; 
        } 
        i.setPopupMenuFactory(factory); 
    } 
    /**
     * The view argument is not used; the given factory is installed directly.
     */
    public static void Apply(IlpGraphView v, IlpInteractor i, IlpPopupMenuFactory factory){ 
        i.setPopupMenuFactory(factory); 
        
    } 
}
