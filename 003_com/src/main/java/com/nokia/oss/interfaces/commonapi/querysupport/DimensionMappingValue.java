/*
 * Named mapping that holds a list of dimension aspects and a result location. The location is
 * readable both as one value and per column index.
 */
package com.nokia.oss.interfaces.commonapi.querysupport;

import com.nokia.oss.interfaces.commonapi.BasicNamedItemValue;
import com.nokia.oss.interfaces.commonapi.querysupport.enumerations.ResultLocationType;

import java.util.List;

public interface DimensionMappingValue extends BasicNamedItemValue{


    public static final String DIMENSION_ASPECT_VALUES =  "dimensionAspectValues";
    public static final String RESULT_LOCATION =  "resultLocation";

    /**
     * Raw List stored under dimensionAspectValues; elements are checked only when cast.
     */
    public  List getDimensionAspectValues();
    public  void setDimensionAspectValues(List pValue);
    public  ResultLocationType getResultLocation();
    public  void setResultLocation(ResultLocationType pValue);


    public  DimensionMappingKey makeDimensionMappingKey();
    public  DimensionMappingKey getDimensionMappingKey();
    public  void setDimensionMappingKey(DimensionMappingKey pKey);

    /**
     * Overload taking a column index. It is declared without public, but interface methods are
     * public anyway.
     */
    ResultLocationType getResultLocation(int colIndex);
}
