package com.nokia.oss.interfaces.commonapi;

/**
 * Base value interface for OSS JNBI Managed Entities that are part of an
 * adaptation.
 */
public interface FragmentValue extends AnnotatableValue {
	/**
	 * Create a new FragmentKey.
	 * 
	 * @return FragmentKey  A newly instantiated key.
	 */
	public FragmentKey makeFragmentKey();

	/**
	 * Returns the FragmentKey whose attribute values uniquely
	 * identify this FragmentValue object.
	 * 
	 * @return FragmentKey  The key.
	 */
	public FragmentKey getFragmentKey();

	/**
	 * Assigns the FragmentKey whose attribute values uniquely identify
	 * this FragmentValue object.
	 * 
	 * @param _p the fragment key
	 */
	public void setFragmentKey(FragmentKey _p);
}
