package org.omg.stub.javax.oss.inventory;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.ejb.FinderException;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssUnsupportedOperationException;
import javax.oss.cbe.EntitySpecificationValue;
import javax.oss.cbe.EntitySpecificationValueIterator;
import javax.oss.inventory.JVTInventorySession;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/*
 * Stub for the inventory session interface. The methods here look up entity specifications
 * by keys and by templates, calling the servant directly when it is local, otherwise
 * marshalling the call over the wire.
 */
public class _JVTInventorySession_Stub extends Stub implements JVTInventorySession {

	/**
	 * These static fields cache Class objects. Each starts as null and is filled the first time it
	 * is used.
	 */
	static Class class$javax$oss$inventory$JVTInventorySession;

	static Class array$Ljava$lang$String;

	static Class class$javax$oss$OssIllegalArgumentException;

	static Class class$javax$oss$OssUnsupportedOperationException;

	static Class class$javax$ejb$FinderException;

	static Class class$javax$oss$cbe$EntitySpecificationValue;

	static Class array$Ljavax$oss$cbe$EntitySpecificationValue;

	static Class array$Ljavax$oss$cbe$EntitySpecificationKey;

	/**
	 * Looks up entity specification values for the given keys and string array. It throws
	 * OssIllegalArgumentException or FinderException if the remote side or local servant raises
	 * them.
	 */
	public EntitySpecificationValue[] getEntitySpecificationsByKeys(javax.oss.cbe.EntitySpecificationKey[] arg0, java.lang.String[] arg1) throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException {
		if (!Util.isLocal(this)) {
			try {
				InputStream in = null;
				try {
					OutputStream out = (OutputStream) this._request("getEntitySpecificationsByKeys",true);
					// The arguments must be written in the order the server reads them: keys
					// first, then the string array.
					out.write_value(cast_array(arg0), (array$Ljavax$oss$cbe$EntitySpecificationKey != null ? array$Ljavax$oss$cbe$EntitySpecificationKey : (array$Ljavax$oss$cbe$EntitySpecificationKey = class$ ("[Ljavax.oss.cbe.EntitySpecificationKey;"))));
					out.write_value(cast_array(arg1), (array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$ ("[Ljava.lang.String;"))));
					in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(out);
					// The array's Class is looked up once and cached in the static field. Later
					// calls reuse it.
					javax.oss.cbe.EntitySpecificationValue[] $result = (javax.oss.cbe.EntitySpecificationValue[]) in.read_value((array$Ljavax$oss$cbe$EntitySpecificationValue != null ? array$Ljavax$oss$cbe$EntitySpecificationValue : (array$Ljavax$oss$cbe$EntitySpecificationValue = class$ ("[Ljavax.oss.cbe.EntitySpecificationValue;"))));
					return $result;
				} 
				catch (ApplicationException ex) {
					in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
					// The reply stream starts with the repository id, and the exception value
					// follows it. The id must be read first to pick the class to read the value
					// as.
					String id = in.read_string();
					// Any id not listed here becomes an UnexpectedException carrying that id.
					if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) throw (javax.oss.OssIllegalArgumentException)in.read_value((class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$ ("javax.oss.OssIllegalArgumentException"))));
					else if (id.equals("IDL:javax/ejb/FinderEx:1.0")) throw (javax.ejb.FinderException)in.read_value((class$javax$ejb$FinderException != null ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException = class$ ("javax.ejb.FinderException"))));
					else throw new UnexpectedException(id);
				} 
				catch (RemarshalException ex) {
					// The ORB asked for the request to be sent again, so the method calls itself
					// and builds a fresh request from the start.
					return getEntitySpecificationsByKeys(arg0,arg1);
				} 
				finally {
					// in is still null if the failure came before a reply arrived. That case
					// passes a null reply here.
					this._releaseReply(in);
				}
			} 
			catch (SystemException ex) {
				// CORBA system exceptions are turned into RemoteException subclasses that the
				// caller sees.
				throw Util.mapSystemException(ex);
			}
		} else {
			ServantObject so = _servant_preinvoke("getEntitySpecificationsByKeys",(class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$ ("javax.oss.inventory.JVTInventorySession"))));
			if (so == null) {
				// A null ServantObject means the local servant cannot take this call. The method
				// calls itself again and re-checks Util.isLocal, so the retry may go out over the
				// wire.
				return getEntitySpecificationsByKeys(arg0,arg1);
			}
			try {
				// Arguments are copied through the ORB so the local servant gets the same by-value
				// behaviour as a remote call, and changes it makes to the arrays never reach the
				// caller's arrays.
				Object[] args = Util.copyObjects(new java.lang.Object[] { arg0, arg1},this._orb());
				javax.oss.cbe.EntitySpecificationKey[] _arg0 = (javax.oss.cbe.EntitySpecificationKey[]) args[0];
				java.lang.String[] _arg1 = (java.lang.String[]) args[1];
				javax.oss.cbe.EntitySpecificationValue[] x = ((JVTInventorySession)so.servant).getEntitySpecificationsByKeys(_arg0,_arg1);
				// The result is copied for the same reason, so the caller and the servant never
				// share the returned array.
				javax.oss.cbe.EntitySpecificationValue[] $result = (javax.oss.cbe.EntitySpecificationValue[]) Util.copyObject(x, this._orb());
				return $result;
			} 
			catch (Throwable ex) {
				// The exception is copied as well, then rethrown as its declared type if it
				// matches. Anything else is wrapped by Util.wrapException.
				Throwable exCopy = (Throwable) Util.copyObject(ex, this._orb());
				if (exCopy instanceof javax.oss.OssIllegalArgumentException) throw (javax.oss.OssIllegalArgumentException)exCopy;
				if (exCopy instanceof javax.ejb.FinderException) throw (javax.ejb.FinderException)exCopy;
				throw Util.wrapException(exCopy);
			} 
			finally {
				// This must pair with the _servant_preinvoke above on every exit path, including a
				// thrown exception, so it sits in finally.
				this._servant_postinvoke(so);
			}
		}
	}

	/**
	 * Same call path as getEntitySpecificationsByKeys, but it takes a single template value and
	 * returns an iterator.
	 */
	public EntitySpecificationValueIterator getEntitySpecificationsByTemplate(EntitySpecificationValue arg0, String[] arg1) throws OssIllegalArgumentException, RemoteException, FinderException {
		if (!Util.isLocal(this)) {
			try {
				InputStream in = null;
				try {
					OutputStream out = (OutputStream) this._request("getEntitySpecificationsByTemplate",true);
					out.write_value(arg0, (class$javax$oss$cbe$EntitySpecificationValue != null ? class$javax$oss$cbe$EntitySpecificationValue : (class$javax$oss$cbe$EntitySpecificationValue = class$ ("javax.oss.cbe.EntitySpecificationValue"))));
					out.write_value(cast_array(arg1), (array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$ ("[Ljava.lang.String;"))));
					in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(out);
					// The iterator comes back as an abstract interface. It may arrive either as an
					// object reference or as a value.
					javax.oss.cbe.EntitySpecificationValueIterator $result = (javax.oss.cbe.EntitySpecificationValueIterator) in.read_abstract_interface();
					return $result;
				} 
				catch (ApplicationException ex) {
					in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
					String id = in.read_string();
					if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) throw (javax.oss.OssIllegalArgumentException)in.read_value((class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$ ("javax.oss.OssIllegalArgumentException"))));
					else if (id.equals("IDL:javax/ejb/FinderEx:1.0")) throw (javax.ejb.FinderException)in.read_value((class$javax$ejb$FinderException != null ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException = class$ ("javax.ejb.FinderException"))));
					else throw new UnexpectedException(id);
				} 
				catch (RemarshalException ex) {
					return getEntitySpecificationsByTemplate(arg0,arg1);
				} 
				finally {
					this._releaseReply(in);
				}
			} 
			catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			}
		} else {
			ServantObject so = _servant_preinvoke("getEntitySpecificationsByTemplate",(class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$ ("javax.oss.inventory.JVTInventorySession"))));
			if (so == null) {
				// Retry when no local servant is available, as in getEntitySpecificationsByKeys.
				return getEntitySpecificationsByTemplate(arg0,arg1);
			}
			try {
				Object[] args = Util.copyObjects(new java.lang.Object[] { arg0, arg1},this._orb());
				EntitySpecificationValue _arg0 = (EntitySpecificationValue) args[0];
				String[] _arg1 = (java.lang.String[]) args[1];
				EntitySpecificationValueIterator x = ((JVTInventorySession)so.servant).getEntitySpecificationsByTemplate(_arg0,_arg1);
				EntitySpecificationValueIterator $result = (EntitySpecificationValueIterator) Util.copyObject(x, this._orb());
				return $result;
			} 
			catch (Throwable ex) {
				Throwable exCopy = (Throwable) Util.copyObject(ex, this._orb());
				if (exCopy instanceof OssIllegalArgumentException) throw (OssIllegalArgumentException)exCopy;
				if (exCopy instanceof FinderException) throw (FinderException)exCopy;
				throw Util.wrapException(exCopy);
			} 
			finally {
				this._servant_postinvoke(so);
			}
		}
	}

	/**
	 * Like getEntitySpecificationsByTemplate, but it takes an array of templates. It can also
	 * throw OssUnsupportedOperationException, which is checked first among the reply ids.
	 */
	public EntitySpecificationValueIterator getEntitySpecificationsByTemplates(EntitySpecificationValue[] arg0, String[] arg1) throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException, FinderException {
		if (!Util.isLocal(this)) {
			try {
				InputStream in = null;
				try {
					OutputStream out = (OutputStream) this._request("getEntitySpecificationsByTemplates",true);
					out.write_value(cast_array(arg0), (array$Ljavax$oss$cbe$EntitySpecificationValue != null ? array$Ljavax$oss$cbe$EntitySpecificationValue : (array$Ljavax$oss$cbe$EntitySpecificationValue = class$ ("[Ljavax.oss.cbe.EntitySpecificationValue;"))));
					out.write_value(cast_array(arg1), (array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$ ("[Ljava.lang.String;"))));
					in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(out);
					javax.oss.cbe.EntitySpecificationValueIterator $result = (javax.oss.cbe.EntitySpecificationValueIterator) in.read_abstract_interface();
					return $result;
				} 
				catch (ApplicationException ex) {
					in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
					String id = in.read_string();
					// The ids are tested in this order. An id that matches none of them becomes an
					// UnexpectedException.
					if (id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) throw (javax.oss.OssUnsupportedOperationException)in.read_value((class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$ ("javax.oss.OssUnsupportedOperationException"))));
					else if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) throw (javax.oss.OssIllegalArgumentException)in.read_value((class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$ ("javax.oss.OssIllegalArgumentException"))));
					else if (id.equals("IDL:javax/ejb/FinderEx:1.0")) throw (javax.ejb.FinderException)in.read_value((class$javax$ejb$FinderException != null ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException = class$ ("javax.ejb.FinderException"))));
					else throw new UnexpectedException(id);
				} 
				catch (RemarshalException ex) {
					return getEntitySpecificationsByTemplates(arg0,arg1);
				} 
				finally {
					this._releaseReply(in);
				}
			} 
			catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			}
		} else {
			ServantObject so = _servant_preinvoke("getEntitySpecificationsByTemplates",(class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$ ("javax.oss.inventory.JVTInventorySession"))));
			if (so == null) {
				return getEntitySpecificationsByTemplates(arg0,arg1);
			}
			try {
				Object[] args = Util.copyObjects(new java.lang.Object[] { arg0, arg1},this._orb());
				EntitySpecificationValue[] _arg0 = (EntitySpecificationValue[]) args[0];
				String[] _arg1 = (java.lang.String[]) args[1];
				EntitySpecificationValueIterator x = ((JVTInventorySession)so.servant).getEntitySpecificationsByTemplates(_arg0,_arg1);
				EntitySpecificationValueIterator $result = (EntitySpecificationValueIterator) Util.copyObject(x, this._orb());
				return $result;
			} 
			catch (Throwable ex) {
				Throwable exCopy = (Throwable) Util.copyObject(ex, this._orb());
				// The declared exceptions are tested in this order before falling back to
				// Util.wrapException.
				if (exCopy instanceof OssUnsupportedOperationException) throw (OssUnsupportedOperationException)exCopy;
				if (exCopy instanceof OssIllegalArgumentException) throw (OssIllegalArgumentException)exCopy;
				if (exCopy instanceof FinderException) throw (FinderException)exCopy;
				throw Util.wrapException(exCopy);
			} 
			finally {
				this._servant_postinvoke(so);
			}
		}
	}
}
