/*
 * Client proxy that starts a named operation on a remote performer and gets back an OperationId.
 * The listener reference, execution id and arguments travel with the request. User exceptions are
 * mapped by repository id through their helpers and others raise MARSHAL. A RemarshalException
 * re-sends the same call.
 */
package AlroVo.IFR;

/**
 * Client stub of GenericOperationPerformer: each operation is sent through the object's delegate, and a user exception
 * in the reply is read back through its helper.
 */
public class _GenericOperationPerformerStub extends org.omg.CORBA.portable.ObjectImpl implements GenericOperationPerformer {
    /**
     * This lists this interface and then the inherited OperationPerformer, most derived first.
     */
    private static String[] __ids = {"IDL:AlroVo/IFR/GenericOperationPerformer:1.0", "IDL:AlroVo/IFR/OperationPerformer:1.0"};

    public String[] _ids() {
        return (String[]) __ids.clone();
    }

    public OperationId start_operation(String operation_name, org.omg.CORBA.Object listener, String execution_id, org.omg.CORBA.Any arguments) throws UnknownOperationName, ExecutionDenied, GenericDomainError {
        org.omg.CORBA.portable.InputStream $in = null;
        try {
            org.omg.CORBA.portable.OutputStream $out = _request("start_operation", true);
            $out.write_string(operation_name);
            // The listener travels as a generic object reference, written with write_Object
            // because its type here is plain org.omg.CORBA.Object.
            $out.write_Object(listener);
            $out.write_string(execution_id);
            $out.write_any(arguments);
            $in = _invoke($out);
            return OperationIdHelper.read($in);
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            $in = $ex.getInputStream();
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
            throw new org.omg.CORBA.MARSHAL(_id);
        } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            // The retry writes all four arguments again, including the same listener reference and
            // execution id.
            return start_operation(operation_name, listener, execution_id, arguments);
        } finally {
            _releaseReply($in);
        }
    }
}
