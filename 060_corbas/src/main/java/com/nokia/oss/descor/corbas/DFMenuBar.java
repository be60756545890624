/*
 * Extends the platform menu bar so that it paints white with a three-line bottom border and, once
 * it is added to a window, holds an application icon, a toolbar and a logo laid out by
 * DFMenuBarLayout. The toolbar content comes from the "Toolbars" folder of the default file
 * system. initToolbar wraps each visible subfolder in a Folder and stores the array in myFolders.
 * refreshToolbar, which must run on the event thread, fills toolBar with those folders' buttons.
 * The checkbox items from getToolbarItems write a folder's "visible" attribute, which starts a
 * background initToolbar(true) followed by a refreshToolbar on the event thread.
 */
package com.nokia.oss.descor.corbas;

import com.nokia.oss.descor.corbas.desktop.menubar.DFMenuBarLayout;
import com.nokia.oss.descor.corbas.desktop.menubar.Folder;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFToolBar;
import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.lookandfeel.LafUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.MatteBorder;

import org.openide.awt.MenuBar;
import org.openide.filesystems.FileAttributeEvent;
import org.openide.filesystems.FileChangeAdapter;
import org.openide.filesystems.FileChangeListener;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileStateInvalidException;
import org.openide.filesystems.Repository;
import org.openide.loaders.DataFolder;
import org.openide.loaders.DataObject;
import org.openide.util.NbBundle;
import org.openide.util.RequestProcessor;
import org.openide.util.Utilities;
import org.openide.util.WeakListeners;

/**
 * This class provides an overridden version of the standard menubar. It
 * provides the following:
 * <ul>
 *  <li>Sets background of menubar to white</li>
 *  <li>Adds a toolbar to the menubar</li>
 * </ul>
 *
 * This menubar uses its own layout manager (DFMenuBarLayout).
 * 
 */
public class DFMenuBar extends MenuBar {

    /**
     * Single shared menu bar, created lazily by create() and returned on every later call.
     */
    private static DFMenuBar instance;

    /**
     * Each of these three is set as a side effect of its creator in buildUI, so it stays null
     * until addNotify has run.
     */
    private DFLabel iconLabel;
    private DFLabel companyLogoLabel;
    private DFToolBar toolBar;
    /**
     * Visible toolbar folders captured by the last initToolbar run; refreshToolbar reads it and
     * returns early while it is null.
     */
    private Folder[] myFolders;

    private Logger logger = Logger.getLogger( getClass().getName() );

    /**
     * Guards the lazy creation in create() so that concurrent first calls build only one instance.
     */
    private static Object LOCK = new Object();

    /**
     * Applies only the styling; myFolders stays null, so refreshToolbar does nothing for this
     * instance until initToolbar runs.
     */
    protected DFMenuBar() {
        init();
    }

    /**
     * Loads the toolbar folders without scheduling a refresh, because toolBar does not exist yet;
     * the refreshToolbar call in addNotify fills it later.
     */
    protected DFMenuBar( DataFolder folder ) {
        super( folder );
        init();
        initToolbar( false );
    }

    /**
     * Builds the instance with a null folder on the first call; the result is typed as Object.
     */
    public static Object create() {
        synchronized ( LOCK ) {
            if ( instance == null ) {
                instance = new DFMenuBar( null );
            }
        }
        return instance;
    }

    /**
     * Returns the label, which holds the application icon
     *
     * @return the application icon label
     */
    public DFLabel getIconLabel() {
        return iconLabel;
    }

    /**
     * @return the company logo label
     */
    public DFLabel getCompanyLogoLabel() {
        return companyLogoLabel;
    }

    /**
     * @return the toolbar shown in this menubar
     */
    public DFToolBar getToolBar() {
        return toolBar;
    }

    /**
     * Adds a new component to this menubar
     */
    public void addImpl( Component c, Object obj, int i ) {
        // Every child, including those added by buildUI, becomes opaque white so that it matches
        // the menu bar background.
        forceWhiteBackgroundIfJComponent( c );
        super.addImpl( c, obj, i );
    }

    private void forceWhiteBackgroundIfJComponent( Component c ) {
        if ( c instanceof JComponent ) {
            setBackgroundWhite( ( JComponent ) c );
        }
    }

    /**
     * Adds a peer.
     *
     */
    public void addNotify() {
        // The peer must exist first; then the icon, toolbar and logo are created and added, and
        // the toolbar is filled. refreshToolbar throws unless this runs on the event thread.
        super.addNotify();
        buildUI();
        refreshToolbar();
    }

    /**
     * Ties one toolbar folder to its checkbox in both directions: checkbox clicks write the
     * folder's "visible" attribute, and attribute changes on the folder update the checkbox.
     */
    public class DataFileStateListener extends FileChangeAdapter implements ActionListener {
        private final DataObject current;
        private final JCheckBoxMenuItem item;

        public DataFileStateListener( DataObject current, JCheckBoxMenuItem item ) {
            this.current = current;
            this.item = item;
        }

        public void fileAttributeChanged( FileAttributeEvent fe ) {
            // Reacts to any attribute change by re-reading "visible"; a missing or non-Boolean
            // value leaves the checkbox as it is.
            final Object visibleAttr = current.getPrimaryFile().getAttribute( "visible" );
            if ( visibleAttr instanceof Boolean ) {
                // The checkbox is a Swing component, so its state is updated on the event thread.
                SwingUtilities.invokeLater( new Runnable() {
                    public void run() {
                        item.setState( ( ( Boolean ) visibleAttr ).booleanValue() );
                    }
                } );
            }
        }

        public void actionPerformed( ActionEvent e ) {
            try {
                // Storing the flag on the file triggers fileAttributeChanged as well, which keeps
                // any other listener on the same folder in step.
                current.getPrimaryFile().setAttribute( "visible", item.isSelected() );
                //schedule toolbar re-initialization
                RequestProcessor.getDefault().post( new Runnable() {
                    public void run() {
                        initToolbar( true );
                    }
                } );
            }
            catch ( IOException ioe ) {
                // A failed attribute write is rethrown unchecked, and in that case no toolbar
                // refresh is scheduled.
                throw new RuntimeException( "Failed to react on file state change", ioe );
            }
        }
    }

    /**
     * Builds one checkbox per subfolder of "Toolbars", in child order. A box is checked unless the
     * folder's "visible" attribute is Boolean false.
     */
    public List<JCheckBoxMenuItem> getToolbarItems() {
        List<JCheckBoxMenuItem> result = new ArrayList<JCheckBoxMenuItem>();
        FileObject fileObject = Repository.getDefault().getDefaultFileSystem().
                findResource( "Toolbars" );
        DataFolder dataFolder = DataFolder.findFolder( fileObject );
        DataObject[] dataObjects = dataFolder.getChildren();
        for ( int i = 0; i < dataObjects.length; i++ ) {
            if ( dataObjects[ i ] instanceof DataFolder ) {
                DataObject current = dataObjects[ i ];
                boolean visible = shouldBeVisible( current );
                String s = current.getName();
                try {
                    // Shows the name as annotated by the file system's decorator; if the file
                    // state is invalid, the plain folder name is kept and the error is logged.
                    s = current.getPrimaryFile().getFileSystem().getDecorator().annotateName( s,
                            current.files() );
                }
                catch ( FileStateInvalidException e ) {
                    logger.log( Level.INFO,
                            "FileStateInvalidException in " + this.getClass().getName() + ": " + e );
                }
                JCheckBoxMenuItem item = new JCheckBoxMenuItem( s, visible );
                final DataFileStateListener fListener = new DataFileStateListener( current, item );
                item.addActionListener( fListener );
                // The file is given only a weak reference to the listener, so it does not keep the
                // item alive; the item's own action-listener list holds the listener strongly.
                current.getPrimaryFile().addFileChangeListener(
                        WeakListeners.create(
                        FileChangeListener.class, fListener, current.getPrimaryFile() ) );
                result.add( item );
            }
        }
        return result;
    }

    /**
     * This method provides a different behavior to setBorderPainted(boolean):
     * the border is always painted
     */
    public void setBorderPainted( boolean b ) {
        keepBordersSetInInitialization();
    }

    /**
     * the border should be painted in any case (something
     * like safety net )
     */
    private void keepBordersSetInInitialization() {
        super.setBorderPainted( true );
    }

    private void addTool( Component c ) {
        // An index of -1 makes Container.add append at the end.
        addTool( c, -1 );
    }

    private void addTool( Component c, int index ) {
        boolean isButton = c instanceof JButton;
        if ( isButton ) {
            JButton button = ( JButton ) c;
            // Buttons get the look-and-feel "toolButton" flag and cannot take focus, so clicking a
            // tool leaves keyboard focus where it was.
            LafUtil.setFlag( button, "toolButton", true );
            button.setFocusable( false );
            button.setRequestFocusEnabled( false );
        }
        toolBar.add( c, index );
    }

    /**
     * Sets the white background and the bottom border of the menubar
     */
    private void init() {
        // Runs from both constructors before any toolbar is built.
        setBackgroundWhite( this );
        createBorderBetweenToolbarAndContentPane();
    }

    private void createBorderBetweenToolbarAndContentPane() {
        // Produces three 1-pixel bottom lines, 3 pixels in total: the outermost grey 187 at the
        // very bottom, then grey 165, then the bluish 116/119/152 innermost.
        Border borderBetweenToolbarAndContentPane = new CompoundBorder(
                new MatteBorder( 0, 0, 1, 0, new Color( 187, 187, 187 ) ), new CompoundBorder(
                new MatteBorder( 0, 0, 1, 0, new Color( 165, 165, 165 ) ), new MatteBorder( 0, 0,
                1, 0, new Color( 116, 119, 152 ) ) ) );
        /** make sure that borders are painted. */
        setBorderPainted( true );
        setBorder( borderBetweenToolbarAndContentPane );
    }

    /**
     * Called from the constructor with refresh false and from the background processor with
     * refresh true. It replaces myFolders with a new array and never modifies the old one in
     * place.
     */
    private void initToolbar( boolean refresh ) {
// initializing the toolbar uses a layer: the Toolbars folder.
        FileObject fobj = Repository.getDefault().getDefaultFileSystem().
                findResource( "Toolbars" );
        DataFolder toolbarMenuFolder = DataFolder.findFolder( fobj );
        DataObject[] toolbarSubFolders = toolbarMenuFolder.getChildren();
        //pick up visible subfolders
        ArrayList mf = new ArrayList();
        for ( int i = 0; i < toolbarSubFolders.length; i++ ) {
            if ( toolbarSubFolders[ i ] instanceof DataFolder ) {
                DataFolder dataFolder = ( DataFolder ) toolbarSubFolders[ i ];
                // Non-folder children and folders whose "visible" attribute is Boolean false are
                // skipped. Example: children A, B(visible=false) and a plain file give a
                // one-element array holding A.
                if ( shouldBeVisible( dataFolder ) ) {
                    mf.add( new Folder( dataFolder, this ) );
                }
            }
        }
        myFolders = ( Folder[] ) mf.toArray( new Folder[ mf.size() ] );
        if ( refresh ) {
// refreshing the toolbar is necessary here if the user has changed the
// visibility of toolbaritems
            SwingUtilities.invokeLater( new Runnable() {
                public void run() {
                    refreshToolbar();
                }
            } );
        }
    }

    /**
     * Returns true by default; only a Boolean attribute overrides it, so a missing attribute or
     * the String "false" still counts as visible.
     */
    private boolean shouldBeVisible( DataObject dataObject ) {
        boolean visible = true;
        Object visibleAttr = dataObject.getPrimaryFile().getAttribute( "visible" );
        if ( visibleAttr instanceof Boolean ) {
            visible = ( ( Boolean ) visibleAttr ).booleanValue();
        }
        return visible;
    }

    /**
     * this method provides means to correct the (internal) list of visible
     * buttons.
     */
    public void refreshToolbar() {
        assertRunsInEventDispatchThread();
        final Folder[] folders;
        // Takes a local copy of the array reference, so that a concurrent initToolbar swapping
        // myFolders cannot change the array during the loop.
        folders = myFolders;
        // Returns without doing anything before addNotify has created the toolbar or before any
        // folders have been loaded.
        if ( ( folders == null ) || ( toolBar == null ) ) {
            return;
        }
        ArrayList res = new ArrayList();
        for ( int i = 0; i < folders.length; i++ ) {
            DataFolder dataFolder = folders[ i ].getFolder();
            // Visibility is checked again because the attribute may have changed since initToolbar
            // captured the folder.
            if ( shouldBeVisible( dataFolder ) ) {
                List buttons = folders[ i ].getButtons();
                if ( buttons != null ) {
                    res.addAll( buttons );
                    // A separator follows each contributing folder that is not last in the array.
                    // Example: folders A(2 buttons), B(1) and C(3) give a a | b | c c c.
                    if ( notLastFolder( folders, i ) ) {
                        res.add( new JToolBar.Separator() );
                    }
                }
            }
        }
        // The toolbar is rebuilt from scratch, so no stale buttons remain; every component goes
        // through addTool to get the tool-button styling.
        toolBar.removeAll();
        Iterator i = res.iterator();
        while ( i.hasNext() ) {
            addTool( ( Component ) i.next() );
        }
        // The toolbar's content width may have changed, so the menu bar is laid out and painted
        // again.
        invalidate();
        validate();
        repaint();
    }

    private boolean notLastFolder( Folder[] folders, int i ) {
        // Goes by array position only. Example: with length 3, index 2 gives false and every lower
        // index gives true.
        return ( i + 1 ) < folders.length;
    }

    private void assertRunsInEventDispatchThread() {
        // Throws unchecked when called off the event thread instead of touching Swing components
        // from another thread.
        final boolean isRunningInEventDispatchThread = SwingUtilities.isEventDispatchThread();
        if ( ! isRunningInEventDispatchThread ) {
            throw new RuntimeException( "This code must be executed in EventDispatchThread" );
        }
    }

    /**
     * The bundle message gives the base name of a localized gif, which is looked up for the
     * default locale through the context class loader. If the resource is missing, the error is
     * logged and a blank gif is used.
     */
    private class ApplicationIconCreator implements UIComponentCreator<DFLabel> {
        public DFLabel create() {
            iconLabel = new DFLabel();
            Image image
                    = null;
            try {
                URL u = NbBundle.getLocalizedFile(
                        NbBundle.getMessage( this.getClass(), "DFMenuBar.ApplicationIcon" ), "gif",
                        Locale.getDefault(), Thread.currentThread().getContextClassLoader() );
                image
                        = Toolkit.getDefaultToolkit().getImage( u );
            } catch ( MissingResourceException e ) {
                logger.log( Level.INFO, "Application icon (" +
                        e.getKey() +
                        ") not available. Showing blank" );
            }
            // Falls back to the bundled blank image so that the label always gets an icon.
            if ( image == null ) {
                image = Utilities.loadImage(
                        "com/nokia/oss/descor/corbas/resources/blank.gif" );
            }
            iconLabel.setOpaque( false );
            iconLabel.setIcon( new ImageIcon( image ) );
            return iconLabel;
        }
    }

    private class ToolbarCreator implements UIComponentCreator<DFToolBar> {
        public DFToolBar create() {
            DFToolBar createdToolBar = new DFToolBar();
            // Published to the field so that refreshToolbar and addTool can reach the toolbar.
            toolBar = createdToolBar;
            return createdToolBar;
        }
    }

    public class CompanyLogoCreator implements UIComponentCreator<DFLabel> {
        public DFLabel create() {
            DFLabel companyLogoLabel = new DFLabel();
            companyLogoLabel.setOpaque( false );

            // A look-and-feel "MenuBar.logoIcon" default takes precedence over the bundle message.
            // If no image loads, the label is left without an icon.
            String iconPath = UIManager.getString( "MenuBar.logoIcon" );
            if ( iconPath == null ) {
                iconPath = NbBundle.getMessage( this.getClass(), "DFMenuBar.CompanyLogo" );
            }

            Image image = Utilities.loadImage( iconPath );
            if ( image != null ) {
                companyLogoLabel.setIcon( new ImageIcon( image ) );
            }
            // The local variable shadows the field, so the outer instance is named explicitly.
            DFMenuBar.this.companyLogoLabel = companyLogoLabel;

            return companyLogoLabel;
        }
    }

    public class UIComponents {
        /**
         * Calls each creator in list order and returns the results in the same order.
         */
        public List<JComponent> create( List<UIComponentCreator<? extends JComponent>> creators ) {
            List<JComponent> components = new ArrayList<JComponent>();

            for ( UIComponentCreator<? extends JComponent> componentCreator : creators ) {
                components.add( componentCreator.create() );
            }

            return components;
        }
    }

    private void buildUI() {
        List<UIComponentCreator<? extends JComponent>> componentsToCreate
                = new ArrayList<UIComponentCreator<? extends JComponent>>();
        // Creation order (icon, toolbar, logo) is also the order of the add calls below; each
        // creator fills its field as it runs.
        componentsToCreate.add( new ApplicationIconCreator() );
        componentsToCreate.add( new ToolbarCreator() );
        componentsToCreate.add( new CompanyLogoCreator() );

        UIComponents components = new UIComponents();

        List<JComponent> menuComponents = components.create( componentsToCreate );

        // The layout manager is installed before the components are added.
        setLayout( new DFMenuBarLayout( this ) );

        for ( JComponent component : menuComponents ) {
            add( component );
        }
    }

    private void setBackgroundWhite( JComponent component ) {
        // A component must be opaque, or the white background is not painted.
        component.setOpaque( true );
        component.setBackground( Color.WHITE );
    }

    /**
     * A factory whose create() builds a component for buildUI.
     */
    public interface UIComponentCreator<T> {
        public T create();
    }
}
