package com.nokia.oss.rulgui.rulcli.agent;

import com.nokia.oss.desmdl.mdlcor.agent.AbstractAgent;
import com.nokia.oss.rulgui.rulcli.rule.RuleInterfaceAgent;

/**
 * Implementation of the Rule Interface agent.
 * The agent is <b>stateless</b> and does not support particular
 * domain entity instances.
 * The most basic aspects of the model are managed directly by the
 * framework.
 *
 */

public class RuleInterfaceAgentImp extends AbstractAgent implements  RuleInterfaceAgent
{
  public RuleInterfaceAgentImp()
  {
  }


  /**
   * The agent supplies only its name. All other behaviour comes from AbstractAgent.
   */
  public String getAgentName() {
    return "RULCLI_RuleInterface";
  }


}
