package com.nokia.oss.desfil.fledit.util;

import com.nokia.oss.desfil.fledit.gui.OpenTreeNodeTool;

import org.openide.windows.TopComponent;

public final class AuthorizationUtil {

   /* no instances of this class */
	private AuthorizationUtil() {
		
	}


   /**
    * This method checks if the top component is instance of OpenTreeNodeTool.
    * @return boolean
    * TRUE if top component is instanceof OpenTreeNodeTool, FALSE otherwise.
    */
   public static boolean checkTopComponent()
   {
      final TopComponent.Registry reg = TopComponent.getRegistry();
      final Object openTool = reg.getActivated();

      // instanceof is false for null, so having no activated component also yields false.
      return openTool instanceof OpenTreeNodeTool;
   }

}
