/*
 * Checks that setOrderingCriteria accepts ALARM_KEYS but rejects "severity" with
 * IllegalArgumentException.
 */
package com.nokia.oss.fms.alairp;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class QueryByKeysValueImplTest {

    @Test
    void orderingCriteriaMustNameTheQuerysAttributes() {
        QueryByKeysValueImpl query = new QueryByKeysValueImpl();
        String[] byKeys = { QueryByKeysValue.ALARM_KEYS };
        query.setOrderingCriteria(byKeys);

        assertThrows(IllegalArgumentException.class, () -> query.setOrderingCriteria(new String[] { "severity" }));
        // The rejected call must leave the criteria set before it unchanged.
        assertArrayEquals(byKeys, query.getOrderingCriteria());
    }
}
