/*
 * Groups the definitions registered for one class key with the latest of them and a combined
 * parameter container built from the whole list once, at construction.
 */
package com.jalrorio.oss.nasda.access.model.metadata.impl;

import com.jalrorio.oss.nasda.access.model.metadata.MOClassDef;
import com.jalrorio.oss.nasda.access.model.metadata.MOClassKey;
import com.jalrorio.oss.nasda.access.model.util.UnmodifiableList;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.util.List;

final class MOClassInfo {

    MOClassKey getClassKey() {
        return myMocKey;
    }

    List<MOClassDef> getMOClassDefs() {
        return myMocDefs;
    }

    CombinedParameterContainerDefImpl getCombinedPCDef() {
        return myCombinedPCDef;
    }

    MOClassDef getLatestSupportedMOClassDef() {
        return myLatestMocDef;
    }

    MOClassInfo(MOClassKey mocKey, List<MOClassDef> mocDefs, AdaptationFactoryResolver resolver) {
        ValidateArgument.notNull(mocKey);
        // The list must be non-empty so that a last element exists. That last entry is taken as
        // the latest and must be an MOClassDefImpl, or the cast fails.
        ValidateArgument.notEmpty(mocDefs);
        ValidateArgument.notNull(resolver);

        myMocKey = mocKey;
        myMocDefs = UnmodifiableList.getList(mocDefs);
        myLatestMocDef = (MOClassDefImpl) mocDefs.get(mocDefs.size() - 1);
        myCombinedPCDef = CombinedParameterContainerDefImpl.getInstance(mocKey, mocDefs, resolver);
    }

    private final MOClassKey myMocKey;
    private final CombinedParameterContainerDefImpl myCombinedPCDef;
    private final List<MOClassDef> myMocDefs;
    private final MOClassDefImpl myLatestMocDef;

}
