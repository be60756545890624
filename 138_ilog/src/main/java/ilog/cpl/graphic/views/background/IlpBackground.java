/*
 * Background contract: createLayer builds an IlvManagerLayer for a view and URL, and fillLayer
 * populates a given layer from the same pair.
 */
package ilog.cpl.graphic.views.background;

import ilog.cpl.graphic.views.IlpViewsView;
import ilog.views.IlvManagerLayer;
import java.net.URL;

public interface IlpBackground {

    IlvManagerLayer createLayer(IlpViewsView ilpViewsView1, URL uRL2);

    void fillLayer(IlpViewsView ilpViewsView1, URL uRL2, IlvManagerLayer managerLayer3);
}
