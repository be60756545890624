/*
 * Gives clients a remote reference to a MetadataWrapperService, either through a CORBA request to
 * the server or through a direct call on a servant in the same process. Each of the five
 * operations runs the same loop. Util.isLocal chooses between marshalling a request and asking the
 * ORB for a local servant, and the loop repeats when the ORB asks for a remarshal or no servant is
 * handed out. The Class objects needed to decode replies are loaded lazily and cached in static
 * fields that all stubs share. RemoteExceptions become EJB runtime exceptions, so
 * DesktopServiceException is the only checked exception callers see.
 */
package com.jalrorio.oss.desktop.service.metadata;

import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.nasda.access.irp.AdaptationFactoryProvider;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Collection;

import javax.ejb.EJBException;
import javax.ejb.EJBTransactionRolledbackException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.transaction.TransactionRolledbackException;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * The javax.rmi.CORBA.Stub base supplies the ORB delegate, and every cast to ObjectImpl below goes
 * through it. Replies are decoded as CORBA values or abstract interfaces and are not handled as
 * remote objects.
 */
public class _MetadataWrapperService_Stub extends Stub implements MetadataWrapperService, Remote {
    /**
     * Holds the single RMI repository id this stub answers for. The static block at the end fills
     * it, and _ids hands out copies of it.
     */
    private static final String[] typeIds;
    /**
     * Like the three fields after it, this starts null and is filled on first use by the ternary
     * pattern in the methods. Racing threads can both call loadClass, which only stores the same
     * Class twice.
     */
    static Class collectionClass;
    static Class desktopServiceExceptionClass;
    static Class metadataWrapperServiceClass;
    static Class adaptationFactoryProviderClass;
    
    /**
     * Turns a checked ClassNotFoundException into NoClassDefFoundError, so the inline lazy lookups
     * can sit inside expressions without their own try blocks. Loading goes through Class.forName,
     * so it uses the loader of this stub's class.
     */
    static Class loadClass(final String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    @Override
    public String[] _ids() {
        String[] s = null;
        // Returns a fresh copy, so a caller that writes into the result cannot change the ids seen
        // by later callers. The length is the full array, which holds one entry.
        final String[] array = new String[_MetadataWrapperService_Stub.typeIds.length - 0];
        System.arraycopy(_MetadataWrapperService_Stub.typeIds, 0, array, 0, array.length);
        s = array;
        return s;
    }
    
    @Override
    public Collection getAllFMClassDefs() throws DesktopServiceException {
        // The outer try catches the RemoteExceptions raised anywhere in the loop: mapped system
        // exceptions, UnexpectedException and wrapped servant failures. It turns them into EJB
        // exceptions.
        try {
            // the call is retried after a remarshal request or when no local servant is available
            while (true) {
                // Remote path. isLocal is checked again on every pass, so a retry can take the
                // other branch if the ORB's view of the target changes.
                if (!Util.isLocal(this)) {
                    // Stays null if the request fails before any reply exists, and the finally
                    // block passes it to _releaseReply in that state. In the ApplicationException
                    // case it is set to the exception's stream instead, so that stream is the one
                    // released.
                    InputStream inputStream = null;
                    try {
                        try {
                            // The true flag requests a reply, because the operation returns a
                            // value. The operation takes no arguments, so nothing is written to
                            // the request before it is sent.
                            final OutputStream request = (OutputStream)((ObjectImpl)this)._request("getAllFMClassDefs", true);
                            final InputStream inputStream2 = inputStream = (InputStream)((ObjectImpl)this)._invoke(request);
                            // The reply holds a Collection encoded as an abstract interface, which
                            // lets it arrive by value. It is decoded with the cached Collection
                            // class, loaded on the first call.
                            return (Collection)inputStream2.read_abstract_interface((_MetadataWrapperService_Stub.collectionClass != null) ? _MetadataWrapperService_Stub.collectionClass : (_MetadataWrapperService_Stub.collectionClass = loadClass("java.util.Collection")));
                        }
                        catch (ApplicationException ex) {
                            // A user exception reply puts the exception's repository id on the
                            // stream first, followed by its state. The id must be read before the
                            // value.
                            inputStream = (InputStream)ex.getInputStream();
                            final String _id = inputStream.read_string();
                            // Both recognised ids lead to the same decoding as
                            // DesktopServiceException. The catch blocks further down do not catch
                            // that exception, so it reaches the caller unchanged.
                            if (_id.equals("IDL:com/jalrorio/oss/desktop/service/exception/DesktopServiceEx:1.0")) {
                                throw (DesktopServiceException)inputStream.read_value((_MetadataWrapperService_Stub.desktopServiceExceptionClass != null) ? _MetadataWrapperService_Stub.desktopServiceExceptionClass : (_MetadataWrapperService_Stub.desktopServiceExceptionClass = loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")));
                            }
                            else if (_id.equals("IDL:com/jalrorio/oss/desktop/service/_exception/DesktopServiceEx:1.0")) {
                                throw (DesktopServiceException)inputStream.read_value((_MetadataWrapperService_Stub.desktopServiceExceptionClass != null) ? _MetadataWrapperService_Stub.desktopServiceExceptionClass : (_MetadataWrapperService_Stub.desktopServiceExceptionClass = loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")));
                            }
                            else {
                                // Any other id becomes UnexpectedException. That is a
                                // RemoteException, so the outer handler wraps it in EJBException.
                                throw new UnexpectedException(_id);
                            }
                        }
                        catch (RemarshalException ex2) {}
                        finally {
                            ((ObjectImpl)this)._releaseReply(inputStream);
                        }
                    }
                    catch (SystemException ex3) {
                        // CORBA system exceptions are mapped to RMI exceptions. A rolled-back
                        // transaction comes back as TransactionRolledbackException, which the
                        // outer handler turns into EJBTransactionRolledbackException, and every
                        // other mapped exception ends as EJBException.
                        throw Util.mapSystemException(ex3);
                    }
                    // Reached only after a RemarshalException, which is swallowed above. The next
                    // pass builds a new request.
                    continue;
                }
                // Local path. The ORB checks that the servant can serve the given interface, and
                // only then is it safe to cast to MetadataWrapperService below.
                final ServantObject servantObject = ((ObjectImpl)this)._servant_preinvoke("getAllFMClassDefs", (_MetadataWrapperService_Stub.metadataWrapperServiceClass != null) ? _MetadataWrapperService_Stub.metadataWrapperServiceClass : (_MetadataWrapperService_Stub.metadataWrapperServiceClass = loadClass("com.jalrorio.oss.desktop.service.metadata.MetadataWrapperService")));
                // A null result means the ORB will not allow a direct call for now. Looping back
                // re-runs isLocal, which can send the call down the remote path.
                if (servantObject == null) {
                    continue;
                }
                try {
                    // The result is copied through the ORB, so the caller never shares objects
                    // with the servant. This keeps the by-value meaning the remote path has.
                    final Collection result = (Collection)Util.copyObject(((MetadataWrapperService)servantObject.servant).getAllFMClassDefs(), ((ObjectImpl)this)._orb());
                    return result;
                }
                catch (Throwable t) {
                    // The thrown object is copied for the same reason as the result. The copy is
                    // what gets rethrown or wrapped, never the servant's own instance.
                    final Throwable exception = (Throwable)Util.copyObject(t, ((ObjectImpl)this)._orb());
                    if (exception instanceof DesktopServiceException) {
                        throw (DesktopServiceException)exception;
                    }
                    // wrapException turns the servant's other failures into a RemoteException for
                    // the outer handler. After _servant_postinvoke runs in the finally block, that
                    // handler converts it to an EJB exception.
                    throw Util.wrapException(exception);
                }
                finally {
                    ((ObjectImpl)this)._servant_postinvoke(servantObject);
                }
            }
        }
        catch (TransactionRolledbackException ex4) {
            // No message is given, and the original exception is kept as the cause.
            throw new EJBTransactionRolledbackException(null, ex4);
        }
        catch (RemoteException ex5) {
            // Every other RemoteException becomes an unchecked EJBException.
            // DesktopServiceException escapes the outer try before this point, because it is not a
            // RemoteException.
            throw new EJBException(ex5);
        }
    }
    
    /**
     * Works like getAllFMClassDefs under the operation name "getNodes". The remote result is
     * decoded as a Collection, and the local result is copied.
     */
    @Override
    public Collection getNodes() throws DesktopServiceException {
        try {
            // the call is retried after a remarshal request or when no local servant is available
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream inputStream = null;
                    try {
                        try {
                            final OutputStream request = (OutputStream)((ObjectImpl)this)._request("getNodes", true);
                            final InputStream inputStream2 = inputStream = (InputStream)((ObjectImpl)this)._invoke(request);
                            // Uses the same cached Collection class as the other Collection
                            // operations. Whichever operation runs first loads it.
                            return (Collection)inputStream2.read_abstract_interface((_MetadataWrapperService_Stub.collectionClass != null) ? _MetadataWrapperService_Stub.collectionClass : (_MetadataWrapperService_Stub.collectionClass = loadClass("java.util.Collection")));
                        }
                        catch (ApplicationException ex) {
                            inputStream = (InputStream)ex.getInputStream();
                            final String _id = inputStream.read_string();
                            // Both repository ids are read back as DesktopServiceException.
                            // Anything else becomes UnexpectedException and, in the end,
                            // EJBException.
                            if (_id.equals("IDL:com/jalrorio/oss/desktop/service/exception/DesktopServiceEx:1.0")) {
                                throw (DesktopServiceException)inputStream.read_value((_MetadataWrapperService_Stub.desktopServiceExceptionClass != null) ? _MetadataWrapperService_Stub.desktopServiceExceptionClass : (_MetadataWrapperService_Stub.desktopServiceExceptionClass = loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")));
                            }
                            else if (_id.equals("IDL:com/jalrorio/oss/desktop/service/_exception/DesktopServiceEx:1.0")) {
                                throw (DesktopServiceException)inputStream.read_value((_MetadataWrapperService_Stub.desktopServiceExceptionClass != null) ? _MetadataWrapperService_Stub.desktopServiceExceptionClass : (_MetadataWrapperService_Stub.desktopServiceExceptionClass = loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")));
                            }
                            else {
                                throw new UnexpectedException(_id);
                            }
                        }
                        catch (RemarshalException ex2) {}
                        finally {
                            ((ObjectImpl)this)._releaseReply(inputStream);
                        }
                    }
                    catch (SystemException ex3) {
                        throw Util.mapSystemException(ex3);
                    }
                    continue;
                }
                // The servant is looked up under "getNodes". Looking up the expected type shares
                // its cache with every other operation.
                final ServantObject servantObject = ((ObjectImpl)this)._servant_preinvoke("getNodes", (_MetadataWrapperService_Stub.metadataWrapperServiceClass != null) ? _MetadataWrapperService_Stub.metadataWrapperServiceClass : (_MetadataWrapperService_Stub.metadataWrapperServiceClass = loadClass("com.jalrorio.oss.desktop.service.metadata.MetadataWrapperService")));
                if (servantObject == null) {
                    continue;
                }
                try {
                    final Collection result = (Collection)Util.copyObject(((MetadataWrapperService)servantObject.servant).getNodes(), ((ObjectImpl)this)._orb());
                    return result;
                }
                catch (Throwable t) {
                    final Throwable exception = (Throwable)Util.copyObject(t, ((ObjectImpl)this)._orb());
                    if (exception instanceof DesktopServiceException) {
                        throw (DesktopServiceException)exception;
                    }
                    throw Util.wrapException(exception);
                }
                finally {
                    ((ObjectImpl)this)._servant_postinvoke(servantObject);
                }
            }
        }
        catch (TransactionRolledbackException ex4) {
            throw new EJBTransactionRolledbackException(null, ex4);
        }
        catch (RemoteException ex5) {
            throw new EJBException(ex5);
        }
    }
    
    /**
     * Same loop under the operation name "getNasdaAdaptationGroups", returning a Collection on
     * both paths.
     */
    @Override
    public Collection getNasdaAdaptationGroups() throws DesktopServiceException {
        try {
            // the call is retried after a remarshal request or when no local servant is available
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream inputStream = null;
                    try {
                        try {
                            final OutputStream request = (OutputStream)((ObjectImpl)this)._request("getNasdaAdaptationGroups", true);
                            final InputStream inputStream2 = inputStream = (InputStream)((ObjectImpl)this)._invoke(request);
                            // The reply is read as an abstract interface of type Collection, just
                            // as in the operations above.
                            return (Collection)inputStream2.read_abstract_interface((_MetadataWrapperService_Stub.collectionClass != null) ? _MetadataWrapperService_Stub.collectionClass : (_MetadataWrapperService_Stub.collectionClass = loadClass("java.util.Collection")));
                        }
                        catch (ApplicationException ex) {
                            inputStream = (InputStream)ex.getInputStream();
                            final String _id = inputStream.read_string();
                            if (_id.equals("IDL:com/jalrorio/oss/desktop/service/exception/DesktopServiceEx:1.0")) {
                                throw (DesktopServiceException)inputStream.read_value((_MetadataWrapperService_Stub.desktopServiceExceptionClass != null) ? _MetadataWrapperService_Stub.desktopServiceExceptionClass : (_MetadataWrapperService_Stub.desktopServiceExceptionClass = loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")));
                            }
                            else if (_id.equals("IDL:com/jalrorio/oss/desktop/service/_exception/DesktopServiceEx:1.0")) {
                                throw (DesktopServiceException)inputStream.read_value((_MetadataWrapperService_Stub.desktopServiceExceptionClass != null) ? _MetadataWrapperService_Stub.desktopServiceExceptionClass : (_MetadataWrapperService_Stub.desktopServiceExceptionClass = loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")));
                            }
                            else {
                                throw new UnexpectedException(_id);
                            }
                        }
                        catch (RemarshalException ex2) {}
                        finally {
                            ((ObjectImpl)this)._releaseReply(inputStream);
                        }
                    }
                    catch (SystemException ex3) {
                        // As in the other methods, the mapped exception leaves the loop at once
                        // and reaches the outer handler without a retry.
                        throw Util.mapSystemException(ex3);
                    }
                    continue;
                }
                final ServantObject servantObject = ((ObjectImpl)this)._servant_preinvoke("getNasdaAdaptationGroups", (_MetadataWrapperService_Stub.metadataWrapperServiceClass != null) ? _MetadataWrapperService_Stub.metadataWrapperServiceClass : (_MetadataWrapperService_Stub.metadataWrapperServiceClass = loadClass("com.jalrorio.oss.desktop.service.metadata.MetadataWrapperService")));
                if (servantObject == null) {
                    continue;
                }
                try {
                    // The copy through the ORB keeps the caller apart from the servant's own
                    // collection.
                    final Collection result = (Collection)Util.copyObject(((MetadataWrapperService)servantObject.servant).getNasdaAdaptationGroups(), ((ObjectImpl)this)._orb());
                    return result;
                }
                catch (Throwable t) {
                    final Throwable exception = (Throwable)Util.copyObject(t, ((ObjectImpl)this)._orb());
                    if (exception instanceof DesktopServiceException) {
                        throw (DesktopServiceException)exception;
                    }
                    throw Util.wrapException(exception);
                }
                finally {
                    ((ObjectImpl)this)._servant_postinvoke(servantObject);
                }
            }
        }
        catch (TransactionRolledbackException ex4) {
            throw new EJBTransactionRolledbackException(null, ex4);
        }
        catch (RemoteException ex5) {
            throw new EJBException(ex5);
        }
    }
    
    /**
     * Same loop under the operation name "getAllNasdaClassDefs", returning a Collection.
     */
    @Override
    public Collection getAllNasdaClassDefs() throws DesktopServiceException {
        try {
            // the call is retried after a remarshal request or when no local servant is available
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream inputStream = null;
                    try {
                        try {
                            final OutputStream request = (OutputStream)((ObjectImpl)this)._request("getAllNasdaClassDefs", true);
                            final InputStream inputStream2 = inputStream = (InputStream)((ObjectImpl)this)._invoke(request);
                            // On a normal reply the result is returned straight away, and the
                            // finally block then releases the reply stream.
                            return (Collection)inputStream2.read_abstract_interface((_MetadataWrapperService_Stub.collectionClass != null) ? _MetadataWrapperService_Stub.collectionClass : (_MetadataWrapperService_Stub.collectionClass = loadClass("java.util.Collection")));
                        }
                        catch (ApplicationException ex) {
                            inputStream = (InputStream)ex.getInputStream();
                            final String _id = inputStream.read_string();
                            if (_id.equals("IDL:com/jalrorio/oss/desktop/service/exception/DesktopServiceEx:1.0")) {
                                throw (DesktopServiceException)inputStream.read_value((_MetadataWrapperService_Stub.desktopServiceExceptionClass != null) ? _MetadataWrapperService_Stub.desktopServiceExceptionClass : (_MetadataWrapperService_Stub.desktopServiceExceptionClass = loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")));
                            }
                            else if (_id.equals("IDL:com/jalrorio/oss/desktop/service/_exception/DesktopServiceEx:1.0")) {
                                throw (DesktopServiceException)inputStream.read_value((_MetadataWrapperService_Stub.desktopServiceExceptionClass != null) ? _MetadataWrapperService_Stub.desktopServiceExceptionClass : (_MetadataWrapperService_Stub.desktopServiceExceptionClass = loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")));
                            }
                            else {
                                throw new UnexpectedException(_id);
                            }
                        }
                        catch (RemarshalException ex2) {}
                        finally {
                            ((ObjectImpl)this)._releaseReply(inputStream);
                        }
                    }
                    catch (SystemException ex3) {
                        throw Util.mapSystemException(ex3);
                    }
                    continue;
                }
                // A null servant sends control back to the top of the loop rather than failing.
                final ServantObject servantObject = ((ObjectImpl)this)._servant_preinvoke("getAllNasdaClassDefs", (_MetadataWrapperService_Stub.metadataWrapperServiceClass != null) ? _MetadataWrapperService_Stub.metadataWrapperServiceClass : (_MetadataWrapperService_Stub.metadataWrapperServiceClass = loadClass("com.jalrorio.oss.desktop.service.metadata.MetadataWrapperService")));
                if (servantObject == null) {
                    continue;
                }
                try {
                    final Collection result = (Collection)Util.copyObject(((MetadataWrapperService)servantObject.servant).getAllNasdaClassDefs(), ((ObjectImpl)this)._orb());
                    return result;
                }
                catch (Throwable t) {
                    // The copied throwable decides the outcome: DesktopServiceException is
                    // rethrown, and anything else is wrapped.
                    final Throwable exception = (Throwable)Util.copyObject(t, ((ObjectImpl)this)._orb());
                    if (exception instanceof DesktopServiceException) {
                        throw (DesktopServiceException)exception;
                    }
                    throw Util.wrapException(exception);
                }
                finally {
                    ((ObjectImpl)this)._servant_postinvoke(servantObject);
                }
            }
        }
        catch (TransactionRolledbackException ex4) {
            throw new EJBTransactionRolledbackException(null, ex4);
        }
        catch (RemoteException ex5) {
            throw new EJBException(ex5);
        }
    }
    
    /**
     * Same loop under the operation name "getNasdaAdaptationFactoryProvider". It returns an
     * AdaptationFactoryProvider instead of a Collection.
     */
    @Override
    public AdaptationFactoryProvider getNasdaAdaptationFactoryProvider() throws DesktopServiceException {
        try {
            // the call is retried after a remarshal request or when no local servant is available
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream inputStream = null;
                    try {
                        try {
                            final OutputStream request = (OutputStream)((ObjectImpl)this)._request("getNasdaAdaptationFactoryProvider", true);
                            final InputStream inputStream2 = inputStream = (InputStream)((ObjectImpl)this)._invoke(request);
                            // Decoded as an abstract interface with its own lazily cached class,
                            // so the Collection cache plays no part here.
                            return (AdaptationFactoryProvider)inputStream2.read_abstract_interface((_MetadataWrapperService_Stub.adaptationFactoryProviderClass != null) ? _MetadataWrapperService_Stub.adaptationFactoryProviderClass : (_MetadataWrapperService_Stub.adaptationFactoryProviderClass = loadClass("com.jalrorio.oss.nasda.access.irp.AdaptationFactoryProvider")));
                        }
                        catch (ApplicationException ex) {
                            inputStream = (InputStream)ex.getInputStream();
                            final String _id = inputStream.read_string();
                            if (_id.equals("IDL:com/jalrorio/oss/desktop/service/exception/DesktopServiceEx:1.0")) {
                                throw (DesktopServiceException)inputStream.read_value((_MetadataWrapperService_Stub.desktopServiceExceptionClass != null) ? _MetadataWrapperService_Stub.desktopServiceExceptionClass : (_MetadataWrapperService_Stub.desktopServiceExceptionClass = loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")));
                            }
                            else if (_id.equals("IDL:com/jalrorio/oss/desktop/service/_exception/DesktopServiceEx:1.0")) {
                                throw (DesktopServiceException)inputStream.read_value((_MetadataWrapperService_Stub.desktopServiceExceptionClass != null) ? _MetadataWrapperService_Stub.desktopServiceExceptionClass : (_MetadataWrapperService_Stub.desktopServiceExceptionClass = loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")));
                            }
                            else {
                                throw new UnexpectedException(_id);
                            }
                        }
                        catch (RemarshalException ex2) {}
                        finally {
                            ((ObjectImpl)this)._releaseReply(inputStream);
                        }
                    }
                    catch (SystemException ex3) {
                        throw Util.mapSystemException(ex3);
                    }
                    continue;
                }
                // The servant check still uses the MetadataWrapperService type, because the
                // operation is declared on that interface.
                final ServantObject servantObject = ((ObjectImpl)this)._servant_preinvoke("getNasdaAdaptationFactoryProvider", (_MetadataWrapperService_Stub.metadataWrapperServiceClass != null) ? _MetadataWrapperService_Stub.metadataWrapperServiceClass : (_MetadataWrapperService_Stub.metadataWrapperServiceClass = loadClass("com.jalrorio.oss.desktop.service.metadata.MetadataWrapperService")));
                if (servantObject == null) {
                    continue;
                }
                try {
                    // The servant's provider is copied through the ORB, as in the Collection
                    // operations.
                    final AdaptationFactoryProvider result = (AdaptationFactoryProvider)Util.copyObject(((MetadataWrapperService)servantObject.servant).getNasdaAdaptationFactoryProvider(), ((ObjectImpl)this)._orb());
                    return result;
                }
                catch (Throwable t) {
                    // The error handling matches the other four operations, so a change to the
                    // error mapping has to be made in all five.
                    final Throwable exception = (Throwable)Util.copyObject(t, ((ObjectImpl)this)._orb());
                    if (exception instanceof DesktopServiceException) {
                        throw (DesktopServiceException)exception;
                    }
                    throw Util.wrapException(exception);
                }
                finally {
                    ((ObjectImpl)this)._servant_postinvoke(servantObject);
                }
            }
        }
        catch (TransactionRolledbackException ex4) {
            throw new EJBTransactionRolledbackException(null, ex4);
        }
        catch (RemoteException ex5) {
            throw new EJBException(ex5);
        }
    }
    
    static {
        // Sets the single repository id that _ids copies.
        typeIds = new String[] { "RMI:com.jalrorio.oss.desktop.service.metadata.MetadataWrapperService:0000000000000000" };
    }
}
