/*
 * A client-side RMI-IIOP proxy for CertGenCAControlHome. Every method first asks Util.isLocal
 * whether the target lives in this ORB. A remote call sends a CORBA request named after the
 * operation and reads the reply, or decodes an ApplicationException by its repository id. A local
 * call gets the servant from _servant_preinvoke, calls it directly, and passes results and
 * exceptions through Util.copyObject. The static Class fields are loaded on first use and shared
 * by all methods. A RemarshalException or a null servant makes the method call itself again.
 */
package com.nokia.oss.interfaces.certificateaccess;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

public class _CertGenCAControlHome_Stub extends Stub implements CertGenCAControlHome {

	/**
	 * These are the repository ids this stub claims to implement: the interface's own id first,
	 * then EJBHome.
	 */
	private static final String[] _type_ids = {
		"RMI:com.nokia.oss.interfaces.certificateaccess.CertGenCAControlHome:0000000000000000",
		"RMI:javax.ejb.EJBHome:0000000000000000"
	};

	/**
	 * Each Class is cached by the ?: test at its point of use, without locking, so a race only
	 * repeats the lookup.
	 */
	static java.lang.Class ejbMetaDataClass;
	static java.lang.Class cAControlHomeClass;
	static java.lang.Class removeExceptionClass;
	static java.lang.Class cAControlClass;
	static java.lang.Class createExceptionClass;
	/**
	 * Returns a clone so that callers cannot change the shared array.
	 */
	public String[] _ids() { try {return (String[])_type_ids.clone();}catch(Throwable t){throw rethrow(t);} }
	/**
	 * A missing class becomes NoClassDefFoundError, an Error, so no checked exception escapes the
	 * cached lookups.
	 */
	static java.lang.Class loadClass(final java.lang.String name) { 
		try { return Class.forName(name);} 
		catch(java.lang.ClassNotFoundException ex) { throw new java.lang.NoClassDefFoundError(ex.getMessage()); }
	}

	/**
	 * Remotely, this invokes "create" and narrows the returned object reference; locally, it calls
	 * the servant's create directly.
	 */
	public com.nokia.oss.interfaces.certificateaccess.CertGenCAControl create()
		throws javax.ejb.CreateException, java.rmi.RemoteException { try {
		if(!Util.isLocal(this)){
			try
			{
				// The stream is declared outside the try so the finally can release whichever
				// stream is live: the reply, the exception stream, or null if no reply arrived.
				org.omg.CORBA_2_3.portable.InputStream in_stream = null;
				try {
					// The second argument asks for a response, and no arguments are written before
					// _invoke sends the request.
					final org.omg.CORBA_2_3.portable.InputStream in = in_stream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_request("create", true)); 
					final org.omg.CORBA.Object obj = in.read_Object(); 
					// narrow checks the generic CORBA reference and converts it to the
					// CertGenCAControl type.
					return (com.nokia.oss.interfaces.certificateaccess.CertGenCAControl) javax.rmi.PortableRemoteObject.narrow(obj, cAControlClass != null?cAControlClass:(cAControlClass = loadClass("com.nokia.oss.interfaces.certificateaccess.CertGenCAControl")));
				} catch (final org.omg.CORBA.portable.ApplicationException _ax) { 
					in_stream = (org.omg.CORBA_2_3.portable.InputStream)_ax.getInputStream(); 
					// The exception stream starts with the repository id string, which is read
					// before any value.
					final java.lang.String _id = in_stream.read_string(); 
					// Only CreateException is declared, so a matching id is unmarshalled and
					// rethrown, and any other id becomes UnexpectedException.
					if (_id.equals("IDL:javax/ejb/CreateEx:1.0")) throw (javax.ejb.CreateException)in_stream.read_value(createExceptionClass != null?createExceptionClass:(createExceptionClass = loadClass("javax.ejb.CreateException")));
					else
						throw new java.rmi.UnexpectedException(_id);
				} catch (final org.omg.CORBA.portable.RemarshalException _rx) { 
					// RemarshalException asks for the request to be sent again, so the method
					// recurses.
					return create();
				}
				finally { 
					_releaseReply(in_stream);
				}
			}catch(org.omg.CORBA.SystemException ex){
				// CORBA system exceptions are turned into the RemoteException subtypes the throws
				// clause allows.
				throw Util.mapSystemException(ex);
			}
		}else{
// Local invocation.
			final org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("create", cAControlHomeClass != null?cAControlHomeClass:(cAControlHomeClass = loadClass("com.nokia.oss.interfaces.certificateaccess.CertGenCAControlHome"))); 
			if(so == null){
               				// Recursing runs the whole dispatch again, starting with the isLocal
               				// test.
               				return create();
			}
			try {
				final java.lang.Object obj = ((com.nokia.oss.interfaces.certificateaccess.CertGenCAControlHome)so.servant).create(); 
				// The copy keeps pass-by-value semantics even though caller and servant share a
				// process.
				return (com.nokia.oss.interfaces.certificateaccess.CertGenCAControl)Util.copyObject(obj, _orb()); 
			}catch(java.lang.Throwable th){
				// Thrown exceptions are copied too; a CreateException is rethrown as declared, and
				// anything else goes through Util.wrapException.
				final Throwable th2 = (java.lang.Throwable)Util.copyObject(th, _orb()); 
				if (th2 instanceof javax.ejb.CreateException)
				throw (javax.ejb.CreateException)th2;
				else
					throw Util.wrapException(th2);
			}finally{
				// Every non-null preinvoke is paired here with postinvoke, even when the servant
				// throws.
				_servant_postinvoke(so);
			}
		}
	}finally{}}

	/**
	 * The remote operation is "_get_EJBMetaData" because RMI-IIOP maps the getter to an attribute.
	 */
	public javax.ejb.EJBMetaData getEJBMetaData()
		throws java.rmi.RemoteException { try {
		if(!Util.isLocal(this)){
			try
			{
				org.omg.CORBA_2_3.portable.InputStream in_stream = null;
				try {
					final org.omg.CORBA_2_3.portable.InputStream in = in_stream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_request("_get_EJBMetaData", true)); 
					return (javax.ejb.EJBMetaData)in.read_value(ejbMetaDataClass != null?ejbMetaDataClass:(ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")));
				} catch (final org.omg.CORBA.portable.ApplicationException _ax) { 
					in_stream = (org.omg.CORBA_2_3.portable.InputStream)_ax.getInputStream(); 
					final java.lang.String _id = in_stream.read_string(); 
					// No application exception is declared here, so any decoded id becomes
					// UnexpectedException.
					throw new java.rmi.UnexpectedException(_id);
				} catch (final org.omg.CORBA.portable.RemarshalException _rx) { 
					return getEJBMetaData();
				}
				finally { 
					_releaseReply(in_stream);
				}
			}catch(org.omg.CORBA.SystemException ex){
				throw Util.mapSystemException(ex);
			}
		}else{
// Local invocation.
			final org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_EJBMetaData", cAControlHomeClass != null?cAControlHomeClass:(cAControlHomeClass = loadClass("com.nokia.oss.interfaces.certificateaccess.CertGenCAControlHome"))); 
			if(so == null){
               				return getEJBMetaData();
			}
			try {
				final java.lang.Object obj = ((com.nokia.oss.interfaces.certificateaccess.CertGenCAControlHome)so.servant).getEJBMetaData(); 
				return (javax.ejb.EJBMetaData)Util.copyObject(obj, _orb()); 
			}catch(java.lang.Throwable th){
				final Throwable th2 = (java.lang.Throwable)Util.copyObject(th, _orb()); 
				throw Util.wrapException(th2);
			}finally{
				_servant_postinvoke(so);
			}
		}
	}finally{}}

	/**
	 * This follows the same dispatch as getEJBMetaData, for the "_get_homeHandle" attribute.
	 */
	public javax.ejb.HomeHandle getHomeHandle()
		throws java.rmi.RemoteException { try {
		if(!Util.isLocal(this)){
			try
			{
				org.omg.CORBA_2_3.portable.InputStream in_stream = null;
				try {
					final org.omg.CORBA_2_3.portable.InputStream in = in_stream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_request("_get_homeHandle", true)); 
					// The handle is read as an abstract interface, which may arrive as an object
					// reference or as a value.
					return (javax.ejb.HomeHandle)in.read_abstract_interface();
				} catch (final org.omg.CORBA.portable.ApplicationException _ax) { 
					in_stream = (org.omg.CORBA_2_3.portable.InputStream)_ax.getInputStream(); 
					final java.lang.String _id = in_stream.read_string(); 
					throw new java.rmi.UnexpectedException(_id);
				} catch (final org.omg.CORBA.portable.RemarshalException _rx) { 
					return getHomeHandle();
				}
				finally { 
					_releaseReply(in_stream);
				}
			}catch(org.omg.CORBA.SystemException ex){
				throw Util.mapSystemException(ex);
			}
		}else{
// Local invocation.
			final org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_homeHandle", cAControlHomeClass != null?cAControlHomeClass:(cAControlHomeClass = loadClass("com.nokia.oss.interfaces.certificateaccess.CertGenCAControlHome"))); 
			if(so == null){
               				return getHomeHandle();
			}
			try {
				final java.lang.Object obj = ((com.nokia.oss.interfaces.certificateaccess.CertGenCAControlHome)so.servant).getHomeHandle(); 
				return (javax.ejb.HomeHandle)Util.copyObject(obj, _orb()); 
			}catch(java.lang.Throwable th){
				final Throwable th2 = (java.lang.Throwable)Util.copyObject(th, _orb()); 
				throw Util.wrapException(th2);
			}finally{
				_servant_postinvoke(so);
			}
		}
	}finally{}}

	/**
	 * The operation name carries the parameter type so the server can tell the two remove
	 * overloads apart.
	 */
	public void remove(final java.lang.Object param0)
		throws java.rmi.RemoteException, javax.ejb.RemoveException { try {
		if(!Util.isLocal(this)){
			try
			{
				org.omg.CORBA_2_3.portable.InputStream in_stream = null;
				try {
					final org.omg.CORBA.portable.OutputStream out = (org.omg.CORBA.portable.OutputStream)_request("remove__java_lang_Object", true); 
					// writeAny marshals the Object argument as a CORBA any, since its runtime type
					// is not fixed.
					Util.writeAny(out, param0);
					// The call returns nothing, so the reply is not kept and in_stream stays null
					// unless an exception arrives.
					_invoke(out); 
				} catch (final org.omg.CORBA.portable.ApplicationException _ax) { 
					in_stream = (org.omg.CORBA_2_3.portable.InputStream)_ax.getInputStream(); 
					final java.lang.String _id = in_stream.read_string(); 
					if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) throw (javax.ejb.RemoveException)in_stream.read_value(removeExceptionClass != null?removeExceptionClass:(removeExceptionClass = loadClass("javax.ejb.RemoveException")));
					else
						throw new java.rmi.UnexpectedException(_id);
				} catch (final org.omg.CORBA.portable.RemarshalException _rx) { 
					remove(param0);
				}
				finally { 
					_releaseReply(in_stream);
				}
			}catch(org.omg.CORBA.SystemException ex){
				throw Util.mapSystemException(ex);
			}
		}else{
// Local invocation.
			final org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("remove__java_lang_Object", cAControlHomeClass != null?cAControlHomeClass:(cAControlHomeClass = loadClass("com.nokia.oss.interfaces.certificateaccess.CertGenCAControlHome"))); 
			if(so == null){
               				remove(param0);
               				// The return stops the servant path below from running with a null
               				// servant.
               				return;
			}
			try {
				// The argument is copied before the servant sees it, as a remote call would do.
				final java.lang.Object obj = Util.copyObject(param0, _orb()); 
				((com.nokia.oss.interfaces.certificateaccess.CertGenCAControlHome)so.servant).remove(obj); 
			}catch(java.lang.Throwable th){
				final Throwable th2 = (java.lang.Throwable)Util.copyObject(th, _orb()); 
				if (th2 instanceof javax.ejb.RemoveException)
				throw (javax.ejb.RemoveException)th2;
				else
					throw Util.wrapException(th2);
			}finally{
				_servant_postinvoke(so);
			}
		}
	}finally{}}

	public void remove(final javax.ejb.Handle param0)
		throws java.rmi.RemoteException, javax.ejb.RemoveException { try {
		if(!Util.isLocal(this)){
			try
			{
				org.omg.CORBA_2_3.portable.InputStream in_stream = null;
				try {
					final org.omg.CORBA.portable.OutputStream out = (org.omg.CORBA.portable.OutputStream)_request("remove__javax_ejb_Handle", true); 
					// A Handle is written as an abstract interface, matching how getHomeHandle
					// reads one.
					Util.writeAbstractObject(out, param0);
					_invoke(out); 
				} catch (final org.omg.CORBA.portable.ApplicationException _ax) { 
					in_stream = (org.omg.CORBA_2_3.portable.InputStream)_ax.getInputStream(); 
					final java.lang.String _id = in_stream.read_string(); 
					if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) throw (javax.ejb.RemoveException)in_stream.read_value(removeExceptionClass != null?removeExceptionClass:(removeExceptionClass = loadClass("javax.ejb.RemoveException")));
					else
						throw new java.rmi.UnexpectedException(_id);
				} catch (final org.omg.CORBA.portable.RemarshalException _rx) { 
					remove(param0);
				}
				finally { 
					_releaseReply(in_stream);
				}
			}catch(org.omg.CORBA.SystemException ex){
				throw Util.mapSystemException(ex);
			}
		}else{
// Local invocation.
			final org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("remove__javax_ejb_Handle", cAControlHomeClass != null?cAControlHomeClass:(cAControlHomeClass = loadClass("com.nokia.oss.interfaces.certificateaccess.CertGenCAControlHome"))); 
			if(so == null){
               				remove(param0);
               				return;
			}
			try {
				final javax.ejb.Handle obj = (javax.ejb.Handle)Util.copyObject(param0, _orb()); 
				((com.nokia.oss.interfaces.certificateaccess.CertGenCAControlHome)so.servant).remove(obj); 
			}catch(java.lang.Throwable th){
				final Throwable th2 = (java.lang.Throwable)Util.copyObject(th, _orb()); 
				if (th2 instanceof javax.ejb.RemoveException)
				throw (javax.ejb.RemoveException)th2;
				else
					throw Util.wrapException(th2);
			}finally{
				_servant_postinvoke(so);
			}
		}
	}finally{}}

	// Rethrows any throwable without having to declare it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast to T is erased, so the throwable passes through unchanged; the
		// RuntimeException return type only lets callers write throw rethrow(t).
		throw (T) thrown;
	}

} // class _CertGenCAControlHome_Stub
