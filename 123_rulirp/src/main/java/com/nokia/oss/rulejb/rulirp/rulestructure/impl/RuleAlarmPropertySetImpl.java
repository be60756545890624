/*
 * Keeps alarm properties in insertion order; add and remove are typed to RuleAlarmProperties,
 * delegate to the set and discard its boolean result.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.impl;

import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAlarmProperties;

import java.util.LinkedHashSet;

public class RuleAlarmPropertySetImpl extends LinkedHashSet {
	
	private static final long serialVersionUID = 1L;

    public void add(RuleAlarmProperties alarmProperties) {
        super.add(alarmProperties);
    }
    
    public void remove(RuleAlarmProperties alarmProperties) {
        super.remove(alarmProperties);        
    }
}
