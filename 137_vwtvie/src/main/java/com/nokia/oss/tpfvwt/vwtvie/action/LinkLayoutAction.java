/*
 * Submenu action that lets the user choose one of three link layout algorithms for a network view
 * through radio buttons. Each instance builds its own buttons and registers itself as their
 * listener. setContext selects the button that matches the view's current layout. Choosing a
 * button shows a wait cursor and queues a task on the event thread; the task stores a new
 * ViewLinkLayout, named after the button, in the view's styles, then restores the cursor and hides
 * the menu.
 */
package com.nokia.oss.tpfvwt.vwtvie.action;

import com.nokia.oss.tpfvwt.vwtvie.NetworkView;
import com.nokia.oss.tpfvwt.vwtvie.NetworkViewContext;
import com.nokia.oss.tpfvwt.vwtvie.NetworkViewController;
import com.nokia.oss.tpfvwt.vwtvie.ViewLinkLayout;
import com.nokia.oss.tpfvwt.vwtvie.ViewStyles;
import com.nokia.oss.tpfvwt.vwtvie.view.AbstractViewContextAction;
import com.nokia.oss.tpfvwt.vwtvie.view.SubmenuViewContextAction;

import java.awt.Cursor;
import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.JMenu;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.actions.Presenter;

/**
 * Sets the layout algorithm for links in a view.
 */
public class LinkLayoutAction extends SubmenuViewContextAction implements Presenter.Menu, Presenter.Popup
{

	private JRadioButton myDefaultButton;
	/**
	 * Keeps at most one of the three radio buttons selected.
	 */
	private ButtonGroup myGroup;
	private JRadioButton myOrthogonalButton;
	private JRadioButton myStraightButton;


	/**
	 * Creates a new LinkLayoutAction.
	 */
	public LinkLayoutAction()
	{
		putValue(Action.NAME, NbBundle.getMessage(LinkLayoutAction.class, "LinkLayoutMenu"));
		buildUI();
	}

	/**
	 * Applies the selected link layout algorithm to the view.
	 * @param event  The <code>ActionEvent</code> object
	 */
	public void actionPerformed(final ActionEvent event)
	{
		final Cursor waitCursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
		// The wait cursor is set on the menu's root window and on each button before the work is
		// queued, so it stays visible until the queued task's finally block resets it.
		SwingUtilities.getRoot(getMenu().getParent()).setCursor(waitCursor);
		myDefaultButton.setCursor(waitCursor);
		myOrthogonalButton.setCursor(waitCursor);
		myStraightButton.setCursor(waitCursor);
		// Create the ViewLinkLayout later on the event dispatch thread
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				try
				{
					ViewLinkLayout layout = new ViewLinkLayout();
					// A JRadioButton's action command defaults to its text, which buildUI takes
					// from ViewLinkLayout's display names, so the chosen name is passed on to the
					// new layout.
					layout.setDisplayName(event.getActionCommand());
					NetworkViewController controller = getContext().getController();
					NetworkView tool = controller.getViewComponent();
					ViewStyles styles = tool.getStyles();
					styles.setValue(ViewStyles.VIEW_LINK_LAYOUT, layout);
					// The changed styles are set back on the view; this call is what hands the new
					// layout to the view.
					tool.setStyles(styles);
				}
				catch(InterruptedException intException)
				{
					return;
				}
				finally
				{
					// Runs whether the body completes or is interrupted, so the cursors are reset
					// and the menu is closed in both cases.
					Cursor defaultCursor = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
					SwingUtilities.getRoot(getMenu().getParent()).setCursor(defaultCursor);
					myDefaultButton.setCursor(defaultCursor);
					myOrthogonalButton.setCursor(defaultCursor);
					myStraightButton.setCursor(defaultCursor);
					// Hide the parent of the menu presenter
					getMenuPresenter().getParent().setVisible(false);

				}
			}
		});
	}

	/**
	 * Create a LinkLayoutAction that is aware of its context.
	 * @param actionContext the network view context.
	 * @return the context-aware action.
	 */
	public Action createContextAwareInstance(Lookup actionContext)
	{
		NetworkViewContext context = actionContext.lookup(NetworkViewContext.class);
		// Each context gets a fresh instance with its own buttons; setContext also syncs those
		// buttons to the view's current layout.
		AbstractViewContextAction contextAction = new LinkLayoutAction();
		contextAction.setContext(context);
		return contextAction;
	}

	/**
	 * Dispose of references.
	 */
	public void dispose()
	{
		// Detaches this action from the three buttons it registered with in buildUI.
		myDefaultButton.removeActionListener(this);
		myOrthogonalButton.removeActionListener(this);
		myStraightButton.removeActionListener(this);
	}

	public void setContext(NetworkViewContext context)
	{
		super.setContext(context);
		// Selected first, so the default button stays selected when the stored algorithm matches
		// none of the three cases.
		myDefaultButton.setSelected(true);

		// Update algorithm choice
		NetworkViewController controller = getContext().getController();
		NetworkView tool = controller.getViewComponent();
		ViewStyles styles = tool.getStyles();
		ViewLinkLayout layout = (ViewLinkLayout)styles.getValue(ViewStyles.VIEW_LINK_LAYOUT);
		switch(layout.getAlgorithm())
		{
			case ViewLinkLayout.ORTHOGONAL_LAYOUT:
				myOrthogonalButton.setSelected(true);
				break;
			case ViewLinkLayout.STRAIGHT_LAYOUT:
				myStraightButton.setSelected(true);
				break;
			case ViewLinkLayout.DEFAULT_LAYOUT:
				myDefaultButton.setSelected(true);
				break;
			default:
				break;
		}
	}

	/**
	 * Builds the menu UI showing a radio button for each layout algorithm.
	 */
	private void buildUI()
	{
		// Display-name indexes are 2 for default, 0 for orthogonal and 1 for straight; the menu
		// lists the buttons as orthogonal, straight, default.
		myDefaultButton = new JRadioButton(ViewLinkLayout.getDisplayNames()[2]);
		myOrthogonalButton = new JRadioButton(ViewLinkLayout.getDisplayNames()[0]);
		myStraightButton = new JRadioButton(ViewLinkLayout.getDisplayNames()[1]);
		myGroup = new ButtonGroup();
		myGroup.add(myOrthogonalButton);
		myGroup.add(myStraightButton);
		myGroup.add(myDefaultButton);
		myDefaultButton.addActionListener(this);
		myOrthogonalButton.addActionListener(this);
		myStraightButton.addActionListener(this);
		JMenu menu = getMenu();
		menu.add(myOrthogonalButton);
		menu.add(myStraightButton);
		menu.add(myDefaultButton);
	}
}
