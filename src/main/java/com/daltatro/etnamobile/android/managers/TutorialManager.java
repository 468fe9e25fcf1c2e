package com.daltatro.etnamobile.android.managers;

import android.app.Activity;

import com.github.amlcurran.showcaseview.OnShowcaseEventListener;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.SimpleShowcaseEventListener;
import com.github.amlcurran.showcaseview.targets.ViewTarget;

/**
 * Shows each tutorial once: ShowcaseView keeps what was shown, also across restarts.
 */
public class TutorialManager {
    private static final TutorialManager instance = new TutorialManager();

    public enum TutorialKey {
        MODIFY_POSITION, REPLACE_ORDER, CANCEL_ORDER
    }

    /** Listens to a tutorial's events; override only those needed. */
    public static class ShowcaseListenerAdapter extends SimpleShowcaseEventListener {
    }

    public static TutorialManager getInstance() {
        return instance;
    }

    public void showShowcase(Activity activity, TutorialKey key, ViewTarget target, int title, int message) {
        showShowcase(activity, key, target, title, message, null);
    }

    /** Throws when the target's view is not on screen. */
    public void showShowcase(Activity activity, TutorialKey key, ViewTarget target, int title, int message,
            OnShowcaseEventListener listener) {
        target.getPoint();
        new ShowcaseView.Builder(activity).setTarget(target).setContentTitle(title).setContentText(message)
                .setShowcaseEventListener(listener).singleShot(key.ordinal()).build();
    }
}
