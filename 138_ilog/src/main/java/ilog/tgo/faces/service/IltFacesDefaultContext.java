/*
 * Builds the platform context for a web application: the locale defaults to the server locale, and
 * the container context defaults to the current FacesContext. The class's static block runs
 * IltFacesSystem.Init once, when the class loads and before any constructor. The main constructor
 * accepts a FacesContext, which it unwraps to its external container context, or a ServletContext
 * or portlet context. It turns that context into the absolute URL of the application root and uses
 * it as the document base for both the URL access service and the context itself. setDefault can
 * then register the instance as the system-wide default context.
 */
package ilog.tgo.faces.service;

import ilog.cpl.IlpSystem;
import ilog.cpl.service.IlpDefaultContext;
import ilog.cpl.service.IlpDefaultURLAccessService;
import ilog.tgo.faces.internal.IltFacesSystem;
import ilog.views.faces.internalutil.IlvPortletUtil;
import ilog.views.util.IlvLocaleUtil;
import ilog.views.util.IlvResourceUtil;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

import javax.faces.context.FacesContext;
import javax.servlet.ServletContext;

public class IltFacesDefaultContext extends IlpDefaultContext {
	// Make sure IltFacesSystem is initialized when this class is loaded.
	static {
		IltFacesSystem.Init();
	}

	public IltFacesDefaultContext() {
		this(IlvLocaleUtil.getServerLocale());
	}

	public IltFacesDefaultContext(Locale paramLocale) {
		this(paramLocale, FacesContext.getCurrentInstance());
	}

	public IltFacesDefaultContext(Locale paramLocale, Object paramObject) {
		super(paramLocale);
		String message;
		// A null context or an unsupported context type fails here, before any document base or
		// property is set; the message comes from this class's localized resources.
		if (paramObject == null) {
			message = IlvResourceUtil.getCurrentLocaleString(IltFacesDefaultContext.class, "contextNotNull");
			throw new IllegalArgumentException(message);
		}
		if (paramObject instanceof FacesContext) {
			FacesContext localFacesContext = (FacesContext) paramObject;
			paramObject = localFacesContext.getExternalContext().getContext();
		} else if (!(paramObject instanceof ServletContext) && !IlvPortletUtil.isPortletContext(paramObject)) {
			message = IlvResourceUtil.getCurrentLocaleString(IltFacesDefaultContext.class, "contextNotSupported");
			throw new IllegalArgumentException(message);
		}
		// The cast assumes the inherited URL access service is an IlpDefaultURLAccessService and
		// throws ClassCastException otherwise.
		IlpDefaultURLAccessService localIlpDefaultURLAccessService = (IlpDefaultURLAccessService) getURLAccessService();
		try {
			String absoluteURL = ilog.views.faces.internalutil.IlvResourceUtil.getAbsoluteURL("/", paramObject);
			localIlpDefaultURLAccessService.setDocumentBase(new URL(absoluteURL));
			setDocumentBase(absoluteURL);
		} catch (MalformedURLException localMalformedURLException) {
			String errorMessage = IlvResourceUtil.getServerLocaleString(IltFacesDefaultContext.class,
					"notSetWebApplicationDirectory");
			System.err.println(errorMessage);
		}
		setProperty("TGO_INTERNAL_DEPLOYMENT_MODE", "THIN_CLIENT");
	}

	public void setDefault(boolean paramBoolean) {
		// Passing false does nothing; it does not unregister a context that is already the
		// default.
		if (paramBoolean) {
			IlpSystem.SetDefaultContext(this);
		}
	}
}
