/*
 * Single-method callback that passes a SearchQueryBean to carCollect.
 */
package cn.belviria.mcb.inter;

import cn.belviria.mcb.bean.SearchQueryBean;

public interface OnCarCollect {

    void carCollect(SearchQueryBean searchQueryBean);
}
