package com.tencent.tmgp.ylonline.app;

/**
 * Marks an application-wide manager.
 */
public interface AppManager {
}
