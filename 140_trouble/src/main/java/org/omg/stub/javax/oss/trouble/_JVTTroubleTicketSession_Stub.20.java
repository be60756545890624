package org.omg.stub.javax.oss.trouble;

public class _JVTTroubleTicketSession_Stub extends javax.rmi.CORBA.Stub implements javax.oss.trouble.JVTTroubleTicketSession {

    /**
     * Class lookups are cached lazily in these statics and stay null until first use. Two threads
     * racing only repeat the lookup and store the same Class.
     */
    static java.lang.Class class$javax$oss$trouble$JVTTroubleTicketSession = null;

    static java.lang.Class class$javax$oss$OssIllegalArgumentException = null;

    /**
     * Rethrows the given throwable unchanged. The cast to T is erased at runtime, so checked
     * exceptions pass through the catch-all blocks below without being wrapped or re-checked.
     */
    private static <T extends java.lang.Throwable>java.lang.RuntimeException rethrow$(java.lang.Throwable arg) throws T {
        throw (T) arg;
    }

    public javax.oss.cbe.trouble.TroubleTicketKeyResultIterator trySetTroubleTicketsByTemplates (javax.oss.cbe.trouble.TroubleTicketValue[] aTroubleTickets, javax.oss.cbe.trouble.TroubleTicketValue requiredUpdateTroubleTicket, boolean returnResults) throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException {
        try {
            // A stub whose servant lives in this ORB's process skips marshalling and calls the
            // servant directly. Otherwise the call goes over the wire.
            if(!javax.rmi.CORBA.Util.isLocal(this)) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream _in = null;
                    try {
                        // The second argument requests a reply. Arguments must be written in the
                        // exact order the server reads them: the ticket array, then the template
                        // value, then the flag.
                        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("trySetTroubleTicketsByTemplates", true);
                        _out.write_value(cast_array(aTroubleTickets), (array$Ljavax$oss$cbe$trouble$TroubleTicketValue != null) ? array$Ljavax$oss$cbe$trouble$TroubleTicketValue : (array$Ljavax$oss$cbe$trouble$TroubleTicketValue = _JVTTroubleTicketSession_Stub.class$("[Ljavax.oss.cbe.trouble.TroubleTicketValue;")));
                        _out.write_value(requiredUpdateTroubleTicket, (class$javax$oss$cbe$trouble$TroubleTicketValue != null) ? class$javax$oss$cbe$trouble$TroubleTicketValue : (class$javax$oss$cbe$trouble$TroubleTicketValue = _JVTTroubleTicketSession_Stub.class$("javax.oss.cbe.trouble.TroubleTicketValue")));
                        _out.write_boolean(returnResults);
                        _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                        // The result is read as an abstract interface, so the reply may carry
                        // either an object reference or a value.
                        javax.oss.cbe.trouble.TroubleTicketKeyResultIterator _result = (javax.oss.cbe.trouble.TroubleTicketKeyResultIterator) _in.read_abstract_interface();
                        return _result;
                    } catch(org.omg.CORBA.portable.ApplicationException ex) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                        // An application exception reply starts with its repository id, followed
                        // by the exception value. Only the OssIllegalArgumentEx id is mapped to
                        // its Java type. Any other id becomes an UnexpectedException.
                        String _id = _in.read_string();
                        if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) throw (javax.oss.OssIllegalArgumentException) _in.read_value((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = _JVTTroubleTicketSession_Stub.class$("javax.oss.OssIllegalArgumentException")));
                        else throw new java.rmi.UnexpectedException(_id);
                    } catch(org.omg.CORBA.portable.RemarshalException ex) {
                        // A RemarshalException means the request must be sent again. The whole
                        // call is retried by recursion, and there is no limit on the number of
                        // retries.
                        return trySetTroubleTicketsByTemplates(aTroubleTickets, requiredUpdateTroubleTicket, returnResults);
                    } finally {
                        // Runs on every path. _in is still null if the request failed before any
                        // reply stream was obtained.
                        _releaseReply(_in);
                    }
                } catch(org.omg.CORBA.SystemException ex) {
                    // CORBA system exceptions are converted to their RemoteException equivalents
                    // for RMI callers.
                    throw javax.rmi.CORBA.Util.mapSystemException(ex);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("trySetTroubleTicketsByTemplates", (class$javax$oss$trouble$JVTTroubleTicketSession != null) ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = _JVTTroubleTicketSession_Stub.class$("javax.oss.trouble.JVTTroubleTicketSession")));
                // A null servant means the local call cannot be made now. Recursing re-runs the
                // isLocal check and may take the remote path instead.
                if(_so == null) return trySetTroubleTicketsByTemplates(aTroubleTickets, requiredUpdateTroubleTicket, returnResults);
                try {
                    // Both arguments are copied in one copyObjects call, so an object shared by
                    // the array and the template stays shared in the copies. The boolean needs no
                    // copy.
                    java.lang.Object _array[] = new java.lang.Object[2];
                    _array[0] = aTroubleTickets;
                    _array[1] = requiredUpdateTroubleTicket;
                    // Copying gives the local servant the same by-value view it would get
                    // remotely, so its changes never reach the caller's objects.
                    java.lang.Object _copies[] = javax.rmi.CORBA.Util.copyObjects(_array, _orb());
                    aTroubleTickets = (javax.oss.cbe.trouble.TroubleTicketValue[])_copies[0];
                    requiredUpdateTroubleTicket = (javax.oss.cbe.trouble.TroubleTicketValue)_copies[1];
                    javax.oss.cbe.trouble.TroubleTicketKeyResultIterator _result = ((javax.oss.trouble.JVTTroubleTicketSession)_so.servant).trySetTroubleTicketsByTemplates(aTroubleTickets, requiredUpdateTroubleTicket, returnResults);
                    // The result is copied too, so the caller cannot alias state held by the
                    // servant.
                    return (javax.oss.cbe.trouble.TroubleTicketKeyResultIterator) javax.rmi.CORBA.Util.copyObject(_result, _orb());
                } catch(java.lang.Throwable ex) {
                    // The exception is copied before inspection, like any other value crossing the
                    // call boundary. The declared exception is rethrown as-is, and all others are
                    // wrapped for RMI callers.
                    java.lang.Throwable ex2 = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
                    if(ex2 instanceof javax.oss.OssIllegalArgumentException) throw (javax.oss.OssIllegalArgumentException)ex2;
                    throw javax.rmi.CORBA.Util.wrapException(ex2);
                } finally {
                    // Every successful _servant_preinvoke must be paired with this release,
                    // whatever the outcome.
                    _servant_postinvoke(_so);
                }
            }
        } catch (java.lang.Throwable arg) {
            throw rethrow$(arg);
        }
    }

    public javax.oss.cbe.trouble.TroubleTicketKeyResult[] trySetTroubleTicketsByValues (javax.oss.cbe.trouble.TroubleTicketValue[] aTroubleTickets, boolean returnResults) throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException {
        try {
            if(!javax.rmi.CORBA.Util.isLocal(this)) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream _in = null;
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("trySetTroubleTicketsByValues", true);
                        // Only the ticket array and the flag are sent, in the order the server
                        // reads them.
                        _out.write_value(cast_array(aTroubleTickets), (array$Ljavax$oss$cbe$trouble$TroubleTicketValue != null) ? array$Ljavax$oss$cbe$trouble$TroubleTicketValue : (array$Ljavax$oss$cbe$trouble$TroubleTicketValue = _JVTTroubleTicketSession_Stub.class$("[Ljavax.oss.cbe.trouble.TroubleTicketValue;")));
                        _out.write_boolean(returnResults);
                        _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                        javax.oss.cbe.trouble.TroubleTicketKeyResult _result[] = (javax.oss.cbe.trouble.TroubleTicketKeyResult[])_in.read_value((array$Ljavax$oss$cbe$trouble$TroubleTicketKeyResult != null) ? array$Ljavax$oss$cbe$trouble$TroubleTicketKeyResult : (array$Ljavax$oss$cbe$trouble$TroubleTicketKeyResult = _JVTTroubleTicketSession_Stub.class$("[Ljavax.oss.cbe.trouble.TroubleTicketKeyResult;")));
                        return _result;
                    } catch(org.omg.CORBA.portable.ApplicationException ex) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                        String _id = _in.read_string();
                        if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) throw (javax.oss.OssIllegalArgumentException) _in.read_value((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = _JVTTroubleTicketSession_Stub.class$("javax.oss.OssIllegalArgumentException")));
                        else throw new java.rmi.UnexpectedException(_id);
                    } catch(org.omg.CORBA.portable.RemarshalException ex) {
                        return trySetTroubleTicketsByValues(aTroubleTickets, returnResults);
                    } finally {
                        _releaseReply(_in);
                    }
                } catch(org.omg.CORBA.SystemException ex) {
                    throw javax.rmi.CORBA.Util.mapSystemException(ex);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("trySetTroubleTicketsByValues", (class$javax$oss$trouble$JVTTroubleTicketSession != null) ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = _JVTTroubleTicketSession_Stub.class$("javax.oss.trouble.JVTTroubleTicketSession")));
                if(_so == null) return trySetTroubleTicketsByValues(aTroubleTickets, returnResults);
                try {
                    // With a single object argument, copyObject gives the same by-value isolation
                    // as copyObjects.
                    aTroubleTickets = (javax.oss.cbe.trouble.TroubleTicketValue[]) javax.rmi.CORBA.Util.copyObject(aTroubleTickets, _orb());
                    javax.oss.cbe.trouble.TroubleTicketKeyResult _result[] = ((javax.oss.trouble.JVTTroubleTicketSession)_so.servant).trySetTroubleTicketsByValues(aTroubleTickets, returnResults);
                    return (javax.oss.cbe.trouble.TroubleTicketKeyResult[])javax.rmi.CORBA.Util.copyObject(_result, _orb());
                } catch(java.lang.Throwable ex) {
                    java.lang.Throwable ex2 = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
                    if(ex2 instanceof javax.oss.OssIllegalArgumentException) throw (javax.oss.OssIllegalArgumentException)ex2;
                    throw javax.rmi.CORBA.Util.wrapException(ex2);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        } catch (java.lang.Throwable arg) {
            throw rethrow$(arg);
        }
    }

    public javax.oss.UpdateProcedureResponse update (javax.oss.UpdateProcedureValue aUpdateValue) throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException {
        try {
            if(!javax.rmi.CORBA.Util.isLocal(this)) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream _in = null;
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("update", true);
                        // The single update value is the whole request body.
                        _out.write_value(aUpdateValue, (class$javax$oss$UpdateProcedureValue != null) ? class$javax$oss$UpdateProcedureValue : (class$javax$oss$UpdateProcedureValue = _JVTTroubleTicketSession_Stub.class$("javax.oss.UpdateProcedureValue")));
                        _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                        javax.oss.UpdateProcedureResponse _result = (javax.oss.UpdateProcedureResponse) _in.read_value((class$javax$oss$UpdateProcedureResponse != null) ? class$javax$oss$UpdateProcedureResponse : (class$javax$oss$UpdateProcedureResponse = _JVTTroubleTicketSession_Stub.class$("javax.oss.UpdateProcedureResponse")));
                        return _result;
                    } catch(org.omg.CORBA.portable.ApplicationException ex) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                        String _id = _in.read_string();
                        if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) throw (javax.oss.OssIllegalArgumentException) _in.read_value((class$javax$oss$OssIllegalArgumentException != null) ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = _JVTTroubleTicketSession_Stub.class$("javax.oss.OssIllegalArgumentException")));
                        else throw new java.rmi.UnexpectedException(_id);
                    } catch(org.omg.CORBA.portable.RemarshalException ex) {
                        return update(aUpdateValue);
                    } finally {
                        _releaseReply(_in);
                    }
                } catch(org.omg.CORBA.SystemException ex) {
                    throw javax.rmi.CORBA.Util.mapSystemException(ex);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("update", (class$javax$oss$trouble$JVTTroubleTicketSession != null) ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = _JVTTroubleTicketSession_Stub.class$("javax.oss.trouble.JVTTroubleTicketSession")));
                if(_so == null) return update(aUpdateValue);
                try {
                    aUpdateValue = (javax.oss.UpdateProcedureValue) javax.rmi.CORBA.Util.copyObject(aUpdateValue, _orb());
                    javax.oss.UpdateProcedureResponse _result = ((javax.oss.trouble.JVTTroubleTicketSession)_so.servant).update(aUpdateValue);
                    return (javax.oss.UpdateProcedureResponse)javax.rmi.CORBA.Util.copyObject(_result, _orb());
                } catch(java.lang.Throwable ex) {
                    java.lang.Throwable ex2 = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
                    if(ex2 instanceof javax.oss.OssIllegalArgumentException) throw (javax.oss.OssIllegalArgumentException)ex2;
                    throw javax.rmi.CORBA.Util.wrapException(ex2);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        } catch (java.lang.Throwable arg) {
            throw rethrow$(arg);
        }
    }

    /**
     * These are the same lazily filled Class caches as above, one per marshalled type or array
     * type.
     */
    static java.lang.Class class$javax$oss$cbe$trouble$TroubleTicketValue = null;

    static java.lang.Class array$Ljavax$oss$cbe$trouble$TroubleTicketValue = null;

    static java.lang.Class array$Ljavax$oss$cbe$trouble$TroubleTicketKeyResult = null;

    static java.lang.Class class$javax$oss$UpdateProcedureValue = null;

    static java.lang.Class class$javax$oss$UpdateProcedureResponse = null;
}
