/*
 * Holds the domain entity type name shared by the filter agents and their entity bodies.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.filter.agent;

public interface ObjectStatus {

	String ENTITY_TYPE = "ObjectStatus_Filter";
}
