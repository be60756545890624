/*
 * Lets a caller use a certificate-issuing enterprise bean through the CertGenCertifier interface
 * while the calls travel over IIOP. Each method first asks Util.isLocal whether the target servant
 * runs in this ORB. If it does not, the method opens a two-way request under an operation name,
 * writes the arguments in declared order, invokes it and reads a typed reply. CORBA system
 * failures become RemoteException and unexpected user exceptions become UnexpectedException. If it
 * does, the method brackets a direct servant call with _servant_preinvoke and _servant_postinvoke
 * and copies arguments and results with Util so the call behaves as a remote one would; Class
 * objects needed for value marshalling are cached lazily in static fields that every method
 * shares.
 */
package com.nokia.oss.interfaces.certificateaccess;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.security.cert.X509Certificate;
import java.util.Map;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Implements both the certificate methods and the EJBObject methods (getEJBHome, getHandle,
 * getPrimaryKey, isIdentical, remove), all routed the same way, so a narrowed reference can be
 * used as a CertGenCertifier without any other adapter.
 */
public class _CertGenCertifier_Stub
    extends Stub
    implements CertGenCertifier
{

    /**
     * The ORB uses these repository ids for type checks such as narrowing; a clone is returned so
     * no caller can alter the shared static array that every instance reads.
     */
    public String[] _ids()
    {
        return (String[])__ids.clone();
    }

    /**
     * Simplest createCert overload: only a String and a primitive long go out and a byte array
     * comes back.
     */
    public byte[] createCert(String name, long value)
        throws RemoteException
    {
        // The remote branch runs whenever the servant is not in this ORB; the outer try covers the
        // whole exchange so any SystemException raised while writing, invoking or reading is
        // mapped in one place.
        if(!Util.isLocal(this))
            try
            {
                byte reply[] = null;
                // Kept null until a reply or error stream exists, so the finally block can release
                // whatever stream was actually obtained, on success and on error alike.
                org.omg.CORBA_2_3.portable.InputStream inputstream = null;
                try
                {
                    // The operation name carries the IDL types of the parameters so the server can
                    // tell the four createCert overloads apart; the true flag asks for a response,
                    // making this a two-way call.
                    org.omg.CORBA_2_3.portable.OutputStream outputstream = (org.omg.CORBA_2_3.portable.OutputStream)_request("createCert__CORBA_WStringValue__long_long", true);
                    // Arguments must be written in exactly the order the server reads them: name
                    // as a wide-string value, then value as a 64-bit long long.
                    outputstream.write_value(name, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")));
                    outputstream.write_longlong(value);
                    inputstream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(outputstream);
                    // The reply is unmarshalled as a value of the byte-array class, loaded by name
                    // and cached in class$B on first use.
                    reply = (byte[])inputstream.read_value(class$B != null ? class$B : (class$B = loadClass("[B")));
                    return reply;
                }
                catch(ApplicationException applicationexception)
                {
                    // An ApplicationException means the server raised a user exception, and its
                    // stream starts with that exception's repository id; since this method
                    // declares no checked exception besides RemoteException, every such id ends as
                    // an UnexpectedException carrying the id as its message.
                    inputstream = (org.omg.CORBA_2_3.portable.InputStream)applicationexception.getInputStream();
                    String id = inputstream.read_string();
                    throw new UnexpectedException(id);
                }
                catch(RemarshalException retry)
                {
                    // the request has to be sent again
                    return createCert(name, value);
                }
                finally
                {
                    // Runs on every exit from the inner try, including the retry path, so the
                    // reply stream is handed back to the ORB before the method leaves.
                    _releaseReply(inputstream);
                }
            }
            catch(SystemException systemexception)
            {
                // mapSystemException returns rather than throws the matching RemoteException,
                // hence the explicit throw.
                throw Util.mapSystemException(systemexception);
            }
        // Local path: preinvoke yields a ServantObject wrapping the servant for this operation, or
        // null when local dispatch cannot be used for it.
        ServantObject servantobject = _servant_preinvoke("createCert__CORBA_WStringValue__long_long", class$com$nokia$oss$interfaces$certificateaccess$CertGenCertifier != null ? class$com$nokia$oss$interfaces$certificateaccess$CertGenCertifier : (class$com$nokia$oss$interfaces$certificateaccess$CertGenCertifier = loadClass("com.nokia.oss.interfaces.certificateaccess.CertGenCertifier")));
        // On null the method calls itself, which checks isLocal again and can then go down the
        // remote branch instead.
        if(servantobject == null)
            return createCert(name, value);
        try
        {
            // The String and the long are passed as they are because neither can be changed by the
            // servant; only the returned array is copied, so caller and servant never hold the
            // same byte array.
            byte copy[] = (byte[])Util.copyObject(((CertGenCertifier)servantobject.servant).createCert(name, value), _orb());
            return copy;
        }
        catch(Throwable throwable)
        {
            // The thrown object is copied first so the caller gets its own instance, as it would
            // from a remote call, and wrapException then turns it into the exception the client
            // should see.
            Throwable copied = (Throwable)Util.copyObject(throwable, _orb());
            throw Util.wrapException(copied);
        }
        finally
        {
            // Every preinvoke that returned a servant must be matched by a postinvoke, so it sits
            // in finally and runs even when the servant throws.
            _servant_postinvoke(servantobject);
        }
    }

    /**
     * Second overload adds a char array and a second String to the first two arguments; the reply
     * handling is the same as in the two-argument form.
     */
    public byte[] createCert(String name, long value, char chars[], String text)
        throws RemoteException
    {
        if(!Util.isLocal(this))
            try
            {
                byte reply[] = null;
                org.omg.CORBA_2_3.portable.InputStream inputstream = null;
                try
                {
                    // The char array appears in the operation name as a boxed RMI sequence of wide
                    // chars, which separates this overload from the others.
                    org.omg.CORBA_2_3.portable.OutputStream outputstream = (org.omg.CORBA_2_3.portable.OutputStream)_request("createCert__CORBA_WStringValue__long_long__org_omg_boxedRMI_seq1_wchar__CORBA_WStringValue", true);
                    outputstream.write_value(name, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")));
                    outputstream.write_longlong(value);
                    // The char array travels as a boxed value of the char-array class cached in
                    // class$C; the cast to Serializable is needed only because write_value takes a
                    // Serializable, and arrays are serializable.
                    outputstream.write_value((Serializable)chars, class$C != null ? class$C : (class$C = loadClass("[C")));
                    outputstream.write_value(text, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")));
                    inputstream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(outputstream);
                    reply = (byte[])inputstream.read_value(class$B != null ? class$B : (class$B = loadClass("[B")));
                    return reply;
                }
                catch(ApplicationException applicationexception)
                {
                    inputstream = (org.omg.CORBA_2_3.portable.InputStream)applicationexception.getInputStream();
                    String id = inputstream.read_string();
                    throw new UnexpectedException(id);
                }
                catch(RemarshalException retry)
                {
                    // Retrying with the same arguments rebuilds the request from scratch, since
                    // the earlier output stream cannot be reused.
                    return createCert(name, value, chars, text);
                }
                finally
                {
                    _releaseReply(inputstream);
                }
            }
            catch(SystemException systemexception)
            {
                throw Util.mapSystemException(systemexception);
            }
        ServantObject servantobject = _servant_preinvoke("createCert__CORBA_WStringValue__long_long__org_omg_boxedRMI_seq1_wchar__CORBA_WStringValue", class$com$nokia$oss$interfaces$certificateaccess$CertGenCertifier != null ? class$com$nokia$oss$interfaces$certificateaccess$CertGenCertifier : (class$com$nokia$oss$interfaces$certificateaccess$CertGenCertifier = loadClass("com.nokia.oss.interfaces.certificateaccess.CertGenCertifier")));
        if(servantobject == null)
            return createCert(name, value, chars, text);
        try
        {
            // the servant gets copies of the arguments, as a remote call would
            Object copies[] = Util.copyObjects(new Object[] {
                name, chars, text
            }, _orb());
            // The copies come back in the order they were placed, so index 0 is name, 1 is chars
            // and 2 is text; Util.copyObjects copies the whole group at once, keeping any object
            // shared between two arguments shared in the copies too.
            name = (String)copies[0];
            chars = (char[])copies[1];
            text = (String)copies[2];
            // value is left out of the copied array because a primitive long is already passed by
            // value.
            byte copy[] = (byte[])Util.copyObject(((CertGenCertifier)servantobject.servant).createCert(name, value, chars, text), _orb());
            return copy;
        }
        catch(Throwable throwable)
        {
            Throwable copied = (Throwable)Util.copyObject(throwable, _orb());
            throw Util.wrapException(copied);
        }
        finally
        {
            _servant_postinvoke(servantobject);
        }
    }

    /**
     * Third overload adds a Map after the text argument; the other arguments keep their positions.
     */
    public byte[] createCert(String name, long value, char chars[], String text, Map map)
        throws RemoteException
    {
        if(!Util.isLocal(this))
            try
            {
                byte reply[] = null;
                org.omg.CORBA_2_3.portable.InputStream inputstream = null;
                try
                {
                    org.omg.CORBA_2_3.portable.OutputStream outputstream = (org.omg.CORBA_2_3.portable.OutputStream)_request("createCert__CORBA_WStringValue__long_long__org_omg_boxedRMI_seq1_wchar__CORBA_WStringValue__java_util_Map", true);
                    outputstream.write_value(name, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")));
                    outputstream.write_longlong(value);
                    outputstream.write_value((Serializable)chars, class$C != null ? class$C : (class$C = loadClass("[C")));
                    outputstream.write_value(text, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")));
                    // The cast to Serializable fails with ClassCastException if the Map given is
                    // not serializable, before anything is sent; that exception is not a
                    // SystemException, so it reaches the caller as it is.
                    outputstream.write_value((Serializable)map, class$java$util$Map != null ? class$java$util$Map : (class$java$util$Map = loadClass("java.util.Map")));
                    inputstream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(outputstream);
                    reply = (byte[])inputstream.read_value(class$B != null ? class$B : (class$B = loadClass("[B")));
                    return reply;
                }
                catch(ApplicationException applicationexception)
                {
                    inputstream = (org.omg.CORBA_2_3.portable.InputStream)applicationexception.getInputStream();
                    String id = inputstream.read_string();
                    throw new UnexpectedException(id);
                }
                catch(RemarshalException retry)
                {
                    return createCert(name, value, chars, text, map);
                }
                finally
                {
                    _releaseReply(inputstream);
                }
            }
            catch(SystemException systemexception)
            {
                throw Util.mapSystemException(systemexception);
            }
        ServantObject servantobject = _servant_preinvoke("createCert__CORBA_WStringValue__long_long__org_omg_boxedRMI_seq1_wchar__CORBA_WStringValue__java_util_Map", class$com$nokia$oss$interfaces$certificateaccess$CertGenCertifier != null ? class$com$nokia$oss$interfaces$certificateaccess$CertGenCertifier : (class$com$nokia$oss$interfaces$certificateaccess$CertGenCertifier = loadClass("com.nokia.oss.interfaces.certificateaccess.CertGenCertifier")));
        if(servantobject == null)
            return createCert(name, value, chars, text, map);
        try
        {
            // Four objects are copied together, and the indexes used below must follow this
            // array's order.
            Object copies[] = Util.copyObjects(new Object[] {
                name, chars, text, map
            }, _orb());
            name = (String)copies[0];
            chars = (char[])copies[1];
            text = (String)copies[2];
            map = (Map)copies[3];
            byte copy[] = (byte[])Util.copyObject(((CertGenCertifier)servantobject.servant).createCert(name, value, chars, text, map), _orb());
            return copy;
        }
        catch(Throwable throwable)
        {
            Throwable copied = (Throwable)Util.copyObject(throwable, _orb());
            throw Util.wrapException(copied);
        }
        finally
        {
            _servant_postinvoke(servantobject);
        }
    }

    /**
     * Largest overload: two more Strings, option and extra, follow the Map and are written after
     * it, in that order.
     */
    public byte[] createCert(String name, long value, char chars[], String text, Map map, String option, String extra)
        throws RemoteException
    {
        if(!Util.isLocal(this))
            try
            {
                byte reply[] = null;
                org.omg.CORBA_2_3.portable.InputStream inputstream = null;
                try
                {
                    // The two trailing wide-string entries in the operation name stand for option
                    // and extra, which keeps this name distinct from the five-argument form.
                    org.omg.CORBA_2_3.portable.OutputStream outputstream = (org.omg.CORBA_2_3.portable.OutputStream)_request("createCert__CORBA_WStringValue__long_long__org_omg_boxedRMI_seq1_wchar__CORBA_WStringValue__java_util_Map__CORBA_WStringValue__CORBA_WStringValue", true);
                    outputstream.write_value(name, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")));
                    outputstream.write_longlong(value);
                    outputstream.write_value((Serializable)chars, class$C != null ? class$C : (class$C = loadClass("[C")));
                    outputstream.write_value(text, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")));
                    outputstream.write_value((Serializable)map, class$java$util$Map != null ? class$java$util$Map : (class$java$util$Map = loadClass("java.util.Map")));
                    outputstream.write_value(option, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")));
                    outputstream.write_value(extra, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")));
                    inputstream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(outputstream);
                    reply = (byte[])inputstream.read_value(class$B != null ? class$B : (class$B = loadClass("[B")));
                    return reply;
                }
                catch(ApplicationException applicationexception)
                {
                    inputstream = (org.omg.CORBA_2_3.portable.InputStream)applicationexception.getInputStream();
                    String id = inputstream.read_string();
                    throw new UnexpectedException(id);
                }
                catch(RemarshalException retry)
                {
                    return createCert(name, value, chars, text, map, option, extra);
                }
                finally
                {
                    _releaseReply(inputstream);
                }
            }
            catch(SystemException systemexception)
            {
                throw Util.mapSystemException(systemexception);
            }
        ServantObject servantobject = _servant_preinvoke("createCert__CORBA_WStringValue__long_long__org_omg_boxedRMI_seq1_wchar__CORBA_WStringValue__java_util_Map__CORBA_WStringValue__CORBA_WStringValue", class$com$nokia$oss$interfaces$certificateaccess$CertGenCertifier != null ? class$com$nokia$oss$interfaces$certificateaccess$CertGenCertifier : (class$com$nokia$oss$interfaces$certificateaccess$CertGenCertifier = loadClass("com.nokia.oss.interfaces.certificateaccess.CertGenCertifier")));
        if(servantobject == null)
            return createCert(name, value, chars, text, map, option, extra);
        try
        {
            // Six objects are copied, so copies[4] is option and copies[5] is extra; the long
            // again stays outside the array.
            Object copies[] = Util.copyObjects(new Object[] {
                name, chars, text, map, option, extra
            }, _orb());
            name = (String)copies[0];
            chars = (char[])copies[1];
            text = (String)copies[2];
            map = (Map)copies[3];
            option = (String)copies[4];
            extra = (String)copies[5];
            byte copy[] = (byte[])Util.copyObject(((CertGenCertifier)servantobject.servant).createCert(name, value, chars, text, map, option, extra), _orb());
            return copy;
        }
        catch(Throwable throwable)
        {
            Throwable copied = (Throwable)Util.copyObject(throwable, _orb());
            throw Util.wrapException(copied);
        }
        finally
        {
            _servant_postinvoke(servantobject);
        }
    }

    /**
     * createUserCertificate has a single signature, so its operation name is the plain method name
     * with no parameter types appended.
     */
    public byte[] createUserCertificate(String name, long value, char chars[], String text)
        throws RemoteException
    {
        if(!Util.isLocal(this))
            try
            {
                byte reply[] = null;
                org.omg.CORBA_2_3.portable.InputStream inputstream = null;
                try
                {
                    // Same argument list and order as the four-argument createCert, but sent under
                    // a different operation, so the server runs a different method.
                    org.omg.CORBA_2_3.portable.OutputStream outputstream = (org.omg.CORBA_2_3.portable.OutputStream)_request("createUserCertificate", true);
                    outputstream.write_value(name, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")));
                    outputstream.write_longlong(value);
                    outputstream.write_value((Serializable)chars, class$C != null ? class$C : (class$C = loadClass("[C")));
                    outputstream.write_value(text, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")));
                    inputstream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(outputstream);
                    reply = (byte[])inputstream.read_value(class$B != null ? class$B : (class$B = loadClass("[B")));
                    return reply;
                }
                catch(ApplicationException applicationexception)
                {
                    inputstream = (org.omg.CORBA_2_3.portable.InputStream)applicationexception.getInputStream();
                    String id = inputstream.read_string();
                    throw new UnexpectedException(id);
                }
                catch(RemarshalException retry)
                {
                    return createUserCertificate(name, value, chars, text);
                }
                finally
                {
                    _releaseReply(inputstream);
                }
            }
            catch(SystemException systemexception)
            {
                throw Util.mapSystemException(systemexception);
            }
        ServantObject servantobject = _servant_preinvoke("createUserCertificate", class$com$nokia$oss$interfaces$certificateaccess$CertGenCertifier != null ? class$com$nokia$oss$interfaces$certificateaccess$CertGenCertifier : (class$com$nokia$oss$interfaces$certificateaccess$CertGenCertifier = loadClass("com.nokia.oss.interfaces.certificateaccess.CertGenCertifier")));
        if(servantobject == null)
            return createUserCertificate(name, value, chars, text);
        try
        {
            Object copies[] = Util.copyObjects(new Object[] {
                name, chars, text
            }, _orb());
            name = (String)copies[0];
            chars = (char[])copies[1];
            text = (String)copies[2];
            // The copied arguments replace the caller's, so anything the servant does to the char
            // array cannot reach the caller's array.
            byte copy[] = (byte[])Util.copyObject(((CertGenCertifier)servantobject.servant).createUserCertificate(name, value, chars, text), _orb());
            return copy;
        }
        catch(Throwable throwable)
        {
            Throwable copied = (Throwable)Util.copyObject(throwable, _orb());
            throw Util.wrapException(copied);
        }
        finally
        {
            _servant_postinvoke(servantobject);
        }
    }

    /**
     * A getter with no arguments, sent as the attribute read _get_CACertificate.
     */
    public X509Certificate getCACertificate()
        throws RemoteException
    {
        if(!Util.isLocal(this))
            try
            {
                X509Certificate x509certificate = null;
                org.omg.CORBA_2_3.portable.InputStream inputstream = null;
                try
                {
                    // With nothing to marshal, the request stream goes straight into _invoke.
                    inputstream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_request("_get_CACertificate", true));
                    // The certificate arrives as a value type read against the X509Certificate
                    // class, which is loaded by name on first use.
                    x509certificate = (X509Certificate)inputstream.read_value(class$java$security$cert$X509Certificate != null ? class$java$security$cert$X509Certificate : (class$java$security$cert$X509Certificate = loadClass("java.security.cert.X509Certificate")));
                    X509Certificate result = x509certificate;
                    return result;
                }
                catch(ApplicationException applicationexception)
                {
                    inputstream = (org.omg.CORBA_2_3.portable.InputStream)applicationexception.getInputStream();
                    String id = inputstream.read_string();
                    throw new UnexpectedException(id);
                }
                catch(RemarshalException retry)
                {
                    return getCACertificate();
                }
                finally
                {
                    _releaseReply(inputstream);
                }
            }
            catch(SystemException systemexception)
            {
                throw Util.mapSystemException(systemexception);
            }
        ServantObject servantobject = _servant_preinvoke("_get_CACertificate", class$com$nokia$oss$interfaces$certificateaccess$CertGenCertifier != null ? class$com$nokia$oss$interfaces$certificateaccess$CertGenCertifier : (class$com$nokia$oss$interfaces$certificateaccess$CertGenCertifier = loadClass("com.nokia.oss.interfaces.certificateaccess.CertGenCertifier")));
        if(servantobject == null)
            return getCACertificate();
        try
        {
            // The servant's certificate is copied so the caller never shares the servant's
            // instance.
            X509Certificate copy = (X509Certificate)Util.copyObject(((CertGenCertifier)servantobject.servant).getCACertificate(), _orb());
            return copy;
        }
        catch(Throwable throwable)
        {
            Throwable copied = (Throwable)Util.copyObject(throwable, _orb());
            throw Util.wrapException(copied);
        }
        finally
        {
            _servant_postinvoke(servantobject);
        }
    }

    /**
     * Read as the attribute _get_CASubjectName.
     */
    public String getCASubjectName()
        throws RemoteException
    {
        if(!Util.isLocal(this))
            try
            {
                String name = null;
                org.omg.CORBA_2_3.portable.InputStream inputstream = null;
                try
                {
                    inputstream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_request("_get_CASubjectName", true));
                    name = (String)inputstream.read_value(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")));
                    String result = name;
                    return result;
                }
                catch(ApplicationException applicationexception)
                {
                    inputstream = (org.omg.CORBA_2_3.portable.InputStream)applicationexception.getInputStream();
                    String id = inputstream.read_string();
                    throw new UnexpectedException(id);
                }
                catch(RemarshalException retry)
                {
                    return getCASubjectName();
                }
                finally
                {
                    _releaseReply(inputstream);
                }
            }
            catch(SystemException systemexception)
            {
                throw Util.mapSystemException(systemexception);
            }
        ServantObject servantobject = _servant_preinvoke("_get_CASubjectName", class$com$nokia$oss$interfaces$certificateaccess$CertGenCertifier != null ? class$com$nokia$oss$interfaces$certificateaccess$CertGenCertifier : (class$com$nokia$oss$interfaces$certificateaccess$CertGenCertifier = loadClass("com.nokia.oss.interfaces.certificateaccess.CertGenCertifier")));
        if(servantobject == null)
            return getCASubjectName();
        try
        {
            // Unlike the other local paths, the result is returned without copyObject; a String
            // cannot be changed by either side, so sharing it has no visible effect.
            String subjectName = ((CertGenCertifier)servantobject.servant).getCASubjectName();
            return subjectName;
        }
        catch(Throwable throwable)
        {
            Throwable copied = (Throwable)Util.copyObject(throwable, _orb());
            throw Util.wrapException(copied);
        }
        finally
        {
            _servant_postinvoke(servantobject);
        }
    }

    /**
     * EJBObject method: the reply holds an object reference rather than a value, so the plain
     * CORBA stream types suffice.
     */
    public EJBHome getEJBHome()
        throws RemoteException
    {
        if(!Util.isLocal(this))
            try
            {
                EJBHome ejbhome = null;
                org.omg.CORBA.portable.InputStream inputstream = null;
                try
                {
                    inputstream = (org.omg.CORBA.portable.InputStream)_invoke(_request("_get_EJBHome", true));
                    // narrow checks the reference against EJBHome and may return a stub for it; it
                    // throws ClassCastException if the reference cannot be of that type.
                    ejbhome = (EJBHome)PortableRemoteObject.narrow(inputstream.read_Object(), class$javax$ejb$EJBHome != null ? class$javax$ejb$EJBHome : (class$javax$ejb$EJBHome = loadClass("javax.ejb.EJBHome")));
                    EJBHome result = ejbhome;
                    return result;
                }
                catch(ApplicationException applicationexception)
                {
                    inputstream = applicationexception.getInputStream();
                    String id = inputstream.read_string();
                    throw new UnexpectedException(id);
                }
                catch(RemarshalException retry)
                {
                    return getEJBHome();
                }
                finally
                {
                    _releaseReply(inputstream);
                }
            }
            catch(SystemException systemexception)
            {
                throw Util.mapSystemException(systemexception);
            }
        ServantObject servantobject = _servant_preinvoke("_get_EJBHome", class$com$nokia$oss$interfaces$certificateaccess$CertGenCertifier != null ? class$com$nokia$oss$interfaces$certificateaccess$CertGenCertifier : (class$com$nokia$oss$interfaces$certificateaccess$CertGenCertifier = loadClass("com.nokia.oss.interfaces.certificateaccess.CertGenCertifier")));
        if(servantobject == null)
            return getEJBHome();
        try
        {
            // Util.copyObject is applied to the home reference too, so the local caller receives
            // what copying yields rather than the servant's own object.
            EJBHome copy = (EJBHome)Util.copyObject(((CertGenCertifier)servantobject.servant).getEJBHome(), _orb());
            return copy;
        }
        catch(Throwable throwable)
        {
            Throwable copied = (Throwable)Util.copyObject(throwable, _orb());
            throw Util.wrapException(copied);
        }
        finally
        {
            _servant_postinvoke(servantobject);
        }
    }

    /**
     * Read as the attribute _get_handle.
     */
    public Handle getHandle()
        throws RemoteException
    {
        if(!Util.isLocal(this))
            try
            {
                Handle handle = null;
                org.omg.CORBA_2_3.portable.InputStream inputstream = null;
                try
                {
                    inputstream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_request("_get_handle", true));
                    // A Handle is read as an abstract interface, which can arrive either as an
                    // object reference or as a serialized value.
                    handle = (Handle)inputstream.read_abstract_interface();
                    Handle result = handle;
                    return result;
                }
                catch(ApplicationException applicationexception)
                {
                    inputstream = (org.omg.CORBA_2_3.portable.InputStream)applicationexception.getInputStream();
                    String id = inputstream.read_string();
                    throw new UnexpectedException(id);
                }
                catch(RemarshalException retry)
                {
                    return getHandle();
                }
                finally
                {
                    _releaseReply(inputstream);
                }
            }
            catch(SystemException systemexception)
            {
                throw Util.mapSystemException(systemexception);
            }
        ServantObject servantobject = _servant_preinvoke("_get_handle", class$com$nokia$oss$interfaces$certificateaccess$CertGenCertifier != null ? class$com$nokia$oss$interfaces$certificateaccess$CertGenCertifier : (class$com$nokia$oss$interfaces$certificateaccess$CertGenCertifier = loadClass("com.nokia.oss.interfaces.certificateaccess.CertGenCertifier")));
        if(servantobject == null)
            return getHandle();
        try
        {
            // The handle is copied so the caller cannot change the servant's instance.
            Handle copy = (Handle)Util.copyObject(((CertGenCertifier)servantobject.servant).getHandle(), _orb());
            return copy;
        }
        catch(Throwable throwable)
        {
            Throwable copied = (Throwable)Util.copyObject(throwable, _orb());
            throw Util.wrapException(copied);
        }
        finally
        {
            _servant_postinvoke(servantobject);
        }
    }

    /**
     * The primary key can be of any type, so the remote reply is decoded by Util.readAny from a
     * CORBA any rather than read against a fixed class.
     */
    public Object getPrimaryKey()
        throws RemoteException
    {
        if(!Util.isLocal(this))
            try
            {
                Object key = null;
                org.omg.CORBA.portable.InputStream inputstream = null;
                try
                {
                    inputstream = (org.omg.CORBA.portable.InputStream)_invoke(_request("_get_primaryKey", true));
                    key = Util.readAny(inputstream);
                    Object result = key;
                    return result;
                }
                catch(ApplicationException applicationexception)
                {
                    inputstream = applicationexception.getInputStream();
                    String id = inputstream.read_string();
                    throw new UnexpectedException(id);
                }
                catch(RemarshalException retry)
                {
                    return getPrimaryKey();
                }
                finally
                {
                    _releaseReply(inputstream);
                }
            }
            catch(SystemException systemexception)
            {
                throw Util.mapSystemException(systemexception);
            }
        ServantObject servantobject = _servant_preinvoke("_get_primaryKey", class$com$nokia$oss$interfaces$certificateaccess$CertGenCertifier != null ? class$com$nokia$oss$interfaces$certificateaccess$CertGenCertifier : (class$com$nokia$oss$interfaces$certificateaccess$CertGenCertifier = loadClass("com.nokia.oss.interfaces.certificateaccess.CertGenCertifier")));
        if(servantobject == null)
            return getPrimaryKey();
        try
        {
            // The key is copied before it is returned, so changes made by the caller never affect
            // the servant's key.
            Object copy = Util.copyObject(((CertGenCertifier)servantobject.servant).getPrimaryKey(), _orb());
            return copy;
        }
        catch(Throwable throwable)
        {
            Throwable copied = (Throwable)Util.copyObject(throwable, _orb());
            throw Util.wrapException(copied);
        }
        finally
        {
            _servant_postinvoke(servantobject);
        }
    }

    /**
     * Compares this bean with another EJBObject; the argument is sent as a remote object reference
     * and a single boolean comes back.
     */
    public boolean isIdentical(EJBObject ejbobject)
        throws RemoteException
    {
        if(!Util.isLocal(this))
            try
            {
                boolean identical = false;
                org.omg.CORBA.portable.InputStream inputstream = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream outputstream = (org.omg.CORBA.portable.OutputStream)_request("isIdentical", true);
                    // writeRemoteObject writes ejbobject as an object reference, so the server
                    // compares identities rather than receiving a copied state.
                    Util.writeRemoteObject(outputstream, ejbobject);
                    inputstream = (org.omg.CORBA.portable.InputStream)_invoke(outputstream);
                    identical = inputstream.read_boolean();
                    return identical;
                }
                catch(ApplicationException applicationexception)
                {
                    inputstream = applicationexception.getInputStream();
                    String id = inputstream.read_string();
                    throw new UnexpectedException(id);
                }
                catch(RemarshalException retry)
                {
                    return isIdentical(ejbobject);
                }
                finally
                {
                    _releaseReply(inputstream);
                }
            }
            catch(SystemException systemexception)
            {
                throw Util.mapSystemException(systemexception);
            }
        ServantObject servantobject = _servant_preinvoke("isIdentical", class$com$nokia$oss$interfaces$certificateaccess$CertGenCertifier != null ? class$com$nokia$oss$interfaces$certificateaccess$CertGenCertifier : (class$com$nokia$oss$interfaces$certificateaccess$CertGenCertifier = loadClass("com.nokia.oss.interfaces.certificateaccess.CertGenCertifier")));
        if(servantobject == null)
            return isIdentical(ejbobject);
        try
        {
            // The argument is copied before the servant sees it, matching what the server would
            // receive in a remote call.
            ejbobject = (EJBObject)Util.copyObject(ejbobject, _orb());
            boolean result = ((CertGenCertifier)servantobject.servant).isIdentical(ejbobject);
            return result;
        }
        catch(Throwable throwable)
        {
            Throwable copied = (Throwable)Util.copyObject(throwable, _orb());
            throw Util.wrapException(copied);
        }
        finally
        {
            _servant_postinvoke(servantobject);
        }
    }

    /**
     * Void method that also declares RemoveException, so the error reply is checked for that type
     * before falling back to UnexpectedException.
     */
    public void remove()
        throws RemoteException, RemoveException
    {
        if(!Util.isLocal(this))
            try
            {
                org.omg.CORBA_2_3.portable.InputStream inputstream = null;
                try
                {
                    // Nothing is read back because the method has no result; the invoke only has
                    // to complete without raising.
                    _invoke(_request("remove", true));
                }
                catch(ApplicationException applicationexception)
                {
                    inputstream = (org.omg.CORBA_2_3.portable.InputStream)applicationexception.getInputStream();
                    String id = inputstream.read_string();
                    // Only a reply whose repository id equals the RemoveException id is turned
                    // back into that exception, read as a value from the same stream; any other id
                    // becomes an UnexpectedException.
                    if(id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                        throw (RemoveException)inputstream.read_value(class$javax$ejb$RemoveException != null ? class$javax$ejb$RemoveException : (class$javax$ejb$RemoveException = loadClass("javax.ejb.RemoveException")));
                    throw new UnexpectedException(id);
                }
                catch(RemarshalException retry)
                {
                    // After the repeated call returns, control passes through finally and the
                    // method ends with no further work.
                    remove();
                }
                finally
                {
                    _releaseReply(inputstream);
                }
            }
            catch(SystemException systemexception)
            {
                throw Util.mapSystemException(systemexception);
            }
        else
        {
            // The local path sits in an else block because a void method cannot use the
            // return-and-recurse shape of the other methods.
            ServantObject servantobject = _servant_preinvoke("remove", class$com$nokia$oss$interfaces$certificateaccess$CertGenCertifier != null ? class$com$nokia$oss$interfaces$certificateaccess$CertGenCertifier : (class$com$nokia$oss$interfaces$certificateaccess$CertGenCertifier = loadClass("com.nokia.oss.interfaces.certificateaccess.CertGenCertifier")));
            if(servantobject == null)
            {
                // The explicit return stops the method so it does not go on to call the null
                // servant.
                remove();
                return;
            }
            try
            {
                ((CertGenCertifier)servantobject.servant).remove();
            }
            catch(Throwable throwable)
            {
                Throwable copied = (Throwable)Util.copyObject(throwable, _orb());
                // RemoveException is rethrown unchanged because callers must be able to catch it
                // as declared; any other throwable goes through wrapException.
                if(copied instanceof RemoveException)
                    throw (RemoveException)copied;
                throw Util.wrapException(copied);
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
        }
    }

    /**
     * Resolves a class by name for the cached class fields; a missing class is turned into
     * NoClassDefFoundError, an Error, so call sites need no checked exception handling.
     */
    static Class loadClass(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Repository ids for the bean interface and for EJBObject, with the bean interface first; _ids
     * hands out clones of this array.
     */
    private static final String __ids[];
    /**
     * Each class field starts null and is set at its first use site by the conditional that calls
     * loadClass; there is no locking, so two threads may both load it, and each stores the result
     * of Class.forName for the same name.
     */
    static Class class$javax$ejb$EJBHome;
    /**
     * Used as the expected type in every _servant_preinvoke, so the local servant is checked
     * against CertGenCertifier.
     */
    static Class class$com$nokia$oss$interfaces$certificateaccess$CertGenCertifier;
    /**
     * Read only by remove, to unmarshal the RemoveException carried in an error reply.
     */
    static Class class$javax$ejb$RemoveException;
    static Class class$java$lang$String;
    /**
     * Holds the char-array class, loaded by name as "[C", for the char[] parameters of createCert
     * and createUserCertificate.
     */
    static Class class$C;
    /**
     * Holds the byte-array class, loaded by name as "[B", used to read every byte[] result.
     */
    static Class class$B;
    static Class class$java$security$cert$X509Certificate;
    /**
     * Used only by the two largest createCert overloads, when writing the Map argument.
     */
    static Class class$java$util$Map;

    static 
    {
        // Filled once when the class is initialised, before any instance can call _ids.
        __ids = new String[] {
            "RMI:com.nokia.oss.interfaces.certificateaccess.CertGenCertifier:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000"
        };
    }
}
