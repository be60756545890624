package com.nokia.oss.tpfvis.visirp;

/**
 * The ViewKey interface is the local representation of the remote
 * interface of the View value class. The ViewKey value object extends       
 * the ViewItemKey value object to provide a unique identification for an       
 * instance of the View entity instance. The view Distinguished Name (DN) for an       
 * instance is a string representation of the ViewKey value object.         
 *
 */
public interface ViewKey extends ViewItemKey
{
}
