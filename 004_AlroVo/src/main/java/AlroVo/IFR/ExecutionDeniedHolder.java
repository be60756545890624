/*
 * Holds one ExecutionDenied so it can be streamed as a value. _read replaces value with what
 * ExecutionDeniedHelper reads, _write sends value through the same helper, and _type asks that
 * helper for the type code.
 */
package AlroVo.IFR;

public final class ExecutionDeniedHolder implements org.omg.CORBA.portable.Streamable{
    public ExecutionDenied value = null;

    public ExecutionDeniedHolder() {
    }

    public ExecutionDeniedHolder(ExecutionDenied initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = ExecutionDeniedHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        ExecutionDeniedHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return ExecutionDeniedHelper.type();
    }
}
