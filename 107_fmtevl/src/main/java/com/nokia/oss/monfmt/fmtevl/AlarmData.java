package com.nokia.oss.monfmt.fmtevl;

/**
 * A text attribute of an alarm as the list shows it: the cell text (one line) and the tooltip
 * (the full text). It sorts and copies by its cell text.
 */
public class AlarmData implements Comparable<AlarmData> {

    private String myText;
    private String myToolTip;

    public String getText() {
        return myText;
    }

    public void setText(String text) {
        myText = text;
    }

    public String getToolTip() {
        return myToolTip;
    }

    public void setToolTip(String toolTip) {
        myToolTip = toolTip;
    }

    public int compareTo(AlarmData other) {
        return String.valueOf(myText).compareTo(String.valueOf(other.myText));
    }

    public String toString() {
        return myText;
    }
}
