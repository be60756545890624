/*
 * Maps the display strings used by callers onto the four status types, looking them up by that
 * string rather than by the constant's name.
 */
package com.jalrorio.oss.fm.objectstatus.model;

import com.jalrorio.oss.fm.ejb.exceptions.FMServiceException;

public enum ObjectStatusType {
    SITE("Site"), MRSITE("SingleRAN"), MR("MR"), WSET("WSET");

    private String typeString;

    private ObjectStatusType(String typeString) {
        this.typeString = typeString;
    }

    /**
     * The match is case-sensitive: "SingleRAN" yields MRSITE but "MRSITE" throws, and a null input
     * matches nothing and also throws.
     */
    public static ObjectStatusType getEnumConstant(String typeString) throws FMServiceException {
        for (ObjectStatusType type : values()) {
            if (type.typeString.equals(typeString)) {
                return type;
            }
        }
        throw new FMServiceException("UnSupportedType, InputType:" + typeString);
    }

}
