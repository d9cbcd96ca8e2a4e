/*
 * Handles clicks on ButtonFiltersPanel items that open another panel. A locked item goes to the
 * item listener. Otherwise the launch listener is told first; the target name is then taken from
 * the clicked view, swapped for its locked panel name when the item asks for that, looked up in
 * the panel's PanelManager and launched with this panel as its root. The exception path repeats
 * the launch and adds a check for GridPager targets with few items.
 */
package com.zentenia.panels;

import android.util.Log;
import android.view.View;

    class ItemLaunchClickListener implements View.OnClickListener {

    public ItemLaunchClickListener(ButtonFiltersPanel panel, LauncherItemView item) {
        this.panel = panel;
        this.item = item;
    }

    /**
     * Click for items that open another panel. A locked item only reports onLockedItemClick, and
     * with no listener the click does nothing.
     */
    @Override
    public final void onClick(View view) {
        // The flag is read from the item given at construction, so calling setUnlocked on that
        // view changes the branch on the next click.
        if (item.locked) {
            ButtonPanel.OnItemListener listener = panel.onItemListener;
            if (listener != null) {
                listener.onLockedItemClick((String) view.getTag());
                return;
            }
        } else {
            if (panel.onLaunchListener != null) {
                // Any exception in this lookup is swallowed so onLaunch still runs.
                try {
                    String panelName = ((LauncherItemView) view).getLauncherPanel();
                    ButtonFiltersPanel targetPanel = (ButtonFiltersPanel) panel.getPanelManager().getPanel(panelName);
                    if (targetPanel.targetItem != 0) {
                        LauncherItemView _lancherItemView = targetPanel.items.get(targetPanel.targetItem - 1);
                    }
                }
                catch( Exception exception ) { }
                // onLaunch is notified before the panel switch below.
                panel.onLaunchListener.onLaunchPanel( (LauncherItemView) view, (String) view.getTag(), this.item.getProductIds() );
            }
            // Both paths below resolve the target name the same way; only the exception path
            // checks a GridPager target's item count.
            try {
                // A GridPager panel or a single-item panel launches nothing here. An exception,
                // such as a null type, falls to the catch, which launches anyway.
                if( !panel.getPanelInfo().viewType.equals( "GridPager" ) && panel.items.size() != 1 )
                {
                    String panelName = ((LauncherItemView) view).getLauncherPanel();
                    String lockedPanelName = ((LauncherItemView) view).getLockedLauncherPanel();
                    Log.d( "ButtonPanel", "lockedPanelName = " + lockedPanelName );
                    // The locked panel name replaces the normal one only when useLockedPanel is
                    // set and that name is non-empty.
                    if( this.item.useLockedPanel && !lockedPanelName.equals( "" ) )
                    {
                        Log.d( "ButtonPanel", "<-->" );
                        // Example: for an item with launcherPanel "filters" and
                        // lockedLauncherPanel "shop", useLockedPanel true opens shop, false opens
                        // filters, and an empty locked name always opens filters.
                        panelName = lockedPanelName;
                    }
                    Log.d( "ButtonPanel", "LAUNCH panel with name = " + panelName );
                    // A name with no panel gives null, and the click then ends without launching
                    // anything.
                    IPanel launchedPanel = panel.getPanelManager().getPanel( panelName );
                    if( launchedPanel != null )
                    {
                        // The target gets this panel as root before launchPanel is called.
                        launchedPanel.setRootPanel( this.panel );
                        // launchPanel gets this panel as the previous panel, the same one just set
                        // as root.
                        panel.getPanelManager().launchPanel(panelName, this.panel);
                        return;
                    }
                }
            }

            catch (Exception exception1) {
                // The names are resolved again because the values from the try block are out of
                // scope here; the locked-name rule is the same.
                String panelName = ((LauncherItemView) view).getLauncherPanel();
                String lockedPanelName = ((LauncherItemView) view).getLockedLauncherPanel();
                Log.d( "ButtonPanel", "lockedPanelName = " + lockedPanelName );
                if( this.item.useLockedPanel && !lockedPanelName.equals( "" ) )
                {
                    Log.d( "ButtonPanel", "<-->" );
                    panelName = lockedPanelName;
                }
                Log.d( "ButtonPanel", "LAUNCH panel with name = " + panelName );
                IPanel launchedPanel = panel.getPanelManager().getPanel( panelName );
                // A missing target ends the click quietly here as well.
                if( launchedPanel != null )
                {
                    // The casts assume a ButtonFiltersPanel target, and viewType is checked for
                    // null first. For example, a GridPager target with one item has its items
                    // handed to onShow, while one with two items is launched.
                    try
                    {
                        // A GridPager target with at most one item is not launched. Its items go
                        // to the state-fragment listener instead.
                        if( ((ButtonFiltersPanel) launchedPanel ).getPanelInfo().viewType != null && ((ButtonFiltersPanel) launchedPanel ).getPanelInfo().viewType.equals( "GridPager" ) && ((ButtonFiltersPanel) launchedPanel ).items.size() <= 1 )
                        {
                            ((ButtonPanel) launchedPanel).getOnStateFragmentListener().onShow(((ButtonFiltersPanel) launchedPanel ).items );
                            return;
                        }
                        // Any target that passes the check, including a GridPager with two or more
                        // items, is launched as in the normal path.
                        launchedPanel.setRootPanel( panel );
                        panel.getPanelManager().launchPanel( panelName, panel );
                        return;
                    }
                    catch( Exception exception2 )
                    {
                        // Reached when a cast fails, in which case the target is launched as a
                        // plain panel.
                        launchedPanel.setRootPanel( panel );
                        // Also reached when the target's panel info or state-fragment listener is
                        // null, so such a target is launched after all.
                        panel.getPanelManager().launchPanel( panelName, panel );
                    }
                }
            }
        }
    }

    /**
     * The panel holding the item; it becomes the root of every panel launched from it.
     */
    public final ButtonFiltersPanel panel;
    /**
     * Supplies the locked flag, useLockedPanel and the product ids given to onLaunchPanel.
     */
    public final LauncherItemView item;

}
