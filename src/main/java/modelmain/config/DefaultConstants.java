/*
 * Holds one shared integer constant whose value is zero.
 */
package modelmain.config;

public class DefaultConstants {
    public static final int DEFAULT_VALUE = 0;
}
