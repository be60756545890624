package ilog.cpl.style.internal;

/**
 * These tokens are the keywords used to store IlpStyle properties.
 *
 */
public interface IlpStyleToken {

    /**
     * Token that represents the "none" or empty character string,
     */
    static final String EMPTY_TOKEN = "";

    /**
     * Token that represents the "name" character string, 
     * which is used to store IlpStyle context names.
     */
    static final String NAME_TOKEN = "name";

    /**
     * Token that represents the "type" character string, 
     * which is used to store IlpStyle types.
     */
    static final String TYPE_TOKEN = "type";

    /**
     * Token that represents the "version" character string, 
     * which is used to store versions.
     */
    static final String VERSION_TOKEN = "version";

    /**
     * Token that represents the "style" character string, 
     * which is used to store styles.
     */
    static final String STYLE_TOKEN = "style";

    /**
     * Token that represents the "key" character string, 
     * which is used to store style keys.
     */
    static final String KEY_TOKEN = "key";

    /**
     * Token that represents the "class" character string, 
     * which is used to store class style types.
     */
    static final String CLASS_TOKEN = "class";

    /**
     * Token that represents the "idClass" character string, 
     * which is used to store class style types.
     */
    static final String IDCLASS_TOKEN = "idClass";

    /**
     * Token that represents the "ilpClass" character string, 
     * which is used to store class style types.
     */
    static final String ILPCLASS_TOKEN = "ilpClass";

    /**
     * Token that represents the "defaultStyle" character string, 
     * which is used to store default styles.
     */
    static final String DEFAULT_STYLE_TOKEN = "defaultStyle";

    /**
     * Token that represents the "attribute" character string, which is used to
     * store attribute style types.
     */
    static final String ATTRIBUTE_TOKEN = "attribute";

    /**
     * Token that represents the "attributeName" character string, 
     * which is used to store attribute names.
     */
    static final String ATTRIBUTE_NAME_TOKEN = "attributeName";

    /**
     * Token that represents the "literal" character string, which is used to
     * store literal style types.
     */
    static final String LITERAL_TOKEN = "literal";

    /**
     * Token that represents the "value" character string, which is used to store
     * style values.
     */
    static final String VALUE_TOKEN = "value";

    /**
     * Token that represents the "values" character string, which is used to
     * store lists of style values.
     */
    static final String VALUES_TOKEN = "values";

    /**
     * Token that represents the "minValue" character string, which is used to
     * store the minValue used for interval values.
     */
    static final String MIN_VALUE_TOKEN = "minValue";

    /**
     * Token that represents the "maxValue" character string, which is used to
     * store the maxValue used for interval values.
     */
    static final String MAX_VALUE_TOKEN = "maxValue";

    /**
     * Token that represents the "remote" character string, which is used to
     * store remote style types.
     */
    static final String REMOTE_TOKEN = "remote";

    /**
     * Token that represents the "remoteKey" character string, 
     * which is used to store remote style keys.
     */
    static final String REMOTE_KEY_TOKEN = "remoteKey";

    /**
     * Token that represents the "remoteStyleName" character string, 
     * which is used to store remote style names.
     */
    static final String REMOTE_STYLE_NAME_TOKEN = "remoteStyleName";

    /**
     * Token that represents the "remoteStyleType" character string, which is used
     * to store remote style types.
     */
    static final String REMOTE_STYLE_TYPE_TOKEN = "remoteStyleType";

    /**
     * Token that represents the "valueMap" character string, which is used to
     * store value maps.
     */
    static final String VALUE_MAP_TOKEN = "valueMap";

    /**
     * Token that represents the "mapKeyType" character string, which is used to
     * store value map key types.
     */
    static final String VALUE_MAP_KEY_TYPE_TOKEN = "mapKeyType";

    /**
     * Token that represents the "mapValueType" character string, which is used
     * to store value map value types.
     */
    static final String VALUE_MAP_VALUE_TYPE_TOKEN = "mapValueType";

    /**
     * Token that represents the "modifier" character string, 
     * which is used to store style modifier types.
     */
    static final String MODIFIER_TOKEN = "modifier";

    /**
     * Token that represents the "array" character string, which is used to store
     * the array modifier.
     */
    static final String ARRAY_TOKEN = "array";

    /**
     * Token that represents the "blinkingColor" character string, 
     * which is used to store blinking colors.
     */
    static final String BLINKING_COLOR_TOKEN = "blinkingColor";

    /**
     * Token that represents the "onColor" character string, which is used to
     * store blinking on colors.
     */
    static final String BLINKING_ON_COLOR_TOKEN = "onColor";

    /**
     * Token that represents the "offColor" character string, which is used to
     * store blinking off colors.
     */
    static final String BLINKING_OFF_COLOR_TOKEN = "offColor";

    /**
     * Token that represents the "onPeriod" character string, which is used to
     * store the period the blinking color is on.
     */
    static final String BLINKING_ON_PERIOD_TOKEN = "onPeriod";

    /**
     * Token that represents the "offPeriod" character string, which is used to
     * store the period the blinking color is off.
     */
    static final String BLINKING_OFF_PERIOD_TOKEN = "offPeriod";

    /**
     * Token that represents the "domain" character string, which is used to
     * store the domain of an interval value.
     */
    static final String DOMAIN_TOKEN = "domain";

    /**
     * Token that represents the "range" character string, which is used to store
     * the range of an interval value.
     */
    static final String RANGE_TOKEN = "range";

    /**
     * Token that represents the "custom" character string, which is used to
     * store the parameters for custom styles.
     */
    static final String CUSTOM_TOKEN = "custom";

    /**
     * Token that represents the "resource" character string, which is used to
     * store the resource of a static value.
     */
    static final String RESOURCE_TOKEN = "resource";

    /**
     * Token that represents the "bundle" character string, which is used to
     * store the name of the bundle used to resolve static style values.
     */
    static final String BUNDLE_TOKEN = "bundle";

    /**
     * Token that represents the "message" character string, which is used to
     * store the message associated to the resource used to resolve static style
     * values.
     */
    static final String MESSAGE_TOKEN = "message";

    /**
     * Token that represents the "item" character string, which is used to store
     * style resources.
     */
    static final String ITEM_TOKEN = "item";

    /**
     * Token that represents the "targetType" character string, which is used to
     * store the type of a value returned by a remote style.
     */
    static final String TARGET_TYPE_TOKEN = "targetType";
}
