package com.nokia.oss.desfil.fledit.util;

import com.nokia.oss.desexp.explor.DomainEntityFilter;
import com.nokia.oss.desfil.flclie.agents.FilterEntityKey;
import com.nokia.oss.desfil.flclie.util.Messages;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;

import java.util.logging.Logger;

/**
 * EntityFilter
 */
public class EntityFilter extends DomainEntityFilter
{
   private static Logger logger = Logger.getLogger(EntityFilter.class.getPackage().getName());
   private boolean isFilterCreation= true;

   /**
    * EntityFilter Constructor
    * @param shouldCreateEntity should create entity
    */
   public EntityFilter(boolean shouldCreateEntity)
   {
      this.isFilterCreation = shouldCreateEntity;

    logger.finest("EntityFilter Constructor With root Enable " );
   }

   /**
    * Accepts a single folder entity, which must be the root folder
    * unless filter creation is enabled.
    * 
    * @param entities
    * @return isAccepted
    */
   protected boolean acceptEntities(DomainEntity[] entities)
   {
      // must have exactly one element..
      boolean isAccepted= (1 == entities.length);

      // Empty and multi-element selections are rejected before any key is inspected.
      if (isAccepted)
      {
         // get if it's a folder or not...
         DomainEntityKey key = entities[0].getKey();

         // A key of any other type is rejected outright, even for a single selection.
         if (key instanceof FilterEntityKey)
         {
            FilterEntityKey filterEntityKey = (FilterEntityKey)key;
            
            // Only folders pass. The root folder always passes; any other folder passes only when
            // filter creation is enabled.
            isAccepted= filterEntityKey.isFolder() &&
                        (isSelectedEntityRoot(filterEntityKey) || this.isFilterCreation);
         }
         else
         {
              isAccepted= false;
         }
      }

      return isAccepted;
   }
   
   /**
    * This method checks whether the key belongs to the root entity.
    * 
    * @param key
    * 
    * @return true/false
    */
   private boolean isSelectedEntityRoot(FilterEntityKey key)
   {
      // The root is recognised solely by primary key 0.
      return (key.getPrimaryKey() == 0);
   }

   /**
    * This method is used to get the description of the domain entity.
    * 
    * @return description
    */
   public String getDescription()
   {
	  return Messages.getString(EntityFilter.class, "EntityFilter.Description");
   }

}
