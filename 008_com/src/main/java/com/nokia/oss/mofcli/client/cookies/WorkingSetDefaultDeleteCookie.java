package com.nokia.oss.mofcli.client.cookies;

import com.nokia.oss.desser.serreg.cookies.DefaultDeleteCookie;

import org.openide.nodes.Node;
import org.openide.util.NbBundle;

/**
 * Implementation of DefaultDeleteCookie.
 */
public class WorkingSetDefaultDeleteCookie implements DefaultDeleteCookie, Node.Cookie {

    private static final String HELP_ID = "mofdesktop,Delete WorkingSet Help";

    /**
     * Returns the Helpcontext ID for the deletion.
     * @return HELP_ID
     */
    public String getHelpCtxID() {
        return HELP_ID;
    }

    /**
     * Returns the Message depending on the number of nodes selected in the Tree.
     * @param node - Selected tree Node from MOF Desktop
     * @return - Message to confirm deletion
     */
    public String getCustomMessage(Node[] node) {

        String deleteMessage = null;

        // Exactly one node gets the single-object message with its display name. Any other count,
        // including zero, gets the message with the count.
        if(node.length == 1){
            deleteMessage = NbBundle.getMessage(WorkingSetDefaultDeleteCookie.class, 
                                                "WorkingSetDefaultDeleteCookie.ConfirmDeleteSingleObject", 
                                                node[0].getDisplayName());
        }else{
            deleteMessage = NbBundle.getMessage(WorkingSetDefaultDeleteCookie.class, 
                                                "WorkingSetDefaultDeleteCookie.ConfirmDeleteMultipleObjects", 
                                                Integer.valueOf(node.length));
        }
        return deleteMessage ;
    }

    /**
     * Always returns null.
     */
    public String getTitle(Node[] nodes) {
        return null;
    }
}
