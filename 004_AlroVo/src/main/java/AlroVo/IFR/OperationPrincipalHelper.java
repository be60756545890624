/*
 * Converts OperationPrincipal object references to and from CORBA streams and Any values, and
 * turns generic CORBA references into OperationPrincipal. insert and extract go through write and
 * read, read passes what the stream yields to narrow, and every typecode use shares one lazily
 * built TypeCode.
 */
package AlroVo.IFR;

import org.omg.CORBA.Any;
import org.omg.CORBA.TypeCode;

abstract public class OperationPrincipalHelper
{
private static String  _id = "IDL:AlroVo/IFR/OperationPrincipal:1.0";

	public static void insert (Any a, OperationPrincipal that)
	{
		// The reference is first marshalled into a stream obtained from the Any, then read_value
		// loads those bytes into the Any together with the typecode.
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		a.type (type ());
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}

	public static OperationPrincipal extract (Any a)
	{
		return read (a.create_input_stream ());
	}

	/**
	 * Built at most once by type(); the synchronized static method makes the class lock guard its
	 * creation.
	 */
	private static TypeCode __typeCode = null;
	synchronized public static TypeCode type ()
	{
		if (__typeCode == null)
		{
			__typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (OperationPrincipalHelper.id (), "OperationPrincipal");
			}
		return __typeCode;
		}

	public static String id ()
	{
		return _id;
		}

	public static OperationPrincipal read (org.omg.CORBA.portable.InputStream istream)
	{
		// Asks the stream for a reference of the stub class, then still routes it through narrow
		// so the type check applies.
		return narrow (istream.read_Object (_OperationPrincipalStub.class));
		}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, OperationPrincipal value)
	{
		ostream.write_Object (value);
		}

	/**
	 * Returns a local implementation as it is, throws BAD_PARAM when _is_a rejects this repository
	 * id, and otherwise wraps the reference's delegate in a new stub reaching the same object.
	 */
	public static OperationPrincipal narrow (org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj instanceof OperationPrincipal)
			return (OperationPrincipal)obj;
		else if (!obj._is_a (id ()))
			throw new org.omg.CORBA.BAD_PARAM ();
		else
		{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
			_OperationPrincipalStub stub = new _OperationPrincipalStub ();
			stub._set_delegate(delegate);
			return stub;
			}
		}

	/**
	 * Skips the _is_a check, so any non-null reference that is an ObjectImpl is wrapped without
	 * verifying its type.
	 */
	public static OperationPrincipal unchecked_narrow (org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj instanceof OperationPrincipal)
			return (OperationPrincipal)obj;
		else
		{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
			_OperationPrincipalStub stub = new _OperationPrincipalStub ();
			stub._set_delegate(delegate);
			return stub;
			}
		}

	}
