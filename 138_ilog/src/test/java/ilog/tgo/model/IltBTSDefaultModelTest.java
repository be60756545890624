/*
 * Checks that removing a child that is not the equipment leaves the model's equipment in place.
 */
package ilog.tgo.model;

import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class IltBTSDefaultModelTest {

    @Test
    void removingAnotherElementKeepsTheEquipment() {
        IltBTSDefaultModel model = new IltBTSDefaultModel();
        IltNetworkElement equipment = new IltNetworkElement("equipment");
        model.setEquipment(equipment);

        model.removeChild(new IltNetworkElement("other"));

        // assertSame checks identity, so even an equal replacement object would fail.
        assertSame(equipment, model.getEquipment());
    }
}
