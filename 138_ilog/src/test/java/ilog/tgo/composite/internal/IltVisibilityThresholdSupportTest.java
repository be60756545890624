/*
 * Sets thresholds twice for one decoration name and checks that each lookup gives the latest
 * value.
 */
package ilog.tgo.composite.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class IltVisibilityThresholdSupportTest {

    @Test
    void newThresholdsReplaceTheLookedUpOnes() {
        IltVisibilityThresholdSupport support = new IltVisibilityThresholdSupport();
        support.setDecorationNames(new String[] { "name" });
        support.setVisibilityThresholds(new double[] { 0.5 });
        assertEquals(0.5, support.getVisibilityThreshold("name")[0]);
        // This second set follows a lookup of the same name, so the check also shows that no stale
        // 0.5 is kept.
        support.setVisibilityThresholds(new double[] { 2.0 });
        assertEquals(2.0, support.getVisibilityThreshold("name")[0]);
    }
}
