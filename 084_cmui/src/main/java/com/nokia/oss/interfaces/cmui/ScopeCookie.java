package com.nokia.oss.interfaces.cmui;

import org.openide.nodes.Node;

/**
 * Each check takes a single node and the requested operation. A true result allows that node in a
 * multiple-node invocation of the operation.
 */
public interface ScopeCookie extends Node.Cookie {
    /**
     * Used to check if it is allowed to invoke launchAction using mutiple nodes.
     * @param node Node
     * @param actionName String
     * @param actionType String
     * @return boolean value
     */
    boolean isLaunchAllowed(Node node, String actionName, String actionType);
    /**
     * Used to check if it is allowed to invoke the editors using mutiple nodes.
     * @param node Node
     * @return boolean value
     */
    boolean isEditAllowed(Node node);
    /**
     * Used to check if it is allowed to delete the MO instance using mutiple nodes.
     * @param node
     * @return boolean value
     */
    boolean isDeleteAllowed(Node node);
    /**
     * Used to check if it is allowed to invoke create action using mutiple nodes.
     * @param node
     * @return boolean value
     */
    boolean isCreateAllowed(Node node);
    /**
     * Used to check if it is allowed to mutiple View Selected Node actions.
     * @param node
     * @return boolean value
     */
    boolean isReadAllowed(Node node);

}
