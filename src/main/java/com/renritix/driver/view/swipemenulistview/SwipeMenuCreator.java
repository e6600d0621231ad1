package com.renritix.driver.view.swipemenulistview;

/**
 * Fills the passed menu in place; nothing is returned.
 */
public interface SwipeMenuCreator {
	/**
	 * 创建菜单
	 * 
	 * @param menu
	 */
	void create(SwipeMenu menu);
}
