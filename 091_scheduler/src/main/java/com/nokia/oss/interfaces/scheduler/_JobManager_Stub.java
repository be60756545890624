/*
 * Implements the JobManager remote interface on the client side over RMI-IIOP. Each method either
 * encodes its arguments into an ORB request and decodes the reply, or, when the target sits in the
 * same process, calls the servant object directly. Every method runs the same loop: test
 * Util.isLocal, take the remote or the co-located branch, and go round again on RemarshalException
 * or when no local servant is handed back. Operations inherited from EJBObject expect an EJBObject
 * servant, and scheduler operations expect a JobManagerIF servant. The lazily loaded Class fields
 * are shared by all methods, both as those expected servant types and as the exception classes
 * decoded from replies.
 */
package com.nokia.oss.interfaces.scheduler;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * RMI-IIOP client stub for JobManager. Each call is marshalled over the ORB when the
 * target is remote, or dispatched to the co-located servant with copied arguments.
 */
public class _JobManager_Stub extends Stub implements JobManager {
    /**
     * Repository ids this reference answers to, most derived first: JobManager itself, then the
     * EJBObject and JobManagerIF interfaces it also carries. The ORB uses this list to check
     * whether the reference supports a requested interface.
     */
    private static final String[] _type_ids = { "RMI:com.nokia.oss.interfaces.scheduler.JobManager:0000000000000000",
            "RMI:javax.ejb.EJBObject:0000000000000000",
            "RMI:com.nokia.oss.interfaces.scheduler.JobManagerIF:0000000000000000" };
    /**
     * Class objects filled on first use by class$ and reused afterwards; each stays null until a
     * method needs it. EJBObject and JobManagerIF are passed to _servant_preinvoke as the type the
     * local servant must have.
     */
    static Class class$javax$ejb$EJBObject;
    static Class class$javax$ejb$RemoveException;
    static Class class$com$nokia$oss$interfaces$scheduler$JobManagerIF;
    /**
     * ObjectAlreadyExistsException and SchedulerException are the scheduler-specific checked
     * exceptions the methods below read back from an error reply or let through from a local
     * servant.
     */
    static Class class$com$nokia$oss$interfaces$scheduler$ObjectAlreadyExistsException;
    static Class class$com$nokia$oss$interfaces$scheduler$SchedulerException;

    /**
     * Hands the ORB the _type_ids array, which it consults when asked whether this reference
     * supports a given interface.
     */
    public String[] _ids() {
        return _type_ids;
    }

    /**
     * Resolves a class by name for the lazy Class fields. A ClassNotFoundException becomes
     * NoClassDefFoundError, an unchecked error that can be thrown from inside the conditional
     * expressions that fill the cache; only the message is carried over, not the cause.
     */
    static Class class$(String className) {
        Class loaded;
        try {
            loaded = Class.forName(className);
        } catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
        return loaded;
    }

    /**
     * Returns the bean's home. The do-while(true) loop is the dispatch pattern every method here
     * repeats: each pass asks Util.isLocal whether the target is co-located, and both
     * RemarshalException and a null ServantObject continue the loop, so the call is re-dispatched
     * until one branch returns or throws.
     */
    public EJBHome getEJBHome() throws RemoteException {
        do {
            // Remote branch, used when isLocal reports that the call cannot be short-circuited to
            // a servant in this process.
            if (!Util.isLocal(this))
                try {
                    // Declared outside the inner try so the finally block can release whichever
                    // reply stream was obtained; it stays null when the request fails before any
                    // reply arrives.
                    org.omg.CORBA_2_3.portable.InputStream inputstream = null;
                    try {
                        // _get_EJBHome is the attribute-accessor form of a no-argument getter,
                        // which is the operation name the server dispatches on; true asks the ORB
                        // to wait for a reply because a value comes back.
                        OutputStream outputstream = (OutputStream) _request("_get_EJBHome", true);
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream) _invoke(outputstream);
                        // Passing EJBHome.class lets read_Object narrow the received object
                        // reference to a stub of the home interface.
                        EJBHome ejbhome = (EJBHome) inputstream.read_Object(EJBHome.class);
                        return ejbhome;
                    } catch (ApplicationException applicationexception) {
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream) applicationexception.getInputStream();
                        String id = inputstream.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException remarshalexception) {
                        continue;
                    } finally {
                        // Runs on every exit from the inner try, including return, throw and
                        // continue, so the reply buffer goes back to the ORB; _releaseReply
                        // accepts a null stream and then does nothing.
                        _releaseReply(inputstream);
                    }
                } catch (SystemException systemexception) {
                    throw Util.mapSystemException(systemexception);
                }
            // Local branch: ask for the servant that handles this operation, checked against
            // EJBObject because getEJBHome is declared there. The conditional loads the Class once
            // and stores it in the static field.
            ServantObject servantobject = _servant_preinvoke("_get_EJBHome", class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject
                    : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
            // Null means the servant is not local after all or is not of the expected type;
            // looping again re-evaluates isLocal so the call can take the remote path.
            if (servantobject == null)
                continue;
            try {
                // The servant's result is copied through the ORB so the caller receives its own
                // copy, as it would after the value crossed the wire.
                EJBHome ejbhome = (EJBHome) Util.copyObject(((EJBObject) servantobject.servant).getEJBHome(), _orb());
                return ejbhome;
            } catch (Throwable throwable) {
                Throwable copy = (Throwable) Util.copyObject(throwable, _orb());
                throw Util.wrapException(copy);
            } finally {
                // Pairs with the successful _servant_preinvoke above and runs whether the servant
                // returns or throws; it is not reached when preinvoke returned null, because
                // continue happens before this try.
                _servant_postinvoke(servantobject);
            }
        } while (true);
    }

    /**
     * Same loop as getEJBHome; only the operation name, the reply decoding and the copied result
     * differ.
     */
    public Handle getHandle() throws RemoteException {
        do {
            if (!Util.isLocal(this))
                try {
                    org.omg.CORBA_2_3.portable.InputStream inputstream = null;
                    try {
                        OutputStream outputstream = (OutputStream) _request("_get_handle", true);
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream) _invoke(outputstream);
                        // A Handle travels as an abstract interface, so the reply may hold either
                        // an object reference or a serialized value; read_abstract_interface
                        // decodes whichever was sent.
                        Handle handle = (Handle) inputstream.read_abstract_interface();
                        return handle;
                    } catch (ApplicationException applicationexception) {
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream) applicationexception.getInputStream();
                        String id = inputstream.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException remarshalexception) {
                        continue;
                    } finally {
                        _releaseReply(inputstream);
                    }
                } catch (SystemException systemexception) {
                    throw Util.mapSystemException(systemexception);
                }
            // Also dispatched against an EJBObject servant, since getHandle is an EJBObject
            // operation.
            ServantObject servantobject = _servant_preinvoke("_get_handle", class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject
                    : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
            if (servantobject == null)
                continue;
            try {
                // The servant's handle is copied so the caller does not hold the very object the
                // servant returned.
                Handle handle = (Handle) Util.copyObject(((EJBObject) servantobject.servant).getHandle(), _orb());
                return handle;
            } catch (Throwable throwable) {
                Throwable copy = (Throwable) Util.copyObject(throwable, _orb());
                throw Util.wrapException(copy);
            } finally {
                _servant_postinvoke(servantobject);
            }
        } while (true);
    }

    /**
     * Returns the bean's key. Its type is not fixed by the interface, so it is declared as Object
     * and travels as a CORBA any.
     */
    public Object getPrimaryKey() throws RemoteException {
        do {
            if (!Util.isLocal(this))
                try {
                    org.omg.CORBA_2_3.portable.InputStream inputstream = null;
                    try {
                        OutputStream outputstream = (OutputStream) _request("_get_primaryKey", true);
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream) _invoke(outputstream);
                        // readAny decodes the any from the reply and returns the Java object it
                        // contains, whatever its type.
                        Object primaryKey = Util.readAny(inputstream);
                        return primaryKey;
                    } catch (ApplicationException applicationexception) {
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream) applicationexception.getInputStream();
                        String id = inputstream.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException remarshalexception) {
                        continue;
                    } finally {
                        _releaseReply(inputstream);
                    }
                } catch (SystemException systemexception) {
                    throw Util.mapSystemException(systemexception);
                }
            ServantObject servantobject = _servant_preinvoke("_get_primaryKey", class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject
                    : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
            if (servantobject == null)
                continue;
            try {
                // The key is copied before it leaves the local call, giving the same separation
                // from the servant's object as the remote path.
                Object primaryKey = (Object) Util.copyObject(((EJBObject) servantobject.servant).getPrimaryKey(), _orb());
                return primaryKey;
            } catch (Throwable throwable) {
                Throwable copy = (Throwable) Util.copyObject(throwable, _orb());
                throw Util.wrapException(copy);
            } finally {
                _servant_postinvoke(servantobject);
            }
        } while (true);
    }

    /**
     * Asks the target whether ejbobject refers to the same bean. Unlike the getters above it has
     * an argument, which is marshalled before _invoke on the remote path and copied on the local
     * path.
     */
    public boolean isIdentical(EJBObject ejbobject) throws RemoteException {
        do {
            if (!Util.isLocal(this))
                try {
                    org.omg.CORBA_2_3.portable.InputStream inputstream = null;
                    try {
                        OutputStream outputstream = (OutputStream) _request("isIdentical", true);
                        // The argument is written as a CORBA object reference; if it is an
                        // exported server object rather than a stub, writeRemoteObject finds its
                        // tie and writes that.
                        Util.writeRemoteObject(outputstream, ejbobject);
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream) _invoke(outputstream);
                        // The server's answer is a single boolean in the reply body.
                        boolean result = inputstream.read_boolean();
                        return result;
                    } catch (ApplicationException applicationexception) {
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream) applicationexception.getInputStream();
                        String id = inputstream.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException remarshalexception) {
                        continue;
                    } finally {
                        _releaseReply(inputstream);
                    }
                } catch (SystemException systemexception) {
                    throw Util.mapSystemException(systemexception);
                }
            ServantObject servantobject = _servant_preinvoke("isIdentical", class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject
                    : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
            if (servantobject == null)
                continue;
            try {
                // The argument is copied before the servant sees it, so the local call keeps the
                // pass-by-value meaning of the remote one.
                EJBObject ejbobjectCopy = (EJBObject) Util.copyObject(ejbobject, _orb());
                boolean result = ((EJBObject) servantobject.servant).isIdentical(ejbobjectCopy);
                return result;
            } catch (Throwable throwable) {
                Throwable copy = (Throwable) Util.copyObject(throwable, _orb());
                throw Util.wrapException(copy);
            } finally {
                _servant_postinvoke(servantobject);
            }
        } while (true);
    }

    /**
     * First method with a declared application exception: a RemoveException is decoded from the
     * reply or passed through from the servant, and every other failure follows the common
     * mapping.
     */
    public void remove() throws RemoteException, RemoveException {
        do {
            if (!Util.isLocal(this))
                try {
                    org.omg.CORBA_2_3.portable.InputStream inputstream = null;
                    try {
                        OutputStream outputstream = (OutputStream) _request("remove", true);
                        // No result is read, so inputstream stays null on success and the finally
                        // block has nothing to release.
                        _invoke(outputstream);
                        return;
                    } catch (ApplicationException applicationexception) {
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream) applicationexception.getInputStream();
                        String id = inputstream.read_string();
                        // The repository id selects the exception class: a match reads the
                        // following value as RemoveException and throws it as is. Any other id
                        // becomes an UnexpectedException holding that id.
                        if (id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                            throw (RemoveException) inputstream.read_value(class$javax$ejb$RemoveException != null ? class$javax$ejb$RemoveException
                                    : (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")));
                        throw new UnexpectedException(id);
                    } catch (RemarshalException remarshalexception) {
                        continue;
                    } finally {
                        _releaseReply(inputstream);
                    }
                } catch (SystemException systemexception) {
                    throw Util.mapSystemException(systemexception);
                }
            // No arguments and no result, so the local path has nothing to copy on success.
            ServantObject servantobject = _servant_preinvoke("remove", class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject
                    : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
            if (servantobject == null)
                continue;
            try {
                ((EJBObject) servantobject.servant).remove();
                return;
            } catch (Throwable throwable) {
                Throwable copy = (Throwable) Util.copyObject(throwable, _orb());
                // The copied exception is tested, so the caller gets the copy; a RemoveException
                // keeps its declared checked type instead of being wrapped.
                if (copy instanceof RemoveException)
                    throw (RemoveException) copy;
                throw Util.wrapException(copy);
            } finally {
                _servant_postinvoke(servantobject);
            }
        } while (true);
    }

    /**
     * Sends a JobDetails value and the replace flag and returns nothing. From here on the servant
     * type is JobManagerIF, which declares the scheduler operations; ObjectAlreadyExistsException
     * is this method's declared failure.
     */
    public void addJob(JobDetails jobdetails, boolean replace) throws ObjectAlreadyExistsException, RemoteException {
        do {
            if (!Util.isLocal(this))
                try {
                    org.omg.CORBA_2_3.portable.InputStream inputstream = null;
                    try {
                        OutputStream outputstream = (OutputStream) _request("addJob", true);
                        // The details are written as a value type, so their state is serialized
                        // into the request; the cast matches write_value's Serializable parameter.
                        outputstream.write_value((Serializable) jobdetails);
                        // Argument order on the wire must match the order the server reads: the
                        // details value first, then the boolean.
                        outputstream.write_boolean(replace);
                        _invoke(outputstream);
                        return;
                    } catch (ApplicationException applicationexception) {
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream) applicationexception.getInputStream();
                        String id = inputstream.read_string();
                        // An id match reads the value as ObjectAlreadyExistsException and throws
                        // it; any other id becomes UnexpectedException.
                        if (id.equals("IDL:com/nokia/oss/interfaces/scheduler/ObjectAlreadyExistsEx:1.0"))
                            throw (ObjectAlreadyExistsException) inputstream
                                    .read_value(class$com$nokia$oss$interfaces$scheduler$ObjectAlreadyExistsException != null ? class$com$nokia$oss$interfaces$scheduler$ObjectAlreadyExistsException
                                            : (class$com$nokia$oss$interfaces$scheduler$ObjectAlreadyExistsException = class$("com.nokia.oss.interfaces.scheduler.ObjectAlreadyExistsException")));
                        throw new UnexpectedException(id);
                    } catch (RemarshalException remarshalexception) {
                        continue;
                    } finally {
                        _releaseReply(inputstream);
                    }
                } catch (SystemException systemexception) {
                    throw Util.mapSystemException(systemexception);
                }
            // Looked up as JobManagerIF rather than EJBObject, since addJob is not an EJBObject
            // operation.
            ServantObject servantobject = _servant_preinvoke("addJob", class$com$nokia$oss$interfaces$scheduler$JobManagerIF != null ? class$com$nokia$oss$interfaces$scheduler$JobManagerIF
                    : (class$com$nokia$oss$interfaces$scheduler$JobManagerIF = class$("com.nokia.oss.interfaces.scheduler.JobManagerIF")));
            if (servantobject == null)
                continue;
            try {
                // The details are copied before the call, so changes the servant makes to them do
                // not reach the caller's object; the boolean is a primitive and needs no copy.
                JobDetails jobdetailsCopy = (JobDetails) Util.copyObject(jobdetails, _orb());
                ((JobManagerIF) servantobject.servant).addJob(jobdetailsCopy, replace);
                return;
            } catch (Throwable throwable) {
                Throwable copy = (Throwable) Util.copyObject(throwable, _orb());
                // ObjectAlreadyExistsException passes through with its checked type; everything
                // else goes through wrapException.
                if (copy instanceof ObjectAlreadyExistsException)
                    throw (ObjectAlreadyExistsException) copy;
                throw Util.wrapException(copy);
            } finally {
                _servant_postinvoke(servantobject);
            }
        } while (true);
    }

    /**
     * Sends a job name and group name and returns the boolean the servant reports; no application
     * exception is declared.
     */
    public boolean deleteJob(String jobName, String groupName) throws RemoteException {
        do {
            if (!Util.isLocal(this))
                try {
                    org.omg.CORBA_2_3.portable.InputStream inputstream = null;
                    try {
                        OutputStream outputstream = (OutputStream) _request("deleteJob", true);
                        // Strings use the value encoding via write_value, which unlike
                        // write_wstring can also carry null; the group name follows in the same
                        // way.
                        outputstream.write_value(jobName);
                        outputstream.write_value(groupName);
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream) _invoke(outputstream);
                        boolean result = inputstream.read_boolean();
                        return result;
                    } catch (ApplicationException applicationexception) {
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream) applicationexception.getInputStream();
                        String id = inputstream.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException remarshalexception) {
                        continue;
                    } finally {
                        _releaseReply(inputstream);
                    }
                } catch (SystemException systemexception) {
                    throw Util.mapSystemException(systemexception);
                }
            ServantObject servantobject = _servant_preinvoke("deleteJob", class$com$nokia$oss$interfaces$scheduler$JobManagerIF != null ? class$com$nokia$oss$interfaces$scheduler$JobManagerIF
                    : (class$com$nokia$oss$interfaces$scheduler$JobManagerIF = class$("com.nokia.oss.interfaces.scheduler.JobManagerIF")));
            if (servantobject == null)
                continue;
            try {
                // Strings are immutable, so the names reach the servant uncopied, and the
                // primitive result needs no copy either.
                boolean result = ((JobManagerIF) servantobject.servant).deleteJob(jobName, groupName);
                return result;
            } catch (Throwable throwable) {
                Throwable copy = (Throwable) Util.copyObject(throwable, _orb());
                throw Util.wrapException(copy);
            } finally {
                _servant_postinvoke(servantobject);
            }
        } while (true);
    }

    /**
     * Returns an array of JobDetails for a group. getJobDetails is overloaded, so its operation
     * name carries the parameter type as a suffix, keeping it distinct on the wire from the
     * two-argument form below.
     */
    public JobDetails[] getJobDetails(String groupName) throws RemoteException {
        do {
            if (!Util.isLocal(this))
                try {
                    org.omg.CORBA_2_3.portable.InputStream inputstream = null;
                    try {
                        OutputStream outputstream = (OutputStream) _request("getJobDetails__CORBA_WStringValue", true);
                        outputstream.write_value(groupName);
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream) _invoke(outputstream);
                        // read_value without a class reads the array value using the type
                        // information in the stream; the cast then fixes it as JobDetails[].
                        JobDetails details[] = (JobDetails[]) inputstream.read_value();
                        return details;
                    } catch (ApplicationException applicationexception) {
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream) applicationexception.getInputStream();
                        String id = inputstream.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException remarshalexception) {
                        continue;
                    } finally {
                        _releaseReply(inputstream);
                    }
                } catch (SystemException systemexception) {
                    throw Util.mapSystemException(systemexception);
                }
            // The local lookup uses the same suffixed operation name as the remote request.
            ServantObject servantobject = _servant_preinvoke("getJobDetails__CORBA_WStringValue",
                    class$com$nokia$oss$interfaces$scheduler$JobManagerIF != null ? class$com$nokia$oss$interfaces$scheduler$JobManagerIF
                            : (class$com$nokia$oss$interfaces$scheduler$JobManagerIF = class$("com.nokia.oss.interfaces.scheduler.JobManagerIF")));
            if (servantobject == null)
                continue;
            try {
                JobDetails details[] = ((JobManagerIF) servantobject.servant).getJobDetails(groupName);
                // The array is copied after the call, elements included, so the caller cannot
                // change the servant's objects through it.
                details = (JobDetails[]) Util.copyObject(details, _orb());
                return details;
            } catch (Throwable throwable) {
                Throwable copy = (Throwable) Util.copyObject(throwable, _orb());
                throw Util.wrapException(copy);
            } finally {
                _servant_postinvoke(servantobject);
            }
        } while (true);
    }

    /**
     * Two-argument overload; its operation name lists two wide-string parameter suffixes, and the
     * server dispatches on that exact name.
     */
    public JobDetails getJobDetails(String jobName, String groupName) throws RemoteException {
        do {
            if (!Util.isLocal(this))
                try {
                    org.omg.CORBA_2_3.portable.InputStream inputstream = null;
                    try {
                        OutputStream outputstream = (OutputStream) _request("getJobDetails__CORBA_WStringValue__CORBA_WStringValue", true);
                        outputstream.write_value(jobName);
                        outputstream.write_value(groupName);
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream) _invoke(outputstream);
                        // One JobDetails value is read from the reply, its class taken from the
                        // stream's type information.
                        JobDetails jobdetails = (JobDetails) inputstream.read_value();
                        return jobdetails;
                    } catch (ApplicationException applicationexception) {
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream) applicationexception.getInputStream();
                        String id = inputstream.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException remarshalexception) {
                        continue;
                    } finally {
                        _releaseReply(inputstream);
                    }
                } catch (SystemException systemexception) {
                    throw Util.mapSystemException(systemexception);
                }
            ServantObject servantobject = _servant_preinvoke("getJobDetails__CORBA_WStringValue__CORBA_WStringValue",
                    class$com$nokia$oss$interfaces$scheduler$JobManagerIF != null ? class$com$nokia$oss$interfaces$scheduler$JobManagerIF
                            : (class$com$nokia$oss$interfaces$scheduler$JobManagerIF = class$("com.nokia.oss.interfaces.scheduler.JobManagerIF")));
            if (servantobject == null)
                continue;
            try {
                JobDetails jobdetails = ((JobManagerIF) servantobject.servant).getJobDetails(jobName, groupName);
                // The returned details are copied before reaching the caller, the same treatment
                // as the array overload.
                jobdetails = (JobDetails) Util.copyObject(jobdetails, _orb());
                return jobdetails;
            } catch (Throwable throwable) {
                Throwable copy = (Throwable) Util.copyObject(throwable, _orb());
                throw Util.wrapException(copy);
            } finally {
                _servant_postinvoke(servantobject);
            }
        } while (true);
    }

    /**
     * No-argument getter, so it is sent as the jobGroupNames attribute accessor, like the
     * EJBObject getters above.
     */
    public String[] getJobGroupNames() throws RemoteException {
        do {
            if (!Util.isLocal(this))
                try {
                    org.omg.CORBA_2_3.portable.InputStream inputstream = null;
                    try {
                        OutputStream outputstream = (OutputStream) _request("_get_jobGroupNames", true);
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream) _invoke(outputstream);
                        // The group names come back as an array value and are cast to String[].
                        String names[] = (String[]) inputstream.read_value();
                        return names;
                    } catch (ApplicationException applicationexception) {
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream) applicationexception.getInputStream();
                        String id = inputstream.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException remarshalexception) {
                        continue;
                    } finally {
                        _releaseReply(inputstream);
                    }
                } catch (SystemException systemexception) {
                    throw Util.mapSystemException(systemexception);
                }
            ServantObject servantobject = _servant_preinvoke("_get_jobGroupNames", class$com$nokia$oss$interfaces$scheduler$JobManagerIF != null ? class$com$nokia$oss$interfaces$scheduler$JobManagerIF
                    : (class$com$nokia$oss$interfaces$scheduler$JobManagerIF = class$("com.nokia.oss.interfaces.scheduler.JobManagerIF")));
            if (servantobject == null)
                continue;
            try {
                String names[] = ((JobManagerIF) servantobject.servant).getJobGroupNames();
                // The array is copied even though Strings are immutable, because the array itself
                // could be changed by either side.
                names = (String[]) Util.copyObject(names, _orb());
                return names;
            } catch (Throwable throwable) {
                Throwable copy = (Throwable) Util.copyObject(throwable, _orb());
                throw Util.wrapException(copy);
            } finally {
                _servant_postinvoke(servantobject);
            }
        } while (true);
    }

    /**
     * Has a parameter, so it is sent as an ordinary operation named getJobNames rather than an
     * attribute accessor.
     */
    public String[] getJobNames(String groupName) throws RemoteException {
        do {
            if (!Util.isLocal(this))
                try {
                    org.omg.CORBA_2_3.portable.InputStream inputstream = null;
                    try {
                        OutputStream outputstream = (OutputStream) _request("getJobNames", true);
                        // The one argument is written as a string value before the request is
                        // invoked.
                        outputstream.write_value(groupName);
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream) _invoke(outputstream);
                        String names[] = (String[]) inputstream.read_value();
                        return names;
                    } catch (ApplicationException applicationexception) {
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream) applicationexception.getInputStream();
                        String id = inputstream.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException remarshalexception) {
                        continue;
                    } finally {
                        _releaseReply(inputstream);
                    }
                } catch (SystemException systemexception) {
                    throw Util.mapSystemException(systemexception);
                }
            ServantObject servantobject = _servant_preinvoke("getJobNames", class$com$nokia$oss$interfaces$scheduler$JobManagerIF != null ? class$com$nokia$oss$interfaces$scheduler$JobManagerIF
                    : (class$com$nokia$oss$interfaces$scheduler$JobManagerIF = class$("com.nokia.oss.interfaces.scheduler.JobManagerIF")));
            if (servantobject == null)
                continue;
            try {
                String names[] = ((JobManagerIF) servantobject.servant).getJobNames(groupName);
                // The names array is copied before it is returned, as in getJobGroupNames.
                names = (String[]) Util.copyObject(names, _orb());
                return names;
            } catch (Throwable throwable) {
                Throwable copy = (Throwable) Util.copyObject(throwable, _orb());
                throw Util.wrapException(copy);
            } finally {
                _servant_postinvoke(servantobject);
            }
        } while (true);
    }

    /**
     * Sends a trigger name and group name and returns a TriggerDetails; no application exception
     * is declared.
     */
    public TriggerDetails getTrigger(String triggerName, String groupName) throws RemoteException {
        do {
            if (!Util.isLocal(this))
                try {
                    org.omg.CORBA_2_3.portable.InputStream inputstream = null;
                    try {
                        OutputStream outputstream = (OutputStream) _request("getTrigger", true);
                        outputstream.write_value(triggerName);
                        outputstream.write_value(groupName);
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream) _invoke(outputstream);
                        // TriggerDetails is read as an abstract interface, so the server may
                        // answer with either an object reference or a serialized value.
                        TriggerDetails triggerdetails = (TriggerDetails) inputstream.read_abstract_interface();
                        return triggerdetails;
                    } catch (ApplicationException applicationexception) {
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream) applicationexception.getInputStream();
                        String id = inputstream.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException remarshalexception) {
                        continue;
                    } finally {
                        _releaseReply(inputstream);
                    }
                } catch (SystemException systemexception) {
                    throw Util.mapSystemException(systemexception);
                }
            ServantObject servantobject = _servant_preinvoke("getTrigger", class$com$nokia$oss$interfaces$scheduler$JobManagerIF != null ? class$com$nokia$oss$interfaces$scheduler$JobManagerIF
                    : (class$com$nokia$oss$interfaces$scheduler$JobManagerIF = class$("com.nokia.oss.interfaces.scheduler.JobManagerIF")));
            if (servantobject == null)
                continue;
            try {
                TriggerDetails triggerdetails = ((JobManagerIF) servantobject.servant).getTrigger(triggerName, groupName);
                // The servant's result is copied through the ORB so the caller does not share it
                // with the servant.
                triggerdetails = (TriggerDetails) Util.copyObject(triggerdetails, _orb());
                return triggerdetails;
            } catch (Throwable throwable) {
                Throwable copy = (Throwable) Util.copyObject(throwable, _orb());
                throw Util.wrapException(copy);
            } finally {
                _servant_postinvoke(servantobject);
            }
        } while (true);
    }

    /**
     * Another no-argument getter, sent as the triggerGroupNames attribute accessor.
     */
    public String[] getTriggerGroupNames() throws RemoteException {
        do {
            if (!Util.isLocal(this))
                try {
                    org.omg.CORBA_2_3.portable.InputStream inputstream = null;
                    try {
                        OutputStream outputstream = (OutputStream) _request("_get_triggerGroupNames", true);
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream) _invoke(outputstream);
                        String names[] = (String[]) inputstream.read_value();
                        return names;
                    } catch (ApplicationException applicationexception) {
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream) applicationexception.getInputStream();
                        String id = inputstream.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException remarshalexception) {
                        continue;
                    } finally {
                        _releaseReply(inputstream);
                    }
                } catch (SystemException systemexception) {
                    throw Util.mapSystemException(systemexception);
                }
            ServantObject servantobject = _servant_preinvoke("_get_triggerGroupNames", class$com$nokia$oss$interfaces$scheduler$JobManagerIF != null ? class$com$nokia$oss$interfaces$scheduler$JobManagerIF
                    : (class$com$nokia$oss$interfaces$scheduler$JobManagerIF = class$("com.nokia.oss.interfaces.scheduler.JobManagerIF")));
            if (servantobject == null)
                continue;
            try {
                String names[] = ((JobManagerIF) servantobject.servant).getTriggerGroupNames();
                // The trigger group names are copied as a whole array before being returned.
                names = (String[]) Util.copyObject(names, _orb());
                return names;
            } catch (Throwable throwable) {
                Throwable copy = (Throwable) Util.copyObject(throwable, _orb());
                throw Util.wrapException(copy);
            } finally {
                _servant_postinvoke(servantobject);
            }
        } while (true);
    }

    /**
     * Parameterised counterpart of getTriggerGroupNames, sent under its own method name.
     */
    public String[] getTriggerNames(String groupName) throws RemoteException {
        do {
            if (!Util.isLocal(this))
                try {
                    org.omg.CORBA_2_3.portable.InputStream inputstream = null;
                    try {
                        OutputStream outputstream = (OutputStream) _request("getTriggerNames", true);
                        outputstream.write_value(groupName);
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream) _invoke(outputstream);
                        String names[] = (String[]) inputstream.read_value();
                        return names;
                    } catch (ApplicationException applicationexception) {
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream) applicationexception.getInputStream();
                        String id = inputstream.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException remarshalexception) {
                        continue;
                    } finally {
                        _releaseReply(inputstream);
                    }
                } catch (SystemException systemexception) {
                    throw Util.mapSystemException(systemexception);
                }
            ServantObject servantobject = _servant_preinvoke("getTriggerNames", class$com$nokia$oss$interfaces$scheduler$JobManagerIF != null ? class$com$nokia$oss$interfaces$scheduler$JobManagerIF
                    : (class$com$nokia$oss$interfaces$scheduler$JobManagerIF = class$("com.nokia.oss.interfaces.scheduler.JobManagerIF")));
            if (servantobject == null)
                continue;
            try {
                String names[] = ((JobManagerIF) servantobject.servant).getTriggerNames(groupName);
                // Copied like the other String[] results so the caller owns its own array.
                names = (String[]) Util.copyObject(names, _orb());
                return names;
            } catch (Throwable throwable) {
                Throwable copy = (Throwable) Util.copyObject(throwable, _orb());
                throw Util.wrapException(copy);
            } finally {
                _servant_postinvoke(servantobject);
            }
        } while (true);
    }

    /**
     * Returns the TriggerDetails array for one job; the remote path reads it as a single array
     * value.
     */
    public TriggerDetails[] getTriggersOfJob(String jobName, String groupName) throws RemoteException {
        do {
            if (!Util.isLocal(this))
                try {
                    org.omg.CORBA_2_3.portable.InputStream inputstream = null;
                    try {
                        OutputStream outputstream = (OutputStream) _request("getTriggersOfJob", true);
                        outputstream.write_value(jobName);
                        outputstream.write_value(groupName);
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream) _invoke(outputstream);
                        TriggerDetails triggers[] = (TriggerDetails[]) inputstream.read_value();
                        return triggers;
                    } catch (ApplicationException applicationexception) {
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream) applicationexception.getInputStream();
                        String id = inputstream.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException remarshalexception) {
                        continue;
                    } finally {
                        _releaseReply(inputstream);
                    }
                } catch (SystemException systemexception) {
                    throw Util.mapSystemException(systemexception);
                }
            ServantObject servantobject = _servant_preinvoke("getTriggersOfJob", class$com$nokia$oss$interfaces$scheduler$JobManagerIF != null ? class$com$nokia$oss$interfaces$scheduler$JobManagerIF
                    : (class$com$nokia$oss$interfaces$scheduler$JobManagerIF = class$("com.nokia.oss.interfaces.scheduler.JobManagerIF")));
            if (servantobject == null)
                continue;
            try {
                TriggerDetails triggers[] = ((JobManagerIF) servantobject.servant).getTriggersOfJob(jobName, groupName);
                // The array is copied after the servant call, so later changes on either side stay
                // separate.
                triggers = (TriggerDetails[]) Util.copyObject(triggers, _orb());
                return triggers;
            } catch (Throwable throwable) {
                Throwable copy = (Throwable) Util.copyObject(throwable, _orb());
                throw Util.wrapException(copy);
            } finally {
                _servant_postinvoke(servantobject);
            }
        } while (true);
    }

    /**
     * Sends a job name and group name and returns the servant's boolean answer, encoded the same
     * way as deleteJob.
     */
    public boolean isJobExisting(String jobName, String groupName) throws RemoteException {
        do {
            if (!Util.isLocal(this))
                try {
                    org.omg.CORBA_2_3.portable.InputStream inputstream = null;
                    try {
                        OutputStream outputstream = (OutputStream) _request("isJobExisting", true);
                        outputstream.write_value(jobName);
                        outputstream.write_value(groupName);
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream) _invoke(outputstream);
                        boolean result = inputstream.read_boolean();
                        return result;
                    } catch (ApplicationException applicationexception) {
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream) applicationexception.getInputStream();
                        String id = inputstream.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException remarshalexception) {
                        continue;
                    } finally {
                        _releaseReply(inputstream);
                    }
                } catch (SystemException systemexception) {
                    throw Util.mapSystemException(systemexception);
                }
            ServantObject servantobject = _servant_preinvoke("isJobExisting", class$com$nokia$oss$interfaces$scheduler$JobManagerIF != null ? class$com$nokia$oss$interfaces$scheduler$JobManagerIF
                    : (class$com$nokia$oss$interfaces$scheduler$JobManagerIF = class$("com.nokia.oss.interfaces.scheduler.JobManagerIF")));
            if (servantobject == null)
                continue;
            try {
                // Strings and the primitive result are immutable, so nothing is copied on this
                // local path.
                boolean result = ((JobManagerIF) servantobject.servant).isJobExisting(jobName, groupName);
                return result;
            } catch (Throwable throwable) {
                Throwable copy = (Throwable) Util.copyObject(throwable, _orb());
                throw Util.wrapException(copy);
            } finally {
                _servant_postinvoke(servantobject);
            }
        } while (true);
    }

    /**
     * Sends a trigger name, a group name and a JobTrigger and returns the servant's boolean;
     * SchedulerException is the declared failure on both paths.
     */
    public boolean reScheduleJob(String triggerName, String groupName, JobTrigger jobtrigger) throws RemoteException, SchedulerException {
        do {
            if (!Util.isLocal(this))
                try {
                    org.omg.CORBA_2_3.portable.InputStream inputstream = null;
                    try {
                        OutputStream outputstream = (OutputStream) _request("reScheduleJob", true);
                        outputstream.write_value(triggerName);
                        outputstream.write_value(groupName);
                        // JobTrigger is written as an abstract interface: a value or a stub is
                        // written as is, and an exported server object is written through its tie.
                        Util.writeAbstractObject(outputstream, jobtrigger);
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream) _invoke(outputstream);
                        boolean result = inputstream.read_boolean();
                        return result;
                    } catch (ApplicationException applicationexception) {
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream) applicationexception.getInputStream();
                        String id = inputstream.read_string();
                        // An id match reads the value as SchedulerException and throws it; any
                        // other id becomes UnexpectedException.
                        if (id.equals("IDL:com/nokia/oss/interfaces/scheduler/SchedulerEx:1.0"))
                            throw (SchedulerException) inputstream.read_value(class$com$nokia$oss$interfaces$scheduler$SchedulerException != null ? class$com$nokia$oss$interfaces$scheduler$SchedulerException
                                    : (class$com$nokia$oss$interfaces$scheduler$SchedulerException = class$("com.nokia.oss.interfaces.scheduler.SchedulerException")));
                        throw new UnexpectedException(id);
                    } catch (RemarshalException remarshalexception) {
                        continue;
                    } finally {
                        _releaseReply(inputstream);
                    }
                } catch (SystemException systemexception) {
                    throw Util.mapSystemException(systemexception);
                }
            ServantObject servantobject = _servant_preinvoke("reScheduleJob", class$com$nokia$oss$interfaces$scheduler$JobManagerIF != null ? class$com$nokia$oss$interfaces$scheduler$JobManagerIF
                    : (class$com$nokia$oss$interfaces$scheduler$JobManagerIF = class$("com.nokia.oss.interfaces.scheduler.JobManagerIF")));
            if (servantobject == null)
                continue;
            try {
                // Only the trigger is copied before the call; the two names are immutable Strings.
                JobTrigger jobtriggerCopy = (JobTrigger) Util.copyObject(jobtrigger, _orb());
                boolean result = ((JobManagerIF) servantobject.servant).reScheduleJob(triggerName, groupName, jobtriggerCopy);
                return result;
            } catch (Throwable throwable) {
                Throwable copy = (Throwable) Util.copyObject(throwable, _orb());
                // SchedulerException keeps its checked type; other throwables are wrapped.
                if (copy instanceof SchedulerException)
                    throw (SchedulerException) copy;
                throw Util.wrapException(copy);
            } finally {
                _servant_postinvoke(servantobject);
            }
        } while (true);
    }

    /**
     * Overloaded with scheduleJob(JobTrigger), so both operation names carry fully qualified
     * parameter types as suffixes. This form also sends job details, and
     * ObjectAlreadyExistsException is its declared failure.
     */
    public void scheduleJob(JobDetails jobdetails, JobTrigger jobtrigger) throws RemoteException, ObjectAlreadyExistsException {
        do {
            if (!Util.isLocal(this))
                try {
                    org.omg.CORBA_2_3.portable.InputStream inputstream = null;
                    try {
                        OutputStream outputstream = (OutputStream) _request("scheduleJob__com_nokia_oss_interfaces_scheduler_JobDetails__com_nokia_oss_interfaces_scheduler_JobTrigger",
                                true);
                        // The details go as a value and the trigger as an abstract interface, in
                        // that order, matching the server's reading order.
                        outputstream.write_value((Serializable) jobdetails);
                        Util.writeAbstractObject(outputstream, jobtrigger);
                        _invoke(outputstream);
                        return;
                    } catch (ApplicationException applicationexception) {
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream) applicationexception.getInputStream();
                        String id = inputstream.read_string();
                        if (id.equals("IDL:com/nokia/oss/interfaces/scheduler/ObjectAlreadyExistsEx:1.0"))
                            throw (ObjectAlreadyExistsException) inputstream
                                    .read_value(class$com$nokia$oss$interfaces$scheduler$ObjectAlreadyExistsException != null ? class$com$nokia$oss$interfaces$scheduler$ObjectAlreadyExistsException
                                            : (class$com$nokia$oss$interfaces$scheduler$ObjectAlreadyExistsException = class$("com.nokia.oss.interfaces.scheduler.ObjectAlreadyExistsException")));
                        throw new UnexpectedException(id);
                    } catch (RemarshalException remarshalexception) {
                        continue;
                    } finally {
                        _releaseReply(inputstream);
                    }
                } catch (SystemException systemexception) {
                    throw Util.mapSystemException(systemexception);
                }
            ServantObject servantobject = _servant_preinvoke("scheduleJob__com_nokia_oss_interfaces_scheduler_JobDetails__com_nokia_oss_interfaces_scheduler_JobTrigger",
                    class$com$nokia$oss$interfaces$scheduler$JobManagerIF != null ? class$com$nokia$oss$interfaces$scheduler$JobManagerIF
                            : (class$com$nokia$oss$interfaces$scheduler$JobManagerIF = class$("com.nokia.oss.interfaces.scheduler.JobManagerIF")));
            if (servantobject == null)
                continue;
            try {
                // Both arguments are copied in one copyObjects call, so objects shared between
                // them are still shared among the copies, as after a single serialization over the
                // wire.
                java.lang.Object copies[] = Util.copyObjects((new java.lang.Object[] { jobdetails, jobtrigger }), _orb());
                // The copies come back in the order given: index 0 holds the details, index 1 the
                // trigger.
                jobdetails = (JobDetails) copies[0];
                jobtrigger = (JobTrigger) copies[1];
                ((JobManagerIF) servantobject.servant).scheduleJob(jobdetails, jobtrigger);
                return;
            } catch (Throwable throwable) {
                Throwable copy = (Throwable) Util.copyObject(throwable, _orb());
                // ObjectAlreadyExistsException passes through with its checked type, matching the
                // remote path's handling of the same id.
                if (copy instanceof ObjectAlreadyExistsException)
                    throw (ObjectAlreadyExistsException) copy;
                throw Util.wrapException(copy);
            } finally {
                _servant_postinvoke(servantobject);
            }
        } while (true);
    }

    /**
     * Single-argument overload that sends only a trigger; SchedulerException is its declared
     * failure, unlike the two-argument form.
     */
    public void scheduleJob(JobTrigger jobtrigger) throws RemoteException, SchedulerException {
        do {
            if (!Util.isLocal(this))
                try {
                    org.omg.CORBA_2_3.portable.InputStream inputstream = null;
                    try {
                        OutputStream outputstream = (OutputStream) _request("scheduleJob__com_nokia_oss_interfaces_scheduler_JobTrigger", true);
                        // The trigger is the only argument and is written as an abstract
                        // interface.
                        Util.writeAbstractObject(outputstream, jobtrigger);
                        _invoke(outputstream);
                        return;
                    } catch (ApplicationException applicationexception) {
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream) applicationexception.getInputStream();
                        String id = inputstream.read_string();
                        if (id.equals("IDL:com/nokia/oss/interfaces/scheduler/SchedulerEx:1.0"))
                            throw (SchedulerException) inputstream.read_value(class$com$nokia$oss$interfaces$scheduler$SchedulerException != null ? class$com$nokia$oss$interfaces$scheduler$SchedulerException
                                    : (class$com$nokia$oss$interfaces$scheduler$SchedulerException = class$("com.nokia.oss.interfaces.scheduler.SchedulerException")));
                        throw new UnexpectedException(id);
                    } catch (RemarshalException remarshalexception) {
                        continue;
                    } finally {
                        _releaseReply(inputstream);
                    }
                } catch (SystemException systemexception) {
                    throw Util.mapSystemException(systemexception);
                }
            ServantObject servantobject = _servant_preinvoke("scheduleJob__com_nokia_oss_interfaces_scheduler_JobTrigger",
                    class$com$nokia$oss$interfaces$scheduler$JobManagerIF != null ? class$com$nokia$oss$interfaces$scheduler$JobManagerIF
                            : (class$com$nokia$oss$interfaces$scheduler$JobManagerIF = class$("com.nokia.oss.interfaces.scheduler.JobManagerIF")));
            if (servantobject == null)
                continue;
            try {
                // The trigger is copied before the servant sees it, so the servant cannot change
                // the caller's object.
                JobTrigger jobtriggerCopy = (JobTrigger) Util.copyObject(jobtrigger, _orb());
                ((JobManagerIF) servantobject.servant).scheduleJob(jobtriggerCopy);
                return;
            } catch (Throwable throwable) {
                Throwable copy = (Throwable) Util.copyObject(throwable, _orb());
                if (copy instanceof SchedulerException)
                    throw (SchedulerException) copy;
                throw Util.wrapException(copy);
            } finally {
                _servant_postinvoke(servantobject);
            }
        } while (true);
    }

    /**
     * Sends a job name and group name and returns nothing. The true flag on _request still makes
     * the call wait for a reply, so server failures reach the caller.
     */
    public void triggerJob(String jobName, String groupName) throws RemoteException {
        do {
            if (!Util.isLocal(this))
                try {
                    org.omg.CORBA_2_3.portable.InputStream inputstream = null;
                    try {
                        OutputStream outputstream = (OutputStream) _request("triggerJob", true);
                        outputstream.write_value(jobName);
                        outputstream.write_value(groupName);
                        // The reply carries no body, so it is not kept and inputstream stays null.
                        _invoke(outputstream);
                        return;
                    } catch (ApplicationException applicationexception) {
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream) applicationexception.getInputStream();
                        String id = inputstream.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException remarshalexception) {
                        continue;
                    } finally {
                        _releaseReply(inputstream);
                    }
                } catch (SystemException systemexception) {
                    throw Util.mapSystemException(systemexception);
                }
            ServantObject servantobject = _servant_preinvoke("triggerJob", class$com$nokia$oss$interfaces$scheduler$JobManagerIF != null ? class$com$nokia$oss$interfaces$scheduler$JobManagerIF
                    : (class$com$nokia$oss$interfaces$scheduler$JobManagerIF = class$("com.nokia.oss.interfaces.scheduler.JobManagerIF")));
            if (servantobject == null)
                continue;
            try {
                ((JobManagerIF) servantobject.servant).triggerJob(jobName, groupName);
                return;
            } catch (Throwable throwable) {
                Throwable copy = (Throwable) Util.copyObject(throwable, _orb());
                throw Util.wrapException(copy);
            } finally {
                _servant_postinvoke(servantobject);
            }
        } while (true);
    }

    /**
     * Sends a trigger name and group name and returns the servant's boolean; no application
     * exception is declared, so every error id becomes UnexpectedException.
     */
    public boolean unScheduleJob(String triggerName, String groupName) throws RemoteException {
        do {
            if (!Util.isLocal(this))
                try {
                    org.omg.CORBA_2_3.portable.InputStream inputstream = null;
                    try {
                        OutputStream outputstream = (OutputStream) _request("unScheduleJob", true);
                        outputstream.write_value(triggerName);
                        outputstream.write_value(groupName);
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream) _invoke(outputstream);
                        boolean result = inputstream.read_boolean();
                        return result;
                    } catch (ApplicationException applicationexception) {
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream) applicationexception.getInputStream();
                        String id = inputstream.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException remarshalexception) {
                        continue;
                    } finally {
                        _releaseReply(inputstream);
                    }
                } catch (SystemException systemexception) {
                    throw Util.mapSystemException(systemexception);
                }
            ServantObject servantobject = _servant_preinvoke("unScheduleJob", class$com$nokia$oss$interfaces$scheduler$JobManagerIF != null ? class$com$nokia$oss$interfaces$scheduler$JobManagerIF
                    : (class$com$nokia$oss$interfaces$scheduler$JobManagerIF = class$("com.nokia.oss.interfaces.scheduler.JobManagerIF")));
            if (servantobject == null)
                continue;
            try {
                // Strings and the primitive result are immutable, so the local call needs no
                // copies in either direction.
                boolean result = ((JobManagerIF) servantobject.servant).unScheduleJob(triggerName, groupName);
                return result;
            } catch (Throwable throwable) {
                Throwable copy = (Throwable) Util.copyObject(throwable, _orb());
                throw Util.wrapException(copy);
            } finally {
                _servant_postinvoke(servantobject);
            }
        } while (true);
    }
}
