/*
 * Marshals ServiceHome references to and from CORBA streams and Any values and narrows generic
 * references to ServiceHome. insert and extract go through write and read, read passes its
 * reference to narrow, and one lazily built TypeCode is shared.
 */
package AlroVo.IFR;

import org.omg.CORBA.Any;
import org.omg.CORBA.TypeCode;

abstract public class ServiceHomeHelper
{
private static String  _id = "IDL:AlroVo/IFR/ServiceHome:1.0";

	public static void insert (Any a, ServiceHome that)
	{
		// The reference goes into a stream created by the Any, and read_value stores those bytes
		// in the Any with the typecode.
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		a.type (type ());
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}

	public static ServiceHome extract (Any a)
	{
		return read (a.create_input_stream ());
	}

	/**
	 * Built once on the first type() call under the class lock.
	 */
	private static TypeCode __typeCode = null;
	synchronized public static TypeCode type ()
	{
		if (__typeCode == null)
		{
			__typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (ServiceHomeHelper.id (), "ServiceHome");
			}
		return __typeCode;
		}

	public static String id ()
	{
		return _id;
		}

	public static ServiceHome read (org.omg.CORBA.portable.InputStream istream)
	{
		return narrow (istream.read_Object (_ServiceHomeStub.class));
		}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, ServiceHome value)
	{
		ostream.write_Object (value);
		}

	/**
	 * A local ServiceHome comes back unchanged; otherwise _is_a must accept this id or BAD_PARAM
	 * is thrown, and the delegate is moved into a new stub.
	 */
	public static ServiceHome narrow (org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj instanceof ServiceHome)
			return (ServiceHome)obj;
		else if (!obj._is_a (id ()))
			throw new org.omg.CORBA.BAD_PARAM ();
		else
		{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
			_ServiceHomeStub stub = new _ServiceHomeStub ();
			stub._set_delegate(delegate);
			return stub;
			}
		}

	/**
	 * Skips the _is_a check, wrapping any non-null ObjectImpl reference in a stub.
	 */
	public static ServiceHome unchecked_narrow (org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj instanceof ServiceHome)
			return (ServiceHome)obj;
		else
		{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
			_ServiceHomeStub stub = new _ServiceHomeStub ();
			stub._set_delegate(delegate);
			return stub;
			}
		}

	}
