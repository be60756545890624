/*
 * Supplies a new IlpImageBackground on each request, without using the view or URL arguments.
 */
package ilog.cpl.graph.background;

import ilog.cpl.graphic.views.IlpViewsView;

import java.net.URL;

/**
 * Factory for creating Diagrammer image backgrounds.
 * 
 */
public class IlpImageBackgroundFactory implements
		IlpBackgroundFactory {
	
	/**
	 * Constructs an IlpImageBackgroundFactory.
	 */
	public IlpImageBackgroundFactory() {
		super();
	}
	
	public IlpBackground createBackground(IlpViewsView view, URL url) throws IlpBackgroundHandlingException {
		// The url argument is not passed on, so the returned background has no URL set here.
		return new IlpImageBackground();
	}
}
