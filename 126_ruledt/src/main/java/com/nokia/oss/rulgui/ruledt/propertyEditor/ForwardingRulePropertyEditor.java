/*
 * JavaBeans property editor for a forwarding rule action, holding its value as rule text and as
 * three parsed parts: an alarm variable, a flag for each forwarding target, and a forward id for
 * the NMI target. At construction it asks the current rule session for the available targets and
 * maps each to a rule-text tag and a checkbox label. Text arriving through setValue or setAsText
 * is split into the three parts by the forwarding visitor and a tag search, and values2text builds
 * text back from them. getCustomEditor creates a ForwardingRuleCustomEditor over the same arrays,
 * and propertyChange pulls its state back into the display text and notifies listeners.
 */
package com.nokia.oss.rulgui.ruledt.propertyEditor;

import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleForwardingRuleActionImpl;
import com.nokia.oss.rulgui.rulcli.session.SessionManager;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.rulcli.util.RuleEditorHelpID;
import com.nokia.oss.rulgui.rulcli.visitors.ForwardingRuleActionVisitorImpl;
import com.nokia.oss.rulgui.rulcli.visitors.RuleActionVisitor;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditorSupport;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;

public class ForwardingRulePropertyEditor extends PropertyEditorSupport
        implements PropertyChangeListener {

    /**
     * Shared parser that text2values and text2Int use to split rule text into its fields.
     */
    private static final ForwardingRuleActionVisitorImpl forwardVisitor = new ForwardingRuleActionVisitorImpl();

    private static final String myPrefix = PropertiesHandler.getMessage(
            RuleActionVisitor.class, "prefix.ForwardTo1");

    private String myDisplayText = null;

    /**
     * Index 0 holds the alarm variable in stored form, such as "AX"; the array is handed to each
     * custom editor, which writes into it.
     */
    private String[] myAlarmValues = null;

    private int myForwardId = 0;

    /**
     * The editor most recently returned by getCustomEditor; propertyChange reads from it, so it
     * must be set before that listener fires.
     */
    ForwardingRuleCustomEditor myCustomEditor = null;

    private static final String myInfoText = PropertiesHandler.getMessage(
            RuleActionVisitor.class, "info.ForwardRule");

    private static final String mySuffix = PropertiesHandler.getMessage(
            RuleActionVisitor.class, "suffix.ForwardTo1");

    private String[] myTags;

    private String[] myDisplayTags;

    /**
     * Parallel to myTags: entry i is true when target i is selected.
     */
    private boolean[] myTagValues;

    /**
     * Constructor
     */
    public ForwardingRulePropertyEditor() throws IllegalStateException {

        // Targets must be loaded first, because the parsing below sizes its flag array from
        // myTags.
        initializeForwardingTarget();
        final RuleForwardingRuleActionImpl actionFilter = new RuleForwardingRuleActionImpl();
        actionFilter.initializeTargetTags(myTags);

        // No display text has been set yet, so this gives {null}, all flags false and id 0.
        setValues(text2values(getDisplayText()),
                text2BooleanValues(getDisplayText()),
                text2Int(getDisplayText()));

    }

    /**
     * Fills myTags (the tag used in rule text) and myDisplayTags (the checkbox label) in the order
     * the server returns. A target name other than the four handled leaves null at its index.
     * A failure is logged as a warning and leaves no targets.
     */
    public void initializeForwardingTarget() {

        try {
            final String[] temp = SessionManager.getCRuleSession()
                    .getPreferenceFilteringTargets();
            myTags = new String[temp.length];
            myDisplayTags = new String[temp.length];
            // For example, targets {"ossDatabase", "ossNMIFilter"} give two tags and two labels in
            // that order.
            for (int i = 0; i < temp.length; i++) {
                if (temp[i].equals("ossDatabase")) {
                    myTags[i] = PropertiesHandler.getMessage(
                            RuleActionVisitor.class, "ForwardTo.DB");
                    myDisplayTags[i] = PropertiesHandler.getMessage(
                            ForwardingRulePropertyEditor.class,
                            "forwardTypeDisplay_DB");
                } else if (temp[i].equals("ossUserInterface")) {
                    myTags[i] = PropertiesHandler.getMessage(
                            RuleActionVisitor.class, "ForwardTo.UI");
                    myDisplayTags[i] = PropertiesHandler.getMessage(
                            ForwardingRulePropertyEditor.class,
                            "forwardTypeDisplay_UI");
                } else if (temp[i].equals("ossAlarmCorrelationServer")) {
                    myTags[i] = PropertiesHandler.getMessage(
                            RuleActionVisitor.class, "ForwardTo.ACS");
                    myDisplayTags[i] = PropertiesHandler.getMessage(
                            ForwardingRulePropertyEditor.class,
                            "forwardTypeDisplay_ACS");
                } else if (temp[i].equals("ossNMIFilter")) {
                    myTags[i] = PropertiesHandler.getMessage(
                            RuleActionVisitor.class, "ForwardTo.NMI");
                    myDisplayTags[i] = PropertiesHandler.getMessage(
                            ForwardingRulePropertyEditor.class,
                            "forwardTypeDisplay_NMI");
                }
            }
            // The flag array is sized to the tag count, including any slots left null.
            myTagValues = new boolean[myTags.length];
        } catch (final Exception e) {
            getLogger().log(Level.WARNING,
                    "Exception in initializeForwardingTarget() : " + e, e);
            // Empty arrays let later loops over myTags run with no targets instead of failing on
            // null.
            myTags = new String[0];
            myDisplayTags = new String[0];
            myTagValues = new boolean[0];
        }
    }

    // overwritten
    @Override
	public String getAsText() {

        return getDisplayText();
    }

    // overwritten
    @Override
	public void setAsText(final String text)
            throws IllegalArgumentException {

        // Text is parsed only once alarm values exist. In either case the parts are rebuilt into
        // text and passed to setValue, which parses that text again and stores it as the display
        // text. When the rebuilt text is null, setValue takes its null branch and the display text
        // becomes null.
        if (getAlarmValues() != null) {
            setValues(text2values(text), text2BooleanValues(text),
                    text2Int(text));
        }
        setValue(values2text(getAlarmValues(), getBooleanValues(),
                getMyForwardId()));

    }

    // READ the values
    public String[] getAlarmValues() {

        return myAlarmValues;
    }

    public boolean[] getBooleanValues() {

        return myTagValues;
    }

    public int getMyForwardId() {

        return myForwardId;
    }

    // Create custom editor
    @Override
	public Component getCustomEditor() {

        // Each call builds a new editor from the current values, and that editor shares the alarm
        // and flag arrays with this object.
        myCustomEditor = getForwardingRuleCustomEditor();
        // Registers on the panel's bound property changes so that propertyChange can copy the
        // editor's state back.
        myCustomEditor.addPropertyChangeListener(this);
        myCustomEditor.putClientProperty(RuleEditorHelpID.HELP_ID.getValue(),
                RuleEditorHelpID.FORWARDING_ALARM_HELPID.getValue());

        return myCustomEditor;
    }

    ForwardingRuleCustomEditor getForwardingRuleCustomEditor() {

        return new ForwardingRuleCustomEditor(myPrefix, mySuffix, myTags,
                myDisplayTags, myInfoText, myAlarmValues, myTagValues,
                myForwardId);
    }

    /**
     * Stores the given arrays by reference; no copies are made here.
     */
    public void setValues(final String[] alarmValue,
            final boolean[] tagValues, final int forwardId) {

        myAlarmValues = alarmValue;
        myTagValues = tagValues;
        myForwardId = forwardId;

    }

    // Set DisplayText
    public void setDisplayText(final String string) {

        // An empty string is stored as null, so getDisplayText returns null for both.
        if (string != null && !string.equals("")) {
            myDisplayText = string;
        } else {
            myDisplayText = null;
        }
    }

    // Whether any tag is selected
    private boolean getTagStatus(final boolean[] tags) {

        for (int i = 0; i < tags.length; i++) {
            if (tags[i]) {
                return true;
            }
        }
        return false;
    }

    // Whether an alarm value is present
    private boolean getAlarmValueStatus(final String[] alarmValue) {

        // True only when index 0 holds a non-empty value; a null array, an empty array, a null
        // entry and "" all count as absent.
        if (alarmValue == null || alarmValue.length == 0
                || alarmValue[0] == null || alarmValue[0].equals("")) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * @return String
     */
    public String getDisplayText() {

        if (myDisplayText != null) {
            return myDisplayText.trim();
        } else {
            return myDisplayText;
        }
    }

    // Listen for changes in property events

    public void propertyChange(final PropertyChangeEvent evt) {

        // Reads the id back and pushes it into the editor again, which redisplays it, showing 0 as
        // an empty field.
        myForwardId = myCustomEditor.getForwardId();
        myCustomEditor.setMyForwardId(myForwardId);

        // With no target selected, the display text is rebuilt from the editor. With targets
        // selected, it is rebuilt only when an alarm value is present; otherwise the previous text
        // is kept. For example, targets selected with the alarm entry "" leave the text unchanged.
        if (!getTagStatus(myCustomEditor.getMyTagValues())) {

            setDisplayText(values2text(myCustomEditor.getAlarmValues(),
                    myCustomEditor.getMyTagValues(),
                    myCustomEditor.getForwardId()));
        }
        if (getTagStatus(myCustomEditor.getMyTagValues())
                && getAlarmValueStatus(myCustomEditor.getAlarmValues())) {
            setDisplayText(values2text(myCustomEditor.getAlarmValues(),
                    myCustomEditor.getMyTagValues(),
                    myCustomEditor.getForwardId()));
        }
        // Notifies listeners whether or not the text changed.
        firePropertyChange();

    }

    // overwritten
    @Override
	public boolean isPaintable() {

        return false;
    }

    // overwritten
    @Override
	public boolean supportsCustomEditor() {

        return true;
    }

    // overwritten
    @Override
	public void setValue(final Object newValue) {

        // Non-null values that are not Strings are ignored, apart from the notification below.
        if (newValue != null) {
            if (newValue instanceof String) {
                final String tempString = (String) newValue;
                // The text is trimmed before it is both stored and parsed.
                setDisplayText(tempString.trim());

                setValues(text2values(tempString.trim()),
                        text2BooleanValues(tempString.trim()),
                        text2Int(tempString.trim()));
            }
        } else {
            // Resets to the empty state: the alarm entry is null, so values2text gives null and
            // the display text becomes null.
            setDisplayText(values2text(new String[] { null }, new boolean[myTags.length], 0));
        }
        firePropertyChange();
    }

    @Override
	public Object getValue() {

        return getDisplayText();
    }

    /**
     * Builds rule text from the parts. The alarm loses its first "A", so "AX" gives "X". Selected
     * targets are joined in myTags order with no separator. When the id is not 0, the NMI tag is
     * followed by the id: id 12 with the NMI target selected appends the NMI tag and "12". Both
     * pieces are then filled into the forward-to message. A null array or a null alarm gives null,
     * and tagvalues needs at least myTags.length entries.
     */
    public String values2text(final String[] alarmValues,
            final boolean[] tagvalues, final int forwardId) {
        String displayText = null;
        if (alarmValues != null && alarmValues[0] != null) {

            final String alarm = alarmValues[0].replaceFirst("A", "");
            String nmiTarget = null;
            if (forwardId == 0) {
                nmiTarget = PropertiesHandler.getMessage(
                        RuleActionVisitor.class, "ForwardTo.NMI");
            } else {
                nmiTarget = PropertiesHandler.getMessage(
                        RuleActionVisitor.class, "ForwardTo.NMI")
                        + forwardId;

            }
            final StringBuffer targetBuf = new StringBuffer();

            for (int i = 0; i < myTags.length; i++) {
                if (tagvalues[i]) {
                    if (myTags[i].equals(PropertiesHandler.getMessage(
                            RuleActionVisitor.class, "ForwardTo.NMI"))) {
                        targetBuf.append(nmiTarget);
                    } else {
                        targetBuf.append(myTags[i]);
                    }
                }
            }

            displayText = PropertiesHandler.getMessage(RuleActionVisitor.class,
                    "ruleAction.ForwardTo", alarm, targetBuf.toString());

        }
        return displayText;
    }

    public String[] text2values(final String text) {

        // Only the alarm variable, field 0 of the visitor's result, is kept; null or empty text
        // gives {null}.
        final String[] alarms = new String[1];
        if (text != null && !text.equals("")) {
            try {
                alarms[0] = forwardVisitor.getRuleActionValues(text)[0];
            } catch (final Exception ie) {
                final String localizedMessage = PropertiesHandler.getMessage(
                        ActionRelationCustomEditor.class, "UseCustomEditor");
                final IllegalArgumentException exception = new IllegalArgumentException(
                        localizedMessage, ie);
                ErrorManager.getDefault().annotate(exception,
                        localizedMessage);
                ErrorManager.getDefault().notify(ErrorManager.ERROR,
                        exception);
                // The error is shown to the user and also rethrown, so the caller sees the parse
                // fail.
                throw exception;
            }
        }

        return alarms;
    }

    public boolean[] text2BooleanValues(final String text) {

        // A target counts as selected when its tag occurs anywhere in the text as a substring;
        // null tags from unrecognised targets are skipped.
        final boolean[] tagValues = new boolean[myTags.length];
        if (text != null && !text.equals("")) {
            for (int i = 0; i < myTags.length; i++) {
                if (myTags[i] != null && text.indexOf(myTags[i]) != -1) {
                    tagValues[i] = true;
                }
            }
        }
        return tagValues;

    }

    public int text2Int(final String text) {

        int forwardId = 0;
        if (text != null && !text.equals("")) {
            try {
                // The forward id is field 5 of the visitor's result. A null field gives 0, and a
                // non-numeric field is logged and gives 0. When the whole text fails to parse, the
                // error is reported and rethrown, as in text2values.
                final String id = forwardVisitor.getRuleActionValues(text)[5];
                try {
                    if (id != null) {
                        forwardId = Integer.parseInt(id);
                    }
                } catch (final NumberFormatException e) {
                    getLogger().log(Level.SEVERE,
                            "Number format Exception " + e.getMessage());
                }
            } catch (final Exception ie) {
                final String localizedMessage = PropertiesHandler.getMessage(
                        ActionRelationCustomEditor.class, "UseCustomEditor");
                final IllegalArgumentException exception = new IllegalArgumentException(
                        localizedMessage, ie);
                ErrorManager.getDefault().annotate(exception,
                        localizedMessage);
                ErrorManager.getDefault().notify(ErrorManager.ERROR,
                        exception);
                throw exception;
            }
        }

        return forwardId;
    }

    private static final Logger getLogger() {

        return Logger.getLogger("com.nokia.oss.acgui");
    }
}
