package ilog.cpl.project;

import ilog.cpl.service.IlpContext;

import java.io.IOException;
import java.net.URL;

/**
 * This class represents the definition of a TGO project.
 */
public class IlpTGOProject extends IlpProject {

	/**
	 * Root element name that read requires and write emits for this project type.
	 */
	private static final String PROJECT_TAG = "tgo";
	/**
	 * File suffix for stored TGO projects, with its leading dot.
	 */
	private static final String PROJECT_SUFFIX = ".itpr";
	
	/**
	 * Constructs an empty TGO project.
	 */
	 public IlpTGOProject() {}
	
	/**
	 * Constructs an empty TGO project with the specified context.
	 * @param ctx The context.
	 */
	public IlpTGOProject(IlpContext ctx) {
		super(ctx);
	}

	/**
	 * Constructs a TGO project by loading the data from the
	 * specified URL.
	 * @param ctx The context.
	 * @param projectFile The URL of the project.
	 * @exception IOException
	 *                If an I/O error occurs while loading the project.
	 */
	public IlpTGOProject(IlpContext ctx, URL projectFile) throws IOException {
		// The project file is parsed inside the superclass constructor, which calls getProjectTag;
		// it returns a static constant, so it is ready by then.
		super(ctx, projectFile);
	}

	/**
	 * Constructs a TGO project by loading the data from the
	 * specified URL.
	 * 
	 * @param ctx The context.
	 * @param projectFile The URL of the project.
	 * @param schemavalidation Type of validation. If set to <code>true</code>, the XML file
	 * is parsed with schema validation.
	 * @exception IOException If an I/O error occurs while loading the project.
	 */
	public IlpTGOProject(IlpContext ctx, URL projectFile, boolean schemavalidation) throws IOException {
		// schemavalidation becomes the validating flag used for this first read.
		super(ctx, projectFile, schemavalidation);
	}
	
	/**
	 * @see ilog.cpl.project.IlpProject#getProjectTag()
	 */
	@Override
	protected String getProjectTag() {
		return PROJECT_TAG;
	}

	/**
	 * @see ilog.cpl.project.IlpProject#getProjectSuffix()
	 */
	@Override
	protected String getProjectSuffix() {
		return PROJECT_SUFFIX;
	}

}
