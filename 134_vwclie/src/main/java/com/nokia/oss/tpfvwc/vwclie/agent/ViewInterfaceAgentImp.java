/*
 * Looks up views that contain an inventory object and uploads rendered view backgrounds to the
 * server. The query builds a ViewValue template holding one ViewObject, runs the session's
 * template query and wraps the result in a caching iterator. Both save methods follow one path:
 * read the view's data aspect while pinned, ask the session for a background URL, render the
 * writer into bytes, Base64-encode them into the URL's query parameters, POST them to the
 * service's default URL plus the URL's path, and turn the last reply line into a "vissrv:"
 * reference. The HTTP connection service is looked up once and cached.
 */
package com.nokia.oss.tpfvwc.vwclie.agent;

import com.nokia.oss.desmdl.mdlcor.agent.AbstractAgent;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.OptimisticLockingException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.tpfvis.visirp.ViewObject;
import com.nokia.oss.tpfvis.visirp.ViewValue;
import com.nokia.oss.tpfvwc.vwclie.model.ViewEntityKeyImp;
import com.nokia.oss.tpfvwc.vwclie.session.SessionManager;
import com.nokia.oss.tpfvwc.vwclie.session.ViewSession;
import com.nokia.oss.tpfvwc.vwclie.view.BackgroundWriter;
import com.nokia.oss.tpfvwc.vwclie.view.ImageWriter;
import com.nokia.oss.tpfvwc.vwclie.view.ViewDataAspect;
import com.nokia.oss.tpfvwc.vwclie.view.ViewInterfaceAgent;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.netbeans.modules.conmgr.HTTPConnectionService;
import org.openide.ErrorManager;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

public class ViewInterfaceAgentImp extends AbstractAgent
	implements ViewInterfaceAgent {

	/**
	 * Parameter name for the encoded bytes; it is added to whatever parameters the request URL's
	 * query string already carries.
	 */
	private static final String BACKGROUND_DATA = "BACKGROUND_DATA";

	/**
	 * Filled on first use by getConnectionService.
	 */
	private HTTPConnectionService myConnectionService = null;

	/**
	 * The logger for this class.
	 */
	private static final Logger LOGGER =
		Logger.getLogger(ViewInterfaceAgentImp.class.getPackage().getName());

	/* (non-Javadoc)
	 * @see com.nokia.oss.desmdl.mdlcor.agent.Agent#getAgentName()
	 **/
	@Override
	public String getAgentName() {
		return "TPFVWC_ViewInterface";
	}

	/* (non-Javadoc)
	 * @see com.nokia.oss.tpfvwc.vwclie.view.ViewInterfaceAgent#queryViewsContainingObject(java.lang.String, long)
	 **/
	@Override
	public EntityIterator queryViewsContainingObject(String inventoryType, long uid)
		throws AgentException {

		ViewSession viewSession = SessionManager.getViewSession();

		// Create a template ViewValue
		ViewValue template =
			(ViewValue)viewSession.makeViewItemValue(ViewValue.class.getName());

		// Create a ViewObject matching the arguments
		ViewObject theObject = template.makeViewObject();
		theObject.setInventoryType(inventoryType);
		// The uid is boxed because the template stores the id as an object.
		theObject.setInventoryId(new Long(uid));

		// Set this as the objects matched against by the template
		template.setObjects(new ViewObject[] {theObject});

		// Run the query with the tier 2 attributes
		EntityBodyIterator plainIter =
			viewSession.getViewItemsByTemplate(template, ViewAspectAgentImp.TIER_2_ATTRIBUTES );

		// The caller gets the session's plain body iterator wrapped by the context's domain entity
		// cache into a caching iterator.
		return getContext().getDomainEntityCache()
			.createCachingIterator(plainIter);
	}

	/* (non-Javadoc)
	 * @see com.nokia.oss.tpfvwc.vwclie.view.ViewInterfaceAgent#saveBackground(com.nokia.oss.tpfvwc.vwclie.view.BackgroundWriter)
	 **/
	@Override
	public String saveBackground(BackgroundWriter writer)
		throws AgentException, EntityDeletedException {

		DomainEntity zView = writer.getView();
		// The pin is held only while the aspect and key are read; it is released before the
		// network work starts.
		Pin zViewPin = zView.pin();
		ViewDataAspect zViewDataAspect =
				(ViewDataAspect)zView.getAspect(
						"TPFVWC_ViewDataAspect", zViewPin);
		ViewEntityKeyImp zViewEntityKey = (ViewEntityKeyImp)zView.getKey();
		zView.unpin(zViewPin);
		// A null result means the session call failed and was already reported; it is turned into
		// EntityDeletedException below.
		String zRequestURL =  getRequestURL(zViewEntityKey, zViewDataAspect, writer);

        URLParser parser;
		if (zRequestURL != null) {
			// Rendering happens only once a URL is known; a write failure yields null and aborts
			// with an AgentException naming the URL.
			final byte[] bg_data = getBackgroundDataFromIlog(writer);
			if (bg_data == null) {
				throw new AgentException(NbBundle.getMessage(ViewInterfaceAgentImp.class, // NOI18N
						"ViewInterfaceAgentImp_IOException", new Object[] {zRequestURL}), (Throwable) null); //NOI18N
			}
			// Example: a request URL "/ctx/bg?id=7&v=3" gives servlet context "/ctx/bg" and
			// parameters {id=7, v=3}, to which the encoded bytes are added.
			parser = new URLParser(zRequestURL);
			String servletContext = parser.getServletContext();
			Map parameterMap =parser.getParameterMap();
			parameterMap.put(BACKGROUND_DATA,Base64.encode(bg_data));

			String theURL = getTargetURL() + servletContext;
			final String urIOFile = postData(theURL, parameterMap, zView);

			// The returned value is the target URL followed by the reply line, so cutting at the
			// first occurrence of the servlet context leaves a relative reference; a reply ending
			// "/ctx/bg/42.png" becomes "vissrv:/ctx/bg/42.png".
			final int idx = urIOFile.indexOf(servletContext);
			zRequestURL =  "vissrv:" + urIOFile.substring(idx, urIOFile.length());

		} else {
			// Without a request URL the view is reported as deleted.
			throw getInstanceOfEntityDeletedException(zView);
		}

		return zRequestURL;
	}

	protected EntityDeletedException getInstanceOfEntityDeletedException(
			DomainEntity zView) {
		return new EntityDeletedException(zView, zView.toString());
	}

	protected String getTargetURL() {
		return getConnectionService().getDefaultURL().toString();
	}

	/**
	 * Posts the parameters, keeps only the last line of the reply and returns it prefixed by the
	 * target URL; an empty reply returns the bare target URL. On an IOException, an HTTP 409
	 * conflict refreshes the view's data aspect and raises OptimisticLockingException, carrying
	 * the original exception as cause when the refresh itself fails; other failures become an
	 * AgentException naming the URL.
	 */
	protected String
		postData(final String connectSpec, final Map parameterMap, DomainEntity view)
			throws MissingResourceException, AgentException {
		String urIOFDr="";
		HttpURLConnection connection = null;
		BufferedReader reader = null;

		try {
			connection = getConnectionService().postURL(connectSpec, parameterMap);
			// A non-200 status is only logged; the reply is still read as usual.
			if (connection != null && connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				LOGGER.log(Level.WARNING, "Unexpected HTTP response code: {0}", connection.getResponseCode());
			}
			reader = newBufferedReader(connection);

			String inputLine;
			// Each line overwrites the previous one, so only the final line survives.
			while ((inputLine = reader.readLine()) != null) {
				urIOFDr = inputLine;
			}

			urIOFDr =  getTargetURL() + urIOFDr ;
		} catch (IOException exception) {
			try {
				// Reading the status code can itself throw; that error is reported below and the
				// method then ends with the AgentException.
				if (connection != null && connection.getResponseCode() == HttpURLConnection.HTTP_CONFLICT) {
					String[] aspectNames = new String[] {
					     "TPFVWC_ViewDataAspect"
					};
					try {
						// Refreshing the data aspect brings the local copy of the view up to the
						// server's state before the conflict is reported.
						DomainModel.getDefault().refreshEntity(view, aspectNames);
					} catch(Exception inner) {
						throw new OptimisticLockingException(
								view,
								aspectNames,
								exception );
				    }
					throw new OptimisticLockingException(view, aspectNames);
				}
			} catch (IOException inner) {
				ErrorManager.getDefault().notify(ErrorManager.ERROR, inner);
			}
			throw new AgentException(NbBundle.getMessage(ViewInterfaceAgentImp.class, // NOI18N
					"ViewInterfaceAgentImp_IOException", new Object[] {connectSpec}), exception); //NOI18N
		} finally {
			// The reader is closed on every path; a failure to close is only logged and does not
			// change the result.
			try {
				if (reader != null) {
					reader.close();
				}
			} catch (IOException exception) {
				LOGGER.log(Level.WARNING, "IOException occurred while closing BufferedReader.", exception);
			}
		}
		return urIOFDr;
	}

	/**
	 * Kept as a separate method so a subclass can supply its own reader for the connection.
	 */
	protected BufferedReader newBufferedReader(HttpURLConnection connection)
			throws IOException {
		return new BufferedReader(new InputStreamReader(connection.getInputStream()));
	}

	/**
	 * A write failure is reported and null is returned instead of the partial data.
	 * ByteArrayOutputStream still gives its contents after close.
	 */
	protected byte[] getBackgroundDataFromIlog(BackgroundWriter writer) {
		ByteArrayOutputStream bos = newByteArrayOutputStream();
		try {
			// The writer renders into an in-memory buffer, so no temporary file is involved.
			writer.write(bos);
		} catch (IOException exception) {
			ErrorManager.getDefault().notify(ErrorManager.ERROR, exception);
			return null;
		} finally {
			try {
				bos.close();
			} catch (IOException exception) {
				ErrorManager.getDefault().notify(ErrorManager.ERROR, exception);
			}
		}
		return bos.toByteArray();
	}

	protected  ByteArrayOutputStream newByteArrayOutputStream() {
		return new ByteArrayOutputStream();
	}

	/**
	 * A missing service leaves the field null, so the global Lookup is queried again on the next
	 * call.
	 */
	protected HTTPConnectionService getConnectionService() {
		if (myConnectionService == null) {
			myConnectionService =
				Lookup.getDefault().lookup(HTTPConnectionService.class);
		}
		return myConnectionService;
	}

	/**
	 * Asks the session for the upload URL using the aspect's last update version, the writer's
	 * mime type and its layer count; an AgentException is reported and null returned.
	 */
	protected String getRequestURL(ViewEntityKeyImp viewEntityKey,
			ViewDataAspect zViewDataAspect, BackgroundWriter writer) {

		String requestURL = null;
		try {
			requestURL = SessionManager
					.getViewSession()
					.getBackgroundUrlByViewKey(
							viewEntityKey,
							zViewDataAspect.getLastUpdateVersion(),
							writer.getMimeType(),
							writer.getLayerCount());
		} catch (AgentException exception) {
			ErrorManager.getDefault().notify(ErrorManager.ERROR, exception);
		}
		return requestURL;
	}
	protected int getHttpResponseCode(URLConnection connection) {
		int returnCode = HttpURLConnection.HTTP_OK;
		String headerLine = connection.getHeaderField(0);
		if (headerLine != null && headerLine.startsWith("HTTP")) {
			int firstSpace = getNextSpace(0, headerLine);
			int lastSpace = getNextSpace(firstSpace, headerLine);
			if (firstSpace < lastSpace && firstSpace > 0) {
				try {
					returnCode =
						Integer.parseInt(headerLine.substring(
								firstSpace + 1,
								lastSpace));
				} catch (NumberFormatException nfe) {
					LOGGER.log(Level.FINEST, "This exception is thrown while parsing string to int for http connection status " + nfe.getLocalizedMessage());
				}
			}
		}
		return returnCode;
	}

	protected static int getNextSpace(int offset, String line) {
		int nextSpace = -1;
		if (offset >= 0 && offset < line.length()) {
			nextSpace = line.indexOf(' ', offset + 1);
		}
		return nextSpace;
	}

	/**
	 * Splits a URL at "?": the part before is the servlet context and the part after is parsed
	 * into name/value pairs.
	 */
	protected class URLParser{
		private String urlString = "";
		private String[] parser;
		private String contextPath = "";

		URLParser (String urlString){
			this.urlString = urlString;
			// The question mark is escaped because split takes a regular expression.
			this.parser = urlString.split("\\?");
		}
		public String getServletContext() {
			return parser[0];
		}
		public String getQueryString() {
			return parser[1];
		}
		public Map getParameterMap() {
			Map paramMap= new HashMap();
			// Parameters are parsed only when the URL splits into exactly two parts, so a URL
			// without "?" yields an empty map; "a=1&b=2" becomes {a=1, b=2}.
			if(parser.length == 2){
				String[] data = parser[1].split("&");
				for(int cou=0; cou < data.length; cou++){
					String[] c = data[cou].split("=");
					paramMap.put(c[0], c[1]);
				}
			}
			return paramMap;
		}
	}

	/* (non-Javadoc)
	 * @see com.nokia.oss.tpfvwc.vwclie.view.ViewInterfaceAgent#saveBackgroundImage(com.nokia.oss.tpfvwc.vwclie.view.ImageWriter)
	 */
	@Override
	public String saveBackgroundImage(ImageWriter zImageWriter)
			throws AgentException, EntityDeletedException {
			DomainEntity zView = zImageWriter.getView();
			Pin zViewPin = zView.pin();
			ViewDataAspect zViewDataAspect =
	                (ViewDataAspect)zView.getAspect(
	                		"TPFVWC_ViewDataAspect", zViewPin);
			ViewEntityKeyImp zViewEntityKey = (ViewEntityKeyImp)zView.getKey();
			zView.unpin(zViewPin);
			// The image overload asks for the URL with a layer count of 1.
			String zRequestURL = getRequestURL(zViewEntityKey, zViewDataAspect, zImageWriter);
	        URLParser parser;
			if(zRequestURL != null){
				byte[] bg_data = getImageDataFromIlog(zImageWriter);
				if (bg_data == null) {
					throw new AgentException(NbBundle.getMessage(ViewInterfaceAgentImp.class, // NOI18N
							"ViewInterfaceAgentImp_IOException", new Object[] {zRequestURL}), (Throwable) null); //NOI18N
				}

				parser = new URLParser(zRequestURL);
				String servletContext = parser.getServletContext();
				Map parameterMap =parser.getParameterMap();
				// Same upload path as saveBackground, with the image writer's bytes as the posted
				// data.
				parameterMap.put(BACKGROUND_DATA,Base64.encode(bg_data));

				String theURL = getTargetURL() + servletContext;
				final String urIOFile =postData(theURL, parameterMap, zView);

				final int idx = urIOFile.indexOf(servletContext);
				zRequestURL =  "vissrv:" + urIOFile.substring(idx, urIOFile.length());

			}else{
				throw getInstanceOfEntityDeletedException(zView);
			}
			return zRequestURL;
	}

	/**
	 * Same lookup as the BackgroundWriter overload, except the layer count is fixed at 1.
	 */
	protected String getRequestURL(ViewEntityKeyImp viewEntityKey,
			ViewDataAspect zViewDataAspect, ImageWriter writer) {

		String requestURL = null;
		try {
			requestURL = SessionManager
					.getViewSession()
					.getBackgroundUrlByViewKey(
							viewEntityKey,
							zViewDataAspect.getLastUpdateVersion(),
							writer.getMimeType(),
							1);
		} catch (AgentException exception) {
			ErrorManager.getDefault().notify(ErrorManager.ERROR, exception);
		}
		return requestURL;
	}
	/**
	 * Renders the image writer into memory; a write failure is reported and null returned instead
	 * of partial data.
	 */
	protected byte[] getImageDataFromIlog(ImageWriter writer) {

		ByteArrayOutputStream bos = newByteArrayOutputStream();
		try {
			writer.write(bos);
		} catch (IOException exception) {
			ErrorManager.getDefault().notify(ErrorManager.ERROR, exception);
			return null;
		} finally {
			try {
				bos.close();
			} catch (IOException exception) {
				ErrorManager.getDefault().notify(ErrorManager.ERROR, exception);
			}
		}
		return bos.toByteArray();
	}
}
