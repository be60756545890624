/*
 * Acts as the client-side CORBA/RMI-IIOP proxy for MOQuery, forwarding queryMOLites and query
 * either over IIOP or, when the target is in the same ORB, directly to the local servant. Each
 * method loops. If the target is remote, it marshals the arguments, invokes the target, and
 * unmarshals either the result or a declared exception identified by its repository id. If the
 * target is local, it copies the arguments, calls the servant and copies the result back. A
 * remarshal request restarts the loop, remote and transaction failures become EJB runtime
 * exceptions, and the class objects used for marshalling are cached in shared static fields.
 */
package com.jalrorio.oss.nasda.access.irp;

import com.jalrorio.oss.nasda.access.mopath.MOPath;
import com.jalrorio.oss.nasda.access.mopath.MOPathQuery;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Collection;
import java.util.Map;

import javax.ejb.EJBException;
import javax.ejb.EJBTransactionRolledbackException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.transaction.TransactionRolledbackException;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

public class _MOQuery_Stub extends Stub implements MOQuery, Remote
{

    /**
     * Holds the single repository id this stub reports through _ids.
     */
    private static final String _type_ids[] = {
        "RMI:com.jalrorio.oss.nasda.access.irp.MOQuery:0000000000000000"
    };

    public String[] _ids()
    {
        // A clone is returned so that callers cannot change the shared static array.
        return (String[])_type_ids.clone();
    }

    /**
     * Sends a MOPath and a Map and returns the resulting Collection; InvalidArgumentException
     * reaches the caller as it is, and other failures arrive as EJB exceptions or as the original
     * throwable.
     */
    public Collection queryMOLites(MOPath p1, Map p2)
        throws InvalidArgumentException
    {
    	try {
    		try {
	    		while (true) {
			        // This is checked on every pass, so after a remarshal the same call may switch
			        // between remote and local dispatch.
			        if (!Util.isLocal(this)) {
			            InputStream in = null;
			            try {
			                // The true flag asks for a reply; the MOPath is written as a value
			                // type and the Map as an abstract object, which may be a value or an
			                // object reference.
			                OutputStream $out = (OutputStream)_request("queryMOLites", true);
			                $out.write_value((Serializable)p1, mopathClass == null ? (mopathClass = _MOQuery_Stub.loadClass("com.jalrorio.oss.nasda.access.mopath.MOPath")) : mopathClass);
			                Util.writeAbstractObject($out, p2);
			                in = (InputStream)_invoke($out);
			                return (Collection)in.read_abstract_interface(collectionClass == null ? (collectionClass = _MOQuery_Stub.loadClass("java.util.Collection")) : collectionClass);
			            } catch(ApplicationException _ex) {
			                in = (InputStream)_ex.getInputStream();
			                // A declared user exception arrives as its repository id followed by
			                // its value; an id that is not matched becomes an UnexpectedException,
			                // which the outer handler turns into an EJBException.
			                String $_id = in.read_string();
			                if ($_id.equals("IDL:com/jalrorio/oss/nasda/access/irp/InvalidArgumentEx:1.0")) {
			                    throw (InvalidArgumentException)in.read_value(invalidArgumentExceptionClass == null ? (invalidArgumentExceptionClass = _MOQuery_Stub.loadClass("com.jalrorio.oss.nasda.access.irp.InvalidArgumentException")) : invalidArgumentExceptionClass);
			                } else {
			                    throw new UnexpectedException($_id);
			                }
			            } catch(RemarshalException _ex) {
			                // The ORB asked for the request to be sent again, so the loop rebuilds
			                // it from the start.
			                continue;
			            } catch(SystemException sysEx) {
			                throw Util.mapSystemException(sysEx);
			            } finally {
			                // This runs on every exit, including the remarshal continue, so the
			                // reply stream is released before any retry.
			                _releaseReply(in);
			            }
			        }

			        // co-located servant; a null servant object means the call is retried
			        ServantObject obj = _servant_preinvoke("queryMOLites", moQueryClass == null ? (moQueryClass = _MOQuery_Stub.loadClass("com.jalrorio.oss.nasda.access.irp.MOQuery")) : moQueryClass);
			        if (obj != null) {
			            try {
			                // Copying keeps call-by-value semantics, so the servant cannot alter
			                // the caller's MOPath or Map; the result and any exception are copied
			                // back for the same reason.
			                Object[] copies = Util.copyObjects(new Object[]{p1, p2}, _orb());
			                p1 = (MOPath)copies[0];
			                p2 = (Map)copies[1];
			                java.util.Collection $result = ((MOQuery)obj.servant).queryMOLites(p1, p2);
			                return (java.util.Collection)Util.copyObject($result, _orb());
			            } catch (Throwable ex) {
			                // Only the declared exception type passes through as it is; anything
			                // else is wrapped as a RemoteException and so ends up as an
			                // EJBException.
			                ex = (Throwable)Util.copyObject(ex, _orb());
			                if (ex instanceof InvalidArgumentException) {
			                    throw (InvalidArgumentException)ex;
			                } else {
			                    throw Util.wrapException(ex);
			                }
			            } finally {
			                _servant_postinvoke(obj);
			            }
			        }
			    }
		    }catch(TransactionRolledbackException ex){
		    	// TransactionRolledbackException extends RemoteException, so it must be caught
		    	// before the next clause or it would surface as a plain EJBException.
		    	throw new EJBTransactionRolledbackException(null, ex);
		    } catch(RemoteException ex){
		    	throw new EJBException(ex);
		    }
    	} catch (Throwable e){
    		// Every throwable, including the checked InvalidArgumentException and the EJB
    		// exceptions thrown just above, is rethrown unchanged and without wrapping.
    		throw sneakyThrow(e);
    	}
    }

    /**
     * Follows the same flow as queryMOLites for a MOPathQuery, returns a MOQueryResultSet, and can
     * also report MOQueryException.
     */
    public MOQueryResultSet query(MOPathQuery p1, Map p2)
        throws InvalidArgumentException, MOQueryException
    {	
    	try {
    		try {
		    	while (true) {
			        if (!Util.isLocal(this)) {
			            InputStream in = null;
			            try {
			                OutputStream $out = (OutputStream)_request("query", true);
			                $out.write_value((Serializable)p1, moPathQueryClass == null ? (moPathQueryClass = _MOQuery_Stub.loadClass("com.jalrorio.oss.nasda.access.mopath.MOPathQuery")) : moPathQueryClass);
			                Util.writeAbstractObject($out, p2);
			                in = (InputStream)_invoke($out);
			                return (MOQueryResultSet)in.read_abstract_interface(moQueryResultSetClass == null ? (moQueryResultSetClass = _MOQuery_Stub.loadClass("com.jalrorio.oss.nasda.access.irp.MOQueryResultSet")) : moQueryResultSetClass);
			            }catch (ApplicationException ex){
			                in = (InputStream)ex.getInputStream();
			                String id = in.read_string();
			                if (id.equals("IDL:com/jalrorio/oss/nasda/access/irp/InvalidArgumentEx:1.0"))
			                    throw (InvalidArgumentException)in.read_value(invalidArgumentExceptionClass == null ? (invalidArgumentExceptionClass = _MOQuery_Stub.loadClass("com.jalrorio.oss.nasda.access.irp.InvalidArgumentException")) : invalidArgumentExceptionClass);
			                if(id.equals("IDL:com/jalrorio/oss/nasda/access/irp/MOQueryEx:1.0")){
			                	throw (MOQueryException)in.read_value(moQueryExceptionClass == null ? (moQueryExceptionClass = _MOQuery_Stub.loadClass("com.jalrorio.oss.nasda.access.irp.MOQueryException")) : moQueryExceptionClass);
			                }
			                // Reached only when neither declared repository id matched.
			                throw new UnexpectedException(id);
			            } catch(RemarshalException _ex) {
			                continue;
			            }catch (SystemException sysEx){
			                throw Util.mapSystemException(sysEx);
			            } finally {
			                _releaseReply(in);
			            }
			        }

			        // co-located servant; a null servant object means the call is retried
			        ServantObject obj = _servant_preinvoke("query", moQueryClass == null ? (moQueryClass = _MOQuery_Stub.loadClass("com.jalrorio.oss.nasda.access.irp.MOQuery")) : moQueryClass);
			        if (obj != null) {
			            try {
			                Object[] copies = Util.copyObjects(new Object[]{p1, p2}, _orb());
			                p1 = (MOPathQuery)copies[0];
			                p2 = (Map)copies[1];
			                com.jalrorio.oss.nasda.access.irp.MOQueryResultSet $result = ((MOQuery)obj.servant).query(p1, p2);
			                return (com.jalrorio.oss.nasda.access.irp.MOQueryResultSet)javax.rmi.CORBA.Util.copyObject($result, _orb());
			            } catch(Throwable ex) {
			                ex = (Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
			                if (ex instanceof InvalidArgumentException) {
			                    throw (InvalidArgumentException)ex;
			                }
			                // Checked after InvalidArgumentException; both are declared, so either
			                // passes through as it is.
			                if (ex instanceof MOQueryException) {
			                    throw (MOQueryException)ex;
			                } else {
			                    throw Util.wrapException(ex);
			                }
			            } finally {
			                _servant_postinvoke(obj);
			            }
			        }
			    }
		    }catch(TransactionRolledbackException ex){
		    	throw new EJBTransactionRolledbackException(null, ex);
		    } catch(RemoteException ex){
		    	throw new EJBException(ex);
		    }
    	} catch (Throwable e){
    		throw sneakyThrow(e);
    	}
    }
    
    /**
     * The cast to T is erased at runtime, so it performs no check and t is thrown as it is while
     * the compiler treats it as unchecked; the RuntimeException return type only lets callers
     * write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    public _MOQuery_Stub()
    {
    }

    /**
     * These are filled lazily by the conditional expressions at each use and reused on later
     * calls.
     */
    static Class mopathClass;
    static Class collectionClass;
    static Class invalidArgumentExceptionClass;
    static Class moQueryClass;
    static Class moPathQueryClass;
    static Class moQueryResultSetClass;
    static Class moQueryExceptionClass;


	static Class loadClass(String className){
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// A missing class is reported as an Error, which passes through the callers' handlers
			// as an unchecked throwable.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
