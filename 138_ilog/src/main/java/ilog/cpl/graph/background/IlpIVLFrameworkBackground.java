/*
 * Builds a background by reading a framework file into the manager at a requested layer index.
 * First it records the manager's existing layers before and after that index, then inserts padding
 * layers at the low end of the layer order so the layers read from the file land at constrained
 * positions. Afterwards, empty padding layers are dropped. The layers that were not there before
 * are placed between the two recorded groups and become this background's layers. super.create
 * then integrates them and records the insertion index.
 */
package ilog.cpl.graph.background;

import ilog.cpl.graph.background.internal.IlpBackgroundUtilities;
import ilog.cpl.graphic.views.IlpViewsView;
import ilog.cpl.service.internal.IlpURLUtil;
import ilog.views.IlvManager;

import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class IlpIVLFrameworkBackground extends IlpAbstractIVLBackground {
    /**
     * 
     * <P>
     * In this method, some padding layers are temporary added in the
     * {@link IlvManager} in order to constrain the indexes of the read
     * layers.
     * 
     * @throws IlpBackgroundHandlingException
     *             if the background cannot be created
     */
    public void create(IlvManager manager, int index, IlpViewsView view)
            throws IlpBackgroundHandlingException {
        URL url = IlpURLUtil.urlForString(getUrl(), view.getContext());
        try {
            List nonMapLayersBeforeIndex = IlpBackgroundUtilities
                    .getLayersBeforeIndex(manager, index);
            List nonMapLayersAfterIndex = IlpBackgroundUtilities
                    .getLayersAfterIndex(manager, index);
            List preexistingNonMapLayers = new ArrayList();
            preexistingNonMapLayers.addAll(nonMapLayersBeforeIndex);
            preexistingNonMapLayers.addAll(nonMapLayersAfterIndex);

            List layersAdded = createPaddingLayers(manager,
                    numberOfPaddingLayers);
            List paddingLayers = new ArrayList(preexistingNonMapLayers);
            paddingLayers.addAll(layersAdded);
            IlpBackgroundUtilities.readIVLFrameworkFile(manager, url);
            // Removes only padding layers that are plain IlvManagerLayer instances, hold no
            // objects and carry no map layer property; padding layers the file filled stay.
            removeEmptyPaddingLayers(manager, layersAdded);

            // Everything not in the preexisting set counts as this background's: layers read from
            // the file plus any padding layers that were kept.
            List mapLayersToAdd = IlpBackgroundUtilities
                    .getRemainingLayersInManager(manager,
                            preexistingNonMapLayers);
            IlpBackgroundUtilities.placeLayersInBetween(manager, index,
                    mapLayersToAdd, nonMapLayersBeforeIndex,
                    nonMapLayersAfterIndex);

            addLayers(mapLayersToAdd);
        } catch (Exception e) {
            // Any exception, including runtime ones, is wrapped with the URL and the cause's
            // message.
            throw new IlpBackgroundHandlingException(
                    MessageFormat.format(
                            "Could not create background for URL {0} with this exception:\n{1}",
                            new Object[] { getUrl(), e.getLocalizedMessage() }),
                    e);
        }

        // Called after addLayers so the integration step sees the new layers and the insertion
        // index is recorded.
        super.create(manager, index, view);
    }
}
