/*
 * Orders authorization objects by NE type, then by object name, both ignoring case; stereotype
 * value and operations are not compared.
 */
package com.nokia.oss.pem.gui.cache;

import java.io.Serializable;
import java.util.Comparator;

public class PEMGUIAuthObjComparator
	implements Comparator<PEMGUIAuthorizationObject>, Serializable {
	private static final long serialVersionUID = 1L;
	public int compare(PEMGUIAuthorizationObject o1, PEMGUIAuthorizationObject o2) {
		int status = o1.getNEType().compareToIgnoreCase(o2.getNEType());
		// Object name only breaks NE type ties.
		if (status == 0) {
			status = o1.getObjectName().compareToIgnoreCase(o2.getObjectName());
		}
		return status;
	}
}
