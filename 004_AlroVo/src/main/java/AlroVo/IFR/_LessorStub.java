/*
 * Client proxy of a lessor that renews and cancels leases identified by an integer id. Both calls
 * wait for a reply and turn UnknownLease, and for renewal also LeaseDenied, back into Java
 * exceptions from their repository ids. Any other id raises MARSHAL, and the request is issued
 * again when the delegate throws RemarshalException.
 */
package AlroVo.IFR;

/**
 * Client stub of Lessor: each operation is sent through the object's delegate, and a user exception
 * in the reply is read back through its helper.
 */
public class _LessorStub extends org.omg.CORBA.portable.ObjectImpl implements Lessor {
    private static String[] __ids = {"IDL:AlroVo/IFR/Lessor:1.0"};

    public String[] _ids() {
        return (String[]) __ids.clone();
    }

    public int renew_lease(int m_seconds, int m_id) throws UnknownLease, LeaseDenied {
        org.omg.CORBA.portable.InputStream $in = null;
        try {
            org.omg.CORBA.portable.OutputStream $out = _request("renew_lease", true);
            $out.write_long(m_seconds);
            $out.write_long(m_id);
            $in = _invoke($out);
            // The renewal result is a single 32-bit long decoded straight from the reply, with no
            // helper involved.
            return $in.read_long();
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals(UnknownLeaseHelper.id())) {
                throw UnknownLeaseHelper.read($in);
            }
            if (_id.equals(LeaseDeniedHelper.id())) {
                throw LeaseDeniedHelper.read($in);
            }
            // Renewal declares two exceptions; an id matching neither ends here as MARSHAL.
            throw new org.omg.CORBA.MARSHAL(_id);
        } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            return renew_lease(m_seconds, m_id);
        } finally {
            _releaseReply($in);
        }
    }

    public void cancel_lease(int m_id) throws UnknownLease {
        org.omg.CORBA.portable.InputStream $in = null;
        try {
            org.omg.CORBA.portable.OutputStream $out = _request("cancel_lease", true);
            $out.write_long(m_id);
            $in = _invoke($out);
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals(UnknownLeaseHelper.id())) {
                throw UnknownLeaseHelper.read($in);
            }
            throw new org.omg.CORBA.MARSHAL(_id);
        } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            // The void retry re-sends only the lease id, and the reply stream from the failed
            // attempt is handed back in finally.
            cancel_lease(m_id);
            return;
        } finally {
            _releaseReply($in);
        }
    }
}
