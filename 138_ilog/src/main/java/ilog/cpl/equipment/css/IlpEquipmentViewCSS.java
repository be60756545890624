package ilog.cpl.equipment.css;

import ilog.cpl.graph.css.IlpGraphViewCSS;

/**
 * Defines methods to access the CSS data for an equipment view.
 */
public interface IlpEquipmentViewCSS extends IlpGraphViewCSS {
    // All the API is in IlpGraphViewCSS.
}
