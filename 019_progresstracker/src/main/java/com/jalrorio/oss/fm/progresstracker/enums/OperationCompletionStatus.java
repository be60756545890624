/*
 * Gives each state of a tracked operation a fixed integer code, read back through value().
 */
package com.jalrorio.oss.fm.progresstracker.enums;

public enum OperationCompletionStatus 
{
	RUNNING(0), // Operation started
	SUCCESS(1), // Operation successful 
	FAILURE(3); // Operation unsuccessful 
	
	private int operationCompletionStatus;

	OperationCompletionStatus(final int operationCompletionStatus) {
		this.operationCompletionStatus = operationCompletionStatus;
	}

	/**
	 * Returns the code given to the constant (0, 1 or 3), which for FAILURE differs from its
	 * ordinal of 2.
	 */
	public int value() {
		return operationCompletionStatus;
	}
}
