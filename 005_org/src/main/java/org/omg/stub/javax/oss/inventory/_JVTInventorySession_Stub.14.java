package org.omg.stub.javax.oss.inventory;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.ejb.EJBObject;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssUnsupportedOperationException;
import javax.oss.cbe.AssociationValue;
import javax.oss.cbe.EntitySpecificationValue;
import javax.oss.cbe.EntityValue;
import javax.oss.inventory.JVTInventorySession;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

// RMI-IIOP client stub for JVTInventorySession: remote calls go through the ORB,
// colocated calls go straight to the servant with copied arguments and results.
public class _JVTInventorySession_Stub
    extends Stub
    implements JVTInventorySession
{

    public boolean isIdentical(EJBObject object)
        throws RemoteException
    {
        boolean flag;
        // Remote path when the servant is in another JVM or cannot be reached through a local
        // call; the colocated path starts after this block.
        if(!Util.isLocal(this))
            try
            {
                org.omg.CORBA.portable.InputStream inputstream = null;
                try
                {
                    // The second argument asks the ORB for a reply, which this call needs to read
                    // the boolean result.
                    org.omg.CORBA.portable.OutputStream outputstream = _request("isIdentical", true);
                    // The argument goes as a remote object reference, not as a serialized copy of
                    // the bean.
                    Util.writeRemoteObject(outputstream, object);
                    inputstream = _invoke(outputstream);
                    boolean flag1 = inputstream.read_boolean();
                    flag = flag1;
                    return flag;
                }
                catch(ApplicationException applicationexception)
                {
                    // The reply stream starts with the exception's repository ID; this method
                    // declares no application exceptions, so any ID ends up as
                    // UnexpectedException.
                    inputstream = applicationexception.getInputStream();
                    String s = inputstream.read_string();
                    throw new UnexpectedException(s);
                }
                catch(RemarshalException _ex)
                {
                    // the ORB asked for the request to be sent again
                    flag = isIdentical(object);
                }
                finally
                {
                    // Runs on every exit, including after decoding an exception, so the reply
                    // stream goes back to the ORB once per attempt.
                    _releaseReply(inputstream);
                }
                return flag;
            }
            catch(SystemException systemexception)
            {
                // CORBA system failures reach the caller as the RemoteException form the RMI
                // interface declares.
                throw Util.mapSystemException(systemexception);
            }
        // Asks to run the call directly on a servant in this ORB; the class names the interface
        // the servant must implement.
        ServantObject servantobject = _servant_preinvoke("isIdentical",
                class$javax$oss$inventory$JVTInventorySession != null
                ? class$javax$oss$inventory$JVTInventorySession
                : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
        // Null means the local servant cannot take this call; calling again re-runs the isLocal
        // check and may fall back to the remote path.
        if(servantobject == null)
            return isIdentical(object);
        boolean flag2;
        try
        {
            // The argument is copied before the servant sees it, so a colocated call keeps the
            // by-value behaviour of a remote one.
            EJBObject ejbobject = (EJBObject)Util.copyObject(object, _orb());
            JVTInventorySession jvtinventorysession = (JVTInventorySession)servantobject.servant;
            // The boolean result is a primitive and needs no copy.
            boolean flag3 = jvtinventorysession.isIdentical(ejbobject);
            flag2 = flag3;
            return flag2;
        }
        catch(Throwable throwable)
        {
            // The exception is copied first, so the caller never holds the servant's own instance.
            Throwable throwable2 = (Throwable)Util.copyObject(throwable, _orb());
            throw Util.wrapException(throwable2);
        }
        finally
        {
            // Must pair with every non-null preinvoke, even when the servant throws.
            _servant_postinvoke(servantobject);
        }
    }

    public AssociationValue makeAssociationValue(String s)
        throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException
    {
        AssociationValue associationvalue;
        if(!Util.isLocal(this))
            try
            {
                InputStream inputstream = null;
                try
                {
                    OutputStream outputstream = (OutputStream)_request("makeAssociationValue", true);
                    // The String is written as a value type rather than with write_string, so the
                    // encoding can also carry null.
                    outputstream.write_value(s, class$java$lang$String != null ? class$java$lang$String
                            : (class$java$lang$String = class$("java.lang.String")));
                    inputstream = (InputStream)_invoke(outputstream);
                    // read_value is given the expected class so the unmarshalled value can be
                    // checked against AssociationValue.
                    AssociationValue associationvalue1 = (AssociationValue)inputstream.read_value(class$javax$oss$cbe$AssociationValue != null
                            ? class$javax$oss$cbe$AssociationValue
                            : (class$javax$oss$cbe$AssociationValue = class$("javax.oss.cbe.AssociationValue")));
                    associationvalue = associationvalue1;
                    return associationvalue;
                }
                catch(ApplicationException applicationexception)
                {
                    inputstream = (InputStream)applicationexception.getInputStream();
                    // The repository ID must be read before the exception body that follows it on
                    // the same stream.
                    String s1 = inputstream.read_string();
                    // IDs are compared exactly; only these two map back to the declared checked
                    // exceptions.
                    if(s1.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                    {
                        OssUnsupportedOperationException ossunsupportedoperationexception = (OssUnsupportedOperationException)inputstream.read_value(class$javax$oss$OssUnsupportedOperationException != null
                                ? class$javax$oss$OssUnsupportedOperationException
                                : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                        throw ossunsupportedoperationexception;
                    }
                    if(s1.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                    {
                        OssIllegalArgumentException ossillegalargumentexception = (OssIllegalArgumentException)inputstream.read_value(class$javax$oss$OssIllegalArgumentException != null
                                ? class$javax$oss$OssIllegalArgumentException
                                : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                        throw ossillegalargumentexception;
                    }
                    // Any other ID is not declared by this method and is reported as
                    // UnexpectedException carrying that ID.
                    throw new UnexpectedException(s1);
                }
                catch(RemarshalException _ex)
                {
                    // Retries from the start, repeating both the isLocal check and the
                    // marshalling; the finally block still releases this attempt's reply.
                    associationvalue = makeAssociationValue(s);
                }
                finally
                {
                    _releaseReply(inputstream);
                }
                return associationvalue;
            }
            catch(SystemException systemexception)
            {
                throw Util.mapSystemException(systemexception);
            }
        ServantObject servantobject = _servant_preinvoke("makeAssociationValue",
                class$javax$oss$inventory$JVTInventorySession != null
                ? class$javax$oss$inventory$JVTInventorySession
                : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
        if(servantobject == null)
            return makeAssociationValue(s);
        AssociationValue associationvalue2;
        try
        {
            // A String argument is passed without a copy because it is immutable, so the servant
            // cannot change the caller's value.
            JVTInventorySession jvtinventorysession = (JVTInventorySession)servantobject.servant;
            AssociationValue associationvalue3 = jvtinventorysession.makeAssociationValue(s);
            // The result is copied so that the caller and the servant never share a mutable value
            // object.
            AssociationValue associationvalue4 = (AssociationValue)Util.copyObject(associationvalue3, _orb());
            associationvalue2 = associationvalue4;
            return associationvalue2;
        }
        catch(Throwable throwable)
        {
            Throwable throwable1 = (Throwable)Util.copyObject(throwable, _orb());
            // Declared checked exceptions are rethrown with their own types after copying;
            // everything else goes through Util.wrapException.
            if(throwable1 instanceof OssUnsupportedOperationException)
                throw (OssUnsupportedOperationException)throwable1;
            if(throwable1 instanceof OssIllegalArgumentException)
                throw (OssIllegalArgumentException)throwable1;
            else
                throw Util.wrapException(throwable1);
        }
        finally
        {
            _servant_postinvoke(servantobject);
        }
    }

    public EntitySpecificationValue makeEntitySpecificationValue(String s)
        throws OssIllegalArgumentException, RemoteException
    {
        EntitySpecificationValue entityspecificationvalue;
        if(!Util.isLocal(this))
            try
            {
                InputStream inputstream = null;
                try
                {
                    OutputStream outputstream = (OutputStream)_request("makeEntitySpecificationValue", true);
                    outputstream.write_value(s, class$java$lang$String != null ? class$java$lang$String
                            : (class$java$lang$String = class$("java.lang.String")));
                    inputstream = (InputStream)_invoke(outputstream);
                    // As in makeAssociationValue, the expected class guides how the returned value
                    // is unmarshalled.
                    EntitySpecificationValue entityspecificationvalue1 = (EntitySpecificationValue)inputstream.read_value(class$javax$oss$cbe$EntitySpecificationValue != null
                            ? class$javax$oss$cbe$EntitySpecificationValue
                            : (class$javax$oss$cbe$EntitySpecificationValue = class$("javax.oss.cbe.EntitySpecificationValue")));
                    entityspecificationvalue = entityspecificationvalue1;
                    return entityspecificationvalue;
                }
                catch(ApplicationException applicationexception)
                {
                    inputstream = (InputStream)applicationexception.getInputStream();
                    String s1 = inputstream.read_string();
                    // This method declares only OssIllegalArgumentException, so every other ID
                    // becomes UnexpectedException.
                    if(s1.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                    {
                        OssIllegalArgumentException ossillegalargumentexception = (OssIllegalArgumentException)inputstream.read_value(class$javax$oss$OssIllegalArgumentException != null
                                ? class$javax$oss$OssIllegalArgumentException
                                : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                        throw ossillegalargumentexception;
                    }
                    throw new UnexpectedException(s1);
                }
                catch(RemarshalException _ex)
                {
                    entityspecificationvalue = makeEntitySpecificationValue(s);
                }
                finally
                {
                    _releaseReply(inputstream);
                }
                return entityspecificationvalue;
            }
            catch(SystemException systemexception)
            {
                throw Util.mapSystemException(systemexception);
            }
        ServantObject servantobject = _servant_preinvoke("makeEntitySpecificationValue",
                class$javax$oss$inventory$JVTInventorySession != null
                ? class$javax$oss$inventory$JVTInventorySession
                : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
        if(servantobject == null)
            return makeEntitySpecificationValue(s);
        EntitySpecificationValue entityspecificationvalue2;
        try
        {
            JVTInventorySession jvtinventorysession = (JVTInventorySession)servantobject.servant;
            EntitySpecificationValue entityspecificationvalue3 = jvtinventorysession.makeEntitySpecificationValue(s);
            // The copy keeps later changes made by the servant out of the returned value.
            EntitySpecificationValue entityspecificationvalue4 = (EntitySpecificationValue)Util.copyObject(entityspecificationvalue3, _orb());
            entityspecificationvalue2 = entityspecificationvalue4;
            return entityspecificationvalue2;
        }
        catch(Throwable throwable)
        {
            Throwable throwable1 = (Throwable)Util.copyObject(throwable, _orb());
            // Only the declared exception keeps its type; runtime errors and undeclared exceptions
            // are wrapped.
            if(throwable1 instanceof OssIllegalArgumentException)
                throw (OssIllegalArgumentException)throwable1;
            else
                throw Util.wrapException(throwable1);
        }
        finally
        {
            _servant_postinvoke(servantobject);
        }
    }

    public EntityValue makeEntityValue(String s)
        throws OssIllegalArgumentException, RemoteException
    {
        EntityValue entityvalue;
        if(!Util.isLocal(this))
            try
            {
                InputStream inputstream = null;
                try
                {
                    OutputStream outputstream = (OutputStream)_request("makeEntityValue", true);
                    outputstream.write_value(s, class$java$lang$String != null ? class$java$lang$String
                            : (class$java$lang$String = class$("java.lang.String")));
                    inputstream = (InputStream)_invoke(outputstream);
                    // The returned value is read with its expected class so it can be checked
                    // against EntityValue.
                    EntityValue entityvalue1 = (EntityValue)inputstream.read_value(class$javax$oss$cbe$EntityValue != null
                            ? class$javax$oss$cbe$EntityValue
                            : (class$javax$oss$cbe$EntityValue = class$("javax.oss.cbe.EntityValue")));
                    entityvalue = entityvalue1;
                    return entityvalue;
                }
                catch(ApplicationException applicationexception)
                {
                    inputstream = (InputStream)applicationexception.getInputStream();
                    String s1 = inputstream.read_string();
                    // A single declared application exception; the ID check must match the string
                    // exactly.
                    if(s1.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                    {
                        OssIllegalArgumentException ossillegalargumentexception = (OssIllegalArgumentException)inputstream.read_value(class$javax$oss$OssIllegalArgumentException != null
                                ? class$javax$oss$OssIllegalArgumentException
                                : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                        throw ossillegalargumentexception;
                    }
                    throw new UnexpectedException(s1);
                }
                catch(RemarshalException _ex)
                {
                    entityvalue = makeEntityValue(s);
                }
                finally
                {
                    _releaseReply(inputstream);
                }
                return entityvalue;
            }
            catch(SystemException systemexception)
            {
                throw Util.mapSystemException(systemexception);
            }
        ServantObject servantobject = _servant_preinvoke("makeEntityValue",
                class$javax$oss$inventory$JVTInventorySession != null
                ? class$javax$oss$inventory$JVTInventorySession
                : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
        if(servantobject == null)
            return makeEntityValue(s);
        EntityValue entityvalue2;
        try
        {
            JVTInventorySession jvtinventorysession = (JVTInventorySession)servantobject.servant;
            EntityValue entityvalue3 = jvtinventorysession.makeEntityValue(s);
            // The result is copied before the return, as in the other make methods.
            EntityValue entityvalue4 = (EntityValue)Util.copyObject(entityvalue3, _orb());
            entityvalue2 = entityvalue4;
            return entityvalue2;
        }
        catch(Throwable throwable)
        {
            Throwable throwable1 = (Throwable)Util.copyObject(throwable, _orb());
            // The copied throwable is tested, not the original, so the caller gets only the copy.
            if(throwable1 instanceof OssIllegalArgumentException)
                throw (OssIllegalArgumentException)throwable1;
            else
                throw Util.wrapException(throwable1);
        }
        finally
        {
            _servant_postinvoke(servantobject);
        }
    }

    /**
     * Class objects are looked up on first use by the ternary expressions and then kept here; a
     * field that is still null only causes another lookup of the same class.
     */
    static Class class$javax$oss$inventory$JVTInventorySession;
    static Class class$java$lang$String;
    static Class class$javax$oss$OssIllegalArgumentException;
    static Class class$javax$oss$cbe$EntityValue;
    static Class class$javax$oss$OssUnsupportedOperationException;
    static Class class$javax$oss$cbe$EntitySpecificationValue;
    static Class class$javax$oss$cbe$AssociationValue;
}
