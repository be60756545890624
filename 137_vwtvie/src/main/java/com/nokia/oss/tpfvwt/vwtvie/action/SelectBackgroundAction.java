package com.nokia.oss.tpfvwt.vwtvie.action;

import com.nokia.oss.desexp.expuil.ComboButton;
import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequestQueue;
import com.nokia.oss.tpfvwt.vwtvie.EditToolbar;
import com.nokia.oss.tpfvwt.vwtvie.NetworkView;
import com.nokia.oss.tpfvwt.vwtvie.background.ImagePreview;
import com.nokia.oss.tpfvwt.vwtvie.background.ImageProperty;
import com.nokia.oss.tpfvwt.vwtvie.background.OrderTools;
import com.nokia.oss.tpfvwt.vwtvie.util.IlogResourceManager;
import com.nokia.oss.tpfvwt.vwtvie.util.NbURLAccessService;
import com.nokia.oss.tpfvwt.vwtvie.view.AbstractViewContextAction;

import ilog.cpl.graph.background.IlpBackgroundHandlingException;
import ilog.cpl.graphic.views.IlpViewsView;
import ilog.views.IlvGraphic;
import ilog.views.IlvGraphicEnumeration;
import ilog.views.IlvManager;
import ilog.views.IlvRect;
import ilog.views.graphic.IlvIcon;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JToggleButton;
import javax.swing.filechooser.FileFilter;

import org.netbeans.spi.enode.NbIcon;
import org.openide.DialogDisplayer;
import org.openide.ErrorManager;
import org.openide.NotifyDescriptor;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.actions.Presenter;

/**
 * This action opens a file chooser from which the background image can be
 * picked.
 * 
 */
public class SelectBackgroundAction extends AbstractViewContextAction implements Presenter.Toolbar {
  private static final String ADD_BACKGROUND_IMAGE = "add_background_image";
  private static final String DISABLED_ICON = "disabled";
  private static final String iconForAddImageButton =
      "com/nokia/oss/interfaces/uimodule/imagelibrary/tools/DomainType.gif";
  private static final String NORMAL_ICON = "normal";
  private static final String PRESSED_ICON = "pressed";
  private static final String ROLLOVER_ICON = "rollover";
  private static final String SHADOW_ICON = "shadow";
  private static final long serialVersionUID = 6452552471390287718L;
  protected static final String PACKAGE_NAME =
      SelectBackgroundAction.class.getPackage().getName();
  /**
   * Set by checkIfViewAlreadyHasBackgroundImage() to the icon being replaced. The request's
   * finished() removes it from the manager.
   */
  private IlvIcon currentImageIcon;
  /**
   * setBackground() enqueues every background change of this action instance on this one queue.
   */
  private SwingRequestQueue myRequestQueue = new SwingRequestQueue("background_image_adder", false); //$NON-NLS-1$
  private JButton myToolbarButton;
  /**
   * Written by a request's construct() and added to the manager by the same request's finished().
   */
  private IlvIcon newImageIcon;

  /**
   * Shared by all instances, so the chooser reopens where the last image was picked. It stays null
   * until the first approved pick, and JFileChooser then opens in the user's default directory.
   */
  private static File currentDirectory;

  public SelectBackgroundAction() {
    // Set Action.tooltip text.
    putValue(SHORT_DESCRIPTION,
        NbBundle.getMessage(SelectBackgroundAction.class, "SelectBackgroundAction.Tooltip")); //$NON-NLS-1$
  }

  public void actionPerformed(ActionEvent e) {
    // Create a file chooser
    final JFileChooser imageChooser = createFileChooserAndSetProperties();
    // Set file filter on the file chooser
    setFileFilterOnImageChooser(imageChooser);
    imageChooser.setCurrentDirectory(currentDirectory);
    // pops up an "Image Open" file chooser dialog and set image as background,
    // if user selects an image
    setImageAsBackgroundIfUserSelectsImage(imageChooser);

    // Change the toggle button state to deselect, because cursor is
    // changed to normal.
    myToolbarButton.setSelected(false);
    // Only the last EditToolbar child found is scanned.
    Component[] components = null;
    NetworkView tool = getContext().getController().getViewComponent();
    for (int i = 0; i < tool.getComponentCount(); i++) {
      if (tool.getComponent(i) instanceof EditToolbar) {
        EditToolbar editToolbar = (EditToolbar) tool.getComponent(i);
        components = editToolbar.getComponents();
      }
    }
    // Every selected toggle or combo button is clicked once to unselect it, which returns the
    // view's cursor to normal after the dialog.
    for (Component component : components) {
      if (component instanceof JToggleButton) {
        if (((JToggleButton) component).isSelected())
        // hack to change the cursor state
        {
          ((JToggleButton) component).doClick();
        }
      }
      if (component instanceof ComboButton) {
        if (((ComboButton) component).isSelected())
        // hack to change the cursor state
        {
          ((ComboButton) component).doClick();
        }
      }


    }
  }

  /**
   * Creates an instance of the add image button
   * 
   * @return the created JButton
   * 
   */
  public Component getToolbarPresenter() {
    // Create a button.
    myToolbarButton = new JButton();
    // Set name.
    myToolbarButton.setName(NbBundle.getMessage(SelectBackgroundAction.class, "SelectBackgroundAction.Name")); //$NON-NLS-1$
    // Set action.
    myToolbarButton.setAction(this);
    // Set the action command string.
    myToolbarButton.setActionCommand("actionCommand"); //$NON-NLS-1$
    // Set tooltip text.
    myToolbarButton.setToolTipText((String) getValue(javax.swing.Action.SHORT_DESCRIPTION));
    myToolbarButton.setIcon(loadIcon(ADD_BACKGROUND_IMAGE, NORMAL_ICON, "png")); //$NON-NLS-1$
    myToolbarButton.setPressedIcon(loadIcon(ADD_BACKGROUND_IMAGE, PRESSED_ICON, "png")); //$NON-NLS-1$
    myToolbarButton.setRolloverIcon(loadIcon(ADD_BACKGROUND_IMAGE, SHADOW_ICON, "png")); //$NON-NLS-1$
    myToolbarButton.setDisabledIcon(loadIcon(ADD_BACKGROUND_IMAGE, DISABLED_ICON, "png")); //$NON-NLS-1$
    return myToolbarButton;
  }

  /**
   * Loads the icon given.
   * 
   * @param iconFileNameBase Base Name for file which contains the icon
   * @param iconState Details of the icon fetch
   * @param extension icon file extension without the "."
   * @return ImageIcon
   */
  public static ImageIcon loadIcon(String iconFileNameBase, String iconState, String extension) {
    // For example, ("add_background_image", "normal", "png") gives
    // ".../tools/add_background_image_normal_16.png" with the key "normal_add_background_image".
    String pattern =
        "com/nokia/oss/interfaces/uimodule/imagelibrary/tools/{0}_{1}_16.{2}"; //$NON-NLS-1$
    pattern = MessageFormat.format(pattern, new Object[] {iconFileNameBase, iconState, extension});
    return NbIcon.loadIcon(pattern, 16, iconState + '_' + iconFileNameBase);
  }

  /**
   * Checks whether the selected view already has Image, if Image exists then
   * sets currentImageIcon to the image present and returns true otherwise false.
   * 
   * @return true if view already has Image.
   */
  public boolean checkIfViewAlreadyHasBackgroundImage(IlvManager manager) {
    IlvGraphicEnumeration objects = manager.getObjects();
    // Reset first, so a view without a marked image leaves this null.
    currentImageIcon = null;

    while (objects.hasMoreElements()) {
      IlvGraphic graphic = objects.nextElement();
      ImageProperty isImageIcon =
          (ImageProperty) graphic.getNamedProperty("ImageIcon"); //$NON-NLS-1$
      boolean accept = (isImageIcon != null) && (isImageIcon.isImage());
      // Only an IlvIcon carrying an ImageProperty whose isImage() is true counts. The first match
      // wins and other graphics are ignored.
      if ((graphic instanceof IlvIcon) && accept) {
        currentImageIcon = (IlvIcon) graphic;
        break;
      }
    }
    if(currentImageIcon != null) {
      return true;
    }
    return false;
    
  }

  /**
   * Creates a filechooser and sets its properties
   * 
   * @return the created JFileChooser
   */
  private JFileChooser createFileChooserAndSetProperties() {
    final JFileChooser imageChooser = new JFileChooser();
    imageChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
    // Shows a preview of the highlighted file next to the list.
    imageChooser.setAccessory(new ImagePreview(imageChooser));
    imageChooser.setDialogTitle(NbBundle.getMessage(SelectBackgroundAction.class,
        "SelectBackgroundAction.ImageChooserName")); //$NON-NLS-1$
    HelpCtx.setHelpIDString(imageChooser, "mofdesktop,Adding Background Image to Network View Help"); //$NON-NLS-1$
    return imageChooser;
  }

  /**
   * Reads the image at the given URL.
   * 
   * @return the image, or null if it could not be read
   */
  private BufferedImage getBufferedImageFromURL(NbURLAccessService urls, URL imageURL) {
    InputStream stream = null;
    BufferedImage bufferedImage = null;
    try {
      stream = urls.getContents(imageURL);
      // ImageIO.read returns null, rather than throwing, when no reader understands the data.
      // Callers treat null as an unreadable image.
      bufferedImage = ImageIO.read(stream);
    } catch (IOException e) {
      // log OEEVWT001
      Logger.getLogger(PACKAGE_NAME).logp(Level.WARNING, PACKAGE_NAME, "getBufferedImageFromURL", //$NON-NLS-1$
          "OEEVWT001: Exception " + e); //$NON-NLS-1$
    }
    return bufferedImage;
  }

  private IlpViewsView getIlpViewsView() {
    NetworkView view = getNetworkView();
    return view.getNetwork().getView();
  }

  /**
   * @param bufferedImage
   * @return height of the image
   */
  private int getImageHeight(BufferedImage bufferedImage) {
    // BufferedImage does not use the observer argument.
    return bufferedImage.getHeight(null);
  }

  /**
   * @param bufferedImage
   * @return width of the image
   */
  private int getImageWidth(BufferedImage bufferedImage) {
    return bufferedImage.getWidth();
  }

  /**
   * Gets the content manager of the view. This can be used to add background
   * image or remove existing backgrounds.
   * 
   * @return the manager of the view
   */
  private IlvManager getManagerOfView() {
    NetworkView view = getNetworkView();
    return view.getNetwork().getManagerView().getManager();

  }

  /**
   * Returns the A NetworkView which is the viewComponent of the NetworkViewContext.
   * 
   * @return the A NetworkView which is the viewComponent of the NetworkViewContext.
   */
  NetworkView getNetworkView() {
    return getContext().getController().getViewComponent();
  }

  File getCurrentDirectory() {
    return currentDirectory;
  }

  /**
   * Adds background image to view Adds background url is passed as a
   * parameter.It checks if there is already a background image in the selected
   * view. If present, the already existing background image is removed and the
   * image that is passed as URL is added as background to view.
   * 
   * @param path
   *          : It is a variable of type String , which contains the urls of the
   *          image selected by the user.
   * 
   * @throws A
   *           LookupException exception.
   */
  private void setBackground(final String path) throws LookupException {
    final String imagePath = path;
    final NbURLAccessService urls = IlogResourceManager.getUrlAccessService();
    final IlvManager manager = getManagerOfView();

    SwingRequest request = new SwingRequest() {
      protected Object construct( ) throws java.lang.Exception {
        URL imageURL = null;
        try {
          imageURL = new URL("file:///" + imagePath);//$NON-NLS-1$
        } catch (MalformedURLException e) {
          Logger.getLogger(PACKAGE_NAME).logp(Level.WARNING, PACKAGE_NAME, "setBackground",
              "OEEVWT002: Exception " + e); //$NON-NLS-1$
          throw e;
        }
        // getting an image instance from the user's input
        BufferedImage bufferedImage = getBufferedImageFromURL(urls, imageURL);

        // creating an icon with the image and adding it as background
        int width = 0;
        int height = 0;

        if (bufferedImage != null) {
          width = getImageWidth(bufferedImage);
          height = getImageHeight(bufferedImage);
          IlvIcon imageIcon = null;
          // The icon is placed at the origin with the image's own pixel size.
          imageIcon = new IlvIcon(imageURL, new IlvRect(0f, 0f, width, height));
          // This marker is what checkIfViewAlreadyHasBackgroundImage() looks for, so the next
          // selection replaces this icon rather than stacking on it.
          imageIcon.setNamedProperty(new ImageProperty(true));
          // Check if the view already has a background. If it does,
          // initialize it's value to currentImageIcon
          checkIfViewAlreadyHasBackgroundImage(manager);
          // initialize the newBackground IlvIcon with the current selection
          // by the user
          newImageIcon = imageIcon;
        } else {
          // An unreadable file is shown to the user as a message in finished() rather than
          // reported as an error.
          throw new InvalidImageException("Selected image " + imagePath + " is invalid");
        }
        return this;
      }

      protected void finished( ) {
        try {
          get();
          if ((currentImageIcon != null) && (currentImageIcon.getImage() != null)) {
            // remove existing icon
            // dispose of buffer even if the picture is the same one
            currentImageIcon.getImage().flush();
            // The old background is removed before the new one is added, so the view holds at most
            // one marked image.
            manager.removeObject(currentImageIcon, true);
          }
          newImageIcon.getImage().flush();
          manager.addObject(newImageIcon, true);

          // If reordering fails, it is logged and reported, but the new image stays added.
          try {
            OrderTools.sendToBack(getIlpViewsView(),
                new IlvGraphic[] {newImageIcon});

          } catch (IlpBackgroundHandlingException e) {
            Logger.getLogger(PACKAGE_NAME).logp(Level.SEVERE, PACKAGE_NAME, "setBackground", //$NON-NLS-1$
                "OEEVWT003: Exception " + e); //$NON-NLS-1$
            int level = ErrorManager.EXCEPTION;
            ErrorManager.getDefault().getInstance(PACKAGE_NAME).notify(level, e.getCause());
          }
        } catch (InterruptedException e) {
          Logger.getLogger(PACKAGE_NAME).logp(Level.SEVERE, PACKAGE_NAME, "setBackground", //$NON-NLS-1$
              "OEEVWT004: Exception " + e); //$NON-NLS-1$
        } catch (InvocationTargetException e) {
          int level = ErrorManager.EXCEPTION;
          if (e.getCause() instanceof InvalidImageException) {
            Logger.getLogger(PACKAGE_NAME).logp(Level.INFO, PACKAGE_NAME, "setBackground", //$NON-NLS-1$
                "OEEVWT005: " + e.getCause().getMessage()); //$NON-NLS-1$
            NotifyDescriptor d = null;
            // The single "OK" option replaces the YES_NO_CANCEL buttons.
            Object[] options = new Object[] {"OK"}; //$NON-NLS-1$
            d = new NotifyDescriptor.Confirmation(e.getCause().getMessage(),
                "Select Background Image", NotifyDescriptor.YES_NO_CANCEL_OPTION); //$NON-NLS-1$
            d.setOptions(options);
            DialogDisplayer.getDefault().notify(d);
          } else {
            ErrorManager.getDefault().getInstance(PACKAGE_NAME).notify(level, e.getCause());
            Logger.getLogger(PACKAGE_NAME).logp(Level.SEVERE, PACKAGE_NAME, "setBackground", //$NON-NLS-1$
                "OEEVWT006: Exception " + e); //$NON-NLS-1$
          }
        }
      }
    };
    // Let the request queue sequentially process all incoming requests.
    myRequestQueue.enqueue(request, true);
  }

  /**
   * Sets file filter on the file chooser.
   * 
   * @param imageChooser
   *          JFileChooser file chooser.
   * 
   * 
   */
  private void setFileFilterOnImageChooser(final JFileChooser imageChooser) {
    imageChooser.setFileFilter(new FileFilter() {
      public boolean accept(File f) {
        // Directories pass so the user can navigate. Only all-lower or all-upper .jpg, .png and
        // .gif names are listed.
        return f.isDirectory() || f.getName().endsWith(".jpg") //$NON-NLS-1$
            || f.getName().endsWith(".png") || f.getName().endsWith(".gif") //$NON-NLS-1$ //$NON-NLS-2$
            || f.getName().endsWith(".JPG") || f.getName().endsWith(".PNG") //$NON-NLS-1$ //$NON-NLS-2$
            || f.getName().endsWith(".GIF"); //$NON-NLS-1$
      }

      public String getDescription() {
        return NbBundle.getMessage(SelectBackgroundAction.class,
            "SelectBackgroundAction.ImageChooserDecription"); //$NON-NLS-1$
      }
    });
    // Removes the "All Files" choice, so only the image filter applies.
    imageChooser.setAcceptAllFileFilterUsed(false);
  }

  /**
   * Pops up an "Image Open" file chooser dialog and Image selected by the user
   * will be added as the background.
   * 
   * @param imageChooser
   *          to select the background image
   * 
   */
  void setImageAsBackgroundIfUserSelectsImage(final JFileChooser imageChooser) {
    String imagePath = null;
    // On cancel, close, or no selected file, imagePath stays null and only the button is
    // deselected.
    if ((imageChooser.showOpenDialog(getNetworkView()) == JFileChooser.APPROVE_OPTION)
        && (imageChooser.getSelectedFile() != null)) {
      imagePath = imageChooser.getSelectedFile().getPath();
      // The directory is remembered only when a file was approved.
      currentDirectory = imageChooser.getCurrentDirectory();
    } else {
      // change the toggle button state also.
      myToolbarButton.setSelected(false);
    }
    if (imagePath != null) {
      try {
        // adds image as background where the user selected
        setBackground(imagePath);
      } catch (LookupException e1) {
        ErrorManager.getDefault().notify(ErrorManager.ERROR, e1);
      }
    }
  }

}
