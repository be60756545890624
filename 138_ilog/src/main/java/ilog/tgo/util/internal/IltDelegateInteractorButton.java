package ilog.tgo.util.internal;

import ilog.cpl.IlpSystem;
import ilog.cpl.util.internal.IlpInteractorResource;
import ilog.views.IlvManagerView;
import ilog.views.IlvManagerViewInteractor;
import ilog.views.awt.IlvManagerViewControlBar;
import ilog.views.event.InteractorListener;
import ilog.views.swing.IlvJManagerViewControlBar;

import java.awt.Component;
import java.awt.Container;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.Introspector;

/**
 * This class implements an object that will change the interactor of an
 * <code>IlvManagerView</code> when it is stimulated. This class is useful
 * when you want to put a button stimulating an interactor on an
 * <code>IlvManagerViewControlBar</code>.
 */
public class IltDelegateInteractorButton {

    /**
     * Cleared after the first missing-class message, so the message is printed at most once per
     * process.
     */
    static public boolean Verbose = true;

    private ActionListener actionListener;
    private IlvManagerViewInteractor interactor;
    private Component component;
    private IlvManagerView view;
    private InteractorListener interactorListener;

    /**
     * Creates an instance of this class. When a
     * <code>ActionEvent</code> is performed on the
     * <code>component</code>, the view of the
     * <code>IlvManagerViewControl</code> that contains this
     * button is changed.
     * @param component The button stimulating the interactor.
     * @param interactorListener The listener notified when the interactor
     * changes in the view.
     */
    public IltDelegateInteractorButton(Component component,
                                       InteractorListener interactorListener) {
        this.component = component;
        this.interactorListener = interactorListener;
        // The view is found when the button is first actioned, not at construction, so by then the
        // component must be inside a control bar. A missing interactor or view makes
        // actionPerformed throw a RuntimeException.
        actionListener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (getInteractor() == null) {
                    throw new RuntimeException("No interactor for this button");
                }
                if (getView() == null) {
                    // Also attaches interactorListener to the view that is found.
                    setView(findControlBarView(IltDelegateInteractorButton.this.
                                               component));
                    if (getView() == null) {
                        throw new RuntimeException("No IlvManagerView for "
                                                   + "this button");
                    }
                }
                getView().setInteractor(getInteractor());
            }
        };
    }

    /**
     * Returns the action listener.
     * @return The action listener.
     */
    public ActionListener getActionListener() {
        return actionListener;
    }

    /**
     * Returns the interactor.
     * @return The interactor.
     */
    public IlvManagerViewInteractor getInteractor() {
        return interactor;
    }

    /**
     * Sets the interactor.
     * @return <code>true</code> if the interactor changed;
     * <code>false</code> otherwise.
     */
    public boolean setInteractor(IlvManagerViewInteractor interactor) {
        // Compares by identity, so the same instance reports no change.
        if (this.interactor == interactor) {
            return false;
        }
        this.interactor = interactor;
        return true;
    }

    /**
     * Returns the view.
     * @return The view changed by the interactor.
     */
    public IlvManagerView getView() {
        return view;
    }

    /**
     * Sets the view.
     * @param view The view changed by the interactor.
     */
    public void setView(IlvManagerView view) {
        // Setting the same view again returns early, so the listener is never added twice. The old
        // view loses the listener before the new view gets it, and null only detaches it.
        if (this.view == view) {
            return;
        }
        if (this.view != null) {
            this.view.removeInteractorListener(interactorListener);
        }
        this.view = view;
        if (this.view != null) {
            this.view.addInteractorListener(interactorListener);
        }
    }

    /**
     * Returns the icon describing the current interactor.
     * @return The icon or <code>null</code> if no icon may be retrieved.
     */
    public Image getIcon() {
        // The BeanInfo lookup is used only when the resource lookup gives no icon.
        Image icon = getIconFromResource();
        if (icon == null) {
            icon = getIconFromBeanInfo();
        }
        return icon;
    }

    protected Image getIconFromBeanInfo() {
        return (Image)parseBeanInfos(new GetObject() {
            public Object getObject(BeanInfo info) {
                if (info == null) {
                    return null;
                }
                // A 16x16 color icon is preferred, with the monochrome one as a fallback.
                Image icon = info.getIcon(BeanInfo.ICON_COLOR_16x16);
                if (icon == null) {
                    icon = info.getIcon(BeanInfo.ICON_MONO_16x16);
                }
                return icon;
            }
        });
    }

    protected Image getIconFromResource() {
        return IlpInteractorResource.getIcon(IlpSystem.GetDefaultContext(),
                                             interactor);
    }

    /**
     * Returns the description of the current interactor.
     * @return The description.
     */
    public String getDescription() {
        String description = getDescriptionFromResource();
        if (description == null) {
            description = getDescriptionFromBeanInfo();
        }
        return description;
    }

    protected String getDescriptionFromResource() {
        return IlpInteractorResource.getDescription(IlpSystem.GetDefaultContext(),
                                                    interactor,
                                                    "ilog.cpl.messages."
                                                    + "NetworkMessages");
    }

    protected String getDescriptionFromBeanInfo() {
        return (String)parseBeanInfos(new GetObject() {
            public Object getObject(BeanInfo info) {
                if (info == null) {
                    return null;
                }
                BeanDescriptor bd = info.getBeanDescriptor();
                if (bd == null) {
                    return null;
                }
                String description = bd.getShortDescription();
                // An empty description counts as absent, so the search goes on to superclasses.
                if (description != null && !description.equals("")) {
                    return description;
                }
                return null;
            }
        });
    }

    public Object parseBeanInfos(GetObject obj) {
        // Without an interactor there is nothing to introspect.
        if (interactor == null) {
            return null;
        }
        Class clc = interactor.getClass();
        Object result = null;
        // Walks from the interactor's class up through its superclasses, stopping before Object.
        // The first non-null result wins, so a subclass's BeanInfo takes precedence over its
        // parent's.
        while (clc != Object.class && result == null) {
            result = queryBeanInfo(clc, obj);
            clc = clc.getSuperclass();
        }
        return result;
    }

    private static Object queryBeanInfo(Class clc, GetObject obj) {
        BeanInfo info = null;
        // If introspection fails, this class yields null and the search moves on to the
        // superclass.
        try {
            info = Introspector.getBeanInfo(clc);
        } catch (Exception e) {
        } catch (NoClassDefFoundError e) {
            if (Verbose) {
                System.out.println("Your classpath contains JTGO jar files but "
                        + "not JViews jar files.\nNote that you can not use "
                        + "the JavaBeans of ILOG JTGO without these files in "
                        + "your classpath.\nThis is the reason why the buttons "
                        + "have no default icon.");
            }
            Verbose = false;
            // Do not try the same error again and again. It is likely
            // that JViews jar files are missing in the classpath.
        }
        if (info == null) {
            return null;
        }
        // The class's own BeanInfo is consulted before its additional ones.
        Object result = obj.getObject(info);
        if (result != null) {
            return result;
        }
        BeanInfo[] extraInfos = info.getAdditionalBeanInfo();
        if (extraInfos == null) {
            return null;
        }
        // Additional infos are scanned from last to first, so later entries take precedence.
        for (int i = extraInfos.length - 1; i >= 0; i--) {
            result = obj.getObject(extraInfos[i]);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    /**
     * The search starts at the parent, so the component itself is never checked. The nearest AWT
     * or Swing control bar wins, and null is returned when there is none.
     */
    private static IlvManagerView findControlBarView(Component component) {
        Container parent = component.getParent();
        while (parent != null) {
            if (parent instanceof IlvManagerViewControlBar) {
                return ((IlvManagerViewControlBar)parent).getView();
            }
            if (parent instanceof IlvJManagerViewControlBar) {
                return ((IlvJManagerViewControlBar)parent).getView();
            }
            parent = parent.getParent();
        }
        return null;
    }

    /**
     * Returning null means nothing was found in this BeanInfo and the search should continue.
     */
    public interface GetObject {

        Object getObject(BeanInfo info);
    }
}
