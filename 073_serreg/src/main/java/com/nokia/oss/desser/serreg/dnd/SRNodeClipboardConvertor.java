/*
 * Clipboard convertor that looks for service registry nodes in a single or multi-item transfer.
 * When it finds any, it puts a transferable of their domain entities in front of the original, and
 * the original's flavors remain reachable through the composite. A transfer with no such nodes
 * comes back unchanged. Errors are reported through the error manager rather than thrown.
 */
package com.nokia.oss.desser.serreg.dnd;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityTransferable;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.openide.ErrorManager;
import org.openide.util.datatransfer.ExClipboard;
import org.openide.util.datatransfer.ExTransferable;
import org.openide.util.datatransfer.MultiTransferObject;

public class SRNodeClipboardConvertor implements ExClipboard.Convertor
{
    /**
     * Flavor under which node drag-and-drop data is read; it is built once when the class loads.
     */
    private static final DataFlavor NODE_DATA_FLAVOR = createNodeFlavor();

    public Transferable convert(Transferable t)
    {
        Transferable converted = t;

        try
        {
            List entityList = new ArrayList();
            // A multi-item transfer is unpacked so each item is checked on its own; otherwise the
            // transferable itself is the only item.
            if (t.isDataFlavorSupported(ExTransferable.multiFlavor))
            {
                MultiTransferObject multi = (MultiTransferObject)
                        t.getTransferData(ExTransferable.multiFlavor);
                for (int i = 0; i < multi.getCount(); i++)
                {
                    addDomainEntity(entityList, multi.getTransferableAt(i));
                }
            }
            else
            {
                addDomainEntity(entityList, t);
            }

            // An empty list means nothing was recognised, so the input is returned as it came.
            if (entityList.size() > 0)
            {
                DomainEntity[] entities =
                        (DomainEntity[])entityList.toArray(new DomainEntity[entityList.size()]);
                converted = new DomainEntityTransferable(entities);
                // Add in the original so its flavors stay available
                converted = new CompositeTransferable(converted, t);
            }
        }
        catch (Exception e)
        {
            ErrorManager.getDefault().getInstance("com.nokia.oss.desser")
                    .notify(ErrorManager.ERROR, e);
        }

        return converted;
    }

    /**
     * Builds the node flavor from its MIME type. If the named class cannot be loaded, the error is
     * reported and the string flavor is returned instead; data read under that flavor is not a
     * ServiceRegistryNode, so no entity is added.
     */
    private static DataFlavor createNodeFlavor()
    {
        DataFlavor flavor = DataFlavor.stringFlavor;
        try
        {
            flavor = new DataFlavor("application/x-java-openide-nodednd;class=org.openide.nodes.Node");
        }
        catch (ClassNotFoundException e)
        {
            ErrorManager.getDefault().notify(ErrorManager.EXCEPTION, e);
        }
        return flavor;
    }

    private void addDomainEntity(List entities, Transferable t)
            throws UnsupportedFlavorException, IOException
    {
        if (t.isDataFlavorSupported(NODE_DATA_FLAVOR))
        {
            Object data = t.getTransferData(NODE_DATA_FLAVOR);
            // Items whose node data is not a service registry node are skipped without any report.
            if (data != null && data instanceof ServiceRegistryNode)
            {
                entities.add(((ServiceRegistryNode)data).getDomainEntity());
            }
        }
    }
}
