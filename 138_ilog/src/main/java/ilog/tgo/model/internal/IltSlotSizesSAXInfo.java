package ilog.tgo.model.internal;

import ilog.cpl.graphic.views.IlpSlotSizesSAXInfo;

/**
 * Parses slot sizes definition stored in XML form.
 */
public class IltSlotSizesSAXInfo extends IlpSlotSizesSAXInfo {
}
