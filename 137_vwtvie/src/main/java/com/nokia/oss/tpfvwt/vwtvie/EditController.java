/*
 * Applies editing actions from an ILOG network view to the view model held by a
 * NetworkViewController. Every handler except the move handler marks the controller as modified in
 * edit mode, and the move handler does so only for user or layout moves. Link creation builds a
 * ViewLink through a factory chosen by its two endpoints and adds it to the model. Attribute
 * updates are copied onto the underlying object. Moves store the new positions, then shift the end
 * points of pinned links attached to moved nodes by the same offset. Handlers must not be called
 * after dispose, which clears the controller reference.
 */
package com.nokia.oss.tpfvwt.vwtvie;

import com.nokia.oss.tpfvwt.vwtvie.view.ViewItem;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewItemFactory;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewLink;

import ilog.cpl.graph.IlpPositionChange;
import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.graphic.IlpPosition;
import ilog.cpl.graphic.IlpPositionSource;
import ilog.cpl.graphic.views.IlpPolyline;
import ilog.cpl.model.AttributeValueEvent;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeGroup;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.network.IlpDefaultNetworkNode;
import ilog.cpl.network.IlpNetworkEditingHandler;
import ilog.cpl.network.IlpNetworkLink;
import ilog.tgo.model.IltObject;
import ilog.views.IlvPoint;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.openide.ErrorManager;

class EditController implements IlpNetworkEditingHandler
{
    private NetworkViewController myController;

    EditController(NetworkViewController theController)
    {
        myController = theController;
    }

    /**
     * Only link types are built; for any other type, or when any step throws, the error is
     * reported and null is returned, yet the controller is still flagged as modified. Both
     * endpoints come from the "Link_fromNode" and "Link_toNode" attribute values, and each must be
     * a default network node wrapping a ViewItem.
     */
    public Object handleCreateObject(Class theObjectType, IlpAttributeGroup theAttributeGroup, Map theAttributeValues, IlpPosition thePosition)
    {
        Object aInstance = null;
        myController.setModifiedInEditMode(true);
        try
        {
            if (IlpNetworkLink.class.isAssignableFrom(theObjectType))
            {
                IlpDefaultNetworkNode sourceNode = (IlpDefaultNetworkNode) theAttributeValues.get("Link_fromNode");
                IlpDefaultNetworkNode targetNode = (IlpDefaultNetworkNode) theAttributeValues.get("Link_toNode");

                ViewItem aSource = (ViewItem) sourceNode.getIlpObject();
                ViewItem aTarget = (ViewItem) targetNode.getIlpObject();

                ViewItemFactory aFactory = ViewExtensions.singleton().loadFactory(aSource, aTarget);

                // The model hands out the index before the factory runs, so the new link is
                // created already numbered.
                Long aIndex = myController.getModel().nextViewIndex();
                aInstance = aFactory.createLink(aIndex, aSource, aTarget);
                myController.getModel().addItem((ViewLink) aInstance);
            }
        }
        catch (Exception anExceptionCaught)
        {
            ErrorManager aManager = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
            aManager.notify(1, anExceptionCaught);
        }
        return aInstance;
    }

    /**
     * Removal, like cloning and reparenting below, only flags the modification; the model itself
     * is not changed here.
     */
    public void handleRemoveObject(Collection theObjects)
    {
        myController.setModifiedInEditMode(true);
    }

    public void handleUpdateObject(IlpRepresentationObject theRepresentationObject, Map theAttributeValues)
    {
        myController.setModifiedInEditMode(true);

        // The try sits inside the loop, so a failure on one attribute is reported and the
        // remaining attributes are still applied.
        IltObject aObject = (IltObject) theRepresentationObject.getIlpObject();
        Iterator aIterator = theAttributeValues.keySet().iterator();
        while (aIterator.hasNext())
        {
            try
            {
                IlpAttribute anAttribute = (IlpAttribute) aIterator.next();
                Object anAttributeValue = theAttributeValues.get(anAttribute);
                aObject.setAttributeValue(anAttribute, anAttributeValue);
            }
            catch (Exception anExceptionCaught)
            {
                ErrorManager aManager = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
                aManager.notify(1, anExceptionCaught);
            }
        }
    }

    public void handleCloneObject(Collection theRepresentationObjects)
    {
        myController.setModifiedInEditMode(true);
    }

    public void handleChangeRelationship(IlpRepresentationObject theChild, IlpRepresentationObject theNewParent, IlpPosition thePosition)
    {
        myController.setModifiedInEditMode(true);
    }

    /**
     * The map goes from each representation object to an IlpPositionChange holding its new
     * position and the source of the move.
     */
    public void handleMoveObject(Map theValuesMap)
    {
        List aModifiedItems = null;
        Map anOldPositions = null;

        Iterator anIterator = theValuesMap.keySet().iterator();
        while (anIterator.hasNext())
        {
            IlpRepresentationObject aRepresentationObject = (IlpRepresentationObject) anIterator.next();
            ViewItem anObject = (ViewItem) aRepresentationObject.getIlpObject();
            // The old position must be read before setPosition overwrites it, because it is needed
            // later to compute the offset for pinned links.
            IlpPosition anOldPosition = anObject.getPosition();

            IlpPositionChange aPositionChange = (IlpPositionChange) theValuesMap.get(aRepresentationObject);
            anObject.setPosition(aPositionChange.getPosition());

            IlpPositionSource aSource = aPositionChange.getSource();
            // Moves from any other source still update the position but do not mark the view as
            // modified.
            if (IlpPositionSource.USER.equals(aSource) || IlpPositionSource.LAYOUT.equals(aSource))
            {
                myController.setModifiedInEditMode(true);
            }

            // Only non-link items are recorded, and the collections are created lazily, so a batch
            // that moves only links skips the link adjustment entirely.
            if (!(anObject instanceof ViewLink))
            {
                if (aModifiedItems == null)
                {
                    aModifiedItems = new ArrayList(theValuesMap.size());
                    anOldPositions = new HashMap(theValuesMap.size());
                }
                aModifiedItems.add(anObject);
                // Old positions are keyed by identifier so that the endpoint lookups below find
                // only items moved in this batch.
                anOldPositions.put(anObject.getIdentifier(), anOldPosition);
            }
        }

        if (aModifiedItems != null)
        {
            NetworkView aView = myController.getViewComponent();

            ViewItem[] aModifiedItemsArray = new ViewItem[aModifiedItems.size()];
            aModifiedItemsArray = (ViewItem[]) aModifiedItems.toArray(aModifiedItemsArray);

            ViewLink[] aLinks = myController.getModel().getLinks(aModifiedItemsArray);
            for (int i = 0; i < aLinks.length; i++)
            {
                // Links that are not pinned are left for the view to route itself.
                if (aView.isPinned(aLinks[i]))
                {
                    IlpPolyline aPolyline = (IlpPolyline) aLinks[i].getPosition();

                    ViewItem aFromItem = myController.getModel().getItem(aLinks[i].getFromViewIndex());
                    ViewItem aToItem = myController.getModel().getItem(aLinks[i].getToViewIndex());

                    IlpPoint aNewPosn = (IlpPoint) aFromItem.getPosition();
                    IlpPoint anOldPosn = (IlpPoint) anOldPositions.get(aFromItem.getIdentifier());
                    // A null old position means that endpoint did not move, so that end of the
                    // polyline stays put. For example, a node moved from (10,20) to (15,18) gives
                    // dx=5 and dy=-2, and the first point shifts by the same amount.
                    if (anOldPosn != null)
                    {
                        float dx = aNewPosn.x - anOldPosn.x;
                        float dy = aNewPosn.y - anOldPosn.y;

                        IlvPoint aPoint = aPolyline.getFrom();
                        aPoint.translate(dx, dy);
                        aPolyline.movePoint(0, aPoint);
                    }

                    aNewPosn = (IlpPoint) aToItem.getPosition();
                    anOldPosn = (IlpPoint) anOldPositions.get(aToItem.getIdentifier());
                    if (anOldPosn != null)
                    {
                        float dx = aNewPosn.x - anOldPosn.x;
                        float dy = aNewPosn.y - anOldPosn.y;

                        IlvPoint aPoint = aPolyline.getTo();
                        aPoint.translate(dx, dy);
                        // The to end is the last point of the polyline, at index
                        // getNumberOfPoints() - 1.
                        aPolyline.movePoint(aPolyline.getNumberOfPoints() - 1, aPoint);
                    }

                    // The polyline was changed in place, so a position attribute event is fired to
                    // make the view redraw the link.
                    aLinks[i].fireEvent(new AttributeValueEvent(aLinks[i], IltObject.PositionAttribute));
                }
            }
        }
    }

    void dispose()
    {
        myController = null;
    }
}
