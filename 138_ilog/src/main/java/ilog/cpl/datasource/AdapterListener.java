/*
 * Listener callbacks, each given an AdapterEvent, for representation objects being added or
 * removed.
 */
package ilog.cpl.datasource;

public interface AdapterListener extends java.util.EventListener {

    void representationObjectsAdded(AdapterEvent adapterEvent1);

    void representationObjectsRemoved(AdapterEvent adapterEvent1);
}
