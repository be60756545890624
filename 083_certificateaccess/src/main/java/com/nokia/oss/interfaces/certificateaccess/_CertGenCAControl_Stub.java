/*
 * Client-side proxy for a remote certificate-authority control object reached over RMI/IIOP. Each
 * interface method first asks Util.isLocal whether the target lives in this ORB. If it does, the
 * method gets the servant through _servant_preinvoke and calls it directly, copying values across
 * so the caller and the servant do not share mutable objects; _servant_postinvoke then releases
 * the servant. Otherwise the method opens a request under the operation's mangled name, writes the
 * arguments in declaration order, invokes it and reads the typed reply. Class objects needed for
 * value marshalling are cached lazily in static fields filled by loadClass, and CORBA exceptions
 * are mapped back to RMI exceptions.
 */
package com.nokia.oss.interfaces.certificateaccess;

import java.rmi.UnexpectedException;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
* RMI/IIOP client stub for CertGenCAControl.
*/

public class _CertGenCAControl_Stub extends Stub implements com.nokia.oss.interfaces.certificateaccess.CertGenCAControl {
    /**
     * Repository ids this stub reports through _ids as the types it supports: first the remote
     * interface itself, then the EJBObject interface it extends.
     */
    private static final String _type_ids[] = {
        
        "RMI:com.nokia.oss.interfaces.certificateaccess.CertGenCAControl:0000000000000000", 
        "RMI:javax.ejb.EJBObject:0000000000000000"
    
    };
    
    /**
     * Returns a clone so that a caller who writes into the returned array cannot change the static
     * list shared by every instance of this stub.
     */
    public String[] _ids()
    {
        return (String[]) _type_ids.clone();
    }


    /**
    * Boilerplate code to load class types
    */
    
    static Class ejbHomeClass;
    /**
     * Each Class field below starts null and is filled on first use by the inline ternaries that
     * call loadClass, so a class is loaded only when a method first needs it and the cached value
     * is reused afterwards.
     */
    static Class certGenCAControlClass;
    /**
     * Read only by remove, to decode a RemoveException value from a user-exception reply.
     */
    static Class removeExceptionClass;
    static Class stringClass;
    static Class x509CertificateClass;
    static Class arrayListClass;
    /**
     * Used only by the two importAuthority overloads, to marshal the private key argument as a
     * value type.
     */
    static Class privateKeyClass;



    //method name = createAuthority__CORBA_WStringValue
    public java.security.cert.X509Certificate createAuthority(String param0) throws java.rmi.RemoteException
    {
        // Util.isLocal is true when the stub's delegate reports the target object in the same ORB,
        // so the call can skip marshalling and reach the servant directly.
        if( Util.isLocal(this) )
        {
            // _servant_preinvoke takes the operation name and the expected interface type, and
            // returns null when the local servant cannot be used for this call.
            ServantObject so = _servant_preinvoke( "createAuthority__CORBA_WStringValue", 
                 certGenCAControlClass != null ? certGenCAControlClass : (certGenCAControlClass = loadClass("com.nokia.oss.interfaces.certificateaccess.CertGenCAControl")));
            // A null ServantObject means no usable local servant; calling the method again repeats
            // the isLocal test, which may then take the remote branch.
            if( so == null )
                return createAuthority( param0 );
            try
            {
                // The result is copied with Util.copyObject so the caller gets its own certificate
                // object rather than the servant's instance; the String argument goes to the
                // servant uncopied.
                return ( java.security.cert.X509Certificate )Util.copyObject(  
                        ((com.nokia.oss.interfaces.certificateaccess.CertGenCAControl)so.servant).createAuthority( param0 )
                        , _orb());
            } catch ( java.lang.Throwable ex ) {
                // The servant's exception is also copied before it is rethrown, so the caller
                // cannot reach objects held by the servant; Util.wrapException turns it into the
                // client-side exception form, because this method declares only RemoteException.
                java.lang.Throwable exCopy = (java.lang.Throwable)Util.copyObject(ex, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                // Runs whether the servant returned or threw, so every successful
                // _servant_preinvoke is paired with this release.
                _servant_postinvoke(so);
            }
        }
        else
        {
            try
            {
                // Declared outside the inner try so the finally block can release whichever reply
                // stream was obtained, the normal reply or the exception reply; it stays null if
                // _request or _invoke fails first.
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try
                {
                    // The true argument asks for a reply, since a result must come back; the
                    // operation name encodes the parameter types so the server can tell the
                    // createAuthority overloads apart.
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request( "createAuthority__CORBA_WStringValue", true );

                    // The String is written as a value type rather than a plain CORBA string,
                    // matching the WStringValue part of the operation name, so a null argument can
                    // also be marshalled.
                    out.write_value(  param0, 
                           stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) );
                    in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                    // read_value with the X509Certificate class decodes the returned certificate
                    // as a value type, and the cast restores the declared return type.
                    return ( java.security.cert.X509Certificate )in.read_value(  
                           x509CertificateClass != null ? x509CertificateClass : (x509CertificateClass = loadClass("java.security.cert.X509Certificate")));
                } catch( ApplicationException ex ) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    // An exception reply begins with the exception's repository id; this method
                    // declares no application exceptions, so any id read here is reported as an
                    // UnexpectedException carrying that id.
                    String _id = in.read_string();
                    throw new UnexpectedException(_id);
                } catch( RemarshalException ex ) {
                    // RemarshalException means the ORB wants the request sent again, for example
                    // after a location forward; the whole method is re-entered, which redoes the
                    // local check and the marshalling.
                    return createAuthority(  param0 );
                } finally {
                    // Returns the reply buffer to the ORB; the argument is null when no reply
                    // stream was obtained.
                    _releaseReply(in);
                }
            }
            catch( org.omg.CORBA.SystemException ex )
            {
                // CORBA system exceptions raised by the ORB, such as communication failures, are
                // translated by Util.mapSystemException into their RMI counterparts.
                throw Util.mapSystemException( ex );
            }
        }
    }


    //method name = createAuthority__CORBA_WStringValue__CORBA_WStringValue
    public java.security.cert.X509Certificate createAuthority(String param0, String param1) throws java.rmi.RemoteException
    {
        // Same local-or-remote dispatch as the one-argument overload; only the operation name and
        // the two String arguments differ.
        if( Util.isLocal(this) )
        {
            // This operation string has two WStringValue parts and must match the one used in the
            // remote branch below.
            ServantObject so = _servant_preinvoke( "createAuthority__CORBA_WStringValue__CORBA_WStringValue", 
                 certGenCAControlClass != null ? certGenCAControlClass : (certGenCAControlClass = loadClass("com.nokia.oss.interfaces.certificateaccess.CertGenCAControl")));
            if( so == null )
                return createAuthority( param0, param1 );
            try
            {
                // Only the returned certificate is copied; both String arguments are handed to the
                // servant as they are.
                return ( java.security.cert.X509Certificate )Util.copyObject(  
                        ((com.nokia.oss.interfaces.certificateaccess.CertGenCAControl)so.servant).createAuthority( param0, param1 )
                        , _orb());
            } catch ( java.lang.Throwable ex ) {
                java.lang.Throwable exCopy = (java.lang.Throwable)Util.copyObject(ex, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
        else
        {
            try
            {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try
                {
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request( "createAuthority__CORBA_WStringValue__CORBA_WStringValue", true );

                    // Arguments are written in declaration order, param0 before param1, and the
                    // server reads them in that same order, so swapping these writes would swap
                    // the values it receives.
                    out.write_value(  param0, 
                           stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) );
                    out.write_value(  param1, 
                           stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) );
                    in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                    return ( java.security.cert.X509Certificate )in.read_value(  
                           x509CertificateClass != null ? x509CertificateClass : (x509CertificateClass = loadClass("java.security.cert.X509Certificate")));
                } catch( ApplicationException ex ) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String _id = in.read_string();
                    throw new UnexpectedException(_id);
                } catch( RemarshalException ex ) {
                    // A remarshal retry resends both arguments unchanged through a fresh call to
                    // this overload.
                    return createAuthority(  param0, 
                                               param1 );
                } finally {
                    _releaseReply(in);
                }
            }
            catch( org.omg.CORBA.SystemException ex )
            {
                throw Util.mapSystemException( ex );
            }
        }
    }


    //method name = createAuthority__CORBA_WStringValue__boolean
    public java.security.cert.X509Certificate createAuthority(String param0, boolean param1) throws java.rmi.RemoteException
    {
        // Dispatch for the String-plus-boolean overload; the boolean is a primitive and so is
        // neither copied on the local path nor wrapped on the remote path.
        if( Util.isLocal(this) )
        {
            ServantObject so = _servant_preinvoke( "createAuthority__CORBA_WStringValue__boolean", 
                 certGenCAControlClass != null ? certGenCAControlClass : (certGenCAControlClass = loadClass("com.nokia.oss.interfaces.certificateaccess.CertGenCAControl")));
            if( so == null )
                return createAuthority( param0, param1 );
            try
            {
                return ( java.security.cert.X509Certificate )Util.copyObject(  
                        ((com.nokia.oss.interfaces.certificateaccess.CertGenCAControl)so.servant).createAuthority( param0, param1 )
                        , _orb());
            } catch ( java.lang.Throwable ex ) {
                java.lang.Throwable exCopy = (java.lang.Throwable)Util.copyObject(ex, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
        else
        {
            try
            {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try
                {
                    // The name ends in __boolean, which keeps this request distinct from the
                    // two-String overload, whose Java signature differs only in the second
                    // parameter type.
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request( "createAuthority__CORBA_WStringValue__boolean", true );

                    out.write_value(  param0, 
                           stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) );
                    // A primitive boolean is written directly with write_boolean; unlike the
                    // String, it carries no value header and cannot be null.
                    out.write_boolean(param1);
                    in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                    return ( java.security.cert.X509Certificate )in.read_value(  
                           x509CertificateClass != null ? x509CertificateClass : (x509CertificateClass = loadClass("java.security.cert.X509Certificate")));
                } catch( ApplicationException ex ) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String _id = in.read_string();
                    throw new UnexpectedException(_id);
                } catch( RemarshalException ex ) {
                    return createAuthority(  param0, 
                                               param1 );
                } finally {
                    _releaseReply(in);
                }
            }
            catch( org.omg.CORBA.SystemException ex )
            {
                throw Util.mapSystemException( ex );
            }
        }
    }


    //method name = createAuthority__CORBA_WStringValue__boolean__CORBA_WStringValue
    public java.security.cert.X509Certificate createAuthority(String param0, boolean param1, String param2) throws java.rmi.RemoteException
    {
        // Three-argument overload with the same flow as the others, taking a String, a boolean and
        // a String.
        if( Util.isLocal(this) )
        {
            ServantObject so = _servant_preinvoke( "createAuthority__CORBA_WStringValue__boolean__CORBA_WStringValue", 
                 certGenCAControlClass != null ? certGenCAControlClass : (certGenCAControlClass = loadClass("com.nokia.oss.interfaces.certificateaccess.CertGenCAControl")));
            if( so == null )
                return createAuthority( param0, param1, param2 );
            try
            {
                return ( java.security.cert.X509Certificate )Util.copyObject(  
                        ((com.nokia.oss.interfaces.certificateaccess.CertGenCAControl)so.servant).createAuthority( param0, param1, param2 )
                        , _orb());
            } catch ( java.lang.Throwable ex ) {
                java.lang.Throwable exCopy = (java.lang.Throwable)Util.copyObject(ex, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
        else
        {
            try
            {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try
                {
                    // The request name lists the three parameter types in order and so identifies
                    // this overload on the server side.
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request( "createAuthority__CORBA_WStringValue__boolean__CORBA_WStringValue", true );

                    out.write_value(  param0, 
                           stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) );
                    // Write order is String, boolean, String, with the boolean placed between the
                    // two value-type writes exactly as in the Java signature.
                    out.write_boolean(param1);
                    out.write_value(  param2, 
                           stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) );
                    in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                    return ( java.security.cert.X509Certificate )in.read_value(  
                           x509CertificateClass != null ? x509CertificateClass : (x509CertificateClass = loadClass("java.security.cert.X509Certificate")));
                } catch( ApplicationException ex ) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String _id = in.read_string();
                    throw new UnexpectedException(_id);
                } catch( RemarshalException ex ) {
                    return createAuthority(  param0, 
                                               param1, 
                                               param2 );
                } finally {
                    _releaseReply(in);
                }
            }
            catch( org.omg.CORBA.SystemException ex )
            {
                throw Util.mapSystemException( ex );
            }
        }
    }


    //method name = deleteAuthority__CORBA_WStringValue
    public void deleteAuthority(String param0) throws java.rmi.RemoteException
    {
        // Void operation: on the local path there is no result to copy, so Util.copyObject is
        // needed only for an exception.
        if( Util.isLocal(this) )
        {
            ServantObject so = _servant_preinvoke( "deleteAuthority__CORBA_WStringValue", 
                 certGenCAControlClass != null ? certGenCAControlClass : (certGenCAControlClass = loadClass("com.nokia.oss.interfaces.certificateaccess.CertGenCAControl")));
            // With no usable servant the call is repeated and this invocation then returns at
            // once, since there is no result to pass back.
            if( so == null ) {
                deleteAuthority( param0 );
                return;
            }
            try
            {
                 ((com.nokia.oss.interfaces.certificateaccess.CertGenCAControl)so.servant).deleteAuthority( param0 );
            } catch ( java.lang.Throwable ex ) {
                java.lang.Throwable exCopy = (java.lang.Throwable)Util.copyObject(ex, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
        else
        {
            try
            {
                // Typed as the base InputStream because this path reads no result, only an
                // exception id.
                org.omg.CORBA.portable.InputStream in = null;
                try
                {
                    // A reply is still requested even though the method returns void, so that the
                    // server can send an exception back to the caller.
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request( "deleteAuthority__CORBA_WStringValue", true );

                    out.write_value(  param0, 
                           stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) );
                    // The reply stream returned by _invoke is not kept, so on success in stays
                    // null when it reaches the finally block.
                    _invoke(out);
                } catch( ApplicationException ex ) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String _id = in.read_string();
                    throw new UnexpectedException(_id);
                } catch( RemarshalException ex ) {
                    // After a remarshal the method is invoked again, and control then leaves the
                    // catch block and the call ends normally.
                    deleteAuthority(  param0 );
                } finally {
                    _releaseReply(in);
                }
            }
            catch( org.omg.CORBA.SystemException ex )
            {
                throw Util.mapSystemException( ex );
            }
        }
    }


    //method name = deleteAuthority__CORBA_WStringValue__CORBA_WStringValue
    public void deleteAuthority(String param0, String param1) throws java.rmi.RemoteException
    {
        // Two-name variant of deleteAuthority with the same control flow; on the local path both
        // Strings are passed to the servant uncopied.
        if( Util.isLocal(this) )
        {
            ServantObject so = _servant_preinvoke( "deleteAuthority__CORBA_WStringValue__CORBA_WStringValue", 
                 certGenCAControlClass != null ? certGenCAControlClass : (certGenCAControlClass = loadClass("com.nokia.oss.interfaces.certificateaccess.CertGenCAControl")));
            if( so == null ) {
                deleteAuthority( param0, param1 );
                return;
            }
            try
            {
                 ((com.nokia.oss.interfaces.certificateaccess.CertGenCAControl)so.servant).deleteAuthority( param0, param1 );
            } catch ( java.lang.Throwable ex ) {
                java.lang.Throwable exCopy = (java.lang.Throwable)Util.copyObject(ex, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
        else
        {
            try
            {
                org.omg.CORBA.portable.InputStream in = null;
                try
                {
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request( "deleteAuthority__CORBA_WStringValue__CORBA_WStringValue", true );

                    // param0 is written before param1 to match the order in which the server reads
                    // them.
                    out.write_value(  param0, 
                           stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) );
                    out.write_value(  param1, 
                           stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) );
                    _invoke(out);
                } catch( ApplicationException ex ) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String _id = in.read_string();
                    throw new UnexpectedException(_id);
                } catch( RemarshalException ex ) {
                    deleteAuthority(  param0, 
                                        param1 );
                } finally {
                    _releaseReply(in);
                }
            }
            catch( org.omg.CORBA.SystemException ex )
            {
                throw Util.mapSystemException( ex );
            }
        }
    }


    //method name = _get_EJBHome
    public javax.ejb.EJBHome getEJBHome() throws java.rmi.RemoteException
    {
        // Returns the bean's home object: on the local path the servant's result is copied, on the
        // remote path an object reference is read.
        if( Util.isLocal(this) )
        {
            // The operation name follows the attribute-getter form _get_EJBHome rather than the
            // Java method name, and the remote request uses the same string.
            ServantObject so = _servant_preinvoke( "_get_EJBHome", 
                 certGenCAControlClass != null ? certGenCAControlClass : (certGenCAControlClass = loadClass("com.nokia.oss.interfaces.certificateaccess.CertGenCAControl")));
            if( so == null )
                return getEJBHome(  );
            try
            {
                return ( javax.ejb.EJBHome )Util.copyObject(  
                        ((com.nokia.oss.interfaces.certificateaccess.CertGenCAControl)so.servant).getEJBHome(  )
                        , _orb());
            } catch ( java.lang.Throwable ex ) {
                java.lang.Throwable exCopy = (java.lang.Throwable)Util.copyObject(ex, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
        else
        {
            try
            {
                org.omg.CORBA.portable.InputStream in = null;
                try
                {
                    // No CORBA 2.3 stream cast is needed, because nothing is written and the reply
                    // is read as an object reference, not a value type.
                    org.omg.CORBA.portable.OutputStream out = _request( "_get_EJBHome", true );

                    in = _invoke(out);
                    // read_Object yields a generic CORBA reference; PortableRemoteObject.narrow
                    // returns it as an object of the EJBHome type, which a plain cast of that
                    // reference would not guarantee.
                    return ( javax.ejb.EJBHome )javax.rmi.PortableRemoteObject.narrow(in.read_Object(),  
                           ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
                } catch( ApplicationException ex ) {
                    in = ex.getInputStream();
                    String _id = in.read_string();
                    throw new UnexpectedException(_id);
                } catch( RemarshalException ex ) {
                    return getEJBHome(  );
                } finally {
                    _releaseReply(in);
                }
            }
            catch( org.omg.CORBA.SystemException ex )
            {
                throw Util.mapSystemException( ex );
            }
        }
    }


    //method name = _get_handle
    public javax.ejb.Handle getHandle() throws java.rmi.RemoteException
    {
        // Fetches the bean's handle through the same local-or-remote dispatch.
        if( Util.isLocal(this) )
        {
            ServantObject so = _servant_preinvoke( "_get_handle", 
                 certGenCAControlClass != null ? certGenCAControlClass : (certGenCAControlClass = loadClass("com.nokia.oss.interfaces.certificateaccess.CertGenCAControl")));
            if( so == null )
                return getHandle(  );
            try
            {
                return ( javax.ejb.Handle )Util.copyObject(  
                        ((com.nokia.oss.interfaces.certificateaccess.CertGenCAControl)so.servant).getHandle(  )
                        , _orb());
            } catch ( java.lang.Throwable ex ) {
                java.lang.Throwable exCopy = (java.lang.Throwable)Util.copyObject(ex, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
        else
        {
            try
            {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream out = _request( "_get_handle", true );

                    in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                    // read_abstract_interface requires the CORBA 2.3 input stream produced by the
                    // cast above; an abstract-interface reply may carry either an object reference
                    // or a value, and the stream decodes whichever arrives.
                    return ( javax.ejb.Handle )in.read_abstract_interface();
                } catch( ApplicationException ex ) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String _id = in.read_string();
                    throw new UnexpectedException(_id);
                } catch( RemarshalException ex ) {
                    return getHandle(  );
                } finally {
                    _releaseReply(in);
                }
            }
            catch( org.omg.CORBA.SystemException ex )
            {
                throw Util.mapSystemException( ex );
            }
        }
    }


    //method name = _get_primaryKey
    public java.lang.Object getPrimaryKey() throws java.rmi.RemoteException
    {
        if( Util.isLocal(this) )
        {
            ServantObject so = _servant_preinvoke( "_get_primaryKey", 
                 certGenCAControlClass != null ? certGenCAControlClass : (certGenCAControlClass = loadClass("com.nokia.oss.interfaces.certificateaccess.CertGenCAControl")));
            if( so == null )
                return getPrimaryKey(  );
            try
            {
                // No cast is needed because the key is typed Object; the copy still keeps the
                // caller apart from the servant's key instance.
                return Util.copyObject(  
                        ((com.nokia.oss.interfaces.certificateaccess.CertGenCAControl)so.servant).getPrimaryKey(  )
                        , _orb());
            } catch ( java.lang.Throwable ex ) {
                java.lang.Throwable exCopy = (java.lang.Throwable)Util.copyObject(ex, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
        else
        {
            try
            {
                org.omg.CORBA.portable.InputStream in = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream out = _request( "_get_primaryKey", true );

                    in = _invoke(out);
                    // Util.readAny reads a CORBA any, whose type code tells the stream how to
                    // decode whatever key type the server sends.
                    return ( java.lang.Object )Util.readAny(in);
                } catch( ApplicationException ex ) {
                    in = ex.getInputStream();
                    String _id = in.read_string();
                    throw new UnexpectedException(_id);
                } catch( RemarshalException ex ) {
                    return getPrimaryKey(  );
                } finally {
                    _releaseReply(in);
                }
            }
            catch( org.omg.CORBA.SystemException ex )
            {
                throw Util.mapSystemException( ex );
            }
        }
    }


    //method name = importAuthority__java_security_cert_X509Certificate__java_security_PrivateKey__boolean
    public void importAuthority(  java.security.cert.X509Certificate param0,
         java.security.PrivateKey param1, boolean param2) throws java.rmi.RemoteException
    {
        // Imports a certificate together with its private key; unlike createAuthority, the local
        // path copies the arguments before the servant sees them.
        if( Util.isLocal(this) )
        {
            ServantObject so = _servant_preinvoke( "importAuthority__java_security_cert_X509Certificate__java_security_PrivateKey__boolean", 
                 certGenCAControlClass != null ? certGenCAControlClass : (certGenCAControlClass = loadClass("com.nokia.oss.interfaces.certificateaccess.CertGenCAControl")));
            if( so == null ) {
                importAuthority(     param0,    param1,    param2 );
                return;
            }
            try
            {
                // Util.copyObjects copies the certificate and the key in one call, which preserves
                // any sharing between the two objects in the copies; the primitive boolean is left
                // out.
                java.lang.Object  args[] = Util.copyObjects(new java.lang.Object[] {param0,param1}, _orb());
                // The copies are read back by position: args[0] is the certificate and args[1] the
                // key, the order in which they were placed in the array.
                param0 = (java.security.cert.X509Certificate)args[0];
                param1 = (java.security.PrivateKey)args[1];
                ((com.nokia.oss.interfaces.certificateaccess.CertGenCAControl)so.servant).importAuthority( param0, param1, param2 );
            } catch ( java.lang.Throwable ex ) {
                java.lang.Throwable exCopy = (java.lang.Throwable)Util.copyObject(ex, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
        else
        {
            try
            {
                org.omg.CORBA.portable.InputStream in = null;
                try
                {
                    // A reply is requested so that success or an exception comes back, even though
                    // nothing is returned.
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request( "importAuthority__java_security_cert_X509Certificate__java_security_PrivateKey__boolean", true );

                    // The certificate and the key are each marshalled as value types using their
                    // declared classes: certificate first, then key, then the boolean flag.
                    out.write_value(  param0, 
                           x509CertificateClass != null ? x509CertificateClass : (x509CertificateClass = loadClass("java.security.cert.X509Certificate")) );
                    out.write_value(  param1, 
                           privateKeyClass != null ? privateKeyClass : (privateKeyClass = loadClass("java.security.PrivateKey")) );
                    out.write_boolean(param2);
                    _invoke(out);
                } catch( ApplicationException ex ) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String _id = in.read_string();
                    throw new UnexpectedException(_id);
                } catch( RemarshalException ex ) {
                    importAuthority(  param0, 
                                        param1, 
                                        param2 );
                } finally {
                    _releaseReply(in);
                }
            }
            catch( org.omg.CORBA.SystemException ex )
            {
                throw Util.mapSystemException( ex );
            }
        }
    }


    //method name = importAuthority__java_security_cert_X509Certificate__java_security_PrivateKey__boolean__CORBA_WStringValue
    public void importAuthority(  java.security.cert.X509Certificate param0,
         java.security.PrivateKey param1, boolean param2, String param3) throws java.rmi.RemoteException
    {
        // Four-argument import that adds a trailing String and otherwise follows the
        // three-argument overload.
        if( Util.isLocal(this) )
        {
            ServantObject so = _servant_preinvoke( "importAuthority__java_security_cert_X509Certificate__java_security_PrivateKey__boolean__CORBA_WStringValue", 
                 certGenCAControlClass != null ? certGenCAControlClass : (certGenCAControlClass = loadClass("com.nokia.oss.interfaces.certificateaccess.CertGenCAControl")));
            if( so == null ) {
                importAuthority(     param0,    param1,    param2,    param3 );
                return;
            }
            try
            {
                // Here the String param3 is copied along with the certificate and the key, taking
                // index 2 of the array.
                java.lang.Object  args[] = Util.copyObjects(new java.lang.Object[] {param0,param1,param3}, _orb());
                param0 = (java.security.cert.X509Certificate)args[0];
                param1 = (java.security.PrivateKey)args[1];
                // Index 2 maps back to param3; any change to the array order above must be matched
                // in these three reads.
                param3 = (java.lang.String)args[2];
                ((com.nokia.oss.interfaces.certificateaccess.CertGenCAControl)so.servant).importAuthority( param0, param1, param2, param3 );
            } catch ( java.lang.Throwable ex ) {
                java.lang.Throwable exCopy = (java.lang.Throwable)Util.copyObject(ex, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
        else
        {
            try
            {
                org.omg.CORBA.portable.InputStream in = null;
                try
                {
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request( "importAuthority__java_security_cert_X509Certificate__java_security_PrivateKey__boolean__CORBA_WStringValue", true );

                    out.write_value(  param0, 
                           x509CertificateClass != null ? x509CertificateClass : (x509CertificateClass = loadClass("java.security.cert.X509Certificate")) );
                    out.write_value(  param1, 
                           privateKeyClass != null ? privateKeyClass : (privateKeyClass = loadClass("java.security.PrivateKey")) );
                    out.write_boolean(param2);
                    // param3 is written last, after the boolean, matching its place in the
                    // signature and in the operation name.
                    out.write_value(  param3, 
                           stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) );
                    _invoke(out);
                } catch( ApplicationException ex ) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String _id = in.read_string();
                    throw new UnexpectedException(_id);
                } catch( RemarshalException ex ) {
                    importAuthority(  param0, 
                                        param1, 
                                        param2, 
                                        param3 );
                } finally {
                    _releaseReply(in);
                }
            }
            catch( org.omg.CORBA.SystemException ex )
            {
                throw Util.mapSystemException( ex );
            }
        }
    }


    //method name = isIdentical
    public boolean isIdentical(javax.ejb.EJBObject param0) throws java.rmi.RemoteException
    {
        // Asks the target whether another EJBObject refers to the same bean.
        if( Util.isLocal(this) )
        {
            ServantObject so = _servant_preinvoke( "isIdentical", 
                 certGenCAControlClass != null ? certGenCAControlClass : (certGenCAControlClass = loadClass("com.nokia.oss.interfaces.certificateaccess.CertGenCAControl")));
            if( so == null )
                return isIdentical( param0 );
            try
            {
                // The argument goes through Util.copyObject before the servant sees it; the
                // boolean result needs no copy because it is primitive.
                param0 = (javax.ejb.EJBObject)Util.copyObject(param0, _orb());
                return 
                        ((com.nokia.oss.interfaces.certificateaccess.CertGenCAControl)so.servant).isIdentical( param0 )
                        ;
            } catch ( java.lang.Throwable ex ) {
                java.lang.Throwable exCopy = (java.lang.Throwable)Util.copyObject(ex, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
        else
        {
            try
            {
                org.omg.CORBA.portable.InputStream in = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream out = _request( "isIdentical", true );

                    // The EJBObject argument is written with Util.writeRemoteObject, so it travels
                    // as a remote object reference rather than a value and the server receives a
                    // reference it can compare.
                    Util.writeRemoteObject(out, param0);
                    in = _invoke(out);
                    // The reply is a single primitive boolean, read directly from the stream.
                    return in.read_boolean();
                } catch( ApplicationException ex ) {
                    in = ex.getInputStream();
                    String _id = in.read_string();
                    throw new UnexpectedException(_id);
                } catch( RemarshalException ex ) {
                    return isIdentical(  param0 );
                } finally {
                    _releaseReply(in);
                }
            }
            catch( org.omg.CORBA.SystemException ex )
            {
                throw Util.mapSystemException( ex );
            }
        }
    }


    //method name = listAuthorityNames
    public java.util.ArrayList listAuthorityNames() throws java.rmi.RemoteException
    {
        // Returns the server's list of authority names.
        if( Util.isLocal(this) )
        {
            ServantObject so = _servant_preinvoke( "listAuthorityNames", 
                 certGenCAControlClass != null ? certGenCAControlClass : (certGenCAControlClass = loadClass("com.nokia.oss.interfaces.certificateaccess.CertGenCAControl")));
            if( so == null )
                return listAuthorityNames(    );
            try
            {
                // The ArrayList is copied, so a caller that modifies the returned list does not
                // change the servant's collection.
                return ( java.util.ArrayList )Util.copyObject(  
                        ((com.nokia.oss.interfaces.certificateaccess.CertGenCAControl)so.servant).listAuthorityNames(  )
                        , _orb());
            } catch ( java.lang.Throwable ex ) {
                java.lang.Throwable exCopy = (java.lang.Throwable)Util.copyObject(ex, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
        else
        {
            try
            {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream out = _request( "listAuthorityNames", true );

                    in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                    // The list comes back as an ArrayList value type, decoded with the cached
                    // arrayListClass.
                    return ( java.util.ArrayList )in.read_value(  
                           arrayListClass != null ? arrayListClass : (arrayListClass = loadClass("java.util.ArrayList")));
                } catch( ApplicationException ex ) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String _id = in.read_string();
                    throw new UnexpectedException(_id);
                } catch( RemarshalException ex ) {
                    return listAuthorityNames(    );
                } finally {
                    _releaseReply(in);
                }
            }
            catch( org.omg.CORBA.SystemException ex )
            {
                throw Util.mapSystemException( ex );
            }
        }
    }


    //method name = remove
    public void remove() throws java.rmi.RemoteException,
                                                 javax.ejb.RemoveException
    {
        // Removes the bean. This is the only operation in the stub that declares an application
        // exception, and both branches let RemoveException reach the caller as that type.
        if( Util.isLocal(this) )
        {
            ServantObject so = _servant_preinvoke( "remove", 
                 certGenCAControlClass != null ? certGenCAControlClass : (certGenCAControlClass = loadClass("com.nokia.oss.interfaces.certificateaccess.CertGenCAControl")));
            if( so == null ) {
                remove(    );
                return;
            }
            try
            {
                 ((com.nokia.oss.interfaces.certificateaccess.CertGenCAControl)so.servant).remove(  );
            } catch ( java.lang.Throwable ex ) {
                java.lang.Throwable exCopy = (java.lang.Throwable)Util.copyObject(ex, _orb());
                // A copied RemoveException is rethrown unchanged because the method declares it;
                // any other throwable goes through Util.wrapException.
                if( exCopy instanceof javax.ejb.RemoveException )
                    throw (javax.ejb.RemoveException)exCopy;
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
        else
        {
            try
            {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream out = _request( "remove", true );

                    _invoke(out);
                } catch( ApplicationException ex ) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    // The repository id read first decides how the rest of the exception reply is
                    // decoded.
                    String _id = in.read_string();
                    // Only an id equal to this RemoveException repository id causes the rest of
                    // the reply to be read as that exception's value; any other id becomes an
                    // UnexpectedException carrying the id.
                    if(_id.equals(  "IDL:javax/ejb/RemoveEx:1.0" )   )
                        throw (javax.ejb.RemoveException)in.read_value(  
                           removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
                    else
                        throw new UnexpectedException(_id);
                } catch( RemarshalException ex ) {
                    // Retries the removal after a remarshal request, and the method then returns
                    // normally.
                    remove(    );
                } finally {
                    _releaseReply(in);
                }
            }
            catch( org.omg.CORBA.SystemException ex )
            {
                throw Util.mapSystemException( ex );
            }
        }
    }


    /**
    * Boilerplate code to load class types
    */
    
    static Class loadClass( String name )
    {
        try
        {
            // Class.forName with one argument resolves the name through the class loader that
            // loaded this stub class.
            return Class.forName( name ); 
        } catch( ClassNotFoundException ex ) {
            // A missing class becomes a NoClassDefFoundError, which keeps the original message;
            // because it is an Error, the inline ternaries that call this method need no
            // checked-exception handling.
            throw new NoClassDefFoundError( ex.getMessage() );
        }
    }

}
