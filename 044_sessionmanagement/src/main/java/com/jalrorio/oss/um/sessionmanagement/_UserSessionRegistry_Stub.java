/*
 * Client-side proxy for UserSessionRegistry that sends each call either straight to a servant in
 * the same process or over IIOP. Every method follows one pattern. When Util.isLocal reports a
 * co-located servant, the method wraps a direct call in _servant_preinvoke and
 * _servant_postinvoke, copying mutable arguments, results and thrown exceptions through the ORB.
 * Otherwise it marshals the arguments into a request stream, invokes it and unmarshals the reply.
 * The static Class fields are filled lazily by loadClass and shared by all methods as marshalling
 * type hints, and both paths turn failures into RemoteException, which the outer handlers convert
 * into EJB runtime exceptions.
 */
package com.jalrorio.oss.um.sessionmanagement;

import com.jalrorio.oss.um.sessionmanagement.dto.AuthenticationStatusDTO;
import com.jalrorio.oss.um.sessionmanagement.dto.SessionStateDTO;
import com.jalrorio.oss.um.sessionmanagement.pojo.ApplicationSessionDetails;
import com.jalrorio.oss.um.sessionmanagement.pojo.ApplicationState;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.UnexpectedException;
import java.util.Date;

import javax.ejb.EJBException;
import javax.ejb.EJBTransactionRolledbackException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.transaction.TransactionRolledbackException;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * RMI-IIOP client stub for {@link UserSessionRegistry}. Remote failures are rethrown as
 * {@link EJBException}, rolled back transactions as {@link EJBTransactionRolledbackException}.
 * A remarshal request or a missing local servant makes the call start over.
 */
public class _UserSessionRegistry_Stub extends Stub implements UserSessionRegistry, Remote {

  /**
   * Repository id of the remote interface, which the ORB uses to check the target object's type;
   * there is one entry because the stub implements only UserSessionRegistry.
   */
  private static final String[] _type_ids = {
      "RMI:com.jalrorio.oss.um.sessionmanagement.UserSessionRegistry:0000000000000000"};

  public String[] _ids() {
    // Returns a copy so that a caller who modifies the array cannot change the shared static ids.
    return (String[]) _type_ids.clone();
  }

  /**
   * Sends a new expiration time for the session id; the operation is void, so the remote call only
   * waits for completion or an exception.
   */
  public void updateExpirationTime(String id, long expirationTime)
  {
      try {
          // Co-located case: the servant is called directly in this process instead of through
          // IIOP.
          if(Util.isLocal(this)) {
              // _servant_preinvoke gets the servant and checks it against the interface class
              // passed here; that class is loaded on first use and then cached in
              // userSessionRegistryClass.
              ServantObject servantObject = this._servant_preinvoke("updateExpirationTime",
                      userSessionRegistryClass == null ? (userSessionRegistryClass = loadClass("com.jalrorio.oss.um.sessionmanagement.UserSessionRegistry")) : userSessionRegistryClass);
              // A null servant means the ORB will not allow a local call for this request; calling
              // the method again repeats the isLocal test and may take the remote path.
              if (servantObject == null) {
                  updateExpirationTime(id, expirationTime);
                  return;
              }
              // Arguments are passed unchanged: the servant cannot modify a String or a long, so
              // no copy is needed.
              try {
                  ((UserSessionRegistry) servantObject.servant).updateExpirationTime(id, expirationTime);
                  return;
              } catch (Throwable throwable) {
                  // The throwable is copied through the ORB so the caller sees the same copy
                  // semantics as in a remote call; wrapException then turns it into a
                  // RemoteException for the outer handlers.
                  throw Util.wrapException((Throwable) Util.copyObject(throwable, _orb()));
              } finally {
                  // Runs on success and on failure, ending the local call that _servant_preinvoke
                  // began.
                  _servant_postinvoke(servantObject);
              }
          }
          // Stays null unless an application exception reply is read, because a void operation
          // never reads a normal reply body.
          org.omg.CORBA_2_3.portable.InputStream inputstream = null;
          try {
              try {
                  // The true flag asks for a response, so _invoke waits until the server answers
                  // or fails.
                  OutputStream outputstream = (OutputStream)_request("updateExpirationTime", true);
                  // Under the Java-to-IDL mapping a String travels as a boxed value type, so
                  // write_value with String as the expected class can also carry a null id.
                  outputstream.write_value((Serializable)id, (stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass));
                  // The long is written as an IDL long long, which is 64 bits, so no value is
                  // narrowed.
                  outputstream.write_longlong(expirationTime);
                  _invoke(outputstream);
                  return;
              }
              catch(ApplicationException applicationexception)
              {
                  // The reply carries a user exception; since the interface declares none, the
                  // stub reads only its repository id and reports it as UnexpectedException.
                  inputstream = (org.omg.CORBA_2_3.portable.InputStream)applicationexception.getInputStream();
                  String s = inputstream.read_string();
                  throw new UnexpectedException(s);
              }
              catch(RemarshalException remarshalexception)
              {
                  // The ORB asked for the request to be sent again, for example after a location
                  // forward, so the whole method restarts, including the local check.
                  updateExpirationTime(id, expirationTime);
                  return;
              }
              finally
              {
                  // Releases whatever reply stream was obtained, on the normal path and on every
                  // exception path above.
                  _releaseReply(inputstream);
              }
          }
          catch(SystemException systemexception)
          {
              // Maps the CORBA system exception to its RMI counterpart, for example
              // TRANSACTION_ROLLEDBACK to TransactionRolledbackException, and throws it as a
              // checked RemoteException for the handlers below.
              throw Util.mapSystemException(systemexception);
          }
      } catch (TransactionRolledbackException transactionrolledbackexception) {
          // This handler must come before the RemoteException one because
          // TransactionRolledbackException is a subclass of it; with a null message, the cause is
          // the only detail carried.
          throw new EJBTransactionRolledbackException(null, transactionrolledbackexception);
      } catch (java.rmi.RemoteException remoteexception) {
          // Every other RemoteException ends up here as an unchecked EJBException, including the
          // UnexpectedException above and wrapped servant failures.
          throw new EJBException(remoteexception);
      }
  }

  /**
   * Asks the registry to evaluate the session state for the given details and application state;
   * both objects go by value, and a separate SessionStateDTO comes back.
   */
  public SessionStateDTO evaluateSessionStatus(ApplicationSessionDetails applicationSession,
                                               ApplicationState applicationState) {
      org.omg.CORBA_2_3.portable.InputStream in;
      try {
          if (Util.isLocal(this)) {
              // The operation name must match the one used in _request below, so both paths reach
              // the same server method.
              ServantObject servantObject = this._servant_preinvoke(
                      "evaluateSessionStatus", (userSessionRegistryClass == null ? (userSessionRegistryClass = loadClass(USER_SESSION_REGISTRY_CLASS)) : userSessionRegistryClass));
              if (servantObject == null) {
                  return evaluateSessionStatus(applicationSession, applicationState);
              }
              try {
                  // Both arguments are copied in one copyObjects call, so the servant cannot
                  // change the caller's objects, and an object passed as both arguments stays one
                  // shared copy.
                  Object aobj[] = Util.copyObjects(new Object[]{applicationSession,
                          applicationState}, _orb());
                  ApplicationSessionDetails tmpapplicationSession = (ApplicationSessionDetails) aobj[0];
                  ApplicationState tmpapplicationState = (ApplicationState) aobj[1];
                  Object obj = ((UserSessionRegistry) servantObject.servant).evaluateSessionStatus(tmpapplicationSession, tmpapplicationState);
                  // The result is copied as well, so later changes the servant makes to its own
                  // returned object do not reach the caller.
                  return (SessionStateDTO) Util.copyObject(obj, _orb());
              } catch (Throwable throwable) {
                  throw Util.wrapException((Throwable) Util.copyObject(throwable, _orb()));
              } finally {
                  _servant_postinvoke(servantObject);
              }
          }
          in = null;
          try {
              try {
                  OutputStream outputstream = (OutputStream) _request("evaluateSessionStatus", true);
                  // Arguments are written in declaration order and the server reads them in the
                  // same order, so swapping these writes would break the call.
                  outputstream.write_value((Serializable) applicationSession,
                          (applicationSessionDetailsClass == null ? (applicationSessionDetailsClass = loadClass(APPLICATION_SESSION_DETAILS_CLASS)) : applicationSessionDetailsClass));
                  outputstream.write_value((Serializable) applicationState,
                          (applicationStateClass == null ? (applicationStateClass = loadClass(APPLICATION_STATE_CLASS)) : applicationStateClass));
                  in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(outputstream);
                  // read_value with the expected class lets the ORB rebuild the DTO from the
                  // reply; the cast below relies on the server returning that type.
                  Object obj1 = in.read_value(sessionStateDTOClass == null ? (sessionStateDTOClass = loadClass(SESSION_STATE_DTO_CLASS)) : sessionStateDTOClass);
                  return (SessionStateDTO) obj1;
              } catch (ApplicationException applicationexception) {
                  in = (org.omg.CORBA_2_3.portable.InputStream) applicationexception.getInputStream();
                  String s = in.read_string();
                  throw new UnexpectedException(s);
              } catch (RemarshalException remarshalexception) {
                  // Restarts the whole call after a remarshal request, which marshals both
                  // arguments again from the caller's originals.
                  return evaluateSessionStatus(applicationSession, applicationState);
              } finally {
                  // in is null here unless _invoke returned or an application exception supplied a
                  // stream.
                  _releaseReply(in);
              }
          } catch (org.omg.CORBA.SystemException systemexception) {
              throw Util.mapSystemException(systemexception);
          }
      } catch (TransactionRolledbackException transactionrolledbackexception) {
          throw new EJBTransactionRolledbackException(null, transactionrolledbackexception);
      } catch (java.rmi.RemoteException remoteexception) {
          throw new EJBException(remoteexception);
      }
  }

  /**
   * Follows the same flow as evaluateSessionStatus under its own operation name, so the server
   * dispatches to retrieveSessionStatus instead.
   */
  public SessionStateDTO retrieveSessionStatus(ApplicationSessionDetails applicationSession,
                                               ApplicationState applicationState) {
      org.omg.CORBA_2_3.portable.InputStream in;
      try {
          if (Util.isLocal(this)) {
              ServantObject servantObject = this._servant_preinvoke(
                      "retrieveSessionStatus", (userSessionRegistryClass == null ? (userSessionRegistryClass = loadClass(USER_SESSION_REGISTRY_CLASS)) : userSessionRegistryClass));
              if (servantObject == null) {
                  return retrieveSessionStatus(applicationSession, applicationState);
              }
              try {
                  // The copies are made before the servant runs, so the servant works on objects
                  // independent of the caller's.
                  Object aobj[] = Util.copyObjects(new Object[]{applicationSession,
                          applicationState}, _orb());
                  ApplicationSessionDetails tmpapplicationSession = (ApplicationSessionDetails) aobj[0];
                  ApplicationState tmpapplicationState = (ApplicationState) aobj[1];
                  Object obj = ((UserSessionRegistry) servantObject.servant).retrieveSessionStatus(tmpapplicationSession, tmpapplicationState);
                  // Copying the result keeps the caller's DTO separate from any object the servant
                  // keeps.
                  return (SessionStateDTO) Util.copyObject(obj, _orb());
              } catch (Throwable throwable) {
                  throw Util.wrapException((Throwable) Util.copyObject(throwable, _orb()));
              } finally {
                  _servant_postinvoke(servantObject);
              }
          }
          in = null;
          try {
              try {
                  OutputStream outputstream = (OutputStream) _request("retrieveSessionStatus", true);
                  // Writes happen in parameter order, details first, then state, as the server
                  // expects.
                  outputstream.write_value((Serializable) applicationSession,
                          (applicationSessionDetailsClass == null ? (applicationSessionDetailsClass = loadClass(APPLICATION_SESSION_DETAILS_CLASS)) : applicationSessionDetailsClass));
                  outputstream.write_value((Serializable) applicationState,
                          (applicationStateClass == null ? (applicationStateClass = loadClass(APPLICATION_STATE_CLASS)) : applicationStateClass));
                  in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(outputstream);
                  Object obj1 = in.read_value(sessionStateDTOClass == null ? (sessionStateDTOClass = loadClass(SESSION_STATE_DTO_CLASS)) : sessionStateDTOClass);
                  return (SessionStateDTO) obj1;
              } catch (ApplicationException applicationexception) {
                  in = (org.omg.CORBA_2_3.portable.InputStream) applicationexception.getInputStream();
                  String s = in.read_string();
                  throw new UnexpectedException(s);
              } catch (RemarshalException remarshalexception) {
                  // A remarshal request repeats the call from the start with the same arguments.
                  return retrieveSessionStatus(applicationSession, applicationState);
              } finally {
                  _releaseReply(in);
              }
          } catch (org.omg.CORBA.SystemException systemexception) {
              throw Util.mapSystemException(systemexception);
          }
      } catch (TransactionRolledbackException transactionrolledbackexception) {
          throw new EJBTransactionRolledbackException(null, transactionrolledbackexception);
      } catch (java.rmi.RemoteException remoteexception) {
          throw new EJBException(remoteexception);
      }
  }

  /**
   * Fetches the expiration time for the session id; the result is a primitive, so the local path
   * returns it without copying.
   */
  public long getExpirationTime(String id) {
    try {
      if (Util.isLocal(this)) {
        ServantObject servantObject = this._servant_preinvoke("getExpirationTime",
            (userSessionRegistryClass == null ? (userSessionRegistryClass = loadClass(USER_SESSION_REGISTRY_CLASS))
                : userSessionRegistryClass));
        if (servantObject == null) {
          return getExpirationTime(id);
        }
        try {
          // The String id is immutable, so it is passed to the servant without a copy.
          return ((UserSessionRegistry) servantObject.servant).getExpirationTime(id);
        } catch (Throwable throwable) {
          throw Util.wrapException((Throwable) Util.copyObject(throwable, _orb()));
        } finally {
          _servant_postinvoke(servantObject);
        }
      }
      org.omg.CORBA_2_3.portable.InputStream inputstream = null;
      try {
        try {
          OutputStream outputstream = (OutputStream) _request("getExpirationTime", true);
          outputstream.write_value((Serializable) id,
              (stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass));
          inputstream = (org.omg.CORBA_2_3.portable.InputStream) _invoke(outputstream);
          // The reply body is a single long long, read back into a Java long.
          long l = inputstream.read_longlong();
          return l;
        } catch (ApplicationException applicationexception) {
          inputstream = (org.omg.CORBA_2_3.portable.InputStream) applicationexception.getInputStream();
          String s = inputstream.read_string();
          throw new UnexpectedException(s);
        } catch (RemarshalException remarshalexception) {
          // Retries after a remarshal request by calling the method again.
          return getExpirationTime(id);
        } finally {
          _releaseReply(inputstream);
        }
      } catch (org.omg.CORBA.SystemException systemexception) {
        throw Util.mapSystemException(systemexception);
      }
    } catch (TransactionRolledbackException transactionrolledbackexception) {
      throw new EJBTransactionRolledbackException(null, transactionrolledbackexception);
    } catch (java.rmi.RemoteException remoteexception) {
      throw new EJBException(remoteexception);
    }
  }

  /**
   * Returns the terminal address recorded for the session id; both the argument and the result
   * travel as String value types.
   */
  public String getClientTerminalAddress(String id) {
    try {
      if (Util.isLocal(this)) {
        ServantObject servantObject = this._servant_preinvoke("getClientTerminalAddress",
            (userSessionRegistryClass == null ? (userSessionRegistryClass = loadClass(USER_SESSION_REGISTRY_CLASS))
                : userSessionRegistryClass));
        if (servantObject == null) {
          return getClientTerminalAddress(id);
        }
        try {
          // Strings are immutable, so neither the id nor the returned address is copied on the
          // local path.
          return ((UserSessionRegistry) servantObject.servant).getClientTerminalAddress(id);
        } catch (Throwable throwable) {
          throw Util.wrapException((Throwable) Util.copyObject(throwable, _orb()));
        } finally {
          _servant_postinvoke(servantObject);
        }
      }
      org.omg.CORBA_2_3.portable.InputStream inputstream = null;
      try {
        try {
          OutputStream outputstream = (OutputStream) _request("getClientTerminalAddress", true);
          outputstream.write_value((Serializable) id,
              (stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass));
          inputstream = (org.omg.CORBA_2_3.portable.InputStream) _invoke(outputstream);
          // stringClass is normally already set by the argument write just above; the null check
          // still loads it if needed.
          Object obj = (inputstream.read_value(stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass));
          return (String)obj;
        } catch (ApplicationException applicationexception) {
          inputstream = (org.omg.CORBA_2_3.portable.InputStream) applicationexception.getInputStream();
          String s = inputstream.read_string();
          throw new UnexpectedException(s);
        } catch (RemarshalException remarshalexception) {
          return getClientTerminalAddress(id);
        } finally {
          _releaseReply(inputstream);
        }
      } catch (org.omg.CORBA.SystemException systemexception) {
        throw Util.mapSystemException(systemexception);
      }
    } catch (TransactionRolledbackException transactionrolledbackexception) {
      throw new EJBTransactionRolledbackException(null, transactionrolledbackexception);
    } catch (java.rmi.RemoteException remoteexception) {
      throw new EJBException(remoteexception);
    }
  }

  /**
   * Uses the same request and reply shape as getClientTerminalAddress, under the getHostingNode
   * operation name.
   */
  public String getHostingNode(String id) {
    try {
      if (Util.isLocal(this)) {
        ServantObject servantObject = this._servant_preinvoke("getHostingNode",
                (userSessionRegistryClass == null ? (userSessionRegistryClass = loadClass(USER_SESSION_REGISTRY_CLASS))
                        : userSessionRegistryClass));
        if (servantObject == null) {
          return getHostingNode(id);
        }
        try {
          // Local call with no copying, because both the argument and the result are Strings.
          return ((UserSessionRegistry) servantObject.servant).getHostingNode(id);
        } catch (Throwable throwable) {
          throw Util.wrapException((Throwable) Util.copyObject(throwable, _orb()));
        } finally {
          _servant_postinvoke(servantObject);
        }
      }
      org.omg.CORBA_2_3.portable.InputStream inputstream = null;
      try {
        try {
          OutputStream outputstream = (OutputStream) _request("getHostingNode", true);
          outputstream.write_value((Serializable) id,
                  (stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass));
          inputstream = (org.omg.CORBA_2_3.portable.InputStream) _invoke(outputstream);
          // The reply is read as a String value type, so a null hosting node returned by the
          // server comes back as null.
          Object obj = (inputstream.read_value(stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass));
          return (String)obj;
        } catch (ApplicationException applicationexception) {
          inputstream = (org.omg.CORBA_2_3.portable.InputStream) applicationexception.getInputStream();
          String s = inputstream.read_string();
          throw new UnexpectedException(s);
        } catch (RemarshalException remarshalexception) {
          return getHostingNode(id);
        } finally {
          _releaseReply(inputstream);
        }
      } catch (org.omg.CORBA.SystemException systemexception) {
        throw Util.mapSystemException(systemexception);
      }
    } catch (TransactionRolledbackException transactionrolledbackexception) {
      throw new EJBTransactionRolledbackException(null, transactionrolledbackexception);
    } catch (java.rmi.RemoteException remoteexception) {
      throw new EJBException(remoteexception);
    }
  }

  /**
   * Removes the session id from the registry; as with the other void operations, no reply body is
   * read.
   */
  public void unregister(String id) {
    try {
      if (Util.isLocal(this)) {
        ServantObject servantObject = this._servant_preinvoke("unregister",
            (userSessionRegistryClass == null ? (userSessionRegistryClass = loadClass(USER_SESSION_REGISTRY_CLASS))
                : userSessionRegistryClass));
        if (servantObject == null) {
          unregister(id);
          return;
        }
        try {
          ((UserSessionRegistry) servantObject.servant).unregister(id);
          return;
        } catch (Throwable throwable) {
          throw Util.wrapException((Throwable) Util.copyObject(throwable, _orb()));
        } finally {
          _servant_postinvoke(servantObject);
        }
      }
      org.omg.CORBA_2_3.portable.InputStream inputstream = null;
      try {
        try {
          OutputStream outputstream = (OutputStream) _request("unregister", true);
          outputstream.write_value((Serializable) id,
              (stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass));
          // Failure shows up only as an exception from _invoke; the normal reply carries no data.
          _invoke(outputstream);
          return;
        } catch (ApplicationException applicationexception) {
          inputstream = (org.omg.CORBA_2_3.portable.InputStream) applicationexception.getInputStream();
          String s = inputstream.read_string();
          throw new UnexpectedException(s);
        } catch (RemarshalException remarshalexception) {
          unregister(id);
          return;
        } finally {
          _releaseReply(inputstream);
        }
      } catch (org.omg.CORBA.SystemException systemexception) {
        throw Util.mapSystemException(systemexception);
      }
    } catch (TransactionRolledbackException transactionrolledbackexception) {
      throw new EJBTransactionRolledbackException(null, transactionrolledbackexception);
    } catch (java.rmi.RemoteException remoteexception) {
      throw new EJBException(remoteexception);
    }
  }

  /**
   * Asks whether the session id is registered; the answer crosses the wire as an IDL boolean.
   */
  public boolean isRegistered(String id) {
    try {
      if (Util.isLocal(this)) {
        ServantObject servantObject = this._servant_preinvoke("isRegistered",
            (userSessionRegistryClass == null ? (userSessionRegistryClass = loadClass(USER_SESSION_REGISTRY_CLASS))
                : userSessionRegistryClass));
        if (servantObject == null) {
          return isRegistered(id);
        }
        // The result is held in tmp and returned only after the finally block has ended the local
        // call.
        boolean tmp;
        try {
          tmp = ((UserSessionRegistry) servantObject.servant).isRegistered(id);
        } catch (Throwable throwable) {
          throw Util.wrapException((Throwable) Util.copyObject(throwable, _orb()));
        } finally {
          _servant_postinvoke(servantObject);
        }
        return tmp;
      }
      org.omg.CORBA_2_3.portable.InputStream inputstream = null;
      try {
        try {
          OutputStream outputstream = (OutputStream) _request("isRegistered", true);
          outputstream.write_value((Serializable) id,
              (stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass));
          inputstream = (org.omg.CORBA_2_3.portable.InputStream) _invoke(outputstream);
          // The reply body is one IDL boolean.
          boolean flag = inputstream.read_boolean();
          return flag;
        } catch (ApplicationException applicationexception) {
          inputstream = (org.omg.CORBA_2_3.portable.InputStream) applicationexception.getInputStream();
          String s = inputstream.read_string();
          throw new UnexpectedException(s);
        } catch (RemarshalException remarshalexception) {
          return isRegistered(id);
        } finally {
          _releaseReply(inputstream);
        }
      } catch (org.omg.CORBA.SystemException systemexception) {
        throw Util.mapSystemException(systemexception);
      }
    } catch (TransactionRolledbackException transactionrolledbackexception) {
      throw new EJBTransactionRolledbackException(null, transactionrolledbackexception);
    } catch (java.rmi.RemoteException remoteexception) {
      throw new EJBException(remoteexception);
    }
  }

  /**
   * Overloaded remote methods get operation names that append each parameter's IDL type, so this
   * three-String version is sent as reAuthenticate followed by three CORBA_WStringValue suffixes,
   * which keeps it distinct from the four-argument overload.
   */
  public AuthenticationStatusDTO reAuthenticate(String user, String terminal, String application) {
    try {
      if (Util.isLocal(this)) {
        ServantObject servantObject = this
            ._servant_preinvoke(
                "reAuthenticate__CORBA_WStringValue__CORBA_WStringValue__CORBA_WStringValue",
                (userSessionRegistryClass == null ? (userSessionRegistryClass = loadClass(USER_SESSION_REGISTRY_CLASS))
                    : userSessionRegistryClass));
        if (servantObject == null) {
          return reAuthenticate(user, terminal, application);
        }
        try {
          // Only the result is copied, because the three String arguments cannot be changed by the
          // servant.
          Object obj = ((UserSessionRegistry) servantObject.servant).reAuthenticate(user, terminal, application);
          return (AuthenticationStatusDTO) Util.copyObject(obj, _orb());
        } catch (Throwable throwable) {
          throw Util.wrapException((Throwable) Util.copyObject(throwable, _orb()));
        } finally {
          _servant_postinvoke(servantObject);
        }
      }
      org.omg.CORBA_2_3.portable.InputStream inputstream = null;
      try {
        try {
          OutputStream outputstream = (OutputStream) _request(
              "reAuthenticate__CORBA_WStringValue__CORBA_WStringValue__CORBA_WStringValue", true);
          // user, terminal and application are written in this order, and the server reads them by
          // position.
          outputstream.write_value((Serializable) user, (stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass));
          outputstream.write_value((Serializable) terminal, (stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass));
          outputstream.write_value((Serializable) application, (stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass));
          inputstream = (org.omg.CORBA_2_3.portable.InputStream) _invoke(outputstream);
          // authenticationStatusDTOClass is loaded on the first reply that needs it and reused
          // afterwards.
          Object obj1 = inputstream.read_value(authenticationStatusDTOClass == null ? (authenticationStatusDTOClass = loadClass(AUTHENTICATION_STATUS_DTO_CLASS)) : authenticationStatusDTOClass);
          return (AuthenticationStatusDTO) obj1;
        } catch (ApplicationException applicationexception) {
          inputstream = (org.omg.CORBA_2_3.portable.InputStream) applicationexception
              .getInputStream();
          String s = inputstream.read_string();
          throw new UnexpectedException(s);
        } catch (RemarshalException remarshalexception) {
          // Restarts this overload, not the four-argument one, after a remarshal request.
          return reAuthenticate(user, terminal, application);
        } finally {
          _releaseReply(inputstream);
        }
      } catch (org.omg.CORBA.SystemException systemexception) {
        throw Util.mapSystemException(systemexception);
      }
    } catch (TransactionRolledbackException transactionrolledbackexception) {
      throw new EJBTransactionRolledbackException(null, transactionrolledbackexception);
    } catch (java.rmi.RemoteException remoteexception) {
      throw new EJBException(remoteexception);
    }
  }

  /**
   * Four-argument overload that also carries oldSessionId; its operation name has a fourth
   * CORBA_WStringValue suffix, and the names in _servant_preinvoke and _request must stay
   * identical.
   */
  public AuthenticationStatusDTO reAuthenticate(String user, String terminal, String application,
                                                String oldSessionId)
  {
      org.omg.CORBA_2_3.portable.InputStream in;
      try {
          if (Util.isLocal(this)) {
              ServantObject servantObject = this
                      ._servant_preinvoke(
                              "reAuthenticate__CORBA_WStringValue__CORBA_WStringValue__CORBA_WStringValue__CORBA_WStringValue",
                              (userSessionRegistryClass == null ? (userSessionRegistryClass = loadClass(USER_SESSION_REGISTRY_CLASS))
                                      : userSessionRegistryClass));
              if (servantObject == null) {
                  return reAuthenticate(user, terminal, application, oldSessionId);
              }
              try {
                  // The servant's four-argument overload is called with the caller's Strings as
                  // they are.
                  Object obj = ((UserSessionRegistry) servantObject.servant).reAuthenticate(user, terminal, application, oldSessionId);
                  return (AuthenticationStatusDTO) Util.copyObject(obj, _orb());
              } catch (Throwable throwable) {
                  throw Util.wrapException((Throwable) Util.copyObject(throwable, _orb()));
              } finally {
                  _servant_postinvoke(servantObject);
              }
          }
          in = null;
          try {
              try {
                  OutputStream outputstream = (OutputStream) _request(
                          "reAuthenticate__CORBA_WStringValue__CORBA_WStringValue__CORBA_WStringValue__CORBA_WStringValue", true);
                  outputstream.write_value((Serializable) user, (stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass));
                  outputstream.write_value((Serializable) terminal, (stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass));
                  outputstream.write_value((Serializable) application, (stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass));
                  // oldSessionId is written last, matching its position in the parameter list.
                  outputstream.write_value((Serializable) oldSessionId, (stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass));
                  in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(outputstream);
                  Object obj1 = in.read_value(authenticationStatusDTOClass == null ? (authenticationStatusDTOClass = loadClass(AUTHENTICATION_STATUS_DTO_CLASS)) : authenticationStatusDTOClass);
                  return (AuthenticationStatusDTO) obj1;
              } catch (ApplicationException applicationexception) {
                  in = (org.omg.CORBA_2_3.portable.InputStream) applicationexception.getInputStream();
                  String s = in.read_string();
                  throw new UnexpectedException(s);
              } catch (RemarshalException remarshalexception) {
                  // A remarshal request repeats the four-argument call with the same values.
                  return reAuthenticate(user, terminal, application, oldSessionId);
              } finally {
                  _releaseReply(in);
              }
          } catch (org.omg.CORBA.SystemException systemexception) {
              throw Util.mapSystemException(systemexception);
          }
      } catch (TransactionRolledbackException transactionrolledbackexception) {
          throw new EJBTransactionRolledbackException(null, transactionrolledbackexception);
      } catch (java.rmi.RemoteException remoteexception) {
          throw new EJBException(remoteexception);
      }
  }

  /**
   * Records a new session with its hosting node id, creation time, user and application.
   */
  public void register(String id, String hostingNodeId, Date creationTime, String user, String application)
  {
    try {
      if (Util.isLocal(this)) {
        ServantObject servantObject = this._servant_preinvoke("register",
            (userSessionRegistryClass == null ? (userSessionRegistryClass = loadClass(USER_SESSION_REGISTRY_CLASS))
                : userSessionRegistryClass));
        if (servantObject == null) {
          register(id, hostingNodeId, creationTime, user, application);
          return;
        }
        try {
          // Only creationTime is copied, because Date is mutable and the servant must not share
          // the caller's instance; the Strings are passed as they are.
          Object obj = Util.copyObject(creationTime, _orb());
          ((UserSessionRegistry) servantObject.servant).register(id, hostingNodeId, (Date) obj, user, application);
          return;
        } catch (Throwable throwable) {
          throw Util.wrapException((Throwable) Util.copyObject(throwable, _orb()));
        } finally {
          _servant_postinvoke(servantObject);
        }
      }
      org.omg.CORBA_2_3.portable.InputStream inputstream = null;
      try {
        try {
          OutputStream outputstream = (OutputStream) _request("register", true);
          outputstream.write_value((Serializable) id, (stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass));
          outputstream.write_value((Serializable) hostingNodeId, (stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass));
          // The Date is sent as a value type with java.util.Date as the expected class, which is
          // cached in dateClass after the first load.
          outputstream.write_value((Serializable) creationTime, (dateClass == null ? (dateClass = loadClass("java.util.Date")) : dateClass));
          outputstream.write_value((Serializable) user, (stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass));
          outputstream.write_value((Serializable) application, (stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass));
          _invoke(outputstream);
          return;
        } catch (ApplicationException applicationexception) {
          inputstream = (org.omg.CORBA_2_3.portable.InputStream) applicationexception.getInputStream();
          String s = inputstream.read_string();
          throw new UnexpectedException(s);
        } catch (RemarshalException remarshalexception) {
          // A remarshal request sends all five arguments again.
          register(id, hostingNodeId, creationTime, user, application);
          return;
        } finally {
          _releaseReply(inputstream);
        }
      } catch (org.omg.CORBA.SystemException systemexception) {
        throw Util.mapSystemException(systemexception);
      }
    } catch (TransactionRolledbackException transactionrolledbackexception) {
      throw new EJBTransactionRolledbackException(null, transactionrolledbackexception);
    } catch (java.rmi.RemoteException remoteexception) {
      throw new EJBException(remoteexception);
    }
  }
  /**
   * Sends only the session id under the updateHostingNode operation; the caller passes no node
   * value.
   */
  public void updateHostingNode(String id)
  {
    try {
      if (Util.isLocal(this)) {
        ServantObject servantObject = this._servant_preinvoke("updateHostingNode",
            (userSessionRegistryClass == null ? (userSessionRegistryClass = loadClass(USER_SESSION_REGISTRY_CLASS))
                : userSessionRegistryClass));
        if (servantObject == null) {
          updateHostingNode(id);
          return;
        }
        try {
          ((UserSessionRegistry) servantObject.servant).updateHostingNode(id);
          return;
        } catch (Throwable throwable) {
          throw Util.wrapException((Throwable) Util.copyObject(throwable, _orb()));
        } finally {
          _servant_postinvoke(servantObject);
        }
      }
      org.omg.CORBA_2_3.portable.InputStream inputstream = null;
      try {
        try {
          OutputStream outputstream = (OutputStream) _request("updateHostingNode", true);
          // One String value argument is the whole request body.
          outputstream.write_value((Serializable) id, (stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass));
          _invoke(outputstream);
          return;
        } catch (ApplicationException applicationexception) {
          inputstream = (org.omg.CORBA_2_3.portable.InputStream) applicationexception.getInputStream();
          String s = inputstream.read_string();
          throw new UnexpectedException(s);
        } catch (RemarshalException remarshalexception) {
          updateHostingNode(id);
          return;
        } finally {
          _releaseReply(inputstream);
        }
      } catch (org.omg.CORBA.SystemException systemexception) {
        throw Util.mapSystemException(systemexception);
      }
    } catch (TransactionRolledbackException transactionrolledbackexception) {
      throw new EJBTransactionRolledbackException(null, transactionrolledbackexception);
    } catch (java.rmi.RemoteException remoteexception) {
      throw new EJBException(remoteexception);
    }
  }
  /**
   * Fully qualified names passed to loadClass to fill the cached Class fields below; if a name
   * does not match a real class, loadClass fails.
   */
  private static final String USER_SESSION_REGISTRY_CLASS = "com.jalrorio.oss.um.sessionmanagement.UserSessionRegistry";
  private static final String APPLICATION_SESSION_DETAILS_CLASS = "com.jalrorio.oss.um.sessionmanagement.pojo.ApplicationSessionDetails";
  private static final String APPLICATION_STATE_CLASS = "com.jalrorio.oss.um.sessionmanagement.pojo.ApplicationState";
  private static final String SESSION_STATE_DTO_CLASS = "com.jalrorio.oss.um.sessionmanagement.dto.SessionStateDTO";
  private static final String AUTHENTICATION_STATUS_DTO_CLASS = "com.jalrorio.oss.um.sessionmanagement.dto.AuthenticationStatusDTO";

  /**
   * Lazy caches of Class objects, shared by all stub instances and null until a method first needs
   * them. They are not synchronized, so two threads may both call loadClass, and each gets the
   * same class back from Class.forName.
   */
  static Class stringClass;
  static Class userSessionRegistryClass;
  static Class applicationSessionDetailsClass;
  static Class applicationStateClass;
  static Class sessionStateDTOClass;
  static Class authenticationStatusDTOClass;
  static Class dateClass;

  /**
   * Resolves a class through Class.forName and turns a missing class into NoClassDefFoundError.
   * Because that is an Error, none of the stub's handlers catch it, and it reaches the caller
   * unchanged.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException classnotfoundexception) {
      throw new NoClassDefFoundError(classnotfoundexception.getMessage());
    }
  }

}
