/*
 * Checks that foreign key attributes can be set and read either by name or through typed
 * accessors, that only attributes that were set count as populated, and that an unknown attribute
 * name is refused with IllegalArgumentException.
 */
package com.nokia.oss.datatools.modelbase.sql.constraints.impl;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.nokia.oss.datatools.modelbase.sql.constraints.MatchType;
import com.nokia.oss.datatools.modelbase.sql.schema.ReferentialActionType;

import org.junit.jupiter.api.Test;

class ForeignKeyValueImplTest {

	@Test
	void referentialActionsSetByNameAreReadBackAndOnlyTheyArePopulated() throws Exception {
		ForeignKeyValueImpl foreignKey = new ForeignKeyValueImpl();

		foreignKey.setAttributeValue("onDelete", ReferentialActionType.CASCADE_LITERAL);
		foreignKey.setMatch(MatchType.FULL_LITERAL);

		assertSame(ReferentialActionType.CASCADE_LITERAL, foreignKey.getAttributeValue("onDelete"));
		assertSame(MatchType.FULL_LITERAL, foreignKey.getMatch());
		// match was set through setMatch, not by name, yet it still counts as populated; onUpdate
		// was never set.
		assertTrue(foreignKey.isPopulated("match"));
		assertFalse(foreignKey.isPopulated("onUpdate"));
		assertThrows(IllegalArgumentException.class, () -> foreignKey.setAttributeValue("onInsert", null));
	}
}
