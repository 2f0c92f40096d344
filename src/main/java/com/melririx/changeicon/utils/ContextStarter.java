/*
 * Implements Startable by building a new ContextTask from the held context and executing it on
 * every start().
 */
package com.melririx.changeicon.utils;

import android.content.Context;

public class ContextStarter implements Startable {

    public ContextStarter(Context context) {
        this.context = context;
    }

    public Context context;

    @Override
    public void start() {
        ContextTask task = new ContextTask(context);
        task.execute();
    }

}
