/*
 * Declares a rule action holding a list of modified alarm strings, an attribute name and a new
 * value for that attribute, each settable.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.irp;

import java.util.List;

public interface RuleTextModulation extends RuleAction {

    public List<String> getModifiedAlarms();

    public String getAttributeName();

    public String getModifiedAttributeValue();

    public void setModifiedAlarms(List<String> modifiedAlarms);

    public void setAttributeName(String attributeName);

    public void setModifiedAttributeValue(String modifiedAttributeValue);

}
