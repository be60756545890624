/*
 * Marshals Service references to and from CORBA streams and Any values and narrows generic
 * references to Service. insert and extract use write and read, read hands its result to narrow,
 * and all share one lazily made TypeCode.
 */
package AlroVo.IFR;

import org.omg.CORBA.Any;
import org.omg.CORBA.TypeCode;

abstract public class ServiceHelper
{
private static String  _id = "IDL:AlroVo/IFR/Service:1.0";

	public static void insert (Any a, Service that)
	{
		// The Any supplies the stream the reference is written into, and read_value then loads it
		// back into the Any with the typecode.
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		a.type (type ());
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}

	public static Service extract (Any a)
	{
		return read (a.create_input_stream ());
	}

	/**
	 * Filled on first use by type(); synchronization ensures concurrent callers see one instance.
	 */
	private static TypeCode __typeCode = null;
	synchronized public static TypeCode type ()
	{
		if (__typeCode == null)
		{
			__typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (ServiceHelper.id (), "Service");
			}
		return __typeCode;
		}

	public static String id ()
	{
		return _id;
		}

	public static Service read (org.omg.CORBA.portable.InputStream istream)
	{
		return narrow (istream.read_Object (_ServiceStub.class));
		}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, Service value)
	{
		ostream.write_Object (value);
		}

	/**
	 * Returns a local Service directly, throws BAD_PARAM if _is_a rejects this id, and otherwise
	 * gives a new stub the reference's delegate so it reaches the same object.
	 */
	public static Service narrow (org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj instanceof Service)
			return (Service)obj;
		else if (!obj._is_a (id ()))
			throw new org.omg.CORBA.BAD_PARAM ();
		else
		{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
			_ServiceStub stub = new _ServiceStub ();
			stub._set_delegate(delegate);
			return stub;
			}
		}

	/**
	 * No _is_a check; any non-null ObjectImpl reference becomes a stub.
	 */
	public static Service unchecked_narrow (org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj instanceof Service)
			return (Service)obj;
		else
		{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
			_ServiceStub stub = new _ServiceStub ();
			stub._set_delegate(delegate);
			return stub;
			}
		}

	}
