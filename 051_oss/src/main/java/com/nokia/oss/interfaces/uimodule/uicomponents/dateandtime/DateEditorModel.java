package com.nokia.oss.interfaces.uimodule.uicomponents.dateandtime;

import com.nokia.oss.interfaces.uimodule.uicomponents.listener.DateChangeListener;

import java.util.Date;

public interface DateEditorModel {
	
	/**
	 * Returns the current date of the model.
	 */
	public Date getDate();

	/**
	 * Sets the current time model.
	 * 
	 * @param date
	 * If null, now is assumed.
	 */
	public void setDate(Date date);


    /**
     * Sets the date from text; isDateValid reports whether that text is a valid date.
     */
    public void setDate(String date);


    /**
     * Tells if the string with the current time model's date is a valid date
     */
    public boolean isDateValid();

    /**
     * @param listener
     *            The listener which the date field should notify on changes of
     *            the current's state.
     */
    public void addDateChangeListener(DateChangeListener listener);

    public void removeDateChangeListener(DateChangeListener listener);
}
