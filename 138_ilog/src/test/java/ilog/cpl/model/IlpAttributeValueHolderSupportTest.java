/*
 * Tests that a computed attribute depending on another attribute is announced with its new value
 * when that source attribute changes.
 */
package ilog.cpl.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class IlpAttributeValueHolderSupportTest {

    @Test
    void computedAttributeIsReportedChangedWhenItsSourceChanges() {
        IlpDefaultAttribute name = new IlpDefaultAttribute("name", String.class);
        // The label is derived from name on each read, and isDependentOn ties it to name alone.
        IlpComputedAttribute label = new IlpComputedAttribute("label", String.class) {
            @Override
            public Object getValue(IlpAttributeValueHolder holder) {
                return "Site " + holder.getAttributeValue(name);
            }

            @Override
            public boolean isDependentOn(IlpAttribute attribute) {
                return attribute == name;
            }
        };
        IlpDefaultClass site = new IlpDefaultClass("Site");
        site.addAttribute(name);
        site.addAttribute(label);
        IlpDefaultObject object = new IlpDefaultObject(site, "s1");
        object.setAttributeValue(name, "north");
        List<Object> labels = new ArrayList<Object>();
        // Only events for the label are kept; the event for name itself is ignored.
        object.addAttributeValueListener(evt -> {
            if (evt.getAttribute() == label)
                labels.add(evt.getNewValue());
        });

        assertEquals("Site north", object.getAttributeValue(label));
        object.setAttributeValue(name, "south");

        // Setting name to south must give exactly one label event, carrying Site south; the
        // earlier set to north came before the listener was added.
        assertEquals(List.of("Site south"), labels);
    }
}
