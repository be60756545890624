package com.nokia.oss.tpfvwt.vwtmol;

import com.nokia.oss.tpfvwt.vwtvie.view.ControllerAdapter;
import com.nokia.oss.tpfvwt.vwtvie.view.ModelAdapter;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewAdapter;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewExtension;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewItemFactory;

/**
 * The topology view extension. The extension adds support for the
 * display of topology items using symbols and topological
 * relationships between them in the form of links.
 * 
 * <p>
 * This extension defines two kinds of topology item factories - one for
 * topology symbols and one for topology links. It also provides the
 * model, view and controller adapters of this extension.
 * </p>
 *
 */
public class TopologyExtension implements ViewExtension {
    /**
     * The singleton instance of this view extension.
     */
    private static TopologyExtension theExtension;

    /**
     * The projected domain entities factories in this view extension.
     */
    private static ViewItemFactory[] theFactories;

    /**
     * The view adapters provided by the topology extension
     */
    private static ViewAdapter[] theViewAdapters;

    /**
     * The controller adapters provided by the topology extension
     */
    private static ControllerAdapter[] theControllerAdapters;

    /**
     * Constructs a new topology view extension.
     */
    private TopologyExtension() {
    }

    /**
     * Returns the singleton instance of this view extension.
     *
     * @return The view extension.
     */
    public static TopologyExtension singleton() {
        if (theExtension == null) {
            theExtension = new TopologyExtension();
        }
        return theExtension;
    }
    
    // implements ViewExtension
    public ViewItemFactory[] getFactories() {
        // Built once and shared by all callers; the symbol factory comes first and the link
        // factory second. The same array is returned each time, so a change by one caller is seen
        // by later callers.
        if (theFactories == null) {
            theFactories = new ViewItemFactory[2];
            theFactories[0] = TopologySymbolFactory.singleton();
            theFactories[1] = TopologyLinkFactory.singleton();
        }
        return theFactories;
    }
    
    // implements ViewExtension
    public ModelAdapter createModelAdapter(String factory) {
        // The factory name is ignored; each call returns a new TopologyModelAdapter, whichever
        // factory is named.
        return new TopologyModelAdapter();
    }

    // implements ViewExtension
    public boolean providesModelAdapter(String factory) {
        // True only for the names of the two factories listed in getFactories.
        return (TopologySymbolFactory.singleton().getName().equals(factory) ||
                TopologyLinkFactory.singleton().getName().equals(factory));
    }
    
    // implements ViewExtension
    public ViewAdapter[] getViewAdapters() {
        if (theViewAdapters == null) {
            theViewAdapters = new ViewAdapter[1];
            // One TopologyViewAdapter instance is shared by every caller of this method.
            theViewAdapters[0] = new TopologyViewAdapter();
        }
        return theViewAdapters;
    }
    
    // implements ViewExtension
    public ControllerAdapter[] getControllerAdapters() {
        if (theControllerAdapters == null) {
          theControllerAdapters = new ControllerAdapter[1];
          // This is the same instance as TopologyControllerAdapter.singleton(), so drops and
          // searchViews calls share one adapter.
          theControllerAdapters[0] = TopologyControllerAdapter.singleton();
        }
        return theControllerAdapters;
    }
}
