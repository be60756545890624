/*
 * A factory interface whose create builds an AWT Component from an object interactor context.
 */
package ilog.tgo.graphic;

import java.awt.Component;

public interface IltToolTipFactory {

    Component create(IltObjectInteractorContext iltObjectInteractorContext1);
}
