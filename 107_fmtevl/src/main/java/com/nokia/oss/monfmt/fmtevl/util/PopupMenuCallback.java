package com.nokia.oss.monfmt.fmtevl.util;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;

/**
 * This interface is responsible for invoking the context specific popupMenu
 * functions. The main component implements this class which allows the popup menu
 * functions to be performed on a particular object.
 */
public interface PopupMenuCallback {

    /**
     * Retrieves domain entity associated with the selected row.
     *
     * @return
     * <code>DomainEntity</code> associated with the row
     */
    public DomainEntity getDomainEntity();
}
