/*
 * Acts as the JAXB registry for the rule XML binding classes in this package. Each no-argument
 * create method returns a fresh, empty instance of one bound type. Each @XmlElementDecl method
 * binds an element name to a value type by wrapping a value in a JAXBElement that records the
 * element's QName, its declared type and its scope class. Element names come from the static QName
 * constants, all in one shared namespace, so each constant and the annotation on its method must
 * name the same element. The factory keeps no per-instance state, so any instance serves equally
 * and its methods can be called in any order.
 */
package com.nokia.oss.fm.ac.rulexsd.jaxbclasses;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {
    /**
     * Built once when the class loads and shared by all instances. This is the only name used with
     * a null scope, which makes rule a global element that can stand at the top level of a
     * document.
     */
    private final static QName _Rule_QNAME                        = new QName("http://www.nokia.com/oss/rules", "rule");
    /**
     * This name and the next belong to elements scoped to AlarmSetType.Alarm, so they are matched
     * only inside that nested type's content and not at top level.
     */
    private final static QName _AlarmSetTypeAlarmAbsoluteAlarmTime_QNAME = new QName("http://www.nokia.com/oss/rules", "absoluteAlarmTime");
    private final static QName _AlarmSetTypeAlarmElapsedTimeAlarmNumber_QNAME = new QName("http://www.nokia.com/oss/rules", "elapsedTimeAlarmNumber");
    /**
     * Every name from here down is scoped to AlarmPropertySetType. QName equality compares
     * namespace URI and local part, so a typo in either string would make the element built by the
     * factory differ from the one declared in the annotation on its method.
     */
    private final static QName _AlarmPropertySetTypeSiteDN_QNAME   = new QName("http://www.nokia.com/oss/rules", "siteDN");
    private final static QName _AlarmPropertySetTypeAlarmAddInfo_QNAME = new QName("http://www.nokia.com/oss/rules", "alarmAddInfo");
    private final static QName _AlarmPropertySetTypeSiteAddress_QNAME = new QName("http://www.nokia.com/oss/rules", "siteAddress");
    private final static QName _AlarmPropertySetTypeAlarmNumber_QNAME = new QName("http://www.nokia.com/oss/rules", "alarmNumber");
    private final static QName _AlarmPropertySetTypeMaintenanceRegionDN_QNAME = new QName("http://www.nokia.com/oss/rules", "maintenanceRegionDN");
    private final static QName _AlarmPropertySetTypeRelativeAlarmTime_QNAME = new QName("http://www.nokia.com/oss/rules", "relativeAlarmTime");
    /**
     * Local names are case-sensitive. MO and MOClasses keep their upper-case spelling, and
     * changing the string here without changing the annotation's name attribute would break the
     * match between the two.
     */
    private final static QName _AlarmPropertySetTypeMO_QNAME      = new QName("http://www.nokia.com/oss/rules", "MO");
    private final static QName _AlarmPropertySetTypeWorkingSetDN_QNAME = new QName("http://www.nokia.com/oss/rules", "workingSetDN");
    private final static QName _AlarmPropertySetTypeUserAddInfo_QNAME = new QName("http://www.nokia.com/oss/rules", "userAddInfo");
    private final static QName _AlarmPropertySetTypeControllingObjMR_QNAME = new QName("http://www.nokia.com/oss/rules", "controllingObjMR");
    private final static QName _AlarmPropertySetTypeSeverity_QNAME = new QName("http://www.nokia.com/oss/rules", "severity");
    private final static QName _AlarmPropertySetTypeAddText7_QNAME = new QName("http://www.nokia.com/oss/rules", "addText7");
    private final static QName _AlarmPropertySetTypeAddText6_QNAME = new QName("http://www.nokia.com/oss/rules", "addText6");
    private final static QName _AlarmPropertySetTypeObjectName_QNAME = new QName("http://www.nokia.com/oss/rules", "objectName");
    private final static QName _AlarmPropertySetTypeObjectAddress_QNAME = new QName("http://www.nokia.com/oss/rules", "objectAddress");
    private final static QName _AlarmPropertySetTypePcText_QNAME   = new QName("http://www.nokia.com/oss/rules", "pcText");
    private final static QName _AlarmPropertySetTypeObjectClassScope_QNAME = new QName("http://www.nokia.com/oss/rules", "objectClassScope");
    private final static QName _AlarmPropertySetTypeAlarmType_QNAME = new QName("http://www.nokia.com/oss/rules", "alarmType");
    private final static QName _AlarmPropertySetTypeAddText5_QNAME = new QName("http://www.nokia.com/oss/rules", "addText5");
    private final static QName _AlarmPropertySetTypePcCode_QNAME   = new QName("http://www.nokia.com/oss/rules", "pcCode");
    private final static QName _AlarmPropertySetTypeMOClasses_QNAME = new QName("http://www.nokia.com/oss/rules", "MOClasses");
    private final static QName _AlarmPropertySetTypeSiteName_QNAME = new QName("http://www.nokia.com/oss/rules", "siteName");
    private final static QName _AlarmPropertySetTypeDistinguishedNameScope_QNAME = new QName("http://www.nokia.com/oss/rules", "distinguishedNameScope");
    private final static QName _AlarmPropertySetTypeAlarmText_QNAME = new QName("http://www.nokia.com/oss/rules", "alarmText");
    private final static QName _AlarmPropertySetTypeControllingObjDN_QNAME = new QName("http://www.nokia.com/oss/rules", "controllingObjDN");
    private final static QName _AlarmPropertySetTypeControllingObjName_QNAME = new QName("http://www.nokia.com/oss/rules", "controllingObjName");
    private final static QName _AlarmPropertySetTypeRuleMode_QNAME = new QName("http://www.nokia.com/oss/rules", "ruleMode");
    private final static QName _AlarmPropertySetTypeDiagInfo_QNAME = new QName("http://www.nokia.com/oss/rules", "diagInfo");
    private final static QName _AlarmPropertySetTypeControllingObjMRDN_QNAME = new QName("http://www.nokia.com/oss/rules", "controllingObjMRDN");
    private final static QName _AlarmPropertySetTypeWorkingSetName_QNAME = new QName("http://www.nokia.com/oss/rules", "workingSetName");
    private final static QName _AlarmPropertySetTypeControllingObjAddress_QNAME = new QName("http://www.nokia.com/oss/rules", "controllingObjAddress");
    private final static QName _AlarmPropertySetTypeMaintenanceRegion_QNAME = new QName("http://www.nokia.com/oss/rules", "maintenanceRegion");
    private final static QName _AlarmPropertySetTypeExtraTextField_QNAME = new QName("http://www.nokia.com/oss/rules", "extraTextField");

    /**
     * Public and argument-free, so the factory can be created with plain new. Because no field is
     * per-instance, every method gives the same kind of result on any instance.
     */
    public ObjectFactory() {
    }

    /**
     * Each plain create method calls the type's no-argument constructor and returns the object
     * with no settings applied. Nothing is cached, so two calls never return the same object.
     */
    public AlarmPropertySetType createAlarmPropertySetType() {
        return new AlarmPropertySetType();
    }

    public CountConditionType createCountConditionType() {
        return new CountConditionType();
    }

    public AutoAckType createAutoAckType() {
        return new AutoAckType();
    }

    public AlarmRelationGroupType createAlarmRelationGroupType() {
        return new AlarmRelationGroupType();
    }
    
    /**
     * IdRange is the value type of the alarmNumber and pcCode elements declared below. An instance
     * built here can be passed to either of their wrapper methods.
     */
    public IdRange createIdRange() {
        return new IdRange();
    }

    public ObjectClassScopeType createObjectClassScopeType() {
        return new ObjectClassScopeType();
    }

    /**
     * Attributes is nested in AttributesInformation. Because it is created with new and no
     * enclosing instance, it must be a static nested class, so it can be built on its own before
     * it is attached to a parent object.
     */
    public AttributesInformation.Attributes createAttributesInformationAttributes() {
        return new AttributesInformation.Attributes();
    }
        
    public RelativeAlarmTimeType createRelativeAlarmTimeType() {
        return new RelativeAlarmTimeType();
    }

    /**
     * AlarmType is a separate class from AlarmTypeType. The alarmType element below carries
     * AlarmTypeType, not this class.
     */
    public AlarmType createAlarmType() {
        return new AlarmType();
    }

    public ActionSetType createActionSetType() {
        return new ActionSetType();
    }

    public AlarmRelationType createAlarmRelationType() {
        return new AlarmRelationType();
    }

    public ColumnAttribute createColumnAttribute() {
        return new ColumnAttribute();
    }

    /**
     * RuleType is the value type of the global rule element. createRule wraps an instance made
     * here so that it can be marshalled as a document root.
     */
    public RuleType createRuleType() {
        return new RuleType();
    }

    /**
     * MOClassType is distinct from ArrayOfMOClass. The MOClasses element below is declared with
     * ArrayOfMOClass as its value type.
     */
    public MOClassType createMOClassType() {
        return new MOClassType();
    }

    public RuleModeType createRuleModeType() {
        return new RuleModeType();
    }

    public SuppressionType createSuppressionType() {
        return new SuppressionType();
    }

    /**
     * StringOrRegExp is the value type shared by most AlarmPropertySetType element declarations
     * below. One instance type therefore serves siteDN, alarmText, MO and the other text-like
     * properties.
     */
    public StringOrRegExp createStringOrRegExp() {
        return new StringOrRegExp();
    }
        
    public CreateTroubleTicketType createCreateTroubleTicketType() {
        return new CreateTroubleTicketType();
    }

    public ScheduleSetType createScheduleSetType() {
        return new ScheduleSetType();
    }
    
    public Attribute createAttribute() {
        return new Attribute();
    }

    public ForwardType createForwardType() {
        return new ForwardType();
    }

    public AlarmModificationType createAlarmModificationType() {
        return new AlarmModificationType();
    }

    public EmailFwdType createEmailFwdType() {
        return new EmailFwdType();
    }

    public OrderType createOrderType() {
        return new OrderType();
    }

    public RelationGroupType createRelationGroupType() {
        return new RelationGroupType();
    }

    public DistinguishedNameScopeType createDistinguishedNameScopeType() {
        return new DistinguishedNameScopeType();
    }

    public ClientInfo createClientInfo() {
        return new ClientInfo();
    }

    public TextModulationActionType createTextModulationActionType() {
        return new TextModulationActionType();
    }

    public InformingDelayType createInformingDelayType() {
        return new InformingDelayType();
    }

    public AckWithCancelType createAckWithCancelType() {
        return new AckWithCancelType();
    }

    public SuppressionSetType createSuppressionSetType() {
        return new SuppressionSetType();
    }
    
    public SeverityType createSeverityType() {
        return new SeverityType();
    }

    public CompressionType createCompressionType() {
        return new CompressionType();
    }

    public TogglingAlarmType createTogglingAlarmType() {
        return new TogglingAlarmType();
    }

    public ReclassificationType createReclassificationType() {
        return new ReclassificationType();
    }

    public ThresholdAlarmType createThresholdAlarmType() {
        return new ThresholdAlarmType();
    }

    /**
     * AttributesInformation is the outer class of the Attributes type built by
     * createAttributesInformationAttributes. This method creates only the outer object, not its
     * nested Attributes.
     */
    public AttributesInformation createAttributesInformation() {
        return new AttributesInformation();
    }

    public AlarmPropertyDisjunction createAlarmPropertyDisjunction() {
        return new AlarmPropertyDisjunction();
    }

    public MyType createMyType() {
        return new MyType();
    }

    public CommandType createCommandType() {
        return new CommandType();
    }

    public CommandsType createCommandsType() {
        return new CommandsType();
    }

    public DoNothingType createDoNothingType() {
        return new DoNothingType();
    }

    /**
     * Only the outer set is created here. Its nested Alarm entries come from
     * createAlarmSetTypeAlarm.
     */
    public AlarmSetType createAlarmSetType() {
        return new AlarmSetType();
    }

    /**
     * AlarmSetType.Alarm is built without an outer instance, so it is a static nested class. It is
     * also the scope class passed for the absoluteAlarmTime and elapsedTimeAlarmNumber elements.
     */
    public AlarmSetType.Alarm createAlarmSetTypeAlarm() {
        return new AlarmSetType.Alarm();
    }

    public FilterTypes createFilterTypes() {
        return new FilterTypes();
    }
    
    public MORelationType createMORelationType() {
        return new MORelationType();
    }

    public RelationSetType createRelationSetType() {
        return new RelationSetType();
    }

    public ServerInfo createServerInfo() {
        return new ServerInfo();
    }

    public AlarmAttributeType createAlarmAttributeType() {
        return new AlarmAttributeType();
    }

    public TimeWindowType createTimeWindowType() {
        return new TimeWindowType();
    }
    
    public AlarmTypeType createAlarmTypeType() {
        return new AlarmTypeType();
    }

    public AttributesInfo createAttributesInfo() {
        return new AttributesInfo();
    }

    public ImmediateCancelType createImmediateCancelType() {
        return new ImmediateCancelType();
    }

    public DelayedAutoClearActionType createDelayedAutoClearActionType() {
        return new DelayedAutoClearActionType();
    }

    public RelationParameters createRelationParameters() {
        return new RelationParameters();
    }

    public NewAlarmType createNewAlarmType() {
        return new NewAlarmType();
    }

    public TriggerType createTriggerType() {
        return new TriggerType();
    }

    public ArrayOfMOClass createArrayOfMOClass() {
        return new ArrayOfMOClass();
    }

    /**
     * The scope argument is null, so this is a global declaration. For example, createRule(r)
     * returns a JAXBElement whose getName() is the rule QName, getDeclaredType() is
     * RuleType.class, getScope() is the global scope and getValue() is r. Passing null gives an
     * element whose isNil() is true.
     */
    @XmlElementDecl(namespace = "http://www.nokia.com/oss/rules", name = "rule")
    public JAXBElement<RuleType> createRule(RuleType value) {
        return new JAXBElement<RuleType>(_Rule_QNAME, RuleType.class, null, value);
    }

    /**
     * The value is typed as plain String, so no format check is made here and any text passed
     * becomes the element's content. The scope is the nested Alarm class, not AlarmSetType itself.
     */
    @XmlElementDecl(namespace = "http://www.nokia.com/oss/rules", name = "absoluteAlarmTime", scope = AlarmSetType.Alarm.class)
    public JAXBElement<String> createAlarmSetTypeAlarmAbsoluteAlarmTime(String value) {
        return new JAXBElement<String>(_AlarmSetTypeAlarmAbsoluteAlarmTime_QNAME, String.class, AlarmSetType.Alarm.class, value);
    }

    /**
     * Like absoluteAlarmTime, this element carries a raw String and is scoped to
     * AlarmSetType.Alarm. The two share a scope but are told apart only by their local names.
     */
    @XmlElementDecl(namespace = "http://www.nokia.com/oss/rules", name = "elapsedTimeAlarmNumber", scope = AlarmSetType.Alarm.class)
    public JAXBElement<String> createAlarmSetTypeAlarmElapsedTimeAlarmNumber(String value) {
        return new JAXBElement<String>(_AlarmSetTypeAlarmElapsedTimeAlarmNumber_QNAME, String.class, AlarmSetType.Alarm.class, value);
    }

    /**
     * Example: createAlarmPropertySetTypeSiteDN(v) yields getName() equal to the siteDN QName,
     * getDeclaredType() StringOrRegExp.class, getScope() AlarmPropertySetType.class and getValue()
     * v. The methods down to the end differ only in name, value type and constant.
     */
    @XmlElementDecl(namespace = "http://www.nokia.com/oss/rules", name = "siteDN", scope = AlarmPropertySetType.class)
    public JAXBElement<StringOrRegExp> createAlarmPropertySetTypeSiteDN(StringOrRegExp value) {
        return new JAXBElement<StringOrRegExp>(_AlarmPropertySetTypeSiteDN_QNAME, StringOrRegExp.class, AlarmPropertySetType.class, value);
    }

    @XmlElementDecl(namespace = "http://www.nokia.com/oss/rules", name = "alarmAddInfo", scope = AlarmPropertySetType.class)
    public JAXBElement<StringOrRegExp> createAlarmPropertySetTypeAlarmAddInfo(StringOrRegExp value) {
        return new JAXBElement<StringOrRegExp>(_AlarmPropertySetTypeAlarmAddInfo_QNAME, StringOrRegExp.class, AlarmPropertySetType.class, value);
    }
    
    @XmlElementDecl(namespace = "http://www.nokia.com/oss/rules", name = "siteAddress", scope = AlarmPropertySetType.class)
    public JAXBElement<StringOrRegExp> createAlarmPropertySetTypeSiteAddress(StringOrRegExp value) {
        return new JAXBElement<StringOrRegExp>(_AlarmPropertySetTypeSiteAddress_QNAME, StringOrRegExp.class, AlarmPropertySetType.class, value);
    }

    /**
     * Unlike the neighbouring text properties, alarmNumber carries an IdRange value. Passing a
     * StringOrRegExp here is rejected at compile time by the parameter type.
     */
    @XmlElementDecl(namespace = "http://www.nokia.com/oss/rules", name = "alarmNumber", scope = AlarmPropertySetType.class)
    public JAXBElement<IdRange> createAlarmPropertySetTypeAlarmNumber(IdRange value) {
        return new JAXBElement<IdRange>(_AlarmPropertySetTypeAlarmNumber_QNAME, IdRange.class, AlarmPropertySetType.class, value);
    }

    @XmlElementDecl(namespace = "http://www.nokia.com/oss/rules", name = "maintenanceRegionDN", scope = AlarmPropertySetType.class)
    public JAXBElement<StringOrRegExp> createAlarmPropertySetTypeMaintenanceRegionDN(StringOrRegExp value) {
        return new JAXBElement<StringOrRegExp>(_AlarmPropertySetTypeMaintenanceRegionDN_QNAME, StringOrRegExp.class, AlarmPropertySetType.class, value);
    }

    /**
     * relativeAlarmTime has its own value type, RelativeAlarmTimeType, rather than StringOrRegExp,
     * so the element body takes the structure of that class.
     */
    @XmlElementDecl(namespace = "http://www.nokia.com/oss/rules", name = "relativeAlarmTime", scope = AlarmPropertySetType.class)
    public JAXBElement<RelativeAlarmTimeType> createAlarmPropertySetTypeRelativeAlarmTime(RelativeAlarmTimeType value) {
        return new JAXBElement<RelativeAlarmTimeType>(_AlarmPropertySetTypeRelativeAlarmTime_QNAME, RelativeAlarmTimeType.class, AlarmPropertySetType.class, value);
    }

    /**
     * The local name is the two-letter MO in upper case. It must stay identical in the QName
     * constant and in this annotation.
     */
    @XmlElementDecl(namespace = "http://www.nokia.com/oss/rules", name = "MO", scope = AlarmPropertySetType.class)
    public JAXBElement<StringOrRegExp> createAlarmPropertySetTypeMO(StringOrRegExp value) {
        return new JAXBElement<StringOrRegExp>(_AlarmPropertySetTypeMO_QNAME, StringOrRegExp.class, AlarmPropertySetType.class, value);
    }

    @XmlElementDecl(namespace = "http://www.nokia.com/oss/rules", name = "workingSetDN", scope = AlarmPropertySetType.class)
    public JAXBElement<StringOrRegExp> createAlarmPropertySetTypeWorkingSetDN(StringOrRegExp value) {
        return new JAXBElement<StringOrRegExp>(_AlarmPropertySetTypeWorkingSetDN_QNAME, StringOrRegExp.class, AlarmPropertySetType.class, value);
    }

    @XmlElementDecl(namespace = "http://www.nokia.com/oss/rules", name = "userAddInfo", scope = AlarmPropertySetType.class)
    public JAXBElement<StringOrRegExp> createAlarmPropertySetTypeUserAddInfo(StringOrRegExp value) {
        return new JAXBElement<StringOrRegExp>(_AlarmPropertySetTypeUserAddInfo_QNAME, StringOrRegExp.class, AlarmPropertySetType.class, value);
    }

    @XmlElementDecl(namespace = "http://www.nokia.com/oss/rules", name = "controllingObjMR", scope = AlarmPropertySetType.class)
    public JAXBElement<StringOrRegExp> createAlarmPropertySetTypeControllingObjMR(StringOrRegExp value) {
        return new JAXBElement<StringOrRegExp>(_AlarmPropertySetTypeControllingObjMR_QNAME, StringOrRegExp.class, AlarmPropertySetType.class, value);
    }

    /**
     * severity carries a SeverityType instance, so the value is built with createSeverityType
     * rather than as a text pattern.
     */
    @XmlElementDecl(namespace = "http://www.nokia.com/oss/rules", name = "severity", scope = AlarmPropertySetType.class)
    public JAXBElement<SeverityType> createAlarmPropertySetTypeSeverity(SeverityType value) {
        return new JAXBElement<SeverityType>(_AlarmPropertySetTypeSeverity_QNAME, SeverityType.class, AlarmPropertySetType.class, value);
    }

    /**
     * The addText declarations appear here in the order 7, 6 and then 5 further down. Their order
     * in this class has no effect on element order in the XML, which is set by the containing
     * class's mapping.
     */
    @XmlElementDecl(namespace = "http://www.nokia.com/oss/rules", name = "addText7", scope = AlarmPropertySetType.class)
    public JAXBElement<StringOrRegExp> createAlarmPropertySetTypeAddText7(StringOrRegExp value) {
        return new JAXBElement<StringOrRegExp>(_AlarmPropertySetTypeAddText7_QNAME, StringOrRegExp.class, AlarmPropertySetType.class, value);
    }

    @XmlElementDecl(namespace = "http://www.nokia.com/oss/rules", name = "addText6", scope = AlarmPropertySetType.class)
    public JAXBElement<StringOrRegExp> createAlarmPropertySetTypeAddText6(StringOrRegExp value) {
        return new JAXBElement<StringOrRegExp>(_AlarmPropertySetTypeAddText6_QNAME, StringOrRegExp.class, AlarmPropertySetType.class, value);
    }

    @XmlElementDecl(namespace = "http://www.nokia.com/oss/rules", name = "objectName", scope = AlarmPropertySetType.class)
    public JAXBElement<StringOrRegExp> createAlarmPropertySetTypeObjectName(StringOrRegExp value) {
        return new JAXBElement<StringOrRegExp>(_AlarmPropertySetTypeObjectName_QNAME, StringOrRegExp.class, AlarmPropertySetType.class, value);
    }

    @XmlElementDecl(namespace = "http://www.nokia.com/oss/rules", name = "objectAddress", scope = AlarmPropertySetType.class)
    public JAXBElement<StringOrRegExp> createAlarmPropertySetTypeObjectAddress(StringOrRegExp value) {
        return new JAXBElement<StringOrRegExp>(_AlarmPropertySetTypeObjectAddress_QNAME, StringOrRegExp.class, AlarmPropertySetType.class, value);
    }

    @XmlElementDecl(namespace = "http://www.nokia.com/oss/rules", name = "pcText", scope = AlarmPropertySetType.class)
    public JAXBElement<StringOrRegExp> createAlarmPropertySetTypePcText(StringOrRegExp value) {
        return new JAXBElement<StringOrRegExp>(_AlarmPropertySetTypePcText_QNAME, StringOrRegExp.class, AlarmPropertySetType.class, value);
    }

    /**
     * objectClassScope takes an ObjectClassScopeType value, one of the few structured types among
     * the AlarmPropertySetType elements.
     */
    @XmlElementDecl(namespace = "http://www.nokia.com/oss/rules", name = "objectClassScope", scope = AlarmPropertySetType.class)
    public JAXBElement<ObjectClassScopeType> createAlarmPropertySetTypeObjectClassScope(ObjectClassScopeType value) {
        return new JAXBElement<ObjectClassScopeType>(_AlarmPropertySetTypeObjectClassScope_QNAME, ObjectClassScopeType.class, AlarmPropertySetType.class, value);
    }

    /**
     * The element is named alarmType, but its declared type is AlarmTypeType, not the AlarmType
     * class. Using the wrong one does not compile, because the parameter type fixes it.
     */
    @XmlElementDecl(namespace = "http://www.nokia.com/oss/rules", name = "alarmType", scope = AlarmPropertySetType.class)
    public JAXBElement<AlarmTypeType> createAlarmPropertySetTypeAlarmType(AlarmTypeType value) {
        return new JAXBElement<AlarmTypeType>(_AlarmPropertySetTypeAlarmType_QNAME, AlarmTypeType.class, AlarmPropertySetType.class, value);
    }

    @XmlElementDecl(namespace = "http://www.nokia.com/oss/rules", name = "addText5", scope = AlarmPropertySetType.class)
    public JAXBElement<StringOrRegExp> createAlarmPropertySetTypeAddText5(StringOrRegExp value) {
        return new JAXBElement<StringOrRegExp>(_AlarmPropertySetTypeAddText5_QNAME, StringOrRegExp.class, AlarmPropertySetType.class, value);
    }

    /**
     * pcCode shares the IdRange value type with alarmNumber. Both wrap the same kind of object,
     * and only the QName tells them apart.
     */
    @XmlElementDecl(namespace = "http://www.nokia.com/oss/rules", name = "pcCode", scope = AlarmPropertySetType.class)
    public JAXBElement<IdRange> createAlarmPropertySetTypePcCode(IdRange value) {
        return new JAXBElement<IdRange>(_AlarmPropertySetTypePcCode_QNAME, IdRange.class, AlarmPropertySetType.class, value);
    }

    /**
     * MOClasses carries an ArrayOfMOClass wrapper, not a single MOClassType, so a caller builds
     * the array object first and adds classes to it.
     */
    @XmlElementDecl(namespace = "http://www.nokia.com/oss/rules", name = "MOClasses", scope = AlarmPropertySetType.class)
    public JAXBElement<ArrayOfMOClass> createAlarmPropertySetTypeMOClasses(ArrayOfMOClass value) {
        return new JAXBElement<ArrayOfMOClass>(_AlarmPropertySetTypeMOClasses_QNAME, ArrayOfMOClass.class, AlarmPropertySetType.class, value);
    }

    @XmlElementDecl(namespace = "http://www.nokia.com/oss/rules", name = "siteName", scope = AlarmPropertySetType.class)
    public JAXBElement<StringOrRegExp> createAlarmPropertySetTypeSiteName(StringOrRegExp value) {
        return new JAXBElement<StringOrRegExp>(_AlarmPropertySetTypeSiteName_QNAME, StringOrRegExp.class, AlarmPropertySetType.class, value);
    }

    /**
     * distinguishedNameScope takes a DistinguishedNameScopeType, the counterpart to
     * objectClassScope above. Each has its own QName constant and value type.
     */
    @XmlElementDecl(namespace = "http://www.nokia.com/oss/rules", name = "distinguishedNameScope", scope = AlarmPropertySetType.class)
    public JAXBElement<DistinguishedNameScopeType> createAlarmPropertySetTypeDistinguishedNameScope(DistinguishedNameScopeType value) {
        return new JAXBElement<DistinguishedNameScopeType>(_AlarmPropertySetTypeDistinguishedNameScope_QNAME, DistinguishedNameScopeType.class, AlarmPropertySetType.class, value);
    }

    @XmlElementDecl(namespace = "http://www.nokia.com/oss/rules", name = "alarmText", scope = AlarmPropertySetType.class)
    public JAXBElement<StringOrRegExp> createAlarmPropertySetTypeAlarmText(StringOrRegExp value) {
        return new JAXBElement<StringOrRegExp>(_AlarmPropertySetTypeAlarmText_QNAME, StringOrRegExp.class, AlarmPropertySetType.class, value);
    }

    @XmlElementDecl(namespace = "http://www.nokia.com/oss/rules", name = "controllingObjDN", scope = AlarmPropertySetType.class)
    public JAXBElement<StringOrRegExp> createAlarmPropertySetTypeControllingObjDN(StringOrRegExp value) {
        return new JAXBElement<StringOrRegExp>(_AlarmPropertySetTypeControllingObjDN_QNAME, StringOrRegExp.class, AlarmPropertySetType.class, value);
    }

    @XmlElementDecl(namespace = "http://www.nokia.com/oss/rules", name = "controllingObjName", scope = AlarmPropertySetType.class)
    public JAXBElement<StringOrRegExp> createAlarmPropertySetTypeControllingObjName(StringOrRegExp value) {
        return new JAXBElement<StringOrRegExp>(_AlarmPropertySetTypeControllingObjName_QNAME, StringOrRegExp.class, AlarmPropertySetType.class, value);
    }

    /**
     * ruleMode carries a RuleModeType value. It is scoped like the other properties, so a ruleMode
     * element is matched only inside AlarmPropertySetType content.
     */
    @XmlElementDecl(namespace = "http://www.nokia.com/oss/rules", name = "ruleMode", scope = AlarmPropertySetType.class)
    public JAXBElement<RuleModeType> createAlarmPropertySetTypeRuleMode(RuleModeType value) {
        return new JAXBElement<RuleModeType>(_AlarmPropertySetTypeRuleMode_QNAME, RuleModeType.class, AlarmPropertySetType.class, value);
    }

    @XmlElementDecl(namespace = "http://www.nokia.com/oss/rules", name = "diagInfo", scope = AlarmPropertySetType.class)
    public JAXBElement<StringOrRegExp> createAlarmPropertySetTypeDiagInfo(StringOrRegExp value) {
        return new JAXBElement<StringOrRegExp>(_AlarmPropertySetTypeDiagInfo_QNAME, StringOrRegExp.class, AlarmPropertySetType.class, value);
    }

    /**
     * controllingObjMRDN and controllingObjMR are separate elements with separate constants.
     * Sharing one constant between them would make both methods build elements with the same name.
     */
    @XmlElementDecl(namespace = "http://www.nokia.com/oss/rules", name = "controllingObjMRDN", scope = AlarmPropertySetType.class)
    public JAXBElement<StringOrRegExp> createAlarmPropertySetTypeControllingObjMRDN(StringOrRegExp value) {
        return new JAXBElement<StringOrRegExp>(_AlarmPropertySetTypeControllingObjMRDN_QNAME, StringOrRegExp.class, AlarmPropertySetType.class, value);
    }

    @XmlElementDecl(namespace = "http://www.nokia.com/oss/rules", name = "workingSetName", scope = AlarmPropertySetType.class)
    public JAXBElement<StringOrRegExp> createAlarmPropertySetTypeWorkingSetName(StringOrRegExp value) {
        return new JAXBElement<StringOrRegExp>(_AlarmPropertySetTypeWorkingSetName_QNAME, StringOrRegExp.class, AlarmPropertySetType.class, value);
    }

    @XmlElementDecl(namespace = "http://www.nokia.com/oss/rules", name = "controllingObjAddress", scope = AlarmPropertySetType.class)
    public JAXBElement<StringOrRegExp> createAlarmPropertySetTypeControllingObjAddress(StringOrRegExp value) {
        return new JAXBElement<StringOrRegExp>(_AlarmPropertySetTypeControllingObjAddress_QNAME, StringOrRegExp.class, AlarmPropertySetType.class, value);
    }    

    /**
     * maintenanceRegion and maintenanceRegionDN are distinct local names, each with its own
     * constant and method.
     */
    @XmlElementDecl(namespace = "http://www.nokia.com/oss/rules", name = "maintenanceRegion", scope = AlarmPropertySetType.class)
    public JAXBElement<StringOrRegExp> createAlarmPropertySetTypeMaintenanceRegion(StringOrRegExp value) {
        return new JAXBElement<StringOrRegExp>(_AlarmPropertySetTypeMaintenanceRegion_QNAME, StringOrRegExp.class, AlarmPropertySetType.class, value);
    }
    
    /**
     * To add another property element, add a QName constant above and a method like this one,
     * using the same local name in both and AlarmPropertySetType as the scope.
     */
    @XmlElementDecl(namespace = "http://www.nokia.com/oss/rules", name = "extraTextField", scope = AlarmPropertySetType.class)
    public JAXBElement<StringOrRegExp> createAlarmPropertySetTypeExtraTextField(StringOrRegExp value) {
        return new JAXBElement<StringOrRegExp>(_AlarmPropertySetTypeExtraTextField_QNAME, StringOrRegExp.class, AlarmPropertySetType.class, value);
    }
}
