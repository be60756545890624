package com.jalsalor.widgets;

/**
 * Values of the client properties ("labelType", "panelType") that tell the look and feel how to
 * paint a label or a panel.
 */
public final class ClientProperties {
	public static final String LABEL_DEFAULT = "default";

	public static final String LABEL_TITLE = "title";

	public static final String LABEL_VALUE_TEXT = "valueText";

	public static final String LABEL_SYSTEM_TEXT = "systemText";

	public static final String PANEL_USER_BACKGROUND = "userBackground";

	public static final String PANEL_BUTTONAREA_BACKGROUND = "buttonAreaBackground";

	private ClientProperties() {
	}
}
