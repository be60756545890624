/*
 * Client proxy that asks a remote executor to run a named operation. The name and an Any of
 * arguments go out in that order, and the result comes back as an Any. Declared user exceptions
 * are rebuilt from the reply by repository id, unknown ids become MARSHAL, and a remarshal request
 * repeats the call.
 */
package AlroVo.IFR;

/**
 * Client stub of GenericOperationExecutor: each operation is sent through the object's delegate, and a user exception
 * in the reply is read back through its helper.
 */
public class _GenericOperationExecutorStub extends org.omg.CORBA.portable.ObjectImpl implements GenericOperationExecutor {
    private static String[] __ids = {"IDL:AlroVo/IFR/GenericOperationExecutor:1.0"};

    public String[] _ids() {
        return (String[]) __ids.clone();
    }

    public org.omg.CORBA.Any execute_operation(String operation_name, org.omg.CORBA.Any arguments) throws UnknownOperationName, ExecutionDenied, GenericDomainError {
        org.omg.CORBA.portable.InputStream $in = null;
        try {
            org.omg.CORBA.portable.OutputStream $out = _request("execute_operation", true);
            $out.write_string(operation_name);
            $out.write_any(arguments);
            $in = _invoke($out);
            // The result is decoded as an Any, so the type of its contents travels with it and the
            // caller must extract it.
            return $in.read_any();
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            $in = $ex.getInputStream();
            // The exception id is taken from the reply so it can be compared against each declared
            // helper in turn.
            String _id = $ex.getId();
            if (_id.equals(UnknownOperationNameHelper.id())) {
                throw UnknownOperationNameHelper.read($in);
            }
            if (_id.equals(ExecutionDeniedHelper.id())) {
                throw ExecutionDeniedHelper.read($in);
            }
            if (_id.equals(GenericDomainErrorHelper.id())) {
                throw GenericDomainErrorHelper.read($in);
            }
            // This is reached when the server raised an exception whose id matches none of the
            // three declared ones; its body cannot be decoded here.
            throw new org.omg.CORBA.MARSHAL(_id);
        } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            return execute_operation(operation_name, arguments);
        } finally {
            _releaseReply($in);
        }
    }
}
