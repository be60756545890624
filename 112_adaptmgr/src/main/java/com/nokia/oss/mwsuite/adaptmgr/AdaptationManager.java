package com.nokia.oss.mwsuite.adaptmgr;

import javax.ejb.EJBObject;

/**
 * @remote
 * Remote interface that manages (==provides interface to Adaptation Deployer) Adaptation Fragments.
 */
public interface AdaptationManager extends EJBObject, AdaptationManagerBusinessMethods {

}
