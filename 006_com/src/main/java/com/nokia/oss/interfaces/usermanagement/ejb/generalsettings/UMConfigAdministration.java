package com.nokia.oss.interfaces.usermanagement.ejb.generalsettings;

import javax.ejb.EJBObject;

/**
	UMConfigAdministration EJB is used for managing the user
	management configuration parameters. This EJB is responsible
	for retrieving and updating the configuration parameters.
*/

public interface UMConfigAdministration extends UMConfigAdministrationIntf, EJBObject {

}
