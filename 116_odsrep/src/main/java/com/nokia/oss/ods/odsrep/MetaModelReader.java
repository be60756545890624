package com.nokia.oss.ods.odsrep;

import com.nokia.oss.ods.odsmet.Repository;
import com.nokia.oss.ods.odsmet.RepositoryEJBException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jdom.JDOMException;

/**
 * This class reads the Metadata/Model from a file. And later on returns the MetaData in the 
 * <code>Repository</code> format defined in com.nokia.oss.ods.odsmet package
 */

public class MetaModelReader {
    /**
     * Classpath resources relative to the root. The CM model is always added, while the FM model
     * is added only if the resource exists.
     */
    protected static final String MODEL_CM = "/model/model.xml";
    protected static final String MODEL_FM = "/model/model_fm.xml";
    private static final String CLASS_NAME = MetaModelReader.class.getName();
    private static final Logger LOGGER = Logger.getLogger(CLASS_NAME);

	private MetaModelReaderHandler handler = null;
    
    /**
     * Creates the reader with a handler for the given locale.
     * @param locale locale used for parsing the model
     */
    public MetaModelReader(Locale locale){
    	 handler = new MetaModelReaderHandler(locale);
    }

	/**
     * This controller method gets the inputstream get passed on to handler for
     * parsing the xml and getting the Repository Object.
     */
    public Repository readRepo() throws LanguageResourceException {
        return readRepositoryFromStream(getModelStreams());
        
    }

	public Repository readRepositoryFromStream(List<InputStream> ipStreamList) throws LanguageResourceException
	{
    	Repository repository = null;
    	try {
			// A null or empty list falls back to the bundled model files, so
			// readRepositoryFromStream(null) behaves like readRepo().
			List<InputStream> streams = (ipStreamList == null || ipStreamList.isEmpty()) ? getModelStreams() : ipStreamList;
			repository = handler.getRepository(streams);
		} catch (JDOMException e) {
			String errMsg = "MOFDODS0055: Model could not be read.Exception: ";
			logAndThrowException(errMsg, e);
		} catch (ClassNotFoundException e) {
            String errMsg = "MOFDODS0056: Model could not be read.Exception: ";
            logAndThrowException(errMsg, e);
		} catch (IOException e) {
            String errMsg = "MOFDODS0057: Model could not be read.Exception: ";
            logAndThrowException(errMsg, e);
		}
		// logAndThrowException always throws, so this line is reached only when parsing succeeded.
		return repository;
	}


	private void logAndThrowException(String errMsg, Exception e) {
		LOGGER.log(Level.SEVERE, errMsg, e);
		// The cause is logged, but only its message is carried by the new exception.
		throw new RepositoryEJBException("Model could not be read. "+e.getMessage());
	}

	private InputStream getCmModelStream() {
		return this.getClass().getResourceAsStream(MODEL_CM);
	}

	private InputStream getFmModelStream() {
		return this.getClass().getResourceAsStream(MODEL_FM);
	}
    
    private List<InputStream> getModelStreams() {
    	// The CM stream always comes first, because the handler builds the repository from element
    	// 0 and merges the rest into it.
    	List<InputStream> modelStreamList = new ArrayList<InputStream>(2);
    	modelStreamList.add(getCmModelStream());
    	addOrIgnoreFmModelStream(modelStreamList);
    	return modelStreamList;
	}
    
    private void addOrIgnoreFmModelStream(List<InputStream> modelStreamList) {
    	InputStream fmModelStream = getFmModelStream();
    	// A missing FM model file is skipped, which leaves only the CM model.
    	if (fmModelStream!=null) modelStreamList.add(fmModelStream);
	}

    /**
     * This method creates and returns <code>DescriptionReader</code> object present in <code>MetaModelReaderHandler</code> object.
     * @return descriptionReader instance returned by getDescriptionReader() of <code>MetaModelReaderHandler</code> object.
     */
	public DescriptionReader getDescriptionReader() {
		return handler.getDescriptionReader();
	}
}
