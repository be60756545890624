package com.jalrorio.oss.nasda.access.model;

import com.jalrorio.oss.nasda.access.model.metadata.MOClassDef;
import com.jalrorio.oss.nasda.access.model.metadata.ParameterContainerDef;
import com.jalrorio.oss.nasda.access.model.metadata.StructuredParameterDef;

/**
 * NoSuchParameterException equals to the situation where no particular parameter
 * was found for provided parameter name.
 * <p>
 * Parameter is defined by parameter name.
 *
 */
public class NoSuchParameterException extends CommonModelException
{
    private String myParName;
    private String myContext;

    private static final long serialVersionUID = 1L;

    /**
     * Creates a NoSuchParameterException.
     *
     * @param parameterName Parameter name
     */
    public NoSuchParameterException(String parameterName)
    {
        // The name is required. The other constructor runs this one first, so the name is checked
        // before the definition.
        if(parameterName == null) {
            throw new IllegalArgumentException();
        }
        myParName = parameterName;
    }

    /**
     * Creates a NoSuchParameterException.
     *
     * @param parameterName Parameter name
     * @param pcDef parameter container definition
     */
    public NoSuchParameterException(String parameterName, ParameterContainerDef pcDef)
    {
        this(parameterName);
        if(pcDef == null) {
            throw new IllegalArgumentException();
        }

        // Only these two definition kinds add context. Any other ParameterContainerDef leaves it
        // null, and the message then shows the name alone.
        if(pcDef instanceof MOClassDef) {
            myContext = "MO class: " + ((MOClassDef) pcDef).getKey();
        }
        else if(pcDef instanceof StructuredParameterDef) {
            myContext = "structure: " + ((StructuredParameterDef) pcDef).getName();
        }
    }

    /**
     * Produces, for example, "parName: x, structure: y", or just "parName: x" when there is no
     * context.
     */
    public String getMessage()
    {
        StringBuffer s = new StringBuffer(80);
        s.append("parName: ");
        s.append(myParName);
        if(myContext != null) {
            s.append(", ");
            s.append(myContext);
        }
        return s.toString();
    }

    /**
     * Returns the parameter definition name of a missing parameter definition.
     *
     * @return parameter definition name.
     */
    public final String getName()
    {
        return myParName;
    }
}
