/*
 * Wraps the result of an operation on a single alarm key by reusing the generic managed-entity key
 * result it extends. Both key getters return the same stored key cast to AlarmKey, and no
 * serializer types are advertised.
 */
package com.nokia.oss.fms.alairp;

import com.nokia.oss.ods.odsoci.ManagedEntityKeyResultImpl;

import javax.oss.fault.AlarmKey;
import javax.oss.fault.AlarmKeyResult;
import javax.oss.shared.alarm.BaseAlarmKey;

public class AlarmKeyResultImpl extends ManagedEntityKeyResultImpl implements AlarmKeyResult {

	private static final long serialVersionUID = 1L;

	/** (non-Javadoc)
	 * @see javax.oss.fault.AlarmKeyResult#getAlarmKey()
	 */
	@Override
	public AlarmKey getAlarmKey() {
		// The cast throws ClassCastException if the stored managed-entity key is not an AlarmKey.
		return (AlarmKey) getManagedEntityKey();
	}

	/** (non-Javadoc)
	 * @see javax.oss.SerializerTypeIndication#getSupportedSerializerTypes()
	 */
	@Override
	public String[] getSupportedSerializerTypes() {

		// An empty array, never null, so callers can loop over it without a null check.
		return new String[0];
	}

	/** (non-Javadoc)
	 * @see javax.oss.fault.AlarmKeyResult#getBaseAlarmKey()
	 */
	@Override
	public BaseAlarmKey getBaseAlarmKey() {
		// Returns the same object as getAlarmKey, typed as the base alarm key.
		return (AlarmKey) getManagedEntityKey();
	}

}
