/*
 * Checks that SearchCriteria keeps a search type given as a SearchType's type string, which
 * getSearchType maps back to the constant. It also checks that the constructor rejects a string
 * that names no SearchType, with the message Invalid Search Type.
 */
package com.jalrorio.oss.fm.ac.ruleanalyzer.irp.search.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class SearchCriteriaTest {

    @Test
    void acceptsTheTypeOfASearchTypeAndRefusesAnUnknownOne() {
        SearchCriteria criteria = new SearchCriteria(SearchType.RULE_NAME.getType(), "abc", true);
        assertEquals(SearchType.RULE_NAME, SearchType.getSearchType(criteria.getSearchType()));

        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> new SearchCriteria("ruleColour", "abc", true));
        assertEquals("Invalid Search Type", e.getMessage());
    }
}
