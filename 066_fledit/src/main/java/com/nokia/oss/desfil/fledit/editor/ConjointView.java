package com.nokia.oss.desfil.fledit.editor;

import com.nokia.oss.desfil.flclie.util.Messages;
import com.nokia.oss.desfil.fledit.gui.CompositeView;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;

import java.awt.BorderLayout;
import java.util.MissingResourceException;

import javax.swing.JLabel;
import javax.swing.UIManager;

import org.openide.util.HelpCtx;

/**
 * The view for a conjointfilter, in which all of the child filters must be satified.
 */
public class ConjointView extends CompositeView implements HelpCtx.Provider {

	private DomainEntityType myEntityType;
	private JLabel myTitle;

	/**
	 * Constructor for ConjointView.
	 */
	public ConjointView(DomainEntityType entityType) {
		super();
		this.myEntityType = entityType;
		// Runs after super() so the title panel already exists.
		buildConjointGui();
	}

	private void buildConjointGui() {
		String title = Messages.getString("ConjointView.pattern"); //$NON-NLS-1$
		this.myTitle = new JLabel(title);

		setBackground(UIManager.getColor("Table.background"));
		getTitlePanel().setLayout(new BorderLayout());
		getTitlePanel().add(myTitle);
	}

	@SuppressWarnings("unused")
	private String getEntityDisplayName() {
		String displayName = "";
		try {
			// Looks up the localized name under the entity type name plus ".displayName", falling
			// back to the type's own display name.
			displayName = Messages.getString(this.myEntityType.getName()
					+ ".displayName");
		} catch (MissingResourceException e) {
			displayName = this.myEntityType.getDisplayName();
		}
		return displayName;
	}

	/**
	 * @see com.nokia.oss.desfil.fledit.gui.EditorTreeNodeView#focus()
	 */
	public void focus() {
		// The title colour is set before the superclass applies the selection colours to the rest
		// of the view.
		myTitle.setForeground(UIManager.getColor("Table.selectionForeground"));
		super.focus();
	}

	/**
	 * @see com.nokia.oss.desfil.fledit.gui.EditorTreeNodeView#unfocus()
	 */
	public void unfocus() {
		myTitle.setForeground(UIManager.getColor("Table.foreground"));
		super.unfocus();
	}

	/**
	 * Returns the pattern help page when the title shows the pattern text,
	 * otherwise the filter editor help page.
	 * 
	 * @see org.openide.util.HelpCtx$Provider#getHelpCtx()
	 */
	public HelpCtx getHelpCtx() {
		// The title is built from this same message key in buildConjointGui. The case-insensitive
		// match picks the pattern help page.
		String title = Messages.getString("ConjointView.pattern"); //$NON-NLS-1$
		if (myTitle.getText().equalsIgnoreCase(title))
			return new HelpCtx("mondtools,Adding Filter Pattern Help");
		else
			return new HelpCtx("mondtools,Alarm Filter Editor Help");
	}
}
