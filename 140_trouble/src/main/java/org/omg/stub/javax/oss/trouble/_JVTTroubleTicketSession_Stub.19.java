package org.omg.stub.javax.oss.trouble;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssUnsupportedOperationException;
import javax.oss.cbe.trouble.TroubleTicketItemKeyResult;
import javax.oss.cbe.trouble.TroubleTicketItemValue;
import javax.oss.cbe.trouble.TroubleTicketKey;
import javax.oss.cbe.trouble.TroubleTicketKeyResult;
import javax.oss.cbe.trouble.TroubleTicketKeyResultIterator;
import javax.oss.cbe.trouble.TroubleTicketValue;
import javax.oss.trouble.JVTTroubleTicketSession;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * RMI-IIOP client stub for JVTTroubleTicketSession. Each method sends a remote request, or calls
 * the servant directly when the target is in the same ORB, copying arguments, results and
 * exceptions in that case.
 */
public class _JVTTroubleTicketSession_Stub extends Stub
	implements JVTTroubleTicketSession
{

	/**
	 * Class objects used for marshalling; each is looked up by name on first use and reused
	 * afterwards.
	 */
	static Class class$javax$oss$trouble$JVTTroubleTicketSession;
	static Class class$javax$oss$OssIllegalArgumentException;
	static Class class$javax$oss$cbe$trouble$TroubleTicketValue;
	static Class array$Ljavax$oss$cbe$trouble$TroubleTicketKey;
	static Class class$javax$oss$OssUnsupportedOperationException;
	static Class array$Ljavax$oss$cbe$trouble$TroubleTicketKeyResult;
	static Class array$Ljavax$oss$cbe$trouble$TroubleTicketItemValue;
	static Class array$Ljavax$oss$cbe$trouble$TroubleTicketItemKeyResult;

	public TroubleTicketItemKeyResult[] trySetTroubleTicketItemsByValues(TroubleTicketItemValue troubleTicketItemValue[], boolean flag)
		throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException
	{
		if(!Util.isLocal(this)){
			try{
				org.omg.CORBA_2_3.portable.InputStream in = null;
				try{
					// True means a reply is expected, which is needed because the operation
					// returns a result.
					org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("trySetTroubleTicketItemsByValues", true);
					out.write_value(cast_array(troubleTicketItemValue), array$Ljavax$oss$cbe$trouble$TroubleTicketItemValue != null ? array$Ljavax$oss$cbe$trouble$TroubleTicketItemValue : (array$Ljavax$oss$cbe$trouble$TroubleTicketItemValue = class$("[Ljavax.oss.cbe.trouble.TroubleTicketItemValue;")));
					// Arguments are written in the order of the Java parameters; the server reads
					// them in the same order, so this order must not change.
					out.write_boolean(flag);
					in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
					TroubleTicketItemKeyResult troubleTicketItemKeyResult[] = (TroubleTicketItemKeyResult[])in.read_value(array$Ljavax$oss$cbe$trouble$TroubleTicketItemKeyResult != null ? array$Ljavax$oss$cbe$trouble$TroubleTicketItemKeyResult : (array$Ljavax$oss$cbe$trouble$TroubleTicketItemKeyResult = class$("[Ljavax.oss.cbe.trouble.TroubleTicketItemKeyResult;")));
					return troubleTicketItemKeyResult;
				}
				catch(ApplicationException applicationException){
					in = (org.omg.CORBA_2_3.portable.InputStream)applicationException.getInputStream();
					// The repository id comes first in the reply and decides which exception type
					// is read next; any id not matched below becomes an UnexpectedException
					// carrying that id.
					String id = in.read_string();
					if(id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
						throw (OssUnsupportedOperationException)in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
					if(id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
						throw (OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
					throw new UnexpectedException(id);
				}
				catch(RemarshalException remarshalException){
					// the ORB asks for the request to be sent again
					TroubleTicketItemKeyResult troubleTicketItemKeyResult[] = trySetTroubleTicketItemsByValues(troubleTicketItemValue, flag);
					return troubleTicketItemKeyResult;
				}
				finally{
					// This runs on success, on application exceptions and on remarshal; in is
					// still null if no reply stream was obtained.
					_releaseReply(in);
				}
			}
			catch(SystemException systemException){
				// CORBA system exceptions are turned into RemoteException subclasses, so callers
				// only see the exceptions this interface declares.
				throw Util.mapSystemException(systemException);
			}
		}
		ServantObject servantObject = _servant_preinvoke("trySetTroubleTicketItemsByValues", class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));
		// A null servant means the call cannot be served locally now; the recursive call checks
		// Util.isLocal again and normally takes the remote path.
		if(servantObject == null)
			return trySetTroubleTicketItemsByValues(troubleTicketItemValue, flag);
		try{
			// A local servant must see the same by-value semantics as a remote one, so the array
			// is copied through the ORB first; changes the servant makes to its argument never
			// reach the caller's array.
			TroubleTicketItemValue valuesCopy[] = (TroubleTicketItemValue[])Util.copyObject(troubleTicketItemValue, _orb());
			TroubleTicketItemKeyResult troubleTicketItemKeyResult1[] = ((JVTTroubleTicketSession)servantObject.servant).trySetTroubleTicketItemsByValues(valuesCopy, flag);
			// The result is copied as well, so the caller and the servant never hold the same
			// returned objects.
			return (TroubleTicketItemKeyResult[])Util.copyObject(troubleTicketItemKeyResult1, _orb());
		}
		catch(Throwable throwable){
			// The throwable is copied before its type is checked, so the caller gets a copy and
			// not the servant's own instance. Anything other than the declared OSS exceptions goes
			// through Util.wrapException.
			Throwable copiedThrowable = (Throwable)Util.copyObject(throwable, _orb());
			if(copiedThrowable instanceof OssUnsupportedOperationException)
				throw (OssUnsupportedOperationException)copiedThrowable;
			if(copiedThrowable instanceof OssIllegalArgumentException)
				throw (OssIllegalArgumentException)copiedThrowable;
			else
				throw Util.wrapException(copiedThrowable);
		}
		finally{
			// This must run for every successful _servant_preinvoke, including when the servant
			// throws, or the local dispatch is never released.
			_servant_postinvoke(servantObject);
		}
	}

	public TroubleTicketKeyResult[] trySetTroubleTicketsByKeys(TroubleTicketKey troubleTicketKey[], TroubleTicketValue troubleTicketValue)
		throws OssIllegalArgumentException, RemoteException
	{
		if(!Util.isLocal(this)){
			try{
				org.omg.CORBA_2_3.portable.InputStream in = null;
				try{
					org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("trySetTroubleTicketsByKeys", true);
					out.write_value(cast_array(troubleTicketKey), array$Ljavax$oss$cbe$trouble$TroubleTicketKey != null ? array$Ljavax$oss$cbe$trouble$TroubleTicketKey : (array$Ljavax$oss$cbe$trouble$TroubleTicketKey = class$("[Ljavax.oss.cbe.trouble.TroubleTicketKey;")));
					out.write_value(troubleTicketValue, class$javax$oss$cbe$trouble$TroubleTicketValue != null ? class$javax$oss$cbe$trouble$TroubleTicketValue : (class$javax$oss$cbe$trouble$TroubleTicketValue = class$("javax.oss.cbe.trouble.TroubleTicketValue")));
					in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
					TroubleTicketKeyResult troubleTicketKeyResult[] = (TroubleTicketKeyResult[])in.read_value(array$Ljavax$oss$cbe$trouble$TroubleTicketKeyResult != null ? array$Ljavax$oss$cbe$trouble$TroubleTicketKeyResult : (array$Ljavax$oss$cbe$trouble$TroubleTicketKeyResult = class$("[Ljavax.oss.cbe.trouble.TroubleTicketKeyResult;")));
					return troubleTicketKeyResult;
				}
				catch(ApplicationException applicationException){
					in = (org.omg.CORBA_2_3.portable.InputStream)applicationException.getInputStream();
					String id = in.read_string();
					if(id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
						throw (OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
					throw new UnexpectedException(id);
				}
				catch(RemarshalException remarshalException){
					// the ORB asks for the request to be sent again
					TroubleTicketKeyResult troubleTicketKeyResult[] = trySetTroubleTicketsByKeys(troubleTicketKey, troubleTicketValue);
					return troubleTicketKeyResult;
				}
				finally{
					_releaseReply(in);
				}
			}
			catch(SystemException systemException){
				throw Util.mapSystemException(systemException);
			}
		}
		ServantObject servantObject = _servant_preinvoke("trySetTroubleTicketsByKeys", class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));
		if(servantObject == null)
			return trySetTroubleTicketsByKeys(troubleTicketKey, troubleTicketValue);
		try{
			// Both arguments are copied in one call so that any object they share is still shared
			// in the copies, as it would be after remote marshalling.
			Object copies[] = Util.copyObjects(new Object[] {
				troubleTicketKey, troubleTicketValue
			}, _orb());
			TroubleTicketKey keysCopy[] = (TroubleTicketKey[])copies[0];
			TroubleTicketValue valueCopy = (TroubleTicketValue)copies[1];
			TroubleTicketKeyResult troubleTicketKeyResult1[] = ((JVTTroubleTicketSession)servantObject.servant).trySetTroubleTicketsByKeys(keysCopy, valueCopy);
			// Returned key results are copied so the servant's array stays private to it.
			return (TroubleTicketKeyResult[])Util.copyObject(troubleTicketKeyResult1, _orb());
		}
		catch(Throwable throwable){
			Throwable copiedThrowable = (Throwable)Util.copyObject(throwable, _orb());
			if(copiedThrowable instanceof OssIllegalArgumentException)
				throw (OssIllegalArgumentException)copiedThrowable;
			else
				throw Util.wrapException(copiedThrowable);
		}
		finally{
			_servant_postinvoke(servantObject);
		}
	}

	public TroubleTicketKeyResultIterator trySetTroubleTicketsByTemplate(TroubleTicketValue troubleTicketValue, TroubleTicketValue troubleTicketValue1, boolean flag)
		throws OssIllegalArgumentException, RemoteException
	{
		if(!Util.isLocal(this)){
			try{
				org.omg.CORBA_2_3.portable.InputStream in = null;
				try{
					org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("trySetTroubleTicketsByTemplate", true);
					out.write_value(troubleTicketValue, class$javax$oss$cbe$trouble$TroubleTicketValue != null ? class$javax$oss$cbe$trouble$TroubleTicketValue : (class$javax$oss$cbe$trouble$TroubleTicketValue = class$("javax.oss.cbe.trouble.TroubleTicketValue")));
					out.write_value(troubleTicketValue1, class$javax$oss$cbe$trouble$TroubleTicketValue != null ? class$javax$oss$cbe$trouble$TroubleTicketValue : (class$javax$oss$cbe$trouble$TroubleTicketValue = class$("javax.oss.cbe.trouble.TroubleTicketValue")));
					// The two values are written in parameter order before the flag, matching the
					// order the server reads them.
					out.write_boolean(flag);
					in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
					// The iterator is read as an abstract interface, so it may arrive either as an
					// object reference or as a value.
					TroubleTicketKeyResultIterator troubleTicketKeyResultIterator = (TroubleTicketKeyResultIterator)in.read_abstract_interface();
					return troubleTicketKeyResultIterator;
				}
				catch(ApplicationException applicationException){
					in = (org.omg.CORBA_2_3.portable.InputStream)applicationException.getInputStream();
					String id = in.read_string();
					if(id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
						throw (OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
					throw new UnexpectedException(id);
				}
				catch(RemarshalException remarshalException){
					// the ORB asks for the request to be sent again
					TroubleTicketKeyResultIterator troubleTicketKeyResultIterator = trySetTroubleTicketsByTemplate(troubleTicketValue, troubleTicketValue1, flag);
					return troubleTicketKeyResultIterator;
				}
				finally{
					_releaseReply(in);
				}
			}
			catch(SystemException systemException){
				throw Util.mapSystemException(systemException);
			}
		}
		ServantObject servantObject = _servant_preinvoke("trySetTroubleTicketsByTemplate", class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));
		if(servantObject == null)
			return trySetTroubleTicketsByTemplate(troubleTicketValue, troubleTicketValue1, flag);
		try{
			Object copies[] = Util.copyObjects(new Object[] {
				troubleTicketValue, troubleTicketValue1
			}, _orb());
			TroubleTicketValue valueCopy = (TroubleTicketValue)copies[0];
			TroubleTicketValue valueCopy1 = (TroubleTicketValue)copies[1];
			TroubleTicketKeyResultIterator troubleTicketKeyResultIterator1 = ((JVTTroubleTicketSession)servantObject.servant).trySetTroubleTicketsByTemplate(valueCopy, valueCopy1, flag);
			// The iterator is copied like any other result before it is handed back.
			return (TroubleTicketKeyResultIterator)Util.copyObject(troubleTicketKeyResultIterator1, _orb());
		}
		catch(Throwable throwable){
			Throwable copiedThrowable = (Throwable)Util.copyObject(throwable, _orb());
			if(copiedThrowable instanceof OssIllegalArgumentException)
				throw (OssIllegalArgumentException)copiedThrowable;
			else
				throw Util.wrapException(copiedThrowable);
		}
		finally{
			_servant_postinvoke(servantObject);
		}
	}

}
