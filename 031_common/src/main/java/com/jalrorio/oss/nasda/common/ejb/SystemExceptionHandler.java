package com.jalrorio.oss.nasda.common.ejb;

import com.jalrorio.oss.nasda.common.SystemException;

/**
 * An interface for a pluggable handler to deal with {@link SystemException} instances.
 */
public interface SystemExceptionHandler
{
	/**
	 * Handles a {@link SystemException}.
	 * 
	 * @param exception the SystemException to handle
	 * @param flags implementation-specific flags
	 */
	void handle(SystemException exception, int flags);
}
