/*
 * Holds one date as text in OESDateFormat form, starting at the moment of construction. Both
 * setters end in the string setter, which notifies registered listeners only when the text
 * changes. getDate parses the text back and lets the DateCreator choose the type it returns.
 */
package com.nokia.oss.interfaces.uimodule.uicomponents.dateandtime;

import com.nokia.oss.interfaces.uimodule.uicomponents.dateutils.OESDateFormat;
import com.nokia.oss.interfaces.uimodule.uicomponents.dateutils.OESDateValidator;
import com.nokia.oss.interfaces.uimodule.uicomponents.listener.DateChangeEvent;
import com.nokia.oss.interfaces.uimodule.uicomponents.listener.DateChangeListener;

import java.text.ParseException;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.event.EventListenerList;

public class DateAndTimeSelectorModel implements DateEditorModel {
	
	private String dataModeldate;
    private OESDateFormat oesFormat = new OESDateFormat();
    private EventListenerList listeners = new EventListenerList();
    private final DateCreator dateCreator;
    
    private Logger logger = Logger.getLogger(getClass().getName());


    public DateAndTimeSelectorModel(DateCreator dateCreator) {
        this.dateCreator = dateCreator;
		// The date is kept as formatted text and is turned back into a Date only in getDate.
		dataModeldate = oesFormat.format(new Date());
	}

	/**
	 * Parses the model's date string and creates the date object from it
	 * with the date creator.
	 */
	public Date getDate() {
        try {
            // Text that does not parse, such as an arbitrary string passed to setDate(String),
            // surfaces as an unchecked RuntimeException instead of a ParseException.
            return (Date) dateCreator.create(oesFormat.parse(dataModeldate));
        } catch (ParseException e) {
            throw new RuntimeException("Model value: " + dataModeldate + "Date cannot be created as a valid date",e);
        }
	}

	public void remove() {
		throw new UnsupportedOperationException("not yet implemented");
	}

    @Override
    public void setDate(String dateStr) {
        // Identical text returns early, so listeners hear nothing when the value did not change.
        if(dataModeldate.equals(dateStr))
            return;
        
        dataModeldate=dateStr;
        notifyListeners();
    }

	@Override
	public void setDate(Date newModelDate) {
        // Null means now, as the interface states; formatting and delegating keeps the change
        // check and the notification in one place.
        if(newModelDate==null)
            newModelDate = new Date();
		setDate(oesFormat.format(newModelDate));
	}
	
    @Override
    public void addDateChangeListener(DateChangeListener listener) {
        listeners.add(DateChangeListener.class,listener);
    }

    @Override
    public void removeDateChangeListener(DateChangeListener listener) {
        listeners.remove(DateChangeListener.class, listener);
    }

    @Override
    public boolean isDateValid() {
        // Checks the stored text itself, so it can report false before getDate would throw.
        return new OESDateValidator().validate(dataModeldate);
    }

    private void notifyListeners() {
        DateChangeEvent event = new DateChangeEvent(this, true);
        Object[] listenerList = listeners.getListenerList();
        // getListenerList returns alternating class and listener entries, hence the step of two
        // and the class check on the even slot.
        for (int i = 0; i < listenerList.length; i = i + 2) {
            // An exception from one listener is logged at INFO and the loop moves on to the next
            // one; a failure in dateStateChanged skips that listener's timeStateChanged.
            try {
                if (listenerList[i] == DateChangeListener.class) {
                    ((DateChangeListener) listenerList[i + 1])
                            .dateStateChanged(event);
                    ((DateChangeListener) listenerList[i + 1])
                            .timeStateChanged(event);
                }
            } catch (Exception e) {
                logException(e);
            }
        }
        
    }
    
    protected void logException(Exception e){
    	logger.log(Level.INFO, "Exception in " + getClass().getName()
                + ": " + e);
    }

}
