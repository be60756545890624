/*
 * Checks that moving a folder produces an UPDATE keyed on both its id and the parent it had before
 * the move. The parent is set twice, 5 and then 9. A PreparedStatement proxy records what
 * bindUpdateStatement binds to each parameter.
 */
package com.nokia.oss.rulejb.unirul.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.nokia.oss.rulejb.ruldba.RuleTreeItemUpdateGenerator;

import java.lang.reflect.Proxy;
import java.sql.PreparedStatement;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class RuleTreeItemMoveTest {

    private static RuleKeyImpl key(long id) {
        RuleKeyImpl key = new RuleKeyImpl();
        key.setPrimaryRuleTreeItemKey(id);
        return key;
    }

    @Test
    void movedItemIsUpdatedOnlyWhereItWasLastSeen() throws Exception {
        RuleFolderValueImpl folder = new RuleFolderValueImpl();
        folder.setKey(key(42));
        folder.setParentFolder(key(5));
        folder.setParentFolder(key(9));

        RuleTreeItemUpdateGenerator generator = new RuleTreeItemUpdateGenerator();
        assertTrue(generator.getUpdateStatement(folder).contains("AND TI_PARENT_ID=? AND TI_ID=?"));

        // The proxy stores each setX(index, value) call by parameter index and returns null for
        // every method, so no database is needed.
        Map<Integer, Object> bound = new HashMap<Integer, Object>();
        PreparedStatement statement = (PreparedStatement) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { PreparedStatement.class }, (proxy, method, args) -> {
                    if (method.getName().startsWith("set")) {
                        bound.put((Integer) args[0], args[1]);
                    }
                    return null;
                });
        generator.bindUpdateStatement(folder, statement);
        // Parameters 1 and 2 carry the new parent 9, parameter 3 the earlier parent 5 and
        // parameter 4 the id 42.
        assertEquals(9L, bound.get(1));
        assertEquals(9L, bound.get(2));
        assertEquals(5L, bound.get(3));
        assertEquals(42L, bound.get(4));
    }
}
