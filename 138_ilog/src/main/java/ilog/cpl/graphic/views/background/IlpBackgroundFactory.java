/*
 * Creates an IlpBackground for a given view and URL.
 */
package ilog.cpl.graphic.views.background;

import ilog.cpl.graphic.views.IlpViewsView;
import java.net.URL;

public interface IlpBackgroundFactory {

    IlpBackground createBackground(IlpViewsView ilpViewsView1, URL uRL2);
}
