/*
 * Client-side RMI-IIOP stub for the JVTTroubleTicketSession remote interface; every interface
 * method chooses per call between a GIOP request through the ORB and a direct call on a servant in
 * the same process. On the remote path a method opens a request with _request, writes its
 * arguments in parameter order, calls _invoke and reads any result from the reply. A user
 * exception in the reply is rebuilt from its repository ID, a RemarshalException repeats the call,
 * and the reply is always handed back through _releaseReply. On the local path _servant_preinvoke
 * gives access to the servant, and arguments, results and exceptions are copied through Util so
 * that both sides keep by-value semantics; _servant_postinvoke closes each successful preinvoke.
 * The static Class fields are a cache shared by all methods, filled on first use through class$.
 */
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
import java.rmi.RemoteException;
import javax.ejb.ObjectNotFoundException;
import javax.oss.OssIllegalArgumentException;
import javax.oss.cbe.trouble.TroubleTicketKey;
import javax.oss.trouble.CloseException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;
import javax.ejb.FinderException;
import javax.oss.OssUnsupportedOperationException;
import javax.oss.cbe.trouble.TroubleTicketValue;
import javax.ejb.DuplicateKeyException;
import javax.oss.cbe.trouble.TroubleTicketItemKey;
import javax.oss.cbe.trouble.TroubleTicketItemValue;
import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.oss.EventPropertyDescriptor;
import javax.ejb.Handle;
import javax.oss.cbe.trouble.TroubleTicketItemValueIterator;
import javax.ejb.EJBObject;
import javax.oss.ManagedEntityValue;
import javax.oss.NamedQueryValue;
import javax.oss.cbe.trouble.TroubleTicketKeyResult;
import org.omg.CORBA.portable.ObjectImpl;
import javax.oss.cbe.trouble.TroubleTicketKeyResultIterator;
import javax.oss.cbe.trouble.TroubleTicketItemKeyResult;
import javax.oss.cbe.trouble.TroubleTicketItemKeyResultIterator;

public class _JVTTroubleTicketSession_Stub extends Stub implements JVTTroubleTicketSession {

  /**
   * Repository IDs this stub answers to, with the trouble ticket session interface first and then
   * the interfaces it extends; they are what _ids reports when the reference's type is checked.
   */
  private static final String _type_ids[] = {
    "RMI:javax.oss.trouble.JVTTroubleTicketSession:0000000000000000",
    "RMI:javax.oss.JVTSession:0000000000000000",
    "RMI:javax.ejb.EJBObject:0000000000000000"
  };

  /**
   * Returns the shared static array itself rather than a copy, so every caller sees the same
   * entries in the same order.
   */
  public String[] _ids()
  {
    return _type_ids; 
  }

  /**
   * Cached Class objects for every type this stub marshals or checks. Each starts null and is set
   * by the first method that needs it, through the check-then-assign expression that calls class$;
   * two threads racing there both store the same Class, because repeated Class.forName lookups of
   * one name from this class return one object.
   */
  static java.lang.Class class$javax$ejb$EJBHome;

  /**
   * The interface class passed to every _servant_preinvoke, so the local shortcut is offered only
   * for a servant that implements the session interface.
   */
  static java.lang.Class class$javax$oss$trouble$JVTTroubleTicketSession;

  /**
   * Needed only by remove and the item removal methods, which are the operations that rebuild
   * RemoveException.
   */
  static java.lang.Class class$javax$ejb$RemoveException;

  /**
   * Array classes are cached in their own fields and loaded with descriptor names such as
   * [Ljava.lang.String;, the form Class.forName accepts for array types; they tell write_value and
   * read_value the declared array type.
   */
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

  /**
   * Array class for TroubleTicketValue[], shared by the batch create, cancel, close, get, set and
   * try methods that send or return whole arrays of ticket values.
   */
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

  /**
   * Array class for TroubleTicketItemValue[], used wherever several item values travel in one
   * request or reply.
   */
  static java.lang.Class array$Ljavax$oss$cbe$trouble$TroubleTicketItemValue;

  static java.lang.Class array$Ljavax$oss$cbe$trouble$TroubleTicketItemKey;

  static java.lang.Class array$Ljavax$oss$cbe$trouble$TroubleTicketItemKeyResult;

  static java.lang.Class class$javax$oss$trouble$CancelException;

  /**
   * Needed only by the close operations, the counterpart of the CancelException field above.
   */
  static java.lang.Class class$javax$oss$trouble$CloseException;

// Type-specific CORBA::Object operations

  public void cancelTroubleTicketByKey(javax.oss.cbe.trouble.TroubleTicketKey arg0, String arg1) throws javax.oss.trouble.CancelException, javax.oss.OssIllegalArgumentException, javax.ejb.ObjectNotFoundException, java.rmi.RemoteException
  {
    // Chooses the path for this call: when the delegate reports the object as remote, the key and
    // note go out in a GIOP request; otherwise the servant in this process is called directly.
    if (!Util.isLocal(this)) {
      try {
        // Stays null on success, because a void operation reads nothing from the reply; it is set
        // only when a user exception brings a reply stream, and the finally below releases it in
        // both cases.
        org.omg.CORBA_2_3.portable.InputStream _in = null;
        try {
          // The second argument true asks for a response, so _invoke waits for the outcome and can
          // report the declared user exceptions.
          org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("cancelTroubleTicketByKey", true);
          // The key is written as a value tagged with its declared class, then the note; the
          // server reads them in this same order, so the two writes must not be swapped.
          _out.write_value(arg0, class$javax$oss$cbe$trouble$TroubleTicketKey != null ? class$javax$oss$cbe$trouble$TroubleTicketKey : (class$javax$oss$cbe$trouble$TroubleTicketKey = class$("javax.oss.cbe.trouble.TroubleTicketKey")));
          _out.write_value(arg1, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
          // A normal return means the operation succeeded; a declared exception raised on the
          // server arrives as an ApplicationException instead.
          _invoke(_out);
        }
        catch (ApplicationException _ex) {
          // The exception's stream starts with the repository ID string, followed by the
          // marshalled exception value that read_value rebuilds.
          _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
          String _ex_id = _in.read_string();
          // The IDs follow the Java-to-IDL rule that shortens a trailing Exception to Ex, so this
          // ID stands for CancelException.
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
            // An ID outside the three declared exceptions is reported as
            // java.rmi.UnexpectedException carrying the ID as its message.
            throw new UnexpectedException(_ex_id);
          }
        }
        catch (RemarshalException _rm) {
          // The ORB asked for the request to be sent again, for example after a location forward;
          // the whole call is repeated and this frame then just runs its finally and returns.
          cancelTroubleTicketByKey(arg0, arg1);
        }
        finally {
          // Runs after success, user exception and retry alike, so the reply of this attempt is
          // always given back.
          _releaseReply(_in);
        }
      }
      catch (SystemException ex) {
        // CORBA system exceptions from any step above, such as communication failures, become the
        // RemoteException that the signature declares.
        throw Util.mapSystemException(ex);
      }
    }
    else {
      // Asks the ORB for direct access to the servant, checked against the session interface; a
      // null result means the local shortcut is not available for this call.
      ServantObject _so = _servant_preinvoke("cancelTroubleTicketByKey", class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));
      if (_so == null) {
        // Starting over repeats the isLocal test as well, so the retried call may take the remote
        // path instead.
        cancelTroubleTicketByKey(arg0, arg1); // try again
        return;
      }
      try { 
        // Both arguments are copied in one copyObjects call, which keeps objects shared between
        // them shared in the copies, as marshalling would.
        Object[] copies = Util.copyObjects(new Object[]{arg0, arg1}, _orb());
        javax.oss.cbe.trouble.TroubleTicketKey copy0 = (javax.oss.cbe.trouble.TroubleTicketKey)copies[0];
        String copy1 = (String)copies[1];
        ((javax.oss.trouble.JVTTroubleTicketSession)_so.servant).cancelTroubleTicketByKey(copy0, copy1);
      } 
      catch (Throwable ex) { 
        // The exception the servant threw is copied as well, so the caller never holds the very
        // object the servant created.
        Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
        // Each declared exception is rethrown with its own static type; any other throwable,
        // runtime exceptions and errors included, goes to wrapException below.
        if (exCopy instanceof javax.oss.trouble.CancelException) {
          throw (javax.oss.trouble.CancelException)exCopy;
        }
        else  if (exCopy instanceof javax.oss.OssIllegalArgumentException) {
          throw (javax.oss.OssIllegalArgumentException)exCopy;
        }
        else  if (exCopy instanceof javax.ejb.ObjectNotFoundException) {
          throw (javax.ejb.ObjectNotFoundException)exCopy;
        }
        // wrapException turns the copied throwable into the client-side exception that the RMI
        // rules give it; throwing its result lets the compiler see that the branch ends here.
        throw Util.wrapException(exCopy);
      } finally {
        // Pairs with the successful _servant_preinvoke above; it is not reached when preinvoke
        // returned null, because that branch returns before this try.
        _servant_postinvoke(_so);
      }
    }
  }

  /**
   * Cancels several tickets, given by key, with one shared note. The structure matches the
   * single-key cancel, but the keys travel as one array and the servant may also report
   * OssUnsupportedOperationException and FinderException.
   */
  public void cancelTroubleTicketsByKeys(javax.oss.cbe.trouble.TroubleTicketKey[] arg0, String arg1) throws javax.oss.OssUnsupportedOperationException, javax.oss.trouble.CancelException, javax.ejb.FinderException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException
  {
    // Remote first, local in the else branch; each branch ends the call on its own.
    if (!Util.isLocal(this)) {
      try {
        org.omg.CORBA_2_3.portable.InputStream _in = null;
        try {
          org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("cancelTroubleTicketsByKeys", true);
          // cast_array only selects the write_value overload that takes a Serializable; every Java
          // array implements Serializable, so this cast cannot fail.
          _out.write_value(cast_array(arg0), array$Ljavax$oss$cbe$trouble$TroubleTicketKey != null ? array$Ljavax$oss$cbe$trouble$TroubleTicketKey : (array$Ljavax$oss$cbe$trouble$TroubleTicketKey = class$("[Ljavax.oss.cbe.trouble.TroubleTicketKey;")));
          _out.write_value(arg1, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
          _invoke(_out);
        }
        catch (ApplicationException _ex) {
          _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
          // Each ID matches at most one of the string tests below, so their order does not change
          // which exception is rebuilt.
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
            // Any ID not in the four declared exceptions ends up here.
            throw new UnexpectedException(_ex_id);
          }
        }
        catch (RemarshalException _rm) {
          // Repeats the whole call with the caller's original array and note.
          cancelTroubleTicketsByKeys(arg0, arg1);
        }
        finally {
          _releaseReply(_in);
        }
      }
      catch (SystemException ex) {
        // Converts a CORBA system exception raised while marshalling, sending or reading into a
        // RemoteException.
        throw Util.mapSystemException(ex);
      }
    }
    else {
      // The operation name given to preinvoke is the same string the remote branch sends, so both
      // paths name the operation alike.
      ServantObject _so = _servant_preinvoke("cancelTroubleTicketsByKeys", class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));
      if (_so == null) {
        cancelTroubleTicketsByKeys(arg0, arg1); // try again
        return;
      }
      try { 
        // Copying the array also copies its TroubleTicketKey elements, so the servant works on
        // keys the caller cannot see change.
        Object[] copies = Util.copyObjects(new Object[]{arg0, arg1}, _orb());
        javax.oss.cbe.trouble.TroubleTicketKey[] copy0 = (javax.oss.cbe.trouble.TroubleTicketKey[])copies[0];
        String copy1 = (String)copies[1];
        ((javax.oss.trouble.JVTTroubleTicketSession)_so.servant).cancelTroubleTicketsByKeys(copy0, copy1);
      } 
      catch (Throwable ex) { 
        Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
        // The copied exception is tested against the four declared types in the order the
        // signature lists them, and the first match is thrown.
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
        // Undeclared throwables from the servant are wrapped rather than passed through.
        throw Util.wrapException(exCopy);
      } finally {
        // Releases the servant obtained by preinvoke once the call has returned or thrown.
        _servant_postinvoke(_so);
      }
    }
  }

  /**
   * Cancels every ticket that matches one TroubleTicketValue template, with a note. The template
   * goes out as a single value rather than an array, and the declared exceptions are the same as
   * for the keyed batch cancel.
   */
  public void cancelTroubleTicketsByTemplate(javax.oss.cbe.trouble.TroubleTicketValue arg0, String arg1) throws javax.oss.OssUnsupportedOperationException, javax.oss.trouble.CancelException, javax.ejb.FinderException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException
  {
    // Same two-path split as the other cancel operations.
    if (!Util.isLocal(this)) {
      try {
        org.omg.CORBA_2_3.portable.InputStream _in = null;
        try {
          org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("cancelTroubleTicketsByTemplate", true);
          // The template is written as one value tagged TroubleTicketValue, followed by the note.
          _out.write_value(arg0, class$javax$oss$cbe$trouble$TroubleTicketValue != null ? class$javax$oss$cbe$trouble$TroubleTicketValue : (class$javax$oss$cbe$trouble$TroubleTicketValue = class$("javax.oss.cbe.trouble.TroubleTicketValue")));
          _out.write_value(arg1, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
          _invoke(_out);
        }
        catch (ApplicationException _ex) {
          _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
          // Reads the ID first; the exception value follows it in the same stream.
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
            // Reached only for an ID none of the four tests matched, since each matching branch
            // throws.
            throw new UnexpectedException(_ex_id);
          }
        }
        catch (RemarshalException _rm) {
          // The retry result is void, so after it returns this frame falls through to the finally
          // and ends.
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
      // Local dispatch needs the same operation name and interface class as every other preinvoke
      // in this stub.
      ServantObject _so = _servant_preinvoke("cancelTroubleTicketsByTemplate", class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));
      if (_so == null) {
        cancelTroubleTicketsByTemplate(arg0, arg1); // try again
        return;
      }
      try { 
        // Template and note are copied together; the note comes back in the second slot of the
        // returned array and is cast back to String.
        Object[] copies = Util.copyObjects(new Object[]{arg0, arg1}, _orb());
        javax.oss.cbe.trouble.TroubleTicketValue copy0 = (javax.oss.cbe.trouble.TroubleTicketValue)copies[0];
        String copy1 = (String)copies[1];
        ((javax.oss.trouble.JVTTroubleTicketSession)_so.servant).cancelTroubleTicketsByTemplate(copy0, copy1);
      } 
      catch (Throwable ex) { 
        // Copies the servant's exception before testing its type.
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
        // Everything not declared is wrapped into the RMI client-side form.
        throw Util.wrapException(exCopy);
      } finally {
        // Always pairs with the successful preinvoke, also when the servant threw.
        _servant_postinvoke(_so);
      }
    }
  }

  /**
   * Batch form of the template cancel: an array of templates and one note. It is the only cancel
   * operation that also maps DuplicateKeyException, on the remote and the local path alike.
   */
  public void cancelTroubleTicketsByTemplates(javax.oss.cbe.trouble.TroubleTicketValue[] arg0, String arg1) throws javax.oss.OssUnsupportedOperationException, javax.oss.trouble.CancelException, javax.ejb.DuplicateKeyException, javax.ejb.FinderException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException
  {
    if (!Util.isLocal(this)) {
      try {
        org.omg.CORBA_2_3.portable.InputStream _in = null;
        try {
          org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("cancelTroubleTicketsByTemplates", true);
          // The template array is written as TroubleTicketValue[] through the Serializable
          // overload picked by cast_array.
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
          // Starts the whole call over with the same template array and note.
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
      // A null result sends the call back through isLocal and possibly over the remote path.
      ServantObject _so = _servant_preinvoke("cancelTroubleTicketsByTemplates", class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));
      if (_so == null) {
        cancelTroubleTicketsByTemplates(arg0, arg1); // try again
        return;
      }
      try { 
        // One copyObjects call copies the template array with all its elements and the note.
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
        // Throwables outside the five declared types are wrapped.
        throw Util.wrapException(exCopy);
      } finally {
        // Ends the servant call opened by preinvoke.
        _servant_postinvoke(_so);
      }
    }
  }

  /**
   * Casts an argument to Serializable so that write_value(Serializable, Class) is chosen. It is
   * applied to arrays, which every Java array type satisfies, and a null argument passes through
   * the cast unchanged.
   */
  private Serializable cast_array(Object obj)
  {
    return (Serializable)obj;
  }

  /**
   * Loads a class by name for the static cache fields, using descriptor names such as
   * [Ljava.lang.String; for arrays. A missing class becomes a NoClassDefFoundError carrying the
   * lookup's message, an unchecked error, so callers need no throws clause for it.
   */
  static Class class$(String name) {
    try {
      // Class.forName with one argument uses the class loader that defined this stub, so the
      // cached classes are those visible to the stub.
      return Class.forName(name);
    } catch (ClassNotFoundException ex) {
      // Reports a missing class as an error instead of a checked exception.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

    /**
     * Closes one ticket by key with a note. The branches come in the opposite order from the
     * cancel methods, local first, but do the same work: preinvoke and copying on the local side,
     * request, invoke and exception mapping on the remote side.
     */
    public void closeTroubleTicketByKey(TroubleTicketKey troubletKey, String note)
            throws OssIllegalArgumentException, CloseException, ObjectNotFoundException, RemoteException {
        // Local test first here; the remote request is in the else branch further down.
        if (Util.isLocal((Stub) this)) {
            ServantObject so = _servant_preinvoke("closeTroubleTicketByKey",
                    class$javax$oss$trouble$JVTTroubleTicketSession != null
                            ? class$javax$oss$trouble$JVTTroubleTicketSession
                            : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));
            // No servant access: the method calls itself again, which repeats the isLocal test.
            if (so == null) {
                closeTroubleTicketByKey(troubletKey, note);
            } else {
                try {
                    // Key and note are copied together and then unpacked by position, index 0 the
                    // key and index 1 the note.
                    Object _obj[] = Util.copyObjects(((Object[]) new Object[]{troubletKey, note}), _orb());
                    TroubleTicketKey troubletKey0 = (TroubleTicketKey) _obj[0];
                    java.lang.String note0 = (java.lang.String) _obj[1];
                    ((javax.oss.trouble.JVTTroubleTicketSession) so.servant).closeTroubleTicketByKey(troubletKey0, note0);
                } catch (Throwable ex) {
                    // Copies the exception, then tests the copy against the three declared types.
                    Throwable ex0 = (Throwable) Util.copyObject(ex, _orb());
                    // The tests are separate ifs rather than an else chain; each throws on a
                    // match, so the result is the same.
                    if (ex0 instanceof javax.oss.OssIllegalArgumentException)
                        throw (javax.oss.OssIllegalArgumentException) ex0;
                    if (ex0 instanceof javax.oss.trouble.CloseException)
                        throw (javax.oss.trouble.CloseException) ex0;
                    if (ex0 instanceof javax.ejb.ObjectNotFoundException)
                        throw (javax.ejb.ObjectNotFoundException) ex0;
                    // An exception of none of the three declared types is wrapped.
                    throw Util.wrapException(ex0);
                } finally {
                    // Ends the servant call in every outcome of the inner try.
                    _servant_postinvoke(so);
                }
            }
        } else {
            // Remote path: marshal key and note, then map any user exception from the reply.
            try {
                InputStream _in = null;
                try {
                    // The request expects a response, so failures on the server can be reported
                    // back.
                    OutputStream _out = (OutputStream) _request("closeTroubleTicketByKey", true);
                    _out.write_value(troubletKey, class$javax$oss$cbe$trouble$TroubleTicketKey != null
                            ? class$javax$oss$cbe$trouble$TroubleTicketKey
                            : (class$javax$oss$cbe$trouble$TroubleTicketKey = class$("javax.oss.cbe.trouble.TroubleTicketKey")));
                    // The note goes out after the key, matching the parameter order the server
                    // reads.
                    _out.write_value(note, class$java$lang$String != null ? class$java$lang$String
                            : (class$java$lang$String = class$("java.lang.String")));
                    // Nothing is read from the reply of a successful close.
                    _invoke(_out);
                } catch (ApplicationException _ex) {
                    _in = (InputStream) _ex.getInputStream();
                    // The repository ID comes first in the exception stream.
                    String _id = _in.read_string();
                    if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (javax.oss.OssIllegalArgumentException) _in.read_value(class$javax$oss$OssIllegalArgumentException
                                != null ? class$javax$oss$OssIllegalArgumentException
                                : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    if (_id.equals("IDL:javax/oss/trouble/CloseEx:1.0"))
                        throw (javax.oss.trouble.CloseException) _in.read_value(class$javax$oss$trouble$CloseException != null
                                ? class$javax$oss$trouble$CloseException
                                : (class$javax$oss$trouble$CloseException = class$("javax.oss.trouble.CloseException")));
                    if (_id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0"))
                        throw (javax.ejb.ObjectNotFoundException) _in.read_value(class$javax$ejb$ObjectNotFoundException
                                != null ? class$javax$ejb$ObjectNotFoundException
                                : (class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException")));
                    // Reached only when none of the three IDs matched, because each matching test
                    // throws.
                    throw new UnexpectedException(_id);
                } catch (RemarshalException _rm) {
                    // Repeats the call on a remarshal request; the frame then ends after its
                    // finally.
                    closeTroubleTicketByKey(troubletKey, note);
                } finally {
                    // Gives back the reply, which is still null unless a user exception was read.
                    _releaseReply(_in);
                }
            } catch (SystemException _sysEx) {
                // Maps CORBA system exceptions to RemoteException.
                throw Util.mapSystemException(_sysEx);
            }
        }
    }

    /**
     * Closes the tickets for an array of keys with one note. It adds
     * OssUnsupportedOperationException and FinderException to what the single-key close can
     * report.
     */
    public void closeTroubleTicketsByKeys(TroubleTicketKey[] troubletKeys, String note)
            throws OssUnsupportedOperationException, FinderException, OssIllegalArgumentException, CloseException,
            RemoteException {
        // Local path first, as in the other close operations.
        if (Util.isLocal((Stub) this)) {
            ServantObject so = _servant_preinvoke("closeTroubleTicketsByKeys",
                    class$javax$oss$trouble$JVTTroubleTicketSession != null
                            ? class$javax$oss$trouble$JVTTroubleTicketSession
                            : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));
            // Falls back to calling the method again when preinvoke gives no servant.
            if (so == null) {
                closeTroubleTicketsByKeys(troubletKeys, note);
            } else {
                try {
                    // Copies the key array and the note in one call so their copies are made
                    // together.
                    Object _obj[] = Util.copyObjects(((Object[]) new Object[]{troubletKeys, note}), _orb());
                    TroubleTicketKey troubletKeys0[] = (TroubleTicketKey[]) _obj[0];
                    java.lang.String note0 = (java.lang.String) _obj[1];
                    ((javax.oss.trouble.JVTTroubleTicketSession) so.servant).closeTroubleTicketsByKeys(troubletKeys0,
                            note0);
                } catch (Throwable ex) {
                    Throwable ex0 = (Throwable) Util.copyObject(ex, _orb());
                    // Exception tests follow the signature's order, and the first match is thrown.
                    if (ex0 instanceof javax.oss.OssUnsupportedOperationException)
                        throw (javax.oss.OssUnsupportedOperationException) ex0;
                    if (ex0 instanceof javax.ejb.FinderException)
                        throw (javax.ejb.FinderException) ex0;
                    if (ex0 instanceof javax.oss.OssIllegalArgumentException)
                        throw (javax.oss.OssIllegalArgumentException) ex0;
                    if (ex0 instanceof javax.oss.trouble.CloseException)
                        throw (javax.oss.trouble.CloseException) ex0;
                    // Undeclared throwables are wrapped.
                    throw Util.wrapException(ex0);
                } finally {
                    // Always ends the servant call.
                    _servant_postinvoke(so);
                }
            }
        } else {
            try {
                InputStream _in = null;
                try {
                    OutputStream _out = (OutputStream) _request("closeTroubleTicketsByKeys", true);
                    // The keys are written as a TroubleTicketKey[] value; the note follows as a
                    // String.
                    _out.write_value(cast_array(troubletKeys), array$Ljavax$oss$cbe$trouble$TroubleTicketKey != null
                            ? array$Ljavax$oss$cbe$trouble$TroubleTicketKey
                            : (array$Ljavax$oss$cbe$trouble$TroubleTicketKey = class$("[Ljavax.oss.cbe.trouble.TroubleTicketKey;")));
                    _out.write_value(note, class$java$lang$String != null ? class$java$lang$String
                            : (class$java$lang$String = class$("java.lang.String")));
                    _invoke(_out);
                } catch (ApplicationException _ex) {
                    _in = (InputStream) _ex.getInputStream();
                    // Reads the ID that names the exception in the reply.
                    String _id = _in.read_string();
                    if (_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                        throw (javax.oss.OssUnsupportedOperationException) _in.read_value(class$javax$oss$OssUnsupportedOperationException
                                != null ? class$javax$oss$OssUnsupportedOperationException
                                : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                    if (_id.equals("IDL:javax/ejb/FinderEx:1.0"))
                        throw (javax.ejb.FinderException) _in.read_value(class$javax$ejb$FinderException != null
                                ? class$javax$ejb$FinderException
                                : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
                    if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (javax.oss.OssIllegalArgumentException) _in.read_value(class$javax$oss$OssIllegalArgumentException
                                != null ? class$javax$oss$OssIllegalArgumentException
                                : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    if (_id.equals("IDL:javax/oss/trouble/CloseEx:1.0"))
                        throw (javax.oss.trouble.CloseException) _in.read_value(class$javax$oss$trouble$CloseException != null
                                ? class$javax$oss$trouble$CloseException
                                : (class$javax$oss$trouble$CloseException = class$("javax.oss.trouble.CloseException")));
                    // Any other ID is unexpected for this operation.
                    throw new UnexpectedException(_id);
                } catch (RemarshalException _rm) {
                    // Remarshal requests restart the call with the same arguments.
                    closeTroubleTicketsByKeys(troubletKeys, note);
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException _sysEx) {
                // System exceptions become RemoteException.
                throw Util.mapSystemException(_sysEx);
            }
        }
    }

    /**
     * Closes all tickets that match one template, with a note; same structure and exception list
     * as the keyed batch close, with a single TroubleTicketValue in place of the key array.
     */
    public void closeTroubleTicketsByTemplate(TroubleTicketValue troubleTicketTemplate, String note)
            throws OssUnsupportedOperationException, FinderException, OssIllegalArgumentException, CloseException,
            RemoteException {
        // Local path first.
        if (Util.isLocal((Stub) this)) {
            ServantObject so = _servant_preinvoke("closeTroubleTicketsByTemplate",
                    class$javax$oss$trouble$JVTTroubleTicketSession != null
                            ? class$javax$oss$trouble$JVTTroubleTicketSession
                            : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));
            // Without servant access the call starts over.
            if (so == null) {
                closeTroubleTicketsByTemplate(troubleTicketTemplate, note);
            } else {
                try {
                    // The template and note are copied together before the servant sees them.
                    Object _obj[] = Util
                            .copyObjects(((Object[]) new Object[]{troubleTicketTemplate, note}), _orb());
                    TroubleTicketValue troubleTicketTemplate0 = (TroubleTicketValue) _obj[0];
                    java.lang.String note0 = (java.lang.String) _obj[1];
                    ((javax.oss.trouble.JVTTroubleTicketSession) so.servant)
                            .closeTroubleTicketsByTemplate(troubleTicketTemplate0, note0);
                } catch (Throwable ex) {
                    // The copy of the servant's exception is what gets tested and thrown.
                    Throwable ex0 = (Throwable) Util.copyObject(ex, _orb());
                    if (ex0 instanceof javax.oss.OssUnsupportedOperationException)
                        throw (javax.oss.OssUnsupportedOperationException) ex0;
                    if (ex0 instanceof javax.ejb.FinderException)
                        throw (javax.ejb.FinderException) ex0;
                    if (ex0 instanceof javax.oss.OssIllegalArgumentException)
                        throw (javax.oss.OssIllegalArgumentException) ex0;
                    if (ex0 instanceof javax.oss.trouble.CloseException)
                        throw (javax.oss.trouble.CloseException) ex0;
                    // Wraps any undeclared throwable.
                    throw Util.wrapException(ex0);
                } finally {
                    // Releases the servant access.
                    _servant_postinvoke(so);
                }
            }
        } else {
            try {
                InputStream _in = null;
                try {
                    OutputStream _out = (OutputStream) _request("closeTroubleTicketsByTemplate", true);
                    // Writes the template as one TroubleTicketValue, then the note.
                    _out.write_value(troubleTicketTemplate, class$javax$oss$cbe$trouble$TroubleTicketValue != null
                            ? class$javax$oss$cbe$trouble$TroubleTicketValue
                            : (class$javax$oss$cbe$trouble$TroubleTicketValue = class$("javax.oss.cbe.trouble.TroubleTicketValue")));
                    _out.write_value(note, class$java$lang$String != null ? class$java$lang$String
                            : (class$java$lang$String = class$("java.lang.String")));
                    _invoke(_out);
                } catch (ApplicationException _ex) {
                    _in = (InputStream) _ex.getInputStream();
                    // The exception stream begins with the repository ID.
                    String _id = _in.read_string();
                    if (_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                        throw (javax.oss.OssUnsupportedOperationException) _in.read_value(class$javax$oss$OssUnsupportedOperationException
                                != null ? class$javax$oss$OssUnsupportedOperationException
                                : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                    if (_id.equals("IDL:javax/ejb/FinderEx:1.0"))
                        throw (javax.ejb.FinderException) _in.read_value(class$javax$ejb$FinderException != null
                                ? class$javax$ejb$FinderException
                                : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
                    if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (javax.oss.OssIllegalArgumentException) _in.read_value(class$javax$oss$OssIllegalArgumentException
                                != null ? class$javax$oss$OssIllegalArgumentException
                                : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    if (_id.equals("IDL:javax/oss/trouble/CloseEx:1.0"))
                        throw (javax.oss.trouble.CloseException) _in.read_value(class$javax$oss$trouble$CloseException != null
                                ? class$javax$oss$trouble$CloseException
                                : (class$javax$oss$trouble$CloseException = class$("javax.oss.trouble.CloseException")));
                    // Unknown IDs end as UnexpectedException.
                    throw new UnexpectedException(_id);
                } catch (RemarshalException _rm) {
                    // Retries the whole call after a remarshal request.
                    closeTroubleTicketsByTemplate(troubleTicketTemplate, note);
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException _sysEx) {
                throw Util.mapSystemException(_sysEx);
            }
        }
    }

    /**
     * Batch template close: several templates and one note. Like the batch template cancel, it is
     * the close variant that also maps DuplicateKeyException.
     */
    public void closeTroubleTicketsByTemplates(TroubleTicketValue troubleTicketTemplates[], String note)
            throws OssUnsupportedOperationException, DuplicateKeyException, FinderException,
            OssIllegalArgumentException, CloseException, RemoteException {
        // Local path first.
        if (Util.isLocal((Stub) this)) {
            ServantObject so = _servant_preinvoke("closeTroubleTicketsByTemplates",
                    class$javax$oss$trouble$JVTTroubleTicketSession != null
                            ? class$javax$oss$trouble$JVTTroubleTicketSession
                            : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));
            // Null servant access sends the call back through the local test.
            if (so == null) {
                closeTroubleTicketsByTemplates(troubleTicketTemplates, note);
            } else {
                try {
                    // The template array and the note are copied in one call.
                    Object _obj[] = Util.copyObjects(((Object[]) new Object[]{troubleTicketTemplates, note}),
                            _orb());
                    TroubleTicketValue troubleTicketTemplates0[] = (TroubleTicketValue[]) _obj[0];
                    java.lang.String note0 = (java.lang.String) _obj[1];
                    ((javax.oss.trouble.JVTTroubleTicketSession) so.servant)
                            .closeTroubleTicketsByTemplates(troubleTicketTemplates0, note0);
                } catch (Throwable ex) {
                    Throwable ex0 = (Throwable) Util.copyObject(ex, _orb());
                    if (ex0 instanceof javax.oss.OssUnsupportedOperationException)
                        throw (javax.oss.OssUnsupportedOperationException) ex0;
                    // DuplicateKeyException is tested before FinderException; neither is a
                    // subclass of the other, so only one of the two can match.
                    if (ex0 instanceof javax.ejb.DuplicateKeyException)
                        throw (javax.ejb.DuplicateKeyException) ex0;
                    if (ex0 instanceof javax.ejb.FinderException)
                        throw (javax.ejb.FinderException) ex0;
                    if (ex0 instanceof javax.oss.OssIllegalArgumentException)
                        throw (javax.oss.OssIllegalArgumentException) ex0;
                    if (ex0 instanceof javax.oss.trouble.CloseException)
                        throw (javax.oss.trouble.CloseException) ex0;
                    // Other throwables are wrapped.
                    throw Util.wrapException(ex0);
                } finally {
                    // Always ends the servant call.
                    _servant_postinvoke(so);
                }
            }
        } else {
            try {
                InputStream _in = null;
                try {
                    OutputStream _out = (OutputStream) _request("closeTroubleTicketsByTemplates", true);
                    // The templates are written as a TroubleTicketValue[] value.
                    _out.write_value(cast_array(troubleTicketTemplates), array$Ljavax$oss$cbe$trouble$TroubleTicketValue != null
                            ? array$Ljavax$oss$cbe$trouble$TroubleTicketValue
                            : (array$Ljavax$oss$cbe$trouble$TroubleTicketValue = class$("[Ljavax.oss.cbe.trouble.TroubleTicketValue;")));
                    _out.write_value(note, class$java$lang$String != null ? class$java$lang$String
                            : (class$java$lang$String = class$("java.lang.String")));
                    _invoke(_out);
                } catch (ApplicationException _ex) {
                    _in = (InputStream) _ex.getInputStream();
                    String _id = _in.read_string();
                    if (_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                        throw (javax.oss.OssUnsupportedOperationException) _in.read_value(class$javax$oss$OssUnsupportedOperationException
                                != null ? class$javax$oss$OssUnsupportedOperationException
                                : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                    // DuplicateKeyEx is rebuilt as DuplicateKeyException, keeping the exact type
                    // the server sent.
                    if (_id.equals("IDL:javax/ejb/DuplicateKeyEx:1.0"))
                        throw (javax.ejb.DuplicateKeyException) _in.read_value(class$javax$ejb$DuplicateKeyException != null
                                ? class$javax$ejb$DuplicateKeyException
                                : (class$javax$ejb$DuplicateKeyException = class$("javax.ejb.DuplicateKeyException")));
                    if (_id.equals("IDL:javax/ejb/FinderEx:1.0"))
                        throw (javax.ejb.FinderException) _in.read_value(class$javax$ejb$FinderException != null
                                ? class$javax$ejb$FinderException
                                : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
                    if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (javax.oss.OssIllegalArgumentException) _in.read_value(class$javax$oss$OssIllegalArgumentException
                                != null ? class$javax$oss$OssIllegalArgumentException
                                : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    if (_id.equals("IDL:javax/oss/trouble/CloseEx:1.0"))
                        throw (javax.oss.trouble.CloseException) _in.read_value(class$javax$oss$trouble$CloseException != null
                                ? class$javax$oss$trouble$CloseException
                                : (class$javax$oss$trouble$CloseException = class$("javax.oss.trouble.CloseException")));
                    // An ID none of the five tests matched.
                    throw new UnexpectedException(_id);
                } catch (RemarshalException _rm) {
                    // The call is repeated after a remarshal request.
                    closeTroubleTicketsByTemplates(troubleTicketTemplates, note);
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException _sysEx) {
                // System exceptions become RemoteException.
                throw Util.mapSystemException(_sysEx);
            }
        }
    }

		/**
		 Method : public javax.oss.cbe.trouble.TroubleTicketKey createTroubleTicketByValue (javax.oss.cbe.trouble.TroubleTicketValue troubleTicketValue)throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.DuplicateKeyException, javax.ejb.CreateException
		*/
		public TroubleTicketKey createTroubleTicketByValue(TroubleTicketValue troubleTicketValue)throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.DuplicateKeyException, javax.ejb.CreateException {
			// Creates a ticket from a value object and returns its key. Unlike the void
			// operations, the reply stream is kept in _in, and the key is read from it before the
			// finally releases it.
			if (!Util.isLocal(this)) {
				try {
                	// Set either to the reply of a successful call or to the exception stream;
                	// null only if _invoke failed without a user exception.
                	InputStream	_in = null;
					try {
						// The request is cast to the CORBA 2.3 OutputStream, which provides
						// write_value for value types.
						OutputStream	_out = (OutputStream) this._request("createTroubleTicketByValue", true);
						_out.write_value(troubleTicketValue, (class$javax$oss$cbe$trouble$TroubleTicketValue != null) ? class$javax$oss$cbe$trouble$TroubleTicketValue : (class$javax$oss$cbe$trouble$TroubleTicketValue = class$("javax.oss.cbe.trouble.TroubleTicketValue")));
						// _invoke returns the reply stream; holding it in _in lets the finally
						// release it after the key has been read.
						_in = (InputStream) this._invoke(_out);
						// The key is read as a value of the declared TroubleTicketKey type.
						return (TroubleTicketKey)_in.read_value((class$javax$oss$cbe$trouble$TroubleTicketKey != null) ? class$javax$oss$cbe$trouble$TroubleTicketKey : (class$javax$oss$cbe$trouble$TroubleTicketKey = class$("javax.oss.cbe.trouble.TroubleTicketKey")));
					} catch(ApplicationException _exception) {
						_in = (InputStream) _exception.getInputStream();
						// Reads the ID that says which exception the server raised.
						String _exception_id = _in.read_string();
						if(_exception_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
							throw (javax.oss.OssIllegalArgumentException) _in.read_value((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
						// DuplicateKeyEx and CreateEx are separate IDs, so a duplicate key arrives
						// as DuplicateKeyException even though that class extends CreateException.
						if(_exception_id.equals("IDL:javax/ejb/DuplicateKeyEx:1.0"))
							throw (javax.ejb.DuplicateKeyException) _in.read_value((class$javax$ejb$DuplicateKeyException != null) ? class$javax$ejb$DuplicateKeyException : (class$javax$ejb$DuplicateKeyException = class$("javax.ejb.DuplicateKeyException")));
						if(_exception_id.equals("IDL:javax/ejb/CreateEx:1.0"))
							throw (javax.ejb.CreateException) _in.read_value((class$javax$ejb$CreateException != null) ? class$javax$ejb$CreateException : (class$javax$ejb$CreateException = class$("javax.ejb.CreateException")));
						// Any ID outside the three declared exceptions.
						throw new java.rmi.UnexpectedException(_exception_id);
					} catch(RemarshalException _retry) {
						// The retry's key is returned directly; the finally still releases this
						// attempt's stream.
						return this.createTroubleTicketByValue(troubleTicketValue);
					} finally{
						this._releaseReply(_in);
					}
				} catch(SystemException ex) {
					// System exceptions from the remote path become RemoteException.
					throw Util.mapSystemException(ex);
				}}		else {
				// Local path: preinvoke with the operation name and the session interface.
				ServantObject _so = this._servant_preinvoke("createTroubleTicketByValue", (class$javax$oss$trouble$JVTTroubleTicketSession != null) ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));
				// Without servant access the method calls itself again and returns that result.
				if(_so == null)
					return this.createTroubleTicketByValue(troubleTicketValue);
				try {
					// With a single argument, copyObject is used instead of copyObjects.
					TroubleTicketValue troubleTicketValue_copy = (TroubleTicketValue) Util.copyObject(troubleTicketValue, this._orb());
					// The key the servant returns is copied too before it reaches the caller, so
					// neither side shares the object with the other.
					return (TroubleTicketKey) Util.copyObject(((JVTTroubleTicketSession)_so.servant).createTroubleTicketByValue(troubleTicketValue_copy), this._orb());
				} catch (Throwable _ex1) {
					// The inner try rethrows declared exceptions or a wrapped one, and the catch
					// around it hands each to rethrow$ so no further throws clause is needed.
					try {
						Throwable ex = (Throwable) Util.copyObject(_ex1, this._orb());
						// Declared types are thrown as they are; the outer catch passes them on
						// unchanged.
						if(ex instanceof javax.oss.OssIllegalArgumentException)
							throw (javax.oss.OssIllegalArgumentException) ex;
						// A DuplicateKeyException is also a CreateException, so this test must
						// come before the CreateException one to throw it with its narrower static
						// type.
						if(ex instanceof javax.ejb.DuplicateKeyException)
							throw (javax.ejb.DuplicateKeyException) ex;
						if(ex instanceof javax.ejb.CreateException)
							throw (javax.ejb.CreateException) ex;
						// Undeclared throwables are wrapped and then also go through the outer
						// catch.
						throw Util.wrapException(ex);
					} catch (Throwable _ex2) {
						// Throws the same object it caught, whether a declared exception or the
						// wrapped one.
						throw rethrow$(_ex2);
					}
				} finally {
				// Ends the servant call after the result or exception has been copied.
				this._servant_postinvoke(_so);
				}
			}
		}

		/**
		 Method : public javax.oss.cbe.trouble.TroubleTicketItemKey createTroubleTicketItemByValue (javax.oss.cbe.trouble.TroubleTicketItemValue troubleTicketItemValue)throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.DuplicateKeyException, javax.ejb.CreateException
		*/
		public TroubleTicketItemKey createTroubleTicketItemByValue(TroubleTicketItemValue troubleTicketItemValue)throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.DuplicateKeyException, javax.ejb.CreateException {
			// Creates one item of a trouble ticket from an item value and returns the new item's
			// key; same steps as the ticket create, with item types throughout.
			if (!Util.isLocal(this)) {
				try {
                	// Holds the reply or exception stream for the finally to release.
                	InputStream	_in = null;
					try {
						// Opens a request that expects a response.
						OutputStream	_out = (OutputStream) this._request("createTroubleTicketItemByValue", true);
						// The item value is written as a TroubleTicketItemValue value type.
						_out.write_value(troubleTicketItemValue, (class$javax$oss$cbe$trouble$TroubleTicketItemValue != null) ? class$javax$oss$cbe$trouble$TroubleTicketItemValue : (class$javax$oss$cbe$trouble$TroubleTicketItemValue = class$("javax.oss.cbe.trouble.TroubleTicketItemValue")));
						// Keeps the reply stream so the finally can release it once the key is
						// read.
						_in = (InputStream) this._invoke(_out);
						// Reads the TroubleTicketItemKey result.
						return (TroubleTicketItemKey)_in.read_value((class$javax$oss$cbe$trouble$TroubleTicketItemKey != null) ? class$javax$oss$cbe$trouble$TroubleTicketItemKey : (class$javax$oss$cbe$trouble$TroubleTicketItemKey = class$("javax.oss.cbe.trouble.TroubleTicketItemKey")));
					} catch(ApplicationException _exception) {
						_in = (InputStream) _exception.getInputStream();
						// The ID comes first in the exception stream.
						String _exception_id = _in.read_string();
						if(_exception_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
							throw (javax.oss.OssIllegalArgumentException) _in.read_value((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
						// DuplicateKeyEx is matched by its own ID, before the more general
						// CreateEx.
						if(_exception_id.equals("IDL:javax/ejb/DuplicateKeyEx:1.0"))
							throw (javax.ejb.DuplicateKeyException) _in.read_value((class$javax$ejb$DuplicateKeyException != null) ? class$javax$ejb$DuplicateKeyException : (class$javax$ejb$DuplicateKeyException = class$("javax.ejb.DuplicateKeyException")));
						if(_exception_id.equals("IDL:javax/ejb/CreateEx:1.0"))
							throw (javax.ejb.CreateException) _in.read_value((class$javax$ejb$CreateException != null) ? class$javax$ejb$CreateException : (class$javax$ejb$CreateException = class$("javax.ejb.CreateException")));
						// An ID none of the three tests matched.
						throw new java.rmi.UnexpectedException(_exception_id);
					} catch(RemarshalException _retry) {
						// Returns the result of the repeated call.
						return this.createTroubleTicketItemByValue(troubleTicketItemValue);
					} finally{
						this._releaseReply(_in);
					}
				} catch(SystemException ex) {
					// Maps system exceptions to RemoteException.
					throw Util.mapSystemException(ex);
				}}		else {
				// Local path: get the servant for this operation.
				ServantObject _so = this._servant_preinvoke("createTroubleTicketItemByValue", (class$javax$oss$trouble$JVTTroubleTicketSession != null) ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));
				// No servant access: call again and return that result.
				if(_so == null)
					return this.createTroubleTicketItemByValue(troubleTicketItemValue);
				try {
					// Copies the single item value argument.
					TroubleTicketItemValue troubleTicketItemValue_copy = (TroubleTicketItemValue) Util.copyObject(troubleTicketItemValue, this._orb());
					// Copies the returned key before handing it back.
					return (TroubleTicketItemKey) Util.copyObject(((JVTTroubleTicketSession)_so.servant).createTroubleTicketItemByValue(troubleTicketItemValue_copy), this._orb());
				} catch (Throwable _ex1) {
					try {
						// Copies the servant's exception before testing its type.
						Throwable ex = (Throwable) Util.copyObject(_ex1, this._orb());
						if(ex instanceof javax.oss.OssIllegalArgumentException)
							throw (javax.oss.OssIllegalArgumentException) ex;
						// Tested before CreateException, which it extends, so it keeps its
						// narrower type.
						if(ex instanceof javax.ejb.DuplicateKeyException)
							throw (javax.ejb.DuplicateKeyException) ex;
						if(ex instanceof javax.ejb.CreateException)
							throw (javax.ejb.CreateException) ex;
						throw Util.wrapException(ex);
					} catch (Throwable _ex2) {
						// Passes the caught object on unchanged.
						throw rethrow$(_ex2);
					}
				} finally {
				// Always ends the servant call.
				this._servant_postinvoke(_so);
				}
			}
		}

    // IDL: javax.oss.trouble.JVTTroubleTicketSession

    public TroubleTicketItemKey[] createTroubleTicketItemsByValues(TroubleTicketItemValue[] value)throws OssUnsupportedOperationException,OssIllegalArgumentException,java.rmi.RemoteException,DuplicateKeyException,CreateException{

        // A co-located servant is called directly with copied arguments; otherwise the call goes over the ORB
        if (javax.rmi.CORBA.Util.isLocal(this)) {
            // The interface class here comes from a class literal rather than the cached field;
            // both give the same Class object.
            ServantObject so = _servant_preinvoke( "createTroubleTicketItemsByValues", JVTTroubleTicketSession.class );
            // No servant access: call again and return that result.
            if( so == null )
               return createTroubleTicketItemsByValues( value);
            try {
                // Copies the whole value array, elements included, before the servant sees it.
                TroubleTicketItemValue[] copyOfvalue = (TroubleTicketItemValue[]) javax.rmi.CORBA.Util.copyObject( value, _orb() );
                // The servant's key array is copied before return, so the array the caller gets is
                // not the one the servant holds.
                TroubleTicketItemKey[] $result = (TroubleTicketItemKey[]) javax.rmi.CORBA.Util.copyObject( ((JVTTroubleTicketSession)so.servant).createTroubleTicketItemsByValues( copyOfvalue ), _orb() );
                return $result;
            } catch( Throwable ex ) {
                // The caught reference is replaced by its copy, and the tests below run on that
                // copy.
                ex = (Throwable)javax.rmi.CORBA.Util.copyObject( ex, _orb() );
                // DuplicateKeyException is tested before CreateException; since it extends
                // CreateException, either branch would throw the same object, and the earlier test
                // only gives it the narrower static type.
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
                // Ends the servant call in every outcome.
                _servant_postinvoke( so );
            }

        } else {
            try {
                // Stream of the reply or of a user exception; null until one of them is received.
                InputStream $in = null;
                try {
                    // Opens a request that expects a response.
                    OutputStream $out = (OutputStream) _request( "createTroubleTicketItemsByValues", true );
                    // The value array is written as TroubleTicketItemValue[] through the
                    // Serializable overload.
                    $out.write_value( cast_array( value ), array$Ljavax$oss$cbe$trouble$TroubleTicketItemValue != null ? array$Ljavax$oss$cbe$trouble$TroubleTicketItemValue : ( array$Ljavax$oss$cbe$trouble$TroubleTicketItemValue = class$( "[Ljavax.oss.cbe.trouble.TroubleTicketItemValue;" ) ) );
                    // Keeps the reply for reading the keys and for the finally.
                    $in = (InputStream) _invoke( $out );
                    // Reads the returned keys as a TroubleTicketItemKey[] value.
                    TroubleTicketItemKey[] $result = (TroubleTicketItemKey[])$in.read_value( array$Ljavax$oss$cbe$trouble$TroubleTicketItemKey != null ? array$Ljavax$oss$cbe$trouble$TroubleTicketItemKey : ( array$Ljavax$oss$cbe$trouble$TroubleTicketItemKey = class$( "[Ljavax.oss.cbe.trouble.TroubleTicketItemKey;" ) ) );
                    return $result;
                } catch( org.omg.CORBA.portable.ApplicationException ex ) {
                    $in = (InputStream) ex.getInputStream();
                    // The ID comes first in the exception stream.
                    String id = $in.read_string();
                    // Same order of tests as the local path, with DuplicateKeyEx before CreateEx.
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
                    // Returns the result of the repeated call after a remarshal request.
                    return createTroubleTicketItemsByValues( value );
                } finally {
                    // Releases the reply or exception stream.
                    _releaseReply( $in );
                }
            } catch( SystemException ex ) {
                // System exceptions become RemoteException.
                throw javax.rmi.CORBA.Util.mapSystemException( ex );
            }

        }
    }

    // Type:  TroubleTicketKey[]
    // IDL: javax.oss.trouble.JVTTroubleTicketSession

    public TroubleTicketKey[] createTroubleTicketsByValues(TroubleTicketValue[] value)throws OssUnsupportedOperationException,OssIllegalArgumentException,java.rmi.RemoteException,DuplicateKeyException,CreateException{

        // Batch ticket creation: one request carries the array of values, and one array of keys
        // comes back.
        if (javax.rmi.CORBA.Util.isLocal(this)) {
            // The interface class comes from a class literal here as well.
            ServantObject so = _servant_preinvoke( "createTroubleTicketsByValues", JVTTroubleTicketSession.class );
            // Retries through the local test when preinvoke gives no servant.
            if( so == null )
               return createTroubleTicketsByValues( value);
            try {
                // Copies the value array and every element.
                TroubleTicketValue[] copyOfvalue = (TroubleTicketValue[]) javax.rmi.CORBA.Util.copyObject( value, _orb() );
                // Copies the key array the servant returns.
                TroubleTicketKey[] $result = (TroubleTicketKey[]) javax.rmi.CORBA.Util.copyObject( ((JVTTroubleTicketSession)so.servant).createTroubleTicketsByValues( copyOfvalue ), _orb() );
                return $result;
            } catch( Throwable ex ) {
                // Swaps the caught exception for its copy before the type tests.
                ex = (Throwable)javax.rmi.CORBA.Util.copyObject( ex, _orb() );
                // Tests follow the throws clause order, with DuplicateKeyException ahead of
                // CreateException.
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
                // Ends the servant call.
                _servant_postinvoke( so );
            }

        } else {
            try {
                // Holds the reply or exception stream.
                InputStream $in = null;
                try {
                    // Opens a request that expects a response.
                    OutputStream $out = (OutputStream) _request( "createTroubleTicketsByValues", true );
                    // Writes the value array as TroubleTicketValue[].
                    $out.write_value( cast_array( value ), array$Ljavax$oss$cbe$trouble$TroubleTicketValue != null ? array$Ljavax$oss$cbe$trouble$TroubleTicketValue : ( array$Ljavax$oss$cbe$trouble$TroubleTicketValue = class$( "[Ljavax.oss.cbe.trouble.TroubleTicketValue;" ) ) );
                    $in = (InputStream) _invoke( $out );
                    // Reads the returned keys as TroubleTicketKey[].
                    TroubleTicketKey[] $result = (TroubleTicketKey[])$in.read_value( array$Ljavax$oss$cbe$trouble$TroubleTicketKey != null ? array$Ljavax$oss$cbe$trouble$TroubleTicketKey : ( array$Ljavax$oss$cbe$trouble$TroubleTicketKey = class$( "[Ljavax.oss.cbe.trouble.TroubleTicketKey;" ) ) );
                    return $result;
                } catch( org.omg.CORBA.portable.ApplicationException ex ) {
                    $in = (InputStream) ex.getInputStream();
                    // The exception stream begins with the repository ID.
                    String id = $in.read_string();
                    // The four declared exceptions, each matched by its repository ID.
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
                    // Returns the result of the repeated call.
                    return createTroubleTicketsByValues( value );
                } finally {
                    // Gives back the stream of this attempt.
                    _releaseReply( $in );
                }
            } catch( SystemException ex ) {
                // System exceptions become RemoteException.
                throw javax.rmi.CORBA.Util.mapSystemException( ex );
            }

        }
    }

    // end of createTroubleTicketsByValues

    // Type:  EJBHome
    // IDL: javax.oss.trouble.JVTTroubleTicketSession

    public EJBHome getEJBHome()throws java.rmi.RemoteException{

        // Returns the home of this session bean. The operation name _get_EJBHome is the IDL
        // accessor name for the EJBHome attribute, used on both paths.
        if (javax.rmi.CORBA.Util.isLocal(this)) {
            // Local path: get the servant for the attribute read.
            ServantObject so = _servant_preinvoke( "_get_EJBHome", JVTTroubleTicketSession.class );
            // No servant access: call again and return that result.
            if( so == null )
               return getEJBHome();
            try {
                // The home from the servant goes through copyObject, which copies or connects the
                // object as the RMI-IIOP rules require for it.
                EJBHome $result = (EJBHome) javax.rmi.CORBA.Util.copyObject( ((JVTTroubleTicketSession)so.servant).getEJBHome(), _orb() );
                return $result;
            } catch( Throwable ex ) {
                // Copies the servant's exception before wrapping it.
                ex = (Throwable)javax.rmi.CORBA.Util.copyObject( ex, _orb() );
                    // No application exception is declared, so every throwable from the servant is
                    // wrapped.
                    throw javax.rmi.CORBA.Util.wrapException( ex );
            } finally {
                _servant_postinvoke( so );
            }

        } else {
            try {
                // Uses the base CORBA stream types, since no value type is read or written here.
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    // No arguments are written; the request carries only the operation name.
                    org.omg.CORBA.portable.OutputStream $out = _request( "_get_EJBHome", true );
                    // Keeps the reply so the object reference can be read and the stream released.
                    $in = _invoke( $out );
                    // The reply holds an object reference, not a value;
                    // PortableRemoteObject.narrow turns it into an EJBHome stub and fails with
                    // ClassCastException if it is not one.
                    EJBHome $result = (EJBHome)javax.rmi.PortableRemoteObject.narrow( $in.read_Object(), class$javax$ejb$EJBHome != null ? class$javax$ejb$EJBHome : ( class$javax$ejb$EJBHome = class$( "javax.ejb.EJBHome" ) ) );
                    return $result;
                } catch( org.omg.CORBA.portable.ApplicationException ex ) {
                    $in = ex.getInputStream();
                    // Reads the ID only to report it.
                    String id = $in.read_string();
                        // Every user exception is unexpected here, since this method declares
                        // none.
                        throw new UnexpectedException( id );
                } catch( org.omg.CORBA.portable.RemarshalException ex ) {
                    // Returns the result of the repeated call.
                    return getEJBHome( );
                } finally {
                    // Releases the reply or exception stream.
                    _releaseReply( $in );
                }
            } catch( SystemException ex ) {
                // System exceptions become RemoteException.
                throw javax.rmi.CORBA.Util.mapSystemException( ex );
            }

        }
    }

	/**
	 * Looks up the EventPropertyDescriptor for one event type name. The whole body sits inside a
	 * catch-all that hands every throwable to rethrow$, which throws it on unchanged.
	 */
	public EventPropertyDescriptor getEventDescriptor(String eventType)
		throws OssIllegalArgumentException, RemoteException
	{
		try {
			// Remote path first, local path in the else branch.
			if (!Util.isLocal(this)) {
				try {
					// Holds the reply or exception stream for the finally.
					org.omg.CORBA_2_3.portable.InputStream _in = null;
					try {
						// Opens a request that expects a response.
						org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("getEventDescriptor",true);
						// Writes the event type name as a String value.
						_out.write_value(eventType,(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))));
						// Keeps the reply so the descriptor can be read from it.
						_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
						// Reads the descriptor as an EventPropertyDescriptor value.
						return (EventPropertyDescriptor) _in.read_value((class$javax$oss$EventPropertyDescriptor != null ? class$javax$oss$EventPropertyDescriptor : (class$javax$oss$EventPropertyDescriptor = class$("javax.oss.EventPropertyDescriptor"))));
					} catch (ApplicationException _ex) {
						_in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
						// The exception stream starts with the repository ID.
						String _exId = _in.read_string();
						// OssIllegalArgumentException is the only user exception this operation
						// declares; every other ID is unexpected.
						if (_exId.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
							throw (OssIllegalArgumentException) _in.read_value((class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))));
						else throw new UnexpectedException(_exId);
					} catch (RemarshalException _rm) {
						// Returns the result of the repeated call.
						return getEventDescriptor(eventType);
					} finally {
						// Releases the reply of this attempt.
						_releaseReply(_in);
					}
				} catch (org.omg.CORBA.SystemException _sysex) {
					// System exceptions become RemoteException, which the outer catch then passes
					// on unchanged.
					throw Util.mapSystemException(_sysex);
				}
			} else {
				// Local path: servant access for getEventDescriptor.
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getEventDescriptor",(class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession"))));
				// No servant access: call again and return that result.
				if (_so == null) return getEventDescriptor(eventType);
				try {
					// The event type string goes to the servant without copying, since strings are
					// immutable; only the returned descriptor is copied.
					return (EventPropertyDescriptor) Util.copyObject(((JVTTroubleTicketSession)_so.servant).getEventDescriptor(eventType),_orb());
				} catch (Throwable _ex) {
					// Copies the servant's exception before testing its type.
					Throwable _exCopy = (Throwable) Util.copyObject(_ex,_orb());
					// The one declared exception keeps its type; anything else is wrapped.
					if (_exCopy instanceof OssIllegalArgumentException) throw (OssIllegalArgumentException) _exCopy;
					else throw Util.wrapException(_exCopy);
				} finally {
					// Ends the servant call in every outcome.
					_servant_postinvoke(_so);
				}
			}
		} catch (Throwable undeclared$) {
			// rethrow$ throws the same object it receives, so declared exceptions, RemoteException
			// and unchecked throwables leave the method as they were.
			throw rethrow$(undeclared$);
		}
	} // getEventDescriptor

 // getEventDescriptor

	public String[] getEventTypes()
		throws RemoteException
	{
		// Reads the eventTypes attribute of the session; the catch-all at the end passes every
		// throwable on unchanged.
		try {
			// Remote path first.
			if (!Util.isLocal(this)) {
				try {
					// Holds the reply or exception stream.
					org.omg.CORBA_2_3.portable.InputStream _in = null;
					try {
						// Request and invoke are chained because this attribute read has no
						// arguments to write.
						_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_request("_get_eventTypes",true));
						// Reads the names as a String[] value.
						return (String[]) _in.read_value((array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;"))));
					} catch (ApplicationException _ex) {
						_in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
						// Reads the ID only to report it.
						String _exId = _in.read_string();
						// No user exception is declared, so any of them is unexpected.
						throw new UnexpectedException(_exId);
					} catch (RemarshalException _rm) {
						// Returns the result of the repeated call.
						return getEventTypes();
					} finally {
						// Releases the reply or exception stream.
						_releaseReply(_in);
					}
				} catch (org.omg.CORBA.SystemException _sysex) {
					// System exceptions become RemoteException.
					throw Util.mapSystemException(_sysex);
				}
			} else {
				// Local path: servant access for the _get_eventTypes attribute.
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_eventTypes",(class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession"))));
				// No servant access: call again and return that result.
				if (_so == null) return getEventTypes();
				try {
					// The servant's array is copied before it reaches the caller.
					return (String[]) Util.copyObject(((JVTTroubleTicketSession)_so.servant).getEventTypes(),_orb());
				} catch (Throwable _ex) {
					Throwable _exCopy = (Throwable) Util.copyObject(_ex,_orb());
					// With no declared exceptions, every throwable from the servant is wrapped.
					throw Util.wrapException(_exCopy);
				} finally {
					// Ends the servant call.
					_servant_postinvoke(_so);
				}
			}
		} catch (Throwable undeclared$) {
			// Passes the caught throwable on unchanged.
			throw rethrow$(undeclared$);
		}
	} // getEventTypes

 // getEventTypes

	public Handle getHandle()
		throws RemoteException
	{
		// Returns the EJB Handle of this session object through the _get_handle attribute
		// operation; the catch-all at the end passes every throwable on unchanged.
		try {
			// Remote path first.
			if (!Util.isLocal(this)) {
				try {
					org.omg.CORBA_2_3.portable.InputStream _in = null;
					try {
						// No arguments, so the request is invoked as soon as it is created.
						_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_request("_get_handle",true));
						// The handle arrives as an abstract interface, which may hold either an
						// object reference or a value, so read_abstract_interface is used instead
						// of read_value.
						return (Handle) _in.read_abstract_interface();
					} catch (ApplicationException _ex) {
						_in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
						// Reads the ID only to report it.
						String _exId = _in.read_string();
						// No user exception is declared for this read.
						throw new UnexpectedException(_exId);
					} catch (RemarshalException _rm) {
						// Returns the result of the repeated call.
						return getHandle();
					} finally {
						// Releases the reply or exception stream.
						_releaseReply(_in);
					}
				} catch (org.omg.CORBA.SystemException _sysex) {
					// System exceptions become RemoteException.
					throw Util.mapSystemException(_sysex);
				}
			} else {
				// Local path: servant access for _get_handle.
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_handle",(class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession"))));
				// No servant access: call again and return that result.
				if (_so == null) return getHandle();
				try {
					// Copies the handle the servant returns.
					return (Handle) Util.copyObject(((JVTTroubleTicketSession)_so.servant).getHandle(),_orb());
				} catch (Throwable _ex) {
					Throwable _exCopy = (Throwable) Util.copyObject(_ex,_orb());
					// Every servant throwable is wrapped, since none is declared.
					throw Util.wrapException(_exCopy);
				} finally {
					// Ends the servant call.
					_servant_postinvoke(_so);
				}
			}
		} catch (Throwable undeclared$) {
			// Passes the caught throwable on unchanged.
			throw rethrow$(undeclared$);
		}
	} // getHandle

 // getHandle

	public String[] getManagedEntityTypes()
		throws RemoteException
	{
		// Reads the managedEntityTypes attribute as an array of strings, by the same steps as
		// getEventTypes.
		try {
			// Remote path first.
			if (!Util.isLocal(this)) {
				try {
					org.omg.CORBA_2_3.portable.InputStream _in = null;
					try {
						// No arguments, so request and invoke are chained.
						_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_request("_get_managedEntityTypes",true));
						// Reads the names as a String[] value.
						return (String[]) _in.read_value((array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;"))));
					} catch (ApplicationException _ex) {
						_in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
						// Reads the ID only to report it.
						String _exId = _in.read_string();
						// Any user exception is unexpected for this read.
						throw new UnexpectedException(_exId);
					} catch (RemarshalException _rm) {
						// Returns the result of the repeated call.
						return getManagedEntityTypes();
					} finally {
						// Releases the reply or exception stream.
						_releaseReply(_in);
					}
				} catch (org.omg.CORBA.SystemException _sysex) {
					// System exceptions become RemoteException.
					throw Util.mapSystemException(_sysex);
				}
			} else {
				// Local path: servant access for _get_managedEntityTypes.
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_managedEntityTypes",(class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession"))));
				// No servant access: call again and return that result.
				if (_so == null) return getManagedEntityTypes();
				try {
					// The servant's array is copied before return.
					return (String[]) Util.copyObject(((JVTTroubleTicketSession)_so.servant).getManagedEntityTypes(),_orb());
				} catch (Throwable _ex) {
					Throwable _exCopy = (Throwable) Util.copyObject(_ex,_orb());
					// Every servant throwable is wrapped.
					throw Util.wrapException(_exCopy);
				} finally {
					// Ends the servant call.
					_servant_postinvoke(_so);
				}
			}
		} catch (Throwable undeclared$) {
			// Passes the caught throwable on unchanged.
			throw rethrow$(undeclared$);
		}
	} // getManagedEntityTypes

	/**
	 * Reads the namedQueryTypes attribute, the names of the query types the session accepts, as an
	 * array of strings.
	 */
	public java.lang.String[] getNamedQueryTypes()
			throws java.rmi.RemoteException {
		// any throwable is passed on unchanged, checked or not
		try {
			// Remote path first.
			if (!javax.rmi.CORBA.Util.isLocal(this)) {
				try {
					// Holds the reply or exception stream, cast to the CORBA 2.3 type so
					// read_value is available.
					org.omg.CORBA_2_3.portable.InputStream in = null;
					try {
						// The base OutputStream type suffices because nothing is written before
						// _invoke.
						org.omg.CORBA.portable.OutputStream out = this._request(
								"_get_namedQueryTypes", true);
						in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(out);
						// Reads the names as a String[] value.
						java.lang.String[] $result = (java.lang.String[]) in
								.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String
										: (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
						return $result;
					} catch (org.omg.CORBA.portable.ApplicationException $ex) {
						in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
						// Reads the ID only to report it.
						String $id = in.read_string();
						// Any user exception is unexpected here.
						throw new java.rmi.UnexpectedException($id);
					} catch (org.omg.CORBA.portable.RemarshalException $rm) {
						// Returns the result of the repeated call.
						return getNamedQueryTypes();
					} finally {
						// Releases the reply or exception stream.
						this._releaseReply(in);
					}
				} catch (org.omg.CORBA.SystemException $ex) {
					// System exceptions become RemoteException.
					throw javax.rmi.CORBA.Util.mapSystemException($ex);
				}
			} else {
				// Local path: servant access for _get_namedQueryTypes.
				org.omg.CORBA.portable.ServantObject so = this
						._servant_preinvoke(
								"_get_namedQueryTypes",
								class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession
										: (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));
				// No servant access: call again and return that result.
				if (so == null)
					return getNamedQueryTypes();
				try {
					// Calls the servant and copies the array it returns.
					java.lang.String[] $result = (java.lang.String[]) javax.rmi.CORBA.Util
							.copyObject(
									((javax.oss.trouble.JVTTroubleTicketSession) so.servant)
											.getNamedQueryTypes(), _orb());
					return $result;
				} catch (java.lang.Throwable ex) {
					// Copies the servant's exception before wrapping it.
					java.lang.Throwable exCopy = (java.lang.Throwable) javax.rmi.CORBA.Util
							.copyObject(ex, _orb());
					// Every servant throwable is wrapped, since none is declared.
					throw javax.rmi.CORBA.Util.wrapException(exCopy);
				} finally {
					// Ends the servant call.
					this._servant_postinvoke(so);
				}
			}
		} catch (java.lang.Throwable undeclared$) {
			// Passes the caught throwable on unchanged.
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Returns the primary key of this session object through the _get_primaryKey attribute
	 * operation; its declared type is plain Object.
	 */
	public java.lang.Object getPrimaryKey() throws java.rmi.RemoteException {
		// any throwable is passed on unchanged, checked or not
		try {
			// Remote path first.
			if (!javax.rmi.CORBA.Util.isLocal(this)) {
				try {
					// Uses the base CORBA InputStream type, since the key is read with
					// Util.readAny rather than read_value.
					org.omg.CORBA.portable.InputStream in = null;
					try {
						// No arguments are written before invoking.
						org.omg.CORBA.portable.OutputStream out = this._request(
								"_get_primaryKey", true);
						in = this._invoke(out);
						// The key travels as a CORBA any, and readAny turns it back into a Java
						// object of whatever type was sent.
						java.lang.Object $result = javax.rmi.CORBA.Util
								.readAny(in);
						return $result;
					} catch (org.omg.CORBA.portable.ApplicationException $ex) {
						in = $ex.getInputStream();
						// Reads the ID only to report it.
						String $id = in.read_string();
						// Any user exception is unexpected here.
						throw new java.rmi.UnexpectedException($id);
					} catch (org.omg.CORBA.portable.RemarshalException $rm) {
						// Returns the result of the repeated call.
						return getPrimaryKey();
					} finally {
						// Releases the reply or exception stream.
						this._releaseReply(in);
					}
				} catch (org.omg.CORBA.SystemException $ex) {
					// System exceptions become RemoteException.
					throw javax.rmi.CORBA.Util.mapSystemException($ex);
				}
			} else {
				// Local path: servant access for _get_primaryKey.
				org.omg.CORBA.portable.ServantObject so = this
						._servant_preinvoke(
								"_get_primaryKey",
								class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession
										: (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));
				// No servant access: call again and return that result.
				if (so == null)
					return getPrimaryKey();
				try {
					// Copies the key the servant returns.
					java.lang.Object $result = javax.rmi.CORBA.Util
							.copyObject(
									((javax.oss.trouble.JVTTroubleTicketSession) so.servant)
											.getPrimaryKey(), _orb());
					return $result;
				} catch (java.lang.Throwable ex) {
					// Copies the servant's exception before wrapping it.
					java.lang.Throwable exCopy = (java.lang.Throwable) javax.rmi.CORBA.Util
							.copyObject(ex, _orb());
					// Every servant throwable is wrapped.
					throw javax.rmi.CORBA.Util.wrapException(exCopy);
				} finally {
					// Ends the servant call.
					this._servant_postinvoke(so);
				}
			}
		} catch (java.lang.Throwable undeclared$) {
			// Passes the caught throwable on unchanged.
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Reads the supportedOptionalOperations attribute as an array of strings, by the same steps as
	 * the other string-array attribute reads.
	 */
	public java.lang.String[] getSupportedOptionalOperations()
			throws java.rmi.RemoteException {
		// any throwable is passed on unchanged, checked or not
		try {
			// Remote path first.
			if (!javax.rmi.CORBA.Util.isLocal(this)) {
				try {
					org.omg.CORBA_2_3.portable.InputStream in = null;
					try {
						// No arguments, so nothing is written before invoking.
						org.omg.CORBA.portable.OutputStream out = this._request(
								"_get_supportedOptionalOperations", true);
						in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(out);
						// Reads the operation names as a String[] value.
						java.lang.String[] $result = (java.lang.String[]) in
								.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String
										: (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
						return $result;
					} catch (org.omg.CORBA.portable.ApplicationException $ex) {
						in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
						// Reads the ID only to report it.
						String $id = in.read_string();
						// Any user exception is unexpected here.
						throw new java.rmi.UnexpectedException($id);
					} catch (org.omg.CORBA.portable.RemarshalException $rm) {
						// Returns the result of the repeated call.
						return getSupportedOptionalOperations();
					} finally {
						// Releases the reply or exception stream.
						this._releaseReply(in);
					}
				} catch (org.omg.CORBA.SystemException $ex) {
					// System exceptions become RemoteException.
					throw javax.rmi.CORBA.Util.mapSystemException($ex);
				}
			} else {
				// Local path: servant access for _get_supportedOptionalOperations.
				org.omg.CORBA.portable.ServantObject so = this
						._servant_preinvoke(
								"_get_supportedOptionalOperations",
								class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession
										: (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));
				// No servant access: call again and return that result.
				if (so == null)
					return getSupportedOptionalOperations();
				try {
					// Copies the array the servant returns.
					java.lang.String[] $result = (java.lang.String[]) javax.rmi.CORBA.Util
							.copyObject(
									((javax.oss.trouble.JVTTroubleTicketSession) so.servant)
											.getSupportedOptionalOperations(),
									_orb());
					return $result;
				} catch (java.lang.Throwable ex) {
					java.lang.Throwable exCopy = (java.lang.Throwable) javax.rmi.CORBA.Util
							.copyObject(ex, _orb());
					// Every servant throwable is wrapped.
					throw javax.rmi.CORBA.Util.wrapException(exCopy);
				} finally {
					// Ends the servant call.
					this._servant_postinvoke(so);
				}
			}
		} catch (java.lang.Throwable undeclared$) {
			// Passes the caught throwable on unchanged.
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Fetches the value object of one ticket by key, with mapFilter naming the attributes to fill
	 * in. Both arguments are written on the remote path, and both are copied on the local path.
	 */
	public javax.oss.cbe.trouble.TroubleTicketValue getTroubleTicketByKey(
			javax.oss.cbe.trouble.TroubleTicketKey key, java.lang.String[] mapFilter)
			throws javax.oss.OssIllegalArgumentException,
			java.rmi.RemoteException, javax.ejb.ObjectNotFoundException {
		// any throwable is passed on unchanged, checked or not
		try {
			// Remote path first.
			if (!javax.rmi.CORBA.Util.isLocal(this)) {
				try {
					// Holds the reply or exception stream.
					org.omg.CORBA_2_3.portable.InputStream in = null;
					try {
						// Opens a request that expects a response.
						org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) this._request(
								"getTroubleTicketByKey", true);
						// Writes the key first, as a TroubleTicketKey value.
						out.write_value(
								key,
								class$javax$oss$cbe$trouble$TroubleTicketKey != null ? class$javax$oss$cbe$trouble$TroubleTicketKey
										: (class$javax$oss$cbe$trouble$TroubleTicketKey = class$("javax.oss.cbe.trouble.TroubleTicketKey")));
						// Writes the attribute names next, as a String[] value through the
						// Serializable overload.
						out.write_value(
								cast_array(mapFilter),
								array$Ljava$lang$String != null ? array$Ljava$lang$String
										: (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
						in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(out);
						// Reads the ticket as a TroubleTicketValue value.
						javax.oss.cbe.trouble.TroubleTicketValue $result = (javax.oss.cbe.trouble.TroubleTicketValue) in
								.read_value(class$javax$oss$cbe$trouble$TroubleTicketValue != null ? class$javax$oss$cbe$trouble$TroubleTicketValue
										: (class$javax$oss$cbe$trouble$TroubleTicketValue = class$("javax.oss.cbe.trouble.TroubleTicketValue")));
						return $result;
					} catch (org.omg.CORBA.portable.ApplicationException $ex) {
						in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
						// The ID comes first in the exception stream.
						String $id = in.read_string();
						// The two declared exceptions are matched by ID; every other ID becomes
						// UnexpectedException.
						if ($id
								.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
							throw (javax.oss.OssIllegalArgumentException) in
									.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException
											: (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
						else if ($id
								.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0"))
							throw (javax.ejb.ObjectNotFoundException) in
									.read_value(class$javax$ejb$ObjectNotFoundException != null ? class$javax$ejb$ObjectNotFoundException
											: (class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException")));
						else
							throw new java.rmi.UnexpectedException($id);
					} catch (org.omg.CORBA.portable.RemarshalException $rm) {
						// Returns the result of the repeated call.
						return getTroubleTicketByKey(key, mapFilter);
					} finally {
						// Releases the reply or exception stream.
						this._releaseReply(in);
					}
				} catch (org.omg.CORBA.SystemException $ex) {
					// System exceptions become RemoteException.
					throw javax.rmi.CORBA.Util.mapSystemException($ex);
				}
			} else {
				// Local path: servant access for getTroubleTicketByKey.
				org.omg.CORBA.portable.ServantObject so = this
						._servant_preinvoke(
								"getTroubleTicketByKey",
								class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession
										: (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));
				// No servant access: call again and return that result.
				if (so == null)
					return getTroubleTicketByKey(key, mapFilter);
				try {
					// Copies key and filter together, so the servant cannot change the caller's
					// array.
					java.lang.Object[] args = javax.rmi.CORBA.Util.copyObjects(
							new java.lang.Object[] { key, mapFilter }, _orb());
					// Index 0 holds the key copy and index 1 the filter copy, in parameter order.
					javax.oss.cbe.trouble.TroubleTicketKey arg_0 = (javax.oss.cbe.trouble.TroubleTicketKey) args[0];
					java.lang.String[] arg_1 = (java.lang.String[]) args[1];
					// Calls the servant on the copies and copies the ticket value it returns.
					javax.oss.cbe.trouble.TroubleTicketValue $result = (javax.oss.cbe.trouble.TroubleTicketValue) javax.rmi.CORBA.Util
							.copyObject(
									((javax.oss.trouble.JVTTroubleTicketSession) so.servant)
											.getTroubleTicketByKey(arg_0, arg_1),
									_orb());
					return $result;
				} catch (java.lang.Throwable ex) {
					// Copies the servant's exception before testing it.
					java.lang.Throwable exCopy = (java.lang.Throwable) javax.rmi.CORBA.Util
							.copyObject(ex, _orb());
					// The declared types are thrown as they are; others are wrapped below.
					if (exCopy instanceof javax.oss.OssIllegalArgumentException)
						throw (javax.oss.OssIllegalArgumentException) exCopy;
					if (exCopy instanceof javax.ejb.ObjectNotFoundException)
						throw (javax.ejb.ObjectNotFoundException) exCopy;
					// Wraps any throwable the two tests did not match.
					throw javax.rmi.CORBA.Util.wrapException(exCopy);
				} finally {
					// Ends the servant call.
					this._servant_postinvoke(so);
				}
			}
		} catch (java.lang.Throwable undeclared$) {
			// Passes the caught throwable on unchanged.
			throw rethrow$(undeclared$);
		}
	}

    /**
     * Returns a value object of the trouble ticket item with the specified
     * <code>TroubleTicketItemKey</code>, either through a remote call or
     * through the local servant.
     *
     * @param troubleTicketItemKey key to be used
     * @param attributes the attribute names to be copied to the value object
     * @return the corresponding trouble ticket value object
     */    
    public TroubleTicketItemValue getTroubleTicketItemByKey(TroubleTicketItemKey troubleTicketItemKey, String attributes[])
        throws OssIllegalArgumentException, RemoteException, ObjectNotFoundException 
    {
      // The outer try only catches to pass every throwable on unchanged through rethrow$.
      try {
        // Remote path first.
        if (!Util.isLocal(this)) {
            try {
                // Holds the reply or exception stream.
                InputStream _in = null;
                try {
                    // Opens a request that expects a response.
                    OutputStream _out = (OutputStream) _request("getTroubleTicketItemByKey", true);
                    // Writes the item key first, as a TroubleTicketItemKey value.
                    _out.write_value(troubleTicketItemKey, 
                                     (class$javax$oss$cbe$trouble$TroubleTicketItemKey != null)
                                         ? class$javax$oss$cbe$trouble$TroubleTicketItemKey
                                         : (class$javax$oss$cbe$trouble$TroubleTicketItemKey = class$("javax.oss.cbe.trouble.TroubleTicketItemKey")));
                    // Writes the attribute names second, as a String[] value.
                    _out.write_value(cast_array(attributes), 
                                     (array$Ljava$lang$String != null)
                                         ? array$Ljava$lang$String
                                         : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                    // Keeps the reply so the item value can be read from it.
                    _in = (InputStream)_invoke(_out);
                    // Reads the item as a TroubleTicketItemValue value.
                    javax.oss.cbe.trouble.TroubleTicketItemValue value1 = (javax.oss.cbe.trouble.TroubleTicketItemValue) _in.read_value(
                                          (class$javax$oss$cbe$trouble$TroubleTicketItemValue != null)
                                              ? class$javax$oss$cbe$trouble$TroubleTicketItemValue
                                              : (class$javax$oss$cbe$trouble$TroubleTicketItemValue = class$("javax.oss.cbe.trouble.TroubleTicketItemValue")));
                    return value1;
                } catch(ApplicationException _ex) {
                    _in = (InputStream)_ex.getInputStream();
                    // The ID comes first in the exception stream.
                    String _id = _in.read_string();
                    // The two declared exceptions are rebuilt from their IDs.
                    if ( _id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0") ) 
                        throw (javax.oss.OssIllegalArgumentException) _in.read_value(
                              (class$javax$oss$OssIllegalArgumentException != null)
                                  ? class$javax$oss$OssIllegalArgumentException
                                  : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    else if ( _id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0") ) 
                        throw (ObjectNotFoundException) _in.read_value(
                              (class$javax$ejb$ObjectNotFoundException != null)
                                  ? class$javax$ejb$ObjectNotFoundException
                                  : (class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException")));
                    // Reached only when neither ID matched, because both branches throw.
                    throw new UnexpectedException(_id);
                } catch(RemarshalException _rx) {
                    // Returns the result of the repeated call.
                    return getTroubleTicketItemByKey(troubleTicketItemKey, attributes);
                } finally {
                    // Releases the reply or exception stream.
                    _releaseReply(_in);
                }
            } catch( SystemException ex ) {
                // System exceptions become RemoteException.
                throw Util.mapSystemException(ex);
            }
            
        } 
        else {
            
            // Local path: servant access for getTroubleTicketItemByKey.
            ServantObject _so = _servant_preinvoke("getTroubleTicketItemByKey", 
                                                   (class$javax$oss$trouble$JVTTroubleTicketSession != null)
                                                       ? class$javax$oss$trouble$JVTTroubleTicketSession
                                                       : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));
            // No servant access: call again and return that result.
            if (_so == null)
                return getTroubleTicketItemByKey(troubleTicketItemKey, attributes);
            try {
                // The arguments are placed in an array by position so that one copyObjects call
                // copies them together.
                Object _arguments[] = new Object[2];
                _arguments[0] = troubleTicketItemKey;
                _arguments[1] = attributes;
                // The array is replaced by the one copyObjects returns, which holds the copies.
                _arguments = Util.copyObjects(_arguments, _orb()); 
                // The parameters are overwritten with their copies, so from here on only the
                // copies are used.
                troubleTicketItemKey = (TroubleTicketItemKey)_arguments[0];
                attributes = (String[])_arguments[1];
                javax.oss.cbe.trouble.TroubleTicketItemValue __result;
                // Calls the servant with the copied key and names.
                __result = ((JVTTroubleTicketSession)_so.servant).getTroubleTicketItemByKey(
                               troubleTicketItemKey, attributes);
                // The item value is copied before it reaches the caller.
                __result  = (javax.oss.cbe.trouble.TroubleTicketItemValue) Util.copyObject(__result, _orb());
                return __result;
            } catch (Throwable ex) { 
                // Replaces the caught exception with its copy.
                ex = (Throwable) Util.copyObject(ex, _orb());
                // Declared types keep their type; anything else is wrapped.
                if (ex instanceof OssIllegalArgumentException) {
                    throw (OssIllegalArgumentException)ex;
                } else if (ex instanceof ObjectNotFoundException) {
                    throw (ObjectNotFoundException)ex;
                } else {
                    throw Util.wrapException(ex);
                }
            } finally {
                // Ends the servant call.
                _servant_postinvoke(_so);
            }
        }
      } catch (Throwable undeclared$) {
        // passes any throwable on unchanged
        throw rethrow$(undeclared$);
      }

    }

    /**
     * Returns all trouble ticket item types.
     * @return the trouble ticket item types
     */    
    public String[] getTroubleTicketItemTypes()
        throws RemoteException 
    {
      // The outer try passes every throwable on unchanged through rethrow$.
      try {
        // Remote path first.
        if (!Util.isLocal(this)) {
            try {
                InputStream _in = null;
                try {
                    // No arguments, so the request is invoked right after it is created.
                    _in = (InputStream)_invoke(_request("_get_troubleTicketItemTypes", true));
                    // Reads the item type names as a String[] value.
                    java.lang.String value0[] = (java.lang.String[]) _in.read_value(
                                          (array$Ljava$lang$String != null)
                                              ? array$Ljava$lang$String
                                              : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                    return value0;
                } catch(ApplicationException _ex) {
                    _in = (InputStream)_ex.getInputStream();
                    // Reads the ID only to report it.
                    String _id = _in.read_string();
                    // No user exception is declared for this read.
                    throw new UnexpectedException(_id);
                } catch(RemarshalException _rx) {
                    // Returns the result of the repeated call.
                    return getTroubleTicketItemTypes();
                } finally {
                    // Releases the reply or exception stream.
                    _releaseReply(_in);
                }
            } catch( SystemException ex ) {
                // System exceptions become RemoteException.
                throw Util.mapSystemException(ex);
            }
            
        } 
        else {
            
            // Local path: servant access for _get_troubleTicketItemTypes.
            ServantObject _so = _servant_preinvoke("_get_troubleTicketItemTypes", 
                                                   (class$javax$oss$trouble$JVTTroubleTicketSession != null)
                                                       ? class$javax$oss$trouble$JVTTroubleTicketSession
                                                       : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));
            // No servant access: call again and return that result.
            if (_so == null)
                return getTroubleTicketItemTypes();
            try {
                java.lang.String __result[];
                // Calls the servant first; the copy is made in the next step.
                __result = ((JVTTroubleTicketSession)_so.servant).getTroubleTicketItemTypes();
                // The array handed to the caller is a copy of the servant's.
                __result = (java.lang.String[]) Util.copyObject(__result, _orb());
                return __result;
            } catch (Throwable ex) { 
                // Replaces the caught exception with its copy.
                ex = (Throwable) Util.copyObject(ex, _orb());
                // Every servant throwable is wrapped, since none is declared.
                throw Util.wrapException(ex);
            } finally {
                // Ends the servant call.
                _servant_postinvoke(_so);
            }
        }
      } catch (Throwable undeclared$) {
        // passes any throwable on unchanged
        throw rethrow$(undeclared$);
      }

    }

    /**
     * Returns the value objects <code>TroubleTicketItemValue</code> for the given
     * array of <code>TroubleTicketItemKey</code>, either through a remote call or
     * through the local servant.
     *
     * @param troubleTicketItemKeys keys to be used
     * @param attributes the attribute names to be copied to the value objects
     * @return the corresponding trouble ticket value objects
     */
    public TroubleTicketItemValue[] getTroubleTicketItemsByKeys(TroubleTicketItemKey[] troubleTicketItemKeys, String[] attributes)
            throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException, FinderException 
    {
      // The outer try passes every throwable on unchanged through rethrow$.
      try {
        // Remote path first.
        if (!Util.isLocal(this)) {
            try {
                // Holds the reply or exception stream.
                InputStream _in = null;
                try {
                    // Opens a request that expects a response.
                    OutputStream _out = (OutputStream) _request("getTroubleTicketItemsByKeys", true);
                    // Writes the item keys as a TroubleTicketItemKey[] value.
                    _out.write_value(cast_array(troubleTicketItemKeys), 
                                     (array$Ljavax$oss$cbe$trouble$TroubleTicketItemKey != null)
                                         ? array$Ljavax$oss$cbe$trouble$TroubleTicketItemKey
                                         : (array$Ljavax$oss$cbe$trouble$TroubleTicketItemKey = class$("[Ljavax.oss.cbe.trouble.TroubleTicketItemKey;")));
                    // Writes the attribute names as a String[] value after the keys.
                    _out.write_value(cast_array(attributes), 
                                     (array$Ljava$lang$String != null)
                                         ? array$Ljava$lang$String
                                         : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                    // Keeps the reply for reading the item values.
                    _in = (InputStream)_invoke(_out);
                    // Reads the items as a TroubleTicketItemValue[] value.
                    javax.oss.cbe.trouble.TroubleTicketItemValue value1[] = (javax.oss.cbe.trouble.TroubleTicketItemValue[]) _in.read_value(
                                          (array$Ljavax$oss$cbe$trouble$TroubleTicketItemValue != null)
                                              ? array$Ljavax$oss$cbe$trouble$TroubleTicketItemValue
                                              : (array$Ljavax$oss$cbe$trouble$TroubleTicketItemValue = class$("[Ljavax.oss.cbe.trouble.TroubleTicketItemValue;")));
                    return value1;
                } catch(ApplicationException _ex) {
                    _in = (InputStream)_ex.getInputStream();
                    // The ID comes first in the exception stream.
                    String _id = _in.read_string();
                    // The three declared exceptions are rebuilt from their IDs in throws-clause
                    // order.
                    if ( _id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0") ) 
                        throw (OssUnsupportedOperationException) _in.read_value(
                              (class$javax$oss$OssUnsupportedOperationException != null)
                                  ? class$javax$oss$OssUnsupportedOperationException
                                  : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                    else if ( _id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0") ) 
                        throw (OssIllegalArgumentException) _in.read_value(
                              (class$javax$oss$OssIllegalArgumentException != null)
                                  ? class$javax$oss$OssIllegalArgumentException
                                  : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    else if ( _id.equals("IDL:javax/ejb/FinderEx:1.0") ) 
                        throw (FinderException) _in.read_value(
                              (class$javax$ejb$FinderException != null)
                                  ? class$javax$ejb$FinderException
                                  : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
                    // An ID none of the three tests matched.
                    throw new UnexpectedException(_id);
                } catch(RemarshalException _rx) {
                    // Returns the result of the repeated call.
                    return getTroubleTicketItemsByKeys(troubleTicketItemKeys, attributes);
                } finally {
                    // Releases the reply or exception stream.
                    _releaseReply(_in);
                }
            } catch( SystemException ex ) {
                // System exceptions become RemoteException.
                throw Util.mapSystemException(ex);
            }
            
        } 
        else {
            
            // Local path: servant access for getTroubleTicketItemsByKeys.
            ServantObject _so = _servant_preinvoke("getTroubleTicketItemsByKeys", 
                                                   (class$javax$oss$trouble$JVTTroubleTicketSession != null)
                                                       ? class$javax$oss$trouble$JVTTroubleTicketSession
                                                       : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));
            // No servant access: call again and return that result.
            if (_so == null)
                return getTroubleTicketItemsByKeys(troubleTicketItemKeys, attributes);
            try {
                // Builds the argument array by position for one copyObjects call.
                Object _arguments[] = new Object[2];
                _arguments[0] = troubleTicketItemKeys;
                _arguments[1] = attributes;
                // Copies both arguments together.
                _arguments = Util.copyObjects(_arguments, _orb()); 
                // The parameters now refer to the copies.
                troubleTicketItemKeys = (TroubleTicketItemKey[])_arguments[0];
                attributes = (String[])_arguments[1];
                javax.oss.cbe.trouble.TroubleTicketItemValue __result[];
                // Calls the servant on the copied keys and names.
                __result = ((JVTTroubleTicketSession)_so.servant).getTroubleTicketItemsByKeys(
                               troubleTicketItemKeys, attributes);
                // The returned item array is copied before it reaches the caller.
                __result  = (javax.oss.cbe.trouble.TroubleTicketItemValue[]) Util.copyObject(__result, _orb());
                return __result;
            } catch (Throwable ex) { 
                // Replaces the caught exception with its copy.
                ex = (Throwable) Util.copyObject(ex, _orb());
                // The three declared types are thrown as they are; others are wrapped.
                if (ex instanceof OssUnsupportedOperationException) {
                    throw (OssUnsupportedOperationException)ex;
                } else if (ex instanceof OssIllegalArgumentException) {
                    throw (OssIllegalArgumentException)ex;
                } else if (ex instanceof FinderException) {
                    throw (FinderException)ex;
                } else {
                    throw Util.wrapException(ex);
                }
            } finally {
                // Ends the servant call.
                _servant_postinvoke(_so);
            }
        }
      } catch (Throwable undeclared$) {
        // passes any throwable on unchanged
        throw rethrow$(undeclared$);
      }

    }

    // end of method getTroubleTicketItemsByKeys(TroubleTicketItemKey[], String[])

    public TroubleTicketItemValueIterator getTroubleTicketItemsByTemplate(TroubleTicketItemValue p1, String[] p2)
        throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException, ObjectNotFoundException
    {
        // rethrow$ passes any throwable on without declaring it
        try
        {
            // The remote branch is the if's single statement, a try that always returns or throws;
            // control reaches the servant code below only when the object is local.
            if(!Util.isLocal(this))
                try
                {
                    // Holds the reply or exception stream for the finally.
                    org.omg.CORBA_2_3.portable.InputStream _stream = null;
                    try
                    {
                        // A local variable may share the name of the inherited _request method;
                        // the call on the right still invokes the method.
                        org.omg.CORBA_2_3.portable.OutputStream _request = (OutputStream)_request("getTroubleTicketItemsByTemplate", true);
                        // The cache test is written the other way round here, loading the class
                        // when the field is null, with the same effect as elsewhere.
                        _request.write_value(p1, class$javax$oss$cbe$trouble$TroubleTicketItemValue == null ? (class$javax$oss$cbe$trouble$TroubleTicketItemValue = class$("javax.oss.cbe.trouble.TroubleTicketItemValue")) : class$javax$oss$cbe$trouble$TroubleTicketItemValue);
                        // The attribute names follow the template value.
                        _request.write_value(cast_array(p2), array$Ljava$lang$String == null ? (array$Ljava$lang$String = class$("[Ljava.lang.String;")) : array$Ljava$lang$String);
                        // Keeps the reply for reading the iterator.
                        _stream = (InputStream)_invoke(_request);
                        // The matching items come back as an iterator read as an abstract
                        // interface, which may hold either an object reference or a value.
                        return (TroubleTicketItemValueIterator) _stream.read_abstract_interface();
                    }
                    catch(ApplicationException _ax)
                    {
                        // Assigning the exception stream to both names lets the finally release it
                        // while _xstream is used for reading.
                        org.omg.CORBA_2_3.portable.InputStream _xstream = _stream = (InputStream) _ax.getInputStream();
                        // The ID comes first in the exception stream.
                        String _id = _xstream.read_string();
                        if(_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                            throw (OssUnsupportedOperationException) _xstream.read_value(class$javax$oss$OssUnsupportedOperationException == null ? (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")) : class$javax$oss$OssUnsupportedOperationException);
                        if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                            throw (OssIllegalArgumentException) _xstream.read_value(class$javax$oss$OssIllegalArgumentException == null ? (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")) : class$javax$oss$OssIllegalArgumentException);
                        // The else belongs only to this last if; the earlier ifs throw on a match,
                        // so the effect is the same as an else-if chain.
                        if(_id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0"))
                            throw (ObjectNotFoundException) _xstream.read_value(class$javax$ejb$ObjectNotFoundException == null ? (class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException")) : class$javax$ejb$ObjectNotFoundException);
                        else
                            throw new UnexpectedException(_id);
                    }
                    catch(RemarshalException _rx)
                    {
                        // Returns the result of the repeated call.
                        return getTroubleTicketItemsByTemplate(p1, p2);
                    }
                    finally
                    {
                        // Releases whichever stream was received.
                        _releaseReply(_stream);
                    }
                }
                catch(SystemException ex)
                {
                    // System exceptions become RemoteException.
                    throw Util.mapSystemException(ex);
                }
            // Local path: servant access for getTroubleTicketItemsByTemplate.
            ServantObject _so = _servant_preinvoke("getTroubleTicketItemsByTemplate", class$javax$oss$trouble$JVTTroubleTicketSession == null ? (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")) : class$javax$oss$trouble$JVTTroubleTicketSession);
            // No servant access: call again and return that result.
            if(_so == null)
                return getTroubleTicketItemsByTemplate(p1, p2);
            try
            {
                // Copies the template and the names together.
                Object _args[] = Util.copyObjects(new Object[] {
                    p1, p2
                }, _orb());
                // The parameters now refer to the copies.
                p1 = (TroubleTicketItemValue)_args[0];
                p2 = (String[])_args[1];
                // Calls the servant and copies or connects the returned iterator before handing it
                // back.
                TroubleTicketItemValueIterator _grv = (TroubleTicketItemValueIterator) Util.copyObject(((JVTTroubleTicketSession)_so.servant).getTroubleTicketItemsByTemplate(p1, p2), _orb());
                return _grv;
            }
            catch(Throwable _ex)
            {
                // Replaces the caught exception with its copy.
                _ex = (Throwable) Util.copyObject(_ex, _orb());
                if(_ex instanceof OssUnsupportedOperationException)
                    throw (OssUnsupportedOperationException) _ex;
                if(_ex instanceof OssIllegalArgumentException)
                    throw (OssIllegalArgumentException) _ex;
                // As on the remote path, the else binds to this last if; earlier matches have
                // already thrown.
                if(_ex instanceof ObjectNotFoundException)
                    throw (ObjectNotFoundException) _ex;
                else
                    throw Util.wrapException(_ex);
            }
            finally
            {
                // Ends the servant call.
                _servant_postinvoke(_so);
            }
        }
        catch(Throwable undeclared$)
        {
            // Passes the caught throwable on unchanged.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Like the single-template item search, but with an array of item templates, and the third
     * declared exception is FinderException instead of ObjectNotFoundException.
     */
    public TroubleTicketItemValueIterator getTroubleTicketItemsByTemplates(TroubleTicketItemValue p1[], String p2[])
        throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException, FinderException
    {
        // Catch-all that passes every throwable on unchanged through rethrow$.
        try
        {
            // The remote try returns or throws, so the code after it runs only for a local object.
            if(!Util.isLocal(this))
                try
                {
                    // Holds the reply or exception stream.
                    org.omg.CORBA_2_3.portable.InputStream _stream = null;
                    try
                    {
                        // Opens a request that expects a response.
                        org.omg.CORBA_2_3.portable.OutputStream _request = (OutputStream)_request("getTroubleTicketItemsByTemplates", true);
                        // Writes the item templates as a TroubleTicketItemValue[] value.
                        _request.write_value(cast_array(p1), array$Ljavax$oss$cbe$trouble$TroubleTicketItemValue == null ? (array$Ljavax$oss$cbe$trouble$TroubleTicketItemValue = class$("[Ljavax.oss.cbe.trouble.TroubleTicketItemValue;")) : array$Ljavax$oss$cbe$trouble$TroubleTicketItemValue);
                        // Writes the attribute names after the templates.
                        _request.write_value(cast_array(p2), array$Ljava$lang$String == null ? (array$Ljava$lang$String = class$("[Ljava.lang.String;")) : array$Ljava$lang$String);
                        _stream = (InputStream)_invoke(_request);
                        // Reads the iterator over the matching items as an abstract interface.
                        return (TroubleTicketItemValueIterator) _stream.read_abstract_interface();
                    }
                    catch(ApplicationException _ax)
                    {
                        // The exception stream is stored in both names so the finally can release
                        // it.
                        org.omg.CORBA_2_3.portable.InputStream _xstream = _stream = (InputStream) _ax.getInputStream();
                        // The ID comes first in the exception stream.
                        String _id = _xstream.read_string();
                        if(_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                            throw (OssUnsupportedOperationException) _xstream.read_value(class$javax$oss$OssUnsupportedOperationException == null ? (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")) : class$javax$oss$OssUnsupportedOperationException);
                        if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                            throw (OssIllegalArgumentException) _xstream.read_value(class$javax$oss$OssIllegalArgumentException == null ? (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")) : class$javax$oss$OssIllegalArgumentException);
                        // Only this last if has an else; the earlier ifs throw on a match.
                        if(_id.equals("IDL:javax/ejb/FinderEx:1.0"))
                            throw (FinderException) _xstream.read_value(class$javax$ejb$FinderException == null ? (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")) : class$javax$ejb$FinderException);
                        else
                            throw new UnexpectedException(_id);
                    }
                    catch(RemarshalException _rx)
                    {
                        // Returns the result of the repeated call.
                        return getTroubleTicketItemsByTemplates(p1, p2);
                    }
                    finally
                    {
                        // Releases the stream of this attempt.
                        _releaseReply(_stream);
                    }
                }
                catch(SystemException ex)
                {
                    // System exceptions become RemoteException.
                    throw Util.mapSystemException(ex);
                }
            // Local path: servant access for getTroubleTicketItemsByTemplates.
            ServantObject _so = _servant_preinvoke("getTroubleTicketItemsByTemplates", class$javax$oss$trouble$JVTTroubleTicketSession == null ? (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")) : class$javax$oss$trouble$JVTTroubleTicketSession);
            // No servant access: call again and return that result.
            if(_so == null)
                return getTroubleTicketItemsByTemplates(p1, p2);
            try
            {
                // Copies the template array and the names together.
                Object _args[] = Util.copyObjects(new Object[] {
                    p1, p2
                }, _orb());
                // The parameters now refer to the copies.
                p1 = (TroubleTicketItemValue[])_args[0];
                p2 = (String[])_args[1];
                // Calls the servant and copies or connects the iterator it returns.
                TroubleTicketItemValueIterator _grv = (TroubleTicketItemValueIterator) Util.copyObject(((JVTTroubleTicketSession)_so.servant).getTroubleTicketItemsByTemplates(p1, p2), _orb());
                return _grv;
            }
            catch(Throwable _ex)
            {
                // Replaces the caught exception with its copy.
                _ex = (Throwable) Util.copyObject(_ex, _orb());
                if(_ex instanceof OssUnsupportedOperationException)
                    throw (OssUnsupportedOperationException) _ex;
                if(_ex instanceof OssIllegalArgumentException)
                    throw (OssIllegalArgumentException) _ex;
                if(_ex instanceof FinderException)
                    throw (FinderException) _ex;
                else
                    throw Util.wrapException(_ex);
            }
            finally
            {
                // Ends the servant call.
                _servant_postinvoke(_so);
            }
        }
        catch(Throwable undeclared$)
        {
            // Passes the caught throwable on unchanged.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Reads the troubleTicketTypes attribute as an array of strings.
     */
    public String[] getTroubleTicketTypes()
        throws RemoteException
    {
        // Catch-all that passes every throwable on unchanged.
        try
        {
            // The remote try returns or throws, so the servant code after it runs only for a local
            // object.
            if(!Util.isLocal(this))
                try
                {
                    // Holds the reply or exception stream.
                    org.omg.CORBA_2_3.portable.InputStream _stream = null;
                    try
                    {
                        // No arguments, so the request is invoked as soon as it is created.
                        _stream = (InputStream)_invoke(_request("_get_troubleTicketTypes", true));
                        // Reads the type names as a String[] value.
                        return (String[])_stream.read_value(array$Ljava$lang$String == null ? (array$Ljava$lang$String = class$("[Ljava.lang.String;")) : array$Ljava$lang$String);
                    }
                    catch(ApplicationException _ax)
                    {
                        _stream = (InputStream) _ax.getInputStream();
                        // Reads the ID only to report it.
                        String _id = _stream.read_string();
                        // No user exception is declared for this read.
                        throw new UnexpectedException(_id);
                    }
                    catch(RemarshalException _rx)
                    {
                        // Returns the result of the repeated call.
                        return getTroubleTicketTypes();
                    }
                    finally
                    {
                        // Releases the reply or exception stream.
                        _releaseReply(_stream);
                    }
                }
                catch(SystemException ex)
                {
                    // System exceptions become RemoteException.
                    throw Util.mapSystemException(ex);
                }
            // Local path: servant access for _get_troubleTicketTypes.
            ServantObject _so = _servant_preinvoke("_get_troubleTicketTypes", class$javax$oss$trouble$JVTTroubleTicketSession == null ? (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")) : class$javax$oss$trouble$JVTTroubleTicketSession);
            // No servant access: call again and return that result.
            if(_so == null)
                return getTroubleTicketTypes();
            try
            {
                // Copies the array the servant returns.
                String _grv[] = (String[])Util.copyObject(((JVTTroubleTicketSession)_so.servant).getTroubleTicketTypes(), _orb());
                return _grv;
            }
            catch(Throwable _ex)
            {
                _ex = (Throwable) Util.copyObject(_ex, _orb());
                // Every servant throwable is wrapped, since none is declared.
                throw Util.wrapException(_ex);
            }
            finally
            {
                // Ends the servant call.
                _servant_postinvoke(_so);
            }
        }
        catch(Throwable undeclared$)
        {
            // Passes the caught throwable on unchanged.
            throw rethrow$(undeclared$);
        }
    }

	/**
	 * Fetches the ticket values for an array of keys, with the attribute names to fill in; the
	 * keys and names travel together, and an array of values comes back.
	 */
	public javax.oss.cbe.trouble.TroubleTicketValue[] getTroubleTicketsByKeys(javax.oss.cbe.trouble.TroubleTicketKey[] _arg0, java.lang.String[] _arg1) throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException{
		// Declared for the whole method but assigned and used only in the remote branch.
		org.omg.CORBA_2_3.portable.OutputStream _out;

		// Remote path first.
		if(!javax.rmi.CORBA.Util.isLocal(this)){
			try{
				// Holds the reply or exception stream.
				org.omg.CORBA_2_3.portable.InputStream _in = null;
				try{
					// Opens a request that expects a response.
					_out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getTroubleTicketsByKeys", true);
					// Writes the keys as a TroubleTicketKey[] value.
					_out.write_value(cast_array(_arg0),array$Ljavax$oss$cbe$trouble$TroubleTicketKey!=null?array$Ljavax$oss$cbe$trouble$TroubleTicketKey:(array$Ljavax$oss$cbe$trouble$TroubleTicketKey = class$("[Ljavax.oss.cbe.trouble.TroubleTicketKey;")));
					// Writes the attribute names as a String[] value after the keys.
					_out.write_value(cast_array(_arg1),array$Ljava$lang$String!=null?array$Ljava$lang$String:(array$Ljava$lang$String = class$("[Ljava.lang.String;")));
					// Keeps the reply for reading the values.
					_in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
					// Reads the tickets as a TroubleTicketValue[] value.
					javax.oss.cbe.trouble.TroubleTicketValue[] _result1 = (javax.oss.cbe.trouble.TroubleTicketValue[])_in.read_value(array$Ljavax$oss$cbe$trouble$TroubleTicketValue!=null?array$Ljavax$oss$cbe$trouble$TroubleTicketValue:(array$Ljavax$oss$cbe$trouble$TroubleTicketValue = class$("[Ljavax.oss.cbe.trouble.TroubleTicketValue;")));
					return _result1;
				}catch(org.omg.CORBA.portable.ApplicationException ex){
					_in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
					// The ID comes first in the exception stream.
					String _id = _in.read_string();
					// The two declared exceptions are rebuilt from their IDs; any other ID is
					// unexpected.
					if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")){
						throw(javax.oss.OssIllegalArgumentException)_in.read_value(class$javax$oss$OssIllegalArgumentException!=null?class$javax$oss$OssIllegalArgumentException:(class$javax$oss$OssIllegalArgumentException = (class$("javax.oss.OssIllegalArgumentException"))));
					}else if(_id.equals("IDL:javax/ejb/FinderEx:1.0")){
						throw(javax.ejb.FinderException)_in.read_value(class$javax$ejb$FinderException!=null?class$javax$ejb$FinderException:(class$javax$ejb$FinderException = (class$("javax.ejb.FinderException"))));
					}else throw new UnexpectedException(_id);
				}catch(org.omg.CORBA.portable.RemarshalException _exception){
					// the ORB asks for the request to be sent again
					return getTroubleTicketsByKeys(_arg0,_arg1);
				}finally{
					// Releases the reply or exception stream.
					_releaseReply(_in);
				}
			}
			catch(org.omg.CORBA.SystemException ex)
			{
				// System exceptions become RemoteException.
				throw javax.rmi.CORBA.Util.mapSystemException(ex);
			}
		}else{
			// collocated servant: call it directly on copies of the arguments
			ServantObject _so = _servant_preinvoke("getTroubleTicketsByKeys", class$javax$oss$trouble$JVTTroubleTicketSession!=null?class$javax$oss$trouble$JVTTroubleTicketSession:(class$javax$oss$trouble$JVTTroubleTicketSession = (class$("javax.oss.trouble.JVTTroubleTicketSession"))));
			// No servant access: call again and return that result.
			if(_so==null) return getTroubleTicketsByKeys(_arg0,_arg1);
			try{
				// Copies the keys and the names together.
				Object[] _args = javax.rmi.CORBA.Util.copyObjects(new Object[]{ _arg0, _arg1}, _orb());
				// The parameters now refer to the copies.
				_arg0 = (javax.oss.cbe.trouble.TroubleTicketKey[])_args[0];
				_arg1 = (java.lang.String[])_args[1];

				// Calls the servant on the copies and copies the value array it returns.
				return (javax.oss.cbe.trouble.TroubleTicketValue[])javax.rmi.CORBA.Util.copyObject((
					(JVTTroubleTicketSession)_so.servant).getTroubleTicketsByKeys(_arg0,_arg1)
				, _orb());
			}catch(Throwable ex){
				// The original throwable is kept in _orig, and ex is reassigned to the copy that
				// the tests below inspect.
				Throwable _orig = ex;
				ex = (Throwable)javax.rmi.CORBA.Util.copyObject(_orig, _orb());
				// A copied ObjectNotFoundException would match the FinderException test below,
				// since it extends FinderException.
				if(ex instanceof javax.oss.OssIllegalArgumentException) throw(javax.oss.OssIllegalArgumentException)ex;
				if(ex instanceof javax.ejb.FinderException) throw(javax.ejb.FinderException)ex;
				// Wraps any throwable the two tests did not match.
				throw javax.rmi.CORBA.Util.wrapException(ex);
			}finally{
				// Ends the servant call.
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Searches tickets by one template with the attribute names to fill in, and returns an
	 * iterator over the matches.
	 */
	public javax.oss.cbe.trouble.TroubleTicketValueIterator getTroubleTicketsByTemplate(javax.oss.cbe.trouble.TroubleTicketValue _arg0, java.lang.String[] _arg1) throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.ObjectNotFoundException{
		// Assigned and used only in the remote branch.
		org.omg.CORBA_2_3.portable.OutputStream _out;

		// Remote path first.
		if(!javax.rmi.CORBA.Util.isLocal(this)){
			try{
				// Holds the reply or exception stream.
				org.omg.CORBA_2_3.portable.InputStream _in = null;
				try{
					// Opens a request that expects a response.
					_out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getTroubleTicketsByTemplate", true);
					// Writes the template as a TroubleTicketValue value.
					_out.write_value(_arg0,class$javax$oss$cbe$trouble$TroubleTicketValue!=null?class$javax$oss$cbe$trouble$TroubleTicketValue:(class$javax$oss$cbe$trouble$TroubleTicketValue = class$("javax.oss.cbe.trouble.TroubleTicketValue")));
					// Writes the attribute names after the template.
					_out.write_value(cast_array(_arg1),array$Ljava$lang$String!=null?array$Ljava$lang$String:(array$Ljava$lang$String = class$("[Ljava.lang.String;")));
					_in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
					// The iterator arrives as an abstract interface, so it may be an object
					// reference or a value.
					javax.oss.cbe.trouble.TroubleTicketValueIterator _result2 = (javax.oss.cbe.trouble.TroubleTicketValueIterator)_in.read_abstract_interface();
					return _result2;
				}catch(org.omg.CORBA.portable.ApplicationException ex){
					_in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
					// The ID comes first in the exception stream.
					String _id = _in.read_string();
					// The two declared exceptions are rebuilt from their IDs; any other ID is
					// unexpected.
					if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")){
						throw(javax.oss.OssIllegalArgumentException)_in.read_value(class$javax$oss$OssIllegalArgumentException!=null?class$javax$oss$OssIllegalArgumentException:(class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
					}else if(_id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0")){
						throw(javax.ejb.ObjectNotFoundException)_in.read_value(class$javax$ejb$ObjectNotFoundException!=null?class$javax$ejb$ObjectNotFoundException:(class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException")));
					}else throw new UnexpectedException(_id);
				}catch(org.omg.CORBA.portable.RemarshalException _exception){
					// the ORB asks for the request to be sent again
					return getTroubleTicketsByTemplate(_arg0,_arg1);
				}finally{
					// Releases the reply or exception stream.
					_releaseReply(_in);
				}
			}
			catch(org.omg.CORBA.SystemException ex)
			{
				// System exceptions become RemoteException.
				throw javax.rmi.CORBA.Util.mapSystemException(ex);
			}
		}else{
			// collocated servant: call it directly on copies of the arguments
			ServantObject _so = _servant_preinvoke("getTroubleTicketsByTemplate", class$javax$oss$trouble$JVTTroubleTicketSession!=null?class$javax$oss$trouble$JVTTroubleTicketSession:(class$javax$oss$trouble$JVTTroubleTicketSession = (class$("javax.oss.trouble.JVTTroubleTicketSession"))));
			// No servant access: call again and return that result.
			if(_so==null) return getTroubleTicketsByTemplate(_arg0, _arg1);
			try{
				// Copies the template and the names together.
				Object[] _args = javax.rmi.CORBA.Util.copyObjects(new Object[]{_arg0, _arg1}, _orb());
				_arg0 = (javax.oss.cbe.trouble.TroubleTicketValue)_args[0];
				_arg1 = (java.lang.String[])_args[1];
				// Calls the servant on the copies and copies or connects the iterator it returns.
				return (javax.oss.cbe.trouble.TroubleTicketValueIterator)javax.rmi.CORBA.Util.copyObject((
					(JVTTroubleTicketSession)_so.servant).getTroubleTicketsByTemplate(_arg0,_arg1)
				, _orb());
			}catch(Throwable ex){
				Throwable _orig = ex;
				// Tests run on the copy of the servant's exception.
				ex = (Throwable)javax.rmi.CORBA.Util.copyObject(_orig, _orb());
				if(ex instanceof javax.oss.OssIllegalArgumentException) throw(javax.oss.OssIllegalArgumentException)ex;
				if(ex instanceof javax.ejb.ObjectNotFoundException) throw(javax.ejb.ObjectNotFoundException)ex;
				// Wraps any throwable the two tests did not match.
				throw javax.rmi.CORBA.Util.wrapException(ex);
			}finally{
				// Ends the servant call.
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Searches tickets by an array of templates and returns an iterator over the matches;
	 * FinderException takes the place of ObjectNotFoundException.
	 */
	public javax.oss.cbe.trouble.TroubleTicketValueIterator getTroubleTicketsByTemplates(javax.oss.cbe.trouble.TroubleTicketValue[] _arg0, java.lang.String[] _arg1) throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException{
		// Assigned and used only in the remote branch.
		org.omg.CORBA_2_3.portable.OutputStream _out;

		// Remote path first.
		if(!javax.rmi.CORBA.Util.isLocal(this)){
			try{
				// Holds the reply or exception stream.
				org.omg.CORBA_2_3.portable.InputStream _in = null;
				try{
					// Opens a request that expects a response.
					_out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getTroubleTicketsByTemplates", true);
					// Writes the templates as a TroubleTicketValue[] value.
					_out.write_value(cast_array(_arg0),array$Ljavax$oss$cbe$trouble$TroubleTicketValue!=null?array$Ljavax$oss$cbe$trouble$TroubleTicketValue:(array$Ljavax$oss$cbe$trouble$TroubleTicketValue = class$("[Ljavax.oss.cbe.trouble.TroubleTicketValue;")));
					// Writes the attribute names after the templates.
					_out.write_value(cast_array(_arg1),array$Ljava$lang$String!=null?array$Ljava$lang$String:(array$Ljava$lang$String = class$("[Ljava.lang.String;")));
					_in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
					// Reads the iterator as an abstract interface.
					javax.oss.cbe.trouble.TroubleTicketValueIterator _result3 = (javax.oss.cbe.trouble.TroubleTicketValueIterator)_in.read_abstract_interface();
					return _result3;
				}catch(org.omg.CORBA.portable.ApplicationException ex){
					_in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
					// The ID comes first in the exception stream.
					String _id = _in.read_string();
					// The two declared exceptions are rebuilt from their IDs; any other ID is
					// unexpected.
					if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")){
						throw(javax.oss.OssIllegalArgumentException)_in.read_value(class$javax$oss$OssIllegalArgumentException!=null?class$javax$oss$OssIllegalArgumentException:(class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
					}else if(_id.equals("IDL:javax/ejb/FinderEx:1.0")){
						throw(javax.ejb.FinderException)_in.read_value(class$javax$ejb$FinderException!=null?class$javax$ejb$FinderException:(class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
					}else throw new UnexpectedException(_id);
				}catch(org.omg.CORBA.portable.RemarshalException _exception){
					// the ORB asks for the request to be sent again
					return getTroubleTicketsByTemplates(_arg0,_arg1);
				}finally{
					// Releases the reply or exception stream.
					_releaseReply(_in);
				}
			}
			catch(org.omg.CORBA.SystemException ex)
			{
				// System exceptions become RemoteException.
				throw javax.rmi.CORBA.Util.mapSystemException(ex);
			}
		}else{
			// collocated servant: call it directly on copies of the arguments
			ServantObject _so = _servant_preinvoke("getTroubleTicketsByTemplates", class$javax$oss$trouble$JVTTroubleTicketSession!=null?class$javax$oss$trouble$JVTTroubleTicketSession:(class$javax$oss$trouble$JVTTroubleTicketSession = (class$("javax.oss.trouble.JVTTroubleTicketSession"))));
			// No servant access: call again and return that result.
			if(_so==null) return getTroubleTicketsByTemplates(_arg0, _arg1);
			try{
				// Copies the template array and the names together.
				Object[] _args = javax.rmi.CORBA.Util.copyObjects(new Object[]{_arg0, _arg1}, _orb());
				_arg0 = (javax.oss.cbe.trouble.TroubleTicketValue[])_args[0];
				_arg1 = (String[])_args[1];
				// Calls the servant on the copies and copies or connects the iterator it returns.
				return(javax.oss.cbe.trouble.TroubleTicketValueIterator)javax.rmi.CORBA.Util.copyObject((
					(JVTTroubleTicketSession)_so.servant).getTroubleTicketsByTemplates(_arg0, _arg1)
				, _orb());
			}catch(Throwable ex){
				Throwable _orig = ex;
				// Tests run on the copy of the servant's exception.
				ex = (Throwable)javax.rmi.CORBA.Util.copyObject(_orig, _orb());
				if(ex instanceof javax.oss.OssIllegalArgumentException) throw(javax.oss.OssIllegalArgumentException)ex;
				if(ex instanceof javax.ejb.FinderException) throw(javax.ejb.FinderException)ex;
				// Wraps any throwable the two tests did not match.
				throw javax.rmi.CORBA.Util.wrapException(ex);
			}finally{
				// Ends the servant call.
				_servant_postinvoke(_so);
			}
		}
	}

    /**
     * Reads the updateProcedureTypes attribute as an array of strings, local path first.
     */
    public String[] getUpdateProcedureTypes()
        throws RemoteException
    {
        // Local test first; the remote request is in the else branch.
        if(Util.isLocal(this))
        {
            // Servant access for the _get_updateProcedureTypes attribute.
            ServantObject so = _servant_preinvoke("_get_updateProcedureTypes", 
                class$javax$oss$trouble$JVTTroubleTicketSession == null ? (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")) : class$javax$oss$trouble$JVTTroubleTicketSession);
            // No servant access: call again and return that result.
            if(so == null)
                return getUpdateProcedureTypes();
            // Declared before the try so it can be returned after the finally has ended the
            // servant call.
            String result[];
            try
            {
                // Calls the servant; the copy follows in the next step.
                String types[] = ((JVTTroubleTicketSession)so.servant).getUpdateProcedureTypes();
                // The caller receives a copy of the servant's array.
                result = (String[])Util.copyObject(types, _orb());
            }
            catch(Throwable thrown) { throw Util.wrapException((Throwable)Util.copyObject(thrown, _orb())); }
            finally { _servant_postinvoke(so); }
            // Returned only after _servant_postinvoke has run.
            return result;
        } else
        {
            try
            {
                // Holds the reply or exception stream.
                InputStream in = null;
                try
                {
                    // No arguments, so nothing is written before invoking.
                    org.omg.CORBA.portable.OutputStream out = _request("_get_updateProcedureTypes", true);
                    in = (InputStream)_invoke(out);
                    // Reads the names as a String[] value.
                    Object ret = in.read_value(array$Ljava$lang$String == null ? (array$Ljava$lang$String = class$("[Ljava.lang.String;")) : array$Ljava$lang$String);
                    return (String[])ret;
                }
                catch(RemarshalException ex)
                {
                    // the request has to be sent again
                    return getUpdateProcedureTypes();
                }
                catch(ApplicationException ex)
                {
                    in = (InputStream)ex.getInputStream();
                    // Reads the ID only to report it.
                    String id = in.read_string();
                    // No user exception is declared for this read.
                    throw new UnexpectedException(id);
                }
                finally
                {
                    // Releases the reply or exception stream.
                    _releaseReply(in);
                }
            }
            catch(SystemException sysEx)
            {
                // System exceptions become RemoteException.
                throw Util.mapSystemException(sysEx);
            }
        }
    }

    /**
     * Asks whether another EJB object refers to the same session object. The argument is a remote
     * reference, not a value, so it is written with writeRemoteObject, and the answer comes back
     * as a plain boolean.
     */
    public boolean isIdentical(EJBObject ejbobject)
        throws RemoteException
    {
        // Local test first.
        if(Util.isLocal(this))
        {
            // Servant access for isIdentical.
            ServantObject so = _servant_preinvoke("isIdentical", 
                class$javax$oss$trouble$JVTTroubleTicketSession == null ? (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")) : class$javax$oss$trouble$JVTTroubleTicketSession);
            // No servant access: call again and return that result.
            if(so == null)
                return isIdentical(ejbobject);
            // Declared before the try so it can be returned after the finally.
            boolean identical;
            try
            {
                // The EJB object is copied or connected through the ORB before the servant sees
                // it; the boolean result needs no copy.
                boolean servantResult = ((JVTTroubleTicketSession)so.servant).isIdentical((EJBObject)Util.copyObject(ejbobject, _orb()));
                identical = servantResult;
            }
            catch(Throwable thrown) { throw Util.wrapException((Throwable)Util.copyObject(thrown, _orb())); }
            finally { _servant_postinvoke(so); }
            // Returned after the servant call has been ended.
            return identical;
        } else
        {
            try
            {
                // Base CORBA stream types suffice, since only a reference is written and a boolean
                // read.
                org.omg.CORBA.portable.InputStream in = null;
                try
                {
                    // Opens a request that expects a response.
                    org.omg.CORBA.portable.OutputStream out = _request("isIdentical", true);
                    // writeRemoteObject writes the EJB object as an object reference.
                    Util.writeRemoteObject(out, ejbobject);
                    in = _invoke(out);
                    // The answer is read as a primitive boolean.
                    boolean identical = in.read_boolean();
                    return identical;
                }
                catch(RemarshalException ex)
                {
                    // the request has to be sent again
                    return isIdentical(ejbobject);
                }
                catch(ApplicationException ex)
                {
                    in = ex.getInputStream();
                    // Reads the ID only to report it.
                    String id = in.read_string();
                    // No user exception is declared for this call.
                    throw new UnexpectedException(id);
                }
                finally
                {
                    // Releases the reply or exception stream.
                    _releaseReply(in);
                }
            }
            catch(SystemException sysEx)
            {
                // System exceptions become RemoteException.
                throw Util.mapSystemException(sysEx);
            }
        }
    }

    /**
     * Gets a ManagedEntityValue from the session for the given type string; the only declared user
     * exception is OssIllegalArgumentException.
     */
    public ManagedEntityValue makeManagedEntityValue(String s)
        throws OssIllegalArgumentException, RemoteException
    {
        // Local test first.
        if(Util.isLocal(this))
        {
            // Servant access for makeManagedEntityValue.
            ServantObject so = _servant_preinvoke("makeManagedEntityValue", 
                class$javax$oss$trouble$JVTTroubleTicketSession == null ? (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")) : class$javax$oss$trouble$JVTTroubleTicketSession);
            // No servant access: call again and return that result.
            if(so == null)
                return makeManagedEntityValue(s);
            // Declared before the try so it can be returned after the finally.
            ManagedEntityValue result;
            try
            {
                // The type string goes to the servant as it is; strings are immutable.
                ManagedEntityValue value = ((JVTTroubleTicketSession)so.servant).makeManagedEntityValue(s);
                // Copies the value object the servant returns.
                result = (ManagedEntityValue)Util.copyObject(value, _orb());
            }
            catch(Throwable thrown)
            {
                // Copies the servant's exception before testing it.
                Throwable throwable = (Throwable)Util.copyObject(thrown, _orb());
                // The declared exception keeps its type; anything else is wrapped.
                if(throwable instanceof OssIllegalArgumentException)
                    throw (OssIllegalArgumentException)throwable;
                else
                    throw Util.wrapException(throwable);
            }
            finally { _servant_postinvoke(so); }
            // Returned after the servant call has been ended.
            return result;
        } else
        {
            try
            {
                // Holds the reply or exception stream.
                InputStream in = null;
                try
                {
                    // Opens a request that expects a response.
                    OutputStream out = (OutputStream)_request("makeManagedEntityValue", true);
                    // Writes the type string as a String value.
                    out.write_value(s, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String);
                    in = (InputStream)_invoke(out);
                    // Reads the result as a ManagedEntityValue value.
                    Object ret = in.read_value(class$javax$oss$ManagedEntityValue == null ? (class$javax$oss$ManagedEntityValue = class$("javax.oss.ManagedEntityValue")) : class$javax$oss$ManagedEntityValue);
                    // Casts the value read to the declared return type.
                    return (ManagedEntityValue)ret;
                }
                catch(RemarshalException ex)
                {
                    // the request has to be sent again
                    return makeManagedEntityValue(s);
                }
                catch(ApplicationException ex)
                {
                    in = (InputStream)ex.getInputStream();
                    // The ID comes first in the exception stream.
                    String id = in.read_string();
                    // Only OssIllegalArgumentEx is mapped; any other ID is unexpected.
                    if(id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException == null ? (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")) : class$javax$oss$OssIllegalArgumentException);
                    else
                        throw new UnexpectedException(id);
                }
                finally
                {
                    // Releases the reply or exception stream.
                    _releaseReply(in);
                }
            }
            catch(SystemException sysEx)
            {
                // System exceptions become RemoteException.
                throw Util.mapSystemException(sysEx);
            }
        }
    }

    /**
     * Gets a NamedQueryValue from the session for the given type string, by the same steps as
     * makeManagedEntityValue.
     */
    public NamedQueryValue makeNamedQueryValue(String s)
        throws OssIllegalArgumentException, RemoteException
    {
        // Local test first.
        if(Util.isLocal(this))
        {
            // Servant access for makeNamedQueryValue.
            ServantObject so = _servant_preinvoke("makeNamedQueryValue", 
                class$javax$oss$trouble$JVTTroubleTicketSession == null ? (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")) : class$javax$oss$trouble$JVTTroubleTicketSession);
            // No servant access: call again and return that result.
            if(so == null)
                return makeNamedQueryValue(s);
            // Declared before the try so it can be returned after the finally.
            NamedQueryValue result;
            try
            {
                // Calls the servant with the type string as it is.
                NamedQueryValue value = ((JVTTroubleTicketSession)so.servant).makeNamedQueryValue(s);
                // Copies the query value the servant returns.
                result = (NamedQueryValue)Util.copyObject(value, _orb());
            }
            catch(Throwable thrown)
            {
                // Copies the servant's exception before testing it.
                Throwable throwable = (Throwable)Util.copyObject(thrown, _orb());
                // The declared exception keeps its type; anything else is wrapped.
                if(throwable instanceof OssIllegalArgumentException)
                    throw (OssIllegalArgumentException)throwable;
                else
                    throw Util.wrapException(throwable);
            }
            finally { _servant_postinvoke(so); }
            // Returned after the servant call has been ended.
            return result;
        } else
        {
            try
            {
                // Holds the reply or exception stream.
                InputStream in = null;
                try
                {
                    // Opens a request that expects a response.
                    OutputStream out = (OutputStream)_request("makeNamedQueryValue", true);
                    // Writes the type string as a String value.
                    out.write_value(s, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String);
                    in = (InputStream)_invoke(out);
                    // Reads the result as a NamedQueryValue value.
                    Object ret = in.read_value(class$javax$oss$NamedQueryValue == null ? (class$javax$oss$NamedQueryValue = class$("javax.oss.NamedQueryValue")) : class$javax$oss$NamedQueryValue);
                    return (NamedQueryValue)ret;
                }
                catch(RemarshalException ex)
                {
                    // the request has to be sent again
                    return makeNamedQueryValue(s);
                }
                catch(ApplicationException ex)
                {
                    in = (InputStream)ex.getInputStream();
                    // The ID comes first in the exception stream.
                    String id = in.read_string();
                    // Only OssIllegalArgumentEx is mapped; any other ID is unexpected.
                    if(id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException == null ? (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")) : class$javax$oss$OssIllegalArgumentException);
                    else
                        throw new UnexpectedException(id);
                }
                finally
                {
                    // Releases the reply or exception stream.
                    _releaseReply(in);
                }
            }
            catch(SystemException sysEx)
            {
                // System exceptions become RemoteException.
                throw Util.mapSystemException(sysEx);
            }
        }
    }

    /**
     * Gets a TroubleTicketItemValue from the session for the given type string. Remarshal retries
     * run in a loop here instead of by recursion.
     */
    public javax.oss.cbe.trouble.TroubleTicketItemValue makeTroubleTicketItemValue(String p0) throws javax.oss.OssIllegalArgumentException, RemoteException
    {
        // Catch-all that passes every throwable on unchanged through rethrow$.
        try {
            // Remote path first.
            if (!Util.isLocal(this)) {
                // Each pass sends one request; a RemarshalException continues the loop, while any
                // return or throw leaves it.
                while(true) {
                    // Reset to null on every pass, so each attempt releases only its own reply.
                    InputStream in = null;
                    try {
                        try {
                            // Opens a request that expects a response.
                            OutputStream out = (OutputStream)_request("makeTroubleTicketItemValue",true);
                            // The cache is reached through the class name here; it is the same
                            // static field the other methods use.
                            out.write_value(p0,class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = _JVTTroubleTicketSession_Stub.class$("java.lang.String")));
                            in = (InputStream)_invoke(out);
                            // Reads the item value and returns it, leaving the loop.
                            return (javax.oss.cbe.trouble.TroubleTicketItemValue)in.read_value(class$javax$oss$cbe$trouble$TroubleTicketItemValue != null ? class$javax$oss$cbe$trouble$TroubleTicketItemValue : (class$javax$oss$cbe$trouble$TroubleTicketItemValue = _JVTTroubleTicketSession_Stub.class$("javax.oss.cbe.trouble.TroubleTicketItemValue")));
                        }
                        catch(ApplicationException ax) {
                            in = (InputStream)ax.getInputStream();
                            // The ID comes first in the exception stream.
                            String id = in.read_string();
                            // Only OssIllegalArgumentEx is mapped; any other ID is unexpected.
                            if(id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                                throw (javax.oss.OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = _JVTTroubleTicketSession_Stub.class$("javax.oss.OssIllegalArgumentException")));
                            else
                                throw new UnexpectedException(id);
                        }
                        catch(RemarshalException rx) {
                            // continue still runs the finally first, so the failed attempt's reply
                            // is released before the next request.
                            continue;
                        }
                        finally {
                            // Releases this pass's reply or exception stream.
                            _releaseReply(in);
                        }
                    }
                    catch(SystemException ex) {
                        // The catch sits inside the loop but throws, so a system exception ends
                        // the retries.
                        throw Util.mapSystemException(ex);
                    }
                }
            } else {
                // This is an optimized call
                ServantObject _so = _servant_preinvoke("makeTroubleTicketItemValue",class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = _JVTTroubleTicketSession_Stub.class$("javax.oss.trouble.JVTTroubleTicketSession")));
                // No servant access: call again and return that result.
                if(_so == null)
                    return makeTroubleTicketItemValue(p0);
                try {
                    // The type string goes to the servant as it is; the returned item value is
                    // copied.
                    return (javax.oss.cbe.trouble.TroubleTicketItemValue)Util.copyObject(((JVTTroubleTicketSession)_so.servant).makeTroubleTicketItemValue(p0), _orb());
                }
                catch(Throwable ex) {
                    // Copies the servant's exception before testing it.
                    Throwable ex2 = (Throwable)Util.copyObject(ex, _orb());
                    // The declared exception keeps its type; anything else is wrapped.
                    if(ex2 instanceof javax.oss.OssIllegalArgumentException)
                        throw (javax.oss.OssIllegalArgumentException)ex2;
                    else
                        throw Util.wrapException(ex2);
                }
                finally {
                    // Ends the servant call.
                    _servant_postinvoke(_so);
                }
            }
        } catch (Throwable undeclared$) {
            // Passes the caught throwable on unchanged.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Gets a TroubleTicketValue from the session for the given type string, with the same retry
     * loop as makeTroubleTicketItemValue.
     */
    public javax.oss.cbe.trouble.TroubleTicketValue makeTroubleTicketValue(String p0) throws javax.oss.OssIllegalArgumentException, RemoteException
    {
        // Catch-all that passes every throwable on unchanged.
        try {
            // Remote path first.
            if (!Util.isLocal(this)) {
                // Loops until a reply is read or an exception ends the call.
                while(true) {
                    // A fresh null stream for each attempt.
                    InputStream in = null;
                    try {
                        try {
                            // Opens a request that expects a response.
                            OutputStream out = (OutputStream)_request("makeTroubleTicketValue",true);
                            // Writes the type string as a String value.
                            out.write_value(p0,class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = _JVTTroubleTicketSession_Stub.class$("java.lang.String")));
                            in = (InputStream)_invoke(out);
                            // Reads the ticket value and returns it, leaving the loop.
                            return (javax.oss.cbe.trouble.TroubleTicketValue)in.read_value(class$javax$oss$cbe$trouble$TroubleTicketValue != null ? class$javax$oss$cbe$trouble$TroubleTicketValue : (class$javax$oss$cbe$trouble$TroubleTicketValue = _JVTTroubleTicketSession_Stub.class$("javax.oss.cbe.trouble.TroubleTicketValue")));
                        }
                        catch(ApplicationException ax) {
                            in = (InputStream)ax.getInputStream();
                            // The ID comes first in the exception stream.
                            String id = in.read_string();
                            // Only OssIllegalArgumentEx is mapped; any other ID is unexpected.
                            if(id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                                throw (javax.oss.OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = _JVTTroubleTicketSession_Stub.class$("javax.oss.OssIllegalArgumentException")));
                            else
                                throw new UnexpectedException(id);
                        }
                        catch(RemarshalException rx) {
                            // Sends the request again on the next pass, after the finally has
                            // released this one.
                            continue;
                        }
                        finally {
                            // Releases this attempt's stream.
                            _releaseReply(in);
                        }
                    }
                    catch(SystemException ex) {
                        // A system exception ends the loop as a RemoteException.
                        throw Util.mapSystemException(ex);
                    }
                }
            } else {
                // This is an optimized call
                ServantObject _so = _servant_preinvoke("makeTroubleTicketValue",class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = _JVTTroubleTicketSession_Stub.class$("javax.oss.trouble.JVTTroubleTicketSession")));
                // No servant access: call again and return that result.
                if(_so == null)
                    return makeTroubleTicketValue(p0);
                try {
                    // Calls the servant with the string as it is and copies the ticket value it
                    // returns.
                    return (javax.oss.cbe.trouble.TroubleTicketValue)Util.copyObject(((JVTTroubleTicketSession)_so.servant).makeTroubleTicketValue(p0), _orb());
                }
                catch(Throwable ex) {
                    // Copies the servant's exception before testing it.
                    Throwable ex2 = (Throwable)Util.copyObject(ex, _orb());
                    // The declared exception keeps its type; anything else is wrapped.
                    if(ex2 instanceof javax.oss.OssIllegalArgumentException)
                        throw (javax.oss.OssIllegalArgumentException)ex2;
                    else
                        throw Util.wrapException(ex2);
                }
                finally {
                    // Ends the servant call.
                    _servant_postinvoke(_so);
                }
            }
        } catch (Throwable undeclared$) {
            // Passes the caught throwable on unchanged.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Gets an UpdateProcedureValue from the session for the given type string, with the same retry
     * loop as the other make methods.
     */
    public javax.oss.UpdateProcedureValue makeUpdateProcedureValue(String p0) throws javax.oss.OssIllegalArgumentException, RemoteException
    {
        // Catch-all that passes every throwable on unchanged.
        try {
            // Remote path first.
            if (!Util.isLocal(this)) {
                // Loops until a reply is read or an exception ends the call.
                while(true) {
                    // A fresh null stream for each attempt.
                    InputStream in = null;
                    try {
                        try {
                            // Opens a request that expects a response.
                            OutputStream out = (OutputStream)_request("makeUpdateProcedureValue",true);
                            // Writes the type string as a String value.
                            out.write_value(p0,class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = _JVTTroubleTicketSession_Stub.class$("java.lang.String")));
                            in = (InputStream)_invoke(out);
                            // Reads the result as an UpdateProcedureValue value and returns it.
                            return (javax.oss.UpdateProcedureValue)in.read_value(class$javax$oss$UpdateProcedureValue != null ? class$javax$oss$UpdateProcedureValue : (class$javax$oss$UpdateProcedureValue = _JVTTroubleTicketSession_Stub.class$("javax.oss.UpdateProcedureValue")));
                        }
                        catch(ApplicationException ax) {
                            in = (InputStream)ax.getInputStream();
                            // The ID comes first in the exception stream.
                            String id = in.read_string();
                            // Only OssIllegalArgumentEx is mapped; any other ID is unexpected.
                            if(id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                                throw (javax.oss.OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = _JVTTroubleTicketSession_Stub.class$("javax.oss.OssIllegalArgumentException")));
                            else
                                throw new UnexpectedException(id);
                        }
                        catch(RemarshalException rx) {
                            // Tries again on the next pass after the finally.
                            continue;
                        }
                        finally {
                            // Releases this attempt's stream.
                            _releaseReply(in);
                        }
                    }
                    catch(SystemException ex) {
                        // A system exception ends the loop as a RemoteException.
                        throw Util.mapSystemException(ex);
                    }
                }
            } else {
                // This is an optimized call
                ServantObject _so = _servant_preinvoke("makeUpdateProcedureValue",class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = _JVTTroubleTicketSession_Stub.class$("javax.oss.trouble.JVTTroubleTicketSession")));
                // No servant access: call again and return that result.
                if(_so == null)
                    return makeUpdateProcedureValue(p0);
                try {
                    // Calls the servant with the string as it is and copies the value it returns.
                    return (javax.oss.UpdateProcedureValue)Util.copyObject(((JVTTroubleTicketSession)_so.servant).makeUpdateProcedureValue(p0), _orb());
                }
                catch(Throwable ex) {
                    // Copies the servant's exception before testing it.
                    Throwable ex2 = (Throwable)Util.copyObject(ex, _orb());
                    // The declared exception keeps its type; anything else is wrapped.
                    if(ex2 instanceof javax.oss.OssIllegalArgumentException)
                        throw (javax.oss.OssIllegalArgumentException)ex2;
                    else
                        throw Util.wrapException(ex2);
                }
                finally {
                    // Ends the servant call.
                    _servant_postinvoke(_so);
                }
            }
        } catch (Throwable undeclared$) {
            // Passes the caught throwable on unchanged.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Runs a named query and returns its response. The query value is copied before the local
     * servant sees it, and on the remote path the response is read as an abstract interface.
     */
    public javax.oss.NamedQueryResponse query(javax.oss.NamedQueryValue p0) throws javax.oss.OssIllegalArgumentException, RemoteException
    {
        // Catch-all that passes every throwable on unchanged.
        try {
            // Remote path first.
            if (!Util.isLocal(this)) {
                // Loops until a reply is read or an exception ends the call.
                while(true) {
                    // A fresh null stream for each attempt.
                    InputStream in = null;
                    try {
                        try {
                            // Opens a request that expects a response.
                            OutputStream out = (OutputStream)_request("query",true);
                            // Writes the query as a NamedQueryValue value.
                            out.write_value(p0,class$javax$oss$NamedQueryValue != null ? class$javax$oss$NamedQueryValue : (class$javax$oss$NamedQueryValue = _JVTTroubleTicketSession_Stub.class$("javax.oss.NamedQueryValue")));
                            in = (InputStream)_invoke(out);
                            // The response may be an object reference or a value, hence
                            // read_abstract_interface.
                            return (javax.oss.NamedQueryResponse)in.read_abstract_interface();
                        }
                        catch(ApplicationException ax) {
                            in = (InputStream)ax.getInputStream();
                            // The ID comes first in the exception stream.
                            String id = in.read_string();
                            // Only OssIllegalArgumentEx is mapped; any other ID is unexpected.
                            if(id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                                throw (javax.oss.OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = _JVTTroubleTicketSession_Stub.class$("javax.oss.OssIllegalArgumentException")));
                            else
                                throw new UnexpectedException(id);
                        }
                        catch(RemarshalException rx) {
                            // Tries again on the next pass after the finally.
                            continue;
                        }
                        finally {
                            // Releases this attempt's stream.
                            _releaseReply(in);
                        }
                    }
                    catch(SystemException ex) {
                        // A system exception ends the loop as a RemoteException.
                        throw Util.mapSystemException(ex);
                    }
                }
            } else {
                // This is an optimized call
                ServantObject _so = _servant_preinvoke("query",class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = _JVTTroubleTicketSession_Stub.class$("javax.oss.trouble.JVTTroubleTicketSession")));
                // No servant access: call again and return that result.
                if(_so == null)
                    return query(p0);
                try {
                    // The query value is copied before the servant receives it.
                    javax.oss.NamedQueryValue copy1 = (javax.oss.NamedQueryValue)Util.copyObject(p0, _orb());
                    // The servant's response is copied or connected before it is returned.
                    javax.oss.NamedQueryResponse copy2 = (javax.oss.NamedQueryResponse)Util.copyObject(((JVTTroubleTicketSession)_so.servant).query(copy1), _orb());
                    return (copy2);
                }
                catch(Throwable ex) {
                    // Copies the servant's exception before testing it.
                    Throwable ex2 = (Throwable)Util.copyObject(ex, _orb());
                    // The declared exception keeps its type; anything else is wrapped.
                    if(ex2 instanceof javax.oss.OssIllegalArgumentException)
                        throw (javax.oss.OssIllegalArgumentException)ex2;
                    else
                        throw Util.wrapException(ex2);
                }
                finally {
                    // Ends the servant call.
                    _servant_postinvoke(_so);
                }
            }
        } catch (Throwable undeclared$) {
            // Passes the caught throwable on unchanged.
            throw rethrow$(undeclared$);
        }
    }

    
    /**
     * Removes this session object. The remote reply carries no result, and RemoveException is the
     * only user exception mapped.
     */
    public void remove()
        throws java.rmi.RemoteException, javax.ejb.RemoveException
    {
        // Remote path first.
        if (!javax.rmi.CORBA.Util.isLocal(this)) {
            try {
                // Stays null unless a user exception brings a stream.
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    // No arguments are written for remove.
                    org.omg.CORBA.portable.OutputStream out = _request("remove", true);
                    // A normal return means the removal succeeded.
                    _invoke(out);
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    // On a remarshal request the call is repeated; this frame then ends after its
                    // finally.
                    remove();
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    // The ID comes first in the exception stream.
                    String id = in.read_string();
                    // RemoveEx is rebuilt as RemoveException; any other ID is unexpected.
                    if (id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                        throw (javax.ejb.RemoveException) in.read_value(class$javax$ejb$RemoveException != null ? class$javax$ejb$RemoveException : (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")));
                    else throw new java.rmi.UnexpectedException(id);
                } finally {
                    // Releases the exception stream, or null after success.
                    _releaseReply(in);
                }
            } catch (org.omg.CORBA.SystemException ex) {
                // System exceptions become RemoteException.
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            }
        } else {
            // Local path: servant access for remove.
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("remove", class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));
            // No servant access: the call starts over and then returns.
            if (so == null) {
                remove();
                // Returning here keeps the code below from using a null servant object.
                return;
            }
            // The servant is called directly; there are no arguments to copy.
            try {
                ((javax.oss.trouble.JVTTroubleTicketSession) so.servant).remove();
            } catch (Throwable ex) {
                // Copies the servant's exception before testing it.
                Throwable exCopy = (Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
                // A RemoveException keeps its type; anything else is wrapped.
                if (exCopy instanceof javax.ejb.RemoveException)
                    throw (javax.ejb.RemoveException) exCopy;
                throw javax.rmi.CORBA.Util.wrapException(exCopy);
            } finally {
                // Ends the servant call.
                _servant_postinvoke(so);
            }
        }
    }

    
    /**
     * Removes one item of a ticket by its item key; besides RemoveException it maps the
     * unsupported-operation, illegal-argument and not-found exceptions.
     */
    public void removeTroubleTicketItemByKey(javax.oss.cbe.trouble.TroubleTicketItemKey troubleTicketItemKey)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.ObjectNotFoundException, javax.ejb.RemoveException
    {
        // Remote path first.
        if (!javax.rmi.CORBA.Util.isLocal(this)) {
            try {
                // Stays null unless a user exception brings a stream.
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    // Opens a request that expects a response.
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request("removeTroubleTicketItemByKey", true);
                    // Writes the item key as a TroubleTicketItemKey value.
                    out.write_value(troubleTicketItemKey, class$javax$oss$cbe$trouble$TroubleTicketItemKey != null ? class$javax$oss$cbe$trouble$TroubleTicketItemKey : (class$javax$oss$cbe$trouble$TroubleTicketItemKey = class$("javax.oss.cbe.trouble.TroubleTicketItemKey")));
                    // Nothing is read from a successful reply.
                    _invoke(out);
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    // Repeats the call on a remarshal request.
                    removeTroubleTicketItemByKey(troubleTicketItemKey);
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    // The ID comes first in the exception stream.
                    String id = in.read_string();
                    // Four separate tests; each throws on a match.
                    if (id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                        throw (javax.oss.OssUnsupportedOperationException) in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                    if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (javax.oss.OssIllegalArgumentException) in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    if (id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0"))
                        throw (javax.ejb.ObjectNotFoundException) in.read_value(class$javax$ejb$ObjectNotFoundException != null ? class$javax$ejb$ObjectNotFoundException : (class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException")));
                    // Only this last if has the else, but the earlier ifs throw on a match, so an
                    // unknown ID still ends in UnexpectedException.
                    if (id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                        throw (javax.ejb.RemoveException) in.read_value(class$javax$ejb$RemoveException != null ? class$javax$ejb$RemoveException : (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")));
                    else throw new java.rmi.UnexpectedException(id);
                } finally {
                    // Releases the exception stream, or null after success.
                    _releaseReply(in);
                }
            } catch (org.omg.CORBA.SystemException ex) {
                // System exceptions become RemoteException.
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            }
        } else {
            // Local path: servant access for removeTroubleTicketItemByKey.
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("removeTroubleTicketItemByKey", class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));
            // No servant access: the call starts over, and this frame returns.
            if (so == null) {
                removeTroubleTicketItemByKey(troubleTicketItemKey);
                return;
            }
            try {
                // The single key argument is copied before the servant receives it.
                javax.oss.cbe.trouble.TroubleTicketItemKey troubleTicketItemKeyCopy = (javax.oss.cbe.trouble.TroubleTicketItemKey)javax.rmi.CORBA.Util.copyObject(troubleTicketItemKey, _orb());
                ((javax.oss.trouble.JVTTroubleTicketSession) so.servant).removeTroubleTicketItemByKey(troubleTicketItemKeyCopy);
            } catch (Throwable ex) {
                // Copies the servant's exception before testing it.
                Throwable exCopy = (Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
                if (exCopy instanceof javax.oss.OssUnsupportedOperationException)
                    throw (javax.oss.OssUnsupportedOperationException) exCopy;
                if (exCopy instanceof javax.oss.OssIllegalArgumentException)
                    throw (javax.oss.OssIllegalArgumentException) exCopy;
                if (exCopy instanceof javax.ejb.ObjectNotFoundException)
                    throw (javax.ejb.ObjectNotFoundException) exCopy;
                if (exCopy instanceof javax.ejb.RemoveException)
                    throw (javax.ejb.RemoveException) exCopy;
                // Wraps anything outside the four declared types.
                throw javax.rmi.CORBA.Util.wrapException(exCopy);
            } finally {
                // Ends the servant call.
                _servant_postinvoke(so);
            }
        }
    }

    
    /**
     * Removes the items for an array of item keys; FinderException takes the place of
     * ObjectNotFoundException in the mapped exceptions.
     */
    public void removeTroubleTicketItemsByKeys(javax.oss.cbe.trouble.TroubleTicketItemKey[] troubleTicketItemKeys)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException, javax.ejb.RemoveException
    {
        // Remote path first.
        if (!javax.rmi.CORBA.Util.isLocal(this)) {
            try {
                // Stays null unless a user exception brings a stream.
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    // Opens a request that expects a response.
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request("removeTroubleTicketItemsByKeys", true);
                    // Writes the keys as a TroubleTicketItemKey[] value.
                    out.write_value(cast_array(troubleTicketItemKeys), array$Ljavax$oss$cbe$trouble$TroubleTicketItemKey != null ? array$Ljavax$oss$cbe$trouble$TroubleTicketItemKey : (array$Ljavax$oss$cbe$trouble$TroubleTicketItemKey = class$("[Ljavax.oss.cbe.trouble.TroubleTicketItemKey;")));
                    // Nothing is read from a successful reply.
                    _invoke(out);
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    // Repeats the call on a remarshal request.
                    removeTroubleTicketItemsByKeys(troubleTicketItemKeys);
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    // The ID comes first in the exception stream.
                    String id = in.read_string();
                    if (id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                        throw (javax.oss.OssUnsupportedOperationException) in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                    if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (javax.oss.OssIllegalArgumentException) in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    if (id.equals("IDL:javax/ejb/FinderEx:1.0"))
                        throw (javax.ejb.FinderException) in.read_value(class$javax$ejb$FinderException != null ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
                    // The else binds only to this last test; earlier matches have already thrown.
                    if (id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                        throw (javax.ejb.RemoveException) in.read_value(class$javax$ejb$RemoveException != null ? class$javax$ejb$RemoveException : (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")));
                    else throw new java.rmi.UnexpectedException(id);
                } finally {
                    // Releases the exception stream, or null after success.
                    _releaseReply(in);
                }
            } catch (org.omg.CORBA.SystemException ex) {
                // System exceptions become RemoteException.
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            }
        } else {
            // Local path: servant access for removeTroubleTicketItemsByKeys.
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("removeTroubleTicketItemsByKeys", class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));
            // No servant access: the call starts over, and this frame returns.
            if (so == null) {
                removeTroubleTicketItemsByKeys(troubleTicketItemKeys);
                return;
            }
            try {
                // Copies the key array, elements included, before the servant receives it.
                javax.oss.cbe.trouble.TroubleTicketItemKey[] troubleTicketItemKeysCopy = (javax.oss.cbe.trouble.TroubleTicketItemKey[])javax.rmi.CORBA.Util.copyObject(troubleTicketItemKeys, _orb());
                ((javax.oss.trouble.JVTTroubleTicketSession) so.servant).removeTroubleTicketItemsByKeys(troubleTicketItemKeysCopy);
            } catch (Throwable ex) {
                // Copies the servant's exception before testing it.
                Throwable exCopy = (Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
                if (exCopy instanceof javax.oss.OssUnsupportedOperationException)
                    throw (javax.oss.OssUnsupportedOperationException) exCopy;
                if (exCopy instanceof javax.oss.OssIllegalArgumentException)
                    throw (javax.oss.OssIllegalArgumentException) exCopy;
                if (exCopy instanceof javax.ejb.FinderException)
                    throw (javax.ejb.FinderException) exCopy;
                if (exCopy instanceof javax.ejb.RemoveException)
                    throw (javax.ejb.RemoveException) exCopy;
                // Wraps anything outside the four declared types.
                throw javax.rmi.CORBA.Util.wrapException(exCopy);
            } finally {
                // Ends the servant call.
                _servant_postinvoke(so);
            }
        }
    }

    
    /**
     * Writes a ticket's value object back to the server, with updateTroubleTicketItems sent as a
     * boolean after the value. Besides lookup and argument errors it maps OssSetException and
     * OssResyncRequiredException.
     */
    public void setTroubleTicketByValue(javax.oss.cbe.trouble.TroubleTicketValue troubleTicketValue, boolean updateTroubleTicketItems)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.ObjectNotFoundException, javax.oss.OssSetException, javax.oss.OssResyncRequiredException
    {
        // Remote path first.
        if (!javax.rmi.CORBA.Util.isLocal(this)) {
            try {
                // Stays null unless a user exception brings a stream.
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    // Opens a request that expects a response.
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request("setTroubleTicketByValue", true);
                    // Writes the ticket value first.
                    out.write_value(troubleTicketValue, class$javax$oss$cbe$trouble$TroubleTicketValue != null ? class$javax$oss$cbe$trouble$TroubleTicketValue : (class$javax$oss$cbe$trouble$TroubleTicketValue = class$("javax.oss.cbe.trouble.TroubleTicketValue")));
                    // The flag goes out with write_boolean, since it is a primitive and not a
                    // value type.
                    out.write_boolean(updateTroubleTicketItems);
                    // Nothing is read from a successful reply.
                    _invoke(out);
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    // Repeats the call on a remarshal request.
                    setTroubleTicketByValue(troubleTicketValue, updateTroubleTicketItems);
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    // The ID comes first in the exception stream.
                    String id = in.read_string();
                    if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (javax.oss.OssIllegalArgumentException) in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    if (id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0"))
                        throw (javax.ejb.ObjectNotFoundException) in.read_value(class$javax$ejb$ObjectNotFoundException != null ? class$javax$ejb$ObjectNotFoundException : (class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException")));
                    if (id.equals("IDL:javax/oss/OssSetEx:1.0"))
                        throw (javax.oss.OssSetException) in.read_value(class$javax$oss$OssSetException != null ? class$javax$oss$OssSetException : (class$javax$oss$OssSetException = class$("javax.oss.OssSetException")));
                    // Only this last test has an else; earlier matches have already thrown.
                    if (id.equals("IDL:javax/oss/OssResyncRequiredEx:1.0"))
                        throw (javax.oss.OssResyncRequiredException) in.read_value(class$javax$oss$OssResyncRequiredException != null ? class$javax$oss$OssResyncRequiredException : (class$javax$oss$OssResyncRequiredException = class$("javax.oss.OssResyncRequiredException")));
                    else throw new java.rmi.UnexpectedException(id);
                } finally {
                    // Releases the exception stream, or null after success.
                    _releaseReply(in);
                }
            } catch (org.omg.CORBA.SystemException ex) {
                // System exceptions become RemoteException.
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            }
        } else {
            // Local path: servant access for setTroubleTicketByValue.
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("setTroubleTicketByValue", class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));
            // No servant access: the call starts over, and this frame returns.
            if (so == null) {
                setTroubleTicketByValue(troubleTicketValue, updateTroubleTicketItems);
                return;
            }
            try {
                // Only the value object is copied; the boolean needs no copy.
                javax.oss.cbe.trouble.TroubleTicketValue troubleTicketValueCopy = (javax.oss.cbe.trouble.TroubleTicketValue)javax.rmi.CORBA.Util.copyObject(troubleTicketValue, _orb());
                ((javax.oss.trouble.JVTTroubleTicketSession) so.servant).setTroubleTicketByValue(troubleTicketValueCopy, updateTroubleTicketItems);
            } catch (Throwable ex) {
                // Copies the servant's exception before testing it.
                Throwable exCopy = (Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
                if (exCopy instanceof javax.oss.OssIllegalArgumentException)
                    throw (javax.oss.OssIllegalArgumentException) exCopy;
                if (exCopy instanceof javax.ejb.ObjectNotFoundException)
                    throw (javax.ejb.ObjectNotFoundException) exCopy;
                if (exCopy instanceof javax.oss.OssSetException)
                    throw (javax.oss.OssSetException) exCopy;
                if (exCopy instanceof javax.oss.OssResyncRequiredException)
                    throw (javax.oss.OssResyncRequiredException) exCopy;
                // Wraps anything outside the four declared types.
                throw javax.rmi.CORBA.Util.wrapException(exCopy);
            } finally {
                // Ends the servant call.
                _servant_postinvoke(so);
            }
        }
    }

    
    /**
     * Writes an item's value object back to the server, with addToTroubleTicket sent as a boolean
     * after it; the exceptions match those of setTroubleTicketByValue.
     */
    public void setTroubleTicketItemByValue(javax.oss.cbe.trouble.TroubleTicketItemValue troubleTicketItemValue, boolean addToTroubleTicket)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.ObjectNotFoundException, javax.oss.OssSetException, javax.oss.OssResyncRequiredException
    {
        // Remote path first.
        if (!javax.rmi.CORBA.Util.isLocal(this)) {
            try {
                // Stays null unless a user exception brings a stream.
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    // Opens a request that expects a response.
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request("setTroubleTicketItemByValue", true);
                    // Writes the item value first.
                    out.write_value(troubleTicketItemValue, class$javax$oss$cbe$trouble$TroubleTicketItemValue != null ? class$javax$oss$cbe$trouble$TroubleTicketItemValue : (class$javax$oss$cbe$trouble$TroubleTicketItemValue = class$("javax.oss.cbe.trouble.TroubleTicketItemValue")));
                    // Then the flag as a primitive boolean.
                    out.write_boolean(addToTroubleTicket);
                    // Nothing is read from a successful reply.
                    _invoke(out);
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    // Repeats the call on a remarshal request.
                    setTroubleTicketItemByValue(troubleTicketItemValue, addToTroubleTicket);
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    // The ID comes first in the exception stream.
                    String id = in.read_string();
                    if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (javax.oss.OssIllegalArgumentException) in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    if (id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0"))
                        throw (javax.ejb.ObjectNotFoundException) in.read_value(class$javax$ejb$ObjectNotFoundException != null ? class$javax$ejb$ObjectNotFoundException : (class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException")));
                    if (id.equals("IDL:javax/oss/OssSetEx:1.0"))
                        throw (javax.oss.OssSetException) in.read_value(class$javax$oss$OssSetException != null ? class$javax$oss$OssSetException : (class$javax$oss$OssSetException = class$("javax.oss.OssSetException")));
                    // The else binds only to this last test.
                    if (id.equals("IDL:javax/oss/OssResyncRequiredEx:1.0"))
                        throw (javax.oss.OssResyncRequiredException) in.read_value(class$javax$oss$OssResyncRequiredException != null ? class$javax$oss$OssResyncRequiredException : (class$javax$oss$OssResyncRequiredException = class$("javax.oss.OssResyncRequiredException")));
                    else throw new java.rmi.UnexpectedException(id);
                } finally {
                    // Releases the exception stream, or null after success.
                    _releaseReply(in);
                }
            } catch (org.omg.CORBA.SystemException ex) {
                // System exceptions become RemoteException.
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            }
        } else {
            // Local path: servant access for setTroubleTicketItemByValue.
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("setTroubleTicketItemByValue", class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));
            // No servant access: the call starts over, and this frame returns.
            if (so == null) {
                setTroubleTicketItemByValue(troubleTicketItemValue, addToTroubleTicket);
                return;
            }
            try {
                // Only the item value is copied; the boolean is passed as it is.
                javax.oss.cbe.trouble.TroubleTicketItemValue troubleTicketItemValueCopy = (javax.oss.cbe.trouble.TroubleTicketItemValue)javax.rmi.CORBA.Util.copyObject(troubleTicketItemValue, _orb());
                ((javax.oss.trouble.JVTTroubleTicketSession) so.servant).setTroubleTicketItemByValue(troubleTicketItemValueCopy, addToTroubleTicket);
            } catch (Throwable ex) {
                // Copies the servant's exception before testing it.
                Throwable exCopy = (Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
                if (exCopy instanceof javax.oss.OssIllegalArgumentException)
                    throw (javax.oss.OssIllegalArgumentException) exCopy;
                if (exCopy instanceof javax.ejb.ObjectNotFoundException)
                    throw (javax.ejb.ObjectNotFoundException) exCopy;
                if (exCopy instanceof javax.oss.OssSetException)
                    throw (javax.oss.OssSetException) exCopy;
                if (exCopy instanceof javax.oss.OssResyncRequiredException)
                    throw (javax.oss.OssResyncRequiredException) exCopy;
                // Wraps anything outside the four declared types.
                throw javax.rmi.CORBA.Util.wrapException(exCopy);
            } finally {
                // Ends the servant call.
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Applies one item value to the items named by an array of keys; the keys are written before
     * the value.
     */
    public void setTroubleTicketItemsByKeys(
        javax.oss.cbe.trouble.TroubleTicketItemKey[] _arg0,
        javax.oss.cbe.trouble.TroubleTicketItemValue _arg1
    )throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, 
             java.rmi.RemoteException, javax.ejb.FinderException, javax.oss.OssSetException
    {
        // Remote path first.
        if(!javax.rmi.CORBA.Util.isLocal(this)) {
            try {
                // Stays null unless a user exception brings a stream.
                InputStream in = null;
                try {
                    // Opens a request that expects a response.
                    OutputStream _request_out = (OutputStream)_request("setTroubleTicketItemsByKeys", true);
                    // Writes the keys as a TroubleTicketItemKey[] value.
                    _request_out.write_value(cast_array(_arg0), (array$Ljavax$oss$cbe$trouble$TroubleTicketItemKey != null ? array$Ljavax$oss$cbe$trouble$TroubleTicketItemKey : (array$Ljavax$oss$cbe$trouble$TroubleTicketItemKey=class$("[Ljavax.oss.cbe.trouble.TroubleTicketItemKey;"))));
                    // Writes the item value after the keys.
                    _request_out.write_value(_arg1, (class$javax$oss$cbe$trouble$TroubleTicketItemValue != null ? class$javax$oss$cbe$trouble$TroubleTicketItemValue : (class$javax$oss$cbe$trouble$TroubleTicketItemValue=class$("javax.oss.cbe.trouble.TroubleTicketItemValue"))));
                    // Nothing is read from a successful reply.
                    _invoke(_request_out);
                } catch(ApplicationException e) {
                    in = (InputStream)e.getInputStream();
                    // The ID comes first in the exception stream.
                    String _id = in.read_string();
                    if(_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                        throw (javax.oss.OssUnsupportedOperationException)in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException=class$("javax.oss.OssUnsupportedOperationException")));
                    if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (javax.oss.OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException=class$("javax.oss.OssIllegalArgumentException")));
                    if(_id.equals("IDL:javax/ejb/FinderEx:1.0"))
                        throw (javax.ejb.FinderException)in.read_value(class$javax$ejb$FinderException != null ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException=class$("javax.ejb.FinderException")));
                    if(_id.equals("IDL:javax/oss/OssSetEx:1.0"))
                        throw (javax.oss.OssSetException)in.read_value(class$javax$oss$OssSetException != null ? class$javax$oss$OssSetException : (class$javax$oss$OssSetException=class$("javax.oss.OssSetException")));
                    // Reached when none of the four tests matched.
                    throw new java.rmi.UnexpectedException(_id);
                } catch(RemarshalException e) {
                    // Repeats the call on a remarshal request.
                    setTroubleTicketItemsByKeys(_arg0, _arg1);
                } finally {
                    // Releases the exception stream, or null after success.
                    _releaseReply(in);
                }
            } catch(SystemException e) {
                // System exceptions become RemoteException.
                throw javax.rmi.CORBA.Util.mapSystemException(e);
            }
        } else {
            // Local path: servant access for setTroubleTicketItemsByKeys.
            ServantObject so = _servant_preinvoke("setTroubleTicketItemsByKeys", (class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession=class$("javax.oss.trouble.JVTTroubleTicketSession"))));
            // No servant access: the call starts over, and this frame returns.
            if(so == null) {
                setTroubleTicketItemsByKeys(_arg0, _arg1);
                return;
            }
            try {
                // Builds the argument array by position for one copyObjects call.
                Object args[] = new Object[2];
                args[0] = _arg0;
                args[1] = _arg1;
                // Copies keys and value together.
                Object ret[] = javax.rmi.CORBA.Util.copyObjects(args, _orb());
                // The parameters now refer to the copies.
                _arg0 = (javax.oss.cbe.trouble.TroubleTicketItemKey[])ret[0];
                _arg1 = (javax.oss.cbe.trouble.TroubleTicketItemValue)ret[1];
                ((JVTTroubleTicketSession)so.servant).setTroubleTicketItemsByKeys(_arg0, _arg1);
            } catch(Throwable e) {
                // Copies the servant's exception before testing it.
                Throwable ex = (Throwable)javax.rmi.CORBA.Util.copyObject(e, _orb());
                if(ex instanceof javax.oss.OssUnsupportedOperationException)
                    throw (javax.oss.OssUnsupportedOperationException)ex;
                if(ex instanceof javax.oss.OssIllegalArgumentException)
                    throw (javax.oss.OssIllegalArgumentException)ex;
                if(ex instanceof javax.ejb.FinderException)
                    throw (javax.ejb.FinderException)ex;
                if(ex instanceof javax.oss.OssSetException)
                    throw (javax.oss.OssSetException)ex;
                // Wraps anything outside the four declared types.
                throw javax.rmi.CORBA.Util.wrapException(ex);
            } finally {
                // Ends the servant call.
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Applies the second item value to the items matching the first, a template; both are
     * TroubleTicketItemValue and go out in parameter order.
     */
    public void setTroubleTicketItemsByTemplate(
        javax.oss.cbe.trouble.TroubleTicketItemValue _arg0,
        javax.oss.cbe.trouble.TroubleTicketItemValue _arg1
    )throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, 
             java.rmi.RemoteException, javax.ejb.ObjectNotFoundException, 
             javax.oss.OssSetException
    {
        // Remote path first.
        if(!javax.rmi.CORBA.Util.isLocal(this)) {
            try {
                // Stays null unless a user exception brings a stream.
                InputStream in = null;
                try {
                    // Opens a request that expects a response.
                    OutputStream _request_out = (OutputStream)_request("setTroubleTicketItemsByTemplate", true);
                    // Both values use the same cached class, so this write loads it if needed and
                    // the next one reuses it.
                    _request_out.write_value(_arg0, (class$javax$oss$cbe$trouble$TroubleTicketItemValue != null ? class$javax$oss$cbe$trouble$TroubleTicketItemValue : (class$javax$oss$cbe$trouble$TroubleTicketItemValue=class$("javax.oss.cbe.trouble.TroubleTicketItemValue"))));
                    _request_out.write_value(_arg1, (class$javax$oss$cbe$trouble$TroubleTicketItemValue != null ? class$javax$oss$cbe$trouble$TroubleTicketItemValue : (class$javax$oss$cbe$trouble$TroubleTicketItemValue=class$("javax.oss.cbe.trouble.TroubleTicketItemValue"))));
                    // Nothing is read from a successful reply.
                    _invoke(_request_out);
                } catch(ApplicationException e) {
                    in = (InputStream)e.getInputStream();
                    // The ID comes first in the exception stream.
                    String _id = in.read_string();
                    if(_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                        throw (javax.oss.OssUnsupportedOperationException)in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException=class$("javax.oss.OssUnsupportedOperationException")));
                    if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (javax.oss.OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException=class$("javax.oss.OssIllegalArgumentException")));
                    if(_id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0"))
                        throw (javax.ejb.ObjectNotFoundException)in.read_value(class$javax$ejb$ObjectNotFoundException != null ? class$javax$ejb$ObjectNotFoundException : (class$javax$ejb$ObjectNotFoundException=class$("javax.ejb.ObjectNotFoundException")));
                    if(_id.equals("IDL:javax/oss/OssSetEx:1.0"))
                        throw (javax.oss.OssSetException)in.read_value(class$javax$oss$OssSetException != null ? class$javax$oss$OssSetException : (class$javax$oss$OssSetException=class$("javax.oss.OssSetException")));
                    // Reached when none of the four tests matched.
                    throw new java.rmi.UnexpectedException(_id);
                } catch(RemarshalException e) {
                    // Repeats the call on a remarshal request.
                    setTroubleTicketItemsByTemplate(_arg0, _arg1);
                } finally {
                    // Releases the exception stream, or null after success.
                    _releaseReply(in);
                }
            } catch(SystemException e) {
                // System exceptions become RemoteException.
                throw javax.rmi.CORBA.Util.mapSystemException(e);
            }
        } else {
            // Local path: servant access for setTroubleTicketItemsByTemplate.
            ServantObject so = _servant_preinvoke("setTroubleTicketItemsByTemplate", (class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession=class$("javax.oss.trouble.JVTTroubleTicketSession"))));
            // No servant access: the call starts over, and this frame returns.
            if(so == null) {
                setTroubleTicketItemsByTemplate(_arg0, _arg1);
                return;
            }
            try {
                Object args[] = new Object[2];
                args[0] = _arg0;
                args[1] = _arg1;
                // Copying both values in one call keeps them shared in the copies when the caller
                // passed the same object twice, which two separate copyObject calls would not.
                Object ret[] = javax.rmi.CORBA.Util.copyObjects(args, _orb());
                // The parameters now refer to the copies.
                _arg0 = (javax.oss.cbe.trouble.TroubleTicketItemValue)ret[0];
                _arg1 = (javax.oss.cbe.trouble.TroubleTicketItemValue)ret[1];
                ((JVTTroubleTicketSession)so.servant).setTroubleTicketItemsByTemplate(_arg0, _arg1);
            } catch(Throwable e) {
                // Copies the servant's exception before testing it.
                Throwable ex = (Throwable)javax.rmi.CORBA.Util.copyObject(e, _orb());
                if(ex instanceof javax.oss.OssUnsupportedOperationException)
                    throw (javax.oss.OssUnsupportedOperationException)ex;
                if(ex instanceof javax.oss.OssIllegalArgumentException)
                    throw (javax.oss.OssIllegalArgumentException)ex;
                if(ex instanceof javax.ejb.ObjectNotFoundException)
                    throw (javax.ejb.ObjectNotFoundException)ex;
                if(ex instanceof javax.oss.OssSetException)
                    throw (javax.oss.OssSetException)ex;
                // Wraps anything outside the four declared types.
                throw javax.rmi.CORBA.Util.wrapException(ex);
            } finally {
                // Ends the servant call.
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Applies one item value to the items matching any of several item templates; it is the
     * set-by-template variant that also maps DuplicateKeyException.
     */
    public void setTroubleTicketItemsByTemplates(
        javax.oss.cbe.trouble.TroubleTicketItemValue[] _arg0,
        javax.oss.cbe.trouble.TroubleTicketItemValue _arg1
    )throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, 
             java.rmi.RemoteException, javax.ejb.FinderException, 
             javax.oss.OssSetException, javax.ejb.DuplicateKeyException
    {
        // Remote path first.
        if(!javax.rmi.CORBA.Util.isLocal(this)) {
            try {
                // Stays null unless a user exception brings a stream.
                InputStream in = null;
                try {
                    // Opens a request that expects a response.
                    OutputStream _request_out = (OutputStream)_request("setTroubleTicketItemsByTemplates", true);
                    // Writes the templates as a TroubleTicketItemValue[] value.
                    _request_out.write_value(cast_array(_arg0), (array$Ljavax$oss$cbe$trouble$TroubleTicketItemValue != null ? array$Ljavax$oss$cbe$trouble$TroubleTicketItemValue : (array$Ljavax$oss$cbe$trouble$TroubleTicketItemValue=class$("[Ljavax.oss.cbe.trouble.TroubleTicketItemValue;"))));
                    // Writes the value to apply after the templates.
                    _request_out.write_value(_arg1, (class$javax$oss$cbe$trouble$TroubleTicketItemValue != null ? class$javax$oss$cbe$trouble$TroubleTicketItemValue : (class$javax$oss$cbe$trouble$TroubleTicketItemValue=class$("javax.oss.cbe.trouble.TroubleTicketItemValue"))));
                    // Nothing is read from a successful reply.
                    _invoke(_request_out);
                } catch(ApplicationException e) {
                    in = (InputStream)e.getInputStream();
                    // The ID comes first in the exception stream.
                    String _id = in.read_string();
                    if(_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                        throw (javax.oss.OssUnsupportedOperationException)in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException=class$("javax.oss.OssUnsupportedOperationException")));
                    if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (javax.oss.OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException=class$("javax.oss.OssIllegalArgumentException")));
                    if(_id.equals("IDL:javax/ejb/FinderEx:1.0"))
                        throw (javax.ejb.FinderException)in.read_value(class$javax$ejb$FinderException != null ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException=class$("javax.ejb.FinderException")));
                    if(_id.equals("IDL:javax/oss/OssSetEx:1.0"))
                        throw (javax.oss.OssSetException)in.read_value(class$javax$oss$OssSetException != null ? class$javax$oss$OssSetException : (class$javax$oss$OssSetException=class$("javax.oss.OssSetException")));
                    if(_id.equals("IDL:javax/ejb/DuplicateKeyEx:1.0"))
                        throw (javax.ejb.DuplicateKeyException)in.read_value(class$javax$ejb$DuplicateKeyException != null ? class$javax$ejb$DuplicateKeyException : (class$javax$ejb$DuplicateKeyException=class$("javax.ejb.DuplicateKeyException")));
                    // Reached when none of the five tests matched.
                    throw new java.rmi.UnexpectedException(_id);
                } catch(RemarshalException e) {
                    // Repeats the call on a remarshal request.
                    setTroubleTicketItemsByTemplates(_arg0, _arg1);
                } finally {
                    // Releases the exception stream, or null after success.
                    _releaseReply(in);
                }
            } catch(SystemException e) {
                // System exceptions become RemoteException.
                throw javax.rmi.CORBA.Util.mapSystemException(e);
            }
        } else {
            // Local path: servant access for setTroubleTicketItemsByTemplates.
            ServantObject so = _servant_preinvoke("setTroubleTicketItemsByTemplates", (class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession=class$("javax.oss.trouble.JVTTroubleTicketSession"))));
            // No servant access: the call starts over, and this frame returns.
            if(so == null) {
                setTroubleTicketItemsByTemplates(_arg0, _arg1);
                return;
            }
            try {
                Object args[] = new Object[2];
                args[0] = _arg0;
                args[1] = _arg1;
                // Copies the template array and the value together.
                Object ret[] = javax.rmi.CORBA.Util.copyObjects(args, _orb());
                // The parameters now refer to the copies.
                _arg0 = (javax.oss.cbe.trouble.TroubleTicketItemValue[])ret[0];
                _arg1 = (javax.oss.cbe.trouble.TroubleTicketItemValue)ret[1];
                ((JVTTroubleTicketSession)so.servant).setTroubleTicketItemsByTemplates(_arg0, _arg1);
            } catch(Throwable e) {
                // Copies the servant's exception before testing it.
                Throwable ex = (Throwable)javax.rmi.CORBA.Util.copyObject(e, _orb());
                if(ex instanceof javax.oss.OssUnsupportedOperationException)
                    throw (javax.oss.OssUnsupportedOperationException)ex;
                if(ex instanceof javax.oss.OssIllegalArgumentException)
                    throw (javax.oss.OssIllegalArgumentException)ex;
                if(ex instanceof javax.ejb.FinderException)
                    throw (javax.ejb.FinderException)ex;
                if(ex instanceof javax.oss.OssSetException)
                    throw (javax.oss.OssSetException)ex;
                if(ex instanceof javax.ejb.DuplicateKeyException)
                    throw (javax.ejb.DuplicateKeyException)ex;
                // Wraps anything outside the five declared types.
                throw javax.rmi.CORBA.Util.wrapException(ex);
            } finally {
                // Ends the servant call.
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Writes several item values back at once with one boolean flag; it maps the largest set of
     * item exceptions in this stub, six in all.
     */
    public void setTroubleTicketItemsByValues(
        javax.oss.cbe.trouble.TroubleTicketItemValue[] _arg0,
        boolean _arg1
    )throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, 
             java.rmi.RemoteException, javax.ejb.FinderException, 
             javax.oss.OssSetException, javax.oss.OssResyncRequiredException, 
             javax.ejb.DuplicateKeyException
    {
        // Remote path first.
        if(!javax.rmi.CORBA.Util.isLocal(this)) {
            try {
                // Stays null unless a user exception brings a stream.
                InputStream in = null;
                try {
                    // Opens a request that expects a response.
                    OutputStream _request_out = (OutputStream)_request("setTroubleTicketItemsByValues", true);
                    // Writes the item values as a TroubleTicketItemValue[] value.
                    _request_out.write_value(cast_array(_arg0), (array$Ljavax$oss$cbe$trouble$TroubleTicketItemValue != null ? array$Ljavax$oss$cbe$trouble$TroubleTicketItemValue : (array$Ljavax$oss$cbe$trouble$TroubleTicketItemValue=class$("[Ljavax.oss.cbe.trouble.TroubleTicketItemValue;"))));
                    // Then the flag as a primitive boolean.
                    _request_out.write_boolean(_arg1);
                    // Nothing is read from a successful reply.
                    _invoke(_request_out);
                } catch(ApplicationException e) {
                    in = (InputStream)e.getInputStream();
                    // The ID comes first in the exception stream.
                    String _id = in.read_string();
                    if(_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                        throw (javax.oss.OssUnsupportedOperationException)in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException=class$("javax.oss.OssUnsupportedOperationException")));
                    if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (javax.oss.OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException=class$("javax.oss.OssIllegalArgumentException")));
                    if(_id.equals("IDL:javax/ejb/FinderEx:1.0"))
                        throw (javax.ejb.FinderException)in.read_value(class$javax$ejb$FinderException != null ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException=class$("javax.ejb.FinderException")));
                    if(_id.equals("IDL:javax/oss/OssSetEx:1.0"))
                        throw (javax.oss.OssSetException)in.read_value(class$javax$oss$OssSetException != null ? class$javax$oss$OssSetException : (class$javax$oss$OssSetException=class$("javax.oss.OssSetException")));
                    if(_id.equals("IDL:javax/oss/OssResyncRequiredEx:1.0"))
                        throw (javax.oss.OssResyncRequiredException)in.read_value(class$javax$oss$OssResyncRequiredException != null ? class$javax$oss$OssResyncRequiredException : (class$javax$oss$OssResyncRequiredException=class$("javax.oss.OssResyncRequiredException")));
                    if(_id.equals("IDL:javax/ejb/DuplicateKeyEx:1.0"))
                        throw (javax.ejb.DuplicateKeyException)in.read_value(class$javax$ejb$DuplicateKeyException != null ? class$javax$ejb$DuplicateKeyException : (class$javax$ejb$DuplicateKeyException=class$("javax.ejb.DuplicateKeyException")));
                    // Reached when none of the six tests matched.
                    throw new java.rmi.UnexpectedException(_id);
                } catch(RemarshalException e) {
                    // Repeats the call on a remarshal request.
                    setTroubleTicketItemsByValues(_arg0, _arg1);
                } finally {
                    // Releases the exception stream, or null after success.
                    _releaseReply(in);
                }
            } catch(SystemException e) {
                // System exceptions become RemoteException.
                throw javax.rmi.CORBA.Util.mapSystemException(e);
            }
        } else {
            // Local path: servant access for setTroubleTicketItemsByValues.
            ServantObject so = _servant_preinvoke("setTroubleTicketItemsByValues", (class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession=class$("javax.oss.trouble.JVTTroubleTicketSession"))));
            // No servant access: the call starts over, and this frame returns.
            if(so == null) {
                setTroubleTicketItemsByValues(_arg0, _arg1);
                return;
            }
            try {
                // Only the array is copied; the boolean goes to the servant as it is.
                _arg0 = (javax.oss.cbe.trouble.TroubleTicketItemValue[])javax.rmi.CORBA.Util.copyObject(_arg0, _orb());
                ((JVTTroubleTicketSession)so.servant).setTroubleTicketItemsByValues(_arg0, _arg1);
            } catch(Throwable e) {
                // Copies the servant's exception before testing it.
                Throwable ex = (Throwable)javax.rmi.CORBA.Util.copyObject(e, _orb());
                if(ex instanceof javax.oss.OssUnsupportedOperationException)
                    throw (javax.oss.OssUnsupportedOperationException)ex;
                if(ex instanceof javax.oss.OssIllegalArgumentException)
                    throw (javax.oss.OssIllegalArgumentException)ex;
                if(ex instanceof javax.ejb.FinderException)
                    throw (javax.ejb.FinderException)ex;
                if(ex instanceof javax.oss.OssSetException)
                    throw (javax.oss.OssSetException)ex;
                if(ex instanceof javax.oss.OssResyncRequiredException)
                    throw (javax.oss.OssResyncRequiredException)ex;
                if(ex instanceof javax.ejb.DuplicateKeyException)
                    throw (javax.ejb.DuplicateKeyException)ex;
                // Wraps anything outside the six declared types.
                throw javax.rmi.CORBA.Util.wrapException(ex);
            } finally {
                // Ends the servant call.
                _servant_postinvoke(so);
            }
        }
    }

	/**
	 * Applies one ticket value to the tickets named by an array of keys; local path first, with
	 * the keys written before the value on the remote path.
	 */
	public void setTroubleTicketsByKeys(javax.oss.cbe.trouble.TroubleTicketKey[] _arg0, javax.oss.cbe.trouble.TroubleTicketValue _arg1)
		throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException, javax.oss.OssSetException
		{

				// Local test first; the remote request is in the else branch.
				if(Util.isLocal(this)) {
					// Optimized Path

					org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("setTroubleTicketsByKeys", class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));
					// A null servant object means the direct call cannot be made this time.
					if(so == null)
						// Factory returned null implies use the standard path
						{
							// Calls the method again, which repeats the isLocal test.
							setTroubleTicketsByKeys(_arg0,_arg1);
							// Returns so the servant code below never runs with a null servant
							// object.
							return ;
						};
						// Now we copy the arguments and invoke on the servant
						try {
							// Copy args
							java.lang.Object	_args[] = Util.copyObjects(new java.lang.Object[]
							{
								 _arg0,_arg1
							}, _orb());
							// The parameters are replaced by their copies, keys first, then value.
							_arg0 = (javax.oss.cbe.trouble.TroubleTicketKey[])_args[0];
							_arg1 = (javax.oss.cbe.trouble.TroubleTicketValue)_args[1];
							// Invoke the servant
							
	((JVTTroubleTicketSession)so.servant).setTroubleTicketsByKeys(_arg0,_arg1);
						}
						catch (Throwable _exception) {
							// Copies the servant's exception before testing it.
							Throwable _exCopy = (Throwable)Util.copyObject(_exception, _orb());
							if (_exCopy instanceof javax.oss.OssUnsupportedOperationException) throw (javax.oss.OssUnsupportedOperationException)_exCopy;
							if (_exCopy instanceof javax.oss.OssIllegalArgumentException) throw (javax.oss.OssIllegalArgumentException)_exCopy;
							if (_exCopy instanceof javax.ejb.FinderException) throw (javax.ejb.FinderException)_exCopy;
							if (_exCopy instanceof javax.oss.OssSetException) throw (javax.oss.OssSetException)_exCopy;
							// Wraps anything outside the four declared types.
							throw Util.wrapException(_exCopy);
						}
						finally {
							// Ends the servant call.
							_servant_postinvoke(so);
						}
					} else {
					// Non local call
					try {
						// Stays null unless a user exception brings a stream.
						InputStream _in = null;
						try {
							// Opens a request that expects a response.
							OutputStream _out = (OutputStream)_request("setTroubleTicketsByKeys", true);

							// Writes the keys as a TroubleTicketKey[] value.
							_out.write_value(cast_array(_arg0), array$Ljavax$oss$cbe$trouble$TroubleTicketKey != null ? array$Ljavax$oss$cbe$trouble$TroubleTicketKey : (array$Ljavax$oss$cbe$trouble$TroubleTicketKey = class$("[Ljavax.oss.cbe.trouble.TroubleTicketKey;")));
							// Writes the ticket value after the keys.
							_out.write_value(_arg1, class$javax$oss$cbe$trouble$TroubleTicketValue != null ? class$javax$oss$cbe$trouble$TroubleTicketValue : (class$javax$oss$cbe$trouble$TroubleTicketValue = class$("javax.oss.cbe.trouble.TroubleTicketValue")));

							// Nothing is read from a successful reply.
							_invoke(_out);

						}
						catch(org.omg.CORBA.portable.ApplicationException _exception) {
							// Keeps the exception stream so the finally can release it.
							_in = (org.omg.CORBA_2_3.portable.InputStream)_exception.getInputStream();
							// The ID comes first in the exception stream.
							String _exId = _in.read_string();

							if(_exId.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) 
							throw (javax.oss.OssUnsupportedOperationException)_in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
							if(_exId.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) 
							throw (javax.oss.OssIllegalArgumentException)_in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
							if(_exId.equals("IDL:javax/ejb/FinderEx:1.0")) 
							throw (javax.ejb.FinderException)_in.read_value(class$javax$ejb$FinderException != null ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
							if(_exId.equals("IDL:javax/oss/OssSetEx:1.0")) 
							throw (javax.oss.OssSetException)_in.read_value(class$javax$oss$OssSetException != null ? class$javax$oss$OssSetException : (class$javax$oss$OssSetException = class$("javax.oss.OssSetException")));
							// Reached when none of the four tests matched.
							throw new java.rmi.UnexpectedException(_exId);
						}
						catch(org.omg.CORBA.portable.RemarshalException _exception) {

							// Repeats the call on a remarshal request; this frame then ends after
							// its finally.
							setTroubleTicketsByKeys(_arg0,_arg1);
						}
						finally {
							// Releases the exception stream, or null after success.
							_releaseReply(_in);
						}
					}
					catch(SystemException ex) {
						// System exceptions become RemoteException.
						throw Util.mapSystemException(ex);
					}
				}
		}

		/**
		 * Applies the second ticket value to the tickets matching the first, a template; local
		 * path first.
		 */
		public void setTroubleTicketsByTemplate(javax.oss.cbe.trouble.TroubleTicketValue _arg0, javax.oss.cbe.trouble.TroubleTicketValue _arg1)
		throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.ObjectNotFoundException, javax.oss.OssSetException
		{

				// Local test first.
				if(Util.isLocal(this)) {
					// Optimized Path

					org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("setTroubleTicketsByTemplate", class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));
					// A null servant object means the direct call cannot be made this time.
					if(so == null)
						// Factory returned null implies use the standard path
						{
							// Calls the method again, which repeats the isLocal test.
							setTroubleTicketsByTemplate(_arg0,_arg1);
							// Returns so the servant code below is skipped.
							return ;
						};
						// Now we copy the arguments and invoke on the servant
						try {
							// Copy args
							java.lang.Object	_args[] = Util.copyObjects(new java.lang.Object[]
							{
								 _arg0,_arg1
							}, _orb());
							// The parameters are replaced by their copies, template first.
							_arg0 = (javax.oss.cbe.trouble.TroubleTicketValue)_args[0];
							_arg1 = (javax.oss.cbe.trouble.TroubleTicketValue)_args[1];
							// Invoke the servant
							
	((JVTTroubleTicketSession)so.servant).setTroubleTicketsByTemplate(_arg0,_arg1);
						}
						catch (Throwable _exception) {
							// Copies the servant's exception before testing it.
							Throwable _exCopy = (Throwable)Util.copyObject(_exception, _orb());
							if (_exCopy instanceof javax.oss.OssUnsupportedOperationException) throw (javax.oss.OssUnsupportedOperationException)_exCopy;
							if (_exCopy instanceof javax.oss.OssIllegalArgumentException) throw (javax.oss.OssIllegalArgumentException)_exCopy;
							if (_exCopy instanceof javax.ejb.ObjectNotFoundException) throw (javax.ejb.ObjectNotFoundException)_exCopy;
							if (_exCopy instanceof javax.oss.OssSetException) throw (javax.oss.OssSetException)_exCopy;
							// Wraps anything outside the four declared types.
							throw Util.wrapException(_exCopy);
						}
						finally {
							// Ends the servant call.
							_servant_postinvoke(so);
						}
					} else {
					// Non local call
					try {
						// Stays null unless a user exception brings a stream.
						InputStream _in = null;
						try {
							// Opens a request that expects a response.
							OutputStream _out = (OutputStream)_request("setTroubleTicketsByTemplate", true);

							// Writes the template first.
							_out.write_value(_arg0, class$javax$oss$cbe$trouble$TroubleTicketValue != null ? class$javax$oss$cbe$trouble$TroubleTicketValue : (class$javax$oss$cbe$trouble$TroubleTicketValue = class$("javax.oss.cbe.trouble.TroubleTicketValue")));
							// Then the value to apply, with the same declared class.
							_out.write_value(_arg1, class$javax$oss$cbe$trouble$TroubleTicketValue != null ? class$javax$oss$cbe$trouble$TroubleTicketValue : (class$javax$oss$cbe$trouble$TroubleTicketValue = class$("javax.oss.cbe.trouble.TroubleTicketValue")));

							// Nothing is read from a successful reply.
							_invoke(_out);

						}
						catch(org.omg.CORBA.portable.ApplicationException _exception) {
							// Keeps the exception stream for the finally.
							_in = (org.omg.CORBA_2_3.portable.InputStream)_exception.getInputStream();
							// The ID comes first in the exception stream.
							String _exId = _in.read_string();

							if(_exId.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) 
							throw (javax.oss.OssUnsupportedOperationException)_in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
							if(_exId.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) 
							throw (javax.oss.OssIllegalArgumentException)_in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
							if(_exId.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0")) 
							throw (javax.ejb.ObjectNotFoundException)_in.read_value(class$javax$ejb$ObjectNotFoundException != null ? class$javax$ejb$ObjectNotFoundException : (class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException")));
							if(_exId.equals("IDL:javax/oss/OssSetEx:1.0")) 
							throw (javax.oss.OssSetException)_in.read_value(class$javax$oss$OssSetException != null ? class$javax$oss$OssSetException : (class$javax$oss$OssSetException = class$("javax.oss.OssSetException")));
							// Reached when none of the four tests matched.
							throw new java.rmi.UnexpectedException(_exId);
						}
						catch(org.omg.CORBA.portable.RemarshalException _exception) {

							// Repeats the call on a remarshal request.
							setTroubleTicketsByTemplate(_arg0,_arg1);
						}
						finally {
							// Releases the exception stream, or null after success.
							_releaseReply(_in);
						}
					}
					catch(SystemException ex) {
						// System exceptions become RemoteException.
						throw Util.mapSystemException(ex);
					}
				}
		}

		/**
		 * Applies one ticket value to the tickets matching any of several templates; it also maps
		 * DuplicateKeyException.
		 */
		public void setTroubleTicketsByTemplates(javax.oss.cbe.trouble.TroubleTicketValue[] _arg0, javax.oss.cbe.trouble.TroubleTicketValue _arg1)
		throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException, javax.oss.OssSetException, javax.ejb.DuplicateKeyException
		{

				// Local test first.
				if(Util.isLocal(this)) {
					// Optimized Path

					org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("setTroubleTicketsByTemplates", class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));
					// A null servant object means the direct call cannot be made this time.
					if(so == null)
						// Factory returned null implies use the standard path
						{
							// Calls the method again, which repeats the isLocal test.
							setTroubleTicketsByTemplates(_arg0,_arg1);
							// Returns so the servant code below is skipped.
							return ;
						};
						// Now we copy the arguments and invoke on the servant
						try {
							// Copy args
							java.lang.Object	_args[] = Util.copyObjects(new java.lang.Object[]
							{
								 _arg0,_arg1
							}, _orb());
							// The parameters are replaced by their copies.
							_arg0 = (javax.oss.cbe.trouble.TroubleTicketValue[])_args[0];
							_arg1 = (javax.oss.cbe.trouble.TroubleTicketValue)_args[1];
							// Invoke the servant
							
	((JVTTroubleTicketSession)so.servant).setTroubleTicketsByTemplates(_arg0,_arg1);
						}
						catch (Throwable _exception) {
							// Copies the servant's exception before testing it.
							Throwable _exCopy = (Throwable)Util.copyObject(_exception, _orb());
							if (_exCopy instanceof javax.oss.OssUnsupportedOperationException) throw (javax.oss.OssUnsupportedOperationException)_exCopy;
							if (_exCopy instanceof javax.oss.OssIllegalArgumentException) throw (javax.oss.OssIllegalArgumentException)_exCopy;
							if (_exCopy instanceof javax.ejb.FinderException) throw (javax.ejb.FinderException)_exCopy;
							if (_exCopy instanceof javax.oss.OssSetException) throw (javax.oss.OssSetException)_exCopy;
							if (_exCopy instanceof javax.ejb.DuplicateKeyException) throw (javax.ejb.DuplicateKeyException)_exCopy;
							// Wraps anything outside the five declared types.
							throw Util.wrapException(_exCopy);
						}
						finally {
							// Ends the servant call.
							_servant_postinvoke(so);
						}
					} else {
					// Non local call
					try {
						// Stays null unless a user exception brings a stream.
						InputStream _in = null;
						try {
							// Opens a request that expects a response.
							OutputStream _out = (OutputStream)_request("setTroubleTicketsByTemplates", true);

							// Writes the templates as a TroubleTicketValue[] value.
							_out.write_value(cast_array(_arg0), array$Ljavax$oss$cbe$trouble$TroubleTicketValue != null ? array$Ljavax$oss$cbe$trouble$TroubleTicketValue : (array$Ljavax$oss$cbe$trouble$TroubleTicketValue = class$("[Ljavax.oss.cbe.trouble.TroubleTicketValue;")));
							// Writes the value to apply after them.
							_out.write_value(_arg1, class$javax$oss$cbe$trouble$TroubleTicketValue != null ? class$javax$oss$cbe$trouble$TroubleTicketValue : (class$javax$oss$cbe$trouble$TroubleTicketValue = class$("javax.oss.cbe.trouble.TroubleTicketValue")));

							// Nothing is read from a successful reply.
							_invoke(_out);

						}
						catch(org.omg.CORBA.portable.ApplicationException _exception) {
							// Keeps the exception stream for the finally.
							_in = (org.omg.CORBA_2_3.portable.InputStream)_exception.getInputStream();
							// The ID comes first in the exception stream.
							String _exId = _in.read_string();

							if(_exId.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) 
							throw (javax.oss.OssUnsupportedOperationException)_in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
							if(_exId.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) 
							throw (javax.oss.OssIllegalArgumentException)_in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
							if(_exId.equals("IDL:javax/ejb/FinderEx:1.0")) 
							throw (javax.ejb.FinderException)_in.read_value(class$javax$ejb$FinderException != null ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
							if(_exId.equals("IDL:javax/oss/OssSetEx:1.0")) 
							throw (javax.oss.OssSetException)_in.read_value(class$javax$oss$OssSetException != null ? class$javax$oss$OssSetException : (class$javax$oss$OssSetException = class$("javax.oss.OssSetException")));
							if(_exId.equals("IDL:javax/ejb/DuplicateKeyEx:1.0")) 
							throw (javax.ejb.DuplicateKeyException)_in.read_value(class$javax$ejb$DuplicateKeyException != null ? class$javax$ejb$DuplicateKeyException : (class$javax$ejb$DuplicateKeyException = class$("javax.ejb.DuplicateKeyException")));
							// Reached when none of the five tests matched.
							throw new java.rmi.UnexpectedException(_exId);
						}
						catch(org.omg.CORBA.portable.RemarshalException _exception) {

							// Repeats the call on a remarshal request.
							setTroubleTicketsByTemplates(_arg0,_arg1);
						}
						finally {
							// Releases the exception stream, or null after success.
							_releaseReply(_in);
						}
					}
					catch(SystemException ex) {
						// System exceptions become RemoteException.
						throw Util.mapSystemException(ex);
					}
				}
		}

		/**
		 * Writes several ticket values back at once with one boolean flag; it maps six declared
		 * exceptions, including resync-required and duplicate key.
		 */
		public void setTroubleTicketsByValues(javax.oss.cbe.trouble.TroubleTicketValue[] _arg0, boolean _arg1)
		throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException, javax.oss.OssSetException, javax.oss.OssResyncRequiredException, javax.ejb.DuplicateKeyException
		{

				// Local test first.
				if(Util.isLocal(this)) {
					// Optimized Path

					org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("setTroubleTicketsByValues", class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));
					// A null servant object means the direct call cannot be made this time.
					if(so == null)
						// Factory returned null implies use the standard path
						{
							// Calls the method again, which repeats the isLocal test.
							setTroubleTicketsByValues(_arg0,_arg1);
							// Returns so the servant code below is skipped.
							return ;
						};
						// Now we copy the arguments and invoke on the servant
						try {
							// Copy args
							_arg0 = (javax.oss.cbe.trouble.TroubleTicketValue[])Util.copyObject(_arg0, _orb());
							// Invoke the servant
							
	((JVTTroubleTicketSession)so.servant).setTroubleTicketsByValues(_arg0,_arg1);
						}
						catch (Throwable _exception) {
							// Copies the servant's exception before testing it.
							Throwable _exCopy = (Throwable)Util.copyObject(_exception, _orb());
							if (_exCopy instanceof javax.oss.OssUnsupportedOperationException) throw (javax.oss.OssUnsupportedOperationException)_exCopy;
							if (_exCopy instanceof javax.oss.OssIllegalArgumentException) throw (javax.oss.OssIllegalArgumentException)_exCopy;
							if (_exCopy instanceof javax.ejb.FinderException) throw (javax.ejb.FinderException)_exCopy;
							if (_exCopy instanceof javax.oss.OssSetException) throw (javax.oss.OssSetException)_exCopy;
							if (_exCopy instanceof javax.oss.OssResyncRequiredException) throw (javax.oss.OssResyncRequiredException)_exCopy;
							if (_exCopy instanceof javax.ejb.DuplicateKeyException) throw (javax.ejb.DuplicateKeyException)_exCopy;
							// Wraps anything outside the six declared types.
							throw Util.wrapException(_exCopy);
						}
						finally {
							// Ends the servant call.
							_servant_postinvoke(so);
						}
					} else {
					// Non local call
					try {
						// Stays null unless a user exception brings a stream.
						InputStream _in = null;
						try {
							// Opens a request that expects a response.
							OutputStream _out = (OutputStream)_request("setTroubleTicketsByValues", true);

							// Writes the ticket values as a TroubleTicketValue[] value.
							_out.write_value(cast_array(_arg0), array$Ljavax$oss$cbe$trouble$TroubleTicketValue != null ? array$Ljavax$oss$cbe$trouble$TroubleTicketValue : (array$Ljavax$oss$cbe$trouble$TroubleTicketValue = class$("[Ljavax.oss.cbe.trouble.TroubleTicketValue;")));
							// Then the flag as a primitive boolean.
							_out.write_boolean(_arg1);

							// Nothing is read from a successful reply.
							_invoke(_out);

						}
						catch(org.omg.CORBA.portable.ApplicationException _exception) {
							// Keeps the exception stream for the finally.
							_in = (org.omg.CORBA_2_3.portable.InputStream)_exception.getInputStream();
							// The ID comes first in the exception stream.
							String _exId = _in.read_string();

							if(_exId.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) 
							throw (javax.oss.OssUnsupportedOperationException)_in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
							if(_exId.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) 
							throw (javax.oss.OssIllegalArgumentException)_in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
							if(_exId.equals("IDL:javax/ejb/FinderEx:1.0")) 
							throw (javax.ejb.FinderException)_in.read_value(class$javax$ejb$FinderException != null ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
							if(_exId.equals("IDL:javax/oss/OssSetEx:1.0")) 
							throw (javax.oss.OssSetException)_in.read_value(class$javax$oss$OssSetException != null ? class$javax$oss$OssSetException : (class$javax$oss$OssSetException = class$("javax.oss.OssSetException")));
							if(_exId.equals("IDL:javax/oss/OssResyncRequiredEx:1.0")) 
							throw (javax.oss.OssResyncRequiredException)_in.read_value(class$javax$oss$OssResyncRequiredException != null ? class$javax$oss$OssResyncRequiredException : (class$javax$oss$OssResyncRequiredException = class$("javax.oss.OssResyncRequiredException")));
							if(_exId.equals("IDL:javax/ejb/DuplicateKeyEx:1.0")) 
							throw (javax.ejb.DuplicateKeyException)_in.read_value(class$javax$ejb$DuplicateKeyException != null ? class$javax$ejb$DuplicateKeyException : (class$javax$ejb$DuplicateKeyException = class$("javax.ejb.DuplicateKeyException")));
							// Reached when none of the six tests matched.
							throw new java.rmi.UnexpectedException(_exId);
						}
						catch(org.omg.CORBA.portable.RemarshalException _exception) {

							// Repeats the call on a remarshal request.
							setTroubleTicketsByValues(_arg0,_arg1);
						}
						finally {
							// Releases the exception stream, or null after success.
							_releaseReply(_in);
						}
					}
					catch(SystemException ex) {
						// System exceptions become RemoteException.
						throw Util.mapSystemException(ex);
					}
				}
		}

    /**
     * Cancels tickets by key with a note and returns an array of TroubleTicketKeyResult; only
     * OssIllegalArgumentException is mapped as a user exception.
     */
    public TroubleTicketKeyResult[] tryCancelTroubleTicketsByKeys(TroubleTicketKey[] param0, String param1) throws OssIllegalArgumentException, RemoteException {
      // Catch-all that passes every throwable on unchanged through rethrow$.
      try {
        // Remote path first.
        if (!Util.isLocal(this)) {
            try {
                // Holds the reply or exception stream.
                InputStream _in_stream = null;

                try {
                    // The ObjectImpl casts are on this stub itself, which extends ObjectImpl
                    // through Stub, so they reach the same inherited methods as the uncast calls
                    // elsewhere.
                    OutputStream _out_stream = 
                        (OutputStream)((ObjectImpl) this)._request("tryCancelTroubleTicketsByKeys", true);

                    // Writes the keys as a TroubleTicketKey[] value.
                    _out_stream.write_value(cast_array(param0), (array$Ljavax$oss$cbe$trouble$TroubleTicketKey != null) ? array$Ljavax$oss$cbe$trouble$TroubleTicketKey : (array$Ljavax$oss$cbe$trouble$TroubleTicketKey = class$("[Ljavax.oss.cbe.trouble.TroubleTicketKey;")));
                    // Writes the note after the keys.
                    _out_stream.write_value(param1, (class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                    // Keeps the reply for reading the results.
                    _in_stream = (InputStream)((ObjectImpl) this)._invoke(_out_stream);
                    // Reads the results as a TroubleTicketKeyResult[] value.
                    return (TroubleTicketKeyResult[])_in_stream.read_value((array$Ljavax$oss$cbe$trouble$TroubleTicketKeyResult != null) ? array$Ljavax$oss$cbe$trouble$TroubleTicketKeyResult : (array$Ljavax$oss$cbe$trouble$TroubleTicketKeyResult = class$("[Ljavax.oss.cbe.trouble.TroubleTicketKeyResult;")));
                } catch(ApplicationException ex) {
                    _in_stream = (InputStream)ex.getInputStream();
                    // The ID comes first in the exception stream.
                    String _id = _in_stream.read_string();

                    // Only OssIllegalArgumentEx is mapped; any other ID is unexpected.
                    if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (OssIllegalArgumentException)_in_stream.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    } else {
                        throw new UnexpectedException(_id);
                    }
                } catch(RemarshalException _ex) {
                    // Returns the result of the repeated call.
                    return tryCancelTroubleTicketsByKeys(param0, param1);
                } finally {
                    ((ObjectImpl) this)._releaseReply(_in_stream);
                }
            } catch(SystemException ex) {
              // System exceptions become RemoteException.
              throw Util.mapSystemException(ex);
            }
        } else {
            // Local path: servant access for tryCancelTroubleTicketsByKeys.
            ServantObject _so = ((ObjectImpl) this)._servant_preinvoke("tryCancelTroubleTicketsByKeys", (class$javax$oss$trouble$JVTTroubleTicketSession != null) ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));

            // The direct call runs only when preinvoke gave a servant; the retry sits in the else
            // branch at the end.
            if (_so != null) {
              try {
                // Builds the argument array by position for one copy.
                Object[] _args = {param0, param1};
                // Copies keys and note together.
                _args = Util.copyObjects(_args, ((ObjectImpl) this)._orb());
                // The parameters now refer to the copies.
                param0 = (TroubleTicketKey[])_args[0];
                param1 = (String)_args[1];

                // Calls the servant and copies the result array it returns.
                return (TroubleTicketKeyResult[])Util.copyObject((((JVTTroubleTicketSession)_so.servant).tryCancelTroubleTicketsByKeys(param0, param1)), ((ObjectImpl) this)._orb());
              } catch(Throwable ex) {
                // Copies the servant's exception before testing it.
                Throwable exCopy = 
                    (Throwable)Util.copyObject(ex, ((ObjectImpl) this)._orb());
                // The declared exception keeps its type; anything else is wrapped.
                if (exCopy instanceof OssIllegalArgumentException) {
                    throw (OssIllegalArgumentException)exCopy;
                } else {
                    throw Util.wrapException(exCopy);
                }
              } finally {
                ((ObjectImpl) this)._servant_postinvoke(_so);
              }
            } else {
                // No servant access: call again and return that result.
                return tryCancelTroubleTicketsByKeys(param0, param1);
            }
        }
      } catch(Throwable undeclared$) {
        // Passes the caught throwable on unchanged.
        throw rethrow$(undeclared$);
      }
    }

    /**
     * Cancels the tickets matching one template with a note; the boolean param2 goes along, and an
     * iterator of key results comes back.
     */
    public TroubleTicketKeyResultIterator tryCancelTroubleTicketsByTemplate(TroubleTicketValue param0, String param1, boolean param2) throws OssIllegalArgumentException, RemoteException {
      // Catch-all that passes every throwable on unchanged.
      try {
        // Remote path first.
        if (!Util.isLocal(this)) {
            try {
                // Holds the reply or exception stream.
                InputStream _in_stream = null;

                try {
                    // Opens a request that expects a response.
                    OutputStream _out_stream = 
                        (OutputStream)((ObjectImpl) this)._request("tryCancelTroubleTicketsByTemplate", true);

                    // Writes the template first.
                    _out_stream.write_value(param0, (class$javax$oss$cbe$trouble$TroubleTicketValue != null) ? class$javax$oss$cbe$trouble$TroubleTicketValue : (class$javax$oss$cbe$trouble$TroubleTicketValue = class$("javax.oss.cbe.trouble.TroubleTicketValue")));
                    // Then the note.
                    _out_stream.write_value(param1, (class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                    // Then the boolean as a primitive.
                    _out_stream.write_boolean(param2);
                    _in_stream = (InputStream)((ObjectImpl) this)._invoke(_out_stream);
                    // Reads the result iterator as an abstract interface.
                    return (TroubleTicketKeyResultIterator)_in_stream.read_abstract_interface();
                } catch(ApplicationException ex) {
                    _in_stream = (InputStream)ex.getInputStream();
                    // The ID comes first in the exception stream.
                    String _id = _in_stream.read_string();

                    // Only OssIllegalArgumentEx is mapped; any other ID is unexpected.
                    if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (OssIllegalArgumentException)_in_stream.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    } else {
                        throw new UnexpectedException(_id);
                    }
                } catch(RemarshalException _ex) {
                    // Returns the result of the repeated call.
                    return tryCancelTroubleTicketsByTemplate(param0, param1, param2);
                } finally {
                    ((ObjectImpl) this)._releaseReply(_in_stream);
                }
            } catch(SystemException ex) {
              // System exceptions become RemoteException.
              throw Util.mapSystemException(ex);
            }
        } else {
            // Local path: servant access for tryCancelTroubleTicketsByTemplate.
            ServantObject _so = ((ObjectImpl) this)._servant_preinvoke("tryCancelTroubleTicketsByTemplate", (class$javax$oss$trouble$JVTTroubleTicketSession != null) ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));

            // The direct call runs only when preinvoke gave a servant.
            if (_so != null) {
              try {
                // Only the template and the note are copied; param2 goes to the servant unchanged.
                Object[] _args = {param0, param1};
                _args = Util.copyObjects(_args, ((ObjectImpl) this)._orb());
                // The parameters now refer to the copies.
                param0 = (TroubleTicketValue)_args[0];
                param1 = (String)_args[1];

                // Calls the servant and copies or connects the iterator it returns.
                return (TroubleTicketKeyResultIterator)Util.copyObject((((JVTTroubleTicketSession)_so.servant).tryCancelTroubleTicketsByTemplate(param0, param1, param2)), ((ObjectImpl) this)._orb());
              } catch(Throwable ex) {
                // Copies the servant's exception before testing it.
                Throwable exCopy = 
                    (Throwable)Util.copyObject(ex, ((ObjectImpl) this)._orb());
                // The declared exception keeps its type; anything else is wrapped.
                if (exCopy instanceof OssIllegalArgumentException) {
                    throw (OssIllegalArgumentException)exCopy;
                } else {
                    throw Util.wrapException(exCopy);
                }
              } finally {
                ((ObjectImpl) this)._servant_postinvoke(_so);
              }
            } else {
                // No servant access: call again and return that result.
                return tryCancelTroubleTicketsByTemplate(param0, param1, param2);
            }
        }
      } catch(Throwable undeclared$) {
        // Passes the caught throwable on unchanged.
        throw rethrow$(undeclared$);
      }
    }

    /**
     * Cancels the tickets matching any of several templates with a note and a boolean, returning
     * an iterator of key results.
     */
    public TroubleTicketKeyResultIterator tryCancelTroubleTicketsByTemplates(TroubleTicketValue[] param0, String param1, boolean param2) throws OssIllegalArgumentException, RemoteException {
      // Catch-all that passes every throwable on unchanged.
      try {
        // Remote path first.
        if (!Util.isLocal(this)) {
            try {
                // Holds the reply or exception stream.
                InputStream _in_stream = null;

                try {
                    // Opens a request that expects a response.
                    OutputStream _out_stream = 
                        (OutputStream)((ObjectImpl) this)._request("tryCancelTroubleTicketsByTemplates", true);

                    // Writes the templates as a TroubleTicketValue[] value.
                    _out_stream.write_value(cast_array(param0), (array$Ljavax$oss$cbe$trouble$TroubleTicketValue != null) ? array$Ljavax$oss$cbe$trouble$TroubleTicketValue : (array$Ljavax$oss$cbe$trouble$TroubleTicketValue = class$("[Ljavax.oss.cbe.trouble.TroubleTicketValue;")));
                    // Then the note.
                    _out_stream.write_value(param1, (class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                    // Then the boolean as a primitive.
                    _out_stream.write_boolean(param2);
                    _in_stream = (InputStream)((ObjectImpl) this)._invoke(_out_stream);
                    // Reads the result iterator as an abstract interface.
                    return (TroubleTicketKeyResultIterator)_in_stream.read_abstract_interface();
                } catch(ApplicationException ex) {
                    _in_stream = (InputStream)ex.getInputStream();
                    // The ID comes first in the exception stream.
                    String _id = _in_stream.read_string();

                    // Only OssIllegalArgumentEx is mapped; any other ID is unexpected.
                    if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (OssIllegalArgumentException)_in_stream.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    } else {
                        throw new UnexpectedException(_id);
                    }
                } catch(RemarshalException _ex) {
                    // Returns the result of the repeated call.
                    return tryCancelTroubleTicketsByTemplates(param0, param1, param2);
                } finally {
                    ((ObjectImpl) this)._releaseReply(_in_stream);
                }
            } catch(SystemException ex) {
              // System exceptions become RemoteException.
              throw Util.mapSystemException(ex);
            }
        } else {
            // Local path: servant access for tryCancelTroubleTicketsByTemplates.
            ServantObject _so = ((ObjectImpl) this)._servant_preinvoke("tryCancelTroubleTicketsByTemplates", (class$javax$oss$trouble$JVTTroubleTicketSession != null) ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));

            // The direct call runs only when preinvoke gave a servant.
            if (_so != null) {
              try {
                // Copies the template array and the note; the boolean is passed as it is.
                Object[] _args = {param0, param1};
                _args = Util.copyObjects(_args, ((ObjectImpl) this)._orb());
                // The parameters now refer to the copies.
                param0 = (TroubleTicketValue[])_args[0];
                param1 = (String)_args[1];

                // Calls the servant and copies or connects the iterator it returns.
                return (TroubleTicketKeyResultIterator)Util.copyObject((((JVTTroubleTicketSession)_so.servant).tryCancelTroubleTicketsByTemplates(param0, param1, param2)), ((ObjectImpl) this)._orb());
              } catch(Throwable ex) {
                // Copies the servant's exception before testing it.
                Throwable exCopy = 
                    (Throwable)Util.copyObject(ex, ((ObjectImpl) this)._orb());
                // The declared exception keeps its type; anything else is wrapped.
                if (exCopy instanceof OssIllegalArgumentException) {
                    throw (OssIllegalArgumentException)exCopy;
                } else {
                    throw Util.wrapException(exCopy);
                }
              } finally {
                ((ObjectImpl) this)._servant_postinvoke(_so);
              }
            } else {
                // No servant access: call again and return that result.
                return tryCancelTroubleTicketsByTemplates(param0, param1, param2);
            }
        }
      } catch(Throwable undeclared$) {
        // Passes the caught throwable on unchanged.
        throw rethrow$(undeclared$);
      }
    }

    /**
     * Closes tickets by key with a note and returns an array of TroubleTicketKeyResult. The remote
     * branch stores its result in __ret and returns it after the finally.
     */
    public TroubleTicketKeyResult[] tryCloseTroubleTicketsByKeys(TroubleTicketKey[] param0, String param1) throws OssIllegalArgumentException, RemoteException {
        // Holds the remote result until after the finally; declared for the whole method but
        // assigned only on the remote path.
        TroubleTicketKeyResult[] __ret = null;

        // The remote branch is the if's single statement and it returns or throws, so the servant
        // code after it runs only for a local object.
        if (!Util.isLocal(this))
            try
            {
                // Holds the reply or exception stream.
                InputStream in = null;
                // Declared before the try but used only inside it.
                OutputStream out = null;
                try
                {
                    // Opens a request that expects a response.
                    out = (OutputStream) this._request("tryCloseTroubleTicketsByKeys", true);
                    // Writes the keys as a TroubleTicketKey[] value.
                    out.write_value(cast_array(param0), ((array$Ljavax$oss$cbe$trouble$TroubleTicketKey != null) ? array$Ljavax$oss$cbe$trouble$TroubleTicketKey : (array$Ljavax$oss$cbe$trouble$TroubleTicketKey = class$("[Ljavax.oss.cbe.trouble.TroubleTicketKey;"))));
                    // Then the note.
                    out.write_value(param1, ((class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))));
                    in = (InputStream) this._invoke(out);
                    // Reads the results as a TroubleTicketKeyResult[] value.
                    __ret = (TroubleTicketKeyResult[]) in.read_value(((array$Ljavax$oss$cbe$trouble$TroubleTicketKeyResult != null) ? array$Ljavax$oss$cbe$trouble$TroubleTicketKeyResult : (array$Ljavax$oss$cbe$trouble$TroubleTicketKeyResult = class$("[Ljavax.oss.cbe.trouble.TroubleTicketKeyResult;"))));
                }
                catch(ApplicationException ex)
                {
                    in = (InputStream) ex.getInputStream();

                    // The ID comes first in the exception stream.
                    String __id = in.read_string();

                    // Only OssIllegalArgumentEx is mapped; every other ID reaches the next throw.
                    if (__id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (OssIllegalArgumentException) in.read_value(((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))));

                    // Reached when the ID was not OssIllegalArgumentEx.
                    throw new UnexpectedException(__id);
                }
                catch(RemarshalException ex)
                {
                    // Returns the result of the repeated call.
                    return tryCloseTroubleTicketsByKeys(param0, param1);
                }
                finally
                {
                    // Releases the reply or exception stream.
                    this._releaseReply(in);
                }

                // Reached after the finally has released the reply, with __ret holding the array
                // read above.
                return __ret;
            }
            catch(SystemException ex)
            {
                // System exceptions become RemoteException.
                throw Util.mapSystemException(ex);
            }

        // Local path: servant access for tryCloseTroubleTicketsByKeys.
        ServantObject so = _servant_preinvoke("tryCloseTroubleTicketsByKeys", ((class$javax$oss$trouble$JVTTroubleTicketSession != null) ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession"))));
        // No servant access: call again and return that result.
        if (so == null)
            return tryCloseTroubleTicketsByKeys(param0, param1);

        try
        {
            // Copies the keys and the note together.
            Object[] __args = Util.copyObjects(new Object[]{ param0, param1 }, _orb());
            // Unpacks the copies by position.
            TroubleTicketKey[] for0 = (TroubleTicketKey[]) __args[0];
            String for1 = (String) __args[1];

            // Calls the servant on the copies.
            TroubleTicketKeyResult[] __result = ((JVTTroubleTicketSession)so.servant).tryCloseTroubleTicketsByKeys(for0, for1);

            // The result array is copied before it reaches the caller.
            TroubleTicketKeyResult[] __result_copy =
                (TroubleTicketKeyResult[])Util.copyObject(__result, _orb());

            return __result_copy;
        }
        catch(Throwable ex)
        {
            // Copies the servant's exception before testing it.
            Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());

            // The declared exception keeps its type.
            if (exCopy instanceof OssIllegalArgumentException)
                throw (OssIllegalArgumentException)exCopy;

            // Anything else is wrapped.
            throw Util.wrapException(exCopy);
        }
        finally
        {
            // Ends the servant call.
            _servant_postinvoke(so);
        }

    }

    /**
     * Closes the tickets matching one template with a note and a boolean and returns an iterator
     * of key results, in the same layout as tryCloseTroubleTicketsByKeys.
     */
    public TroubleTicketKeyResultIterator tryCloseTroubleTicketsByTemplate(TroubleTicketValue param0, String param1, boolean param2) throws OssIllegalArgumentException, RemoteException {
        // Holds the remote result until after the finally.
        TroubleTicketKeyResultIterator __ret = null;

        // The remote branch returns or throws, so the servant code after it runs only for a local
        // object.
        if (!Util.isLocal(this))
            try
            {
                // Holds the reply or exception stream.
                InputStream in = null;
                // Declared before the try but used only inside it.
                OutputStream out = null;
                try
                {
                    // Opens a request that expects a response.
                    out = (OutputStream) this._request("tryCloseTroubleTicketsByTemplate", true);
                    // Writes the template first.
                    out.write_value(param0, ((class$javax$oss$cbe$trouble$TroubleTicketValue != null) ? class$javax$oss$cbe$trouble$TroubleTicketValue : (class$javax$oss$cbe$trouble$TroubleTicketValue = class$("javax.oss.cbe.trouble.TroubleTicketValue"))));
                    // Then the note.
                    out.write_value(param1, ((class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))));
                    // Then the boolean as a primitive.
                    out.write_boolean(param2);
                    in = (InputStream) this._invoke(out);
                    // Reads the iterator as an abstract interface.
                    __ret = (TroubleTicketKeyResultIterator) in.read_abstract_interface();
                }
                catch(ApplicationException ex)
                {
                    in = (InputStream) ex.getInputStream();

                    // The ID comes first in the exception stream.
                    String __id = in.read_string();

                    // Only OssIllegalArgumentEx is mapped.
                    if (__id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (OssIllegalArgumentException) in.read_value(((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))));

                    // Any other ID is unexpected.
                    throw new UnexpectedException(__id);
                }
                catch(RemarshalException ex)
                {
                    // Returns the result of the repeated call.
                    return tryCloseTroubleTicketsByTemplate(param0, param1, param2);
                }
                finally
                {
                    // Releases the reply or exception stream.
                    this._releaseReply(in);
                }

                // Returns the iterator read above, after the finally.
                return __ret;
            }
            catch(SystemException ex)
            {
                // System exceptions become RemoteException.
                throw Util.mapSystemException(ex);
            }

        // Local path: servant access for tryCloseTroubleTicketsByTemplate.
        ServantObject so = _servant_preinvoke("tryCloseTroubleTicketsByTemplate", ((class$javax$oss$trouble$JVTTroubleTicketSession != null) ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession"))));
        // No servant access: call again and return that result.
        if (so == null)
            return tryCloseTroubleTicketsByTemplate(param0, param1, param2);

        try
        {
            // Copies the template and the note; the boolean is passed as it is.
            Object[] __args = Util.copyObjects(new Object[]{ param0, param1 }, _orb());
            // Unpacks the copies by position.
            TroubleTicketValue for0 = (TroubleTicketValue) __args[0];
            String for1 = (String) __args[1];

            // Calls the servant on the copies.
            TroubleTicketKeyResultIterator __result = ((JVTTroubleTicketSession)so.servant).tryCloseTroubleTicketsByTemplate(for0, for1, param2);

            // The iterator is copied or connected before it reaches the caller.
            TroubleTicketKeyResultIterator __result_copy =
                (TroubleTicketKeyResultIterator)Util.copyObject(__result, _orb());

            return __result_copy;
        }
        catch(Throwable ex)
        {
            // Copies the servant's exception before testing it.
            Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());

            // The declared exception keeps its type.
            if (exCopy instanceof OssIllegalArgumentException)
                throw (OssIllegalArgumentException)exCopy;

            // Anything else is wrapped.
            throw Util.wrapException(exCopy);
        }
        finally
        {
            // Ends the servant call.
            _servant_postinvoke(so);
        }

    }

    /**
     * Closes the tickets matching any of several templates with a note and a boolean and returns
     * an iterator of key results.
     */
    public TroubleTicketKeyResultIterator tryCloseTroubleTicketsByTemplates(TroubleTicketValue[] param0, String param1, boolean param2) throws OssIllegalArgumentException, RemoteException {
        // Holds the remote result until after the finally.
        TroubleTicketKeyResultIterator __ret = null;

        // The remote branch returns or throws, so the servant code after it runs only for a local
        // object.
        if (!Util.isLocal(this))
            try
            {
                // Holds the reply or exception stream.
                InputStream in = null;
                // Declared before the try but used only inside it.
                OutputStream out = null;
                try
                {
                    // Opens a request that expects a response.
                    out = (OutputStream) this._request("tryCloseTroubleTicketsByTemplates", true);
                    // Writes the templates as a TroubleTicketValue[] value.
                    out.write_value(cast_array(param0), ((array$Ljavax$oss$cbe$trouble$TroubleTicketValue != null) ? array$Ljavax$oss$cbe$trouble$TroubleTicketValue : (array$Ljavax$oss$cbe$trouble$TroubleTicketValue = class$("[Ljavax.oss.cbe.trouble.TroubleTicketValue;"))));
                    // Then the note.
                    out.write_value(param1, ((class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))));
                    // Then the boolean as a primitive.
                    out.write_boolean(param2);
                    in = (InputStream) this._invoke(out);
                    // Reads the iterator as an abstract interface.
                    __ret = (TroubleTicketKeyResultIterator) in.read_abstract_interface();
                }
                catch(ApplicationException ex)
                {
                    in = (InputStream) ex.getInputStream();

                    // The ID comes first in the exception stream.
                    String __id = in.read_string();

                    // Only OssIllegalArgumentEx is mapped.
                    if (__id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (OssIllegalArgumentException) in.read_value(((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))));

                    // Any other ID is unexpected.
                    throw new UnexpectedException(__id);
                }
                catch(RemarshalException ex)
                {
                    // Returns the result of the repeated call.
                    return tryCloseTroubleTicketsByTemplates(param0, param1, param2);
                }
                finally
                {
                    // Releases the reply or exception stream.
                    this._releaseReply(in);
                }

                // Returns the iterator read above, after the finally.
                return __ret;
            }
            catch(SystemException ex)
            {
                // System exceptions become RemoteException.
                throw Util.mapSystemException(ex);
            }

        // Local path: servant access for tryCloseTroubleTicketsByTemplates.
        ServantObject so = _servant_preinvoke("tryCloseTroubleTicketsByTemplates", ((class$javax$oss$trouble$JVTTroubleTicketSession != null) ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession"))));
        // No servant access: call again and return that result.
        if (so == null)
            return tryCloseTroubleTicketsByTemplates(param0, param1, param2);

        try
        {
            // Copies the template array and the note together.
            Object[] __args = Util.copyObjects(new Object[]{ param0, param1 }, _orb());
            // Unpacks the copies by position.
            TroubleTicketValue[] for0 = (TroubleTicketValue[]) __args[0];
            String for1 = (String) __args[1];

            // Calls the servant on the copies.
            TroubleTicketKeyResultIterator __result = ((JVTTroubleTicketSession)so.servant).tryCloseTroubleTicketsByTemplates(for0, for1, param2);

            // The iterator is copied or connected before return.
            TroubleTicketKeyResultIterator __result_copy =
                (TroubleTicketKeyResultIterator)Util.copyObject(__result, _orb());

            return __result_copy;
        }
        catch(Throwable ex)
        {
            // Copies the servant's exception before testing it.
            Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());

            // The declared exception keeps its type.
            if (exCopy instanceof OssIllegalArgumentException)
                throw (OssIllegalArgumentException)exCopy;

            // Anything else is wrapped.
            throw Util.wrapException(exCopy);
        }
        finally
        {
            // Ends the servant call.
            _servant_postinvoke(so);
        }

    }

	/**
	 * Creates several items from an array of item values and returns an array of
	 * TroubleTicketItemKeyResult. The local block comes first and always returns or throws; the
	 * remote request follows in an endless loop that retries on remarshal.
	 */
	public TroubleTicketItemKeyResult[] tryCreateTroubleTicketItemsByValues(
			TroubleTicketItemValue[] values)
			throws OssUnsupportedOperationException,
			OssIllegalArgumentException, RemoteException {
		
		// Local test first.
		if (Util.isLocal((Stub) this)) {
			// Servant access for tryCreateTroubleTicketItemsByValues.
			ServantObject servantObject = this._servant_preinvoke(
					"tryCreateTroubleTicketItemsByValues",
					(class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession
							: (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession"))));
			// No servant access: call again and return that result.
			if (servantObject == null) {
				return tryCreateTroubleTicketItemsByValues(values);
			}
			
			try {
				// Casts the servant once and keeps it for the call below.
				JVTTroubleTicketSession servant = (JVTTroubleTicketSession) servantObject.servant;
				// Copies the value array, elements included.
				TroubleTicketItemValue[] values_copy = (TroubleTicketItemValue[]) Util
						.copyObject(values, this._orb());
				// Calls the servant on the copies and copies the result array it returns.
				TroubleTicketItemKeyResult[] rvalue_copy = (TroubleTicketItemKeyResult[]) Util
						.copyObject(servant.tryCreateTroubleTicketItemsByValues(
								values_copy), this._orb());
				return rvalue_copy;
				
			} catch (Throwable ex) {
				// Copies the servant's exception before testing it.
				Throwable ex_copy = (Throwable) Util.copyObject(ex, this._orb());
				// The two declared exceptions are tested in throws-clause order.
				if (ex_copy instanceof OssUnsupportedOperationException) {
					throw (OssUnsupportedOperationException) ex_copy;
				}
				if (ex_copy instanceof OssIllegalArgumentException) {
					throw (OssIllegalArgumentException) ex_copy;
				}
				// Anything else is wrapped.
				throw Util.wrapException(ex_copy);
				
			} finally {
				// Ends the servant call.
				this._servant_postinvoke(servantObject);
			}
		}
		// Reached only for a remote object, because the local block always returns or throws; each
		// pass sends one request.
		for (;;) {
			try {
				// A fresh null stream for each attempt.
				org.omg.CORBA_2_3.portable.InputStream _in = null;
				
				try {
					// Opens a request that expects a response.
					org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) this
							._request("tryCreateTroubleTicketItemsByValues",
									true);
					
					// Writes the item values as a TroubleTicketItemValue[] value.
					_out.write_value(cast_array(values), (array$Ljavax$oss$cbe$trouble$TroubleTicketItemValue != null ? array$Ljavax$oss$cbe$trouble$TroubleTicketItemValue
											: (array$Ljavax$oss$cbe$trouble$TroubleTicketItemValue = class$("[Ljavax.oss.cbe.trouble.TroubleTicketItemValue;"))));
					// Keeps the reply for reading the results.
					_in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(_out);
					// Reads the results as a TroubleTicketItemKeyResult[] value.
					TroubleTicketItemKeyResult[] _result = (TroubleTicketItemKeyResult[]) _in
							.read_value((array$Ljavax$oss$cbe$trouble$TroubleTicketItemKeyResult != null ? array$Ljavax$oss$cbe$trouble$TroubleTicketItemKeyResult
									: (array$Ljavax$oss$cbe$trouble$TroubleTicketItemKeyResult = class$("[Ljavax.oss.cbe.trouble.TroubleTicketItemKeyResult;"))));
					// Returning leaves the loop.
					return _result;
				
				} catch (ApplicationException _ex) {
					
					// Keeps the exception stream for the finally.
					_in = (org.omg.CORBA_2_3.portable.InputStream) _ex
							.getInputStream();
					// The ID comes first in the exception stream.
					String _id = _in.read_string();
					// OssUnsupportedOperationEx is mapped first, then OssIllegalArgumentEx.
					if (_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
						throw (OssUnsupportedOperationException) _in
								.read_value((class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException
										: (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException"))));
					}
					
					if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
						throw (OssIllegalArgumentException) _in
								.read_value((class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException
										: (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))));
					}
					
					// Any other ID is unexpected.
					throw new UnexpectedException(_id);
				} catch (RemarshalException _exception) {
					// the ORB asked for the request to be sent again
					continue;
				} finally {
					// Runs before the next pass as well, so each attempt's stream is released.
					this._releaseReply(_in);
				}
				
			} catch (SystemException ex) {
				// A system exception ends the loop as a RemoteException.
				throw Util.mapSystemException(ex);
			}
		}
    }

    /**
     * Creates several tickets from an array of values and returns an array of
     * TroubleTicketKeyResult, with the same local-first layout and retry loop as
     * tryCreateTroubleTicketItemsByValues.
     */
    public TroubleTicketKeyResult[] tryCreateTroubleTicketsByValues(
			TroubleTicketValue[] values) throws OssIllegalArgumentException,
			RemoteException {
		
		// Local test first.
		if (Util.isLocal((Stub) this)) {
			// Servant access for tryCreateTroubleTicketsByValues.
			ServantObject servantObject = this
					._servant_preinvoke(
							"tryCreateTroubleTicketsByValues",
							(class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession
									: (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession"))));
			// No servant access: call again and return that result.
			if (servantObject == null) {
				return tryCreateTroubleTicketsByValues(values);
			}
			
			try {
				// Casts the servant once for the call below.
				JVTTroubleTicketSession servant = (JVTTroubleTicketSession) servantObject.servant;
				
				// Copies the value array, elements included.
				TroubleTicketValue[] values_copy = (TroubleTicketValue[]) Util
						.copyObject(values, this._orb());
				// Calls the servant on the copy and copies the result array it returns.
				TroubleTicketKeyResult[] rvalue_copy = (TroubleTicketKeyResult[]) Util
						.copyObject(servant.tryCreateTroubleTicketsByValues(
								values_copy), this._orb());
				return rvalue_copy;
			
			} catch (Throwable ex) {
				// Copies the servant's exception before testing it.
				Throwable ex_copy = (Throwable) Util.copyObject(ex, this._orb());
				// Only OssIllegalArgumentException is declared here.
				if (ex_copy instanceof OssIllegalArgumentException) {
					throw (OssIllegalArgumentException) ex_copy;
				}
				// Anything else is wrapped.
				throw Util.wrapException(ex_copy);
			
			} finally {
				// Ends the servant call.
				this._servant_postinvoke(servantObject);
			}
		}
		// Reached only for a remote object; the loop repeats the request on remarshal.
		for (;;) {
			try {
				// A fresh null stream for each attempt.
				org.omg.CORBA_2_3.portable.InputStream _in = null;
				
				try {
					// Opens a request that expects a response.
					org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) this
							._request("tryCreateTroubleTicketsByValues", true);
					
					// Writes the values as a TroubleTicketValue[] value.
					_out.write_value(cast_array(values), (array$Ljavax$oss$cbe$trouble$TroubleTicketValue != null ? array$Ljavax$oss$cbe$trouble$TroubleTicketValue
											: (array$Ljavax$oss$cbe$trouble$TroubleTicketValue = class$("[Ljavax.oss.cbe.trouble.TroubleTicketValue;"))));
					// Keeps the reply for reading the results.
					_in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(_out);
					// Reads the results as a TroubleTicketKeyResult[] value.
					TroubleTicketKeyResult[] _result = (TroubleTicketKeyResult[]) _in
							.read_value((array$Ljavax$oss$cbe$trouble$TroubleTicketKeyResult != null ? array$Ljavax$oss$cbe$trouble$TroubleTicketKeyResult
									: (array$Ljavax$oss$cbe$trouble$TroubleTicketKeyResult = class$("[Ljavax.oss.cbe.trouble.TroubleTicketKeyResult;"))));
					// Returning leaves the loop.
					return _result;

				} catch (ApplicationException _ex) {
					
					// Keeps the exception stream for the finally.
					_in = (org.omg.CORBA_2_3.portable.InputStream) _ex
							.getInputStream();
					// The ID comes first in the exception stream.
					String _id = _in.read_string();
					// Only OssIllegalArgumentEx is mapped.
					if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
						throw (OssIllegalArgumentException) _in
								.read_value((class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException
										: (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))));
					}
					
					// Any other ID is unexpected.
					throw new UnexpectedException(_id);
				} catch (RemarshalException _exception) {
					// the ORB asked for the request to be sent again
					continue;
				} finally {
					// Releases each attempt's stream, also before a retry.
					this._releaseReply(_in);
				}

			} catch (SystemException ex) {
				// A system exception ends the loop as a RemoteException.
				throw Util.mapSystemException(ex);
			}
		}
    }

    /**
     * Removes the items for an array of item keys and returns an array of
     * TroubleTicketItemKeyResult, with the local-first layout and retry loop of the try-create
     * methods.
     */
    public TroubleTicketItemKeyResult[] tryRemoveTroubleTicketItemsByKeys(
			TroubleTicketItemKey[] keys)
			throws OssUnsupportedOperationException,
			OssIllegalArgumentException, RemoteException {
		
		// Local test first.
		if (Util.isLocal((Stub) this)) {
			// Servant access for tryRemoveTroubleTicketItemsByKeys.
			ServantObject servantObject = this
					._servant_preinvoke(
							"tryRemoveTroubleTicketItemsByKeys",
							(class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession
									: (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession"))));
			// No servant access: call again and return that result.
			if (servantObject == null) {
				return tryRemoveTroubleTicketItemsByKeys(keys);
			}
			
			try {
				// Casts the servant once for the call below.
				JVTTroubleTicketSession servant = (JVTTroubleTicketSession) servantObject.servant;
				
				// Copies the key array before the servant receives it.
				TroubleTicketItemKey[] keys_copy = (TroubleTicketItemKey[]) Util
						.copyObject(keys, this._orb());
				// Calls the servant on the copy and copies the result array it returns.
				TroubleTicketItemKeyResult[] rvalue_copy = (TroubleTicketItemKeyResult[]) Util
						.copyObject(servant.tryRemoveTroubleTicketItemsByKeys(
								keys_copy), this._orb());
				return rvalue_copy;

			} catch (Throwable ex) {
				// Copies the servant's exception before testing it.
				Throwable ex_copy = (Throwable) Util.copyObject(ex, this._orb());
				// The two declared exceptions are tested in throws-clause order.
				if (ex_copy instanceof OssUnsupportedOperationException) {
					throw (OssUnsupportedOperationException) ex_copy;
				}
				if (ex_copy instanceof OssIllegalArgumentException) {
					throw (OssIllegalArgumentException) ex_copy;
				}
				// Anything else is wrapped.
				throw Util.wrapException(ex_copy);

			} finally {
				// Ends the servant call.
				this._servant_postinvoke(servantObject);
			}
		}
		// Reached only for a remote object; the loop repeats the request on remarshal.
		for (;;) {
			try {
				// A fresh null stream for each attempt.
				org.omg.CORBA_2_3.portable.InputStream _in = null;
				
				try {
					// Opens a request that expects a response.
					org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) this
							._request("tryRemoveTroubleTicketItemsByKeys",
									true);
					
					// Writes the keys as a TroubleTicketItemKey[] value.
					_out.write_value(cast_array(keys), (array$Ljavax$oss$cbe$trouble$TroubleTicketItemKey != null ? array$Ljavax$oss$cbe$trouble$TroubleTicketItemKey
											: (array$Ljavax$oss$cbe$trouble$TroubleTicketItemKey = class$("[Ljavax.oss.cbe.trouble.TroubleTicketItemKey;"))));
					// Keeps the reply for reading the results.
					_in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(_out);
					// Reads the results as a TroubleTicketItemKeyResult[] value.
					TroubleTicketItemKeyResult[] _result = (TroubleTicketItemKeyResult[]) _in
							.read_value((array$Ljavax$oss$cbe$trouble$TroubleTicketItemKeyResult != null ? array$Ljavax$oss$cbe$trouble$TroubleTicketItemKeyResult
									: (array$Ljavax$oss$cbe$trouble$TroubleTicketItemKeyResult = class$("[Ljavax.oss.cbe.trouble.TroubleTicketItemKeyResult;"))));
					// Returning leaves the loop.
					return _result;
				
				} catch (ApplicationException _ex) {
					
					// Keeps the exception stream for the finally.
					_in = (org.omg.CORBA_2_3.portable.InputStream) _ex
							.getInputStream();
					// The ID comes first in the exception stream.
					String _id = _in.read_string();
					// OssUnsupportedOperationEx is mapped first, then OssIllegalArgumentEx.
					if (_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
						throw (OssUnsupportedOperationException) _in
								.read_value((class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException
										: (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException"))));
					}
					
					if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
						throw (OssIllegalArgumentException) _in
								.read_value((class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException
										: (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))));
					}
					
					// Any other ID is unexpected.
					throw new UnexpectedException(_id);
				} catch (RemarshalException _exception) {
					// the ORB asked for the request to be sent again
					continue;
				} finally {
					// Releases each attempt's stream, also before a retry.
					this._releaseReply(_in);
				}

			} catch (SystemException ex) {
				// A system exception ends the loop as a RemoteException.
				throw Util.mapSystemException(ex);
			}
		}
    }

    /**
     * Applies one item value to the items named by an array of keys and returns an array of
     * TroubleTicketItemKeyResult; the catch-all passes every throwable on unchanged.
     */
    public TroubleTicketItemKeyResult[] trySetTroubleTicketItemsByKeys(TroubleTicketItemKey[] a_troubleTicketItemKey, TroubleTicketItemValue a_troubleTicketItemValue) throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException {
        try {
            // Remote path first.
            if (!Util.isLocal(this)) {
                try {
                    // Holds the reply or exception stream.
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try {
                        // Opens a request that expects a response.
                        org.omg.CORBA_2_3.portable.OutputStream out =
                                (org.omg.CORBA_2_3.portable.OutputStream) _request("trySetTroubleTicketItemsByKeys", true);
                        // Writes the keys as a TroubleTicketItemKey[] value, loading the class
                        // when the cache is still null.
                        out.write_value(cast_array(a_troubleTicketItemKey), (array$Ljavax$oss$cbe$trouble$TroubleTicketItemKey == null ? (array$Ljavax$oss$cbe$trouble$TroubleTicketItemKey = class$("[Ljavax.oss.cbe.trouble.TroubleTicketItemKey;")) : array$Ljavax$oss$cbe$trouble$TroubleTicketItemKey));
                        // Writes the item value after the keys.
                        out.write_value(a_troubleTicketItemValue, (class$javax$oss$cbe$trouble$TroubleTicketItemValue == null ? (class$javax$oss$cbe$trouble$TroubleTicketItemValue = class$("javax.oss.cbe.trouble.TroubleTicketItemValue")) : class$javax$oss$cbe$trouble$TroubleTicketItemValue));
                        in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                        // Reads the results as a TroubleTicketItemKeyResult[] value.
                        TroubleTicketItemKeyResult[] __result =
                                (TroubleTicketItemKeyResult[]) in.read_value((array$Ljavax$oss$cbe$trouble$TroubleTicketItemKeyResult == null ? (array$Ljavax$oss$cbe$trouble$TroubleTicketItemKeyResult = class$("[Ljavax.oss.cbe.trouble.TroubleTicketItemKeyResult;")) : array$Ljavax$oss$cbe$trouble$TroubleTicketItemKeyResult));
                        return __result;
                    } catch (ApplicationException exa) {
                        in = (org.omg.CORBA_2_3.portable.InputStream) exa.getInputStream();
                        // The ID comes first in the exception stream.
                        String _id = in.read_string();
                        // The two declared exceptions are rebuilt from their IDs.
                        if (_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                            throw (OssUnsupportedOperationException) in.read_value((class$javax$oss$OssUnsupportedOperationException == null ? (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")) : class$javax$oss$OssUnsupportedOperationException));
                        if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                            throw (OssIllegalArgumentException) in.read_value((class$javax$oss$OssIllegalArgumentException == null ? (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")) : class$javax$oss$OssIllegalArgumentException));
                        // Any other ID is unexpected.
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException rm) {
                        // Returns the result of the repeated call.
                        TroubleTicketItemKeyResult[] __result = trySetTroubleTicketItemsByKeys(a_troubleTicketItemKey, a_troubleTicketItemValue);
                        return __result;
                    } finally {
                        // Releases the reply or exception stream.
                        _releaseReply(in);
                    }
                } catch (SystemException ex) {
                    // System exceptions become RemoteException.
                    throw Util.mapSystemException(ex);
                }
            } else {
                // Local path: servant access for trySetTroubleTicketItemsByKeys.
                ServantObject so = _servant_preinvoke("trySetTroubleTicketItemsByKeys", (class$javax$oss$trouble$JVTTroubleTicketSession == null ? (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")) : class$javax$oss$trouble$JVTTroubleTicketSession));
                // No servant access: call again and return that result.
                if (so == null)
                    return trySetTroubleTicketItemsByKeys(a_troubleTicketItemKey, a_troubleTicketItemValue);
                try {
                    // Copies keys and value together.
                    Object[] copy = Util.copyObjects(new Object[]{a_troubleTicketItemKey, a_troubleTicketItemValue}, _orb());
                    // The parameters now refer to the copies.
                    a_troubleTicketItemKey = (TroubleTicketItemKey[]) copy[0];
                    a_troubleTicketItemValue = (TroubleTicketItemValue) copy[1];
                    // Calls the servant on the copies.
                    TroubleTicketItemKeyResult[] __result = ((JVTTroubleTicketSession) so.servant).trySetTroubleTicketItemsByKeys(a_troubleTicketItemKey, a_troubleTicketItemValue);
                    // The result array is copied before it reaches the caller.
                    return (TroubleTicketItemKeyResult[]) Util.copyObject(__result, _orb());
                } catch (Throwable ex) {
                    // Copies the servant's exception before testing it.
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    // The two declared exceptions keep their types.
                    if (exCopy instanceof OssUnsupportedOperationException)
                        throw (OssUnsupportedOperationException) exCopy;
                    if (exCopy instanceof OssIllegalArgumentException)
                        throw (OssIllegalArgumentException) exCopy;
                    // Anything else is wrapped.
                    throw Util.wrapException(exCopy);
                } finally {
                    // Ends the servant call.
                    _servant_postinvoke(so);
                }
            }
        } catch (Throwable undeclared$) {
            // Passes the caught throwable on unchanged.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Applies the second item value to the items matching the first, a template, with a boolean
     * flag, and returns an iterator of item key results.
     */
    public TroubleTicketItemKeyResultIterator trySetTroubleTicketItemsByTemplate(TroubleTicketItemValue a_troubleTicketItemValue, TroubleTicketItemValue a_troubleTicketItemValue1, boolean bln) throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException {
        try {
            // Remote path first.
            if (!Util.isLocal(this)) {
                try {
                    // Holds the reply or exception stream.
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try {
                        // Opens a request that expects a response.
                        org.omg.CORBA_2_3.portable.OutputStream out =
                                (org.omg.CORBA_2_3.portable.OutputStream) _request("trySetTroubleTicketItemsByTemplate", true);
                        // Writes the template first.
                        out.write_value(a_troubleTicketItemValue, (class$javax$oss$cbe$trouble$TroubleTicketItemValue == null ? (class$javax$oss$cbe$trouble$TroubleTicketItemValue = class$("javax.oss.cbe.trouble.TroubleTicketItemValue")) : class$javax$oss$cbe$trouble$TroubleTicketItemValue));
                        // Then the value to apply.
                        out.write_value(a_troubleTicketItemValue1, (class$javax$oss$cbe$trouble$TroubleTicketItemValue == null ? (class$javax$oss$cbe$trouble$TroubleTicketItemValue = class$("javax.oss.cbe.trouble.TroubleTicketItemValue")) : class$javax$oss$cbe$trouble$TroubleTicketItemValue));
                        // Then the flag as a primitive.
                        out.write_boolean(bln);
                        in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                        // Reads the iterator as an abstract interface.
                        TroubleTicketItemKeyResultIterator __result =
                                (TroubleTicketItemKeyResultIterator) in.read_abstract_interface();
                        return __result;
                    } catch (ApplicationException exa) {
                        in = (org.omg.CORBA_2_3.portable.InputStream) exa.getInputStream();
                        // The ID comes first in the exception stream.
                        String _id = in.read_string();
                        // The two declared exceptions are rebuilt from their IDs.
                        if (_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                            throw (OssUnsupportedOperationException) in.read_value((class$javax$oss$OssUnsupportedOperationException == null ? (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")) : class$javax$oss$OssUnsupportedOperationException));
                        if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                            throw (OssIllegalArgumentException) in.read_value((class$javax$oss$OssIllegalArgumentException == null ? (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")) : class$javax$oss$OssIllegalArgumentException));
                        // Any other ID is unexpected.
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException rm) {
                        // Returns the result of the repeated call.
                        TroubleTicketItemKeyResultIterator __result = trySetTroubleTicketItemsByTemplate(a_troubleTicketItemValue, a_troubleTicketItemValue1, bln);
                        return __result;
                    } finally {
                        // Releases the reply or exception stream.
                        _releaseReply(in);
                    }
                } catch (SystemException ex) {
                    // System exceptions become RemoteException.
                    throw Util.mapSystemException(ex);
                }
            } else {
                // Local path: servant access for trySetTroubleTicketItemsByTemplate.
                ServantObject so = _servant_preinvoke("trySetTroubleTicketItemsByTemplate", (class$javax$oss$trouble$JVTTroubleTicketSession == null ? (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")) : class$javax$oss$trouble$JVTTroubleTicketSession));
                // No servant access: call again and return that result.
                if (so == null)
                    return trySetTroubleTicketItemsByTemplate(a_troubleTicketItemValue, a_troubleTicketItemValue1, bln);
                try {
                    // Copies both item values in one call; the boolean is passed as it is.
                    Object[] copy = Util.copyObjects(new Object[]{a_troubleTicketItemValue, a_troubleTicketItemValue1}, _orb());
                    // The parameters now refer to the copies.
                    a_troubleTicketItemValue = (TroubleTicketItemValue) copy[0];
                    a_troubleTicketItemValue1 = (TroubleTicketItemValue) copy[1];
                    // Calls the servant on the copies.
                    TroubleTicketItemKeyResultIterator __result = ((JVTTroubleTicketSession) so.servant).trySetTroubleTicketItemsByTemplate(a_troubleTicketItemValue, a_troubleTicketItemValue1, bln);
                    // The iterator is copied or connected before return.
                    return (TroubleTicketItemKeyResultIterator) Util.copyObject(__result, _orb());
                } catch (Throwable ex) {
                    // Copies the servant's exception before testing it.
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    // The two declared exceptions keep their types.
                    if (exCopy instanceof OssUnsupportedOperationException)
                        throw (OssUnsupportedOperationException) exCopy;
                    if (exCopy instanceof OssIllegalArgumentException)
                        throw (OssIllegalArgumentException) exCopy;
                    // Anything else is wrapped.
                    throw Util.wrapException(exCopy);
                } finally {
                    // Ends the servant call.
                    _servant_postinvoke(so);
                }
            }
        } catch (Throwable undeclared$) {
            // Passes the caught throwable on unchanged.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Applies one item value to the items matching any of several templates, with a boolean flag,
     * and returns an iterator of item key results.
     */
    public TroubleTicketItemKeyResultIterator trySetTroubleTicketItemsByTemplates(TroubleTicketItemValue[] a_troubleTicketItemValue, TroubleTicketItemValue a_troubleTicketItemValue1, boolean bln1) throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException {
        try {
            // Remote path first.
            if (!Util.isLocal(this)) {
                try {
                    // Holds the reply or exception stream.
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try {
                        // Opens a request that expects a response.
                        org.omg.CORBA_2_3.portable.OutputStream out =
                                (org.omg.CORBA_2_3.portable.OutputStream) _request("trySetTroubleTicketItemsByTemplates", true);
                        // Writes the templates as a TroubleTicketItemValue[] value.
                        out.write_value(cast_array(a_troubleTicketItemValue), (array$Ljavax$oss$cbe$trouble$TroubleTicketItemValue == null ? (array$Ljavax$oss$cbe$trouble$TroubleTicketItemValue = class$("[Ljavax.oss.cbe.trouble.TroubleTicketItemValue;")) : array$Ljavax$oss$cbe$trouble$TroubleTicketItemValue));
                        // Then the value to apply.
                        out.write_value(a_troubleTicketItemValue1, (class$javax$oss$cbe$trouble$TroubleTicketItemValue == null ? (class$javax$oss$cbe$trouble$TroubleTicketItemValue = class$("javax.oss.cbe.trouble.TroubleTicketItemValue")) : class$javax$oss$cbe$trouble$TroubleTicketItemValue));
                        // Then the flag as a primitive.
                        out.write_boolean(bln1);
                        in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                        // Reads the iterator as an abstract interface.
                        TroubleTicketItemKeyResultIterator __result =
                                (TroubleTicketItemKeyResultIterator) in.read_abstract_interface();
                        return __result;
                    } catch (ApplicationException exa) {
                        in = (org.omg.CORBA_2_3.portable.InputStream) exa.getInputStream();
                        // The ID comes first in the exception stream.
                        String _id = in.read_string();
                        // The two declared exceptions are rebuilt from their IDs.
                        if (_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                            throw (OssUnsupportedOperationException) in.read_value((class$javax$oss$OssUnsupportedOperationException == null ? (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")) : class$javax$oss$OssUnsupportedOperationException));
                        if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                            throw (OssIllegalArgumentException) in.read_value((class$javax$oss$OssIllegalArgumentException == null ? (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")) : class$javax$oss$OssIllegalArgumentException));
                        // Any other ID is unexpected.
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException rm) {
                        // Returns the result of the repeated call.
                        TroubleTicketItemKeyResultIterator __result = trySetTroubleTicketItemsByTemplates(a_troubleTicketItemValue, a_troubleTicketItemValue1, bln1);
                        return __result;
                    } finally {
                        // Releases the reply or exception stream.
                        _releaseReply(in);
                    }
                } catch (SystemException ex) {
                    // System exceptions become RemoteException.
                    throw Util.mapSystemException(ex);
                }
            } else {
                // Local path: servant access for trySetTroubleTicketItemsByTemplates.
                ServantObject so = _servant_preinvoke("trySetTroubleTicketItemsByTemplates", (class$javax$oss$trouble$JVTTroubleTicketSession == null ? (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")) : class$javax$oss$trouble$JVTTroubleTicketSession));
                // No servant access: call again and return that result.
                if (so == null)
                    return trySetTroubleTicketItemsByTemplates(a_troubleTicketItemValue, a_troubleTicketItemValue1, bln1);
                try {
                    // Copies the template array and the value together.
                    Object[] copy = Util.copyObjects(new Object[]{a_troubleTicketItemValue, a_troubleTicketItemValue1}, _orb());
                    // The parameters now refer to the copies.
                    a_troubleTicketItemValue = (TroubleTicketItemValue[]) copy[0];
                    a_troubleTicketItemValue1 = (TroubleTicketItemValue) copy[1];
                    // Calls the servant on the copies.
                    TroubleTicketItemKeyResultIterator __result = ((JVTTroubleTicketSession) so.servant).trySetTroubleTicketItemsByTemplates(a_troubleTicketItemValue, a_troubleTicketItemValue1, bln1);
                    // The iterator is copied or connected before return.
                    return (TroubleTicketItemKeyResultIterator) Util.copyObject(__result, _orb());
                } catch (Throwable ex) {
                    // Copies the servant's exception before testing it.
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    // The two declared exceptions keep their types.
                    if (exCopy instanceof OssUnsupportedOperationException)
                        throw (OssUnsupportedOperationException) exCopy;
                    if (exCopy instanceof OssIllegalArgumentException)
                        throw (OssIllegalArgumentException) exCopy;
                    // Anything else is wrapped.
                    throw Util.wrapException(exCopy);
                } finally {
                    // Ends the servant call.
                    _servant_postinvoke(so);
                }
            }
        } catch (Throwable undeclared$) {
            // Passes the caught throwable on unchanged.
            throw rethrow$(undeclared$);
        }
    }

	/**
	 * Writes several item values back with one flag and returns an array of item key results; the
	 * remote branch returns or throws, so the code after it is the local path.
	 */
	public TroubleTicketItemKeyResult[] trySetTroubleTicketItemsByValues(TroubleTicketItemValue troubleTicketItemValue[], boolean flag)
		throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException
	{
		// Remote path first.
		if(!Util.isLocal(this)){
			try{
				// Holds the reply or exception stream.
				org.omg.CORBA_2_3.portable.InputStream in = null;
				try{
					// Opens a request that expects a response.
					org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("trySetTroubleTicketItemsByValues", true);
					// Writes the item values as a TroubleTicketItemValue[] value.
					out.write_value(cast_array(troubleTicketItemValue), array$Ljavax$oss$cbe$trouble$TroubleTicketItemValue != null ? array$Ljavax$oss$cbe$trouble$TroubleTicketItemValue : (array$Ljavax$oss$cbe$trouble$TroubleTicketItemValue = class$("[Ljavax.oss.cbe.trouble.TroubleTicketItemValue;")));
					// Then the flag as a primitive.
					out.write_boolean(flag);
					in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
					// Reads the results as a TroubleTicketItemKeyResult[] value.
					TroubleTicketItemKeyResult troubleTicketItemKeyResult[] = (TroubleTicketItemKeyResult[])in.read_value(array$Ljavax$oss$cbe$trouble$TroubleTicketItemKeyResult != null ? array$Ljavax$oss$cbe$trouble$TroubleTicketItemKeyResult : (array$Ljavax$oss$cbe$trouble$TroubleTicketItemKeyResult = class$("[Ljavax.oss.cbe.trouble.TroubleTicketItemKeyResult;")));
					return troubleTicketItemKeyResult;
				}
				catch(ApplicationException applicationException){
					in = (org.omg.CORBA_2_3.portable.InputStream)applicationException.getInputStream();
					// The ID comes first in the exception stream.
					String id = in.read_string();
					// The two declared exceptions are rebuilt from their IDs.
					if(id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
						throw (OssUnsupportedOperationException)in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
					if(id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
						throw (OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
					// Any other ID is unexpected.
					throw new UnexpectedException(id);
				}
				catch(RemarshalException remarshalException){
					// the ORB asks for the request to be sent again
					TroubleTicketItemKeyResult troubleTicketItemKeyResult[] = trySetTroubleTicketItemsByValues(troubleTicketItemValue, flag);
					// Returns the result of the repeated call.
					return troubleTicketItemKeyResult;
				}
				finally{
					// Releases the reply or exception stream.
					_releaseReply(in);
				}
			}
			catch(SystemException systemException){
				// System exceptions become RemoteException.
				throw Util.mapSystemException(systemException);
			}
		}
		// Reached only for a local object, since the remote branch above always returns or throws.
		ServantObject servantObject = _servant_preinvoke("trySetTroubleTicketItemsByValues", class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));
		// No servant access: call again and return that result.
		if(servantObject == null)
			return trySetTroubleTicketItemsByValues(troubleTicketItemValue, flag);
		try{
			// Copies the value array; the flag is passed as it is.
			TroubleTicketItemValue valuesCopy[] = (TroubleTicketItemValue[])Util.copyObject(troubleTicketItemValue, _orb());
			// Calls the servant on the copy.
			TroubleTicketItemKeyResult troubleTicketItemKeyResult1[] = ((JVTTroubleTicketSession)servantObject.servant).trySetTroubleTicketItemsByValues(valuesCopy, flag);
			// Copies the result array before return.
			return (TroubleTicketItemKeyResult[])Util.copyObject(troubleTicketItemKeyResult1, _orb());
		}
		catch(Throwable throwable){
			// Copies the servant's exception before testing it.
			Throwable copiedThrowable = (Throwable)Util.copyObject(throwable, _orb());
			// The two declared exceptions keep their types; others are wrapped.
			if(copiedThrowable instanceof OssUnsupportedOperationException)
				throw (OssUnsupportedOperationException)copiedThrowable;
			if(copiedThrowable instanceof OssIllegalArgumentException)
				throw (OssIllegalArgumentException)copiedThrowable;
			else
				throw Util.wrapException(copiedThrowable);
		}
		finally{
			// Ends the servant call.
			_servant_postinvoke(servantObject);
		}
	}

	/**
	 * Applies one ticket value to the tickets named by an array of keys and returns an array of
	 * key results; the remote branch comes first and the local path follows it.
	 */
	public TroubleTicketKeyResult[] trySetTroubleTicketsByKeys(TroubleTicketKey troubleTicketKey[], TroubleTicketValue troubleTicketValue)
		throws OssIllegalArgumentException, RemoteException
	{
		// Remote path first.
		if(!Util.isLocal(this)){
			try{
				// Holds the reply or exception stream.
				org.omg.CORBA_2_3.portable.InputStream in = null;
				try{
					// Opens a request that expects a response.
					org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("trySetTroubleTicketsByKeys", true);
					// Writes the keys as a TroubleTicketKey[] value.
					out.write_value(cast_array(troubleTicketKey), array$Ljavax$oss$cbe$trouble$TroubleTicketKey != null ? array$Ljavax$oss$cbe$trouble$TroubleTicketKey : (array$Ljavax$oss$cbe$trouble$TroubleTicketKey = class$("[Ljavax.oss.cbe.trouble.TroubleTicketKey;")));
					// Then the ticket value.
					out.write_value(troubleTicketValue, class$javax$oss$cbe$trouble$TroubleTicketValue != null ? class$javax$oss$cbe$trouble$TroubleTicketValue : (class$javax$oss$cbe$trouble$TroubleTicketValue = class$("javax.oss.cbe.trouble.TroubleTicketValue")));
					in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
					// Reads the results as a TroubleTicketKeyResult[] value.
					TroubleTicketKeyResult troubleTicketKeyResult[] = (TroubleTicketKeyResult[])in.read_value(array$Ljavax$oss$cbe$trouble$TroubleTicketKeyResult != null ? array$Ljavax$oss$cbe$trouble$TroubleTicketKeyResult : (array$Ljavax$oss$cbe$trouble$TroubleTicketKeyResult = class$("[Ljavax.oss.cbe.trouble.TroubleTicketKeyResult;")));
					return troubleTicketKeyResult;
				}
				catch(ApplicationException applicationException){
					in = (org.omg.CORBA_2_3.portable.InputStream)applicationException.getInputStream();
					// The ID comes first in the exception stream.
					String id = in.read_string();
					// Only OssIllegalArgumentEx is mapped.
					if(id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
						throw (OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
					// Any other ID is unexpected.
					throw new UnexpectedException(id);
				}
				catch(RemarshalException remarshalException){
					// the ORB asks for the request to be sent again
					TroubleTicketKeyResult troubleTicketKeyResult[] = trySetTroubleTicketsByKeys(troubleTicketKey, troubleTicketValue);
					// Returns the result of the repeated call.
					return troubleTicketKeyResult;
				}
				finally{
					// Releases the reply or exception stream.
					_releaseReply(in);
				}
			}
			catch(SystemException systemException){
				// System exceptions become RemoteException.
				throw Util.mapSystemException(systemException);
			}
		}
		// Reached only for a local object.
		ServantObject servantObject = _servant_preinvoke("trySetTroubleTicketsByKeys", class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));
		// No servant access: call again and return that result.
		if(servantObject == null)
			return trySetTroubleTicketsByKeys(troubleTicketKey, troubleTicketValue);
		try{
			// Copies keys and value together.
			Object copies[] = Util.copyObjects(new Object[] {
				troubleTicketKey, troubleTicketValue
			}, _orb());
			// Unpacks the copies by position.
			TroubleTicketKey keysCopy[] = (TroubleTicketKey[])copies[0];
			TroubleTicketValue valueCopy = (TroubleTicketValue)copies[1];
			// Calls the servant on the copies.
			TroubleTicketKeyResult troubleTicketKeyResult1[] = ((JVTTroubleTicketSession)servantObject.servant).trySetTroubleTicketsByKeys(keysCopy, valueCopy);
			// Copies the result array before return.
			return (TroubleTicketKeyResult[])Util.copyObject(troubleTicketKeyResult1, _orb());
		}
		catch(Throwable throwable){
			// Copies the servant's exception before testing it.
			Throwable copiedThrowable = (Throwable)Util.copyObject(throwable, _orb());
			// The declared exception keeps its type; others are wrapped.
			if(copiedThrowable instanceof OssIllegalArgumentException)
				throw (OssIllegalArgumentException)copiedThrowable;
			else
				throw Util.wrapException(copiedThrowable);
		}
		finally{
			// Ends the servant call.
			_servant_postinvoke(servantObject);
		}
	}

	/**
	 * Applies the second ticket value to the tickets matching the first, a template, with a
	 * boolean flag, and returns an iterator of key results.
	 */
	public TroubleTicketKeyResultIterator trySetTroubleTicketsByTemplate(TroubleTicketValue troubleTicketValue, TroubleTicketValue troubleTicketValue1, boolean flag)
		throws OssIllegalArgumentException, RemoteException
	{
		// Remote path first.
		if(!Util.isLocal(this)){
			try{
				// Holds the reply or exception stream.
				org.omg.CORBA_2_3.portable.InputStream in = null;
				try{
					// Opens a request that expects a response.
					org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("trySetTroubleTicketsByTemplate", true);
					// Writes the template first.
					out.write_value(troubleTicketValue, class$javax$oss$cbe$trouble$TroubleTicketValue != null ? class$javax$oss$cbe$trouble$TroubleTicketValue : (class$javax$oss$cbe$trouble$TroubleTicketValue = class$("javax.oss.cbe.trouble.TroubleTicketValue")));
					// Then the value to apply.
					out.write_value(troubleTicketValue1, class$javax$oss$cbe$trouble$TroubleTicketValue != null ? class$javax$oss$cbe$trouble$TroubleTicketValue : (class$javax$oss$cbe$trouble$TroubleTicketValue = class$("javax.oss.cbe.trouble.TroubleTicketValue")));
					// Then the flag as a primitive.
					out.write_boolean(flag);
					in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
					// Reads the iterator as an abstract interface.
					TroubleTicketKeyResultIterator troubleTicketKeyResultIterator = (TroubleTicketKeyResultIterator)in.read_abstract_interface();
					return troubleTicketKeyResultIterator;
				}
				catch(ApplicationException applicationException){
					in = (org.omg.CORBA_2_3.portable.InputStream)applicationException.getInputStream();
					// The ID comes first in the exception stream.
					String id = in.read_string();
					// Only OssIllegalArgumentEx is mapped.
					if(id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
						throw (OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
					// Any other ID is unexpected.
					throw new UnexpectedException(id);
				}
				catch(RemarshalException remarshalException){
					// the ORB asks for the request to be sent again
					TroubleTicketKeyResultIterator troubleTicketKeyResultIterator = trySetTroubleTicketsByTemplate(troubleTicketValue, troubleTicketValue1, flag);
					// Returns the result of the repeated call.
					return troubleTicketKeyResultIterator;
				}
				finally{
					// Releases the reply or exception stream.
					_releaseReply(in);
				}
			}
			catch(SystemException systemException){
				// System exceptions become RemoteException.
				throw Util.mapSystemException(systemException);
			}
		}
		// Reached only for a local object.
		ServantObject servantObject = _servant_preinvoke("trySetTroubleTicketsByTemplate", class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));
		// No servant access: call again and return that result.
		if(servantObject == null)
			return trySetTroubleTicketsByTemplate(troubleTicketValue, troubleTicketValue1, flag);
		try{
			// Copies both ticket values together; the flag is passed as it is.
			Object copies[] = Util.copyObjects(new Object[] {
				troubleTicketValue, troubleTicketValue1
			}, _orb());
			// Unpacks the copies by position.
			TroubleTicketValue valueCopy = (TroubleTicketValue)copies[0];
			TroubleTicketValue valueCopy1 = (TroubleTicketValue)copies[1];
			// Calls the servant on the copies.
			TroubleTicketKeyResultIterator troubleTicketKeyResultIterator1 = ((JVTTroubleTicketSession)servantObject.servant).trySetTroubleTicketsByTemplate(valueCopy, valueCopy1, flag);
			// The iterator is copied or connected before return.
			return (TroubleTicketKeyResultIterator)Util.copyObject(troubleTicketKeyResultIterator1, _orb());
		}
		catch(Throwable throwable){
			// Copies the servant's exception before testing it.
			Throwable copiedThrowable = (Throwable)Util.copyObject(throwable, _orb());
			// The declared exception keeps its type; others are wrapped.
			if(copiedThrowable instanceof OssIllegalArgumentException)
				throw (OssIllegalArgumentException)copiedThrowable;
			else
				throw Util.wrapException(copiedThrowable);
		}
		finally{
			// Ends the servant call.
			_servant_postinvoke(servantObject);
		}
	}

    /**
     * Throws its argument without the compiler asking for a throws clause: T is inferred as an
     * unchecked type at each call, and the cast to T is erased at run time, so the very object
     * passed in is thrown. The RuntimeException return type is never produced; it lets callers
     * write throw rethrow$(x) so the compiler sees that path end.
     */
    private static <T extends java.lang.Throwable>java.lang.RuntimeException rethrow$(java.lang.Throwable arg) throws T {
        // The cast is unchecked, so it succeeds for any throwable and throws the original object.
        throw (T) arg;
    }

    /**
     * Applies one ticket value to the tickets matching any of several templates, with a boolean
     * flag, and returns an iterator of key results; the catch-all passes every throwable on
     * unchanged.
     */
    public javax.oss.cbe.trouble.TroubleTicketKeyResultIterator trySetTroubleTicketsByTemplates (javax.oss.cbe.trouble.TroubleTicketValue[] aTroubleTickets, javax.oss.cbe.trouble.TroubleTicketValue requiredUpdateTroubleTicket, boolean returnResults) throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException {
        try {
            // Remote path first.
            if(!javax.rmi.CORBA.Util.isLocal(this)) {
                try {
                    // Holds the reply or exception stream.
                    org.omg.CORBA_2_3.portable.InputStream _in = null;
                    try {
                        // Opens a request that expects a response.
                        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("trySetTroubleTicketsByTemplates", true);
                        // Writes the templates as a TroubleTicketValue[] value.
                        _out.write_value(cast_array(aTroubleTickets), (array$Ljavax$oss$cbe$trouble$TroubleTicketValue != null) ? array$Ljavax$oss$cbe$trouble$TroubleTicketValue : (array$Ljavax$oss$cbe$trouble$TroubleTicketValue = _JVTTroubleTicketSession_Stub.class$("[Ljavax.oss.cbe.trouble.TroubleTicketValue;")));
                        // Then the value to apply.
                        _out.write_value(requiredUpdateTroubleTicket, (class$javax$oss$cbe$trouble$TroubleTicketValue != null) ? class$javax$oss$cbe$trouble$TroubleTicketValue : (class$javax$oss$cbe$trouble$TroubleTicketValue = _JVTTroubleTicketSession_Stub.class$("javax.oss.cbe.trouble.TroubleTicketValue")));
                        // Then the flag as a primitive.
                        _out.write_boolean(returnResults);
                        _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                        // Reads the iterator as an abstract interface.
                        javax.oss.cbe.trouble.TroubleTicketKeyResultIterator _result = (javax.oss.cbe.trouble.TroubleTicketKeyResultIterator) _in.read_abstract_interface();
                        return _result;
                    } catch(org.omg.CORBA.portable.ApplicationException ex) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                        // The ID comes first in the exception stream.
                        String _id = _in.read_string();
                        // Only OssIllegalArgumentEx is mapped; any other ID is unexpected.
                        if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) throw (javax.oss.OssIllegalArgumentException) _in.read_value((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = _JVTTroubleTicketSession_Stub.class$("javax.oss.OssIllegalArgumentException")));
                        else throw new java.rmi.UnexpectedException(_id);
                    } catch(org.omg.CORBA.portable.RemarshalException ex) {
                        // Returns the result of the repeated call.
                        return trySetTroubleTicketsByTemplates(aTroubleTickets, requiredUpdateTroubleTicket, returnResults);
                    } finally {
                        // Releases the reply or exception stream.
                        _releaseReply(_in);
                    }
                } catch(org.omg.CORBA.SystemException ex) {
                    // System exceptions become RemoteException.
                    throw javax.rmi.CORBA.Util.mapSystemException(ex);
                }
            } else {
                // Local path: servant access for trySetTroubleTicketsByTemplates.
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("trySetTroubleTicketsByTemplates", (class$javax$oss$trouble$JVTTroubleTicketSession != null) ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = _JVTTroubleTicketSession_Stub.class$("javax.oss.trouble.JVTTroubleTicketSession")));
                // No servant access: call again and return that result.
                if(_so == null) return trySetTroubleTicketsByTemplates(aTroubleTickets, requiredUpdateTroubleTicket, returnResults);
                try {
                    // Builds the argument array by position for one copy.
                    java.lang.Object _array[] = new java.lang.Object[2];
                    _array[0] = aTroubleTickets;
                    _array[1] = requiredUpdateTroubleTicket;
                    // Copies the template array and the value together; the flag is passed as it
                    // is.
                    java.lang.Object _copies[] = javax.rmi.CORBA.Util.copyObjects(_array, _orb());
                    // The parameters now refer to the copies.
                    aTroubleTickets = (javax.oss.cbe.trouble.TroubleTicketValue[])_copies[0];
                    requiredUpdateTroubleTicket = (javax.oss.cbe.trouble.TroubleTicketValue)_copies[1];
                    // Calls the servant on the copies.
                    javax.oss.cbe.trouble.TroubleTicketKeyResultIterator _result = ((javax.oss.trouble.JVTTroubleTicketSession)_so.servant).trySetTroubleTicketsByTemplates(aTroubleTickets, requiredUpdateTroubleTicket, returnResults);
                    // The iterator is copied or connected before return.
                    return (javax.oss.cbe.trouble.TroubleTicketKeyResultIterator) javax.rmi.CORBA.Util.copyObject(_result, _orb());
                } catch(java.lang.Throwable ex) {
                    // Copies the servant's exception before testing it.
                    java.lang.Throwable ex2 = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
                    // The declared exception keeps its type; others are wrapped.
                    if(ex2 instanceof javax.oss.OssIllegalArgumentException) throw (javax.oss.OssIllegalArgumentException)ex2;
                    throw javax.rmi.CORBA.Util.wrapException(ex2);
                } finally {
                    // Ends the servant call.
                    _servant_postinvoke(_so);
                }
            }
        } catch (java.lang.Throwable arg) {
            // Passes the caught throwable on unchanged.
            throw rethrow$(arg);
        }
    }

    /**
     * Writes several ticket values back with one flag and returns an array of key results.
     */
    public javax.oss.cbe.trouble.TroubleTicketKeyResult[] trySetTroubleTicketsByValues (javax.oss.cbe.trouble.TroubleTicketValue[] aTroubleTickets, boolean returnResults) throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException {
        try {
            // Remote path first.
            if(!javax.rmi.CORBA.Util.isLocal(this)) {
                try {
                    // Holds the reply or exception stream.
                    org.omg.CORBA_2_3.portable.InputStream _in = null;
                    try {
                        // Opens a request that expects a response.
                        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("trySetTroubleTicketsByValues", true);
                        // Writes the ticket values as a TroubleTicketValue[] value.
                        _out.write_value(cast_array(aTroubleTickets), (array$Ljavax$oss$cbe$trouble$TroubleTicketValue != null) ? array$Ljavax$oss$cbe$trouble$TroubleTicketValue : (array$Ljavax$oss$cbe$trouble$TroubleTicketValue = _JVTTroubleTicketSession_Stub.class$("[Ljavax.oss.cbe.trouble.TroubleTicketValue;")));
                        // Then the flag as a primitive.
                        _out.write_boolean(returnResults);
                        _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                        // Reads the results as a TroubleTicketKeyResult[] value.
                        javax.oss.cbe.trouble.TroubleTicketKeyResult _result[] = (javax.oss.cbe.trouble.TroubleTicketKeyResult[])_in.read_value((array$Ljavax$oss$cbe$trouble$TroubleTicketKeyResult != null) ? array$Ljavax$oss$cbe$trouble$TroubleTicketKeyResult : (array$Ljavax$oss$cbe$trouble$TroubleTicketKeyResult = _JVTTroubleTicketSession_Stub.class$("[Ljavax.oss.cbe.trouble.TroubleTicketKeyResult;")));
                        return _result;
                    } catch(org.omg.CORBA.portable.ApplicationException ex) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                        // The ID comes first in the exception stream.
                        String _id = _in.read_string();
                        // Only OssIllegalArgumentEx is mapped; any other ID is unexpected.
                        if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) throw (javax.oss.OssIllegalArgumentException) _in.read_value((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = _JVTTroubleTicketSession_Stub.class$("javax.oss.OssIllegalArgumentException")));
                        else throw new java.rmi.UnexpectedException(_id);
                    } catch(org.omg.CORBA.portable.RemarshalException ex) {
                        // Returns the result of the repeated call.
                        return trySetTroubleTicketsByValues(aTroubleTickets, returnResults);
                    } finally {
                        // Releases the reply or exception stream.
                        _releaseReply(_in);
                    }
                } catch(org.omg.CORBA.SystemException ex) {
                    // System exceptions become RemoteException.
                    throw javax.rmi.CORBA.Util.mapSystemException(ex);
                }
            } else {
                // Local path: servant access for trySetTroubleTicketsByValues.
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("trySetTroubleTicketsByValues", (class$javax$oss$trouble$JVTTroubleTicketSession != null) ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = _JVTTroubleTicketSession_Stub.class$("javax.oss.trouble.JVTTroubleTicketSession")));
                // No servant access: call again and return that result.
                if(_so == null) return trySetTroubleTicketsByValues(aTroubleTickets, returnResults);
                try {
                    // Only the array is copied; the flag is passed as it is.
                    aTroubleTickets = (javax.oss.cbe.trouble.TroubleTicketValue[]) javax.rmi.CORBA.Util.copyObject(aTroubleTickets, _orb());
                    // Calls the servant on the copy.
                    javax.oss.cbe.trouble.TroubleTicketKeyResult _result[] = ((javax.oss.trouble.JVTTroubleTicketSession)_so.servant).trySetTroubleTicketsByValues(aTroubleTickets, returnResults);
                    // Copies the result array before return.
                    return (javax.oss.cbe.trouble.TroubleTicketKeyResult[])javax.rmi.CORBA.Util.copyObject(_result, _orb());
                } catch(java.lang.Throwable ex) {
                    // Copies the servant's exception before testing it.
                    java.lang.Throwable ex2 = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
                    // The declared exception keeps its type; others are wrapped.
                    if(ex2 instanceof javax.oss.OssIllegalArgumentException) throw (javax.oss.OssIllegalArgumentException)ex2;
                    throw javax.rmi.CORBA.Util.wrapException(ex2);
                } finally {
                    // Ends the servant call.
                    _servant_postinvoke(_so);
                }
            }
        } catch (java.lang.Throwable arg) {
            // Passes the caught throwable on unchanged.
            throw rethrow$(arg);
        }
    }

    /**
     * Runs an update procedure described by an UpdateProcedureValue and returns its
     * UpdateProcedureResponse. Unlike query, which reads its response as an abstract interface,
     * this response is read with read_value.
     */
    public javax.oss.UpdateProcedureResponse update (javax.oss.UpdateProcedureValue aUpdateValue) throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException {
        try {
            // Remote path first.
            if(!javax.rmi.CORBA.Util.isLocal(this)) {
                try {
                    // Holds the reply or exception stream.
                    org.omg.CORBA_2_3.portable.InputStream _in = null;
                    try {
                        // Opens a request that expects a response.
                        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("update", true);
                        // Writes the procedure as an UpdateProcedureValue value.
                        _out.write_value(aUpdateValue, (class$javax$oss$UpdateProcedureValue != null) ? class$javax$oss$UpdateProcedureValue : (class$javax$oss$UpdateProcedureValue = _JVTTroubleTicketSession_Stub.class$("javax.oss.UpdateProcedureValue")));
                        _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                        // Reads the response as an UpdateProcedureResponse value.
                        javax.oss.UpdateProcedureResponse _result = (javax.oss.UpdateProcedureResponse) _in.read_value((class$javax$oss$UpdateProcedureResponse != null) ? class$javax$oss$UpdateProcedureResponse : (class$javax$oss$UpdateProcedureResponse = _JVTTroubleTicketSession_Stub.class$("javax.oss.UpdateProcedureResponse")));
                        return _result;
                    } catch(org.omg.CORBA.portable.ApplicationException ex) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                        // The ID comes first in the exception stream.
                        String _id = _in.read_string();
                        // Only OssIllegalArgumentEx is mapped; any other ID is unexpected.
                        if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) throw (javax.oss.OssIllegalArgumentException) _in.read_value((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = _JVTTroubleTicketSession_Stub.class$("javax.oss.OssIllegalArgumentException")));
                        else throw new java.rmi.UnexpectedException(_id);
                    } catch(org.omg.CORBA.portable.RemarshalException ex) {
                        // Returns the result of the repeated call.
                        return update(aUpdateValue);
                    } finally {
                        // Releases the reply or exception stream.
                        _releaseReply(_in);
                    }
                } catch(org.omg.CORBA.SystemException ex) {
                    // System exceptions become RemoteException.
                    throw javax.rmi.CORBA.Util.mapSystemException(ex);
                }
            } else {
                // Local path: servant access for update.
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("update", (class$javax$oss$trouble$JVTTroubleTicketSession != null) ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = _JVTTroubleTicketSession_Stub.class$("javax.oss.trouble.JVTTroubleTicketSession")));
                // No servant access: call again and return that result.
                if(_so == null) return update(aUpdateValue);
                try {
                    // The procedure value is copied before the servant receives it.
                    aUpdateValue = (javax.oss.UpdateProcedureValue) javax.rmi.CORBA.Util.copyObject(aUpdateValue, _orb());
                    // Calls the servant on the copy.
                    javax.oss.UpdateProcedureResponse _result = ((javax.oss.trouble.JVTTroubleTicketSession)_so.servant).update(aUpdateValue);
                    // Copies the response before return.
                    return (javax.oss.UpdateProcedureResponse)javax.rmi.CORBA.Util.copyObject(_result, _orb());
                } catch(java.lang.Throwable ex) {
                    // Copies the servant's exception before testing it.
                    java.lang.Throwable ex2 = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
                    // The declared exception keeps its type; others are wrapped.
                    if(ex2 instanceof javax.oss.OssIllegalArgumentException) throw (javax.oss.OssIllegalArgumentException)ex2;
                    throw javax.rmi.CORBA.Util.wrapException(ex2);
                } finally {
                    // Ends the servant call.
                    _servant_postinvoke(_so);
                }
            }
        } catch (java.lang.Throwable arg) {
            // Passes the caught throwable on unchanged.
            throw rethrow$(arg);
        }
    }

}
