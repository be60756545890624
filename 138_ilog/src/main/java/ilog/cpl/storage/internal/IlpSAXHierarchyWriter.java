package ilog.cpl.storage.internal;

import ilog.cpl.datasource.IlpDataSource;
import ilog.cpl.datasource.IlpIdentifierFactory;
import ilog.cpl.datasource.structure.IlpContainer;
import ilog.cpl.model.IlpObject;
import ilog.cpl.util.IlpFilter;

import java.util.HashSet;
import java.util.Set;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

/**
 * This class writes the objects of an hierarchy 
 * 
 */
public class IlpSAXHierarchyWriter extends IlpSAXObjectWriter {
    /**
     * Set used to keep track of objects that were already written through the hierarchy section
     */
    protected Set alreadyVisitedObjects;

    /**
     * @param source The data source containing the objects to write
     * @param factory The factory for object identifiers
     */
    public IlpSAXHierarchyWriter(IlpDataSource source,
	    IlpIdentifierFactory factory) {
	super(source, factory);
    }
    
    /**
     * Writes all descendants of the given object to the given ContentHandler in an hierarchical order, then the object itself
     * @param object The root object to be serialized
     * @param saxWriter the SAXContentHandler writing to the file
     */
    public void outputHierarchy(IlpObject object, ContentHandler saxWriter) throws SAXException {
	// A new set on each call, so separate outputs never share visited identifiers.
	outputHierarchy(object, saxWriter, new HashSet(), null);
    }
    
    /**
     * Writes all descendants of the given object to the given ContentHandler in an hierarchical order, then the object itself
     * @param object The root object to be serialized
     * @param saxWriter the SAXContentHandler writing to the file
     * @param filter A filter used to skip some objects from the output
     */
    public void outputHierarchy(IlpObject object, ContentHandler saxWriter, IlpFilter filter) throws SAXException {
	outputHierarchy(object, saxWriter, new HashSet(), filter);
    }
    
    /**
     * Writes all descendants of the given object to the given ContentHandler in an hierarchical order, then the object itself
     * @param object The root object to be serialized
     * @param saxWriter the SAXContentHandler writing to the file
     * @param alreadyVisitedObjects A set to be used to know if some objects have already been visited or not 
     * @param filter A filter used to skip some objects from the output
     */
    public void outputHierarchy(IlpObject object, ContentHandler saxWriter, Set alreadyVisitedObjects, IlpFilter filter) throws SAXException {
	this.alreadyVisitedObjects = alreadyVisitedObjects;
	// The root identifier is marked first, so a descendant that lists the root as a child neither
	// writes it twice nor recurses forever.
	alreadyVisitedObjects.add(object.getIdentifier());
	internalOutputHierarchy(object, saxWriter, filter);
	this.alreadyVisitedObjects = null;
    }

    /**
     * Serializes the children objects of the parent then the parent itself to the output stream 
     * @param object The parent object to serialize
     * @param saxWriter the ContentHandler used for the output
     * @param filter A filter used to skip some objects from the output
     */
    protected void internalOutputHierarchy(IlpObject object, ContentHandler saxWriter, IlpFilter filter) throws SAXException {
	// Objects without a container interface are treated as leaves and are only written themselves.
	IlpContainer containerInterface = dataSource.getContainerInterface(object);
	if(containerInterface != null){
	    for(Object child : containerInterface.getChildren(object)){
		// The set holds identifiers. Marking a child before descending stops cycles and writes an
		// object with several parents only once.
		if(! alreadyVisitedObjects.contains(child)){
		    alreadyVisitedObjects.add(child);
		    IlpObject childObject = dataSource.getObject(child);
		    // Identifiers with no object in the data source are skipped but stay marked as
		    // visited.
		    if(childObject != null){
			internalOutputHierarchy(childObject, saxWriter, filter);
		    }
		}
	    }
	}
	// Children are written before their parent. The filter only drops this object; its descendants
	// were still visited and written if accepted.
	if((filter == null) || filter.accept(object)){
	    outputAddObject(object, saxWriter);
	}
    }
}
