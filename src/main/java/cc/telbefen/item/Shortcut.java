/*
 * Base for every item the overlays show: a label that can change, a fixed path whose meaning each
 * subclass chooses, and the application context fetched at construction for resources and for
 * starting activities.
 */
package cc.telbefen.item;

import android.content.Context;
import android.graphics.drawable.Drawable;

import cc.telbefen.TelbeFenApplication;

public abstract class Shortcut {

	public String label;
	public final String path;
	public Context context;

	public Shortcut(String name, String path) {
		this.label = name;
		this.path = path;
		context = TelbeFenApplication.getInstance();
	}

	public abstract void onClick();

	public abstract Drawable getIcon();

	public abstract Drawable getBadgeIcon();
}
