/*
 * Opens the view explorer, keeping one shared action instance per entity file path. It builds on
 * the generic domain-entity explorer action and adds its own help context.
 */
package com.nokia.oss.tpfvwc.vwclie.actions;

import com.nokia.oss.desexp.explor.DomainEntityExplorerAction;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.openide.filesystems.FileObject;
import org.openide.util.HelpCtx;

public class OpenViewExplorerAction
extends DomainEntityExplorerAction
implements Serializable
{
   private static final String HELP_CTX=
      "mofdesktop,View Explorer Help";

   /**
    * Static cache of actions keyed by FileObject path. Entries are never removed, so they last for
    * the life of the class.
    */
   private static Map theActionMap = new HashMap<>();

   public OpenViewExplorerAction (FileObject entityFile)
   throws ClassNotFoundException,
   InstantiationException, IllegalAccessException
   {
      super(entityFile);
   }

   /**
    * Returns the cached action for the file's path, creating and storing one on the first request.
    * Two FileObjects with the same path share one action. If the constructor throws, the exception
    * propagates and nothing is cached.
    */
   public static Object instance (FileObject entityFile)
   throws IOException, ClassNotFoundException,
   InstantiationException, IllegalAccessException
   {
      OpenViewExplorerAction action;
      //One instance is kept per path,
      //in order to avoid multiple objects created with the same path.
      if (theActionMap.containsKey(entityFile.getPath()))
         action = (OpenViewExplorerAction)theActionMap.get(entityFile.getPath());
      else {
         action = new OpenViewExplorerAction (entityFile);
         theActionMap.put(entityFile.getPath(), action);
      }
      return action;
   }

   public HelpCtx getHelpCtx () {
      return new HelpCtx (HELP_CTX);
   }
}
