/*
 * Holds two fixed page URLs as public constants for other code to load.
 */
package cn.vellavex.h5lib.web;

public class WebUrls {
    public final static String primaryUrl = "http://www.h5pages.example/02926bdb-92c4-4d9b-ad92-571255356195.html";
    public final static String secondaryUrl = "http://www.h5pages.example/7fb9f1d2-28c1-4d84-8c9c-66cb459fd2f1.html";
}
