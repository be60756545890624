package ilog.cpl.graph.css.renderer;

import ilog.cpl.graph.IlpGraphLoggers;
import ilog.cpl.graph.background.IlpBackgroundHandlingException;
import ilog.cpl.graph.background.IlpBackgroundSupport;
import ilog.cpl.graphic.views.IlpManagerView;
import ilog.views.IlvManagerView;

import java.awt.Color;
import java.net.URL;
import java.util.logging.Level;

/**
 * Defines the renderer for the background patterns of the views.
 */
public class IlpBackgroundsRenderer 
extends IlpAbstractRepresentationViewRenderer{
	/**
	 * Returns the CSS ID for this renderer. 
	 * 
	 * @return The CSS ID for this renderer.
	 */
	public String getCSSID() {
		return "Backgrounds";
	}
	
	/**
	 * Returns the instance of <code>IlpBackgroundSupport</code> that allows managing
	 * the background patterns. It is the same instance as the one returned by 
	 * <code>IlpGraphView.getBackgroundSupport</code>.
	 * 
	 * @return The instance of <code>IlpBackgroundSupport</code>.
	 */
	public IlpBackgroundSupport getBackgroundSupport() {
		return getView().getBackgroundSupport();
	}

	/**
	 * Sets the background color. It is the color as returned by 
	 * the method <code>IlvManagerView.getBackground</code>.
	 * 
	 * @param color The new color.
	 */
	public void setBackgroundColor(Color color){
		((IlvManagerView)getView().getManagerView()).setBackground(color);
	}
	
	/**
	 * Gets the background color. It is the color as returned by 
	 * the method <code>IlvManagerView.getBackground</code>.
	 * 
	 * @return The background color.
	 */
	public Color getBackgroundColor(){
		return getView().getManagerView().getBackground();
	}

	/**
	 * Set the background pattern. It is the pattern as returned by 
	 * the method <code>IlvManagerView.getBackgroundPatternLocation</code>.
	 * 
	 * @param pattern The pattern that is a file location.
	 */
	public void setBackgroundPattern(String pattern){
		// A null pattern clears the pattern location. Any other name is resolved to a URL through
		// the view context's URL access service.
		URL patternURL = null;
		if(pattern != null){		
			patternURL = getView().getContext().getURLAccessService().getFileLocation(pattern);
		}		
		((IlvManagerView)getView().getManagerView()).setBackgroundPatternLocation(patternURL);
	}

	/**
	 * Gets the background pattern. It is the string associated with the URL of 
	 * the background pattern that is returned by the method 
	 * <code>IlvManagerView.getBackgroundPatternLocation</code>.
	 * 
	 * @return The name of the URL representing the background pattern.
	 */
	public String getBackgroundPattern(){
		// Returns the resolved URL text, which can differ from the string given to
		// setBackgroundPattern.
		URL url = ((IlvManagerView)getView().getManagerView()).getBackgroundPatternLocation();
		if(url != null){
			return url.toString();
		}		
		return null;
	}
	
	public void reset() {
		// A failure while removing backgrounds is only logged as a warning, so the colour and
		// pattern below are still reset.
		try {
			getBackgroundSupport().removeBackgrounds();
		} catch (IlpBackgroundHandlingException bhe) {
			IlpGraphLoggers.ilog_cpl_graph_background.log(Level.WARNING,
				"Could not reset settings of the background renderer with "+
				"this exception:\n{0}",
				new Object[]{bhe.getLocalizedMessage()});
		}
		
		// Restores the default background colour and clears the pattern, undoing both setters.
		IlvManagerView managerView = getView().getManagerView();
		managerView.setBackground(IlpManagerView.DEFAULT_BACKGROUND_COLOR);
		managerView.setBackgroundPatternLocation(null);
	}
	
}
