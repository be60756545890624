package org.omg.stub.javax.oss.inventory;

import java.rmi.UnexpectedException;
import javax.oss.cbe.EntityKey;
import javax.oss.cbe.EntityKeyResult;
import javax.oss.cbe.EntitySpecificationKeyResult;
import javax.oss.cbe.EntitySpecificationValue;
import javax.oss.cbe.EntityValue;
import javax.oss.inventory.JVTInventorySession;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * RMI-IIOP client stub for {@link JVTInventorySession}.
 */
public class _JVTInventorySession_Stub extends Stub implements JVTInventorySession {

    // IDL/Java related
    static Class class$javax$oss$inventory$JVTInventorySession = null ;
    static Class class$javax$oss$OssIllegalArgumentException = null ;
    static Class array$Ljavax$oss$cbe$EntityValue = null ;
    static Class class$javax$oss$cbe$EntityValue = null ;
    static Class array$Ljavax$oss$cbe$EntitySpecificationValue = null ;
    static Class array$Ljavax$oss$cbe$EntityKey = null ;
    static Class class$javax$oss$OssUnsupportedOperationException = null ;
    static Class array$Ljavax$oss$cbe$EntityKeyResult = null ;
    static Class array$Ljavax$oss$cbe$EntitySpecificationKeyResult = null ;

    /**
     * Each method calls the servant directly and copies the data when it shares the JVM with it,
     * and otherwise sends a GIOP request. Both paths throw the same exceptions.
     */
    public EntityKeyResult[] tryCreateEntitiesByKeys(
        EntityKey[] keys,
        EntityValue value
    ) throws javax.oss.OssUnsupportedOperationException ,javax.oss.OssIllegalArgumentException ,  java.rmi.RemoteException {
        // In-process calls still pass arguments and results by value. Each object is copied
        // through the ORB, so neither side can change the other's objects.
        if ( Util.isLocal( (javax.rmi.CORBA.Stub) this ) ) {
            ServantObject
                _so = _servant_preinvoke( "tryCreateEntitiesByKeys"
                                         ,class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : ( class$javax$oss$inventory$JVTInventorySession = class$( "javax.oss.inventory.JVTInventorySession" ) ) ) ;
            // A null servant means the local call cannot be made now, so the method starts over
            // and checks again whether the target is local.
            if (_so == null)
                return tryCreateEntitiesByKeys( keys,  value );
            try {
                // Both arguments are copied in one call so that any object shared between keys and
                // value stays shared in the copies, as it would after a remote call.
                Object[] _arg = Util.copyObjects( new Object[] {keys, value},_orb() ) ;
                EntityKey[] keysCopy=(EntityKey[])_arg[0] ;
                EntityValue valueCopy=(EntityValue)_arg[1] ;
                return
                    (EntityKeyResult[])Util.copyObject( ((JVTInventorySession) _so.servant).tryCreateEntitiesByKeys( keysCopy, valueCopy),_orb() ) ;
            } catch ( javax.oss.OssUnsupportedOperationException ex) {
                // Declared exceptions are copied and rethrown as they are, so the caller never
                // gets the servant's own exception instance.
                throw (javax.oss.OssUnsupportedOperationException)Util.copyObject(ex ,_orb() ) ;
            } catch ( javax.oss.OssIllegalArgumentException ex) {
                throw (javax.oss.OssIllegalArgumentException)Util.copyObject(ex ,_orb() ) ;
            } catch (Throwable ex) {
                // Any other throwable from the servant is copied first, then wrapped, so the
                // caller gets a RemoteException (or the unchecked original) just as in the remote
                // case.
                throw Util.wrapException( (Throwable)Util.copyObject(ex, _orb() ) ) ;
            } finally {
                // This must run on every exit, including a throw, so that each preinvoke is
                // matched by a postinvoke.
                _servant_postinvoke(_so);
            }
        } else {
            try {
                // This stays null until a reply or an exception stream exists. The finally block
                // releases whatever was set, null included.
                InputStream _in = null;
                try {
                    OutputStream _out = (OutputStream)_request("tryCreateEntitiesByKeys",true);
                    // Arguments must be written in the same order as in the signature (keys, then
                    // value). The servant reads them back in that order.
                    _out.write_value( cast_array( keys ) ,array$Ljavax$oss$cbe$EntityKey != null ? array$Ljavax$oss$cbe$EntityKey : ( array$Ljavax$oss$cbe$EntityKey = class$( "[Ljavax.oss.cbe.EntityKey;" ) ) )  ;
                    _out.write_value( value ,class$javax$oss$cbe$EntityValue != null ? class$javax$oss$cbe$EntityValue : ( class$javax$oss$cbe$EntityValue = class$( "javax.oss.cbe.EntityValue" ) ) )  ;
                    _in = (InputStream)_invoke(_out);
                    EntityKeyResult[] _ret  = (EntityKeyResult[] )_in.read_value( array$Ljavax$oss$cbe$EntityKeyResult != null ? array$Ljavax$oss$cbe$EntityKeyResult : ( array$Ljavax$oss$cbe$EntityKeyResult = class$( "[Ljavax.oss.cbe.EntityKeyResult;" ) ) ) ;
                    return _ret ;
                } catch(ApplicationException ex) {
                    _in = (InputStream)ex.getInputStream();
                    // The repository id is read first and picks the Java type to read the
                    // exception body as. The ids must match exactly what the servant writes.
                    String _id = _in.read_string();
                    if (_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                        throw (javax.oss.OssUnsupportedOperationException)_in.read_value( class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : ( class$javax$oss$OssUnsupportedOperationException = class$( "javax.oss.OssUnsupportedOperationException" ) ) ) ;
                    if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (javax.oss.OssIllegalArgumentException)_in.read_value( class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : ( class$javax$oss$OssIllegalArgumentException = class$( "javax.oss.OssIllegalArgumentException" ) ) ) ;
                    // A user exception with any other id is not declared by this method, so it is
                    // reported as UnexpectedException carrying that id.
                    throw new UnexpectedException(_id);
                } catch(RemarshalException _rx ) {
                    // The ORB asked for the request to be sent again, for example after a forward.
                    // The whole call is redone from the start.
                    return tryCreateEntitiesByKeys( keys,  value );
                } finally {
                    _releaseReply(_in);
                }
            } catch( SystemException ex ) {
                // CORBA system exceptions are turned into the matching java.rmi.RemoteException
                // subclass.
                throw Util.mapSystemException(ex);
            }
        }
    }

    public EntityKeyResult[] tryCreateEntitiesByValues(
        EntityValue[] values
    ) throws javax.oss.OssUnsupportedOperationException ,javax.oss.OssIllegalArgumentException ,  java.rmi.RemoteException {
        if ( Util.isLocal( (javax.rmi.CORBA.Stub) this ) ) {
            ServantObject
                _so = _servant_preinvoke( "tryCreateEntitiesByValues"
                                         ,class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : ( class$javax$oss$inventory$JVTInventorySession = class$( "javax.oss.inventory.JVTInventorySession" ) ) ) ;
            if (_so == null)
                return tryCreateEntitiesByValues( values );
            try {
                // There is only one argument, so no sharing between arguments has to be kept and a
                // single copyObject is enough.
                EntityValue[] _arg = (EntityValue[])Util.copyObject(values ,_orb() ) ;
                return
                    (EntityKeyResult[])Util.copyObject( ((JVTInventorySession) _so.servant).tryCreateEntitiesByValues( _arg),_orb() ) ;
            } catch ( javax.oss.OssUnsupportedOperationException ex) {
                throw (javax.oss.OssUnsupportedOperationException)Util.copyObject(ex ,_orb() ) ;
            } catch ( javax.oss.OssIllegalArgumentException ex) {
                throw (javax.oss.OssIllegalArgumentException)Util.copyObject(ex ,_orb() ) ;
            } catch (Throwable ex) {
                throw Util.wrapException( (Throwable)Util.copyObject(ex, _orb() ) ) ;
            } finally {
                _servant_postinvoke(_so);
            }
        } else {
            try {
                InputStream _in = null;
                try {
                    OutputStream _out = (OutputStream)_request("tryCreateEntitiesByValues",true);
                    // The array is written with its array Class so that it is marshalled as a
                    // value of that array type.
                    _out.write_value( cast_array( values ) ,array$Ljavax$oss$cbe$EntityValue != null ? array$Ljavax$oss$cbe$EntityValue : ( array$Ljavax$oss$cbe$EntityValue = class$( "[Ljavax.oss.cbe.EntityValue;" ) ) )  ;
                    _in = (InputStream)_invoke(_out);
                    EntityKeyResult[] _ret  = (EntityKeyResult[] )_in.read_value( array$Ljavax$oss$cbe$EntityKeyResult != null ? array$Ljavax$oss$cbe$EntityKeyResult : ( array$Ljavax$oss$cbe$EntityKeyResult = class$( "[Ljavax.oss.cbe.EntityKeyResult;" ) ) ) ;
                    return _ret ;
                } catch(ApplicationException ex) {
                    _in = (InputStream)ex.getInputStream();
                    String _id = _in.read_string();
                    if (_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                        throw (javax.oss.OssUnsupportedOperationException)_in.read_value( class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : ( class$javax$oss$OssUnsupportedOperationException = class$( "javax.oss.OssUnsupportedOperationException" ) ) ) ;
                    if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (javax.oss.OssIllegalArgumentException)_in.read_value( class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : ( class$javax$oss$OssIllegalArgumentException = class$( "javax.oss.OssIllegalArgumentException" ) ) ) ;
                    throw new UnexpectedException(_id);
                } catch(RemarshalException _rx ) {
                    return tryCreateEntitiesByValues( values );
                } finally {
                    _releaseReply(_in);
                }
            } catch( SystemException ex ) {
                throw Util.mapSystemException(ex);
            }
        }
    }

    public EntitySpecificationKeyResult[] tryCreateEntitySpecificationsByValues(
        EntitySpecificationValue[] values
    ) throws javax.oss.OssUnsupportedOperationException ,javax.oss.OssIllegalArgumentException ,  java.rmi.RemoteException {
        if ( Util.isLocal( (javax.rmi.CORBA.Stub) this ) ) {
            ServantObject
                _so = _servant_preinvoke( "tryCreateEntitySpecificationsByValues"
                                         ,class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : ( class$javax$oss$inventory$JVTInventorySession = class$( "javax.oss.inventory.JVTInventorySession" ) ) ) ;
            if (_so == null)
                return tryCreateEntitySpecificationsByValues( values );
            try {
                EntitySpecificationValue[] _arg = (EntitySpecificationValue[])Util.copyObject(values ,_orb() ) ;
                return
                    (EntitySpecificationKeyResult[])Util.copyObject( ((JVTInventorySession) _so.servant).tryCreateEntitySpecificationsByValues( _arg),_orb() ) ;
            } catch ( javax.oss.OssUnsupportedOperationException ex) {
                throw (javax.oss.OssUnsupportedOperationException)Util.copyObject(ex ,_orb() ) ;
            } catch ( javax.oss.OssIllegalArgumentException ex) {
                throw (javax.oss.OssIllegalArgumentException)Util.copyObject(ex ,_orb() ) ;
            } catch (Throwable ex) {
                throw Util.wrapException( (Throwable)Util.copyObject(ex, _orb() ) ) ;
            } finally {
                _servant_postinvoke(_so);
            }
        } else {
            try {
                InputStream _in = null;
                try {
                    OutputStream _out = (OutputStream)_request("tryCreateEntitySpecificationsByValues",true);
                    _out.write_value( cast_array( values ) ,array$Ljavax$oss$cbe$EntitySpecificationValue != null ? array$Ljavax$oss$cbe$EntitySpecificationValue : ( array$Ljavax$oss$cbe$EntitySpecificationValue = class$( "[Ljavax.oss.cbe.EntitySpecificationValue;" ) ) )  ;
                    _in = (InputStream)_invoke(_out);
                    EntitySpecificationKeyResult[] _ret  = (EntitySpecificationKeyResult[] )_in.read_value( array$Ljavax$oss$cbe$EntitySpecificationKeyResult != null ? array$Ljavax$oss$cbe$EntitySpecificationKeyResult : ( array$Ljavax$oss$cbe$EntitySpecificationKeyResult = class$( "[Ljavax.oss.cbe.EntitySpecificationKeyResult;" ) ) ) ;
                    return _ret ;
                } catch(ApplicationException ex) {
                    _in = (InputStream)ex.getInputStream();
                    String _id = _in.read_string();
                    if (_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                        throw (javax.oss.OssUnsupportedOperationException)_in.read_value( class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : ( class$javax$oss$OssUnsupportedOperationException = class$( "javax.oss.OssUnsupportedOperationException" ) ) ) ;
                    if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (javax.oss.OssIllegalArgumentException)_in.read_value( class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : ( class$javax$oss$OssIllegalArgumentException = class$( "javax.oss.OssIllegalArgumentException" ) ) ) ;
                    throw new UnexpectedException(_id);
                } catch(RemarshalException _rx ) {
                    return tryCreateEntitySpecificationsByValues( values );
                } finally {
                    _releaseReply(_in);
                }
            } catch( SystemException ex ) {
                throw Util.mapSystemException(ex);
            }
        }
    }

}
