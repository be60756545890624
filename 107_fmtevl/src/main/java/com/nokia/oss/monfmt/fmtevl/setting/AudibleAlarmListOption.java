/*
 * Holds the audible alarm settings and turns a list of alarm sound rules into the per-alarm-number
 * map held by AudibleAlarmRuleCache. The sound interval and the criteria string are read and
 * written through ModuleSetting under the two PROPERTIES keys, and the criteria string is parsed
 * into a map by splitting on "@@@" between rules and "!@!@" inside a rule. Both populate entry
 * points leave out rules whose sound provider is marked unsupported, but only the alarm list flow
 * may then show a modal dialog. Its check box decides, through the static showErrorDialog flag,
 * whether later calls show the dialog again; getDialogDescriptor must run before showErrorDialog
 * because it creates that check box.
 */
package com.nokia.oss.monfmt.fmtevl.setting;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmc.fmclie.util.AbstractOption;
import com.nokia.oss.monfmc.fmclie.util.ModuleSetting;
import com.nokia.oss.monfmt.fmtevl.AudibleAlarmRuleCache;
import com.nokia.oss.monfmt.fmtevl.EventListException;
import com.nokia.oss.monfmt.fmtevl.ToolLogger;
import com.nokia.oss.monfmt.fmtevl.model.AudibleAlarmRule;

import java.awt.Dialog;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JTextArea;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.windows.WindowManager;

public class AudibleAlarmListOption extends AbstractOption implements HelpCtx.Provider {

    /**
     * Only inserted as the number in the limit-exceeded message built by notifyValidateError.
     */
    private static final long MAX_LIMIT = 2000;
    private static final String HELP = "mondtools,Audible Alarm Limit Help";
    public static final String PREFIX = "AudibleAlarmListOption";

    /**
     * Each key names the property and, after '#', its value type; index 0 is the sound interval
     * and index 1 the criteria string, and the accessors below address them by these indexes.
     */
    private static final String[] PROPERTIES =
    {
        "com.nokia.oss.monfmt.fmtevl.soundIntervall#java.lang.Long",
        "com.nokia.oss.monfmt.fmtevl.soundAudibleAlarmCriteria#java.lang.String"
    };

    public final static long DEFAULT_SOUND_INTERVAL = 60;

    /**
     * Lazily created shared instance handed out by getDefault.
     */
    private static AudibleAlarmListOption theOption;

    private static final String TOOL_NAME = "Audible Alarm";

    /**
     * Replaced on every getDialogDescriptor call and null before the first one, so getCheckBox is
     * only meaningful after a descriptor has been built.
     */
    private JCheckBox checkBox;

    /**
     * Static, so one "don't show again" choice covers every instance for the rest of the run;
     * starts true so the first unsupported-rule dialog is shown.
     */
    private static boolean showErrorDialog = true;


    /** Creates a new instance of AudibleAlarmListOption */
    public AudibleAlarmListOption()
    {
        super(PROPERTIES, PREFIX);
    }

    /**
     * Synchronized so that concurrent first callers cannot create two instances.
     */
    public static synchronized AudibleAlarmListOption getDefault()
    {
        if (theOption == null)
        {
            theOption = new AudibleAlarmListOption();
        }
        return theOption;
    }

    /**
     * Falls back to DEFAULT_SOUND_INTERVAL (60) when nothing is stored.
     */
    public long getSoundInterval()
    {
        return ModuleSetting.getDefault().getLongProperty(
                PROPERTIES[0], DEFAULT_SOUND_INTERVAL);
    }

    /**
     * Returns null when no criteria string has been stored.
     */
    public String getSoundAlarmCriteria()
    {
        return ModuleSetting.getDefault().getStringProperty(
                PROPERTIES[1], null);
    }

    /**
     * Long.valueOf throws NumberFormatException for text such as "abc", so nothing is stored in
     * that case.
     */
    public void setSoundInterval(String interval)
    {
        ModuleSetting.getDefault().setToolProperty
                (PROPERTIES[0], Long.valueOf(interval));
    }

    /**
     * Returns a new, empty map when the stored criteria is null or empty; otherwise each stored
     * rule becomes one entry.
     */
    public Map<String, String> getSoundAlarmCriteriaSettings()
    {
        final Map<String, String> audibleAlarmCriteriaMap =
                new HashMap<String, String>();
        final String audibleAlarmProperty = getSoundAlarmCriteria();
        if (isAudibleAlarmStored(audibleAlarmProperty))
        {
            populateAudibleAlarmProperties(audibleAlarmCriteriaMap,
                    audibleAlarmProperty);
        }
        return audibleAlarmCriteriaMap;
    }

    public void setSoundAlarmCriteriaSettings(
            final Map<String, String> soundAlarmCriteriaMap)
    {
        final String audibleAlarmString =
                getAudibleAlarmPropertyAsString(soundAlarmCriteriaMap);
        ModuleSetting.getDefault().setToolProperty
            (PROPERTIES[1], audibleAlarmString);
    }

    private String getAudibleAlarmPropertyAsString(
            final Map<String, String> soundAlarmCriteriaMap)
    {
        final Iterator<String> values = soundAlarmCriteriaMap.values().iterator();
        final StringBuilder builder = new StringBuilder();
        while(values.hasNext())
        {
            final String value = values.next();
            builder.append(value);
            if (values.hasNext())
            {
                builder.append("@@@");
            }
        }
        return builder.toString();
    }

    private boolean isAudibleAlarmStored(final String audibleAlarmProperty)
    {
        return audibleAlarmProperty != null &&
                !audibleAlarmProperty.isEmpty();
    }

    private void populateAudibleAlarmProperties(
            final Map<String, String> audibleAlarmCriteriaMap,
            final String audibleAlarmProperty)
    {
        final String[] rules = audibleAlarmProperty.split("@@@");
        for (final String rule : rules)
        {
            final String[] splitedRules = rule.split("!@!@");
            audibleAlarmCriteriaMap.put(splitedRules[0], splitedRules[1]);
        }
    }

    @Override
    public HelpCtx getHelpCtx()
    {
        return new HelpCtx(HELP);
    }

    @Override
    public String getValue()
    {
        return null;
    }

    @Override
    public void notifyValidateError() throws AgentException
    {
        // Builds the limit-exceeded message with MAX_LIMIT (2000) as its argument and reports it
        // through ToolLogger instead of throwing.
        EventListException ex =
                new EventListException(PropertiesHandler.getMessage(
                AudibleAlarmListOption.class,
                "Option.MaxAlarmsLimitExceededError"), new Object[]
            {
                Long.valueOf(MAX_LIMIT)
            });
        ToolLogger.notifyError(ex, 256);
    }

    @Override
    public void setValue(String value)
    {
    }

    @Override
    public void validate(long value) throws AgentException
    {
    }

    @Override
    public String getInfoMessage()
    {
        // The restart note is tied to the criteria property, PROPERTIES[1].
        return getRestartMessage(PROPERTIES[1], TOOL_NAME,
                "AbstractOption.RestartInfo.AudibleSettings");
    }

    /**
     * The cache is filled first and the dialog is shown only if at least one rule was left out and
     * no earlier dialog had its check box ticked; because the populate call comes first in the &&,
     * the cache is filled even when the dialog is suppressed.
     */
    public void populateAudibleAlarmRuleCacheAlarmListFlow(
            final List<AudibleAlarmRule> allSoundRules)
    {
        if (populateAudibleAlarmRuleCache(allSoundRules) && showErrorDialog)
        {
            DialogDescriptor dialogDescriptor =
                    getDialogDescriptor
                    (NbBundle.getMessage(AudibleAlarmListOption.class,
                    "AudibleAlarmListOption.SoundTypeNotSupported"));
            showErrorDialog(dialogDescriptor);
        }
    }

    /**
     * Same cache update as the alarm list flow, but never shows a dialog, whatever showErrorDialog
     * holds.
     */
    public void populateAudibleAlarmRuleCacheAudibleAlarmTableFlow(
            final List<AudibleAlarmRule> allSoundRules)
    {
        populateAudibleAlarmRuleCache(allSoundRules);
    }

    /**
     * Builds a fresh map from the supported rules and hands it to the cache in one
     * addAllSoundRules call. A rule is left out when its sound provider text contains "
     * Unsupported" with the leading space, and the result is true if any rule was left out. An
     * empty list still passes an empty map to the cache and returns false.
     */
    private boolean populateAudibleAlarmRuleCache(
            final List<AudibleAlarmRule> allSoundRules)
    {
        boolean isSomeRuleUnSupported = false;
        final Map<String, String> audibleAlarmRules = new HashMap<String, String>();
        for (final AudibleAlarmRule audibleAlarmRule : allSoundRules)
        {
            if (!audibleAlarmRule.getSoundProvider().contains(" Unsupported"))
            {
                populateAudibleRules(audibleAlarmRules, audibleAlarmRule);
            }
            else
            {
                isSomeRuleUnSupported = true;
            }
        }
        AudibleAlarmRuleCache.getDefault().
                addAllSoundRules(audibleAlarmRules);
        return isSomeRuleUnSupported;
    }

    /**
     * Maps every alarm number in the attribute value to the rule's sound provider: "100, 200"
     * gives the trimmed keys "100" and "200". Rules are processed in list order, so a later rule
     * wins for a number that appears twice.
     */
    private void populateAudibleRules(
            final Map<String, String> audibleAlarmRules,
            final AudibleAlarmRule audibleAlarmRule)
    {
        final String alarmAttributeValue =
                audibleAlarmRule.getAlarmAttributeValue();
        if (isMultipleAlarmNumbers(alarmAttributeValue))
        {
            final String[] alarmNumbers = alarmAttributeValue.split(",");
            for (final String alarmNumber : alarmNumbers)
            {
                audibleAlarmRules.put(
                        alarmNumber.trim(), audibleAlarmRule.getSoundProvider());
            }
        }
        else
        {
            audibleAlarmRules.put(alarmAttributeValue.trim(),
                    audibleAlarmRule.getSoundProvider());
        }
    }

    private boolean isMultipleAlarmNumbers(final String alarmAttributeValue)
    {
        return alarmAttributeValue.contains(",");
    }

    /**
     * The descriptor is built modal, so setVisible returns only after the user closes the dialog;
     * the check box is read at that point, and a ticked box sets showErrorDialog to false for
     * later calls.
     */
    void showErrorDialog(final DialogDescriptor dialogDescriptor)
    {
        final JDialog dialog = (JDialog)createDialog(dialogDescriptor);
        dialog.pack();
        dialog.setVisible(true);
        setErrorDialog(!getCheckBox().isSelected());
    }

    /**
     * Gives the dialog the main window's icon.
     */
    Dialog createDialog(final DialogDescriptor dialogDescriptor)
    {
        final Dialog dialog =
                DialogDisplayer.getDefault().createDialog(dialogDescriptor);
        dialog.setIconImage(WindowManager.getDefault().
                getMainWindow().getIconImage());
        return dialog;
    }

    /**
     * Creates a new check box on each call and keeps it in checkBox so showErrorDialog can read it
     * once the dialog closes. The dialog shows the message above the check box, with Closed as its
     * only option.
     */
    DialogDescriptor getDialogDescriptor(final String message)
    {
        checkBox = new JCheckBox(NbBundle.getMessage(AudibleAlarmListOption.class,
                "AudibleAlarmListOption.CheckBoxMessage"));
        final JTextArea textArea = getTextArea(message);

        final Object params[] =
        {
            textArea,
            checkBox
        };

        final String title =
                NbBundle.getMessage(AudibleAlarmListOption.class,
                "AudibleAlarmListOption.Title");
        final DialogDescriptor descriptor = new DialogDescriptor(
                params, title, true,
                new Object[]
                {NotifyDescriptor.CLOSED_OPTION},
                null, 0, getHelpCtx(), null);
        descriptor.setMessageType(0);

        return descriptor;
    }

    /**
     * Not editable and not focusable, so the message cannot be changed or take keyboard focus.
     */
    private JTextArea getTextArea(final String message)
    {
        final JTextArea textArea = new JTextArea(message);
        textArea.setEditable(false);
        textArea.setWrapStyleWord(true);
        textArea.setFocusable(false);
        return textArea;
    }

    JCheckBox getCheckBox()
    {
        return checkBox;
    }

    /**
     * Receives the inverse of the check box state from showErrorDialog.
     */
    private static void setErrorDialog(boolean isSelected)
    {
        showErrorDialog = isSelected;
    }
}
