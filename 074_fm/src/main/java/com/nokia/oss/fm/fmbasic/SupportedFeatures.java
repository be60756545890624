package com.nokia.oss.fm.fmbasic;

import org.eclipse.emf.ecore.EObject;

/**
 * @model Supported features indicate what optional features are supported by
 *        the alarm agent. The agent announces the supported features by
 *        including in the common adaptation requirement a reference to an
 *        SupportedFeatures instance that identifies the supported features. An
 *        instance of SupportedFeatures that only includes default features does
 *        not need to be included in the common adaptation requirement. No
 *        instances of SupportedFeatures other than the default features are
 *        currently defined in the adaptation.
 */
public interface SupportedFeatures extends EObject {

  /**
   * @model default="true"
   */
  Boolean getAlarmSynchronizationSupported();

  /**
   * The setter takes a boxed Boolean, so it accepts null; the declared model default is true, and
   * the feature ID is 0.
   */
  void setAlarmSynchronizationSupported(Boolean value);

  /**
   * @model
   */
  Boolean getAckSynchronizationSupported();

  /**
   * No model default is declared here, unlike alarm synchronization and manual cancel forwarding.
   */
  void setAckSynchronizationSupported(Boolean value);

  /**
   * @model
   */
  Boolean getCooperativeAcknowledgementSupported();

  void setCooperativeAcknowledgementSupported(Boolean value);

  /**
   * @model default="true"
   */
  Boolean getManualCancelForwardingSupported();

  /**
   * Defaults to true like alarm synchronization, with feature ID 3.
   */
  void setManualCancelForwardingSupported(Boolean value);

}
