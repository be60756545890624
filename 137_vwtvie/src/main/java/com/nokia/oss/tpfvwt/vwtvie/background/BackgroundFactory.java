/*
 * Adapts background creation to the IlpBackgroundFactory interface by forwarding each request to
 * the BackgroundSupport given at construction; the view argument is ignored and only the file URL
 * is passed on.
 */
package com.nokia.oss.tpfvwt.vwtvie.background;

import ilog.cpl.graph.background.IlpBackground;
import ilog.cpl.graph.background.IlpBackgroundFactory;
import ilog.cpl.graph.background.IlpBackgroundHandlingException;
import ilog.cpl.graphic.views.IlpViewsView;

import java.net.URL;

public class BackgroundFactory implements IlpBackgroundFactory {
    
    BackgroundSupport myBackgroundSupport;
    
    public BackgroundFactory(BackgroundSupport backgroundSupport) {
        myBackgroundSupport = backgroundSupport;
    }
    
    public IlpBackground createBackground(IlpViewsView view,
            URL file) throws IlpBackgroundHandlingException {
        return myBackgroundSupport.createBackground(file);
    }
    
}
