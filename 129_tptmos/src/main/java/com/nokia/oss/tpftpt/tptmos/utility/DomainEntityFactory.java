/*
 * Creates a new working set from the default WorkingSetFactory and copies six named attributes
 * onto it from the given entity. Attributes not in the list are not carried over, and an
 * AgentException raised during creation propagates to the caller.
 */
package com.nokia.oss.tpftpt.tptmos.utility;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.mofcli.client.agent.WorkingSetFactory;

/**
 * Utility class used to create copies of DomainEntities.
 */
public class DomainEntityFactory
{
   public static DomainEntity makeCloneOfDomainEntity(DomainEntity entity)
      throws AgentException
   {
      String[] attributes =
         { "name", "instance", "distinguishedName", "notes", "searchCriteria",
           "staticList" };
      DomainEntity entityClone;

      entityClone = WorkingSetFactory.getDefault().createWorkingSet();

      // Each value is copied under the same attribute name.
      for (int i = 0; i < attributes.length; i++)
      {
         entityClone.setAttributeValue(attributes[i],
                                       entity.getAttributeValue(attributes[i]));
      }

      return entityClone;
   }
}
