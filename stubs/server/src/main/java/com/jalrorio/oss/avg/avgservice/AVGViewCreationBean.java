// Stand-in for the server's automatic view generation service (cell/persistent/FM.AVGViewCreation): the
// subviews of the selected objects of the stand-in network (server.Network), made in the chosen folder
// through the project's own view session bean (cell/persistent/FM.JVTViewSession), so that the View
// Explorer lists them. A subview is named after its object; all levels also makes one for each object
// under it that has objects under it.
package com.jalrorio.oss.avg.avgservice;

import com.jalrorio.oss.avg.avgservice.exception.AvgServiceException;
import com.jalrorio.oss.avg.avgservice.interfaces.AVGViewCreation;
import com.jalrorio.oss.avg.avgservice.param.AvgOperations;
import com.nokia.oss.tpfvis.visirp.FolderKey;
import com.nokia.oss.tpfvis.visirp.FolderValue;
import com.nokia.oss.tpfvis.visirp.JVTViewSession;
import com.nokia.oss.tpfvis.visirp.JVTViewSessionHome;
import com.nokia.oss.tpfvis.visirp.ViewItemKey;
import com.nokia.oss.tpfvis.visirp.ViewValue;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

import server.Network;

public class AVGViewCreationBean implements AVGViewCreation {

    /**
     * @param sourceName the folder's key as the View Explorer writes it (type/primary key)
     * @param defaultName the DNs of the selected objects
     * @param defName the user
     * @return the key of each selected object's subview, by its DN
     */
    public Future<Map<String, ViewItemKey>> generateViews(String sourceName, List<String> defaultName, String defName,
            AvgOperations oper, Map<String, Object> optPars) throws AvgServiceException {
        try {
            JVTViewSession session = ((JVTViewSessionHome) PortableRemoteObject.narrow(
                    new InitialContext().lookup("cell/persistent/FM.JVTViewSession"), JVTViewSessionHome.class)).create();
            FolderKey folder = (FolderKey) session.makeViewItemKey(FolderValue.class.getName());
            folder.setPrimaryViewItemKey(Long.parseLong(sourceName.substring(sourceName.lastIndexOf('/') + 1)));
            Map<String, ViewItemKey> views = new LinkedHashMap<String, ViewItemKey>();
            for (String dn : defaultName) {
                views.put(dn, subview(session, folder, dn, defName, oper == AvgOperations.CREATE_SUBVIEWS_ALL_LEVELS));
            }
            return CompletableFuture.completedFuture(views);
        } catch (Exception e) {
            throw new AvgServiceException(e);
        }
    }

    private static ViewItemKey subview(JVTViewSession session, FolderKey folder, String dn, String user, boolean allLevels)
            throws Exception {
        Network.ManagedObject object = Network.get().object(dn);
        ViewValue view = (ViewValue) session.makeViewItemValue(ViewValue.class.getName());
        view.setName(object != null ? object.name : dn.substring(dn.lastIndexOf('/') + 1));
        view.setParentFolder(folder);
        ViewItemKey key = session.createViewItemByValue(view, user);
        if (allLevels) {
            for (Network.ManagedObject child : Network.get().children(dn)) {
                if (!Network.get().children(child.dn).isEmpty()) {
                    subview(session, folder, child.dn, user, true);
                }
            }
        }
        return key;
    }
}
