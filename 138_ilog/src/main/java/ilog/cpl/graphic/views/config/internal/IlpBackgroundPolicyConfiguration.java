/*
 * Holds an ordered list of background entries plus a background color and pattern, and moves them
 * between three forms: an indexed "background" property of URL strings or bean objects, a live
 * backgrounds renderer, and a CSS "Backgrounds" block. The setters turn each value into an
 * IlpBackgroundConfiguration, and the getters read back each entry's "url" property. apply
 * compares the renderer's current URLs with the configured ones and rebuilds its backgrounds only
 * when they differ. writeCSS writes one line per entry, and any entry that is not a plain typed
 * URL goes into its own XML file in the working directory.
 */
package ilog.cpl.graphic.views.config.internal;

import ilog.cpl.IlpSystem;
import ilog.cpl.graph.IlpGraphLoggers;
import ilog.cpl.graph.background.IlpBackgroundHandlingException;
import ilog.cpl.graph.background.IlpBackgroundSupport;
import ilog.cpl.graph.css.renderer.IlpBackgroundsRenderer;
import ilog.cpl.graphic.views.IlpManagerView;
import ilog.cpl.graphic.views.background.IlpDefaultBackgroundSupport;
import ilog.cpl.service.IlpContext;
import ilog.cpl.service.IlpURLAccessService;
import ilog.cpl.util.IlpTypeConverter;
import ilog.cpl.util.internal.IlpBeanUtil;

import java.awt.Color;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Level;

public class IlpBackgroundPolicyConfiguration {


	/**
	 * Each element is an IlpBackgroundConfiguration. When setBackground targets an index past the
	 * end, the slots it skips over are left null.
	 */
	protected Vector backgrounds = new Vector();
	protected Color backgroundColor = IlpManagerView.DEFAULT_BACKGROUND_COLOR;
	protected String backgroundPattern;
	

	/**
	 * @return the backgrounds
	 */
	public List getBackgroundConfigurations() {
		return backgrounds;
	}
	
	

	public void addBackgroundConfiguration(IlpBackgroundConfiguration conf) {
		backgrounds.add(conf);
	}



	/**
	 * Returns the entry's "url" property, or null when the index is outside 0..size-1.
	 */
	public Object getBackground(int index) {
		int num = backgrounds.size();
	    if (index<0 || index>=num) return null;

	    IlpBackgroundConfiguration bconf = (IlpBackgroundConfiguration) backgrounds.get(index);
	    return bconf.getProperty("url");
	}



	/**
	 * A String becomes a single "url" property setting. That single setting is the shape writeCSS
	 * can write inline as a URL. Any other object has its bean properties, fetched with a list
	 * holding "class", copied straight into the property map only. Those values are not added to
	 * the settings list, so writeCSS and createInstance do not see them.
	 */
	public void setBackground(int index, Object bconf) {
		IlpBeanConfiguration bc = new IlpBackgroundConfiguration();
		if(bconf instanceof String){
			bc.addPropertySetting("url", (String)bconf);
		} else {
			List l = new ArrayList();
			l.add("class");
			Map properties = IlpBeanUtil.getProperties(bconf, l);
			Iterator iter = properties.entrySet().iterator();
			while(iter.hasNext()){
				Map.Entry entry = (Map.Entry)iter.next();
				String property = (String)entry.getKey();
				Object value = entry.getValue();
				bc.propertymap.put(property, value);
			}
		}
		
	    // Grows the vector so that set() does not throw. For example, with size 2 and index 4 the
	    // size becomes 5 and slots 2 and 3 stay null.
	    if (backgrounds.size()<=index) backgrounds.setSize(index+1);
	    backgrounds.set(index,bc);
	}



	/**
	 * Returns a String[] of the entries' urls in list order, and apply casts the result back to
	 * String[].
	 */
	public Object[] getBackground() {
		int num = backgrounds.size();
	    String[] b = new String[num];

	    for(int i=0;i<num;i++){
	    	IlpBackgroundConfiguration bconv = (IlpBackgroundConfiguration) backgrounds.get(i);
	    	b[i]=bconv.getProperty("url");
	    }

	    return b;
	}



	/**
	 * The list is cleared first, so the array replaces all existing entries, which are then filled
	 * from index 0 upward without gaps.
	 */
	public void setBackground(Object[] b) {
		int num = b.length;
	    backgrounds.clear();
	    for(int i=0;i<num;i++) setBackground(i,b[i]);
	}



	public void setBackgroundColor(Color color) {
		backgroundColor = color;
	}



	public Color getBackgroundColor() {
		return backgroundColor;
	}



	public void setBackgroundPattern(String pattern) {
		backgroundPattern = pattern;
	}



	public String getBackgroundPattern() {
		return backgroundPattern;
	}




	/**
	 * Rebuilds the renderer's backgrounds only when the configured URLs differ from the current
	 * ones, then syncs the color and the pattern.
	 */
	public void apply(IlpBackgroundsRenderer r){
		IlpBackgroundSupport bg = r.getBackgroundSupport();
		IlpURLAccessService urlAccessService = r.getContext().getURLAccessService();

	    boolean modified = false;

	    String[] bgs=(String[])getBackground();

	    Collection c = bg.getBackgrounds();
	    if (bgs.length==c.size()) {
	      int j=0;
	      // Walks the current backgrounds and the configured urls in step, and stops at the first
	      // mismatch. Each url is first resolved to a file location by the context's URL access
	      // service.
	      for(Iterator i=c.iterator();i.hasNext() && !modified;j++) {
	    	  URL url = urlAccessService.getFileLocation(bgs[j]);
	    	  modified = !((URL)i.next()).equals(url);
	      }
	    }else{
	      // A different count always forces a rebuild, even when the list is empty.
	      modified=true;
	    }

	    if(modified){
	    	try {
	    		// If removal fails, the failure is only logged and the configured entries are
	    		// still added.
	    		bg.removeBackgrounds();// Remove all existing background
	    	} catch (IlpBackgroundHandlingException ex) {
	    		IlpGraphLoggers.ilog_cpl_graph_background.log(Level.WARNING,"While applying background configuration,"
	    				+" could not remove all backgrounds with this exception: "+"{0}",
	    				new Object[]{ex.getLocalizedMessage()});
	    	}

	    	// Each entry adds its own background to the renderer.
	    	for(Iterator i=backgrounds.iterator();i.hasNext();){
	    		((IlpBackgroundConfiguration) i.next()).apply(r);
	    	}
	    }
	    // These are reference comparisons, so an equal but distinct Color or String is still set
	    // again.
	    if (r.getBackgroundColor()!=backgroundColor) r.setBackgroundColor(backgroundColor);
	    if (r.getBackgroundPattern()!=backgroundPattern) r.setBackgroundPattern(backgroundPattern);
	}




	/**
	 * Clears the renderer's background state through reset, with no configuration applied.
	 */
	public static void applyNull(IlpBackgroundsRenderer r){
		r.reset();
	}




	  /**
	   * Writes a "Backgrounds { ... }" block with one background[i] line per entry, quoting each
	   * url or each generated XML file name.
	   */
	  public void writeCSS(PrintWriter out) throws IOException{
	      out.println();
	      out.println("Backgrounds {");
	      for(int i=0;i<backgrounds.size();i++){
	        IlpBackgroundConfiguration bgconf = (IlpBackgroundConfiguration) backgrounds.get(i);
	        String url;
	        boolean defaultType = false;
	        // Only an entry whose single setting is "url" can be written inline. If it has no
	        // type, it counts as default.
	        if(bgconf.getPropertySettings().size()==1
	    			&& "url".equals(((IlpBeanConfiguration.PropertySetting)bgconf.getPropertySettings().get(0)).property)){
	    		url = bgconf.getProperty("url");
	    		if(bgconf.getType()==null){
	    			defaultType = true;
	    		}else{
		    		// Takes the text after the last dot as a suffix; for example "map.png" gives
		    		// "png". The entry counts as default when the factory class named for that
		    		// suffix equals "ilog.cpl.graphic.views.background.Ilp" + type +
		    		// "BackgroundFactory".
		    		int idx = url.lastIndexOf('.');
		    		String suffix;
		    		if(idx>=0){
		    			suffix  = url.substring(idx+1);
		    		}else{
		    			suffix = null;
		    		}
		    		if(suffix!=null){
			    		String factory = new IlpDefaultBackgroundSupport().getBackgroundTypeFactoryClassName(suffix);
			    		if(("ilog.cpl.graphic.views.background.Ilp"+bgconf.getType()+"BackgroundFactory")
			    				.equals(factory)){
			    			defaultType = true;
			    		}
		    		}
	    		}
	    	}

	      	if(defaultType){
	    		url = bgconf.getProperty("url");
			}else{
				// Other entries are written to "background<i>.xml" in the current working
				// directory, replacing any existing file with that name. The CSS line then points
				// at that file name.
				File file = new File("background"+i+".xml");   
				try {
					System.err.println("Creating file " + file);                                        

					FileOutputStream fileOut = new FileOutputStream(file);
					BufferedOutputStream buff = new BufferedOutputStream(fileOut);
					OutputStreamWriter writer = new OutputStreamWriter(buff, "UTF-8");
					PrintWriter pw = new PrintWriter(writer);
					pw.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
					// The type attribute is written only when a type is set. Property values are
					// written as they are, without XML escaping.
					pw.println("<background xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:noNamespaceSchemaLocation=\"ilog/cpl/schema/background.xsd\"" +
							((bgconf.getType()!=null)?("\n            type=\""+bgconf.getType()+"\""):"")+">");
					for (Iterator it = bgconf.getPropertySettings().iterator(); it.hasNext();) {
						IlpBeanConfiguration.PropertySetting ps = (IlpBeanConfiguration.PropertySetting) it.next();
						pw.println("  <property name=\""+ps.property+"\">"+ps.value+"</property>");
					}
					pw.println("</background>");

					pw.close();
					writer.close();
					buff.close();
					fileOut.close();
				} catch (IOException e) {
					// On an IOException the stack trace is printed, and the CSS still refers to
					// the file name.
					e.printStackTrace();
				}                   
				url = file.toString();
			}
	        out.println("  background["+i+"]: \""+url+"\";");
	      }
	      // Pattern and color lines are written once, after the backgrounds, even when the list
	      // is empty.
	      if(backgroundPattern!=null) out.println("  backgroundPattern: "+backgroundPattern+";");
			if(backgroundColor!=null){
				IlpContext ctx = IlpSystem.GetDefaultContext();
				IlpTypeConverter converter = ctx.getTypeConverter();
				// The color is turned into text by the default context's type converter, not by
				// this renderer's context.
				out.println("  backgroundColor: '"+converter.createStringValue(Color.class,backgroundColor)+"';");
			}
	      out.println("}");
	}
	

}
