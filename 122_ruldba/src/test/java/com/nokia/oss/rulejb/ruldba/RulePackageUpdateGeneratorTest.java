/*
 * Checks that RulePackageUpdateGenerator's query-by-keys statement uses only the first of several
 * tree item keys. The generator gets two column names. The query's placeholders are counted, and a
 * proxy PreparedStatement records the index and value of every set call, so the single bound
 * parameter can be compared with the first key's id.
 */
package com.nokia.oss.rulejb.ruldba;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.nokia.oss.ods.odsoci.ManagedEntityKeyImpl;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemKey;

import java.lang.reflect.Proxy;
import java.sql.PreparedStatement;
import java.util.HashMap;
import java.util.Map;

import javax.oss.ManagedEntityKey;

import org.junit.jupiter.api.Test;

class RulePackageUpdateGeneratorTest {

    /** A tree item key as the rule session passes it. */
    static class TreeItemKey extends ManagedEntityKeyImpl implements RuleTreeItemKey {
        private long id;

        TreeItemKey(long id) {
            this.id = id;
        }

        public Object makePrimaryKey() {
            return Long.valueOf(id);
        }

        public void setPrimaryRuleTreeItemKey(long key) {
            id = key;
        }

        public long getPrimaryRuleTreeItemKey() {
            return id;
        }
    }

    @Test
    void packagesBelowATreeItemAreQueriedFromTheFirstKey() throws Exception {
        RulePackageUpdateGenerator generator = new RulePackageUpdateGenerator(new String[] { "key", "packageName" });
        ManagedEntityKey[] keys = { new TreeItemKey(12), new TreeItemKey(30) };
        String query = generator.getQueryByKeysStatement(keys);
        // Counts question marks as the length lost when all of them are removed: one placeholder,
        // even though two keys are passed.
        assertEquals(1, query.length() - query.replace("?", "").length());

        Map<Integer, Object> bound = new HashMap<Integer, Object>();
        PreparedStatement statement = (PreparedStatement) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { PreparedStatement.class }, (proxy, method, args) -> {
                    // Every setXxx call records index to value whatever the setter type; a long
                    // arrives boxed as Long.
                    if (method.getName().startsWith("set")) {
                        bound.put((Integer) args[0], args[1]);
                    }
                    return null;
                });
        generator.bindQueryByKeysStatement(keys, statement);
        // Only index 1 is bound, to 12 from the first key, not 30. Map.of with 1 and 12L holds
        // Integer and Long, matching the recorded boxed values.
        assertEquals(Map.of(1, 12L), bound);
    }
}
