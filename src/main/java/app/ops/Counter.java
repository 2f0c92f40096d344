/*
 * Declares an int-based contract: valueAt and move take an offset, while size, position and
 * current take no argument.
 */
package app.ops;

public interface Counter {
    int valueAt(int offset);

    int size();

    int position();

    int current();

    int move(int offset);
}
