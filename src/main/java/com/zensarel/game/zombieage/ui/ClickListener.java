/*
 * Callback that ScaleButton runs when a press is released on the button, right after its click
 * sound.
 */
package com.zensarel.game.zombieage.ui;

public interface ClickListener 
{
	public void onClick();
}
