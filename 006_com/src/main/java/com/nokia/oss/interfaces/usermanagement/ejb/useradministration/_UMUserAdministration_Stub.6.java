package com.nokia.oss.interfaces.usermanagement.ejb.useradministration;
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
 * Stub for UMUserAdministration. Each call goes over IIOP unless Util.isLocal reports the target
 * in this ORB, in which case it calls the servant directly.
 */
public class _UMUserAdministration_Stub extends Stub implements UMUserAdministration
{
  public String generatePasswordWithRestriction(String a0, String a1) throws java.rmi.RemoteException
  {
    try
    {
      if (!Util.isLocal(this))
      {
        try
        {
          InputStream _in = null;
          try
          {
            // The true flag asks for a reply, which the String result needs.
            OutputStream _out = (OutputStream)this._request("generatePasswordWithRestriction", true);
            // The first use resolves the class by name and caches it in the static field; later
            // calls reuse it.
            _out.write_value(a0, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))));
            // Arguments go out in declaration order because the server reads them back in that
            // same order.
            _out.write_value(a1, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))));
            _in = (InputStream)this._invoke(_out);
            return ((String)_in.read_value((class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))));

          }
          catch(ApplicationException _ex)
          {
            // UMUserAdministration declares no application exceptions, so any user exception is
            // reported only by its repository id.
            _in = (InputStream)_ex.getInputStream();
            String _id = _in.read_string();
            throw new UnexpectedException(_id);
          }
          catch(RemarshalException _ex)
          {
            // The ORB asked for the request to be sent again, so the whole call is repeated.
            // Nothing limits how many times this can happen.
            return generatePasswordWithRestriction(a0,a1);
          }
          finally
          {
            // Releases the reply stream on every path, including the error and retry paths.
            _releaseReply(_in);
          }
        }
        catch (SystemException _ex)
        {
          // Turns CORBA system exceptions into the matching RemoteException forms that callers of
          // the remote interface expect.
          throw Util.mapSystemException(_ex);
        }
      }
      else
      {
        // A null result means the servant cannot be used in-process for this call. Calling the
        // method again lets the local check run once more.
        ServantObject so = _servant_preinvoke("generatePasswordWithRestriction", (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration : (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration"))));
        if (so == null)
           return generatePasswordWithRestriction(a0,a1);

        String _result;
        Throwable wrapTarget = null;
        try
        {
          // The arguments and result are immutable Strings, so they are passed without copying.
          _result =((com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration)so.servant).generatePasswordWithRestriction(a0, a1);
          return _result;
        }
        catch(Throwable ex)
        {
          wrapTarget = ex;
          // The exception is copied through the ORB so the caller never shares the servant's
          // instance. Util.wrapException then fits it to RemoteException semantics.
          throw Util.wrapException((Throwable)Util.copyObject(wrapTarget, _orb()));
        }
        finally
        {
          // Must follow every successful _servant_preinvoke, even when the servant throws.
          _servant_postinvoke(so);
        }
      }
    }
    catch (Throwable undeclared$)
    {
      throw rethrow$(undeclared$);
    }
  }

  public String getADDefaultGroup() throws java.rmi.RemoteException
  {
    try
    {
      if (!Util.isLocal(this))
      {
        try
        {
          InputStream _in = null;
          try
          {
             // Attribute getters go out as "_get_" plus the attribute name. The server must expect
             // exactly "_get_ADDefaultGroup".
             org.omg.CORBA.portable.OutputStream _out = this._request("_get_ADDefaultGroup", true);
            _in = (InputStream)this._invoke(_out);
            return ((String)_in.read_value((class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))));

          }
          catch(ApplicationException _ex)
          {
            _in = (InputStream)_ex.getInputStream();
            String _id = _in.read_string();
            throw new UnexpectedException(_id);
          }
          catch(RemarshalException _ex)
          {
            return getADDefaultGroup();
          }
          finally
          {
            _releaseReply(_in);
          }
        }
        catch (SystemException _ex)
        {
          throw Util.mapSystemException(_ex);
        }
      }
      else
      {
        // The local path uses the same "_get_" operation name as the remote request.
        ServantObject so = _servant_preinvoke("_get_ADDefaultGroup", (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration : (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration"))));
        if (so == null)
           return getADDefaultGroup();

        String _result;
        Throwable wrapTarget = null;
        try
        {
          _result =((com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration)so.servant).getADDefaultGroup();
          return _result;
        }
        catch(Throwable ex)
        {
          wrapTarget = ex;
          throw Util.wrapException((Throwable)Util.copyObject(wrapTarget, _orb()));
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
    catch (Throwable undeclared$)
    {
      throw rethrow$(undeclared$);
    }
  }

  public java.util.Map getAllAssignedAndUnassignedAccounts(String a0) throws java.rmi.RemoteException
  {
    try
    {
      if (!Util.isLocal(this))
      {
        try
        {
          InputStream _in = null;
          try
          {
             OutputStream _out = (OutputStream)this._request("getAllAssignedAndUnassignedAccounts", true);
            _out.write_value(a0, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))));
            _in = (InputStream)this._invoke(_out);
            return ((java.util.Map)_in.read_value((class$java$util$Map != null ? class$java$util$Map : (class$java$util$Map = class$("java.util.Map")))));

          }
          catch(ApplicationException _ex)
          {
            _in = (InputStream)_ex.getInputStream();
            String _id = _in.read_string();
            throw new UnexpectedException(_id);
          }
          catch(RemarshalException _ex)
          {
            return getAllAssignedAndUnassignedAccounts(a0);
          }
          finally
          {
            _releaseReply(_in);
          }
        }
        catch (SystemException _ex)
        {
          throw Util.mapSystemException(_ex);
        }
      }
      else
      {
        ServantObject so = _servant_preinvoke("getAllAssignedAndUnassignedAccounts", (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration : (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration"))));
        if (so == null)
           return getAllAssignedAndUnassignedAccounts(a0);

        java.util.Map _result;
        Throwable wrapTarget = null;
        try
        {
          // The Map is copied through the ORB to keep pass-by-value semantics. Otherwise the
          // caller could change the map the servant holds.
          _result =(java.util.Map)Util.copyObject(((com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration)so.servant).getAllAssignedAndUnassignedAccounts(a0), _orb());
          return _result;
        }
        catch(Throwable ex)
        {
          wrapTarget = ex;
          throw Util.wrapException((Throwable)Util.copyObject(wrapTarget, _orb()));
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
    catch (Throwable undeclared$)
    {
      throw rethrow$(undeclared$);
    }
  }

  public java.util.Map getAllAssignedAndUnassignedGroups(String a0) throws java.rmi.RemoteException
  {
    try
    {
      if (!Util.isLocal(this))
      {
        try
        {
          InputStream _in = null;
          try
          {
             OutputStream _out = (OutputStream)this._request("getAllAssignedAndUnassignedGroups", true);
            _out.write_value(a0, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))));
            _in = (InputStream)this._invoke(_out);
            return ((java.util.Map)_in.read_value((class$java$util$Map != null ? class$java$util$Map : (class$java$util$Map = class$("java.util.Map")))));

          }
          catch(ApplicationException _ex)
          {
            _in = (InputStream)_ex.getInputStream();
            String _id = _in.read_string();
            throw new UnexpectedException(_id);
          }
          catch(RemarshalException _ex)
          {
            return getAllAssignedAndUnassignedGroups(a0);
          }
          finally
          {
            _releaseReply(_in);
          }
        }
        catch (SystemException _ex)
        {
          throw Util.mapSystemException(_ex);
        }
      }
      else
      {
        ServantObject so = _servant_preinvoke("getAllAssignedAndUnassignedGroups", (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration : (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration"))));
        if (so == null)
           return getAllAssignedAndUnassignedGroups(a0);

        java.util.Map _result;
        Throwable wrapTarget = null;
        try
        {
          _result =(java.util.Map)Util.copyObject(((com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration)so.servant).getAllAssignedAndUnassignedGroups(a0), _orb());
          return _result;
        }
        catch(Throwable ex)
        {
          wrapTarget = ex;
          throw Util.wrapException((Throwable)Util.copyObject(wrapTarget, _orb()));
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
    catch (Throwable undeclared$)
    {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Lazily filled Class caches shared by all methods. A race fills a field with the same Class, so
   * every caller sees the same value.
   */
  static Class class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration;
  static Class class$java$lang$String;
  static Class class$java$util$Map;
}
