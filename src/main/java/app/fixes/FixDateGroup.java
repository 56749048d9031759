/*
 * Holds one group's ProductBean entries for the fix-date list; the no-argument constructor leaves
 * products null.
 */
package app.fixes;

import java.util.List;

@Deprecated
public class FixDateGroup {

    public List<ProductBean> products;
    public FixDateGroup(){
    }
    public FixDateGroup(List<ProductBean> products){
        this.products = products;
    }

    public List<ProductBean> getProducts() {
        return products;
    }

    public static class ProductBean{
    }
}
