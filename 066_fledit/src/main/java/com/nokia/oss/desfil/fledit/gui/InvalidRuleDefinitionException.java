/*
 * AgentException subtype marking an invalid rule definition, and each constructor passes straight
 * to the matching AgentException constructor. EditorTreeNodeTool.save catches it ahead of
 * AgentException, keeping the editor marked changed without showing an error dialog.
 */
package com.nokia.oss.desfil.fledit.gui;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;

/**
 * InvalidRuleDefinitionException exception is thrown when an AgentException occurs because of invalid rule definition.
 */

public class InvalidRuleDefinitionException extends AgentException {
  
  public InvalidRuleDefinitionException(String message,
                                        Object[] arguments,
                                        Throwable cause) {
    super(message, arguments, cause);
  }
  
  public InvalidRuleDefinitionException(String message, Object[] arguments) {
    super(message, arguments);
  }
  
  public InvalidRuleDefinitionException(String message, Throwable cause) {
    super(message, cause);
  }
  
  public InvalidRuleDefinitionException(String message) {
    super(message);
  }
}
