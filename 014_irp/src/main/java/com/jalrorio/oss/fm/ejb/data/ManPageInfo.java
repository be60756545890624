/*
 * Serializable carrier for one alarm's man page, as returned by getManPageForAlarm. Setters fill
 * each part and getters read it back with no checks, so unset text fields stay null and
 * adProbableCause stays 0. toString shows only the file path and the adaptation id.
 */
package com.jalrorio.oss.fm.ejb.data;

import java.io.Serializable;

/**
 * The man page of an alarm: the file it was read from, the adaptation it belongs to, its sections
 * (meaning, cancelling, instructions, effect, alarm text, supplementary information, perceived
 * severity, alarm type, probable cause) and the comments users have stored for the alarm.
 */
public class ManPageInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The file the page was read from, one of the two values toString prints.
     */
    private String filePath;
    /**
     * Together with the alarm number, the adaptation id is what setUserCommentsForAlarm in
     * ManPageLookupInterface takes to store comments.
     */
    private String adaptationId;
    private String alarmType;
    /**
     * An int, unlike the String alarm type, so an unset cause reads as 0 rather than null.
     */
    private int adProbableCause;
    private String adMeaning;
    private String adCancelling;
    private String adInstructions;
    private String adEffect;
    private String adAlarmText;
    private String adSupplementaryInfo;
    private String perceivedSeverityInfo;
    /**
     * Held apart from the man page's own sections; stays null while no comment text has been set.
     */
    private String userComments;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getAdaptationId() {
        return adaptationId;
    }

    public void setAdaptationId(String adaptationId) {
        this.adaptationId = adaptationId;
    }

    public String getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public int getAdProbableCause() {
        return adProbableCause;
    }

    public void setAdProbableCause(int adProbableCause) {
        this.adProbableCause = adProbableCause;
    }

    public String getAdMeaning() {
        return adMeaning;
    }

    public void setAdMeaning(String adMeaning) {
        this.adMeaning = adMeaning;
    }

    public String getAdCancelling() {
        return adCancelling;
    }

    public void setAdCancelling(String adCancelling) {
        this.adCancelling = adCancelling;
    }

    public String getAdInstructions() {
        return adInstructions;
    }

    public void setAdInstructions(String adInstructions) {
        this.adInstructions = adInstructions;
    }

    public String getAdEffect() {
        return adEffect;
    }

    public void setAdEffect(String adEffect) {
        this.adEffect = adEffect;
    }

    public String getAdAlarmText() {
        return adAlarmText;
    }

    public void setAdAlarmText(String adAlarmText) {
        this.adAlarmText = adAlarmText;
    }

    public String getAdSupplementaryInfo() {
        return adSupplementaryInfo;
    }

    public void setAdSupplementaryInfo(String adSupplementaryInfo) {
        this.adSupplementaryInfo = adSupplementaryInfo;
    }

    public String getPerceivedSeverityInfo() {
        return perceivedSeverityInfo;
    }

    public void setPerceivedSeverityInfo(String perceivedSeverityInfo) {
        this.perceivedSeverityInfo = perceivedSeverityInfo;
    }

    public String getUserComments() {
        return userComments;
    }

    public void setUserComments(String userComments) {
        this.userComments = userComments;
    }

    @Override
    public String toString() {
        // The long section texts are left out, so the output stays short.
        return "ManPageInfo[" + filePath + ", adaptation " + adaptationId + "]";
    }
}
