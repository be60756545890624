/*
 * Empty interface with no members and no supertype.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.irp;

public interface RuleCreateTroubleTicket {
}
