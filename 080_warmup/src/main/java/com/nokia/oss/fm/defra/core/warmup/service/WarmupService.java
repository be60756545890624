package com.nokia.oss.fm.defra.core.warmup.service;

/**
 * Implementations run a warmup and report its status through the boolean result.
 */
public interface WarmupService {

  /**
   * Runs the warmup process.
   * 
   * @return - returns status of warmup process.
   * @throws WarmupException 
   */
  public boolean warmup() throws WarmupException;
}
