/*
 * Supplies a new IlpMIDMIFBackground on each request, without using the view or URL arguments.
 */
package ilog.cpl.graph.background;

import ilog.cpl.graphic.views.IlpViewsView;

import java.net.URL;

/**
 * Factory for creating Diagrammer MID/MIF backgrounds.
 * 
 */
public class IlpMIDMIFBackgroundFactory implements
		IlpBackgroundFactory {
	
	/**
	 * Constructs an IlpMIDMIFBackgroundFactory.
	 */
	public IlpMIDMIFBackgroundFactory() {
		super();
	}
	
	public IlpBackground createBackground(IlpViewsView view, URL url) throws IlpBackgroundHandlingException {
		// The url argument is not passed on, so the returned background has no URL set here.
		return new IlpMIDMIFBackground();
	}
}
