package com.nokia.oss.datatools.modelbase.sql.schema;

import org.eclipse.emf.ecore.EObject;

/**
 * How the values of an identity column are generated.
 */
public interface IdentitySpecifier extends EObject {
} // IdentitySpecifier
