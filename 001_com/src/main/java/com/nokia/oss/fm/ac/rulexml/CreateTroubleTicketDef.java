/*
 * Action definition passing createTroubleTicket and alarm to SimpleAction, with action id 7.
 */
package com.nokia.oss.fm.ac.rulexml;

public class CreateTroubleTicketDef extends SimpleAction {

	public CreateTroubleTicketDef() {
	 	super("createTroubleTicket", "alarm");
    }

	int getId() {
		return 7;
	}

}
