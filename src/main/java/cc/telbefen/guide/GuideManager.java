/*
 * Builds the list of pending setup guide steps and shows them in a ListPickerDialog, one option
 * per step, secondary step first. The guides list is shared with GuideSelectListener, which opens
 * the step at the tapped position. Each step reports back through onGuideDismissed, which ticks
 * that step's option and enables confirm once every step counts as completed. The showing flag,
 * cleared by GuideDoneListener when the dialog closes, stops a second call from rebuilding the
 * list while a dialog is up.
 */
package cc.telbefen.guide;

import android.app.Activity;
import android.text.TextUtils;

import cc.telbefen.R;
import cc.telbefen.widget.ListPickerDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class GuideManager implements GuideListener {

	public static final GuideManager instance = new GuideManager();

	private ListPickerDialog guideView;

	/**
	 * Positions here match the dialog's option positions, because the dialog gets a copy built in
	 * the same order.
	 */
	final List<BaseGuideCallbacks> guides = new ArrayList<BaseGuideCallbacks>();

	boolean showing = false;

	private GuideManager() {
	}

	/**
	 * Adds only steps that are not yet completed. The dialog starts with confirm disabled and no
	 * confirm text set.
	 */
	public void showGuides(Activity activity) {
		if (!showing) {
			guides.clear();

			SecondaryGuideCallbacks secondaryGuide = new SecondaryGuideCallbacks(activity);
			if (!secondaryGuide.isCompleted()) {
				secondaryGuide.setManager(this);
				guides.add(secondaryGuide);
			}

			PrimaryGuideCallbacks primaryGuide = new PrimaryGuideCallbacks(activity);
			if (!primaryGuide.isCompleted()) {
				primaryGuide.setManager(this);
				guides.add(primaryGuide);
			}

			if (!guides.isEmpty()) {
				showing = true;
				showDialog(activity, false, null);
			}
		}
	}

	public boolean hasGuides(Activity activity) {
		return !collectGuides(activity).isEmpty();
	}

	public void showActiveGuides(Activity activity) {
		if (!showing) {
			guides.clear();
			guides.addAll(collectGuides(activity));
			if (!guides.isEmpty()) {
				showing = true;
				String confirm = activity.getString(R.string.dialog_btn_done);
				showDialog(activity, true, confirm);
			}
		}
	}

	/**
	 * The option list is a copy, so later changes to guides do not reach the dialog, but the
	 * positions still line up.
	 */
	private void showDialog(Activity activity, boolean allowConfirm, String confirm) {
		guideView = new ListPickerDialog(activity);
		guideView.setOptions(new ArrayList(guides));
		guideView.setConfirmEnabled(allowConfirm);
		if (!TextUtils.isEmpty(confirm)) {
			guideView.setConfirmText(confirm);
		}
		guideView.setListener(new GuideSelectListener(this));
		guideView.setCustomView(new GuideDoneListener(this));
		guideView.show();
	}

	/**
	 * Keeps a step unless it is both unsupported and completed. The secondary step always reports
	 * unsupported, so it is dropped exactly when completed. The primary step is dropped on systems
	 * other than OPPO, EMUI and MIUI, where it is both unsupported and completed.
	 */
	private List<BaseGuideCallbacks> collectGuides(Activity activity) {
		SecondaryGuideCallbacks secondaryGuide = new SecondaryGuideCallbacks(activity);
		PrimaryGuideCallbacks primaryGuide = new PrimaryGuideCallbacks(activity);

		List<BaseGuideCallbacks> guideList = new ArrayList<BaseGuideCallbacks>();
		guideList.add(secondaryGuide);
		guideList.add(primaryGuide);

		ListIterator<BaseGuideCallbacks> it = guideList.listIterator();
		while (it.hasNext()) {
			BaseGuideCallbacks guide = it.next();
			if (guide.isUnsupported() && guide.isCompleted()) {
				it.remove();
			} else {
				guide.setManager(this);
			}
		}
		return guideList;
	}

	@Override
	public void onGuideDismissed(BaseGuideCallbacks guide) {
		// The lookup needs the same object that was added; a step from another list ticks nothing,
		// but the confirm state is still recomputed.
		if (guides.indexOf(guide) >= 0) {
			guideView.toggleOption(guides.indexOf(guide), true);
		}

		boolean allCompleted = true;
		for (BaseGuideCallbacks g : guides) {
			if (!g.isCompleted()) {
				allCompleted = false;
				break;
			}
		}
		guideView.setConfirmEnabled(allCompleted);
	}
}
