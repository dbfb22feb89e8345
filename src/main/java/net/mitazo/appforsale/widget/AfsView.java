/*
 * Child view that Element fills: getField names a column, setValue takes its value.
 */
package net.mitazo.appforsale.widget;

public interface AfsView {

    public String getField();

    public void setValue(Object value);

}
