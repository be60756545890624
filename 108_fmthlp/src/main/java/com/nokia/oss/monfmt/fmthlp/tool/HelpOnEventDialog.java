/*
 * Keeps at most one alarm-details frame per alarm key in a static map and reuses it. showDialog
 * either builds a new frame (openHelpEventDialog, then open, which runs buildUI, installs the
 * focus order, hooks the model listener and loads the alarm) or raises the existing one. The title
 * is recomputed from the model's nodes whenever the listener reports a change, sometimes through
 * an asynchronous manual-page load. Closing runs destroy, which removes the map entry and releases
 * the controller, so the next showDialog for that alarm builds a fresh frame.
 */
package com.nokia.oss.monfmt.fmthlp.tool;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.interfaces.uimodule.uicomponents.ButtonRowLayout;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequestQueue;
import com.nokia.oss.monfmt.fmtevl.util.UtilitiesHelper;
import com.nokia.oss.monfmt.fmthlp.util.PropertiesHandler;
import com.nokia.oss.monfmt.fmthlp.view.EntityDetailsController;
import com.nokia.oss.monfmt.fmthlp.view.EntityDetailsEvent;
import com.nokia.oss.monfmt.fmthlp.view.EntityDetailsListener;
import com.nokia.oss.monfmt.fmthlp.view.EntityDetailsModel;
import com.nokia.oss.monfmt.fmthlp.view.EntityDetailsView;
import com.nokia.oss.monfmt.fmthlp.view.SearchAction;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.netbeans.spi.enode.NbIcon;
import org.openide.EscapeKeySupportAction;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;

/**
 * A frame used to display, drill-down and edit event details.
 */
public class HelpOnEventDialog extends JFrame implements
		HelpCtx.Provider {
	/**
	 * This field identifies the version of the class.
	 */
	private static final long serialVersionUID = -2366519589407744552L;
	private JButton myCloseButton;
	private EntityDetailsView myDetailsView;
	private EntityDetailsModel myModel;
	private MyDetailsListener myModelListener;
	/**
	 * Guards destroy so its cleanup runs once per build: true until buildUI runs, then true again
	 * after destroy.
	 */
	private boolean myDestroyed;
	private static final String HELP_CONTEXT_STRING = "mondtools,Alarm Details Help";
	private DomainEntityKey key = null;

	/**
	 * Registry of open dialogs keyed by alarm key; showDialog, isOpened and getHelpDialog all
	 * consult it, and destroy removes entries from it.
	 */
	private static HashMap<DomainEntityKey, HelpOnEventDialog> eventDialogHt = new HashMap<DomainEntityKey, HelpOnEventDialog>();
	/**
	 * The most recently created or raised dialog; open stores this field, not this, into the
	 * registry, so it must point at the instance being opened.
	 */
	private static HelpOnEventDialog eventHelpDialog;

	private static final String ENTITY_DETAILS_ALARMDETAILS_TITLE = "HelpOnEventDialog.AlarmDetailTitle";
	private String ALARM_DETAILS = PropertiesHandler.getMessage(getClass(),
			ENTITY_DETAILS_ALARMDETAILS_TITLE);
	private List<Component> alarmDetailCompList = new ArrayList<Component>();

	/**
	 * Construct a (non-modal) dialog. The dialog is initially not visible.
	 */
	private HelpOnEventDialog() {
		super();
		myDestroyed = true;
	}

	/**
	 * Returns details view for alarm details
	 * 
	 * @return
	 */
	public EntityDetailsView getMyView() {
		return myDetailsView;
	}

	/**
	 * Unlike the private constructor, this leaves myDestroyed false and sets no domain key, so
	 * destroy skips the registry removal for such an instance.
	 */
	HelpOnEventDialog(EntityDetailsModel model, EntityDetailsView view) {
		super();
		myModel = model;
		myDetailsView = view;
	}

	/**
	 * Open the dialog for a particular event.
	 * 
	 * 
	 * @param alarm
	 *            DomainEntity.
	 * 
	 */
	public void open(DomainEntity alarm) {
		setName("com_nokia_oss_monfmt_fmthlp_event_help");
		// Registers eventHelpDialog, which showDialog has just set to this instance through
		// openHelpEventDialog, so this method must follow that call.
		eventDialogHt.put(alarm.getKey(), eventHelpDialog);
		setDomainKey(alarm.getKey());
		buildUI();
		this.setFocusTraversalPolicyProvider(true);
		// The traversal policy receives the view's focusable components with the close button
		// last, so it can only be built after buildUI has created both.
		this.setFocusTraversalPolicy(new AlarmDetailTraversalPolicy(addComponents()));
		// The model is taken from the new view's controller, replacing any model passed to the
		// constructor, and the listener is attached before setAlarm so the resulting change events
		// update the title.
		myModel = myDetailsView.getController().getModel();
		myModelListener = new MyDetailsListener();
		myModel.getController().addEntityDetailsListener(myModelListener);
		myModel.setAlarm(alarm);

		EventHelpTool tool = EventHelpTool.find();
		Properties temp = new Properties();
		temp.putAll(tool.getViewSettings());
		temp.clear();
		myDetailsView.readSettings(temp);

		String message = PropertiesHandler.getMessage(getClass(),
				"HelpOnEventDialog.Loading");
		// Shows a loading message until the alarm details arrive.
		myDetailsView.setText("NoAlarmsMessage", message);

		updateTitle();
	}

	/**
	 * Returns the focusable components of the view followed by the close button.
	 */
	private List<Component> addComponents() {
		List<Component> addComponents = myDetailsView.addComponents();
		addComponents.add(myCloseButton);
		return addComponents;
	}

	public static HelpOnEventDialog openHelpEventDialog() {
		eventHelpDialog = new HelpOnEventDialog();
		return eventHelpDialog;
	}

	public static void showDialog(DomainEntity alarm, String selectedValue) {
		// A new dialog gets a fixed 540 by 640 size and an initial search value; an existing one
		// keeps its size and only has its search field text replaced.
		if (!eventDialogHt.containsKey(alarm.getKey())) {
			eventHelpDialog = HelpOnEventDialog.openHelpEventDialog();
			eventHelpDialog.open(alarm);
			eventHelpDialog.setSize(540, 640);
			eventHelpDialog.getModel().getController()
					.setSearchValue(selectedValue);
		} else {
			eventHelpDialog = eventDialogHt.get(alarm.getKey());
			// NORMAL restores a minimised frame before it is brought to the front.
			eventHelpDialog.setExtendedState(Frame.NORMAL);
			eventHelpDialog.toFront();
			eventHelpDialog.requestFocus();
			eventHelpDialog.getSearchAction().setSearchFieldText(selectedValue);
		}

		eventHelpDialog.setFocusable(true);
		eventHelpDialog.setVisible(true);
	}

	private void setDomainKey(DomainEntityKey key) {
		this.key = key;
	}

	private DomainEntityKey getDomainKey() {
		return key;
	}

	public static boolean isOpened(DomainEntity alarm) {
		return eventDialogHt.containsKey(alarm.getKey());
	}

	public static HelpOnEventDialog getHelpDialog(DomainEntity alarm) {
		return eventDialogHt.get(alarm.getKey());
	}

	/**
	 * Destroy the dialog.
	 */
	private void destroy() {
		// Runs only on the event thread, and myDestroyed makes repeated calls (close button plus
		// window closing) harmless.
		assert SwingUtilities.isEventDispatchThread() : "destroy() must be called on AWT Event Thread";
		if (!myDestroyed) {
			if (getDomainKey() != null) {
				eventHelpDialog = eventDialogHt.get(getDomainKey());
				eventDialogHt.remove(getDomainKey());
			}

			myDestroyed = true;
			// Comments are saved or discarded before the controller is disposed, and the listener
			// is then detached so no further events reach this dialog.
			myModel.getController().saveOrDiscardComments();
			myModel.getController().dispose();
			myModel.getController().removeEntityDetailsListener(myModelListener);
			eventHelpDialog = null;
		}
	}

	/**
	 * Returns the help context associated with this dialog.
	 * 
	 * @return <code>HelpCtx</code> the associated help context.
	 */
	public HelpCtx getHelpCtx() {
		return new HelpCtx(HELP_CONTEXT_STRING);
	}

	/**
	 * Build the dialog.
	 */
	private void buildUI() {
		// main panel
		DFPanel details = new DFPanel(new BorderLayout());
		details.setForegroundArea(true);
		details.setVisibleLowerEdge(true);
		myDetailsView = new EntityDetailsView();

		details.add(myDetailsView, BorderLayout.CENTER);
		// Marks the dialog live, enabling a later destroy to run its cleanup.
		myDestroyed = false;
		// frame icon

		String iconName = "com/nokia/oss/interfaces/uimodule/imagelibrary/tools/helpdialog.gif";
		ImageIcon image = NbIcon.loadIcon(iconName, 16, "EventHelp");
		setIconImage(image.getImage());

		// close button
		String close = PropertiesHandler.getMessage(getClass(),
				"HelpOnEventDialog.Close");
		Action closeAction = new AbstractAction(close) {
			/**
			 * This field identifies the version of the class.
			 */
			private static final long serialVersionUID = 3256460861153666293L;

			@Override
			public void actionPerformed(ActionEvent event) {
				// Unregisters and releases the model first, then dispose closes the frame.
				destroy();
				dispose();
			}
		};

		this.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				// Removing itself prevents a second windowClosing from invoking destroy again.
				HelpOnEventDialog.this.removeWindowListener(this);
				destroy();
			}
		});

		myCloseButton = new JButton(closeAction);
		myCloseButton.setDefaultCapable(true);

		// panel for buttons
		DFPanel buttons = new DFPanel();
		buttons.setForegroundArea(false);
		buttons.setLayout(new ButtonRowLayout());
		buttons.add(myCloseButton);

		// the main layout
		getContentPane().setLayout(new BorderLayout());
		// Clears any previous content so a rebuild does not stack panels.
		if (getContentPane().getComponentCount() != 0) {
			getContentPane().removeAll();
		}
		getContentPane().add(details, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		getRootPane().setDefaultButton(myCloseButton);

		setMinimumSize(new Dimension(300, 200));
		org.openide.EscapeKeySupportAction.registerEscKey(this
				.getRootPane());

		// Starts a search on the freshly created view before key bindings are added.
		getMyView().getSearchController().getSearchAction().search();
		addKeyStroke();
	}

	/**
	 * Add key stroke action for shift +F10 and context key
	 */
	void addKeyStroke() {
		// WHEN_ANCESTOR_OF_FOCUSED_COMPONENT makes both keys work while any component inside the
		// frame has focus.
		InputMap inputMap = this.getRootPane().getInputMap(
				JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

		KeyStroke shiftF10 = KeyStroke.getKeyStroke(KeyEvent.VK_F10,
				InputEvent.SHIFT_DOWN_MASK);

		inputMap.put(shiftF10, "AlarmDetailsPopupMenuAction");

		KeyStroke contextMenu = KeyStroke
				.getKeyStroke(KeyEvent.VK_CONTEXT_MENU, 0);
		// Shift+F10 and the context-menu key share one action name, so both open the same popup
		// over the details view.
		inputMap.put(contextMenu, "AlarmDetailsPopupMenuAction");

		getRootPane().getActionMap().put(
				"AlarmDetailsPopupMenuAction",
				new AlarmDetailsPopupMenuAction(getRootPane(), myDetailsView));
	}

	/**
	 * Helper method to update the title from the currently shown alarm.
	 */
	protected void updateTitle() {
		// At most one node is requested; only exactly one node yields an alarm-specific title,
		// zero or any other count falls back to the plain title.
		Node[] nodes = myModel.getNodes(1);

		switch (nodes.length) {
		case 0:
			setTitle(ALARM_DETAILS);
			break;

		case 1:

			// Without an alarm title in the view, the title is fetched asynchronously; otherwise
			// it is built directly, for example a node named "Link down" gives "Link down - "
			// followed by the localised alarm-details title.
			if (myDetailsView.getAlarmTitleText() == null
					|| myDetailsView.getAlarmTitleText().trim().length() == 0) {
				setToolTitle(myModel.getController(),
						(ServiceRegistryNode) nodes[0],
						"Header", myDetailsView);
			} else {
				StringBuilder titleText = new StringBuilder();
				titleText.append(UtilitiesHelper.removeNewLineCharacters(nodes[0]
						.getDisplayName()));
				titleText.append(" - ");
				titleText.append(ALARM_DETAILS);
				setTitle(titleText.toString());
			}
			break;

		default:
			setTitle(ALARM_DETAILS);
			break;
		}
	}
	
	protected void setToolTitle(final EntityDetailsController controller,
			final ServiceRegistryNode node, final String key,
			final EntityDetailsView view) {
		// The alarm and key are captured for the background load; the manual page for that key is
		// fetched off the event thread in construct.
		final DomainEntity alarm = node.getDomainEntity();

		SwingRequest request = new SwingRequest() {
			// Remembers which alarm was shown when the request was created, so a late result for a
			// previously shown alarm is ignored.
			private DomainEntity myAlarm = myModel.getAlarm();

			protected Object construct() throws IOException, AgentException {
				URLConnection url = EntityDetailsController.getManpageAgent().getManualPageUrl(alarm, key);
				return EntityDetailsController.loadHtml(url);
			}

			protected void finished() {
				if (!isInterrupted()) {
					String html = null;
					try {
						// A failed or interrupted load leaves html null, which selects the default
						// title built from the trimmed node name below.
						html = (String) get();
					} catch (InterruptedException e) {
						// Ignored.
					} catch (InvocationTargetException e) {
						Throwable t = e.getTargetException();
						Logger.getLogger("com.nokia.oss.monfmt").log(
								Level.FINE, "Loading manual page failed", t);
					} finally {
						if (myAlarm.equals(myModel.getAlarm())) {
							if (html == null) {
								html = node.getDisplayName().trim();
								StringBuilder defaultText = new StringBuilder(
										controller.getDefaultAlarmTitle(view,
												html));
								defaultText.append(" - ");
								defaultText.append(ALARM_DETAILS);
								HelpOnEventDialog.this.setTitle(defaultText.toString());
							} else {
								HelpOnEventDialog.this.setTitle(controller.retrieveAlarmTitle(node,
										view, html));
							}
						}
					}
				}
			}
		};
		// Requests go to the controller's queue for this key, so title loads for one key run in
		// queue order.
		SwingRequestQueue queue = controller.getQueue(key);
		queue.enqueue(request);
	}
	
	/**
	 * Sets the created dialogs
	 * 
	 * @param eventDialogHt
	 */
	protected static void setEventDialogHt(
			HashMap<DomainEntityKey, HelpOnEventDialog> eventDialogHt) {
		// Replaces the whole registry, so dialogs tracked only in the old map are no longer found
		// by showDialog or isOpened.
		HelpOnEventDialog.eventDialogHt = eventDialogHt;
	}

	/**
	 * Implementation to send events
	 * 
	 */
	protected class MyDetailsListener implements EntityDetailsListener {
		@Override
		public void drillDown(EntityDetailsEvent event) {
			// Each selected correlated alarm gets its own dialog, or its existing dialog is
			// raised, with no search value.
			EntityIterator alarms = event.getSelectedCorrelatedAlarms()
					.iterator();

			while (alarms.hasNext()) {
				DomainEntity alarm = alarms.next();
				// to support multiple Alarms
				showDialog(alarm, null);
			}
		}

		@Override
		public void alarmsChanged(EntityDetailsEvent event) {
			// Any change to the shown alarms recomputes the title from the current model nodes.
			updateTitle();
		}

		@Override
		public void clipboardLost(EntityDetailsEvent event) {
			// Not interested
		}

		@Override
		public void setDialogTitle() {
			updateTitle();
		}

	}

	public SearchAction getSearchAction() {
		return myDetailsView.getSearchController().getSearchAction();
	}

	public EntityDetailsModel getModel() {
		return myModel;
	}
}
