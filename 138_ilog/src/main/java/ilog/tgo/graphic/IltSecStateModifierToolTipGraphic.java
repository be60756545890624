package ilog.tgo.graphic;

import ilog.cpl.graphic.internal.IlpToolTipSourceGraphic;

// --------------------------------------------------------------------------

/**
 * A tooltip source graphic for secondary state modifiers.
 */
public class IltSecStateModifierToolTipGraphic implements IlpToolTipSourceGraphic {

}

// End of the IltSecStateModifierToolTipGraphic class.
