package com.nokia.oss.rulgui.ruledt.propertyEditor;

import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleFilteringRuleActionImpl;
import com.nokia.oss.rulgui.rulcli.session.SessionManager;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.rulcli.util.RuleEditorHelpID;
import com.nokia.oss.rulgui.rulcli.visitors.FilteringRuleActionVisitorImpl;
import com.nokia.oss.rulgui.rulcli.visitors.RuleActionVisitor;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditorSupport;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;

/**
 * Class is responsible for checking the basic property editor functionality of the filter action
 * relation.
 * 
 */

public class FilteringRulePropertyEditor extends PropertyEditorSupport implements PropertyChangeListener {
    /**
     * Shared by all instances; it parses display text into its parts.
     */
    private static final FilteringRuleActionVisitorImpl filterVisitor = new FilteringRuleActionVisitorImpl();

    private static final String myPrefix = PropertiesHandler.getMessage(RuleActionVisitor.class, "prefix.FilterFrom1");

    private String[] myTags;

    private String[] myDisplayTags;

    private String myDisplayText = null;

    private String[] myAlarmValues = null;

    private boolean[] myTagValues;

    private int myFilterId = 0;

    FilteringRuleCustomEditor myCustomEditor = null;

    private static final String myInfoText = PropertiesHandler.getMessage(RuleActionVisitor.class, "info.FilterRule");

    private static final String mySuffix = PropertiesHandler.getMessage(RuleActionVisitor.class, "suffix.FilterFrom1");

    /**
     * Constructor places initialize filtering targets into the myTags and myDisplayTags arrays.
     * 
     * @throws IllegalStateException
     */
    public FilteringRulePropertyEditor() throws IllegalStateException {

        // Must run first, because every later step reads myTags.
        initializeFilteringTarget();

        new RuleFilteringRuleActionImpl().initializeTargetTags(this.myTags);

        // Initialize values from Display Text string
        setValues(text2values(getDisplayText()), text2BooleanValues(getDisplayText()),
                text2Int(getDisplayText()));
    }

    /**
     * method to initialize filtering targets
     */

    public void initializeFilteringTarget() {
        // Maps the session's target ids to stored tags and display labels in the same order. An
        // unrecognised id leaves null at that index in both arrays.
        try {
            final String[] temp = SessionManager.getCRuleSession().getPreferenceFilteringTargets();

            myTags = new String[temp.length];
            myDisplayTags = new String[temp.length];

            for (int i = 0; i < temp.length; i++) {

                if (temp[i].equals("ossDatabase")) {
                    myTags[i] = PropertiesHandler.getMessage(RuleActionVisitor.class, "FilterFrom.DB");
                    myDisplayTags[i] = PropertiesHandler.getMessage(FilteringRulePropertyEditor.class,
                            "filterTypeDisplay_DB");
                }
                else if (temp[i].equals("ossUserInterface")) {
                    myTags[i] = PropertiesHandler.getMessage(RuleActionVisitor.class, "FilterFrom.UI");
                    myDisplayTags[i] = PropertiesHandler.getMessage(FilteringRulePropertyEditor.class,
                            "filterTypeDisplay_UI");
                }
                else if (temp[i].equals("ossAlarmCorrelationServer")) {
                    myTags[i] = PropertiesHandler.getMessage(RuleActionVisitor.class, "FilterFrom.ACS");
                    myDisplayTags[i] = PropertiesHandler.getMessage(FilteringRulePropertyEditor.class,
                            "filterTypeDisplay_ACS");
                }
                else if (temp[i].equals("ossNMIFilter")) {
                    myTags[i] = PropertiesHandler.getMessage(RuleActionVisitor.class, "FilterFrom.NMI");
                    myDisplayTags[i] = PropertiesHandler.getMessage(FilteringRulePropertyEditor.class,
                            "filterTypeDisplay_NMI");
                }

            }

            myTagValues = new boolean[myTags.length];
        } catch (final Exception e) {
            getLogger().log(Level.WARNING, "Exception in initializeFilteringTarget() : " + e, e);
            myTags = new String[0];
            myDisplayTags = new String[0];
            myTagValues = new boolean[0];
        }
    }

    /**
     * method to get the text
     * 
     * @return myDisplayText
     */

    @Override
    public String getAsText() {
        return getDisplayText();
    }

    /**
     * method to set the display text
     * 
     * @param text
     */
    @Override
    public void setAsText(final String text) throws IllegalArgumentException {

        // Until alarm values exist, the given text is ignored and the current values are
        // re-rendered instead.
        if (getAlarmValues() != null) {
            setValues(text2values(text), text2BooleanValues(text), text2Int(text));
        }
        // Routed through setValue so the rendered text is parsed again and becomes the stored
        // display text.
        setValue(values2text(getAlarmValues(), getBooleanValues(), getMyFilterId()));
    }

    /**
     * method to get the alarm values
     * 
     * @return myAlarmValues
     */

    public String[] getAlarmValues() {

        return myAlarmValues;
    }

    /**
     * method to get boolean values
     * 
     * @return the tag values
     */
    public boolean[] getBooleanValues() {
        return myTagValues;
    }

    /**
     * method to get Filter Id
     * 
     * @return the filter id
     */
    public int getMyFilterId() {

        return myFilterId;
    }

    /**
     * method to get RuleFilteringCustomEditor
     * 
     * @return myCustomEditor
     */
    @Override
    public Component getCustomEditor() {
        // A new editor is built on every call and shares this editor's arrays without copying, so
        // edits in it land directly in myAlarmValues and myTagValues.
        myCustomEditor = getFilteringRuleCustomEditor();
        // A JPanel fires a change event for every bound property, so propertyChange runs on any
        // such change, not only on edits.
        myCustomEditor.addPropertyChangeListener(this);
        myCustomEditor.putClientProperty(RuleEditorHelpID.HELP_ID.getValue(),
                RuleEditorHelpID.FILTERING_ALARM_HELPID.getValue());
        return myCustomEditor;
    }

    /**
     * method which returns object of FilteringRuleCustomEditor
     * 
     * @return a new custom editor
     */
    FilteringRuleCustomEditor getFilteringRuleCustomEditor() {
        return new FilteringRuleCustomEditor(myPrefix, mySuffix, myTags, myDisplayTags, myInfoText, myAlarmValues,
                myTagValues, myFilterId);
    }

    /**
     * method which sets the alarm Values
     * 
     * @param alarmValue
     * @param tagValues
     * @param filterId
     */
    public void setValues(final String[] alarmValue, final boolean[] tagValues, final int filterId) {

        myAlarmValues = alarmValue;

        myTagValues = tagValues;

        myFilterId = filterId;

    }

    /**
     * method that sets the display text
     * 
     * @param string
     */

    public void setDisplayText(final String string) {

        // Empty text is stored as null, so "no value" has only one form.
        if (string == null || string.equals("")) {
            myDisplayText = null;
        } else {
            myDisplayText = string;

        }
    }

    /**
     * method to get tag status
     * 
     * @param tags
     * @return true if any tag is set
     */

    private boolean getTagStatus(final boolean[] tags) {

        for (int i = 0; i < tags.length; i++) {
            if (tags[i]) {
                return true;
            }
        }
        return false;
    }

    /**
     * method to return true if the first alarm value is neither null nor empty
     * 
     * @param alarmValue
     * @return the alarm value status
     */

    private boolean getAlarmValueStatus(final String[] alarmValue) {

        if (alarmValue == null || alarmValue.length == 0 || alarmValue[0] == null || alarmValue[0].equals("")) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * method to get the display text
     * 
     * @return myDisplayText
     */

    public String getDisplayText() {

        if (myDisplayText != null) {
            return myDisplayText.trim();
        } else {
            return myDisplayText;
        }
    }

    /**
     * method called when a property of the custom editor changes.
     * 
     * @param evt
     */
    @Override
    public void propertyChange(final PropertyChangeEvent evt) {
        myFilterId = myCustomEditor.getFilterId();
        myCustomEditor.setMyFilterId(myFilterId);
        // With no target selected the text is rebuilt. With targets selected it is rebuilt only if
        // an alarm is present; otherwise the previous text is kept.
        if (!getTagStatus(myCustomEditor.getMyTagValues())) {
            final String displayText = values2text(myCustomEditor.getAlarmValues(), myCustomEditor.getMyTagValues(),
                    myCustomEditor.getFilterId());
            setDisplayText(displayText);
        }

        if (getTagStatus(myCustomEditor.getMyTagValues()) && getAlarmValueStatus(myCustomEditor.getAlarmValues())) {

            setDisplayText(values2text(myCustomEditor.getAlarmValues(), myCustomEditor.getMyTagValues(),
                    myCustomEditor.getFilterId()));
        }
        firePropertyChange();
    }

    /**
     * method to check whether an object is paintable
     * 
     * @return whether paintable or not
     */

    @Override
    public boolean isPaintable() {
        return false;
    }

    /**
     * method to check if custom editor is supported
     * 
     * @return supports custom editor
     */
    @Override
    public boolean supportsCustomEditor() {
        return true;
    }

    /**
     * method to set the custom editor value
     * 
     * @param newValue
     */
    @Override
    public void setValue(final Object newValue) {

        // A non-String value changes nothing but still fires a change.
        if (newValue != null) {

            if (newValue instanceof String) {

                final String tempString = (String) newValue;

                this.setDisplayText(tempString.trim());

                this.setValues(text2values(tempString.trim()), text2BooleanValues(tempString.trim()),
                        text2Int(tempString.trim()));
            }
        } else {
            // values2text returns null for a null alarm, so a null value clears the display text.
            setDisplayText(values2text(new String[] { null }, new boolean[myTags.length], 0));
        }

        firePropertyChange();
    }

    /**
     * method to get the value
     * 
     * @return myDisplayText
     */
    @Override
    public Object getValue() {

        return getDisplayText();
    }

    /**
     * method that builds the display text from the alarm values, tag values and filter id
     * 
     * @return text
     */

    public String values2text(final String alarmValues[], final boolean tagvalues[], final int nmiCount) {

        String alarm = null;

        String nmiTarget = null;

        String displayText = null;

        // Returns null when there is no alarm, which callers treat as "no value".
        if (alarmValues != null && alarmValues[0] != null) {
            alarm = alarmValues[0].replaceFirst("A", "");

            // With alarm "AXY", DB and NMI selected and nmiCount 12, the arguments are "XY" and
            // the DB tag + NMI tag + "12". Tags are joined with no separator in myTags order.
            if (nmiCount == 0) {
                nmiTarget = PropertiesHandler.getMessage(RuleActionVisitor.class, "FilterFrom.NMI");
            }
            else {
                nmiTarget = PropertiesHandler.getMessage(RuleActionVisitor.class, "FilterFrom.NMI") + nmiCount;
            }

            final StringBuffer targetBuf = new StringBuffer();

            for (int i = 0; i < myTags.length; i++) {

                // tagvalues must be at least as long as myTags.
                if (tagvalues[i]) {
                    if (myTags[i].equals(PropertiesHandler.getMessage(RuleActionVisitor.class, "FilterFrom.NMI"))) {
                        targetBuf.append(nmiTarget);
                    } else {
                        targetBuf.append(myTags[i]);
                    }
                }

            }
            displayText = PropertiesHandler.getMessage(RuleActionVisitor.class, "ruleAction.filterFrom", alarm,
                    targetBuf.toString());
        }
        return displayText;
    }

    /**
     * method that places string from the text string into the alarm values array
     * 
     * @param text
     * @return alarm
     */
    public String[] text2values(final String text) {

        // Only the first parsed part is kept. Null or empty text gives {null}.
        final String[] alarms = new String[1];

        if (text != null && !text.equals("")) {

            try {
                alarms[0] = filterVisitor.getRuleActionValues(text)[0];
            } catch (final Exception ie) {
                final String localizedMessage = PropertiesHandler.getMessage(ActionRelationCustomEditor.class,
                        "UseCustomEditor");
                final IllegalArgumentException exception = new IllegalArgumentException(localizedMessage, ie);
                ErrorManager.getDefault().annotate(exception, localizedMessage);
                ErrorManager.getDefault().notify(ErrorManager.USER, exception);
                // The user is notified and the exception is rethrown, so callers such as setAsText
                // fail on unparsable text.
                throw exception;
            }

        }
        return alarms;
    }

    /**
     * method to place boolean values
     * 
     * @param text
     * @return tagValues
     */
    public boolean[] text2BooleanValues(final String text) {
        final boolean[] tagValues = new boolean[myTags.length];

        if (text != null && !text.equals("")) {

            for (int i = 0; i < myTags.length; i++) {
                // A tag counts as selected whenever its text occurs anywhere in the string,
                // including inside the alarm name or another tag.
                if (myTags[i] != null && text.indexOf(myTags[i]) != -1) {
                    tagValues[i] = true;
                }
            }

        }
        return tagValues;
    }

    /**
     * Extracts the NMI filter id from the display text
     * 
     * @param text
     * @return filterId
     */

    public int text2Int(final String text) {

        int filterId = 0;
        if (text != null && !text.equals("")) {

            try {
                // Element 5 of the parsed parts holds the filter id. A null id leaves 0, and a
                // non-numeric id is logged and also leaves 0.
                final String id = filterVisitor.getRuleActionValues(text)[5];
                try {
                    if (id != null) {
                        filterId = Integer.parseInt(id);
                    }

                } catch (final NumberFormatException e) {
                    getLogger().log(Level.SEVERE, "Number format Exception " + e.getMessage());
                }

            } catch (final Exception ie) {
                final String localizedMessage = PropertiesHandler.getMessage(ActionRelationCustomEditor.class,
                        "UseCustomEditor");
                final IllegalArgumentException exception = new IllegalArgumentException(localizedMessage, ie);
                ErrorManager.getDefault().annotate(exception, localizedMessage);
                ErrorManager.getDefault().notify(ErrorManager.USER, exception);
                throw exception;
            }

        }
        return filterId;
    }

    /**
     * method to get Logger
     * 
     * @return the logger
     */
    private static final Logger getLogger() {
        return Logger.getLogger("com.nokia.oss.acgui");
    }

}
