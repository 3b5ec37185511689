package com.evrovan.safeline.app.blacklist.contact;

import android.view.View;

import com.evrovan.safeline.app.util.TaskExecutor;
import com.evrovan.safeline.app.widget.indexlist.OnIndexSelectedListener;

class IndexSelectListener implements OnIndexSelectedListener {

    final ContactListActivity activity;

    IndexSelectListener(ContactListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndexSelected(String index) {
        // Null means no position for this letter; the list stays put, but the overlay still shows.
        Integer position = activity.getPositionForLetter(index);
        if (position != null) {
            activity.listView.setSelection(position);
        }
        activity.overlayView.setText(index);
        activity.overlayView.setVisibility(View.VISIBLE);

        // Removing before posting restarts the 1000 ms delay on each pick, so
        // letterOverlayHider runs once, one second after the last letter selected.
        TaskExecutor.getInstance().removeCallbacks(activity.letterOverlayHider);
        TaskExecutor.getInstance().postDelayed(activity.letterOverlayHider, 1000);
    }

}
