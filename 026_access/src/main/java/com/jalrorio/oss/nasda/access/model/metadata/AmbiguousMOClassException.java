/*
 * Reports that a class abbreviation matched more than one MO class key, and carries those keys so
 * that callers can list or choose among them.
 */
package com.jalrorio.oss.nasda.access.model.metadata;

import com.jalrorio.oss.nasda.access.model.CommonModelException;
import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.util.Collection;

public class AmbiguousMOClassException extends CommonModelException {

	public Collection<MOClassKey> getMOClassKeys() {
		return myMocKeys;
	}

	@Override
	public String getMessage() {
		return "ambiguous class abbreviation: " +Stringifier.valueOf(myMocKeys);
	}
	
	// implementation

	public AmbiguousMOClassException(Collection<MOClassKey> mocKeys) {
    	// Every element is checked to be an MOClassKey before the collection is kept.
    	ValidateArgument.elementsInstanceOf(mocKeys, MOClassKey.class);
    	// Stored as given, and getMOClassKeys returns this same collection.
    	myMocKeys = mocKeys;
	}

	// fields
	private final Collection<MOClassKey> myMocKeys;
	
	private static final long serialVersionUID = 1L;

}
