/*
 * Swing panel that lists a graph view's background URLs and lets the user add, remove, reorder and
 * inspect them, and save or load them as a CSS style sheet. Nothing is built until a view is set.
 * setView then registers a background listener on the view's background support and, through
 * initialize, builds a toolbar at the top and a scrolling list in the centre. Every added, moved
 * or removed event rebuilds the list from the view, so the panel only mirrors the view's order.
 * The list shows the backgrounds in reverse of the view's order, while the parallel URL and name
 * lists keep the view's order. The selection listener enables the buttons from the displayed
 * selection.
 */
package ilog.cpl.graph.background.beans;

import ilog.cpl.graph.IlpGraphLoggers;
import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.graph.background.IlpBackgroundHandlingException;
import ilog.cpl.graph.background.IlpBackgroundSupport;
import ilog.cpl.graph.background.event.IlpBackgroundEvent;
import ilog.cpl.graph.background.event.IlpBackgroundListener;
import ilog.cpl.service.IlpContext;
import ilog.cpl.service.internal.IlpURLUtil;
import ilog.cpl.util.IlpI18NUtil;
import ilog.views.util.internal.IlvURLUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.filechooser.FileFilter;

/**
 * A tool for managing backgrounds in a graph.
 * 
 */
public class IlpBackgroundPanel extends JPanel {

   // Toolbar buttons
   private JButton addButton;
   private JButton removeButton;
   private JButton moveDownButton;
   private JButton moveUpButton;
   private JButton infoButton;
   private JButton saveButton;
   private JButton loadButton;

   // Members
   private JList backgroundList;
   private JScrollPane scrollPane;
   private JToolBar toolBar;
   /**
    * Recreated by each createToolBar call and attached by populateList to each new JList.
    */
   private DoubleClickListener doubleClickListener;
   private SelectionListener selectionListener;
   private BackgroundListener backgroundListener;
   /**
    * URLs of the view's backgrounds in the view's own order, refilled by refreshBackgrounds;
    * saveConfiguration writes them in this order.
    */
   private List backgroundUrls;
   /**
    * Last path component of each URL, at the same index as in backgroundUrls. Handlers map the
    * selected display name back to a URL through indexOf, so when two URLs share a file name the
    * first one wins.
    */
   private List backgroundNames;
   /**
    * File extensions accepted by the Add dialog; initialize replaces it with its default list, so
    * a list set before a view is given does not survive.
    */
   private List backgroundExtensions;
   /**
    * Starting folder for every file chooser, read each time one opens; null lets JFileChooser open
    * the user's default directory.
    */
   private String defaultDirectory;
   /**
    * When false the Add button is created but neither shown nor wired, and the Remove flag below
    * acts the same way for Remove and for the Delete key.
    */
   private boolean showAddBackgroundButton = false;
   private boolean showRemoveBackgroundButton = false;
   private IlpGraphView view;

   /**
    * Builds a panel with both buttons shown but no controls; nothing appears until setView is
    * called with a view.
    */
   public IlpBackgroundPanel() {
      this(null, true, true);
   }

   /**
    * Same as the three-argument constructor with both the Add and Remove buttons shown.
    */
   public IlpBackgroundPanel(IlpGraphView view) {
      this(view, true, true);
   }

   /**
    * Creates a panel for managing Backgrounds
    * @param view
    * @param showAddBackgroundButton desired state of the Add button, true or false.
    * @param showRemoveBackgroundButton desired state of the Remove button, true or false.
    */
   public IlpBackgroundPanel(IlpGraphView view, boolean showAddBackgroundButton, boolean showRemoveBackgroundButton) {
      super(new BorderLayout());
      // handle add and remove buttons
      this.showAddBackgroundButton = showAddBackgroundButton;
      this.showRemoveBackgroundButton = showRemoveBackgroundButton;
      // The listeners exist before setView because setView registers backgroundListener on the
      // view and initialize attaches selectionListener to the list.
      this.selectionListener = new SelectionListener();
      this.backgroundListener = new BackgroundListener();
      setView(view);
   }

   public void setView(IlpGraphView view) {
      synchronized (this) {
         // Detaching the old view removes its listener and both controls, so its events no longer
         // rebuild this panel; the old buttons are disabled since the fields keep them until
         // initialize replaces them.
         if (this.view != null) {
            this.view.getBackgroundSupport().removeBackgroundListener(backgroundListener);
            removeControls();
            getSaveButton().setEnabled(false);
            getLoadButton().setEnabled(false);
            getAddButton().setEnabled(false);
         }
         this.view = view;
         // A null view leaves the panel empty; otherwise the toolbar and list are built first and
         // only then is the listener added, so the first event finds controls to rebuild.
         if (view != null) {
            initialize();
            view.getBackgroundSupport().addBackgroundListener(backgroundListener);
         }
      }
   }

   public boolean getShowAddBackgroundButton() {
      return this.showAddBackgroundButton;
   }

   /**
    * Sets the state of the Add button.
    * @param show True to show the Add button and false to not show it.
    */
   public void setShowAddBackgroundButton(boolean show) {
      this.showAddBackgroundButton = show;
      // createToolBar replaces every button, so the list is rebuilt from the view to give the new
      // buttons the enabled state that matches an empty selection. Without a view nothing is built
      // yet; setView builds both with this setting.
      if (view != null) {
         createToolBar();
         refreshBackgrounds();
         validate();
      }
   }

   public boolean getShowRemoveBackgroundButton() {
      return this.showRemoveBackgroundButton;
   }

   /**
    * Sets the state of the Remove button.
    * @param show True to show the Remove button and false to not show it.
    */
   public void setShowRemoveBackgroundButton(boolean show) {
      // Same rebuild as setShowAddBackgroundButton, for the Remove button.
      this.showRemoveBackgroundButton = show;
      if (view != null) {
         createToolBar();
         refreshBackgrounds();
         validate();
      }
   }

   private void removeControls() {
      // remove all the panels from the background panel
      remove(toolBar);
      remove(scrollPane);
   }

   public String getDefaultDirectory() {
      return defaultDirectory;
   }

   public void setDefaultDirectory(String directory) {
      defaultDirectory = directory;
   }

   public List getBackgroundExtensions() {
      return backgroundExtensions;
   }

   public void setBackgroundExtensions(List backgroundExtensions) {
      this.backgroundExtensions = backgroundExtensions;
   }

   private IlpGraphView getView() {
      return view;
   }

   private IlpContext getContext() {
      return view != null ? view.getContext() : null;
   }

   private void initialize() {
      // refreshBackgrounds must follow createToolBar because populateList sets the enabled state
      // of the buttons that createToolBar makes.
      createToolBar();
      refreshBackgrounds();
      backgroundList.getSelectionModel().addListSelectionListener(selectionListener);

      // set up the background files the tool will support
      this.backgroundExtensions = new ArrayList(9);
      this.backgroundExtensions.add("ivl");
      this.backgroundExtensions.add("ilv");
      this.backgroundExtensions.add("shp");
      this.backgroundExtensions.add("mif");
      this.backgroundExtensions.add("svg");
      this.backgroundExtensions.add("svgz");
      this.backgroundExtensions.add("gif");
      this.backgroundExtensions.add("png");
      this.backgroundExtensions.add("jpg");
      this.backgroundExtensions.add("jpeg");
      validate();
   }

   private void removeFromParent(JComponent component) {
      // Null and detached components are skipped, so the first build, when the fields are still
      // null, passes through.
      if ((component != null) && (component.getParent() != null)) {
         component.getParent().remove(component);
      }
   }

   private void createToolBar() {
      // Each call replaces the whole toolbar and every button in it, so listeners and enabled
      // states are set again below rather than kept.
      removeFromParent(toolBar);
      toolBar = new JToolBar();
      toolBar.setFloatable(false);
      toolBar.setEnabled(true);
      add(toolBar, BorderLayout.NORTH);
      doubleClickListener = new DoubleClickListener();

      // create buttons for the toolbar
      // Load button
      this.loadButton = createButton("BackgroundLoad", "Loads a Background Configuration");
      toolBar.add(loadButton);
      loadButton.addActionListener(new ActionListener() {

         public void actionPerformed(ActionEvent e) {
            // Loading adds the chosen CSS file to the view as another style sheet; the chooser
            // offers only folders and .css files.
            JFileChooser jfc = new JFileChooser(IlpBackgroundPanel.this.getDefaultDirectory());
            jfc.setFileFilter(new FileFilter() {

               public boolean accept(File f) {
                  return f.isDirectory() || IlpURLUtil.isOfType(f.getName(), "css");
               }

               public String getDescription() {
                  return getMessage("Message.BackgroundCSSConfigurationDescription",
                                    "JViews TGO Styles File (*.css)");
               }
            });

            if (jfc.showOpenDialog(getRootPane().getContentPane()) == JFileChooser.APPROVE_OPTION) {
               if (!loadConfiguration(jfc.getSelectedFile())) {
                  String message = getMessage("Message.BackgroundConfigurationLoadError",
                                              "Could not load the background configuration")
                                   + (getSelectedUrl() != null ? IlpURLUtil.getPrettyPath(getSelectedUrl()) : "");
                  String title = getMessage("Title.BackgroundConfigurationLoadError",
                                            "Load Background Configuration Error");
                  JOptionPane.showMessageDialog(getRootPane().getContentPane(), message, title, JOptionPane.ERROR_MESSAGE);
               }
            }
         }
      });

      // Save button
      this.saveButton = createButton("BackgroundSave", "Saves the Current Background Configuration");
      toolBar.add(saveButton);
      saveButton.addActionListener(new ActionListener() {

         public void actionPerformed(ActionEvent e) {
            // Saving writes the current URL list as CSS to the chosen file; a failure shows an
            // error dialog after saveConfiguration has logged it.
            JFileChooser jfc = new JFileChooser(IlpBackgroundPanel.this.getDefaultDirectory());
            jfc.setFileFilter(new FileFilter() {

               public boolean accept(File f) {
                  return f.isDirectory() || IlpURLUtil.isOfType(f.getName(), "css");
               }

               public String getDescription() {
                  return getMessage("Message.BackgroundCSSConfigurationDescription",
                                    "JViews TGO Styles File (*.css)");
               }
            });

            if (jfc.showSaveDialog(getRootPane().getContentPane()) == JFileChooser.APPROVE_OPTION) {
               if (!saveConfiguration(jfc.getSelectedFile())) {
                  String message = getMessage("Message.BackgroundConfigurationSaveError",
                                              "Could not save background configuration")
                                   + (getSelectedUrl() != null ? IlpURLUtil.getPrettyPath(getSelectedUrl()) : "");
                  String title = getMessage("Title.BackgroundConfigurationSaveError",
                                            "Save Background Configuration Error");
                  JOptionPane.showMessageDialog(getRootPane().getContentPane(), message, title, JOptionPane.ERROR_MESSAGE);
               }
            }
         }
      });
      // separator
      toolBar.add(new JComponent() {
      });

      // Add button
      this.addButton = createButton("BackgroundAdd", "Add a Background");
      // The button is always created, so getAddButton is never null for setView and for the enable
      // step at the end, but it only joins the toolbar and gets a listener when the flag is set.
      if (showAddBackgroundButton == true) {
         toolBar.add(this.addButton);
         this.addButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
               URL backgroundUrl = chooseBackgroundToAdd();

               if (backgroundUrl != null) {
                  String error = null;
                  try {
                     // The list is not updated here; it is rebuilt when backgroundListener
                     // receives the added event.
                     getView().addBackground(backgroundUrl);
                  } catch (IlpBackgroundHandlingException ex) {
                     // The localized pattern receives the URL as {0} and the exception text as
                     // {1}; the default text already has both spliced in.
                     error = MessageFormat.format(IlpI18NUtil.getString("Message.BackgroundAddProblem",
                                                                        "Could not add background "
                                                                           + backgroundUrl
                                                                           + " with this exception:\n"
                                                                           + ex.getLocalizedMessage(), view.getContext(),
                                                                        "ilog.cpl.messages.GraphMessages"),
                                                  backgroundUrl,
                                                  ex.getLocalizedMessage());;
                  }

                  if (error != null) {
                     JOptionPane.showMessageDialog(getRootPane().getContentPane(),
                                                   error,
                                                   IlpI18NUtil.getString("Title.BackgroundAddProblem",
                                                                         "Cannot Add Background",
                                                                         view.getContext(),
                                                                         "ilog.cpl.messages.GraphMessages"),
                                                   JOptionPane.WARNING_MESSAGE);
                  }
               }
            }
         });
      }

      // Remove button
      this.removeButton = createButton("BackgroundRemove", "Remove the Selected Background");
      if (showRemoveBackgroundButton == true) {
         toolBar.add(this.removeButton);
         this.removeButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
               // Remove asks for confirmation first; any answer other than Yes, including closing
               // the dialog, cancels.
               URL url = getSelectedUrl();

               if (url != null) {
                  String message = getMessage("Message.BackgroundRemove",
                                              "Are you sure your want to remove this background?\n")
                                   + IlpURLUtil.getPrettyPath(url);
                  String title = getMessage("Title.BackgroundRemove", "Remove Background");

                  if (JOptionPane.showConfirmDialog(getRootPane().getContentPane(),
                                                    message,
                                                    title,
                                                    JOptionPane.YES_NO_OPTION) != javax.swing.JOptionPane.YES_OPTION) {
                     return;
                  }

                  String error = null;
                  try {
                     // As with Add, the list is rebuilt by the removed event rather than here.
                     getView().removeBackground(url);
                  } catch (IlpBackgroundHandlingException ex) {
                     error = MessageFormat.format(IlpI18NUtil.getString("Message.BackgroundRemoveProblem",
                                                                        "Could not remove background "
                                                                           + url
                                                                           + " with this exception:\n"
                                                                           + ex.getLocalizedMessage(), view.getContext(),
                                                                        "ilog.cpl.messages.GraphMessages"),
                                                  url,
                                                  ex.getLocalizedMessage());;
                  }

                  if (error != null) {
                     JOptionPane.showMessageDialog(getRootPane().getContentPane(),
                                                   error,
                                                   IlpI18NUtil.getString("Title.BackgroundRemoveProblem",
                                                                         "Cannot Remove Background",
                                                                         view.getContext(),
                                                                         "ilog.cpl.messages.GraphMessages"),
                                                   JOptionPane.WARNING_MESSAGE);
                  }
               }
            }
         });
      }

      // Information button
      this.infoButton = createButton("BackgroundInformation", "Information on the Selected Background");
      // Info is always on the toolbar; it, the Enter key and a double-click all lead to
      // showInformation.
      toolBar.add(this.infoButton);
      this.infoButton.addActionListener(new ActionListener() {

         public void actionPerformed(ActionEvent e) {
            showInformation();
         }
      });

      // separator
      toolBar.add(new JComponent() {
      });

      // Move Down button
      this.moveDownButton = createButton("BackgroundMoveDown", "Move the Selected Background Down");
      toolBar.add(this.moveDownButton);
      this.moveDownButton.addActionListener(new ActionListener() {

         public void actionPerformed(ActionEvent e) {
            Object selectedName = getBackgroundList().getSelectedValue();
            int index = backgroundNames.indexOf(selectedName);
            // The list is shown reversed, so moving down on screen means a lower index in the
            // view's order. With URLs [a, b, c] shown as c, b, a, selecting b gives index 1 and a
            // target of 0, and the screen then shows c, a, b.
            moveBackground(index, -1);
         }
      });

      // Move Up button
      this.moveUpButton = createButton("BackgroundMoveUp", "Move the Selected Background Up");
      toolBar.add(this.moveUpButton);
      this.moveUpButton.addActionListener(new ActionListener() {

         public void actionPerformed(ActionEvent e) {
            Object selectedName = getBackgroundList().getSelectedValue();
            int index = backgroundNames.indexOf(selectedName);
            // Moving up on screen means a higher index in the view's order, hence a delta of +1.
            moveBackground(index, 1);
         }
      });
      // enable or disable buttons
      boolean set = (view != null);
      this.getSaveButton().setEnabled(set);
      this.getLoadButton().setEnabled(set);
      this.getAddButton().setEnabled(set);
   }

   // show info dialog
   private void showInformation() {
      // The text is the localized prefix followed by the readable path of the URL behind the
      // selected name.
      String pre = this.getMessage("Message.BackgroundInformation", "Background File\n");
      String url = IlpURLUtil.getPrettyPath(getSelectedUrl());
      String title = this.getMessage("Title.BackgroundInformation", "Background Information");
      JOptionPane.showMessageDialog(getRootPane().getContentPane(),
                                    pre + url,
                                    title,
                                    JOptionPane.INFORMATION_MESSAGE);
   }

   // get String from resource bundle or return the default value
   private String getMessage(String key, String defaultValue) {
      // get the message for the key, or returns defaultValue if the key is not
      // found
      return IlpI18NUtil.getString(key,
                                   defaultValue,
                                   getContext(),
                                   "ilog.cpl.messages.GraphMessages");
   }

   // get the URL represented by a selected value in the backgroundList
   private URL getSelectedUrl() {
      // An empty list has no selection, so it returns null early. Otherwise the selected name is
      // mapped to its URL through backgroundNames, and an index of -1 gives null.
      if (backgroundList.getModel().getSize() == 0) {
         return null;
      }

      Object selectedName = backgroundList.getSelectedValue();
      int index = backgroundNames.indexOf(selectedName);

      return index >= 0 ? (URL) backgroundUrls.get(index) : null;
   }


   // populate JList backgroundList
   private void populateList(List items) {
      // Fills the model in the order given, which refreshBackgrounds passes reversed.
      DefaultListModel listModel = new DefaultListModel();

      for (int i = 0; i < items.size(); i++) {
         listModel.add(i, items.get(i));
      }

      // A new JList is made on each call, so the selection, mouse and key listeners are attached
      // anew below, and any previous selection is lost.
      removeFromParent(backgroundList);
      backgroundList = new JList(listModel);
      backgroundList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      backgroundList.getSelectionModel().addListSelectionListener(selectionListener);

      // set the names of the backgrounds
      backgroundList.setCellRenderer(new DefaultListCellRenderer() {

         // Shows each item as its string and keeps the list's component orientation for
         // right-to-left layouts.
         public Component getListCellRendererComponent(JList list,
                                                       Object value,
                                                       int index,
                                                       boolean isSelected,
                                                       boolean cellHasFocus) {

            Icon icon = null;

            if (value != null) {
               setText((String) value);
            }

            super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            setComponentOrientation(list.getComponentOrientation());

            return this;
         }
      });


      // set the initial state of the buttons
      getRemoveButton().setEnabled(false);
      getInfoButton().setEnabled(false);
      getSaveButton().setEnabled(false);
      getMoveDownButton().setEnabled(false);
      getMoveUpButton().setEnabled(false);

      if (items.size() > 0) {
         getSaveButton().setEnabled(true);
      }

      // The scroll pane wraps the list, so the old pane is removed and a new one is placed in the
      // centre.
      removeFromParent(scrollPane);
      scrollPane = new JScrollPane(backgroundList);
      add(scrollPane, BorderLayout.CENTER);
      backgroundList.addMouseListener(doubleClickListener);

      // Shortcuts go through doClick, which fires nothing on a disabled button or on one with no
      // listener, so each key follows the same rules as the toolbar.
      backgroundList.addKeyListener(new KeyAdapter() {

         public void keyPressed(KeyEvent event) {
            if (getBackgroundList().isEnabled()) {
               if (event.getKeyCode() == KeyEvent.VK_DELETE) {
                  getRemoveButton().doClick();
               }
               if (event.getKeyCode() == KeyEvent.VK_ENTER) {
                  getInfoButton().doClick();
               }
               // Shift+Up and Shift+Down are consumed so the list does not also move its
               // selection; plain arrow keys stay with the list.
               if ((event.getKeyCode() == KeyEvent.VK_UP)
                   && ((event.getModifiersEx() & KeyEvent.SHIFT_DOWN_MASK) != 0)) {
                  getMoveUpButton().doClick();
                  event.consume();
               }
               if ((event.getKeyCode() == KeyEvent.VK_DOWN)
                   && ((event.getModifiersEx() & KeyEvent.SHIFT_DOWN_MASK) != 0)) {
                  getMoveDownButton().doClick();
                  event.consume();
               }
            }
         }
      });
   }

   private JList getBackgroundList() {
      return backgroundList;
   }

   private JScrollPane getScrollPane() {
      return scrollPane;
   }

   private JButton getRemoveButton() {
      return removeButton;
   }

   private JButton getInfoButton() {
      return infoButton;
   }

   private JButton getSaveButton() {
      return saveButton;
   }

   private JButton getMoveDownButton() {
      return moveDownButton;
   }

   private JButton getMoveUpButton() {
      return moveUpButton;
   }

   private JButton getLoadButton() {
      return loadButton;
   }

   private JButton getAddButton() {
      return addButton;
   }

   // Create a JButton for the toolbar of this dialog
   private JButton createButton(String iconName, String toolTipStr) {
      JButton button = null;
      // The tooltip key is "Tooltip." plus iconName, with toolTipStr as the fallback text.
      String text = getMessage("Tooltip." + iconName, toolTipStr);
      String resourceName = "ilog/cpl/graph/" + iconName + ".png";

      // getContext is non-null here because createToolBar, the only caller, is reached only with a
      // view set.
      Image icon = getContext().getImageRepository().getImage(resourceName);

      if (icon != null) {
         button = new JButton(new ImageIcon(icon));
      } else {
         // Without an image in the repository, the button shows iconName as its text.
         button = new JButton(iconName);
      }

      button.setToolTipText(text);
      button.setMargin(new Insets(2, 2, 2, 2));

      return button;
   }

   /**
    * Prompts the user for a background file using a file open dialog.
    * @return the URL of the selected file or null if not found.
    */
   private URL chooseBackgroundToAdd() {
      // Returns null when the user cancels, or when the file cannot be turned into an absolute
      // URL, logging a warning in that case.
      JFileChooser jfc = new JFileChooser(getDefaultDirectory());
      jfc.setFileFilter(new FileFilter() {

         public boolean accept(File f) {
            if (f.isDirectory()) {
               return true;
            }

            // Folders always pass so the user can navigate; a file passes when its name is of any
            // listed type.
            Iterator it = backgroundExtensions.iterator();

            while (it.hasNext()) {
               if (IlpURLUtil.isOfType(f.getName(), (String) it.next())) {
                  return true;
               }
            }

            return false;
         }

         public String getDescription() {
            StringBuffer buffer = new StringBuffer();
            Iterator it = backgroundExtensions.iterator();

            while (it.hasNext()) {
               buffer.append("*." + (String) it.next() + ",");
            }

            // With the defaults this builds "*.ivl,*.ilv,...,*.jpeg" by dropping the trailing
            // comma; it is passed as {0}, so it appears only if the localized text contains that
            // placeholder.
            buffer.delete(buffer.length() - 1, buffer.length());

            return MessageFormat.format(getMessage("Message.BackgroundAddExtensionDescription",
                                                   "JViews TGO Background Files"),
                                        buffer.toString());
         }
      });

      if (jfc.showOpenDialog(getRootPane().getContentPane()) == JFileChooser.APPROVE_OPTION) {
         try {
            return IlvURLUtil.convertFileToAbsoluteURL(jfc.getSelectedFile());
         } catch (Exception ex) {
            IlpGraphLoggers.ilog_cpl_graph_background.log(Level.WARNING,
                                                          "Could not add background {0} with this exception:\n{1}",
                                                          new Object[] {
                                                             jfc.getSelectedFile(), ex.getLocalizedMessage()
                                                          });
            return null;
         }
      }

      return null;
   }

   private URL chooseThemeToLoad() {
      // Same flow as chooseBackgroundToAdd but limited to .ivl files, returning an absolute URL or
      // null.
      JFileChooser jfc = new JFileChooser(getDefaultDirectory());
      jfc.setFileFilter(new FileFilter() {

         public boolean accept(File f) {
            if (f.isDirectory()) {
               return true;
            }

            return IlpURLUtil.isOfType(f.getName(), "ivl");
         }

         public String getDescription() {
            return getMessage("Message.BackgroundLoadThemeExtensionDescription", "JViews IVL Files (*.ivl)");
         }
      });

      if (jfc.showOpenDialog(getRootPane().getContentPane()) == JFileChooser.APPROVE_OPTION) {
         try {
            return IlvURLUtil.convertFileToAbsoluteURL(jfc.getSelectedFile());
         } catch (Exception ex) {
            IlpGraphLoggers.ilog_cpl_graph_background.log(Level.WARNING,
                                                          "Could not load background theme {0} with this exception:\n{1}",
                                                          new Object[] {
                                                             jfc.getSelectedFile(), ex.getLocalizedMessage()
                                                          });
            return null;
         }
      }

      return null;
   }


   // refresh the listed backgrounds
   private void refreshBackgrounds() {

      // Existing lists are cleared and reused rather than replaced; both are then refilled from
      // the view's current backgrounds.
      if (backgroundUrls == null) {
         backgroundUrls = new ArrayList(getView().getBackgrounds().size());
      } else {
         backgroundUrls.clear();
      }

      if (backgroundNames == null) {
         backgroundNames = new ArrayList(getView().getBackgrounds().size());
      } else {
         backgroundNames.clear();
      }

      // get urls and names

      backgroundUrls.addAll(getView().getBackgrounds());

      // Names are built in step with the URLs, so index i of each list refers to the same
      // background.
      for (Iterator it = backgroundUrls.iterator(); it.hasNext();) {
         backgroundNames.add(IlvURLUtil.lastPathComponent((URL) it.next()));
      }

      // Only a reversed copy goes to the list, so the view's last background is shown at the top
      // while backgroundNames keeps the view's order for index lookups.
      ArrayList names = new ArrayList(backgroundNames);
      Collections.reverse(names);
      populateList(names);
      // Needed because populateList swapped in a new list and a new scroll pane.
      revalidate();
      repaint();
   }

   // move backgrounds around using buttons
   private void moveBackground(int indexInList, int delta) {
      // indexInList is a position in the view's order, not in the display. The buttons are enabled
      // only when the target stays in range: with three backgrounds, the bottom row is view index
      // 0, and Move Down is off for it.
      int index = indexInList + delta;
      // The selected value is read before the move, because handling the move can rebuild the list
      // and clear its selection.
      Object selected = ((DefaultListModel) getBackgroundList().getModel()).get(getBackgroundList()
                                                                                   .getSelectedIndex());
      Object element = null;
      URL url = (URL) backgroundUrls.get(indexInList);
      IlpBackgroundSupport backgroundSupport = getView().getBackgroundSupport();
      String error = null;

      try {
         backgroundSupport.moveBackground(url, index);
         // Selects the same name again and scrolls to it, in whichever JList is current after the
         // move.
         getBackgroundList().setSelectedValue(selected, true);

      } catch (IlpBackgroundHandlingException ex) {
         error = MessageFormat.format(IlpI18NUtil.getString("Message.BackgroundMoveProblem",
                                                            "Could not move background " + url
                                                               + " with this exception:\n"
                                                               + ex.getLocalizedMessage(), view.getContext(),
                                                            "ilog.cpl.messages.GraphMessages"),
                                      url,
                                      ex.getLocalizedMessage());;
      }

      if (error != null) {
         JOptionPane.showMessageDialog(getRootPane().getContentPane(),
                                       error,
                                       IlpI18NUtil.getString("Title.BackgroundMoveProblem",
                                                             "Cannot Move Background",
                                                             view.getContext(),
                                                             "ilog.cpl.messages.GraphMessages"),
                                       JOptionPane.WARNING_MESSAGE);
      }
   }

   private String getStyleRootName() {
      // The root selector for saved CSS comes from the view's class name: Equipment for classes
      // under ilog.cpl.equipment, Network for any other view or for none.
      if ((view != null) && (view.getClass().getName().startsWith("ilog.cpl.equipment"))) {
         return "Equipment";
      }

      return "Network";
   }

   // save to a CSS file
   private boolean saveConfiguration(File file) {
      boolean success = true;
      // For two backgrounds the output reads: Network { backgrounds: true; } Backgrounds {
      // background[0]:'file:/a.ivl'; background[1]:'file:/b.png'; }, with indices following the
      // view's order, not the reversed display.
      StringBuffer styleSheet = new StringBuffer("");

      // create the root and make it visible
      String root = getStyleRootName();
      styleSheet.append(root);
      styleSheet.append(" {\n backgrounds: true;\n}\n");
      styleSheet.append("Backgrounds {\n");

      // add each background
      int index = 0;

      Iterator it = backgroundUrls.iterator();

      while (it.hasNext()) {
         URL bgUrl = (URL) it.next();
         styleSheet.append(" background[" + index + "]:'" + bgUrl.toExternalForm() + "';\n");
         index++;
      }

      styleSheet.append("}");

      // save the file
      PrintWriter writer;

      try {
         // Any exception while opening or writing is logged and turns into a false result, which
         // the Save handler reports.
         writer = new PrintWriter(new FileOutputStream(file));
         writer.print(styleSheet.toString());

         writer.flush();
         writer.close();
      } catch (Exception ex) {
         IlpGraphLoggers.ilog_cpl_graph_background.log(Level.WARNING,
                                                       "Could not save background configuration with this exception:\n",
                                                       new Object[] {
                                                          ex.getLocalizedMessage()
                                                       });
         success = false;
      }

      return success;
   }

   // load a CSS file as an additional style sheet
   private boolean loadConfiguration(File file) {
      boolean success = true;
      // The current number of style sheets is used as the index, so with two sheets the file is
      // set at index 2, after the existing ones.
      int layer = view.getStyleSheets().length;

      try {
         // The file is passed by its path string; any failure is logged and reported as false.
         view.setStyleSheets(layer, file.toString());
      } catch (Exception ex) {
         IlpGraphLoggers.ilog_cpl_graph_background.log(Level.WARNING,
                                                       "Could not load background configuration with this exception:\n",
                                                       new Object[] {
                                                          ex.getLocalizedMessage()
                                                       });
         success = false;
      }

      return success;
   }

   // Class and inner classes

   // handles double-click of a background in the panel and shows information
   // dialog
   private class DoubleClickListener extends MouseAdapter {

      // react to double-click in the list
      public void mouseClicked(MouseEvent e) {
         // Only a left-button double-click opens the information dialog.
         if (SwingUtilities.isLeftMouseButton(e) && (e.getClickCount() == 2)) {
            showInformation();
         }
      }
   }

   // sets the controls active or inactive depending on selection
   class SelectionListener implements ListSelectionListener {

      public void valueChanged(ListSelectionEvent e) {
         // All indices are display positions: Move Down needs a row below the selection, and Move
         // Up needs a row above. Save follows the selection here, though populateList enables it
         // for any non-empty list.
         int selectedIndex = getBackgroundList().getSelectedIndex();

         // sets the boolean values for the toolbar buttons active or inactive
         getRemoveButton().setEnabled(selectedIndex >= 0);
         getInfoButton().setEnabled(selectedIndex >= 0);
         getSaveButton().setEnabled(selectedIndex >= 0);
         getMoveDownButton().setEnabled((selectedIndex != -1)
                                           && (selectedIndex < getBackgroundList().getModel().getSize() - 1));
         getMoveUpButton().setEnabled(selectedIndex > 0);
      }
   }

   // respond to background messages
   private class BackgroundListener implements IlpBackgroundListener {

      public void backgroundAdded(IlpBackgroundEvent event) {
         // Each of these rebuilds the whole list from the view, which drops the current selection.
         refreshBackgrounds();
      }

      public void backgroundMoved(IlpBackgroundEvent event) {
         refreshBackgrounds();
      }

      public void backgroundRemoved(IlpBackgroundEvent event) {
         refreshBackgrounds();
      }

      /**
       * Reload events are ignored; the list is rebuilt only on add, move and remove.
       */
      public void backgroundReloaded(IlpBackgroundEvent event) {
      }
   }
}
