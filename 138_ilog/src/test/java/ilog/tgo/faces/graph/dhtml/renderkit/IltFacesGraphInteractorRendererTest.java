/*
 * Passes one pipe-separated parameter string to ProcessParams and checks the modifiers that it
 * returns.
 */
package ilog.tgo.faces.graph.dhtml.renderkit;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.InputEvent;

import org.junit.jupiter.api.Test;

class IltFacesGraphInteractorRendererTest {

    @Test
    void controlDragIsReplayedWithTheControlModifier() {
        // The pipe is escaped because split takes a regular expression, where a bare pipe would
        // match the empty string.
        String[] params = "10|10|50|40|0|0|0|400|300|400|300|1|true|false|false|false".split("\\|");

        int modifiers = ((Integer) IltFacesGraphInteractorRenderer.ProcessParams(params)[4]).intValue();

        // The mask keeps only the control and shift bits: control must be set and shift must be
        // clear.
        assertEquals(InputEvent.CTRL_DOWN_MASK, modifiers & (InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK));
    }
}
