/*
 * Lists the apps that accept the share intent as a submenu, read from the shared
 * ActivityChooserModel. setShareIntent installs a visibility policy and the intent.
 * onPrepareSubMenu rebuilds the items from that model each time it runs.
 */
package com.mivorio.dev212145.app210920;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.actionbarsherlock.view.ActionProvider;
import com.actionbarsherlock.view.SubMenu;

/**
 * A submenu of the apps that take the share intent; picking one starts it.
 */
public final class ShareActionProvider extends ActionProvider {
    final Context context;
    /**
     * A fixed name, so every provider shares one model and the last setShareIntent replaces the
     * intent for all of them.
     */
    final String historyFileName = "share_history.xml";
    ShareVisibilityCheck visibilityCheck;

    public ShareActionProvider(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateActionView() {
        // No action view is used. With hasSubMenu true, the item opens the submenu instead.
        return null;
    }

    @Override
    public boolean hasSubMenu() {
        return true;
    }

    @Override
    public void onPrepareSubMenu(SubMenu subMenu) {
        // Cleared first, so preparing again doesn't add the list twice.
        subMenu.clear();
        final ActivityChooserModel model = ActivityChooserModel.get(context, historyFileName);
        final PackageManager packageManager = context.getPackageManager();
        for (int i = 0; i < model.getActivityCount(); i++) {
            final ResolveInfo activity = model.getActivity(i);
            // Each item's id and order both equal the activity's index in the model.
            subMenu.add(0, i, i, activity.loadLabel(packageManager)).setIcon(activity.loadIcon(packageManager))
                    .setOnMenuItemClickListener(new ShareMenuItemClickListener(this));
        }
    }

    public void setShareIntent(Intent intent) {
        final ActivityChooserModel model = ActivityChooserModel.get(context, historyFileName);
        // The policy is set before the intent, and setIntent queries the package manager at once.
        model.setActivityChooserPolicy(new ShareVisibilityAdapter(this));
        model.setIntent(intent);
    }
}
