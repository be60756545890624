/*
 * Fetches object class metadata for a fixed locale through FMTopologyFetcher's default instance.
 * Each checked failure it can raise is converted into a RepositoryEJBException, which is logged
 * before it is thrown.
 */
package com.nokia.oss.ods.odsrep;

import com.nokia.oss.ods.odsmet.RepositoryEJBException;
import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.fm.model.metadata.ObjectClassDef;

import java.rmi.RemoteException;
import java.util.Locale;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.naming.NamingException;

public class AdaptationDataReader {
  private Locale locale;

  private static final Logger LOGGER = Logger.getLogger(AdaptationDataReader.class.getName());

  public AdaptationDataReader(Locale locale) {
    this.locale = locale;
  }

  public Set<ObjectClassDef> readObjectClassDefs() throws RepositoryEJBException {
    Set<ObjectClassDef> objectClassDefsFromFMTopology = null;
    try {
      objectClassDefsFromFMTopology = FMTopologyFetcher.getDefault().readMetadataFromFMTopology(locale);
    } catch (RemoteException e) {
      throw throwException(e);
    } catch (NamingException e) {
      throw throwException(e);
    } catch (CreateException e) {
      throw throwException(e);
    } catch (DesktopServiceException e) {
      throw throwException(e);
    }
    return objectClassDefsFromFMTopology;
  }

  /**
   * Logs the cause at SEVERE level and returns the wrapped exception rather than throwing it, so
   * each catch can write "throw throwException(e)" and the compiler sees that branch end.
   * Returning it as RuntimeException compiles only because RepositoryEJBException is a runtime
   * exception.
   */
  private RuntimeException throwException(Exception e) {
    RepositoryEJBException newExc = new RepositoryEJBException("Error occured while loading CM MetaData", e);
    LOGGER.log(Level.SEVERE, "MOFDODS0058 : ", e);
    return newExc;

  }

}
