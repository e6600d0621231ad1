package com.renritix.driver.ui.adapter;

/**
 * Typed wheel data source: look up an item by position, get the count, and look up an item's
 * position with indexOf.
 */
public interface WheelAdapter<T> {

    /**
     * Gets item at the specified position
     * @param index the item index
     */
    T getItem(int index);

    /**
     * Gets items count
     * @return the count of wheel items
     */
    int getItemsCount();

    /**
     * 获取集合中的位置
     */
    int indexOf(T item);

}
