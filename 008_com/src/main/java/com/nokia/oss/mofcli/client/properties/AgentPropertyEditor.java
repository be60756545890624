package com.nokia.oss.mofcli.client.properties;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentLookup;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;
import com.nokia.oss.mofcli.client.agent.MofInterfaceAgent;

/**
 * Property editor that lists Agent instances. It also answers authorization queries with a fixed
 * object name and a fixed operation name.
 */
public class AgentPropertyEditor extends MofObjectPropertyEditor
	implements AuthorizableAction {

	private String USER_DEFINED_AUTHORIZED_OBJECT = "CM_ManagedObject";
	private String USER_DEFINED_AUTHORIZED_OPERATION = "CM_ManagedObject_Agent_Association";
	private String operationName = null;

  public AgentPropertyEditor() {
  }

  public String getObjectClass() {
    return "Agent";
  }

  public EntityIterator queryObjects() throws AgentException {
    // The agent is looked up by its registered name on every query. The cast fails if that name is
    // bound to something other than a MofInterfaceAgent.
    MofInterfaceAgent agent = (MofInterfaceAgent) AgentLookup.getDefault().lookup("MOFCLI_MofInterfaceAgent");
    return agent.queryAllAgentInstances();
  }
  /**
   * Gets the name of the authorized object
   * @return authorized object name as <code>String</code>
   */
  public String getObjectName() {
      return USER_DEFINED_AUTHORIZED_OBJECT;
  }
  /**
   * Gets the name of authorized CRUD operation
   * @return CRUD operation name as <code>String</code>
   */
  public String getOperationName() {
      return USER_DEFINED_AUTHORIZED_OPERATION;
  }

  /**
   * sets the object name. Not supported.
   * @param name Resource typename
   */
  public void setObjectName(String name) {
      // The authorized object name is fixed, so any attempt to change it is refused.
      throw new UnsupportedOperationException();
  }

  /**
   * sets the operation name.
   * @param name Operation name in CRUD operations
   */
  public void setOperationName(String name) {
      operationName = name;
  }

  /**
   * This method serves a dummy method to show authorization association provided on UI
   * @return <b>true</b> (indicates that the user always has permission to relate
   *         Domain Objects)
   */
  public boolean checkIfUserHasPropagatePermission() throws AgentException {
      // No authorization check is made here; association permission is always granted.
      return true;
  }

}
