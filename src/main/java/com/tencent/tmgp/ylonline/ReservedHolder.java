/*
 * Declares an empty final class with no fields or methods.
 */
package com.tencent.tmgp.ylonline;

public final class ReservedHolder
{
}
