package com.nokia.oss.monfmt.fmtevl;

import com.nokia.oss.monfmt.fmtevl.util.SwingWorkerUtility;
import com.nokia.oss.monfmt.fmtevl.util.TaskToken;
import com.nokia.oss.monfmt.fmtevl.util.UpdateToken;

import java.util.LinkedList;

/**
 * Class to manage two queues - the query queue for what results and updates
 * should be displayed in the DesktopControllers - and also the polled alarms
 * queue which contains the result of the polling from all the selected
 * combinations.
 */
final class QueueManager
{

	/** the query queue */
	private LinkedList myFifoQueryQueue;

	/** the alarm list to display for polled alarms */
	private LinkedList<TaskToken> myFifoPolledAlarmsQueue;
	/**
	 * True while polled tokens are being taken from the queue; an insert then only queues the
	 * token and does not push it to the UI.
	 */
	private boolean myPolledAlarmsActive;

	/** the worker utility on which the task queues work */
	private SwingWorkerUtility myWorkerUtility;


	/**
	 * QueueManager Constructor
	 * @param workerUtility
	 */
	public QueueManager(SwingWorkerUtility workerUtility)
	{
		myFifoQueryQueue = new LinkedList();
		myFifoPolledAlarmsQueue = new LinkedList<TaskToken>();
		myWorkerUtility = workerUtility;
	}

	/**
	 * Method to insert an entry to query queue
	 * @param aResult
	 * @param progressValue
	 */
	public synchronized void insertToQueryQueue(TaskToken aResult, int progressValue)
	{
		// Added at the head and removed from the tail, so the oldest entry leaves first.
		myFifoQueryQueue.addFirst(aResult);
		myWorkerUtility.updateQueryUI(progressValue, aResult);
	}

	/**
	 *  Method to remove the oldest entry from the query queue
	 * @return the removed entry, or null if the queue is empty
	 */
	public synchronized TaskToken removeFromQueryQueue() 
	{
		TaskToken anObject = null;

		if (!myFifoQueryQueue.isEmpty()) 
		{
			anObject = (TaskToken) myFifoQueryQueue.removeLast();
		}
		return anObject;
	}

	/**
	 * Method to insert an entry to polled alarms queue
	 * @param aResult
	 */
	public synchronized void insertToPolledAlarmsQueue(TaskToken aResult)
	{
		myFifoPolledAlarmsQueue.addFirst(aResult);
		if(!myPolledAlarmsActive){
			// Called with a progress of 0. The token stays queued for the UI update, which takes it
			// from the queue and disposes it once it is handled.
			myWorkerUtility.updatePollingUI(0, aResult);
		}
	}

	/**
	 * Method to remove the oldest entry from the polled data queue
	 * @return the removed entry, or null if the queue is empty
	 */
	public synchronized TaskToken removeFromPolledAlarmsQueue() 
	{
		TaskToken anObject = null;
		// The size is taken before removal, so 1 means the token taken now was the last one
		// queued.
		long size = myFifoPolledAlarmsQueue.size();
		if (!myFifoPolledAlarmsQueue.isEmpty()) 
		{
			anObject = myFifoPolledAlarmsQueue.removeLast();
			if(size == 1) 
			{ 
				((UpdateToken)anObject).setLastBatch(true); 
			}
		}
		// An empty queue returns null and clears the flag, so the next insert updates the UI
		// directly again.
		myPolledAlarmsActive = (anObject != null);
		return anObject;
	}

	/**
	 * Method to remove all entries from the two queues
	 */
	public synchronized void remove() 
	{
		myFifoQueryQueue.clear();
		myFifoPolledAlarmsQueue.clear();
	}


}
