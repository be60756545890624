/*
 * Acts as the client-side RMI-IIOP proxy for a remote home that creates alarm creation sessions,
 * hands out its metadata and home handle, and removes beans by key or handle. Each method first
 * asks Util.isLocal whether the target servant lives in this process. On the remote path it
 * marshals a request, reads the reply, and maps error replies by their repository id. On the local
 * path it calls the servant directly between _servant_preinvoke and _servant_postinvoke, copying
 * arguments, results and exceptions so they keep pass-by-value semantics. The static Class fields
 * are shared lazy caches filled on first use.
 */
package org.omg.stub.javax.oss.fault;

public class _JVTAlarmCreationSessionHome_Stub extends javax.rmi.CORBA.Stub implements javax.oss.fault.JVTAlarmCreationSessionHome
{
  /**
   * Repository ids this stub claims, most specific first and then the base EJBHome id; _ids
   * returns the array itself, so callers must not modify it.
   */
  private static final java.lang.String _type_ids[] = 
  {
    "RMI:javax.oss.fault.JVTAlarmCreationSessionHome:0000000000000000", "RMI:javax.ejb.EJBHome:0000000000000000"
  }
  ;
  /**
   * Each cache starts null and is filled by loadClass the first time a method needs it; without
   * locking, a race can only repeat the lookup.
   */
  static java.lang.Class removeExceptionClass;
  static java.lang.Class homeClass;
  static java.lang.Class ejbMetaDataClass;
  static java.lang.Class sessionClass;
  static java.lang.Class createExceptionClass;

  public java.lang.String[] _ids ()
  {
    return _type_ids;
  }

    /**
     * Resolves a class by name, reporting a missing class as NoClassDefFoundError.
     */
    static java.lang.Class loadClass(String className)
    {
        try
        {
            // Uses the class loader of this stub's class.
            return java.lang.Class.forName(className);
        }
        catch(ClassNotFoundException ce)
        {
            // Turning the checked exception into an Error lets the cached-class ternaries call
            // this inline; a missing class then fails the call that first needs it.
            throw new java.lang.NoClassDefFoundError(ce.getMessage());
        }
    }

      // { java.rmi.RemoteException, javax.ejb.CreateException }
      public javax.oss.fault.JVTAlarmCreationSession create() throws java.rmi.RemoteException, javax.ejb.CreateException
      {
        // isLocal is false for an ordinary remote reference, so the request is marshalled over the
        // ORB; the else branch handles a servant in this process.
        if (!javax.rmi.CORBA.Util.isLocal(this)) {
          try {
            org.omg.CORBA_2_3.portable.InputStream $in = null;
            try {
              // The true argument asks for a reply; _invoke returns the reply stream, or throws
              // ApplicationException for an error reply or RemarshalException when the request
              // must be sent again.
              $in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_request("create", true));
              // The reply holds an object reference, which narrow checks against and converts to
              // the session interface.
              return
                (javax.oss.fault.JVTAlarmCreationSession) javax.rmi.PortableRemoteObject.narrow ($in.read_Object(), sessionClass != null ? sessionClass : (sessionClass = loadClass("javax.oss.fault.JVTAlarmCreationSession")));
            } catch (org.omg.CORBA.portable.ApplicationException $e) {
              // An error reply starts with the exception's repository id, read before the
              // exception body.
              $in = (org.omg.CORBA_2_3.portable.InputStream)$e.getInputStream();
              java.lang.String id = $in.read_string();
              // CreateException is the only declared application exception here; any other id, for
              // example one from an exception unknown to this client, becomes UnexpectedException
              // carrying that id.
              if (id.equals("IDL:javax/ejb/CreateEx:1.0")) {
                throw  (javax.ejb.CreateException) $in.read_value(createExceptionClass != null ? createExceptionClass : (createExceptionClass = loadClass("javax.ejb.CreateException")));
              }
              throw new java.rmi.UnexpectedException (id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
              // The ORB asked for the request to be re-sent, so the whole call is repeated, and
              // each further remarshal adds another recursive call.
              return create();
            } // end catch
            finally {
              // Returns the reply stream to the ORB on every path, including error replies where
              // $in was reassigned.
              _releaseReply($in);
            } // end finally
          } catch (org.omg.CORBA.SystemException $ex) {
              // CORBA system exceptions, such as a communication failure, are turned into the
              // java.rmi exception forms callers expect.
              throw javax.rmi.CORBA.Util.mapSystemException($ex);
          } // end catch
        } // end if local
        else {
            org.omg.CORBA.portable.ServantObject $so = 
            _servant_preinvoke("create", homeClass != null ? homeClass : (homeClass = loadClass("javax.oss.fault.JVTAlarmCreationSessionHome")));
            // A null ServantObject means direct local dispatch is not possible right now, so the
            // call starts over and isLocal is checked again.
            if ($so == null) {
                return create();
            }
            try {
                return
                (javax.oss.fault.JVTAlarmCreationSession) javax.rmi.CORBA.Util.copyObject(((javax.oss.fault.JVTAlarmCreationSessionHome) ($so.servant)).create(), _orb());
            } catch (java.lang.Throwable $ex) {
                // The exception is copied for the same reason; only the declared CreateException
                // is rethrown as is, and anything else is wrapped into its client-side remote
                // form.
                $ex = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject($ex, _orb());
                if ($ex instanceof javax.ejb.CreateException) {
                    throw (javax.ejb.CreateException)$ex;
                }
                throw javax.rmi.CORBA.Util.wrapException($ex);
            }
            finally {
                // Must follow every successful _servant_preinvoke, whether the servant call
                // returns or throws.
                _servant_postinvoke($so);
            }
        } // end else block
    } // end method

  // { java.rmi.RemoteException }
  public javax.ejb.EJBMetaData getEJBMetaData() throws java.rmi.RemoteException
  {
    if (!javax.rmi.CORBA.Util.isLocal(this)) {
      try {
        org.omg.CORBA_2_3.portable.InputStream $in = null;
        try {
          // The metadata is fetched as the _get_EJBMetaData attribute getter rather than as a
          // plain operation.
          $in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_request("_get_EJBMetaData", true));
          return
            (javax.ejb.EJBMetaData) $in.read_value(ejbMetaDataClass != null ? ejbMetaDataClass : (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")));
        } catch (org.omg.CORBA.portable.ApplicationException $e) {
          $in = (org.omg.CORBA_2_3.portable.InputStream)$e.getInputStream();
          java.lang.String id = $in.read_string();
          // No checked application exception is declared, so every error-reply id ends as
          // UnexpectedException.
          throw new java.rmi.UnexpectedException (id);
        } catch (org.omg.CORBA.portable.RemarshalException $rm) {
          return getEJBMetaData();
        } // end catch
        finally {
          _releaseReply($in);
        } // end finally
      } catch (org.omg.CORBA.SystemException $ex) {
          throw javax.rmi.CORBA.Util.mapSystemException($ex);
      } // end catch
    } // end if local
    else {
        org.omg.CORBA.portable.ServantObject $so = 
        _servant_preinvoke("_get_EJBMetaData", homeClass != null ? homeClass : (homeClass = loadClass("javax.oss.fault.JVTAlarmCreationSessionHome")));
        if ($so == null) {
            return getEJBMetaData();
        }
        try {
            return
              (javax.ejb.EJBMetaData) javax.rmi.CORBA.Util.copyObject(((javax.oss.fault.JVTAlarmCreationSessionHome) ($so.servant)).getEJBMetaData(), _orb());
        } catch (java.lang.Throwable $ex) {
            $ex = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject($ex, _orb());
            throw javax.rmi.CORBA.Util.wrapException($ex);
        }
        finally {
            _servant_postinvoke($so);
        }
    } // end else block
  } // end method

  // { java.rmi.RemoteException }
  public javax.ejb.HomeHandle getHomeHandle() throws java.rmi.RemoteException
  {
    if (!javax.rmi.CORBA.Util.isLocal(this)) {
      try {
        org.omg.CORBA_2_3.portable.InputStream $in = null;
        try {
          $in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_request("_get_homeHandle", true));
          return
            (javax.ejb.HomeHandle) $in.read_abstract_interface();
        } catch (org.omg.CORBA.portable.ApplicationException $e) {
          $in = (org.omg.CORBA_2_3.portable.InputStream)$e.getInputStream();
          java.lang.String id = $in.read_string();
          throw new java.rmi.UnexpectedException (id);
        } catch (org.omg.CORBA.portable.RemarshalException $rm) {
          return getHomeHandle();
        } // end catch
        finally {
          _releaseReply($in);
        } // end finally
      } catch (org.omg.CORBA.SystemException $ex) {
          throw javax.rmi.CORBA.Util.mapSystemException($ex);
      } // end catch
    } // end if local
    else {
        org.omg.CORBA.portable.ServantObject $so = 
        _servant_preinvoke("_get_homeHandle", homeClass != null ? homeClass : (homeClass = loadClass("javax.oss.fault.JVTAlarmCreationSessionHome")));
        if ($so == null) {
            return getHomeHandle();
        }
        try {
            return
              (javax.ejb.HomeHandle) javax.rmi.CORBA.Util.copyObject(((javax.oss.fault.JVTAlarmCreationSessionHome) ($so.servant)).getHomeHandle(), _orb());
        } catch (java.lang.Throwable $ex) {
            $ex = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject($ex, _orb());
            throw javax.rmi.CORBA.Util.wrapException($ex);
        }
        finally {
            _servant_postinvoke($so);
        }
    } // end else block
  } // end method

  // { java.rmi.RemoteException, javax.ejb.RemoveException }
  public void remove(java.lang.Object primaryKey) throws java.rmi.RemoteException, javax.ejb.RemoveException
  {
    if (!javax.rmi.CORBA.Util.isLocal(this)) {
      try {
        org.omg.CORBA_2_3.portable.InputStream $in = null;
        try {
          // The operation name includes the parameter type so the server can tell this overload
          // from remove(Handle).
          org.omg.CORBA.portable.OutputStream $out = _request("remove__java_lang_Object", true);
          // The key's static type is Object, so it is written as a CORBA any, which carries its
          // type with it.
          javax.rmi.CORBA.Util.writeAny($out, primaryKey);
          _invoke($out);
          return;
        } catch (org.omg.CORBA.portable.ApplicationException $e) {
          $in = (org.omg.CORBA_2_3.portable.InputStream)$e.getInputStream();
          java.lang.String id = $in.read_string();
          if (id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
            throw  (javax.ejb.RemoveException) $in.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
          }
          throw new java.rmi.UnexpectedException (id);
        } catch (org.omg.CORBA.portable.RemarshalException $rm) {
          // After the retry finishes, the finally block releases the null $in and the method
          // simply returns.
          remove( primaryKey);
        } // end catch
        finally {
          _releaseReply($in);
        } // end finally
      } catch (org.omg.CORBA.SystemException $ex) {
          throw javax.rmi.CORBA.Util.mapSystemException($ex);
      } // end catch
    } // end if local
    else {
        org.omg.CORBA.portable.ServantObject $so = 
        _servant_preinvoke("remove__java_lang_Object", homeClass != null ? homeClass : (homeClass = loadClass("javax.oss.fault.JVTAlarmCreationSessionHome")));
        if ($so == null) {
            remove( primaryKey);
            // The return keeps control out of the try block below, which would dereference the
            // null $so.
            return;
        }
        try {
            // The key is copied first so the servant cannot change the caller's object.
            java.lang.Object $primaryKey = 
            javax.rmi.CORBA.Util.copyObject(primaryKey, _orb());
            ((javax.oss.fault.JVTAlarmCreationSessionHome) ($so.servant)).remove($primaryKey);
        } catch (java.lang.Throwable $ex) {
            $ex = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject($ex, _orb());
            if ($ex instanceof javax.ejb.RemoveException) {
                throw (javax.ejb.RemoveException)$ex;
            }
            throw javax.rmi.CORBA.Util.wrapException($ex);
        }
        finally {
            _servant_postinvoke($so);
        }
    } // end else block
  } // end method

  // { java.rmi.RemoteException, javax.ejb.RemoveException }
  public void remove(javax.ejb.Handle handle) throws java.rmi.RemoteException, javax.ejb.RemoveException
  {
    if (!javax.rmi.CORBA.Util.isLocal(this)) {
      try {
        org.omg.CORBA_2_3.portable.InputStream $in = null;
        try {
          org.omg.CORBA.portable.OutputStream $out = _request("remove__javax_ejb_Handle", true);
          // Writes the handle as an object reference if it is a remote object, otherwise by value.
          javax.rmi.CORBA.Util.writeAbstractObject($out, handle);
          _invoke($out);
          return;
        } catch (org.omg.CORBA.portable.ApplicationException $e) {
          $in = (org.omg.CORBA_2_3.portable.InputStream)$e.getInputStream();
          java.lang.String id = $in.read_string();
          if (id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
            throw  (javax.ejb.RemoveException) $in.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
          }
          throw new java.rmi.UnexpectedException (id);
        } catch (org.omg.CORBA.portable.RemarshalException $rm) {
          // Same retry pattern as remove(Object): re-sends the whole request, then falls through
          // to return.
          remove( handle);
        } // end catch
        finally {
          _releaseReply($in);
        } // end finally
      } catch (org.omg.CORBA.SystemException $ex) {
          throw javax.rmi.CORBA.Util.mapSystemException($ex);
      } // end catch
    } // end if local
    else {
        org.omg.CORBA.portable.ServantObject $so = 
        _servant_preinvoke("remove__javax_ejb_Handle", homeClass != null ? homeClass : (homeClass = loadClass("javax.oss.fault.JVTAlarmCreationSessionHome")));
        if ($so == null) {
            remove( handle);
            return;
        }
        try {
            javax.ejb.Handle $handle = 
            (javax.ejb.Handle) javax.rmi.CORBA.Util.copyObject(handle, _orb());
            ((javax.oss.fault.JVTAlarmCreationSessionHome) ($so.servant)).remove($handle);
        } catch (java.lang.Throwable $ex) {
            // Only RemoveException is rethrown as is; other exceptions and errors are wrapped into
            // their client-side remote form.
            $ex = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject($ex, _orb());
            if ($ex instanceof javax.ejb.RemoveException) {
                throw (javax.ejb.RemoveException)$ex;
            }
            throw javax.rmi.CORBA.Util.wrapException($ex);
        }
        finally {
            _servant_postinvoke($so);
        }
    } // end else block
  } // end method

}
