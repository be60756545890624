/*
 * Checks the layout that AlarmDetailsDataRepository parses: the man page mappings of alarm fields
 * must match man page field names, and the object sections must start with the expected entries.
 */
package com.nokia.oss.monfmt.fmthlp.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.nokia.oss.monfmt.fmthlp.jaxb.schemadata.AlarmDetailsData;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class AlarmDetailsDataRepositoryTest {

    @Test
    void readsTheSectionsOfTheDetailsView() throws Exception {
        AlarmDetailsData data = new AlarmDetailsDataRepository().parseAndInitializeMetadata();

        List<String> manPageNames = new ArrayList<>();
        for (AlarmDetailsData.ManPageInformation.SubHeader subHeader : data.getManPageInformation().getSubHeader()) {
            manPageNames.add(subHeader.getName());
        }
        // every man page mapping of an alarm field names a man page field
        int mappings = 0;
        for (AlarmDetailsData.AlarmInformation.SubHeader subHeader : data.getAlarmInformation().getSubHeader()) {
            if (subHeader.getManPageMapping() != null) {
                assertTrue(manPageNames.contains(subHeader.getManPageMapping()), subHeader.getManPageMapping());
                mappings++;
            }
        }
        // The mapped alarm fields must be exactly as many as the man page fields; with three man
        // page fields, two or four mappings fail.
        assertEquals(manPageNames.size(), mappings);
        // get(0) throws IndexOutOfBoundsException if a section has no sub headers, which fails the
        // test before any comparison.
        assertEquals("AlarmingObjectName", data.getAlarmingObjectSection().getSubHeader().get(0).getName());
        assertEquals("ControllingNeName.Title", data.getControllingNeSection().getSubHeader().get(0).getTitle());
    }
}
