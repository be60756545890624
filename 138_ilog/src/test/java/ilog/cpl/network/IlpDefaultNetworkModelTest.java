/*
 * Tests how the default network model reports children and tracks listeners. The first test checks
 * that once a child is removed from its parent, nodes added below it are no longer reported as
 * added children. The second checks that a node stays in the observation scope while any listener
 * remains and leaves it when the last one is removed. Nodes are built over plain objects of one
 * Site class with a static expansion strategy.
 */
package ilog.cpl.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ilog.cpl.model.IlpDefaultClass;
import ilog.cpl.model.IlpDefaultObject;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.util.IlpStaticExpansionStrategy;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class IlpDefaultNetworkModelTest {

    private final IlpDefaultClass site = new IlpDefaultClass("Site");

    private IlpDefaultNetworkNode node(String id) {
        return new IlpDefaultNetworkNode(new IlpDefaultObject(site, id), null, IlpStaticExpansionStrategy.STATIC);
    }

    @Test
    void subtreeOfARemovedChildIsNoLongerReported() {
        IlpDefaultNetworkNode region = node("region");
        IlpDefaultNetworkNode city = node("city");
        IlpDefaultNetworkNode building = node("building");
        region.addChild(city);
        city.addChild(building);
        IlpDefaultNetworkModel model = new IlpDefaultNetworkModel();
        model.addRootObject(region);
        List<NetworkModelEvent> added = new ArrayList<NetworkModelEvent>();
        model.addNetworkModelListener(new IlpAbstractNetworkModelListener() {
            @Override
            public boolean isObserved(IlpRepresentationObject obj) {
                return true;
            }

            @Override
            public void childrenAdded(NetworkModelEvent evt) {
                added.add(evt);
            }
        });
        // Reads the children of each level so the model has seen the whole region, city, building
        // tree before it changes.
        model.getChildren(region);
        model.getChildren(city);
        model.getChildren(building);

        // City, and building with it, leave the tree, so adding room under building must raise no
        // childrenAdded event; the removal is not counted because only childrenAdded is recorded.
        region.removeChild(city);
        building.addChild(node("room"));

        assertEquals(0, added.size());
    }

    private static NetworkModelListener observingAll() {
        return new IlpAbstractNetworkModelListener() {
            @Override
            public boolean isObserved(IlpRepresentationObject obj) {
                return true;
            }
        };
    }

    @Test
    void nodeLeavesTheObservationScopeWithItsLastListenerOnly() {
        IlpDefaultNetworkNode region = node("region");
        // An anonymous subclass, held by var so regionInScope stays callable, exposes the model's
        // isInObservationScope check to the test.
        var model = new IlpDefaultNetworkModel() {
            boolean regionInScope() {
                return isInObservationScope(region);
            }
        };
        model.addRootObject(region);
        NetworkModelListener first = observingAll(), second = observingAll(), third = observingAll();
        model.addNetworkModelListener(first);
        model.addNetworkModelListener(second);
        model.getChildren(region);
        // The third listener is added after the children were read, so the region must stay in
        // scope after the first two are removed.
        model.addNetworkModelListener(third);

        model.removeNetworkModelListener(first);
        model.removeNetworkModelListener(second);
        assertTrue(model.regionInScope());
        model.removeNetworkModelListener(third);
        // Removing the last listener takes the region out of scope.
        assertFalse(model.regionInScope());
    }
}
