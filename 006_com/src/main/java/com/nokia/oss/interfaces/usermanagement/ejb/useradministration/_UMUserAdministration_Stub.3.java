package com.nokia.oss.interfaces.usermanagement.ejb.useradministration;

import com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO;
import com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAuditProfileDTO;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.List;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Client-side RMI-IIOP stub. Each method either marshals the call to a remote object or, when the
 * target is in the same process, calls the servant directly on copied arguments. Both paths keep
 * pass-by-value semantics.
 */
public class _UMUserAdministration_Stub extends Stub implements UMUserAdministration {
    /**
     * Class objects used for marshalling are cached in these fields and filled on first use by the
     * ternaries below.
     */
    static Class class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO;
    static Class class$java$util$List;
    static Class class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO;
    static Class class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration;

    public UMStatusDTO deactivateAccounts(UserAuditProfileDTO dto, List list) throws RemoteException {
        try {
            // Util.isLocal picks the path. The branch below sends a request over the ORB, and the
            // code after it invokes the servant in-process.
            if (!Util.isLocal(this)) {
                try {
                    InputStream stream = null;
                    ApplicationException appEx;
                    Throwable failure;
                    l1: {
                        l2: {
                            UMStatusDTO dto1;
                            RemarshalException remarshalEx;
                            try {
                                try {
                                    // The second argument true asks for a reply, so _invoke waits
                                    // for the server's answer.
                                    OutputStream stream1 = (OutputStream) ((ObjectImpl) this)
                                            ._request("deactivateAccounts", true);
                                    // Arguments are written in declaration order, dto then list.
                                    // The server reads them back in that same order, so reordering
                                    // these writes breaks unmarshalling.
                                    stream1.write_value(dto,
                                            class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO != null
                                            ? class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO
                                            : (class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAuditProfileDTO")));
                                    // The cast throws ClassCastException if the caller passes a
                                    // List implementation that is not Serializable, before any
                                    // argument is sent.
                                    stream1.write_value((Serializable) list,
                                            class$java$util$List != null ? class$java$util$List
                                            : (class$java$util$List = class$("java.util.List")));
                                    // From here on stream holds the reply buffer, and every exit
                                    // path calls _releaseReply so the ORB can reclaim it.
                                    stream = (InputStream) ((ObjectImpl) this)._invoke(stream1);
                                    dto1 = (UMStatusDTO) stream.read_value(class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO != null ? class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO
                                            : (class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO")));
                                } catch (ApplicationException ex) {
                                    appEx = ex;
                                    // Leaves l1 for the handler that reports a server-side
                                    // application exception as an UnexpectedException.
                                    break l1;
                                } catch (RemarshalException ex) {
                                    remarshalEx = ex;
                                    // Leaves l2 to resend the whole request.
                                    break l2;
                                }
                            } catch (Throwable ex) {
                                failure = ex;
                                ((ObjectImpl) this)._releaseReply(stream);
                                throw failure;
                            }
                            ((ObjectImpl) this)._releaseReply(stream);
                            try {
                                try {
                                    if (false) {
                                        throw (ApplicationException) null;
                                    }
                                    if (false) {
                                        throw (RemarshalException) null;
                                    }
                                    return dto1;
                                } catch (ApplicationException ex) {
                                    appEx = ex;
                                    break l1;
                                } catch (RemarshalException ex) {
                                    remarshalEx = ex;
                                }
                            } catch (Throwable ex) {
                                failure = ex;
                                ((ObjectImpl) this)._releaseReply(stream);
                                throw failure;
                            }
                        }
                        UMStatusDTO dto1;
                        try {
                            // A RemarshalException means the ORB wants the request sent again, for
                            // example after a location forward. The method calls itself so the
                            // request is rebuilt and rewritten from scratch.
                            dto1 = deactivateAccounts(dto, list);
                        } catch (Throwable ex) {
                            failure = ex;
                            ((ObjectImpl) this)._releaseReply(stream);
                            throw failure;
                        }
                        ((ObjectImpl) this)._releaseReply(stream);
                        try {
                            return dto1;
                        } catch (Throwable ex) {
                            failure = ex;
                            ((ObjectImpl) this)._releaseReply(stream);
                            throw failure;
                        }
                    }
                    try {
                        // The body of an application exception reply starts with the exception's
                        // repository id. The interface declares no checked exceptions beyond
                        // RemoteException, so the id is reported as an UnexpectedException.
                        stream = (InputStream) appEx.getInputStream();
                        String s = stream.read_string();
                        throw new UnexpectedException(s);
                    } catch (Throwable ex) {
                        failure = ex;
                    }
                    ((ObjectImpl) this)._releaseReply(stream);
                    // failure is the UnexpectedException itself, or the error raised while reading
                    // the id if that failed. Either way the reply is released first.
                    throw failure;
                } catch (SystemException sysEx) {
                    // CORBA system exceptions are mapped to the matching RemoteException subclass,
                    // so callers only deal with RMI exception types.
                    throw Util.mapSystemException(sysEx);
                }
            }
            // Returns null when the servant cannot be invoked locally, for example when it does
            // not implement the expected interface.
            ServantObject object = ((ObjectImpl) this)
                    ._servant_preinvoke("deactivateAccounts",
                    class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null
                    ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration
                    : (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")));
            if (object == null) {
                // Falls back by calling itself, which repeats the isLocal check and may take the
                // remote path.
                return deactivateAccounts(dto, list);
            }
            Throwable servantEx;
            Throwable failure;
            l3: {
                UMStatusDTO dto1;
                try {
                    try {
                        // The ORB copies the arguments before the servant sees them, so changes
                        // the servant makes to dto or list never reach the caller, just as with a
                        // remote call. Copying both in one call keeps references shared between
                        // them shared in the copies.
                        Object[] os = Util.copyObjects(new Object[]{dto, list}, ((ObjectImpl) this)._orb());
                        UserAuditProfileDTO dto2 = (UserAuditProfileDTO) os[0];
                        List list1 = (List) os[1];
                        // The result is copied as well, so the caller never holds an object the
                        // servant still references.
                        dto1 = (UMStatusDTO) Util.copyObject(((UMUserAdministration) object.servant)
                                .deactivateAccounts(dto2, list1), ((ObjectImpl) this)._orb());
                    } catch (Throwable ex) {
                        servantEx = ex;
                        // Any exception from copying or from the servant leaves l3 and is wrapped
                        // below.
                        break l3;
                    }
                } catch (Throwable ex) {
                    failure = ex;
                    ((ObjectImpl) this)._servant_postinvoke(object);
                    throw failure;
                }
                ((ObjectImpl) this)._servant_postinvoke(object);
                try {
                    try {
                        return dto1;
                    } catch (Throwable ex) {
                        servantEx = ex;
                    }
                } catch (Throwable ex) {
                    failure = ex;
                    ((ObjectImpl) this)._servant_postinvoke(object);
                    throw failure;
                }
            }
            try {
                // The servant's exception is copied for the same value semantics and then wrapped,
                // so callers only see RemoteException types. Throwing inside the try captures the
                // result in failure, so _servant_postinvoke runs before it propagates.
                throw Util.wrapException((Throwable) Util.copyObject(servantEx, ((ObjectImpl) this)._orb()));
            } catch (Throwable ex) {
                failure = ex;
            }
            ((ObjectImpl) this)._servant_postinvoke(object);
            throw failure;
        } catch (Throwable thrown) {
            // Every throwable, including the mapped and wrapped ones, passes through rethrow$
            // before it leaves the method.
            throw rethrow$(thrown);
        }
    }

    /**
     * Same call flow as deactivateAccounts. Only the operation name and the servant method differ.
     */
    public UMStatusDTO deactivateUsers(UserAuditProfileDTO dto, List list) throws RemoteException {
        try {
            if (!Util.isLocal(this)) {
                try {
                    InputStream stream = null;
                    ApplicationException appEx;
                    Throwable failure;
                    l1: {
                        l2: {
                            UMStatusDTO dto1;
                            RemarshalException remarshalEx;
                            try {
                                try {
                                    // The operation name must match the name the server side
                                    // dispatches on.
                                    OutputStream stream1 = (OutputStream) ((ObjectImpl) this)
                                            ._request("deactivateUsers", true);
                                    // Arguments are written in the same order the server reads
                                    // them, dto then list.
                                    stream1.write_value(dto,
                                            class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO != null
                                            ? class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO
                                            : (class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAuditProfileDTO")));
                                    stream1.write_value((Serializable) list,
                                            class$java$util$List != null ? class$java$util$List
                                            : (class$java$util$List = class$("java.util.List")));
                                    // From here on stream holds the reply buffer, and every exit
                                    // path releases it.
                                    stream = (InputStream) ((ObjectImpl) this)._invoke(stream1);
                                    dto1 = (UMStatusDTO) stream.read_value(class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO != null ? class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO
                                            : (class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO")));
                                } catch (ApplicationException ex) {
                                    appEx = ex;
                                    break l1;
                                } catch (RemarshalException ex) {
                                    remarshalEx = ex;
                                    break l2;
                                }
                            } catch (Throwable ex) {
                                failure = ex;
                                ((ObjectImpl) this)._releaseReply(stream);
                                throw failure;
                            }
                            ((ObjectImpl) this)._releaseReply(stream);
                            try {
                                try {
                                    if (false) {
                                        throw (ApplicationException) null;
                                    }
                                    if (false) {
                                        throw (RemarshalException) null;
                                    }
                                    return dto1;
                                } catch (ApplicationException ex) {
                                    appEx = ex;
                                    break l1;
                                } catch (RemarshalException ex) {
                                    remarshalEx = ex;
                                }
                            } catch (Throwable ex) {
                                failure = ex;
                                ((ObjectImpl) this)._releaseReply(stream);
                                throw failure;
                            }
                        }
                        UMStatusDTO dto1;
                        try {
                            // Resends after a RemarshalException by rebuilding the request from
                            // scratch.
                            dto1 = deactivateUsers(dto, list);
                        } catch (Throwable ex) {
                            failure = ex;
                            ((ObjectImpl) this)._releaseReply(stream);
                            throw failure;
                        }
                        ((ObjectImpl) this)._releaseReply(stream);
                        try {
                            return dto1;
                        } catch (Throwable ex) {
                            failure = ex;
                            ((ObjectImpl) this)._releaseReply(stream);
                            throw failure;
                        }
                    }
                    try {
                        // The repository id at the start of the exception body becomes the
                        // UnexpectedException message.
                        stream = (InputStream) appEx.getInputStream();
                        String s = stream.read_string();
                        throw new UnexpectedException(s);
                    } catch (Throwable ex) {
                        failure = ex;
                    }
                    ((ObjectImpl) this)._releaseReply(stream);
                    throw failure;
                } catch (SystemException sysEx) {
                    throw Util.mapSystemException(sysEx);
                }
            }
            // Returns null when the servant cannot be invoked locally.
            ServantObject object = ((ObjectImpl) this)
                    ._servant_preinvoke("deactivateUsers",
                    class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null
                    ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration
                    : (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")));
            if (object == null) {
                // Falls back by calling itself, which repeats the isLocal check.
                return deactivateUsers(dto, list);
            }
            Throwable servantEx;
            Throwable failure;
            l3: {
                UMStatusDTO dto1;
                try {
                    try {
                        // Arguments are copied so the servant cannot change the caller's objects.
                        Object[] os = Util.copyObjects(new Object[]{dto, list}, ((ObjectImpl) this)._orb());
                        UserAuditProfileDTO dto2 = (UserAuditProfileDTO) os[0];
                        List list1 = (List) os[1];
                        dto1 = (UMStatusDTO) Util.copyObject(((UMUserAdministration) object.servant)
                                .deactivateUsers(dto2, list1), ((ObjectImpl) this)._orb());
                    } catch (Throwable ex) {
                        servantEx = ex;
                        break l3;
                    }
                } catch (Throwable ex) {
                    failure = ex;
                    ((ObjectImpl) this)._servant_postinvoke(object);
                    throw failure;
                }
                ((ObjectImpl) this)._servant_postinvoke(object);
                try {
                    try {
                        return dto1;
                    } catch (Throwable ex) {
                        servantEx = ex;
                    }
                } catch (Throwable ex) {
                    failure = ex;
                    ((ObjectImpl) this)._servant_postinvoke(object);
                    throw failure;
                }
            }
            try {
                throw Util.wrapException((Throwable) Util.copyObject(servantEx, ((ObjectImpl) this)._orb()));
            } catch (Throwable ex) {
                failure = ex;
            }
            ((ObjectImpl) this)._servant_postinvoke(object);
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Same call flow as deactivateAccounts, using the operation name deleteAccounts.
     */
    public UMStatusDTO deleteAccounts(UserAuditProfileDTO dto, List list) throws RemoteException {
        try {
            if (!Util.isLocal(this)) {
                try {
                    InputStream stream = null;
                    ApplicationException appEx;
                    Throwable failure;
                    l1: {
                        l2: {
                            UMStatusDTO dto1;
                            RemarshalException remarshalEx;
                            try {
                                try {
                                    OutputStream stream1 = (OutputStream) ((ObjectImpl) this)
                                            ._request("deleteAccounts", true);
                                    // Arguments are written in the same order the server reads
                                    // them, dto then list.
                                    stream1.write_value(dto,
                                            class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO != null
                                            ? class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO
                                            : (class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAuditProfileDTO")));
                                    stream1.write_value((Serializable) list,
                                            class$java$util$List != null ? class$java$util$List
                                            : (class$java$util$List = class$("java.util.List")));
                                    // From here on stream holds the reply buffer, and every exit
                                    // path releases it.
                                    stream = (InputStream) ((ObjectImpl) this)._invoke(stream1);
                                    dto1 = (UMStatusDTO) stream.read_value(class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO != null ? class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO
                                            : (class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO")));
                                } catch (ApplicationException ex) {
                                    appEx = ex;
                                    break l1;
                                } catch (RemarshalException ex) {
                                    remarshalEx = ex;
                                    break l2;
                                }
                            } catch (Throwable ex) {
                                failure = ex;
                                ((ObjectImpl) this)._releaseReply(stream);
                                throw failure;
                            }
                            ((ObjectImpl) this)._releaseReply(stream);
                            try {
                                try {
                                    if (false) {
                                        throw (ApplicationException) null;
                                    }
                                    if (false) {
                                        throw (RemarshalException) null;
                                    }
                                    return dto1;
                                } catch (ApplicationException ex) {
                                    appEx = ex;
                                    break l1;
                                } catch (RemarshalException ex) {
                                    remarshalEx = ex;
                                }
                            } catch (Throwable ex) {
                                failure = ex;
                                ((ObjectImpl) this)._releaseReply(stream);
                                throw failure;
                            }
                        }
                        UMStatusDTO dto1;
                        try {
                            // Resends after a RemarshalException by rebuilding the request from
                            // scratch.
                            dto1 = deleteAccounts(dto, list);
                        } catch (Throwable ex) {
                            failure = ex;
                            ((ObjectImpl) this)._releaseReply(stream);
                            throw failure;
                        }
                        ((ObjectImpl) this)._releaseReply(stream);
                        try {
                            return dto1;
                        } catch (Throwable ex) {
                            failure = ex;
                            ((ObjectImpl) this)._releaseReply(stream);
                            throw failure;
                        }
                    }
                    try {
                        // The repository id at the start of the exception body becomes the
                        // UnexpectedException message.
                        stream = (InputStream) appEx.getInputStream();
                        String s = stream.read_string();
                        throw new UnexpectedException(s);
                    } catch (Throwable ex) {
                        failure = ex;
                    }
                    ((ObjectImpl) this)._releaseReply(stream);
                    throw failure;
                } catch (SystemException sysEx) {
                    throw Util.mapSystemException(sysEx);
                }
            }
            // Returns null when the servant cannot be invoked locally.
            ServantObject object = ((ObjectImpl) this)
                    ._servant_preinvoke("deleteAccounts",
                    class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null
                    ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration
                    : (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")));
            if (object == null) {
                // Falls back by calling itself, which repeats the isLocal check.
                return deleteAccounts(dto, list);
            }
            Throwable servantEx;
            Throwable failure;
            l3: {
                UMStatusDTO dto1;
                try {
                    try {
                        // Arguments are copied so the servant cannot change the caller's objects.
                        Object[] os = Util.copyObjects(new Object[]{dto, list}, ((ObjectImpl) this)._orb());
                        UserAuditProfileDTO dto2 = (UserAuditProfileDTO) os[0];
                        List list1 = (List) os[1];
                        dto1 = (UMStatusDTO) Util.copyObject(((UMUserAdministration) object.servant)
                                .deleteAccounts(dto2, list1), ((ObjectImpl) this)._orb());
                    } catch (Throwable ex) {
                        servantEx = ex;
                        break l3;
                    }
                } catch (Throwable ex) {
                    failure = ex;
                    ((ObjectImpl) this)._servant_postinvoke(object);
                    throw failure;
                }
                ((ObjectImpl) this)._servant_postinvoke(object);
                try {
                    try {
                        return dto1;
                    } catch (Throwable ex) {
                        servantEx = ex;
                    }
                } catch (Throwable ex) {
                    failure = ex;
                    ((ObjectImpl) this)._servant_postinvoke(object);
                    throw failure;
                }
            }
            try {
                // The servant's exception is copied, then wrapped into a RemoteException type
                // before _servant_postinvoke runs.
                throw Util.wrapException((Throwable) Util.copyObject(servantEx, ((ObjectImpl) this)._orb()));
            } catch (Throwable ex) {
                failure = ex;
            }
            ((ObjectImpl) this)._servant_postinvoke(object);
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }
}
