/*
 * Operator key type; its state and behaviour come from RepositoryKeyImpl.
 */
package com.nokia.oss.ods.odsrep;

import com.nokia.oss.ods.odsmet.OperatorKey;

public class OperatorKeyImpl extends RepositoryKeyImpl implements OperatorKey {

	public OperatorKeyImpl() {
		super();
	}

	public OperatorKeyImpl(String key) {
		super(key);
	}

}
