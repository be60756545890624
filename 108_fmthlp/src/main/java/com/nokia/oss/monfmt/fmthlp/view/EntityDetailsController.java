/*
 * Binds an alarm details view to its model. Model callbacks for alarms, alarming objects and
 * controlling NEs are moved onto the Swing event thread, and each field is filled by walking the
 * sub-header lists that the view supplies. Manual pages, comment saves and field clears run as
 * SwingRequests on named queues. These queues are created on first use and destroyed in dispose.
 * Two flags coordinate with the comments editor: myLoadingRequest is non-zero while a manual page
 * is loading, and myIgnoreComments suppresses reactions to programmatic edits. Together they
 * decide whether typing counts as an edit. Registered EntityDetailsListeners hear about alarm
 * changes, title updates and drill-downs.
 */
package com.nokia.oss.monfmt.fmthlp.view;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentLookup;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desmdl.mdlcor.util.EntitySet;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequestQueue;
import com.nokia.oss.monfmc.fmclie.agent.AlarmManualPageAgent;
import com.nokia.oss.monfmt.fmthlp.jaxb.schemadata.AlarmDetailsData;
import com.nokia.oss.monfmt.fmthlp.parser.InvalidHtmlTagHandler;
import com.nokia.oss.monfmt.fmthlp.tool.EventHelpTool;
import com.nokia.oss.monfmt.fmthlp.util.PropertiesHandler;
import com.jalrorio.oss.fm.ejb.data.ManPageInfo;

import java.awt.Rectangle;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EventListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.event.EventListenerList;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyledDocument;
import javax.swing.text.html.HTML;

import org.openide.ErrorManager;
import org.openide.awt.HtmlBrowser;
import org.openide.nodes.Node;
import org.openide.nodes.NodeOp;
import org.openide.util.Lookup;
import org.openide.util.Utilities;
import org.openide.windows.WindowManager;

public class EntityDetailsController {
    /**
     * Both div markers are used by saveOrDiscardComments to locate the last div block of the
     * comment HTML, and the end marker also by retrieveAlarmTitle.
     */
    private static final String DIV_END_TAG = "</div>";

    private static final String DIV_START_TAG = "<div>";

    private static final String LOADING_MANUAL_PAGE_FAILED = "Loading manual page failed";

    /**
     * The three action constants are compared with Action.getClass().toString(), which yields
     * "class " followed by the fully qualified name, hence the prefix.
     */
    private static final String PROPERTIES_ACTION = "class org.openide.actions.PropertiesAction";
    private static final String EVENT_HELP_ACTION = "class com.nokia.oss.monfmt.fmthlp.actions.HelpOnEventAction";
    private static final String NOTE_ACTION="class com.nokia.oss.mofcli.clints.action.NoteAction";

    /**
     * Domain entity type name for which createPopup drops the event help action instead of
     * reordering note actions and removing properties actions.
     */
    private static final String ALARM_DE_TYPE = "MONFMC_Alarm";

    // The request queue names
    private static final String SAVE_QUEUE = "SAVE_COMMENTS";

    /**
     * Also passed as the cursor key to setProgressCursor and setDefaultCursor while a manual page
     * loads.
     */
    private static final String MAN_PAGE_QUEUE = "MAN_PAGE_DATA";

    private EntityDetailsView entityDetailsView;
    private EntityDetailsModel myModel;
    private TransferController myTransferController;
    /**
     * Maps a queue name to its SwingRequestQueue; created lazily by getQueue. clearManualPage uses
     * field keys as names, so there is one queue per cleared field.
     */
    private Map myRequestQueues;
    /**
     * Counter of the manual page request in flight, or 0 when none. It is set before enqueueing
     * and reset in that request's finished step. While it is non-zero, parseComments does nothing
     * and commentsEdited records no edit.
     */
    private long myLoadingRequest;
    /**
     * True only after the user typed while exactly one alarm is shown and no manual page load was
     * pending. It drives the save prompt and the enabled state of the save button.
     */
    private boolean myCommentsEdited;
    /**
     * Raised around programmatic changes to the comments document so that parseComments and
     * commentsEdited ignore the events those changes fire.
     */
    private boolean myIgnoreComments;
    /**
     * Taken from the last manual page loaded for the still-current alarm, and passed on when
     * comments are saved.
     */
    private String manPageAdaptationId = null; 
	private static final String ENTITY_DETAILS_TOOL_ALARMDETAILS_TITLE = "EntityDetailsTool.AlarmDetailTitle";
    private InvalidHtmlTagHandler invalidHtmlTagHandler;

    /**
     * Resolved once per instance, during construction, and appended to the dialog title built by
     * retrieveAlarmTitle.
     */
    private final String alarmDetails = PropertiesHandler.getMessage(getClass(), ENTITY_DETAILS_TOOL_ALARMDETAILS_TITLE);
    
    private static Logger lOG = Logger.getLogger(EntityDetailsController.class.getName());
    /**
     * Null means no listeners: it is created on the first add and reset to null when the last
     * listener is removed.
     */
    private EventListenerList myListeners;
    /**
     * When non-empty after an alarm update, this value is pushed into the search field instead of
     * making the view visible.
     */
    private String selectedValue;
    private UserCommentsController userCommentController;

    private  EntityDetailsHelpController  entityDetailsHelpController ; 
    
    /**
     * Replaces the whole list without the event-thread check that addEntityDetailsListener
     * performs.
     */
    protected void setMyListeners(EventListenerList myListeners) {
        this.myListeners = myListeners;
    }

    /**
     * Construction order matters. The model and transfer controller receive this controller. The
     * user comments controller must exist before the help controller, because
     * getEntityDetailsHelpController reads that field.
     */
    public EntityDetailsController(EntityDetailsView view) {

        entityDetailsView = view;

        initializeModel();

        myTransferController = new TransferController(this);

        myIgnoreComments = false;

        myCommentsEdited = false;
        
        invalidHtmlTagHandler = new InvalidHtmlTagHandler();
        
        userCommentController = getUserCommentsController();
        
        // Must stay after the assignment above; swapping them would hand a null comments
        // controller to the help controller.
        entityDetailsHelpController = getEntityDetailsHelpController();


    }

    /**
     * @param manPageAdaptationId the manPageAdaptationId to set
     */
    public void setManPageAdaptationId(String manPageAdaptationId) {
        this.manPageAdaptationId = manPageAdaptationId;
    }

    /**
     * This method is used to initialize the User Comments Controller
     * @return
     */
    protected UserCommentsController getUserCommentsController() {
        return new UserCommentsController(entityDetailsView, this);
    }   
    
    
    /**
     * This method is used to initialize the Help manual controller
     * @return
     */
    protected EntityDetailsHelpController getEntityDetailsHelpController() {
        // Reads userCommentController, so this only yields a usable controller after
        // getUserCommentsController has been assigned.
        return new EntityDetailsHelpController( entityDetailsView, userCommentController);
    }
 
    
    protected void initializeModel() {

        // Create the model.
        myModel = createAndInitializeEntityDetailsModel();

    }

    /**
     * Overridable factory; initializeModel stores whatever it returns as the model.
     */
    protected EntityDetailsModel createAndInitializeEntityDetailsModel() {
        return new EntityDetailsModel(this);
    }    

    public EntityDetailsView getView() {

        return entityDetailsView;

    }

    public EntityDetailsModel getModel() {

        return myModel;

    }

    public TransferController getTransferController() {

        return myTransferController;
    }

    /**
     * Add an entity details listener. The details listener is notified on
     * changes to the entity details binding.
     * 
     * @param listener
     *            the listener to the field element being added.
     */
    public void addEntityDetailsListener(final EntityDetailsListener listener) {

        // The assertion only fires when assertions are enabled; otherwise a call from another
        // thread proceeds unchecked.
        assert SwingUtilities.isEventDispatchThread() : "addModelListener() must be called from the AWT event thread.";

        if (myListeners == null) {
            myListeners = new EventListenerList();
        }
        myListeners.add(EntityDetailsListener.class, listener);
    }

    /**
     * Remove a details listener. The listener is removed from the notification
     * list for the binding.
     * 
     * @param listener
     *            the entity details listener.
     */
    public void removeEntityDetailsListener(final EntityDetailsListener listener) {

        assert SwingUtilities.isEventDispatchThread() : "removeModelListener() must be called from the AWT event thread.";

        if (myListeners != null) {

            myListeners.remove(EntityDetailsListener.class, listener);

            // Dropping back to null lets fireEntityDetailsEvent and dispose skip their loops
            // entirely.
            if (myListeners.getListenerCount() == 0) {
                myListeners = null;
            }
        }
    }

    /**
     * Only prompts when an edit is pending; the prompt then saves or discards through
     * saveOrDiscardComments(boolean).
     */
    public void saveOrDiscardComments() {

        if (myCommentsEdited) {
            promptToSaveComments();
        }
    }

    public EntitySet getSelectedCorrelatedAlarms() {

        // The view component registered under this name is cast; any other panel type there causes
        // a ClassCastException.
        CorrelationDetailsPanel panel = (CorrelationDetailsPanel) entityDetailsView
                .getPanel("AlarmCorrelationPanel");

        return panel.getSelectedAlarms();

    }

    public void dispose() {

        // Teardown is queued on SAVE_QUEUE, so it runs after save requests already waiting there.
        // construct does nothing; all the work sits in finished.
        SwingRequest request = new SwingRequest() {
          
            @Override
            protected Object construct() {

                return null;
            }

            @Override
            protected void finished() {

                // Now dispose of model and view
                myModel.dispose();

                entityDetailsView.dispose();

                if (myListeners != null) {
                    Object[] listeners = myListeners.getListenerList();

                    // EventListenerList stores pairs of class and listener in one array, so the
                    // loop starts at the last pair and steps back by two.
                    for (int i = listeners.length - 2; i >= 0; i -= 2) {

                        final Class clazz = (Class) listeners[i];

                        final EventListener listener = (EventListener) listeners[i + 1];

                        myListeners.remove(clazz, listener);
                    }
                }

                // Destroy all queues.
                final Iterator queues = myRequestQueues.values().iterator();

                // The map is never null here, because getQueue(SAVE_QUEUE) created it before this
                // request was enqueued. Each queue, including the save queue, is destroyed and
                // removed from the map.
                while (queues.hasNext()) {

                    final SwingRequestQueue queue = (SwingRequestQueue) queues.next();
                    queue.destroy();
                    queues.remove();
                }

            }
        };

        final SwingRequestQueue queue = getQueue(SAVE_QUEUE);

        queue.enqueue(request);
    }

    public void drillDown() {
        // Type 4 maps to the listeners' drillDown callback.
        fireEntityDetailsEvent(4);
    }

    static void notify(int level, Throwable t) {
        notify(level, null, t);
    }

    static void notify(int level, String annotation, Throwable t) {
        final ErrorManager manager = ErrorManager.getDefault().getInstance("com.nokia.oss.monfmt");
        // The annotation is attached before notify so that it is reported together with the
        // throwable; level is one of the ErrorManager severity constants.
        if (annotation != null) {
            manager.annotate(t, annotation);
        }
        manager.notify(level, t);
    }

    public AlarmContents getContents() {

        // Delegates to the help controller, which holds the manual page sections.
        return entityDetailsHelpController.getContents();
    }

    /**
     * Event types are 1 alarmsChanged, 2 clipboardLost, 3 setDialogTitle and 4 drillDown; any
     * other type is ignored. The event is built once, and only if a matching listener is
     * registered.
     */
    void fireEntityDetailsEvent(int type) {

        assert SwingUtilities.isEventDispatchThread() : "fireEntityDetailsEvent() must be called from the AWT event thread.";

        EntityDetailsEvent event = null;

        if (myListeners != null) {
            final Object[] listeners = myListeners.getListenerList();

            // Listeners are called last-registered first, and only entries registered under
            // EntityDetailsListener.class are considered.
            for (int i = listeners.length - 2; i >= 0; i -= 2) {

                if (listeners[i] == EntityDetailsListener.class) {
                    if (event == null) {
                        event = new EntityDetailsEvent(this, type);
                    }
                    EntityDetailsListener listener = (EntityDetailsListener) listeners[i + 1];

                    switch (type) {

                    case 2:
                        listener.clipboardLost(event);
                        break;

                    case 1:
                        listener.alarmsChanged(event);
                        break;
                    case 4:
                        listener.drillDown(event);
                        break;
                    case 3:
                        // Unlike the other callbacks, setDialogTitle receives no event object.
                        listener.setDialogTitle();
                        break;
                    default:
                        break;
                    }
                }
            }
        }
    }

    /**
     * Section 1 gives the alarms, 2 the alarming objects and 3 the controlling NEs; any other
     * number returns null.
     */
    public EntitySet getEntities(int section) {

        EntitySet objects = null;

        switch (section) {

        case 1:

            objects = myModel.getAlarms();

            break;

        case 2:

            objects = myModel.getAlarmingObjects();

            break;

        case 3:

            objects = myModel.getControllingNEs();

            break;
        default:
            break;

        }

        return objects;
    }

    public void alarmingObjectsUpdated(final ObjectDetails objects) {
        
        // Always deferred with invokeLater, even when already on the event thread, so the update
        // runs after the current event finishes.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                updateAlarmingObject(objects);
            }
        });

    }

    public void controllingNEsUpdated(final ObjectDetails objects) {

        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                updateControllingObject(objects);
            }
        });

    }

    public void alarmsUpdated(final AlarmDetails alarms, final boolean newAlarms) {
        // Runs at once when already on the event thread and is deferred otherwise, so updates from
        // the event thread are applied synchronously.
        if (!(SwingUtilities.isEventDispatchThread())) {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    updateAlarmsAndSetFocus(alarms, newAlarms);
                }
            });
        }else{
            updateAlarmsAndSetFocus(alarms, newAlarms);
        }

    }

    private void updateAlarmsAndSetFocus(AlarmDetails alarms, boolean newAlarms) {
       
        updateAlarms(alarms, newAlarms);
        // For example, after setSearchValue("x") the alarms are shown and then "x" is placed in
        // the search field. With null or "" the view is just made visible and focusable.
        if (selectedValue!=null && !selectedValue.isEmpty() ) {
            // setting the focus to selected alarm in serach
            getView().getSearchController().getSearchAction().setSearchFieldText(selectedValue);
        }else{
            getView().setVisible(true);
            getView().setFocusable(true);
        }
    }
    /**
     * This method gets called when a user clicks on any clickable hyperlink
     * link.
     * 
     * @param url as java.net.URL object
     */
    void hyperlinkClicked(URL url) {

        // acceptUrl returns false for every URL, so each clicked link is handed to the default URL
        // displayer.
        if (!acceptUrl(url)) {
            HtmlBrowser.URLDisplayer.getDefault().showURL(url);
        }
    }

    
    /**
     * Called with the caret offset after the comments text changes. If the word just finished
     * before a whitespace is a URL, it is wrapped in an anchor tag. Otherwise, while the hyperlink
     * button is disabled, the character just typed loses any anchor attribute unless both
     * neighbours are links.
     */
    void parseComments(final int offset) {

        // If we are editing programmatically then we ignore
        if (!myIgnoreComments && myLoadingRequest == 0) {

            try {

                final JTextPane pane = entityDetailsView
                        .getTextPane("ManPageManualAlarmComments");

                // Get the last word
                final String word = getPreviousWord(pane, offset);

                if (word != null && URLParser.isURL(word)) {

                    SwingUtilities.invokeLater(new Runnable() {
                      
                        public void run() {

                            try {

                                int length = word.length();
                                int start = offset - length - 1;

                                // Raised so that the document events fired by addTag are not
                                // treated as user edits; the finally block lowers it even when
                                // tagging fails.
                                myIgnoreComments = true;

                                HtmlUtilities.addTag(pane, HTML.Tag.A, HTML.Attribute.HREF, word,
                                        start, length);

                            } catch (Exception e) {

                                // Give up
                                EntityDetailsController.notify(ErrorManager.INFORMATIONAL, e);
                            } finally {
                                myIgnoreComments = false;
                            }
                        }
                    });
                } else {

                	AbstractButton hyperlinkButton = entityDetailsView.getButton("AlarmCommentsHyperlinkButton");
                    // A disabled hyperlink button is the only case in which link formatting is
                    // stripped from newly typed characters.
                    if (!hyperlinkButton.isEnabled()) {
                        
                        SwingUtilities.invokeLater(new Runnable() {
                            public void run() {

                                try {
                                    int length = 1;
                                    // start is the index of the character just typed (offset - 1);
                                    // its neighbours are read only when they lie inside the
                                    // document.
                                    int start = offset - length;

                                    final StyledDocument doc = (StyledDocument) pane.getDocument();
                                    AttributeSet current = doc.getCharacterElement(start)
                                            .getAttributes();

                                    AttributeSet previous = null;
                                    AttributeSet next = null;

                                    MutableAttributeSet prevAttributes = null;
                                    MutableAttributeSet nxtAttributes = null;

                                    if (start > doc.getStartPosition().getOffset()) {

                                        previous = doc.getCharacterElement(start - 1)
                                                .getAttributes();
                                        prevAttributes = new SimpleAttributeSet(previous);

                                    }

                                    // A document's end position lies one past its last character,
                                    // so this checks whether a character follows the typed one.
                                    if (offset < doc.getEndPosition().getOffset() - 1) {
                                        next = doc.getCharacterElement(start + 1).getAttributes();
                                        nxtAttributes = new SimpleAttributeSet(next);
                                    }
                                    MutableAttributeSet attributes = new SimpleAttributeSet(current);

                                    // A character typed between two link characters stays in the
                                    // link, so a URL can be edited in the middle without splitting
                                    // it.
                                    boolean keepTagCondition = prevAttributes != null
                                            && nxtAttributes != null
                                            && (prevAttributes.isDefined(HTML.Tag.A))
                                            && (nxtAttributes.isDefined(HTML.Tag.A));

                                    if (!keepTagCondition) {
                                        if ((attributes.isDefined(HTML.Tag.A))) {
                                            attributes.removeAttribute(HTML.Tag.A);
                                        }

                                        // If neither neighbour could be read, the attributes are
                                        // left alone; otherwise the typed character's attributes
                                        // are replaced wholesale with the anchor removed.
                                        if (prevAttributes != null || nxtAttributes != null) {
                                            myIgnoreComments = true;
                                            doc.setCharacterAttributes(offset - length, length,
                                                    attributes, true);
                                            myIgnoreComments = false;
                                        }
                                    }
                                } catch (Exception e) {
                                    // Give up
                                    EntityDetailsController.notify(ErrorManager.INFORMATIONAL, e);
                                }
                            }
                        });
                    }
                }
            } catch (Exception e) {
                // Failures while reading the text or word are only logged at FINE level.
                lOG.fine(e.getMessage());

            }
        }
    }

    /**
     * This method gets called when user modifies the Alarmcomments field data
     */
    public void commentsEdited() {

        // Edits arriving off the event thread, or during programmatic changes, are ignored
        // completely.
        if (SwingUtilities.isEventDispatchThread() && !myIgnoreComments) {

            // Only a single shown alarm with no manual page loading counts as an edit. With two
            // alarms selected, or during a load, the flag and the save button are both turned off.
            myCommentsEdited = myModel.getAlarmCount() == 1 && myLoadingRequest == 0;

            entityDetailsView.setEnabled("AlarmCommentsSaveButton",
                    myCommentsEdited);

        }
    }

    /**
     * Switches the comments field to edit mode, focuses it and selects its text.
     */
    public void editComments() {
        // Unlocks the comments field before focusing it.
        userCommentController.setEditMode(true, false);
        final JTextPane pane = entityDetailsView.getTextPane("ManPageManualAlarmComments");
        pane.requestFocusInWindow();
        // A rectangle at the pane's preferred height scrolls the view to the bottom of the
        // comments.
        pane.scrollRectToVisible(new Rectangle(0,pane.getPreferredSize().height,0,0));
        pane.selectAll();
       
    }

    /**
     * This method gets triggered when user clicks on the Save or Discard button
     * 
     * @param save the boolean value
     */
    public void saveOrDiscardComments(boolean save) {
        //unlock text field
        userCommentController.setEditMode(false, true);
        
        if (save) {
            userCommentController.setForeGroundColorBlack();
            String commentText = entityDetailsView.getText("ManPageManualAlarmComments");
            if (null == commentText)
            {
                commentText = "";
            }
            String text;
            final int commentLength;
            // Both markers must occur at an index greater than 0; otherwise the text is saved
            // unchanged.
            if (commentText.lastIndexOf(DIV_START_TAG) > 0 && commentText.lastIndexOf(DIV_END_TAG) > 0)
            {
                commentLength = commentText.length();
                String commentContainingText = null;
                int openTagIndex = commentText.lastIndexOf(DIV_START_TAG);
                final String first = commentText.substring(0,openTagIndex);
                int closeTagIndex = commentText.lastIndexOf(DIV_END_TAG);
                commentContainingText = commentText.substring(openTagIndex,closeTagIndex);
                // Example: "<body><div>hi \n</div></body>" yields the block "<div>hi \n", which is
                // trimmed to "<div>hi" and joined back as "<body><div>hi</div></body>". The trim
                // loop stops at the '>' of the leading "<div>", so it never empties the block.
                int blockLength = commentContainingText.length();
              
                // Strip trailing blanks and line breaks of the last block
                while (commentContainingText.charAt(blockLength - 1) == ' ' || commentContainingText.charAt(blockLength - 1) == '\n') {
                    commentContainingText = commentContainingText.substring(0,
                            blockLength - 1);
                    blockLength = blockLength - 1;    
               }
               commentContainingText = userCommentController.formatText(commentContainingText);
                final String last = commentText.substring(closeTagIndex,commentLength);
                text = first.concat(commentContainingText).concat(last);
            }
            else
            {
                text = commentText;
            }
            entityDetailsView.setProgressCursor("ManPageManualAlarmComments");
            
            final SwingRequest request = new SwingRequest() {
                // Captures the alarm shown when the save was requested, so the result is applied
                // only if that alarm is still shown.
                private DomainEntity myAlarm = myModel.getAlarm();

                protected Object construct() throws Exception {

                    // Runs in construct; a failure surfaces in finished as an
                    // InvocationTargetException from get().
                    String comments = setUserComments(myAlarm, text);

                    return comments;
                }

                protected void finished() {

                    if (!isInterrupted()) {

                        try {

                            final String comments = (String) get();

                            // The returned comments are converted to HTML and stored in the model,
                            // so a later discard restores exactly this text.
                            if (myAlarm.equals(myModel.getAlarm())) {
                                final String formattedComments = userCommentController.formatTextToHtml(comments, true);
                                
                                entityDetailsView.setText(
                                        "ManPageManualAlarmComments",
                                        formattedComments, false);

                                myModel.setAlarmManualComments(formattedComments);
                                myCommentsEdited = false;
                            }
                        } catch (InterruptedException e) {
                            // Nothing to do as we have been cancelled.
                        } catch (InvocationTargetException e) {
                            String message = PropertiesHandler.getMessage(getClass(),
                                    "EntityDetailsController.SavingCommentsFailed");
                            EntityDetailsController.notify(ErrorManager.EXCEPTION, message, e.getTargetException());
                        } catch (Exception e) {
                            String message = PropertiesHandler.getMessage(getClass(),
                                    "EntityDetailsController.UndoSave");
                            EntityDetailsController.notify(ErrorManager.EXCEPTION, message, e);
                            // On other failures the model's comments are written back into the
                            // view and the save path runs again.
                            entityDetailsView.setText(
                                    "ManPageManualAlarmComments",
                                    myModel.getAlarmManualComments());

                            // Undo the change to the saved comments
                            saveOrDiscardComments(true);
                        }
                    }
					// Runs whether or not the request was interrupted, so the search refresh and
					// the cursor reset always happen after a save.
					getView().getSearchController().getSearchAction().search();
					entityDetailsView.setDefaultCursor("ManPageManualAlarmComments");
                }
            };

            final SwingRequestQueue queue = getQueue(SAVE_QUEUE);

            queue.enqueue(request);

        } else {
            String text = myModel.getAlarmManualComments();
            entityDetailsView.setText("ManPageManualAlarmComments", text, false);
            entityDetailsView.setDefaultCursor("ManPageManualAlarmComments");
            getView().getSearchController().getSearchAction().search();

        }
        // Cleared immediately, before any queued save completes.
        myCommentsEdited = false;
    }

    /**
     * This method gets called before loading the hyperlinks in the Alarm/alarming object section
     * @param url the URL object
     * @return
     */
    private boolean acceptUrl(URL url) {
        // Returns false for every URL, so hyperlinkClicked always opens the link externally.
        return false;
    }

    /**
     * This method is used to retrieve the queue instance
     * 
     * @param queueName
     *            the name of the queue
     * @return
     */
    public SwingRequestQueue getQueue(String queueName) {

        if (myRequestQueues == null) {

            myRequestQueues = new HashMap();
        }

        SwingRequestQueue queue = (SwingRequestQueue) myRequestQueues.get(queueName);

        if (queue == null) {

            boolean queuePendingRequests = SAVE_QUEUE.equals(queueName) ? true : false;
            queue = new SwingRequestQueue(queueName, queuePendingRequests);

            myRequestQueues.put(queueName, queue);
        }

        return queue;
    }
    
    public static String loadHtml(URLConnection url) throws IOException {
        return UserCommentsController.loadHtml(url);
    }

    /**
     * This method is invoked on a event of selection of an alarm from events table
     * @param alarm
     */
    protected void manualPageUpdated(DomainEntity alarm) {
    	// Locks the comments field whether or not an alarm is given.
    	userCommentController.setEditMode(false,false);
        if (alarm != null) {

            try {
                // The alarm is pinned while loadManualPage runs. That call only builds and
                // enqueues the request, so the pin is released once the request is queued.
                Pin pin = alarm.pin();
                loadManualPage(alarm);
                alarm.unpin(pin);
            } catch (EntityDeletedException e) {

                // No need to handle this here.
                lOG.fine(e.getMessage());
            } catch (AgentException e) {
                String message = PropertiesHandler.getMessage(EntityDetailsController.class,
                        "EntityDetailsController.ManpageFailure", e.getLocalizedMessage());
                notify(ErrorManager.EXCEPTION, message, e);
               
            }
        } else {
            /**
             * Clearing all the key info details from the Details view
             */
            List<AlarmDetailsData.ManPageInformation.SubHeader> manPageXmlData = entityDetailsView
                    .getManPageXMLInfo();
            for (AlarmDetailsData.ManPageInformation.SubHeader subHeader : manPageXmlData) {

                clearManualPage(subHeader.getName());
            }
            
            /* Clearing all the alarm info details from the Details View */
            List<AlarmDetailsData.AlarmInformation.SubHeader> alarmInfoXmlData = entityDetailsView
                    .getAlarmXMLInfo();
            for (AlarmDetailsData.AlarmInformation.SubHeader subHeader : alarmInfoXmlData) {
                String subheaderName = subHeader.getName();
                if (subheaderName.contains("ManPage")) {
                    clearManualPage(subheaderName);
                }
            }

            String userCommentsXmlData = entityDetailsView
            .getUserCommentsXMLInfo();
            clearManualPage(userCommentsXmlData);

        }
    }

    /**
     * This method is invoked to clear the existing manpage/alarms info
     * @param key the sub-header of the entityDetailsView
     */
    private void clearManualPage(final String key) {

        final SwingRequest request = new SwingRequest() {
           
            protected Object construct() throws Exception {

                return null;
            }

            protected void finished() {
                

                // An interrupted clear leaves the field unchanged.
                if (!isInterrupted()) {

                    entityDetailsView.clearText(key);
                    if ("ManPageManualAlarmComments".equals(key)) {
                        myCommentsEdited = false;
                    }
                }
            }
        };

        final SwingRequestQueue queue = getQueue(key);

        queue.enqueue(request);

    }

    /**
     * Asks the user whether the edited comments should be saved or discarded.
     */
    private void promptToSaveComments() {

        // The alarm title is the argument for both the title and the message texts.
        final Object[] args = { entityDetailsView.getText("AlarmTitle") };
        
        final String title = PropertiesHandler.getMessage(getClass(),
                "EntityDetailsController.SaveCommentsTitle", args);
        
        final String message = PropertiesHandler.getMessage(getClass(),
                "EntityDetailsController.SaveCommentsMessage", args);

        final JOptionPane pane = new JOptionPane(message, JOptionPane.QUESTION_MESSAGE,
                JOptionPane.YES_NO_OPTION);

        final JDialog dialog = pane.createDialog(entityDetailsView, title);
        dialog.setIconImage(getWindowManager().getMainWindow().getIconImage());
        
         // The dialog is centred on the view unless the view sits inside an EventHelpTool; in that
         // case it is centred on the main window.
         if (!(entityDetailsView.getParent() instanceof EventHelpTool)){
             dialog.setLocationRelativeTo(entityDetailsView);
         }else{
             dialog.setLocationRelativeTo(getWindowManager().getMainWindow());  
         }     

        dialog.setVisible(true);
        // The dialog is modal, so this runs after the user answers. Any value other than YES,
        // including closing the dialog, takes the discard path.
        saveOrDiscardComments(pane.getValue() == Integer.valueOf(JOptionPane.YES_OPTION));
    }

    /**
     * Package-private so the window manager used for dialog icon and placement can be replaced.
     */
    WindowManager getWindowManager() {

        return WindowManager.getDefault();
    }
    
    /**
     * Sets myLoadingRequest and shows the loading text and progress cursor before enqueueing.
     * construct fetches the manual page for the given alarm. finished either shows the
     * missing-page text or fills the sections and comments, then clears myLoadingRequest.
     */
    public void loadManualPage(final DomainEntity alarm) {
        
        final SwingRequest request = new SwingRequest() {
      
            // Captured when the request is built; the result is applied only while the model still
            // shows this alarm.
            private DomainEntity myAlarm = myModel.getAlarm();

            protected Object construct() throws IOException, AgentException {

                return entityDetailsHelpController.getManPageData(alarm);
            }

            protected void finished() {

                if (!isInterrupted()) {

                    ManPageInfo manPage = null;

                    try {

                        manPage = (ManPageInfo) get();

                    } catch (InterruptedException e) {
                        // Nothing to do as we have been cancelled.
                    } catch (InvocationTargetException e) {

                        Throwable t = e.getTargetException();
                        Logger.getLogger("com.nokia.oss.monfmt").log(Level.FINE, LOADING_MANUAL_PAGE_FAILED, t);

                    } finally {
                        // A null result covers both a failed fetch and a cancelled get(), and
                        // either case shows the missing-page text.
                        if (manPage == null) {
                            final String html = UserCommentsController.getDefaultText("EntityDetailsController.ManualPageMissing");
                            entityDetailsHelpController.setCommonManPageData(html, true);
                        } else {

                            // Make sure that this is for the correct
                            // object.
                            if (myAlarm.equals(myModel.getAlarm())) {
                                // The edit button is enabled only for a page that arrived for the
                                // still-current alarm.
                                entityDetailsView.enableUserComments("AlarmCommentsEditButton");
                                
                                myModel.setAlarmManualComments(
                                                userCommentController.formatTextToHtml(manPage.getUserComments(),
                                                                true));
                                
                                entityDetailsHelpController.setDataForEachManPageSection(manPage);
                                manPageAdaptationId = manPage.getAdaptationId();
                            }
                        }

                        // Being in finally, this resets the counter for every completed request
                        // that was not interrupted, so comment parsing and edit tracking resume.
                        myLoadingRequest = 0;
                    }

                    }
                // The cursor is reset even for interrupted requests.
                entityDetailsView.setDefaultCursor(MAN_PAGE_QUEUE);
            }
        };

        // Recorded before the request is enqueued, so comment events fired by the loading text
        // below are already ignored.
        myLoadingRequest = request.getCounter();
        String value = UserCommentsController.getDefaultText("EntityDetailsController.LoadingManualPage");
        entityDetailsHelpController.setCommonManPageData(value, false);
        entityDetailsView.setProgressCursor(MAN_PAGE_QUEUE);
        final SwingRequestQueue queue = getQueue(MAN_PAGE_QUEUE);

        queue.enqueue(request);
    }

    /**
     * This method creates the popup window created for right click on Node.
     *
     * @param section the section of the window
     * @return the created JpopupMenu
     */
    public JPopupMenu createPopup (int section) {
        JPopupMenu popup = null;
      
        try {
            final Node[] nodes = myModel.getNodes(section);
            Action[] actions = NodeOp.findActions(nodes);
            ArrayList<Action> actionList = new ArrayList<Action>(Arrays.asList(actions));
            final DomainEntity dek = ((ServiceRegistryNode) nodes[0]).getDomainEntity();
            final String myDeType = dek.getType().getName();
            int currentSize = actionList.size();
            int index = 0;

            // The bound is the original list size, so entries appended during the loop are not
            // visited again.
            while (index < currentSize) {
                if (actionList.get(index) != null) {

                    String actionType = actionList.get(index).getClass().toString();

                    if (myDeType.equals(ALARM_DE_TYPE)) {
                        // For alarms, the first event help action is removed and scanning stops.
                        if (actionType.equals(EVENT_HELP_ACTION)) {
                            actionList.remove(index);
                            break;
                        }
                    } else {
                        if(actionType.equals(NOTE_ACTION)){
                            // A note action is moved to the end behind a null entry, which
                            // actionsToPopup renders as a separator.
                            actionList.add(null);
                            actionList.add(actionList.get(index));
                            actionList.remove(index);
                        }
                        if (actionType.equals(PROPERTIES_ACTION)) {
                                actionList.remove(index);
                                // Removing shifts later entries left, so the bound and index are
                                // reduced to examine the shifted entry next.
                                currentSize--;
                                index--;
                        }

                    }
                }
                index++;
            }
            // toArray reuses the original array when the list fits, writing null just after the
            // last list element.
            actions = actionList.toArray(actions);

            // If there is at-least one valid action, we will show the popup for the nodes
            if (actions.length > 0) {
                Lookup lookup = myModel.getLookup(section);
                popup = Utilities.actionsToPopup(actions, lookup);
            }
        } catch (Exception e) {
            String message = PropertiesHandler.getMessage(EntityDetailsController.class,
                    "EntityDetailsController.PopupFailure", e.getLocalizedMessage());
            notify(ErrorManager.EXCEPTION, message, e);
        }
        return popup;
    }

    private static String getPreviousWord(final JTextPane pane, final int offset)
            throws BadLocationException {

        String word = null;

        final String text = HtmlUtilities.getPlainText(pane, 0, offset);

        // Start at the end of the text
        int start = text.length() - 1;
        int end = start;
        char ch = 0;

        if (text.length() > 0) {
            ch = text.charAt(end);
        }

        // If the current character is not a white space then
        // try to find the previous word.
        if (!Character.isWhitespace(ch) || start == 0) {
            return word;
        }
        do {
            ch = text.charAt(--start);

        } while (start > 0 && !Character.isWhitespace(ch));

        if (end - start > 1) {

            // A preceding newline or space is excluded from the word; any other whitespace, such
            // as a tab, stays as its first character.
            if (text.charAt(start) == '\n' || text.charAt(start) == ' ') {
                word = text.substring(start + 1, end);
            } else {
                word = text.substring(start, end);
            }
        }

        return word;
    }

    /**
     * Looks the agent up by name on each call and casts the result.
     */
    public static AlarmManualPageAgent getManpageAgent() throws AgentException {
        final AgentLookup lookup = AgentLookup.getDefault();
        return (AlarmManualPageAgent) lookup.lookup("MONFMC_AlarmManualPage");
    }

    /**
     * This method modifies the strings to display in new lines respectively.
     * @param view
     * @param html the string to modify
     * @return
     */
    public String getDefaultAlarmTitle(EntityDetailsView view, String html) {
        // Both the view's current title and the given HTML pass through MergeUtils.merge with an
        // empty second argument and ":" as delimiter.
        view.setText("AlarmTitle", MergeUtils.merge(view
                .getText("AlarmTitle"), "", ":"));
        return MergeUtils.merge(html, "", ":");
    }

    /**
     * This method populates the alarm title field in the entity details view
     * @param node
     * @param view
     * @param html
     * @return
     */
    public String retrieveAlarmTitle(ServiceRegistryNode node, EntityDetailsView view, String html) {
        String text = "";
        // The title text lies between the first left-aligned div and the next closing div, with
        // newlines removed. Example: "<div style='text-align: left;'>Link\nDown</div>" yields
        // "LinkDown"; without that div the text is empty.
        String[] split = html.split("<div style='text-align: left;'>");
        if (split.length > 1) {
            text = split[1].split(DIV_END_TAG)[0]
                            .replaceAll("\n", "");
        }
        view.setText("AlarmTitle", MergeUtils
                .merge(view.getText("AlarmTitle"), text, ":"));
        // The returned dialog title is the node's trimmed and merged display name, followed by " -
        // " and the alarm details title resolved at construction.
        String mergeWith = node.getDisplayName().trim();
        String delimiter = ":";
        StringBuilder titleText = new StringBuilder(MergeUtils.merge(mergeWith, "", delimiter));
        titleText.append(" - ");
        titleText.append(alarmDetails);
        
        return titleText.toString();
    }
    
    /**
     * This method is used to store the user comments of the alarm
     * @param alarm
     * @param text
     * @return
     */
    protected String setUserComments(DomainEntity alarm, String text) {
        // Sends the adaptation id of the last manual page applied, which is null until one has
        // loaded.
        return userCommentController.setUserComments(alarm, text, manPageAdaptationId);
    }

    String handleInvalidHtmlTags(String sectionDetails) {
        return invalidHtmlTagHandler.handleInvalidHTMLTag(sectionDetails);
    }

    
    protected InitialContext getInitialContext() throws NamingException {

        return new InitialContext();
    }
    
    
    
    protected void updateAlarmingObject(ObjectDetails objects) {
        setAlarmingObjectText(objects);
        // The distinguished name is escaped like the sub-header values before it is shown.
        entityDetailsView.setText("AlarmingObjectDN",
                addNecessaryEscapeCharacters(objects.getDistinguishedName()),false);
        entityDetailsView.setIcon("AlarmingObjectOperationalState",
                StateIcons.getOperationalState(objects));
        entityDetailsView.setIcon("AlarmingObjectAdminState",
                StateIcons.getAdminState(objects));
        entityDetailsView.setIcon("AlarmingObjectMaintenanceMode",
                StateIcons.getMaintenanceMode(objects));

    }

    /**
     * This method will iterate through the subSections and populates the data
     * in alarming object section
     * @param objects
     */
    void setAlarmingObjectText(ObjectDetails objects) {
        // Each sub-header name serves both as the key into the object's detail map and as the view
        // field key. A name missing from the map sets a null text.
        List<AlarmDetailsData.AlarmingObjectSection.SubHeader> alarmingObjectXmlData = entityDetailsView
        .getAlarmingObjectXMLInfo();
        for (AlarmDetailsData.AlarmingObjectSection.SubHeader alarmingObjectsubHeader : alarmingObjectXmlData) {
            String subHeaderName = alarmingObjectsubHeader.getName();
            String newValue = objects.getObjectDetailMap().get(subHeaderName);
            newValue = addNecessaryEscapeCharacters(newValue);
            entityDetailsView.setText(subHeaderName, newValue, false);
            
        }
    }

    
    protected void updateControllingObject(ObjectDetails objects) {
        populateControllingObjectText(objects);
        entityDetailsView.setText("ControllingNeDN", addNecessaryEscapeCharacters(objects
                .getDistinguishedName()), false);
        entityDetailsView.setIcon("ControllingNeOperationalState",
                StateIcons.getOperationalState(objects));
        entityDetailsView.setIcon("ControllingNeAdminState",
                StateIcons.getAdminState(objects));
        entityDetailsView.setIcon("ControllingNeMaintenanceMode",
                StateIcons.getMaintenanceMode(objects));
    }

    /**
     * This method iterates through the subHeaders and assigns data for each section
     * @param objects
     */
    void populateControllingObjectText(ObjectDetails objects) {
        // Same scheme as setAlarmingObjectText, using the controlling NE sub-headers.
        List<AlarmDetailsData.ControllingNeSection.SubHeader> alarmingObjectNeSection = entityDetailsView
                .getControllingNeXMLInfo();
        for (AlarmDetailsData.ControllingNeSection.SubHeader controllingNEsubHeader : alarmingObjectNeSection) {
            String subHeaderName = controllingNEsubHeader.getName();
            String newValue = objects.getObjectDetailMap().get(subHeaderName);
            newValue = addNecessaryEscapeCharacters(newValue);
            entityDetailsView.setText(subHeaderName, newValue, false);
            
        }
    }

    /**
     * This method will iterate through the text and replaces the < and > with its corresponding HTML Details respectively.
     * @param myText the text content
     * @return
     */
    private String addNecessaryEscapeCharacters(String myText){
        // Only < and > are escaped; & is left as it is and null passes through. Example: "a<b>"
        // becomes "a&lt;b&gt;".
        String newText = myText;
        if (newText!=null) {
            if (newText.contains("<")) {
                // replaceAll takes a regular expression, but '<' and '>' have no special meaning
                // there, so they are replaced literally.
                newText = newText.replaceAll("<", "&lt;");
            }
            if (newText.contains(">")){
                newText = newText.replaceAll(">", "&gt;");
            }
        }
        return newText;
        
    }


    protected void updateAlarms(AlarmDetails alarms, boolean newAlarms) {
        // The message explains why no details are shown; 100 is passed as its format argument.
        // Details are visible only when the model holds at least one alarm.
        String key = myModel.isTooManyAlarms() ? "EntityDetailsController.TooManyEvents"
                        : "EntityDetailsController.NoEvent";
        final String message = PropertiesHandler.getMessage(getClass(), key,
                        100);
        entityDetailsView.setDetailsVisible(myModel.getAlarmCount() > 0,
                        message);

        entityDetailsView.setText("AlarmTitle", MergeUtils.merge(
                alarms.getAlarmTitle(), "", ":"),false);
        entityDetailsView.setIcon("AlarmSection", alarms
                .getSeverityIcon());

        //populate the text for each section of alarm details
        populateText(alarms);

        // New alarms fire alarmsChanged and reload the manual page; otherwise listeners are only
        // asked to refresh the dialog title.
        if (newAlarms) {

            fireEntityDetailsEvent(1);

            manualPageUpdated(myModel.getAlarm());
            
        } else {

            fireEntityDetailsEvent(3);
        }

        CorrelationDetailsPanel panel = (CorrelationDetailsPanel) entityDetailsView
                .getPanel("AlarmCorrelationPanel");

        // this call loads correlated alarms
        DomainEntity alarm = myModel.getCorrelatingAlarm();
        // Done last, after the text sections and manual page request are set up.
        panel.setAlarm(alarm);
    }

    /**
     *  This method will iterate through sub-headers and assigns data to each fields in GUI.
     * @param alarms
     */
    void populateText(AlarmDetails alarms) {
        List<AlarmDetailsData.AlarmInformation.SubHeader> alarmInfoXmlData = entityDetailsView
        .getAlarmXMLInfo();
        for (AlarmDetailsData.AlarmInformation.SubHeader subHeader : alarmInfoXmlData) {
            String subHeadername = subHeader.getName();
            // Sub-headers containing "ManPage" are skipped here because the manual page load fills
            // them.
            if (!subHeadername.contains("ManPage")) {
                entityDetailsView
                        .setText(
                                subHeadername,
                                userCommentController
                                        .formatTextToHtml(alarms
                                                .getAlarmDetailMap().get(subHeadername),
                                                false),false);
            }
        }
    }
    
    /**
     * Sets the value that is searched for once the alarms have been updated.
     * @param selectedAlarmValue
     */
    public void setSearchValue(String selectedAlarmValue) {
        // Read by updateAlarmsAndSetFocus after every alarm update until it is replaced.
        selectedValue = selectedAlarmValue;
      
    }



}
