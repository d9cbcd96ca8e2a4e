/*
 * A horizontal strip of LauncherItemView buttons, built by setStructure from the PanelInfo entries
 * in a Structure whose name equals panelName. Items that have a launcher panel get a launch click
 * plus a touch highlight; the rest get a select click. show and hide switch visibility with
 * animations, update the PanelManager's current panel and notify onStateListener. The remaining
 * methods act on the built items list: clearing or setting selection state, enabling, refreshing
 * lock icons and unlocking by product id. setPanelName, setPanelInfo and setPanelManager have to
 * be called before setStructure and show, which read them.
 */
package com.zentenia.panels;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import java.util.ArrayList;
import java.util.List;

public class ButtonFiltersPanel
        extends ButtonPanel
{
    /**
     * Clears each item's selected state. Enabled is forced to false only around setState and is
     * then restored, so it is unchanged on return.
     */
    public void disableItems()
    {
        for( int i = 0; i < items.size(); i++ )
        {
            boolean wasEnabled = items.get( i ).isEnabled();
            (items.get(i)).setEnabled(false);
            items.get( i ).setState( false );
            (items.get( i )).setEnabled( wasEnabled );
        }
    }

    /**
     * Enables every item and leaves each one's selected state as it was.
     */
    public void enableItems()
    {
        for( int i = 0; i < items.size(); i++ )
        {
            (items.get(i)).setEnabled(true);
        }
    }

    /**
     * Differs from disableItems only in holding enabled at true during setState. Each item's own
     * enabled value is restored afterward.
     */
    public void enableItemsUnselected()
    {
        for( int i = 0; i < items.size(); i++ )
        {
            boolean wasEnabled = items.get( i ).isEnabled();
            (items.get( i )).setEnabled( true );
            (items.get( i )).setState( false );
            (items.get( i )).setEnabled( wasEnabled );
        }
    }

    /**
     * Needs setPanelInfo to have been called; the getters that read panelInfo dereference it
     * directly.
     */
    @Override
    public String getAction()
    {
        return panelInfo.action;
    }

    @Override
    public String getActionGroup()
    {
        return panelInfo.actionGroup;
    }

    public HorizontalScrollView getHorizontalScrollView()
    {
        return scrollView;
    }

    public List<LauncherItemView> getItems()
    {
        return items;
    }

    public PanelInfo getPanelInfo()
    {
        return panelInfo;
    }

    public ButtonPanel.OnStateListener getOnStateFragmentListener()
    {
        return onStateListener;
    }

    public PanelManager getPanelManager()
    {
        return panelManager;
    }

    @Override
    public String getPanelName()
    {
        return panelName;
    }

    @Override
    public String getPanelType()
    {
        return "button_panel";
    }

    @Override
    public int getPriority()
    {
        return panelInfo.priority;
    }

    @Override
    public IPanel getRootPanel()
    {
        return rootPanel;
    }

    public Structure getStructure()
    {
        return structure;
    }

    @Override
    public void hide()
    {
        Log.d( "ButtonPanel", "hide ButtonPanel" );
        // The hide animation starts before the view is gone.
        startAnimation( AnimationUtils.loadAnimation( context, R.anim.in_from_left ) );
        setVisibility( GONE );
        // The listener is told after visibility is already GONE.
        if( onStateListener != null )
        {
            onStateListener.onHide();
        }
    }

    /**
     * Only items flagged locked call updateLockState; unlocked items are skipped.
     */
    public void refreshLocked()
    {
        for( int i = 0; i < items.size(); i++ )
        {
            if( !items.get( i ).locked )
            {
                continue;
            }
            items.get( i ).updateLockState();
        }

    }

    /**
     * Selects the first item whose tag equals tag and leaves the other items as they are. Tags are
     * item names, set in setStructure.
     */
    public void setItemClicked( String tag )
    {
        for( int i = 0; i < items.size(); i++ )
        {
            if( (items.get( i )).getTag().equals( tag ) )
            {
                items.get( i ).setState( true );
                // Stops at the first match, so a later item with the same tag stays unselected.
                break;
            }
        }

    }

    public void setOnLaunchListener( ButtonPanel.OnLaunchPanelListener onlaunchpanellistener )
    {
        onLaunchListener = onlaunchpanellistener;
    }

    @Override
    public void setOnStateListener( ButtonPanel.OnStateListener onstatelistener )
    {
        onStateListener = onstatelistener;
    }

    @Override
    public void setPanelInfo( PanelInfo panelinfo )
    {
        panelInfo = panelinfo;
    }

    @Override
    public void setPanelManager( PanelManager panelmanager )
    {
        panelManager = panelmanager;
    }

    @Override
    public void setPanelName( String name )
    {
        panelName = name;
    }

    @Override
    public void setRootPanel( IPanel ipanel )
    {
        rootPanel = ipanel;
    }

    /**
     * Builds the item views. panelName and a ButtonFiltersPanelInfo must be set first. A null
     * structure builds nothing.
     */
    @Override
    public void setStructure( Structure newStructure )
    {
        // structure is stored even when null, so getStructure reflects the last call.
        structure = newStructure;
        if( newStructure != null )
        {
            // Each non-null call inflates the layout into this panel again and appends new views
            // to items.
            LayoutInflater.from( context ).inflate( 2131493187, this );
            titleView = (TextView) findViewById( 2131297240 );
            scrollView = (HorizontalScrollView) findViewById( R.id.buttonfilterpanel_hs_view );
            itemContainer = (LinearLayoutCompat) findViewById( R.id.buttonfilterpanel_item_container );
            if( titleView != null )
            {
                // the title's tag holds the font asset path
                String tag = (String) titleView.getTag();
                // The font is replaced only when the tag is a non-empty string.
                if( tag != null && !tag.equals( "" ) )
                {
                    Typeface typeface = Typeface.createFromAsset( context.getAssets(), tag );
                    titleView.setTypeface( typeface );
                }
            }
            // Every PanelInfo whose name matches is processed; the loop does not stop at the first
            // match.
            for( int i = structure.panelInfos.size() - 1; i >= 0; i-- )
            {
                PanelInfo info = structure.panelInfos.get( i );
                if( !info.getName().equals( panelName ) )
                {
                    continue;
                }
                // Items are visited last to first and each is inserted at index 0, so the screen
                // shows list order. For A, B, C: C is added, then B gives B, C, then A gives A, B,
                // C. The items list, though, ends up as C, B, A.
                for( int j = info.getItems().size() - 1; j >= 0; j-- )
                {
                    Item item = info.getItems().get( j );
                    // getIdentifier returns 0 for any name with no drawable.
                    int selectedImageId = context.getResources().getIdentifier( item.pressedDrawableName, "drawable", context.getPackageName() );
                    int imageId = context.getResources().getIdentifier( item.drawableName, "drawable", context.getPackageName() );
                    int lockImageId = context.getResources().getIdentifier( item.lockedDrawableName, "drawable", context.getPackageName() );
                    // An empty launcherPanel means the item only selects; any other value makes a
                    // click launch that panel.
                    boolean noLauncherPanel = item.launcherPanel.equals( "" );
                    LauncherItemView itemView = new LauncherItemView(
                            this.context,
                            imageId,
                            selectedImageId,
                            lockImageId,
                            item.label,
                            item.productIds,
                            item.locked,
                            item.launcherPanel,
                            item.lockedLauncherPanel );
                    itemView.setBackgroundColor( item.backgroundColor );
                    // The id is the item's index inside its own PanelInfo, not its position in
                    // items.
                    itemView.setId( j );
                    itemView.setItem( item );
                    // The name becomes the tag that setItemClicked matches on.
                    itemView.setTag( item.name );
                    if( noLauncherPanel )
                    {
                        itemView.setOnClickListener( new ItemSelectClickListener( this, itemView ) );
                    } else
                    {
                        itemView.setOnTouchListener( new ItemHighlightTouchListener( this, itemView ) );
                        itemView.setOnClickListener( new ItemLaunchClickListener( this, itemView ) );
                    }
                    // itemMargin is in dp and is converted to pixels. For example, 8 dp at density
                    // 2.0 gives 16 px.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT );
                    params.leftMargin = (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            ((ButtonFiltersPanelInfo) getPanelInfo()).itemMargin,
                            getResources().getDisplayMetrics() );
                    items.add( itemView );
                    itemContainer.addView( itemView, 0, params );
                }

            }

        }
    }

    @Override
    public void setTargetItem( int idx )
    {
        targetItem = idx;
    }

    /**
     * Becomes the current panel and turns visible before the previous panel is hidden.
     */
    @Override
    public void show( IPanel ipanel )
    {
        Log.d( "ButtonPanel", "show ButtonPanel" );
        bringToFront();
        Animation animation = AnimationUtils.loadAnimation( context, R.anim.in_from_right );
        // The new panel becomes current before the previous one hides, so hide code sees this
        // panel as current.
        getPanelManager().setCurrPanel( this );
        setVisibility( VISIBLE );
        startAnimation( animation );
        if( ipanel != null )
        {
            ipanel.hide();
        }
        if( onStateListener != null )
        {
            // The listener receives the panel's own items list, not a copy.
            onStateListener.onShow( getItems() );
        }
    }

    /**
     * Every item that lists productId is unlocked, once for each matching entry.
     */
    public void unlockProduct( String productId )
    {
        Log.d( "ButtonPanel", "buttonpanel unlock by productId = " + productId );
        for( int i = 0; i < items.size(); i++ )
        {
            Log.d( "ButtonPanel", "items.get(i).getProductIds() = " + items.get( i ).getProductIds() );
            // Compares productId against each entry of the item's product id list.
            for( int j = 0; j < items.get( i ).getProductIds().size(); j++ )
            {
                if( items.get( i ).getProductIds().get( j ).equals( productId ) )
                {
                    items.get( i ).setUnlocked( productId );
                }
            }

        }

    }

    public ButtonFiltersPanel( Context context, AttributeSet attrs, int defStyle )
    {
        super( context, attrs, defStyle );
        // The context is kept for inflating, reading resources and loading fonts and animations.
        this.context = context;
    }

    public ButtonPanel.OnItemListener onItemListener;
    public ButtonPanel.OnLaunchPanelListener onLaunchListener;
    public ButtonPanel.OnStateListener onStateListener;
    public LinearLayoutCompat itemContainer;
    public Context context;
    public PanelInfo panelInfo;
    public IPanel rootPanel;
    public PanelManager panelManager;
    public String panelName;
    public Structure structure;
    public HorizontalScrollView scrollView;
    public TextView titleView;
    /**
     * Stored by setTargetItem and not read in this class.
     */
    public int targetItem;
}
