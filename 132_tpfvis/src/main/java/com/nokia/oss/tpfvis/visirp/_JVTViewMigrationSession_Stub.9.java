package com.nokia.oss.tpfvis.visirp;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.CreateException;
import javax.oss.JVTSessionRemoteBusiness;
import javax.oss.NamedQueryResponse;
import javax.oss.NamedQueryValue;
import javax.oss.OssIllegalArgumentException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

// RMI/IIOP stub for the view migration session. Each method makes a remote call,
// or calls the servant directly when the stub is local.
public class _JVTViewMigrationSession_Stub extends Stub implements JVTViewMigrationSession {
    /**
     * Class objects are looked up by name on first use and then kept in these fields for later
     * calls.
     */
    static Class class$javax$oss$JVTSessionRemoteBusiness;
    static Class class$com$nokia$oss$tpfvis$visirp$JVTViewSession;
    static Class class$java$lang$String;
    static Class class$javax$oss$OssIllegalArgumentException;
    static Class class$javax$oss$NamedQueryValue;
    static Class class$javax$oss$NamedQueryResponse;
    static Class class$com$nokia$oss$tpfvis$visirp$ViewItemValue;
    static Class class$javax$ejb$CreateException;
    static Class array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey;
    static Class class$com$nokia$oss$tpfvis$visirp$FolderKey;

    /**
     * Asks the view session to make a ViewItemValue from s. It goes remote over IIOP, or calls the
     * servant directly when the stub is local.
     */
    public ViewItemValue makeViewItemValue(String s) throws OssIllegalArgumentException, CreateException, RemoteException
    {
        while (true)
        {
        if(   !Util.isLocal( this )   )
        {   // remote invocation
        
            InputStream _in = null;
            try {
            try {
                OutputStream _out = (OutputStream)
                                        _request("makeViewItemValue",true);
                _out.write_value(s, class$java$lang$String!=null?class$java$lang$String:(class$java$lang$String=class$("java.lang.String")));
                _in = (InputStream) _invoke(_out);
                ViewItemValue _result = (ViewItemValue)_in.read_value(class$com$nokia$oss$tpfvis$visirp$ViewItemValue!=null?class$com$nokia$oss$tpfvis$visirp$ViewItemValue:(class$com$nokia$oss$tpfvis$visirp$ViewItemValue=class$("com.nokia.oss.tpfvis.visirp.ViewItemValue")));
                return _result;
            } catch (RemarshalException re) {
                // RemarshalException means the ORB wants the request sent again, so the loop
                // builds a fresh request and re-checks whether the stub is local.
                continue;
            } catch (ApplicationException ae) {
                    _in = (InputStream) ae.getInputStream();
                    // An application exception stream starts with the repository ID, and the
                    // exception value follows it. An ID that no branch knows about becomes an
                    // UnexpectedException.
                    String _id = _in.read_string();
                    if( _id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) 
                    {
                        throw (OssIllegalArgumentException) _in.read_value(
    class$javax$oss$OssIllegalArgumentException!=null?class$javax$oss$OssIllegalArgumentException:(class$javax$oss$OssIllegalArgumentException=class$("javax.oss.OssIllegalArgumentException")));
                }
                if( _id.equals("IDL:javax/ejb/CreateEx:1.0")) 
                {
                    throw (CreateException) _in.read_value(
    class$javax$ejb$CreateException!=null?class$javax$ejb$CreateException:(class$javax$ejb$CreateException=class$("javax.ejb.CreateException")));
                }
                throw new UnexpectedException(_id);
            }
            } catch (SystemException sex) {
                // CORBA system exceptions are turned into RemoteException subclasses for the
                // caller.
                throw javax.rmi.CORBA.Util.mapSystemException(sex);
            } finally{
                // This releases the reply stream whether the call returned normally or threw an
                // exception.
                _releaseReply(_in);
            }
        }
        else{   // local shortcut
                ServantObject _so = _servant_preinvoke("makeViewItemValue", class$com$nokia$oss$tpfvis$visirp$JVTViewSession!=null?class$com$nokia$oss$tpfvis$visirp$JVTViewSession:(class$com$nokia$oss$tpfvis$visirp$JVTViewSession=class$("com.nokia.oss.tpfvis.visirp.JVTViewSession")) );
                if( _so == null) 
                    {

                        // A null servant means the local shortcut can't be used for this call, so
                        // the loop starts the whole call again.
                        continue;

                    }
                ViewItemValue result =null;
                try {
                    // The result is copied before it is returned, so the caller never shares a
                    // mutable object with the servant, as with a remote call.
                    result = (ViewItemValue) javax.rmi.CORBA.Util.copyObject( ((JVTViewSession)_so.servant).makeViewItemValue(s), _orb());
                } catch( Throwable ex) {
                    // copy the exception before rethrowing it
                    Throwable exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
                    if(exCopy instanceof OssIllegalArgumentException) 
                    {
                        throw (OssIllegalArgumentException)exCopy;
                    } else 
                    if(exCopy instanceof CreateException) 
                    {
                        throw (CreateException)exCopy;
                    } else 
                    {
                        // Any other throwable, including runtime exceptions and errors, is turned
                        // into the RemoteException that the method declares.
                        throw javax.rmi.CORBA.Util.wrapException(exCopy);
                    }
                } finally{
                    // Every non-null preinvoke must be paired with postinvoke, including when the
                    // servant throws.
                    _servant_postinvoke(_so);
                }
                return result;
        }   
        }
    }

    /**
     * Moves the items with the given keys into the given folder. A remote failure is reported only
     * as an OssIllegalArgumentException or a RemoteException.
     */
    public void moveViewItemsByKeys(ViewItemKey[] itemKy,FolderKey folderKy) throws RemoteException, OssIllegalArgumentException
    {
        while (true)
        {
        if(   !Util.isLocal( this )   )
        {   // remote invocation
        
            InputStream _in = null;
            try {
            try {
                OutputStream _out = (OutputStream)
                                        _request("moveViewItemsByKeys",true);
                _out.write_value(cast_array(itemKy), array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey!=null?array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey:(array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey=class$("[Lcom.nokia.oss.tpfvis.visirp.ViewItemKey;")));
                _out.write_value(folderKy, class$com$nokia$oss$tpfvis$visirp$FolderKey!=null?class$com$nokia$oss$tpfvis$visirp$FolderKey:(class$com$nokia$oss$tpfvis$visirp$FolderKey=class$("com.nokia.oss.tpfvis.visirp.FolderKey")));
                // The method returns void, so the reply is never read. _in is set only on the
                // exception path.
                _invoke(_out);
                return  ;
            } catch (RemarshalException re) {
                continue;
            } catch (ApplicationException ae) {
                    _in = (InputStream) ae.getInputStream();
                    String _id = _in.read_string();
                    if( _id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) 
                    {
                        throw (OssIllegalArgumentException) _in.read_value(
    class$javax$oss$OssIllegalArgumentException!=null?class$javax$oss$OssIllegalArgumentException:(class$javax$oss$OssIllegalArgumentException=class$("javax.oss.OssIllegalArgumentException")));
                }
                throw new UnexpectedException(_id);
            }
            } catch (SystemException sex) {
                throw javax.rmi.CORBA.Util.mapSystemException(sex);
            } finally{
                _releaseReply(_in);
            }
        }
        else{   // local shortcut
                ServantObject _so = _servant_preinvoke("moveViewItemsByKeys", class$com$nokia$oss$tpfvis$visirp$JVTViewSession!=null?class$com$nokia$oss$tpfvis$visirp$JVTViewSession:(class$com$nokia$oss$tpfvis$visirp$JVTViewSession=class$("com.nokia.oss.tpfvis.visirp.JVTViewSession")) );
                if( _so == null) 
                    {

                        continue;

                    }
            try {
                try {
                    // copy of in params
                    Object[] _copyMember = javax.rmi.CORBA.Util.copyObjects( new Object[] { itemKy,folderKy } , _orb());
                    itemKy = (ViewItemKey[]) _copyMember[0];
                    folderKy = (FolderKey) _copyMember[1];
                    ((JVTViewSession)_so.servant).moveViewItemsByKeys(itemKy,folderKy);
                } catch( Throwable ex) {
                    // copy the exception before rethrowing it
                    Throwable exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
                    if(exCopy instanceof OssIllegalArgumentException) 
                    {
                        throw (OssIllegalArgumentException)exCopy;
                    } else 
                    {
                        throw javax.rmi.CORBA.Util.wrapException(exCopy);
                    }
                }
            } finally{
                _servant_postinvoke(_so);
            }
            return ;
        }   
        }
    }

    /**
     * Runs a named query and returns its response. It is copied when the call is local and
     * unmarshalled when the call is remote.
     */
    public NamedQueryResponse query(NamedQueryValue value) throws OssIllegalArgumentException, RemoteException
    {
        while (true)
        {
        if(   !Util.isLocal( this )   )
        {   // remote invocation
        
            InputStream _in = null;
            try {
            try {
                OutputStream _out = (OutputStream)
                                        _request("query",true);
                _out.write_value(value, class$javax$oss$NamedQueryValue!=null?class$javax$oss$NamedQueryValue:(class$javax$oss$NamedQueryValue=class$("javax.oss.NamedQueryValue")));
                _in = (InputStream) _invoke(_out);
                // The result is declared as an interface, so it is read as an abstract interface,
                // which may be either an object reference or a value.
                NamedQueryResponse _result = (NamedQueryResponse)_in.read_abstract_interface(class$javax$oss$NamedQueryResponse!=null?class$javax$oss$NamedQueryResponse:(class$javax$oss$NamedQueryResponse=class$("javax.oss.NamedQueryResponse")));
                return _result;
            } catch (RemarshalException re) {
                continue;
            } catch (ApplicationException ae) {
                    _in = (InputStream) ae.getInputStream();
                    String _id = _in.read_string();
                    if( _id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) 
                    {
                        throw (OssIllegalArgumentException) _in.read_value(
    class$javax$oss$OssIllegalArgumentException!=null?class$javax$oss$OssIllegalArgumentException:(class$javax$oss$OssIllegalArgumentException=class$("javax.oss.OssIllegalArgumentException")));
                }
                throw new UnexpectedException(_id);
            }
            } catch (SystemException sex) {
                throw javax.rmi.CORBA.Util.mapSystemException(sex);
            } finally{
                _releaseReply(_in);
            }
        }
        else{   // local shortcut
                // The expected type is JVTSessionRemoteBusiness, because query belongs to that
                // interface and not to JVTViewSession like the other two methods.
                ServantObject _so = _servant_preinvoke("query", class$javax$oss$JVTSessionRemoteBusiness!=null?class$javax$oss$JVTSessionRemoteBusiness:(class$javax$oss$JVTSessionRemoteBusiness=class$("javax.oss.JVTSessionRemoteBusiness")) );
                if( _so == null) 
                    {

                        continue;

                    }
                NamedQueryResponse result =null;
                try {
                    // copy of in params
                    NamedQueryValue valueCopy = (NamedQueryValue) javax.rmi.CORBA.Util.copyObject(value, _orb());
                    result = (NamedQueryResponse) javax.rmi.CORBA.Util.copyObject( ((JVTSessionRemoteBusiness)_so.servant).query(valueCopy), _orb());
                } catch( Throwable ex) {
                    // copy the exception before rethrowing it
                    Throwable exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
                    if(exCopy instanceof OssIllegalArgumentException) 
                    {
                        throw (OssIllegalArgumentException)exCopy;
                    } else 
                    {
                        throw javax.rmi.CORBA.Util.wrapException(exCopy);
                    }
                } finally{
                    _servant_postinvoke(_so);
                }
                return result;
        }   
        }
    }

}
