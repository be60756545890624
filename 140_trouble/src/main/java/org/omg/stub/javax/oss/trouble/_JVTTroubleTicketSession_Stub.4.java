package org.omg.stub.javax.oss.trouble;
import java.rmi.UnexpectedException;

import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;
import javax.ejb.EJBHome;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssUnsupportedOperationException;
import javax.oss.cbe.trouble.TroubleTicketItemKey;
import javax.oss.cbe.trouble.TroubleTicketItemValue;
import javax.oss.cbe.trouble.TroubleTicketKey;
import javax.oss.cbe.trouble.TroubleTicketValue;
import javax.oss.trouble.JVTTroubleTicketSession;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Client-side RMI-IIOP stub for JVTTroubleTicketSession. Each method calls a servant in the same
 * ORB directly, copying arguments, results and exceptions, or otherwise sends a request over the
 * ORB. Both paths give the caller the same declared exceptions.
 */
public class  _JVTTroubleTicketSession_Stub
        extends javax.rmi.CORBA.Stub
        implements JVTTroubleTicketSession

{
    // Lazily resolved classes used for marshalling
    static Class class$javax$ejb$EJBHome;
    /**
     * Each field stays null until the first call that marshals that type fills it in; later calls
     * reuse the stored Class.
     */
    static Class class$javax$oss$trouble$JVTTroubleTicketSession;
    static Class class$javax$oss$OssIllegalArgumentException;
    static Class class$javax$ejb$DuplicateKeyException;
    static Class class$javax$ejb$CreateException;
    static Class array$Ljavax$oss$cbe$trouble$TroubleTicketValue;
    static Class array$Ljavax$oss$cbe$trouble$TroubleTicketKey;
    static Class class$javax$oss$OssUnsupportedOperationException;
    static Class array$Ljavax$oss$cbe$trouble$TroubleTicketItemValue;
    static Class array$Ljavax$oss$cbe$trouble$TroubleTicketItemKey;

    // IDL: javax.oss.trouble.JVTTroubleTicketSession

    public TroubleTicketItemKey[] createTroubleTicketItemsByValues(TroubleTicketItemValue[] value)throws OssUnsupportedOperationException,OssIllegalArgumentException,java.rmi.RemoteException,DuplicateKeyException,CreateException{

        // A co-located servant is called directly with copied arguments; otherwise the call goes over the ORB
        if (javax.rmi.CORBA.Util.isLocal(this)) {
            // _servant_preinvoke returns null when the servant cannot be reached in-process; the
            // call then starts over, and isLocal is checked again.
            ServantObject so = _servant_preinvoke( "createTroubleTicketItemsByValues", JVTTroubleTicketSession.class );
            if( so == null )
               return createTroubleTicketItemsByValues( value);
            try {
                // The argument array is copied so the servant never shares or changes the caller's
                // array, as in a real remote call.
                TroubleTicketItemValue[] copyOfvalue = (TroubleTicketItemValue[]) javax.rmi.CORBA.Util.copyObject( value, _orb() );
                // The returned keys are copied as well, so the servant keeps no reference to the
                // array the caller gets.
                TroubleTicketItemKey[] $result = (TroubleTicketItemKey[]) javax.rmi.CORBA.Util.copyObject( ((JVTTroubleTicketSession)so.servant).createTroubleTicketItemsByValues( copyOfvalue ), _orb() );
                return $result;
            } catch( Throwable ex ) {
                // The exception is copied before the type checks. The declared types are rethrown
                // as they are, and anything else is turned into a RemoteException by
                // wrapException.
                ex = (Throwable)javax.rmi.CORBA.Util.copyObject( ex, _orb() );
                if( ex instanceof OssUnsupportedOperationException )
                    throw (OssUnsupportedOperationException)ex;
                else
                    if( ex instanceof OssIllegalArgumentException )
                    throw (OssIllegalArgumentException)ex;
                else
                    if( ex instanceof DuplicateKeyException )
                    throw (DuplicateKeyException)ex;
                else
                    if( ex instanceof CreateException )
                    throw (CreateException)ex;
                else
                    throw javax.rmi.CORBA.Util.wrapException( ex );
            } finally {
                // Runs on every exit, including exceptions, so each successful preinvoke is
                // matched by exactly one postinvoke.
                _servant_postinvoke( so );
            }

        } else {
            try {
                InputStream $in = null;
                try {
                    // The second argument says a reply is expected, so _invoke waits for the
                    // result.
                    OutputStream $out = (OutputStream) _request( "createTroubleTicketItemsByValues", true );
                    $out.write_value( cast_array( value ), array$Ljavax$oss$cbe$trouble$TroubleTicketItemValue != null ? array$Ljavax$oss$cbe$trouble$TroubleTicketItemValue : ( array$Ljavax$oss$cbe$trouble$TroubleTicketItemValue = class$( "[Ljavax.oss.cbe.trouble.TroubleTicketItemValue;" ) ) );
                    $in = (InputStream) _invoke( $out );
                    TroubleTicketItemKey[] $result = (TroubleTicketItemKey[])$in.read_value( array$Ljavax$oss$cbe$trouble$TroubleTicketItemKey != null ? array$Ljavax$oss$cbe$trouble$TroubleTicketItemKey : ( array$Ljavax$oss$cbe$trouble$TroubleTicketItemKey = class$( "[Ljavax.oss.cbe.trouble.TroubleTicketItemKey;" ) ) );
                    return $result;
                } catch( org.omg.CORBA.portable.ApplicationException ex ) {
                    // An application exception reply starts with the repository id string,
                    // followed by the exception value. The id has to be read first to know which
                    // class to read next.
                    $in = (InputStream) ex.getInputStream();
                    String id = $in.read_string();
                    // These ids follow the Java-to-IDL naming, where an "Exception" suffix becomes
                    // "Ex". They must match the ids sent by the server exactly, or the branch
                    // falls through to UnexpectedException.
                    if( id.equals( "IDL:javax/oss/OssUnsupportedOperationEx:1.0" ) )
                        throw (OssUnsupportedOperationException)$in.read_value( class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : ( class$javax$oss$OssUnsupportedOperationException = class$( "javax.oss.OssUnsupportedOperationException" ) ) );
                    else if( id.equals( "IDL:javax/oss/OssIllegalArgumentEx:1.0" ) )
                        throw (OssIllegalArgumentException)$in.read_value( class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : ( class$javax$oss$OssIllegalArgumentException = class$( "javax.oss.OssIllegalArgumentException" ) ) );
                    else if( id.equals( "IDL:javax/ejb/DuplicateKeyEx:1.0" ) )
                        throw (DuplicateKeyException)$in.read_value( class$javax$ejb$DuplicateKeyException != null ? class$javax$ejb$DuplicateKeyException : ( class$javax$ejb$DuplicateKeyException = class$( "javax.ejb.DuplicateKeyException" ) ) );
                    else if( id.equals( "IDL:javax/ejb/CreateEx:1.0" ) )
                        throw (CreateException)$in.read_value( class$javax$ejb$CreateException != null ? class$javax$ejb$CreateException : ( class$javax$ejb$CreateException = class$( "javax.ejb.CreateException" ) ) );
                    else
                        throw new UnexpectedException( id );
                } catch( org.omg.CORBA.portable.RemarshalException ex ) {
                    // A RemarshalException asks for the request to be sent again. The whole method
                    // is re-entered with the same argument, including the local check.
                    return createTroubleTicketItemsByValues( value );
                } finally {
                    // $in stays null if the failure happens before any reply arrives. Otherwise
                    // the reply stream is handed back to the ORB here.
                    _releaseReply( $in );
                }
            } catch( SystemException ex ) {
                // CORBA system exceptions reach the caller only as the RemoteException that
                // mapSystemException gives for them.
                throw javax.rmi.CORBA.Util.mapSystemException( ex );
            }

        }
    }

    // Type:  TroubleTicketKey[]
    // IDL: javax.oss.trouble.JVTTroubleTicketSession

    public TroubleTicketKey[] createTroubleTicketsByValues(TroubleTicketValue[] value)throws OssUnsupportedOperationException,OssIllegalArgumentException,java.rmi.RemoteException,DuplicateKeyException,CreateException{

        if (javax.rmi.CORBA.Util.isLocal(this)) {
            ServantObject so = _servant_preinvoke( "createTroubleTicketsByValues", JVTTroubleTicketSession.class );
            if( so == null )
               return createTroubleTicketsByValues( value);
            try {
                TroubleTicketValue[] copyOfvalue = (TroubleTicketValue[]) javax.rmi.CORBA.Util.copyObject( value, _orb() );
                TroubleTicketKey[] $result = (TroubleTicketKey[]) javax.rmi.CORBA.Util.copyObject( ((JVTTroubleTicketSession)so.servant).createTroubleTicketsByValues( copyOfvalue ), _orb() );
                return $result;
            } catch( Throwable ex ) {
                ex = (Throwable)javax.rmi.CORBA.Util.copyObject( ex, _orb() );
                if( ex instanceof OssUnsupportedOperationException )
                    throw (OssUnsupportedOperationException)ex;
                else
                    if( ex instanceof OssIllegalArgumentException )
                    throw (OssIllegalArgumentException)ex;
                else
                    if( ex instanceof DuplicateKeyException )
                    throw (DuplicateKeyException)ex;
                else
                    if( ex instanceof CreateException )
                    throw (CreateException)ex;
                else
                    throw javax.rmi.CORBA.Util.wrapException( ex );
            } finally {
                _servant_postinvoke( so );
            }

        } else {
            try {
                InputStream $in = null;
                try {
                    // Same pattern as createTroubleTicketItemsByValues, with TroubleTicketValue in
                    // and TroubleTicketKey out.
                    OutputStream $out = (OutputStream) _request( "createTroubleTicketsByValues", true );
                    $out.write_value( cast_array( value ), array$Ljavax$oss$cbe$trouble$TroubleTicketValue != null ? array$Ljavax$oss$cbe$trouble$TroubleTicketValue : ( array$Ljavax$oss$cbe$trouble$TroubleTicketValue = class$( "[Ljavax.oss.cbe.trouble.TroubleTicketValue;" ) ) );
                    $in = (InputStream) _invoke( $out );
                    TroubleTicketKey[] $result = (TroubleTicketKey[])$in.read_value( array$Ljavax$oss$cbe$trouble$TroubleTicketKey != null ? array$Ljavax$oss$cbe$trouble$TroubleTicketKey : ( array$Ljavax$oss$cbe$trouble$TroubleTicketKey = class$( "[Ljavax.oss.cbe.trouble.TroubleTicketKey;" ) ) );
                    return $result;
                } catch( org.omg.CORBA.portable.ApplicationException ex ) {
                    $in = (InputStream) ex.getInputStream();
                    String id = $in.read_string();
                    if( id.equals( "IDL:javax/oss/OssUnsupportedOperationEx:1.0" ) )
                        throw (OssUnsupportedOperationException)$in.read_value( class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : ( class$javax$oss$OssUnsupportedOperationException = class$( "javax.oss.OssUnsupportedOperationException" ) ) );
                    else if( id.equals( "IDL:javax/oss/OssIllegalArgumentEx:1.0" ) )
                        throw (OssIllegalArgumentException)$in.read_value( class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : ( class$javax$oss$OssIllegalArgumentException = class$( "javax.oss.OssIllegalArgumentException" ) ) );
                    else if( id.equals( "IDL:javax/ejb/DuplicateKeyEx:1.0" ) )
                        throw (DuplicateKeyException)$in.read_value( class$javax$ejb$DuplicateKeyException != null ? class$javax$ejb$DuplicateKeyException : ( class$javax$ejb$DuplicateKeyException = class$( "javax.ejb.DuplicateKeyException" ) ) );
                    else if( id.equals( "IDL:javax/ejb/CreateEx:1.0" ) )
                        throw (CreateException)$in.read_value( class$javax$ejb$CreateException != null ? class$javax$ejb$CreateException : ( class$javax$ejb$CreateException = class$( "javax.ejb.CreateException" ) ) );
                    else
                        throw new UnexpectedException( id );
                } catch( org.omg.CORBA.portable.RemarshalException ex ) {
                    return createTroubleTicketsByValues( value );
                } finally {
                    _releaseReply( $in );
                }
            } catch( SystemException ex ) {
                throw javax.rmi.CORBA.Util.mapSystemException( ex );
            }

        }
    }

    // end of createTroubleTicketsByValues

    // Type:  EJBHome
    // IDL: javax.oss.trouble.JVTTroubleTicketSession

    public EJBHome getEJBHome()throws java.rmi.RemoteException{

        if (javax.rmi.CORBA.Util.isLocal(this)) {
            // The Java-to-IDL mapping turns the getter into an attribute read. The operation name
            // is therefore "_get_EJBHome" and not the Java method name.
            ServantObject so = _servant_preinvoke( "_get_EJBHome", JVTTroubleTicketSession.class );
            if( so == null )
               return getEJBHome();
            try {
                EJBHome $result = (EJBHome) javax.rmi.CORBA.Util.copyObject( ((JVTTroubleTicketSession)so.servant).getEJBHome(), _orb() );
                return $result;
            } catch( Throwable ex ) {
                ex = (Throwable)javax.rmi.CORBA.Util.copyObject( ex, _orb() );
                    // getEJBHome declares only RemoteException, so every exception from the
                    // servant is wrapped.
                    throw javax.rmi.CORBA.Util.wrapException( ex );
            } finally {
                _servant_postinvoke( so );
            }

        } else {
            try {
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out = _request( "_get_EJBHome", true );
                    $in = _invoke( $out );
                    // The home is a remote reference, not a value, so it is read as an object
                    // reference and narrowed; a plain cast does not do that.
                    EJBHome $result = (EJBHome)javax.rmi.PortableRemoteObject.narrow( $in.read_Object(), class$javax$ejb$EJBHome != null ? class$javax$ejb$EJBHome : ( class$javax$ejb$EJBHome = class$( "javax.ejb.EJBHome" ) ) );
                    return $result;
                } catch( org.omg.CORBA.portable.ApplicationException ex ) {
                    $in = ex.getInputStream();
                    String id = $in.read_string();
                        // No application exceptions are declared for this operation, so any id the
                        // server reports ends up as an UnexpectedException.
                        throw new UnexpectedException( id );
                } catch( org.omg.CORBA.portable.RemarshalException ex ) {
                    return getEJBHome( );
                } finally {
                    _releaseReply( $in );
                }
            } catch( SystemException ex ) {
                throw javax.rmi.CORBA.Util.mapSystemException( ex );
            }

        }
    }
}

// End of class _JVTTroubleTicketSession_Stub.java
