package com.nokia.oss.sdk.adaptation.fragments;

/**
 * Run by CommonXMLInitializer.init, which prints and skips anything thrown from init.
 */
public interface ModelInitializer
{
  /**
   * <p>Initializes the model.</p>
   */
	public void init();
}
