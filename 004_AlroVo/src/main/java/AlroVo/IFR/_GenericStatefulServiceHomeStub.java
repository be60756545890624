/*
 * Client proxy of a home that hands out StatefulService references and lists the available service
 * types. get_stateful_service writes the name, version, client info and init parameters in that
 * order and decodes the reply through StatefulServiceHelper. Declared user exceptions are matched
 * by repository id and rethrown, and any other id becomes MARSHAL. A RemarshalException causes the
 * same call to be issued again.
 */
package AlroVo.IFR;

/**
 * Client stub of GenericStatefulServiceHome: each operation is sent through the object's delegate, and a user exception
 * in the reply is read back through its helper.
 */
public class _GenericStatefulServiceHomeStub extends org.omg.CORBA.portable.ObjectImpl implements GenericStatefulServiceHome {
    /**
     * ServiceHome appears second because the stub implements an interface derived from it, so the
     * base id is listed for _is_a checks.
     */
    private static String[] __ids = {"IDL:AlroVo/IFR/GenericStatefulServiceHome:1.0", "IDL:AlroVo/IFR/ServiceHome:1.0"};

    public String[] _ids() {
        return (String[]) __ids.clone();
    }

    public StatefulService get_stateful_service(String service_name, String service_version, ClientInfo client, org.omg.CORBA.Any init_params) throws UnknownService, ServiceDenied, ServiceNotAvailable, ServiceInitializationFailure, GenericDomainError {
        org.omg.CORBA.portable.InputStream $in = null;
        try {
            org.omg.CORBA.portable.OutputStream $out = _request("get_stateful_service", true);
            $out.write_string(service_name);
            $out.write_string(service_version);
            ClientInfoHelper.write($out, client);
            $out.write_any(init_params);
            $in = _invoke($out);
            // The reference is read through StatefulServiceHelper rather than read_Object, so the
            // method returns a StatefulService instead of a plain object.
            return StatefulServiceHelper.read($in);
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            $in = $ex.getInputStream();
            // The checks run in a fixed order and stop at the first match; each helper read
            // consumes the exception body from $in.
            String _id = $ex.getId();
            if (_id.equals(UnknownServiceHelper.id())) {
                throw UnknownServiceHelper.read($in);
            }
            if (_id.equals(ServiceDeniedHelper.id())) {
                throw ServiceDeniedHelper.read($in);
            }
            if (_id.equals(ServiceNotAvailableHelper.id())) {
                throw ServiceNotAvailableHelper.read($in);
            }
            if (_id.equals(ServiceInitializationFailureHelper.id())) {
                throw ServiceInitializationFailureHelper.read($in);
            }
            if (_id.equals(GenericDomainErrorHelper.id())) {
                throw GenericDomainErrorHelper.read($in);
            }
            throw new org.omg.CORBA.MARSHAL(_id);
        } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            return get_stateful_service(service_name, service_version, client, init_params);
        } finally {
            _releaseReply($in);
        }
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
            // The retry builds a brand-new request, and the stream from the failed attempt is
            // still released in finally.
            return get_service_types();
        } finally {
            _releaseReply($in);
        }
    }
}
