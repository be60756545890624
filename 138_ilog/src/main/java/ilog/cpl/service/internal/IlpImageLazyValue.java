package ilog.cpl.service.internal;

import ilog.cpl.IlpSystem;
import ilog.cpl.service.IlpImageRepository;
import ilog.cpl.util.internal.IlpLazyValue;

import java.util.Hashtable;

/**
 * Utility class used to perform lazy loading of an image 
 * from the image repository of the default context.
 */
public class IlpImageLazyValue implements IlpLazyValue{

    private String imageName;
        public IlpImageLazyValue(String name) {
            imageName = name; 
        }
        /**
         * The table argument is ignored. The image comes from the default context at creation
         * time, and the result is null if that context has no image repository.
         */
        public Object createValue (Hashtable table) {
            IlpImageRepository ir = IlpSystem.GetDefaultContext().getImageRepository ();
            return (ir != null) ? ir.getImage (imageName) : null;
        }
            
}
