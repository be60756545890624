/*
 * Holds the mutable state shared by a renewal cycle: the certificate expiry instant, the timers to
 * cancel, and flags for completion, a dialog being shown and a renewal in progress. It also keeps
 * a static count of successful renewals. The expiry Date is copied in and out, and getTimers
 * returns a copy of the set.
 */
package com.nokia.oss.j2ee.client.library.keystore.renewal;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Timer;

public class KeyStoreRenewalData {

	/**
	 * Static, so it counts renewals across every instance until resetKeyStoreRenewalCounter sets
	 * it back to 0.
	 */
	private static int keyStoreRenewalCounter = 0;

	private Date notValidAfter;
	private boolean renewalCompleted;
	private Collection<Timer> timers;
	private boolean dialogAlreadyShowing;
	private boolean renewalProcessOngoing;
	
	public KeyStoreRenewalData(Date notValidAfter){
		
        this.notValidAfter = new Date(notValidAfter.getTime());
        // Initial capacity 2; the HashSet ignores a Timer added twice.
        timers=new HashSet<Timer>(2);
	}

	public static int getKeyStoreRenewalCounter() {
		return keyStoreRenewalCounter;
	}

	public static void incrementKeyStoreRenewalCounter() {
		keyStoreRenewalCounter++;
	}

	public static void resetKeyStoreRenewalCounter() {
		keyStoreRenewalCounter = 0;
	}

	public Date getNotValidAfter() {
		
		return new Date(notValidAfter.getTime());
	}

	public boolean isRenewalCompleted() {
		return renewalCompleted;
	}

	public void setRenewalCompleted(boolean renewalCompleted) {
		this.renewalCompleted = renewalCompleted;
	}

	public void addTimer(Timer timer){
		timers.add(timer);
	}
	
	/**
	 * Returns a snapshot; adding to or removing from it does not affect the stored timers.
	 */
	public Collection<Timer> getTimers() {
		return new HashSet<Timer>(timers);
	}

	public boolean isDialogAlreadyShowing() {
		return dialogAlreadyShowing;
	}

	public void setDialogAlreadyShowing(boolean dialogAlreadyShowing) {
		this.dialogAlreadyShowing = dialogAlreadyShowing;
	}
	
	public boolean isRenewalProcessOngoing() {
		return renewalProcessOngoing;
	}

	public void setRenewalProcessOngoing(boolean renewalProcessOngoing) {
		this.renewalProcessOngoing = renewalProcessOngoing;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("KeyStoreRenewalData [notValidAfter=");
		builder.append(notValidAfter);
		builder.append(", renewalCompleted=");
		builder.append(renewalCompleted);
		builder.append(", timers=");
		builder.append(timers);
		builder.append(", dialogAlreadyShowing=");
		builder.append(dialogAlreadyShowing);
		builder.append(", renewalProcessOngoing=");
		builder.append(renewalProcessOngoing);
		builder.append("]");
		return builder.toString();
	}
	
}
