package com.nokia.oss.tpfvis.visimp.util.imp;

import javax.ejb.EJBObject;

/**
 * The <code>JVTViewMigrationSession</code> is the remote interface of the session bean
 * that imports TPF View Files.
 */
public interface JVTViewMigrationSession extends EJBObject {
}
