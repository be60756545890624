/*
 * Client-side RMI-IIOP stub for the JVTViewSession interface. Each method either sends a CORBA
 * request to the remote bean or, when Util.isLocal reports a co-located target, calls the servant
 * in the same ORB. Remote calls follow _request, writing the arguments, _invoke and reading the
 * reply; a user exception arrives as ApplicationException, whose repository id picks the declared
 * exception to unmarshal, and any other id becomes UnexpectedException. Local calls sit between
 * _servant_preinvoke and _servant_postinvoke and pass arguments, results and exceptions through
 * Util.copyObject(s) to keep pass-by-value behaviour. A RemarshalException or a null ServantObject
 * leads to a retry, and all methods share the lazily filled static Class fields.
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
import java.util.Map;
import javax.oss.JVTSessionRemoteBusiness;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.FinderException;
import javax.oss.OssUnsupportedOperationException;
import javax.ejb.EJBObject;
import javax.oss.ManagedEntityValue;
import javax.oss.NamedQueryValue;
import javax.oss.UpdateProcedureValue;
import javax.ejb.CreateException;
import javax.oss.NamedQueryResponse;
import javax.oss.OssIllegalStateException;
import javax.oss.OssResyncRequiredException;
import javax.oss.OssSetException;
import javax.oss.UpdateProcedureResponse;

/**
 * Every method works through the ORB delegate inherited from Stub and ObjectImpl (_request,
 * _invoke, _servant_preinvoke, _orb), so the stub must be connected to an ORB before any call.
 * Apart from that delegate it keeps no per-instance state: every field declared here is static and
 * shared by all stubs of this type.
 */
public class _JVTViewSession_Stub extends Stub implements JVTViewSession
{

    /**
     * Returns the repository ids the ORB checks when it asks which interfaces this reference
     * supports. A clone is handed out, so a caller that changes the returned array cannot alter
     * the shared static _type_ids that every instance reads.
     */
    public String[] _ids()
    {
        try {
            return (String[]) _type_ids.clone();
        }
        catch (Throwable t) {
            // rethrow$ passes whatever the clone raised on with its own type; nothing is wrapped
            // or converted.
            throw rethrow$(t);
        }
    }

    /**
     * At run time an array is already Serializable, but write_value(Serializable, Class) needs
     * that static type to be chosen, so every array parameter (ViewItemKey[], ViewItemValue[],
     * String[]) is passed through this cast before it is written. A null array passes the cast
     * unchanged.
     */
    private Serializable cast_array(Object obj)
    {
        return (Serializable) obj;
    }

    /**
     * Resolves a class by its binary name for the cached Class fields. Callers use the pattern
     * field != null ? field : (field = class$(name)), so each name is looked up once and then read
     * from the field. A missing class surfaces as NoClassDefFoundError carrying the original
     * message, so no call site has to handle a checked exception.
     */
    static Class class$(String s)
    {
        Class class1;
        try {
            // Array classes are named in descriptor form, for example "[Ljava.lang.String;" for
            // String[], which Class.forName accepts directly.
            class1 = Class.forName(s);
        }
        catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
        return class1;
    }

    /**
     * Copies the given view items into a folder and returns the keys the server hands back.
     * Remotely it writes the key array and then the folder key, the order the server reads them
     * in; locally it calls the servant with copies. OssIllegalArgumentException is the one
     * declared exception. For example, a reply carrying the id IDL:javax/oss/OssSetEx:1.0 is not
     * recognised here and ends as UnexpectedException with that id as its message.
     */
    public ViewItemKey[] copyViewItemsByKeys(ViewItemKey aviewitemkey[], FolderKey folderkey)
        throws RemoteException, OssIllegalArgumentException
    {
        try {
            // retried after a remarshal or when no local servant is available
            while (true) {
            // A remote target takes the marshalling branch. A co-located one falls through to the
            // servant call after this block, because the remote branch returns, throws or
            // continues on every path.
            if (!Util.isLocal(this)) {
                InputStream inputstream = null;
                try {
                    try {
                        // The operation name must match the server's dispatch name exactly. The
                        // true flag asks for a reply, so _invoke waits for the server's answer
                        // before this method goes on.
                        OutputStream outputstream = (OutputStream) ((ObjectImpl) this)._request("copyViewItemsByKeys", true);
                        // The expected class passed with the value tells the stream which value
                        // type is being written. The Class is looked up through class$ on the
                        // first call and is read from the static field after that.
                        outputstream.write_value(cast_array(aviewitemkey), array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey != null ? array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey : (array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey = class$("[Lcom.nokia.oss.tpfvis.visirp.ViewItemKey;")));
                        outputstream.write_value(folderkey, class$com$nokia$oss$tpfvis$visirp$FolderKey != null ? class$com$nokia$oss$tpfvis$visirp$FolderKey : (class$com$nokia$oss$tpfvis$visirp$FolderKey = class$("com.nokia.oss.tpfvis.visirp.FolderKey")));
                        // _invoke sends the request and returns the reply stream. A server-side
                        // user exception surfaces instead as ApplicationException, and a request
                        // the ORB wants sent again surfaces as RemarshalException.
                        inputstream = (InputStream) ((ObjectImpl) this)._invoke(outputstream);
                        // The reply body holds only the returned array, read back with the same
                        // array class that was used for the argument.
                        ViewItemKey aviewitemkey1[] = (ViewItemKey[])inputstream.read_value(array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey != null ? array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey : (array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey = class$("[Lcom.nokia.oss.tpfvis.visirp.ViewItemKey;")));
                        return aviewitemkey1;
                    } catch (ApplicationException applicationexception) {
                        // An exception reply starts with the repository id string and then holds
                        // the exception value, so the id has to be read first to know which type
                        // to unmarshal.
                        inputstream = (InputStream) applicationexception.getInputStream();
                        String s = inputstream.read_string();
                        if (s.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                            throw (OssIllegalArgumentException) inputstream.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                        }
                        // Every id other than the declared one ends here, so an exception the
                        // interface does not declare still reaches the caller as a RemoteException
                        // subtype.
                        throw new UnexpectedException(s);
                    } catch (RemarshalException remarshalexception) {
                        // The finally block below releases the reply stream before the loop starts
                        // over and marshals the whole request afresh.
                        continue;
                    }
                    finally {
                        ((ObjectImpl) this)._releaseReply(inputstream);
                    }
                } catch (SystemException systemexception) {
                    // CORBA system exceptions, such as communication failures or a missing target
                    // object, are turned into the matching RemoteException form that RMI callers
                    // expect.
                    throw Util.mapSystemException(systemexception);
                }
            }
            // Asks the ORB for the local servant, naming JVTViewSession as the type the servant is
            // cast to below. A null result means the local call cannot run now, and the loop then
            // re-checks Util.isLocal.
            ServantObject servantobject = ((ObjectImpl) this)._servant_preinvoke("copyViewItemsByKeys", class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession")));
            if (servantobject == null)
                continue;
            try {
                // Both arguments are copied in one call, so an object reachable from both is
                // copied once and stays shared in the copies, as it would after a remote call; the
                // servant never works on the caller's own instances.
                Object aobj[] = Util.copyObjects(new Object[] {
                    aviewitemkey, folderkey
                }, ((ObjectImpl) this)._orb());
                // The servant receives only the copies, in parameter order: index 0 is the key
                // array, index 1 the folder key.
                ViewItemKey aviewitemkey2[] = ((JVTViewSession) servantobject.servant).copyViewItemsByKeys((ViewItemKey[])aobj[0], (FolderKey)aobj[1]);
				// The returned array is copied too, so changes the caller makes to it cannot reach
				// objects the servant may still hold.
				return (ViewItemKey[])Util.copyObject(aviewitemkey2, ((ObjectImpl) this)._orb());
            }
            catch (Throwable throwable) {
                // The thrown exception is copied before it is examined, so the caller gets its own
                // instance. The declared type is thrown as itself; everything else goes to
                // Util.wrapException.
                Throwable throwable1 = (Throwable) Util.copyObject(throwable, ((ObjectImpl) this)._orb());
                if (throwable1 instanceof OssIllegalArgumentException)
                    throw (OssIllegalArgumentException)throwable1;
                else {
                    // Util.wrapException turns an undeclared failure from the servant into the
                    // exception the client would have seen from a remote call.
                    throw Util.wrapException(throwable1);
                }
            }
            finally {
                ((ObjectImpl) this)._servant_postinvoke(servantobject);
            }
            }
        }
        catch (Throwable t) {
            // rethrow$ hands on every throwable with its original type, so the RemoteException and
            // OssIllegalArgumentException thrown above leave the method unchanged.
            throw rethrow$(t);
        }
    }

    /**
     * Creates a view item from a value and returns its new key. This overload and the next one,
     * which also takes a String, share a Java name, so each sends a distinct operation name with
     * its parameter types appended; swapping the two names would dispatch to the wrong server
     * method.
     */
    public ViewItemKey createViewItemByValue(ViewItemValue viewitemvalue)
        throws RemoteException, OssIllegalArgumentException
    {
        try {
            // retried after a remarshal or when no local servant is available
            while (true) {
            if (!Util.isLocal(this)) {
                InputStream inputstream = null;
                try {
                    try {
                        // The suffix after the double underscore names the ViewItemValue parameter
                        // and identifies this overload on the server.
                        OutputStream outputstream = (OutputStream) ((ObjectImpl) this)._request("createViewItemByValue__com_nokia_oss_tpfvis_visirp_ViewItemValue", true);
                        outputstream.write_value(viewitemvalue, class$com$nokia$oss$tpfvis$visirp$ViewItemValue != null ? class$com$nokia$oss$tpfvis$visirp$ViewItemValue : (class$com$nokia$oss$tpfvis$visirp$ViewItemValue = class$("com.nokia.oss.tpfvis.visirp.ViewItemValue")));
                        inputstream = (InputStream) ((ObjectImpl) this)._invoke(outputstream);
                        // The new key arrives as a ViewItemKey value; the cached class is the same
                        // one used by getViewItemByKey and makeViewItemKey.
                        ViewItemKey viewitemkey = (ViewItemKey)inputstream.read_value(class$com$nokia$oss$tpfvis$visirp$ViewItemKey != null ? class$com$nokia$oss$tpfvis$visirp$ViewItemKey : (class$com$nokia$oss$tpfvis$visirp$ViewItemKey = class$("com.nokia.oss.tpfvis.visirp.ViewItemKey")));
                        return viewitemkey;
                    } catch (ApplicationException applicationexception) {
                        inputstream = (InputStream) applicationexception.getInputStream();
                        String s = inputstream.read_string();
                        // OssIllegalArgumentException is the only id recognised; the exception
                        // value follows the id in the same stream.
                        if (s.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                            throw (OssIllegalArgumentException) inputstream.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                        }
                        throw new UnexpectedException(s);
                    } catch (RemarshalException remarshalexception) {
                        continue;
                    }
                    finally {
                        ((ObjectImpl) this)._releaseReply(inputstream);
                    }
                } catch (SystemException systemexception) {
                    throw Util.mapSystemException(systemexception);
                }
            }
            // The preinvoke name must match the remote operation name used above, including its
            // suffix.
            ServantObject servantobject = ((ObjectImpl) this)._servant_preinvoke("createViewItemByValue__com_nokia_oss_tpfvis_visirp_ViewItemValue", class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession")));
            if (servantobject == null)
                continue;
            try {
                // With a single argument, copyObject is enough; the key that comes back is copied
                // again before it is returned.
                ViewItemKey viewitemkey1 = ((JVTViewSession) servantobject.servant).createViewItemByValue((ViewItemValue)Util.copyObject(viewitemvalue, ((ObjectImpl) this)._orb()));
				return (ViewItemKey)Util.copyObject(viewitemkey1, ((ObjectImpl) this)._orb());
            }
            catch (Throwable throwable) {
                Throwable throwable1 = (Throwable) Util.copyObject(throwable, ((ObjectImpl) this)._orb());
                if (throwable1 instanceof OssIllegalArgumentException)
                    throw (OssIllegalArgumentException)throwable1;
                else {
                    throw Util.wrapException(throwable1);
                }
            }
            finally {
                ((ObjectImpl) this)._servant_postinvoke(servantobject);
            }
            }
        }
        catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    /**
     * Overload that sends a String after the value; both go out as value types in that order, and
     * locally both are copied together.
     */
    public ViewItemKey createViewItemByValue(ViewItemValue viewitemvalue, String s)
        throws OssIllegalArgumentException, RemoteException
    {
        try {
            // retried after a remarshal or when no local servant is available
            while (true) {
            if (!Util.isLocal(this)) {
                InputStream inputstream = null;
                try {
                    try {
                        // The __CORBA_WStringValue suffix marks the extra String parameter and
                        // keeps this operation apart from the one-argument overload.
                        OutputStream outputstream = (OutputStream) ((ObjectImpl) this)._request("createViewItemByValue__com_nokia_oss_tpfvis_visirp_ViewItemValue__CORBA_WStringValue", true);
                        outputstream.write_value(viewitemvalue, class$com$nokia$oss$tpfvis$visirp$ViewItemValue != null ? class$com$nokia$oss$tpfvis$visirp$ViewItemValue : (class$com$nokia$oss$tpfvis$visirp$ViewItemValue = class$("com.nokia.oss.tpfvis.visirp.ViewItemValue")));
                        // The String is written as a value with the cached java.lang.String class,
                        // not as a plain IDL string.
                        outputstream.write_value(s, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                        inputstream = (InputStream) ((ObjectImpl) this)._invoke(outputstream);
                        ViewItemKey viewitemkey = (ViewItemKey)inputstream.read_value(class$com$nokia$oss$tpfvis$visirp$ViewItemKey != null ? class$com$nokia$oss$tpfvis$visirp$ViewItemKey : (class$com$nokia$oss$tpfvis$visirp$ViewItemKey = class$("com.nokia.oss.tpfvis.visirp.ViewItemKey")));
                        return viewitemkey;
                    } catch (ApplicationException applicationexception) {
                        inputstream = (InputStream) applicationexception.getInputStream();
                        // The id is held in s1 because s already names the String parameter.
                        String s1 = inputstream.read_string();
                        if (s1.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                            throw (OssIllegalArgumentException) inputstream.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                        }
                        throw new UnexpectedException(s1);
                    } catch (RemarshalException remarshalexception) {
                        continue;
                    }
                    finally {
                        ((ObjectImpl) this)._releaseReply(inputstream);
                    }
                } catch (SystemException systemexception) {
                    throw Util.mapSystemException(systemexception);
                }
            }
            ServantObject servantobject = ((ObjectImpl) this)._servant_preinvoke("createViewItemByValue__com_nokia_oss_tpfvis_visirp_ViewItemValue__CORBA_WStringValue", class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession")));
            if (servantobject == null)
                continue;
            try {
                // Value and String are copied together and then unpacked by position: index 0 is
                // the value, index 1 the String.
                Object aobj[] = Util.copyObjects(new Object[] {
                    viewitemvalue, s
                }, ((ObjectImpl) this)._orb());
                ViewItemKey viewitemkey1 = ((JVTViewSession) servantobject.servant).createViewItemByValue((ViewItemValue)aobj[0], (String)aobj[1]);
				return (ViewItemKey)Util.copyObject(viewitemkey1, ((ObjectImpl) this)._orb());
            }
            catch (Throwable throwable) {
                Throwable throwable1 = (Throwable) Util.copyObject(throwable, ((ObjectImpl) this)._orb());
                if (throwable1 instanceof OssIllegalArgumentException)
                    throw (OssIllegalArgumentException)throwable1;
                else {
                    throw Util.wrapException(throwable1);
                }
            }
            finally {
                ((ObjectImpl) this)._servant_postinvoke(servantobject);
            }
            }
        }
        catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    /**
     * Repository ids handed out by _ids: the view session interface first, followed by EJBObject,
     * JVTSession and JVTSessionRemoteBusiness, the other interfaces a reference of this type
     * answers to.
     */
    private static final String _type_ids[] = {
        "RMI:com.nokia.oss.tpfvis.visirp.JVTViewSession:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:javax.oss.JVTSession:0000000000000000", "RMI:javax.oss.JVTSessionRemoteBusiness:0000000000000000"
    };
    /**
     * Start of the lazily filled Class cache. Each field is null until the first call that needs
     * it stores the result of class$; fields named array$ hold array classes and those named
     * class$ hold plain classes.
     */
    static Class class$javax$ejb$EJBHome;
    static Class class$javax$ejb$EJBObject;
    static Class class$javax$ejb$RemoveException;
    static Class class$javax$ejb$Handle;
    static Class array$Ljava$lang$String;
    static Class class$javax$oss$JVTSessionRemoteBusiness;
    static Class class$com$nokia$oss$tpfvis$visirp$JVTViewSession;
    static Class class$java$lang$String;
    static Class class$javax$oss$EventPropertyDescriptor;
    static Class class$javax$oss$OssIllegalArgumentException;
    static Class class$javax$oss$ManagedEntityValue;
    static Class class$javax$oss$UpdateProcedureValue;
    static Class class$javax$oss$UpdateProcedureResponse;
    static Class class$javax$oss$NamedQueryValue;
    static Class class$javax$oss$NamedQueryResponse;
    static Class class$com$nokia$oss$tpfvis$visirp$ViewItemValue;
    static Class class$javax$ejb$CreateException;
    static Class class$com$nokia$oss$tpfvis$visirp$ViewItemKey;
    static Class class$com$nokia$oss$tpfvis$visirp$ViewItemValueIterator;
    static Class class$javax$ejb$ObjectNotFoundException;
    static Class array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey;
    static Class array$Lcom$nokia$oss$tpfvis$visirp$ViewItemValue;
    static Class class$javax$oss$OssUnsupportedOperationException;
    static Class class$javax$ejb$FinderException;
    static Class class$com$nokia$oss$tpfvis$visirp$ViewKey;
    static Class class$javax$oss$OssResyncRequiredException;
    static Class class$javax$oss$OssSetException;
    static Class class$javax$oss$OssIllegalStateException;
    static Class class$com$nokia$oss$tpfvis$visirp$FolderKey;
    static Class class$java$util$Map;

    /**
     * Deletes the view items with the given keys. It has no result, so a remote call ends right
     * after _invoke, and two declared exceptions are recognised, OssIllegalStateException and then
     * OssIllegalArgumentException. Unlike the methods wrapped in rethrow$, this one lets
     * exceptions leave directly, which the compiler accepts because each is declared or unchecked.
     */
    public void deleteViewItemsByKeys(com.nokia.oss.tpfvis.visirp.ViewItemKey[] __arg1) throws java.rmi.RemoteException, javax.oss.OssIllegalStateException,javax.oss.OssIllegalArgumentException
    {
        while(true) {
            if(!javax.rmi.CORBA.Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    try {
                        // The boxedRMI seq1_ViewItemKey suffix names the array parameter and keeps
                        // this overload apart from the one that also takes a String.
                        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("deleteViewItemsByKeys__org_omg_boxedRMI_com_nokia_oss_tpfvis_visirp_seq1_ViewItemKey",true);
                        // The array is written through cast_array so the Serializable overload of
                        // write_value is used.
                        out.write_value(cast_array(__arg1), array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey != null ? array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey : (array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey = class$("[Lcom.nokia.oss.tpfvis.visirp.ViewItemKey;")));
                        // A void call needs nothing from the reply body, so the stream returned by
                        // _invoke is not read.
                        _invoke(out);
                        return;
                    }
                    catch(org.omg.CORBA.portable.ApplicationException e) {
                        in = (org.omg.CORBA_2_3.portable.InputStream) e.getInputStream();
                        // The exception id is compared with each declared id in turn; an id
                        // matching neither falls through to UnexpectedException.
                        java.lang.String id = in.read_string();
                        if (id.equals("IDL:javax/oss/OssIllegalStateEx:1.0"))
                            throw (javax.oss.OssIllegalStateException)in.read_value(class$javax$oss$OssIllegalStateException != null ? class$javax$oss$OssIllegalStateException : (class$javax$oss$OssIllegalStateException = class$("javax.oss.OssIllegalStateException")));
                        if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                            throw (javax.oss.OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                        throw new java.rmi.UnexpectedException(id);
                    }
                    catch(org.omg.CORBA.portable.RemarshalException e) {
                        continue;
                    }
                }
                catch(org.omg.CORBA.SystemException e) {
                    // Because this catch belongs to the outer try, a system exception raised while
                    // reading an exception reply is mapped here as well.
                    throw javax.rmi.CORBA.Util.mapSystemException(e);
                }
                finally {
                    // This finally belongs to the outer try, so the release also runs after a
                    // SystemException has been mapped.
                    _releaseReply(in);
                }
            }
            else {
                // The else branch handles the co-located case; JVTViewSession is the type expected
                // of the servant and used in the cast below.
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("deleteViewItemsByKeys__org_omg_boxedRMI_com_nokia_oss_tpfvis_visirp_seq1_ViewItemKey",class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession")));
                if(so == null) {
                    continue;
                }
                try {
                    // The key array is copied, so the servant cannot change the caller's array or
                    // the keys in it.
                    com.nokia.oss.tpfvis.visirp.ViewItemKey[] __arg1Copy = (com.nokia.oss.tpfvis.visirp.ViewItemKey[])javax.rmi.CORBA.Util.copyObject(__arg1, _orb());
                    ((com.nokia.oss.tpfvis.visirp.JVTViewSession)so.servant).deleteViewItemsByKeys(__arg1Copy);
                }
                catch(java.lang.Throwable ex) {
                    // The local path checks the same two exception types as the remote path, in
                    // the same order, using instanceof on the copy.
                    java.lang.Throwable exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
                    if(exCopy instanceof javax.oss.OssIllegalStateException)
                        throw (javax.oss.OssIllegalStateException)exCopy;
                    if(exCopy instanceof javax.oss.OssIllegalArgumentException)
                        throw (javax.oss.OssIllegalArgumentException)exCopy;
                    throw javax.rmi.CORBA.Util.wrapException(exCopy);
                }
                finally {
                    _servant_postinvoke(so);
                }
                // The servant call has returned normally; without this break the while loop would
                // invoke the servant a second time.
                break;
            }
        }
    }

    /**
     * Overload of the delete that also sends a String after the key array; remote and local
     * handling mirror the one-argument version.
     */
    public void deleteViewItemsByKeys(com.nokia.oss.tpfvis.visirp.ViewItemKey[] __arg1, java.lang.String __arg2) throws java.rmi.RemoteException, javax.oss.OssIllegalStateException,javax.oss.OssIllegalArgumentException
    {
        while(true) {
            if(!javax.rmi.CORBA.Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    try {
                        // The extra __CORBA_WStringValue suffix adds the String parameter to the
                        // mangled name of the array overload.
                        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("deleteViewItemsByKeys__org_omg_boxedRMI_com_nokia_oss_tpfvis_visirp_seq1_ViewItemKey__CORBA_WStringValue",true);
                        out.write_value(cast_array(__arg1), array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey != null ? array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey : (array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey = class$("[Lcom.nokia.oss.tpfvis.visirp.ViewItemKey;")));
                        // The String follows the array, matching the parameter order the server
                        // reads.
                        out.write_value(__arg2, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                        _invoke(out);
                        return;
                    }
                    catch(org.omg.CORBA.portable.ApplicationException e) {
                        in = (org.omg.CORBA_2_3.portable.InputStream) e.getInputStream();
                        java.lang.String id = in.read_string();
                        if (id.equals("IDL:javax/oss/OssIllegalStateEx:1.0"))
                            throw (javax.oss.OssIllegalStateException)in.read_value(class$javax$oss$OssIllegalStateException != null ? class$javax$oss$OssIllegalStateException : (class$javax$oss$OssIllegalStateException = class$("javax.oss.OssIllegalStateException")));
                        if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                            throw (javax.oss.OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                        throw new java.rmi.UnexpectedException(id);
                    }
                    catch(org.omg.CORBA.portable.RemarshalException e) {
                        continue;
                    }
                }
                catch(org.omg.CORBA.SystemException e) {
                    throw javax.rmi.CORBA.Util.mapSystemException(e);
                }
                finally {
                    _releaseReply(in);
                }
            }
            else {
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("deleteViewItemsByKeys__org_omg_boxedRMI_com_nokia_oss_tpfvis_visirp_seq1_ViewItemKey__CORBA_WStringValue",class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession")));
                if(so == null) {
                    continue;
                }
                try {
                    // Array and String are copied in one call, then unpacked by position: index 0
                    // is the array, index 1 the String.
                    java.lang.Object[] copies = javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[]{__arg1, __arg2}, _orb());
                    com.nokia.oss.tpfvis.visirp.ViewItemKey[] __arg1Copy = (com.nokia.oss.tpfvis.visirp.ViewItemKey[])copies[0];
                    java.lang.String __arg2Copy = (java.lang.String)copies[1];
                    ((com.nokia.oss.tpfvis.visirp.JVTViewSession)so.servant).deleteViewItemsByKeys(__arg1Copy, __arg2Copy);
                }
                catch(java.lang.Throwable ex) {
                    java.lang.Throwable exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
                    if(exCopy instanceof javax.oss.OssIllegalStateException)
                        throw (javax.oss.OssIllegalStateException)exCopy;
                    if(exCopy instanceof javax.oss.OssIllegalArgumentException)
                        throw (javax.oss.OssIllegalArgumentException)exCopy;
                    throw javax.rmi.CORBA.Util.wrapException(exCopy);
                }
                finally {
                    _servant_postinvoke(so);
                }
                // Ends the loop after a successful local delete; a normal return from the servant
                // leaves no other way out of it.
                break;
            }
        }
    }

    /**
     * Returns a background URL for a view, given a ViewKey, a long, a String and a short. The
     * objects go out as value types and the two primitives as IDL long long and short, in
     * parameter order, which the server reads in the same order. Two declared exceptions are
     * recognised, OssIllegalArgumentException and OssResyncRequiredException. This method is not
     * wrapped in rethrow$.
     */
    public java.lang.String getBackgroundUrlByViewKey(com.nokia.oss.tpfvis.visirp.ViewKey __arg1, long __arg2, java.lang.String __arg3, short __arg4) throws javax.oss.OssIllegalArgumentException,javax.oss.OssResyncRequiredException,java.rmi.RemoteException
    {
        while(true) {
            if(!javax.rmi.CORBA.Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getBackgroundUrlByViewKey",true);
                        out.write_value(__arg1, class$com$nokia$oss$tpfvis$visirp$ViewKey != null ? class$com$nokia$oss$tpfvis$visirp$ViewKey : (class$com$nokia$oss$tpfvis$visirp$ViewKey = class$("com.nokia.oss.tpfvis.visirp.ViewKey")));
                        // A Java long is written as an IDL long long of 64 bits, so the full range
                        // of the value passes unchanged.
                        out.write_longlong(__arg2);
                        out.write_value(__arg3, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                        // A Java short maps to IDL short, so no widening or narrowing happens on
                        // the wire.
                        out.write_short(__arg4);
                        in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                        // The result is a String read as a value with the cached java.lang.String
                        // class.
                        java.lang.String __result = (java.lang.String)in.read_value(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                        return __result;
                    }
                    catch(org.omg.CORBA.portable.ApplicationException e) {
                        in = (org.omg.CORBA_2_3.portable.InputStream) e.getInputStream();
                        // Both declared ids are checked before the fallback; for example
                        // IDL:javax/oss/OssResyncRequiredEx:1.0 unmarshals an
                        // OssResyncRequiredException from the rest of the stream.
                        java.lang.String id = in.read_string();
                        if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                            throw (javax.oss.OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                        if (id.equals("IDL:javax/oss/OssResyncRequiredEx:1.0"))
                            throw (javax.oss.OssResyncRequiredException)in.read_value(class$javax$oss$OssResyncRequiredException != null ? class$javax$oss$OssResyncRequiredException : (class$javax$oss$OssResyncRequiredException = class$("javax.oss.OssResyncRequiredException")));
                        throw new java.rmi.UnexpectedException(id);
                    }
                    catch(org.omg.CORBA.portable.RemarshalException e) {
                        continue;
                    }
                }
                catch(org.omg.CORBA.SystemException e) {
                    // Any CORBA system exception from sending the request or from reading a reply
                    // is mapped here.
                    throw javax.rmi.CORBA.Util.mapSystemException(e);
                }
                finally {
                    _releaseReply(in);
                }
            }
            else {
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("getBackgroundUrlByViewKey",class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession")));
                if(so == null) {
                    continue;
                }
                try {
                    // Only the ViewKey and the String need copying; the long and the short are
                    // primitives and already reach the servant by value.
                    java.lang.Object[] copies = javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[]{__arg1, __arg3}, _orb());
                    com.nokia.oss.tpfvis.visirp.ViewKey __arg1Copy = (com.nokia.oss.tpfvis.visirp.ViewKey)copies[0];
                    java.lang.String __arg3Copy = (java.lang.String)copies[1];
                    // The String from the servant is handed back without a copy; Strings are
                    // immutable, so the caller cannot change the servant's instance through it.
                    java.lang.String __result = ((com.nokia.oss.tpfvis.visirp.JVTViewSession)so.servant).getBackgroundUrlByViewKey(__arg1Copy, __arg2, __arg3Copy, __arg4);
                    return __result;
                }
                catch(java.lang.Throwable ex) {
                    // The copied exception is tested for both declared types before anything else
                    // is wrapped.
                    java.lang.Throwable exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
                    if(exCopy instanceof javax.oss.OssIllegalArgumentException)
                        throw (javax.oss.OssIllegalArgumentException)exCopy;
                    if(exCopy instanceof javax.oss.OssResyncRequiredException)
                        throw (javax.oss.OssResyncRequiredException)exCopy;
                    throw javax.rmi.CORBA.Util.wrapException(exCopy);
                }
                finally {
                    _servant_postinvoke(so);
                }
            }
        }
    }

	/**
	 * Returns the home of this bean. The reply carries an object reference rather than a value,
	 * and no user exception is declared, so every application exception id becomes
	 * UnexpectedException. The local call uses the servant typed as EJBObject, where getEJBHome is
	 * declared.
	 */
	public javax.ejb.EJBHome getEJBHome() throws java.rmi.RemoteException {
		for (;;) {
			if (!javax.rmi.CORBA.Util.isLocal(this)) {
				org.omg.CORBA.portable.InputStream $in = null;
				try {
					// _get_EJBHome is the attribute-style operation name the server expects for
					// this getter.
					org.omg.CORBA.portable.OutputStream $out = _request("_get_EJBHome", true);
					$in = _invoke($out);
					// read_Object with the EJBHome class yields a reference that can be cast to
					// that interface.
					javax.ejb.EJBHome $result = (javax.ejb.EJBHome) $in.read_Object(class$javax$ejb$EJBHome == null ? (class$javax$ejb$EJBHome = com.nokia.oss.tpfvis.visirp._JVTViewSession_Stub.class$("javax.ejb.EJBHome")) : class$javax$ejb$EJBHome);
					return $result;
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					$in = $ex.getInputStream();
					String $id = $in.read_string();
					// With nothing declared, the id alone is reported; for example any id at all
					// gives UnexpectedException carrying it.
					throw new java.rmi.UnexpectedException($id);
				} catch (org.omg.CORBA.portable.RemarshalException $rm) {
					continue;
				} catch (org.omg.CORBA.SystemException $ex) {
					throw javax.rmi.CORBA.Util.mapSystemException($ex);
				} finally {
					_releaseReply($in);
				}
			} else {
				// EJBObject is named here to match the cast below, since getEJBHome belongs to
				// that interface.
				org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_EJBHome", class$javax$ejb$EJBObject == null ? (class$javax$ejb$EJBObject = com.nokia.oss.tpfvis.visirp._JVTViewSession_Stub.class$("javax.ejb.EJBObject")) : class$javax$ejb$EJBObject);
				if (so == null)
					continue;
				try {
					javax.ejb.EJBObject $servant = (javax.ejb.EJBObject) so.servant;
					// The home the servant returns passes through copyObject before the caller
					// sees it, like every other local result here.
					javax.ejb.EJBHome $result = (javax.ejb.EJBHome) javax.rmi.CORBA.Util.copyObject($servant.getEJBHome(), _orb());
					return $result;
				} catch (java.lang.Throwable ex) {
					java.lang.Throwable exCopy = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
					throw javax.rmi.CORBA.Util.wrapException(exCopy);
				} finally {
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Returns the entity type names, read as a String[] value from the _get_entityTypes attribute
	 * operation. No user exception is declared, so any application exception id becomes
	 * UnexpectedException.
	 */
	public java.lang.String[] getEntityTypes() throws java.rmi.RemoteException {
		for (;;) {
			if (!javax.rmi.CORBA.Util.isLocal(this)) {
				org.omg.CORBA_2_3.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out = _request("_get_entityTypes", true);
					$in = (org.omg.CORBA_2_3.portable.InputStream) _invoke($out);
					// The String[] class is resolved once through class$ and kept in
					// array$Ljava$lang$String, which the other String[] methods share.
					java.lang.String[] $result = (java.lang.String[]) $in.read_value(array$Ljava$lang$String == null ? (array$Ljava$lang$String = com.nokia.oss.tpfvis.visirp._JVTViewSession_Stub.class$("[Ljava.lang.String;")) : array$Ljava$lang$String);
					return $result;
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					$in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
					String $id = $in.read_string();
					throw new java.rmi.UnexpectedException($id);
				} catch (org.omg.CORBA.portable.RemarshalException $rm) {
					continue;
				} catch (org.omg.CORBA.SystemException $ex) {
					throw javax.rmi.CORBA.Util.mapSystemException($ex);
				} finally {
					_releaseReply($in);
				}
			} else {
				// JVTViewSession is the servant type for this getter and matches the cast below.
				org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_entityTypes", class$com$nokia$oss$tpfvis$visirp$JVTViewSession == null ? (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = com.nokia.oss.tpfvis.visirp._JVTViewSession_Stub.class$("com.nokia.oss.tpfvis.visirp.JVTViewSession")) : class$com$nokia$oss$tpfvis$visirp$JVTViewSession);
				if (so == null)
					continue;
				try {
					com.nokia.oss.tpfvis.visirp.JVTViewSession $servant = (com.nokia.oss.tpfvis.visirp.JVTViewSession) so.servant;
					// The array from the servant is copied, so the caller can change its copy
					// without affecting the servant's.
					java.lang.String[] $result = (java.lang.String[]) javax.rmi.CORBA.Util.copyObject($servant.getEntityTypes(), _orb());
					return $result;
				} catch (java.lang.Throwable ex) {
					java.lang.Throwable exCopy = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
					throw javax.rmi.CORBA.Util.wrapException(exCopy);
				} finally {
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Returns the property descriptor for one event type. The event type is sent as a String
	 * value, and OssIllegalArgumentException is the only recognised exception.
	 */
	public javax.oss.EventPropertyDescriptor getEventDescriptor(java.lang.String eventType) throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException {
		for (;;) {
			if (!javax.rmi.CORBA.Util.isLocal(this)) {
				org.omg.CORBA_2_3.portable.InputStream $in = null;
				try {
					org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream) _request("getEventDescriptor", true);
					// eventType is written as a String value with the cached java.lang.String
					// class.
					$out.write_value(eventType, class$java$lang$String == null ? (class$java$lang$String = com.nokia.oss.tpfvis.visirp._JVTViewSession_Stub.class$("java.lang.String")) : class$java$lang$String);
					$in = (org.omg.CORBA_2_3.portable.InputStream) _invoke($out);
					// The descriptor is read as a value, so the caller gets its own instance
					// rather than a reference to server state.
					javax.oss.EventPropertyDescriptor $result = (javax.oss.EventPropertyDescriptor) $in.read_value(class$javax$oss$EventPropertyDescriptor == null ? (class$javax$oss$EventPropertyDescriptor = com.nokia.oss.tpfvis.visirp._JVTViewSession_Stub.class$("javax.oss.EventPropertyDescriptor")) : class$javax$oss$EventPropertyDescriptor);
					return $result;
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					$in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
					String $id = $in.read_string();
					if ($id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
						throw (javax.oss.OssIllegalArgumentException) $in.read_value(class$javax$oss$OssIllegalArgumentException == null ? (class$javax$oss$OssIllegalArgumentException = com.nokia.oss.tpfvis.visirp._JVTViewSession_Stub.class$("javax.oss.OssIllegalArgumentException")) : class$javax$oss$OssIllegalArgumentException);
					} else
						throw new java.rmi.UnexpectedException($id);
				} catch (org.omg.CORBA.portable.RemarshalException $rm) {
					continue;
				} catch (org.omg.CORBA.SystemException $ex) {
					throw javax.rmi.CORBA.Util.mapSystemException($ex);
				} finally {
					_releaseReply($in);
				}
			} else {
				// Here the servant is typed as JVTSessionRemoteBusiness, where getEventDescriptor
				// is declared, and the cast below uses the same type.
				org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("getEventDescriptor", class$javax$oss$JVTSessionRemoteBusiness == null ? (class$javax$oss$JVTSessionRemoteBusiness = com.nokia.oss.tpfvis.visirp._JVTViewSession_Stub.class$("javax.oss.JVTSessionRemoteBusiness")) : class$javax$oss$JVTSessionRemoteBusiness);
				if (so == null)
					continue;
				try {
					javax.oss.JVTSessionRemoteBusiness $servant = (javax.oss.JVTSessionRemoteBusiness) so.servant;
					// eventType goes to the servant without a copy, as a String cannot be changed;
					// the descriptor it returns is copied.
					javax.oss.EventPropertyDescriptor $result = (javax.oss.EventPropertyDescriptor) javax.rmi.CORBA.Util.copyObject($servant.getEventDescriptor(eventType), _orb());
					return $result;
				} catch (java.lang.Throwable ex) {
					java.lang.Throwable exCopy = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
					if (exCopy instanceof javax.oss.OssIllegalArgumentException)
						throw (javax.oss.OssIllegalArgumentException) exCopy;
					throw javax.rmi.CORBA.Util.wrapException(exCopy);
				} finally {
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Returns the event type names through the _get_eventTypes attribute, with the same handling
	 * as getEntityTypes and the servant typed as JVTViewSession.
	 */
	public java.lang.String[] getEventTypes() throws java.rmi.RemoteException {
		for (;;) {
			if (!javax.rmi.CORBA.Util.isLocal(this)) {
				org.omg.CORBA_2_3.portable.InputStream $in = null;
				try {
					org.omg.CORBA.portable.OutputStream $out = _request("_get_eventTypes", true);
					$in = (org.omg.CORBA_2_3.portable.InputStream) _invoke($out);
					java.lang.String[] $result = (java.lang.String[]) $in.read_value(array$Ljava$lang$String == null ? (array$Ljava$lang$String = com.nokia.oss.tpfvis.visirp._JVTViewSession_Stub.class$("[Ljava.lang.String;")) : array$Ljava$lang$String);
					return $result;
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					$in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
					String $id = $in.read_string();
					throw new java.rmi.UnexpectedException($id);
				} catch (org.omg.CORBA.portable.RemarshalException $rm) {
					continue;
				} catch (org.omg.CORBA.SystemException $ex) {
					throw javax.rmi.CORBA.Util.mapSystemException($ex);
				} finally {
					_releaseReply($in);
				}
			} else {
				org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_eventTypes", class$com$nokia$oss$tpfvis$visirp$JVTViewSession == null ? (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = com.nokia.oss.tpfvis.visirp._JVTViewSession_Stub.class$("com.nokia.oss.tpfvis.visirp.JVTViewSession")) : class$com$nokia$oss$tpfvis$visirp$JVTViewSession);
				if (so == null)
					continue;
				try {
					com.nokia.oss.tpfvis.visirp.JVTViewSession $servant = (com.nokia.oss.tpfvis.visirp.JVTViewSession) so.servant;
					// The servant's array is copied before return, so the two sides never share
					// it.
					java.lang.String[] $result = (java.lang.String[]) javax.rmi.CORBA.Util.copyObject($servant.getEventTypes(), _orb());
					return $result;
				} catch (java.lang.Throwable ex) {
					java.lang.Throwable exCopy = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
					throw javax.rmi.CORBA.Util.wrapException(exCopy);
				} finally {
					_servant_postinvoke(so);
				}
			}
		}
	}

    
    /**
     * Returns a handle to this bean. The reply holds an abstract interface, so
     * read_abstract_interface accepts either a value or a reference for javax.ejb.Handle. No user
     * exception is declared.
     */
    public javax.ejb.Handle getHandle()
        throws java.rmi.RemoteException
    {
        try {
        // retried on remarshal or when no local servant is available
        while (true) {
        if(!javax.rmi.CORBA.Util.isLocal(this)){
        org.omg.CORBA_2_3.portable.InputStream in = null;
        try {
            org.omg.CORBA.portable.OutputStream out = _request("_get_handle", true);
            in = (org.omg.CORBA_2_3.portable.InputStream)super._invoke(out);
            javax.ejb.Handle __result = (javax.ejb.Handle)in.read_abstract_interface(class$javax$ejb$Handle != null ? class$javax$ejb$Handle : (class$javax$ejb$Handle = class$("javax.ejb.Handle")));
            return __result;
        } catch(org.omg.CORBA.portable.ApplicationException e) {
            // A SystemException raised while reading the exception id is mapped here, since the
            // sibling SystemException catch below does not cover code inside this catch block.
            try {
                in = (org.omg.CORBA_2_3.portable.InputStream)e.getInputStream();
                java.lang.String id = in.read_string();
                throw new java.rmi.UnexpectedException(id);
            } catch(org.omg.CORBA.SystemException s) {
                throw javax.rmi.CORBA.Util.mapSystemException(s);
            }
        } catch(org.omg.CORBA.portable.RemarshalException e) {
            continue;
        } catch(org.omg.CORBA.SystemException s) {
            throw javax.rmi.CORBA.Util.mapSystemException(s);
        } finally {
            _releaseReply(in);
        }
        
        } else {
            // EJBObject is the servant type here because getHandle is declared there.
            org.omg.CORBA.portable.ServantObject so = super._servant_preinvoke("_get_handle",class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
            if(so == null) continue;
            javax.ejb.Handle __result;
            try {
                javax.ejb.EJBObject tgt = (javax.ejb.EJBObject)so.servant;
                // The handle is copied before it is returned.
                __result = (javax.ejb.Handle)javax.rmi.CORBA.Util.copyObject(tgt.getHandle(), _orb());
            } catch(java.lang.Throwable t) {
                java.lang.Throwable t2 = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(t, _orb());
                throw javax.rmi.CORBA.Util.wrapException(t2);
            } finally {
                super._servant_postinvoke(so);
            }
            
            // The handle is returned after the finally, so _servant_postinvoke has already run by
            // then.
            return __result;
            
        }
        }
        } catch(java.lang.Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    
    /**
     * Returns the managed entity type names from the _get_managedEntityTypes attribute; the local
     * call types the servant as JVTSessionRemoteBusiness.
     */
    public java.lang.String[] getManagedEntityTypes()
        throws java.rmi.RemoteException
    {
        try {
        // retried on remarshal or when no local servant is available
        while (true) {
        if(!javax.rmi.CORBA.Util.isLocal(this)){
        org.omg.CORBA_2_3.portable.InputStream in = null;
        try {
            org.omg.CORBA.portable.OutputStream out = _request("_get_managedEntityTypes", true);
            in = (org.omg.CORBA_2_3.portable.InputStream)super._invoke(out);
            // The type names arrive as a String[] value.
            java.lang.String[] __result = (java.lang.String[])in.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
            return __result;
        } catch(org.omg.CORBA.portable.ApplicationException e) {
            try {
                in = (org.omg.CORBA_2_3.portable.InputStream)e.getInputStream();
                java.lang.String id = in.read_string();
                throw new java.rmi.UnexpectedException(id);
            } catch(org.omg.CORBA.SystemException s) {
                throw javax.rmi.CORBA.Util.mapSystemException(s);
            }
        } catch(org.omg.CORBA.portable.RemarshalException e) {
            continue;
        } catch(org.omg.CORBA.SystemException s) {
            throw javax.rmi.CORBA.Util.mapSystemException(s);
        } finally {
            _releaseReply(in);
        }
        
        } else {
            // JVTSessionRemoteBusiness declares getManagedEntityTypes, so it is named here and
            // used for the cast below.
            org.omg.CORBA.portable.ServantObject so = super._servant_preinvoke("_get_managedEntityTypes",class$javax$oss$JVTSessionRemoteBusiness != null ? class$javax$oss$JVTSessionRemoteBusiness : (class$javax$oss$JVTSessionRemoteBusiness = class$("javax.oss.JVTSessionRemoteBusiness")));
            if(so == null) continue;
            java.lang.String[] __result;
            try {
                javax.oss.JVTSessionRemoteBusiness tgt = (javax.oss.JVTSessionRemoteBusiness)so.servant;
                __result = (java.lang.String[])javax.rmi.CORBA.Util.copyObject(tgt.getManagedEntityTypes(), _orb());
            } catch(java.lang.Throwable t) {
                java.lang.Throwable t2 = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(t, _orb());
                throw javax.rmi.CORBA.Util.wrapException(t2);
            } finally {
                super._servant_postinvoke(so);
            }
            
            return __result;
            
        }
        }
        } catch(java.lang.Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    
    /**
     * Returns the named query type names from _get_namedQueryTypes; the local call types the
     * servant as JVTViewSession.
     */
    public java.lang.String[] getNamedQueryTypes()
        throws java.rmi.RemoteException
    {
        try {
        // retried on remarshal or when no local servant is available
        while (true) {
        if(!javax.rmi.CORBA.Util.isLocal(this)){
        org.omg.CORBA_2_3.portable.InputStream in = null;
        try {
            org.omg.CORBA.portable.OutputStream out = _request("_get_namedQueryTypes", true);
            in = (org.omg.CORBA_2_3.portable.InputStream)super._invoke(out);
            java.lang.String[] __result = (java.lang.String[])in.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
            return __result;
        } catch(org.omg.CORBA.portable.ApplicationException e) {
            try {
                in = (org.omg.CORBA_2_3.portable.InputStream)e.getInputStream();
                java.lang.String id = in.read_string();
                throw new java.rmi.UnexpectedException(id);
            } catch(org.omg.CORBA.SystemException s) {
                throw javax.rmi.CORBA.Util.mapSystemException(s);
            }
        } catch(org.omg.CORBA.portable.RemarshalException e) {
            continue;
        } catch(org.omg.CORBA.SystemException s) {
            throw javax.rmi.CORBA.Util.mapSystemException(s);
        } finally {
            _releaseReply(in);
        }
        
        } else {
            org.omg.CORBA.portable.ServantObject so = super._servant_preinvoke("_get_namedQueryTypes",class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession")));
            if(so == null) continue;
            java.lang.String[] __result;
            try {
                com.nokia.oss.tpfvis.visirp.JVTViewSession tgt = (com.nokia.oss.tpfvis.visirp.JVTViewSession)so.servant;
                // The array is copied so caller and servant each keep their own.
                __result = (java.lang.String[])javax.rmi.CORBA.Util.copyObject(tgt.getNamedQueryTypes(), _orb());
            } catch(java.lang.Throwable t) {
                java.lang.Throwable t2 = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(t, _orb());
                throw javax.rmi.CORBA.Util.wrapException(t2);
            } finally {
                super._servant_postinvoke(so);
            }
            
            return __result;
            
        }
        }
        } catch(java.lang.Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    
    /**
     * Returns the primary key. Declared as Object, it travels as a CORBA any and is read with
     * Util.readAny, which restores the Java object whatever its concrete type.
     */
    public java.lang.Object getPrimaryKey()
        throws java.rmi.RemoteException
    {
        try {
        // retried on remarshal or when no local servant is available
        while (true) {
        if(!javax.rmi.CORBA.Util.isLocal(this)){
        org.omg.CORBA.portable.InputStream in = null;
        try {
            org.omg.CORBA.portable.OutputStream out = _request("_get_primaryKey", true);
            in = (org.omg.CORBA.portable.InputStream)super._invoke(out);
            // Util.readAny needs only the base InputStream, so no CORBA_2_3 cast is made here.
            java.lang.Object __result = (java.lang.Object)javax.rmi.CORBA.Util.readAny(in);
            return __result;
        } catch(org.omg.CORBA.portable.ApplicationException e) {
            try {
                in = e.getInputStream();
                java.lang.String id = in.read_string();
                throw new java.rmi.UnexpectedException(id);
            } catch(org.omg.CORBA.SystemException s) {
                throw javax.rmi.CORBA.Util.mapSystemException(s);
            }
        } catch(org.omg.CORBA.portable.RemarshalException e) {
            continue;
        } catch(org.omg.CORBA.SystemException s) {
            throw javax.rmi.CORBA.Util.mapSystemException(s);
        } finally {
            _releaseReply(in);
        }
        
        } else {
            // EJBObject is named because getPrimaryKey is declared on it.
            org.omg.CORBA.portable.ServantObject so = super._servant_preinvoke("_get_primaryKey",class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
            if(so == null) continue;
            java.lang.Object __result;
            try {
                javax.ejb.EJBObject tgt = (javax.ejb.EJBObject)so.servant;
                // The key is copied so the caller never shares it with the servant.
                __result = (java.lang.Object)javax.rmi.CORBA.Util.copyObject(tgt.getPrimaryKey(), _orb());
            } catch(java.lang.Throwable t) {
                java.lang.Throwable t2 = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(t, _orb());
                throw javax.rmi.CORBA.Util.wrapException(t2);
            } finally {
                super._servant_postinvoke(so);
            }
            
            return __result;
            
        }
        }
        } catch(java.lang.Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    
    /**
     * Returns the root folder key, read as a FolderKey value from _get_rootFolderKey; the local
     * result is copied before return.
     */
    public com.nokia.oss.tpfvis.visirp.FolderKey getRootFolderKey()
        throws java.rmi.RemoteException
    {
        try {
        // retried on remarshal or when no local servant is available
        while (true) {
        if(!javax.rmi.CORBA.Util.isLocal(this)){
        org.omg.CORBA_2_3.portable.InputStream in = null;
        try {
            org.omg.CORBA.portable.OutputStream out = _request("_get_rootFolderKey", true);
            in = (org.omg.CORBA_2_3.portable.InputStream)super._invoke(out);
            // The key type is the same FolderKey class used as an argument by copyViewItemsByKeys
            // and moveViewItemsByKeys.
            com.nokia.oss.tpfvis.visirp.FolderKey __result = (com.nokia.oss.tpfvis.visirp.FolderKey)in.read_value(class$com$nokia$oss$tpfvis$visirp$FolderKey != null ? class$com$nokia$oss$tpfvis$visirp$FolderKey : (class$com$nokia$oss$tpfvis$visirp$FolderKey = class$("com.nokia.oss.tpfvis.visirp.FolderKey")));
            return __result;
        } catch(org.omg.CORBA.portable.ApplicationException e) {
            try {
                in = (org.omg.CORBA_2_3.portable.InputStream)e.getInputStream();
                java.lang.String id = in.read_string();
                throw new java.rmi.UnexpectedException(id);
            } catch(org.omg.CORBA.SystemException s) {
                throw javax.rmi.CORBA.Util.mapSystemException(s);
            }
        } catch(org.omg.CORBA.portable.RemarshalException e) {
            continue;
        } catch(org.omg.CORBA.SystemException s) {
            throw javax.rmi.CORBA.Util.mapSystemException(s);
        } finally {
            _releaseReply(in);
        }
        
        } else {
            org.omg.CORBA.portable.ServantObject so = super._servant_preinvoke("_get_rootFolderKey",class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession")));
            if(so == null) continue;
            com.nokia.oss.tpfvis.visirp.FolderKey __result;
            try {
                com.nokia.oss.tpfvis.visirp.JVTViewSession tgt = (com.nokia.oss.tpfvis.visirp.JVTViewSession)so.servant;
                __result = (com.nokia.oss.tpfvis.visirp.FolderKey)javax.rmi.CORBA.Util.copyObject(tgt.getRootFolderKey(), _orb());
            } catch(java.lang.Throwable t) {
                java.lang.Throwable t2 = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(t, _orb());
                throw javax.rmi.CORBA.Util.wrapException(t2);
            } finally {
                super._servant_postinvoke(so);
            }
            
            return __result;
            
        }
        }
        } catch(java.lang.Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Returns a state map. Unlike the getters above, it is sent as the operation getStateMap
     * rather than a _get_ attribute, and it may raise OssIllegalArgumentException, whose
     * repository id is held in repId for the comparison below. Exceptions leave directly, without
     * rethrow$.
     */
    public Map getStateMap() throws OssIllegalArgumentException, RemoteException {
        String repId = "IDL:javax/oss/OssIllegalArgumentEx:1.0";

        // retried on remarshal and while no local servant is available
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream _in = null;

                try {
                    OutputStream out = (OutputStream) ((ObjectImpl) this)._request("getStateMap", true);
                    _in = (InputStream) ((ObjectImpl) this)._invoke(out);
                    // The map is read as a value with java.util.Map as the expected type; the
                    // concrete class is taken from the stream.
                    Map __result = (Map) _in.read_value(class$java$util$Map != null ? class$java$util$Map :  (class$java$util$Map = class$("java.util.Map")));
                    return __result;
                } catch (ApplicationException appEx) {
                    _in = (InputStream) appEx.getInputStream();
                    String _id = _in.read_string();
                    // repId is compared with the id from the reply; only an exact match unmarshals
                    // the declared exception.
                    if (_id.equals(repId)) {
                        throw (OssIllegalArgumentException) _in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    }

                    throw new UnexpectedException(_id);
                } catch (RemarshalException remarshalEx) {
                    continue;
                } catch (SystemException sysEx) {
                    throw Util.mapSystemException(sysEx);
                } finally {
                    ((ObjectImpl) this)._releaseReply(_in);
                }
            }

            // JVTViewSession is named for the servant, matching the cast in the try below.
            ServantObject so = ((ObjectImpl) this)._servant_preinvoke("getStateMap", class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession")));
            if (so == null) {
                continue;
            }

            // copied is declared outside the try so the return can follow the finally block; a
            // thrown exception never reaches that return.
            Map copied;
            try {
                Map __result = ((JVTViewSession) so.servant).getStateMap();
                // The servant's map is copied so the caller's changes do not reach it.
                copied = (Map) Util.copyObject(__result, ((ObjectImpl) this)._orb());
            } catch (Throwable ex) {
                Throwable __ex = (Throwable) Util.copyObject(ex, ((ObjectImpl) this)._orb());
                if (__ex instanceof OssIllegalArgumentException) {
                    throw (OssIllegalArgumentException) __ex;
                }

                throw Util.wrapException(__ex);
            } finally {
                ((ObjectImpl) this)._servant_postinvoke(so);
            }

            return copied;
        }
    }

    /**
     * Returns the optional operations the session supports, from _get_supportedOptionalOperations.
     * No user exception is declared; locally the servant is typed as JVTSessionRemoteBusiness.
     */
    public String[] getSupportedOptionalOperations() throws RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream _in = null;

                try {
                    OutputStream out = (OutputStream) ((ObjectImpl) this)._request("_get_supportedOptionalOperations", true);
                    _in = (InputStream) ((ObjectImpl) this)._invoke(out);
                    String[] __result = (String[]) _in.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                    return __result;
                } catch (ApplicationException appEx) {
                    _in = (InputStream) appEx.getInputStream();
                    String _id = _in.read_string();
                    throw new UnexpectedException(_id);
                } catch (RemarshalException remarshalEx) {
                    continue;
                } catch (SystemException sysEx) {
                    throw Util.mapSystemException(sysEx);
                } finally {
                    ((ObjectImpl) this)._releaseReply(_in);
                }
            }

            ServantObject so = ((ObjectImpl) this)._servant_preinvoke("_get_supportedOptionalOperations", class$javax$oss$JVTSessionRemoteBusiness != null ? class$javax$oss$JVTSessionRemoteBusiness : (class$javax$oss$JVTSessionRemoteBusiness = class$("javax.oss.JVTSessionRemoteBusiness")));
            if (so == null) {
                continue;
            }

            String[] copied;
            try {
                // The servant call and the copy of its result both sit in the try, so a failure in
                // either is copied and wrapped.
                String[] __result = ((JVTSessionRemoteBusiness) so.servant).getSupportedOptionalOperations();
                copied = (String[]) Util.copyObject(__result, ((ObjectImpl) this)._orb());
            } catch (Throwable ex) {
                Throwable __ex = (Throwable) Util.copyObject(ex, ((ObjectImpl) this)._orb());
                throw Util.wrapException(__ex);
            } finally {
                ((ObjectImpl) this)._servant_postinvoke(so);
            }

            return copied;
        }
    }

    /**
     * Returns the update procedure type names from _get_updateProcedureTypes, with the same remote
     * and local handling as getSupportedOptionalOperations.
     */
    public String[] getUpdateProcedureTypes() throws RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream _in = null;

                try {
                    OutputStream out = (OutputStream) ((ObjectImpl) this)._request("_get_updateProcedureTypes", true);
                    _in = (InputStream) ((ObjectImpl) this)._invoke(out);
                    String[] __result = (String[]) _in.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                    return __result;
                } catch (ApplicationException appEx) {
                    _in = (InputStream) appEx.getInputStream();
                    String _id = _in.read_string();
                    throw new UnexpectedException(_id);
                } catch (RemarshalException remarshalEx) {
                    continue;
                } catch (SystemException sysEx) {
                    throw Util.mapSystemException(sysEx);
                } finally {
                    ((ObjectImpl) this)._releaseReply(_in);
                }
            }

            // JVTSessionRemoteBusiness is the servant type, matching the cast below.
            ServantObject so = ((ObjectImpl) this)._servant_preinvoke("_get_updateProcedureTypes", class$javax$oss$JVTSessionRemoteBusiness != null ? class$javax$oss$JVTSessionRemoteBusiness : (class$javax$oss$JVTSessionRemoteBusiness = class$("javax.oss.JVTSessionRemoteBusiness")));
            if (so == null) {
                continue;
            }

            String[] copied;
            try {
                String[] __result = ((JVTSessionRemoteBusiness) so.servant).getUpdateProcedureTypes();
                copied = (String[]) Util.copyObject(__result, ((ObjectImpl) this)._orb());
            } catch (Throwable ex) {
                Throwable __ex = (Throwable) Util.copyObject(ex, ((ObjectImpl) this)._orb());
                throw Util.wrapException(__ex);
            } finally {
                ((ObjectImpl) this)._servant_postinvoke(so);
            }

            return copied;
        }
    }

    /**
     * Fetches one view item by key, sending the key and the String array krs. Two declared
     * exceptions, OssIllegalArgumentException and ObjectNotFoundException, are recognised on both
     * paths. Exceptions leave directly rather than through rethrow$.
     */
    public ViewItemValue getViewItemByKey(ViewItemKey viewItemKey, String[] krs) throws OssIllegalArgumentException, ObjectNotFoundException, RemoteException {
        String repId = "IDL:javax/oss/OssIllegalArgumentEx:1.0";

        while (true) {
            if (!Util.isLocal(this)) {
                InputStream _in = null;

                try {
                    OutputStream out = (OutputStream) ((ObjectImpl) this)._request("getViewItemByKey", true);
                    out.write_value(viewItemKey, class$com$nokia$oss$tpfvis$visirp$ViewItemKey != null ? class$com$nokia$oss$tpfvis$visirp$ViewItemKey : (class$com$nokia$oss$tpfvis$visirp$ViewItemKey = class$("com.nokia.oss.tpfvis.visirp.ViewItemKey")));
                    // krs goes through cast_array so write_value takes it as a Serializable array;
                    // a null array passes unchanged.
                    out.write_value(this.cast_array(krs), array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                    _in = (InputStream) ((ObjectImpl) this)._invoke(out);
                    ViewItemValue __result = (ViewItemValue) _in.read_value(class$com$nokia$oss$tpfvis$visirp$ViewItemValue != null ? class$com$nokia$oss$tpfvis$visirp$ViewItemValue : (class$com$nokia$oss$tpfvis$visirp$ViewItemValue = class$("com.nokia.oss.tpfvis.visirp.ViewItemValue")));
                    return __result;
                } catch (ApplicationException appEx) {
                    _in = (InputStream) appEx.getInputStream();
                    // The id decides what the rest of the stream is read as; it has to be consumed
                    // before the exception value.
                    String _id = _in.read_string();
                    // An if/else chain over the id: the first match unmarshals its exception,
                    // anything else becomes UnexpectedException.
                    if (_id.equals(repId)) {
                        throw (OssIllegalArgumentException) _in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    } else if (_id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0")) {
                        throw (ObjectNotFoundException) _in.read_value(class$javax$ejb$ObjectNotFoundException != null ? class$javax$ejb$ObjectNotFoundException : (class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException")));
                    } else {
                        throw new UnexpectedException(_id);
                    }
                } catch (RemarshalException remarshalEx) {
                    continue;
                } catch (SystemException sysEx) {
                    throw Util.mapSystemException(sysEx);
                } finally {
                    ((ObjectImpl) this)._releaseReply(_in);
                }
            }

            // A null result sends the loop back to the Util.isLocal check.
            ServantObject so = ((ObjectImpl) this)._servant_preinvoke("getViewItemByKey", class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession")));
            if (so == null) {
                continue;
            }

            ViewItemValue copied;
            try {
                Object[] __params = new Object[]{viewItemKey, krs};
                // Key and array are copied together, then unpacked by position: index 0 is the
                // key, index 1 the array.
                Object[] __params_copy = Util.copyObjects(__params, ((ObjectImpl) this)._orb());
                ViewItemKey viewItemKey_copy = (ViewItemKey) __params_copy[0];
                String[] krs_copy = (String[]) __params_copy[1];
                ViewItemValue __result = ((JVTViewSession) so.servant).getViewItemByKey(viewItemKey_copy, krs_copy);
                // The item value returned by the servant is copied before it reaches the caller.
                copied = (ViewItemValue) Util.copyObject(__result, ((ObjectImpl) this)._orb());
            } catch (Throwable ex) {
                Throwable __ex = (Throwable) Util.copyObject(ex, ((ObjectImpl) this)._orb());
                if (__ex instanceof OssIllegalArgumentException) {
                    throw (OssIllegalArgumentException) __ex;
                }

                // ObjectNotFoundException is tested after OssIllegalArgumentException, the same
                // order as on the remote path.
                if (__ex instanceof ObjectNotFoundException) {
                    throw (ObjectNotFoundException) __ex;
                }

                throw Util.wrapException(__ex);
            } finally {
                ((ObjectImpl) this)._servant_postinvoke(so);
            }

            return copied;
        }
    }

    /**
     * Reads the viewItemTypes attribute, remotely or through a co-located servant.
     */
    public String[] getViewItemTypes() throws java.rmi.RemoteException {
        // Everything below runs inside a catch-all that hands any throwable to rethrow$, so
        // declared and runtime exceptions leave with their own type.
        try {
        while (true) {
            if (!Util.isLocal(this)) {
            InputStream in = null;
            try { 
                // _get_viewItemTypes is the attribute name the server expects for this getter.
                OutputStream 	out = (OutputStream)_request("_get_viewItemTypes", true);
                in = (InputStream)_invoke(out);
                			String[] $result = (java.lang.String[])
                    in.read_value( (array$Ljava$lang$String!=null) ? array$Ljava$lang$String :
                    (array$Ljava$lang$String = class$("[Ljava.lang.String;"))
                            );

                    return $result;
            } catch(ApplicationException $ex) {
                in = (InputStream) $ex.getInputStream();
                String $_id = in.read_string();
                // The getter declares no user exception, so any id from the server becomes
                // UnexpectedException.
                throw new UnexpectedException($_id);
            } catch (RemarshalException ex) {
                continue;
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            } finally {
                _releaseReply(in);
            }
        } else {
            com.nokia.oss.tpfvis.visirp.JVTViewSession $servant = null;
            ServantObject $so = _servant_preinvoke("_get_viewItemTypes", (class$com$nokia$oss$tpfvis$visirp$JVTViewSession!=null) ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession :
            (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession"))
                    );
            // A null result means the local call cannot run; the loop then starts over and
            // re-checks Util.isLocal.
            if ($so == null) {
                continue;
            }
            try {
                $servant = (com.nokia.oss.tpfvis.visirp.JVTViewSession) $so.servant;

                				String[] $result = $servant.getViewItemTypes();
                // The array from the servant is copied before it is returned.
                return (String[]) 
                Util.copyObject($result, _orb());
            } catch(Throwable $ex) {
                Throwable $exCopy = (Throwable)
                Util.copyObject($ex, _orb());
                throw Util.wrapException($exCopy);
            } finally {
                _servant_postinvoke($so);
            }
        }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
        }

    /**
     * Invokes getViewItemsByKeys, remotely or through a co-located servant.
     */
    public com.nokia.oss.tpfvis.visirp.ViewItemValue[] getViewItemsByKeys(com.nokia.oss.tpfvis.visirp.ViewItemKey[] keys, java.lang.String[] strings) throws javax.oss.OssIllegalArgumentException,java.rmi.RemoteException {
        // The loop inside this try retries on RemarshalException and on a missing servant; every
        // other exit is a return or a throw.
        try {
        while (true) {
            if (!Util.isLocal(this)) {
            InputStream in = null;
            try { 
                OutputStream 	out = (OutputStream)_request("getViewItemsByKeys", true);
// The key array is written first and the String array second; the server reads them in that order.
out.write_value( cast_array(keys), (array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey!=null) ? array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey :
(array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey = class$("[Lcom.nokia.oss.tpfvis.visirp.ViewItemKey;"))
        );
out.write_value( cast_array(strings), (array$Ljava$lang$String!=null) ? array$Ljava$lang$String :
(array$Ljava$lang$String = class$("[Ljava.lang.String;"))
        );
                in = (InputStream)_invoke(out);
                			// The reply is an array of ViewItemValue, read with the cached array
                			// class.
                			com.nokia.oss.tpfvis.visirp.ViewItemValue[] $result = (com.nokia.oss.tpfvis.visirp.ViewItemValue[])
                    in.read_value( (array$Lcom$nokia$oss$tpfvis$visirp$ViewItemValue!=null) ? array$Lcom$nokia$oss$tpfvis$visirp$ViewItemValue :
                    (array$Lcom$nokia$oss$tpfvis$visirp$ViewItemValue = class$("[Lcom.nokia.oss.tpfvis.visirp.ViewItemValue;"))
                            );

                    return $result;
            } catch(ApplicationException $ex) {
                in = (InputStream) $ex.getInputStream();
                String $_id = in.read_string();
                // OssIllegalArgumentException is the only declared id; every other id becomes
                // UnexpectedException.
                if ($_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                    throw (javax.oss.OssIllegalArgumentException)in.read_value( (class$javax$oss$OssIllegalArgumentException!=null) ? class$javax$oss$OssIllegalArgumentException :
                    (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))
                            );
                else
                    throw new UnexpectedException($_id);
            } catch (RemarshalException ex) {
                continue;
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            } finally {
                _releaseReply(in);
            }
        } else {
            com.nokia.oss.tpfvis.visirp.JVTViewSession $servant = null;
            ServantObject $so = _servant_preinvoke("getViewItemsByKeys", (class$com$nokia$oss$tpfvis$visirp$JVTViewSession!=null) ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession :
            (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession"))
                    );
            if ($so == null) {
                continue;
            }
            try {
                $servant = (com.nokia.oss.tpfvis.visirp.JVTViewSession) $so.servant;

                // Both arrays are copied in one call and the copies replace the parameters, so the
                // servant never sees the caller's arrays.
                Object copies[] = Util.copyObjects(new Object[] {keys,strings}, _orb());
                keys = (com.nokia.oss.tpfvis.visirp.ViewItemKey[])copies[0];
                strings = (java.lang.String[])copies[1];

                				com.nokia.oss.tpfvis.visirp.ViewItemValue[] $result = $servant.getViewItemsByKeys(keys, strings);
                return (com.nokia.oss.tpfvis.visirp.ViewItemValue[]) 
                Util.copyObject($result, _orb());
            } catch(javax.oss.OssIllegalArgumentException $ex) {
                // The declared exception has its own catch, listed before Throwable, so it is
                // copied and thrown as itself rather than wrapped.
                throw (javax.oss.OssIllegalArgumentException)
                Util.copyObject($ex, _orb());
            } catch(Throwable $ex) {
                Throwable $exCopy = (Throwable)
                Util.copyObject($ex, _orb());
                // Everything else from the servant is copied and wrapped.
                throw Util.wrapException($exCopy);
            } finally {
                _servant_postinvoke($so);
            }
        }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
        }

    /**
     * Invokes getViewItemsByTemplate, remotely or through a co-located servant.
     */
    public com.nokia.oss.tpfvis.visirp.ViewItemValueIterator getViewItemsByTemplate(com.nokia.oss.tpfvis.visirp.ViewItemValue value, java.lang.String[] strings) throws javax.oss.OssIllegalArgumentException,javax.ejb.ObjectNotFoundException,java.rmi.RemoteException {
        // Same retry structure as getViewItemsByKeys, with a template value and a String array as
        // arguments and an iterator as the result.
        try {
        while (true) {
            if (!Util.isLocal(this)) {
            InputStream in = null;
            try { 
                OutputStream 	out = (OutputStream)_request("getViewItemsByTemplate", true);
// The template goes out as a ViewItemValue value, followed by the String array.
out.write_value(value, (class$com$nokia$oss$tpfvis$visirp$ViewItemValue!=null) ? class$com$nokia$oss$tpfvis$visirp$ViewItemValue :
(class$com$nokia$oss$tpfvis$visirp$ViewItemValue = class$("com.nokia.oss.tpfvis.visirp.ViewItemValue"))
        );
out.write_value( cast_array(strings), (array$Ljava$lang$String!=null) ? array$Ljava$lang$String :
(array$Ljava$lang$String = class$("[Ljava.lang.String;"))
        );
                in = (InputStream)_invoke(out);
                			// The iterator is an abstract interface, so the reply may hold either
                			// an object reference or a value; read_abstract_interface accepts
                			// both.
                			com.nokia.oss.tpfvis.visirp.ViewItemValueIterator $result = (com.nokia.oss.tpfvis.visirp.ViewItemValueIterator)
                    in.read_abstract_interface( (class$com$nokia$oss$tpfvis$visirp$ViewItemValueIterator!=null) ? class$com$nokia$oss$tpfvis$visirp$ViewItemValueIterator :
                    (class$com$nokia$oss$tpfvis$visirp$ViewItemValueIterator = class$("com.nokia.oss.tpfvis.visirp.ViewItemValueIterator"))
                            );

                    return $result;
            } catch(ApplicationException $ex) {
                in = (InputStream) $ex.getInputStream();
                String $_id = in.read_string();
                // Two ids are checked in order: OssIllegalArgumentException, then
                // ObjectNotFoundException.
                if ($_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                    throw (javax.oss.OssIllegalArgumentException)in.read_value( (class$javax$oss$OssIllegalArgumentException!=null) ? class$javax$oss$OssIllegalArgumentException :
                    (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))
                            );
                else if ($_id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0"))
                    throw (javax.ejb.ObjectNotFoundException)in.read_value( (class$javax$ejb$ObjectNotFoundException!=null) ? class$javax$ejb$ObjectNotFoundException :
                    (class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException"))
                            );
                else
                    throw new UnexpectedException($_id);
            } catch (RemarshalException ex) {
                continue;
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            } finally {
                _releaseReply(in);
            }
        } else {
            com.nokia.oss.tpfvis.visirp.JVTViewSession $servant = null;
            ServantObject $so = _servant_preinvoke("getViewItemsByTemplate", (class$com$nokia$oss$tpfvis$visirp$JVTViewSession!=null) ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession :
            (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession"))
                    );
            if ($so == null) {
                continue;
            }
            try {
                $servant = (com.nokia.oss.tpfvis.visirp.JVTViewSession) $so.servant;

                // Template and array are copied together and the copies replace the parameters.
                Object copies[] = Util.copyObjects(new Object[] {value,strings}, _orb());
                value = (com.nokia.oss.tpfvis.visirp.ViewItemValue)copies[0];
                strings = (java.lang.String[])copies[1];

                				// The iterator returned by the servant is copied before the caller
                				// receives it.
                				com.nokia.oss.tpfvis.visirp.ViewItemValueIterator $result = $servant.getViewItemsByTemplate(value, strings);
                return (com.nokia.oss.tpfvis.visirp.ViewItemValueIterator) 
                Util.copyObject($result, _orb());
            } catch(javax.oss.OssIllegalArgumentException $ex) {
                // Each declared exception has its own catch before the Throwable catch; both are
                // copied before being thrown.
                throw (javax.oss.OssIllegalArgumentException)
                Util.copyObject($ex, _orb());
            } catch(javax.ejb.ObjectNotFoundException $ex) {
                throw (javax.ejb.ObjectNotFoundException)
                Util.copyObject($ex, _orb());
            } catch(Throwable $ex) {
                Throwable $exCopy = (Throwable)
                Util.copyObject($ex, _orb());
                throw Util.wrapException($exCopy);
            } finally {
                _servant_postinvoke($so);
            }
        }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
        }

	/**
	 * Finds view items matching any of several templates. Unlike the loop-based methods, it tries
	 * the local servant first and retries by calling itself, after a missing servant or a
	 * RemarshalException. Three exceptions are declared: OssIllegalArgumentException,
	 * OssUnsupportedOperationException and FinderException.
	 */
	public ViewItemValueIterator getViewItemsByTemplates(ViewItemValue[] viewItemValue, String[] whereClauses) throws OssIllegalArgumentException, OssUnsupportedOperationException, FinderException, RemoteException {
		// any throwable leaves the method unchanged through rethrow$
		try {
			if (Util.isLocal(this)) {
				// The local branch runs first here; the remote code after this block runs only
				// when Util.isLocal is false.
				ServantObject so = ((ObjectImpl) this)._servant_preinvoke("getViewItemsByTemplates", class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = _JVTViewSession_Stub.class$("com.nokia.oss.tpfvis.visirp.JVTViewSession")));
				if (so == null) {
					// With no servant the method calls itself; the new call checks Util.isLocal
					// again and may take the remote branch.
					return getViewItemsByTemplates(viewItemValue, whereClauses);
				}
				try {
					Object ret_value;
					// Both arrays are copied together so shared elements stay shared in the
					// copies.
					Object copy_arg_array[] = Util.copyObjects(new Object[] { viewItemValue, whereClauses }, ((ObjectImpl) this)._orb());
					ViewItemValue[] viewItemValueCopy = (ViewItemValue[]) copy_arg_array[0];
					String[] whereClausesCopy = (String[]) copy_arg_array[1];

					ret_value = ((JVTViewSession) so.servant).getViewItemsByTemplates(viewItemValueCopy, whereClausesCopy);
					// The returned iterator is copied before it reaches the caller.
					return (ViewItemValueIterator) Util.copyObject(ret_value, ((ObjectImpl) this)._orb());
				} catch (Throwable th) {
					Throwable th_copy = (Throwable) Util.copyObject(th, ((ObjectImpl) this)._orb());
					// The three declared types are tested in order; anything else is wrapped.
					if (th_copy instanceof OssIllegalArgumentException) throw (OssIllegalArgumentException) th_copy;
					if (th_copy instanceof OssUnsupportedOperationException) throw (OssUnsupportedOperationException) th_copy;
					if (th_copy instanceof FinderException) throw (FinderException) th_copy;
					throw Util.wrapException(th_copy);
				} finally {
					((ObjectImpl) this)._servant_postinvoke(so);
				}
			}

			// out and _in are declared before the try so the finally block can release the reply
			// stream.
			OutputStream out = null;
			InputStream _in = null;
			try {
				out = (OutputStream) ((ObjectImpl) this)._request("getViewItemsByTemplates", true);
				// The template array is written first, then the where-clause array; the server
				// reads them in that order.
				out.write_value(cast_array(viewItemValue), array$Lcom$nokia$oss$tpfvis$visirp$ViewItemValue != null ? array$Lcom$nokia$oss$tpfvis$visirp$ViewItemValue : (array$Lcom$nokia$oss$tpfvis$visirp$ViewItemValue = _JVTViewSession_Stub.class$("[Lcom.nokia.oss.tpfvis.visirp.ViewItemValue;")));
				out.write_value(cast_array(whereClauses), array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = _JVTViewSession_Stub.class$("[Ljava.lang.String;")));
				_in = (InputStream) ((ObjectImpl) this)._invoke(out);

				// read_abstract_interface accepts the iterator either as a reference or as a
				// value.
				ViewItemValueIterator ret_value_0 = (ViewItemValueIterator) _in.read_abstract_interface(class$com$nokia$oss$tpfvis$visirp$ViewItemValueIterator != null ? class$com$nokia$oss$tpfvis$visirp$ViewItemValueIterator : (class$com$nokia$oss$tpfvis$visirp$ViewItemValueIterator = _JVTViewSession_Stub.class$("com.nokia.oss.tpfvis.visirp.ViewItemValueIterator")));

				return ret_value_0;
			} catch (ApplicationException ex) {
				_in = (InputStream) ex.getInputStream();
				String id_0 = _in.read_string();
				if (id_0.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
					throw (OssIllegalArgumentException) _in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = _JVTViewSession_Stub.class$("javax.oss.OssIllegalArgumentException")));
				}
				if (id_0.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
					throw (OssUnsupportedOperationException) _in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = _JVTViewSession_Stub.class$("javax.oss.OssUnsupportedOperationException")));
				}
				// FinderException is the last of the three ids checked before the fallback.
				if (id_0.equals("IDL:javax/ejb/FinderEx:1.0")) {
					throw (FinderException) _in.read_value(class$javax$ejb$FinderException != null ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException = _JVTViewSession_Stub.class$("javax.ejb.FinderException")));
				}
				throw new UnexpectedException(id_0);
			} catch (RemarshalException _ex) {
				// retried below
			} catch (SystemException systemException) {
				throw Util.mapSystemException(systemException);
			} finally {
				((ObjectImpl) this)._releaseReply(_in);
			}
			// Reached only after a RemarshalException, since every other path returns or throws;
			// the call starts over from the local check.
			return getViewItemsByTemplates(viewItemValue, whereClauses);
		} catch (Throwable undeclared) {
			throw rethrow$(undeclared);
		}
	}

	/**
	 * Tells whether param0 refers to the same bean. The argument is an EJBObject, so it goes out
	 * as an object reference through Util.writeRemoteObject, and the reply is a single boolean. No
	 * user exception is declared. Retries happen by recursion, as in getViewItemsByTemplates.
	 */
	public boolean isIdentical(EJBObject param0) throws RemoteException {
		// any throwable leaves the method unchanged through rethrow$
		try {
			if (Util.isLocal(this)) {
				// EJBObject is the servant type, since isIdentical is declared on it.
				ServantObject so = ((ObjectImpl) this)._servant_preinvoke("isIdentical", class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = _JVTViewSession_Stub.class$("javax.ejb.EJBObject")));
				if (so == null) {
					return isIdentical(param0);
				}
				try {
					// copyObject is applied to the argument before the servant compares it.
					EJBObject arg0_Local = (EJBObject) Util.copyObject(param0, ((ObjectImpl) this)._orb());

					return ((EJBObject) so.servant).isIdentical(arg0_Local);
				} catch (Throwable th) {
					Throwable th_copy = (Throwable) Util.copyObject(th, ((ObjectImpl) this)._orb());
					throw Util.wrapException(th_copy);
				} finally {
					((ObjectImpl) this)._servant_postinvoke(so);
				}
			}

			org.omg.CORBA.portable.OutputStream out = null;
			org.omg.CORBA.portable.InputStream _in = null;
			try {
				// The plain org.omg.CORBA.portable streams suffice here, since no value types are
				// written or read.
				out = ((ObjectImpl) this)._request("isIdentical", true);
				// writeRemoteObject writes a reference to the bean, not a copy of its state.
				Util.writeRemoteObject(out, param0);
				_in = ((ObjectImpl) this)._invoke(out);

				// The reply body is a bare boolean.
				boolean ret_value_1 = _in.read_boolean();

				return ret_value_1;
			} catch (ApplicationException ex) {
				_in = ex.getInputStream();
				String id_1 = _in.read_string();
				// Any application exception becomes UnexpectedException, as none is declared.
				throw new UnexpectedException(id_1);
			} catch (RemarshalException _ex) {
				// retried below
			} catch (SystemException systemException) {
				throw Util.mapSystemException(systemException);
			} finally {
				((ObjectImpl) this)._releaseReply(_in);
			}
			// Runs only after a RemarshalException; the recursive call marshals the request again.
			return isIdentical(param0);
		} catch (Throwable undeclared) {
			throw rethrow$(undeclared);
		}
	}

	/**
	 * Builds a managed entity value for a type name. It follows the local-first, recursive-retry
	 * form; the servant is typed as JVTSessionRemoteBusiness, and OssIllegalArgumentException is
	 * the only declared exception.
	 */
	public ManagedEntityValue makeManagedEntityValue(String param0) throws OssIllegalArgumentException, RemoteException {
		// any throwable leaves the method unchanged through rethrow$
		try {
			if (Util.isLocal(this)) {
				ServantObject so = ((ObjectImpl) this)._servant_preinvoke("makeManagedEntityValue", class$javax$oss$JVTSessionRemoteBusiness != null ? class$javax$oss$JVTSessionRemoteBusiness : (class$javax$oss$JVTSessionRemoteBusiness = _JVTViewSession_Stub.class$("javax.oss.JVTSessionRemoteBusiness")));
				if (so == null) {
					return makeManagedEntityValue(param0);
				}
				try {
					// param0 is a String and is passed straight to the servant; the value that
					// comes back is copied.
					ManagedEntityValue ret_value_2 = ((JVTSessionRemoteBusiness) so.servant).makeManagedEntityValue(param0);
					return (ManagedEntityValue) Util.copyObject(ret_value_2, ((ObjectImpl) this)._orb());
				} catch (Throwable th) {
					Throwable th_copy = (Throwable) Util.copyObject(th, ((ObjectImpl) this)._orb());
					// The declared type is thrown as itself; any other failure is wrapped.
					if (th_copy instanceof OssIllegalArgumentException) throw (OssIllegalArgumentException) th_copy;
					throw Util.wrapException(th_copy);
				} finally {
					((ObjectImpl) this)._servant_postinvoke(so);
				}
			}

			OutputStream out = null;
			InputStream _in = null;
			try {
				out = (OutputStream) ((ObjectImpl) this)._request("makeManagedEntityValue", true);
				// The type name is written as a String value.
				out.write_value(param0, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = _JVTViewSession_Stub.class$("java.lang.String")));
				_in = (InputStream) ((ObjectImpl) this)._invoke(out);

				// The result is read as a ManagedEntityValue value.
				ManagedEntityValue ret_value_2 = (ManagedEntityValue) _in.read_value(class$javax$oss$ManagedEntityValue != null ? class$javax$oss$ManagedEntityValue : (class$javax$oss$ManagedEntityValue = _JVTViewSession_Stub.class$("javax.oss.ManagedEntityValue")));

				return ret_value_2;
			} catch (ApplicationException ex) {
				_in = (InputStream) ex.getInputStream();
				String id_2 = _in.read_string();
				if (id_2.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
					throw (OssIllegalArgumentException) _in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = _JVTViewSession_Stub.class$("javax.oss.OssIllegalArgumentException")));
				}
				throw new UnexpectedException(id_2);
			} catch (RemarshalException _ex) {
				// retried below
			} catch (SystemException systemException) {
				throw Util.mapSystemException(systemException);
			} finally {
				((ObjectImpl) this)._releaseReply(_in);
			}
			// Reached only after a RemarshalException, since every other path returns or throws.
			return makeManagedEntityValue(param0);
		} catch (Throwable undeclared) {
			throw rethrow$(undeclared);
		}
	}

    /**
     * Builds a named query value from a String. The inner try handles ApplicationException and
     * RemarshalException; the outer one maps SystemException and releases the reply, so a
     * SystemException raised while reading an exception reply is mapped as well.
     */
    public NamedQueryValue makeNamedQueryValue(String _$string)
        throws OssIllegalArgumentException, RemoteException
    {
        try
        {
        while(true) 
        {
            if(!Util.isLocal(this))
            {
            InputStream _$is = null;
            try
            {
                try
                {
                    OutputStream _output = (OutputStream)_request("makeNamedQueryValue", true);
                    _output.write_value(_$string, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String);
                    // The reply stream is kept in _$is so the outer finally can release it.
                    _$is = (InputStream)_invoke(_output);
                    NamedQueryValue _result = (NamedQueryValue)_$is.read_value(class$javax$oss$NamedQueryValue == null ? (class$javax$oss$NamedQueryValue = class$("javax.oss.NamedQueryValue")) : class$javax$oss$NamedQueryValue);
                    return _result;
                }
                catch(ApplicationException _ex)
                {
                    _$is = (InputStream)_ex.getInputStream();
                    String _id = _$is.read_string();
                    // OssIllegalArgumentException is the only declared id; any other id becomes
                    // UnexpectedException.
                    if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (OssIllegalArgumentException)_$is.read_value(class$javax$oss$OssIllegalArgumentException == null ? (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")) : class$javax$oss$OssIllegalArgumentException);
                    else
                        throw new UnexpectedException(_id);
                }
                catch(RemarshalException _ex)
                {
                    // the request has to be sent again
                    continue;
                }
            }
            catch(SystemException _ex)
            {
                // Covers system exceptions from the request and from the exception-reading code in
                // the inner catch alike.
                throw Util.mapSystemException(_ex);
            }
            finally
            {
                _releaseReply(_$is);
            }
            }
            // Reached only when the target is local, since the remote branch returns, throws or
            // continues on every path.
            ServantObject _servantObj = _servant_preinvoke("makeNamedQueryValue", class$com$nokia$oss$tpfvis$visirp$JVTViewSession == null ? (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession")) : class$com$nokia$oss$tpfvis$visirp$JVTViewSession);
            if(_servantObj == null)
                continue;
            try
            {
                // The servant result is copied before it is returned.
                NamedQueryValue _result = (NamedQueryValue)Util.copyObject(((JVTViewSession)_servantObj.servant).makeNamedQueryValue(_$string), _orb());
                return _result;
            }
            catch(Throwable throwable)
            {
                Throwable _$ex = (Throwable)Util.copyObject(throwable, _orb());
                if(_$ex instanceof OssIllegalArgumentException)
                    throw (OssIllegalArgumentException)_$ex;
                else
                    throw Util.wrapException(_$ex);
            }
            finally
            {
                // Runs whether the servant call returned or threw.
                _servant_postinvoke(_servantObj);
            }
        }
        }
        catch(Throwable undeclared$)
        {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Builds an update procedure value from a String, in the same form as makeNamedQueryValue; the
     * local servant is typed as JVTSessionRemoteBusiness.
     */
    public UpdateProcedureValue makeUpdateProcedureValue(String _$string)
        throws OssIllegalArgumentException, RemoteException
    {
        try
        {
        while(true) 
        {
            if(!Util.isLocal(this))
            {
            InputStream _$is = null;
            try
            {
                try
                {
                    OutputStream _output = (OutputStream)_request("makeUpdateProcedureValue", true);
                    _output.write_value(_$string, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String);
                    _$is = (InputStream)_invoke(_output);
                    // The result is read as an UpdateProcedureValue value.
                    UpdateProcedureValue _result = (UpdateProcedureValue)_$is.read_value(class$javax$oss$UpdateProcedureValue == null ? (class$javax$oss$UpdateProcedureValue = class$("javax.oss.UpdateProcedureValue")) : class$javax$oss$UpdateProcedureValue);
                    return _result;
                }
                catch(ApplicationException _ex)
                {
                    _$is = (InputStream)_ex.getInputStream();
                    String _id = _$is.read_string();
                    if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (OssIllegalArgumentException)_$is.read_value(class$javax$oss$OssIllegalArgumentException == null ? (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")) : class$javax$oss$OssIllegalArgumentException);
                    else
                        throw new UnexpectedException(_id);
                }
                catch(RemarshalException _ex)
                {
                    // the request has to be sent again
                    continue;
                }
            }
            catch(SystemException _ex)
            {
                throw Util.mapSystemException(_ex);
            }
            finally
            {
                _releaseReply(_$is);
            }
            }
            // JVTSessionRemoteBusiness declares makeUpdateProcedureValue, so both the preinvoke
            // type and the cast below use it.
            ServantObject _servantObj = _servant_preinvoke("makeUpdateProcedureValue", class$javax$oss$JVTSessionRemoteBusiness == null ? (class$javax$oss$JVTSessionRemoteBusiness = class$("javax.oss.JVTSessionRemoteBusiness")) : class$javax$oss$JVTSessionRemoteBusiness);
            if(_servantObj == null)
                continue;
            try
            {
                // The String argument is passed as is; the value returned is copied.
                UpdateProcedureValue _result = (UpdateProcedureValue)Util.copyObject(((JVTSessionRemoteBusiness)_servantObj.servant).makeUpdateProcedureValue(_$string), _orb());
                return _result;
            }
            catch(Throwable throwable)
            {
                Throwable _$ex = (Throwable)Util.copyObject(throwable, _orb());
                if(_$ex instanceof OssIllegalArgumentException)
                    throw (OssIllegalArgumentException)_$ex;
                else
                    throw Util.wrapException(_$ex);
            }
            finally
            {
                _servant_postinvoke(_servantObj);
            }
        }
        }
        catch(Throwable undeclared$)
        {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Builds a view item key from a String. Besides OssIllegalArgumentException it declares
     * CreateException, checked second on both paths.
     */
    public ViewItemKey makeViewItemKey(String _$string)
        throws OssIllegalArgumentException, CreateException, RemoteException
    {
        try
        {
        while(true) 
        {
            if(!Util.isLocal(this))
            {
            InputStream _$is = null;
            try
            {
                try
                {
                    OutputStream _output = (OutputStream)_request("makeViewItemKey", true);
                    _output.write_value(_$string, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String);
                    _$is = (InputStream)_invoke(_output);
                    // The key is read as a ViewItemKey value.
                    ViewItemKey _result = (ViewItemKey)_$is.read_value(class$com$nokia$oss$tpfvis$visirp$ViewItemKey == null ? (class$com$nokia$oss$tpfvis$visirp$ViewItemKey = class$("com.nokia.oss.tpfvis.visirp.ViewItemKey")) : class$com$nokia$oss$tpfvis$visirp$ViewItemKey);
                    return _result;
                }
                catch(ApplicationException _ex)
                {
                    _$is = (InputStream)_ex.getInputStream();
                    String _id = _$is.read_string();
                    if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (OssIllegalArgumentException)_$is.read_value(class$javax$oss$OssIllegalArgumentException == null ? (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")) : class$javax$oss$OssIllegalArgumentException);
                    // The first if always throws when it matches, so this if/else acts as the next
                    // step of the chain.
                    if(_id.equals("IDL:javax/ejb/CreateEx:1.0"))
                        throw (CreateException)_$is.read_value(class$javax$ejb$CreateException == null ? (class$javax$ejb$CreateException = class$("javax.ejb.CreateException")) : class$javax$ejb$CreateException);
                    else
                        throw new UnexpectedException(_id);
                }
                catch(RemarshalException _ex)
                {
                    // the request has to be sent again
                    continue;
                }
            }
            catch(SystemException _ex)
            {
                throw Util.mapSystemException(_ex);
            }
            finally
            {
                _releaseReply(_$is);
            }
            }
            ServantObject _servantObj = _servant_preinvoke("makeViewItemKey", class$com$nokia$oss$tpfvis$visirp$JVTViewSession == null ? (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession")) : class$com$nokia$oss$tpfvis$visirp$JVTViewSession);
            if(_servantObj == null)
                continue;
            try
            {
                // The key returned by the servant is copied before return.
                ViewItemKey _result = (ViewItemKey)Util.copyObject(((JVTViewSession)_servantObj.servant).makeViewItemKey(_$string), _orb());
                return _result;
            }
            catch(Throwable throwable)
            {
                Throwable _$ex = (Throwable)Util.copyObject(throwable, _orb());
                if(_$ex instanceof OssIllegalArgumentException)
                    throw (OssIllegalArgumentException)_$ex;
                // CreateException is tested after OssIllegalArgumentException, in the same order
                // as the remote ids.
                if(_$ex instanceof CreateException)
                    throw (CreateException)_$ex;
                else
                    throw Util.wrapException(_$ex);
            }
            finally
            {
                _servant_postinvoke(_servantObj);
            }
        }
        }
        catch(Throwable undeclared$)
        {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Builds a view item value from a String, with the same structure and exceptions as
     * makeViewItemKey; the result comes back as a ViewItemValue.
     */
    public ViewItemValue makeViewItemValue(String string) throws OssIllegalArgumentException,
    CreateException,
    RemoteException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream inputStream = null;
                    try {
                        try {
                            OutputStream outputStream = (OutputStream)((ObjectImpl)this)._request("makeViewItemValue", true);
                            outputStream.write_value(string, _JVTViewSession_Stub.class$java$lang$String != null ? _JVTViewSession_Stub.class$java$lang$String : (_JVTViewSession_Stub.class$java$lang$String = _JVTViewSession_Stub.class$("java.lang.String")));
                            inputStream = (InputStream)((ObjectImpl)this)._invoke(outputStream);
                            // The new value is read as a ViewItemValue value.
                            ViewItemValue viewItemValue = (ViewItemValue)inputStream.read_value(_JVTViewSession_Stub.class$com$nokia$oss$tpfvis$visirp$ViewItemValue != null ? _JVTViewSession_Stub.class$com$nokia$oss$tpfvis$visirp$ViewItemValue : (_JVTViewSession_Stub.class$com$nokia$oss$tpfvis$visirp$ViewItemValue = _JVTViewSession_Stub.class$("com.nokia.oss.tpfvis.visirp.ViewItemValue")));
                            return viewItemValue;
                        }
                        catch (ApplicationException applicationException) {
                            inputStream = (InputStream)applicationException.getInputStream();
                            String string2 = inputStream.read_string();
                            if (string2.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                                throw (OssIllegalArgumentException)inputStream.read_value(_JVTViewSession_Stub.class$javax$oss$OssIllegalArgumentException != null ? _JVTViewSession_Stub.class$javax$oss$OssIllegalArgumentException : (_JVTViewSession_Stub.class$javax$oss$OssIllegalArgumentException = _JVTViewSession_Stub.class$("javax.oss.OssIllegalArgumentException")));
                            }
                            // CreateException is the second recognised id; anything else becomes
                            // UnexpectedException.
                            if (string2.equals("IDL:javax/ejb/CreateEx:1.0")) {
                                throw (CreateException)inputStream.read_value(_JVTViewSession_Stub.class$javax$ejb$CreateException != null ? _JVTViewSession_Stub.class$javax$ejb$CreateException : (_JVTViewSession_Stub.class$javax$ejb$CreateException = _JVTViewSession_Stub.class$("javax.ejb.CreateException")));
                            }
                            throw new UnexpectedException(string2);
                        }
                    }
                    catch (RemarshalException remarshalException) {
                        continue;
                    }
                    catch (SystemException systemException) {
                        throw Util.mapSystemException(systemException);
                    }
                    finally {
                        ((ObjectImpl)this)._releaseReply(inputStream);
                    }
                }
                ServantObject servantObject = ((ObjectImpl)this)._servant_preinvoke("makeViewItemValue", _JVTViewSession_Stub.class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null ? _JVTViewSession_Stub.class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (_JVTViewSession_Stub.class$com$nokia$oss$tpfvis$visirp$JVTViewSession = _JVTViewSession_Stub.class$("com.nokia.oss.tpfvis.visirp.JVTViewSession")));
                if (servantObject == null) {
                    // no local servant available: try the call again
                    continue;
                }
                try {
                    // The value returned by the servant is copied before the caller gets it.
                    ViewItemValue viewItemValue = (ViewItemValue)Util.copyObject(((JVTViewSession)servantObject.servant).makeViewItemValue(string), ((ObjectImpl)this)._orb());
                    return viewItemValue;
                }
                catch (Throwable throwable) {
                    Throwable throwable2 = (Throwable)Util.copyObject(throwable, ((ObjectImpl)this)._orb());
                    if (throwable2 instanceof OssIllegalArgumentException) {
                        throw (OssIllegalArgumentException)throwable2;
                    }
                    if (throwable2 instanceof CreateException) {
                        throw (CreateException)throwable2;
                    }
                    throw Util.wrapException(throwable2);
                }
                finally {
                    ((ObjectImpl)this)._servant_postinvoke(servantObject);
                }
            }
        }
        catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Moves view items into the given folder. It has no result: the remote call returns right
     * after _invoke, and the local one after the servant returns. OssIllegalArgumentException is
     * the only recognised exception.
     */
    public void moveViewItemsByKeys(ViewItemKey[] viewItemKeyArray, FolderKey folderKey) throws RemoteException,
    OssIllegalArgumentException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream inputStream = null;
                    try {
                        try {
                            OutputStream outputStream = (OutputStream)((ObjectImpl)this)._request("moveViewItemsByKeys", true);
                            // Keys first, then the folder key; the server reads them in that
                            // order.
                            outputStream.write_value(this.cast_array(viewItemKeyArray), _JVTViewSession_Stub.array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey != null ? _JVTViewSession_Stub.array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey : (_JVTViewSession_Stub.array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey = _JVTViewSession_Stub.class$("[Lcom.nokia.oss.tpfvis.visirp.ViewItemKey;")));
                            outputStream.write_value(folderKey, _JVTViewSession_Stub.class$com$nokia$oss$tpfvis$visirp$FolderKey != null ? _JVTViewSession_Stub.class$com$nokia$oss$tpfvis$visirp$FolderKey : (_JVTViewSession_Stub.class$com$nokia$oss$tpfvis$visirp$FolderKey = _JVTViewSession_Stub.class$("com.nokia.oss.tpfvis.visirp.FolderKey")));
                            ((ObjectImpl)this)._invoke(outputStream);
                            return;
                        }
                        catch (ApplicationException applicationException) {
                            inputStream = (InputStream)applicationException.getInputStream();
                            String string = inputStream.read_string();
                            if (string.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                                throw (OssIllegalArgumentException)inputStream.read_value(_JVTViewSession_Stub.class$javax$oss$OssIllegalArgumentException != null ? _JVTViewSession_Stub.class$javax$oss$OssIllegalArgumentException : (_JVTViewSession_Stub.class$javax$oss$OssIllegalArgumentException = _JVTViewSession_Stub.class$("javax.oss.OssIllegalArgumentException")));
                            }
                            throw new UnexpectedException(string);
                        }
                    }
                    catch (RemarshalException remarshalException) {
                        continue;
                    }
                    catch (SystemException systemException) {
                        throw Util.mapSystemException(systemException);
                    }
                    finally {
                        ((ObjectImpl)this)._releaseReply(inputStream);
                    }
                }
                ServantObject servantObject = ((ObjectImpl)this)._servant_preinvoke("moveViewItemsByKeys", _JVTViewSession_Stub.class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null ? _JVTViewSession_Stub.class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (_JVTViewSession_Stub.class$com$nokia$oss$tpfvis$visirp$JVTViewSession = _JVTViewSession_Stub.class$("com.nokia.oss.tpfvis.visirp.JVTViewSession")));
                if (servantObject == null) {
                    // no local servant available: try the call again
                    continue;
                }
                try {
                    // Keys and folder key are copied together, then unpacked by position: index 0
                    // the keys, index 1 the folder key.
                    Object[] objectArray = Util.copyObjects(new Object[]{viewItemKeyArray, folderKey}, ((ObjectImpl)this)._orb());
                    ViewItemKey[] viewItemKeyArray2 = (ViewItemKey[])objectArray[0];
                    FolderKey folderKey2 = (FolderKey)objectArray[1];
                    ((JVTViewSession)servantObject.servant).moveViewItemsByKeys(viewItemKeyArray2, folderKey2);
                    // Returns explicitly; otherwise the while loop would call the servant again.
                    return;
                }
                catch (Throwable throwable) {
                    Throwable throwable2 = (Throwable)Util.copyObject(throwable, ((ObjectImpl)this)._orb());
                    if (throwable2 instanceof OssIllegalArgumentException) {
                        throw (OssIllegalArgumentException)throwable2;
                    }
                    throw Util.wrapException(throwable2);
                }
                finally {
                    ((ObjectImpl)this)._servant_postinvoke(servantObject);
                }
            }
        }
        catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Runs a named query and returns its response. The response is an abstract interface read with
     * read_abstract_interface. Locally the query value is copied before the servant, typed as
     * JVTSessionRemoteBusiness, sees it, and the response is copied back.
     */
    public NamedQueryResponse query(NamedQueryValue namedQueryValue) throws OssIllegalArgumentException,
    RemoteException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream inputStream = null;
                    try {
                        try {
                            OutputStream outputStream = (OutputStream)((ObjectImpl)this)._request("query", true);
                            // The query goes out as a NamedQueryValue value.
                            outputStream.write_value(namedQueryValue, _JVTViewSession_Stub.class$javax$oss$NamedQueryValue != null ? _JVTViewSession_Stub.class$javax$oss$NamedQueryValue : (_JVTViewSession_Stub.class$javax$oss$NamedQueryValue = _JVTViewSession_Stub.class$("javax.oss.NamedQueryValue")));
                            inputStream = (InputStream)((ObjectImpl)this)._invoke(outputStream);
                            // read_abstract_interface accepts the response as either a reference
                            // or a value.
                            NamedQueryResponse namedQueryResponse = (NamedQueryResponse)inputStream.read_abstract_interface(_JVTViewSession_Stub.class$javax$oss$NamedQueryResponse != null ? _JVTViewSession_Stub.class$javax$oss$NamedQueryResponse : (_JVTViewSession_Stub.class$javax$oss$NamedQueryResponse = _JVTViewSession_Stub.class$("javax.oss.NamedQueryResponse")));
                            return namedQueryResponse;
                        }
                        catch (ApplicationException applicationException) {
                            inputStream = (InputStream)applicationException.getInputStream();
                            String string = inputStream.read_string();
                            if (string.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                                throw (OssIllegalArgumentException)inputStream.read_value(_JVTViewSession_Stub.class$javax$oss$OssIllegalArgumentException != null ? _JVTViewSession_Stub.class$javax$oss$OssIllegalArgumentException : (_JVTViewSession_Stub.class$javax$oss$OssIllegalArgumentException = _JVTViewSession_Stub.class$("javax.oss.OssIllegalArgumentException")));
                            }
                            throw new UnexpectedException(string);
                        }
                    }
                    catch (RemarshalException remarshalException) {
                        continue;
                    }
                    catch (SystemException systemException) {
                        throw Util.mapSystemException(systemException);
                    }
                    finally {
                        ((ObjectImpl)this)._releaseReply(inputStream);
                    }
                }
                ServantObject servantObject = ((ObjectImpl)this)._servant_preinvoke("query", _JVTViewSession_Stub.class$javax$oss$JVTSessionRemoteBusiness != null ? _JVTViewSession_Stub.class$javax$oss$JVTSessionRemoteBusiness : (_JVTViewSession_Stub.class$javax$oss$JVTSessionRemoteBusiness = _JVTViewSession_Stub.class$("javax.oss.JVTSessionRemoteBusiness")));
                if (servantObject == null) {
                    // no local servant available: try the call again
                    continue;
                }
                try {
                    // The query value is copied before the servant sees it.
                    NamedQueryValue namedQueryValue2 = (NamedQueryValue)Util.copyObject(namedQueryValue, ((ObjectImpl)this)._orb());
                    NamedQueryResponse namedQueryResponse = (NamedQueryResponse)Util.copyObject(((JVTSessionRemoteBusiness)servantObject.servant).query(namedQueryValue2), ((ObjectImpl)this)._orb());
                    return namedQueryResponse;
                }
                catch (Throwable throwable) {
                    Throwable throwable2 = (Throwable)Util.copyObject(throwable, ((ObjectImpl)this)._orb());
                    if (throwable2 instanceof OssIllegalArgumentException) {
                        throw (OssIllegalArgumentException)throwable2;
                    }
                    throw Util.wrapException(throwable2);
                }
                finally {
                    ((ObjectImpl)this)._servant_postinvoke(servantObject);
                }
            }
        }
        catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

  /**
   * Runs a named query restricted to view items, with a String array. It tries the local servant
   * first inside the loop. A local failure is copied into localError and thrown only after
   * _servant_postinvoke, so the servant is released before the exception leaves.
   */
  public com.nokia.oss.tpfvis.visirp.ViewItemValueIterator queryViewItems(javax.oss.NamedQueryValue arg1, String[] arg2) throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException {
    try {
      while (true) {
        // reply stream to release once the call is done
        org.omg.CORBA_2_3.portable.InputStream _input = null;

        // ok, invocation on local (same jvm)
        if (Util.isLocal(this)) {
          // The servant type is given as a class literal here rather than through a cached field;
          // either way it is JVTViewSession.
          org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("queryViewItems", com.nokia.oss.tpfvis.visirp.JVTViewSession.class);

          if (_so == null) {
            // no local servant available, retry
            continue;
          } else {
            Throwable localError = null;
            ViewItemValueIterator tmpCorbaResult = null;
            try {
              Object[] args = {arg1, arg2};
              // The copies replace arg1 and arg2, so the servant works only on copies.
              args = Util.copyObjects(args, _orb());
              arg1 = (javax.oss.NamedQueryValue) args[0];
              arg2 = (String[]) args[1];

              tmpCorbaResult = ((com.nokia.oss.tpfvis.visirp.JVTViewSession) _so.servant).queryViewItems(arg1, arg2);
              // The iterator is copied before it is stored for return.
              tmpCorbaResult = (com.nokia.oss.tpfvis.visirp.ViewItemValueIterator) Util.copyObject(tmpCorbaResult, _orb());
            } catch (Throwable localErr) {
              localError = (Throwable) Util.copyObject(localErr, _orb());
            } finally {
              _servant_postinvoke(_so);
            }

            // With no failure recorded, the copied iterator is returned.
            if (localError == null) {
              return tmpCorbaResult;
            } else {

              // The declared type is thrown as itself; anything else is wrapped.
              if (localError instanceof javax.oss.OssIllegalArgumentException) {
                throw (javax.oss.OssIllegalArgumentException) localError;
              } else {
                throw Util.wrapException(localError);
              }

            }
          } // end invocation

        } else {
          // end - ok, invocation on local (same jvm)
          try {
            try {
              // The remote branch runs when Util.isLocal is false; the outer try maps
              // SystemException and releases the reply.
              org.omg.CORBA_2_3.portable.OutputStream _os = (org.omg.CORBA_2_3.portable.OutputStream) _request("queryViewItems", true);

              _os.write_value(arg1, (class$javax$oss$NamedQueryValue != null ? class$javax$oss$NamedQueryValue
                  : (class$javax$oss$NamedQueryValue = _JVTViewSession_Stub.class$("javax.oss.NamedQueryValue"))));

              // The query value is written first, then the String array.
              _os.write_value(cast_array(arg2), (array$Ljava$lang$String != null ? array$Ljava$lang$String
                  : (array$Ljava$lang$String = _JVTViewSession_Stub.class$("[Ljava.lang.String;"))));

              _input = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_os);

              // The iterator is read with read_abstract_interface, accepting a reference or a
              // value.
              com.nokia.oss.tpfvis.visirp.ViewItemValueIterator _retValue = (com.nokia.oss.tpfvis.visirp.ViewItemValueIterator) _input.read_abstract_interface((class$com$nokia$oss$tpfvis$visirp$ViewItemValueIterator != null ? class$com$nokia$oss$tpfvis$visirp$ViewItemValueIterator
                  : (class$com$nokia$oss$tpfvis$visirp$ViewItemValueIterator = _JVTViewSession_Stub.class$("com.nokia.oss.tpfvis.visirp.ViewItemValueIterator"))));
              return _retValue;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
              _input = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
              String _id = _input.read_string();
              if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                throw (javax.oss.OssIllegalArgumentException) _input.read_value((class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException
                    : (class$javax$oss$OssIllegalArgumentException = _JVTViewSession_Stub.class$("javax.oss.OssIllegalArgumentException"))));
              } else {
                throw new UnexpectedException(_id);
              }
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
              continue;
            }
          } catch (org.omg.CORBA.SystemException _sysEx) {
            throw Util.mapSystemException(_sysEx);
          } finally {
            // _input belongs to this loop pass, so each pass releases only its own reply.
            _releaseReply(_input);
          }
        }

      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Removes the bean. It takes and returns nothing, so locally only a thrown exception is copied,
   * and remotely the call ends after _invoke. RemoveException is the only recognised exception.
   */
  public void remove() throws java.rmi.RemoteException, javax.ejb.RemoveException {
    try {
      while (true) {
        // reply stream to release once the call is done
        org.omg.CORBA_2_3.portable.InputStream _input = null;

        // ok, invocation on local (same jvm)
        if (Util.isLocal(this)) {
          // remove is declared on EJBObject, which is the type given here and used in the cast
          // below.
          org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("remove", javax.ejb.EJBObject.class);

          if (_so == null) {
            // no local servant available, retry
            continue;
          } else {
            Throwable localError = null;
            try {
              ((javax.ejb.EJBObject) _so.servant).remove();
            } catch (Throwable localErr) {
              // Only the failure is copied, and it is thrown after postinvoke has run.
              localError = (Throwable) Util.copyObject(localErr, _orb());
            } finally {
              _servant_postinvoke(_so);
            }

            if (localError == null) {
              return;
            } else {

              if (localError instanceof javax.ejb.RemoveException) {
                throw (javax.ejb.RemoveException) localError;
              } else {
                throw Util.wrapException(localError);
              }

            }
          } // end invocation

        } else {
          // end - ok, invocation on local (same jvm)
          try {
            try {
              org.omg.CORBA.portable.OutputStream _os = (org.omg.CORBA.portable.OutputStream) _request("remove", true);

              // A void call reads no result from the reply.
              _invoke(_os);

              return;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
              _input = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
              String _id = _input.read_string();
              // RemoveException is the only declared id; anything else becomes
              // UnexpectedException.
              if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                throw (javax.ejb.RemoveException) _input.read_value((class$javax$ejb$RemoveException != null ? class$javax$ejb$RemoveException
                    : (class$javax$ejb$RemoveException = _JVTViewSession_Stub.class$("javax.ejb.RemoveException"))));
              } else {
                throw new UnexpectedException(_id);
              }
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
              continue;
            }
          } catch (org.omg.CORBA.SystemException _sysEx) {
            throw Util.mapSystemException(_sysEx);
          } finally {
            _releaseReply(_input);
          }
        }

      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Writes a view item value and returns the resulting value. Five exceptions are declared:
   * OssIllegalArgumentException, OssSetException, OssIllegalStateException,
   * ObjectNotFoundException and OssResyncRequiredException. Both paths test them in this order, by
   * repository id remotely and by instanceof locally.
   */
  public com.nokia.oss.tpfvis.visirp.ViewItemValue setViewItemByValue(com.nokia.oss.tpfvis.visirp.ViewItemValue arg1) throws javax.oss.OssIllegalArgumentException, javax.oss.OssSetException, javax.oss.OssIllegalStateException, javax.ejb.ObjectNotFoundException, javax.oss.OssResyncRequiredException, java.rmi.RemoteException {
    try {
      while (true) {
        // reply stream to release once the call is done
        org.omg.CORBA_2_3.portable.InputStream _input = null;

        // ok, invocation on local (same jvm)
        if (Util.isLocal(this)) {
          // Mangled name for the one-argument overload; the __CORBA_WStringValue variant below
          // carries an extra String.
          org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setViewItemByValue__com_nokia_oss_tpfvis_visirp_ViewItemValue", com.nokia.oss.tpfvis.visirp.JVTViewSession.class);

          if (_so == null) {
            // no local servant available, retry
            continue;
          } else {
            Throwable localError = null;
            ViewItemValue tmpCorbaResult = null;
            try {

              // The value is copied before the servant sees it, and the copy replaces arg1.
              arg1 = (com.nokia.oss.tpfvis.visirp.ViewItemValue) Util.copyObject(arg1, _orb());

              tmpCorbaResult = ((com.nokia.oss.tpfvis.visirp.JVTViewSession) _so.servant).setViewItemByValue(arg1);
              // The servant's result is copied before it is stored for return.
              tmpCorbaResult = (com.nokia.oss.tpfvis.visirp.ViewItemValue) Util.copyObject(tmpCorbaResult, _orb());
            } catch (Throwable localErr) {
              localError = (Throwable) Util.copyObject(localErr, _orb());
            } finally {
              _servant_postinvoke(_so);
            }

            // With no failure recorded, the copied result is returned.
            if (localError == null) {
              return tmpCorbaResult;
            } else {

              if (localError instanceof javax.oss.OssIllegalArgumentException) {
                throw (javax.oss.OssIllegalArgumentException) localError;
              } else if (localError instanceof javax.oss.OssSetException) {
                throw (javax.oss.OssSetException) localError;
              } else if (localError instanceof javax.oss.OssIllegalStateException) {
                throw (javax.oss.OssIllegalStateException) localError;
              } else if (localError instanceof javax.ejb.ObjectNotFoundException) {
                throw (javax.ejb.ObjectNotFoundException) localError;
              } else if (localError instanceof javax.oss.OssResyncRequiredException) {
                throw (javax.oss.OssResyncRequiredException) localError;
              } else {
                throw Util.wrapException(localError);
              }

            }
          } // end invocation

        } else {
          // end - ok, invocation on local (same jvm)
          try {
            try {
              org.omg.CORBA_2_3.portable.OutputStream _os = (org.omg.CORBA_2_3.portable.OutputStream) _request("setViewItemByValue__com_nokia_oss_tpfvis_visirp_ViewItemValue", true);

              // The value is written as a ViewItemValue value.
              _os.write_value(arg1, (class$com$nokia$oss$tpfvis$visirp$ViewItemValue != null ? class$com$nokia$oss$tpfvis$visirp$ViewItemValue
                  : (class$com$nokia$oss$tpfvis$visirp$ViewItemValue = _JVTViewSession_Stub.class$("com.nokia.oss.tpfvis.visirp.ViewItemValue"))));

              _input = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_os);

              // The result comes back as a ViewItemValue value, read with the same cached class.
              com.nokia.oss.tpfvis.visirp.ViewItemValue _retValue = (com.nokia.oss.tpfvis.visirp.ViewItemValue) _input.read_value((class$com$nokia$oss$tpfvis$visirp$ViewItemValue != null ? class$com$nokia$oss$tpfvis$visirp$ViewItemValue
                  : (class$com$nokia$oss$tpfvis$visirp$ViewItemValue = _JVTViewSession_Stub.class$("com.nokia.oss.tpfvis.visirp.ViewItemValue"))));
              return _retValue;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
              _input = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
              String _id = _input.read_string();
              // The five ids are compared in the same order as the instanceof tests on the local
              // path.
              if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                throw (javax.oss.OssIllegalArgumentException) _input.read_value((class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException
                    : (class$javax$oss$OssIllegalArgumentException = _JVTViewSession_Stub.class$("javax.oss.OssIllegalArgumentException"))));
              } else if (_id.equals("IDL:javax/oss/OssSetEx:1.0")) {
                throw (javax.oss.OssSetException) _input.read_value((class$javax$oss$OssSetException != null ? class$javax$oss$OssSetException
                    : (class$javax$oss$OssSetException = _JVTViewSession_Stub.class$("javax.oss.OssSetException"))));
              } else if (_id.equals("IDL:javax/oss/OssIllegalStateEx:1.0")) {
                throw (javax.oss.OssIllegalStateException) _input.read_value((class$javax$oss$OssIllegalStateException != null ? class$javax$oss$OssIllegalStateException
                    : (class$javax$oss$OssIllegalStateException = _JVTViewSession_Stub.class$("javax.oss.OssIllegalStateException"))));
              } else if (_id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0")) {
                throw (javax.ejb.ObjectNotFoundException) _input.read_value((class$javax$ejb$ObjectNotFoundException != null ? class$javax$ejb$ObjectNotFoundException
                    : (class$javax$ejb$ObjectNotFoundException = _JVTViewSession_Stub.class$("javax.ejb.ObjectNotFoundException"))));
              } else if (_id.equals("IDL:javax/oss/OssResyncRequiredEx:1.0")) {
                throw (javax.oss.OssResyncRequiredException) _input.read_value((class$javax$oss$OssResyncRequiredException != null ? class$javax$oss$OssResyncRequiredException
                    : (class$javax$oss$OssResyncRequiredException = _JVTViewSession_Stub.class$("javax.oss.OssResyncRequiredException"))));
              } else {
                throw new UnexpectedException(_id);
              }
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
              continue;
            }
          } catch (org.omg.CORBA.SystemException _sysEx) {
            throw Util.mapSystemException(_sysEx);
          } finally {
            _releaseReply(_input);
          }
        }

      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

    /**
     * Overload of setViewItemByValue with a String path; the value and path are sent in that
     * order. It is not wrapped in rethrow$: the loop sits directly in the method body, and three
     * nested tries separate exception replies, system exceptions and the final release.
     */
    public ViewItemValue setViewItemByValue(ViewItemValue viewItemValue, String viewItemPath)
        throws OssIllegalArgumentException, OssSetException, OssIllegalStateException, ObjectNotFoundException, OssResyncRequiredException, RemoteException
    {
        while(true) {
            if(!Util.isLocal(this)) {
                InputStream in = null;
                try {
                    try {
                        try {
                            // The name carries both parameter suffixes, which keeps it apart from
                            // the one-argument overload.
                            OutputStream out = (OutputStream)_request( "setViewItemByValue__com_nokia_oss_tpfvis_visirp_ViewItemValue__CORBA_WStringValue", true);
                            out.write_value(viewItemValue, class$com$nokia$oss$tpfvis$visirp$ViewItemValue != null ? class$com$nokia$oss$tpfvis$visirp$ViewItemValue : (class$com$nokia$oss$tpfvis$visirp$ViewItemValue = class$("com.nokia.oss.tpfvis.visirp.ViewItemValue")));
                            out.write_value(viewItemPath, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                            in = (InputStream)_invoke(out);
                            ViewItemValue $result = (ViewItemValue)in.read_value(class$com$nokia$oss$tpfvis$visirp$ViewItemValue != null ? class$com$nokia$oss$tpfvis$visirp$ViewItemValue : (class$com$nokia$oss$tpfvis$visirp$ViewItemValue = class$("com.nokia.oss.tpfvis.visirp.ViewItemValue")));
                            return $result;
                        } catch(ApplicationException ex) {
                            in = (InputStream)ex.getInputStream();
                            String id = in.read_string();
                            // Each declared id is checked in turn; the first match unmarshals its
                            // exception.
                            if(id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                                throw (OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                            }
                            if(id.equals("IDL:javax/oss/OssSetEx:1.0")) {
                                throw (OssSetException)in.read_value(class$javax$oss$OssSetException != null ? class$javax$oss$OssSetException : (class$javax$oss$OssSetException = class$("javax.oss.OssSetException")));
                            }
                            if(id.equals("IDL:javax/oss/OssIllegalStateEx:1.0")) {
                                throw (OssIllegalStateException)in.read_value(class$javax$oss$OssIllegalStateException != null ? class$javax$oss$OssIllegalStateException : (class$javax$oss$OssIllegalStateException = class$("javax.oss.OssIllegalStateException")));
                            }
                            if(id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0")) {
                                throw (ObjectNotFoundException)in.read_value(class$javax$ejb$ObjectNotFoundException != null ? class$javax$ejb$ObjectNotFoundException : (class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException")));
                            }
                            if(id.equals("IDL:javax/oss/OssResyncRequiredEx:1.0")) {
                                throw (OssResyncRequiredException)in.read_value(class$javax$oss$OssResyncRequiredException != null ? class$javax$oss$OssResyncRequiredException : (class$javax$oss$OssResyncRequiredException = class$("javax.oss.OssResyncRequiredException")));
                            }
                            throw new UnexpectedException(id);
                        } catch(RemarshalException $ex) {
                            continue;
                        }
                    } catch(SystemException $ex) {
                        // The middle try maps system exceptions from the request and from reading
                        // an exception reply alike.
                        throw Util.mapSystemException($ex);
                    }
                } finally {
                    // The outermost finally releases the reply after any of the inner handlers has
                    // run.
                    _releaseReply(in);
                }
            }
            // JVTViewSession is the servant type, matching the cast below.
            ServantObject servant = _servant_preinvoke("setViewItemByValue__com_nokia_oss_tpfvis_visirp_ViewItemValue__CORBA_WStringValue", class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession")));
            if(servant == null)
                continue;
            ViewItemValue viewItemResult;
            try {
                // Value and path are copied in one call, then unpacked by position.
                Object copies[] = Util.copyObjects(new Object[] {
                    viewItemValue, viewItemPath
                }, _orb());
                ViewItemValue copiedValue = (ViewItemValue)copies[0];
                String copiedPath = (String)copies[1];
                // The result from the servant is copied before it is returned.
                viewItemResult = (ViewItemValue)Util.copyObject(((JVTViewSession)servant.servant).setViewItemByValue(copiedValue, copiedPath), _orb());
                return viewItemResult;
            } catch(Throwable thrown) {
                Throwable copied = (Throwable)Util.copyObject(thrown, _orb());
                // The copied exception is tested against the five declared types in order;
                // anything else is wrapped.
                if(copied instanceof OssIllegalArgumentException)
                    throw (OssIllegalArgumentException)copied;
                if(copied instanceof OssSetException)
                    throw (OssSetException)copied;
                if(copied instanceof OssIllegalStateException)
                    throw (OssIllegalStateException)copied;
                if(copied instanceof ObjectNotFoundException)
                    throw (ObjectNotFoundException)copied;
                if(copied instanceof OssResyncRequiredException)
                    throw (OssResyncRequiredException)copied;
                throw Util.wrapException(copied);
            } finally {
                _servant_postinvoke(servant);
            }
        }
    }

    /**
     * Applies an update procedure and returns its response. The remote path writes the procedure
     * value and reads the response value. Locally the servant is typed as
     * JVTSessionRemoteBusiness, and both the value and the response are copied. Exceptions leave
     * directly, without rethrow$.
     */
    public UpdateProcedureResponse update(UpdateProcedureValue updateProcedureValue)
        throws OssIllegalArgumentException, RemoteException
    {
        while(true) {
            if(!Util.isLocal(this)) {
                InputStream in = null;
                try {
                    try {
                        try {
                            OutputStream out = (OutputStream)_request("update", true);
                            out.write_value(updateProcedureValue, class$javax$oss$UpdateProcedureValue != null ? class$javax$oss$UpdateProcedureValue : (class$javax$oss$UpdateProcedureValue = class$("javax.oss.UpdateProcedureValue")));
                            in = (InputStream)_invoke(out);
                            // The response is read as an UpdateProcedureResponse value.
                            UpdateProcedureResponse $result = (UpdateProcedureResponse)in.read_value(class$javax$oss$UpdateProcedureResponse != null ? class$javax$oss$UpdateProcedureResponse : (class$javax$oss$UpdateProcedureResponse = class$("javax.oss.UpdateProcedureResponse")));
                            return $result;
                        } catch(ApplicationException ex) {
                            in = (InputStream)ex.getInputStream();
                            String id = in.read_string();
                            if(id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                                throw (OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                            }
                            throw new UnexpectedException(id);
                        } catch(RemarshalException $ex) {
                            continue;
                        }
                    } catch(SystemException $ex) {
                        throw Util.mapSystemException($ex);
                    }
                } finally {
                    _releaseReply(in);
                }
            }
            ServantObject servant = _servant_preinvoke("update", class$javax$oss$JVTSessionRemoteBusiness != null ? class$javax$oss$JVTSessionRemoteBusiness : (class$javax$oss$JVTSessionRemoteBusiness = class$("javax.oss.JVTSessionRemoteBusiness")));
            if(servant == null)
                continue;
            UpdateProcedureResponse response;
            try {
                // The procedure value is copied before the servant sees it.
                UpdateProcedureValue copiedValue = (UpdateProcedureValue)Util.copyObject(updateProcedureValue, _orb());
                // The response is copied before it is returned.
                response = (UpdateProcedureResponse)Util.copyObject(((JVTSessionRemoteBusiness)servant.servant).update(copiedValue), _orb());
                return response;
            } catch(Throwable thrown) {
                Throwable copied = (Throwable)Util.copyObject(thrown, _orb());
                if(copied instanceof OssIllegalArgumentException)
                    throw (OssIllegalArgumentException)copied;
                throw Util.wrapException(copied);
            } finally {
                _servant_postinvoke(servant);
            }
        }
    }

    // Rethrows any throwable without the compiler requiring it to be declared.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to the type parameter T is unchecked and erased, so no check happens at run
        // time and the throwable leaves with its original type. The method never returns normally;
        // its RuntimeException return type lets callers write throw rethrow$(t), so the compiler
        // treats that line as ending the path.
        throw (T) thrown;
    }
}
