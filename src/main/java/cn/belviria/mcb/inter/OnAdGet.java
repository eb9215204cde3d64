/*
 * Callback interface that hands over an id and a url string together.
 */
package cn.belviria.mcb.inter;

public interface OnAdGet {
    void onAdGet(String id,String url);
}
