package com.nokia.oss.interfaces.commonmetaaccess;

/**
 * This is the base interface for all other transfer object interfaces.
 * 
 * 
 */
public interface ItemAbstractTO {
}
