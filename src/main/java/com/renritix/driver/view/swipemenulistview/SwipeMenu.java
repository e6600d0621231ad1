package com.renritix.driver.view.swipemenulistview;

/**
 * The menu a SwipeMenuCreator fills. Nothing in the app creates one or adds items yet.
 */
public class SwipeMenu {
}
