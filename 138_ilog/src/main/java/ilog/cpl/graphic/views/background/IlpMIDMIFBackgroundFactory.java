/*
 * A background factory whose createBackground returns a new IlpMIDMIFBackground on every call and
 * keeps no state.
 */
package ilog.cpl.graphic.views.background;

import ilog.cpl.graphic.views.IlpViewsView;

import java.net.URL;

public class IlpMIDMIFBackgroundFactory implements IlpBackgroundFactory {

    public IlpBackground createBackground(IlpViewsView view, URL url) {
        return new IlpMIDMIFBackground();
    }

}
