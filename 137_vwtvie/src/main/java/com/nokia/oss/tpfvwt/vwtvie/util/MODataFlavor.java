/*
 * Builds a java.awt.datatransfer DataFlavor that represents either one DomainEntity or an array of
 * them, depending on the flag.
 */
package com.nokia.oss.tpfvwt.vwtvie.util;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;

import java.awt.datatransfer.DataFlavor;

import org.openide.ErrorManager;

/*
 *
 * <br>Purpose  : MODataFlavor class is used to retrieve the MO Flavor
 * </br>
 */
public class MODataFlavor {
    public MODataFlavor() {
        super();
    }

    /**
     * With multiFlag true, the MIME string is multiple-domain-entities/mofcli_mofobject with
     * class= set to the quoted array class name. Otherwise it is
     * single-domain-entity/mofcli_mofobject with the entity's class name. A class that can't be
     * loaded is reported through ErrorManager and null is returned.
     */
    public static DataFlavor getMOFlavor(boolean multiFlag) {
        
        DataFlavor dataFlavor = null;
        
        try {
            String classname =
                DomainEntity.class.getName();
            String displayClassName = "";
            if (multiFlag) {
                String arrayclsname =
                    DomainEntity[].class.getName();
                    // The array class name begins with [L and ends with ;, so it is quoted to stay
                    // a single MIME parameter value.
                    displayClassName = '"' + arrayclsname + '"';
                    classname = displayClassName;
                    displayClassName = "multiple-domain-entities";
            } else {
                displayClassName = "single-domain-entity";
            }
            
            StringBuilder type = new StringBuilder();
            type.append(displayClassName);
            type.append("/");

            type.append("mofcli_mofobject");
            type.append("; class=");
            type.append(classname);
            
            dataFlavor = new DataFlavor(type.toString());
        } catch (ClassNotFoundException ex) {
            ErrorManager.getDefault().notify(ErrorManager.ERROR, ex);
        }
        
        return dataFlavor;
    }
}
