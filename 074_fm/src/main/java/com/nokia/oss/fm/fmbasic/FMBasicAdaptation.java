/*
 * Top of an FM basic adaptation: it extends AdaptationFragment and contains a rule list plus
 * single SupportedFeatures, AgentData and UnknownStatusIndicator children, with feature IDs 3 to
 * 6.
 */
package com.nokia.oss.fm.fmbasic;

import com.nokia.oss.common.AdaptationFragment;

import org.eclipse.emf.common.util.EList;

/**
 * @model
 */
public interface FMBasicAdaptation extends AdaptationFragment {

  /**
   * @model type="com.nokia.oss.fm.fmbasic.Rule" containment="true"
   */
  EList getRules();

  /**
   * @model containment="true"
   */
  SupportedFeatures getSupportedFeatures();

  /**
   * Containment: setting a child that already sits in another container moves it here.
   */
  void setSupportedFeatures(SupportedFeatures value);

  /**
   * @model containment="true"
   */
  AgentData getAgentData();

  void setAgentData(AgentData value);

  /**
   * @model containment="true"
   */
  UnknownStatusIndicator getUnknownStatusIndicator();

  void setUnknownStatusIndicator(UnknownStatusIndicator value);

}
