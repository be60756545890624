/*
 * Works out which alarm actions (acknowledge, cancel, acknowledge sound) the rows selected in an
 * alarm table allow, and applies the result to the view's buttons and lookup nodes. initUI
 * disables the buttons, updates the progress status and posts the shared selection token to a
 * worker utility that was built with this performer. performTask then stops other performers and
 * runs doPerformTask, which asks the event-list datasource to load the selected entities into a
 * LoadEntitiesCallback. finishTask reads that callback's flags and nodes back into the view,
 * unless stop has marked the callback interrupted. Two focus flags remember whether the
 * acknowledge or cancel button owned focus when it was disabled, so focus can be returned once
 * when it is re-enabled.
 */
package com.nokia.oss.monfmt.fmtevl;

import com.nokia.oss.descor.coraut.authorizer.Authorizer;
import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFToolButton;
import com.nokia.oss.monfmc.fmclie.actions.AcknowledgeAction;
import com.nokia.oss.monfmc.fmclie.actions.CancelAction;
import com.nokia.oss.monfmc.fmclie.cookies.FMScopeCookie;
import com.nokia.oss.monfmc.fmclie.model.MonitoringAspect;
import com.nokia.oss.monfmc.fmclie.model.SenderAspect;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmc.fmclie.util.BulkOperationLimitPreferenceReader;
import com.nokia.oss.monfmc.fmclie.util.ClientUtilities;
import com.nokia.oss.monfmt.fmtevl.model.BaseDataSource;
import com.nokia.oss.monfmt.fmtevl.module.AbstractActionAdapter;
import com.nokia.oss.monfmt.fmtevl.util.AttributeQueryToken;
import com.nokia.oss.monfmt.fmtevl.util.EventListSwingWorkerUtility;
import com.nokia.oss.monfmt.fmtevl.util.NullToken;
import com.nokia.oss.monfmt.fmtevl.util.ObjectListSelectionModel;
import com.nokia.oss.monfmt.fmtevl.util.SwingTaskPerformer;
import com.nokia.oss.monfmt.fmtevl.util.SwingWorkerUtility;
import com.nokia.oss.monfmt.fmtevl.util.TaskToken;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

import org.openide.util.HelpCtx;

class SelectionTaskPerformer implements SwingTaskPerformer {
	/**
	 * Delay in milliseconds passed with every post of the selection token in initUI.
	 */
	private static final int               DEFAULT_SELECTION_PROCESSING_DELAY = 500;
	/**
	 * Shared zero-length array used to clear the view's lookup nodes.
	 */
	private static final org.openide.nodes.Node[]      EMPTY_NODE = new org.openide.nodes.Node[0];

    private static final Logger            LOGGER                    =
        Logger.getLogger(SelectionTaskPerformer.class.getName());
    
    private final SwingWorkerUtility mySelectionWorkerUtility;
    private final DesktopController		   myController;
    /**
     * Callback created by the latest doPerformTask; stop marks it interrupted and drops it so
     * finishTask ignores its result.
     */
    private LoadEntitiesCallback           myCurrentTask;
    /**
     * Volatile because stop writes it under the monitor while isRemoved reads it without one.
     */
    private volatile boolean               myRemoved = false;
    /**
     * Set only when the cancel button owned focus at the moment it was disabled; cleared once
     * focus is given back in finishTask.
     */
    private boolean 					   isCancelButtonfocused = false;
    private boolean 					   isAckButtonFocused = false;
    
    
	public void updateUI(TaskToken task) {
		// do nothing
	}
    	
	/**
	 * Performs a task
	 *
	 * @param task task to execute
	 * @return token which can be used to finish the task
	 * @exception InterruptedException if task is interrupted
	 */
	public TaskToken performTask(TaskToken  task) throws InterruptedException {
		// The token is made inactive at the start of each run; initUI calls setActive(true) and,
		// when needActiveCheck is true, posts only if that call returns true.
		myController.getSelectionToken().setActive(false);
		TaskToken token = null;
		boolean taskDiscarded = false;
		try{
			// Other task performers are stopped before this worker starts, so this selection run
			// does not overlap their work.
			myController.stopTaskPerformers();		
			mySelectionWorkerUtility.start();
			token = doPerformTask();
		} catch (EventListSwingWorkerUtility.DiscardedExecution exe) {
			// A discarded run returns a NullToken and, through the finally block, skips finish on
			// the worker utility.
			taskDiscarded = true;
			token = new NullToken();
		} catch (EntityDeletedException e) {
			// Failures other than a discard leave token null, so finishTask receives a
			// non-callback and only resets the status and cursor.
			ToolLogger.notifyError(e);
		} catch (AgentException e) {
			//could not load entity - it might have been deleted
			ToolLogger.notifyError(e);
		} catch(InterruptedException e) {
			LOGGER.log(Level.WARNING,"InterruptedException has occurred", e);
			// Restores the interrupt flag so callers further up can still see the interruption.
			Thread.currentThread().interrupt();
		}catch (RuntimeException e) {
			if (myController == null || myController.isRemoved()) {
				LOGGER.log(Level.INFO,"Alarm Tool instance is closed");
			} else {
				LOGGER.log(Level.SEVERE, "Runtime exception has occurred:\n", e);
			}
		} finally {
			if (!taskDiscarded)  mySelectionWorkerUtility.finish();
		}
		return token;
	}

	/**
	 * Gets task name
	 */
	public String getTaskName() {
		return "SelectionTask";
	}

	/**
	 * Executes after task
	 *
	 * @param task a token from performTask method
	 */
	public void finishTask(TaskToken task){
		DesktopView view = myController.getDesktopView();
		if ((task instanceof LoadEntitiesCallback) && (view != null) && !task.isInterrupted()) {
			LoadEntitiesCallback callback = (LoadEntitiesCallback)task;
	        org.openide.nodes.Node[] nodes = view.getActivatedNodes();
	        
	        // With no activated nodes but some collected, the lookup is filled directly; otherwise
	        // the nodes are compared pairwise by HelpCtx and the lookup is refilled on the first
	        // mismatch. Example: two activated nodes whose second HelpCtx differs from the
	        // callback's triggers one populateLookup call.
	        if (nodes.length == 0 && nodes.length != callback.myNodes.length) {
	            view.populateLookup(callback.myNodes);
	        } else {
	            int nodeLength = nodes.length;
	            for (int counter = 0; counter < nodeLength; counter++) {
	                HelpCtx ctx1 = nodes[counter].getHelpCtx();
	                HelpCtx ctx2 = callback.myNodes[counter].getHelpCtx();
	                if (!ctx1.equals(ctx2)) {
	                    view.populateLookup(callback.myNodes);
	                    break;
	                }
	            }
	        }
	        
	        view.getCopyAction().setEnabled(view.getCopyAction().isEnabled());
	        // The callback flags decide the final state, overriding the enableAllFMButtons or
	        // enableButtonsForMultiSelect call made earlier in doPerformTask.
	        view.getAcknowledgeAlarmButton().setEnabled(callback.myReadyForAck);
	        requestFocusForAckButton(view, callback);
    		
	        view.getCancelAlarmButton().setEnabled(callback.myReadyForCancel);
    		requestFocusForCancelButton(view, callback);
    		
	        if ((view.getController().getDialogType().equals("EventList")) && 
	           view.getAckSoundButton() != null) {
	        		view.getAckSoundButton().setEnabled(callback.myReadyForAckSound);
	        }
		}
		
		// Update Event Tool  progress bar.
		String message = PropertiesHandler.getMessage(AttributeQueryToken.class, "SelectionTaskPerformer.EventToolFinish");
	    // Runs for every token, including interrupted or null ones, so the progress bar drops to 0
	    // and the busy cursor is always cleared.
	    myController.getSelectionToken().setStatus(myController.getFilter().getDialogDisplayName()+message);
		mySelectionWorkerUtility.updateQueryUI(0,myController.getSelectionToken());
		myController.setCursorActive(false);		
	}
	
	/**
     * Set the focus on acknowledge button, if the acknowledge alarm button is enabled.
	 * @param view
	 * @param callback
	 */
	private void requestFocusForAckButton(DesktopView view,  LoadEntitiesCallback callback) {
		// The focus flag is reset after use, so focus is restored at most once for each disable.
		if(callback.myReadyForAck && isAckButtonFocused) {
        		view.getAckButton().setFocusable(true);
        		view.getAckButton().requestFocus(true);
        		isAckButtonFocused = false;
	        }
	}

	/**
     * Set the focus on cancel button, if the cancel alarm button is enabled.
	 * @param view
	 * @param callback
	 */
	private void requestFocusForCancelButton(DesktopView view,  LoadEntitiesCallback callback) {
	 	if(callback.myReadyForCancel && isCancelButtonfocused) {
    			view.getCancelButton().setFocusable(true);
        		view.getCancelButton().requestFocus(true);
        		isCancelButtonfocused = false;
	        }
	}
	/**
	 * Creates instance of class
	 */
	SelectionTaskPerformer(DesktopController dc) {
		myController = dc;
		// The worker utility is built with this performer, and the performer registers itself with
		// the controller, which can later stop it through stopTaskPerformers.
		mySelectionWorkerUtility = new EventListSwingWorkerUtility(this, dc);
		myController.addSelectionTaskPerformer(this);
	}
	
	/**
	 * Stops performer
	 */
	synchronized void stop()  {
		// The worker is stopped before the current callback is marked interrupted, so finishTask
		// skips the callback's view updates.
		mySelectionWorkerUtility.stop();
		if (myCurrentTask != null) {
			myCurrentTask.setInterrupted(true);
		}
		myCurrentTask = null;
		// myRemoved turns true only when the controller itself has been removed, not on every
		// stop.
		if (myController.isRemoved()) {
			myRemoved = true;
		}
	}
			
	TaskToken doPerformTask() throws NoSuchElementException, ModelException, EntityDeletedException, AgentException {
		DesktopView view = myController.getDesktopView();
		TaskToken callbackToken = new NullToken();		
		if (view != null) {
			if (view.getAcknowledgeAlarmButton() != null) {
				// All three buttons are disabled at the start of each run; only a successful load
				// enables them again.
				disableAckButton(view);
			}
			
			if (view.getCancelAlarmButton() != null) {
				disableCancelButton(view);
			}

			if (view.getController().getDialogType().equals("EventList") && view.getAckSoundButton() != null) {
				view.getAckSoundButton().setEnabled(false);
			}

			
			// Assumes the table's selection model is an ObjectListSelectionModel; any other model
			// throws ClassCastException, which performTask logs as a runtime exception.
			ObjectListSelectionModel model = (ObjectListSelectionModel)view.getTableView().getTable().getSelectionModel();
			List selectedObjects = model.getSelectedObjects();
			BaseDataSource datasource = myController.getDatasource();
			
			// check datasource for diverse dialog types
			if ((selectedObjects.size() > 0) && (selectedObjects.size() < getMaxAlarmsFromPreference()) && (datasource instanceof EventListDataSource)) {
				// The callback's node array is sized to the selection count, and the same object
				// is passed as both callback arguments of loadEntities.
				myCurrentTask = new LoadEntitiesCallback(selectedObjects.size());
				DomainModel domainModel = DomainModel.getDefault(); 
				String[] aspects = ((EventListDataSource)datasource).getCurrentAspects(domainModel);
				if (((EventListDataSource)datasource).loadEntities(selectedObjects,
										aspects,
										myCurrentTask, myCurrentTask)) {
					callbackToken = myCurrentTask;
			       // One alarm enables every FM button and several enable only the multi-select
			       // set; the ack and cancel buttons are narrowed again in finishTask.
			       if (selectedObjects.size() == 1) {
			                view.enableAllFMButtons();
			            } else if (selectedObjects.size() > 1) {
			                view.enableButtonsForMultiSelect();
			            } else {
			                view.disableAllFMButtons() ;
			            }
					}
			}
		}
		return callbackToken;
	}
	
	/**
	 * Updates the buttons for the current selection and schedules the selection task
	 *
	 * @param needActiveCheck whether the selection token must become active before the task is posted
	 */
	void initUI(boolean needActiveCheck) {
		DesktopView view = myController.getDesktopView();
	    if (view != null) {
	        // An empty selection only disables buttons; lookup nodes are cleared only on the event
	        // dispatch thread and no task is posted.
	        if (view.isSelectionEmpty()) {
	        	disableCancelButton(view);
	        	disableAckButton(view);
	        	if (view.getController().getDialogType().equals("EventList") && view.getAckSoundButton() != null) {
	        		view.disableAckSoundButton();
	        	}
		        if (SwingUtilities.isEventDispatchThread()) {	    		
		        	view.populateLookup(EMPTY_NODE);
		        }
	        } else {
	        	// Update Event Tool  progress bar.	        	
	        	String message = PropertiesHandler.getMessage(AttributeQueryToken.class, "SelectionTaskPerformer.EventToolSelect");
	        	myController.getSelectionToken().setStatus(myController.getFilter().getDialogDisplayName()+message);
	        	// Progress is shown as 100 while the selection is processed; finishTask sets it
	        	// back to 0.
	        	mySelectionWorkerUtility.updateQueryUI(100, myController.getSelectionToken());	    		
	        	//set active is needed only for selection
	        	if(myController.getSelectionToken().setActive(true) || !needActiveCheck){
		    	myController.setCursorActive(true);
		        org.openide.nodes.Node[] nodes = view.getActivatedNodes();
		        // Stale activated nodes are cleared before the new run, again only when already on
		        // the event dispatch thread.
		        if (nodes.length != 0){
		        if (SwingUtilities.isEventDispatchThread()) {	    		
		        	view.populateLookup(EMPTY_NODE);
		        }
		        }
	        	mySelectionWorkerUtility.post(myController.getSelectionToken(), DEFAULT_SELECTION_PROCESSING_DELAY);
	        } 
	        }
	    }
	}
	
	
	private void disableAckButton(DesktopView view) {
		// Focus ownership is checked before the button is disabled, so the flag reflects who held
		// focus at that moment.
		setAckButtonFocused(view.getAckButton());
		view.disableAcknowledgeAlarmButton();
    }

	private void setAckButtonFocused(DFToolButton  ackButton) {
		if(ackButton.isFocusOwner()) {
			isAckButtonFocused = true;
		}
	}

	private void disableCancelButton(DesktopView view) {
		setCancelButtonFocused(view.getCancelButton());
		view.disableCancelAlarmButton();
	}
	
	private void setCancelButtonFocused(DFToolButton  cancelButton) {
		if(cancelButton.isFocusOwner()) {
			isCancelButtonfocused = true;
		}
	}
	
	/**
	 * Returns true if task performer is stopped
	 */
	public boolean isRemoved() {
		return myRemoved;
	}
	
	/**
	 * Collects per-alarm results while the datasource loads entities; each flag is combined with
	 * AND across alarms, so one unsuitable alarm disables the action for the whole selection.
	 */
	private class LoadEntitiesCallback extends TaskToken implements EventListDataSource.LoadEntitiesCallback {
		private static final int LOAD_ENTITIES = 30;
		
		private org.openide.nodes.Node[] myNodes = null;
		/**
		 * Every flag starts true and can only be turned off by execute or scopeCheck.
		 */
		private boolean            myReadyForAck    = true;
		private boolean            myReadyForCancel = true;
		private boolean            myReadyForAckSound = true;

		/**
		 * Index of the next free slot in myNodes, advanced once per completed execute.
		 */
		private int                myCounter = 0;
		
		/**
		 * Creates instance of class
		 *
		 * @param initialSize number of selected alarms
		 */
		public LoadEntitiesCallback(int initialSize) {
			super(LOAD_ENTITIES);
			
			myNodes = new org.openide.nodes.Node[initialSize];
		}
		
	    /**
	     * Checks whether the alarm can be acknowledged, cancelled and have its sound disabled,
	     * and collects its node. Can be called for multiple alarms
	     * 
	     * @param alarm the alarm to check
	     * @exception EntityDeletedException when a domain entity has been deleted
	     */
		public void execute(AlarmModelObject alarm) throws EntityDeletedException, AgentException {
			DomainEntity entity = alarm.getDomainEntity();
			
			// completed stays false when the view is null or a call throws; the finally block then
			// clears all three flags for the whole selection.
			boolean        completed = false;
			boolean 	authorizedAck = false;
			boolean  	authorizedCancel = false;
			Authorizer auth = null;
			AcknowledgeAction ack = null;
			CancelAction cancel = null;
			
			DesktopView view = myController.getDesktopView();
			try {
				if(view != null){
					auth = org.openide.util.Lookup.getDefault().lookup(Authorizer.class);
					ack = (AcknowledgeAction) ((AbstractActionAdapter) 
												view.getAckButtonActionListener()).getUserAction();
					cancel = (CancelAction) ((AbstractActionAdapter) 
							view.getCancelButtonActionListener()).getUserAction();
					// Without an Authorizer in the lookup both authorization results stay false,
					// so acknowledge and cancel end up disabled.
					if(auth != null){
						authorizedAck = auth.authorize(ack);
						authorizedCancel = auth.authorize(cancel);
					}
					Pin pin = entity.pin(false);
					MonitoringAspect monAspect = (MonitoringAspect)entity.getAspect("MONFMC_MonitoringAspect", pin);
					// Acknowledge requires the alarm to be neither acknowledged, nor marked for
					// acknowledge, nor marked for cancel; cancel requires it to be neither
					// cancelled nor marked for cancel.
					myReadyForAck = myReadyForAck && !monAspect.isAcked() && !monAspect.isMarkedForAcknowledge()  && !monAspect.isMarkedForCancel();
					myReadyForCancel = myReadyForCancel && !monAspect.isCancelled() && !monAspect.isMarkedForCancel();
					myReadyForAck = myReadyForAck && authorizedAck;
					myReadyForCancel = myReadyForCancel && authorizedCancel;
					myReadyForAckSound = myReadyForAckSound && alarm.canSoundBeDisabled();
					myNodes[myCounter++] = alarm.getServiceRegistryNode();
					entity.unpin(pin);
					
					completed = true;	
				}			
			} finally {
				if (!completed) {
					myReadyForAck    = false;
					myReadyForCancel = false;
					myReadyForAckSound = false;
				}
			}
		}
		

    	/**
    	 * scope check
    	 * @param alarm the alarm whose sender is checked
    	 */
		public void scopeCheck(AlarmModelObject alarm) throws ModelException, LookupException, EntityDeletedException, AgentException {
		
			final DomainEntity entity = alarm.getDomainEntity();
			// scopeCheck stays false when the entity has no sender aspect, which disables
			// acknowledge and cancel but leaves the sound flag as it is.
			boolean scopeCheck = false;
		
			Pin pin = entity.pin();
	
			try {
				if (entity.isAspectSupported("MONFMC_SenderAspect")) {
		
					SenderAspect senderAspect = (SenderAspect) entity.getAspect("MONFMC_SenderAspect", pin);
			
					DomainEntity alarmingObj = senderAspect.getSender();
					scopeCheck = isAckCancelAllowed(alarmingObj);
				}
			}finally {
				// The pin is released even when reading the sender aspect throws.
				ClientUtilities.releaseEntity(entity, pin);
			}
			myReadyForAck = myReadyForAck && scopeCheck;
			myReadyForCancel = myReadyForCancel && scopeCheck;
		}

		private boolean isAckCancelAllowed(DomainEntity de) {
			FMScopeCookie scopeCookie = new FMScopeCookie();
			return scopeCookie.isAlarmOperationAllowed(de);
		}
	}
	
    private int getMaxAlarmsFromPreference() {
        return BulkOperationLimitPreferenceReader.getBulkOperationLimit();
    }
}
