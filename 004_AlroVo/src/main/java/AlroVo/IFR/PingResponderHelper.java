/*
 * Marshals PingResponder references to and from CORBA streams and Any values and narrows generic
 * references to PingResponder. insert and extract call write and read, read feeds narrow, and a
 * single lazily created TypeCode serves all of them.
 */
package AlroVo.IFR;

import org.omg.CORBA.Any;
import org.omg.CORBA.TypeCode;

abstract public class PingResponderHelper
{
private static String  _id = "IDL:AlroVo/IFR/PingResponder:1.0";

	public static void insert (Any a, PingResponder that)
	{
		// Writes the reference into a stream made by the Any, then read_value stores those bytes
		// in the Any along with the typecode.
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		a.type (type ());
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}

	public static PingResponder extract (Any a)
	{
		return read (a.create_input_stream ());
	}

	/**
	 * Created on the first type() call; the synchronized method keeps it to a single instance.
	 */
	private static TypeCode __typeCode = null;
	synchronized public static TypeCode type ()
	{
		if (__typeCode == null)
		{
			__typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (PingResponderHelper.id (), "PingResponder");
			}
		return __typeCode;
		}

	public static String id ()
	{
		return _id;
		}

	public static PingResponder read (org.omg.CORBA.portable.InputStream istream)
	{
		// Even a reference read with the stub class passes through narrow, where the instanceof
		// test returns it directly.
		return narrow (istream.read_Object (_PingResponderStub.class));
		}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, PingResponder value)
	{
		ostream.write_Object (value);
		}

	/**
	 * A local PingResponder is returned unchanged; otherwise _is_a must accept this id or
	 * BAD_PARAM is thrown, and the reference's delegate is moved into a fresh stub.
	 */
	public static PingResponder narrow (org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj instanceof PingResponder)
			return (PingResponder)obj;
		else if (!obj._is_a (id ()))
			throw new org.omg.CORBA.BAD_PARAM ();
		else
		{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
			_PingResponderStub stub = new _PingResponderStub ();
			stub._set_delegate(delegate);
			return stub;
			}
		}

	/**
	 * Omits the _is_a check and wraps any non-null ObjectImpl reference as a stub.
	 */
	public static PingResponder unchecked_narrow (org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj instanceof PingResponder)
			return (PingResponder)obj;
		else
		{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
			_PingResponderStub stub = new _PingResponderStub ();
			stub._set_delegate(delegate);
			return stub;
			}
		}

	}
