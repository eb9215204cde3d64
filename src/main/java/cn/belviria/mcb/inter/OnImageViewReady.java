/*
 * Argument-free callback; implementers react in onReady.
 */
package cn.belviria.mcb.inter;

public interface OnImageViewReady {
    void onReady();
}
