package com.nokia.oss.monfmt.fmtevl;

import com.nokia.oss.descor.coraut.authorizer.Authorizer;
import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.util.EntityCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntitySet;
import com.nokia.oss.monfmc.fmclie.actions.AcknowledgeAction;
import com.nokia.oss.monfmc.fmclie.actions.CancelAction;
import com.nokia.oss.monfmc.fmclie.listutil.FilterableEntitiesList;
import com.nokia.oss.monfmt.fmtevl.model.AnchoredAttribute;
import com.nokia.oss.monfmt.fmtevl.model.BaseDataSource;
import com.nokia.oss.monfmt.fmtevl.model.EventFilter;
import com.nokia.oss.monfmt.fmtevl.model.FilterExecutor;
import com.nokia.oss.monfmt.fmtevl.module.AbstractActionAdapter;
import com.nokia.oss.monfmt.fmtevl.setting.EventHistoryOption;
import com.nokia.oss.monfmt.fmtevl.util.AttributeQueryToken;
import com.nokia.oss.monfmt.fmtevl.util.DefaultObjectListSelectionModel;
import com.nokia.oss.monfmt.fmtevl.util.DialogDisplayerUtil;
import com.nokia.oss.monfmt.fmtevl.util.ETableModel;
import com.nokia.oss.monfmt.fmtevl.util.EventSelectionLimitNotificationDisplay;
import com.nokia.oss.monfmt.fmtevl.util.ModelObject;
import com.nokia.oss.monfmt.fmtevl.util.ObjectListSelectionModel;
import com.nokia.oss.monfmt.fmtevl.util.QueryToken;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.Rectangle;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.netbeans.api.bookmarks.NavigationService;
import org.netbeans.swing.etable.ETable;
import org.openide.nodes.Node;
import org.openide.util.Lookup;
import org.openide.util.RequestProcessor;
import org.openide.util.Utilities;
import org.openide.windows.TopComponent;

/** Controller that handles user interaction with a DesktopView and its table.
 */
public class DesktopController {

	/**
	 * Uses the activated window's controller when it is a DesktopView. Otherwise it searches that
	 * window for a TableViewETable and throws NotSelectedException when none is found, which also
	 * covers having no activated window.
	 */
	public static DesktopController getActiveController() throws NotSelectedException {
		TopComponent activeComponent = TopComponent.getRegistry().getActivated();
		DesktopController controller = null;

		if (activeComponent instanceof DesktopView) {
			DesktopView dv = (DesktopView) activeComponent;
			controller = dv.getController();
		} else {
			TableView.TableViewETable table = findTableViewETable(activeComponent);

			if (table == null) {
				throw new NotSelectedException();
			}

			controller = table.getController();
		}

		return controller;
	}

	public AlarmCounters getAlarmCounters() {
		return myDatasource.getAlarmCounters();
	}

	/** Reload BOs with Delay */
	public void reloadBusinessObjectsWithDelay(final int reloadMode, final int delay) {
		// At most one delayed reload is queued at a time. The flag stays set until
		// setRequestingReload(false) is called, as reloadWarnings does, so further calls are
		// ignored until then. The delay is in milliseconds and is waited out on a
		// RequestProcessor thread; the reload itself then runs on the event dispatch thread.
		if (!isRequestingReload()) {
			RequestProcessor.getDefault().post(new Runnable() {
				@Override
                public void run() {
					SwingUtilities.invokeLater(new Runnable() {
						@Override
						public void run() {
							reloadBusinessObjects(reloadMode);
						}
					});
				}
			}, delay);
			setRequestingReload(true);
		}
	}

	public QueryToken reloadBusinessObjects(int reloadMode) {
		// Saves the keys of the selected rows so updateSelection can select them again after the
		// reload. With any other selection model type, selectedObjsKey keeps whatever it held
		// before.
		if (myDesktopView.getTable().getSelectionModel() instanceof DefaultObjectListSelectionModel) {
			selectedObjsKey = ((DefaultObjectListSelectionModel) myDesktopView.getTable().getSelectionModel())
					.getSelectedObjectsKey();
		}
		myDesktopView.getTable().setVisible(false);
		QueryToken queryToken = myDatasource.loadDataSource(reloadMode);
		myDesktopView.getTable().setVisible(true);
		return queryToken;
	}

	public void updateSelection() {
		if (selectedObjsKey != null && selectedObjsKey.size() != 0) {
			ETableModel tableModel = (ETableModel) myDesktopView.getTable().getModel();
			int i = -1, selectedRow = -1, selectedColumn = -1;
			// reselect the rows whose keys were selected before the reload
			for (i = 0; i < myDesktopView.getTable().getRowCount(); i++) {
				// Rows are selected by view index i, but objects are looked up by model index,
				// because the ETable may show rows in a sorted or filtered order.
				int modelRow = ((ETable) myDesktopView.getTable()).convertRowIndexToModel(i);
				ModelObject model = tableModel.getObjectByIndex(modelRow);
				for (DomainEntityKey object : selectedObjsKey) {
					if (object.equals(model.getKey())) {
						myDesktopView.getTable().getSelectionModel().addSelectionInterval(i, i);
						break;
					}
				}
			}
			// The saved keys are cleared once used, so calling this again without a new reload
			// does nothing.
			selectedObjsKey.clear();
			selectedRow = myDesktopView.getTable().getSelectedRow();
			selectedColumn = myDesktopView.getTable().getSelectedColumn();
			Rectangle rect = null;
			/* show selected element even after refresh */
			if (selectedRow != -1) {
				rect = myDesktopView.getTable().getCellRect(selectedRow, selectedColumn, true);
				final Point p = new Point(rect.x, rect.y);

				// The scroll is posted to run later so it happens after the current event is
				// handled. It scrolls to the top of the lead selected cell, e.g. rect.y = 480 sets
				// the scrollbar to 480.
				SwingUtilities.invokeLater(new Runnable() {
					@Override
                    public void run() {
						myDesktopView.getTableView().getVerticalScrollBar().setValue(p.y);
					}
				});
			}
		}
	}

	public void reloadWarnings(int reloadMode) {
		myDesktopView.getTable().setVisible(false);
		myDatasource.loadDataSource(reloadMode);
		setRequestingReload(false);
		myDesktopView.getTable().setVisible(true);
	}

	public PreferenceController getPreferenceController() {
		return myPreferenceController;
	}

	/** Creates new EventFilter for quick filter function.
	 * @param filteringAttribute
	 * @return */
	public EventFilter createQuickFilter(AnchoredAttribute filteringAttribute) {
		// The class preference is cloned so that changes made through the quick filter do not
		// affect this controller's preference.
		ClassPreference classPref = (ClassPreference) myPreferenceController.getClassPreference().clone();
		EventFilter quickFilter = null;
		try {
			EventFilter sourceFilter = getFilter();
			quickFilter = sourceFilter.cloneQuickFilter();
			quickFilter.setClassPreference(classPref);
			quickFilter.setFilterMode(EventFilter.QUICK_FILTER_MODE);
			quickFilter.addFilteringAttribute(filteringAttribute);
			quickFilter.evaluateAndSetFilterNames(quickFilter.getFilterableEntitiesList(), quickFilter
					.getFilteringAttributesList());
		} catch (EntityDeletedException e) {
			ToolLogger.notifyError(e);
		} catch (AgentException e) {
			ToolLogger.notifyError(e);
		}
		return quickFilter;
	}

	public String getDialogType() {
		return myDialogType;
	}

	/** Getter method for EventFilter.
	 * @return myDatasource The datasource */
	public EventFilter getFilter() {
		return myDatasource.getFilter();
	}

	public boolean isTooManyAlarms() {
		return myDatasource.isTooManyAlarms();
	}

	/** Returns selection model
	 * @return ObjectListSelectionModel */
	public ObjectListSelectionModel getSelectionModel() {
		return (ObjectListSelectionModel) myDesktopView.getTableView().getTable().getSelectionModel();
	}

	/**
	 * @return Desktop View */
	public DesktopView getDesktopView() {
		return myDesktopView;
	}

	/**
	 * @return IDataSource */
	public BaseDataSource getDatasource() {
		return myDatasource;
	}

	@Override
    public boolean equals(Object obj) {
		boolean equals = (this == obj);

		if (!equals && obj instanceof DesktopController) {
			// Controllers are equal when they have the same creation time in milliseconds. Two
			// controllers created in the same millisecond therefore compare equal.
			equals = ((DesktopController) obj).myId == this.myId;
		}

		return equals;
	}

	@Override
    public int hashCode() {
		// Truncating the long id to an int keeps the hash consistent with equals.
		return (int) this.myId;
	}

	private DesktopView myDesktopView;
	private EventListDataSource myDatasource;
	private PreferenceController myPreferenceController;
	private String myDialogType;
	private boolean myLoadingAllAlarms;
	private EventSelectionHandler myEventSelectionHandler;
	private EventSelectionLimitNotificationDisplay notificationDisplayHandler;
	private SelectionTaskPerformer[] mySelectionTaskPerformers;
	private EntityTransferHandler myTransferHandler;
	private boolean myRequestingReload = false;
	private DesktopViewNavigationEvent myCurrentEvent;
	private Map myPinnedKeyToAlarmMap;
	private int myLastBottomIdx = -1;
	private int myLastTopIdx = -1;
	private boolean alarmFilteredByScope = false;
	private final long myId = (new Date()).getTime();
	private final AttributeQueryToken mySelectionToken = new AttributeQueryToken(11,
			null);

	//List to store BOs which are selected before the reload call
	private List<DomainEntityKey> selectedObjsKey=null;
	/**
	 * Constructor Create Class to handle user interaction with TableView and
	 * Menu Items. Also control progress bar visibility and cursor.
	 * @param aDesktopView */
	DesktopController(DesktopView aDesktopView) {
		myDesktopView = aDesktopView;
		// Only two performer slots exist; addSelectionTaskPerformer ignores any more than that.
		mySelectionTaskPerformers = new SelectionTaskPerformer[2];
	}


/**
 * Builds tab-separated text with one line per selected object and columns in display order. Column
 * layout and values come from the controller returned by getActiveController. An empty selection
 * gives "".
 */
public String getSelectedAlarmList(){
	ObjectListSelectionModel model = getSelectionModel();

	List li = model.getSelectedObjects();

	String selectedValues ="";
	StringBuffer strBuf = new StringBuffer();
	for(int xx =0; xx<li.size();xx++){

		try{
			String[] attrNames = DesktopController.getActiveController().myPreferenceController.getClassPreference().getVisibleAttributeNames();

			String attributeNames[] = new String[attrNames.length];
			for(int count = 0;count < attrNames.length;count++)
			{
				int index = DesktopController.getActiveController().myPreferenceController.getClassPreference().getColumnIndex(attrNames[count]);
				// The array is indexed by column index, so each getColumnIndex result must fall
				// within 0 to length - 1. Anything else throws, and the exception is caught and
				// reported below.
				attributeNames[index] = attrNames[count];
			}

			// The row is fetched again from the datasource by key, so the values shown are the
			// current ones.
			ModelObject mo=DesktopController.getActiveController().getDatasource().getObjectByIndex(DesktopController.getActiveController().getDatasource().getRowIndex(((ModelObject)li.get(xx)).getKey()));

			for(int i=0;i<attributeNames.length;i++)
			{
				// Null values are left out with no placeholder, so later values move one column
				// left in that line.
				if(mo.getAttributeValue(attributeNames[i])!=null)
					strBuf.append(mo.getAttributeValue(attributeNames[i].trim())+"\t\t");

			}
			strBuf.append("\n");
			selectedValues = strBuf.toString();

		}catch(Exception e){
			ToolLogger.notifyError(e);
		}
	}
	return selectedValues;

	}

	/**
	 * @return Returns the myTransferHandler. */
	public EntityTransferHandler getTransferHandler() {
		return myTransferHandler;
	}

	/** Apply filter to the datasource
	 * @param filter
	 * @param reloadMode
	 * @param storeNavigationEvent
	 * @throws EventListException
	 * @return */
	QueryToken applyFilter(EventFilter filter, int reloadMode, boolean storeNavigationEvent)
	throws EventListException {
		// The filter is always set on the datasource. Data is reloaded only for automatic upload,
		// otherwise null is returned. The navigation event is stored either way.
		setFilterToEventListDataSource(filter);
		QueryToken queryToken = null;
		if (filter.isAutomaticUpload()) {
			queryToken = reloadBusinessObjects(reloadMode);
		}
		if (storeNavigationEvent) {
			storeNavigationEvent();
		}

		return queryToken;
	}

	/**
	 * @param filter */
	protected void setFilterToEventListDataSource(EventFilter filter) {
		getDatasource().setDataSourceFilter((FilterExecutor) filter);
	}

	/** Set whether system cursor in view active(busy). Resets system cursor in
	 * case it has changed.
	 * @param cursorValue
	 * @return */
	boolean setCursorActive(boolean cursorValue) {
		boolean cursorSet = false;
		final JComponent view = getDesktopView();

		if (view == null) {
			return cursorSet;
		}

		// Returns true only when the busy state actually changed. A null view returns false and
		// does not record the new state.
		cursorSet = (cursorValue != myCursorActive);
		myCursorActive = cursorValue;

		// The cursor is changed directly on the event dispatch thread, or posted to it from any
		// other thread.
		if (SwingUtilities.isEventDispatchThread()) {
			setCursor(view, cursorValue);
		} else {
			Runnable runnable = new Runnable() {
				@Override
                public void run() {
					setCursor(view, cursorValue);
				}
			};

			SwingUtilities.invokeLater(runnable);
		}

		return cursorSet;
	}

	/**
	 * @return boolean */
	boolean isLoadingAllAlarms() {
		return myLoadingAllAlarms;
	}

	/** Get the file name for given filename
	 * @param filename
	 * @return String */
	String getFileName(String filename) {
		String fileName = null;
		URL url = getFileURL(filename);

		if (url != null) {
			// Returns the package-qualified path only when the resource exists next to this class,
			// and null otherwise.
			fileName = "com/nokia/oss/monfmt/fmtevl/" + filename;
		}

		return fileName;
	}

	/** Get file URL for given file name
	 * @param filename
	 * @return URL */
	URL getFileURL(String filename) {
		return getClass().getResource(filename);
	}

    /** Initialize desktop controler and set up the view.
     * @param filter
     * @param reopenTool
     * @throws EventListException */
	void init(EventFilter filter, boolean reopenTool) throws EventListException {

		this.myDialogType = filter.getDialogType();

		try {
			// The datasource, UI, transfer handler and preference controller are built only on the
			// first call. Later calls only update the dialog type and reload.
			if (myDatasource == null) {
				myLoadingAllAlarms = ("EventHistory".equals(myDialogType))
				&& EventHistoryOption.getDefault().getLoadingAllAlarms();

				//create and initialise datasource
				myDatasource = new EventListDataSource(this, filter);
				//create desktop view
				myDesktopView.buildUI();

				myDatasource.subscribeAlarmCounterListener(myDesktopView.getAlarmCounterListener());

				myDesktopView.getTable().setDragEnabled(true);
				myTransferHandler = new EntityTransferHandler(this);
				myDesktopView.setTransferHandler(myTransferHandler);
				myDesktopView.getTable().setTransferHandler(myTransferHandler);

				// The preference controller must be created after the datasource, because it takes
				// its class preference from the datasource's filter. The column identifiers then
				// come from that preference.
				ClassPreference classPreference = this.myDatasource.getDataSourceFilter().getClassPreference();

				myPreferenceController = PreferenceController.instance(this, classPreference);
				myDatasource.setColumnIdentifiers(myPreferenceController.getClassPreference().getAttributeNames());
				SeverityBlinkerManager.getDefault().addController(this);

				if (!reopenTool) {
					myPreferenceController.getClassPreference().downloadCSS();
				}

			}

			if(filter.isAutomaticUpload()){
			// Uses reload mode 2 when the filter already has data source objects, and mode 0
			// otherwise. No reload happens unless automatic upload is on.
			if(filter.getDataSourceObjects().size() > 0)
			    reloadBusinessObjects(2);
			else
			    reloadBusinessObjects(0);
			}

			ToolLogger.getTraceLog().fine("Done Setup DataSource and table: " + getDesktopView().getTable().getName());
		} catch (Exception e) {
			Object[] args = { e.getMessage() };

			// Every failure during setup, including runtime exceptions, is rethrown as
			// EventListException with the original message as argument.
			throw new EventListException("Unable to init/access deployment unit", args, e);
		}
	}

	/**
	 * Removes the reference to the view Removes the listeners from the table */
	void remove() {
		// Must only be called after init. The transfer handler is used without a null check. Once
		// this returns, the view reference is null, so callers should check isRemoved first.
		myRemoved = true;
		SeverityBlinkerManager.getDefault().removeController(this);

		// The table and view let go of the handler before the handler itself is removed.
		myDesktopView.getTable().setTransferHandler(null);
		myDesktopView.setTransferHandler(null);

		// allow GC to reclaim the item
		myTransferHandler.remove();
		myTransferHandler = null;

		NavigationService.getDefault().resetNavigation(myDesktopView);

		if (myCurrentEvent != null) {
			myCurrentEvent.destroy();
			myCurrentEvent = null;
		}

		if (myDatasource != null) {
			myDatasource.removeAlarmCounterListener(myDesktopView.getAlarmCounterListener());
			myDatasource.remove();
			myDatasource = null;
			myPreferenceController.remove();
			myPreferenceController = null;
		}

		stopTaskPerformers();
		mySelectionTaskPerformers = null;

		myDesktopView = null;
		myEventSelectionHandler = null;
		myPinnedKeyToAlarmMap = null;
	}

	/**
	 * @return String */
	String getDisplayName() {
		return getDesktopView().getDisplayName();
	}

	/**
	 * @return boolean */
	public boolean isRemoved() {
		return myRemoved;
	}

	/** Pin the current visible aspects and notify agent about these objects
	 * @throws ModelException
	 * @throws LookupException
	 * @throws AgentException */
	void touchVisibleAspects() throws ModelException, LookupException,
	AgentException {
		int topRowIdx = getTopVisibleRow();
		int bottomRowIdx = getBottomVisibleRow();

		// Skips the work when the visible range is unchanged and valid. A -1 index, from an empty
		// table or after untouchVisibleAspects, always forces a reload.
		if (myLastTopIdx == topRowIdx && myLastBottomIdx == bottomRowIdx
				&& topRowIdx >= 0 && bottomRowIdx >= 0) {
			return;
		}

		untouchVisibleAspects();

		EntityCollection loadedEntities = new EntitySet("MONFMC_Alarm");

		Map keyToAlarmMap = new HashMap();
		int currentIdx = topRowIdx;
		int currentRowModelIndex= -1;
		TableView  tableView = getDesktopView().getTableView();
		ETable table = tableView.getTable();

		// Covers view rows top through bottom, converting each to a model index. With an empty
		// table both indices are -1 and the loop does not run.
		for (; currentIdx >= 0 && currentIdx <= bottomRowIdx; currentIdx++) {
			currentRowModelIndex = table.convertRowIndexToModel(currentIdx);

			AlarmModelObject alarm = (AlarmModelObject) myDatasource
			.getObjectByIndex(currentRowModelIndex);

			DomainEntity entity = alarm.getDomainEntity();
			loadedEntities.add(entity);
			keyToAlarmMap.put(entity.getKey(), alarm);
		}

		myDatasource.loadEntities(loadedEntities, keyToAlarmMap, true);
		// The map is kept so untouchVisibleAspects can unpin exactly these alarms later.
		myPinnedKeyToAlarmMap = keyToAlarmMap;
		myLastTopIdx = topRowIdx;
		myLastBottomIdx = bottomRowIdx;
	}

	/** Unpin the already pinned aspects
	 */
	void untouchVisibleAspects() {
		if (myPinnedKeyToAlarmMap == null) {
			return;
		}

		Iterator iterator = myPinnedKeyToAlarmMap.entrySet().iterator();

		// Each alarm is unpinned in its own try block, so one failure does not stop the others
		// from being unpinned.
		while (iterator.hasNext()) {
			try {
				Map.Entry entry = (Map.Entry) iterator.next();

				AlarmModelObject alarm = (AlarmModelObject) entry
				.getValue();
				alarm.setPin(false);
			} catch (Exception e) {
				ToolLogger.notifyError(e);
			}
		}

		myPinnedKeyToAlarmMap.clear();
		myPinnedKeyToAlarmMap = null;
		// The indices are reset so the next touchVisibleAspects call always reloads.
		myLastTopIdx = -1;
		myLastBottomIdx = -1;
	}

	/** Returns the top visible row's index if any.
	 * @return */
	int getTopVisibleRow() {
		TableView tableView = getDesktopView().getTableView();
		// Returns -1 when no row lies at the viewport's top-left corner, for example when the
		// table is empty.
		int topRowIdx = tableView.getTable().rowAtPoint(tableView
				.getViewport().getViewPosition());
		ToolLogger.getTraceLog().finest(Integer.toString(topRowIdx));
		return topRowIdx;
	}

	/** Returns index of the bottom visible row of associated view
	 * @return index of bottom visible row */
	int getBottomVisibleRow() {
		TableView tableView = getDesktopView().getTableView();
		int y = tableView.getViewport()
		.getViewPosition().y;
		// Takes the point at the bottom edge of the viewport. For example, a view position y of
		// 200 and an extent height of 400 give y = 600.
		y = (int) (y + tableView.getViewport().getExtentSize()
				.getHeight());

		Point p = new Point(0, y);
		int row = tableView.getTable().rowAtPoint(p);

		// When no row lies at that point, because the rows end above the viewport bottom, the last
		// row is used. An empty table gives -1.
		int bottomRowIdx = (row > -1) ? row : (tableView.getTable()
				.getRowCount() - 1);

		ToolLogger.getTraceLog().finest(Integer.toString(bottomRowIdx));
		return bottomRowIdx;
	}

	/** Checks if the correpsonding alarm is acknowledged and returns
	 * boolean value accordingly
	 * @param rowIndex
	 * @return boolean */
	boolean isAcked(int rowIndex) {
		boolean acked = false;

		// rowIndex is a model index. The method returns false for -1, a missing datasource, a
		// missing alarm or a missing ackStatus. ackStatus must hold a Boolean.
		if ((getDatasource() != null) && (rowIndex != -1)) {
			AlarmModelObject alarm = (AlarmModelObject) getDatasource().getObjectByIndex(rowIndex);

			if ((alarm != null)
					&& (alarm
							.getAttributeValue("ackStatus") != null)) {
				acked = ((Boolean) alarm
						.getAttributeValue("ackStatus")).booleanValue();
			}
		}

		return acked;
	}

	/** In case of multi-select, the Action menu button is enabled corresponding
	 * to the selected alarms *
	 */
	protected void checkAndEnableButtonsForMultiSelection() {

		DesktopView view = this.getDesktopView();
		// When no Authorizer is registered in the default Lookup, both permission checks return
		// false and neither button is enabled. This method only enables buttons and never disables
		// them.
		Authorizer auth = lookupAuthorizer();
		boolean authorizedAck = checkAckPermissions(view, auth);
		boolean authorizedCancel = checkCancelPermissions(view, auth);

		enableCopyAction(view);

		if (authorizedAck) {
			enableAckButton(view);
		}


		if (authorizedCancel) {
			enableCancelButton(view);
		}

		// The sound button is disabled, not enabled, when the dialog type is "EventList" and the
		// button exists.
		if (checkSoundButtonToBeEnabled(view)) {
			disableSoundButton(view);
		}
		disableNotesTool(view);
	}

	/**
	 * Disable the Alarm Note Tool in case more than one Alarm is selected.
	 * @param view */
	protected void disableNotesTool(DesktopView view) {

		// The lookup is cleared only on the event dispatch thread. Called from any other thread,
		// this does nothing.
		if (SwingUtilities.isEventDispatchThread()) {
			view.populateLookup(getEmptyNode());
		}
	}

	protected Node[] getEmptyNode() {
		return ALARM_EMPTY_NODE;
	}

	protected int getSelectedNumberOfItems() {
		// Requires the table's selection model to be a DefaultObjectListSelectionModel; any other
		// type throws ClassCastException.
		return ((DefaultObjectListSelectionModel) getDesktopView().getTable()
				.getSelectionModel()).getSelectedObjects().size();
	}


	/**
	 * Check the Ack permissions for the Ack button. */
	public boolean checkAckPermissions(DesktopView view, Authorizer auth) {
		boolean checkAuthorizeAction = false;
		AcknowledgeAction ack = getAckUserName(view);

		if (auth != null) {
			checkAuthorizeAction = auth.authorize(ack);
		}
		return checkAuthorizeAction;
	}

	/**
	 * Get the acknowledge action of the Ack button */
	protected AcknowledgeAction getAckUserName(DesktopView view) {
		return (AcknowledgeAction) ((AbstractActionAdapter) view.getAckButtonActionListener())
		.getUserAction();
	}

	public boolean checkCancelPermissions(DesktopView view, Authorizer auth) {
		boolean checkCancelAction = false;
		CancelAction cancel = getCancelUserName(view);

		if (auth != null) {
			checkCancelAction = auth.authorize(cancel);
		}
		return checkCancelAction;
	}

	protected CancelAction getCancelUserName(DesktopView view) {
		return (CancelAction) ((AbstractActionAdapter) view.getCancelButtonActionListener())
		.getUserAction();
	}

	/**
	 * Disable Sound Button for multiSelection case */
	protected void disableSoundButton(DesktopView view) {
		view.disableAckSoundButton();
	}

	protected boolean checkSoundButtonToBeEnabled(DesktopView view) {
		return (view.getController().getDialogType().equals("EventList")
				&&(view.getAckSoundButton()!=null));
	}

	/**
	 * Enable the copy action */
	protected void enableCopyAction(DesktopView view) {
		view.checkAndEnableCopyAction();
	}

	protected void enableCancelButton(DesktopView view) {
		view.enableCancelAlarmButton();
	}

	protected void enableAckButton(DesktopView view) {
		view.enableAcknowledgeAlarmButton();
	}

	protected Authorizer lookupAuthorizer() {
		return Lookup.getDefault().lookup(
				Authorizer.class);
	}

	/** Check if the alarm is cancelled
	 * @param rowIndex
	 * @return boolean */
	boolean isCancelled(int rowIndex) {
		// Same rules as isAcked, but there is no datasource null check, so the datasource must be
		// set.
		if (rowIndex != -1) {
			AlarmModelObject alarm = (AlarmModelObject) getDatasource()
			.getObjectByIndex(rowIndex);

			if ((alarm != null)
					&& (alarm
							.getAttributeValue("cancelStatus") != null)) {
				return ((Boolean) alarm
						.getAttributeValue("cancelStatus"))
						.booleanValue();
			}
		}

		return false;
	}

	/** Get the notification display handler.
	 * @return */
	EventSelectionLimitNotificationDisplay getSelectionLimitNotificationDisplayHandler() {
		// Created on first use and bound to the table present at that moment.
		if (notificationDisplayHandler == null) {
			ETable table = getDesktopView().getTableView().getTable();
			notificationDisplayHandler = new EventSelectionLimitNotificationDisplay(table);
		}

		return notificationDisplayHandler;
	}

	/** Getter method for selection handler.
	 * @return */
	EventSelectionHandler getEventSelectionHandler() {

		if (myEventSelectionHandler == null) {
			myEventSelectionHandler = new EventSelectionHandler();
		}

		return myEventSelectionHandler;
	}

	/** List Selection Handler */
	public class EventSelectionHandler implements ListSelectionListener {

		private SelectionTaskPerformer mySelectionTaskPerformer;

		/**
		 * Constructor */
		EventSelectionHandler() {
			ToolLogger.getTraceLog().info("called EventSelectionHandler ");
			mySelectionTaskPerformer = new SelectionTaskPerformer(
					DesktopController.this);
		}

		/** Implements valuedChanged method of interface ListSelectionListener.
		 * @param e */
		@Override
		public void valueChanged(ListSelectionEvent e) {

			// Events fired while the selection is still being adjusted are ignored, so only the
			// final selection is handled.
			if (checkValueAdjusting(e)) {
				return;
			}

			int selectionSize = getSelectedNumberOfItems();

			// More than one selected item takes the multi-selection path. Zero or one item
			// re-initialises the UI through this handler's own performer, which is not registered
			// in mySelectionTaskPerformers.
			if (selectionSize > 1) {
				checkAndEnableButtonsForMultiSelection();
			} else {
				mySelectionTaskPerformer.initUI(true);

			}
		}
	}
	/**
	 * Closes the desktop view of this controller.
	 */
	public void closeView(){
		myDesktopView.close();
	}

	void addSelectionTaskPerformer(SelectionTaskPerformer performer) {

		// Stores the performer in the first empty slot unless it already sits in an earlier slot.
		// A null performer changes nothing. When both slots are full the call is ignored. Must not
		// be called after remove.
		for (int i = 0; i < mySelectionTaskPerformers.length; i++) {

			if (mySelectionTaskPerformers[i] == performer
					&& performer != null) {
				break;
			}

			if (mySelectionTaskPerformers[i] == null) {
				mySelectionTaskPerformers[i] = performer;

				break;
			}
		}
	}

	/**
	 * Stop the all taskperformer threads. */
	void stopTaskPerformers() {
		// Tolerates being called after remove has cleared the array.
		if (mySelectionTaskPerformers == null) {
			return;
		}

		for (int i = 0; i < mySelectionTaskPerformers.length; i++) {

			if (mySelectionTaskPerformers[i] != null) {
				mySelectionTaskPerformers[i].stop();
			}
		}
	}

	/**
	 * Recreates the existing filter from its filterable entities, or removes
	 * the filter if it has been deleted.
	 */
	public EventFilter refreshFilter() {
		EventFilter existingFilter = getFilter();

		List<FilterableEntitiesList> existingFilters = existingFilter
		.getFilterableEntitiesList();
		//if there are more than 0 filterable Entries, use them
		EventFilter refreshedEventFilter = existingFilter;

		// With filterable entities, the filter is rebuilt and set on the datasource without
		// reloading data. On AgentException the existing filter is returned unchanged. A deleted
		// filter returns null and resets the view to its default filter state.
		if (existingFilters.size() > 0) {
			try {
				refreshedEventFilter = getCommonEventFilterCreator().createEventFilter(existingFilter.getFilterType(),
						existingFilters, null);
				setFilterToEventListDataSource(refreshedEventFilter);

			} catch (AgentException e) {
				ToolLogger.notifyError(e);
			} catch (EntityDeletedException e) {
				refreshedEventFilter = null;
				DialogDisplayerUtil.notifyFilterDeleted(existingFilter
						.getFilterName(0));
				myDesktopView.deleteFilterEntry(existingFilter);
				myDesktopView.setDefaultFilterState();
			}
			//else no filterable entities exist, try to re-apply the max alarms value
		} else {
			// With no filterable entities, the same filter is returned after its maximum alarm
			// count is re-applied for its dialog type.
			refreshedEventFilter.setMaxNumberOfAlarms(refreshedEventFilter.getDialogType());
		}

		return refreshedEventFilter;
	}

	/** Creates the filter creator used by refreshFilter.
	 * @return */
	CommonEventFilterCreator getCommonEventFilterCreator() {
		// Returns a new creator on each call.
		return new CommonEventFilterCreator();
	}

	/**
	 * Stores a new event .
	 */
	void storeNavigationEvent() {
		myCurrentEvent = new DesktopViewNavigationEvent(this);
		NavigationService service = NavigationService.getDefault();
		service.storeNavigationEvent(myCurrentEvent);
	}

	/** Sets the current navigation event.
	 * @param current */
	void setCurrentEvent(DesktopViewNavigationEvent current) {
		this.myCurrentEvent = current;
	}

	/**
	 * Cached query used for alarms selection
	 */
	AttributeQueryToken getSelectionToken() {
		return mySelectionToken;
	}




	private static final Node[] ALARM_EMPTY_NODE = new Node[0];

	  /**
	   * Depth-first search returning the first match in component order. A null component gives
	   * null. Children that are not JComponents are checked directly but not searched.
	   */
	  private static TableView.TableViewETable findTableViewETable (JComponent comp) {

	        if (comp instanceof TableView.TableViewETable) {

	            return (TableView.TableViewETable) comp;
	        }

	        TableView.TableViewETable table = null;



	        if (comp != null) {
	            for (int count = 0; (table == null) && (count < comp.getComponentCount()); count++) {

	                if (comp.getComponent(count) instanceof JComponent) {
	                    table = findTableViewETable((JComponent) comp.getComponent(count));
	                } else {
	                    Component aComp = comp.getComponent(count);

	                    if (aComp instanceof TableView.TableViewETable) {
	                        table = (TableView.TableViewETable) aComp;
	                    }
	                }
	            }
	        }

	        return table;
	    }

	private boolean myCursorActive = false;
	private boolean myRemoved = false;

	/**
	 * return true if reload requested is in progress */
	private synchronized boolean isRequestingReload() {
		return myRequestingReload;
	}

	/**
	 * set to true if reload requested is in progress */
	public synchronized void setRequestingReload(boolean reload) {
		myRequestingReload = reload;
	}

	/**
	 * @param view
	 * @param cursorValue
	 */
	private void setCursor(final JComponent view, boolean cursorValue) {
		// A null cursor makes the view inherit its parent's cursor, so a stale progress cursor
		// never stays when the view is set back to idle.
		view.setCursor(null); // To reset cursor in case of some error

		if (cursorValue) {
			Cursor cursor = Utilities.createProgressCursor(view);
			view.setCursor(cursor);
		}
	}


	/**
	 * return true if value is adjusting */
	protected boolean checkValueAdjusting(ListSelectionEvent e) {
		return e.getValueIsAdjusting();
	}

	public boolean isAlarmFilteredByScope() {
		return alarmFilteredByScope;
	}
	public void setAlarmFilteredByScope(boolean alarmFilteredByScope) {
		this.alarmFilteredByScope = alarmFilteredByScope;
	}
	/**
	 * Enable or disable the components of the view.
	 * value= true will enable and false disables.
	 */
	public void enableOrDisableComponents(boolean value) {
		// Does nothing after remove, when the view reference is null.
		if(!myRemoved && !isRemoved()) {
			DesktopView view = this.getDesktopView();
			view.setComponentsEnabledOrDisabled(value);
		}
	}


	public boolean isFreezeMode() {
		return myDesktopView.isFreezedMode();
	}
}
