/*
 * A modal dialog that edits the hyperlink on the selected text of a text pane. The URL field is
 * filled with the href of an A tag at the selection start, and each edit of the field queues a
 * delayed validation whose result enables or disables OK. OK passes the trimmed URL to
 * HtmlUtilities: an empty field removes the A tag over the selection, and any other URL adds it
 * with that href. OK, Cancel and Escape all end in hideDialog. dispose then detaches every
 * listener and binding, destroys the queue and clears the pane reference, so an instance is used
 * for one showing only.
 */
package com.nokia.oss.monfmt.fmthlp.view;

import com.nokia.oss.interfaces.uimodule.uicomponents.ButtonRowLayout;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFTextField;
import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.swing.SwingMemoryUtilities;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequestQueue;
import com.nokia.oss.monfmt.fmthlp.util.PropertiesHandler;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.html.HTML;

import org.openide.ErrorManager;
import org.openide.util.Utilities;
import org.openide.windows.WindowManager;

/**
 * Dialog for setting or removing the hyperlink of the selected text in a
 * text pane.
 * 
 */

public class HyperlinkDialog extends JDialog implements ActionListener, DocumentListener {
    
    private static final Logger LOGGER = Logger.getLogger(HyperlinkDialog.class.getName());
    
    /**
     * Milliseconds each validation sleeps before reading the field.
     */
    private static final long DELAY = 300;
    
    /**
     * Target width of the title row: the strut added after the label is MIN_WIDTH minus the label
     * width, so a 120-pixel label gets a 180-pixel strut and the row is 300 wide.
     */
    private static final int MIN_WIDTH = 300;
    
    private JButton myOkButton;
    private JButton myCancelButton;
    private JTextField myURLField;
    private JLabel myStatusLabel;
    private JTextPane myTextPane;
    
    private SwingRequestQueue myRequestQueue;
    /**
     * Counter of the most recently queued validation; finished compares against it to decide who
     * restores the cursor.
     */
    private long myCurrentRequest;
    
    /**
     * Constructor.
     */
    public HyperlinkDialog(JTextPane theTextPane) {

        // The main window is the owner, and the last argument makes the dialog modal.
        super(WindowManager.getDefault().getMainWindow(),
                PropertiesHandler.getMessage(HyperlinkDialog.class, "HyperlinkDialog.Title"), true); //$NON-NLS-1$

        myTextPane = theTextPane;
        
        myRequestQueue = new SwingRequestQueue(this.getClass().getName(), false);
        
        setResizable(false);
        buildUI();
        // initValues must follow buildUI, because it writes into the field that buildUI creates
        // and listens to. Setting a non-empty href therefore starts a validation just as typing
        // would.
        initValues();
    }
    
    /**
     * Show dialog.
     */
    public static void showDialog(JTextPane theTextPane) {
        HyperlinkDialog dialog = new HyperlinkDialog(theTextPane);
        // pack comes first so the size is known when the dialog is centred on the pane; show
        // blocks until the modal dialog is hidden.
        dialog.pack();
        dialog.setLocationRelativeTo(theTextPane);
        dialog.show();
    }


    /**
     * @see javax.swing.JDialog#dispose()
     */
    @Override
    public void dispose() {
        super.dispose();

        // The same objects registered in buildUI are removed here, along with the Escape binding
        // built from the same key string.
        myOkButton.removeActionListener(this);
        myCancelButton.removeActionListener(this);
        myURLField.getDocument().removeDocumentListener(this);

        KeyStroke key = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        Object actionKey = Utilities.keyToString(key);
        getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).remove(key);
        getRootPane().getActionMap().remove(actionKey);
        
        myRequestQueue.destroy();

        // After these are cleared, confirmed and initValues can no longer run, so the dialog must
        // not be shown again.
        myRequestQueue = null;
        myTextPane = null;

        SwingMemoryUtilities.destroyComponent(this);
    }

    /**
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent event) {
        // Escape also lands here, with its source rewritten to the Cancel button.
        if (event.getSource() == myOkButton) {
            confirmed();
        } else if (event.getSource() == myCancelButton) {
            hideDialog();
        }
    }

    /**
     * @see javax.swing.event.DocumentListener#changedUpdate(javax.swing.event.DocumentEvent)
     */
    public void changedUpdate(DocumentEvent e) {
        String input = myURLField.getText().trim();
        // OK stays disabled from the moment the text changes until a validation result arrives, so
        // the URL can't be confirmed before it has been checked.
        myOkButton.setEnabled(false);
        myURLField.setBackground(UIManager.getColor("TextArea.background")); //$NON-NLS-1$
        if (input.length() >= 0) {

            SwingRequest request = new SwingRequest() {

                @Override
                protected Object construct() throws Exception {
                    // The field is read again after the delay rather than captured, so the check
                    // always uses the text present when the request runs. An empty field counts as
                    // valid, because OK with an empty field removes the link.
                    Thread.sleep(DELAY);
                    String input = myURLField.getText().trim();
                    return new Boolean(input.length() == 0 || validateURL(input));
                }

                @Override
                protected void finished() {
                    // An interrupted request leaves the button state alone; a failure to get the
                    // result is only reported as informational.
                    if (!isInterrupted()) {
                        try {
                            Boolean valid = (Boolean) get();
                            setOkButtonOnValidation(valid);
                        } catch (Exception e) {
                            ErrorManager manager = ErrorManager.getDefault().getInstance(
                                    "com.nokia.oss.monfmt"); //$NON-NLS-1$
                            manager.notify(ErrorManager.INFORMATIONAL, e);
                        }
                    }
                    // Only the request matching the latest counter restores the default cursor. An
                    // older request that finishes while a newer one is pending leaves the progress
                    // cursor showing.
                    if (myCurrentRequest == getCounter()) {
                        Cursor cursor = Cursor.getDefaultCursor();
                        setCursor(cursor);
                    }
                }

            };
            // The counter is recorded before enqueueing so that finished can compare against it.
            myCurrentRequest = request.getCounter();
            myRequestQueue.enqueue(request);
            
            Cursor cursor = Utilities.createProgressCursor(this);
            setCursor(cursor);
            myStatusLabel.setText(PropertiesHandler.getMessage(getClass(),
                    "HyperlinkDialog.Validating"));//$NON-NLS-1$
        }
    }

    /**
     * @see javax.swing.event.DocumentListener#insertUpdate(javax.swing.event.DocumentEvent)
     */
    public void insertUpdate(DocumentEvent e) {
        // Inserts and removals take the same validation path as attribute changes.
        changedUpdate(e);
    }

    /**
     * @see javax.swing.event.DocumentListener#removeUpdate(javax.swing.event.DocumentEvent)
     */
    public void removeUpdate(DocumentEvent e) {
        changedUpdate(e);
    }

    protected static boolean validateURL(String theURLStr) {
        boolean retVal = false;

        try {
            URL url = new URL(theURLStr);

            // the URL must also be a valid URI
            url.toURI();

            retVal = true;

        } catch (MalformedURLException mue) {
            LOGGER.log(Level.SEVERE, "MalformedURLException has occured: " + mue.getMessage(), mue);
        } catch (URISyntaxException e) {
            LOGGER.log(Level.SEVERE, "URISyntaxException has occured: " + e.getMessage(), e);
        }
        return retVal;
    }

    private void confirmed() {
        try {
            int start = myTextPane.getSelectionStart();
            // With no selection the length is zero.
            int length = myTextPane.getSelectionEnd() - start;
            String url = myURLField.getText().trim();
            
            // Both helpers copy the attributes of the character at start and write them, changed,
            // over the whole selection, replacing whatever the other characters had. Off the event
            // thread they defer the change with invokeLater.
            if (url.length() == 0) {
                // remove the "url" if it's empty
                HtmlUtilities.removeTag(myTextPane, HTML.Tag.A, start, length);
            } else {
                // (re)add the "url" - note, this should replace the existing
                // one...
                HtmlUtilities.addTag(myTextPane, HTML.Tag.A, HTML.Attribute.HREF, url, start, length);
            }
        } catch (Exception e) {
            ErrorManager manager = ErrorManager.getDefault().getInstance("com.nokia.oss.monfmt"); //$NON-NLS-1$
            manager.notify(ErrorManager.INFORMATIONAL, e);
        } finally {
            // The dialog closes even if changing the tag throws.
            hideDialog();
        }
    }

    private void initValues() {
        int position = myTextPane.getSelectionStart();
        // Only the character at the selection start is consulted; null means no A tag or no String
        // href there.
        String url = HtmlUtilities.getAttribute(myTextPane, HTML.Tag.A, HTML.Attribute.HREF, position);
        if (url == null) {
            url = ""; //$NON-NLS-1$
        }
        myURLField.setText(url);
    }

    private void buildUI() {
        myOkButton = new JButton(PropertiesHandler.getMessage(HyperlinkDialog.class, "HyperlinkDialog.Ok"));
        myOkButton.setDefaultCapable(true);
        myOkButton.addActionListener(this);
        // OK starts disabled and is enabled only by a successful validation.
        myOkButton.setEnabled(false);
        myCancelButton = new JButton(PropertiesHandler.getMessage(HyperlinkDialog.class, "HyperlinkDialog.Cancel"));
        myCancelButton.addActionListener(this);
        DFPanel buttons = new DFPanel();
        buttons.setForegroundArea(false);
        buttons.setLayout(new ButtonRowLayout());
        buttons.add(myOkButton);
        buttons.add(myCancelButton);
        String title = PropertiesHandler.getMessage(HyperlinkDialog.class, "HyperlinkDialog.Label");
        JLabel titleLabel = new JLabel(title);
        titleLabel.setVerticalAlignment(SwingConstants.BOTTOM);
        Box titlePanel = Box.createHorizontalBox();
        int minWidth = MIN_WIDTH - titleLabel.getPreferredSize().width;
        Component width = Box.createHorizontalStrut(minWidth);
        titlePanel.add(titleLabel);
        titlePanel.add(width);
        titlePanel.setBorder(new EmptyBorder(0, 0, 5, 0));
        myURLField = new DFTextField();
        myURLField.getDocument().addDocumentListener(this);
        myStatusLabel = new DFLabel();
        ((DFLabel)myStatusLabel).setForTip(true);
        myStatusLabel.setVerticalAlignment(SwingConstants.BOTTOM);
        myStatusLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        // Reserves twice the title label height for the status row, so it keeps its height while
        // the status text is empty.
        int minheight = 2 * titleLabel.getPreferredSize().height;
        Component height = Box.createVerticalStrut(minheight);
        Box statusPanel = Box.createHorizontalBox();
        statusPanel.add(height);
        JPanel padding = new JPanel(new GridBagLayout());
        padding.setOpaque(false);
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.SOUTHEAST;
        gbc.weightx = 1;
        gbc.weighty = 1;
        padding.add(myStatusLabel, gbc);
        statusPanel.add(padding);
        JPanel controls = new JPanel(new BorderLayout());
        controls.setOpaque(false);
        controls.setBorder(new EmptyBorder(5, 5, 0, 5));
        controls.add(titlePanel, BorderLayout.NORTH);
        controls.add(myURLField, BorderLayout.CENTER);
        controls.add(statusPanel, BorderLayout.SOUTH);
        DFPanel main = new DFPanel(new BorderLayout());
        main.add(controls, BorderLayout.CENTER);
        main.setForegroundArea(true);
        main.setVisibleLowerEdge(true);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(main, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // Enter activates OK, but only while validation has enabled it.
        getRootPane().setDefaultButton(myOkButton);
        KeyStroke key = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        Object actionKey = Utilities.keyToString(key);
        // The binding is on the root pane for any focused descendant, so Escape works from the URL
        // field as well as the buttons.
        InputMap keys = getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        keys.put(key, actionKey);
        Action cancelAction = new AbstractAction() {
            /**
             * {@inheritDoc}
             */
            public void actionPerformed(ActionEvent actionevent) {
                actionevent.setSource(myCancelButton);
                HyperlinkDialog.this.actionPerformed(actionevent);
            }
        };
        getRootPane().getActionMap().put(actionKey, cancelAction);
    }


    private void hideDialog() {
        // Hiding first ends the modal show call before dispose tears down listeners and the queue.
        setVisible(false);
        dispose();
    }

    /**
     * Enable (the validation is correct) or disable (incorrect validation) OK button.
     * @param valid validation result; a {@code valid} that is different from {@code true}
     * disables the button
     */
    protected void setOkButtonOnValidation(Boolean valid) {
        // A null or false result both disable OK. The invalid message appears only for non-blank
        // text, so a cleared field shows no error.
        if (valid != null && valid) {
            myStatusLabel.setText("");
            myOkButton.setEnabled(true);
        } else {
            if (!myURLField.getText().trim().isEmpty()) {
                myStatusLabel.setText(PropertiesHandler.getMessage(getClass(), "HyperlinkDialog.Invalid"));
            } else {
                myStatusLabel.setText(""); 
            }
            myOkButton.setEnabled(false);
        }
    }
}
