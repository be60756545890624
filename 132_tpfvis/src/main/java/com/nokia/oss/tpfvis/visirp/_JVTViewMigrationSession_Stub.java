/*
 * Client-side RMI-IIOP stub for the view migration session: each business method forwards one call
 * either across the ORB or straight to a collocated servant, and returns the result or throws the
 * declared exception. On the remote path a method opens a request under a fixed operation name,
 * writes its arguments in parameter order, invokes it and reads the reply. A user-exception reply
 * is turned into the matching Java exception by its repository id. On the local path it asks the
 * ORB for the servant with _servant_preinvoke, copies arguments and results through Util so both
 * sides keep pass-by-value semantics, and pairs every successful preinvoke with
 * _servant_postinvoke. Most methods loop until the call completes because a remarshal request or a
 * missing local servant sends them back to the top, a few do the same by calling themselves, and
 * the static Class fields filled by class$ are shared by them all.
 */
package com.nokia.oss.tpfvis.visirp;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.oss.OssIllegalArgumentException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;
import javax.oss.OssIllegalStateException;
import javax.oss.OssResyncRequiredException;
import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.oss.EventPropertyDescriptor;
import javax.oss.JVTSessionRemoteBusiness;
import javax.ejb.Handle;
import java.util.Map;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.FinderException;
import javax.oss.OssUnsupportedOperationException;
import javax.oss.ManagedEntityValue;
import javax.oss.NamedQueryValue;
import javax.oss.UpdateProcedureValue;
import javax.ejb.CreateException;
import javax.oss.NamedQueryResponse;
import javax.oss.OssSetException;
import javax.oss.UpdateProcedureResponse;

/**
 * Proxy that a client holds in place of the session object. javax.rmi.CORBA.Stub supplies the
 * ObjectImpl plumbing (_request, _invoke, _releaseReply, _servant_preinvoke, _servant_postinvoke,
 * _orb) that every method here drives. The stub declares no instance fields of its own, so the
 * only mutable state it touches is the static Class cache shared by all instances.
 */
public class _JVTViewMigrationSession_Stub
    extends Stub
    implements JVTViewMigrationSession
{

    /**
     * Repository ids this object reports through _ids: the most derived interface first, then each
     * inherited interface. ObjectImpl answers type checks such as is_a from this list, so a
     * reference can be narrowed to any of the five types. The array is shared by every instance
     * and must not be handed out directly.
     */
    private static final String _type_ids[] = {
        "RMI:com.nokia.oss.tpfvis.visirp.JVTViewMigrationSession:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:com.nokia.oss.tpfvis.visirp.JVTViewSession:0000000000000000", "RMI:javax.oss.JVTSession:0000000000000000", "RMI:javax.oss.JVTSessionRemoteBusiness:0000000000000000"
    };
    /**
     * Cache of Class objects used as declared types when marshalling. Each field starts null and
     * is filled on first use by the pattern field != null ? field : (field = class$(name)), so a
     * name is normally resolved once per field. The fields are static and package-visible, so all
     * stub instances and all methods share them. Array fields use descriptor names such as
     * [Ljava.lang.String; and plain class fields use dotted names.
     */
    static java.lang.Class class$javax$ejb$EJBHome;
    static java.lang.Class class$javax$ejb$EJBObject;
    static java.lang.Class class$javax$ejb$RemoveException;
    static java.lang.Class class$javax$ejb$Handle;
    static java.lang.Class array$Ljava$lang$String;
    static java.lang.Class class$javax$oss$JVTSessionRemoteBusiness;
    static java.lang.Class class$com$nokia$oss$tpfvis$visirp$JVTViewSession;
    static java.lang.Class class$java$lang$String;
    static java.lang.Class class$javax$oss$EventPropertyDescriptor;
    static java.lang.Class class$javax$oss$OssIllegalArgumentException;
    static java.lang.Class class$javax$oss$ManagedEntityValue;
    static java.lang.Class class$javax$oss$UpdateProcedureValue;
    static java.lang.Class class$javax$oss$UpdateProcedureResponse;
    static java.lang.Class class$javax$oss$NamedQueryValue;
    static java.lang.Class class$javax$oss$NamedQueryResponse;
    static java.lang.Class class$com$nokia$oss$tpfvis$visirp$ViewItemValue;
    static java.lang.Class class$javax$ejb$CreateException;
    static java.lang.Class class$com$nokia$oss$tpfvis$visirp$ViewItemKey;
    static java.lang.Class class$com$nokia$oss$tpfvis$visirp$ViewItemValueIterator;
    static java.lang.Class class$javax$ejb$ObjectNotFoundException;
    static java.lang.Class array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey;
    static java.lang.Class array$Lcom$nokia$oss$tpfvis$visirp$ViewItemValue;
    static java.lang.Class class$javax$oss$OssUnsupportedOperationException;
    static java.lang.Class class$javax$ejb$FinderException;
    static java.lang.Class class$com$nokia$oss$tpfvis$visirp$ViewKey;
    static java.lang.Class class$javax$oss$OssResyncRequiredException;
    static java.lang.Class class$javax$oss$OssSetException;
    static java.lang.Class class$javax$oss$OssIllegalStateException;
    static java.lang.Class class$com$nokia$oss$tpfvis$visirp$FolderKey;
    static java.lang.Class class$java$util$Map;
    static java.lang.Class class$com$nokia$oss$tpfvis$visirp$JVTViewMigrationSession;

    /**
     * ObjectImpl calls _ids to learn which repository ids this reference supports.
     */
    public String[] _ids()
    {
        try {
            // The clone keeps callers from editing the shared table. For example, setting element
            // 0 of the returned five-element array to null leaves _type_ids unchanged for the next
            // caller. The surrounding catch only passes any throwable on through rethrow$.
            return (String[])_type_ids.clone();
        } catch(Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Views an argument array as Serializable so that the write_value(Serializable, Class)
     * overload is chosen at the call sites. Every Java array implements Serializable, so the cast
     * succeeds for any array, and a null argument passes through as null and is written as a null
     * value.
     */
    private Serializable cast_array(Object obj)
    {
        return (Serializable)obj;
    }

    /**
     * Resolves a class by name for the lazy Class fields. Array types need the descriptor form
     * with the trailing semicolon, for example [Lcom...ViewItemKey; rather than ViewItemKey[].
     */
    static java.lang.Class class$(String s)
    {
        try {
            return java.lang.Class.forName(s);
        }
        catch (ClassNotFoundException classNotFoundException) {
            // A missing class becomes an Error carrying the same message. Because it is unchecked,
            // none of the many call sites needs a throws clause for it, and it propagates out of
            // whichever stub method first needed that class.
            throw new NoClassDefFoundError(classNotFoundException.getMessage());
        }
    }

    /**
     * Sends keys and folderKey as the copyViewItemsByKeys operation and returns the ViewItemKey
     * array from the reply. Its body shows the full pattern the looping methods follow: a remote
     * round trip, a call on a local servant, or another pass of the loop.
     */
    public ViewItemKey[] copyViewItemsByKeys(ViewItemKey keys[], FolderKey folderKey)
        throws RemoteException, OssIllegalArgumentException
    {
        // The catch-all at the bottom hands any escaping throwable to rethrow$, which throws the
        // same object again. Declared exceptions, mapped RemoteExceptions and errors therefore
        // reach the caller exactly as they were thrown inside.
        try {
            // Each pass re-tests locality and ends only by returning or throwing. Two events start
            // another pass: the ORB asking for the request to be remarshalled, and
            // _servant_preinvoke returning null.
            while (true) {
                // Util.isLocal is true when this stub may call a servant in the same ORB. When it
                // is false the call goes over the wire, and the local block below is skipped
                // because that branch either returns, throws or continues.
                if (!Util.isLocal(this)) {
                    // in stays null until a reply stream exists. It is either the normal reply or
                    // the body of an application exception, and the finally releases whatever it
                    // holds at that point.
                    InputStream in = null;
                    try {
                        try {
                            // The true flag asks for a reply. The string is the operation name the
                            // receiving side dispatches on, so it must match the server exactly; a
                            // different spelling reaches a different operation or none.
                            OutputStream out = (OutputStream)((ObjectImpl) this)._request("copyViewItemsByKeys", true);
                            // Arguments are written in parameter order, each tagged with its
                            // declared Class. The server reads them back in the same order because
                            // the stream carries no names. The key array goes as one value of type
                            // ViewItemKey[], and a null array is written as a null value.
                            out.write_value(cast_array(keys), (array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey != null ? array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey : (array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey = class$("[Lcom.nokia.oss.tpfvis.visirp.ViewItemKey;"))));
                            out.write_value(folderKey, (class$com$nokia$oss$tpfvis$visirp$FolderKey != null ? class$com$nokia$oss$tpfvis$visirp$FolderKey : (class$com$nokia$oss$tpfvis$visirp$FolderKey = class$("com.nokia.oss.tpfvis.visirp.FolderKey"))));
                            in = (InputStream)((ObjectImpl) this)._invoke(out);
                            // The reply body holds only the return value. read_value with the
                            // array class rebuilds the ViewItemKey[] before the finally releases
                            // the stream, so the returned array no longer depends on it.
                            return (ViewItemKey[])in.read_value((array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey != null ? array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey : (array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey = class$("[Lcom.nokia.oss.tpfvis.visirp.ViewItemKey;"))));
                        }
                        catch(ApplicationException applicationException) {
                            in = (InputStream)applicationException.getInputStream();
                            // An application-exception reply begins with the repository id of the
                            // thrown exception. That id is compared with the ids of the declared
                            // exceptions before the exception body is read, since the body's
                            // layout depends on the type.
                            String id = in.read_string();
                            if(id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                                throw (OssIllegalArgumentException)in.read_value((class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))));
                            }
                            // Any id not declared for this operation becomes an
                            // UnexpectedException carrying the id as its message. That exception
                            // is a RemoteException, so it fits the throws clause.
                            throw new UnexpectedException(id);
                        }
                        catch(RemarshalException remarshalException) {
                            // the request has to be sent again
                            continue;
                        }
                    }
                    catch(SystemException systemException) {
                        // A CORBA system exception raised while marshalling, sending or reading is
                        // turned into its RMI counterpart by Util.mapSystemException. The result
                        // is thrown here. This catch also covers failures while the
                        // ApplicationException handler reads the id, since that handler sits in
                        // the inner try.
                        throw Util.mapSystemException(systemException);
                    }
                    finally {
                        ((ObjectImpl) this)._releaseReply(in);
                    }
                }
                // Asks the ORB for the collocated servant and requires it to be a JVTViewSession,
                // the type the call below casts to. A null result means the servant is not local
                // or has moved.
                ServantObject servantObject = ((ObjectImpl) this)._servant_preinvoke("copyViewItemsByKeys", (class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession"))));
                // Going back to the top re-runs Util.isLocal, so a servant that is no longer
                // collocated is reached through the remote branch on the next pass.
                if (servantObject == null) {
                    continue;
                }
                try {
                    // Both arguments are copied in one copyObjects call, so an object shared
                    // between them stays shared in the copies, just as a remote call would deliver
                    // them. The servant can then change its copies without touching the caller's
                    // array or folder key.
                    Object copies[] = Util.copyObjects(new Object[] {
                        keys, folderKey
                    }, ((ObjectImpl) this)._orb());
                    ViewItemKey keysCopy[] = (ViewItemKey[])copies[0];
                    FolderKey folderKeyCopy = (FolderKey)copies[1];
                    // The result is copied as well, so the caller does not receive the object the
                    // servant built and may still hold.
                    return (ViewItemKey[])Util.copyObject(((JVTViewSession) servantObject.servant).copyViewItemsByKeys(keysCopy, folderKeyCopy), ((ObjectImpl) this)._orb());
                }
                catch(Throwable throwable) {
                    // The thrown object is copied first, and only the copy is tested and rethrown.
                    // The servant's exception instance stays on the servant side, as it would
                    // after a remote call.
                    Throwable throwableCopy = (Throwable)Util.copyObject(throwable, ((ObjectImpl) this)._orb());
                    if(throwableCopy instanceof OssIllegalArgumentException)
                        throw (OssIllegalArgumentException)throwableCopy;
                    // Anything other than the declared OssIllegalArgumentException goes through
                    // Util.wrapException, which produces the client-side exception RMI defines for
                    // an undeclared throwable from an implementation.
                    throw Util.wrapException(throwableCopy);
                }
                finally {
                    ((ObjectImpl) this)._servant_postinvoke(servantObject);
                }
            }
        }
        catch(Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Sends one ViewItemValue and returns the ViewItemKey from the reply. It has the same loop,
     * remote branch and local branch as copyViewItemsByKeys.
     */
    public ViewItemKey createViewItemByValue(ViewItemValue value)
        throws RemoteException, OssIllegalArgumentException
    {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream in = null;
                    try {
                        try {
                            // The operation name carries a suffix for the parameter type because
                            // createViewItemByValue is overloaded in this class. The one-argument
                            // form and the form with a String need distinct names on the wire, and
                            // the server dispatches on them.
                            OutputStream out = (OutputStream)((ObjectImpl) this)._request("createViewItemByValue__com_nokia_oss_tpfvis_visirp_ViewItemValue", true);
                            out.write_value(value, (class$com$nokia$oss$tpfvis$visirp$ViewItemValue != null ? class$com$nokia$oss$tpfvis$visirp$ViewItemValue : (class$com$nokia$oss$tpfvis$visirp$ViewItemValue = class$("com.nokia.oss.tpfvis.visirp.ViewItemValue"))));
                            in = (InputStream)((ObjectImpl) this)._invoke(out);
                            return (ViewItemKey)in.read_value((class$com$nokia$oss$tpfvis$visirp$ViewItemKey != null ? class$com$nokia$oss$tpfvis$visirp$ViewItemKey : (class$com$nokia$oss$tpfvis$visirp$ViewItemKey = class$("com.nokia.oss.tpfvis.visirp.ViewItemKey"))));
                        }
                        catch(ApplicationException applicationException) {
                            in = (InputStream)applicationException.getInputStream();
                            String id = in.read_string();
                            if(id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                                throw (OssIllegalArgumentException)in.read_value((class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))));
                            }
                            throw new UnexpectedException(id);
                        }
                        catch(RemarshalException remarshalException) {
                            // the request has to be sent again
                            continue;
                        }
                    }
                    catch(SystemException systemException) {
                        throw Util.mapSystemException(systemException);
                    }
                    finally {
                        ((ObjectImpl) this)._releaseReply(in);
                    }
                }
                // The same suffixed name goes to _servant_preinvoke as to _request, so both paths
                // name the overload the same way.
                ServantObject servantObject = ((ObjectImpl) this)._servant_preinvoke("createViewItemByValue__com_nokia_oss_tpfvis_visirp_ViewItemValue", (class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession"))));
                if (servantObject == null) {
                    continue;
                }
                try {
                    // With a single argument there is no sharing between arguments to preserve, so
                    // copyObject is enough.
                    ViewItemValue valueCopy = (ViewItemValue)Util.copyObject(value, ((ObjectImpl) this)._orb());
                    return (ViewItemKey)Util.copyObject(((JVTViewSession) servantObject.servant).createViewItemByValue(valueCopy), ((ObjectImpl) this)._orb());
                }
                catch(Throwable throwable) {
                    Throwable throwableCopy = (Throwable)Util.copyObject(throwable, ((ObjectImpl) this)._orb());
                    if(throwableCopy instanceof OssIllegalArgumentException)
                        throw (OssIllegalArgumentException)throwableCopy;
                    throw Util.wrapException(throwableCopy);
                }
                finally {
                    ((ObjectImpl) this)._servant_postinvoke(servantObject);
                }
            }
        }
        catch(Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Overload of createViewItemByValue that also takes a String. It is sent under its own
     * suffixed name and otherwise follows the one-argument form.
     */
    public ViewItemKey createViewItemByValue(ViewItemValue value, String stringArg)
        throws OssIllegalArgumentException, RemoteException
    {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream in = null;
                    try {
                        try {
                            // The extra __CORBA_WStringValue part of the name stands for the
                            // String parameter. It keeps this overload apart from the one-argument
                            // name above.
                            OutputStream out = (OutputStream)((ObjectImpl) this)._request("createViewItemByValue__com_nokia_oss_tpfvis_visirp_ViewItemValue__CORBA_WStringValue", true);
                            out.write_value(value, (class$com$nokia$oss$tpfvis$visirp$ViewItemValue != null ? class$com$nokia$oss$tpfvis$visirp$ViewItemValue : (class$com$nokia$oss$tpfvis$visirp$ViewItemValue = class$("com.nokia.oss.tpfvis.visirp.ViewItemValue"))));
                            // The String is written as a value of class String after value, in
                            // parameter order. Written this way, null goes as a null value.
                            out.write_value(stringArg, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))));
                            in = (InputStream)((ObjectImpl) this)._invoke(out);
                            return (ViewItemKey)in.read_value((class$com$nokia$oss$tpfvis$visirp$ViewItemKey != null ? class$com$nokia$oss$tpfvis$visirp$ViewItemKey : (class$com$nokia$oss$tpfvis$visirp$ViewItemKey = class$("com.nokia.oss.tpfvis.visirp.ViewItemKey"))));
                        }
                        catch(ApplicationException applicationException) {
                            in = (InputStream)applicationException.getInputStream();
                            String id = in.read_string();
                            if(id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                                throw (OssIllegalArgumentException)in.read_value((class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))));
                            }
                            throw new UnexpectedException(id);
                        }
                        catch(RemarshalException remarshalException) {
                            // the request has to be sent again
                            continue;
                        }
                    }
                    catch(SystemException systemException) {
                        throw Util.mapSystemException(systemException);
                    }
                    finally {
                        ((ObjectImpl) this)._releaseReply(in);
                    }
                }
                ServantObject servantObject = ((ObjectImpl) this)._servant_preinvoke("createViewItemByValue__com_nokia_oss_tpfvis_visirp_ViewItemValue__CORBA_WStringValue", (class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession"))));
                if (servantObject == null) {
                    continue;
                }
                try {
                    // value and stringArg are copied together, so any sharing between them is kept
                    // in the copies the servant receives.
                    Object copies[] = Util.copyObjects(new Object[] {
                        value, stringArg
                    }, ((ObjectImpl) this)._orb());
                    ViewItemValue valueCopy = (ViewItemValue)copies[0];
                    String stringArgCopy = (String)copies[1];
                    return (ViewItemKey)Util.copyObject(((JVTViewSession) servantObject.servant).createViewItemByValue(valueCopy, stringArgCopy), ((ObjectImpl) this)._orb());
                }
                catch(Throwable throwable) {
                    Throwable throwableCopy = (Throwable)Util.copyObject(throwable, ((ObjectImpl) this)._orb());
                    if(throwableCopy instanceof OssIllegalArgumentException)
                        throw (OssIllegalArgumentException)throwableCopy;
                    throw Util.wrapException(throwableCopy);
                }
                finally {
                    ((ObjectImpl) this)._servant_postinvoke(servantObject);
                }
            }
        }
        catch(Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

	/**
	 * Sends the keys as the deleteViewItemsByKeys operation. The operation returns nothing, so
	 * success is simply a normal reply, while the state and argument exceptions come back as user
	 * exceptions.
	 */
	public void deleteViewItemsByKeys(ViewItemKey devItemkeys[])
		throws RemoteException, OssIllegalStateException, OssIllegalArgumentException
	{
		try
		{
		do
		{
			if(!Util.isLocal(this))
			{
				InputStream istr = null;
				try
				{
					try
					{
						// The suffix encodes the single ViewItemKey[] parameter and separates this
						// overload from the one that also takes a String.
						OutputStream ostr = (OutputStream)_request("deleteViewItemsByKeys__org_omg_boxedRMI_com_nokia_oss_tpfvis_visirp_seq1_ViewItemKey", true);
						ostr.write_value(cast_array(devItemkeys), (array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey != null ? array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey : (array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey = class$("[Lcom.nokia.oss.tpfvis.visirp.ViewItemKey;"))));
						// The reply stream from _invoke is not kept because a void operation has
						// nothing to read. istr therefore stays null on success, and that null is
						// what the finally passes to _releaseReply.
						_invoke(ostr);
						return;
					}
					catch(ApplicationException ex)
					{
						istr = (InputStream)ex.getInputStream();
						String id = istr.read_string();
						// Two user exceptions are declared, so the id is tested against each. An
						// id can equal only one string, so the order of the tests does not change
						// the outcome. For example, a reply id of
						// IDL:javax/oss/OssIllegalStateEx:1.0 matches the first test, and the
						// state exception body is read and thrown.
						if(id.equals("IDL:javax/oss/OssIllegalStateEx:1.0"))
							throw (OssIllegalStateException)istr.read_value((class$javax$oss$OssIllegalStateException != null ? class$javax$oss$OssIllegalStateException : (class$javax$oss$OssIllegalStateException = class$("javax.oss.OssIllegalStateException"))));
						if(id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
							throw (OssIllegalArgumentException)istr.read_value((class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))));
						throw new UnexpectedException(id);
					}
					catch(RemarshalException ignoredException) { continue; }
				}
				catch(SystemException ex)
				{
					throw Util.mapSystemException(ex);
				}
				finally
				{
					_releaseReply(istr);
				}
			}
			// The servant must be a JVTViewSession, the type the call below casts to. Without the
			// null test the cast would fail on a missing servant.
			ServantObject sobj = _servant_preinvoke("deleteViewItemsByKeys__org_omg_boxedRMI_com_nokia_oss_tpfvis_visirp_seq1_ViewItemKey", (class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession"))));
			// no local servant available: retry from the start
			if(sobj != null)
				try
				{
					// A single argument only needs copyObject. The servant receives the copied
					// array, not the caller's.
					ViewItemKey vikCopy[] = (ViewItemKey[])Util.copyObject(devItemkeys, _orb());
					((JVTViewSession)sobj.servant).deleteViewItemsByKeys(vikCopy);
					return;
				}
				catch(Throwable ex)
				{
					Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
					// The copied exception is matched first against the state exception and then
					// against the argument exception, and anything else is wrapped. The local path
					// thus throws the same two declared types the remote path can.
					if(exCopy instanceof OssIllegalStateException)
					{
						throw (OssIllegalStateException)exCopy;
					} else
					if(exCopy instanceof OssIllegalArgumentException)
					{
						throw (OssIllegalArgumentException)exCopy;
					} else
					{
						throw Util.wrapException(exCopy);
					}
				}
				finally
				{
					_servant_postinvoke(sobj);
				}
		} while(true);
		}
		catch(Throwable undeclared$)
		{
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Overload of deleteViewItemsByKeys that adds a String, userKey. Both parameter types are
	 * encoded in its operation name.
	 */
	public void deleteViewItemsByKeys(ViewItemKey devItemkeys[], String userKey)
		throws RemoteException, OssIllegalStateException, OssIllegalArgumentException
	{
		try
		{
		do
		{
			if(!Util.isLocal(this))
			{
				InputStream istr = null;
				try
				{
					try
					{
						// The __CORBA_WStringValue part of the name accounts for userKey and keeps
						// this overload apart from the one-argument form.
						OutputStream ostr = (OutputStream)_request("deleteViewItemsByKeys__org_omg_boxedRMI_com_nokia_oss_tpfvis_visirp_seq1_ViewItemKey__CORBA_WStringValue", true);
						ostr.write_value(cast_array(devItemkeys), (array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey != null ? array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey : (array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey = class$("[Lcom.nokia.oss.tpfvis.visirp.ViewItemKey;"))));
						// userKey follows the key array, the order in which the server reads them.
						ostr.write_value(userKey, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))));
						_invoke(ostr);
						return;
					}
					catch(ApplicationException ex)
					{
						istr = (InputStream)ex.getInputStream();
						String id = istr.read_string();
						if(id.equals("IDL:javax/oss/OssIllegalStateEx:1.0"))
							throw (OssIllegalStateException)istr.read_value((class$javax$oss$OssIllegalStateException != null ? class$javax$oss$OssIllegalStateException : (class$javax$oss$OssIllegalStateException = class$("javax.oss.OssIllegalStateException"))));
						if(id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
							throw (OssIllegalArgumentException)istr.read_value((class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))));
						throw new UnexpectedException(id);
					}
					catch(RemarshalException ignoredException) { continue; }
				}
				catch(SystemException ex)
				{
					throw Util.mapSystemException(ex);
				}
				finally
				{
					_releaseReply(istr);
				}
			}
			ServantObject sobj = _servant_preinvoke("deleteViewItemsByKeys__org_omg_boxedRMI_com_nokia_oss_tpfvis_visirp_seq1_ViewItemKey__CORBA_WStringValue", (class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession"))));
			// no local servant available: retry from the start
			if(sobj != null)
				try
				{
					// The keys and userKey are copied as one set, so any sharing between them is
					// preserved.
					Object arrObjCopy[] = Util.copyObjects(new Object[] {devItemkeys, userKey}, _orb());
					ViewItemKey vikCopy[] = (ViewItemKey[])arrObjCopy[0];
					String userKeyCopy = (String)arrObjCopy[1];
					((JVTViewSession)sobj.servant).deleteViewItemsByKeys(vikCopy, userKeyCopy);
					return;
				}
				catch(Throwable ex)
				{
					Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
					if(exCopy instanceof OssIllegalStateException)
					{
						throw (OssIllegalStateException)exCopy;
					} else
					if(exCopy instanceof OssIllegalArgumentException)
					{
						throw (OssIllegalArgumentException)exCopy;
					} else
					{
						throw Util.wrapException(exCopy);
					}
				}
				finally
				{
					_servant_postinvoke(sobj);
				}
		} while(true);
		}
		catch(Throwable undeclared$)
		{
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Sends a ViewKey, a sync point id, an examiner id and an image type as
	 * getBackgroundUrlByViewKey and returns the String from the reply. Two user exceptions are
	 * declared.
	 */
	public String getBackgroundUrlByViewKey(ViewKey vk, long syncPointId, String examinerId, short imageType)
		throws OssIllegalArgumentException, OssResyncRequiredException, RemoteException
	{
		try
		{
		do
		{
			if(!Util.isLocal(this))
			{
				InputStream istr = null;
				try
				{
					try
					{
						OutputStream ostr = (OutputStream)_request("getBackgroundUrlByViewKey", true);
						ostr.write_value(vk, (class$com$nokia$oss$tpfvis$visirp$ViewKey != null ? class$com$nokia$oss$tpfvis$visirp$ViewKey : (class$com$nokia$oss$tpfvis$visirp$ViewKey = class$("com.nokia.oss.tpfvis.visirp.ViewKey"))));
						// The Java long is written as an IDL long long of eight bytes. The stream
						// carries no names, so the server must read in exactly this order: ViewKey
						// value, long long, String value, short. Swapping two writes would misread
						// every field after them.
						ostr.write_longlong(syncPointId);
						ostr.write_value(examinerId, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))));
						// imageType goes as a 16-bit IDL short, which maps one to one to a Java
						// short.
						ostr.write_short(imageType);
						istr = (InputStream)_invoke(ostr);
						// The String result is read as a value, so a null return from the server
						// arrives as null.
						String s2 = (String)istr.read_value((class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))));
						return s2;
					}
					catch(ApplicationException ex)
					{
						istr = (InputStream)ex.getInputStream();
						String id = istr.read_string();
						if(id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
							throw (OssIllegalArgumentException)istr.read_value((class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))));
						// OssResyncRequiredException is the second declared exception. An id
						// matching neither of the two becomes an UnexpectedException.
						if(id.equals("IDL:javax/oss/OssResyncRequiredEx:1.0"))
							throw (OssResyncRequiredException)istr.read_value((class$javax$oss$OssResyncRequiredException != null ? class$javax$oss$OssResyncRequiredException : (class$javax$oss$OssResyncRequiredException = class$("javax.oss.OssResyncRequiredException"))));
						throw new UnexpectedException(id);
					}
					catch(RemarshalException ignoredException) { continue; }
				}
				catch(SystemException ex)
				{
					throw Util.mapSystemException(ex);
				}
				finally
				{
					_releaseReply(istr);
				}
			}
			ServantObject sobj = _servant_preinvoke("getBackgroundUrlByViewKey", (class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession"))));
			// no local servant available: retry from the start
			if(sobj != null)
				try
				{
					// Only the two object arguments go through copyObjects. syncPointId and
					// imageType are primitives and are already passed by value.
					Object arrObjCopy[] = Util.copyObjects(new Object[] {vk, examinerId}, _orb());
					ViewKey vkCopy = (ViewKey)arrObjCopy[0];
					String examinerIdCopy = (String)arrObjCopy[1];
					// The servant's String is returned as it is; only the arguments were copied on
					// the way in.
					return ((JVTViewSession)sobj.servant).getBackgroundUrlByViewKey(vkCopy, syncPointId, examinerIdCopy, imageType);
				}
				catch(Throwable ex)
				{
					Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
					if(exCopy instanceof OssIllegalArgumentException)
					{
						throw (OssIllegalArgumentException)exCopy;
					} else
					if(exCopy instanceof OssResyncRequiredException)
					{
						throw (OssResyncRequiredException)exCopy;
					} else
					{
						throw Util.wrapException(exCopy);
					}
				}
				finally
				{
					_servant_postinvoke(sobj);
				}
		} while(true);
		}
		catch(Throwable undeclared$)
		{
			throw rethrow$(undeclared$);
		}
	}

    /**
     * Returns the EJB home through the EJBHome attribute read. No user exceptions are declared, so
     * only RemoteException and unchecked throwables can leave.
     */
    public EJBHome getEJBHome()
            throws RemoteException
    {
        try {
            // retried when the ORB asks for remarshalling or no local servant is available
            while (true) {
                if (!Util.isLocal(this)) {
                    org.omg.CORBA.portable.InputStream in = null;
                    try {
                        // Attribute reads use the _get_ prefix, here _get_EJBHome, and send no
                        // arguments, so the request is invoked as soon as it is created.
                        try {
                            in = _invoke(_request("_get_EJBHome", true));
                            // read_Object with the EJBHome class reads an object reference and
                            // returns it as an instance of that class, instead of reading a value.
                            EJBHome home = (EJBHome)in.read_Object(class$javax$ejb$EJBHome != null ? class$javax$ejb$EJBHome : (class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome")));
                            return home;
                        } catch (ApplicationException ex) {
                            in = ex.getInputStream();
                            // The id is read only to become the message of the
                            // UnexpectedException, since no user exception is declared for this
                            // read.
                            String _id = in.read_string();
                            throw new UnexpectedException(_id);
                        } catch (RemarshalException _exception) {
                            continue;
                        }
                    } catch (SystemException ex) {
                        throw Util.mapSystemException(ex);
                    } finally {
                        _releaseReply(in);
                    }
                } else {
                    // Here the local path sits in an else branch. A null servant still loops back
                    // to the locality test, so the effect matches copyViewItemsByKeys. EJBObject
                    // is the expected type because getEJBHome is declared there.
                    ServantObject _so = _servant_preinvoke("_get_EJBHome", class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
                    if (_so == null) {
                        continue;
                    }
                    try {
                        // The home reference is passed through copyObject before it is returned,
                        // so the caller holds what Util produces for it rather than the servant's
                        // own object.
                        return (EJBHome)Util.copyObject(((EJBObject)_so.servant).getEJBHome(), _orb());
                    } catch (Throwable ex) {
                        Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                        throw Util.wrapException(exCopy);
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Reads the entityTypes attribute as a String array, with no arguments and no user exceptions.
     */
    public String[] getEntityTypes()
            throws RemoteException
    {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream in = null;
                    try {
                        try {
                            in = (InputStream)_invoke(_request("_get_entityTypes", true));
                            // The array arrives as a value of type String[]. A null array sent by
                            // the server is returned as null.
                            String[] types = (String[])in.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                            return types;
                        } catch (ApplicationException ex) {
                            in = (InputStream)ex.getInputStream();
                            String _id = in.read_string();
                            throw new UnexpectedException(_id);
                        } catch (RemarshalException _exception) {
                            continue;
                        }
                    } catch (SystemException ex) {
                        throw Util.mapSystemException(ex);
                    } finally {
                        _releaseReply(in);
                    }
                } else {
                    // The servant must be a JVTViewSession for this attribute.
                    ServantObject _so = _servant_preinvoke("_get_entityTypes", class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession")));
                    if (_so == null) {
                        continue;
                    }
                    try {
                        // The returned array is copied, so a caller that edits it leaves the
                        // servant's array unchanged.
                        return (String[])Util.copyObject(((JVTViewSession)_so.servant).getEntityTypes(), _orb());
                    } catch (Throwable ex) {
                        Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                        throw Util.wrapException(exCopy);
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Asks for the EventPropertyDescriptor of one event type and returns it.
     * OssIllegalArgumentException is the only declared user exception.
     */
    public EventPropertyDescriptor getEventDescriptor(String eventType)
            throws OssIllegalArgumentException, RemoteException
    {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream in = null;
                    try {
                        try {
                            OutputStream out = (OutputStream)_request("getEventDescriptor", true);
                            // eventType is the only argument and is written as a String value.
                            out.write_value(eventType, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                            in = (InputStream)_invoke(out);
                            EventPropertyDescriptor descriptor = (EventPropertyDescriptor)in.read_value(class$javax$oss$EventPropertyDescriptor != null ? class$javax$oss$EventPropertyDescriptor : (class$javax$oss$EventPropertyDescriptor = class$("javax.oss.EventPropertyDescriptor")));
                            return descriptor;
                        } catch (ApplicationException ex) {
                            in = (InputStream)ex.getInputStream();
                            String _id = in.read_string();
                            if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) throw (OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                            throw new UnexpectedException(_id);
                        } catch (RemarshalException _exception) {
                            continue;
                        }
                    } catch (SystemException ex) {
                        throw Util.mapSystemException(ex);
                    } finally {
                        _releaseReply(in);
                    }
                } else {
                    // Here the expected servant type is JVTSessionRemoteBusiness, the interface
                    // the cast below relies on, not JVTViewSession.
                    ServantObject _so = _servant_preinvoke("getEventDescriptor", class$javax$oss$JVTSessionRemoteBusiness != null ? class$javax$oss$JVTSessionRemoteBusiness : (class$javax$oss$JVTSessionRemoteBusiness = class$("javax.oss.JVTSessionRemoteBusiness")));
                    if (_so == null) {
                        continue;
                    }
                    try {
                        // eventType reaches the servant without a copy, and the descriptor coming
                        // back is copied before it is returned.
                        return (EventPropertyDescriptor)Util.copyObject(((JVTSessionRemoteBusiness)_so.servant).getEventDescriptor(eventType), _orb());
                    } catch (Throwable ex) {
                        Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                        if (exCopy instanceof OssIllegalArgumentException)
                            throw (OssIllegalArgumentException)exCopy;
                        throw Util.wrapException(exCopy);
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Reads the eventTypes attribute as a String array. Its structure matches getEntityTypes,
     * including the JVTViewSession servant type.
     */
    public String[] getEventTypes()
            throws RemoteException
    {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream in = null;
                    try {
                        try {
                            in = (InputStream)_invoke(_request("_get_eventTypes", true));
                            String[] types = (String[])in.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                            return types;
                        } catch (ApplicationException ex) {
                            in = (InputStream)ex.getInputStream();
                            String _id = in.read_string();
                            throw new UnexpectedException(_id);
                        } catch (RemarshalException _exception) {
                            continue;
                        }
                    } catch (SystemException ex) {
                        throw Util.mapSystemException(ex);
                    } finally {
                        _releaseReply(in);
                    }
                } else {
                    ServantObject _so = _servant_preinvoke("_get_eventTypes", class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession")));
                    if (_so == null) {
                        continue;
                    }
                    try {
                        return (String[])Util.copyObject(((JVTViewSession)_so.servant).getEventTypes(), _orb());
                    } catch (Throwable ex) {
                        Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                        throw Util.wrapException(exCopy);
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

	/**
	 * Returns the EJB Handle through the _get_handle attribute read, with no user exceptions
	 * declared.
	 */
	public Handle getHandle() throws RemoteException {
		try {
			// Retries after a remarshal, or when no local servant is available
			while (true) {
				if (!Util.isLocal(this)) {
					org.omg.CORBA_2_3.portable.InputStream _input = null;
					try {

						// _get_handle takes no arguments, so the request stream is invoked
						// unchanged.
						org.omg.CORBA.portable.OutputStream _output = this._request("_get_handle", true);

						_input = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_output);

						// Handle is read with read_abstract_interface, which accepts either an
						// object reference or a value on the wire and returns whichever the server
						// sent.
						javax.ejb.Handle _result = (javax.ejb.Handle) _input.read_abstract_interface(class$javax$ejb$Handle != null ? class$javax$ejb$Handle : (class$javax$ejb$Handle = class$("javax.ejb.Handle")));
						return _result;
					}
					catch (org.omg.CORBA.portable.RemarshalException _exception) {
						continue;
					}
					catch (org.omg.CORBA.portable.ApplicationException _exception) {
						// A system exception thrown while reading the id would not be caught by
						// the sibling SystemException clause below, because catch clauses of one
						// try do not guard one another. This inner try maps it here instead.
						try {
							_input = (org.omg.CORBA_2_3.portable.InputStream) _exception.getInputStream();
							String _exception_id = _input.read_string();
							throw new java.rmi.UnexpectedException(_exception_id);
						} catch (org.omg.CORBA.SystemException _sysExcap) {
							throw Util.mapSystemException(_sysExcap);
						}
					}
					catch (org.omg.CORBA.SystemException _sysExcap) {
						throw Util.mapSystemException(_sysExcap);
					} finally {
						this._releaseReply(_input);
					}
				}
				else {

					// EJBObject is the expected servant type because getHandle belongs to that
					// interface.
					ServantObject _so = this._servant_preinvoke("_get_handle", class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
					// Without a servant the rest of this pass is skipped, and the loop tests
					// locality again.
					if (_so == null) continue;
					try {

						EJBObject _servant = (EJBObject) _so.servant;
						// The handle is copied before it leaves, so the caller does not share the
						// servant's instance.
						javax.ejb.Handle result = (javax.ejb.Handle) Util.copyObject(_servant.getHandle(), this._orb());
						return (javax.ejb.Handle) result;
					}
					catch (Throwable _exception) {

						// No exception besides RemoteException is declared, so every throwable is
						// copied and then wrapped.
						throw Util.wrapException( (Throwable) Util.copyObject(_exception, this._orb()) );

					}
					finally {

						this._servant_postinvoke(_so);

					}
				}
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Reads the managedEntityTypes attribute as a String array, structured like getHandle with its
	 * own nested mapping of system exceptions.
	 */
	public String[] getManagedEntityTypes() throws RemoteException {
		try {
			while (true) {
				if (!Util.isLocal(this)) {
					org.omg.CORBA_2_3.portable.InputStream _input = null;
					try {

						org.omg.CORBA.portable.OutputStream _output = this._request("_get_managedEntityTypes", true);

						_input = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_output);

						String[] _result = (String[]) _input.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
						return _result;
					}
					catch (org.omg.CORBA.portable.RemarshalException _exception) {
						continue;
					}
					catch (org.omg.CORBA.portable.ApplicationException _exception) {
						try {
							_input = (org.omg.CORBA_2_3.portable.InputStream) _exception.getInputStream();
							String _exception_id = _input.read_string();
							throw new java.rmi.UnexpectedException(_exception_id);
						} catch (org.omg.CORBA.SystemException _sysExcap) {
							throw Util.mapSystemException(_sysExcap);
						}
					}
					catch (org.omg.CORBA.SystemException _sysExcap) {
						throw Util.mapSystemException(_sysExcap);
					} finally {
						this._releaseReply(_input);
					}
				}
				else {

					// The servant must be a JVTSessionRemoteBusiness for this attribute, not a
					// JVTViewSession.
					ServantObject _so = this._servant_preinvoke("_get_managedEntityTypes", class$javax$oss$JVTSessionRemoteBusiness != null ? class$javax$oss$JVTSessionRemoteBusiness : (class$javax$oss$JVTSessionRemoteBusiness = class$("javax.oss.JVTSessionRemoteBusiness")));
					if (_so == null) continue;
					try {

						JVTSessionRemoteBusiness _servant = (JVTSessionRemoteBusiness) _so.servant;
						String[] result = (String[]) Util.copyObject(_servant.getManagedEntityTypes(), this._orb());
						return (String[]) result;
					}
					catch (Throwable _exception) {

						throw Util.wrapException( (Throwable) Util.copyObject(_exception, this._orb()) );

					}
					finally {

						this._servant_postinvoke(_so);

					}
				}
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Reads the namedQueryTypes attribute as a String array.
	 */
	public String[] getNamedQueryTypes() throws RemoteException {
		try {
			while (true) {
				if (!Util.isLocal(this)) {
					org.omg.CORBA_2_3.portable.InputStream _input = null;
					try {

						org.omg.CORBA.portable.OutputStream _output = this._request("_get_namedQueryTypes", true);

						_input = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_output);

						String[] _result = (String[]) _input.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
						return _result;
					}
					catch (org.omg.CORBA.portable.RemarshalException _exception) {
						continue;
					}
					catch (org.omg.CORBA.portable.ApplicationException _exception) {
						try {
							_input = (org.omg.CORBA_2_3.portable.InputStream) _exception.getInputStream();
							String _exception_id = _input.read_string();
							throw new java.rmi.UnexpectedException(_exception_id);
						} catch (org.omg.CORBA.SystemException _sysExcap) {
							throw Util.mapSystemException(_sysExcap);
						}
					}
					catch (org.omg.CORBA.SystemException _sysExcap) {
						throw Util.mapSystemException(_sysExcap);
					} finally {
						this._releaseReply(_input);
					}
				}
				else {

					// For this attribute the local servant is cast to JVTViewSession.
					ServantObject _so = this._servant_preinvoke("_get_namedQueryTypes", class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession")));
					if (_so == null) continue;
					try {

						JVTViewSession _servant = (JVTViewSession) _so.servant;
						String[] result = (String[]) Util.copyObject(_servant.getNamedQueryTypes(), this._orb());
						return (String[]) result;
					}
					catch (Throwable _exception) {

						throw Util.wrapException( (Throwable) Util.copyObject(_exception, this._orb()) );

					}
					finally {

						this._servant_postinvoke(_so);

					}
				}
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Returns the primary key as a plain Object, read through the _get_primaryKey attribute.
	 */
	public Object getPrimaryKey() throws RemoteException {
		try {
			while (true) {
				if (!Util.isLocal(this)) {
					// The base CORBA stream types are enough here because Util.readAny takes the
					// base InputStream and no value-reading methods are used.
					org.omg.CORBA.portable.InputStream _input = null;
					try {

						org.omg.CORBA.portable.OutputStream _output = this._request("_get_primaryKey", true);

						_input = _invoke(_output);

						// An Object result travels as a CORBA any. Util.readAny reads the type
						// code and then the value it describes, so the reply decides the concrete
						// type of the key.
						java.lang.Object _result = (java.lang.Object) Util.readAny(_input);
						return _result;
					}
					catch (org.omg.CORBA.portable.RemarshalException _exception) {
						continue;
					}
					catch (org.omg.CORBA.portable.ApplicationException _exception) {
						try {
							_input = _exception.getInputStream();
							String _exception_id = _input.read_string();
							throw new java.rmi.UnexpectedException(_exception_id);
						} catch (org.omg.CORBA.SystemException _sysExcap) {
							throw Util.mapSystemException(_sysExcap);
						}
					}
					catch (org.omg.CORBA.SystemException _sysExcap) {
						throw Util.mapSystemException(_sysExcap);
					} finally {
						this._releaseReply(_input);
					}
				}
				else {

					// EJBObject is the expected servant type because getPrimaryKey belongs to that
					// interface.
					ServantObject _so = this._servant_preinvoke("_get_primaryKey", class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
					if (_so == null) continue;
					try {

						EJBObject _servant = (EJBObject) _so.servant;
						java.lang.Object result = (java.lang.Object) Util.copyObject(_servant.getPrimaryKey(), this._orb());
						return (java.lang.Object) result;
					}
					catch (Throwable _exception) {

						throw Util.wrapException( (Throwable) Util.copyObject(_exception, this._orb()) );

					}
					finally {

						this._servant_postinvoke(_so);

					}
				}
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Reads the rootFolderKey attribute and returns it as a FolderKey.
	 */
	public FolderKey getRootFolderKey() throws RemoteException {
		try {
			while (true) {
				if (!Util.isLocal(this)) {
					org.omg.CORBA_2_3.portable.InputStream _input = null;
					try {

						org.omg.CORBA.portable.OutputStream _output = this._request("_get_rootFolderKey", true);

						_input = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_output);

						// The key arrives as a value of class FolderKey, so the caller gets its
						// own instance.
						com.nokia.oss.tpfvis.visirp.FolderKey _result = (com.nokia.oss.tpfvis.visirp.FolderKey) _input.read_value(class$com$nokia$oss$tpfvis$visirp$FolderKey != null ? class$com$nokia$oss$tpfvis$visirp$FolderKey : (class$com$nokia$oss$tpfvis$visirp$FolderKey = class$("com.nokia.oss.tpfvis.visirp.FolderKey")));
						return _result;
					}
					catch (org.omg.CORBA.portable.RemarshalException _exception) {
						continue;
					}
					catch (org.omg.CORBA.portable.ApplicationException _exception) {
						try {
							_input = (org.omg.CORBA_2_3.portable.InputStream) _exception.getInputStream();
							String _exception_id = _input.read_string();
							throw new java.rmi.UnexpectedException(_exception_id);
						} catch (org.omg.CORBA.SystemException _sysExcap) {
							throw Util.mapSystemException(_sysExcap);
						}
					}
					catch (org.omg.CORBA.SystemException _sysExcap) {
						throw Util.mapSystemException(_sysExcap);
					} finally {
						this._releaseReply(_input);
					}
				}
				else {

					// The servant must be a JVTViewSession, matching the cast below.
					ServantObject _so = this._servant_preinvoke("_get_rootFolderKey", class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession")));
					if (_so == null) continue;
					try {

						JVTViewSession _servant = (JVTViewSession) _so.servant;
						com.nokia.oss.tpfvis.visirp.FolderKey result = (com.nokia.oss.tpfvis.visirp.FolderKey) Util.copyObject(_servant.getRootFolderKey(), this._orb());
						return (com.nokia.oss.tpfvis.visirp.FolderKey) result;
					}
					catch (Throwable _exception) {

						throw Util.wrapException( (Throwable) Util.copyObject(_exception, this._orb()) );

					}
					finally {

						this._servant_postinvoke(_so);

					}
				}
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

    /**
     * Fetches the state map. Unlike the methods above, locality is tested once before any loop,
     * and the loop serves only the remote branch.
     */
    public Map getStateMap() throws OssIllegalArgumentException, RemoteException {
        // A local call never enters the retry loop. When no servant is available it relies on the
        // recursive call further down.
        if (!Util.isLocal(this)) {
            // Each pass builds a fresh request. A remarshal request leaves the try through its
            // empty catch, and the loop starts the next pass.
            while (true) {
                InputStream in = null;
                try {
                    // getStateMap takes no arguments, so the request carries only the operation
                    // name.
                    OutputStream out = (OutputStream) _request("getStateMap", true);
                    in = (InputStream) _invoke(out);
                    // The Map is read as a value of type java.util.Map, so the concrete map class
                    // is whatever the server marshalled.
                    Map $result = (Map) in.read_value((class$java$util$Map == null) ? (class$java$util$Map = class$("java.util.Map")) : class$java$util$Map);
                    return $result;
                } catch (ApplicationException $ex) {
                    // This inner try is needed because a system exception while reading the
                    // exception id would not reach the SystemException catch attached to the same
                    // outer try.
                    try {
                        in = (InputStream) $ex.getInputStream();
                        String _id = in.read_string();
                        // OssIllegalArgumentException is the only declared user exception, and any
                        // other id becomes an UnexpectedException.
                        if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                            throw (OssIllegalArgumentException) in.read_value(
                                    class$javax$oss$OssIllegalArgumentException == null
                                            ? (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))
                                            : class$javax$oss$OssIllegalArgumentException);
                        } else {
                            throw new UnexpectedException(_id);
                        }
                    } catch (SystemException $se) {
                        throw Util.mapSystemException($se);
                    }
                } catch (RemarshalException $rm) {
                /* fall through */
                } catch (SystemException $ex) {
                    throw Util.mapSystemException($ex);
                } finally {
                    _releaseReply(in);
                }
            }
        } else {
            // The ternary here tests for null first, the reverse of the methods above. It fills
            // the same shared field on first use.
            ServantObject _so = _servant_preinvoke("getStateMap", class$com$nokia$oss$tpfvis$visirp$JVTViewSession == null
                    ? (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession"))
                    : class$com$nokia$oss$tpfvis$visirp$JVTViewSession);
            if (_so == null) {
                // With no servant, calling getStateMap again repeats the locality test, so a
                // servant that has moved is reached over the remote branch. Each such retry adds a
                // stack frame where the looping methods add a pass.
                return getStateMap();
            }
            try {
                // The servant's map is copied, so changes the caller makes to it do not reach the
                // servant's map.
                Map $result = (Map) Util.copyObject(((JVTViewSession) _so.servant).getStateMap(), _orb());
                return $result;
            } catch (Throwable $ex) {
                Throwable $ex_copy = (Throwable) Util.copyObject($ex, _orb());
                if ($ex_copy instanceof OssIllegalArgumentException) {
                    throw (OssIllegalArgumentException) $ex_copy;
                }
                throw Util.wrapException($ex_copy);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    // Methods from JVTSessionRemoteBusiness
    public String[] getSupportedOptionalOperations() throws RemoteException {
        // Reads the supportedOptionalOperations attribute as a String array. It has the same
        // layout as getStateMap, a loop on the remote branch only and recursion on the local one,
        // but no user exceptions.
        if (!Util.isLocal(this)) {
            while (true) {
                InputStream in = null;
                try {
                    OutputStream out = (OutputStream) _request("_get_supportedOptionalOperations", true);
                    in = (InputStream) _invoke(out);
                    String[] $result = (String[]) in.read_value((array$Ljava$lang$String == null)
                            ? (array$Ljava$lang$String = class$("[Ljava.lang.String;"))
                            : array$Ljava$lang$String);
                    return $result;
                } catch (ApplicationException $ex) {
                    // The id is read only to become the message of the UnexpectedException. The
                    // inner try maps a system exception raised during that read.
                    try {
                        in = (InputStream) $ex.getInputStream();
                        String _id = in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (SystemException $se) {
                        throw Util.mapSystemException($se);
                    }
                } catch (RemarshalException $rm) {
                /* fall through */
                } catch (SystemException $ex) {
                    throw Util.mapSystemException($ex);
                } finally {
                    _releaseReply(in);
                }
            }
        } else {
            // The expected servant type is JVTSessionRemoteBusiness, matching the cast in the call
            // below.
            ServantObject _so =
                    _servant_preinvoke("_get_supportedOptionalOperations", class$javax$oss$JVTSessionRemoteBusiness == null
                            ? (class$javax$oss$JVTSessionRemoteBusiness =
                               class$("javax.oss.JVTSessionRemoteBusiness"))
                            : class$javax$oss$JVTSessionRemoteBusiness);
            if (_so == null) {
                // With no servant the method starts over through recursion, which re-tests
                // locality.
                return getSupportedOptionalOperations();
            }
            try {
                String[] $result =
                        (String[]) Util.copyObject(((JVTSessionRemoteBusiness) _so.servant).getSupportedOptionalOperations(),
                        _orb());
                return $result;
            } catch (Throwable $ex) {
                Throwable $ex_copy = (Throwable) Util.copyObject($ex, _orb());
                throw Util.wrapException($ex_copy);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Reads the updateProcedureTypes attribute as a String array, structured like
     * getSupportedOptionalOperations and also using a JVTSessionRemoteBusiness servant.
     */
    public String[] getUpdateProcedureTypes() throws RemoteException {
        if (!Util.isLocal(this)) {
            while (true) {
                InputStream in = null;
                try {
                    OutputStream out = (OutputStream) _request("_get_updateProcedureTypes", true);
                    in = (InputStream) _invoke(out);
                    String[] $result = (String[]) in.read_value((array$Ljava$lang$String == null)
                            ? (array$Ljava$lang$String = class$("[Ljava.lang.String;"))
                            : array$Ljava$lang$String);
                    return $result;
                } catch (ApplicationException $ex) {
                    try {
                        in = (InputStream) $ex.getInputStream();
                        String _id = in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (SystemException $se) {
                        throw Util.mapSystemException($se);
                    }
                } catch (RemarshalException $rm) {
                /* fall through */
                } catch (SystemException $ex) {
                    throw Util.mapSystemException($ex);
                } finally {
                    _releaseReply(in);
                }
            }
        } else {
            ServantObject _so = _servant_preinvoke("_get_updateProcedureTypes", class$javax$oss$JVTSessionRemoteBusiness == null
                    ? (class$javax$oss$JVTSessionRemoteBusiness =
                       class$("javax.oss.JVTSessionRemoteBusiness"))
                    : class$javax$oss$JVTSessionRemoteBusiness);
            if (_so == null) {
                return getUpdateProcedureTypes();
            }
            try {
                String[] $result =
                        (String[]) Util.copyObject(((JVTSessionRemoteBusiness) _so.servant).getUpdateProcedureTypes(), _orb());
                return $result;
            } catch (Throwable $ex) {
                Throwable $ex_copy = (Throwable) Util.copyObject($ex, _orb());
                throw Util.wrapException($ex_copy);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    // Methods from JVTViewSession
    public ViewItemValue getViewItemByKey(ViewItemKey k, String[] propList) throws OssIllegalArgumentException,
            ObjectNotFoundException, RemoteException {
        // Sends a ViewItemKey and a String array, propList, as getViewItemByKey and returns the
        // ViewItemValue from the reply. It loops only on the remote branch and recurses on the
        // local one, like getStateMap.
        if (!Util.isLocal(this)) {
            while (true) {
                InputStream in = null;
                try {
                    OutputStream out = (OutputStream) _request("getViewItemByKey", true);
                    // The key is written first and the array second, the order the server reads
                    // them in.
                    out.write_value(k,
                            (class$com$nokia$oss$tpfvis$visirp$ViewItemKey == null
                             ? (class$com$nokia$oss$tpfvis$visirp$ViewItemKey = class$("com.nokia.oss.tpfvis.visirp.ViewItemKey"))
                             : class$com$nokia$oss$tpfvis$visirp$ViewItemKey));
                    // cast_array routes the String[] to the Serializable write_value overload,
                    // with the String array class as its declared type.
                    out.write_value(cast_array(propList), (array$Ljava$lang$String == null)
                            ? (array$Ljava$lang$String = class$("[Ljava.lang.String;"))
                            : array$Ljava$lang$String);
                    in = (InputStream) _invoke(out);
                    ViewItemValue $result =
                            (ViewItemValue) in.read_value((class$com$nokia$oss$tpfvis$visirp$ViewItemValue == null
                            ? (class$com$nokia$oss$tpfvis$visirp$ViewItemValue =
                               class$("com.nokia.oss.tpfvis.visirp.ViewItemValue"))
                            : class$com$nokia$oss$tpfvis$visirp$ViewItemValue));
                    return $result;
                } catch (ApplicationException $ex) {
                    try {
                        in = (InputStream) $ex.getInputStream();
                        String _id = in.read_string();
                        // Two user exceptions are declared. An id matching neither becomes an
                        // UnexpectedException, and each matching branch reads that exception's
                        // body before throwing it.
                        if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                            throw (OssIllegalArgumentException) in.read_value(
                                    class$javax$oss$OssIllegalArgumentException == null
                                            ? (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))
                                            : class$javax$oss$OssIllegalArgumentException);
                        } else if (_id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0")) {
                            throw (ObjectNotFoundException) in.read_value(class$javax$ejb$ObjectNotFoundException == null
                                    ? (class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException"))
                                    : class$javax$ejb$ObjectNotFoundException);
                        } else {
                            throw new UnexpectedException(_id);
                        }
                    } catch (SystemException $se) {
                        throw Util.mapSystemException($se);
                    }
                } catch (RemarshalException $rm) {
                /* fall through */
                } catch (SystemException $ex) {
                    throw Util.mapSystemException($ex);
                } finally {
                    _releaseReply(in);
                }
            }
        } else {
            ServantObject _so = _servant_preinvoke("getViewItemByKey", class$com$nokia$oss$tpfvis$visirp$JVTViewSession == null
                    ? (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession"))
                    : class$com$nokia$oss$tpfvis$visirp$JVTViewSession);
            // With no servant the method recurses with the original arguments, so locality is
            // tested again.
            if (_so == null) {
                return getViewItemByKey(k, propList);
            }
            try {
                // The key and propList are copied together before the servant sees them,
                // preserving any sharing between them.
                Object $copy[] = Util.copyObjects(new Object[] {k, propList}, _orb());
                ViewItemKey _k = (ViewItemKey) $copy[0];
                String[] _propList = (String[]) $copy[1];
                ViewItemValue $result =
                        (ViewItemValue) Util.copyObject(((JVTViewSession) _so.servant).getViewItemByKey(_k, _propList), _orb());
                return $result;
            } catch (Throwable $ex) {
                Throwable $ex_copy = (Throwable) Util.copyObject($ex, _orb());
                if ($ex_copy instanceof OssIllegalArgumentException) {
                    throw (OssIllegalArgumentException) $ex_copy;
                } else if ($ex_copy instanceof ObjectNotFoundException) {
                    throw (ObjectNotFoundException) $ex_copy;
                }
                throw Util.wrapException($ex_copy);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    
    /**
     * Reads the viewItemTypes attribute as a String array and returns it.
     */
    public String[] getViewItemTypes()
        throws java.rmi.RemoteException
    {
        try {
            while (true) {
                if(!Util.isLocal(this)) {
                    InputStream $in = null;
                    String[] $result;
                    try {
                        try {
                            $in = (InputStream) _invoke(_request("_get_viewItemTypes",
                                                                 true));
                            $result = (String[]) $in.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                            return $result;
                        } catch (ApplicationException $ex) {
                            $in = (InputStream) $ex.getInputStream();
                            String _id = $in.read_string();
                            throw new UnexpectedException(_id);
                        } catch (RemarshalException $rm) {
                            continue;
                        }
                    } catch (SystemException ex) {
                        throw Util.mapSystemException(ex);
                    } finally {
                        _releaseReply($in);
                    }
                } // end of if (!Util.isLocal(this))
                else {
                    ServantObject so =
                        _servant_preinvoke("_get_viewItemTypes", class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession")));
                    if(so == null)
                        continue;
                    // The outer try exists only so _servant_postinvoke runs. The inner one turns
                    // any throwable from the servant into a copied, wrapped exception.
                    try { // for _servant_postinvoke
                        try { // for normal exceptions
                            String[] $result =
                                ((JVTViewSession) so.servant).getViewItemTypes();
                            // The array is copied after the servant returns it, still inside the
                            // postinvoke bracket.
                            return (String[]) Util.copyObject($result, _orb());
                        } catch(Throwable ex) {
                            throw Util.wrapException((Throwable)
                                                     Util.copyObject(ex, _orb()));
                        }
                    } // end of try for normal exceptions
                    finally { // for _servant_postinvoke
                        _servant_postinvoke(so);
                    }
                } // end of else
            } // end of while (true)
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Sends an array of keys and a String array, param, as getViewItemsByKeys and returns the
     * ViewItemValue array from the reply.
     */
    public ViewItemValue[] getViewItemsByKeys(ViewItemKey[] key,
                                                   String[] param)
        throws javax.oss.OssIllegalArgumentException,
        java.rmi.RemoteException
    {
        try {
            while (true) {
                if(!Util.isLocal(this)) {
                    InputStream $in = null;
                    ViewItemValue[] $result;
                    try {
                        try {
                            OutputStream $out =
                                (OutputStream) _request("getViewItemsByKeys",
                                                                               true);
                            // Both arrays go through cast_array and are written with their array
                            // classes, keys first.
                            $out.write_value(cast_array( key),
                                             array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey != null ? array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey : (array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey = class$("[Lcom.nokia.oss.tpfvis.visirp.ViewItemKey;")));
                            $out.write_value(cast_array( param),
                                             array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                            $in = (InputStream) _invoke($out);
                            // The result is read as ViewItemValue[]. Its length is whatever the
                            // server sent, and nothing here compares it with the length of key.
                            $result = (ViewItemValue[]) $in.read_value(array$Lcom$nokia$oss$tpfvis$visirp$ViewItemValue != null ? array$Lcom$nokia$oss$tpfvis$visirp$ViewItemValue : (array$Lcom$nokia$oss$tpfvis$visirp$ViewItemValue = class$("[Lcom.nokia.oss.tpfvis.visirp.ViewItemValue;")));
                            return $result;
                        } catch (ApplicationException $ex) {
                            $in = (InputStream) $ex.getInputStream();
                            String _id = $in.read_string();
                            if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                               throw (javax.oss.OssIllegalArgumentException)$in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                            else
                                throw new UnexpectedException(_id);
                        } catch (RemarshalException $rm) {
                            continue;
                        }
                    } catch (SystemException ex) {
                        throw Util.mapSystemException(ex);
                    } finally {
                        _releaseReply($in);
                    }
                } // end of if (!Util.isLocal(this))
                else {
                    ServantObject so =
                        _servant_preinvoke("getViewItemsByKeys", class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession")));
                    if(so == null)
                        continue;
                    try { // for _servant_postinvoke
                        try { // for normal exceptions
                            // The two arrays are copied as a set before the call, so the servant
                            // works only on its own copies.
                            Object[] $args =
                                Util.copyObjects(new Object[] { key, param }, _orb());
                            ViewItemKey[] key$ = (ViewItemKey[]) $args[0];
                            String[] param$ = (String[]) $args[1];
                            ViewItemValue[] $result =
                                ((JVTViewSession) so.servant).getViewItemsByKeys( key$, param$);
                            return (ViewItemValue[]) Util.copyObject($result, _orb());
                        } catch(Throwable ex) {
                            // The catch parameter is replaced by its copy, so the instanceof test
                            // and the throw both use the copy.
                            ex = (Throwable) Util.copyObject(ex, _orb());
                            if (ex instanceof javax.oss.OssIllegalArgumentException)
                                throw (javax.oss.OssIllegalArgumentException)ex;
                            else
                                throw Util.wrapException(ex);
                        }
                    } // end of try for normal exceptions
                    finally { // for _servant_postinvoke
                        _servant_postinvoke(so);
                    }
                } // end of else
            } // end of while (true)
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Sends a template ViewItemValue and a String array and returns a ViewItemValueIterator. Two
     * user exceptions are declared.
     */
    public ViewItemValueIterator getViewItemsByTemplate(ViewItemValue value, String[] param)
        throws javax.oss.OssIllegalArgumentException,
	       javax.ejb.ObjectNotFoundException,
        java.rmi.RemoteException
    {
        try {
            while (true) {
                if(!Util.isLocal(this)) {
                    InputStream $in = null;
                    ViewItemValueIterator $result;
                    try {
                        try {
                            OutputStream $out =
                                (OutputStream) _request("getViewItemsByTemplate",
                                                                               true);
                            $out.write_value(value,
                                             class$com$nokia$oss$tpfvis$visirp$ViewItemValue != null ? class$com$nokia$oss$tpfvis$visirp$ViewItemValue : (class$com$nokia$oss$tpfvis$visirp$ViewItemValue = class$("com.nokia.oss.tpfvis.visirp.ViewItemValue")));
                            $out.write_value(cast_array( param),
                                             array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                            $in = (InputStream) _invoke($out);
                            // The iterator is read as an abstract interface, so the reply may
                            // carry either a remote reference or a value.
                            $result =
                                (ViewItemValueIterator) $in.read_abstract_interface(class$com$nokia$oss$tpfvis$visirp$ViewItemValueIterator != null ? class$com$nokia$oss$tpfvis$visirp$ViewItemValueIterator : (class$com$nokia$oss$tpfvis$visirp$ViewItemValueIterator = class$("com.nokia.oss.tpfvis.visirp.ViewItemValueIterator")));
                            return $result;
                        } catch (ApplicationException $ex) {
                            $in = (InputStream) $ex.getInputStream();
                            String _id = $in.read_string();
                            if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                               throw (javax.oss.OssIllegalArgumentException)$in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                            // This test is reached only when the first did not throw. With its
                            // else it closes the chain, sending any other id to
                            // UnexpectedException.
                            if (_id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0"))
                               throw (javax.ejb.ObjectNotFoundException)$in.read_value(class$javax$ejb$ObjectNotFoundException != null ? class$javax$ejb$ObjectNotFoundException : (class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException")));
                            else
                                throw new UnexpectedException(_id);
                        } catch (RemarshalException $rm) {
                            continue;
                        }
                    } catch (SystemException ex) {
                        throw Util.mapSystemException(ex);
                    } finally {
                        _releaseReply($in);
                    }
                } // end of if (!Util.isLocal(this))
                else {
                    ServantObject so =
                        _servant_preinvoke("getViewItemsByTemplate", class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession")));
                    if(so == null)
                        continue;
                    try { // for _servant_postinvoke
                        try { // for normal exceptions
                            Object[] $args =
                                Util.copyObjects(new Object[] { value, param }, _orb());
                            ViewItemValue value$ = (ViewItemValue) $args[0];
                            String[] param$ = (String[]) $args[1];
                            ViewItemValueIterator $result =
                                ((JVTViewSession) so.servant).getViewItemsByTemplate(value$, param$);
                            // The iterator returned by the servant passes through copyObject
                            // before it reaches the caller.
                            return (ViewItemValueIterator) Util.copyObject($result, _orb());
                        } catch(Throwable ex) {
                            ex = (Throwable) Util.copyObject(ex, _orb());
                            if (ex instanceof javax.oss.OssIllegalArgumentException)
                                throw (javax.oss.OssIllegalArgumentException)ex;
                            // ObjectNotFoundException is the second declared type, tested only
                            // when the copy was not an OssIllegalArgumentException.
                            if (ex instanceof javax.ejb.ObjectNotFoundException)
                                throw (javax.ejb.ObjectNotFoundException)ex;
                            else
                                throw Util.wrapException(ex);
                        }
                    } // end of try for normal exceptions
                    finally { // for _servant_postinvoke
                        _servant_postinvoke(so);
                    }
                } // end of else
            } // end of while (true)
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Sends an array of template values and a String array and returns a ViewItemValueIterator.
     * Three user exceptions are declared besides RemoteException.
     */
    public ViewItemValueIterator getViewItemsByTemplates(final ViewItemValue[] values, final String[] strings) throws OssIllegalArgumentException, OssUnsupportedOperationException, FinderException, RemoteException {
        try {
            // retry until the call is not remarshalled or a local servant is available
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream inputStream = null;
                    try {
                        try {
                            final OutputStream outputStream = (OutputStream)this._request("getViewItemsByTemplates", true);
                            // The values array is written as one ViewItemValue[] value, and the
                            // String array follows it.
                            outputStream.write_value(this.cast_array(values), (_JVTViewMigrationSession_Stub.array$Lcom$nokia$oss$tpfvis$visirp$ViewItemValue != null) ? _JVTViewMigrationSession_Stub.array$Lcom$nokia$oss$tpfvis$visirp$ViewItemValue : (_JVTViewMigrationSession_Stub.array$Lcom$nokia$oss$tpfvis$visirp$ViewItemValue = class$("[Lcom.nokia.oss.tpfvis.visirp.ViewItemValue;")));
                            outputStream.write_value(this.cast_array(strings), (_JVTViewMigrationSession_Stub.array$Ljava$lang$String != null) ? _JVTViewMigrationSession_Stub.array$Ljava$lang$String : (_JVTViewMigrationSession_Stub.array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                            inputStream = (InputStream)this._invoke((org.omg.CORBA.portable.OutputStream)outputStream);
                            final ViewItemValueIterator viewItemValueIterator = (ViewItemValueIterator)inputStream.read_abstract_interface((_JVTViewMigrationSession_Stub.class$com$nokia$oss$tpfvis$visirp$ViewItemValueIterator != null) ? _JVTViewMigrationSession_Stub.class$com$nokia$oss$tpfvis$visirp$ViewItemValueIterator : (_JVTViewMigrationSession_Stub.class$com$nokia$oss$tpfvis$visirp$ViewItemValueIterator = class$("com.nokia.oss.tpfvis.visirp.ViewItemValueIterator")));
                            return viewItemValueIterator;
                        }
                        catch (ApplicationException ex) {
                            inputStream = (InputStream)ex.getInputStream();
                            final String read_string = inputStream.read_string();
                            // The three ids are tested one after another. Each matching branch
                            // throws, so at most one exception body is read.
                            if (read_string.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                                throw (OssIllegalArgumentException)inputStream.read_value((_JVTViewMigrationSession_Stub.class$javax$oss$OssIllegalArgumentException != null) ? _JVTViewMigrationSession_Stub.class$javax$oss$OssIllegalArgumentException : (_JVTViewMigrationSession_Stub.class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                            }
                            if (read_string.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
                                throw (OssUnsupportedOperationException)inputStream.read_value((_JVTViewMigrationSession_Stub.class$javax$oss$OssUnsupportedOperationException != null) ? _JVTViewMigrationSession_Stub.class$javax$oss$OssUnsupportedOperationException : (_JVTViewMigrationSession_Stub.class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                            }
                            // FinderEx is the id for FinderException, the last declared type
                            // before the fallback.
                            if (read_string.equals("IDL:javax/ejb/FinderEx:1.0")) {
                                throw (FinderException)inputStream.read_value((_JVTViewMigrationSession_Stub.class$javax$ejb$FinderException != null) ? _JVTViewMigrationSession_Stub.class$javax$ejb$FinderException : (_JVTViewMigrationSession_Stub.class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
                            }
                            throw new UnexpectedException(read_string);
                        }
                        catch (RemarshalException ex2) {
                            continue;
                        }
                    }
                    catch (SystemException ex3) {
                        throw Util.mapSystemException(ex3);
                    }
                    finally {
                        this._releaseReply((InputStream)inputStream);
                    }
                }
                else {
                    final ServantObject servant_preinvoke = this._servant_preinvoke("getViewItemsByTemplates", (_JVTViewMigrationSession_Stub.class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null) ? _JVTViewMigrationSession_Stub.class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (_JVTViewMigrationSession_Stub.class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession")));
                    // When the servant is null the if is skipped, the loop body ends, and the next
                    // pass tests locality again.
                    if (servant_preinvoke != null) {
                        try {
                            // Both arguments are copied as a set, and the copies sit at indexes 0
                            // and 1 in argument order.
                            final Object[] copyObjects = Util.copyObjects(new Object[] { values, strings }, this._orb());
                            return (ViewItemValueIterator)Util.copyObject(((JVTViewSession)servant_preinvoke.servant).getViewItemsByTemplates((ViewItemValue[])copyObjects[0], (String[])copyObjects[1]), this._orb());
                        }
                        catch (Throwable t) {
                            final Throwable t2 = (Throwable)Util.copyObject(t, this._orb());
                            if (t2 instanceof OssIllegalArgumentException) {
                                throw (OssIllegalArgumentException)t2;
                            }
                            if (t2 instanceof OssUnsupportedOperationException) {
                                throw (OssUnsupportedOperationException)t2;
                            }
                            if (t2 instanceof FinderException) {
                                throw (FinderException)t2;
                            }
                            throw Util.wrapException(t2);
                        }
                        finally {
                            this._servant_postinvoke(servant_preinvoke);
                        }
                    }
                }
            }
        }
        catch (Throwable t3) {
            throw rethrow$(t3);
        }
    }

    /**
     * Sends a String array, files, and a FolderKey as importViewFilesToFolder and returns the
     * ViewItemKey array from the reply.
     */
    public ViewItemKey[] importViewFilesToFolder(final String[] files, final FolderKey folderKey) throws RemoteException, OssIllegalArgumentException {
        try {
            // retry until the call is not remarshalled or a local servant is available
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream inputStream = null;
                    try {
                        try {
                            final OutputStream outputStream = (OutputStream)this._request("importViewFilesToFolder", true);
                            // files goes first as a String[] value, then folderKey, in the order
                            // the server reads them.
                            outputStream.write_value(this.cast_array(files), (_JVTViewMigrationSession_Stub.array$Ljava$lang$String != null) ? _JVTViewMigrationSession_Stub.array$Ljava$lang$String : (_JVTViewMigrationSession_Stub.array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                            outputStream.write_value(folderKey, (_JVTViewMigrationSession_Stub.class$com$nokia$oss$tpfvis$visirp$FolderKey != null) ? _JVTViewMigrationSession_Stub.class$com$nokia$oss$tpfvis$visirp$FolderKey : (_JVTViewMigrationSession_Stub.class$com$nokia$oss$tpfvis$visirp$FolderKey = class$("com.nokia.oss.tpfvis.visirp.FolderKey")));
                            inputStream = (InputStream)this._invoke((OutputStream)outputStream);
                            final ViewItemKey[] array = (ViewItemKey[])inputStream.read_value((_JVTViewMigrationSession_Stub.array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey != null) ? _JVTViewMigrationSession_Stub.array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey : (_JVTViewMigrationSession_Stub.array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey = class$("[Lcom.nokia.oss.tpfvis.visirp.ViewItemKey;")));
                            return array;
                        }
                        catch (ApplicationException ex) {
                            inputStream = (InputStream)ex.getInputStream();
                            final String read_string = inputStream.read_string();
                            if (read_string.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                                throw (OssIllegalArgumentException)inputStream.read_value((_JVTViewMigrationSession_Stub.class$javax$oss$OssIllegalArgumentException != null) ? _JVTViewMigrationSession_Stub.class$javax$oss$OssIllegalArgumentException : (_JVTViewMigrationSession_Stub.class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                            }
                            throw new UnexpectedException(read_string);
                        }
                        catch (RemarshalException ex2) {
                            continue;
                        }
                    }
                    catch (SystemException ex3) {
                        throw Util.mapSystemException(ex3);
                    }
                    finally {
                        this._releaseReply((InputStream)inputStream);
                    }
                }
                else {
                    // This operation casts the servant to JVTViewMigrationSession, so only a
                    // servant of that type is accepted.
                    final ServantObject servant_preinvoke = this._servant_preinvoke("importViewFilesToFolder", (_JVTViewMigrationSession_Stub.class$com$nokia$oss$tpfvis$visirp$JVTViewMigrationSession != null) ? _JVTViewMigrationSession_Stub.class$com$nokia$oss$tpfvis$visirp$JVTViewMigrationSession : (_JVTViewMigrationSession_Stub.class$com$nokia$oss$tpfvis$visirp$JVTViewMigrationSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewMigrationSession")));
                    if (servant_preinvoke != null) {
                        try {
                            final Object[] copyObjects = Util.copyObjects(new Object[] { files, folderKey }, this._orb());
                            // The arguments are copied before the call and the returned keys after
                            // it.
                            return (ViewItemKey[])Util.copyObject(((JVTViewMigrationSession)servant_preinvoke.servant).importViewFilesToFolder((String[])copyObjects[0], (FolderKey)copyObjects[1]), this._orb());
                        }
                        catch (Throwable t) {
                            final Throwable t2 = (Throwable)Util.copyObject(t, this._orb());
                            if (t2 instanceof OssIllegalArgumentException) {
                                throw (OssIllegalArgumentException)t2;
                            }
                            throw Util.wrapException(t2);
                        }
                        finally {
                            this._servant_postinvoke(servant_preinvoke);
                        }
                    }
                }
            }
        }
        catch (Throwable t3) {
            throw rethrow$(t3);
        }
    }

    /**
     * Sends another EJBObject as the isIdentical operation and returns the boolean the server
     * answers.
     */
    public boolean isIdentical(final EJBObject object) throws RemoteException {
        try {
            // retry until the call is not remarshalled or a local servant is available
            while (true) {
                if (!Util.isLocal(this)) {
                    // The base CORBA stream types are enough here because only a remote object and
                    // a boolean are marshalled.
                    org.omg.CORBA.portable.InputStream inputStream = null;
                    try {
                        try {
                            final org.omg.CORBA.portable.OutputStream outputStream = this._request("isIdentical", true);
                            // The argument is a remote object, so Util.writeRemoteObject writes
                            // its object reference rather than a serialized value.
                            Util.writeRemoteObject(outputStream, object);
                            inputStream = this._invoke(outputStream);
                            // The answer is a single IDL boolean, read straight into a Java
                            // boolean.
                            final boolean identical = inputStream.read_boolean();
                            return identical;
                        }
                        catch (ApplicationException ex) {
                            inputStream = ex.getInputStream();
                            final String read_string = inputStream.read_string();
                            throw new UnexpectedException(read_string);
                        }
                        catch (RemarshalException ex2) {
                            continue;
                        }
                    }
                    catch (SystemException ex3) {
                        throw Util.mapSystemException(ex3);
                    }
                    finally {
                        this._releaseReply(inputStream);
                    }
                }
                else {
                    final ServantObject servant_preinvoke = this._servant_preinvoke("isIdentical", (_JVTViewMigrationSession_Stub.class$javax$ejb$EJBObject != null) ? _JVTViewMigrationSession_Stub.class$javax$ejb$EJBObject : (_JVTViewMigrationSession_Stub.class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
                    if (servant_preinvoke != null) {
                        try {
                            // The argument goes through copyObject before the servant compares it
                            // with itself.
                            return ((EJBObject)servant_preinvoke.servant).isIdentical((EJBObject)Util.copyObject(object, this._orb()));
                        }
                        catch (Throwable t) {
                            throw Util.wrapException((Throwable)Util.copyObject(t, this._orb()));
                        }
                        finally {
                            this._servant_postinvoke(servant_preinvoke);
                        }
                    }
                }
            }
        }
        catch (Throwable t2) {
            throw rethrow$(t2);
        }
    }

  // implementation of makeManagedEntityValue
  public ManagedEntityValue makeManagedEntityValue(String jvt_class_name) throws OssIllegalArgumentException, RemoteException {
    // Sends one String, jvt_class_name, as makeManagedEntityValue and returns the
    // ManagedEntityValue read from the reply.
    try {
    // retried until the call completes remotely or a local servant is obtained
    while (true) {
	if (!Util.isLocal(this)) {
      InputStream _in = null;
      // This method has a single try level: the request, the invoke and the read share the same
      // catches and the same finally.
      try {
        OutputStream _out = (OutputStream)_request("makeManagedEntityValue", true);
	// The class name is written as a String value, the only argument.
	_out.write_value(jvt_class_name, (class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
	_in = (InputStream)_invoke(_out);
        ManagedEntityValue javax_oss_ManagedEntityValue = (ManagedEntityValue)_in.read_value((class$javax$oss$ManagedEntityValue != null) ? class$javax$oss$ManagedEntityValue : (class$javax$oss$ManagedEntityValue = class$("javax.oss.ManagedEntityValue")));
        return javax_oss_ManagedEntityValue;
	} catch(ApplicationException ex) {
	   _in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
	   String _id = _in.read_string();
	   if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
	       throw (OssIllegalArgumentException)_in.read_value((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
	   } else {
	       throw new UnexpectedException(_id);
	   }

	} catch(RemarshalException ex) {
		continue;
	} catch(SystemException ex) {
		throw Util.mapSystemException(ex);
	} finally {
		_releaseReply(_in);
	}
	} else {
        // The Class field is filled in its own statement before preinvoke rather than inline. The
        // result is the same lazy caching.
        class$javax$oss$JVTSessionRemoteBusiness = (class$javax$oss$JVTSessionRemoteBusiness != null) ? class$javax$oss$JVTSessionRemoteBusiness : (class$javax$oss$JVTSessionRemoteBusiness = class$("javax.oss.JVTSessionRemoteBusiness"));
        ServantObject so = _servant_preinvoke("makeManagedEntityValue", class$javax$oss$JVTSessionRemoteBusiness );
	if (so == null) continue;
	try {
        JVTSessionRemoteBusiness servant = (JVTSessionRemoteBusiness) so.servant;
        // jvt_class_name is handed to the servant as it is, and only the result is copied.
        ManagedEntityValue __result = servant.makeManagedEntityValue( jvt_class_name);
	return (ManagedEntityValue)Util.copyObject(__result, _orb());
        } catch (java.lang.Throwable e) {
        Throwable ex = (java.lang.Throwable)Util.copyObject(e, _orb());
	if (ex instanceof OssIllegalArgumentException)
	   throw (OssIllegalArgumentException)ex;

        throw Util.wrapException(ex);
	} finally {_servant_postinvoke(so);}
    }
    }
    } catch (Throwable thrown) {
        throw rethrow$(thrown);
    }
    } // makeManagedEntityValue

 // makeManagedEntityValue


  // implementation of makeNamedQueryValue
  public NamedQueryValue makeNamedQueryValue(String jvt_class_name) throws OssIllegalArgumentException, RemoteException {
    // Sends a class name as makeNamedQueryValue and returns a NamedQueryValue. It has the same
    // shape as makeManagedEntityValue, but the local servant type is JVTViewSession.
    try {
    // retried until the call completes remotely or a local servant is obtained
    while (true) {
	if (!Util.isLocal(this)) {
      InputStream _in = null;
      try {
        OutputStream _out = (OutputStream)_request("makeNamedQueryValue", true);
	_out.write_value(jvt_class_name, (class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
	_in = (InputStream)_invoke(_out);
        // The value is read with the NamedQueryValue class as its declared type, and its concrete
        // class is whatever the server marshalled.
        NamedQueryValue javax_oss_NamedQueryValue = (NamedQueryValue)_in.read_value((class$javax$oss$NamedQueryValue != null) ? class$javax$oss$NamedQueryValue : (class$javax$oss$NamedQueryValue = class$("javax.oss.NamedQueryValue")));
        return javax_oss_NamedQueryValue;
	} catch(ApplicationException ex) {
	   _in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
	   String _id = _in.read_string();
	   if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
	       throw (OssIllegalArgumentException)_in.read_value((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
	   } else {
	       throw new UnexpectedException(_id);
	   }

	} catch(RemarshalException ex) {
		continue;
	} catch(SystemException ex) {
		throw Util.mapSystemException(ex);
	} finally {
		_releaseReply(_in);
	}
	} else {
        class$com$nokia$oss$tpfvis$visirp$JVTViewSession = (class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null) ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession"));
        ServantObject so = _servant_preinvoke("makeNamedQueryValue", class$com$nokia$oss$tpfvis$visirp$JVTViewSession );
	if (so == null) continue;
	try {
        JVTViewSession servant = (JVTViewSession) so.servant;
        NamedQueryValue __result = servant.makeNamedQueryValue( jvt_class_name);
	return (NamedQueryValue)Util.copyObject(__result, _orb());
        } catch (java.lang.Throwable e) {
        Throwable ex = (java.lang.Throwable)Util.copyObject(e, _orb());
	if (ex instanceof OssIllegalArgumentException)
	   throw (OssIllegalArgumentException)ex;

        throw Util.wrapException(ex);
	} finally {_servant_postinvoke(so);}
    }
    }
    } catch (Throwable thrown) {
        throw rethrow$(thrown);
    }
    } // makeNamedQueryValue

 // makeNamedQueryValue


  // implementation of makeUpdateProcedureValue
  public UpdateProcedureValue makeUpdateProcedureValue(String jvt_class_name) throws OssIllegalArgumentException, RemoteException {
    // Sends a class name as makeUpdateProcedureValue and returns an UpdateProcedureValue. The
    // shape matches makeManagedEntityValue, again with a JVTSessionRemoteBusiness servant.
    try {
    // retried until the call completes remotely or a local servant is obtained
    while (true) {
	if (!Util.isLocal(this)) {
      InputStream _in = null;
      try {
        OutputStream _out = (OutputStream)_request("makeUpdateProcedureValue", true);
	_out.write_value(jvt_class_name, (class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
	_in = (InputStream)_invoke(_out);
        UpdateProcedureValue javax_oss_UpdateProcedureValue = (UpdateProcedureValue)_in.read_value((class$javax$oss$UpdateProcedureValue != null) ? class$javax$oss$UpdateProcedureValue : (class$javax$oss$UpdateProcedureValue = class$("javax.oss.UpdateProcedureValue")));
        return javax_oss_UpdateProcedureValue;
	} catch(ApplicationException ex) {
	   _in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
	   String _id = _in.read_string();
	   if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
	       throw (OssIllegalArgumentException)_in.read_value((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
	   } else {
	       throw new UnexpectedException(_id);
	   }

	} catch(RemarshalException ex) {
		continue;
	} catch(SystemException ex) {
		throw Util.mapSystemException(ex);
	} finally {
		_releaseReply(_in);
	}
	} else {
        class$javax$oss$JVTSessionRemoteBusiness = (class$javax$oss$JVTSessionRemoteBusiness != null) ? class$javax$oss$JVTSessionRemoteBusiness : (class$javax$oss$JVTSessionRemoteBusiness = class$("javax.oss.JVTSessionRemoteBusiness"));
        ServantObject so = _servant_preinvoke("makeUpdateProcedureValue", class$javax$oss$JVTSessionRemoteBusiness );
	if (so == null) continue;
	try {
        JVTSessionRemoteBusiness servant = (JVTSessionRemoteBusiness) so.servant;
        UpdateProcedureValue __result = servant.makeUpdateProcedureValue( jvt_class_name);
	return (UpdateProcedureValue)Util.copyObject(__result, _orb());
        } catch (java.lang.Throwable e) {
        Throwable ex = (java.lang.Throwable)Util.copyObject(e, _orb());
	if (ex instanceof OssIllegalArgumentException)
	   throw (OssIllegalArgumentException)ex;

        throw Util.wrapException(ex);
	} finally {_servant_postinvoke(so);}
    }
    }
    } catch (Throwable thrown) {
        throw rethrow$(thrown);
    }
    } // makeUpdateProcedureValue

 // makeUpdateProcedureValue


  // implementation of makeViewItemKey
  public ViewItemKey makeViewItemKey(String jvt_class_name) throws OssIllegalArgumentException, CreateException, RemoteException {
    // Sends a class name as makeViewItemKey and returns a ViewItemKey. CreateException is declared
    // in addition to OssIllegalArgumentException.
    try {
    // retried until the call completes remotely or a local servant is obtained
    while (true) {
	if (!Util.isLocal(this)) {
      InputStream _in = null;
      try {
        OutputStream _out = (OutputStream)_request("makeViewItemKey", true);
	_out.write_value(jvt_class_name, (class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
	_in = (InputStream)_invoke(_out);
        ViewItemKey com_nokia_oss_tpfvis_visirp_ViewItemKey = (ViewItemKey)_in.read_value((class$com$nokia$oss$tpfvis$visirp$ViewItemKey != null) ? class$com$nokia$oss$tpfvis$visirp$ViewItemKey : (class$com$nokia$oss$tpfvis$visirp$ViewItemKey = class$("com.nokia.oss.tpfvis.visirp.ViewItemKey")));
        return com_nokia_oss_tpfvis_visirp_ViewItemKey;
	} catch(ApplicationException ex) {
	   _in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
	   String _id = _in.read_string();
	   // The ids are checked in throws-clause order, and CreateEx maps to CreateException.
	   if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
	       throw (OssIllegalArgumentException)_in.read_value((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
	   } else
	   if (_id.equals("IDL:javax/ejb/CreateEx:1.0")) {
	       throw (CreateException)_in.read_value((class$javax$ejb$CreateException != null) ? class$javax$ejb$CreateException : (class$javax$ejb$CreateException = class$("javax.ejb.CreateException")));
	   } else {
	       throw new UnexpectedException(_id);
	   }

	} catch(RemarshalException ex) {
		continue;
	} catch(SystemException ex) {
		throw Util.mapSystemException(ex);
	} finally {
		_releaseReply(_in);
	}
	} else {
        class$com$nokia$oss$tpfvis$visirp$JVTViewSession = (class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null) ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession"));
        ServantObject so = _servant_preinvoke("makeViewItemKey", class$com$nokia$oss$tpfvis$visirp$JVTViewSession );
	if (so == null) continue;
	try {
        JVTViewSession servant = (JVTViewSession) so.servant;
        ViewItemKey __result = servant.makeViewItemKey( jvt_class_name);
	return (ViewItemKey)Util.copyObject(__result, _orb());
        } catch (java.lang.Throwable e) {
        Throwable ex = (java.lang.Throwable)Util.copyObject(e, _orb());
	if (ex instanceof OssIllegalArgumentException)
	   throw (OssIllegalArgumentException)ex;
	// The second declared type is tested only when the first did not match.
	if (ex instanceof CreateException)
	   throw (CreateException)ex;

        throw Util.wrapException(ex);
	} finally {_servant_postinvoke(so);}
    }
    }
    } catch (Throwable thrown) {
        throw rethrow$(thrown);
    }
    } // makeViewItemKey

    /**
     * Sends a String as makeViewItemValue and returns a ViewItemValue. There is no catch-all
     * around the loop, so exceptions leave the method directly.
     */
    public ViewItemValue makeViewItemValue(String s) throws OssIllegalArgumentException, CreateException, RemoteException
    {
        // The loop ends by returning or throwing. Remarshalling and a missing servant both
        // continue it.
        while (true)
        {
        if(   !Util.isLocal( this )   )
        {   // remote invocation
        
            InputStream _in = null;
            try {
            try {
                OutputStream _out = (OutputStream)
                                        _request("makeViewItemValue",true);
                _out.write_value(s, class$java$lang$String!=null?class$java$lang$String:(class$java$lang$String=class$("java.lang.String")));
                _in = (InputStream) _invoke(_out);
                ViewItemValue _result = (ViewItemValue)_in.read_value(class$com$nokia$oss$tpfvis$visirp$ViewItemValue!=null?class$com$nokia$oss$tpfvis$visirp$ViewItemValue:(class$com$nokia$oss$tpfvis$visirp$ViewItemValue=class$("com.nokia.oss.tpfvis.visirp.ViewItemValue")));
                return _result;
            } catch (RemarshalException re) {
                continue;
            } catch (ApplicationException ae) {
                    // The ApplicationException handler sits inside the inner try, so a system
                    // exception while reading the id still reaches the outer SystemException catch
                    // and is mapped.
                    _in = (InputStream) ae.getInputStream();
                    String _id = _in.read_string();
                    if( _id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) 
                    {
                        throw (OssIllegalArgumentException) _in.read_value(
    class$javax$oss$OssIllegalArgumentException!=null?class$javax$oss$OssIllegalArgumentException:(class$javax$oss$OssIllegalArgumentException=class$("javax.oss.OssIllegalArgumentException")));
                }
                if( _id.equals("IDL:javax/ejb/CreateEx:1.0")) 
                {
                    throw (CreateException) _in.read_value(
    class$javax$ejb$CreateException!=null?class$javax$ejb$CreateException:(class$javax$ejb$CreateException=class$("javax.ejb.CreateException")));
                }
                throw new UnexpectedException(_id);
            }
            } catch (SystemException sex) {
                throw javax.rmi.CORBA.Util.mapSystemException(sex);
            } finally{
                _releaseReply(_in);
            }
        }
        else{   // local shortcut
                ServantObject _so = _servant_preinvoke("makeViewItemValue", class$com$nokia$oss$tpfvis$visirp$JVTViewSession!=null?class$com$nokia$oss$tpfvis$visirp$JVTViewSession:(class$com$nokia$oss$tpfvis$visirp$JVTViewSession=class$("com.nokia.oss.tpfvis.visirp.JVTViewSession")) );
                if( _so == null) 
                    {

                        continue;

                    }
                // result starts null and is set only when the servant call succeeds. Every failure
                // throws, so null is returned only when the servant's own result was null.
                ViewItemValue result =null;
                try {
                    result = (ViewItemValue) javax.rmi.CORBA.Util.copyObject( ((JVTViewSession)_so.servant).makeViewItemValue(s), _orb());
                } catch( Throwable ex) {
                    // copy the exception before rethrowing it
                    Throwable exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
                    if(exCopy instanceof OssIllegalArgumentException) 
                    {
                        throw (OssIllegalArgumentException)exCopy;
                    } else 
                    if(exCopy instanceof CreateException) 
                    {
                        throw (CreateException)exCopy;
                    } else 
                    {
                        throw javax.rmi.CORBA.Util.wrapException(exCopy);
                    }
                } finally{
                    _servant_postinvoke(_so);
                }
                // The return comes after the finally, so _servant_postinvoke has already run when
                // the value leaves.
                return result;
        }   
        }
    }

    /**
     * Sends a key array and a FolderKey as moveViewItemsByKeys. It returns nothing and has no
     * catch-all around the loop.
     */
    public void moveViewItemsByKeys(ViewItemKey[] itemKy,FolderKey folderKy) throws RemoteException, OssIllegalArgumentException
    {
        while (true)
        {
        if(   !Util.isLocal( this )   )
        {   // remote invocation
        
            InputStream _in = null;
            try {
            try {
                OutputStream _out = (OutputStream)
                                        _request("moveViewItemsByKeys",true);
                _out.write_value(cast_array(itemKy), array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey!=null?array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey:(array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey=class$("[Lcom.nokia.oss.tpfvis.visirp.ViewItemKey;")));
                _out.write_value(folderKy, class$com$nokia$oss$tpfvis$visirp$FolderKey!=null?class$com$nokia$oss$tpfvis$visirp$FolderKey:(class$com$nokia$oss$tpfvis$visirp$FolderKey=class$("com.nokia.oss.tpfvis.visirp.FolderKey")));
                // The reply is not read. A void call only needs _invoke to finish without an
                // exception.
                _invoke(_out);
                return  ;
            } catch (RemarshalException re) {
                continue;
            } catch (ApplicationException ae) {
                    _in = (InputStream) ae.getInputStream();
                    String _id = _in.read_string();
                    if( _id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) 
                    {
                        throw (OssIllegalArgumentException) _in.read_value(
    class$javax$oss$OssIllegalArgumentException!=null?class$javax$oss$OssIllegalArgumentException:(class$javax$oss$OssIllegalArgumentException=class$("javax.oss.OssIllegalArgumentException")));
                }
                throw new UnexpectedException(_id);
            }
            } catch (SystemException sex) {
                throw javax.rmi.CORBA.Util.mapSystemException(sex);
            } finally{
                _releaseReply(_in);
            }
        }
        else{   // local shortcut
                ServantObject _so = _servant_preinvoke("moveViewItemsByKeys", class$com$nokia$oss$tpfvis$visirp$JVTViewSession!=null?class$com$nokia$oss$tpfvis$visirp$JVTViewSession:(class$com$nokia$oss$tpfvis$visirp$JVTViewSession=class$("com.nokia.oss.tpfvis.visirp.JVTViewSession")) );
                if( _so == null) 
                    {

                        continue;

                    }
            try {
                try {
                    // copy of in params
                    Object[] _copyMember = javax.rmi.CORBA.Util.copyObjects( new Object[] { itemKy,folderKy } , _orb());
                    // The parameters themselves are pointed at the copies. This changes only the
                    // local variables, so the caller's references are untouched.
                    itemKy = (ViewItemKey[]) _copyMember[0];
                    folderKy = (FolderKey) _copyMember[1];
                    ((JVTViewSession)_so.servant).moveViewItemsByKeys(itemKy,folderKy);
                } catch( Throwable ex) {
                    // copy the exception before rethrowing it
                    Throwable exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
                    if(exCopy instanceof OssIllegalArgumentException) 
                    {
                        throw (OssIllegalArgumentException)exCopy;
                    } else 
                    {
                        throw javax.rmi.CORBA.Util.wrapException(exCopy);
                    }
                }
            } finally{
                _servant_postinvoke(_so);
            }
            // Reached only after the servant call returned normally and postinvoke has run.
            return ;
        }   
        }
    }

    /**
     * Sends a NamedQueryValue as the query operation and returns the NamedQueryResponse. It loops
     * without a catch-all around it.
     */
    public NamedQueryResponse query(NamedQueryValue value) throws OssIllegalArgumentException, RemoteException
    {
        while (true)
        {
        if(   !Util.isLocal( this )   )
        {   // remote invocation
        
            InputStream _in = null;
            try {
            try {
                OutputStream _out = (OutputStream)
                                        _request("query",true);
                _out.write_value(value, class$javax$oss$NamedQueryValue!=null?class$javax$oss$NamedQueryValue:(class$javax$oss$NamedQueryValue=class$("javax.oss.NamedQueryValue")));
                _in = (InputStream) _invoke(_out);
                // The response is read as an abstract interface, so it may arrive as a reference
                // or as a value.
                NamedQueryResponse _result = (NamedQueryResponse)_in.read_abstract_interface(class$javax$oss$NamedQueryResponse!=null?class$javax$oss$NamedQueryResponse:(class$javax$oss$NamedQueryResponse=class$("javax.oss.NamedQueryResponse")));
                return _result;
            } catch (RemarshalException re) {
                continue;
            } catch (ApplicationException ae) {
                    _in = (InputStream) ae.getInputStream();
                    String _id = _in.read_string();
                    if( _id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) 
                    {
                        throw (OssIllegalArgumentException) _in.read_value(
    class$javax$oss$OssIllegalArgumentException!=null?class$javax$oss$OssIllegalArgumentException:(class$javax$oss$OssIllegalArgumentException=class$("javax.oss.OssIllegalArgumentException")));
                }
                throw new UnexpectedException(_id);
            }
            } catch (SystemException sex) {
                throw javax.rmi.CORBA.Util.mapSystemException(sex);
            } finally{
                _releaseReply(_in);
            }
        }
        else{   // local shortcut
                // The servant type here is JVTSessionRemoteBusiness, matching the cast in the call
                // below.
                ServantObject _so = _servant_preinvoke("query", class$javax$oss$JVTSessionRemoteBusiness!=null?class$javax$oss$JVTSessionRemoteBusiness:(class$javax$oss$JVTSessionRemoteBusiness=class$("javax.oss.JVTSessionRemoteBusiness")) );
                if( _so == null) 
                    {

                        continue;

                    }
                NamedQueryResponse result =null;
                try {
                    // copy of in params
                    NamedQueryValue valueCopy = (NamedQueryValue) javax.rmi.CORBA.Util.copyObject(value, _orb());
                    // The argument is copied before the call and the response after it, so neither
                    // object is shared with the servant.
                    result = (NamedQueryResponse) javax.rmi.CORBA.Util.copyObject( ((JVTSessionRemoteBusiness)_so.servant).query(valueCopy), _orb());
                } catch( Throwable ex) {
                    // copy the exception before rethrowing it
                    Throwable exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
                    if(exCopy instanceof OssIllegalArgumentException) 
                    {
                        throw (OssIllegalArgumentException)exCopy;
                    } else 
                    {
                        throw javax.rmi.CORBA.Util.wrapException(exCopy);
                    }
                } finally{
                    _servant_postinvoke(_so);
                }
                return result;
        }   
        }
    }

    /**
     * Sends a NamedQueryValue and a String array as queryViewItems and returns a
     * ViewItemValueIterator.
     */
    public com.nokia.oss.tpfvis.visirp.ViewItemValueIterator queryViewItems(javax.oss.NamedQueryValue query, String[] names) throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException {
		try {
		    // retried on remarshal or when no local servant is available
		    while (true) {
		    if (!javax.rmi.CORBA.Util.isLocal(this)) {
			org.omg.CORBA_2_3.portable.InputStream _in = null;
			try {
			    try {
			    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("queryViewItems",true);
			    // The (Class) casts change nothing, because the expressions already yield Class
			    // objects.
			    _out.write_value(query,(Class) (class$javax$oss$NamedQueryValue!=null?class$javax$oss$NamedQueryValue:(class$javax$oss$NamedQueryValue = class$("javax.oss.NamedQueryValue"))));
    _out.write_value(cast_array(names),(Class) (array$Ljava$lang$String!=null?array$Ljava$lang$String:(array$Ljava$lang$String = class$("[Ljava.lang.String;"))));
    _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
    com.nokia.oss.tpfvis.visirp.ViewItemValueIterator _result = (com.nokia.oss.tpfvis.visirp.ViewItemValueIterator)_in.read_abstract_interface((class$com$nokia$oss$tpfvis$visirp$ViewItemValueIterator!=null?class$com$nokia$oss$tpfvis$visirp$ViewItemValueIterator:(class$com$nokia$oss$tpfvis$visirp$ViewItemValueIterator = class$("com.nokia.oss.tpfvis.visirp.ViewItemValueIterator"))));
    return _result;
			    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
			    _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
			    String _id = _in.read_string();
			    if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")){
				throw (javax.oss.OssIllegalArgumentException)_in.read_value((class$javax$oss$OssIllegalArgumentException!=null?class$javax$oss$OssIllegalArgumentException:(class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))));
			    } else {
				throw new java.rmi.UnexpectedException(_id);
			    }
			    } catch (org.omg.CORBA.portable.RemarshalException _rm) {
			    continue;
			    }
			} catch (org.omg.CORBA.SystemException ex) {
			    throw javax.rmi.CORBA.Util.mapSystemException(ex);
			} finally {
			    _releaseReply(_in);
			}
		    } else {
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("queryViewItems",(Class) (class$com$nokia$oss$tpfvis$visirp$JVTViewSession!=null?class$com$nokia$oss$tpfvis$visirp$JVTViewSession:(class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession"))));
			if (_so == null) {
			    continue;
			} else {
			    try {
				java.lang.Object[] _args = new java.lang.Object[]{query,names};
				// The argument array is built first and copied as a set, preserving any sharing
				// between query and names.
				java.lang.Object _arg_copies[] = javax.rmi.CORBA.Util.copyObjects(_args,_orb());
				com.nokia.oss.tpfvis.visirp.JVTViewSession _target = (com.nokia.oss.tpfvis.visirp.JVTViewSession)_so.servant;
				javax.oss.NamedQueryValue query_copy = (javax.oss.NamedQueryValue)_arg_copies[0];
				String[] names_copy = (String[])_arg_copies[1];
				com.nokia.oss.tpfvis.visirp.ViewItemValueIterator _result = _target.queryViewItems(query_copy,names_copy);
				// The iterator is copied after the servant returns it and before postinvoke runs.
				return (com.nokia.oss.tpfvis.visirp.ViewItemValueIterator)javax.rmi.CORBA.Util.copyObject(_result,_orb());
			    } catch (java.lang.Throwable _ex) {
				java.lang.Throwable _exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(_ex,_orb());
				if (_exCopy instanceof javax.oss.OssIllegalArgumentException) {
				    throw (javax.oss.OssIllegalArgumentException)_exCopy;
				} else {
				    throw javax.rmi.CORBA.Util.wrapException(_exCopy);
				}
			    } finally {
				_servant_postinvoke(_so);
			    }
			}
		    }
		    }
                } catch(Throwable undeclared) {
                    throw rethrow$(undeclared);
                }
    }

    /**
     * Sends the no-argument remove operation. RemoveException is the one user exception declared.
     */
    public void remove() throws java.rmi.RemoteException, javax.ejb.RemoveException {
		try {
		    // retried on remarshal or when no local servant is available
		    while (true) {
		    if (!javax.rmi.CORBA.Util.isLocal(this)) {
			org.omg.CORBA_2_3.portable.InputStream _in = null;
			try {
			    try {
			    // The reply is not read. A normal return from _invoke means the call completed on
			    // the server without an exception.
			    _invoke(_request("remove",true));
			    return;
			    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
			    _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
			    String _id = _in.read_string();
			    // RemoveEx is the id for RemoveException, and any other id gives an
			    // UnexpectedException.
			    if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")){
				throw (javax.ejb.RemoveException)_in.read_value((class$javax$ejb$RemoveException!=null?class$javax$ejb$RemoveException:(class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException"))));
			    } else {
				throw new java.rmi.UnexpectedException(_id);
			    }
			    } catch (org.omg.CORBA.portable.RemarshalException _rm) {
			    continue;
			    }
			} catch (org.omg.CORBA.SystemException ex) {
			    throw javax.rmi.CORBA.Util.mapSystemException(ex);
			} finally {
			    _releaseReply(_in);
			}
		    } else {
			// EJBObject is the expected servant type because remove belongs to that interface.
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("remove",(Class) (class$javax$ejb$EJBObject!=null?class$javax$ejb$EJBObject:(class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject"))));
			if (_so == null) {
			    continue;
			} else {
			    try {
				javax.ejb.EJBObject _target = (javax.ejb.EJBObject)_so.servant;
				// There are no arguments to copy and no result to return.
				_target.remove();
				return;
			    } catch (java.lang.Throwable _ex) {
				java.lang.Throwable _exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(_ex,_orb());
				if (_exCopy instanceof javax.ejb.RemoveException) {
				    throw (javax.ejb.RemoveException)_exCopy;
				} else {
				    throw javax.rmi.CORBA.Util.wrapException(_exCopy);
				}
			    } finally {
				_servant_postinvoke(_so);
			    }
			}
		    }
		    }
                } catch(Throwable undeclared) {
                    throw rethrow$(undeclared);
                }
    }

    /**
     * Sends one ViewItemValue under the suffixed name of the single-argument overload and returns
     * the ViewItemValue from the reply. Five user exceptions are declared.
     */
    public com.nokia.oss.tpfvis.visirp.ViewItemValue setViewItemByValue(com.nokia.oss.tpfvis.visirp.ViewItemValue value) throws javax.oss.OssIllegalArgumentException, javax.oss.OssSetException, javax.oss.OssIllegalStateException, javax.ejb.ObjectNotFoundException, javax.oss.OssResyncRequiredException, java.rmi.RemoteException {
		try {
		    // retried on remarshal or when no local servant is available
		    while (true) {
		    if (!javax.rmi.CORBA.Util.isLocal(this)) {
			org.omg.CORBA_2_3.portable.InputStream _in = null;
			try {
			    try {
			    // The suffix separates this overload from setViewItemByValue(value, comment) on
			    // the wire.
			    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("setViewItemByValue__com_nokia_oss_tpfvis_visirp_ViewItemValue",true);
			    _out.write_value(value,(Class) (class$com$nokia$oss$tpfvis$visirp$ViewItemValue!=null?class$com$nokia$oss$tpfvis$visirp$ViewItemValue:(class$com$nokia$oss$tpfvis$visirp$ViewItemValue = class$("com.nokia.oss.tpfvis.visirp.ViewItemValue"))));
    _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
    com.nokia.oss.tpfvis.visirp.ViewItemValue _result = (com.nokia.oss.tpfvis.visirp.ViewItemValue)_in.read_value((class$com$nokia$oss$tpfvis$visirp$ViewItemValue!=null?class$com$nokia$oss$tpfvis$visirp$ViewItemValue:(class$com$nokia$oss$tpfvis$visirp$ViewItemValue = class$("com.nokia.oss.tpfvis.visirp.ViewItemValue"))));
    return _result;
			    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
			    _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
			    String _id = _in.read_string();
			    // The ids are compared in throws-clause order. For example, an id of
			    // IDL:javax/oss/OssSetEx:1.0 fails the first test and matches the second, so an
			    // OssSetException is read and thrown.
			    if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")){
				throw (javax.oss.OssIllegalArgumentException)_in.read_value((class$javax$oss$OssIllegalArgumentException!=null?class$javax$oss$OssIllegalArgumentException:(class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))));
			    } else if (_id.equals("IDL:javax/oss/OssSetEx:1.0")){
				throw (javax.oss.OssSetException)_in.read_value((class$javax$oss$OssSetException!=null?class$javax$oss$OssSetException:(class$javax$oss$OssSetException = class$("javax.oss.OssSetException"))));
			    } else if (_id.equals("IDL:javax/oss/OssIllegalStateEx:1.0")){
				throw (javax.oss.OssIllegalStateException)_in.read_value((class$javax$oss$OssIllegalStateException!=null?class$javax$oss$OssIllegalStateException:(class$javax$oss$OssIllegalStateException = class$("javax.oss.OssIllegalStateException"))));
			    } else if (_id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0")){
				throw (javax.ejb.ObjectNotFoundException)_in.read_value((class$javax$ejb$ObjectNotFoundException!=null?class$javax$ejb$ObjectNotFoundException:(class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException"))));
			    } else if (_id.equals("IDL:javax/oss/OssResyncRequiredEx:1.0")){
				throw (javax.oss.OssResyncRequiredException)_in.read_value((class$javax$oss$OssResyncRequiredException!=null?class$javax$oss$OssResyncRequiredException:(class$javax$oss$OssResyncRequiredException = class$("javax.oss.OssResyncRequiredException"))));
			    } else {
				throw new java.rmi.UnexpectedException(_id);
			    }
			    } catch (org.omg.CORBA.portable.RemarshalException _rm) {
			    continue;
			    }
			} catch (org.omg.CORBA.SystemException ex) {
			    throw javax.rmi.CORBA.Util.mapSystemException(ex);
			} finally {
			    _releaseReply(_in);
			}
		    } else {
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setViewItemByValue__com_nokia_oss_tpfvis_visirp_ViewItemValue",(Class) (class$com$nokia$oss$tpfvis$visirp$JVTViewSession!=null?class$com$nokia$oss$tpfvis$visirp$JVTViewSession:(class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession"))));
			if (_so == null) {
			    continue;
			} else {
			    try {
				// value is the only argument, so it is copied alone with copyObject.
				com.nokia.oss.tpfvis.visirp.ViewItemValue value_copy = (com.nokia.oss.tpfvis.visirp.ViewItemValue)javax.rmi.CORBA.Util.copyObject(value,_orb());
				com.nokia.oss.tpfvis.visirp.JVTViewSession _target = (com.nokia.oss.tpfvis.visirp.JVTViewSession)_so.servant;
				com.nokia.oss.tpfvis.visirp.ViewItemValue _result = _target.setViewItemByValue(value_copy);
				return (com.nokia.oss.tpfvis.visirp.ViewItemValue)javax.rmi.CORBA.Util.copyObject(_result,_orb());
			    } catch (java.lang.Throwable _ex) {
				java.lang.Throwable _exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(_ex,_orb());
				// The local path tests the copied exception against the same five types in the
				// same order, and the first match is thrown.
				if (_exCopy instanceof javax.oss.OssIllegalArgumentException) {
				    throw (javax.oss.OssIllegalArgumentException)_exCopy;
				} else if (_exCopy instanceof javax.oss.OssSetException) {
				    throw (javax.oss.OssSetException)_exCopy;
				} else if (_exCopy instanceof javax.oss.OssIllegalStateException) {
				    throw (javax.oss.OssIllegalStateException)_exCopy;
				} else if (_exCopy instanceof javax.ejb.ObjectNotFoundException) {
				    throw (javax.ejb.ObjectNotFoundException)_exCopy;
				} else if (_exCopy instanceof javax.oss.OssResyncRequiredException) {
				    throw (javax.oss.OssResyncRequiredException)_exCopy;
				} else {
				    throw javax.rmi.CORBA.Util.wrapException(_exCopy);
				}
			    } finally {
				_servant_postinvoke(_so);
			    }
			}
		    }
		    }
                } catch(Throwable undeclared) {
                    throw rethrow$(undeclared);
                }
    }

    /**
     * Two-argument overload without a loop or catch-all. Remarshalling and a missing servant are
     * both handled by calling the method again.
     */
    public ViewItemValue setViewItemByValue(ViewItemValue value, String comment)
    throws OssIllegalArgumentException, OssSetException, OssIllegalStateException, ObjectNotFoundException, OssResyncRequiredException, java.rmi.RemoteException {
        // Locality is tested once per call, and each recursive call below tests it afresh.
        if(!Util.isLocal(this)) {
            InputStream in = null;
            try {
                // The __CORBA_WStringValue part of the name stands for the String comment.
                OutputStream out = (OutputStream)_request("setViewItemByValue__com_nokia_oss_tpfvis_visirp_ViewItemValue__CORBA_WStringValue",true);
                out.write_value(value, class$com$nokia$oss$tpfvis$visirp$ViewItemValue!=null?class$com$nokia$oss$tpfvis$visirp$ViewItemValue:(class$com$nokia$oss$tpfvis$visirp$ViewItemValue=class$("com.nokia.oss.tpfvis.visirp.ViewItemValue")));
                out.write_value(comment, class$java$lang$String!=null?class$java$lang$String:(class$java$lang$String=class$("java.lang.String")));
                in = (InputStream)_invoke(out);
                return (ViewItemValue)in.read_value(class$com$nokia$oss$tpfvis$visirp$ViewItemValue!=null?class$com$nokia$oss$tpfvis$visirp$ViewItemValue:(class$com$nokia$oss$tpfvis$visirp$ViewItemValue=class$("com.nokia.oss.tpfvis.visirp.ViewItemValue")));
            } catch(ApplicationException ex) {
                in = (InputStream)ex.getInputStream();
                String id = in.read_string();
                if(id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                    throw (OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException!=null?class$javax$oss$OssIllegalArgumentException:(class$javax$oss$OssIllegalArgumentException=class$("javax.oss.OssIllegalArgumentException")));
                }
                if(id.equals("IDL:javax/oss/OssSetEx:1.0")) {
                    throw (OssSetException)in.read_value(class$javax$oss$OssSetException!=null?class$javax$oss$OssSetException:(class$javax$oss$OssSetException=class$("javax.oss.OssSetException")));
                }
                if(id.equals("IDL:javax/oss/OssIllegalStateEx:1.0")) {
                    throw (OssIllegalStateException)in.read_value(class$javax$oss$OssIllegalStateException!=null?class$javax$oss$OssIllegalStateException:(class$javax$oss$OssIllegalStateException=class$("javax.oss.OssIllegalStateException")));
                }
                if(id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0")) {
                    throw (ObjectNotFoundException)in.read_value(class$javax$ejb$ObjectNotFoundException!=null?class$javax$ejb$ObjectNotFoundException:(class$javax$ejb$ObjectNotFoundException=class$("javax.ejb.ObjectNotFoundException")));
                }
                if(id.equals("IDL:javax/oss/OssResyncRequiredEx:1.0")) {
                    throw (OssResyncRequiredException)in.read_value(class$javax$oss$OssResyncRequiredException!=null?class$javax$oss$OssResyncRequiredException:(class$javax$oss$OssResyncRequiredException=class$("javax.oss.OssResyncRequiredException")));
                }
                throw new java.rmi.UnexpectedException(id);
            } catch(org.omg.CORBA.portable.RemarshalException ex) {
                // A remarshal request is answered by a fresh call with the same arguments. This
                // attempt's finally runs after that call returns, releasing in, which is still
                // null because no reply was obtained.
                return setViewItemByValue(value, comment);
            } catch(org.omg.CORBA.SystemException ex) {
                throw Util.mapSystemException(ex);
            } finally {
                this._releaseReply(in);
            }
        } else {
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke(
                "setViewItemByValue__com_nokia_oss_tpfvis_visirp_ViewItemValue__CORBA_WStringValue",
                class$com$nokia$oss$tpfvis$visirp$JVTViewSession!=null?class$com$nokia$oss$tpfvis$visirp$JVTViewSession:(class$com$nokia$oss$tpfvis$visirp$JVTViewSession=class$("com.nokia.oss.tpfvis.visirp.JVTViewSession")));
            // With no servant the method recurses, which re-tests locality and may take the remote
            // path.
            if(so==null) return setViewItemByValue(value, comment);
            try {
                // value and comment are copied as a set before the servant sees them.
                Object[] _args = Util.copyObjects(new Object[] {
                    value,
                    comment
                }, _orb());
                ViewItemValue _result = (ViewItemValue)Util.copyObject(((JVTViewSession)so.servant).setViewItemByValue((ViewItemValue)_args[0], (String)_args[1]), _orb());
                return _result;
            } catch (java.lang.Throwable ex) {
                java.lang.Throwable exCopy = (java.lang.Throwable)Util.copyObject(ex, _orb());
                if(exCopy instanceof OssIllegalArgumentException) {
                    throw (OssIllegalArgumentException)exCopy;
                }
                if(exCopy instanceof OssSetException) {
                    throw (OssSetException)exCopy;
                }
                if(exCopy instanceof OssIllegalStateException) {
                    throw (OssIllegalStateException)exCopy;
                }
                if(exCopy instanceof ObjectNotFoundException) {
                    throw (ObjectNotFoundException)exCopy;
                }
                if(exCopy instanceof OssResyncRequiredException) {
                    throw (OssResyncRequiredException)exCopy;
                }
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Sends a String, keyType, and a FolderKey as tryImportViewFiles and returns the ViewItemKey
     * array from the reply. It retries by recursion, like the two-argument setViewItemByValue.
     */
    public ViewItemKey[] tryImportViewFiles(String keyType, FolderKey tagFolderKey)
    throws java.rmi.RemoteException, OssIllegalArgumentException {
        if(!Util.isLocal(this)) {
            InputStream in = null;
            try {
                OutputStream out = (OutputStream)_request("tryImportViewFiles",true);
                out.write_value(keyType, class$java$lang$String!=null?class$java$lang$String:(class$java$lang$String=class$("java.lang.String")));
                out.write_value(tagFolderKey, class$com$nokia$oss$tpfvis$visirp$FolderKey!=null?class$com$nokia$oss$tpfvis$visirp$FolderKey:(class$com$nokia$oss$tpfvis$visirp$FolderKey=class$("com.nokia.oss.tpfvis.visirp.FolderKey")));
                in = (InputStream)_invoke(out);
                return (ViewItemKey[])in.read_value(array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey!=null?array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey:(array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey=class$("[Lcom.nokia.oss.tpfvis.visirp.ViewItemKey;")));
            } catch(ApplicationException ex) {
                in = (InputStream)ex.getInputStream();
                String id = in.read_string();
                if(id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                    throw (OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException!=null?class$javax$oss$OssIllegalArgumentException:(class$javax$oss$OssIllegalArgumentException=class$("javax.oss.OssIllegalArgumentException")));
                }
                throw new java.rmi.UnexpectedException(id);
            } catch(org.omg.CORBA.portable.RemarshalException ex) {
                // On a remarshal request the method calls itself with the same arguments.
                return tryImportViewFiles(keyType, tagFolderKey);
            } catch(org.omg.CORBA.SystemException ex) {
                throw Util.mapSystemException(ex);
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Only a JVTViewMigrationSession servant is accepted for this operation, matching the
            // cast below.
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke(
                "tryImportViewFiles",
                class$com$nokia$oss$tpfvis$visirp$JVTViewMigrationSession!=null?class$com$nokia$oss$tpfvis$visirp$JVTViewMigrationSession:(class$com$nokia$oss$tpfvis$visirp$JVTViewMigrationSession=class$("com.nokia.oss.tpfvis.visirp.JVTViewMigrationSession")));
            if(so==null) return tryImportViewFiles(keyType, tagFolderKey);
            try {
                Object[] _args = Util.copyObjects(new Object[] {
                    keyType,
                    tagFolderKey
                }, _orb());
                // The arguments are copied before the call and the key array after it.
                ViewItemKey[] _result = (ViewItemKey[])Util.copyObject(((JVTViewMigrationSession)so.servant).tryImportViewFiles((String)_args[0], (FolderKey)_args[1]), _orb());
                return _result;
            } catch (java.lang.Throwable ex) {
                java.lang.Throwable exCopy = (java.lang.Throwable)Util.copyObject(ex, _orb());
                if(exCopy instanceof OssIllegalArgumentException) {
                    throw (OssIllegalArgumentException)exCopy;
                }
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Sends an UpdateProcedureValue as the update operation and returns the
     * UpdateProcedureResponse. It retries by recursion.
     */
    public UpdateProcedureResponse update(UpdateProcedureValue value)
    throws OssIllegalArgumentException, java.rmi.RemoteException {
        if(!Util.isLocal(this)) {
            InputStream in = null;
            try {
                OutputStream out = (OutputStream)_request("update",true);
                out.write_value(value, class$javax$oss$UpdateProcedureValue!=null?class$javax$oss$UpdateProcedureValue:(class$javax$oss$UpdateProcedureValue=class$("javax.oss.UpdateProcedureValue")));
                in = (InputStream)_invoke(out);
                // Unlike the NamedQueryResponse in query, this response is read with read_value as
                // a plain value.
                return (UpdateProcedureResponse)in.read_value(class$javax$oss$UpdateProcedureResponse!=null?class$javax$oss$UpdateProcedureResponse:(class$javax$oss$UpdateProcedureResponse=class$("javax.oss.UpdateProcedureResponse")));
            } catch(ApplicationException ex) {
                in = (InputStream)ex.getInputStream();
                String id = in.read_string();
                if(id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                    throw (OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException!=null?class$javax$oss$OssIllegalArgumentException:(class$javax$oss$OssIllegalArgumentException=class$("javax.oss.OssIllegalArgumentException")));
                }
                throw new java.rmi.UnexpectedException(id);
            } catch(org.omg.CORBA.portable.RemarshalException ex) {
                // A remarshal request starts the whole call over with the same argument.
                return update(value);
            } catch(org.omg.CORBA.SystemException ex) {
                throw Util.mapSystemException(ex);
            } finally {
                this._releaseReply(in);
            }
        } else {
            // The servant must implement JVTSessionRemoteBusiness.
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke(
                "update",
                class$javax$oss$JVTSessionRemoteBusiness!=null?class$javax$oss$JVTSessionRemoteBusiness:(class$javax$oss$JVTSessionRemoteBusiness=class$("javax.oss.JVTSessionRemoteBusiness")));
            if(so==null) return update(value);
            try {
                // The single argument is copied with copyObject before the servant runs.
                UpdateProcedureValue _arg = (UpdateProcedureValue)Util.copyObject(value, _orb());
                UpdateProcedureResponse _result = (UpdateProcedureResponse)Util.copyObject(((JVTSessionRemoteBusiness)so.servant).update(_arg), _orb());
                return _result;
            } catch (java.lang.Throwable ex) {
                java.lang.Throwable exCopy = (java.lang.Throwable)Util.copyObject(ex, _orb());
                if(exCopy instanceof OssIllegalArgumentException) {
                    throw (OssIllegalArgumentException)exCopy;
                }
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    // Rethrows any throwable without the compiler requiring it to be declared.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to the type parameter is erased, so the original throwable is thrown unchanged,
        // whether checked or not. At each call site T is inferred as RuntimeException, which lets
        // the outer catch(Throwable) pass declared exceptions on without adding throws clauses.
        // The RuntimeException return type never yields a value. It only lets callers write throw
        // rethrow$(...), so Java's flow analysis treats the path as ended.
        throw (T) thrown;
    }

}
