/*
 * Menu click handler that gets the ActivityChooserModel for the provider's context and history
 * file, asks it for the intent at the item's id, and starts that intent.
 */
package com.mivorio.dev212145.app210920;

import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;

final class ShareMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    final ShareActionProvider provider;

    ShareMenuItemClickListener(ShareActionProvider shareactionprovider) {
        provider = shareactionprovider;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuitem) {
        Intent intent = ActivityChooserModel.get(provider.context, provider.historyFileName)
                .chooseActivity(menuitem.getItemId());
        if (intent != null)
            provider.context.startActivity(intent);
        // Returns true even when no intent was found, marking the click as handled.
        return true;
    }
}
