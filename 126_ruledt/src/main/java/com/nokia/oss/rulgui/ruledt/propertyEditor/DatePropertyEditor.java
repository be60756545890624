package com.nokia.oss.rulgui.ruledt.propertyEditor;

import com.nokia.oss.interfaces.uimodule.uicomponents.listener.DateChangeEvent;
import com.nokia.oss.interfaces.uimodule.uicomponents.listener.DateChangeListener;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.beans.FeatureDescriptor;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyEditor;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.explorer.propertysheet.ExPropertyEditor;
import org.openide.explorer.propertysheet.PropertyEnv;
import org.openide.nodes.Node;

/**
 * Property editor for the <code>Date</code> class. This editor provides both
 * string and custom editor for entering date.
 */
public class DatePropertyEditor implements PropertyEditor,
                                           ComponentListener,
                                           DateChangeListener,
                                           ExPropertyEditor {
    /**
     * Logger for logging anything to the tool logs.
     */    
    private Logger  toolLogger = Logger.getLogger( "com.nokia.oss.acgui" ) ;    
    
    /**
     * Style Value = Date + Time always, regardless of experts/basic mode.
     */
    private final int myTimeStyle = 3;

    /**
     * This is used by the getAsText and setAsText
     */
    private final DateFormat myDateFormat;

    /**
     * A value for non-custom, in-place editing.
     */
    private Date myDate;
    
    /**
     * Used to later marry up with CustomEditor to show enabled/disabled states.
     * Defaults to true because setEnabled is not called when propSheet is
     * in read-only mode.
     */
    private boolean  myEditable = true;

    /**
     * The actual editor that will be popped up in the sheet window.
     */
    private DateCustomEditor myEditor;

    /**
     * Simple support for listening to change events.
     */
    private PropertyChangeSupport myPropertyChangeSupport;

    /**
     * Default Constuctor.
     */
    public DatePropertyEditor() {
        // The yyyy-MM-dd format is shared by getAsText, setAsText and the custom editor, so
        // changing the pattern changes all three.
        myDateFormat =
            new SimpleDateFormat("yyyy-MM-dd");
        myPropertyChangeSupport = new PropertyChangeSupport(this);
    }
    /**
     * Its a user initiative to use custom editor.
     */    
    private void showNotification() {        
        // The message is looked up under ActionRelationCustomEditor's bundle, not this class's.
        String localizedMessage = PropertiesHandler.getMessage(ActionRelationCustomEditor.class, "UseCustomEditor");
        NotifyDescriptor d = new NotifyDescriptor.Message(localizedMessage);
        DialogDisplayer.getDefault().notify(d);        
    }    

    /**
     * For the java bean <code>get</code> method pattern.
     *
     * @return A <code>Date</code> value.
     */
    public Object getValue() {
        return myDate;
    }
    
    /**
     * Input without '-' is read as whitespace-separated tokens: day of week, month, day, time,
     * zone, year. Only month, day and year are kept, as "month day, year". Fewer than six tokens
     * ends in NoSuchElementException from StringTokenizer.
     */
    private String convertToProper(String value){
        String result = "";
        if(value.indexOf('-')== -1){
        StringTokenizer st = new StringTokenizer(value);
        //day of week
        st.nextToken();
        String month = st.nextToken();
        String date = st.nextToken();
        //time
        st.nextToken();
        //timezone
        st.nextToken();
        String year = st.nextToken();
        result = result + month + " " + date + ", " + year ;
        }else{
            // Text that already contains '-' is passed through unchanged.
            result = value;
        }
        return result;
    }
    /**
     * Use java SimpleDateFormat functionality to parse the paramDate into millisec
     * value and then convert the millisec value to yyyy-MM-dd format.
     *
     * @param inDate String that represents date
     * @return date in yyyy-MM-dd format
     */
    public String convertToProperFormat(String inDate) {
        String result = null ;
        try {
            // This is the layout of Date.toString(). Names of days and months are parsed in the
            // default locale.
            DateFormat df = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy");
            Date paramDateOriginal = df.parse(inDate);
            SimpleDateFormat sdf =  new SimpleDateFormat("yyyy-MM-dd");
            result = sdf.format(paramDateOriginal.getTime());
        } catch(ParseException pExe) {
            // Anything the Date.toString layout rejects falls back to the token-based conversion.
            result = convertToProper(inDate);
        }
        return result;
    }
    

    /**
     * For the java bean <code>set</code> method pattern. A <code>String</code>
     * is parsed into the date; a <code>Date</code> is set and a change is fired.
     *
     * @param newValue a <code>Date</code> or <code>String</code> value
     */
    public void setValue(Object newValue) {

        // A String is normalised, then parsed. On ParseException the error is only logged and
        // myDate keeps its previous value. newValue stays a String, so the Date branch below never
        // runs for it and no change is fired.
        if(newValue instanceof String) 
        {
            newValue = convertToProperFormat((String) newValue);
            try
            {
                DateFormat newDateFormat =
                    new SimpleDateFormat("yyyy-MM-dd");

                myDate = newDateFormat.parse((String)newValue);
            }
            catch(ParseException pExe)
            {
                toolLogger.log(Level.SEVERE, pExe.getMessage() ) ;
            }
        }
        if (newValue instanceof Date ) {
            Date oldDate = myDate;
            Date newDate = (Date)newValue;
            myDate = newDate;
            // A null property name tells listeners that the whole value may have changed.
            // PropertyChangeSupport fires nothing when old and new are equal and non-null.
            myPropertyChangeSupport.firePropertyChange(
                null, oldDate, newDate);
        }
    }

    /**
     * Returns the changed date value converted to a string.
     *
     * @return a <code>String</code> value.
     */
    public String getAsText() {
        return myDate == null ? null : myDateFormat.format(myDate);
    }

    /**
     * Returns a Java expression that creates the current date value.
     *
     * @return a <code>String</code> value.
     */
    public String getJavaInitializationString() {
        // Milliseconds since the epoch rebuild the exact instant, including time of day.
        return (myDate == null) ? "null" : "new Date( " + myDate.getTime() + ")";
    }

    /**
     * Get the list of tags for this property.
     *
     * @return null, since tags are not used by this property editor.
     */
    public String [] getTags() {
        return null;
    }

    /**
     * Handles text typed by the user. Non-empty text shows a notification to
     * use the custom editor; otherwise the text is parsed with the date format
     * and set as the value.
     *
     * @param text The text to parse.
     * @exception IllegalArgumentException if the text is not parsable (is in the
     * wrong format), this method will catch and rethrow the ParseException.
     */
    public void setAsText(String text) throws IllegalArgumentException {
        if (text != null) {
            // Text equal to the current text is ignored, so re-committing an unchanged cell
            // neither notifies nor parses.
            if (!text.equals(getAsText()) ) {
                try {
                    // Only empty text or "<Not Set>" reaches the parser. Any other typed text only
                    // shows the notification and leaves the value unchanged, so dates are entered
                    // through the custom editor.
                    if (!(text.equals("")) && !("<Not Set>".equals(text))) {
                        showNotification();
                    } else {
                    Date date = myDateFormat.parse(text);                                
                    setValue(date);
                    }
                } catch (ParseException e) {
                    // Property sheets expect IllegalArgumentException from setAsText for bad text.
                    throw new IllegalArgumentException(e.getMessage());
                }
            }
        }
    }

    /**
     * Create a custom editor.
     *
     * @return A custom calendar that can set either date, time or both.
     */
    public Component getCustomEditor() {
        // They have specifically asked for the custom editor, so create it!
        if ( myEditor == null )
            myEditor = new DateCustomEditor(101, myDateFormat, myTimeStyle, myEditable);

        // If we don't have a date, start with the current date.
        Date  date = myDate;

        // Without a value the editor opens on the current date. Nothing is stored until the user
        // picks one.
        if ( date == null )
            date = new Date();

        myEditor.setDate(myDateFormat.format(date));
        // These registrations route hide events and date picks back here. The editor is cached, so
        // they run on every call.
        myEditor.addComponentListener(this);
        myEditor.addDateChangeListener(this);

        return myEditor;
    }

    /**
     * Let ppl know that there is indeed a custom editor available.
     *
     * @return true -- we support a custom editor.
     */
    public boolean supportsCustomEditor() {
        return true;
    }

    /**
     * The following methods provide support for firing PropertyChange's to
     * anything that is listening to our state.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        myPropertyChangeSupport.addPropertyChangeListener(listener);
    }
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        myPropertyChangeSupport.removePropertyChangeListener(listener);
    }

    /*
     * For the custom editor, we want to listen for whether the editor UI is hidden,
     * and if so, then remove it.
     */
    public void componentHidden(ComponentEvent e) {
        // This is reached only after getCustomEditor, the one place that registers this listener,
        // so myEditor is set.
        myEditor.remove();
    }

    //
    // These methods don't do anything, thanks.
    //
    public void componentMoved (ComponentEvent e) {}
    public void componentResized(ComponentEvent e) {}
    public void componentShown(ComponentEvent e) {}

    /**
     * @return false -- we do not attempt to :-) paint the thing thats not there
     */
    public boolean isPaintable() {
        return false;
    }

    /**
     * Paint the value (non-existant)
     */
    public void paintValue(Graphics gfx, Rectangle box) {}

    /**
     * Takes over the date from the custom editor when a new date is selected.
     */
    public void dateStateChanged(DateChangeEvent event) {
        // setValue accepts both Date and String, so either return type of getDate is handled.
        setValue(myEditor.getDate());
    }

    /**
     * Takes over the date from the custom editor when a new time is selected.
     */
    public void timeStateChanged(DateChangeEvent event) {
        setValue(myEditor.getDate());
    }
    
    /** This method is used to Env object from the Property  
     * thereafter used to take the decision of the given Node Property is Read/Write Property
     * thereby sets the state of the GUI component
     * @param env PropertyEnv
     */
    public void attachEnv(PropertyEnv env) {       
        FeatureDescriptor desc = env.getFeatureDescriptor();
        // A read-only Node.Property disables editing; any other descriptor leaves it editable. The
        // flag is read only when the custom editor is first created.
        if (desc instanceof Node.Property) {
            Node.Property prop = (Node.Property) desc;
            myEditable = prop.canWrite();
        } else {
            myEditable = true;            
        }
    }    
}
