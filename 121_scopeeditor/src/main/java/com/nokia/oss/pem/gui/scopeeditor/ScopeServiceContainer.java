/*
 * Keeps process-wide holders for two scope services, one general and one for views, plus a shared
 * map of SwingRequest objects keyed by Long. The getters return whatever service is currently
 * stored, and the createAndGet methods replace it with a new ScopeService wired to a fresh EJB
 * access chain. Until a createAndGet method has run, the getters return the service built at class
 * load, to which this class gives no API access.
 */
package com.nokia.oss.pem.gui.scopeeditor;

import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.pem.gui.common.EJBLookupHelper;
import com.nokia.oss.pem.gui.scopeeditor.apiaccess.ejbaccess.ScopeEditorEJBAccess;
import com.nokia.oss.pem.gui.scopeeditor.apiaccess.ejbaccess.ScopeEditorEJBAccessIF;
import com.nokia.oss.pem.gui.scopeeditor.service.ScopeService;
import com.nokia.oss.pem.gui.scopeeditor.service.ScopeServiceIF;
import com.nokia.oss.pem.gui.scopeeditor.wrapper.EJBToScopeEditorWrapper;
import com.nokia.oss.pem.gui.scopeeditor.wrapper.EJBToScopeEditorWrapperIF;

import java.util.HashMap;
import java.util.Map;

/**
 * Container for the ScopeEditor API.
 */
public abstract class ScopeServiceContainer {
    
    /**
     * volatile, so a service replaced by a createAndGet call on one thread is seen by getters on
     * other threads.
     */
    private static volatile ScopeServiceIF scopeService     = new ScopeService ();
    private static volatile ScopeServiceIF viewScopeService = new ScopeService ();
    
    private static volatile EJBToScopeEditorWrapperIF apiAccess;
    private static volatile EJBToScopeEditorWrapperIF viewApiAccess;
    
    private static final Map<Long,SwingRequest> fetcherThreadPool = new HashMap<>();

    public static ScopeServiceIF getScopeService () {
        return scopeService;
    }
    
    public static ScopeServiceIF getViewScopeService () {
        return viewScopeService;
    }
    
    /**
     * Builds the chain lookup helper, EJB access, wrapper, then injects the wrapper; each call
     * discards the previous service and its chain.
     */
    public static ScopeServiceIF createAndGetScopeService () {
        scopeService = new ScopeService ();
        EJBLookupHelper ejbLookupHelper = new EJBLookupHelper();
        ScopeEditorEJBAccessIF ejbAccess = new ScopeEditorEJBAccess (ejbLookupHelper);
        apiAccess = new EJBToScopeEditorWrapper (ejbAccess);
        scopeService.setApiAccess (apiAccess);
        return scopeService;
    }

    public static ScopeServiceIF createAndGetViewScopeService () {
        viewScopeService = new ScopeService ();
        EJBLookupHelper ejbLookupHelper = new EJBLookupHelper();
        ScopeEditorEJBAccessIF ejbAccess = new ScopeEditorEJBAccess (ejbLookupHelper);
        viewApiAccess = new EJBToScopeEditorWrapper (ejbAccess);
        viewScopeService.setApiAccess (viewApiAccess);
        return viewScopeService;
    }



    /**
     * Returns the shared map itself, so all callers see and change the same entries.
     */
    public static Map<Long, SwingRequest> getFetcherThreadPool() {
        return fetcherThreadPool;
    }
}
