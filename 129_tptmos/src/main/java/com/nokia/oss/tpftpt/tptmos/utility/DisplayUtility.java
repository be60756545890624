/*
 * Shared Swing helpers for the search tool's editing panels. They measure text in the default
 * label font on an offscreen graphics context, then use those widths to pad labels and shorten
 * titles against one reference string. They also build GridBag constraints and a name/description
 * panel, format HTML tooltips, number default tool names, and scroll an editor so a chosen child
 * is in view. All state is static, and the only mutable field is the name counter, which is
 * guarded by the class lock. The font, graphics context and width limits are fixed once at class
 * load, so every measurement uses the same font.
 */
package com.nokia.oss.tpftpt.tptmos.utility;

import com.nokia.oss.desexp.explor.table.DefaultToolTipSupport;
import com.nokia.oss.desexp.expuil.HtmlEncoder;
import com.nokia.oss.desmdl.mdlcor.model.Aspect;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFTextArea;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFTextField;
import com.nokia.oss.tpftpt.tptmos.model.MOSearchModel;
import com.nokia.oss.tpftpt.tptmos.view.MoSearchTool;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.DocumentListener;

import org.openide.ErrorManager;
import org.openide.util.NbBundle;

public class DisplayUtility
{

   /**
    * Never displayed; it only serves as the reference text whose pixel width and character count
    * set the label and title limits below.
    */
   private static final String ATTRIBUTE_NAME = "Modification Attributes";
   
   /**
    * Taken from a fresh DFLabel so measured widths match the font the labels will actually render
    * in.
    */
   private static final Font FONT = new DFLabel().getFont();
   
   /**
    * A 1x1 offscreen image supplies a Graphics for font metrics, so text can be measured before
    * any component is shown.
    */
   private static final Graphics GRAPHICS =
      new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics();

   /** Maximum length returned by getLimitedLength */
   private static final int LIMITED_LENGTH_MAX;

   /**
    * Pixel width of "Modification Attributes...", the widest a label or title may be; getTitle
    * truncates to it and calculateNamePad pads up to it.
    */
   private static final int MAX_ATTRIBUTE_TEXT_WIDTH;
   private static final int MAX_TOOL_TIP_LENGTH = 100;
   /**
    * Maximum lines displayed on the tooltip.
    */
   private static final int MAX_LINES_IN_TOOL_TIP = 3;
   /**
    * Next id handed out by getDefaultName; starts at 0 and is only read or incremented under the
    * DisplayUtility class lock.
    */
   private static long myCounter = 0;

   private static final String POSTFIX_OF_TITLE = "...";

   private static final int POSTFIX_OF_TITLE_LENGTH = POSTFIX_OF_TITLE.length();

   private static final Logger theLogger = Logger.getLogger(DisplayUtility.class
                                                                           .getPackage().getName());

   /**
    * Pixel width of "...", reserved by getTitle when it truncates a name.
    */
   private static final int POSTFIX_OF_TITLE_PIXEL;

   /**
    * FONT and GRAPHICS are declared above this block, so they are already initialized when
    * calculateTextWidth runs here; moving them below it would cause a NullPointerException at
    * class load.
    */
   static
   {
      MAX_ATTRIBUTE_TEXT_WIDTH = calculateTextWidth(ATTRIBUTE_NAME + POSTFIX_OF_TITLE);
      POSTFIX_OF_TITLE_PIXEL = calculateTextWidth(POSTFIX_OF_TITLE);
      LIMITED_LENGTH_MAX = ATTRIBUTE_NAME.length() + POSTFIX_OF_TITLE_LENGTH;
   }

   /**
    * Returns how many pixels the text falls short of MAX_ATTRIBUTE_TEXT_WIDTH. A label 40 pixels
    * narrower than the reference gives 40. Text wider than the reference gives a negative pad.
    */
   public static int calculateNamePad(String text)
   {
      return MAX_ATTRIBUTE_TEXT_WIDTH
             - (int) GRAPHICS.getFontMetrics(FONT).getStringBounds(text, GRAPHICS)
                             .getWidth();
   }

   /**
    * The width is truncated to an int, so fractional pixels are dropped.
    */
   public static int calculateTextWidth(String text)
   {
      return (int) GRAPHICS.getFontMetrics(FONT).getStringBounds(text, GRAPHICS)
                           .getWidth();
   }

   /**
    * Given a container and a component name, recursively find and return the component.
    * @param parent the container to search
    * @param name the name of the desired component
    * @return the desired component or null if not found
    */
   public static Component findComponent(Component parent, String name)
   {
      // Depth-first, pre-order search: the parent itself is tested before its children, and the
      // loop stops at the first match. Name must be non-null, since it is the receiver of equals.
      Component found = null;

      if (name.equals(parent.getName()))
      {
         found = parent;
      }
      else if (parent instanceof Container)
      {
         Component[] kids = ((Container) parent).getComponents();
         for (int i = 0; i < kids.length && found == null; i++)
            found = findComponent(kids[i], name);
      }

      return found;
   }

   public static final Color getDefaultBackGroundColorOfEditingComponent()
   {
      return UIManager.getColor("List.background");
   }

   /**
    * The counter is taken under the class lock so concurrent callers get distinct ids; the first
    * call in a session uses id 0.
    */
   public static String getDefaultName()
   {
      long id = 0;

      synchronized (DisplayUtility.class)
      {
         id = myCounter++;
      }

      return getDefaultNameForId(id);
   }

   public static GridBagConstraints getGCForCheckBox(int x, int row)
   {
      GridBagConstraints gc = new GridBagConstraints();
      gc.gridx = x;
      gc.gridy = row;
      gc.anchor = GridBagConstraints.WEST;
      gc.insets = makeInsets();
      gc.fill = GridBagConstraints.WEST;

      return gc;
   }

   public static GridBagConstraints getGCForComboBox(int x, int row)
   {
      GridBagConstraints gc = new GridBagConstraints();
      gc.gridx = x;
      gc.gridy = row;
      gc.insets = makeInsets();

      return gc;
   }

   /**
    * The right inset is 2 plus the label's name pad, so every label cell ends up as wide as the
    * reference text and the fields beside them line up. For example, a label 40 pixels narrower
    * than the reference gets a right inset of 42.
    */
   public static GridBagConstraints getGCForLabel(int x, int row, String text)
   {
      GridBagConstraints gc = new GridBagConstraints();
      int namePad = calculateNamePad(text);

      gc.gridx = x;
      gc.gridy = row;
      gc.anchor = GridBagConstraints.WEST;
      gc.insets = new Insets(0, 3, 5, 2 + namePad);
      gc.fill = GridBagConstraints.HORIZONTAL;

      return gc;
   }

   /**
    * Always places the panel in column 1, with horizontal weight 1 so it takes the row's spare
    * width.
    */
   public static GridBagConstraints getGCForPanel(int row)
   {
      GridBagConstraints gc = new GridBagConstraints();
      gc.gridx = 1;
      gc.gridy = row;
      gc.weightx = 1.0;
      gc.anchor = GridBagConstraints.NORTHWEST;
      gc.fill = GridBagConstraints.HORIZONTAL;
      gc.insets = new Insets(5, 5, 5, 5);

      return gc;
   }

   public static GridBagConstraints getGCForPropertyPanel(int x, int row)
   {
      GridBagConstraints gc = new GridBagConstraints();
      gc.gridx = x;
      gc.gridy = row;
      gc.gridwidth = 2;
      gc.weightx = 1.0;
      gc.fill = GridBagConstraints.HORIZONTAL;
      gc.insets = makeInsets();
      return gc;
   }

   public static GridBagConstraints getGCForPropertyPanel(int x, int row,
                                                          boolean setWidthToRemainder)
   {
      // With the flag set, the constraint spans to the end of the row instead of exactly two
      // columns.
      GridBagConstraints gc = getGCForPropertyPanel(x, row);
      if (setWidthToRemainder)
         gc.gridwidth = GridBagConstraints.REMAINDER;
      return gc;
   }

   /**
    * Caps a length at LIMITED_LENGTH_MAX, the name's 23 characters plus 3 for "...", which is 26.
    * For example, 40 gives 26 and 10 gives 10.
    */
   public static int getLimitedLength(int length)
   {
      return Math.min(LIMITED_LENGTH_MAX, length);
   }

   /**
    * Method to get the DisplayName of MoSearchTool from the MosearchModel.
    * @param model MoSearchModel
    * @param id The id of the ToolInstance
    * @return name of the Mosearch Tool
    */
   public static String getMoSearchToolDisplayName(MOSearchModel model, long id)
   {

      // The id argument is not consulted; the result comes only from model.getName(), and it is
      // null if that call throws, because the exception is logged at FINEST and swallowed.
      String name = null;

      try
      {
         name = model.getName();
      }
      catch(Exception e)
      {
         theLogger.log(Level.FINEST, " Exception occured while fetching name for Mosearch Tool {0} ", e);
      }
      return name;
   }

   /**
    * This method accepts an ArrayList or any type of collection as parameter and, returns a
    * String from it, after concatenating all values stored in the ArrayList.
    * @param attributeValue Value of Attribute
    * @return attributeValueString String equivalent of ArrayList
    */
   public static String getStringFromArrayList(Object  attributeValue)
   {
      // Elements are appended with no separator, so [a, b] yields "ab". An empty collection gives
      // "", a null element is appended as "null", and any non-collection, including null, returns
      // null.
      if (attributeValue instanceof Collection )
      {
         StringBuffer buf = new StringBuffer("");

         Collection c = (Collection)attributeValue;

         Iterator iter = c.iterator();

         while (iter.hasNext())
         {
            Object o = iter.next();
            buf.append(o);
         }

         return buf.toString();
      }

      return null;
   }

   public static String getTitle(String name)
   {
      // Names that fit within the reference width are returned unchanged.
      if (calculateTextWidth(name) <= MAX_ATTRIBUTE_TEXT_WIDTH)
         return name;

      String prefix = name;
      // The name's last three characters are removed first, one per character of "...". The loop
      // then drops one character at a time until the prefix plus the ellipsis's pixel width fits
      // the reference width.
      prefix = prefix.substring(0, prefix.length() - POSTFIX_OF_TITLE_LENGTH);

      while (calculateTextWidth(prefix) > (MAX_ATTRIBUTE_TEXT_WIDTH - POSTFIX_OF_TITLE_PIXEL))
      {
         prefix = prefix.substring(0, prefix.length() - 1);
      }

      return prefix + POSTFIX_OF_TITLE;
   }

   public static String getDescription(String description)
   {
      Object[] args = new Object[] { description };

      // An empty or null description shows the bundle's "no description" text. A description over
      // 100 characters is passed to formatToolTip with a 100-character and 3-line limit.
      if ((description == null) || (description.length() == 0))
      {
         args[0] =
            NbBundle.getMessage(DisplayUtility.class, "DisplayUtility.noDescription");
      }
      else if ((description != null) && description.length() > MAX_TOOL_TIP_LENGTH)
      {
         String formatedDispdes = DefaultToolTipSupport.formatToolTip(description,
                                                                      MAX_TOOL_TIP_LENGTH,
                                                                      MAX_LINES_IN_TOOL_TIP);

         args[0] = formatedDispdes;
      }

      // The description is HTML-encoded before being wrapped in html tags, so markup in the text
      // is shown literally rather than rendered.
      args[0] = HtmlEncoder.getInstance().encode((String) args[0], true);

      return MessageFormat.format("<html>{0}</html>", args);
   }

   public static String getTooltip(String title, String description)
   {
      Object[] args = new Object[] { title, description };

      // The title and the description each follow the same rule as getDescription: an empty value
      // is replaced by bundle text, and a value over 100 characters is passed to formatToolTip.
      if ((title == null) || (title.length() == 0))
      {
         args[0] = NbBundle.getMessage(DisplayUtility.class, "DisplayUtility.noName");
      }
      else if ((title != null) && title.length() > MAX_TOOL_TIP_LENGTH)
      {
         String formatedDispnm = DefaultToolTipSupport.formatToolTip(title,
                                                                     MAX_TOOL_TIP_LENGTH,
                                                                     MAX_LINES_IN_TOOL_TIP);

         args[0] = formatedDispnm;
      }

      if ((description == null) || (description.length() == 0))
      {
         args[1] =
            NbBundle.getMessage(DisplayUtility.class, "DisplayUtility.noDescription");
      }
      else if ((description != null) && description.length() > MAX_TOOL_TIP_LENGTH)
      {
         String formatedDispdes = DefaultToolTipSupport.formatToolTip(description,
                                                                      MAX_TOOL_TIP_LENGTH,
                                                                      MAX_LINES_IN_TOOL_TIP);

         args[1] = formatedDispdes;
      }

      // The title is encoded with false and the description with true before they are placed in
      // the bold-title, line-break template.
      args[0] = HtmlEncoder.getInstance().encode((String) args[0], false);
      args[1] = HtmlEncoder.getInstance().encode((String) args[1], true);

      return MessageFormat.format("<html><b>{0}</b><br>{1}</html>", args);
   }

   public static long getWorkingSetVersion(DomainEntity ws)
   {
      // -1 is returned whenever the version could not be read.
      long version = -1;

      try
      {
         // The entity is pinned while its CommonAspect is read and unpinned afterwards.
         Pin pin = ws.pin();
         Aspect data = ws.getAspect("CommonAspect", pin);
         version = data.getAspectVersion();
         ws.unpin(pin);
      }
      catch (EntityDeletedException e)
      {
         theLogger.log(Level.FINE, e.getMessage());
      }
      catch (Exception e)
      {
         ErrorManager manager = org.openide.ErrorManager.getDefault()
                                                        .getInstance("com.nokia.oss.tpftpt");
         manager.notify(org.openide.ErrorManager.INFORMATIONAL, e);
      }

      return version;
   }

   public static DFTextArea makeDFTextArea()
   {
      return makeDFTextArea(5, 60);
   }

   /**
    * The area uses the shared label font, so its text matches the measured label widths.
    */
   public static DFTextArea makeDFTextArea(final int rows, final int cols)
   {
      final DFTextArea area = new DFTextArea(rows, cols);
      area.setFont(FONT);
      return area;
   }

   /**
    * Builds a two-row grid. Row 0 holds the name label and the name field, which stretches
    * horizontally. Row 1 holds the description label and the scrolled description area, which
    * takes both spare width and spare height.
    */
   public static DFPanel makeNameDescriptionPanel(String name, String description,
                                                  DFTextField myNameField,
                                                  DFTextArea descriptionArea,
                                                  DocumentListener nameListener,
                                                  DocumentListener descriptionListener)
   {
      final DFPanel panel = makePanel();

      myNameField.setName("NameField");
      // Text is set before the listener is attached, so filling in the initial name does not
      // notify nameListener.
      myNameField.setText(name);
      myNameField.setBorder(UIManager.getBorder("TextField.border"));
      myNameField.getDocument().addDocumentListener(nameListener);
      panel.setLayout(new GridBagLayout());

      DFLabel nameLabel =
         new DFLabel(NbBundle.getMessage(DisplayUtility.class, "DisplayUtility.name"));
      // Label constraints come from getGCForLabel, so the label is padded to the reference width.
      nameLabel.setForTitle(true);

      GridBagConstraints gc = getGCForLabel(0, 0, nameLabel.getText());
      panel.add(nameLabel, gc);

      gc = new GridBagConstraints();
      gc.gridx = 1;
      gc.gridy = 0;
      gc.weightx = 1.0;
      gc.fill = GridBagConstraints.HORIZONTAL;
      gc.anchor = GridBagConstraints.WEST;
      gc.insets = makeInsets();
      panel.add(myNameField, gc);

      JLabel descriptionLabel =
         new DFLabel(NbBundle.getMessage(DisplayUtility.class,
                                         "DisplayUtility.description"));
      descriptionArea.setName("DescriptionField");

      // A null description leaves the area empty instead of setting text; as with the name, this
      // happens before descriptionListener is attached.
      if (null != description)
      {
         descriptionArea.setText(description);
      }

      descriptionArea.getDocument().addDocumentListener(descriptionListener);
      gc = getGCForLabel(0, 1, descriptionLabel.getText());

      panel.add(descriptionLabel, gc);

      gc = new GridBagConstraints();
      gc.gridx = 1;
      gc.gridy = 1;
      gc.weightx = 1.0;
      // weighty 1 lets this row absorb extra vertical space, so resizing the panel grows the
      // description area.
      gc.weighty = 1.0;
      gc.insets = makeInsets();
      gc.fill = GridBagConstraints.BOTH;
      gc.anchor = GridBagConstraints.WEST;

      panel.add(makeScrollPane(descriptionArea), gc);
      panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

      return panel;
   }

   public static DFPanel makeNameDescriptionPanel(String name, String description,
                                                  DocumentListener nameListener,
                                                  DocumentListener descriptionListener)
   {
      // Supplies a new text field and a 5x60 text area for callers that do not need to keep
      // references to them.
      return makeNameDescriptionPanel(name, description, new DFTextField(), makeDFTextArea(),
                                      nameListener, descriptionListener);
   }

   public static DFPanel makePanel()
   {
      DFPanel panel = new DFPanel();
      panel.setOpaque(true);

      return panel;
   }

   private static String getDefaultNameForId(long id)
   {
      // The id is substituted into the MoSearchTool.title bundle pattern.
      return NbBundle.getMessage(MoSearchTool.class, "MoSearchTool.title",
                                 new Object[]
                                 {
                                    new Long(id)
                                 });
   }

   private static Insets makeInsets()
   {
      // A new Insets object is returned per call, so changing one constraint's insets does not
      // affect others.
      return new Insets(0, 3, 5, 2);
   }

   private static JComponent makeScrollPane(DFTextArea descriptionArea)
   {
      final JScrollPane areaScrollPane = new JScrollPane(descriptionArea);
      areaScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

      return areaScrollPane;
   }

   /**
    * This methods ensures the viewing area always shows the component to be edited. If the
    * selected component is not visible, the parent component is scrolled to show it.
    * 
    * Internally the co-ordinates of the component relative to the parent panel are obtained first
    * and a Rectangle having same dimensions as that of the component, is created and passed to
    * scrollRectToVisible of the parent panel.
    * 
    * @param parentComponent
    *           parent component of all invidual editing components.
    * @param componentToEdit
    *           any particular component selected by the end user.
    */
   public static void alignViewingArea(JComponent parentComponent,
                                       Component componentToEdit)
   {

      // A null component leaves the view unchanged.
      if (componentToEdit != null)
      {
         // getLocation is relative to the component's immediate parent, so it is converted into
         // the parent panel's coordinates before scrolling.
         Point pointRefinedToPanelReference =
            convertPointWRTParentPanel(parentComponent, componentToEdit.getParent(),
                                       componentToEdit.getLocation());

         Point point = pointRefinedToPanelReference;

         Rectangle rect =
            new Rectangle(point, new Dimension(componentToEdit.getWidth(),
                                               componentToEdit.getHeight()));

         // Scrolling happens only when the component's rectangle is not fully inside the visible
         // area, so a component already in view causes no movement.
         if (!parentComponent.getVisibleRect().contains(rect))
         {
            parentComponent.scrollRectToVisible(rect);
         }
      }
   }

   /**
    * The location of the component, as specified by the location paramter, is relative to the
    * immediate parent component. The parentPanel parameter refers to the common parent panel for all
    * editing components. Using the information of both, the point is transformed relative to the
    * parent panel.
    * 
    * @param parentPanel common parent panel of the editing components
    * @param immediateParentComponent immediate parent of the component
    * @param locationOfCompWRTImmediateParent location relative to the immediate parent
    * @return the location relative to the parent panel
    */
   private static Point convertPointWRTParentPanel(JComponent parentPanel,
                                                   Component immediateParentComponent,
                                                   Point locationOfCompWRTImmediateParent)
   {
      return SwingUtilities.convertPoint(immediateParentComponent,
                                         locationOfCompWRTImmediateParent, parentPanel);
   }

}
