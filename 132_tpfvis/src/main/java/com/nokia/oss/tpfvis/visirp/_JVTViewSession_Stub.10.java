package com.nokia.oss.tpfvis.visirp;

import java.rmi.UnexpectedException;
import javax.rmi.CORBA.Util;

/**
 * Connects the dots for RMI over IIOP-enabled methods during invocation.
 */
public class _JVTViewSession_Stub extends javax.rmi.CORBA.Stub implements com.nokia.oss.tpfvis.visirp.JVTViewSession {
  /**
   * Each Class field is filled on first use by the null checks in the marshalling code and then
   * reused for later calls.
   */
  static Class class$javax$ejb$EJBObject;
  static Class class$javax$ejb$RemoveException;
  static Class array$Ljava$lang$String;
  static Class class$com$nokia$oss$tpfvis$visirp$JVTViewSession;
  static Class class$javax$oss$OssIllegalArgumentException;
  static Class class$javax$oss$NamedQueryValue;
  static Class class$com$nokia$oss$tpfvis$visirp$ViewItemValue;
  static Class class$com$nokia$oss$tpfvis$visirp$ViewItemValueIterator;
  static Class class$javax$ejb$ObjectNotFoundException;
  static Class class$javax$oss$OssResyncRequiredException;
  static Class class$javax$oss$OssSetException;
  static Class class$javax$oss$OssIllegalStateException;

  /**
   * Sends the query and the attribute names. The result is read back as an abstract interface, so
   * the iterator can arrive either as a remote reference or as a value.
   */
  public com.nokia.oss.tpfvis.visirp.ViewItemValueIterator queryViewItems(javax.oss.NamedQueryValue arg1, String[] arg2) throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException {
    try {
      // The loop only repeats when no local servant is handed out or the ORB asks for a remarshal.
      // Every other path returns or throws.
      while (true) {
        // reply stream to release once the call is done
        org.omg.CORBA_2_3.portable.InputStream _input = null;

        // ok, invocation on local (same jvm)
        if (Util.isLocal(this)) {
          // Every non-null ServantObject from this call must be released by _servant_postinvoke,
          // which the finally below guarantees.
          org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("queryViewItems", com.nokia.oss.tpfvis.visirp.JVTViewSession.class);

          if (_so == null) {
            // no local servant available, retry
            continue;
          } else {
            Throwable localError = null;
            ViewItemValueIterator tmpCorbaResult = null;
            try {
              Object[] args = {arg1, arg2};
              // Copying the arguments keeps pass-by-value semantics for a same-JVM call. The
              // servant cannot change objects the caller still holds. Both arguments are copied in
              // one call so that references shared between them stay shared in the copies.
              args = Util.copyObjects(args, _orb());
              arg1 = (javax.oss.NamedQueryValue) args[0];
              arg2 = (String[]) args[1];

              tmpCorbaResult = ((com.nokia.oss.tpfvis.visirp.JVTViewSession) _so.servant).queryViewItems(arg1, arg2);
              // The result is copied for the same reason, so caller and servant never share its
              // state.
              tmpCorbaResult = (com.nokia.oss.tpfvis.visirp.ViewItemValueIterator) Util.copyObject(tmpCorbaResult, _orb());
            } catch (Throwable localErr) {
              // The exception is copied too, so the caller gets an instance the servant cannot
              // reach.
              localError = (Throwable) Util.copyObject(localErr, _orb());
            } finally {
              _servant_postinvoke(_so);
            }

            if (localError == null) {
              return tmpCorbaResult;
            } else {

              // Only the checked exception declared by the interface is rethrown as is. Anything
              // else goes through Util.wrapException.
              if (localError instanceof javax.oss.OssIllegalArgumentException) {
                throw (javax.oss.OssIllegalArgumentException) localError;
              } else {
                throw Util.wrapException(localError);
              }

            }
          } // end invocation

        } else {
          // end - ok, invocation on local (same jvm)
          try {
            try {
              // Passing true means a reply is expected, and _invoke waits for it.
              org.omg.CORBA_2_3.portable.OutputStream _os = (org.omg.CORBA_2_3.portable.OutputStream) _request("queryViewItems", true);

              // Arguments are written in the order of the method signature. The receiving side
              // reads them back in that order, so changing it breaks the call.
              _os.write_value(arg1, (class$javax$oss$NamedQueryValue != null ? class$javax$oss$NamedQueryValue
                  : (class$javax$oss$NamedQueryValue = _JVTViewSession_Stub.class$("javax.oss.NamedQueryValue"))));

              _os.write_value(cast_array(arg2), (array$Ljava$lang$String != null ? array$Ljava$lang$String
                  : (array$Ljava$lang$String = _JVTViewSession_Stub.class$("[Ljava.lang.String;"))));

              _input = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_os);

              com.nokia.oss.tpfvis.visirp.ViewItemValueIterator _retValue = (com.nokia.oss.tpfvis.visirp.ViewItemValueIterator) _input.read_abstract_interface((class$com$nokia$oss$tpfvis$visirp$ViewItemValueIterator != null ? class$com$nokia$oss$tpfvis$visirp$ViewItemValueIterator
                  : (class$com$nokia$oss$tpfvis$visirp$ViewItemValueIterator = _JVTViewSession_Stub.class$("com.nokia.oss.tpfvis.visirp.ViewItemValueIterator"))));
              return _retValue;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
              // An application exception reply starts with its repository id, and only after that
              // comes the exception value. The id therefore has to be read first.
              _input = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
              String _id = _input.read_string();
              if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                throw (javax.oss.OssIllegalArgumentException) _input.read_value((class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException
                    : (class$javax$oss$OssIllegalArgumentException = _JVTViewSession_Stub.class$("javax.oss.OssIllegalArgumentException"))));
              } else {
                // A repository id with no matching branch cannot be thrown as a declared type, so
                // it is reported as UnexpectedException.
                throw new UnexpectedException(_id);
              }
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
              continue;
            }
          } catch (org.omg.CORBA.SystemException _sysEx) {
            // CORBA system exceptions are turned into the RemoteException form that RMI callers
            // expect.
            throw Util.mapSystemException(_sysEx);
          } finally {
            // _input stays null if no reply stream was obtained. When the reply was read, or an
            // exception body was read, it holds that stream so it can be released.
            _releaseReply(_input);
          }
        }

      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  public void remove() throws java.rmi.RemoteException, javax.ejb.RemoveException {
    try {
      while (true) {
        // reply stream to release once the call is done
        org.omg.CORBA_2_3.portable.InputStream _input = null;

        // ok, invocation on local (same jvm)
        if (Util.isLocal(this)) {
          // remove is declared on EJBObject, so the servant is checked against that type rather
          // than JVTViewSession.
          org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("remove", javax.ejb.EJBObject.class);

          if (_so == null) {
            // no local servant available, retry
            continue;
          } else {
            Throwable localError = null;
            // remove takes no arguments and returns nothing, so nothing is copied on the way in or
            // out.
            try {
              ((javax.ejb.EJBObject) _so.servant).remove();
            } catch (Throwable localErr) {
              localError = (Throwable) Util.copyObject(localErr, _orb());
            } finally {
              _servant_postinvoke(_so);
            }

            if (localError == null) {
              return;
            } else {

              if (localError instanceof javax.ejb.RemoveException) {
                throw (javax.ejb.RemoveException) localError;
              } else {
                throw Util.wrapException(localError);
              }

            }
          } // end invocation

        } else {
          // end - ok, invocation on local (same jvm)
          try {
            try {
              org.omg.CORBA.portable.OutputStream _os = (org.omg.CORBA.portable.OutputStream) _request("remove", true);

              // No reply body is read, so _input stays null on success.
              _invoke(_os);

              return;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
              _input = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
              String _id = _input.read_string();
              // Only RemoveException is decoded. Any other application exception id falls through
              // to UnexpectedException.
              if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                throw (javax.ejb.RemoveException) _input.read_value((class$javax$ejb$RemoveException != null ? class$javax$ejb$RemoveException
                    : (class$javax$ejb$RemoveException = _JVTViewSession_Stub.class$("javax.ejb.RemoveException"))));
              } else {
                throw new UnexpectedException(_id);
              }
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
              continue;
            }
          } catch (org.omg.CORBA.SystemException _sysEx) {
            throw Util.mapSystemException(_sysEx);
          } finally {
            _releaseReply(_input);
          }
        }

      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  public com.nokia.oss.tpfvis.visirp.ViewItemValue setViewItemByValue(com.nokia.oss.tpfvis.visirp.ViewItemValue arg1) throws javax.oss.OssIllegalArgumentException, javax.oss.OssSetException, javax.oss.OssIllegalStateException, javax.ejb.ObjectNotFoundException, javax.oss.OssResyncRequiredException, java.rmi.RemoteException {
    try {
      while (true) {
        // reply stream to release once the call is done
        org.omg.CORBA_2_3.portable.InputStream _input = null;

        // ok, invocation on local (same jvm)
        if (Util.isLocal(this)) {
          // This mangled operation name must match exactly the name the receiving side dispatches
          // on. The same string is used for the remote request below.
          org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setViewItemByValue__com_nokia_oss_tpfvis_visirp_ViewItemValue", com.nokia.oss.tpfvis.visirp.JVTViewSession.class);

          if (_so == null) {
            // no local servant available, retry
            continue;
          } else {
            Throwable localError = null;
            ViewItemValue tmpCorbaResult = null;
            try {

              // The single argument is copied before the servant sees it, so changes the servant
              // makes stay on the servant's side.
              arg1 = (com.nokia.oss.tpfvis.visirp.ViewItemValue) Util.copyObject(arg1, _orb());

              tmpCorbaResult = ((com.nokia.oss.tpfvis.visirp.JVTViewSession) _so.servant).setViewItemByValue(arg1);
              tmpCorbaResult = (com.nokia.oss.tpfvis.visirp.ViewItemValue) Util.copyObject(tmpCorbaResult, _orb());
            } catch (Throwable localErr) {
              localError = (Throwable) Util.copyObject(localErr, _orb());
            } finally {
              _servant_postinvoke(_so);
            }

            if (localError == null) {
              return tmpCorbaResult;
            } else {

              // Each checked exception in the throws clause has its own branch. Adding a declared
              // exception means adding a branch both here and in the repository id checks below.
              if (localError instanceof javax.oss.OssIllegalArgumentException) {
                throw (javax.oss.OssIllegalArgumentException) localError;
              } else if (localError instanceof javax.oss.OssSetException) {
                throw (javax.oss.OssSetException) localError;
              } else if (localError instanceof javax.oss.OssIllegalStateException) {
                throw (javax.oss.OssIllegalStateException) localError;
              } else if (localError instanceof javax.ejb.ObjectNotFoundException) {
                throw (javax.ejb.ObjectNotFoundException) localError;
              } else if (localError instanceof javax.oss.OssResyncRequiredException) {
                throw (javax.oss.OssResyncRequiredException) localError;
              } else {
                throw Util.wrapException(localError);
              }

            }
          } // end invocation

        } else {
          // end - ok, invocation on local (same jvm)
          try {
            try {
              org.omg.CORBA_2_3.portable.OutputStream _os = (org.omg.CORBA_2_3.portable.OutputStream) _request("setViewItemByValue__com_nokia_oss_tpfvis_visirp_ViewItemValue", true);

              _os.write_value(arg1, (class$com$nokia$oss$tpfvis$visirp$ViewItemValue != null ? class$com$nokia$oss$tpfvis$visirp$ViewItemValue
                  : (class$com$nokia$oss$tpfvis$visirp$ViewItemValue = _JVTViewSession_Stub.class$("com.nokia.oss.tpfvis.visirp.ViewItemValue"))));

              _input = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_os);

              // ViewItemValue comes back as a value type, so read_value is used with the same
              // Class that was used to write the argument.
              com.nokia.oss.tpfvis.visirp.ViewItemValue _retValue = (com.nokia.oss.tpfvis.visirp.ViewItemValue) _input.read_value((class$com$nokia$oss$tpfvis$visirp$ViewItemValue != null ? class$com$nokia$oss$tpfvis$visirp$ViewItemValue
                  : (class$com$nokia$oss$tpfvis$visirp$ViewItemValue = _JVTViewSession_Stub.class$("com.nokia.oss.tpfvis.visirp.ViewItemValue"))));
              return _retValue;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
              _input = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
              String _id = _input.read_string();
              // Each repository id maps to one declared exception type. The string has to match
              // what the server writes for that exception.
              if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                throw (javax.oss.OssIllegalArgumentException) _input.read_value((class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException
                    : (class$javax$oss$OssIllegalArgumentException = _JVTViewSession_Stub.class$("javax.oss.OssIllegalArgumentException"))));
              } else if (_id.equals("IDL:javax/oss/OssSetEx:1.0")) {
                throw (javax.oss.OssSetException) _input.read_value((class$javax$oss$OssSetException != null ? class$javax$oss$OssSetException
                    : (class$javax$oss$OssSetException = _JVTViewSession_Stub.class$("javax.oss.OssSetException"))));
              } else if (_id.equals("IDL:javax/oss/OssIllegalStateEx:1.0")) {
                throw (javax.oss.OssIllegalStateException) _input.read_value((class$javax$oss$OssIllegalStateException != null ? class$javax$oss$OssIllegalStateException
                    : (class$javax$oss$OssIllegalStateException = _JVTViewSession_Stub.class$("javax.oss.OssIllegalStateException"))));
              } else if (_id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0")) {
                throw (javax.ejb.ObjectNotFoundException) _input.read_value((class$javax$ejb$ObjectNotFoundException != null ? class$javax$ejb$ObjectNotFoundException
                    : (class$javax$ejb$ObjectNotFoundException = _JVTViewSession_Stub.class$("javax.ejb.ObjectNotFoundException"))));
              } else if (_id.equals("IDL:javax/oss/OssResyncRequiredEx:1.0")) {
                throw (javax.oss.OssResyncRequiredException) _input.read_value((class$javax$oss$OssResyncRequiredException != null ? class$javax$oss$OssResyncRequiredException
                    : (class$javax$oss$OssResyncRequiredException = _JVTViewSession_Stub.class$("javax.oss.OssResyncRequiredException"))));
              } else {
                throw new UnexpectedException(_id);
              }
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
              continue;
            }
          } catch (org.omg.CORBA.SystemException _sysEx) {
            throw Util.mapSystemException(_sysEx);
          } finally {
            _releaseReply(_input);
          }
        }

      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

}
