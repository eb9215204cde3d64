/*
 * Serializable holder with public fields: a designation string, a list of Cart entries and an
 * isChecked flag. isChecked starts as true, and serializing an instance succeeds only if the list
 * and its elements are serializable too.
 */
package cn.belviria.mcb.bean;

import java.io.Serializable;
import java.util.List;

public class StroeInfo implements Serializable {
    public String designation;
    public List<Cart> cartList;
    public boolean isChecked = true;
}
