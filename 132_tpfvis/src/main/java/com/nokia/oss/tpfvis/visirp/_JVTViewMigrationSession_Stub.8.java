package com.nokia.oss.tpfvis.visirp;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.CreateException;
import javax.oss.JVTSessionRemoteBusiness;
import javax.oss.ManagedEntityValue;
import javax.oss.NamedQueryValue;
import javax.oss.OssIllegalArgumentException;
import javax.oss.UpdateProcedureValue;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Client-side IIOP stub for JVTViewMigrationSession. Each method either marshals the call to a
 * remote object or, when the object is co-located, calls the servant directly while keeping
 * pass-by-value semantics.
 */
public class _JVTViewMigrationSession_Stub
    extends Stub
    implements JVTViewMigrationSession
{
  // lazily resolved classes used for marshalling and local dispatch
  static Class class$javax$oss$JVTSessionRemoteBusiness;
  static Class class$com$nokia$oss$tpfvis$visirp$JVTViewSession;
  static Class class$java$lang$String;
  static Class class$javax$oss$OssIllegalArgumentException;
  static Class class$javax$oss$ManagedEntityValue;
  static Class class$javax$oss$UpdateProcedureValue;
  static Class class$javax$oss$NamedQueryValue;
  static Class class$javax$ejb$CreateException;
  static Class class$com$nokia$oss$tpfvis$visirp$ViewItemKey;

  // implementation of makeManagedEntityValue
  public ManagedEntityValue makeManagedEntityValue(String jvt_class_name) throws OssIllegalArgumentException, RemoteException {
    try {
    // retried until the call completes remotely or a local servant is obtained
    while (true) {
	// This check runs again on every pass of the loop, so a retry may switch between the remote
	// path and the local path.
	if (!Util.isLocal(this)) {
      InputStream _in = null;
      try {
        // The true flag asks for a reply, which the result is then read from.
        OutputStream _out = (OutputStream)_request("makeManagedEntityValue", true);
	_out.write_value(jvt_class_name, (class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
	_in = (InputStream)_invoke(_out);
        ManagedEntityValue javax_oss_ManagedEntityValue = (ManagedEntityValue)_in.read_value((class$javax$oss$ManagedEntityValue != null) ? class$javax$oss$ManagedEntityValue : (class$javax$oss$ManagedEntityValue = class$("javax.oss.ManagedEntityValue")));
        return javax_oss_ManagedEntityValue;
	} catch(ApplicationException ex) {
	   // The reply stream is positioned at the repository id, so the id has to be read before any
	   // exception body.
	   _in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
	   String _id = _in.read_string();
	   // Only the repository id of the declared exception is mapped to its Java type. Any other id
	   // surfaces as UnexpectedException carrying that id.
	   if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
	       throw (OssIllegalArgumentException)_in.read_value((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
	   } else {
	       throw new UnexpectedException(_id);
	   }

	} catch(RemarshalException ex) {
		// The ORB asked for the request to be sent again, so the loop rebuilds it. There is no
		// retry limit.
		continue;
	} catch(SystemException ex) {
		// This converts the CORBA system exception into the matching RemoteException form that
		// callers of an RMI interface expect.
		throw Util.mapSystemException(ex);
	} finally {
		// The reply buffer is released on every exit path, including returns and throws.
		_releaseReply(_in);
	}
	} else {
        // For local dispatch this method expects the servant to be a JVTSessionRemoteBusiness.
        // makeUpdateProcedureValue does the same, while the other two methods expect
        // JVTViewSession.
        class$javax$oss$JVTSessionRemoteBusiness = (class$javax$oss$JVTSessionRemoteBusiness != null) ? class$javax$oss$JVTSessionRemoteBusiness : (class$javax$oss$JVTSessionRemoteBusiness = class$("javax.oss.JVTSessionRemoteBusiness"));
        // A null result means no usable local servant is available, so the loop starts over and
        // re-checks isLocal.
        ServantObject so = _servant_preinvoke("makeManagedEntityValue", class$javax$oss$JVTSessionRemoteBusiness );
	if (so == null) continue;
	// The finally block below always pairs _servant_preinvoke with _servant_postinvoke, even when
	// the servant throws.
	try {
        JVTSessionRemoteBusiness servant = (JVTSessionRemoteBusiness) so.servant;
        ManagedEntityValue __result = servant.makeManagedEntityValue( jvt_class_name);
	// The result is copied through the ORB so the caller never shares state with the servant,
	// matching what a remote call would return.
	return (ManagedEntityValue)Util.copyObject(__result, _orb());
        } catch (java.lang.Throwable e) {
        // Exceptions are copied the same way. The declared checked exception is rethrown as-is,
        // and everything else goes through Util.wrapException.
        Throwable ex = (java.lang.Throwable)Util.copyObject(e, _orb());
	if (ex instanceof OssIllegalArgumentException)
	   throw (OssIllegalArgumentException)ex;

        throw Util.wrapException(ex);
	} finally {_servant_postinvoke(so);}
    }
    }
    } catch (Throwable thrown) {
        // Every throwable from either path ends up here, including the declared exceptions thrown
        // above.
        throw rethrow$(thrown);
    }
    } // makeManagedEntityValue


  // implementation of makeNamedQueryValue
  public NamedQueryValue makeNamedQueryValue(String jvt_class_name) throws OssIllegalArgumentException, RemoteException {
    try {
    // retried until the call completes remotely or a local servant is obtained
    while (true) {
	if (!Util.isLocal(this)) {
      InputStream _in = null;
      try {
        OutputStream _out = (OutputStream)_request("makeNamedQueryValue", true);
	_out.write_value(jvt_class_name, (class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
	_in = (InputStream)_invoke(_out);
        NamedQueryValue javax_oss_NamedQueryValue = (NamedQueryValue)_in.read_value((class$javax$oss$NamedQueryValue != null) ? class$javax$oss$NamedQueryValue : (class$javax$oss$NamedQueryValue = class$("javax.oss.NamedQueryValue")));
        return javax_oss_NamedQueryValue;
	} catch(ApplicationException ex) {
	   _in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
	   String _id = _in.read_string();
	   if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
	       throw (OssIllegalArgumentException)_in.read_value((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
	   } else {
	       throw new UnexpectedException(_id);
	   }

	} catch(RemarshalException ex) {
		// Same remarshal retry as in makeManagedEntityValue.
		continue;
	} catch(SystemException ex) {
		throw Util.mapSystemException(ex);
	} finally {
		_releaseReply(_in);
	}
	} else {
        // Local dispatch for this method expects a JVTViewSession servant.
        class$com$nokia$oss$tpfvis$visirp$JVTViewSession = (class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null) ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession"));
        ServantObject so = _servant_preinvoke("makeNamedQueryValue", class$com$nokia$oss$tpfvis$visirp$JVTViewSession );
	if (so == null) continue;
	try {
        JVTViewSession servant = (JVTViewSession) so.servant;
        NamedQueryValue __result = servant.makeNamedQueryValue( jvt_class_name);
	return (NamedQueryValue)Util.copyObject(__result, _orb());
        } catch (java.lang.Throwable e) {
        Throwable ex = (java.lang.Throwable)Util.copyObject(e, _orb());
	if (ex instanceof OssIllegalArgumentException)
	   throw (OssIllegalArgumentException)ex;

        throw Util.wrapException(ex);
	} finally {_servant_postinvoke(so);}
    }
    }
    } catch (Throwable thrown) {
        throw rethrow$(thrown);
    }
    } // makeNamedQueryValue


  // implementation of makeUpdateProcedureValue
  public UpdateProcedureValue makeUpdateProcedureValue(String jvt_class_name) throws OssIllegalArgumentException, RemoteException {
    try {
    // retried until the call completes remotely or a local servant is obtained
    while (true) {
	if (!Util.isLocal(this)) {
      InputStream _in = null;
      try {
        OutputStream _out = (OutputStream)_request("makeUpdateProcedureValue", true);
	_out.write_value(jvt_class_name, (class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
	_in = (InputStream)_invoke(_out);
        UpdateProcedureValue javax_oss_UpdateProcedureValue = (UpdateProcedureValue)_in.read_value((class$javax$oss$UpdateProcedureValue != null) ? class$javax$oss$UpdateProcedureValue : (class$javax$oss$UpdateProcedureValue = class$("javax.oss.UpdateProcedureValue")));
        return javax_oss_UpdateProcedureValue;
	} catch(ApplicationException ex) {
	   _in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
	   String _id = _in.read_string();
	   if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
	       throw (OssIllegalArgumentException)_in.read_value((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
	   } else {
	       throw new UnexpectedException(_id);
	   }

	} catch(RemarshalException ex) {
		continue;
	} catch(SystemException ex) {
		throw Util.mapSystemException(ex);
	} finally {
		_releaseReply(_in);
	}
	} else {
        // Like makeManagedEntityValue, this method expects a JVTSessionRemoteBusiness servant for
        // local dispatch.
        class$javax$oss$JVTSessionRemoteBusiness = (class$javax$oss$JVTSessionRemoteBusiness != null) ? class$javax$oss$JVTSessionRemoteBusiness : (class$javax$oss$JVTSessionRemoteBusiness = class$("javax.oss.JVTSessionRemoteBusiness"));
        ServantObject so = _servant_preinvoke("makeUpdateProcedureValue", class$javax$oss$JVTSessionRemoteBusiness );
	if (so == null) continue;
	try {
        JVTSessionRemoteBusiness servant = (JVTSessionRemoteBusiness) so.servant;
        UpdateProcedureValue __result = servant.makeUpdateProcedureValue( jvt_class_name);
	return (UpdateProcedureValue)Util.copyObject(__result, _orb());
        } catch (java.lang.Throwable e) {
        Throwable ex = (java.lang.Throwable)Util.copyObject(e, _orb());
	if (ex instanceof OssIllegalArgumentException)
	   throw (OssIllegalArgumentException)ex;

        throw Util.wrapException(ex);
	} finally {_servant_postinvoke(so);}
    }
    }
    } catch (Throwable thrown) {
        throw rethrow$(thrown);
    }
    } // makeUpdateProcedureValue


  // implementation of makeViewItemKey
  public ViewItemKey makeViewItemKey(String jvt_class_name) throws OssIllegalArgumentException, CreateException, RemoteException {
    try {
    // retried until the call completes remotely or a local servant is obtained
    while (true) {
	if (!Util.isLocal(this)) {
      InputStream _in = null;
      try {
        OutputStream _out = (OutputStream)_request("makeViewItemKey", true);
	_out.write_value(jvt_class_name, (class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
	_in = (InputStream)_invoke(_out);
        ViewItemKey com_nokia_oss_tpfvis_visirp_ViewItemKey = (ViewItemKey)_in.read_value((class$com$nokia$oss$tpfvis$visirp$ViewItemKey != null) ? class$com$nokia$oss$tpfvis$visirp$ViewItemKey : (class$com$nokia$oss$tpfvis$visirp$ViewItemKey = class$("com.nokia.oss.tpfvis.visirp.ViewItemKey")));
        return com_nokia_oss_tpfvis_visirp_ViewItemKey;
	} catch(ApplicationException ex) {
	   _in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
	   String _id = _in.read_string();
	   if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
	       throw (OssIllegalArgumentException)_in.read_value((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
	   } else
	   if (_id.equals("IDL:javax/ejb/CreateEx:1.0")) {
	       throw (CreateException)_in.read_value((class$javax$ejb$CreateException != null) ? class$javax$ejb$CreateException : (class$javax$ejb$CreateException = class$("javax.ejb.CreateException")));
	   } else {
	       throw new UnexpectedException(_id);
	   }

	} catch(RemarshalException ex) {
		continue;
	} catch(SystemException ex) {
		throw Util.mapSystemException(ex);
	} finally {
		_releaseReply(_in);
	}
	} else {
        class$com$nokia$oss$tpfvis$visirp$JVTViewSession = (class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null) ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession"));
        ServantObject so = _servant_preinvoke("makeViewItemKey", class$com$nokia$oss$tpfvis$visirp$JVTViewSession );
	if (so == null) continue;
	try {
        JVTViewSession servant = (JVTViewSession) so.servant;
        ViewItemKey __result = servant.makeViewItemKey( jvt_class_name);
	return (ViewItemKey)Util.copyObject(__result, _orb());
        } catch (java.lang.Throwable e) {
        Throwable ex = (java.lang.Throwable)Util.copyObject(e, _orb());
	if (ex instanceof OssIllegalArgumentException)
	   throw (OssIllegalArgumentException)ex;
	// CreateException is a declared checked exception, so it is rethrown unwrapped, just like
	// OssIllegalArgumentException.
	if (ex instanceof CreateException)
	   throw (CreateException)ex;

        throw Util.wrapException(ex);
	} finally {_servant_postinvoke(so);}
    }
    }
    } catch (Throwable thrown) {
        throw rethrow$(thrown);
    }
    } // makeViewItemKey



}
