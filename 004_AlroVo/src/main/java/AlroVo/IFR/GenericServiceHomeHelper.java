/*
 * Converts GenericServiceHome references between CORBA streams, Any values and typed Java
 * references. insert and extract run through write and read, and read passes what the stream
 * yields to narrow. All of these paths share the one TypeCode that type() builds.
 */
package AlroVo.IFR;

abstract public class GenericServiceHomeHelper
{
	private static String  _id = "IDL:AlroVo/IFR/GenericServiceHome:1.0";

	public static void insert(org.omg.CORBA.Any a, GenericServiceHome that)
	{
		// Marshals into a scratch stream taken from the Any, then read_value loads those bytes
		// back into the Any under this TypeCode.
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		a.type(type());
		write(out, that);
		a.read_value(out.create_input_stream(), type());
	}

	public static GenericServiceHome extract(org.omg.CORBA.Any a)
	{
		return read(a.create_input_stream());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;
	/**
	 * Synchronized so that concurrent first calls create and cache only one TypeCode.
	 */
	synchronized public static org.omg.CORBA.TypeCode type()
	{
		if (__typeCode == null)
		{
			__typeCode = org.omg.CORBA.ORB.init().create_interface_tc(GenericServiceHomeHelper.id(), "GenericServiceHome");
		}
		return __typeCode;
	}

	public static String id() {
		return _id;
	}

	public static GenericServiceHome read(org.omg.CORBA.portable.InputStream istream)
	{
		return narrow(istream.read_Object(_GenericServiceHomeStub.class));
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, GenericServiceHome value)
	{
		ostream.write_Object(value);
	}

	public static GenericServiceHome narrow(org.omg.CORBA.Object obj)
	{
		// Null returns null and a local instance is returned as is. Any other reference goes
		// through _is_a, which may contact the remote object. A reference of another type raises
		// BAD_PARAM; otherwise its delegate is rewrapped in a stub.
		if (obj == null)
			return null;
		else if (obj instanceof GenericServiceHome)
			return (GenericServiceHome)obj;
		else if (!obj._is_a(id()))
			throw new org.omg.CORBA.BAD_PARAM();
		else
		{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
			_GenericServiceHomeStub stub = new _GenericServiceHomeStub();
			stub._set_delegate(delegate);
			return stub;
		}
	}

	/**
	 * Same as narrow but skips the _is_a check, so a reference of another type is wrapped without
	 * complaint.
	 */
	public static GenericServiceHome unchecked_narrow(org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj instanceof GenericServiceHome)
			return (GenericServiceHome)obj;
		else{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
			_GenericServiceHomeStub stub = new _GenericServiceHomeStub();
			stub._set_delegate(delegate);
			return stub;
		}
	}
}
