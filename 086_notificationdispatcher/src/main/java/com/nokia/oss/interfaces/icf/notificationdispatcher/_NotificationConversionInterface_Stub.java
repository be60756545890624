/*
 * Acts as a client-side proxy for a notification conversion service, covering its one business
 * call and the standard EJBObject operations, and sends each call over IIOP or straight to a
 * servant in the same ORB. Every method first asks Util.isLocal. On the remote path it marshals
 * arguments into a request, invokes it and reads the reply, mapping declared server exceptions by
 * repository id and CORBA system exceptions through Util.mapSystemException. On the local path it
 * obtains the servant from _servant_preinvoke, copies arguments, results and exceptions with
 * Util.copyObject, and then calls _servant_postinvoke. Class objects needed for marshalling are
 * looked up lazily into static fields shared by all instances.
 */
package com.nokia.oss.interfaces.icf.notificationdispatcher;

import com.nokia.oss.interfaces.icf.notificationdispatcher.dtos.NotificationDTO;

import javax.ejb.EJBHome;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * RMI-IIOP client stub implementing the remote interface
 * NotificationConversionInterface.
 *
 */
public class _NotificationConversionInterface_Stub extends Stub implements NotificationConversionInterface {

   /**
    * Repository ids this stub reports for its target, with the most-derived interface first and
    * the EJBObject base second.
    */
   private static final String[] _type_ids = { "RMI:com.nokia.oss.interfaces.icf.notificationdispatcher.NotificationConversionInterface:0000000000000000" ,"RMI:javax.ejb.EJBObject:0000000000000000" };

   /**
    * Hands out a clone so a caller that changes the returned array cannot alter the shared static
    * one.
    */
   public String [] _ids() {
      return _type_ids.clone();
   }

   /**
    * Turns the checked ClassNotFoundException into an Error, so a missing class surfaces as
    * NoClassDefFoundError carrying only the original message.
    */
   static Class loadClass( String className ) {

      try {
         
         return Class.forName( className );

      } catch( ClassNotFoundException ex ) {

         throw new NoClassDefFoundError( ex.getMessage() );
         
      }

   }

   /**
    * Lazily filled class caches, null until first use, each set through the pattern `cache != null
    * ? cache : (cache = loadClass(name))`.
    */
   static Class removeExceptionClass;
   static Class notificationDTOClass;
   static Class notificationConversionExceptionClass;
   static Class ejbHomeClass;
   static Class notificationConversionInterfaceClass;
   
   /**
    * Sends a notification DTO for conversion and returns the converted DTO, raising
    * NotificationConversionException when the implementation reports a conversion failure.
    */
   public NotificationDTO convertXMLtoDTO( NotificationDTO xmlNotification )

      throws java.rmi.RemoteException ,com.nokia.oss.interfaces.icf.notificationdispatcher.NotificationConversionException {

         // Local means the target servant is served by the same ORB, which allows a direct call
         // without marshalling.
         if ( !javax.rmi.CORBA.Util.isLocal( this ) ) {

         try {

            InputStream $in = null;
            try {

               // The true flag asks for a reply, so _invoke waits for and returns the response
               // stream.
               OutputStream $out = (OutputStream) _request( "convertXMLtoDTO", true );
               // Passing the class makes the argument go out as a NotificationDTO value type; the
               // reply is read back with the same class.
               $out.write_value( xmlNotification, notificationDTOClass != null ? notificationDTOClass : (notificationDTOClass = loadClass( "com.nokia.oss.interfaces.icf.notificationdispatcher.dtos.NotificationDTO" )));
               $in = (InputStream) _invoke( $out );
               return (NotificationDTO) $in.read_value( notificationDTOClass != null ? notificationDTOClass : (notificationDTOClass = loadClass( "com.nokia.oss.interfaces.icf.notificationdispatcher.dtos.NotificationDTO" )));
               
            } catch( ApplicationException $ex ) {

               // An ApplicationException means the server raised a declared exception, and its
               // reply stream starts with the exception's repository id string.
               $in = (InputStream) $ex.getInputStream();
               String _id = $in.read_string();

               // Only this id is decoded into NotificationConversionException; any other id
               // becomes an UnexpectedException whose message is that id.
               if ( _id.equals( "IDL:com/nokia/oss/interfaces/icf/notificationdispatcher/NotificationConversionEx:1.0" ) )
                  throw
                     (NotificationConversionException) $in.read_value( notificationConversionExceptionClass != null ? notificationConversionExceptionClass : (notificationConversionExceptionClass = loadClass( "com.nokia.oss.interfaces.icf.notificationdispatcher.NotificationConversionException" )));
               else
                  throw new java.rmi.UnexpectedException( _id );

            } catch( RemarshalException $rx ) {

               // A RemarshalException asks for the request to be sent again, so the whole method
               // is re-entered with the same argument, including a fresh isLocal check.
               return convertXMLtoDTO( xmlNotification );

            } finally {

               // Releases the reply on every exit; $in is still null when no reply stream was
               // obtained.
               _releaseReply( $in );

            }

         } catch( SystemException $ex ) {

             // Converts the CORBA system exception into a RemoteException and throws it to the
             // caller.
             throw javax.rmi.CORBA.Util.mapSystemException( $ex );
            
         }

      } else {

         // A null ServantObject means the servant cannot be used for a direct call, so the method
         // falls back to calling itself and decides again.
         org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke( "convertXMLtoDTO", notificationConversionInterfaceClass != null ? notificationConversionInterfaceClass : (notificationConversionInterfaceClass = loadClass( "com.nokia.oss.interfaces.icf.notificationdispatcher.NotificationConversionInterface" )));
         if ( $so == null ) 

            return convertXMLtoDTO(xmlNotification);

         try {

            NotificationDTO _result;
            // The argument is copied before the call and the result after it, so caller and
            // servant never share objects, as they would not over the wire.
            NotificationDTO _copy_xmlNotification = (NotificationDTO) javax.rmi.CORBA.Util.copyObject(xmlNotification, _orb() );
                        _result = ((NotificationConversionInterface) $so.servant).convertXMLtoDTO(_copy_xmlNotification);
                        return (NotificationDTO) javax.rmi.CORBA.Util.copyObject( _result, _orb() );

         } catch( Throwable $ex ) {

            // The thrown exception is copied too; the declared NotificationConversionException is
            // rethrown as it is, and everything else goes through Util.wrapException.
            Throwable $ex2 =  (Throwable) javax.rmi.CORBA.Util.copyObject( $ex, _orb() );
            if ( $ex2 instanceof NotificationConversionException )
               throw (NotificationConversionException) $ex2;
            else
               throw javax.rmi.CORBA.Util.wrapException($ex2);
            
         } finally {

            // Each successful _servant_preinvoke must be paired with this call, whether the
            // servant returned or threw.
            _servant_postinvoke($so);
            
         }

      }

   }

   /**
    * Returns the home of the target bean; the remote path reads an object reference and narrows it
    * to EJBHome instead of casting it.
    */
   public EJBHome getEJBHome()

      throws java.rmi.RemoteException {

         if ( !javax.rmi.CORBA.Util.isLocal(this)) {

         try {

            org.omg.CORBA.portable.InputStream $in = null;
            try {

               // The home is fetched with the operation name "_get_EJBHome", and no arguments are
               // written.
               $in = _invoke( _request( "_get_EJBHome", true ) );
               return (javax.ejb.EJBHome) PortableRemoteObject.narrow( $in.read_Object(), ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass( "javax.ejb.EJBHome" )));

            } catch( ApplicationException $ex ) {

               $in = $ex.getInputStream();
               String _id = $in.read_string();

               // No exceptions are declared here, so any application exception ends as
               // UnexpectedException.
               throw new java.rmi.UnexpectedException( _id );

            } catch( RemarshalException $rx ) {

               return getEJBHome();

            } finally {

               _releaseReply( $in );

            }

         } catch( SystemException $ex ) {

             throw javax.rmi.CORBA.Util.mapSystemException( $ex );
            
         }

      } else {

         org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke( "_get_EJBHome", notificationConversionInterfaceClass != null ? notificationConversionInterfaceClass : (notificationConversionInterfaceClass = loadClass( "com.nokia.oss.interfaces.icf.notificationdispatcher.NotificationConversionInterface" )));
         if ( $so == null ) 

            return getEJBHome();

         try {

            javax.ejb.EJBHome _result;
            // With no argument to copy, only the result is copied before it is returned.
            _result = ((NotificationConversionInterface) $so.servant).getEJBHome();
            return (javax.ejb.EJBHome) javax.rmi.CORBA.Util.copyObject( _result, _orb() );

         } catch( Throwable $ex ) {

            Throwable $ex2 =  (Throwable) javax.rmi.CORBA.Util.copyObject( $ex, _orb() );
            throw javax.rmi.CORBA.Util.wrapException($ex2);
            
         } finally {

            _servant_postinvoke($so);
            
         }

      }

   }

   /**
    * Returns a handle to the target bean, using the same local and remote split as the other
    * methods.
    */
   public Handle getHandle()

      throws java.rmi.RemoteException {

         if ( !javax.rmi.CORBA.Util.isLocal(this)) {

         try {

            InputStream $in = null;
            try {

               $in = (InputStream) _invoke( _request( "_get_handle", true ) );
               // The handle is read as an abstract interface, so the reply may carry either an
               // object reference or a value.
               return (Handle)$in.read_abstract_interface();

            } catch( ApplicationException $ex ) {

               $in = (InputStream) $ex.getInputStream();
               String _id = $in.read_string();

               throw new java.rmi.UnexpectedException( _id );

            } catch( RemarshalException $rx ) {

               return getHandle();

            } finally {

               _releaseReply( $in );

            }

         } catch( SystemException $ex ) {

             throw javax.rmi.CORBA.Util.mapSystemException( $ex );
            
         }

      } else {

         org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke( "_get_handle", notificationConversionInterfaceClass != null ? notificationConversionInterfaceClass : (notificationConversionInterfaceClass = loadClass( "com.nokia.oss.interfaces.icf.notificationdispatcher.NotificationConversionInterface" )));
         if ( $so == null ) 

            return getHandle();

         try {

            Handle _result;
            _result = ((NotificationConversionInterface) $so.servant).getHandle();
            return (Handle) javax.rmi.CORBA.Util.copyObject( _result, _orb() );

         } catch( Throwable $ex ) {

            Throwable $ex2 =  (Throwable) javax.rmi.CORBA.Util.copyObject( $ex, _orb() );
            throw javax.rmi.CORBA.Util.wrapException($ex2);
            
         } finally {

            _servant_postinvoke($so);
            
         }

      }

   }

   /**
    * Returns the primary key of the target bean, typed only as Object.
    */
   public java.lang.Object getPrimaryKey()

      throws java.rmi.RemoteException {

         if ( !javax.rmi.CORBA.Util.isLocal(this)) {

         try {

            org.omg.CORBA.portable.InputStream $in = null;
            try {

               $in = _invoke( _request( "_get_primaryKey", true ) );
               // Because the type is not known in advance, the key travels as a CORBA any and
               // Util.readAny rebuilds the Java object.
               return (java.lang.Object) javax.rmi.CORBA.Util.readAny($in);

            } catch( ApplicationException $ex ) {

               $in = $ex.getInputStream();
               String _id = $in.read_string();

               throw new java.rmi.UnexpectedException( _id );

            } catch( RemarshalException $rx ) {

               return getPrimaryKey();

            } finally {

               _releaseReply( $in );

            }

         } catch( SystemException $ex ) {

             throw javax.rmi.CORBA.Util.mapSystemException( $ex );
            
         }

      } else {

         org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke( "_get_primaryKey", notificationConversionInterfaceClass != null ? notificationConversionInterfaceClass : (notificationConversionInterfaceClass = loadClass( "com.nokia.oss.interfaces.icf.notificationdispatcher.NotificationConversionInterface" )));
         if ( $so == null ) 

            return getPrimaryKey();

         try {

            java.lang.Object _result;
            _result = ((NotificationConversionInterface) $so.servant).getPrimaryKey();
            return (java.lang.Object) javax.rmi.CORBA.Util.copyObject( _result, _orb() );

         } catch( Throwable $ex ) {

            Throwable $ex2 =  (Throwable) javax.rmi.CORBA.Util.copyObject( $ex, _orb() );
            throw javax.rmi.CORBA.Util.wrapException($ex2);
            
         } finally {

            _servant_postinvoke($so);
            
         }

      }

   }

   /**
    * Tells whether obj refers to the same bean as this stub.
    */
   public boolean isIdentical( javax.ejb.EJBObject obj )

      throws java.rmi.RemoteException {

         if ( !javax.rmi.CORBA.Util.isLocal(this)) {

         try {

            org.omg.CORBA.portable.InputStream $in = null;
            try {

               org.omg.CORBA.portable.OutputStream $out = _request( "isIdentical", true );
               // The argument is written as a remote object reference rather than marshalled by
               // value.
               Util.writeRemoteObject( $out, obj);
               $in = _invoke( $out );
               return $in.read_boolean();

            } catch( ApplicationException $ex ) {

               $in = $ex.getInputStream();
               String _id = $in.read_string();

               throw new java.rmi.UnexpectedException( _id );

            } catch( RemarshalException $rx ) {

               return isIdentical( obj );

            } finally {

               _releaseReply( $in );

            }

         } catch( SystemException $ex ) {

             throw javax.rmi.CORBA.Util.mapSystemException( $ex );
            
         }

      } else {

         org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke( "isIdentical", notificationConversionInterfaceClass != null ? notificationConversionInterfaceClass : (notificationConversionInterfaceClass = loadClass( "com.nokia.oss.interfaces.icf.notificationdispatcher.NotificationConversionInterface" )));
         if ( $so == null ) 

            return isIdentical(obj);

         try {

            boolean _result;
            // The argument is copied so the servant cannot change the caller's object; the boolean
            // result is a primitive and needs no copy.
            javax.ejb.EJBObject _copy_obj = (javax.ejb.EJBObject) javax.rmi.CORBA.Util.copyObject(obj, _orb() );
                        _result = ((NotificationConversionInterface) $so.servant).isIdentical(_copy_obj);
                        return _result;

         } catch( Throwable $ex ) {

            Throwable $ex2 =  (Throwable) javax.rmi.CORBA.Util.copyObject( $ex, _orb() );
            throw javax.rmi.CORBA.Util.wrapException($ex2);
            
         } finally {

            _servant_postinvoke($so);
            
         }

      }

   }

   /**
    * Removes the target bean and raises RemoveException when the implementation refuses.
    */
   public void remove()

      throws java.rmi.RemoteException ,javax.ejb.RemoveException {

         if ( !javax.rmi.CORBA.Util.isLocal(this)) {

         try {

            InputStream $in = null;
            try {

               // The method returns nothing, so the reply stream is not kept, and $in stays null
               // unless an exception reply is read.
               _invoke( _request( "remove", true ) );
               return;

            } catch( ApplicationException $ex ) {

               $in = (InputStream) $ex.getInputStream();
               String _id = $in.read_string();

               // Only RemoveException's repository id is decoded into that exception; other ids
               // become UnexpectedException.
               if ( _id.equals( "IDL:javax/ejb/RemoveEx:1.0" ) )
                  throw (RemoveException) $in.read_value( removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass( "javax.ejb.RemoveException" )));
               else
                  throw new java.rmi.UnexpectedException( _id );

            } catch( RemarshalException $rx ) {

               // After the re-sent remove completes, control passes through finally and the method
               // ends normally.
               remove();

            } finally {

               _releaseReply( $in );

            }

         } catch( SystemException $ex ) {

             throw javax.rmi.CORBA.Util.mapSystemException( $ex );
            
         }

      } else {

         org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke( "remove", notificationConversionInterfaceClass != null ? notificationConversionInterfaceClass : (notificationConversionInterfaceClass = loadClass( "com.nokia.oss.interfaces.icf.notificationdispatcher.NotificationConversionInterface" )));
         if ( $so == null ) 
	 {
            // Because the method is void, the fallback call is followed by an explicit return so
            // the servant branch below is skipped.
            remove();
            return ;
	 }

         try {

            NotificationConversionInterface _impl = (NotificationConversionInterface) $so.servant;
            // There are no arguments or results to copy, so only an exception from the servant
            // goes through copyObject.
            _impl.remove();

         } catch( Throwable $ex ) {

            Throwable $ex2 =  (Throwable) javax.rmi.CORBA.Util.copyObject( $ex, _orb() );
            // A RemoveException is rethrown unchanged, and any other Throwable is turned by
            // Util.wrapException into the exception that reaches the caller.
            if ( $ex2 instanceof RemoveException )
               throw (RemoveException) $ex2;
            else
               throw javax.rmi.CORBA.Util.wrapException($ex2);
            
         } finally {

            _servant_postinvoke($so);
            
         }

      }

   }

}
