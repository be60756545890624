package org.omg.stub.javax.oss.inventory;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.ejb.EJBHome;
import javax.ejb.FinderException;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssUnsupportedOperationException;
import javax.oss.cbe.AssociationValue;
import javax.oss.cbe.AssociationValueIterator;
import javax.oss.cbe.EntityKey;
import javax.oss.cbe.EntityValue;
import javax.oss.inventory.JVTInventorySession;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

// Stub for the JVT inventory session remote interface: remote calls with a local servant
// bypass and mapping of the declared exceptions.
public class _JVTInventorySession_Stub extends Stub implements JVTInventorySession
{
    /**
     * The class fields stay null until their first use, and each is filled the first time it is
     * looked up.
     */
    static Class class$javax$ejb$EJBHome;
    static Class class$javax$oss$inventory$JVTInventorySession;
    static Class array$Ljava$lang$String;
    static Class class$javax$oss$OssIllegalArgumentException;
    static Class array$Ljavax$oss$cbe$EntityValue;
    static Class array$Ljavax$oss$cbe$EntityKey;
    static Class class$javax$oss$OssUnsupportedOperationException;
    static Class class$javax$ejb$FinderException;
    static Class array$Ljavax$oss$cbe$AssociationValue;

    public AssociationValueIterator getAssociationsByTemplates(AssociationValue[] parm1, String[] parm2) throws OssUnsupportedOperationException,OssIllegalArgumentException,RemoteException,FinderException
    {
        // Remote callers are marshalled through the ORB, while same-process callers go straight to
        // the servant.
        if (!Util.isLocal(this))
        {
          try {
            InputStream _in = null;
            try {
                // true asks for a reply, which the caller needs in order to read the result or an
                // exception.
                OutputStream _out = (OutputStream)_request("getAssociationsByTemplates",true);
                _out.write_value(cast_array(parm1), array$Ljavax$oss$cbe$AssociationValue != null ? array$Ljavax$oss$cbe$AssociationValue : (array$Ljavax$oss$cbe$AssociationValue = class$("[Ljavax.oss.cbe.AssociationValue;")));
                _out.write_value(cast_array(parm2), array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                _in = (InputStream)_invoke(_out);
                // The result is read as an abstract interface, so either a remote reference or a
                // value can arrive here.
                AssociationValueIterator ret = (AssociationValueIterator)_in.read_abstract_interface();
                return ret;

            } catch(ApplicationException ex) { 
              _in = (InputStream)ex.getInputStream();
              // The reply body starts with the exception's repository ID. It is matched exactly,
              // including the ":1.0" version, and any unknown ID becomes an UnexpectedException.
              String _id = _in.read_string();
              if( _id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0") )
                throw (OssUnsupportedOperationException)_in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
              if( _id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0") )
                throw (OssIllegalArgumentException)_in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
              if( _id.equals("IDL:javax/ejb/FinderEx:1.0") )
                throw (FinderException)_in.read_value(class$javax$ejb$FinderException != null ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
              throw new UnexpectedException(_id);
            } catch(RemarshalException _ex) {
              // A remarshal request restarts the whole call, writing the arguments again onto a
              // fresh request.
              return getAssociationsByTemplates(parm1,parm2);
            } finally {
              // The reply is released on every exit. _in is still null if the failure happened
              // before any reply stream was obtained.
              _releaseReply(_in);
            }
          } catch(SystemException ex) {
            // CORBA system exceptions reach the caller as RemoteException, as the interface
            // declares.
            throw Util.mapSystemException(ex);
          }
        } else {
          ServantObject _so = _servant_preinvoke("getAssociationsByTemplates",class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
          // A null servant means the local path cannot be used for this call, so the call starts
          // over and is dispatched again.
          if( _so == null )   
            return getAssociationsByTemplates(parm1,parm2);
          try {
            // Both arguments are copied in one call so the servant cannot change the caller's
            // arrays, and so references shared between the two arguments stay shared in the
            // copies.
            Object[] _args = javax.rmi.CORBA.Util.copyObjects(new Object[] {parm1, parm2},_orb());
            javax.oss.cbe.AssociationValue[] _arg0=(javax.oss.cbe.AssociationValue[])_args[0];
            String[] _arg1=(String[])_args[1];
            return (javax.oss.cbe.AssociationValueIterator)javax.rmi.CORBA.Util.copyObject(((JVTInventorySession)_so.servant).getAssociationsByTemplates(_arg0, _arg1),_orb());
          } catch(Throwable ex) {
            // The exception is copied like a return value, so the caller never holds the servant's
            // own instance.
            Throwable exCopy = (Throwable)javax.rmi.CORBA.Util.copyObject(ex,_orb());

            // Only the declared checked exceptions are rethrown as they are. The checks run from
            // the most specific declared type to the least.
            if( exCopy instanceof javax.oss.OssUnsupportedOperationException)
              throw (OssUnsupportedOperationException)exCopy;
            else
            if( exCopy instanceof javax.oss.OssIllegalArgumentException)
              throw (OssIllegalArgumentException)exCopy;
            else
            if( exCopy instanceof javax.ejb.FinderException)
              throw (FinderException)exCopy;

            // Anything undeclared goes through wrapException, so local callers see it much as they
            // would see a remote failure.
            throw javax.rmi.CORBA.Util.wrapException(exCopy);
          } finally {
            // This runs only after a non-null preinvoke. The null case returns before this try is
            // entered.
            _servant_postinvoke(_so);
          }
        }
    }

    public EJBHome getEJBHome() throws RemoteException
    {
        if (!Util.isLocal(this))
        {
          try {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                // EJBHome is exposed as an attribute, so the operation name carries the "_get_"
                // prefix.
                org.omg.CORBA.portable.OutputStream _out = _request("_get_EJBHome",true);
                _in = _invoke(_out);
                // read_Object gives a generic CORBA reference, so it must be narrowed before the
                // EJBHome cast can work.
                EJBHome ret = (EJBHome)PortableRemoteObject.narrow(_in.read_Object(), class$javax$ejb$EJBHome != null ? class$javax$ejb$EJBHome : (class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome")));
                return ret;

            } catch(ApplicationException ex) { 
              _in = ex.getInputStream();
              String _id = _in.read_string();
                // getEJBHome declares no application exceptions, so every ID here is unexpected.
                throw new UnexpectedException(_id);
            } catch(RemarshalException _ex) {
              return getEJBHome();
            } finally {
              _releaseReply(_in);
            }
          } catch(SystemException ex) {
            throw Util.mapSystemException(ex);
          }
        } else {
          ServantObject _so = _servant_preinvoke("_get_EJBHome",class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
          if( _so == null )   
            return getEJBHome();
          try {
            // The returned home is copied so the caller gets value semantics even on the local
            // path.
            return (javax.ejb.EJBHome)javax.rmi.CORBA.Util.copyObject(((JVTInventorySession)_so.servant).getEJBHome(),_orb());
          } catch(Throwable ex) {
            Throwable exCopy = (Throwable)javax.rmi.CORBA.Util.copyObject(ex,_orb());
            throw javax.rmi.CORBA.Util.wrapException(exCopy);
          } finally {
            _servant_postinvoke(_so);
          }
        }
    }

    public EntityValue[] getEntitiesByKeys(EntityKey[] parm1, String[] parm2) throws OssIllegalArgumentException,RemoteException,FinderException
    {
        if (!Util.isLocal(this))
        {
          try {
            InputStream _in = null;
            try {
                OutputStream _out = (OutputStream)_request("getEntitiesByKeys",true);
                _out.write_value(cast_array(parm1), array$Ljavax$oss$cbe$EntityKey != null ? array$Ljavax$oss$cbe$EntityKey : (array$Ljavax$oss$cbe$EntityKey = class$("[Ljavax.oss.cbe.EntityKey;")));
                _out.write_value(cast_array(parm2), array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                _in = (InputStream)_invoke(_out);
                EntityValue[] ret = (EntityValue[])_in.read_value(array$Ljavax$oss$cbe$EntityValue != null ? array$Ljavax$oss$cbe$EntityValue : (array$Ljavax$oss$cbe$EntityValue = class$("[Ljavax.oss.cbe.EntityValue;")));
                return ret;

            } catch(ApplicationException ex) { 
              _in = (InputStream)ex.getInputStream();
              String _id = _in.read_string();
              if( _id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0") )
                throw (OssIllegalArgumentException)_in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
              if( _id.equals("IDL:javax/ejb/FinderEx:1.0") )
                throw (FinderException)_in.read_value(class$javax$ejb$FinderException != null ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
              throw new UnexpectedException(_id);
            } catch(RemarshalException _ex) {
              return getEntitiesByKeys(parm1,parm2);
            } finally {
              _releaseReply(_in);
            }
          } catch(SystemException ex) {
            throw Util.mapSystemException(ex);
          }
        } else {
          ServantObject _so = _servant_preinvoke("getEntitiesByKeys",class$javax$oss$inventory$JVTInventorySession != null ? class$javax$oss$inventory$JVTInventorySession : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
          if( _so == null )   
            return getEntitiesByKeys(parm1,parm2);
          try {
            Object[] _args = javax.rmi.CORBA.Util.copyObjects(new Object[] {parm1, parm2},_orb());
            javax.oss.cbe.EntityKey[] _arg0=(javax.oss.cbe.EntityKey[])_args[0];
            String[] _arg1=(String[])_args[1];
            return (javax.oss.cbe.EntityValue[])javax.rmi.CORBA.Util.copyObject(((JVTInventorySession)_so.servant).getEntitiesByKeys(_arg0, _arg1),_orb());
          } catch(Throwable ex) {
            Throwable exCopy = (Throwable)javax.rmi.CORBA.Util.copyObject(ex,_orb());

            if( exCopy instanceof javax.oss.OssIllegalArgumentException)
              throw (OssIllegalArgumentException)exCopy;
            else
            if( exCopy instanceof javax.ejb.FinderException)
              throw (FinderException)exCopy;

            throw javax.rmi.CORBA.Util.wrapException(exCopy);
          } finally {
            _servant_postinvoke(_so);
          }
        }
    }
}
