package AlroVo.IFR;

/**
 * Client stub of ServiceHome: each operation is sent through the object's delegate, and a user exception
 * in the reply is read back through its helper.
 */
public class _ServiceHomeStub extends org.omg.CORBA.portable.ObjectImpl implements ServiceHome {
    private static String[] __ids = {"IDL:AlroVo/IFR/ServiceHome:1.0"};

    public String[] _ids() {
        return (String[]) __ids.clone();
    }

    public ServiceInfo[] get_service_types() throws NoServiceInfoAvailable {
        org.omg.CORBA.portable.InputStream $in = null;
        try {
            org.omg.CORBA.portable.OutputStream $out = _request("get_service_types", true);
            $in = _invoke($out);
            return ServiceInfoSeqHelper.read($in);
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals(NoServiceInfoAvailableHelper.id())) {
                throw NoServiceInfoAvailableHelper.read($in);
            }
            throw new org.omg.CORBA.MARSHAL(_id);
        } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            return get_service_types();
        } finally {
            _releaseReply($in);
        }
    }
}
