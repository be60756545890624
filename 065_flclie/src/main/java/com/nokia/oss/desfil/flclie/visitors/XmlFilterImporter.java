/*
 * Turns an XML filter text into a FilterDataContainer that holds a tree of Filter objects.
 * convertFilter parses the text with DOM and takes the first DESFIL_FilterDataAspect element. That
 * element's attributes give the name, type and timestamp, and its first child is converted
 * recursively: convertFilterNode dispatches on element names that are fully qualified filter class
 * names, and composite nodes recurse through convertSubFilters. Condition leaves resolve entity,
 * aspect, attribute and operator against the default DomainModel. Every failure is rethrown by
 * exceptionCheck as an annotated IllegalArgumentException.
 */
package com.nokia.oss.desfil.flclie.visitors;

import com.nokia.oss.desfil.flclie.filter.CompositeFilter;
import com.nokia.oss.desfil.flclie.filter.ConditionFilter;
import com.nokia.oss.desfil.flclie.filter.ConjointFilter;
import com.nokia.oss.desfil.flclie.filter.DisjointFilter;
import com.nokia.oss.desfil.flclie.filter.Filter;
import com.nokia.oss.desfil.flclie.filter.NegationFilter;
import com.nokia.oss.desfil.flclie.filter.RelationshipFilter;
import com.nokia.oss.desfil.flclie.model.OperatorTypeRepository;
import com.nokia.oss.desfil.flclie.session.FilterDataContainer;
import com.nokia.oss.desmdl.mdlcor.model.AspectType;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.Operator;
import com.nokia.oss.desmdl.mdlcor.model.RelationshipType;
import com.nokia.oss.desmdl.mdlcor.model.TypeMetadata;
import com.nokia.oss.desser.serreg.properties.PropertyEditorRepository;

import java.beans.PropertyEditor;
import java.io.StringReader;
import java.sql.Date;
import java.text.MessageFormat;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.openide.ErrorManager;
import org.openide.util.NbBundle;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class XmlFilterImporter {

  /**
   * Written only by exceptionCheck, so it holds the name extracted from the most recently failed
   * import, or "" when none could be found.
   */
  private String filterName;

  /**
   * XML element names are these qualified class names, so a disjoint node's element is named
   * exactly like DisjointFilter's class.
   */
  private static final String DISJOINT_NODE_TYPE = DisjointFilter.class.getName();
  private static final String CONJOINT_NODE_TYPE = ConjointFilter.class.getName();
  private static final String RELATIONSHIP_NODE_TYPE = RelationshipFilter.class.getName();
  private static final String NEGATION_NODE_TYPE = NegationFilter.class.getName();
  private static final String CONDITION_NODE_TYPE = ConditionFilter.class.getName();

  /**
   * Either returns a container or throws, because exceptionCheck never returns normally.
   */
  public FilterDataContainer convertFilter(String xmlFilter) throws IllegalArgumentException {
    FilterDataContainer dataContainer = null;
    try {
      DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
      // do not resolve external entities from imported filter text
      documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
      InputSource source = new InputSource(new StringReader(xmlFilter));
      Document document = documentBuilder.parse(source);
      
      // The search covers the whole document in document order, and only the first match is
      // converted.
      NodeList nodes = document.getElementsByTagName("DESFIL_FilterDataAspect");
      if (nodes != null && nodes.getLength() > 0) {
        dataContainer = convertFilterDataContainer(nodes.item(0));
      } else {
        IllegalArgumentException iae = new IllegalArgumentException();
        // The exception thrown here is caught by the handler below, so the caller receives it
        // wrapped once more.
        exceptionCheck(xmlFilter, iae);
      }
    } catch (Exception e) {
      // Also catches runtime failures from conversion, such as a missing attribute or unknown
      // model name, so every import error leaves as an annotated IllegalArgumentException.
      exceptionCheck(xmlFilter, e);
    }
    return dataContainer;
  }
  
  /**
   * Always throws. The name is cut from the raw text by position: for filterName="abc"
   * updateTimestamp="1", the start is 0+10+1=11 and the end is 17-1=16, giving "abc" including its
   * quotes.
   */
  private void exceptionCheck(String xmlFilter, Exception e) {
    int filterNameStart = xmlFilter.indexOf("filterName");
    int filterNameEnd = xmlFilter.indexOf("updateTimestamp");
    String msg = null;
    if( ( filterNameStart != -1 ) && ( filterNameEnd != -1 ) ){
      filterName = xmlFilter.substring(filterNameStart + "filterName".length() + 1, filterNameEnd - 1) ;
      msg = NbBundle.getMessage(XmlFilterImporter.class, "XmlFilterImporter.parseError", filterName);
    } else {
      filterName = "";
      msg = NbBundle.getMessage(XmlFilterImporter.class, "XmlFilterImporter.filterImportError");
    }
    
    IllegalArgumentException iae = new IllegalArgumentException(
        MessageFormat.format("Could not parse filter {0}. Filter Import Failed.", filterName), e);
    // Attaches the localized message for display, while the exception text stays the fixed English
    // message with the extracted name.
    ErrorManager.getDefault().annotate(iae, msg);
    throw iae;
  }

  /**
   * Older attribute spellings are accepted as fallbacks: name for filterName and timeStamp for
   * updateTimestamp. A container with no child nodes gets a null filter.
   */
  private FilterDataContainer convertFilterDataContainer(Node node) {
    NamedNodeMap attributes = node.getAttributes();

    Filter filter = null;
    NodeList children = node.getChildNodes();
    if (children != null && children.getLength() > 0) {
      // Only the first child becomes the root filter; any further children are ignored.
      Node child = children.item(0);
      filter = convertFilterNode(child);
    }

    Node filterTypeNode = attributes.getNamedItem("filterType");
    String filterType = filterTypeNode.getNodeValue();

    // The id is always 0 for imported filters.
    long id = 0;
    Node n = attributes.getNamedItem("filterName");
    if (n == null) {
      n = attributes.getNamedItem("name");
    }
    String name = n.getNodeValue();

    Node upd = attributes.getNamedItem("updateTimestamp");
    if ( upd == null) {
      upd = attributes.getNamedItem("timeStamp");
    }
    String ts = upd.getNodeValue();
    // The timestamp is epoch milliseconds, so "1000" becomes a Date one second after the epoch;
    // non-numeric text throws NumberFormatException, handled by convertFilter.
    long time = Long.parseLong(ts);
    Date updateTimestamp = new Date(time);

    FilterDataContainer container = new FilterDataContainer(id, name, filterType,
        filter, updateTimestamp);

    return container;
  }

  /**
   * An element name matching none of the five class names throws with that name as the message.
   */
  private Filter convertFilterNode(Node node) {
    Filter filter = null;
    String nodeName = node.getNodeName();
    if (DISJOINT_NODE_TYPE.equals(nodeName)) {
      filter = convertDisjointFilter(node);
    } else if (CONJOINT_NODE_TYPE.equals(nodeName)) {
      filter = convertConjointFilter(node);
    } else if (RELATIONSHIP_NODE_TYPE.equals(nodeName)) {
      filter = convertRelationshipFilter(node);
    } else if (NEGATION_NODE_TYPE.equals(nodeName)) {
      filter = convertNegationFilter(node);
    } else if (CONDITION_NODE_TYPE.equals(nodeName)) {
      filter = convertConditionFilter(node);
    } else {
      throw new IllegalArgumentException(nodeName);
    }
    return filter;
  }

  private Filter convertDisjointFilter(Node node) {
    CompositeFilter filter = new DisjointFilter();
    filter.setFilters(convertSubFilters(node.getChildNodes()));
    return filter;
  }

  private Filter convertConjointFilter(Node node) {
    CompositeFilter filter = new ConjointFilter();
    filter.setFilters(convertSubFilters(node.getChildNodes()));
    return filter;
  }

  /**
   * The relation is resolved on the entity type named by the attribute keyed with
   * DomainEntityType's class name, and the child elements become the filters under that
   * relationship.
   */
  private Filter convertRelationshipFilter(Node node) {
    RelationshipFilter filter = new RelationshipFilter();
    NamedNodeMap attributes = node.getAttributes();

    Node entityTypeNode = attributes.getNamedItem(DomainEntityType.class.getName());
    String entityTypeName = entityTypeNode.getNodeValue();
    DomainEntityType entityType = DomainModel.getDefault().lookupDomainType(entityTypeName);

    Node relationNode = attributes.getNamedItem("relation");
    String relationName = relationNode.getNodeValue();
    RelationshipType relationType = entityType.getRelationship(relationName);
    filter.setRelation(relationType);

    filter.setFilters(convertSubFilters(node.getChildNodes()));
    return filter;
  }

  private Filter convertNegationFilter(Node node) {
    CompositeFilter filter = new NegationFilter();
    filter.setFilters(convertSubFilters(node.getChildNodes()));
    return filter;
  }

  /**
   * Every child node is converted, so all children must be filter elements; a whitespace text node
   * is named #text and makes convertFilterNode throw.
   */
  private Filter[] convertSubFilters(NodeList children) {
    Filter[] subFilter = new Filter[children.getLength()];
    for (int i = 0; i < subFilter.length; i++) {
      subFilter[i] = convertFilterNode(children.item(i));
    }
    return subFilter;
  }

  /**
   * Resolution runs entity type, then aspect, then attribute, then the attribute's type metadata,
   * then the operator. The operator and metadata together give the argument type used to read
   * parameters.
   */
  private Filter convertConditionFilter(Node node) {
    NamedNodeMap attributes = node.getAttributes();

    Node entityTypeNode = attributes.getNamedItem(DomainEntityType.class.getName());
    String entityTypeName = entityTypeNode.getNodeValue();
    DomainEntityType entityType = DomainModel.getDefault().lookupDomainType(entityTypeName);

    Node aspectNode = attributes.getNamedItem(AspectType.class.getName());
    String aspectName = aspectNode.getNodeValue();
    AspectType aspectType = entityType.getAspect(aspectName);

    Node attributeNode = attributes.getNamedItem("attribute");
    String attributeName = attributeNode.getNodeValue();
    AttributeType attributeType = aspectType.getAttribute(attributeName);

    TypeMetadata attributeMetadata = attributeType.getTypeMetadata();

    Node operatorNode = attributes.getNamedItem("operator");
    String operatorName = operatorNode.getNodeValue();
    Operator operator = attributeMetadata.getOperator(operatorName);
    TypeMetadata argumentMetadata = OperatorTypeRepository.getArgumentType(attributeMetadata,
        operator);

    // Each child node is one operator parameter, kept in document order.
    NodeList parameterNodes = node.getChildNodes();
    Object[] parameters = new Object[parameterNodes.getLength()];
    for (int i = 0; i < parameters.length; i++) {

      Object value = null;
      Node parameterNode = parameterNodes.item(i);
      NamedNodeMap parameterNodeAttributes = parameterNode.getAttributes();
      Node parameterValueNode = parameterNodeAttributes.getNamedItem("value");
      // A parameter without a value attribute stays null in the array.
      if (parameterValueNode != null) {
        String parameterValueString = parameterValueNode.getNodeValue();
        // The editor for the argument type converts the text: setAsText is called first so that
        // getValue returns the parsed object.
        PropertyEditor propertyEditor = PropertyEditorRepository.findEditor(argumentMetadata);
        propertyEditor.setAsText(parameterValueString);
        value = propertyEditor.getValue();
      }
      parameters[i] = value;
    }

    // The filter uses the attribute type; the entity and aspect only serve to locate it.
    return new ConditionFilter(attributeType, operator, parameters);
  }

}
