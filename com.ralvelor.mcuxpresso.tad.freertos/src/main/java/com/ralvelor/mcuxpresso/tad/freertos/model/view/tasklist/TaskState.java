/*
 * Gives each task state a theme colour and an icon image. Both are resolved once, when the enum
 * class loads.
 */
package com.ralvelor.mcuxpresso.tad.freertos.model.view.tasklist;

import com.ralvelor.mcuxpresso.ide.theme.manager.ThemeManager;
import com.ralvelor.mcuxpresso.tad.freertos.Activator;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

public enum TaskState {

	/**
	 * Each colour is looked up in the ThemeManager singleton by key during class initialisation,
	 * so the theme manager must be available before TaskState is first used.
	 */
	RUNNING(getColour("com.ralvelor.mcuxpresso.ide.theme.freertos.task.running"),"running"),
	READY(getColour("com.ralvelor.mcuxpresso.ide.theme.freertos.task.ready"),"ready"),
	BLOCKED(getColour("com.ralvelor.mcuxpresso.ide.theme.freertos.task.blocked"),"blocked"),
	SUSPENDED(getColour("com.ralvelor.mcuxpresso.ide.theme.freertos.task.suspended"),"suspended");

	private Image image;
	private Color colour;

	private TaskState(Color colour, String icon) {
		this.colour = colour;
		// Loads the icon named by the string through the Activator's default instance, which must
		// already exist when the enum initialises.
		this.image = Activator.getDefault().getImage(icon);
	}

	public Image getImage() {
		return image;
	}

	public Color getColour() {
		return colour;
	}
	
	public static Color getColour(String color) {
		ThemeManager themeManager = ThemeManager.getInstance();
		return themeManager.getColor(color);
	}

}
