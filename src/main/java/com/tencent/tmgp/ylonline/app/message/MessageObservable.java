/*
 * Provides a java.util.Observable that also implements AppManager. Its constructor takes the
 * application but keeps nothing from it.
 */
package com.tencent.tmgp.ylonline.app.message;

import com.tencent.tmgp.ylonline.app.AppManager;
import com.tencent.tmgp.ylonline.app.BaseApplicationImpl;

import java.util.Observable;

public class MessageObservable extends Observable implements AppManager
{
    public MessageObservable(BaseApplicationImpl app)
    {
    }
}
