/*
 * Declares a small state class whose metainfo is built after its constants, then checks that both
 * constants can be found by name.
 */
package ilog.tgo.model;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.junit.jupiter.api.Test;

class IltStateInfoTest {

    public static class Level extends IltBooleanState {
        public static final Level Low = new Level("Low");
        public static final Level High = new Level("High");
        /**
         * Static fields are initialised in source order, so Low and High already exist when this
         * IltStateInfo is built.
         */
        public static final IltStateInfo metainfo = new IltStateInfo(Level.class, "Level");

        Level(String name) {
            super(name, null, null);
        }
    }

    @Test
    void finalStatesAreAllRegistered() {
        assertNotNull(Level.metainfo.getState("Low"));
        assertNotNull(Level.metainfo.getState("High"));
    }
}
