/*
 * Routes each JVTAlarmCreationSession call made on this object either through a CORBA request to a
 * remote server or straight to a servant in the same process, chosen per call by Util.isLocal. On
 * the remote path a method writes its arguments into a request from _request, sends it with
 * _invoke and reads the reply. A remote failure arrives as an ApplicationException, which is
 * turned back into the declared Java exception, or as a SystemException, which is mapped to a
 * RemoteException. On the local path _servant_preinvoke and _servant_postinvoke bracket the
 * servant call, with arguments, results and exceptions copied through Util so neither side shares
 * mutable objects. The only shared state is the static Class caches, filled on first use by
 * loadClass, and the fixed _type_ids array.
 */
package org.omg.stub.javax.oss.fault;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;
import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.FinderException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.oss.EventPropertyDescriptor;
import javax.oss.ManagedEntityValue;
import javax.oss.NamedQueryResponse;
import javax.oss.NamedQueryValue;
import javax.oss.OssIllegalArgumentException;
import javax.oss.UpdateProcedureResponse;
import javax.oss.UpdateProcedureValue;
import javax.oss.fault.AlarmKey;
import javax.oss.fault.AlarmValue;
import javax.oss.fault.AlarmValueIterator;
import javax.oss.fault.JVTAlarmCreationSession;
import javax.oss.shared.alarm.AlarmSpecificInfo;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

// RMI-IIOP client stub for JVTAlarmCreationSession: remote calls go through the ORB,
// co-located calls go to the servant with copied arguments and results.
public class _JVTAlarmCreationSession_Stub extends Stub
    implements JVTAlarmCreationSession
{
    /**
     * CORBA repository IDs the stub answers to, most-derived interface first, followed by the
     * interfaces it extends; the ORB uses this list when asked whether the object supports a type
     * or when narrowing a reference.
     */
    private static final String _type_ids[] = {
        "RMI:javax.oss.fault.JVTAlarmCreationSession:0000000000000000", "RMI:javax.oss.JVTSession:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000"
    };
    /**
     * Lazily filled Class caches, one per type the stub marshals or dispatches on; each stays null
     * until its first use site runs "field != null ? field : (field = loadClass(...))". The fields
     * are not synchronized, so two threads may both load a class, but both store the Class that
     * Class.forName returns for the same name.
     */
    static Class class$javax$ejb$EJBHome = null;
    static Class class$javax$oss$fault$JVTAlarmCreationSession = null;
    static Class class$javax$ejb$RemoveException = null;
    /**
     * Array caches are loaded by JVM descriptor names such as "[Ljava.lang.String;", because
     * Class.forName only resolves array classes in that form.
     */
    static Class class$java$lang$String_array = null;
    static Class class$java$lang$String = null;
    static Class class$javax$oss$EventPropertyDescriptor = null;
    static Class class$javax$oss$OssIllegalArgumentException = null;
    static Class class$javax$oss$ManagedEntityValue = null;
    static Class class$javax$oss$UpdateProcedureValue = null;
    static Class class$javax$oss$UpdateProcedureResponse = null;
    static Class class$javax$oss$NamedQueryValue = null;
    static Class class$javax$oss$fault$AlarmValue = null;
    static Class class$javax$oss$fault$AlarmKey = null;
    static Class class$javax$ejb$DuplicateKeyException = null;
    static Class class$javax$ejb$CreateException = null;
    static Class class$javax$oss$fault$AlarmValue_array = null;
    static Class class$javax$oss$fault$AlarmKey_array = null;
    static Class class$javax$ejb$FinderException = null;
    static Class class$javax$oss$shared$alarm$AlarmSpecificInfo = null;

/**
 * Returns the shared static array itself, not a copy, so callers must not modify it; the ORB reads
 * it to match type IDs.
 */
public String[] _ids()
{
    return _type_ids;
}

/**
 * Only changes the static type: write_value needs a Serializable, and Java arrays are Serializable
 * at runtime, so the cast always succeeds for arrays and nothing is copied.
 */
private Serializable cast_array(Object obj)
{
    return (Serializable)obj;
}

/**
 * Resolves a class by name for the Class caches, so each cache is filled at most once per
 * successful load.
 */
static Class loadClass(String className)
{
    try
    {
        return Class.forName(className);
    }
    catch(ClassNotFoundException ex)
    {
        // A missing class is turned into an Error so that none of the stub methods has to declare
        // ClassNotFoundException; the original message is kept.
        throw new NoClassDefFoundError(ex.getMessage());
    }
}

/**
 * No state is set here; the stub can only make calls once the ORB has attached a delegate, for
 * instance when it unmarshals a reference of this type or when the reference is narrowed, because
 * _request, _invoke and _orb all go through that delegate.
 */
public _JVTAlarmCreationSession_Stub()
{
}

/**
 * Sends one AlarmValue and returns the AlarmKey the server assigns; the server side may answer
 * with OssIllegalArgumentException, DuplicateKeyException or CreateException, and each is rebuilt
 * as that type on both the remote and the local path.
 */
public AlarmKey createAlarmByValue(AlarmValue value)
    throws OssIllegalArgumentException, RemoteException, DuplicateKeyException, CreateException
{
    // The same check starts every method here: true only when the ORB can reach the servant within
    // this process, which selects the copying local branch instead of a network request.
    if(!Util.isLocal(this))
    {
        try
        {
            InputStream istream = null;
            try
            {
                OutputStream out = null;
                // The second argument true asks for a two-way request, so _invoke waits for a
                // reply stream carrying the AlarmKey.
                out = (OutputStream)_request("createAlarmByValue", true);
                // write_value is given the declared class so the value is marshalled as an
                // AlarmValue valuetype; the server must read it with the same expected type.
                out.write_value(value, class$javax$oss$fault$AlarmValue != null ? class$javax$oss$fault$AlarmValue : (class$javax$oss$fault$AlarmValue = loadClass("javax.oss.fault.AlarmValue")));
                // _invoke sends the request and blocks; a normal reply comes back as the stream,
                // while a user exception surfaces as ApplicationException and a resend request as
                // RemarshalException.
                istream = (InputStream)_invoke(out);
                // The reply holds a single valuetype, read with the AlarmKey class as the expected
                // type.
                AlarmKey result = (AlarmKey)istream.read_value(class$javax$oss$fault$AlarmKey != null ? class$javax$oss$fault$AlarmKey : (class$javax$oss$fault$AlarmKey = loadClass("javax.oss.fault.AlarmKey")));
                return result;
            }
            catch(ApplicationException ex)
            {
                // In an exception reply the repository ID string comes first, then the exception
                // value itself, so the ID must be read before any read_value call.
                istream = (InputStream)ex.getInputStream();
                String exId = istream.read_string();
                // IDs are compared as exact strings; each one known here is read back as its Java
                // exception and thrown, and the first match wins.
                if(exId.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                    throw (OssIllegalArgumentException)istream.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = loadClass("javax.oss.OssIllegalArgumentException")));
                if(exId.equals("IDL:javax/ejb/DuplicateKeyEx:1.0"))
                    throw (DuplicateKeyException)istream.read_value(class$javax$ejb$DuplicateKeyException != null ? class$javax$ejb$DuplicateKeyException : (class$javax$ejb$DuplicateKeyException = loadClass("javax.ejb.DuplicateKeyException")));
                if(exId.equals("IDL:javax/ejb/CreateEx:1.0"))
                    throw (CreateException)istream.read_value(class$javax$ejb$CreateException != null ? class$javax$ejb$CreateException : (class$javax$ejb$CreateException = loadClass("javax.ejb.CreateException")));
                // An ID that matches none of the declared exceptions cannot be rebuilt, so the
                // caller gets an UnexpectedException whose message is that ID.
                throw new UnexpectedException(exId);
            }
            catch(RemarshalException ex)
            {
                // The ORB asks for the request to be sent again, for example after a forward to
                // another location; calling the method again builds a fresh request, and each
                // repeated remarshal adds one stack frame.
                return createAlarmByValue(value);
            }
            finally
            {
                // Hands the reply stream back to the ORB on every exit, including thrown
                // exceptions; istream is still null when _invoke itself failed before returning a
                // stream.
                _releaseReply(istream);
            }
        }
        catch(SystemException ex)
        {
            // CORBA system exceptions, such as communication failures, are converted into the
            // matching RemoteException subclass so callers only see java.rmi exceptions.
            throw Util.mapSystemException(ex);
        }
    } else
    {
        // Asks the ORB for the local servant for this operation, checked against the
        // JVTAlarmCreationSession interface; a non-null result must be paired with
        // _servant_postinvoke, which the finally block below guarantees.
        ServantObject so = _servant_preinvoke("createAlarmByValue", class$javax$oss$fault$JVTAlarmCreationSession != null ? class$javax$oss$fault$JVTAlarmCreationSession : (class$javax$oss$fault$JVTAlarmCreationSession = loadClass("javax.oss.fault.JVTAlarmCreationSession")));
        // A null ServantObject means the servant cannot be used locally for this call; the method
        // starts over, running the isLocal test again.
        if(so == null)
            return createAlarmByValue(value);
        try
        {
            // The argument is copied first so the servant cannot change the caller's AlarmValue,
            // which matches the by-value semantics of the remote path.
            AlarmValue value_copy = (AlarmValue)Util.copyObject(value, _orb());
            AlarmKey result = ((JVTAlarmCreationSession)so.servant).createAlarmByValue(value_copy);
            // The returned key is copied too, so later changes the servant makes to its own object
            // do not reach the caller.
            AlarmKey result_copy = (AlarmKey)Util.copyObject(result, _orb());
            return result_copy;
        }
        catch(Throwable ex)
        {
            // The thrown object is copied before it is inspected, so the caller never holds the
            // servant's own exception instance; declared exceptions are rethrown by type, and
            // since DuplicateKeyException extends CreateException it is tested before the broader
            // type.
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            if(exCopy instanceof OssIllegalArgumentException)
                throw (OssIllegalArgumentException)exCopy;
            if(exCopy instanceof DuplicateKeyException)
                throw (DuplicateKeyException)exCopy;
            if(exCopy instanceof CreateException)
                throw (CreateException)exCopy;
            // Any other Throwable, including runtime exceptions from the servant, goes through
            // Util.wrapException, whose returned RemoteException is what the caller receives.
            throw Util.wrapException(exCopy);
        }
        finally
        {
            // Releases the servant handle obtained from _servant_preinvoke, whether the call
            // returned or threw.
            _servant_postinvoke(so);
        }
    }
}

/**
 * Batch form of createAlarmByValue: the whole AlarmValue array travels as one value and an
 * AlarmKey array comes back, with the same three declared exceptions handled on both paths.
 */
public AlarmKey[] createAlarmsByValues(AlarmValue values[])
    throws OssIllegalArgumentException, RemoteException, DuplicateKeyException, CreateException
{
    if(!Util.isLocal(this))
    {
        try
        {
            InputStream istream = null;
            try
            {
                OutputStream out = null;
                out = (OutputStream)_request("createAlarmsByValues", true);
                // The array is written as a single valuetype of type AlarmValue[], so the server
                // receives it in one piece rather than element by element.
                out.write_value(cast_array(values), class$javax$oss$fault$AlarmValue_array != null ? class$javax$oss$fault$AlarmValue_array : (class$javax$oss$fault$AlarmValue_array = loadClass("[Ljavax.oss.fault.AlarmValue;")));
                istream = (InputStream)_invoke(out);
                // The reply array is read with the AlarmKey[] descriptor class; its length and
                // order are whatever the server wrote.
                AlarmKey result[] = (AlarmKey[])istream.read_value(class$javax$oss$fault$AlarmKey_array != null ? class$javax$oss$fault$AlarmKey_array : (class$javax$oss$fault$AlarmKey_array = loadClass("[Ljavax.oss.fault.AlarmKey;")));
                return result;
            }
            catch(ApplicationException ex)
            {
                istream = (InputStream)ex.getInputStream();
                String exId = istream.read_string();
                if(exId.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                    throw (OssIllegalArgumentException)istream.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = loadClass("javax.oss.OssIllegalArgumentException")));
                if(exId.equals("IDL:javax/ejb/DuplicateKeyEx:1.0"))
                    throw (DuplicateKeyException)istream.read_value(class$javax$ejb$DuplicateKeyException != null ? class$javax$ejb$DuplicateKeyException : (class$javax$ejb$DuplicateKeyException = loadClass("javax.ejb.DuplicateKeyException")));
                if(exId.equals("IDL:javax/ejb/CreateEx:1.0"))
                    throw (CreateException)istream.read_value(class$javax$ejb$CreateException != null ? class$javax$ejb$CreateException : (class$javax$ejb$CreateException = loadClass("javax.ejb.CreateException")));
                throw new UnexpectedException(exId);
            }
            catch(RemarshalException ex)
            {
                // A remarshal resends the same array reference, building a new request from the
                // caller's current array contents.
                return createAlarmsByValues(values);
            }
            finally
            {
                _releaseReply(istream);
            }
        }
        catch(SystemException ex)
        {
            throw Util.mapSystemException(ex);
        }
    } else
    {
        ServantObject so = _servant_preinvoke("createAlarmsByValues", class$javax$oss$fault$JVTAlarmCreationSession != null ? class$javax$oss$fault$JVTAlarmCreationSession : (class$javax$oss$fault$JVTAlarmCreationSession = loadClass("javax.oss.fault.JVTAlarmCreationSession")));
        if(so == null)
            return createAlarmsByValues(values);
        try
        {
            // Copying the array copies its elements as well, so the servant works on objects the
            // caller does not hold.
            AlarmValue values_copy[] = (AlarmValue[])Util.copyObject(values, _orb());
            AlarmKey result[] = ((JVTAlarmCreationSession)so.servant).createAlarmsByValues(values_copy);
            AlarmKey result_copy[] = (AlarmKey[])Util.copyObject(result, _orb());
            // keys is only a second name for the copied result; no further copy is made.
            AlarmKey keys[] = result_copy;
            return keys;
        }
        catch(Throwable ex)
        {
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            if(exCopy instanceof OssIllegalArgumentException)
                throw (OssIllegalArgumentException)exCopy;
            if(exCopy instanceof DuplicateKeyException)
                throw (DuplicateKeyException)exCopy;
            if(exCopy instanceof CreateException)
                throw (CreateException)exCopy;
            throw Util.wrapException(exCopy);
        }
        finally
        {
            _servant_postinvoke(so);
        }
    }
}

/**
 * Read-only attribute access: the operation name follows the CORBA attribute rule of "_get_" plus
 * the attribute name, so the server must expose it as an attribute getter, not as a plain
 * operation.
 */
public String[] getAlarmSpecificInfoTypes()
    throws RemoteException
{
    if(!Util.isLocal(this))
    {
        try
        {
            InputStream istream = null;
            try
            {
                // With no arguments there is nothing to write, so the request goes straight from
                // _request to _invoke.
                istream = (InputStream)_invoke(_request("_get_alarmSpecificInfoTypes", true));
                String result[] = (String[])istream.read_value(class$java$lang$String_array != null ? class$java$lang$String_array : (class$java$lang$String_array = loadClass("[Ljava.lang.String;")));
                return result;
            }
            catch(ApplicationException ex)
            {
                istream = (InputStream)ex.getInputStream();
                String exId = istream.read_string();
                // This getter declares no application exceptions, so every exception ID from the
                // server ends up as an UnexpectedException.
                throw new UnexpectedException(exId);
            }
            catch(RemarshalException ex)
            {
                return getAlarmSpecificInfoTypes();
            }
            finally
            {
                _releaseReply(istream);
            }
        }
        catch(SystemException ex)
        {
            throw Util.mapSystemException(ex);
        }
    } else
    {
        // The local lookup uses the same "_get_" operation name as the wire request, so both paths
        // name the operation identically.
        ServantObject so = _servant_preinvoke("_get_alarmSpecificInfoTypes", class$javax$oss$fault$JVTAlarmCreationSession != null ? class$javax$oss$fault$JVTAlarmCreationSession : (class$javax$oss$fault$JVTAlarmCreationSession = loadClass("javax.oss.fault.JVTAlarmCreationSession")));
        if(so == null)
            return getAlarmSpecificInfoTypes();
        try
        {
            String result[] = ((JVTAlarmCreationSession)so.servant).getAlarmSpecificInfoTypes();
            // Only the result needs copying here; the call has no arguments.
            String result_copy[] = (String[])Util.copyObject(result, _orb());
            return result_copy;
        }
        catch(Throwable ex)
        {
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            // No checked exception is declared, so every Throwable from the servant is wrapped for
            // the caller after being copied.
            throw Util.wrapException(exCopy);
        }
        finally
        {
            _servant_postinvoke(so);
        }
    }
}

/**
 * Fetches the alarms for the given keys, with attrNames passed along to the server; declared
 * failures are OssIllegalArgumentException and FinderException.
 */
public AlarmValue[] getAlarmsByKeys(AlarmKey keys[], String attrNames[])
    throws OssIllegalArgumentException, RemoteException, FinderException
{
    if(!Util.isLocal(this))
    {
        try
        {
            InputStream istream = null;
            try
            {
                OutputStream out = null;
                out = (OutputStream)_request("getAlarmsByKeys", true);
                // Arguments are written in declaration order, keys then attrNames, and the server
                // reads them back in that same order.
                out.write_value(cast_array(keys), class$javax$oss$fault$AlarmKey_array != null ? class$javax$oss$fault$AlarmKey_array : (class$javax$oss$fault$AlarmKey_array = loadClass("[Ljavax.oss.fault.AlarmKey;")));
                out.write_value(cast_array(attrNames), class$java$lang$String_array != null ? class$java$lang$String_array : (class$java$lang$String_array = loadClass("[Ljava.lang.String;")));
                istream = (InputStream)_invoke(out);
                AlarmValue result[] = (AlarmValue[])istream.read_value(class$javax$oss$fault$AlarmValue_array != null ? class$javax$oss$fault$AlarmValue_array : (class$javax$oss$fault$AlarmValue_array = loadClass("[Ljavax.oss.fault.AlarmValue;")));
                return result;
            }
            catch(ApplicationException ex)
            {
                istream = (InputStream)ex.getInputStream();
                String exId = istream.read_string();
                if(exId.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                    throw (OssIllegalArgumentException)istream.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = loadClass("javax.oss.OssIllegalArgumentException")));
                // FinderException is checked after OssIllegalArgumentException; any other ID falls
                // through to UnexpectedException below.
                if(exId.equals("IDL:javax/ejb/FinderEx:1.0"))
                    throw (FinderException)istream.read_value(class$javax$ejb$FinderException != null ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException = loadClass("javax.ejb.FinderException")));
                throw new UnexpectedException(exId);
            }
            catch(RemarshalException ex)
            {
                return getAlarmsByKeys(keys, attrNames);
            }
            finally
            {
                _releaseReply(istream);
            }
        }
        catch(SystemException ex)
        {
            throw Util.mapSystemException(ex);
        }
    } else
    {
        ServantObject so = _servant_preinvoke("getAlarmsByKeys", class$javax$oss$fault$JVTAlarmCreationSession != null ? class$javax$oss$fault$JVTAlarmCreationSession : (class$javax$oss$fault$JVTAlarmCreationSession = loadClass("javax.oss.fault.JVTAlarmCreationSession")));
        if(so == null)
            return getAlarmsByKeys(keys, attrNames);
        try
        {
            // Both arguments are copied in one copyObjects call, so objects shared between the key
            // array and the name array stay shared in the copies, as they would after one remote
            // marshal.
            Object _args[] = Util.copyObjects(new Object[] {
                keys, attrNames
            }, _orb());
            // The copies come back in the order passed in, so index 0 is the key array and index 1
            // is the name array.
            AlarmKey keys_copy[] = (AlarmKey[])_args[0];
            String attrNames_copy[] = (String[])_args[1];
            AlarmValue result[] = ((JVTAlarmCreationSession)so.servant).getAlarmsByKeys(keys_copy, attrNames_copy);
            AlarmValue result_copy[] = (AlarmValue[])Util.copyObject(result, _orb());
            return result_copy;
        }
        catch(Throwable ex)
        {
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            if(exCopy instanceof OssIllegalArgumentException)
                throw (OssIllegalArgumentException)exCopy;
            if(exCopy instanceof FinderException)
                throw (FinderException)exCopy;
            throw Util.wrapException(exCopy);
        }
        finally
        {
            _servant_postinvoke(so);
        }
    }
}

/**
 * Runs a template query and returns an iterator over the matching alarms; the template and
 * attrNames are sent as values and the iterator comes back through an abstract interface.
 */
public AlarmValueIterator getAlarmsByTemplate(AlarmValue template, String attrNames[])
    throws OssIllegalArgumentException, RemoteException, FinderException
{
    if(!Util.isLocal(this))
    {
        try
        {
            InputStream istream = null;
            try
            {
                OutputStream out = null;
                out = (OutputStream)_request("getAlarmsByTemplate", true);
                // The template is marshalled as an AlarmValue valuetype, then the names array, in
                // parameter order.
                out.write_value(template, class$javax$oss$fault$AlarmValue != null ? class$javax$oss$fault$AlarmValue : (class$javax$oss$fault$AlarmValue = loadClass("javax.oss.fault.AlarmValue")));
                out.write_value(cast_array(attrNames), class$java$lang$String_array != null ? class$java$lang$String_array : (class$java$lang$String_array = loadClass("[Ljava.lang.String;")));
                istream = (InputStream)_invoke(out);
                // The iterator is read as an abstract interface, so the server may send either an
                // object reference or a value, and the stream decides which one is unmarshalled.
                AlarmValueIterator result = (AlarmValueIterator)istream.read_abstract_interface();
                return result;
            }
            catch(ApplicationException ex)
            {
                istream = (InputStream)ex.getInputStream();
                String exId = istream.read_string();
                if(exId.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                    throw (OssIllegalArgumentException)istream.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = loadClass("javax.oss.OssIllegalArgumentException")));
                if(exId.equals("IDL:javax/ejb/FinderEx:1.0"))
                    throw (FinderException)istream.read_value(class$javax$ejb$FinderException != null ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException = loadClass("javax.ejb.FinderException")));
                throw new UnexpectedException(exId);
            }
            catch(RemarshalException ex)
            {
                return getAlarmsByTemplate(template, attrNames);
            }
            finally
            {
                _releaseReply(istream);
            }
        }
        catch(SystemException ex)
        {
            throw Util.mapSystemException(ex);
        }
    } else
    {
        ServantObject so = _servant_preinvoke("getAlarmsByTemplate", class$javax$oss$fault$JVTAlarmCreationSession != null ? class$javax$oss$fault$JVTAlarmCreationSession : (class$javax$oss$fault$JVTAlarmCreationSession = loadClass("javax.oss.fault.JVTAlarmCreationSession")));
        if(so == null)
            return getAlarmsByTemplate(template, attrNames);
        try
        {
            // Template and name array are copied together so any sharing between them is kept in
            // the copies.
            Object _args[] = Util.copyObjects(new Object[] {
                template, attrNames
            }, _orb());
            AlarmValue template_copy = (AlarmValue)_args[0];
            String attrNames_copy[] = (String[])_args[1];
            AlarmValueIterator result = ((JVTAlarmCreationSession)so.servant).getAlarmsByTemplate(template_copy, attrNames_copy);
            // The iterator returned by the servant is copied before it reaches the caller, so the
            // caller gets its own object, not the servant's instance.
            AlarmValueIterator result_copy = (AlarmValueIterator)Util.copyObject(result, _orb());
            return result_copy;
        }
        catch(Throwable ex)
        {
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            if(exCopy instanceof OssIllegalArgumentException)
                throw (OssIllegalArgumentException)exCopy;
            if(exCopy instanceof FinderException)
                throw (FinderException)exCopy;
            throw Util.wrapException(exCopy);
        }
        finally
        {
            _servant_postinvoke(so);
        }
    }
}

/**
 * Returns the home interface of the session; unlike value results, the home comes back as a CORBA
 * object reference.
 */
public EJBHome getEJBHome()
    throws RemoteException
{
    if(!Util.isLocal(this))
    {
        try
        {
            // This method uses the base org.omg.CORBA.portable stream types because it only needs
            // read_Object, which they already provide.
            org.omg.CORBA.portable.InputStream istream = null;
            try
            {
                istream = _invoke(_request("_get_EJBHome", true));
                // read_Object yields a generic CORBA reference; PortableRemoteObject.narrow checks
                // it and turns it into an EJBHome stub, failing with ClassCastException if the
                // object is not of that type.
                EJBHome result = (EJBHome)PortableRemoteObject.narrow(istream.read_Object(), class$javax$ejb$EJBHome != null ? class$javax$ejb$EJBHome : (class$javax$ejb$EJBHome = loadClass("javax.ejb.EJBHome")));
                return result;
            }
            catch(ApplicationException ex)
            {
                istream = ex.getInputStream();
                String exId = istream.read_string();
                throw new UnexpectedException(exId);
            }
            catch(RemarshalException ex)
            {
                return getEJBHome();
            }
            finally
            {
                _releaseReply(istream);
            }
        }
        catch(SystemException ex)
        {
            throw Util.mapSystemException(ex);
        }
    } else
    {
        ServantObject so = _servant_preinvoke("_get_EJBHome", class$javax$oss$fault$JVTAlarmCreationSession != null ? class$javax$oss$fault$JVTAlarmCreationSession : (class$javax$oss$fault$JVTAlarmCreationSession = loadClass("javax.oss.fault.JVTAlarmCreationSession")));
        if(so == null)
            return getEJBHome();
        try
        {
            EJBHome result = ((JVTAlarmCreationSession)so.servant).getEJBHome();
            // On the local path the home is passed through Util.copyObject like any other result.
            EJBHome result_copy = (EJBHome)Util.copyObject(result, _orb());
            return result_copy;
        }
        catch(Throwable ex)
        {
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            throw Util.wrapException(exCopy);
        }
        finally
        {
            _servant_postinvoke(so);
        }
    }
}

/**
 * Looks up the property descriptor for one event type string; the server may reject the type with
 * OssIllegalArgumentException.
 */
public EventPropertyDescriptor getEventDescriptor(String eventType)
    throws OssIllegalArgumentException, RemoteException
{
    if(!Util.isLocal(this))
    {
        try
        {
            InputStream istream = null;
            try
            {
                OutputStream out = null;
                out = (OutputStream)_request("getEventDescriptor", true);
                // The String argument is written as a value of class String, and a null reference
                // can be sent this way as a null value.
                out.write_value(eventType, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")));
                istream = (InputStream)_invoke(out);
                EventPropertyDescriptor result = (EventPropertyDescriptor)istream.read_value(class$javax$oss$EventPropertyDescriptor != null ? class$javax$oss$EventPropertyDescriptor : (class$javax$oss$EventPropertyDescriptor = loadClass("javax.oss.EventPropertyDescriptor")));
                return result;
            }
            catch(ApplicationException ex)
            {
                istream = (InputStream)ex.getInputStream();
                String exId = istream.read_string();
                if(exId.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                    throw (OssIllegalArgumentException)istream.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = loadClass("javax.oss.OssIllegalArgumentException")));
                throw new UnexpectedException(exId);
            }
            catch(RemarshalException ex)
            {
                return getEventDescriptor(eventType);
            }
            finally
            {
                _releaseReply(istream);
            }
        }
        catch(SystemException ex)
        {
            throw Util.mapSystemException(ex);
        }
    } else
    {
        ServantObject so = _servant_preinvoke("getEventDescriptor", class$javax$oss$fault$JVTAlarmCreationSession != null ? class$javax$oss$fault$JVTAlarmCreationSession : (class$javax$oss$fault$JVTAlarmCreationSession = loadClass("javax.oss.fault.JVTAlarmCreationSession")));
        if(so == null)
            return getEventDescriptor(eventType);
        try
        {
            // eventType is handed to the servant without a copy; only the returned descriptor is
            // copied.
            EventPropertyDescriptor result = ((JVTAlarmCreationSession)so.servant).getEventDescriptor(eventType);
            EventPropertyDescriptor result_copy = (EventPropertyDescriptor)Util.copyObject(result, _orb());
            return result_copy;
        }
        catch(Throwable ex)
        {
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            if(exCopy instanceof OssIllegalArgumentException)
                throw (OssIllegalArgumentException)exCopy;
            throw Util.wrapException(exCopy);
        }
        finally
        {
            _servant_postinvoke(so);
        }
    }
}

/**
 * Attribute getter for the event type names, sent as "_get_eventTypes"; the String array is read
 * as a single value.
 */
public String[] getEventTypes()
    throws RemoteException
{
    if(!Util.isLocal(this))
    {
        try
        {
            InputStream istream = null;
            try
            {
                istream = (InputStream)_invoke(_request("_get_eventTypes", true));
                String result[] = (String[])istream.read_value(class$java$lang$String_array != null ? class$java$lang$String_array : (class$java$lang$String_array = loadClass("[Ljava.lang.String;")));
                return result;
            }
            catch(ApplicationException ex)
            {
                istream = (InputStream)ex.getInputStream();
                String exId = istream.read_string();
                // No application exception is declared, so any exception reply becomes
                // UnexpectedException.
                throw new UnexpectedException(exId);
            }
            catch(RemarshalException ex)
            {
                return getEventTypes();
            }
            finally
            {
                _releaseReply(istream);
            }
        }
        catch(SystemException ex)
        {
            throw Util.mapSystemException(ex);
        }
    } else
    {
        ServantObject so = _servant_preinvoke("_get_eventTypes", class$javax$oss$fault$JVTAlarmCreationSession != null ? class$javax$oss$fault$JVTAlarmCreationSession : (class$javax$oss$fault$JVTAlarmCreationSession = loadClass("javax.oss.fault.JVTAlarmCreationSession")));
        if(so == null)
            return getEventTypes();
        try
        {
            String result[] = ((JVTAlarmCreationSession)so.servant).getEventTypes();
            // The array from the servant is copied so the caller cannot modify the servant's own
            // array.
            String result_copy[] = (String[])Util.copyObject(result, _orb());
            return result_copy;
        }
        catch(Throwable ex)
        {
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            throw Util.wrapException(exCopy);
        }
        finally
        {
            _servant_postinvoke(so);
        }
    }
}

/**
 * Returns the EJB Handle for this session, sent as the "_get_handle" attribute read.
 */
public Handle getHandle()
    throws RemoteException
{
    if(!Util.isLocal(this))
    {
        try
        {
            InputStream istream = null;
            try
            {
                istream = (InputStream)_invoke(_request("_get_handle", true));
                // The handle is read as an abstract interface, leaving the stream to decide
                // between a reference and a value form.
                Handle result = (Handle)istream.read_abstract_interface();
                return result;
            }
            catch(ApplicationException ex)
            {
                istream = (InputStream)ex.getInputStream();
                String exId = istream.read_string();
                throw new UnexpectedException(exId);
            }
            catch(RemarshalException ex)
            {
                return getHandle();
            }
            finally
            {
                _releaseReply(istream);
            }
        }
        catch(SystemException ex)
        {
            throw Util.mapSystemException(ex);
        }
    } else
    {
        ServantObject so = _servant_preinvoke("_get_handle", class$javax$oss$fault$JVTAlarmCreationSession != null ? class$javax$oss$fault$JVTAlarmCreationSession : (class$javax$oss$fault$JVTAlarmCreationSession = loadClass("javax.oss.fault.JVTAlarmCreationSession")));
        if(so == null)
            return getHandle();
        try
        {
            Handle result = ((JVTAlarmCreationSession)so.servant).getHandle();
            // The local handle is copied like every other non-primitive result.
            Handle result_copy = (Handle)Util.copyObject(result, _orb());
            return result_copy;
        }
        catch(Throwable ex)
        {
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            throw Util.wrapException(exCopy);
        }
        finally
        {
            _servant_postinvoke(so);
        }
    }
}

/**
 * Attribute getter for the managed entity type names; same request shape as the other String-array
 * getters.
 */
public String[] getManagedEntityTypes()
    throws RemoteException
{
    if(!Util.isLocal(this))
    {
        try
        {
            InputStream istream = null;
            try
            {
                istream = (InputStream)_invoke(_request("_get_managedEntityTypes", true));
                String result[] = (String[])istream.read_value(class$java$lang$String_array != null ? class$java$lang$String_array : (class$java$lang$String_array = loadClass("[Ljava.lang.String;")));
                return result;
            }
            catch(ApplicationException ex)
            {
                istream = (InputStream)ex.getInputStream();
                String exId = istream.read_string();
                throw new UnexpectedException(exId);
            }
            catch(RemarshalException ex)
            {
                // A remarshal restarts the whole getter with a new request.
                return getManagedEntityTypes();
            }
            finally
            {
                _releaseReply(istream);
            }
        }
        catch(SystemException ex)
        {
            throw Util.mapSystemException(ex);
        }
    } else
    {
        ServantObject so = _servant_preinvoke("_get_managedEntityTypes", class$javax$oss$fault$JVTAlarmCreationSession != null ? class$javax$oss$fault$JVTAlarmCreationSession : (class$javax$oss$fault$JVTAlarmCreationSession = loadClass("javax.oss.fault.JVTAlarmCreationSession")));
        if(so == null)
            return getManagedEntityTypes();
        try
        {
            String result[] = ((JVTAlarmCreationSession)so.servant).getManagedEntityTypes();
            // The copy keeps the caller's array separate from the one the servant returned.
            String result_copy[] = (String[])Util.copyObject(result, _orb());
            return result_copy;
        }
        catch(Throwable ex)
        {
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            throw Util.wrapException(exCopy);
        }
        finally
        {
            _servant_postinvoke(so);
        }
    }
}

/**
 * Attribute getter for the named query type names, read as one String array value.
 */
public String[] getNamedQueryTypes()
    throws RemoteException
{
    if(!Util.isLocal(this))
    {
        try
        {
            InputStream istream = null;
            try
            {
                istream = (InputStream)_invoke(_request("_get_namedQueryTypes", true));
                String result[] = (String[])istream.read_value(class$java$lang$String_array != null ? class$java$lang$String_array : (class$java$lang$String_array = loadClass("[Ljava.lang.String;")));
                return result;
            }
            catch(ApplicationException ex)
            {
                istream = (InputStream)ex.getInputStream();
                String exId = istream.read_string();
                throw new UnexpectedException(exId);
            }
            catch(RemarshalException ex)
            {
                // Resend on RemarshalException by calling the getter again.
                return getNamedQueryTypes();
            }
            finally
            {
                _releaseReply(istream);
            }
        }
        catch(SystemException ex)
        {
            throw Util.mapSystemException(ex);
        }
    } else
    {
        ServantObject so = _servant_preinvoke("_get_namedQueryTypes", class$javax$oss$fault$JVTAlarmCreationSession != null ? class$javax$oss$fault$JVTAlarmCreationSession : (class$javax$oss$fault$JVTAlarmCreationSession = loadClass("javax.oss.fault.JVTAlarmCreationSession")));
        if(so == null)
            return getNamedQueryTypes();
        try
        {
            String result[] = ((JVTAlarmCreationSession)so.servant).getNamedQueryTypes();
            // The result is copied before return so the servant's array is never handed to the
            // caller.
            String result_copy[] = (String[])Util.copyObject(result, _orb());
            return result_copy;
        }
        catch(Throwable ex)
        {
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            throw Util.wrapException(exCopy);
        }
        finally
        {
            _servant_postinvoke(so);
        }
    }
}

/**
 * Returns the primary key as an untyped Object, so its concrete type is only known once the reply
 * is read.
 */
public Object getPrimaryKey()
    throws RemoteException
{
    if(!Util.isLocal(this))
    {
        try
        {
            org.omg.CORBA.portable.InputStream istream = null;
            try
            {
                istream = _invoke(_request("_get_primaryKey", true));
                // The key is carried as a CORBA any; Util.readAny reads the type information from
                // the stream and returns the matching Java object.
                Object result = Util.readAny(istream);
                return result;
            }
            catch(ApplicationException ex)
            {
                istream = ex.getInputStream();
                String exId = istream.read_string();
                throw new UnexpectedException(exId);
            }
            catch(RemarshalException ex)
            {
                return getPrimaryKey();
            }
            finally
            {
                _releaseReply(istream);
            }
        }
        catch(SystemException ex)
        {
            throw Util.mapSystemException(ex);
        }
    } else
    {
        ServantObject so = _servant_preinvoke("_get_primaryKey", class$javax$oss$fault$JVTAlarmCreationSession != null ? class$javax$oss$fault$JVTAlarmCreationSession : (class$javax$oss$fault$JVTAlarmCreationSession = loadClass("javax.oss.fault.JVTAlarmCreationSession")));
        if(so == null)
            return getPrimaryKey();
        try
        {
            Object result = ((JVTAlarmCreationSession)so.servant).getPrimaryKey();
            // The local result is copied without a cast, since the declared type is plain Object.
            Object result_copy = Util.copyObject(result, _orb());
            return result_copy;
        }
        catch(Throwable ex)
        {
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            throw Util.wrapException(exCopy);
        }
        finally
        {
            _servant_postinvoke(so);
        }
    }
}

/**
 * Attribute getter for the optional operations the server supports, returned as a String array.
 */
public String[] getSupportedOptionalOperations()
    throws RemoteException
{
    if(!Util.isLocal(this))
    {
        try
        {
            InputStream istream = null;
            try
            {
                istream = (InputStream)_invoke(_request("_get_supportedOptionalOperations", true));
                String result[] = (String[])istream.read_value(class$java$lang$String_array != null ? class$java$lang$String_array : (class$java$lang$String_array = loadClass("[Ljava.lang.String;")));
                return result;
            }
            catch(ApplicationException ex)
            {
                istream = (InputStream)ex.getInputStream();
                String exId = istream.read_string();
                throw new UnexpectedException(exId);
            }
            catch(RemarshalException ex)
            {
                // Restarts the request on remarshal.
                return getSupportedOptionalOperations();
            }
            finally
            {
                _releaseReply(istream);
            }
        }
        catch(SystemException ex)
        {
            throw Util.mapSystemException(ex);
        }
    } else
    {
        ServantObject so = _servant_preinvoke("_get_supportedOptionalOperations", class$javax$oss$fault$JVTAlarmCreationSession != null ? class$javax$oss$fault$JVTAlarmCreationSession : (class$javax$oss$fault$JVTAlarmCreationSession = loadClass("javax.oss.fault.JVTAlarmCreationSession")));
        if(so == null)
            return getSupportedOptionalOperations();
        try
        {
            String result[] = ((JVTAlarmCreationSession)so.servant).getSupportedOptionalOperations();
            // Copy the returned array so caller and servant do not share it.
            String result_copy[] = (String[])Util.copyObject(result, _orb());
            return result_copy;
        }
        catch(Throwable ex)
        {
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            throw Util.wrapException(exCopy);
        }
        finally
        {
            _servant_postinvoke(so);
        }
    }
}

/**
 * Attribute getter for the update procedure type names, sent as "_get_updateProcedureTypes".
 */
public String[] getUpdateProcedureTypes()
    throws RemoteException
{
    if(!Util.isLocal(this))
    {
        try
        {
            InputStream istream = null;
            try
            {
                istream = (InputStream)_invoke(_request("_get_updateProcedureTypes", true));
                String result[] = (String[])istream.read_value(class$java$lang$String_array != null ? class$java$lang$String_array : (class$java$lang$String_array = loadClass("[Ljava.lang.String;")));
                return result;
            }
            catch(ApplicationException ex)
            {
                istream = (InputStream)ex.getInputStream();
                String exId = istream.read_string();
                throw new UnexpectedException(exId);
            }
            catch(RemarshalException ex)
            {
                // Restarts the request on remarshal.
                return getUpdateProcedureTypes();
            }
            finally
            {
                _releaseReply(istream);
            }
        }
        catch(SystemException ex)
        {
            throw Util.mapSystemException(ex);
        }
    } else
    {
        ServantObject so = _servant_preinvoke("_get_updateProcedureTypes", class$javax$oss$fault$JVTAlarmCreationSession != null ? class$javax$oss$fault$JVTAlarmCreationSession : (class$javax$oss$fault$JVTAlarmCreationSession = loadClass("javax.oss.fault.JVTAlarmCreationSession")));
        if(so == null)
            return getUpdateProcedureTypes();
        try
        {
            String result[] = ((JVTAlarmCreationSession)so.servant).getUpdateProcedureTypes();
            // The servant's array is copied before it is returned.
            String result_copy[] = (String[])Util.copyObject(result, _orb());
            return result_copy;
        }
        catch(Throwable ex)
        {
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            throw Util.wrapException(exCopy);
        }
        finally
        {
            _servant_postinvoke(so);
        }
    }
}

/**
 * Attribute getter named "_get_version" that returns a String array.
 */
public String[] getVersion()
    throws RemoteException
{
    if(!Util.isLocal(this))
    {
        try
        {
            InputStream istream = null;
            try
            {
                istream = (InputStream)_invoke(_request("_get_version", true));
                String result[] = (String[])istream.read_value(class$java$lang$String_array != null ? class$java$lang$String_array : (class$java$lang$String_array = loadClass("[Ljava.lang.String;")));
                return result;
            }
            catch(ApplicationException ex)
            {
                istream = (InputStream)ex.getInputStream();
                String exId = istream.read_string();
                throw new UnexpectedException(exId);
            }
            catch(RemarshalException ex)
            {
                // Restarts the request on remarshal.
                return getVersion();
            }
            finally
            {
                _releaseReply(istream);
            }
        }
        catch(SystemException ex)
        {
            throw Util.mapSystemException(ex);
        }
    } else
    {
        ServantObject so = _servant_preinvoke("_get_version", class$javax$oss$fault$JVTAlarmCreationSession != null ? class$javax$oss$fault$JVTAlarmCreationSession : (class$javax$oss$fault$JVTAlarmCreationSession = loadClass("javax.oss.fault.JVTAlarmCreationSession")));
        if(so == null)
            return getVersion();
        try
        {
            String result[] = ((JVTAlarmCreationSession)so.servant).getVersion();
            // The version array is copied so later changes by either side stay separate.
            String result_copy[] = (String[])Util.copyObject(result, _orb());
            return result_copy;
        }
        catch(Throwable ex)
        {
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            throw Util.wrapException(exCopy);
        }
        finally
        {
            _servant_postinvoke(so);
        }
    }
}

/**
 * Asks the server whether other refers to the same session object; the answer is a primitive
 * boolean, not a value type.
 */
public boolean isIdentical(EJBObject other)
    throws RemoteException
{
    if(!Util.isLocal(this))
    {
        try
        {
            org.omg.CORBA.portable.InputStream istream = null;
            try
            {
                org.omg.CORBA.portable.OutputStream out = null;
                out = _request("isIdentical", true);
                // The other object is written as a remote reference through
                // Util.writeRemoteObject, so the server receives an object reference to compare
                // against, not a serialized copy.
                Util.writeRemoteObject(out, other);
                istream = _invoke(out);
                // A boolean needs no value header and is read directly from the reply.
                boolean result = istream.read_boolean();
                return result;
            }
            catch(ApplicationException ex)
            {
                istream = ex.getInputStream();
                String exId = istream.read_string();
                throw new UnexpectedException(exId);
            }
            catch(RemarshalException ex)
            {
                return isIdentical(other);
            }
            finally
            {
                _releaseReply(istream);
            }
        }
        catch(SystemException ex)
        {
            throw Util.mapSystemException(ex);
        }
    } else
    {
        ServantObject so = _servant_preinvoke("isIdentical", class$javax$oss$fault$JVTAlarmCreationSession != null ? class$javax$oss$fault$JVTAlarmCreationSession : (class$javax$oss$fault$JVTAlarmCreationSession = loadClass("javax.oss.fault.JVTAlarmCreationSession")));
        if(so == null)
            return isIdentical(other);
        try
        {
            // The argument is copied before the comparison; the boolean result is returned without
            // any copy, since primitives are not shared.
            EJBObject other_copy = (EJBObject)Util.copyObject(other, _orb());
            boolean result = ((JVTAlarmCreationSession)so.servant).isIdentical(other_copy);
            return result;
        }
        catch(Throwable ex)
        {
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            throw Util.wrapException(exCopy);
        }
        finally
        {
            _servant_postinvoke(so);
        }
    }
}

/**
 * Builds an AlarmSpecificInfo for the given type string; this method declares no application
 * exceptions.
 */
public AlarmSpecificInfo makeAlarmSpecificInfo(String type)
    throws RemoteException
{
    if(!Util.isLocal(this))
    {
        try
        {
            InputStream istream = null;
            try
            {
                OutputStream out = null;
                out = (OutputStream)_request("makeAlarmSpecificInfo", true);
                // The type string goes out as a String value, and the reply is read back as an
                // AlarmSpecificInfo valuetype.
                out.write_value(type, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")));
                istream = (InputStream)_invoke(out);
                AlarmSpecificInfo result = (AlarmSpecificInfo)istream.read_value(class$javax$oss$shared$alarm$AlarmSpecificInfo != null ? class$javax$oss$shared$alarm$AlarmSpecificInfo : (class$javax$oss$shared$alarm$AlarmSpecificInfo = loadClass("javax.oss.shared.alarm.AlarmSpecificInfo")));
                return result;
            }
            catch(ApplicationException ex)
            {
                istream = (InputStream)ex.getInputStream();
                String exId = istream.read_string();
                // With no declared exception, any exception ID returned here, OssIllegalArgumentEx
                // included, reaches the caller as UnexpectedException.
                throw new UnexpectedException(exId);
            }
            catch(RemarshalException ex)
            {
                return makeAlarmSpecificInfo(type);
            }
            finally
            {
                _releaseReply(istream);
            }
        }
        catch(SystemException ex)
        {
            throw Util.mapSystemException(ex);
        }
    } else
    {
        ServantObject so = _servant_preinvoke("makeAlarmSpecificInfo", class$javax$oss$fault$JVTAlarmCreationSession != null ? class$javax$oss$fault$JVTAlarmCreationSession : (class$javax$oss$fault$JVTAlarmCreationSession = loadClass("javax.oss.fault.JVTAlarmCreationSession")));
        if(so == null)
            return makeAlarmSpecificInfo(type);
        try
        {
            // The type string goes to the servant as is; only the result is copied on the line
            // below.
            AlarmSpecificInfo result = ((JVTAlarmCreationSession)so.servant).makeAlarmSpecificInfo(type);
            AlarmSpecificInfo result_copy = (AlarmSpecificInfo)Util.copyObject(result, _orb());
            return result_copy;
        }
        catch(Throwable ex)
        {
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            throw Util.wrapException(exCopy);
        }
        finally
        {
            _servant_postinvoke(so);
        }
    }
}

/**
 * Builds an empty AlarmValue of the given type on the server side; an unsupported type comes back
 * as OssIllegalArgumentException.
 */
public AlarmValue makeAlarmValue(String type)
    throws OssIllegalArgumentException, RemoteException
{
    if(!Util.isLocal(this))
    {
        try
        {
            InputStream istream = null;
            try
            {
                OutputStream out = null;
                out = (OutputStream)_request("makeAlarmValue", true);
                out.write_value(type, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")));
                istream = (InputStream)_invoke(out);
                // The reply is read as an AlarmValue valuetype using the cached class.
                AlarmValue result = (AlarmValue)istream.read_value(class$javax$oss$fault$AlarmValue != null ? class$javax$oss$fault$AlarmValue : (class$javax$oss$fault$AlarmValue = loadClass("javax.oss.fault.AlarmValue")));
                return result;
            }
            catch(ApplicationException ex)
            {
                istream = (InputStream)ex.getInputStream();
                String exId = istream.read_string();
                if(exId.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                    throw (OssIllegalArgumentException)istream.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = loadClass("javax.oss.OssIllegalArgumentException")));
                throw new UnexpectedException(exId);
            }
            catch(RemarshalException ex)
            {
                // Resend with the same type string on remarshal.
                return makeAlarmValue(type);
            }
            finally
            {
                _releaseReply(istream);
            }
        }
        catch(SystemException ex)
        {
            throw Util.mapSystemException(ex);
        }
    } else
    {
        ServantObject so = _servant_preinvoke("makeAlarmValue", class$javax$oss$fault$JVTAlarmCreationSession != null ? class$javax$oss$fault$JVTAlarmCreationSession : (class$javax$oss$fault$JVTAlarmCreationSession = loadClass("javax.oss.fault.JVTAlarmCreationSession")));
        if(so == null)
            return makeAlarmValue(type);
        try
        {
            AlarmValue result = ((JVTAlarmCreationSession)so.servant).makeAlarmValue(type);
            // The new value is copied so the caller's object is independent of anything the
            // servant keeps.
            AlarmValue result_copy = (AlarmValue)Util.copyObject(result, _orb());
            return result_copy;
        }
        catch(Throwable ex)
        {
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            // OssIllegalArgumentException is rethrown as itself; everything else is wrapped into a
            // RemoteException.
            if(exCopy instanceof OssIllegalArgumentException)
                throw (OssIllegalArgumentException)exCopy;
            throw Util.wrapException(exCopy);
        }
        finally
        {
            _servant_postinvoke(so);
        }
    }
}

/**
 * Builds a ManagedEntityValue of the given type on the server side, with
 * OssIllegalArgumentException as the declared failure.
 */
public ManagedEntityValue makeManagedEntityValue(String type)
    throws OssIllegalArgumentException, RemoteException
{
    if(!Util.isLocal(this))
    {
        try
        {
            InputStream istream = null;
            try
            {
                OutputStream out = null;
                out = (OutputStream)_request("makeManagedEntityValue", true);
                out.write_value(type, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")));
                istream = (InputStream)_invoke(out);
                // The result is read as a ManagedEntityValue valuetype.
                ManagedEntityValue result = (ManagedEntityValue)istream.read_value(class$javax$oss$ManagedEntityValue != null ? class$javax$oss$ManagedEntityValue : (class$javax$oss$ManagedEntityValue = loadClass("javax.oss.ManagedEntityValue")));
                return result;
            }
            catch(ApplicationException ex)
            {
                istream = (InputStream)ex.getInputStream();
                String exId = istream.read_string();
                if(exId.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                    throw (OssIllegalArgumentException)istream.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = loadClass("javax.oss.OssIllegalArgumentException")));
                throw new UnexpectedException(exId);
            }
            catch(RemarshalException ex)
            {
                // Resend with the same type string on remarshal.
                return makeManagedEntityValue(type);
            }
            finally
            {
                _releaseReply(istream);
            }
        }
        catch(SystemException ex)
        {
            throw Util.mapSystemException(ex);
        }
    } else
    {
        ServantObject so = _servant_preinvoke("makeManagedEntityValue", class$javax$oss$fault$JVTAlarmCreationSession != null ? class$javax$oss$fault$JVTAlarmCreationSession : (class$javax$oss$fault$JVTAlarmCreationSession = loadClass("javax.oss.fault.JVTAlarmCreationSession")));
        if(so == null)
            return makeManagedEntityValue(type);
        try
        {
            ManagedEntityValue result = ((JVTAlarmCreationSession)so.servant).makeManagedEntityValue(type);
            // The result is copied before it is returned to the caller.
            ManagedEntityValue result_copy = (ManagedEntityValue)Util.copyObject(result, _orb());
            return result_copy;
        }
        catch(Throwable ex)
        {
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            if(exCopy instanceof OssIllegalArgumentException)
                throw (OssIllegalArgumentException)exCopy;
            throw Util.wrapException(exCopy);
        }
        finally
        {
            _servant_postinvoke(so);
        }
    }
}

/**
 * Builds a NamedQueryValue of the given type on the server side; callers can pass the result to
 * query below.
 */
public NamedQueryValue makeNamedQueryValue(String type)
    throws OssIllegalArgumentException, RemoteException
{
    if(!Util.isLocal(this))
    {
        try
        {
            InputStream istream = null;
            try
            {
                OutputStream out = null;
                out = (OutputStream)_request("makeNamedQueryValue", true);
                out.write_value(type, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")));
                istream = (InputStream)_invoke(out);
                // The reply is read as a NamedQueryValue valuetype.
                NamedQueryValue result = (NamedQueryValue)istream.read_value(class$javax$oss$NamedQueryValue != null ? class$javax$oss$NamedQueryValue : (class$javax$oss$NamedQueryValue = loadClass("javax.oss.NamedQueryValue")));
                return result;
            }
            catch(ApplicationException ex)
            {
                istream = (InputStream)ex.getInputStream();
                String exId = istream.read_string();
                if(exId.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                    throw (OssIllegalArgumentException)istream.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = loadClass("javax.oss.OssIllegalArgumentException")));
                throw new UnexpectedException(exId);
            }
            catch(RemarshalException ex)
            {
                // Resend with the same type string on remarshal.
                return makeNamedQueryValue(type);
            }
            finally
            {
                _releaseReply(istream);
            }
        }
        catch(SystemException ex)
        {
            throw Util.mapSystemException(ex);
        }
    } else
    {
        ServantObject so = _servant_preinvoke("makeNamedQueryValue", class$javax$oss$fault$JVTAlarmCreationSession != null ? class$javax$oss$fault$JVTAlarmCreationSession : (class$javax$oss$fault$JVTAlarmCreationSession = loadClass("javax.oss.fault.JVTAlarmCreationSession")));
        if(so == null)
            return makeNamedQueryValue(type);
        try
        {
            NamedQueryValue result = ((JVTAlarmCreationSession)so.servant).makeNamedQueryValue(type);
            // The returned query value is copied so the caller can fill it in without touching the
            // servant's object.
            NamedQueryValue result_copy = (NamedQueryValue)Util.copyObject(result, _orb());
            return result_copy;
        }
        catch(Throwable ex)
        {
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            if(exCopy instanceof OssIllegalArgumentException)
                throw (OssIllegalArgumentException)exCopy;
            throw Util.wrapException(exCopy);
        }
        finally
        {
            _servant_postinvoke(so);
        }
    }
}

/**
 * Builds an UpdateProcedureValue of the given type on the server side; callers can pass the result
 * to update below.
 */
public UpdateProcedureValue makeUpdateProcedureValue(String type)
    throws OssIllegalArgumentException, RemoteException
{
    if(!Util.isLocal(this))
    {
        try
        {
            InputStream istream = null;
            try
            {
                OutputStream out = null;
                out = (OutputStream)_request("makeUpdateProcedureValue", true);
                out.write_value(type, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")));
                istream = (InputStream)_invoke(out);
                // The reply is read as an UpdateProcedureValue valuetype.
                UpdateProcedureValue result = (UpdateProcedureValue)istream.read_value(class$javax$oss$UpdateProcedureValue != null ? class$javax$oss$UpdateProcedureValue : (class$javax$oss$UpdateProcedureValue = loadClass("javax.oss.UpdateProcedureValue")));
                return result;
            }
            catch(ApplicationException ex)
            {
                istream = (InputStream)ex.getInputStream();
                String exId = istream.read_string();
                if(exId.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                    throw (OssIllegalArgumentException)istream.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = loadClass("javax.oss.OssIllegalArgumentException")));
                throw new UnexpectedException(exId);
            }
            catch(RemarshalException ex)
            {
                // Resend with the same type string on remarshal.
                return makeUpdateProcedureValue(type);
            }
            finally
            {
                _releaseReply(istream);
            }
        }
        catch(SystemException ex)
        {
            throw Util.mapSystemException(ex);
        }
    } else
    {
        ServantObject so = _servant_preinvoke("makeUpdateProcedureValue", class$javax$oss$fault$JVTAlarmCreationSession != null ? class$javax$oss$fault$JVTAlarmCreationSession : (class$javax$oss$fault$JVTAlarmCreationSession = loadClass("javax.oss.fault.JVTAlarmCreationSession")));
        if(so == null)
            return makeUpdateProcedureValue(type);
        try
        {
            UpdateProcedureValue result = ((JVTAlarmCreationSession)so.servant).makeUpdateProcedureValue(type);
            // The returned procedure value is copied before it reaches the caller.
            UpdateProcedureValue result_copy = (UpdateProcedureValue)Util.copyObject(result, _orb());
            return result_copy;
        }
        catch(Throwable ex)
        {
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            if(exCopy instanceof OssIllegalArgumentException)
                throw (OssIllegalArgumentException)exCopy;
            throw Util.wrapException(exCopy);
        }
        finally
        {
            _servant_postinvoke(so);
        }
    }
}

/**
 * Runs a named query built from a NamedQueryValue and returns the server's response; an invalid
 * query is reported as OssIllegalArgumentException.
 */
public NamedQueryResponse query(NamedQueryValue namedQuery)
    throws OssIllegalArgumentException, RemoteException
{
    if(!Util.isLocal(this))
    {
        try
        {
            InputStream istream = null;
            try
            {
                OutputStream out = null;
                out = (OutputStream)_request("query", true);
                out.write_value(namedQuery, class$javax$oss$NamedQueryValue != null ? class$javax$oss$NamedQueryValue : (class$javax$oss$NamedQueryValue = loadClass("javax.oss.NamedQueryValue")));
                istream = (InputStream)_invoke(out);
                // The response is read as an abstract interface, so it may arrive either as a
                // reference or as a value.
                NamedQueryResponse result = (NamedQueryResponse)istream.read_abstract_interface();
                return result;
            }
            catch(ApplicationException ex)
            {
                istream = (InputStream)ex.getInputStream();
                String exId = istream.read_string();
                if(exId.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                    throw (OssIllegalArgumentException)istream.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = loadClass("javax.oss.OssIllegalArgumentException")));
                throw new UnexpectedException(exId);
            }
            catch(RemarshalException ex)
            {
                // A remarshal resends the same query object, marshalled again from its current
                // state.
                return query(namedQuery);
            }
            finally
            {
                _releaseReply(istream);
            }
        }
        catch(SystemException ex)
        {
            throw Util.mapSystemException(ex);
        }
    } else
    {
        ServantObject so = _servant_preinvoke("query", class$javax$oss$fault$JVTAlarmCreationSession != null ? class$javax$oss$fault$JVTAlarmCreationSession : (class$javax$oss$fault$JVTAlarmCreationSession = loadClass("javax.oss.fault.JVTAlarmCreationSession")));
        if(so == null)
            return query(namedQuery);
        try
        {
            // The query is copied before the servant sees it, so anything the servant changes in
            // it is not visible to the caller.
            NamedQueryValue namedQuery_copy = (NamedQueryValue)Util.copyObject(namedQuery, _orb());
            NamedQueryResponse result = ((JVTAlarmCreationSession)so.servant).query(namedQuery_copy);
            NamedQueryResponse result_copy = (NamedQueryResponse)Util.copyObject(result, _orb());
            return result_copy;
        }
        catch(Throwable ex)
        {
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            if(exCopy instanceof OssIllegalArgumentException)
                throw (OssIllegalArgumentException)exCopy;
            throw Util.wrapException(exCopy);
        }
        finally
        {
            _servant_postinvoke(so);
        }
    }
}

/**
 * Ends the session on the server; the only declared application failure is RemoveException.
 */
public void remove()
    throws RemoteException, RemoveException
{
    if(!Util.isLocal(this))
    {
        try
        {
            InputStream istream = null;
            try
            {
                // The reply carries no value, so the returned stream is not kept and istream stays
                // null on success; the finally block then passes null to _releaseReply.
                _invoke(_request("remove", true));
            }
            catch(ApplicationException ex)
            {
                istream = (InputStream)ex.getInputStream();
                String exId = istream.read_string();
                // RemoveException is the only ID rebuilt here; any other ID becomes
                // UnexpectedException.
                if(exId.equals("IDL:javax/ejb/RemoveEx:1.0"))
                    throw (RemoveException)istream.read_value(class$javax$ejb$RemoveException != null ? class$javax$ejb$RemoveException : (class$javax$ejb$RemoveException = loadClass("javax.ejb.RemoveException")));
                throw new UnexpectedException(exId);
            }
            catch(RemarshalException ex)
            {
                // After a remarshal the request is sent again, and control then leaves through the
                // finally block without a value.
                remove();
            }
            finally
            {
                _releaseReply(istream);
            }
        }
        catch(SystemException ex)
        {
            throw Util.mapSystemException(ex);
        }
    } else
    {
        ServantObject so = _servant_preinvoke("remove", class$javax$oss$fault$JVTAlarmCreationSession != null ? class$javax$oss$fault$JVTAlarmCreationSession : (class$javax$oss$fault$JVTAlarmCreationSession = loadClass("javax.oss.fault.JVTAlarmCreationSession")));
        if(so == null)
        {
            // With no local servant available, the method starts over and returns once that
            // attempt finishes.
            remove();
            return;
        }
        try
        {
            ((JVTAlarmCreationSession)so.servant).remove();
            // remove takes no arguments and returns nothing, so the local path copies only a
            // thrown exception.
            return;
        }
        catch(Throwable ex)
        {
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            // A copied RemoveException is rethrown as itself; anything else is wrapped into a
            // RemoteException.
            if(exCopy instanceof RemoveException)
                throw (RemoveException)exCopy;
            throw Util.wrapException(exCopy);
        }
        finally
        {
            _servant_postinvoke(so);
        }
    }
}

/**
 * Applies an update procedure and returns the server's response, with OssIllegalArgumentException
 * as the declared failure.
 */
public UpdateProcedureResponse update(UpdateProcedureValue procedure)
    throws OssIllegalArgumentException, RemoteException
{
    if(!Util.isLocal(this))
    {
        try
        {
            InputStream istream = null;
            try
            {
                OutputStream out = null;
                out = (OutputStream)_request("update", true);
                // The procedure is marshalled as an UpdateProcedureValue valuetype, and the
                // response is read back as an UpdateProcedureResponse valuetype on the next step.
                out.write_value(procedure, class$javax$oss$UpdateProcedureValue != null ? class$javax$oss$UpdateProcedureValue : (class$javax$oss$UpdateProcedureValue = loadClass("javax.oss.UpdateProcedureValue")));
                istream = (InputStream)_invoke(out);
                UpdateProcedureResponse result = (UpdateProcedureResponse)istream.read_value(class$javax$oss$UpdateProcedureResponse != null ? class$javax$oss$UpdateProcedureResponse : (class$javax$oss$UpdateProcedureResponse = loadClass("javax.oss.UpdateProcedureResponse")));
                return result;
            }
            catch(ApplicationException ex)
            {
                istream = (InputStream)ex.getInputStream();
                String exId = istream.read_string();
                if(exId.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                    throw (OssIllegalArgumentException)istream.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = loadClass("javax.oss.OssIllegalArgumentException")));
                throw new UnexpectedException(exId);
            }
            catch(RemarshalException ex)
            {
                // A remarshal resends the same procedure object, marshalled again from its current
                // state.
                return update(procedure);
            }
            finally
            {
                _releaseReply(istream);
            }
        }
        catch(SystemException ex)
        {
            throw Util.mapSystemException(ex);
        }
    } else
    {
        ServantObject so = _servant_preinvoke("update", class$javax$oss$fault$JVTAlarmCreationSession != null ? class$javax$oss$fault$JVTAlarmCreationSession : (class$javax$oss$fault$JVTAlarmCreationSession = loadClass("javax.oss.fault.JVTAlarmCreationSession")));
        if(so == null)
            return update(procedure);
        try
        {
            // The procedure is copied first so the servant's changes do not alter the caller's
            // object, and the response is copied on its way back.
            UpdateProcedureValue procedure_copy = (UpdateProcedureValue)Util.copyObject(procedure, _orb());
            UpdateProcedureResponse result = ((JVTAlarmCreationSession)so.servant).update(procedure_copy);
            UpdateProcedureResponse result_copy = (UpdateProcedureResponse)Util.copyObject(result, _orb());
            return result_copy;
        }
        catch(Throwable ex)
        {
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            if(exCopy instanceof OssIllegalArgumentException)
                throw (OssIllegalArgumentException)exCopy;
            // Exceptions not declared by update are wrapped; OssIllegalArgumentException is
            // rethrown unchanged above.
            throw Util.wrapException(exCopy);
        }
        finally
        {
            _servant_postinvoke(so);
        }
    }
}

}
