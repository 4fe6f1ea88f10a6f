package com.tencent.tmgp.ylonline.persistence;

/**
 * Holder for entities shared between sessions. DBUtils keeps one; nothing is cached in it yet.
 */
public class EntityCache {
}
