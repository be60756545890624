/*
 * Reads a background XML document, such as the files writeCSS generates, into an
 * IlpBackgroundConfiguration. The URL and adapter constructors attach storage and build the DOM
 * right away. parse then converts the root element. parseInto reads the optional type attribute
 * and hands the class name and property elements to IlpBeanReader.
 */
package ilog.cpl.graphic.views.config.internal;

import ilog.cpl.service.IlpContext;
import ilog.cpl.storage.IlpAbstractReader;
import ilog.cpl.storage.IlpDefaultStorageAdapter;
import ilog.cpl.storage.IlpStorageAdapter;

import java.io.IOException;
import java.net.URL;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class IlpBackgroundReader extends IlpAbstractReader{


	/**
	 * Constructor.
	 * @param ctx the context
	 */
	public IlpBackgroundReader(IlpContext ctx) {
		super(ctx);
	}
	
	public static void parseInto(IlpBackgroundConfiguration bgconf, Element root){
		
		String type = root.getAttribute("type");
		// DOM returns an empty string for a missing attribute, so only a non-blank type is stored,
		// in trimmed form.
		if(type!=null){
			type = type.trim();
			if(type.length()>0) bgconf.setType(type);
		}
		IlpBeanReader.parseInto(root,bgconf);
	}

	public IlpBackgroundConfiguration parseBackground(Element root) {
		IlpBackgroundConfiguration bgconf = new IlpBackgroundConfiguration();
		parseInto(bgconf,root);
		return bgconf;
	}

    public IlpBackgroundReader(URL url, IlpContext ctx) {
        this(new IlpDefaultStorageAdapter(url), ctx);
    }

    /**
     * If building the document throws, the trace is printed and setDocument is skipped.
     */
    public IlpBackgroundReader(IlpStorageAdapter adapter, IlpContext ctx) {
        super(ctx);
        setAdapter(adapter);

        Document doc = null;
        
        try {
            doc = createDocument();
            setDocument(doc);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when no document is available. Otherwise it builds a new configuration from the
     * root element.
     */
    public IlpBackgroundConfiguration parse() {
        if (getDocument() == null) {
            return null;
        }
        return parseBackground(getDocument()
				.getDocumentElement());
    }


}
