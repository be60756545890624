package com.nokia.oss.rulejb.unirul.acs;

import static org.junit.jupiter.api.Assertions.assertThrows;

import javax.ejb.EJBException;

import org.junit.jupiter.api.Test;

class ResponseFromACBeanTest {

    /** The container stand-in binds no rule session home under the bean's name, so the lookup fails. */
    @Test
    void failedRuleSessionLookupIsNotIgnored() {
        assertThrows(EJBException.class, () -> new ResponseFromACBean().setUpSession());
    }
}
