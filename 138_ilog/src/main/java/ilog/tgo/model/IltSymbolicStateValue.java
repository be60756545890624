package ilog.tgo.model;

import ilog.cpl.service.IlpContext;

/**
 * Represents a possible value of a IltSymbolicState.
 * 
 * @see IltSymbolicState
 */
public interface IltSymbolicStateValue {

	/**
	 * Returns the name of this IltSymbolicStateValue.
	 */
	public String getName();

	/**
	 * Returns the description of this IltSymbolicStateValue.
	 */
	public String getDescription(IlpContext context);

}
