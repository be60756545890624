/*
 * Sorts roles by presentation text ignoring case, tolerating nulls: null roles first, then roles
 * without presentation, then the rest alphabetically.
 */
package com.nokia.oss.pem.gui.cache;

import java.io.Serializable;
import java.util.Comparator;

public class PEMGUIRoleComparator 
	implements Comparator<PEMGUIRole>, Serializable {
	private static final long serialVersionUID = 1L;
	public int compare(PEMGUIRole r1, PEMGUIRole r2) {
		if (r1 == null) {
			if (r2 == null) {
				return 0;
			} else {
				return -1;
			}
		} else if (r1.getPresentation() == null) {
			if (r2 == null) {
				return 1;
			} else if (r2.getPresentation() == null) {
				return 0;
			} else {
				return -1;
			}
		} else if (r2 == null || r2.getPresentation() == null) {
			return 1;
		} else {
			return r1.getPresentation().compareToIgnoreCase(r2.getPresentation());
		}
	}
}
