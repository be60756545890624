/*
 * Builds an alarm marker through the adder's default factory, adds two children to the marker's
 * inner stacker and checks the stacker's attachment width.
 */
package ilog.tgo.graphic.internal.decoration;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Collection;
import java.util.Collections;

import ilog.tgo.composite.internal.IltcGraphicChild;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.internal.IltDecorationContainer;
import ilog.tgo.graphic.internal.IltDecorationPosition;

import org.junit.jupiter.api.Test;

class IltAlarmMarkerDecorationAdderTest {

    /**
     * A container that holds no decorations: adds and removes do nothing, and every query answers
     * empty, zero or null, so the adder works against a blank host.
     */
    private static final IltDecorationContainer EMPTY = new IltDecorationContainer() {
        public void addDecoration(IltDecorationPosition position, IltcGraphicChild decoration) {
        }

        public void removeDecorations(IltDecorationPosition position) {
        }

        public Collection<IltcGraphicChild> getDecorationsAt(IltDecorationPosition position) {
            return Collections.emptyList();
        }

        public IltcGraphicChild getLastDecorationAt(IltDecorationPosition position) {
            return null;
        }

        public int countDecorations(IltDecorationPosition position) {
            return 0;
        }
    };

    @Test
    void innerDecorationsAreStackedWithTheAddersSpacing() {
        IltAlarmMarkerDecorationAdder adder = new IltAlarmMarkerDecorationAdder(null,
                IltGraphicElementName.AlarmBalloon, null, 8);
        adder.setContainer(EMPTY);
        adder.setSpacing(10f);
        // The adder already holds its container and a spacing of 10 when it is passed to the
        // factory; the casts here and below require the inner part to be a stacker.
        IltAlarmMarkerDecoration marker = (IltAlarmMarkerDecoration) IltAlarmMarkerDecorationAdder
                .DefaultAlarmMarkerDecorationFactory.create(null, IltGraphicElementName.AlarmBalloon, adder);
        IltStacker stacker = (IltStacker) marker.getInner();
        stacker.addChild(new IltStacker(null, 2, 16));
        stacker.addChild(new IltStacker(null, 2, 16));

        // The bounds are computed before they are read, and the expected width equals the 10 given
        // to setSpacing.
        stacker.computeAttachmentBounds();

        assertEquals(10f, stacker.getAttachmentBounds().width);
    }
}
