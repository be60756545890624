/*
 * Orders groups by name ignoring case, so "admin" and "Admin" compare as 0 even though equals
 * tells them apart.
 */
package com.nokia.oss.pem.gui.cache;

import java.io.Serializable;
import java.util.Comparator;

public class PEMGUIGroupComparator 
	implements Comparator<PEMGUIGroup>, Serializable {
	private static final long serialVersionUID = 1L;
	public int compare(PEMGUIGroup g1, PEMGUIGroup g2) {
		return g1.getName().compareToIgnoreCase(g2.getName());
	}
}
