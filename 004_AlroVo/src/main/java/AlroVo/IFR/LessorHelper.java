/*
 * Marshals, unmarshals and narrows Lessor references. insert and extract wrap write and read in an
 * Any, and type() supplies the cached interface TypeCode.
 */
package AlroVo.IFR;

abstract public class LessorHelper
{
	private static String  _id = "IDL:AlroVo/IFR/Lessor:1.0";

	public static void insert(org.omg.CORBA.Any a, Lessor that)
	{
		// Marshal into the Any's stream, then load those bytes back into it with this TypeCode.
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		a.type(type());
		write(out, that);
		a.read_value(out.create_input_stream(), type());
	}

	public static Lessor extract(org.omg.CORBA.Any a)
	{
		return read(a.create_input_stream());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;
	/**
	 * Built on first use under the class lock.
	 */
	synchronized public static org.omg.CORBA.TypeCode type()
	{
		if (__typeCode == null)
		{
			__typeCode = org.omg.CORBA.ORB.init().create_interface_tc(LessorHelper.id(), "Lessor");
		}
		return __typeCode;
	}

	public static String id() {
		return _id;
	}

	public static Lessor read(org.omg.CORBA.portable.InputStream istream)
	{
		return narrow(istream.read_Object(_LessorStub.class));
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, Lessor value)
	{
		ostream.write_Object(value);
	}

	public static Lessor narrow(org.omg.CORBA.Object obj)
	{
		// Order matters: null and local Lessor instances return before any _is_a call, so only
		// foreign references need a type check.
		if (obj == null)
			return null;
		else if (obj instanceof Lessor)
			return(Lessor)obj;
		else if (!obj._is_a(id()))
			throw new org.omg.CORBA.BAD_PARAM();
		else
		{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
			_LessorStub stub = new _LessorStub();
			stub._set_delegate(delegate);
			return stub;
		}
	}

	/**
	 * Performs no type check, and unlike narrow it never throws BAD_PARAM.
	 */
	public static Lessor unchecked_narrow(org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj instanceof Lessor)
			return(Lessor)obj;
		else{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
			_LessorStub stub = new _LessorStub();
			stub._set_delegate(delegate);
			return stub;
		}
	}
}
