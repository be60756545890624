package org.omg.stub.javax.oss.inventory;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssUnsupportedOperationException;
import javax.oss.cbe.EntityKeyResult;
import javax.oss.cbe.EntityKeyResultIterator;
import javax.oss.cbe.EntitySpecificationKeyResult;
import javax.oss.cbe.EntitySpecificationValue;
import javax.oss.cbe.EntityValue;
import javax.oss.inventory.JVTInventorySession;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

// Stub class for the inventory session. The remote "try set" operations either run
// locally on the servant or marshal their arguments over the wire and translate the
// returned exceptions.
public class _JVTInventorySession_Stub
      extends Stub
      implements JVTInventorySession {

   /**
    * Class objects are looked up on first use and kept in these fields, so later calls skip the
    * lookup.
    */
   static Class class$javax$oss$inventory$JVTInventorySession;
   static Class class$javax$oss$OssIllegalArgumentException;
   static Class class$javax$oss$cbe$EntityValue;
   static Class array$Ljavax$oss$cbe$EntityValue;
   static Class class$javax$oss$OssUnsupportedOperationException;
   static Class array$Ljavax$oss$cbe$EntityKeyResult;
   static Class array$Ljavax$oss$cbe$EntitySpecificationValue;
   static Class array$Ljavax$oss$cbe$EntitySpecificationKeyResult;


   /**
    * Sets entities from templates; p1 and p2 go by value and p3 as a plain boolean.
    */
   public EntityKeyResultIterator trySetEntitiesByTemplates(EntityValue[] p1,EntityValue p2,boolean p3)
   throws OssUnsupportedOperationException,OssIllegalArgumentException, RemoteException
      {
      if (!Util.isLocal(this))
         {
         try {
            InputStream in = null;
            try
               {
               OutputStream out = (OutputStream)_request("trySetEntitiesByTemplates", true);
                  // Arguments are written in the order the server reads them; changing the order
                  // or types breaks the wire contract.
                  out.write_value(
                cast_array(p1)
                , array$Ljavax$oss$cbe$EntityValue != null ? array$Ljavax$oss$cbe$EntityValue : ( array$Ljavax$oss$cbe$EntityValue = class$("[Ljavax.oss.cbe.EntityValue;") ));
                  out.write_value(
                p2
                , class$javax$oss$cbe$EntityValue != null ? class$javax$oss$cbe$EntityValue : ( class$javax$oss$cbe$EntityValue = class$("javax.oss.cbe.EntityValue") ));
               out.write_boolean(p3);
               in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
               // The iterator comes back as an abstract interface, so it may arrive either as an
               // object reference or as a value.
               return (EntityKeyResultIterator)in.read_abstract_interface();
               }

            catch( org.omg.CORBA.portable.ApplicationException e) {
               in = (org.omg.CORBA_2_3.portable.InputStream)e.getInputStream();
               // The reply carries the repository id first; it must match the id the server
               // writes, or the caller gets an UnexpectedException carrying that id.
               String id = in.read_string();
                  if (id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                     throw (OssUnsupportedOperationException)in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                  else if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                     throw (OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                  else throw new UnexpectedException(id);
               }
            catch( org.omg.CORBA.portable.RemarshalException e) {
               // The ORB asked for the request to be sent again; the retry rebuilds the request
               // from scratch with the same arguments.
               return trySetEntitiesByTemplates(p1, p2, p3);
               }
            finally {
               // Here in is still null if the failure came before any reply, and is set on both
               // the normal and the application-exception path.
               _releaseReply(in);
               }
            }

         catch( org.omg.CORBA.SystemException e) {
            // CORBA system failures reach the caller as the matching RemoteException rather than a
            // CORBA exception.
            throw Util.mapSystemException(e);
            }
         }
      else {
         ServantObject so = _servant_preinvoke(
            "trySetEntitiesByTemplates",
            class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : ( class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
         // With no servant object, calling the method again re-runs the isLocal check, so the call
         // may take the remote path instead.
         if (so == null)
            return trySetEntitiesByTemplates(  p1,   p2,   p3);
         try {
            // both arguments are copied together so that shared references are kept
            java.lang.Object[] copies = Util.copyObjects(new java.lang.Object[]{p1,p2},_orb());
            EntityValue[] copyOfp1= (EntityValue[])copies[0];
            EntityValue copyOfp2= (EntityValue)copies[1];
            

            // The result is copied too, so the caller and the servant never share it.
            return (EntityKeyResultIterator)Util.copyObject(((JVTInventorySession)so.servant).trySetEntitiesByTemplates(copyOfp1,copyOfp2,p3),_orb());
            }

         catch (Throwable ex) {
            // The exception is copied as well, so the caller gets the same detached object a
            // remote call would produce.
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            // Only the two declared exceptions are rethrown unchanged; anything else goes through
            // Util.wrapException.
            if (exCopy instanceof OssUnsupportedOperationException) throw (OssUnsupportedOperationException)exCopy;
            if (exCopy instanceof OssIllegalArgumentException) throw (OssIllegalArgumentException)exCopy;
            throw Util.wrapException(exCopy);
            }
         finally {
            // Must pair with _servant_preinvoke on every exit, including when the servant throws.
            _servant_postinvoke(so);
            }
         }
      }



   /**
    * Same remote and local paths as trySetEntitiesByTemplates, but with a single array argument
    * and an array of key results returned.
    */
   public EntityKeyResult[] trySetEntitiesByValues(EntityValue[] p1,boolean p2)
   throws OssUnsupportedOperationException,OssIllegalArgumentException, RemoteException
      {
      if (!Util.isLocal(this))
         {
         try {
            InputStream in = null;
            try
               {
               OutputStream out = (OutputStream)_request("trySetEntitiesByValues", true);
                  out.write_value(
                cast_array(p1)
                , array$Ljavax$oss$cbe$EntityValue != null ? array$Ljavax$oss$cbe$EntityValue : ( array$Ljavax$oss$cbe$EntityValue = class$("[Ljavax.oss.cbe.EntityValue;") ));
               out.write_boolean(p2);
               in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
               return (EntityKeyResult[])in.read_value( array$Ljavax$oss$cbe$EntityKeyResult != null ? array$Ljavax$oss$cbe$EntityKeyResult : ( array$Ljavax$oss$cbe$EntityKeyResult = class$("[Ljavax.oss.cbe.EntityKeyResult;")));
               }

            catch( org.omg.CORBA.portable.ApplicationException e) {
               in = (org.omg.CORBA_2_3.portable.InputStream)e.getInputStream();
               String id = in.read_string();
                  if (id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                     throw (OssUnsupportedOperationException)in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                  else if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                     throw (OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                  else throw new UnexpectedException(id);
               }
            catch( org.omg.CORBA.portable.RemarshalException e) {
               return trySetEntitiesByValues(p1, p2);
               }
            finally {
               _releaseReply(in);
               }
            }

         catch( org.omg.CORBA.SystemException e) {
            throw Util.mapSystemException(e);
            }
         }
      else {
         ServantObject so = _servant_preinvoke(
            "trySetEntitiesByValues",
            class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : ( class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
         if (so == null)
            return trySetEntitiesByValues(  p1,   p2);
         try {
            // Only the array needs copying; p2 is a primitive.
            EntityValue[] copyOfp1=(EntityValue[])Util.copyObject(p1, _orb());
            

            return (EntityKeyResult[])Util.copyObject(((JVTInventorySession)so.servant).trySetEntitiesByValues(copyOfp1,p2),_orb());
            }

         catch (Throwable ex) {
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            if (exCopy instanceof OssUnsupportedOperationException) throw (OssUnsupportedOperationException)exCopy;
            if (exCopy instanceof OssIllegalArgumentException) throw (OssIllegalArgumentException)exCopy;
            throw Util.wrapException(exCopy);
            }
         finally {
            _servant_postinvoke(so);
            }
         }
      }



   /**
    * Same structure as trySetEntitiesByValues, for entity specifications.
    */
   public EntitySpecificationKeyResult[] trySetEntitySpecificationsByValues(EntitySpecificationValue[] p1,boolean p2)
   throws OssUnsupportedOperationException,OssIllegalArgumentException, RemoteException
      {
      if (!Util.isLocal(this))
         {
         try {
            InputStream in = null;
            try
               {
               OutputStream out = (OutputStream)_request("trySetEntitySpecificationsByValues", true);
                  out.write_value(
                cast_array(p1)
                , array$Ljavax$oss$cbe$EntitySpecificationValue != null ? array$Ljavax$oss$cbe$EntitySpecificationValue : ( array$Ljavax$oss$cbe$EntitySpecificationValue = class$("[Ljavax.oss.cbe.EntitySpecificationValue;") ));
               out.write_boolean(p2);
               in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
               return (EntitySpecificationKeyResult[])in.read_value( array$Ljavax$oss$cbe$EntitySpecificationKeyResult != null ? array$Ljavax$oss$cbe$EntitySpecificationKeyResult : ( array$Ljavax$oss$cbe$EntitySpecificationKeyResult = class$("[Ljavax.oss.cbe.EntitySpecificationKeyResult;")));
               }

            catch( org.omg.CORBA.portable.ApplicationException e) {
               in = (org.omg.CORBA_2_3.portable.InputStream)e.getInputStream();
               String id = in.read_string();
                  if (id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                     throw (OssUnsupportedOperationException)in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                  else if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                     throw (OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                  else throw new UnexpectedException(id);
               }
            catch( org.omg.CORBA.portable.RemarshalException e) {
               return trySetEntitySpecificationsByValues(p1, p2);
               }
            finally {
               _releaseReply(in);
               }
            }

         catch( org.omg.CORBA.SystemException e) {
            throw Util.mapSystemException(e);
            }
         }
      else {
         ServantObject so = _servant_preinvoke(
            "trySetEntitySpecificationsByValues",
            class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : ( class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
         if (so == null)
            return trySetEntitySpecificationsByValues(  p1,   p2);
         try {
            // The copy keeps the servant from changing the caller's array.
            EntitySpecificationValue[] copyOfp1=(EntitySpecificationValue[])Util.copyObject(p1, _orb());
            

            return (EntitySpecificationKeyResult[])Util.copyObject(((JVTInventorySession)so.servant).trySetEntitySpecificationsByValues(copyOfp1,p2),_orb());
            }

         catch (Throwable ex) {
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            if (exCopy instanceof OssUnsupportedOperationException) throw (OssUnsupportedOperationException)exCopy;
            if (exCopy instanceof OssIllegalArgumentException) throw (OssIllegalArgumentException)exCopy;
            throw Util.wrapException(exCopy);
            }
         finally {
            _servant_postinvoke(so);
            }
         }
      }

}
