/*
 * Single-method callback that passes an int goods id to cartGoodsDelete.
 */
package cn.belviria.mcb.inter;

public interface OnCartGoodsDelete {
    void cartGoodsDelete(int goodsId);
}
