/*
 * Lazily created registry that maps tile ids 0 to 14 to toggle objects and answers icon and title
 * lookups by id string. fillIds lists the ids once at construction, and getToggles builds the
 * toggles from them on first use through createToggle and caches them in a SparseArray keyed by
 * id. getIcon and getTitle parse the id, find the cached toggle, and fall back to a default icon
 * or an empty title.
 */
package cc.telbefen.toggle;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;

import cc.telbefen.R;
import cc.telbefen.TelbeFenApplication;

import java.util.ArrayList;
import java.util.List;

public class ToggleRegistry {
	private Context context;
	private static ToggleRegistry instance;
	/**
	 * Ids in creation order; createToggle decides which of them yields a toggle.
	 */
	private List<Integer> toggleIds = new ArrayList<Integer>();
	/**
	 * Empty until the first getToggles call, and rebuilt only while it holds no entries.
	 */
	private SparseArray<ToggleItem> toggleCache = new SparseArray<ToggleItem>();

	private ToggleRegistry() {
		context = TelbeFenApplication.getInstance();
		initialize();
	}

	public static ToggleRegistry getInstance() {
		if (instance == null) {
			instance = new ToggleRegistry();
		}
		return instance;
	}

	private void initialize() {
		fillIds();
	}

	private List<Integer> fillIds() {
		toggleIds.clear();
		toggleIds.add(0);
		toggleIds.add(1);
		toggleIds.add(2);
		toggleIds.add(3);
		toggleIds.add(4);
		toggleIds.add(5);
		toggleIds.add(6);
		toggleIds.add(7);
		toggleIds.add(8);
		toggleIds.add(9);
		toggleIds.add(10);
		toggleIds.add(11);
		toggleIds.add(12);
		toggleIds.add(13);
		toggleIds.add(14);
		return toggleIds;
	}

	/**
	 * Returns the registry's own list, not a copy.
	 */
	public List<Integer> getIds() {
		return toggleIds;
	}
	
	public SparseArray<ToggleItem> getToggles() {
		if (toggleCache.size() <= 0) {
			toggleCache = createToggles(toggleIds);
		}
		return toggleCache;
	}

	/**
	 * Ids for which createToggle returns null are left out, so the result can hold fewer entries
	 * than ids; a null list gives an empty array.
	 */
	public SparseArray<ToggleItem> createToggles(List<Integer> ids) {
		SparseArray<ToggleItem> createList = new SparseArray<ToggleItem>();
		if (ids != null) {
			ToggleItem toggleItem;
			for (Integer id : ids) {
				toggleItem = createToggle(id);
				if (toggleItem != null)
					createList.put(id, toggleItem);
			}
			return createList;
		}
		return createList;
	}

	/**
	 * id must be a numeric string, since Integer.parseInt throws NumberFormatException otherwise.
	 * Null or empty ids and ids with no toggle give ic_default, and isTodicon picks getOffIcon
	 * over the state-dependent getIconRes. Example: "4" with isTodicon false returns the
	 * brightness icon for the current level.
	 */
	public Drawable getIcon(String id, boolean isTodicon) {
		int icon = R.drawable.ic_default;
		if (!TextUtils.isEmpty(id)) {
			ToggleItem toggle = getToggles().get(Integer.parseInt(id));
			if (toggle != null) {
				icon = isTodicon ? toggle.getOffIcon() : toggle.getIconRes();
			}
		}
		return TelbeFenApplication.getInstance().getResources().getDrawable(icon);
	}

	/**
	 * Same id rules as getIcon; returns an empty string when there is no id or no toggle.
	 */
	public String getTitle(String id) {
		if (!TextUtils.isEmpty(id)) {
			ToggleItem toggle = getToggles().get(Integer.parseInt(id));
			if (toggle != null) {
				return toggle.getLabel();
			}
		}
		return "";
	}

	/**
	 * Any id outside 0..14 returns null. Id 0 returns the shared AirplaneModeToggle, so repeated
	 * calls give the same object, while every other id builds a new one.
	 */
	public ToggleItem createToggle(Integer toggleId) {
		ToggleItem toggle = null;
		switch (toggleId) {
			case 0:
				toggle = AirplaneModeToggle.getInstance(context);
				break;
			case 6:
				toggle = new BluetoothToggle();
				break;
			case 4:
				toggle = new BrightnessToggle();
				break;
			case 12:
				toggle = new CacheToggle();
				break;
			case 11:
				toggle = new CameraToggle();
				break;
			case 3:
				toggle = new FlashToggle();
				break;
			case 8:
				toggle = new GpsToggle();
				break;
			case 10:
				toggle = new HomeToggle();
				break;
			case 1:
				toggle = new MobileDataToggle(context);
				break;
			case 13:
				toggle = new ToolbarShortcut();
				break;
			case 5:
				toggle = new RingerToggle();
				break;
			case 7:
				toggle = new RotationLock();
				break;
			case 9:
				toggle = new SettingsShortcutToggle();
				break;
			case 14:
				toggle = new SettingsActivityToggle();
				break;
			case 2:
				toggle = new WifiToggle();
				break;
			default:
				break;
		}
		return toggle;
	}
}
