package com.nokia.oss.tpfvwc.vwclie.view;

import com.nokia.oss.desmdl.mdlcor.agent.EntityAgent;

/**
 * ViewEntityAgent is responsible for managing instances of ViewEntity domain objects.
 */

public interface ViewEntityAgent extends EntityAgent {
  /**
   * The view entity type.
   */
  static final String TYPE = "TPFVWC_View";

  /**
   * The agent name in an AgentFactory.
   */
  static final String AGENT_NAME = "TPFVWC_ViewEntityAgent";

}
