package com.nokia.oss.tpfvwt.vwtvie;

/**
 * Source of indices for new views.
 * 
 *
 */
public interface ViewIndexGenerator {
	/**
	 * Returns the next view index.
	 * 
	 * @return Long
	 */
	public Long nextViewIndex();
}
