package com.jalrorio.oss.fm.mofd.objectstatus.tool.jaxbclasses;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface in this package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * The empty namespace URI matches the unqualified repository and filterOptions elements
     * declared below.
     */
    private final static QName _Repository_QNAME = new QName("",
            "repository");
    private final static QName _FilterOptions_QNAME = new QName("",
            "filterOptions");

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for this package
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link DefaultAttributes }
     * 
     */
    public DefaultAttributes createDefaultAttributes() {
        return new DefaultAttributes();
    }

    /**
     * Create an instance of {@link Repository }
     * 
     */
    public Repository createRepository() {
        return new Repository();
    }

    /**
     * Create an instance of {@link Attribute }
     * 
     */
    public Attribute createAttribute() {
        return new Attribute();
    }

    /**
     * Create an instance of {@link ToolType }
     * 
     */
    public ToolType createToolType() {
        return new ToolType();
    }

    /**
     * Create an instance of {@link FilterOptions }
     * 
     */
    public FilterOptions createFilterOptions() {
        return new FilterOptions();
    }

    /**
     * Create an instance of {@link FilterOption }
     * 
     */
    public FilterOption createFilterOption() {
        return new FilterOption();
    }

    /**
     * Create an instance of {@link Tool }
     * 
     */
    public Tool createTool() {
        return new Tool();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Repository }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "", name = "repository")
    public JAXBElement<Repository> createRepository(final Repository value) {
        // The two @XmlElementDecl methods let repository and filterOptions be document roots. A
        // null scope marks a global declaration, and the value is wrapped as given.
        return new JAXBElement<Repository>(ObjectFactory._Repository_QNAME,
                Repository.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FilterOptions }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "", name = "filterOptions")
    public JAXBElement<FilterOptions> createFilterOptions(
            final FilterOptions value) {
        // Same wrapping as for repository, with no scope and the value passed through unchanged.
        return new JAXBElement<FilterOptions>(
                ObjectFactory._FilterOptions_QNAME, FilterOptions.class, null,
                value);
    }

}
