/*
 * Checks that a relational condition with operator like and a value ending in * becomes a
 * web-service condition whose operator stays like and whose * becomes the SQL wildcard %.
 */
package com.nokia.oss.monfmc.fmclie.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jalrorio.oss.fm.ejb.ws.data.Condition;
import com.nokia.oss.desfis.filtif.RelationalCondition;

import java.lang.reflect.Proxy;

import org.junit.jupiter.api.Test;

/**
 * A filter condition with the plain case-sensitive like operator, as sent to the web service.
 */
class FilterConditionResolverTest {

    @Test
    void aPlainLikeConditionIsSentAsLikeWithSqlWildcards() throws Exception {
        // The proxy answers getOperatorByName with like and every other method with the pattern,
        // so whichever getter reads the value gets the same string.
        RelationalCondition like = (RelationalCondition) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { RelationalCondition.class },
                (p, m, a) -> m.getName().equals("getOperatorByName") ? "like" : "PLMN-PLMN/MRBTS-*");

        Condition condition = FilterConditionResolver.createCondition(like, "dn", false);

        // PLMN-PLMN/MRBTS-* must come out as PLMN-PLMN/MRBTS-%, with only the trailing * changed.
        assertEquals("like PLMN-PLMN/MRBTS-%", condition.getOperator() + " " + condition.getValue());
    }
}
