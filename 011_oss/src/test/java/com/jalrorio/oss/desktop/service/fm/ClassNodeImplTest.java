/*
 * Checks that ClassNodeImpl builds its key and its toString from the wrapped class definition, and
 * that it stores children as keys. Each test makes definitions with classDef, wraps one in a node,
 * adds children and reads the node back.
 */
package com.jalrorio.oss.desktop.service.fm;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jalrorio.oss.fm.model.metadata.AdaptationDefKey;
import com.jalrorio.oss.fm.model.metadata.ObjectClassDef;
import com.jalrorio.oss.fm.model.metadata.ObjectClassDefKey;
import com.jalrorio.oss.fm.model.metadata.ObjectClassNode;
import com.jalrorio.oss.fm.model.metadata.ObjectClassSource;

import java.util.Collections;

import org.junit.jupiter.api.Test;

class ClassNodeImplTest {

    /**
     * Builds a definition from adaptation id, release and class abbreviation, with source FM, the
     * boolean argument true and an empty list, so the tests differ only in those three values.
     */
    private static ObjectClassDef classDef(String adaptation, String release, String abbreviation) {
        ObjectClassDefKey key = ObjectClassDefKey.getKey(AdaptationDefKey.getKey(adaptation, release), abbreviation);
        return new ObjectClassDef(key, ObjectClassSource.FM, true, Collections.emptyList());
    }

    @Test
    void nodeKeysCarryTheClassDefsAdaptationReleaseAsVersion() {
        ClassNodeImpl node = new ClassNodeImpl(classDef("com.example.bsc", "2.1", "BSC"));
        node.addChild(classDef("com.example.bsc", "2.1", "BCF"));

        ObjectClassNode.Key key = node.getKey();
        assertEquals("2.1", key.getAdaptationVersion());
        // The expected text lists adaptation id, release and abbreviation in that order, the same
        // values the key exposes.
        assertEquals("[com.example.bsc, 2.1, BSC]", node.toString());
        ObjectClassNode.Key child = node.getChildren().iterator().next();
        assertEquals("BCF", child.getClassAbbreviation());
        // Only the child side is filled by addChild, so the parent set stays empty.
        assertEquals(0, node.getParents().size());
    }

    @Test
    void aChildClassAddedTwiceIsOneChild() {
        ClassNodeImpl node = new ClassNodeImpl(classDef("com.example.bsc", "2.1", "BSC"));
        node.addChild(classDef("com.example.bsc", "2.1", "BCF"));
        // This call builds a new definition object with the same three values, so a size of 1
        // requires the two stored keys to compare equal.
        node.addChild(classDef("com.example.bsc", "2.1", "BCF"));

        assertEquals(1, node.getChildren().size());
    }
}
