/*
 * Marks a managed object as deleted through its type alone, adding no state to ManagedObjectImpl.
 */
package com.nokia.oss.fms.fmsdba;

import com.nokia.oss.fms.alairp.DeletedManagedObject;

public class DeletedManagedObjectImpl extends ManagedObjectImpl implements DeletedManagedObject {
    private static final long serialVersionUID = 2718458378462769936L;

}
