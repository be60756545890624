/*
 * Checks that LikeEvaluator reads a dot in a pattern as a literal dot, so letters standing where
 * the dots are do not match.
 */
package com.nokia.oss.defra.common.evaluator;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class LikeEvaluatorTest {
    @Test
    void dotInPatternMatchesOnlyADot() {
        LikeEvaluator evaluator = new LikeEvaluator();

        assertTrue(evaluator.evaluate("10.0.0.1", new Object[] {"10.0.0.?"}));
        assertFalse(evaluator.evaluate("10a0b0c1", new Object[] {"10.0.0.?"}));
    }
}
