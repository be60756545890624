/*
 * Handles LeasedService references for CORBA. It writes and reads them on streams, packs them into
 * Any values, and narrows plain object references to the typed interface. All of this uses one
 * lazily built TypeCode.
 */
package AlroVo.IFR;

abstract public class LeasedServiceHelper
{
	private static String  _id = "IDL:AlroVo/IFR/LeasedService:1.0";

	public static void insert(org.omg.CORBA.Any a, LeasedService that)
	{
		// Write into the Any's own stream first; read_value then stores those bytes in the Any.
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		a.type(type());
		write(out, that);
		a.read_value(out.create_input_stream(), type());
	}

	public static LeasedService extract(org.omg.CORBA.Any a)
	{
		return read(a.create_input_stream());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;
	/**
	 * Cached after the first call; the lock keeps two threads from both creating it.
	 */
	synchronized public static org.omg.CORBA.TypeCode type()
	{
		if (__typeCode == null)
		{
			__typeCode = org.omg.CORBA.ORB.init().create_interface_tc(LeasedServiceHelper.id(), "LeasedService");
		}
		return __typeCode;
	}

	public static String id() {
		return _id;
	}

	public static LeasedService read(org.omg.CORBA.portable.InputStream istream)
	{
		// The stub class tells the stream which Java type to build; narrow then confirms or
		// rewraps it.
		return narrow(istream.read_Object(_LeasedServiceStub.class));
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, LeasedService value)
	{
		ostream.write_Object(value);
	}

	public static LeasedService narrow(org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj instanceof LeasedService)
			return(LeasedService)obj;
		else if (!obj._is_a(id()))
			throw new org.omg.CORBA.BAD_PARAM();
		else
		{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
			_LeasedServiceStub stub = new _LeasedServiceStub();
			stub._set_delegate(delegate);
			return stub;
		}
	}

	/**
	 * Skips the _is_a check, wrapping any other non-null reference in a stub.
	 */
	public static LeasedService unchecked_narrow(org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj instanceof LeasedService)
			return(LeasedService)obj;
		else{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
			_LeasedServiceStub stub = new _LeasedServiceStub();
			stub._set_delegate(delegate);
			return stub;
		}
	}
}
