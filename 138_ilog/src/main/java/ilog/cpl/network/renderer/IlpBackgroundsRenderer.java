/*
 * Overrides the background support, color and pattern accessors of the graph CSS backgrounds
 * renderer so the network renderer package has them. Each override calls super unchanged, so all
 * state and behavior come from the parent.
 */
package ilog.cpl.network.renderer;

import ilog.cpl.graph.background.IlpBackgroundSupport;

import java.awt.Color;

/**
 * <code>IlpBackgroundsRenderer</code> implementation.
 *
 */
public class IlpBackgroundsRenderer
extends ilog.cpl.graph.css.renderer.IlpBackgroundsRenderer {

	@Override
	public IlpBackgroundSupport getBackgroundSupport() {
		return super.getBackgroundSupport();
	}

	@Override
	public Color getBackgroundColor() {
		return super.getBackgroundColor();
	}

	@Override
	public void setBackgroundColor(Color backgroundColor) {
		super.setBackgroundColor(backgroundColor);
	}

	@Override
	public String getBackgroundPattern() {
		return super.getBackgroundPattern();
	}

	@Override
	public void setBackgroundPattern(String backgroundPattern) {
		super.setBackgroundPattern(backgroundPattern);
	}

}
