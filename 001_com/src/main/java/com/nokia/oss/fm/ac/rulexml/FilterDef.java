/*
 * Filter action that appends a filterType element carrying the given type to the element built by
 * SimpleAction; its action id is 0.
 */
package com.nokia.oss.fm.ac.rulexml;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class FilterDef extends SimpleAction {

	private String filterType;

    public FilterDef(String filteringType) {
		super("filter", "filteredAlarm");
		filterType = filteringType;
    }

	/**
	 * Shares id 0 with forward and informing-delay actions, so these share one bucket in insertion
	 * order.
	 */
	int getId() {
		return 0;
	}

	public Element getElement(Document document) {
		Element result = super.getElement(document);
		Element delaySeconds = document.createElement("filterType");
		delaySeconds.appendChild(document.createTextNode(filterType));
		result.appendChild(delaySeconds);
		return result;
	}
}
