/*
 * Describes a togglingAlarm action for XML output. The constructor stores three string settings.
 * getElement takes the element built by SimpleAction and appends togglingCount, togglingTime and
 * settlingTime children in that order, each holding one stored value as text.
 */
package com.nokia.oss.fm.ac.rulexml;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * This represents a togglingAlarm action with togglingCount, togglingTime and settlingTime elements.
 */
public class ToggleEventDef extends SimpleAction {

  private String myTogglingCount;
  private String myTogglingTime;
  private String mySettlingTime;

  public ToggleEventDef(String togglingCount, String togglingTime, String settlingTime) {
    super("togglingAlarm", "triggeringAlarm");
    myTogglingCount = togglingCount;
    myTogglingTime = togglingTime;
    mySettlingTime = settlingTime;
  }

  @Override
  int getId() {
    return 10;
  }

	@Override
	Element getElement(Document doc) {
		Element e = super.getElement(doc);
		Element count = doc.createElement("togglingCount");
		// Concatenating with an empty string means a null setting is written as the text "null"
		// instead of raising an error.
		count.appendChild(doc.createTextNode("" + myTogglingCount));
		e.appendChild(count);
		Element time = doc.createElement("togglingTime");
		time.appendChild(doc.createTextNode("" + myTogglingTime));
		e.appendChild(time);
		Element settle = doc.createElement("settlingTime");
		settle.appendChild(doc.createTextNode("" + mySettlingTime));
		e.appendChild(settle);
		
		return e;
	}

}
