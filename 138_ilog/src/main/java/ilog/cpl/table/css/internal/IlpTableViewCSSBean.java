/*
 * Holds two CSS-settable flags for a table view: view, which starts true, and interactor, which
 * starts false. Calling reset first resets the superclass state, then restores both flags to those
 * same defaults.
 */
package ilog.cpl.table.css.internal;

/**
 * Bean to set properties for {@link IlpTableView}.
 */
public class IlpTableViewCSSBean extends IlpViewConfiguration 
    implements IlpViewCSSBean {

  protected boolean view = true;
  protected boolean interactor = false;
  
  public boolean getView() {return view;}

  public void setView(boolean view) {this.view = view;}

  public boolean getInteractor() {return interactor;}

  public void setInteractor(boolean interactor) {this.interactor = interactor;}

  @Override
  public void reset()
  {
    super.reset();
    this.view = true;
    this.interactor = false;
  }
    
}
