/*
 * Describes one fragment type by its file extension, an EMF package, a root classifier name, a
 * presentation string and a default path, and on request creates an empty root object of that
 * classifier. The three constructors differ only in how they set the creation flags. The
 * five-argument form keeps the defaults, the six-argument form takes createNewEnabled from its
 * argument, and the two-argument form switches off both creation flags and leaves the classifier,
 * presentation and path null.
 */
package com.nokia.oss.sdk.adaptation.fragments;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;

/**
 * <p>A specification that allows for the dynamic creation of Fragments, as well
 * as providing some useful metadata about the Fragments. Instances are
 * registered with the FragmentRegistry singleton.</p>
 */
public class FragmentSpec
{
  String classifier;
  String presentation;
  String extension;
  String defaultFilePath;
  /**
   * All three flags start true. The constructors and setters are the only code that changes them,
   * and no constructor touches validatable.
   */
  boolean createNew=true;
  boolean createNewEnabled=true;
  boolean validatable=true;
  private EPackage epackage;
  
	public FragmentSpec ( EPackage epackage, String classifier, String presentation, String extension, String path )
	{
		this.classifier = classifier;
		this.presentation = presentation;
		this.extension = extension;
		this.epackage = epackage;
    this.defaultFilePath = path;
	}

  public FragmentSpec ( EPackage epackage, String classifier, String presentation, String extension, String path, boolean createNewEnabled )
  {
    this( epackage, classifier, presentation, extension, path );
    
    // createNew is already true from its field initializer, so in this form only createNewEnabled
    // can differ from the defaults.
    this.createNew = true;
    this.createNewEnabled = createNewEnabled;
  }

  public FragmentSpec ( EPackage epackage, String extension )
  {
    this( epackage, null, null, extension, null );
    
    this.createNew = false;
    this.createNewEnabled = false;
  }

  public String getDefaultFilePath() 
  {
    return defaultFilePath;
  }

	public String getExtension() 
	{
		return extension;
	}
	
  public String getPresentation()
  {
    return presentation;
  }
  
  public String getClassifier()
  {
    return classifier;
  }
  
  public EObject createInitialModel()
  {
    // Looks up the classifier by name in the package and creates the instance through that
    // package's own factory. A name the package doesn't contain raises an IllegalArgumentException
    // naming both the classifier and the package. A classifier that exists but is not an EClass
    // fails earlier, at the cast, with a ClassCastException.
    EClass eClass = (EClass)epackage.getEClassifier( getClassifier() );
    
    if ( eClass == null )
    {
      throw new IllegalArgumentException( "Classifier " + getClassifier() + " not found in package " + epackage.getName() );
    }
    EObject rootObject = epackage.getEFactoryInstance().create(eClass);
    
    return rootObject;
  }
  
  public boolean isCreateNew()
  {
    return this.createNew;
  }
  
  public void setCreateNew( boolean b )
  {
    this.createNew = b;
  }
  
  public boolean isCreateNewEnabled()
  {
    return createNewEnabled;
  }
  
  public void setCreateNewEnabled( boolean b )
  {
    this.createNewEnabled = b;
  }
  
  public boolean isValidatable()
  {
  	return this.validatable;
  }
  
  public void setValidatable(boolean valid)
  {
  	this.validatable = valid;
  }
}
