package com.nokia.oss.interfaces.commonmetaaccess;

import java.io.Serializable;

/**
 * Data transfer object interface for an adaptation fragment.
 * Includes information about parent adaptation and URL for an
 * XML fragment file that includes attribute model or annotation
 * definitions for given patch level update for the same adaptation.
 *  
 */
public interface AdaptationFragmentTO extends AnnotatableAbstractTO,
		Serializable {

	/**
	 * The parent adaptation. Fragments of the same adaptation are told apart by getPatchLevel.
	 */
	public abstract AdaptationTO getAdaptation();

	public abstract String getPatchLevel();

	/**
	 * Returned as a String, so nothing here parses or checks it as a URL.
	 */
	public abstract String getFragmentUrl();

}
