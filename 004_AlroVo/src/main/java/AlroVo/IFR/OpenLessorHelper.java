/*
 * Converts OpenLessor references between streams, Any values and typed references. read unmarshals
 * with the stub class and then narrows, and insert and extract go through write and read. type()
 * caches one TypeCode.
 */
package AlroVo.IFR;

abstract public class OpenLessorHelper
{
	private static String  _id = "IDL:AlroVo/IFR/OpenLessor:1.0";

	public static void insert(org.omg.CORBA.Any a, OpenLessor that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		a.type(type());
		write(out, that);
		// read_value copies the just-written bytes into the Any, so the reference is stored in
		// marshalled form.
		a.read_value(out.create_input_stream(), type());
	}

	public static OpenLessor extract(org.omg.CORBA.Any a)
	{
		return read(a.create_input_stream());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;
	/**
	 * Synchronized lazy initialization: the first caller builds the TypeCode and later callers
	 * reuse it.
	 */
	synchronized public static org.omg.CORBA.TypeCode type()
	{
		if (__typeCode == null)
		{
			__typeCode = org.omg.CORBA.ORB.init().create_interface_tc(OpenLessorHelper.id(), "OpenLessor");
		}
		return __typeCode;
	}

	public static String id() {
		return _id;
	}

	public static OpenLessor read(org.omg.CORBA.portable.InputStream istream)
	{
		return narrow(istream.read_Object(_OpenLessorStub.class));
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, OpenLessor value)
	{
		ostream.write_Object(value);
	}

	public static OpenLessor narrow(org.omg.CORBA.Object obj)
	{
		// Fails with BAD_PARAM when the object reports that it is not an OpenLessor.
		if (obj == null)
			return null;
		else if (obj instanceof OpenLessor)
			return(OpenLessor)obj;
		else if (!obj._is_a(id()))
			throw new org.omg.CORBA.BAD_PARAM();
		else
		{
			// Sharing the delegate keeps the new stub bound to the same remote object.
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
			_OpenLessorStub stub = new _OpenLessorStub();
			stub._set_delegate(delegate);
			return stub;
		}
	}

	public static OpenLessor unchecked_narrow(org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj instanceof OpenLessor)
			return(OpenLessor)obj;
		else{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
			_OpenLessorStub stub = new _OpenLessorStub();
			stub._set_delegate(delegate);
			return stub;
		}
	}
}
