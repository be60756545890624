package ilog.cpl.datasource;

import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;

public interface IlpRepresentationObjectFactory {

    IlpRepresentationObject createRepresentation(IlpObject ilpObject1, Object object12);
}
