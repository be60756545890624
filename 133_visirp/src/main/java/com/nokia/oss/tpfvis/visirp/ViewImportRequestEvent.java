package com.nokia.oss.tpfvis.visirp;

import javax.oss.Event;

/**
 * The ViewImportRequestEvent JMS event is generated when a new or         
 * updated JVT file is placed into the target import folder. The subscription         
 * can be used to generate EMS event and logging when an invalid view file         
 * is dropped in the import folder.
 *
 * Note: there are no user available attributes in this class
 *
 */
public interface ViewImportRequestEvent extends Event
{
}
