/*
 * Client proxy through which an operation's outcome is reported to a principal. operation_finished
 * and operation_cancelled each send an OperationId, a success flag and an Any result, in that
 * order, and return nothing. Both wait for the reply, so an UnknownOperation raised remotely
 * surfaces as a Java exception. Other exception ids become MARSHAL, and a RemarshalException
 * repeats the report.
 */
package AlroVo.IFR;

/**
 * Client stub of OperationPrincipal: each operation is sent through the object's delegate, and a user exception
 * in the reply is read back through its helper.
 */
public class _OperationPrincipalStub extends org.omg.CORBA.portable.ObjectImpl implements OperationPrincipal {
    private static String[] __ids = {"IDL:AlroVo/IFR/OperationPrincipal:1.0"};

    public String[] _ids() {
        return (String[]) __ids.clone();
    }

    public void operation_finished(OperationId op, boolean success, org.omg.CORBA.Any result) throws UnknownOperation {
        org.omg.CORBA.portable.InputStream $in = null;
        try {
            org.omg.CORBA.portable.OutputStream $out = _request("operation_finished", true);
            // OperationIdHelper writes the id inline before the flag and the Any, so all three
            // must stay in this order.
            OperationIdHelper.write($out, op);
            $out.write_boolean(success);
            $out.write_any(result);
            $in = _invoke($out);
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals(UnknownOperationHelper.id())) {
                throw UnknownOperationHelper.read($in);
            }
            // Any other exception id cannot be decoded here and is reported as MARSHAL.
            throw new org.omg.CORBA.MARSHAL(_id);
        } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            operation_finished(op, success, result);
            return;
        } finally {
            _releaseReply($in);
        }
    }

    public void operation_cancelled(OperationId op, boolean success, org.omg.CORBA.Any result) throws UnknownOperation {
        org.omg.CORBA.portable.InputStream $in = null;
        try {
            // The wire layout is the same as in operation_finished. Only the operation name
            // differs, and it tells the server which report was sent.
            org.omg.CORBA.portable.OutputStream $out = _request("operation_cancelled", true);
            OperationIdHelper.write($out, op);
            $out.write_boolean(success);
            $out.write_any(result);
            $in = _invoke($out);
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals(UnknownOperationHelper.id())) {
                throw UnknownOperationHelper.read($in);
            }
            throw new org.omg.CORBA.MARSHAL(_id);
        } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            operation_cancelled(op, success, result);
            return;
        } finally {
            _releaseReply($in);
        }
    }
}
