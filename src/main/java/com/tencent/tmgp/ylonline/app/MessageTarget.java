/*
 * Declares an empty interface with no methods for types to implement.
 */
package com.tencent.tmgp.ylonline.app;

public interface MessageTarget {

}
