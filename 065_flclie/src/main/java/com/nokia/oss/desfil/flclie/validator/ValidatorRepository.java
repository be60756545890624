/*
 * Resolves the validator registered for a metadata type by looking up an instance path built from
 * the type's name.
 */
package com.nokia.oss.desfil.flclie.validator;

import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.NokiaLookup;
import com.nokia.oss.desmdl.mdlcor.model.TypeMetadata;

import java.util.logging.Logger;

public class ValidatorRepository {

  public static Validator findValidator(TypeMetadata type) {
    Validator validator = null;
    String path = "Nokia/Metadata/Types/" + type.getName() + "/validator.instance";
    try {
      validator = (Validator) NokiaLookup.lookup(path);
    } catch (LookupException e) {
      Logger.getLogger("com.nokia.oss.desfil").fine("No validator found under " + path);
      validator = new DefaultValidator();
    }
    return validator;
  }
}
