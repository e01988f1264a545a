/*
 * Holds two fixed style ids, named appTheme and appThemeDark.
 */
package app.res;

public final class StyleIds {
    public final static int appTheme=2131558404;
    public final static int appThemeDark=2131558660;
}
