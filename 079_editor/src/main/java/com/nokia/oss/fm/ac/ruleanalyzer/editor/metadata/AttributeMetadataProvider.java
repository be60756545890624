package com.nokia.oss.fm.ac.ruleanalyzer.editor.metadata;

import com.nokia.oss.fm.ac.rulejaxb.exception.XmlFileParsingFailedException;
import com.nokia.oss.fm.ac.rulejaxb.metadata.AttributeMetadataParser;
import com.nokia.oss.fm.ac.rulexsd.jaxbclasses.Attribute;
import com.nokia.oss.fm.ac.rulexsd.jaxbclasses.AttributesInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.Preferences;

/**
 * 
 * Provides the information about all the attributes of Rule, as parsed from
 * the attribute metadata
 * 
 */
public final class AttributeMetadataProvider {

    private static final Logger LOGGER = Logger.getLogger(AttributeMetadataProvider.class.getName());

    private AttributesInfo attributesInfo;

    private Map<String, Attribute> attributesMap = new HashMap<String, Attribute>();

    /**
     * Created eagerly, so the metadata is parsed once when the class loads, and a failed parse is
     * never retried.
     */
    private static AttributeMetadataProvider instance = new AttributeMetadataProvider();

    private static final String RELATIVE_ALARM_TIME = "relativeAlarmTime";

    private AttributeMetadataProvider() {

        this.init();

    }

    public static AttributeMetadataProvider getInstance() {
        return instance;
    }

    /**
     * Parses the attribute metadata and populates map with instances of Attribute
     */
    private void init() {
        try {
            this.attributesInfo = AttributeMetadataParser.getInstance().parse();
            this.populateAttributeMap();
        } catch (XmlFileParsingFailedException e) {
            // On failure the map stays empty, so getAttribute returns null for every name.
            LOGGER.log(Level.SEVERE, "Exception occured while parsing attribute metadata", e); //$NON-NLS-1$
        }
    }

    /**
     * Returns List of All Attributes from the attribute metadata
     */
    public List<Attribute> getAttributes() {
        return this.attributesInfo.getAttribute();
    }

    /**
     * Returns attribute information against requested column
     * 
     * @param attributeName
     *            (Attribute name)
     * @return
     */
    public Attribute getAttribute(String attributeName) {
        return this.attributesMap.get(attributeName);
    }

    /**
     * Populates the Map with available Attributes
     */
    private void populateAttributeMap() {
        List<Attribute> attributes = this.attributesInfo.getAttribute();
        for (Attribute attribute : attributes) {
            this.attributesMap.put(attribute.getName(), attribute);
        }
        // Unless the relativeAlarmTimeFeature system preference has enabled set to true,
        // relativeAlarmTime is dropped from both the map and the parsed list, so getAttribute and
        // getAttributes agree.
        if (!isRelativeTimeEnable()) {
            this.attributesMap.remove(RELATIVE_ALARM_TIME);
            Attribute toBeRemoved = null;
            for (Attribute attribute : this.attributesInfo.getAttribute()) {
                if (RELATIVE_ALARM_TIME.equals(attribute.getName())) {
                    toBeRemoved = attribute;
                    break;
                }
            }
            this.attributesInfo.getAttribute().remove(toBeRemoved);

        }
    }

    /**
     * Returns whether relative time feature is enabled or not
     * 
     * @return true if relative time feature is enabled otherwise false
     */
    private boolean isRelativeTimeEnable() {
        // A missing node or key counts as disabled.
        return Preferences.systemRoot().node("relativeAlarmTimeFeature").getBoolean("enabled", false);
    }
}
