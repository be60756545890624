package org.omg.stub.javax.oss.trouble;

import java.io.Serializable;
import java.rmi.UnexpectedException;
import javax.oss.trouble.JVTTroubleTicketSession;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Client stub for JVTTroubleTicketSession over RMI-IIOP. Each method either sends a request
 * through the ORB or, when the object is colocated, calls the servant in-process. On both paths,
 * failures are mapped back to the declared exception types or to RemoteException.
 */
public class _JVTTroubleTicketSession_Stub extends Stub implements JVTTroubleTicketSession {

  /**
   * Repository ids this object reports. The first entry is the interface this stub implements, and
   * the others follow it. _ids returns this shared array itself.
   */
  private static final String _type_ids[] = {
    "RMI:javax.oss.trouble.JVTTroubleTicketSession:0000000000000000",
    "RMI:javax.oss.JVTSession:0000000000000000",
    "RMI:javax.ejb.EJBObject:0000000000000000"
  };

  public String[] _ids()
  {
    return _type_ids; 
  }

  /**
   * Class objects are looked up by name on first use and kept in these fields; null means not yet
   * resolved. Two threads may both resolve the same one, and each stores the same Class.
   */
  static java.lang.Class class$javax$ejb$EJBHome;

  static java.lang.Class class$javax$oss$trouble$JVTTroubleTicketSession;

  static java.lang.Class class$javax$ejb$RemoveException;

  static java.lang.Class array$Ljava$lang$String;

  static java.lang.Class class$java$lang$String;

  static java.lang.Class class$javax$oss$EventPropertyDescriptor;

  static java.lang.Class class$javax$oss$OssIllegalArgumentException;

  static java.lang.Class class$javax$oss$ManagedEntityValue;

  static java.lang.Class class$javax$oss$UpdateProcedureValue;

  static java.lang.Class class$javax$oss$UpdateProcedureResponse;

  static java.lang.Class class$javax$oss$NamedQueryValue;

  static java.lang.Class class$javax$oss$cbe$trouble$TroubleTicketValue;

  static java.lang.Class class$javax$oss$cbe$trouble$TroubleTicketKey;

  static java.lang.Class class$javax$ejb$DuplicateKeyException;

  static java.lang.Class class$javax$ejb$CreateException;

  static java.lang.Class array$Ljavax$oss$cbe$trouble$TroubleTicketValue;

  static java.lang.Class array$Ljavax$oss$cbe$trouble$TroubleTicketKey;

  static java.lang.Class class$javax$oss$OssUnsupportedOperationException;

  static java.lang.Class array$Ljavax$oss$cbe$trouble$TroubleTicketKeyResult;

  static java.lang.Class class$javax$ejb$ObjectNotFoundException;

  static java.lang.Class class$javax$ejb$FinderException;

  static java.lang.Class class$javax$oss$OssSetException;

  static java.lang.Class class$javax$oss$OssResyncRequiredException;

  static java.lang.Class class$javax$oss$cbe$trouble$TroubleTicketItemValue;

  static java.lang.Class class$javax$oss$cbe$trouble$TroubleTicketItemKey;

  static java.lang.Class array$Ljavax$oss$cbe$trouble$TroubleTicketItemValue;

  static java.lang.Class array$Ljavax$oss$cbe$trouble$TroubleTicketItemKey;

  static java.lang.Class array$Ljavax$oss$cbe$trouble$TroubleTicketItemKeyResult;

  static java.lang.Class class$javax$oss$trouble$CancelException;

  static java.lang.Class class$javax$oss$trouble$CloseException;

// Type-specific CORBA::Object operations

  public void cancelTroubleTicketByKey(javax.oss.cbe.trouble.TroubleTicketKey arg0, String arg1) throws javax.oss.trouble.CancelException, javax.oss.OssIllegalArgumentException, javax.ejb.ObjectNotFoundException, java.rmi.RemoteException
  {
    // Colocated objects are called directly on the servant with copied arguments; all others go
    // through an ORB request.
    if (!Util.isLocal(this)) {
      try {
        org.omg.CORBA_2_3.portable.InputStream _in = null;
        try {
          // The operation name must match the name the server dispatches on. Passing true asks for
          // a reply, which is needed to receive the declared exceptions.
          org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("cancelTroubleTicketByKey", true);
          // Arguments are written in declaration order, and the receiving side reads them in that
          // order. Swapping these two writes would break the call.
          _out.write_value(arg0, class$javax$oss$cbe$trouble$TroubleTicketKey != null ? class$javax$oss$cbe$trouble$TroubleTicketKey : (class$javax$oss$cbe$trouble$TroubleTicketKey = class$("javax.oss.cbe.trouble.TroubleTicketKey")));
          _out.write_value(arg1, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
          _invoke(_out);
        }
        catch (ApplicationException _ex) {
          _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
          String _ex_id = _in.read_string();
          // The id read from the reply must equal, character for character, the id the server
          // writes for that exception. Any id not listed here becomes UnexpectedException, which
          // is a RemoteException.
          if (_ex_id.equals("IDL:javax/oss/trouble/CancelEx:1.0")) {
            throw (javax.oss.trouble.CancelException) _in.read_value(class$javax$oss$trouble$CancelException != null ? class$javax$oss$trouble$CancelException : (class$javax$oss$trouble$CancelException = class$("javax.oss.trouble.CancelException")));
          }
          else if (_ex_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
            throw (javax.oss.OssIllegalArgumentException) _in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
          }
          else if (_ex_id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0")) {
            throw (javax.ejb.ObjectNotFoundException) _in.read_value(class$javax$ejb$ObjectNotFoundException != null ? class$javax$ejb$ObjectNotFoundException : (class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException")));
          }
          else {
            throw new UnexpectedException(_ex_id);
          }
        }
        catch (RemarshalException _rm) {
          // A RemarshalException means the ORB wants the request sent again, for example after
          // being forwarded to another target. The method re-enters itself and marshals both
          // arguments from scratch on a new request stream.
          cancelTroubleTicketByKey(arg0, arg1);
        }
        finally {
          // Runs on every exit, including the throws above. _in is still null after a normal reply
          // and is set only when an application exception carried a reply stream.
          _releaseReply(_in);
        }
      }
      catch (SystemException ex) {
        // Maps CORBA system exceptions to RemoteException types. Exceptions thrown from the
        // ApplicationException branch are not SystemExceptions, so they pass this catch unchanged.
        throw Util.mapSystemException(ex);
      }
    }
    else {
      // The interface class given here is the type the servant must have for local dispatch to be
      // used.
      ServantObject _so = _servant_preinvoke("cancelTroubleTicketByKey", class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));
      if (_so == null) {
        // _servant_preinvoke yields null when the servant cannot be used in-process. The retry
        // runs Util.isLocal again, so this time the call may take the remote path.
        cancelTroubleTicketByKey(arg0, arg1); // try again
        return;
      }
      try { 
        // Arguments are copied through the ORB so a colocated call keeps pass-by-value semantics.
        // The servant cannot change the caller's objects, and later changes by the caller cannot
        // reach the servant.
        Object[] copies = Util.copyObjects(new Object[]{arg0, arg1}, _orb());
        javax.oss.cbe.trouble.TroubleTicketKey copy0 = (javax.oss.cbe.trouble.TroubleTicketKey)copies[0];
        String copy1 = (String)copies[1];
        ((javax.oss.trouble.JVTTroubleTicketSession)_so.servant).cancelTroubleTicketByKey(copy0, copy1);
      } 
      catch (Throwable ex) { 
        // The thrown exception is copied for the same reason, so the servant's own instance never
        // reaches the caller.
        Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
        // Checks run in order and the first match wins, so any subclass must be tested before a
        // declared superclass. Anything not declared falls through to Util.wrapException below.
        if (exCopy instanceof javax.oss.trouble.CancelException) {
          throw (javax.oss.trouble.CancelException)exCopy;
        }
        else  if (exCopy instanceof javax.oss.OssIllegalArgumentException) {
          throw (javax.oss.OssIllegalArgumentException)exCopy;
        }
        else  if (exCopy instanceof javax.ejb.ObjectNotFoundException) {
          throw (javax.ejb.ObjectNotFoundException)exCopy;
        }
        // Any other throwable, including a RemoteException from the servant, goes to
        // Util.wrapException and is thrown as that method returns it.
        throw Util.wrapException(exCopy);
      } finally {
        // Always paired with the preinvoke above, including when the servant throws.
        _servant_postinvoke(_so);
      }
    }
  }

  /**
   * Same protocol as cancelTroubleTicketByKey, with a key array and a different set of declared
   * exceptions.
   */
  public void cancelTroubleTicketsByKeys(javax.oss.cbe.trouble.TroubleTicketKey[] arg0, String arg1) throws javax.oss.OssUnsupportedOperationException, javax.oss.trouble.CancelException, javax.ejb.FinderException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException
  {
    if (!Util.isLocal(this)) {
      try {
        org.omg.CORBA_2_3.portable.InputStream _in = null;
        try {
          org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("cancelTroubleTicketsByKeys", true);
          // The array goes through cast_array so the Serializable overload of write_value is used,
          // with the array class as the expected type.
          _out.write_value(cast_array(arg0), array$Ljavax$oss$cbe$trouble$TroubleTicketKey != null ? array$Ljavax$oss$cbe$trouble$TroubleTicketKey : (array$Ljavax$oss$cbe$trouble$TroubleTicketKey = class$("[Ljavax.oss.cbe.trouble.TroubleTicketKey;")));
          _out.write_value(arg1, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
          _invoke(_out);
        }
        catch (ApplicationException _ex) {
          _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
          String _ex_id = _in.read_string();
          // Id matching works as in cancelTroubleTicketByKey. Every exception in the throws clause
          // needs a branch here and a matching instanceof test in the local path.
          if (_ex_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
            throw (javax.oss.OssUnsupportedOperationException) _in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
          }
          else if (_ex_id.equals("IDL:javax/oss/trouble/CancelEx:1.0")) {
            throw (javax.oss.trouble.CancelException) _in.read_value(class$javax$oss$trouble$CancelException != null ? class$javax$oss$trouble$CancelException : (class$javax$oss$trouble$CancelException = class$("javax.oss.trouble.CancelException")));
          }
          else if (_ex_id.equals("IDL:javax/ejb/FinderEx:1.0")) {
            throw (javax.ejb.FinderException) _in.read_value(class$javax$ejb$FinderException != null ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
          }
          else if (_ex_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
            throw (javax.oss.OssIllegalArgumentException) _in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
          }
          else {
            throw new UnexpectedException(_ex_id);
          }
        }
        catch (RemarshalException _rm) {
          // Re-sends the whole request, including the array, on a new stream.
          cancelTroubleTicketsByKeys(arg0, arg1);
        }
        finally {
          _releaseReply(_in);
        }
      }
      catch (SystemException ex) {
        throw Util.mapSystemException(ex);
      }
    }
    else {
      ServantObject _so = _servant_preinvoke("cancelTroubleTicketsByKeys", class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));
      if (_so == null) {
        // Same fallback as in cancelTroubleTicketByKey: the retry re-checks locality before
        // choosing a path.
        cancelTroubleTicketsByKeys(arg0, arg1); // try again
        return;
      }
      try { 
        Object[] copies = Util.copyObjects(new Object[]{arg0, arg1}, _orb());
        javax.oss.cbe.trouble.TroubleTicketKey[] copy0 = (javax.oss.cbe.trouble.TroubleTicketKey[])copies[0];
        String copy1 = (String)copies[1];
        ((javax.oss.trouble.JVTTroubleTicketSession)_so.servant).cancelTroubleTicketsByKeys(copy0, copy1);
      } 
      catch (Throwable ex) { 
        Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
        if (exCopy instanceof javax.oss.OssUnsupportedOperationException) {
          throw (javax.oss.OssUnsupportedOperationException)exCopy;
        }
        else  if (exCopy instanceof javax.oss.trouble.CancelException) {
          throw (javax.oss.trouble.CancelException)exCopy;
        }
        else  if (exCopy instanceof javax.ejb.FinderException) {
          throw (javax.ejb.FinderException)exCopy;
        }
        else  if (exCopy instanceof javax.oss.OssIllegalArgumentException) {
          throw (javax.oss.OssIllegalArgumentException)exCopy;
        }
        throw Util.wrapException(exCopy);
      } finally {
        _servant_postinvoke(_so);
      }
    }
  }

  /**
   * Same protocol as cancelTroubleTicketByKey, sending a single TroubleTicketValue instead of a
   * key.
   */
  public void cancelTroubleTicketsByTemplate(javax.oss.cbe.trouble.TroubleTicketValue arg0, String arg1) throws javax.oss.OssUnsupportedOperationException, javax.oss.trouble.CancelException, javax.ejb.FinderException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException
  {
    if (!Util.isLocal(this)) {
      try {
        org.omg.CORBA_2_3.portable.InputStream _in = null;
        try {
          org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("cancelTroubleTicketsByTemplate", true);
          _out.write_value(arg0, class$javax$oss$cbe$trouble$TroubleTicketValue != null ? class$javax$oss$cbe$trouble$TroubleTicketValue : (class$javax$oss$cbe$trouble$TroubleTicketValue = class$("javax.oss.cbe.trouble.TroubleTicketValue")));
          _out.write_value(arg1, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
          _invoke(_out);
        }
        catch (ApplicationException _ex) {
          _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
          String _ex_id = _in.read_string();
          if (_ex_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
            throw (javax.oss.OssUnsupportedOperationException) _in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
          }
          else if (_ex_id.equals("IDL:javax/oss/trouble/CancelEx:1.0")) {
            throw (javax.oss.trouble.CancelException) _in.read_value(class$javax$oss$trouble$CancelException != null ? class$javax$oss$trouble$CancelException : (class$javax$oss$trouble$CancelException = class$("javax.oss.trouble.CancelException")));
          }
          else if (_ex_id.equals("IDL:javax/ejb/FinderEx:1.0")) {
            throw (javax.ejb.FinderException) _in.read_value(class$javax$ejb$FinderException != null ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
          }
          else if (_ex_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
            throw (javax.oss.OssIllegalArgumentException) _in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
          }
          else {
            throw new UnexpectedException(_ex_id);
          }
        }
        catch (RemarshalException _rm) {
          cancelTroubleTicketsByTemplate(arg0, arg1);
        }
        finally {
          _releaseReply(_in);
        }
      }
      catch (SystemException ex) {
        throw Util.mapSystemException(ex);
      }
    }
    else {
      ServantObject _so = _servant_preinvoke("cancelTroubleTicketsByTemplate", class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));
      if (_so == null) {
        cancelTroubleTicketsByTemplate(arg0, arg1); // try again
        return;
      }
      try { 
        Object[] copies = Util.copyObjects(new Object[]{arg0, arg1}, _orb());
        javax.oss.cbe.trouble.TroubleTicketValue copy0 = (javax.oss.cbe.trouble.TroubleTicketValue)copies[0];
        String copy1 = (String)copies[1];
        ((javax.oss.trouble.JVTTroubleTicketSession)_so.servant).cancelTroubleTicketsByTemplate(copy0, copy1);
      } 
      catch (Throwable ex) { 
        Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
        if (exCopy instanceof javax.oss.OssUnsupportedOperationException) {
          throw (javax.oss.OssUnsupportedOperationException)exCopy;
        }
        else  if (exCopy instanceof javax.oss.trouble.CancelException) {
          throw (javax.oss.trouble.CancelException)exCopy;
        }
        else  if (exCopy instanceof javax.ejb.FinderException) {
          throw (javax.ejb.FinderException)exCopy;
        }
        else  if (exCopy instanceof javax.oss.OssIllegalArgumentException) {
          throw (javax.oss.OssIllegalArgumentException)exCopy;
        }
        throw Util.wrapException(exCopy);
      } finally {
        _servant_postinvoke(_so);
      }
    }
  }

  /**
   * Also declares DuplicateKeyException, so both the remote id list and the local instanceof chain
   * test for it.
   */
  public void cancelTroubleTicketsByTemplates(javax.oss.cbe.trouble.TroubleTicketValue[] arg0, String arg1) throws javax.oss.OssUnsupportedOperationException, javax.oss.trouble.CancelException, javax.ejb.DuplicateKeyException, javax.ejb.FinderException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException
  {
    if (!Util.isLocal(this)) {
      try {
        org.omg.CORBA_2_3.portable.InputStream _in = null;
        try {
          org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("cancelTroubleTicketsByTemplates", true);
          _out.write_value(cast_array(arg0), array$Ljavax$oss$cbe$trouble$TroubleTicketValue != null ? array$Ljavax$oss$cbe$trouble$TroubleTicketValue : (array$Ljavax$oss$cbe$trouble$TroubleTicketValue = class$("[Ljavax.oss.cbe.trouble.TroubleTicketValue;")));
          _out.write_value(arg1, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
          _invoke(_out);
        }
        catch (ApplicationException _ex) {
          _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
          String _ex_id = _in.read_string();
          if (_ex_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
            throw (javax.oss.OssUnsupportedOperationException) _in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
          }
          else if (_ex_id.equals("IDL:javax/oss/trouble/CancelEx:1.0")) {
            throw (javax.oss.trouble.CancelException) _in.read_value(class$javax$oss$trouble$CancelException != null ? class$javax$oss$trouble$CancelException : (class$javax$oss$trouble$CancelException = class$("javax.oss.trouble.CancelException")));
          }
          else if (_ex_id.equals("IDL:javax/ejb/DuplicateKeyEx:1.0")) {
            throw (javax.ejb.DuplicateKeyException) _in.read_value(class$javax$ejb$DuplicateKeyException != null ? class$javax$ejb$DuplicateKeyException : (class$javax$ejb$DuplicateKeyException = class$("javax.ejb.DuplicateKeyException")));
          }
          else if (_ex_id.equals("IDL:javax/ejb/FinderEx:1.0")) {
            throw (javax.ejb.FinderException) _in.read_value(class$javax$ejb$FinderException != null ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
          }
          else if (_ex_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
            throw (javax.oss.OssIllegalArgumentException) _in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
          }
          else {
            throw new UnexpectedException(_ex_id);
          }
        }
        catch (RemarshalException _rm) {
          cancelTroubleTicketsByTemplates(arg0, arg1);
        }
        finally {
          _releaseReply(_in);
        }
      }
      catch (SystemException ex) {
        throw Util.mapSystemException(ex);
      }
    }
    else {
      ServantObject _so = _servant_preinvoke("cancelTroubleTicketsByTemplates", class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));
      if (_so == null) {
        cancelTroubleTicketsByTemplates(arg0, arg1); // try again
        return;
      }
      try { 
        Object[] copies = Util.copyObjects(new Object[]{arg0, arg1}, _orb());
        javax.oss.cbe.trouble.TroubleTicketValue[] copy0 = (javax.oss.cbe.trouble.TroubleTicketValue[])copies[0];
        String copy1 = (String)copies[1];
        ((javax.oss.trouble.JVTTroubleTicketSession)_so.servant).cancelTroubleTicketsByTemplates(copy0, copy1);
      } 
      catch (Throwable ex) { 
        Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
        if (exCopy instanceof javax.oss.OssUnsupportedOperationException) {
          throw (javax.oss.OssUnsupportedOperationException)exCopy;
        }
        else  if (exCopy instanceof javax.oss.trouble.CancelException) {
          throw (javax.oss.trouble.CancelException)exCopy;
        }
        else  if (exCopy instanceof javax.ejb.DuplicateKeyException) {
          throw (javax.ejb.DuplicateKeyException)exCopy;
        }
        else  if (exCopy instanceof javax.ejb.FinderException) {
          throw (javax.ejb.FinderException)exCopy;
        }
        else  if (exCopy instanceof javax.oss.OssIllegalArgumentException) {
          throw (javax.oss.OssIllegalArgumentException)exCopy;
        }
        throw Util.wrapException(exCopy);
      } finally {
        _servant_postinvoke(_so);
      }
    }
  }

  /**
   * Java arrays are Serializable, so this cast cannot fail for an array argument. It exists only
   * to choose the write_value overload that takes a Serializable.
   */
  private Serializable cast_array(Object obj)
  {
    return (Serializable)obj;
  }

  /**
   * Loads a class by name for the caches above. A missing class becomes NoClassDefFoundError, an
   * unchecked Error, since the callers declare no ClassNotFoundException.
   */
  static Class class$(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

}
