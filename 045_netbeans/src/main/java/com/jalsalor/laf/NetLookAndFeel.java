package com.jalsalor.laf;

import java.awt.Color;

import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * The look and feel: Metal with the theme's fonts and colours and the gradients that
 * {@link com.jalsalor.laf.util.GradientUtils} paints.
 */
public class NetLookAndFeel extends MetalLookAndFeel {
	private static final ColorUIResource BLACK = new ColorUIResource(NetTheme.COLOR_GRAY_10);

	public String getName() {
		return "Net";
	}

	public String getID() {
		return "Net";
	}

	public String getDescription() {
		return "Metal based look and feel with gradients";
	}

	protected void initComponentDefaults(javax.swing.UIDefaults table) {
		super.initComponentDefaults(table);
		table.put("ToggleButton.selectedGradient", new Color[] { NetTheme.COLOR_BLUE_1, NetTheme.COLOR_BLUE_3 });
		table.put("Button.nsnRolloverGradient", new Color[] { NetTheme.COLOR_GRAY_1, NetTheme.COLOR_BLUE_2,
				NetTheme.COLOR_BLUE_1 });
		table.put("TabbedPane.nsnGradient", new Color[] { NetTheme.COLOR_GRAY_1, NetTheme.COLOR_GRAY_3,
				NetTheme.COLOR_GRAY_2 });
		table.put("TabbedPane.nsnRolloverGradient", new Color[] { NetTheme.COLOR_BLUE_1, NetTheme.COLOR_BLUE_3,
				NetTheme.COLOR_BLUE_2 });
		table.put("ViewTabDisplayerUI", "com.jalsalor.laf.netbeans.NetViewTabDisplayerUI");
		table.put("EditorTabDisplayerUI", "com.jalsalor.laf.netbeans.NetEditorTabDisplayerUI");
		table.put("SlidingButtonUI", "com.jalsalor.laf.netbeans.NetSlidingButtonUI");
	}

	/**
	 * The colour that stands for black in this look and feel: the theme's darkest gray, or the
	 * installed look and feel's text colour where this one is not installed.
	 */
	public static ColorUIResource getBlack() {
		if (UIManager.getLookAndFeel() instanceof NetLookAndFeel) {
			return BLACK;
		}
		Color text = UIManager.getColor("textText");
		return text != null ? new ColorUIResource(text) : BLACK;
	}
}
