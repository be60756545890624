package com.jalsalor.laf.netbeans;

import com.jalsalor.laf.util.GradientUtils;
import com.jalsalor.laf.util.NetUtils;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

import org.netbeans.swing.tabcontrol.SlidingButton;
import org.netbeans.swing.tabcontrol.SlidingButtonUI;

/**
 This is the basic ButtonUI for LaF use, which adds gradient for enabled,
 pressed and selected state
 */
public class NetSlidingButtonUI extends SlidingButtonUI {
	/**
	 * A single shared instance serves every button. createUI ignores its argument, so this class
	 * must not keep per-button state.
	 */
	private static final NetSlidingButtonUI INSTANCE = new NetSlidingButtonUI();

	/**
	 * Creates new SlidingButtonUI, private ctor, used for creating the instance
	 */
	private NetSlidingButtonUI() {
		super();
	}

	/**
	 * Called from reflection
	 *
	 * @param c The component to get the UI for
	 * @return An instance of this UI
	 */
	public static ComponentUI createUI(JComponent c) {
		return INSTANCE;
	}

	protected void paintBackground(Graphics2D g, AbstractButton button) {
		// The background is only the tool border, with no fill.
		UIManager.getBorder("ToggleButton.toolBorder").paintBorder(button, g, 0, 0, button.getWidth(), button.getHeight());
	}

	protected void paintButtonPressed(Graphics g, AbstractButton b) {
		ButtonModel model = b.getModel();
		int width = b.getWidth();
		int height = b.getHeight();

		((SlidingButton) b).getOrientation();
		// Rollover without press fills the full area. Any other state (pressed, or no rollover)
		// fills the selected gradient inset by one pixel on each side.
		if (model.isRollover() && !model.isPressed()) {
			if (model.isSelected()) {
				GradientUtils.drawHorizontalGradient(b, g, "ToggleButton.selectedGradient", 0, 0, width, height);
			} else {
				GradientUtils.drawDoubleGradient(b, g, "Button.nsnRolloverGradient", 0, 0, width, height);
			}
		} else {
			GradientUtils.drawHorizontalGradient(b, g, "ToggleButton.selectedGradient", 1, 1, width - 2, height - 2);
		}

		if (model.isRollover()) {
			if (model.isSelected()) {
				// A selected button gets its outline inset two pixels, otherwise one.
				NetUtils.drawRollover(g, 2, 2, width - 4, height - 4);
			} else {
				NetUtils.drawRollover(g, 1, 1, width - 2, height - 2);
			}
		}

		// The border is painted last so the gradients never cover it.
		UIManager.getBorder("ToggleButton.toolBorder").paintBorder(b, g, 0, 0, width, height);
	}
}
