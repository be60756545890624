package com.nokia.oss.rulejb.unirul.impl;

import com.nokia.oss.rulejb.rulirp.RuleFolderKey;
import com.nokia.oss.rulejb.rulirp.RuleFolderValue;

/**
 * This class represents as implementation of the managed object Folder value.
 * The local interface for the managed object value interface should be used to
 * interact with the contents of an instance of this class.
 */

public class RuleFolderValueImpl extends RuleTreeItemValueImpl
	implements RuleFolderValue
{

	/**
	 * Shares the parent's single key slot, so this replaces whatever setKey stored.
	 */
	public void setRuleFolderKey(RuleFolderKey key) {
		this.setKey(key);
	}

	public RuleFolderKey getRuleFolderKey() {
		// Throws ClassCastException if that slot holds a key that is not a RuleFolderKey.
		return (RuleFolderKey) this.getKey();
	}

	public RuleFolderKey makeRuleFolderKey() {
		return (RuleFolderKey)this.makeKey();
	}

	private static final long serialVersionUID = 1L;
}
