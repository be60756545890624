/*
 * Hosts a terminal emulator tool window that relays a user's session with a remote server over an
 * HTTP connection. componentOpened first builds the UI through init (info panel on top, StreamTerm
 * in the center, command editor at the bottom) and then posts connect to a background
 * RequestProcessor thread. connect opens the HttpConnection and feeds its input stream to the
 * terminal for display. It also starts a RemoteWriterThread that drains a pipe filled by the
 * terminal and by executeCommand, then blocks until that thread ends. Connection state changes
 * reach registered TerminalListeners through fireTerminalEvent, which dispatches on the EDT.
 * Deletion of the first domain entity, closing the window or disabling it all release the pipe,
 * the connection and the listeners; writeSettings and readSettings save and restore the window's
 * setup as bookmark properties.
 */
package com.nokia.oss.desmmt.mmtgui.view;

import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.event.DomainEntityEvent;
import com.nokia.oss.desmdl.mdlcor.event.DomainEntityListener;
import com.nokia.oss.desmdl.mdlcor.event.WeakDomainEntityListener;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmms.mmsirp.classes.Obfuscator;
import com.nokia.oss.desmmt.mmtgui.controller.TerminalLineDiscipline;
import com.nokia.oss.desmmt.mmtgui.controller.TerminalMouseListener;
import com.nokia.oss.desmmt.mmtgui.event.TerminalEvent;
import com.nokia.oss.desmmt.mmtgui.event.TerminalListener;
import com.nokia.oss.desmmt.mmtgui.helper.ImageCreator;
import com.nokia.oss.desmmt.mmtgui.model.HttpConnection;
import com.nokia.oss.desmmt.mmtgui.model.RemoteWriterThread;
import com.nokia.oss.desmmt.mmtgui.stream.EnhancedEndOfStreamWatcher;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.desuic.uiclib.swing.policy.DFComponentFocusTraversalPolicy;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFTextField;
import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.swing.SwingMemoryUtilities;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyVetoException;
import java.io.IOException;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;

import org.netbeans.lib.terminalemulator.Coord;
import org.netbeans.lib.terminalemulator.LineDiscipline;
import org.netbeans.lib.terminalemulator.LogicalLineVisitor;
import org.netbeans.lib.terminalemulator.StreamTerm;
import org.netbeans.lib.terminalemulator.TermListener;
import org.netbeans.modules.tool.AbstractTool;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.ErrorManager;
import org.openide.NotifyDescriptor;
import org.openide.explorer.ExplorerManager;
import org.openide.explorer.ExplorerUtils;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.RequestProcessor;

/**
 * Serves as its own ActionListener for the popup menu items and its own KeyListener on the
 * terminal screen. It also acts as the ExplorerManager provider whose lookup is associated in
 * init.
 */
public class TerminalWindow extends AbstractTool implements ActionListener,
		KeyListener, TerminalControllerIF, ExplorerManager.Provider,
		Lookup.Provider, HelpCtx.Provider {
	/**
	 * Help topic id returned by getHelpCtx.
	 */
	private static final String HELP_ID = "mofdesktop,Launching terminal window on managed object";
	/**
	 * System property read by getHistorySize to size the terminal scrollback.
	 */
	private static final String LINES_SCROLLBACK = "Number_Of_Lines_ScrollBack";
	
	/**
	 * Bound to plain F6 by addShortcutToActionMap so focus can return to the terminal from
	 * anywhere in the window; keyPressed handles Shift+F6 for the opposite move into the command
	 * field.
	 */
	protected class ShiftFocusToTerminalAction extends AbstractAction {
		private static final long serialVersionUID = -1361134366514915659L;

		@Override	
		public void actionPerformed(ActionEvent e) {
			myTerminal.requestFocus();
		}
	}

	/**
	 * Category name for the ErrorManager instance used when annotating errors in executeCommand
	 * and readSettings.
	 */
	private static final String COM_NOKIA_OSS_DESMMT_MMTGUI = "com.nokia.oss.desmmt.mmtgui";

	/**
	 * Text of the EDT assertions; those checks only run when the JVM has assertions enabled.
	 */
	private static final String SWING_ASSERTION_ERR_MSG = 
		"Must be called on AWT Event Thread";

	/**
	 * Fallback used when the property is absent; it parses to the same value as
	 * MINIMUM_LINES_SCROLLBACK.
	 */
	private static final String DEFAULT_LINES_SCROLLBACK = "1024";
	/**
	 * getHistorySize clamps the configured scrollback into the range from this minimum to
	 * MAXIMUM_LINES_SCROLLBACK.
	 */
	private static final int MINIMUM_LINES_SCROLLBACK = 1024;
	private static final int MAXIMUM_LINES_SCROLLBACK = 5000;
	
	/**
     * Our logging mechanism.
     */
    private static final Logger LOGGER = Logger.getLogger(TerminalWindow.class.getName());

    /** The used bookmark key for the action URL. */
    private static final String BOOKMARK_KEY_ACTION_URL = "actionURL";	
	
    /** The used bookmark key for the database lookup context. */
    private static final String BOOKMARK_KEY_DATABASE_LOOKUP_CONTEXT = "operationMode";
    
    /** The used bookmark key for the Domain Entiy. */
    private static final String BOOKMARK_KEY_DOMAIN_ENTITY = "domainEntity";
    
    /** The used bookmark key for the Domain Object Panel class. */
    private static final String BOOKMARK_KEY_PANEL_CLASS = "panelClass";
    
    /** The used bookmark key for the role. */
    private static final String BOOKMARK_KEY_ROLE = "role";
    
    /** The used bookmark key for the terminal title. */
    private static final String BOOKMARK_KEY_TERMINAL_TITLE = "terminalTitle";
    
    /** The used bookmark key for the terminal type. */
    private static final String BOOKMARK_KEY_TERMINAL_TYPE = "terminalType";
    
	/** The used internal name for the terminal component. */	
	private static final String TERMINAL_EDITOR_NAME = "StreamTerm";

	private static final String COMMAND_EDITOR_NAME = "CommandEditorPanel";

	private static final String IP_PANEL_NAME = "IPPanel";
	
    /** The application specific action URL for this terminal window. */
    private String myActionURL;
    
    /** The application specific database lookup context for this terminal window. */
    private String myDbLookupContext;
    
    /**
     * Selected entities; only index 0 is used for the deletion listener, the explorer node and the
     * bookmark, and init builds the panel UI only when exactly one entity is present.
     */
    private DomainEntity[] myDomainEntities;

    /**
     * Created lazily by getExplorerManager on first request.
     */
    private ExplorerManager myExplorerManager;

    /** The connection to the server. */
    private HttpConnection myHttpConnection;
    
    /**
     * Created in initTerminalEmulator and pushed onto the terminal's stream stack. The same
     * instance is handed to the command editor panel and receives the HttpConnection once connect
     * succeeds.
     */
    private LineDiscipline myLineDiscipline;

    /** The associated panel. */
    private PanelIF myPanel;

    /**
     * Write end of the pipe whose read end feeds RemoteWriterThread. The terminal and
     * executeCommand write here; connect recreates it and freeResources closes and nulls it.
     */
    private PipedOutputStream myPipedOutStream;
    
    /** The application specific role for this terminal window. */
    private String myRole;

    /**
     * Stays null until init runs initTerminalEmulator, which is why componentActivated and
     * requestActive check it before grabbing focus.
     */
    private StreamTerm myTerminal;
    
	/**
	 * Built by addCommandEditorPanel after the terminal exists, because it needs the line
	 * discipline.
	 */
	private CommandEditorPanel commandEditorPanel;
    
    /** The window title for this output window. */
    private String myTerminalTitle;

    /** The terminal type. */
    private String myTerminalType;
    
    /**
     * Started by connect, which then joins it from the background thread.
     */
    private RemoteWriterThread myWriterThread;
    
    /**
     * Copy of the title inserted into the entity-deleted warning text.
     */
    private String myEntityDisplayName;

    /**
     * Records a deletion of the first entity so that componentActivated can show the prompt later
     * if the window was hidden when the event arrived.
     */
    private boolean entityDeleted = false;
    
    /**
     * Keeps the entity-deleted prompt from appearing twice; both componentClosed and
     * closeTerminalToolIfNEDeleted set it.
     */
    private boolean componentClosed = false;
    
    /**
     * Starts false and is only ever set to true, by SSHTermListener.sizeChanged.
     */
    private boolean terminalResized = false;
       
	/**
	 * Only entityDeleted does anything; the other callbacks are deliberately empty.
	 */
	class TerminalWindowWeakDomainEntityListener implements DomainEntityListener {

		@Override
		public void aspectAdded(final DomainEntityEvent event) {			
		}
		
		@Override
		public void aspectChanged(final DomainEntityEvent event) {
		}
		
		@Override
		public void aspectRemoved(final DomainEntityEvent event) {
		}

		@Override
		public void entityCreated(final DomainEntityEvent event) {
		}

		@Override
		public void entityDeleted(final DomainEntityEvent event) {
			entityDeletedCloseTerminalTool(event);
		}
	}

	/**
	 * Holds the instance given to WeakDomainEntityListener.register; componentClosed nulls it.
	 */
	private TerminalWindowWeakDomainEntityListener entityListener;
	
	/**
	 * Root panel holding the info panel (NORTH), terminal (CENTER) and command editor (SOUTH).
	 */
	private DFPanel mainPanel;

    /**
     * Leaves every field unset; readSettings is then needed to fill in the panel and terminal
     * details.
     */
    public TerminalWindow() {
        // no operation yet
    }


	/**
	 * Only stores the arguments; no UI or connection is created until componentOpened.
	 */
	public TerminalWindow(PanelIF pPanel, 
    					  String pTerminalType,
    					  String pTerminalTitle,
    					  String pDatabaseLookupContext,
    					  DomainEntity[] domainArray,
    					  String actionURL, 
    					  String role) {    	
		super();	
		setName(pTerminalTitle);
        myPanel = pPanel;
        myTerminalType = pTerminalType;
        myTerminalTitle = pTerminalTitle;
        myDbLookupContext = pDatabaseLookupContext;
        myDomainEntities = domainArray; 
        myEntityDisplayName = myTerminalTitle;        
        // Null URL and role become empty strings because writeSettings stores them with
        // Properties.setProperty, which rejects null values.
        myActionURL = (actionURL == null ? "" : actionURL);
        myRole = (role == null ? "" : role);
    }
	
	/**
	 * Identifies the clicked popup item by comparing its text, ignoring case, with the same
	 * localized labels that createAndShowPopup uses. Text matching none of the three labels is
	 * ignored, and a source that is not a JMenuItem fails the cast.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		JMenuItem source = (JMenuItem) (e.getSource());
        String sourceString = source.getText();

        String[] action = new String[3];
        action[0] = Messages.getString("TerminalWindow.resetTerminalAction");
        action[1] = Messages.getString("TerminalWindow.copyAction");
        action[2] = Messages.getString("TerminalWindow.pasteAction");
        if (sourceString.compareToIgnoreCase(action[0]) == 0) {
            resetTerminal();
        } else if (sourceString.compareToIgnoreCase(action[1]) == 0) {
            copy();
        } else if (sourceString.compareToIgnoreCase(action[2]) == 0) {
            paste();
        }
		
	}
	
    /**
     * Listeners go into the inherited listenerList, where fireTerminalEvent finds them and
     * freeResources removes them.
     */
    public void addTerminalListener(final TerminalListener listener) {
        assert SwingUtilities.isEventDispatchThread(): SWING_ASSERTION_ERR_MSG;
        listenerList.add(TerminalListener.class, listener);
    }
    
    /**
     * Sends the server a close request and drops the reference. Unlike closeHttpConnection it
     * fires no event, and it logs any failure instead of showing it; it does nothing when there is
     * no connection.
     */
    public void closeResources() {

    	String id = null;
		try {
	    	if (myHttpConnection != null) {
	    		id = myHttpConnection.getConnectionId();
		    	LOGGER.log(Level.INFO, "Closing HTTP connection with ID: {0}",
		    			Obfuscator.obfuscate(id));
		    	myHttpConnection.sendCloseRequest();
		    	myHttpConnection = null;
	    	}
		} catch (Exception e) {
            LOGGER.log(Level.SEVERE, "Error occured while closing the Http connection with ID {0} : {1}",
            		new Object[] {Obfuscator.obfuscate(id), e});
        }
	}
    
    /**
     * Clears only the scrollback history; the connection and the pipe stay open.
     */
    protected void resetTerminal() {
    	myTerminal.clearHistory();
    }
    
	/**
	 * Closes the connection, clears the field and notifies listeners of DISCONNECTED, then logs
	 * the panel's IP address and internal id. A failure goes to handleTerminalConnectionFailure,
	 * so the user sees an error dialog.
	 */
	private void closeHttpConnection() {
        assert SwingUtilities.isEventDispatchThread(): SWING_ASSERTION_ERR_MSG;
        
        try {        	
			if (myHttpConnection != null) {
				String id = myHttpConnection.getConnectionId();
				myHttpConnection.close();
				myHttpConnection = null;
				// 3 = disconnected
				fireTerminalEvent(TerminalEvent.DISCONNECTED);
				Properties prop = myPanel.getProperties();
				LOGGER.log(Level.INFO, "OEIMMT004: Closing HTTP connection with ID: " +
						Obfuscator.obfuscate(id) + "\nDetails: " +
						"\nIP-Address: " + prop.getProperty("IP_ADDRESS") + 
						"\nInternal ID: " + prop.getProperty("INTERNAL_ID"));
			}
		} catch (Exception e) {
			LOGGER.log(Level.SEVERE, "Error occured while closing the httpconnection ", e);
			handleTerminalConnectionFailure(e);
		}
	}
	
	/**
	 * Focuses the terminal when the tab becomes active and shows any deletion prompt that was
	 * deferred while the window was hidden.
	 */
	protected void componentActivated() {
		super.componentActivated();
		if (myTerminal != null) {
			myTerminal.grabFocus();
			if (entityDeleted) {
				closeTerminalToolIfNEDeleted();
			}
		}
	}

	/**
	 * Sets componentClosed before tearing down so that a deletion event arriving afterwards cannot
	 * open the warning dialog. freeResources must run before the component is destroyed, while
	 * myTerminal and the pipe are still reachable.
	 */
	protected void componentClosed() {
        assert SwingUtilities.isEventDispatchThread(): SWING_ASSERTION_ERR_MSG;
        LOGGER.log(Level.FINEST, "Entering method: componentClosed()");
        entityListener = null;
        componentClosed = true;
        super.componentClosed();
        freeResources();
        deregisterListener();
        SwingMemoryUtilities.destroyComponent(this);
        if (myTerminal != null) {
        	myTerminal.transferFocus();
        }
 	}

	/**
	 * Delegates to the static WeakDomainEntityListener.deregisterListeners; subclasses may
	 * override it.
	 */
	protected void deregisterListener() {
        WeakDomainEntityListener.deregisterListeners();
	}

	
	/**
	 * Only the AgentException path in init surfaces as IllegalArgumentException, and in that case
	 * no connection is attempted. connect runs off the EDT because it blocks until the writer
	 * thread finishes.
	 */
	protected void componentOpened() {
		try {
			init();
		} catch (IllegalArgumentException e) {
			return;
		}

        RequestProcessor.getDefault().post(new Runnable() {

            public void run() {
				try {
					connect(false);
				} catch (IOException e) {
					LOGGER.log(
			                Level.FINER,
			                "Writer Thread got interrupted during the join.");
						}
            }
        });		
	}

	/**
	 * Runs on a background thread and returns only after the session ends. retrySSHConnection is
	 * passed to open and is true only for the retry offered by the SSO dialog. Listeners see
	 * CONNECTING, then CONNECTED, then DISCONNECTED once the writer thread has finished.
	 */
	public void connect(final boolean retrySSHConnection) throws IOException{

		InputStream myPipedInStream=null;
		InputStream inStream=null;
		try {
			// 1 = connecting
        	fireTerminalEvent(TerminalEvent.CONNECTING);
        	// getHttpConnection is an overridable factory, so tests can supply their own
        	// connection.
        	myHttpConnection = getHttpConnection();
        	myHttpConnection.open(retrySSHConnection);
        	inStream = myHttpConnection.read();

        	// A fresh pipe is made for each attempt, so a retry after failure does not reuse a
        	// pipe that may already be closed.
        	setMyPipedOutStream();
			String endStreamMsg = "\nConnection Stream to Server closed.";
            EnhancedEndOfStreamWatcher esew = new EnhancedEndOfStreamWatcher(
                    this, myPanel, inStream, endStreamMsg);
            // Connecting the read end to myPipedOutStream must happen before the terminal and
            // executeCommand start writing.
            myPipedInStream = new PipedInputStream(myPipedOutStream);
            
            myHttpConnection.setExecuteUserCommand();
            // The pipe becomes the terminal's sink for typed input, and the end-of-stream watcher
            // wrapping the server stream becomes what the terminal displays.
            myTerminal.connect(myPipedOutStream,esew,System.in);

            // The writer thread reads what the user sends through the pipe and forwards it over
            // the connection.
            myWriterThread = new RemoteWriterThread(myPipedInStream,myHttpConnection);
            myWriterThread.start();
            LOGGER.log(Level.INFO, "OEIMMT005: Remote Writer Thread started.");    

        	myPanel.enablePanelItem();
        	((TerminalLineDiscipline)myLineDiscipline).setMyHttpConnection(myHttpConnection);
            // 2 = connected
            fireTerminalEvent(TerminalEvent.CONNECTED);

            // wait for writer thread to finish, then disconnect        	
            joinMyWriterThread();
            LOGGER.log(Level.INFO, "OEIMMT006: Remote Writer Thread properly ended."); 
            fireTerminalEvent(TerminalEvent.DISCONNECTED);           
			
		} catch (final IOException e) {
			LOGGER.log(Level.SEVERE, "error occured while creating http connection to the servlet", e);
			// The literal message SSO_AUTHENTICATION_FAILURE leads to closing the connection and
			// offering a retry; any other IO failure shows an error dialog and closes the window.
			if (e.getLocalizedMessage()!= null && e.getLocalizedMessage().equals("SSO_AUTHENTICATION_FAILURE")) {
				myHttpConnection.close();
				handleSSOConnectionFailure();
			} else {
				handleTerminalConnectionFailure(e);
				// closeDialog is posted with invokeLater because this method runs on a background
				// thread.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						closeDialog();
					}
				});
			}		
		} catch (InterruptedException ie) {
			LOGGER.log(Level.FINER,
			"Writer Thread got interrupted during the join.");
			myPanel.disablePanelItem();
            fireTerminalEvent(TerminalEvent.DISCONNECTED);			
			myHttpConnection.close();			
		} finally {
			closeStream(inStream);
			closeStream(myPipedInStream);
		}
	}
	
	/**
	 * Close failures are logged at WARNING and not rethrown, so the second close in connect's
	 * finally block still runs.
	 */
	private void closeStream(InputStream iStream) {
		if (iStream!= null) {
			try {
				iStream.close();
			} catch (IOException e) {
				LOGGER.log(Level.WARNING, "Exception occured while trying to close resource", e);
			} 
		}
	}

	/**
	 * Overridable so tests can avoid a real thread join.
	 */
	protected void joinMyWriterThread() throws InterruptedException {
		myWriterThread.join();
	}
	
	protected void setMyPipedOutStream() {
		myPipedOutStream = new PipedOutputStream();		
	}

	/**
	 * Builds a connection from the panel's properties; overridable hook.
	 */
	protected HttpConnection getHttpConnection() {
        return new HttpConnection(myPanel.getProperties());
	}

	public void copy() {
        myTerminal.copyToClipboard();
    }

	/**
	 * Builds a new popup on each call, with reset, copy and paste items handled by
	 * actionPerformed, and shows it at the given position relative to c.
	 */
	public JPopupMenu createAndShowPopup(final Component c, final int xPosition,
			final int yPosition) {
		final JPopupMenu popup = new JPopupMenu();
        final JMenuItem menuItem = new JMenuItem(Messages
                .getString("TerminalWindow.resetTerminalAction"));
        final JMenuItem menuItem1 = new JMenuItem(Messages
            .getString("TerminalWindow.copyAction"));
        final JMenuItem menuItem2 = new JMenuItem(Messages
                .getString("TerminalWindow.pasteAction"));
        menuItem.addActionListener(this);
        menuItem1.addActionListener(this);
        menuItem2.addActionListener(this);
        
        popup.add(menuItem);
        popup.add(menuItem1);
        popup.add(menuItem2);
        popup.show(c, xPosition, yPosition);
        return popup;
    }

    public JPopupMenu createAndShowPopup(MouseEvent e) {
    	return createAndShowPopup(e.getComponent(), e.getX(), e.getY());
    }

	/**
	 * Shows the terminal as read-only using the look-and-feel's uneditable background, disables
	 * the command editor and releases the pipe, connection and listeners; must run on the EDT.
	 */
	public void disableComponent() {
        assert SwingUtilities.isEventDispatchThread(): SWING_ASSERTION_ERR_MSG;
        Color c = UIManager.getDefaults().getColor("TextArea.uneditableBackground");        
        myTerminal.setBackground(c); 
        commandEditorPanel.disableComponent();
        freeResources(); 
	}

	/**
	 * Requires connect to have created the pipe. The command plus a newline is written into the
	 * same pipe the terminal uses, so the writer thread forwards it to the server as if it had
	 * been typed. getBytes uses the platform default charset.
	 */
	public void executeCommand(final String cmd) {
		try {
			String actionCmd = cmd + "\n";
			LOGGER.log(Level.INFO, "OEIMMT007: Executing command: " + actionCmd);
			myPipedOutStream.write(actionCmd.getBytes());
			myPipedOutStream.flush();
		} catch (IOException e) {
			// Builds the user-facing text by filling the localized ioFailure pattern with the
			// command.
			final String msg = MessageFormat.format(Messages
					.getString("TerminalWindow.ioFailure"), cmd);
			
			if (LOGGER.isLoggable(Level.SEVERE)) {
    			LOGGER.log(Level.SEVERE, msg + " Details: " + e.getMessage(), e);
    		}
			
			// create exception to notify the user about this failure
			final Exception exception = new Exception(msg);
			ErrorManager.getDefault().getInstance(COM_NOKIA_OSS_DESMMT_MMTGUI)
					.annotate(exception, exception.getMessage());
			ErrorManager.getDefault().notify(ErrorManager.ERROR, exception);
		}
	}

	/**
	 * Calls from any other thread are reposted with invokeLater, so listeners are only invoked on
	 * the EDT.
	 */
	private void fireTerminalEvent(final int id) {
        // if we are not running on the EDT then delegate the call
        if (!SwingUtilities.isEventDispatchThread()) {
            final Runnable delegate = new Runnable() {

            	@Override
				public void run() {
                    fireTerminalEvent(id);
                }
            };

            SwingUtilities.invokeLater(delegate);
        } else {
            TerminalEvent event = null;
            Object[] listeners = listenerList.getListenerList();

            // EventListenerList stores class and listener pairs, so the loop steps backwards by 2
            // and reads the listener at i + 1. With two listeners the array has length 4, and the
            // loop visits i = 2 and then i = 0.
            for (int i = listeners.length - 2; i >= 0; i -= 2) {
                if (listeners[i] == TerminalListener.class) {
                    // One event object is shared by all listeners and is created only if at least
                    // one TerminalListener is present.
                    if (event == null) {
                        event = new TerminalEvent(this, id);
                    }

                    switch (id) {
                    case TerminalEvent.CONNECTING:
                        ((TerminalListener) listeners[i + 1]).connecting(event);

                        break;

                    case TerminalEvent.CONNECTED:
                        ((TerminalListener) listeners[i + 1]).connected(event);

                        break;

                    case TerminalEvent.DISCONNECTED:
                        ((TerminalListener) listeners[i + 1]).disconnected(event);

                        break;
                    // Ids other than CONNECTING, CONNECTED and DISCONNECTED are ignored.
                    default:
                        break;
                    }
                }
            }
        }
    }

	/**
	 * Closes the pipe, closes the connection and then removes every TerminalListener, so later
	 * events reach nobody. An IOException from closing the pipe skips the remaining steps and is
	 * only logged.
	 */
	private void freeResources() {
		assert SwingUtilities.isEventDispatchThread(): SWING_ASSERTION_ERR_MSG;
		try {
			if (myPipedOutStream != null) {
				myPipedOutStream.close();
				myPipedOutStream = null;
			}
			closeHttpConnection();
			TerminalListener[] listeners = listenerList
					.getListeners(TerminalListener.class);
			for (int i = 0; i < listeners.length; i++) {
				listenerList.remove(TerminalListener.class, listeners[i]);
			}
		} catch (IOException e) {
			LOGGER
					.log(Level.WARNING,
							"OEWMMT008: Unable to close stream. Potential resource leaks in 'RemoteWriterThread'"); //$NON-NLS-1$
		}
}

	/**
	 * Returns the first entity only; fails if myDomainEntities is null or empty.
	 */
	public DomainEntity getDomainEntity(){
        return myDomainEntities[0];
    }
	
	public ExplorerManager getExplorerManager() {
		if (myExplorerManager == null) {
			myExplorerManager = new ExplorerManager();
		}
		return myExplorerManager;
	}

	public HelpCtx getHelpCtx() {
		return new HelpCtx(HELP_ID);
	}

	public PanelIF getPanel() {
		return myPanel;
	}

	public int getPersistenceType() {
        // 2 = never persisted
        return 2;
    }

	/** get the contents currently claimed to be in the display */

    public String getTextBuffer() {
        assert SwingUtilities.isEventDispatchThread(): SWING_ASSERTION_ERR_MSG;
        final StringBuffer buffer = new StringBuffer();
        final LogicalLineVisitor visitor = new LogicalLineVisitor() {

            public boolean visit(int line, Coord begin, Coord end, String text) {
            	buffer.append(text);

                return true;
            }
        };

        myTerminal.visitLogicalLines(null, null, visitor);

        return buffer.toString();
    }

	/**
	 * Disables the panel, fires DISCONNECTED and shows a modal error. Known failure codes are
	 * translated by getErrorMessage, and a null message falls back to the generic close-connection
	 * text.
	 */
	void handleTerminalConnectionFailure(final Exception ioe) {
		myPanel.disablePanelItem();
		fireTerminalEvent(TerminalEvent.DISCONNECTED);
		
		String errorMessage = ioe.getMessage();
			errorMessage = getErrorMessage(errorMessage);
		
		final String closeConnectionErrorMessage = "\n" + Messages.getString(
				"TerminalWindow.closeConnectionErrorMessage");
		
		// show notify dialog with error message
		final NotifyDescriptor descriptor = 
			new NotifyDescriptor.Message(
					errorMessage != null ? errorMessage : closeConnectionErrorMessage, NotifyDescriptor.ERROR_MESSAGE);
		DialogDisplayer.getDefault().notify(descriptor);
	}
	
	
	/**
	 * Translates the two codes CONNECTION_FAILURE and AUTHENTICATION_FAILURE into localized text;
	 * any other value, including null, is returned unchanged.
	 */
	private String getErrorMessage(String errorMessage) {
		if("CONNECTION_FAILURE".equals(errorMessage)) {
			errorMessage = NbBundle.getMessage(TerminalWindow.class,
					"TerminalWindow.ConnectionFailureException");
		} else if("AUTHENTICATION_FAILURE".equals(errorMessage)){
			errorMessage = NbBundle.getMessage(TerminalWindow.class,
					"TerminalWindow.AuthenticationFailureException");
		}
		return errorMessage;
	}


	/**
	 * Shows a modal confirmation after an SSO failure. The OK button retries connect(true) on a
	 * background thread, while Cancel or closing the dialog window closes the whole tool.
	 */
	void handleSSOConnectionFailure() {

		
		String message = NbBundle.getMessage(TerminalWindow.class,
		"TerminalWindow.SSOfailed");
		
		JButton yesButton = new JButton(NbBundle.getMessage(TerminalWindow.class,
		"TerminalWindow.okButton.label"));
		JButton noButton = new JButton(NbBundle.getMessage(TerminalWindow.class,
		"TerminalWindow.cancelButton.label"));
		final Object[] option = { yesButton, noButton };
		DialogDescriptor desc = new DialogDescriptor(message, NbBundle.getMessage(TerminalWindow.class,
		"TerminalWindow.Confirmation"), true, option,
				option[0], DialogDescriptor.DEFAULT_ALIGN, null, null);

		desc.setButtonListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent event) {
				// option[0] is the OK button.
				if (event.getSource() == option[0]) {
					RequestProcessor.getDefault().post(new Runnable() {

						@Override
						public void run() {
							try {
								connect(true);
							} catch (IOException e) {
								LOGGER.log(
										Level.FINER,
										"Writer Thread got interrupted during the join.");
							}
						}
					});
				}
				else
				{
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							closeDialog();
						}
					});
				}
			}
		});
		WindowAdapter windowAdapter = new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						closeDialog();
					}
				});
			}
		};
		Dialog dialog = DialogDisplayer.getDefault().createDialog(desc);
		dialog.addWindowListener(windowAdapter);
		dialog.pack();
		dialog.setVisible(true);
	}

	/**
	 * Order matters here. The listener exists before registration, the panel is configured before
	 * buildUI, and the terminal and line discipline exist before the mouse and key listeners and
	 * before the command editor. The command editor must exist before the traversal policy. A
	 * PropertyVetoException is only logged and the window stays open. An AgentException closes the
	 * window and rethrows so componentOpened skips connecting. Any other exception closes the
	 * window, but the connect is still posted.
	 */
	private void init() {
		try {
			mainPanel = new DFPanel();
			mainPanel.setLayout(new BorderLayout());
			
			entityListener = new TerminalWindowWeakDomainEntityListener();
			registerToWeakEntityListener();
			initmyPanel();

			// The icon is chosen from the upper-cased terminal type.
			Image img = ImageCreator.createImage(myTerminalType.toUpperCase());
			setIcon(img);
			initTerminalEmulator();
			initMouseListener();
			initKeyListener();
			
	        if (myDomainEntities != null) {
	            final ServiceRegistryNode sn = getServiceRegistryNode();
	            updateExplorerManager(sn);
	            
	            // The panel UI is built only for a single entity.
	            if (myDomainEntities.length == 1 ) {
	            	myPanel.buildUI();
	            }
	        }			
			setLayout(new BorderLayout());
			((JComponent) myPanel).setName(IP_PANEL_NAME);		
			mainPanel.add((JComponent)myPanel, BorderLayout.NORTH);
			
			addTerminal();
			addCommandEditorPanel();
			
			mainPanel.setFocusable(true);
			add(mainPanel);

			setFocusable(true);		
			ExplorerManager manager = getExplorerManager();
			ActionMap map = this.getActionMap();
			// Merges the explorer selection and this window's action map into the lookup the
			// platform consults for context actions.
			associateLookup(ExplorerUtils.createLookup(manager, map));
			addTraversalPolicy();
			addShortcutToActionMap(this);
			requestActive();
		} catch (PropertyVetoException e) { 
		// ignore this case
		String msg = "OEWMMT009: ";
        msg += " Details: " + e.getMessage();
        LOGGER.log(Level.WARNING,msg);
		}
		catch (AgentException e) {
			ErrorManager.getDefault().getInstance("com.nokia.oss.desmmt").notify(ErrorManager.EXCEPTION, e);
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					closeDialog();
				}
			});
			throw new IllegalArgumentException(e);
		}
		catch (final Exception ex) {			
			LOGGER.log(Level.SEVERE, "Exception occured while initiazing the terminal window ", ex);
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					closeDialog();
				}
			});
		}
	}


	/**
	 * Gives the panel this window as controller and passes it only the first entity, wrapped in a
	 * one-element array.
	 */
	private void initmyPanel() throws AgentException {
		myPanel.setTerminalController(this);
		myPanel.setTerminalType(myTerminalType);
		myPanel.setDatabaseLookupContext(myDbLookupContext);
		myPanel.setActionURL(myActionURL);
		myPanel.setRole(myRole);
		
		final DomainEntity de = myDomainEntities[0];
		myPanel.setDomainEntity(new DomainEntity[]{de});		
	}

	/**
	 * Places the terminal in the center, where BorderLayout gives it all leftover space.
	 */
	private void addTerminal() {
		
        myTerminal.setBorder(new BevelBorder(BevelBorder.LOWERED));
        myTerminal.setFocusable(true);
        mainPanel.add(myTerminal,BorderLayout.CENTER);
	}
	
	private void addCommandEditorPanel() {
		commandEditorPanel = new CommandEditorPanel(myLineDiscipline);
		commandEditorPanel.setName(COMMAND_EDITOR_NAME);
		commandEditorPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
		mainPanel.add(commandEditorPanel, BorderLayout.SOUTH);
	}


	/**
	 * setFocusTraversalPolicy for this Tab
	 */
	protected void addTraversalPolicy() {
		setFocusTraversalPolicyProvider(true);
		setFocusCycleRoot(true);
		List<Component> componentsForTraversal = new ArrayList<Component>();
		
		addComponentsForTraversal(componentsForTraversal);
		DFComponentFocusTraversalPolicy toolTraversalPolicy = 
			new DFComponentFocusTraversalPolicy(componentsForTraversal);
		setFocusTraversalPolicy(toolTraversalPolicy);
	}
	
	private void addComponentsForTraversal(List<Component> componentsForTraversal) {
		componentsForTraversal.add(mainPanel);
		((List) componentsForTraversal).add(myPanel.getMOButton());
		componentsForTraversal.add(commandEditorPanel.getCommandEditorTextField());
		componentsForTraversal.add(commandEditorPanel.getEnterButton());
	}

	
    /**
     * Registered for WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, so plain F6 works while any child of this
     * window has focus.
     */
    private void addShortcutToActionMap(JComponent component) {
		component.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_F6, 0), "moveToTerminal");
		component.getActionMap().put("moveToTerminal", new ShiftFocusToTerminalAction());
	}

	/**
	 * Makes the node both the explorer root and the single selection, which is what the lookup
	 * from init exposes.
	 */
	protected void updateExplorerManager(final ServiceRegistryNode sn) throws PropertyVetoException {
		getExplorerManager().setRootContext(sn);
		getExplorerManager().setExploredContextAndSelection(sn, new Node[]{sn});
	}

	protected ServiceRegistryNode getServiceRegistryNode() {
		return new ServiceRegistryNode(myDomainEntities[0]);
	}


	/**
	 * With several entities no deletion listener is registered, so deleting one of them leaves the
	 * window open.
	 */
	protected void registerToWeakEntityListener() {
		if (myDomainEntities.length == 1) {
			WeakDomainEntityListener.register(myDomainEntities[0], entityListener);
		}
		else {
			LOGGER.log(Level.INFO, "Listeners are not registered for multiple selection single launch ");
		}
	}

	private void initKeyListener() {
		myTerminal.getScreen().addKeyListener(this);
	}

	/**
	 * Installed on the screen component rather than on the StreamTerm, because the screen is the
	 * part that receives the mouse events.
	 */
	private void initMouseListener() {
		final TerminalMouseListener tml = new TerminalMouseListener(this);
		myTerminal.getScreen().addMouseListener(tml);	
	}


	/**
	 * Takes its colors from the look-and-feel text area defaults and disables horizontal scrolling
	 * so lines wrap. The TerminalLineDiscipline is pushed last as the processing layer for
	 * terminal input.
	 */
	private void initTerminalEmulator() {
		myTerminal = new StreamTerm();
		myTerminal.setForeground(UIManager.getColor("TextArea.foreground"));
		myTerminal.setBackground(UIManager.getColor("TextArea.background"));
		myTerminal.setListener(new SSHTermListener());
		// The dtterm interpreter class is not public in the served emulator; Term selects it by name.
		myTerminal.setEmulation("dtterm");
	    
	    // set preference gained from System property "Number_Of_Lines_ScrollBack"
	    // It has to be an integer number between 1024 and 5000

	    myTerminal.setHistorySize(getHistorySize());	    
	    myTerminal.setHorizontallyScrollable(false);
	    myTerminal.setName(TERMINAL_EDITOR_NAME);
	    myLineDiscipline = new TerminalLineDiscipline();
	    myTerminal.pushStream(myLineDiscipline);
	}

	/**
	 * Examples: property 3000 gives 3000, 9000 is capped to 5000, 500 or -5 is raised to 1024, and
	 * a non-numeric value such as abc gives 1024. An absent property uses the default string,
	 * which parses to 1024.
	 */
	private int getHistorySize() {
		String preferenceLineScrollBack = System.getProperty(LINES_SCROLLBACK, DEFAULT_LINES_SCROLLBACK);
	    int lineScrollBack = MINIMUM_LINES_SCROLLBACK;
	    try {
	    	lineScrollBack = Integer.valueOf(preferenceLineScrollBack).intValue();
	    	if (lineScrollBack > MAXIMUM_LINES_SCROLLBACK) {
	    		lineScrollBack = MAXIMUM_LINES_SCROLLBACK;
	    	} else if (lineScrollBack < 1 || lineScrollBack <= MINIMUM_LINES_SCROLLBACK) {
	    		lineScrollBack = MINIMUM_LINES_SCROLLBACK;
	    	}		    	
	    } catch (NumberFormatException e) {
		    lineScrollBack = MINIMUM_LINES_SCROLLBACK;	    	
	    }
		return lineScrollBack;
	}

	/**
	 * Creates a bare StreamTerm without the colors, history or line discipline that
	 * initTerminalEmulator sets.
	 */
	protected void setMyTerminal() {
		myTerminal = new StreamTerm();
	}
	
	void setCommandEditorPanel(CommandEditorPanel commandEditorPanel) {
		this.commandEditorPanel = commandEditorPanel;
	}

	/**
	 * Shift+F6 moves focus to the command field, or to the main panel when that field is disabled.
	 * Ctrl+W closes the tool. Because && binds tighter than ||, the popup opens at the terminal's
	 * center on Shift+F10, or on key code 525 with any modifiers.
	 */
	public void keyPressed(final KeyEvent e) {
		int keyCode = e.getKeyCode();
		if (e.isShiftDown() && (keyCode == KeyEvent.VK_F6)) {
			DFTextField textField = commandEditorPanel.getCommandEditorTextField();
			//Set focus to command window only if it is not disabled
			if (textField.isEnabled()) {
				textField.setFocusable(true);
				textField.requestFocus();
			} else {
				mainPanel.requestFocus();
			}
		} else if (e.isControlDown() && keyCode == KeyEvent.VK_W) {
			close();
		} else if (e.isShiftDown() && keyCode == KeyEvent.VK_F10
				|| keyCode == 525) {
			createAndShowPopup(e.getComponent(), myTerminal.getWidth() / 2,
					myTerminal.getHeight() / 2);
		}
	}

	public void keyReleased(KeyEvent e) {
	}

	public void keyTyped(KeyEvent e) {
	}

	/**
	 * The clipboard paste is posted to a RequestProcessor thread instead of running on the EDT.
	 */
	public void paste() {
       RequestProcessor.getDefault().post(new Runnable() {

            public void run() {
                myTerminal.pasteFromClipboard();
            }
        });
    }

	/**
	 * Restores a bookmark by rebuilding the entity from its stored string, applying the title and
	 * icon, instantiating the stored panel class through its no-argument constructor and
	 * configuring that panel. The method needs myDomainEntities to already hold an array. Any
	 * exception leaves the fields assigned up to that point and is reported or logged instead of
	 * rethrown.
	 */
	protected void readSettings(final Properties pProperties) {

		String className = null;
		
		try {
			
			if (pProperties.getProperty(BOOKMARK_KEY_DOMAIN_ENTITY) != null) {
				myDomainEntities[0] = DomainEntity.instance(pProperties.getProperty(BOOKMARK_KEY_DOMAIN_ENTITY));
			}
			
			myDomainEntities[0] = DomainEntity
					.instance(pProperties.getProperty(BOOKMARK_KEY_DOMAIN_ENTITY));
			setName(pProperties.getProperty(BOOKMARK_KEY_TERMINAL_TITLE));            
            final Image img = ImageCreator.createImage(pProperties.getProperty(BOOKMARK_KEY_TERMINAL_TYPE));
            setIcon(img);            
            className = pProperties.getProperty(BOOKMARK_KEY_PANEL_CLASS);
            // Loads the class through the ClassLoader found in the default Lookup, so that panel
            // classes from other modules can be resolved.
            final ClassLoader cl = Lookup.getDefault().lookup(ClassLoader.class);
            final Class panelClass = Class.forName(className, true, cl);
            final PanelIF panel = (PanelIF) panelClass.newInstance();
            myPanel = panel;
            myTerminalType = pProperties.getProperty(BOOKMARK_KEY_TERMINAL_TYPE);
            myTerminalTitle = pProperties.getProperty(BOOKMARK_KEY_TERMINAL_TITLE);
            myDbLookupContext = pProperties.getProperty(BOOKMARK_KEY_DATABASE_LOOKUP_CONTEXT);
            myActionURL = pProperties.getProperty(BOOKMARK_KEY_ACTION_URL);
            myRole = pProperties.getProperty(BOOKMARK_KEY_ROLE);
            myPanel.setTerminalType(myTerminalType);
            myPanel.setDatabaseLookupContext(myDbLookupContext);
            myPanel.setDomainEntity(myDomainEntities);
            myPanel.setTerminalController(this);
            myPanel.setActionURL(myActionURL);
            myPanel.setRole(myRole);            
            
            // gather information about what has been read from settings for debugging purposes
            if (LOGGER.isLoggable(Level.FINE)) {
            	LOGGER.log(Level.FINE, "Settings read: " +
            			"\nPanel Type       : " + myPanel.getClass().getName() +
            			"\nTerminal Type    : " + myTerminalType + 
            			"\nTerminal Title   : " + myTerminalTitle +
            			"\nDB Lookup Context: " + myDbLookupContext +
            			"\nDomain Entity    : " + myDomainEntities[0].stringify()
            	);
            }
        } catch (AgentException ae) {
	        ErrorManager.getDefault()
	        		.getInstance(COM_NOKIA_OSS_DESMMT_MMTGUI)
	        		.annotate(ae, ae.getMessage());
	        ErrorManager.getDefault().notify(ErrorManager.ERROR, ae);
		} catch (LookupException le) {
			ErrorManager.getDefault()
    				.getInstance(COM_NOKIA_OSS_DESMMT_MMTGUI)
    				.annotate(le, le.getMessage());
			ErrorManager.getDefault().notify(ErrorManager.ERROR, le);
		} catch (ClassNotFoundException ex) {
			if (LOGGER.isLoggable(Level.WARNING)) {
		          LOGGER.log(Level.WARNING,"OEWMMT010: Couldn't find panel class " + className 
		        		  + " during bookmark loading.");
		        }
		} catch (InstantiationException ex) {
			if (LOGGER.isLoggable(Level.WARNING)) {
		          LOGGER.log(Level.WARNING,"OEWMMT011: Couldn't instantiate panel class " + className 
		        		  + " during bookmark loading.");
		        }
		} catch (IllegalAccessException ex) {
			if (LOGGER.isLoggable(Level.WARNING)) {
		          LOGGER.log(Level.WARNING,"OEWMMT012: Couldn't access panel class " + className 
		        		  + " during bookmark loading.");
		        }
		}
	}

    public void removeTerminalListener(final TerminalListener listener) {
        assert SwingUtilities.isEventDispatchThread(): SWING_ASSERTION_ERR_MSG;
        listenerList.remove(TerminalListener.class, listener);
    }

	public void requestActive() {
		super.requestActive();
		if (myTerminal != null) {
			myTerminal.grabFocus();
		}
	}


	/**
	 * Saves the title, lookup context, terminal type, panel class, first entity, action URL and
	 * role under the keys readSettings reads back. Each step is timed with Date objects, and the
	 * timings are logged only at FINEST.
	 */
	protected void writeSettings(final Properties pProperties) {
        final Date methodStart = new Date();
        final Date dispTimerStart = new Date();
		// store the name of the output window, to restore it afterwards
		final String dispName = this.getName();
        pProperties.setProperty(BOOKMARK_KEY_TERMINAL_TITLE, dispName);
        final Date dispTimerEnd = new Date();

        final Date ctxtTimerStart = new Date();
        // store the database lookup context
        final String dbLookupCtx = myPanel.getDatabaseLookupContext();
        pProperties.setProperty(BOOKMARK_KEY_DATABASE_LOOKUP_CONTEXT, dbLookupCtx);
        final Date ctxtTimerEnd = new Date();

        final Date typeTimerStart = new Date();
        // store terminal type
        final String termType = myPanel.getTerminalType();
        pProperties.setProperty(BOOKMARK_KEY_TERMINAL_TYPE, termType);
        final Date typeTimerEnd = new Date();
        
        final Date classTimerStart = new Date();
        // store the concrete panel class name
        pProperties.setProperty(BOOKMARK_KEY_PANEL_CLASS, myPanel.getClass().getName());
        final Date classTimerEnd = new Date();
        
        final Date deTimerStart = new Date();
        // store domain entity
        if (myDomainEntities != null) {
            // Only the first entity is saved, matching readSettings, which restores only index 0.
            pProperties.setProperty(BOOKMARK_KEY_DOMAIN_ENTITY, myDomainEntities[0].stringify());
        }
        final Date deTimerEnd = new Date();

        pProperties.setProperty(BOOKMARK_KEY_ACTION_URL, myActionURL);

        pProperties.setProperty(BOOKMARK_KEY_ROLE, myRole);

        final Date methodEnd = new Date();

  
		// send additional debug messages containing time statistics
		if (LOGGER.isLoggable(Level.FINEST)) {
			final long displayTime = dispTimerEnd.getTime() - dispTimerStart.getTime();
			final long contextTime = ctxtTimerEnd.getTime() - ctxtTimerStart.getTime();
			final long typeTime = typeTimerEnd.getTime() - typeTimerStart.getTime();
			final long classTime = classTimerEnd.getTime() - classTimerStart.getTime();
			final long domainTime = deTimerEnd.getTime() - deTimerStart.getTime();
			final long methodTime = methodEnd.getTime() - methodStart.getTime();
			
			LOGGER.log(Level.FINEST, 
				"Timing overview for 'writeSettings()': " +
				"\nStoring 'display name' took      : " + displayTime + "ms" +
				"\nStoring 'DB lookup context' took : " + contextTime + "ms" +
				"\nStoring 'terminal type' took     : " + typeTime + "ms" +
				"\nStoring 'panel class' took       : " + classTime + "ms" +
				"\nStoring 'domain entity' took     : " + domainTime + "ms" +
				"\nOverall time in 'writeSettings()': " + methodTime + "ms" 
			);
		}
		
	}
	
	/**
	 * These empty handlers do nothing; entity events reach the window through
	 * TerminalWindowWeakDomainEntityListener, which acts only on deletion.
	 */
	public void aspectAdded(final DomainEntityEvent event) {
	}
	
	public void aspectChanged(final DomainEntityEvent event) {
	}

	public void aspectRemoved(final DomainEntityEvent event) {
	}

	public void entityCreated(final DomainEntityEvent event) {
	}

	/**
	 * Events for entities other than the first are ignored; a matching deletion sets entityDeleted
	 * before the prompt is tried, so the prompt can be retried later.
	 */
	public void entityDeletedCloseTerminalTool(final DomainEntityEvent event) {
		LOGGER.log(Level.FINEST, "entityDeleted");
	    final DomainEntity entity = event.getEntity();
	    if (!entity.equals(myDomainEntities[0])) {
	    	return;
	    } else {
	    	entityDeleted = true;
	    	closeTerminalToolIfNEDeleted();
	    }
	}
	
	/**
	 * Returns early if the window is already closed or hidden, in which case entityDeleted makes
	 * componentActivated retry later. Otherwise it marks the window closed to block a second
	 * dialog and shows a warning whose only option is Close. Dismissing that warning closes the
	 * tool.
	 */
	private void closeTerminalToolIfNEDeleted() {
		if (componentClosed || isVisible() == false) {
			return;
		} 
		
		componentClosed = true;
		requestActive();		
		
		final Object args = myEntityDisplayName;
		final String message = NbBundle.getMessage(TerminalWindow.class, "TerminalWindow.nodeDeleted", args);
		final DialogDescriptor descriptor = new DialogDescriptor(TerminalWindow.class, message);
		descriptor.setMessage(message);
		final Object[] options = { "Close" };
		descriptor.setOptions(options);
		descriptor.setTitle("Node " + args + " Deleted");
		descriptor.setMessageType(NotifyDescriptor.WARNING_MESSAGE);
		
		final JDialog dialog = (JDialog)DialogDisplayer.getDefault().createDialog(descriptor);
		// DISPOSE_ON_CLOSE makes the window system fire windowClosed when the user dismisses the
		// dialog, and that event closes the tool.
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		dialog.addWindowListener(new WindowListener() {

			public void windowActivated(WindowEvent e) {
			}

			public void windowClosed(WindowEvent e) {
				closeDialog();				
			}

			public void windowClosing(WindowEvent e) {
				
			}

			public void windowDeactivated(WindowEvent e) {
			}

			public void windowDeiconified(WindowEvent e) {
			}

			public void windowIconified(WindowEvent e) {
			}

			public void windowOpened(WindowEvent e) {
			}});
		descriptor.setButtonListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				if (e.getSource().equals("Close")) {
					closeDialog();
				}
			}
			
		});
		showNeDeletedDialog(dialog);
	}
	
	/**
	 * Overridable hook so the blocking setVisible call can be replaced.
	 */
	protected void showNeDeletedDialog(JDialog dialog) {
		dialog.setVisible(true);
	}
	
   /**
    * Closes this tool window, not a dialog; the error, SSO-cancel and deletion paths all end here.
    */
   private void closeDialog() {
        close();
    }

    /**
     * Forwards the terminal's new row and column counts to the server connection and flags the
     * resize. Size changes that happen before a connection exists are not forwarded, and the other
     * callbacks do nothing.
     */
    class SSHTermListener implements TermListener {
        public void sizeChanged(final Dimension cells, final Dimension pixels) {
        	terminalResized = true;
        	if (myHttpConnection != null) {
        		myHttpConnection.setHeightAndWidth(myTerminal.getRows(),myTerminal.getColumns());
        		myHttpConnection.setIsTerminalResized(terminalResized);
        	}
        }

        public void titleChanged(final String title) {
        }

        public void cwdChanged(final String cwd) {
        }

        public void externalToolCalled(final String command) {
        }
    }
     
     /**
      * Replaces the line discipline directly without pushing it onto the terminal or passing it to
      * the command editor.
      */
     void setMyLineDiscipline(LineDiscipline myLineDiscipline) {
		this.myLineDiscipline = myLineDiscipline;
	}
     
     /**
      * Replaces the connection without opening it or passing it to the line discipline.
      */
     void setMyHttpConnection(HttpConnection myHttpConnection) {
		this.myHttpConnection = myHttpConnection;
	}
     
}
