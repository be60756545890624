/*
 * Client-side RMI-IIOP stub that forwards both getRepository calls either over CORBA to a remote
 * object or straight to a servant in the same ORB. On the remote path a call writes its arguments
 * into a request, invokes it, reads the Repository value from the reply and then releases the
 * reply stream. On the local path it gets the servant from _servant_preinvoke, passes copies of
 * arguments, results and exceptions through Util.copyObject, and ends with _servant_postinvoke.
 * Each method loops until it returns or throws.
 */
package com.nokia.oss.ods.odsmet;

 public class _RepositoryServicesBusinessMethods_Stub  extends javax.rmi.CORBA.Stub implements com.nokia.oss.ods.odsmet.RepositoryServicesBusinessMethods, java.rmi.Remote 
 {
  private static final java.lang.String[] _type_ids = {     "RMI:com.nokia.oss.ods.odsmet.RepositoryServicesBusinessMethods:0000000000000000" };

  public java.lang.String[] _ids ()     {
    	// Callers get a clone, so changing the returned array leaves the shared id table
    	// untouched.
    	return (java.lang.String[]) _type_ids.clone ();
  }

  public com.nokia.oss.ods.odsmet.Repository getRepository () throws java.rmi.RemoteException     {
    // A RemarshalException or a missing local servant restarts the whole call. The next pass
    // checks isLocal again, so it may take the other path.
    while(true) {
        if (!javax.rmi.CORBA.Util.isLocal(this)) {
        org.omg.CORBA_2_3.portable.InputStream _in = null;
        try {
          try {
            // _get_repository is the Java-to-IDL attribute-getter name for the no-argument
            // getRepository. The true flag asks for a reply.
            org.omg.CORBA.portable.OutputStream _out = _request ("_get_repository", true);
            _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke (_out);
            com.nokia.oss.ods.odsmet.Repository _result = (com.nokia.oss.ods.odsmet.Repository)_in.read_value (
com.nokia.oss.ods.odsmet.Repository.class);
            return _result;
          } catch (org.omg.CORBA.portable.ApplicationException _ex) {
            // The reply body of an application exception starts with its repository id. This
            // method declares no checked exception other than RemoteException, so any such id
            // becomes an UnexpectedException.
            _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream ();
            java.lang.String _id = _in.read_string ();
            throw new java.rmi.UnexpectedException (_id);
          } catch (org.omg.CORBA.portable.RemarshalException _rm) {
            continue;
          } finally {
            // This runs on every exit, including when _invoke failed and _in is still null.
            _releaseReply (_in);
          }
        } catch (org.omg.CORBA.SystemException ex) {
          // CORBA system failures become RemoteException or runtime exceptions that callers of the
          // remote interface expect.
          throw javax.rmi.CORBA.Util.mapSystemException(ex);
        }
    } else {
      org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("_get_repository", com.nokia.oss.ods.odsmet.RepositoryServicesBusinessMethods.class);
      // With no servant object the local call cannot go ahead, so the loop retries.
      if (_so == null) {
        continue;
      }
      try {
        com.nokia.oss.ods.odsmet.Repository _result = ((com.nokia.oss.ods.odsmet.RepositoryServicesBusinessMethods)_so.servant).getRepository ();
        return (com.nokia.oss.ods.odsmet.Repository)javax.rmi.CORBA.Util.copyObject(_result, _orb());
      } catch (java.lang.Throwable ex) {
        // The exception is copied the same way as results before it is wrapped and rethrown.
        java.lang.Throwable exCopy = 
            (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
        throw javax.rmi.CORBA.Util.wrapException(exCopy);
      } finally {
        _servant_postinvoke (_so);
      }
     }
    } // while
  }

  public com.nokia.oss.ods.odsmet.Repository getRepository (java.util.Locale p0) throws java.rmi.RemoteException     {
    while(true) {
        if (!javax.rmi.CORBA.Util.isLocal(this)) {
        org.omg.CORBA_2_3.portable.InputStream _in = null;
        try {
          try {
            // Unlike the getter, this overload is sent under the name getRepository and writes the
            // Locale as a value type before invoking.
            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request ("getRepository", true);
            _out.write_value (p0, java.util.Locale.class);
            _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke (_out);
            com.nokia.oss.ods.odsmet.Repository _result = (com.nokia.oss.ods.odsmet.Repository)_in.read_value (
com.nokia.oss.ods.odsmet.Repository.class);
            return _result;
          } catch (org.omg.CORBA.portable.ApplicationException _ex) {
            _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream ();
            java.lang.String _id = _in.read_string ();
            throw new java.rmi.UnexpectedException (_id);
          } catch (org.omg.CORBA.portable.RemarshalException _rm) {
            continue;
          } finally {
            _releaseReply (_in);
          }
        } catch (org.omg.CORBA.SystemException ex) {
          throw javax.rmi.CORBA.Util.mapSystemException(ex);
        }
    } else {
      org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getRepository", com.nokia.oss.ods.odsmet.RepositoryServicesBusinessMethods.class);
      if (_so == null) {
        continue;
      }
      try {
        // The servant gets a copy of the Locale, matching the pass-by-value behaviour of the
        // remote path.
        java.util.Locale p0_copy = (java.util.Locale) javax.rmi.CORBA.Util.copyObject (p0, _orb());
        com.nokia.oss.ods.odsmet.Repository _result = ((com.nokia.oss.ods.odsmet.RepositoryServicesBusinessMethods)_so.servant).getRepository (p0_copy);
        return (com.nokia.oss.ods.odsmet.Repository)javax.rmi.CORBA.Util.copyObject(_result, _orb());
      } catch (java.lang.Throwable ex) {
        java.lang.Throwable exCopy = 
            (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
        throw javax.rmi.CORBA.Util.wrapException(exCopy);
      } finally {
        _servant_postinvoke (_so);
      }
     }
    } // while
  }

  static java.lang.Class class$ (java.lang.String className) {
    try {
      return java.lang.Class.forName (className);
    } catch (java.lang.ClassNotFoundException ex) {
      throw new java.lang.NoClassDefFoundError (ex.getMessage());
    }
  }

}
