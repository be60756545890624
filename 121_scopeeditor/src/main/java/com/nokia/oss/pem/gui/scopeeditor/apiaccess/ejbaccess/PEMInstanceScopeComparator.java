/*
 * Orders scope instances by their display names with String.compareTo, so ordering is
 * case-sensitive; the scope editor's EJB access uses it to sort child scopes.
 */
package com.nokia.oss.pem.gui.scopeeditor.apiaccess.ejbaccess;

import com.nokia.oss.interfaces.pemmanagement.PEMScopeInstance;

import java.io.Serializable;
import java.util.Comparator;

/**
 *         Utility class facilitating the sort of 'PEMInstanceScope' objects.
 */
class PEMInstanceScopeComparator implements Comparator<PEMScopeInstance>,
		Serializable {

	private static final long serialVersionUID = 1L;

	public PEMInstanceScopeComparator() {
	}

	@Override
	public int compare(PEMScopeInstance instance1, PEMScopeInstance instance2) {
		String displayName1 = instance1.getDisplayName();
		String displayName2 = instance2.getDisplayName();

		// A null display name on either side throws NullPointerException here.
		return displayName1.compareTo(displayName2);
	}
}
