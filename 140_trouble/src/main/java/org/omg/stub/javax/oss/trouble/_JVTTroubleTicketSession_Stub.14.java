package org.omg.stub.javax.oss.trouble;
import javax.oss.trouble.JVTTroubleTicketSession;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Client stub for JVTTroubleTicketSession. Each method either calls a servant in the same process
 * with copied arguments, or marshals the arguments into a request and turns the reply's exception
 * id back into the declared exception.
 */
public class _JVTTroubleTicketSession_Stub extends Stub implements JVTTroubleTicketSession {
	/**
	 * Each Class field is looked up on first use and then reused by every later call. The null
	 * test at each use site is what fills it.
	 */
	static Class class$javax$oss$trouble$JVTTroubleTicketSession;
	static Class class$javax$oss$OssIllegalArgumentException;
	static Class class$javax$oss$cbe$trouble$TroubleTicketValue;
	static Class class$javax$ejb$DuplicateKeyException;
	static Class array$Ljavax$oss$cbe$trouble$TroubleTicketValue;
	static Class array$Ljavax$oss$cbe$trouble$TroubleTicketKey;
	static Class class$javax$oss$OssUnsupportedOperationException;
	static Class class$javax$ejb$ObjectNotFoundException;
	static Class class$javax$ejb$FinderException;
	static Class class$javax$oss$OssSetException;
	static Class class$javax$oss$OssResyncRequiredException;

	public void setTroubleTicketsByKeys(javax.oss.cbe.trouble.TroubleTicketKey[] _arg0, javax.oss.cbe.trouble.TroubleTicketValue _arg1)
		throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException, javax.oss.OssSetException
		{

				// Both branches must give the caller the same by-value arguments and the same set
				// of declared exceptions.
				if(Util.isLocal(this)) {
					// Optimized Path

					org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("setTroubleTicketsByKeys", class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));
					// A null servant object means the local shortcut is not available for this
					// call. Calling the method again repeats the locality test and lets the
					// request go through the ORB.
					if(so == null)
						// Factory returned null implies use the standard path
						{
							setTroubleTicketsByKeys(_arg0,_arg1);
							return ;
						};
						// Now we copy the arguments and invoke on the servant
						try {
							// Copy args
							java.lang.Object	_args[] = Util.copyObjects(new java.lang.Object[]
							{
								 _arg0,_arg1
							}, _orb());
							// The copies replace the caller's references, so the servant never
							// sees or mutates the caller's objects. The local call keeps the same
							// by-value behaviour as a remote one.
							_arg0 = (javax.oss.cbe.trouble.TroubleTicketKey[])_args[0];
							_arg1 = (javax.oss.cbe.trouble.TroubleTicketValue)_args[1];
							// Invoke the servant
							
	((JVTTroubleTicketSession)so.servant).setTroubleTicketsByKeys(_arg0,_arg1);
						}
						catch (Throwable _exception) {
							// The exception is copied for the same reason as the arguments: the
							// caller must not share state with the servant. The checks below
							// rethrow only the declared types, and a subclass is thrown through
							// its superclass check.
							Throwable _exCopy = (Throwable)Util.copyObject(_exception, _orb());
							if (_exCopy instanceof javax.oss.OssUnsupportedOperationException) throw (javax.oss.OssUnsupportedOperationException)_exCopy;
							if (_exCopy instanceof javax.oss.OssIllegalArgumentException) throw (javax.oss.OssIllegalArgumentException)_exCopy;
							if (_exCopy instanceof javax.ejb.FinderException) throw (javax.ejb.FinderException)_exCopy;
							if (_exCopy instanceof javax.oss.OssSetException) throw (javax.oss.OssSetException)_exCopy;
							// Any other throwable from the servant, including runtime exceptions,
							// is left to Util.wrapException to map onto what an RMI caller may
							// see.
							throw Util.wrapException(_exCopy);
						}
						finally {
							// Pairs with _servant_preinvoke and runs on success, on a declared
							// failure and on a wrapped failure alike.
							_servant_postinvoke(so);
						}
					} else {
					// Non local call
					try {
						InputStream _in = null;
						try {
							// Passing true asks for a reply, so _invoke waits for the outcome and
							// application exceptions come back as ApplicationException.
							OutputStream _out = (OutputStream)_request("setTroubleTicketsByKeys", true);

							// The array is written with its array class so the receiver reads it
							// back as a TroubleTicketKey array. The write order here must match
							// the operation's parameter order.
							_out.write_value(cast_array(_arg0), array$Ljavax$oss$cbe$trouble$TroubleTicketKey != null ? array$Ljavax$oss$cbe$trouble$TroubleTicketKey : (array$Ljavax$oss$cbe$trouble$TroubleTicketKey = class$("[Ljavax.oss.cbe.trouble.TroubleTicketKey;")));
							_out.write_value(_arg1, class$javax$oss$cbe$trouble$TroubleTicketValue != null ? class$javax$oss$cbe$trouble$TroubleTicketValue : (class$javax$oss$cbe$trouble$TroubleTicketValue = class$("javax.oss.cbe.trouble.TroubleTicketValue")));

							_invoke(_out);

						}
						catch(org.omg.CORBA.portable.ApplicationException _exception) {
							_in = (org.omg.CORBA_2_3.portable.InputStream)_exception.getInputStream();
							// The reply carries the repository id before the exception value, so
							// the id is read first and selects the class passed to read_value.
							// These id strings must match exactly what the server writes.
							String _exId = _in.read_string();

							if(_exId.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) 
							throw (javax.oss.OssUnsupportedOperationException)_in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
							if(_exId.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) 
							throw (javax.oss.OssIllegalArgumentException)_in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
							if(_exId.equals("IDL:javax/ejb/FinderEx:1.0")) 
							throw (javax.ejb.FinderException)_in.read_value(class$javax$ejb$FinderException != null ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
							if(_exId.equals("IDL:javax/oss/OssSetEx:1.0")) 
							throw (javax.oss.OssSetException)_in.read_value(class$javax$oss$OssSetException != null ? class$javax$oss$OssSetException : (class$javax$oss$OssSetException = class$("javax.oss.OssSetException")));
							// An id not listed for this operation still becomes a checked
							// RemoteException, with the id as its message.
							throw new java.rmi.UnexpectedException(_exId);
						}
						catch(org.omg.CORBA.portable.RemarshalException _exception) {

							// The ORB asked for the request to be sent again. Re-entering the
							// method marshals the same arguments afresh and also repeats the
							// locality test.
							setTroubleTicketsByKeys(_arg0,_arg1);
						}
						finally {
							// _in is only set when an application exception reply was read. It
							// stays null after a normal reply or a remarshal.
							_releaseReply(_in);
						}
					}
					catch(SystemException ex) {
						// CORBA system exceptions from any step above surface as RMI exceptions,
						// matching the RemoteException in the throws clause.
						throw Util.mapSystemException(ex);
					}
				}
		}

		public void setTroubleTicketsByTemplate(javax.oss.cbe.trouble.TroubleTicketValue _arg0, javax.oss.cbe.trouble.TroubleTicketValue _arg1)
		throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.ObjectNotFoundException, javax.oss.OssSetException
		{

				if(Util.isLocal(this)) {
					// Optimized Path

					org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("setTroubleTicketsByTemplate", class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));
					if(so == null)
						// Factory returned null implies use the standard path
						{
							setTroubleTicketsByTemplate(_arg0,_arg1);
							return ;
						};
						// Now we copy the arguments and invoke on the servant
						try {
							// Copy args
							java.lang.Object	_args[] = Util.copyObjects(new java.lang.Object[]
							{
								 _arg0,_arg1
							}, _orb());
							// Both arguments were copied in one copyObjects call. If the same
							// template object is passed twice, the servant still gets one shared
							// copy rather than two separate ones.
							_arg0 = (javax.oss.cbe.trouble.TroubleTicketValue)_args[0];
							_arg1 = (javax.oss.cbe.trouble.TroubleTicketValue)_args[1];
							// Invoke the servant
							
	((JVTTroubleTicketSession)so.servant).setTroubleTicketsByTemplate(_arg0,_arg1);
						}
						catch (Throwable _exception) {
							Throwable _exCopy = (Throwable)Util.copyObject(_exception, _orb());
							if (_exCopy instanceof javax.oss.OssUnsupportedOperationException) throw (javax.oss.OssUnsupportedOperationException)_exCopy;
							if (_exCopy instanceof javax.oss.OssIllegalArgumentException) throw (javax.oss.OssIllegalArgumentException)_exCopy;
							if (_exCopy instanceof javax.ejb.ObjectNotFoundException) throw (javax.ejb.ObjectNotFoundException)_exCopy;
							if (_exCopy instanceof javax.oss.OssSetException) throw (javax.oss.OssSetException)_exCopy;
							throw Util.wrapException(_exCopy);
						}
						finally {
							_servant_postinvoke(so);
						}
					} else {
					// Non local call
					try {
						InputStream _in = null;
						try {
							OutputStream _out = (OutputStream)_request("setTroubleTicketsByTemplate", true);

							// Both values use the same cached class field; the second write finds
							// it already set.
							_out.write_value(_arg0, class$javax$oss$cbe$trouble$TroubleTicketValue != null ? class$javax$oss$cbe$trouble$TroubleTicketValue : (class$javax$oss$cbe$trouble$TroubleTicketValue = class$("javax.oss.cbe.trouble.TroubleTicketValue")));
							_out.write_value(_arg1, class$javax$oss$cbe$trouble$TroubleTicketValue != null ? class$javax$oss$cbe$trouble$TroubleTicketValue : (class$javax$oss$cbe$trouble$TroubleTicketValue = class$("javax.oss.cbe.trouble.TroubleTicketValue")));

							_invoke(_out);

						}
						catch(org.omg.CORBA.portable.ApplicationException _exception) {
							_in = (org.omg.CORBA_2_3.portable.InputStream)_exception.getInputStream();
							String _exId = _in.read_string();

							if(_exId.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) 
							throw (javax.oss.OssUnsupportedOperationException)_in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
							if(_exId.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) 
							throw (javax.oss.OssIllegalArgumentException)_in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
							// This operation declares ObjectNotFoundException rather than
							// FinderException, so only that id is recognised here.
							if(_exId.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0")) 
							throw (javax.ejb.ObjectNotFoundException)_in.read_value(class$javax$ejb$ObjectNotFoundException != null ? class$javax$ejb$ObjectNotFoundException : (class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException")));
							if(_exId.equals("IDL:javax/oss/OssSetEx:1.0")) 
							throw (javax.oss.OssSetException)_in.read_value(class$javax$oss$OssSetException != null ? class$javax$oss$OssSetException : (class$javax$oss$OssSetException = class$("javax.oss.OssSetException")));
							throw new java.rmi.UnexpectedException(_exId);
						}
						catch(org.omg.CORBA.portable.RemarshalException _exception) {

							setTroubleTicketsByTemplate(_arg0,_arg1);
						}
						finally {
							_releaseReply(_in);
						}
					}
					catch(SystemException ex) {
						throw Util.mapSystemException(ex);
					}
				}
		}

		public void setTroubleTicketsByTemplates(javax.oss.cbe.trouble.TroubleTicketValue[] _arg0, javax.oss.cbe.trouble.TroubleTicketValue _arg1)
		throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException, javax.oss.OssSetException, javax.ejb.DuplicateKeyException
		{

				if(Util.isLocal(this)) {
					// Optimized Path

					org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("setTroubleTicketsByTemplates", class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));
					if(so == null)
						// Factory returned null implies use the standard path
						{
							setTroubleTicketsByTemplates(_arg0,_arg1);
							return ;
						};
						// Now we copy the arguments and invoke on the servant
						try {
							// Copy args
							java.lang.Object	_args[] = Util.copyObjects(new java.lang.Object[]
							{
								 _arg0,_arg1
							}, _orb());
							_arg0 = (javax.oss.cbe.trouble.TroubleTicketValue[])_args[0];
							_arg1 = (javax.oss.cbe.trouble.TroubleTicketValue)_args[1];
							// Invoke the servant
							
	((JVTTroubleTicketSession)so.servant).setTroubleTicketsByTemplates(_arg0,_arg1);
						}
						catch (Throwable _exception) {
							Throwable _exCopy = (Throwable)Util.copyObject(_exception, _orb());
							if (_exCopy instanceof javax.oss.OssUnsupportedOperationException) throw (javax.oss.OssUnsupportedOperationException)_exCopy;
							if (_exCopy instanceof javax.oss.OssIllegalArgumentException) throw (javax.oss.OssIllegalArgumentException)_exCopy;
							if (_exCopy instanceof javax.ejb.FinderException) throw (javax.ejb.FinderException)_exCopy;
							if (_exCopy instanceof javax.oss.OssSetException) throw (javax.oss.OssSetException)_exCopy;
							if (_exCopy instanceof javax.ejb.DuplicateKeyException) throw (javax.ejb.DuplicateKeyException)_exCopy;
							throw Util.wrapException(_exCopy);
						}
						finally {
							_servant_postinvoke(so);
						}
					} else {
					// Non local call
					try {
						InputStream _in = null;
						try {
							OutputStream _out = (OutputStream)_request("setTroubleTicketsByTemplates", true);

							_out.write_value(cast_array(_arg0), array$Ljavax$oss$cbe$trouble$TroubleTicketValue != null ? array$Ljavax$oss$cbe$trouble$TroubleTicketValue : (array$Ljavax$oss$cbe$trouble$TroubleTicketValue = class$("[Ljavax.oss.cbe.trouble.TroubleTicketValue;")));
							_out.write_value(_arg1, class$javax$oss$cbe$trouble$TroubleTicketValue != null ? class$javax$oss$cbe$trouble$TroubleTicketValue : (class$javax$oss$cbe$trouble$TroubleTicketValue = class$("javax.oss.cbe.trouble.TroubleTicketValue")));

							_invoke(_out);

						}
						catch(org.omg.CORBA.portable.ApplicationException _exception) {
							_in = (org.omg.CORBA_2_3.portable.InputStream)_exception.getInputStream();
							String _exId = _in.read_string();

							if(_exId.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) 
							throw (javax.oss.OssUnsupportedOperationException)_in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
							if(_exId.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) 
							throw (javax.oss.OssIllegalArgumentException)_in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
							if(_exId.equals("IDL:javax/ejb/FinderEx:1.0")) 
							throw (javax.ejb.FinderException)_in.read_value(class$javax$ejb$FinderException != null ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
							if(_exId.equals("IDL:javax/oss/OssSetEx:1.0")) 
							throw (javax.oss.OssSetException)_in.read_value(class$javax$oss$OssSetException != null ? class$javax$oss$OssSetException : (class$javax$oss$OssSetException = class$("javax.oss.OssSetException")));
							// DuplicateKeyException is declared only by this operation and the
							// by-values one, so the other methods do not look for this id.
							if(_exId.equals("IDL:javax/ejb/DuplicateKeyEx:1.0")) 
							throw (javax.ejb.DuplicateKeyException)_in.read_value(class$javax$ejb$DuplicateKeyException != null ? class$javax$ejb$DuplicateKeyException : (class$javax$ejb$DuplicateKeyException = class$("javax.ejb.DuplicateKeyException")));
							throw new java.rmi.UnexpectedException(_exId);
						}
						catch(org.omg.CORBA.portable.RemarshalException _exception) {

							setTroubleTicketsByTemplates(_arg0,_arg1);
						}
						finally {
							_releaseReply(_in);
						}
					}
					catch(SystemException ex) {
						throw Util.mapSystemException(ex);
					}
				}
		}

		public void setTroubleTicketsByValues(javax.oss.cbe.trouble.TroubleTicketValue[] _arg0, boolean _arg1)
		throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException, javax.oss.OssSetException, javax.oss.OssResyncRequiredException, javax.ejb.DuplicateKeyException
		{

				if(Util.isLocal(this)) {
					// Optimized Path

					org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("setTroubleTicketsByValues", class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));
					if(so == null)
						// Factory returned null implies use the standard path
						{
							setTroubleTicketsByValues(_arg0,_arg1);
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
							Throwable _exCopy = (Throwable)Util.copyObject(_exception, _orb());
							if (_exCopy instanceof javax.oss.OssUnsupportedOperationException) throw (javax.oss.OssUnsupportedOperationException)_exCopy;
							if (_exCopy instanceof javax.oss.OssIllegalArgumentException) throw (javax.oss.OssIllegalArgumentException)_exCopy;
							if (_exCopy instanceof javax.ejb.FinderException) throw (javax.ejb.FinderException)_exCopy;
							if (_exCopy instanceof javax.oss.OssSetException) throw (javax.oss.OssSetException)_exCopy;
							// OssResyncRequiredException is declared only by this operation in the
							// stub.
							if (_exCopy instanceof javax.oss.OssResyncRequiredException) throw (javax.oss.OssResyncRequiredException)_exCopy;
							if (_exCopy instanceof javax.ejb.DuplicateKeyException) throw (javax.ejb.DuplicateKeyException)_exCopy;
							throw Util.wrapException(_exCopy);
						}
						finally {
							_servant_postinvoke(so);
						}
					} else {
					// Non local call
					try {
						InputStream _in = null;
						try {
							OutputStream _out = (OutputStream)_request("setTroubleTicketsByValues", true);

							_out.write_value(cast_array(_arg0), array$Ljavax$oss$cbe$trouble$TroubleTicketValue != null ? array$Ljavax$oss$cbe$trouble$TroubleTicketValue : (array$Ljavax$oss$cbe$trouble$TroubleTicketValue = class$("[Ljavax.oss.cbe.trouble.TroubleTicketValue;")));
							// The boolean goes as a plain CORBA boolean rather than as a value, so
							// no class is passed.
							_out.write_boolean(_arg1);

							_invoke(_out);

						}
						catch(org.omg.CORBA.portable.ApplicationException _exception) {
							_in = (org.omg.CORBA_2_3.portable.InputStream)_exception.getInputStream();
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
							throw new java.rmi.UnexpectedException(_exId);
						}
						catch(org.omg.CORBA.portable.RemarshalException _exception) {

							setTroubleTicketsByValues(_arg0,_arg1);
						}
						finally {
							_releaseReply(_in);
						}
					}
					catch(SystemException ex) {
						throw Util.mapSystemException(ex);
					}
				}
		}

}
