package com.nokia.oss.desuic.uiclib;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFButton;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.interfaces.uimodule.uicomponents.HelpAboutDialog;
import com.jalsalor.laf.NetTheme;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.border.CompoundBorder;
import javax.swing.border.MatteBorder;

import org.openide.util.NbBundle;
import org.openide.windows.WindowManager;

/**
 * Uic default about dialog. The about box present the following information in
 * the "about button":<br>
 * <ol>
 * <li>OES Information: <ul> <li> Connected Cluster: <value></li></ul>
 * <li>Environment: <ul> <li>Operating System: <value></li> <li>OS Locale:
 * <value></li> <li>JVM: <value></li> <li>Java Home: <value></li> </ul>
 * </ol>
 * <br>
 * <br>
 * The following properties are read in realtime from system
 * properties:<br>
 * <br>
 * <ul>
 * 
 * <li>System.getProperty("oes.desktop.framework.connected.cluster.fqdn")</li>
 * 
 * <li>System.getProperty("netbeans.appuser")</li>
 * 
 * <li>System.getProperty("os.name")</li>
 * 
 * <li>System.getProperty("os.version")</li>
 * 
 * <li>System.getProperty("os.arch")</li>
 * 
 * <li>System.getProperty("java.version")</li>
 * 
 * <li>System.getProperty("java.vm.name")</li>
 * 
 * <li>System.getProperty("java.vm.version")</li>
 * 
 * <li>System.getProperty("java.vendor")</li>
 * 
 * <li>System.getProperty("java.home")</li>
 * 
 * </ul>
 * 
 * <br>
 * Operating System: &lt;Name&gt; &lt;Version&gt; &lt;Architecture&gt; <br>
 * Virtual Machine: &lt;name&gt; &lt;version&gt; &lt;jvm vendor&gt;
 * 
 */
public class OESHelpAboutDialog extends HelpAboutDialog {

	private static final long serialVersionUID = 1L;
	private static final String OES_DESKTOP_FRAMEWORK_CONNECTED_CLUSTER_FQDN = "oes.desktop.framework.connected.cluster.fqdn";

	/**
	 * Names ending in Title, Label, Value or button are keys in the OESAboutAction bundle.
	 * Lowercase dotted names are system property names.
	 */
	private static final String ABOUT_DIALOG_TITLE = "About_Dialog_Title";

	private static final String OES_INFORMATION_TITLE = "OES_Information_Title";

	private static final String CONNECTED_CLUSTER_TITLE = "Connected_Cluster_Title";

	private static final String CONNECTED_CLUSTER_VALUE_LABEL = "Connected_Cluster_Value_Label";
	
	// OES User
	
	private static final String USER_NAME_TITLE = "USER_Name";
	private static final String USER_NAME_VALUE_LABEL = "USER_Name_Value_Label";
	private static final String NETBEANS_APPUSER = "netbeans.appuser";
	
	
	//Environment

	private static final String ENVIRONMENT_TITLE = "Environment_Title";

	private static final String VERSION = "OS_Version";
	private static final String VERSION_VALUE_LABEL = "OS_Version_Value_Label";
	private static final String FORMAT_OPERATING_SYSTEM_VALUE = "Format_Operating_System_Value";
	private static final String OS_ARCH = "os.arch";
	private static final String OS_VERSION = "os.version";
	private static final String OS_NAME = "os.name";

	private static final String OS_LOCALE = "OS_Locale";
	private static final String OS_LOCALE_VALUE_LABEL = "OS_Locale_Value_Label";

	private static final String JVM_JAVA_SPECIFICATION = "JVM_Java_Specification";
	private static final String JVM_JAVA_SPECIFICATION_VALUE_LABEL = "JVM_Java_Specification_Value_Label";
	private static final String JAVA_VERSION = "java.version";

	private static final String JVM_VIRTUAL_MACHINE = "JVM_Virtual_Machine";
	private static final String JVM_VIRTUAL_MACHINE_VALUE_LABEL = "JVM_Virtual_Machine_Value_Label";
	private static final String FORMAT_VIRTUAL_MACHINE_VALUE = "Format_Virtual_Machine_Value";

	private static final String JAVA_VENDOR = "java.vendor";

	private static final String JAVA_VM_VERSION = "java.vm.version";

	private static final String JAVA_VM_NAME = "java.vm.name";

	private static final String JVM_JAVA_HOME = "JVM_Java_Home";

	private static final String JVM_JAVA_HOME_VALUE_LABEL = "JVM_Java_Home_Value_Label";
	private static final String JAVA_HOME = "java.home";
	
	//buttons
	
	private static final String LESS = "Less_button";
	private static final String MORE = "More_button";

	// other constants
	
	private static final String UNKNOWN = "<Unknown>";
	private static final String OES_DESKTOP_FRAMEWORK_CONNECTED_CLUSTER_ID = "oes.desktop.framework.connected.cluster.id";
	private static final String CONNECTED_CLUSTER_ID_TITLE = "Connected_Cluster_ID_Title";
	private static final String CONNECTED_CLUSTER_ID_VALUE_LABEL = "Connected_Cluster_ID_Value_Label";
    private static final String ABOUT_ICON = "org.netbeans.core.startup.about";
    private static final String ABOUT_ICON_FILE_TYPE = "gif";
    private static final String VBUILD_INFORMATION = "Build_Information";
    /**
     * Every system property whose name starts with this prefix is listed under build information.
     */
    private static final String BUILD_VERSION_KEY = "FMbuild.";
    
	/**
	 * The Panel like the default NetBeans about box.
	 */
	private DFPanel moreInformationPanel;

	/**
	 * The Button to open and close the more information panel.
	 */
	private DFButton detailsButton;

	/**
	 * Unknown value, when a request for a value fails.
	 */
	private String unknown;
	
	private Logger logger = Logger.getLogger(getClass().getName());


	/**
	 * Constructor with all frame the about dialog needed for initialization.
	 * 
	 * @param licenceTitle The title of the licence.
	 * @param licence The licence text.
	 * @param additional Additional information from the module.
	 * @param owner The JFrame, which owns the about dialog.
	 * @param more Set the more information panel close or open.
	 */
	public OESHelpAboutDialog(String licenceTitle, String licence,
			String additional, JFrame owner, boolean more) {
		super(licenceTitle, licence, additional, owner);
		unknown = UNKNOWN;
		setTitle(NbBundle.getMessage(
				com.nokia.oss.desuic.uiclib.OESAboutAction.class,
				ABOUT_DIALOG_TITLE));

        Image image = null;
        try {
            // getLocalizedFile throws MissingResourceException when no icon exists for this
            // locale. The dialog is then shown without an icon.
            URL u = NbBundle.getLocalizedFile(ABOUT_ICON, ABOUT_ICON_FILE_TYPE, Locale.getDefault(), Thread.currentThread().getContextClassLoader());
            image = Toolkit.getDefaultToolkit().getImage(u);
            ImageIcon icon = new ImageIcon(image);
            getIconLabel().setIcon(icon);
        } catch (MissingResourceException e) {
        	logger.log(Level.INFO, "Help about icon not available");
        }
        	

		DFPanel buttonPanel = getButtonPanel();
		// Two one-pixel top lines in different greys separate the buttons from the content above.
		buttonPanel.setBorder(new CompoundBorder(new MatteBorder(1, 0, 0, 0,
				NetTheme.COLOR_GRAY_10), new MatteBorder(1, 0, 0, 0,
				NetTheme.COLOR_GRAY_8)));

		// When opened expanded, the information panel is added at once and the button starts as
		// Less.
		if (more) {
			detailsButton = new DFButton(NbBundle.getMessage(
					com.nokia.oss.desuic.uiclib.OESAboutAction.class,
					LESS));
			// The component name stays the untranslated bundle key, whatever the displayed text.
			detailsButton.setName(LESS);
			DFPanel detailsPanel = getApplicationDetailsArea();
			detailsPanel.add(getMoreInformationPanel());
		} else {
			detailsButton = new DFButton(NbBundle.getMessage(
					com.nokia.oss.desuic.uiclib.OESAboutAction.class,
					MORE));
			detailsButton.setName(MORE);
		}
		detailsButton.addActionListener(new ActionListener() {
		// toggle the moreInformationPanel in the details area and switch
		// the button text between more and less
			@Override
			public void actionPerformed(ActionEvent arg0) {
				DFPanel detailsPanel = getApplicationDetailsArea();
				// A count of 1 is taken to mean the information panel is hidden. This relies on
				// the details area otherwise holding exactly one component.
				if (detailsPanel.getComponentCount() == 1) {
					detailsPanel.add(getMoreInformationPanel());
					detailsButton.setText(NbBundle.getMessage(
							com.nokia.oss.desuic.uiclib.OESAboutAction.class,
							LESS));
				} else {
					// The panel field is non-null here because it was created when it was first
					// added.
					detailsPanel.remove(moreInformationPanel);
					detailsButton.setText(NbBundle.getMessage(
							com.nokia.oss.desuic.uiclib.OESAboutAction.class,
							MORE));
				}
				// Repack to fit the added or removed panel, then recentre because the size
				// changed.
				pack();
				placeDialogToTheMiddleOfTheFrame();
			}
		});

		buttonPanel.add(detailsButton);
		pack();
	}

	/**
	 * Generate the <code>moreInformationPanel</code> with all the required keys.
	 * @return A Panel with OES and Environment information. 
	 */
	private DFPanel getMoreInformationPanel() {
		// Built lazily once and then reused, so toggling only adds or removes the same instance.
		if (moreInformationPanel == null) {

			unknown = UNKNOWN;

			moreInformationPanel = new DFPanel(new GridBagLayout());
			addLine(0, OES_INFORMATION_TITLE, null, null);
			addLine(1, CONNECTED_CLUSTER_TITLE, CONNECTED_CLUSTER_VALUE_LABEL,
					getClusterName());
			addLine(2, CONNECTED_CLUSTER_ID_TITLE, CONNECTED_CLUSTER_ID_VALUE_LABEL,
					getClusterID());
			addLine(3, USER_NAME_TITLE, USER_NAME_VALUE_LABEL,
					System.getProperty(NETBEANS_APPUSER, unknown));
			// Row 4 stays empty. GridBagLayout gives empty rows no height, so the sections still
			// sit together.
			addLine(5, ENVIRONMENT_TITLE, null, null);

			String osName = System.getProperty(OS_NAME, unknown);
			String osVersion = System.getProperty(OS_VERSION, unknown);
			String osArchitecture = System.getProperty(OS_ARCH, unknown);
			// The bundle pattern receives these in this order: name, version, architecture.
			Object[] args2 = { osName, osVersion, osArchitecture };
			String osDetails = NbBundle
					.getMessage(
							com.nokia.oss.desuic.uiclib.OESAboutAction.class,
							FORMAT_OPERATING_SYSTEM_VALUE, args2);
			addLine(6, VERSION, VERSION_VALUE_LABEL, osDetails);
			addLine(7, OS_LOCALE, OS_LOCALE_VALUE_LABEL, Locale.getDefault()
					.toString());
			addLine(8, JVM_JAVA_SPECIFICATION,
					JVM_JAVA_SPECIFICATION_VALUE_LABEL, System.getProperty(
							JAVA_VERSION, unknown));
			// Name and version are joined by one space before being passed as a single format
			// argument.
			String jvmId = System.getProperty(JAVA_VM_NAME, unknown) + " "
					+ System.getProperty(JAVA_VM_VERSION, unknown);
			String jvmVendor = System.getProperty(JAVA_VENDOR, unknown);
			Object[] args3 = { jvmId, jvmVendor };
			String jvmDetails = NbBundle
					.getMessage(
							com.nokia.oss.desuic.uiclib.OESAboutAction.class,
							FORMAT_VIRTUAL_MACHINE_VALUE, args3);
			addLine(9, JVM_VIRTUAL_MACHINE, JVM_VIRTUAL_MACHINE_VALUE_LABEL,
					jvmDetails);
			addLine(10, JVM_JAVA_HOME, JVM_JAVA_HOME_VALUE_LABEL, System
					.getProperty(JAVA_HOME, unknown));
			// Row 11 holds the build heading, and the build entries follow from row 12.
			addBuildVersionInformation(11);
		}
		return moreInformationPanel;
	}

	/**
	 * Adds the needed Labels to the <code>moreInformationPanel</code>.
	 * Heading and Values with proper formatting will be added to the panel.
	 * 
	 * @param yPos
	 *            Y position of the label.
	 * @param title
	 *            Title of the label.
	 * @param valueLabelName
	 *            Value name of the value label. If existed, the label will be
	 *            a value and the method will create a String with the title
	 *            for the value label.
	 * @param value
	 *            Value of the label.
	 */
	private void addLine(int yPos, String title, String valueLabelName,
			String value) {
		GridBagConstraints gbc = new GridBagConstraints();
		JComponent titleLabel;
		// A null value label name marks a section heading. It gets the title style, a 5-pixel top
		// gap and no value column.
		if (valueLabelName == null) {
			gbc.insets = new Insets(5, 0, 0, 0);
			titleLabel = createLabel(true, title, fromBundle(title)); 
		}
		else {
			titleLabel = createLabel(false, title, fromBundle(title));
		}
		gbc.anchor = GridBagConstraints.FIRST_LINE_START;
		gbc.gridx = 0;
		gbc.gridy = yPos;
		gbc.gridheight = 1;
		gbc.weightx = 0.0;
		// Equal vertical weight on every row spreads extra height evenly.
		gbc.weighty = 2.0;
		moreInformationPanel.add(titleLabel, gbc);

		if (valueLabelName != null) {
			// The constraints object is reused, so anchor, gridy and weighty carry over to the
			// value label. Only the insets, column and width weight change.
			gbc.insets = new Insets(0, 10, 0, 0);
			JComponent valueLabel = createValueLabel(valueLabelName, value);
			gbc.gridx = 1;
			// The value column takes all extra width, so titles keep their preferred width.
			gbc.weightx = 1.0;
			moreInformationPanel.add(valueLabel, gbc);
		}
	}

	/**
	 * Creates the default label for the Titles.
	 * 
	 * @param isTitle
	 *            <code>true</code> to make the label a Title Label,
	 *            otherwise <code>false</code>.
	 * @param componentName
	 *            The component name.
	 * @param value
	 *            The Text of the label.
	 * @return the new <code>Label</code>.
	 */
	protected JComponent createLabel(boolean isTitle, String componentName,
			String value) {
		DFLabel label = new DFLabel(value);

		if (isTitle) {
			label.setForTitle(true);
		}

		// non-title labels use the system text style
		else {
			label.setForTitle(false);
			label.setForSystemText(true);
		}

		label.setName(componentName);
		return label;
	}

	/**
	 * Creates the default label for the Values. By default it is not for system output.
	 * @param name String representation of the Label name.
	 * @param value The Text of the label.
	 * @return The new Value <code>Label</code>. 
	 */
	protected JComponent createValueLabel(String name, String value) {
		DFLabel label = new DFLabel(value);
		label.setForSystemText(false);
		label.setName(name);
		return label;
	}

	/**
	 * Method to return an proper string from the default NetBeans bundle,
	 * based on the given key.
	 * @param key The key from the <code>NbBundle</code>.
	 * @return Returns a proper string from the <code>NbBundle</code>.
	 */
	private String fromBundle(String key) {
		// Build keys have no bundle entries, so their label is derived from the key itself.
		if (isBuildVersionKey(key))
			return getBuildVersionLable(key);
		return NbBundle.getMessage(
				com.nokia.oss.desuic.uiclib.OESAboutAction.class, key);
	}

	/**
	 * Reads the connected cluster fqdn from system properties
	 * 
	 * @return Value of the connected cluster. Returns <Unknown> if it is not
	 *         possible to retrieve the value.
	 */
	private String getClusterName() {
		return System.getProperty(
				OES_DESKTOP_FRAMEWORK_CONNECTED_CLUSTER_FQDN, unknown);
	}
	/**
	 * Reads the connected cluster id from system properties
	 * 
	 * @return Id of the connected cluster. Returns <Unknown> if it is not
	 *         possible to retrieve the value.
	 */
	private String getClusterID() {
		return System.getProperty(
				OES_DESKTOP_FRAMEWORK_CONNECTED_CLUSTER_ID, unknown);
	}

	
	/**
	 * Method to place the about dialog in the middle of the main frame.
	 */
	void placeDialogToTheMiddleOfTheFrame() {
		// This centres via setLocationRelativeTo on the main window. The action's own centring is
		// used only for the first placement.
		WindowManager wm = WindowManager.getDefault();
        JFrame frame = (JFrame) wm.getMainWindow();
		setLocationRelativeTo(frame);
	}

	private void addBuildVersionInformation(int lineNo) {
		addLine(lineNo++, VBUILD_INFORMATION, null, null);
			Map<String, String> buildInformation = getBuildInformation();
			for (Entry<String, String> eachBuildValue : buildInformation.entrySet()) {
				// The property name serves as both the title key and the value label's component
				// name.
				addLine(lineNo++, eachBuildValue.getKey(), eachBuildValue.getKey(), eachBuildValue.getValue());
			}
	}

	private Map<String, String> getBuildInformation() {
		// A TreeMap sorts the build rows alphabetically by property name.
		Map<String, String> buildInfoKeyValueMap = new TreeMap<String, String>();
		Properties p = System.getProperties();
		Set<Object> keys = p.keySet();
		//TODO optimise retrieval of the build version system properties 
		for (Iterator<Object> iterator = keys.iterator(); iterator.hasNext();) {
			Object key = iterator.next();
			// Keys are compared through toString, so non-String property keys are also tested.
			if(isBuildVersionKey(key)) {
				String keyString = key.toString();
				buildInfoKeyValueMap.put(keyString, p.getProperty(keyString));
			}
		}
		return buildInfoKeyValueMap;
	}

	private boolean isBuildVersionKey(Object key) {
		return key.toString().startsWith(BUILD_VERSION_KEY);
	}

	private String getBuildVersionLable(String key) {
		// The prefix is a regex in which the dot matches any character. The earlier startsWith
		// check guarantees the match is at the start. For example, "FMbuild.Core_Version" becomes
		// "Core Version:".
		return key.replaceFirst(BUILD_VERSION_KEY, "").replaceAll("_", " ") + ":";
	}
	
}
