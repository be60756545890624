/*
 * Checks the default meta model's adaptation registry. Adding an already declared name and release
 * returns the first instance, and the latest lookup picks the release 2 adaptation. An unknown
 * name fails with an IllegalArgumentException whose message names it.
 */
package com.nokia.oss.mofmet.metaif.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.common.Adaptation;
import com.nokia.oss.mofmet.metaif.common.impl.AdaptationImpl;

class MetaModelImplTest {
    @Test
    void defaultModelKeepsFirstAdaptationAndFindsTheLatestRelease() {
        // The default model is a shared instance, so adaptations added here stay for later tests
        // in the same JVM.
        MetaModelImpl model = (MetaModelImpl) MetaModel.getDefault();
        Adaptation first = model.add(AdaptationImpl.getInstance("NE", "1", false));
        Adaptation latest = model.add(AdaptationImpl.getInstance("NE", "2", true));

        assertSame(first, model.add(AdaptationImpl.getInstance("NE", "1", true)));
        assertSame(latest, model.getLatestAdaptation("NE"));
        assertTrue(model.isAdaptationDeclared("NE", "1"));
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> model.getLatestAdaptation("OTHER"));
        assertTrue(e.getMessage().contains("OTHER"), e.getMessage());
        assertEquals("2", latest.getRelease());
    }
}
