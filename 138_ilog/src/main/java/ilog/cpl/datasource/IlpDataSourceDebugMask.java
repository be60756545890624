package ilog.cpl.datasource;

/**
 * The values are bit flags: ALL_MASK is LOGGER_MASK | EXCEPTION_MASK, that is 1 | 2 = 3.
 */
public interface IlpDataSourceDebugMask {
	/**
	 * No debug information is activated.
	 */
	int NONE_MASK = 0;
	
	/**
	 * The logger debug is activated.
	 */
	int LOGGER_MASK = 1; 
	/**
	 * The exception debug is activated.
	 */
	int EXCEPTION_MASK = 2; 
	/**
	 * Both logger and exception debug are activated.
	 */
	int ALL_MASK = 3;
}
