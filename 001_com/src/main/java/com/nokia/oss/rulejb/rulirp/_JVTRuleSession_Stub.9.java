package com.nokia.oss.rulejb.rulirp;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.CreateException;
import javax.oss.JVTSessionRemoteBusiness;
import javax.oss.OssIllegalArgumentException;
import javax.oss.UpdateProcedureValue;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Each method loops until it returns or throws. It goes over IIOP when the target is remote and
 * calls the servant directly when it shares this ORB. A loop pass repeats on a RemarshalException
 * or when no local servant is handed out.
 */
public class _JVTRuleSession_Stub extends Stub implements JVTRuleSession
{
    /**
     * Class objects are resolved on first use by the ternaries below and then reused from these
     * fields.
     */
    static Class class$javax$oss$JVTSessionRemoteBusiness;
    static Class class$java$lang$String;
    static Class class$javax$oss$OssIllegalArgumentException;
    static Class class$javax$oss$UpdateProcedureValue;
    static Class class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValue;
    static Class class$javax$ejb$CreateException;
    static Class class$com$nokia$oss$rulejb$rulirp$JVTRuleSession;
    static Class class$com$nokia$oss$rulejb$rulirp$RuleTreeItemKey;

    public RuleTreeItemKey makeRuleTreeItemKey(String aClass) throws javax.oss.OssIllegalArgumentException, javax.ejb.CreateException, java.rmi.RemoteException
    {
      try {
        while (true) {
          // Util.isLocal is checked again on every pass, so a retry may switch between the remote
          // and the local path.
          if (!Util.isLocal(this)) {
	      InputStream _in = null;
	      try {
	        try {
		  // The true flag asks the ORB to wait for a reply, which _invoke then returns.
		  OutputStream _out = (OutputStream)_request("makeRuleTreeItemKey",true);
	          _out.write_value(aClass, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));

	          _in = (InputStream)_invoke(_out);
		  return (RuleTreeItemKey) _in.read_value(class$com$nokia$oss$rulejb$rulirp$RuleTreeItemKey != null ? class$com$nokia$oss$rulejb$rulirp$RuleTreeItemKey : (class$com$nokia$oss$rulejb$rulirp$RuleTreeItemKey = class$("com.nokia.oss.rulejb.rulirp.RuleTreeItemKey")));
	        } catch(ApplicationException ex) {
  	          _in = (InputStream)ex.getInputStream();
	          // A user exception reply starts with its repository id. Only the ids of declared
	          // exceptions are turned back into typed exceptions, and any other id becomes an
	          // UnexpectedException.
	          String id = _in.read_string();
	          if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
		       throw (OssIllegalArgumentException) _in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
	          if (id.equals("IDL:javax/ejb/CreateEx:1.0"))
		       throw (CreateException) _in.read_value(class$javax$ejb$CreateException != null ? class$javax$ejb$CreateException : (class$javax$ejb$CreateException = class$("javax.ejb.CreateException")));
	          throw new UnexpectedException(id);
	        } catch(RemarshalException ex) {
		  // the ORB asks for the request to be sent again
		  continue;
	        }
	      } catch(SystemException ex) {
  		  // CORBA system exceptions reach the caller as RemoteException subclasses.
  		  throw Util.mapSystemException(ex);
	      } finally {
	          // This runs on every exit from the remote path, retries included, and _in stays null
	          // if no reply was read.
	          _releaseReply(_in);
	      }
          } else {
	      // The expected type passed here must match the cast on the servant below.
	      ServantObject so = _servant_preinvoke("makeRuleTreeItemKey",class$com$nokia$oss$rulejb$rulirp$JVTRuleSession != null ? class$com$nokia$oss$rulejb$rulirp$JVTRuleSession : (class$com$nokia$oss$rulejb$rulirp$JVTRuleSession = class$("com.nokia.oss.rulejb.rulirp.JVTRuleSession")));

	      // no local servant available: start over
	      if (so == null)
		continue;

	      try {
		  // The result is copied so the caller never shares state with the servant, giving the
		  // same by-value meaning as the remote path.
		  return (RuleTreeItemKey) Util.copyObject (((JVTRuleSession) so.servant).makeRuleTreeItemKey(aClass),_orb());
	      } catch (Throwable th) {
		  // The thrown object is copied as well. Declared exceptions are rethrown unchanged, and
		  // everything else is wrapped by Util.wrapException.
		  Throwable exCopy = (Throwable) Util.copyObject(th,_orb());
		  if (exCopy instanceof OssIllegalArgumentException) throw (OssIllegalArgumentException) exCopy;
		  if (exCopy instanceof CreateException) throw (CreateException) exCopy;
		  throw Util.wrapException(exCopy);
	      } finally {
		  // Every successful _servant_preinvoke is paired with this call, even when the servant
		  // throws.
		  _servant_postinvoke(so);
	      }
          }
        }
      } catch (Throwable undeclared$) {
          throw rethrow$(undeclared$);
      }
    }

    public RuleTreeItemValue makeRuleTreeItemValue(String xmiDoc) throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.CreateException
    {
      try {
        while (true) {
          if (!Util.isLocal(this)) {
	      InputStream _in = null;
	      try {
	        try {
		  OutputStream _out = (OutputStream)_request("makeRuleTreeItemValue",true);
	          _out.write_value(xmiDoc, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));

	          _in = (InputStream)_invoke(_out);
		  return (RuleTreeItemValue) _in.read_value(class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValue != null ? class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValue : (class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValue = class$("com.nokia.oss.rulejb.rulirp.RuleTreeItemValue")));
	        } catch(ApplicationException ex) {
  	          _in = (InputStream)ex.getInputStream();
	          String id = _in.read_string();
	          if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
		       throw (OssIllegalArgumentException) _in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
	          if (id.equals("IDL:javax/ejb/CreateEx:1.0"))
		       throw (CreateException) _in.read_value(class$javax$ejb$CreateException != null ? class$javax$ejb$CreateException : (class$javax$ejb$CreateException = class$("javax.ejb.CreateException")));
	          throw new UnexpectedException(id);
	        } catch(RemarshalException ex) {
		  // the ORB asks for the request to be sent again
		  continue;
	        }
	      } catch(SystemException ex) {
  		  throw Util.mapSystemException(ex);
	      } finally {
	          _releaseReply(_in);
	      }
          } else {
	      ServantObject so = _servant_preinvoke("makeRuleTreeItemValue",class$com$nokia$oss$rulejb$rulirp$JVTRuleSession != null ? class$com$nokia$oss$rulejb$rulirp$JVTRuleSession : (class$com$nokia$oss$rulejb$rulirp$JVTRuleSession = class$("com.nokia.oss.rulejb.rulirp.JVTRuleSession")));

	      // no local servant available: start over
	      if (so == null)
		continue;

	      try {
		  return (RuleTreeItemValue) Util.copyObject (((JVTRuleSession) so.servant).makeRuleTreeItemValue(xmiDoc),_orb());
	      } catch (Throwable th) {
		  Throwable exCopy = (Throwable) Util.copyObject(th,_orb());
		  if (exCopy instanceof OssIllegalArgumentException) throw (OssIllegalArgumentException) exCopy;
		  if (exCopy instanceof CreateException) throw (CreateException) exCopy;
		  throw Util.wrapException(exCopy);
	      } finally {
		  _servant_postinvoke(so);
	      }
          }
        }
      } catch (Throwable undeclared$) {
          throw rethrow$(undeclared$);
      }
    }

    public UpdateProcedureValue makeUpdateProcedureValue(String xmiDoc) throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException
    {
      try {
        while (true) {
          if (!Util.isLocal(this)) {
	      InputStream _in = null;
	      try {
	        try {
		  OutputStream _out = (OutputStream)_request("makeUpdateProcedureValue",true);
	          _out.write_value(xmiDoc, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));

	          _in = (InputStream)_invoke(_out);
		  return (UpdateProcedureValue) _in.read_value(class$javax$oss$UpdateProcedureValue != null ? class$javax$oss$UpdateProcedureValue : (class$javax$oss$UpdateProcedureValue = class$("javax.oss.UpdateProcedureValue")));
	        } catch(ApplicationException ex) {
  	          _in = (InputStream)ex.getInputStream();
	          String id = _in.read_string();
	          if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
		       throw (OssIllegalArgumentException) _in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
	          // This method declares no CreateException, so a CreateEx id falls through to
	          // UnexpectedException here.
	          throw new UnexpectedException(id);
	        } catch(RemarshalException ex) {
		  // the ORB asks for the request to be sent again
		  continue;
	        }
	      } catch(SystemException ex) {
  		  throw Util.mapSystemException(ex);
	      } finally {
	          _releaseReply(_in);
	      }
          } else {
	      // Unlike the two methods above, this one names JVTSessionRemoteBusiness as the expected
	      // servant type, which matches the cast below.
	      ServantObject so = _servant_preinvoke("makeUpdateProcedureValue",class$javax$oss$JVTSessionRemoteBusiness != null ? class$javax$oss$JVTSessionRemoteBusiness : (class$javax$oss$JVTSessionRemoteBusiness = class$("javax.oss.JVTSessionRemoteBusiness")));

	      // no local servant available: start over
	      if (so == null)
		continue;

	      try {
		  return (UpdateProcedureValue) Util.copyObject (((JVTSessionRemoteBusiness) so.servant).makeUpdateProcedureValue(xmiDoc),_orb());
	      } catch (Throwable th) {
		  Throwable exCopy = (Throwable) Util.copyObject(th,_orb());
		  // OssIllegalArgumentException is the only declared exception here, and anything else is
		  // wrapped.
		  if (exCopy instanceof OssIllegalArgumentException) throw (OssIllegalArgumentException) exCopy;
		  throw Util.wrapException(exCopy);
	      } finally {
		  _servant_postinvoke(so);
	      }
          }
        }
      } catch (Throwable undeclared$) {
          throw rethrow$(undeclared$);
      }
    }

}
