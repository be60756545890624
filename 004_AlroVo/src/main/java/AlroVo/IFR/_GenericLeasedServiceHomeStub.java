/*
 * Client-side proxy for the leased service home. Each call builds a request, writes its arguments
 * in a fixed order, invokes it through the ORB delegate and decodes the reply. User exceptions
 * come back as ApplicationException and are matched by repository id against the helpers, and any
 * unmatched id is raised as MARSHAL. A RemarshalException makes the method call itself again with
 * the same arguments.
 */
package AlroVo.IFR;

/**
 * Client stub of GenericLeasedServiceHome: each operation is sent through the object's delegate, and a user exception
 * in the reply is read back through its helper.
 */
public class _GenericLeasedServiceHomeStub extends org.omg.CORBA.portable.ObjectImpl implements GenericLeasedServiceHome {
    /**
     * The first entry is this interface's repository id and the second is the inherited
     * ServiceHome. _ids returns a copy, so callers cannot alter the shared static array.
     */
    private static String[] __ids = {"IDL:AlroVo/IFR/GenericLeasedServiceHome:1.0", "IDL:AlroVo/IFR/ServiceHome:1.0"};

    public String[] _ids() {
        return (String[]) __ids.clone();
    }

    public ServiceLeasingContract lease_service(String initial_service_name, String service_profile, int requested_lease_term, ClientInfo client_info, org.omg.CORBA.Any init_params) throws UnknownService, ServiceDenied, ServiceNotAvailable, ServiceInitializationFailure, LeaseDenied, GenericDomainError {
        org.omg.CORBA.portable.InputStream $in = null;
        try {
            // The true flag asks for a reply. The arguments below must be written in exactly the
            // order the server reads them, or the server decodes them into the wrong parameters.
            org.omg.CORBA.portable.OutputStream $out = _request("lease_service", true);
            $out.write_string(initial_service_name);
            $out.write_string(service_profile);
            // The lease term goes out as a 32-bit IDL long, the size of a Java int.
            $out.write_long(requested_lease_term);
            ClientInfoHelper.write($out, client_info);
            $out.write_any(init_params);
            $in = _invoke($out);
            return ServiceLeasingContractHelper.read($in);
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            $in = $ex.getInputStream();
            // The id names which declared exception the server raised; each branch reads that
            // exception's body from $in and rethrows it.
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
            if (_id.equals(LeaseDeniedHelper.id())) {
                throw LeaseDeniedHelper.read($in);
            }
            if (_id.equals(GenericDomainErrorHelper.id())) {
                throw GenericDomainErrorHelper.read($in);
            }
            throw new org.omg.CORBA.MARSHAL(_id);
        } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            // The retry works by recursion: a fresh request is built and every argument is written
            // again. Nothing here limits how many times this can repeat.
            return lease_service(initial_service_name, service_profile, requested_lease_term, client_info, init_params);
        } finally {
            // This runs on success, on exception and after a retry alike, handing the reply stream
            // back to the delegate.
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
            return get_service_types();
        } finally {
            _releaseReply($in);
        }
    }
}
