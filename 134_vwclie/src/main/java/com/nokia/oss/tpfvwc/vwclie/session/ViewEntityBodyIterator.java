/*
 * Turns batches of ViewItemValue objects from a remote ViewItemValueIterator into DomainEntityBody
 * objects, giving each one a ViewDataAspectImp built from its item value. After each batch it
 * checks whether the user has global read scope. That check runs once, and its result is kept in a
 * static field. If the user lacks global scope, NetworkViewPermission caches permissions for the
 * batch's view IDs. remove releases the underlying iterator and nulls the field.
 */
package com.nokia.oss.tpfvwc.vwclie.session;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.util.BulkEntityBodyIterator;
import com.nokia.oss.mofcli.clisco.auth.NetworkViewPermission;
import com.nokia.oss.tpfvis.visirp.ViewItemValue;
import com.nokia.oss.tpfvis.visirp.ViewItemValueIterator;
import com.nokia.oss.tpfvwc.vwclie.cookies.ViewScopeCookie;
import com.nokia.oss.tpfvwc.vwclie.model.ViewDataAspectImp;
import com.nokia.oss.tpfvwc.vwclie.model.ViewDomainEntityBody;
import com.nokia.oss.tpfvwc.vwclie.model.ViewEntityKeyImp;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.NoSuchElementException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;
import org.openide.util.NbBundle;

/**
 * A class for iterating over view entity bodies.
 */
public class ViewEntityBodyIterator implements BulkEntityBodyIterator {

    private static final String READ = "read";
    
    private static final Logger getLogger() {
        return Logger.getLogger(ViewEntityBodyIterator.class.getPackage().getName());
    }

    // Points to the view set resulting from fetching.
    private ViewItemValueIterator myIterator;

    /**
     * Null means the scope check has not run yet; cacheViewPermissions fills it on first use, and
     * all instances share the result.
     */
    private static Boolean isGlobalScopeUser ;
    
    @Deprecated
    static void setIsGlobalScopeUser(Boolean isGlobalScopeUser) {
        // Setting null makes the scope check run again on the next batch.
        ViewEntityBodyIterator.isGlobalScopeUser = isGlobalScopeUser;
    }

    /**
     * Constructs a view entity body iterator using the passed in view item
     * value iterator
     *
     * @param iterator The view item value iterator.
     */
    public ViewEntityBodyIterator(ViewItemValueIterator iterator) {
        myIterator = iterator;
    }

    /**
     * @return An array of entity bodies.
     * @param howMany The maximum number of entity bodies to return.
     */
    public DomainEntityBody[] getNextDomainEntityBodies(int howMany) {
        // Example: a howMany of 50 with only 3 items left gives 3 bodies and 3 view IDs; the array
        // length follows what the remote iterator returns, not howMany.
        DomainEntityBody[] bodies = null;

        ArrayList<String> viewIDs = new ArrayList<String>();

        try {
            if (getLogger().isLoggable(Level.FINEST)) {
                getLogger().finest("ViewEntityBodyIterator.getNextViewItemValues( " + String.valueOf(howMany) + " )");
            }
            ViewItemValue[] itemValues = myIterator.getNextViewItemValues(howMany);
 
            for(int i=0; i < itemValues.length; i++){
                // The primary view item key is stored as a string, the form that
                // populatePEMPermissionsInCache takes.
                viewIDs.add(String.valueOf(itemValues[i].getKey().getPrimaryViewItemKey()));
            }

            if (getLogger().isLoggable(Level.FINEST)) {
                for (int i = 0; i < itemValues.length; i++) {
                    getLogger().finest(String.valueOf(i) + ":" + itemValues[i].toString());
                }
            }

            // Transform the view item value objects into entity bodies.
            // Initialize the the entity bodies with their corresponding
            // aspects.
            bodies = new DomainEntityBody[itemValues.length];
            for (int i = 0; i < bodies.length; i++) {
                DomainEntityKey key = new ViewEntityKeyImp(itemValues[i].getKey());
                bodies[i] = ViewDomainEntityBody.instance(key);

                bodies[i].setAspect(new ViewDataAspectImp(bodies[i], itemValues[i]));

            }

        } catch (RemoteException e) {
            // The RemoteException becomes the cause of a NoSuchElementException, which showError
            // annotates with a localized message naming the application host before it is thrown.
            NoSuchElementException exception = new NoSuchElementException();
            exception.initCause(e);
            showError(exception,"RemoteException_View");
            throw exception;
        }

        // This call is outside the try block, so it is reached only when the batch was fetched
        // without a RemoteException.
        cacheViewPermissions(viewIDs);

        return (bodies);
    }
    
    protected void cacheViewPermissions(ArrayList<String> viewIDs ){
    
        if(isGlobalScopeUser == null){
            ViewScopeCookie viewScopeCookie = createViewScopeCookie();
            ViewScopeCookie.MyAuthorizableViewAction authAction = viewScopeCookie.new MyAuthorizableViewAction();
            authAction.setOperationName(READ);
            isGlobalScopeUser = viewScopeCookie.checkGlobalScope(authAction);    
        }

        // Per-view permissions are cached only for users without global scope and only when the
        // batch is not empty.
        if(viewIDs.size() > 0 && !isGlobalScopeUser) {
            populatePEMPermissionsInCache(viewIDs);  
        }
             
    }

    /**
     * This factory method and populatePEMPermissionsInCache are protected, so subclasses can
     * replace the cookie and the permission call.
     */
    protected ViewScopeCookie createViewScopeCookie() {
        return new ViewScopeCookie();
    }
    
    protected void populatePEMPermissionsInCache(ArrayList<String> viewIDs) {
        NetworkViewPermission.getInstance()
                                                                .populatePEMPermissionsInCache(viewIDs); 
    
    }
    
    protected void showError(Exception exception,String exceptionType) {
        final String localizedMessage = NbBundle.getMessage(ViewEntityBodyIterator.class, exceptionType,
                System.getProperty("netbeans.apphost"));
        ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwc").annotate(exception, localizedMessage);
    }

    /**
     * Removes this iterator.
     */
    public void remove() {
        try {
            myIterator.remove();
        } catch (Exception ignore) {
            // Any failure while removing the remote iterator is logged at INFO and not rethrown;
            // the field is nulled in either case, so this iterator cannot be used afterwards.
            getLogger().log(Level.INFO,"OEEVWC001: " + ignore.getMessage());
        }

        myIterator = null;
    }

}
