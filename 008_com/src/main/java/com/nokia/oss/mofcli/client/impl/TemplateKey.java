/*
 * A MofKey with no class definition and id -1, built only within this package.
 */
package com.nokia.oss.mofcli.client.impl;

import com.nokia.oss.mofcli.client.model.MofKey;

public class TemplateKey extends MofKey {

	TemplateKey() {
		super(NO_CLASS_DEF, -1L);
	}

}
