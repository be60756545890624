package com.nokia.oss.interfaces.uimodule.uicomponents.dateandtime;

import com.nokia.oss.interfaces.uimodule.uicomponents.listener.DateChangeListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.EventListenerList;
import javax.swing.text.Document;

/**
 * Date combo box for use in our user interface.
 * 
 * Features:
 * - Date edit field with popup calendar.
 * - The entered text is parsed with a non-lenient date format; a valid
 * 		entry updates the date shown in the calendar popup.
 * - Pressing Escape in the editor field hides the calendar popup.
 * - Date changes fire a "DATE" property change event.
 */
public class DateComboBox extends JComboBox {
    /**
     * setLenient is called on the caller's own instance, which the UI and editor also use.
     */
    private final DateFormat dateFormat;

    private EventListenerList listeners = new EventListenerList();

	DateComboBoxEditor editor;
    private JTextField textField;    // Internal subcomponent

	CalendarPopup popup;    // Internal subcomponent
	
	private Date date; // The current date.

	private String dateString; // The current date string.

    private Logger logger = Logger.getLogger(getClass().getName());

    public DateComboBox(int aDateFormat) {
        this(DateFormat.getDateInstance(aDateFormat));
    }

	public DateComboBox(DateFormat aDateFormat) {
        this.dateFormat = aDateFormat;
		dateFormat.setLenient(false);
		setName("DateComboBox");
		
        // The UI must be installed first: getPopup returns only the popup that installation
        // created.
        DateComboBoxUI comboUI = (DateComboBoxUI) DateComboBoxUI.createUI(this, dateFormat);
		setUI(comboUI);
		
		// A fresh editor is created here and installed by setEditor below, so the listeners added
		// later belong to the installed editor.
		editor = (DateComboBoxEditor) comboUI.createEditor();
		popup = (CalendarPopup) comboUI.getPopup();
		textField = (JTextField) editor.getEditorComponent();
        textField.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent k) {
                if (k.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    popup.hidePopup();
                }
            }
        });
        // Runs before the editor listeners are attached, so this initial value fires no DATE
        // event. With a date-only format, the format-then-parse round trip sets the date to
        // midnight today.
        setDate(dateFormat.format(Calendar.getInstance().getTime()));
		setEditable(true);
		setEditor(editor);
		addEditorListeners();
	}
       
    @Override
    public void setSelectedItem(final Object item) {
        try {
            removeAllItems();
        } catch (Exception e) {
            logger.log(Level.INFO, "Exception in " + getClass().getName()
                    + ": " + e);
        }

        addItem(item);
    }

    public String getDateString() {
        return this.dateString;
    }

	public Date getDate() {
		return date;
	}

	public void setDate(final String dateStr) {
		this.dateString = dateStr;
		try {
            // date and the popup change only if parsing succeeds. dateString is stored either way,
            // so it can disagree with getDate after bad input.
            popup.setDate(date = dateFormat.parse(dateStr));
            setSelectedItem(dateStr);
		} catch (ParseException e) {
            logger.log(Level.SEVERE, e.getMessage());
		}
	}

	public boolean isDateValid() {
		return editor.isDateValid();
	}

	public void addDateChangeListener(final DateChangeListener listener) {
		listeners.add(DateChangeListener.class, listener);
	}

	public void removeDateChangeListener(final DateChangeListener listener) {
		listeners.remove(DateChangeListener.class, listener);
	}

	// Takes over the date selected in the calendar popup
	public void dateChanged() {
		date = popup.getDate();
        dateString = dateFormat.format(date);
        setSelectedItem(dateString);
		// The values 1 and 2 always differ, so the event is always fired. Listeners must read
		// getDate, not the event values.
		firePropertyChange("DATE",1,2);
	}

	// Date string changes to manually modified text in the editor field
	protected void dateStrChanged() {
		
		// Step 1. Compare the new date string with the old - if same bail out
		String oldDateStr = dateString;
		// Called on every document change, on Enter and on focus loss. The equality check below
		// makes repeated calls for the same text do nothing.
		dateString = editor.getItem().toString();
		if (dateString.equals(oldDateStr)) {
			return;
		}
	
		// Step 2. Set the popup date accordingly if the string parses
		boolean isValidDate = true;
		Date dateToBeSet = null;
		try {
			dateToBeSet = dateFormat.parse(dateString);
		} catch (ParseException e1) {
			isValidDate = false;
		} finally {
		    // On unparseable text the previous date is kept but the event still fires, so
		    // listeners should check isDateValid.
		    if(isValidDate){
		        popup.setDate(date = dateToBeSet);
		    }
			firePropertyChange("DATE",1,2);
		}
	}
	
	private void addEditorListeners() {
		textField.addActionListener(new ActionListener() {
			// Action on the editor field, e.g. Enter pressed
			public void actionPerformed(final ActionEvent e) {
				dateStrChanged();
			}
		});

		Document textFieldDoc = textField.getDocument();
		textFieldDoc.addDocumentListener(new DocumentListener() {
			@Override
			public void insertUpdate(final DocumentEvent e) {
				dateStrChanged();
				
			}

			@Override
			public void removeUpdate(final DocumentEvent e) {
				dateStrChanged();				
			}

			@Override
			public void changedUpdate(DocumentEvent e) {
				dateStrChanged();
			}
			
		});

		textField.addFocusListener(new FocusListener() {

			@Override
			public void focusGained(final FocusEvent e) {
			}

			@Override
			public void focusLost(final FocusEvent e) {
				dateStrChanged();				
			}
			
		});
	}
}
