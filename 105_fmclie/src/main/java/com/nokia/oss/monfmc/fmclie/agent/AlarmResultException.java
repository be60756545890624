/*
 * Collects per-alarm failures from one alarm operation into a single exception, keyed by AlarmKey.
 * Callers record each failure with add. getMessage then lists every key with its exception's
 * message. includesIllegalArgumentException classifies the collection by comparing the map size
 * with the count of OssIllegalArgumentException entries.
 */
package com.nokia.oss.monfmc.fmclie.agent;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.monfmc.fmclie.model.AlarmKey;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.oss.OssIllegalArgumentException;

public class AlarmResultException extends AgentException {

	private Map exceptions;

	public static final long NO_ILLEGAL_ARGUMENT_EXC = -1;

	public static final long ALL_ARE_ILLEGAL_ARGUMENT_EXC = 1;

	public static final long SOME_ARE_ILLEGAL_ARGUMENT_EXC = 0;

	/**
	 * Incremented on each add whose exception is an OssIllegalArgumentException; re-adding an
	 * existing key replaces the map entry but still increments this count.
	 */
	private long illegalArgumentIndex = 0;

	public AlarmResultException(final String message) {
		super( message );
		this.exceptions = new HashMap();
	}

	public Set getAlarmKeys() {
		return this.exceptions.keySet();
	}

	public Exception getExceptionForKey(final AlarmKey key) {
		return (Exception) this.exceptions.get( key );
	}

	public void add(final AlarmKey key, final Exception ex) {
		this.exceptions.put( key, ex );

		if ( ex instanceof OssIllegalArgumentException ) {
			this.illegalArgumentIndex += 1;
		}
	}

	@Override
	public String getMessage() {
		// Entries follow HashMap key order, not the order they were added; one key whose exception
		// message is m gives "Errornous alarms:[<keyInfo> => m]".
		final StringBuffer message = new StringBuffer( "Errornous alarms:" );
		final Iterator iter = this.getAlarmKeys().iterator();
		while ( iter.hasNext() ) {
			final AlarmKey key = (AlarmKey) iter.next();
			message.append( '[' ).append( key.keyInfo() ).append( " => "
					).append(
					this.getExceptionForKey( key ).getMessage() ).append(
					']' );
		}

		return message.toString();
	}

	/**
	 * This function will tell the GUI whether the collected exceptions are
	 * Illegal Arguments or not
	 *
	 * @return 	NO_ILLEGAL_ARGUMENT_EXC : If no exception or no Illegal Argument occurred
	 * 			ALL_ARE_ILLEGAL_ARGUMENT_EXC : If all exceptions are Illegal
	 * 			SOME_ARE_ILLEGAL_ARGUMENT_EXC : If only some exceptions are Illegal
	 */
	public long includesIllegalArgumentException() {
		final long size = this.exceptions.size();

		// An empty map, or a map with no illegal-argument entries, both report
		// NO_ILLEGAL_ARGUMENT_EXC (-1).
		if ( size == 0 || this.illegalArgumentIndex == 0 ) {
			return NO_ILLEGAL_ARGUMENT_EXC;
		}

		// Example: 3 entries with a count of 3 returns ALL_ARE_ILLEGAL_ARGUMENT_EXC (1); 3 entries
		// with a count of 1 returns SOME_ARE_ILLEGAL_ARGUMENT_EXC (0).
		return ( size == this.illegalArgumentIndex )
				? ALL_ARE_ILLEGAL_ARGUMENT_EXC
				: SOME_ARE_ILLEGAL_ARGUMENT_EXC;
	}

}
