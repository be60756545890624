package com.nokia.oss.tpfvis.visirp;

/**
 * Each call either marshals over IIOP to a remote object or, when the target is in the same ORB,
 * invokes the servant directly with copied arguments to keep pass-by-value semantics.
 */
public class _JVTViewMigrationSession_Stub extends javax.rmi.CORBA.Stub implements com.nokia.oss.tpfvis.visirp.JVTViewMigrationSession {

    // Lazily resolved classes used for value marshalling and servant lookup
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

    public com.nokia.oss.tpfvis.visirp.ViewItemValueIterator queryViewItems(javax.oss.NamedQueryValue query, String[] names) throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException {
		try {
		    // retried on remarshal or when no local servant is available
		    while (true) {
		    // Locality is rechecked on every pass, so a remarshal or a refused local servant can
		    // switch the call to the other path.
		    if (!javax.rmi.CORBA.Util.isLocal(this)) {
			org.omg.CORBA_2_3.portable.InputStream _in = null;
			try {
			    try {
			    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("queryViewItems",true);
			    // Each cached Class field is resolved by name on first use and reused afterwards.
			    _out.write_value(query,(Class) (class$javax$oss$NamedQueryValue!=null?class$javax$oss$NamedQueryValue:(class$javax$oss$NamedQueryValue = class$("javax.oss.NamedQueryValue"))));
    _out.write_value(cast_array(names),(Class) (array$Ljava$lang$String!=null?array$Ljava$lang$String:(array$Ljava$lang$String = class$("[Ljava.lang.String;"))));
    _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
    // The iterator is read as an abstract interface, so the reply may hold either an object
    // reference or a value.
    com.nokia.oss.tpfvis.visirp.ViewItemValueIterator _result = (com.nokia.oss.tpfvis.visirp.ViewItemValueIterator)_in.read_abstract_interface((class$com$nokia$oss$tpfvis$visirp$ViewItemValueIterator!=null?class$com$nokia$oss$tpfvis$visirp$ViewItemValueIterator:(class$com$nokia$oss$tpfvis$visirp$ViewItemValueIterator = class$("com.nokia.oss.tpfvis.visirp.ViewItemValueIterator"))));
    return _result;
			    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
			    _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
			    // An exception reply starts with the repository id, which must be read before the
			    // exception value that follows it.
			    String _id = _in.read_string();
			    // Ids are matched as exact strings. An id with no branch here becomes
			    // UnexpectedException, so a new checked exception needs its own branch.
			    if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")){
				throw (javax.oss.OssIllegalArgumentException)_in.read_value((class$javax$oss$OssIllegalArgumentException!=null?class$javax$oss$OssIllegalArgumentException:(class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))));
			    } else {
				throw new java.rmi.UnexpectedException(_id);
			    }
			    } catch (org.omg.CORBA.portable.RemarshalException _rm) {
			    // The ORB asked for the request to be resent. The finally below releases any reply
			    // first, then the request is rebuilt from scratch.
			    continue;
			    }
			} catch (org.omg.CORBA.SystemException ex) {
			    // Every CORBA system exception surfaces to callers as a RemoteException.
			    throw javax.rmi.CORBA.Util.mapSystemException(ex);
			} finally {
			    // Runs on return, throw and continue. _in is still null if no reply stream was
			    // obtained.
			    _releaseReply(_in);
			}
		    } else {
			// A null result means the servant cannot be used locally right now, and the loop
			// retries.
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("queryViewItems",(Class) (class$com$nokia$oss$tpfvis$visirp$JVTViewSession!=null?class$com$nokia$oss$tpfvis$visirp$JVTViewSession:(class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession"))));
			if (_so == null) {
			    continue;
			} else {
			    try {
				java.lang.Object[] _args = new java.lang.Object[]{query,names};
				// Both arguments are copied in one call so that references shared between them
				// stay shared in the copies. The servant never sees the caller's own objects.
				java.lang.Object _arg_copies[] = javax.rmi.CORBA.Util.copyObjects(_args,_orb());
				com.nokia.oss.tpfvis.visirp.JVTViewSession _target = (com.nokia.oss.tpfvis.visirp.JVTViewSession)_so.servant;
				javax.oss.NamedQueryValue query_copy = (javax.oss.NamedQueryValue)_arg_copies[0];
				String[] names_copy = (String[])_arg_copies[1];
				com.nokia.oss.tpfvis.visirp.ViewItemValueIterator _result = _target.queryViewItems(query_copy,names_copy);
				// The result is copied too, so the caller and the servant never hold the same
				// instance.
				return (com.nokia.oss.tpfvis.visirp.ViewItemValueIterator)javax.rmi.CORBA.Util.copyObject(_result,_orb());
			    } catch (java.lang.Throwable _ex) {
				// The exception is copied before its type is checked. Declared types are rethrown
				// unchanged, and anything else goes through wrapException.
				java.lang.Throwable _exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(_ex,_orb());
				if (_exCopy instanceof javax.oss.OssIllegalArgumentException) {
				    throw (javax.oss.OssIllegalArgumentException)_exCopy;
				} else {
				    throw javax.rmi.CORBA.Util.wrapException(_exCopy);
				}
			    } finally {
				// Must pair with every servant returned by _servant_preinvoke, including when the
				// servant throws.
				_servant_postinvoke(_so);
			    }
			}
		    }
		    }
                } catch(Throwable undeclared) {
                    // Everything escaping the loop, declared or not, passes through rethrow$.
                    throw rethrow$(undeclared);
                }
    }

    public void remove() throws java.rmi.RemoteException, javax.ejb.RemoveException {
		try {
		    // retried on remarshal or when no local servant is available
		    while (true) {
		    if (!javax.rmi.CORBA.Util.isLocal(this)) {
			org.omg.CORBA_2_3.portable.InputStream _in = null;
			try {
			    try {
			    // remove has no arguments and no result, so only the request is sent and the reply
			    // body is ignored.
			    _invoke(_request("remove",true));
			    return;
			    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
			    _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
			    String _id = _in.read_string();
			    if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")){
				throw (javax.ejb.RemoveException)_in.read_value((class$javax$ejb$RemoveException!=null?class$javax$ejb$RemoveException:(class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException"))));
			    } else {
				throw new java.rmi.UnexpectedException(_id);
			    }
			    } catch (org.omg.CORBA.portable.RemarshalException _rm) {
			    continue;
			    }
			} catch (org.omg.CORBA.SystemException ex) {
			    throw javax.rmi.CORBA.Util.mapSystemException(ex);
			} finally {
			    _releaseReply(_in);
			}
		    } else {
			// The local path dispatches remove through javax.ejb.EJBObject rather than the session
			// interface.
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("remove",(Class) (class$javax$ejb$EJBObject!=null?class$javax$ejb$EJBObject:(class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject"))));
			if (_so == null) {
			    continue;
			} else {
			    try {
				javax.ejb.EJBObject _target = (javax.ejb.EJBObject)_so.servant;
				_target.remove();
				return;
			    } catch (java.lang.Throwable _ex) {
				java.lang.Throwable _exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(_ex,_orb());
				if (_exCopy instanceof javax.ejb.RemoveException) {
				    throw (javax.ejb.RemoveException)_exCopy;
				} else {
				    throw javax.rmi.CORBA.Util.wrapException(_exCopy);
				}
			    } finally {
				_servant_postinvoke(_so);
			    }
			}
		    }
		    }
                } catch(Throwable undeclared) {
                    throw rethrow$(undeclared);
                }
    }

    public com.nokia.oss.tpfvis.visirp.ViewItemValue setViewItemByValue(com.nokia.oss.tpfvis.visirp.ViewItemValue value) throws javax.oss.OssIllegalArgumentException, javax.oss.OssSetException, javax.oss.OssIllegalStateException, javax.ejb.ObjectNotFoundException, javax.oss.OssResyncRequiredException, java.rmi.RemoteException {
		try {
		    // retried on remarshal or when no local servant is available
		    while (true) {
		    if (!javax.rmi.CORBA.Util.isLocal(this)) {
			org.omg.CORBA_2_3.portable.InputStream _in = null;
			try {
			    try {
			    // The operation name carries the parameter type. The local path below must pass
			    // the identical string.
			    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("setViewItemByValue__com_nokia_oss_tpfvis_visirp_ViewItemValue",true);
			    _out.write_value(value,(Class) (class$com$nokia$oss$tpfvis$visirp$ViewItemValue!=null?class$com$nokia$oss$tpfvis$visirp$ViewItemValue:(class$com$nokia$oss$tpfvis$visirp$ViewItemValue = class$("com.nokia.oss.tpfvis.visirp.ViewItemValue"))));
    _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
    // Unlike queryViewItems, the result here is read as a plain value type.
    com.nokia.oss.tpfvis.visirp.ViewItemValue _result = (com.nokia.oss.tpfvis.visirp.ViewItemValue)_in.read_value((class$com$nokia$oss$tpfvis$visirp$ViewItemValue!=null?class$com$nokia$oss$tpfvis$visirp$ViewItemValue:(class$com$nokia$oss$tpfvis$visirp$ViewItemValue = class$("com.nokia.oss.tpfvis.visirp.ViewItemValue"))));
    return _result;
			    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
			    _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
			    String _id = _in.read_string();
			    if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")){
				throw (javax.oss.OssIllegalArgumentException)_in.read_value((class$javax$oss$OssIllegalArgumentException!=null?class$javax$oss$OssIllegalArgumentException:(class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))));
			    } else if (_id.equals("IDL:javax/oss/OssSetEx:1.0")){
				throw (javax.oss.OssSetException)_in.read_value((class$javax$oss$OssSetException!=null?class$javax$oss$OssSetException:(class$javax$oss$OssSetException = class$("javax.oss.OssSetException"))));
			    } else if (_id.equals("IDL:javax/oss/OssIllegalStateEx:1.0")){
				throw (javax.oss.OssIllegalStateException)_in.read_value((class$javax$oss$OssIllegalStateException!=null?class$javax$oss$OssIllegalStateException:(class$javax$oss$OssIllegalStateException = class$("javax.oss.OssIllegalStateException"))));
			    } else if (_id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0")){
				throw (javax.ejb.ObjectNotFoundException)_in.read_value((class$javax$ejb$ObjectNotFoundException!=null?class$javax$ejb$ObjectNotFoundException:(class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException"))));
			    } else if (_id.equals("IDL:javax/oss/OssResyncRequiredEx:1.0")){
				throw (javax.oss.OssResyncRequiredException)_in.read_value((class$javax$oss$OssResyncRequiredException!=null?class$javax$oss$OssResyncRequiredException:(class$javax$oss$OssResyncRequiredException = class$("javax.oss.OssResyncRequiredException"))));
			    } else {
				throw new java.rmi.UnexpectedException(_id);
			    }
			    } catch (org.omg.CORBA.portable.RemarshalException _rm) {
			    continue;
			    }
			} catch (org.omg.CORBA.SystemException ex) {
			    throw javax.rmi.CORBA.Util.mapSystemException(ex);
			} finally {
			    _releaseReply(_in);
			}
		    } else {
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setViewItemByValue__com_nokia_oss_tpfvis_visirp_ViewItemValue",(Class) (class$com$nokia$oss$tpfvis$visirp$JVTViewSession!=null?class$com$nokia$oss$tpfvis$visirp$JVTViewSession:(class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession"))));
			if (_so == null) {
			    continue;
			} else {
			    try {
				// The single argument is copied with copyObject instead of copyObjects.
				com.nokia.oss.tpfvis.visirp.ViewItemValue value_copy = (com.nokia.oss.tpfvis.visirp.ViewItemValue)javax.rmi.CORBA.Util.copyObject(value,_orb());
				com.nokia.oss.tpfvis.visirp.JVTViewSession _target = (com.nokia.oss.tpfvis.visirp.JVTViewSession)_so.servant;
				com.nokia.oss.tpfvis.visirp.ViewItemValue _result = _target.setViewItemByValue(value_copy);
				return (com.nokia.oss.tpfvis.visirp.ViewItemValue)javax.rmi.CORBA.Util.copyObject(_result,_orb());
			    } catch (java.lang.Throwable _ex) {
				java.lang.Throwable _exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(_ex,_orb());
				// The first matching branch wins, so a subclass must be tested before its parent
				// type.
				if (_exCopy instanceof javax.oss.OssIllegalArgumentException) {
				    throw (javax.oss.OssIllegalArgumentException)_exCopy;
				} else if (_exCopy instanceof javax.oss.OssSetException) {
				    throw (javax.oss.OssSetException)_exCopy;
				} else if (_exCopy instanceof javax.oss.OssIllegalStateException) {
				    throw (javax.oss.OssIllegalStateException)_exCopy;
				} else if (_exCopy instanceof javax.ejb.ObjectNotFoundException) {
				    throw (javax.ejb.ObjectNotFoundException)_exCopy;
				} else if (_exCopy instanceof javax.oss.OssResyncRequiredException) {
				    throw (javax.oss.OssResyncRequiredException)_exCopy;
				} else {
				    throw javax.rmi.CORBA.Util.wrapException(_exCopy);
				}
			    } finally {
				_servant_postinvoke(_so);
			    }
			}
		    }
		    }
                } catch(Throwable undeclared) {
                    throw rethrow$(undeclared);
                }
    }

}
