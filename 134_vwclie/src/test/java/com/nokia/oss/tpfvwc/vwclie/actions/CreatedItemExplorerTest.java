package com.nokia.oss.tpfvwc.vwclie.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.nokia.oss.desexp.explor.DomainEntityExplorer;
import com.nokia.oss.desexp.explor.DomainEntityExplorerFactory;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.netbeans.core.startup.Main;
import org.openide.filesystems.FileUtil;
import org.openide.windows.TopComponent;

/**
 * After New Folder... or New View... stores the item, the create action shows it in the explorer
 * that its find action names: the View Explorer that Tools > View Explorer opens.
 */
class CreatedItemExplorerTest {

    @Test
    void theCreateActionsFindTheOpenViewExplorer() throws Exception {
        System.setProperty("netbeans.appuser", "monitor");
        System.setProperty("pem.permissions.url", Paths.get("../stubs/server/permissions.properties").toUri().toString());
        // the modules start as at the program's start, before the window system reads the settings
        Main.getModuleSystem();
        String toolsExplorer = (String) FileUtil.getConfigFile(
            "Actions/Tools/com-nokia-oss-tpfvwc-vwclie-actions-OpenViewExplorerAction.instance").getAttribute("topComponentId");

        List<String> explorers = new ArrayList<String>();
        SwingUtilities.invokeAndWait(() -> {
            // the explorer as Tools > View Explorer opens it (its window is not shown here)
            DomainEntityExplorerFactory.findDefault(toolsExplorer).open();
            new CreateNewFolderAction().createFindInExplorerAction().actionPerformed(null);
            for (TopComponent tc : TopComponent.getRegistry().getOpened()) {
                if (tc instanceof DomainEntityExplorer) {
                    explorers.add(tc.getName() + ": " + ((DomainEntityExplorer) tc).getCurrentRelation());
                }
            }
        });

        assertEquals("[View Explorer: TPFVWC_ViewFolder#children]", explorers.toString());
    }
}
