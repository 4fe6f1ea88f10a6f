package com.tencent.tmgp.ylonline.activity;

/**
 * Empty class with no fields or methods; it adds no behaviour.
 */
class CountryWarActivity$1
{
}
