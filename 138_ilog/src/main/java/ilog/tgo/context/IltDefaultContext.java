/*
 * Makes the service-package default context available in this package, passing both constructors'
 * arguments to the superclass unchanged.
 */
package ilog.tgo.context;

import java.util.Locale;

public class IltDefaultContext 
extends
	ilog.tgo.service.IltDefaultContext {

	// Constructor
	// =============================================================

	public IltDefaultContext() {
		super();
	}

	public IltDefaultContext(
		Locale locale) {
		
		super(locale);
	}
}
