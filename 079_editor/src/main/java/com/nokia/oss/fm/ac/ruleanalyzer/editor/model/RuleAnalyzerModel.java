package com.nokia.oss.fm.ac.ruleanalyzer.editor.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 *
 * Standard Model Class
 *
 * Holds the value of each attribute
 *
 */
public class RuleAnalyzerModel implements Model {

    private static final Logger LOGGER = Logger.getLogger(RuleAnalyzerModel.class.getName());
    private Map<String, String> attributeValues = new HashMap<String, String>();
    private List<RuleAnalyzerModelListener> listeners = new ArrayList<RuleAnalyzerModelListener>();
    private boolean isSelected;

   /**
     * Sets value against requested Attribute It can either perform addition or
     * update of attribute against the passed values. In case of addition it
     * will generate {@link RuleAnalyzerModelEvent} against condition type as {@link RuleAnalyzerModelEvent#ATTRIBUTE_ADDED} and will fire event to listeners
     * {@link RuleAnalyzerModelListener}. In case of updation
     * {@link RuleAnalyzerModelEvent} against condition type as
     * {@link RuleAnalyzerModelEvent#ATTRIBUTE_UPDATED} and will fire event to listeners
     * {@link RuleAnalyzerModelListener}
     *
     * @param key
     *            (Attribute name)
     * @param value
     *            (Attribute value)
     */
    @Override
    public void setAttributeValue(String key, String value) {
        // Add or update is decided by key presence alone: the first set of a key fires
        // attributeAdded, later ones attributeUpdated.
        boolean newlyAddedAttribute = !attributeValues.containsKey(key);
        LOGGER.log(Level.INFO, "Setting attribute {0} with value {1}", new String[]{key, value}); //$NON-NLS-1$
        if (newlyAddedAttribute) {
            addAttributeValue(key, value);
        } else {
            updateAttributeValue(key, value);
        }
    }

  /**
     * @return unmodifiable view of the attribute values
     */
    @Override
    public Map<String, String> getAttributeValues() {
        // Read-only view that reflects later changes, unlike the copy returned by getAttributes.
        return Collections.unmodifiableMap(attributeValues);
    }

    @Override
    public void addModelListener(RuleAnalyzerModelListener listener) {
        // Duplicates are kept, so a listener added twice is notified twice.
        listeners.add(listener);
    }

    /**
     * @param listener
     *            from this listener will be removed.
     */
    public void removeActionListner(RuleAnalyzerModelListener listener) {
        // Removes only the first occurrence of the listener.
        listeners.remove(listener);

    }

    @Override
    public boolean isActiveRule() {
        return isSelected;
    }

    @Override
    public void setActiveCheckBoxValue(boolean value) {
        isSelected = value;
    }

    @Override
    public Set<String> getAttributes() {
        return new HashSet<String>(attributeValues.keySet());
    }

    @Override
    public void dispose() {
        // Clears without firing attributeRemoved events; the active flag keeps its value.
        listeners.clear();
        attributeValues.clear();
    }

    private void addAttributeValue(String attribute, String value) {
        attributeValues.put(attribute, value);
        RuleAnalyzerModelEvent event = new RuleAnalyzerModelEvent(RuleAnalyzerModelEvent.ATTRIBUTE_ADDED, attribute, value);
        // Listeners run synchronously in registration order; adding or removing a listener from a
        // callback makes the iterator throw ConcurrentModificationException.
        for (RuleAnalyzerModelListener listener : listeners) {
            listener.attributeAdded(event);
        }
    }

    private void updateAttributeValue(String attribute, String value) {
        String currentValue = attributeValues.get(attribute);
        // Setting a value equal to the current one changes nothing and fires no event.
        if (!currentValue.equals(value)) {

            attributeValues.put(attribute, value);
            RuleAnalyzerModelEvent event = new RuleAnalyzerModelEvent(RuleAnalyzerModelEvent.ATTRIBUTE_UPDATED, attribute, value);
            for (RuleAnalyzerModelListener listener : listeners) {
                listener.attributeUpdated(event);
            }
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.nokia.oss.fm.ac.ruleanalyzer.editor.model.Model#removeAttribute(java
     * .lang.String)
     */
    @Override
    public void removeAttribute(String key) {
        LOGGER.log(Level.INFO, "Removing attribute {0}", new String[]{key}); //$NON-NLS-1$
        // Removing an absent key fires nothing; the removal event always carries a null value.
        if (attributeValues.containsKey(key)) {
            attributeValues.remove(key);
            RuleAnalyzerModelEvent event = new RuleAnalyzerModelEvent(RuleAnalyzerModelEvent.ATTRIBUTE_REMOVED, key, null);
            for (RuleAnalyzerModelListener listener : listeners) {
                listener.attributeRemoved(event);
            }
        }
    }
}
