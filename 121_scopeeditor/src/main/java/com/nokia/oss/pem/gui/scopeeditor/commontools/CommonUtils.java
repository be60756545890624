/*
 * Static helpers for the scope editor: node paths, depth-first node traversal, and logging with a
 * shared prefix to a trace logger and an error logger.
 */
package com.nokia.oss.pem.gui.scopeeditor.commontools;

import com.nokia.oss.interfaces.pemmanagement.PEMRole;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Enumeration;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;
import org.openide.nodes.Node;

public class CommonUtils {

	private static Logger traceLogger = Logger.getLogger("com.nokia.oss.pem.gui.tracelogger");
	private static Logger errorLogger = Logger.getLogger("com.nokia.oss.pem.gui.errorlogger");
	private static final String PREFIX = "[SCOPE_EDITOR] ";

	public static String getNodePath(Node selectedNode){
		Node tmpNode = selectedNode;
    	String nodePath = "";
    	// Walks up to the root and prepends each name, so a node B under root A gives \A\B; a null
    	// node gives an empty path.
    	while(tmpNode != null){
    		nodePath = "\\".concat(tmpNode.getDisplayName().concat(nodePath));
    		tmpNode = tmpNode.getParentNode();
    	}
    	return nodePath;
	}
	
	public static boolean getBoolean(Boolean selection){
		if(selection == null){
			return false;
		}else{
			return selection.booleanValue();
		}
	}
	
	public static void traverse(Node rootNode,TraversalActionIF actionToPerformOnNode){
		actionToPerformOnNode.actionToPerformOnNode(rootNode);
		// Visits the root first, then each child followed by its whole subtree, in pre-order.
		recursiveTraverse(rootNode,actionToPerformOnNode);
	}
	
	private static void recursiveTraverse(Node parentNode,TraversalActionIF actionToPerformOnNode){
		Enumeration children = parentNode.getChildren().nodes();
		while(children.hasMoreElements()){
			Node n = (Node)children.nextElement();
			actionToPerformOnNode.actionToPerformOnNode(n);
			recursiveTraverse(n,actionToPerformOnNode);
		}
	}
	
	
	public static void logException(Throwable e){
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		// The whole stack trace becomes part of one message, which goes to the NetBeans error
		// manager as informational and to the error logger as severe.
		e.printStackTrace(pw);
		String message = PREFIX + "caught exception: " + sw.toString();
		ErrorManager.getDefault().log(ErrorManager.INFORMATIONAL, message);
		errorLogger.log(Level.SEVERE, message);
	}
	
	public static void logTrace(String message){
		log(Level.FINE,message);
	}
	
	public static void log(Level level,String message){
		message = PREFIX + message;
		traceLogger.log(level, message);
	}
	
	public static String getRolePresentationName(PEMRole role){
		// Fully qualified because this class has the same simple name.
		return com.nokia.oss.pem.gui.utils.CommonUtils.getRolePresentationName(role);
	}

}
