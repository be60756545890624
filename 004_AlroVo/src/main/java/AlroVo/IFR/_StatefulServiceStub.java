/*
 * Client proxy of a stateful service that offers service info lookup and release. Both methods
 * send a request with no arguments and wait for the reply. Any returned user exception is treated
 * as MARSHAL because neither method declares one. On RemarshalException each method calls itself
 * again.
 */
package AlroVo.IFR;

/**
 * Client stub of StatefulService: each operation is sent through the object's delegate, and a user exception
 * in the reply is read back through its helper.
 */
public class _StatefulServiceStub extends org.omg.CORBA.portable.ObjectImpl implements StatefulService {
    /**
     * StatefulService comes first and then the Service interface, whose get_service_info this stub
     * also implements.
     */
    private static String[] __ids = {"IDL:AlroVo/IFR/StatefulService:1.0", "IDL:AlroVo/IFR/Service:1.0"};

    public String[] _ids() {
        return (String[]) __ids.clone();
    }

    public void release_service() {
        org.omg.CORBA.portable.InputStream $in = null;
        try {
            org.omg.CORBA.portable.OutputStream $out = _request("release_service", true);
            // No result is decoded, but waiting for the reply still lets system exceptions raised
            // by the server reach the caller.
            $in = _invoke($out);
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            throw new org.omg.CORBA.MARSHAL(_id);
        } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            release_service();
            return;
        } finally {
            _releaseReply($in);
        }
    }

    public ServiceInfo get_service_info() {
        org.omg.CORBA.portable.InputStream $in = null;
        try {
            org.omg.CORBA.portable.OutputStream $out = _request("get_service_info", true);
            $in = _invoke($out);
            return ServiceInfoHelper.read($in);
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            throw new org.omg.CORBA.MARSHAL(_id);
        } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            return get_service_info();
        } finally {
            _releaseReply($in);
        }
    }
}
