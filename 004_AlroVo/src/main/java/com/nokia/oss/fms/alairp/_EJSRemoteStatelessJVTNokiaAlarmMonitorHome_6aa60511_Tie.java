/*
 * Serves remote calls for a stateless EJB home over CORBA by unpacking each request and passing it
 * to the home object held in target. _invoke picks a private handler from the operation name. Each
 * handler reads its arguments from the request stream, calls target, and writes either a normal
 * reply or, when a RemoveException or CreateException is thrown, an exception reply. setTarget
 * must be called before any request arrives, and the ORB connection that _set_delegate records is
 * what deactivate later undoes. The class objects used for marshalling are looked up once by name
 * and cached in static fields shared by every instance.
 */
package com.nokia.oss.fms.alairp;

import java.io.Serializable;

import javax.ejb.Handle;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.UnknownException;
import org.omg.CORBA_2_3.portable.InputStream;

public class _EJSRemoteStatelessJVTNokiaAlarmMonitorHome_6aa60511_Tie  extends org.omg.CORBA_2_3.portable.ObjectImpl implements javax.rmi.CORBA.Tie
{
        /**
         * Receives every forwarded call and stays null until setTarget runs, so a request before
         * then ends in a NullPointerException, which _invoke turns into an UnknownException.
         */
        private EJSRemoteStatelessJVTNokiaAlarmMonitorHome_6aa60511 target = null;
        /**
         * Non-null only while _set_delegate holds a non-null delegate, and deactivate checks it to
         * decide whether to disconnect.
         */
        private org.omg.CORBA.ORB orb = null;

        /**
         * Repository ids this object reports through _ids, with the home interface itself listed
         * first.
         */
        private static final String _type_ids[] = { 
	"RMI:com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorHome:0000000000000000",
	"RMI:javax.ejb.EJBHome:0000000000000000",
	"RMI:javax.ejb.EJBObject:0000000000000000",
	"RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
	"RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000"
        };

    public String[] _ids()
    {
        try {
            // Returns a copy so that a caller changing the array cannot alter the shared static
            // list.
            return (String[]) _type_ids.clone();
        } catch (Throwable th) {
            throw mapThrowable(th);
        }
    }

    public OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _in, ResponseHandler handler)
    throws SystemException
    {
        try 
        {
            InputStream in = (InputStream)_in;

            // Narrows the candidates by name length before comparing strings, so "create" (6
            // characters) needs only one equals check.
            switch (method.length()) {
                case 6:  // create
                    if ( method.equals("create") )
                        return create(in, handler);
                    break;
// Both remove overloads are 24 characters long, so the full name alone selects between them.
case 24:  // remove__java_lang_Object remove__javax_ejb_Handle
if ( method.equals("remove__java_lang_Object") )
  return remove__java_lang_Object(in, handler);
else if ( method.equals("remove__javax_ejb_Handle") )
  return remove__javax_ejb_Handle(in, handler);
break;
case 15:  // _get_homeHandle
if ( method.equals("_get_homeHandle") )
  return _get_homeHandle(in, handler);
break;
case 16:  // _get_EJBMetaData
if ( method.equals("_get_EJBMetaData") )
  return _get_EJBMetaData(in, handler);
break;
                default:  
                    break;
            }

            // Reached by any name that no case matched, including a known length with an unknown
            // name.
            throw new BAD_OPERATION();
        } 
        catch(SystemException ex) 
        {
            // SystemExceptions, including the BAD_OPERATION above, pass through unchanged.
            throw ex;
        }
        catch(Throwable ex) 
        {
            // Any other failure, such as a NoClassDefFoundError from classForName, reaches the
            // client wrapped as an UnknownException.
            UnknownException ue = new UnknownException(ex);
            throw ue;
        }
    }

    private OutputStream _get_EJBMetaData(InputStream in, ResponseHandler handler)
        throws Throwable
    {
                Object rtnValue = target.getEJBMetaData

();

        // Create a new output stream to return to the client.
        org.omg.CORBA_2_3.portable.OutputStream out = 
                (org.omg.CORBA_2_3.portable.OutputStream)handler.createReply();

            // Looks up the class on first use only, and later calls reuse the cached value.
            if (ejbMetaDataClass == null){
                ejbMetaDataClass = classForName("javax.ejb.EJBMetaData");
            }
            // Marshals the metadata as a value type declared as javax.ejb.EJBMetaData, which is
            // why the result is cast to Serializable.
            out.write_value((Serializable) rtnValue, ejbMetaDataClass);
    return out; 
    }

    private OutputStream _get_homeHandle(InputStream in, ResponseHandler handler)
        throws Throwable
    {
                javax.ejb.HomeHandle rtnValue = target.getHomeHandle

();

        // Create a new output stream to return to the client.
        OutputStream out = handler.createReply();

                 // The home handle is written as an abstract interface, so it may travel as either
                 // a remote reference or a value.
                 javax.rmi.CORBA.Util.writeAbstractObject(out, rtnValue);
    return out; 
    }

    /**
     * Filled lazily through classForName and shared by all instances and handlers, so
     * RemoveException is resolved only once for both remove variants.
     */
    static Class handleClass;
    static Class removeExceptionClass;
    static Class ejbMetaDataClass;
    static Class createExceptionClass;

    private OutputStream remove__java_lang_Object(InputStream in, ResponseHandler  handler)
        throws Throwable
    {

         OutputStream out = null;   
       
                // The key arrives as a CORBA any, because the declared parameter type is Object.
                Object  _p0 =(Object) javax.rmi.CORBA.Util.readAny( in ) ;

                try
                {
                	  target.remove

(_p0);

                } 
                catch (javax.ejb.RemoveException  removeEx) 
                {
        	          String repID =
			"IDL:javax/ejb/RemoveEx:1.0";
          org.omg.CORBA_2_3.portable.OutputStream os =(org.omg.CORBA_2_3.portable.OutputStream)
			handler.createExceptionReply();
		// The repository id is written ahead of the exception value because a client reads an
		// exception reply's id first to decide which exception to rebuild.
		os.write_string(repID);

            if ( removeExceptionClass == null){
                removeExceptionClass = 
                    classForName("javax.ejb.RemoveException");
            }

            os.write_value(removeEx,
                 removeExceptionClass);
			// Holding the exception reply here makes the check below skip the normal reply, while
			// a successful remove sends an empty reply because it returns nothing.
			out = os;		
                }

       // Create a new output stream to return to the client.
        if( out == null )
            out = handler.createReply();

    return out; 
    }

    private OutputStream remove__javax_ejb_Handle(InputStream in, ResponseHandler  handler)
        throws Throwable
    {

         OutputStream out = null;   
       
                Handle _p0;

                if (handleClass == null){
                    handleClass = classForName("javax.ejb.Handle");
                }

                // Reads the handle as an abstract interface of type javax.ejb.Handle, matching how
                // a client sends it.
                _p0 = (Handle) in.read_abstract_interface
                        (handleClass);


                try
                {
                	  target.remove

(_p0);

                } 
                catch (javax.ejb.RemoveException  removeEx) 
                {
        	          String repID =
			"IDL:javax/ejb/RemoveEx:1.0";
          org.omg.CORBA_2_3.portable.OutputStream os =(org.omg.CORBA_2_3.portable.OutputStream)
			handler.createExceptionReply();
		os.write_string(repID);

            if ( removeExceptionClass == null){
                removeExceptionClass = 
                    classForName("javax.ejb.RemoveException");
            }

            os.write_value(removeEx,
                 removeExceptionClass);
			out = os;		
                }

       // Create a new output stream to return to the client.
        if( out == null )
            out = handler.createReply();

    return out; 
    }

   static Class classForName(String className)
   {
   try {
           Class c = Class.forName(className);
           return c;
        } catch (ClassNotFoundException cnfe){
           // Turns a missing class into an Error, so a handler fails with a Throwable that _invoke
           // reports as an UnknownException.
           NoClassDefFoundError ncdfe = 
               new NoClassDefFoundError(cnfe.getMessage());
           throw ncdfe;
        }
   }

    private OutputStream create(InputStream in, ResponseHandler handler)
        throws Throwable
    {
         JVTNokiaAlarmMonitorSession rtnValue = null;
         OutputStream out = null;
        
        try
        {
                     
                // Any exception other than CreateException leaves this method and is handled by
                // _invoke.
                rtnValue = target.create


();

        } 
        catch (javax.ejb.CreateException  createEx) 
        {
	        	String repID =
			"IDL:javax/ejb/CreateEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream os =(org.omg.CORBA_2_3.portable.OutputStream)
			handler.createExceptionReply();
		        os.write_string(repID);

            if ( createExceptionClass == null){
                createExceptionClass = 
                    classForName("javax.ejb.CreateException");
            }

            os.write_value(createEx,
                 createExceptionClass);
			out = os;		
        }
        
        if( out == null )
        {
        // Create a new output stream to return to the client.
        out = handler.createReply();
        
                	            // Sends the new session as a remote object reference rather than
                	            // by value.
                	            javax.rmi.CORBA.Util.writeRemoteObject(out, rtnValue);
        }
    return out;
    }

    public org.omg.CORBA.Object thisObject()
    {
        return this;
    }

    public void deactivate()
    {
        // Does nothing when no ORB is recorded; otherwise it disconnects and then clears the
        // delegate, which also resets orb to null.
        if (orb != null)
        {
            orb.disconnect(this);
            _set_delegate(null);
        }
    }

    public org.omg.CORBA.ORB orb()
    {
        return _orb();
    }

    public void orb(org.omg.CORBA.ORB orb)
    {
        // Connects this servant to the given ORB, while the orb field changes only through
        // _set_delegate.
        orb.connect(this);
    }

    public void setTarget(java.rmi.Remote target)
    {
        // Throws ClassCastException unless the object is the expected home type.
        this.target = (EJSRemoteStatelessJVTNokiaAlarmMonitorHome_6aa60511) target;
    }

    public java.rmi.Remote getTarget()
    {
        return target;
    }
    
    public void _set_delegate(org.omg.CORBA.portable.Delegate delegate) {
        super._set_delegate(delegate);
        // Keeps orb in step with the delegate so that deactivate knows whether a connection
        // exists.
        if (delegate != null) {
            this.orb = _orb();
        }
        else {
            this.orb = null;
        }
    }

    // Rethrows any throwable unchecked, without wrapping it.
    private static <T extends Throwable> RuntimeException mapThrowable(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
