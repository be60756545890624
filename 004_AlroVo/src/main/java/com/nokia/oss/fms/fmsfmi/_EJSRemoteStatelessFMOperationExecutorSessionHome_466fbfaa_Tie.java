/*
 * Serves incoming remote calls for a home interface: _invoke maps each operation name to a private
 * handler, which reads arguments from the request stream, calls the home object set through
 * setTarget, and writes the result into a reply stream. The target must be set, and the object
 * connected to an ORB through orb(ORB), before calls arrive; _set_delegate keeps the orb field in
 * step with the installed delegate, and deactivate undoes the connection. Checked create and
 * remove failures go back as exception replies carrying a repository id and the exception value,
 * while other failures become CORBA system exceptions.
 */
package com.nokia.oss.fms.fmsfmi;

/**
 * CORBA Tie Class
 */
public class _EJSRemoteStatelessFMOperationExecutorSessionHome_466fbfaa_Tie extends org.omg.CORBA_2_3.portable.ObjectImpl implements javax.rmi.CORBA.Tie {
    /**
     * Receives every dispatched call; it is null until setTarget runs, so a call before then fails
     * with a NullPointerException that _invoke reports as UnknownException.
     */
    private com.nokia.oss.fms.fmsfmi.EJSRemoteStatelessFMOperationExecutorSessionHome_466fbfaa target = null;
    /**
     * Non-null exactly while a delegate is installed, because _set_delegate updates it; deactivate
     * relies on this to tell whether there is anything to disconnect.
     */
    private org.omg.CORBA.ORB orb = null;

    /**
     * Repository ids this object answers to, most specific first; shared by all instances, which
     * is why _ids hands out a copy.
     */
    private static final String[] _type_ids = {
        "RMI:com.nokia.oss.fms.fmsfmi.FMOperationExecutorSessionHome:0000000000000000",
        "RMI:javax.ejb.EJBHome:0000000000000000",
        "RMI:javax.ejb.EJBObject:0000000000000000",
        "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
        "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000"
    };

    public _EJSRemoteStatelessFMOperationExecutorSessionHome_466fbfaa_Tie() {
    }

    public java.lang.String[] _ids() {
      // The clone keeps callers from altering the shared static array.
      return (String[]) _type_ids.clone();
    }

    private org.omg.CORBA.portable.OutputStream _get_EJBMetaData(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler ph) throws Throwable {
        javax.ejb.EJBMetaData ret = target.getEJBMetaData();
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) ph.createReply();
        // Caches the class in a static field on first use; a concurrent first call only repeats
        // the lookup.
        Class _cls = ejbMetaDataClass;
        if (_cls == null)
            _cls = ejbMetaDataClass = classForName("javax.ejb.EJBMetaData");
        // Sent as a value typed as EJBMetaData, so the caller receives a copy rather than a
        // reference.
        _out.write_value((java.io.Serializable) ret, _cls);  
        return _out;
    }

    private org.omg.CORBA.portable.OutputStream _get_homeHandle(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler ph) throws Throwable {
        javax.ejb.HomeHandle ret = target.getHomeHandle();
        org.omg.CORBA.portable.OutputStream _out = ph.createReply();
        // A handle is written as an abstract interface, so it goes out as a reference or as a
        // value depending on the runtime object.
        javax.rmi.CORBA.Util.writeAbstractObject(_out, ret);  
        return _out;
    }

    public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler reply) throws org.omg.CORBA.SystemException {
        try {
            org.omg.CORBA_2_3.portable.InputStream in = (org.omg.CORBA_2_3.portable.InputStream) _in;
            // Switching on the name length first narrows the candidates; a name that fails its
            // equals check falls through the later cases, none of which can match a different
            // length, and ends at BAD_OPERATION.
            switch (method.length()) {
                case 6:
                    if (method.equals("create")) {
                        return create(in, reply);
                    }
                case 15:
                    if (method.equals("_get_homeHandle")) {
                        return _get_homeHandle(in, reply);
                    }
                case 16:
                    if (method.equals("_get_EJBMetaData")) {
                        return _get_EJBMetaData(in, reply);
                    }
                // Both remove overloads have 24-character names that differ only in the
                // parameter-type suffix, so both are tested under one case.
                case 24:
                    if (method.equals("remove__java_lang_Object")) {
                        return remove__java_lang_Object(in, reply);
                    }
                    if (method.equals("remove__javax_ejb_Handle")) {
                        return remove__javax_ejb_Handle(in, reply);
                    }
                default:
                    throw new org.omg.CORBA.BAD_OPERATION();
            }
        }
        catch (org.omg.CORBA.SystemException ex) {
            // System exceptions pass through unchanged; anything else, including a
            // NoClassDefFoundError from classForName, is wrapped so the client sees a CORBA
            // failure.
            throw ex;
        } catch (Throwable ex) {
            throw new org.omg.CORBA.portable.UnknownException(ex);
        }
    }

    public void _set_delegate(org.omg.CORBA.portable.Delegate delegate) {
        super._set_delegate(delegate);
        if (delegate != null) {
            orb = _orb();
        }
        else {
            orb = null;
        }

    }

    /**
     * Turns a missing class into NoClassDefFoundError, an unchecked error that _invoke wraps like
     * any other failure.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    private org.omg.CORBA.portable.OutputStream create(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler ph) throws Throwable {
        com.nokia.oss.fms.fmsfmi.FMOperationExecutorSession ret;
        java.io.Serializable loc_exception = null;
        try {
            ret = target.create();
        } catch( javax.ejb.CreateException e ) {
            loc_exception = e;
            String _exString = "IDL:javax/ejb/CreateEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) ph.createExceptionReply();
            _out.write_string(_exString);
            Class _cls = createExceptionClass;
            if (_cls == null)
                _cls = createExceptionClass = classForName("javax.ejb.CreateException");
            _out.write_value(loc_exception, _cls);
            return _out;
        }
        org.omg.CORBA.portable.OutputStream _out = ph.createReply();
        // The created session goes back as a remote reference, not a copy.
        javax.rmi.CORBA.Util.writeRemoteObject(_out, ret);  
        return _out;
    }

    public void deactivate() {
        // Only a connected object is disconnected; clearing the delegate also resets orb to null,
        // so a second call does nothing.
        if (orb != null) {
            orb.disconnect(this);
            _set_delegate(null);
        }
    }

    public java.rmi.Remote getTarget() {
        return target;
    }

    public org.omg.CORBA.ORB orb() {
        return this._orb();
    }

    public void orb(org.omg.CORBA.ORB in) {
        // Connecting installs a delegate, which fills the orb field through _set_delegate.
        in.connect(this);
    }

    private org.omg.CORBA.portable.OutputStream remove__java_lang_Object(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler ph) throws Throwable {
        // The key arrives as a CORBA any, so its type is not fixed by the signature.
        java.lang.Object arg0 = (java.lang.Object) javax.rmi.CORBA.Util.readAny(in);
        java.io.Serializable loc_exception = null;
        try {
            target.remove(arg0);
        } catch( javax.ejb.RemoveException e ) {
            loc_exception = e;
            String _exString = "IDL:javax/ejb/RemoveEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) ph.createExceptionReply();
            _out.write_string(_exString);
            Class _cls = removeExceptionClass;
            if (_cls == null)
                _cls = removeExceptionClass = classForName("javax.ejb.RemoveException");
            _out.write_value(loc_exception, _cls);
            return _out;
        }
        // A void operation: an empty normal reply signals success.
        org.omg.CORBA.portable.OutputStream _out = ph.createReply();
        return _out;
    }

    private org.omg.CORBA.portable.OutputStream remove__javax_ejb_Handle(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler ph) throws Throwable {
        Class _cls = handleClass;
        if (_cls == null)
            _cls = handleClass = classForName("javax.ejb.Handle");
        // Read as an abstract interface, the counterpart of writeAbstractObject, so the handle may
        // arrive as a reference or a value.
        javax.ejb.Handle arg0 = (javax.ejb.Handle) in.read_abstract_interface(_cls);
        java.io.Serializable loc_exception = null;
        try {
            target.remove(arg0);
        } catch( javax.ejb.RemoveException e ) {
            loc_exception = e;
            String _exString = "IDL:javax/ejb/RemoveEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) ph.createExceptionReply();
            _out.write_string(_exString);
            // A separate local is needed because _cls is already in scope from reading the
            // argument.
            Class _cls2 = removeExceptionClass;
            if (_cls2 == null)
                _cls2 = removeExceptionClass = classForName("javax.ejb.RemoveException");
            _out.write_value(loc_exception, _cls2);
            return _out;
        }
        org.omg.CORBA.portable.OutputStream _out = ph.createReply();
        return _out;
    }

    public void setTarget(java.rmi.Remote obj) {
        // A Remote of any other type makes this cast throw ClassCastException.
        target = (com.nokia.oss.fms.fmsfmi.EJSRemoteStatelessFMOperationExecutorSessionHome_466fbfaa) obj;
    }

    public org.omg.CORBA.Object thisObject() {
        return this;
    }

    static Class handleClass;
    static Class removeExceptionClass;
    static Class ejbMetaDataClass;
    static Class createExceptionClass;

}
