// Stand-in for FloatBall (com.huxq17.floatball.libarary), which no registry here serves: the menu's size and
// the size of each item.
package com.huxq17.floatball.libarary.menu;

public class FloatMenuCfg {
    private final int size;
    private final int itemSize;

    /**
     * size is kept only: the items are laid out in a row beside the ball, each itemSize wide.
     */
    public FloatMenuCfg(int size, int itemSize) {
        this.size = size;
        this.itemSize = itemSize;
    }

    public int getItemSize() {
        return itemSize;
    }
}
