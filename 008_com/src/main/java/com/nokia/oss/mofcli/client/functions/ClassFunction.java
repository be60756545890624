/*
 * Returns the id of the class definition behind a DomainEntity, found through its MofKey.
 * getClassDef is also used by the adaptation and release functions.
 */
package com.nokia.oss.mofcli.client.functions;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.interfaces.cmui.FlexibleFunction;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;

import javax.oss.AttributeAccess;

public class ClassFunction extends FlexibleFunction {
    /**
     * Returns null for any access that is not a DomainEntity, which makes isEnabled false. The key
     * is cast to MofKey without a check.
     */
    static ClassDef getClassDef(AttributeAccess access) {
        ClassDef clazz = null;
        if (access instanceof DomainEntity) {
            DomainEntity entity = (DomainEntity) access;
            clazz = ((MofKey) entity.getKey()).getClassDef();
        }
        return clazz;
    }

    public boolean isEnabled(AttributeAccess access) {
        return getClassDef(access) != null;
    }

    public Object perform(AttributeAccess access) {
        ClassDef clazz = getClassDef(access);
        return clazz == null ? null : clazz.getId();
    }
}
