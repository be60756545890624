package ilog.cpl.graph;

import java.net.URL;

/**
 * The <code>IlpLoadHandler</code> defines how the model is loaded.
 */
public interface IlpLoadHandler {
	/**
	 * Loads the model from a URL source.
	 * 
	 * @param docurl
	 *            URL of the document to load
	 */
	public void handleLoad(URL docurl);
}
