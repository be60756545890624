package org.omg.stub.javax.oss.inventory;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssUnsupportedOperationException;
import javax.oss.cbe.AssociationValue;
import javax.oss.cbe.EntityKey;
import javax.oss.cbe.EntityValue;
import javax.oss.inventory.JVTInventorySession;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/** A stub implementation for calling JVTInventorySession objects. */
public class _JVTInventorySession_Stub
  extends Stub
  implements JVTInventorySession
{
  /**
   * Class objects used for marshalling and for the local type check, each looked up on first use
   * and then reused; a race between threads only repeats the lookup.
   */
  static Class class$javax$oss$inventory$JVTInventorySession;
  static Class class$javax$ejb$RemoveException;
  static Class class$javax$oss$OssIllegalArgumentException;
  static Class class$javax$oss$cbe$EntityValue;
  static Class array$Ljavax$oss$cbe$EntityValue;
  static Class array$Ljavax$oss$cbe$EntityKey;
  static Class class$javax$oss$OssUnsupportedOperationException;
  static Class class$javax$ejb$FinderException;
  static Class class$javax$oss$cbe$AssociationValue;
  static Class array$Ljavax$oss$cbe$AssociationValue;

  /**
   * Sends a single association template to the session. A local servant is called directly;
   * otherwise the call goes over IIOP. Both paths surface the same four checked exceptions.
   */
  public void removeAssociationsByTemplate(AssociationValue associationValue)
    throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException, FinderException, RemoveException  {
    // True only when the target servant lives in this ORB, so the local branch can skip
    // marshalling entirely.
    if (!Util.isLocal(this)) {
      try {
        InputStream jiopin = null;
        try {
          // The operation name must match the one the server side dispatches on. The true flag
          // asks for a reply, so failures come back to the caller.
          OutputStream jiopout = (OutputStream) _request("removeAssociationsByTemplate", true);
          // Writing the template as a value of the named class lets the stream marshal it by value
          // and resolve the expected type.
          jiopout.write_value(associationValue, (class$javax$oss$cbe$AssociationValue != null) ? class$javax$oss$cbe$AssociationValue : (class$javax$oss$cbe$AssociationValue = class$("javax.oss.cbe.AssociationValue")));
          _invoke(jiopout);
        }
        catch( ApplicationException jiopae ) {
          // jiopin is set only here, so on a normal reply the finally block releases null.
          jiopin = (InputStream) jiopae.getInputStream();
          // The repository id has to be read before the exception body, because the body's layout
          // depends on which exception it is.
          String id = jiopin.read_string();
          // These ids must match the ones the server writes for each exception. A mismatch falls
          // through to UnexpectedException, and the caller loses the typed exception.
          if (id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
            throw (OssUnsupportedOperationException) jiopin.read_value((class$javax$oss$OssUnsupportedOperationException != null) ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
          }
          else if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
            throw (OssIllegalArgumentException) jiopin.read_value((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
          }
          else if (id.equals("IDL:javax/ejb/FinderEx:1.0")) {
            throw (FinderException) jiopin.read_value((class$javax$ejb$FinderException != null) ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
          }
          else if (id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
            throw (RemoveException) jiopin.read_value((class$javax$ejb$RemoveException != null) ? class$javax$ejb$RemoveException : (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")));
          }
          // Any id not listed above becomes an UnexpectedException that carries only the id, never
          // the server's exception object.
          throw new UnexpectedException(id);
        }
        catch( RemarshalException jiopre ) {
          // The ORB asks for the whole request to be sent again, for example after it is forwarded
          // to another location. This retries by recursion, and the retry count is not limited
          // here.
          removeAssociationsByTemplate(associationValue);
        }
        finally {
          // Runs on every outcome so the reply stream goes back to the ORB; skipping it would hold
          // the reply's resources.
          _releaseReply(jiopin);
        }
      }
      catch( SystemException jiopse ) {
        // CORBA system failures reach the caller as RemoteException types, which the interface
        // declares.
        throw Util.mapSystemException(jiopse);
      }
    }
    else {
      // The interface class lets the ORB confirm that the local servant can serve this operation.
      ServantObject jiopso = _servant_preinvoke("removeAssociationsByTemplate", (class$javax$oss$inventory$JVTInventorySession != null) ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
      // A null ServantObject means the local call is not allowed right now. Calling the method
      // again re-checks Util.isLocal and may take the remote path.
      if (jiopso == null) {
        removeAssociationsByTemplate(associationValue);
        return;
      }
      try {
        // The servant gets a copy so that it sees pass-by-value arguments, just as a remote call
        // would. Changes it makes to the template never reach the caller's object.
        AssociationValue associationValue1 = (AssociationValue) Util.copyObject(associationValue, _orb());
        ((JVTInventorySession) jiopso.servant).removeAssociationsByTemplate(associationValue1);
      }
      catch (Throwable jiopexc) {
        // The exception is copied as well, so the caller shares no objects with the servant.
        Throwable jiopue = (Throwable) Util.copyObject(jiopexc, _orb());
        // Typed checks run in the declared order. If one of these types ever extends another, the
        // subclass must be tested first or it is caught under its parent.
        if (jiopue instanceof OssUnsupportedOperationException) {
            throw (OssUnsupportedOperationException) jiopue;
        }
        else if (jiopue instanceof OssIllegalArgumentException) {
            throw (OssIllegalArgumentException) jiopue;
        }
        else if (jiopue instanceof FinderException) {
            throw (FinderException) jiopue;
        }
        else if (jiopue instanceof RemoveException) {
          throw (RemoveException) jiopue;
        }
        // Anything that is not a declared checked exception is mapped to the exception the client
        // would see from a remote call.
        throw Util.wrapException(jiopue);
      }
      finally {
        // Each successful _servant_preinvoke must be paired with this call, including when the
        // servant throws.
        _servant_postinvoke(jiopso);
      }
    }
  }

  /**
   * Array form of removeAssociationsByTemplate, with the same remote, retry and local rules.
   */
  public void removeAssociationsByTemplates(AssociationValue[] associationValue)
    throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException, FinderException, RemoveException  {
    if (!Util.isLocal(this)) {
      try {
        InputStream jiopin = null;
        try {
          OutputStream jiopout = (OutputStream) _request("removeAssociationsByTemplates", true);
          // The whole array is sent as one value of the array class, so its element type is kept
          // on the wire.
          jiopout.write_value(cast_array(associationValue), (array$Ljavax$oss$cbe$AssociationValue != null) ? array$Ljavax$oss$cbe$AssociationValue : (array$Ljavax$oss$cbe$AssociationValue = class$("[Ljavax.oss.cbe.AssociationValue;")));
          _invoke(jiopout);
        }
        catch( ApplicationException jiopae ) {
          jiopin = (InputStream) jiopae.getInputStream();
          String id = jiopin.read_string();
          if (id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
            throw (OssUnsupportedOperationException) jiopin.read_value((class$javax$oss$OssUnsupportedOperationException != null) ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
          }
          else if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
            throw (OssIllegalArgumentException) jiopin.read_value((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
          }
          else if (id.equals("IDL:javax/ejb/FinderEx:1.0")) {
            throw (FinderException) jiopin.read_value((class$javax$ejb$FinderException != null) ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
          }
          else if (id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
            throw (RemoveException) jiopin.read_value((class$javax$ejb$RemoveException != null) ? class$javax$ejb$RemoveException : (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")));
          }
          throw new UnexpectedException(id);
        }
        catch( RemarshalException jiopre ) {
          removeAssociationsByTemplates(associationValue);
        }
        finally {
          _releaseReply(jiopin);
        }
      }
      catch( SystemException jiopse ) {
        throw Util.mapSystemException(jiopse);
      }
    }
    else {
      ServantObject jiopso = _servant_preinvoke("removeAssociationsByTemplates", (class$javax$oss$inventory$JVTInventorySession != null) ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
      if (jiopso == null) {
        removeAssociationsByTemplates(associationValue);
        return;
      }
      try {
        // Copying the array copies its elements too, so the servant cannot alter the caller's
        // templates.
        AssociationValue[] associationValue1 = (AssociationValue[]) Util.copyObject(associationValue, _orb());
        ((JVTInventorySession) jiopso.servant).removeAssociationsByTemplates(associationValue1);
      }
      catch (Throwable jiopexc) {
        Throwable jiopue = (Throwable) Util.copyObject(jiopexc, _orb());
        if (jiopue instanceof OssUnsupportedOperationException) {
            throw (OssUnsupportedOperationException) jiopue;
        }
        else if (jiopue instanceof OssIllegalArgumentException) {
            throw (OssIllegalArgumentException) jiopue;
        }
        else if (jiopue instanceof FinderException) {
            throw (FinderException) jiopue;
        }
        else if (jiopue instanceof RemoveException) {
          throw (RemoveException) jiopue;
        }
        throw Util.wrapException(jiopue);
      }
      finally {
        _servant_postinvoke(jiopso);
      }
    }
  }

  /**
   * Removes entities by key, with the same remote, retry and local rules as
   * removeAssociationsByTemplate.
   */
  public void removeEntitiesByKeys(EntityKey[] entityKey)
    throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException, FinderException, RemoveException  {
    if (!Util.isLocal(this)) {
      try {
        InputStream jiopin = null;
        try {
          OutputStream jiopout = (OutputStream) _request("removeEntitiesByKeys", true);
          // Keys are marshalled as a single array value, not one at a time.
          jiopout.write_value(cast_array(entityKey), (array$Ljavax$oss$cbe$EntityKey != null) ? array$Ljavax$oss$cbe$EntityKey : (array$Ljavax$oss$cbe$EntityKey = class$("[Ljavax.oss.cbe.EntityKey;")));
          _invoke(jiopout);
        }
        catch( ApplicationException jiopae ) {
          jiopin = (InputStream) jiopae.getInputStream();
          String id = jiopin.read_string();
          if (id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
            throw (OssUnsupportedOperationException) jiopin.read_value((class$javax$oss$OssUnsupportedOperationException != null) ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
          }
          else if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
            throw (OssIllegalArgumentException) jiopin.read_value((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
          }
          else if (id.equals("IDL:javax/ejb/FinderEx:1.0")) {
            throw (FinderException) jiopin.read_value((class$javax$ejb$FinderException != null) ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
          }
          else if (id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
            throw (RemoveException) jiopin.read_value((class$javax$ejb$RemoveException != null) ? class$javax$ejb$RemoveException : (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")));
          }
          throw new UnexpectedException(id);
        }
        catch( RemarshalException jiopre ) {
          removeEntitiesByKeys(entityKey);
        }
        finally {
          _releaseReply(jiopin);
        }
      }
      catch( SystemException jiopse ) {
        throw Util.mapSystemException(jiopse);
      }
    }
    else {
      ServantObject jiopso = _servant_preinvoke("removeEntitiesByKeys", (class$javax$oss$inventory$JVTInventorySession != null) ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
      if (jiopso == null) {
        removeEntitiesByKeys(entityKey);
        return;
      }
      try {
        // The keys are copied before the servant sees them, as in the other local paths.
        EntityKey[] entityKey1 = (EntityKey[]) Util.copyObject(entityKey, _orb());
        ((JVTInventorySession) jiopso.servant).removeEntitiesByKeys(entityKey1);
      }
      catch (Throwable jiopexc) {
        Throwable jiopue = (Throwable) Util.copyObject(jiopexc, _orb());
        if (jiopue instanceof OssUnsupportedOperationException) {
            throw (OssUnsupportedOperationException) jiopue;
        }
        else if (jiopue instanceof OssIllegalArgumentException) {
            throw (OssIllegalArgumentException) jiopue;
        }
        else if (jiopue instanceof FinderException) {
            throw (FinderException) jiopue;
        }
        else if (jiopue instanceof RemoveException) {
          throw (RemoveException) jiopue;
        }
        throw Util.wrapException(jiopue);
      }
      finally {
        _servant_postinvoke(jiopso);
      }
    }
  }

  /**
   * Template-based entity removal, with the same remote, retry and local rules as
   * removeAssociationsByTemplate.
   */
  public void removeEntitiesByTemplate(EntityValue entityValue)
    throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException, FinderException, RemoveException  {
    if (!Util.isLocal(this)) {
      try {
        InputStream jiopin = null;
        try {
          OutputStream jiopout = (OutputStream) _request("removeEntitiesByTemplate", true);
          jiopout.write_value(entityValue, (class$javax$oss$cbe$EntityValue != null) ? class$javax$oss$cbe$EntityValue : (class$javax$oss$cbe$EntityValue = class$("javax.oss.cbe.EntityValue")));
          _invoke(jiopout);
        }
        catch( ApplicationException jiopae ) {
          jiopin = (InputStream) jiopae.getInputStream();
          String id = jiopin.read_string();
          if (id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
            throw (OssUnsupportedOperationException) jiopin.read_value((class$javax$oss$OssUnsupportedOperationException != null) ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
          }
          else if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
            throw (OssIllegalArgumentException) jiopin.read_value((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
          }
          else if (id.equals("IDL:javax/ejb/FinderEx:1.0")) {
            throw (FinderException) jiopin.read_value((class$javax$ejb$FinderException != null) ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
          }
          else if (id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
            throw (RemoveException) jiopin.read_value((class$javax$ejb$RemoveException != null) ? class$javax$ejb$RemoveException : (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")));
          }
          throw new UnexpectedException(id);
        }
        catch( RemarshalException jiopre ) {
          removeEntitiesByTemplate(entityValue);
        }
        finally {
          _releaseReply(jiopin);
        }
      }
      catch( SystemException jiopse ) {
        throw Util.mapSystemException(jiopse);
      }
    }
    else {
      ServantObject jiopso = _servant_preinvoke("removeEntitiesByTemplate", (class$javax$oss$inventory$JVTInventorySession != null) ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
      if (jiopso == null) {
        removeEntitiesByTemplate(entityValue);
        return;
      }
      try {
        // The servant receives a copy of the template, never the caller's instance.
        EntityValue entityValue1 = (EntityValue) Util.copyObject(entityValue, _orb());
        ((JVTInventorySession) jiopso.servant).removeEntitiesByTemplate(entityValue1);
      }
      catch (Throwable jiopexc) {
        Throwable jiopue = (Throwable) Util.copyObject(jiopexc, _orb());
        if (jiopue instanceof OssUnsupportedOperationException) {
            throw (OssUnsupportedOperationException) jiopue;
        }
        else if (jiopue instanceof OssIllegalArgumentException) {
            throw (OssIllegalArgumentException) jiopue;
        }
        else if (jiopue instanceof FinderException) {
            throw (FinderException) jiopue;
        }
        else if (jiopue instanceof RemoveException) {
          throw (RemoveException) jiopue;
        }
        throw Util.wrapException(jiopue);
      }
      finally {
        _servant_postinvoke(jiopso);
      }
    }
  }

  /**
   * Array form of removeEntitiesByTemplate, with the same remote, retry and local rules.
   */
  public void removeEntitiesByTemplates(EntityValue[] entityValue)
    throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException, FinderException, RemoveException  {
    if (!Util.isLocal(this)) {
      try {
        InputStream jiopin = null;
        try {
          OutputStream jiopout = (OutputStream) _request("removeEntitiesByTemplates", true);
          // The template array travels as one value of the EntityValue array class.
          jiopout.write_value(cast_array(entityValue), (array$Ljavax$oss$cbe$EntityValue != null) ? array$Ljavax$oss$cbe$EntityValue : (array$Ljavax$oss$cbe$EntityValue = class$("[Ljavax.oss.cbe.EntityValue;")));
          _invoke(jiopout);
        }
        catch( ApplicationException jiopae ) {
          jiopin = (InputStream) jiopae.getInputStream();
          String id = jiopin.read_string();
          if (id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
            throw (OssUnsupportedOperationException) jiopin.read_value((class$javax$oss$OssUnsupportedOperationException != null) ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
          }
          else if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
            throw (OssIllegalArgumentException) jiopin.read_value((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
          }
          else if (id.equals("IDL:javax/ejb/FinderEx:1.0")) {
            throw (FinderException) jiopin.read_value((class$javax$ejb$FinderException != null) ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
          }
          else if (id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
            throw (RemoveException) jiopin.read_value((class$javax$ejb$RemoveException != null) ? class$javax$ejb$RemoveException : (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")));
          }
          throw new UnexpectedException(id);
        }
        catch( RemarshalException jiopre ) {
          removeEntitiesByTemplates(entityValue);
        }
        finally {
          _releaseReply(jiopin);
        }
      }
      catch( SystemException jiopse ) {
        throw Util.mapSystemException(jiopse);
      }
    }
    else {
      ServantObject jiopso = _servant_preinvoke("removeEntitiesByTemplates", (class$javax$oss$inventory$JVTInventorySession != null) ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
      if (jiopso == null) {
        removeEntitiesByTemplates(entityValue);
        return;
      }
      try {
        EntityValue[] entityValue1 = (EntityValue[]) Util.copyObject(entityValue, _orb());
        ((JVTInventorySession) jiopso.servant).removeEntitiesByTemplates(entityValue1);
      }
      catch (Throwable jiopexc) {
        Throwable jiopue = (Throwable) Util.copyObject(jiopexc, _orb());
        if (jiopue instanceof OssUnsupportedOperationException) {
            throw (OssUnsupportedOperationException) jiopue;
        }
        else if (jiopue instanceof OssIllegalArgumentException) {
            throw (OssIllegalArgumentException) jiopue;
        }
        else if (jiopue instanceof FinderException) {
            throw (FinderException) jiopue;
        }
        else if (jiopue instanceof RemoveException) {
          throw (RemoveException) jiopue;
        }
        throw Util.wrapException(jiopue);
      }
      finally {
        _servant_postinvoke(jiopso);
      }
    }
  }
}
