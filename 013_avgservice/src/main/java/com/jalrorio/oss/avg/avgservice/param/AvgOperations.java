/*
 * Operation values passed to generateViews to choose how deep subviews go.
 */
package com.jalrorio.oss.avg.avgservice.param;

public enum AvgOperations {

	CREATE_SUBVIEWS_ALL_LEVELS,
	CREATE_SUBVIEWS_ONE_LEVEL,
}
