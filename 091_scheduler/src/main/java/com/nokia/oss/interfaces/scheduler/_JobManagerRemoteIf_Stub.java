/*
 * Client-side RMI-IIOP proxy for the scheduler's job-manager interface: each interface method
 * sends its call either to a servant in the same process or over the ORB as a request. Every
 * method loops. While Util.isLocal reports a collocated servant, arguments, results and exceptions
 * are copied through the ORB so the caller keeps pass-by-value semantics. Otherwise the arguments
 * are marshalled in order into a request named after the IDL operation, the reply is unmarshalled,
 * and declared application exceptions are rebuilt from their repository ids. The static Class
 * fields are filled on first use by lookupClass and shared by all instances.
 */
package com.nokia.oss.interfaces.scheduler;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * The ORB uses instances as the stub for a remote job manager; no instance state of its own is
 * kept, and all behaviour comes from the inherited Stub delegate plus the shared static Class
 * caches below.
 */
public class _JobManagerRemoteIf_Stub extends Stub implements JobManagerRemoteIf, Remote {

    /**
     * Repository ids the ORB reports for this stub, most specific interface first and then the
     * interface it extends; type checks and narrowing compare against these strings, so their
     * order and spelling must match the server side.
     */
    private static final String[] _type_ids = { "RMI:com.nokia.oss.interfaces.scheduler.JobManagerRemoteIf:0000000000000000", "RMI:com.nokia.oss.interfaces.scheduler.JobManagerIF:0000000000000000" };

    /**
     * Lets the ORB ask which remote types this stub supports; the shared static array is returned
     * as it stands.
     */
    @Override
    public String[] _ids() {
        return _type_ids;
    }

    /**
     * Registers a job; the overwrite flag is passed through unchanged, and the only checked
     * failure rebuilt for the caller is ObjectAlreadyExistsException, whether the servant is local
     * or remote.
     */
    @Override
    public void addJob(final JobDetails detail, final boolean overwrite) throws ObjectAlreadyExistsException, RemoteException {
        try {
            // The loop exists only so that a null servant or a RemarshalException can restart the
            // whole call; every successful path leaves through return and every failure through
            // throw.
            while (true) {
                // Collocated case: the servant lives in this JVM, so the call skips marshalling
                // but still has to honour by-value argument semantics.
                if (Util.isLocal(this)) {
                    // The operation name and the expected servant type must match what the remote
                    // path sends, so that the ORB can hand back a servant of the right class.
                    final ServantObject so = _servant_preinvoke(
                        "addJob",
                        jobManagerIfClass == null ? (jobManagerIfClass = _JobManagerRemoteIf_Stub.lookupClass("com.nokia.oss.interfaces.scheduler.JobManagerIF"))
                                : jobManagerIfClass);
                    // Going round the loop re-checks Util.isLocal, so a null servant can also send
                    // the call down the remote path on the next pass.
                    if (so == null) {
                        // No local servant was returned; retry the invocation.
                        continue;
                    }
                    try {
                        // The servant receives a copy of the job details, so anything it changes
                        // in the object does not show up in the caller's instance, just as if the
                        // call had crossed the wire.
                        final JobDetails detailCopy = (JobDetails)Util.copyObject(detail, this._orb());
                        ((JobManagerIF)so.servant).addJob(detailCopy, overwrite);
                        return;
                    } catch (final Throwable ex) {
                        // The exception is copied through the ORB too, so the caller never holds
                        // an object the servant still references.
                        final Object exCopy = Util.copyObject(ex, this._orb());
                        // A declared ObjectAlreadyExistsException is thrown as itself so the
                        // caller can catch the checked type; anything else goes to
                        // Util.wrapException, which turns it into the client-side form a remote
                        // call would have produced.
                        if (exCopy instanceof ObjectAlreadyExistsException) {
                            throw (ObjectAlreadyExistsException)exCopy;
                        }
                        throw Util.wrapException((Throwable)exCopy);
                    } finally {
                        // Must run whether the servant call succeeded or failed, because it ends
                        // the collocated invocation opened by _servant_preinvoke.
                        _servant_postinvoke(so);
                    }
                }
                // Holds the reply stream only when one is opened; for this void method it is set
                // only while reading an application exception.
                InputStream in = null;
                try {
                    // The true flag asks for a response, so _invoke waits for the server's reply
                    // or exception rather than sending one-way.
                    final OutputStream out = (OutputStream)_request("addJob", true);
                    // Arguments go into the stream in declaration order, job details as a value
                    // type and the flag as a primitive; the server reads them back in the same
                    // order.
                    out.write_value((Serializable)detail);
                    out.write_boolean(overwrite);
                    // Nothing is read from a successful reply, since the operation returns void.
                    this._invoke(out);
                    return;
                } catch (final ApplicationException appEx) {
                    try {
                        in = (InputStream)appEx.getInputStream();
                        // For example, if the id equals the ObjectAlreadyExists id below, the
                        // remaining stream is read as that exception class and thrown; any other
                        // id becomes an UnexpectedException carrying the id text.
                        final String _id = in.read_string();
                        if (_id.equals("IDL:com/nokia/oss/interfaces/scheduler/ObjectAlreadyExistsEx:1.0")) {
                            // The lazily loaded Class tells read_value which value type to build,
                            // so the caller receives a real ObjectAlreadyExistsException.
                            throw (ObjectAlreadyExistsException)in
                                    .read_value(objectAlreadyExistsClass == null ? (objectAlreadyExistsClass = _JobManagerRemoteIf_Stub
                                            .lookupClass("com.nokia.oss.interfaces.scheduler.ObjectAlreadyExistsException")) : objectAlreadyExistsClass);
                        } else {
                            throw new UnexpectedException(_id);
                        }
                    } catch (final SystemException sysEx) {
                        // A CORBA system error while decoding the exception is turned into its
                        // RemoteException form.
                        throw Util.mapSystemException(sysEx);
                    }
                } catch (final RemarshalException re) {
                    // The ORB asked for the request to be sent again (for instance after a
                    // location forward), so the loop rebuilds and resends it from the start.
                    continue;
                } catch (final SystemException sysEx) {
                    // Transport or ORB failures surface to RMI callers as RemoteException
                    // subclasses through mapSystemException.
                    throw Util.mapSystemException(sysEx);
                } finally {
                    // Runs on every exit from the remote attempt, so a reply stream opened by an
                    // application exception is given back to the ORB before leaving or retrying.
                    this._releaseReply(in);
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Removes a job by name and group and returns the servant's boolean; no application exceptions
     * are declared, so any user exception from the server ends as UnexpectedException.
     */
    @Override
    public boolean deleteJob(final String jobName, final String groupName) throws RemoteException {
        try {
            while (true) {
                if (Util.isLocal(this)) {
                    final ServantObject so = _servant_preinvoke(
                        "deleteJob",
                        jobManagerIfClass == null ? (jobManagerIfClass = _JobManagerRemoteIf_Stub.lookupClass("com.nokia.oss.interfaces.scheduler.JobManagerIF"))
                                : jobManagerIfClass);
                    if (so == null) {
                        // No local servant was returned; retry the invocation.
                        continue;
                    }
                    try {
                        // The strings are passed without copying because String is immutable, and
                        // the boolean result needs no copy either.
                        return ((JobManagerIF)so.servant).deleteJob(jobName, groupName);
                    } catch (final Throwable ex) {
                        // Exceptions are copied before wrapping so the caller gets an ORB-side
                        // copy rather than the servant's instance.
                        throw Util.wrapException((Throwable)Util.copyObject(ex, this._orb()));
                    } finally {
                        _servant_postinvoke(so);
                    }
                }
                InputStream in = null;
                try {
                    final OutputStream out = (OutputStream)_request("deleteJob", true);
                    // Strings go out as boxed value types, which matches the WStringValue form
                    // used by the RMI-IIOP mapping; name first, then group.
                    out.write_value((Serializable)jobName);
                    out.write_value((Serializable)groupName);
                    in = (InputStream)this._invoke(out);
                    // The reply carries just the boolean, read after _invoke returns the reply
                    // stream.
                    final boolean _result = in.read_boolean();
                    return _result;
                } catch (final ApplicationException appEx) {
                    try {
                        in = (InputStream)appEx.getInputStream();
                        final String _id = in.read_string();
                        // The interface declares no user exception here, so any repository id read
                        // from the reply is reported as UnexpectedException.
                        throw new UnexpectedException(_id);
                    } catch (final SystemException sysEx) {
                        throw Util.mapSystemException(sysEx);
                    }
                } catch (final RemarshalException re) {
                    continue;
                } catch (final SystemException sysEx) {
                    throw Util.mapSystemException(sysEx);
                } finally {
                    this._releaseReply(in);
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Returns the details of every job matching a name; a collocated result is copied so the
     * caller cannot change data the servant still holds.
     */
    @Override
    public JobDetails[] getJobDetails(final String jobName) throws RemoteException {
        try {
            while (true) {
                if (Util.isLocal(this)) {
                    // The operation name carries the parameter type because getJobDetails is
                    // overloaded, and IIOP operation names must be unique; the remote request
                    // below must use the same mangled name.
                    final ServantObject so = _servant_preinvoke(
                        "getJobDetails__CORBA_WStringValue",
                        jobManagerIfClass == null ? (jobManagerIfClass = _JobManagerRemoteIf_Stub.lookupClass("com.nokia.oss.interfaces.scheduler.JobManagerIF"))
                                : jobManagerIfClass);
                    if (so == null) {
                        // No local servant was returned; retry the invocation.
                        continue;
                    }
                    try {
                        // The servant's array is deep-copied through the ORB, so later edits by
                        // either side stay separate.
                        return (JobDetails[])Util.copyObject(((JobManagerIF)so.servant).getJobDetails(jobName), this._orb());
                    } catch (final Throwable ex) {
                        throw Util.wrapException((Throwable)Util.copyObject(ex, this._orb()));
                    } finally {
                        _servant_postinvoke(so);
                    }
                }
                InputStream in = null;
                try {
                    final OutputStream out = (OutputStream)_request("getJobDetails__CORBA_WStringValue", true);
                    // Only the job name is sent; the server tells this overload apart from the
                    // two-argument one by the operation name, not by the argument count.
                    out.write_value((Serializable)jobName);
                    in = (InputStream)this._invoke(out);
                    // read_value with no class argument relies on the type information written
                    // into the stream to build the array.
                    final JobDetails[] _result = (JobDetails[])in.read_value();
                    return _result;
                } catch (final ApplicationException appEx) {
                    try {
                        in = (InputStream)appEx.getInputStream();
                        final String _id = in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (final SystemException sysEx) {
                        throw Util.mapSystemException(sysEx);
                    }
                } catch (final RemarshalException re) {
                    continue;
                } catch (final SystemException sysEx) {
                    throw Util.mapSystemException(sysEx);
                } finally {
                    this._releaseReply(in);
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Looks up one job by name and group; the returned object is a copy in both the collocated and
     * the remote case.
     */
    @Override
    public JobDetails getJobDetails(final String jobName, final String groupName) throws RemoteException {
        try {
            while (true) {
                if (Util.isLocal(this)) {
                    // The double WStringValue suffix separates this two-string overload from the
                    // single-string one.
                    final ServantObject so = _servant_preinvoke(
                        "getJobDetails__CORBA_WStringValue__CORBA_WStringValue",
                        jobManagerIfClass == null ? (jobManagerIfClass = _JobManagerRemoteIf_Stub.lookupClass("com.nokia.oss.interfaces.scheduler.JobManagerIF"))
                                : jobManagerIfClass);
                    if (so == null) {
                        // No local servant was returned; retry the invocation.
                        continue;
                    }
                    try {
                        // Copying the result keeps the servant's JobDetails private to it, as the
                        // marshalled remote case would.
                        return (JobDetails)Util.copyObject(((JobManagerIF)so.servant).getJobDetails(jobName, groupName), this._orb());
                    } catch (final Throwable ex) {
                        throw Util.wrapException((Throwable)Util.copyObject(ex, this._orb()));
                    } finally {
                        _servant_postinvoke(so);
                    }
                }
                InputStream in = null;
                try {
                    final OutputStream out = (OutputStream)_request("getJobDetails__CORBA_WStringValue__CORBA_WStringValue", true);
                    out.write_value((Serializable)jobName);
                    out.write_value((Serializable)groupName);
                    in = (InputStream)this._invoke(out);
                    // The value type is rebuilt from the stream, and the cast relies on the server
                    // returning JobDetails.
                    final JobDetails _result = (JobDetails)in.read_value();
                    return _result;
                } catch (final ApplicationException appEx) {
                    try {
                        in = (InputStream)appEx.getInputStream();
                        final String _id = in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (final SystemException sysEx) {
                        throw Util.mapSystemException(sysEx);
                    }
                } catch (final RemarshalException re) {
                    continue;
                } catch (final SystemException sysEx) {
                    throw Util.mapSystemException(sysEx);
                } finally {
                    this._releaseReply(in);
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public String[] getJobGroupNames() throws RemoteException {
        try {
            while (true) {
                if (Util.isLocal(this)) {
                    // The collocated path uses the attribute-style name too, so both paths name
                    // the operation the same way.
                    final ServantObject so = _servant_preinvoke(
                        "_get_jobGroupNames",
                        jobManagerIfClass == null ? (jobManagerIfClass = _JobManagerRemoteIf_Stub.lookupClass("com.nokia.oss.interfaces.scheduler.JobManagerIF"))
                                : jobManagerIfClass);
                    if (so == null) {
                        // No local servant was returned; retry the invocation.
                        continue;
                    }
                    try {
                        // The name array is copied so the caller can modify it without touching
                        // the servant's data.
                        return (String[])Util.copyObject(((JobManagerIF)so.servant).getJobGroupNames(), this._orb());
                    } catch (final Throwable ex) {
                        throw Util.wrapException((Throwable)Util.copyObject(ex, this._orb()));
                    } finally {
                        _servant_postinvoke(so);
                    }
                }
                InputStream in = null;
                try {
                    // No arguments are written; the request consists of just the operation name.
                    final OutputStream out = (OutputStream)_request("_get_jobGroupNames", true);
                    in = (InputStream)this._invoke(out);
                    // The String array comes back as a value type and is cast to its declared
                    // type.
                    final String[] _result = (String[])in.read_value();
                    return _result;
                } catch (final ApplicationException appEx) {
                    try {
                        in = (InputStream)appEx.getInputStream();
                        final String _id = in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (final SystemException sysEx) {
                        throw Util.mapSystemException(sysEx);
                    }
                } catch (final RemarshalException re) {
                    continue;
                } catch (final SystemException sysEx) {
                    throw Util.mapSystemException(sysEx);
                } finally {
                    this._releaseReply(in);
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Lists the job names in one group; the group string is the only argument.
     */
    @Override
    public String[] getJobNames(final String groupName) throws RemoteException {
        try {
            while (true) {
                if (Util.isLocal(this)) {
                    final ServantObject so = _servant_preinvoke(
                        "getJobNames",
                        jobManagerIfClass == null ? (jobManagerIfClass = _JobManagerRemoteIf_Stub.lookupClass("com.nokia.oss.interfaces.scheduler.JobManagerIF"))
                                : jobManagerIfClass);
                    if (so == null) {
                        // No local servant was returned; retry the invocation.
                        continue;
                    }
                    try {
                        // The result array is copied through the ORB before it reaches the caller.
                        return (String[])Util.copyObject(((JobManagerIF)so.servant).getJobNames(groupName), this._orb());
                    } catch (final Throwable ex) {
                        throw Util.wrapException((Throwable)Util.copyObject(ex, this._orb()));
                    } finally {
                        _servant_postinvoke(so);
                    }
                }
                InputStream in = null;
                try {
                    final OutputStream out = (OutputStream)_request("getJobNames", true);
                    // The group name is marshalled as a value type, so a null group can be sent as
                    // a null value.
                    out.write_value((Serializable)groupName);
                    in = (InputStream)this._invoke(out);
                    final String[] _result = (String[])in.read_value();
                    return _result;
                } catch (final ApplicationException appEx) {
                    try {
                        in = (InputStream)appEx.getInputStream();
                        final String _id = in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (final SystemException sysEx) {
                        throw Util.mapSystemException(sysEx);
                    }
                } catch (final RemarshalException re) {
                    continue;
                } catch (final SystemException sysEx) {
                    throw Util.mapSystemException(sysEx);
                } finally {
                    this._releaseReply(in);
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Fetches one trigger by name and group; the return type is read as an abstract interface, so
     * the server may send it either as an object reference or as a value.
     */
    @Override
    public TriggerDetails getTrigger(final String triggerName, final String groupName) throws RemoteException {
        try {
            while (true) {
                if (Util.isLocal(this)) {
                    final ServantObject so = _servant_preinvoke(
                        "getTrigger",
                        jobManagerIfClass == null ? (jobManagerIfClass = _JobManagerRemoteIf_Stub.lookupClass("com.nokia.oss.interfaces.scheduler.JobManagerIF"))
                                : jobManagerIfClass);
                    if (so == null) {
                        // No local servant was returned; retry the invocation.
                        continue;
                    }
                    try {
                        // The servant's TriggerDetails is copied, or connected if it is a remote
                        // object, before it is returned.
                        return (TriggerDetails)Util.copyObject(((JobManagerIF)so.servant).getTrigger(triggerName, groupName), this._orb());
                    } catch (final Throwable ex) {
                        throw Util.wrapException((Throwable)Util.copyObject(ex, this._orb()));
                    } finally {
                        _servant_postinvoke(so);
                    }
                }
                InputStream in = null;
                try {
                    final OutputStream out = (OutputStream)_request("getTrigger", true);
                    out.write_value((Serializable)triggerName);
                    out.write_value((Serializable)groupName);
                    in = (InputStream)this._invoke(out);
                    // read_abstract_interface checks the discriminator in the stream and builds
                    // either a stub or a value to match, which is why this method does not use
                    // read_value like the others.
                    final TriggerDetails _result = (TriggerDetails)in.read_abstract_interface();
                    return _result;
                } catch (final ApplicationException appEx) {
                    try {
                        in = (InputStream)appEx.getInputStream();
                        final String _id = in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (final SystemException sysEx) {
                        throw Util.mapSystemException(sysEx);
                    }
                } catch (final RemarshalException re) {
                    continue;
                } catch (final SystemException sysEx) {
                    throw Util.mapSystemException(sysEx);
                } finally {
                    this._releaseReply(in);
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Lists trigger group names using the attribute-style operation name that the RMI-IIOP mapping
     * gives to a no-argument getter.
     */
    @Override
    public String[] getTriggerGroupNames() throws RemoteException {
        try {
            while (true) {
                if (Util.isLocal(this)) {
                    final ServantObject so = _servant_preinvoke(
                        "_get_triggerGroupNames",
                        jobManagerIfClass == null ? (jobManagerIfClass = _JobManagerRemoteIf_Stub.lookupClass("com.nokia.oss.interfaces.scheduler.JobManagerIF"))
                                : jobManagerIfClass);
                    if (so == null) {
                        // No local servant was returned; retry the invocation.
                        continue;
                    }
                    try {
                        // Copying the result gives the caller its own array.
                        return (String[])Util.copyObject(((JobManagerIF)so.servant).getTriggerGroupNames(), this._orb());
                    } catch (final Throwable ex) {
                        throw Util.wrapException((Throwable)Util.copyObject(ex, this._orb()));
                    } finally {
                        _servant_postinvoke(so);
                    }
                }
                InputStream in = null;
                try {
                    // As for the job groups, no arguments follow the operation name.
                    final OutputStream out = (OutputStream)_request("_get_triggerGroupNames", true);
                    in = (InputStream)this._invoke(out);
                    final String[] _result = (String[])in.read_value();
                    return _result;
                } catch (final ApplicationException appEx) {
                    try {
                        in = (InputStream)appEx.getInputStream();
                        final String _id = in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (final SystemException sysEx) {
                        throw Util.mapSystemException(sysEx);
                    }
                } catch (final RemarshalException re) {
                    continue;
                } catch (final SystemException sysEx) {
                    throw Util.mapSystemException(sysEx);
                } finally {
                    this._releaseReply(in);
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Lists the trigger names in one group; it follows the same pattern as getJobNames, but with
     * its own operation name.
     */
    @Override
    public String[] getTriggerNames(final String groupName) throws RemoteException {
        try {
            while (true) {
                if (Util.isLocal(this)) {
                    final ServantObject so = _servant_preinvoke(
                        "getTriggerNames",
                        jobManagerIfClass == null ? (jobManagerIfClass = _JobManagerRemoteIf_Stub.lookupClass("com.nokia.oss.interfaces.scheduler.JobManagerIF"))
                                : jobManagerIfClass);
                    if (so == null) {
                        // No local servant was returned; retry the invocation.
                        continue;
                    }
                    try {
                        // The result is copied before it is returned, so the servant's array is
                        // not shared.
                        return (String[])Util.copyObject(((JobManagerIF)so.servant).getTriggerNames(groupName), this._orb());
                    } catch (final Throwable ex) {
                        throw Util.wrapException((Throwable)Util.copyObject(ex, this._orb()));
                    } finally {
                        _servant_postinvoke(so);
                    }
                }
                InputStream in = null;
                try {
                    final OutputStream out = (OutputStream)_request("getTriggerNames", true);
                    // The group name is the single argument written to the request.
                    out.write_value((Serializable)groupName);
                    in = (InputStream)this._invoke(out);
                    final String[] _result = (String[])in.read_value();
                    return _result;
                } catch (final ApplicationException appEx) {
                    try {
                        in = (InputStream)appEx.getInputStream();
                        final String _id = in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (final SystemException sysEx) {
                        throw Util.mapSystemException(sysEx);
                    }
                } catch (final RemarshalException re) {
                    continue;
                } catch (final SystemException sysEx) {
                    throw Util.mapSystemException(sysEx);
                } finally {
                    this._releaseReply(in);
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Returns all triggers attached to a job; the array result is read as a value type, not as an
     * abstract interface.
     */
    @Override
    public TriggerDetails[] getTriggersOfJob(final String jobName, final String groupName) throws RemoteException {
        try {
            while (true) {
                if (Util.isLocal(this)) {
                    final ServantObject so = _servant_preinvoke(
                        "getTriggersOfJob",
                        jobManagerIfClass == null ? (jobManagerIfClass = _JobManagerRemoteIf_Stub.lookupClass("com.nokia.oss.interfaces.scheduler.JobManagerIF"))
                                : jobManagerIfClass);
                    if (so == null) {
                        // No local servant was returned; retry the invocation.
                        continue;
                    }
                    try {
                        // The whole array and its elements are copied through the ORB for the
                        // caller.
                        return (TriggerDetails[])Util.copyObject(((JobManagerIF)so.servant).getTriggersOfJob(jobName, groupName), this._orb());
                    } catch (final Throwable ex) {
                        throw Util.wrapException((Throwable)Util.copyObject(ex, this._orb()));
                    } finally {
                        _servant_postinvoke(so);
                    }
                }
                InputStream in = null;
                try {
                    final OutputStream out = (OutputStream)_request("getTriggersOfJob", true);
                    out.write_value((Serializable)jobName);
                    out.write_value((Serializable)groupName);
                    in = (InputStream)this._invoke(out);
                    // Arrays are marshalled as value types, so read_value suffices here even
                    // though a single TriggerDetails in getTrigger needs read_abstract_interface.
                    final TriggerDetails[] _result = (TriggerDetails[])in.read_value();
                    return _result;
                } catch (final ApplicationException appEx) {
                    try {
                        in = (InputStream)appEx.getInputStream();
                        final String _id = in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (final SystemException sysEx) {
                        throw Util.mapSystemException(sysEx);
                    }
                } catch (final RemarshalException re) {
                    continue;
                } catch (final SystemException sysEx) {
                    throw Util.mapSystemException(sysEx);
                } finally {
                    this._releaseReply(in);
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Reports whether a job with the given name and group exists; the boolean comes straight from
     * the servant or from the reply.
     */
    @Override
    public boolean isJobExisting(final String jobName, final String groupName) throws RemoteException {
        try {
            while (true) {
                if (Util.isLocal(this)) {
                    final ServantObject so = _servant_preinvoke(
                        "isJobExisting",
                        jobManagerIfClass == null ? (jobManagerIfClass = _JobManagerRemoteIf_Stub.lookupClass("com.nokia.oss.interfaces.scheduler.JobManagerIF"))
                                : jobManagerIfClass);
                    if (so == null) {
                        // No local servant was returned; retry the invocation.
                        continue;
                    }
                    try {
                        // No copies are made because both arguments are Strings and the result is
                        // a primitive.
                        return ((JobManagerIF)so.servant).isJobExisting(jobName, groupName);
                    } catch (final Throwable ex) {
                        throw Util.wrapException((Throwable)Util.copyObject(ex, this._orb()));
                    } finally {
                        _servant_postinvoke(so);
                    }
                }
                InputStream in = null;
                try {
                    final OutputStream out = (OutputStream)_request("isJobExisting", true);
                    out.write_value((Serializable)jobName);
                    out.write_value((Serializable)groupName);
                    in = (InputStream)this._invoke(out);
                    // The boolean is the whole reply body.
                    final boolean _result = in.read_boolean();
                    return _result;
                } catch (final ApplicationException appEx) {
                    try {
                        in = (InputStream)appEx.getInputStream();
                        final String _id = in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (final SystemException sysEx) {
                        throw Util.mapSystemException(sysEx);
                    }
                } catch (final RemarshalException re) {
                    continue;
                } catch (final SystemException sysEx) {
                    throw Util.mapSystemException(sysEx);
                } finally {
                    this._releaseReply(in);
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Replaces the trigger of a named job and returns the servant's boolean; SchedulerException is
     * the one checked failure rebuilt for the caller.
     */
    @Override
    public boolean reScheduleJob(final String jobName, final String triggerName, final JobTrigger trigger) throws RemoteException, SchedulerException {
        try {
            while (true) {
                if (Util.isLocal(this)) {
                    final ServantObject so = _servant_preinvoke(
                        "reScheduleJob",
                        jobManagerIfClass == null ? (jobManagerIfClass = _JobManagerRemoteIf_Stub.lookupClass("com.nokia.oss.interfaces.scheduler.JobManagerIF"))
                                : jobManagerIfClass);
                    if (so == null) {
                        // No local servant was returned; retry the invocation.
                        continue;
                    }
                    try {
                        // Only the trigger is copied; the two strings are immutable and can be
                        // shared with the servant.
                        final JobTrigger triggerCopy = (JobTrigger)Util.copyObject(trigger, this._orb());
                        return ((JobManagerIF)so.servant).reScheduleJob(jobName, triggerName, triggerCopy);
                    } catch (final Throwable ex) {
                        final Object exCopy = Util.copyObject(ex, this._orb());
                        // A SchedulerException is rethrown as its own type so the caller can
                        // handle it; any other throwable is wrapped into the remote-call form.
                        if (exCopy instanceof SchedulerException) {
                            throw (SchedulerException)exCopy;
                        }
                        throw Util.wrapException((Throwable)exCopy);
                    } finally {
                        _servant_postinvoke(so);
                    }
                }
                InputStream in = null;
                try {
                    final OutputStream out = (OutputStream)_request("reScheduleJob", true);
                    // Marshalling order is job name, trigger name, then the trigger; the server
                    // reads the arguments in this exact order.
                    out.write_value((Serializable)jobName);
                    out.write_value((Serializable)triggerName);
                    // The trigger parameter is written as an abstract interface, so the stream
                    // records whether it goes as a remote reference or as a value.
                    Util.writeAbstractObject(out, trigger);
                    in = (InputStream)this._invoke(out);
                    final boolean _result = in.read_boolean();
                    return _result;
                } catch (final ApplicationException appEx) {
                    try {
                        in = (InputStream)appEx.getInputStream();
                        final String _id = in.read_string();
                        // Only the SchedulerEx repository id maps to a typed exception; for
                        // example, the ObjectAlreadyExists id would fall through to
                        // UnexpectedException here.
                        if (_id.equals("IDL:com/nokia/oss/interfaces/scheduler/SchedulerEx:1.0")) {
                            throw (SchedulerException)in
                                    .read_value(schedulerExceptionClass == null ? (schedulerExceptionClass = _JobManagerRemoteIf_Stub
                                            .lookupClass("com.nokia.oss.interfaces.scheduler.SchedulerException")) : schedulerExceptionClass);
                        } else {
                            throw new UnexpectedException(_id);
                        }
                    } catch (final SystemException sysEx) {
                        throw Util.mapSystemException(sysEx);
                    }
                } catch (final RemarshalException re) {
                    continue;
                } catch (final SystemException sysEx) {
                    throw Util.mapSystemException(sysEx);
                } finally {
                    this._releaseReply(in);
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Schedules a new job together with its trigger; ObjectAlreadyExistsException is the one
     * checked failure rebuilt on both paths.
     */
    @Override
    public void scheduleJob(final JobDetails job, final JobTrigger trigger) throws RemoteException, ObjectAlreadyExistsException {
        try {
            while (true) {
                if (Util
                        .isLocal(this)) {
                    // The full mangled name tells this two-argument overload apart from
                    // scheduleJob(JobTrigger).
                    final ServantObject so = _servant_preinvoke(
                        "scheduleJob__com_nokia_oss_interfaces_scheduler_JobDetails__com_nokia_oss_interfaces_scheduler_JobTrigger",
                        jobManagerIfClass == null ? (jobManagerIfClass = _JobManagerRemoteIf_Stub.lookupClass("com.nokia.oss.interfaces.scheduler.JobManagerIF"))
                                : jobManagerIfClass);
                    if (so == null) {
                        // No local servant was returned; retry the invocation.
                        continue;
                    }
                    try {
                        // copyObjects copies both arguments in one pass, which keeps any sharing
                        // between the job and the trigger intact in the copies; index 0 is the job
                        // and index 1 the trigger, matching the array order.
                        final Object[] jobTrigger = Util.copyObjects(new Object[] { job, trigger }, this._orb());
                        final JobDetails jobCopy = (JobDetails)jobTrigger[0];
                        final JobTrigger triggerCopy = (JobTrigger)jobTrigger[1];
                        ((JobManagerIF)so.servant).scheduleJob(jobCopy, triggerCopy);
                        return;
                    } catch (final Throwable ex) {
                        final Object exCopy = Util.copyObject(ex, this._orb());
                        // As in addJob, the declared exception is thrown unwrapped and anything
                        // else is wrapped.
                        if (exCopy instanceof ObjectAlreadyExistsException) {
                            throw (ObjectAlreadyExistsException)exCopy;
                        }
                        throw Util.wrapException((Throwable)exCopy);
                    } finally {
                        _servant_postinvoke(so);
                    }
                }
                InputStream in = null;
                try {
                    final OutputStream out =
                            (OutputStream)_request("scheduleJob__com_nokia_oss_interfaces_scheduler_JobDetails__com_nokia_oss_interfaces_scheduler_JobTrigger", true);
                    // The job goes out as a value type and the trigger as an abstract interface,
                    // in parameter order.
                    out.write_value((Serializable)job);
                    Util.writeAbstractObject(out, trigger);
                    // A void operation, so a successful reply is not read.
                    this._invoke(out);
                    return;
                } catch (final ApplicationException appEx) {
                    try {
                        in = (InputStream)appEx.getInputStream();
                        final String _id = in.read_string();
                        // Only the ObjectAlreadyExists id is turned into its exception class;
                        // other ids become UnexpectedException.
                        if (_id.equals("IDL:com/nokia/oss/interfaces/scheduler/ObjectAlreadyExistsEx:1.0")) {
                            throw (ObjectAlreadyExistsException)in
                                    .read_value(objectAlreadyExistsClass == null ? (objectAlreadyExistsClass = _JobManagerRemoteIf_Stub
                                            .lookupClass("com.nokia.oss.interfaces.scheduler.ObjectAlreadyExistsException")) : objectAlreadyExistsClass);
                        } else {
                            throw new UnexpectedException(_id);
                        }
                    } catch (final SystemException sysEx) {
                        throw Util.mapSystemException(sysEx);
                    }
                } catch (final RemarshalException re) {
                    continue;
                } catch (final SystemException sysEx) {
                    throw Util.mapSystemException(sysEx);
                } finally {
                    this._releaseReply(in);
                }
            }

        } catch (final Throwable throwable) {
            // The declared exceptions and the RemoteException forms built above pass through
            // rethrow unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * Schedules a trigger on its own; SchedulerException is the only checked failure rebuilt for
     * the caller.
     */
    @Override
    public void scheduleJob(final JobTrigger trigger) throws RemoteException, SchedulerException {
        try {
            while (true) {
                if (Util.isLocal(this)) {
                    // The mangled name with only the trigger type separates this overload from the
                    // job-plus-trigger one.
                    final ServantObject so = _servant_preinvoke(
                        "scheduleJob__com_nokia_oss_interfaces_scheduler_JobTrigger",
                        jobManagerIfClass == null ? (jobManagerIfClass = _JobManagerRemoteIf_Stub.lookupClass("com.nokia.oss.interfaces.scheduler.JobManagerIF"))
                                : jobManagerIfClass);
                    if (so == null) {
                        // No local servant was returned; retry the invocation.
                        continue;
                    }
                    try {
                        // The servant gets a copy of the trigger, so changes it makes are not seen
                        // by the caller.
                        final JobTrigger triggerCopy = (JobTrigger)Util.copyObject(trigger, this._orb());
                        ((JobManagerIF)so.servant).scheduleJob(triggerCopy);
                        return;
                    } catch (final Throwable ex) {
                        final Object exCopy = Util.copyObject(ex, this._orb());
                        // A SchedulerException is passed back as its own type, while anything else
                        // is wrapped for the caller.
                        if (exCopy instanceof SchedulerException) {
                            throw (SchedulerException)exCopy;
                        }
                        throw Util.wrapException((Throwable)exCopy);
                    } finally {
                        _servant_postinvoke(so);
                    }
                }
                InputStream in = null;
                try {
                    final OutputStream out =
                            (OutputStream)_request("scheduleJob__com_nokia_oss_interfaces_scheduler_JobTrigger", true);
                    // The trigger is the only argument and is written as an abstract interface, so
                    // it may travel as a reference or as a value.
                    Util.writeAbstractObject(out, trigger);
                    this._invoke(out);
                    return;
                } catch (final ApplicationException appEx) {
                    try {
                        in = (InputStream)appEx.getInputStream();
                        final String _id = in.read_string();
                        // The repository id is compared as an exact string; any other id, even a
                        // similar one, produces UnexpectedException.
                        if (_id.equals("IDL:com/nokia/oss/interfaces/scheduler/SchedulerEx:1.0")) {
                            throw (SchedulerException)in
                                    .read_value(schedulerExceptionClass == null ? (schedulerExceptionClass = _JobManagerRemoteIf_Stub
                                            .lookupClass("com.nokia.oss.interfaces.scheduler.SchedulerException")) : schedulerExceptionClass);
                        } else {
                            throw new UnexpectedException(_id);
                        }
                    } catch (final SystemException sysEx) {
                        throw Util.mapSystemException(sysEx);
                    }
                } catch (final RemarshalException re) {
                    continue;
                } catch (final SystemException sysEx) {
                    throw Util.mapSystemException(sysEx);
                } finally {
                    this._releaseReply(in);
                }
            }

        } catch (final Throwable throwable) {
            // Rethrows whatever left the loop without changing its type.
            throw rethrow(throwable);
        }
    }

    /**
     * Fires a job at once by name and group; it returns nothing and declares no application
     * exceptions.
     */
    @Override
    public void triggerJob(final String jobName, final String groupName) throws RemoteException {
        try {
            while (true) {
                if (Util.isLocal(this)) {
                    final ServantObject so = _servant_preinvoke(
                        "triggerJob",
                        jobManagerIfClass == null ? (jobManagerIfClass = _JobManagerRemoteIf_Stub.lookupClass("com.nokia.oss.interfaces.scheduler.JobManagerIF"))
                                : jobManagerIfClass);
                    if (so == null) {
                        // No local servant was returned; retry the invocation.
                        continue;
                    }
                    try {
                        ((JobManagerIF)so.servant).triggerJob(jobName, groupName);
                        return;
                    } catch (final Throwable ex) {
                        throw Util.wrapException((Throwable)Util.copyObject(ex, this._orb()));
                    } finally {
                        _servant_postinvoke(so);
                    }
                }
                InputStream in = null;
                try {
                    final OutputStream out = (OutputStream)_request("triggerJob", true);
                    // Name then group, in the order the server reads them.
                    out.write_value((Serializable)jobName);
                    out.write_value((Serializable)groupName);
                    // No reply stream is kept because a successful triggerJob returns no data.
                    this._invoke(out);
                    return;
                } catch (final ApplicationException appEx) {
                    try {
                        in = (InputStream)appEx.getInputStream();
                        final String _id = in.read_string();
                        // With no declared user exception, any application exception becomes
                        // UnexpectedException carrying its id.
                        throw new UnexpectedException(_id);
                    } catch (final SystemException sysEx) {
                        throw Util.mapSystemException(sysEx);
                    }
                } catch (final RemarshalException re) {
                    continue;
                } catch (final SystemException sysEx) {
                    throw Util.mapSystemException(sysEx);
                } finally {
                    this._releaseReply(in);
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Removes a job's schedule and returns the servant's boolean, with the same pattern of
     * marshalling two strings and reading a boolean as isJobExisting.
     */
    @Override
    public boolean unScheduleJob(final String jobName, final String groupName) throws RemoteException {
        try {
            while (true) {
                if (Util.isLocal(this)) {
                    final ServantObject so = _servant_preinvoke(
                        "unScheduleJob",
                        jobManagerIfClass == null ? (jobManagerIfClass = _JobManagerRemoteIf_Stub.lookupClass("com.nokia.oss.interfaces.scheduler.JobManagerIF"))
                                : jobManagerIfClass);
                    if (so == null) {
                        // No local servant was returned; retry the invocation.
                        continue;
                    }
                    try {
                        // The result is a primitive and the arguments are Strings, so this
                        // collocated call needs no ORB copies.
                        return ((JobManagerIF)so.servant).unScheduleJob(jobName, groupName);
                    } catch (final Throwable ex) {
                        throw Util.wrapException((Throwable)Util.copyObject(ex, this._orb()));
                    } finally {
                        _servant_postinvoke(so);
                    }
                }
                InputStream in = null;
                try {
                    final OutputStream out = (OutputStream)_request("unScheduleJob", true);
                    out.write_value((Serializable)jobName);
                    out.write_value((Serializable)groupName);
                    in = (InputStream)this._invoke(out);
                    // The boolean answer is read from the reply stream, which the finally block
                    // then releases.
                    final boolean _result = in.read_boolean();
                    return _result;
                } catch (final ApplicationException appEx) {
                    try {
                        in = (InputStream)appEx.getInputStream();
                        final String _id = in.read_string();
                        // Unknown repository ids end up as UnexpectedException; no typed exception
                        // is declared for this operation.
                        throw new UnexpectedException(_id);
                    } catch (final SystemException sysEx) {
                        throw Util.mapSystemException(sysEx);
                    }
                } catch (final RemarshalException re) {
                    continue;
                } catch (final SystemException sysEx) {
                    throw Util.mapSystemException(sysEx);
                } finally {
                    this._releaseReply(in);
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Resolves a class by name for the static caches; Class.forName uses the caller's class
     * loader, which here is this stub's loader.
     */
    static Class lookupClass(final String clazz) {
        try {
            return Class.forName(clazz);
        } catch (final ClassNotFoundException ex) {
            // A missing class is reported as an Error, so callers need no checked-exception
            // handling for it; only the message of the original exception is kept.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Filled on first use by the collocated preinvoke calls and then reused by every method and
     * instance.
     */
    static Class jobManagerIfClass;
    /**
     * Cached class used by read_value to rebuild ObjectAlreadyExistsException in addJob and
     * scheduleJob.
     */
    static Class objectAlreadyExistsClass;
    /**
     * Cached class used by read_value to rebuild SchedulerException in reScheduleJob and
     * scheduleJob(JobTrigger).
     */
    static Class schedulerExceptionClass;

    /**
     * Rethrows any throwable without the compiler checking it: at each call site T is inferred as
     * RuntimeException, and the cast to T is erased at runtime, so the original object is thrown
     * unchanged. It never returns, so the callers' throw statements exist only to satisfy flow
     * analysis.
     */
    static private <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T)t;
    }
}
