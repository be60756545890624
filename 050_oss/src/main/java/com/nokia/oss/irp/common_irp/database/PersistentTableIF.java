package com.nokia.oss.irp.common_irp.database;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Persistent Table IF</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * </ul>
 *
 * @see com.nokia.oss.irp.common_irp.database.DatabasePackage#getPersistentTableIF()
 * @model
 * @generated
 */
public interface PersistentTableIF extends SQLObjectIF {
} // PersistentTableIF
