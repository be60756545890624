/*
 * Checks that a package query by name puts the quoted name filter after both join conditions, in
 * the same WHERE clause.
 */
package com.nokia.oss.rulejb.unirul.impl;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.nokia.oss.rulejb.ruldba.RuleTreeItemQueryGenerator;

import org.junit.jupiter.api.Test;

class RuleTreeItemQueryGeneratorTest {

    @Test
    void packageQueryByNameKeepsTheFilterApartFromTheJoin() {
        RulePackageValueImpl template = new RulePackageValueImpl();
        template.setName("Core alarms");
        String[] attributes = { "key", "name" };

        String query = new RuleTreeItemQueryGenerator(attributes, template).getFullQueryStatement(attributes);

        assertTrue(query.contains("WHERE TI_PACKAGE_ID=RP_ID AND RD_PACKAGE_ID=RP_ID AND TI_NAME='Core alarms'"), query);
    }
}
