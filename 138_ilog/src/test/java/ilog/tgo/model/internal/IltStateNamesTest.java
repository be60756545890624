/*
 * Checks the name that GetCompatibilityName gives the bare text SupportingEntityAbsent for the
 * Bellcore secondary state Busy; the expected value is the Bellcore supporting-entity-absent
 * constant.
 */
package ilog.tgo.model.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ilog.tgo.model.IltBellcore;

import org.junit.jupiter.api.Test;

class IltStateNamesTest {

    @Test
    void bareSupportingEntityAbsentBecomesTheBellcoreSecondaryState() {
        assertEquals(IltStateNames.BELLCORE_SECSTATE_SUPPORTING_ENTITY_ABSENT,
                     IltStateNames.GetCompatibilityName(IltBellcore.SecState.Busy, "SupportingEntityAbsent"));
    }
}
