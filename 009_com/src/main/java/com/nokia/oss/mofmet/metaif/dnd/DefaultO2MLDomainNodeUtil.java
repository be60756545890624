/*
 * Builds the data flavors and transferables that carry O2ML domain nodes. Each flavor's MIME type
 * uses the class def id as its subtype and carries the class def, adaptation id and release as
 * parameters. The primary type is o2ml for a single node or o2ml-multi for several, and the
 * representation class is O2MLTransferNode or an array of it. isSameO2MLFlavor compares two
 * flavors including those parameters.
 */
package com.nokia.oss.mofmet.metaif.dnd;

import com.nokia.oss.interfaces.uimodule.o2ml.nodes.O2MLDomainNodeIF;
import com.nokia.oss.interfaces.uimodule.o2ml.nodes.O2MLTransferNode;
import com.nokia.oss.interfaces.uimodule.o2ml.util.O2MLDomainNodeUtil;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.text.MessageFormat;

/**
 * Implementation for a default o2ml domain node util.
 * 
 *
 */
public class DefaultO2MLDomainNodeUtil extends O2MLDomainNodeUtil {
    /**
     * {0} appears twice, as subtype and as classdef-id. MessageFormat fills {0}, {1} and {2} from
     * classId, adaptation and release, in that order.
     */
    private static final String MIMETYPE_MULTIPLE_TEMPLATE = "o2ml-multi/{0}; classdef-id=\"{0}\"; adaptation-id=\"{1}\"; adaptation-release=\"{2}\"";
    private static final String MIMETYPE_SINGLE_TEMPLATE = "o2ml/{0}; classdef-id=\"{0}\"; adaptation-id=\"{1}\"; adaptation-release=\"{2}\"";
    
    public DefaultO2MLDomainNodeUtil() {}
  
    /* (non-Javadoc)
     * @see com.nokia.oss.interfaces.uimodule.o2ml.util.O2MLDomainNodeUtil#getDataFlavor(java.lang.String, java.lang.String, java.lang.String, boolean)
     */
    public DataFlavor getDataFlavor(String adaptation, String release, String classId, boolean multiple) {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        try {
            // An array class name has the form [Lpkg.O2MLTransferNode; and its semicolon would end
            // the MIME parameter, so it is quoted. The plain class name needs no quotes.
            String transferNode_ID = multiple?'"'+O2MLTransferNode[].class.getName()+'"':O2MLTransferNode.class.getName();
            String mimeType = MessageFormat.format(multiple?DefaultO2MLDomainNodeUtil.MIMETYPE_MULTIPLE_TEMPLATE : DefaultO2MLDomainNodeUtil.MIMETYPE_SINGLE_TEMPLATE,
                                                   new Object[]{classId,adaptation,release});
            mimeType+="; class="+transferNode_ID;
            // DataFlavor(String) loads the class named in the class parameter and can fall back to
            // the thread's context class loader. That loader is therefore pointed at this class's
            // loader for the call and restored in the finally block.
            Thread.currentThread().setContextClassLoader(this.getClass().getClassLoader());
            return new DataFlavor(mimeType);
        }catch (ClassNotFoundException e) {
            // Rethrown unchecked with the original as cause, because this method declares no
            // checked exception.
            IllegalStateException ise = new IllegalStateException(e.getMessage());
            ise.initCause(e);
            throw ise;
        }
        finally {
            Thread.currentThread().setContextClassLoader(loader);
        }
    }
    
    /**
     * Creates a transferable for a single node.
     */
    public Transferable getTransferable(O2MLDomainNodeIF node) {
        return new O2MLTransferable(node);
    }
    
    /* (non-Javadoc)
     * @see com.nokia.oss.interfaces.uimodule.o2ml.util.O2MLDomainNodeUtil#getTransferable(com.nokia.oss.interfaces.uimodule.o2ml.nodes.O2MLDomainNodeIF[])
     */
    public Transferable getTransferable(O2MLDomainNodeIF[] nodes) {
        return new O2MLTransferable(nodes);
    }    
    
    /**
     * Answers true if both flavors are equal and carry the same adaptation,
     * release and class def parameters.
     */
    public boolean isSameO2MLFlavor(DataFlavor flavor1, DataFlavor flavor2) {
        // DataFlavor.equals does not compare these three parameters, so they are checked one by
        // one here. Two absent values count as equal.
        boolean result = flavor1.equals(flavor2);
        if (result) {
            String adaptation1 = flavor1.getParameter("adaptation-id");
            String adaptation2 = flavor2.getParameter("adaptation-id");
            String release1 = flavor1.getParameter("adaptation-release");
            String release2 = flavor2.getParameter("adaptation-release");
            String classDef1 = flavor1.getParameter("classdef-id");
            String classDef2 = flavor2.getParameter("classdef-id");

            result = (adaptation1 == adaptation2 || (adaptation1 != null && adaptation1.equals(adaptation2))) &&
                (release1 == release2 || (release1 != null && release1.equals(release2))) &&
                (classDef1 == classDef2 || (classDef1 != null && classDef1.equals(classDef2)));
        }
        return result;
    }
}
