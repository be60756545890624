/*
 * A toggle button that puts an interactor on a manager view through a delegate, and keeps its
 * selected state, icon and tooltip in step with that interactor. The constructor gives the
 * delegate a listener that selects this button when the view's current interactor becomes this
 * button's interactor, and deselects it otherwise. Clicks go to the action listener that the
 * delegate supplies. setInteractor replaces the icon and tooltip only while they are still the
 * ones it derived from the previous interactor, so values the caller set are kept.
 */
package ilog.tgo.swing;

import ilog.tgo.IltSystem;
import ilog.tgo.util.internal.IltDelegateInteractorButton;
import ilog.views.IlvManagerView;
import ilog.views.IlvManagerViewInteractor;
import ilog.views.event.InteractorChangedEvent;
import ilog.views.event.InteractorListener;
import ilog.views.util.swing.IlvSwingUtil;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;

import javax.swing.ImageIcon;
import javax.swing.JToggleButton;

/**
 * A toggle button that sets an interactor on a manager view.
 *
 *
 */
public class IltJInteractorButton extends JToggleButton {
    private static final boolean verbose = false;

    /**
     * Icon that this class built from the interactor's image; setInteractor compares it by
     * identity with getIcon() to tell it apart from an icon the caller set.
     */
    private ImageIcon      interactorIcon;
    private IltDelegateInteractorButton  delegate;
    /**
     * Tooltip text last taken from the interactor; the tooltip is replaced only while it still
     * equals this value.
     */
    private String         interactorDescription;

    /**
     *@ilm ignore-all-JavaBean-properties
     */
    public IltJInteractorButton () {
        IltSystem.BeanInit(this, verbose);
        setMargin(new java.awt.Insets(2, 2, 2, 2));
        delegate = new IltDelegateInteractorButton(this,
                new InteractorListener() {
                    public void interactorChanged(InteractorChangedEvent event) {
                        // Selection follows object identity: the button is selected only when the
                        // new interactor is the same object as this button's interactor, so any
                        // other interactor deselects it.
                        setSelected(event.getNewValue() == getInteractor());
                    }
                });
        addActionListener(delegate.getActionListener());
    }

    public Dimension getPreferredSize() {
        Dimension d = super.getPreferredSize();
        // Icon-only button with a 16-pixel icon and the default margin gets a fixed height:
        if ((getText() == null || getText().equals("")) &&
            getIcon() != null             && getIcon().getIconHeight() == 16 &&
            getMargin().equals(new Insets(2, 2, 2, 2))) {
            // Only the height is forced, to 26 pixels; the width computed by the superclass is
            // kept.
            d.height = 26;
        }
        return d;
    }

    /**
     *@ilm getter-return-type=ilog.views.IlvManagerView
     */
    public IlvManagerView getView()      { return delegate.getView() ; }
    public void           setView(IlvManagerView view)  { delegate.setView(view) ; }

    public IlvManagerViewInteractor getInteractor()            {
        return delegate.getInteractor();
    }

    public void setInteractor(IlvManagerViewInteractor inter) {
        // When the delegate reports false, the icon and tooltip are left exactly as they were.
        if (delegate.setInteractor(inter) == false) {
            return;
        }

        // On the first call both are null, so a button without an icon takes the interactor's
        // image; an icon the caller set is a different object and is left alone.
        if (getIcon() == interactorIcon) {
            Image interactorImage = delegate.getIcon();
            if (interactorImage != null) {
                if (interactorIcon == null) {
                    // Created once and reused, so later interactors only swap the image inside the
                    // same icon object.
                    interactorIcon = new ImageIcon();
                    setIcon(interactorIcon);
                }
                interactorIcon.setImage(interactorImage);
            } else {
                // Resetting the field to null keeps it equal to getIcon(), so a later interactor
                // that has an image can still install one.
                interactorIcon = null;
                setIcon(null);
            }
        }

        if (getToolTipText() == null ||
            getToolTipText().equals(interactorDescription)) {
            String description = delegate.getDescription();
            // An empty description becomes null, which leaves the button without a tooltip and
            // keeps the null check above true on the next call.
            if (description != null && description.length() == 0) {
                description = null;
            }
            interactorDescription = description;
            setToolTipText(interactorDescription);
        }
    }

    /**
     * Returns the location of this IltJInteractorButton on the screen.
     */
    public Point getLocationOnScreen() {
        return IlvSwingUtil.getLocationOnScreen(this);
    }
}
