package ilog.cpl.table.css;

import ilog.cpl.datasource.IlpRepresentationObjectFactory;
import ilog.cpl.datasource.css.IlpAdapterCustomization;

/**
 * Defines an adapter customization class. It contains information for an IlpDatasource 
 * to be used in conjunction with a Table viewer.
 */
public interface IlpTableAdapterCustomization extends IlpAdapterCustomization {

    /**
     * Returns the representation object factory associated to this class customization.
     */
    public IlpRepresentationObjectFactory getRepresentationObjectFactory();

    /**
     * Returns the class name of the objects to populate a table.
     */
    public String getAcceptedClass();
}
