/*
 * Moves GenericStatefulServiceHome references between CORBA streams, Any values and typed Java
 * references. read hands what it unmarshals to narrow, and insert and extract reuse write and
 * read. type() caches a single interface TypeCode for all of them.
 */
package AlroVo.IFR;

abstract public class GenericStatefulServiceHomeHelper
{
	private static String  _id = "IDL:AlroVo/IFR/GenericStatefulServiceHome:1.0";

	public static void insert(org.omg.CORBA.Any a, GenericStatefulServiceHome that)
	{
		// The value is written to a stream the Any creates and then loaded back by read_value, so
		// the Any carries the marshalled reference with this TypeCode.
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		a.type(type());
		write(out, that);
		a.read_value(out.create_input_stream(), type());
	}

	public static GenericStatefulServiceHome extract(org.omg.CORBA.Any a)
	{
		return read(a.create_input_stream());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;
	/**
	 * Lazy and synchronized, so the ORB is asked for the TypeCode only once.
	 */
	synchronized public static org.omg.CORBA.TypeCode type()
	{
		if (__typeCode == null)
		{
			__typeCode = org.omg.CORBA.ORB.init().create_interface_tc(GenericStatefulServiceHomeHelper.id(), "GenericStatefulServiceHome");
		}
		return __typeCode;
	}

	public static String id(){
		return _id;
	}

	public static GenericStatefulServiceHome read(org.omg.CORBA.portable.InputStream istream){
		return narrow(istream.read_Object(_GenericStatefulServiceHomeStub.class));
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, GenericStatefulServiceHome value){
		ostream.write_Object(value);
	}

	public static GenericStatefulServiceHome narrow(org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj instanceof GenericStatefulServiceHome)
			return(GenericStatefulServiceHome)obj;
		else if (!obj._is_a(id()))
		{
			// Reached when the remote type check fails: the reference cannot be used as this
			// interface.
			throw new org.omg.CORBA.BAD_PARAM();
		}
		else
		{
			// Reuses the existing delegate, so the new stub talks to the same remote object as
			// obj.
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
			_GenericStatefulServiceHomeStub stub = new _GenericStatefulServiceHomeStub();
			stub._set_delegate(delegate);
			return stub;
		}
	}

	/**
	 * No _is_a check here, so any other non-null reference is wrapped in a stub.
	 */
	public static GenericStatefulServiceHome unchecked_narrow(org.omg.CORBA.Object obj){
		if (obj == null)
			return null;
		else if (obj instanceof GenericStatefulServiceHome)
			return(GenericStatefulServiceHome)obj;
		else{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
			_GenericStatefulServiceHomeStub stub = new _GenericStatefulServiceHomeStub();
			stub._set_delegate(delegate);
			return stub;
		}
	}
}
