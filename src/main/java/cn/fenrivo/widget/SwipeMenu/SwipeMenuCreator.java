package cn.fenrivo.widget.SwipeMenu;

/**
 * A simple listener to create {@link SwipeMenu}
 * 
 */
public interface SwipeMenuCreator {

    /**
     * Called with the SwipeMenu to set up; it returns nothing, so all setup happens on the menu
     * passed in.
     */
    void create(SwipeMenu menu);

}
