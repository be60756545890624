/*
 * Builds the search-criteria form as four stacked GridBagLayout rows: a title label, three
 * mutually exclusive radio buttons, the text field with a rule-id info label, and the active-rules
 * checkbox with the search button. Every user change is copied into the controller's search model.
 * The radio listeners set the search type and clear the text. The document listener checks the
 * text against the selected type, enables the search button only when the input is valid, and
 * stores the text. The checkbox listener stores its selection. Clicking the button and pressing
 * Enter in the field both end in controller.search().
 */
package com.nokia.oss.fm.ac.ruleanalyzer.editor.search.view;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFButton;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFTextField;
import com.jalrorio.oss.fm.ac.ruleanalyzer.irp.search.model.SearchType;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JRadioButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.netbeans.spi.enode.NbIcon;
import org.openide.util.NbBundle;

/**
 * Panel contains input fields needed to search
 *
 *
 */
public class RuleSearchInputPanel extends DFPanel {
    private static final long serialVersionUID = -5370306476225008416L;
    private static final int COLUMN_COUNT = 17;

    /**
     * Increment y-axis needed for the first time add row to the input panel
     */
    private int yAxis = 0;
    /**
     * Padding around the component of the input panel
     */
    private static final int INSET = 12;
    /**
     * Weights for the filling of components if parent dimensions are increased
     */
    private static final double WEIGHT = 1;

    /**
     * Maximum length of a rule content search text
     */
    private static final int RULE_CONTENT_MAX_LENGTH = 2000;

    /**
     * Maximum value a rule id can be
     */
    private static final Long RULE_ID_MAX_VALUE = 4294967295L;

    /**
     * Maximum length of a rule name search text
     */
    private static final int RULE_NAME_MAX_LENGTH = 512;

    private DFLabel ruleIdInfoLabel;
    private JRadioButton ruleIdRadioButton;
    private JRadioButton ruleNameRadioButton;
    private JRadioButton ruleContentRadioButton;
    private DFTextField searchTextField;
    private DFButton searchButton;
    private JCheckBox isActiveRuleCheckbox;

    private RuleSearchController controller;

    /**
     * Changed only through setSearchButtonHasFocusFlag and read through
     * getSearchButtonHasFocusFlag; starts false.
     */
    private boolean searchButtonHasFocus = false;

    /**
     * Constructor for RuleSearchInputPanel
     * @param controller RuleSearchController to perform the actions
     */
    public RuleSearchInputPanel(RuleSearchController controller) {
        this.controller = controller;
        buildUI();
    }

    private void buildUI() {
        // Rows follow the call order. The criteria label keeps gridy 0, and each later step
        // pre-increments yAxis, so radio buttons get row 1, text input row 2 and the action row 3.
        // Radio buttons must also be created before the text field; see the null check in the
        // content button listener.
        setLayout(new GridBagLayout());
        addCriteriaLabel();
        addRadioButtonsPanel();
        addSearchInputPanel();
        addSearchActionPanel();
    }

    private void addSearchActionPanel() {
        DFPanel searchActionPanel = new DFPanel();
        searchActionPanel.setLayout(new BoxLayout(searchActionPanel, BoxLayout.X_AXIS));

        searchActionPanel.add(createActiveRulesCheckBox());
        // Each rigid area is a fixed 12 by 12 pixel gap.
        searchActionPanel.add(Box.createRigidArea(new Dimension(INSET,INSET)));
        searchActionPanel.add(createSearchButton());
        searchActionPanel.add(Box.createRigidArea(new Dimension(INSET,INSET)));

        GridBagConstraints gbc = getGridBagConstraints();
        gbc.gridy = ++yAxis;
        add(searchActionPanel, gbc);
    }

    private void addSearchInputPanel() {
        DFPanel searchInputPanel = new DFPanel();
        searchInputPanel.setLayout(new BoxLayout(searchInputPanel, BoxLayout.X_AXIS));

        searchInputPanel.add(getSearchForLabel());
        searchInputPanel.add(Box.createRigidArea(new Dimension(INSET,INSET)));
        searchInputPanel.add(createSearchTextField());
        searchInputPanel.add(Box.createRigidArea(new Dimension(INSET,INSET)));
        searchInputPanel.add(getInfoLabel());
        searchInputPanel.add(Box.createRigidArea(new Dimension(INSET,INSET)));

        GridBagConstraints gbc = getGridBagConstraints();
        gbc.gridy = ++yAxis;
        add(searchInputPanel, gbc);
    }

    private JCheckBox createActiveRulesCheckBox() {
        isActiveRuleCheckbox = new JCheckBox(NbBundle.getMessage(RuleSearchInputPanel.class,
                "RuleSearchInputPanel.activeRulesCheckBox"));
        isActiveRuleCheckbox.setName("isActiveRuleCheckbox");
        // A ChangeListener fires on every button model change, such as rollover, arm and press,
        // not just on selection, so the model is written many times. Each write copies isSelected,
        // so the stored value is still correct.
        isActiveRuleCheckbox.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                controller.getRuleSearchModel().setActiveCheckBoxValue(isActiveRuleCheckbox.isSelected());
            }
        });
        return isActiveRuleCheckbox;
    }

    private DFButton createSearchButton() {
        searchButton = new DFButton(NbBundle.getMessage(RuleSearchInputPanel.class,
                "RuleSearchInputPanel.SearchButton"));
        searchButton.setName("RuleSearchButton");
        // Starts disabled because the field starts empty. Only the document listener enables it,
        // and only when isValidInput returns true.
        searchButton.setEnabled(false);
        searchButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent event) {
                controller.search();
            }
        });
        return searchButton;
    }

    private DFLabel getInfoLabel() {
        ruleIdInfoLabel = new DFLabel(NbBundle.getMessage(RuleSearchInputPanel.class,
                "RuleSearchInputPanel.RuleIdInfoLabel"));
        final String iconPath = "com/nokia/oss/interfaces/uimodule/imagelibrary/dialogs/dialog_information.gif";
        // Hidden until the rule-id radio button is selected.
        ruleIdInfoLabel.setVisible(false);
        ruleIdInfoLabel.setIcon(new ImageIcon(NbIcon.loadIcon(iconPath, 16, "folded").getImage()));
        return ruleIdInfoLabel;
    }

    private DFTextField createSearchTextField() {
        searchTextField = new DFTextField();
        searchTextField.setName(NbBundle.getMessage(RuleSearchInputPanel.class, "RuleSearchInputPanel.SearchTextFieldName"));
        searchTextField.setColumns(COLUMN_COUNT);
        searchTextField.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Enter searches only when the button is enabled, so invalid text cannot skip
                // validation. doClick runs the button's action listener, which calls
                // controller.search().
                if (searchButton.isEnabled()) {
                    searchButton.doClick();
                }
            }
        });
        searchTextField.getDocument().addDocumentListener(new RuleSearchTextFieldDocumentListener());
        return searchTextField;

    }

    /**
     * Listens to the text inputs entered into the search text field.
     */
    private class RuleSearchTextFieldDocumentListener implements DocumentListener {

        @Override
        public void changedUpdate(DocumentEvent e) {
            // The button is enabled from the validity of the full current text. The raw, untrimmed
            // text is then stored even when it is invalid, so the model always matches what the
            // field shows.
            searchButton.setEnabled(isValidInput());
            controller.getRuleSearchModel().setSearchContent(searchTextField.getText());
        }

        @Override
        public void insertUpdate(DocumentEvent e) {
            // Typing and deleting both reuse changedUpdate.
            changedUpdate(e);
        }

        @Override
        public void removeUpdate(DocumentEvent e) {
            changedUpdate(e);
        }
    }

    private DFLabel getSearchForLabel() {
        return new DFLabel(NbBundle.getMessage(RuleSearchInputPanel.class, "RuleSearchInputPanel.searchForLabel"));
    }

    private void addRadioButtonsPanel() {
        DFPanel radioButtonsPanel = new DFPanel();
        radioButtonsPanel.setLayout(new BoxLayout(radioButtonsPanel, BoxLayout.X_AXIS));

        createRadioButtons();
        addToRadioButtonGroup();
        addToRadioButtonPanel(radioButtonsPanel);

        GridBagConstraints gbc = getGridBagConstraints();
        gbc.gridy = ++yAxis;
        add(radioButtonsPanel, gbc);

    }

    private void createRadioButtons() {
        // Content is created first and selected at once, which sets the model's search type to
        // RULE_CONTENT at construction time. The text field and info label do not exist yet at
        // that point.
        createRuleContentRadioButton();
        createRuleNameRadioButton();
        createRuleIdRadioButton();
    }

    private void addToRadioButtonPanel(DFPanel radioButtonsPanel) {
        radioButtonsPanel.add(ruleContentRadioButton);
        radioButtonsPanel.add(Box.createRigidArea(new Dimension(INSET,INSET)));
        radioButtonsPanel.add(ruleNameRadioButton);
        radioButtonsPanel.add(Box.createRigidArea(new Dimension(INSET,INSET)));
        radioButtonsPanel.add(ruleIdRadioButton);
        radioButtonsPanel.add(Box.createRigidArea(new Dimension(INSET,INSET)));
    }

    private void addToRadioButtonGroup() {
        ButtonGroup radioButtonGroup = new ButtonGroup();
        // The group makes the buttons mutually exclusive. Each switch fires the item listeners of
        // both the deselected button and the newly selected one.
        radioButtonGroup.add(ruleContentRadioButton);
        radioButtonGroup.add(ruleNameRadioButton);
        radioButtonGroup.add(ruleIdRadioButton);
    }

    private JRadioButton createRuleIdRadioButton() {
        ruleIdRadioButton = createRadioButton(NbBundle.getMessage(RuleSearchInputPanel.class,
                "RuleSearchInputPanel.RuleIdRadioButton"), "RuleIdRadioButton");
        ruleIdRadioButton.addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent event) {
                // Runs on both selection and deselection. It uses searchTextField and
                // ruleIdInfoLabel without null checks, which works because this button only
                // changes after buildUI has created both.
                searchTextField.setText(null);
                if(ruleIdRadioButton.isSelected()){
                    ruleIdInfoLabel.setVisible(true);
                    // The search type is set only on selection; deselection just hides the info
                    // label.
                    setSearchType(SearchType.RULE_ID);
                }else{
                    ruleIdInfoLabel.setVisible(false);
                }
            }
        });
        return ruleIdRadioButton;
    }

    private JRadioButton createRuleNameRadioButton() {
        ruleNameRadioButton = createRadioButton(NbBundle.getMessage(RuleSearchInputPanel.class,
                "RuleSearchInputPanel.RuleNameRadioButton"), "RuleNameRadioButton");
        ruleNameRadioButton.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent event) {
                // Clearing text that was present fires the document listener, which disables the
                // search button and stores empty content.
                searchTextField.setText(null);
                if (ruleNameRadioButton.isSelected()) {
                    setSearchType(SearchType.RULE_NAME);
                }
            }
        });
        return ruleNameRadioButton;
    }

    private JRadioButton createRuleContentRadioButton() {
        ruleContentRadioButton = createRadioButton(NbBundle.getMessage(RuleSearchInputPanel.class,
                "RuleSearchInputPanel.RuleContentRadioButton"), "RuleContentRadioButton");
        ruleContentRadioButton.addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent event) {
                // Needed because setSelected(true) below fires this listener during buildUI,
                // before createSearchTextField has run.
                if(searchTextField!=null) {
                    searchTextField.setText(null);
                }
                if(ruleContentRadioButton.isSelected()){
                    setSearchType(SearchType.RULE_CONTENT);
                }
            }
        });
        ruleContentRadioButton.setSelected(true);
        return ruleContentRadioButton;
    }

    private JRadioButton createRadioButton(String radioButtonText, String name) {
        JRadioButton jRadioButton = new JRadioButton(radioButtonText);
        jRadioButton.setName(name);
        return jRadioButton;
    }

    private void addCriteriaLabel() {
        String criteriaLabelName = NbBundle.getMessage(RuleSearchInputPanel.class, "RuleSearchInputPanel.InputBorderName");
        GridBagConstraints gbc = getGridBagConstraints();
        DFLabel criteriaLabel = new DFLabel(criteriaLabelName);
        add(criteriaLabel, gbc);
    }

    private GridBagConstraints getGridBagConstraints() {
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        // Leaves 12 pixels on the top, left and right and none at the bottom. Weights of 1 let
        // rows share extra space, and the WEST anchor keeps rows left-aligned.
        gbc.insets = new Insets(INSET,INSET,0,INSET);
        gbc.weightx = WEIGHT;
        gbc.weighty = WEIGHT;
        return gbc;
    }

    private boolean isValidInput() {
        String searchText = searchTextField.getText();
        // Blank or whitespace-only text is invalid for every type, but the length limits below
        // count the untrimmed text.
        boolean isValid = (searchText != null) && !searchText.trim().isEmpty();
        if (isValid) {
            if (this.ruleIdRadioButton.isSelected()) {
                final String regex = "[0-9]+";
                try {
                    // matches requires the whole string to be digits, so " 12" and "-1" fail, and
                    // && skips parsing when they do. For example, "4294967295" passes,
                    // "4294967296" exceeds RULE_ID_MAX_VALUE, and a 20-digit string overflows
                    // Long.valueOf and reaches the catch.
                    isValid = searchText.matches(regex) && (Long.valueOf(searchText) <= RULE_ID_MAX_VALUE);
                } catch (NumberFormatException e) {
                    // digit strings beyond the long range are not valid rule ids
                    isValid = false;
                }
            }
            // Only one button can be selected, so at most one length limit applies: 512 characters
            // for names or 2000 for content.
            if (this.ruleNameRadioButton.isSelected()) {
                isValid = isValid && (searchText.length() <= RULE_NAME_MAX_LENGTH);
            }
            if (this.ruleContentRadioButton.isSelected()) {
                isValid = isValid && (searchText.length() <= RULE_CONTENT_MAX_LENGTH);
            }
        }
        return isValid;
    }

    private void setSearchType(SearchType searchType) {
        controller.getRuleSearchModel().setSearchType(searchType);
    }

    public DFButton getSearchButton() {
        return searchButton;
    }

    public JRadioButton getRuleContentRadioButton() {
        return ruleContentRadioButton;
    }

    public JCheckBox getActiveRuleCheckbox() {
        return isActiveRuleCheckbox;
    }

    public DFTextField getSearchTextField() {
        return searchTextField;
    }

    public JRadioButton getRuleIdRadioButton() {
        return ruleIdRadioButton;
    }

    public DFLabel getRuleIdInfoLabel() {
        return ruleIdInfoLabel;
    }

    public JRadioButton getRuleNameRadioButton() {
        return ruleNameRadioButton;
    }

    /**
     * Clears the text field, sets checkbox to false
     * and radiobutton to ruleContent
     */
    public void clear(){
        // Selecting content fires listeners only if another button was selected before. The text
        // is cleared in every case, which disables the search button. Unchecking the box resets
        // the model's active flag to false through its change listener.
        ruleContentRadioButton.setSelected(true);
        searchTextField.setText(null);
        isActiveRuleCheckbox.setSelected(false);
    }

    /**
     * Sets flag as true if the search button has focus.
     */
    public void setSearchButtonHasFocusFlag(boolean flag){
        this.searchButtonHasFocus = flag;
    }

    /**
     * Gives the flag which indicates the search button has focus.
     * @return boolean TRUE if flag is set else FALSE
     */
    public boolean getSearchButtonHasFocusFlag(){
        return this.searchButtonHasFocus;
    }
}
