package com.nokia.oss.interfaces.commonmetaaccess;

/**
 * Model element delgation interface. This de-composes the AnnotatableTO interface.
 * The delegation structure enables the compositional structure in an opaque and
 * transparent way with no data model interdependencies or hard-wired XML expectations.
 * In addition, the delegation enables the dynamic extension of the item type interface
 * (TO) without changing all implementation code.
 * 
 */
public interface NamedItemTO extends BasicNamedItemAbstractTO {

	/**
	 * 
	 * Returns the adaptation in which this NamedItemTO was defined.
	 * 
	 * @return an AdaptationTO instance containing the attributes of the
	 * adaptation in which this NamedItemTO instance was defined.
	 * 
	 * <P> Setter available for use in creating model elements on the fly,
	 * typically to be used in GUIs, etc. </p>
	 */
	public abstract AdaptationTO getAdaptation();

	/**
	 * The fragment also gives getAdaptation and getPatchLevel, so it identifies which patch level
	 * update defined this element, not only the adaptation.
	 */
	public abstract AdaptationFragmentTO getAdaptationFragment();
}
