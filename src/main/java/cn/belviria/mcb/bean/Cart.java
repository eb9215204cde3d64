/*
 * Serializable but declares no fields, so serializing it writes no state of its own.
 */
package cn.belviria.mcb.bean;

import java.io.Serializable;

public class Cart implements Serializable {

}
