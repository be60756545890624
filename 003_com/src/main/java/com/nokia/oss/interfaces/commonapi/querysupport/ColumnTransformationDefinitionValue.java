/*
 * A column transformation definition, holding its transformations as one list under
 * columnTransformationValues. DimensionStructureValue exposes one of these per structure.
 */
package com.nokia.oss.interfaces.commonapi.querysupport;

import com.nokia.oss.interfaces.commonapi.RootValue;

import java.util.List;

public interface ColumnTransformationDefinitionValue extends RootValue{


    public static final String COLUMN_TRANSFORMATION_VALUES =  "columnTransformationValues";

    /**
     * Raw List: the element type is not fixed by the signature, so callers must cast each entry
     * themselves.
     */
    public  List getColumnTransformationValues();
    public  void setColumnTransformationValues(List pValue);


    public  ColumnTransformationDefinitionKey makeColumnTransformationDefinitionKey();
    public  ColumnTransformationDefinitionKey getColumnTransformationDefinitionKey();
    public  void setColumnTransformationDefinitionKey(ColumnTransformationDefinitionKey pKey);


}
