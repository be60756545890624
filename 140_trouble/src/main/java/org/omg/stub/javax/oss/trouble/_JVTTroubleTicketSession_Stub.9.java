package org.omg.stub.javax.oss.trouble;
import java.rmi.UnexpectedException;
import javax.oss.trouble.JVTTroubleTicketSession;
import javax.rmi.CORBA.Stub;

import org.omg.CORBA.portable.ServantObject;

/**
 * Client-side RMI-IIOP proxy for JVTTroubleTicketSession. Each method either sends a remote
 * request or, when the servant is in the same ORB, calls it directly with copied arguments so both
 * paths keep call-by-value semantics.
 */
public class _JVTTroubleTicketSession_Stub
    extends Stub
    implements javax.oss.trouble.JVTTroubleTicketSession
{
	/**
	 * These Class fields start as null and are filled on first use by the conditional lookups
	 * below, then reused on later calls.
	 */
	static Class class$javax$oss$trouble$JVTTroubleTicketSession;
	static Class array$Ljava$lang$String;
	static Class class$javax$oss$OssIllegalArgumentException;
	static Class class$javax$oss$cbe$trouble$TroubleTicketValue;
	static Class array$Ljavax$oss$cbe$trouble$TroubleTicketValue;
	static Class array$Ljavax$oss$cbe$trouble$TroubleTicketKey;
	static Class class$javax$ejb$ObjectNotFoundException;
	static Class class$javax$ejb$FinderException;

	public javax.oss.cbe.trouble.TroubleTicketValue[] getTroubleTicketsByKeys(javax.oss.cbe.trouble.TroubleTicketKey[] _arg0, java.lang.String[] _arg1) throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException{
		org.omg.CORBA_2_3.portable.OutputStream _out;

		// isLocal decides the path on every call, so one stub can switch between remote and
		// collocated calls over its lifetime.
		if(!javax.rmi.CORBA.Util.isLocal(this)){
			try{
				org.omg.CORBA_2_3.portable.InputStream _in = null;
				try{
					_out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getTroubleTicketsByKeys", true);
					// Array arguments are written with their exact array class so the receiver can
					// rebuild the element type.
					_out.write_value(cast_array(_arg0),array$Ljavax$oss$cbe$trouble$TroubleTicketKey!=null?array$Ljavax$oss$cbe$trouble$TroubleTicketKey:(array$Ljavax$oss$cbe$trouble$TroubleTicketKey = class$("[Ljavax.oss.cbe.trouble.TroubleTicketKey;")));
					_out.write_value(cast_array(_arg1),array$Ljava$lang$String!=null?array$Ljava$lang$String:(array$Ljava$lang$String = class$("[Ljava.lang.String;")));
					_in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
					javax.oss.cbe.trouble.TroubleTicketValue[] _result1 = (javax.oss.cbe.trouble.TroubleTicketValue[])_in.read_value(array$Ljavax$oss$cbe$trouble$TroubleTicketValue!=null?array$Ljavax$oss$cbe$trouble$TroubleTicketValue:(array$Ljavax$oss$cbe$trouble$TroubleTicketValue = class$("[Ljavax.oss.cbe.trouble.TroubleTicketValue;")));
					return _result1;
				}catch(org.omg.CORBA.portable.ApplicationException ex){
					// A declared exception arrives as a reply whose stream starts with its
					// repository ID string. The ID must be read before the value, because the
					// value follows it in the stream.
					_in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
					String _id = _in.read_string();
					// These IDs must match the ones the server writes for the declared exceptions.
					// Any other ID falls through to UnexpectedException.
					if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")){
						throw(javax.oss.OssIllegalArgumentException)_in.read_value(class$javax$oss$OssIllegalArgumentException!=null?class$javax$oss$OssIllegalArgumentException:(class$javax$oss$OssIllegalArgumentException = (class$("javax.oss.OssIllegalArgumentException"))));
					}else if(_id.equals("IDL:javax/ejb/FinderEx:1.0")){
						throw(javax.ejb.FinderException)_in.read_value(class$javax$ejb$FinderException!=null?class$javax$ejb$FinderException:(class$javax$ejb$FinderException = (class$("javax.ejb.FinderException"))));
					}else throw new UnexpectedException(_id);
				}catch(org.omg.CORBA.portable.RemarshalException _exception){
					// the ORB asks for the request to be sent again
					return getTroubleTicketsByKeys(_arg0,_arg1);
				}finally{
					// This runs on every exit, including the resend. _in is still null if _request
					// or _invoke failed before a reply existed.
					_releaseReply(_in);
				}
			}
			catch(org.omg.CORBA.SystemException ex)
			{
				// This turns CORBA system exceptions into RemoteException subclasses, matching the
				// throws clause.
				throw javax.rmi.CORBA.Util.mapSystemException(ex);
			}
		}else{
			// collocated servant: call it directly on copies of the arguments
			ServantObject _so = _servant_preinvoke("getTroubleTicketsByKeys", class$javax$oss$trouble$JVTTroubleTicketSession!=null?class$javax$oss$trouble$JVTTroubleTicketSession:(class$javax$oss$trouble$JVTTroubleTicketSession = (class$("javax.oss.trouble.JVTTroubleTicketSession"))));
			// A null ServantObject means the direct call is not available. The method starts over,
			// so isLocal is checked again and the call can take the remote path.
			if(_so==null) return getTroubleTicketsByKeys(_arg0,_arg1);
			try{
				// Arguments are copied together in one call so that objects shared between _arg0
				// and _arg1 stay shared in the copies. The servant can then change its copies
				// without affecting the caller's arrays.
				Object[] _args = javax.rmi.CORBA.Util.copyObjects(new Object[]{ _arg0, _arg1}, _orb());
				_arg0 = (javax.oss.cbe.trouble.TroubleTicketKey[])_args[0];
				_arg1 = (java.lang.String[])_args[1];

				// The result is copied too, so the caller never holds the servant's own objects.
				return (javax.oss.cbe.trouble.TroubleTicketValue[])javax.rmi.CORBA.Util.copyObject((
					(JVTTroubleTicketSession)_so.servant).getTroubleTicketsByKeys(_arg0,_arg1)
				, _orb());
			}catch(Throwable ex){
				Throwable _orig = ex;
				// The exception is copied before it is rethrown, for the same isolation reason as
				// the arguments and the result.
				ex = (Throwable)javax.rmi.CORBA.Util.copyObject(_orig, _orb());
				if(ex instanceof javax.oss.OssIllegalArgumentException) throw(javax.oss.OssIllegalArgumentException)ex;
				if(ex instanceof javax.ejb.FinderException) throw(javax.ejb.FinderException)ex;
				// Anything not declared, including runtime exceptions and errors, is passed
				// through wrapException instead of being thrown as is.
				throw javax.rmi.CORBA.Util.wrapException(ex);
			}finally{
				// This is paired with _servant_preinvoke and runs whether the servant returned or
				// threw.
				_servant_postinvoke(_so);
			}
		}
	}

	public javax.oss.cbe.trouble.TroubleTicketValueIterator getTroubleTicketsByTemplate(javax.oss.cbe.trouble.TroubleTicketValue _arg0, java.lang.String[] _arg1) throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.ObjectNotFoundException{
		org.omg.CORBA_2_3.portable.OutputStream _out;

		if(!javax.rmi.CORBA.Util.isLocal(this)){
			try{
				org.omg.CORBA_2_3.portable.InputStream _in = null;
				try{
					_out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getTroubleTicketsByTemplate", true);
					_out.write_value(_arg0,class$javax$oss$cbe$trouble$TroubleTicketValue!=null?class$javax$oss$cbe$trouble$TroubleTicketValue:(class$javax$oss$cbe$trouble$TroubleTicketValue = class$("javax.oss.cbe.trouble.TroubleTicketValue")));
					_out.write_value(cast_array(_arg1),array$Ljava$lang$String!=null?array$Ljava$lang$String:(array$Ljava$lang$String = class$("[Ljava.lang.String;")));
					_in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
					// The iterator is read as an abstract interface, so the reply may carry it
					// either as an object reference or as a value.
					javax.oss.cbe.trouble.TroubleTicketValueIterator _result2 = (javax.oss.cbe.trouble.TroubleTicketValueIterator)_in.read_abstract_interface();
					return _result2;
				}catch(org.omg.CORBA.portable.ApplicationException ex){
					_in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
					String _id = _in.read_string();
					if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")){
						throw(javax.oss.OssIllegalArgumentException)_in.read_value(class$javax$oss$OssIllegalArgumentException!=null?class$javax$oss$OssIllegalArgumentException:(class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
					}else if(_id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0")){
						throw(javax.ejb.ObjectNotFoundException)_in.read_value(class$javax$ejb$ObjectNotFoundException!=null?class$javax$ejb$ObjectNotFoundException:(class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException")));
					}else throw new UnexpectedException(_id);
				}catch(org.omg.CORBA.portable.RemarshalException _exception){
					// the ORB asks for the request to be sent again
					return getTroubleTicketsByTemplate(_arg0,_arg1);
				}finally{
					_releaseReply(_in);
				}
			}
			catch(org.omg.CORBA.SystemException ex)
			{
				throw javax.rmi.CORBA.Util.mapSystemException(ex);
			}
		}else{
			// collocated servant: call it directly on copies of the arguments
			ServantObject _so = _servant_preinvoke("getTroubleTicketsByTemplate", class$javax$oss$trouble$JVTTroubleTicketSession!=null?class$javax$oss$trouble$JVTTroubleTicketSession:(class$javax$oss$trouble$JVTTroubleTicketSession = (class$("javax.oss.trouble.JVTTroubleTicketSession"))));
			// This starts over for the same reason as in getTroubleTicketsByKeys.
			if(_so==null) return getTroubleTicketsByTemplate(_arg0, _arg1);
			try{
				Object[] _args = javax.rmi.CORBA.Util.copyObjects(new Object[]{_arg0, _arg1}, _orb());
				_arg0 = (javax.oss.cbe.trouble.TroubleTicketValue)_args[0];
				_arg1 = (java.lang.String[])_args[1];
				return (javax.oss.cbe.trouble.TroubleTicketValueIterator)javax.rmi.CORBA.Util.copyObject((
					(JVTTroubleTicketSession)_so.servant).getTroubleTicketsByTemplate(_arg0,_arg1)
				, _orb());
			}catch(Throwable ex){
				Throwable _orig = ex;
				ex = (Throwable)javax.rmi.CORBA.Util.copyObject(_orig, _orb());
				if(ex instanceof javax.oss.OssIllegalArgumentException) throw(javax.oss.OssIllegalArgumentException)ex;
				if(ex instanceof javax.ejb.ObjectNotFoundException) throw(javax.ejb.ObjectNotFoundException)ex;
				throw javax.rmi.CORBA.Util.wrapException(ex);
			}finally{
				_servant_postinvoke(_so);
			}
		}
	}

	public javax.oss.cbe.trouble.TroubleTicketValueIterator getTroubleTicketsByTemplates(javax.oss.cbe.trouble.TroubleTicketValue[] _arg0, java.lang.String[] _arg1) throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException{
		org.omg.CORBA_2_3.portable.OutputStream _out;

		if(!javax.rmi.CORBA.Util.isLocal(this)){
			try{
				org.omg.CORBA_2_3.portable.InputStream _in = null;
				try{
					_out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getTroubleTicketsByTemplates", true);
					_out.write_value(cast_array(_arg0),array$Ljavax$oss$cbe$trouble$TroubleTicketValue!=null?array$Ljavax$oss$cbe$trouble$TroubleTicketValue:(array$Ljavax$oss$cbe$trouble$TroubleTicketValue = class$("[Ljavax.oss.cbe.trouble.TroubleTicketValue;")));
					_out.write_value(cast_array(_arg1),array$Ljava$lang$String!=null?array$Ljava$lang$String:(array$Ljava$lang$String = class$("[Ljava.lang.String;")));
					_in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
					// This is read as an abstract interface, like the result of
					// getTroubleTicketsByTemplate.
					javax.oss.cbe.trouble.TroubleTicketValueIterator _result3 = (javax.oss.cbe.trouble.TroubleTicketValueIterator)_in.read_abstract_interface();
					return _result3;
				}catch(org.omg.CORBA.portable.ApplicationException ex){
					_in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
					String _id = _in.read_string();
					if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")){
						throw(javax.oss.OssIllegalArgumentException)_in.read_value(class$javax$oss$OssIllegalArgumentException!=null?class$javax$oss$OssIllegalArgumentException:(class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
					}else if(_id.equals("IDL:javax/ejb/FinderEx:1.0")){
						throw(javax.ejb.FinderException)_in.read_value(class$javax$ejb$FinderException!=null?class$javax$ejb$FinderException:(class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
					}else throw new UnexpectedException(_id);
				}catch(org.omg.CORBA.portable.RemarshalException _exception){
					// the ORB asks for the request to be sent again
					return getTroubleTicketsByTemplates(_arg0,_arg1);
				}finally{
					_releaseReply(_in);
				}
			}
			catch(org.omg.CORBA.SystemException ex)
			{
				throw javax.rmi.CORBA.Util.mapSystemException(ex);
			}
		}else{
			// collocated servant: call it directly on copies of the arguments
			ServantObject _so = _servant_preinvoke("getTroubleTicketsByTemplates", class$javax$oss$trouble$JVTTroubleTicketSession!=null?class$javax$oss$trouble$JVTTroubleTicketSession:(class$javax$oss$trouble$JVTTroubleTicketSession = (class$("javax.oss.trouble.JVTTroubleTicketSession"))));
			// This starts over for the same reason as in getTroubleTicketsByKeys.
			if(_so==null) return getTroubleTicketsByTemplates(_arg0, _arg1);
			try{
				Object[] _args = javax.rmi.CORBA.Util.copyObjects(new Object[]{_arg0, _arg1}, _orb());
				_arg0 = (javax.oss.cbe.trouble.TroubleTicketValue[])_args[0];
				_arg1 = (String[])_args[1];
				return(javax.oss.cbe.trouble.TroubleTicketValueIterator)javax.rmi.CORBA.Util.copyObject((
					(JVTTroubleTicketSession)_so.servant).getTroubleTicketsByTemplates(_arg0, _arg1)
				, _orb());
			}catch(Throwable ex){
				Throwable _orig = ex;
				ex = (Throwable)javax.rmi.CORBA.Util.copyObject(_orig, _orb());
				if(ex instanceof javax.oss.OssIllegalArgumentException) throw(javax.oss.OssIllegalArgumentException)ex;
				if(ex instanceof javax.ejb.FinderException) throw(javax.ejb.FinderException)ex;
				throw javax.rmi.CORBA.Util.wrapException(ex);
			}finally{
				_servant_postinvoke(_so);
			}
		}
	}

}
