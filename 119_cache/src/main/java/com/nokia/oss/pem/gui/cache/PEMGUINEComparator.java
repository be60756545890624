/*
 * Orders NE objects by name ignoring case; the constructor turns a null name into "", so those NEs
 * sort first.
 */
package com.nokia.oss.pem.gui.cache;

import java.io.Serializable;
import java.util.Comparator;

public class PEMGUINEComparator
	implements Comparator<PEMGUINE>, Serializable {
	private static final long serialVersionUID = 1L;
	public int compare(PEMGUINE o1, PEMGUINE o2) {
		return o1.getName().compareToIgnoreCase(o2.getName());
	}
}
