package com.jalrorio.oss.fm.model.pem;

import java.io.Serializable;

/**
 * A permission asked of the authorizer: an operation on an object type.
 */
public interface Permission extends Serializable {

    String getObjectName();

    String getOperationName();
}
