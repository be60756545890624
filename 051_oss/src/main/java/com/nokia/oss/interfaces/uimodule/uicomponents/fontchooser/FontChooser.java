package com.nokia.oss.interfaces.uimodule.uicomponents.fontchooser;

import com.nokia.oss.interfaces.uimodule.uicomponents.format.UnsignedIntegerTextField;
import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.fontchooser.FontChooserModel;
import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.fontchooser.FontChooserUI;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.openide.util.NbBundle;

/**
 * A component for choosing a font
 */
public class FontChooser extends JComponent implements ActionListener, ChangeListener, CaretListener, ListSelectionListener {
    /**
     * These values equal JOptionPane.OK_OPTION and CANCEL_OPTION.
     */
    public final static int OK_OPTION = 0;
    public final static int CANCEL_OPTION = 2;

    protected JTextField myFontField;
    protected JTextField myStyleField;
    protected UnsignedIntegerTextField mySizeField;

    protected JList myFontList;
    protected JList myStyleList;
    protected JList mySizeList;

    protected JTextField myPreviewArea;

    /**
     * Set while typed text drives list selection, so valueChanged does not rewrite the field being
     * typed in.
     */
    private boolean myIgnoreSelection;
    /**
     * Set while a list selection writes the text fields, so caretUpdate does not feed that text
     * back into the lists.
     */
    private boolean myIgnoreTextUpdate;

    /**
     * Style indices are Font style values: PLAIN 0, BOLD 1, ITALIC 2, and 3 for bold italic.
     */
    private transient static final int STYLES = 4;
    /**
     * This is filled on the first call and shared by all instances, so the labels come from the
     * bundle as it was at that moment.
     */
    private static String theStyleNames[];

    private FontChooserModel myModel;

    public FontChooser() {
        this(new DefaultFontChooserModel());
    }

    public FontChooser(FontChooserModel model) {
        // The model must be assigned first, because setFont and getFont are overridden to delegate
        // to it.
        myModel = model;

        setFont(myModel.getDefaultFont());
        updateUI();
    }

    public void updateUI() {
        FontChooserUI ui;


        // We assume that if we're in the UI Defaults list, the UIManager will know to create it.
        Object obj = UIManager.getDefaults().get(getUIClassID());
        // The static block registers this UI class ID. The fallback applies only when the current
        // defaults lack that entry.
        if (obj != null) {
            // Create the UI using the UIManager.
            ui = (FontChooserUI)UIManager.getUI(this);
        } else {
            ui = new BasicFontChooserUI();
        }

        setUI(ui);
    }

    public void setUI(FontChooserUI newUI) {
        // Both guards start cleared, so the initial selectFont below fills the text fields from
        // the lists.
        myIgnoreSelection = false;
        myIgnoreTextUpdate = false;

        // Order matters here. Listeners need the components, and selectFont needs the listeners so
        // that its list selections reach the fields and the model.
        if (myFontField != null) {
            uninstallComponents();
        }
        installComponents();
        installListeners();

        selectFont(myModel.getFont());

        super.setUI(newUI);
    }

    public String getUIClassID() {
        return theUIClassID;
    }

    public FontChooserModel getModel() {
        return myModel;
    }

    /**
     * Sets the current font to the passed-in font.  If the font is null,
     * the default font will be selected.
     *
     * @param font the font to set
     */
    public void setFont(Font font) {
        // A null font is replaced by the model's default font.
        myModel.setFont(font);
    }

    /**
     * Gets the font that is currently selected.
     * <p>
     * CAUTION: This method is used by JComponent during the construction of
     * this component.  As a result, getModel() may return null!!
     *
     * @return the font that is currently selected
     */
    public Font getFont() {
        return myModel.getFont();
    }

    /**
     * Shows a dialog with an FontChooser component in it.  If
     * the user approves the changes, the selected font is returned;
     * otherwise, <b>null</b> will be returned.
     *
     * @param parent the parent component of the dialog
     * @param title the title to use for the dialog
     * @param font Font to select when the dialog is first shown; may be null to indicate
     * the default font.
     * @return The Font that was selected or <b>null</b>.
     */
    public static Font showDialog(Component parent, String title, Font font) {
        FontChooser chooser = new FontChooser();
        if (font != null) {
            chooser.setFont(font);
        }

        // -1 is PLAIN_MESSAGE, which shows no icon. 0 is the OK button. Cancel or closing the
        // dialog returns null.
        if (0 == JOptionPane.showOptionDialog(parent, chooser, title,
                JOptionPane.OK_CANCEL_OPTION, -1, null, null, null)) {
            font = chooser.getFont();
        } else {
            font = null;
        }

        return font;
    }

    /**
     * Installs listeners on the components
     */
    protected void installListeners() {
        myFontField.addActionListener(this);
        myFontField.addCaretListener(this);
        myStyleField.addActionListener(this);
        myStyleField.addCaretListener(this);
        mySizeField.addActionListener(this);
        mySizeField.addCaretListener(this);

        myFontList.addListSelectionListener(this);
        myStyleList.addListSelectionListener(this);
        mySizeList.addListSelectionListener(this);

        // The model listener lets setFont calls from outside move the lists and the preview.
        myModel.addChangeListener(this);
    }

    /**
     * Uninstalls the listeners on components
     */
    public void uninstallListeners() {
        myFontField.removeActionListener(this);
        myFontField.removeCaretListener(this);
        myStyleField.removeActionListener(this);
        myStyleField.removeCaretListener(this);
        mySizeField.removeActionListener(this);
        mySizeField.removeCaretListener(this);

        myFontList.removeListSelectionListener(this);
        myStyleList.removeListSelectionListener(this);
        mySizeList.removeListSelectionListener(this);

        myModel.removeChangeListener(this);
    }

    /**
     * Uninstalls the components from this fontChooser
     */
    protected void uninstallComponents() {
        // Listeners are removed before the children, and that includes the model listener, which
        // would otherwise keep calling this chooser.
        uninstallListeners();
        this.removeAll();
    }

    // ChangeListener interface implementation

    public void stateChanged(ChangeEvent event) {
        // we're only interested in font changes
        selectFont(myModel.getFont());
    }

    // ActionListener interface implementation

    public void actionPerformed(ActionEvent event) {
        // Enter replaces partial text with the full name that the list selected. Enter in the size
        // field changes nothing.
        myIgnoreSelection = true;
        if (event.getSource() == myFontField) {
            String family = getSelectedFamily();
            myFontField.setText(family);
        } else if (event.getSource() == myStyleField) {
            // getSelectedStyle never returns below 0, so this index is always valid.
            String style = getFontStyles()[getSelectedStyle()];
            myStyleField.setText(style);
        }

        myIgnoreSelection = false;
    }

    // ListSelectionListener interface implementation

    public void valueChanged(ListSelectionEvent event) {
        // always update the preview, if not ignored.
        if (!myIgnoreSelection) {
            // Without this guard, the setText calls below would come back through caretUpdate and
            // reselect the lists.
            myIgnoreTextUpdate = true;
            if (event.getSource() == myFontList) {                    
                String family = getSelectedFamily();
                myFontField.setText(family);
            } else if (event.getSource() == myStyleList) {
                String style = getFontStyles()[getSelectedStyle()];
                myStyleField.setText(style);
            } else {
                // must be the size list
                int size = myModel.getDefaultFont().getSize();

                int index = mySizeList.getSelectedIndex();
                if (index >= 0) {
                    // The size list was built from getDefaultFontSizes in the same order, so the
                    // indices line up.
                    size = myModel.getDefaultFontSizes()[index];
                }
    
                mySizeField.setText(String.valueOf(size));
            }

            myIgnoreTextUpdate = false;
        }
        // This runs even when the text update is skipped, so selections driven by typing still
        // reach the model and the preview.
        updateModel();
    }

    // CaretListener interface implementation

    public void caretUpdate(CaretEvent event) {
        if (!myIgnoreTextUpdate) {
            myIgnoreSelection = true;

            if (event.getSource() == myFontField) {
                String font = myFontField.getText();
                // Selects the family at the sorted insertion point. For {"Arial", "Courier",
                // "Dialog"}, typing "Co" selects "Courier". Matching is case-sensitive.
                setSelectedFamily(font);
            } else if (event.getSource() == myStyleField) {
                String style = myStyleField.getText();
                setSelectedStyle(findIndexForStyle(style));
            } else if (event.getSource() == mySizeField) {
                // see if we have a size that matches what to set
                int size = getSelectedSize();
                // The list shows the closest listed size, but the model gets the typed value.
                // Typing 13 highlights 14, while the font uses 13.
                setSelectedSize(size);
            }

            myIgnoreSelection = false;
        }
    }

    /**
     * Installs the various components we use for this fontChooser
     */
    protected void installComponents() {
        setLayout(new GridBagLayout());

        JLabel fontLabel = newLabel("font");
        myFontField = new JTextField();
        // The list keeps the model's sorted order, which findIndexForFamily depends on.
        myFontList = new JList(myModel.getFontFamilyNames());
        myFontList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        JLabel styleLabel = newLabel("style");
        myStyleField = new JTextField();
        // List indices equal Font style values, as getFontStyles lays them out.
        myStyleList = new JList(getFontStyles());
        myStyleList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        JLabel sizeLabel = newLabel("size");
        mySizeField = new UnsignedIntegerTextField();
        mySizeField.setColumns(5);
        mySizeField.setDocLength(3);
        mySizeField.setHorizontalAlignment(JTextField.RIGHT);
        // Built from getDefaultFontSizes, so list index i holds size i of that array.
        mySizeList = new JList(getFormattedFontSizeList());
        DefaultListCellRenderer renderer = new DefaultListCellRenderer();
        renderer.setHorizontalAlignment(JLabel.RIGHT);
        mySizeList.setCellRenderer(renderer);
        mySizeList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        JLabel previewLabel = newLabel("preview");
        myPreviewArea = new JTextField();
        // Published so code that holds only the chooser can reach the preview field.
        putClientProperty("previewArea", myPreviewArea);
        myPreviewArea.setEditable(false);
        myPreviewArea.setHorizontalAlignment(JLabel.CENTER);
        myPreviewArea.setFocusable(false);

        myPreviewArea.setPreferredSize(new Dimension(120,80));

        // And now to layout the bloody thing
        GridBagConstraints gbc = new GridBagConstraints();

        // row 0: Labels
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.gridheight = 1;
        gbc.gridwidth = 1;
        gbc.fill = GridBagConstraints.NONE;
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        // Insets give 5-pixel gaps below and to the right. The last column has no right gap.
        gbc.insets = new Insets(0, 0, 5, 5);
        add(fontLabel, gbc);

        gbc.gridx = 1;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.gridheight = 1;
        gbc.gridwidth = 1;
        gbc.fill = GridBagConstraints.NONE;
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        gbc.insets = new Insets(0, 0, 5, 5);
        add(styleLabel, gbc);

        gbc.gridx = 2;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.gridheight = 1;
        gbc.gridwidth = 1;
        gbc.fill = GridBagConstraints.NONE;
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        gbc.insets = new Insets(0, 0, 5, 0);
        add(sizeLabel, gbc);

        // row 1: Text Fields
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.gridheight = 1;
        gbc.gridwidth = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        // Each of the three columns has weightx 1.0, so they share extra width equally.
        gbc.weightx = 1.0;
        gbc.weighty = 0.0;
        gbc.insets = new Insets(0, 0, 5, 5);
        add(myFontField, gbc);

        gbc.gridx = 1;
        gbc.gridy = 1;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.gridheight = 1;
        gbc.gridwidth = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.weightx = 1.0;
        gbc.weighty = 0.0;
        gbc.insets = new Insets(0, 0, 5, 5);
        add(myStyleField, gbc);

        gbc.gridx = 2;
        gbc.gridy = 1;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.gridheight = 1;
        gbc.gridwidth = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.weightx = 1.0;
        gbc.weighty = 0.0;
        gbc.insets = new Insets(0, 0, 5, 0);
        add(mySizeField, gbc);

        // row 2: Lists
        gbc.gridx = 0;
        gbc.gridy = 2;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.gridheight = 1;
        gbc.gridwidth = 1;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.weightx = 1.0;
        // Only the list row has weighty, so all extra height goes to the lists.
        gbc.weighty = 1.0;
        gbc.insets = new Insets(0, 0, 5, 5);
        add(new JScrollPane(myFontList), gbc);

        gbc.gridx = 1;
        gbc.gridy = 2;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.gridheight = 1;
        gbc.gridwidth = 1;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.insets = new Insets(0, 0, 5, 5);
        add(new JScrollPane(myStyleList), gbc);

        gbc.gridx = 2;
        gbc.gridy = 2;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.gridheight = 1;
        gbc.gridwidth = 1;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.insets = new Insets(0, 0, 5, 0);
        add(new JScrollPane(mySizeList), gbc);

        // row 3: preview label
        gbc.gridx = 0;
        gbc.gridy = 3;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.gridheight = 1;
        gbc.gridwidth = 1;
        gbc.fill = GridBagConstraints.NONE;
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        gbc.insets = new Insets(0, 0, 5, 0);
        add(previewLabel, gbc);

        // row 4: text preview text area
        gbc.gridx = 0;
        gbc.gridy = 4;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.gridheight = 1;
        // The preview spans all three columns.
        gbc.gridwidth = 3;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.weightx = 1.0;
        gbc.weighty = 0.0;
        gbc.insets = new Insets(0, 0, 0, 0);
        add(myPreviewArea, gbc);
    }

    /**
     * Gets a list of strings that represent the font styles
     *
     * @return array of strings that describe the font styles
     */
    protected String [] getFontStyles() {
        if (theStyleNames == null) {
            theStyleNames = new String[STYLES];
            // Indices follow Font constants (PLAIN 0, BOLD 1, ITALIC 2). Index 3 is BOLD | ITALIC,
            // matching the sum built in selectFont.
            theStyleNames[Font.PLAIN] = getMessage("regular");
            theStyleNames[Font.ITALIC] = getMessage("italic");
            theStyleNames[Font.BOLD] = getMessage("bold");
            theStyleNames[3] = getMessage("boldItalic");
        }

        // to maintain encapsulation, copy the array
        return theStyleNames.clone();
    }

    private String getMessage(String key) {
        // Bundle keys carry the prefix "FontChooser.", for example "FontChooser.bold".
        return NbBundle.getMessage(FontChooser.class, "FontChooser." + key);
    }

    private JLabel newLabel(String key) {
        return new JLabel(getMessage(key));
    }

    private void selectFont(Font font) {
        // The preview shows the family name rendered in that same font.
        myPreviewArea.setText(font.getFamily());
        myPreviewArea.setFont(font);
        // Bold adds 1 and italic adds 2, which gives the same index as Font style values.
        int style = 0;

        if (font.isBold()) {
            style++;
        }
        if (font.isItalic()) {
            style += 2;
        }

        if (getSelectedSize() != font.getSize()) {
            myIgnoreTextUpdate = true;
            mySizeField.setText(String.valueOf(font.getSize()));
            myIgnoreTextUpdate = false;
        }

        // Each selection fires valueChanged, which pushes a font to the model. The model's
        // equality check ends the round trip once the lists match the font.
        setSelectedFamily(font.getFamily());
        setSelectedStyle(style);
        boolean ignoreSelection = myIgnoreSelection;
        myIgnoreSelection = true;
        setSelectedSize(font.getSize());
        myIgnoreSelection = ignoreSelection;
    }

    /**
     * Returns the name of the family that is currently selected, or if none
     * is selected, the default font's family.
     *
     * @return the name of the family
     */
    private String getSelectedFamily() {
        String family = (String)myFontList.getSelectedValue();
        // With no selection, the default family is used.
        if (!isDefined(family)) {
            family = myModel.getDefaultFont().getFamily();
        }

        return family;
    }

    /**
     * Returns the style that is currently selected.
     *
     * @return the style identifier
     */
    private int getSelectedStyle() {
        // No selection (-1) maps to 0, the regular style.
        return Math.max(0, myStyleList.getSelectedIndex());
    }

    /**
     * Returns the size that is currently entered in.  If none
     * is entered in, the default font's size will be returned.
     *
     * @return the size
     */
    private int getSelectedSize() {
        int size = 0;
        String text = mySizeField.getText();

        if (isDefined(text)) {
            size = Integer.parseInt(text);
        } else {
            // An empty size field means the default font's size.
            size = myModel.getDefaultFont().getSize();
        }
        return size;
    }

    private void setSelectedStyle(int style) {
        myStyleList.setSelectedIndex(style);
        myStyleList.ensureIndexIsVisible(style);
    }

    /**
     * Find the closest value matching the given name, and sets the selected
     * index to that value.
     */
    private void setSelectedFamily(String font) {
        int index = findIndexForFamily(font);
        myFontList.setSelectedIndex(index);
        myFontList.ensureIndexIsVisible(index);
    }

    private void setSelectedSize(int size) {
        int index = findIndexForSize(size);
        mySizeList.setSelectedIndex(index);
        mySizeList.ensureIndexIsVisible(index);
    }

    /**
     * Finds the index of the closest valid size to the passed-in value.
     *
     * @param size the point size to check
     * @return the index of the closest value in the default font sizes
     */
    private int findIndexForSize(int size) {
        int[] fontsizes = myModel.getDefaultFontSizes();

        // Requires ascending sizes. A miss picks the next larger size, clamped to the last index.
        // For example, 13 gives 14, 5 gives 8, and 100 gives 72.
        int index = Arrays.binarySearch(fontsizes, size);
        if (index < 0) {
            // not an exact match; -index -1 will give the nearest match
            index = -(index + 1);
            // But -index -1 could be invalid index
            // So adjust to range 0 have a valid index
            index = Math.max(0, index);
            // Adjust to be not out of range from the max value
            index = Math.min(index, fontsizes.length - 1);
        }

        return index;
    }

    /**
     * Returns the index to use for the given style.
     *
     * @return the index of the closest matching style'
     */
    private int findIndexForStyle(String style) {
        String [] styles = getFontStyles();

        style = style.trim();
        // Empty text, no match, or a match only at index 0 all give 0. Otherwise the first
        // matching index above 0 is kept. Matching is a case-insensitive prefix match.
        int index = 0;
        if (isDefined(style)) {
            String upper = style.toUpperCase();

            // Scan the styles looking for one that starts with the
            // same string as the one supplied, and which as a length
            // equal to or greater than the supplied one.
            for (int i = 0; i < styles.length; i++) {
                if (styles[i].toUpperCase().startsWith(upper)) { 
                  	if (index == 0) {
                   		index = i;
                	}
                	if (styles[i].equals(upper)) {
                   	break;
                	}
				}
           	}    
        }

        return index;
    }

    /**
     * Returns the index to use for the given family.
     *
     * @return the index of the closest matching family
     */
    private int findIndexForFamily(String family) {
        family = family.trim();
        String[] families = myModel.getFontFamilyNames();

        // Requires the sorted family array. A miss picks the insertion point, clamped to the last
        // index. With no families, the result is -1, which clears the selection.
        int index = Arrays.binarySearch(families, family);

        if (index < 0) {
            // not an exact match; -index -1 will give the nearest match
            index = -(index + 1);
            // But -index -1 could be invalid index
            // So adjust to range 0 have a valid index
            index = Math.max(0, index);
            // Adjust to be not out of range from the max value
            index = Math.min(index, families.length - 1);
        }

        return index;
    }

    private static boolean isDefined(String string) {
        return string != null && string.length() > 0;
    }

    /**
     * Updates the model to reflect the current settings.
     */
    private void updateModel() {
        String family = getSelectedFamily();
        int size = getSelectedSize();
        int style = getSelectedStyle();

        // The model builds the font from these attributes and fires only if the result differs
        // from the current font.
        myModel.setFont(family, style, size);
    }

    private static String formatFontSize(int size) {
        // Extra space so the text won't be up against the list item's right side
        return String.valueOf(size) + " ";
    }

    private String [] getFormattedFontSizeList() {
        int [] sizes = myModel.getDefaultFontSizes();
        String [] names = new String[sizes.length];
        for (int i = 0; i < names.length; i++) {
            // The trailing space keeps the numbers off the right edge of the right-aligned list
            // cells.
            names[i] = formatFontSize(sizes[i]);
        }
        return names;
    }

    /**
     * Static initializers run in text order, so this field must stay above the static block that
     * reads it.
     */
    private static String theUIClassID = "FontChooserUI";

    /**
     * Be sure to initialize the UIManager's defaults
     */
    static {
        // Updates the defaults
        UIDefaults table = UIManager.getDefaults();
        // The class name is registered only if it is absent, so a look and feel's own entry wins.
        // The name must resolve to BasicFontChooserUI, whose createUI UIManager calls.
        if (table.get(theUIClassID) == null) {
            table.put(theUIClassID,
                    "com.nokia.oss.interfaces.uimodule.uicomponents.fontchooser.Basic" +
                    theUIClassID);
        }
    } 
}
