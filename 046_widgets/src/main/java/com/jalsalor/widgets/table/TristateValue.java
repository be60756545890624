package com.jalsalor.widgets.table;

/**
 * The value of a tristate check box cell: nothing, some or all of what the row stands for is
 * selected.
 */
public enum TristateValue {
    NONE, PARTIAL, ALL
}
