package com.nokia.oss.fm.ac.ruleanalyzer.editor.model;

import java.util.EventListener;

/**
 * 
 * Event Listener class for model events
 * 
 */
public interface RuleAnalyzerModelListener extends EventListener {

    /**
     * Fires when attribute is added to Model {@link Model#setAttributeValue(String, String)}
     */
    public void attributeAdded(RuleAnalyzerModelEvent event);

    /**
     * Fires when attribute is updated to Model {@link Model#setAttributeValue(String, String)}
     */
    public void attributeUpdated(RuleAnalyzerModelEvent event);
    
    /**
     * Fires when attribute is removed from Model {@link Model#removeAttribute(String)}
     */
    public void attributeRemoved(RuleAnalyzerModelEvent event);
}
