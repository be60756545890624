package com.nokia.oss.mofcli.client.agent;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.util.EntityCollection;
import com.nokia.oss.mofcli.client.impl.WorkingSetFactoryImpl;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;

import java.util.List;

/**
 * Factory to create working sets for various requirements
 *
 */

public abstract class WorkingSetFactory {

	private static WorkingSetFactory theWorkingSetFactory = null;

	/**
	 * Returns the default working set factory
	 */
	public static WorkingSetFactory getDefault() {

		// Creates a WorkingSetFactoryImpl lazily, and only when no factory has been set. The inner
		// check stops two racing threads from both creating one.
		if (theWorkingSetFactory == null) {
			synchronized (WorkingSetFactory.class) {
				if (theWorkingSetFactory == null) {
					theWorkingSetFactory = new WorkingSetFactoryImpl();
				}
			}
		}

		return theWorkingSetFactory;
	}

	/**
	 * Creates an empty working set.
	 *
	 */
	public abstract DomainEntity createWorkingSet() throws AgentException;

	/**
	 * Creates a working set for MO of specified type.
	 *
	 */
	public abstract DomainEntity createWorkingSet(ClassDef classDef) throws AgentException;

	/**
	 * Return the ClassDef of working set.
	 *
	 */
	public abstract ClassDef getWorkingSetClass();

	/**
	 * Creates a working set for the specified EntityCollection.
	 *
	 */
	public abstract DomainEntity createWorkingSet(EntityCollection entities) throws AgentException;

	/**
	 * Splits expression into sub-expressions in List.
	 *
	 */
	public abstract List splitExpression(String expr);

	/**
	 * Concatenates expression from sub-expressions in List.
	 *
	 */
	public abstract String concatenateExpression(List subExpressions);

    /**
     * Creates a working set for Instances of Networl Element, MR and Site set accordingly
     *
     */
    public abstract DomainEntity createWorkingSetForMosOfMrOrSite(long[] mrObjectIds, boolean isSiteSelected) throws AgentException;

	/**
	 * Sets the specified WorkingSetFactory as default.
	 */
	public static void setDefault(WorkingSetFactory factory) {
		// Replaces the default for later getDefault calls only. References already obtained keep
		// the old factory. Passing null makes the next getDefault create a new
		// WorkingSetFactoryImpl.
		theWorkingSetFactory = factory;
	}

}
