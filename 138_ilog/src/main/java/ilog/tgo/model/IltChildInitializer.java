/*
 * Offers an initialize hook taking an object and its graphic; its body does nothing.
 */
package ilog.tgo.model;

import ilog.tgo.graphic.IltGraphic;

public class IltChildInitializer {

    public void initialize(IltObject iltObject1, IltGraphic iltGraphic2) {
    }
}
