/*
 * Maps XML system ids that point into the ilog/cpl/schema tree to files found through the URL
 * access service, so that schemas referenced by documents are read from wherever that service
 * locates them. resolveEntity reduces the id to a relative path, asks the service for a URL, opens
 * it and wraps the stream in an InputSource. Any id it cannot map, locate or open yields null.
 */
package ilog.cpl.storage;

import ilog.cpl.service.IlpURLAccessService;
import ilog.views.util.internal.IlvURLUtil;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.StringTokenizer;
import java.util.logging.Level;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class IlpEntityResolver implements EntityResolver {
    private IlpURLAccessService urlAccessService;
    
    public IlpEntityResolver(IlpURLAccessService urlAccessService) {
        this.urlAccessService = urlAccessService;
    }

    public InputSource resolveEntity(String publicId, 
                                     String systemId) 
    throws SAXException, IOException {
        if(systemId == null) {
            return null;
        }
        String fileName;
        if(systemId.startsWith("http://docs.example/")) {
            fileName = systemId.substring(20);
        } else if(systemId.startsWith("http://xsd.example/")) {
            fileName = systemId.substring(19);
        } else {
            StringBuffer stringBuffer = new StringBuffer();
            // Other ids are scanned for the segments ilog, cpl and schema in a row, and everything
            // after them is kept. For example, a/ilog/cpl/schema/b/c.xsd gives
            // ilog/cpl/schema/b/c.xsd, while no match leaves the name empty.
            StringTokenizer st = new StringTokenizer(systemId, "/");
            while(st.hasMoreTokens()) {
              if(st.nextToken().equals("ilog") && st.nextToken().equals("cpl") && st.nextToken().equals("schema")) {
                stringBuffer.append("ilog/cpl/schema");
                while(st.hasMoreTokens()) {
                  stringBuffer.append("/");
                  stringBuffer.append(st.nextToken());
                }
              }
            }
            fileName = stringBuffer.toString();
        }
        // Names outside the schema tree return null, which under SAX makes the parser open the id
        // itself.
        if(fileName.startsWith("ilog/cpl/schema")) {
            URL location = urlAccessService.getFileLocation(fileName);
            if(location != null) {
                InputStream stream = null;
                try {
                    stream = IlvURLUtil.openStream(location);
                } catch (FileNotFoundException fnfe) {
                    IlpStorageLoggers.ilog_cpl_storage.log(Level.WARNING, "Exception when trying to resolve entity "+systemId, fnfe);
                } catch (IOException ioe) {
                    IlpStorageLoggers.ilog_cpl_storage.log(Level.WARNING, "Exception when trying to resolve entity "+systemId, ioe);
                }
                if(stream != null) {
                    InputSource inputSource = new InputSource(stream);
                    inputSource.setPublicId(publicId);
                    // The resolved location becomes the system id, so relative references inside
                    // the schema resolve against it.
                    inputSource.setSystemId(location.toString());
                    return inputSource;
                }
            } else {
                IlpStorageLoggers.ilog_cpl_storage.log(Level.WARNING, "Failed to resolve entity {0}", systemId);
            }
        }
        return null;
    }
}
