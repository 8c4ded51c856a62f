package com.syvazo.ui;

/**
 * Implemented by a class , indicate that this view is able to be pulled
 * 
 */
public interface PullableView
{

	/**
	 * Check if this view is able to pull down
	 */
	boolean canPullDown();

	/**
	 * Check if this view is able to pull up
	 */
	boolean canPullUp();

}
