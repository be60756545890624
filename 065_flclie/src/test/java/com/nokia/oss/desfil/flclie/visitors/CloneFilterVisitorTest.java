package com.nokia.oss.desfil.flclie.visitors;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.nokia.oss.desfil.flclie.filter.ConjointFilter;
import com.nokia.oss.desfil.flclie.filter.Filter;
import com.nokia.oss.desfil.flclie.filter.NegationFilter;

import org.junit.jupiter.api.Test;

class CloneFilterVisitorTest {

    /** A negated filter, e.g. one imported from XML, is cloned as a negation of its clone. */
    @Test
    void aNegationIsClonedWithItsChild() {
        NegationFilter negation = new NegationFilter();
        negation.setFilters(new Filter[] {new ConjointFilter()});

        assertEquals(negation, new CloneFilterVisitor().cloneFilter(negation));
    }
}
