/*
 * Serves remote calls for a session object: _invoke maps an operation name to a private handler,
 * which reads arguments from the request, calls the object set through setTarget, and writes the
 * reply. Except for startOperation, which is called on the target's own type, the handlers cast
 * the target to EJSWrapper to reach the standard EJB object operations. The orb field follows the
 * delegate as it is installed and cleared, and RemoveException returns as an exception reply
 * rather than a thrown error.
 */
package com.nokia.oss.fms.fmsfmi;

/**
 * CORBA Tie Class
 */
public class _EJSRemoteStatelessFMOperationExecutorSession_466fbfaa_Tie extends org.omg.CORBA_2_3.portable.ObjectImpl implements javax.rmi.CORBA.Tie {
    /**
     * Null until setTarget runs; a call before then fails and is reported as UnknownException.
     */
    private com.nokia.oss.fms.fmsfmi.EJSRemoteStatelessFMOperationExecutorSession_466fbfaa target = null;
    private org.omg.CORBA.ORB orb = null;

    /**
     * Repository ids answered by this object, most specific first; _ids returns a copy so the
     * shared array stays intact.
     */
    private static final String[] _type_ids = {
        "RMI:com.nokia.oss.fms.fmsfmi.FMOperationExecutorSession:0000000000000000",
        "RMI:javax.ejb.EJBObject:0000000000000000",
        "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
        "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000"
    };

    public _EJSRemoteStatelessFMOperationExecutorSession_466fbfaa_Tie() {
    }

    public java.lang.String[] _ids() {
      return (String[]) _type_ids.clone();
    }

    private org.omg.CORBA.portable.OutputStream _get_EJBHome(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler ph) throws Throwable {
        // The home is returned as a remote reference.
        javax.ejb.EJBHome ret = ((com.ibm.ejs.container.EJSWrapper) target).getEJBHome();
        org.omg.CORBA.portable.OutputStream _out = ph.createReply();
        javax.rmi.CORBA.Util.writeRemoteObject(_out, ret);  
        return _out;
    }

    private org.omg.CORBA.portable.OutputStream _get_handle(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler ph) throws Throwable {
        javax.ejb.Handle ret = ((com.ibm.ejs.container.EJSWrapper) target).getHandle();
        org.omg.CORBA.portable.OutputStream _out = ph.createReply();
        javax.rmi.CORBA.Util.writeAbstractObject(_out, ret);  
        return _out;
    }

    private org.omg.CORBA.portable.OutputStream _get_primaryKey(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler ph) throws Throwable {
        java.lang.Object ret = ((com.ibm.ejs.container.EJSWrapper) target).getPrimaryKey();
        org.omg.CORBA.portable.OutputStream _out = ph.createReply();
        // The key's type is not known statically, so it is written as a CORBA any.
        javax.rmi.CORBA.Util.writeAny(_out, ret);  
        return _out;
    }

    public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler reply) throws org.omg.CORBA.SystemException {
        try {
            org.omg.CORBA_2_3.portable.InputStream in = (org.omg.CORBA_2_3.portable.InputStream) _in;
            // Dispatch keys on the sixth character, which differs across all six names, for
            // example 'O' in startOperation and 'e' in remove. A non-matching name falls through
            // the remaining equals checks to BAD_OPERATION; a name shorter than six characters
            // makes charAt throw, and the Throwable handler reports that as UnknownException.
            switch (method.charAt(5)) { 
                case 'E':
                    if (method.equals("_get_EJBHome")) {
                        return _get_EJBHome(in, reply);
                    }
                case 'O':
                    if (method.equals("startOperation")) {
                        return startOperation(in, reply);
                    }
                case 'e':
                    if (method.equals("remove")) {
                        return remove(in, reply);
                    }
                case 'h':
                    if (method.equals("_get_handle")) {
                        return _get_handle(in, reply);
                    }
                case 'n':
                    if (method.equals("isIdentical")) {
                        return isIdentical(in, reply);
                    }
                case 'p':
                    if (method.equals("_get_primaryKey")) {
                        return _get_primaryKey(in, reply);
                    }
                default:
                    throw new org.omg.CORBA.BAD_OPERATION();
            }
        }
        catch (org.omg.CORBA.SystemException ex) {
            throw ex;
        } catch (Throwable ex) {
            // Failures from the target or from unmarshalling reach the client as UnknownException
            // wrapping the cause.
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

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public void deactivate() {
        // Only a connected object is disconnected; clearing the delegate resets orb to null, so
        // repeating the call does nothing.
        if (orb != null) {
            orb.disconnect(this);
            _set_delegate(null);
        }
    }

    public java.rmi.Remote getTarget() {
        return target;
    }

    private org.omg.CORBA.portable.OutputStream isIdentical(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler ph) throws Throwable {
        Class _cls = ejbObjectClass;
        if (_cls == null)
            _cls = ejbObjectClass = classForName("javax.ejb.EJBObject");
        // The argument arrives as an object reference narrowed to EJBObject through the cached
        // class.
        javax.ejb.EJBObject arg0 = (javax.ejb.EJBObject) in.read_Object( _cls );
        // The wrapper decides identity; the answer travels back as a single boolean.
        boolean ret = ((com.ibm.ejs.container.EJSWrapper) target).isIdentical( arg0 );
        org.omg.CORBA.portable.OutputStream _out = ph.createReply();
        _out.write_boolean(ret);  
        return _out;
    }

    public org.omg.CORBA.ORB orb() {
        return this._orb();
    }

    public void orb(org.omg.CORBA.ORB in) {
        in.connect(this);
    }

    private org.omg.CORBA.portable.OutputStream remove(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler ph) throws Throwable {
        java.io.Serializable loc_exception = null;
        try {
            ((com.ibm.ejs.container.EJSWrapper) target).remove();
        } catch( javax.ejb.RemoveException e ) {
            // The exception reply carries the repository id string and then the exception value,
            // so the client can rebuild RemoveException.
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
        org.omg.CORBA.portable.OutputStream _out = ph.createReply();
        return _out;
    }

    public void setTarget(java.rmi.Remote obj) {
        // A Remote of any other type makes this cast throw ClassCastException.
        target = (com.nokia.oss.fms.fmsfmi.EJSRemoteStatelessFMOperationExecutorSession_466fbfaa) obj;
    }

    private org.omg.CORBA.portable.OutputStream startOperation(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler ph) throws Throwable {
        // The same cached class serves both reading the argument and writing the result; the
        // second null check only repeats the first lookup when needed.
        Class _cls = operationDetailsClass;
        if (_cls == null)
            _cls = operationDetailsClass = classForName("com.nokia.oss.fms.alairp.OperationDetails");
        com.nokia.oss.fms.alairp.OperationDetails arg0 = (com.nokia.oss.fms.alairp.OperationDetails) in.read_value(_cls);
        // OperationDetails is unmarshalled as a value, so the target works on a local copy, and
        // the caller sees its changes only through the returned object.
        com.nokia.oss.fms.alairp.OperationDetails ret = target.startOperation(arg0);
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) ph.createReply();
        Class _cls2 = operationDetailsClass;
        if (_cls2 == null)
            _cls2 = operationDetailsClass = classForName("com.nokia.oss.fms.alairp.OperationDetails");
        _out.write_value(ret, _cls2);  
        return _out;
    }

    public org.omg.CORBA.Object thisObject() {
        return this;
    }

    static Class removeExceptionClass;
    static Class ejbObjectClass;
    static Class operationDetailsClass;

}
