package com.nokia.oss.irp.common_irp.database;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>SQL Package IF</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * </ul>
 *
 * @see com.nokia.oss.irp.common_irp.database.DatabasePackage#getSQLPackageIF()
 * @model
 * @generated
 */
public interface SQLPackageIF extends EObject {
} // SQLPackageIF
