/*
 * Returns the adaptation id of the entity's class definition, and is enabled only when
 * ClassFunction.getClassDef finds one.
 */
package com.nokia.oss.mofcli.client.functions;

import com.nokia.oss.interfaces.cmui.FlexibleFunction;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;

import javax.oss.AttributeAccess;

public class AdaptationFunction extends FlexibleFunction {
    public boolean isEnabled(AttributeAccess access) {
        return ClassFunction.getClassDef(access) != null;
    }

    /**
     * Yields null for any access that is not a DomainEntity.
     */
    public Object perform(AttributeAccess access) {
        ClassDef clazz = ClassFunction.getClassDef(access);
        return clazz == null ? null : clazz.getAdaptation().getId();
    }
}
