package com.jalrorio.oss.mofcli.guilaunch.util;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.NbBundle;

/**
 * This class is used to construct the basic template for an ICA file with all
 * the attributes. This class is also responsible for generating the
 * string/buffered stream of the ICA file contents.
 *
 */
public final class ICATemplate {

    /**
     * The instance LOGGER used to log the system generated messages.
     */
    public static final Logger LOGGER = Logger.getLogger(ICAFileCreator.class.getName());

    private StringBuffer icaTemplate;

    private Map<String, String> lineMap;

    /**
     * ICATemplate constructor will load both complete ICA file as string and
     * also load map for each that contains line of each property.
     *
     * @throws ICAFileCreationFailedException
     *             if the ICA template could not be read.
     */
    public ICATemplate() throws ICAFileCreationFailedException {
        loadTemplate();
        loadLineMap();
    }

    /**
     * Load the template for ICA file creation.
     */
    private void loadTemplate() throws ICAFileCreationFailedException {
        icaTemplate = new StringBuffer();
        BufferedInputStream buffInputStream = null;
        IOException ioExp = null;
        try {
            buffInputStream = getICATemplateBufferedInputStream();
            int charac;
            while ((charac = buffInputStream.read()) != -1) {
                icaTemplate.append((char) charac);
            }
        } catch (final IOException e) {
            ioExp = e;
            LOGGER.log(Level.SEVERE, " IO Exception occured", e);
            throw new ICAFileCreationFailedException("IO exception", e);
        } finally {
            if (buffInputStream != null) {
                try {
                    buffInputStream.close();
                } catch (final IOException e) {
                    if (ioExp != null) {
                        ioExp.addSuppressed(e);
                    } else {
                        LOGGER.log(Level.SEVERE, " IO Exception occured", e);
                    }
                }
            }
        }
        icaTemplate.append(ICAConstants.LINE_SEPARATOR);
    }

    private BufferedInputStream getICATemplateBufferedInputStream() throws IOException {
        return new BufferedInputStream(
                ICAFileCreator.class.getResourceAsStream("GUILaunchTemplate.ica"));
    }

    @Override
    public String toString() {
        return icaTemplate.toString();
    }

    /**
     * Replaces the line corresponding to parameter with the new value. If the
     * new value is empty the line is removed from the ICA file.
     */
    private void updateProperty(final String parameter, final String newEmptyValue) {
        final String existingLine = getPropertyLine(parameter);
        if (isNotNull(existingLine)) {
            final int index = icaTemplate.indexOf(existingLine.trim());
            icaTemplate = icaTemplate.replace(index, index + existingLine.trim().length(),
                    newEmptyValue);
            logSuccessfulUpdate(parameter, newEmptyValue);
        }
    }

    /**
     * For the property name returns the complete line that exists in the ICA
     * template.
     */
    public String getPropertyLine(final String parameter) {
        return lineMap.get(parameter);
    }

    private void logSuccessfulUpdate(final String parameter, final String newValue) {
        if (newValue.isEmpty()) {
            LOGGER.log(Level.FINEST, "<{0}> Property Removed", parameter);
        } else {
            LOGGER.log(Level.FINEST, "<{0}> Property Updated with value : {1}", new Object[] {
                    parameter, newValue });
        }
    }

    private boolean isNotNull(final String addAttr) {
        return addAttr != null && !addAttr.isEmpty();
    }

    public void removeProperties(final Set<String> attributesToRemove) {
        for (final String attr : attributesToRemove) {
            updateProperty(attr, "");
            lineMap.remove(attr);
        }
    }

    /**
     * Goes through the preferred values and replaces the line of each property
     * in icaTemplate with the preferred value. Properties without a value are
     * logged as a warning and left unchanged.
     */
    public void updatePreferredValues(final Map<String, String> updatePref) {
        for (Map.Entry<String, String> entry : updatePref.entrySet()) {
            if (isNotNull(entry.getValue())) {
                updateProperty(entry.getKey(),
                        createPropertyLine(entry.getKey(), entry.getValue()));
            } else {
                final String valueNotSpecified = getBundleValue("ICATemplate.valueNotSpecified");
                LOGGER.log(Level.WARNING, valueNotSpecified, entry.getKey());
            }
        }
    }

    private String getBundleValue(final String property) {
        return NbBundle.getMessage(ICATemplate.class, property);
    }

    private String createPropertyLine(final String propertyName, final String propertyValue) {
        final StringBuilder propLine = new StringBuilder();
        propLine.append(propertyName);
        propLine.append("=");
        propLine.append(propertyValue);
        return propLine.toString();
    }

    /**
     * Replaces the additional properties place holders with the given
     * preference values. If no additional properties are configured the place
     * holder is removed from the ICA file.
     */
    public void updateAdditionalProperties(final Map<String, String> wfclientPreferences,
            final Map<String, String> emLaunchPreferences) {

        final String wfClientProperties = getAdditionalPropertiesForICA(wfclientPreferences);

        replaceParam("ADDITIONAL_WFCLIENT_PROPERTIES", wfClientProperties);

        final String additionalEMProperties = getAdditionalPropertiesForICA(emLaunchPreferences);

        replaceParam("ADDITIONAL_EM_PROPERTIES", additionalEMProperties);
    }

    private void replaceParam(final String parameter, final String value) {
        final int index = icaTemplate.indexOf(parameter);
        icaTemplate.replace(index, index + parameter.length(), value);
    }

    private String getAdditionalPropertiesForICA(final Map<String, String> preferences) {
        final StringBuilder additionalProperties = new StringBuilder();

        for (Map.Entry<String, String> entry : preferences.entrySet()) {
            if (isNotNull(entry.getKey()) && isNotNull(entry.getValue())) {
                additionalProperties.append(createPropertyLine(entry.getKey(), entry.getValue()));
                additionalProperties.append(ICAConstants.LINE_SEPARATOR);
            } else {
                LOGGER.log(Level.WARNING,
                        "Property value is not specified in the preference file for the property <{0}>",
                        entry.getKey());
            }
        }

        return additionalProperties.toString();
    }

    /**
     * Updates the ICA File with the Command Line
     */
    public void updateCommand(final String commandLine) {
        replaceParam("COMMAND_LINE", commandLine);
    }

    private void loadLineMap() {
        if (lineMap == null) {
            lineMap = new HashMap<String, String>();
            final String[] split = icaTemplate.toString().split(ICAConstants.LINE_SEPARATOR);
            for (final String string : split) {
                final String property = string.split("=")[0];
                lineMap.put(property, string);
            }
        }

    }
}
