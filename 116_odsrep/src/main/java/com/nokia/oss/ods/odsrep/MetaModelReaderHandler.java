/*
 * Turns XML model streams into one repository. Each stream is parsed to its root element with
 * SAXBuilder. The first stream builds the repository through RepositoryParser, and every later one
 * is merged into it with updateRepository, in list order.
 */
package com.nokia.oss.ods.odsrep;

import com.nokia.oss.ods.odsmet.Repository;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

/**
 * This class is the entry and exit point for the parsing of the config file. 
 * It offloads the parsing to RepositoryParser class.
 *
 */

public class MetaModelReaderHandler {
	private RepositoryParser parser;
	
	public MetaModelReaderHandler(Locale locale) {	
		parser = new RepositoryParser(locale);
	}
	public Repository getRepository(InputStream is) throws JDOMException, IOException, LanguageResourceException, ClassNotFoundException
	{
		return parser.createRepository(getRootElement(is));
	}

	public Repository getRepository(List<InputStream> ipStreamList) throws ClassNotFoundException, JDOMException, IOException, LanguageResourceException {
		// The list must hold at least one stream; get(0) throws on an empty list.
		Repository repo = getRepository(ipStreamList.get(0));
		
		// Starts at 1 because stream 0 was already consumed to build the repository above.
		for(int index=1 ; index<ipStreamList.size() ; index++ ) {
			parser.updateRepository(repo, getRootElement(ipStreamList.get(index)));
		}
		return repo;
	}
		
	private Element getRootElement(InputStream is) throws JDOMException, IOException 
	{			
		// A new builder for each stream, configured before build so the settings apply to this
		// parse.
		final SAXBuilder aSaxBuilder = new SAXBuilder();
		// external entities are not resolved
		aSaxBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		aSaxBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		Document xmlDocument = aSaxBuilder.build(is);
		return xmlDocument.getRootElement();
	}
    
    
    public DescriptionReader getDescriptionReader(){
        return parser.getDescriptionReader();
    }

}
