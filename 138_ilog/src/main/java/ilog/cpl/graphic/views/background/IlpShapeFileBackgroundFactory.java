/*
 * A background factory whose createBackground returns a new IlpShapeFileBackground on every call
 * and keeps no state.
 */
package ilog.cpl.graphic.views.background;

import ilog.cpl.graphic.views.IlpViewsView;

import java.net.URL;

public class IlpShapeFileBackgroundFactory implements IlpBackgroundFactory {

    public IlpBackground createBackground(IlpViewsView view, URL url) {
        return new IlpShapeFileBackground();
    }

}
