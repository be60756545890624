package com.nokia.oss.rulejb.rulirp;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.naming.NamingException;
import javax.oss.JVTSessionRemoteBusiness;
import javax.oss.OssIllegalArgumentException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * <p>Client-side RMI/CORBA stub for the <codeph>JVTRuleSession</codeph> interface. Calls are
 * sent to the remote object, or made on the servant directly when it is co-located.
 */
public class _JVTRuleSession_Stub extends Stub implements  JVTRuleSession {

    /** Internal reference to EJBHome class */

    static Class class$javax$ejb$EJBHome;

    /** Internal reference to EJBObject class */

    static Class class$javax$ejb$EJBObject;

    /** Internal reference to String array class */

    static Class array$Ljava$lang$String;

    /** Internal reference to JVTSessionRemoteBusiness class */

    static Class class$javax$oss$JVTSessionRemoteBusiness;

    /** Internal reference to String class */

    static Class class$java$lang$String;

    /** Internal reference to EventPropertyDescriptor class */

    static Class class$javax$oss$EventPropertyDescriptor;

    /** Internal reference to OssIllegalArgumentException class */

    static Class class$javax$oss$OssIllegalArgumentException;

    /** Internal reference to JVTRuleSession class */

    static Class class$com$nokia$oss$rulejb$rulirp$JVTRuleSession;

    /** Internal reference to RuleTreeItemKey array class */

    static Class array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemKey;

    /** Internal reference to OssIllegalStateException class */

    static Class class$javax$oss$OssIllegalStateException;

    /** Internal reference to NamingException class */

    static Class class$javax$naming$NamingException;

    /**
     * <p>Stub implementation of the <code>JVTRuleSession</code> method
     * <code>deleteRuleTreeItemsByKeys()</code>.
     *
     * @param   keys The keys of the rule tree items to delete.
     *
     * @throws  OssIllegalStateException Passed on from the rule session.
     *
     * @throws  OssIllegalArgumentException Passed on from the rule session.
     * @throws  NamingException Passed on from the rule session.
     */
    public void deleteRuleTreeItemsByKeys(com.nokia.oss.rulejb.rulirp.RuleTreeItemKey[] keys)
                     throws javax.oss.OssIllegalStateException, OssIllegalArgumentException, NamingException,
                     RemoteException
    {
        try
        {
            // The loop only repeats after a RemarshalException or when no servant is obtained.
            // Every other path returns or throws.
            while (true)
            {
                // The remote or co-located decision is made again on every turn of the loop, so a
                // retry may take the other path.
                if(!Util.isLocal(this))
                {
                    InputStream in    = null;
                    try
                    {
                        // The second argument of _request asks for a reply, even though this
                        // operation returns nothing.
                        OutputStream out = (OutputStream)_request("deleteRuleTreeItemsByKeys", true);
                        // The array class is looked up on first use and then cached in the static
                        // field. The same pattern is used for every class reference in this stub.
                        out.write_value(cast_array(keys),
                                        (array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemKey == null ?
                                         array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemKey =
                                         _JVTRuleSession_Stub.class$("[Lcom.nokia.oss.rulejb.rulirp.RuleTreeItemKey;") :
                                         array$Lcom$nokia$oss$rulejb$rulirp$RuleTreeItemKey));

                        // The reply stream is not kept here, so `in` stays null unless an
                        // ApplicationException supplies one.
                        _invoke(out);

                        return;
                    }
                    catch(ApplicationException ex)
                    {
                        try
                        {
                            in = (InputStream)ex.getInputStream();
                            // The repository id comes first in the exception stream, and the
                            // exception value follows it. The id must be read before read_value is
                            // called.
                            String id = in.read_string();

                            // Ids are matched exactly against the three declared exceptions. Any
                            // other id ends in an UnexpectedException that carries the id.
                            if(id.equals("IDL:javax/oss/OssIllegalStateEx:1.0"))
                            {
                                throw (javax.oss.OssIllegalStateException)
                                    in.read_value((class$javax$oss$OssIllegalStateException == null ?
                                                   class$javax$oss$OssIllegalStateException =
                                                   _JVTRuleSession_Stub.class$("javax.oss.OssIllegalStateException") :
                                                   class$javax$oss$OssIllegalStateException));
                            }
                            else if(id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                            {
                                throw (OssIllegalArgumentException)
                                    in.read_value((class$javax$oss$OssIllegalArgumentException == null ?
                                                   class$javax$oss$OssIllegalArgumentException =
                                                   _JVTRuleSession_Stub.class$("javax.oss.OssIllegalArgumentException") :
                                                   class$javax$oss$OssIllegalArgumentException));
                            }
                            else if(id.equals("IDL:javax/naming/NamingEx:1.0"))
                            {
                                throw (NamingException)
                                    in.read_value((class$javax$naming$NamingException == null ?
                                                   class$javax$naming$NamingException =
                                                   _JVTRuleSession_Stub.class$("javax.naming.NamingException") :
                                                   class$javax$naming$NamingException));
                            }

                            throw new UnexpectedException(id);
                        }
                        catch(SystemException sysEx)
                        {
                            // A SystemException raised while decoding the exception body is mapped
                            // in the same way as one raised by the call itself.
                            throw Util.mapSystemException(sysEx);
                        }
                    }
                    catch(RemarshalException ex)
                    {
                        // send the request again
                    }
                    catch(SystemException ex)
                    {
                        throw Util.mapSystemException(ex);
                    }
                    finally
                    {
                        // The reply is released on every exit from the remote path, including a
                        // remarshal retry.
                        _releaseReply(in);
                    }
                } // end if
                else
                {
                    // A null result means no local servant is available, and the loop sends the
                    // call again.
                    ServantObject servant = _servant_preinvoke("deleteRuleTreeItemsByKeys",
                                                               (class$com$nokia$oss$rulejb$rulirp$JVTRuleSession == null ?
                                                                class$com$nokia$oss$rulejb$rulirp$JVTRuleSession =
                                                                _JVTRuleSession_Stub.class$("com.nokia.oss.rulejb.rulirp.JVTRuleSession") :
                                                                class$com$nokia$oss$rulejb$rulirp$JVTRuleSession));

                    // without a servant the call is tried again
                    if(servant != null)
                    {
                        try
                        {
                            // The keys go through Util.copyObject before the local call, so the
                            // co-located servant receives the argument in the same pass-by-value
                            // form as the remote path rather than the caller's own array.
                            com.nokia.oss.rulejb.rulirp.RuleTreeItemKey[] param0 =
                                (com.nokia.oss.rulejb.rulirp.RuleTreeItemKey[])Util.copyObject(keys, this._orb());

                            ((JVTRuleSession)servant.servant).deleteRuleTreeItemsByKeys(param0);

                            return;
                        }
                        catch (Throwable th)
                        {
                            // The servant's exception is copied before its type is tested, so the
                            // caller receives the copy. The declared checked types are rethrown
                            // unchanged, and anything else goes through Util.wrapException.
                            Throwable thCopy =
                                (Throwable)Util.copyObject(th, _orb());
                            if(thCopy instanceof javax.oss.OssIllegalStateException)
                            {
                                throw (javax.oss.OssIllegalStateException)thCopy;
                            }
                            else if(thCopy instanceof OssIllegalArgumentException)
                            {
                                throw (OssIllegalArgumentException)thCopy;
                            }
                            else if(thCopy instanceof NamingException)
                            {
                                throw (NamingException)thCopy;
                            }

                            throw Util.wrapException(thCopy);
                        }
                        finally
                        {
                            // This runs only after a non-null servant was obtained, so each
                            // preinvoke is paired with exactly one postinvoke.
                            _servant_postinvoke(servant);
                        }
                    }
                } // end if
            } // end while
        }
        catch(Throwable undeclared)
        {
            // Every throwable that leaves the loop, declared or not, is passed to rethrow$.
            throw rethrow$(undeclared);
        }
    }

    /**
     * <p>Stub implementation of <code>getEJBHome()</code>. It is sent as the attribute operation
     * "_get_EJBHome", and the result is read as an object reference, not a value.
     */
    public javax.ejb.EJBHome getEJBHome()
                     throws RemoteException
    {
        try
        {
            while (true)
            {
                // The remote path uses the base CORBA InputStream because read_Object needs only
                // that type, so no cast is made.
                if(!Util.isLocal(this))
                {
                    org.omg.CORBA.portable.InputStream in    = null;
                    try
                    {
                        in = _invoke(_request("_get_EJBHome", true));

                        // read_Object is given the EJBHome class so that a typed reference comes
                        // back for the cast.
                        javax.ejb.EJBHome result = (javax.ejb.EJBHome)
                            in.read_Object((class$javax$ejb$EJBHome == null ?
                                            class$javax$ejb$EJBHome =
                                            _JVTRuleSession_Stub.class$("javax.ejb.EJBHome") :
                                            class$javax$ejb$EJBHome));

                        return result;
                    }
                    catch(ApplicationException ex)
                    {
                        try
                        {
                            in = ex.getInputStream();
                            String id = in.read_string();

                            // No checked exceptions are declared, so any ApplicationException
                            // becomes an UnexpectedException that carries the repository id.
                            throw new UnexpectedException(id);
                        }
                        catch(SystemException sysEx)
                        {
                            throw Util.mapSystemException(sysEx);
                        }
                    }
                    catch(RemarshalException ex)
                    {
                        // send the request again
                    }
                    catch(SystemException ex)
                    {
                        throw Util.mapSystemException(ex);
                    }
                    finally
                    {
                        // The reply is released on every exit, including a remarshal retry.
                        _releaseReply(in);
                    }
                } // end if
                else
                {
                    // The EJBObject class is passed because getEJBHome is called on the servant
                    // through that interface.
                    ServantObject servant = _servant_preinvoke("_get_EJBHome",
                                                               (class$javax$ejb$EJBObject == null ?
                                                                class$javax$ejb$EJBObject =
                                                                _JVTRuleSession_Stub.class$("javax.ejb.EJBObject") :
                                                                class$javax$ejb$EJBObject));

                    // without a servant the call is tried again
                    if(servant != null)
                    {
                        try
                        {
                            // The home returned by the servant is copied before it reaches the
                            // caller.
                            return (javax.ejb.EJBHome)Util.copyObject(((javax.ejb.EJBObject)servant.servant).getEJBHome(), this._orb());
                        }
                        catch (Throwable th)
                        {
                            // No checked exception is declared, so every copied throwable is
                            // wrapped.
                            throw Util.wrapException((Throwable)Util.copyObject(th, _orb()));
                        }
                        finally
                        {
                            // This is paired with the successful preinvoke above.
                            _servant_postinvoke(servant);
                        }
                    }
                } // end if
            } // end while
        }
        catch(Throwable undeclared)
        {
            // Every throwable that leaves the loop is passed to rethrow$.
            throw rethrow$(undeclared);
        }
    }

    /**
     * <p>Getter for <codeph>entityTypes</codeph> attribute.</p>
     */
    public String[]  getEntityTypes()
                     throws RemoteException
    {
        try
        {
            while (true)
            {
                // The remote path sends the attribute operation "_get_entityTypes" and reads the
                // String[] back as a value.
                if(!Util.isLocal(this))
                {
                    InputStream in    = null;
                    try
                    {
                        in = (InputStream)_invoke(_request("_get_entityTypes", true));

                        String[] result = (String[])
                            in.read_value((array$Ljava$lang$String == null ?
                                           array$Ljava$lang$String =
                                           _JVTRuleSession_Stub.class$("[Ljava.lang.String;") :
                                           array$Ljava$lang$String));

                        return result;
                    }
                    catch(ApplicationException ex)
                    {
                        try
                        {
                            in = (InputStream)ex.getInputStream();
                            String id = in.read_string();

                            // Any application exception is unexpected here, because this getter
                            // declares none.
                            throw new UnexpectedException(id);
                        }
                        catch(SystemException sysEx)
                        {
                            throw Util.mapSystemException(sysEx);
                        }
                    }
                    catch(RemarshalException ex)
                    {
                        // send the request again
                    }
                    catch(SystemException ex)
                    {
                        // A SystemException from the request or the invoke is mapped to its RMI
                        // counterpart.
                        throw Util.mapSystemException(ex);
                    }
                    finally
                    {
                        // The reply is released on every exit, including a remarshal retry.
                        _releaseReply(in);
                    }
                } // end if
                else
                {
                    // The JVTRuleSession class is passed here, matching the cast made on the
                    // servant below.
                    ServantObject servant = _servant_preinvoke("_get_entityTypes",
                                                               (class$com$nokia$oss$rulejb$rulirp$JVTRuleSession == null ?
                                                                class$com$nokia$oss$rulejb$rulirp$JVTRuleSession =
                                                                _JVTRuleSession_Stub.class$("com.nokia.oss.rulejb.rulirp.JVTRuleSession") :
                                                                class$com$nokia$oss$rulejb$rulirp$JVTRuleSession));

                    // without a servant the call is tried again
                    if(servant != null)
                    {
                        try
                        {
                            // The array is copied, so changes made by the caller do not reach the
                            // servant's array.
                            return (String[])Util.copyObject(((JVTRuleSession)servant.servant).getEntityTypes(), this._orb());
                        }
                        catch (Throwable th)
                        {
                            throw Util.wrapException((Throwable)Util.copyObject(th, _orb()));
                        }
                        finally
                        {
                            // This is paired with the successful preinvoke above.
                            _servant_postinvoke(servant);
                        }
                    }
                } // end if
            } // end while
        }
        catch(Throwable undeclared)
        {
            // Every throwable that leaves the loop is passed to rethrow$.
            throw rethrow$(undeclared);
        }
    }

    /**
     * <p>Returns the <codeph>EventPropertyDescriptor</codeph> for the event named by
     * <codeph>param0</codeph>.
     *
     * @param   param0 Name of the event for which the
     *          <codeph>EventPropertyDescriptor</codeph> should be obtained.
     *
     * @throws  OssIllegalArgumentException Passed on from the session.
     */
    public javax.oss.EventPropertyDescriptor getEventDescriptor(String param0) throws OssIllegalArgumentException, RemoteException {

        try
        {
            while (true)
            {
                if(!Util.isLocal(this))
                {
                    InputStream in    = null;
                    try
                    {
                        // The event name is written as a value of class String before the request
                        // is invoked.
                        OutputStream out = (OutputStream)_request("getEventDescriptor", true);
                        out.write_value(param0,
                                        (class$java$lang$String == null ?
                                         class$java$lang$String =
                                         _JVTRuleSession_Stub.class$("java.lang.String") :
                                         class$java$lang$String));

                        in = (InputStream)_invoke(out);

                        // The descriptor is read back as a value of class EventPropertyDescriptor.
                        javax.oss.EventPropertyDescriptor result = (javax.oss.EventPropertyDescriptor)
                            in.read_value((class$javax$oss$EventPropertyDescriptor == null ?
                                           class$javax$oss$EventPropertyDescriptor =
                                           _JVTRuleSession_Stub.class$("javax.oss.EventPropertyDescriptor") :
                                           class$javax$oss$EventPropertyDescriptor));

                        return result;
                    }
                    catch(ApplicationException ex)
                    {
                        try
                        {
                            in = (InputStream)ex.getInputStream();
                            String id = in.read_string();

                            // Only OssIllegalArgumentException is declared, so it is the only id
                            // decoded into a typed exception.
                            if(id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                            {
                                throw (OssIllegalArgumentException)
                                    in.read_value((class$javax$oss$OssIllegalArgumentException == null ?
                                                   class$javax$oss$OssIllegalArgumentException =
                                                   _JVTRuleSession_Stub.class$("javax.oss.OssIllegalArgumentException") :
                                                   class$javax$oss$OssIllegalArgumentException));
                            }

                            throw new UnexpectedException(id);
                        }
                        catch(SystemException sysEx)
                        {
                            throw Util.mapSystemException(sysEx);
                        }
                    }
                    catch(RemarshalException ex)
                    {
                        // send the request again
                    }
                    catch(SystemException ex)
                    {
                        // A SystemException from the request or the invoke is mapped to its RMI
                        // counterpart.
                        throw Util.mapSystemException(ex);
                    }
                    finally
                    {
                        // The reply is released on every exit, including a remarshal retry.
                        _releaseReply(in);
                    }
                } // end if
                else
                {
                    // The JVTSessionRemoteBusiness class is passed because getEventDescriptor is
                    // called on the servant through that interface.
                    ServantObject servant = _servant_preinvoke("getEventDescriptor",
                                                               (class$javax$oss$JVTSessionRemoteBusiness == null ?
                                                                class$javax$oss$JVTSessionRemoteBusiness =
                                                                _JVTRuleSession_Stub.class$("javax.oss.JVTSessionRemoteBusiness") :
                                                                class$javax$oss$JVTSessionRemoteBusiness));

                    // without a servant the call is tried again
                    if(servant != null)
                    {
                        try
                        {
                            // A String is immutable, so the argument is handed to the servant as
                            // is, without going through Util.copyObject.
                            String param0copy =
                                param0;

                            // The descriptor is copied before it is returned, in the same way as
                            // the remote result.
                            return (javax.oss.EventPropertyDescriptor)
                                Util.copyObject(((JVTSessionRemoteBusiness)servant.servant).getEventDescriptor(param0copy),
                                                this._orb());
                        }
                        catch (Throwable th)
                        {
                            Throwable thCopy =
                                (Throwable)Util.copyObject(th, _orb());
                            // OssIllegalArgumentException is rethrown as the copied object. All
                            // other throwables are wrapped.
                            if(thCopy instanceof OssIllegalArgumentException)
                            {
                                throw (OssIllegalArgumentException)thCopy;
                            }

                            throw Util.wrapException(thCopy);
                        }
                        finally
                        {
                            // This is paired with the successful preinvoke above.
                            _servant_postinvoke(servant);
                        }
                    }
                } // end if
            } // end while
        }
        catch(Throwable undeclared)
        {
            // Every throwable that leaves the loop is passed to rethrow$.
            throw rethrow$(undeclared);
        }
    }
}
