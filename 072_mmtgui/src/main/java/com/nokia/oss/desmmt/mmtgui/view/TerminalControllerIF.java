package com.nokia.oss.desmmt.mmtgui.view;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;

/**
 *  The TerminalControllerIF is used in communication between the
 *  TerminalWindow and other panels.
 *  E.g. this interface could be used in order to make the TerminalWindow
 *  execute a specific CMD/VERB that has been invoked on a panel.
 */

public interface TerminalControllerIF {
    /**
     * Makes the terminal window execute the given CMD/VERB.
     */
    void executeCommand(String cmd);

    void requestActive();

    DomainEntity getDomainEntity();
}
