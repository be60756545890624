package ilog.cpl.tree.internal;

import ilog.cpl.graphic.IlpSelectionFocusMode;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.key.IlpObjectKeys;
import ilog.cpl.tree.IlpTreeKeys;

/**
 * Static methods and fields related to CPL style values.
 * 
 */
public class IlpTreeStaticStyleInitialization {

	/**
	 * This method registers the tree style default values.
	 * @param style The target style.
	 */
	public static void initIlpTreeStyle(IlpStyle style) {
		// The array holds alternating key and value pairs, so entries must stay in pairs. The
		// focus border thickness of 1 is also used for the renderer's empty border when unfocused.
		Object [] props = new Object [] {
				IlpObjectKeys.LabelPosition, 2, 
				IlpObjectKeys.SelectionFocusMode, IlpSelectionFocusMode.LABEL_SELECTION_FOCUS_MODE, 
				IlpObjectKeys.FocusBorderThickness, 1, 
				IlpTreeKeys.BackgroundColor, null
				
			};
			style.addLiterals(props);
	}
}
