package com.nokia.oss.monfmc.fmclie.types;

/**
 * A SortingCriteria represents the sorting specified through sort dialog.
 *
 **/

public class SortingCriteria
{
	/**
	 * There are no setters, so changing a sort needs a new instance.
	 */
	private String myCriteria;

	private int myDirection;

	public SortingCriteria(String criteria, int direction)
	{
		myCriteria = criteria;
		myDirection = direction;
	}

	public String getCriteria()
	{
		return myCriteria;
	}

	public int getDirection()
	{
		return myDirection;
	}
}
