package picker;

/**
 * What a picker item view reports to its adapter: a click on the image, or on its delete icon.
 */
public interface AdapterActionListener {
    void onItemClick(int position);

    void removeItem(int position);
}
