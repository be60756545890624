package org.omg.stub.javax.oss.trouble;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssUnsupportedOperationException;
import javax.oss.cbe.trouble.TroubleTicketItemKey;
import javax.oss.cbe.trouble.TroubleTicketItemValue;
import javax.oss.trouble.JVTTroubleTicketSession;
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
 * Client stub for JVTTroubleTicketSession. Each method checks Util.isLocal and then either
 * marshals a request to the remote object or calls a servant in the same ORB, copying arguments
 * and results so both paths pass by value.
 */
public class _JVTTroubleTicketSession_Stub extends Stub implements JVTTroubleTicketSession {

    /**
     * Returns a value object of the trouble ticket item with the specified
     * <code>TroubleTicketItemKey</code>, either through a remote call or
     * through the local servant.
     *
     * @param troubleTicketItemKey key to be used
     * @param attributes the attribute names to be copied to the value object
     * @return the corresponding trouble ticket value object
     */    
    public TroubleTicketItemValue getTroubleTicketItemByKey(TroubleTicketItemKey troubleTicketItemKey, String attributes[])
        throws OssIllegalArgumentException, RemoteException, ObjectNotFoundException 
    {
      // Every throwable from either path, declared or not, ends up in the outer catch and goes to
      // rethrow$.
      try {
        if (!Util.isLocal(this)) {
            try {
                InputStream _in = null;
                try {
                    OutputStream _out = (OutputStream) _request("getTroubleTicketItemByKey", true);
                    // The Class fields start out null and are filled on first use, then reused on
                    // later calls.
                    _out.write_value(troubleTicketItemKey, 
                                     (class$javax$oss$cbe$trouble$TroubleTicketItemKey != null)
                                         ? class$javax$oss$cbe$trouble$TroubleTicketItemKey
                                         : (class$javax$oss$cbe$trouble$TroubleTicketItemKey = class$("javax.oss.cbe.trouble.TroubleTicketItemKey")));
                    // Arguments must be written in the order the receiving side reads them: key
                    // first, then the attribute names.
                    _out.write_value(cast_array(attributes), 
                                     (array$Ljava$lang$String != null)
                                         ? array$Ljava$lang$String
                                         : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                    _in = (InputStream)_invoke(_out);
                    javax.oss.cbe.trouble.TroubleTicketItemValue value1 = (javax.oss.cbe.trouble.TroubleTicketItemValue) _in.read_value(
                                          (class$javax$oss$cbe$trouble$TroubleTicketItemValue != null)
                                              ? class$javax$oss$cbe$trouble$TroubleTicketItemValue
                                              : (class$javax$oss$cbe$trouble$TroubleTicketItemValue = class$("javax.oss.cbe.trouble.TroubleTicketItemValue")));
                    return value1;
                } catch(ApplicationException _ex) {
                    // The reply stream of an ApplicationException starts with the repository id,
                    // so read_string must come before read_value.
                    _in = (InputStream)_ex.getInputStream();
                    String _id = _in.read_string();
                    // Each repository id maps to exactly one declared exception type, which is
                    // then read from the same stream.
                    if ( _id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0") ) 
                        throw (javax.oss.OssIllegalArgumentException) _in.read_value(
                              (class$javax$oss$OssIllegalArgumentException != null)
                                  ? class$javax$oss$OssIllegalArgumentException
                                  : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    else if ( _id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0") ) 
                        throw (ObjectNotFoundException) _in.read_value(
                              (class$javax$ejb$ObjectNotFoundException != null)
                                  ? class$javax$ejb$ObjectNotFoundException
                                  : (class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException")));
                    // Any id not matched above is reported to the caller as UnexpectedException
                    // carrying that id.
                    throw new UnexpectedException(_id);
                } catch(RemarshalException _rx) {
                    // On a remarshal request the whole call starts again with a fresh request.
                    // Each retry recurses, so there is no loop counter here.
                    return getTroubleTicketItemByKey(troubleTicketItemKey, attributes);
                } finally {
                    // Runs on every exit path. _in may still be null if the failure happened
                    // before a reply arrived.
                    _releaseReply(_in);
                }
            } catch( SystemException ex ) {
                // CORBA system exceptions reach the caller as the RemoteException subtype chosen
                // by Util.mapSystemException.
                throw Util.mapSystemException(ex);
            }
            
        } 
        else {
            
            // Must be paired with _servant_postinvoke in the finally block below.
            ServantObject _so = _servant_preinvoke("getTroubleTicketItemByKey", 
                                                   (class$javax$oss$trouble$JVTTroubleTicketSession != null)
                                                       ? class$javax$oss$trouble$JVTTroubleTicketSession
                                                       : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));
            // No local servant is available, so the call restarts and Util.isLocal is evaluated
            // again.
            if (_so == null)
                return getTroubleTicketItemByKey(troubleTicketItemKey, attributes);
            try {
                Object _arguments[] = new Object[2];
                _arguments[0] = troubleTicketItemKey;
                _arguments[1] = attributes;
                // Both arguments are copied in one call so references shared between them stay
                // shared in the copies. The servant never sees the caller's own objects.
                _arguments = Util.copyObjects(_arguments, _orb()); 
                // The parameters are rebound to the copies, and the servant call below uses only
                // these copies.
                troubleTicketItemKey = (TroubleTicketItemKey)_arguments[0];
                attributes = (String[])_arguments[1];
                javax.oss.cbe.trouble.TroubleTicketItemValue __result;
                __result = ((JVTTroubleTicketSession)_so.servant).getTroubleTicketItemByKey(
                               troubleTicketItemKey, attributes);
                // The result is copied back so the caller and the servant hold no common objects.
                __result  = (javax.oss.cbe.trouble.TroubleTicketItemValue) Util.copyObject(__result, _orb());
                return __result;
            } catch (Throwable ex) { 
                // The exception is copied as well. Declared types are rethrown unchanged and
                // anything else goes through Util.wrapException.
                ex = (Throwable) Util.copyObject(ex, _orb());
                if (ex instanceof OssIllegalArgumentException) {
                    throw (OssIllegalArgumentException)ex;
                } else if (ex instanceof ObjectNotFoundException) {
                    throw (ObjectNotFoundException)ex;
                } else {
                    throw Util.wrapException(ex);
                }
            } finally {
                // Releases the servant obtained by _servant_preinvoke, whether the call returned
                // or threw.
                _servant_postinvoke(_so);
            }
        }
      } catch (Throwable undeclared$) {
        // passes any throwable on unchanged
        throw rethrow$(undeclared$);
      }

    }

    // end of method getTroubleTicketItemByKey(TroubleTicketItemKey, String[])

    static Class class$javax$oss$trouble$JVTTroubleTicketSession;
    /**
     * Holds the Class for String[], shared by the attribute-name arguments and the item-type
     * result.
     */
    static Class array$Ljava$lang$String;
    static Class class$javax$oss$OssIllegalArgumentException;
    static Class class$javax$ejb$ObjectNotFoundException;
    static Class class$javax$oss$cbe$trouble$TroubleTicketItemValue;
    static Class class$javax$oss$cbe$trouble$TroubleTicketItemKey;

    /**
     * Returns all trouble ticket item types.
     * @return the trouble ticket item types
     */    
    public String[] getTroubleTicketItemTypes()
        throws RemoteException 
    {
      try {
        if (!Util.isLocal(this)) {
            try {
                InputStream _in = null;
                try {
                    // The operation name follows the attribute-accessor form with the _get_
                    // prefix. The request carries no arguments.
                    _in = (InputStream)_invoke(_request("_get_troubleTicketItemTypes", true));
                    java.lang.String value0[] = (java.lang.String[]) _in.read_value(
                                          (array$Ljava$lang$String != null)
                                              ? array$Ljava$lang$String
                                              : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                    return value0;
                } catch(ApplicationException _ex) {
                    _in = (InputStream)_ex.getInputStream();
                    String _id = _in.read_string();
                    // No application exceptions are declared for this operation, so every id
                    // becomes UnexpectedException.
                    throw new UnexpectedException(_id);
                } catch(RemarshalException _rx) {
                    return getTroubleTicketItemTypes();
                } finally {
                    _releaseReply(_in);
                }
            } catch( SystemException ex ) {
                throw Util.mapSystemException(ex);
            }
            
        } 
        else {
            
            ServantObject _so = _servant_preinvoke("_get_troubleTicketItemTypes", 
                                                   (class$javax$oss$trouble$JVTTroubleTicketSession != null)
                                                       ? class$javax$oss$trouble$JVTTroubleTicketSession
                                                       : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));
            if (_so == null)
                return getTroubleTicketItemTypes();
            try {
                java.lang.String __result[];
                __result = ((JVTTroubleTicketSession)_so.servant).getTroubleTicketItemTypes();
                // The returned array is copied so callers cannot modify the servant's array.
                __result = (java.lang.String[]) Util.copyObject(__result, _orb());
                return __result;
            } catch (Throwable ex) { 
                ex = (Throwable) Util.copyObject(ex, _orb());
                throw Util.wrapException(ex);
            } finally {
                _servant_postinvoke(_so);
            }
        }
      } catch (Throwable undeclared$) {
        // passes any throwable on unchanged
        throw rethrow$(undeclared$);
      }

    }

    // end of method getTroubleTicketItemTypes()

    static Class class$javax$oss$OssUnsupportedOperationException;
    static Class class$javax$ejb$FinderException;
    static Class array$Ljavax$oss$cbe$trouble$TroubleTicketItemValue;
    static Class array$Ljavax$oss$cbe$trouble$TroubleTicketItemKey;

    /**
     * Returns the value objects <code>TroubleTicketItemValue</code> for the given
     * array of <code>TroubleTicketItemKey</code>, either through a remote call or
     * through the local servant.
     *
     * @param troubleTicketItemKeys keys to be used
     * @param attributes the attribute names to be copied to the value objects
     * @return the corresponding trouble ticket value objects
     */
    public TroubleTicketItemValue[] getTroubleTicketItemsByKeys(TroubleTicketItemKey[] troubleTicketItemKeys, String[] attributes)
            throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException, FinderException 
    {
      try {
        if (!Util.isLocal(this)) {
            try {
                InputStream _in = null;
                try {
                    OutputStream _out = (OutputStream) _request("getTroubleTicketItemsByKeys", true);
                    // The keys array is written before the attribute names, matching the receiving
                    // side's read order.
                    _out.write_value(cast_array(troubleTicketItemKeys), 
                                     (array$Ljavax$oss$cbe$trouble$TroubleTicketItemKey != null)
                                         ? array$Ljavax$oss$cbe$trouble$TroubleTicketItemKey
                                         : (array$Ljavax$oss$cbe$trouble$TroubleTicketItemKey = class$("[Ljavax.oss.cbe.trouble.TroubleTicketItemKey;")));
                    _out.write_value(cast_array(attributes), 
                                     (array$Ljava$lang$String != null)
                                         ? array$Ljava$lang$String
                                         : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                    _in = (InputStream)_invoke(_out);
                    javax.oss.cbe.trouble.TroubleTicketItemValue value1[] = (javax.oss.cbe.trouble.TroubleTicketItemValue[]) _in.read_value(
                                          (array$Ljavax$oss$cbe$trouble$TroubleTicketItemValue != null)
                                              ? array$Ljavax$oss$cbe$trouble$TroubleTicketItemValue
                                              : (array$Ljavax$oss$cbe$trouble$TroubleTicketItemValue = class$("[Ljavax.oss.cbe.trouble.TroubleTicketItemValue;")));
                    return value1;
                } catch(ApplicationException _ex) {
                    _in = (InputStream)_ex.getInputStream();
                    String _id = _in.read_string();
                    // Three declared exceptions are recognised here. The same list is used for the
                    // instanceof checks on the local path.
                    if ( _id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0") ) 
                        throw (OssUnsupportedOperationException) _in.read_value(
                              (class$javax$oss$OssUnsupportedOperationException != null)
                                  ? class$javax$oss$OssUnsupportedOperationException
                                  : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                    else if ( _id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0") ) 
                        throw (OssIllegalArgumentException) _in.read_value(
                              (class$javax$oss$OssIllegalArgumentException != null)
                                  ? class$javax$oss$OssIllegalArgumentException
                                  : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    else if ( _id.equals("IDL:javax/ejb/FinderEx:1.0") ) 
                        throw (FinderException) _in.read_value(
                              (class$javax$ejb$FinderException != null)
                                  ? class$javax$ejb$FinderException
                                  : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
                    throw new UnexpectedException(_id);
                } catch(RemarshalException _rx) {
                    // Restarts the full call with the original, uncopied parameters.
                    return getTroubleTicketItemsByKeys(troubleTicketItemKeys, attributes);
                } finally {
                    _releaseReply(_in);
                }
            } catch( SystemException ex ) {
                throw Util.mapSystemException(ex);
            }
            
        } 
        else {
            
            ServantObject _so = _servant_preinvoke("getTroubleTicketItemsByKeys", 
                                                   (class$javax$oss$trouble$JVTTroubleTicketSession != null)
                                                       ? class$javax$oss$trouble$JVTTroubleTicketSession
                                                       : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));
            if (_so == null)
                return getTroubleTicketItemsByKeys(troubleTicketItemKeys, attributes);
            try {
                Object _arguments[] = new Object[2];
                _arguments[0] = troubleTicketItemKeys;
                _arguments[1] = attributes;
                // Both arrays are copied together, so any elements shared between them remain
                // shared in the copies.
                _arguments = Util.copyObjects(_arguments, _orb()); 
                troubleTicketItemKeys = (TroubleTicketItemKey[])_arguments[0];
                attributes = (String[])_arguments[1];
                javax.oss.cbe.trouble.TroubleTicketItemValue __result[];
                __result = ((JVTTroubleTicketSession)_so.servant).getTroubleTicketItemsByKeys(
                               troubleTicketItemKeys, attributes);
                __result  = (javax.oss.cbe.trouble.TroubleTicketItemValue[]) Util.copyObject(__result, _orb());
                return __result;
            } catch (Throwable ex) { 
                ex = (Throwable) Util.copyObject(ex, _orb());
                // FinderException also matches its subclass ObjectNotFoundException, which is
                // therefore rethrown unchanged by the third branch. Reordering these checks only
                // matters if one of the types extends another.
                if (ex instanceof OssUnsupportedOperationException) {
                    throw (OssUnsupportedOperationException)ex;
                } else if (ex instanceof OssIllegalArgumentException) {
                    throw (OssIllegalArgumentException)ex;
                } else if (ex instanceof FinderException) {
                    throw (FinderException)ex;
                } else {
                    throw Util.wrapException(ex);
                }
            } finally {
                _servant_postinvoke(_so);
            }
        }
      } catch (Throwable undeclared$) {
        // passes any throwable on unchanged
        throw rethrow$(undeclared$);
      }

    }

    // end of method getTroubleTicketItemsByKeys(TroubleTicketItemKey[], String[])

}
