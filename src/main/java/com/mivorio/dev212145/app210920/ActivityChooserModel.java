/*
 * Keeps one shared model per history file name. Each model holds an intent and the activities the
 * package manager found for it when setIntent ran. Callers set a policy and an intent, then read
 * the count and the activities by index. chooseActivity turns an index into an explicit copy of
 * the intent, unless the policy claims the choice.
 */
package com.mivorio.dev212145.app210920;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.util.HashMap;
import java.util.List;

/**
 * The activities that take an intent, one model per history file name.
 */
final class ActivityChooserModel {
    /**
     * Guarded by its own lock in get. Keys are history file names, so callers passing the same
     * name share one model.
     */
    private static final HashMap models = new HashMap();
    private final Context context;
    private Intent intent;
    private List activities;
    private ActivityChooserPolicy policy;

    private ActivityChooserModel(Context context) {
        this.context = context;
    }

    static ActivityChooserModel get(Context context, String historyFileName) {
        synchronized (models) {
            ActivityChooserModel model = (ActivityChooserModel) models.get(historyFileName);
            if (model == null) {
                // The application context is kept, so a model that outlives an activity holds no
                // activity. Contexts passed by later callers are ignored.
                model = new ActivityChooserModel(context.getApplicationContext());
                models.put(historyFileName, model);
            }
            return model;
        }
    }

    void setIntent(Intent intent) {
        this.intent = intent;
        // Queried once here, so apps installed later stay absent until setIntent runs again.
        activities = context.getPackageManager().queryIntentActivities(intent, 0);
    }

    void setActivityChooserPolicy(ActivityChooserPolicy policy) {
        this.policy = policy;
    }

    int getActivityCount() {
        return activities == null ? 0 : activities.size();
    }

    /**
     * Expects setIntent to have run and an index below getActivityCount.
     */
    ResolveInfo getActivity(int index) {
        return (ResolveInfo) activities.get(index);
    }

    /**
     * Returns the intent aimed at the chosen activity, or null when the policy handles the choice.
     */
    Intent chooseActivity(int index) {
        // Read before the policy check, so a bad index throws even when the policy would take the
        // choice.
        final ActivityInfo chosen = getActivity(index).activityInfo;
        if (policy != null && policy.onChooseActivity()) {
            return null;
        }
        // The stored intent is copied, so it never gains a component and each later choice starts
        // from the same action and extras.
        return new Intent(intent).setComponent(new ComponentName(chosen.packageName, chosen.name));
    }
}
