package com.nokia.oss.desfil.fledit.gui;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;

/**
 * Save and revert operations offered to editor tools.
 */
public interface EditorToolController
{
   
   /**
    * Instruct the editor controller to save the model if it has changed.
    * @return whether the save operation was successful.
    */
   boolean save()
      throws AgentException;
      
   /**
    * Instruct the editor controller to revert to the model originally obtained from the database through
    * the agent. <br />
    * If the model has not changed then nothing should be done.
    */
   void revert()
      throws AgentException, EntityDeletedException;
   
}
