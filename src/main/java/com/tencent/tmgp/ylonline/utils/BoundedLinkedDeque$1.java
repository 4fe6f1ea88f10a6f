package com.tencent.tmgp.ylonline.utils;

/* synthetic class */
class BoundedLinkedDeque$1 {
}
