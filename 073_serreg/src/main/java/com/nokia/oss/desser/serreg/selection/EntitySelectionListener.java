/*
 * Callback that TypeSelection calls when the matching nodes of a watched entity type change.
 */
package com.nokia.oss.desser.serreg.selection;

import java.util.EventListener;

public interface EntitySelectionListener extends EventListener {

    public void selectionChanged(EntitySelectionEvent event);
}
