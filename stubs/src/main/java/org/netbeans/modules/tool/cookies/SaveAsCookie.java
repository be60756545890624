// Stand-in for NetBeans' org.netbeans.modules.tool.cookies.SaveAsCookie (tool module, served by no registry): saves a tool's content under a new name.
package org.netbeans.modules.tool.cookies;

import java.io.IOException;

import org.openide.nodes.Node;

/** Put in a tool's lookup when its content can be saved under a name the user chooses. */
public interface SaveAsCookie extends Node.Cookie {

    void saveAs() throws IOException;
}
