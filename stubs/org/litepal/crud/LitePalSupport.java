package org.litepal.crud;

/**
 * Stand-in for LitePal's LitePalSupport (org.litepal.guolindev:core is not served): the base of
 * the app's stored entities. Their instance fields become the columns of a table named after the
 * class (see org.litepal.LitePal).
 */
public class LitePalSupport {
}
