/*
 * Schedule definition with schedule id 4 whose element is a days element holding the given string
 * as text.
 */
package com.nokia.oss.fm.ac.rulexml;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class DaysDef extends ScheduleDef {
	private String myDays;

	public DaysDef(String days) {
		super("days");
		myDays = days;
	}

	int getId() {
		return 4;
	}

	public Element getElement(Document document) {
        Element days = document.createElement("days");

        days.appendChild(document.createTextNode(myDays));
        return days;
    }
}
