package com.nokia.oss.rulejb.rulirp;

import com.nokia.oss.rulejb.rulrgt.NotImplementedException;
import com.nokia.oss.rulejb.rulrgt.ToBeImplementedException;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.ejb.ObjectNotFoundException;
import javax.oss.JVTSessionRemoteBusiness;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssIllegalStateException;
import javax.oss.OssResyncRequiredException;
import javax.oss.OssSetException;
import javax.oss.UpdateProcedureResponse;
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
import org.xml.sax.SAXException;

// RMI-IIOP stub for JVTRuleSession. Each method either sends the request to the server or
// calls the local servant directly, and maps the returned exceptions back to their types.
public class _JVTRuleSession_Stub
  extends Stub
  implements JVTRuleSession
{

  static Class class$javax$oss$JVTSessionRemoteBusiness;
  static Class class$javax$oss$OssIllegalArgumentException;
  static Class class$javax$oss$UpdateProcedureValue;
  static Class class$javax$oss$UpdateProcedureResponse;
  static Class class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValue;
  
  static Class class$com$nokia$oss$rulejb$rulirp$JVTRuleSession;
  static Class class$javax$ejb$ObjectNotFoundException;
  static Class class$javax$oss$OssSetException;
  static Class class$javax$oss$OssIllegalStateException;
  static Class class$javax$oss$OssResyncRequiredException;
  static Class class$org$xml$sax$SAXException;

  static Class class$com$nokia$oss$rulejb$rulrgt$ToBeImplementedException;
  static Class class$com$nokia$oss$rulejb$rulrgt$NotImplementedException;

  static Class class$com$nokia$oss$rulejb$rulirp$RuleKey;
  
  /**
   * Sends the value by copy and rethrows only the eight declared application exceptions as
   * themselves. Any other failure reaches the caller as a RemoteException or an unchecked
   * exception.
   */
  public void setScheduleChangeModeByValue(RuleTreeItemValue ruleTreeItemValue ) throws OssIllegalArgumentException, OssSetException, OssIllegalStateException, ObjectNotFoundException, RemoteException, OssResyncRequiredException, SAXException, ToBeImplementedException, NotImplementedException
  {
    // Class objects shared by all methods. Each one stays null until first use, then the cached
    // value is reused.
    while(true) {
      // When the target lives in this ORB, the servant is called directly instead of going through
      // a request.
      if( Util.isLocal(this) ) {
        ServantObject servantObject = _servant_preinvoke("setScheduleChangeModeByValue", class$com$nokia$oss$rulejb$rulirp$JVTRuleSession==null ? class$com$nokia$oss$rulejb$rulirp$JVTRuleSession=class$("com.nokia.oss.rulejb.rulirp.JVTRuleSession") : class$com$nokia$oss$rulejb$rulirp$JVTRuleSession);
        if (servantObject != null) {
          try {
            // The argument is copied so the servant never shares the caller's object, keeping the
            // by-value meaning of a remote call.
            RuleTreeItemValue ruleTreeItemValue_copy 	= (RuleTreeItemValue)
              Util.copyObject( ruleTreeItemValue, _orb() );
                ((JVTRuleSession)servantObject.servant).setScheduleChangeModeByValue( ruleTreeItemValue_copy );
          } catch(Throwable throwable) {
            // The throwable is copied before the type checks, so the caller gets its own copy, as
            // it would from the wire.
            Throwable throwable1 	= 
              (Throwable) Util.copyObject(throwable, _orb());
              	
              if (throwable1 instanceof OssIllegalArgumentException)
              throw (OssIllegalArgumentException)  throwable1;
              if (throwable1 instanceof OssSetException)
              throw (OssSetException)  throwable1;
              if (throwable1 instanceof OssIllegalStateException)
              throw (OssIllegalStateException) throwable1;
              if (throwable1 instanceof ObjectNotFoundException)
              throw (ObjectNotFoundException)  throwable1;
		  if (throwable1 instanceof OssResyncRequiredException)
              throw (OssResyncRequiredException)  throwable1;
		  if (throwable1 instanceof SAXException)
              throw (SAXException)  throwable1;
              if (throwable1 instanceof ToBeImplementedException)
              throw (ToBeImplementedException)  throwable1;
              if (throwable1 instanceof NotImplementedException)
              throw (NotImplementedException)  throwable1;
              
              // Anything not declared above is wrapped by Util.wrapException, so only the declared
              // checked types escape as themselves.
              throw Util.wrapException(throwable1);
          } finally {
            // Runs on success and on every throw, so the servant obtained by _servant_preinvoke is
            // always released.
            _servant_postinvoke(servantObject);
          }
          return;
        }
        // no local servant available: try again
        continue;
      }
      // Stays null unless an exception reply is read, so _releaseReply below may receive null.
      InputStream inputStream = null;
      try {
        try
        {
          // The true flag asks for a reply, so _invoke waits for the result or an exception.
          OutputStream outputStream = (OutputStream)_request("setScheduleChangeModeByValue", true);
          outputStream.write_value(ruleTreeItemValue, class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValue==null ? class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValue=class$("com.nokia.oss.rulejb.rulirp.RuleTreeItemValue") : class$com$nokia$oss$rulejb$rulirp$RuleTreeItemValue);
          _invoke(outputStream);
          return;
        }
        catch(ApplicationException applicationException)
        {
          // An exception reply carries the repository ID string first and the exception value
          // after it, so the ID must be read before read_value.
          inputStream = (InputStream)applicationException.getInputStream();
          String throwable = inputStream.read_string();
          // IDs follow the Java-to-IDL mapping, which shortens a trailing "Exception" to "Ex",
          // e.g. OssSetException becomes "IDL:javax/oss/OssSetEx:1.0".
          if (throwable.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
            throw (OssIllegalArgumentException)  inputStream.read_value(class$javax$oss$OssIllegalArgumentException==null ? class$javax$oss$OssIllegalArgumentException=class$("javax.oss.OssIllegalArgumentException") : class$javax$oss$OssIllegalArgumentException);
          if (throwable.equals("IDL:javax/oss/OssSetEx:1.0"))
            throw (OssSetException)  inputStream.read_value(class$javax$oss$OssSetException==null ? class$javax$oss$OssSetException=class$("javax.oss.OssSetException") : class$javax$oss$OssSetException);
          if (throwable.equals("IDL:javax/oss/OssIllegalStateEx:1.0"))
            throw (OssIllegalStateException) inputStream.read_value(class$javax$oss$OssIllegalStateException==null ? class$javax$oss$OssIllegalStateException=class$("javax.oss.OssIllegalStateException") : class$javax$oss$OssIllegalStateException);
          if (throwable.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0"))
            throw (ObjectNotFoundException)  inputStream.read_value(class$javax$ejb$ObjectNotFoundException==null ? class$javax$ejb$ObjectNotFoundException=class$("javax.ejb.ObjectNotFoundException") : class$javax$ejb$ObjectNotFoundException);
          if (throwable.equals("IDL:javax/oss/OssResyncRequiredEx:1.0"))
            throw (OssResyncRequiredException)  inputStream.read_value(class$javax$oss$OssResyncRequiredException==null ? class$javax$oss$OssResyncRequiredException=class$("javax.oss.OssResyncRequiredException") : class$javax$oss$OssResyncRequiredException);
          if (throwable.equals("IDL:org/xml/sax/SAXEx:1.0"))
            throw (SAXException)  inputStream.read_value(class$org$xml$sax$SAXException==null ? class$org$xml$sax$SAXException=class$("org.xml.sax.SAXException") : class$org$xml$sax$SAXException);
          if (throwable.equals("IDL:com/nokia/oss/rulejb/rulrgt/ToBeImplementedEx:1.0"))
            throw (ToBeImplementedException)  inputStream.read_value(class$com$nokia$oss$rulejb$rulrgt$ToBeImplementedException==null ? class$com$nokia$oss$rulejb$rulrgt$ToBeImplementedException=class$("com.nokia.oss.rulejb.rulrgt.ToBeImplementedException") : class$com$nokia$oss$rulejb$rulrgt$ToBeImplementedException);
          if (throwable.equals("IDL:com/nokia/oss/rulejb/rulrgt/NotImplementedEx:1.0"))
            throw (NotImplementedException)  inputStream.read_value(class$com$nokia$oss$rulejb$rulrgt$NotImplementedException==null ? class$com$nokia$oss$rulejb$rulrgt$NotImplementedException=class$("com.nokia.oss.rulejb.rulrgt.NotImplementedException") : class$com$nokia$oss$rulejb$rulrgt$NotImplementedException);
          // An ID not listed above becomes an UnexpectedException whose message is that ID.
          throw new UnexpectedException(throwable);
        }
        catch(RemarshalException remarshalException) {
          // The ORB asked for the request to be sent again, so the loop starts over from the local
          // check.
          continue;
        }
      }
      catch(SystemException systemExc) {
        // CORBA system exceptions are turned into the matching RemoteException subclass for RMI
        // callers.
        throw Util.mapSystemException(systemExc);
      }
      finally {
        // Releases the reply stream on every exit path, including returns and throws.
        _releaseReply(inputStream);
      }
    }
  }
  
  /**
   * Unlocks the rule named by the key. Only OssIllegalStateException is rethrown as itself; other
   * failures are wrapped or mapped to RemoteException.
   */
  public void unlockRuleByKey(RuleKey ruleKey) throws RemoteException, OssIllegalStateException
  {
    while(true) {
      if( Util.isLocal(this) ) {
        ServantObject servantObject = _servant_preinvoke("unlockRuleByKey", class$com$nokia$oss$rulejb$rulirp$JVTRuleSession==null ? class$com$nokia$oss$rulejb$rulirp$JVTRuleSession=class$("com.nokia.oss.rulejb.rulirp.JVTRuleSession") : class$com$nokia$oss$rulejb$rulirp$JVTRuleSession);
        if (servantObject != null) {
          try {
            // The key is copied so the servant cannot change the caller's instance.
            RuleKey ruleKey_copy 	= (RuleKey)
              Util.copyObject( ruleKey, _orb() );
              	((JVTRuleSession)servantObject.servant).unlockRuleByKey( ruleKey_copy );
          } catch(Throwable throwable) {
            Throwable throwable1 	= 
              (Throwable) Util.copyObject(throwable, _orb());
              	
              if (throwable1 instanceof OssIllegalStateException)
              throw (OssIllegalStateException)  throwable1;
              
              throw Util.wrapException(throwable1);
          } finally {
            _servant_postinvoke(servantObject);
          }
          return;
        }
        // no local servant available: try again
        continue;
      }
      InputStream inputStream = null;
      try {
        try
        {
          OutputStream outputStream = (OutputStream)_request("unlockRuleByKey", true);
          outputStream.write_value(ruleKey, class$com$nokia$oss$rulejb$rulirp$RuleKey==null ? class$com$nokia$oss$rulejb$rulirp$RuleKey=class$("com.nokia.oss.rulejb.rulirp.RuleKey") : class$com$nokia$oss$rulejb$rulirp$RuleKey);
          _invoke(outputStream);
          return;
        }
        catch(ApplicationException applicationException)
        {
          inputStream = (InputStream)applicationException.getInputStream();
          String throwable = inputStream.read_string();
          if (throwable.equals("IDL:javax/oss/OssIllegalStateEx:1.0"))
            throw (OssIllegalStateException) inputStream.read_value(class$javax$oss$OssIllegalStateException==null ? class$javax$oss$OssIllegalStateException=class$("javax.oss.OssIllegalStateException") : class$javax$oss$OssIllegalStateException);
          throw new UnexpectedException(throwable);
        }
        catch(RemarshalException remarshalException) {
          continue;
        }
      }
      catch(SystemException systemExc) {
        throw Util.mapSystemException(systemExc);
      }
      finally {
        _releaseReply(inputStream);
      }
    }
  }

  /**
   * Sends the update value and returns the server's response. Only OssIllegalArgumentException is
   * rethrown as itself.
   */
  public UpdateProcedureResponse update(UpdateProcedureValue updateProcedureValue) throws OssIllegalArgumentException, RemoteException
  {
    while(true) {
      if( Util.isLocal(this) ) {
        // Here the expected servant type is JVTSessionRemoteBusiness, the same type the servant is
        // cast to below.
        ServantObject servantObject = _servant_preinvoke("update", class$javax$oss$JVTSessionRemoteBusiness==null ? class$javax$oss$JVTSessionRemoteBusiness=class$("javax.oss.JVTSessionRemoteBusiness") : class$javax$oss$JVTSessionRemoteBusiness);
        if (servantObject != null) {
          UpdateProcedureResponse response;
          try {
            UpdateProcedureValue updateProcedureValue_copy 	= (UpdateProcedureValue)
              Util.copyObject( updateProcedureValue, _orb() );
              	// The result is copied as well, so the caller never holds an object the servant
              	// still refers to.
              	response = (UpdateProcedureResponse) Util.copyObject(
              	  ((JVTSessionRemoteBusiness)servantObject.servant).update( updateProcedureValue_copy ), _orb() );
          } catch(Throwable throwable) {
            Throwable throwable1 	= 
              (Throwable) Util.copyObject(throwable, _orb());
              	
              if (throwable1 instanceof OssIllegalArgumentException)
              throw (OssIllegalArgumentException)  throwable1;
              
              throw Util.wrapException(throwable1);
          } finally {
            _servant_postinvoke(servantObject);
          }
          return response;
        }
        // no local servant available: try again
        continue;
      }
      InputStream inputStream = null;
      try {
        try
        {
          OutputStream outputStream = (OutputStream)_request("update", true);
          outputStream.write_value(updateProcedureValue, class$javax$oss$UpdateProcedureValue==null ? class$javax$oss$UpdateProcedureValue=class$("javax.oss.UpdateProcedureValue") : class$javax$oss$UpdateProcedureValue);
          // The reply stream is kept in inputStream so the finally block releases it after the
          // result is read.
          inputStream = (InputStream)_invoke(outputStream);
          return (UpdateProcedureResponse) inputStream.read_value(class$javax$oss$UpdateProcedureResponse==null ? class$javax$oss$UpdateProcedureResponse=class$("javax.oss.UpdateProcedureResponse") : class$javax$oss$UpdateProcedureResponse);
        }
        catch(ApplicationException applicationException)
        {
          inputStream = (InputStream)applicationException.getInputStream();
          String throwable = inputStream.read_string();
          if (throwable.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
            throw (OssIllegalArgumentException)  inputStream.read_value(class$javax$oss$OssIllegalArgumentException==null ? class$javax$oss$OssIllegalArgumentException=class$("javax.oss.OssIllegalArgumentException") : class$javax$oss$OssIllegalArgumentException);
          throw new UnexpectedException(throwable);
        }
        catch(RemarshalException remarshalException) {
          continue;
        }
      }
      catch(SystemException systemExc) {
        throw Util.mapSystemException(systemExc);
      }
      finally {
        _releaseReply(inputStream);
      }
    }
  }

  // Rethrows any throwable without the compiler checking it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
