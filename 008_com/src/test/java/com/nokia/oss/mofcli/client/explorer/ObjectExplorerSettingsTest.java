package com.nokia.oss.mofcli.client.explorer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.nokia.oss.mofmet.metaif.cm.ClassDef;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The Objects explorer's object class filter, as its settings keep it for the next start.
 */
class ObjectExplorerSettingsTest {

    @AfterEach
    void filterOff() {
        ObjectExplorerSettings.getDefault().setFilterStatus(false);
        ObjectExplorerSettings.getDefault().setFilterType(ObjectExplorerSettings.INCLUDED);
    }

    /** Setting the hierarchies of an applied exclude filter keeps the stored filter type, which the next start reads back. */
    @Test
    void theStoredFilterTypeStaysWhenTheHierarchiesAreSet() {
        ObjectExplorerSettings settings = ObjectExplorerSettings.getDefault();
        settings.setFilterType(ObjectExplorerSettings.EXCLUDED);
        settings.setFilterStatus(true);

        settings.setExcludedClassHierarchies(new ClassDef[0][0]);

        assertEquals(ObjectExplorerSettings.EXCLUDED, settings.getString(ObjectExplorerSettings.FILTER_TYPE));
    }
}
