/*
 * Supplies the enhanced delete behaviour for a filter node as a Node cookie: it returns the action
 * from DeleteFilterAction.instance() as the delete action and reports a fixed help context ID.
 */
package com.nokia.oss.desfil.fledit.cookies;

import com.nokia.oss.desfil.fledit.actions.DeleteFilterAction;
import com.nokia.oss.desser.serreg.actions.O2MLNodeAction;
import com.nokia.oss.desser.serreg.cookies.EnhancedDeleteCookie;

import org.openide.nodes.Node;

public class FilterEnhancedDeleteCookie implements EnhancedDeleteCookie, Node.Cookie{
	private static final String HELP_ID="X29N70001";
	
	public FilterEnhancedDeleteCookie(){
		
	}

	public O2MLNodeAction getEnhancedDeleteAction() {
			return DeleteFilterAction.instance();
	}
	
	public String getHelpCtxID(){
		return HELP_ID;
	}
	
	

}
