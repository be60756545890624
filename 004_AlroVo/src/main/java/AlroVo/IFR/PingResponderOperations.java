/*
 * Single no-argument ping operation with no result and no declared exceptions.
 */
package AlroVo.IFR;

public interface PingResponderOperations	{
	void ping();
	} // interface PingResponderOperations
