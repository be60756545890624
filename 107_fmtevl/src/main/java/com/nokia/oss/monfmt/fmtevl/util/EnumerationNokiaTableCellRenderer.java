package com.nokia.oss.monfmt.fmtevl.util;

import com.nokia.oss.monfmt.fmtevl.ToolLogger;

import java.awt.Color;
import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import org.netbeans.swing.etable.ETable;

/**
 * <code>EnumerationNokiaTableCellRenderer</code> renders a Table cell using
 * the specified set of enumerated value to image and string texts. The
 * icon, color and text displayed for a particular cell value are not
 * strict, but are the user parameters. Those parameters should only
 * change if <code>JNETable</code> is extended and modified to provide
 * more capabilities.
 */
public class EnumerationNokiaTableCellRenderer extends DefaultTableCellRenderer implements TableCellRenderer{
    
    /**
     * Shared zero-length argument array for invoking the no-argument value and display methods, so
     * no array is allocated per rendered cell.
     */
    private static final Object []EMPTY_OBJECT_ARRAY = new Object[0];

    private CellValueProvider myCellProvider = null;

    /**
     * Stripe colours for unselected rows without their own colour: even rows get the darker grey,
     * odd rows the lighter one.
     */
    private Color backGround1 = new Color(235,235,235);
    private Color backGround2 = new Color(247,247,247);

    /**
     * Create a CellRender
     *
     * @param sourcePkgClass indicator class for package
     *        containing the class with sort comparators
     *
     * @param prefix prefix used by the cell value provider
     */
    public EnumerationNokiaTableCellRenderer(Class sourcePkgClass,
                                       String prefix) {
        myCellProvider = new CellValueProvider(sourcePkgClass, prefix);
    }

    /**
     * Initialize the CellRenderer
     *
     * @param cvp a configured CellValueProvider
     */
    public EnumerationNokiaTableCellRenderer(CellValueProvider cvp){
        myCellProvider = cvp;
    }

    /**
     * Overwritten method to render a cell value. It first defers to the
     * super method to retrieve the component, and then tries to set the
     * icon, background, foreground, text and alignment based on the cell
     * object stored in the system.
     */
    public Component getTableCellRendererComponent(JTable table,
                                                   Object valueObject,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row, int column) {

        // Start call to the super method to get the component
        EnumerationNokiaTableCellRenderer renderer =
            (EnumerationNokiaTableCellRenderer)super.
            getTableCellRendererComponent(table, valueObject,
                                          isSelected, hasFocus,
                                          row, column);

        ((ETable)table).setCellBackground(renderer, isSelected, row, column);

        // Identity comparison: only the shared LOADING_VALUE instance matches. An equal string
        // from elsewhere falls through and is rendered as a normal value.
        if(valueObject == ModelObject.LOADING_VALUE){
            renderer.setText(ModelObject.LOADING_VALUE);
            renderer.setIcon(null);
            return renderer;
        }

        // A null cell shows no text and no icon. Striping applies only when unselected, so the
        // selection background set by the table is kept.
        if(valueObject == null){
            renderer.setText("");
            renderer.setIcon(null);
            if(!isSelected){
                if (row%2 == 0) {
                    this.setBackground(backGround1);
                }else {
                    this.setBackground(backGround2);
                }
            }
            return renderer;
        }

        // Start call to get the methods
        CellValueProvider.Methods methods = null;
        // Defaults to the text the superclass derived from the cell value. It is kept when no
        // display method or cell value replaces it.
        String displayText = renderer.getText();
        int alignment = 0;
        // Methods are keyed by model column, so configuration follows a column when the user
        // reorders the view.
        int modelColumnIdx = table.convertColumnIndexToModel(column);
        Icon icon = null;

        // The renderer is returned whether the try block completes or an exception is logged.
        EnumerationNokiaTableCellRenderer resultRenderer = renderer;
        // Any reflection or cast failure is logged and the cell keeps the state set before the
        // failure.
        try{
            //Getting the CellProvider
            CellValueProvider cellProvider =
                getCellProvider(table.getModel());

            // Getting the methods for (no syncronization needed on
            // methods and objects shoud not change once set)
            methods = cellProvider.getMethods(modelColumnIdx);
            // With no methods for the column, text stays as the superclass set it, the icon is
            // cleared and alignment is 0 (SwingConstants.CENTER).
            if(methods != null){ // methods found

                // The value method maps the cell object to the value used for the display lookup
                // and cell value lookup below.
                if(methods.valueMethod != null) { //value method found

                    // calling value method
                    methods.valueMethod.setAccessible(true);
                    Object res = methods.valueMethod
                        .invoke(valueObject,EMPTY_OBJECT_ARRAY);
                    // assing for further use
                    if(res == null){
                        // The early return still passes through the finally block, which resets
                        // accessibility.
                        return renderer;
                    }
                    valueObject = res;
                }

                // Invoked on the value-method result if there was one, otherwise on the original
                // cell object. A non-String result throws ClassCastException, which is caught and
                // logged.
                if(methods.displayMethod != null) {

                    // calling display method
                    methods.displayMethod.setAccessible(true);
                    Object displayObject =
                        methods.displayMethod.invoke(valueObject,
                        EMPTY_OBJECT_ARRAY);
                    if(displayObject != null){
                        displayText = (String)displayObject;
                    }
                }

                // Let us get the alignment
                alignment = methods.alignment;

                // When a cell value exists, its text overrides any display-method text.
                CellValueProvider.CellValue cellValue =
                cellProvider.getCellValue(methods, valueObject);

                if(cellValue != null){

                    // Let me know decide to display Real text/icon
                    // based on enabled/disabled value

                    displayText = cellValue.getText();

                    // Selected cells use the selected variant of the icon.
                    icon = (isSelected) ?
                        cellValue.getSelectedIcon():
                        cellValue.getIcon();

                    // Backgrounds are set only for unselected cells, so selected cells keep the
                    // table's selection colour.
                    if(!isSelected) {

                        // Blink colour takes precedence, then the darker form of the normal
                        // colour, then the row stripe.
                        if(isBlinking(table, row, column)){

                            if(cellValue.getBlinkColor() != null){
                                renderer.setBackground(cellValue.getBlinkColor());
                            }else if(cellValue.getColor() != null){
                                renderer.setBackground(cellValue.getDarkerColor());
                            }else if(cellValue.getColor() == null){
                                if(row%2 == 0){
                                    this.setBackground(backGround1);
                                }else{
                                    this.setBackground(backGround2);
                                }
                            }

                        }else if(cellValue.getColor() != null){
                            renderer.setBackground(cellValue.getColor());

                        }else if(cellValue.getColor() == null){
                            if(row%2 == 0){
                                this.setBackground(backGround1);
                            }else{
                                this.setBackground(backGround2);
                            }
                        }
                    }
                }else if((cellValue == null) && (!isSelected)){
                    if (row%2 == 0) {
                        this.setBackground(backGround1);
                    }else{
                        this.setBackground(backGround2);
                    }
                }
            }

            // Put real values in the renderer
            renderer.setText(displayText);
            renderer.setIcon(icon);
            renderer.setHorizontalAlignment(alignment);

        }catch(Exception exception){
            ToolLogger.notifyError(exception);

        }finally{

            if (methods != null) {

                if(methods.valueMethod != null) {
                    methods.valueMethod.setAccessible(false);
                }

                if(methods.displayMethod != null) {
                    methods.displayMethod.setAccessible(false);
                }
            }
        }
        // Same object as renderer. The superclass returns this renderer, which the cast above
        // relies on.
        return resultRenderer;
    }

    /* 
     * isBlinking
     *
     * @param JTable table
     * @param int row
     * @param int col
     *
     * @return whether the cell is blinking.
     */
    public boolean isBlinking(JTable table, int row, int col){

        // Always false here. Subclasses override it to turn on blink colouring.
        return false;
    }

    /**
     * Initializes the provider lazily on first use with the model's column names in model order. A
     * failed init is only logged, so the provider stays uninitialized and init is retried on the
     * next call.
     */
    public CellValueProvider getCellProvider(TableModel tableModel) {

        if(!myCellProvider.isInitialized()) {

            String [] columnNames =
                new String[tableModel.getColumnCount()];

            for (int i= 0; i < tableModel.getColumnCount(); i++) {
                columnNames[i] = tableModel.getColumnName(i);
            }

            try {
                // Lets initialize it
               myCellProvider.init(columnNames);

            }catch (Exception exception) {

                ToolLogger.notifyError(exception);
            }
        }

        return myCellProvider;
    }
    /**
     * A replacement provider that is not yet initialized gets initialized on the next render.
     */
    public void setCellProvider(CellValueProvider cellProvider){
        myCellProvider = cellProvider;
    }
}
