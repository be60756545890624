/*
 * Serialises a filter data container to an XML string through a DOM tree. convertFilter creates a
 * fresh document, and each visit method builds an element for its node. It leaves that element in
 * myConvertedFilter, where the parent reads it right after its accept call returns.
 * convertDataContainer wraps the root filter's element in a DESFIL_FilterDataAspect element that
 * carries type, name and timestamp attributes. The finished document is transformed to text, and
 * any failure is rethrown as an IllegalArgumentException annotated with a localised message.
 */
package com.nokia.oss.desfil.flclie.visitors;

import com.nokia.oss.desfil.flclie.filter.CompositeFilter;
import com.nokia.oss.desfil.flclie.filter.ConditionFilter;
import com.nokia.oss.desfil.flclie.filter.Filter;
import com.nokia.oss.desfil.flclie.filter.RelationshipFilter;
import com.nokia.oss.desfil.flclie.model.OperatorTypeRepository;
import com.nokia.oss.desfil.flclie.session.FilterDataContainer;
import com.nokia.oss.desmdl.mdlcor.model.AspectType;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.TypeMetadata;
import com.nokia.oss.desser.serreg.properties.PropertyEditorRepository;

import java.beans.PropertyEditor;
import java.io.StringWriter;
import java.text.MessageFormat;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.openide.ErrorManager;
import org.openide.util.NbBundle;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Converts filters to their XML string representation.
 *
 */
public class XmlFilterExporter extends AbstractFilterVisitor {
    /**
     * Tag and attribute names used for condition parameters; they are package-visible so code in
     * the same package can use the same names.
     */
    static final String CONDITION_PARAMETER_VALUE_TAG = "value";
    static final String CONDITION_PARAMETER_PARAMETER_TAG = "parameter";
    private Document myDocument;
    /**
     * Hand-off slot that holds the element most recently built by a visit method.
     */
    private Element myConvertedFilter;
    
    public String convertFilter(final FilterDataContainer filter) throws IllegalArgumentException{
        String stringifiedFilter = null;
        try {
            // The slot is cleared before a run so no element from an earlier conversion is reused.
            myConvertedFilter=null;
            myDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            convertDataContainer( filter );
            // The wrapper element left by convertDataContainer becomes the document root.
            myDocument.appendChild(myConvertedFilter);

            final TransformerFactory tFactory = TransformerFactory.newInstance();
            final Transformer transformer = tFactory.newTransformer();
            // Sets the encoding the transformer names in the output's XML declaration.
            transformer.setOutputProperty("encoding", "ISO-8859-15");

            final DOMSource domSource = new DOMSource(myDocument);
            final StringWriter filterWriter = new StringWriter();
            final StreamResult result = new StreamResult(filterWriter);

            transformer.transform(domSource, result);

            stringifiedFilter = filterWriter.toString();

        } catch (final Exception e) {
            // The name stays null if the container or its name is null, and MessageFormat then
            // renders it as "null".
            String name = null;
            if (filter != null && filter.getName() != null) {
                name = filter.getName();
            }
            final Object[] args = {name};
            final String message =  NbBundle.getMessage(XmlFilterExporter.class,
            "XmlFilterExporter.parseError",
            args);
            final String logMessage = MessageFormat.format("Could not build xml representation of alarm filter {0}. "
                    + "Please check the log file for further information.",  args);
            final Exception argumentException = new IllegalArgumentException(logMessage);
            // The original exception is kept as the cause.
            argumentException.initCause(e);
            ErrorManager.getDefault().annotate(argumentException,
                    message);
            // The local variable is typed Exception, so it is cast back to throw it unchecked.
            throw (IllegalArgumentException) argumentException;
        }
        // The fields are cleared only on success; after a failure they keep their last values
        // until the next run.
        myConvertedFilter=null;
        myDocument=null;
        return stringifiedFilter;
    }
    
    /**
     * Must run after myDocument is set, because every element is created from it.
     */
    private void convertDataContainer(FilterDataContainer filter) {
        Element convertedFilter = myDocument.createElement("DESFIL_FilterDataAspect");
        convertedFilter.setAttribute("filterType", filter.getFilterType());
        convertedFilter.setAttribute("filterName", filter.getName());
        // The timestamp is stored as the decimal text of the value returned by getTime().
        convertedFilter.setAttribute("updateTimestamp", String.valueOf(filter.getTimeStamp().getTime()));
        // Visiting the root filter leaves its element in myConvertedFilter.
        filter.getFilter().accept(this);
        convertedFilter.appendChild(myConvertedFilter);
        // The slot is replaced by the wrapper so convertFilter appends the wrapper, not the inner
        // filter.
        myConvertedFilter=convertedFilter;
    }

    public void visitCompositeFilter(final CompositeFilter filter) {
        Filter[] subFilters = filter.getFilters();
        // The tag is the runtime class's fully qualified name, so conjunctions and disjunctions
        // get different tags from this one method.
        Element element = myDocument.createElement(filter.getClass().getName());
        for (int i=0; i< subFilters.length; i++) {
           subFilters[i].accept(this);
           // The child's element must be read right after its accept call, before the next child
           // overwrites the slot.
           element.appendChild(myConvertedFilter);
        }
        myConvertedFilter = element;
    }

    public void visitConditionFilter(ConditionFilter filter) {
        Element element = myDocument.createElement(ConditionFilter.class.getName());
        // Attribute keys are the fully qualified names of the model classes.
        element.setAttribute(DomainEntityType.class.getName(),filter.getAttribute().getAspectType().getDomainEntityType().getName());
        element.setAttribute(AspectType.class.getName(), filter.getAttribute().getAspectType().getName());
        element.setAttribute("attribute", filter.getAttribute().getName());
        element.setAttribute("operator", filter.getOperator().getName());
        // The editor type depends on both the attribute's type and the operator, since an operator
        // can take arguments of a different type than the attribute.
        TypeMetadata type = OperatorTypeRepository.getArgumentType(filter.getAttribute().getTypeMetadata(),filter.getOperator());
        Object[] parameters = filter.getParameters();
        for (int i=0; i< parameters.length; i++){
            Element param = myDocument.createElement(CONDITION_PARAMETER_PARAMETER_TAG);
            // A null parameter still yields an empty parameter element without a value attribute,
            // which keeps the parameter positions intact.
            if (parameters[i] != null) {
                PropertyEditor editor = PropertyEditorRepository.findEditor(type);
                editor.setValue(parameters[i]);
                param.setAttribute(CONDITION_PARAMETER_VALUE_TAG,editor.getAsText());
            }
            element.appendChild(param);
        }
        myConvertedFilter = element;
    }

    public void visitRelationshipFilter(final RelationshipFilter filter) {
        // The superclass call must leave an element in myConvertedFilter, and that element then
        // gets the relation's source type and name as attributes.
        super.visitRelationshipFilter(filter);
        myConvertedFilter.setAttribute(DomainEntityType.class.getName(),
                                       filter.getRelation().getSourceType().getName());
        myConvertedFilter.setAttribute("relation",
                filter.getRelation().getName());
    }
}
