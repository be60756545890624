/*
 * Action that pairs a typed alarm list with a mail address and string settings for the manual
 * page, user commands, acknowledging and cancelling.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.irp;

import java.util.List;

public interface RuleEmailFwdRuleAction
        extends RuleAction {
    List<String> getEmailFwdedAlarms();

    void setEmailFwdedAlarm(List<String> emailFwdedAlarms);

    void setmailAdress(String mailAdress);

    String getmailAdress();

    String getalarmManualPage();

    void setalarmManualPage(String alarmManualPage);

    String getuserCommands();

    void setuserCommands(String userCommands);

    /**
     * The acknowledge and cancel settings are Strings, not booleans.
     */
    String getackAlarm();

    void setackAlarm(String ackAlarm);

    String getcancelAlarm();

    void setcancelAlarm(String cancelAlarm);
}
