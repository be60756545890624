/*
 * Builds or extends a meta-data repository from a JDOM element tree, covering operators, operator
 * sets, types, entity classes with their aspects and attributes, and relationships.
 * updateRepository runs the steps in a fixed order, because each step resolves names against what
 * earlier steps added: operators go into a name map, operator sets and types resolve operator
 * names through it, attributes look up their types in the repository, and relationships look up
 * entity classes and attributes. Descriptions are resolved through a DescriptionReader whose data
 * createRepository loads for the locale first. Default values are parsed by reflection through
 * static valueOf methods, cached in a static map that all parser instances share.
 */
package com.nokia.oss.ods.odsrep;

import com.nokia.oss.ods.odsmet.Aspect;
import com.nokia.oss.ods.odsmet.Attribute;
import com.nokia.oss.ods.odsmet.AttributeKey;
import com.nokia.oss.ods.odsmet.DbAttribute;
import com.nokia.oss.ods.odsmet.DbAttributeKey;
import com.nokia.oss.ods.odsmet.EnumerationValue;
import com.nokia.oss.ods.odsmet.KeyFactory;
import com.nokia.oss.ods.odsmet.Operator;
import com.nokia.oss.ods.odsmet.Repository;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jdom.Element;
import org.jdom.Parent;
import org.jdom.filter.ElementFilter;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Parses the data for the meta repository from a XML structure.
 */
public class RepositoryParser extends DefaultHandler {

    /**
     * Element and attribute names read from the repository XML.
     */
    private static final String ARITY = "arity";
    private static final String ASPECT = "aspect";
    private static final String DESCRIPTION = "description";
    private static final String DISPLAY_NAME = "displayName";
    private static final String IS_FILTERABLE = "isFilterable";
    private static final String JAVA_TYPE = "javaType";
    private static final String JOIN = "join";
    private static final String NAME = "name";
    private static final String OPERATOR = "operator";
    private static final String OPERATOR_REFERENCE = "operatorReference";
    private static final String IS_VISIBLE = "isVisible";

    /**
     * Cache from value class to its static single-String valueOf method, filled lazily by
     * readDefaultAttributeValue and shared by all instances; a key mapped to null marks a class
     * that was already searched and has no such method.
     */
    private static Map stringParsingMethods =
            new HashMap();
    
    private static final Logger LOGGER = Logger.getLogger(RepositoryParser.class.getName());

    private static final String TYPE = "type";

    /**
     * Created only by the Locale constructor; the setCommon* methods pass each XML description
     * value through it as a lookup key.
     */
    private DescriptionReader descriptionReader = null;
    private Locale locale;

    /**
     * Pairs the locale with a fresh AttributeDescriptionReader; the reader's data is loaded only
     * when createRepository runs.
     */
    public RepositoryParser(Locale locale) {
        this.locale = locale;
        descriptionReader = new AttributeDescriptionReader();
    }

    /**
     * Leaves both the locale and the description reader null.
     */
    public RepositoryParser() {
        super();
    }

    /**
     * Creates the repository from the XML structure.
     * 
     * @param xmlRepository XML representation of the repository.
     * @return The repository, with descriptions for the locale provided at
     *         the construction of the parser.
     * @throws ClassNotFoundException
     */
    public Repository createRepository(final Element xmlRepository)
            throws ClassNotFoundException, LanguageResourceException {
        // Must run before updateRepository, because every aspect, attribute and relationship
        // description is looked up through the reader during the update.
        descriptionReader.loadData(this.locale);
        Repository repository = new RepositoryImpl();
        updateRepository(repository, xmlRepository);
        return repository;
    }

    /**
     * Inserts the contents of the XML structure into the repository (which does
     * not have to be initially empty).
     * 
     * @param repoToBeUpdated Represents the meta data repository after
     *            processing.
     * @param xmlRepository XML representation of the repository.
     * @throws ClassNotFoundException
     */
    public void updateRepository(final Repository repoToBeUpdated,
            final Element xmlRepository) throws ClassNotFoundException {
        // The order is required: operator sets and types reference operators by name, attributes
        // look up types with getTypeByName, and relationships look up entity classes and
        // attributes that were added earlier.
        Map operators = readOperators(xmlRepository, repoToBeUpdated);
        Map operatorSets = readOperatorSets(xmlRepository, operators);
        getTypes(TYPE, repoToBeUpdated, operators, operatorSets, xmlRepository);
        getEntityClasses(xmlRepository, repoToBeUpdated);
        getRelationships(xmlRepository, repoToBeUpdated);
    }

    /**
     * Returns the default only when the XML attribute is absent; a present value goes through
     * Boolean.valueOf, so "TRUE" gives true and "yes" or "1" gives false.
     */
    private boolean getBoolean(final Element xmlAttribute, final String attribute, 
        final boolean defaultValue) {
        String bool = xmlAttribute.getAttributeValue(attribute);
        if (bool != null) {
            return Boolean.valueOf(bool).booleanValue();
        } else {
            return defaultValue;
        }
    }
    
    /**
     * Makes two passes over the entityClass children. The first pass builds each class with its
     * plain and joined aspects and registers it. The second pass resolves hooking aspects by name
     * through the repository, which needs the class already registered.
     */
    private void getEntityClasses(final Element xmlRepository,
            final Repository repository) throws SecurityException {
        List xmlEntityClasses = xmlRepository.getChildren("entityClass");
        Iterator iter = xmlEntityClasses.iterator();
        while (iter.hasNext()) {
            Element xmlEntityClass = (Element) iter.next();
            EntityClassImpl entityClass = new EntityClassImpl();
            entityClass.setName(xmlEntityClass.getAttributeValue(NAME));
            entityClass.setDisplayName(xmlEntityClass.getAttributeValue(DISPLAY_NAME));
            // readAspects must run before readJoinedAspects, which finds its foreign-key attribute
            // inside an aspect that readAspects has already added.
            readAspects(xmlEntityClass, entityClass, repository);
            readJoinedAspects(xmlEntityClass, entityClass, repository);
            // Unlike getBoolean, a missing isVisible becomes false here, because
            // Boolean.valueOf(null) is false.
            entityClass.setVisible(Boolean.valueOf(xmlEntityClass
                    .getAttributeValue(IS_VISIBLE)).booleanValue());
            entityClass.setDescription(xmlEntityClass
                    .getAttributeValue(DESCRIPTION));
            entityClass.setDbTableName(xmlEntityClass.getAttributeValue("table"));
            repository.addEntityClass(entityClass);
        }
        // Second pass; it fetches each class back from the repository by its name attribute.
        Iterator iter1 = xmlEntityClasses.iterator();
        while (iter1.hasNext()) {
            Element xmlEntityClass = (Element) iter1.next();
            EntityClassImpl entityClass = (EntityClassImpl) repository
                    .getEntityClassByName(xmlEntityClass.getAttributeValue(NAME));
            // getContent matches only direct children named aspect, so joined aspects nested under
            // joinedAspects are not given this hooking pass.
            Iterator aspectIter = xmlEntityClass.getContent(
                    new ElementFilter("aspect")).iterator();
            while (aspectIter.hasNext()) {
                // setHookingAspect calls next() on this iterator itself, so the loop advances one
                // aspect per call.
                setHookingAspect(entityClass, aspectIter, repository);
            }
        }
    }

    /**
     * Adds database relationships from join elements found anywhere in the tree, then client
     * relationships from the direct clientRelationship children. Both kinds are registered on
     * their source entity class and on the repository.
     */
    private void getRelationships(final Element xmlRepository, Repository repository) {
        KeyFactory keyFactory = repository.getKeyFactory();
        // getDescendants searches the whole subtree, so a join at any depth is processed, but the
        // code that follows expects the nesting join, attribute, aspect, entity class.
        Iterator joins = 
            xmlRepository.getDescendants(
                new ElementFilter(JOIN));
        while (joins.hasNext()) {
            Element dbRelationship = (Element)joins.next();
            DbRelationshipImpl rel = new DbRelationshipImpl();
            setCommonRelationshipAttributes(dbRelationship, rel, repository);
            // A missing isFilterable makes a join filterable, the opposite default to the one used
            // for database attributes.
            rel.setFilterable(
                getBoolean(dbRelationship, IS_FILTERABLE, true));
            // Walks three parents up: the attribute holding the join, its aspect, and the entity
            // class. Their three names form the key of the foreign-key attribute.
            Element attribute = (Element)dbRelationship.getParent();
            Element aspect = (Element)attribute.getParent();
            Element entityClass = (Element)aspect.getParent();
            DbAttributeKey aKey = 
                keyFactory.makeDbAttributeKeyFromName(
                    entityClass.getAttributeValue(NAME), 
                    aspect.getAttributeValue(NAME),
                    attribute.getAttributeValue(NAME));
            EntityClassImpl from = 
                (EntityClassImpl)repository.getEntityClassByName(
                    entityClass.getAttributeValue(NAME));
            rel.setFrom(from);
            from.addRelationship(rel);
            // The attribute that contains the join element becomes the foreign attribute; the cast
            // requires it to have been built as a DbAttribute from an attribute element.
            rel.setForeignAttribute((DbAttribute)from.getAttributeByKey(aKey));
            EntityClassImpl to = 
                (EntityClassImpl)repository.getEntityClassByName(
                    dbRelationship.getAttributeValue("to"));
            rel.setTo(to);            
            repository.addRelationship(rel);
        }
        // Client relationships carry a dynamic foreign-key path instead of a foreign attribute,
        // and name their source class in a from attribute.
        List xmlRelationships = xmlRepository.getChildren("clientRelationship");
        Iterator relIter = xmlRelationships.iterator();
        while (relIter.hasNext()) {
            Element xmlRelationship = (Element) relIter.next();
            ClientRelationshipImpl rel = new ClientRelationshipImpl();
            setCommonRelationshipAttributes(xmlRelationship, rel, repository);
            rel.setDynamicKeyPath(xmlRelationship.getAttributeValue("dynamicForeignKey"));
            EntityClassImpl from = (EntityClassImpl) repository
                    .getEntityClassByName(xmlRelationship.getAttributeValue("from"));
            rel.setFrom(from);
            from.addRelationship(rel);
            repository.addRelationship(rel);
        }
    }

    /*
     * Eliminate dependency on the order of the type definitions: the non array
     * types are handled first and only then the array types.
     */
    private void getTypes(final String kind, final Repository repository,
        final Map operators, final Map operatorSets, final Element xmlRepository) 
        throws ClassNotFoundException {
        // Array types wait in document order until all non-array types are registered. An array
        // type whose element type is another array type therefore resolves only if that type
        // appears earlier in the XML.
        List typesWithArray = new LinkedList();
        Iterator iter = xmlRepository.getChildren(kind).iterator();
        while (iter.hasNext()) {
            Element type = (Element) iter.next();
            String arrayType = type.getAttributeValue("arrayType");
            if (arrayType != null) {
                typesWithArray.add(type);
            } else {
                TypeImpl aType = setCommonTypeAttributes(type, operators, operatorSets);
                repository.addType(aType);
            }
        }
        Iterator iter1 = typesWithArray.iterator();
        while (iter1.hasNext()) {
            Element type = (Element) iter1.next();
            String arrayType = type.getAttributeValue("arrayType");
            TypeImpl aType = setCommonTypeAttributes(type, operators, operatorSets);
            aType.setArrayType(repository.getTypeByName(arrayType));
            repository.addType(aType);
        }
    }

    /**
     * For each direct aspect child, the shared code builds all attributes. A second scan then
     * marks primary keys, and only attribute elements are scanned, so only database attributes can
     * become keys.
     */
    private void readAspects(final Element xmlEntityClass,
            final EntityClassImpl entityClass, final Repository repository)
            throws SecurityException {
        Iterator aspectIter = xmlEntityClass.getChildren(ASPECT).iterator();
        while (aspectIter.hasNext()) {
            Element xmlAspect = (Element) aspectIter.next();
            AspectImpl aspect = new AspectImpl();
            setCommonAspectAttributes(xmlAspect, aspect, entityClass, repository);
            Iterator iter = xmlAspect.getContent(new ElementFilter("attribute"))
                    .iterator();
            while (iter.hasNext()) {
                Element xmlAttribute = (Element) iter.next();
                Attribute attribute = aspect.getAttributeByName(xmlAttribute
                        .getAttributeValue(NAME));
                if (getBoolean(xmlAttribute, "isPrimaryKey", false)) {
                    entityClass.addPrimaryKey((DbAttribute) attribute);
                }
            }
            entityClass.addAspect(aspect);
        }
    }   
    
    /**
     * When there is no defaultValue attribute, the attribute keeps its default-present flag unset.
     */
    private void readDefaultAttributeValue(final Element xmlAttribute, 
        final AttributeImpl attribute) throws SecurityException {
        String stringDefaultValue = 
            xmlAttribute.getAttributeValue("defaultValue");
        if (stringDefaultValue == null) {
            return;
        }
        readDefaultAttributeValue(attribute, stringDefaultValue);
    }
    
    /**
     * Each joinedAspects element is expected to sit inside a foreign-key attribute, which sits
     * inside the hooking aspect. Every child of joinedAspects, whatever its element name, becomes
     * a JoinedAspectImpl stored in the joinedAspects table.
     */
    private void readJoinedAspects(final Element xmlEntityClass, 
        final EntityClassImpl entityClass, final Repository repository) 
        throws SecurityException {
        Iterator joinedAspectsIterator = 
            xmlEntityClass.getDescendants(new ElementFilter("joinedAspects"));
        while (joinedAspectsIterator.hasNext()) {
            Element joinedAspects = (Element)joinedAspectsIterator.next();
            String tableName = joinedAspects.getAttributeValue("table");
            KeyFactory keyFactory = new KeyFactoryImpl();
            String entityName = entityClass.getName();
            Parent foreignKey = joinedAspects.getParent();
            String foreignKeyName = ((Element)foreignKey).getAttributeValue(NAME);
            Parent hookingAspect = foreignKey.getParent();
            String hookingAspectName =
                ((Element)hookingAspect).getAttributeValue(NAME);
            // Builds the key from the entity class, the hooking aspect and the foreign-key
            // attribute names, so the hooking aspect must already be on the entity class.
            AttributeKey aKey = keyFactory.makeDbAttributeKeyFromName(
                entityName, hookingAspectName, 
                foreignKeyName);
            DbAttribute foreignKeyAttribute = 
                (DbAttribute)entityClass.getAttributeByKey(aKey);
            Iterator aspectsIter = 
                joinedAspects.getChildren().iterator();
            while (aspectsIter.hasNext()) {
                Element xmlAspect = (Element)aspectsIter.next();
                JoinedAspectImpl aspect = new JoinedAspectImpl();
                setCommonAspectAttributes(xmlAspect, aspect, entityClass, repository);
                aspect.setDbTableName(tableName);
                Iterator iter = xmlAspect.getContent(new ElementFilter("attribute"))
                        .iterator();
                while (iter.hasNext()) {
                    Element xmlAttribute = (Element) iter.next();
                    DbAttribute attribute = (DbAttribute) aspect.getAttributeByName(xmlAttribute
                            .getAttributeValue(NAME));
                    if (getBoolean(xmlAttribute, "isPrimaryKey", false)) {
                        // Within a joined aspect, a primary key is set on the aspect itself and
                        // not on the entity class.
                        aspect.setDbPrimaryKey(attribute);
                    }
                }
                aspect.setForeignKey(foreignKeyAttribute);
                // The enclosing hooking aspect becomes the only support dependency. The second
                // pass in getEntityClasses never revisits joined aspects, so this dependency is
                // not extended later.
                aspect.setSupportDependsOn(
                    new Aspect[] {entityClass.getAspectByName(hookingAspectName)});
                entityClass.addAspect(aspect);
            }
        }
    }

    /*
     * operatorName -> operator
     */
    Map readOperators(final Element xmlRepository, final Repository repository) 
        throws NumberFormatException {
        Map operators = new LinkedHashMap();
        Iterator iter = xmlRepository.getChildren(OPERATOR).iterator();
        while (iter.hasNext()) {
            Element operatorElement = (Element) iter.next();
            OperatorImpl operator = new OperatorImpl();
            operator.setName(operatorElement.getAttributeValue(NAME));
            operator.setDisplayName(operatorElement.getAttributeValue(DISPLAY_NAME));
            operator.setArity(Integer.parseInt(operatorElement
                    .getAttributeValue(ARITY)));
            operator.setVisible(Boolean.parseBoolean(operatorElement
                    .getAttributeValue(IS_VISIBLE)));
            operators.put(operator.getName(), operator);
            repository.addOperator(operator);
        }
        return operators;
    }

    /*
     * setName -> List of operators
     */
    private Map readOperatorSets(final Element xmlRepository, final Map operators) {
        Map operatorSets = new LinkedHashMap();
        Iterator iter = xmlRepository.getChildren("operatorSet").iterator();
        while (iter.hasNext()) {
            Element set = (Element) iter.next();
            List operatorSet = new ArrayList();
            List references = set.getChildren(OPERATOR_REFERENCE);
            Iterator iterator = references.iterator();
            while (iterator.hasNext()) {
                Element reference = (Element) iterator.next();
                operatorSet.add(operators.get(reference
                        .getAttributeValue("name")));
            }
            operatorSets.put(set.getAttributeValue("name"), operatorSet);
        }
        return operatorSets;
    }

    /**
     * Creates a ClientAttributeImpl for each clientAttribute child and a DbAttributeImpl for each
     * attribute child, and ignores any other child such as hookingAspect. Each attribute is linked
     * both ways with the aspect.
     */
    private void setCommonAspectAttributes(final Element xmlAspect,
            final AspectImpl aspect, final EntityClassImpl entityClass,
            final Repository repository) throws SecurityException {
        aspect.setName(xmlAspect.getAttributeValue(NAME));
        aspect.setDisplayName(xmlAspect.getAttributeValue(DISPLAY_NAME));        
        String attributeValue = xmlAspect.getAttributeValue(DESCRIPTION);
        // The XML description value is a key for the description reader, not the text itself.
        aspect.setDescription(descriptionReader.getDescription(attributeValue));
        aspect.setEntityClass(entityClass);
        Iterator attrIter = xmlAspect.getChildren().iterator();
        while (attrIter.hasNext()) {
            Element xmlAttribute = (Element) attrIter.next();
            AttributeImpl attribute;
            if ("clientAttribute".equals(xmlAttribute.getName())) {
                attribute = new ClientAttributeImpl();
                setCommonAttributeAttributes(repository, xmlAttribute, 
                    attribute);
                attribute.setAspect(aspect);
                aspect.addAttribute(attribute);
            } else if ("attribute".equals(xmlAttribute.getName())) {                
                attribute = new DbAttributeImpl();
                ((DbAttributeImpl)attribute).setDbColumnName(
                    xmlAttribute.getAttributeValue("column"));
                ((DbAttributeImpl)attribute).setFilterable(
                    Boolean.valueOf(
                        xmlAttribute.getAttributeValue(IS_FILTERABLE)
                    ).booleanValue());
                setCommonAttributeAttributes(repository, xmlAttribute, 
                    attribute);
                attribute.setAspect(aspect);
                aspect.addAttribute(attribute);
            }
       }
    }

    /**
     * Fills the fields shared by client and database attributes. The type is looked up by the
     * javaType name, so types must already be registered.
     */
    private void setCommonAttributeAttributes(final Repository repository,
        final Element xmlAttribute, final AttributeImpl attribute) throws SecurityException {
        String attributeValue = xmlAttribute.getAttributeValue(DESCRIPTION);
        attribute.setDescription(descriptionReader.getDescription(
            attributeValue));
        attribute.setDisplayName(xmlAttribute.getAttributeValue(DISPLAY_NAME));
        attribute.setMandatory(Boolean.valueOf(xmlAttribute
                .getAttributeValue("isMandatory")).booleanValue());
        attribute.setName(xmlAttribute.getAttributeValue(NAME));
        attribute.setType(repository.getTypeByName(xmlAttribute.getAttributeValue(JAVA_TYPE)));
        attribute.setVisible(Boolean.valueOf(xmlAttribute
                .getAttributeValue(IS_VISIBLE)).booleanValue());
        attribute.setWritable(getBoolean(xmlAttribute, "isWritable", false));
        // Must come after setType, because parsing the default value depends on the attribute's
        // value class.
        readDefaultAttributeValue(xmlAttribute, attribute);
    }

    /**
     * A missing displayName falls back to the name. Containment always mirrors isHierarchical, and
     * the flags default to false.
     */
    private void setCommonRelationshipAttributes(Element xmlRelationship,
            RelationshipImpl rel, Repository repository) {
        String name = xmlRelationship.getAttributeValue(NAME);
        rel.setName(name);
        String displayName =
            xmlRelationship.getAttributeValue(DISPLAY_NAME);
        rel.setDisplayName(displayName == null ? name : displayName);        
        String attributeValue = xmlRelationship.getAttributeValue(DESCRIPTION);
        rel.setDescription(descriptionReader.getDescription(attributeValue));
        rel.setHierarchical(getBoolean(xmlRelationship, "isHierarchical", false));
        rel.setContainment(rel.isHierarchical());
        rel.setMultiple(getBoolean(xmlRelationship, "isMultiple", false));        
        rel.setRequired(getBoolean(xmlRelationship, "isRequired", false));
        EntityClassImpl to = (EntityClassImpl) repository
                .getEntityClassByName(xmlRelationship.getAttributeValue("to"));
        rel.setTo(to);
    }

    /**
     * Loads the value class named by the class attribute, so an unloadable class throws
     * ClassNotFoundException out of updateRepository. Operators come from a named
     * operatorSetReference when one is present; otherwise inline operatorReference children are
     * used. With neither, the type gets an empty operator array.
     */
    private TypeImpl setCommonTypeAttributes(Element type, Map operators,
            Map operatorSets) throws ClassNotFoundException {
        TypeImpl aType = new TypeImpl();
        String valueClassName = type.getAttributeValue("class");
        aType.setValueClass(Class.forName(valueClassName));
        Element operatorSetReference = type
                .getChild("operatorSetReference");
        if (operatorSetReference != null) {
            List supportedOperators = (List) operatorSets.get(operatorSetReference.getAttributeValue("name"));
            aType.setOperators(
                (Operator[]) supportedOperators.toArray(new Operator[0]));
        } else {
            List operatorSet = new ArrayList();
            List references = type.getChildren(OPERATOR_REFERENCE);
            Iterator iterator = references.iterator();
            while (iterator.hasNext()) {
                Element reference = (Element) iterator.next();
                operatorSet.add(operators.get(reference
                        .getAttributeValue("name")));
            }
            aType.setOperators(
                (Operator[]) operatorSet.toArray(new Operator[0]));
        }
        aType.setName(type.getAttributeValue(NAME));
        aType.setDisplayName(type.getAttributeValue(DISPLAY_NAME));
        return aType;
    }

    /**
     * Takes the next aspect element and merges any dependencies already set with the aspects named
     * by its hookingAspect children, which are looked up in the same entity class. With none at
     * all the aspect is always supported; with two hookingAspect children and no earlier
     * dependencies it is not always supported and depends on a two-element array.
     */
    private void setHookingAspect(final EntityClassImpl entityClass,
            final Iterator aspectIter, final Repository repository) {
        Element xmlAspect = (Element) aspectIter.next();
        AspectImpl aspect = (AspectImpl) entityClass.getAspectByName(xmlAspect
                .getAttributeValue(NAME));
        List dependingOn = null;
        Aspect[] hookingAspects = aspect.getSupportDependsOn();
        if (hookingAspects != null && hookingAspects.length != 0) {
            // The copy is needed because the list from Arrays.asList has a fixed size and would
            // reject the add calls below.
            dependingOn = new LinkedList(Arrays.asList(hookingAspects));
        } else {
            dependingOn = new ArrayList();
        }
        Iterator dependIter = xmlAspect.getChildren("hookingAspect").iterator();
        while (dependIter.hasNext()) {
            Element xmlHookAspect = (Element) dependIter.next();
            String hookingAspectName = xmlHookAspect.getAttributeValue(NAME);
            Aspect hookingAspect = repository.getAspectByName(entityClass
                    .getName(), hookingAspectName);
            dependingOn.add(hookingAspect);
        }
        if (dependingOn.isEmpty()) {
            aspect.setAlwaysSupported(true);
        } else {
            aspect.setAlwaysSupported(false);
            aspect.setSupportDependsOn((Aspect[]) dependingOn
                    .toArray(new Aspect[dependingOn.size()]));
        }
    }
    
    /**
     * Converts the text through the value class's static valueOf method. Enumeration values are
     * parsed as Integer, and for Boolean the text "1" is first turned into "true", since
     * Boolean.valueOf("1") would give false.
     */
    void readDefaultAttributeValue(final AttributeImpl attribute, 
        String stringDefaultValue) {
        
        Class valueClass = 
            attribute.getType().getValueClass();
        if (valueClass.equals(EnumerationValue.class)) {
            valueClass = Integer.class;
        }
        if (valueClass.equals(Boolean.class) && stringDefaultValue.equals("1")) {
            stringDefaultValue = "true";
        }
        Method parsingMethod = null;
        if (stringParsingMethods.containsKey(valueClass)) {
            parsingMethod = (Method)stringParsingMethods.get(valueClass);
        } else {
            // Recording null before the search means a class with no matching method is searched
            // only once; later calls take the containsKey branch and get null.
            stringParsingMethods.put(valueClass, null);
            Method[] methods = valueClass.getMethods();
            for (int i = 0; i < methods.length; i++) {
                Method method = methods[i];
                // A match must be public (from getMethods) and static, must be named valueOf, must
                // return the value class or a subtype, and must take one parameter that accepts a
                // String. Integer.valueOf(String) matches but Integer.valueOf(int) does not; for
                // String, valueOf(Object) matches because Object accepts a String. The first match
                // in getMethods order is kept.
                if (method.getName().equals("valueOf") 
                    && valueClass.isAssignableFrom(method.getReturnType())
                    && Modifier.isStatic(method.getModifiers())) {
                    Class[] parameters = method.getParameterTypes();
                    if (parameters.length == 1) {
                        if (parameters[0].isAssignableFrom(String.class)) {
                            stringParsingMethods.put(valueClass, method);
                            parsingMethod = method;
                            break;
                        }
                    }
                }
            }
        }
        // With no parsing method, the default is dropped without a log entry and the
        // default-present flag stays unset.
        if (parsingMethod != null) {
            try {
                // Static call with a null receiver. A parse failure such as Integer.valueOf("abc")
                // arrives wrapped in an InvocationTargetException, is logged, and leaves no
                // default set.
                Object defaultValue = 
                    parsingMethod.invoke(null, stringDefaultValue);
                attribute.setDefaultValue(defaultValue);
                attribute.setDefaultValuePresent(true);
            } catch (IllegalArgumentException e) {
                LOGGER.log(Level.SEVERE, "MOFDODS0051: IllegalArgumentException occured in readDefaultAttributeValue(). Just ignore it.Exception:", e);
            } catch (IllegalAccessException e) {
                LOGGER.log(Level.SEVERE, "MOFDODS0052: IllegalAccessException occured in readDefaultAttributeValue(). Just ignore it.Exception:", e);
            } catch (InvocationTargetException e) {
                LOGGER.log(Level.SEVERE, "MOFDODS0053: InvocationTargetException occured in readDefaultAttributeValue(). Just ignore it.Exception:", e);
            }
        }
        
    }

    /**
     * @return the descriptionReader
     */
    public DescriptionReader getDescriptionReader() {
        // Returns null when the parser was built with the no-argument constructor.
        return descriptionReader;
    }
}
