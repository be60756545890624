/*
 * Lets a caller use a ViewEventSender bean object, including the EJBObject methods it inherits,
 * over CORBA, choosing on every attempt between a remote request and a direct call on a servant in
 * the same ORB. Each method runs a loop. When Util.isLocal is false it builds a request named
 * after the operation, writes any arguments, invokes it and reads the reply, turning application
 * exceptions into Java exceptions by their repository id. When local it takes the servant from
 * _servant_preinvoke, copies arguments, results and exceptions through the ORB to keep
 * pass-by-value semantics, and releases the servant in finally. A RemarshalException or a null
 * servant sends control back to the loop head to try again, possibly on the other path.
 */
package com.nokia.oss.tpfvis.visimp;

public class _ViewEventSender_Stub extends javax.rmi.CORBA.Stub
        implements com.nokia.oss.tpfvis.visimp.ViewEventSender {
    /**
     * Repository ids this stub reports to the ORB, the most derived interface first and the
     * inherited EJBObject interface second.
     */
    private static final String _type_ids[] = {
        "RMI:com.nokia.oss.tpfvis.visimp.ViewEventSender:0000000000000000",
        "RMI:javax.ejb.EJBObject:0000000000000000"
    };

    public String[] _ids() {
        // Cloned so a caller that edits the returned array cannot change the static array shared
        // by every instance of this stub.
        return (String[]) _type_ids.clone();
    }
    public javax.ejb.EJBHome getEJBHome()
            throws java.rmi.RemoteException {
        // The loop ends only through a return or a throw; the retry cases fall through to the next
        // pass.
        while (true) {
            // Tested again on every pass, so a retry may take the other path if the object's
            // locality has changed.
            if (!javax.rmi.CORBA.Util.isLocal(this)) {
                org.omg.CORBA.portable.InputStream _in = null;
                try {
                    try {
                        // The attribute getter is sent under the operation name "_get_EJBHome";
                        // the true argument asks for a reply, which is needed to read the result.
                        org.omg.CORBA.portable.OutputStream _out =
                                _request("_get_EJBHome", true);
                        _in = _invoke(_out);
                        // The class argument tells the stream which type the returned object
                        // reference must have, so the cast matches what was read.
                        javax.ejb.EJBHome $result = (javax.ejb.EJBHome) _in.read_Object(javax.ejb.EJBHome.class);
                        return $result;


                    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                        // The reply stream of an ApplicationException starts with the exception's
                        // repository id. getEJBHome declares only RemoteException, so every id
                        // ends up as an UnexpectedException carrying that id.
                        _in = _ex.getInputStream();
                        String _id = _in.read_string();
                        throw new java.rmi.UnexpectedException(_id);
                    } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                        // retry the request
                    }
                } catch (org.omg.CORBA.SystemException _ex) {
                    // mapSystemException turns a CORBA system exception into the RemoteException
                    // form the interface declares.
                    throw javax.rmi.CORBA.Util.mapSystemException(_ex);
                } finally {
                    // Runs on every exit, the retry included, so a reply stream is handed back
                    // before the next attempt; _in is still null when no reply was read.
                    _releaseReply(_in);
                }
            } else {
                // Asks the ORB for the local servant, given the operation name and the type it
                // must implement; a null result means the servant can't be used directly right
                // now.
                org.omg.CORBA.portable.ServantObject _so =
                        _servant_preinvoke("_get_EJBHome",
                                javax.ejb.EJBObject.class);
                // Nothing is done here, so the loop tests locality again and retries.
                if (_so == null) {
                    // no local servant available, try again
                } else {
                    try {
                        // The result is copied through the ORB so the caller gets its own copy,
                        // just as it would over the wire.
                        javax.ejb.EJBHome $result =
                                (javax.ejb.EJBHome)
                                        javax.rmi.CORBA.Util.copyObject(
                                                ((javax.ejb.EJBObject) _so.servant).getEJBHome(),
                                                _orb());
                        return $result;
                    } catch (Throwable _exception) {
                        // The exception is copied for the same reason as results. wrapException
                        // then produces the RemoteException-based form the caller receives.
                        Throwable _exCopy =
                                (Throwable) javax.rmi.CORBA.Util.copyObject(_exception, _orb());
                        throw javax.rmi.CORBA.Util.wrapException(_exCopy);
                    } finally {
                        // Must pair with every successful _servant_preinvoke whether the call
                        // returned or threw, or the servant is not released.
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }
    public javax.ejb.Handle getHandle()
            throws java.rmi.RemoteException {
        while (true) {
            if (!javax.rmi.CORBA.Util.isLocal(this)) {
                // Declared as a CORBA_2_3 stream because read_abstract_interface, needed for the
                // Handle result, exists only at that level.
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    try {
                        org.omg.CORBA.portable.OutputStream _out =
                                _request("_get_handle", true);
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
                        // A Handle travels as an abstract interface, so the reply may hold either
                        // an object reference or a value; the stream sorts this out by class.
                        javax.ejb.Handle $result = (javax.ejb.Handle) _in.read_abstract_interface(javax.ejb.Handle.class);
                        return $result;


                    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                        // Cast to CORBA_2_3 only to fit the variable's type; the id is read the
                        // same way as in the other methods.
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                        String _id = _in.read_string();
                        throw new java.rmi.UnexpectedException(_id);
                    } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                        // retry the request
                    }
                } catch (org.omg.CORBA.SystemException _ex) {
                    throw javax.rmi.CORBA.Util.mapSystemException(_ex);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so =
                        _servant_preinvoke("_get_handle",
                                javax.ejb.EJBObject.class);
                if (_so == null) {
                    // no local servant available, try again
                } else {
                    try {
                        javax.ejb.Handle $result =
                                (javax.ejb.Handle)
                                        javax.rmi.CORBA.Util.copyObject(
                                                ((javax.ejb.EJBObject) _so.servant).getHandle(),
                                                _orb());
                        return $result;
                    } catch (Throwable _exception) {
                        Throwable _exCopy =
                                (Throwable) javax.rmi.CORBA.Util.copyObject(_exception, _orb());
                        throw javax.rmi.CORBA.Util.wrapException(_exCopy);
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }
    public Object getPrimaryKey()
            throws java.rmi.RemoteException {
        while (true) {
            if (!javax.rmi.CORBA.Util.isLocal(this)) {
                org.omg.CORBA.portable.InputStream _in = null;
                try {
                    try {
                        org.omg.CORBA.portable.OutputStream _out =
                                _request("_get_primaryKey", true);
                        _in = _invoke(_out);
                        // The primary key is typed Object, so it is read as a CORBA any, whose
                        // type information travels in the stream.
                        Object $result = javax.rmi.CORBA.Util.readAny(_in);
                        return $result;
                    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                        _in = _ex.getInputStream();
                        String _id = _in.read_string();
                        throw new java.rmi.UnexpectedException(_id);
                    } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                        // retry the request
                    }
                } catch (org.omg.CORBA.SystemException _ex) {
                    throw javax.rmi.CORBA.Util.mapSystemException(_ex);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so =
                        _servant_preinvoke("_get_primaryKey",
                                javax.ejb.EJBObject.class);
                if (_so == null) {
                    // no local servant available, try again
                } else {
                    try {
                        Object $result =
                                javax.rmi.CORBA.Util.copyObject(
                                        ((javax.ejb.EJBObject) _so.servant).getPrimaryKey(),
                                        _orb());
                        // Returns the copy, so changes the caller makes to the key don't reach the
                        // servant's own key object.
                        return $result;
                    } catch (Throwable _exception) {
                        Throwable _exCopy =
                                (Throwable) javax.rmi.CORBA.Util.copyObject(_exception, _orb());
                        throw javax.rmi.CORBA.Util.wrapException(_exCopy);
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }
    public boolean isIdentical(javax.ejb.EJBObject $param_javax_ejb_EJBObject_1)
            throws java.rmi.RemoteException {
        while (true) {
            if (!javax.rmi.CORBA.Util.isLocal(this)) {
                org.omg.CORBA.portable.InputStream _in = null;
                try {
                    try {
                        org.omg.CORBA.portable.OutputStream _out =
                                _request("isIdentical", true);
                        // The EJBObject argument is written as a remote object reference, not as a
                        // value.
                        javax.rmi.CORBA.Util.writeRemoteObject(_out,
                                $param_javax_ejb_EJBObject_1);
                        _in = _invoke(_out);
                        // The reply body is a single boolean, with no further reading needed.
                        boolean $result = _in.read_boolean();
                        return $result;


                    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                        _in = _ex.getInputStream();
                        String _id = _in.read_string();
                        throw new java.rmi.UnexpectedException(_id);
                    } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                        // retry the request
                    }
                } catch (org.omg.CORBA.SystemException _ex) {
                    throw javax.rmi.CORBA.Util.mapSystemException(_ex);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so =
                        _servant_preinvoke("isIdentical",
                                javax.ejb.EJBObject.class);
                if (_so == null) {
                    // no local servant available, try again
                } else {
                    try {
                        javax.ejb.EJBObject objectCopy =
                                (javax.ejb.EJBObject)
                                        javax.rmi.CORBA.Util.copyObject($param_javax_ejb_EJBObject_1,
                                                _orb());
                        boolean $result =
                                ((javax.ejb.EJBObject) _so.servant).isIdentical(objectCopy);
                        return $result;
                    } catch (Throwable _exception) {
                        Throwable _exCopy =
                                (Throwable) javax.rmi.CORBA.Util.copyObject(_exception, _orb());
                        throw javax.rmi.CORBA.Util.wrapException(_exCopy);
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }
    public void remove()
            throws java.rmi.RemoteException, javax.ejb.RemoveException {
        while (true) {
            if (!javax.rmi.CORBA.Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    try {
                        org.omg.CORBA.portable.OutputStream _out =
                                _request("remove", true);
                        _invoke(_out);
                        return;
                    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                        String _id = _in.read_string();
                        // Only a RemoveException id is decoded: the exception value follows the id
                        // in the same stream and is read by class. Any other id becomes
                        // UnexpectedException.
                        if (_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                            throw (javax.ejb.RemoveException) _in.read_value(javax.ejb.RemoveException.class);
                        else
                            throw new java.rmi.UnexpectedException(_id);
                    } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                        // retry the request
                    }
                } catch (org.omg.CORBA.SystemException _ex) {
                    throw javax.rmi.CORBA.Util.mapSystemException(_ex);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so =
                        _servant_preinvoke("remove", javax.ejb.EJBObject.class);
                if (_so == null) {
                    // no local servant available, try again
                } else {
                    try {
                        ((javax.ejb.EJBObject) _so.servant).remove();
                        return;
                    } catch (Throwable _exception) {
                        Throwable _exCopy =
                                (Throwable) javax.rmi.CORBA.Util.copyObject(_exception, _orb());
                        // The declared checked RemoveException is rethrown as it is; anything else
                        // goes through wrapException.
                        if (_exCopy instanceof javax.ejb.RemoveException) {
                            throw (javax.ejb.RemoveException) _exCopy;
                        } else
                            throw javax.rmi.CORBA.Util.wrapException(_exCopy);
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }
    public void send(java.util.ArrayList list, java.lang.Boolean flag)
            throws java.rmi.RemoteException, javax.jms.JMSException, javax.naming.NamingException {
        while (true) {
            if (!javax.rmi.CORBA.Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    try {
                        // A CORBA_2_3 output stream is needed because the arguments are written
                        // with write_value.
                        org.omg.CORBA_2_3.portable.OutputStream _out =
                                (org.omg.CORBA_2_3.portable.OutputStream) _request("send", true);
                        // The two arguments are written as values in the order of the signature,
                        // list then flag; the receiving side must read them in that order.
                        _out.write_value(list, java.util.ArrayList.class);
                        _out.write_value(flag, java.lang.Boolean.class);
                        _invoke(_out);
                        return;
                    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                        String _id = _in.read_string();
                        // The JMS id is checked first, then the naming id. Each matching exception
                        // is read as a value from the stream, and an unknown id becomes
                        // UnexpectedException.
                        if (_id.equals("IDL:javax/jms/JMSEx:1.0"))
                            throw (javax.jms.JMSException) _in.read_value(javax.jms.JMSException.class);
                        else if (_id.equals("IDL:javax/naming/NamingEx:1.0"))
                            throw (javax.naming.NamingException) _in.read_value(javax.naming.NamingException.class);
                        else
                            throw new java.rmi.UnexpectedException(_id);
                    } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                        // retry the request
                    }
                } catch (org.omg.CORBA.SystemException _ex) {
                    throw javax.rmi.CORBA.Util.mapSystemException(_ex);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so =
                        _servant_preinvoke("send",
                                com.nokia.oss.tpfvis.visimp.ViewEventSender.class);
                if (_so == null) {
                    // no local servant available, try again
                } else {
                    try {
                        // Both arguments are copied in one copyObjects call, so an object
                        // reachable from both list and flag stays shared in the copies, as it
                        // would after marshalling.
                        Object[] _args = javax.rmi.CORBA.Util.copyObjects(new Object[]{
                                list, flag
                        }, _orb());
                        // The copies come back in the order given, index 0 being the list and
                        // index 1 the flag.
                        java.util.ArrayList listCopy =
                                (java.util.ArrayList) _args[0];
                        java.lang.Boolean flagCopy =
                                (java.lang.Boolean) _args[1];
                        ((com.nokia.oss.tpfvis.visimp.ViewEventSender) _so.servant).send(listCopy,
                                flagCopy);
                        return;
                    } catch (Throwable _exception) {
                        Throwable _exCopy =
                                (Throwable) javax.rmi.CORBA.Util.copyObject(_exception, _orb());
                        // Both declared checked exceptions are rethrown unchanged after copying;
                        // every other throwable, runtime errors included, goes through
                        // wrapException.
                        if (_exCopy instanceof javax.jms.JMSException) {
                            throw (javax.jms.JMSException) _exCopy;
                        } else if (_exCopy instanceof javax.naming.NamingException) {
                            throw (javax.naming.NamingException) _exCopy;
                        } else
                            throw javax.rmi.CORBA.Util.wrapException(_exCopy);
                    } finally {
                        // Releases the servant even when the copy or the call itself threw.
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }
    public void sendRebuildEvent()
            throws java.rmi.RemoteException, javax.jms.JMSException, javax.naming.NamingException {
        while (true) {
            if (!javax.rmi.CORBA.Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    try {
                        // No arguments are written, so the request carries only the operation
                        // name.
                        org.omg.CORBA.portable.OutputStream _out =
                                _request("sendRebuildEvent", true);
                        _invoke(_out);
                        return;
                    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                        String _id = _in.read_string();
                        // Exceptions are decoded in the same order as in send: JMSException, then
                        // NamingException, then UnexpectedException for any other id.
                        if (_id.equals("IDL:javax/jms/JMSEx:1.0"))
                            throw (javax.jms.JMSException) _in.read_value(javax.jms.JMSException.class);
                        else if (_id.equals("IDL:javax/naming/NamingEx:1.0"))
                            throw (javax.naming.NamingException) _in.read_value(javax.naming.NamingException.class);
                        else
                            throw new java.rmi.UnexpectedException(_id);
                    } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                        // retry the request
                    }
                } catch (org.omg.CORBA.SystemException _ex) {
                    // System exceptions from the invoke, or from reading the reply, leave the loop
                    // here instead of being retried.
                    throw javax.rmi.CORBA.Util.mapSystemException(_ex);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so =
                        _servant_preinvoke("sendRebuildEvent",
                                com.nokia.oss.tpfvis.visimp.ViewEventSender.class);
                if (_so == null) {
                    // no local servant available, try again
                } else {
                    try {
                        ((com.nokia.oss.tpfvis.visimp.ViewEventSender) _so.servant).sendRebuildEvent();
                        return;
                    } catch (Throwable _exception) {
                        Throwable _exCopy =
                                (Throwable) javax.rmi.CORBA.Util.copyObject(_exception, _orb());
                        // Declared JMS and naming exceptions reach the caller as copied instances
                        // of their own types, not wrapped.
                        if (_exCopy instanceof javax.jms.JMSException) {
                            throw (javax.jms.JMSException) _exCopy;
                        } else if (_exCopy instanceof javax.naming.NamingException) {
                            throw (javax.naming.NamingException) _exCopy;
                        } else
                            throw javax.rmi.CORBA.Util.wrapException(_exCopy);
                    } finally {
                        // Paired with the _servant_preinvoke above; it is skipped only when the
                        // servant was null and nothing was acquired.
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }
}
