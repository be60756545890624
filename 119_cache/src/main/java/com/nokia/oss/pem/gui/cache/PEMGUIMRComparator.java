/*
 * Orders MR objects by name ignoring case; global ID and object instance are not compared.
 */
package com.nokia.oss.pem.gui.cache;

import java.io.Serializable;
import java.util.Comparator;

public class PEMGUIMRComparator
	implements Comparator<PEMGUIMR>, Serializable {
	private static final long serialVersionUID = 1L;
	public int compare(PEMGUIMR o1, PEMGUIMR o2) {
		return o1.getName().compareToIgnoreCase(o2.getName());
	}
}
