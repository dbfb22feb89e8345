/*
 * Views that take one value and report a field, a title and a layout resource.
 */
package net.mitazo.appforsale.widget;

public interface AfsViewGroup {

    public Integer getResource();

    public String getField();

    public String getTitle();

    public void setValue(Object value);

}
