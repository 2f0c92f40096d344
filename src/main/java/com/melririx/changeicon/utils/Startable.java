/*
 * Declares one start() action; ContextStarter implements it.
 */
package com.melririx.changeicon.utils;

public interface Startable {
    void start();
}
