package com.nokia.oss.descor.corbas.desktop.menubar;

import java.io.IOException;

import org.netbeans.api.convertor.Convertors;
import org.openide.cookies.InstanceCookie;
import org.openide.filesystems.FileObject;
import org.openide.loaders.DataObject;

/**
 * This class is wrapper to allow xml files to be loaded using the Convertors.
 * It allows getting the instance cookie of an xml file.
 *
 * e.g.
 *      
 *          DataObject dataObject = DataObject.find(fileObject);
 *          InstanceCookie xmlInstance = (new ConvertedCookie()).makeFrom(dataObject);
 *      
 *
 */
public class ConvertedCookie {
    /**
     * Construct a new empty instance.
     */
    public ConvertedCookie() {}
    
    /**
     * Returns null for a file without an xml extension, so callers can skip it. Failures while
     * reading are rethrown as RuntimeException.
     */
    public InstanceCookie makeFrom(DataObject dataObject){
        FileObject fileObjectOfDataObject = dataObject.getPrimaryFile(); 
        if (!isRightInstance(fileObjectOfDataObject)) {
            return null;
        }
        
        try {
            // The file is converted once, here. Every later instanceCreate call returns this same
            // object rather than a new one.
            final Object instance = Convertors.read(fileObjectOfDataObject.getInputStream());
           
            return new InstanceCookie() {
                
                public String instanceName() {
                    return dataObject.getName();
                }

                public Class instanceClass() throws IOException, ClassNotFoundException {
                    return instance.getClass();
                }
                
                public Object instanceCreate() throws IOException, ClassNotFoundException {
                    return instance;
                }
                
            };
        }
        catch (Exception x) {
            throw new RuntimeException(x);
        } 
    }
    
    private boolean isRightInstance(FileObject fileObjectOfDataObject){
        // The extension check ignores case, so "XML" is accepted too.
        return fileObjectOfDataObject.getExt().equalsIgnoreCase("xml"); //NOI18N
    }
}
