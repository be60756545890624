/*
 * Lease calls that a Lessor serves, each keyed by an int lease id.
 */
package AlroVo.IFR;

public interface LessorOperations
{
	int renew_lease(int m_seconds, int m_id) throws UnknownLease, LeaseDenied;
	void cancel_lease(int m_id) throws UnknownLease;
}
