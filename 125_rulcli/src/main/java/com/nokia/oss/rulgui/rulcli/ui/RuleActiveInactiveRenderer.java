/*
 * Colors rule nodes in an explorer tree by activity status. After the standard node renderer
 * builds the cell, a ServiceRegistryNode gets a bold purple look when active, slate grey when
 * inactive, or the label color in the fallback cases. The status comes first from a cached rule
 * aspect on the node's domain entity, and its mode also writes a localized Active or Inactive text
 * into the node's short description. Without the cached aspect, that short description is read
 * back, so it carries the last known status between repaints.
 */
package com.nokia.oss.rulgui.rulcli.ui;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.rulgui.rulcli.rule.RuleEntityKey;
import com.nokia.oss.rulgui.rulcli.rule.RuleSpecialAspect;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.logging.Logger;

import javax.swing.JTree;
import javax.swing.UIManager;

import org.openide.explorer.view.NodeRenderer;
import org.openide.explorer.view.Visualizer;
import org.openide.nodes.Node;

public class RuleActiveInactiveRenderer extends NodeRenderer {
	private static final Logger LOGGER = Logger.getLogger(RuleActiveInactiveRenderer.class.getName());
	private static final String RULE_INACTIVE_KEY = "Inactive";
	private static final String RULE_ACTIVE_KEY = "Active";
	private static final Font ACTIVE_FONT = new Font("Dialog.plain", Font.BOLD, 12);
	private static final Color ACTIVE_FORE_COLOR = new Color(128, 0, 128);
	private static final Color INACTIVE_FORE_COLOR = new Color(112, 128, 144);

	/**
	 * Foreground used for non-rule keys and when reading the rule mode fails; read from the look
	 * and feel once per renderer instance.
	 */
	private Color labelColor = UIManager.getColor("Label.color");

	@Override
	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf,
			int row, boolean hasFocus) {
		// Lets the superclass build the cell first, so the colors and font set below override its
		// defaults.
		Component component = getComponent(tree, value, sel, expanded, leaf, row, hasFocus);
		// Tree values are visualizer wrappers; this unwraps them to the underlying node, and only
		// ServiceRegistryNode instances are restyled.
		Node node = Visualizer.findNode(value);
		if (isServiceRegistryNode(node)) {
			updateStatus(component, (ServiceRegistryNode) node);
		}
		return component;
	}

	/**
	 * Package-private hook around the superclass call; getTreeCellRendererComponent goes through
	 * it rather than calling super directly.
	 */
	Component getComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
		return super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
	}

	private void updateStatus(Component component, ServiceRegistryNode srn) {
		RuleSpecialAspect ruleSpecialAspect = getCachedRuleAspect(srn);
		try {
			if (ruleSpecialAspect != null) {
				setRuleStatusAvailableInCache(component, srn, ruleSpecialAspect);
			} else {
				setRuleStatusNotAvailableInCache(component, srn);
			}
		} catch (AgentException e) {
			// Only getMode declares AgentException here, so a failed mode read leaves the cell in
			// the default label color and the short description unchanged.
			setDefaultStatus(component);
			LOGGER.log(Level.SEVERE, "Agent Exception occured while updating rule status : ", e);
		}
	}

	private boolean isServiceRegistryNode(Node node) {
		return node instanceof ServiceRegistryNode;
	}

	private void setRuleStatusAvailableInCache(Component component, ServiceRegistryNode srn, RuleSpecialAspect ruleSpecialAspect)
			throws AgentException {
		String key;
		if (isRuleActive(ruleSpecialAspect)) {
			setActiveStatus(component);
			key = RULE_ACTIVE_KEY;
		} else {
			setInactiveStatus(component);
			key = RULE_INACTIVE_KEY;
		}
		// Storing the localized text lets later renders fall back to it when the cached aspect is
		// no longer available.
		updateShortDescription(srn, key);
	}

	private void setRuleStatusNotAvailableInCache(Component component, ServiceRegistryNode srn) {
		RuleEntityKey ruleKey = getRuleKey(srn);
		// A null key leaves the superclass colors untouched; a key that is not a rule gets the
		// default label color.
		if (ruleKey != null) {
			if (ruleKey.isRule()) {
				setActiveInactiveStatus(component, srn);
			} else {
				setDefaultStatus(component);
			}
		}
	}

	private void setActiveInactiveStatus(Component component, ServiceRegistryNode srn) {
		// Compares the short description to the localized Active and Inactive texts; if it matches
		// neither, no status styling is applied.
		if (isRuleActive(srn)) {
			setActiveStatus(component);
		} else if (isRuleInactive(srn)) {
			setInactiveStatus(component);
		}
	}

	private RuleSpecialAspect getCachedRuleAspect(ServiceRegistryNode srn) {
		return (RuleSpecialAspect) srn.getDomainEntity().getCachedAspect("RULCLI_RuleSpecialAspect");
	}

	private RuleEntityKey getRuleKey(ServiceRegistryNode srn) {
		return (RuleEntityKey) srn.getDomainEntityKey();
	}

	private void setDefaultStatus(Component comp) {
		comp.setForeground(labelColor);
	}

	private void updateShortDescription(ServiceRegistryNode srn, String key) {
		srn.setShortDescription(PropertiesHandler.getMessage(RuleActiveInactiveRenderer.class, key));
	}

	private boolean isRuleInactive(ServiceRegistryNode srn) {
		String inactiveStatusValue = PropertiesHandler.getMessage(RuleActiveInactiveRenderer.class, RULE_INACTIVE_KEY);
		return srn.getShortDescription().equals(inactiveStatusValue);
	}

	private boolean isRuleActive(RuleSpecialAspect rule) throws AgentException {
		// Only the exact lowercase mode "active" counts; any other mode, including null, renders
		// as inactive.
		return "active".equals(rule.getMode());
	}

	private boolean isRuleActive(ServiceRegistryNode srn) {
		String activeStatusValue = PropertiesHandler.getMessage(RuleActiveInactiveRenderer.class, RULE_ACTIVE_KEY);
		return srn.getShortDescription().equals(activeStatusValue);
	}

	private void setInactiveStatus(Component comp) {
		comp.setForeground(INACTIVE_FORE_COLOR);
	}

	private void setActiveStatus(Component comp) {
		// Active is the only status that changes the font as well as the color.
		comp.setFont(ACTIVE_FONT);
		comp.setForeground(ACTIVE_FORE_COLOR);
	}
}
