/*
 * Carries a set of O2ML domain nodes, offering flavors derived from the nodes' class defs. The
 * constructor computes the flavors once through MetaModel lookups and stores each node wrapped in
 * an O2MLTransferNode. A flavor is accepted only if it equals an offered one and its adaptation,
 * release and classdef-id parameters resolve to the same class def. The data is then the first
 * matching node for o2ml, all matching nodes for o2ml-multi, or a tab-separated text stream for
 * text/plain.
 */
package com.nokia.oss.mofmet.metaif.dnd;

import com.nokia.oss.interfaces.uimodule.o2ml.nodes.O2MLDomainNodeIF;
import com.nokia.oss.interfaces.uimodule.o2ml.nodes.O2MLTransferNode;
import com.nokia.oss.interfaces.uimodule.o2ml.util.O2MLDomainNodeUtil;
import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.ByteArrayInputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;

@SuppressWarnings("unchecked")
class O2MLTransferable implements Transferable, Serializable {
	/**
	 * Separates the fields within one line of the text built by createByteStream. Each line ends
	 * with a newline.
	 */
	private static final char FIELD_SEPARATOR = '\t';

    private static final long serialVersionUID = 1L;

    private DataFlavor[] myDataFlavors;

    /**
     * Wrapped copies of the nodes. equals, hashCode and all data lookups use these, not the nodes
     * passed in.
     */
    private O2MLTransferNode[] myNodes;
    
    private static Logger logger = Logger.getLogger(O2MLTransferable.class.getPackage().getName());
    
    private static DataFlavor[] computeDataFlavors(O2MLDomainNodeIF[] allEntities) {
        // class defs occurring exactly once among the nodes
        Set singleClassDef = new HashSet();
        // all class defs occurring among the nodes
        Set multipleClassDef = new HashSet();
        // Example: class defs A, A, B leave single {B} and multiple {A, B}, giving three flavors:
        // single B, multiple A, multiple B. A third A changes nothing, because it is already out
        // of single and in multiple.
        for (int entityIdx = 0; entityIdx < allEntities.length; entityIdx++) {
            O2MLDomainNodeIF node = allEntities[entityIdx];
            try {
                ClassDef classDef = getClassDef(node);
                if (singleClassDef.contains(classDef)) {
                    singleClassDef.remove(classDef);
                }else if (!multipleClassDef.contains(classDef)) {
                    singleClassDef.add(classDef);
                    multipleClassDef.add(classDef);
                }
            }catch (IllegalArgumentException e) {
                // A node whose lookup throws adds no flavor but is still kept in myNodes by the
                // constructor.
                logger.log(Level.FINEST, "the node didn't contain a valid class def, ignore it", e.getMessage());
            }
        }
        // create the single flavors first, then the multiple flavors
        DataFlavor[] flavors = new DataFlavor[singleClassDef.size()+multipleClassDef.size()];
        int index = 0;
        for (Iterator singleIter = singleClassDef.iterator(); singleIter.hasNext();index++) {
            flavors[index] = getDataFlavor((ClassDef)singleIter.next(), false);
        }
        for (Iterator multipleIter = multipleClassDef.iterator(); multipleIter.hasNext();index++) {
            flavors[index] = getDataFlavor((ClassDef)multipleIter.next(), true); 
        }
        return flavors;
    }
    
    /**
     * Returns null unless the flavor carries all three parameters. Otherwise it returns whatever
     * MetaModel gives for them.
     */
    private static ClassDef getClassDef(DataFlavor flavor) {
        ClassDef result = null;
        String adaptation = flavor.getParameter("adaptation-id");
        String release = flavor.getParameter("adaptation-release");
        String classId = flavor.getParameter("classdef-id");
        if (adaptation != null && release != null && classId != null)
            result = MetaModel.getDefault().getClassDef(adaptation, release, classId);
        return result;
        
    }
    
    private static ClassDef getClassDef(O2MLDomainNodeIF node) {
        return MetaModel.getDefault().getClassDef(node.getAdaptationId(), node.getAdaptationRelease(), node.getClassDefId());
    }
    
    private static DataFlavor getDataFlavor(ClassDef classDef, boolean multiple) {
        return O2MLDomainNodeUtil.getDefault().getDataFlavor(classDef.getAdaptation().getId(), classDef.getAdaptation().getRelease(), classDef.getId(), multiple);
    }
    
    /**
     * With one node of class def A, A lands in both sets, so the node gets a single and a multiple
     * flavor.
     */
    public O2MLTransferable(O2MLDomainNodeIF node) {
        this(new O2MLDomainNodeIF[] {node});
    }
    
    public O2MLTransferable(O2MLDomainNodeIF[] nodes) {
        myDataFlavors = computeDataFlavors(nodes);
        myNodes = new O2MLTransferNode[nodes.length]; 
        for (int i = 0; i < nodes.length; i++) {
            this.myNodes[i] = new O2MLTransferNode(nodes[i]);
        }
    }
    
    /**
     * Equal when both hold the same number of transfer nodes and these are equal pairwise in
     * order. hashCode hashes the same nodes as an ordered list to match.
     */
    public boolean equals(Object other) {
        boolean same = this == other;
        if (!same && other instanceof O2MLTransferable) {
            O2MLTransferable transfer = (O2MLTransferable)other;
            same = this.myNodes.length == transfer.myNodes.length;
            for (int i = 0; same && i < this.myNodes.length;i++) {
                same = this.myNodes[i].equals(transfer.myNodes[i]);
            }
        }
        return same;
    }

    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
        Object data = null;
        // Support is checked before branching. A supported flavor that matches none of the
        // branches yields null.
        if (!isDataFlavorSupported(flavor))
            throw new UnsupportedFlavorException(flavor);
        if ("o2ml-multi".equals(flavor.getPrimaryType())) {
            // its a multiple thing
            data = getMultipleTransferData(flavor);
        }else if ("o2ml".equals(flavor.getPrimaryType())) {
            // its an singular thing
            data = getSingleTransferData(flavor);
        }else if (DataFlavor.getTextPlainUnicodeFlavor().getPrimaryType().equals(flavor.getPrimaryType()) &&
                DataFlavor.getTextPlainUnicodeFlavor().getSubType().equals(flavor.getSubType())) {
            // its a text flavor
            try {
                data = createByteStream(myNodes, flavor.getParameter("charset"));
            } catch (UnsupportedEncodingException e) {
                // Wrapped with the encoding error as cause, because UnsupportedFlavorException is
                // the only checked exception this method declares.
                UnsupportedFlavorException ufe = new UnsupportedFlavorException(flavor);
                ufe.initCause(e);
                throw ufe;
            }
        }
        return data;
    }

    public DataFlavor[] getTransferDataFlavors() {
        return myDataFlavors;
    }

    public int hashCode() {
        return Arrays.asList(this.myNodes).hashCode();
    }
    
    public boolean isDataFlavorSupported(DataFlavor flavor) {
        boolean supported = false;
        DataFlavor[] flavors = getTransferDataFlavors();
        // Scanning stops at the first offered flavor that both equals the requested one and
        // resolves to the same class def.
        for(int  i = 0; i < flavors.length && !supported;i++) {
            if (flavors[i].equals(flavor)) {
                // flavor equality ignores the adaptation parameters,
                // so the class defs are compared as well
                try {
                    // A requested flavor that does not resolve gives null and is never supported.
                    // A lookup that throws is reported at informational level and that candidate
                    // is skipped.
                    ClassDef another = getClassDef(flavor);
                    ClassDef internal = getClassDef(flavors[i]);
                    supported = ((another != null) && 
                                 another.equals(internal));
                }catch (IllegalArgumentException e) {
                    ErrorManager.getDefault().getInstance(this.getClass().getPackage().getName()).notify(ErrorManager.INFORMATIONAL, e);
                }
            }
        }
        return supported;
    }
    
    /**
     * Example: adaptation A, release R, class def C and key {k1, k2} give the line A, R, C, k1, k2
     * joined by tabs and ended by a newline. An empty key leaves a tab after C. The text is
     * encoded in the given charset and returned as an InputStream.
     */
    private Object createByteStream(O2MLDomainNodeIF[] nodes, String charset) throws UnsupportedEncodingException {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < nodes.length; i++) {
            O2MLDomainNodeIF node = nodes[i];
            buffer.append(node.getAdaptationId()).append(O2MLTransferable.FIELD_SEPARATOR);
            buffer.append(node.getAdaptationRelease()).append(O2MLTransferable.FIELD_SEPARATOR);
            buffer.append(node.getClassDefId()).append(O2MLTransferable.FIELD_SEPARATOR);
            String[] key = node.getKey();
            for (int j = 0; j < key.length;j++) {
                buffer.append(key[j]);
                if (j + 1 != key.length) {
                    buffer.append(O2MLTransferable.FIELD_SEPARATOR);
                }
            }
            buffer.append('\n');
        }
        return new ByteArrayInputStream(buffer.toString().getBytes(charset));
    }
    
    /**
     * Returns every transfer node whose class def equals the flavor's, in stored order. An
     * unresolvable flavor or no match gives an empty array rather than null.
     */
    private Object getMultipleTransferData(DataFlavor flavor) {
        ClassDef flavorClass = getClassDef(flavor);
        List nodes = new ArrayList(this.myNodes.length);
        if(flavorClass!=null){
            for (int i = 0; i < this.myNodes.length; i++) {
                O2MLDomainNodeIF node = this.myNodes[i];
                try {
                    ClassDef classDef = getClassDef(node);
                    if (flavorClass.equals(classDef))
                        nodes.add(node);
                }catch (IllegalArgumentException e) {
                    logger.log(Level.FINEST, "the node didn't contain a valid class def, ignore it", e.getMessage());
                }
            }
        }
        return nodes.toArray(new O2MLDomainNodeIF[nodes.size()]);
    }
    
    /**
     * Returns the first transfer node whose class def equals the flavor's, or null when the flavor
     * does not resolve or nothing matches.
     */
    Object getSingleTransferData(DataFlavor flavor) {
        Object data = null;
        ClassDef flavorClass = getClassDef(flavor);
        if(flavorClass!=null){
            for (int i = 0; i < this.myNodes.length; i++) {
                O2MLDomainNodeIF node = this.myNodes[i];
                try {
                    // check the class of the node
                    ClassDef classDef = getClassDef(node);
                    if (flavorClass.equals(classDef)){
                        data = node;
                        break;
                    }                    
                }catch (IllegalArgumentException e) {
                    logger.log(Level.FINEST, "the node didn't contain a valid class def, ignore it", e.getMessage());
                }
            }
        }
        return data;
    }
}
