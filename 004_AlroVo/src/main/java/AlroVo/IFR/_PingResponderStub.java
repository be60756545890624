package AlroVo.IFR;

/**
 * Client stub of PingResponder: each operation is sent through the object's delegate, and a user exception
 * in the reply is read back through its helper.
 */
public class _PingResponderStub extends org.omg.CORBA.portable.ObjectImpl implements PingResponder {
    private static String[] __ids = {"IDL:AlroVo/IFR/PingResponder:1.0"};

    public String[] _ids() {
        return (String[]) __ids.clone();
    }

    public void ping() {
        org.omg.CORBA.portable.InputStream $in = null;
        try {
            org.omg.CORBA.portable.OutputStream $out = _request("ping", true);
            $in = _invoke($out);
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            throw new org.omg.CORBA.MARSHAL(_id);
        } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            ping();
            return;
        } finally {
            _releaseReply($in);
        }
    }
}
